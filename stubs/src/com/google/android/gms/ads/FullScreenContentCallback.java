// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), a network ad service not available here.
package com.google.android.gms.ads;

/**
 * Told of a full-screen ad's life once it is shown. Every method does nothing unless overridden.
 */
public class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
        // Nothing to do unless a subclass overrides it.
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Nothing to do unless a subclass overrides it.
    }

    public void onAdShowedFullScreenContent() {
        // Nothing to do unless a subclass overrides it.
    }
}
