/*
 * Shows a full-screen splash for 5000 ms and then replaces itself with MainActivity. handler posts
 * runnable for the delay. onPause cancels the post and nulls handler, and onResume treats a null
 * handler as a signal to move on at once. onDestroy clears both fields.
 */
package com.evrazo.Wgirlcall.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.evrazo.Wgirlcall.R

class SplashActivity : AppCompatActivity() {
    private var handler: Handler? = null
    /**
     * Nullable only so that onDestroy can drop the reference.
     */
    private var runnable: Runnable? = Runnable { moveToNext() }

    override fun onResume() {
        super.onResume()
        // The pending splash delay was cancelled in onPause, so continue right away
        if (handler == null) {
            moveToNext()
        }
    }

    private fun moveToNext() {
        startActivity(Intent(this,MainActivity::class.java))
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    override fun onPause() {
        super.onPause()
        if (handler != null) {
            handler!!.removeCallbacks(runnable!!)
            handler = null
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash)
        // Set before the first onResume, so that call sees a non-null handler and waits for the
        // delay instead of leaving early.
        handler = Handler()
        openSplash()
    }

    private fun openSplash() {
        handler!!.postDelayed(runnable!!, 5000)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            handler!!.removeCallbacks(runnable!!)
            handler = null
        }
        runnable = null
    }




}
