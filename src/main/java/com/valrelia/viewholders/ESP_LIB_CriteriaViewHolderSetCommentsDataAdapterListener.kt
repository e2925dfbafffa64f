package com.valrelia.viewholders

import android.view.View

/**
 * Fills the required ItemListener slot where comment rows need no tap action.
 */
class ESP_LIB_CriteriaViewHolderSetCommentsDataAdapterListener : ESP_LIB_BaseViewHolder.ItemListener {
    override fun onClick(view: View, position: Int) {
        // Clicks on comment items are ignored.
        }
}
