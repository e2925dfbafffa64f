package com.belralor.lormetra.core.platform

import android.content.Context
import com.belralor.lormetra.core.helper.utils.NetworkUtils
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells the view models whether the device is online.
 */
@Singleton
class NetworkHandler @Inject constructor(private val context: Context) {
    val isConnected: Boolean?
        get() = NetworkUtils.checkConnection(context)
}
