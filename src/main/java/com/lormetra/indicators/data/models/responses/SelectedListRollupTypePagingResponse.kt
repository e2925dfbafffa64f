/*
 * Pairs a list of SelectedListRollupTypeResponse items with the isRollupAllowed flag.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implements Serializable, so serializing it also serializes each list element.
 */
data class SelectedListRollupTypePagingResponse(
    @SerializedName("SelectForRollUpViewModel") val selectForRollUpViewModel: List<SelectedListRollupTypeResponse>,
    @SerializedName("IsRollupAllowed") val isRollupAllowed: Boolean
) : Serializable
