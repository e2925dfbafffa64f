/*
 * Changes how a filter field looks when its multi-select dropdown opens or closes. Opening moves
 * the label to the top, switches the frame to the selected drawable and tints the label with the
 * theme's colorPrimaryDark. Closing restores the unselected frame and a gray label, and moves the
 * label back to the middle only when the chip container has no children. Every view is nullable,
 * so steps for views that were not supplied are skipped.
 */
package com.lormetra.indicators.activities

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lormetra.indicators.R
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.views.multiselectspinner.MultiSelectSpinnerView
import com.nex3z.flowlayout.FlowLayout

internal class FilterActivityStateChangeListener(
        private val topLabel: TextView?,
        private val middleLabel: TextView?,
        private val topDropDown: View?,
        private val activity: FilterActivity,
        private val chipContainer: FlowLayout?
): MultiSelectSpinnerView.StateChangeListener{

    override fun onDropDownOpen() {
        topLabel?.visible()
        middleLabel?.gone()
        topDropDown?.background = ContextCompat.getDrawable(activity, R.drawable.round_rect_shape_inner_mim_selected)
        topLabel?.setTextColor(activity.getResourceColorByAttr(
                R.attr.colorPrimaryDark))
    }

    override fun onDropDownClose() {
        // With no chips left, the placeholder returns to the middle; these labels are the ones
        // passed to the constructor for this spinner.
        if (chipContainer != null && chipContainer.childCount == 0) {
            middleLabel?.visible()
            topLabel?.gone()
        }
        topDropDown?.background = ContextCompat.getDrawable(activity, R.drawable.round_rect_shape_inner_mim_un_selected)
        topLabel?.setTextColor(ContextCompat.getColor(activity, R.color.gray))
    }
}
