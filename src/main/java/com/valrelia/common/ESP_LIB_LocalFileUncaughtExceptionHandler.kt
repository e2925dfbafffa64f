package com.valrelia.common

import android.content.Context
import android.util.Log
import java.io.File
import java.util.Date

/**
 * Writes an uncaught exception's stack trace to a local log file, then hands it on to the handler
 * that was installed before.
 */
class ESP_LIB_LocalFileUncaughtExceptionHandler(
    private val context: Context,
    private val previous: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            val trace = Log.getStackTraceString(throwable)
            File(context.filesDir, "esp_crash_log.txt").appendText("${Date()} ${thread.name}\n$trace\n")
        } catch (ignored: Exception) {
        }
        previous?.uncaughtException(thread, throwable)
    }
}
