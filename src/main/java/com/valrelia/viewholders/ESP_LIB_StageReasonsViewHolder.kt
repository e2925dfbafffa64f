/*
 * Fills one return-stage row from its record: the comment text, a "returned on" label with the
 * record's creation date in display form, and a "returned by" label with the record's creator.
 */
package com.valrelia.viewholders

import android.view.ViewGroup
import com.decathlon.manager.internal.extensions.getContext
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.returnstage.ESP_LIB_ReturnStageDAO
import kotlinx.android.synthetic.main.esp_lib_activity_stage_reason_row.view.*

class ESP_LIB_StageReasonsViewHolder(parent: ViewGroup) :
    ESP_LIB_BaseViewHolder<ESP_LIB_ReturnStageDAO>(parent, R.layout.esp_lib_activity_stage_reason_row){

    override fun onBind() {

        with(itemView){
            txtcomment.text = item.comments
            // Both labels are read from string resources through the holder's context on every
            // bind, so they follow the app's current locale.
            val returnedon = this@ESP_LIB_StageReasonsViewHolder.getContext().getString(R.string.esp_lib_text_returnedon)
            // A new ESP_LIB_CommonMethods instance is made on each bind to turn the creation date
            // into its display text.
            val date = ESP_LIB_CommonMethods().getDisplayDate(this@ESP_LIB_StageReasonsViewHolder.getContext(),item.createdOn,true)
            txtreturnedon.text = returnedon;
            txtreturnedonvalue.text = date
            val returnedby = this@ESP_LIB_StageReasonsViewHolder.getContext().getString(R.string.esp_lib_text_returnedby)
            txtreturnedby.text = returnedby
            txtreturnedbyvalue.text = item.createdBy
        }
    }
}
