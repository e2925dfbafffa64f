/*
 * Lists resumes as rows showing name, location, email and phone, with placeholders for missing
 * values, and opens a resume screen on tap. A tap builds a Bundle with the candidate's id and name
 * and a flag requesting a server call. It then adds ResumeHomeFragment through the hosting
 * activity's fragment manager. The list can be replaced with setDataSource or extended with
 * addItems, and both redraw every row.
 */
package ui.Adapters.ResumeAdapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import models.Resume.Resume

import ui.Fragments.Settings.ResumeHomeFragment
import ui.activities.VacancyMainActivity

import utils.FragmentUtils

class HigherResumesAdapter(var resumes: ArrayList<Resume>) : RecyclerView.Adapter<HigherResumesAdapter.ViewHolder>() {
    /**
     * Captured from the parent in onCreateViewHolder; the click handler casts it to
     * VacancyMainActivity, so the adapter must be shown inside that activity.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_resume, parent, false)

        return ViewHolder(view)
    }

    fun setDataSource(items: ArrayList<Resume>) {
        this.resumes = items
        notifyDataSetChanged()
    }

    /**
     * Appends into the current list in place, so a list passed earlier to setDataSource or the
     * constructor is modified as well.
     */
    fun addItems(items: ArrayList<Resume>) {
        if (resumes == null) {
            resumes = ArrayList()
        }

        resumes.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return resumes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply {

            val resume = resumes[position]
            username.text = resume.fullName
            // A null or empty location shows "Not
            // Specified".
            (resume.location ?: "").let {
                if (it.isEmpty()) {
                    this.position.text = "Not Specified"
                } else {
                    this.position.text = it
                }
            }
            (resume.email ?: "").let {
                // Email and phone use isNotBlank while location uses isEmpty, so a value of "  "
                // shows "---" here but is printed as is for location.
                email.text = if (it.isNotBlank()) resume.email else "---"
            }
            (resume.phone ?: "").let {
                mobile.text = if (it.isNotBlank()) it else "---"
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val username: TextView = view.findViewById(R.id.tv_candidate_name)
        val position: TextView = view.findViewById(R.id.tv_position)
        val email: TextView = view.findViewById(R.id.tv_email)
        val mobile: TextView = view.findViewById(R.id.tv_mobile)

        init {
            view.setOnClickListener {
                val bundle = Bundle()
                bundle.putBoolean("requestServerCall", true)
                // The position is read at tap time; potentialCandidateId must be non-null, or the
                // !! throws before the fragment is added.
                val resume = resumes[adapterPosition]
                bundle.putInt("candidateId", resume.potentialCandidateId!!)
                bundle.putString("candidateName", resume.fullName)
                FragmentUtils.addFragment((this@HigherResumesAdapter.context as VacancyMainActivity).supportFragmentManager, ResumeHomeFragment(), true, context.getString(R.string.resume), bundle)
            }
        }
    }

}
