/*
 * Forwards a slide switch toggle to onSlideCheckedChange, which sends the new checked state for
 * the slide at the given position through OperationOnProductSlidesData.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.widget.CompoundButton
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.OperationOnProductSlidesData

/**
 * Holds everything the switch call needs, fixed at construction, so one instance serves a single
 * slide and position.
 */
class SlideCheckedChangeListener(
    private val stemApis: StemAPIs,
    private val model: TechnadoptTopicModel,
    private val activity: BaseActivity,
    private val slideModel: TechnadoptTopicSlideModel,
    private val position: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // Every toggle reaches the API call, including one made by setting isChecked in code.
        onSlideCheckedChange(stemApis, model, activity, slideModel, position, button, isChecked)
    }

}

/** Turns the slide on or off on the server, as the product page's slide switches do. */
fun onSlideCheckedChange(
    stemApis: StemAPIs, model: TechnadoptTopicModel, activity: BaseActivity,
    slideModel: TechnadoptTopicSlideModel, position: Int, button: CompoundButton?, isChecked: Boolean
) {
    OperationOnProductSlidesData.executeSwitchCheckApiCall(stemApis, model, activity, slideModel, position, isChecked)
}
