package com.lormetra.indicators.data.models

/**
 * All criteria default to null until a caller assigns them.
 */
class FilterBody {

    var CollaborationBoardId: Int? = null
    var TeamId: Int? = null
     var IsMine: Boolean? = null
    var SourceSystems: List<SourceSystemData>? = null


}
