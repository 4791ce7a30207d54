// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), a network ad service not available here.
package com.google.android.gms.ads;

/**
 * Told of an ad's load result and of user interaction with it. Every method does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
        // Nothing to do unless a subclass overrides it.
    }

    public void onAdFailedToLoad(LoadAdError error) {
        // Nothing to do unless a subclass overrides it.
    }

    public void onAdClosed() {
        // Nothing to do unless a subclass overrides it.
    }

    public void onAdOpened() {
        // Nothing to do unless a subclass overrides it.
    }

    public void onAdClicked() {
        // Nothing to do unless a subclass overrides it.
    }
}
