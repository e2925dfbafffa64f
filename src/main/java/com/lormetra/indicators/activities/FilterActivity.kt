/*
 * Lets the user edit a shared filter state and returns a result code to the caller. The edits go
 * straight into the companion-level `filterData`, which outlives any single instance of the
 * screen. `onCreate` reads two mode flags, and `initView` binds the checkboxes, the due-date field
 * and the buttons, then calls `fetchFilterFromServer`. A successful response is parsed into a
 * `FiltersModel`, and `setupFilters` builds the status, tag, category, assigned-by and board-only
 * sections from it, each section inflated lazily from a `ViewStub`. Spinner selections reach the
 * internal `actionPerformOn*` methods, which rebuild chips and rewrite the id lists. Apply keeps
 * the edits; every other exit reassigns `filterData` to `FilterData.defaultInstance` unless apply
 * has already run.
 */
package com.lormetra.indicators.activities

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.ActivityTag
import com.lormetra.indicators.data.models.FilterBody
import com.lormetra.indicators.data.models.FilterValueModel
import com.lormetra.indicators.data.models.FiltersModel
import com.lormetra.indicators.data.models.requests.FilterData
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.CommonObjects
import com.lormetra.indicators.views.multiselectspinner.MultiSelectSpinnerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.nex3z.flowlayout.FlowLayout

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The mode flags come from the starting intent, so this screen should be started through
 * `getStarterIntent`. Callers read the chosen filter from `filterData` after a result comes back,
 * not from result extras.
 */
class FilterActivity : BaseActivity() {

    /**
     * The intent keys, result constants and shared filter state live here. Because of that they
     * survive after the activity finishes and carry over to the next time it opens.
     */
    companion object {
        private const val FROM_COLLABORATION_BOARD = "FROM_COLLABORATION_BOARD"
        private const val FROM_KANBAN_PLANNEXE = "FROM_KANBAN_PLANNEXE"
        /**
         * Returned by the back exits, both the toolbar arrow and the system back. It is distinct
         * from `RESULT_OK` (-1) and `RESULT_CANCELED` (0), so a caller can tell a plain back from
         * a reset or an apply.
         */
        private const val NO_RESULT = -2
        /**
         * Used in two ways: as the value written to the Boolean flags in `filterData`, and as the
         * `View.tag` that marks a status or tag row as selected.
         */
        private const val CHECKED = true
        private const val UN_CHECKED = false
        /**
         * Every listener in this screen mutates this object as soon as the user acts. An exit
         * without apply therefore undoes the edits only by reassigning it, not by rolling back
         * single fields.
         */
        var filterData = FilterData.defaultInstance

        /**
         * When both flags are left false, `fetchFilterFromServer` makes no request. In that case
         * no option section (not even status) is ever built.
         */
        fun getStarterIntent(
            context: Context,
            fromCollaborationBoard: Boolean = false,
            collaborationBoardId: Int = 0,
            fromKanbanPlanneXe: Boolean = false
        ): Intent {
            return Intent(context, FilterActivity::class.java).apply {
                putExtra(FROM_COLLABORATION_BOARD, fromCollaborationBoard)
                putExtra(FROM_KANBAN_PLANNEXE, fromKanbanPlanneXe)
                // The board id goes under a literal key that `fetchFilterFromServer` reads back
                // with a default of 0.
                putExtra("BOARD_ID", collaborationBoardId)
            }
        }

        /**
         * Tells the spinner selection listener which section a selection belongs to. One value is
         * passed per `registerSpinner` call.
         */
        enum class Field {
            CATEGORY,
            ASSIGNED_BY,
            LEVEL1,
            LEVEL2,
            OPPORTUNITY,
            CUSTOMER,
            SALEJOB
        }
    }

