/*
 * Gson-mapped pairing of an indicator id with its list of distributed logged efforts; both fields
 * are non-null.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

data class UpdateLogActualBody (
    @SerializedName("IndicatorId") val indicatorId: Int,
    @SerializedName("IndicatorDistributedEfforts") val indicatorDistributedEfforts: List<LoggedEffort>,
)
