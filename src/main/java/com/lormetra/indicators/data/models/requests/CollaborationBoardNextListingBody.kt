package com.lormetra.indicators.data.models.requests

import com.lormetra.indicators.data.models.SourceSystemData

/**
 * Body for the Collaboration Board next-listing request.
 *
 * The optional filter fields default to `null`, so callers only
 * need to supply the fields that have actual values.
 */
data class CollaborationBoardNextListingBody(
    // ── Required ────────────────────────────────────────────────
    val CollaborationBoardId: Int?,
    val SourceSystems: List<SourceSystemData>?,
    val ListType: Int,
    val PageSize: Int,
    val PageIndex: Int,

    // ── Optional filter fields ──────────────────────────────────
    val IsImportant: Boolean? = null,
    val IsFollowed: Boolean? = null,
    val IsOverdue: Boolean? = null,
    val TeamIds: List<Int>? = null,
    val TacticIds: List<Int>? = null,
    val OpportunityIds: List<Int>? = null,
    val CustomerIds: List<Int>? = null,
    val SalesJobIds: List<Int>? = null,
    val Tags: List<String>? = null,
    val DueDate: String? = null,
    val StatusIds: List<Int>? = null,
    val OwnerUserIds: List<Int>? = null,
    val TypeIds: List<Int>? = null,
)
