package com.belralor.lormetra.features.viewholders

import android.view.View
import android.view.ViewGroup

import com.android.jmaxime.adapter.RecyclerViewHolder
import com.android.jmaxime.adapter.RecyclerViewListener

/**
 * Provides the base class for Stem ViewHolders
 * @param <T>   The type of item to be bound to the ViewHolder
 */
abstract class StemBaseViewHolder<T>(itemView: ViewGroup, resLayout: Int) :
    RecyclerViewHolder<T>(itemView, resLayout) {

    /**
     * Called after the ItemListener, and only if that call does not throw.
     */
    var onClickItem: ((View, Int) -> Unit)? = null

    init {
        // If communication is not an ItemListener, the cast throws before either callback runs.
        // The exception is printed and the click is otherwise ignored.
        this.itemView.setOnClickListener {
            try {
                (communication as ItemListener).onClick(it, adapterPosition)
                onClickItem?.invoke(it, adapterPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The listener used to be called on onClick
     */
    interface ItemListener : RecyclerViewListener {
        fun onClick(view: View, position: Int)
    }
}
