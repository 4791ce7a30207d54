/*
 * Gives typed access to the profile-photo screen's layout: a RelativeLayout root with a post
 * RecyclerView and a CardView ad container. inflate creates the tree and hands it to bind. bind
 * looks up post_recyclerview and then nativeAdContainerAd, throws on the first one absent, and
 * returns a binding only once both are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.weltetia.flexmaker.urduflexmaker.mlaps.R;

import common.ViewFinder;

/**
 * View binding for layout activity_profile_photo.
 * Built with inflate() or bind(); bind() throws NullPointerException naming the first
 * required view missing from the layout.
 */
public final class ActivityProfilePhotoBinding {
    private final RelativeLayout rootView;

    /**
     * Bound from the id post_recyclerview; the field name is its camel-case form.
     */
    public final RecyclerView postRecyclerview;
    public final CardView nativeAdContainerAd;

    public ActivityProfilePhotoBinding(
            RelativeLayout rootView,
            RecyclerView postRecyclerview,
            CardView nativeAdContainerAd) {
        this.rootView = rootView;
        this.postRecyclerview = postRecyclerview;
        this.nativeAdContainerAd = nativeAdContainerAd;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityProfilePhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and uses parent only for layout params. When attachToParent is
     * true, the root is added with addView, so parent must then be non-null.
     */
    public static ActivityProfilePhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_profile_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProfilePhotoBinding bind(View rootView) {
        // Each lookup sets id first, so after a break it names the view that is missing.
        int id;
        missingId:
        {
            // Checked before the ad container, so if both are absent the message names
            // post_recyclerview.
            id = R.id.post_recyclerview;
            RecyclerView postRecyclerview = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (postRecyclerview == null) {
                break missingId;
            }

            id = R.id.nativeAdContainerAd;
            CardView nativeAdContainerAd = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (nativeAdContainerAd == null) {
                break missingId;
            }

            // Both children are non-null here; the root cast to RelativeLayout can still throw
            // ClassCastException.
            return new ActivityProfilePhotoBinding(
                    (RelativeLayout) rootView,
                    postRecyclerview,
                    nativeAdContainerAd);
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
