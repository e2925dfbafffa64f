/*
 * Shows a key point's activities in a RecyclerView, with a spinner that picks the sort order. Once
 * the view exists, it wires up the spinner and the list and requests activities with sort type 0.
 * Each later spinner pick at a new position repeats the request, sending that position as
 * sortingType. Each non-null result hides progress, switches the empty state and goes into one
 * shared list adapter. selectedPos records the last sort requested.
 */
package com.lormetra.indicators.scoreboard.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.responses.KeyPointDashboardActivityBody
import com.lormetra.indicators.scoreboard.adapters.KPDashActivityAdapter
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible

class KPDashActivityFragment : Fragment() {

    /**
     * Views are looked up on each read, so they are null until onCreateView has returned a view
     * and after it is destroyed.
     */
    private val keyPointId by lazy { arguments?.getInt("KP_ID", 0) }
    private val root get() = view?.findViewById<View>(R.id.root)
    private val sortBySpinner get() = view?.findViewById<Spinner>(R.id.sort_by_spinner)
    private val activityListView get() = view?.findViewById<RecyclerView>(R.id.activity_list)
    private val emptyView get() = view?.findViewById<View>(R.id.empty_view)
    private val emptyText get() = view?.findViewById<TextView>(R.id.empty_text)

    /**
     * Starts at 0 to match the first request's sortingType, so a spinner callback for position 0
     * sends no duplicate request.
     */
    private var selectedPos = 0
    /**
     * The same instance backs the RecyclerView and gets every fetch result through onUpdate.
     */
    internal val adapter = KPDashActivityAdapter()

    companion object {
        // A label's index is sent as sortingType, so the order matters: choosing "Title" sends 2.
        val sortingTypeList = arrayOf(
            "Default",
            "Date",
            "Title",
            "Efforts"
        )

        @JvmStatic
        fun newInstance(keyPointId: Int) = KPDashActivityFragment().apply {
            arguments = Bundle().apply { putInt("KP_ID", keyPointId) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_k_p_dash_activity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        emptyText?.text = getString(R.string.there_are_no_activities_yet)
        // This local spinner adapter hides the field of the same name, which is why the callbacks
        // below reach the list adapter through this@KPDashActivityFragment.
        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.dash_spinner_item_view,
            R.id.tvText,
            sortingTypeList
        )
        adapter.setDropDownViewResource(R.layout.dash_spinner_dropdown_item_view)
        sortBySpinner?.adapter = adapter
        sortBySpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, pos: Int, id: Long) {
                if (pos != selectedPos) {
                    selectedPos = pos

                    showProgress()
                    // With offset 1 and take 10_000, the request asks for the whole list as one
                    // page.
                    IndicatorAPIHelper().fetchDashBoardKPActivities(
                        KeyPointDashboardActivityBody(
                            keyPointId = keyPointId ?: 0,
                            sortingType = selectedPos,
                            offset = 1,
                            take = 10_000,
                            filterModuleIds = IndicatorConfig.connectedSourceSystems
                        )
                    ) {
                        hideProgress()
                        // Progress is already hidden, so a null result ends the load but leaves
                        // the list and empty view as they were.
                        it ?: return@fetchDashBoardKPActivities
                        // An empty list shows the empty view but still reaches onUpdate, which
                        // replaces the old rows.
                        if (it.isNotEmpty()) handleEmptyView(false) else handleEmptyView(true)
                        this@KPDashActivityFragment.adapter.onUpdate(it)
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        activityListView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = this@KPDashActivityFragment.adapter
        }

        // The first load always uses sort type 0, whatever the spinner shows, and matches
        // selectedPos's starting value.
        showProgress()
        IndicatorAPIHelper().fetchDashBoardKPActivities(
            KeyPointDashboardActivityBody(
                keyPointId = keyPointId ?: 0,
                sortingType = 0,
                offset = 1,
                take = 10_000,
                filterModuleIds = IndicatorConfig.connectedSourceSystems
            )
        ) {
            hideProgress()
            it ?: return@fetchDashBoardKPActivities
            if (it.isNotEmpty()) handleEmptyView(false) else handleEmptyView(true)
            this@KPDashActivityFragment.adapter.onUpdate(it)
        }
    }

    /**
     * If the fragment has lost its context, the non-empty branch hides the empty view but returns
     * before setting the background.
     */
    internal fun handleEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            emptyView?.visible()
            root?.background = ColorDrawable(Color.WHITE)
        } else {
            emptyView?.gone()
            root?.background =
                ColorDrawable(ContextCompat.getColor(context ?: return, R.color.colorScreensBackground))
        }
    }
}
