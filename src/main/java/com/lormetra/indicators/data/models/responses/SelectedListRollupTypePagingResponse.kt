package com.lormetra.indicators.data.models.responses

import java.io.Serializable

/**
 * Serializing this needs every SelectedListRollupTypeResponse to be Serializable too.
 */
data class SelectedListRollupTypePagingResponse(
    val SelectForRollUpViewModel: List<SelectedListRollupTypeResponse>,
    val IsRollupAllowed: Boolean
) : Serializable
