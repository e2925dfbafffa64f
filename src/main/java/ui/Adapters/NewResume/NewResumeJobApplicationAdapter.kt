/*
 * Shows a list of Lookup entries as rows of item_job_app_new, with each entry's name and its stage
 * in a status badge. The constructor list is read directly by getItemCount and onBindViewHolder,
 * so the owner must notify the adapter after changing it.
 */
package ui.Adapters.NewResume

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.landalin.vacancies.R
import java.util.ArrayList
import models.Lookup
import ui.CustomViews.CustomTextview
import utils.HigherTextUtil

class NewResumeJobApplicationAdapter(var jobApps: ArrayList<Lookup>) :
    RecyclerView.Adapter<NewResumeJobApplicationAdapter.ViewHolder>() {

    /**
     * Set from the parent in every onCreateViewHolder call. Because it is lateinit, reading it
     * before the first row is created throws.
     */
    lateinit var context: Context
    var openBgColor = "#19367dff"
    var openColor = "#6e92f2"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val v = LayoutInflater.from(context).inflate(R.layout.item_job_app_new, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int = jobApps.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val jobApp = jobApps[position]
        holder.vacancyName.text = jobApp.name
        holder.status.text = HigherTextUtil.capitalize(jobApp.stage)
        (holder.status.background as GradientDrawable).setColor(Color.parseColor(openBgColor))
        (holder.status.background as GradientDrawable).setStroke(1, Color.parseColor(openBgColor))
        holder.status.setTextColor(Color.parseColor(openColor))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var vacancyName = view.findViewById<TextView>(R.id.tv_vacancy)
        var status = view.findViewById<CustomTextview>(R.id.tv_status)
    }

}
