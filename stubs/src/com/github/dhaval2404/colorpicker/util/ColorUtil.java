// Stand-in for the colour helpers of com.github.dhaval2404:colorpicker, not served by any registry here.
package com.github.dhaval2404.colorpicker.util;

import android.graphics.Color;

/**
 * Converts between colour ints and "#RRGGBB" hex strings.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    /** Hex form of a colour; alpha is dropped, e.g. 0xFF3F51B5 gives "#3F51B5". */
    public static String formatColor(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /** Colour int of a hex string; throws IllegalArgumentException for text that is not a colour. */
    public static int parseColor(String hex) {
        return Color.parseColor(hex);
    }
}
