/*
 * Runs the screen that creates, edits or plans one activity, time-off entries included, and sends
 * it to the server as a multipart request. onCreate reads the launch bundle into mode flags, and
 * initView wires every field, picks the create or edit set-up, and starts background loads of
 * users, tags, tag colours, units and platform sources. Other screens are opened with
 * startActivityForResult, and their replies come back through onActivityResult into the form state
 * kept in this class's fields. On save, validateAndPerformAction turns the typed target and actual
 * into BigDecimals, then createActivity or updateActivity builds the request parts from those
 * fields. A successful save goes on to additional-field saving, an actual-value update, a form
 * reset or finish.
 */
package com.lormetra.indicators.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.android.stemexeframework.StemexeProviderData
import com.lormetra.indicators.R
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.BookedDate
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.RecurrenceOnMonthDate
import com.lormetra.indicators.data.models.RecurrenceOnMonthDay
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.SourceSystem
import com.lormetra.indicators.data.models.responses.EstDistributionEffortDay
import com.lormetra.indicators.data.models.responses.FieldValue
import com.lormetra.indicators.data.models.responses.IndicatorTagInfo
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.fragments.AdditionFieldFragment
import com.lormetra.indicators.fragments.PlatformFragment
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.utils.addOrRemove
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.setupKeyboardHideListener
import com.lormetra.indicators.utils.visible
import com.kbeanie.multipicker.api.CameraImagePicker
import com.kbeanie.multipicker.api.FilePicker
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenFile
import com.kbeanie.multipicker.api.entity.ChosenImage
import kotlinx.android.synthetic.main.activity_add.*
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.lormetra.indicators.utils.Constant
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.toHour
import kotlinx.android.synthetic.main.add_activity_layout.*
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.fragments.BottomSheetTagColorFragment
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.google.android.material.textfield.TextInputEditText
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.lormetra.indicators.data.models.BookedDateResponse
import java.text.SimpleDateFormat
import java.util.Locale
import com.lormetra.indicators.utils.CalendarUtil
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.views.MaterialSpinner
import com.lormetra.indicators.views.TagInputView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import java.util.ArrayList
import android.graphics.Color
import com.android.stemexeframework.StemexeDataProvider
import com.lormetra.indicators.adapters.CustomSpinnerAdapter
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import android.util.Log
import com.lormetra.indicators.utils.invisible
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.lormetra.indicators.utils.showPermissionRationale
import com.lormetra.indicators.utils.showSettingsDialogToAllowPermissions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import android.net.Uri
import com.lormetra.indicators.data.models.AttachmentViewModel
import com.lormetra.indicators.fragments.AllAttachmentsFragment
import com.lormetra.indicators.utils.MimeUtils
import com.lormetra.indicators.utils.hideSoftInput
import com.lormetra.indicators.utils.java.CommonObjects
import java.io.File
import android.app.Activity
import com.nex3z.flowlayout.FlowLayout
import com.lormetra.indicators.data.models.SelectedListItem
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.utils.java.APIHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lormetra.indicators.data.models.MeasureUpdateActualValueModel
import com.lormetra.indicators.data.models.responses.AdditionalFieldCreationBody
import com.lormetra.indicators.utils.AdditionalFieldAPIHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import android.os.Parcel
import android.widget.RelativeLayout
import com.lormetra.indicators.data.models.ActivityTag
import com.google.android.material.datepicker.CompositeDateValidator

/**
 * The class is its own callback for the camera image picker and the file picker, so their results
 * arrive in onImagesChosen, onFilesChosen and onError below. Much of the form lives in mutable
 * fields rather than being read back from the views. createActivity and updateActivity send those
 * fields, so any handler that changes a choice must also update the matching field.
 */
class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {


    /**
     * Selected job/tactic from the second platform level of the "SS" provider.
     * handlePlatformSelection and setupSSPlatformTwoOnEdit set it, resetJobTacticData clears it,
     * and getSources copies it into sourceObjectIdLevel2 when sourceSystemId is 0.
     */
    private var jobTacticId: Int? = null

    /**
     * These flags are read from IndicatorPreference once, when the activity object is built. A
     * later change to sourceSystem or teamId is not seen by this instance. sourceSystem values 1,
     * 2, 3 and 5 pick the four launch origins, and isFromBoards means teamId holds something other
     * than -1.
     */
    private val isFromESP = IndicatorPreference.getInstance().sourceSystem == 1
    private val isFromEngagementPro = IndicatorPreference.getInstance().sourceSystem == 2
    private val isFromOpportunityPro = IndicatorPreference.getInstance().sourceSystem == 3
    private val isFromPlannexe = IndicatorPreference.getInstance().sourceSystem == 5
    /**
     * When true, initView hides the settings row and always shows the owner field.
     * addExistingSourceIfAny also uses it to choose which saved sources to skip.
     */
    private val isFromOutsideMain = !IndicatorConfig.isFromMainActivities()
    private val isFromBoards = IndicatorPreference.getInstance().teamId != -1

    /**
     * Comes back from the recurrence screen (result 1228) with a default of 0. It is passed back
     * to that screen on the next launch and sent as a part whenever it is not null.
     */
    private var recurrenceDistribution: Int? = null

    /**
     * Only resetAllFieldToDefault sets this, after a save that keeps the form open. The toolbar
     * back button and onBackPressed then still report RESULT_OK, so the caller knows something was
     * saved.
     */
    private var shouldRefresh = false
    /**
     * Launch flags read from the "data" bundle in onCreate. Each is false when the bundle or its
     * key is missing.
     */
    private var isFromMain = false
    private var isFromBacklog = false
    private var isFromKanbanView = false
    private var isForEdit: Boolean = false
    /**
     * The activity being edited or planned, from the ACTIVITY_DETAIL extra, and null when
     * creating. It must be set before additionalFieldFragment is first read, because that lazy
     * value captures it.
     */
    private var editData: IndicatorStemexDetails? = null
    /**
     * initViewForEdit also turns this on when the edited activity has type 2. That runs before
     * initView reaches its time-off block, so an edited time off gets the time-off layout too.
     */
    private var isForTimeOff: Boolean = false
    private var isForPlan: Boolean = false
    /**
     * BOARD_ID extra, or -1 when it is missing. createActivity and updateActivity send null in
     * place of -1.
     */
    private var collaborationBoardId: Int? = null

    companion object {


        /**
         * Wraps the caller's bundle under the "data" key, the only extra onCreate reads. Callers
         * put the IS_* keys and ACTIVITY_DETAIL below into that bundle, not into the intent
         * itself.
         */
        fun getStarterIntent(context: Context, bundle: Bundle): Intent = Intent(context, AddActivity::class.java).apply { putExtra("data", bundle) }

        /**
         * Same pattern that fetchBookedDates writes as a literal when it parses booking dates.
         */
        private const val BOOKED_DATE_FORMAT_FOR_BACKEND = "yyyy-MM-dd'T'HH:mm:ss"
        /**
         * Display format for the date fields; the class writes it as the literal "dd MMM yyyy" and
         * formats it with the device locale.
         */
        private const val DATE_FORMAT_SIMPLE  = "dd MMM yyyy"

        /**
         * Same value that onDistributionClick and onActivityResult use as the literal 9898 for the
         * distribution screen.
         */
        const val EDIT_DISTRIBUTION_REQ_CODE : Int = 9898

        const val IS_FOR_TIME_OFF = "IS_FOR_TIME_OFF"
        const val IS_FOR_EDIT = "IS_FOR_EDIT"
        const val IS_FROM_MAIN = "IS_FROM_MAIN"
        const val IS_FROM_BACKLOG = "IS_FROM_BACKLOG"
        const val ACTIVITY_DETAIL = "ACTIVITY_DETAIL"
        /**
         * Index of the first entry of timeOffOptions, which is also the time-off type preselected
         * for a new time off.
         */
        const val TIME_OFF_LEAVE: Int = 0
        const val IS_FROM_KANBAN_VIEW = "IS_FROM_KANBAN_VIEW"
        const val IS_FOR_PLAN = "IS_FOR_PLAN"
        /**
         * getFormattedDate compares its format argument with this value and formats with Locale.US
         * on a match. The literal "yyyy-MM-dd HH:mm:ss" used across this class equals it, so every
         * API date is written with US digits, while display dates follow the device locale.
         */
        const val DATE_FORMAT_FOR_BACKEND = "yyyy-MM-dd HH:mm:ss"

        const val IS_FOR_ASSIGN: String = "IS_FOR_ASSIGN"
        /**
         * The 0, 1 and 2 values match the codes the selectors write into defaultCategory: 0 for
         * activity, 1 for deliverable, 2 for time off.
         */
        const val TYPE_GENERAL = 0
        const val TYPE_TASK = 0
        const val TYPE_TIME = 1
        const val TYPE_DELIVERABLE = 1
        const val TYPE_TIME_OFF = 2
        /**
         * configPlatforms compares against these same ids, written there as the literals "ESP",
         * "1" and "3".
         */
        private const val ESP_PROVIDER_ID = "ESP"
        const val PLANNEXE_PROVIDER_ID = "1"
        private const val ENGAGEMENT_PRO_PROVIDER_ID = "2"
        private const val OPPORTUNITY_PRO_PROVIDER_ID = "3"

        private const val DEFAULT_SOURCE_OBJECT_TYPE_ID = 1
    }

    /**
     * Effort clock parts returned by LogActualActivity (result 1199). They are only passed back to
     * that screen when the logged effort is reopened; createActivity and updateActivity do not
     * send them.
     */
    private var startMint: Int? = null
    private var startHour: Int? = null
    private var endHour: Int? = null
    private var endMint: Int? = null

    val preferencesHelper = IndicatorPreference.getInstance()

    /**
     * Both start at the current time. The date pickers open on these values, a booked-dates load
     * moves both to the earliest booking, and each confirmed pick stores the chosen millis.
     */
    private var dueDateMilliSec: Long = Calendar.getInstance().timeInMillis
    private var startDateMilliSec = dueDateMilliSec

    override fun layoutId(): Int = R.layout.activity_add

    /**
     * configPlatforms creates this only for a main launch without boards, or for an edit. While it
     * is null, the platform rows in this layout are used and getSources builds one source from
     * them. Otherwise sources come from sourceMap.
     */
    private var platformFragment: PlatformFragment? = null
    /**
     * Selection lists for the three platform levels. The setupClickListenerForField* methods
     * rebuild them, and addCheckedItemInList re-marks them after each pick so the picker reopens
     * with the last choice checked.
     */
    private val platformFieldOneSelectionList: ArrayList<SelectionModel> = ArrayList()
    private val platformFieldTwoSelectionList: ArrayList<SelectionModel> = ArrayList()
    private val platformFieldThreeSelectionList: ArrayList<SelectionModel> = ArrayList()

    /**
     * Provider data for each level, kept so a reply from the selection screen can be matched back
     * to its entry. The reply carries only an id, and the matched entry's onGetData loads the next
     * level.
     */
    private var projectList: ArrayList<StemexeProviderData>? = null
    private var requirementList: ArrayList<StemexeProviderData>? = null
    private var deliverableList: ArrayList<StemexeProviderData>? = null
    private var boardList: ArrayList<StemexeProviderData>? = null

    private var opportunityList: ArrayList<StemexeProviderData>? = null
    private var forList: ArrayList<StemexeProviderData>? = null
    private var userSelectionList: ArrayList<SelectionModel>? = null
    /**
     * Passed to PlatformFragment.newInstance. getMappedSources and addExistingSourceIfAny read it
     * when sending sources, and handleAssignUserSelection checks it for the "SS" key.
     */
    private val sourceMap = hashMapOf<String, SourceSystem>()

    /**
     * Bookings of the owner sorted by start, plus their parsed Calendar pairs. The date-picker
     * validators test against the pairs. Both are cleared when the available-dates option is
     * turned off.
     */
    private var sortedBookedDateList: List<BookedDate>? = null
    private var sortedBookedCalendarList = arrayListOf<BookedCalendar>()

    /**
     * Per-day estimate split, either from DistributeEstimatedEffortActivity (result 9898) or from
     * the edited activity. getDistributionEfforts turns it into EstimatedEfforts[i] parts.
     */
    private var estDistributionList: List<EstDistributionEffortDay>? = null

    /**
     * fetchTagColors fills this. showBottomColorSheet cannot open until it is set.
     */
    private var tagColorList: List<IndicatorTagInfo>? = null

    /**
     * The same list object is handed to AdditionFieldFragment. After the main save succeeds,
     * createActivity and updateActivity send its entries, but only when the list is not empty.
     */
    private val fieldValues = arrayListOf<FieldValue>()
    /**
     * Lazy so that editData, set in onCreate, is already known when initView first reads this.
     * resetAllFieldToDefault reuses the same instance.
     */
    private val additionalFieldFragment by lazy { AdditionFieldFragment.newInstance(fieldValues, editData) }
    /**
     * Flipped by the advanced-mode header. The time selector shows the distribute button only when
     * this is on and an estimate is typed.
     */
    private var isAdvancedModeOn = false
    /**
     * Sent as it is. It starts true and is turned off for an owner other than the logged-in user
     * by enableFollowContainer, initViewForEdit and handleAssignUserSelection.
     */
    private var isFollowing = true


    private var endTimeText: String? = null
    private var effortCommentText: String? = null
    /**
     * Board chosen at the first level for the "SS" provider. getSources copies it into
     * sourceObjectId when sourceSystemId is 0.
     */
    private var boardId: Int? = null

    /** Project, task */
    private var sourceSystemId: Int? = null
    /**
     * Source fields for the single-source path of getSources. The actionPerformOn* and handle*
     * methods set them as levels are resolved, and resetPlatforms clears them before a new load.
     */
    private var sourceTenantId: Int? = null
    private var sourceObjectId: Int? = null
    private var sourceObjectIdLevel2: Int? = null
    private var sourceObjectIdLevel3: Int? = null
    private var sourceObjectTypeId: Int? = null

    /**
     * API-format values ("yyyy-MM-dd HH:mm:ss") kept beside the display text of the date fields. A
     * null value means that date is not sent.
     */
    private var startDateAPIFormat: String? = null
    private var dueDateAPIFormat: String? = null
    private var effortDateAPIFormat: String? = null

    /**
     * Turns true once LogActualActivity returns an effort. onSaveClick chooses its close flow from
     * this flag.
     */
    private var isEffortUpdated = false
    /**
     * Null means the logged-in user; createActivity and updateActivity fill it in before sending.
     * It is not private, so code outside this class can read or set it.
     */
    var ownerUserId: Int? = null
    /**
     * 0 activity, 1 deliverable, 2 time off. Set by the category selectors and the time-off
     * set-up, and sent with the request.
     */
    private var defaultCategory = 0

    private var isImportant: Boolean = false

    /**
     * Backing list of unitAdapter. updateUnits clears and refills this same object.
     */
    private var unitList = arrayListOf<String>()
    /**
     * Chooses how target and actual are sent. 1 sends total minutes from the hour and minute
     * fields with no unit part; any other value sends the BigDecimal values with a unit.
     */
    private var defaultUnitCategory = 0

    /***
     *  Measurement fields
     */
    private var weight: Int? = 100
    /**
     * Set by validateAndPerformAction, by onSaveClick's 100/100 branch, or by a close reply from
     * LogActualActivity, and read by createActivity and updateActivity.
     */
    private var targetValueBd: BigDecimal? = null
    internal var actualValueBd: BigDecimal? = null
    /**
     * Path returned by CameraImagePicker.pickImage. onActivityResult uses it to rebuild the picker
     * when cameraPicker is null by the time the result arrives.
     */
    private var pickerPath: String? = null
    private var unitAdapter: ArrayAdapter<String>? = null
    /**
     * Null when no split is chosen. Value 1 locks the estimate fields and makes
     * getDistributionEfforts send the manual figures. Value 0 is dropped as soon as the estimate
     * text changes.
     */
    private var selectedDistributionType: Int? = null
    /**
     * Holds display text, not a code. The request builders map it back to 1, 2 or 3 by comparing
     * it with the same strings.
     */
    private var selectedCondition: String? = null
    /**
     * Lazy because getString needs the activity's resources, which are not ready when fields are
     * initialised. The order fixes the spinner positions that setupCondition maps back to text.
     */
    private val conditionList by lazy {
        arrayListOf(
                getString(R.string.cond_more_than),
                getString(R.string.cond_less_than),
                getString(R.string.cond_equal)
        )
    }

    /**
     * The position in this array is the time-off type code kept in defaultTimeOffType and sent
     * with the request. For a new time off the entry's text also becomes the title.
     */
    private val timeOffOptions by lazy {
        arrayOf(
                getString(R.string.leave),
                getString(R.string.holiday),
                getString(R.string.absence)
        )
    }


    /***
     * Recurrences fields
     */
    private var recurrenceStartsOnDate: String? = null
    /**
     * Recurrence settings returned by AddActivityRecurrenceActivity (result 1228). They are passed
     * back to it on the next open and sent by createActivity, where recurrenceType 1 or 2 selects
     * the recurring endpoint.
     */
    private var recurrenceType: Int? = null
    private var recurrenceInterval: Int? = null
    private var recurrenceEndsOn: String? = null
    /**
     * Weekday indices. createActivity sends each one as RecurrenceOnWeekDays[i].
     */
    private var recurrenceDays = ArrayList<Int>()
    private var recurrenceOnMonthDay: RecurrenceOnMonthDay? = null
    private var recurrenceOnMonthDate: RecurrenceOnMonthDate? = null
    private var recurrenceEndsAfterTimes: Int? = null
    private var recurrenceEndsOnDate: String? = null

    /**
     * Logged effort, from LogActualActivity or from the edited activity's first effort. Each value
     * is sent only when it is not null.
     */
    private var hour: Int? = null
    private var minute: Int? = null
    /**
     * Effort start and end texts returned by LogActualActivity. They are separate from
     * startDateAPIFormat, the activity's own start date.
     */
    private var startDate: String? = null
    private var endDate: String? = null
    private var startTimeText: String? = null
    private var recurrenceStartsOn: String? = null
    private var defaultTimeOffType: Int? = null
    private var isRecurrenceMonth = false
    /**
     * When true, a successful create calls updatedActualValue with actualValueBd before
     * checkAndCloseActivity. handleLogActualSelection sets it from the reply, and
     * resetAllFieldToDefault clears it.
     */
    internal var isCloseActivity = false
    private var cameraPicker: CameraImagePicker? = null
    private var filePicker: FilePicker? = null
    /**
     * The single attachment to upload. onFilesChosen and updateAttachment set it, and
     * disableAttachmentView clears it.
     */
    private var file: ChosenFile? = null

    /**
     * Shows the follow controls. For a new activity whose owner differs from the logged-in user,
     * it starts in the not-following state. A null ownerUserId also counts as different, since
     * null never equals the stored id. setupAdvanceMode calls this only for board launches.
     */
    private fun enableFollowContainer() {
        visible(follow_frame_layout)
        if (ownerUserId != preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID") && !isForEdit) {
            gone(following_selected_linear_layout)
            visible(following_un_selected_linear_layout)
            isFollowing = false
        }
    }

    private val isFromMainOrBacklog get() = isFromMain || isFromBacklog

    /**
     * The flags are read before initView because almost every set-up step there branches on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        // Pan mode shifts the window to keep the focused field visible instead of resizing the
        // scroll view.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupKeyboardHideListener(this@AddActivity, parent_scroll_view)

        intent?.let {
            // A missing "data" extra falls back to an empty Bundle. Every flag is then false and
            // the screen opens in plain create mode.
            val dataBundle = it.getBundleExtra("data") ?: Bundle()
            isForTimeOff = dataBundle.getBoolean(IS_FOR_TIME_OFF)
            isForEdit = dataBundle.getBoolean(IS_FOR_EDIT)
            // as? yields null when the extra is missing or of another type, which is what the
            // create path expects.
            editData = dataBundle.getSerializable(ACTIVITY_DETAIL) as? IndicatorStemexDetails
            isFromMain = dataBundle.getBoolean(IS_FROM_MAIN)
            isFromBacklog = dataBundle.getBoolean(IS_FROM_BACKLOG)
            isFromKanbanView = dataBundle.getBoolean(IS_FROM_KANBAN_VIEW)
            // getInt returns -1 when the key is absent, and -1 marks that no board was given.
            collaborationBoardId = dataBundle.getInt("BOARD_ID", -1)
            isForPlan = dataBundle.getBoolean(IS_FOR_PLAN)
            initView()

        }

    }

    private fun isAddPlanMode() = isForPlan && !isForEdit

    private var allowDesReset = true

    /**
     * True when launched from main or backlog without an item to edit.
     */
    private fun isAddTaskMode(): Boolean {
        return (isFromBackToCloseActivity(isFromMain, isFromBacklog) && !isForEdit)
    }

    /**
     * True for an edit launched from main or backlog, or while any of the four source-system flags
     * is set. Other edit launches return false.
     */
    private fun isEditTaskMode(): Boolean {
        return (isFromMain && isForEdit) || (isFromBacklog && isForEdit) || ((isFromESP || isFromPlannexe) && isForEdit) || (isFromOpportunityPro && isForEdit) || (isFromEngagementPro && isForEdit)
    }

    private var effortDate: Date? = null

    private fun isFromBackToCloseActivity(isFromMain: Boolean, isFromBackLog: Boolean): Boolean {
        return isFromMain || isFromBackLog
    }

    /**
     * The start-date constraint checks against a copy of endDateCalendar moved one day later.
     */
    data class BookedCalendar(val startDateCalendar: Calendar, var endDateCalendar: Calendar)

    override fun onImagesChosen(images: MutableList<ChosenImage>?) {
    }

    /**
     * Keeps the first chosen file and shows its name. The attachments fragment is only added on
     * the voice-note path, not here.
     */
    override fun onFilesChosen(files: MutableList<ChosenFile>?) {
        files?.let {
            file = it[0]
            tv_file_name.text = file?.displayName
        }
    }

    override fun onError(error: String?) {
    }

