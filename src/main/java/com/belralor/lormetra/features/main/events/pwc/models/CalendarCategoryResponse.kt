/*
 * Wraps the calendar categories that arrive together in one response.
 */
package com.belralor.lormetra.features.main.events.pwc.models

data class CalendarCategoryResponse(
    val Categories: List<CalendarCategory>
)
