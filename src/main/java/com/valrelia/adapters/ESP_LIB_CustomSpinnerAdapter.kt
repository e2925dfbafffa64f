/*
 * Backs a spinner whose closed view and drop-down rows are both built by createItemView from the
 * row layout passed as mResource, which must contain tvText and spinnerrowdivider. Callers mark
 * one row through setSelectedIndex, and that row's text is tinted with the theme color. Each call
 * inflates a new row rather than reusing convertView.
 */
package com.valrelia.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods

class ESP_LIB_CustomSpinnerAdapter(mContext: Context, private val mResource: Int, private val items: List<String>) :
    ArrayAdapter<String>(
        mContext,
        mResource,
        0,
        items
    ) {
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    private val mContext: Context = mContext

    /**
     * -1 means no row is highlighted, since no position matches it.
     */
    private var selectedIndex = -1

    fun setSelectedIndex(position: Int) {
        this.selectedIndex = position
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return createItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = mInflater.inflate(mResource, parent, false)

        val mTextView = view.findViewById<TextView>(R.id.tvText)
        val mView = view.findViewById<View>(R.id.spinnerrowdivider)

        val country: String = items[position]

        mTextView.text = country

        // Highlight the selected item
        if (selectedIndex == position) {
            mTextView.setTextColor(ESP_LIB_CommonMethods().getthemeColor(context))
        }
        // The divider is hidden under the last row only. With three items, position 2 hides it
        // while positions 0 and 1 keep it.
        if (position == items.size - 1) {
            mView.visibility = View.GONE
        }
        return view
    }
}
