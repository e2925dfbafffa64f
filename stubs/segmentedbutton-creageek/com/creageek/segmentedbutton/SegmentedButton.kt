// Stands in for creageek's SegmentedButton: a horizontal RadioGroup whose RadioButtons are drawn as
// joined segments; it reports the checked segment through onSegmentChecked.
package com.creageek.segmentedbutton

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

class SegmentedButton : RadioGroup {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** The segment checked at start: set now, or as soon as the segment is added. */
    var initialCheckedIndex = -1
        set(index) {
            field = index
            (getChildAt(index) as? RadioButton)?.isChecked = true
        }
    private var checkedListener: ((RadioButton) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        setOnCheckedChangeListener { group, checkedId ->
            val button = group.findViewById<RadioButton>(checkedId)
            if (button != null && button.isChecked) checkedListener?.invoke(button)
        }
    }

    /** Runs block on this button, for configuring it in one place. */
    operator fun invoke(block: SegmentedButton.() -> Unit) {
        block()
    }

    fun onSegmentChecked(listener: (RadioButton) -> Unit) {
        checkedListener = listener
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is RadioButton) {
            if (child.id == View.NO_ID) child.id = View.generateViewId()
            child.buttonDrawable = null
            child.gravity = Gravity.CENTER
            child.layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
            child.background = StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_checked), ColorDrawable(Color.DKGRAY))
                addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
            }
            if (indexOfChild(child) == initialCheckedIndex) child.isChecked = true
        }
    }
}
