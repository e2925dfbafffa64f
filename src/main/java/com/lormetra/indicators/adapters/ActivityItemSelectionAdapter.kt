/*
 * Shows one row per LookUpDAO with its name and a radio button checked from the item's isChecked
 * flag. While search_text is non-empty, bind tints every occurrence of that text in the name with
 * the theme's colorPrimaryDark. search_text is a public var, so a new query shows once the rows
 * are bound again. Tapping the row or its radio button runs select, which builds the result Intent
 * and finishes the host screen.
 */
package com.lormetra.indicators.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.lormetra.indicators.utils.getResourceColorByAttr
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO
import com.lormetra.indicators.data.models.LookUpDAO
import com.lormetra.indicators.utils.highlightEveryOccurrence
import java.util.Locale

/**
 * The rows of the lookup picker (users, boards, customers, contacts, opportunities, tactics, results, numbers).
 * A tap returns the row to the screen that opened the picker: its id and name under userId/userName, with the
 * weight, condition, unit, e-mail and key result the row carries, then closes the picker.
 */
class ActivityItemSelectionAdapter(
    items: List<LookUpDAO>,
    private val context: Context,
    var search_text: String,
    private val fieldDAO: DynamicFormSectionFieldDAO?,
    private val isSingleBoardForUser: Boolean
) : RecyclerView.Adapter<ActivityItemSelectionAdapter.ViewHolder>() {

    private var items: List<LookUpDAO> = items

    /**
     * Swaps the backing list only; the caller must still notify the adapter, for example with
     * notifyDataSetChanged, before the new rows appear.
     */
    fun setAllFields(list: List<LookUpDAO>) {
        items = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.selection_item_view, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val name: TextView = itemView.findViewById(R.id.lookup_name)
        private val button: RadioButton = itemView.findViewById(R.id.selection_button)

        fun bind(item: LookUpDAO) {
            // A null name shows as empty text and is highlighted as such.
            val title = item.name ?: ""
            // The query is lowercased with Locale.ROOT, so the text handed to the highlighter does
            // not change with the device locale.
            name.text = if (search_text.isEmpty()) title
            else highlightEveryOccurrence(search_text.lowercase(Locale.ROOT), title,
                getResourceColorByAttr(context, R.attr.colorPrimaryDark))
            button.isChecked = item.isChecked
            // One listener serves both views, so a tap on either selects the same item.
            val select = View.OnClickListener { select(item) }
            itemView.setOnClickListener(select)
            button.setOnClickListener(select)
        }
    }

    private fun select(item: LookUpDAO) {
        // Without an Activity context there is no screen to return a result to, so the tap does
        // nothing.
        val activity = context as? Activity ?: return
        val data = Intent()
        data.putExtra("userId", item.id)
        data.putExtra("userName", item.name)
        // Optional values are put only when non-null, so the receiving screen finds those keys
        // absent instead.
        item.weight?.let { data.putExtra("weight", it) }
        item.condition?.let { data.putExtra("condition", it) }
        item.unit?.let { data.putExtra("unit", it) }
        item.email?.let { data.putExtra("email", it) }
        item.keyResult?.let { data.putExtra("keyResult", it) }
        fieldDAO?.let { data.putExtra("type", it.type) }
        data.putExtra("isSingleBoardForUser", isSingleBoardForUser)
        // The result is set before finish so the opening screen receives it.
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }
}
