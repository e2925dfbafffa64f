package com.lormetra.indicators.data.models.requests

import com.lormetra.indicators.data.models.SourceSystemData

/**
 * Only PageSize and PageIndex must be given; the board id and every filter default to null, so a
 * caller sets just the fields it needs.
 */
data class CollaborationBoardInitialListingBody(
    val CollaborationBoardId: Int? = null,
    val SourceSystems: List<SourceSystemData>? = null,
    val PageSize : Int,
    val PageIndex : Int,
    val IsImportant : Boolean? = null,
    val IsFollowed : Boolean? = null,
    val IsOverdue : Boolean? = null,
    val TeamIds : List<Int>? = null,
    val TacticIds : List<Int>? = null,
    val OpportunityIds: List<Int>? = null,
    val CustomerIds : List<Int>? = null,
    val SalesJobIds : List<Int>? = null,
    val Tags : List<String>? = null,
    val DueDate : String? = null,
    val StatusIds : List<Int>? = null,
    val OwnerUserIds: List<Int>? = null,
    val TypeIds : List<Int>? = null
)
