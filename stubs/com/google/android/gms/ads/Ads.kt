// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that the
// app calls, with no network and no real ads. Interstitials load and close blank, a looper turn each.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

object MobileAds {
    var appId: String? = null
        private set

    fun initialize(context: Context, appId: String) {
        this.appId = appId
    }
}

class AdRequest private constructor(val testDevices: List<String>) {
    class Builder {
        private val testDevices = mutableListOf<String>()

        fun addTestDevice(id: String) = apply { testDevices.add(id) }

        fun build() = AdRequest(testDevices.toList())
    }
}

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var request: AdRequest? = null
        private set

    /**
     * Only stores the request; the SDK's AdView sends it and shows a banner.
     */
    fun loadAd(request: AdRequest) {
        this.request = request
    }
}

open class AdListener {
    open fun onAdClosed() {}
}

class InterstitialAd(context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoading = false
        private set
    var isLoaded = false
        private set

    fun loadAd(request: AdRequest) {
        isLoading = true
        handler.post { isLoading = false; isLoaded = true }
    }

    fun show() {
        isLoaded = false
        handler.post { adListener?.onAdClosed() }
    }
}
