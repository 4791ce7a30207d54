// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), a network ad service not available here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads native ads for one ad unit. No ads are served here: each load tells the ad listener
 * "no fill" on the main thread, and the native ad listener is never called.
 */
public final class AdLoader {

    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (adListener == null) {
            return;
        }
        LoadAdError.postNoFill(adListener::onAdFailedToLoad);
    }

    /** Configures an {@link AdLoader}. */
    public static final class Builder {

        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /** Accepted for API compatibility; with no ads served the listener is never called. */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
