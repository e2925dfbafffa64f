/*
 * Turns a text-input layout into a single-choice drop-down. A non-editable inner field shows the
 * chosen item's text, and a tap on it opens a modal list popup filled from the adapter. Choosing a
 * popup row and calling setSelection both go through select, which stores the position, rewrites
 * the field and tells the listener. setSelection with a position outside the adapter clears all
 * three instead. The popup and selectedItem read the same adapter, so setting a new one changes
 * both.
 */
package com.lormetra.indicators.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListAdapter
import android.widget.ListPopupWindow
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A drop-down in a text field: the field shows the chosen item, a tap opens the adapter's items in a popup, and
 * the listener hears which one was chosen.
 */
open class MaterialSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    interface OnItemSelectedListener {
        fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long)
        fun onNothingSelected(parent: MaterialSpinner)
    }

    /**
     * TYPE_NULL and no focus keep the keyboard and cursor away, so a tap only counts as a click.
     */
    private val textField: TextInputEditText = TextInputEditText(getContext()).apply {
        inputType = InputType.TYPE_NULL
        isFocusable = false
        isCursorVisible = false
    }

    val popup: ListPopupWindow = newPopup(context)

    /**
     * The setters get other JVM names so they do not clash with the explicit
     * setOnItemSelectedListener and setAdapter methods below, which have the same signatures.
     */
    @set:JvmName("assignOnItemSelectedListener")
    var onItemSelectedListener: OnItemSelectedListener? = null

    @set:JvmName("assignAdapter")
    var adapter: ListAdapter? = null
        set(value) {
            field = value
            popup.setAdapter(value)
        }

    var selectedItemPosition: Int = AdapterView.INVALID_POSITION
        private set

    /** The chosen position, -1 (INVALID_POSITION) while nothing is chosen. */
    val selection: Int get() = selectedItemPosition

    init {
        addView(textField, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        popup.anchorView = this
        popup.isModal = true
        popup.setOnItemClickListener { _, view, position, id ->
            select(position, view, id)
            popup.dismiss()
        }
        // Clicks on the inner field go to the layout's performClick, which opens the popup.
        textField.setOnClickListener { if (isEnabled) performClick() }
    }

    /** The popup of the choices; a subclass may give its own kind. */
    protected open fun newPopup(context: Context): ListPopupWindow = ListPopupWindow(context)

    override fun performClick(): Boolean {
        super.performClick()
        // With no adapter, or an empty one, nothing opens, but the click is still reported as
        // handled.
        if (isEnabled && (adapter?.count ?: 0) > 0) popup.show()
        return true
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        onItemSelectedListener = listener
    }

    fun setAdapter(adapter: ListAdapter?) {
        this.adapter = adapter
    }

    fun setSelection(position: Int) {
        val count = adapter?.count ?: 0
        // Example: with 5 items, positions 0 to 4 are selected with no row view and the adapter's
        // id. Position -1 or 5, or any position with no adapter, clears the choice and calls
        // onNothingSelected.
        if (position in 0 until count) select(position, null, adapter!!.getItemId(position))
        else {
            selectedItemPosition = AdapterView.INVALID_POSITION
            textField.setText("")
            onItemSelectedListener?.onNothingSelected(this)
        }
    }

    /**
     * Null when there is no adapter or the stored position no longer fits it, for example after an
     * adapter with fewer items is set.
     */
    val selectedItem: Any?
        get() = adapter?.takeIf { selectedItemPosition in 0 until it.count }?.getItem(selectedItemPosition)

    private fun select(position: Int, view: View?, id: Long) {
        selectedItemPosition = position
        // A null item shows as empty text. The position is not range-checked here, so both callers
        // pass only positions inside the adapter.
        textField.setText(adapter?.getItem(position)?.toString() ?: "")
        onItemSelectedListener?.onItemSelected(this, view, position, id)
    }

    /**
     * The arrow at the field's end, or none.
     */
    fun setDrawable(drawable: Drawable?, isVisibility: Boolean) {
        textField.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, if (isVisibility) drawable else null, null)
    }

    override fun getEditText(): EditText? = textField

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // TextInputLayout's constructor calls this before the field exists
        @Suppress("SENSELESS_COMPARISON")
        if (textField != null) textField.isEnabled = enabled
    }
}
