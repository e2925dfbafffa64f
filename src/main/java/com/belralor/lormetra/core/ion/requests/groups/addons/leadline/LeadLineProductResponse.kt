/*
 * Gson wrapper whose list is read from a key named LeadLineProductResponse; absent, it stays null.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.leadline

import com.google.gson.annotations.SerializedName

data class LeadLineProductResponse(
    @SerializedName("LeadLineProductResponse")
    val leadLineProductResponse: List<LeadLineProductResponseItem>? = null
)
