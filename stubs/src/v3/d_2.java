// Stand-in for com.github.dhaval2404.colorpicker.listener.DismissListener (colorpicker library, not served by any registry here).
package v3;

/**
 * Told when the colour picker dialog goes away. The base class has nothing to clean up;
 * subclasses override {@link #a()} to react.
 */
public class d_2 {

    public d_2() {
    }

    /** Called once when the dialog is dismissed, whichever button closed it. */
    public void a() {
        // The default listener has no state to release.
    }
}
