package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for layout activity_my_creation.
 * Built by its activity, which looks the views up itself and passes them in.
 */
public final class ActivityMyCreationBinding {
    private final RelativeLayout rootView;

    public final RecyclerView creationRecyclerview;
    public final CardView nativeAdContainerAd;
    public final ImageView nodata;

    public ActivityMyCreationBinding(
            RelativeLayout rootView,
            RecyclerView creationRecyclerview,
            CardView nativeAdContainerAd,
            ImageView nodata) {
        this.rootView = rootView;
        this.creationRecyclerview = creationRecyclerview;
        this.nativeAdContainerAd = nativeAdContainerAd;
        this.nodata = nodata;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