    /**
     * All seven day views start bold, and the bold flag of each layout's first child TextView
     * serves as that day's selected state. A tap flips the flag, switches background and text
     * colour to match, and passes the day index (0 for the sunday view up to 6 for saturday) to
     * recurrenceDays.addOrRemove. Each layout's first child must be a TextView, or the cast fails.
     */
    private fun setRecurrenceDaysViews(sunday: ConstraintLayout, monday: ConstraintLayout, tuesday: ConstraintLayout, wednesday: ConstraintLayout, thursday: ConstraintLayout, friday: ConstraintLayout, saturday: ConstraintLayout) {
        (sunday.children.firstOrNull() as TextView).paint.isFakeBoldText = true
        (monday.children.firstOrNull() as TextView).paint.isFakeBoldText = true
        (tuesday.children.firstOrNull() as TextView).paint.isFakeBoldText = true
        (wednesday.children.firstOrNull() as TextView).paint.isFakeBoldText = true
        (thursday.children.firstOrNull() as TextView).paint.isFakeBoldText = true
        (friday.children.firstOrNull() as TextView).paint.isFakeBoldText = true
        (saturday.children.firstOrNull() as TextView).paint.isFakeBoldText = true
        // Example: tapping the sunday view while it is bold makes it plain, with the unselected
        // background and grey text, and calls addOrRemove(0).
        sunday.setOnClickListener {
            with(sunday.children.firstOrNull() as TextView) {
                paint.isFakeBoldText = !paint.isFakeBoldText
                background = if (paint.isFakeBoldText) ContextCompat.getDrawable(this@AddActivity, R.drawable.selected_date_bg) else ContextCompat.getDrawable(this@AddActivity, R.drawable.un_selected_bg)
                setTextColor(if (paint.isFakeBoldText) ContextCompat.getColor(this@AddActivity, R.color.white) else ContextCompat.getColor(this@AddActivity, R.color.default_grey_color))
            }
            recurrenceDays.addOrRemove(0)
        }
        monday.setOnClickListener {
            with(monday.children.firstOrNull() as TextView) {
                paint.isFakeBoldText = !paint.isFakeBoldText
                background = if (paint.isFakeBoldText) ContextCompat.getDrawable(this@AddActivity, R.drawable.selected_date_bg) else ContextCompat.getDrawable(this@AddActivity, R.drawable.un_selected_bg)
                setTextColor(if (paint.isFakeBoldText) ContextCompat.getColor(this@AddActivity, R.color.white) else ContextCompat.getColor(this@AddActivity, R.color.default_grey_color))
            }
            recurrenceDays.addOrRemove(1)
        }
        tuesday.setOnClickListener {
            with(tuesday.children.firstOrNull() as TextView) {
                paint.isFakeBoldText = !paint.isFakeBoldText
                background = if (paint.isFakeBoldText) ContextCompat.getDrawable(this@AddActivity, R.drawable.selected_date_bg) else ContextCompat.getDrawable(this@AddActivity, R.drawable.un_selected_bg)
                setTextColor(if (paint.isFakeBoldText) ContextCompat.getColor(this@AddActivity, R.color.white) else ContextCompat.getColor(this@AddActivity, R.color.default_grey_color))
            }
            recurrenceDays.addOrRemove(2)
        }
        wednesday.setOnClickListener {
            with(wednesday.children.firstOrNull() as TextView) {
                paint.isFakeBoldText = !paint.isFakeBoldText
                background = if (paint.isFakeBoldText) ContextCompat.getDrawable(this@AddActivity, R.drawable.selected_date_bg) else ContextCompat.getDrawable(this@AddActivity, R.drawable.un_selected_bg)
                setTextColor(if (paint.isFakeBoldText) ContextCompat.getColor(this@AddActivity, R.color.white) else ContextCompat.getColor(this@AddActivity, R.color.default_grey_color))
            }
            recurrenceDays.addOrRemove(3)

        }
        thursday.setOnClickListener {
            with(thursday.children.firstOrNull() as TextView) {
                paint.isFakeBoldText = !paint.isFakeBoldText
                background = if (paint.isFakeBoldText) ContextCompat.getDrawable(this@AddActivity, R.drawable.selected_date_bg) else ContextCompat.getDrawable(this@AddActivity, R.drawable.un_selected_bg)
                setTextColor(if (paint.isFakeBoldText) ContextCompat.getColor(this@AddActivity, R.color.white) else ContextCompat.getColor(this@AddActivity, R.color.default_grey_color))
            }
            recurrenceDays.addOrRemove(4)
        }
        friday.setOnClickListener {
            with(friday.children.firstOrNull() as TextView) {
                paint.isFakeBoldText = !paint.isFakeBoldText
                background = if (paint.isFakeBoldText) ContextCompat.getDrawable(this@AddActivity, R.drawable.selected_date_bg) else ContextCompat.getDrawable(this@AddActivity, R.drawable.un_selected_bg)
                setTextColor(if (paint.isFakeBoldText) ContextCompat.getColor(this@AddActivity, R.color.white) else ContextCompat.getColor(this@AddActivity, R.color.default_grey_color))
            }
            recurrenceDays.addOrRemove(5)
        }
        saturday.setOnClickListener {
            with(saturday.children.firstOrNull() as TextView) {
                paint.isFakeBoldText = !paint.isFakeBoldText
                background = if (paint.isFakeBoldText) ContextCompat.getDrawable(this@AddActivity, R.drawable.selected_date_bg) else ContextCompat.getDrawable(this@AddActivity, R.drawable.un_selected_bg)
                setTextColor(if (paint.isFakeBoldText) ContextCompat.getColor(this@AddActivity, R.color.white) else ContextCompat.getColor(this@AddActivity, R.color.default_grey_color))
            }
            recurrenceDays.addOrRemove(6)
        }
    }

    /**
     * The category and unit selector listeners are attached first because initViewForEdit, called
     * next, selects them by performClick. After that, the mode blocks change visibility in a fixed
     * order (outside main, backlog, time off), and where they overlap the later block wins.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.ibToolbarBack).visibility = View.VISIBLE
        ibToolbarBack.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp))
        ibToolbarBack.setOnClickListener {
            // Returns RESULT_OK only if a keep-open save has already happened in this session.
            finishActivity(shouldRefresh)
        }

        // Category 0. The left selector is styled as chosen and the right one as idle.
        activity_selector.setOnClickListener {
            defaultCategory = 0
            activity_selector.setBackgroundResource(R.drawable.round_rect_shape_left_khaki)
            deliverable_selector.setBackgroundResource(R.drawable.round_rect_shape_customer_opp_pro_add_activity_right)
            activity_selector.setTextColor(getResourceColorByAttr(R.attr.colorPrimaryDark))
            deliverable_selector.setTextColor(ContextCompat.getColor(this, R.color.C303030))
        }

        // Category 1, styled the other way round from the activity selector.
        deliverable_selector.setOnClickListener {
            defaultCategory = 1
            activity_selector.setBackgroundResource(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left)
            deliverable_selector.setBackgroundResource(R.drawable.round_rect_shape_right_khaki)
            deliverable_selector.setTextColor(getResourceColorByAttr(R.attr.colorPrimaryDark))
            activity_selector.setTextColor(ContextCompat.getColor(this, R.color.C303030))
        }

        // Sets unit category 0 and shows the owner, progress and estimate fields. The distribute
        // button appears only in advanced mode with an hour or minute typed; for example, hours
        // "2" with advanced mode off keeps it hidden.
        time_selector.setOnClickListener {
            defaultUnitCategory = 0
            time_selector.setBackgroundResource(R.drawable.round_rect_shape_left_khaki)
            general_selector.setBackgroundResource(R.drawable.round_rect_shape_add_activity_right)
            time_selector.setTextColor(getResourceColorByAttr(R.attr.colorPrimaryDark))
            general_selector.setTextColor(ContextCompat.getColor(this, R.color.C303030))
            assign_to_text_input_layout.visible()
            progress_container.visible()
            estimated_effort_container.visible()
            // Re-attaches the effort-edit listener with its default extras, replacing the one
            // initViewForEdit may have set without them.
            setupEditEffortListener()
            if ((estimated_hour_edit_text.text.isNotEmpty() || estimated_minute_edit_text.text.isNotEmpty()) && isAdvancedModeOn) {
                distribute_estimate_efforts.visible()
            } else {
                distribute_estimate_efforts.gone()
            }
        }

        // Unit category 1 hides the owner and estimate fields along with the distribute button.
        // Progress stays visible.
        general_selector.setOnClickListener {
            defaultUnitCategory = 1
            time_selector.setBackgroundResource(R.drawable.round_rect_shape_add_activity_left)
            general_selector.setBackgroundResource(R.drawable.round_rect_shape_right_khaki)
            general_selector.setTextColor(getResourceColorByAttr(R.attr.colorPrimaryDark))
            time_selector.setTextColor(ContextCompat.getColor(this, R.color.C303030))
            assign_to_text_input_layout.gone()
            progress_container.visible()
            estimated_effort_container.gone()
            distribute_estimate_efforts.gone()
        }

        distribute_estimate_efforts.setOnClickListener { onDistributionClick(it) }

        // Runs before the mode blocks below, so their visibility changes win over those made by
        // the create or edit set-up.
        if (isForEdit) {
            initViewForEdit()
        } else {
            initViewForCreate()
        }

        if (isFromOutsideMain) {
            settings_linear_layout.gone()
            assign_to_text_input_layout.visible()
            // A board launch that is not planning labels the owner field as required. Launches
            // with isFromPlannexe or isFromOpportunityPro hide the category choice instead.
            if (isFromBoards && !isForPlan) {
                assign_to_text_input_layout.hint = "Owner *"
            } else if (isFromPlannexe || isFromOpportunityPro) {
                category_container.gone()
                category_label.gone()
            }
        }

        // A backlog entry has no dates, effort, progress or owner, so those fields are hidden and
        // the extra options are shown at once.
        if (isFromBacklog) {
            advanced_mode_add_activity_container.gone()
            logged_effort_frame_layout.gone()
            date_text_input_layout.gone()
            start_date_text_input_layout.gone()
            important_follow_linear_layout.visible()
            progress_container.gone()
            settings_linear_layout.gone()
            below_linear_layout.visible()
            assign_to_text_input_layout.gone()
            available_dates_checkbox.gone()
            distribute_estimate_efforts.gone()
        }

        // Time off uses category 2 and takes its title from the type. The title field is hidden
        // and only add-and-close remains. The buttons are enabled right away because the title is
        // always filled for it.
        if (isForTimeOff) {
            defaultCategory = 2
            category_label.gone()
            category_container.gone()
            title_text_input_layout.gone()
            estimated_effort_container.gone()
            distribute_estimate_efforts.gone()
            logged_effort_frame_layout.gone()
            advanced_mode_add_activity_container.gone()
            add_activity_button.gone()
            time_off_type_container.visible()
            val timeTypeAdapter = ArrayAdapter(
                this,
                R.layout.tag_item_view,
                R.id.tvText,
                timeOffOptions
            )
            // For a new time off the first type is preselected and copied into the hidden title.
            // On edit the shown type comes from initViewForEdit.
            if (!isForEdit) {
                defaultTimeOffType = 0
                findViewById<AppCompatButton>(R.id.add_close_activity_button).setText(R.string.add_activity)
                time_off_type_tv.setText(timeOffOptions[defaultTimeOffType!!], false)
                title_add_activity_edit_text.setText(timeOffOptions[defaultTimeOffType!!])
            } else {
                findViewById<AppCompatButton>(R.id.add_close_activity_button).setText(R.string.update_activity)
            }
            time_off_type_tv.setAdapter(timeTypeAdapter)
            // A pick stores its position. On create it also rewrites the title, so the request's
            // title matches the chosen type.
            time_off_type_tv.setOnItemClickListener { _, _, position, _ ->
                defaultTimeOffType = position
                if (!isForEdit) {
                    time_off_type_tv.setText(timeOffOptions[position], false)
                    title_add_activity_edit_text.setText(timeOffOptions[defaultTimeOffType!!])
                }
                title_add_activity_edit_text.setSelection(title_add_activity_edit_text.text.length)
                changeButtonStatus(true)
            }
            changeButtonStatus(true)
        }

        // Time off (category 2) opens the due-date picker without booked-date limits. Otherwise
        // the available-dates checkbox decides whether limits apply.
        date_edit_text.setOnClickListener {
            if (defaultCategory == 2) {
                showTimeOffDatePicker(it)
            } else {
                initDateTimePickerScreen(true)
            }
        }

        start_date_edit_text.setOnClickListener { initDateTimePickerScreen(false) }

        title_add_activity_edit_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Enables the buttons only for a non-blank title plus a source. Without
            // PlatformFragment that means sourceSystemId 0 or a set sourceObjectId; with it,
            // isPlatformDataAdded. For example, "Plan" with sourceObjectId 12 enables them, while
            // spaces alone disable them.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (platformFragment == null) {
                    if (sourceSystemId == 0 && s.toString().trim().isNotEmpty() || sourceObjectId != null && s.toString().trim().isNotEmpty()) {
                        changeButtonStatus(true)
                    } else
                        changeButtonStatus(false)
                } else {
                    if (platformFragment?.isPlatformDataAdded() == true && s.toString().trim().isNotEmpty()) {
                        changeButtonStatus(true)
                    } else
                        changeButtonStatus(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        estimated_hour_edit_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // With unit category 1 the estimate hour is mirrored into the target hour field. Any
            // change also drops an automatic (type 0) split, except while handleDisEfforts writes
            // the field with allowDesReset off.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (defaultUnitCategory == 1) {
                    target_hour_edit_text.setText(s)
                }
                if (allowDesReset) {
                    resetDistributionInCaseEstValueChanged()
                }
            }
        })

        estimated_minute_edit_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Same as the hour watcher, for the minute fields.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (defaultUnitCategory == 1) {
                    target_minute_edit_text.setText(s)
                }
                if (allowDesReset) {
                    resetDistributionInCaseEstValueChanged()
                }
            }
        })

        assign_to_edit_text.setOnClickListener { onOwnerClick(it) }

        // Loads users for the followers picker; AddActivityUsersCallback handles the reply.
        getUsers(true)

        add_activity_button.setOnClickListener { prepareActivityForSaving() }

        add_close_activity_button.setOnClickListener { prepareActivityForSaving(true) }

        log_efforts_add_activity_button.setOnClickListener { onLogClick(it) }

        // With unit category 1, the target hour text goes through toHour and is split on ":" into
        // the estimate fields. For example, a toHour result of "1:30" writes 1 and 30. The
        // estimate block is shown in every case.
        available_dates_checkbox.setOnClickListener {
            if (defaultUnitCategory == 1) {
                target_hour_edit_text.getText().toString().toFloatOrNull()?.toHour()?.apply {
                    val (hours, minutes) = this.split(":")
                    estimated_hour_edit_text.setText(hours)
                    estimated_minute_edit_text.setText(minutes)
                }
            }
            estimated_effort_container.visible()
        }

        // By this point initViewForCreate or initViewForEdit has set ownerUserId, so a foreign
        // owner ticks the box through performClick and runs the listener above.
        if (ownerUserId != null && ownerUserId != preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")) {
            available_dates_checkbox.performClick()
        }

        setupEditEffortListener()

        // Also wires units, weight, condition, recurrence and attachments, not only the advanced
        // header.
        setupAdvanceMode()

        // Loads the source providers and, depending on the launch origin, either fills the
        // platform rows here or attaches PlatformFragment.
        setupPlatforms()

        setupTags()

        // The fragment replaces whatever the container already holds, so a restored instance is
        // not kept beside this one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, additionalFieldFragment)
            .commit()

    }

    /**
     * Opens the date picker of the due date (true) or the start date (false), as their fields'
     * click handlers do.
     */
    private fun initDateTimePickerScreen(isDueDate: Boolean) {
        if (isDueDate) onDueDateClick(date_edit_text) else onStartDateClick(start_date_edit_text)
    }

    // A time off takes its date from the due-date picker without the booked-date limits.
    private fun showTimeOffDatePicker(view: View) {
        showDatePicker(view as TextView, isDueDate = true, addConstraint = false)
    }

    // The add button validates and saves; the add-and-close button (close = true) goes through the
    // closing flow of onSaveClick.
    private fun prepareActivityForSaving(close: Boolean = false) {
        if (close) onSaveClick(add_close_activity_button) else onValidateClick(add_activity_button)
    }

    /**
     * Sets unit category 1, styles the time selector as chosen, and shows the time selection
     * container in place of the general one.
     */
    private fun onTimeSelectorClick(view: View) {
        defaultUnitCategory = 1
        findViewById<TextView>(R.id.time_selector).setBackgroundResource(R.drawable.round_rect_shape_left_khaki)
        findViewById<TextView>(R.id.general_selector).setBackgroundResource(R.drawable.round_rect_shape_customer_opp_pro_add_activity_right)

        findViewById<TextView>(R.id.time_selector).setTextColor(
            getResourceColorByAttr(
                context = this, R.attr.colorPrimaryDark
            )
        )
        findViewById<TextView>(R.id.general_selector).setTextColor(
            ContextCompat.getColor(
                this, R.color.C303030
            )
        )

        visible(container = findViewById<LinearLayout>(R.id.time_selection_container))
        gone(container = findViewById<LinearLayout>(R.id.general_selection_container))
    }

    /**
     * Sets unit category 0 and shows the general selection container in place of the time one.
     */
    private fun onGeneralSelectorClick(view: View) {
        defaultUnitCategory = 0
        findViewById<TextView>(R.id.time_selector).setBackgroundResource(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left)
        findViewById<TextView>(R.id.general_selector).setBackgroundResource(R.drawable.round_rect_shape_right_khaki)

        findViewById<TextView>(R.id.general_selector).setTextColor(
            getResourceColorByAttr(
                context = this, R.attr.colorPrimaryDark
            )
        )

        findViewById<TextView>(R.id.time_selector).setTextColor(
            ContextCompat.getColor(
                this, R.color.C303030
            )
        )

        gone(container = findViewById<LinearLayout>(R.id.time_selection_container))
        visible(container = findViewById<LinearLayout>(R.id.general_selection_container))
    }

