/*
 * Lists webinar models by title in a RecyclerView, and each call to addItem appends one item and
 * redraws the whole list. Each row's title view is bound by ButterKnife when the holder is
 * created.
 */
package com.lormetra.indicators.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.TechnadoptMaterialWebinarModel

class AllDayEventsAdapter :
    RecyclerView.Adapter<AllDayEventsAdapter.AllDayEventsViewHolder>() {
    private lateinit var context: Context
    var arrayList: ArrayList<TechnadoptMaterialWebinarModel>? = ArrayList()

    fun addItem(item: TechnadoptMaterialWebinarModel?){
        // A null item is ignored, so nothing is added and no redraw happens.
        if(item==null) return
        arrayList!!.add(item)
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllDayEventsViewHolder {
        // The context is captured from the parent here and used for inflation.
        this.context = parent.context
        val v =
            LayoutInflater.from(context).inflate(R.layout.item_all_day_event, parent, false)
        return AllDayEventsViewHolder(v)
    }

    override fun onBindViewHolder(holder: AllDayEventsViewHolder, position: Int) {
        val model: TechnadoptMaterialWebinarModel = arrayList!![position]
        holder.tvEventTitle!!.text = model.title
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows.
        return arrayList?.size ?: 0
    }

    class AllDayEventsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * JvmField exposes a plain field, which ButterKnife assigns directly.
         */
        @JvmField
        @BindView(R.id.tv_event_title)
        var tvEventTitle: TextView? =
            null

        init {
            // Binding must come before the view is used, because until then tvEventTitle stays
            // null and the safe call below does nothing.
            ButterKnife.bind(this, itemView)
            tvEventTitle?.visibility = View.VISIBLE
        }
    }
}
