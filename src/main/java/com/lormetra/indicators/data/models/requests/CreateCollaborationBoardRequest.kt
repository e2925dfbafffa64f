package com.lormetra.indicators.data.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Board creation payload; shareWithUserIds may be empty but never null.
 */
data class CreateCollaborationBoardRequest(
    @SerializedName("Name") val name: String,
    @SerializedName("OwnerUserId") val ownerUserId: Int,
    @SerializedName("ShareWithUserIds") val shareWithUserIds: List<Int>
)
