/*
 * Carries two required ints that Gson writes under the JSON keys Id and CollaborationBoardId.
 */
package com.lormetra.indicators.data.models.requests

import com.google.gson.annotations.SerializedName

data class CollaborationBoardMoveActivityBody(
    @SerializedName("Id") val id : Int,
    @SerializedName("CollaborationBoardId") val collaborationBoardId : Int,
)
