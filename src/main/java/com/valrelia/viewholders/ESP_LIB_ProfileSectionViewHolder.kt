/*
 * Shows one profile form section as a row: its name, and either a collapsed arrow or an expanded
 * nested list of its field cards. The item's isShowDetails flag picks which of the two is visible.
 * The cards reach the nested RecyclerView through setData, which wraps them in a RecyclerAdapter.
 */
package com.valrelia.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.R
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldsCardsDAO

class ESP_LIB_ProfileSectionViewHolder(parent: ViewGroup) :
    ESP_LIB_BaseViewHolder<ESP_LIB_DynamicFormSectionDAO>(parent, R.layout.esp_lib_activity_profile_section_row) {

    override fun onBind() {


        itemView.findViewById<AppCompatTextView>(R.id.etxtsectionname).text = item.defaultName
        // The arrow and the nested list are toggled as a pair. Expanded shows only the list, and
        // collapsed shows only the arrow.
        if(item.isShowDetails){
            itemView.findViewById<ImageView>(R.id.ivarrow).visibility=View.GONE
            itemView.findViewById<RecyclerView>(R.id.recyclerView).visibility=View.VISIBLE
        }else{
            itemView.findViewById<ImageView>(R.id.ivarrow).visibility=View.VISIBLE
            itemView.findViewById<RecyclerView>(R.id.recyclerView).visibility=View.GONE
        }
        // The card list is copied into an ArrayList to match setData's parameter type. A null
        // fieldsCardsList skips setData, so this bind does not touch the adapter.
        val fieldCardList: ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO>? = item.fieldsCardsList?.let { ArrayList(it) }

        if (fieldCardList != null) {
            setData(fieldCardList)
        }
    }


    /**
     * Builds a RecyclerAdapter that draws each card with ESP_LIB_SectionCardsViewHolder and sets
     * it on the nested list. A null argument sets the adapter to null. The click listener is
     * empty, so taps on a card do nothing.
     */
    fun setData(fieldCardList: ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO>?) {

        itemView.findViewById<RecyclerView>(R.id.recyclerView)?.adapter =
            fieldCardList
                ?.let {

                    RecyclerAdapter(
                        it, ESP_LIB_SectionCardsViewHolder::class,object : ESP_LIB_BaseViewHolder.ItemListener{
                            override fun onClick(view: View, position: Int) {
                            }
                        }

                    )
                }
    }

}
