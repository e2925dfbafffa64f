/*
 * Collects a reason or comment, a star score, a public flag and a candidate's follow-up emails and
 * tasks, then sends them as one request for a candidate in a vacancy. onActivityCreated reads the
 * ids and flags from the arguments, injects the two managers and embeds a CandidateActionsFragment
 * that shares this fragment's own arguments bundle. The Save menu item picks one of three requests
 * from the flags: shortlist or disqualify, move to suggested, or a stage move. After a successful
 * request, pushEvents tells other screens to reload, and the screen is closed. onActivityCreated
 * must run before Save, because the lateinit managers and child fragment are set there.
 */
package ui.Fragments.Vacancies

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import app.App

import com.landalin.vacancies.R

import eventbus.ReloadCandidate
import eventbus.ReloadVacancyDetails
import eventbus.ResumeReloadEvent

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_close_reason.*

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import rest.AccountManager
import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.ProgressDailog
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Settings.actions.AddTaskActionFragment
import ui.Fragments.Vacancies.candiate.CandidateActionsFragment
import ui.Fragments.Vacancies.candiate.CheckViewListener
import ui.activities.VacancyMainActivity

import utils.TextUtil

class CloseReasonFragment : BaseFragment() {

    /**
     * Set by the inject call in onActivityCreated and used by the shortlist, suggest and
     * disqualify requests; reading it earlier throws because it is lateinit.
     */
    @Inject
    lateinit var vacanciesManager: VacanciesManager

    /**
     * Used only by moveStage.
     */
    @Inject
    lateinit var accountManager: AccountManager
    /**
     * Created in onActivityCreated; its getEmails and getTasks supply the Emails and Tasks values
     * of every request except addCandidateToDisqualify.
     */
    lateinit var candidateActionsFragment: CandidateActionsFragment
    /**
     * Read from the host activity's subtitle so that onResume can put the same subtitle back.
     */
    var vacancyName: String?=null
    /**
     * These ids start at 0 and are overwritten from the arguments; Bundle.getInt returns 0 for a
     * missing key, so an absent id is sent as 0.
     */
    var stageId:Int?=0
    var jobAppId:Int?=0
    var vacancyId:Int?=0
    var candidateId:Int?=0
    /**
     * Only the value "yes" lets moveStage pop the back stack instead of finishing the activity.
     */
    var isFromVacancyDetail: String? = ""
    /**
     * These flags choose the Save path: shortlist or disqualify goes first, then move to
     * suggested, otherwise a stage move; a missing key reads as false.
     */
    var isShortList = false
    var isDisqualify = false
    var isMoveToSuggest = false



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Without this, onCreateOptionsMenu is not called and the Save item never appears.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_close_reason, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come before any request, since it fills both lateinit managers.
        App.getNetworkComponent().inject(this)
        tie_reason.requestFocus()
        changeToolBarCorner(getColor(R.color.colorWhite))

        // The host must be a VacancyMainActivity, or this cast throws.
        vacancyName = (activity as VacancyMainActivity).getSubTitle()

        val args = arguments
        if (args != null) {
            // The keys are case-sensitive and mixed in style ("StageId", "isShortlist",
            // "ismovetosuggest"), so the sender must use these exact spellings.
            stageId = args.getInt("StageId")
            vacancyId =arguments?.getInt("vacancyId")!!
            candidateId =arguments?.getInt("candidateId")!!
            isShortList =arguments?.getBoolean("isShortlist")!!
            isDisqualify =arguments?.getBoolean("isDisqualify")!!
            isMoveToSuggest =arguments?.getBoolean("ismovetosuggest")!!
            isFromVacancyDetail=arguments?.getString("IsFromVacancyDetail")
        }
        Log.i("xxTesttt2", vacancyId.toString())
        candidateActionsFragment = CandidateActionsFragment()
        // When the child reports a checked box, this opens AddTaskActionFragment with this
        // fragment's own arguments plus addLocalTask=true; that flag stays in the shared bundle
        // afterwards.
        candidateActionsFragment.checkListener = object : CheckViewListener {
            override fun onCheck(isChecked: Boolean) {
                if (isChecked) {
                    var bundle = arguments
                    if (bundle != null) {
                        bundle.putBoolean("addLocalTask", true)
                    }

                    addFragment(AddTaskActionFragment(), true, "Add Task", bundle)
                }
            }
        }
        // This is the same Bundle object as this fragment's arguments, so StageId and status_
        // written here are visible to both fragments; with neither flag set, no status_ key is
        // added, and null arguments leave the child with none.
        var bundle = arguments
        if (bundle != null) {
            stageId?.let { bundle.putInt("StageId", it) }
        }
        if (isShortList) {
            if (bundle != null) {
                bundle.putString("status_", "Shortlist")
            }
        } else if (isDisqualify) {
            if (bundle != null) {
                bundle.putString("status_", "Disqualify")
            }
        }
        candidateActionsFragment.setArguments(bundle)

