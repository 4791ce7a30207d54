/*
 * Holds the views of the photo-frame editing screen as final public fields, set once by the
 * constructor, and getRoot returns the RelativeLayout root. The constructor does no lookup or null
 * check, so whatever the caller passes is stored as is.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.weltetia.flexmaker.urduflexmaker.mlaps.collageview.CollageView;

/**
 * View binding for layout activity_photo_frame_edit.
 * Built by its activity, which looks the views up itself and passes them in.
 */
public final class ActivityPhotoFrameEditBinding {
    /**
     * Returned by getRoot and not exposed as a field of its own.
     */
    private final RelativeLayout rootView;

    public final ImageView frame;
    public final ImageView gallery;
    public final CollageView image;
    public final CardView nativeAdContainerAd;
    public final RelativeLayout workingLayout;

    public ActivityPhotoFrameEditBinding(
            RelativeLayout rootView,
            ImageView frame,
            ImageView gallery,
            CollageView image,
            CardView nativeAdContainerAd,
            RelativeLayout workingLayout) {
        this.rootView = rootView;
        this.frame = frame;
        this.gallery = gallery;
        this.image = image;
        this.nativeAdContainerAd = nativeAdContainerAd;
        this.workingLayout = workingLayout;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
