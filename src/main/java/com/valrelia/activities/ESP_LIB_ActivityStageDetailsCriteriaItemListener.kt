/*
 * Click listener for stage-detail criteria items; onClick ignores every click.
 */
package com.valrelia.activities

import android.view.View

import com.valrelia.viewholders.ESP_LIB_BaseViewHolder

class ESP_LIB_ActivityStageDetailsCriteriaItemListener() : ESP_LIB_BaseViewHolder.ItemListener {
    override fun onClick(view: View, position: Int) {

    }
}
