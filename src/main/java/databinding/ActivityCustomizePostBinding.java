/*
 * inflate always inflates the layout without attaching it, adds it to the parent itself only when
 * asked, and then hands the root to bind. bind looks up the RecyclerView and then the CardView
 * among the root's descendants with ViewFinder, casts the root to RelativeLayout and builds the
 * binding.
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
 * View binding for layout activity_customize_post.
 * Built with inflate() or bind(); bind() throws NullPointerException naming the first
 * required view missing from the layout.
 */
public final class ActivityCustomizePostBinding {
    private final RelativeLayout rootView;

    public final RecyclerView frameRecyclerview;
    public final CardView nativeAdContainerAd;

    public ActivityCustomizePostBinding(
            RelativeLayout rootView,
            RecyclerView frameRecyclerview,
            CardView nativeAdContainerAd) {
        this.rootView = rootView;
        this.frameRecyclerview = frameRecyclerview;
        this.nativeAdContainerAd = nativeAdContainerAd;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityCustomizePostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCustomizePostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root its layout params even when it is not attached; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_customize_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCustomizePostBinding bind(View rootView) {
        // Each lookup sets id first, so after a break it names the view that is missing.
        int id;
        // A break leaves the labelled block, skipping the return, and goes straight to the throw
        // below.
        missingId:
        {
            id = R.id.frame_recyclerview;
            RecyclerView frameRecyclerview = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (frameRecyclerview == null) {
                break missingId;
            }

            id = R.id.nativeAdContainerAd;
            CardView nativeAdContainerAd = (CardView) ViewFinder.findChildViewById(rootView, id);
            if (nativeAdContainerAd == null) {
                break missingId;
            }

            // A root of any other type fails this cast with a ClassCastException rather than the
            // missing-view error.
            return new ActivityCustomizePostBinding(
                    (RelativeLayout) rootView,
                    frameRecyclerview,
                    nativeAdContainerAd);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
