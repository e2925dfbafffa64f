package com.belralor.lormetra.features.auth

import retrofit2.Retrofit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The sign-in service over the app's Retrofit instance.
 */
@Singleton
class AuthService @Inject constructor(val retrofit: Retrofit)
