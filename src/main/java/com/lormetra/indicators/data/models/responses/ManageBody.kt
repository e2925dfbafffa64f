package com.lormetra.indicators.data.models.responses

/**
 * Holds only a single non-null Id.
 */
data class ManageBody(
    val Id: Int
)
