/*
 * Screen for creating a team or editing one, with a name field and a list of chosen team leads.
 * The arguments "isEdit" and "Team" set the starting state. The current lead list goes out to
 * HigherUsersSelectionFragment through a static field. The new choice comes back as an
 * OnInterviewersSelected event, which only arrives while the bus registration from onStart to
 * onStop is active. Each time leads are shown, selectedIds is rebuilt from them, and those ids are
 * sent as userIds. The save menu item runs validateAddTeam, which calls addTeam or editTeam; on
 * success they post ReloadData and pop the back stack.
 */
package ui.Fragments.Set

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import app.App

import com.google.android.material.textfield.TextInputEditText
import com.landalin.vacancies.R

import eventbus.OnInterviewersSelected
import eventbus.ReloadData

import javax.inject.Inject

import models.Recruiter
import models.Team

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.AccountManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.ProgressDailog
import ui.CustomViews.CustomTextview
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Interviews.HigherUsersSelectionFragment

class HigherAddTeamFragment : BaseFragment() {
    /**
     * Injected in onActivityCreated, so addTeam and editTeam can only run after that step.
     */
    @Inject
    lateinit var accountManager: AccountManager
    var isEdit = false
    /**
     * Leads currently shown; null when the team has no leads list and nothing has been picked yet.
     */
    var selectedleads: ArrayList<Recruiter?>? = null
    var team: Team? = null
    /**
     * Ids sent to the server as userIds, kept in the same order as the shown leads.
     */
    var selectedIds = ArrayList<Int?>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this flag onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_add_team, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Applied again on every resume, not only once when the view is created.
        changeToolBarCorner(getColor(R.color.colorWhite))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        changeToolBarCorner(getColor(R.color.colorWhite))
        // requireArguments throws if the fragment was created without a bundle.
        isEdit = requireArguments().getBoolean("isEdit")
        team = requireArguments().getParcelable("Team") as Team?
        if (team != null && team!!.teamLeads != null) {
            for (recruiter in team!!.teamLeads!!) {
                selectedIds.add(recruiter.id!!)
            }
        }
        // The selection shares the team's own leads list, so later changes to one are seen in the
        // other.
        selectedleads = if (team == null) null else team!!.teamLeads as ArrayList<Recruiter?>?
        if (selectedleads != null) {
            generateLeads(selectedleads!!)
        }
        if (isEdit) {
            (requireView().findViewById<View>(R.id.tie_name) as TextInputEditText).setText(team?.name)
            requireView().findViewById<TextView>(R.id.tv_lable_desc).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_lable_details).visibility = View.GONE
        }
        App.getNetworkComponent().inject(this)
        requireView().findViewById<View>(R.id.linear_select_team_lead)
            .setOnClickListener(View.OnClickListener {
                // The current selection is handed over through a static field rather than the
                // bundle; the selection screen's result comes back through onUsersSelected.
                HigherUsersSelectionFragment.selectedInterviewers =
                    selectedleads as ArrayList<Recruiter>?
                val bundle = Bundle()
                bundle.putBoolean("isSingleSelection", false)
                bundle.putBoolean("ignoreInterviewer", true)
                // Only the flags go in the bundle.
                addFragment(HigherUsersSelectionFragment(), true, "Select Users", bundle)
            })
    }

    /**
     * Returns the pixel width of the glyph bounds of text at a 14-pixel text size, for example 0
     * for an empty string.
     */
    fun getTextWidth(text: String): Int {
        val textPaint = Paint()
        textPaint.textSize = 14f
        textPaint.color = Color.BLACK
        textPaint.style = Paint.Style.FILL
        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUsersSelected(event: OnInterviewersSelected?) {
        if (event != null) {
            // Replaces the whole selection, so leads that were picked earlier and are absent from
            // the event are dropped.
            selectedleads = event.interviewers
            generateLeads(event.interviewers)
        }
    }

    // Lists up to four leads by the first word of their first name; any others are counted in tv_more
    private fun generateLeads(interviewers: ArrayList<Recruiter?>?) {
        (requireView().findViewById<View>(R.id.tv_users) as CustomTextview).text = ""
        // Cleared first so the ids always match the list being shown; a null entry or a null id
        // throws here.
        selectedIds.clear()
        if (interviewers != null) for (recruiter in interviewers) selectedIds.add(
            recruiter!!.id!!
        )
        var text = ""
        // Example with six leads: tv_more shows "+2 more" and only the first four names are
        // listed.
        if (interviewers!!.size > 4) {
            requireView().findViewById<View>(R.id.tv_more).visibility = View.VISIBLE
            (requireView().findViewById<View>(R.id.tv_more) as CustomTextview).text =
                "+" + (interviewers.size - 4) + " more"
            for (i in 0..3) {
                // A name such as "Anna Maria" gives "Anna"; a name with no space, or one that
                // starts with a space (index 0), is used whole.
                val index = interviewers[i]!!.firstName!!.indexOf(" ")
                text += if (index > 0) interviewers[i]!!.firstName!!
                    .substring(0, index) + ", " else interviewers[i]!!.firstName + ", "
            }
        } else {
            requireView().findViewById<View>(R.id.tv_more).visibility = View.GONE
            if (interviewers != null) {
                for (recruiter in interviewers) {
                    val index = recruiter!!.firstName!!.indexOf(" ")
                    text += if (index > 0) recruiter.firstName!!.substring(0, index) + ", " else recruiter.firstName + ", "
                }
            }
        }
        // Removes the trailing ", " from the last name; with no leads, tv_users keeps the blank
        // text set at the top.
        if (text.length > 0) (requireView().findViewById<View>(R.id.tv_users) as CustomTextview).text =
            text.substring(0, text.length - 2)
    }

    override fun onStart() {
        super.onStart()
        // Events posted while the fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes items added by the activity or other fragments, so only the save menu is shown.
        menu.clear()
        inflater.inflate(R.menu.general_save_menu, menu)
    }

    fun validateAddTeam() {
        // Any non-empty text passes, including a name made only of spaces; the lead list may be
        // empty.
        if ((requireView().findViewById<View>(R.id.tie_name) as TextInputEditText).text!!.length > 0) {
            if (isEdit) {
                editTeam()
            } else {
                addTeam()
            }
        } else {
            Toast.makeText(requireContext(), getString(R.string.fill_data), Toast.LENGTH_SHORT).show()
        }
    }

    fun addTeam() {
        ProgressDailog.showProgressDailog(
            activity,
            null,
            getString(R.string.please_wait)
        )
        val map = HashMap<String?, Any?>()
        map["name"] =
            (requireView().findViewById<View>(R.id.tie_name) as TextInputEditText).text.toString()
        // Sends the list object itself, which holds the ids set by the last generateLeads call.
        map["userIds"] = selectedIds
        accountManager.addTeam(map, object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                ProgressDailog.dismiss()
                // Retrofit calls onResponse for any HTTP status, so error codes are reported here
                // and the screen stays open with its input.
                if (!response.isSuccessful) {
                    activity?.let { Toast.makeText(it, "Could not save the team", Toast.LENGTH_SHORT).show() }
                    return
                }
                // Posted before leaving so subscribers can reload the team list.
                EventBus.getDefault().post(ReloadData())
                // activity is null if the fragment was detached before the response arrived; then
                // the screen is not popped.
                val fm = activity?.supportFragmentManager
                if (fm != null) {
                    fm.popBackStack()
                }
            }

            // On failure the dialog closes but the screen stays open with its input, and a
            // message is shown.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                ProgressDailog.dismiss()
                activity?.let { Toast.makeText(it, "Could not save the team", Toast.LENGTH_SHORT).show() }
            }
        })
    }

    fun editTeam() {
        ProgressDailog.showProgressDailog(
            activity,
            null,
            getString(R.string.please_wait)
        )
        val map = HashMap<String?, Any?>()
        map["name"] =
            (requireView().findViewById<View>(R.id.tie_name) as TextInputEditText).text.toString()
        // Edit mode requires a Team with an id in the arguments; otherwise this line throws.
        map["id"] = team!!.id!!
        map["userIds"] = selectedIds
        accountManager.editTeam(map, object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                ProgressDailog.dismiss()
                if (!response.isSuccessful) {
                    activity?.let { Toast.makeText(it, "Could not save the team", Toast.LENGTH_SHORT).show() }
                    return
                }
                // Same success path as addTeam: listeners reload, then the screen closes.
                EventBus.getDefault().post(ReloadData())
                val fm = activity?.supportFragmentManager
                if (fm != null) {
                    fm.popBackStack()
                }
            }

            // Same as in addTeam: the dialog closes, a message is shown and the input stays.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                ProgressDailog.dismiss()
                activity?.let { Toast.makeText(it, "Could not save the team", Toast.LENGTH_SHORT).show() }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save) {
            validateAddTeam()
        }
        // The save item is also passed on to the superclass, and any other item is left to it.
        return super.onOptionsItemSelected(item)
    }
}
