package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Holds only a single non-null id.
 */
data class ManageBody(
    @SerializedName("Id") val id: Int
)
