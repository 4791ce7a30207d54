// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), a network ad service not available here.
package com.google.android.gms.ads.nativead;

/**
 * A loaded native ad. None is ever loaded here.
 */
public abstract class NativeAd {

    /** Told of each native ad an {@link com.google.android.gms.ads.AdLoader} loads. */
    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
