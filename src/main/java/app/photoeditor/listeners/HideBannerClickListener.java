/*
 * Click listener that hides the banner view in the PhotoActivity's binding by setting it GONE, so
 * it also stops taking layout space.
 */
package app.photoeditor.listeners;

import android.view.View;

import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.PhotoActivity;

public final class HideBannerClickListener implements View.OnClickListener {
    public final PhotoActivity activity;

    public HideBannerClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.getBinding().banner.setVisibility(View.GONE);
    }
}
