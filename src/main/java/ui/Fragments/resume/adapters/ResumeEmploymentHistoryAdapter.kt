/*
 * Backs a RecyclerView list of ResumeEmploymentHistory entries held in the ArrayList given to the
 * constructor, inflating one row layout per item and showing a numbered label plus the
 * organization name. addItem, updateItem and removeItem change that list in place and then send
 * the matching RecyclerView notification, so the rows match the data. A tap on a row's ivMore
 * image is forwarded to the ListItemClickListener together with the row's adapter position at the
 * moment of the tap.
 */
package ui.Fragments.resume.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import java.util.ArrayList

import ui.Fragments.resume.models.ResumeEmploymentHistory
import ui.Fragments.resume.ui.ListItemClickListener

class ResumeEmploymentHistoryAdapter(var histories: ArrayList<ResumeEmploymentHistory>, val onListItemClickListener: ListItemClickListener) : RecyclerView.Adapter<ResumeEmploymentHistoryAdapter.ViewHolder>() {

    /**
     * Assigned only when a view holder is created, so it cannot be read safely before then.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context;
        val view = LayoutInflater.from(context).inflate(R.layout.item_resume_add_employment_history, parent, false)
        return ViewHolder(view);
    }

    fun addItem(item: ResumeEmploymentHistory) {
        histories.add(item)
        // Refreshes all rows, not just the new one, so every label is rebound.
        notifyDataSetChanged()
    }

    /**
     * An out-of-range position makes the ArrayList throw IndexOutOfBoundsException before any
     * notification is sent.
     */
    fun updateItem(position: Int, item: ResumeEmploymentHistory) {
        histories[position] = item
        notifyItemChanged(position)
    }

    /**
     * Example: with five items, removing position 2 leaves four, and the range change covers
     * positions 2 and 3, which then show #3 and #4.
     */
    fun removeItem(position: Int) {
        histories.removeAt(position)
        notifyItemRemoved(position)
        // Renumber the items that followed the removed one
        notifyItemRangeChanged(position, histories.size - position)
    }

    override fun getItemCount(): Int {
        return histories.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(histories[position])
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        init {
            view.findViewById<ImageView>(R.id.ivMore).setOnClickListener {
                // The position is taken when the click happens, not when the holder is created, so
                // it stays current after removals. It can be RecyclerView.NO_POSITION during a
                // pending update.
                onListItemClickListener.onMoreClicked(it, adapterPosition)
            }
        }

        fun bind(resumeEmploymentHistory: ResumeEmploymentHistory) {
            // One-based numbering, so position 0 shows "Employment #1".
            view.findViewById<TextView>(R.id.tvPositionNumber).text = "Employment #${adapterPosition + 1}"
            view.findViewById<TextView>(R.id.tvCompanyName).text = resumeEmploymentHistory.organizationName;
        }
    }
}
