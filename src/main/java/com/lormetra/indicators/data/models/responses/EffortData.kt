/*
 * Gson maps two nullable minute counts: effort logged and effort required.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

data class EffortData(@SerializedName("EffortMinutes") val effortMinutes: Int?, @SerializedName("EffortMinutesRequired") val effortMinutesRequired: Int?)
