/*
 * Loads the team list from AccountManager into a selectable list. On Next it opens
 * SearchPositionsFragment with the chosen team id under "TeamId". onActivityCreated injects
 * dependencies, attaches an empty adapter and calls getTeams. getTeams shows the spinner, starts
 * the request and attaches the Next click handler. The Next button becomes visible only after a
 * successful response, and a selected id of 0 is treated as no selection.
 */
package ui.Fragments.Settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.App

import com.landalin.vacancies.R

import java.util.ArrayList

import javax.inject.Inject

import models.Team

import rest.AccountManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.Settings.SelectTeamAdapter
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Vacancies.SearchPositionsFragment

import utils.FragmentUtils
import utils.MarginItemDecoration
import utils.Util

class SeletTeamFragment : BaseFragment() {

    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Created empty in onActivityCreated; its teams list is replaced as a whole when a successful
     * response arrives.
     */
    lateinit var selectTeamAdapter: SelectTeamAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_selet_team, container, false)

    }

    override fun onResume() {
        super.onResume()
        changeToolBarCorner(getColor(R.color.bg))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come before getTeams, which uses the lateinit accountManager.
        App.getNetworkComponent().inject(this)
        changeToolBarCorner(getColor(R.color.bg))
        selectTeamAdapter = SelectTeamAdapter(ArrayList())
        requireView().findViewById<RecyclerView>(R.id.rc_teams).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rc_teams).adapter = selectTeamAdapter
        requireView().findViewById<RecyclerView>(R.id.rc_teams).addItemDecoration(MarginItemDecoration(Util.pxFromDp(12f),Util.pxFromDp(12f),Util.pxFromDp(12f),Util.pxFromDp(12f)))
        getTeams()

    }

    fun getTeams(){
        // The spinner is hidden once any response or failure arrives while still attached.
        requireView().findViewById<ProgressBar>(R.id.pb_loading_team).visibility = View.VISIBLE
        accountManager.getTeams(object :Callback<ArrayList<Team>>{
            override fun onFailure(call: Call<ArrayList<Team>>, t: Throwable) {
                if(isAdded)
                requireView().findViewById<ProgressBar>(R.id.pb_loading_team).visibility = View.GONE
            }

            override fun onResponse(
                call: Call<ArrayList<Team>>,
                response: Response<ArrayList<Team>>?
            ) {
                // isSuccessful accepts any 2xx code. The !! throws if the response itself is null,
                // and isSuccessful is checked before isAdded.
                if(response?.isSuccessful!! && isAdded){
                    requireView().findViewById<ProgressBar>(R.id.pb_loading_team).visibility = View.GONE
                    // Next appears only here, so the user cannot go on until a team list has
                    // loaded.
                    requireView().findViewById<Button>(R.id.bt_next).visibility = View.VISIBLE
                    // The !! throws if a successful response has no body.
                    selectTeamAdapter.teams = response.body()!!
                    selectTeamAdapter.notifyDataSetChanged()
                } else if(isAdded){
                    requireView().findViewById<ProgressBar>(R.id.pb_loading_team).visibility = View.GONE
                    Toast.makeText(activity, "Could not load teams", Toast.LENGTH_SHORT).show()
                }
            }

        })

        // The listener is attached right after the request starts, not inside the callback.
        // Calling getTeams again replaces the earlier listener.
        requireView().findViewById<Button>(R.id.bt_next).setOnClickListener {
            // A result of 0 means nothing is picked. For example, tapping Next before choosing a
            // team shows a toast.
            if(selectTeamAdapter.getSelectedItem()!=0){
                val bundle = Bundle()
                bundle.putInt("TeamId", selectTeamAdapter.getSelectedItem())
                val  sp_fragment: SearchPositionsFragment =
                    SearchPositionsFragment()
                sp_fragment.setArguments(bundle)
                // The activity!! throws if the fragment is no longer attached when the button is
                // clicked.
                FragmentUtils.replaceFragmentWithAnimation(
                    activity!!.supportFragmentManager,
                    sp_fragment, true, getString(R.string.select_position)
                )
            }else{
                Toast.makeText(activity, "Please select a team", Toast.LENGTH_SHORT).show()

            }

        }

    }

}
