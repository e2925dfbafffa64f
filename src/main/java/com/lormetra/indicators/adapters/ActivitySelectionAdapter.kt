/*
 * Shows a list of SelectionModel items as single-choice radio rows or multi-choice checkbox rows,
 * chosen by multiSelectionStatus. updateList replaces the rows and the search text, and onBind
 * draws each row and highlights matches of that text. A row click flips isChecked on the model
 * itself. In single mode the click reports the choice through onSelected. In multi mode the next
 * onBind adds or removes the item in multipleCheckedItems, tells the activity whether any item is
 * checked, and updates the selectedCount label.
 */
package com.lormetra.indicators.adapters

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lormetra.indicators.R
import com.lormetra.indicators.activities.ActivitySelectionActivity
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.utils.highlightEveryOccurrence
import com.lormetra.indicators.utils.visible

/**
 * onSelected is only invoked on clicks when multiSelectionStatus is false, and selectedCount is
 * only written while binding in the checkbox branch.
 */
class ActivitySelectionAdapter (private val activity: ActivitySelectionActivity, private val multiSelectionStatus: Boolean?, private val selectedCount: TextView, private val onSelected: ((selectedId: Int?, selectedTitle: String?, position: Int?) -> Unit)
):
    RecyclerView.Adapter<ActivitySelectionAdapter.ViewHolder>() {


    /**
     * Holds the rows currently shown, and adapter positions index straight into it; updateList
     * replaces its contents rather than the list object.
     */
    private var itemList= ArrayList<SelectionModel>()
    /**
     * Remembers the checked item in single mode, so the next click can uncheck it; onBind also
     * sets it, so an item that arrives already checked is remembered once it is bound.
     */
    private var checkedItem:SelectionModel?=null
    /**
     * Collects the checked items in multi mode; contains and remove use SelectionModel equality,
     * so duplicates are kept out only as far as that equality allows.
     */
    var multipleCheckedItems = ArrayList<SelectionModel>()
    /**
     * Empty means no search is active, and then rows show the plain title.
     */
    private var searchedText:String=""


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.selection_item_view, parent, false)
        return ViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.onBind(item)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(list: List<SelectionModel>, searchText:String) {
        searchedText=searchText
        itemList.clear()
        itemList.addAll(list)
        // The checked set is rebuilt only from an unfiltered list, so items hidden by a search
        // stay counted while the search is active.
        if(multiSelectionStatus == true&&searchText.isEmpty()){
            multipleCheckedItems= ArrayList(itemList.filter { it.isChecked })

        }
        notifyDataSetChanged()
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var selectionRadioButton: RadioButton =itemView.findViewById(R.id.selection_button)
        private var selectionCheckboxButton: CheckBox =itemView.findViewById(R.id.selection_check_button)
        private val selectionRow:LinearLayout=itemView.findViewById(R.id.lookup_container)
        private val title:TextView=itemView.findViewById(R.id.lookup_name)

        init {
            // The chosen control is made visible once per holder; the other one keeps the
            // visibility the layout gives it.
            if(multiSelectionStatus == true){
                selectionCheckboxButton.visible()
            }else{
                selectionRadioButton.visible()

            }
            selectionRow.setOnClickListener({
                // -1 is RecyclerView's no-position value, returned when the holder is no longer
                // bound, and indexing with it would throw.
                if(adapterPosition!=-1) {
                    val currentItem = itemList[adapterPosition]
                    if (multiSelectionStatus == false) {
                        if (currentItem.isChecked) {
                            checkedItem?.isChecked = false
                            currentItem.isChecked = false
                            onSelected.invoke(null, null, adapterPosition)

                        } else {
                            checkedItem?.isChecked = false
                            // Clearing every row also removes a check from an item that was never
                            // bound and so was never stored in checkedItem.
                            itemList.forEach { it.isChecked = false }
                            currentItem.isChecked = true
                            checkedItem = currentItem
                            onSelected.invoke(currentItem.itemId, currentItem.itemTitle, adapterPosition)

                        }
                        // The whole list is redrawn because the previously checked row can be
                        // anywhere.
                        notifyDataSetChanged()

                    } else {
                        currentItem.isChecked = !currentItem.isChecked
                        // Only this row is rebound, and its onBind syncs multipleCheckedItems, the
                        // activity button and the count.
                        notifyItemChanged(adapterPosition)

                    }
                }

            })

        }

        fun onBind(item: SelectionModel) {
            title.text=item.itemTitle
            if(multiSelectionStatus == false){
                if (item.isChecked){
                    selectionRadioButton.isChecked=true
                    item.isChecked=true
                    // Binding a checked row makes it the current single choice.
                    checkedItem=item
                }
                else{
                    selectionRadioButton.isChecked=false
                    item.isChecked=false
                }
            }
            else{
                if (item.isChecked){
                    selectionCheckboxButton.isChecked=true
                    item.isChecked=true
                    // changeButtonStatus(true) runs only when an item is first added, not on every
                    // rebind of a checked row.
                    if(!multipleCheckedItems.contains(item)) {
                        multipleCheckedItems.add(item)
                        activity.changeButtonStatus(true)
                    }

                }
                else{
                    selectionCheckboxButton.isChecked=false
                    item.isChecked=false
                    if(multipleCheckedItems.contains(item)) {
                        multipleCheckedItems.remove(item)
                        // The button is switched off only when the last checked item is removed;
                        // for example, with two checked, unchecking one leaves the button on.
                        if (multipleCheckedItems.isEmpty()) {
                            activity.changeButtonStatus(false)

                        }
                    }

                }
                selectedCount.text = "Selected: ${multipleCheckedItems.size}"

            }
            // With a search active, the plain title set above is replaced by the span that
            // highlightEveryOccurrence builds from the search text, the title and the highlight
            // colour.
            if(searchedText.isNotEmpty()){
                val spanText = highlightEveryOccurrence(
                        searchedText,
                        item.itemTitle,
                        ContextCompat.getColor(title.context, R.color.colorSearchHighlight))
                title.text = SpannableStringBuilder(spanText)
            }

        }

    }

}
