/*
 * Dialog button listener that, for any button, passes its PhotoActivity to the static
 * PhotoActivity.onExitConfirmed; neither the dialog nor which is read.
 */
package app.photoeditor.listeners;

import android.content.DialogInterface;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoActivity;

public final class PhotoActivityConfirmListener implements DialogInterface.OnClickListener {
    public final PhotoActivity activity;

    public PhotoActivityConfirmListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PhotoActivity.onExitConfirmed(activity);
    }
}
