/*
 * Gson wrapper that reads the Dates array into a list of BookedDate.
 */
package com.lormetra.indicators.data.models

import com.google.gson.annotations.SerializedName

data class BookedDateResponse(
    @SerializedName("Dates")
    val bookedDate:List<BookedDate>
)
