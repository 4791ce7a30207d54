package com.weltetia.flexmaker.urduflexmaker.mlaps.Ads

/** The app-open ad manager created for this process, kept for as long as the process lives. */
private var appOpenAdManager: AppOpenAdClass? = null

/**
 * Creates the app-open ad manager for the application; it registers its lifecycle callbacks and
 * starts loading an ad.
 */
fun appOpen(application: ApplicationClass): AppOpenAdClass {
    val manager = AppOpenAdClass(application, true)
    appOpenAdManager = manager
    return manager
}
