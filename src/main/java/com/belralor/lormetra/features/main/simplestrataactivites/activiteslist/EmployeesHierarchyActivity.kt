/*
 * Shows, for one board, the chain of teams above the logged-in user, ending at the organization's
 * president, as a vertical list. onCreate binds the toolbar, reads the Board passed under
 * "currentBoard", sets up the RecyclerView and then calls getGetParents. That method sends the
 * access token, the stored user id, the board id and its tag ids through
 * APIHelper.enqueueWithRetry. A 2000 response is parsed into a Team, its parentTeam links are
 * walked into EmployeesHierarchyMoodle rows, and the reversed list goes to a new
 * EmployeesHierarchyAdapter.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.lormetra.exceedersattachments.R
import com.lormetra.indicators.data.extras.Board
import com.belralor.lormetra.core.extension.gone
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper
import com.belralor.lormetra.core.helper.utils.AppLogger
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse
import com.belralor.lormetra.core.managers.SimpleStrataManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.simplestrataactivites.Organization
import com.belralor.lormetra.features.main.simplestrataactivites.Team
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.adapters.EmployeesHierarchyAdapter
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper
import com.google.gson.Gson

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EmployeesHierarchyActivity : BaseActivity() {

    @JvmField
    @BindView(R.id.ibToolbarBack)
    var ibToolbarBack: ImageButton? = null

    @JvmField
    @BindView(R.id.ibToolbarRight)
    var ibToolbarRight: ImageButton? = null

    @JvmField
    @BindView(R.id.tvToolbarTitle)
    var tvToolbarTitle: TextView? = null

    @JvmField
    @BindView(R.id.tvEmptyMsg)
    var tvEmptyMsg: TextView? = null

    /**
     * These three views resolve ids from com.belralor.lormetra.R, while the toolbar views resolve
     * them from the exceedersattachments R; the callback dereferences them with !!, so the layout
     * must contain all three.
     */
    @JvmField
    @BindView(com.belralor.lormetra.R.id.pbLoadMore)
    var pbLoadMore: ProgressBar? = null

    @JvmField
    @BindView(com.belralor.lormetra.R.id.rvItems)
    var rvItems: RecyclerView? = null

    @JvmField
    @BindView(com.belralor.lormetra.R.id.empty_view)
    var llEmptyView: LinearLayoutCompat? = null

    var argsReceived: Intent? = null
    /**
     * Assigned once in onCreate; getGetParents reads its id and tag ids as request parameters.
     */
    var currentBoard: Board? = null

    override fun layoutId() = com.belralor.lormetra.R.layout.activity_employees_hierarchy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setUpToolbar()
        argsReceived = intent
        // The cast is to a non-null Board, so a launching Intent without this extra, or with
        // another type under the key, throws here.
        currentBoard = argsReceived!!.getSerializableExtra("currentBoard") as Board
        // The layout manager is set before the request starts, because the adapter is attached
        // later inside the response callback.
        rvItems?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        getGetParents()

    }

    private fun setUpToolbar() {
        tvEmptyMsg?.gone()
        ibToolbarBack?.visibility = View.VISIBLE
        ibToolbarBack?.setImageDrawable(resources.getDrawable(com.belralor.lormetra.R.drawable.ic_arrow_back_white_left_24dp))
        // Back always reports RESULT_OK, whether or not the hierarchy loaded.
        ibToolbarBack?.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        // INVISIBLE keeps the button's space in the toolbar, so the title stays in place.
        ibToolbarRight?.visibility = View.INVISIBLE
        ibToolbarRight?.setImageDrawable(resources.getDrawable(com.belralor.lormetra.R.drawable.ic_nav_more_white))
        tvToolbarTitle?.text = getString(com.belralor.lormetra.R.string.employees_hierarchy)
    }

    /**
     * Trims characters up to and including the space, then joins the first letter before the first
     * space with the first letter after the last space. For example, "Ana Maria Lopez" gives "AL".
     * A one-word name such as "Ana" makes indexOf return -1, so substring throws and the catch
     * returns "A". Input that testEmpty rejects returns "".
     */
    fun getNameInitials(fullName: String): String {
        var name = ""
        if (!CommonObjects.testEmpty(fullName)) {
            try {
                val trimmedName: String = fullName.trim { it <= ' ' }

                name = trimmedName
                AppLogger.e("getNameInitials", "NAME: $name")
                return name.substring(0, name.indexOf(" ")).get(0).toString() + name.substring(
                    name.lastIndexOf(" ") + 1
                ).get(0)
            } catch (nfe: Exception) {
                // Single-word names have no space; fall back to the first letter
                name = name.get(0).toString()
            }
        }
        return name
    }




    /**
     * One list row: the display name, optional initials, the team or organization name as title,
     * and an optional picture URL.
     */
    data class EmployeesHierarchyMoodle(
        val name: String,
        val nameInitials: String?,
        val title: String,
        val urlImage: String?

    )

    private fun getGetParents() {
        val call = RestClient.getClient().getGetParents(
            "Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}",
            preferencesHelper.getStringPreference(
                AppPreferencesHelper.PREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID
            ),
            currentBoard?.id, currentBoard?.tags?.map { it.id }
        )
        /**
         * The failure path only hides the progress indicators, so the list and the empty views
         * keep their current state.
         */
        APIHelper.enqueueWithRetry(call, object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()
                pbLoadMore!!.visibility = View.GONE
            }

            override fun onResponse(
                call: Call<BaseResponse>, response: Response<BaseResponse>
            ) {
                hideProgress()
                pbLoadMore!!.visibility = View.GONE
                // The empty message is shown for every response before the body is checked; the
                // success path below hides llEmptyView but leaves this text as set here.
                tvEmptyMsg!!.text = resources.getString(com.belralor.lormetra.R.string.banner_msg_it_looks_empty_in_here)
                tvEmptyMsg!!.visibility = View.VISIBLE
                if (response.isSuccessful && response.body() != null) {
                    val responseBody = response.body()!!
                    if (responseBody.responseCode != null) {
                        // Only code 2000 is handled. Any other code, a null result or an
                        // unparsable team leaves the list unchanged.
                        when (responseBody.responseCode) {

                            2000 -> {
                                if (responseBody.responseResult != null) {
                                    // The result is turned back into a string with toString and
                                    // parsed as a Team. currentTeam is a var because the loop
                                    // below moves it up the parent chain.
                                    var currentTeam: Team? = Gson().fromJson(
                                        responseBody.responseResult.toString(),
                                        Team::class.java
                                    )

                                    if (currentTeam != null) {
                                        llEmptyView!!.visibility = View.GONE
                                        rvItems!!.visibility = View.VISIBLE
                                        rvItems!!.adapter = EmployeesHierarchyAdapter().apply {
                                            this.refreshList=  ArrayList<EmployeesHierarchyMoodle>().apply {
                                                // Declared outside the loop, so a team with no user
                                                // reuses the initials computed for the previous row.
                                                var nameInitials: String? = null

                                                // Walk up the parent teams, ending with the organization's president
                                                while (currentTeam != null) {
                                                    if (currentTeam!!.user != null)
                                                        nameInitials =
                                                            getNameInitials("${currentTeam!!.user!!.userFirstName} ${currentTeam!!.user!!.userLastName}")
                                                    add(EmployeesHierarchyMoodle(
                                                        currentTeam!!.user?.let { "${it.userFirstName} ${it.userLastName}" } ?: "",
                                                        nameInitials,
                                                        currentTeam!!.teamName,
                                                        currentTeam!!.userProfilePictureUrl
                                                    ))

                                                    // The loop ends only here, at a team with no parent,
                                                    // so the number of rows is the depth of the chain
                                                    // plus one at most for the president.
                                                    if (currentTeam!!.parentTeam != null)
                                                        currentTeam = currentTeam!!.parentTeam

                                                    else {
                                                        // If the organization or its president is null, no
                                                        // extra row is added, but the break still ends the
                                                        // walk.
                                                        val currentOrganization:Organization?=currentTeam!!.organization
                                                        if (currentOrganization!=null){
                                                            if (currentOrganization.president!=null){
                                                                nameInitials =
                                                                    getNameInitials("${currentOrganization.president!!.userFirstName} ${currentOrganization.president!!.userLastName}")
                                                                add(EmployeesHierarchyMoodle(
                                                                    "${currentOrganization.president!!.userFirstName} ${currentOrganization.president!!.userLastName}",
                                                                    nameInitials,
                                                                    currentOrganization.organizationName,
                                                                    currentOrganization.president!!.userProfilePictureUrl
                                                                ))
                                                            }
                                                        }

                                                        break
                                                    }
                                                }
                                                // Rows are collected from the user's team upward, so
                                                // they are reversed to put the top first. For
                                                // example, teams A under B under root C with
                                                // president P are collected as A, B, C, P and shown
                                                // as P, C, B, A.
                                                this.reverse()
                                            }

                                        }
                                    }

                                }
                            }
                        }
                    }
                }
            }
        })
    }

}
