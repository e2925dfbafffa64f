/*
 * Text view that opens a multi-choice dialog over a list of strings, keeping their checked states
 * in one array that the dialog edits in place. buildCheckedSpinner must run first; until then a
 * tap opens nothing and sends no open or close event. However the dialog is closed, it sends the
 * close event and then the callback.
 */
package com.lormetra.indicators.views.multiselectspinner

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView

/**
 * A drop-down of checkable items: a tap opens the list, closing it reports the checked positions
 * (in list order) and their names joined by commas.
 */
class MultiSelectSpinnerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface StateChangeListener {
        fun onDropDownOpen()
        fun onDropDownClose()
    }

    private var items: List<String> = emptyList()
    private var checked = BooleanArray(0)
    private var onSelection: ((ArrayList<Int>, String) -> Unit)? = null
    private var stateChangeListener: StateChangeListener? = null

    init {
        setOnClickListener { showDropDown() }
    }

    fun setListener(listener: StateChangeListener) {
        stateChangeListener = listener
    }

    /** Replaces the items, all unchecked; the callback hears of every later selection. */
    fun buildCheckedSpinner(list: ArrayList<String>, callback: (ArrayList<Int>, String) -> Unit) {
        items = ArrayList(list)
        checked = BooleanArray(items.size)
        onSelection = callback
    }

    fun selectSpecificItem(value: String?) = setChecked(value, true)

    fun unSelectSpecificItem(value: String?) = setChecked(value, false)

    fun unSelectAnySelectedItem() {
        // Unchecks every item without calling the callback.
        checked.fill(false)
    }

    /**
     * The value is matched by equality to its first occurrence; an unknown or null value changes
     * nothing.
     */
    private fun setChecked(value: String?, isChecked: Boolean) {
        val position = items.indexOf(value)
        if (position >= 0) checked[position] = isChecked
    }

    private fun showDropDown() {
        if (items.isEmpty()) return
        stateChangeListener?.onDropDownOpen()
        AlertDialog.Builder(context)
            .setMultiChoiceItems(items.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener {
                stateChangeListener?.onDropDownClose()
                // Example: items A, B and C with A and C checked give positions [0, 2] and the
                // text "A, C". With none checked, both the list and the text are empty.
                val positions = ArrayList(checked.indices.filter { checked[it] })
                onSelection?.invoke(positions, positions.joinToString(", ") { items[it] })
            }
            .show()
    }
}
