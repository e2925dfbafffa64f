/*
 * Creates or edits an email action for a stage, made of a subject, a message body and recipient
 * users, and saves it through AccountManager. The Stage and Action come from the fragment
 * arguments. When an Action is present, its JSON template is parsed into EmailData to fill the
 * form, and saving edits that action instead of adding a new one. Recipients are picked in
 * UsersSelectionFragment and come back as an OnInterviewersSelected event, which arrives only
 * while this fragment is registered between onStart and onStop. A successful save posts
 * ReloadActions and pops back.
 */
package ui.Fragments.Settings.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.Nullable

import app.App

import com.google.gson.Gson
import com.landalin.vacancies.R

import eventbus.OnInterviewersSelected
import eventbus.ReloadActions

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_send_email_action.view.*

import models.Action
import models.Recruiter
import models.Stage

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.AccountManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.ProgressDailog
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Interviews.UsersSelectionFragment
import ui.activities.VacancyMainActivity

class SendEmailActionFragment : BaseFragment() {


    @Inject
    lateinit var accountManager: AccountManager
    var stage: Stage? = null
    var action: Action? = null
    /**
     * The current recipients: sent as the template's To list and handed to UsersSelectionFragment
     * as the preselection.
     */
    var selectedleads: ArrayList<Recruiter>? = null

