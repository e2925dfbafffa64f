/*
 * Keeps logged efforts as Effort items and estimated efforts as EstimatedEffort items, read by
 * Gson from the LoggedEfforts and EstimatedEfforts keys.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.data.models.Effort

data class LogDistributionResponse(
    @SerializedName("LoggedEfforts") val loggedEfforts: List<Effort>,
    @SerializedName("EstimatedEfforts") val estimatedEfforts: List<EstimatedEffort>
)
