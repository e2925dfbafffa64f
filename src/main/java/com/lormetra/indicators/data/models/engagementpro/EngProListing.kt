package com.lormetra.indicators.data.models.engagementpro

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One EngagementPro listing row (a program, an item of a program, an award...) offered in the lookup picker.
 */
class EngProListing : Serializable {
    @SerializedName(value = "id", alternate = ["Id"])
    val id: Int? = null

    @SerializedName(value = "title", alternate = ["Title"])
    val title: String? = null
}
