/*
 * Lets the user create a scorecard board or edit an existing one: its name, owner, label group,
 * parent board, weight, rollup type, tags and effective dates, then posts them to the backend.
 * onCreate reads the "forEdit" extra. In edit mode it loads the board with fetchBoardDetail and
 * fills the form through setBoardData; otherwise it shows label group 1. Lookup fields open
 * selection activities, and onActivityResult writes their results into the shared fields (mUserId,
 * mGroupId, parentBoardId, selectedList) that the request bodies read. The submit button calls
 * createBoard or updateBoard, and either closes the screen with RESULT_OK on response code 2000
 * with a result.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.lormetra.indicators.activities.ActivityItemSelectionActivity
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.models.responses.CardCreationBody
import com.lormetra.indicators.data.models.responses.CardUpdateBody
import com.lormetra.indicators.data.models.responses.IndicatorTagInfo
import com.lormetra.indicators.data.models.responses.RollupEntry
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeBody
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeResponse
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.fragments.BottomSheetTagColorFragment
import com.lormetra.indicators.scoreboard.activities.SelectListRollupTypeActivity
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.getDateFromString
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.views.TagInputView
import com.belralor.lormetra.R
import com.belralor.lormetra.core.ion.ErrorType
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.LabelGroupViewModel
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.MainResponse as SimpleStrataMainResponse
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.managers.SimpleStrataManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.simplestrataactivites.Board
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient as SimpleStrataRestClient
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.models.ParentBoardRequestBody
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.models.ParentBoardResponse
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.setNegativeButtonText
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateBoardActivity : BaseActivity() {

    /**
     * Log tag used when a create or update response is not accepted.
     */
    private val TAG = "CreateBoardActivity"
    /**
     * Start and end dates in DATE_FORMAT_FOR_BACKEND, as sent in the create and update bodies;
     * null means no date. Both are reset to null when the effective-date type goes back to System
     * or a picker is cleared.
     */
    private var startDateAPIFormat: String? = null
    private var endDateAPIFormat: String? = null

    /**
     * Passed to BottomSheetTagColorFragment as the "tagColorList" argument.
     */
    private var tagColorList: List<IndicatorTagInfo>? = null

    /**
     * Index into rollupTypeOptions, sent as it is in both request bodies; 3, the fourth option, is
     * the selected-list rollup that uses selectedList and SelectListRollupTypeActivity.
     */
    private var rollupType = 0

    /**
     * Lazy so getString runs only once the activity has resources. setBoardData indexes this array
     * directly with board.rollupType, so the order fixes what each index means.
     */
    private val rollupTypeOptions: Array<String> by lazy {
        arrayOf(
            getString(R.string.current_list),
            getString(R.string.child_list),
            getString(R.string.current_child_list),
            getString(R.string.selected_list)
        )
    }

    /**
     * Entities chosen for the selected-list rollup. It is filled from SelectListRollupTypeActivity
     * results or, in edit mode, from getChosenSelectedListRollupType, and turned into RollupEntry
     * items on submit.
     */
    private val selectedList = ArrayList<SelectedListRollupTypeResponse>()

    /**
     * Index 1, Scorecard, means the board keeps its own effective dates and sends
     * scoreEffectivePeriodLocal true; index 0 hides the date fields.
     */
    private val effectiveDateOptions = arrayOf("System", "Scorecard")
    private var effectiveDateType = 0
    /**
     * Millisecond values that seed each picker's initial selection and the end picker's lower
     * bound; both start at today in UTC.
     */
    private var startDateMilliSec = MaterialDatePicker.todayInUtcMilliseconds()
    private var endDateMilliSec = startDateMilliSec

    /**
     * Board title. It is set from the loaded board in edit mode, and changeButtonStatus copies it
     * from the title field only when all three required fields are filled.
     */
    private var mName: String? = null
    /**
     * mUserId and mGroupId stay -1 until set; a new board starts with label group 1 in onCreate.
     */
    private var mUserId = -1
    private var mGroupId = -1
    /**
     * Set from the "forEdit" extra. It picks update over create, and when Scorecard dates are
     * chosen it restores the loaded board's dates instead of fetching defaults.
     */
    private var forEdit = false
    /**
     * -1 if the edit intent has no "boardId" extra; stays null for a new board, so the parent
     * lookup then gets -1 as field.id.
     */
    private var boardId: Int? = null
    /**
     * When set, it is the ENTITY_ID for the selected-list picker with ENTITY_TYPE 1; when null,
     * the organization id is used with type 0.
     */
    private var parentBoardId: Int? = null
    private var labelGroupViewModel: LabelGroupViewModel? = null
    /**
     * Set from the parent lookup result; when true, createBoard sends null as the parent id.
     */
    private var isSelectedOrganization = false

    /**
     * Board loaded in edit mode, kept so that switching the effective-date type to Scorecard can
     * restore its dates.
     */
    private var createdBoard: Board? = null
    /**
     * Set when a parent is picked in edit mode; updateBoard then calls moveBoard before sending
     * the update.
     */
    private var parentBoardUpdated = false

    companion object{
        // date format expected by the backend
        const val DATE_FORMAT_FOR_BACKEND = "yyyy-MM-dd HH:mm:ss"

        // simple date format to show a user readable date
        private const val DATE_FORMAT_SIMPLE = "dd MMM yyyy"

        /**
         * Request code for SelectListRollupTypeActivity, matched in onActivityResult.
         */
        const val REQ_CODE = 786
    }

    /**
     * Sets up the toolbar and loads data for edit or create mode. It wires the lookup fields,
     * title watcher, dropdowns and date pickers, then starts the tag and tag-colour requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.changeStatusBarColor(true)

        findViewById<ImageButton>(R.id.ibToolbarBack)?.let {
            it.visibility = View.VISIBLE
            it.setImageDrawable(getDrawable(R.drawable.ic_icon_arrow_back))
            it.setOnClickListener { onBackPressed() }
        }
        // The title defaults to Add Card and is replaced with Update Card in edit mode below.
        findViewById<AppCompatTextView>(R.id.tvToolbarTitle)?.let { it.text = getString(R.string.add_card) }

        intent?.let { intent ->
            forEdit = intent.getBooleanExtra("forEdit", false)
            // Edit mode loads the board, and its callback fills the form. Create mode loads the
            // label groups and shows the name of group 1.
            if (forEdit) {
                boardId = intent.getIntExtra("boardId", -1)
                findViewById<AppCompatTextView>(R.id.tvToolbarTitle)?.let { it.text = getString(R.string.update_card) }
                // Cleared so the weight comes only from the loaded board; if the board has no
                // weight, the field stays empty and the weight check stops a submit.
                findViewById<EditText>(R.id.weight_edit_text).text.clear()
                fetchBoardDetail()
            } else {
                mGroupId = 1
                getDefaultLabelGroup(mGroupId)
            }
        }

        // Cancel and the toolbar arrow both go through onBackPressed.
        findViewById<AppCompatButton>(R.id.add_cancel_button)?.let {
            it.setOnClickListener { onBackPressed() }
        }

        findViewById<AppCompatButton>(R.id.add_board_activity_button)?.let {
            it.setOnClickListener {
                // Create or update is decided at click time by forEdit; changeButtonStatus enables
                // and disables this button.
                if (forEdit) updateBoard() else createBoard()
            }
        }

        // Opens the owner lookup with the current mUserId preselected; the pick comes back under
        // request code 1200 with "userId" and "userName" extras.
        findViewById<EditText>(R.id.assign_to_edit_text)?.let {
            it.setOnClickListener {
                val field = DynamicFormSectionFieldDAO()
                field.label = getString(R.string.owner)
                field.type = 1
                field.objectId = mUserId
                field.value = mUserId.toString()

                val bundle = Bundle()
                bundle.putSerializable("lookupObject", field)
                val intent = Intent(this, ActivityItemSelectionActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 1200)
            }
        }

        // Opens the label group lookup with mGroupId preselected; the pick comes back under
        // request code 1201.
        findViewById<EditText>(R.id.label_group_edit_text)?.let {
            it.setOnClickListener {
                val field = DynamicFormSectionFieldDAO()
                field.label = getString(R.string.label_groups)
                field.type = 55
                field.objectId = mGroupId
                field.value = mGroupId.toString()

                val bundle = Bundle()
                bundle.putSerializable("lookupObject", field)
                val intent = Intent(this, ActivityItemSelectionActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 1201)
            }
        }

        // Passes this board's own id (-1 for a new board) as field.id and preselects the current
        // parent if there is one; the pick comes back under request code 1240.
        findViewById<TextInputEditText>(R.id.parent_board_edit_text).setOnClickListener {
            val field = DynamicFormSectionFieldDAO()
            field.label = getString(R.string.parent_card)
            field.type = 786
            field.id = boardId ?: -1
            parentBoardId?.let {
                field.objectId = it
                field.value = it.toString()
            }

            val intent = Intent(this, ActivityItemSelectionActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("lookupObject", field)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1240)
        }

        findViewById<EditText>(R.id.title_add_activity_edit_text)?.let {
            // Rechecks the submit button on every title edit, and that check is also what copies
            // the title into mName.
            it.addTextChangedListener(object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { changeButtonStatus() }
                override fun afterTextChanged(s: Editable?) { }
            })
        }

        // rollup type options initialization
        var arrayAdapter = ArrayAdapter(this, R.layout.tag_item_view, R.id.tvText, rollupTypeOptions)
        // Starts on the first option, matching rollupType 0; passing false to setText keeps the
        // dropdown from filtering its list.
        findViewById<MaterialAutoCompleteTextView>(R.id.rollup_type_tv).setAdapter(arrayAdapter)
        findViewById<MaterialAutoCompleteTextView>(R.id.rollup_type_tv).setText(getString(R.string.current_list), false)
        findViewById<MaterialAutoCompleteTextView>(R.id.rollup_type_tv).setOnItemClickListener { _, _, i, _ ->
            rollupType = i
            // Choosing the selected-list option opens the picker at once. With parentBoardId 42 it
            // sends ENTITY_ID 42 and ENTITY_TYPE 1. With no parent it sends the organization id
            // from remote config, or 0 when that is empty, and ENTITY_TYPE 0.
            if (rollupType == 3) {
                val intent = Intent(this, SelectListRollupTypeActivity::class.java)
                val simpleStrataSettings = RemoteConfigManager.getInstance().simpleStrataSettings
                val entityId = parentBoardId ?: simpleStrataSettings.organizationId.let { if (it.isNullOrEmpty()) 0 else it.toInt() }
                intent.putExtra("ENTITY_ID", entityId)
                intent.putExtra("ENTITY_TYPE", if (parentBoardId == null) 0 else 1)
                // The current selection goes to the picker as SELECTED_LIST; the updated list
                // comes back under REQ_CODE.
                intent.putExtra("SELECTED_LIST", selectedList as Serializable)
                startActivityForResult(intent, REQ_CODE)
            }
        }

        // select dates on click
        findViewById<TextInputEditText>(R.id.start_date_edit_text).setOnClickListener { showDatePicker(findViewById(R.id.start_date_edit_text), false) }
        // The end picker opens with forEndDate true, which limits it to days on or after
        // startDateMilliSec.
        findViewById<TextInputEditText>(R.id.end_date_edit_text).setOnClickListener { showDatePicker(findViewById(R.id.end_date_edit_text), true) }

        // effective date type
        arrayAdapter = ArrayAdapter(this, R.layout.tag_item_view, R.id.tvText, effectiveDateOptions)
        findViewById<MaterialAutoCompleteTextView>(R.id.effective_dates_tv).setAdapter(arrayAdapter)
        // Starts on System, index 0, matching effectiveDateType 0.
        findViewById<MaterialAutoCompleteTextView>(R.id.effective_dates_tv).setText(effectiveDateOptions[0], false)
        findViewById<MaterialAutoCompleteTextView>(R.id.effective_dates_tv).setOnItemClickListener { _, _, i, _ ->
            effectiveDateType = i
            // Switching to System drops any chosen dates and resets both millisecond values to
            // today, so no dates are sent. Switching to Scorecard fetches default dates for a new
            // board, or restores the loaded board's dates in edit mode, then shows the date
            // fields.
            if (effectiveDateType == 0) {
                gone(findViewById<LinearLayout>(R.id.date_container))
                findViewById<TextInputEditText>(R.id.start_date_edit_text).text?.clear()
                findViewById<TextInputEditText>(R.id.end_date_edit_text).text?.clear()
                startDateAPIFormat = null
                endDateAPIFormat = null
                startDateMilliSec = MaterialDatePicker.todayInUtcMilliseconds()
                endDateMilliSec = startDateMilliSec
            } else {
                if (forEdit.not()) getEffectiveDates()
                else setDatesOnEdit(createdBoard)
                visible(findViewById<LinearLayout>(R.id.date_container))
            }
        }

        // fetching tags and colors from server
        fetchTagsFromServer()
        // Both requests run on each onCreate in either mode. The tag view can ask for colours
        // before this one returns, and showBottomColorSheet covers that case.
        fetchTagColors()
    }

    // fetch the effective start date from server and set the end date to the last day of that year
    private fun getEffectiveDates() {
        showProgress()
        // Example: a start of 15 March in a leap year gives getActualMaximum(DAY_OF_YEAR) = 366,
        // so the end becomes 31 December of that year, keeping the start's time of day.
        IndicatorAPIHelper().getEffectiveStartDate { date ->
            hideProgress()
            // An empty or unparseable date leaves the fields as they were; progress is hidden
            // either way.
            if (!date.isNullOrEmpty()) {
                getDateFromString(date, true)?.let { d ->
                    startDateAPIFormat = getFormattedDate(DATE_FORMAT_FOR_BACKEND, d)
                    startDateMilliSec = d.time

                    findViewById<TextInputEditText>(R.id.start_date_edit_text).setText(getFormattedDate(DATE_FORMAT_SIMPLE, d))

                    val c = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                    c.time = d
                    c.set(Calendar.DAY_OF_YEAR, c.getActualMaximum(Calendar.DAY_OF_YEAR))

                    endDateAPIFormat = getFormattedDate(DATE_FORMAT_FOR_BACKEND, c.time)
                    endDateMilliSec = c.time.time

                    findViewById<TextInputEditText>(R.id.end_date_edit_text).setText(getFormattedDate(DATE_FORMAT_SIMPLE, c.time))
                }
            }
        }
    }

    /**
     * Sends the token stored under SIMPLE_STRATA_ACCESS_TOKEN. A failed call, or a null body or
     * result, leaves tagColorList null, so the next colour sheet request repeats this call.
     */
    private fun fetchTagColors() {
        showProgress()
        RestClient.getClient().run {
            getTagsColor(IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"))
                .enqueue(object : Callback<MainResponse<List<IndicatorTagInfo>>?> {
                    override fun onResponse(call: Call<MainResponse<List<IndicatorTagInfo>>?>, response: Response<MainResponse<List<IndicatorTagInfo>>?>) {
                        com.lormetra.indicators.utils.hideProgress()
                        val result = response.body()?.responseResult as List<IndicatorTagInfo>?
                        if (response.isSuccessful && result != null) tagColorList = result
                    }

                    override fun onFailure(call: Call<MainResponse<List<IndicatorTagInfo>>?>, t: Throwable) { com.lormetra.indicators.utils.hideProgress() }
                })
        }
    }

    /**
     * On success the TagInputView gets the whole tag list and the fragment manager, and each
     * colour request from the view goes to showBottomColorSheet. On failure initView is never
     * called.
     */
    private fun fetchTagsFromServer() {
        RestClient.getClient().getActivityTags(IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "")
            .enqueue(object : Callback<MainResponse<List<IndicatorTagInfo>>> {
                override fun onResponse(call: Call<MainResponse<List<IndicatorTagInfo>>>, response: Response<MainResponse<List<IndicatorTagInfo>>>) {
                    if (response.isSuccessful && response.body() != null) {
                        findViewById<TagInputView>(R.id.tag_input_view)
                            .initView(response.body()!!.responseResult as List<IndicatorTagInfo>, supportFragmentManager) { tag , action ->
                                showBottomColorSheet(tag, action)
                            }
                    }
                }

                override fun onFailure(call: Call<MainResponse<List<IndicatorTagInfo>>>, t: Throwable) { }
            })
    }

    // show material date picker view
    private fun showDatePicker(date: TextView, forEndDate: Boolean) {
        // Builds a single-date picker preselected with the stored millisecond value of the field
        // being edited.
        val builder = MaterialDatePicker.Builder
            .datePicker()
            .setTitleText("Select date")
            .setSelection(
                if (forEndDate) endDateMilliSec else startDateMilliSec
            )
        if (forEndDate) { // bind the selected start date with end date for validation
            builder.setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setValidator(DateValidatorPointForward.from(startDateMilliSec))
                    .build()
            )
        }

        // The negative button is relabelled Clear and empties the field through the listener below
        // instead of only dismissing.
        val dateRangePicker = builder.setNegativeButtonText(R.string.clear).build()
        dateRangePicker.showNow(supportFragmentManager, null)
        dateRangePicker.addOnPositiveButtonClickListener {
            // The picker returns UTC midnight. Its year, month and day are copied into a cleared
            // local calendar, so the shown text and the backend string hold the picked day at
            // 00:00:00 local time. Example: picking the 5th in a UTC-5 zone would otherwise format
            // as 19:00 on the 4th.
            val c = Calendar.getInstance()
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            utc.timeInMillis = it
            c.clear()
            c.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))

            date.text = getFormattedDate(DATE_FORMAT_SIMPLE, c.time)
            if (forEndDate) {
                endDateAPIFormat = getFormattedDate(DATE_FORMAT_FOR_BACKEND, c.time)
                // The raw UTC value is kept to seed the next picker and to bound the end date.
                endDateMilliSec = it
            } else {
                startDateAPIFormat = getFormattedDate(DATE_FORMAT_FOR_BACKEND, c.time)
                startDateMilliSec = it
                if (endDateMilliSec < startDateMilliSec) { // clear the end date if it is less than the start date
                    findViewById<TextInputEditText>(R.id.end_date_edit_text).text?.clear()
                    endDateAPIFormat = null
                }
            }
        }
        // Clearing the end date moves its selection back to the start date. Clearing the start
        // date resets it to today and leaves the end date as it is.
        dateRangePicker.addOnNegativeButtonClickListener {
            date.text = ""
            if (forEndDate) {
                endDateAPIFormat = null
                endDateMilliSec = startDateMilliSec
            } else {
                startDateMilliSec = MaterialDatePicker.todayInUtcMilliseconds()
                startDateAPIFormat = null
            }
        }
    }

    /**
     * Formats with the first locale of the current configuration, or the single locale field
     * before API 24, so month names in DATE_FORMAT_SIMPLE follow the device language; the backend
     * format uses the same locale.
     */
    private fun getFormattedDate(format: String, date: Date): String {
        return SimpleDateFormat(
            format,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales[0] else resources.configuration.locale
        )
            .format(date)
    }

    /**
     * Opens the colour sheet for one tag, and action runs with the colour picked there. The tag
     * text and action come from the TagInputView callback.
     */
    internal fun showBottomColorSheet(text: String, action: (selectedTag: IndicatorTagInfo) -> Unit) {
        val bottomSheetFragment = BottomSheetTagColorFragment(text, action)
        val bundle = Bundle()
        // If the tag colors have not arrived yet, they are requested again and no sheet is shown;
        // tagColorList is only set by a successful fetchTagColors.
        val colors = tagColorList
        if (colors == null) {
            fetchTagColors()
            return
        }
        bundle.putSerializable("tagColorList", colors as Serializable)
        bottomSheetFragment.arguments = bundle
        bottomSheetFragment.show(supportFragmentManager, "")
    }

    /**
     * Fills each form field from a loaded board and copies its ids into the fields that the update
     * body reads. The parent name and label group name need further requests, so those fields fill
     * in later. A null board does nothing.
     */
    private fun setBoardData(board: Board?) {
        board?.let {
            createdBoard = it

            findViewById<AppCompatButton>(R.id.add_board_activity_button).setText(R.string.update)
            mName = it.name
            findViewById<EditText>(R.id.title_add_activity_edit_text).setText(mName)

            mUserId = it.userOwner.userId
            findViewById<EditText>(R.id.assign_to_edit_text).setText(it.userOwner.userFirstName + " " + it.userOwner.userLastName)

            parentBoardId = it.parentBoardId
            // The board carries only the parent id, so getParentBoards fetches the list to find
            // the name.
            if (parentBoardId != null) getParentBoards(parentBoardId!!)

            mGroupId = it.labelGroupId
            // The group name arrives through getDefaultLabelGroup, whose callback runs
            // changeButtonStatus again. The title set above already ran that check, before the
            // group field was filled.
            getDefaultLabelGroup(mGroupId)

            if (it.weight != null) findViewById<EditText>(R.id.weight_edit_text).setText(it.weight.toString())

            // board.rollupType indexes rollupTypeOptions directly, so it has to be within 0..3.
            findViewById<MaterialAutoCompleteTextView>(R.id.rollup_type_tv).setText(rollupTypeOptions[it.rollupType], false)
            rollupType = it.rollupType
            if (it.tags.size > 0) findViewById<TagInputView>(R.id.tag_input_view).addTags(it.tags)

            // For a selected-list board, the stored entity choices are loaded with entity type 1
            // so that a later submit sends them again; selectedList stays empty until that
            // callback runs.
            if (this.rollupType == 3) {
                val entityId = it.id
                val indicatorAPIHelper = IndicatorAPIHelper()
                val selectedListRollupTypeBody = SelectedListRollupTypeBody(entityId, 1)
                indicatorAPIHelper.getChosenSelectedListRollupType(selectedListRollupTypeBody) {
                    it?.let { selectedListRollupTypeResponses ->
                        selectedList.clear()
                        selectedList.addAll(selectedListRollupTypeResponses)
                    }
                }
            }

            val effectivePeriodLocal = it.scoreEffectivePeriodLocal
            // Scorecard is chosen when the board keeps its own period, with the date fields shown;
            // otherwise System, with them hidden.
            when (effectivePeriodLocal) {
                true -> {
                    visible(findViewById<LinearLayout>(R.id.date_container))
                    findViewById<MaterialAutoCompleteTextView>(R.id.effective_dates_tv).setText(effectiveDateOptions[1], false)
                    effectiveDateType = 1
                }

                false -> {
                    gone(findViewById<LinearLayout>(R.id.date_container))
                    findViewById<MaterialAutoCompleteTextView>(R.id.effective_dates_tv).setText(effectiveDateOptions[0], false)
                    effectiveDateType = 0
                }
            }
            // Dates are restored in either mode, so the update sends them unchanged unless the
            // user switches to System.
            setDatesOnEdit(it)
        }
    }

    /**
     * Keeps the board's own date strings as the backend values and parses them only for display
     * and as picker seeds; a missing or unparseable date keeps the previous values.
     */
    private fun setDatesOnEdit(board: Board?) {
        board?.let {
            if (!it.startDate.isNullOrEmpty()) {
                getDateFromString(it.startDate)?.let { date ->
                    startDateAPIFormat = it.startDate
                    startDateMilliSec = date.time

                    findViewById<TextInputEditText>(R.id.start_date_edit_text).setText(getFormattedDate(DATE_FORMAT_SIMPLE, date))
                }
            }
            if (!it.endDate.isNullOrEmpty()) {
                getDateFromString(it.endDate)?.let { date ->
                    endDateAPIFormat = it.endDate
                    endDateMilliSec = date.time

                    findViewById<TextInputEditText>(R.id.end_date_edit_text).setText(getFormattedDate(DATE_FORMAT_SIMPLE, date))
                }
            }
        }
    }

    // fetch parent boards and show the name of the given parent board
    private fun getParentBoards(parentBoardId: Int, boardId: Int? = null, itemName: String = "") {
        // Requests the list with the given boardId (null by default) and search text (empty by
        // default), then takes the first entry whose id equals parentBoardId; if none matches, the
        // field ends up empty.
        APIHelper.enqueueWithRetry(
            SimpleStrataRestClient.getClient().getAllParentBoards(
                "Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}",
                ParentBoardRequestBody(boardId, itemName)
            ), object : Callback<SimpleStrataMainResponse<*>> {
                override fun onResponse(call: Call<SimpleStrataMainResponse<*>>, response: Response<SimpleStrataMainResponse<*>>) {
                    hideProgress()
                    val responseBody: SimpleStrataMainResponse<*>? = response.body()
                    if (response.isSuccessful && responseBody != null && responseBody.responseResult != null) {
                        val parentBoard = (responseBody.responseResult as List<ParentBoardResponse>?)
                            ?.filter { it.id == parentBoardId }
                            ?.getOrNull(0)
                        findViewById<TextInputEditText>(R.id.parent_board_edit_text)
                            .setText(parentBoard?.name)
                    }
                }

                override fun onFailure(call: Call<SimpleStrataMainResponse<*>>, t: Throwable) {
                    hideProgress()
                }
            }
        )
    }

    /**
     * Loads the board for boardId under the "Id" key and passes it to setBoardData. An
     * unsuccessful or empty response and a network failure each show a toast and leave the form
     * empty.
     */
    private fun fetchBoardDetail() {
        APIHelper.enqueueWithRetry(
            SimpleStrataRestClient.getClient().getSingleScoreCardDetail("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}",
                ArrayMap<String, Int?>().apply { put("Id", boardId) }
            ), object: Callback<SimpleStrataMainResponse<Board>> {
                override fun onResponse(call: Call<SimpleStrataMainResponse<Board>>, response: Response<SimpleStrataMainResponse<Board>>) {
                    hideProgress()
                    val responseBody: SimpleStrataMainResponse<Board>? = response.body()
                    if (response.isSuccessful && responseBody != null && responseBody.responseResult != null) {
                        setBoardData(responseBody.responseResult)
                    } else showError(com.belralor.lormetra.core.ion.Error().apply {
                        setErrorMessage("API Request Unsuccessful!")
                        setErrorType(ErrorType.TOAST)
                    })
                }
                override fun onFailure(call: Call<SimpleStrataMainResponse<Board>>, t: Throwable) {
                    hideProgress()
                    showError(com.belralor.lormetra.core.ion.Error().apply {
                        setErrorMessage(t.message)
                        setErrorType(ErrorType.TOAST)
                    })
                }
            }
        )
    }

    /**
     * Checks the weight, builds a CardCreationBody from the shared fields and posts it.
     */
    private fun createBoard() {
        val url = String.format("%s%s", this.resources.getString(R.string.url_base_simplestrata), "api/TeamApi/Create")

        val weight = findViewById<EditText>(R.id.weight_edit_text).text.toString()
        // Only the exact strings "" and "0" are rejected here; the value is converted with toInt
        // when the body is built.
        if (weight.isEmpty() || weight == "0") {
            com.lormetra.indicators.utils.showError(
                this,
                com.lormetra.indicators.utils.java.Error(com.lormetra.indicators.utils.java.ErrorType.TOAST, getString(R.string.weight_error_msg))
            )
            return
        }

        // Each selected entity becomes a RollupEntry of its entity id and weight. The list is
        // built from selectedList whatever the rollupType, and is empty if nothing was chosen.
        val rollupEntries = mutableListOf<RollupEntry>()
        for (entry in selectedList) rollupEntries.add(RollupEntry(entry.entityId, entry.weight))

        // Scorecard, index 1, marks the board as having its own effective period.
        val scoreEffectivePeriodLocal = effectiveDateType == 1

        showProgress()
        // When the parent lookup chose an organization, no parent id is sent; the constant 1 after
        // the weight is the same in create and update.
        APIHelper.enqueueWithRetry(
            SimpleStrataRestClient.getClient().createBoard(url,
                "Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}", "*",
                CardCreationBody(
                    mName,
                    if (isSelectedOrganization) null else parentBoardId,
                    mUserId, mGroupId, weight.toInt(), 1,
                    startDateAPIFormat, endDateAPIFormat,
                    scoreEffectivePeriodLocal, rollupType, rollupEntries,
                    findViewById<TagInputView>(R.id.tag_input_view)?.getSelectedTags()
                )
            ), object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    // A non-2xx response only hides progress. A 2xx body with any code other than
                    // 2000, or with no result, is only logged, and the user stays on the form.
                    if (!response.isSuccessful) { hideProgress(); return }

                    hideProgress()
                    if (response.body() != null && response.body()!!.responseCode == 2000 && response.body()!!.responseResult != null) {
                        setResult(RESULT_OK)
                        finish()
                    } else Log.d(TAG, "onResponse: ${response.body()}")
                }
                override fun onFailure(call: Call<BaseResponse>, t: Throwable) { hideProgress() }
            }
        )
    }

    /**
     * Sends a CardUpdateBody carrying boardId. moveBoard is started before the weight check and
     * runs apart from the update request.
     */
    private fun updateBoard() {
        if (this.parentBoardUpdated) moveBoard()

        val url = String.format("%s%s", this.resources.getString(R.string.url_base_simplestrata), "api/TeamApi/Update")

        val weight = findViewById<EditText>(R.id.weight_edit_text).text.toString()
        if (weight.isEmpty() || weight == "0") {
            com.lormetra.indicators.utils.showError(
                this,
                com.lormetra.indicators.utils.java.Error(com.lormetra.indicators.utils.java.ErrorType.TOAST, getString(R.string.weight_error_msg))
            )
            return
        }

        val rollupEntries = mutableListOf<RollupEntry>()
        for (entry in selectedList) rollupEntries.add(RollupEntry(entry.entityId, entry.weight))

        val scoreEffectivePeriodLocal = effectiveDateType == 1

        showProgress()
        SimpleStrataRestClient.getClient().apply {
            // boardId! requires a non-null id, which edit mode gets from the intent in onCreate.
            APIHelper.enqueueWithRetry(
                updateBoard(url,
                    "Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}", "*",
                    CardUpdateBody(
                        boardId!!, mName,
                        mUserId, mGroupId, weight.toInt(), 1,
                        startDateAPIFormat, endDateAPIFormat,
                        scoreEffectivePeriodLocal, rollupType, rollupEntries,
                        findViewById<TagInputView>(R.id.tag_input_view)?.getSelectedTags()
                    )
                ), object : Callback<BaseResponse> {
                    override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                        if (!response.isSuccessful) { hideProgress(); return }

                        hideProgress()
                        // Same success rule as createBoard: code 2000 with a result closes the
                        // screen with RESULT_OK.
                        if (response.body() != null && response.body()!!.responseCode == 2000 && response.body()!!.responseResult != null) {
                            setResult(RESULT_OK)
                            finish()
                        } else Log.d(TAG, "onResponse: ${response.body()}")
                    }
                    override fun onFailure(call: Call<BaseResponse>, t: Throwable) { hideProgress() }
                }
            )
        }
    }

    /**
     * Sends TeamId and ParentId to reparent the board. Failures show a toast, and success has no
     * visible effect.
     */
    private fun moveBoard() {
        APIHelper.enqueueWithRetry(SimpleStrataRestClient.getClient().moveBoard("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}",
            ArrayMap<String, Int?>().apply {
                put("TeamId", boardId)
                put("ParentId", parentBoardId)
            }
        ), object : Callback<SimpleStrataMainResponse<Board>?> {
            override fun onResponse(call: Call<SimpleStrataMainResponse<Board>?>, response: Response<SimpleStrataMainResponse<Board>?>) {
                val responseBody: SimpleStrataMainResponse<Board>? = response.body()
                if (!response.isSuccessful || responseBody == null) showError(com.belralor.lormetra.core.ion.Error().apply {
                    setErrorMessage("API Request Unsuccessful!")
                    setErrorType(ErrorType.TOAST)
                })
            }
            override fun onFailure(call: Call<SimpleStrataMainResponse<Board>?>, t: Throwable) {
                showError(com.belralor.lormetra.core.ion.Error().apply {
                    setErrorMessage(t.message)
                    setErrorType(ErrorType.TOAST)
                })
            }
        })
    }

    /**
     * Disables the submit button first, then enables it only if label group, owner and title are
     * all non-empty, copying the title into mName on that path. Example: with title and owner
     * filled but the label group still loading, the button stays disabled and mName keeps its old
     * value.
     */
    fun changeButtonStatus() {
        findViewById<AppCompatButton>(R.id.add_board_activity_button).isEnabled = false

        if (findViewById<EditText>(R.id.label_group_edit_text).text.isNullOrEmpty()) return
        if (findViewById<EditText>(R.id.assign_to_edit_text).text.isNullOrEmpty()) return
        if (findViewById<EditText>(R.id.title_add_activity_edit_text).text.isNullOrEmpty()) return

        mName = findViewById<EditText>(R.id.title_add_activity_edit_text).text.toString()
        findViewById<AppCompatButton>(R.id.add_board_activity_button).isEnabled = true
    }

    /**
     * Results without data are ignored and only RESULT_OK is applied; each applied result runs
     * changeButtonStatus again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return

        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Marks a move for edit mode, stores the id and organization flag, and shows the
                // name up to its last '-', so "Sales-12" is shown as "Sales". A new parent also
                // resets a selected-list rollup to the first option and empties selectedList,
                // since the picker chose those entities for the old parent.
                1240 -> {
                    if (forEdit) parentBoardUpdated = true
                    parentBoardId = data.getIntExtra("parentBoardId", -1)
                    isSelectedOrganization = data.getBooleanExtra("isSelectedOrganization", false)
                    findViewById<TextInputEditText>(R.id.parent_board_edit_text).setText(data.getStringExtra("parentBoardName")!!.substring(0, data.getStringExtra("parentBoardName")!!.lastIndexOf("-")))
                    if (rollupType == 3) {
                        findViewById<MaterialAutoCompleteTextView>(R.id.rollup_type_tv).setText(getString(R.string.current_list), false)
                        rollupType = 0
                        selectedList.clear()
                    }
                }
                // The owner id and display name come from "userId" and "userName"; a missing id
                // becomes -1.
                1200 -> {
                    mUserId = data.getIntExtra("userId", -1)
                    findViewById<EditText>(R.id.assign_to_edit_text).setText(data.getStringExtra("userName"))
                }
                // The label group comes back under the same "userId" and "userName" keys as the
                // owner.
                1201 -> {
                    mGroupId = data.getIntExtra("userId", -1)
                    findViewById<EditText>(R.id.label_group_edit_text).setText(data.getStringExtra("userName"))
                }
                // Replaces the stored selection with the returned list; the local val shadows the
                // field, hence this.selectedList.
                REQ_CODE -> {
                    val selectedList = data.getSerializableExtra("SELECTED_LIST") as ArrayList<SelectedListRollupTypeResponse>
                    this.selectedList.clear()
                    for (item in selectedList) this.selectedList.add(item)
                }
            }
            changeButtonStatus()
        }
    }

    /**
     * Fetches all label groups, parses the raw result with Gson into LabelGroupViewModel, and
     * shows the name of the group whose id matches. With no match the field stays empty, and so
     * does the submit button's enabled state. Called with group 1 for a new board and with the
     * board's group in edit mode.
     */
    private fun getDefaultLabelGroup(groupLabelId: Int) {
        showProgress()
        APIHelper.enqueueWithRetry(
            SimpleStrataRestClient.getClient().GetAllLabelGroup("Bearer ${SimpleStrataManager.getInstance().accessTokenSimpleStrata}"
            ), object: Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    if (!response.isSuccessful) { hideProgress(); return }

                    hideProgress()
                    val responseBody = response.body()!!
                    if (responseBody.responseCode != null && responseBody.responseCode == 2000 && responseBody.responseResult != null) {
                        labelGroupViewModel = Gson().fromJson(responseBody.responseResult, LabelGroupViewModel::class.java)
                        findViewById<EditText>(R.id.label_group_edit_text).setText(
                            labelGroupViewModel?.labelGroups?.filter { it.id == groupLabelId }?.getOrNull(0)?.name
                        )
                        changeButtonStatus()
                    }
                }
                override fun onFailure(call: Call<BaseResponse>, t: Throwable) { hideProgress() }
            }
        )
    }

    /**
     * Names the layout whose views every findViewById call here looks up.
     */
    override fun layoutId(): Int = R.layout.activity_create_board
}
