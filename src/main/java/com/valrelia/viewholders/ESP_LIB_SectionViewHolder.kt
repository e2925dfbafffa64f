/*
 * Binds one dynamic-form section row. It shows or hides the section header, the row number and the
 * add-section button according to flags on the bound ESP_LIB_DynamicFormSectionDAO. It then hands
 * the section's cards to a nested RecyclerView through setData, where
 * ESP_LIB_SectionCardsViewHolder draws each card. Clicking add-section appends an emptied clone of
 * the last card, stores the new list back on the item and posts a "cloneCard" event with the item
 * and its adapter position.
 */
package com.valrelia.viewholders

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.android.jmaxime.adapter.RecyclerAdapter
import com.decathlon.manager.internal.extensions.getContext
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldsCardsDAO

import org.greenrobot.eventbus.EventBus

class ESP_LIB_SectionViewHolder(parent: ViewGroup) : ESP_LIB_BaseViewHolder<ESP_LIB_DynamicFormSectionDAO>(parent, R.layout.exp_lib_activity_sections_item) {


    companion object
    {
        var isSectionAdded : Boolean = false

    }

    @SuppressLint("SetTextI18n")
    override fun onBind() {

        // Each visibility is set back to VISIBLE before it is conditionally hidden, because a
        // holder may be reused for another section; without this, a row that was hidden once would
        // stay hidden.
        itemView.findViewById<RelativeLayout>(R.id.rlsection).visibility = View.VISIBLE
        // On the criteria path, a section with a null or empty name loses its whole header layout,
        // and the nested card list gets a 10-pixel left inset.
        if(item.isComingFromCriteria == true)
        {
            if(item.defaultName.isNullOrEmpty())
            {
                itemView.findViewById<RelativeLayout>(R.id.rlsection).visibility = View.GONE
            }

            itemView.findViewById<RecyclerView>(R.id.recyclerView).setPadding(10,0,0,0)
        }



        itemView.findViewById<AppCompatTextView>(R.id.tvSectionHeader).visibility = View.VISIBLE
        itemView.findViewById<AppCompatTextView>(R.id.tvSectionHeaderCount).visibility = View.VISIBLE
        if(item.isTitleHidden){
            itemView.findViewById<AppCompatTextView>(R.id.tvSectionHeader).visibility = View.GONE
            itemView.findViewById<AppCompatTextView>(R.id.tvSectionHeaderCount).visibility = View.GONE
        }

        itemView.findViewById<AppCompatTextView>(R.id.tvSectionHeader).text = item.defaultName
        // The displayed number is one-based: the section at adapter position 0 shows "1", and
        // position 2 shows "3".
        itemView.findViewById<AppCompatTextView>(R.id.tvSectionHeaderCount).text = (adapterPosition+1).toString()

        // Every card inherits the section's repeat and hidden-title flags before binding, so each
        // card carries the same flags as its section.
        item.fieldsCardsList?.forEach{
            it.isMultipule = item.isMultipule
            it.isTitleHidden = item.isTitleHidden
        }
        // The cast succeeds for a null list or an ArrayList; any other List implementation throws,
        // and the fallback then copies the cards through collectiontoList, which is only reached
        // with a non-null list.
        try {
            setData(item.fieldsCardsList as ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO>?)
        } catch (e: Exception) {
            setData(collectiontoList(item.fieldsCardsList!!) as ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO>)
        }

        itemView.findViewById<RelativeLayout>(R.id.rladdnewsection).visibility = View.VISIBLE
        if (!item.isMultipule) {
            itemView.findViewById<RelativeLayout>(R.id.rladdnewsection).visibility = View.GONE
        }

        itemView.findViewById<AppCompatTextView>(R.id.txtaddsectionbutton).text =getContext().getString(R.string.esp_lib_text_add) + (" " + item.defaultName).toString()


        // Runs after the isMultipule check and can only hide: a single view-only field in any card
        // removes the add button, even for a repeatable section.
        item.fieldsCardsList?.forEachIndexed { index, fieldsCardsDAO ->

            if (fieldsCardsDAO.fields?.any { it.isViewOnly } == true) {
                itemView.findViewById<RelativeLayout>(R.id.rladdnewsection).visibility = View.GONE
            }
        }

        // The click works on a copy of the current cards, so the new card is appended to a fresh
        // list, which then replaces item.fieldsCardsList.
        itemView.findViewById<RelativeLayout>(R.id.rladdnewsection).setOnClickListener {

            val sectionlist = ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO>()

            sectionlist.addAll(item.fieldsCardsList ?: ArrayList())


            val newfieldlist = ArrayList<ESP_LIB_DynamicFormSectionFieldDAO>()


            item.fieldsCardsList?.let {

                // Nothing is cloned if the section has no cards.
                val existedsection = it.lastOrNull() ?: return@let

                    // A clone is made only when the last card belongs to this section (its
                    // sectionId equals item.id); otherwise the click changes nothing and posts no
                    // event.
                    if ((existedsection).sectionId == item.id) {
                        (existedsection).fields?.forEach {

                            // Each field of the last card is passed through setEmptyObjectValues
                            // and then given per-type resets: types 5 and 6 lose their lookup text
                            // and every lookup selection, type 11 takes the source field's default
                            // currency as its value, and types 7, 23 and 27 drop their details.
                            // Every field also keeps the source field's multiple-allowed flag.
                            val field = ESP_LIB_CommonMethods().setEmptyObjectValues(it)
                            if (field.type == 6||field.type == 5) {
                                field.lookupValue = ""
                                field.lookupValues?.forEach {
                                    it.selected = false
                                }
                            }
                            else if (field.type == 11)
                                field.value = it.defualt_currency.toString()
                            else if(field.type == 7||field.type == 23)
                                field.details = null
                            else if(field.type == 27)
                                field.details = null

                            field.isMultipleAllowed = (it).isMultipleAllowed
                            newfieldlist.add(field)
                        }

                        // The new card copies only the section name and id from the card it was
                        // cloned from; its fields are the reset list built above.
                        sectionlist.add(ESP_LIB_DynamicFormSectionFieldsCardsDAO(newfieldlist))
                        sectionlist[sectionlist.size - 1].sectionName = existedsection.sectionName
                        sectionlist[sectionlist.size - 1].sectionId = existedsection.sectionId

                        item.fieldsCardsList = ArrayList()
                        item.fieldsCardsList = sectionlist

                        if(item.isComingFromCriteria)
                        {
                            val modifiedSectionList = ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO>()

                            // Worked example: with three cards after the append, type 21 fields in
                            // cards 0 and 1 get isAggregated false, and those in card 2 get true;
                            // fields of other types pass through unchanged.
                            item.fieldsCardsList?.forEachIndexed { sectionIndex, section ->
                                val modifedFieldList = ArrayList<ESP_LIB_DynamicFormSectionFieldDAO>()

                                section.fields?.forEach { field ->

                                    // only the last card keeps its type 21 fields aggregated
                                    if (item.fieldsCardsList!!.size - 1 != sectionIndex && field.type == 21)
                                    {
                                        field.isAggregated = false
                                    }
                                    else if (item.fieldsCardsList!!.size - 1 == sectionIndex && field.type == 21)
                                    {
                                        field.isAggregated = true
                                    }

                                    modifedFieldList.add(field)
                                }

                                section.fields =  ArrayList()
                                section.fields = modifedFieldList
                                modifiedSectionList.add(section)
                            }
                            item.fieldsCardsList = ArrayList()
                            item.fieldsCardsList = modifiedSectionList
                            // Both branches post the same "cloneCard" event, carrying the updated
                            // item and this holder's adapter position; the criteria branch differs
                            // only in the aggregation pass above.
                            EventBus.getDefault().post(EventTriggers.CustomEvent(item,adapterPosition,"cloneCard"))
                        }
                        else {
                            EventBus.getDefault().post(EventTriggers.CustomEvent(item,adapterPosition,"cloneCard"))
                            Handler().postDelayed({ }, 500)
                        }

                        Handler().postDelayed({ }, 500)
                    }

            }


        }
    }


    /**
     * Builds a fresh RecyclerAdapter over the given cards on every bind; a null list sets the
     * adapter to null, which leaves the nested list empty.
     */
    fun setData(fieldCardList: ArrayList<ESP_LIB_DynamicFormSectionFieldsCardsDAO>?) {
        val adapter = fieldCardList?.let {
            RecyclerAdapter(
                    it,
                    ESP_LIB_SectionCardsViewHolder::class, object : ESP_LIB_BaseViewHolder.ItemListener {
                override fun onClick(view: View, position: Int) {
                }

            }
            )
        }

        itemView.findViewById<RecyclerView?>(R.id.recyclerView)?.adapter = adapter
    }


    /**
     * Copies the cards into a HashSet and back into an ArrayList, so cards that are equal under
     * their equals and hashCode appear once, and the result order follows the set rather than the
     * input.
     */
    private fun collectiontoList(fieldsCardsList: List<ESP_LIB_DynamicFormSectionFieldsCardsDAO>): List<ESP_LIB_DynamicFormSectionFieldsCardsDAO> {
        val uniqueList = HashSet<ESP_LIB_DynamicFormSectionFieldsCardsDAO>(fieldsCardsList)
        return ArrayList(uniqueList)
    }


}
