/*
 * Starts Koin when the process is created, registering one shared AdsManager that activities
 * resolve with get(), then passes the application to appOpen once Koin is running.
 */
package com.weltetia.flexmaker.urduflexmaker.mlaps.Ads

import android.app.Application

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

import ads.AdsManager

class ApplicationClass : Application() {

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@ApplicationClass)
            modules(module { single { AdsManager() } })
        }
        appOpen(this@ApplicationClass)
    }
}
