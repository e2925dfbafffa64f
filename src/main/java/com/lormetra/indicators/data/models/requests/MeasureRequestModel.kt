package com.lormetra.indicators.data.models.requests

import com.lormetra.indicators.data.models.responses.AddKeyPointData

/**
 * The measures list is held as passed, not copied, so later caller edits show here.
 */
data class MeasureRequestModel(
    val KeyResultId: Int,
    val measures: ArrayList<AddKeyPointData>
)
