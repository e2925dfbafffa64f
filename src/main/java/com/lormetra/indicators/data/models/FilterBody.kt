/*
 * Mutable request body of optional filters; each stays null until set, and Gson by default leaves
 * null fields out when serializing.
 */
package com.lormetra.indicators.data.models

import com.google.gson.annotations.SerializedName

class FilterBody {

    @SerializedName("CollaborationBoardId") var collaborationBoardId: Int? = null
    @SerializedName("TeamId") var teamId: Int? = null
     @SerializedName("IsMine") var isMine: Boolean? = null
    @SerializedName("SourceSystems") var sourceSystems: List<SourceSystemData>? = null


}
