package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only fieldId is required; the other three values default to null.
 */
data class FormulaValue(
    @SerializedName("FieldId") val fieldId: Int,
    @SerializedName("FieldValue") val fieldValue: String? = null,
    @SerializedName("FieldName") val fieldName: String? = null,
    @SerializedName("OperatorType") val operatorType: Int? = null
): Serializable
