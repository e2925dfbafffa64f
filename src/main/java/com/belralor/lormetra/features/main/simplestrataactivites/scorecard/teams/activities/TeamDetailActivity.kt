/*
 * Shows one team's details: a header with the team and owner names taken from the launch intent,
 * counts loaded over REST, and three tabbed TeamDetailOptionFragment pages. onCreate wires the
 * toolbar, the pager and the tabs, then calls getTeamDetails, whose callback passes the body to
 * setTeamDetails to fill in the counts. The overflow menu either deletes the team or opens
 * TeamActivity for editing under request code 800, and onActivityResult then refreshes the header.
 * Each step reads the team id back from the intent and uses -1 when the extra is absent.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageButton
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.lormetra.indicators.data.extras.Board
import com.belralor.lormetra.R
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.MainResponse
import com.belralor.lormetra.core.managers.SimpleStrataManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.teams.fragments.TeamDetailOptionFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeamDetailActivity : BaseActivity() {
    companion object {
        /**
         * This must stay in step with createFragment and the tab titles, which handle positions 0,
         * 1 and "anything else" as the third page.
         */
        private const val PAGES_COUNT = 3
        /**
         * TEAM_ID is private, so other classes can only supply the id through getStarterIntent,
         * while the two name keys stay public.
         */
        private const val TEAM_ID = "TEAM_ID"
        const val TEAM_NAME = "TEAM_NAME"
        const val USER_NAME = "USER_NAME"
        /**
         * The three extras put here are the only intent values this activity reads.
         */
        fun getStarterIntent(
            context: Context,
            teamId: Int,
            teamName: String,
            userName: String
        ): Intent {
            return Intent(context, TeamDetailActivity::class.java).apply {
                putExtra(TEAM_ID, teamId)
                putExtra(TEAM_NAME, teamName)
                putExtra(USER_NAME, userName)
            }
        }
    }

    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        viewPager = findViewById(R.id.pager)
        tabLayout = findViewById(R.id.tab_layout)
        findViewById<View>(R.id.toolbar).findViewById<View>(R.id.ibToolbarBack).apply {
            visibility = View.VISIBLE
            // Going back through the superclass finishes the screen with whatever result was last
            // set, so an earlier edit still reports RESULT_OK.
            setOnClickListener { super.onBackPressed() }
        }

        findViewById<View>(R.id.toolbar).findViewById<ImageButton>(R.id.ibToolbarRight).apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_nav_more_white)
            setOnClickListener { view ->
                setupMenu(view)
            }
        }


        findViewById<View>(R.id.toolbar).findViewById<TextView>(R.id.tvToolbarTitle).apply {
            text = getString(R.string.team_details)
        }
        // With 3 pages, a limit of 2 covers every other page from any position, so all three
        // fragments are kept alive once the pager is shown.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = PagerAdapter(this)
        // Titles map position 0 to teams, 1 to members and every other position to cards.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = getString(
                when (position) {
                    0 -> R.string.teams
                    1 -> R.string.members
                    else -> R.string.cards
                }
            )
        }.attach()
        intent?.let {
            // A missing TEAM_ID extra is sent to the server as -1 rather than being rejected.
            getTeamDetails(teamId = it.getIntExtra(TEAM_ID, -1))
            findViewById<TextView>(R.id.team_name).text = it.getStringExtra(TEAM_NAME)
            findViewById<TextView>(R.id.owner_name).text = it.getStringExtra(USER_NAME)

        }
    }

    private fun setupMenu(view: View) {
        val contextThemeWrapper = ContextThemeWrapper(this, R.style.myPopupMenu)
        val menu = PopupMenu(contextThemeWrapper, view)
        menu.menuInflater.inflate(R.menu.general_menu, menu.menu)
        menu.setOnMenuItemClickListener {
            if (it.itemId == R.id.delete) {
                // The delete item uses the same -1 fallback for the id, and every other menu item
                // is treated as edit.
                removeTeam(intent?.getIntExtra(TEAM_ID, -1) ?: -1)
            } else {
                // Opens the team editor; the result is handled in onActivityResult
                startActivityForResult(
                    TeamActivity.getStartIntent(
                        this,
                        true,
                        intent?.getIntExtra(TEAM_ID, -1) ?: -1
                    ), 800
                )
            }
            // Returning true marks every item click as handled.
            return@setOnMenuItemClickListener true
        }
        menu.show()
    }

    private fun removeTeam(teamId: Int) {
        // Each call to showProgress is matched by hideProgress in both the response and the
        // failure callbacks, so the indicator never stays up.
        showProgress()
        RestClient.getClient()
            .deleteTeam("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}",
                hashMapOf("Id" to teamId)
            ).enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    hideProgress()
                    // Only a 2xx response ends the screen with RESULT_OK. An error status and a
                    // network failure both show the same toast and leave the screen open.
                    if (response.isSuccessful) {
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        Toast.makeText(
                            this@TeamDetailActivity,
                            "Failed to Delete!",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onFailure(call: Call<Void>, t: Throwable) {
                    hideProgress()
                    Toast.makeText(
                        this@TeamDetailActivity,
                        "Failed to Delete!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    private fun getTeamDetails(teamId: Int) {
        showProgress()
        RestClient.getClient()
            .getTeamDetail("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}",
                hashMapOf("Id" to teamId)).enqueue(object : Callback<MainResponse<Board>> {
                override fun onResponse(
                    call: Call<MainResponse<Board>>,
                    response: Response<MainResponse<Board>>
                ) {
                    hideProgress()
                    // On an error status or a failure the count views keep their layout defaults,
                    // and only the progress indicator is hidden.
                    if (response.isSuccessful) {
                        setTeamDetails(response.body())
                    }
                }

                override fun onFailure(call: Call<MainResponse<Board>>, t: Throwable) {
                    hideProgress()
                }

            })
    }


    private fun setTeamDetails(body: MainResponse<Board>?) {
        // A null body or a null responseResult skips the update entirely, so no count view is
        // cleared.
        body?.let {
            it.responseResult?.let { responseResult ->
                findViewById<TextView>(R.id.member_count).text =
                    responseResult.memberCount.toString()
                findViewById<TextView>(R.id.team_count).text = responseResult.teamCount.toString()
                findViewById<TextView>(R.id.board_count).text = responseResult.boardCount.toString()
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_team_detail
    }

    private inner class PagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = PAGES_COUNT

        override fun createFragment(position: Int): Fragment {
            val fragment = when (position) {
                // Positions 0, 1 and 2 pass the first argument 2, 1 and 3 respectively. Only the
                // first page also receives the team name, which falls back to "" when the extra is
                // missing.
                0 -> TeamDetailOptionFragment.newInstance(
                    2,
                    intent?.getIntExtra(TEAM_ID, -1) ?: -1,
                    intent?.getStringExtra(TEAM_NAME) ?: "",
                )
                1 -> TeamDetailOptionFragment.newInstance(
                    1, intent?.getIntExtra(
                        TEAM_ID, -1) ?: -1
                )
                else ->  TeamDetailOptionFragment.newInstance(
                    3, intent?.getIntExtra(
                        TEAM_ID, -1) ?: -1
                )
            }
            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the edit request started from the menu with code 800 is handled here. A cancelled
        // edit changes nothing.
        if (resultCode == RESULT_OK && requestCode == 800) {
            data?.let {
                // The safe cast yields null when "TEAM_KEY" is absent or is not a Board. In that
                // case both header views are set to null text and show as empty.
                val team: Board? = it.getSerializableExtra("TEAM_KEY") as? Board
                findViewById<TextView>(R.id.team_name).text = team?.name
                findViewById<TextView>(R.id.owner_name).text = team?.userOwner?.userFirstName
                // RESULT_OK is set while this screen stays open, so the caller receives it
                // whenever the user later leaves.
                setResult(RESULT_OK)
            }
        }
    }
}
