/*
 * Dialog button listener that, whichever button it is bound to, passes its PhotoFrameEdit to the
 * static PhotoFrameEdit.confirmFrameEdit; the which argument is not read.
 */
package app.photoeditor.listeners;

import android.content.DialogInterface;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoFrameEdit;

public final class FrameEditConfirmListener implements DialogInterface.OnClickListener {
    public final PhotoFrameEdit frameEdit;

    public FrameEditConfirmListener(PhotoFrameEdit frameEdit) {
        this.frameEdit = frameEdit;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PhotoFrameEdit.confirmFrameEdit(frameEdit);
    }
}
