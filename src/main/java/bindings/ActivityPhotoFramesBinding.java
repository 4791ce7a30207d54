package bindings;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for layout activity_photo_frames.
 * Built by its activity, which looks the views up itself and passes them in.
 */
public final class ActivityPhotoFramesBinding {
    private final RelativeLayout rootView;

    public final RecyclerView frameRecyclerview;
    public final CardView nativeAdContainerAd;
    public final TextView tvLoadingAdLabel;

    public ActivityPhotoFramesBinding(
            RelativeLayout rootView,
            RecyclerView frameRecyclerview,
            CardView nativeAdContainerAd,
            TextView tvLoadingAdLabel) {
        this.rootView = rootView;
        this.frameRecyclerview = frameRecyclerview;
        this.nativeAdContainerAd = nativeAdContainerAd;
        this.tvLoadingAdLabel = tvLoadingAdLabel;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
