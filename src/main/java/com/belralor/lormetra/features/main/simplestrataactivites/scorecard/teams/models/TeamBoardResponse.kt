package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.models

import com.belralor.lormetra.features.main.simplestrataactivites.AllowedAction
import com.google.gson.annotations.SerializedName

/**
 * A page of the boards linked to a team, with the actions the user may take on them.
 */
data class TeamBoardResponse(
    @SerializedName("Boards") val boardList: MutableList<TeamListItem>?,
    @SerializedName("AllowedActions") val allowedAction: List<AllowedAction>?
)
