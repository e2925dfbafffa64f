package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * emailAddresses may be null, which is distinct from an empty list; id is required.
 */
data class ShareKpDocumentBody(
    @SerializedName("EmailAddresses") val emailAddresses: List<String>?,
    @SerializedName("Id") val id: Int
)
