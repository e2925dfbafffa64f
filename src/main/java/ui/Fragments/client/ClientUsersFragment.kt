/*
 * Shows a searchable, paged list of users in a RecyclerView, loading pages from one of two
 * AccountManager endpoints chosen by the currently selected profile type. onCreate injects
 * dependencies and reads the client id, then onActivityCreated wires the list, the scroll-based
 * paging and the search bar, and triggers the first load. The scroll listener, the search
 * callbacks and the network callbacks all share pageNumber and isLastPage, and they use the
 * loading spinner's visibility as a busy flag. Each response either replaces the adapter's list or
 * appends to it, then updates the count label, the empty-state text and isLastPage.
 */
package ui.Fragments.client

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.App

import com.github.clans.fab.FloatingActionMenu
import com.landalin.vacancies.R

import extentions.gone
import extentions.toast

import java.util.HashMap

import javax.inject.Inject

import managers.SharedPreferanceManager

import models.Recruiters

import org.json.JSONObject

import rest.AccountManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.Settings.UsersAdapter
import ui.CustomViews.CustomSearchBar
import ui.CustomViews.CustomTextview
import ui.Fragments.Agency.models.ProfileTypes
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Settings.UsersFilterFragment

import utils.MarginItemDecoration
import utils.PublicData
import utils.Util

class ClientUsersFragment : BaseFragment() {

