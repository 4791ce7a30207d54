package ads

import android.app.Activity
import android.content.Context

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import adhelper.AdStatus

/**
 * Shows an interstitial before a step of the app, then continues with that step. One ad is kept
 * loaded ahead of time; when none is ready the step runs at once and an ad is loaded for next
 * time.
 */
object AdManager {

    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false

    @JvmStatic
    fun show(activity: Activity, onDone: () -> Unit) {
        val ad = interstitialAd
        if (ad == null) {
            onDone()
            load(activity)
            return
        }
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                // A shown ad cannot be shown again, so it leaves the cache as soon as it is up.
                interstitialAd = null
                AdStatus.isAdShowing = true
            }

            override fun onAdDismissedFullScreenContent() {
                interstitialAd = null
                AdStatus.isAdShowing = false
                onDone()
                load(activity)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                interstitialAd = null
                AdStatus.isAdShowing = false
                onDone()
                load(activity)
            }
        })
        ad.show(activity)
    }

    /** Starts loading one ad unless one is already cached or on its way. */
    private fun load(context: Context) {
        if (interstitialAd != null || isLoading) {
            return
        }
        isLoading = true
        // The application context is used so a pending load does not hold on to the activity.
        val appContext = context.applicationContext
        // The ad unit id is read from the "RemoteConfig" preferences under "admob_interstitial".
        val unitId = appContext.getSharedPreferences("RemoteConfig", Context.MODE_PRIVATE)
            .getString("admob_interstitial", "") ?: ""
        InterstitialAd.load(appContext, unitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                isLoading = false
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                isLoading = false
            }
        })
    }
}
