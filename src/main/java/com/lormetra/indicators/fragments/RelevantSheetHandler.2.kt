package com.lormetra.indicators.fragments

import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.utils.hideProgress

internal class RelevantSheetHandler(
    private val listFragment: KanbanViewListFragment
) : (IndicatorStemexDetails?) -> Unit {
    override fun invoke(data: IndicatorStemexDetails?) {
        // Progress is hidden even when no details came back. Only non-null data updates the
        // activity.
        hideProgress()
        if(data != null) listFragment.updateActivity(data)
    }
}
