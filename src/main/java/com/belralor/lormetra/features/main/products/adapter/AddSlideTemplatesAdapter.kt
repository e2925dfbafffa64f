/*
 * Binds a fixed list of SlideTypeModel entries to template rows and reports taps by position to an
 * AdapterListener. Each onCreateViewHolder call builds a new CommonActions from the parent's
 * context and stores it in ca. The slideTitles lambda reads ca, so ca must be set by then.
 */
package com.belralor.lormetra.features.main.products.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.databinding.LayoutSlideTemplateItemBinding
import com.belralor.lormetra.features.main.products.SlideTypeModel

class AddSlideTemplatesAdapter(val listener: AdapterListener, val list: List<SlideTypeModel>)
    : RecyclerView.Adapter<AddSlideTemplatesAdapter.ViewHolder>() {

    /**
     * Reassigned on every onCreateViewHolder call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ca: CommonActions

    // Resolved lazily, since ca is only set once a view holder is created
    val slideTitles: () -> String = {
        ca.getResourceString(R.string.error)
    }

    interface AdapterListener {
        fun onRowClicked(pos: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        ca = CommonActions(parent.context)
        return ViewHolder(
            LayoutSlideTemplateItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount() = list.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemBinding.tvSlideName.text = list[position].slideTitle
        holder.itemBinding.ivSlideTemplate.setImageResource(list[position].resId)
        // Holders are recycled, so the else branch has to restore VISIBLE after an earlier row
        // with an empty description hid the view.
        if(list[position].slideDesc.isEmpty()) {
            holder.itemBinding.tvSlideDescription.visibility = View.GONE
        } else {
            holder.itemBinding.tvSlideDescription.visibility = View.VISIBLE
            holder.itemBinding.tvSlideDescription.text = list[position].slideDesc
        }
        // The click reports the position given to this bind call, not a value looked up when the
        // click happens.
        holder.itemView.setOnClickListener {
            listener.onRowClicked(position)
        }
    }

    class ViewHolder(val itemBinding: LayoutSlideTemplateItemBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
