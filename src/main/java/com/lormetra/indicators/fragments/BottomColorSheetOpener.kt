/*
 * Wraps a PlatformFragment as a (title, action) function, so holders of only that callback can
 * open its bottom color sheet.
 */
package com.lormetra.indicators.fragments

import com.lormetra.indicators.data.models.responses.IndicatorTagInfo

class BottomColorSheetOpener(private val fragment: PlatformFragment) :
    Function2<String, (IndicatorTagInfo) -> Unit, Unit> {
    override fun invoke(title: String, action: ((IndicatorTagInfo) -> Unit)) {
        fragment.showBottomColorSheet(title, action)
    }
}
