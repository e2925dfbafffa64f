package com.belralor.lormetra.features.auth

import com.belralor.lormetra.core.platform.NetworkHandler
import javax.inject.Inject

/**
 * Where sign-in data comes from; Network is the server, reached while the device is online.
 */
interface AuthRepository {

    class Network @Inject constructor(
        val networkHandler: NetworkHandler,
        val service: AuthService
    ) : AuthRepository
}