    /**
     * Resolved on first access, which happens in `initView` when the click listeners are set.
     */
    private val applyFilterButton by lazy { findViewById<Button>(R.id.btnApplyFilter) }
    private val cancelFilterButton by lazy { findViewById<Button>(R.id.btnReset) }
    private var dueDateContainer: TextInputLayout? = null
    private var dueDateEditText: TextInputEditText? = null
    /**
     * Gives the initial day shown by the date picker. `actionPerformOnDueDate` updates it when a
     * date string parses, and the clear button resets it to now.
     */
    private var dueDatesCalendar = Calendar.getInstance()
    private var followedOnlyCB: CheckBox? = null
    private var importantOnlyCB: CheckBox? = null
    private var overdueOnlyCB: CheckBox? = null
    /**
     * Only the apply button sets this to true. The toolbar back, reset and system back exits all
     * check it before reassigning `filterData` to the default instance.
     */
    private var resultApplied = false
    private var fromCollaborationBoard = false
    private var fromKanbanPlanneXe = false
    /**
     * These six lists hold the server's option models in server order. The `actionPerformOn*`
     * methods index them by spinner position, and `bindExistingData` searches them by id. A list
     * stays null when its section returns early on an empty list.
     */
    private var opportunitiesList: List<FilterValueModel>? = null
    private var customersList: List<FilterValueModel>? = null
    private var salesJobList: List<FilterValueModel>? = null
    private var userList: List<FilterValueModel>? = null
    private var levelOneList: List<FilterValueModel>? = null
    private var levelTwoList: List<FilterValueModel>? = null
    /**
     * Each stub is inflated the first time a lazy property below reads it. `lazy` keeps that to a
     * single `inflate()` call, and a stub whose sections are never touched is never inflated and
     * stays hidden.
     */
    private var statusStub: ViewStub? = null
    private var tagStub: ViewStub? = null
    private var categoryStub: ViewStub? = null
    private var assignedByStub: ViewStub? = null
    private var oppRootStub: ViewStub? = null
    private var ssRootStub: ViewStub? = null
    /**
     * The safe cast makes this null when the inflated root is not a `LinearLayout`. Every view
     * looked up through it is then null as well, and the `?.` calls skip that section quietly.
     */
    private val statusFilter by lazy { statusStub?.inflate() as? LinearLayout }
    private val statusFilterTitle by lazy { statusFilter?.findViewById<TextView>(R.id.filterTitle) }
    private val statusChipContainer by lazy { statusFilter?.findViewById<FlowLayout>(R.id.filter_chip_container) }
    private val tagFilter by lazy { tagStub?.inflate() as? LinearLayout }
    private val tagFilterTitle by lazy { tagFilter?.findViewById<TextView>(R.id.filterTitle) }
    private val tagChipContainer by lazy { tagFilter?.findViewById<FlowLayout>(R.id.filter_chip_container) }
    private val categoryRoot by lazy { categoryStub?.inflate() as? LinearLayout }
    private val categoryTopDropDown by lazy { categoryRoot?.findViewById<RelativeLayout>(R.id.top_dropdown) }
    private val categoryContainer by lazy { categoryRoot?.findViewById<FrameLayout>(R.id.root_dropdown) }
    private val categoryChipContainer by lazy { categoryRoot?.findViewById<FlowLayout>(R.id.chip_container) }
    private val categoryMultiSpinner by lazy { categoryRoot?.findViewById<MultiSelectSpinnerView>(R.id.spinner_view) }
    private val categoryTopLabelTv by lazy { categoryRoot?.findViewById<TextView>(R.id.top_label) }
    private val categoryMiddleLabelTv by lazy { categoryRoot?.findViewById<TextView>(R.id.middle_label) }
    private val assignedByRoot by lazy { assignedByStub?.inflate() as? LinearLayout }
    private val assignedByTopDropDown by lazy { assignedByRoot?.findViewById<RelativeLayout>(R.id.top_dropdown) }
    private val assignedByContainer by lazy { assignedByRoot?.findViewById<FrameLayout>(R.id.root_dropdown) }
    private val assignedByChipContainer by lazy { assignedByRoot?.findViewById<FlowLayout>(R.id.chip_container) }
    private val assignedByMultiSpinner by lazy { assignedByRoot?.findViewById<MultiSelectSpinnerView>(R.id.spinner_view) }
    private val assignedByTopLabelTv by lazy { assignedByRoot?.findViewById<TextView>(R.id.top_label) }
    private val assignedByMiddleLabelTv by lazy { assignedByRoot?.findViewById<TextView>(R.id.middle_label) }
    /**
     * One inflated root holds both the `card_root` and `tactic_root` sections. Hiding it in
     * `setupFilters` hides both of them together.
     */
    private val ssRoot by lazy { ssRootStub?.inflate() }
    private val cardRoot by lazy { ssRoot?.findViewById<View>(R.id.card_root) }
    private val levelOneContainer by lazy { cardRoot?.findViewById<FrameLayout>(R.id.root_dropdown) }
    private val levelOneChipContainer by lazy { cardRoot?.findViewById<FlowLayout>(R.id.chip_container) }
    private val levelOneTopDropDown by lazy { cardRoot?.findViewById<RelativeLayout>(R.id.top_dropdown) }
    private val levelOneMultiSpinner by lazy { cardRoot?.findViewById<MultiSelectSpinnerView>(R.id.spinner_view) }
    private val levelOneTopLabelTv by lazy { cardRoot?.findViewById<TextView>(R.id.top_label) }
    private val levelOneMiddleLabelTv by lazy { cardRoot?.findViewById<TextView>(R.id.middle_label) }
    private val tacticRoot by lazy { ssRoot?.findViewById<View>(R.id.tactic_root) }
    private val levelTwoContainer by lazy { tacticRoot?.findViewById<FrameLayout>(R.id.root_dropdown) }
    private val levelTwoChipContainer by lazy { tacticRoot?.findViewById<FlowLayout>(R.id.chip_container) }
    private val levelTwoTopDropDown by lazy { tacticRoot?.findViewById<RelativeLayout>(R.id.top_dropdown) }
    private val levelTwoMultiSpinner by lazy { tacticRoot?.findViewById<MultiSelectSpinnerView>(R.id.spinner_view) }
    private val levelTwoTopLabelTv by lazy { tacticRoot?.findViewById<TextView>(R.id.top_label) }
    private val levelTwoMiddleLabelTv by lazy { tacticRoot?.findViewById<TextView>(R.id.middle_label) }
    /**
     * One inflated root holds the opportunity, customer and sales-job sections, which
     * `setupFilters` can hide as a group.
     */
    private val oppRoot by lazy { oppRootStub?.inflate() }
    private val oppTypeRoot by lazy { oppRoot?.findViewById<View>(R.id.opp_root) }
    private val oppTypeContainer by lazy { oppTypeRoot?.findViewById<FrameLayout>(R.id.root_dropdown) }
    private val oppTypeChipContainer by lazy { oppTypeRoot?.findViewById<FlowLayout>(R.id.chip_container) }
    private val oppTypeTopDropDown by lazy { oppTypeRoot?.findViewById<RelativeLayout>(R.id.top_dropdown) }
    private val oppTypeMultiSpinner by lazy { oppTypeRoot?.findViewById<MultiSelectSpinnerView>(R.id.spinner_view) }
    private val oppTypeTopLabelTv by lazy { oppTypeRoot?.findViewById<TextView>(R.id.top_label) }
    private val oppTypeMiddleLabelTv by lazy { oppTypeRoot?.findViewById<TextView>(R.id.middle_label) }
    private val customerRoot by lazy { oppRoot?.findViewById<View>(R.id.customers_root) }
    private val customerContainer by lazy { customerRoot?.findViewById<FrameLayout>(R.id.root_dropdown) }
    private val customerChipContainer by lazy { customerRoot?.findViewById<FlowLayout>(R.id.chip_container) }
    private val customerTopDropDown by lazy { customerRoot?.findViewById<RelativeLayout>(R.id.top_dropdown) }
    private val customerMultiSpinner by lazy { customerRoot?.findViewById<MultiSelectSpinnerView>(R.id.spinner_view) }
    private val customerTopLabelTv by lazy { customerRoot?.findViewById<TextView>(R.id.top_label) }
    private val customerMiddleLabelTv by lazy { customerRoot?.findViewById<TextView>(R.id.middle_label) }
    private val salesJobRoot by lazy { oppRoot?.findViewById<View>(R.id.sales_job_root) }
    private val salesJobContainer by lazy { salesJobRoot?.findViewById<FrameLayout>(R.id.root_dropdown) }
    private val salesJobChipContainer by lazy { salesJobRoot?.findViewById<FlowLayout>(R.id.chip_container) }
    private val salesJobTopDropDown by lazy { salesJobRoot?.findViewById<RelativeLayout>(R.id.top_dropdown) }
    private val salesJobMultiSpinner by lazy { salesJobRoot?.findViewById<MultiSelectSpinnerView>(R.id.spinner_view) }
    private val salesJobTopLabelTv by lazy { salesJobRoot?.findViewById<TextView>(R.id.top_label) }
    private val salesJobMiddleLabelTv by lazy { salesJobRoot?.findViewById<TextView>(R.id.middle_label) }

    override fun layoutId(): Int = R.layout.activity_filter

