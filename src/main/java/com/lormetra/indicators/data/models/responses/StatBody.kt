/*
 * Gson-mapped filter of source systems, team ids and start/end dates kept as raw strings; every
 * field is a var that defaults to null, so any subset may be set.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.data.models.SourceSystemData

data class StatBody(
    @SerializedName("SourceSystems") var sourceSystems : List<SourceSystemData>? = null,
    @SerializedName("TeamIds") var teamIds : List<Int>? = null,
    @SerializedName("StartDate") var startDate: String? = null,
    @SerializedName("EndDate") var endDate: String? = null,
)
