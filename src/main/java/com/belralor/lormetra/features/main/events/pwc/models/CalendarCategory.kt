/*
 * Holds one calendar category, pairing its name with a color code string.
 */
package com.belralor.lormetra.features.main.events.pwc.models

data class CalendarCategory(
    val Name: String,
    val ColorCode: String
)
