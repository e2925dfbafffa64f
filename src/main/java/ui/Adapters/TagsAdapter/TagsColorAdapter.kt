/*
 * Shows tag color swatches. Each swatch is drawn from a layer drawable whose "stroke" layer always
 * has a 2dp outline in the swatch color and is filled with that color only when the item is
 * checked. A tap reports the color to ColorSelectionListener, then ColorSelection.checkSelection
 * updates the checked flags across the list, and the whole list is redrawn.
 */
package ui.Adapters.TagsAdapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import java.util.ArrayList

import models.ColorSelection

import ui.Fragments.Tags.ColorSelectionListener

import utils.Util

class TagsColorAdapter(val tagsColors:ArrayList<ColorSelection>,
                       val listener:ColorSelectionListener)
    :RecyclerView.Adapter<TagsColorAdapter.TagViewHolder>() {
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        context = parent.context
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.item_tag_color, parent, false)
        return TagViewHolder(itemView)

    }

    override fun getItemCount(): Int {
        return tagsColors.size
    }

    override fun onBindViewHolder(tagHolder: TagViewHolder, position: Int) {
        val item=tagsColors[position]

        val myDrawable: GradientDrawable
        // mutate() gives this view its own drawable state, so recoloring it does not change other
        // swatches sharing the same background resource.
        val layerDrawable: LayerDrawable=tagHolder.colorView.background.mutate() as LayerDrawable
        myDrawable=layerDrawable.findDrawableByLayerId(R.id.stroke) as GradientDrawable
        // A checked swatch is filled solid and an unchecked one is transparent, leaving only the
        // ring. Color.parseColor throws on a null or unparsable color string.
        if (item.isChecked){
            myDrawable.setColor(Color.parseColor(tagsColors[position].color))
        }else{
            myDrawable.setColor(Color.TRANSPARENT)
        }
        myDrawable.setStroke(Util.pxFromDp(2f), Color.parseColor(tagsColors[position].color))

    }

    inner class TagViewHolder(view: View):RecyclerView.ViewHolder(view){
        /* Color swatch view */
        var colorView: View

        init {
            colorView=view.findViewById(R.id.add_tag_color_selection_view)
            colorView.setOnClickListener{
                // Ignores taps while the holder has no adapter position, for example during a
                // layout change.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onColorSelected(tagsColors[adapterPosition].color!!)
                ColorSelection.checkSelection(tagsColors[adapterPosition].color!!,tagsColors)
                // A full refresh, because checkSelection may change the checked flag of any item,
                // not only the tapped one.
                notifyDataSetChanged()
            }

        }
    }



}
