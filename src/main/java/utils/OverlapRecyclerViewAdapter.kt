package utils

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal row of items laid over each other: each item after the first is shifted by
 * overlapWidth px (negative to overlap). Only the first overlapLimit items are shown; when more
 * exist, the last shown slot stands for the hidden ones (notVisibleItems).
 */
abstract class OverlapRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder>(
    private val overlapLimit: Int,
    private val overlapWidth: Int
) : RecyclerView.Adapter<VH>() {

    private val items = ArrayList<T>()

    val visibleItems: List<T>
        get() = items.take(overlapLimit)

    val notVisibleItems: List<T>
        get() = items.drop(overlapLimit)

    abstract fun createItemViewHolder(parent: ViewGroup): VH

    abstract fun bindItemViewHolder(holder: VH, position: Int)

    fun addAll(list: List<T>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getVisibleItemAt(position: Int): T? = visibleItems.getOrNull(position)

    fun isLastVisibleItemItem(position: Int): Boolean =
        notVisibleItems.isNotEmpty() && position == visibleItems.size - 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = createItemViewHolder(parent)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val params = holder.itemView.layoutParams
        if (params is ViewGroup.MarginLayoutParams) {
            params.leftMargin = if (position == 0) 0 else overlapWidth
            holder.itemView.layoutParams = params
        }
        bindItemViewHolder(holder, position)
    }
}
