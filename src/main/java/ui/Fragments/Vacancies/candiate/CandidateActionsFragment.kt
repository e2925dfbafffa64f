/*
 * Loads the actions for one candidate stage from the account manager, shows them in a list, and
 * lets a host collect the checked Task and Email actions. onActivityCreated reads the ids, colour
 * and status from the arguments, then starts the request that fills the adapter. While the
 * fragment is started, EventBus Action events insert new actions or replace edited ones in the
 * same adapter list. getTasks and getEmails then read that list. The add-task button does nothing
 * itself and only forwards to checkListener.
 */
package ui.Fragments.Vacancies.candiate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import app.App

import com.google.gson.Gson
import com.landalin.vacancies.R

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import models.Action

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

import rest.AccountManager

import retrofit2.Call
import retrofit2.Response

import ui.Adapters.candidate.CandidateActionsAdapter
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Settings.actions.AddTaskModel
import ui.Fragments.Settings.actions.EmailData

class CandidateActionsFragment : BaseFragment() {

    @Inject lateinit var accountManager: AccountManager

    var actionsAdapter: CandidateActionsAdapter? = null
    /**
     * Replaced in onActivityCreated by arguments?.getInt, which gives 0 for a missing key and null
     * only when there are no arguments at all.
     */
    var stageId:Int? = 0


    var candidateId:Int?=null
    var jobAppId:Int?=null
    var status:String?=null
    var cardViewColor:Int?=null
    /**
     * Set by the host; while it is null, tapping the add-task button has no effect.
     */
    var checkListener:CheckViewListener?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_candidate_actions, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        App.getNetworkComponent().inject(this)

        changeToolBarCorner(getColor(R.color.bg))

        stageId = arguments?.getInt("StageId")
        candidateId = arguments?.getInt("candidateId")
        jobAppId = arguments?.getInt("JobApplicationId")
        cardViewColor = arguments?.getInt("cardColor")
        // status is read before getActions runs, because the request sends it, or an empty string
        // when it is null.
        status = arguments?.getString("status_")

        stageId?.let { getActions(it) }
        actionsAdapter = CandidateActionsAdapter(ArrayList())
        actionsAdapter?.cardColor = cardViewColor
        actionsAdapter?.vacancyId = arguments?.getInt("vacancyId")
        requireView().findViewById<RecyclerView>(R.id.rc_actions).adapter = actionsAdapter


        requireView().findViewById<RecyclerView>(R.id.rc_actions).isNestedScrollingEnabled = false
        requireView().findViewById<Button>(R.id.btn_add_task).setOnClickListener { checkListener?.onCheck(true) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reloadTasks(event: Action) {
        // An edit replaces the action at its stored position. A new action is marked checked and
        // put at the top, so getTasks or getEmails will pick it up without the user ticking it.
        if (event.isEdit) {
            // An edited action replaces the one at its original position
            event.actionPosition?.let {
                actionsAdapter?.actions?.set(it, event)
            }
            actionsAdapter?.notifyDataSetChanged()
        } else {
            event.isChecked = true
            actionsAdapter?.actions?.add(0, event)
            actionsAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * Returns the checked actions of type "Task" with both ids filled in. The same objects held by
     * the adapter are changed in place. Non-local actions also take priority and description from
     * their JSON template, get status 1, and get a due date counted from now. For example, days =
     * 3 gives the time three days ahead as an ISO string, and a null days leaves dueDate null.
     * jobAppId and candidateId must be non-null here or the !! throws.
     */
    fun getTasks(): ArrayList<Action> {

        val actions = actionsAdapter?.actions?.filter {
            it.isChecked && it.actionType == "Task"
        }

        actions?.forEach {
            it.jobApplicationId = jobAppId!!
            it.potentialCandidateId = candidateId!!
            if (!it.isLocal) {
                val actionTemplateModel =
                    Gson().fromJson<AddTaskModel>(it.actionTemplate, AddTaskModel::class.java)
                it.priority = actionTemplateModel.priority
                it.description = actionTemplateModel.description
                it.status = 1
                it.dueDate = actionTemplateModel.days?.let {
                    DateTime().plusDays(it).toString()
                }

            }
        }

        // With no adapter, the filter result is null and an empty list is returned.
        return actions as ArrayList<Action>? ?: arrayListOf()
    }

    /**
     * Parses each checked "Email" action's template JSON into EmailData, in list order. Returns an
     * empty list when there is no adapter.
     */
    fun getEmails(): ArrayList<EmailData> {

        val emails = ArrayList<EmailData>()
        val actions = actionsAdapter?.actions?.filter {
            it.isChecked && it.actionType == "Email"
        }
        actions?.forEach {
            emails.add(Gson().fromJson(it.actionTemplate, EmailData::class.java))
        }

        return emails
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop means reloadTasks only receives
        // events while the fragment is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Both parameters are ignored, and the bundle is left empty.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            CandidateActionsFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    fun getActions(stage: Int) {

        accountManager.getActions(
            stage, true,
            status ?: "", object : retrofit2.Callback<ArrayList<Action>> {
                override fun onFailure(call: Call<ArrayList<Action>>, t: Throwable?) {
                    t?.printStackTrace()
                }

                override fun onResponse(
                    call: Call<ArrayList<Action>>,
                    response: Response<ArrayList<Action>>?
                ) {
                    // isAdded keeps a late response from filling the list of a fragment that is no
                    // longer attached.
                    if (response?.isSuccessful!! && this@CandidateActionsFragment.isAdded) {
                        actionsAdapter?.setActionsList(response.body()!!)
                    }
                }
            })
    }
}
