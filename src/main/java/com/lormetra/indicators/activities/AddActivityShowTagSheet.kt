/*
 * Acts as a function value that forwards a tag label and the selection action straight to
 * AddActivity.showBottomColorSheet.
 */
package com.lormetra.indicators.activities

import com.lormetra.indicators.data.models.responses.IndicatorTagInfo

/**
 * This class will handle tag select callback
 */
internal class AddActivityShowTagSheet(private val activity: AddActivity) : (String, (IndicatorTagInfo) -> Unit) -> Unit {

    override fun invoke(label: String, action: (IndicatorTagInfo) -> Unit) {
        activity.showBottomColorSheet(label, action)
    }
}
