/*
 * Gson-mapped pair of entity ids linking a parent entity to a child entity.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

data class SelectedListRollupTypeRelationBody(
    @SerializedName("ParentEntityId") val parentEntityId: Int,
    @SerializedName("ChildEntityId") val childEntityId: Int,
)
