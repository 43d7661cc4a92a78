// Stand-in for the Flask colour picker library (com.flask.colorpicker):
// the positive button's listener, given the selected colour and the whole palette.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
