/*
 * Shows tags as rows with a name and a radio-style check icon, in one of two modes fixed at
 * construction. In manager mode the icon follows the tag's integer isActive flag and the options
 * button is shown. Otherwise the icon follows the mutable isSelect flag and the options button is
 * hidden. Row taps and option taps go to the listener as adapter positions. The adapter never
 * changes tag data itself, so the caller must update tagList and notify the adapter for the icons
 * to change.
 */
package com.belralor.lormetra.features.main.products.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.databinding.RowManageTagsBinding

class CategoryTagsAdapter(
    var tagList: ArrayList<TagModel>,
    private val isManagerCategory: Boolean,
    val listener: CategoriesAdapterListener,
) : RecyclerView.Adapter<CategoryTagsAdapter.ViewHolder>() {
    /**
     * Assigned in onCreateViewHolder from the parent's context, which RecyclerView always calls
     * before binding that holder, so onBindViewHolder can rely on it.
     */
    lateinit var ca: CommonActions


    class ViewHolder(val itemBinding: RowManageTagsBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        ca = CommonActions(parent.context)
        val binding =
            RowManageTagsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    interface CategoriesAdapterListener {
        fun onOptionsClicked(position: Int)
        fun onRowClicked(position: Int)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = tagList[position]
        holder.itemBinding.tvTagName.text = model.name
        var isActive = false
        // In manager mode isSelect is ignored. A tag with isActive 1 shows checked, and 0 or any
        // other value shows unchecked.
        if (isManagerCategory) {
            isActive = model.isActive == 1
            holder.itemBinding.ibOptions.visibility = View.VISIBLE
        } else {
            isActive = model.isSelect
            // INVISIBLE, unlike GONE, keeps the button's space in the row layout.
            holder.itemBinding.ibOptions.visibility = View.INVISIBLE
        }

        if (isActive) {
            holder.itemBinding.checkBoxBtn.setImageDrawable(
                ca.getResourceDrawable(
                    R.drawable.ic_icons_controls_radio_checked_tick
                )
            )
        } else {
            holder.itemBinding.checkBoxBtn.setImageDrawable(
                ca.getResourceDrawable(
                    R.drawable.ic_icons_controls_radio_unchecked
                )
            )
        }
        // Listeners are set again on every bind because holders are recycled. Each one reports the
        // position this row had when it was bound.
        holder.itemBinding.ibOptions.setOnClickListener {
            listener.onOptionsClicked(position)
        }
        holder.itemView.setOnClickListener {
            listener.onRowClicked(position)
        }
    }

    override fun getItemCount(): Int {
        return tagList.size
    }

    /**
     * isSelect is a var so callers can toggle selection on the model in place before notifying the
     * adapter.
     */
    data class TagModel(
        val id: String,
        val name: String,
        val isActive: Int,
        var isSelect: Boolean
    )
}
