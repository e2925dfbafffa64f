/*
 * Wraps a list of local calendar credentials under the Configs property.
 */
package com.belralor.lormetra.features.main.events.pwc.models

data class LocalCalendarCredentialResponse(
    val Configs: List<LocalCalendarCredential>
)
