package com.lormetra.indicators.data.models.responses

/**
 * Declared non-null, so this type has no fallback for a missing domain.
 */
data class GroupData(
    val CustomDomain: String
)
