package com.lormetra.indicators.data.models.responses

/**
 * Configs may hold several credentials, each carrying its own Id.
 */
data class LocalCalendarCredentialResponse(
    val Configs: List<LocalCalendarCredential>
)
