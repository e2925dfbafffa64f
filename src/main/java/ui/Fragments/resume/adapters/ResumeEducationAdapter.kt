/*
 * Backs a RecyclerView list of ResumeEducation entries stored in the ArrayList passed to the
 * constructor, inflating one shared row layout per item and showing a numbered label plus the
 * school. The list is edited in place by addItem, updateItem and removeItem, each followed by a
 * RecyclerView notification so the rows match the data. Taps on a row's ivMore image go to the
 * ListItemClickListener with that row's current adapter position.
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

import ui.Fragments.resume.models.ResumeEducation
import ui.Fragments.resume.ui.ListItemClickListener

class ResumeEducationAdapter(var educations: ArrayList<ResumeEducation>, val onListItemClickListener: ListItemClickListener) : RecyclerView.Adapter<ResumeEducationAdapter.ViewHolder>() {

    /**
     * Set only in onCreateViewHolder, so reading it before the first row is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context;
        val view = LayoutInflater.from(context).inflate(R.layout.item_resume_add_employment_history, parent, false)
        return ViewHolder(view);
    }

    fun addItem(item: ResumeEducation) {
        educations.add(item)
        // Rebinds every row, so all labels are recomputed after the append.
        notifyDataSetChanged()
    }

    /**
     * position must be in 0 until size, or the ArrayList throws IndexOutOfBoundsException.
     */
    fun updateItem(position: Int, item: ResumeEducation) {
        educations[position] = item
        notifyItemChanged(position)
    }

    /**
     * Example: removing position 1 from four items leaves three, and the range change covers
     * positions 1 and 2, so the former #3 and #4 rebind as #2 and #3.
     */
    fun removeItem(position: Int) {
        educations.removeAt(position)
        notifyItemRemoved(position)
        // Renumber the items that followed the removed one
        notifyItemRangeChanged(position, educations.size - position)
    }

    override fun getItemCount(): Int {
        return educations.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(educations[position])
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

        init {
            view.findViewById<ImageView>(R.id.ivMore).setOnClickListener {
                // adapterPosition is read at click time, so it follows shifts from earlier
                // removals, and it can be RecyclerView.NO_POSITION while an update is pending.
                onListItemClickListener.onMoreClicked(it, adapterPosition)
            }
        }

        fun bind(resumeEmploymentHistory: ResumeEducation) {
            // The label is one-based, so position 0 shows "Education #1".
            view.findViewById<TextView>(R.id.tvPositionNumber).text = "Education #${adapterPosition + 1}"
            view.findViewById<TextView>(R.id.tvCompanyName).text = resumeEmploymentHistory.school;
        }
    }
}
