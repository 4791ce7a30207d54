// Stand-in for com.github.dhaval2404.colorpicker.model.ColorShape (colorpicker library, not served by any registry here).
package com.github.dhaval2404.colorpicker.model;

/**
 * Shapes a colour swatch can be drawn in. The misspelt SQAURE is the name the library uses.
 */
public enum ColorShape {
    SQAURE
}
