// Stand-in for com.github.dhaval2404.colorpicker.listener.DismissListener (colorpicker library, not served by any registry here).
package com.github.dhaval2404.colorpicker.listener;

/**
 * Told when the colour picker dialog goes away. The base class has nothing to clean up;
 * subclasses override {@link #onDismiss()} to react.
 */
public class DismissListener {

    public DismissListener() {
    }

    /** Called once when the dialog is dismissed, whichever button closed it. */
    public void onDismiss() {
        // The default listener has no state to release.
    }
}
