// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), a network ad service not available here.
package com.google.android.gms.ads;

/**
 * Told whether a full-screen ad load succeeded. Both methods do nothing unless overridden.
 *
 * @param <T> the kind of ad loaded
 */
public abstract class AdLoadCallback<T> {

    public void onAdLoaded(T ad) {
        // Nothing to do unless a subclass overrides it.
    }

    public void onAdFailedToLoad(LoadAdError error) {
        // Nothing to do unless a subclass overrides it.
    }
}
