package com.lormetra.indicators.data.models.responses

/**
 * Names are the JSON keys; KeyPointId is the only nullable field.
 */
data class AddKeyPointData(
    val KeyPointId: Int?,
    val KeyPointTitle: String,
    val StartDate: String,
    val DueDate: String,
    var Target: Int
)
