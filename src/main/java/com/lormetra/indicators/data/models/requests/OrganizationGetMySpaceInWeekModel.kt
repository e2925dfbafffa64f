package com.lormetra.indicators.data.models.requests

import com.google.gson.annotations.SerializedName
import com.lormetra.indicators.data.models.SourceSystemData

/**
 * The week view's request: the activities of the week (or of its selected days), the signed-in user's own or,
 * with ownerIds, another user's.
 */
class OrganizationGetMySpaceInWeekModel {
    @SerializedName("Days")
    var days: List<String>? = null

    @SerializedName("Keyword")
    var keyword: String? = null

    @SerializedName("OwnerIds")
    var ownerIds: Int? = null

    @SerializedName("PageIndex")
    var pageIndex: Int = 1

    @SerializedName("PageSize")
    var pageSize: Int = 0

    @SerializedName("WeekStartDate")
    var weekStartDate: String? = null

    @SerializedName("WeekEndDate")
    var weekEndDate: String? = null

    @SerializedName("SourceSystems")
    var sourceSystems: List<SourceSystemData>? = null
}
