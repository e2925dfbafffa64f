package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.data.models.UserOwner

/**
 * Tokens and Owner are nullable regardless of IsEnabled, so check each one separately.
 */
data class SharedCalendarCredential(
    val IsEnabled: Boolean,
    val AccessToken: String?,
    val RefreshToken: String?,
    val Owner: UserOwner?
)
