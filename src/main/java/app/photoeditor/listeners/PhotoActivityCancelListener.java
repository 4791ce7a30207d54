/*
 * Dialog button listener that cancels the dialog for any button; it keeps no state, so one static
 * instance serves all dialogs.
 */
package app.photoeditor.listeners;

import android.content.DialogInterface;

public final class PhotoActivityCancelListener implements DialogInterface.OnClickListener {
    public static final PhotoActivityCancelListener instance = new PhotoActivityCancelListener();

    public PhotoActivityCancelListener() {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
