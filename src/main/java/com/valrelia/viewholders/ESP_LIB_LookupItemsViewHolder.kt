/*
 * Binds one lookup list row, showing the item's name and its logo.
 */
package com.valrelia.viewholders

import android.view.ViewGroup
import com.valrelia.R
import com.valrelia.models.lookup.ESP_LIB_LookupInfoListDAO
import kotlinx.android.synthetic.main.esp_lib_lookup_info_list_item.view.*

class ESP_LIB_LookupItemsViewHolder(parent: ViewGroup) : ESP_LIB_BaseViewHolder<ESP_LIB_LookupInfoListDAO>(parent, R.layout.esp_lib_lookup_info_list_item) {

    override fun onBind() {
        itemView.txtname.text = item.name
        // icon is used as a drawable resource id.
        itemView.ivlogo.setImageResource(item.icon)
    }
}
