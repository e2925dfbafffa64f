/*
 * Backs a RecyclerView list of ResumeReferance entries kept in the constructor's ArrayList, using
 * one shared row layout per item to show a numbered label and the full name. The three edit
 * methods change that list in place and then notify RecyclerView, so the displayed rows and
 * numbers stay in line with the data. Each row's ivMore image reports taps to the
 * ListItemClickListener, passing the row's adapter position as read at the moment of the tap.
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

import ui.Fragments.resume.models.ResumeReferance
import ui.Fragments.resume.ui.ListItemClickListener

class ResumeReferanceAdapter(var referances: ArrayList<ResumeReferance>, val onListItemClickListener: ListItemClickListener) : RecyclerView.Adapter<ResumeReferanceAdapter.ViewHolder>() {

    /**
     * Filled in only by onCreateViewHolder, so any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context;
        val view = LayoutInflater.from(context).inflate(R.layout.item_resume_add_employment_history, parent, false)
        return ViewHolder(view);
    }

    fun addItem(item: ResumeReferance) {
        referances.add(item)
        // Notifies a full data change, which rebinds every row.
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException if position is not in 0 until size.
     */
    fun updateItem(position: Int, item: ResumeReferance) {
        referances[position] = item
        notifyItemChanged(position)
    }

    /**
     * Example: removing position 0 from three items leaves two, and positions 0 and 1 are rebound
     * so they read #1 and #2.
     */
    fun removeItem(position: Int) {
        referances.removeAt(position)
        notifyItemRemoved(position)
        // Renumber the items that followed the removed one
        notifyItemRangeChanged(position, referances.size - position)
    }

    override fun getItemCount(): Int {
        return referances.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(referances[position])
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        init {
            view.findViewById<ImageView>(R.id.ivMore).setOnClickListener {
                // adapterPosition is evaluated per click, so it reflects earlier removals, and it
                // may be RecyclerView.NO_POSITION while an update is pending.
                onListItemClickListener.onMoreClicked(it, adapterPosition)
            }
        }

        fun bind(resumeEmploymentHistory: ResumeReferance) {
            // Position 0 shows "Reference Details #1".
            view.findViewById<TextView>(R.id.tvPositionNumber).text = "Reference Details #${adapterPosition + 1}"
            view.findViewById<TextView>(R.id.tvCompanyName).text = resumeEmploymentHistory.fullName;
        }
    }
}
