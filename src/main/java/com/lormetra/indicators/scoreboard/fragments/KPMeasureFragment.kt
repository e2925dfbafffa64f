/*
 * Shows the measures of one key point as a list and lets the user edit, delete or log actuals per
 * row, or sign, revoke, revise and delete several rows at once in a multi-select mode. newInstance
 * puts the key point id and board into the arguments. onViewCreated reads the id, attaches the
 * lazily built adapter and fetches the measures, whose result drives the adapter, the empty view
 * and the multi-select entry point. Adapter callbacks send row actions back into this fragment.
 * Every change that succeeds ends in reloadKeyPoint, which hands the reload to the host activity.
 * The switch's tag holds whether selection mode is on, and the select-all box, count label and
 * action box are kept in step by the adapter's selection callback and actionPerformOnSelectAllCB.
 */
package com.lormetra.indicators.scoreboard.fragments

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lormetra.indicators.R
import com.lormetra.indicators.activities.AddMeasuresActivity
import com.lormetra.indicators.activities.LogActualActivity
import com.lormetra.indicators.data.extras.Board
import com.lormetra.indicators.data.models.MeasureViewModel
import com.lormetra.indicators.data.models.ResponseResultSuccess
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.scoreboard.activities.KeyPointDetailActivity
import com.lormetra.indicators.scoreboard.adapters.KPMeasureAdapter
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.views.PopupDialogHelper
import com.google.gson.Gson
import java.util.Calendar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class KPMeasureFragment : Fragment() {
    /**
     * Null until onViewCreated reads it from the arguments. newInstance always stores it, so it is
     * normally set from then on.
     */
    private var keypointId: Int? = null

    /**
     * Read only after onCreateView has returned; each read looks up the fragment's current view
     * and gives null while there is none.
     */
    private val listView : RecyclerView?
        get() = view?.findViewById(R.id.rvItems)

    internal val emptyView : View?
        get() = view?.findViewById(R.id.empty_view)

    internal val enableMultiSelectContainer : View?
        get() = view?.findViewById(R.id.enable_multiselect_container)

    private val switchMultiSelect : ImageView ?
        get() = view?.findViewById(R.id.switch_multiselect)

    internal val swipeToRefresh: SwipeRefreshLayout?
        get() = view?.findViewById(R.id.swipeRefreshView)

    private val multiSelectPanel : View?
        get() = view?.findViewById(R.id.multiselect_panel)

    internal val selectAllCB : CheckBox?
        get() = view?.findViewById(R.id.select_all_cb)

    internal val selectedCountTv : TextView?
        get() = view?.findViewById(R.id.selected_count_tv)

    private val cancelSelection : ImageView?
        get() = view?.findViewById(R.id.cancel_all_selection)


    internal val actionBox : TextView?
        get() = view?.findViewById(R.id.action_box)

    /**
     * Built on first access, which is onViewCreated assigning it to the list, so an activity is
     * attached by then. Five callbacks are passed in order: edit, delete, log or update an actual,
     * reload, and selection changed.
     */
    internal val adapter : KPMeasureAdapter by lazy {
        val view = requireActivity().findViewById<View>(R.id.top_parent)
        KPMeasureAdapter(view,
            { model ->
                actionPerformOnEditMenu(model)
            },
            { i ->
                actionPerformOnDeleteMenu(i)
            }, { i, isActualLogged, actualDetailId ->
                if (!isActualLogged) {
                    // An actual that is not yet logged opens the log screen. A logged one is
                    // updated in place through actualDetailId, and only a result whose data is
                    // true triggers a reload.
                    actionPerformOnLogActual(i)
                } else {
                    showProgress(this@KPMeasureFragment)
                    IndicatorAPIHelper().updateActual(actualDetailId) {
                        hideProgress()
                        if (it.data == true) {
                            reloadKeyPoint()
                        } else {
                            // Falls back to the generic message when the result carries no
                            // errorMessage.
                            showError(this, Error(ErrorType.TOAST, it.errorMessage ?: getString(R.string.something_went_wrong)))
                        }
                    }
                }
            }, {
                reloadKeyPoint()
            }, { selectedCount, areAllSelected ->
                selectAllCB?.isChecked = areAllSelected
                // Example: with 3 of 5 rows selected, the box is unchecked, the action box is
                // enabled and the label shows 3. With all 5 selected, the first branch selects
                // everything again and takes the count from the adapter. With 0 selected,
                // everything is cleared.
                actionBox?.isEnabled = selectedCount > 0
                if(areAllSelected) {
                    actionPerformOnSelectAllCB(true)
                } else if(selectedCount > 0) {
                    selectedCountTv?.text = getString(R.string._selected, selectedCount)
                    selectAllCB?.buttonTintList = ColorStateList.valueOf(Color.WHITE)
                } else {
                    actionPerformOnSelectAllCB(false)
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_k_p_measure, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The refresh spinner uses the theme's primary colour.
        swipeToRefresh?.setColorSchemeColors(requireContext().getResourceColorByAttr(R.attr.colorPrimary))

        // The tag starts as false, meaning selection mode is off. The switch's click listener
        // reads and flips it.
        switchMultiSelect?.tag = false

        selectedCountTv?.text = getString(R.string._selected, 0)

        // Bundle.getInt returns 0 if the key is missing.
        keypointId = arguments?.getInt(KEYPOINT_ID)

        val emptyText = requireView().findViewById<View>(R.id.empty_view)?.findViewById<TextView>(R.id.empty_text)
        // The empty text stays blank until a fetch fills it in with the measure label.
        emptyText?.text = ""


        listView?.layoutManager = LinearLayoutManager(requireContext())
        listView?.adapter = adapter

        // The first load shows the progress dialog. Refreshes pass false because the swipe spinner
        // already shows progress.
        fetchMeasureForKeyPoints(keypointId, true)

        swipeToRefresh?.setOnRefreshListener {
            // While selection mode is shown, the select-all box and count are reset, because the
            // refetch rebinds the adapter through onUpdate.
            if(multiSelectPanel?.visibility == View.VISIBLE) {
                selectAllCB?.isChecked = false
                selectAllCB?.buttonTintList = ColorStateList.valueOf(Color.WHITE)
                selectedCountTv?.text = getString(R.string._selected, 0)
            }
            fetchMeasureForKeyPoints(keypointId, false)
        }

        switchMultiSelect?.setOnClickListener {
            // Turning the mode off also clears every selection through
            // actionPerformOnSelectAllCB(false), so no hidden selection is left behind.
            if(switchMultiSelect?.tag == true) {
                switchMultiSelect?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray))
                switchMultiSelect?.tag = false
                adapter.enableSelection(false)
                multiSelectPanel?.gone()
                selectAllCB?.isChecked = false
                actionPerformOnSelectAllCB(false)
            } else {
                switchMultiSelect?.imageTintList = ColorStateList.valueOf(requireContext().getResourceColorByAttr(R.attr.colorPrimaryDark))
                switchMultiSelect?.tag = true
                adapter.enableSelection(true)
                multiSelectPanel?.visible()
            }
        }

        actionBox?.setOnClickListener {
            val view = requireActivity().findViewById<View>(R.id.top_parent)
            // Each menu item is sent to the matching bulk method. Each of those methods works on
            // adapter.getAllSelectedIds().
            val helper = PopupDialogHelper(view, actionBox!!, R.menu.meaure_menu_short, {
                when (it.itemId) {
                    R.id.delete -> {
                        deleteMultipleMeasures()
                    }
                    R.id.sign -> {
                        signMultipleMeasures()
                    }
                    R.id.revoke -> {
                        revokeMultipleMeasures()
                    }
                    R.id.revise -> {
                        reviseMultipleMeasures()
                    }
                }
            })
            // The revise entry is hidden whenever the adapter reports false.
            if(adapter.shouldShowRevise() == false) {
                helper.popupMenu?.menu?.findItem(R.id.revise)?.isVisible = false
            }
            helper.showMenu()
        }

        selectAllCB?.setOnClickListener {
            actionPerformOnSelectAllCB(selectAllCB?.isChecked == true)
        }

        // When selection mode is on (tag true), the click on the switch takes its off branch. That
        // branch disables selection in the adapter, unchecks select-all and clears the count. The
        // bulk methods leave selection mode through this same path.
        cancelSelection?.setOnClickListener {
            multiSelectPanel?.gone()
            switchMultiSelect?.performClick()
        }
    }

    /**
     * Keeps the action box, the box tint and the count label in step with a select-all or
     * clear-all. The count shown comes from the value that adapter.actionPerformOnAllItems(true)
     * returns.
     */
    internal fun actionPerformOnSelectAllCB(isChecked : Boolean) {
        //If we reached here then we are considering selection event
        actionBox?.isEnabled = isChecked
        if(isChecked) {
            selectAllCB?.buttonTintList = ColorStateList.valueOf(requireContext().getResourceColorByAttr(R.attr.colorPrimaryDark))
            selectedCountTv?.text = getString(R.string._selected, adapter.actionPerformOnAllItems(true))
        } else {
            selectAllCB?.buttonTintList = ColorStateList.valueOf(Color.WHITE)
            adapter.actionPerformOnAllItems(false)
            selectedCountTv?.text = getString(R.string._selected, 0)
        }
        // A full redraw is needed because every row's check state may have changed.
        adapter.notifyDataSetChanged()
    }

    /**
     * Sends the selected ids as an array. The completion ignores the result, leaves selection mode
     * and asks the host to reload. The revoke, sign and delete methods below follow the same
     * steps.
     */
    internal fun reviseMultipleMeasures() {
        showProgress(this)
        IndicatorAPIHelper().reviseMultipleMeasures(adapter.getAllSelectedIds().toTypedArray()) {
            hideProgress()
            cancelSelection?.performClick()
            reloadKeyPoint()
        }
    }

    internal fun revokeMultipleMeasures() {
        showProgress(this)
        IndicatorAPIHelper().revokeMultipleMeasures(adapter.getAllSelectedIds().toTypedArray()) {
            hideProgress()
            cancelSelection?.performClick()
            reloadKeyPoint()
        }
    }

    internal fun signMultipleMeasures() {
        showProgress(this)
        IndicatorAPIHelper().signMultipleMeasures(adapter.getAllSelectedIds().toTypedArray()) {
            hideProgress()
            cancelSelection?.performClick()
            reloadKeyPoint()
        }
    }

    internal fun deleteMultipleMeasures() {
        showProgress(this)
        IndicatorAPIHelper().deleteMultipleMeasures(adapter.getAllSelectedIds().toTypedArray()) {
            hideProgress()
            cancelSelection?.performClick()
            reloadKeyPoint()
        }
    }

    /**
     * Loads the measures for the key point and passes them to the host tabs, the empty view and
     * the adapter.
     */
    private fun fetchMeasureForKeyPoints(keypointId: Int?, showProgress : Boolean) {
        if(showProgress) showProgress(this)

        IndicatorAPIHelper().fetchMeasuresForKeyPoints(keypointId.toString()) { data ->
            if(showProgress) hideProgress()
            // The progress and the spinner are stopped before the early return, so neither stays
            // on when data is null or the view is gone.
            swipeToRefresh?.isRefreshing = false
            // The callback can arrive after the view is destroyed. Returning here keeps
            // requireView from throwing.
            if (data == null || view == null) {
                return@fetchMeasuresForKeyPoints
            }
            // When the list is null, nothing but the spinner changes.
            if (data.measureViewModels != null) {
                (requireActivity() as? KeyPointDetailActivity)?.setTabs(data.measureLabel)
                requireView().findViewById<View>(R.id.empty_view)?.findViewById<TextView>(R.id.empty_text)?.text =
                    getString(R.string.it_seems_no_dash_created_for_you_yet, data.measureLabel)
                if (!data.measureViewModels.isNullOrEmpty()) {
                    emptyView?.gone()
                    // Example: the multi-select entry is shown only if the first model's allowed
                    // actions include actionID 2, at least one measure ends in the future, and the
                    // data is not signed. If every end date has passed, the entry stays hidden.
                    val allowedActionViewModels = data.measureViewModels[0].allowedActionList
                    val hasEditAction =
                        allowedActionViewModels?.firstOrNull { it.actionID == 2 }
                    if (hasEditAction != null && !isAllMeasureLocked(data.measureViewModels) && !data.signed) {
                        enableMultiSelectContainer?.visible()
                    } else {
                        enableMultiSelectContainer?.gone()
                    }
                } else {
                    enableMultiSelectContainer?.gone()
                    emptyView?.visible()
                }
                // An empty list is passed on too, so old rows are cleared.
                adapter.onUpdate(data.measureViewModels, data.signed)
            }
        }
    }

    /**
     * Parses each endDate with FormatsUtil and compares it to the current time. Example: with 3
     * measures of which 2 have ended, 2 != 3 gives false. An empty list gives true because 0 == 0,
     * but the caller only passes a non-empty list.
     */
    internal fun isAllMeasureLocked(list: List<MeasureViewModel>): Boolean {
        val lockedList = mutableListOf<MeasureViewModel>()
        list.forEach {
            if (FormatsUtil.getInstance().getDate(it.endDate).before(Calendar.getInstance().time)) {
                lockedList.add(it)
            }
        }
        return lockedList.size == list.size
    }

    internal fun actionPerformOnLogActual(position: Int) {
        showProgress(this)
        // A null keypointId is sent as 0. A null result only hides the progress.
        IndicatorAPIHelper().fetchMeasuresForKeyPointsExtended(keypointId ?: 0) { result ->
            hideProgress()
            if (result != null) {
                startActivityForResult(
                    Intent(requireContext(), LogActualActivity::class.java).apply {
                        // The JSON result is parsed into ResponseResultSuccess, and the entry at
                        // the adapter's position in its ungrouped list is passed on.
                        putExtra("StemexObject", Gson().fromJson(result, ResponseResultSuccess::class.java).ungrouped.get(position))
                        putExtra("logActual", true)
                        putExtra("groupType", 0)
                        putExtra("isComplete", false)
                        putExtra("isFromScoreCard", true)
                    }, 1196)
            }
        }
    }

    /**
     * Does nothing unless the BOARD argument is a Board; newInstance may have stored null. Request
     * code 2 is matched in onActivityResult.
     */
    internal fun actionPerformOnEditMenu(measureViewModel : MeasureViewModel) {
        (arguments?.getSerializable("BOARD") as? Board)?.also {
            startActivityForResult(AddMeasuresActivity.getIntent(requireContext(), it, measureViewModel, false, false), 2)
        }
    }

    internal fun actionPerformOnDeleteMenu(measureId: Int) {
        showProgress(this@KPMeasureFragment)
        // Sends the measure id with action 3 and the access token from preferences.
        RestClient.getDefaultClient(false).doActionOnMeasure("api/Measure/DoAction", IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), measureId, 3).enqueue(
            object : Callback<MainResponse<Void?>> {
                override fun onResponse(call: Call<MainResponse<Void?>>, response: Response<MainResponse<Void?>>) {
                    hideProgress()
                    // A reload happens only on a successful HTTP response whose body has
                    // responseCode 2000. A body with 3000 shows its message. Any other outcome,
                    // including a failure, only hides the progress.
                    if (response.isSuccessful && response.body() != null && response.body()!!.responseCode == 2000) {
                        reloadKeyPoint()
                    } else {
                        if (response.body() != null) {
                            if (response.body()!!.responseCode == 3000) {
                                Toast.makeText(requireContext(), response.body()!!.responseMessage, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<MainResponse<Void?>>, t: Throwable) {
                    hideProgress()
                }
            })
    }

    /**
     * Both request codes reload only on RESULT_OK, so a cancelled screen leaves the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2 || requestCode == 1196) {
                reloadKeyPoint()
            }
        }
    }

    /**
     * This does not refetch the list itself; it calls the host's loadKeyPoint(true). With any
     * other host, or when detached and activity is null, nothing happens.
     */
    internal fun reloadKeyPoint() {
        activity?.let {
            if (it is KeyPointDetailActivity) {
                it.loadKeyPoint(true)
            }
        }
    }

    companion object {
        const val KEYPOINT_ID = "KEYPOINT_ID"
        @JvmStatic
        fun newInstance(keypointId: Int, currentBoard : Board?): KPMeasureFragment {
            return KPMeasureFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEYPOINT_ID, keypointId)
                    putSerializable("BOARD", currentBoard)
                }
            }
        }
    }
}
