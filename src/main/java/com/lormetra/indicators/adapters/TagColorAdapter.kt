/*
 * Shows a list of tag color swatches and keeps one item marked as selected with a highlight
 * drawable. Each item's container is filled with the item's hex color, and its stroke and icon are
 * tinted from the item's text color. The selected position lives in selectPos, in the companion
 * object, so every instance of this adapter shares it. holdView points at the view that carries
 * the highlight. Binding and clicks both move the highlight by clearing the old view's background
 * and setting it on the new one.
 */
package com.lormetra.indicators.adapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.responses.IndicatorTagInfo
import com.lormetra.indicators.utils.dpToPx

class TagColorAdapter(

    private val tagColorResponse: List<IndicatorTagInfo>?,

    ) : RecyclerView.Adapter<TagColorAdapter.ViewHolder>() {

    companion object {

        /**
         * Starts at 0, so the first item is highlighted until a click changes it; the click
         * handler writes adapterPosition here.
         */
        var selectPos: Int = 0
    }

    // Item view that currently shows the selection highlight
    private var holdView: View? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.tag_color_item, parent, false)

        // Only the first view ever created gets the highlight drawable at creation time. Binding
        // then gives it to whichever view shows selectPos.
        if (holdView == null) {
            holdView = view
            view.background = ContextCompat.getDrawable(parent.context, R.drawable.tag_highlighter)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Recycled views may still carry the highlight from an earlier position, so the else
        // branch clears it.
        if (position == selectPos) {
            holder.itemView.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.tag_highlighter)
            holdView = holder.itemView
        } else {
            holder.itemView.background = null
        }

        try {
            tagColorResponse?.get(position)?.let { item ->
                val drawable = holder.tagColorContainer.background.mutate() as GradientDrawable
                // Colors are stored without '#', e.g. "ff0000" becomes "#ff0000".
                drawable.setColor(Color.parseColor("#${item.color}"))
                // A white text color gives a stroke in the fill color; any other text color is
                // prefixed with alpha 4D, e.g. "000000" becomes "#4D000000".
                if (item.textColor == "ffffff") {
                    drawable.setStroke(dpToPx(2), Color.parseColor("#${item.color}"))
                } else {
                    drawable.setStroke(dpToPx(2), Color.parseColor("#4D${item.textColor}"))
                }

                holder.tagColorIcon.setColorFilter(Color.parseColor("#${item.textColor}"))

            }
        } catch (ex: Exception) {
            // Items with unparsable colors are left unstyled
        }
    }

    override fun getItemCount(): Int {

        // A null list shows no items.
        return this.tagColorResponse?.size ?: 0
    }


    /**
     * Inner so that click handling can read and replace the adapter's holdView.
     */
    inner class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val tagColorContainer: FrameLayout = itemView.findViewById(R.id.tag_color_container)
        val tagColorIcon: ImageView = itemView.findViewById(R.id.tag_font_icon)

        init {
            // A click clears the previous highlighted view, highlights this row and records its
            // position.
            root.setOnClickListener {
                if (holdView != null) {
                    holdView!!.background = null
                    root.background =
                        ContextCompat.getDrawable(holdView!!.context, R.drawable.tag_highlighter)
                    holdView = root
                    selectPos = adapterPosition
                }
            }
        }
    }


}
