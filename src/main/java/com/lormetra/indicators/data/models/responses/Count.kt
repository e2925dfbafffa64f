package com.lormetra.indicators.data.models.responses

/**
 * Total and overdue figures for one status bucket of CollaborationInitialListing.
 */
data class Count(val TotalCount : Int, val OverdueCount : Int)
