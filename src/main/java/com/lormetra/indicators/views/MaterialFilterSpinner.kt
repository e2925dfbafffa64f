package com.lormetra.indicators.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ListPopupWindow

/**
 * The drop-down of a dynamic filter's condition. Its popup is a DropdownPopup, whose height the
 * filter list caps when there are many conditions.
 */
open class MaterialFilterSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : MaterialSpinner(context, attrs, defStyleAttr) {

    interface OnItemSelectedListener {
        fun onItemSelected(spinner: MaterialFilterSpinner, view: View?, position: Int, id: Long)
        fun onNothingSelected(spinner: MaterialFilterSpinner)
    }

    /** The list of choices under the field. */
    class DropdownPopup(context: Context) : ListPopupWindow(context)

    override fun newPopup(context: Context): ListPopupWindow = DropdownPopup(context)

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        setOnItemSelectedListener(listener?.let {
            object : MaterialSpinner.OnItemSelectedListener {
                override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) =
                    it.onItemSelected(this@MaterialFilterSpinner, view, position, id)

                override fun onNothingSelected(parent: MaterialSpinner) = it.onNothingSelected(this@MaterialFilterSpinner)
            }
        })
    }
}
