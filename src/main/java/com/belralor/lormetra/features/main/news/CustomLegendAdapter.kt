/*
 * Supplies a LegendAdapter whose rows are inflated from custom_item_legend. Each row is bound to a
 * Slice by tinting its circle indicator and setting its title. Both views are then hidden, so the
 * rows show neither.
 */
package com.belralor.lormetra.features.main.news

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.faskn.lib.Slice
import com.faskn.lib.legend.LegendAdapter
import com.faskn.lib.legend.LegendItemViewHolder
import kotlinx.android.synthetic.main.custom_item_legend.view.*

class CustomLegendAdapter : LegendAdapter() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomLegendItemViewHolder {
        // The row is inflated with attachToRoot set to false because the list attaches the row
        // itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_item_legend, parent, false)
        return CustomLegendItemViewHolder(view)
    }

    class CustomLegendItemViewHolder(view: View) : LegendItemViewHolder(view) {
        override fun bind(slice: Slice) {
            // Records the slice on the holder through the base class before any view is filled.
            setBoundItem(slice)
            // slice.color is used as a colour resource id, which ContextCompat resolves into the
            // tint.
            itemView.imageViewCircleIndicator.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    itemView.context,
                    slice.color
                )
            )
            itemView.textViewSliceTitle.text = slice.name
            // hide the visibility of label and circular point in the legend
            itemView.imageViewCircleIndicator.setVisible(false)
            itemView.textViewSliceTitle.setVisible(false)
        }
    }
}
