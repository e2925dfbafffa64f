/*
 * Implements the item listener with an onClick that ignores every view and position.
 */
package com.valrelia.activities.ui.mainscreenlisting

import android.view.View

import com.valrelia.viewholders.ESP_LIB_BaseViewHolder

class ESP_LIB_NoOpItemListener : ESP_LIB_BaseViewHolder.ItemListener {

    override fun onClick(view: View, position: Int) {

    }
}
