/*
 * Holds one key point's details as read from JSON. Each property is bound to its JSON key through
 * Gson's SerializedName, and the attachments, documents, comments, history and allowed actions are
 * nested as lists inside it.
 */
package com.lormetra.indicators.scoreboard.models

import com.lormetra.indicators.data.models.AllowedAction
import com.lormetra.indicators.data.models.AttachmentViewModel
import com.lormetra.indicators.data.models.ChatViewModel
import com.lormetra.indicators.data.models.CreatedBy
import com.lormetra.indicators.data.models.History
import com.lormetra.indicators.utils.getRelevantString
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON key DueDate fills endDate, and createdBy and allowedActions use lowercase keys unlike
 * the rest. Java serialization of the whole object, nested lists included, works only if those
 * element types are Serializable too.
 */
data class KeyPointData(
    @SerializedName("Id")
    val id: Int,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("StartDate")
    val startDate: String? = null,
    @SerializedName("DueDate")
    val endDate: String? = null,
    @SerializedName("CutOffDate")
    val cutOffDate: String? = null,
    @SerializedName("Score")
    val score: Int? = null,
    @SerializedName("Team_TeamId")
    val teamId: Int? = null,
    @SerializedName("CreationDate")
    val creationDate: String? = null,
    @SerializedName("KeyPointLabelText")
    val keyPointLabelText: String? = null,
    @SerializedName("createdBy")
    val createdByUser: CreatedBy?,

    @SerializedName("Attachments")
    val attachmentList: List<AttachmentViewModel>? = null,
    @SerializedName("Documents")
    val documentList: List<AttachmentViewModel>? = null,
    @SerializedName("Comments")
    val commentList: List<ChatViewModel>? = null,
    @SerializedName("History")
    val historyList: List<History>? = null,

    @SerializedName("HasLoggedInUserSign")
    val hasLoggedInUserSigned: Boolean,
    @SerializedName("IsSigned")
    val isSigned: Boolean,
    @SerializedName("allowedActions")
    val allowedActionList: List<AllowedAction>
) : Serializable {
    /**
     * Recomputed on every read, not stored; it is null whenever title is null, otherwise whatever
     * getRelevantString returns for it.
     */
    val safeTitle: String? get() = title?.getRelevantString()
}
