/*
 * Click listener that hides the PhotoActivity's tabs and then its fonts panel, in that order,
 * whatever view was clicked.
 */
package app.photoeditor.listeners;

import android.view.View;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public RetryClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideTabs();
        activity.hideFontsPanel();
    }
}
