package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

/**
 * Holds only the boards list, with no total or paging field alongside it.
 */
data class CollaborationBoardResponse(@SerializedName("Boards") val boards : List<CollaborationBoard>)
