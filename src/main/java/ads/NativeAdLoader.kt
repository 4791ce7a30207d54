package ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

import com.weltetia.flexmaker.urduflexmaker.mlaps.R

/**
 * Loads a native ad for a screen's ad card. The card is shown once an ad arrives; when none can be
 * served the caller's onNoAd runs (callers hide the card there).
 */
object NativeAdLoader {

    /** The last native ad served, kept so it stays alive while its card is on screen. */
    private var nativeAd: NativeAd? = null

    /** isPurchased and isSmall are part of the callers' contract and do not change the request. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun load(activity: Activity, isPurchased: Boolean, container: ViewGroup, isSmall: Boolean, onNoAd: () -> Unit) {
        // The ad unit id is read from the "RemoteConfig" preferences under "admob_native".
        val unitId = activity.getSharedPreferences("RemoteConfig", Context.MODE_PRIVATE)
            .getString("admob_native", "") ?: ""
        val adLoader = AdLoader.Builder(activity, unitId)
            .forNativeAd(object : NativeAd.OnNativeAdLoadedListener {
                override fun onNativeAdLoaded(ad: NativeAd) {
                    nativeAd = ad
                    container.visibility = View.VISIBLE
                    container.findViewById<View>(R.id.tvLoadingAdLabel)?.visibility = View.GONE
                }
            })
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    onNoAd()
                }
            })
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }
}
