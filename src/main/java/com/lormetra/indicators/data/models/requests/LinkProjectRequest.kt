package com.lormetra.indicators.data.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Body of api/TacticStemeXe/LinkToPlannexeProject: the board and the PlanneXe projects linked to it.
 */
data class LinkProjectRequest(
    @SerializedName("ParentTeamId") val parentTeamId: Int,
    @SerializedName("Projects") val projects: List<LinkedProject>
)

/** One linked PlanneXe project: its id and its title. */
data class LinkedProject(
    @SerializedName("ProjectId") val projectId: Int,
    @SerializedName("ProjectTitle") val projectTitle: String
)
