/*
 * Shows the stage-change history for one vacancy and candidate pair in a RecyclerView.
 * onCreateView inflates the layout. onActivityCreated then injects dependencies, reads the
 * fragment arguments and installs an empty adapter with a separator line. It then calls
 * getStageHistory, which shows a spinner and fetches the list asynchronously through
 * AccountManager. Injection must come before that call, because accountManager is lateinit.
 */
package ui.Fragments.Settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.App

import com.landalin.vacancies.R

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_stage_history.*

import models.Stage
import models.StageHistory

import rest.AccountManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.Settings.StagesHistoryAdapter
import ui.Fragments.Home.BaseFragment

import utils.SeparatorDecoration

class StageHistoryFragment : BaseFragment() {

    /**
     * Filled by the inject call in onActivityCreated; any use before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Read from the "Stage" argument, and stays null when the fragment has no arguments bundle.
     */
    var stage: Stage? = null
    /**
     * Created empty in onActivityCreated; each successful response replaces its stages list
     * wholesale.
     */
    lateinit var stagesHistoryAdapter: StagesHistoryAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_stage_history, container, false)
    }

    override fun onResume() {
        super.onResume()
        changeToolBarCorner(getColor(R.color.bg))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        App.getNetworkComponent().inject(this)
        changeToolBarCorner(getColor(R.color.bg))
        if (arguments != null) {
            stage = arguments!!.getParcelable("Stage")
        }


        rc_stages_history.layoutManager = LinearLayoutManager(context)
        rc_stages_history.addItemDecoration(
            SeparatorDecoration(
                activity!!,
                ContextCompat.getColor(activity!!, R.color.CEDEDED),
                1.4f
            )
        )
        // Starts empty so the list can attach at once, with rows arriving later from
        // getStageHistory.
        stagesHistoryAdapter = StagesHistoryAdapter(ArrayList())
        rc_stages_history.adapter = stagesHistoryAdapter
        // getInt returns 0 for a missing key, so an absent id is sent as 0, but a null arguments
        // bundle makes the !! throw.
        getStageHistory(arguments?.getInt("vacancyId")!!, arguments?.getInt("candidateId")!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing removes items added by the activity or other fragments, so this screen shows no
        // options.
        menu.clear()
    }

    /**
     * The spinner is hidden in every outcome, and each callback checks isAdded so views are not
     * touched after the fragment detaches.
     */
    fun getStageHistory(vacancyId: Int, candidateId: Int) {
        pb_loading_stages.visibility = View.VISIBLE
        accountManager.getStagesHistory(
            vacancyId,
            candidateId,
            object : Callback<ArrayList<StageHistory>> {
                override fun onFailure(call: Call<ArrayList<StageHistory>>, t: Throwable) {
                    if (isAdded) pb_loading_stages.visibility = View.GONE
                }

                override fun onResponse(
                    call: Call<ArrayList<StageHistory>>,
                    response: Response<ArrayList<StageHistory>>?
                ) {
                    // Only status 200 fills the list; any other code, such as 204 or 404, just
                    // hides the spinner and keeps the current rows.
                    if (isAdded) if (response?.code() == 200) {
                        pb_loading_stages.visibility = View.GONE
                        // A 200 response with no body makes the !! throw.
                        stagesHistoryAdapter.stages = response?.body()!!
                        stagesHistoryAdapter.notifyDataSetChanged()
                    } else pb_loading_stages.visibility = View.GONE
                }
            })
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
