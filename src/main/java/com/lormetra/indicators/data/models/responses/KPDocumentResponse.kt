/*
 * Describes one attached document read through Gson: its name, size, type, URL and attachment id,
 * plus two optional email lists.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both email lists are nullable, so callers must handle null as well as empty lists.
 */
data class KPDocumentResponse(
    @SerializedName("FileName") val fileName: String,
    @SerializedName("FileSize") val fileSize: Int,
    @SerializedName("FileType") val fileType: String,
    @SerializedName("FileUrl") val fileUrl: String,
    @SerializedName("AttachmentId") val attachmentId: Int,
    @SerializedName("DefaultEmails") val defaultEmails: List<String>?,
    @SerializedName("SharedWith") val sharedWith: List<String>?
): Serializable
