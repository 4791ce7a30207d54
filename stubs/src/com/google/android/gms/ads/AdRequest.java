// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), a network ad service not available here.
package com.google.android.gms.ads;

/**
 * A request for one ad. This stand-in serves no ads, so every load answers {@link #ERROR_CODE_NO_FILL}.
 */
public final class AdRequest {

    /** Error code of a load that found no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** Builds an {@link AdRequest}. */
    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