    @Nullable
    override fun onCreateView(inflater: LayoutInflater, @Nullable container: ViewGroup?, @Nullable savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_send_email_action, container, false)
    }

    override fun onResume() {
        super.onResume()
        changeToolBarCorner(getColor(R.color.colorWhite))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // accountManager is lateinit, so this injection must run before validateData can reach
        // addAction or editAction.
        App.getNetworkComponent().inject(this)

        changeToolBarCorner(getColor(R.color.colorWhite))
        (activity as VacancyMainActivity).subTitle = null

        stage = arguments?.getParcelable("Stage")
        action = arguments?.getParcelable("Action")

        action?.let {
            // Reads back the same EmailData shape that addAction and editAction put under
            // ActionTemplate, so the form and the recipient list start from the saved action.
            val data = Gson().fromJson(action?.actionTemplate, EmailData::class.java)
            view!!.tie_subject.setText(data.Subject)
            view!!.tie_message.setText(data.Body)
            selectedleads = data.To
            generateLeads(data.To)
        }


        view!!.linear_holder.setOnClickListener {
            closeKeyboard()
        }

        view!!.linear_select_team_lead.setOnClickListener {
            // The flag goes into this fragment's own arguments bundle, and the same bundle is
            // passed on, so the selection screen also receives Stage and Action.
            arguments?.putBoolean("addDynamicEmailUsers", true)
            UsersSelectionFragment.selectedInterviewers = selectedleads
            addFragment(UsersSelectionFragment(), true, "Select Users", arguments)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        inflater.inflate(R.menu.save_menu, menu)
        menu.findItem(R.id.action_add).title = getString(R.string.save)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUsersSelected(event: OnInterviewersSelected?) {
        event?.let {
            selectedleads = event.interviewers
            generateLeads(event.interviewers)
        }
    }

    // Lists the first word of up to four first names; any further users are shown as "+N more".
    private fun generateLeads(interviewers: ArrayList<Recruiter>?) {
        // selectedIds is rebuilt from scratch on every call, so it always mirrors the list last
        // shown.
        view!!.tv_users.text = ""
        selectedIds.clear()
        var roleNames = ""
        interviewers?.forEach {
            selectedIds.add(it.id!!)
        }
        if (interviewers!!.size > 4) {
            view!!.tv_more.visibility = View.VISIBLE
            // For example, six users show "+2 more" together with the first four names.
            view!!.tv_more.text = "+" + (interviewers!!.size - 4) + " more"
            for (i in 0..3) {
                // indexOf gives -1 when there is no space, and 0 for a leading space; only a
                // positive index cuts the name. For example, "Anna Maria" becomes "Anna", while
                // "Bob" is kept whole.
                val spaceIndex = interviewers[i].firstName?.indexOf(" ")!!
                if (spaceIndex > 0) {
                    roleNames += interviewers[i].firstName?.substring(0, spaceIndex) + ", "
                } else {
                    roleNames += interviewers[i].firstName + ", "
                }
            }
        } else {
            view!!.tv_more.visibility = View.GONE
            interviewers?.forEach {
                val spaceIndex = it.firstName?.indexOf(" ")!!
                if (spaceIndex > 0) {
                    roleNames += it.firstName?.substring(0, spaceIndex) + ", "
                } else {
                    roleNames += it.firstName + ", "
                }
            }
        }

        // Drops the trailing ", "; an empty list leaves tv_users blank.
        if (roleNames.length > 0)
            view!!.tv_users.text = roleNames.substring(0, roleNames.length - 2)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Ids of the current recipients; it is used only as the non-empty check in validateData.
     */
    var selectedIds: ArrayList<Int> = ArrayList()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            validateData()
        }
        // The save click is not consumed here; the result comes from the superclass.
        return super.onOptionsItemSelected(item)
    }

    private fun validateData() {
        // Saving needs at least one recipient, a subject and a message.
        if (selectedIds.size <= 0 || view!!.tie_subject.text.isNullOrEmpty() || view!!.tie_message.text.isNullOrEmpty()) {
            Toast.makeText(activity, getString(R.string.fill_data), Toast.LENGTH_LONG).show()
        } else {
            // The presence of an Action from the arguments alone decides between editing and
            // adding.
            if (action != null) {
                editAction()
            } else {
                addAction()
            }

        }
    }

    private fun addAction() {
        ProgressDailog.showProgressDailog(activity, getString(R.string.please_wait), null)
        val map: HashMap<String, Any> = HashMap()
        // Without a stage, StageId is sent as 0.
        map["StageId"] = if (stage != null) stage!!.stageId!! else 0
        map["ActionType"] = "Email"
        val data = EmailData()
        data.To = selectedleads
        data.Body = view!!.tie_message.text.toString()
        data.Subject = view!!.tie_subject.text.toString()

        // The template goes into the map as an EmailData object, not as a string.
        map["ActionTemplate"] = data

        accountManager.addAction(map, object : Callback<ResponseBody> {
            // A network failure only hides the progress dialog; the form stays open with no
            // message.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // onResponse runs for any HTTP reply; an error status keeps the form open with its data.
                if (!response.isSuccessful) {
                    ProgressDailog.dismiss()
                    Toast.makeText(activity, response.code().toString() + " " + response.message(), Toast.LENGTH_LONG).show()
                    return
                }
                // ReloadActions is posted before the pop, so listeners refresh the action list as
                // this screen closes.
                EventBus.getDefault().post(ReloadActions())
                ProgressDailog.dismiss()
                val fragmentManager =activity?.supportFragmentManager
                fragmentManager?.popBackStack()
            }

        })


    }

    private fun editAction() {
        ProgressDailog.showProgressDailog(activity, getString(R.string.please_wait), null)

        val map: HashMap<String, Any> = HashMap()
        map["StageId"] = if (stage != null) stage!!.stageId!! else 0
        map["ActionType"] = "Email"
        action?.let {
            // Only an edit sends Id; action is non-null here because validateData chose
            // editAction.
            map["Id"] = action!!.actionId!!
        }
        val data = EmailData()
        data.To = selectedleads
        data.Body = view!!.tie_message.text.toString()
        data.Subject = view!!.tie_subject.text.toString()

        map["ActionTemplate"] = data

        accountManager.editAction(map, object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                ProgressDailog.dismiss()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // As with adding, an error status shows the code and message and keeps the form
                // open.
                if (!response.isSuccessful) {
                    ProgressDailog.dismiss()
                    Toast.makeText(activity, response.code().toString() + " " + response.message(), Toast.LENGTH_LONG).show()
                    return
                }
                EventBus.getDefault().post(ReloadActions())
                ProgressDailog.dismiss()
                val fragmentManager =activity?.supportFragmentManager
                fragmentManager?.popBackStack()
            }

        })

    }
}
