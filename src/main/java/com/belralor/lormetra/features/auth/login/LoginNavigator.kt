package com.belralor.lormetra.features.auth.login

/**
 * Where the sign-in view model's screen can be sent; the login fragments navigate through
 * the app's Navigator themselves.
 */
interface LoginNavigator
