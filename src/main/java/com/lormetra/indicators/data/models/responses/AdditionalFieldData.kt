package com.lormetra.indicators.data.models.responses

import java.io.Serializable

/**
 * Options elements must also be Serializable for this object to serialize.
 */
data class AdditionalFieldData(
    val FieldValueId: Int,
    val FieldId: Int,
    val FieldTypeId: Int,
    val FieldStatus: Int,
    val EnName: String,
    val ArName: String,
    val Value: String,
    val Options: List<AdditionalFieldOption>
) : Serializable
