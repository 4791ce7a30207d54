// Stand-in for the colour helpers of com.github.dhaval2404:colorpicker (ColorPickerUtil), not served by any registry here.
package d;

import android.graphics.Color;

/**
 * Converts between colour ints and "#RRGGBB" hex strings.
 */
public final class b_2 {

    private b_2() {
    }

    /** Hex form of a colour; alpha is dropped, e.g. 0xFF3F51B5 gives "#3F51B5". */
    public static String i(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /** Colour int of a hex string; throws IllegalArgumentException for text that is not a colour. */
    public static int n(String hex) {
        return Color.parseColor(hex);
    }
}
