/*
 * Describes a tag read through Gson: its text plus three color strings, which default to 000000 or
 * ffffff.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IndicatorTagInfo(
    @SerializedName("Text") val text: String,
    @SerializedName("Color") val color: String = "000000",
    @SerializedName("TextColor") val textColor: String = "ffffff",
    @SerializedName("MainColor") val mainColor: String = "000000"
) : Serializable {
    /**
     * Returns only the text, so the tag prints as its label.
     */
    override fun toString(): String {
        return text
    }
}
