/*
 * Fills one accommodation row. The title and details are formatted for the language saved in
 * shared preferences. The image is either loaded with Glide or reset to a placeholder.
 */
package com.valrelia.viewholders

import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valrelia.R
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.models.vvip.ESP_LIB_VVIPAccommodationModel
import kotlinx.android.synthetic.main.esp_lib_activity_vvip_accommdation_item.view.*

class ESP_LIB_VVIPAccommadationsViewHolder(parent: ViewGroup) : ESP_LIB_BaseViewHolder<ESP_LIB_VVIPAccommodationModel>(parent, R.layout.esp_lib_activity_vvip_accommdation_item){
    override fun onBind() {
        // A fresh preference reader is built on each bind, so a language change shows up the next
        // time the row is bound.
        val preference = ESP_LIB_SharedPreference(itemView.context)

        itemView.tv_title.setText(item.getFormattedTitle(preference.language))
        itemView.tv_description.setText(item.getFormattedDetails(preference.language))

        if(!item.image.isNullOrEmpty()){
            // The placeholder is shown while the image loads and again if loading fails.
            Glide.with(itemView.context).load(item.image!!)
                .placeholder(R.drawable.esp_lib_drawable_placeholder_image)
                .error(R.drawable.esp_lib_drawable_placeholder_image)
                .into(itemView.imageView)
        } else {
            // Clearing cancels any Glide request still pending on this recycled ImageView. Without
            // it, an image requested for an earlier item could replace the placeholder.
            Glide.with(itemView.context).clear(itemView.imageView)
            itemView.imageView.setImageResource(R.drawable.esp_lib_drawable_placeholder_image)
        }
    }
}
