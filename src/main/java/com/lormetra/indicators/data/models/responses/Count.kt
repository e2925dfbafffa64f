/*
 * Gson-mapped total and overdue tallies, one per status in CollaborationInitialListing.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

data class Count(@SerializedName("TotalCount") val totalCount : Int, @SerializedName("OverdueCount") val overdueCount : Int)
