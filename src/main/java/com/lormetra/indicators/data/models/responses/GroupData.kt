/*
 * Holds the CustomDomain string that Gson reads from a response.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

data class GroupData(
    @SerializedName("CustomDomain") val customDomain: String
)
