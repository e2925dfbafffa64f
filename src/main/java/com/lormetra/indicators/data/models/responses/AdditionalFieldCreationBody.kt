/*
 * Gson maps a list of field values, an entity id and an entity type number under the FieldValues,
 * EntityId and EntityType keys.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

data class AdditionalFieldCreationBody (
    @SerializedName("FieldValues") val fieldValues: List<FieldValue>,
    @SerializedName("EntityId") val entityId: Int,
    @SerializedName("EntityType") val entityType: Int
)
