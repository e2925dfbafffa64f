/*
 * One dated effort estimate with an id, hours and minutes, parsed by Gson.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import com.lormetra.indicators.data.models.Effort

/**
 * loggedEffort is a mutable field that defaults to null, so an Effort can be set on it after
 * parsing.
 */
data class EstimatedEffort(
    @SerializedName("Id") val id: Int,
    @SerializedName("Date") val date: String,
    @SerializedName("Hours") var hours: Int,
    @SerializedName("Minutes") var minutes: Int,
    var loggedEffort: Effort? = null
)
