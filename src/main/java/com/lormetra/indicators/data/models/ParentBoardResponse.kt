package com.lormetra.indicators.data.models

import com.google.gson.annotations.SerializedName

/**
 * One board or team that an item can be placed under, with its owner.
 */
data class ParentBoardResponse(
    @SerializedName("Id") val id: Int,
    @SerializedName("Name") val name: String?,
    @SerializedName("Type") val type: Int?,
    @SerializedName("UserInfo") val userInfo: User?
)
