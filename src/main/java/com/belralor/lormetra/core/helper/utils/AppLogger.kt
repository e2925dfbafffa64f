package com.belralor.lormetra.core.helper.utils

import android.util.Log

/**
 * The app's log: writes to logcat.
 */
object AppLogger {

    fun d(tag: String?, message: String?) {
        Log.d(tag ?: "", message ?: "null")
    }

    fun i(tag: String?, message: String?) {
        Log.i(tag ?: "", message ?: "null")
    }

    fun e(tag: String?, message: String?) {
        Log.e(tag ?: "", message ?: "null")
    }
}
