/*
 * Carries one key point's id, title, date strings and target, and is Serializable.
 */
package com.lormetra.indicators.data.models.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class KeyPointData(
    @SerializedName("Id") val id: Int?,
    @SerializedName("Title") val title: String,
    @SerializedName("StartDate") val startDate: String,
    @SerializedName("EndDate") val endDate: String,
    var isChecked: Boolean = false,
    var target: Int
) : Serializable
