package com.belralor.lormetra.features.auth

import com.belralor.lormetra.core.helper.prefs.PreferencesHelper
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether a user is signed in: an Idenedi access token is stored.
 */
@Singleton
class Authenticator @Inject constructor(private val preferencesHelper: PreferencesHelper) {
    fun userLoggedIn(): Boolean = !preferencesHelper.getIdenediAccessToken().isNullOrEmpty()
}
