/*
 * Base row holder that sends a tap anywhere on the row first to the adapter's communication
 * listener and then to an optional onClickItem lambda.
 */
package com.valrelia.viewholders

import android.view.View
import android.view.ViewGroup
import com.android.jmaxime.adapter.RecyclerViewHolder
import com.android.jmaxime.adapter.RecyclerViewListener

abstract class ESP_LIB_BaseViewHolder<T>(itemView: ViewGroup, resLayout: Int) : RecyclerViewHolder<T>(itemView, resLayout) {
    interface ItemListener : RecyclerViewListener {
        // Listener of item click
        fun onClick(itemView: View, position: Int)
    }

    interface GalleryItemListener : ItemListener {
        fun onRemoveItemClick(itemView: View, position: Int)
    }

    /*
    * Add on item click listener
    * */
    var onClickItem: ((itemView: View, position: Int) -> Unit)? = null
    var onRemoveItemClick: ((itemView: View, position: Int) -> Unit)? = null

    init {
        // Set up click listener
        this.itemView.setOnClickListener {
            // Both calls share one try block: if communication is not an ItemListener the cast
            // throws, the exception is dropped, and onClickItem is skipped as well.
            try {
                (communication as ItemListener).onClick(it, adapterPosition)
                onClickItem?.invoke(it, adapterPosition)
            } catch (ignored: Exception){}
        }
    }
}
