package com.lormetra.allappproviders.apis

import android.util.Log
import io.ktor.client.features.logging.Logger

/**
 * Writes the HTTP client's log lines to the Android log.
 */
internal class ClientLogger : Logger {
    override fun log(message: String) {
        Log.v("AllAppProviders", message)
    }
}
