/*
 * Shows one project read from the "projectDetails" argument: its title, description, formatted
 * start and end dates, and a service-type badge drawn with fixed colours. Pulling to refresh
 * redraws the same in-memory project and stops the refresh indicator straight away.
 * showOptionPopup starts VacancyMainActivity with "projectDetails", "client_id", "isEdit" set to
 * true and the EDIT_PROJECT fragment name. These are the keys EditProjectFragment reads.
 */
package ui.Fragments.project

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.App

import com.landalin.vacancies.R

import models.projects.Project

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import ui.CustomViews.CustomTextview
import ui.Fragments.Home.BaseFragment
import ui.activities.VacancyMainActivity

class ProjectDetailFragment : BaseFragment() {

    lateinit var mProject: Project
    var teamID: Int = 0
    /**
     * Kept as strings and parsed with Color.parseColor each time the badge is styled.
     */
    var openBgColor = "#19367dff"
    var openColor = "#6e92f2"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_project_detail, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if there are no arguments or no parcelable under this key; setData below needs
        // mProject set first.
        mProject = arguments?.getParcelable<Project>("projectDetails")!!
        teamID = arguments?.getInt("client_id")!!
        setData()
        // The cast requires the tv_status background to be a GradientDrawable and throws
        // otherwise.
        var background : GradientDrawable = view!!.findViewById<TextView>(R.id.tv_status).background as GradientDrawable
        background.setColor(Color.parseColor(openBgColor))
        background.setStroke(1,Color.parseColor(openBgColor))
        view!!.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor(openColor))


        view!!.findViewById<ImageView>(R.id.iv_more).setOnClickListener{
        }

        view!!.findViewById<SwipeRefreshLayout>(R.id.sw_refresh).setOnRefreshListener {
            setData()
            view!!.findViewById<SwipeRefreshLayout>(R.id.sw_refresh).isRefreshing = false
        }
    }


    /**
     * Maps the server spellings "DirectHire" and "ResourceAsAService" to the labels
     * EditProjectFragment's spinner shows. Any other value, such as "OutSourcing", is displayed as
     * stored.
     */
    private fun setData() {
        view!!.findViewById<CustomTextview>(R.id.tv_username).setText(mProject.title)
        view!!.findViewById<CustomTextview>(R.id.tv_desc).setText(mProject.description)
        view!!.findViewById<CustomTextview>(R.id.startDate).setText(getDate(mProject.startDate.toString()))
        view!!.findViewById<CustomTextview>(R.id.endDate).setText(getDate(mProject.endDate.toString()))
        if(mProject.serviceType == "DirectHire"){
            view!!.findViewById<TextView>(R.id.tv_status).setText("Direct Hire")
        }else if(mProject.serviceType == "ResourceAsAService"){
            view!!.findViewById<TextView>(R.id.tv_status).setText("Resource as a Service")
        }else{
            view!!.findViewById<TextView>(R.id.tv_status).setText(mProject.serviceType)
        }


        var background : GradientDrawable = view!!.findViewById<TextView>(R.id.tv_status).background as GradientDrawable

        background.setColor(Color.parseColor(openBgColor))
        background.setStroke(1,Color.parseColor(openBgColor))
        view!!.findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor(openColor))

    }


    /**
     * The one handled menu item opens the edit screen in a new activity. Returning false from the
     * listener leaves the click unconsumed.
     */
    fun showOptionPopup() {
        val popup = PopupMenu(view!!.findViewById<ImageView>(R.id.iv_more).context, view!!.findViewById<ImageView>(R.id.iv_more))
        val menu: Menu = popup.menu
        val inflater: MenuInflater = popup.menuInflater
        inflater.inflate(R.menu.project_option_menu, menu)
        popup.show()

        popup.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.edit_project -> {
                    var bundle = Bundle().apply {
                        putParcelable("projectDetails",mProject)
                        putInt("client_id",teamID)
                        putBoolean("isEdit",true)
                        putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.EDIT_PROJECT.getName())
                    }
                    // The bundle travels as Intent extras, so the started activity receives it
                    // there rather than as fragment arguments.
                    Intent(App.getContext(), VacancyMainActivity::class.java).also {

                        it.putExtras(bundle)
                        startActivity(it)
                    }
                }
            }
            false
        }
    }

    /**
     * Same formatting as EditProjectFragment.getDate: Joda ISO parsing, then month abbreviation,
     * unpadded day and four-digit year.
     */
    fun getDate(createdOn: String): String {
        val createdDate = DateTime(createdOn)
        val formatter = DateTimeFormat.forPattern("MMM d, yyyy")
        return formatter.print(createdDate)
    }

}
