package com.lormetra.indicators.data.models

/**
 * Property names match the JSON keys exactly, so no annotations are needed.
 */
data class BookedDate(val StartDate:String,val DueDate:String)
