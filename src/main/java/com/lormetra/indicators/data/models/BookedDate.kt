/*
 * Gson-mapped pair of start and due dates, kept as raw strings without parsing.
 */
package com.lormetra.indicators.data.models

import com.google.gson.annotations.SerializedName

data class BookedDate(@SerializedName("StartDate") val startDate:String,@SerializedName("DueDate") val dueDate:String)
