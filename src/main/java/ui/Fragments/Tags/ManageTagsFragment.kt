/*
 * Lists the tags of one vacancy for one candidate and lets the user tick or untick them, which
 * assigns or unassigns each tag on the server through VacanciesManager. onActivityCreated injects
 * the manager, reads the ids and the preselected tags from the arguments, builds an empty adapter
 * and starts the load. The load callback fills the adapter. The adapter reports ticks back through
 * TagCheckListener; a server reply posts a sticky ReloadCandidate, and a failed call reloads the
 * list. While the fragment is started, a ReloadData event also triggers a reload.
 */
package ui.Fragments.Tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.App

import com.landalin.vacancies.R

import eventbus.ReloadCandidate
import eventbus.ReloadData

import javax.inject.Inject

import extentions.gone
import extentions.show

import models.Tag

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.TagsAdapter.ManagerTagsAdapter
import ui.Fragments.Home.BaseFragment

class ManageTagsFragment : BaseFragment(), TagCheckListener {

    /**
     * Tags read from the "TagsList" argument, handed to the adapter as its initial selection.
     */
    var selectedTags: ArrayList<Tag>? = null
    var vacancyId: Int = 0
    var candidateId: Int = 0
    var candidatevacancyTagId: Int = 0

    var manageTagsAdapter: ManagerTagsAdapter? = null

    /**
     * Set only by the inject call in onActivityCreated, so nothing may use it before that.
     */
    @Inject
    lateinit var vacancyManager: VacanciesManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Needed for onCreateOptionsMenu to be called at all, which then clears the menu.
        setHasOptionsMenu(true)

        return inflater.inflate(R.layout.fragment_manage_tags, container, false)
    }


    override fun onResume() {
        super.onResume()
        // Repeated on every resume, so the toolbar is restyled after returning from
        // AddTagFragment.
        changeToolBarCorner(getColor(R.color.bg))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must run before the adapter is built, because the adapter takes vacancyManager and
        // reading an uninitialised lateinit throws.
        App.getNetworkComponent().inject(this)

        changeToolBarCorner(getColor(R.color.bg))

        // Without arguments the adapter stays null and no load starts, but the add button still
        // works.
        if (arguments != null) {
            vacancyId = arguments!!.getInt("vacancyId")
            candidateId = arguments!!.getInt("candidateId")
            candidatevacancyTagId = arguments!!.getInt("vacancyCandidateTagId")
            selectedTags = arguments!!.getParcelableArrayList("TagsList")
            // The adapter starts with an empty list; getAllTagsByVacancy replaces it when the
            // response arrives.
            manageTagsAdapter = ManagerTagsAdapter(ArrayList(), selectedTags, vacancyManager, this)

            getAllTagsByVacancy(vacancyId, candidateId)
        }

        view!!.findViewById<ImageView>(R.id.fab_addTag).setOnClickListener {
            if (arguments != null) {
                // Writes the adapter's current tags back into this fragment's own arguments
                // Bundle, so AddTagFragment receives the latest list rather than the one this
                // screen opened with.
                arguments!!.putParcelableArrayList("TagsList", manageTagsAdapter?.tags)
            }

            addFragment(AddTagFragment(), true, getString(R.string.add_tag), arguments)
        }

        // Hides the add button while scrolling down and shows it again when scrolling up
        view!!.findViewById<RecyclerView>(R.id.rc_tags).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (isAdded) {
                    // A positive dy means the list content moves up, i.e. the user scrolls down.
                    if (dy > 0) {
                        view!!.findViewById<ImageView>(R.id.fab_addTag).gone()
                    } else if (dy < 0) {
                        view!!.findViewById<ImageView>(R.id.fab_addTag).show()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

        })
    }

    /**
     * Calls view!!, so it may run only while the view exists; callers are onActivityCreated,
     * ReloadData events and the assign/unassign failure paths.
     */
    private fun getAllTagsByVacancy(vacancyId: Int, candidateId: Int) {
        view!!.findViewById<ProgressBar>(R.id.pb_load_data).setVisibility(View.VISIBLE)

        vacancyManager.getVacancyTagsByCandidate(candidateId, vacancyId, object : Callback<ArrayList<Tag?>?> {
            override fun onResponse(call: Call<ArrayList<Tag?>?>, response: Response<ArrayList<Tag?>?>) {
                if (isAdded) {
                    view!!.findViewById<ProgressBar>(R.id.pb_load_data).setVisibility(View.GONE)
                    // A null body and an empty list both show the empty state.
                    if (response.body().isNullOrEmpty()) {
                        view!!.findViewById<LinearLayout>(R.id.linear_no_tags).setVisibility(View.VISIBLE)
                    } else {
                        view!!.findViewById<LinearLayout>(R.id.linear_no_tags).setVisibility(View.GONE)
                    }
                    if (manageTagsAdapter != null && response.body() != null) {
                        // Unchecked cast from ArrayList<Tag?>; any null element passes through
                        // into the adapter.
                        manageTagsAdapter?.tags = response.body() as ArrayList<Tag>
                    }
                    if (manageTagsAdapter != null) {
                        manageTagsAdapter?.notifyDataSetChanged()
                    }
                    // Layout manager and adapter are set again on every response, which also
                    // resets the list.
                    view!!.findViewById<RecyclerView>(R.id.rc_tags).setLayoutManager(LinearLayoutManager(activity))
                    view!!.findViewById<RecyclerView>(R.id.rc_tags).setAdapter(manageTagsAdapter)
                }
            }

            override fun onFailure(call: Call<ArrayList<Tag?>?>, t: Throwable) {
                // No isAdded check here, so safe calls stop a crash when the view is already gone.
                view?.findViewById<ProgressBar>(R.id.pb_load_data)?.setVisibility(View.GONE)

            }
        })

    }

    /**
     * Delivered on the main thread, and only between onStart and onStop while registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReloadStages(event: ReloadData) {
        getAllTagsByVacancy(vacancyId, candidateId)
    }

    /**
     * Any response, even a non-2xx one, triggers the reload event. A network failure reloads the
     * tag list from the server.
     */
    override fun onTagChecked(tag: Tag) {
        // Same body shape as onTagUnChecked: the tag's myTagId plus this candidate's id.
        val hashMap = HashMap<String, Any?>()
        hashMap["vacancyTagId"] = tag.myTagId
        hashMap["potentialCandidateID"] = candidateId
        vacancyManager.assignTagToCandidate(hashMap, object : Callback<ResponseBody?> {

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                pushEventToReload()
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (isAdded) getAllTagsByVacancy(vacancyId, candidateId)
            }
        })
    }

    private fun pushEventToReload(){
        val reloadCandidate = ReloadCandidate()
        // Throws if arguments is null; a missing "CandidateType" key gives 0.
        reloadCandidate.type = arguments?.getInt("CandidateType")!!
        // Sticky, so a subscriber that registers later still receives this last event.
        EventBus.getDefault().postSticky(reloadCandidate)
    }


    /**
     * Mirror of onTagChecked against the unassign endpoint, with the same reload rules.
     */
    override fun onTagUnChecked(tag: Tag) {
        val hashMap = HashMap<String, Any?>()
        hashMap["vacancyTagId"] = tag.myTagId
        hashMap["potentialCandidateID"] = candidateId
        vacancyManager.unAssignTagToCandidate(hashMap, object : Callback<ResponseBody?> {

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                pushEventToReload()
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (isAdded) getAllTagsByVacancy(vacancyId, candidateId)
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes every item already in the menu, so this screen shows none.
        menu.clear()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop; registering twice without it would throw.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
