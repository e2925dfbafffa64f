package com.lormetra.indicators.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.android.stemexeframework.StemexeProviderData
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.ShareWithAdapter
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.BookedDate
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.LookUpDAO
import com.lormetra.indicators.data.models.MeetingParticipantModel
import com.lormetra.indicators.data.models.RecurrenceOnMonthDate
import com.lormetra.indicators.data.models.RecurrenceOnMonthDay
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.SourceSystem
import com.lormetra.indicators.data.models.responses.FieldValue
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.fragments.AdditionFieldFragment
import com.lormetra.indicators.fragments.PlatformFragment
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.views.ChipsView
import com.google.android.material.textfield.TextInputEditText
import com.kbeanie.multipicker.api.CameraImagePicker
import com.kbeanie.multipicker.api.FilePicker
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback
import com.kbeanie.multipicker.api.entity.ChosenFile
import java.io.Serializable
import java.math.BigDecimal
import java.util.Calendar

class AddActivityFollowing : BaseActivity(), ImagePickerCallback, FilePickerCallback {
    private val preferencesHelper = IndicatorPreference.getInstance()
    internal var isForEdit = false
    internal var editData: IndicatorStemexDetails? = null
    private var assignedUserId: Int? = null
    private var isAssigned = false
    private var isForReAssign = false
    private var isFromFollowing = false
    private var isFromInsideFollowing = false
    private var defaultUnitCategory = 0
    /**
     * Defaults to the time this activity object was created, until a date is picked.
     */
    private var dueDateMilliSec = Calendar.getInstance().timeInMillis
    private var dueDateAPIFormat: String? = null
    private var startDateAPIFormat: String? = null
    private var sharedDueDateAPIFormat: String? = null
    /**
     * Both dates start at the same instant, the time this activity object was created.
     */
    private var startDateMilliSec = dueDateMilliSec
    private var defaultCategory = 0
    private var unitAdapter: ArrayAdapter<String>? = null
    private var actualValueBd: BigDecimal? = null
    private var targetValueBd: BigDecimal? = null
    private var isImportant = false
    private var isScrolledAlready = false

    private var cameraPicker: CameraImagePicker? = null
    private var filePicker: FilePicker? = null
    private var pickerPath: String? = null
    private var file: ChosenFile? = null

    private var userSelectionList: ArrayList<SelectionModel>? = null

    private var sourceObjectId: Int? = null
    private var sourceObjectIdLevel2: Int? = null
    private var sourceObjectIdLevel3: Int? = null
    private var sourceObjectTypeId: Int? = null
    private var sourceSystemId: Int? = null
    private var sourceTenantId: Int? = null
    private val platformFieldOneSelectionList = ArrayList<SelectionModel>()
    private val platformFieldTwoSelectionList = ArrayList<SelectionModel>()
    private val platformFieldThreeSelectionList = ArrayList<SelectionModel>()
    private var boardId: Int? = null
    private var jobTacticId: Int? = null

    private val sourceMap = HashMap<String, SourceSystem>()
    private var sortedBookedCalendarList: ArrayList<AddActivity.BookedCalendar> = ArrayList()
    private var sortedBookedDateList: List<BookedDate>? = null

    private val fieldValues = ArrayList<FieldValue>()
    /**
     * Lazy, so the fragment is built on first use, at the fragment transaction in initView. That
     * is after onCreate has set editData, and the fragment gets whatever editData holds at that
     * moment.
     */
    private val additionalFieldFragment by lazy {
        AdditionFieldFragment.newInstance(
            fieldValues,
            editData
        )
    }

    private var isFollowing: Boolean = true


    private var unitList: ArrayList<String> = ArrayList()
    private var weight: Int? = 100
    /**
     * Lazy, because string resources are read only after the activity is created, not while its
     * properties are initialised.
     */
    private val conditionList: ArrayList<String> by lazy {
        arrayListOf(
            getString(R.string.cond_more_than),
            getString(R.string.cond_less_than),
            getString(R.string.cond_equal)
        )

    }

    private var selectedCondition: String? = null

    private var recurrenceType: Int? = null
    private var recurrenceInterval: Int? = null


    //Weekly Recurrence By
    private var recurrenceDays: ArrayList<Int> = ArrayList()
    private var isRecurrenceMonth: Boolean = false

    private var recurrenceOnMonthDate: RecurrenceOnMonthDate? = null
    private var recurrenceOnMonthDay: RecurrenceOnMonthDay? = null


    private var recurrenceDistribution: Int? = null
    private var recurrenceStartsOn: String? = null
    private var recurrenceStartsOnDate: String? = null
    private var recurrenceEndsOn: String? = null
    private var recurrenceEndsOnDate: String? = null
    private var recurrenceEndsAfterTimes: Int? = null

    private var meetingParticipantModels: ArrayList<MeetingParticipantModel> = ArrayList()

