// Stand-in for the Flask colour picker library (com.flask.colorpicker):
// a grid of tappable colour swatches. The palette is the initial colour followed
// by `density` hues round the colour wheel at three lightness steps (light, full,
// dark). The selected swatch is marked with a border and isSelected(); each
// swatch's tag is its colour as an Integer and its content description "#AARRGGBB".
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends GridLayout {

    /** Accepted for compatibility; every type shows the same swatch grid. */
    public enum WHEEL_TYPE { FLOWER }

    // {saturation, value} of the lightness steps
    private static final float[][] STEPS = {{0.4f, 1f}, {1f, 1f}, {1f, 0.6f}};

    private final List<Integer> colors = new ArrayList<>();
    private final List<View> swatches = new ArrayList<>();
    private int selectedColor;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context, int initialColor, int density) {
        super(context);
        int hues = Math.max(1, density);
        setColumnCount(hues);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);
        colors.add(initialColor);
        for (float[] step : STEPS) {
            for (int i = 0; i < hues; i++) {
                int color = Color.HSVToColor(new float[]{360f * i / hues, step[0], step[1]});
                if (!colors.contains(color)) colors.add(color);
            }
        }
        for (int color : colors) addSwatch(color);
        select(initialColor);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public Integer[] getAllColors() {
        return colors.toArray(new Integer[0]);
    }

    private void addSwatch(final int color) {
        View swatch = new View(getContext());
        swatch.setTag(color);
        swatch.setContentDescription(String.format("#%08X", color));
        swatch.setOnClickListener(v -> {
            select(color);
            if (listener != null) listener.onColorSelected(color);
        });
        LayoutParams params = new LayoutParams();
        params.width = dp(40);
        params.height = dp(40);
        params.setMargins(dp(4), dp(4), dp(4), dp(4));
        addView(swatch, params);
        swatches.add(swatch);
    }

    private void select(int color) {
        selectedColor = color;
        for (View swatch : swatches) {
            boolean selected = swatch.getTag().equals(color);
            GradientDrawable fill = new GradientDrawable();
            fill.setColor((Integer) swatch.getTag());
            fill.setStroke(selected ? dp(3) : dp(1), selected ? Color.BLACK : Color.LTGRAY);
            swatch.setBackground(fill);
            swatch.setSelected(selected);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
