/*
 * Displays a read-only list of Lookup entries, one row each, showing the vacancy name, stage and
 * applied-on text taken directly from the entry; the rows have no listeners.
 */
package ui.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landalin.vacancies.R

import models.Lookup

class ResumeJobApplicationsAdapter(var jobApps: ArrayList<Lookup>) :
    RecyclerView.Adapter<ResumeJobApplicationsAdapter.ViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder, and no other code here reads it.
     */
    lateinit var context: Context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_job_app, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = jobApps.size

    /**
     * Each bind overwrites all three views, so a recycled row keeps nothing from its previous
     * entry.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lookup = jobApps[position]
        holder.vacancyName.text = lookup.name
        holder.stageName.text = lookup.stage
        holder.appliedOn.text = lookup.appliedOn
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var vacancyName: TextView
        var stageName: TextView
        var appliedOn: TextView

        init {
            vacancyName = view.findViewById(R.id.tv_vacancy)
            stageName = view.findViewById(R.id.tv_stage_name)
            appliedOn = view.findViewById(R.id.tv_appled_on)
        }
    }
}
