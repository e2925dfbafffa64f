/*
 * Lists employment positions with a title that joins position and employer, a date-and-location
 * line, the employer, and a responsibility block that can expand. Tapping the responsibility block
 * flips the position's isExpand flag and refreshes the whole list. onBindViewHolder then switches
 * ellipsizing off or on from that flag, so the expand state lives in the Position objects, not in
 * the views. context is captured when holders are created and supplies the placeholder text.
 */
package ui.Adapters.NewResume

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import java.util.ArrayList

import models.candidateModels.Position

import ui.CustomViews.CustomTextview
import ui.CustomViews.PultedItemLayout

class NewResumeEmploymentAdapter : RecyclerView.Adapter<NewResumeEmploymentAdapter.EmploymentHistoryHolder>() {

    /**
     * Assigned in onCreateViewHolder; binding relies on it through context!!, which holds because
     * a holder is always created before it is bound.
     */
    private var context: Context? = null
    private var mPositions = ArrayList<Position>()
    private var mClickListener: View.OnClickListener? = null

    fun setmPosition(mPosition: ArrayList<Position>) {
        mPositions = mPosition
        notifyDataSetChanged()

    }

    /**
     * Returns the same count as getItemCount.
     */
    fun getCommensCount(): Int {
        return mPositions.size
    }

    override fun getItemCount() = mPositions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmploymentHistoryHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_new_resume_employment_history, parent, false)
        return EmploymentHistoryHolder(view)
    }

    override fun onBindViewHolder(holder: EmploymentHistoryHolder, position: Int) {

        // With a non-null employer the title becomes title, then the _at string, then employer; a
        // null employer leaves just the title.
        holder.employmentPositionTitle.text = mPositions[position].title + (mPositions[position].employer?.let { holder.itemView.context.getString(R.string._at) + it } ?: "")
        try {
            // Produces "dateFrom - dateTo location", e.g. dateFrom "2019", dateTo "2021" and
            // location "Remote" give "2019 - 2021 Remote".
            val completeDate = mPositions[position].dateFrom + " - " + mPositions[position].dateTo + " " + mPositions[position].location
            holder.employmentDate.text = completeDate

        } catch (e: Exception) {
        }

        // A null employer skips the assignment, so a recycled holder keeps the previous row's
        // employer text.
        if (mPositions[position].employer != null) {
            holder.employer!!.text = mPositions[position].employer
        }

        // A null or empty responsibility shows the no_responsibility placeholder and leaves the
        // ellipsize state untouched.
        if (mPositions[position].resposibility == null || mPositions[position].resposibility!!.isEmpty()) {
            holder.employmentResponsibility.setTitle(context!!.getString(R.string.no_responsibility))
        } else {
            if (mPositions[position].resposibility!!.isNotEmpty()) {
                holder.employmentResponsibility.setTitle(mPositions[position].resposibility)
                // Driven by the stored isExpand flag, so an expanded row stays expanded after it
                // scrolls away and is bound again.
                if (mPositions[position].isExpand) {
                    holder.employmentResponsibility.disableEllipsize()
                } else {
                    holder.employmentResponsibility.enableEllipsize()
                }
            } else {
                holder.employmentResponsibility.setTitle(context!!.getString(R.string.no_responsibility))
            }
        }
    }

    inner class EmploymentHistoryHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var employmentPositionTitle: CustomTextview
        var employmentDate: CustomTextview
        var employmentResponsibility: PultedItemLayout
        var employer: CustomTextview
        override fun onClick(view: View) {
            // The row and the responsibility view share this listener, and only clicks on the
            // responsibility view toggle. notifyDataSetChanged rebinds every row so the new flag
            // takes effect.
            if (view.id == R.id.employment_history_responsiblity) {
                mPositions[adapterPosition].isExpand = !mPositions[adapterPosition].isExpand
                notifyDataSetChanged()
            }

        }

        init {
            employmentPositionTitle = view.findViewById(R.id.tv_employment_position_title)
            employmentDate = view.findViewById(R.id.tv_employment_date)
            employmentResponsibility = view.findViewById(R.id.employment_history_responsiblity)
            employer = view.findViewById(R.id.tv_employer)
            // Each new holder overwrites mClickListener, but every view is still given its own
            // holder as listener.
            mClickListener = this
            view.setOnClickListener(mClickListener)
            employmentResponsibility.setOnClickListener(mClickListener)
        }
    }
}