    @Inject
    lateinit var sharedPreferanceManager: SharedPreferanceManager
    var usersAdapter: UsersAdapter?=null
    private var mHandler: Handler? = null
    /**
     * One-based page requested next: incremented before a load-more request, reset to 1 by a text
     * search, and stepped back when a load-more request fails.
     */
    var pageNumber=1
    /**
     * Also acts as the minimum list size before scroll paging is allowed.
     */
    var pageSize=10
    @Inject
    lateinit var accountManager: AccountManager
    /**
     * Set from each successful response once the adapter holds at least totalCount items, which
     * stops further scroll loads.
     */
    var isLastPage = false
    /**
     * Stays null when the fragment has no arguments, in which case the team request sends the text
     * "null" as teamId.
     */
    var clientId: Int?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onActivityCreated, which hands sharedPreferanceManager to the
        // adapter and uses accountManager.
        App.getNetworkComponent().inject(this)
        arguments?.apply {
            // Bundle.getInt returns 0 when the key is missing, so an absent client id becomes 0
            // rather than null.
            clientId=getInt("client_id")
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_client_users, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Util.setUpFabmenu(
            requireView().findViewById<FloatingActionMenu>(R.id.fab_menu), R.color.colorWhite,
            R.color.colorWhite
        )
        changeToolBarCorner(getColor(R.color.bg))
        mHandler = Handler()
        // Starts with a null list; items arrive later through setUsersList or addItems in the
        // response callbacks.
        usersAdapter = UsersAdapter(null, true)
        usersAdapter?.apply {
            isNewDesign = false
        }
        usersAdapter?.isMemberView = true
        usersAdapter?.sharedPreferanceManager = sharedPreferanceManager
        val manager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rc_users).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rc_users).adapter = usersAdapter
        requireView().findViewById<RecyclerView>(R.id.rc_users).addItemDecoration(
            MarginItemDecoration(
                Util.pxFromDp(12f),
                Util.pxFromDp(12f),
                Util.pxFromDp(12f),
                Util.pxFromDp(12f)
            )
        )
        // Requests the next page when the last item comes into view. For example, with pageSize
        // 10, 10 items, first visible position 4 and 6 visible rows, 4 + 6 >= 10 triggers page 2.
        requireView().findViewById<RecyclerView>(R.id.rc_users).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = manager.childCount
                val totalItemCount = manager.itemCount
                val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()

                // A visible spinner means a request is in flight, so this check keeps rapid scroll
                // events from firing duplicate page requests.
                if (!isLastPage && requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility != View.VISIBLE) {
                    if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount)
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= pageSize
                    ) {
                        pageNumber++
                        loadUsers(requireView().findViewById<CustomSearchBar>(R.id.sb_users_search).searchBox?.text?.toString() ?: "", true)
                    }
                }
            }
        })
        // The filter icon is hidden here, even though a click listener is attached to it further
        // down.
        requireView().findViewById<CustomSearchBar>(R.id.sb_users_search).filterImage?.gone()
        requireView().findViewById<CustomSearchBar>(R.id.sb_users_search).searchBox?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {

                // Each text change posts its own load 500 ms later, using the text captured at
                // that keystroke.
                val handler = Handler()
                handler.postDelayed(java.lang.Runnable {
                    // The delayed task can run after the view is destroyed, and requireView would
                    // throw in that case.
                    if (view == null) return@Runnable
                    requireView().findViewById<CustomSearchBar>(R.id.sb_users_search).clearTextImage
                        ?.visibility =
                        if (text.toString().isNotEmpty()) View.VISIBLE else View.GONE

                    // A new keyword restarts paging from the first page and re-enables scroll
                    // loading before the list is replaced.
                    pageNumber = 1
                    isLastPage = false
                    loadUsers(text.toString())
                }, 500)

            }

        })
        // Clearing the box also fires the text watcher, which schedules its own delayed reload on
        // top of this immediate one.
        requireView().findViewById<CustomSearchBar>(R.id.sb_users_search).clearTextImage?.setOnClickListener {
            requireView().findViewById<CustomSearchBar>(R.id.sb_users_search).searchBox?.setText(null)
            requireView().findViewById<CustomSearchBar>(R.id.sb_users_search).clearTextImage?.visibility = View.GONE
            loadUsers("")
        }
        requireView().findViewById<CustomSearchBar>(R.id.sb_users_search).filterImage?.setOnClickListener {
            this.addFragment(UsersFilterFragment(), true, "Filter", null)
        }
        // Returning false lets the default editor-action handling continue after the keyboard is
        // closed.
        requireView().findViewById<CustomSearchBar>(R.id.sb_users_search).searchBox?.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard()
                requireView().findViewById<CustomSearchBar>(R.id.sb_users_search).searchBox?.requestFocus()
            }
            false
        }
        // The first load uses an empty keyword and page 1, and replaces the adapter's list.
        loadUsers("")
    }
    /**
     * Routes to the group-wide admin endpoint for the HIGHER profile and to the team endpoint for
     * every other profile; both callers use the same paging state.
     */
    fun loadUsers(keyword: String, isLoadMore: Boolean = false) {
        if (PublicData.selectedProfile == ProfileTypes.HIGHER) {
            getAdminUsers(keyword, isLoadMore)
        } else {
            getTeamUsers(keyword, isLoadMore)
        }
    }
    /**
     * The toolbar corner colour is reapplied on every resume, so it is restored when returning
     * from another screen.
     */
    override fun onResume() {
        super.onResume()
        changeToolBarCorner(getColor(R.color.bg))
    }
    /**
     * Shows the spinner before the request; the callbacks hide it again on success or failure,
     * which unblocks scroll paging.
     */
    private fun getTeamUsers(keyword: String?, isLoadMore: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        val map = HashMap<String, String>()
        map["keyword"] = keyword ?: ""
        map["teamId"] = "$clientId"
        map["pageNumber"] = "$pageNumber"
        map["pageSize"] = "$pageSize"
        accountManager.getTeamUsersV2(
            map,
            object : Callback<Recruiters> {
                // A network failure hides the spinner, shows a message and steps a load-more page
                // number back.
                override fun onFailure(call: Call<Recruiters>, t: Throwable) {
                    if (isLoadMore) pageNumber--
                    if (isAdded && view != null) {
                        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                        toast("Failed to get data")
                    }
                }

                // Only the isAdded check guards this callback, so requireView is reached without
                // the view != null check used in onFailure.
                override fun onResponse(call: Call<Recruiters>, response: Response<Recruiters>?) {
                    if (isAdded) {
                        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                        if (response?.isSuccessful == true && response != null) {
                            response.body()?.apply {
                                if (recruiters != null) {
                                    // On load more, the adapter's count is read before the new
                                    // page is appended. For example, 10 existing items plus 7
                                    // received shows 17; a fresh load shows only the page size
                                    // received.
                                    requireView().findViewById<CustomTextview>(R.id.tv_user_count).text = ((if (isLoadMore) usersAdapter?.itemCount ?: 0 else 0) + this.recruiters!!.size).toString()
                                    // The empty-state text appears only when nothing came back and
                                    // there are no earlier pages on screen; an empty extra page
                                    // keeps the existing list visible.
                                    if (this.recruiters?.size == 0 && !(isLoadMore && (usersAdapter?.itemCount ?: 0) > 0)) {
                                        requireView().findViewById<TextView>(R.id.tv_no_records).visibility = View.VISIBLE
                                    } else {
                                        requireView().findViewById<TextView>(R.id.tv_no_records).visibility = View.GONE
                                    }
                                    // Load more appends the page, while a fresh load or search
                                    // replaces the whole list.
                                    if (isLoadMore)
                                        usersAdapter?.addItems(this.recruiters!!)
                                    else
                                        usersAdapter?.setUsersList(this.recruiters!!)
                                    usersAdapter?.apply {
                                        // Compares the adapter's item count after the update with
                                        // totalCount. For example, 20 items against 20 marks the
                                        // last page, and scrolling then stops requesting.
                                        isLastPage = itemCount >= totalCount
                                    }
                                } else {
                                    toast("Failed to get data" )
                                }
                            }
                        } else {
                            // Reads the "message" field from the JSON error body. A missing body
                            // or unparseable JSON throws, and the exception's message is shown
                            // instead.
                            try {
                                val jObjError = JSONObject(response?.errorBody()!!.string())
                                toast(jObjError.getString("message") )
                            } catch (e: Exception) {
                                toast("${e.message}")
                            }
                        }
                    }
                }
            })
    }
    /**
     * Mirrors getTeamUsers, but scopes the query by the shared PublicData.groupId instead of the
     * client id.
     */
    private fun getAdminUsers(keyword: String?, isLoadMore: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.VISIBLE
        val map = HashMap<String, String>()
        map["keyword"] = keyword ?: ""
        map["groupId"] = "${PublicData.groupId}"
        map["pageNumber"] = "$pageNumber"
        map["pageSize"] = "$pageSize"
        accountManager.getAdminUsers(
            map,
            object : Callback<Recruiters> {
                // Same recovery as the team request: a failed load-more page is stepped back so
                // the next scroll retries the same page.
                override fun onFailure(call: Call<Recruiters>, t: Throwable) {
                    if (isLoadMore) pageNumber--
                    if (isAdded && view != null) {
                        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                        toast("Failed to get data")
                    }
                }

                override fun onResponse(call: Call<Recruiters>, response: Response<Recruiters>?) {
                    if (isAdded) {
                        requireView().findViewById<ProgressBar>(R.id.pbLoading).visibility = View.GONE
                        if (response?.isSuccessful == true && response != null) {
                            response.body()?.apply {
                                if (recruiters != null) {
                                    // Same count rule as the team response: earlier items plus
                                    // this page on load more, otherwise this page alone.
                                    requireView().findViewById<CustomTextview>(R.id.tv_user_count).text = ((if (isLoadMore) usersAdapter?.itemCount ?: 0 else 0) + this.recruiters!!.size).toString()
                                    if (this.recruiters?.size == 0 && !(isLoadMore && (usersAdapter?.itemCount ?: 0) > 0)) {
                                        requireView().findViewById<TextView>(R.id.tv_no_records).visibility = View.VISIBLE
                                    } else {
                                        requireView().findViewById<TextView>(R.id.tv_no_records).visibility = View.GONE
                                    }
                                    if (isLoadMore)
                                        usersAdapter?.addItems(this.recruiters!!)
                                    else
                                        usersAdapter?.setUsersList(this.recruiters!!)
                                    usersAdapter?.apply {
                                        // Once this is true, the scroll listener stops paging
                                        // until a new search resets it to false.
                                        isLastPage = itemCount >= totalCount
                                    }
                                } else {
                                    toast("Failed to get data")
                                }
                            }
                        } else {
                            try {
                                val jObjError = JSONObject(response?.errorBody()!!.string())
                                toast(jObjError.getString("message"))
                            } catch (e: Exception) {
                                toast("${e.message}")
                            }
                        }
                    }
                }
            })
    }
}
