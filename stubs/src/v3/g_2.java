// Stand-in for com.github.dhaval2404.colorpicker.ColorPickerDialog's settings (colorpicker library, not served by any registry here).
package v3;

import android.content.Context;

import y3.a_2;

/**
 * Settings of one colour picker dialog: texts, listeners, starting colour and swatch shape.
 */
public final class g_2 {

    public final Context context;
    public final String title;
    public final String positiveButton;
    public final String negativeButton;
    /** Told of the colour confirmed with the positive button or tapped among the recent colours. */
    public final c_2 c;
    public final d_2 dismissListener;
    /** "#RRGGBB" the picker starts at. */
    public final String defaultColor;
    public final a_2 colorShape;

    public g_2(Context context, String title, String positiveButton, String negativeButton, c_2 listener,
               d_2 dismissListener, String defaultColor, a_2 colorShape) {
        this.context = context;
        this.title = title;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.c = listener;
        this.dismissListener = dismissListener;
        this.defaultColor = defaultColor;
        this.colorShape = colorShape;
    }
}
