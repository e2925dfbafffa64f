/*
 * Shows one task's details, taken from the "TasksDetail" parcelable in the fragment's arguments.
 * onCreateView inflates the layout. onActivityCreated runs after it and fills the views from the
 * task, formats the dates, picks a priority icon, colours the status badge, and wires up the
 * description toggle and the overflow button. The overflow popup's edit item restarts
 * VacancyMainActivity with the task and its ids so that the edit-task screen loads.
 * isDescriptionExpanded is the only state kept between clicks.
 */
package ui.Fragments.Tasks

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment

import app.App

import com.landalin.vacancies.R

import kotlinx.android.synthetic.main.tasks_detail_fragment.view.*

import models.TaskX

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import ui.CustomViews.CustomTextview
import ui.activities.VacancyMainActivity

import utils.HigherTextUtil
import utils.TextUtil

class TasksDetailFragment : Fragment() {

    /**
     * Assigned in onActivityCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tasks : TaskX

    /**
     * Colour strings go through Color.parseColor; an eight-digit value carries alpha first. These
     * colours are applied whatever the task's status is.
     */
    var openBgColor = "#19367dff"
    var openColor = "#6e92f2"
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tasks_detail_fragment, container, false)
    }

    /**
     * False means the description is collapsed to 5 lines; each tap on the description flips it.
     */
    private var isDescriptionExpanded = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws NullPointerException when the arguments are absent or hold no "TasksDetail"
        // parcelable.
        tasks = (if(arguments!=null) arguments!!.getParcelable<TaskX>("TasksDetail") else null)!!
        requireView().tv_task_username.setText(tasks.candidateName)
        requireView().tv_status.text = HigherTextUtil.capitalize(tasks.taskStatus?.lowercase())
        requireView().tv_task_name.setText(tasks.vacancyName)

        requireView().tv_company_name.text = tasks.company
        requireView().tv_task_desc.setText(tasks.description)
        requireView().tv_assigned_by.setText(tasks.assignedBy)
        requireView().tvPriority.setText(tasks.taskPriority.toString())
        if(!TextUtils.isEmpty(tasks.description)){
                requireView().tv_task_desc.setText(TextUtil.capitalize(tasks.description))
                TextUtil.applyCustomEllipsizeSpanningWithExpandCollapse(5, " [...]", requireView().tv_task_desc, false, "", 1)

                // Tapping the description toggles between collapsed (5 lines) and expanded.
                requireView().tv_task_desc.setOnClickListener {
                    // The text is reset from the task before each reapply, so the ellipsize call
                    // works on the full description rather than the text currently shown.
                    requireView().tv_task_desc.setText(TextUtil.capitalize(tasks.description))
                    isDescriptionExpanded = !isDescriptionExpanded

                    // 1000 serves as the line limit for the expanded state, 5 for the collapsed
                    // one.
                    TextUtil.applyCustomEllipsizeSpanningWithExpandCollapse(if (isDescriptionExpanded) 1000 else 5, " [...]",
                            requireView().tv_task_desc, false, "", 1)
                }
        }
        else{
            requireView().tv_task_desc.setText("")
        }


        if(tasks.dueDate !=null) {
            val date = DateTime(tasks.dueDate)
            // Prints the abbreviated month, a two-digit day and a four-digit year, separated by
            // spaces.
            val fmt: DateTimeFormatter = DateTimeFormat.forPattern("MMM dd yyyy")
            requireView().tv_due_date.setText(fmt.print(date))
        }
        if(tasks.createdOn!=null) {
            val date = DateTime(tasks.createdOn)
            val fmt: DateTimeFormatter = DateTimeFormat.forPattern("MMM dd yyyy")
            requireView().tv_assigned_date.setText(fmt.print(date))
        }
        // Matching is exact and case-sensitive; any other priority keeps the layout's default
        // icon.
        if(tasks.taskPriority!=null && tasks.taskPriority=="High"){
            requireView().ivPriority.setImageResource(R.drawable.ic_high_icon)
        }
        if(tasks.taskPriority!=null && tasks.taskPriority=="Medium")
            requireView().ivPriority.setImageResource(R.drawable.ic_medium_icon)
        if(tasks.taskPriority!=null && tasks.taskPriority=="Low")
            requireView().ivPriority.setImageResource(R.drawable.ic_priority_arrow)

        // Throws ClassCastException if the badge background is not a GradientDrawable.
        val bgShape: GradientDrawable = requireView().tv_status.background as GradientDrawable

        bgShape.setColor(Color.parseColor(openBgColor))
        bgShape.setStroke(1, Color.parseColor(openBgColor))

        requireView().tv_status.setTextColor(Color.parseColor(openColor))

        requireView().iv_more.setOnClickListener { v -> showOptionPopup(v,tasks) }
    }

    fun showOptionPopup(v: View, mtasks: TaskX) {
        // The popup is anchored to the tapped view, and its listener is set right after show().
        val popup = PopupMenu(v.context, v)

        val inflater: MenuInflater = popup.menuInflater
        val menu: Menu = popup.menu
        inflater.inflate(R.menu.task_option_menu, menu)
        popup.show()

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.edit_task -> {
                    val bundle = Bundle()
                    // Throws if the candidate or vacancy id is null.
                    bundle.putInt("candidateId", mtasks.potentialCandidateId!!)
                    bundle.putInt("vacancyId", mtasks.vacancyId!!)
                    bundle.putParcelable("TasksDetail",mtasks)
                    bundle.putBoolean("isEdit", true)
                    bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.EDIT_TASKS.getName())
                    val i = Intent(App.getContext(), VacancyMainActivity::class.java)
                    i.putExtras(bundle)
                    context!!.startActivity(i)
                }
            }
            // Returning false reports the click as not consumed.
            false
        }
    }
}
