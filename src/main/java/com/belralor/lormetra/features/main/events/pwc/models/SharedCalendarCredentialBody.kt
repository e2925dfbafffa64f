/*
 * Carries an access token, refresh token and owner user id, each of which may be null.
 */
package com.belralor.lormetra.features.main.events.pwc.models

data class SharedCalendarCredentialBody(
    val AccessToken: String?,
    val RefreshToken: String?,
    val OwnerUserId: Int?
)
