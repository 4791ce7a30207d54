package adhelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.weltetia.flexmaker.urduflexmaker.mlaps.Ads.AppOpenAdClass;

/**
 * Tracks an app-open ad on screen: marks it showing, and once it is gone (dismissed or failed to
 * show) drops it and loads the next one.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    private final AppOpenAdClass owner;

    public AppOpenAdCallback(AppOpenAdClass owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.appOpenAd = null;
        owner.isShowingAd = false;
        AdStatus.isAdShowing = false;
        owner.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.appOpenAd = null;
        owner.isShowingAd = false;
        AdStatus.isAdShowing = false;
        owner.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.isShowingAd = true;
        AdStatus.isAdShowing = true;
    }
}
