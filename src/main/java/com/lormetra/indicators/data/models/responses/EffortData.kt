package com.lormetra.indicators.data.models.responses

/**
 * Both fields are nullable, so callers must handle an absent effort or requirement.
 */
data class EffortData(val EffortMinutes: Int?, val EffortMinutesRequired: Int?)