    /**
     * Sends the current dates, estimate texts, split type (0 when none) and existing per-day list,
     * so the split screen starts from the current state. Its reply comes back under 9898 to
     * handleDisEfforts.
     */
    private fun onDistributionClick(view: View) {
        val distributionIntent = Intent(this, DistributeEstimatedEffortActivity::class.java).apply {
            putExtra("START_DATE", startDateAPIFormat)
            putExtra("END_DATE", dueDateAPIFormat)
            putExtra(
                "EST_MIN",
                findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).text.toString()
            )
            putExtra(
                "EST_HOUR",
                findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).text.toString()
            )
            putExtra("DISTRIBUTION", selectedDistributionType ?: 0)
            putExtra(
                "DISTRIBUTION_LIST",
                (estDistributionList ?: ArrayList<EstDistributionEffortDay>()) as Serializable
            )
            if (editData != null) {
                putExtra("EDIT_DATA", editData!!)
            }
        }
        startActivityForResult(distributionIntent, 9898)
    }

    /**
     * Copies the chosen type's text into the title and stores its position as the type code.
     */
    private fun onTimeOffTypeSelected(
        parent: AdapterView<*>, view: View, position: Int, id: Long
    ) {
        findViewById<EditText>(R.id.title_add_activity_edit_text).setText(
            timeOffOptions[position]
        )
        defaultTimeOffType = position
    }

    /**
     * addConstraint follows the available-dates checkbox, so bookings limit the picker only when
     * it is ticked.
     */
    private fun onDueDateClick(view: View) {
        val calendarView = findViewById<TextInputEditText>(R.id.date_edit_text)
        showDatePicker(
            date = calendarView,
            isDueDate = true,
            addConstraint = findViewById<CheckBox>(R.id.available_dates_checkbox).isChecked
        )
    }

    private fun onStartDateClick(view: View) {
        val startCalendarView = findViewById<TextInputEditText>(R.id.start_date_edit_text)
        showDatePicker(
            date = startCalendarView,
            isDueDate = false,
            addConstraint = findViewById<CheckBox>(R.id.available_dates_checkbox).isChecked
        )
    }

    /**
     * Opens the user lookup with the current owner preset. The reply (1200) goes to
     * handleAssignUserSelection.
     */
    private fun onOwnerClick(view: View) {
        val tempLookUpObject = DynamicFormSectionFieldDAO().apply {
            label = getString(R.string.users)
            value = ownerUserId?.toString()
            type = 1
        }

        val selectItem = Bundle().apply {
            putSerializable("lookupObject", tempLookUpObject)
            putBoolean("isForReAssign", false)
            putBoolean("isForPlan", false)
        }

        val intent = Intent(this, ActivityItemSelectionActivity::class.java)
        intent.putExtras(selectItem)
        startActivityForResult(intent, 1200)
    }

    private fun onValidateClick(view: View) {
        validateAndPerformAction()
    }

    /**
     * Add-and-close flow. A new backlog or time-off entry just saves, and an edit updates.
     * Otherwise the branch depends on whether an effort was logged and whether actual and target
     * are typed. A logged effort with both empty saves at once as 100 of 100 %. A logged effort
     * with both typed saves through validation. Every other case opens LogActualActivity (1199),
     * whose reply triggers the create in handleLogActualSelection.
     */
    private fun onSaveClick(view: View) {

        if ((isFromBacklog || isForTimeOff) && !isForEdit) {
            validateAndPerformAction()
        } else if (isForEdit) {
            validateAndPerformAction(true)
        } else {
            if (isEffortUpdated && findViewById<EditText>(R.id.actual_edit_text).text.toString().isEmpty() && findViewById<EditText>(
                    R.id.target_edit_text
                ).text.toString().isEmpty()
            ) {
                // createActivity is called directly, skipping validateAndPerformAction, so the 100
                // values set here are the ones sent.
                actualValueBd = BigDecimal(100)
                targetValueBd = BigDecimal(100)
                findViewById<EditText>(R.id.target_edit_text).setText("100")
                findViewById<EditText>(R.id.actual_edit_text).setText("100")
                findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).setText("%")
                isCloseActivity = true
                createActivity()
            } else if (!isEffortUpdated && findViewById<EditText>(R.id.actual_edit_text).text.toString().isEmpty()) {
                // An empty target or unit falls back to "100" or "%" for the close screen. For
                // example, target "50" with no unit sends "50" and "%".
                val target = if (findViewById<EditText>(R.id.target_edit_text).text.toString().isNotEmpty())
                    findViewById<EditText>(R.id.target_edit_text).text.toString()
                else
                    "100"
                val targetUnit = if (findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString().isNotEmpty()) findViewById<AutoCompleteTextView>(
                    R.id.target_unit_edit_text
                ).text.toString() else "%"

                val intent = Intent(this, LogActualActivity::class.java)
                intent.apply {
                    putExtra("isFromAddActivity", true)
                    putExtra("closeActivity", true)
                    putExtra("isComplete", false)
                    putExtra("isCancel", false)
                    putExtra("closeTarget", target)
                    putExtra("closeTargetUnit", targetUnit)
                    putExtra("isLogActual", false)
                }
                startActivityForResult(intent, 1199)


            } else if (isEffortUpdated && findViewById<EditText>(R.id.actual_edit_text).text.toString().isNotEmpty() && findViewById<EditText>(
                    R.id.target_edit_text
                ).text.toString().isNotEmpty()
            ) {
                // Both values are typed and an effort exists, so validation saves them and the
                // create then updates the actual value.
                isCloseActivity = true
                validateAndPerformAction()
            } else if (!isEffortUpdated && findViewById<EditText>(R.id.actual_edit_text).text.toString().isNotEmpty() && findViewById<EditText>(
                    R.id.target_edit_text
                ).text.toString().isNotEmpty()
            ) {
                // Both values typed but no effort logged: the close screen gets them, with
                // isLogActual true.
                val intent = Intent(this, LogActualActivity::class.java)
                intent.apply {
                    putExtra("isFromAddActivity", true)
                    putExtra("closeActivity", true)
                    putExtra("isComplete", false)
                    putExtra("isCancel", false)
                    putExtra(
                        "closeTarget",
                        findViewById<EditText>(R.id.target_edit_text).text.toString()
                    )
                    putExtra(
                        "closeTargetUnit",
                        findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString()
                    )
                    putExtra(
                        "actualValue", findViewById<EditText>(R.id.actual_edit_text).text.toString()
                    )
                    putExtra("isLogActual", true)
                }
                startActivityForResult(intent, 1199)
            } else {
                // Covers the remaining mixes, such as a logged effort with only one of actual and
                // target typed, or no effort with only actual typed. These open the close screen
                // the same way as the empty-actual case.
                val target =
                    if (findViewById<EditText>(R.id.target_edit_text).text.toString().isNotEmpty())
                        findViewById<EditText>(R.id.target_edit_text).text.toString()
                    else
                        "100"
                val targetUnit = if (findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString().isNotEmpty()) findViewById<AutoCompleteTextView>(
                    R.id.target_unit_edit_text
                ).text.toString() else "%"
                val intent = Intent(this, LogActualActivity::class.java)
                intent.apply {
                    putExtra("isFromAddActivity", true)
                    putExtra("closeActivity", true)
                    putExtra("isComplete", false)
                    putExtra("isCancel", false)
                    putExtra("closeTarget", target)
                    putExtra("closeTargetUnit", targetUnit)
                    putExtra("isLogActual", false)
                }
                startActivityForResult(intent, 1199)
            }
        }
    }

    /**
     * Logs an effort without closing. The reply comes back through 1199, and nothing is created
     * unless it sets closeActivity.
     */
    private fun onLogClick(view: View) {
        val intent = Intent(this, LogActualActivity::class.java)
        intent.apply {
            putExtra("isFromAddActivity", true)
            putExtra("isComplete", false)
            putExtra("isCancel", false)
        }
        startActivityForResult(intent, 1199)
    }

    /**
     * Ticked: clears both dates so they must be picked again within the booking limits, and loads
     * bookings once. Unticked: drops the bookings, fills any empty date with today, and resets
     * that picker's start to now.
     */
    private fun onAvailableDatesToggle(view: View) {
        if (findViewById<CheckBox>(R.id.available_dates_checkbox).isChecked) {
            findViewById<TextInputEditText>(R.id.start_date_edit_text).text?.clear()
            startDateAPIFormat = null
            findViewById<TextInputEditText>(R.id.date_edit_text).text?.clear()
            dueDateAPIFormat = null
            if (sortedBookedDateList == null) {
                fetchBookedDates()
            }
        } else {
            sortedBookedDateList = null
            sortedBookedCalendarList.clear()
            if (findViewById<TextInputEditText>(R.id.date_edit_text).text?.length == 0) {
                setDefaultDate(true)
                dueDateMilliSec = Calendar.getInstance().timeInMillis
            }
            if (findViewById<TextInputEditText>(R.id.start_date_edit_text).text?.length == 0) {
                setDefaultDate(false)
                startDateMilliSec = Calendar.getInstance().timeInMillis
            }
        }
    }

    /**
     * Only the automatic split (type 0) is discarded. A manual split (type 1) has its estimate
     * fields disabled by handleDisEfforts and initViewForEdit.
     */
    private fun resetDistributionInCaseEstValueChanged() {
        if (selectedDistributionType != null && selectedDistributionType == 0) {
            selectedDistributionType = null
            estDistributionList = null
        }
    }

    private fun setupTags() {
        fetchTagsFromServer()
        fetchTagColors()
    }

    /**
     * A failure or an empty body leaves tagColorList null, so showBottomColorSheet asks again on
     * its next use.
     */
    private fun fetchTagColors() {
        showProgress(this@AddActivity)
        val call = RestClient.getClient(shouldAddBodyParams = false).getTagsColor(
            preferencesHelper.getStringPreference(
                "SIMPLE_STRATA_ACCESS_TOKEN"
            )
        )
        call.enqueue(object : Callback<MainResponse<List<IndicatorTagInfo>>> {
            override fun onResponse(
                call: Call<MainResponse<List<IndicatorTagInfo>>>,
                response: Response<MainResponse<List<IndicatorTagInfo>>>
            ) {
                hideProgress()
                val result = response.body()?.responseResult
                if (response.isSuccessful && result != null) {
                    tagColorList = result
                }
            }

            override fun onFailure(call: Call<MainResponse<List<IndicatorTagInfo>>>, t: Throwable) {
                hideProgress()
            }
        })
    }

    /**
     * The sheet gets the colour list as a serializable argument and reports the picked colour
     * through action.
     */
    fun showBottomColorSheet(text: String, action: ((IndicatorTagInfo) -> Unit)) {
        val dialog = BottomSheetTagColorFragment(text, action)
        // Until fetchTagColors has stored a list, it is requested again and no sheet is shown.
        val colors = tagColorList ?: return fetchTagColors()
        val bundle = Bundle().apply { putSerializable("tagColorList", colors as Serializable) }
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Loads bookings of the chosen owner, or of the logged-in user when no owner is chosen yet.
     */
    private fun fetchBookedDates() {
        showProgress(this)
        RestClient.getClient(shouldAddBodyParams = false).getBookedDates(
            preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
            ownerUserId ?: preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
        ).enqueue(object : Callback<MainResponse<BookedDateResponse>> {

            override fun onResponse(
                call: Call<MainResponse<BookedDateResponse>>,
                response: Response<MainResponse<BookedDateResponse>>
            ) {
                hideProgress()
                val responseResult = response.body()?.responseResult
                if (response.isSuccessful && responseResult != null) {
                    // Sorting compares the date strings. For strings in the one fixed pattern
                    // parsed below, text order equals time order.
                    sortedBookedDateList = responseResult.bookedDate.sortedBy { it.startDate }
                    // Locale.US keeps parsing independent of the device locale. A string that
                    // parses to null becomes now. A thrown parse error is caught below and ends
                    // the loop, keeping the entries added before it.
                    val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

                    sortedBookedCalendarList.clear()
                    try {
                        sortedBookedDateList?.forEach {
                            sortedBookedCalendarList.add(
                                BookedCalendar(
                                    Calendar.getInstance().apply {
                                        time = dateFormatter.parse(it.startDate) ?: Date()
                                    },
                                    Calendar.getInstance().apply {
                                        time = dateFormatter.parse(it.dueDate) ?: Date()
                                    }
                                )
                            )
                        }

                        // Start from the earliest booked date
                        if (sortedBookedCalendarList.size > 0) {
                            startDateMilliSec =
                                sortedBookedCalendarList[0].startDateCalendar.timeInMillis
                            dueDateMilliSec = startDateMilliSec
                        }
                    } catch (e: Exception) {

                    }
                }
            }

            override fun onFailure(call: Call<MainResponse<BookedDateResponse>>, t: Throwable) {
                hideProgress()
            }
        })
    }

    /**
     * A backlog entry gets its own title and only the add-and-close button. Otherwise, a kanban
     * launch presets the logged-in user as owner and leaves the dates empty, while other launches
     * default both dates to today.
     */
    private fun initViewForCreate() {
        if (isFromBacklog) {
            tvToolbarTitle.text = getString(R.string.add_backlog_activity)
            add_activity_button.gone()
            add_close_activity_button.text = getString(R.string.add_backlog_activity)
        } else {
            tvToolbarTitle.text = getString(R.string.add_activity)
            if (isFromKanbanView) {
                assign_to_text_input_layout.visible()
                assign_to_text_input_layout.hint = "Owner *"
                assign_to_edit_text.setText(preferencesHelper.getStringPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_NAME"))
            } else {
                setDefaultDate(true)
                setDefaultDate(false)
            }
        }

        // Outside main, a board launch takes the team owner and reloads users, and any other
        // launch takes the logged-in user, shown as "me".
        if (isFromOutsideMain) {
            ownerUserId = if (isFromBoards) {
                getUsers()
                preferencesHelper.getTeamOwnerId()
            } else {
                assign_to_edit_text.setText(R.string.me)
                preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
            }
        }

        // Only create mode offers to keep the form open after saving; checkAndCloseActivity reads
        // this box.
        more_activities_checkbox.visible()
        selectedCondition = getString(R.string.cond_more_than)
    }

    // Fills the form from the activity being edited or planned.
    private fun initViewForEdit() {

        // Starts enabled because the loaded title is already filled in.
        findViewById<AppCompatButton>(R.id.add_close_activity_button).isEnabled = true

        findViewById<LinearLayout>(R.id.settings_linear_layout).gone()
        findViewById<AppCompatButton>(R.id.add_activity_button).gone()


        // Edit hides the available-dates option and shows the logged effort only to the activity's
        // owner. Plan always shows the owner field and never the effort.
        if (!isForPlan) {
            findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = getString(R.string.edit_activity)
            findViewById<AppCompatButton>(R.id.add_close_activity_button).text = getString(R.string.update_activity)
            findViewById<CheckBox>(R.id.available_dates_checkbox).gone()
            if (isFromKanbanView) {
                findViewById<TextInputLayout>(R.id.assign_to_text_input_layout).hint = "Owner *"
                findViewById<TextInputLayout>(R.id.assign_to_text_input_layout).visible()
            }
            if (editData?.userOwner?.userId == preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")) {
                findViewById<FrameLayout>(R.id.logged_effort_frame_layout).visible()
            } else {
                findViewById<FrameLayout>(R.id.logged_effort_frame_layout).gone()
            }

        } else {
            findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = getString(R.string.plan_activity)
            findViewById<AppCompatButton>(R.id.add_close_activity_button).text = getString(R.string.plan_activity)
            findViewById<FrameLayout>(R.id.logged_effort_frame_layout).gone()
            findViewById<TextInputLayout>(R.id.assign_to_text_input_layout).visible()
        }

        editData?.let {

            findViewById<EditText>(R.id.title_add_activity_edit_text).setText(it.description)
            findViewById<EditText>(R.id.title_add_activity_edit_text).clearFocus()

            // Saved followers become checked SelectionModels and chips. Each follower must have a
            // userId.
            if (!it.followedByUsers.isNullOrEmpty() && it.followedByUsers.size > 0) {
                userSelectionList = ArrayList()
                findViewById<TextView>(R.id.multi_top_label).visible()
                findViewById<TextView>(R.id.multi_middle_label).gone()
                it.followedByUsers.forEach {
                    userSelectionList?.add(
                        SelectionModel(
                            it.userId!!, "${it.userFirstName} ${it.userLastName}",
                            true
                        )
                    )
                }
                addFollowedByChips()
            }

            // Only a non-zero estimate is shown. convertEstimatedMinutes splits it, for example
            // 135 into 2 h 15 min.
            if (it.estimatedEffort != null && (it.estimatedEffort == null || it.estimatedEffort != 0)
            ) convertEstimatedMinutes(it.estimatedEffort!!)
            selectedDistributionType = it.distributionType
            estDistributionList = it.estDistributionList

            // A manual split (1) locks and greys the estimate fields, as handleDisEfforts does.
            selectedDistributionType?.let {
                if (it == 1) {
                    findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).isEnabled = false
                    findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).isEnabled = false
                    findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.gray
                        )
                    )
                    findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.gray
                        )
                    )
                }
            }
            // Type 0 and other non-time-off types select activity or deliverable through their
            // listeners. Type 2 marks time off and shows the saved time-off type.
            if (it.type == 0) {
                findViewById<TextView>(R.id.activity_selector).performClick()
            } else {
                if (it.type == 2) {
                    isForTimeOff = true
                    if (it.timeOffCategory != null) {
                        defaultTimeOffType = it.timeOffCategory
                        findViewById<MaterialAutoCompleteTextView>(R.id.time_off_type_tv).setText(
                            timeOffOptions[it.timeOffCategory!!]
                        )
                    }
                } else {
                    findViewById<TextView>(R.id.deliverable_selector).performClick()
                }
            }
            if (it.tags.size > 0) {
                findViewById<TagInputView>(R.id.input_tag_view).addTags(it.tags)
            }

            // The saved owner becomes ownerUserId and the field shows "first last".
            ownerUserId = it.userOwner.userId
            findViewById<EditText>(R.id.assign_to_edit_text).setText(
                String.format("%s %s", it.userOwner.userFirstName, it.userOwner.userLastName)
            )

            // From a board when not planning, the owner cannot be changed, so the field is
            // disabled and dimmed.
            if (isFromBoards && !isForPlan) {
                findViewById<TextInputLayout>(R.id.assign_to_text_input_layout).isEnabled = false
                findViewById<TextInputLayout>(R.id.assign_to_text_input_layout).setEndIconMode(TextInputLayout.END_ICON_NONE)
                findViewById<TextInputLayout>(R.id.assign_to_text_input_layout).setBoxBackgroundColor(
                    ContextCompat.getColor(
                        findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).context,
                        R.color.dimmed_field_color
                    )
                )
            }

            // Each date is written twice, as display text and as the API value. Plan mode fills a
            // missing date with today.
            if (it.dueDate != null) {
                findViewById<TextInputEditText>(R.id.date_edit_text).setText(getFormattedDate("dd MMM yyyy", it.getDueDate()!!))
                dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", it.getDueDate()!!)

            } else if (isForPlan) {
                setDefaultDate(true)
            }

            if (it.parsedStartDate != null) {
                findViewById<TextInputEditText>(R.id.start_date_edit_text).setText(getFormattedDate("dd MMM yyyy", it.parsedStartDate!!))
                startDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", it.parsedStartDate!!)
            } else if (isForPlan) {
                setDefaultDate(false)
            }

            findViewById<TextInputEditText>(R.id.notes_add_activity_edit_text).setText(it.note)

            // Only the first effort is loaded. setupEditEffortListener(false) leaves out
            // isComplete and isCancel when that effort is reopened.
            if (!it.efforts.isNullOrEmpty() && (it.efforts[0].hours != null || it.efforts[0].minutes != null)) {
                hour = it.efforts[0].hours
                minute = it.efforts[0].minutes
                effortCommentText = it.efforts[0].note
                effortDateAPIFormat = it.efforts[0].completedDate
                effortDate = it.efforts[0].completionDate

                findViewById<LinearLayout>(R.id.logged_actuals_container_add_activity).visible()
                findViewById<TextView>(R.id.logged_efforts_text_view).text = FormatsUtil.getInstance().effortsFormatCreatActivity(
                    this,
                    it.efforts[0].hours,
                    it.efforts[0].minutes,
                )
                findViewById<AppCompatButton>(R.id.log_efforts_add_activity_button).gone()
                setupEditEffortListener(false)

            }

            if (it.isImportant) {
                isImportant = true
                findViewById<LinearLayout>(R.id.important_un_selected_linear_layout).gone()
                findViewById<LinearLayout>(R.id.important_selected_linear_layout).visible()
            }
            if (!it.isFollowed) {
                isFollowing = false
                findViewById<LinearLayout>(R.id.following_un_selected_linear_layout).visible()
                findViewById<LinearLayout>(R.id.following_selected_linear_layout).gone()

            }

            // targetValueType 1 marks time values: the time selector is clicked and the stored
            // minutes are split into hour and minute fields. Any other type shows the plain
            // numbers through FormatsUtil, plus the unit in both unit fields.
            if (it.targetValueType == null || it.targetValueType != 1) {
                if (it.targetValue != null) {
                    val value1 = BigDecimal(it.targetValue.toPlainString())
                    findViewById<EditText>(R.id.target_edit_text).setText(
                        FormatsUtil.getInstance().valuesFormatWithOutComma().format(value1)
                    )
                }
                if (it.actualValue != null) {
                    val value1 = BigDecimal(it.actualValue.toPlainString())
                    findViewById<EditText>(R.id.actual_edit_text).setText(
                        FormatsUtil.getInstance().valuesFormatWithOutComma().format(value1)
                    )
                }
                if (it.unit != null) {
                    findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).setText(String.format("%s", it.unit))
                    findViewById<EditText>(R.id.actual_unit_edit_text).setText(String.format("%s", it.unit))

                }
            } else {
                findViewById<TextView>(R.id.time_selector).performClick()
                if (it.targetValue != null) {
                    convertMinutes(it.targetValue!!, false)
                }
                if (it.actualValue != null) {
                    convertMinutes(it.actualValue!!, true)
                }
            }

            // A saved weight replaces the default 100.
            if (it.weight != null) {
                weight = it.weight
                findViewById<EditText>(R.id.weight_add_activity_edit_text).setText(String.format("%s", it.weight))
            }

            // A missing condition shows "more than", the same default as create mode.
            selectedCondition = if (it.condition != null) getConditionValue(it.condition)
            else getString(R.string.cond_more_than)
            findViewById<MaterialSpinner>(R.id.add_activity_condition_spinner).editText?.setText(selectedCondition)
        }
    }
    /**
     * Inverse of the mapping in createActivity and updateActivity: 1 less than, 2 more than, 3
     * equal. Null or any other code shows more than.
     */
    private fun getConditionValue(condition: Int?): String {
        return when (condition) {
            1 -> {
                getString(R.string.cond_less_than)
            }
            2 -> {
                getString(R.string.cond_more_than)
            }
            3 -> {
                getString(R.string.cond_equal)
            }
            else -> {
                getString(R.string.cond_more_than)
            }
        }
    }

    /**
     * intValueExact throws ArithmeticException for a fraction or a value outside Int. For example,
     * 95 fills 1 h and 35 min.
     */
    private fun convertMinutes(time: BigDecimal, isActual: Boolean) {
        val totalTimeIn = time.intValueExact()
        val hrs = totalTimeIn / 60
        val min = totalTimeIn % 60

        if (isActual) {
            findViewById<TextInputEditText>(R.id.actual_minute_edit_text).setText("$min")
            findViewById<TextInputEditText>(R.id.actual_hour_edit_text).setText("$hrs")
        } else {
            findViewById<TextInputEditText>(R.id.target_minute_edit_text).setText("$min")
            findViewById<TextInputEditText>(R.id.target_hour_edit_text).setText("$hrs")
        }
    }

    /**
     * Minutes to hour and minute fields, for example 60 gives 1 and 0.
     */
    private fun convertEstimatedMinutes(totalHours: Int) {
        val totalTimeIn = totalHours
        val hrs = totalTimeIn / 60
        val min = totalTimeIn % 60
        findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).setText("$hrs")
        findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).setText("$min")
    }

    /**
     * Writes today into the chosen field and its API value. The picker's millis field is left
     * untouched.
     */
    private fun setDefaultDate(isDueDate: Boolean) {
        if (isDueDate) {
            findViewById<TextInputEditText>(R.id.date_edit_text).setText(
                getFormattedDate(
                    "dd MMM yyyy",
                    Calendar.getInstance().time
                )
            )
            dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)
        } else {
            findViewById<TextInputEditText>(R.id.start_date_edit_text).setText(
                getFormattedDate(
                    "dd MMM yyyy",
                    Calendar.getInstance().time
                )
            )
            startDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)
        }
    }

    //get activity tag
    private fun fetchTagsFromServer() {
        // Loads all activity tags with an empty second argument. The tag view's change callback
        // re-enables the buttons when a title exists.
        RestClient.getClient(shouldAddBodyParams = false).getActivityTags(IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "")
            .enqueue(object : retrofit2.Callback<MainResponse<List<IndicatorTagInfo>>> {
                override fun onResponse(call: Call<MainResponse<List<IndicatorTagInfo>>>, response: Response<MainResponse<List<IndicatorTagInfo>>>) {
                    // On failure the tag view is never initialised.
                    if (response.isSuccessful && response.body() != null) {
                        findViewById<TagInputView>(R.id.input_tag_view).initView(
                            response.body()!!.responseResult, supportFragmentManager
                        ) { _, _ ->
                            if (isTitleAdded())
                                changeButtonStatus(true)
                        }

                    }
                }

                override fun onFailure(call: Call<MainResponse<List<IndicatorTagInfo>>>, t: Throwable) {

                }

            })
    }

    /**
     * Asks the module host for "ActivitySource" providers; with no host there is no callback and
     * the spinner stays empty. Every provider must have a title.
     */
    private fun setupPlatforms() {
        IndicatorConfig.getIndicatorModuleHost()
            ?.getDataProviders("ActivitySource") { arrayList ->
                val listTitles = ArrayList<String>()
                arrayList?.forEach {
                    listTitles.add(it.title!!)
                }
                val adapter = CustomSpinnerAdapter(
                    this, R.layout.row_custom_spinner, listTitles,
                    null
                )
                findViewById<MaterialSpinner>(R.id.platform_spinner).adapter = adapter
                configPlatforms(arrayList)
            }
    }

    /**
     * On a spinner pick, only the "SS" provider has an action. The launch origin then decides the
     * layout. isFromESP shows the first level without the spinner. isFromPlannexe and
     * isFromOpportunityPro lock the spinner on their provider. isFromEngagementPro changes
     * nothing. A main launch shows the "SS" rows for boards or attaches PlatformFragment, and any
     * other edit uses the fragment.
     */
    private fun configPlatforms(arrayList: ArrayList<StemexeDataProvider>?) {

        findViewById<MaterialSpinner>(R.id.platform_spinner).onItemSelectedListener =
            object : MaterialSpinner.OnItemSelectedListener {
                override fun onItemSelected(parent: MaterialSpinner, view: View?, position: Int, id: Long) {
                    val provider = arrayList?.getOrNull(position) ?: return
                    if (provider.providerId == "SS") {
                        actionPerformOnSimpleStrataSelected(provider)
                    }
                }

                override fun onNothingSelected(parent: MaterialSpinner) {
                }
            }

        // indexOf(find {...}) gives the position of the first provider with that id.
        if (isFromESP) {
            findViewById<MaterialSpinner>(R.id.platform_spinner).setSelection(
                arrayList?.indexOf(arrayList.find { c -> c.providerId == "ESP" }) ?: 0
            )
            findViewById<MaterialSpinner>(R.id.platform_spinner).gone()
            findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).visible()
        } else if (isFromPlannexe) {
            findViewById<MaterialSpinner>(R.id.platform_spinner).setSelection(
                arrayList?.indexOf(arrayList.find { c -> c.providerId == "1" })
                    ?: 0
            )
            disablePlatformSpinner()
            findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).visible()
        } else if (isFromEngagementPro) {
            // Engagement Pro needs no platform setup here.
        } else if (isFromOpportunityPro) {
            findViewById<MaterialSpinner>(R.id.platform_spinner).setSelection(
                arrayList?.indexOf(arrayList.find { c -> c.providerId == "3" })
                    ?: 0
            )
            disablePlatformSpinner()
        } else if (isFromMain) {
            if(isFromBoards){
                findViewById<MaterialSpinner>(R.id.platform_spinner).setSelection(
                    arrayList?.indexOf(arrayList.find { c -> c.providerId == "SS" }) ?: 0
                )
                findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).visible()
                findViewById<MaterialSpinner>(R.id.platform_spinner).gone()
            }else {
                findViewById<LinearLayout>(R.id.platform_root).gone()
                platformFragment = PlatformFragment.newInstance(sourceMap, editData, isForPlan)
                supportFragmentManager.beginTransaction()
                    .add(R.id.frag_container, platformFragment!!)
                    .commit()
            }
        } else if (isForEdit) {
            findViewById<LinearLayout>(R.id.platform_root).gone()
            platformFragment = PlatformFragment.newInstance(sourceMap, editData, isForPlan)
            supportFragmentManager.beginTransaction()
                .add(R.id.frag_container, platformFragment!!)
                .commit()
        }
    }

    /**
     * Locks the spinner and dims its box, with the selected text kept black.
     */
    private fun disablePlatformSpinner() {
        findViewById<MaterialSpinner>(R.id.platform_spinner).isEnabled = false
        findViewById<MaterialSpinner>(R.id.platform_spinner)
            .setBoxBackgroundColor(ContextCompat.getColor(this, R.color.dimmed_field_color))
        findViewById<MaterialSpinner>(R.id.platform_spinner).editText?.setTextColor(Color.BLACK)
    }


    /**
     * Loads boards for the current owner, or for the logged-in user when there is none, after
     * clearing ids with resetPlatforms(0) (which changes nothing). The first level becomes the
     * card field with object type 1. If no board is returned, the field is hidden with a toast.
     */
    internal fun actionPerformOnSimpleStrataSelected(provider: StemexeDataProvider) {
        showProgress()
        resetPlatforms(0)
        if (isTitleAdded())
            changeButtonStatus(true)
        provider.onGetProviderData?.invoke(
            if (ownerUserId != null) ownerUserId.toString() else
                IndicatorPreference.getInstance().getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
                    .toString(),
            { list: ArrayList<StemexeProviderData>, _: String ->

                hideProgress()
                // From a board when not planning, only the entry for the current team id is kept,
                // so the list holds one item or none.
                boardList = if (isFromBoards && !isForPlan) {
                    ArrayList<StemexeProviderData>().apply {
                        list.find { s -> s.objectId == IndicatorPreference.getInstance().teamId.toString() }?.let { add(it) }
                    }
                } else {
                    list
                }
                boardList?.let { boardList ->

                    if (boardList.size > 0) {

                        findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).hint =
                            getString(R.string.card)
                        findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).visible()
                        this.sourceTenantId = provider.tenatId?.toInt()
                        this.sourceObjectTypeId = 1

                        // A single board is locked in and its tactics load at once. For example, a
                        // team list of one sets boardId to that entry's id.
                        if (boardList.size == 1) {
                            findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).setBoxBackgroundColor(
                                ContextCompat.getColor(this, R.color.dimmed_field_color)
                            )
                            findViewById<EditText>(R.id.platform_level_one_edit_text).setText(
                                boardList[0].title
                            )
                            findViewById<EditText>(R.id.platform_level_one_edit_text).isEnabled =
                                false
                            boardId = boardList[0].objectId?.toInt()

                            handleJobTactic(boardList[0])

                        } else {
                            // With several boards, an edit restores the saved board. When
                            // planning, it does so only if the owner is still the edited
                            // activity's owner.
                            if (isForEdit) {
                                if (isForPlan) {
                                    if (ownerUserId == editData?.userOwner?.userId) {
                                        setupSSPlatformOneOnEdit()
                                    }
                                } else {
                                    setupSSPlatformOneOnEdit()
                                }
                            }
                        }
                        setupClickListenerForFieldOne(
                            boardList,
                            "FOR_BOARDS",
                            getString(R.string.cards),
                            boardId
                        )
                    } else {
                        hidePlatformOneOnError("No Card Available!")
                    }
                }
            }
        )
    }


    /**
     * Restores the board saved on the edited activity and loads its tactics from the matching
     * entry in boardList. It does nothing when there is no parent board.
     */
    private fun setupSSPlatformOneOnEdit() {

        val data = editData ?: return

        if (data.parentBoardId == null) {
            return
        }

        boardId = data.parentBoardId
        platform_level_one_edit_text.setText(data.parentBoardName)

        //**************** Job/Tactic Data ****************
        val providerData = boardList?.find { it.objectId?.toInt() == boardId }
        handleJobTactic(providerData)
    }

    /**
     * Clears and hides the first level, and shows msg as a toast when it is not empty.
     */
    private fun hidePlatformOneOnError(msg: String) {
        platform_level_one_edit_text.text.clear()


        platform_level_one_text_input_layout.gone()


        if (msg.isNotEmpty()) {
            showError(error = Error(ErrorType.TOAST, msg))
        }


    }

    /**
     * objectId and title must be non-null, and objectId numeric, because both are forced. The key
     * extra tells handlePlatformSelection which level the reply is for, since all levels share
     * request code 1201.
     */
    private fun setupClickListenerForFieldOne(stemexList: ArrayList<StemexeProviderData>, key: String, title: String,selectedId:Int?) {
        platformFieldOneSelectionList.clear()
        for (data in stemexList) {
            platformFieldOneSelectionList.add(SelectionModel(data.objectId!!.toInt(), data.title!!, selectedId != null && selectedId == data.objectId!!.toInt()))
        }

        platform_level_one_edit_text.setOnClickListener {
            val intent = Intent(this, ActivitySelectionActivity::class.java)
            intent.putExtra(key, true)
            intent.putExtra("DATA_SET", platformFieldOneSelectionList)
            intent.putExtra("TOOLBAR_LABEL", title)
            startActivityForResult(intent, 1201)
        }
    }

    /**
     * Requests "ActivityBoardTactics" from the board entry. With a null entry or no onGetData the
     * invoke is skipped and the elvis hides progress. Results show the second field, labelled from
     * the first entry's tacticLabelText; an empty result clears tactic data with a toast.
     */
    private fun handleJobTactic(providerData : StemexeProviderData?) {

        showProgress()
        providerData?.onGetData?.invoke("ActivityBoardTactics", { dataList, _ ->

            hideProgress()


            if (dataList.size > 0) {
                platform_level_two_text_input_layout.visible()
                platform_level_two_text_input_layout.hint =
                    dataList[0].extraData?.get("tacticLabelText")

                if (isForEdit){
                    setupSSPlatformTwoOnEdit()
                }

                setupClickListenerForFieldTwo(dataList, "FOR_JOBS_TACTIC", dataList[0].extraData?.get("tacticsLabelText") ?: "", jobTacticId)
            }
            else {
                resetJobTacticData(hideField = true, showErrorMessage = true)
            }

        }) ?: hideProgress()

    }

    /**
     * Each option also carries unit, weight and condition from extraData.
     * setPropertiesOnTacticJobSelection later reads unit and condition from the reply.
     */
    private fun setupClickListenerForFieldTwo(stemexList: ArrayList<StemexeProviderData>, key: String, title: String,selectedId:Int?) {

        platformFieldTwoSelectionList.clear()
        for (data in stemexList) {
            platformFieldTwoSelectionList.add(SelectionModel(data.objectId!!.toInt(), data.title!!, selectedId != null && selectedId == data.objectId!!.toInt(),tacticJobUnit = data.extraData?.get("unit"),tacticJobWeight = data.extraData?.get("weight"), tacticJobCondition = data.extraData?.get("condition")))
        }

        platform_level_two_edit_text.setOnClickListener {
            val intent = Intent(this, ActivitySelectionActivity::class.java)
            intent.putExtra(key, true)
            intent.putExtra("DATA_SET", platformFieldTwoSelectionList)
            intent.putExtra("TOOLBAR_LABEL", title)
            startActivityForResult(intent, 1201)
        }
    }

    /**
     * Undoes the locks a tactic pick puts on unit, weight and condition: weight goes back to 100
     * and condition to "more than". Units are cleared when the edited activity had a tactic, and
     * otherwise restored from it, which is empty when creating.
     */
    fun resetJobTacticData(hideField: Boolean = false, showErrorMessage: Boolean = false) {
        jobTacticId = null

        platform_level_two_edit_text.text.clear()

        if(showErrorMessage) {
            showError(error = Error(ErrorType.TOAST, "No Job/Tactic Available!"))
        }

        if(hideField)
            platform_level_two_text_input_layout.gone()


        if(editData?.tacticTacticId != null) {
            target_unit_edit_text.text.clear()
            actual_unit_edit_text.text.clear()
        } else {
            target_unit_edit_text.setText(editData?.unit)
            actual_unit_edit_text.setText(editData?.unit)
        }


        target_unit_text_input_layout.isEnabled = true
        // -1 is TextInputLayout.END_ICON_CUSTOM, so the drawable set next is the one shown.
        target_unit_text_input_layout.endIconMode = -1
        target_unit_text_input_layout.setEndIconDrawable(R.drawable.ic_arrow_down_black)

        target_unit_edit_text.setTextColor(ContextCompat.getColor(target_unit_edit_text.context, R.color._303030))
        actual_unit_edit_text.setTextColor(ContextCompat.getColor(target_unit_edit_text.context, R.color._303030))

        target_unit_text_input_layout.setBoxBackgroundColor(Color.TRANSPARENT)

        weight_text_input_layout.setBoxBackgroundColor(Color.TRANSPARENT)
        weight_add_activity_edit_text.text.clear()
        weight_add_activity_edit_text.isEnabled = true
        weight_text_input_layout.endIconMode = -1
        weight_text_input_layout.setEndIconDrawable(R.drawable.ic_arrow_down_black)
        weight = 100

        selectedCondition = getString(R.string.cond_more_than)
        add_activity_condition_spinner.setDrawable(ContextCompat.getDrawable(this@AddActivity, R.drawable.ic_arrow_down_black),isVisibility = false)
        condition_dimmed_linear_layout.gone()
        add_activity_condition_spinner.isEnabled = true
        add_activity_condition_spinner.editText?.setText(selectedCondition)



    }

    /**
     * Restores the saved tactic only if the selected board is the one it belonged to. It then
     * applies the same locks as a fresh tactic pick, locking the unit only when the edited
     * activity has one.
     */
    private fun setupSSPlatformTwoOnEdit() {

        val data = editData ?: return

        if (data.tacticTacticId == null) {
            return
        }

        if(data.tactic == null) {
            return
        }

        if (boardId == data.parentBoardId) {

            jobTacticId = data.tacticTacticId
            platform_level_two_edit_text.setText(data.tactic.tacticTitle)
            platform_level_two_text_input_layout.hint = data.tacticLabelText

            if(data.unit != null) {

                target_unit_text_input_layout.isEnabled = false
                // 0 is TextInputLayout.END_ICON_NONE, which removes the drop-down arrow.
                target_unit_text_input_layout.endIconMode = 0

                target_unit_edit_text.setTextColor(ContextCompat.getColor(target_unit_edit_text.context, R.color.BFBDC1))
                actual_unit_edit_text.setTextColor(ContextCompat.getColor(target_unit_edit_text.context, R.color.BFBDC1))
                target_unit_text_input_layout.setBoxBackgroundColor(ContextCompat.getColor(target_unit_edit_text.context, R.color.dimmed_field_color))
            }


            weight_text_input_layout.setBoxBackgroundColor(ContextCompat.getColor(target_unit_edit_text.context, R.color.dimmed_field_color))
            weight_add_activity_edit_text.text.clear()
            weight_add_activity_edit_text.isEnabled = false
            weight_text_input_layout.endIconMode = 0
            // Null weight means no weight part is sent.
            weight = null

            add_activity_condition_spinner.setDrawable(null,isVisibility = false)
            condition_dimmed_linear_layout.visible()
            add_activity_condition_spinner.isEnabled = false

        }
    }


    /**
     * After clearing ids with resetPlatforms(5), a preset source object of type 2 or 3, or a
     * preset sprint, is written into the first level and locked. No list is loaded in those cases.
     * Otherwise projects are loaded.
     */
    internal fun actionPerformOnPlannexeSelected(provider: StemexeDataProvider) {
        resetPlatforms(5)


        // When launched from Plannexe, the source object is preset and the field is locked
        if (isFromPlannexe&& IndicatorPreference.getInstance().sourceObjectTypeId==2){
            sourceTenantId = provider.tenatId?.toInt()
            sourceObjectId=IndicatorPreference.getInstance().sourceObjectId
            sourceObjectTypeId=IndicatorPreference.getInstance().sourceObjectTypeId
            platform_level_one_text_input_layout.hint= getString(R.string.Fixes)
            platform_level_one_edit_text.setText(IndicatorPreference.getInstance().sourceObjectTitle)
            platform_level_one_edit_text.isEnabled = false
            platform_level_one_text_input_layout.setBoxBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dimmed_field_color
                )
            ) }
        else if (isFromPlannexe && IndicatorPreference.getInstance().sourceObjectTypeId==3){
            sourceTenantId = provider.tenatId?.toInt()
            sourceObjectId=IndicatorPreference.getInstance().sourceObjectId
            sourceObjectTypeId=IndicatorPreference.getInstance().sourceObjectTypeId
            platform_level_one_text_input_layout.hint= getString(R.string.road_block)
            platform_level_one_edit_text.setText(IndicatorPreference.getInstance().sourceObjectTitle)
            platform_level_one_edit_text.isEnabled = false
            platform_level_one_text_input_layout.setBoxBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dimmed_field_color
                )
            )
        }
        else  if (isFromPlannexe && IndicatorPreference.getInstance().isFromPlanneXeSprint){
            sourceTenantId = provider.tenatId?.toInt()
            sourceObjectId=IndicatorPreference.getInstance().sourceObjectId
            sourceObjectTypeId=IndicatorPreference.getInstance().sourceObjectTypeId
            platform_level_one_text_input_layout.hint= getString(R.string.sprint)
            platform_level_one_edit_text.setText(IndicatorPreference.getInstance().sourceObjectTitle)
            platform_level_one_edit_text.isEnabled = false
            platform_level_one_text_input_layout.setBoxBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.dimmed_field_color
                )
            )}
        else{
                showProgress(this)
                // While projects load the buttons are disabled when a title exists, and re-enabled
                // once a project is resolved.
                if (isTitleAdded()) changeButtonStatus(false)



                // Loads the provider's list with an empty argument. From isFromPlannexe only the
                // preset project is kept.
                provider.onGetProviderData?.invoke("") { data, _ ->

                    hideProgress()


                    // From Plannexe only the preset project is offered
                    if (isFromPlannexe ){
                        projectList = ArrayList()
                             val defaultOrg=data.firstOrNull{
                                 it.objectId==IndicatorPreference.getInstance().sourceObjectId.toString()
                             }
                        if (defaultOrg!=null) projectList?.add(defaultOrg)

                    }
                else{
                        projectList = data

                    }
                    projectList?.let { listd ->
                        if (listd.size > 0){
                            platform_level_one_text_input_layout.hint = "Project"
                            visible(platform_level_one_text_input_layout)
                            sourceTenantId = provider.tenatId?.toInt()
                            sourceObjectTypeId = 1
                            // A single project is locked in and its requirements load at once.
                            // With several, the user picks, and an edit restores the saved one.
                            if (listd.size == 1) {

                                platform_level_one_text_input_layout.setBoxBackgroundColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.dimmed_field_color
                                    )
                                )
                                platform_level_one_edit_text.setText(listd[0].title)
                                platform_level_one_edit_text.isEnabled = false
                                sourceObjectId = listd[0].objectId?.toInt()

                                if (isTitleAdded()) changeButtonStatus(true)
                                handleRequirement(projectList!![0])
                            } else if (isForEdit) setupPlatformOneOnEdit()

                            setupClickListenerForFieldOne(
                                listd,
                                "FOR_PROJECTS",
                                getString(R.string.projects),
                                sourceObjectId
                            )

                        }else hidePlatformOneOnError(getString(R.string.no_project_available))



                    }




                }
            }
    }
    /**
     * Loads requirements for a project entry. A null entry or missing onGetData only hides
     * progress.
     */
    private  fun handleRequirement(provider: StemexeProviderData?) {

        showProgress(this)
        provider?.onGetData?.invoke(provider.objectId!!) { data, _ ->

                    hideProgress()

                    // From Plannexe with a preset level-two object only that requirement is offered
                    if (isFromPlannexe  && IndicatorPreference.getInstance().sourceObjectIdLevel2!=-1 ){
                        requirementList = ArrayList()
                        val defaultOrg=data.firstOrNull{
                            it.objectId==IndicatorPreference.getInstance().sourceObjectIdLevel2.toString()
                        }

                        if (defaultOrg!=null) requirementList?.add(defaultOrg)

                    }
                    else{
                        requirementList = data

                    }

                    requirementList?.let { listd ->
                        if (listd.size > 0) {
                            visible(platform_level_two_text_input_layout)
                            platform_level_two_text_input_layout.hint = "Requirement"

                            // The second level is locked only when it was preset by preferences
                            // and exactly that item was found.
                            if (listd.size==1 && isFromPlannexe  && IndicatorPreference.getInstance().sourceObjectIdLevel2!=-1 ){
                                platform_level_two_text_input_layout.setBoxBackgroundColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.dimmed_field_color
                                    )
                                )
                                platform_level_two_edit_text.setText(listd[0].title)
                                platform_level_two_edit_text.isEnabled = false
                                sourceObjectIdLevel2 = listd[0].objectId?.toInt()
                                handleDeliverables(listd[0])
                            }else if (isForEdit) setupPlatformTwoOnEdit(listd)
                            setupClickListenerForFieldTwo(
                                listd,
                                "FOR_REQUIREMENTS",
                                "Requirements",
                                sourceObjectIdLevel2
                            )
                        } else {
                            resetPlatformTwoData(true, "No Requirement Available!")

                        }

                    }

                } ?: hideProgress()

    }

    /**
     * Keeps only the organisation whose id equals the stored sourceObjectTypeId, locks it in as
     * the first level, and loads its opportunities.
     */
    internal fun actionPerformOnOpportunityProSelected(provider: StemexeDataProvider) {
        resetPlatforms(3)
        showProgress(this)
        if (isTitleAdded()) changeButtonStatus(false)
        provider.onGetProviderData?.invoke("") { data, _ ->




            hideProgress()
             forList = ArrayList()

            val defaultOrg=data.firstOrNull{
                it.objectId==IndicatorPreference.getInstance().sourceObjectTypeId.toString()
            }
            if (defaultOrg!=null) forList?.add(defaultOrg)


            forList?.let { listd ->
                if (listd.size > 0) {
                    visible(platform_level_one_text_input_layout)
                    platform_level_one_text_input_layout.hint = getString(R.string.for_label)
                    sourceTenantId = provider.tenatId?.toInt()
                    sourceObjectTypeId = IndicatorPreference.getInstance().sourceObjectTypeId
                    platform_level_one_text_input_layout.setBoxBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.dimmed_field_color
                        )
                    )
                    platform_level_one_edit_text.setText(listd[0].title)
                    platform_level_one_edit_text.isEnabled = false
                    handleOpportunity(listd[0])
                } else {
                    hidePlatformOneOnError("No Organization is linked with your account!")
                }
            }

        }
    }
    /**
     * Restores the saved project from projectList and loads its requirements. Without a match
     * nothing changes.
     */
    private fun setupPlatformOneOnEdit() {


        editData?.let { data ->
            if (data.sourceObjectId != null) {
                val competition = projectList?.find {
                    it.objectId == data.sourceObjectId.toString()
                }
                competition?.let { org ->
                    if (isTitleAdded()) changeButtonStatus(true)
                    sourceObjectId = data.sourceObjectId
                    platform_level_one_edit_text.setText(org.title)
                    handleRequirement(org)
                }
            }
        }
    }

    /**
     * Loads deliverables for a requirement entry. A preset level-three id keeps only that item and
     * locks it. On edit the saved one is restored, and an empty result hides the field with a
     * toast.
     */
    private fun handleDeliverables(provider: StemexeProviderData?) {
        showProgress(this)

        provider?.onGetData?.invoke(provider.objectId!!) { data, _ ->
            hideProgress()

            //if it's from plannexe and a deliverable is assigned in the platform then only show it
            if (isFromPlannexe && IndicatorPreference.getInstance().sourceObjectIdLevel3 != -1) {
                deliverableList = ArrayList()
                data.find { it.objectId == IndicatorPreference.getInstance().sourceObjectIdLevel3.toString() }
                    ?.let { deliverableList!!.add(it) }
            } else {
                deliverableList = data
            }

            deliverableList?.let {
                if (it.size > 0) {
                    visible(platform_level_three_text_input_layout)
                    platform_level_three_text_input_layout.hint = getString(R.string.deliverable)

                    if (it.size == 1 && isFromPlannexe && IndicatorPreference.getInstance().sourceObjectIdLevel3 != -1) {
                        platform_level_three_text_input_layout.boxBackgroundColor = ContextCompat.getColor(this, R.color.dimmed_field_color)
                        platform_level_three_edit_text.setText(it[0].title)
                        platform_level_three_edit_text.isEnabled = false
                        sourceObjectIdLevel3 = it[0].objectId?.let { objectId -> Integer.parseInt(objectId) }
                    } else if(isForEdit){
                        setupPlatformThreeOnEdit(it)
                    }

                    //platform 3 (Deliverables) setup
                    setupClickListenerForFieldThree(it, "FOR_DELIVERABLES", getString(R.string.deliverables), sourceObjectIdLevel3)
                } else {
                    //reset
                    resetPlatformThreeData(
                        true,
                        getString(R.string.no_deliverable_available)
                    )
                }
            }
        } ?: hideProgress()
    }

    /**
     * Keeps only the entry whose id is the stored sourceObjectId, uses the organisation's title as
     * the second-level hint, and writes the found id back into sourceObjectId.
     */
    private fun handleOpportunity(provider: StemexeProviderData?) {
        showProgress(this)
        provider?.onGetData?.invoke(provider.objectId!!) { data, _ ->
            hideProgress()

            // only the opportunity assigned in the platform is offered
            opportunityList = ArrayList()
            data.find { it.objectId == IndicatorPreference.getInstance().sourceObjectId.toString() }
                ?.let { opportunityList!!.add(it) }

            opportunityList?.let {
                if (it.size > 0) {
                    visible(platform_level_two_text_input_layout)
                    platform_level_two_text_input_layout.hint = provider.title
                    platform_level_two_text_input_layout.boxBackgroundColor = ContextCompat.getColor(this, R.color.dimmed_field_color)
                    platform_level_two_edit_text.setText(it[0].title)
                    sourceObjectId = it[0].objectId?.let { objectId -> Integer.parseInt(objectId) }
                    if (isTitleAdded()) {
                        changeButtonStatus(true)
                    }
                } else {
                    resetPlatformTwoData(
                        true,
                        "No " + provider.title + " Available!"
                    )
                }
            }

        } ?: hideProgress()
    }

    /**
     * Restores the saved requirement and loads its deliverables. When the edited activity has a
     * unit, the unit field is locked and dimmed.
     */
    private fun setupPlatformTwoOnEdit(requirementList: ArrayList<StemexeProviderData>) {
        editData?.let { data ->
            if (data.sourceObjectIdLevel2 != null) {
                val reqItem =
                    requirementList.find { it.objectId == data.sourceObjectIdLevel2.toString() }
                reqItem?.let { requirement ->
                    sourceObjectIdLevel2 = editData!!.sourceObjectIdLevel2
                    platform_level_two_edit_text.setText(requirement.title)
                    handleDeliverables(requirement)
                }
                if (editData!!.unit != null) {
                    target_unit_text_input_layout.isEnabled = false
                    target_unit_text_input_layout.endIconMode = TextInputLayout.END_ICON_NONE
                    target_unit_edit_text.setTextColor(
                        ContextCompat.getColor(target_unit_edit_text.context, R.color.BFBDC1)
                    )
                    actual_unit_edit_text.setTextColor(
                        ContextCompat.getColor(
                            target_unit_edit_text.context,
                            R.color.BFBDC1
                        )
                    )
                    target_unit_text_input_layout.boxBackgroundColor = ContextCompat.getColor(
                        target_unit_edit_text.context,
                        R.color.dimmed_field_color
                    )
                }
            }
        }
    }
    // Its JVM name differs so that it can stand beside resetPlatformTwoData(Boolean, String).
    @JvmName("resetFrameworkLevelTwoData")
    private fun resetPlatformTwoData(disableAutoComplete: Boolean, message: String?) {
        framework_level_two_text_input_layout.endIconDrawable =
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_close_icon
            )
        editData?.let {
            if (it.sourceObjectIdLevel2 == null) {
                sourceObjectIdLevel2 = null
            }
        }
        // The message is written into the framework field itself, not shown as a toast.
        // resetPlatforms passes an empty message, so the field is only cleared.
        if (disableAutoComplete) {
            sourceObjectIdLevel2 = null
            framework_level_two_edit_text.setText("")
        }
        if (message?.isNotEmpty()!!) {
            if (disableAutoComplete) framework_level_two_edit_text.setText(message)
        }
    }

    /**
     * Clears the source ids before a new load for provider 5 or 3; any other value does nothing.
     * For 5, the framework level is reset only when the edited source-5 item has a sourceObjectId,
     * because that can no longer equal the now null id.
     */
    private fun resetPlatforms(platform: Int?) {

        when (platform) {
            5 -> {
                platform_level_one_text_input_layout.setBoxBackgroundColor(Color.WHITE)
                platform_level_one_edit_text.isEnabled = true
                sourceTenantId = null
                sourceObjectId = null
                sourceObjectTypeId = null
                platform_level_one_text_input_layout.setEndIconDrawable(R.drawable.ic_close_icon)
                platform_level_one_text_input_layout.hint = getString(R.string.projects)
                framework_level_two_text_input_layout.hint = getString(R.string.framework)
                if (editData != null && editData?.sourceSystemId == 5 && editData?.sourceObjectId != sourceObjectId) resetPlatformTwoData(
                    true,
                    ""
                )
                projectList?.clear()
            }

            3 -> {
                resetPlatformTwoData(
                    true,
                    ""
                )
                platform_level_one_text_input_layout.endIconDrawable =
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_close_icon
                    )
                platform_level_one_text_input_layout.hint = getString(R.string.for_label)
                sourceTenantId = null
                sourceObjectId = null
                sourceObjectTypeId = null
            }
        }
    }

    /**
     * Same as the first-level listener, for deliverables. The list is passed as Serializable and
     * the reply uses 1201.
     */
    private fun setupClickListenerForFieldThree(list: ArrayList<StemexeProviderData>, key: String, toolbarTitle: String, selectedID: Int?) {
        platformFieldThreeSelectionList.clear()

        list.forEach {
            platformFieldThreeSelectionList.add(
                SelectionModel(
                    it.objectId!!.toInt(),
                    it.title!!,
                    selectedID != null && selectedID == it.objectId!!.toInt()
                )
            )
        }

        //click listener to show multiple items
        platform_level_three_edit_text.setOnClickListener {
            startActivityForResult(
                Intent(this, ActivitySelectionActivity::class.java).apply {
                    putExtra(key, true)
                    putExtra("DATA_SET", platformFieldThreeSelectionList as Serializable)
                    putExtra("TOOLBAR_LABEL", toolbarTitle)
                }, 1201
            )
        }
    }

    /**
     * Clears the third level and its id, shows a non-empty message as a toast, and hides the field
     * when hideField is true.
     */
    private fun resetPlatformThreeData(
        hideField: Boolean = false,
        showMessage: String = ""
    ) {
        sourceObjectIdLevel3 = null
        platform_level_three_edit_text.text.clear()

        if (showMessage.isNotEmpty())
            showError(this, Error(ErrorType.TOAST, showMessage))

        if (hideField) {
            gone(platform_level_three_text_input_layout)
        }
    }

    /**
     * Restores the saved deliverable's id and title when it is in the loaded list.
     */
    private fun setupPlatformThreeOnEdit(list: ArrayList<StemexeProviderData>) {
        editData?.let { indicator ->
            if (indicator.sourceObjectIdLevel3 != null) {
                val reqItem =
                    list.find { it.objectId == indicator.sourceObjectIdLevel3.toString() }
                reqItem?.let { deliverable ->
                    sourceObjectIdLevel3 = indicator.sourceObjectIdLevel3
                    platform_level_three_edit_text.setText(deliverable.title)
                }
            }
        }
    }

    /**
     * Clears the second level and its id. hideField hides it, and a non-empty message shows a
     * toast. handlePlatformSelection passes true when the project was cleared (-1).
     */
    private fun resetPlatformTwoData(hideField: Boolean, showMessage: String = "") {
        sourceObjectIdLevel2 = null
        findViewById<EditText>(R.id.platform_level_two_edit_text).text.clear()
        if (showMessage.isNotEmpty()) {
            showError(
                Error(
                    ErrorType.TOAST,
                    showMessage
                )
            )
        }
        if (hideField) {
            findViewById<TextInputLayout>(R.id.platform_level_two_text_input_layout).gone()
        }
    }

    /**
     * The header toggles the extra section and turns the arrow 180°; for a board launch it also
     * shows the follow options. The important and following controls are each a pair of layouts,
     * one visible at a time, whose taps swap them and set the flag.
     */
    private fun setupAdvanceMode() {
        findViewById<LinearLayout>(R.id.advanced_mode_add_activity_container).setOnClickListener {
            isAdvancedModeOn = !isAdvancedModeOn
            if (isAdvancedModeOn) {
                findViewById<LinearLayout>(R.id.important_follow_linear_layout).visible()
                findViewById<LinearLayout>(R.id.below_linear_layout).visible()
                if (isFromBoards) enableFollowContainer()
                findViewById<ImageView>(R.id.ivGroupArrow).rotation = 180f
                findViewById<LinearLayout>(R.id.advanced_mode_add_activity_container)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.CF6F7F9))
            } else {
                findViewById<ImageView>(R.id.ivGroupArrow).rotation = 0f
                findViewById<LinearLayout>(R.id.important_follow_linear_layout).gone()
                findViewById<LinearLayout>(R.id.below_linear_layout).gone()

                findViewById<LinearLayout>(R.id.advanced_mode_add_activity_container)
                    .setBackgroundColor(Color.TRANSPARENT)
            }
        }

        findViewById<LinearLayout>(R.id.important_selected_linear_layout).setOnClickListener {
            findViewById<LinearLayout>(R.id.important_selected_linear_layout).gone()
            findViewById<LinearLayout>(R.id.important_un_selected_linear_layout).visible()
            isImportant = false
        }

        findViewById<LinearLayout>(R.id.important_un_selected_linear_layout).setOnClickListener {
            findViewById<LinearLayout>(R.id.important_selected_linear_layout).visible()
            findViewById<LinearLayout>(R.id.important_un_selected_linear_layout).gone()
            isImportant = true
        }

        findViewById<LinearLayout>(R.id.following_selected_linear_layout).setOnClickListener {
            findViewById<LinearLayout>(R.id.following_selected_linear_layout).gone()
            findViewById<LinearLayout>(R.id.following_un_selected_linear_layout).visible()
            isFollowing = false
        }

        findViewById<LinearLayout>(R.id.following_un_selected_linear_layout).setOnClickListener {
            findViewById<LinearLayout>(R.id.following_selected_linear_layout).visible()
            findViewById<LinearLayout>(R.id.following_un_selected_linear_layout).gone()
            isFollowing = true
        }

        findViewById<LinearLayout>(R.id.upload_attachment_linear_layout).setOnClickListener {
            setupAttachments()
        }

        // These four run on every open, whatever the mode.
        setupUnits()
        setupWeight()
        setupCondition()
        setupRecurring()

    }

    /**
     * Checks every permission the attachment sheet needs before opening it. On API 33 and up that
     * is images, video and audio plus camera and microphone; below it, storage plus camera and
     * microphone. If any is missing, all of them are requested through Dexter.
     */
    fun setupAttachments() {
        val hasPhotosPermission: Boolean
        val hasVideoPermission: Boolean
        val hasAudioPermission: Boolean
        val hasReadPermission: Boolean
        val permissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Check READ_MEDIA_IMAGES for Android 13+
            val requestPermissions =
                arrayOfNulls<String>(5).map { "" }.toTypedArray()
            hasPhotosPermission = checkSelfPermission(
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
            // Check READ_MEDIA_VIDEO for Android 13+
            hasVideoPermission = checkSelfPermission(
                Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED

            // Check READ_MEDIA_AUDIO for Android 13+
            hasAudioPermission = checkSelfPermission(
                Manifest.permission.READ_MEDIA_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
            hasReadPermission = false

            requestPermissions[0] = android.Manifest.permission.READ_MEDIA_IMAGES
            requestPermissions[1] = android.Manifest.permission.READ_MEDIA_VIDEO
            requestPermissions[2] = android.Manifest.permission.READ_MEDIA_AUDIO
            requestPermissions
        } else {
            hasPhotosPermission = false
            hasVideoPermission = false
            hasAudioPermission = false
            // Android 12 and below
            val requestPermissions =
                arrayOfNulls<String>(3).map { "" }.toTypedArray()
            hasReadPermission = ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
            requestPermissions[0] = android.Manifest.permission.READ_EXTERNAL_STORAGE
            requestPermissions


        }

        // Check CAMERA permission for all devices
        val hasCameraPermission = ContextCompat.checkSelfPermission(
                    this, android.Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED

        // Check RECORD_AUDIO permission for all devices
        val hasRecordAudioPermission = ContextCompat.checkSelfPermission(
                    this, android.Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED

        // Add CAMERA and RECORD_AUDIO to the permissions array
        val currentIndex = permissions.indexOfLast { it.isNotEmpty() }
        // The array was built with empty slots so these two can be written after the last filled
        // one. On API 33+ the media permissions fill slots 0–2 and these go to 3 and 4. Below
        // that, storage fills slot 0 and these go to 1 and 2. Every slot ends up filled.
        permissions[currentIndex + 1] = android.Manifest.permission.CAMERA
        permissions[currentIndex + 2] = android.Manifest.permission.RECORD_AUDIO

        // Check if all necessary permissions are granted
        val allPermissionsGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasCameraPermission && hasRecordAudioPermission && hasPhotosPermission && hasVideoPermission && hasAudioPermission
        } else {
            hasReadPermission && hasCameraPermission && hasRecordAudioPermission
        }

        if (allPermissionsGranted) {
            // Permissions already granted, proceed with image upload
            showAttachmentOptionsSheet()
        } else {
            // Request permissions
            requestPermissions(permissions)
        }
    }

    /**
     * The sheet opens only when every permission is granted. A permanent denial shows the settings
     * dialog, and a rationale request is passed to showPermissionRationale with the token.
     */
    private fun requestPermissions(permissions: Array<String>) {
        Dexter.withContext(this@AddActivity)
            .withPermissions(*permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        showAttachmentOptionsSheet()
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialogToAllowPermissions(
                            this@AddActivity,
                            getString(R.string.attachments_permission_denied_feedback)
                        )
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>, token: PermissionToken
                ) {
                    showPermissionRationale(
                        this@AddActivity,
                        token,
                        getString(R.string.attachment_permission_needed)
                    )
                }
            })
            .check()
    }


    /**
     * Drops the attachment so the next request carries no file, and shows the upload row again.
     * resetAllFieldToDefault calls this after a save.
     */
    fun disableAttachmentView() {
        file = null
        findViewById<LinearLayout>(R.id.upload_attachment_linear_layout).visible()
        findViewById<LinearLayout>(R.id.attached_file_linear_layout).gone()
    }

    /**
     * Offers camera, voice note (VoiceNoteActivity, reply 1205) and file picking. The document and
     * photo buttons both open the same file picker.
     */
    private fun showAttachmentOptionsSheet() {
        val dialog = BottomSheetDialog(this)
        val contentView: View = layoutInflater.inflate(R.layout.layout_bottomsheet_add_activity_attachments, null)
        dialog.setContentView(contentView)
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
        contentView.findViewById<View>(R.id.btnTakePhoto).visible()
        contentView.findViewById<View>(R.id.btnShareProduct).setOnClickListener {
            startActivityForResult(Intent(this, VoiceNoteActivity::class.java), 1205)
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.btnShareProduct).visible()
        contentView.findViewById<View>(R.id.btnShareProductMaterials).gone()
        contentView.findViewById<View>(R.id.btnTakePhoto).setOnClickListener {
            // on below line we are adding a click listener for our take photo button.
            takePicture()
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.btnUploadDocument).setOnClickListener {
            pickFiles()
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.btnUploadPhoto).setOnClickListener {
            pickFiles()
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.btnCancel).setOnClickListener {
            // on below line we are adding a click listener for our cancel button.
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Needs only the camera permission. A permanent denial points to settings, and a rationale
     * continues the request without a dialog. The picker's result is submitted from
     * onActivityResult.
     */
    fun takePicture() {
        // Request camera permission using Dexter library
        Dexter.withContext(this@AddActivity)
            .withPermission(android.Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    // Initialize CameraImagePicker and set properties
                    cameraPicker = CameraImagePicker(this@AddActivity)
                    cameraPicker!!.setDebugglable(true)
                    cameraPicker!!.setCacheLocation(300)
                    cameraPicker!!.setImagePickerCallback(this@AddActivity)
                    cameraPicker!!.shouldGenerateMetadata(true)
                    cameraPicker!!.shouldGenerateThumbnails(false)
                    // Start the camera picker
                    pickerPath = cameraPicker!!.pickImage()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    if (response.isPermanentlyDenied) {
                        showSettingsDialogToAllowPermissions(this@AddActivity, getString(R.string.image_pick_permission_denied_feedback))
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest, token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Accepts any MIME type. On API 33+ it needs video and image read access, below that storage
     * access. onActivityResult hands the 7555 result to filePicker, which reports back to
     * onFilesChosen.
     */
    private fun pickFiles() {

        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            arrayOf(
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        Dexter.withContext(this@AddActivity)
            .withPermissions(*permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    report?.let {
                        if (it.areAllPermissionsGranted()) {
                            filePicker = getFilePicker()
                            filePicker!!.setMimeType("*/*")
                            filePicker!!.pickFile()
                        } else if (report.isAnyPermissionPermanentlyDenied) {
                            showSettingsDialogToAllowPermissions(
                                this@AddActivity,
                                getString(R.string.runtime_message_chat_documents_permission_denied_feedback)
                            )
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Builds a fresh picker each time and stores it in filePicker, so onActivityResult submits to
     * the last one opened.
     */
    private fun getFilePicker(): FilePicker {
        filePicker = FilePicker(this@AddActivity)
        filePicker!!.setFilePickerCallback(this)
        filePicker!!.setCacheLocation(300)
        return filePicker!!
    }

    /**
     * Maps a MIME string to the numeric file type stored on AttachmentViewModel. Unknown types
     * give 100, and "audio/mpeg" and "video/mp3" share 9.
     */
    private fun getMiMType(type: String): Int {
        return when (type) {
            "application/msword" -> 4
            "application/pdf" -> 8
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> 14
            "application/vnd.ms-powerpoint" -> 13
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> 5
            "application/vnd.ms-excel" -> 6
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> 7
            "image/png" -> 2
            "image/gif" -> 3
            "image/jpeg" -> 1
            "image/jpg" -> 0
            "audio/wav" -> 10
            "audio/x-wav" -> 12
            "audio/mpeg" -> 9
            "video/mp3" -> 9
            "video/mp4" -> 11
            else -> 100
        }
    }

    /**
     * Swaps the upload row for the attached-file row and shows the attachment in
     * AllAttachmentsFragment, replacing any earlier one.
     */
    private fun addAttachmentsFragment(attachmentViewModel: AttachmentViewModel) {
        val uploadAttachmentLinear =
            findViewById<LinearLayout>(R.id.upload_attachment_linear_layout)
        uploadAttachmentLinear.gone()
        val attachedInfoLinear = findViewById<LinearLayout>(R.id.attached_file_linear_layout)
        attachedInfoLinear.visible()
        //Add AllAttachmentsFragment
        val bundle = Bundle()
        bundle.putBoolean("isFromAddActivity", true)
        bundle.putBoolean("isComplete", false)
        bundle.putBoolean("isCancel", false)
        bundle.putInt("appType", 0)
        bundle.putSerializable("attachmentViewModel", attachmentViewModel)
        val allFragment = AllAttachmentsFragment()
        allFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout_attachments_notes_activities_container, allFragment)
            .commit()
    }

    /**
     * A voice note from VoiceNoteActivity is wrapped as a ChosenFile with MIME "audio/wav". Size
     * in KB uses integer division, so for example 5000 bytes gives 4.
     */
    private fun updateAttachment(chosenFile: File) {
        val chosenAudioFile = ChosenFile()
        chosenAudioFile.mimeType = "audio/wav"
        chosenAudioFile.originalPath = chosenFile.absolutePath
        chosenAudioFile.displayName = chosenFile.name
        chosenAudioFile.size = chosenFile.length()

        val attachmentViewModel = AttachmentViewModel()
        attachmentViewModel.name = chosenFile.name
        attachmentViewModel.sizeInKB = chosenFile.length() / 1024
        attachmentViewModel.fileType = getMiMType("audio/wav")
        file = chosenAudioFile
        addAttachmentsFragment(attachmentViewModel)
    }

    /**
     * Reopens LogActualActivity with the current effort, so it can prefill, and the reply returns
     * as 1199. With additionFields false, isComplete and isCancel are left out.
     */
    private fun setupEditEffortListener(additionFields: Boolean = true) {
        val textView = findViewById<ImageView>(R.id.edit_logged_efforts)
        textView.setOnClickListener {
            val activitiesIntent = Intent(this, LogActualActivity::class.java)
            if (additionFields) {
                activitiesIntent.putExtra("isComplete", false)
                activitiesIntent.putExtra("isCancel", false)
            }
            activitiesIntent.putExtra("isFromAddActivity", true)
            activitiesIntent.putExtra("hour", hour)
            activitiesIntent.putExtra("minute", minute)
            activitiesIntent.putExtra("startHour", startHour)
            activitiesIntent.putExtra("startTimeText", startTimeText)
            activitiesIntent.putExtra("startMinute", startMint)
            activitiesIntent.putExtra("endHour", endHour)
            activitiesIntent.putExtra("endMinute", endMint)
            activitiesIntent.putExtra("endTimeText", endTimeText)
            activitiesIntent.putExtra("commentText", effortCommentText)
            activitiesIntent.putExtra("completionDate", effortDateAPIFormat)
            activitiesIntent.putExtra("compDate", effortDate)
            activitiesIntent.putExtra("startDate", startDate)
            activitiesIntent.putExtra("endDate", endDate)
            startActivityForResult(activitiesIntent, 1199)
        }
    }

    /**
     * The adapter holds unitList itself, which updateUnits refills. Picking a target unit copies
     * it into the actual unit field.
     */
    private fun setupUnits() {
        unitAdapter = ArrayAdapter(this, R.layout.row_custom_unit_spinner, unitList!!)
        val targetUnit: AutoCompleteTextView = findViewById(R.id.target_unit_edit_text)
        targetUnit.setAdapter(unitAdapter)
        updateUnits()
        targetUnit.setOnItemClickListener { _, _, _, _ ->
            val unitTW = findViewById<EditText>(R.id.actual_unit_edit_text)
            unitTW.setText(targetUnit.text.toString())
            hideSoftInput(this)
        }
    }

    /**
     * Opens the lookup of type 4 with the current weight. The reply (1204) stores the new weight,
     * or -1 when the extra is missing.
     */
    private fun setupWeight() {
        val weightET = findViewById<EditText>(R.id.weight_add_activity_edit_text)
        weightET.setOnClickListener {
            val formSectionFieldDAO = DynamicFormSectionFieldDAO()
            formSectionFieldDAO.label = getString(R.string.weights)
            formSectionFieldDAO.value = weight.toString()
            formSectionFieldDAO.type = 4

            val bundle = Bundle()
            bundle.putSerializable("lookupObject", formSectionFieldDAO)

            val itemSelectionIntent = Intent(this, ActivityItemSelectionActivity::class.java)
            itemSelectionIntent.putExtras(bundle)
            startActivityForResult(
                itemSelectionIntent,
                1204
            )
        }
    }

    /**
     * Stores the text of the picked position, which the request builders map back to a code.
     */
    private fun setupCondition() {
        val adapter =
            CustomSpinnerAdapter(this, R.layout.row_custom_spinner, conditionList, null)
        val conditionSP: MaterialSpinner = findViewById(R.id.add_activity_condition_spinner)
        conditionSP.adapter = adapter
        conditionSP.onItemSelectedListener = object : MaterialSpinner.OnItemSelectedListener {
            override fun onItemSelected(
                parent: MaterialSpinner,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectedCondition = conditionList[position]
            }

            override fun onNothingSelected(parent: MaterialSpinner) {

            }
        }
    }

    /**
     * Passes the current recurrence state so the recurrence screen opens with it; "Empty" stands
     * in for a blank title. The target goes as a plain number string, for example "1E+3" becomes
     * "1000", and it is "100" when empty or unparseable.
     */
    private fun setupRecurring() {
        val settingsInner = findViewById<LinearLayout>(R.id.settings_inner_linear_layout)
        settingsInner.setOnClickListener {
            val addActivityRecurrenceActivityIntent =
                Intent(this, AddActivityRecurrenceActivity::class.java)
            addActivityRecurrenceActivityIntent.putExtra("activityId", 1)
            addActivityRecurrenceActivityIntent.putExtra(
                "appType",
                0
            )
            addActivityRecurrenceActivityIntent.putExtra(
                "description",
                if (findViewById<EditText>(R.id.title_add_activity_edit_text).text.isNullOrEmpty()) {
                    "Empty"
                } else
                    findViewById<EditText>(R.id.title_add_activity_edit_text).text.toString()
            )

            addActivityRecurrenceActivityIntent.putExtra("recurrenceType", recurrenceType)
            addActivityRecurrenceActivityIntent.putExtra("recurrenceInterval", recurrenceInterval)
            addActivityRecurrenceActivityIntent.putExtra("recurrenceDays", recurrenceDays)
            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceStartsOn", recurrenceStartsOn
            )
            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceStartsOnDate", recurrenceStartsOnDate
            )

            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceEndsOnDate", recurrenceEndsOnDate
            )
            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceEndsOn",
                recurrenceEndsOn
            )

            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceOnMonthDay",
                recurrenceOnMonthDay
            )
            addActivityRecurrenceActivityIntent.putExtra("recurrenceOnMonthDate", recurrenceOnMonthDate)
            addActivityRecurrenceActivityIntent.putExtra("isMonth", isRecurrenceMonth)

            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceEndsAfterTimes",
                recurrenceEndsAfterTimes
            )
            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceDistribution",
                recurrenceDistribution
            )

            var targetValue = "100"
            try {
                targetValue = if (findViewById<EditText>(R.id.target_edit_text).text.isEmpty()) {
                    "100"
                } else {
                    val bigD = BigDecimal(findViewById<EditText>(R.id.target_edit_text).text.toString())
                    bigD.toPlainString()
                }
            } catch (e: Exception) {
            }
            addActivityRecurrenceActivityIntent.putExtra("targetValue", targetValue)
            if (findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text != null) {
                addActivityRecurrenceActivityIntent.putExtra(
                    "targetValueUnit",
                    findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString()
                )
            }


            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceOnMonthDay",
                recurrenceOnMonthDay
            )

            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceOnMonthDate",
                recurrenceOnMonthDate
            )

            addActivityRecurrenceActivityIntent.putExtra(
                "recurrenceDistribution",
                recurrenceDistribution
            )

            startActivityForResult(
                addActivityRecurrenceActivityIntent,
                1228
            )
        }
    }

    /**
     * Only RESULT_OK replies are handled, so a cancelled screen leaves the form unchanged. 1199 is
     * the effort/close reply, 1228 recurrence, 1200 owner, 1250 followers, 1201 any platform
     * level, 1205 voice note, 1204 weight and 9898 distribution. 4222 and 7555 go to the camera
     * and file pickers.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                4222 -> {
                    // The picker may be gone when this reply arrives, so it is rebuilt from
                    // pickerPath before submitting.
                    if (cameraPicker == null) {
                        cameraPicker = CameraImagePicker(this)
                        cameraPicker?.setImagePickerCallback(this)
                        cameraPicker?.reinitialize(pickerPath)
                    }
                    cameraPicker!!.submit(data)
                }

                7555 -> {
                    filePicker!!.submit(data)
                }

                1199 -> {
                    handleLogActualSelection(data)
                }

                1228 -> {
                    handleRecurringSelection(data)
                }

                1200 -> {
                    handleAssignUserSelection(data)
                }

                1250 -> {
                    handleFollowedByUserSelection(data)
                }

                1201 -> {
                    handlePlatformSelection(data)
                }

                1205 -> {
                    if (data != null) {
                        // VoiceNoteActivity returns the recorded File under "file".
                        val file = data.getSerializableExtra("file")
                        updateAttachment(file as File)
                    }
                }

                1204 -> {
                    if (data != null) {
                        weight = data.getIntExtra("weight", -1)
                        findViewById<EditText>(R.id.weight_add_activity_edit_text)
                            .setText(weight.toString())
                    }
                }

                9898 -> {
                    handleDisEfforts(data)
                }
            }
        }
    }

    /**
     * allowDesReset is off while the returned totals are written, so the estimate watchers do not
     * discard the split that just arrived. Type 1 locks and greys the fields, and any other type
     * unlocks them. Missing totals show as -1.
     */
    private fun handleDisEfforts(data: Intent?) {
        if (data != null) {
            estDistributionList =
                data.getSerializableExtra("DISTRIBUTION_LIST") as List<EstDistributionEffortDay>
            selectedDistributionType = data.getIntExtra("DISTRIBUTION", -1)
            allowDesReset = false
            val hour = data.getIntExtra("TOTAL_HOUR", -1)
            val min = data.getIntExtra("TOTAL_MIN", -1)
            findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).setText(hour.toString())
            findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).setText(min.toString())
            allowDesReset = true
            if (selectedDistributionType == 1) {
                findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).isEnabled = false
                findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).isEnabled = false
                findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).setTextColor(
                    ContextCompat.getColor(this, R.color.gray)
                )
                findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).setTextColor(
                    ContextCompat.getColor(this, R.color.gray)
                )
            } else {
                findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).isEnabled = true
                findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).isEnabled = true
                findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).setTextColor(
                    ContextCompat.getColor(this, R.color.C37474F)
                )
                findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).setTextColor(
                    ContextCompat.getColor(this, R.color.C37474F)
                )
            }
        }
    }


    /**
     * The chip row is rebuilt only when the reply holds at least one user.
     */
    private fun handleFollowedByUserSelection(data: Intent?) {
        if (data != null) {
            userSelectionList = data.getSerializableExtra("SELECTED_ITEMS") as? ArrayList<SelectionModel>
            if (userSelectionList != null && userSelectionList!!.isNotEmpty()) {
                findViewById<FlowLayout>(R.id.multi_chip_container).removeAllViews()
                findViewById<TextView>(R.id.multi_top_label).visible()
                findViewById<TextView>(R.id.multi_middle_label).gone()
                addFollowedByChips()
            }
        }
    }

    /**
     * Appends one chip per selected user; callers clear the container first when replacing the
     * list. Tapping a chip removes that user from the list and the view, and the empty label
     * returns when none are left.
     */
    private fun addFollowedByChips() {
        userSelectionList?.forEach { model ->
            val layout = layoutInflater.inflate(
                R.layout.platform_chip_view,
                findViewById<FlowLayout>(R.id.multi_chip_container),
                false
            ) as LinearLayout
            (layout.getChildAt(0) as? TextView)?.text = model.itemTitle
            this.findViewById<FlowLayout>(R.id.multi_chip_container).addView(layout)
            layout.setOnClickListener {
                userSelectionList?.remove(model)
                findViewById<FlowLayout>(R.id.multi_chip_container).removeView(layout)
                if (userSelectionList.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.multi_top_label).gone()
                    findViewById<TextView>(R.id.multi_middle_label).visible()
                }
            }
        }
    }

    /**
     * The owner id is -1 when the reply has no userId.
     */
    private fun handleAssignUserSelection(data: Intent?) {
        if (data != null) {
            ownerUserId = data.getIntExtra("userId", -1)
            findViewById<EditText?>(R.id.assign_to_edit_text).setText(
                data.getStringExtra("userName")
            )
            // Choosing someone else ticks the available-dates box through performClick; choosing
            // yourself leaves it as it is.
            if (ownerUserId != null && (ownerUserId != preferencesHelper.getIntPreference(
                    "PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"
                ))
            ) {
                findViewById<CheckBox>(R.id.available_dates_checkbox).performClick()
            }
            // Whenever the box is ticked, bookings are loaded again for the new owner.
            if (findViewById<CheckBox>(R.id.available_dates_checkbox).isChecked) {
                fetchBookedDates()
            }
            // Boards depend on the owner, so when the "SS" source is in use and the launch is for
            // planning, boards or kanban, the board list is reloaded. Following is on only when
            // the owner is the logged-in user.
            if (sourceMap.keys.contains("SS") || (sourceSystemId != null && sourceSystemId == 0)) {
                if (isForPlan || isFromBoards || isFromKanbanView) {
                    if (platformFragment == null) {
                        setupPlatforms()
                    } else {
                        platformFragment?.reInitializeBoard()
                    }
                    if (ownerUserId != preferencesHelper.getIntPreference(
                            "PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"
                        )
                    ) {
                        findViewById<LinearLayout>(R.id.following_selected_linear_layout).gone()
                        findViewById<LinearLayout>(R.id.following_un_selected_linear_layout).visible()
                        isFollowing = false
                    } else {
                        findViewById<LinearLayout>(R.id.following_selected_linear_layout).visible()
                        findViewById<LinearLayout>(R.id.following_un_selected_linear_layout).gone()
                        isFollowing = true
                    }
                }
            }
        }
    }

    /**
     * The reply sets one FOR_* flag, checked in the order board, tactic, project, requirement,
     * deliverable, and an id of -1 means the level was cleared. Each branch resets the levels
     * below it, stores the id, shows the name, re-marks the level list and loads the next level
     * from the kept provider data.
     */
    private fun handlePlatformSelection(data: Intent?) {
        if (data != null) {

            val boardId = data.getIntExtra("BOARD_ID", -1)
            val boardName = data.getStringExtra("BOARD_NAME")
            val isBoardSelected = data.getBooleanExtra("FOR_BOARDS", false)

            val jobTacticId = data.getIntExtra("JOB_TACTIC_ID", -1)
            val jobTacticName = data.getStringExtra("JOB_TACTIC_NAME")
            val isJobTacticSelected = data.getBooleanExtra("FOR_JOBS_TACTIC", false)

            val projectId = data.getIntExtra("PROJECT_ID", -1)
            val projectName = data.getStringExtra("PROJECT_NAME")
            val isProjectSelected = data.getBooleanExtra("FOR_PROJECTS", false)

            val requirementId = data.getIntExtra("REQUIREMENT_ID", -1)
            val requirementName = data.getStringExtra("REQUIREMENT_NAME")
            val isRequirementSelected = data.getBooleanExtra("FOR_REQUIREMENTS", false)

            val deliverableId = data.getIntExtra("DELIVERABLE_ID", -1)
            val deliverableName = data.getStringExtra("DELIVERABLE_NAME")
            val isDeliverableSelected = data.getBooleanExtra("FOR_DELIVERABLES", false)

            if (isBoardSelected) {
                // The tactic field is hidden only when the board was cleared.
                resetJobTacticData(boardId == -1)
                this.boardId = if (boardId == -1) null else boardId

                // setting title
                findViewById<EditText>(R.id.platform_level_one_edit_text).setText(boardName)
                addCheckedItemInList(
                    platformFieldOneSelectionList, boardId
                )
                // With a cleared board nothing matches, so handleJobTactic only shows and hides
                // progress.
                handleJobTactic(boardList?.find { it.objectId?.toInt()?.equals(boardId) == true })
            } else if (isJobTacticSelected) {

                this.jobTacticId = if (jobTacticId == -1) null else jobTacticId

                // setting title
                findViewById<EditText>(R.id.platform_level_two_edit_text).setText(jobTacticName)
                addCheckedItemInList(
                    platformFieldTwoSelectionList, jobTacticId
                )
                setPropertiesOnTacticJobSelection(data)

            } else if (isProjectSelected) {

                // A new project always hides deliverables and hides requirements only when the
                // project was cleared. The buttons need both a title and a project.
                resetPlatformTwoData(projectId == -1)
                resetPlatformThreeData(true)
                sourceObjectId = if (projectId == -1) null else projectId
                // setting title
                findViewById<EditText>(R.id.platform_level_one_edit_text).setText(projectName)
                addCheckedItemInList(
                    platformFieldOneSelectionList, projectId
                )
                if (isTitleAdded() && sourceObjectId != null) {
                    changeButtonStatus(true)
                } else {
                    changeButtonStatus(false)
                }

                handleRequirement(projectList?.find { it.objectId?.toInt()?.equals(projectId) == true })

            } else if (isRequirementSelected) {
                resetPlatformThreeData(requirementId == -1)
                sourceObjectIdLevel2 = if (requirementId == -1) null else requirementId
                // setting title
                findViewById<EditText>(R.id.platform_level_two_edit_text).setText(requirementName)
                addCheckedItemInList(
                    platformFieldTwoSelectionList, requirementId
                )
                handleDeliverables(requirementList?.find { it.objectId?.toInt()?.equals(requirementId) == true })
            } else if (isDeliverableSelected) {
                sourceObjectIdLevel3 = if (deliverableId == -1) null else deliverableId

                // setting title
                findViewById<EditText>(R.id.platform_level_three_edit_text).setText(deliverableName)
                addCheckedItemInList(
                    platformFieldThreeSelectionList, deliverableId
                )
            }
        }
    }

    /**
     * A tactic fixes unit and condition: both come from the reply and their fields are locked.
     * weight becomes null, so no weight part is sent.
     */
    fun setPropertiesOnTacticJobSelection(data: Intent) {
        target_unit_edit_text.setText(data.getStringExtra("unit"))
        actual_unit_edit_text.setText(data.getStringExtra("unit"))
        target_unit_text_input_layout.isEnabled = false

        target_unit_text_input_layout.endIconMode = TextInputLayout.END_ICON_NONE
        target_unit_edit_text.setTextColor(
            ContextCompat.getColor(
                target_unit_edit_text.context, R.color.BFBDC1
            )
        )
        actual_unit_edit_text.setTextColor(
            ContextCompat.getColor(
                target_unit_edit_text.context, R.color.BFBDC1
            )
        )
        target_unit_text_input_layout.setBoxBackgroundColor(
            ContextCompat.getColor(
                target_unit_edit_text.context, R.color.dimmed_field_color
            )
        )
        weight_text_input_layout.setBoxBackgroundColor(
            ContextCompat.getColor(
                target_unit_edit_text.context, R.color.dimmed_field_color
            )
        )
        weight_add_activity_edit_text.text.clear()
        weight_add_activity_edit_text.isEnabled = false

        weight_text_input_layout.endIconMode = TextInputLayout.END_ICON_NONE
        weight = null
        selectedCondition = data.getStringExtra("condition")
        add_activity_condition_spinner.setDrawable(null, false)
        visible(condition_dimmed_linear_layout)
        add_activity_condition_spinner.isEnabled = false
        add_activity_condition_spinner.editText?.setText(selectedCondition)
    }

    /**
     * Leaves exactly the item with objectId checked; -1 unchecks every item whose id is not -1.
     */
    private fun addCheckedItemInList(list: List<SelectionModel>, objectId: Int) {
        for (model in list) {
            model.isChecked = model.itemId == objectId
        }
    }

    /**
     * Stores the effort returned by LogActualActivity and updates its summary. If the reply asks
     * to close, the returned values override the current ones and createActivity runs directly.
     */
    private fun handleLogActualSelection(data: Intent?) {
        if (data != null) {


            // Both hour and minute missing means the effort was removed, so the summary hides and
            // the log button returns.
            if (data.getSerializableExtra("hour") == null && data.getSerializableExtra("minute") == null) {
                gone(logged_actuals_container_add_activity)
                visible(log_efforts_add_activity_button)

            } else {

                hour = data.getSerializableExtra("hour") as Int?
                minute = data.getSerializableExtra("minute") as Int?
                startHour = data.getSerializableExtra("startHour") as Int?
                startMint = data.getSerializableExtra("startMinute") as Int?
                startTimeText = data.getSerializableExtra("startTimeText") as String?
                endHour = data.getSerializableExtra("endHour") as Int?
                endMint = data.getSerializableExtra("endMinute") as Int?
                endTimeText = data.getSerializableExtra("endTimeText") as String?
                effortCommentText = data.getSerializableExtra("commentText") as String?
                effortDateAPIFormat = data.getSerializableExtra("completionDate") as String?
                effortDate = data.getSerializableExtra("compDate") as Date?
                startDate = data.getSerializableExtra("startDate") as String?
                endDate = data.getSerializableExtra("endDate") as String?
                isEffortUpdated = true
                visible(logged_actuals_container_add_activity)
                logged_efforts_text_view.text = FormatsUtil.getInstance()
                    .effortsFormatCreatActivity(
                        this, data.getSerializableExtra("hour") as Int?,
                        data.getSerializableExtra("minute") as Int?
                    )
                gone(log_efforts_add_activity_button)
            }
            // Each value that is present and not empty overrides the current actual, target or
            // unit before the create.
            isCloseActivity = data.getBooleanExtra("closeActivity", false)
            if (isCloseActivity) {
                if (data.hasExtra("actualValue") && data.getStringExtra("actualValue")!!.length > 0) actualValueBd =
                    BigDecimal(data.getSerializableExtra("actualValue") as String)
                if (data.hasExtra("closeTarget") && data.getStringExtra("closeTarget")!!.length > 0) targetValueBd =
                    BigDecimal(data.getSerializableExtra("closeTarget") as String)
                if (data.hasExtra("closeTargetUnit") && data.getStringExtra("closeTargetUnit")!!.length > 0
                ) target_unit_edit_text.setText(data.getSerializableExtra("closeTargetUnit") as String)

                createActivity()
            }
        }
    }

    /**
     * APIHelper.enqueueWithRetry sends the request. Callbacks that arrive after the activity is
     * finishing or destroyed return early so no views are touched. A responseCode of 2000 counts
     * as success; the result's toString is parsed by Gson into SelectedListItem, and non-empty
     * names are kept.
     */
    private fun updateUnits() {
        showProgress(this)
        APIHelper.enqueueWithRetry(
            RestClient.getClient(shouldAddBodyParams = false).searchUnits(
                preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                ""
            ), object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    if (isDestroyed || isFinishing) return
                    hideProgress()

                    val baseResponse = response.body()

                    if (response.isSuccessful && baseResponse != null) {

                        if (baseResponse.responseCode == 2000
                            && baseResponse.responseResult != null
                        ) {
                            val itemType = object : TypeToken<ArrayList<SelectedListItem>>() {

                            }.type
                            val activities: ArrayList<SelectedListItem> = Gson().fromJson(
                                baseResponse.responseResult.toString(),
                                itemType
                            )

                            unitList.clear()
                            for (record in activities) {
                                if (!record.name.isNullOrEmpty()) unitList.add(record.name)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    if (isDestroyed || isFinishing) return
                    hideProgress()
                }
            })
    }

    /**
     * recurrenceDays must be present in the reply. Type 1 shows weeks and type 2 months, so
     * interval 2 of type 1 reads "Every 2 weeks" and interval 1 of type 2 "Every 1 month". Type 0
     * or interval 0 shows none.
     */
    private fun handleRecurringSelection(data: Intent?) {
        if (data != null) {
            recurrenceType = data.getIntExtra("recurrenceType", 0)
            recurrenceInterval = data.getIntExtra("recurrenceInterval", 0)
            recurrenceDays = data.getIntegerArrayListExtra("recurrenceDays")!!
            recurrenceEndsOnDate = data.getStringExtra("recurrenceEndsOnDate")
            recurrenceEndsOn = data.getStringExtra("recurrenceEndsOn")
            recurrenceStartsOnDate = data.getStringExtra("recurrenceStartsOnDate")
            recurrenceStartsOn = data.getStringExtra("recurrenceStartsOn")
            recurrenceOnMonthDate =
                data.getSerializableExtra("recurrenceOnMonthDate") as RecurrenceOnMonthDate?
            recurrenceOnMonthDay =
                data.getSerializableExtra("recurrenceOnMonthDay") as RecurrenceOnMonthDay?
            isRecurrenceMonth = data.getBooleanExtra("isMonth", false)
            recurrenceEndsAfterTimes = data.getIntExtra("recurrenceEndsAfterTimes", 0)
            recurrenceDistribution = data.getIntExtra("recurrenceDistribution", 0)
            if (recurrenceType != null) {
                if (recurrenceType == 1 && recurrenceInterval != null && recurrenceInterval != 0) {
                    recurrence_repeat_text_view.text =
                        "Every " + recurrenceInterval + if (recurrenceInterval!! > 1) " weeks" else " week"
                    return
                } else if (recurrenceType == 2 && recurrenceInterval != null && recurrenceInterval != 0) {
                    recurrence_repeat_text_view.text =
                        "Every " + recurrenceInterval + if (recurrenceInterval!! > 1) " months" else " month"
                    return
                }
            }
            recurrence_repeat_text_view.setText(R.string.none)
        }
    }

    /**
     * Target: empty or unparseable becomes 100, so "abc" gives 100. Actual: empty becomes null and
     * unparseable becomes 0. For time off the actual is set to the target.
     */
    private fun validateAndPerformAction(isUpdate: Boolean = false) {
        targetValueBd = try {
            if (target_edit_text.text.isEmpty()) BigDecimal(100) else BigDecimal(target_edit_text.text.toString())
        } catch (e: Exception) {
            BigDecimal(100)
        }

        // For time off the actual value takes over the target value
        actualValueBd = if (isForTimeOff) targetValueBd else try {
            if (actual_edit_text.text.isEmpty()) null else BigDecimal(actual_edit_text.text.toString())
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
        if (isUpdate) {
            updateActivity()
        } else {
            createActivity()
        }
    }
    /**
     * Builds each form value as a text/plain part, leaving out null optional parts, and posts to
     * the plain or recurring create endpoint. On a success code it continues through additional
     * fields, the actual-value update or the close check.
     */
    private fun createActivity() {
        showProgress(this)

        // No chosen owner means the logged-in user.
        ownerUserId ?: run {
            ownerUserId = preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
        }

        // A kanban card closed while being created, with no due date, gets the current time as its
        // due date.
        if (isFromKanbanView && dueDateAPIFormat == null && isCloseActivity) {
            val currentTime: Date = Calendar.getInstance().time
            dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", currentTime)
        }
        val title = title_add_activity_edit_text.text.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull())
        val dueDate = dueDateAPIFormat?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }

        val notes = if (notes_add_activity_edit_text.text.toString().trim().isEmpty()) null else
            notes_add_activity_edit_text.text.toString()
        val notesRequestBody = notes?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) }


        val boardIdBody = boardId.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull())
        val jobTacticIdBody = jobTacticId.toString()
            .toRequestBody("text/plain".toMediaTypeOrNull())
        val mOwnerUserId = ownerUserId?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val weightRequestBody = weight?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }

        // Text to code, for example "equal" gives 3; any text other than more than or equal gives
        // 1.
        val condition =
            if (selectedCondition == getString(R.string.cond_more_than)) 2 else if (selectedCondition == getString(R.string.cond_equal)) 3 else 1

        val condRequestBody = condition.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        var actualRequestBody: RequestBody
        var actualTargetRequestBody: RequestBody
        var targetUnitBody: RequestBody? = null

        // Unit category 1 sends actual and target as total minutes, empty when zero, with no unit
        // part. Any other category sends the BigDecimal text with the unit, or "%" when the unit
        // is empty.
        if (defaultUnitCategory == 1) {
            actualRequestBody = getTotalMinutes(true)
                .toRequestBody("text/plain".toMediaTypeOrNull())
            actualTargetRequestBody = getTotalMinutes(false)
                .toRequestBody("text/plain".toMediaTypeOrNull())
        } else {
            val targetUnit = target_unit_edit_text.text.toString().let {
                if (it.isEmpty()) {
                    "%"
                } else {
                    it
                }
            }

            targetUnitBody = targetUnit.toRequestBody("text/plain".toMediaTypeOrNull())

            actualRequestBody = actualValueBd.toString()
                .toRequestBody("text/plain".toMediaTypeOrNull())


            actualTargetRequestBody =
                targetValueBd.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }


        val sourcesList: HashMap<String, String> = getSources()
        val tagsList: HashMap<String, String> = getTags()
        val followedByList: HashMap<String, Int?> = getFollowedBy()

        val distributionEfforts: HashMap<String, String> = getDistributionEfforts()


        val mStartDate = startDate?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mEndDate = endDate?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val effortDate = effortDateAPIFormat?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val effortComment = effortCommentText?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mHour = hour?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mMinute = minute?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mRecurrenceType = recurrenceType?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mRecurrenceInterval = recurrenceInterval?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        // Each day index becomes its own form field; for example [1, 3] gives
        // RecurrenceOnWeekDays[0]=1 and [1]=3.
        val daysOfWeekList = HashMap<String, String>()
        for ((index, day) in recurrenceDays.withIndex()) {
            daysOfWeekList["RecurrenceOnWeekDays[$index]"] = day.toString()
        }
        val mRecurrenceOnMonthDate = recurrenceOnMonthDate?.date?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mRecurrenceOnMonthDateType = recurrenceOnMonthDate?.dateType?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mRecurrenceOnMonthDay = recurrenceOnMonthDay?.weekDay?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mRecurrenceOnMonthDayOccurrence = recurrenceOnMonthDay?.weekDayOccurrence?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }

        val mRecurrenceDistribution = recurrenceDistribution?.let {
            it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mRecurrenceEndsOnDate = recurrenceEndsOnDate?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val mRecurrenceStartsOnDate = recurrenceStartsOnDate?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }

        // 0, the recurrence screen's default, counts as no end count and is not sent; 5, for
        // example, is sent as "5".
        val mRecurrenceEndsAfterTimes: RequestBody?
        if (recurrenceEndsAfterTimes == null || recurrenceEndsAfterTimes!! != 0) {
            mRecurrenceEndsAfterTimes = recurrenceEndsAfterTimes?.let {
                it.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            }
        } else {
            mRecurrenceEndsAfterTimes = null
        }


        val startDateApiBody = startDateAPIFormat?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }

        // Null when the estimate is 0 h 0 min, so no estimate part is sent.
        val totalEstimatedMinutes: RequestBody? = getTotalEstimatedMinutes()?.let {
            it.toRequestBody("text/plain".toMediaTypeOrNull())
        }


        // Retrofit uses a part-map key as the part's name, so the quote in this key closes the
        // name and adds a filename attribute for the upload.
        val files = HashMap<String, RequestBody>()
        if (file != null) {
            //Uploading Attachment
            val fileBody =
                File(file!!.originalPath).asRequestBody(file!!.mimeType.toMediaTypeOrNull())
            files["file\"; filename=\"" + file!!.displayName + "\""] = fileBody
        }

        // Types 1 and 2 (weeks and months in handleRecurringSelection) go to the recurring
        // endpoint; any other value, null included, goes to the plain one.
        var endpoint = ""
        when(recurrenceType){
            1,2 ->
                endpoint = String.format("%s%s",
                    "https://api.example/WebApi/",
                    "api/IndicatorStemeXe/CreateRecurring"
                )
            else -> endpoint = String.format("%s%s",
                "https://api.example/WebApi/",
                "api/IndicatorStemeXe/Create"
            )
        }
        // Arguments are positional and must follow createStemexeIndicator's parameter order. The
        // nulls, false and empty map fill positions this screen does not set.
        val SPEC_CLEARDASH = RestClient.getClient(shouldAddBodyParams = false).createStemexeIndicator(
            endpoint, IndicatorPreference.getInstance().getStringPreference(
                "SIMPLE_STRATA_ACCESS_TOKEN"
            ), "*",
            files, title, dueDate, isImportant, isFollowing, targetUnitBody, notesRequestBody, boardIdBody, jobTacticIdBody,
            mOwnerUserId, followedByList, weightRequestBody, condRequestBody,
            actualRequestBody, actualTargetRequestBody, totalEstimatedMinutes, mStartDate, mEndDate, effortDate,
            effortComment, mHour, mMinute,
            mRecurrenceType, mRecurrenceInterval, daysOfWeekList, mRecurrenceOnMonthDate,
            mRecurrenceOnMonthDateType, mRecurrenceOnMonthDay, mRecurrenceOnMonthDayOccurrence, mRecurrenceEndsOnDate,
            mRecurrenceStartsOnDate, mRecurrenceEndsAfterTimes, mRecurrenceDistribution, null, null,
            false, null, HashMap<String, String>(), startDateApiBody, sourcesList, tagsList, defaultCategory,
            defaultTimeOffType, defaultUnitCategory, if (collaborationBoardId != -1) collaborationBoardId else null,
            selectedDistributionType, distributionEfforts
        )


        SPEC_CLEARDASH.enqueue(object : Callback<BaseResponse?> {
            override fun onResponse(
                call: Call<BaseResponse?>, response: Response<BaseResponse?>
            ) {
                hideProgress()
                val baseResponse: BaseResponse? = response.body()
                if (response.isSuccessful && baseResponse != null) {
                    if (baseResponse.responseCode == 2000) {
                        try {

                            val gson = Gson()
                            // responseResult is read as the new indicator's id. A parse failure is
                            // caught below, leaving the form open with progress hidden.
                            val indicatorId = gson.fromJson<Int>(
                                response.body()!!.responseResult.toString(), Int::class.java
                            )
                            // Additional fields are saved only when any exist. Either way, a close
                            // then updates the actual value before checkAndCloseActivity.
                            if (fieldValues.size > 0 && indicatorId != null) {
                                showProgress(this@AddActivity)
                                val request = AdditionalFieldCreationBody(
                                    fieldValues, indicatorId, 7
                                )
                                AdditionalFieldAPIHelper()
                                    .createUpdateAdditionalField(request) {
                                        // Additional fields saved, continue with the created indicator
                                        hideProgress()
                                        if (isCloseActivity)
                                            updatedActualValue(MeasureUpdateActualValueModel(null, actualValueBd, indicatorId))
                                        else
                                            checkAndCloseActivity()
                                    }
                            } else {
                                if (isCloseActivity && indicatorId != null)
                                    updatedActualValue(MeasureUpdateActualValueModel(null, actualValueBd, indicatorId))
                                else
                                    checkAndCloseActivity()

                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        showError(
                            this@AddActivity, Error(
                                ErrorType.TOAST,
                                baseResponse.responseMessage ?: getString(R.string.something_went_wrong)
                            )
                        )
                    }
                } else {
                    showError(
                        this@AddActivity, Error(
                            ErrorType.TOAST,
                            baseResponse?.responseMessage ?: getString(R.string.something_went_wrong)
                        )
                    )
                }
            }

            override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                hideProgress()
                showError(
                    this@AddActivity, Error(
                        ErrorType.TOAST, getString(R.string.something_went_wrong)
                    )
                )
            }
        })
    }

    /**
     * Each day i gives EstimatedEfforts[i].Hours, .Minutes and .Date. A manual split (type 1)
     * sends manualHour and manualMinute, any other type the computed values. A null or empty list
     * gives an empty map.
     */
    private fun getDistributionEfforts(): HashMap<String, String> {
        val requestMap = HashMap<String, String>()

        if (!(estDistributionList != null && estDistributionList!!.isEmpty())) {
            this.estDistributionList?.let {
                it.withIndex().forEach { (i, estDistributionItem) ->
                    // Distribution type 1 uses the manually entered hours and minutes
                    requestMap["EstimatedEfforts[$i].Hours"] =
                            if (selectedDistributionType == 1)
                                estDistributionItem.manualHour.toString()
                            else
                                estDistributionItem.hours.toString()

                    requestMap["EstimatedEfforts[$i].Minutes"] =
                            if (selectedDistributionType == 1)
                                estDistributionItem.manualMinute.toString()
                            else
                                estDistributionItem.minutes.toString()

                    requestMap["EstimatedEfforts[$i].Date"] =
                            estDistributionItem.date
                }
            }
        }

        return requestMap
    }

    /**
     * Computes hours × 60 + minutes, with empty text counting as 0. A total of 0 gives "", and 2 h
     * 15 min gives "135".
     */
    private fun getTotalMinutes(isActual: Boolean): String {
        var totalMinutes = ""
        if (isActual) {
            totalMinutes = ((actionOnEmptyField(findViewById<TextInputEditText>(R.id.actual_hour_edit_text).text.toString())
                    .toInt() * 60) + (actionOnEmptyField(findViewById<TextInputEditText>(R.id.actual_minute_edit_text).text.toString())
                    .toInt())).takeIf { it != 0 }?.toString() ?: ""
        } else {
            totalMinutes = ((actionOnEmptyField(findViewById<TextInputEditText>(R.id.target_hour_edit_text).text.toString())
                    .toInt() * 60) + (actionOnEmptyField(findViewById<TextInputEditText>(R.id.target_minute_edit_text).text.toString())
                    .toInt())).takeIf { it != 0 }?.toString() ?: ""
        }

        return totalMinutes
    }

    /**
     * Same sum for the estimate; null at 0 means no part is sent.
     */
    private fun getTotalEstimatedMinutes(): String? {

        return ((actionOnEmptyField(findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).text.toString())
                .toInt() * 60) + (actionOnEmptyField(findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).text.toString())
                .toInt())).takeIf { it != 0 }?.toString()

    }

    private fun actionOnEmptyField(value: String) = if (value.isEmpty()) "0" else value

    /**
     * Reads tag_input_view when the layout has it, and input_tag_view otherwise. Selected tag i
     * gives Tags[i].Text, Color and TextColor.
     */
    private fun getTags(): HashMap<String, String> {
        val map = HashMap<String, String>()

        if (findViewById<TagInputView>(R.id.tag_input_view) == null) {
            findViewById<TagInputView>(R.id.input_tag_view).getSelectedTags().takeIf { it.isNotEmpty() }
                    ?.forEachIndexed { i, tag ->
                        map["Tags[$i].Text"] = tag.text
                        map["Tags[$i].Color"] = tag.color
                        map["Tags[$i].TextColor"] = tag.textColor
                    }
        } else {
            findViewById<TagInputView>(R.id.tag_input_view).getSelectedTags().takeIf { it.isNotEmpty() }?.forEachIndexed { i, tag ->
                map["Tags[$i].Text"] = tag.text
                map["Tags[$i].Color"] = tag.color
                map["Tags[$i].TextColor"] = tag.textColor
            }
        }
        return map
    }

    /**
     * Selected users 7 and 9, for example, give FollowedByUserIds[0]=7 and FollowedByUserIds[1]=9.
     */
    private fun getFollowedBy(): HashMap<String, Int?> {
        val map = HashMap<String, Int?>()

        userSelectionList?.takeIf { it.isNotEmpty() }?.forEachIndexed { i, selectionModel ->
            map["FollowedByUserIds[$i]"] = (selectionModel.itemId)
        }

        return map
    }

    /**
     * Without PlatformFragment a single source is built from the fields. For sourceSystemId 0 the
     * board and tactic become its object ids, and each set level takes its label from the field
     * hint and its text from the field. With the fragment, sourceMap is used instead.
     */
    private fun getSources(): HashMap<String, String> {
        return if (platformFragment == null) {
            sourceSystemId?.let {
                if (it == 0) {
                    sourceObjectId = boardId
                    sourceObjectIdLevel2 = jobTacticId
                }
            }

            var sourceObjectTypeLabel: String? = null
            var sourceObjectLabel: String? = null
            var sourceObjectTypeLabelLevel2: String? = null
            var sourceObjectLabelLevel2: String? = null
            var sourceObjectTypeLabelLevel3: String? = null
            var sourceObjectLabelLevel3: String? = null

            sourceObjectId?.let {
                sourceObjectTypeLabel = findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).hint?.toString()
                sourceObjectLabel = findViewById<EditText>(R.id.platform_level_one_edit_text).text?.toString()
            }

            sourceObjectIdLevel2?.let {
                sourceObjectTypeLabelLevel2 = findViewById<TextInputLayout>(R.id.platform_level_two_text_input_layout).hint?.toString()
                sourceObjectLabelLevel2 = findViewById<EditText>(R.id.platform_level_two_edit_text).text?.toString()
            }

            sourceObjectIdLevel3?.let {
                sourceObjectTypeLabelLevel3 = findViewById<TextInputLayout>(R.id.platform_level_three_text_input_layout).hint?.toString()
                sourceObjectLabelLevel3 = findViewById<EditText>(R.id.platform_level_three_edit_text).text?.toString()
            }

            val source =
                    SourceSystem(
                            sourceSystemId, sourceTenantId, sourceObjectTypeId, sourceObjectTypeLabel,
                            sourceObjectLabel, sourceObjectId, sourceObjectTypeLabelLevel2, sourceObjectLabelLevel2,
                            sourceObjectIdLevel2, sourceObjectTypeLabelLevel3, sourceObjectLabelLevel3,
                            sourceObjectIdLevel3
                    )

            getMappedSources(source)
        } else {
            getMappedSources()
        }
    }

    /**
     * With no argument, every sourceMap entry is written at index 0, 1 and so on, in the map's
     * iteration order; with a source, only index 0 is written. Missing values become empty
     * strings, and the edited item's saved sources are appended after them.
     */
    private fun getMappedSources(source: SourceSystem? = null): HashMap<String, String> {
        val map = HashMap<String, String>()

        if (source == null) {
            sourceMap.toList().withIndex().forEach { (i, source) ->
                val sourceItem = source.second

                map["Sources[$i].SourceSystemId"] = sourceItem.sourceSystemId?.toString() ?: ""
                map["Sources[$i].SourceTenantId"] = sourceItem.sourceTenantId?.toString() ?: ""
                map["Sources[$i].SourceObjectTypeId"] = sourceItem.sourceObjectTypeId?.toString() ?: ""
                map["Sources[$i].SourceObjectId"] = sourceItem.sourceObjectId?.toString() ?: ""
                map["Sources[$i].SourceObjectIdLevel2"] = sourceItem.sourceObjectIdLevel2?.toString() ?: ""
                map["Sources[$i].SourceObjectIdLevel3"] = sourceItem.sourceObjectIdLevel3?.toString() ?: ""
                map["Sources[$i].SourceObjectTypeLabel"] = sourceItem.sourceObjectTypeLabel ?: ""
                map["Sources[$i].SourceObjectLabel"] = sourceItem.sourceObjectLabel ?: ""
                map["Sources[$i].SourceObjectTypeLabelLevel2"] = sourceItem.sourceObjectTypeLabelLevel2 ?: ""
                map["Sources[$i].SourceObjectLabelLevel2"] = sourceItem.sourceObjectLabelLevel2 ?: ""
                map["Sources[$i].SourceObjectTypeLabelLevel3"] = sourceItem.sourceObjectTypeLabelLevel3 ?: ""
                map["Sources[$i].SourceObjectLabelLevel3"] = sourceItem.sourceObjectLabelLevel3 ?: ""
            }
        } else {
            map["Sources[0].SourceSystemId"] = source.sourceSystemId?.toString() ?: ""
            map["Sources[0].SourceTenantId"] = source.sourceTenantId?.toString() ?: ""
            map["Sources[0].SourceObjectTypeId"] = source.sourceObjectTypeId?.toString() ?: ""
            map["Sources[0].SourceObjectId"] = source.sourceObjectId?.toString() ?: ""
            map["Sources[0].SourceObjectIdLevel2"] = source.sourceObjectIdLevel2?.toString() ?: ""
            map["Sources[0].SourceObjectIdLevel3"] = source.sourceObjectIdLevel3?.toString() ?: ""
            map["Sources[0].SourceObjectTypeLabel"] = source.sourceObjectTypeLabel ?: ""
            map["Sources[0].SourceObjectLabel"] = source.sourceObjectLabel ?: ""
            map["Sources[0].SourceObjectTypeLabelLevel2"] = source.sourceObjectTypeLabelLevel2 ?: ""
            map["Sources[0].SourceObjectLabelLevel2"] = source.sourceObjectLabelLevel2 ?: ""
            map["Sources[0].SourceObjectTypeLabelLevel3"] = source.sourceObjectTypeLabelLevel3 ?: ""
            map["Sources[0].SourceObjectLabelLevel3"] = source.sourceObjectLabelLevel3 ?: ""
        }

        addExistingSourceIfAny(map)

        return map
    }

    /**
     * On edit, appends the edited item's saved sources after those already written, starting at
     * index size (the sourceMap size, or 1 when the map is empty). For example, with two map
     * entries saved source 0 becomes Sources[2]. Inside main, sources already chosen or connected
     * are skipped; outside main, the one matching sourceSystemId is skipped.
     */
    private fun addExistingSourceIfAny(
        sourceMap: HashMap<String, String>
    ) {
        if (isForEdit && editData?.sourceSystemList != null) {

            val size = if (this.sourceMap.isEmpty()) 1 else this.sourceMap.size

            for (index in editData?.sourceSystemList?.indices!!) {
                val sourceSystem = editData?.sourceSystemList?.get(index)

                // Skip sources that are already selected or belong to a connected system
                if (!isFromOutsideMain && (this.sourceMap.keys.contains(
                        PlatformFragment.getPlatformProviderId(sourceSystem?.sourceSystemId)
                    )
                            || IndicatorConfig.connectedSourceSystems?.firstOrNull {
                        it.systemId == sourceSystem?.sourceSystemId
                    } != null)
                    || isFromOutsideMain && sourceSystemId == sourceSystem?.sourceSystemId
                ) continue

                sourceMap["Sources[${index + size}].SourceSystemId"] =
                    sourceSystem?.sourceSystemId?.toString() ?: ""
                sourceMap["Sources[${index + size}].SourceTenantId"] =
                    sourceSystem?.sourceTenantId?.toString() ?: ""
                sourceMap["Sources[${index + size}].SourceObjectTypeId"] =
                    sourceSystem?.sourceObjectTypeId?.toString() ?: ""
                sourceMap["Sources[${index + size}].SourceObjectId"] =
                    sourceSystem?.sourceObjectId?.toString() ?: ""
                sourceMap["Sources[${index + size}].SourceObjectIdLevel2"] =
                    sourceSystem?.sourceObjectIdLevel2?.toString() ?: ""
                sourceMap["Sources[${index + size}].SourceObjectIdLevel3"] =
                    sourceSystem?.sourceObjectIdLevel3?.toString() ?: ""
                sourceMap["Sources[${index + size}].SourceObjectTypeLabel"] =
                    sourceSystem?.sourceObjectTypeLabel ?: ""
                sourceMap["Sources[${index + size}].SourceObjectLabel"] =
                    sourceSystem?.sourceObjectLabel ?: ""
                sourceMap["Sources[${index + size}].SourceObjectTypeLabelLevel2"] =
                    sourceSystem?.sourceObjectTypeLabelLevel2 ?: ""
                sourceMap["Sources[${index + size}].SourceObjectLabelLevel2"] =
                    sourceSystem?.sourceObjectLabelLevel2 ?: ""
                sourceMap["Sources[${index + size}].SourceObjectTypeLabelLevel3"] =
                    sourceSystem?.sourceObjectTypeLabelLevel3 ?: ""
                sourceMap["Sources[${index + size}].SourceObjectLabelLevel3"] =
                    sourceSystem?.sourceObjectLabelLevel3 ?: ""
            }
        }
    }


    /**
     * With the more-activities box ticked, the form is reset for the next entry after a toast.
     * Otherwise the screen closes with RESULT_OK.
     */
    internal fun checkAndCloseActivity() {
        if (findViewById<CheckBox>(R.id.more_activities_checkbox).isChecked) {
            showError(
                this,
                Error(ErrorType.TOAST, "Activity has been created Successfully.")
            )
            resetAllFieldToDefault()
        } else {
            finishActivity(true)
        }
    }

    /**
     * Returns the form to its create state after a keep-open save, clearing effort, recurrence,
     * followers, attachment and split state so none of it leaks into the next activity.
     */
    private fun resetAllFieldToDefault() {
        shouldRefresh = true
        selectedDistributionType = null
        estDistributionList = null

        findViewById<TextInputEditText>(R.id.estimated_minute_edit_text).text?.clear()
        findViewById<TextInputEditText>(R.id.estimated_hour_edit_text).text?.clear()

        additionalFieldFragment.resetAllFields()

        // performClick runs the selector listeners, so category and unit state stay in step with
        // what is shown.
        findViewById<TextView>(R.id.general_selector).performClick()
        findViewById<TextInputEditText>(R.id.actual_hour_edit_text).text?.clear()
        findViewById<TextInputEditText>(R.id.target_hour_edit_text).text?.clear()
        findViewById<TextInputEditText>(R.id.actual_minute_edit_text).text?.clear()
        findViewById<TextInputEditText>(R.id.target_minute_edit_text).text?.clear()

        if (isForTimeOff) {
            defaultCategory = 2
        } else {
            findViewById<TextView>(R.id.activity_selector).performClick()
        }
        changeButtonStatus(false)

        findViewById<EditText>(R.id.title_add_activity_edit_text).text.clear()

        // Kanban and backlog entries start without dates, as they did when first opened; other
        // launches get today.
        if (isFromKanbanView || isFromBacklog) {
            findViewById<TextInputEditText>(R.id.date_edit_text).text?.clear()
            dueDateAPIFormat = null

            findViewById<TextInputEditText>(R.id.start_date_edit_text).text?.clear()
            startDateAPIFormat = null
        } else {
            setDefaultDate(true)
            setDefaultDate(false)
        }

        findViewById<TextInputEditText>(R.id.notes_add_activity_edit_text).text?.clear()

        // Without PlatformFragment the providers are loaded again. With it, its own reset and
        // set-up run.
        if (platformFragment == null) {
            setupPlatforms()
        } else {
            platformFragment?.resetAllPlatforms(true)
            platformFragment?.setupPlatforms()
        }

        userSelectionList?.clear()
        findViewById<FlowLayout>(R.id.multi_chip_container).removeAllViews()

        findViewById<TextView>(R.id.multi_middle_label).visible()
        findViewById<TextView>(R.id.multi_top_label).gone()

        isEffortUpdated = false
        hour = null
        minute = null
        effortDateAPIFormat = null
        effortDate = null
        startDate = null
        startHour = null
        startMint = null
        startTimeText = null
        endDate = null
        endHour = null
        endMint = null
        endTimeText = null
        effortCommentText = null
        findViewById<LinearLayout>(R.id.logged_actuals_container_add_activity).gone()
        findViewById<AppCompatButton>(R.id.log_efforts_add_activity_button).visible()

        // Runs the selected-important listener, which sets isImportant to false even while that
        // layout is hidden.
        findViewById<LinearLayout>(R.id.important_selected_linear_layout).performClick()

        disableAttachmentView()

        recurrenceType = null
        recurrenceInterval = null
        recurrenceDistribution = null
        recurrenceEndsAfterTimes = null
        recurrenceDays = arrayListOf()
        recurrenceEndsOnDate = null
        recurrenceStartsOnDate = null
        recurrenceOnMonthDate = null
        recurrenceOnMonthDay = null
        recurrenceEndsOn = null
        recurrenceStartsOn = null
        isRecurrenceMonth = false

        findViewById<TextView>(R.id.recurrence_repeat_text_view).setText(R.string.none)

        // The header's listener flips isAdvancedModeOn back to false and hides the section.
        if (isAdvancedModeOn) {
            findViewById<LinearLayout>(R.id.advanced_mode_add_activity_container).performClick()
        }

        isCloseActivity = false

        findViewById<EditText>(R.id.target_edit_text).text.clear()
        findViewById<EditText>(R.id.actual_edit_text).text.clear()

        // The tags reloaded belong to whichever tag view was reset.
        if (findViewById<TagInputView>(R.id.tag_input_view) != null &&
            platformFragment != null
        ) {
            findViewById<TagInputView>(R.id.tag_input_view).resetTags()
            platformFragment?.fetchTagsFromServer()
        } else {
            findViewById<TagInputView>(R.id.input_tag_view).resetTags()
            fetchTagsFromServer()
        }

        // The time-off type goes back to the first option, and for time off the title, cleared
        // above, is filled with that option's text. This must run before the button is re-enabled
        // below.
        defaultTimeOffType = 0
        findViewById<MaterialAutoCompleteTextView>(R.id.time_off_type_tv).setText(
            timeOffOptions[defaultTimeOffType!!], false
        )
        if (isForTimeOff) findViewById<EditText>(R.id.title_add_activity_edit_text).setText(timeOffOptions[defaultTimeOffType!!])

        if (isForTimeOff) changeButtonStatus(true)
    }

    /**
     * Mirrors createActivity for an existing item. The id comes from editData and is sent first,
     * and the owner falls back to the edited activity's owner, then to the logged-in user.
     */
    private fun updateActivity() {
        showProgress(this@AddActivity)
        if (ownerUserId == null) {
            ownerUserId = editData?.userOwner?.userId
                ?: preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")
        }
        val _id = editData?.id?.toRequestBody("text/plain".toMediaTypeOrNull())
        val title =
            title_add_activity_edit_text.text.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val dueDate = dueDateAPIFormat?.toRequestBody("text/plain".toMediaTypeOrNull())
        // This startDate is the effort start text from LogActualActivity. The activity's own
        // start, startDateAPIFormat, is passed further down the argument list.
        val startDate =
            startDate?.toRequestBody("text/plain".toMediaTypeOrNull())

        // blank notes are sent as no description, otherwise the text is sent untrimmed
        val description = notes_add_activity_edit_text.text.toString().let {
            if (it.trim().isEmpty()) null else it
        }?.toRequestBody("text/plain".toMediaTypeOrNull())
        val boardId = boardId.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val jobTacticId = jobTacticId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val ownerUserId = ownerUserId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val weight = weight?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())

        val condition = when (selectedCondition) {
            getString(R.string.cond_more_than) -> {
                2
            }
            getString(R.string.cond_equal) -> {
                3
            }
            else -> 1
        }.toString().toRequestBody("text/plain".toMediaTypeOrNull())

        val selectedSourceIntegration = getSources()
        val selectedTags = getTags()
        val selectedFollowers = getFollowedBy()
        val distributionTypeMap = getDistributionEfforts()

        val endDate = endDate?.toRequestBody("text/plain".toMediaTypeOrNull())
        val effortDate =
            effortDateAPIFormat?.toRequestBody("text/plain".toMediaTypeOrNull())
        val effortDescription = effortCommentText?.toRequestBody("text/plain".toMediaTypeOrNull())
        val hours = hour?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
        val minutes = minute?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
        val effortStartDate = startDateAPIFormat?.toRequestBody("text/plain".toMediaTypeOrNull())
        val targetValueBody: RequestBody
        val actualValueBody: RequestBody
        val unitBody: RequestBody?
        val unit: String
        // Unit category 1 sends minutes with no unit part; anything else sends the BigDecimal text
        // with the unit, or "%" when the unit is empty.
        if (defaultUnitCategory == 1) {
            unitBody = null
            actualValueBody = getTotalMinutes(true).toRequestBody("text/plain".toMediaTypeOrNull())
            targetValueBody = getTotalMinutes(false).toRequestBody("text/plain".toMediaTypeOrNull())
        } else {
            unit = target_unit_edit_text.text.toString().let {
                if (it.isEmpty()) {
                    "%"
                } else {
                    it
                }
            }

            unitBody = unit.toRequestBody("text/plain".toMediaTypeOrNull())
            actualValueBody = "$actualValueBd".toRequestBody("text/plain".toMediaTypeOrNull())
            targetValueBody = "$targetValueBd".toRequestBody("text/plain".toMediaTypeOrNull())
        }
        val totalEstimatedMinutes = getTotalEstimatedMinutes()?.toRequestBody("text/plain".toMediaTypeOrNull())

        val createtaskRequestBody = HashMap<String, RequestBody>()

        file?.let {
            val fileBody = File(it.originalPath).asRequestBody(it.mimeType.toMediaTypeOrNull())
            val finalFileToUpload = "file\"; filename=\"${it.displayName}\""
            createtaskRequestBody[finalFileToUpload] = fileBody
        }

        val url = String.format(
            "%s%s",
            "https://webapi.example/WebApi/",
            "api/IndicatorStemeXe/Update"
        )

        RestClient.getClient(shouldAddBodyParams = false).updateStemexeIndicator(
            url,
            _id,
            IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
            "*",
            createtaskRequestBody,
            title,
            dueDate,
            isImportant,
            isFollowing,
            unitBody,
            description,
            boardId,
            jobTacticId,
            ownerUserId,
            selectedFollowers,
            weight,
            condition,
            actualValueBody,
            targetValueBody,
            totalEstimatedMinutes,
            startDate,
            endDate,
            effortDate,
            effortDescription,
            hours,
            minutes,
            false,
            null,
            null,
            HashMap(),
            false,
            null,
            effortStartDate,
            selectedSourceIntegration,
            selectedTags,
            defaultCategory,
            defaultTimeOffType,
            defaultUnitCategory,
            if (collaborationBoardId == null || collaborationBoardId == -1) null else collaborationBoardId,
            selectedDistributionType,
            distributionTypeMap
        ).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>
            ) {
                hideProgress()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    // On 2000, additional fields are saved against the edited id (0 if it is
                    // missing) before finishing with RESULT_OK. Any other code shows the server
                    // message or a generic error.
                    when (body.responseCode) {
                        2000 -> {
                            if (fieldValues.size > 0) {
                                showProgress(this@AddActivity)
                                val editData = editData
                                val additionalFieldAPIHelper = AdditionalFieldAPIHelper()
                                additionalFieldAPIHelper.createUpdateAdditionalField(
                                    AdditionalFieldCreationBody(fieldValues, editData?.id?.toInt() ?: 0, 7)
                                ) {
                                    hideProgress()
                                    finishActivity(true)
                                }
                            } else {
                                finishActivity(true)
                            }
                        }
                        else -> {
                            showError(
                                this@AddActivity, Error(ErrorType.TOAST,
                                    body.responseMessage ?: getString(R.string.something_went_wrong)
                                )
                            )
                        }
                    }
                } else {
                    showError(
                        this@AddActivity, Error(ErrorType.TOAST,
                            body?.responseMessage ?: getString(R.string.something_went_wrong)
                        )
                    )
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()

                showError(
                    this@AddActivity, Error(ErrorType.TOAST,
                        getString(R.string.something_went_wrong)
                    )
                )
            }
        })
    }

    /**
     * Sends the actual value of the just-created indicator from the model's fields. Only a
     * successful HTTP reply goes on to checkAndCloseActivity; a failure leaves the form open.
     */
    internal fun updatedActualValue(measureUpdateActualValueModel: MeasureUpdateActualValueModel) {
        showProgress(this@AddActivity)
        val simpleStrataWebApiInterface = RestClient.getClient(shouldAddBodyParams = false)

        APIHelper.enqueueWithRetry(
            simpleStrataWebApiInterface.updateActualValueStemexIndicator(
                preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                "*",
                measureUpdateActualValueModel.indicatorId.toInt(),
                measureUpdateActualValueModel.actualValue,
                measureUpdateActualValueModel.dueDate,
                measureUpdateActualValueModel.effortInHour,
                measureUpdateActualValueModel.effortInMinutes,
                measureUpdateActualValueModel.commentText,
                measureUpdateActualValueModel.status,
                measureUpdateActualValueModel.startTime,
                measureUpdateActualValueModel.endTime
            ),
            object : Callback<BaseResponse> {
                override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                    hideProgress()
                    if (response.isSuccessful) {
                        checkAndCloseActivity()
                    }
                }

                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    hideProgress()
                }
            },
        )
    }

    /**
     * Opens a Material date picker at the stored millis, limited by bookings or by the start date,
     * and writes the pick back as display text, an API value and millis.
     */
    private fun showDatePicker(date: TextView, isDueDate: Boolean, addConstraint: Boolean) {
        val builder: MaterialDatePicker.Builder<Long> = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select date")
            .setSelection(
                if (isDueDate) {
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = dueDateMilliSec
                    calendar.timeInMillis
                } else {
                    startDateMilliSec
                }
            )

        if (addConstraint) {
            if (!isDueDate) {
                handleStartDateCalendarConstraint(builder)
            } else {
                handleDueDateCalendarConstraint(builder)
            }
        } else if (isDueDate) {
            // Without booking limits the due date cannot fall before the start.
            // DateValidatorPointForward allows days on or after that instant.
            val constraintsBuilderRange = CalendarConstraints.Builder()
            constraintsBuilderRange.setValidator(
                DateValidatorPointForward.from(
                    startDateMilliSec
                )
            )
            builder.setCalendarConstraints(constraintsBuilderRange.build())
        }


        val materialDatePicker = builder.build()
        materialDatePicker.showNow(supportFragmentManager, null)
        materialDatePicker.addOnPositiveButtonClickListener { selectedTimeInMillis ->

            val c = CalendarUtil.getInstance().getLocalDay(selectedTimeInMillis)
            date.text = getFormattedDate("dd MMM yyyy", c.time)
            if (isDueDate) {
                dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", c.time)
                dueDateMilliSec = selectedTimeInMillis
            } else {
                startDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", c.time)
                startDateMilliSec = selectedTimeInMillis
                // due date must be after start date
                if (addConstraint) {
                    date_edit_text.text?.clear()
                    dueDateAPIFormat = null
                } else if (dueDateMilliSec < startDateMilliSec) {
                    date_edit_text.text?.clear()
                    dueDateAPIFormat = null
                }
            }
            // The split was built for the previous date range, so any date change discards it and
            // unlocks the estimate fields.
            if (!(selectedDistributionType == null || estDistributionList == null)) {
                selectedDistributionType = null
                estDistributionList = null
                estimated_hour_edit_text.isEnabled = true
                estimated_minute_edit_text.isEnabled = true
                estimated_hour_edit_text.setTextColor(
                    ContextCompat.getColor(
                        this@AddActivity,
                        R.color.C37474F
                    )
                )
                estimated_minute_edit_text.setTextColor(
                    ContextCompat.getColor(
                        this@AddActivity,
                        R.color.C37474F
                    )
                )
            }
        }
    }

    /**
     * Applies only once a start date is shown. The due date must lie between the start and the
     * start of the first booking after it. With no later booking the upper bound is December of
     * the year 2100.
     */
    private fun handleDueDateCalendarConstraint(datePicker: MaterialDatePicker.Builder<Long>) {
        val startDate = findViewById<TextInputEditText>(R.id.start_date_edit_text).text
        if (!startDate.isNullOrEmpty()) {
            val maxDate = try {
                // For example, with a start on the 10th and bookings starting on the 5th and the
                // 20th, the upper bound is the 20th.
                val bookedCalendar = sortedBookedCalendarList.first {
                    it.startDateCalendar.timeInMillis > startDateMilliSec
                }
                bookedCalendar.startDateCalendar.timeInMillis
            } catch (exp: NoSuchElementException) {
                val tempMaxDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, 2100)
                    set(Calendar.MONTH, 11)
                }
                tempMaxDate.timeInMillis
            }

            val constraintBuilder =
                CalendarConstraints.Builder().setValidator(object : CalendarConstraints.DateValidator{
                    override fun isValid(date: Long): Boolean {
                        // Both ends are inclusive.
                        return startDateMilliSec <= date && date <= maxDate
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {
                    }
                })
            datePicker.setCalendarConstraints(constraintBuilder.build())
        }
    }

    /**
     * One validator per booking, all of which must pass. Each rejects days from the booking's
     * start through one day past its end, and any month earlier than that of the first booking.
     */
    private fun handleStartDateCalendarConstraint(datePicker: MaterialDatePicker.Builder<Long>) {
        val validators = arrayListOf<CalendarConstraints.DateValidator>()
        for (bookedCalendar in sortedBookedCalendarList) {
            // Extend the booked range by one day past its end date
            val newEndDate = (bookedCalendar.endDateCalendar.clone() as Calendar).apply {
                set(
                    Calendar.DAY_OF_MONTH,
                    bookedCalendar.endDateCalendar.get(Calendar.DAY_OF_MONTH) + 1
                )
            }

            val validator = object : CalendarConstraints.DateValidator{
                override fun isValid(date: Long): Boolean {
                    val checkingCalendar = Calendar.getInstance()
                    checkingCalendar.timeInMillis = date

                    // year × 12 + month makes months comparable across years, so a date in month 3
                    // of year Y is rejected when the first booking is in month 5 of Y.
                    if (checkingCalendar[Calendar.YEAR] * 12 + checkingCalendar[Calendar.MONTH] < sortedBookedCalendarList[0].startDateCalendar[Calendar.YEAR] * 12 + sortedBookedCalendarList[0].startDateCalendar[Calendar.MONTH]) {
                        return false
                    }

                    // For example, a booking from the 3rd to the 5th rejects the 3rd through the
                    // 6th. The calendar is lenient, so a day past the month's end rolls into the
                    // next month.
                    return date < bookedCalendar.startDateCalendar.timeInMillis
                            || date > newEndDate.timeInMillis
                }

                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                }

            }

            validators.add(validator)


        }

        // allOf accepts a day only when every booking's validator does.
        val bounds = CompositeDateValidator.allOf(validators)

        val constraintBuilder = CalendarConstraints.Builder().setValidator(bounds)
        datePicker.setCalendarConstraints(constraintBuilder.build())
    }

    /**
     * The API format uses Locale.US; every other format uses the device's first configured locale.
     */
    private fun getFormattedDate(format: String, date: Date): String {
        val dateFormat = SimpleDateFormat(
            format,
            if (format == DATE_FORMAT_FOR_BACKEND) Locale.US else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) resources.configuration.locales.get(
                0
            ) else resources.configuration.locale
        )
        return dateFormat.format(date)

    }

    /**
     * Both save buttons share the state, but only the add button's text colour changes.
     */
    fun changeButtonStatus(status: Boolean) {
        val addActivityButton = findViewById<AppCompatButton>(R.id.add_activity_button)

        if (status) {
            addActivityButton.setTextColor(
                this.getResourceColorByAttr(
                    R.attr.colorPrimaryDark
                )
            )
        } else {
            addActivityButton.setTextColor(ContextCompat.getColor(this, R.color.CA5A3A3))
        }

        addActivityButton.isEnabled = status
        findViewById<AppCompatButton>(R.id.add_close_activity_button).isEnabled = status
    }

    /**
     * Blank space does not count as a title.
     */
    fun isTitleAdded(): Boolean {
        val title =
            findViewById<EditText>(R.id.title_add_activity_edit_text).text.toString().trim()
        return title.isNotEmpty()
    }

    /**
     * RESULT_OK is set only for isUpdated, so the caller reloads only after a save.
     */
    fun finishActivity(isUpdated: Boolean) {

        if (isUpdated)
            setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * After a keep-open save, the system back button also reports RESULT_OK.
     */
    override fun onBackPressed() {
        if (shouldRefresh) setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }


    internal fun actionPerformOnESPSelected(provider: StemexeDataProvider?) {
    }

    internal fun actionPerformOnEngagementProSelected(provider: StemexeDataProvider?) {

    }

    /**
     * Unlike the other calls, this one uses getClient's default body-params setting.
     * AddActivityUsersCallback receives forFollowedBy and this activity.
     */
    private fun getUsers(forFollowedBy: Boolean = false) {
        showProgress(this@AddActivity)
        val call = RestClient.getClient().searchUsers(
            IndicatorPreference.getInstance()
                .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
            "", forFollowedBy
        )
        APIHelper.enqueueWithRetry(call, AddActivityUsersCallback(forFollowedBy, this))
    }

    /**
     * Fills the followers picker with every user unchecked. Each tap first merges the current
     * selection into dataSet so chosen users reopen checked, and the reply (1250) goes to
     * handleFollowedByUserSelection.
     */
    internal fun setupFollowedBy(userList: ArrayList<ActivityTag>?) {

        findViewById<TextView>(R.id.multi_middle_label).setText(R.string.followed_by)
        findViewById<TextView>(R.id.multi_top_label).setText(R.string.followed_by)

        val dataSet = arrayListOf<SelectionModel>()
        userList?.mapTo(dataSet) {
            SelectionModel(it.id, it.tag, false)
        }

        findViewById<RelativeLayout>(R.id.root_multiple_selection).setOnClickListener {
            populateElementAndCheckForExisting(userList, dataSet)

            val intent = Intent(
                    this@AddActivity,
                    ActivitySelectionActivity::class.java
            )
            intent.putExtra("DATA_SET", dataSet)
            intent.putExtra("TOOLBAR_LABEL", getString(R.string.users))
            intent.putExtra("MULTI_SELECTION_STATUS", true)
            intent.putExtra("POSITIVE_BUTTON_LABEL_TEXT", "Select")
            intent.putExtra("EMPTY_MSG", "No User Available")
            startActivityForResult(intent, 1250)
        }

    }

    /**
     * With a selection, dataSet is rebuilt from userList, reusing the selected SelectionModel
     * objects so their checked state carries over; for example, chosen user 7 keeps its model
     * instead of a fresh unchecked one. An empty selection rebuilds every entry unchecked, and a
     * null one leaves dataSet as it is.
     */
    private fun populateElementAndCheckForExisting(
            userList: ArrayList<ActivityTag>?,
            dataSet: ArrayList<SelectionModel>
    ) {
        when {
            !userSelectionList.isNullOrEmpty() -> {
                dataSet.clear()
                userList?.forEach { tag ->
                    val existingUser = userSelectionList?.find { userSelectionModel ->
                        userSelectionModel.itemId == tag.id
                    }
                    if (existingUser != null) dataSet.add(existingUser)
                    else dataSet.add(
                            SelectionModel(tag.id, tag.tag, false)
                    )
                }
            }
            userSelectionList?.isEmpty() == true -> {
                dataSet.clear()
                userList?.mapTo(dataSet) {
                    SelectionModel(it.id, it.tag, false)
                }
            }
        }
    }
}
