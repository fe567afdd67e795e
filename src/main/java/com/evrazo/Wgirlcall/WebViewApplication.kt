/*
 * Initializes the Mobile Ads SDK once per process, before any activity requests an ad.
 */
package com.evrazo.Wgirlcall

import android.app.Application

import com.google.android.gms.ads.MobileAds

class WebViewApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        MobileAds.initialize(this, getString(R.string.app_unit_id))
    }
}
