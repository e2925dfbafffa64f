/*
 * Shows the stages of one job application in a list, lets the user pick one, and then opens
 * CloseReasonFragment. onActivityCreated reads "JobApplicationId" and "MoveType" from the
 * arguments, injects AccountManager, builds an empty adapter and starts the stage request. A MOVE
 * type asks for "Open" stages and every other type asks for "Closed" ones. A 200 response replaces
 * the adapter's stage list. The "next" menu item then adds the chosen stage id to this fragment's
 * own argument bundle and hands that same bundle on.
 */
package ui.Fragments.Settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import app.App

import com.landalin.vacancies.R

import java.util.ArrayList

import javax.inject.Inject

import models.Stage

import rest.AccountManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.Settings.MoveStagesAdapter
import ui.CustomViews.FixRecyclerView
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Vacancies.CloseReasonFragment

import utils.MarginItemDecoration
import utils.TextUtil
import utils.Util

class MoveStagesFragment : BaseFragment() {
    @Inject
    lateinit var accountManager: AccountManager
    /**
     * Read from the "JobApplicationId" argument and sent with every stage request.
     */
    var jobApplicationId: Int = 0
    var potintailCandidateId: Int = 0
    var vacancyId: Int = 0
    var candidateId: Int = 0
    /**
     * Set from the "MoveType" argument; null and MOVE_CLOSE both reach the final else branch, so
     * they load "Closed" stages.
     */
    var actionType : ACTION_TYPE?= null
    lateinit var moveStagesAdapter: MoveStagesAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call the fragment gets no onCreateOptionsMenu or onOptionsItemSelected
        // callbacks.
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_move_stage, container, false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops items added by the activity or by other fragments, so only the save
        // item is shown.
        menu.clear()
        inflater.inflate(R.menu.general_save_menu, menu)
        val item = menu.findItem(R.id.action_save)
        item.title = TextUtil.applyFontSpannableText(getString(R.string.next), getString(R.string.sf_medum))

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            // Navigation happens only when the adapter reports a selected stage; with no selection
            // the user gets a toast instead.
            R.id.action_save -> if(moveStagesAdapter.getselectItemId()!=null) {
                // These keys go into the existing arguments bundle, so CloseReasonFragment
                // receives JobApplicationId and MoveType plus StageId and IsFromVacancyDetail. If
                // arguments is null, the safe calls skip the writes.
                arguments?.putInt("StageId", moveStagesAdapter.getselectItemId()?.stageId!!)
                arguments?.putString("IsFromVacancyDetail", "yes")

                addFragment(
                    CloseReasonFragment(),
                    true,
                    getString(R.string.actions),
                    arguments
                )
            }else{
                Toast.makeText(activity, "Please select a stage!", Toast.LENGTH_SHORT).show()
            }
        }
        // The default handling runs even after navigating, so its result is returned in both
        // branches.
        return super.onOptionsItemSelected(item)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come before getStages, because accountManager is lateinit and is used
        // there.
        App.getNetworkComponent().inject(this)
        // Bundle.getInt returns 0 for a missing key, but the !! throws if the fragment has no
        // arguments at all.
        jobApplicationId = arguments?.getInt("JobApplicationId")!!
        actionType = arguments?.getSerializable("MoveType") as ACTION_TYPE?
        requireView().findViewById<FixRecyclerView>(R.id.rc_move_stages).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<FixRecyclerView>(R.id.rc_move_stages).addItemDecoration(
            MarginItemDecoration(
                Util.pxFromDp(6f),
                Util.pxFromDp(12f),
                Util.pxFromDp(12f),
                Util.pxFromDp(12f)
            )
        )
         // The adapter receives the live argument bundle as well as the account manager.
         moveStagesAdapter = MoveStagesAdapter(ArrayList(),accountManager,arguments!!)
        requireView().findViewById<FixRecyclerView>(R.id.rc_move_stages).adapter  = moveStagesAdapter
        if(actionType == ACTION_TYPE.MOVE) {
            getStages("Open")
            moveStagesAdapter.moveType = MoveStagesAdapter.MOVE_TYPE.SELECT
        }else if(actionType == ACTION_TYPE.CLOSE){
            getStages("Closed")
            moveStagesAdapter.moveType = MoveStagesAdapter.MOVE_TYPE.SELECT
        }else{
            getStages("Closed")
            moveStagesAdapter.moveType = MoveStagesAdapter.MOVE_TYPE.SELECT
        }
        // This is repeated in onResume so the toolbar style comes back after returning from
        // another fragment.
        changeToolBarCorner(getColor(R.color.bg))
    }
    override fun onResume() {
        super.onResume()
        changeToolBarCorner(getColor(R.color.bg))
    }
    fun getStages(status:String){
        requireView().findViewById<ProgressBar>(R.id.pb_loading_stages).visibility = View.VISIBLE
        // The progress bar stays visible until a response or a failure hides it.
        accountManager.getStages(status, jobApplicationId, true, object : Callback<ArrayList<Stage>> {
            override fun onResponse(
                call: Call<ArrayList<Stage>>,
                response: Response<ArrayList<Stage>>?
            ) {
                // Only code 200 counts as success, so any other 2xx code falls into the error
                // branch. isAdded guards requireView, which throws once the fragment is detached.
                if (isAdded && response?.code() == 200) {
                    requireView().findViewById<ProgressBar>(R.id.pb_loading_stages).visibility = View.GONE
                    // The !! throws if a 200 response has no body.
                    moveStagesAdapter.stages = response.body()!!
                    moveStagesAdapter.notifyDataSetChanged()
                } else if (isAdded) {
                    requireView().findViewById<ProgressBar>(R.id.pb_loading_stages).visibility = View.GONE
                    Toast.makeText(activity, "Could not load stages", Toast.LENGTH_SHORT).show()
                }
            }

            // A network failure only hides the spinner and shows no message, unlike a non-200
            // response.
            override fun onFailure(call: Call<ArrayList<Stage>>, t: Throwable) {
                if(isAdded)
                requireView().findViewById<ProgressBar>(R.id.pb_loading_stages).visibility = View.GONE
            }

        })
    }

    enum class ACTION_TYPE{
        MOVE, CLOSE,MOVE_CLOSE
    }

}
