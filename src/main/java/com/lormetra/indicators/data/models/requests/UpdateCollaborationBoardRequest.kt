/*
 * Gson request body carrying a board's editable state.
 */
package com.lormetra.indicators.data.models.requests

import com.google.gson.annotations.SerializedName

/**
 * No field is nullable, so each update must send the name, owner and share list together.
 */
data class UpdateCollaborationBoardRequest(
    @SerializedName("Id") val id: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("OwnerUserId") val ownerUserId: Int,
    @SerializedName("ShareWithUserIds") val shareWithUserIds: List<Int>
)
