package com.lormetra.indicators.data.models.responses

import java.io.Serializable

/**
 * Only Text is required; the three color strings fall back to defaults.
 */
data class IndicatorTagInfo(
    val Text: String,
    val Color: String = "000000",
    val TextColor: String = "ffffff",
    val MainColor: String = "000000"
) : Serializable {
    /**
     * Returns only Text, so the color fields never appear in string output.
     */
    override fun toString(): String {
        return Text
    }
}
