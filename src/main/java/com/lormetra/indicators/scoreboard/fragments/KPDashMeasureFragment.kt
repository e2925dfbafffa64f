/*
 * Shows the measures of one key point in a list, with a spinner for changing their order. When the
 * view is created it reads the key point id and a flag from the arguments, and hides the sort
 * controls when the flag is set. It then wires the spinner and the list and makes a first fetch.
 * Picking a different sort position fetches again with that position. Both fetch callbacks hide
 * progress, set the empty-state text and visibility, and pass the measures to the single adapter.
 */
package com.lormetra.indicators.scoreboard.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.scoreboard.adapters.KPDashMeasureAdapter
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible

class KPDashMeasureFragment : Fragment() {
    companion object {
        private const val IS_FROM_CLOSE_KP = "IS_FROM_CLOSE_KP"

        /** The values should correspond to the filter option on the API **/
        val sortingTypeList = arrayOf(
            "Default", // 0
            "Highest Score", // 1
            "Lowest Score" // 2
        )

        /**
         * Writes the id under "KP_ID" and the flag under IS_FROM_CLOSE_KP; onViewCreated reads
         * both keys back, so they must stay in step.
         */
        @JvmStatic
        fun newInstance(keyPointId: Int, isFromCloseKP: Boolean = false): KPDashMeasureFragment {
            val fragment = KPDashMeasureFragment()
            val bundle = Bundle()
            bundle.putInt("KP_ID", keyPointId)
            bundle.putBoolean(IS_FROM_CLOSE_KP, isFromCloseKP)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Filled in onViewCreated and stays null when the fragment has no arguments.
     */
    private var keyPointId: Int? = null

    /**
     * Lookups read the current view each time, so they follow the view when it is recreated and
     * give null while no view exists.
     */
    private val spinnerContainer get() = view?.findViewById<View>(R.id.spinner_container)
    private val sortBySpinner get() = view?.findViewById<Spinner>(R.id.sort_by_spinner)
    private val measureListView get() = view?.findViewById<RecyclerView>(R.id.measure_list)
    internal val emptyView get() = view?.findViewById<View>(R.id.empty_view)
    internal val emptyText get() = view?.findViewById<TextView>(R.id.empty_text)
    /**
     * Made once per fragment instance, so it outlives any single view and is attached again to
     * each new RecyclerView.
     */
    internal val adapter = KPDashMeasureAdapter()
    /**
     * Last sort position requested. It starts at 0 to match the first fetch, which passes no
     * position.
     */
    private var selectedPos = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_k_p_dash_measure, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyPointId = arguments?.getInt("KP_ID")

        // Only the sort controls are hidden; the spinner is still given its adapter and listener
        // below.
        if (arguments != null && arguments?.getBoolean(IS_FROM_CLOSE_KP) == true) {
            spinnerContainer?.gone()
        }

        val arrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.dash_spinner_item_view,
            R.id.tvText,
            sortingTypeList
        )
        arrayAdapter.setDropDownViewResource(R.layout.dash_spinner_dropdown_item_view)
        sortBySpinner?.adapter = arrayAdapter

        sortBySpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Skips selections that match the current position. For example, picking "Lowest
                // Score" (2) while selectedPos is 0 stores 2 and fetches with 2, and picking 2
                // again does nothing.
                if (position != selectedPos) {
                    selectedPos = position
                    showProgress()
                    IndicatorAPIHelper().fetchMeasuresForKeyPoints(
                        keyPointId.toString(), selectedPos,
                        onComplete = { viewModels ->
                            hideProgress()
                            viewModels?.let {
                                // The text is set even when the list is not empty, so it already
                                // holds the current label if a later result comes back empty.
                                emptyText?.text = context?.getString(R.string.there_are_no_measures_yet, it.measureLabel)
                                if (it.measureViewModels.isNotEmpty()) {
                                    emptyView?.gone()
                                } else {
                                    emptyView?.visible()
                                }
                                // A null result leaves the list and empty view as they were; only
                                // the progress indicator is hidden.
                                adapter.onUpdate(it.measureViewModels)
                            }
                        }
                    )
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        measureListView?.layoutManager = LinearLayoutManager(requireContext())
        measureListView?.adapter = adapter

        showProgress()
        // Runs each time the view is created, while the spinner path fetches only when the
        // position changes.
        IndicatorAPIHelper().fetchMeasuresForKeyPoints(
            keyPointId.toString(),
            onComplete = { viewModels ->
                hideProgress()
                viewModels?.let {
                    emptyText?.text = context?.getString(R.string.there_are_no_measures_yet, it.measureLabel)
                    if (it.measureViewModels.isNotEmpty()) {
                        emptyView?.gone()
                    } else {
                        emptyView?.visible()
                    }
                    adapter.onUpdate(it.measureViewModels)
                }
            }
        )
    }
}
