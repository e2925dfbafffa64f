package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.lormetra.indicators.data.models.OppProDetailsResultModel;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.requests.simplestrata.EffortModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProResponseModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.Result;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.IndicatorStemexDetails;
import com.belralor.lormetra.features.main.simplestrataactivites.LookUpDAO;
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialSpinnerxxx;
import com.belralor.lormetra.features.main.simplestrataactivites.MeetingParticipantModel;
import com.belralor.lormetra.features.main.simplestrataactivites.OppProLogin;
import com.belralor.lormetra.features.main.simplestrataactivites.RecurrenceOnMonthDate;
import com.belralor.lormetra.features.main.simplestrataactivites.RecurrenceOnMonthDay;
import com.belralor.lormetra.features.main.simplestrataactivites.ShareWithUsersModel;
import com.belralor.lormetra.features.main.simplestrataactivites.chips.ChipsView;
import com.belralor.lormetra.features.main.simplestrataactivites.uicomponents.CustomSpinnerAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import okhttp3.RequestBody;

/**
 * Screen for adding a mine activity. It also receives results from the multipicker file and camera
 * pickers through the two callback interfaces it implements, so the picker fields below need this
 * instance as their listener.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {
    /**
     * At 15 characters, this tag stays within the 23-character limit that Log.isLoggable enforces
     * on older Android versions.
     */
    private static final String TAG = "AddActivityMine";
    ServingModelSharedPreferencesManager servingModelSharedPreferencesManager;
    ServingModelSharedPreferencesManager servingModelSharedPreferencesManagerBaseActivity;

    RequestBody requestNameRequestBody, requestNumberRequestBody, idRequestBody;
    RequestBody descriptionRequestBody;
    RequestBody tacticRequestBody;

    RequestBody dueDateRequestBody;
    RequestBody startDateRequestBody;
    RequestBody completedDateRequestBody;
    RequestBody hourRequestBody, minutesRequestBody;
    RequestBody weightRequestBody;
    RequestBody recurrenceTypeRequestBody, recurrenceIntervalRequestBody;
    RequestBody ownerRequestBody;
    RequestBody isFollowedRequestBody;
    RequestBody isImportantRequestBody;
    RequestBody commentTextRequestBody, actualValueRequestBody, targetValueRequestBody;
    RequestBody unitRequestBody;
    RequestBody conditionRequestBody, noteRequestBody;
    RequestBody assignReasonRequestBody;
    RequestBody parentBoardRequestBody;
    RequestBody startTimeRequestBody;
    RequestBody endTimeRequestBody;
    RequestBody RecurrenceEndsAfterTimesRequestBody;
    RequestBody RecurrenceEndsOnDateRequestBody;
    RequestBody recurrenceOnMonthDateDate;
    RequestBody recurrenceOnMonthDateDateType;
    RequestBody RecurrenceDistributionRequestBody;
    RequestBody recurrenceOnMonthDayWeekDay;
    RequestBody recurrenceOnMonthDayWeekDaOccurence;
    private RequestBody RecurrenceStartsOnDateRequestBody;
    /**
     * BigDecimal keeps decimal input exact; a value such as 0.1 would not be exact as a double.
     */
    BigDecimal targetValueBigDecimal, actualValueBigDecimal;

    /**
     * These are boxed and start as null. Unboxing one into an int before it is assigned throws
     * NullPointerException.
     */
    Integer hour;
    Integer minute;
    Integer startHour;
    Integer startMinute;
    Integer endHour;
    Integer endMinute;

    @BindView(R.id.title_text_input_layout)
    TextInputLayout titleTextInputLayout;

    @BindView(R.id.board_container)
    FrameLayout boardEditTextContainer;

    @BindView(R.id.progress_container)
    LinearLayout progressContainer;
    /**
     * These ids come from other modules' R classes, so the chosen layout must include views
     * carrying those ids.
     */
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.board_image_view)
    ImageView boardImageView;
    @BindView(R.id.condition_image_view)
    ImageView conditionImageView;
    @BindView(R.id.weight_image_view)
    ImageView weightImageView;
    @BindView(R.id.unit_image_view)
    ImageView targetUnitImageView;
    @BindView(R.id.condition_add_activity_edit_text)
    EditText conditionAddActivityEditText;
    @BindView(R.id.weight_add_activity_edit_text)
    EditText weightAddActivityEditText;
    @BindView(R.id.top_label_chips_text_view)
    TextView upperTextView;
    @BindView(R.id.middle_label_chips_text_view)
    TextView middleTextView;

    @BindView(R.id.job_edit_text_container)
    FrameLayout jobEditTextContainer;
    @BindView(R.id.job_heading)
    TextView jobHeading;
    @BindView(R.id.log_efforts_add_activity_button)
    Button logEffortAddActivityButton;
    @BindView(R.id.logged_effort_frame_layout)
    FrameLayout loggedEffortFrameLayout;
    @BindView(R.id.logged_actuals_container_add_activity)
    LinearLayout loggedActualsContainer;
    @BindView(R.id.edit_logged_efforts)
    ImageView editLoggedEfforts;
    @BindView(R.id.logged_efforts_text_view)
    TextView loggedEffortsTextView;
    /**
     * The boolean flags below start false unless an initializer says otherwise.
     */
    boolean isAssignedToUserSelected = false;

    boolean isTitleEntered = false;
    boolean isDueDateEntered = false;
    boolean isStartDateEntered = false;

    @BindView(R.id.shared_activity_message_linear_layout)
    LinearLayout sharedActivityMessageLinearLayout;
    @BindView(R.id.share_with_chip_view)
    ChipsView shareWithChipsView;

    private Integer callFromId;
    private String callFromName;

    private String tacticsLabel;
    private Integer callToActionId;
    private String callToActionName;
    private String epmProjectId;
    private String tacticLabel;


    String startDate;
    String startTimeText;
    String endDate;
    String endTimeText;

    @BindView(R.id.settings_linear_layout)
    LinearLayout settingsLinearLayout;
    @BindView(R.id.advanced_mode_add_activity_container)
    LinearLayout advancedModeAddActivityContainer;
    @BindView(R.id.settings_inner_linear_layout)
    LinearLayout settingsInnerLinearLayout;

    @BindView(R.id.ivGroupArrow)
    ImageView arrowUpDownImageView;

    /**
     * A SpannableString keeps styling spans together with the text of the due date.
     */
    SpannableString dueDateText;
    
    /**
     * Calendar is mutable, so changing a shared instance also changes every holder of that
     * reference.
     */
    Calendar dueDatesCalendar;
    Calendar startDatesCalendar;

    /**
     * This field holds an Intent kept separately from getIntent(). It is null until assigned.
     */
    Intent argsReceived;

    boolean isForPlan = false;
    boolean isSingleBoardForUser = false;
    boolean isCreationForESP = false;
    boolean isCreationForEPM = false;

    boolean isForSharedContainer = false;
    boolean isCreationForEngPro = false;
    boolean isForReAssign = false;
    boolean isReAssignToChange = false;
    boolean isFromUserContainer = false;
    boolean isForBacklog = false;
    /**
     * These lists start empty, not null, so they can be iterated before anything is added.
     */
    ArrayList<MeetingParticipantModel> meetingParticipantModels = new ArrayList<>();

    boolean isForEdit = false;
    boolean isHidden = false;

    /**
     * This starts true and only a later assignment can turn it off, so code that depends on it
     * runs on the first pass.
     */
    boolean isFirstTime = true;

    @BindView(R.id.parent_scroll_view)
    ScrollView parentScrollView;

    @BindView(R.id.advanced_mode_empty_view)
    View advancedModeEmptyView;
    boolean isAdvancedModeOn = false;
    boolean isForAssignedTo = false;
    boolean isFollowedSelected = false;
    boolean isImportantSelected = false;

    @BindView(R.id.share_with_recycler_view)
    RecyclerView shareWithRecyclerView;
    private ShareWithRecyclerAdapter shareWithRecyclerAdapter;

    @BindView(R.id.add_activity_button)
    Button addActivityButtonGreyed;
    /**
     * These start at -1, not null. Being Integer fields, they can still be set to null, so a check
     * against -1 alone does not cover every value.
     */
    Integer userId = -1;
    Integer tacticId = -1;
    Integer boardId = -1;
    Integer appType = -1;
    String userName = null;
    String tacticName = null;
    String boardName = null;
    String completionDate = null;

    Date compDate = null;
    String dueDateToBeSent = null;
    String startDateToBeSent = null;
    Date dueDate = null;
    Date starDate = null;
    @BindView(R.id.below_linear_layout)
    LinearLayout belowLinearLayout;
    @BindView(R.id.top_linear_layout)
    LinearLayout topLinearLayout;
    @BindView(R.id.recurrence_repeat_text_view)
    TextView recurrenceRepeatTextView;
    @BindView(R.id.attachment_frame_layout)
    FrameLayout attachmentFrameLayout;

    private Integer recurrenceDistribution;
    private Integer recurrenceType;
    private Integer recurrenceInterval;
    private String recurrenceStartsOn;

    private Integer recurrenceEndsAfterTimes;
    private String recurrenceEndsOn;

    /**
     * The weight starts at 100 until another value is set.
     */
    private Integer weight = 100;

    /**
     * This starts empty, not null, so it can be added to without a null check.
     */
    private ArrayList<Integer> recurrenceDays = new ArrayList<>();
    /**
     * These are the initial choices for the for and condition selectors, used until a selection
     * replaces them.
     */
    private String currentOppProForValue = "Opportunity";
    private String currentCondition = "More Than";
    private String opportunityCustomerName;
    @BindView(R.id.job_edit_text)
    EditText jobEditText;

    @BindView(R.id.opportunity_container)
    FrameLayout opportunityContainer;
    @BindView(R.id.opportunity_edit_text)
    EditText opportunityCustomerEditText;
    @BindView(R.id.start_date_container)
    FrameLayout start_date_container;

    @BindView(R.id.project_edit_text)
    EditText projectEditText;
    @BindView(R.id.project_text_input_layout)
    TextInputLayout projectTextInputLayout;

    @BindView(R.id.board_dimmed_linear_layout)
    LinearLayout boardDimmedLinearLayout;
    @BindView(R.id.condition_dimmed_linear_layout)
    LinearLayout conditionDimmedLinearLayout;
    @BindView(R.id.weight_dimmed_linear_layout)
    LinearLayout weightDimmedLinearLayout;
    @BindView(R.id.target_dimmed_linear_layout)
    LinearLayout targetUnitDimmedLinearLayout;
    @BindView(R.id.opportunity_customer_value_dimmed_linear_layout)
    LinearLayout OpportunityCustomerDimmedLayout;
    @BindView(R.id.opportunity_customer_arrow_image_view)
    ImageView imageView;
    @BindView(R.id.application_dimmed_linear_layout)
    LinearLayout applicationDimmedLinearLayout;

    @BindView(R.id.job_text_input_layout)
    TextInputLayout jobTextInputLayout;

    @BindView(R.id.notes_text_input_layout)
    TextInputLayout notesTextInputLayout;
    @BindView(R.id.opportunity_text_input_layout)
    TextInputLayout opportunityCustomerTextInputLayout;
    @BindView(R.id.target_epm_text_input_layout)
    TextInputLayout targetEPMInputLayout;
    @BindView(R.id.actual_epm_text_input_layout)
    TextInputLayout actualEPMInputLayout;
    @BindView(R.id.target_unit_text_input_layout)
    TextInputLayout targetUnitInputLayout;
    @BindView(R.id.actual_unit_text_input_layout)
    TextInputLayout actualUnitInputLayout;
    @BindView(R.id.max_number_of_people_input_layout)
    TextInputLayout maxNumberOfPeopleWhoCanClaimInputTextLayout;
    @BindView(R.id.max_number_of_people_edit_text)
    EditText maxNumberOfPeopleWhoCanClaimEditText;

    @BindView(R.id.purpose_edit_text)
    EditText purposeEditText;
    @BindView(R.id.target_epm_edit_text)
    EditText targetEPMEditText;
    @BindView(R.id.actual_epm_edit_text)
    EditText actualEPMEditText;
    @BindView(2131367536)
    EditText targetEditText;
    @BindView(2131367551)
    AutoCompleteTextView targetUnitEditText;
    @BindView(R.id.actual_edit_text)
    EditText actualEditText;
    @BindView(R.id.actual_unit_edit_text)
    EditText actualUnitEditText;

    @BindView(R.id.assigned_to_important_un_selected_linear_layout)
    LinearLayout assignedToImportantUnSelectedLinearLayout;
    @BindView(R.id.assigned_to_important_selected_linear_layout)
    LinearLayout assignedToImportantSelectedLinearLayout;

    @BindView(R.id.important_selected_linear_layout)
    LinearLayout importantSelectedLinearLayout;
    @BindView(R.id.important_un_selected_linear_layout)
    LinearLayout importantUnSelectedLinearLayout;

    @BindView(R.id.back_log_important_selected_linear_layout)
    LinearLayout backLogImportantSelectedLinearLayout;
    @BindView(R.id.back_log_important_un_selected_linear_layout)
    LinearLayout backLogImportantUnSelectedLinearLayout;

    @BindView(R.id.assigned_to_following_un_selected_linear_layout)
    LinearLayout assignedToFollowUnSelectedLinearLayout;
    @BindView(R.id.assigned_to_following_selected_linear_layout)
    LinearLayout assignedToFollowSelectedLinearLayout;

    @BindView(R.id.shared_selected_un_selected_linear_layout)
    LinearLayout sharedSelectorLinearLayout;

    @BindView(R.id.shared_selector_text_view)
    TextView sharedSelectorTextView;

    @BindView(R.id.activity_type_text_view)
    TextView activityTypeTextView;

    @BindView(R.id.assigned_selected_un_selected_linear_layout)
    LinearLayout assignedSelectorLinearLayout;

    @BindView(R.id.assigned_selector_text_view)
    TextView assignedSelectorTextView;

    @BindView(R.id.important_frame_layout)
    FrameLayout importantContainer;
    @BindView(R.id.back_log_important_frame_layout)
    FrameLayout backLogImportantContainer;
    @BindView(R.id.assigned_to_important_follow_linear_layout)
    LinearLayout assignedToImportantFollowLinearLayout;

    @BindView(R.id.share_with_out_line_linear_layout)
    LinearLayout shareWithOutLinearLayout;
    @BindView(R.id.share_with_container)
    FrameLayout shareWithContainer;
    @BindView(R.id.assigned_shared_container)
    FrameLayout assignedSharedFrameLayout;

    @BindView(R.id.opportunity_selected_un_selected_linear_layout)
    LinearLayout opportunitySelector;

    @BindView(R.id.opportunity_text_view)
    TextView opportunityTextView;

    @BindView(R.id.sales_job_selected_un_selected_linear_layout)
    LinearLayout salesJobSelector;

    @BindView(R.id.sales_job_text_view)
    TextView salesJobTextView;

    @BindView(R.id.customer_selected_un_selected_linear_layout)
    LinearLayout customerSelector;

    @BindView(R.id.customer_text_view)
    TextView customerTextView;

    @BindView(R.id.opportunity_customer_selection_linear_layout)
    LinearLayout opportunityCustomerSelection;

    @BindView(R.id.for_container)
    FrameLayout forContainer;
    @BindView(R.id.application_container)
    FrameLayout applicationContainer;
    @BindView(R.id.due_date_container)
    FrameLayout dueDateContainer;

    /**
     * Primitive boolean fields default to false when left uninitialized.
     */
    private boolean isOpportunityOrCustomerSelected;
    private Result userObject;

    ArrayAdapter<String> unitAdapter;
    ArrayList<String> units = new ArrayList<>();

    ArrayList<String> conditions = new ArrayList<>();

    ArrayList<String> forOppProValues = new ArrayList<>();
    ArrayList<String> applications = new ArrayList<>();

    @BindView(R.id.add_activity_for_spinner)
    MaterialSpinnerxxx forSpinner;
    CustomSpinnerAdapter forAdapter;
    @BindView(R.id.add_activity_application_spinner)
    MaterialSpinnerxxx applicationSpinner;
    CustomSpinnerAdapter applicationAdapter;

    @BindView(R.id.add_activity_condition_spinner)
    MaterialSpinnerxxx conditionSpinner;
    CustomSpinnerAdapter conditionAdapter;
    String recurrenceEndsOnDate;
    String reccurenceStartsOnDate;
    boolean isMonth;
    RecurrenceOnMonthDate recurrenceOnMonthDate;
    RecurrenceOnMonthDay recurrenceOnMonthDay;

    @BindView(R.id.attached_file_linear_layout)
    LinearLayout attachedFileLinearLayout;
    @BindView(R.id.upload_attachment_linear_layout)
    LinearLayout uploadAttachmentLinearLayout;

    @BindView(R.id.assigned_to_frame_layout)
    FrameLayout assignedToFrameLayout;
    @BindView(R.id.assigned_to_edit_text)
    EditText assignedToEditText;

    @BindView(R.id.start_date_edit_text)
    EditText start_date_edit_text;

    private ArrayList<ShareWithUsersModel> alreadySelectedIds;

    /**
     * This starts as null until a file is chosen, so any read before then has to allow for null.
     */
    ChosenFile file = null;
    /**
     * Keyed by part name. A second put with the same key replaces the earlier body, so each name
     * is held at most once.
     */
    Map<String, RequestBody> requestBodyMap = new HashMap<>();

    /**
     * A new EffortModel is created for every instance of this screen, so a new screen never
     * carries over efforts from an earlier one.
     */
    EffortModel effortModel = new EffortModel();

    boolean closeActivity;
    String commentText;
    @BindView(R.id.notes_edit_text)
    EditText notesEditText;

    /**
     * Keys are unique, so putting the same key again overwrites the earlier value.
     */
    HashMap<String, String> mapRecurrenceDays = new HashMap<String, String>();

    private IndicatorStemexDetails indicatorStemexDetails;

    @BindView(R.id.indicator_description)
    EditText indicatorDescription;
    @BindView(R.id.indicator_due_date)
    EditText indicatorDueDate;

    /**
     * As with mapRecurrenceDays, a repeated key replaces the earlier entry.
     */
    HashMap<String, String> mapSharesWith = new HashMap<String, String>();

    private boolean isNoteSelected = false;

    private boolean isCreationForOppPro;

    private OppProDetailsResultModel oppProDetailsResultModel;
    private boolean isPurposeSelected = false;

    private EngProResponseModel engProResponseModel;
    private boolean isFromOppPro;
    /**
     * This starts as null until it is assigned.
     */
    OppProLogin oppProLogin = null;
    private CameraImagePicker cameraPicker;
    private FilePicker filePicker;
    private ChosenImage chosenImageForEditor;
    private String pickerPath;
    private boolean isSalesJobViewSelected = false;
    private boolean isEffortUpdated = false;
    private boolean isScrolledAlready = false;

    /**
     * Assigned starts selected and shared starts unselected, so the screen opens on the assigned
     * option.
     */
    private boolean isAssignedSelected = true;
    private boolean isSharedSelected;


    /**
     * A primitive int, so it starts at 0 until assigned.
     */
    int associatedEntityType = 0;
    private String associatedEntityName;

    /**
     * An Integer that starts as null, while the customer id next to it is a primitive int that
     * starts at 0.
     */
    Integer associatedEntityId;
    int associatedEntityCustomerId;
    /**
     * The final modifier fixes only the reference. The list's contents can still be added to or
     * cleared.
     */
    private final ArrayList<LookUpDAO> customersPartnersData = new ArrayList<>();
    private boolean isBoardSelected = false;
    private boolean isShareWithSelected = false;
    /**
     * This starts true, like isFirstTime, until view loading sets it otherwise.
     */
    private boolean isFirstTimeViewLoaded = true;
    boolean isWasTwoButtons = false;
    boolean blocked = false;

    @Override
    public int layoutId() {
        // The extra key is matched exactly, with a capital L in "BackLog". A missing extra
        // defaults to false, which selects the regular layout.
        if (getIntent().getBooleanExtra("isForBackLog", false))
            return R.layout.activity_add_mine_activity_for_back_log;
        return R.layout.activity_add_mine_activity_xxx;
    }

    @BindView(R.id.add_close_activity_button)
    Button addCloseActivityButton;
    @BindView(R.id.add_activity_opp_pro_container)
    LinearLayout addActivityOppProContainer;
}
