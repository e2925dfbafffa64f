package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Equality and hashCode compare all five properties, including every entry of options.
 */
data class AdditionalFieldResponse(
    @SerializedName("Id") val id: Int,
    @SerializedName("EnName") val enName: String,
    @SerializedName("ArName") val arName: String,
    @SerializedName("FieldTypeId") val fieldTypeId: Int,
    @SerializedName("Options") val options: List<AdditionalFieldOption>
)
