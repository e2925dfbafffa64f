/*
 * Callback for a details fetch that always hides the progress indicator and passes the details to
 * updateActivity only when they are non-null.
 */
package com.lormetra.indicators.fragments

import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.utils.hideProgress

class RelevantSheetHandler(private val fragment: CollaborationBoardListFragment) :
    (IndicatorStemexDetails?) -> Unit {
    override fun invoke(details: IndicatorStemexDetails?) {
        hideProgress()
        if (details != null) {
            fragment.updateActivity(details)
        }
    }
}
