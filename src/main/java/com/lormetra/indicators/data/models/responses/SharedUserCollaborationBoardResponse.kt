package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.data.models.UserOwner

/**
 * users is non-null, unlike most list fields in these models.
 */
data class SharedUserCollaborationBoardResponse (
    @SerializedName("Users") val users: List<UserOwner>
)
