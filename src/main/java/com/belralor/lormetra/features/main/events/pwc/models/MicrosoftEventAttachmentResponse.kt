/*
 * Gson fills attachmentList from the JSON key "value", not from the property name.
 */
package com.belralor.lormetra.features.main.events.pwc.models

import com.google.gson.annotations.SerializedName

data class MicrosoftEventAttachmentResponse(
    @SerializedName("value") val attachmentList: List<MicrosoftAttachment>
)
