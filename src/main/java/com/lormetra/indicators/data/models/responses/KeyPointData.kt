package com.lormetra.indicators.data.models.responses

import java.io.Serializable

/**
 * Changing isChecked or target changes equals and hashCode, since data class equality includes
 * them.
 */
data class KeyPointData(
    val Id: Int?,
    val Title: String,
    val StartDate: String,
    val EndDate: String,
    var isChecked: Boolean = false,
    var target: Int
) : Serializable
