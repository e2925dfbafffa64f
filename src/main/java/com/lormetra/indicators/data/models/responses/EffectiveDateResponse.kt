package com.lormetra.indicators.data.models.responses

/**
 * The start date stays a raw String; any date parsing is left to its users.
 */
data class EffectiveDateResponse(val EffectivePeriodStartDate : String)
