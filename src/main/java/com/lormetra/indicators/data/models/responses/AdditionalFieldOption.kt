package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.utils.IndicatorConfig
import java.io.Serializable
import org.json.JSONObject

data class AdditionalFieldOption(
    val Id: Int,
    val Text: String
) : Serializable {
    // Text is a JSON object holding the "en" and "ar" labels
    override fun toString(): String {
        // Text is parsed on every call; malformed JSON or a missing key throws JSONException.
        return if (IndicatorConfig.isArabicLocale()) {
            JSONObject(Text).getString("ar")
        } else
            JSONObject(Text).getString("en")
    }
}
