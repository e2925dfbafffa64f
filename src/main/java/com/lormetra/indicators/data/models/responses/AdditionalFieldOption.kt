package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.utils.IndicatorConfig
import java.io.Serializable
import org.json.JSONObject

data class AdditionalFieldOption(
    @SerializedName("Id") val id: Int,
    @SerializedName("Text") val text: String
) : Serializable {
    // text is a JSON object holding the "en" and "ar" labels
    override fun toString(): String {
        // text is parsed on every call; malformed JSON or a missing key throws JSONException.
        return if (IndicatorConfig.isArabicLocale()) {
            JSONObject(text).getString("ar")
        } else
            JSONObject(text).getString("en")
    }
}
