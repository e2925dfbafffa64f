/*
 * Shows a client's projects as a list of cards, each with its title, description, formatted start
 * and end dates and a service-type badge. The caller fills the list through addList or setList,
 * and each call refreshes every row. Tapping a card opens VacancyMainActivity on the
 * project-details screen. The edit entry in the options popup opens the same activity on the edit
 * screen. Both paths pass the project and teamId as extras and use the context captured when a row
 * view is first created.
 */
package ui.Fragments.project.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import app.App

import com.landalin.vacancies.R

import models.projects.Project

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import ui.CustomViews.CustomTextview
import ui.activities.VacancyMainActivity

/**
 * teamId travels to every launched screen under the "client_id" key.
 */
class ClientProjectAdapter (
        var fragmentManager: FragmentManager,
        var teamId:Int): RecyclerView.Adapter<ClientProjectAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder, so the launch methods below work only after at least one row has
     * been created, which is always true once a row can be tapped.
     */
    lateinit var context: Context
    private var dataList = ArrayList<Project>()
    /**
     * The eight hex digits are read by Color.parseColor as alpha first, then red, green and blue.
     */
    var openBgColor = "#19367dff"
    var openColor = "#6e92f2"
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_client_project, parent, false))
    }
    override fun getItemCount(): Int  = dataList.size
    /**
     * Appends to the current items rather than replacing them, so calling it twice with the same
     * page shows those projects twice.
     */
    fun addList(activityList: ArrayList<Project>) {
        this.dataList.addAll(activityList)
        notifyDataSetChanged()
    }
    /**
     * The old list, unless it is the same list, is emptied before the field is swapped, and the new
     * list is held by reference rather than copied, so later edits to it by the caller show up here.
     */
    fun setList(activityList: ArrayList<Project>) {
        if (dataList !== activityList) dataList.clear()
        this.dataList = activityList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.name.text = item.title
        holder.desc.text = item.description

        // Missing dates are cleared to an empty string rather than skipped, because recycled
        // holders would otherwise keep the previous project's dates.
        holder.startDate.text = if (item.startDate != null) getDate(item.startDate!!) else ""
        holder.endDate.text = if (item.endDate != null) getDate(item.endDate!!) else ""

        // Two known service-type codes get readable labels. Any other value is shown exactly as
        // stored.
        if (item.serviceType == "DirectHire") holder.status.text = "Direct Hire"
        else if (item.serviceType =="ResourceAsAService") holder.status.text = "Resource as a Service"
        else holder.status.text = item.serviceType

        // The tv_status background in the layout must be a GradientDrawable, or this cast throws.
        // Every badge gets the same colours whatever the service type.
        val drawable = holder.status.background as GradientDrawable
        drawable.setColor(Color.parseColor(openBgColor))
        drawable.setStroke(1,Color.parseColor(openBgColor))
        holder.status.setTextColor(Color.parseColor(openColor))

        // The options icon is hidden for every row, but its listener is still bound so the popup
        // works if the icon is shown.
        holder.moreOptions.visibility = View.GONE
        holder.moreOptions.setOnClickListener {
            showOptionPopup(it,item)
        }
        holder.llDetails.setOnClickListener {
            projectDetails(item)
        }
    }

    /**
     * Joda's DateTime(String) parses ISO-8601 text and throws IllegalArgumentException on anything
     * else. The result is in the device's default time zone, so a timestamp near midnight can
     * print as the neighbouring day. The month abbreviation follows the default locale.
     */
    fun getDate(createdOn:String): String {
        val dt = DateTime(createdOn)
        return DateTimeFormat.forPattern("MMM d, yyyy").print(dt);
    }

    /**
     * The extras keys "projectDetails", "client_id" and "FragmentToLoad" must match what
     * VacancyMainActivity reads to pick and fill its screen.
     */
    private fun projectDetails(mProject: Project) {
        val bundle: Bundle = Bundle()
        bundle.putParcelable("projectDetails",mProject)
        bundle.putInt("client_id",teamId)
        bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.PROJECT_DETAILS.getName())
        val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    fun showOptionPopup(v: View,mProject: Project) {
        val popup = PopupMenu(v.context,v)
        val menu = popup.menu
        popup.menuInflater.inflate(R.menu.project_option_menu, menu)
        popup.show()
        // The listener is attached after show(). This still works because it is only consulted
        // when an item is tapped.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Sends the same extras as the details screen, plus isEdit=true, and targets the
                // EDIT_PROJECT screen.
                R.id.edit_project -> {
                    val bundle: Bundle = Bundle()
                    bundle.putParcelable("projectDetails",mProject)
                    bundle.putInt("client_id",teamId)
                    bundle.putBoolean("isEdit",true)
                    bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.EDIT_PROJECT.getName())
                    val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
            // Returning false reports the click as unhandled. No other menu item has an action.
            false
        }
    }
    /**
     * The child views are looked up once per holder and reused on every bind.
     */
    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var name: CustomTextview = view.findViewById(R.id.tv_username)
        var desc: CustomTextview = view.findViewById(R.id.tv_desc)
        var startDate: CustomTextview = view.findViewById(R.id.startDate)
        var endDate: CustomTextview = view.findViewById(R.id.endDate)
        var status: TextView = view.findViewById(R.id.tv_status)
        var moreOptions: ImageView = view.findViewById(R.id.iv_more)
        var llDetails: LinearLayout = view.findViewById(R.id.ln_projectDetails)

    }
}
