package com.lormetra.indicators.activities

import com.lormetra.indicators.data.models.BookedDate

import kotlin.comparisons.compareValues

/**
 * Comparator to sort the booked dates array list
 */
class AddActivityBookedDateComparator<in T> : Comparator<BookedDate> {

    /**
     * Ascending by startDate only; entries with equal start dates compare as 0.
     */
    override fun compare(o1: BookedDate, o2: BookedDate): Int {
        return compareValues(o1.startDate, o2.startDate)
    }
}
