package com.lormetra.indicators.data.models.responses

import java.io.Serializable

/**
 * Serializable, so any field added here must itself be serializable.
 */
data class EstDistributionEffortDay(
    val Date: String,
    var Hours: Int,
    var Minutes: Int,
    var fieldLock:Boolean,
    var manualHour:Int,
    var manualMinute:Int,
): Serializable
