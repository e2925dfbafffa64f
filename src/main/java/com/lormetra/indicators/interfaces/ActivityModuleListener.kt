/*
 * Host callbacks for the activities module: opening a calendar for a fragment with a request code,
 * and handling dynamic-link data per medium.
 */
package com.lormetra.indicators.interfaces

import com.lormetra.indicators.fragments.ActivitesMineListFragment
import com.lormetra.indicators.utils.java.DynamicLinkMedium

interface ActivityModuleListener {
    fun launchCalendarActivity(fragment: ActivitesMineListFragment, requestCode: Int)
    fun <T> handleDynamicLinkByMedium(medium: DynamicLinkMedium, data: T)
}
