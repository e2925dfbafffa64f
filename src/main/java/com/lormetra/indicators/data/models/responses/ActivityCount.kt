/*
 * Holds the open, overdue and closed counts that Gson reads from one response object.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

data class ActivityCount(
    @SerializedName("OpenCount") val openCount: Int,
    @SerializedName("OverdueCount") val overdueCount: Int,
    @SerializedName("ClosedCount") val closedCount: Int
)
