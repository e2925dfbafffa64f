/*
 * Lists teams in a RecyclerView and, for admins, offers a floating button that opens
 * HigherAddTeamFragment. onActivityCreated injects dependencies and builds the adapter with an
 * empty list plus the preference manager. It then adds 15dp margins, configures the button's
 * behaviour by role and calls getTeams. On success, getTeams replaces the adapter's list. Between
 * onStart and onStop the fragment is registered on the default EventBus, so each ReloadData event
 * posted in that window triggers a fresh fetch on the main thread.
 */
package ui.Fragments.Settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.App

import com.landalin.vacancies.R

import eventbus.ReloadData

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.fragment_team.*

import managers.SharedPreferanceManager

import models.Team

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.AccountManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Fragments.Home.BaseFragment
import ui.Fragments.Set.HigherAddTeamFragment

import utils.MarginItemDecoration
import utils.Util

/**
 * A fragment representing a list of Items.
 */
class TeamsFragment : BaseFragment() {
    private var columnCount = 1

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var sharedPreferanceManager: SharedPreferanceManager

    /**
     * Created in onActivityCreated; getTeams assumes it already exists when a response arrives.
     */
    lateinit var teamAdapter: TeamsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        changeToolBarCorner(getColor(R.color.bg))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection must come before the adapter setup below, which needs sharedPreferanceManager.
        App.getNetworkComponent().inject(this)
        changeToolBarCorner(getColor(R.color.bg))

        teamAdapter = TeamsAdapter(ArrayList<Team>())
        // Must be set before the RecyclerView creates any holder, because TeamsAdapter.ViewHolder
        // dereferences it with !! in init.
        teamAdapter?.sharedPreferanceManager = sharedPreferanceManager
        rc_teams.adapter = teamAdapter
        // 15dp is converted to pixels by Util.pxFromDp for each of the four sides.
        rc_teams.addItemDecoration(
            MarginItemDecoration(
                Util.pxFromDp(15f),
                Util.pxFromDp(15f),
                Util.pxFromDp(15f),
                Util.pxFromDp(15f)
            )
        )

        // For admins, scrolling down (dy > 0) hides the button and scrolling up (dy < 0) shows it
        // again, while dy == 0 leaves it unchanged. For non-admins it is hidden once and no
        // listener is added, so it stays hidden.
        if (sharedPreferanceManager?.isAdmin()!!) {
            rc_teams.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Scroll callbacks can arrive while the view is going away, so both the
                    // attachment and the button reference are checked first.
                    if (isAdded) {
                        if (fab_add_team != null) {
                            if (dy > 0)
                            // Scroll Down
                                fab_add_team!!.hide()
                            else if (dy < 0) {
                                // Scroll Up
                                fab_add_team!!.show()
                            }
                        }
                    }
                }
            })
        } else fab_add_team.hide()
        getTeams()

        // The listener is set for every user, but it can fire only while the button is visible. It
        // passes isEdit false, whereas TeamsAdapter's popup bundle uses true.
        fab_add_team.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isEdit", false)
            addFragment(HigherAddTeamFragment(), true, getString(R.string.add_team), bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_team, container, false)
    }

    /**
     * The spinner is hidden on any response or failure while the fragment is attached. Only a 2xx
     * response replaces the adapter's list.
     */
    fun getTeams() {
        pb_loading.visibility = View.VISIBLE
        accountManager.getTeams(object : Callback<ArrayList<Team>> {
            override fun onFailure(call: Call<ArrayList<Team>>, t: Throwable) {
                if (isAdded) pb_loading.visibility = View.GONE
            }

            override fun onResponse(
                call: Call<ArrayList<Team>>,
                response: Response<ArrayList<Team>>?
            ) {
                if (isAdded) pb_loading.visibility = View.GONE
                // A null response makes isSuccessful!! throw. The inner isAdded check keeps the
                // adapter untouched after detachment, and a successful response with no body
                // throws at body()!!.
                if (response?.isSuccessful!!) if (isAdded) {
                    teamAdapter!!.mValues = response?.body()!!
                    teamAdapter!!.notifyDataSetChanged()
                }
            }
        })
    }


    /**
     * MAIN delivery lets getTeams touch views directly, and events arrive only while the fragment
     * is registered, from onStart to onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadTeams(event: ReloadData) {
        getTeams()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so each start registers exactly once.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Returns a fragment with no arguments, since this screen reads none.
     */
    companion object {
        @JvmStatic
        fun newInstance(): TeamsFragment {
            return TeamsFragment()
        }
    }
}
