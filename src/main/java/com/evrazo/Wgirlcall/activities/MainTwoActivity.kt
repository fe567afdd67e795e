/*
 * Shows the second menu screen, which uses the same banner and interstitial flow as MainActivity.
 * A tap on showAdTwo shows a ready interstitial and navigates when it closes, or navigates at once
 * if none is ready. Every tap ends in WebViewActivity, and the view id picks the SCREEN value.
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

class MainTwoActivity : AppCompatActivity() {
    private var bannerAd: AdView? = null
    private var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_two)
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
        // Does not start a second request while one is loading or an ad is already loaded.
        if (mInterstitialAd?.isLoading == false && !mInterstitialAd!!.isLoaded)
            mInterstitialAd?.loadAd(Utils.getAdRequest())
    }

    fun showAdTwo(view: View) {
        if (mInterstitialAd?.isLoaded == true) {
            mInterstitialAd?.show()
            // Navigate only once the interstitial has been dismissed
            mInterstitialAd?.adListener = object : AdListener(){
                override fun onAdClosed() {
                    super.onAdClosed()
                    requestNewInterstitial()
                    navigationTwo(view)
                }
            }
        } else {
            navigationTwo(view)
        }
    }

    fun navigationTwo(view: View){
        val intent = Intent(this, WebViewActivity::class.java)
        // buttonTwo maps to SCREEN_C1 and buttonThree to SCREEN_D1. Any other view falls to
        // SCREEN_B1, so the extra is set on every path.
        when (view.id) {
            R.id.buttonTwo -> intent.putExtra(Constants.SCREEN, Constants.SCREEN_C1)
            R.id.buttonThree -> intent.putExtra(Constants.SCREEN, Constants.SCREEN_D1)
            else -> {
                intent.putExtra(Constants.SCREEN, Constants.SCREEN_B1)
            }
        }
        startActivity(intent)
    }

}
