package com.valrelia.viewholders

import android.view.View

/**
 * Fills the required ItemListener slot where main form rows need no tap action.
 */
class ESP_LIB_CriteriaViewHolderSetMainFormDataAdapterListener :
    ESP_LIB_BaseViewHolder.ItemListener {
    override fun onClick(view: View, position: Int) {
        // Clicks on main form items are ignored.
    }
}
