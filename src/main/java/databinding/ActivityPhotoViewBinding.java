/*
 * Gives typed access to the photo viewing screen's layout: a RelativeLayout root holding image,
 * share and whatsapp ImageViews and a CardView ad container. inflate creates the tree and passes
 * it to bind. bind checks the four children in the order image, share, whatsapp,
 * nativeAdContainerAd and builds the binding only when all are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.weltetia.flexmaker.urduflexmaker.mlaps.R;

import common.ViewFinder;

/**
 * View binding for layout activity_photo_view.
 * Built with inflate() or bind(); bind() throws NullPointerException naming the first
 * required view missing from the layout.
 */
public final class ActivityPhotoViewBinding {
    private final RelativeLayout rootView;

    public final ImageView image;
    public final ImageView share;
    public final ImageView whatsapp;
    public final CardView nativeAdContainerAd;

    public ActivityPhotoViewBinding(
            RelativeLayout rootView,
            ImageView image,
            ImageView share,
            ImageView whatsapp,
            CardView nativeAdContainerAd) {
        this.rootView = rootView;
        this.image = image;
        this.share = share;
        this.whatsapp = whatsapp;
        this.nativeAdContainerAd = nativeAdContainerAd;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityPhotoViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout params even when not attaching. It must be non-null when
     * attachToParent is true, because addView is then called on it.
     */
    public static ActivityPhotoViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPhotoViewBinding bind(View rootView) {
        // Each lookup sets id first, so after a break it names the view that is missing.
        int id;
        // Leaving this block by break is the only way to reach the throw; when every view is
        // found, the return exits first.
        missingId:
        {
            // The first missing view in lookup order is the one reported: if share and whatsapp
            // are both absent, the message names share.
            id = R.id.image;
            ImageView image = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.share;
            ImageView share = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.whatsapp;
            ImageView whatsapp = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (whatsapp == null) {
                break missingId;
            }

            id = R.id.nativeAdContainerAd;
            CardView nativeAdContainerAd = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (nativeAdContainerAd == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // RelativeLayout.
            return new ActivityPhotoViewBinding(
                    (RelativeLayout) rootView,
                    image,
                    share,
                    whatsapp,
                    nativeAdContainerAd);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