    /**
     * `initView` runs only when `intent` is non-null, and the two flags must be read before it.
     * That order matters because `initView` ends with the network request that depends on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            fromCollaborationBoard = it.getBooleanExtra(
                FROM_COLLABORATION_BOARD,
                false
            )
            fromKanbanPlanneXe = it.getBooleanExtra(FROM_KANBAN_PLANNEXE, false)
            initView()
        }
    }

    /**
     * A new formatter is built on each read. It uses the first configured locale on API 24 and
     * above and the older single `locale` field below that, so month names follow the device
     * language.
     */
    private val textViewFormatDate: SimpleDateFormat
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SimpleDateFormat(
                "dd MMM yyyy",
                resources.configuration.locales[0]
            )
        } else SimpleDateFormat("dd MMM yyyy", resources.configuration.locale)


    /**
     * Fixed to `Locale.US` so the digits and separators in stored `dueDate` strings parse the same
     * way on every device locale.
     */
    private val apiFormatDate: SimpleDateFormat
        get() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    /**
     * The dialog opens on `dueDatesCalendar`'s day. Picking a day writes the new string into
     * `filterData` and then refreshes the field through `actionPerformOnDueDate`.
     */
    private fun showDatePicker() {
        val dialog =
            DatePickerDialog(
                this,
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    var date = "$year-" + CommonObjects.AddZero(month + 1) + "-" +
                        CommonObjects.AddZero(dayOfMonth)
                    date = date + " " + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(
                        0
                    ) + ":" + CommonObjects.AddZero(0) + ".000"
                    filterData.dueDate = date
                    actionPerformOnDueDate(date)
                }, dueDatesCalendar[Calendar.YEAR],
                dueDatesCalendar[Calendar.MONTH],
                dueDatesCalendar[Calendar.DAY_OF_MONTH]
            )

        // The negative button carries the "clear" label. It empties the field, resets the calendar
        // to now and nulls `dueDate`, so no due-date filter stays stored.
        dialog.setButton(
            DatePickerDialog.BUTTON_NEGATIVE,
            resources.getString(R.string.clear)
        ) { _, which ->
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                dueDateEditText?.text?.clear()
                dueDatesCalendar = Calendar.getInstance()
                filterData.dueDate = null
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    /**
     * Called when a stored date is restored in `initView` and after each pick. It parses the
     * API-format string into the calendar, then renders the field text from the calendar.
     */
    private fun actionPerformOnDueDate(date: String) {
        try {
            // On a `ParseException` the calendar keeps its previous time. The text below then
            // shows that earlier day (initially today) rather than the bad string.
            dueDatesCalendar.time = apiFormatDate.parse(date) as Date
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Both dates are formatted with the display pattern before comparing. That makes the
        // comparison by calendar day only, so any time of day on today's date still shows the
        // "today" label.
        val today = Calendar.getInstance().time
        val todayDate = textViewFormatDate.format(today)
        val selectedDate = textViewFormatDate.format(dueDatesCalendar.time)
        if (todayDate.equals(selectedDate)) {
            dueDateEditText?.setText(R.string.today)
        } else {
            val formattedDate = String.format("%s", textViewFormatDate.format(dueDatesCalendar.time))
            dueDateEditText?.setText(formattedDate)
        }
    }

    /**
     * Binds the views, tints the checkboxes and restores the checkbox and date state from
     * `filterData`. It then attaches the listeners and starts the network request last, once every
     * field it relies on is set.
     */
    private fun initView() {
        val toolbarTitle = findViewById<AppCompatTextView>(R.id.tvToolbarTitle)
        changeStatusBarColor(true)
        findViewById<ImageView>(R.id.ibToolbarRight).visibility = View.INVISIBLE
        toolbarTitle.setText(R.string.title_filter)
        findViewById<ImageView>(R.id.ibToolbarBack).visibility = View.VISIBLE
        // Same effect as `onBackPressed`: unapplied edits are dropped by reassigning `filterData`,
        // and `NO_RESULT` is returned.
        findViewById<ImageView>(R.id.ibToolbarBack).setOnClickListener {
            if (!resultApplied) filterData = FilterData.defaultInstance
            setResult(NO_RESULT)
            finish()
        }
        dueDateContainer = findViewById(R.id.date_text_input_layout)
        dueDateEditText = findViewById(R.id.date_edit_text)
        statusStub = findViewById(R.id.status_stub)
        tagStub = findViewById(R.id.tag_stub)
        categoryStub = findViewById(R.id.category_stub)
        assignedByStub = findViewById(R.id.assigned_by_stub)
        ssRootStub = findViewById(R.id.SS_filters_stub)
        oppRootStub = findViewById(R.id.OPP_PRO_filters_stub)
        followedOnlyCB = findViewById(R.id.following_only_check_box)
        importantOnlyCB = findViewById(R.id.important_only_check_box)
        overdueOnlyCB = findViewById(R.id.overdue_only_check_box)

        // The negative attribute matches any state where checked is not set. `ColorStateList` uses
        // the first matching row, so unchecked boxes get the grey colour and checked boxes get
        // `colorPrimaryDark`.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),  // unchecked
            intArrayOf(android.R.attr.state_checked)    // checked
        )

        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.CC7C7C9),
            getResourceColorByAttr(this, R.attr.colorPrimaryDark)
        )

        val colorStateList = ColorStateList(states, colors)
        followedOnlyCB?.buttonTintList = colorStateList
        importantOnlyCB?.buttonTintList = colorStateList
        overdueOnlyCB?.buttonTintList = colorStateList

        // The comparison with `CHECKED` turns a nullable flag into a checkbox state. Both null and
        // false show as unchecked, and only true shows as checked.
        followedOnlyCB?.isChecked = filterData.isFollowed == CHECKED
        importantOnlyCB?.isChecked = filterData.isImportant == CHECKED
        overdueOnlyCB?.isChecked = filterData.isOverdue == CHECKED

        // A stored due date is shown right away, and the picker opens on that day.
        filterData.dueDate?.let { date ->
            actionPerformOnDueDate(date)
        }

        //*********************************************************************//
        //  listeners
        //*********************************************************************//

        followedOnlyCB?.setOnCheckedChangeListener { _, isChecked ->
            filterData.isFollowed = if (isChecked) CHECKED else null
        }
        // As with the followed box above, unchecking writes null, never false. These three flags
        // therefore only ever hold true or null after the user touches them.
        importantOnlyCB?.setOnCheckedChangeListener { _, isChecked ->
            filterData.isImportant = if (isChecked) CHECKED else null
        }
        overdueOnlyCB?.setOnCheckedChangeListener { _, isChecked ->
            filterData.isOverdue = if (isChecked) CHECKED else null
        }
        // Marks the current object as applied and sets `resultApplied`, so no later exit in this
        // instance resets `filterData`. The caller then gets `RESULT_OK`.
        applyFilterButton.setOnClickListener {
            resultApplied = true
            filterData.filterApplied = true
            setResult(RESULT_OK)
            finish()
        }
        // filterApplied is cleared on the current object before it may be replaced by
        // defaultInstance below.
        cancelFilterButton.setOnClickListener {
            filterData.filterApplied = false
            // `RESULT_CANCELED` lets the caller tell a reset apart from a plain back, which
            // returns `NO_RESULT`.
            setResult(RESULT_CANCELED)
            if (!resultApplied) filterData = FilterData.defaultInstance
            finish()
        }
        dueDateEditText?.setOnClickListener {
            showDatePicker()
        }
        // Runs after every view field and listener is in place, because the response callback
        // builds the sections straight into those views.
        fetchFilterFromServer()
    }

    /**
     * Builds the request body and chooses the endpoint from the mode flags. The
     * collaboration-board branch is tested first, so it wins when both flags are true. With
     * neither flag set, `call` is null, no progress is shown and nothing else happens. Both
     * endpoints receive the access token read from preferences under the same key.
     */
    private fun fetchFilterFromServer() {
        val filterBody = FilterBody()
        // Source systems are sent only when the configured list is non-empty. A null or empty list
        // leaves the body's own default in place.
        IndicatorConfig.connectedSourceSystems?.let {
            if (it.isNotEmpty()) {
                filterBody.sourceSystems = IndicatorConfig.connectedSourceSystems
            }
        }
        val call = when {
            fromCollaborationBoard -> {
                showProgress(this@FilterActivity)
                // The board id falls back to 0 when the extra is missing, and the result is null
                // if `intent` is null.
                val boardId = intent?.getIntExtra("BOARD_ID",0)
                filterBody.collaborationBoardId = boardId
                RestClient.getClient().getFiltersForKanban(
                    IndicatorPreference.getInstance().getStringPreference(
                        "SIMPLE_STRATA_ACCESS_TOKEN"
                    ),
                    filterBody
                )
            }

            fromKanbanPlanneXe -> {
                showProgress(this@FilterActivity)
                RestClient.getClient()
                    .getFiltersForMineIndicatorStemex(
                        IndicatorPreference.getInstance().getStringPreference(
                            "SIMPLE_STRATA_ACCESS_TOKEN"
                        ), filterBody
                    )
            }
            else -> null
        }

        // Progress is hidden in both callbacks, so a progress indicator shown above is always
        // dismissed, whether the call succeeds or fails.
        call?.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                hideProgress()
                // A non-successful status or an empty body builds no sections at all. Gson returns
                // null for a null `responseResult`, and `setupFilters` tolerates that.
                if (response.isSuccessful && response.body() != null) {
                    val filterModel = Gson().fromJson(
                        response.body()?.responseResult,
                        FiltersModel::class.java
                    )
                    setupFilters(filterModel)
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()
            }

        })
    }

    /**
     * Status is built whenever a response arrives, even when the model is null. Tags, category and
     * assigned-by need a model. The level sections need the collaboration-board mode, and the
     * opportunity sections need that mode plus a connected source system whose `systemId` is 3. In
     * kanban mode the level and opportunity stubs are never touched, so they never inflate.
     */
    private fun setupFilters(filterModel: FiltersModel?) {
        initStatusContainer()
        filterModel?.let {
            initTagContainer(it.tagList)
            initCategoryFilter()
            initAssignedByFilter(it.creatorIds)
            if (fromCollaborationBoard) {
                initLevel1Filter(it.teams)
                initLevel2Filter(it.tactics)
                // Each init method hides only its own sub-section on an empty list. This hides the
                // shared wrapper as well when both lists are empty.
                if (it.teams.isNullOrEmpty() && it.tactics.isNullOrEmpty()) {
                    ssRoot?.gone()
                }
                val sourceSystem =
                    IndicatorConfig.connectedSourceSystems?.find { system -> system.systemId == 3 }
                // Inside this block `it` is the matched source system, which is why the model's
                // lists are read through `filterModel` by name.
                sourceSystem?.let {
                    initOppProFilter(filterModel.opportunities)
                    initOppProCustomerFilter(filterModel.customers)
                    initOppSalesJobFilter(filterModel.salesJob)
                    if (filterModel.opportunities.isNullOrEmpty() &&
                        filterModel.customers.isNullOrEmpty() &&
                        filterModel.salesJob.isNullOrEmpty()
                    ) {
                        oppRoot?.gone()
                    }
                }
            }
        }
    }

    /**
     * A null or empty list hides only this sub-section and leaves `opportunitiesList` unset.
     * Otherwise it stores the models, sets up the labels, the state listener and the spinner,
     * forwards container taps to the spinner, and restores chips from the ids saved earlier.
     */
    private fun initOppProFilter(opportunities: List<FilterValueModel>?) {
        if (opportunities.isNullOrEmpty()) {
            oppTypeRoot?.gone()
            return
        }
        opportunitiesList = opportunities

        // The spinner labels follow the models' order, which keeps a spinner position equal to an
        // index into `opportunitiesList`.
        val opportunityList = ArrayList<String>()
        opportunities.map { model ->
            opportunityList.add(model.value)
        }

        oppTypeTopLabelTv?.text = getString(R.string.opportunities)
        oppTypeMiddleLabelTv?.text = getString(R.string.opportunities)
        oppTypeMiddleLabelTv?.gone()
        oppTypeTopLabelTv?.visible()
        registerListener(
            oppTypeMultiSpinner,
            oppTypeTopLabelTv,
            oppTypeMiddleLabelTv,
            oppTypeTopDropDown,
            oppTypeChipContainer
        )
        // The spinner gets one label per entry of opportunitiesList, so the positions that
        // actionPerformOnOppType is given index opportunitiesList directly.
        registerSpinner(
            oppTypeMultiSpinner,
            ArrayList(opportunityList),
            Field.OPPORTUNITY
        )
        oppTypeContainer?.setOnClickListener {
            oppTypeMultiSpinner?.performClick()
        }

        // This alias is the same list object as `filterData.opportunityIds`. When it is empty,
        // `getAll` appends every option id into it. Example: options with ids 4, 9 and 12 and
        // nothing saved give [4, 9, 12], three of three, so the "All" chip is shown.
        val opportunityIds = filterData.opportunityIds
        bindExistingData(
            chipContainer = oppTypeChipContainer,
            listSize = when {
                opportunityIds.isEmpty() -> getAll(opportunitiesList, filterData.opportunityIds)
                else -> opportunityIds
            },
            originalList = opportunitiesList,
            spinner = oppTypeMultiSpinner
        )
    }

    /**
     * Same flow as the opportunity section, applied to `customersList` and
     * `filterData.customerIds`. An empty saved list again counts as every customer selected.
     */
    private fun initOppProCustomerFilter(customers: List<FilterValueModel>?) {
        if (customers.isNullOrEmpty()) {
            customerRoot?.gone()
            return
        }
        customersList = customers
        val customerList = ArrayList<String>()
        customers.map { model ->
            customerList.add(model.value)
        }

        customerTopLabelTv?.text = getString(R.string.customers)
        customerMiddleLabelTv?.text = getString(R.string.customers)
        customerMiddleLabelTv?.gone()
        customerTopLabelTv?.visible()
        registerListener(
            customerMultiSpinner,
            customerTopLabelTv,
            customerMiddleLabelTv,
            customerTopDropDown,
            customerChipContainer
        )
        registerSpinner(
            customerMultiSpinner,
            ArrayList(customerList),
            Field.CUSTOMER
        )
        customerContainer?.setOnClickListener {
            customerMultiSpinner?.performClick()
        }

        val customerIds = filterData.customerIds
        bindExistingData(
            chipContainer = customerChipContainer,
            listSize = when {
                customerIds.isEmpty() -> getAll(customersList, filterData.customerIds)
                else -> customerIds
            },
            originalList = customersList,
            spinner = customerMultiSpinner
        )
    }

    /**
     * Same flow as the opportunity section for sales jobs. The local `salesJobList` of labels
     * shadows the field from here on. The `this.salesJobList` references below mean the stored
     * models, not the label strings.
     */
    private fun initOppSalesJobFilter(salesJob: List<FilterValueModel>?) {
        if (salesJob.isNullOrEmpty()) {
            salesJobRoot?.gone()
            return
        }
        salesJobList = salesJob
        val salesJobList = ArrayList<String>()
        salesJob.map { model ->
            salesJobList.add(model.value)
        }

        salesJobTopLabelTv?.text = getString(R.string.sales_job)
        salesJobMiddleLabelTv?.text = getString(R.string.sales_job)
        salesJobMiddleLabelTv?.gone()
        salesJobTopLabelTv?.visible()
        registerListener(
            salesJobMultiSpinner,
            salesJobTopLabelTv,
            salesJobMiddleLabelTv,
            salesJobTopDropDown,
            salesJobChipContainer
        )
        registerSpinner(
            salesJobMultiSpinner,
            ArrayList(salesJobList.distinct()),
            Field.SALEJOB
        )
        salesJobContainer?.setOnClickListener {
            salesJobMultiSpinner?.performClick()
        }

        val salesJobIds = filterData.salesJobIds
        bindExistingData(
            chipContainer = salesJobChipContainer,
            listSize = when {
                salesJobIds.isEmpty() -> getAll(this.salesJobList, filterData.salesJobIds)
                else -> salesJobIds
            },
            originalList = this.salesJobList,
            spinner = salesJobMultiSpinner
        )
    }

    /**
     * Unlike the other list sections, this one never hides. A null list leaves `userList` null and
     * gives an empty spinner. A non-null empty list with nothing saved gives 0 == 0 in
     * `bindExistingData`, so an "All" chip still appears.
     */
    private fun initAssignedByFilter(creatorIds: List<FilterValueModel>?) {
        userList = creatorIds

        // The local label list shadows the field. `this.userList` further down refers to the
        // models stored on the line above.
        val userList = ArrayList<String>()
        creatorIds?.let { list ->
            list.map { model ->
                userList.add(model.value)
            }
        }
        assignedByTopLabelTv?.text = getString(R.string.assigned_by)
        assignedByMiddleLabelTv?.text = getString(R.string.assigned_by)
        assignedByTopLabelTv?.visible()
        assignedByMiddleLabelTv?.gone()
        registerListener(
            assignedByMultiSpinner,
            assignedByTopLabelTv,
            assignedByMiddleLabelTv,
            assignedByTopDropDown,
            assignedByChipContainer
        )
        registerSpinner(
            assignedByMultiSpinner,
            userList,
            Field.ASSIGNED_BY
        )
        assignedByContainer?.setOnClickListener {
            assignedByMultiSpinner?.performClick()
        }

        val userIds = filterData.userIds
        bindExistingData(
            chipContainer = assignedByChipContainer,
            listSize = when {
                userIds.isEmpty() -> getAll(this.userList, filterData.userIds)
                else -> userIds
            },
            originalList = this.userList,
            spinner = assignedByMultiSpinner
        )
    }

    /**
     * Appends each source id, in source order, to the given list and returns that same list
     * object. So when the caller passes a `filterData` list, that list is filled in place. A null
     * source leaves it unchanged. Nothing is de-duplicated, and callers only pass a list they have
     * just found empty.
     */
    private fun getAll(
        source: List<FilterValueModel>?,
        destination: ArrayList<Int>
    ): ArrayList<Int> {
        source?.let {
            for (position in source.indices) {
                destination.add(source[position].id)
            }
        }
        return destination
    }

    /**
     * Builds the team section from `teams` into `levelOneList` and `filterData.teamIds`. An empty
     * list hides only `card_root`, and the restore step treats empty saved ids as all selected.
     */
    private fun initLevel1Filter(teams: List<FilterValueModel>?) {
        if (teams.isNullOrEmpty()) {
            cardRoot?.gone()
            return
        }
        levelOneList = teams
        val teamList = ArrayList<String>()
        teams.map { model ->
            teamList.add(model.value)
        }

        levelOneTopLabelTv?.text = getString(R.string.card)
        levelOneMiddleLabelTv?.text = getString(R.string.card)
        levelOneMiddleLabelTv?.gone()
        levelOneTopLabelTv?.visible()
        registerListener(
            levelOneMultiSpinner,
            levelOneTopLabelTv,
            levelOneMiddleLabelTv,
            levelOneTopDropDown,
            levelOneChipContainer
        )
        registerSpinner(
            levelOneMultiSpinner,
            ArrayList(teamList.distinct()),
            Field.LEVEL1
        )
        levelOneContainer?.setOnClickListener {
            levelOneMultiSpinner?.performClick()
        }

        val teamIds = filterData.teamIds
        bindExistingData(
            chipContainer = levelOneChipContainer,
            listSize = when {
                teamIds.isEmpty() -> getAll(levelOneList, filterData.teamIds)
                else -> teamIds
            },
            originalList = this.levelOneList,
            spinner = levelOneMultiSpinner
        )
    }

    /**
     * Builds the job section from `jobs` into `levelTwoList` and `filterData.tacticIds`, hiding
     * only `tactic_root` when the list is null or empty.
     */
    private fun initLevel2Filter(jobs: List<FilterValueModel>?) {
        if (jobs.isNullOrEmpty()) {
            tacticRoot?.gone()
            return
        }
        levelTwoList = jobs
        val jobList = ArrayList<String>()
        jobs.map { model ->
            jobList.add(model.value)
        }


        levelTwoTopLabelTv?.text = getString(R.string.job)
        levelTwoMiddleLabelTv?.text = getString(R.string.job)
        levelTwoMiddleLabelTv?.gone()
        levelTwoTopLabelTv?.visible()
        registerListener(
            levelTwoMultiSpinner,
            levelTwoTopLabelTv,
            levelTwoMiddleLabelTv,
            levelTwoTopDropDown,
            levelTwoChipContainer
        )
        registerSpinner(
            levelTwoMultiSpinner,
            ArrayList(jobList.distinct()),
            Field.LEVEL2
        )
        levelTwoContainer?.setOnClickListener {
            levelTwoMultiSpinner?.performClick()
        }

        val tacticIds = filterData.tacticIds
        bindExistingData(
            chipContainer = levelTwoChipContainer,
            listSize = when {
                tacticIds.isEmpty() -> getAll(levelTwoList, filterData.tacticIds)
                else -> tacticIds
            },
            originalList = levelTwoList,
            spinner = levelTwoMultiSpinner
        )
    }

    /**
     * Category has two fixed options, with position 0 as activity and position 1 as deliverable.
     * Its saved `typeIds` are spinner positions, not server ids. Nothing turns an empty saved list
     * into "all", so the restore goes straight through `actionPerformOnCategory`.
     */
    private fun initCategoryFilter() {

        categoryTopLabelTv?.text = getString(R.string.category)
        categoryMiddleLabelTv?.text = getString(R.string.category)
        categoryMiddleLabelTv?.gone()
        categoryTopLabelTv?.visible()
        registerListener(
            categoryMultiSpinner,
            categoryTopLabelTv,
            categoryMiddleLabelTv,
            categoryTopDropDown,
            categoryChipContainer
        )
        val categoryList = arrayListOf(
            getString(R.string.activity_),
            getString(R.string.deliverable)
        )
        registerSpinner(
            categoryMultiSpinner,
            categoryList,
            Field.CATEGORY
        )
        categoryContainer?.setOnClickListener {
            categoryMultiSpinner?.performClick()
        }

        val categoryIds = filterData.typeIds
        actionPerformOnCategory(categoryIds)
    }

    /**
     * Attaches a `FilterActivityStateChangeListener` built from the section's label views,
     * drop-down, chip container and this activity.
     */
    private fun registerListener(
        spinner: MultiSelectSpinnerView?,
        topLabel: TextView?,
        middleLabel: TextView?,
        topDropDown: View?,
        chipContainer: FlowLayout?
    ) {
        spinner?.setListener(
            FilterActivityStateChangeListener(
                topLabel,
                middleLabel,
                topDropDown,
                this,
                chipContainer
            )
        )
    }

    /**
     * Fills the spinner with the given labels in order. The passed `Field` identifies which
     * section a selection comes from.
     */
    private fun registerSpinner(
        spinner: MultiSelectSpinnerView?,
        list: ArrayList<String>,
        field: Field
    ) {
        spinner?.buildCheckedSpinner(
            list,
            FilterSpinnerSelectionListener(field, this)
        )
    }

    /**
     * Clears the chips and saved ids, then rebuilds both from the selected positions. When the
     * count equals the option count, one "All" chip is shown and the ids stay empty, and
     * `bindExistingData` reads empty as all. Example with 3 options: [0, 1, 2] gives "All" and [].
     * [0, 2] gives two chips and the ids of options 0 and 2.
     */
    internal fun actionPerformOnOppType(selectedPositionList: ArrayList<Int>) {
        oppTypeChipContainer?.removeAllViews()
        filterData.opportunityIds.clear()
        // The "all" case is decided by count alone, comparing the number of positions with the
        // number of options.
        if (opportunitiesList != null && selectedPositionList.size == opportunitiesList?.size) {
            setAllChip(oppTypeChipContainer)
            opportunitiesList?.map { model ->
                oppTypeMultiSpinner?.selectSpecificItem(model.value)
            }
        } else {
            for (position in selectedPositionList) {
                // The parent is passed with `attachToRoot` false, so it only supplies layout
                // params. The chip is added to this section's own container further down.
                val chipView = layoutInflater.inflate(
                    R.layout.platform_chip_view,
                    findViewById(R.id.chip_container), false
                )
                val chipTv = chipView.findViewById(R.id.text) as TextView
                val chipText = opportunitiesList?.get(position)?.value
                chipTv.text = chipText
                // A missing model would store 0 as the id. Positions are expected to index
                // `opportunitiesList`, as the comment above `registerSpinner` states.
                filterData.opportunityIds.add(opportunitiesList?.get(position)?.id ?: 0)
                oppTypeMultiSpinner?.selectSpecificItem(chipTv.text.toString())
                // Passing 0 for all four slots removes any start, top, end or bottom drawable from
                // the chip, so it shows text only.
                chipTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                oppTypeChipContainer?.addView(chipView)
            }
        }
    }

    /**
     * Same as `actionPerformOnOppType` for `customersList` and `filterData.customerIds`. Selecting
     * every customer leaves the id list empty, which later code reads as all.
     */
    internal fun actionPerformOnCustomer(selectedPositionList: ArrayList<Int>) {
        customerChipContainer?.removeAllViews()
        filterData.customerIds.clear()
        if (customersList != null && selectedPositionList.size == customersList?.size) {
            setAllChip(customerChipContainer)
            customersList?.map { model ->
                customerMultiSpinner?.selectSpecificItem(model.value)
            }
        } else {
            for (position in selectedPositionList) {
                val chipView = layoutInflater.inflate(
                    R.layout.platform_chip_view,
                    findViewById(R.id.chip_container), false
                )
                val chipTv = chipView.findViewById(R.id.text) as TextView
                val chipText = customersList?.get(position)?.value
                chipTv.text = chipText
                filterData.customerIds.add(customersList?.get(position)?.id ?: 0)
                customerMultiSpinner?.selectSpecificItem(chipTv.text.toString())
                chipTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                customerChipContainer?.addView(chipView)
            }
        }
    }

    /**
     * Same as `actionPerformOnOppType` for the stored sales-job models and
     * `filterData.salesJobIds`. Here `salesJobList` is the field, since no local shadows it in
     * this method.
     */
    internal fun actionPerformOnSalesJob(selectedPositionList: ArrayList<Int>) {
        salesJobChipContainer?.removeAllViews()
        filterData.salesJobIds.clear()
        if (salesJobList != null && selectedPositionList.size == salesJobList?.size) {
            setAllChip(salesJobChipContainer)
            salesJobList?.map { model ->
                salesJobMultiSpinner?.selectSpecificItem(model.value)
            }
        } else {
            for (position in selectedPositionList) {
                val chipView = layoutInflater.inflate(
                    R.layout.platform_chip_view,
                    findViewById(R.id.chip_container), false
                )
                val chipTv = chipView.findViewById(R.id.text) as TextView
                val chipText = salesJobList?.get(position)?.value
                chipTv.text = chipText
                filterData.salesJobIds.add(salesJobList?.get(position)?.id ?: 0)
                salesJobMultiSpinner?.selectSpecificItem(chipTv.text.toString())
                chipTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                salesJobChipContainer?.addView(chipView)
            }
        }
    }

    /**
     * Same pattern for teams. A full selection shows "All" and leaves `filterData.teamIds` empty,
     * and a partial one stores each selected model's id.
     */
    internal fun actionPerformOnLevel1(selectedPositionList: ArrayList<Int>) {
        levelOneChipContainer?.removeAllViews()
        filterData.teamIds.clear()
        if (levelOneList != null && selectedPositionList.size == levelOneList?.size) {
            setAllChip(levelOneChipContainer)
            levelOneList?.map { model ->
                levelOneMultiSpinner?.selectSpecificItem(model.value)
            }
        } else {
            for (position in selectedPositionList) {
                val chipView = layoutInflater.inflate(
                    R.layout.platform_chip_view,
                    findViewById(R.id.chip_container), false
                )
                val chipTv = chipView.findViewById(R.id.text) as TextView
                val chipText = levelOneList?.get(position)?.value
                chipTv.text = chipText
                filterData.teamIds.add(levelOneList?.get(position)?.id ?: 0)
                levelOneMultiSpinner?.selectSpecificItem(chipTv.text.toString())
                chipTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                levelOneChipContainer?.addView(chipView)
            }
        }
    }

    /**
     * Same pattern for jobs, writing `filterData.tacticIds` from `levelTwoList` by position.
     */
    internal fun actionPerformOnLevel2(selectedPositionList: ArrayList<Int>) {
        levelTwoChipContainer?.removeAllViews()
        filterData.tacticIds.clear()
        if (levelTwoList != null && selectedPositionList.size == levelTwoList?.size) {
            setAllChip(levelTwoChipContainer)
            levelTwoList?.map { model ->
                levelTwoMultiSpinner?.selectSpecificItem(model.value)
            }
        } else {
            for (position in selectedPositionList) {
                val chipView = layoutInflater.inflate(
                    R.layout.platform_chip_view,
                    findViewById(R.id.chip_container), false
                )
                val chipTv = chipView.findViewById(R.id.text) as TextView
                val chipText = levelTwoList?.get(position)?.value
                chipTv.text = chipText
                filterData.tacticIds.add(levelTwoList?.get(position)?.id ?: 0)
                levelTwoMultiSpinner?.selectSpecificItem(chipTv.text.toString())
                chipTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                levelTwoChipContainer?.addView(chipView)
            }
        }
    }


    /**
     * Unlike the other sections, this stores the given position list itself, not a copy and not
     * ids. With both options it keeps [0, 1] instead of emptying the list. Any position other than
     * 0 is labelled deliverable. Example: [1] gives one deliverable chip and `typeIds` [1]. An
     * empty list gives no chips.
     */
    internal fun actionPerformOnCategory(selectedPositionList: ArrayList<Int>) {
        categoryChipContainer?.removeAllViews()
        filterData.typeIds = selectedPositionList
        if (selectedPositionList.size == 2) {
            setAllChip(categoryChipContainer)
            categoryMultiSpinner?.selectSpecificItem(getString(R.string.activity_))
            categoryMultiSpinner?.selectSpecificItem(getString(R.string.deliverable))
        } else {
            for (position in selectedPositionList) {
                val chipView = layoutInflater.inflate(
                    R.layout.platform_chip_view,
                    findViewById(R.id.chip_container), false
                )
                val chipTv = chipView.findViewById(R.id.text) as TextView
                val chipText = if (position == 0) getString(R.string.activity_)
                else getString(R.string.deliverable)
                chipTv.text = chipText
                categoryMultiSpinner?.selectSpecificItem(chipTv.text.toString())
                chipTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                categoryChipContainer?.addView(chipView)
            }
        }
    }

    /**
     * Same pattern for `userList` and `filterData.userIds`. A full selection of users leaves
     * `userIds` empty.
     */
    internal fun actionPerformOnAssignedBy(selectedPositionList: ArrayList<Int>) {
        assignedByChipContainer?.removeAllViews()
        filterData.userIds.clear()
        if (userList != null && selectedPositionList.size == userList?.size) {
            setAllChip(assignedByChipContainer)
            userList?.map { model ->
                assignedByMultiSpinner?.selectSpecificItem(model.value)
            }
        } else {
            for (position in selectedPositionList) {
                val chipView = layoutInflater.inflate(
                    R.layout.platform_chip_view,
                    findViewById(R.id.chip_container), false
                )
                var chipTv = chipView.findViewById(R.id.text) as TextView
                val chipText = userList?.get(position)?.value
                chipTv.text = chipText
                filterData.userIds.add(userList?.get(position)?.id ?: 0)
                assignedByMultiSpinner?.selectSpecificItem(chipTv.text.toString())
                chipTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                assignedByChipContainer?.addView(chipView)
            }
        }
    }

    /**
     * An empty tag list never reads the tag views, so the tag stub is never inflated and the
     * section stays hidden. Each row stores its selected state in `View.tag`. A tap flips that
     * state, swaps the background and text colour, and adds or removes the tag's text in
     * `filterData.tagList`. Saved tags are matched by exact text.
     */
    private fun initTagContainer(tagList: List<ActivityTag>) {
        if (tagList.isNotEmpty()) {
            tagFilterTitle?.text = getString(R.string.tags)
        }
        for (tag in tagList) {
            // The rows use the status container only for layout params, because `attachToRoot` is
            // false. They are actually added to `tagChipContainer` below.
            val multiSelectionFilter = layoutInflater.inflate(
                R.layout.row_filter_simple_strata_multi_selection,
                statusChipContainer,
                false
            ) as LinearLayoutCompat
            val title = multiSelectionFilter.findViewById<TextView>(R.id.tvMultiSelectionFilter)
            title.text = tag.tag
            if (filterData.tagList.contains(tag.tag)) {
                multiSelectionFilter.tag = CHECKED
                multiSelectionFilter.background =
                    ContextCompat.getDrawable(this, R.drawable.filter_selected_background)
                title.setTextColor(Color.WHITE)
            } else {
                multiSelectionFilter.tag = UN_CHECKED
                multiSelectionFilter.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.filter_un_selected_background
                )
                title.setTextColor(
                    getResourceColorByAttr(
                        this@FilterActivity,
                        R.attr.colorPrimaryDark
                    )
                )
            }
            multiSelectionFilter.setOnClickListener {
                // `View.tag` holds a boxed Boolean, so `==` compares it by value with `CHECKED`.
                if (multiSelectionFilter.tag == CHECKED) {
                    multiSelectionFilter.tag = UN_CHECKED
                    multiSelectionFilter.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.filter_un_selected_background
                    )
                    title.setTextColor(
                        getResourceColorByAttr(
                            context = this@FilterActivity,
                            R.attr.colorPrimaryDark
                        )
                    )
                    filterData.tagList.remove(tag.tag)
                } else {
                    multiSelectionFilter.tag = CHECKED
                    multiSelectionFilter.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.filter_selected_background
                    )
                    title.setTextColor(Color.WHITE)
                    filterData.tagList.add(tag.tag)
                }
            }
            tagChipContainer?.addView(multiSelectionFilter)
        }
    }

    /**
     * Rows come from the keys of `FilterData.getStatusMap`, with display titles as keys and status
     * ids as values. Selection is stored as those ids in `filterData.statusIds`. The map is
     * fetched again at each use, and a title missing from it is added as id 0.
     */
    private fun initStatusContainer() {
        statusFilterTitle?.text = getString(R.string.status)
        for (statusTitle in FilterData.getStatusMap(this@FilterActivity).keys) {
            val multiSelectionFilter = layoutInflater.inflate(
                R.layout.row_filter_simple_strata_multi_selection,
                statusChipContainer,
                false
            ) as LinearLayoutCompat
            val title = multiSelectionFilter.findViewById<TextView>(R.id.tvMultiSelectionFilter)
            title.text = statusTitle
            // A row starts selected when its status id is already saved, so reopening the screen
            // shows the earlier choice.
            if (filterData.statusIds.contains(FilterData.getStatusMap(this@FilterActivity)[statusTitle])) {
                multiSelectionFilter.tag = CHECKED
                multiSelectionFilter.background =
                    ContextCompat.getDrawable(this, R.drawable.filter_selected_background)
                title.setTextColor(Color.WHITE)
            } else {
                multiSelectionFilter.tag = UN_CHECKED
                multiSelectionFilter.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.filter_un_selected_background
                )
                title.setTextColor(
                    getResourceColorByAttr(
                        this@FilterActivity,
                        R.attr.colorPrimaryDark
                    )
                )
            }
            multiSelectionFilter.setOnClickListener {
                if (multiSelectionFilter.tag == CHECKED) {
                    multiSelectionFilter.tag = UN_CHECKED
                    multiSelectionFilter.background = ContextCompat.getDrawable(
                        this,
                        R.drawable.filter_un_selected_background
                    )
                    title.setTextColor(
                        getResourceColorByAttr(
                            this@FilterActivity,
                            R.attr.colorPrimaryDark
                        )
                    )
                    filterData.statusIds.remove(FilterData.getStatusMap(this@FilterActivity)[statusTitle])
                } else {
                    multiSelectionFilter.tag = CHECKED
                    multiSelectionFilter.background =
                        ContextCompat.getDrawable(this, R.drawable.filter_selected_background)
                    title.setTextColor(Color.WHITE)
                    filterData.statusIds.add(FilterData.getStatusMap(this@FilterActivity)[statusTitle] ?: 0)
                }
            }
            statusChipContainer?.addView(multiSelectionFilter)
        }
    }

    /**
     * Adds one chip with the "all" text. Callers clear the container first, so this chip stands
     * alone in place of the individual chips.
     */
    private fun setAllChip(chipContainer: FlowLayout?) {
        val chipView =
            layoutInflater.inflate(
                R.layout.platform_chip_view,
                findViewById(R.id.chip_container),
                false
            )
        val chipTv = chipView.findViewById(R.id.text) as TextView
        chipTv.text = getString(R.string.all)
        chipTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        chipContainer?.addView(chipView)
    }

    /**
     * Restores a section's chips from saved ids when it is built, without writing to `filterData`.
     * When the counts match, one "All" chip is shown and every option is selected in the spinner.
     * Otherwise each id in `listSize` is looked up by id, not by position. Example: options 4, 9
     * and 12 with saved [9] give one chip carrying option 9's value. An id with no match gives a
     * chip with empty text.
     */
    private fun bindExistingData(
        chipContainer: FlowLayout?,
        listSize: ArrayList<Int>,
        originalList: List<FilterValueModel>?,
        spinner: MultiSelectSpinnerView?
    ) {
        chipContainer?.removeAllViews()
        if (originalList != null && listSize.size == originalList.size) {
            setAllChip(chipContainer)
            originalList.map { model ->
                spinner?.selectSpecificItem(model.value)
            }
        } else {
            for (position in listSize) {
                val chipView = layoutInflater.inflate(
                    R.layout.platform_chip_view,
                    findViewById(R.id.chip_container), false
                )
                val chipTv = chipView.findViewById(R.id.text) as TextView
                chipTv.text = originalList?.firstOrNull { it.id == position }?.value
                spinner?.selectSpecificItem(chipTv.text.toString())
                chipTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                chipContainer?.addView(chipView)
            }
        }
    }

    /**
     * `setResult` runs before `super.onBackPressed()` finishes the activity, which is needed for
     * `NO_RESULT` to reach the caller. Unapplied edits are dropped by reassigning the shared
     * state.
     */
    override fun onBackPressed() {
        setResult(NO_RESULT)
        if (!resultApplied) filterData = FilterData.defaultInstance
        super.onBackPressed()
    }

}
