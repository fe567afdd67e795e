/*
 * Shows the first menu screen with a banner ad and one reusable interstitial. A button tap goes to
 * showAd, which shows the interstitial if it is ready and waits for it to close before navigating;
 * otherwise it navigates at once. navigation sends buttonOne to WebViewActivity with SCREEN_A1 and
 * sends any other view to MainTwoActivity.
 */
package com.evrazo.Wgirlcall.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.evrazo.Wgirlcall.R
import com.evrazo.Wgirlcall.config.Constants
import com.evrazo.Wgirlcall.utils.Utils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd

class MainActivity : AppCompatActivity() {
    private var bannerAd: AdView? = null
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        bannerAd = findViewById(R.id.bannerAd)
        loadBanner()
        mInterstitialAd = InterstitialAd(this).apply {
            adUnitId = getString(R.string.interstitial_id)
        }
        requestNewInterstitial()
    }

    private fun loadBanner() {
        bannerAd?.loadAd(Utils.getAdRequest())
    }

    private fun requestNewInterstitial() {
        // Requests a load only when the ad is neither loading nor loaded, so repeated calls never
        // start overlapping requests. The !! runs only after the safe call has shown the ad is
        // non-null.
        if (mInterstitialAd?.isLoading == false && !mInterstitialAd!!.isLoaded)
            mInterstitialAd?.loadAd(Utils.getAdRequest())
    }

    /**
     * The listener is replaced on each shown ad, so it always captures the view from the current
     * tap.
     */
    fun showAd(view: View) {
        if (mInterstitialAd?.isLoaded == true) {
            mInterstitialAd?.show()
            // Navigate only once the interstitial has been dismissed
            mInterstitialAd?.adListener = object : AdListener(){
                override fun onAdClosed() {
                    super.onAdClosed()
                    // Fetches a fresh interstitial before leaving, so the next tap can show one.
                    requestNewInterstitial()
                    navigation(view)
                }
            }
        } else {
            navigation(view)
        }
    }

    private fun navigation(view: View){
        if (view.id == R.id.buttonOne) {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra(Constants.SCREEN, Constants.SCREEN_A1)
            startActivity(intent)
        } else {
            startActivity(Intent(this,MainTwoActivity::class.java))
        }
    }


}
