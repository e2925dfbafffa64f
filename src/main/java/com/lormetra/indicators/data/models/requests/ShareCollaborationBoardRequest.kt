/*
 * Gson request body naming a board by Id and the user ids to share it with.
 */
package com.lormetra.indicators.data.models.requests

import com.google.gson.annotations.SerializedName

data class ShareCollaborationBoardRequest(

    @SerializedName("Id") val id: Int,
    @SerializedName("ShareWithUserIds") val shareWithUserIds: List<Int>
)