        // replace swaps out any child already in frag_actions; commit is asynchronous, so the
        // child's views exist only after the transaction runs.
        val cd: FragmentTransaction = childFragmentManager
            .beginTransaction()
            .replace(R.id.frag_actions, candidateActionsFragment)

        cd.commit()
        // Mirrors the rating as text, for example 3.5 stars shows "3.5".
        rt_score.setOnRatingBarChangeListener { ratingBar, v, b ->
            tv_score.text = v.toString()
        }

        // For example, EntityType "closeAs" or a disqualify shows the close-reason hint, while a
        // shortlist with any other EntityType shows the add-comment hint.
        if (arguments?.getString("EntityType") != "closeAs" && !isDisqualify) {
            input_layout_desc.hint = getString(R.string.add_comment)
        } else {
            input_layout_desc.hint = getString(R.string.reason_for_close)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume because screens opened on top, such as the add-task screen,
        // may change the toolbar and subtitle.
        changeToolBarCorner(getColor(R.color.colorWhite))
        vacancyName?.let{(activity as VacancyMainActivity).setSubTitle(it)}
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing removes items from the activity or parent fragments, so item id 1 is the only
        // action shown.
        menu.clear()
        val mi: MenuItem =
            menu.add(0, 1, 0, TextUtil.applyFontSpannableText(getString(R.string.save), getString(R.string.sf_medum)))
        mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }
    override fun onBackPressed() {
        super.onBackPressed()
        // Going back also posts the reload events, so listening screens refresh even if nothing
        // was saved.
        pushEvents()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Id 1 is the Save item added in onCreateOptionsMenu.
            1 -> {
                if(isShortList || isDisqualify){
                    vacancyId?.let { shortlistCandidateToVacancy(it) }
                }else{
                    // Sends status 8 through the same vacancy endpoint, with the stored stage id
                    // included.
                    if(isMoveToSuggest){addCandidateToVacancy(8) }
                    else moveStage()

                }

            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Sends the reason text as both Reason and Notes; on failure only the dialog closes and the
     * screen stays open with its input intact.
     */
    fun shortlistCandidateToVacancy(vacancyId: Int) {
        ProgressDailog.showProgressDailog(activity, null, getString(R.string.please_wait))

        // 2 = shortlist, 3 = disqualify
        val status = if (isShortList)2 else 3
        val param = HashMap<String, Any>()
        param["PotentialCandidateId"] = candidateId!!
        param["VacancyId"] = vacancyId
        param["Emails"] = candidateActionsFragment.getEmails()!!
        param["Tasks"] = candidateActionsFragment.getTasks()!!
        param["Status"] = status
        param["Reason"] = tie_reason.text.toString()
        param["Notes"] = tie_reason.text.toString()
        param["IsPublic"] = chk_is_public.isChecked()
        if (isDisqualify) {

            param["Notes"] = tie_reason.text.toString()
        }
        // The rating is sent as a Float, for example 4.0.
        param["MatchingScore"] = rt_score.rating
        vacanciesManager.addCandidateToVacancy(
            param,
            object : Callback<JSONObject?> {
                override fun onResponse(
                    call: Call<JSONObject?>,
                    response: Response<JSONObject?>
                ) {
                    // Dismissed before the status check, so the dialog closes for every HTTP
                    // status.
                    ProgressDailog.dismiss()
                    // Only a successful response posts reload events and closes the screen.
                    if (response.isSuccessful) {
                        pushEvents()
                        activity?.onBackPressed()
                    }
                }

                override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                    t.printStackTrace()
                    ProgressDailog.dismiss()
                }
            },
        )
    }
    /**
     * Unlike the shortlist path, this counts only status 200 as success (201 does not) and pops
     * the back stack before posting the reload events.
     */
    private fun addCandidateToVacancy(action: Int) {
        ProgressDailog.showProgressDailog(activity, null, getString(R.string.please_wait))
        val param: HashMap<String, Any> = HashMap<String, Any>()
        param["PotentialCandidateId"] =  arguments?.getInt("candidateId")!!

        // A null id falls back to 0 rather than being sent as null.
        param["VacancyId"] = vacancyId ?: 0
        param["StageId"] = stageId ?: 0
        param["Status"] = action
        param["Emails"] = candidateActionsFragment.getEmails()!!
        param["Tasks"] = candidateActionsFragment.getTasks()!!
        param["Status"] = action
        param["Reason"] = tie_reason.text.toString()
        param["Notes"] = tie_reason.text.toString()
        param["IsPublic"] = chk_is_public.isChecked()
        param["MatchingScore"] = rt_score.rating

        vacanciesManager.addCandidateToVacancy(param, object : Callback<JSONObject?> {
            override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                ProgressDailog.dismiss()
                if (response.code() == 200) {
                    activity?.getSupportFragmentManager()?.popBackStack()
                    pushEvents()
                }
            }

            override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                ProgressDailog.dismiss()
            }
        })
    }


    /**
     * Sends only the ids, status 3 and the notes; on any HTTP response, whatever its code, it
     * posts the reload events and pops the back stack.
     */
    fun addCandidateToDisqualify() {
        ProgressDailog.showProgressDailog(
            requireActivity(),
            null,
            requireActivity().getString(R.string.please_wait),
        )
        val param: HashMap<String, Any> = HashMap<String, Any>()
        param["PotentialCandidateId"] = arguments?.getInt("candidateId")!!
        param["VacancyId"] = arguments?.getInt("vacancyId")!!
        param["Status"] = 3
        param["Notes"] = tie_reason.text.toString()
        vacanciesManager.addCandidateToVacancy(param, object : Callback<JSONObject?> {
            override fun onResponse(call: Call<JSONObject?>, response: Response<JSONObject?>) {
                ProgressDailog.dismiss()
                pushEvents()
                activity?.supportFragmentManager?.popBackStack()
            }

            override fun onFailure(call: Call<JSONObject?>, t: Throwable) {
                ProgressDailog.dismiss()
            }
        })
    }


    /**
     * ReloadCandidate is sticky, so a subscriber that registers later, such as a screen resumed
     * after the pop, still receives it; the other two reach only current subscribers.
     */
    private fun pushEvents() {
        EventBus.getDefault().postSticky(ReloadCandidate())
        EventBus.getDefault().post(ReloadVacancyDetails())
        EventBus.getDefault().post(ResumeReloadEvent())
    }


    /**
     * Reads its ids from the arguments rather than the fields, under different request keys:
     * JobApplicationId becomes Id, StageId becomes StatusId and candidateId becomes PcId.
     */
    fun moveStage()
    {
        ProgressDailog.showProgressDailog(context as VacancyMainActivity, getString(R.string.please_wait), null)
        val param = HashMap<String, Any>()
        param["Id"] = arguments?.getInt("JobApplicationId")!!
        param["StatusId"] = arguments?.getInt("StageId")!!
        param["VacancyId"] = arguments?.getInt("vacancyId")!!
        param["PcId"] = arguments?.getInt("candidateId")!!
        param["Reason"] = tie_reason.text.toString()
        param["Emails"] = candidateActionsFragment.getEmails()!!
        param["Tasks"] = candidateActionsFragment.getTasks()!!
        param["MatchingScore"] = rt_score.rating
        param["IsPublic"] = chk_is_public.isChecked()
        accountManager.moveStage(param, object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                ProgressDailog.dismiss()
            }

            override fun onResponse(
                call: Call<ResponseBody?>,
                response: Response<ResponseBody?>?,
            ) {
                ProgressDailog.dismiss()
                if (response?.isSuccessful!!) {
                    pushEvents()
                    // With five back stack entries, the entry at index 3 and everything above it
                    // are popped, leaving three. When the move screen is its activity's first
                    // screen (a move from the user's own candidates), nothing lies below it, and a
                    // null or any other value of IsFromVacancyDetail also finishes the host
                    // activity instead.
                    if (isFromVacancyDetail.equals("yes") && requireActivity().supportFragmentManager.backStackEntryCount > 1) {
                        // Pop everything down to and including the entry just below the top one
                        requireActivity().getSupportFragmentManager()
                            .popBackStack(
                                requireActivity().getSupportFragmentManager().getBackStackEntryAt(
                                    requireActivity().getSupportFragmentManager().backStackEntryCount - 2
                                ).id, FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                    } else {
                        // Also reached when "yes" is set but the back stack holds one entry or
                        // none, for example a count of 1.
                        requireActivity().finish()
                    }

                }
            }
        })
    }


}
