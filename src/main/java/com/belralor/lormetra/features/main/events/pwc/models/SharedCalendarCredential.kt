/*
 * Holds an enabled flag with access and refresh tokens that may be null.
 */
package com.belralor.lormetra.features.main.events.pwc.models

data class SharedCalendarCredential(
    val IsEnabled: Boolean,
    val AccessToken: String?,
    val RefreshToken: String?
)
