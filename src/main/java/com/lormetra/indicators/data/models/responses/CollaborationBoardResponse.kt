package com.lormetra.indicators.data.models.responses

/**
 * Holds only the Boards list, with no total or paging field alongside it.
 */
data class CollaborationBoardResponse(val Boards : List<CollaborationBoard>)
