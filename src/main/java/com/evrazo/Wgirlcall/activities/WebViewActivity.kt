/*
 * Displays a bundled HTML asset chosen by the SCREEN extra of the launching intent, and loads a
 * banner ad beside it. onCreate binds both views before loading them, so loadWebView can
 * dereference webView.
 */
package com.evrazo.Wgirlcall.activities

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.evrazo.Wgirlcall.R
import com.evrazo.Wgirlcall.config.Constants
import com.evrazo.Wgirlcall.utils.Utils
import com.google.android.gms.ads.AdView

class WebViewActivity : AppCompatActivity() {
    private var webView: WebView? = null
    private var bannerAd: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        webView = findViewById(R.id.webView)
        bannerAd = findViewById(R.id.bannerAd)
        loadBanner()
        loadWebView()
    }

    private fun loadBanner() {
        bannerAd?.loadAd(Utils.getAdRequest())
    }

    private fun loadWebView() {
        // Throws if the intent carries no SCREEN extra.
        val screen: String = intent.getStringExtra(Constants.SCREEN)!!

        // When Utils.isEmpty reports the value empty, nothing is loaded and the WebView stays
        // blank.
        if (!Utils.isEmpty(screen)) {
         // With a WebViewClient set, links clicked in the page load inside this WebView rather
         // than in an external browser.
         webView!!.webViewClient = WebViewClient()
            when(screen){
                Constants.SCREEN_B1 -> {
                    webView!!.loadUrl("file:///android_asset/fideff_2.html")
                }
                Constants.SCREEN_C1 -> {
                    webView!!.loadUrl("file:///android_asset/fideff_3.html")
                }
                Constants.SCREEN_D1 -> {
                    webView!!.loadUrl("file:///android_asset/fideff_4.html")
                }
                else -> {
                    // Any value not matched above, such as SCREEN_A1 from MainActivity, opens the
                    // first page.
                    webView!!.loadUrl("file:///android_asset/fideff_1.html")
                }
            }
        }
    }
}
