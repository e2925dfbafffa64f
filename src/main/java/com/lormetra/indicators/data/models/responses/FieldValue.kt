package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * value is held as a String regardless of the field's kind.
 */
data class FieldValue(
    @SerializedName("FieldId") val fieldId: Int,
    @SerializedName("Value") val value: String,
)
