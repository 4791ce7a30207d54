package databinding;

import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for layout activity_iksayings.
 * Built by its activity, which looks the views up itself and passes them in.
 */
public final class ActivityIksayingsBinding {
    private final RelativeLayout rootView;

    public final CardView nativeAdContainerAd;
    public final RecyclerView rvIKSaying;

    public ActivityIksayingsBinding(
            RelativeLayout rootView,
            CardView nativeAdContainerAd,
            RecyclerView rvIKSaying) {
        this.rootView = rootView;
        this.nativeAdContainerAd = nativeAdContainerAd;
        this.rvIKSaying = rvIKSaying;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
