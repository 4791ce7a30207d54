/*
 * Click listener that sets the PhotoActivity's seekbar layout to GONE, removing it from view and
 * from layout, whatever view was clicked.
 */
package app.photoeditor.listeners;

import android.view.View;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoActivity;

public final class HideOverlayClickListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public HideOverlayClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getSeekbarLayout().setVisibility(View.GONE);
    }
}
