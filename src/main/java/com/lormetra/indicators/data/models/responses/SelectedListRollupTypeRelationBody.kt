package com.lormetra.indicators.data.models.responses

/**
 * Links one parent entity id to one child entity id; both are required.
 */
data class SelectedListRollupTypeRelationBody(
    val ParentEntityId: Int,
    val ChildEntityId: Int,
)
