/*
 * Holds a single non-null mail string for a user.
 */
package com.belralor.lormetra.features.main.events.pwc.models

data class MicrosoftUserResponse(
    val mail: String
)
