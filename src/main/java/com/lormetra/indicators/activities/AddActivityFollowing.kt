/*
 * Runs the screen that creates, edits or reassigns an indicator activity, in either an assigned
 * form (title, owner, dates, platform links, values) or a shared form (title, due date, maximum
 * people, share-with list). onCreate reads the "data" bundle; initView then wires the listeners,
 * runs the create or edit setup, starts the user and unit requests and adds PlatformFragment and
 * AdditionFieldFragment. Pickers and selection screens are started with startActivityForResult,
 * and onActivityResult writes their results into shared fields such as ownerUserId, boardId,
 * jobTacticId, the source ids, the recurrence fields, weight and selectedCondition. Saving reads
 * those fields and the form views in validateAndPerformAction and sends a multipart create, update
 * or reassign request. On success, any additional field values are posted, and then the screen
 * closes or resets.
 */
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
import android.os.Handler
import android.os.Looper
import com.lormetra.indicators.data.models.BookedDateResponse
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO
import com.lormetra.indicators.data.models.base.MainResponse
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.data.remote.service.ServingModelWebApiInterface
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.lormetra.indicators.utils.CalendarUtil
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_add_activity_following.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.data.models.ActivityTag
import com.lormetra.indicators.data.models.Contact
import com.lormetra.indicators.utils.java.APIHelper
import kotlinx.android.synthetic.main.activity_add_activity.*
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import com.lormetra.indicators.adapters.CustomSpinnerAdapter
import com.lormetra.indicators.utils.hideSoftInput
import com.lormetra.indicators.utils.showPermissionRationale
import com.lormetra.indicators.utils.showSettingsDialogToAllowPermissions
import com.lormetra.indicators.views.MaterialSpinner
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.android.stemexeframework.StemexeDataProvider
import com.lormetra.indicators.utils.invisible
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.google.android.material.textfield.TextInputLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import android.os.Parcel
import com.lormetra.indicators.utils.FormatsUtil
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.CompositeDateValidator
import com.nex3z.flowlayout.FlowLayout
import java.io.File
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import android.net.Uri
import com.lormetra.indicators.data.models.AttachmentViewModel
import com.lormetra.indicators.data.models.SelectedListItem
import com.lormetra.indicators.data.models.responses.BaseResponse
import com.lormetra.indicators.fragments.AllAttachmentsFragment
import com.lormetra.indicators.utils.MimeUtils
import com.lormetra.indicators.utils.java.CommonObjects
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kbeanie.multipicker.api.entity.ChosenImage
import java.util.ArrayList
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.lormetra.indicators.data.models.responses.AdditionalFieldCreationBody
import com.lormetra.indicators.utils.AdditionalFieldAPIHelper
import com.lormetra.indicators.utils.IndicatorConfig
import com.lormetra.indicators.views.TagInputView
import android.app.Activity

/**
 * Receives picked files through the two picker callbacks: camera results arrive in onImagesChosen
 * and file picker results in onFilesChosen. Both end in addAttachmentsFragment and store one
 * ChosenFile in file, which create, update and reassign attach as the multipart file part. Only
 * the first element of a chosen list is used, so a later pick replaces an earlier one.
 */
class AddActivityFollowing : BaseActivity(), ImagePickerCallback, FilePickerCallback {

    /**
     * Supplies the access token read under "SIMPLE_STRATA_ACCESS_TOKEN" for every request. In
     * fetchBookedDates it also supplies the logged-in user id, used when no owner is chosen yet.
     */
    private val preferencesHelper = IndicatorPreference.getInstance()
    /**
     * Read from the launch bundle. It decides whether initView runs the edit or the create setup,
     * whether save updates or creates, and whether the edit-only restore steps run when platform
     * lists arrive.
     */
    internal var isForEdit = false
    /**
     * The item being edited or reassigned, or null when the ACTIVITY_DETAIL extra is absent or of
     * another type. Both fragments receive it, and the restore helpers compare its source ids,
     * board and tactic against freshly loaded lists.
     */
    internal var editData: IndicatorStemexDetails? = null
    /**
     * Bundle.getInt gives 0 when the key is missing, so this holds 0 rather than null in that
     * case. It becomes ownerUserId only in create mode opened with IS_FROM_INSIDE_FOLLOWING.
     */
    private var assignedUserId: Int? = null
    /**
     * Used only in edit mode, where initViewForEdit copies it into isAssignedContainerVisible to
     * choose between the assigned and the shared form.
     */
    private var isAssigned = false
    private var isForReAssign = false
    private var isFromFollowing = false
    private var isFromInsideFollowing = false
    /**
     * 1 after the time tab and 0 after the general tab. At save time, 1 sends the hour and minute
     * fields as total minutes with no unit part, and 0 sends the typed values with the chosen unit
     * or "%". The value is also sent as the unit id.
     */
    private var defaultUnitCategory = 0
    /**
     * Millis the due date picker opens on. The picker, the first booked start in fetchBookedDates
     * and onAvailableDatesChanged update it. The request sends dueDateAPIFormat, which is kept
     * separately.
     */
    private var dueDateMilliSec = Calendar.getInstance().timeInMillis
    /**
     * The due date as a "yyyy-MM-dd HH:mm:ss" string for the request. It is set to null whenever
     * the due field is cleared, and create then sends no due date part.
     */
    private var dueDateAPIFormat: String? = null
    private var startDateAPIFormat: String? = null
    private var sharedDueDateAPIFormat: String? = null
    /**
     * Starts equal to the initial due millis. It is the lower bound of the due date picker and the
     * reference point of the booked-date checks.
     */
    private var startDateMilliSec = dueDateMilliSec
    /**
     * 0 for the activity tab and 1 for the deliverable tab; sent as the category id on create and
     * update.
     */
    private var defaultCategory = 0
    private var unitAdapter: ArrayAdapter<String>? = null
    /**
     * Both BigDecimal fields are filled by validateAndPerformAction just before a request is
     * built, so their values only matter during a save.
     */
    private var actualValueBd: BigDecimal? = null
    private var targetValueBd: BigDecimal? = null
    private var isImportant = false
    /**
     * Limits the extra scroll in the chip-list touch listener to the first touch. Nothing resets
     * it, so later touches on the same screen do not scroll again.
     */
    private var isScrolledAlready = false

    /**
     * takePicture builds a new camera picker each time. pickerPath keeps the path returned by
     * pickImage so that onActivityResult can reinitialize a fresh CameraImagePicker when the old
     * instance is gone.
     */
    private var cameraPicker: CameraImagePicker? = null
    private var filePicker: FilePicker? = null
    private var pickerPath: String? = null
    /**
     * The single attachment to upload; null means no file part is sent. Only a new pick or
     * disableAttachmentView replaces it.
     */
    private var file: ChosenFile? = null

    /**
     * The followed-by users. null means none chosen yet, and empty means some were chosen and then
     * all removed. populateElementAndCheckForExisting treats the two cases differently, while
     * getFollowedBy sends an empty map for both.
     */
    private var userSelectionList: ArrayList<SelectionModel>? = null

    /**
     * Source ids for the selected platform levels. The platform callbacks and
     * handlePlatformSelection fill them, and resetPlatforms clears them all together.
     */
    private var sourceObjectId: Int? = null
    private var sourceObjectIdLevel2: Int? = null
    private var sourceObjectIdLevel3: Int? = null
    private var sourceObjectTypeId: Int? = null
    private var sourceSystemId: Int? = null
    private var sourceTenantId: Int? = null
    /**
     * Rows shown by ActivitySelectionActivity for each platform level. Each
     * setupClickListenerForField call clears and refills its list. After a pick,
     * addCheckedItemInList moves the checked flag so the next launch shows the current choice.
     */
    private val platformFieldOneSelectionList = ArrayList<SelectionModel>()
    private val platformFieldTwoSelectionList = ArrayList<SelectionModel>()
    private val platformFieldThreeSelectionList = ArrayList<SelectionModel>()
    private var boardId: Int? = null
    private var jobTacticId: Int? = null

    /**
     * Given to PlatformFragment in setupPlatforms, so the entries it stores are visible here.
     * getMappedSources turns every value into indexed Sources fields, and
     * handleAssignUserSelection looks for the keys "SS" and "1".
     */
    private val sourceMap = HashMap<String, SourceSystem>()
    /**
     * Calendars built from the booked dates in start order, so index 0 is the earliest booking.
     * The start and due date pickers read it for their constraints. It is emptied whenever the
     * available-dates box is unchecked.
     */
    private var sortedBookedCalendarList: ArrayList<AddActivity.BookedCalendar> = ArrayList()
    /**
     * null means booked dates are not loaded. onAvailableDatesChanged fetches only when it is
     * null, and unchecking the box sets it back to null so the next check fetches again.
     */
    private var sortedBookedDateList: List<BookedDate>? = null

    /**
     * Handed to AdditionFieldFragment when the fragment is created; after a successful create or
     * update, a non-empty list is posted through AdditionalFieldCreationBody. The fragment is
     * lazy, so it is built on first use in initView, after onCreate has set editData.
     */
    private val fieldValues = ArrayList<FieldValue>()
    private val additionalFieldFragment by lazy {
        AdditionFieldFragment.newInstance(
            fieldValues,
            editData
        )
    }

    /**
     * Defaults to true. The following toggles in setupAdvanceMode and initViewForEdit change it,
     * and it is sent as the followed flag.
     */
    private var isFollowing: Boolean = true


    /**
     * The same list instance backs unitAdapter, so updateUnits refills it in place rather than
     * replacing it.
     */
    private var unitList: ArrayList<String> = ArrayList()
    /**
     * 100 by default and after resetJobTacticData. It is null while a chosen or edited tactic
     * fixes the weight, which makes create and update omit the weight part.
     */
    private var weight: Int? = 100
    /**
     * Lazy because getString needs the activity's resources. The spinner adapter receives this
     * same list, so an index from onItemSelected maps to the matching text; the two orders must
     * stay in step.
     */
    private val conditionList: ArrayList<String> by lazy {
        arrayListOf(
            getString(R.string.cond_more_than),
            getString(R.string.cond_less_than),
            getString(R.string.cond_equal)
        )

    }

    /**
     * Holds the condition text, not a code. Save compares it with the three condition strings and
     * sends 2 for more than, 3 for equal and 1 for anything else.
     */
    private var selectedCondition: String? = null

    /**
     * Filled from the recurrence screen. handleRecurringSelection labels type 1 in weeks and type
     * 2 in months, and createActivity switches to the recurring create path for exactly these two
     * values.
     */
    private var recurrenceType: Int? = null
    private var recurrenceInterval: Int? = null


    //Weekly Recurrence By
    private var recurrenceDays: ArrayList<Int> = ArrayList()
    /**
     * Sent to the recurrence screen as "isMonth" and read back under the same key;
     * resetAllFieldToDefault sets it to false.
     */
    private var isRecurrenceMonth: Boolean = false

    private var recurrenceOnMonthDate: RecurrenceOnMonthDate? = null
    private var recurrenceOnMonthDay: RecurrenceOnMonthDay? = null


    /**
     * Like the other recurrence fields, these come back from the recurrence screen and are sent to
     * it again when it reopens. createActivity sends the distribution, the start and end dates and
     * the end-after count, and drops the count when it is 0.
     */
    private var recurrenceDistribution: Int? = null
    private var recurrenceStartsOn: String? = null
    private var recurrenceStartsOnDate: String? = null
    private var recurrenceEndsOn: String? = null
    private var recurrenceEndsOnDate: String? = null
    private var recurrenceEndsAfterTimes: Int? = null

    /**
     * Share-with entries for the shared form. initSharedData puts a "Share with all" entry with id
     * -1 first. That id is excluded wherever ShareWithIds are built, and only entries with
     * isChecked set are sent.
     */
    private var meetingParticipantModels: ArrayList<MeetingParticipantModel> = ArrayList()

    /**
     * true shows the assigned form and false the shared form. It decides which title, notes and
     * due date fields save reads, whether the owner, start date and sources or the share ids are
     * sent, and the removeAlignments flag.
     */
    private var isAssignedContainerVisible = true

    /**
     * Contacts that initSharedData turns into share-with entries. Its size is compared with the
     * edited item's shared users to decide whether a single "All" chip is shown.
     */
    internal val customersPartnersData = ArrayList<LookUpDAO>()

    /**
     * null until a user is picked, unless preset from assignedUserId or from the edited item. The
     * title watcher enables save only when it is set. It also decides whose booked dates and
     * boards are loaded.
     */
    var ownerUserId: Int? = null

    /**
     * Goes through onBackPressed, so the caller always receives RESULT_OK.
     */
    private fun goBack(activity: AddActivityFollowing, view: View) {


        activity.onBackPressed()
    }

    /**
     * Sets category 0 and gives the activity selector the highlighted background and primary
     * color, while the deliverable selector returns to the plain style. initViewForEdit and
     * resetAllFieldToDefault trigger it through performClick.
     */
    private fun selectActivityTab(activity: AddActivityFollowing, view: View) {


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
     * The mirror of selectActivityTab: defaultCategory becomes 1 and the deliverable selector takes
     * the highlighted style.
     */
    private fun selectDeliverableTab(activity: AddActivityFollowing, view: View) {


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
     * Switches to time entry: defaultUnitCategory becomes 1 and the hour and minute container
     * replaces the general value container. Save then reads the hour and minute fields through
     * getTotalMinutes.
     */
    private fun selectTimeTab(activity: AddActivityFollowing, view: View) {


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

    /**
     * All setup runs inside intent?.let, so views are wired only when an intent is present. Flags
     * missing from the bundle read as false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)

        intent?.let {

            // A missing "data" extra becomes an empty bundle, which gives create mode with every
            // flag false.
            val bundle: Bundle = it.getBundleExtra("data") ?: Bundle()
            isForEdit = bundle.getBoolean(IS_FOR_EDIT)
            val serializable: Serializable? = bundle.getSerializable(ACTIVITY_DETAIL)
            editData = if (serializable is IndicatorStemexDetails) serializable else null
            isAssigned = bundle.getBoolean(IS_ASSIGNED)
            isForReAssign = bundle.getBoolean(IS_FOR_REASSIGN)
            isFromFollowing = bundle.getBoolean(IS_FROM_FOLLOWING)
            isFromInsideFollowing = bundle.getBoolean(IS_FROM_INSIDE_FOLLOWING)
            assignedUserId = bundle.getInt(ASSIGNED_USER_ID)


            // Must run after the flags and editData are read, because initView chooses create or
            // edit mode and builds fragments that take editData.
            initView()
        }
    }

    override fun layoutId(): Int = R.layout.activity_add_following

    /**
     * The only switch for the save button; the title watcher, shared-form validation, platform
     * callbacks and the reset all go through it.
     */
    fun changeButtonStatus(status: Boolean) {
        findViewById<AppCompatButton>(R.id.assign_activity_button).isEnabled = status
    }


    /**
     * The order of steps matters. The mode-specific setup fills the dates and owner before the
     * date and title listeners are attached. The booked-dates box is clicked only after its
     * listener exists. The fragments are added last, once editData is set.
     */
    private fun initView() {
        findViewById<ImageView>(R.id.ibToolbarBack).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ibToolbarBack).apply {
            setImageDrawable(
                ContextCompat.getDrawable(
                    this@AddActivityFollowing,
                    R.drawable.ic_arrow_back_white_24dp
                )
            )
        }.setOnClickListener { goBack(this, it) }

        findViewById<TextView>(R.id.activity_selector).setOnClickListener { selectActivityTab(this, it) }

        findViewById<TextView>(R.id.deliverable_selector).setOnClickListener { selectDeliverableTab(this, it) }

        findViewById<TextView>(R.id.time_selector).setOnClickListener { selectTimeTab(this, it) }

        findViewById<TextView>(R.id.general_selector).setOnClickListener { selectGeneralTab(it) }


        if (isForEdit) {
            initViewForEdit()
        } else {
            initViewForCreate()
        }




        // The three date fields open the same picker, with type 1 for the due date, 2 for the
        // start date and 3 for the shared due date.
        findViewById<TextInputEditText>(R.id.date_edit_text).setOnClickListener { pickDueDate(it) }


        findViewById<TextInputEditText>(R.id.start_date_edit_text).setOnClickListener { pickStartDate(it) }

        findViewById<EditText>(R.id.shared_date_edit_text).setOnClickListener { pickSharedDate(it) }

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
                    // Example: a title of three spaces trims to empty, so the button stays
                    // disabled even with a platform and an owner set. Typing one letter enables it
                    // once both are present.
                    changeButtonStatus(
                        platformFragment?.isPlatformDataAdded() == true
                                && s.toString().trim().isNotEmpty() && ownerUserId != null
                    )
                }

            })

        findViewById<EditText>(R.id.assign_to_edit_text).setOnClickListener { openUserSelection(it) }

        findViewById<AppCompatButton>(R.id.assign_activity_button).setOnClickListener {
            onSaveClicked(it)
        }

        // setupSharedContainer already starts a user search with forFollowedBy false. The next
        // line searches again with true, so two searches run and each result reaches its callback
        // with its own flag.
        setupSharedContainer()
        getUsers(true)

