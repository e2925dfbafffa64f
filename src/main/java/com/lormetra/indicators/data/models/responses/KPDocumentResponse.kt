package com.lormetra.indicators.data.models.responses

import java.io.Serializable

/**
 * Both email lists may be null; the other fields are always present.
 */
data class KPDocumentResponse(
    val FileName: String,
    val FileSize: Int,
    val FileType: String,
    val FileUrl: String,
    val AttachmentId: Int,
    val DefaultEmails: List<String>?,
    val SharedWith: List<String>?
): Serializable
