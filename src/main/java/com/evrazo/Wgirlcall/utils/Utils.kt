package com.evrazo.Wgirlcall.utils

import android.text.TextUtils
import com.google.android.gms.ads.AdRequest

object Utils {
    fun isEmpty(string: String): Boolean {
        return TextUtils.isEmpty(string)
    }
    /**
     * Builds a new request on every call; the listed devices receive test ads.
     */
    fun getAdRequest(): AdRequest {
            return AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("53278316F4BFD4596F2CBD26C9F99AB7")
                .build()
        }
}
