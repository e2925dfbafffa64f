package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.data.models.Effort

/**
 * loggedEffort is a constructor property, so it takes part in equals and copy.
 */
data class EstimatedEffort(
    val Id: Int,
    val Date: String,
    var Hours: Int,
    var Minutes: Int,
    var loggedEffort: Effort? = null
)
