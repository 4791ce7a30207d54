package ads

import android.content.Context

import com.google.android.gms.ads.MobileAds

/**
 * Starts the Mobile Ads SDK. Koin keeps one instance for the process; the work is done by the
 * static initialize.
 */
class AdsManager {
    companion object {
        /** onDone runs once the SDK reports its initialization complete. */
        @JvmStatic
        fun initialize(context: Context, onDone: () -> Unit) {
            MobileAds.initialize(context) { onDone() }
        }
    }
}