        findViewById<CheckBox>(R.id.available_dates_checkbox).setOnClickListener {
            onAvailableDatesChanged(it)
        }

        // performClick flips the box to checked and runs onAvailableDatesChanged. That clears the
        // dates initViewForCreate just filled and fetches booked dates, so create mode starts in
        // booked-date mode with empty date fields.
        if (!isForEdit) {
            findViewById<CheckBox>(R.id.available_dates_checkbox).performClick()
        }


        setupAdvanceMode()
        setupPlatforms()

        // The lazy additionalFieldFragment is first accessed here, after editData is set.
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, additionalFieldFragment)
            .commit()

    }

        companion object {

            /**
             * Wraps the caller's bundle as the "data" extra, the same key onCreate reads.
             */
            fun getStarterIntent(context: Context, bundle: Bundle): Intent {
                return Intent(context, AddActivityFollowing::class.java).apply {
                    putExtra("data", bundle)
                }
            }

            /**
             * Keys for the launch bundle that onCreate reads.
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
            private const val DATE_FORMAT_SIMPLE = "dd MMM yyyy"
            private const val DATE_FORMAT_FOR_BACKEND = "yyyy-MM-dd HH:mm:ss"
            private const val BOOKED_DATE_FORMAT_FOR_BACKEND = "yyyy-MM-dd'T'HH:mm:ss"
        

        /**
         * Request codes that onActivityResult dispatches on. The launch sites use the literal
         * values 1200, 1228, 1250, 1201, 1204 and 1205, which equal these constants. Changing a
         * constant without its launch site breaks the routing.
         */
        private const val ASSIGN_TO_REQUEST_CODE = 1200
        private const val RECURRING_REQUEST_CODE = 1228
        private const val FOLLOWED_BY_REQUEST_CODE = 1250
        private const val PROJECT_INTERVENTION_PUBLIC_FEATURE_CODE = 1201
        private const val WEIGHT_PICKER_REQUEST_CODE = 1204
        /**
         * onActivityResult passes results with these two codes to the file picker and the camera
         * picker through submit.
         */
        private const val FILE_PICKER_REQUEST_CODE = 7555
        private const val CAMERA_IMAGE_REQUEST_CODE = 4222
        private const val VIEW_UPDATE_CHIP_REQUEST_CODE = 1205


        private const val SHEET_ACTIVITY_EDIT_DATA = "data"
    }

        /**
         * Index 0 is the assigned option and index 1 the shared option; the dropdown listener in
         * initViewForCreate relies on this order.
         */
        private val activityTypeOptions by lazy {
            arrayOf<String>(
                getString(R.string.assigned),
                getString(R.string.shared)
            )
        }

        private var isAdvancedModeOn = false

        /**
         * Kept so that handlePlatformSelection can find the provider entry for a picked id and
         * load the next level from it.
         */
        private var projectList: List<StemexeProviderData>? = null
        private var boardList: List<StemexeProviderData>? = null
        private var requirementList: ArrayList<StemexeProviderData>? = null

        private var platformFragment: PlatformFragment? = null

        /**
         * Lazy, so it binds to meetingParticipantModels and the chip view when the share list is
         * first used. setupSharedContainer filters it with the chip input text.
         */
        private val adapter by lazy {
            ShareWithAdapter(
                this.meetingParticipantModels,
                findViewById<ChipsView>(R.id.share_with_chip_view)
            )
        }


    /**
     * The mirror of selectTimeTab: defaultUnitCategory returns to 0 and the general value
     * container is shown.
     */
    private fun selectGeneralTab(view: View) {
        defaultUnitCategory = 0
        time_selector.setBackgroundResource(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left)
        general_selector.setBackgroundResource(R.drawable.round_rect_shape_right_khaki)
        general_selector.setTextColor(
            this.getResourceColorByAttr(R.attr.colorPrimaryDark)
        )
        time_selector.setTextColor(
            ContextCompat.getColor(
                this, R.color.C303030
            )
        )
        time_selection_container.gone()
        general_selection_container.visible()
    }

    /**
     * The third argument turns on booked-date limits only while the available-dates box is
     * checked; the shared due date always passes false.
     */
    private fun pickDueDate(view: View) {
        showDatePicker(date_edit_text, 1, available_dates_checkbox.isChecked)
    }

    private fun pickStartDate(view: View) {
        showDatePicker(start_date_edit_text, 2, available_dates_checkbox.isChecked)
    }

    private fun pickSharedDate(view: View) {
        showDatePicker(shared_date_edit_text, 3, false)
    }

    /**
     * Opens the user lookup as type 1, with the current owner id as its value and the logged-in
     * user excluded. The 1200 result reaches handleAssignUserSelection.
     */
    private fun openUserSelection(view: View) {
        val dynamicFormSectionFieldDAO = DynamicFormSectionFieldDAO()
        dynamicFormSectionFieldDAO.label = getString(R.string.users)
        dynamicFormSectionFieldDAO.value = ownerUserId?.toString()
        dynamicFormSectionFieldDAO.type = 1
        val bundle = Bundle().apply {
            putSerializable("lookupObject", dynamicFormSectionFieldDAO)
            putBoolean("isForReAssign", false)
            putBoolean("isForPlan", false)
            putBoolean("loggedInUserExcluded", true)
        }
        val intent = Intent(this, ActivityItemSelectionActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 1200)
    }

    /**
     * Edit mode always goes through the update path, where isForReAssign then chooses between
     * update and reassign.
     */
    private fun onSaveClicked(view: View) {
        if (isForEdit)
            validateAndPerformAction(true)
        else
            validateAndPerformAction()
    }

    /**
     * Checking the box clears both dates, since a date picked earlier may collide with a booking,
     * and loads the bookings once. Unchecking drops the booking data and fills any empty date with
     * today, resetting its millis to now.
     */
    private fun onAvailableDatesChanged(view: View) {
        if (available_dates_checkbox.isChecked) {
            start_date_edit_text.text?.clear()
            startDateAPIFormat = null
            date_edit_text.text?.clear()
            dueDateAPIFormat = null
            if (sortedBookedDateList == null) {
                fetchBookedDates()
            }
        } else {
            sortedBookedDateList = null
            sortedBookedCalendarList.clear()
            if (date_edit_text.text?.length == 0) {
                date_edit_text.setText(getFormattedDate("dd MMM yyyy", Calendar.getInstance().time))
                dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)
                dueDateMilliSec = Calendar.getInstance().timeInMillis
            }
            if (start_date_edit_text.text?.length == 0) {
                start_date_edit_text.setText(
                    getFormattedDate(
                        "dd MMM yyyy",
                        Calendar.getInstance().time
                    )
                )
                startDateAPIFormat =
                    getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)
                startDateMilliSec = Calendar.getInstance().timeInMillis
            }
        }
    }

    /**
     * Loads the bookings of the owner, or of the logged-in user when no owner is set. Both lists
     * are cleared first, so a failed call leaves no old bookings. The progress indicator is hidden
     * on both outcomes.
     */
    private fun fetchBookedDates() {
        sortedBookedDateList = null
        sortedBookedCalendarList.clear()
        showProgress(this@AddActivityFollowing)
        val apiInterface: ServingModelWebApiInterface =
            RestClient.getClient(shouldAddBodyParams = false)
        val auth_id = preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN")
        apiInterface.getBookedDates(
            auth_id,
            ownerUserId ?: preferencesHelper.getIntPreference(
                "PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"
            )
        ).enqueue(object :
            Callback<MainResponse<BookedDateResponse>> {
            override fun onResponse(
                call: Call<MainResponse<BookedDateResponse>>,
                response: Response<MainResponse<BookedDateResponse>>
            ) {
                hideProgress()
                val result = response.body()?.responseResult
                if (response.isSuccessful && result != null) {
                    // Sorting the strings gives time order, because every value uses the
                    // fixed-width pattern parsed below, where text order and time order agree.
                    sortedBookedDateList =
                        result.bookedDate.sortedBy { it.startDate }
                    val dateFormat =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                    try {
                        sortedBookedDateList?.forEach {
                            sortedBookedCalendarList.add(
                                AddActivity.BookedCalendar(
                                    Calendar.getInstance().apply {
                                        // A null parse result falls back to now. A malformed
                                        // string throws, and the empty catch absorbs it, leaving
                                        // the list filled up to that entry.
                                        time = dateFormat.parse(it.startDate) ?: Date()
                                    },
                                    Calendar.getInstance().apply {
                                        time = dateFormat.parse(it.dueDate) ?: Date()
                                    }
                                )
                            )
                        }
                        // Both pickers then open on the earliest booking start, because index 0 is
                        // the first entry after sorting.
                        if (sortedBookedCalendarList.size > 0) {
                            startDateMilliSec =
                                sortedBookedCalendarList[0].startDateCalendar.timeInMillis
                            dueDateMilliSec = startDateMilliSec
                        }
                    } catch (exc: Exception) {
                    }
                }
            }

            override fun onFailure(
                call: Call<MainResponse<BookedDateResponse>>,
                t: Throwable
            ) {
                hideProgress()
            }
        })
    }

    /**
     * Starts the share-list user search and wires the shared form. Focusing any other shared field
     * collapses the share list, and focusing the chip input expands it. Every title edit re-checks
     * the save button.
     */
    private fun setupSharedContainer() {
        getUsers()
        shared_title_add_activity_edit_text.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateSharedContainerField(s)
            }

        })
        shared_title_add_activity_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                performActionOnUnFocus()
        }
        shared_notes_add_activity_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                performActionOnUnFocus()
        }
        max_number_of_people_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                performActionOnUnFocus()
        }
        target_unit_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                performActionOnUnFocus()
        }
        target_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                performActionOnUnFocus()
        }
        actual_edit_text.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                performActionOnUnFocus()
        }
        add_activity_condition_spinner.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                performActionOnUnFocus()
        }
        share_with_chip_view.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Each keystroke in the chip input narrows the share list to the matching entries.
                adapter.filterItems(text.toString())
            }
        })
        share_with_chip_view.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                performActionOnFocus()
        }
        share_with_chip_view.setChipsListener(object : ChipsView.ChipsListener {
            override fun onChipAdded(chip: ChipsView.Chip?) {
                // Keeps the scroll view from taking touches that start on a chip, so the chip
                // receives its own gestures.
                chip?.view?.setOnTouchListener { _, _ ->
                    parent_scroll_view.requestDisallowInterceptTouchEvent(true)
                    false
                }
            }

            override fun onChipDeleted(chip: ChipsView.Chip?) {

            }

            override fun onInputNotRecognized(text: String?): Boolean {
                return false
            }

            override fun onTextChanged(text: CharSequence?) {
            }

        })
        // On the first touch of the chips list, scroll the page down once so the list stays in view
        share_with_chip_view.chipsVerticalLinearLayout.setOnTouchListener { _, _ ->
            if (!isScrolledAlready) {
                // The scroll is 15 percent of the display height, rounded. Example: a display 2000
                // pixels tall scrolls by 300 pixels.
                Handler(Looper.getMainLooper()).postDelayed({
                    parent_scroll_view.scrollBy(0, (this.windowManager.defaultDisplay.height * 0.150F).roundToInt())
                }, 10)
            }
            isScrolledAlready = true
            // Returning false lets the touch continue to the chip list after the parent scroll
            // view has been told not to intercept it.
            parent_scroll_view.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    /**
     * The shared form needs a non-blank title and at least one checked participant; if either is
     * missing, save is disabled.
     */
    private fun validateSharedContainerField(s: CharSequence?) {
        if (s.toString().trim().isNotEmpty() && meetingParticipantModels.any { it.isChecked }) {
            changeButtonStatus(true)
        } else {
            changeButtonStatus(false)
        }
    }
    private var recurringModel: RecurringModel? = null

    /**
     * Rebuilds the share list from customersPartnersData and attaches it to the recycler. In edit
     * mode it then recreates the chips for what the edited item already shares with.
     */
    internal fun initSharedData() {

        // Leading entry that shares with every user at once
        val meetings = MeetingParticipantModel()
        meetings.setGroupType(1)
        meetings.setType(1)
        meetings!!.id = -1
        meetings!!.position = ""
        meetings!!.name = "Share with all"
        meetingParticipantModels!!.add(meetings)
        for (lookUpDAO in customersPartnersData!!) {
            val meeting = MeetingParticipantModel()
            meeting.setGroupType(lookUpDAO.getType())
            meeting.setType(1)
            meeting!!.id = lookUpDAO.getId()
            meeting!!.position = lookUpDAO.getEmail()
            meeting!!.isChecked = lookUpDAO.isChecked()
            meeting!!.name = lookUpDAO.getName()

            // Type 0 entries take the full email list and type 1 entries a one-item list holding
            // the single email. Other types, or a missing value, leave emails unset.
            if (lookUpDAO.getType() == 0 && lookUpDAO.getEmails() != null) meeting!!.emails = lookUpDAO.getEmails() else if (lookUpDAO.getType() == 1 && lookUpDAO.getEmail() != null) {
                val names = ArrayList<String>()
                names.add(lookUpDAO.getEmail())
                meeting!!.emails = names
            }
            meetingParticipantModels!!.add(meeting)
        }

        share_with_recycler_view.setLayoutManager(LinearLayoutManager(this))
        share_with_recycler_view.setAdapter(adapter)

        // Any change the adapter reports, such as a newly checked entry, re-checks the shared form
        // so the button follows the selection.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                validateSharedContainerField(shared_title_add_activity_edit_text.text)
            }
        })
        if (isForEdit && editData != null) {

            // Equal counts are read as sharing with everyone: the individual chips of checked
            // entries are removed and one "All" chip stands in. Example: 6 contacts and 6 shared
            // users give one "All" chip, while 6 contacts and 2 shared users give a chip for each
            // checked entry.
            if (customersPartnersData.size == editData!!.shareWithUsersModels.size) {
                for (meetingParticipantModel in meetingParticipantModels!!) {
                    val contact = Contact(meetingParticipantModel.id.toString() + "", null, null, meetingParticipantModel.name, null)
                    if ((meetingParticipantModel.id == null || meetingParticipantModel.id != -1) && meetingParticipantModel.isChecked) {
                        share_with_chip_view.removeChipBy(contact)
                    }
                }
                val contact = Contact("-1", null, null, "Share with all", null)
                share_with_chip_view.addChip("All", null, contact, false, true, adapter)

            } else {
                for (meetingParticipantModel in meetingParticipantModels!!) {
                    val contact = Contact(meetingParticipantModel.id.toString() + "", null, null, meetingParticipantModel.name, null)
                    if ((meetingParticipantModel.id == null || meetingParticipantModel.id != -1) && meetingParticipantModel.isChecked) {
                        share_with_chip_view.addChip(meetingParticipantModel.name, null, contact, false, true, adapter)
                    }
                }
            }
        }
    }

    /**
     * The default argument false serves the share list, and initView passes true for the
     * followed-by list. The call goes through APIHelper.enqueueWithRetry, and
     * AddActivityFollowingUsersCallback receives the result together with the same flag.
     */
    private fun getUsers(forFollowedBy: Boolean = false) {
        showProgress(this)
        APIHelper.enqueueWithRetry(
            RestClient.getClient(null, false).searchUsers(
                preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                "",
                forFollowedBy
            ),
            AddActivityFollowingUsersCallback(
                forFollowedBy,
                this
            )
        )
    }

    /**
     * Builds unchecked selection rows once from the user tags. Each click first merges the current
     * selection into those rows and then opens a multi-selection screen, whose 1250 result reaches
     * handleFollowedByUserSelection.
     */
    internal fun setupFollowedBy(userList: ArrayList<ActivityTag>?) {
        multi_middle_label.setText(R.string.followed_by)
        multi_top_label.setText(R.string.followed_by)

        val dataSet = arrayListOf<SelectionModel>()

        userList?.forEach {
            dataSet.add(SelectionModel(itemId = it.id, itemTitle = it.tag, isChecked = false))
        }

        root_multiple_selection.setOnClickListener {
            populateElementAndCheckForExisting(userList, dataSet)
            val intent = Intent(this, ActivitySelectionActivity::class.java)
            intent.putExtra("DATA_SET", dataSet)
            intent.putExtra("TOOLBAR_LABEL", getString(R.string.users))
            intent.putExtra("MULTI_SELECTION_STATUS", true)
            intent.putExtra("POSITIVE_BUTTON_LABEL_TEXT", "Select")
            intent.putExtra("EMPTY_MSG", "No User Available")

            startActivityForResult(intent, 1250)
        }
    }

    /**
     * There are three cases. With no selection yet, the rows stay as they are. An empty selection
     * rebuilds every row unchecked. A non-empty selection reuses the selected models for matching
     * ids. Example: users 1, 2 and 3 with user 2 selected give a new row 1, the selected row 2 and
     * a new row 3.
     */
    private fun populateElementAndCheckForExisting(
        userList: ArrayList<ActivityTag>?,
        dataSet: ArrayList<SelectionModel>
    ) {
        if (userSelectionList != null && userSelectionList!!.isNotEmpty()) {
            dataSet.clear()

            userList?.forEach { activityTag ->
                val any = userSelectionList?.firstOrNull { it.itemId == activityTag.id }
                if (any != null) {
                    dataSet.add(any)
                } else {
                    dataSet.add(
                        SelectionModel(
                            itemId = activityTag.id,
                            itemTitle = activityTag.tag,
                            isChecked = false
                        )
                    )
                }
            }
        } else if (userSelectionList != null && userSelectionList!!.isEmpty()) {
            dataSet.clear()
            userList?.forEach { activityTag ->
                dataSet.add(
                    SelectionModel(
                        itemId = activityTag.id,
                        itemTitle = activityTag.tag,
                        isChecked = false
                    )
                )
            }
        }
    }

    /**
     * Collapses the share list and returns the outline and label to their idle look. The middle
     * label replaces the top one only when nothing is checked, so a made choice keeps its label at
     * the top.
     */
    private fun performActionOnUnFocus() {
        share_with_out_line_linear_layout.background =
            ContextCompat.getDrawable(this, R.drawable.round_rect_shape_inner_mim_un_selected)
        top_label_chips_text_view.setTextColor(
            ContextCompat.getColor(this, R.color.gray)
        )
        share_with_recycler_view.gone()

        if (meetingParticipantModels!!.all { !it.isChecked }) {
            middle_label_chips_text_view.visible()
            top_label_chips_text_view.gone()
        }
    }

    /**
     * Expands the share list, shows the top label in the primary color and switches the outline to
     * its selected background.
     */
    private fun performActionOnFocus() {
        share_with_recycler_view.visible()
        middle_label_chips_text_view.gone()
        top_label_chips_text_view.visible()
        share_with_out_line_linear_layout.background =
            ContextCompat.getDrawable(this, R.drawable.round_rect_shape_inner_mim_selected)
        top_label_chips_text_view.setTextColor(
            getResourceColorByAttr(
                this,
                R.attr.colorPrimaryDark
            )
        )
    }

    /**
     * Toggles the advanced section and wires the flags inside it. Each flag has a selected and an
     * unselected layout, and only the visible one can be tapped, so one tap flips both the layouts
     * and the field.
     */
    private fun setupAdvanceMode() {
        advanced_mode_add_activity_container.setOnClickListener {
            isAdvancedModeOn = !isAdvancedModeOn
            if (isAdvancedModeOn) {
                important_follow_linear_layout.visible()
                below_linear_layout.visible()
                ivGroupArrow.rotation = 180f

                advanced_mode_add_activity_container.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.CF6F7F9)
                )
            } else {
                ivGroupArrow.rotation = 0f
                important_follow_linear_layout.gone()
                below_linear_layout.gone()

                advanced_mode_add_activity_container.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        important_selected_linear_layout.setOnClickListener {
            important_selected_linear_layout.gone()
            important_un_selected_linear_layout.visible()

            isImportant = false
        }

        important_un_selected_linear_layout.setOnClickListener {
            important_selected_linear_layout.visible()
            important_un_selected_linear_layout.gone()

            isImportant = true
        }

        following_selected_linear_layout.setOnClickListener {
            following_selected_linear_layout.gone()
            following_un_selected_linear_layout.visible()

            isFollowing = false
        }

        following_un_selected_linear_layout.setOnClickListener {
            following_selected_linear_layout.visible()
            following_un_selected_linear_layout.gone()

            isFollowing = true
        }

        upload_attachment_linear_layout.setOnClickListener {
            setupAttachments()
        }

        // The unit, weight, condition and recurrence pickers are prepared here even while the
        // section is collapsed; setupUnits also starts the unit request.
        setupUnits()
        setupWeight()
        setupCondition()
        setupRecurring()
    }

    private fun setupRecurring() {
        settings_inner_linear_layout.setOnClickListener {
            setupRecurringClick(it)
        }
    }

    /**
     * These equal RECURRING_REQUEST_CODE and WEIGHT_PICKER_REQUEST_CODE, so the results reach
     * handleRecurringSelection and the weight branch of onActivityResult.
     */
    private val REQ_RECURRING_SLOTS = 1228
    private val requestAddTransactionBudget = 1204



    /**
     * Sends the current recurrence state so the recurrence screen reopens with it, together with
     * the title, target and unit; an empty title is sent as "Empty".
     */
    private fun setupRecurringClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val intent = Intent(this@AddActivityFollowing, AddActivityRecurrenceActivity::class.java)
        intent.putExtra("activityId", 1)
        intent.putExtra("appType", 0)
        val title =
            if (findViewById<EditText>(R.id.title_add_activity_edit_text).text.isEmpty()) {
                "Empty"
            } else {
                findViewById<EditText>(R.id.title_add_activity_edit_text).text
                    .toString()
            }

        intent.putExtra("description", title)
        intent.putExtra("recurrenceType", recurrenceType)
        intent.putExtra("recurrenceInterval", recurrenceInterval)
        intent.putExtra("recurrenceDays", recurrenceDays)
        intent.putExtra("recurrenceStartsOn", recurrenceStartsOn)
        intent.putExtra("recurrenceStartsOnDate", recurrenceStartsOnDate)
        intent.putExtra("recurrenceEndsOnDate", recurrenceEndsOnDate)
        intent.putExtra("recurrenceEndsOn", recurrenceEndsOn)
        intent.putExtra("recurrenceOnMonthDay", recurrenceOnMonthDay)
        intent.putExtra("recurrenceOnMonthDate", recurrenceOnMonthDate)
        intent.putExtra("isMonth", isRecurrenceMonth)
        intent.putExtra("recurrenceEndsAfterTimes", recurrenceEndsAfterTimes)

        intent.putExtra("recurrenceDistribution", recurrenceDistribution)
        // The target goes out as a plain decimal string. An empty field gives "100", "1e3" gives
        // "1000", and text BigDecimal cannot parse keeps "100".
        var target = "100"
        try {
            target = if (findViewById<EditText>(R.id.target_edit_text).text.length == 0) {
                "100"
            } else {
                BigDecimal(findViewById<EditText>(R.id.target_edit_text).text.toString()).toPlainString()
            }
        } catch (_: Exception) {

        }

        intent.putExtra("targetValue", target)
        if (null != findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text) {
            intent.putExtra(
                "targetValueUnit",
                findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString(),
            )
        }

        intent.putExtra("recurrenceOnMonthDay", recurrenceOnMonthDay)
        intent.putExtra("recurrenceOnMonthDate", recurrenceOnMonthDate)
        intent.putExtra("recurrenceDistribution", recurrenceDistribution)
        startActivityForResult(intent, REQ_RECURRING_SLOTS)
    }


    /**
     * Builds the condition spinner from conditionList; picking an entry stores its text in
     * selectedCondition.
     */
    private fun setupCondition() {
        val conditionAdapter = CustomSpinnerAdapter(
            this,
            R.layout.row_custom_spinner,
            conditionList,
            null,
        )

        findViewById<MaterialSpinner>(R.id.add_activity_condition_spinner).setAdapter(conditionAdapter)
        findViewById<MaterialSpinner>(R.id.add_activity_condition_spinner).setOnItemSelectedListener(object :
            MaterialSpinner.OnItemSelectedListener {
            override fun onNothingSelected(materialSpinner: MaterialSpinner) {

            }

            override fun onItemSelected(
                materialSpinner: MaterialSpinner,
                view: View?,
                i: Int,
                l: Long,
            ) {
                // The index is looked up in conditionList, so that list must
                // keep the same order as the one given to the adapter.
                selectedCondition = conditionList[i]
            }
        })
    }

    /**
     * Opens the lookup as type 4 with the current weight. The 1204 result sets weight from the
     * "weight" extra, or to -1 when that extra is missing.
     */
    private fun setupWeight() {
        findViewById<EditText>(R.id.weight_add_activity_edit_text).setOnClickListener {
            val d = DynamicFormSectionFieldDAO()
            d.label = (getString(R.string.weights))
            d.value = (weight.toString())
            d.type = (4)
            val b = Bundle()
            b.putSerializable("lookupObject", d)
            val intent = Intent(this, ActivityItemSelectionActivity::class.java)
            intent.putExtras(b)
            startActivityForResult(intent, requestAddTransactionBudget)
        }
    }

    /**
     * The unit list starts empty and updateUnits fills it from the server. Choosing a target unit
     * copies it into the actual unit field, so the two units stay equal.
     */
    private fun setupUnits() {

        unitAdapter = ArrayAdapter(this, R.layout.row_custom_unit_spinner, unitList)
        findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).setAdapter(unitAdapter)
        updateUnits()

        findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).onItemClickListener =
            AdapterView.OnItemClickListener { _, _, _, _ ->

                findViewById<EditText>(R.id.actual_unit_edit_text).setText(
                    findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString(),
                )
                hideSoftInput(this)
            }
    }

    /**
     * On API 33 and later the three media read permissions are checked, on earlier versions
     * external storage read; camera and audio recording are checked on both. The sheet opens only
     * when every one is granted; otherwise the whole set is requested.
     */
    fun setupAttachments() {
        var cameraGranted = false
        var audioGranted = false
        var storageGranted = false
        var imagesGranted = false
        var videosGranted = false
        var audioMediaGranted = false

        val requiredPermissions: Array<String>

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            imagesGranted =
                checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED

            videosGranted =
                checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED

            audioMediaGranted =
                checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED

            requiredPermissions = arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
            )
        } else {
            storageGranted = ContextCompat
                .checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                ) == PackageManager.PERMISSION_GRANTED

            requiredPermissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
            )
        }

        cameraGranted = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED

        audioGranted = ContextCompat
            .checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO,
            ) == PackageManager.PERMISSION_GRANTED

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (cameraGranted && audioGranted && imagesGranted && videosGranted && audioMediaGranted) {
                showAttachmentOptionsSheet()
            } else {
                requestPermissions(requiredPermissions)
            }
        } else {
            if (storageGranted && cameraGranted && audioGranted) {
                showAttachmentOptionsSheet()
            } else {
                requestPermissions(requiredPermissions)
            }
        }
    }

    /**
     * When every permission is granted the sheet opens, and when any is permanently denied a
     * dialog points to the settings. A plain denial does nothing. A rationale request shows a
     * message that holds the token.
     */
    private fun requestPermissions(permissions: Array<String>) {
        Dexter.withContext(this)
            .withPermissions(*permissions)
            .withListener(
                object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            showAttachmentOptionsSheet()
                        } else if (report.isAnyPermissionPermanentlyDenied) {
                            showSettingsDialogToAllowPermissions(
                                this@AddActivityFollowing,
                                getString(
                                    R.string.attachments_permission_denied_feedback,
                                ),
                            )
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>,
                        token: PermissionToken,
                    ) {
                        showPermissionRationale(
                            this@AddActivityFollowing,
                            token,
                            getString(R.string.attachment_permission_needed),
                        )
                    }
                },
            ).check()
    }

    /**
     * Voice note, photo, document and image upload each dismiss the sheet after starting their
     * flow, and the materials button is hidden.
     */
    private fun showAttachmentOptionsSheet() {
        val dialog = BottomSheetDialog(this)
        val view: View =
            layoutInflater.inflate(R.layout.layout_bottomsheet_add_activity_attachments, null)
        dialog.setContentView(view)

        // Clears the default bottom sheet background so the inflated layout's own shape shows.
        dialog.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)

        val btnTakePhoto = view.findViewById<View>(R.id.btnTakePhoto)
        visible(btnTakePhoto)


        // The voice note result returns with 1205, which onActivityResult handles as
        // VIEW_UPDATE_CHIP_REQUEST_CODE through updateAttachment.
        view.findViewById<View>(R.id.btnShareProduct).setOnClickListener {
            val intent = Intent(this@AddActivityFollowing, VoiceNoteActivity::class.java)
            this@AddActivityFollowing.startActivityForResult(intent, 1205)
            dialog.dismiss()
        }
        val btnShareProduct = view.findViewById<View>(R.id.btnShareProduct)
        visible(btnShareProduct)
        val btnShareProductMaterials = view.findViewById<View>(R.id.btnShareProductMaterials)
        gone(btnShareProductMaterials)

        view.findViewById<View>(R.id.btnTakePhoto).setOnClickListener {
            takePicture()
            dialog.dismiss()
        }

        view.findViewById<View>(R.id.btnUploadDocument).setOnClickListener {
            pickFiles()
            dialog.dismiss()
        }

        // Photo upload uses the same any-type file picker as documents.
        view.findViewById<View>(R.id.btnUploadPhoto).setOnClickListener {
            pickFiles()
            dialog.dismiss()
        }

        view.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Builds a new picker for each capture and keeps the returned path in pickerPath for the
     * rebuild in onActivityResult. The rationale callback continues the request without showing
     * anything.
     */
    fun takePicture() {
        Dexter.withContext(this)
            .withPermission(
                Manifest.permission.CAMERA,
            )
            .withListener(
                object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        cameraPicker = CameraImagePicker(this@AddActivityFollowing)
                        cameraPicker!!.setDebugglable(true)
                        cameraPicker!!.setCacheLocation(300)
                        cameraPicker!!.setImagePickerCallback(this@AddActivityFollowing)
                        cameraPicker!!.shouldGenerateMetadata(true)
                        cameraPicker!!.shouldGenerateThumbnails(false)
                        pickerPath = cameraPicker!!.pickImage()
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        if (response.isPermanentlyDenied) {
                            showSettingsDialogToAllowPermissions(
                                this@AddActivityFollowing,
                                getString(R.string.image_pick_permission_denied_feedback),
                            )
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permission: PermissionRequest,
                        token: PermissionToken,
                    ) {
                        token.continuePermissionRequest()
                    }
                },
            ).check()
    }


    /**
     * API 33 and later asks for the video and image permissions, earlier versions for external
     * storage read. The picker accepts any MIME type; onFilesChosen checks the size and type
     * afterwards.
     */
    private fun pickFiles() {
        val permissions: Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                )
            } else {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }

        Dexter.withContext(this)
            .withPermissions(*permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report?.areAllPermissionsGranted() == true) {
                        filePicker = getFilePicker()
                        filePicker!!.setMimeType("*/*")
                        filePicker!!.pickFile()
                    } else if (report?.isAnyPermissionPermanentlyDenied == true) {
                        // Show a dialog informing the user to open settings and enable the permissions
                        showSettingsDialogToAllowPermissions(
                            this@AddActivityFollowing,
                            getString(
                                R.string.runtime_message_chat_documents_permission_denied_feedback,
                            ),
                        )
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken,
                ) {
                    token.continuePermissionRequest()
                }
            })
            .check()
    }

    /**
     * Stores a fresh picker bound to this activity's callback and returns it, so onActivityResult
     * can build one when none is kept.
     */
    private fun getFilePicker(): FilePicker? {
        filePicker = FilePicker(this)
        filePicker!!.setFilePickerCallback(this)
        filePicker!!.setCacheLocation(300)
        return filePicker
    }

    /**
     * Using replace keeps one platform fragment in the container. The fragment receives sourceMap
     * to fill.
     */
    private fun setupPlatforms() {
        // Show the platform fragment in the container
        platformFragment = PlatformFragment.newInstance(sourceMap, editData)

        supportFragmentManager.beginTransaction()
            .replace(R.id.frag_container, platformFragment!!)
            .commit()
    }

    // -------------------------------------- ENGAGEMENT PRO --------------------------------------

    private fun actionPerformOnEngagementProSelected(provider: StemexeDataProvider) {
        provider.onGetProviderData?.invoke("") { _, _ -> }
    }

    // -------------------------------------- OPPORTUNITY PRO --------------------------------------

    private fun actionPerformOnOpportunityProSelected(provider: StemexeDataProvider) {
        provider.onGetProviderData?.invoke("") { _, _ -> }
    }

    // ----------------------------------------- PLANNEXE -----------------------------------------

    private fun actionPerformOnPlannexeSelected(provider: StemexeDataProvider) {
        showProgress(this)

        resetPlatforms(5)

        if (isTitleAdded() && ownerUserId != null) {
            changeButtonStatus(false)
        }

        provider.onGetProviderData?.invoke("") { projectList, _ ->
            hideProgress()
            this.projectList = projectList

            if (projectList.size > 0) {
                // Setup field 1
                findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).hint = "Project"
                visible(findViewById(R.id.platform_level_one_text_input_layout))
                sourceTenantId = provider.tenatId?.toInt()
                sourceObjectTypeId = 1

                if (projectList.size == 1) {
                    findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).boxBackgroundColor =
                        ContextCompat.getColor(this@AddActivityFollowing, R.color.dimmed_field_color)
                    findViewById<EditText>(R.id.platform_level_one_edit_text).setText(projectList[0].title)
                    findViewById<EditText>(R.id.platform_level_one_edit_text).isEnabled = false
                    sourceObjectId = projectList[0].objectId?.toInt()

                    if (isTitleAdded() && ownerUserId != null) {
                        changeButtonStatus(true)
                    }

                    handleRequirement(this.projectList!![0])
                } else {
                    if (isForEdit) { // IF WE'RE IN EDIT MODE
                        setupPlatformOneOnEdit()
                    }
                }

                // The listener is set for a single project too, but the field is disabled in that
                // case.
                setupClickListenerForFieldOne(projectList, "FOR_PROJECTS", "Projects", sourceObjectId)
            } else {
                hidePlatformOneOnError("No Project Available!")
            }

        }
    }

    /**
     * Finds the saved project by comparing object ids as strings. On a match it restores the id
     * and the title, enables save when title and owner allow it, and loads the requirements.
     */
    private fun setupPlatformOneOnEdit() {
        editData?.let { data ->
            if (data.sourceObjectId != null) {
                val project = projectList?.find { it.objectId == data.sourceObjectId.toString() }
                if (project != null) {
                    if (isTitleAdded() && ownerUserId != null) {
                        changeButtonStatus(true)
                    }
                    sourceObjectId = data.sourceObjectId
                    findViewById<EditText>(R.id.platform_level_one_edit_text).setText(project.title)

                    handleRequirement(project)
                }
            }
        }
    }

    /**
     * Returns the attachment area to its empty state and drops the stored file, so no file part is
     * sent.
     */
    fun disableAttachmentView() {
        file = null
        visible(findViewById(R.id.upload_attachment_linear_layout))
        gone(findViewById(R.id.attached_file_linear_layout))
    }

    /**
     * Clears every source id, stores the platform as the source system and empties the level one
     * and three fields. Level two is cleared and hidden through resetJobTacticData, which also
     * unlocks the unit, weight and condition. Systems 5 and 2 hide weight and condition and make
     * settings invisible. null shows them, and settings only when creating. Other values leave
     * them as they are.
     */
    private fun resetPlatforms(platform: Int? = null) {
        boardId = null
        sourceObjectTypeId = null
        sourceObjectId = null
        sourceObjectIdLevel2 = null
        sourceObjectIdLevel3 = null
        sourceSystemId = platform
        sourceTenantId = null

        findViewById<EditText>(R.id.platform_level_one_edit_text).text?.clear()
        gone(findViewById(R.id.platform_level_one_text_input_layout))
        findViewById<EditText>(R.id.platform_level_one_edit_text).isEnabled = true
        findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).boxBackgroundColor = Color.TRANSPARENT

        findViewById<EditText>(R.id.platform_level_three_edit_text).text?.clear()
        gone(findViewById(R.id.platform_level_three_text_input_layout))

        resetJobTacticData(true)

        if (platform == 5 || platform == 2) {
            gone(findViewById(R.id.weight_container))
            gone(findViewById(R.id.condition_frame_layout))
            invisible(findViewById(R.id.settings_linear_layout))
        } else if (platform == null) { // SIMPLESTRATA
            visible(findViewById(R.id.weight_container))
            visible(findViewById(R.id.condition_frame_layout))
            if (!isForEdit) {
                visible(findViewById(R.id.settings_linear_layout))
            }
        }
    }

    /**
     * Clears the level two choice and its text. A non-empty message is shown as a toast, and
     * hideField also hides the field.
     */
    private fun resetPlatformTwoData(hideField: Boolean = false, showMessage: String = "") {
        sourceObjectIdLevel2 = null
        findViewById<EditText>(R.id.platform_level_two_edit_text).text?.clear()

        if (showMessage.isNotEmpty()) {
            showError(this, Error(ErrorType.TOAST, showMessage))
        }

        if (hideField) {
            gone(findViewById(R.id.platform_level_two_text_input_layout))
        }
    }

    // ------------------------------------- SIMPLESTRATA ------------------------------------------

    private fun actionPerformOnSimpleStrataSelected(provider: StemexeDataProvider) {
        resetPlatforms()
        if (isTitleAdded() && ownerUserId != null) {
            changeButtonStatus(true)
        }
        ownerUserId?.let { userId ->
            showProgress(this)
            provider.onGetProviderData?.invoke(userId.toString()) { boardList, _ ->
                hideProgress()
                this.boardList = boardList
                if (boardList.size > 0) {
                    // Setup field 1
                    findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).hint = getString(R.string.card)
                    visible(findViewById(R.id.platform_level_one_text_input_layout))

                    if (boardList.size == 1) {
                        findViewById<TextInputLayout>(R.id.platform_level_one_text_input_layout).boxBackgroundColor =
                            ContextCompat.getColor(this@AddActivityFollowing, R.color.dimmed_field_color)
                        findViewById<EditText>(R.id.platform_level_one_edit_text).setText(boardList[0].title)
                        findViewById<EditText>(R.id.platform_level_one_edit_text).isEnabled = false
                        boardId = boardList[0].objectId?.toInt()
                        handleJobTactic(this.boardList!![0])
                    } else {
                        if (isForEdit) {
                            setupSSPlatformOneOnEdit()
                        }
                    }

                    setupClickListenerForFieldOne(boardList, "FOR_BOARDS", getString(R.string.cards), boardId)
                } else {
                    hidePlatformOneOnError("No Card Available!")
                }
            }
        }
    }

    /**
     * An empty message skips the toast; the field is cleared and hidden either way.
     */
    private fun hidePlatformOneOnError(errorMessage: String) {
        findViewById<EditText>(R.id.platform_level_one_edit_text).text?.clear()
        gone(findViewById(R.id.platform_level_one_text_input_layout))
        if (errorMessage.isNotEmpty()) {
            showError(this, Error(ErrorType.TOAST, errorMessage))
        }
    }

    /**
     * Restores the board from the edited item's parent board and loads tactics from the matching
     * loaded board. With no match, null is passed, which only hides the progress indicator.
     */
    private fun setupSSPlatformOneOnEdit() {
        editData?.let { data ->
            if (data.parentBoardId != null) {
                boardId = data.parentBoardId
                findViewById<EditText>(R.id.platform_level_one_edit_text).setText(data.parentBoardName)
                handleJobTactic(this.boardList?.find { it.objectId?.toInt() == boardId })
            }
        }
    }

    /**
     * Every entry needs a numeric objectId and a title, since both are read with !!. The row whose
     * id equals itemId starts checked. The field opens the selection screen with the key flag, and
     * the 1201 result reaches handlePlatformSelection.
     */
    private fun setupClickListenerForFieldOne(list: ArrayList<StemexeProviderData>, key: String, toolbarTitle: String, itemId: Int?) {
        platformFieldOneSelectionList.clear()
        list.forEach {
            platformFieldOneSelectionList.add(
                SelectionModel(
                    it.objectId!!.toInt(),
                    it.title!!,
                    itemId != null && itemId == it.objectId!!.toInt()
                )
            )
        }
        findViewById<EditText>(R.id.platform_level_one_edit_text).setOnClickListener {
            startActivityForResult(
                Intent(this, ActivitySelectionActivity::class.java).apply {
                    putExtra(key, true)
                    putExtra("DATA_SET", platformFieldOneSelectionList)
                    putExtra("TOOLBAR_LABEL", toolbarTitle)
                }, 1201
            )
        }
    }

    /**
     * Works like field one, but each row also carries the entry's unit, weight and condition from
     * extraData, so the selection screen can return them.
     */
    private fun setupClickListenerForFieldTwo(
        list: ArrayList<StemexeProviderData>,
        key: String,
        toolbarTitle: String,
        itemId : Int?
    ) {
        platformFieldTwoSelectionList.clear()
        list.forEach {
            platformFieldTwoSelectionList.add(SelectionModel(it.objectId!!.toInt(), it.title!!, (itemId != null && itemId == it.objectId!!.toInt()) , it.extraData?.get("unit"), it.extraData?.get("weight"), it.extraData?.get("condition")))
        }
        findViewById<EditText>(R.id.platform_level_two_edit_text).setOnClickListener {
            startActivityForResult(Intent(this, ActivitySelectionActivity::class.java).apply {
                putExtra(key, true)
                putExtra("DATA_SET", platformFieldTwoSelectionList)
                putExtra("TOOLBAR_LABEL", toolbarTitle)
            }, 1201)
        }
    }

    /**
     * The field hint comes from the "tacticLabelText" extra of the first entry and the selection
     * toolbar title from "tacticsLabelText", empty when that extra is missing. When no entries
     * come back, the level two field is cleared and hidden with a toast.
     */
    private fun handleJobTactic(provider: StemexeProviderData?) {
        showProgress(this)
        // Without a provider callback the progress is hidden right away
        provider?.onGetData?.invoke("ActivityBoardTactics") { list, _ ->
            hideProgress()
            if (list.size > 0) {
                findViewById<TextInputLayout>(R.id.platform_level_two_text_input_layout).visible()
                findViewById<TextInputLayout>(R.id.platform_level_two_text_input_layout).hint = list[0].extraData?.get("tacticLabelText")
                if(isForEdit)
                    setupSSPlatformTwoOnEdit()
                setupClickListenerForFieldTwo(list, "FOR_JOBS_TACTIC", list[0].extraData?.get("tacticsLabelText") ?: "", jobTacticId)
            } else {
                resetJobTacticData(true, true)
            }
        } ?: hideProgress()
    }

    /**
     * Restores the saved tactic only when the chosen board is still the edited item's parent
     * board. The tactic then fixes the values: a tactic unit locks the unit fields, the weight is
     * cleared, disabled and set to null, and the condition spinner is locked.
     */
    private fun setupSSPlatformTwoOnEdit() {
        editData?.run {
            if (tacticTacticId != null && tactic != null) {
                if(this@AddActivityFollowing.boardId == parentBoardId) {
                    this@AddActivityFollowing.jobTacticId = tacticTacticId
                    findViewById<EditText>(R.id.platform_level_two_edit_text).setText(tactic.tacticTitle)
                    findViewById<TextInputLayout>(R.id.platform_level_two_text_input_layout).hint = tacticLabelText
                    if (tactic.unit != null) {
                        findViewById<TextInputLayout>(R.id.target_unit_text_input_layout).isEnabled =
                            false
                        findViewById<TextInputLayout>(R.id.target_unit_text_input_layout).setEndIconMode(
                            TextInputLayout.END_ICON_NONE
                        )
                        findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).setTextColor(
                            ContextCompat.getColor(
                                findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).context,
                                R.color.BFBDC1
                            )
                        )
                        findViewById<EditText>(R.id.actual_unit_edit_text).setTextColor(
                            ContextCompat.getColor(
                                findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).context,
                                R.color.BFBDC1
                            )
                        )
                        findViewById<TextInputLayout>(R.id.target_unit_text_input_layout).setBoxBackgroundColor(
                            ContextCompat.getColor(
                                findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).context,
                                R.color.dimmed_field_color
                            )
                        )
                    }
                    findViewById<TextInputLayout>(R.id.weight_text_input_layout).setBoxBackgroundColor(
                        ContextCompat.getColor(
                            findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).context,
                            R.color.dimmed_field_color
                        )
                    )
                    findViewById<EditText>(R.id.weight_add_activity_edit_text).text.clear()
                    findViewById<EditText>(R.id.weight_add_activity_edit_text).isEnabled = false
                    findViewById<TextInputLayout>(R.id.weight_text_input_layout).setEndIconMode(
                        TextInputLayout.END_ICON_NONE
                    )
                    this@AddActivityFollowing.weight = null
                    findViewById<MaterialSpinner>(R.id.add_activity_condition_spinner).setDrawable(
                        null,
                        false
                    )
                    findViewById<LinearLayout>(R.id.condition_dimmed_linear_layout).visible()
                    findViewById<MaterialSpinner>(R.id.add_activity_condition_spinner).isEnabled =
                        false
                }
            }
        }
    }

    /**
     * When opened from inside following, the owner is preset and the type and assignee fields are
     * hidden; otherwise no owner is set. The due, start and shared dates start at today, in both
     * the display and the API format.
     */
    private fun initViewForCreate() {
        ownerUserId = if(isFromInsideFollowing) {
            findViewById<TextInputLayout>(R.id.activity_type_input_layout).gone()
            findViewById<TextInputLayout>(R.id.assign_to_text_input_layout).gone()
            assignedUserId
        } else {
            null
        }

        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = getString(R.string.assign_activity)
        findViewById<TextInputEditText>(R.id.date_edit_text).apply {
            setText(getFormattedDate("dd MMM yyyy", Calendar.getInstance().time))
        }
        dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)

        findViewById<TextInputEditText>(R.id.start_date_edit_text).apply {
            setText(getFormattedDate("dd MMM yyyy", Calendar.getInstance().time))
        }
        startDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)

        findViewById<EditText>(R.id.shared_date_edit_text).apply {
            setText(getFormattedDate("dd MMM yyyy", Calendar.getInstance().time))
        }
        sharedDueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)

        val activityTypeAdapter = ArrayAdapter<String>(this, R.layout.tag_item_view, R.id.tvText, activityTypeOptions)
        findViewById<MaterialAutoCompleteTextView>(R.id.activity_type_tv).setAdapter(activityTypeAdapter)

        findViewById<MaterialAutoCompleteTextView>(R.id.activity_type_tv).setText(getString(R.string.assigned), false)

        // Position 0 shows the assigned form with its platforms. Position 1 shows the shared form,
        // hides the platforms and resets their data, so no source chosen in the assigned form is
        // sent.
        findViewById<MaterialAutoCompleteTextView>(R.id.activity_type_tv).setOnItemClickListener { _, _, position, _ ->
            if(position == 0) {
                isAssignedContainerVisible = true
                findViewById<LinearLayout>(R.id.assign_top_container).visible()
                findViewById<LinearLayout>(R.id.shared_top_container).gone()
                findViewById<LinearLayout>(R.id.platform_root_container).visible()
                performActionOnUnFocus()
                hideSoftInput(this)
            } else {
                isAssignedContainerVisible = false
                findViewById<LinearLayout>(R.id.assign_top_container).gone()
                findViewById<LinearLayout>(R.id.shared_top_container).visible()
                findViewById<LinearLayout>(R.id.platform_root_container).gone()
                resetPlatforms()
                hideSoftInput(this)
            }
        }

        findViewById<CheckBox>(R.id.more_activities_checkbox).visible()

        // The default condition for a new item is "more than".
        selectedCondition = getString(R.string.cond_more_than)
    }

    private fun requestFocus(view: View) {
        view.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    /**
     * Save is enabled at once, and the recurrence settings and booked-dates box are hidden.
     * Reassign keeps the assignee field, while a plain edit hides it. The edited item's values
     * then fill the assigned or the shared form, as isAssigned chooses.
     */
    private fun initViewForEdit() {
        this.isAssignedContainerVisible = this.isAssigned
        findViewById<AppCompatButton>(R.id.assign_activity_button).isEnabled = true
        findViewById<LinearLayout>(R.id.settings_linear_layout).gone()
        findViewById<CheckBox>(R.id.available_dates_checkbox).gone()

        if (this.isForReAssign) {
            findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text =
                getString(R.string.reassign_activity)
            findViewById<AppCompatButton>(R.id.assign_activity_button).text =
                getString(R.string.reassign_activity)
        } else {
            findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text =
                getString(R.string.edit_activity)
            findViewById<AppCompatButton>(R.id.assign_activity_button).text =
                getString(R.string.update_activity)
            findViewById<TextInputLayout>(R.id.assign_to_text_input_layout).gone()
        }
        findViewById<TextInputLayout>(R.id.activity_type_input_layout).gone()

        editData?.let {

            // Saved followers become checked selection rows and chips.
            if ((it.followedByUsers != null && it.followedByUsers.isNotEmpty())) {
                this.userSelectionList = ArrayList()

                findViewById<TextView>(R.id.multi_top_label).visible()

                findViewById<TextView>(R.id.multi_middle_label).gone()

                for (followedByUser in it.followedByUsers!!) {
                    this.userSelectionList!!.add(
                        SelectionModel(
                            followedByUser.userId.toInt(),
                            followedByUser.userFirstName + " " + followedByUser.userLastName,
                            true
                        )
                    )
                }
                addFollowedByChips()
            }

            // A null or non-zero type selects the deliverable tab; only 0 selects the activity
            // tab.
            if (it.type == null || it.type != 0) {
                findViewById<TextView>(R.id.deliverable_selector).performClick()
            } else {
                findViewById<TextView>(R.id.activity_selector).performClick()
            }

            if (this.isAssignedContainerVisible) {
                findViewById<EditText>(R.id.title_add_activity_edit_text).setText(it.description)
                findViewById<EditText>(R.id.title_add_activity_edit_text).clearFocus()
                findViewById<TextInputEditText>(R.id.date_edit_text).setText(
                    getFormattedDate(
                        "dd MMM yyyy",
                        it.getDueDate()
                    )
                )
                dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", it.getDueDate())
                if (it.parsedStartDate != null) {
                    findViewById<TextInputEditText>(R.id.start_date_edit_text).setText(
                        getFormattedDate(
                            "dd MMM yyyy",
                            it.parsedStartDate
                        )
                    )
                    startDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", it.parsedStartDate)
                }
                findViewById<EditText>(R.id.notes_add_activity_edit_text).setText(it.note)
                // Taking the owner from the edited item lets the title watcher enable save without
                // a new pick.
                this.ownerUserId = it.userOwner.userId

                findViewById<EditText>(R.id.assign_to_edit_text).setText(
                    String.format("%s %s", it.userOwner.userFirstName, it.userOwner.userLastName)
                )
            } else {
                // Shared activity
                findViewById<LinearLayout>(R.id.assign_top_container).gone()
                findViewById<LinearLayout>(R.id.shared_top_container).visible()

                findViewById<EditText>(R.id.shared_title_add_activity_edit_text).setText(it.description)

                findViewById<EditText>(R.id.shared_date_edit_text).setText(
                    getFormattedDate(
                        "dd MMM yyyy",
                        it.getDueDate()
                    )
                )
                sharedDueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", it.getDueDate())

                if (it.maxClaims != null) {
                    findViewById<EditText>(R.id.max_number_of_people_edit_text).setText(it.maxClaims.toString())
                }

                findViewById<EditText>(R.id.shared_notes_add_activity_edit_text).setText(it.note)
                if (it.weight != null) {
                    this.weight = it.weight
                    findViewById<EditText>(R.id.weight_add_activity_edit_text).setText(
                        String.format(
                            "%s",
                            it.weight
                        )
                    )
                }
                if (it.condition != null) {
                    selectedCondition = getConditionValue(it.condition)
                }
            }

            //Value Setup
            if (it.isImportant!!) {
                this.isImportant = true
                findViewById<LinearLayout>(R.id.important_un_selected_linear_layout).gone()
                findViewById<LinearLayout>(R.id.important_selected_linear_layout).visible()
            }
            if (!it.isFollowed) {
                isFollowing = false
                findViewById<LinearLayout>(R.id.following_un_selected_linear_layout).visible()
                findViewById<LinearLayout>(R.id.following_selected_linear_layout).gone()
            }


            // A targetValueType of 1 switches to the time tab and splits the stored minutes into
            // hours and minutes. Any other type shows the values as formatted numbers, with the
            // unit in both unit fields.
            if (it.targetValueType == null || it.targetValueType != 1) {
                if (it.targetValue != null) {
                    val targetValue = BigDecimal(it.targetValue.toPlainString())
                    findViewById<EditText>(R.id.target_edit_text).setText(
                        FormatsUtil.getInstance().valuesFormatWithOutComma()
                            .format(targetValue)
                    )
                }


                if (it.actualValue != null) {
                    val actualValue = BigDecimal(it.actualValue.toPlainString())
                    findViewById<EditText>(R.id.actual_edit_text).setText(
                        FormatsUtil.getInstance().valuesFormatWithOutComma()
                            .format(actualValue)
                    )
                }



                if (it.unit != null) {
                    findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).setText(
                        String.format(
                            "%s",
                            it.unit
                        )
                    )

                    findViewById<EditText>(R.id.actual_unit_edit_text).setText(
                        String.format(
                            "%s",
                            it.unit
                        )
                    )
                }



            } else {
                //Time
                findViewById<TextView>(R.id.time_selector).performClick()
                if (it.targetValue != null) {
                    it.targetValue.convertMinutes(false)
                }

                if (it.actualValue != null) {
                    it.actualValue.convertMinutes(true)
                }


            }

            // The weight is applied here for both forms, so the assigned form shows it too.
            if (it.weight != null) {
                this.weight = it.weight
                findViewById<EditText>(R.id.weight_add_activity_edit_text).setText(
                    String.format(
                        "%s",
                        it.weight
                    )
                )
            }

            // The condition code is turned back into text through getConditionValue, with "more
            // than" when there is none, and that text is written into the spinner.
            selectedCondition = if (it.condition != null) {
                getConditionValue(it.condition)
            } else {
                getString(R.string.cond_more_than)
            }
            findViewById<MaterialSpinner>(R.id.add_activity_condition_spinner).editText?.setText(
                selectedCondition
            )

        }
    }

    // Splits a minute count into the hour and minute fields.
    private fun BigDecimal.convertMinutes(isForActualValue: Boolean) {
        // intValueExact throws when the value has a fraction or does not fit an Int. Example: 135
        // gives 2 hours and 15 minutes, and 45 gives 0 and 45.
        val totalMinutes: Int = this.intValueExact()
        val hours = totalMinutes / 60
        val reminingMinOutRemHours = totalMinutes % 60

        if (isForActualValue) {
            findViewById<TextInputEditText>(R.id.actual_minute_edit_text).setText(
                reminingMinOutRemHours.toString()
            )
            findViewById<TextInputEditText>(R.id.actual_hour_edit_text).setText(hours.toString())
        } else {
            findViewById<TextInputEditText>(R.id.target_minute_edit_text).setText(
                reminingMinOutRemHours.toString()
            )
            findViewById<TextInputEditText>(R.id.target_hour_edit_text).setText(hours.toString())
        }
    }


    /**
     * Opens a Material date picker for type 1 (due), 2 (start) or 3 (shared due). In booked mode
     * the start picker avoids bookings, and the due picker is limited to the span from the start
     * to the next booking. Otherwise only the due date is kept at or after the start.
     */
    private fun showDatePicker(
        date: TextView,
        type: Int,
        isDueDateAndShowStartDateBefore: Boolean
    ) {
        var calendar: Calendar
        val builder = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select date")

        // The due picker opens on the stored due millis, the start picker on the stored start
        // millis and the shared picker on now.
        val sDate: Long = when (type) {
            1 -> {
                calendar = Calendar.getInstance()
                calendar.timeInMillis = this.dueDateMilliSec
                calendar.timeInMillis
            }

            2 -> {
                this.startDateMilliSec
            }

            else -> {
                calendar = Calendar.getInstance()
                calendar.timeInMillis
            }
        }
        // Build constraints.
        val builder2 = builder.setSelection(sDate)

        if (isDueDateAndShowStartDateBefore) {
            if (type == 2) {
                handleStartDateCalendarConstraint(builder2)
            } else {
                handleDueDateCalendarConstraint(builder2)
            }
        } else {
            // DateValidatorPointForward allows dates from the start millis onward, so the due date
            // cannot come before the start.
            if (type == 1) {
                val constraintsBuilder =
                    CalendarConstraints.Builder()
                        .setValidator(DateValidatorPointForward.from(this.startDateMilliSec))
                        .build()

                builder2.setCalendarConstraints(constraintsBuilder)
            }
        }

        val datePicker = builder2.build()
        datePicker.showNow(supportFragmentManager, null)
        datePicker.addOnPositiveButtonClickListener {
            val calendar = CalendarUtil.getInstance().getLocalDay(it)
            // The picker returns the UTC midnight of the picked day. That day, at local midnight,
            // feeds the displayed text and the API string; the stored millis keep the picker's value.
            date.text = getFormattedDate("dd MMM yyyy", calendar.time)
            when (type) {
                1 -> {
                    dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", calendar.time)
                    this.dueDateMilliSec = it
                }

                2 -> {
                    startDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", calendar.time)
                    this.startDateMilliSec = it
                    val newStartDate = this.startDateMilliSec
                    // A new start clears the due date: always in booked mode, since the allowed
                    // due range depends on the start, and otherwise only when the old due date
                    // lies before the new start. Example: a due date on day 10 and a new start on
                    // day 12 clears the due date.
                    if (isDueDateAndShowStartDateBefore) {
                        findViewById<TextInputEditText>(R.id.date_edit_text).text?.clear()
                        dueDateAPIFormat = null
                    } else {
                        if (dueDateMilliSec < newStartDate) {
                            findViewById<TextInputEditText>(R.id.date_edit_text).text?.clear()
                            dueDateAPIFormat = null
                        }
                    }
                }

                3 -> {
                    sharedDueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", calendar.time)
                }
            }
        }
    }


    /**
     * Without a start date no limit is set. Otherwise the range runs from the start millis to the
     * first booking that starts after it. Example: a start on day 10 with bookings starting on
     * days 5 and 20 allows days 10 through 20.
     */
    private fun handleDueDateCalendarConstraint(builder: MaterialDatePicker.Builder<Long>) {
        if (findViewById<TextInputEditText>(R.id.start_date_edit_text).text == null || findViewById<TextInputEditText>(
                R.id.start_date_edit_text
            ).text!!.isEmpty()
        ) {
            return
        }
        // Due date may run up to the next booked start date, or far into the future if none.
        val maxVal: Long =
            sortedBookedCalendarList.firstOrNull { it.startDateCalendar.timeInMillis > startDateMilliSec }?.startDateCalendar?.timeInMillis
                ?: run {
                    // Calendar.getInstance keeps today's day and time, so only the year and month
                    // move.
                    val afterRange = Calendar.getInstance()
                    afterRange[Calendar.YEAR] = 2100
                    afterRange[Calendar.MONTH] = Calendar.DECEMBER
                    afterRange.timeInMillis
                }

        val calendarConstraintsBuilder = CalendarConstraints.Builder()
        val constraintsBuilderRange: CalendarConstraints = calendarConstraintsBuilder.setValidator(
            object : CalendarConstraints.DateValidator {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {

                }

                override fun isValid(date: Long): Boolean {
                    // Compares raw millis, so a date equal to either bound is accepted.
                    return startDateMilliSec <= date && date <= maxVal
                }
            }).build()
        builder.setCalendarConstraints(constraintsBuilderRange)
    }

    /**
     * Builds one validator per booking and joins them with CompositeDateValidator.allOf, so a date
     * must pass the check of every booking.
     */
    private fun handleStartDateCalendarConstraint(builder: MaterialDatePicker.Builder<Long>) {
        val listValidator: MutableList<CalendarConstraints.DateValidator> = ArrayList()
        for (bookedCalendar in sortedBookedCalendarList) {
            // apply works on a copy of endDateCalendar, so the stored booking end is left as it
            // is. Adding one to DAY_OF_MONTH rolls over in a
            // lenient Calendar, for example 31 Jan + 1 gives 1 Feb.
            val dateCalendar = (bookedCalendar.endDateCalendar.clone() as Calendar).apply {
                set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH) + 1)
            }
            // Computed once, outside isValid, so each check compares against a fixed value.
            val extendedEndMillis = dateCalendar.timeInMillis
            val dateValidatorNextStartDate =
                object : CalendarConstraints.DateValidator {
                    // Example of the month key: a date in month index 1 of the same year as a
                    // first booking in month index 2 gives a key one lower and is rejected.
                    override fun isValid(date: Long): Boolean {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = date
                        // A date passes only if its month is no earlier than the start month of
                        // the first entry in the sorted list, and it falls before this entry's
                        // start or after its extended end. Months are compared together with
                        // their years.
                        return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH) >=
                                sortedBookedCalendarList[0].startDateCalendar.get(Calendar.YEAR) * 12 +
                                sortedBookedCalendarList[0].startDateCalendar.get(
                            Calendar.MONTH
                        ) &&
                                (date < bookedCalendar.startDateCalendar.timeInMillis || date > extendedEndMillis)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    override fun writeToParcel(dest: Parcel, flags: Int) {}
                }
            listValidator.add(dateValidatorNextStartDate)
        }
        val validator: CalendarConstraints.DateValidator = CompositeDateValidator.allOf(listValidator)
        val constraints = CalendarConstraints.Builder()
            .setValidator(validator)
            .build()
        builder.setCalendarConstraints(constraints)
    }

    /**
     * The backend pattern uses Locale.US so the server receives unlocalized digits, while display
     * patterns use the device's first locale. Callers pass literal patterns that equal the
     * constants, which is why the equality check matches.
     */
    private fun getFormattedDate(format: String, date: Date): String {
        val formatYearMonth = SimpleDateFormat(
            format,
            if (format == DATE_FORMAT_FOR_BACKEND) Locale.US else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.configuration.locales[0]
            } else {
                resources.configuration.locale
            }
        )
        return formatYearMonth.format(date)
    }

    /**
     * Only successful results are handled; a cancelled screen changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            when (requestCode) {

                // A missing file picker, for example after the activity was recreated, is built
                // again before the result is submitted.
                FILE_PICKER_REQUEST_CODE ->
                    (filePicker ?: getFilePicker())!!.submit(data)

                CAMERA_IMAGE_REQUEST_CODE -> {
                    // When the picker instance is gone, a new one is bound to this callback and
                    // reinitialized with pickerPath before the result is submitted.
                    if (cameraPicker == null) {
                        cameraPicker = CameraImagePicker(this)
                        cameraPicker?.setImagePickerCallback(this)
                        cameraPicker?.reinitialize(pickerPath)
                    }
                    cameraPicker?.submit(data)
                }

                VIEW_UPDATE_CHIP_REQUEST_CODE ->
                    data?.let { updateAttachment(data.getSerializableExtra("file") as File) }

                ASSIGN_TO_REQUEST_CODE ->
                    handleAssignUserSelection(data)

                RECURRING_REQUEST_CODE ->
                    handleRecurringSelection(data)

                FOLLOWED_BY_REQUEST_CODE ->
                    handleFollowedByUserSelection(data)

                PROJECT_INTERVENTION_PUBLIC_FEATURE_CODE ->
                    handlePlatformSelection(data)

                WEIGHT_PICKER_REQUEST_CODE -> {
                    data?.let {
                        // A missing extra gives -1, and that is what the field then shows.
                        weight = data.getIntExtra("weight", -1)
                        findViewById<EditText>(R.id.weight_add_activity_edit_text).setText(
                            weight.toString()
                        )
                    }
                }
            }
        }
    }

    /**
     * A non-empty selection replaces every chip and shows the top label. An empty one is stored
     * but leaves the chip area as it was.
     */
    private fun handleFollowedByUserSelection(data: Intent?) {
        data?.let {
            userSelectionList = data.getSerializableExtra("SELECTED_ITEMS") as? ArrayList<SelectionModel>
            if (!userSelectionList.isNullOrEmpty()) {
                val multiLayoutContainer = findViewById<FlowLayout>(R.id.multi_chip_container)
                multiLayoutContainer.removeAllViews()

                val multiButtonInitial = findViewById<TextView>(R.id.multi_top_label)
                visible(multiButtonInitial)
                val multiButtonFinal = findViewById<TextView>(R.id.multi_middle_label)
                gone(multiButtonFinal)
                addFollowedByChips()
            }
        }
    }

    /**
     * Each chip removes its own model and view when tapped, and removing the last one swaps the
     * labels back.
     */
    private fun addFollowedByChips() {
        userSelectionList?.forEach {
            val multiChipContainer = findViewById<FlowLayout>(R.id.multi_chip_container)
            val chipView = layoutInflater.inflate(
                R.layout.platform_chip_view,
                multiChipContainer,
                false
            ) as LinearLayout
            (chipView.getChildAt(0) as? TextView)?.text = it.itemTitle
            multiChipContainer.addView(chipView)
            chipView.setOnClickListener { _ ->
                userSelectionList?.remove(it)
                multiChipContainer.removeView(chipView)

                if (userSelectionList?.isEmpty() == true) {
                    val multiButtonInitial = findViewById<TextView>(R.id.multi_top_label)
                    gone(multiButtonInitial)
                    val multiButtonFinal = findViewById<TextView>(R.id.multi_middle_label)
                    visible(multiButtonFinal)
                }
            }
        }
    }

    /**
     * A missing "userId" extra gives -1. A new owner refetches bookings in booked mode. It also
     * reloads the boards when the "SS" source exists, or enables save for the "1" source once that
     * source has an object and a title is set.
     */
    private fun handleAssignUserSelection(data: Intent?) {
        data?.let {
            ownerUserId = it.getIntExtra("userId", -1)
            findViewById<EditText>(R.id.assign_to_edit_text).setText(it.getStringExtra("userName"))

            if (findViewById<CheckBox>(R.id.available_dates_checkbox).isChecked) fetchBookedDates()

            when {
                sourceMap.containsKey("SS") -> {
                    platformFragment?.reInitializeBoard()
                }
                sourceMap.containsKey("1") -> {
                    val system = sourceMap["1"]
                    if (system?.sourceObjectId != null && isTitleAdded()) {
                        changeButtonStatus(true)
                    }
                }
            }
            // Unit as the last expression makes the when a statement, so it needs no else branch.
            Unit
        }
    }

    /**
     * Missing int extras read as 0, and recurrenceDays must be present. Example labels: type 1
     * with interval 1 gives "Every 1 week" and interval 3 gives "Every 3 weeks"; type 2 with
     * interval 2 gives "Every 2 months"; any other case shows none.
     */
    private fun handleRecurringSelection(data: Intent?) {
        data?.let {
            recurrenceType = it.getIntExtra("recurrenceType", 0)
            recurrenceInterval = it.getIntExtra("recurrenceInterval", 0)
            recurrenceDays = it.getIntegerArrayListExtra("recurrenceDays")!!
            recurrenceEndsOnDate = it.getStringExtra("recurrenceEndsOnDate")
            recurrenceEndsOn = it.getStringExtra("recurrenceEndsOn")
            recurrenceStartsOnDate = it.getStringExtra("recurrenceStartsOnDate")
            recurrenceStartsOn = it.getStringExtra("recurrenceStartsOn")
            recurrenceOnMonthDate = it.getSerializableExtra("recurrenceOnMonthDate") as RecurrenceOnMonthDate?
            recurrenceOnMonthDay = it.getSerializableExtra("recurrenceOnMonthDay") as RecurrenceOnMonthDay?
            isRecurrenceMonth = it.getBooleanExtra("isMonth", false)
            recurrenceEndsAfterTimes = it.getIntExtra("recurrenceEndsAfterTimes", 0)
            recurrenceDistribution = it.getIntExtra("recurrenceDistribution", 0)

            if (recurrenceType == 1 && recurrenceInterval != null && recurrenceInterval != 0) {
                findViewById<TextView>(R.id.recurrence_repeat_text_view).text =
                    "Every ${recurrenceInterval}" + if(recurrenceInterval!!>1){
                        " weeks"
                    }else " week"

            } else if (recurrenceType == 2 && recurrenceInterval != null && recurrenceInterval != 0) {
                findViewById<TextView>(R.id.recurrence_repeat_text_view).text =
                    "Every ${recurrenceInterval}" + if(recurrenceInterval!!>1){
                        " months"
                    }else " month"
            } else {
                findViewById<TextView>(R.id.recurrence_repeat_text_view).setText(R.string.none)
            }
        }
    }

    /**
     * All level results share code 1201. The first true FOR_ flag in the when picks the branch,
     * and an id of -1 means the choice was cleared. Each branch stores the id, shows the name,
     * marks the row, then clears or loads the levels below.
     */
    private fun handlePlatformSelection(data: Intent?) {
        data?.let {
            val boardId = data.getIntExtra("BOARD_ID", -1)
            val boardName = data.getStringExtra("BOARD_NAME")
            val forBoards = data.getBooleanExtra("FOR_BOARDS", false)

            val jobTaticId = data.getIntExtra("JOB_TACTIC_ID", -1)
            val jobTaticName = data.getStringExtra("JOB_TACTIC_NAME")
            val forJobsTatic = data.getBooleanExtra("FOR_JOBS_TACTIC", false)

            val projectId = data.getIntExtra("PROJECT_ID", -1)
            val projectName = data.getStringExtra("PROJECT_NAME")
            val forProjects = data.getBooleanExtra("FOR_PROJECTS", false)

            val requirementId = data.getIntExtra("REQUIREMENT_ID", -1)
            val requirementName = data.getStringExtra("REQUIREMENT_NAME")
            val forRequirements = data.getBooleanExtra("FOR_REQUIREMENTS", false)

            val deliverableId = data.getIntExtra("DELIVERABLE_ID", -1)
            val deliverableName = data.getStringExtra("DELIVERABLE_NAME")
            val forDeliverable = data.getBooleanExtra("FOR_DELIVERABLES", false)

            when {
                forBoards -> {
                    // Clearing the board also hides the tactic field; choosing a board leaves that
                    // field for handleJobTactic to show.
                    resetJobTacticData(boardId == -1)
                    this.boardId = if (boardId == -1) null else boardId
                    findViewById<EditText>(R.id.platform_level_one_edit_text).setText(boardName)
                    addCheckedItemInList(platformFieldOneSelectionList, boardId)
                    handleJobTactic(this.boardList?.firstOrNull { it.objectId?.toInt() == boardId })
                }
                forJobsTatic -> {
                    jobTacticId = if (jobTaticId == -1) null else jobTaticId
                    findViewById<EditText>(R.id.platform_level_two_edit_text).setText(jobTaticName)
                    addCheckedItemInList(platformFieldTwoSelectionList, jobTaticId)
                    setPropertiesOnTacticJobSelection(data)
                }
                forProjects -> {
                    resetPlatformTwoData(projectId == -1)
                    resetPlatformThreeData(true)
                    sourceObjectId = if (projectId == -1) null else projectId
                    findViewById<EditText>(R.id.platform_level_one_edit_text).setText(projectName)
                    addCheckedItemInList(platformFieldOneSelectionList, projectId)

                    // Save needs a title, a project and an owner together.
                    if (isTitleAdded() && sourceObjectId != null && ownerUserId != null) {
                        changeButtonStatus(true)
                    } else {
                        changeButtonStatus(false)
                    }

                    handleRequirement(this.projectList?.firstOrNull { it.objectId?.toInt() == projectId })
                }
                forRequirements -> {
                    resetPlatformThreeData(requirementId == -1)
                    sourceObjectIdLevel2 = if (requirementId == -1) null else requirementId
                    findViewById<EditText>(R.id.platform_level_two_edit_text).setText(requirementName)
                    addCheckedItemInList(platformFieldTwoSelectionList, requirementId)
                    handleDeliverables(this.requirementList?.firstOrNull { it.objectId?.toInt() == requirementId })
                }
                forDeliverable -> {
                    sourceObjectIdLevel3 = if (deliverableId == -1) null else deliverableId
                    findViewById<EditText>(R.id.platform_level_three_edit_text).setText(
                        deliverableName
                    )
                    addCheckedItemInList(platformFieldThreeSelectionList, deliverableId)
                }
            }
        }
    }


    /**
     * Loads the deliverables of the chosen requirement. The restore step runs only when editing,
     * and the field is hidden with a toast when none come back. A null provider or callback only
     * hides the progress indicator.
     */
    private fun handleDeliverables(
        provider: StemexeProviderData?
    ) {
        showProgress(this)
        provider?.onGetData?.let { onGetData ->
            onGetData(provider.objectId!!) { deliverableList, _ ->
                hideProgress()
                if (deliverableList.size > 0) {
                    platform_level_three_text_input_layout.visible()
                    platform_level_three_text_input_layout.hint = "Deliverable"
                    if (isForEdit) {
                        setupPlatformThreeOnEdit(deliverableList)
                    }
                    setupClickListenerForFieldThree(
                        deliverableList,"FOR_DELIVERABLES","Deliverables",sourceObjectIdLevel3
                    )
                } else {
                    resetPlatformThreeData(true,"No Deliverable Available!")
                }
            }
        } ?: run {
            hideProgress()
        }

    }

    /**
     * A row is checked when its id equals itemId, so a null itemId checks none.
     */
    private fun setupClickListenerForFieldThree(list: ArrayList<StemexeProviderData>, key:String, toolbarTitle:String, itemId: Int?) {

        platformFieldThreeSelectionList.clear()

        for(data in list){
            platformFieldThreeSelectionList.add(
                SelectionModel(data.objectId!!.toInt(),data.title!!,
                    if(itemId == data.objectId!!.toInt()) true else false))
        }

        platform_level_three_edit_text.setOnClickListener {
            val intent = Intent(this@AddActivityFollowing, ActivitySelectionActivity::class.java)
            intent.putExtra(key,true)
            intent.putExtra("DATA_SET", platformFieldThreeSelectionList)
            intent.putExtra("TOOLBAR_LABEL", toolbarTitle )
            startActivityForResult(intent, 1201)
        }

    }

    /**
     * Clears the deliverable id and text; a non-empty message is shown as a toast, and hideField
     * hides the field.
     */
    private fun resetPlatformThreeData(hideField: Boolean = false, showMessage: String = "") {
        sourceObjectIdLevel3 = null
        platform_level_three_edit_text.text.clear()
        if(showMessage.isNotEmpty()) {
            showError(this, Error(ErrorType.TOAST, showMessage))
        }
        if(hideField) {
            platform_level_three_text_input_layout.gone()
        }

    }

    /**
     * Restores the saved deliverable only if it appears in the loaded list.
     */
    private fun setupPlatformThreeOnEdit(
        deliverableList: ArrayList<StemexeProviderData>
    ){
        editData?.let {
            if(it.sourceObjectIdLevel3 != null){
                deliverableList.firstOrNull { data -> data.objectId == it.sourceObjectIdLevel3.toString() }?.let { source ->
                    sourceObjectIdLevel3 = it.sourceObjectIdLevel3
                    platform_level_three_edit_text.setText(source.title)
                }
            }
        }

    }

    /**
     * Loads the requirements of the chosen project into requirementList, which
     * handlePlatformSelection searches when a requirement is picked.
     */
    private fun handleRequirement(
        provider: StemexeProviderData?
    ) {
        showProgress(this)
        provider?.onGetData?.let { onGetData ->
            onGetData(provider.objectId!!) { requirementList, _ ->
                hideProgress()

                this.requirementList = requirementList
                this.requirementList?.let {
                    if (it.isNotEmpty()) {
                        platform_level_two_text_input_layout.visible()
                        platform_level_two_text_input_layout.hint = "Requirement"
                        if (isForEdit) {
                            setupPlatformTwoOnEdit(it)
                        }
                        setupClickListenerForFieldTwo(it,"FOR_REQUIREMENTS","Requirements",sourceObjectIdLevel2)
                    } else {
                        resetPlatformTwoData(true, "No Requirement Available!")
                    }
                }
            }
        } ?: run {
            hideProgress()
        }

    }

    /**
     * Restores the saved requirement and locks the unit fields when the edited item has a unit.
     */
    private fun setupPlatformTwoOnEdit(
        requirementList: ArrayList<StemexeProviderData>

    ){
        //For Requirement
        editData?.let {
            if(it.sourceObjectIdLevel2 != null){
                requirementList.firstOrNull { data -> data.objectId == it.sourceObjectIdLevel2.toString() }?.let { source ->
                    sourceObjectIdLevel2 = it.sourceObjectIdLevel2
                    platform_level_two_edit_text.setText(source.title)
                }

            }

            if(it.unit != null){
                target_unit_text_input_layout.isEnabled = false
                target_unit_text_input_layout.endIconMode = END_ICON_NONE
                target_unit_edit_text.setTextColor(
                    ContextCompat.getColor(
                        target_unit_edit_text.context,
                        R.color.BFBDC1
                    )
                )
                actual_unit_edit_text.setTextColor(
                    ContextCompat.getColor(
                        target_unit_edit_text.context,
                        R.color.BFBDC1
                    )
                )
                target_unit_text_input_layout.setBoxBackgroundColor(
                    ContextCompat.getColor(
                        target_unit_edit_text.context,
                        R.color.dimmed_field_color
                    )
                )
            }
        }


    }


    /**
     * Picking a tactic copies its unit and condition from the result and locks the unit, weight
     * and condition. weight becomes null, so save omits the weight part.
     */
    fun setPropertiesOnTacticJobSelection(data: Intent) {
        target_unit_edit_text.setText(data.getStringExtra("unit"))
        actual_unit_edit_text.setText(data.getStringExtra("unit"))
        target_unit_text_input_layout.isEnabled = false
        target_unit_text_input_layout.endIconMode = END_ICON_NONE
        target_unit_edit_text.setTextColor(
            ContextCompat.getColor(
                target_unit_edit_text.context,
                R.color.BFBDC1
            )
        )
        actual_unit_edit_text.setTextColor(
            ContextCompat.getColor(
                target_unit_edit_text.context,
                R.color.BFBDC1
            )
        )
        target_unit_text_input_layout.setBoxBackgroundColor(
            ContextCompat.getColor(
                target_unit_edit_text.context,
                R.color.dimmed_field_color
            )
        )


        weight_text_input_layout.setBoxBackgroundColor(
            ContextCompat.getColor(
                target_unit_edit_text.context,
                R.color.dimmed_field_color
            )
        )
        weight_add_activity_edit_text.text.clear()
        weight_add_activity_edit_text.setEnabled(false)
        weight_text_input_layout.endIconMode = END_ICON_NONE
        weight = null


        selectedCondition = data.getStringExtra("condition")
        add_activity_condition_spinner.setDrawable(null,false)
        condition_dimmed_linear_layout.visible()
        add_activity_condition_spinner.setEnabled(false)

        add_activity_condition_spinner.editText?.setText(selectedCondition)



    }

    /**
     * The inverse of the save mapping: codes 3, 2 and 1 give equal, more than and less than, and
     * null or any other value gives more than.
     */
    private fun getConditionValue(condition: Int?): String {
        return when (condition) {
            3 -> {
                getString(R.string.cond_equal)
            }
            2 -> {
                getString(R.string.cond_more_than)
            }
            1 -> {
                getString(R.string.cond_less_than)
            }
            else ->{
                getString(R.string.cond_more_than)
            }
        }
    }





    /**
     * Only rows whose id equals objectId end up checked, so -1 unchecks every row with a real id.
     */
    private fun addCheckedItemInList(list : List<SelectionModel>,objectId:Int){
        for(modelData in list) {
            modelData.isChecked = modelData.itemId == objectId
        }

    }

    // To Reset Job/Tactic Data
    fun resetJobTacticData(hideField:Boolean = false,showErrorMessage:Boolean = false) {
        jobTacticId = null
        platform_level_two_edit_text.text.clear()

        if(showErrorMessage){
            showError(this, Error(ErrorType.TOAST, "No Job/Tactic Available!"))
        }
        if(hideField){
            platform_level_two_text_input_layout.gone()
        }

        if(editData?.tacticTacticId != null){
            target_unit_edit_text.text.clear()
            actual_unit_edit_text.text.clear()
        }else{
            target_unit_edit_text.setText(editData?.unit)
            actual_unit_edit_text.setText(editData?.unit)
        }

        target_unit_text_input_layout.isEnabled = true
        target_unit_text_input_layout.endIconMode = END_ICON_CUSTOM
        target_unit_text_input_layout.setEndIconDrawable(R.drawable.ic_arrow_down_black)

        target_unit_edit_text.setTextColor(
            ContextCompat.getColor(
                target_unit_edit_text.context,
                R.color._303030
            )
        )
        actual_unit_edit_text.setTextColor(
            ContextCompat.getColor(
                target_unit_edit_text.context,
                R.color._303030
            )
        )
        target_unit_text_input_layout.setBoxBackgroundColor(Color.TRANSPARENT)

        weight_text_input_layout.setBoxBackgroundColor(Color.TRANSPARENT)
        weight_add_activity_edit_text.text.clear()
        weight_add_activity_edit_text.setEnabled(true)
        weight_text_input_layout.endIconMode = END_ICON_CUSTOM
        weight_text_input_layout.setEndIconDrawable(R.drawable.ic_arrow_down_black)
        weight = 100





        selectedCondition = getString(R.string.cond_more_than)
        add_activity_condition_spinner.setDrawable(ContextCompat.getDrawable(
            this@AddActivityFollowing,
            R.drawable.ic_arrow_down_black
        ),false)
        condition_dimmed_linear_layout.gone()
        add_activity_condition_spinner.setEnabled(true)

        add_activity_condition_spinner.editText?.setText(selectedCondition)



    }


    // ***************************** Attachments *******************************************************
    private fun addAttachmentsFragment(attachmentViewModel: AttachmentViewModel?) {
        findViewById<LinearLayout>(R.id.upload_attachment_linear_layout).gone()
        findViewById<LinearLayout>(R.id.attached_file_linear_layout).visible()

        val bundle = Bundle()
        bundle.putBoolean("isFromAddActivity", true)
        bundle.putBoolean("isComplete", false)
        bundle.putBoolean("isCancel", false)
        bundle.putInt("appType", 0)
        bundle.putSerializable("attachmentViewModel", attachmentViewModel)
        val allAttachmentsFragment = AllAttachmentsFragment()
        allAttachmentsFragment.arguments = bundle
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.frame_layout_attachments_notes_activities_container,
                allAttachmentsFragment
            )
            .commit()
    }

    /**
     * Wraps the recorded file as audio/wav with its path, name and size. Sizes use integer
     * division by 1024, so 5000 bytes show as 4 KB.
     */
    private fun updateAttachment(chosenFile: File) {
        val file = ChosenFile()
        file.mimeType = "audio/wav"
        file.originalPath = chosenFile.absolutePath
        file.displayName = chosenFile.name
        file.size = chosenFile.length()

        val attachmentViewModel = AttachmentViewModel()
        attachmentViewModel.name = chosenFile.name
        attachmentViewModel.sizeInKB = chosenFile.length() / 1024
        attachmentViewModel.fileType = getMiMType("audio/wav")

        this.file = file
        addAttachmentsFragment(attachmentViewModel)
    }

    /**
     * Only the first image is kept.
     */
    override fun onImagesChosen(images: List<ChosenImage>?) {
        val attachmentViewModel = AttachmentViewModel()
        attachmentViewModel.name = images!![0].displayName
        attachmentViewModel.sizeInKB = images[0].size / 1024
        attachmentViewModel.fileType = getMiMType(images[0].mimeType)

        this.file = images[0]
        addAttachmentsFragment(attachmentViewModel)
    }

    /**
     * Only the first file is used. A file over the limit, or one with no type that can be found,
     * is rejected with a dialog and nothing is stored. The type comes from the query URI and
     * otherwise from a guess based on the display name.
     */
    override fun onFilesChosen(files: List<ChosenFile>?) {
        val file = files!![0]
        if (CommonObjects.isFileExceedingLimit40MB(file.size)) {
            val error = Error()
            error.errorType = ErrorType.DIALOG
            error.errorMessage =
                getString(R.string.dialog_message_file_exceeding_limit_40mb)
            error.errorTitle = getString(R.string.dialog_title_alert)
            showError(this, error)
            return
        }
        var mimeType = MimeUtils.getMimeType(Uri.parse(file.queryUri))
        file.mimeType = if (CommonObjects.testEmpty(mimeType)) {
            MimeUtils.guessMimeTypeFromFileName(file.displayName)
        } else {
            mimeType
        }
        //Handle if file is not supported type
        if (CommonObjects.testEmpty(file.mimeType)) {
            val error = Error()
            error.errorType = ErrorType.DIALOG
            error.errorMessage =
                getString(R.string.dialog_message_file_not_supported)
            error.errorTitle = getString(R.string.dialog_title_alert)
            showError(this, error)
            return
        }
        if (file.mimeType.contains("image/")) {
            val chosenImage = ChosenImage()
            chosenImage.mimeType = file.mimeType
            chosenImage.originalPath = file.originalPath
        }
        val attachmentViewModel = AttachmentViewModel()
        attachmentViewModel.name = file.displayName
        attachmentViewModel.sizeInKB = file.size / 1024
        attachmentViewModel.fileType = getMiMType(file.mimeType)
        this.file = file
        addAttachmentsFragment(attachmentViewModel)
    }

    /**
     * Maps known MIME strings to the integer code stored in fileType; any other string gives 100.
     * audio/mpeg and video/mp3 share code 9.
     */
    private fun getMiMType(type: String): Int {
        // Image files
        when (type) {
            "image/jpg" -> {
                return 0
            }
            "image/jpeg" -> {
                return 1
            }
            "image/png" -> {
                return 2
            }
            "image/gif" -> {
                return 3
            }

            // Documents
            "application/msword" -> {
                return 4
            }
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> {
                return 5
            }
            "application/vnd.ms-excel" -> {
                return 6
            }
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> {
                return 7
            }
            "application/pdf" -> {
                return 8
            }

            // Video files
            "video/mp4" -> {
                return 11
            }

            // Audio files
            "audio/mpeg" -> {
                return 9
            }
            "audio/x-wav" -> {
                return 12
            }
            "audio/wav" -> {
                return 10
            }

            "video/mp3" -> {
                return 9
            }
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> {
                return 14
            }
            "application/vnd.ms-powerpoint" -> {
                return 13
            }
            else -> return 100
        }
    }

    // *************************** Attachment Ends **************************************

    private fun updateUnits() {
        showProgress(this)
        APIHelper.enqueueWithRetry(RestClient.getClient().searchUnits(
            preferencesHelper.getStringPreference(
                "SIMPLE_STRATA_ACCESS_TOKEN"
            ), ""
        ), object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                hideProgress()
                val baseResponse = response.body()
                if (response.isSuccessful && baseResponse != null) {
                    if (baseResponse.responseCode != null && baseResponse.responseCode == 2000) {
                        if (baseResponse.responseResult != null) {
                            val listTypeBeneficiary =
                                object : TypeToken<ArrayList<SelectedListItem>>() {}.type
                            val listBeneficiary: ArrayList<SelectedListItem> =
                                Gson().fromJson(
                                    baseResponse.responseResult.toString(),
                                    listTypeBeneficiary
                                )
                            unitList.clear()
                            listBeneficiary.forEach { item ->
                                item.name?.let {
                                    if (it.isNotEmpty()) {
                                        unitList.add(item.name!!)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * For the target, an empty or unparsable field gives 100. For the actual value, an empty field
     * gives null and unparsable text gives 0. Example: "12.5" stays 12.5, and "abc" gives 100 as
     * the target and 0 as the actual value. Edit mode then updates or reassigns, and create mode
     * creates.
     */
    private fun validateAndPerformAction(isUpdate: Boolean = false) {
        targetValueBd = try {
            if (findViewById<EditText>(R.id.target_edit_text).text.isEmpty()) {
                100.toBigDecimal()
            } else {
                findViewById<EditText>(R.id.target_edit_text).text.toString().toBigDecimal()
            }
        } catch (e: Exception) {
            100.toBigDecimal()
        }

        actualValueBd = try {
            if (findViewById<EditText>(R.id.actual_edit_text).text.isEmpty()) {
                null
            } else {
                findViewById<EditText>(R.id.actual_edit_text).text.toString().toBigDecimal()
            }
        } catch (e: Exception) {
            BigDecimal.ZERO
        }

        if (isUpdate) {
            if (!isForReAssign) {
                updateActivity()
            } else {
                reAssignActivity()
            }
        } else {
            createActivity()
        }
    }

    /**
     * Sends the reassign request with the "ReAssigned" status, the current owner and the
     * assigned-form fields. Success closes the screen, and any failure shows a toast.
     */
    private fun reAssignActivity() {
        showProgress(this)
        val filePart: MutableMap<String?, RequestBody?> =
            HashMap()
        file?.let {
            // For a display name of a.pdf the key is file"; filename="a.pdf", so the file name
            // travels inside the part name.
            filePart["file\"; filename=\"" + file!!.displayName + "\""] =
                File(it.originalPath).asRequestBody(
                    file!!.mimeType.toMediaTypeOrNull()
                )
        }
        RestClient.getClient().reAssignStemexIndicator(
            IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
            "*",
            editData?.id?.toRequestBody("text/plain".toMediaTypeOrNull()),
            filePart,
            findViewById<EditText>(R.id.title_add_activity_edit_text).text.toString()
                .toRequestBody("text/plain".toMediaTypeOrNull()),
            dueDateAPIFormat?.toRequestBody("text/plain".toMediaTypeOrNull()),
            isImportant,
            isFollowing,
            if (defaultUnitCategory != 1) {
                // In general mode an empty unit is sent as "%", and in time mode no unit is sent.
                val tUnit =
                    findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString()
                if (tUnit.isEmpty()) {
                    "%".toRequestBody("text/plain".toMediaTypeOrNull())
                } else {
                    tUnit.toRequestBody("text/plain".toMediaTypeOrNull())
                }
            } else {
                null
            },
            findViewById<EditText>(R.id.notes_add_activity_edit_text).text.toString()
                .toRequestBody("text/plain".toMediaTypeOrNull()),
            "ReAssigned".toRequestBody("text/plain".toMediaTypeOrNull()),
            boardId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
            jobTacticId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
            ownerUserId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
            weight?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull()),
            when (selectedCondition) {
                getString(R.string.cond_more_than) -> {
                    2
                }
                getString(R.string.cond_equal) -> {
                    3
                }
                else -> {
                    1
                }
            }.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
            if (defaultUnitCategory == 1) getTotalMinutes(true)
                .toRequestBody("text/plain".toMediaTypeOrNull()) else actualValueBd.toString()
                .toRequestBody("text/plain".toMediaTypeOrNull()),
            if (defaultUnitCategory == 1) getTotalMinutes(false)
                .toRequestBody("text/plain".toMediaTypeOrNull()) else targetValueBd.toString()
                .toRequestBody("text/plain".toMediaTypeOrNull()),
            null,
            null,
            null,
            null,
            null,
            null,
            defaultUnitCategory,
        )
            .enqueue(object : Callback<BaseResponse?> {
                override fun onResponse(
                    call: Call<BaseResponse?>,
                    response: Response<BaseResponse?>,
                ) {
                    hideProgress()
                    val baseResponse = response.body()
                    if (response.isSuccessful && baseResponse != null) {
                        onBackPressed()
                    } else {
                        val error = Error(ErrorType.TOAST, "Something went wrong!")
                        showError(this@AddActivityFollowing, error)
                    }
                }

                override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
                    hideProgress()
                    val error = Error(ErrorType.TOAST, "Something went wrong!")
                    showError(this@AddActivityFollowing, error)
                }
            })
    }

    /**
     * Builds every part from the form chosen by isAssignedContainerVisible and sends it. After
     * success, additional fields are posted against the returned id before checkAndCloseActivity;
     * when there are none, checkAndCloseActivity runs directly.
     */
    private fun createActivity() {
        showProgress(this)
        val goalTitle = if (isAssignedContainerVisible) {
            findViewById<EditText>(R.id.title_add_activity_edit_text).text.toString()
        } else {
            findViewById<EditText>(R.id.shared_title_add_activity_edit_text).text.toString()
        }
        // Blank notes are sent as no part.
        val goalDescription = if (isAssignedContainerVisible) {
            if (findViewById<EditText>(R.id.notes_add_activity_edit_text).text.toString().trim().isEmpty()) {
                null
            } else {
                findViewById<EditText>(R.id.notes_add_activity_edit_text).text.toString()
            }
        } else {
            if (findViewById<EditText>(R.id.shared_notes_add_activity_edit_text).text.toString().trim().isEmpty()) {
                null
            } else {
                findViewById<EditText>(R.id.shared_notes_add_activity_edit_text).text.toString()
            }
        }
        val dueDateAPIFormat = if (isAssignedContainerVisible) {
            this.dueDateAPIFormat
        } else {
            sharedDueDateAPIFormat
        }


        val goalTitleRequestBody = goalTitle.toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        val dueDateRequestBody = if (dueDateAPIFormat != null) {
            dueDateAPIFormat.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        } else null


        val descriptionRequestBody = if (goalDescription != null) {
            goalDescription.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        } else null

        val boardIdRequestBody = if (boardId != null) {
            boardId.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        } else null

        val jobTacticIdRequestBody = if (jobTacticId != null) {
            jobTacticId.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        } else null

        val ownerRequestBody = ownerUserId.toString().toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        val weightRequestBody = if (weight != null) {
            weight.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        } else null

        // Condition text becomes a code: more than gives 2, equal gives 3 and anything else 1.
        val conditionId = when (selectedCondition) {
            getString(R.string.cond_more_than) -> 2
            getString(R.string.cond_equal) -> 3
            else -> 1
        }
        val conditionRequestBody = conditionId.toString().toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )

        val sources = getSources()
        val tags = getTags()

        val conditionSecondRequestBody: RequestBody?
        val targetValueRequestBody: RequestBody?
        val actualValueRequestBody: RequestBody?
        if (defaultUnitCategory == 1) {
            targetValueRequestBody = getTotalMinutes(true).toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )

            actualValueRequestBody = getTotalMinutes(false).toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )

            conditionSecondRequestBody = null

        } else {
            val unitName = findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString()
            val unitNameRequest = if (unitName.isEmpty()) {
                "%"
            } else {
                unitName
            }
            conditionSecondRequestBody = unitNameRequest.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )

            targetValueRequestBody = actualValueBd.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            actualValueRequestBody = targetValueBd.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }

        val recurrenceTypeRequestBody = if (recurrenceType != null) {
            recurrenceType.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        } else {
            null
        }

        val intervalRequestBody = if (recurrenceInterval != null) {
            recurrenceInterval.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        } else {
            null
        }

        // Keys run RecurrenceOnWeekDays[0], [1] and so on in list order.
        val recurrenceWeekDays = HashMap<String, String>()
        recurrenceDays.forEachIndexed { index, item ->
            recurrenceWeekDays["RecurrenceOnWeekDays[$index]"] = item.toString()
        }

        val monthDatData = recurrenceOnMonthDate?.date?.let {
            it.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }

        val monthDateTypeData = recurrenceOnMonthDate?.dateType?.let {
            it.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }

        val weekDayData = recurrenceOnMonthDay?.weekDay?.let {
            it.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }

        val weekDayOccurrenceData = recurrenceOnMonthDay?.weekDayOccurrence?.let {
            it.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }

        val distributionTypeData = recurrenceDistribution?.let {
            it.toString().toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }

        val recurrenceEndOnData = recurrenceEndsOnDate?.let {
            it.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }

        val recurrenceStartOnData = recurrenceStartsOnDate?.let {
            it.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }


        // An end-after count of 0 is omitted.
        val recurrenceEndAfterTimesData = if (recurrenceEndsAfterTimes != null && recurrenceEndsAfterTimes == 0) {
            null
        } else {
            recurrenceEndsAfterTimes?.let {
                it.toString().toRequestBody(
                    "text/plain".toMediaTypeOrNull()
                )
            }
        }

        val startDateData = startDateAPIFormat?.let {
            it.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
        }

        // Keys use each entry's position in the full list, and the "Share with all" entry is
        // skipped, so gaps can occur: checked entries at positions 2 and 4 give ShareWithIds[2]
        // and ShareWithIds[4].
        val shareWithIds = HashMap<String, String>()
        meetingParticipantModels.forEachIndexed { index, item ->
            if (item.isChecked && (item.id == null || item.id != -1)) {
                shareWithIds["ShareWithIds[$index]"] = item.id.toString()
            }
        }


        val map = HashMap<String, RequestBody>()
        if (file != null) {
            val fileInner = file as ChosenFile
            val sourceFile = File(fileInner.originalPath)
            val requestBody = sourceFile.asRequestBody(fileInner.mimeType.toMediaTypeOrNull())
            // The part name carries the file name for the multipart upload
            val formData = "file\"; filename=\"" + fileInner.displayName + "\""
            map[formData] = requestBody
        }

        val baseUrl = "https://api.indicators.example/WebApi/"
        val path = "api/IndicatorStemeXe/Create"
        // recurrenceType 1 or 2 selects the recurring create path; null, 0 and other values use
        // the plain path.
        val createActivityPath = when (recurrenceType) {
            null -> "%s%s".format(baseUrl, path)
            0 -> "%s%s".format(baseUrl, path)
            1 -> "%s%s".format(baseUrl, "api/IndicatorStemeXe/CreateRecurring")
            2 -> "%s%s".format(baseUrl, "api/IndicatorStemeXe/CreateRecurring")
            else -> "%s%s".format(baseUrl, path)
        }


        val call = RestClient.getClient(shouldAddBodyParams = false)
            .createStemexeIndicator(
                createActivityPath,
                IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                "*",
                map,
                goalTitleRequestBody,
                dueDateRequestBody,
                isImportant,
                isFollowing,
                conditionSecondRequestBody,
                descriptionRequestBody,
                boardIdRequestBody,
                jobTacticIdRequestBody,
                if (isAssignedContainerVisible) ownerRequestBody else null,
                getFollowedBy(),
                weightRequestBody,
                conditionRequestBody,
                targetValueRequestBody,
                actualValueRequestBody,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                recurrenceTypeRequestBody,
                intervalRequestBody,
                recurrenceWeekDays,
                monthDatData,
                monthDateTypeData,
                weekDayData,
                weekDayOccurrenceData,
                recurrenceEndOnData,
                recurrenceStartOnData,
                recurrenceEndAfterTimesData,
                distributionTypeData,
                null,
                null,
                !isAssignedContainerVisible,
                if (isAssignedContainerVisible) {
                    null
                } else {
                    if (findViewById<EditText>(R.id.max_number_of_people_edit_text).text.isNotEmpty()) {
                        findViewById<EditText>(R.id.max_number_of_people_edit_text).text.toString().toInt()
                    } else {
                        null
                    }
                },
                if (isAssignedContainerVisible) HashMap() else shareWithIds,
                if (isAssignedContainerVisible) startDateData else null,
                sources,
                tags,
                defaultCategory,
                null,
                defaultUnitCategory,
                editData?.collaborationBoardId,
                0,
                HashMap()
                )
        call.enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                hideProgress()
                if (response.isSuccessful && response.body() != null) {
                    // The new id is parsed from responseResult. If parsing fails, the exception is
                    // printed and the screen stays open.
                    if (fieldValues.size > 0) {
                        try {
                            val id = Gson().fromJson(response.body()!!.responseResult.toString(), Int::class.java)

                            showProgress(this@AddActivityFollowing)
                            AdditionalFieldAPIHelper().createUpdateAdditionalField(
                                AdditionalFieldCreationBody(fieldValues, id, 7), {
                                    hideProgress()
                                    checkAndCloseActivity()
                                }
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        checkAndCloseActivity()
                    }
                } else {
                    showError(this@AddActivityFollowing, Error(ErrorType.TOAST, "Something went wrong!"))
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()
                showError(this@AddActivityFollowing, Error(ErrorType.TOAST, "Something went wrong!"))
            }
        })
    }


    // Builds the indexed form fields for the users following the indicator
    private fun getFollowedBy(): HashMap<String, Int> {
        // No followers give an empty map; otherwise FollowedByUserIds[i] maps to the id of the
        // i-th user.
        val list = HashMap<String, Int>()
        if (userSelectionList.isNullOrEmpty()) {
        } else {
            userSelectionList?.forEachIndexed { index, item ->
                list["FollowedByUserIds[$index]"] = item.itemId
            }

        }
        return list
    }

    /**
     * Computes hours times 60 plus minutes, with empty fields read as 0. A zero total is sent as
     * an empty string. Example: 2 and 15 give "135".
     */
    private fun getTotalMinutes(isActual: Boolean): String {
        var totalMinutes = ""

        if (isActual) {
            val minutes = actionOnEmptyField(findViewById<TextInputEditText>(R.id.actual_hour_edit_text).text.toString()).toInt() * 60 +
                    actionOnEmptyField(findViewById<TextInputEditText>(R.id.actual_minute_edit_text).text.toString()).toInt()

            totalMinutes = if (minutes == 0) "" else minutes.toString()

        } else {
            val minutes = actionOnEmptyField(findViewById<TextInputEditText>(R.id.target_hour_edit_text).text.toString()).toInt() * 60 +
                    actionOnEmptyField(findViewById<TextInputEditText>(R.id.target_minute_edit_text).text.toString()).toInt()

            totalMinutes = if (minutes == 0) "" else minutes.toString()
        }
        return totalMinutes
    }

    private fun actionOnEmptyField(value: String): String {
        return if (value.isNullOrEmpty()) {
            "0"
        } else {
            value
        }
    }

    private fun getSources(): HashMap<String, String> {
        return getMappedSources()
    }

    /**
     * In the assigned form, each sourceMap entry becomes indexed fields in the map's iteration
     * order, with null values as empty strings, followed by any kept sources. In the shared form,
     * one source is sent with system id "0" and every other field empty.
     */
    private fun getMappedSources(): HashMap<String, String> {
        val mListSources = HashMap<String, String>()
        if (isAssignedContainerVisible) {
            sourceMap.toList().forEachIndexed { index, (_, value) ->
                mListSources["Sources[$index].SourceSystemId"] = "${value.sourceSystemId ?: ""}"
                mListSources["Sources[$index].SourceTenantId"] = "${value.sourceTenantId ?: ""}"
                mListSources["Sources[$index].SourceObjectTypeId"] =
                    "${value.sourceObjectTypeId ?: ""}"
                mListSources["Sources[$index].SourceObjectId"] = "${value.sourceObjectId ?: ""}"
                mListSources["Sources[$index].SourceObjectIdLevel2"] =
                    "${value.sourceObjectIdLevel2 ?: ""}"
                mListSources["Sources[$index].SourceObjectIdLevel3"] =
                    "${value.sourceObjectIdLevel3 ?: ""}"
                mListSources["Sources[$index].SourceObjectTypeLabel"] =
                    "${value.sourceObjectTypeLabel ?: ""}"
                mListSources["Sources[$index].SourceObjectLabel"] =
                    "${value.sourceObjectLabel ?: ""}"
                mListSources["Sources[$index].SourceObjectTypeLabelLevel2"] =
                    "${value.sourceObjectTypeLabelLevel2 ?: ""}"
                mListSources["Sources[$index].SourceObjectLabelLevel2"] =
                    "${value.sourceObjectLabelLevel2 ?: ""}"
                mListSources["Sources[$index].SourceObjectTypeLabelLevel3"] =
                    "${value.sourceObjectTypeLabelLevel3 ?: ""}"
                mListSources["Sources[$index].SourceObjectLabelLevel3"] =
                    "${value.sourceObjectLabelLevel3 ?: ""}"
            }

            addExistingSourceIfAny(mListSources)
        } else {
            mListSources["Sources[0].SourceSystemId"] = "0"
            mListSources["Sources[0].SourceTenantId"] = ""
            mListSources["Sources[0].SourceObjectTypeId"] = ""
            mListSources["Sources[0].SourceObjectId"] = ""
            mListSources["Sources[0].SourceObjectIdLevel2"] = ""
            mListSources["Sources[0].SourceObjectIdLevel3"] = ""
            mListSources["Sources[0].SourceObjectTypeLabel"] = ""
            mListSources["Sources[0].SourceObjectLabel"] = ""
            mListSources["Sources[0].SourceObjectTypeLabelLevel2"] = ""
            mListSources["Sources[0].SourceObjectLabelLevel2"] = ""
            mListSources["Sources[0].SourceObjectTypeLabelLevel3"] = ""
            mListSources["Sources[0].SourceObjectLabelLevel3"] = ""
        }

        return mListSources
    }

    // Keeps sources of the edited item whose platform is neither selected nor connected.
    private fun addExistingSourceIfAny(mListSources: HashMap<String, String>) {
        if (isForEdit && editData?.sourceSystemList != null) {
            val totalSourceSytemLIst = sourceMap.size
            val indexes = editData?.sourceSystemList?.indices!!
            // Indices are offset by sourceMap.size so they follow the current sources. Example:
            // with 2 current sources, a kept entry at list position 1 becomes Sources[3]; a
            // skipped position leaves a gap.
            for (i in indexes) {
                val sourceSystem = editData?.sourceSystemList?.get(i)
                if (sourceMap.keys.contains(
                        PlatformFragment.getPlatformProviderId(sourceSystem?.sourceSystemId)
                    ).not()
                ) {
                    val connectedSystems = IndicatorConfig.connectedSourceSystems
                    val data = connectedSystems?.filter { it.systemId == sourceSystem?.sourceSystemId }
                        ?.firstOrNull()

                    if (data == null) {
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceSystemId"] =
                            "${sourceSystem?.sourceSystemId ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceTenantId"] =
                            "${sourceSystem?.sourceTenantId ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectTypeId"] =
                            "${sourceSystem?.sourceObjectTypeId ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectId"] =
                            "${sourceSystem?.sourceObjectId ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectIdLevel2"] =
                            "${sourceSystem?.sourceObjectIdLevel2 ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectIdLevel3"] =
                            "${sourceSystem?.sourceObjectIdLevel3 ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectTypeLabel"] =
                            "${sourceSystem?.sourceObjectTypeLabel ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectLabel"] =
                            "${sourceSystem?.sourceObjectLabel ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectTypeLabelLevel2"] =
                            "${sourceSystem?.sourceObjectTypeLabelLevel2 ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectLabelLevel2"] =
                            "${sourceSystem?.sourceObjectLabelLevel2 ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectTypeLabelLevel3"] =
                            "${sourceSystem?.sourceObjectTypeLabelLevel3 ?: ""}"
                        mListSources["Sources[${i + totalSourceSytemLIst}].SourceObjectLabelLevel3"] =
                            "${sourceSystem?.sourceObjectLabelLevel3 ?: ""}"
                    }
                }
            }
        }
    }

    /**
     * Sends Text, Color and TextColor for each selected tag; no tags give an empty map.
     */
    private fun getTags(): HashMap<String, String> {
        val mListTags = HashMap<String, String>()
        val selectedTags = findViewById<TagInputView>(R.id.tag_input_view).getSelectedTags()

        if (selectedTags.isNotEmpty()) {
            selectedTags.forEachIndexed { index, item ->
                mListTags["Tags[$index].Text"] = "${item.text}"
                mListTags["Tags[$index].Color"] = "${item.color}"
                mListTags["Tags[$index].TextColor"] = "${item.textColor}"
            }
        }

        return mListTags
    }
    /**
     * Mirrors createActivity but sends to the update path with the edited id. On success it posts
     * additional fields under the edited id, or 0 when there is none, then closes; there is no
     * reset-for-more flow.
     */
    private fun updateActivity() {
        showProgress(this)
        val title: String?
        val notes: String?
        val dueDate: String?
        if (isAssignedContainerVisible) {
            title = findViewById<EditText>(R.id.title_add_activity_edit_text).text.toString()
            notes = if (findViewById<EditText>(R.id.notes_add_activity_edit_text).text.toString().trim().isEmpty()) null else findViewById<EditText>(R.id.notes_add_activity_edit_text).text.toString()
            dueDate = dueDateAPIFormat
        } else {
            title = findViewById<EditText>(R.id.shared_title_add_activity_edit_text).text.toString()
            notes = if (findViewById<EditText>(R.id.shared_notes_add_activity_edit_text).text.toString().trim().isEmpty()) null else findViewById<EditText>(R.id.shared_notes_add_activity_edit_text).text.toString()
            dueDate = sharedDueDateAPIFormat
        }
        val id = if (editData?.id != null) editData?.id!!.toRequestBody("text/plain".toMediaTypeOrNull()) else null
        val initiativeTitle = title.toRequestBody("text/plain".toMediaTypeOrNull())
        val initiativeDueDate = if (dueDate != null) dueDate.toRequestBody("text/plain".toMediaTypeOrNull()) else null
        val description = if (notes != null) notes.toRequestBody("text/plain".toMediaTypeOrNull()) else null

        val boardIdRQ = boardId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val jobTacticsIdRQ = jobTacticId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val ownerIdRQ = ownerUserId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        val weightageRQ = if (weight != null) weight.toString().toRequestBody("text/plain".toMediaTypeOrNull()) else null
        val conditionRQ = when (selectedCondition) {
            getString(R.string.cond_more_than) -> "2"
            getString(R.string.cond_equal) -> "3"
            else -> "1"
        }.toRequestBody("text/plain".toMediaTypeOrNull())

        val sources = getSources()
        val tags = getTags()

        val baseLineRq: RequestBody?
        var targetRq: RequestBody?
        val unitRq: RequestBody?
        if (defaultUnitCategory == 1) {
            unitRq = null
            baseLineRq = getTotalMinutes(true).toRequestBody("text/plain".toMediaTypeOrNull())
            targetRq = getTotalMinutes(false).toRequestBody("text/plain".toMediaTypeOrNull())
        } else {
            val unit = findViewById<AutoCompleteTextView>(R.id.target_unit_edit_text).text.toString()
            unitRq = (if (unit.isEmpty()) "%" else unit).toRequestBody("text/plain".toMediaTypeOrNull())
            baseLineRq = actualValueBd.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            targetRq = targetValueBd.toString().toRequestBody("text/plain".toMediaTypeOrNull())
        }


        val stemexStartDate = if (startDateAPIFormat != null) startDateAPIFormat!!.toRequestBody("text/plain".toMediaTypeOrNull()) else null
        val shareWithIds = HashMap<String, String>()
        for ((index, item) in meetingParticipantModels.withIndex()) {
            if (item.isChecked && (item.id == null || item.id != -1)) {
                shareWithIds["ShareWithIds[$index]"] = item.id.toString()
            }
        }
        val map = HashMap<String, RequestBody>()
        val stemexFile = file
        if (stemexFile != null) {
            map["file\"; filename=\"" + stemexFile.displayName + "\""] = File(stemexFile.originalPath).asRequestBody(stemexFile.mimeType.toMediaTypeOrNull())
        }
        RestClient.getClient(shouldAddBodyParams = false).updateStemexeIndicator(
            String.format("%s%s", "https://api.host.example/WebApi/", "api/IndicatorStemeXe/Update"),
            id, IndicatorPreference.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", map,
            initiativeTitle,
            initiativeDueDate,
            isImportant, isFollowing,
            unitRq,
            description, boardIdRQ, jobTacticsIdRQ,
            if (!isAssignedContainerVisible) null else ownerIdRQ,
            getFollowedBy(),
            weightageRQ,
            conditionRQ,
            baseLineRq,
            targetRq, null, null, null,
            null, null, null, null,
            /* taskCompletion = */ false, /* removeImage = */ null, /* boardMemberId = */ null,
            /* shareWithIds = */ if (isAssignedContainerVisible) HashMap() else shareWithIds, /* removeAlignments = */ !isAssignedContainerVisible,
            /* maximumPeople = */ if (!isAssignedContainerVisible)
                if (findViewById<EditText>(R.id.max_number_of_people_edit_text).text.isNotEmpty()) findViewById<EditText>(R.id.max_number_of_people_edit_text).text.toString().toInt() else null
            else null,
            /* startDate = */ if (isAssignedContainerVisible) stemexStartDate else null,
            /* sources = */ sources, /* tags = */ tags, /* categoryId = */ defaultCategory,
            /* estimatedDuration = */ null, /* unitId = */ defaultUnitCategory, /* collaborationBoardId = */ editData?.collaborationBoardId, /* estimatedDurationUnit = */ null,
            /* taggedTeams = */ HashMap()
        ).enqueue(object : Callback<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                hideProgress()
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    if (fieldValues.size > 0) {
                        showProgress(this@AddActivityFollowing)
                        val additionalFieldAPIHelper = AdditionalFieldAPIHelper()
                        additionalFieldAPIHelper.createUpdateAdditionalField(AdditionalFieldCreationBody(fieldValues, editData?.id?.toInt()
                            ?: 0, 7)) {
                            hideProgress()
                            onBackPressed()
                        }
                    } else
                        onBackPressed()
                } else {
                    this@AddActivityFollowing.showError(Error(ErrorType.TOAST, "Something went wrong!"))
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                hideProgress()
                this@AddActivityFollowing.showError(Error(ErrorType.TOAST, "Something went wrong!"))
            }
        })
    }

    /**
     * Reads only the assigned-form title.
     */
    fun isTitleAdded(): Boolean {
        return findViewById<EditText>(R.id.title_add_activity_edit_text).text.toString().trim().isNotEmpty()
    }

    //Reset default data if user create more stemex else close activity
    internal fun checkAndCloseActivity() {
        // With "more activities" checked, the screen stays open and is reset for the next entry.
        if (findViewById<CheckBox>(R.id.more_activities_checkbox).isChecked) {
            showError(Error(ErrorType.TOAST, "Activity has been assigned Successfully."))
            resetAllFieldToDefault()
        } else {
            onBackPressed()
        }
    }

    /**
     * Restores the create state, reusing click handlers through performClick for the activity and
     * general tabs and for the important and following flags. The owner stays when the screen was
     * opened inside following. Platforms are reset and rebuilt, the recurrence fields cleared, the
     * advanced section collapsed and the share chips removed.
     */
    private fun resetAllFieldToDefault() {
        userSelectionList?.clear()

        findViewById<FlowLayout>(R.id.multi_chip_container).removeAllViews()
        visible(findViewById<TextView>(R.id.multi_middle_label))
        gone(findViewById<TextView>(R.id.multi_top_label))

        findViewById<TextView>(R.id.activity_selector).performClick()

        additionalFieldFragment.resetAllFields()
        findViewById<TextView>(R.id.general_selector).performClick()
        findViewById<TextInputEditText>(R.id.actual_hour_edit_text).text?.clear()
        findViewById<TextInputEditText>(R.id.target_hour_edit_text).text?.clear()
        findViewById<TextInputEditText>(R.id.actual_minute_edit_text).text?.clear()
        findViewById<TextInputEditText>(R.id.target_minute_edit_text).text?.clear()
        if (!isFromInsideFollowing) {
            findViewById<EditText>(R.id.assign_to_edit_text).text.clear()
            ownerUserId = null
        }
        changeButtonStatus(false)
        findViewById<EditText>(R.id.title_add_activity_edit_text).text.clear()
        findViewById<EditText>(R.id.shared_title_add_activity_edit_text).text.clear()
        findViewById<TextInputEditText>(R.id.date_edit_text).setText(getFormattedDate("dd MMM yyyy", Calendar.getInstance().time))
        findViewById<EditText>(R.id.shared_date_edit_text).setText(
            getFormattedDate(
                "dd MMM yyyy",
                Calendar.getInstance().time
            )
        )
        dueDateAPIFormat = getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)
        sharedDueDateAPIFormat =
            getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)
        findViewById<TextInputEditText>(R.id.start_date_edit_text).setText(getFormattedDate("dd MMM yyyy", Calendar.getInstance().time))
        startDateAPIFormat =
            getFormattedDate("yyyy-MM-dd HH:mm:ss", Calendar.getInstance().time)
        findViewById<EditText>(R.id.notes_add_activity_edit_text).text.clear()
        findViewById<EditText>(R.id.shared_notes_add_activity_edit_text).text.clear()
        platformFragment?.let {
            platformFragment?.resetAllPlatforms(true)
            platformFragment?.setupPlatforms()
        }
        // The selected important layout's handler sets isImportant to false, and the unselected
        // following layout's handler sets isFollowing to true.
        findViewById<LinearLayout>(R.id.important_selected_linear_layout).performClick()
        findViewById<LinearLayout>(R.id.following_un_selected_linear_layout).performClick()
        findViewById<EditText>(R.id.max_number_of_people_edit_text).text.clear()
        disableAttachmentView()
        findViewById<TagInputView>(R.id.tag_input_view).resetTags()
        recurrenceType = null
        recurrenceInterval = null
        recurrenceDistribution = null
        recurrenceEndsAfterTimes = null
        recurrenceDays = ArrayList()
        recurrenceEndsOnDate = null
        recurrenceStartsOnDate = null
        recurrenceOnMonthDate = null
        recurrenceOnMonthDay = null
        recurrenceEndsOn = null
        recurrenceStartsOn = null
        isRecurrenceMonth = false
        findViewById<TextView>(R.id.recurrence_repeat_text_view).setText(R.string.none)

        if (isAdvancedModeOn) {
            findViewById<LinearLayout>(R.id.advanced_mode_add_activity_container).performClick()
        }

        findViewById<EditText>(R.id.target_edit_text).text.clear()
        findViewById<EditText>(R.id.actual_edit_text).text.clear()

        // Empties the share entries; their chips are removed next.
        meetingParticipantModels.clear()

        // Collect the contacts first so the chips can be removed without iterating the live list
        val contactList = ArrayList<Contact>()
        findViewById<ChipsView>(R.id.share_with_chip_view).chips.forEach { chip ->
            contactList.add(chip.contact)
        }
        contactList.forEach { contact ->
            findViewById<ChipsView>(R.id.share_with_chip_view).removeChipBy(contact)
        }
        performActionOnUnFocus()
    }


    /**
     * Reports RESULT_OK on every exit, saves and plain back presses alike, so the caller cannot
     * tell them apart.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * Errors reported through this callback are ignored.
     */
    override fun onError(message: String?) {

    }
}
