/*
 * Lets the user pick tags of a vacancy to filter by. The tags are loaded once the view exists.
 * Apply posts a FilterByTagEvent with the adapter's checked tags and the "filterById" argument,
 * then pops this fragment. Cancel posts an empty tag list the same way. The companion selectedTags
 * keeps the last applied choice across instances and preselects it in the next adapter.
 */
package ui.Fragments.Tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.App

import com.landalin.vacancies.R

import eventbus.FilterByTagEvent

import interfaces.OnBackPressed

import javax.inject.Inject

import models.Tag

import org.greenrobot.eventbus.EventBus

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Fragments.Home.BaseFragment
import ui.Fragments.Vacancies.SelectTagRecyclerViewAdapter

import utils.MarginItemDecoration
import utils.SeparatorDecoration
import utils.Util

class SelectTagFragment : BaseFragment(), OnBackPressed {

    var tagsAdapter: SelectTagRecyclerViewAdapter? = null
    private var columnCount = 1

    var vacancyId: Int = 0

    @Inject
    lateinit var vacancyManager: VacanciesManager

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        App.getNetworkComponent().inject(this)

        changeToolBarCorner(getColor(R.color.bg))

        // Throws if arguments is null; a missing "vacancyId" key gives 0.
        vacancyId = arguments?.getInt("vacancyId")!!

        val separator = SeparatorDecoration(activity!!, ContextCompat.getColor(activity!!, R.color.comment_seprator), 0.5f)
        view!!.findViewById<RecyclerView>(R.id.rc_tags).addItemDecoration(separator)
        view!!.findViewById<RecyclerView>(R.id.rc_tags).setLayoutManager(LinearLayoutManager(activity))
        // Margins are given in dp and converted to pixels.
        view!!.findViewById<RecyclerView>(R.id.rc_tags)
                .addItemDecoration(MarginItemDecoration(Util.pxFromDp(11f), Util.pxFromDp(8f),
                        Util.pxFromDp(8f), Util.pxFromDp(11f)))

        getAllTagsByVacancy(vacancyId)


        view!!.findViewById<Button>(R.id.bt_applay).setOnClickListener {
            // Until a non-null response builds the adapter, both buttons do nothing.
            if (tagsAdapter != null) {
                val event = FilterByTagEvent()
                event.tags = tagsAdapter?.checkedTags
                // Null when arguments is null; a missing key gives 0.
                event.filterType = arguments?.getInt("filterById")

                // Stored in the companion so the next SelectTagFragment opens with this selection
                // ticked.
                selectedTags = event.tags as ArrayList<Tag>
                // A plain post, not sticky, so only subscribers registered right now receive it.
                EventBus.getDefault().post(event)
                activity?.supportFragmentManager?.popBackStack()
            }
        }

        view!!.findViewById<Button>(R.id.bt_cancel).setOnClickListener {
            if (tagsAdapter != null) {
                val event = FilterByTagEvent()
                // Clears the adapter's ticks and the shared selection, so a reopened screen starts
                // empty.
                tagsAdapter?.resetSelectedTags()
                selectedTags = ArrayList()
                event.tags = ArrayList()
                event.filterType = arguments?.getInt("filterById")
                EventBus.getDefault().post(event)
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.select_fragment_tag, container, false)
    }

    override fun onResume() {
        super.onResume()
        changeToolBarCorner(getColor(R.color.bg))
    }

    private fun getAllTagsByVacancy(vacancyId: Int) {
        view!!.findViewById<ProgressBar>(R.id.pb_load_data).setVisibility(View.VISIBLE)

        vacancyManager.getVacancyTags(vacancyId, object : Callback<ArrayList<Tag?>?> {
            override fun onResponse(call: Call<ArrayList<Tag?>?>, response: Response<ArrayList<Tag?>?>) {
                if (isAdded) {
                    view!!.findViewById<ProgressBar>(R.id.pb_load_data).setVisibility(View.GONE)
                    if (response.body().isNullOrEmpty()) {
                        view!!.findViewById<LinearLayout>(R.id.linear_no_tags).setVisibility(View.VISIBLE)
                        // INVISIBLE hides the hint but keeps its space in the layout.
                        view!!.findViewById<TextView>(R.id.tv_empty_hint).setVisibility(View.INVISIBLE)
                    } else {
                        view!!.findViewById<LinearLayout>(R.id.linear_no_tags).setVisibility(View.GONE)
                    }
                    // A null body returns here and leaves tagsAdapter null; an empty list still
                    // builds an adapter.
                    val tags = response.body() ?: return
                    // A new adapter on each load, preselected from the companion selectedTags.
                    tagsAdapter = SelectTagRecyclerViewAdapter(tags as ArrayList<Tag>, selectedTags)
                    view!!.findViewById<RecyclerView>(R.id.rc_tags).setLayoutManager(LinearLayoutManager(activity))
                    view!!.findViewById<RecyclerView>(R.id.rc_tags).setAdapter(tagsAdapter)
                }
            }

            override fun onFailure(call: Call<ArrayList<Tag?>?>, t: Throwable) {
                // Safe calls, since the reply can arrive after the view is destroyed.
                view?.findViewById<ProgressBar>(R.id.pb_load_data)?.setVisibility(View.GONE)
            }
        })
    }


    companion object {
        /**
         * Static, so it is shared by all instances for the life of the process; Apply replaces it
         * and Cancel empties it.
         */
        var selectedTags : ArrayList<Tag> = ArrayList()
    }
}
