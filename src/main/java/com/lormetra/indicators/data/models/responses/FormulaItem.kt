package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * id defaults to null, so items can be built before they have one.
 */
data class FormulaItem(
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("FieldName") val fieldName: String,
    @SerializedName("OperatorType") val operatorType: Int
): Serializable
