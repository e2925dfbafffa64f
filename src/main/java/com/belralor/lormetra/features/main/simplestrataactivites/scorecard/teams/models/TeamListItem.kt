package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.models

import com.google.gson.annotations.SerializedName

/**
 * One row of a team's lists: a linked board, a member or a nested team (with its owner's name).
 */
data class TeamListItem(
    @SerializedName("Id") val id: Int,
    @SerializedName("Name") val name: String?,
    @SerializedName("OwnerName") val ownerName: String? = null
)
