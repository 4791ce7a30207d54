/*
 * Shows a cached app-open ad when the app process comes to the foreground, and loads one ahead of
 * time. Activity lifecycle callbacks record the most recently started or resumed activity in
 * currentActivity. The process ON_START event then uses that activity to inflate a loading dialog,
 * attach an AppOpenAdCallback and show the ad after a delay. loadAd fills appOpenAd asynchronously
 * and runs at construction and on any foregrounding that shows nothing. The shared
 * AdStatus.isAdShowing flag and isShowingAd decide whether to show.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps.Ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import com.weltetia.flexmaker.urduflexmaker.mlaps.R
import com.weltetia.flexmaker.urduflexmaker.mlaps.activity.Splash

import adhelper.AdDialogHelper
import adhelper.AdStatus
import adhelper.AppOpenAdCallback

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * With isNewInstance false the constructor registers no activity or process callbacks and only
 * starts a load, so this instance gets no foreground events from itself.
 */
class AppOpenAdClass(@JvmField var application: ApplicationClass, isNewInstance: Boolean) : Application.ActivityLifecycleCallbacks, LifecycleObserver, KoinComponent {

    /**
     * Set by onActivityStarted and onActivityResumed; no callback in this class resets it, so it
     * can still refer to an activity that has since stopped.
     */
    @JvmField
    var currentActivity: Activity? = null
    @JvmField
    var appOpenAd: AppOpenAd? = null
    @JvmField
    var fullScreenCallback: AppOpenAdCallback? = null
    /**
     * Only read here: when true, foregrounding skips showing and falls through to loadAd.
     */
    @JvmField
    var isShowingAd = false

    init {
        if (isNewInstance) {
            this.application.registerActivityLifecycleCallbacks(this)
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
        // Runs on every construction, including when registration is skipped.
        loadAd()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onAppForegrounded() {
        // Nothing happens if no activity has been recorded yet.
        currentActivity?.let { activity ->
            if (activity is Splash) {
                return
            }
            // When another ad is already marked as showing, neither a show nor a load happens.
            if (!AdStatus.isAdShowing) {
                Log.d("AppOpenAdClass", "Ad is Available")
                if (!isShowingAd) {
                    Log.d("AppOpenAdClass", "Ad Availible")
                    // With an ad cached, show the loading dialog, attach the callback and show
                    // the ad, then return without loading another ad.
                    if (appOpenAd != null) {
                        fullScreenCallback = AppOpenAdCallback(this)
                        val dialogView = activity.layoutInflater.inflate(R.layout.ad_show_dialog, null, false)
                        AdDialogHelper.activity = activity
                        val dialogHelper = AdDialogHelper.instance ?: AdDialogHelper().also { AdDialogHelper.instance = it }
                        if (dialogHelper.createDialog(dialogView) != null) {
                            val dialog = AdDialogHelper.dialog
                            if (dialog != null && !dialog.isShowing) {
                                dialog.show()
                            }
                        }
                        appOpenAd?.setFullScreenContentCallback(fullScreenCallback)
                        // The dialog stays up for 1500 ms before it is dismissed on the main
                        // thread and the cached ad is shown.
                        Handler(Looper.getMainLooper()).postDelayed(Runnable {
                            dismissAdDialog(this)
                            // currentActivity is read when the delayed task runs, so the ad
                            // appears over the latest recorded activity, which may differ from the
                            // one that showed the dialog.
                            appOpenAd?.show(currentActivity as Activity)
                        }, 1500)
                        return
                    }
                }
                // Reached when isShowingAd is true or no ad is cached; loadAd requests only if
                // appOpenAd is still null.
                loadAd()
            }
        }
    }

    fun loadAd() {
        Log.d("AppOpenAdClass", "Ad Availible")
        // A non-null cached ad makes this a no-op, so calls never replace a loaded ad.
        if (appOpenAd == null) {
            val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    Log.d("AppOpenAdClass", "Activity Loaded")
                    appOpenAd = ad
                }

                // A failed load leaves appOpenAd null, so the next foregrounding without a cached
                // ad calls loadAd again.
                override fun onAdFailedToLoad(error: LoadAdError) {
                }
            }
            val adRequest = AdRequest.Builder().build()
            val context: Context? = application
            if (context != null) {
                val applicationContext = context.applicationContext
                if (applicationContext != null) {
                    Log.d("AppOpenAdClass", "Ad Loading")
                    // The ad unit id is read from the RemoteConfig preferences each time a load
                    // starts, so a value stored later is used on the next load.
                    val adUnitId = applicationContext.getSharedPreferences("RemoteConfig", Context.MODE_PRIVATE).getString("admob_app_open", "")
                    AppOpenAd.load(applicationContext, adUnitId!!, adRequest, loadCallback)
                }
            }
        }
    }

    override fun getKoin(): Koin {
        // Uses the globally started Koin context and throws IllegalStateException when Koin has
        // not been started.
        return GlobalContext.getOrNull() ?: throw IllegalStateException("KoinApplication has not been started")
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // Not implemented
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Not implemented
    }

    override fun onActivityPaused(activity: Activity) {
        // Not implemented
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d("AppOpenAdClass", "Activity resumed")
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        // Not implemented
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d("AppOpenAdClass", "Activity started")
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        // Not implemented
    }

    companion object {
        @JvmStatic
        fun dismissAdDialog(appOpenAdClass: AppOpenAdClass) {
            // Points the shared helper at the current activity and reuses or creates the helper
            // singleton, the same way onAppForegrounded does, before dismissing.
            AdDialogHelper.activity = appOpenAdClass.currentActivity as Activity
            val dialogHelper = AdDialogHelper.instance ?: AdDialogHelper().also { AdDialogHelper.instance = it }
            dialogHelper.dismissDialog()
        }
    }
}
