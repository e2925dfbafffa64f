/*
 * Fills the base view holder's ItemListener slot with an onClick that takes no action.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.view.View

import com.valrelia.viewholders.ESP_LIB_BaseViewHolder

class MainFormDataItemListener : ESP_LIB_BaseViewHolder.ItemListener {

    override fun onClick(view: View, position: Int) {
    }
}
