/*
 * Fills one staff avatar in a list and can overlay a "+N" badge counting the items after this
 * position. The image loads through Glide with a placeholder drawable.
 */
package com.valrelia.viewholders

import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valrelia.R
import com.valrelia.common.ESP_LIB_RoundedImageView
import com.valrelia.common.setVisible
import com.valrelia.models.pwc.ESP_LIB_PWCStaffItemModel

internal class ESP_LIB_PWCStaffViewHolder(parent: ViewGroup) :
        ESP_LIB_BaseViewHolder<ESP_LIB_PWCStaffItemModel>(parent, R.layout.esp_lib_fragment_pwc_staff_item) {

    override fun onBind() {
        // The count is the number of items after this one. For example, totalCount 10 at
        // adapterPosition 3 gives 10 - 3 - 1 = 6, so the badge reads "+6".
        val remainingItemCount: Int =item.totalCount-adapterPosition-1
        if (item.isShowCount && remainingItemCount>0){
            itemView.findViewById<RelativeLayout>(R.id.countLayout).setVisible(true)
        }else{
            itemView.findViewById<RelativeLayout>(R.id.countLayout).setVisible(false)
        }
        // The text is set even when the badge is hidden, and it can be zero or negative then.
        itemView.findViewById<TextView>(R.id.tvCount).text="+"+remainingItemCount.toString()
        // `imageURL` must be non-null. The same placeholder shows while loading and when loading
        // fails.
        Glide.with(itemView.context)
            .load(item.imageURL!!)
            .placeholder(R.drawable.esp_lib_drawable_placeholder_image)
            .error(R.drawable.esp_lib_drawable_placeholder_image)
            .into(itemView.findViewById<ESP_LIB_RoundedImageView>(R.id.ivStaff))
    }
}
