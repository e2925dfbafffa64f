package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.data.models.UnGrouped

/**
 * Each status has its own Count (total, overdue) plus its own list. Only the top-level TotalCount
 * and OverdueCount are plain Ints.
 */
data class CollaborationInitialListing(
    val TotalCount : Int,
    val OverdueCount : Int,
    val BacklogCount : Count,
    val PlannedCount : Count,
    val InProgressCount : Count,
    val CompletedCount : Count,
    val CancelledCount : Count,
    val Backlog : List<UnGrouped>,
    val Planned : List<UnGrouped>,
    val InProgress : List<UnGrouped>,
    val Completed : List<UnGrouped>,
    val Cancelled : List<UnGrouped>
                                      )
