package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.data.models.AllowedAction
import com.lormetra.indicators.data.models.AttachmentViewModel
import com.lormetra.indicators.data.models.ChatViewModel
import com.lormetra.indicators.data.models.CreatedBy
import com.lormetra.indicators.data.models.UserOwner

/**
 * activities is an ActivityCount, not a list, and shared users are only counted. CreationDate
 * stays an unparsed String. The JSON keys stay capitalised like the other responses.
 */
data class CollaborationBoard(
    @SerializedName("Id") val id : Int,
    @SerializedName("Name") val name : String,
    @SerializedName("SharedWithUserCount") val sharedWithUserCount : Int,
    @SerializedName("Owner") val owner : UserOwner,
    @SerializedName("Activities") val activities : ActivityCount,
    @SerializedName("Note") val note : String,
    @SerializedName("CreationDate") val creationDate : String,
    @SerializedName("CreatedBy") val createdBy : CreatedBy,
    @SerializedName("Attachments") val attachments : List<AttachmentViewModel>,
    @SerializedName("Comments") val comments : List<ChatViewModel>,
    @SerializedName("AllowedActions") val allowedActions : List<AllowedAction>
                           )
