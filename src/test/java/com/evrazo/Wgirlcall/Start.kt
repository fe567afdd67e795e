/*
 * Walks the app screen by screen, as the KDoc describes: each started intent becomes the next
 * activity, five seconds of looper time let the splash timer pass, and the screen's text is
 * printed. The walk ends when a screen starts nothing by itself and no taps are left.
 */
package com.evrazo.Wgirlcall

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app as a launcher would, with Robolectric as its Android host, and prints each screen:
 * `mvn test -Dtest=Start -Dtaps=buttonMore,buttonThree`. Each id in `taps` is clicked on the next
 * screen once it has settled. Not a test: Surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // An empty or missing property splits to one empty string, which the filter drops, leaving
        // no taps.
        val taps = System.getProperty("taps", "").split(",").filter { it.isNotEmpty() }.iterator()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className)
                .asSubclass(Activity::class.java), intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            println("${activity.javaClass.simpleName}: ${words(activity.findViewById<View>(android.R.id.content)!!)}")
            intent = shadowOf(activity).nextStartedActivity
            if (intent == null && taps.hasNext()) {
                val id = taps.next()
                println("tap $id")
                // An unknown id name gives 0 from getIdentifier, so findViewById finds nothing and
                // the !! stops the run.
                activity.findViewById<View>(app.resources.getIdentifier(id, "id", app.packageName))!!.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(activity).nextStartedActivity
            }
        }
    }

    /**
     * WebView is tested before ViewGroup because it is one; text is gathered depth-first in child
     * order.
     */
    private fun words(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is WebView -> listOf("page ${shadowOf(view).lastLoadedUrl}")
        is ViewGroup -> (0 until view.childCount).flatMap { words(view.getChildAt(it)) }
        else -> emptyList()
    }
}
