// Stand-in for com.github.dhaval2404.colorpicker.ColorPickerDialog's settings (colorpicker library, not served by any registry here).
package v3;

import android.content.Context;

import y3.a_2;

/**
 * Settings of one colour picker dialog; only its colour listener is read.
 */
public final class g_2 {

    /** Told of the colour confirmed with the positive button or tapped among the recent colours. */
    public final c_2 c;

    public g_2(Context context, String title, String positiveButton, String negativeButton, c_2 listener,
               d_2 dismissListener, String defaultColor, a_2 colorShape) {
        this.c = listener;
    }
}
