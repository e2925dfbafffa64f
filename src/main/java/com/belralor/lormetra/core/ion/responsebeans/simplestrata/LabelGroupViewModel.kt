package com.belralor.lormetra.core.ion.responsebeans.simplestrata

import com.google.gson.annotations.SerializedName

/**
 * The label groups of an organization, as its ResponseResult carries them.
 */
data class LabelGroupViewModel(
    @SerializedName(value = "LabelGroups", alternate = ["labelGroups"])
    val labelGroups: List<LabelGroup>? = null
) {
    data class LabelGroup(
        @SerializedName(value = "Id", alternate = ["id"])
        val id: Int? = null,
        @SerializedName(value = "Name", alternate = ["name"])
        val name: String? = null
    )
}
