// Stand-in for the Flask colour picker library (com.flask.colorpicker):
// told each time a colour swatch is tapped in the picker.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
