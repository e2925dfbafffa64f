/*
 * Shows key points as a checkable list with a "select all" header at position 0 and one row per
 * key point after it. getItemViewType and getItemCount map positions to header or item, and item
 * rows read the list at position minus one. A row click flips that item's isChecked and recomputes
 * selectedAll. A header click pushes selectedAll onto every item. Both rebind everything so the
 * header and rows stay in step, and getSelectedKeyPoints reads the checked flags straight from the
 * list.
 */
package com.lormetra.indicators.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.responses.KeyPointData
import com.lormetra.indicators.utils.FormatsUtil
import java.text.SimpleDateFormat
import java.util.Locale

class KeyPointsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the same KeyPointData objects passed to onUpdate, so toggling isChecked here changes
     * those objects.
     */
    private val keyPointList = arrayListOf<KeyPointData>()
    /**
     * Drives the header's radio button and is set by a header click or by a row click that leaves
     * every item checked.
     */
    private var selectedAll=false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = when (viewType) {
            ITEM_VIEW -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_key_point_month, parent, false)
            }
            else -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.select_all_item_view, parent, false)
            }

        }
        // Any view type other than ITEM_VIEW gets the header layout and holder, so this when must
        // match the one above.
        return when (viewType) {

            ITEM_VIEW -> {
                ViewHolder(view)
            }
            else -> {
                HeaderViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Item rows are shifted by one because of the "select all" header at position 0
            holder.tvMonth.text = keyPointList[position-1].title
            // A date that fails to parse leaves tvInterval empty rather than showing text from a
            // previously bound row.
            holder.tvInterval.text = ""
            try {
                val parsedDate = getApiFormatDate().parse(keyPointList[position-1].startDate)
                val parsedEndDate = getApiFormatDate().parse(keyPointList[position-1].endDate)
                if (parsedDate != null&&parsedEndDate!=null) {
                    holder.tvInterval.text =
                        String.format("%s - %s",
                            FormatsUtil.getInstance().abbrMonthYearXFormat.format(parsedDate),
                            FormatsUtil.getInstance().abbrMonthYearXFormat.format(parsedEndDate))
                }
            } catch (_: Exception) {
            }
            holder.rbChecked.isChecked=keyPointList[position-1].isChecked

        }else{
            (holder as HeaderViewHolder).rbChecked.isChecked=selectedAll

        }

    }

    override fun getItemViewType(position: Int): Int {

        // With an empty list getItemCount is 0, so the ITEM_VIEW fallback is never bound.
        return if (keyPointList.size>0){
            if (position==0)HEADER_VIEW else ITEM_VIEW

        }else{
            ITEM_VIEW
        }
    }

    override fun getItemCount(): Int {
        // One extra slot for the header: 3 key points give a count of 4, with items at positions 1
        // to 3.
        return if (keyPointList.isNotEmpty()) keyPointList.size+1 else 0
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lookup_row: LinearLayout = itemView.findViewById(R.id.lookup_row)
        val tvMonth: TextView = itemView.findViewById(R.id.tvMonth)
        val tvInterval: TextView = itemView.findViewById(R.id.tvInterval)
        val rbChecked: RadioButton = itemView.findViewById(R.id.rbChecked)

        init {
            lookup_row.setOnClickListener {
                if (adapterPosition != -1) {
                    keyPointList[adapterPosition-1].isChecked=!keyPointList[adapterPosition-1].isChecked
                    val selectedKey= keyPointList.filter { it.isChecked }
                    // Example: with 3 items and 2 already checked, checking the third makes 3 of 3
                    // checked and selectedAll true, and unchecking any row makes it false.
                    selectedAll=selectedKey.size==keyPointList.size
                    notifyDataSetChanged()

                }
            }
        }
    }
    inner class HeaderViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
         val rbChecked: RadioButton = itemView.findViewById(R.id.select_all_button)

        init {
            rootView.setOnClickListener {
                // The header toggles its own flag rather than reading the rows: with 2 of 3
                // checked and selectedAll false, one click checks all 3.
                selectedAll=!selectedAll
                keyPointList.forEach {data->
                    data.isChecked=selectedAll
                }
               notifyDataSetChanged()
            }
        }
    }
    private fun getApiFormatDate(): SimpleDateFormat {
        return SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.US
        )
    }

    fun onUpdate(list: List<KeyPointData>) {
        // The header starts unchecked for each new list, while item isChecked values are kept as
        // they arrive.
        selectedAll=false
        keyPointList.clear()
        keyPointList.addAll(list)
        notifyDataSetChanged()
    }
    fun getSelectedKeyPoints(): List<KeyPointData> {
        return keyPointList.filter { it.isChecked }
    }
    companion object {
        const val HEADER_VIEW = 1
        const val ITEM_VIEW = 2
    }
}
