package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.data.models.AllowedAction
import com.lormetra.indicators.data.models.AttachmentViewModel
import com.lormetra.indicators.data.models.ChatViewModel
import com.lormetra.indicators.data.models.CreatedBy
import com.lormetra.indicators.data.models.UserOwner

/**
 * Activities is an ActivityCount, not a list, and shared users are only counted. CreationDate
 * stays an unparsed String. Property names stay capitalised like the other responses; renaming one
 * changes what a name-based mapper would look for.
 */
data class CollaborationBoard(
    val Id : Int,
    val Name : String,
    val SharedWithUserCount : Int,
    val Owner : UserOwner,
    val Activities : ActivityCount,
    val Note : String,
    val CreationDate : String,
    val CreatedBy : CreatedBy,
    val Attachments : List<AttachmentViewModel>,
    val Comments : List<ChatViewModel>,
    val AllowedActions : List<AllowedAction>
                           )
