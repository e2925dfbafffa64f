package com.lormetra.indicators.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The filter values the server offers for an activity list (who created, who is assigned, boards, jobs,
 * tags and the sales items), read from the filters call's result.
 */
data class FiltersModel(
    @SerializedName("CreatorIds")
    val creatorIds: List<FilterValueModel>? = null,
    @SerializedName("AssignToIds")
    val assignToIds: List<FilterValueModel>? = null,
    @SerializedName("FollowedByIds")
    val followedByIds: List<FilterValueModel>? = null,
    @SerializedName("Teams")
    val teams: List<FilterValueModel>? = null,
    @SerializedName("Tactics")
    val tactics: List<FilterValueModel>? = null,
    @SerializedName("Opportunities")
    val opportunities: List<FilterValueModel>? = null,
    @SerializedName("Customers")
    val customers: List<FilterValueModel>? = null,
    @SerializedName("SalesJob")
    val salesJob: List<FilterValueModel>? = null,
    @SerializedName("Tags")
    val tagList: List<ActivityTag> = emptyList()
) : Serializable
