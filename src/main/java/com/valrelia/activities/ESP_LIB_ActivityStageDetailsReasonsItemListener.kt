/*
 * Click listener for stage-detail reason rows; onClick ignores every click.
 */
package com.valrelia.activities

import android.view.View

import com.valrelia.viewholders.ESP_LIB_BaseViewHolder

class ESP_LIB_ActivityStageDetailsReasonsItemListener() : ESP_LIB_BaseViewHolder.ItemListener {
    override fun onClick(view: View, position: Int) {

    }
}
