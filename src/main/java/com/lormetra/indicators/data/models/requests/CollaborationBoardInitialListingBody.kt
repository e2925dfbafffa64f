package com.lormetra.indicators.data.models.requests

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.data.models.SourceSystemData

/**
 * Only pageSize and pageIndex must be given; the board id and every filter default to null, so a
 * caller sets just the fields it needs.
 */
data class CollaborationBoardInitialListingBody(
    @SerializedName("CollaborationBoardId") val collaborationBoardId: Int? = null,
    @SerializedName("SourceSystems") val sourceSystems: List<SourceSystemData>? = null,
    @SerializedName("PageSize") val pageSize : Int,
    @SerializedName("PageIndex") val pageIndex : Int,
    @SerializedName("IsImportant") val isImportant : Boolean? = null,
    @SerializedName("IsFollowed") val isFollowed : Boolean? = null,
    @SerializedName("IsOverdue") val isOverdue : Boolean? = null,
    @SerializedName("TeamIds") val teamIds : List<Int>? = null,
    @SerializedName("TacticIds") val tacticIds : List<Int>? = null,
    @SerializedName("OpportunityIds") val opportunityIds: List<Int>? = null,
    @SerializedName("CustomerIds") val customerIds : List<Int>? = null,
    @SerializedName("SalesJobIds") val salesJobIds : List<Int>? = null,
    @SerializedName("Tags") val tags : List<String>? = null,
    @SerializedName("DueDate") val dueDate : String? = null,
    @SerializedName("StatusIds") val statusIds : List<Int>? = null,
    @SerializedName("OwnerUserIds") val ownerUserIds: List<Int>? = null,
    @SerializedName("TypeIds") val typeIds : List<Int>? = null
)
