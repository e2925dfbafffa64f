package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.models

import com.google.gson.annotations.SerializedName

/**
 * One board or team that an item can be placed under.
 */
data class ParentBoardResponse(
    @SerializedName("Id") val id: Int,
    @SerializedName("Name") val name: String?
)