    private var isAssignedContainerVisible = true

    internal val customersPartnersData = ArrayList<LookUpDAO>()

    var ownerUserId: Int? = null

    private fun initViewLambda1(activity: AddActivityFollowing, view: View) {


        activity.onBackPressed()
    }

    /**
     * Selecting "activity" sets defaultCategory to 0, gives this selector the khaki left shape
     * with primary-dark text, and resets the deliverable selector to its plain style.
     */
    private fun initViewLambda2(activity: AddActivityFollowing, view: View) {


        activity.defaultCategory = 0




        activity.findViewById<TextView>(R.id.activity_selector).setBackgroundResource(R.drawable.round_rect_shape_left_khaki)

        activity.findViewById<TextView>(R.id.deliverable_selector).setBackgroundResource(R.drawable.round_rect_shape_customer_opp_pro_add_activity_right)

        activity.findViewById<TextView>(R.id.activity_selector).setTextColor(activity.getResourceColorByAttr(R.attr.colorPrimaryDark))

        activity.findViewById<TextView>(R.id.deliverable_selector).setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.C303030
            )
        )
    }

    /**
     * The mirror of initViewLambda2: defaultCategory becomes 1 and the deliverable selector takes
     * the highlighted style.
     */
    private fun initViewLambda3(activity: AddActivityFollowing, view: View) {


        activity.defaultCategory = 1





        activity.findViewById<TextView>(R.id.activity_selector).setBackgroundResource(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left)

        activity.findViewById<TextView>(R.id.deliverable_selector).setBackgroundResource(R.drawable.round_rect_shape_right_khaki)

        activity.findViewById<TextView>(R.id.activity_selector).setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.C303030
            )
        )

        activity.findViewById<TextView>(R.id.deliverable_selector).setTextColor(activity.getResourceColorByAttr(R.attr.colorPrimaryDark))
    }

    /**
     * Choosing time sets defaultUnitCategory to 1, highlights the time selector, and shows the
     * time container while hiding the general one.
     */
    private fun initViewLambda4(activity: AddActivityFollowing, view: View) {


        activity.defaultUnitCategory = 1




        activity.findViewById<TextView>(R.id.time_selector).setBackgroundResource(R.drawable.round_rect_shape_left_khaki)

        activity.findViewById<TextView>(R.id.general_selector).setBackgroundResource(R.drawable.round_rect_shape_customer_opp_pro_add_activity_right)

        activity.findViewById<TextView>(R.id.time_selector).setTextColor(activity.getResourceColorByAttr(R.attr.colorPrimaryDark))

        activity.findViewById<TextView>(R.id.general_selector).setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.C303030
            )
        )
        activity.findViewById<LinearLayout>(R.id.time_selection_container).visible()
        activity.findViewById<LinearLayout>(R.id.general_selection_container).gone()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)

        // Every field below is filled only from the "data" bundle that getStarterIntent packs, and
        // initView runs only inside this block.
        intent?.let {

            // A missing bundle becomes an empty one, so each flag reads false and editData stays
            // null instead of failing.
            val bundle: Bundle = it.getBundleExtra("data") ?: Bundle()
            isForEdit = bundle.getBoolean(IS_FOR_EDIT)
            val serializable: Serializable? = bundle.getSerializable(ACTIVITY_DETAIL)
            // Any other serializable type under ACTIVITY_DETAIL is dropped, which leaves editData
            // null.
            editData = if (serializable is IndicatorStemexDetails) serializable else null
            isAssigned = bundle.getBoolean(IS_ASSIGNED)
            isForReAssign = bundle.getBoolean(IS_FOR_REASSIGN)
            isFromFollowing = bundle.getBoolean(IS_FROM_FOLLOWING)
            isFromInsideFollowing = bundle.getBoolean(IS_FROM_INSIDE_FOLLOWING)
            // getInt returns 0 when the key is absent, so assignedUserId is never null after this
            // line, even when no user was passed.
            assignedUserId = bundle.getInt(ASSIGNED_USER_ID)


            initView()
        }
    }

    override fun layoutId(): Int = R.layout.activity_add_following

    /**
     * This toggles only the assign button, whatever the state of the form.
     */
    fun changeButtonStatus(status: Boolean) {
        findViewById<AppCompatButton>(R.id.assign_activity_button).isEnabled = status
    }


    private fun initView() {
        findViewById<ImageView>(R.id.ibToolbarBack).visibility = View.VISIBLE
        // The click listener is set on the ImageView that apply returns.
        findViewById<ImageView>(R.id.ibToolbarBack).apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@AddActivityFollowing,
                    R.drawable.ic_arrow_back_white_24dp
                )
            )
        }.setOnClickListener { initViewLambda1(this, it) }

        findViewById<TextView>(R.id.activity_selector).setOnClickListener { initViewLambda2(this, it) }

        findViewById<TextView>(R.id.deliverable_selector).setOnClickListener { initViewLambda3(this, it) }

        findViewById<TextView>(R.id.time_selector).setOnClickListener { initViewLambda4(this, it) }

        findViewById<TextView>(R.id.general_selector).setOnClickListener { initViewLambda5(this, it) }


        // The edit or create setup runs before the date, title and assign listeners are attached.
        if (isForEdit) {
            initViewForEdit()
        } else {
            initViewForCreate()
        }




        findViewById<TextInputEditText>(R.id.date_edit_text).setOnClickListener { initViewLambda6(this, it) }


        findViewById<TextInputEditText>(R.id.start_date_edit_text).setOnClickListener { initViewLambda7(this, it) }

        findViewById<EditText>(R.id.shared_date_edit_text).setOnClickListener { initViewLambda8(this, it) }

        findViewById<EditText>(R.id.title_add_activity_edit_text)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // The button is enabled only when platform data is added, the trimmed title is
                    // not blank and an owner is chosen. A null platformFragment counts as no
                    // platform data.
                    changeButtonStatus(
                        platformFragment?.isPlatformDataAdded() == true
                                && s.toString().trim().isNotEmpty() && ownerUserId != null
                    )
                }

            })

        findViewById<EditText>(R.id.assign_to_edit_text).setOnClickListener { initViewLambda9(this, it) }

        findViewById<AppCompatButton>(R.id.assign_activity_button).setOnClickListener {
            initViewLambda10(this, it)
        }

        setupSharedContainer()
        getUsers(true)

        findViewById<CheckBox>(R.id.available_dates_checkbox).setOnClickListener {
            initViewLambda11(this, it)
        }

        // In create mode the checkbox is clicked in code, which flips its checked state and runs
        // the same listener as a user tap. In edit mode it keeps its current state.
        if (!isForEdit) {
            findViewById<CheckBox>(R.id.available_dates_checkbox).performClick()
        }


        setupAdvanceMode()
        setupPlatforms()

        supportFragmentManager.beginTransaction().add(R.id.fragment_container, additionalFieldFragment)
            .commit()

    }

        companion object {
            /**
             * The extras must sit under the "data" key, because onCreate reads them from there.
             */
            fun getStarterIntent(context: Context, bundle: Bundle): Intent {
                return Intent(context, AddActivityFollowing::class.java).apply {
                    putExtra("data", bundle)
                }
            }

            /**
             * These keys must match the ones onCreate reads from the bundle. A mismatch silently
             * yields the false, 0 or null defaults.
             */
            const val IS_FROM_FOLLOWING = "IS_FROM_FOLLOWING"

            const val IS_FOR_REASSIGN = "IS_FOR_REASSIGN"

            private const val ENGAGEMENT_PRO_PROVIDER_ID = "2"
            private const val OPPORTUNITY_PRO_PROVIDER_ID = "3"
            private const val DEFAULT_SOURCE_OBJECT_TYPE_ID = 1

            const val IS_FROM_INSIDE_FOLLOWING = "IS_FROM_INSIDE_FOLLOWING"

            const val IS_FOR_EDIT = "IS_FOR_EDIT"
            const val ACTIVITY_DETAIL = "ACTIVITY_DETAIL"
            const val IS_ASSIGNED = "IS_ASSIGNED"
            const val ASSIGNED_USER_ID = "ASSIGNED_USER_ID"
            private const val PLANNEXE_PROVIDER_ID = "1"
            /**
             * This pattern is for showing dates on screen. The two below are for values sent to
             * the backend; booked dates use the 'T' separator instead of a space.
             */
            private const val DATE_FORMAT_SIMPLE = "dd MMM yyyy"
            private const val DATE_FORMAT_FOR_BACKEND = "yyyy-MM-dd HH:mm:ss"
            private const val BOOKED_DATE_FORMAT_FOR_BACKEND = "yyyy-MM-dd'T'HH:mm:ss"
        }

        /**
         * Lazy for the same reason: getString needs the created activity.
         */
        private val activityTypeOptions by lazy {
            arrayOf<String>(
                getString(R.string.assigned),
                getString(R.string.shared)
            )
        }

        private var isAdvancedModeOn = false

        private var projectList: List<StemexeProviderData>? = null
        private var boardList: List<StemexeProviderData>? = null
        private var requirementList: ArrayList<StemexeProviderData>? = null

        private var platformFragment: PlatformFragment? = null

        /**
         * Lazy, because findViewById returns a view only after the layout is set. The adapter
         * wraps meetingParticipantModels itself, so edits to that list reach it.
         */
        private val adapter by lazy {
            ShareWithAdapter(
                this.meetingParticipantModels,
                findViewById<ChipsView>(R.id.share_with_chip_view)
            )
        }
}
