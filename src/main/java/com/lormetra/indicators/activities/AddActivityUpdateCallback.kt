package com.lormetra.indicators.activities

import com.lormetra.indicators.utils.hideProgress

/**
 * This class is only handling the result of update indicator activity callback
 */
internal class AddActivityUpdateCallback(private val activity: AddActivity) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        hideProgress()
        // Progress is hidden before the screen is finished with true.
        activity.finishActivity(true)
    }
}
