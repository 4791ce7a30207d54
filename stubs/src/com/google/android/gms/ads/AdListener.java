// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), a network ad service not available here.
package com.google.android.gms.ads;

/**
 * Told of an ad's load result. Does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
        // Nothing to do unless a subclass overrides it.
    }
}
