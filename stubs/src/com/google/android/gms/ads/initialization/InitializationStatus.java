// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), a network ad service not available here.
package com.google.android.gms.ads.initialization;

/**
 * Result handed to {@link OnInitializationCompleteListener}: initialisation has finished.
 */
public final class InitializationStatus {

    public InitializationStatus() {
    }
}
