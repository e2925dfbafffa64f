package com.lormetra.indicators.data.models.responses

/**
 * EmailAddresses may be null, which is distinct from an empty list; Id is required.
 */
data class ShareKpDocumentBody(
    val EmailAddresses: List<String>?,
    val Id: Int
)
