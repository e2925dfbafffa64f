package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.data.models.UnGrouped

/**
 * Each status has its own Count (total, overdue) plus its own list. Only the top-level totalCount
 * and overdueCount are plain Ints.
 */
data class CollaborationInitialListing(
    @SerializedName("TotalCount") val totalCount : Int,
    @SerializedName("OverdueCount") val overdueCount : Int,
    @SerializedName("BacklogCount") val backlogCount : Count,
    @SerializedName("PlannedCount") val plannedCount : Count,
    @SerializedName("InProgressCount") val inProgressCount : Count,
    @SerializedName("CompletedCount") val completedCount : Count,
    @SerializedName("CancelledCount") val cancelledCount : Count,
    @SerializedName("Backlog") val backlog : List<UnGrouped>,
    @SerializedName("Planned") val planned : List<UnGrouped>,
    @SerializedName("InProgress") val inProgress : List<UnGrouped>,
    @SerializedName("Completed") val completed : List<UnGrouped>,
    @SerializedName("Cancelled") val cancelled : List<UnGrouped>
                                      )
