/*
 * Request body whose team ids serialize under the JSON key ExcludeTeamIds.
 */
package com.lormetra.indicators.data.models

import com.google.gson.annotations.SerializedName

data class ParentTeamRequestBody (@SerializedName("ExcludeTeamIds") val teamIds: List<Int>?=null,
@SerializedName("itemName") val itemName: String = "")
