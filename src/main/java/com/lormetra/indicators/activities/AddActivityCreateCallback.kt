/*
 * Receives the create result and hides progress, then acts only on success: it either sends the
 * actual value back through AddActivity or lets AddActivity decide whether to close.
 */
package com.lormetra.indicators.activities

import com.lormetra.indicators.data.models.MeasureUpdateActualValueModel
import com.lormetra.indicators.utils.hideProgress

/**
 * This class will handle create indicator activity callback
 */
internal class AddActivityCreateCallback(private val activity: AddActivity, private val id: Int?) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        hideProgress()
        if (!result) return
        // When closing is requested, the created id and actualValueBd go to updatedActualValue
        // instead of checkAndCloseActivity.
        if (activity.isCloseActivity) {
            activity.updatedActualValue(
                MeasureUpdateActualValueModel(
                    null, activity.actualValueBd,
                    id
                )
            )
        } else {
            activity.checkAndCloseActivity()
        }
    }
}
