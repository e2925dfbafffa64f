package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.models

import com.belralor.lormetra.features.main.simplestrataactivites.AllowedAction
import com.google.gson.annotations.SerializedName

/**
 * A page of the members of a team, with the actions the user may take on them.
 */
data class TeamMemberResponse(
    @SerializedName("Members") val memberList: MutableList<TeamListItem>?,
    @SerializedName("AllowedActions") val allowedAction: List<AllowedAction>?
)
