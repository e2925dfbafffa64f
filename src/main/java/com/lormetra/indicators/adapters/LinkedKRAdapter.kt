/*
 * Lists linked relations by title and forwards a tap on a row's more-option icon to
 * actionOnUnlink, passing that row's relationId and the icon view. onUpdate replaces the whole
 * list and refreshes every row.
 */
package com.lormetra.indicators.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.responses.RelationData

class LinkedKRAdapter (private val actionOnUnlink: (Int, View) -> Unit) :
    RecyclerView.Adapter<LinkedKRAdapter.ViewHolder>() {
    private val linkedKRList= arrayListOf<RelationData>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkedKRAdapter.ViewHolder {

        val view= LayoutInflater.from(parent.context).inflate(R.layout.linked_kr_item_view,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return linkedKRList.size
    }

    override fun onBindViewHolder(holder: LinkedKRAdapter.ViewHolder, position: Int) {
        holder.title.text=linkedKRList[position].genericEntities.title

    }


    inner class ViewHolder(root: View) : RecyclerView.ViewHolder(root){


        val title: TextView = root.findViewById(R.id.title_text_view)
        private val moreOption: ImageView = root.findViewById(R.id.more_option)
        init {


            moreOption.setOnClickListener {
                // adapterPosition is read at tap time, so the callback gets the relation this row
                // currently shows, even after it has been recycled.
                if (adapterPosition != -1) {
                   actionOnUnlink(linkedKRList[adapterPosition].relationId,moreOption)

                }
            }

        }
    }
    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * are not seen until the next onUpdate.
     */
    fun onUpdate(linkedKRList: List<RelationData>) {
        this.linkedKRList.clear()
        this.linkedKRList.addAll(linkedKRList)
        notifyDataSetChanged()
    }
}
