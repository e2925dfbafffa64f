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

class AddActivity : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    private var jobTacticId: Int? = null

    /**
     * These flags are computed once, when the activity object is constructed. A later change to
     * the stored source system does not update them for this instance.
     */
    private val isFromESP = IndicatorPreference.instance.sourceSystem == 1
    private val isFromEngagementPro = IndicatorPreference.instance.sourceSystem == 2
    private val isFromOpportunityPro = IndicatorPreference.instance.sourceSystem == 3
    private val isFromPlannexe = IndicatorPreference.instance.sourceSystem == 5
    private val isFromOutsideMain = !IndicatorConfig.isFromMainActivities()
    /**
     * Any team id other than -1 counts as coming from boards.
     */
    private val isFromBoards = IndicatorPreference.instance.teamId != -1

    private var recurrenceDistribution: Int? = null

    private var shouldRefresh = false
    private var isFromMain = false
    private var isFromBacklog = false
    private var isFromKanbanView = false
    private var isForEdit: Boolean = false
    private var editData: IndicatorStemexDetails? = null
    private var isForTimeOff: Boolean = false
    private var isForPlan: Boolean = false
    private var collaborationBoardId: Int? = null

    companion object {

        /**
         * The caller's bundle is nested under the "data" key, which is the only place onCreate
         * looks for it.
         */
        fun getStarterIntent(context: Context, bundle: Bundle): Intent = Intent(context, AddActivity::class.java).apply { putExtra("data", bundle) }

        /**
         * Backend format with a literal T between date and time. DATE_FORMAT_FOR_BACKEND uses a
         * space instead, so pick the one matching the endpoint.
         */
        private const val BOOKED_DATE_FORMAT_FOR_BACKEND = "yyyy-MM-dd'T'HH:mm:ss"
        private const val DATE_FORMAT_SIMPLE  = "dd MMM yyyy"

        const val EDIT_DISTRIBUTION_REQ_CODE : Int = 9898

        const val IS_FOR_TIME_OFF = "IS_FOR_TIME_OFF"
        const val IS_FOR_EDIT = "IS_FOR_EDIT"
        const val IS_FROM_MAIN = "IS_FROM_MAIN"
        const val IS_FROM_BACKLOG = "IS_FROM_BACKLOG"
        const val ACTIVITY_DETAIL = "ACTIVITY_DETAIL"
        const val TIME_OFF_LEAVE: Int = 0
        const val IS_FROM_KANBAN_VIEW = "IS_FROM_KANBAN_VIEW"
        const val IS_FOR_PLAN = "IS_FOR_PLAN"
        const val DATE_FORMAT_FOR_BACKEND = "yyyy-MM-dd HH:mm:ss"

        const val IS_FOR_ASSIGN: String = "IS_FOR_ASSIGN"
        /**
         * Pairs of these names share a value (0 and 1), so a type number only has meaning in the
         * context it is read in.
         */
        const val TYPE_GENERAL = 0
        const val TYPE_TASK = 0
        const val TYPE_TIME = 1
        const val TYPE_DELIVERABLE = 1
        const val TYPE_TIME_OFF = 2
        private const val ESP_PROVIDER_ID = "ESP"
        const val PLANNEXE_PROVIDER_ID = "1"
        private const val ENGAGEMENT_PRO_PROVIDER_ID = "2"
        private const val OPPORTUNITY_PRO_PROVIDER_ID = "3"

        private const val DEFAULT_SOURCE_OBJECT_TYPE_ID = 1

    }

    private var startMint: Int? = null
    private var startHour: Int? = null
    private var endHour: Int? = null
    private var endMint: Int? = null

    val preferencesHelper = IndicatorPreference.instance

    private var dueDateMilliSec: Long = Calendar.getInstance().timeInMillis
    /**
     * Starts equal to the due date, so both point at the moment the activity object was created.
     */
    private var startDateMilliSec = dueDateMilliSec

    override fun layoutId(): Int = R.layout.activity_add

    private var platformFragment: PlatformFragment? = null
    private val platformFieldOneSelectionList: ArrayList<SelectionModel> = ArrayList()
    private val platformFieldTwoSelectionList: ArrayList<SelectionModel> = ArrayList()
    private val platformFieldThreeSelectionList: ArrayList<SelectionModel> = ArrayList()

    private var projectList: ArrayList<StemexeProviderData>? = null
    private var requirementList: ArrayList<StemexeProviderData>? = null
    private var deliverableList: ArrayList<StemexeProviderData>? = null
    private var boardList: ArrayList<StemexeProviderData>? = null

    private var opportunityList: ArrayList<StemexeProviderData>? = null
    private var forList: ArrayList<StemexeProviderData>? = null
    private var userSelectionList: ArrayList<SelectionModel>? = null
    private val sourceMap = hashMapOf<String, SourceSystem>()

    private var sortedBookedDateList: List<BookedDate>? = null
    private var sortedBookedCalendarList = arrayListOf<BookedCalendar>()

    private var estDistributionList: List<EstDistributionEffortDay>? = null

    private var tagColorList: List<IndicatorTagInfo>? = null

    private val fieldValues = arrayListOf<FieldValue>()
    /**
     * Built on first access with whatever editData holds at that moment. Touching it before
     * onCreate has read the intent extras would pass null.
     */
    private val additionalFieldFragment by lazy { AdditionFieldFragment.newInstance(fieldValues, editData) }
    private var isAdvancedModeOn = false
    private var isFollowing = true


    private var endTimeText: String? = null
    private var effortCommentText: String? = null
    private var boardId: Int? = null

    /** Project, task */
    private var sourceSystemId: Int? = null
    private var sourceTenantId: Int? = null
    private var sourceObjectId: Int? = null
    private var sourceObjectIdLevel2: Int? = null
    private var sourceObjectIdLevel3: Int? = null
    private var sourceObjectTypeId: Int? = null

    private var startDateAPIFormat: String? = null
    private var dueDateAPIFormat: String? = null
    private var effortDateAPIFormat: String? = null

    private var isEffortUpdated = false
    var ownerUserId: Int? = null
    private var defaultCategory = 0

    private var isImportant: Boolean = false

    private var unitList = arrayListOf<String>()
    private var defaultUnitCategory = 0

    /***
     *  Measurement fields
     */
    private var weight: Int? = 100
    private var targetValueBd: BigDecimal? = null
    private var actualValueBd: BigDecimal? = null
    private var pickerPath: String? = null
    private var unitAdapter: ArrayAdapter<String>? = null
    private var selectedDistributionType: Int? = null
    private var selectedCondition: String? = null
    /**
     * Lazy because getString needs resources, which are not ready while the activity is being
     * constructed.
     */
    private val conditionList by lazy {
        arrayListOf(
                getString(R.string.cond_more_than),
                getString(R.string.cond_less_than),
                getString(R.string.cond_equal)
        )
    }

    /**
     * Lazy for the same reason. Resources are only read after the activity is attached.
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
    private var recurrenceType: Int? = null
    private var recurrenceInterval: Int? = null
    private var recurrenceEndsOn: String? = null
    private var recurrenceDays = ArrayList<Int>()
    private var recurrenceOnMonthDay: RecurrenceOnMonthDay? = null
    private var recurrenceOnMonthDate: RecurrenceOnMonthDate? = null
    private var recurrenceEndsAfterTimes: Int? = null
    private var recurrenceEndsOnDate: String? = null

    private var hour: Int? = null
    private var minute: Int? = null
    private var startDate: String? = null
    private var endDate: String? = null
    private var startTimeText: String? = null
    private var recurrenceStartsOn: String? = null
    private var defaultTimeOffType: Int? = null
    private var isRecurrenceMonth = false
    private var isCloseActivity = false
    private var cameraPicker: CameraImagePicker? = null
    private var filePicker: FilePicker? = null
    private var file: ChosenFile? = null

    private fun enableFollowContainer() {
        visible(follow_frame_layout)
        // Following is on by default. When adding rather than editing, it is turned off if the
        // owner is not the logged-in user. A null ownerUserId never equals the stored id, so it
        // also turns following off.
        if (ownerUserId != preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID") && !isForEdit) {
            gone(following_selected_linear_layout)
            visible(following_un_selected_linear_layout)
            isFollowing = false
        }
    }

    /**
     * A getter, so unlike the flags above it reflects the current values of isFromMain and
     * isFromBacklog.
     */
    private val isFromMainOrBacklog get() = isFromMain || isFromBacklog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        // Pans the window so the focused field stays visible, instead of resizing the layout when
        // the keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupKeyboardHideListener(this@AddActivity, parent_scroll_view)

        intent?.let {
            // A missing "data" extra falls back to an empty bundle. Every flag then reads false,
            // editData is null and the board id is -1.
            val dataBundle = it.getBundleExtra("data") ?: Bundle()
            isForTimeOff = dataBundle.getBoolean(IS_FOR_TIME_OFF)
            isForEdit = dataBundle.getBoolean(IS_FOR_EDIT)
            // The safe cast yields null when the entry is absent or of another type, instead of
            // throwing.
            editData = dataBundle.getSerializable(ACTIVITY_DETAIL) as? IndicatorStemexDetails
            isFromMain = dataBundle.getBoolean(IS_FROM_MAIN)
            isFromBacklog = dataBundle.getBoolean(IS_FROM_BACKLOG)
            isFromKanbanView = dataBundle.getBoolean(IS_FROM_KANBAN_VIEW)
            // Read with the literal key "BOARD_ID" and a default of -1, so this is never null once
            // onCreate has run.
            collaborationBoardId = dataBundle.getInt("BOARD_ID", -1)
            isForPlan = dataBundle.getBoolean(IS_FOR_PLAN)
            // Runs only after every extra has been read, so view setup can rely on the mode flags.
            initView()

        }

    }

    /**
     * Add-plan mode is a plan request that is not an edit.
     */
    private fun isAddPlanMode() = isForPlan && !isForEdit

    private var allowDesReset = true

    private fun isAddTaskMode(): Boolean {
        // Add-task mode is main or backlog entry without the edit flag.
        return (isFromBackToCloseActivity(isFromMain, isFromBacklog) && !isForEdit)
    }

    private fun isEditTaskMode(): Boolean {
        // Requires isForEdit plus at least one origin. The origin is either main or backlog, or
        // one of the four source-system flags.
        return (isFromMain && isForEdit) || (isFromBacklog && isForEdit) || ((isFromESP || isFromPlannexe) && isForEdit) || (isFromOpportunityPro && isForEdit) || (isFromEngagementPro && isForEdit)
    }

    private var effortDate: Date? = null

    private fun isFromBackToCloseActivity(isFromMain: Boolean, isFromBackLog: Boolean): Boolean {
        return isFromMain || isFromBackLog
    }

    /**
     * Pairs a booked entry with its calendar day and its hours text, so the list can be shown in
     * date order.
     */
    class BookedCalendar(val date: Calendar, val hours: String, val bookedDate: BookedDate)

    /**
     * Chosen images are not used here. Only the file callback stores a result.
     */
    override fun onImagesChosen(images: MutableList<ChosenImage>?) {
    }

    override fun onFilesChosen(files: MutableList<ChosenFile>?) {
        files?.let {
            // Only the first chosen file is kept, replacing any earlier pick. A non-null empty
            // list would throw at index 0.
            file = it[0]
            tv_file_name.text = file?.displayName
        }
    }

    override fun onError(error: String?) {
    }

    /**
     * The fake-bold flag on each day's first child doubles as that day's selected state, and the
     * click handlers read it. Each container's first child must be a TextView, otherwise the cast
     * throws. All seven days start bold.
     */
    private fun setRecurrenceDaysViews(sunday: ConstraintLayout, monday: ConstraintLayout, tuesday: ConstraintLayout, wednesday: ConstraintLayout, thursday: ConstraintLayout, friday: ConstraintLayout, saturday: ConstraintLayout) {
        (sunday.children.firstOrNull() as TextView).paint.isFakeBoldText = true
        (monday.children.firstOrNull() as TextView).paint.isFakeBoldText = true
        (tuesday.children.firstOrNull() as TextView).paint.isFakeBoldText = true
        (wednesday.children.firstOrNull() as TextView).paint.isFakeBoldText = true
        (thursday.children.firstOrNull() as TextView).paint.isFakeBoldText = true
        (friday.children.firstOrNull() as TextView).paint.isFakeBoldText = true
        (saturday.children.firstOrNull() as TextView).paint.isFakeBoldText = true
        sunday.setOnClickListener {
            with(sunday.children.firstOrNull() as TextView) {
                // The flag is flipped first, so the background and text colour below follow the
                // new state.
                paint.isFakeBoldText = !paint.isFakeBoldText
                background = if (paint.isFakeBoldText) ContextCompat.getDrawable(this@AddActivity, R.drawable.selected_date_bg) else ContextCompat.getDrawable(this@AddActivity, R.drawable.un_selected_bg)
                setTextColor(if (paint.isFakeBoldText) ContextCompat.getColor(this@AddActivity, R.color.white) else ContextCompat.getColor(this@AddActivity, R.color.default_grey_color))
            }
            // Sunday is index 0. The other days follow in order up to Saturday at 6.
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





}
