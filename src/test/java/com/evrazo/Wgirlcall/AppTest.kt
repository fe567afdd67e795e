/*
 * Drives the app's screens under Robolectric with the ad stub in place of the ad SDK, checking
 * each move: splash to menu after five seconds, both menus to their pages, each page key to its
 * asset file, and the interstitial that holds a move until it closes. The helpers click a view and
 * then read the next intent the activity started, which Robolectric hands out once. Timers and ad
 * work run as main looper tasks, so tests advance that looper before looking for a move.
 */
package com.evrazo.Wgirlcall

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView

import com.evrazo.Wgirlcall.activities.MainActivity
import com.evrazo.Wgirlcall.activities.MainTwoActivity
import com.evrazo.Wgirlcall.activities.SplashActivity
import com.evrazo.Wgirlcall.activities.WebViewActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Runs the main looper tasks that fall due within millis of the shadow clock; the default 0
     * runs only those already due, such as an ad load or close posted by a click.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * setup() takes the activity through create, start and resume; without a screen argument the
     * intent still carries the key, with a null value.
     */
    private fun <T : Activity> open(activity: Class<T>, screen: String? = null): T =
        Robolectric.buildActivity(activity, Intent().putExtra("screen", screen)).setup().get()

    /**
     * Returns null when the click started nothing at once, which is what a shown interstitial
     * looks like here; the !! fails the test if the layout lacks the view.
     */
    private fun click(activity: Activity, id: Int): Intent? {
        activity.findViewById<android.view.View>(id)!!.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    /** Clicks and, where a loaded interstitial holds the move back, lets it show and close. */
    private fun tap(activity: Activity, id: Int): Intent =
        click(activity, id) ?: idle().let { shadowOf(activity).nextStartedActivity }

    /**
     * The AdView stub only keeps the request given to loadAd, so a non-null request shows that the
     * screen asked for a banner.
     */
    private fun bannerRequested(activity: Activity) =
        assertNotNull(activity.findViewById<AdView>(R.id.bannerAd)!!.request)

    @Test
    fun launcherShowsSplashThenMainAfterFiveSeconds() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is WebViewApplication)
        // The stub records the id passed to MobileAds.initialize, so this shows that startup set
        // up ads with the app_unit_id string.
        assertEquals(app.getString(R.string.app_unit_id), MobileAds.appId)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        // Nothing at 4800 ms and a start at 5000 ms puts the splash delay above 4800 and at most
        // 5000 ms.
        idle(4800)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
        idle(200)
        assertEquals(MainActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity.component!!.className)
        assertTrue(splash.get().isFinishing)

        // No looper time passes here, so a splash that is paused and resumed moves to MainActivity
        // without the wait.
        val left = Robolectric.buildActivity(SplashActivity::class.java).setup().pause().resume()
        assertEquals(MainActivity::class.java.name, shadowOf(left.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun menuOpensPageOneOrSecondMenu() {
        val main = open(MainActivity::class.java)
        bannerRequested(main)
        assertEquals("a1", tap(main, R.id.buttonOne).getStringExtra("screen"))
        assertEquals(MainTwoActivity::class.java.name, tap(main, R.id.buttonMore).component!!.className)
    }

    @Test
    fun secondMenuOpensItsThreePages() {
        val menu = open(MainTwoActivity::class.java)
        bannerRequested(menu)
        // Each pair is a button id and the key its page must carry; each check reads only the
        // intent started by its own tap.
        for ((id, screen) in listOf(R.id.buttonTwo to "C1", R.id.buttonThree to "D1", R.id.buttonFour to "B1")) {
            val started = tap(menu, id)
            assertEquals(WebViewActivity::class.java.name, started.component!!.className)
            assertEquals(screen, started.getStringExtra("screen"))
        }
    }

    @Test
    fun webViewLoadsThePageOfItsKey() {
        // Keys match with their case as written, a1 in lower case and the rest upper; for example
        // C1 must load fideff_3.html.
        for ((screen, page) in listOf("a1" to 1, "B1" to 2, "C1" to 3, "D1" to 4)) {
            val web = open(WebViewActivity::class.java, screen)
            bannerRequested(web)
            assertEquals("file:///android_asset/fideff_$page.html",
                shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        }
        assertNull(shadowOf(open(WebViewActivity::class.java, "").findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun loadedInterstitialIsShownBeforeTheMove() {
        val main = open(MainActivity::class.java)
        // The ad whose load was posted during setup has loaded by now, so this click shows it and
        // starts nothing.
        assertNull(click(main, R.id.buttonOne))
        // That one task is the close the stub posted from show, and running it lets the app make
        // the held move.
        shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals("a1", shadowOf(main).nextStartedActivity.getStringExtra("screen"))
        // The next ad is still loading: the click moves at once, and once it has loaded it is shown.
        assertNotNull(click(main, R.id.buttonOne))
        // Lets the next ad finish loading, so the third click is held again.
        idle()
        assertNull(click(main, R.id.buttonOne))
    }
}
