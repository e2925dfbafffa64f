package com.lormetra.indicators.data.models.responses

/**
 * PaidHours is an Int, so fractional paid hours cannot be represented.
 */
data class KPPaidHrsBody(val KeyPointId: Int, val PaidHours: Int)
