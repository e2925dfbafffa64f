/*
 * Declares the failure raised when no Idenedi access token is available.
 */
package com.belralor.lormetra.features.auth

import com.belralor.lormetra.core.exception.Failure

class AuthFailure {
    object IdenediAccessTokenNotAvailable : Failure.FeatureFailure()
}
