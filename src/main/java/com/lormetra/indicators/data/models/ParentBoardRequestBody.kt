/*
 * Request body serialized under the keys TeamId and itemName; both parameters have defaults.
 */
package com.lormetra.indicators.data.models

import com.google.gson.annotations.SerializedName

data class ParentBoardRequestBody(
    @SerializedName("TeamId") val teamId: Int? = null,
    @SerializedName("itemName") val itemName: String = ""
)
