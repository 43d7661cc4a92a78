// Stand-in for the Flask colour picker library (com.flask.colorpicker):
// builds an android.app.AlertDialog holding a ColorPickerView; the positive
// button reports the selected colour, the negative button only closes.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {

    private final AlertDialog.Builder dialog;
    private int initialColor = 0xFFFFFFFF;
    private int density = 8;
    private OnColorSelectedListener selectedListener;
    private int positiveText;
    private ColorPickerClickListener positiveListener;

    private ColorPickerDialogBuilder(Context context) {
        dialog = new AlertDialog.Builder(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(int titleRes) {
        dialog.setTitle(titleRes);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        initialColor = color;
        return this;
    }

    /**
     * The wheel type is ignored in this stub; the library's builder uses it to choose how the
     * colour wheel is drawn.
     */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        return this;
    }

    public ColorPickerDialogBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
        selectedListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(int textRes, ColorPickerClickListener listener) {
        positiveText = textRes;
        positiveListener = listener;
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        dialog.setNegativeButton(textRes, listener);
        return this;
    }

    public AlertDialog build() {
        final ColorPickerView picker = new ColorPickerView(dialog.getContext(), initialColor, density);
        picker.setOnColorSelectedListener(selectedListener);
        dialog.setView(picker);
        if (positiveListener != null) {
            final ColorPickerClickListener listener = positiveListener;
            dialog.setPositiveButton(positiveText, (d, which) ->
                    listener.onClick(d, picker.getSelectedColor(), picker.getAllColors()));
        }
        return dialog.create();
    }
}
