package com.lormetra.indicators.data.models

import com.google.gson.annotations.SerializedName

/**
 * The organization's label groups, as the default label group call returns them.
 */
data class LabelGroupViewModel(
    @SerializedName("LabelGroups") val labelGroups: List<LabelGroupViewModelItem>?
)
