/*
 * Spinner adapter for signature styles. Both the collapsed selection and each dropdown row are
 * built by one routine, which inflates mResource, writes the style's title into tvText and, for
 * most styles, applies the Google font looked up from fontStyle.
 */
package com.valrelia.activities.ui.settings.signature

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.valrelia.R
import com.valrelia.common.ESP_LIB_GoogleFontsLibrary
import com.valrelia.models.signature.ESP_LIB_StylesDAO

/**
 * A textViewResourceId of 0 is passed because every row view is built by createItemView rather
 * than by ArrayAdapter's default binding.
 */
class ESP_LIB_CustomStyleSpinnerAdapter(private val mContext: Context, private val mResource: Int, rawStyles: List<ESP_LIB_StylesDAO>) :
    ArrayAdapter<Any>(
        mContext,
        mResource,
        0,
        rawStyles
    ) {
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * The typed list is kept so rows can read the DAO fields without casting from the Any element
     * type.
     */
    private val items: List<ESP_LIB_StylesDAO> = rawStyles

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        val rowView = mInflater.inflate(mResource, parent, false)
        val text = rowView.findViewById<TextView>(R.id.tvText)
        // position must be within items' bounds; the spinner asks only for positions below the
        // adapter's count.
        val signatureDAO = items[position]
        text.text = signatureDAO.signatureTitle
        // 1122 marks a style without a Google font
        if (signatureDAO.fontStyle != 1122) {
            // For any other value, setGoogleFont supplies the typeface; the sentinel case keeps
            // the layout's default typeface.
            text.typeface = ESP_LIB_GoogleFontsLibrary.setGoogleFont(context, signatureDAO.fontStyle)
        }
        return rowView
    }
}
