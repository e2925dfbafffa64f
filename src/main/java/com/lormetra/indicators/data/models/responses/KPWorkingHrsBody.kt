package com.lormetra.indicators.data.models.responses

/**
 * Same shape as KPPaidHrsBody, but the hours field is named Hours.
 */
data class KPWorkingHrsBody(val KeyPointId: Int, val Hours: Int)
