package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.data.models.SourceSystemData

/**
 * Every filter defaults to null and is mutable, so filters can be set one at a time.
 */
data class StatBody(
    var SourceSystems : List<SourceSystemData>? = null,
    var TeamIds : List<Int>? = null,
    var StartDate: String? = null,
    var EndDate: String? = null,
)
