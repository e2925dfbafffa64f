package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * options elements must also be Serializable for this object to serialize.
 */
data class AdditionalFieldData(
    @SerializedName("FieldValueId") val fieldValueId: Int,
    @SerializedName("FieldId") val fieldId: Int,
    @SerializedName("FieldTypeId") val fieldTypeId: Int,
    @SerializedName("FieldStatus") val fieldStatus: Int,
    @SerializedName("EnName") val enName: String,
    @SerializedName("ArName") val arName: String,
    @SerializedName("Value") val value: String,
    @SerializedName("Options") val options: List<AdditionalFieldOption>
) : Serializable
