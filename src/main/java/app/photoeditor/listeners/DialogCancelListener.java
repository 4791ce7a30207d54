/*
 * Cancels whichever dialog it is attached to, for any button; having no state, it is shared
 * through the static instance.
 */
package app.photoeditor.listeners;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener instance = new DialogCancelListener();

    public DialogCancelListener() {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
