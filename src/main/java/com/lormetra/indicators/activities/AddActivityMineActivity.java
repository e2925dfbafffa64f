/*
 * Drives one form screen that creates, edits, reassigns, plans or backlogs an activity record. Its
 * behaviour comes from boolean launch extras read in onCreate and from the application spinner,
 * whose choice sets appType and the isCreationFor* flags. Pickers for owner, board, tactic,
 * weight, purpose, entity, effort and recurrence are separate screens started with request codes
 * and read back in onActivityResult. Text watchers, picker results and toggles recompute button
 * enablement from shared flags such as isTitleEntered and isDueDateEntered through
 * changeButtonStatus. On submit, validateCreationData and setUpCreationFormData turn the fields
 * into text/plain OkHttp parts that Retrofit calls send, and the close path then posts an
 * actual-value update before finishing.
 */
package com.lormetra.indicators.activities;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.lormetra.indicators.R;
import com.lormetra.indicators.adapters.CustomSpinnerAdapter;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.EffortModel;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.LookUpDAO;
import com.lormetra.indicators.data.models.MeetingParticipantModel;
import com.lormetra.indicators.data.models.OppProDetailsResultModel;
import com.lormetra.indicators.data.models.RecurrenceOnMonthDate;
import com.lormetra.indicators.data.models.RecurrenceOnMonthDay;
import com.lormetra.indicators.data.models.ShareWithUsersModel;
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel;
import com.lormetra.indicators.data.models.engagementpro.Result;
import com.lormetra.indicators.data.models.responses.OppProLogin;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.views.ChipsView;
import com.lormetra.indicators.views.MaterialSpinner;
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
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import com.lormetra.indicators.utils.IndicatorConfig;
import com.google.gson.Gson;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.ViewGroup;
import com.lormetra.indicators.R2;
import com.lormetra.indicators.utils.CalendarUtil;
import com.lormetra.indicators.utils.FormatsUtil;
import java.text.SimpleDateFormat;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import android.annotation.SuppressLint;
import com.lormetra.indicators.data.models.AddActivityUserUnitBoardModel;
import com.lormetra.indicators.data.models.Contact;
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.models.UserOwner;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.data.remote.service.ServingModelWebApiInterface;
import com.lormetra.indicators.utils.java.APIHelper;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.Manifest;
import android.content.pm.PackageManager;
import android.util.Log;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.lormetra.indicators.data.models.engagementpro.EngProLookUpList;
import com.lormetra.indicators.data.models.requests.EngProLookUpListRequestModel;
import com.lormetra.indicators.data.models.responses.EngProLookUpListResponseModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import java.util.List;
import java.util.Objects;
import android.net.Uri;
import android.widget.Toast;
import com.lormetra.indicators.data.models.AttachmentViewModel;
import com.lormetra.indicators.data.models.requests.OppProAddCallToActionModel;
import com.lormetra.indicators.data.models.requests.OppProAddModel;
import com.lormetra.indicators.fragments.AllAttachmentsFragment;
import com.lormetra.indicators.utils.MimeUtils;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.lormetra.indicators.utils.java.Error;
import com.lormetra.indicators.utils.java.ErrorType;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.PermissionListener;
import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import okhttp3.MediaType;
import android.graphics.Bitmap;
import com.lormetra.indicators.data.models.SelectedListItem;
import com.yalantis.ucrop.UCrop;
import java.util.Arrays;
import android.app.DatePickerDialog;
import android.widget.DatePicker;
import java.text.ParseException;
import android.app.Activity;
import com.lormetra.indicators.data.models.MeasureUpdateActualValueModel;
import com.lormetra.indicators.data.models.GetAllTacticsModel;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;

/**
 * Implements both multipicker callbacks, so documents picked through FilePicker come back in
 * onFilesChosen, camera captures in onImagesChosen, and failures of either picker in the shared
 * onError.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {

    //Variables
    private static final String TAG = "AddActivityMine";
    /**
     * Shared preference singleton; it supplies the access token sent with every request, the
     * logged-in user id used as the default owner, the stored team id and whether an EPM account
     * is linked.
     */
    IndicatorPreference preferencesHelper;
    /**
     * Launch intent kept as a field so later code, such as setUpUserContainerView,
     * doWeHaveBoardsEngPro and the application spinner listener, can read extras again after
     * onCreate has returned.
     */
    Intent argsReceived;
    /**
     * Mode flags copied from launch extras in onCreate. Several can be true together, for example
     * backlog with plan and edit, so onCreate applies their labels and layouts in a fixed order
     * and the later blocks overwrite what the earlier ones set.
     */
    boolean isForPlan = false;
    boolean isSingleBoardForUser = false;
    /**
     * These flags mirror the current application choice; the spinner listener and the edit setups
     * update them together, and the enable rules, the board lookups and the submit handler all
     * branch on them.
     */
    boolean isCreationForESP = false;
    boolean isCreationForEPM = false;
    boolean isForSharedContainer = false;
    boolean isCreationForEngPro = false;
    boolean isForReAssign = false;
    boolean isReAssignToChange = false;
    boolean isFromUserContainer = false;
    boolean isForBacklog = false;
    boolean isForEdit = false;
    boolean isHidden = false;
    boolean isFirstTime = true;
    /**
     * Validation flags. Each text watcher, date picker and picker result updates its own flag, and
     * the enable checks combine several of them, so a field change can only enable the buttons
     * when the other required flags are already set.
     */
    boolean isAssignedToUserSelected = false;
    boolean isTitleEntered = false;
    boolean isDueDateEntered = false;
    boolean isStartDateEntered = false;
    /**
     * Whether the optional section under the advanced row is expanded; its click listener flips it
     * and every application change forces it back to false.
     */
    boolean isAdvancedModeOn = false;
    boolean isForAssignedTo = false;
    boolean isFollowedSelected = false;
    boolean isImportantSelected = false;
    /**
     * Existing record read from the indicatorStemex extra in edit and reassign modes.
     * setupBackLogView, setupReAssignView, the owner picker and the update path of
     * createIndicatorStemex read it without null checks, so those modes need the extra.
     */
    private IndicatorStemexDetails indicatorStemexDetails;
    /**
     * Opportunity profile returned by getUserInfoForStemeXe. The purpose and entity pickers open
     * only once it is set, and the success path of AddActivityWebApi reads its id and names for
     * the purpose request.
     */
    private Result userObject;
    /**
     * Remembers that the create and close buttons were once both visible, so updateButtonsStyles
     * can relabel the remaining button when only one is left.
     */
    boolean isWasTwoButtons = false;
    /**
     * Cleared whenever the actual-value update returns or fails.
     */
    boolean blocked = false;
    /**
     * Copied from the effort screen's result; true means that screen asked to create the activity
     * and record its closing values in one step.
     */
    boolean closeActivity;
    //BindViews
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageView ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageView ibToolbarRight;
    @BindView(R.id.rlToolbar)
    RelativeLayout toolbar;
    @BindView(R.id.llTopActivitiesContainer)
    LinearLayout topLinearLayout;
    @BindView(R.id.llUploadAddAttachment)
    LinearLayout uploadAttachmentLinearLayout;
    @BindView(R.id.llTargetUnitDimmed)
    LinearLayout targetUnitDimmedLinearLayout;
    @BindView(R.id.targetUnitImageView)
    ImageView targetUnitImageView;
    @BindView(R.id.llConditionDimmed)
    LinearLayout conditionDimmedLinearLayout;
    @BindView(R.id.conditionImageView)
    ImageView conditionImageView;
    @BindView(R.id.conditionAddActivityEditText)
    EditText conditionAddActivityEditText;
    @BindView(R.id.llWeightDimmed)
    LinearLayout weightDimmedLinearLayout;
    @BindView(R.id.weightImageView)
    ImageView weightImageView;
    @BindView(R.id.weightAddActivityEditText)
    EditText weightAddActivityEditText;
    @BindView(R.id.llBelow)
    LinearLayout belowLinearLayout;
    @BindView(R.id.confirmPath)
    FrameLayout attachmentFrameLayout;
    @BindView(R.id.llOpportunityCustomerDimmed)
    LinearLayout OpportunityCustomerDimmedLayout;
    /**
     * Secondary button that creates the activity and closes it in one step; showCloseActivity
     * shows it only in plain create modes.
     */
    @BindView(R.id.llAddCloseActivityButton)
    Button addCloseActivityButton;
    @BindView(R.id.tv_add_activity_upper)
    TextView upperTextView;
    @BindView(R.id.tv_add_activity_middle)
    TextView middleTextView;
    @BindView(R.id.activityTypeTextView)
    TextView activityTypeTextView;
    @BindView(R.id.tvBoard)
    TextInputLayout jobTextInputLayout;
    @BindView(R.id.developmentJobEditText)
    EditText jobEditText;
    @BindView(R.id.jobEditTextContainer)
    FrameLayout jobEditTextContainer;
    @BindView(R.id.projectEditText)
    EditText projectEditText;
    @BindView(R.id.projectTextInputLayout)
    TextInputLayout projectTextInputLayout;
    @BindView(R.id.indicatorDueDate)
    EditText indicatorDueDate;
    @BindView(R.id.dueDateContainer)
    FrameLayout dueDateContainer;
    @BindView(R.id.start_date_container)
    FrameLayout start_date_container;
    @BindView(R.id.start_date_edit_text)
    EditText start_date_edit_text;
    @BindView(R.id.indicatorDescription)
    EditText indicatorDescription;
    @BindView(R.id.llActualEPMTextInputLayout)
    TextInputLayout actualEPMInputLayout;
    @BindView(R.id.actualEPMEditText)
    EditText actualEPMEditText;
    @BindView(R.id.llTargetEPMTextInputLayout)
    TextInputLayout targetEPMInputLayout;
    @BindView(R.id.targetEPMEditText)
    EditText targetEPMEditText;
    @BindView(R.id.targetUnitEditText)
    AutoCompleteTextView targetUnitEditText;
    @BindView(R.id.targetUnitInputLayout)
    TextInputLayout targetUnitInputLayout;
    @BindView(R.id.actualEditText)
    EditText actualEditText;
    @BindView(R.id.targetEditText)
    EditText targetEditText;
    @BindView(R.id.logEffortAddActivityButton)
    Button logEffortAddActivityButton;
    @BindView(R.id.actualUnitInputLayout)
    TextInputLayout actualUnitInputLayout;
    @BindView(R.id.actualUnitEditText)
    EditText actualUnitEditText;
    /**
     * Row holding the assigned and shared selectors; shown only for new assigned-to activities
     * that are not from a user container.
     */
    @BindView(R.id.assignedSharedFrameLayout)
    FrameLayout assignedSharedFrameLayout;
    @BindView(R.id.assignedToFrameLayout)
    FrameLayout assignedToFrameLayout;
    @BindView(R.id.assignedToEditText)
    EditText assignedToEditText;
    @BindView(R.id.parentScrollView)
    ScrollView parentScrollView;
    @BindView(R.id.maxNumberOfPeopleWhoCanClaimEditText)
    EditText maxNumberOfPeopleWhoCanClaimEditText;
    @BindView(R.id.maxNumberOfPeopleWhoCanClaimInputTextLayout)
    TextInputLayout maxNumberOfPeopleWhoCanClaimInputTextLayout;
    @BindView(R.id.llEngProViewIncluded)
    LinearLayout addActivityOppProContainer;
    @BindView(R.id.assignedSelectorTextView)
    TextView assignedSelectorTextView;
    @BindView(R.id.assignedSelectorLinearLayout)
    LinearLayout assignedSelectorLinearLayout;
    @BindView(R.id.sharedSelectorTextView)
    TextView sharedSelectorTextView;
    @BindView(R.id.sharedSelectorLinearLayout)
    LinearLayout sharedSelectorLinearLayout;
    @BindView(R.id.sharedActivityMessageLinearLayout)
    LinearLayout sharedActivityMessageLinearLayout;
    @BindView(R.id.fl_add_activity_for)
    FrameLayout forContainer;
    @BindView(R.id.spinner_add_activity_for)
    MaterialSpinner forSpinner;
    @BindView(R.id.spinner_add_activity_application)
    MaterialSpinner applicationSpinner;
    @BindView(R.id.spinner_add_activity_condition)
    MaterialSpinner conditionSpinner;
    @BindView(R.id.llBoardDimmed)
    LinearLayout boardDimmedLinearLayout;
    @BindView(R.id.flBoardSelector)
    FrameLayout boardEditTextContainer;
    @BindView(R.id.llSearchProjectDimmed)
    LinearLayout applicationDimmedLinearLayout;
    @BindView(R.id.fl_add_activity_application)
    FrameLayout applicationContainer;
    @BindView(R.id.boardImageView)
    ImageView boardImageView;
    @BindView(R.id.titleTextInputLayout)
    TextInputLayout titleTextInputLayout;
    @BindView(R.id.notesTextInputLayout)
    TextInputLayout notesTextInputLayout;
    @BindView(R.id.llSalesJobViewIncluded)
    LinearLayout salesJobSelector;
    @BindView(R.id.salesJobTextView)
    TextView salesJobTextView;
    @BindView(R.id.recurrenceEditText)
    TextView recurrenceRepeatTextView;
    @BindView(R.id.ivEditLoggedEffort)
    ImageView editLoggedEfforts;
    @BindView(R.id.loggedEffortsTextView)
    TextView loggedEffortsTextView;
    @BindView(R.id.customerTextView)
    TextView customerTextView;
    @BindView(R.id.opportunityTextView)
    TextView opportunityTextView;
    @BindView(R.id.llAddActivityCustomer)
    LinearLayout customerSelector;
    @BindView(R.id.llAddActivityDeal)
    LinearLayout opportunitySelector;
    @BindView(R.id.opportunityContainer)
    FrameLayout opportunityContainer;
    @BindView(R.id.llOpportunityCustomerSelection)
    LinearLayout opportunityCustomerSelection;
    @BindView(R.id.opportunityCustomerEditText)
    EditText opportunityCustomerEditText;
    @BindView(R.id.opportunityCustomerTextInputLayout)
    TextInputLayout opportunityCustomerTextInputLayout;

    /**
     * Spacer under the advanced row; tapping it only hides the keyboard.
     */
    @BindView(R.id.utilityView)
    View advancedModeEmptyView;
    @BindView(R.id.fl_share_recipients)
    FrameLayout shareWithContainer;
    /**
     * Chip input listing the people the activity is shared with; its typed text also filters the
     * participant list through the chips listener.
     */
    @BindView(R.id.llShareWithChips)
    ChipsView shareWithChipsView;
    /**
     * Participant list under the chips. initSharedData replaces this reference with the view found
     * by R.id.share_with_recycler_view before attaching the adapter, so later code works on that
     * view.
     */
    @BindView(R.id.rvShareWithRecyclerView)
    RecyclerView shareWithRecyclerView;
    @BindView(R.id.llProgressContainer)
    LinearLayout progressContainer;
    @BindView(R.id.llShareWithOutlineText)
    LinearLayout shareWithOutLinearLayout;
    @BindView(R.id.llSettings)
    LinearLayout settingsLinearLayout;
    /**
     * Primary submit button. Its enabled state stands for a valid form; changeButtonStatus keeps
     * it in step with the close button and updateButtonsStyles restyles it after each change.
     */
    @BindView(R.id.addActivityButtonGreyed)
    Button   addActivityButtonGreyed;
    @BindView(R.id.llSettingsInner)
    LinearLayout settingsInnerLinearLayout;
    @BindView(R.id.llloggedActualsContainer)
    LinearLayout loggedActualsContainer;
    @BindView(R.id.flLoggedEffortFabButton)
    FrameLayout loggedEffortFrameLayout;
    @BindView(R.id.tvAdvancedModeApplicable)
    LinearLayout advancedModeAddActivityContainer;
    @BindView(R.id.ivArrowUpDown)
    ImageView arrowUpDownImageView;
    @BindView(R.id.flImportantContainer)
    FrameLayout importantContainer;
    @BindView(R.id.llImportant)
    LinearLayout importantSelectedLinearLayout;
    @BindView(R.id.llImportantUnSelected)
    LinearLayout importantUnSelectedLinearLayout;
    @BindView(R.id.ivImageView)
    ImageView imageView;
    @BindView(R.id.flForContainer)
    FrameLayout backLogImportantContainer;
    @BindView(R.id.llBackLogImportant)
    LinearLayout backLogImportantSelectedLinearLayout;
    @BindView(R.id.llBackLogImportantUnSelected)
    LinearLayout backLogImportantUnSelectedLinearLayout;
    @BindView(R.id.notesEditText)
    EditText notesEditText;
    @BindView(R.id.llAttachedFileLinearLayout)
    LinearLayout attachedFileLinearLayout;
    @BindView(R.id.llAssignedToImportant)
    LinearLayout assignedToImportantSelectedLinearLayout;
    @BindView(R.id.llAssignedToImportantUnSelected)
    LinearLayout assignedToImportantUnSelectedLinearLayout;
    @BindView(R.id.llAssignedToImportantFollow)
    LinearLayout assignedToImportantFollowLinearLayout;
    @BindView(R.id.llAssignedToFollow)
    LinearLayout assignedToFollowSelectedLinearLayout;
    @BindView(R.id.llAssignedToFollowUnSelected)
    LinearLayout assignedToFollowUnSelectedLinearLayout;

    //variables
    ArrayList<MeetingParticipantModel> meetingParticipantModels = new ArrayList<>();

    /**
     * Adapters for the for, application and condition spinners; the index drawn as selected in
     * each list is set by hand with setSelectedIndex next to the field text, so both must be
     * updated together.
     */
    CustomSpinnerAdapter forAdapter;
    CustomSpinnerAdapter applicationAdapter;
    CustomSpinnerAdapter conditionAdapter;
    /**
     * Created in initSharedData, so it stays null until the user list has loaded; that is why
     * every caller checks it for null first.
     */
    private ShareWithRecyclerAdapter shareWithRecyclerAdapter;
    /**
     * Calendars that seed the two date pickers; initViews creates them and the edit and reassign
     * setups later move them to the stored dates.
     */
    Calendar dueDatesCalendar;
    Calendar startDatesCalendar;
    /**
     * Selected ids where -1 means nothing chosen. Before a create, an owner still at -1 falls back
     * to the logged-in user outside assigned-to and plan modes.
     */
    Integer userId = -1;
    Integer tacticId = -1;
    Integer boardId = -1;
    /**
     * Application choice: 1 engagement, 2 opportunity, 0 the default application, and -1 from a
     * missing extra is treated like 0. In edit mode the value 3 together with a linked EPM account
     * selects the project mode.
     */
    Integer appType = -1;
    String userName = null;
    String tacticName = null;
    String boardName = null;
    String commentText;
    /**
     * Effort details returned by the effort screen; they are kept to prefill that screen when it
     * is reopened and to fill effortModel before sending.
     */
    String completionDate = null;
    /**
     * Recurrence choices returned from the recurrence screen under request 1228; they are passed
     * back to it when reopened so it shows the current setup, and setUpCreationFormData turns them
     * into parts.
     */
    private String recurrenceEndsOn;
    String endDate;
    String startDate;
    String reccurenceStartsOnDate;
    String recurrenceEndsOnDate;
    /**
     * Date strings in the server format. The pickers build them; the edit and reassign setups
     * format stored dates into them only while they are still null, so a picked date is not
     * overwritten.
     */
    String dueDateToBeSent = null;
    String startDateToBeSent = null;
    /**
     * Parsed counterparts of the date strings, used for the display text and to move the picker
     * calendars.
     */
    Date dueDate = null;
    Date starDate = null;
    Date compDate = null;
    SpannableString dueDateText;
    /**
     * Numbers parsed from the actual and target fields in validateCreationData, or supplied by the
     * effort screen on the close path.
     */
    BigDecimal actualValueBigDecimal;
    BigDecimal targetValueBigDecimal;
    /**
     * Effort in hours and minutes from the effort screen; both null means no effort has been
     * logged.
     */
    Integer hour;
    Integer minute;

    Integer startHour;
    Integer startMinute;
    /**
     * Weight sent with the activity: 100 by default, null once a tactic is chosen because the
     * weight field is then disabled.
     */
    private Integer weight = 100;
    private Integer recurrenceInterval;
    private Integer recurrenceDistribution;
    private Integer recurrenceEndsAfterTimes;
    private ArrayList<Integer> recurrenceDays = new ArrayList<>();
    /**
     * Entity the opportunity activity is attached to; -1 or null means nothing chosen, and
     * AddActivityWebApi sends a null or 0 id under the salesjob name.
     */
    Integer associatedEntityId;
    int associatedEntityCustomerId;
    private Integer recurrenceType;
    String startTimeText;
    String endTimeText;
    Integer endHour;
    Integer endMinute;
    private String associatedEntityName;
    /**
     * Current value of the for spinner; its listener switches on this text to set
     * associatedEntityType.
     */
    private String currentOppProForValue = "Opportunity";
    /**
     * Text of the chosen condition. setUpCreationFormData turns it into the sent code by comparing
     * with the literals More Than and Equal and sends 1 for any other text; onCreate replaces this
     * initial value with the less-than string.
     */
    private String currentCondition = "More Than";
    /**
     * Plural and singular tactic labels returned with a board's tactics; the plural one labels the
     * tactic picker, so it is null until doWeHaveJobs has answered.
     */
    private String tacticsLabel;
    private String tacticLabel;
    /**
     * Project id chosen in EPM mode; the title, date and board-result handlers enable the buttons
     * only once it is non-empty.
     */
    private String epmProjectId;
    RecurrenceOnMonthDate recurrenceOnMonthDate;
    RecurrenceOnMonthDay recurrenceOnMonthDay;
    /**
     * Unit suggestions for the unit field; each updateUnits response clears and refills it.
     */
    ArrayList<String> units = new ArrayList<>();
    ArrayList<String> conditions = new ArrayList<>();
    ArrayList<String> forOppProValues = new ArrayList<>();
    ArrayList<String> applications = new ArrayList<>();
    private OppProDetailsResultModel oppProDetailsResultModel;
    private EngProResponseModel engProResponseModel;
    /**
     * Entity type for the opportunity flow: 0 opportunity, 1 customer account, 2 sales job. The
     * segment selectors, the entity picker result and the edit setup set it, and the purpose and
     * entity pickers receive it.
     */
    int associatedEntityType = 0;
    /**
     * Single attachment to upload. Each new pick replaces it, disableAttachmentView clears it, and
     * validateCreationData turns it into a multipart file part.
     */
    ChosenFile file = null;

    //File Picker
    private FilePicker filePicker;
    //Pickers
    private String pickerPath;
    private CameraImagePicker cameraPicker;
    private ChosenImage chosenImageForEditor;

    //Request Bodies
    RequestBody ownerRequestBody;
    RequestBody requestNumberRequestBody;
    RequestBody requestNameRequestBody;
    RequestBody descriptionRequestBody;
    RequestBody conditionRequestBody;
    RequestBody parentBoardRequestBody;
    RequestBody weightRequestBody;
    RequestBody hourRequestBody;
    RequestBody minutesRequestBody;
    RequestBody startTimeRequestBody;
    RequestBody endTimeRequestBody;
    RequestBody commentTextRequestBody;
    RequestBody startDateRequestBody;
    RequestBody dueDateRequestBody;
    RequestBody completedDateRequestBody;
    RequestBody idRequestBody;
    RequestBody tacticRequestBody;
    RequestBody unitRequestBody;
    RequestBody actualValueRequestBody;
    RequestBody targetValueRequestBody;
    RequestBody recurrenceIntervalRequestBody;
    RequestBody assignReasonRequestBody;
    RequestBody isFollowedRequestBody;
    RequestBody isImportantRequestBody;

    RequestBody RecurrenceDistributionRequestBody;
    RequestBody RecurrenceEndsAfterTimesRequestBody;
    RequestBody RecurrenceEndsOnDateRequestBody;
    private RequestBody RecurrenceStartsOnDateRequestBody;
    RequestBody recurrenceTypeRequestBody;
    RequestBody recurrenceOnMonthDateDate;
    RequestBody recurrenceOnMonthDateDateType;
    RequestBody recurrenceOnMonthDayWeekDay;
    RequestBody recurrenceOnMonthDayWeekDaOccurence;
    RequestBody noteRequestBody;
    /**
     * Extra multipart parts keyed by part name; validateCreationData puts the attachment here
     * under a key that also carries the file name.
     */
    Map<String, RequestBody> requestBodyMap = new HashMap<>();
    /**
     * Effort values as strings; validateCreationData writes empty strings for missing values so
     * setUpCreationFormData can skip those parts.
     */
    EffortModel effortModel = new EffortModel();
    //Adapters
    ArrayAdapter<String> unitAdapter;
    //HashMaps
    HashMap<String, String> mapRecurrenceDays = new HashMap<>();
    /**
     * Share recipients keyed ShareWithIds[i]; setUpCreationFormData clears and refills it on every
     * call.
     */
    HashMap<String, String> mapSharesWith = new HashMap<>();
    /**
     * True when the recurrence screen chose monthly repetition; the create call then sends an
     * empty map instead of the week-day map.
     */
    boolean isMonth;
    /**
     * Notes-entered flag; the opportunity flow needs it together with title, date, entity and
     * purpose before the buttons enable.
     */
    private boolean isNoteSelected;
    private boolean isCreationForOppPro = false;
    private boolean isPurposeSelected = false;
    @BindView(R.id.purposeEditText)
    EditText purposeEditText;
    /**
     * Login for the opportunity service, parsed with Gson from the string form of the oppProModel
     * extra. Its token adds the opportunity entry to the application list and makes initViews
     * fetch the user profile.
     */
    OppProLogin oppProLogin = null;
    /**
     * Set when editing an activity that came from the opportunity service; it selects
     * setupEditIndicatorOppPro and marks the effort screen as opportunity mode.
     */
    private boolean isFromOppPro = false;
    /**
     * Whether the sales-job segment is highlighted; the segment click listeners read and flip it.
     */
    private boolean isSalesJobViewSelected = false;


    /**
     * Picks the layout from the same isForBackLog extra that onCreate stores in isForBacklog, so
     * the chosen layout and the backlog flag agree.
     */
    @Override
    public int layoutId() {
        if (getIntent().getBooleanExtra("isForBackLog", false))
            return R.layout.indicators_activity_add_mine_activity_for_back_log;

        else
            return R.layout.activity_add_mine_activity;
    }

    /**
     * Set once the effort screen returns an effort. It selects the close-button branch and decides
     * whether an update sends the time and effort parts.
     */
    private boolean isEffortUpdated = false;

    /**
     * Decides how the application field looks. It shows only when the engagement model carries a
     * non-empty organization list; from a user container or when planning it is locked to the
     * current appType, otherwise the spinner is rebuilt with the engagement entry. Without
     * organizations the same lock applies, or checkIfInsideScoreBoardAndDisableApplicationView
     * decides.
     */
    private void setUpApplicationView() {
        if (engProResponseModel != null && engProResponseModel.getResult() != null
                && engProResponseModel.getResult().getOrganizationList() != null
                && engProResponseModel.getResult().getOrganizationList().size() > 0) {
            applicationContainer.setVisibility(View.VISIBLE);
            if (isFromUserContainer || isForPlan) {
                // Locked mode: no dropdown arrow, a dimmed overlay, a disabled spinner, and the
                // drawn index matching appType, where 1 selects the second entry and any other
                // value the first.
                applicationSpinner.setDrawable(null, false);
                applicationDimmedLinearLayout.setVisibility(View.VISIBLE);
                applicationAdapter.setSelectedIndex((appType == 1) ? 1 : 0);
                // Label from appType: 1 gives the engagement name, 0 or -1 the default name, any
                // other value the requests name.
                applicationSpinner.getEditText().setText((appType == 1) ? "EngagementPro" : ((appType == 0 || appType == -1) ? "SimpleStrata" : "Requests"));
                applicationSpinner.setEnabled(false);
                // Keeps the engagement flag in step with the locked label.
                if (appType == 1)
                    isCreationForEngPro = true;
            } else {
                setUpApplicationSpinner(true, preferencesHelper.isEPMLinked());
                applicationSpinner.setDrawable(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.ic_arrow_down_black), false);
                applicationDimmedLinearLayout.setVisibility(View.GONE);
                // In this unlocked branch any other appType shows the opportunity name rather than
                // the requests name used when locked.
                applicationSpinner.getEditText().setText((appType == 1) ? "EngagementPro" : ((appType == 0 || appType == -1) ? "SimpleStrata" : "Opportunity Pro"));
                applicationSpinner.setEnabled(true);
            }
        } else {
            if (isFromUserContainer || isForPlan) {
                applicationSpinner.setDrawable(null, false);
                applicationDimmedLinearLayout.setVisibility(View.VISIBLE);
                applicationAdapter.setSelectedIndex((appType == 1) ? 1 : 0);
                applicationSpinner.getEditText().setText((appType == 1) ? "EngagementPro" : ((appType == 0 || appType == -1) ? "SimpleStrata" : "Requests"));
                applicationSpinner.setEnabled(false);
                if (appType == 1)
                    isCreationForEngPro = true;
            } else {
                // No organizations and not locked, so the stored team id decides.
                checkIfInsideScoreBoardAndDisableApplicationView();
            }
        }
    }

    /**
     * When a team id is stored, meaning anything but -1, the application is fixed to the first,
     * default entry and locked; otherwise the spinner is rebuilt without the engagement entry.
     */
    private void checkIfInsideScoreBoardAndDisableApplicationView() {
        if (IndicatorPreference.Companion.getInstance().getTeamId() != -1) {
            applicationSpinner.setDrawable(null, false);
            applicationDimmedLinearLayout.setVisibility(View.VISIBLE);
            applicationAdapter.setSelectedIndex(0);
            applicationSpinner.getEditText().setText("SimpleStrata");
            applicationSpinner.setEnabled(false);
        } else {
            setUpApplicationSpinner(false, preferencesHelper.isEPMLinked());
        }
    }

    /**
     * Share recipients of the edited record; getUsers and initSharedData compare their count with
     * the user count to decide whether everyone was chosen.
     */
    private ArrayList<ShareWithUsersModel> alreadySelectedIds;
    /**
     * Opportunity-flow flag meaning an entity has been chosen, or the sales-job kind, which needs
     * none, is selected.
     */
    private boolean isOpportunityOrCustomerSelected;
    /**
     * Purpose chosen in the opportunity flow under request 1221, or -1 after a reset; it is posted
     * with AddCallToAction once the activity is saved.
     */
    private Integer callToActionId;
    /**
     * Person the opportunity activity is logged for; set from the user profile when creating or
     * from the record when editing, and sent as both caller and owner.
     */
    private Integer callFromId;
    private String callToActionName;
    private String callFromName;
    private String opportunityCustomerName;
    private String recurrenceStartsOn;
    /**
     * Makes the extra scroll on touching the chip column happen once per focus;
     * disableFocusedStateParticipantView clears it.
     */
    private boolean isScrolledAlready = false;
    /**
     * Assigned and shared selector state; switchAssignedSharedView flips the two together, and
     * onCreate also sets isSharedSelected for a shared record.
     */
    private boolean isAssignedSelected=true;
    private boolean isSharedSelected=false;

    /**
     * Users from getUsers as lookup rows; getUsers appends to it and initSharedData turns each row
     * into a share candidate.
     */
    private final ArrayList<LookUpDAO> customersPartnersData = new ArrayList<>();

    /**
     * Board chosen, or not needed as in shared mode; checkShareDataValidated and the EPM enable
     * checks require it.
     */
    private boolean isBoardSelected=false;
    /**
     * At least one share recipient is ticked; the adapter observer recomputes it on each full
     * refresh of the list.
     */
    private boolean isShareWithSelected =false;
    /**
     * Guard that makes disableFocusedStateParticipantView do nothing until the chip input has
     * gained focus once; the selector clicks set it again.
     */
    private boolean isFirstTimeViewLoaded =true;

    /**
     * Reads every mode flag before initViews, because initViews, the pickers it wires and the
     * board lookups branch on them; oppProLogin is parsed first for the same reason, since
     * initViews fetches the profile when it holds a token. setUpApplicationSpinner must run before
     * setupEditIndicator, which sets indices on applicationAdapter and on conditionAdapter created
     * inside initViews. The later backlog, user container and reassign blocks overwrite earlier
     * labels, so their order decides the final title.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferencesHelper = IndicatorPreference.Companion.getInstance();


        isFirstTimeViewLoaded = true;
        changeStatusBarColor(true);

        // The window pans instead of resizing when the keyboard opens, so the layout keeps its
        // size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp));
        ibToolbarBack.setOnClickListener(v -> {
            onBackPressed();
        });

        argsReceived = getIntent();


        // Default condition shown until a tactic or a stored record supplies one.
        currentCondition = getString(R.string.cond_less_than);

        appType = argsReceived.getIntExtra("appType", -1);


        // Null when the launcher passes no engagement session; that null leaves the engagement
        // entry out of the application list below.
        engProResponseModel = (EngProResponseModel) argsReceived.getSerializableExtra("engProModel");

        isForEdit = argsReceived.getBooleanExtra("isForEdit", false);
        isFromOppPro = argsReceived.getBooleanExtra("isFromOppPro", false);
        isForAssignedTo = argsReceived.getBooleanExtra("isForAssignedTo", false);
        isForBacklog = argsReceived.getBooleanExtra("isForBackLog", false);
        isFromUserContainer = argsReceived.getBooleanExtra("isFromUserContainer", false);
        isForReAssign = argsReceived.getBooleanExtra("isForReAssign", false);
        isForPlan = argsReceived.getBooleanExtra("isForPlan", false);
        isForSharedContainer = argsReceived.getBooleanExtra("isSharedContainer", false);

        // Opportunity record being edited; read only when isFromOppPro is set.
        oppProDetailsResultModel = (OppProDetailsResultModel) argsReceived.getSerializableExtra("callDetails");

        // The extra is read back through its string form, which Gson parses as the login object.
        if (argsReceived.getSerializableExtra("oppProModel") != null) {
            oppProLogin = new Gson().fromJson(argsReceived.getSerializableExtra("oppProModel").toString(), OppProLogin.class);
        }

        // Edit labels set early; the mode blocks below may replace them.
        if (isForEdit) {
            addActivityButtonGreyed.setText("Update Activity");
            tvToolbarTitle.setText("Edit Activity");
        }

        initViews();

        // Builds the list once, with the engagement entry only when its model arrived;
        // setUpApplicationView may rebuild it right after.
        setUpApplicationSpinner(engProResponseModel != null, preferencesHelper.isEPMLinked());

        // Reassign, edit and backlog hide the application choice unless planning, so the record
        // keeps its application.
        if (isForReAssign || isForEdit || isForBacklog) {
            if (isForPlan) {
                setUpApplicationView();
            } else {
                applicationContainer.setVisibility(View.GONE);
            }
        } else {
            setUpApplicationView();
        }

        if (isForEdit) {

            if (isFromOppPro) {
                setupEditIndicatorOppPro(oppProDetailsResultModel);
            } else {
                indicatorStemexDetails = (IndicatorStemexDetails) argsReceived.getSerializableExtra("indicatorStemex");
                // Kept for getUsers, which prechecks these users when the record is shared.
                alreadySelectedIds = indicatorStemexDetails.getShareWithUsersModels();
                setupEditIndicator(indicatorStemexDetails);
            }
        } else {
            // A new activity starts with today shown as its due date. Only the text and the flag
            // are set here; dueDateToBeSent stays null until a date is picked.
            isDueDateEntered = true;
            indicatorDueDate.setText(getTextViewFormatDate().format(Calendar.getInstance().getTime()));
        }

        if (isForReAssign) {
            // Reassign needs the record too; the edit branch above loads it only when editing.
            indicatorStemexDetails = (IndicatorStemexDetails) argsReceived.getSerializableExtra("indicatorStemex");
        }

        if (!isForAssignedTo) {
            if (isForEdit) {
                addActivityButtonGreyed.setText("Update Activity");
                tvToolbarTitle.setText("Edit Activity");
            } else {
                addActivityButtonGreyed.setText(R.string.create);
                showCloseActivity(true);
                tvToolbarTitle.setText(R.string.add_activity);

                //user default assigned to
                if (!IndicatorConfig.Companion.isFromMainActivities()) {
                    // Outside the main activities list the owner defaults to the logged-in user,
                    // shown as me.
                    userId = IndicatorPreference.Companion.getInstance()
                            .getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID");

                    assignedToEditText.setText(R.string.me);
                }
            }
        } else {
            showCloseActivity(false);
            // Assigned-to mode loads the user list for sharing and wires the assigned and shared
            // selectors; a shared record starts on the shared side.
            getUsers();
            setUpSharedView();
            if (indicatorStemexDetails != null && indicatorStemexDetails.isShared()) {
                isSharedSelected = true;
            }
        }

        if (isForBacklog) {

            if (isForEdit) {
                if (isForPlan) {
                    addActivityButtonGreyed.setText(R.string.plan_activity);
                    tvToolbarTitle.setText(R.string.plan_activity);
                } else {
                    addActivityButtonGreyed.setText(R.string.update_activity);
                    tvToolbarTitle.setText(R.string.edit_backlog_activity);
                }
            } else {
                addActivityButtonGreyed.setText(R.string.add_backlog_activity);
                tvToolbarTitle.setText(R.string.add_backlog_activity);
            }

            // Runs after the edit setup so that planning can read the record loaded there.
            setupBackLogView();
        }


        if (isFromUserContainer) {
            // A user container fixes the owner from the launch extras and hides the owner field
            // and the close button.
            setUpUserContainerView();
            showCloseActivity(false);
        }

        if (isForReAssign) {
            addActivityButtonGreyed.setText(R.string.reassign_activity);
            tvToolbarTitle.setText(R.string.reassign_activity);
            setupReAssignView();
            showCloseActivity(false);
        }

        // Recurrence settings are offered only when creating a non-backlog activity outside the
        // engagement and opportunity applications; the row opens the recurrence screen with the
        // current choices so it can show them again.
        if (!isForBacklog && !isForEdit) {
            if (appType != 1 && appType != 2) {
                settingsLinearLayout.setVisibility(View.VISIBLE);
                settingsInnerLinearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSharedSelected) {
                            disableFocusedStateParticipantView();
                        }

                        Intent intent = new Intent(AddActivityMineActivity.this, AddActivityRecurrenceActivity.class);
                        intent.putExtra("activityId", 1);
                        intent.putExtra("appType", appType);

                        //Falls back to "Empty" when no description has been entered.
                        if (indicatorDescription.getText() != null && !indicatorDescription.getText().toString().isEmpty()) {
                            intent.putExtra("description", indicatorDescription.getText().toString());
                        } else {
                            intent.putExtra("description", "Empty");
                        }

                        intent.putExtra("recurrenceType", recurrenceType);
                        intent.putExtra("recurrenceInterval", recurrenceInterval);

                        intent.putExtra("recurrenceDays", recurrenceDays);
                        intent.putExtra("recurrenceStartsOn", recurrenceStartsOn);
                        intent.putExtra("recurrenceStartsOnDate", reccurenceStartsOnDate);
                        intent.putExtra("recurrenceEndsOnDate", recurrenceEndsOnDate);
                        intent.putExtra("recurrenceEndsOn", recurrenceEndsOn);

                        intent.putExtra("recurrenceOnMonthDay", recurrenceOnMonthDay);
                        intent.putExtra("recurrenceOnMonthDate", recurrenceOnMonthDate);

                        intent.putExtra("isMonth", isMonth);
                        intent.putExtra("recurrenceEndsAfterTimes", recurrenceEndsAfterTimes);
                        intent.putExtra("recurrenceDistribution", recurrenceDistribution);

                        // Target passed for the screen's preview: the field's number, or 100 when
                        // the field is empty or not numeric, so the text abc gives 100.
                        if (targetEditText.getText().length() != 0) {
                            try {
                                targetValueBigDecimal = new BigDecimal(targetEditText.getText().toString());
                            } catch (NumberFormatException e) {
                                targetValueBigDecimal = new BigDecimal(100);
                            }
                        } else {
                            targetValueBigDecimal = new BigDecimal(100);
                        }

                        intent.putExtra("targetValue", targetValueBigDecimal.toPlainString());

                        if (targetEditText.getText() != null) {
                            intent.putExtra("targetValueUnit", targetUnitEditText.getText().toString());
                        }

                        intent.putExtra("recurrenceOnMonthDay", recurrenceOnMonthDay);
                        intent.putExtra("recurrenceOnMonthDate", recurrenceOnMonthDate);
                        intent.putExtra("recurrenceDistribution", recurrenceDistribution);
                        // The answer arrives in onActivityResult under request 1228.
                        startActivityForResult(intent, 1228);
                    }
                });
            }
        }

        if (isForEdit) {
            // A second after opening a shared record the share flag is cleared and
            // checkShareDataValidated runs, which disables the submit button until the participant
            // list reports a ticked recipient again.
            if (indicatorStemexDetails != null && indicatorStemexDetails.isShared()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isShareWithSelected = false;
                        checkShareDataValidated();
                    }
                }, 1000);
            }
        }

        // Styles the buttons after all the visibility and label changes above are done.
        updateButtonsStyles();
    }

    /**
     * Switches the screen to ESP creation mode when the source system is ESP.
     *
     * @return true if from inside ESP mod, false otherwise
     */
    private boolean isFromInsideESPModule() {
        // Source system 1 forces the default application in requests mode and hides the
        // recurrence, application and board rows; the catch keeps a failed view update from
        // stopping the switch.
        if (IndicatorPreference.Companion.getInstance().getSourceSystem() == 1) {
            try {
                appType = 0;
                isCreationForESP = true;
                isCreationForEngPro = false;
                isCreationForEPM = false;
                isCreationForOppPro = false;
                settingsLinearLayout.setVisibility(View.GONE);
                applicationContainer.setVisibility(View.GONE);
                boardEditTextContainer.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fills the form from an existing indicator's details: fields, spinners, dates and visibility states.
     */
    private void setupEditIndicator(final IndicatorStemexDetails indicatorStemexDetails) {
        // Disables the buttons 100 ms later, after the setText calls below have fired their
        // watchers, so an edit starts disabled until the user changes something and
        // allowEditUpdate enables it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changeButtonStatus(false);
            }
        }, 100);

        // Maps appType onto a spinner entry by list position: 1 to index 1, 2 to index 2, anything
        // else to index 0 with the start date shown.
        if (appType == 1) {
            isCreationForEngPro = true;
            applicationAdapter.setSelectedIndex(1);
            applicationSpinner.getEditText().setText("EngagementPro");
        } else if (appType == 2) {
            isCreationForEngPro = false;
            applicationAdapter.setSelectedIndex(2);
            applicationSpinner.getEditText().setText("OpportunityPro");
        } else {
            isCreationForEngPro = false;
            applicationAdapter.setSelectedIndex(0);
            applicationSpinner.getEditText().setText("SimpleStrata");
            start_date_container.setVisibility(View.VISIBLE);
        }

        // A record linked to a request, meaning a non-zero ESP id, switches to requests mode, uses
        // the request as its board and builds boardName as name and number joined by two spaces,
        // which setUpCreationFormData splits again.
        if (indicatorStemexDetails.getEspId() != null && indicatorStemexDetails.getEspId() != 0) {
            isCreationForEngPro = false;
            isCreationForESP = true;
            applicationAdapter.setSelectedIndex(3);
            applicationSpinner.getEditText().setText("Requests");
            boardId = indicatorStemexDetails.getEspId();
            boardName = indicatorStemexDetails.getEspRequestName() + "  " + indicatorStemexDetails.getEspRequestNumber();
            start_date_container.setVisibility(View.GONE);

        }

        // EPM record with a linked account: board, date and title count as present, so only the
        // target and actual fields gate the button, and rows this mode does not use are hidden.
        if (preferencesHelper.isEPMLinked() && appType == 3) {
            isCreationForEngPro = false;
            isCreationForESP = false;
            isCreationForEPM = true;
            isBoardSelected = true;
            isDueDateEntered = true;
            isTitleEntered = true;
            applicationAdapter.setSelectedIndex(4);
            applicationSpinner.getEditText().setText("MS Project Online");
            epmProjectId = indicatorStemexDetails.getProjectId();
            boardName = getString(R.string.board);
            loggedEffortFrameLayout.setVisibility(View.GONE);
            advancedModeAddActivityContainer.setVisibility(View.GONE);
            start_date_container.setVisibility(View.GONE);
            if (isForEdit) {
                notesTextInputLayout.setVisibility(View.GONE);
                boardEditTextContainer.setVisibility(View.GONE);
                targetEPMInputLayout.setVisibility(View.GONE);
                // Target watcher: a non-empty target enables the buttons when a title exists; an
                // empty one disables them.
                targetEPMEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (editable.toString().trim().length() > 0) {


                            if (isTitleEntered)
                                changeButtonStatus(true);

                        } else
                            changeButtonStatus(false);
                    }
                });

                // Actual watcher: enables only when a title exists and the target field also has
                // text; an empty actual disables.
                actualEPMEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (editable.toString().trim().length() > 0) {


                            if (isTitleEntered)
                                if (targetEPMEditText.getText() != null && targetEPMEditText.getText().toString().length() > 0) {
                                    changeButtonStatus(true);
                                }

                        } else
                            changeButtonStatus(false);
                    }
                });

                // Target and actual values arrive with a trailing character that is stripped here
                targetEPMEditText.setText(indicatorStemexDetails.getEpmInfo().getTarget() == null ? "0" : "" + indicatorStemexDetails.getEpmInfo().getTarget().substring(0, indicatorStemexDetails.getEpmInfo().getTarget().length() - 1));
                actualEPMEditText.setText(indicatorStemexDetails.getEpmInfo().getActual() != null ? "" + indicatorStemexDetails.getEpmInfo().getActual().substring(0, indicatorStemexDetails.getEpmInfo().getActual().length() - 1) : "0");
                actualEPMInputLayout.setVisibility(View.VISIBLE);
            }
        }
        // A stored title marks the title as entered and puts the cursor at its end.
        if (indicatorStemexDetails.getDescription() != null) {
            isTitleEntered = true;
            indicatorDescription.setText(indicatorStemexDetails.getDescription());
            indicatorDescription.setSelection(indicatorStemexDetails.getDescription().length());
        }


        // Compares the yyyyMMdd forms of now and the due date, so the time of day is ignored: any
        // moment on the current day shows today and any other day shows the formatted date. The
        // server string is derived only if no date was picked yet.
        if (indicatorStemexDetails.getDueDate() != null) {
            isDueDateEntered = true;
            final Date date = indicatorStemexDetails.getDueDate();
            dueDate = date;
            dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
            dueDatesCalendar.setTime(date);
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat simpleDateFormatNew = new SimpleDateFormat("yyyyMMdd");
                if (simpleDateFormat.format(Calendar.getInstance().getTime()).equals(simpleDateFormatNew.format(dueDatesCalendar.getTime()))) {
                    indicatorDueDate.setText(R.string.today);
                } else {
                    SpannableString content = new SpannableString(String.format("%s", getTextViewFormatDate().format(date)));
                    indicatorDueDate.setText(content);
                }
                if (dueDateToBeSent == null)
                    dueDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(indicatorStemexDetails.getDueDate());
            } catch (Exception ignored) {
            }
        }
        // Same handling for the stored start date.
        if (indicatorStemexDetails.getParsedStartDate() != null) {
            isStartDateEntered = true;
            final Date startDate = indicatorStemexDetails.getParsedStartDate();
            this.starDate = startDate;
            startDatesCalendar = CalendarUtil.getInstance().getCalendarInstance();
            startDatesCalendar.setTime(startDate);
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                SimpleDateFormat simpleDateFormatNew = new SimpleDateFormat("yyyyMMdd");
                if (simpleDateFormat.format(Calendar.getInstance().getTime()).equals(simpleDateFormatNew.format(startDatesCalendar.getTime()))) {
                    start_date_edit_text.setText(getString(R.string.today));
                } else {
                    SpannableString content = new SpannableString(String.format("%s", getTextViewFormatDate().format(this.starDate)));
                    start_date_edit_text.setText(content);
                }
                if (startDateToBeSent == null)
                    startDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(indicatorStemexDetails.getParsedStartDate());
            } catch (Exception ignored) {
            }
        }

        // In assigned-to mode the owner comes from the record, and that owner's boards are loaded
        // unless the record belongs to a request; engagement boards load only for new records.
        if (isForAssignedTo) {
            isAssignedToUserSelected = true;
            userId = indicatorStemexDetails.getUserOwner().getUserId();
            userName = String.format("%s %s", indicatorStemexDetails.getUserOwner().getUserFirstName(), indicatorStemexDetails.getUserOwner().getUserLastName());
            if (appType == 1) {
                if (!isForEdit) {
                    doWeHaveBoardsEngPro();
                }
            } else {
                if (indicatorStemexDetails.getEspId() == null || indicatorStemexDetails.getEspId() == 0) {
                    doWeHaveBoards(userId, false, false, isCreationForEPM);
                }
            }
            assignedToEditText.setText(userName);

        }
        // The owner field appears only where the owner can be chosen.
        if (isForAssignedTo || isForPlan) {
            assignedToFrameLayout.setVisibility(View.VISIBLE);
        } else {
            assignedToFrameLayout.setVisibility(View.GONE);
        }


        // The important state drives one of three selector pairs: the assigned-to pair in
        // assigned-to, plan and reassign modes, otherwise the main pair, plus the backlog pair in
        // backlog mode.
        if (indicatorStemexDetails.getIsImportant()) {
            isImportantSelected = true;
            if (isForAssignedTo || isForPlan || isForReAssign) {
                assignedToImportantSelectedLinearLayout.setVisibility(View.VISIBLE);
                assignedToImportantUnSelectedLinearLayout.setVisibility(View.GONE);
            } else {
                importantUnSelectedLinearLayout.setVisibility(View.GONE);
                importantSelectedLinearLayout.setVisibility(View.VISIBLE);
                if (isForBacklog) {
                    backLogImportantUnSelectedLinearLayout.setVisibility(View.GONE);
                    backLogImportantSelectedLinearLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            isImportantSelected = false;
            if (isForAssignedTo || isForPlan || isForReAssign) {
                assignedToImportantSelectedLinearLayout.setVisibility(View.GONE);
                assignedToImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            } else {
                importantSelectedLinearLayout.setVisibility(View.GONE);
                importantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
                if (isForBacklog) {
                    backLogImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
                    backLogImportantSelectedLinearLayout.setVisibility(View.GONE);
                }
            }
        }
        // Followed can be toggled only in assigned-to mode; other modes get true here.
        if (isForAssignedTo) {
            if (indicatorStemexDetails.getIsFollowed()) {
                isFollowedSelected = true;
                assignedToFollowSelectedLinearLayout.setVisibility(View.VISIBLE);
                assignedToFollowUnSelectedLinearLayout.setVisibility(View.GONE);
            } else {
                isFollowedSelected = false;
                assignedToFollowSelectedLinearLayout.setVisibility(View.GONE);
                assignedToFollowUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            isFollowedSelected = true;
        }
        if (indicatorStemexDetails.getNote() != null && !indicatorStemexDetails.getNote().isEmpty()) {
            notesEditText.setText(indicatorStemexDetails.getNote());
        }


        // Stored values go through the shared formatter before display; an absent actual clears
        // the field.
        if (indicatorStemexDetails.getTargetValue() != null) {
            BigDecimal targetValueBigDecimal = new BigDecimal(indicatorStemexDetails.getTargetValue().toPlainString());
            targetEditText.setText(FormatsUtil.getInstance().valuesFormatWithOutComma().format(targetValueBigDecimal));
        }
        if (indicatorStemexDetails.getActualValue() != null) {
            BigDecimal actualValueBigDecimal = new BigDecimal(indicatorStemexDetails.getActualValue().toPlainString());
            actualEditText.setText(FormatsUtil.getInstance().valuesFormatWithOutComma().format(actualValueBigDecimal));
        } else {
            actualEditText.setText("");
        }

        // Records with a board show the board row unless shared; records without one hide it.
        if (indicatorStemexDetails.getParentBoardId() != null) {
            boardId = indicatorStemexDetails.getParentBoardId();
            if (!indicatorStemexDetails.isShared()) {
                boardEditTextContainer.setVisibility(View.VISIBLE);
            }
        } else {
            boardEditTextContainer.setVisibility(View.GONE);
        }
        // A named board triggers a tactic lookup so the tactic field can appear; shared records
        // count their board as chosen.
        if (indicatorStemexDetails.getParentBoardName() != null) {
            boardName = String.format("%s", indicatorStemexDetails.getParentBoardName());
            if (appType != 1) {
                doWeHaveJobs(boardId, false);
            } else {
                doWeHaveJobsEngPro(boardId);
            }
            if (indicatorStemexDetails.isShared())
                isBoardSelected = true;
            projectEditText.setText(boardName);
        }
        // The tactic row and id follow the record's tactic.
        if (indicatorStemexDetails.getTacticTacticId() != null) {
            jobEditTextContainer.setVisibility(View.VISIBLE);
            tacticId = indicatorStemexDetails.getTacticTacticId();
        } else {
            jobEditTextContainer.setVisibility(View.GONE);
        }
        if (indicatorStemexDetails.getTactic() != null && indicatorStemexDetails.getTactic().getTacticTitle() != null) {
            tacticName = String.format("%s", indicatorStemexDetails.getTactic().getTacticTitle());
            jobEditText.setText(tacticName);
        }
        // A tactic fixes the unit: dropdown height 0, a null key listener to stop typing, and grey
        // colours with the dim overlay to show both unit fields as locked.
        if (indicatorStemexDetails.getTactic() != null && indicatorStemexDetails.getTactic().getUnit() != null) {
            targetUnitEditText.setText(String.format("%s", indicatorStemexDetails.getTactic().getUnit()));
            actualUnitEditText.setText(String.format("%s", indicatorStemexDetails.getTactic().getUnit()));
            targetUnitEditText.setDropDownHeight(0);
            targetUnitEditText.clearFocus();
            targetUnitEditText.setKeyListener(null);
            // A single-state list colours the hint the same in every enabled state.
            int defaultColor = ContextCompat.getColor(this, R.color.CDFDEE2);
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_enabled},
            };
            int[] colors = new int[]{
                    defaultColor,
            };
            ColorStateList myColorStateList = new ColorStateList(states, colors);
            targetUnitInputLayout.setDefaultHintTextColor(myColorStateList);
            actualUnitInputLayout.setDefaultHintTextColor(myColorStateList);
            targetUnitEditText.setTextColor(Color.parseColor("#BFBDC1"));
            actualUnitEditText.setTextColor(Color.parseColor("#BFBDC1"));
            targetUnitImageView.setVisibility(View.GONE);
            targetUnitDimmedLinearLayout.setVisibility(View.VISIBLE);

        } else {
            // Without a tactic, the record's own unit stays editable with normal colours and the
            // suggestion dropdown.
            if (indicatorStemexDetails.getUnit() != null) {
                targetUnitEditText.setText(String.format("%s", indicatorStemexDetails.getUnit()));
                actualUnitEditText.setText(String.format("%s", indicatorStemexDetails.getUnit()));
                targetUnitEditText.setKeyListener(TextKeyListener.getInstance());
                targetUnitEditText.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                int defaultColor = ContextCompat.getColor(this, R.color.CA5A3A3);
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_enabled},
                };
                int[] colors = new int[]{
                        defaultColor,
                };
                ColorStateList myColorStateList = new ColorStateList(states, colors);
                targetUnitInputLayout.setDefaultHintTextColor(myColorStateList);
                targetUnitEditText.setTextColor(Color.parseColor("#303030"));
                actualUnitInputLayout.setDefaultHintTextColor(myColorStateList);
                actualUnitEditText.setTextColor(Color.parseColor("#303030"));
                targetUnitImageView.setVisibility(View.VISIBLE);
                targetUnitDimmedLinearLayout.setVisibility(View.GONE);
            }

        }
        // A tactic also disables the weight and clears it to null; without one, the stored weight,
        // or none, stays editable.
        if (indicatorStemexDetails.getTacticTacticId() != null) {
            weightDimmedLinearLayout.setVisibility(View.VISIBLE);
            weight = null;
            weightAddActivityEditText.setText("");
            weightAddActivityEditText.setEnabled(false);
            weightImageView.setVisibility(View.GONE);
        } else {
            if (indicatorStemexDetails.getWeight() != null) {
                weightDimmedLinearLayout.setVisibility(View.GONE);
                weight = indicatorStemexDetails.getWeight();
                weightAddActivityEditText.setText(String.format("%s", indicatorStemexDetails.getWeight()));
                weightAddActivityEditText.setEnabled(true);
                weightImageView.setVisibility(View.VISIBLE);
            } else {
                weightDimmedLinearLayout.setVisibility(View.GONE);
                weight = null;
                weightAddActivityEditText.setText("");
                weightAddActivityEditText.setEnabled(true);
                weightImageView.setVisibility(View.VISIBLE);
            }
        }

        // The condition comes from the tactic when present and is locked; code 2 maps to
        // more-than, 3 to equal and anything else to less-than.
        if (indicatorStemexDetails.getTacticTacticId() != null) {
            conditionSpinner.setDrawable(null, false);
            currentCondition = getString(indicatorStemexDetails.getTactic().getCondition() == 2 ? R.string.cond_more_than : indicatorStemexDetails.getTactic().getCondition() == 3 ? R.string.cond_equal : R.string.cond_less_than);
            conditionDimmedLinearLayout.setVisibility(View.VISIBLE);
            conditionAdapter.setSelectedIndex(conditions.indexOf(currentCondition));
            conditionSpinner.getEditText().setText(getConditionValue(indicatorStemexDetails.getTactic().getCondition()));
            conditionSpinner.setEnabled(false);
        } else {
            // Record's own condition, editable; setUpUnitSpinner reloads the unit suggestions
            // first.
            if (indicatorStemexDetails.getCondition() != null) {
                setUpUnitSpinner();
                currentCondition = getString(indicatorStemexDetails.getCondition() == 2 ? R.string.cond_more_than : indicatorStemexDetails.getCondition() == 3 ? R.string.cond_equal : R.string.cond_less_than);
                conditionSpinner.setDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_black), false);
                conditionDimmedLinearLayout.setVisibility(View.GONE);
                conditionSpinner.getEditText().setText(currentCondition);
                conditionSpinner.setEnabled(true);
            }
        }

        if (!isForAssignedTo) {
            // Only the first effort entry is used, and only if it has hours or minutes; its values
            // fill the fields that prefill the effort screen.
            if (indicatorStemexDetails.getEfforts() != null && indicatorStemexDetails.getEfforts().size() > 0 && (indicatorStemexDetails.getEfforts().get(0).getHours() != null || indicatorStemexDetails.getEfforts().get(0).getMinutes() != null)) {
                if (!isCreationForEPM)
                    loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                hour = indicatorStemexDetails.getEfforts().get(0).getHours();
                minute = indicatorStemexDetails.getEfforts().get(0).getMinutes();
                commentText = indicatorStemexDetails.getEfforts().get(0).getNote();
                completionDate = indicatorStemexDetails.getEfforts().get(0).getCompletedDate();
                compDate = indicatorStemexDetails.getEfforts().get(0).getCompletionDate();
                loggedActualsContainer.setVisibility(View.VISIBLE);
                loggedEffortsTextView.setText(FormatsUtil.getInstance().effortsFormatCreatActivity(this, indicatorStemexDetails.getEfforts().get(0).getHours(),
                        indicatorStemexDetails.getEfforts().get(0).getMinutes()));
                logEffortAddActivityButton.setVisibility(View.GONE);

                // The edit icon reopens the effort screen with the current effort; the answer
                // comes back under request 1199.
                editLoggedEfforts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
                        if (isFromOppPro || isCreationForOppPro) {
                            intent.putExtra("isForOppPro", true);
                        }
                        intent.putExtra("isFromAddActivity", true);
                        intent.putExtra("hour", hour);
                        intent.putExtra("minute", minute);
                        intent.putExtra("startHour", startHour);
                        intent.putExtra("startTimeText", startTimeText);
                        intent.putExtra("startMinute", startMinute);
                        intent.putExtra("endHour", endHour);
                        intent.putExtra("endMinute", endMinute);
                        intent.putExtra("endTimeText", endTimeText);
                        intent.putExtra("commentText", commentText);
                        intent.putExtra("completionDate", completionDate);
                        intent.putExtra("compDate", compDate);
                        intent.putExtra("startDate", startDate);
                        intent.putExtra("endDate", endDate);
                        startActivityForResult(intent, 1199);
                    }
                });
            } else {
                // No logged effort: the log button shows instead of the summary.
                if (!isCreationForEPM)
                    loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                loggedActualsContainer.setVisibility(View.GONE);
                logEffortAddActivityButton.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Fills the form from an opportunity activity: subject, schedule dates, priority, description,
     * duration and associated entity. It switches to opportunity mode, hides the rows that mode
     * does not use, and locks the entity by removing its click listener.
     */
    private void setupEditIndicatorOppPro(OppProDetailsResultModel model) {
        // A sales-job activity needs no opportunity or customer, so the entity row is hidden and
        // counted as chosen.
        if (this.oppProDetailsResultModel.getAssociatedEntityName().equals("salesjob")){
            opportunityContainer.setVisibility(View.GONE);
            isOpportunityOrCustomerSelected = true;
        }
        notesTextInputLayout.setHint(R.string.req_notes);
        isCreationForOppPro = true;
        purposeEditText.setText(model.getCallToActionTitle());
        isPurposeSelected = true;
        importantContainer.setVisibility(View.GONE);
        belowLinearLayout.setVisibility(View.GONE);
        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
        arrowUpDownImageView.setRotation(0);
        addActivityOppProContainer.setVisibility(View.GONE);
        // Disables the submit button after the setText calls below have run their watchers.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addActivityButtonGreyed.setEnabled(false);

            }
        }, 100);
        forContainer.setVisibility(View.GONE);
        OpportunityCustomerDimmedLayout.setVisibility(View.VISIBLE);
        opportunityCustomerEditText.setText(model.getAssociatedEntityTitle());
        if (model.getSubject() != null) {
            isTitleEntered = true;
            indicatorDescription.setText(model.getSubject());
            indicatorDescription.setSelection(model.getSubject().length());
        }

        // The schedule end becomes the due date, with the same today check as the other setups.
        if (model.getObtainedOppProScheduleEndDate() != null) {
            isDueDateEntered = true;
            dueDate = model.getObtainedOppProScheduleEndDate();
            dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
            dueDatesCalendar.setTime(dueDate);
            try {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyyMMdd");
                String date1 = simpleDateFormat1.format(Calendar.getInstance().getTime());
                String date2 = simpleDateFormat1.format(dueDatesCalendar.getTime());

                if (date1.equals(date2)) {
                    indicatorDueDate.setText(R.string.today);
                } else {
                    SpannableString endDate = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDate)));
                    indicatorDueDate.setText(endDate);
                }
                if (dueDateToBeSent == null) {
                    dueDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(model.getObtainedOppProScheduleEndDate());
                }
            }catch (Exception e){

            }
        }

        if (model.getObtainedOppProScheduleStartDate() != null){
            isStartDateEntered = true;
            starDate = model.getObtainedOppProScheduleStartDate();
            startDatesCalendar = CalendarUtil.getInstance().getCalendarInstance();
            startDatesCalendar.setTime(starDate);
            try {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyyMMdd");
                String date1 = simpleDateFormat1.format(Calendar.getInstance().getTime());
                String date2 = simpleDateFormat1.format(startDatesCalendar.getTime());
                if (date1.equals(date2)) {
                    start_date_edit_text.setText(getString(R.string.today));
                } else {
                    SpannableString endDate = new SpannableString(String.format("%s", getTextViewFormatDate().format(starDate)));
                    start_date_edit_text.setText(endDate);
                }
                if (startDateToBeSent == null) {
                    startDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(model.getObtainedOppProScheduleStartDate());
                }
            }catch (Exception e){

            }

        }
        // Priority code 2 shows as important, matching the 2 or 0 that AddActivityWebApi sends.
        if (model.getPriorityCode() == 2) {
            isImportantSelected = true;
            importantUnSelectedLinearLayout.setVisibility(View.GONE);
            importantSelectedLinearLayout.setVisibility(View.VISIBLE);
        } else {
            isImportantSelected = false;
            importantSelectedLinearLayout.setVisibility(View.GONE);
            importantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
        }
        loggedEffortFrameLayout.setVisibility(View.GONE);

        // A stored description counts as the required notes.
        if (model.getDescription() != null && !model.getDescription().isEmpty()) {
            isNoteSelected = true;
            notesEditText.setText(model.getDescription());
        }

        // Picks who is sent as caller: the record's caller while no associated entity id is held,
        // otherwise the record's owner; missing names become empty strings.
        if (this.associatedEntityId == null || this.associatedEntityId == 0) {
            callFromId = oppProDetailsResultModel.getCallFromId();
            callFromName = oppProDetailsResultModel.getCallFromName()!= null ? oppProDetailsResultModel.getCallFromName()  : "";
        } else {
            callFromId = oppProDetailsResultModel.getOwnerId();
            callFromName = oppProDetailsResultModel.getOwnerName()!= null ? oppProDetailsResultModel.getOwnerName() : "";
        }
        this.associatedEntityId = oppProDetailsResultModel.getAssociatedEntityId();
        // Provisional entity name, replaced below by the one stored on the record.
        if (associatedEntityType == 0) {
            associatedEntityName = "opportunity";
        } else {
            associatedEntityName = "Account";
        }

        isOpportunityOrCustomerSelected = true;

        // The duration in minutes is split into hours and minutes, so 135 gives 2 hours and 15
        // minutes; a value that does not parse leaves the log button visible.
        if (oppProDetailsResultModel.getDurationMinutes() != null && !oppProDetailsResultModel.getDurationMinutes().isEmpty()) {
            loggedEffortFrameLayout.setVisibility(View.VISIBLE);
            try {
                hour = Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) / 60;
                minute = Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) % 60;
                loggedActualsContainer.setVisibility(View.VISIBLE);
                loggedEffortsTextView.setText(FormatsUtil.getInstance().effortsFormatCreatActivity(this, Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) / 60, Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) % 60));
                logEffortAddActivityButton.setVisibility(View.GONE);
            } catch (Exception e) {
                logEffortAddActivityButton.setVisibility(View.VISIBLE);
            }
            editLoggedEfforts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
                    intent.putExtra("isFromAddActivity", true);
                    if (isFromOppPro || isCreationForOppPro) {
                        intent.putExtra("isForOppPro", true);
                    }
                    intent.putExtra("hour", hour);
                    intent.putExtra("minute", minute);
                    intent.putExtra("startHour", startHour);
                    intent.putExtra("startTimeText", startTimeText);
                    intent.putExtra("startMinute", startMinute);
                    intent.putExtra("endHour", endHour);
                    intent.putExtra("endMinute", endMinute);
                    intent.putExtra("endTimeText", endTimeText);

                    intent.putExtra("commentText", commentText);
                    intent.putExtra("completionDate", completionDate);
                    intent.putExtra("compDate", compDate);
                    intent.putExtra("startDate", startDate);
                    intent.putExtra("endDate", endDate);
                    startActivityForResult(intent, 1199);
                }
            });

        } else {
            if (!isCreationForEPM) {
                loggedEffortFrameLayout.setVisibility(View.VISIBLE);
            }
            loggedActualsContainer.setVisibility(View.GONE);
            logEffortAddActivityButton.setVisibility(View.VISIBLE);
        }

        this.associatedEntityId = oppProDetailsResultModel.getAssociatedEntityId();
        associatedEntityName = oppProDetailsResultModel.getAssociatedEntityName();
        // The stored entity name selects the highlighted segment: Account or account means
        // customer, type 1; salesjob means sales job, type 2; anything else opportunity, type 0.
        if (oppProDetailsResultModel.getAssociatedEntityName().equals("Account") || oppProDetailsResultModel.getAssociatedEntityName().equals("account")) {
            associatedEntityType = 1;
            customerSelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_center));
            customerTextView.setTextColor(getResources().getColor(R.color.white));
            salesJobSelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_sales_job_opp_pro_add_activity));
            salesJobTextView.setTextColor(getResources().getColor(R.color.C303030));
            isSalesJobViewSelected = false;
            opportunitySelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
            opportunityContainer.setVisibility(View.VISIBLE);
            opportunityCustomerTextInputLayout.setHint(getString(R.string.req_customer));
        } else if (oppProDetailsResultModel.getAssociatedEntityName().equals("salesjob")) {
            associatedEntityType = 2 ;
            salesJobSelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_right));
            salesJobTextView.setTextColor(getResources().getColor(R.color.white));
            isSalesJobViewSelected = true;
            opportunitySelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
            customerSelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            customerTextView.setTextColor(getResources().getColor(R.color.C303030));
            isOpportunityOrCustomerSelected = true;
            opportunityContainer.setVisibility(View.GONE);
            opportunityCustomerTextInputLayout.setHint(getString(R.string.req_customer));
        } else {
            associatedEntityType = 0;
            opportunitySelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color));
            opportunityTextView.setTextColor(getResources().getColor(R.color.white));
            salesJobSelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_sales_job_opp_pro_add_activity));
            salesJobTextView.setTextColor(getResources().getColor(R.color.C303030));
            isSalesJobViewSelected = false;
            customerSelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_customer_opp_pro_add_activity));
            customerTextView.setTextColor(getResources().getColor(R.color.C303030));
            opportunityContainer.setVisibility(View.VISIBLE);
            opportunityCustomerTextInputLayout.setHint(getString(R.string.req_opportunity));
        }
        // Entity text and purpose are copied from the record, and the null click listener stops
        // the entity from being changed.
        opportunityCustomerEditText.setText(oppProDetailsResultModel.getAssociatedEntityTitle());
        imageView.setVisibility(View.GONE);
        opportunityCustomerEditText.setOnClickListener(null);
        this.callToActionId = oppProDetailsResultModel.getCallToActionId();
        this.callToActionName = oppProDetailsResultModel.getCallToActionTitle();
    }

    /**
     * Enables or disables both submit buttons together and restyles them; despite its name the
     * argument is the enabled state.
     */
    void changeButtonStatus(boolean isImportant) {
        addActivityButtonGreyed.setEnabled(isImportant);
        addCloseActivityButton.setEnabled(isImportant);
        updateButtonsStyles();
    }

    /**
     * The owner comes from the launch extras; a missing userId extra gives 0, not -1.
     */
    private void setUpUserContainerView() {
        assignedToFrameLayout.setVisibility(View.GONE);
        userId = argsReceived.getIntExtra("userId", 0);
        userName = argsReceived.getStringExtra("userName");
    }

    /**
     * With both buttons visible, the main one gets the outlined style, turns grey when disabled
     * and, in plain create modes, is labelled create; isWasTwoButtons remembers this. With one
     * button it gets the filled style, and if two were visible before and the opportunity entry is
     * selected its label becomes add activity.
     */
    void updateButtonsStyles() {
        if (addCloseActivityButton.getVisibility() == View.VISIBLE && addActivityButtonGreyed.getVisibility() == View.VISIBLE) {
            addActivityButtonGreyed.setTextColor(getResources().getColor(addActivityButtonGreyed.isEnabled() ? R.color.colorPrimary : R.color.CA5A3A3));
            addActivityButtonGreyed.setBackgroundResource(R.drawable.bg_main_button_strok);

            if (!isForReAssign && !isForAssignedTo && !isForBacklog) {
                addActivityButtonGreyed.setText(R.string.create);
            }

            isWasTwoButtons = true;
        } else {
            if (!isForReAssign && !isForAssignedTo && !isForBacklog) {
                if (applicationSpinner != null && applicationSpinner.getSelectedItem() != null
                        && isWasTwoButtons && applicationSpinner.getSelectedItem().toString().equals("OpportunityPro")) {
                    addActivityButtonGreyed.setText(R.string.add_activity);
                }
            }

            addActivityButtonGreyed.setTextColor(getResources().getColor(R.color.white));
            addActivityButtonGreyed.setBackgroundResource(R.drawable.bg_main_button);
        }
    }

    /**
     * Backlog hides dates, effort, owner and progress and shows the backlog important toggle;
     * planning a backlog item then shows the dated fields and the owner again.
     */
    private void setupBackLogView() {
        loggedEffortFrameLayout.setVisibility(View.GONE);
        assignedToFrameLayout.setVisibility(View.GONE);
        dueDateContainer.setVisibility(View.GONE);
        start_date_container.setVisibility(View.GONE);
        importantContainer.setVisibility(View.GONE);
        if (!isForPlan) {
            backLogImportantContainer.setVisibility(View.VISIBLE);
        }
        progressContainer.setVisibility(View.GONE);
        advancedModeAddActivityContainer.setVisibility(View.GONE);
        advancedModeEmptyView.setVisibility(View.GONE);
        belowLinearLayout.setVisibility(View.VISIBLE);

        if (isForPlan) {
            importantContainer.setVisibility(View.VISIBLE);
            progressContainer.setVisibility(View.VISIBLE);
            advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
            advancedModeEmptyView.setVisibility(View.VISIBLE);
            assignedToFrameLayout.setVisibility(View.VISIBLE);
            dueDateContainer.setVisibility(View.VISIBLE);
            // Here request-linked records get no start date.
            start_date_container.setVisibility(indicatorStemexDetails.getEspId() != null && indicatorStemexDetails.getEspId() != 0 ? View.GONE : View.VISIBLE);
            attachmentFrameLayout.setVisibility(View.VISIBLE);
            belowLinearLayout.setVisibility(View.GONE);
            targetEditText.setText("");
            isAssignedToUserSelected = true;
            // Planning reads the owner from indicatorStemexDetails, so it relies on the edit
            // branch of onCreate having loaded the record.
            userId = indicatorStemexDetails.getUserOwner().getUserId();
            userName = String.format("%s %s", indicatorStemexDetails.getUserOwner().getUserFirstName(),
                    indicatorStemexDetails.getUserOwner().getUserLastName());

            if (appType == 1) {
                if (!isForEdit) {
                    doWeHaveBoardsEngPro();
                }
            } else {
                doWeHaveBoards(userId, false, false, isCreationForEPM);
            }
            assignedToEditText.setText(R.string.me);
        }
    }


    /**
     * Shows the unit field; choosing a suggestion copies it to the actual unit and hides the
     * keyboard. Suggestions are reloaded with an empty search string, and any exception while
     * starting that request is ignored.
     */
    private void setUpUnitSpinner() {

        targetUnitEditText.setVisibility(View.VISIBLE);
        targetUnitImageView.setVisibility(View.VISIBLE);

        targetUnitEditText.setOnItemClickListener((parent, view, position, id) -> {
            actualUnitEditText.setText(targetUnitEditText.getText().toString());
            IndicatorKTXKt.hideSoftInput(this);
        });


        try {
            updateUnits("");
        } catch (Exception e) {

        }

    }

    /**
     * Prepares reassignment: shows owner, dates and the assigned-to selectors from the record,
     * clears the owner so a new one must be picked, and copies title, dates and actual value.
     */
    private void setupReAssignView() {
        showCloseActivity(false);
        loggedEffortFrameLayout.setVisibility(View.GONE);
        assignedToFrameLayout.setVisibility(View.VISIBLE);
        dueDateContainer.setVisibility(View.VISIBLE);
        // Start date only for the default application and only when not shared.
        if ((appType.intValue() == 0 || appType.intValue() == -1) && !isSharedSelected)
            start_date_container.setVisibility(View.VISIBLE);
        else
            start_date_container.setVisibility(View.GONE);

        if (indicatorStemexDetails.getIsImportant()) {
            assignedToImportantSelectedLinearLayout.setVisibility(View.VISIBLE);
            assignedToImportantUnSelectedLinearLayout.setVisibility(View.GONE);
            isImportantSelected = true;
        } else {
            assignedToImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            assignedToImportantSelectedLinearLayout.setVisibility(View.GONE);
            isImportantSelected = false;
        }

        if (indicatorStemexDetails.getIsFollowed()) {
            isFollowedSelected = true;
            assignedToFollowSelectedLinearLayout.setVisibility(View.VISIBLE);
            assignedToFollowUnSelectedLinearLayout.setVisibility(View.GONE);
        } else {
            isFollowedSelected = false;
            assignedToFollowUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            assignedToFollowSelectedLinearLayout.setVisibility(View.GONE);
        }

        importantUnSelectedLinearLayout.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);
        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
        advancedModeEmptyView.setVisibility(View.VISIBLE);
        isAdvancedModeOn = false;
        belowLinearLayout.setVisibility(View.GONE);
        importantContainer.setVisibility(View.GONE);
        // Engagement mode follows appType because the application row is hidden here.
        isCreationForEngPro = appType.intValue() == 1;

        isReAssignToChange = false;
        assignedToEditText.setText("");
        assignedToFrameLayout.setVisibility(View.VISIBLE);
        notesTextInputLayout.setVisibility(View.VISIBLE);
        titleTextInputLayout.setVisibility(View.VISIBLE);
        indicatorDescription.setText(indicatorStemexDetails.getDescription() == null ? ""
                : indicatorStemexDetails.getDescription());
        indicatorDescription.setSelection(indicatorDescription.getText().length());
        dueDateContainer.setVisibility(View.VISIBLE);

        if (indicatorStemexDetails.getDueDate() != null) {
            isDueDateEntered = true;
            dueDate = indicatorStemexDetails.getDueDate();
            dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
            dueDatesCalendar.setTime(dueDate);
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                Calendar c = Calendar.getInstance();

                if (dateFormat.format(c.getTime()).equals(dateFormat.format(dueDatesCalendar.getTime()))) {
                    indicatorDueDate.setText(R.string.today);
                } else {
                    SpannableString spanString = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDate)));
                    indicatorDueDate.setText(spanString);
                }
                if (dueDateToBeSent == null) {
                    dueDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(indicatorStemexDetails.getDueDate());
                }
            } catch (Exception r) {
            }
        }

        if (indicatorStemexDetails.getParsedStartDate() != null) {
            isStartDateEntered = true;
            starDate = indicatorStemexDetails.getParsedStartDate();
            startDatesCalendar = CalendarUtil.getInstance().getCalendarInstance();
            startDatesCalendar.setTime(starDate);

            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                Calendar c = Calendar.getInstance();

                if (dateFormat.format(c.getTime()).equals(dateFormat.format(startDatesCalendar.getTime()))) {
                    start_date_edit_text.setText(getString(R.string.today));
                } else {
                    SpannableString spanString = new SpannableString(String.format("%s", getTextViewFormatDate().format(starDate)));
                    start_date_edit_text.setText(spanString);
                }
                if (startDateToBeSent == null) {
                    startDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(indicatorStemexDetails.getParsedStartDate());
                }
            } catch (Exception b) {
            }
        }

        // No stored note disables the buttons; a stored note is not copied, and the notes field is
        // cleared.
        if (indicatorStemexDetails.getNote() == null || indicatorStemexDetails.getNote().isEmpty()) {
            changeButtonStatus(false);
        } else {
            notesEditText.setText("");
        }

        if (indicatorStemexDetails.getActualValue() != null) {
            BigDecimal bigDecimal = new BigDecimal(indicatorStemexDetails.getActualValue().toPlainString());
            actualEditText.setText(FormatsUtil.getInstance().valuesFormatWithOutComma().format(bigDecimal));
        } else {
            actualEditText.setText("");
        }
    }

    /**
     * Replaces the board field's click listener from initViews with one that also passes the EPM
     * flag and, in that mode, the project id as the current value; the picker answers under
     * request 1201.
     */
    private void setupProjectListener() {
        boardImageView.setVisibility(View.VISIBLE);
        boardDimmedLinearLayout.setVisibility(View.GONE);
        projectEditText.setOnClickListener(view -> {
            DynamicFormSectionFieldDAO lookupObject = new DynamicFormSectionFieldDAO();
            if (isCreationForESP) {
                lookupObject.setLabel(getString(R.string.requests));
            } else {
                lookupObject.setLabel(getString(R.string.boards));
            }
            lookupObject.setValue("" + boardId);
            lookupObject.setType(2);
            // Boards are looked up for the chosen owner in assigned-to, plan and reassign modes,
            // otherwise for the logged-in user.
            if (isForAssignedTo || isForPlan || isForReAssign) {
                lookupObject.setObjectId(userId);
            } else {
                lookupObject.setObjectId(preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"));
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("lookupObject", lookupObject);
            bundle.putBoolean("isCreationForEngPro", isCreationForEngPro);
            bundle.putBoolean("isCreationForEPM", isCreationForEPM);
            bundle.putBoolean("isCreationForRequests", isCreationForESP);
            bundle.putBoolean("isSingleBoardForUser", isSingleBoardForUser);
            if (isCreationForEngPro) {
                bundle.putSerializable("engProModel", engProResponseModel);
            }
            if (isCreationForEPM) {
                lookupObject.setValue(epmProjectId);
            }
            Intent intent = new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1201);
        });
    }


    // Toggles between the "assigned" and the "shared" mode of the form
    private void switchAssignedSharedView() {
        // Switching to shared makes the logged-in user the owner, needs no board (isBoardSelected
        // true, board row hidden) and shows the claim limit, message and share list. Switching
        // back restores the application, start date and owner rows.
        if (isAssignedSelected) {
            isAssignedSelected = false;
            isSharedSelected = true;
            assignedSelectorLinearLayout.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            sharedSelectorLinearLayout.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_right_khaki));
            assignedSelectorTextView.setTextColor(getResources().getColor(R.color.C303030));
            sharedSelectorTextView.setTextColor(IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimaryDark));
            maxNumberOfPeopleWhoCanClaimInputTextLayout.setVisibility(View.VISIBLE);
            sharedActivityMessageLinearLayout.setVisibility(View.VISIBLE);
            assignedToFrameLayout.setVisibility(View.GONE);
            applicationContainer.setVisibility(View.GONE);
            start_date_container.setVisibility(View.GONE);
            shareWithContainer.setVisibility(View.VISIBLE);
            userId = preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID");
            isBoardSelected = true;
            boardEditTextContainer.setVisibility(View.GONE);
        } else {
            isAssignedSelected = true;
            isSharedSelected = false;
            applicationContainer.setVisibility(View.VISIBLE);
            start_date_container.setVisibility(View.VISIBLE);
            maxNumberOfPeopleWhoCanClaimInputTextLayout.setVisibility(View.GONE);
            sharedActivityMessageLinearLayout.setVisibility(View.GONE);
            shareWithContainer.setVisibility(View.GONE);
            assignedToFrameLayout.setVisibility(View.VISIBLE);
            assignedSelectorLinearLayout.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_left_khaki));
            sharedSelectorLinearLayout.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_customer_opp_pro_add_activity_right));
            sharedSelectorTextView.setTextColor(getResources().getColor(R.color.C303030));
            assignedSelectorTextView.setTextColor(IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimaryDark));
        }
        // In create mode every participant is unticked and its chip removed on both switches, so
        // recipients do not carry over between modes.
        shareWithRecyclerView.setVisibility(View.GONE);
        if (!isForEdit) {
            if (meetingParticipantModels != null && meetingParticipantModels.size() != 0) {
                for (MeetingParticipantModel object : meetingParticipantModels) {
                    object.setChecked(false);
                    final Contact c = new Contact("" + object.getId(), null, null, object.getName(), null);
                    shareWithChipsView.removeChipBy(c);
                }
            }
        }
        if (shareWithRecyclerAdapter != null) {
            shareWithRecyclerAdapter.notifyDataSetChanged();
        }
        shareWithChipsView.getEditText().setText("");
        // The selector clicks set isFirstTimeViewLoaded just before calling this method, so this
        // call returns at once when reached that way.
        disableFocusedStateParticipantView();

        // Label placement for the share field: the middle label when creating, the upper label
        // when editing.
        if (!isForEdit) {
            middleTextView.setVisibility(View.VISIBLE);
            upperTextView.setVisibility(View.GONE);
        } else {
            middleTextView.setVisibility(View.GONE);
            upperTextView.setVisibility(View.VISIBLE);
        }
    }



    /**
     * The close button shows only when asked and only outside reassign, assigned-to and backlog
     * modes; styles are refreshed because they depend on how many buttons are visible.
     */
    private void showCloseActivity(boolean show) {
        addCloseActivityButton.setVisibility((!isForReAssign && !isForAssignedTo && !isForBacklog) && show ? View.VISIBLE : View.GONE);
        updateButtonsStyles();
    }

    /**
     * Loads the users that can be shared with, passing an empty search string. Each becomes a
     * lookup row with its position stored in the email field; then the shared view and candidate
     * list are built, and an edited shared record gets its recipients prechecked, its claim limit
     * shown and the shared side selected.
     */
    private void getUsers() {
        IndicatorKTXKt.showProgress(AddActivityMineActivity.this);
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient()
                .searchUsers(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "", false), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                IndicatorKTXKt.hideProgress();
                if (response.isSuccessful() && response.body() != null) {
                    Type userListType = new TypeToken<ArrayList<AddActivityUserUnitBoardModel>>() {
                    }.getType();
                    ArrayList<AddActivityUserUnitBoardModel> users = new Gson().fromJson(response.body().getResponseResult().toString(), userListType);
                    for (AddActivityUserUnitBoardModel user : users) {
                        LookUpDAO lookUp = new LookUpDAO();
                        lookUp.setId(user.getId());
                        lookUp.setName(user.getName());
                        lookUp.setType(1);
                        lookUp.setEmail(user.getPosition());
                        customersPartnersData.add(lookUp);
                    }
                    try {
                        setUpSharedView();
                        if (isForEdit && indicatorStemexDetails.isShared()) {
                            prePopulateSharedWithIds();
                            if (indicatorStemexDetails.getMaxClaims() != null) {
                               maxNumberOfPeopleWhoCanClaimEditText.setText(String.format("%d", indicatorStemexDetails.getMaxClaims()));
                            }
                            // Setting assigned first makes the toggle below land on shared.
                            isAssignedSelected = true;
                            switchAssignedSharedView();
                        }
                    } catch (IllegalStateException e) {
                    }
                    initSharedData();
                    // When editing, if the record was shared with as many users as exist, the
                    // individual chips are replaced by one All chip; otherwise one chip is added
                    // per ticked user.
                    if (isForEdit)
                        if (customersPartnersData != null && alreadySelectedIds != null) {
                            if (customersPartnersData.size() == alreadySelectedIds.size()) {
                                for (MeetingParticipantModel meetingParticipantModel : meetingParticipantModels) {
                                    Contact contact = new Contact(meetingParticipantModel.getId() + "", null, null, meetingParticipantModel.getName(), null);
                                    if (meetingParticipantModel.getId() != -1 && meetingParticipantModel.isChecked()) {
                                        shareWithChipsView.removeChipBy(contact);
                                    }
                                }
                                Contact contact = new Contact("-1", null, null, "Share with all", null);
                                shareWithChipsView.addChip("All", null, contact, false, true, null);
                            } else {
                                for (MeetingParticipantModel meetingParticipantModel : meetingParticipantModels) {
                                    Contact contact = new Contact(meetingParticipantModel.getId() + "", null, null, meetingParticipantModel.getName(), null);
                                    if (meetingParticipantModel.getId() != -1 && meetingParticipantModel.isChecked()) {
                                        shareWithChipsView.addChip(meetingParticipantModel.getName(), null, contact, false, true, null);
                                    }
                                }
                            }
                        }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    /**
     * Ticks each loaded user whose id appears among the record's recipients, comparing each user
     * with every recipient.
     */
    private void prePopulateSharedWithIds() {
        for (LookUpDAO customersPartnersDatum : customersPartnersData) {
            if (alreadySelectedIds != null) {
                for (ShareWithUsersModel alreadySelectedId : alreadySelectedIds) {
                    if (customersPartnersDatum.getId() == alreadySelectedId.getId().intValue()) {
                        System.out.println("alreadySelectedIds");
                        customersPartnersDatum.setChecked(true);
                    }
                }
            }
        }
    }

    // Fills the application spinner and switches the form layout to match the chosen application.
    private void setUpApplicationSpinner(boolean forEngagementPro, boolean forMsProject) {
        // Entry order is fixed: default first, then engagement if requested, opportunity if a
        // login token exists, requests, and the EPM entry only for plain creation with a linked
        // account. The listener looks entries up by label, so it handles whichever entries are
        // present.
        applications = new ArrayList<>();
        applications.add("SimpleStrata");
        if (forEngagementPro) {
            applications.add("EngagementPro");
        }
        if (oppProLogin != null && oppProLogin.getAuthToken() != null) {
            applications.add("OpportunityPro");
        }
        applications.add("Requests");
        if (forMsProject && !isForBacklog && !isForAssignedTo && !isForPlan && !isForReAssign && !isForSharedContainer
                && !isFromUserContainer) {
            applications.add("MS Project Online");
        }

        applicationAdapter = new CustomSpinnerAdapter(this, R.layout.row_custom_spinner, applications, null);
        applicationSpinner.setAdapter(applicationAdapter);
        applicationSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, View view1, int position, long id) {
                // Every selection first hides the type label, start date and assigned/shared row;
                // each branch then shows what its application needs.
                activityTypeTextView.setVisibility(View.GONE);
                start_date_container.setVisibility(View.GONE);
                assignedSharedFrameLayout.setVisibility(View.GONE);
                String selectedItem = applications.get(position);
                applicationAdapter.setSelectedIndex(position);
                // Engagement: board picker through setupProjectListener, advanced section
                // collapsed, appType 1, owner cleared in assigned-to mode, and buttons disabled
                // until the engagement boards load and the form is filled again.
                if (selectedItem.equals("EngagementPro")) {
                    if (!isForEdit && isForAssignedTo && !isFromUserContainer) {
                        assignedSharedFrameLayout.setVisibility(View.VISIBLE);
                    }
                    setupProjectListener();
                    importantContainer.setVisibility(View.GONE);
                    settingsLinearLayout.setVisibility(View.GONE);
                    if (!isForBacklog) {
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                        arrowUpDownImageView.setRotation(0);
                        belowLinearLayout.setVisibility(View.GONE);
                        advancedModeAddActivityContainer.setBackgroundColor(Color.TRANSPARENT);
                        isAdvancedModeOn = false;
                    }
                    notesTextInputLayout.setHint(R.string.notes);
                    isCreationForEPM = false;
                    isCreationForEngPro = true;
                    appType = 1;
                    if (!isFromUserContainer && isForAssignedTo) {
                        userId = -1;
                        assignedToEditText.setText("");
                    }
                    changeButtonStatus(false);
                    doWeHaveBoardsEngPro();
                    addActivityOppProContainer.setVisibility(View.GONE);
                    isCreationForESP = false;
                    isCreationForOppPro = false;
                    if (!isForBacklog) {
                        loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    }
                    showCloseActivity(true);
                } else if (selectedItem.equals("MS Project Online")) {
                    setupProjectListener();
                    projectEditText.setText("");
                    jobEditTextContainer.setVisibility(View.GONE);
                    loggedEffortFrameLayout.setVisibility(View.GONE);
                    advancedModeAddActivityContainer.setVisibility(View.GONE);
                    importantContainer.setVisibility(View.GONE);
                    settingsLinearLayout.setVisibility(View.GONE);
                    if (!isForBacklog) {
                        arrowUpDownImageView.setRotation(0);
                        belowLinearLayout.setVisibility(View.GONE);
                        isAdvancedModeOn = false;
                    }
                    notesTextInputLayout.setHint(R.string.notes);
                    isCreationForEPM = true;
                    appType = 1;
                    if (!isFromUserContainer && isForAssignedTo) {
                        userId = -1;
                        assignedToEditText.setText("");
                    }
                    changeButtonStatus(false);
                    if (isForEdit) {
                        boardEditTextContainer.setVisibility(View.GONE);
                        notesTextInputLayout.setVisibility(View.GONE);
                    } else {
                        doWeHaveBoards(userId, false, false, true);
                    }

                    addActivityOppProContainer.setVisibility(View.GONE);
                    isCreationForESP = false;
                    isCreationForEngPro = false;
                    isCreationForOppPro = false;
                    showCloseActivity(true);
                } else if (selectedItem.equals("Requests")) {
                    setupProjectListener();
                    if (!isForEdit && isForAssignedTo && !isFromUserContainer) {
                        assignedSharedFrameLayout.setVisibility(View.VISIBLE);
                    }
                    settingsLinearLayout.setVisibility(View.GONE);
                    if (!isForBacklog) {
                        loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    }
                    isCreationForESP = true;
                    if (!isForBacklog) {
                        arrowUpDownImageView.setRotation(0);
                        belowLinearLayout.setVisibility(View.GONE);
                        advancedModeAddActivityContainer.setBackgroundColor(Color.TRANSPARENT);
                        isAdvancedModeOn = false;
                    }
                    notesTextInputLayout.setHint(R.string.notes);
                    importantContainer.setVisibility(View.GONE);
                    if (!isForBacklog) {
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    }
                    addActivityOppProContainer.setVisibility(View.GONE);
                    appType = 0;
                    isCreationForEngPro = false;
                    isCreationForEPM = false;
                    isCreationForOppPro = false;
                    if (!isFromUserContainer && isForAssignedTo) {
                        userId = -1;
                        assignedToEditText.setText("");
                        changeButtonStatus(false);
                    } else if (isForBacklog && isTitleEntered) {
                        changeButtonStatus(true);
                    }
                    showCloseActivity(true);

                } else if (selectedItem.equals("OpportunityPro")) {
                    if (!isForBacklog) {
                        loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    }
                    isCreationForESP = false;
                    changeButtonStatus(false);
                    if (!isForEdit) {
                        changeButtonStatus(isTitleEntered && isDueDateEntered && isOpportunityOrCustomerSelected && logEffortAddActivityButton.getVisibility() != View.VISIBLE && isPurposeSelected);
                    } else {
                        allowEditUpdate();
                    }
                    isCreationForOppPro = true;
                    if (notesEditText.getText() == null || notesEditText.getText().toString().isEmpty()) {
                        isNoteSelected = false;
                    }
                    isCreationForEPM = false;
                    jobEditTextContainer.setVisibility(View.GONE);
                    boardEditTextContainer.setVisibility(View.GONE);
                    notesTextInputLayout.setHint(R.string.req_notes);
                    arrowUpDownImageView.setRotation(0);
                    belowLinearLayout.setVisibility(View.GONE);
                    advancedModeAddActivityContainer.setBackgroundColor(Color.TRANSPARENT);
                    isAdvancedModeOn = false;
                    settingsLinearLayout.setVisibility(View.GONE);
                    advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    belowLinearLayout.setVisibility(View.GONE);
                    importantContainer.setVisibility(View.GONE);
                    addActivityOppProContainer.setVisibility(View.GONE);
                    appType = 2;
                    isCreationForEngPro = false;
                    // isAdvancedModeOn was just set false, so this simulated click flips it to
                    // true and opens the opportunity section.
                    advancedModeAddActivityContainer.callOnClick();
                    showCloseActivity(false);

                } else {
                    start_date_container.setVisibility(View.VISIBLE);
                    showCloseActivity(true);
                    if (!isForBacklog) {
                        loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    }
                    if (!isForBacklog && !isForEdit) {
                        // The settings row appears only if the application type passed at launch
                        // was not type 1 or 2, the same rule under which its click listener was
                        // attached in onCreate.
                        if (argsReceived.getIntExtra("appType", -1) != 1 && argsReceived.getIntExtra("appType", -1) != 2) {
                            settingsLinearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    if (!isForEdit && isForAssignedTo && !isFromUserContainer) {
                        activityTypeTextView.setVisibility(View.VISIBLE);
                        assignedSharedFrameLayout.setVisibility(View.VISIBLE);
                    }
                    isCreationForESP = false;
                    if (!isForBacklog) {
                        arrowUpDownImageView.setRotation(0);
                        belowLinearLayout.setVisibility(View.GONE);
                        advancedModeAddActivityContainer.setBackgroundColor(Color.TRANSPARENT);
                        isAdvancedModeOn = false;
                    }
                    notesTextInputLayout.setHint(R.string.notes);
                    importantContainer.setVisibility(View.GONE);
                    if (!isForBacklog) {
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    }
                    addActivityOppProContainer.setVisibility(View.GONE);
                    appType = 0;
                    isCreationForEngPro = false;
                    isCreationForOppPro = false;
                    // Assigned-to needs a fresh owner; backlog enables with a title, or with title
                    // and due date when planning.
                    if (!isFromUserContainer && isForAssignedTo) {
                        userId = -1;
                        assignedToEditText.setText("");
                        changeButtonStatus(false);
                    } else if (isForBacklog) {
                        if (isForPlan) {
                            if (isTitleEntered && isDueDateEntered) {
                                changeButtonStatus(true);
                            }
                        } else {
                            if (isTitleEntered) {
                                changeButtonStatus(true);
                            }
                        }
                    }
                    // Reloads boards of the logged-in user, or of the chosen owner in assigned-to
                    // mode.
                    if (!isForAssignedTo) {
                        doWeHaveBoards(preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"),
                                true, false, isCreationForEPM);
                    } else {
                        doWeHaveBoards(userId, true, false, isCreationForEPM);
                    }

                }
                // Assigned-to mode hides the effort row one second later, after the branch above
                // has shown it.
                if (isForAssignedTo) {
                    final Handler handler = new Handler();
                    handler.postDelayed(() -> loggedEffortFrameLayout.setVisibility(View.GONE), 1000);
                }
            }

            @Override
            public void onNothingSelected(MaterialSpinner view) {

            }
        });
        // Starts on the first entry, the default application.
        applicationAdapter.setSelectedIndex(0);
        applicationSpinner.getEditText().setText(applications.get(0));
    }

    /**
     * Shared-mode validity: title, board (which shared mode counts as chosen), due date and at
     * least one ticked recipient.
     */
    private void checkShareDataValidated() {
        changeButtonStatus(isTitleEntered
                && isBoardSelected && isDueDateEntered && isShareWithSelected);
    }

    /**
     * Collapses the participant list when another field takes focus and settles which share label
     * shows: the upper grey label if anyone is ticked or text is typed, otherwise the middle
     * label. It does nothing until the chip input has been focused once.
     */
    private void disableFocusedStateParticipantView() {
        if (isFirstTimeViewLoaded) {
            return;
        }
        System.out.println("disableFocusedStateParticipantView");
        isScrolledAlready = false;
        if (shareWithRecyclerAdapter != null && shareWithRecyclerAdapter.getItemCount() > 0) {
            shareWithOutLinearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_inner_mim_un_selected));
            shareWithChipsView.getEditText().clearFocus();
            shareWithRecyclerView.setVisibility(View.GONE);
            // Any ticked participant keeps the upper label, shown grey, and ends the method.
            for (MeetingParticipantModel model : meetingParticipantModels) {
                if (model.isChecked()) {
                    upperTextView.setVisibility(View.VISIBLE);
                    middleTextView.setVisibility(View.GONE);
                    upperTextView.setTextColor(getResources().getColor(R.color.gray));
                    return;
                }
            }
            if (shareWithChipsView != null && shareWithChipsView.getEditText().getText().toString().trim().length() <= 0) {
                upperTextView.setVisibility(View.GONE);
                middleTextView.setVisibility(View.VISIBLE);
            } else {
                upperTextView.setVisibility(View.VISIBLE);
                shareWithOutLinearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_inner_mim_un_selected));
                shareWithChipsView.getEditText().clearFocus();
            }
        } else {
            if (shareWithChipsView != null && shareWithChipsView.getEditText().getText().toString().trim().length() <= 0) {
                upperTextView.setVisibility(View.GONE);
                middleTextView.setVisibility(View.VISIBLE);
            } else {
                upperTextView.setVisibility(View.VISIBLE);
                shareWithOutLinearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_inner_mim_un_selected));
                shareWithChipsView.getEditText().clearFocus();
            }
        }
    }

    /**
     * Highlights the share field on focus; with candidates loaded the upper label takes the accent
     * colour, otherwise the label depends on whether text is typed.
     */
    private void enableFocusedStateParticipantView() {
        shareWithOutLinearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_inner_mim_selected));
        if (shareWithRecyclerAdapter != null && shareWithRecyclerAdapter.getItemCount() > 0) {
            upperTextView.setVisibility(View.VISIBLE);
            middleTextView.setVisibility(View.GONE);
            upperTextView.setTextColor(IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimaryDark));
        } else {
            if (shareWithChipsView != null && shareWithChipsView.getEditText().getText().toString().trim().length() <= 0) {
                upperTextView.setVisibility(View.GONE);
                middleTextView.setVisibility(View.VISIBLE);
            } else {
                upperTextView.setVisibility(View.VISIBLE);
                shareWithOutLinearLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_inner_mim_un_selected));
            }
        }
    }


    // Shows the board field only when the lookup lists contain a non-empty team list
    private void doWeHaveBoardsEngPro()
    {
        // Reads the engagement model from the launch extras and requests its lookup lists with the
        // first organization, so it needs a model with at least one organization. Every successful
        // response resets board and tactic, and the board row shows only when a TeamList category
        // has entries.
        IndicatorKTXKt.showProgress(this);
        EngProResponseModel data = (EngProResponseModel) argsReceived.getSerializableExtra("engProModel");

        EngProLookUpListRequestModel engProLookUpListRequestModel = new EngProLookUpListRequestModel();
        engProLookUpListRequestModel.setAuthToken(data.getResult().getAuthToken());
        engProLookUpListRequestModel.setModule("EngagementPro");
        engProLookUpListRequestModel.setOrganizationToken(data.getResult().getOrganizationList().get(0));

        Call<EngProLookUpListResponseModel> call =
                RestClient.Companion.getDefaultClient().getEngProLookUpListNetworkRequest("https://engagement.example/api/Engagement/GetLookUpList", engProLookUpListRequestModel);
        APIHelper.enqueueWithRetry(
                call, new Callback<EngProLookUpListResponseModel>()
                {
                    @Override
                    public void onResponse(Call<EngProLookUpListResponseModel> call, Response<EngProLookUpListResponseModel> response)
                    {

                        if (response.isSuccessful())
                        {
                            IndicatorKTXKt.hideProgress();
                            EngProLookUpListResponseModel engProLookUpListResponseModel =
                                    response.body();
                            if (engProLookUpListResponseModel != null && engProLookUpListResponseModel.getResult() != null && engProLookUpListResponseModel.getResult().getLookupLists() != null)
                            {

                                for (EngProLookUpList engProLookUpList : engProLookUpListResponseModel.getResult().getLookupLists())
                                {
                                    // The first TeamList with entries shows an empty required
                                    // board field and ends the scan.
                                    if (engProLookUpList.getCategory().equals("TeamList"))
                                    {

                                        if (engProLookUpList.getListing() != null && engProLookUpList.getListing().size() > 0)
                                        {
                                            boardEditTextContainer.setVisibility(View.VISIBLE);
                                            boardId = -1;
                                            projectTextInputLayout.setHint(getString(R.string.req_board));
                                            projectEditText.setText("");
                                            updateTacticPropertiesWithNoTactic();
                                            jobEditTextContainer.setVisibility(View.GONE);
                                            return;
                                        }
                                    }
                                }
                                // No TeamList with entries: the board row is hidden and board and
                                // tactic are cleared.
                                boardId = -1;

                                projectTextInputLayout.setHint(getString(R.string.req_board));
                                projectEditText.setText("");
                                boardEditTextContainer.setVisibility(View.GONE);
                                updateTacticPropertiesWithNoTactic();
                                jobEditTextContainer.setVisibility(View.GONE);
                            } else
                            {

                                // A response without lookup lists is handled the same way.
                                boardId = -1;
                                projectTextInputLayout.setHint(getString(R.string.req_board));
                                projectEditText.setText("");
                                boardEditTextContainer.setVisibility(View.GONE);
                                updateTacticPropertiesWithNoTactic();
                                jobEditTextContainer.setVisibility(View.GONE);
                            }
                        } else
                        {
                            IndicatorKTXKt.hideProgress();
                        }

                    }

                    @Override
                    public void onFailure(Call<EngProLookUpListResponseModel> call, Throwable t)
                    {
                        IndicatorKTXKt.hideProgress();
                    }
                });
    }

    /**
     * Fills the for spinner with opportunity, customer and sales job; choosing one clears the
     * entity and sets associatedEntityType to 0, 1 or 2 with the matching hint. New activities
     * start on the first entry.
     */
    private void setUpForSpinner()
    {
        {
            forOppProValues = new ArrayList<>();

            forOppProValues.add("Opportunity");
            forOppProValues.add("Customer");
            forOppProValues.add("Sales Job");


            forAdapter = new CustomSpinnerAdapter(this, R.layout.row_custom_spinner, forOppProValues, null);
            forSpinner.setAdapter(forAdapter);
            forSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(MaterialSpinner view, View v, int position, long id)
                {
                    allowEditUpdate();

                    currentOppProForValue = forOppProValues.get(position);
                    forAdapter.setSelectedIndex(position);
                    opportunityCustomerEditText.setText("");

                    associatedEntityId = -1;
                    isOpportunityOrCustomerSelected = false;


                    switch (currentOppProForValue)
                    {

                        case "Opportunity":
                            associatedEntityType = 0;
                            opportunityCustomerTextInputLayout.setHint(getString(R.string.req_opportunity));

                            break;
                        case "Customer":
                            associatedEntityType = 1;
                            opportunityCustomerTextInputLayout.setHint(getString(R.string.req_customer));

                            break;
                        case "Sales Job":
                            associatedEntityType = 2;
                            opportunityCustomerTextInputLayout.setHint(R.string.req_sales_job);

                            break;

                    }

                }

                @Override
                public void onNothingSelected(MaterialSpinner view)
                {

                }
            });
            if (!isForEdit)
            {
                forSpinner.setSelection(0);
            }
        }
    }

    /**
     * Fills the condition spinner in the order more-than, less-than, equal and hides the text
     * field that would otherwise hold the condition.
     */
    private void setUpConditionSpinner()
    {
        // Conditions
        {
            conditionAddActivityEditText.setVisibility(View.GONE);
            conditionImageView.setVisibility(View.GONE);
            conditions = new ArrayList<>();
            conditions.add(getString(R.string.cond_more_than));
            conditions.add(getString(R.string.cond_less_than));
            conditions.add(getString(R.string.cond_equal));

            conditionAdapter = new CustomSpinnerAdapter(this, R.layout.row_custom_spinner, conditions, null);
            conditionSpinner.setAdapter(conditionAdapter);


            conditionSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(MaterialSpinner view, View v, int position, long id)
                {
                    allowEditUpdate();
                    // The picked text becomes currentCondition, which setUpCreationFormData maps
                    // to a code.
                    currentCondition = conditions.get(position);
                    conditionAdapter.setSelectedIndex(position);
                }

                @Override
                public void onNothingSelected(MaterialSpinner view)
                {

                }
            });
        }
    }


    /**
     * Opens the attachment sheet once audio, camera and storage permissions are granted, asking
     * for missing ones through Dexter. A permanently denied permission shows a settings dialog; a
     * plain denial does nothing.
     */
    public void setupAttachments()
    {
        boolean isStoragePermissionGranted =
                checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean isCameraPermissionGranted = checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean isRecordAudioPermissionGranted = checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (isStoragePermissionGranted && isCameraPermissionGranted && isRecordAudioPermissionGranted) {
            showAttachmentOptionsSheet();
        } else {
            Dexter.withContext(AddActivityMineActivity.this)
                    .withPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                showAttachmentOptionsSheet();
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                // show alternate view or dialog
                                IndicatorKTXKt.showSettingsDialogToAllowPermissions(AddActivityMineActivity.this, getString(R.string.attachments_permission_denied_feedback));
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Lets the system dialog appear without a custom rationale.
                            token.continuePermissionRequest();
                        }
                    }).check();
        }

    }

    /**
     * Drops the chosen attachment and shows the upload row again.
     */
    public void disableAttachmentView()
    {
        file = null;
        attachedFileLinearLayout.setVisibility(View.GONE);
        uploadAttachmentLinearLayout.setVisibility(View.VISIBLE);
    }



    private void showAttachmentOptionsSheet()
    {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View bottomSheetView =
                getLayoutInflater().inflate(R.layout.layout_bottomsheet_add_activity_attachments, null);
        bottomSheetDialog.setContentView(bottomSheetView);
        // Clears the default sheet background so the inflated layout's own shape shows.
        Objects.requireNonNull(bottomSheetDialog.getWindow()).findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        bottomSheetView.findViewById(R.id.btnTakePhoto).setVisibility(View.VISIBLE);
        // The voice note opens the recorder screen, whose file comes back under request 1205.
        bottomSheetView.findViewById(R.id.btnShareProduct).setOnClickListener((v) -> {
            startActivityForResult(new Intent(AddActivityMineActivity.this, VoiceNoteActivity.class), 1205);
            bottomSheetDialog.dismiss();
        });
        bottomSheetView.findViewById(R.id.btnShareProduct).setVisibility(View.VISIBLE);
        bottomSheetView.findViewById(R.id.btnShareProductMaterials).setVisibility(View.GONE);
        bottomSheetView.findViewById(R.id.btnTakePhoto).setOnClickListener(v -> {

            takePicture();
            bottomSheetDialog.dismiss();
        });
        bottomSheetView.findViewById(R.id.btnUploadDocument).setOnClickListener(v -> {

            pickFiles(null,"*/*");
            bottomSheetDialog.dismiss();
        });
        bottomSheetView.findViewById(R.id.btnUploadPhoto).setOnClickListener(v -> {

            pickFiles(new String[]{"image/*", "video/*"},"*/*");
            bottomSheetDialog.dismiss();
        });
        bottomSheetView.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        bottomSheetDialog.show();
    }

    /**
     * Builds the share candidates: first the All entry with id -1, ticked when an edited record
     * was shared with every user, then one entry per loaded user with its ticked state and email.
     * Then attaches the adapter and an observer that recomputes the recipient flag after each full
     * refresh.
     */
    private void initSharedData()
    {

        MeetingParticipantModel allUserModel = new MeetingParticipantModel();

        allUserModel.setGroupType(1);
        allUserModel.setType(1);
        allUserModel.setId(-1);
        allUserModel.setPosition("");
        allUserModel.setName("Share with all");
        if (isForEdit && customersPartnersData != null && alreadySelectedIds != null && customersPartnersData.size() == alreadySelectedIds.size())
        {
            allUserModel.setChecked(true);
        }
        meetingParticipantModels.add(allUserModel);

        for (LookUpDAO lookUpData : customersPartnersData)
        {
            MeetingParticipantModel meetingParticipantModel = new MeetingParticipantModel();
            meetingParticipantModel.setGroupType(lookUpData.getType());
            meetingParticipantModel.setType(1);
            meetingParticipantModel.setId(lookUpData.getId());

            meetingParticipantModel.setPosition(lookUpData.getEmail());
            meetingParticipantModel.setChecked(lookUpData.isChecked());
            meetingParticipantModel.setName(lookUpData.getName());
            // Group rows, type 0, keep their list of emails; single users, type 1, wrap their one
            // email into a list.
            if (lookUpData.getType() == 0 && lookUpData.getEmails() != null)
            {
                meetingParticipantModel.setEmails(lookUpData.getEmails());

            } else if (lookUpData.getType() == 1 && lookUpData.getEmail() != null)
            {
                ArrayList<String> emails = new ArrayList<>();
                emails.add(lookUpData.getEmail());
                meetingParticipantModel.setEmails(emails);
            }
            meetingParticipantModels.add(meetingParticipantModel);
        }


        shareWithRecyclerView = findViewById(R.id.share_with_recycler_view);

        shareWithRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        shareWithRecyclerAdapter = new ShareWithRecyclerAdapter();
        shareWithRecyclerView.setAdapter(shareWithRecyclerAdapter);
        // onChanged runs on notifyDataSetChanged; the flag starts false and becomes true at the
        // first ticked entry, and the button state is recomputed both times.
        shareWithRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
        {
            @Override
            public void onChanged()
            {
                super.onChanged();

                isShareWithSelected = false;
                checkShareDataValidated();
                if (shareWithRecyclerAdapter.getShareWithModels() != null && shareWithRecyclerAdapter.getShareWithModels().size() > 0)
                {
                    for (MeetingParticipantModel meetingParticipantModel : shareWithRecyclerAdapter.getShareWithModels())
                    {
                        if (meetingParticipantModel.isChecked())
                        {
                            isShareWithSelected = true;
                            checkShareDataValidated();
                            break;
                        }
                    }
                }
            }
        });

        // No candidates: the list is hidden and chip typing disabled; otherwise typing is enabled
        // and the chips scroll back to the top after half a second.
        if (shareWithRecyclerAdapter.getItemCount() == 0)
        {
            shareWithRecyclerView.setVisibility(View.GONE);
            shareWithChipsView.getEditText().setEnabled(false);
        } else
        {
            new Handler().postDelayed(() ->
            {
                shareWithChipsView.scrollTo(0, 0);
            }, 500);
            shareWithChipsView.getEditText().setEnabled(true);
        }
    }

    /**
     * Wires the assigned and shared selectors, the chip input's text, focus and chip listeners,
     * and touch handling that keeps the page ScrollView from taking scroll gestures away from the
     * chips.
     */
    private void setUpSharedView()
    {


        boardEditTextContainer.setVisibility(View.GONE);


        if (!isForEdit && !isFromUserContainer)
        {
            activityTypeTextView.setVisibility(View.VISIBLE);
            assignedSharedFrameLayout.setVisibility(View.VISIBLE);
        }
        // Both selectors call the same toggle, so tapping either one flips the mode; setting
        // isFirstTimeViewLoaded first keeps the toggle from collapsing the list.
        assignedSelectorLinearLayout.setOnClickListener((v) ->
        {
            isFirstTimeViewLoaded = true;
            switchAssignedSharedView();
        });
        sharedSelectorLinearLayout.setOnClickListener((v) ->
        {
            isFirstTimeViewLoaded = true;
            switchAssignedSharedView();
        });

        if (isForEdit)
        {
            addActivityButtonGreyed.setText("Update Activity");
            tvToolbarTitle.setText("Edit Activity");
        } else
        {
            addActivityButtonGreyed.setText(R.string.assign_activity);
            tvToolbarTitle.setText(R.string.assign_activity);
        }

        // Typing shows the candidate list if it has entries and moves the label to the top.
        shareWithChipsView.getEditText().addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                if (editable.toString().trim().length() > 0)
                {
                    if (shareWithRecyclerAdapter != null && shareWithRecyclerAdapter.getItemCount() > 0)
                    {
                        shareWithRecyclerView.setVisibility(View.VISIBLE);
                    }
                    middleTextView.setVisibility(View.GONE);
                    upperTextView.setVisibility(View.VISIBLE);

                }
            }
        });



        // The first focus clears isFirstTimeViewLoaded, which lets later focus changes elsewhere
        // collapse the list.
        shareWithChipsView.getEditText().setOnFocusChangeListener((v, hasFocus) ->
        {
            if (hasFocus)
            {
                System.out.println("Has focus" + isFirstTimeViewLoaded);
                enableFocusedStateParticipantView();
                if (isFirstTimeViewLoaded)
                {
                    isFirstTimeViewLoaded = false;
                }

            }
        });


        // After each addition every chip, old and new, gets a touch listener that stops the page
        // from intercepting its gestures.
        shareWithChipsView.setChipsListener(new ChipsView.ChipsListener()
        {
            @Override
            public void onChipAdded(ChipsView.Chip chip) {
                for (ChipsView.Chip mChip : shareWithChipsView.getChips()) {
                    Log.d("ChipList", "chip: " + mChip.toString());
                    mChip.getView().setOnTouchListener((v, event) -> {
                        System.out.println("Chip On Touch Called");
                        parentScrollView.requestDisallowInterceptTouchEvent(true);
                        return false;
                    });
                }

            }

            @Override
            public void onChipDeleted(ChipsView.Chip chip) {
                Log.d("ChipList", "chip: " + chip.toString());

            }

            // Chip text filters the candidates; any exception, such as the adapter not existing
            // yet, is ignored.
            @Override
            public void onTextChanged(CharSequence text) {
                try
                {
                    shareWithRecyclerAdapter.filterItems(text);
                } catch (Exception e)
                {

                }

            }

            @Override
            public boolean onInputNotRecognized(String text) {
                return false;

            }
        });


        shareWithChipsView.setOnTouchListener((v, event) ->
        {
            System.out.println("On Touch Called");
            parentScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });

        // On the first touch of the chip column the page scrolls down by 15% of the display
        // height, for example 300 px on a 2000 px display; isScrolledAlready stops repeats until
        // the list collapses.
        shareWithChipsView.getChipsVerticalLinearLayout().setOnTouchListener((v, event) ->
        {
            if (!isScrolledAlready)
            {
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        parentScrollView.scrollBy(0, Math.round(getWindowManager().
                                getDefaultDisplay().getHeight() * .15f));
                    }
                }, 10);
            }
            isScrolledAlready = true;
            System.out.println("getChipsVerticalLinearLayout On Touch Called");
            parentScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });


        shareWithChipsView.getParentView().setOnTouchListener((v, event) ->
        {
            System.out.println("getParentView On Touch Called");
            parentScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });

        shareWithContainer.setOnTouchListener((v, event) ->
        {
            System.out.println("Inner On Touch Called");

            parentScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });


        // When editing, focus moves to the title after half a second so the chip input does not
        // start focused.
        if (isForEdit)
        {
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    indicatorDescription.requestFocus();
                    shareWithChipsView.clearFocus();
                    shareWithChipsView.getEditText().clearFocus();
                }
            }, 500);
        }

    }



    /**
     * In edit mode other than planning any change enables the buttons; elsewhere it does nothing.
     */
    private void allowEditUpdate()
    {
        if (isForEdit && !isForPlan)
        {
            changeButtonStatus(true);
        }
    }

  /**
   * Wires every field of the form: starts the profile fetch and the board lookup that fit the
   * mode, attaches the picker launchers with their request codes, the text and focus watchers that
   * recompute the buttons, both submit handlers, the advanced toggle, the important and follow
   * toggles and the opportunity segment selectors.
   */
  private void initViews() {

    startDatesCalendar = CalendarUtil.getInstance().getCalendarInstance();

    // The opportunity profile is needed before the purpose and entity pickers can open.
    if (oppProLogin != null && oppProLogin.getAuthToken() != null) {
      getUserInfoForStemeXe();
    }
    jobEditTextContainer.setVisibility(View.GONE);
    // Assigned-to boards wait for an owner to be chosen; otherwise engagement boards load for new
    // records and the other boards for the logged-in user or the container's user.
    if (isForAssignedTo && !isFromUserContainer) {
      boardEditTextContainer.setVisibility(View.GONE);
    } else {
      if (appType == 1) {
        if (!isForEdit) {
          doWeHaveBoardsEngPro();
        }
      } else {


        if (!isFromUserContainer) {
          doWeHaveBoards(
              preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"),
              false, false, isCreationForEPM);
        } else {
          userId = argsReceived.getIntExtra("userId", 0);
          // An indicator that already has an ESP id skips the board lookup and the rest of the setup
          if (argsReceived.getSerializableExtra("indicatorStemex") != null
              && ((IndicatorStemexDetails) argsReceived.getSerializableExtra("indicatorStemex"))
              .getEspId() != null
              && ((IndicatorStemexDetails) argsReceived.getSerializableExtra("indicatorStemex"))
              .getEspId() != 0) {
            return;
          }
          doWeHaveBoards(userId, false, false, isCreationForEPM);
        }
      }

    }

    // Tapping the background areas only hides the keyboard.
    topLinearLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            IndicatorKTXKt.hideSoftInput(AddActivityMineActivity.this);

          }
        });
    advancedModeEmptyView.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            IndicatorKTXKt.hideSoftInput(AddActivityMineActivity.this);
          } });
    belowLinearLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        IndicatorKTXKt.hideSoftInput(AddActivityMineActivity.this);
      }
    });
    uploadAttachmentLinearLayout.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (isSharedSelected)
              disableFocusedStateParticipantView();
            setupAttachments();
          }
        });


    conditionDimmedLinearLayout.setVisibility(View.GONE);
    weightDimmedLinearLayout.setVisibility(View.GONE);
    targetUnitDimmedLinearLayout.setVisibility(View.GONE);

    setUpConditionSpinner();
    setUpUnitSpinner();

    // Owner picker, request 1200; reassignment passes the current owner id as the object id.
    assignedToEditText.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            DynamicFormSectionFieldDAO dynamicFormSectionFieldDAO = new DynamicFormSectionFieldDAO();

            if (isForReAssign) {

              dynamicFormSectionFieldDAO.setLabel(getString(R.string.users));

              if (indicatorStemexDetails.getUserOwner() != null
                  && indicatorStemexDetails.getUserOwner().getUserId() != null) {
                dynamicFormSectionFieldDAO.setObjectId(indicatorStemexDetails.getUserOwner().getUserId());
              }

            } else {
              dynamicFormSectionFieldDAO.setLabel(getString(R.string.users));
            }
            dynamicFormSectionFieldDAO.setValue("" + userId);
            dynamicFormSectionFieldDAO.setType(1);

            Bundle bundleObject = new Bundle();
            bundleObject.putSerializable("lookupObject", dynamicFormSectionFieldDAO);
            bundleObject.putBoolean("isForReAssign", isForReAssign);
            bundleObject.putBoolean("isForPlan", isForPlan);
            bundleObject.putBoolean("isCreationForEngPro", isCreationForEngPro);

            if (isCreationForEngPro) {
              bundleObject.putSerializable("engProModel", engProResponseModel);
            }


            Intent intentItemSelection =
                new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
            intentItemSelection.putExtras(bundleObject);
            startActivityForResult(intentItemSelection, 1200);
          }
        });

    // Board picker, request 1201, listing requests in requests mode and boards otherwise, for the
    // chosen owner or the logged-in user depending on mode.
    projectEditText.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {


            if (isSharedSelected)
              disableFocusedStateParticipantView();

            DynamicFormSectionFieldDAO dynamicFormSectionFieldDAO = new DynamicFormSectionFieldDAO();

            if (isCreationForESP) {
              dynamicFormSectionFieldDAO.setLabel(getString(R.string.requests));
            } else {
              dynamicFormSectionFieldDAO.setLabel(getString(R.string.boards));
            }

            dynamicFormSectionFieldDAO.setValue("" + boardId);
            dynamicFormSectionFieldDAO.setType(2);

            if (isForAssignedTo || isForPlan || isForReAssign) {

              dynamicFormSectionFieldDAO.setObjectId(userId);
            } else {
              dynamicFormSectionFieldDAO.setObjectId(
                  preferencesHelper.getIntPreference(
                      "PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID"));
            }


            Bundle bundleObject = new Bundle();
            bundleObject.putSerializable("lookupObject", dynamicFormSectionFieldDAO);
            bundleObject.putBoolean("isCreationForEngPro", isCreationForEngPro);
            bundleObject.putBoolean("isCreationForRequests", isCreationForESP);
            bundleObject.putBoolean("isSingleBoardForUser", isSingleBoardForUser);

            if (isCreationForEngPro) {
              bundleObject.putSerializable("engProModel", engProResponseModel);
            }


            Intent intentItemSelection =
                new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
            intentItemSelection.putExtras(bundleObject);
            startActivityForResult(intentItemSelection, 1201);
          }
        });

    // Tactic picker, request 1202, for the chosen board; its label is the board's plural tactic
    // label, or the resources label in engagement mode.
    jobEditText.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {

            if (isSharedSelected)
              disableFocusedStateParticipantView();


            DynamicFormSectionFieldDAO dynamicFormSectionFieldDAO = new DynamicFormSectionFieldDAO();

            if (isCreationForEngPro) {
              dynamicFormSectionFieldDAO.setLabel(getString(R.string.resources));
            } else {
              dynamicFormSectionFieldDAO.setLabel(tacticsLabel);
            }
            dynamicFormSectionFieldDAO.setValue("" + tacticId);
            dynamicFormSectionFieldDAO.setLookUpId(boardId);
            dynamicFormSectionFieldDAO.setType(3);

            Bundle bundleObject = new Bundle();
            bundleObject.putSerializable("lookupObject", dynamicFormSectionFieldDAO);
            bundleObject.putBoolean("isCreationForEngPro", isCreationForEngPro);

            if (isCreationForEngPro) {
              bundleObject.putSerializable("engProModel", engProResponseModel);
            }


            Intent intentItemSelection =
                new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
            intentItemSelection.putExtras(bundleObject);
            startActivityForResult(intentItemSelection, 1202);
          }
        });

    // Weight picker, request 1204, seeded with the current weight.
    weightAddActivityEditText.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (isSharedSelected)
              disableFocusedStateParticipantView();

            DynamicFormSectionFieldDAO dynamicFormSectionFieldDAO = new DynamicFormSectionFieldDAO();
            dynamicFormSectionFieldDAO.setLabel(getString(R.string.weights));
            dynamicFormSectionFieldDAO.setValue("" + weight);
            dynamicFormSectionFieldDAO.setType(4);

            Bundle bundleObject = new Bundle();
            bundleObject.putSerializable("lookupObject", dynamicFormSectionFieldDAO);

            Intent intentItemSelection =
                new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
            intentItemSelection.putExtras(bundleObject);
            startActivityForResult(intentItemSelection, 1204);
          }
        });


    // Purpose picker, request 1221, given the profile, login and entity type; it opens only once
    // the user profile has loaded.
    purposeEditText.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            DynamicFormSectionFieldDAO dynamicFormSectionFieldDAO = new DynamicFormSectionFieldDAO();

            dynamicFormSectionFieldDAO.setLabel(getString(R.string.purpose));
            dynamicFormSectionFieldDAO.setValue("" + callToActionId);
            dynamicFormSectionFieldDAO.setType(24);
            Bundle bundleObject = new Bundle();
            bundleObject.putSerializable("lookupObject", dynamicFormSectionFieldDAO);
            bundleObject.putSerializable("userObject", userObject);
            bundleObject.putSerializable("oppProLogin", oppProLogin);
            bundleObject.putInt("associatedEntityType", associatedEntityType);
            Intent intentItemSelection =
                new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
            intentItemSelection.putExtras(bundleObject);

            if (userObject != null) {
              startActivityForResult(intentItemSelection, 1221);
            }
          }
        });


    // Typing a weight enables the buttons when editing.
    weightAddActivityEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(
              CharSequence charSequence, int start, int before, int count) {}

          @Override
          public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable editable) {
            if (editable.toString().trim().length() > 0) {

              allowEditUpdate();

            }
          }
        });

    // Focusing another field collapses the participant list while in shared mode; the claim-limit
    // field does so in every mode.
    notesEditText.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        if (isSharedSelected) {
          disableFocusedStateParticipantView();
        }
      }
    });
    conditionAddActivityEditText.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        if (isSharedSelected) {
          disableFocusedStateParticipantView();
        }
      }
    });
    maxNumberOfPeopleWhoCanClaimEditText.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        disableFocusedStateParticipantView();
      }
    });
    indicatorDescription.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        if (isSharedSelected) {
          disableFocusedStateParticipantView();
        }
      }
    });
    targetEditText.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        if (isSharedSelected) {
          disableFocusedStateParticipantView();
        }
      }
    });
    actualEditText.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        if (isSharedSelected) {
          disableFocusedStateParticipantView();
        }
      }
    });
    targetUnitEditText.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        if (isSharedSelected) {
          disableFocusedStateParticipantView();
        }
      }
    });
    weightAddActivityEditText.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus) {
        if (isSharedSelected) {
          disableFocusedStateParticipantView();
        }
      }
    });

    // Notes watcher: in requests mode without a board the buttons stay off; in opportunity mode
    // they enable when title, date, entity, purpose and either logged effort or editing are
    // present; elsewhere only editing enables. Clearing the notes disables only in opportunity
    // mode.
    notesEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(
              CharSequence charSequence, int start, int before, int count) {
          }

          @Override
          public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

          @Override
          public void afterTextChanged(Editable editable) {
            if (editable.toString().trim().length() > 0) {
              isNoteSelected = true;
              if (isCreationForESP && boardId == -1) {
                changeButtonStatus(false);
              } else {
                if (isCreationForOppPro) {

                  changeButtonStatus(isTitleEntered
                      && isDueDateEntered
                      && isOpportunityOrCustomerSelected
                      && (logEffortAddActivityButton.getVisibility() != View.VISIBLE
                      || isForEdit)
                      && isPurposeSelected
                  );

                } else {
                  if (isForEdit) {
                    allowEditUpdate();
                  }
                }
              }
            } else {
              if (isCreationForOppPro) {
                changeButtonStatus(false);
              }
            }
          }
        });
    targetEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (editable.toString().trim().length() > 0) {

          allowEditUpdate();
        }
      }
    });
    start_date_edit_text.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (editable.toString().trim().length() > 0) {
          allowEditUpdate();
        }
      }
    });
    actualEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(
              CharSequence charSequence, int start, int before, int count) {
          }

          @Override
          public void onTextChanged(
              CharSequence charSequence, int start, int before, int count) {
          }

          @Override
          public void afterTextChanged(Editable editable) {
            if (editable.toString().trim().length() > 0) {

              allowEditUpdate();
            }
          }
        });
    // Title watcher holding the main enable rule. A non-empty title sets isTitleEntered, then the
    // first matching mode decides: EPM needs project, date and board; requests need a board;
    // opportunity needs notes, date, entity, effort and purpose; reassign needs owner and date;
    // user container, assigned-to and plain create need the due date, an owner for assigned-to,
    // and a board in engagement mode.
    indicatorDescription.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
          }

          @Override
          public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
          }

          @Override
          public void afterTextChanged(Editable editable) {


            if (isSharedSelected)
              disableFocusedStateParticipantView();
            if (editable.toString().trim().length() > 0) {
              isTitleEntered = true;
              if (isSharedSelected)
                checkShareDataValidated();
              if (isCreationForEPM && epmProjectId != null && !epmProjectId.isEmpty()
                  && isDueDateEntered && isBoardSelected) {
                changeButtonStatus(true);
                return;
              }

              if (isCreationForESP && boardId == -1) {
                changeButtonStatus(false);
              } else {
                if (isCreationForOppPro) {
                  if (!isForEdit) {
                    changeButtonStatus(isNoteSelected
                        && isDueDateEntered
                        && isOpportunityOrCustomerSelected
                        && logEffortAddActivityButton.getVisibility() != View.VISIBLE
                        && isPurposeSelected);
                  }

                } else if (isForReAssign) {
                  changeButtonStatus(isAssignedToUserSelected && isDueDateEntered);
                } else if (isFromUserContainer) {
                  if (isDueDateEntered) {
                    if (isCreationForEngPro) {
                      if (boardId != -1) {
                        changeButtonStatus(true);
                      }
                    } else {
                      changeButtonStatus(true);
                    }
                  }
                } else if (isForAssignedTo) {
                  if (isAssignedToUserSelected && isDueDateEntered) {
                    if (isCreationForEngPro) {
                      if (boardId != -1) {
                        changeButtonStatus(true);
                      }
                    } else {
                      changeButtonStatus(true);
                    }
                  }
                } else if (isForBacklog) {
                  // Backlog needs a board in engagement mode unless planning, and a due date when
                  // planning.
                  if (isCreationForEngPro) {
                    if (isForPlan) {
                      if (isDueDateEntered) {
                        changeButtonStatus(true);
                      }
                    } else {
                      if (boardId != -1) {
                        changeButtonStatus(true);
                      }
                    }
                  } else {
                    if (isForPlan) {
                      if (isDueDateEntered) {
                        changeButtonStatus(true);
                      }
                    } else {
                      changeButtonStatus(true);
                    }
                  }
                } else if (isDueDateEntered) {
                  if (isCreationForEngPro) {
                    if (boardId != -1) {
                      changeButtonStatus(true);
                    }
                  } else {
                    changeButtonStatus(true);
                  }
                }
                // Edit mode enables after any of the rules above.
                allowEditUpdate();
              }
            } else {
              // An empty title disables in most modes; isTitleEntered is cleared only in the last
              // branch, so EPM, user container and backlog keep it true.
              if (isCreationForEPM) {
                changeButtonStatus(false);
              } else if (isFromUserContainer) {
                if (isDueDateEntered) {
                  changeButtonStatus(false);
                }
              } else if (isForBacklog) {
                changeButtonStatus(false);
              } else {
                if (isForReAssign) {
                  changeButtonStatus(false);
                } else if (isDueDateEntered) {
                  changeButtonStatus(false);
                }
                isTitleEntered = false;
              }
            }
          }
        });

    // The date fields open their pickers and switch their text to the normal colour.
    indicatorDueDate.setOnClickListener(view -> {
      indicatorDueDate.setTextColor(getResources().getColor(R.color.C303030));
      showDatePickerLormetra();
    });

    start_date_edit_text.setOnClickListener(view -> {
      start_date_edit_text.setTextColor(getResources().getColor(R.color.C303030));
      showStartDatePickerLormetra();
    });

    // Starts at now; the edit and reassign setups run after initViews and move it to the stored
    // due date.
    dueDatesCalendar = Calendar.getInstance();

    // Logs effort without closing; the answer arrives under request 1199.
    logEffortAddActivityButton.setOnClickListener(
        view -> {
          Intent logActual = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
          logActual.putExtra("isFromAddActivity", true);
          logActual.putExtra("isComplete", false);
          logActual.putExtra("isCancel", false);
          if (isFromOppPro || isCreationForOppPro) {
            logActual.putExtra("isForOppPro", true);
          }

          startActivityForResult(logActual, 1199);
        });
    // Close button, four cases: effort logged with empty actual and target creates at once with
    // 100 of 100 %; no effort and no actual opens the effort screen with the target (default 100)
    // and unit (default %); effort plus both values creates at once; no effort with both values
    // opens the effort screen carrying them. The screen's answer finishes the close in
    // onActivityResult.
    addCloseActivityButton.setOnClickListener(
        view -> {
          if (isEffortUpdated
              && actualEditText.getText().toString().isEmpty()
              && targetEditText.getText().toString().isEmpty()) {

            // Defaults of actual 100 and target 100 in %, also written into the fields.
            actualValueBigDecimal = new BigDecimal(100);
            targetValueBigDecimal = new BigDecimal(100);
            targetEditText.setText("100");
            actualEditText.setText("100");
            targetUnitEditText.setText("%");
            validateCreationData();
            // Builds the parts here, and createIndicatorStemex(true) builds them again before
            // sending.
            setUpCreationFormData(true);
            createIndicatorStemex(true);
          } else if (!isEffortUpdated && actualEditText.getText().toString().isEmpty()) {

            String target = "";
            if (!targetEditText.getText().toString().isEmpty()) {
              target = targetEditText.getText().toString();
            } else {
              target = "100";
            }
            String targetUnit = "";
            if (!targetUnitEditText.getText().toString().isEmpty()) {
              targetUnit = targetUnitEditText.getText().toString();
            } else {
              targetUnit = "%";
            }
            Intent logActual = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
            logActual.putExtra("isFromAddActivity", true);
            logActual.putExtra("closeActivity", true);
            logActual.putExtra("isComplete", false);
            logActual.putExtra("isCancel", false);
            logActual.putExtra("closeTarget", target);
            logActual.putExtra("closeTargetUnit", targetUnit);
            logActual.putExtra("isLogActual", false);

            if (isFromOppPro || isCreationForOppPro) {
              logActual.putExtra("isForOppPro", true);
            }
            startActivityForResult(logActual, 1199);
          } else if (isEffortUpdated
              && !actualEditText.getText().toString().isEmpty()
              && !targetEditText.getText().toString().isEmpty()) {

            validateCreationData();
            createIndicatorStemex(true);

          } else if (!isEffortUpdated
              && !actualEditText.getText().toString().isEmpty()
              && !targetEditText.getText().toString().isEmpty()) {

            Intent logActual = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
            logActual.putExtra("isFromAddActivity", true);
            logActual.putExtra("closeActivity", true);
            logActual.putExtra("isComplete", false);
            logActual.putExtra("isCancel", false);
            logActual.putExtra("closeTarget", targetEditText.getText().toString());
            logActual.putExtra("closeTargetUnit", targetUnitEditText.getText().toString());
            logActual.putExtra("actualValue", actualEditText.getText().toString());
            logActual.putExtra("isLogActual", true);
            if (isFromOppPro || isCreationForOppPro) {
              logActual.putExtra("isForOppPro", true);
            }

            startActivityForResult(logActual, 1199);
          } else {
            String target = "";
            if (!targetEditText.getText().toString().isEmpty()) {
              target = targetEditText.getText().toString();
            } else {
              target = "100";
            }
            String targetUnit = "";
            if (!targetUnitEditText.getText().toString().isEmpty()) {
              targetUnit = targetUnitEditText.getText().toString();
            } else {
              targetUnit = "%";
            }
            Intent logActual = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
            logActual.putExtra("isFromAddActivity", true);
            logActual.putExtra("closeActivity", true);
            logActual.putExtra("isComplete", false);
            logActual.putExtra("isCancel", false);
            logActual.putExtra("closeTarget", target);
            logActual.putExtra("closeTargetUnit", targetUnit);
            logActual.putExtra("isLogActual", false);

            if (isFromOppPro || isCreationForOppPro) {
              logActual.putExtra("isForOppPro", true);
            }
            startActivityForResult(logActual, 1199);
          }
        });
    // EPM goes to createUpdateEPM, with edit meaning a direct update; otherwise the fields are
    // parsed and the request chosen: a new engagement activity, the opportunity service, or
    // createIndicatorStemex.
    addActivityButtonGreyed.setOnClickListener(
        view -> {
          if (isCreationForEPM) {


            createUpdateEPM(isForEdit);



          } else {
            validateCreationData();
            if (isCreationForEngPro && !isForEdit) {
              createIndicatorStemexEngPro(false);
            } else if (isCreationForOppPro) {
              // Effort duration in minutes
              int duration;
              // Total minutes from hours and minutes: 1 h 30 min gives 90, minutes only 45 gives
              // 45, hours only 2 gives 120, neither gives 0.
              if (hour == null && minute != null) {
                duration = minute;
              } else if (hour != null && minute != null) {
                duration = hour * 60 + minute;
              } else if (hour != null) {
                duration = hour * 60;
              } else {
                duration = 0;
              }
              // The same person is sent as caller and as owner.
              AddActivityWebApi(callFromId, callFromName, callFromId, callFromName, duration, associatedEntityId, associatedEntityName);
            } else {
              createIndicatorStemex(false);
            }
          }
        });

    // The advanced row toggles the optional section: the important row plus the opportunity
    // section in opportunity mode or the lower section otherwise, with the arrow turned 180
    // degrees while open.
    advancedModeAddActivityContainer.setOnClickListener(view -> {

      IndicatorKTXKt.hideSoftInput(AddActivityMineActivity.this);

      if (isSharedSelected)
        disableFocusedStateParticipantView();

      isAdvancedModeOn = !isAdvancedModeOn;

      if (isAdvancedModeOn) {

        importantContainer.setVisibility(View.VISIBLE);
        if (isCreationForOppPro) {
          addActivityOppProContainer.setVisibility(View.VISIBLE);
        } else {
          belowLinearLayout.setVisibility(View.VISIBLE);
        }
        arrowUpDownImageView.setRotation(180.0f);
        advancedModeAddActivityContainer.setBackgroundColor(
            getResources().getColor(R.color.CF6F7F9));
      } else {

        arrowUpDownImageView.setRotation(0.0f);
        importantContainer.setVisibility(View.GONE);
        if (isCreationForOppPro) {
          addActivityOppProContainer.setVisibility(View.GONE);
        } else {
          belowLinearLayout.setVisibility(View.GONE);
        }
        advancedModeAddActivityContainer.setBackgroundColor(Color.TRANSPARENT);
      }
    });



    // From the main list without assigned-to or plan, effort can be logged and the main important
    // toggle is used; otherwise the owner field and the assigned-to toggles are used, starting as
    // not important and followed.
    if (!isForAssignedTo && !isForPlan && IndicatorConfig.Companion.isFromMainActivities()) {
      if (!isCreationForEPM) {
        loggedEffortFrameLayout.setVisibility(View.VISIBLE);
      }

      assignedToFrameLayout.setVisibility(View.GONE);
      assignedToImportantSelectedLinearLayout.setVisibility(View.GONE);
      assignedToFollowUnSelectedLinearLayout.setVisibility(View.GONE);
      importantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
    } else {

      loggedEffortFrameLayout.setVisibility(View.GONE);

      assignedToFrameLayout.setVisibility(View.VISIBLE);
      assignedToImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
      isImportantSelected = false;
      isFollowedSelected = true;
      assignedToFollowSelectedLinearLayout.setVisibility(View.VISIBLE);
      importantUnSelectedLinearLayout.setVisibility(View.GONE);
    }
    // Each toggle pair swaps its two views and flips its flag; allowEditUpdate enables saving in
    // edit mode.
    assignedToImportantSelectedLinearLayout.setOnClickListener(
        view -> {
          allowEditUpdate();
          isImportantSelected = !isImportantSelected;
          assignedToImportantSelectedLinearLayout.setVisibility(View.GONE);
          assignedToImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
        });
    assignedToImportantUnSelectedLinearLayout.setOnClickListener(
        view -> {
          allowEditUpdate();
          isImportantSelected = !isImportantSelected;
          assignedToImportantUnSelectedLinearLayout.setVisibility(View.GONE);
          assignedToImportantSelectedLinearLayout.setVisibility(View.VISIBLE);
        });

    importantSelectedLinearLayout.setOnClickListener(view -> {
      allowEditUpdate();
      isImportantSelected = !isImportantSelected;
      importantSelectedLinearLayout.setVisibility(View.GONE);
      importantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
    });
    importantUnSelectedLinearLayout.setOnClickListener(view -> {
      allowEditUpdate();
      isImportantSelected = !isImportantSelected;
      importantUnSelectedLinearLayout.setVisibility(View.GONE);
      importantSelectedLinearLayout.setVisibility(View.VISIBLE);
    });
    backLogImportantSelectedLinearLayout.setOnClickListener(view -> {
      allowEditUpdate();
      isImportantSelected = !isImportantSelected;
      backLogImportantSelectedLinearLayout.setVisibility(View.GONE);
      backLogImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
    });
    backLogImportantUnSelectedLinearLayout.setOnClickListener(
        view -> {
          allowEditUpdate();
          isImportantSelected = !isImportantSelected;
          backLogImportantUnSelectedLinearLayout.setVisibility(View.GONE);
          backLogImportantSelectedLinearLayout.setVisibility(View.VISIBLE);
        });

    assignedToFollowSelectedLinearLayout.setOnClickListener(
        view -> {
          allowEditUpdate();
          isFollowedSelected = !isFollowedSelected;
          assignedToFollowSelectedLinearLayout.setVisibility(View.GONE);
          assignedToFollowUnSelectedLinearLayout.setVisibility(View.VISIBLE);
        });

    assignedToFollowUnSelectedLinearLayout.setOnClickListener(
        view -> {
          allowEditUpdate();

          isFollowedSelected = !isFollowedSelected;
          assignedToFollowUnSelectedLinearLayout.setVisibility(View.GONE);
          assignedToFollowSelectedLinearLayout.setVisibility(View.VISIBLE);
        });
    // Entity picker, request 1220. Its label comes from comparing the field's hint with the
    // required-opportunity and required-customer strings, otherwise sales jobs; it opens only once
    // the user profile has loaded.
    opportunityCustomerEditText.setOnClickListener(view -> {
      DynamicFormSectionFieldDAO dynamicFormSectionFieldDAO = new DynamicFormSectionFieldDAO();
      if (opportunityCustomerTextInputLayout.getHint().toString().equals(getString(R.string.req_opportunity))) {
        dynamicFormSectionFieldDAO.setLabel("Opportunities");
      } else if (opportunityCustomerTextInputLayout.getHint().toString().equals(getString(R.string.req_customer))) {
        dynamicFormSectionFieldDAO.setLabel("Customers");
      } else {
        dynamicFormSectionFieldDAO.setLabel("Sales Jobs");
      }
      dynamicFormSectionFieldDAO.setValue("" + associatedEntityId);
      dynamicFormSectionFieldDAO.setType(21);
      dynamicFormSectionFieldDAO.setLookUpId(associatedEntityType);

      Bundle bundleObject = new Bundle();
      bundleObject.putSerializable("lookupObject", dynamicFormSectionFieldDAO);
      bundleObject.putSerializable("userObject", userObject);
      bundleObject.putSerializable("oppProLogin", oppProLogin);
      bundleObject.putInt("associatedEntityType", associatedEntityType);

      Intent intentItemSelection =
          new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
      intentItemSelection.putExtras(bundleObject);

      if (userObject != null) {
        startActivityForResult(intentItemSelection, 1220);
      }
    });

    // A sales job needs no entity: purpose and entity are reset, the entity counts as chosen and
    // the segments are restyled. The flag flips on every tap, but the reset and restyling run only
    // when it was false.
    salesJobSelector.setOnClickListener(view -> {
      if (!isSalesJobViewSelected) {
        isOpportunityOrCustomerSelected = true;
        purposeEditText.setText("");
        callToActionId = -1;
        callToActionName = "";
        isPurposeSelected = false;
        changeButtonStatus(false);
        associatedEntityId = null;
        associatedEntityName = "salesjob";
        associatedEntityType = 2;
        salesJobSelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_right));
        salesJobTextView.setTextColor(getResources().getColor(R.color.white));
        opportunityContainer.setVisibility(View.GONE);
        customerSelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_customer_opp_pro_add_activity));
        customerTextView.setTextColor(getResources().getColor(R.color.C303030));
        opportunitySelector.setBackground(ContextCompat.getDrawable(this, R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
        opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
      }
      isSalesJobViewSelected = !isSalesJobViewSelected;

    });

    // Opportunity segment: clears purpose and entity, disables the buttons, sets type 0 and shows
    // the entity field with the opportunity hint.
    opportunitySelector.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        purposeEditText.setText("");
        callToActionId = -1;
        callToActionName = "";
        isPurposeSelected = false;
        changeButtonStatus(false);
        associatedEntityId = -1;
        associatedEntityName = "";
        associatedEntityCustomerId = -1;
        opportunityCustomerEditText.setText("");
        associatedEntityType = 0;
        opportunitySelector.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color));
        opportunityTextView.setTextColor(getResources().getColor(R.color.white));
        opportunityContainer.setVisibility(View.VISIBLE);
        customerSelector.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_customer_opp_pro_add_activity));
        customerTextView.setTextColor(getResources().getColor(R.color.C303030));
        salesJobSelector.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_sales_job_opp_pro_add_activity));
        salesJobTextView.setTextColor(getResources().getColor(R.color.C303030));
        isSalesJobViewSelected = false;
        opportunityCustomerTextInputLayout.setHint(getString(R.string.req_opportunity));
      }
    });

    // Customer segment: the same reset with type 1 and the customer hint.
    customerSelector.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        purposeEditText.setText("");
        callToActionId = -1;
        callToActionName = "";
        isPurposeSelected = false;
        changeButtonStatus(false);
        associatedEntityId = -1;
        associatedEntityName = "";
        associatedEntityCustomerId = -1;
        opportunityCustomerEditText.setText("");
        associatedEntityType = 1;
        customerSelector.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_center));
        customerTextView.setTextColor(getResources().getColor(R.color.white));
        opportunityContainer.setVisibility(View.VISIBLE);
        opportunitySelector.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
        opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
        salesJobSelector.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.round_rect_shape_sales_job_opp_pro_add_activity));
        salesJobTextView.setTextColor(getResources().getColor(R.color.C303030));
        isSalesJobViewSelected = false;
        opportunityCustomerTextInputLayout.setHint(getString(R.string.req_customer));
      }
    });
  }


    /**
     * Sends no flag value: the request toggles the stored important flag, which is why the update
     * callback calls it only when the chosen flag differs from the stored one. A 2000 response
     * with a result finishes with RESULT_OK; any other answer only hides the progress.
     */
    private void updateImportent(boolean isImportent) {
        String url;
        // appType 1 uses the engagement variant of the endpoint.
        if (appType != 1) {
            url = "https://web.portal.example/WebApi/" + "api/IndicatorStemeXe/ToggleImportant";
        } else {
            url = "https://web.portal.example/WebApi/" + "api/IndicatorStemeXe/EngPro/ToggleImportant";
        }

        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().updateIsImpoertentIndicator(url,
                indicatorStemexDetails.getId(), preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*"), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse.responseCode == 2000 && baseResponse.responseResult != null) {
                        AddActivityMineActivity.this.setResult(RESULT_OK);
                        AddActivityMineActivity.this.finish();
                    }
                    IndicatorKTXKt.hideProgress();
                } else {
                    IndicatorKTXKt.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });

    }

    /**
     * Fetches the logged-in user's opportunity profile with the bearer token and the
     * organization's custom header. A 001 response with a result stores it in userObject and, for
     * new activities, makes that user the caller.
     */
    private void getUserInfoForStemeXe() {
        IndicatorKTXKt.showProgress(this);
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().
                oppProGetCallSingularObjectResponseCall(oppProLogin.getOrganizationToken().getTennantMapUrl() + "/GetUserInfoForStemexe",
                        "Bearer " + oppProLogin.getAuthToken(), oppProLogin.getOrganizationToken().getCustomHeader()), new Callback<EngProResponseModel>() {
            @Override
            public void onResponse(Call<EngProResponseModel> call, Response<EngProResponseModel> response) {
                IndicatorKTXKt.hideProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().getCode().equals("001")) {

                        if (response.body().getResult() != null) {
                            userObject = response.body().getResult();
                            if (!isForEdit) {
                                callFromName = userObject.getFirstName() + " " + userObject.getLastName();
                                callFromId = userObject.getApplicationUserId();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EngProResponseModel> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    /**
     * Server date pattern with the US locale so digits stay ASCII in any device language; the date
     * pickers parse their strings with it, and parsing stops before the trailing .000.
     */
    public SimpleDateFormat getApiFormatDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return format;
    }

    /**
     * Display pattern of day, short month name and year in the device locale.
     */
    public SimpleDateFormat getTextViewFormatDate() {
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale);
        return format;
    }


    /**
     * Builds and posts an opportunity task: subject from the title, description from the notes,
     * due date as schedule end, priority 2 or 0, a never reminder and the associated entity.
     * Editing adds the activity id and uses the edit endpoint. On success it posts the purpose
     * with AddCallToAction and finishes.
     */
    private void AddActivityWebApi(Integer callFromId, String callFromName, Integer callLoginId, String callLoginName, Integer durationMinutes,
                                   Integer associatedEntityId, String associatedEntityName) {

        OppProAddModel oppProAddModel = new OppProAddModel();
        // A null or 0 entity id is sent as a sales-job activity.
        if (associatedEntityId == null || associatedEntityId == 0) {
            associatedEntityName = "salesjob";
        }
        oppProAddModel.setActivityType("task");
        oppProAddModel.setHasAttachment(false);
        oppProAddModel.setSubject(indicatorDescription.getText().toString());
        oppProAddModel.setDescription(notesEditText.getText().toString());
        if (callFromId != null) {
            oppProAddModel.setCallFromId(callFromId);
        }
        if (callFromName != null) {
            oppProAddModel.setCallFromName(callFromName);
        }
        oppProAddModel.setCreatedDate(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
        oppProAddModel.setOwnerId(callLoginId);
        oppProAddModel.setOwnerName(callLoginName);
        if (dueDateToBeSent != null) {
            oppProAddModel.setScheduleEnd(dueDateToBeSent);
        }
        oppProAddModel.setDurationMinutes(durationMinutes);
        oppProAddModel.setPriorityCode(isImportantSelected ? 2 : 0);
        oppProAddModel.setIsReminderUpdated(true);
        oppProAddModel.setReminderSelectedOption("never");
        oppProAddModel.setAssociatedEntityId(associatedEntityId);
        oppProAddModel.setAssociatedEntityName(associatedEntityName);
        oppProAddModel.setReminderSelectedDate(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
        oppProAddModel.setReminderAddedDate(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
        oppProAddModel.setCreatedById(callLoginId);
        oppProAddModel.setCreatedByName(callLoginName);
        oppProAddModel.setUpdatedById(callLoginId);
        oppProAddModel.setUpdatedByName(callLoginName);
        String url = "https://activities-api.example/api/Add_Activity_SS";
        if (isForEdit) {
            oppProAddModel.setActivityId(oppProDetailsResultModel.getActivityId());
            url = "https://activities-api.example/api/Edit_Activity_SS";
        }
        IndicatorKTXKt.showProgress(this);
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().
                        oppProAddCall(url,
                                "Bearer " + oppProLogin.getAuthToken(),
                                oppProLogin.getOrganizationToken().getCustomHeader(),
                                oppProAddModel),
                new Callback<EngProResponseModel>() {
                    @Override
                    public void onResponse(Call<EngProResponseModel> call, Response<EngProResponseModel> response) {
                        IndicatorKTXKt.hideProgress();
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getCode().equals("001")) {

                                if (response.body().getResult() != null) {
                                    OppProAddCallToActionModel oppProAddCallToActionModel = new OppProAddCallToActionModel();
                                    oppProAddCallToActionModel.setCallToActionId(callToActionId);
                                    oppProAddCallToActionModel.setCallToActionTitle(callToActionName);
                                    if (isForEdit) {
                                        oppProAddCallToActionModel.setUpdatedById(userObject.getApplicationUserId());
                                        oppProAddCallToActionModel.setUpdatedByName(userObject.getFirstName() + " " + userObject.getLastName());
                                        oppProAddCallToActionModel.setUpdatedOn(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
                                    } else {
                                        oppProAddCallToActionModel.setCreatedById(userObject.getApplicationUserId());
                                        oppProAddCallToActionModel.setCreatedByName(userObject.getFirstName() + " " + userObject.getLastName());
                                        oppProAddCallToActionModel.setCreatedOn(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
                                    }
                                    // The saved activity's id comes from the result's
                                    // opportunityId field and links the purpose to it.
                                    oppProAddCallToActionModel.setEntityId(response.body().getResult().getOpportunityId());
                                    oppProAddCallToActionModel.setEntityType("Activities");
                                    AddCallToAction(oppProAddCallToActionModel);
                                    // Finishes right after queueing the purpose request, without
                                    // waiting for its answer.
                                    AddActivityMineActivity.this.setResult(RESULT_OK);
                                    AddActivityMineActivity.this.finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<EngProResponseModel> call, Throwable t) {
                        IndicatorKTXKt.hideProgress();
                    }
                });

    }


    /**
     * Adds or, when editing, updates the purpose of the saved activity. A 001 code finishes with
     * RESULT_OK, another code shows the server's message, and IllegalArgumentException from hiding
     * the progress is ignored.
     */
    private void AddCallToAction(OppProAddCallToActionModel oppProAddCallToActionModel) {
        String url = "https://activities-api.example/api/AddCallToActionToActivity";
        if (isForEdit) {
            url = "https://activities-api.example/api/UpdateCallToActionInActivity";
        }
        IndicatorKTXKt.showProgress(this);
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().
                        oppProAddCallToActionCall(url,
                                "Bearer " + oppProLogin.getAuthToken(),
                                oppProLogin.getOrganizationToken().getCustomHeader(),
                                oppProAddCallToActionModel),
                new Callback<EngProResponseModel>() {
                    @Override
                    public void onResponse(Call<EngProResponseModel> call, Response<EngProResponseModel> response) {
                        try {
                            IndicatorKTXKt.hideProgress();
                        } catch (IllegalArgumentException e) {
                            // ignored
                        }

                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                if (response.body().getCode().equals("001")) {
                                    AddActivityMineActivity.this.setResult(RESULT_OK);
                                    AddActivityMineActivity.this.finish();

                                } else {
                                    Toast.makeText(AddActivityMineActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<EngProResponseModel> call, Throwable t) {
                        try {
                            IndicatorKTXKt.hideProgress();
                        } catch (IllegalArgumentException e) {
                            // ignored
                        }
                    }
                });

    }

    /**
     * Plain number format with at most two decimals, no grouping and US symbols, so 1234.567 gives
     * 1234.57 and 0.5 gives 0.5.
     */
    public DecimalFormat valuesFormatWithOutComma() {

        DecimalFormat df = new DecimalFormat("#",
                DecimalFormatSymbols.getInstance(Locale.US));

        df.setMaximumFractionDigits(2);
        df.setMinimumIntegerDigits(1);

        return df;
    }

    /**
     * Parses the form before a create or update and shows the progress that the request callbacks
     * hide. Target falls back to 100 when empty or not numeric; actual becomes null when empty and
     * 0 when not numeric. Effort values become strings, the attachment becomes a part, and an
     * unset owner becomes the logged-in user.
     */
    private void validateCreationData() {
        IndicatorKTXKt.showProgress(this);

        if (targetEditText.getText().length() != 0) {
            try {
                targetValueBigDecimal = new BigDecimal(targetEditText.getText().toString());
            } catch (NumberFormatException exception) {
                targetValueBigDecimal = new BigDecimal(100);
            }
        } else {
            targetValueBigDecimal = new BigDecimal(100);
        }

        if (!actualEditText.getText().toString().isEmpty()) {
            try {
                actualValueBigDecimal = new BigDecimal(actualEditText.getText().toString());
            } catch (NumberFormatException exception) {
                actualValueBigDecimal = BigDecimal.ZERO;
            }
        } else {
            actualValueBigDecimal = null;
        }

        effortModel.setCommentText(commentText != null ? commentText: "");
        effortModel.setCompletedDate(completionDate != null ? completionDate: "");
        effortModel.setEndTime(endDate != null ? endDate: "");
        effortModel.setStartTime(startDate != null ? startDate: "");
        effortModel.setHours(hour != null ? hour.toString(): "");
        effortModel.setMinutes(minute != null ? minute.toString(): "");
        //for file pickers
        if (this.file != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse(this.file.getMimeType()),
                    new File(this.file.getOriginalPath()));
            // Embeds the file name in the part name, so display name a.pdf gives the key file";
            // filename="a.pdf" and the part goes out as a file named a.pdf under the field file.
            String fileName = "file\"; filename=\"" + this.file.getDisplayName() + "\"";
            this.requestBodyMap.put(fileName, requestBody);
        }
        // Assigned-to and plan modes keep -1 so the owner is not replaced.
        if (userId == -1 && !isForAssignedTo && !isForPlan) {
            userId = preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID");
        }
    }




    /**
     * Takes a photo once camera permission is granted; the picker's output path is kept in
     * pickerPath and the result arrives through onImagesChosen.
     */
    public void takePicture() {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        cameraPicker = new CameraImagePicker(AddActivityMineActivity.this);
                        cameraPicker.setDebugglable(true);
                        cameraPicker.setCacheLocation(300);
                        cameraPicker.setImagePickerCallback(AddActivityMineActivity.this);
                        cameraPicker.shouldGenerateMetadata(true);
                        cameraPicker.shouldGenerateThumbnails(false);
                        pickerPath = cameraPicker.pickImage();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            IndicatorKTXKt.showSettingsDialogToAllowPermissions(AddActivityMineActivity.this,
                                    getString(R.string.image_pick_permission_denied_feedback));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * Wraps a recorded voice note as an audio/wav attachment; the size in KB uses integer
     * division, so 5000 bytes shows as 4.
     */
    private void updateAttachment(File file) {

        ChosenFile attachment = new ChosenFile();
        attachment.setMimeType("audio/wav");
        attachment.setOriginalPath(file.getAbsolutePath());
        attachment.setDisplayName(file.getName());
        attachment.setSize(file.length());
        AttachmentViewModel attachmentViewModel = new AttachmentViewModel();
        attachmentViewModel.setName(file.getName());
        attachmentViewModel.setSizeInKB(file.length() / 1024);
        attachmentViewModel.setFileType(getMiMType("audio/wav"));
        this.file = attachment;

        AddAttachmentsFragment(attachmentViewModel);

    }

    /**
     * Only the first image becomes the attachment.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> images) {
        AttachmentViewModel attachmentViewModel = new AttachmentViewModel();
        attachmentViewModel.setName(images.get(0).getDisplayName());
        attachmentViewModel.setSizeInKB(images.get(0).getSize() / 1024);
        attachmentViewModel.setFileType(getMiMType(images.get(0).getMimeType()));
        this.file = images.get(0);

        AddAttachmentsFragment(attachmentViewModel);
    }



    /**
     * Maps an exact, case-sensitive MIME string to the file type code AttachmentViewModel expects;
     * audio/mpeg and video/mp3 share 9, and anything unlisted gives 100.
     */
    private int getMiMType(String mimeType) {
        if (mimeType.equals("application/vnd.ms-powerpoint")) {
            return 13;
        } else if (mimeType.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
            return 14;
        } else if (mimeType.equals("image/jpg")) {
            return 0;
        } else if (mimeType.equals("image/jpeg")) {
            return 1;
        } else if (mimeType.equals("image/png")) {
            return 2;
        } else if (mimeType.equals("image/gif")) {
            return 3;
        } else if (mimeType.equals("audio/wav")) {
            return 10;
        }else if (mimeType.equals("audio/x-wav")) {
            return 12;
        }else if (mimeType.equals("audio/mpeg")) {
            return 9;
        }else if (mimeType.equals("video/mp3")){
            return 9;
        } else if (mimeType.equals("video/mp4")) {
            return 11;
        } else if (mimeType.equals("application/pdf")) {
            return 8;
        }  else if (mimeType.equals("application/msword")) {
            return 4;
        } else if (mimeType.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
            return 5;
        } else if (mimeType.equals("application/vnd.ms-excel")) {
            return 6;
        } else if (mimeType.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
            return 7;
        }
        return 100;
    }

    /**
     * Shows the attachment in a fresh fragment that replaces any earlier one, so one attachment is
     * displayed at a time.
     */
    private void AddAttachmentsFragment(AttachmentViewModel attachmentViewModel) {
        uploadAttachmentLinearLayout.setVisibility(View.GONE);
        attachedFileLinearLayout.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromAddActivity", true);
        bundle.putBoolean("isComplete", false);
        bundle.putBoolean("isCancel", false);
        bundle.putInt("appType", 0);
        bundle.putSerializable("attachmentViewModel", attachmentViewModel);
        AllAttachmentsFragment allAttachmentsFragment = new AllAttachmentsFragment();
        allAttachmentsFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout_attachments_notes_activities_container, allAttachmentsFragment).commit();
    }


    /**
     * Starts the file picker with the given MIME filter once storage permission is granted; a
     * permanent denial shows the settings dialog.
     */
    private void pickFiles(String[] permissions, String mimeType) {

        Dexter.withContext(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        filePicker = getFilePicker();
                        filePicker.setMimeType(mimeType);
                        filePicker.pickFile();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if (response.isPermanentlyDenied()) {
                            IndicatorKTXKt.showSettingsDialogToAllowPermissions(AddActivityMineActivity.this,
                                    getString(R.string.runtime_message_chat_documents_permission_denied_feedback));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }


    /**
     * Creates a new picker on each call, wired to this activity's callbacks; onActivityResult also
     * builds a new one to receive the result.
     */
    private FilePicker getFilePicker() {
        filePicker = new FilePicker(AddActivityMineActivity.this);
        filePicker.setFilePickerCallback(this);
        filePicker.setCacheLocation(300);
        return filePicker;
    }

    /**
     * Checks the first picked file: over 40 MB shows an alert; otherwise the MIME type comes from
     * the content URI or, failing that, the file name, and an undetectable type shows an
     * unsupported-file alert. An accepted file replaces the attachment.
     */
    @Override
    public void onFilesChosen(List<ChosenFile> list) {
        final ChosenFile singlePickedFile = list.get(0);

        if (CommonObjects.isFileExceedingLimit40MB(singlePickedFile.getSize())) {
            Error error = new Error();
            error.setErrorType(ErrorType.DIALOG);
            error.setErrorMessage(getString(R.string.dialog_message_file_exceeding_limit_40mb));
            error.setErrorTitle(getString(R.string.dialog_title_alert));
            IndicatorKTXKt.showError(this, error);
        } else {
            final Uri uri = Uri.parse(singlePickedFile.getQueryUri());
            String mimeType = MimeUtils.getMimeType(uri);
            singlePickedFile.setMimeType(CommonObjects.testEmpty(mimeType)
                    ? MimeUtils.guessMimeTypeFromFileName(singlePickedFile.getDisplayName())
                    : mimeType);
            if (CommonObjects.testEmpty(singlePickedFile.getMimeType())) {
                Error error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(getString(R.string.dialog_message_file_not_supported));
                error.setErrorTitle(getString(R.string.dialog_title_alert));
                IndicatorKTXKt.showError(this, error);
            } else {
                if (singlePickedFile.getMimeType().contains("image/")) {
                    ChosenImage chosenImage = new ChosenImage();
                    chosenImage.setMimeType(singlePickedFile.getMimeType());
                    chosenImage.setOriginalPath(singlePickedFile.getOriginalPath());
                }
                AttachmentViewModel attachmentViewModel = new AttachmentViewModel();
                attachmentViewModel.setName(singlePickedFile.getDisplayName());
                attachmentViewModel.setSizeInKB(singlePickedFile.getSize() / 1024);
                attachmentViewModel.setFileType(getMiMType(singlePickedFile.getMimeType()));
                this.file = singlePickedFile;
                AddAttachmentsFragment(attachmentViewModel);

            }
        }


    }

    /**
     * Crops an image into a new JPEG in the cache directory, named with the current time so names
     * do not clash, limited to 1024 by 1024 at quality 100 with free-style cropping and the app's
     * colours.
     */
    private void launchPhotoEditor(ChosenImage chosenImage) {
        chosenImageForEditor = chosenImage;
        String image = chosenImageForEditor.getOriginalPath();
        Log.d("startCropActivity", "CALLED");
        String destinationFileName = "cropImage";
        destinationFileName += System.currentTimeMillis() + ".jpeg";

        Uri selectedUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));

        UCrop uCrop = UCrop.of(Uri.fromFile(new File(image)), selectedUri);
        int dpWidth = 1024;
        int dpHeight = 1024;
        uCrop.withMaxResultSize(dpWidth, dpHeight);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setToolbarTitle(getString(R.string.label_crop_photo));
        options.setToolbarColor(IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimary));
        options.setStatusBarColor(IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimaryDark));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
        options.setToolbarCropDrawable(R.drawable.ic_send);
        options.setFreeStyleCropEnabled(true);
        options.setHideBottomControls(true);
        uCrop.withOptions(options);
        uCrop.start(this, 8495);
    }

    /**
     * Shared error callback of both pickers; shows the message as a toast.
     */
    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Condition code to label: 1 less-than, 2 more-than, 3 equal, anything else more-than.
     */
    public String getConditionValue(int value) {
        if (value == 1) return getString(R.string.cond_less_than);
        else if (value == 2) return getString(R.string.cond_more_than);
        else if (value == 3) return getString(R.string.cond_equal);
        else return getString(R.string.cond_more_than);
    }

    /**
     * Fetches unit suggestions for the search string. A 2000 response with a result replaces the
     * suggestion list, drops empty and null names and installs a new adapter; the progress hides
     * on every outcome.
     */
    public void updateUnits(String searchString) {
        IndicatorKTXKt.showProgress(this);
        String authToken = preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN");
        ServingModelWebApiInterface defaultClient = RestClient.Companion.getDefaultClient(false);
        Call<BaseResponse> call = defaultClient.searchUnits(authToken, searchString);

        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        IndicatorKTXKt.hideProgress();
                    } else {

                        units.clear();
                        BaseResponse baseResponse = response.body();
                        ArrayList<SelectedListItem> selectedUnits = null;
                        if (baseResponse.responseCode == 2000 && baseResponse.responseResult != null) {
                            Type type = new TypeToken<ArrayList<SelectedListItem>>() {
                            }.getType();
                            selectedUnits = new Gson().fromJson(baseResponse.getResponseResult().toString(), type);
                        }
                        if (selectedUnits != null && selectedUnits.size() > 0) {
                            for (SelectedListItem item : selectedUnits) {
                                units.add(item.getName());
                            }
                            // Removes every empty or null name, not only the first one.
                            units.removeAll(Arrays.asList("", null));

                            unitAdapter = new ArrayAdapter<String>(AddActivityMineActivity.this, R.layout.row_custom_unit_spinner, units);

                            targetUnitEditText.setAdapter(unitAdapter);
                            isHidden = false;

                        }
                        IndicatorKTXKt.hideProgress();
                    }
                } else {
                    IndicatorKTXKt.hideProgress();                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();            }
        });
    }

    /**
     * Applies the picked tactic: locks its unit on both unit fields, disables the weight and locks
     * the condition to the tactic's code. With no tactic, -1, the fields are unlocked instead.
     */
    private void setUpTacticProperties(Intent intent) {
        if (tacticId != -1) {
            jobEditText.setText(tacticName);
            targetUnitEditText.setText(intent.getStringExtra("tacticUnit"));
            actualUnitEditText.setText(intent.getStringExtra("tacticUnit"));
            targetUnitEditText.setDropDownHeight(0);
            targetUnitEditText.clearFocus();
            targetUnitEditText.setKeyListener(null);
            ColorStateList color = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{ContextCompat.getColor(this, R.color.CDFDEE2)});
            targetUnitInputLayout.setDefaultHintTextColor(color);
            actualUnitInputLayout.setDefaultHintTextColor(color);
            targetUnitEditText.setTextColor(Color.parseColor("#BFBDC1"));
            actualUnitEditText.setTextColor(Color.parseColor("#BFBDC1"));
            targetUnitImageView.setVisibility(View.GONE);
            targetUnitDimmedLinearLayout.setVisibility(View.VISIBLE);
            weight = null;
            weightAddActivityEditText.setText("");
            weightAddActivityEditText.setEnabled(false);
            weightImageView.setVisibility(View.GONE);
            weightDimmedLinearLayout.setVisibility(View.VISIBLE);
            if (!intent.getStringExtra("tacticUnit").isEmpty()) {
                // unitAdapter stays null until suggestions load; the catch still sets the unit
                // text.
                try {
                    unitAdapter.notifyDataSetChanged();
                    targetUnitEditText.setText(intent.getStringExtra("tacticUnit"));
                } catch (Exception e) {
                    targetUnitEditText.setText(intent.getStringExtra("tacticUnit"));
                }
            }
            // A missing tacticCondition extra gives -1, which getConditionValue shows as
            // more-than.
            currentCondition = getConditionValue(intent.getIntExtra("tacticCondition", -1));
            conditionSpinner.setDrawable(null, false);
            conditionDimmedLinearLayout.setVisibility(View.VISIBLE);
            conditionAdapter.setSelectedIndex(conditions.indexOf(currentCondition));
            conditionSpinner.getEditText().setText(getConditionValue(intent.getIntExtra("tacticCondition", -1)));
            conditionSpinner.setEnabled(false);
        } else {
            updateTacticPropertiesWithNoTactic();
        }
    }

    /**
     * Clears the tactic and restores editable defaults: empty unit fields, weight 100 with an
     * empty field, the more-than condition, and a new unit suggestion request.
     */
    private void updateTacticPropertiesWithNoTactic() {
        tacticId = -1;
        jobEditText.setText("");
        targetUnitEditText.setText(null);
        actualUnitEditText.setText(null);
        targetUnitEditText.setKeyListener(TextKeyListener.getInstance());
        targetUnitEditText.setDropDownHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        ColorStateList color = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{ContextCompat.getColor(this, R.color.CA5A3A3)});
        targetUnitInputLayout.setDefaultHintTextColor(color);
        targetUnitEditText.setTextColor(Color.parseColor("#303030"));
        actualUnitInputLayout.setDefaultHintTextColor(color);
        actualUnitEditText.setTextColor(Color.parseColor("#303030"));
        targetUnitImageView.setVisibility(View.VISIBLE);
        targetUnitDimmedLinearLayout.setVisibility(View.GONE);
        weight = 100;
        weightAddActivityEditText.setText("");
        weightAddActivityEditText.setEnabled(true);
        weightImageView.setVisibility(View.GONE);
        weightDimmedLinearLayout.setVisibility(View.GONE);
        targetUnitEditText.setText("");
        setUpUnitSpinner();
        currentCondition = "More Than";
        conditionSpinner.setDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_down_black), false);
        conditionDimmedLinearLayout.setVisibility(View.GONE);
        conditionSpinner.getEditText().setText(currentCondition);
        conditionSpinner.setEnabled(true);
    }

    /**
     * Turns the form state into text parts for the create, update and reassign calls. Each part is
     * reset to null first so stale values do not carry over, then filled only when it has a value
     * and the mode sends it: unit, condition and values outside backlog unless planning or
     * reassigning, effort times outside backlog, the owner only where it can be chosen and not
     * when shared.
     */
    private void setUpCreationFormData(boolean forMultiPart) {
        // The record id is sent only for an update.
        if (!forMultiPart)
            idRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), indicatorStemexDetails.getId() + "");

        descriptionRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), indicatorDescription.getText().toString());

        if (dueDateToBeSent != null)
            dueDateRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), dueDateToBeSent);

        if (startDateToBeSent != null)
            startDateRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), startDateToBeSent);

        isImportantRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), isImportantSelected + "");
        isFollowedRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), isFollowedSelected + "");
        unitRequestBody = null;
        if (!isForBacklog || isForPlan || isForReAssign)
            if (!targetUnitEditText.getText().toString().isEmpty())
                unitRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), targetUnitEditText.getText().toString());
        noteRequestBody = null;
        if (!notesEditText.getText().toString().isEmpty())
            noteRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), notesEditText.getText().toString());

        assignReasonRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), "ReAssigned");

        parentBoardRequestBody = null;
        if (boardId != -1)
            parentBoardRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), boardId + "");

        // The board name holds the request name and number separated by two spaces
        if (isCreationForESP) {
            requestNameRequestBody = null;
            if (boardName != null && !boardName.isEmpty()) {
                try {
                    // For example a board name of Alpha, two spaces, 42 gives the name Alpha here
                    // and the number 42 below; a name without the separator throws on the second
                    // part and the catch sends a placeholder.
                    requestNameRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), boardName.split("  ")[0] + "");
                } catch (Exception e) {
                    requestNameRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), "Request");
                }
            }
        }
        if (isCreationForESP) {
            requestNumberRequestBody = null;
            if (boardName != null && !boardName.isEmpty()) {
                try {
                    requestNumberRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), boardName.split("  ")[1] + "");
                } catch (Exception e) {
                    requestNumberRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), " Number");
                }
            }
        }

        tacticRequestBody = null;
        if (tacticId != -1)
            tacticRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), tacticId + "");

        ownerRequestBody = null;
        // The owner goes out for assigned-to, plan, reassign, or any screen not opened from the
        // main list, unless the activity is shared.
        if (isForAssignedTo || isForPlan || isForReAssign || !IndicatorConfig.Companion.isFromMainActivities()) {
            if (!isSharedSelected)
                ownerRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), userId + "");
        }
        weightRequestBody = null;
        weightRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), weight + "");

        conditionRequestBody = null;
        if (!isForBacklog || isForPlan || isForReAssign) {
            // Condition code from the text: More Than gives 2, Equal gives 3, anything else 1.
            conditionRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"),
                    currentCondition.equals("More Than") ? "2" : currentCondition.equals("Equal") ? "3" : "1");
        }
        actualValueRequestBody = null;
        if (!isForBacklog || isForPlan || isForReAssign) {
            actualValueRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), actualValueBigDecimal + "");
        }
        targetValueRequestBody = null;
        if (!isForBacklog || isForPlan || isForReAssign) {
            targetValueRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), targetValueBigDecimal + "");
        }

        startTimeRequestBody = null;
        // Effort parts go out only outside backlog and only when the effort model holds a
        // non-empty value.
        if (!isForBacklog && effortModel != null) {

            if (effortModel.getStartTime() != null && !effortModel.getStartTime().isEmpty()) {
                startTimeRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), effortModel.getStartTime() + "");
            }
        }

        endTimeRequestBody = null;
        if (!isForBacklog && effortModel != null) {

            if (effortModel.getEndTime() != null && !effortModel.getEndTime().isEmpty()) {
                endTimeRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), effortModel.getEndTime() + "");
            }
        }

        completedDateRequestBody = null;
        if (!isForBacklog && effortModel != null) {
            if (effortModel.getCompletedDate() != null && !effortModel.getCompletedDate().isEmpty()) {
                completedDateRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), effortModel.getCompletedDate() + "");
            }
        }

        commentTextRequestBody = null;
        if (!isForBacklog && effortModel != null) {
            if (effortModel.getCommentText() != null && !effortModel.getCommentText().isEmpty()) {
                commentTextRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), effortModel.getCommentText() + "");
            }
        }

        hourRequestBody = null;
        if (!isForBacklog && effortModel != null) {
            if (effortModel.getHours() != null && !effortModel.getHours().isEmpty()) {
                hourRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), effortModel.getHours() + "");
            }
        }

        minutesRequestBody = null;
        if (!isForBacklog && effortModel != null) {
            if (effortModel.getMinutes() != null && !effortModel.getMinutes().isEmpty()) {
                minutesRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), effortModel.getMinutes() + "");
            }
        }

        recurrenceTypeRequestBody = null;
        if (recurrenceType != null) {
            recurrenceTypeRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), recurrenceType + "");
        }

        recurrenceIntervalRequestBody = null;
        if (recurrenceInterval != null) {
            recurrenceIntervalRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), recurrenceInterval + "");
        }


        // Week days become indexed keys, so days 1 and 3 give RecurrenceOnWeekDays[0]=1 and
        // RecurrenceOnWeekDays[1]=3.
        if (recurrenceDays != null && recurrenceDays.size() != 0) {
            for (int i = 0; i < recurrenceDays.size(); i++) {
                mapRecurrenceDays.put("RecurrenceOnWeekDays[" + i + "]", recurrenceDays.get(i).toString());

            }
        }

        // Recipients use their position in the full candidate list as index, so keys can skip
        // numbers: All at 0 is never sent, and a ticked user at position 2 goes out as
        // ShareWithIds[2].
        mapSharesWith.clear();
        if (meetingParticipantModels != null && meetingParticipantModels.size() > 0) {
            for (int i = 0; i < meetingParticipantModels.size(); i++) {
                if (meetingParticipantModels.get(i).isChecked() && (meetingParticipantModels.get(i).getId() != -1))
                    mapSharesWith.put("ShareWithIds[" + i + "]", meetingParticipantModels.get(i).getId().toString());
            }
        }

        RecurrenceEndsAfterTimesRequestBody = null;

        // The ends-after count is sent only when non-zero.
        if (recurrenceEndsAfterTimes != null && recurrenceEndsAfterTimes != 0) {
            RecurrenceEndsAfterTimesRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), recurrenceEndsAfterTimes + "");

        }
        RecurrenceEndsOnDateRequestBody = null;
        if (recurrenceEndsOnDate != null) {
            RecurrenceEndsOnDateRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), recurrenceEndsOnDate + "");

        }

        RecurrenceStartsOnDateRequestBody = null;
        if (reccurenceStartsOnDate != null) {
            RecurrenceStartsOnDateRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), reccurenceStartsOnDate + "");

        }

        recurrenceOnMonthDateDate = null;
        if (recurrenceOnMonthDate != null) {
            recurrenceOnMonthDateDate = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), recurrenceOnMonthDate.getDate() + "");

        }

        recurrenceOnMonthDateDateType = null;
        if (recurrenceOnMonthDate != null) {
            recurrenceOnMonthDateDateType = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), recurrenceOnMonthDate.getDateType() + "");

        }

        recurrenceOnMonthDayWeekDay = null;
        if (recurrenceOnMonthDay != null) {
            recurrenceOnMonthDayWeekDay = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), recurrenceOnMonthDay.getWeekDay() + "");

        }

        recurrenceOnMonthDayWeekDaOccurence = null;
        if (recurrenceOnMonthDay != null) {
            recurrenceOnMonthDayWeekDaOccurence = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), recurrenceOnMonthDay.getWeekDayOccurrence() + "");

        }


        RecurrenceDistributionRequestBody = null;
        if (recurrenceDistribution != null) {
            RecurrenceDistributionRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), recurrenceDistribution + "");

        }

    }

    /**
     * Due date picker seeded from dueDatesCalendar. The chosen day becomes year-month-day at
     * midnight with .000, the month raised by one because the picker counts from 0. EPM mode
     * checks its own rule and returns early; otherwise the enable rule for the current mode runs
     * before the date is stored and shown.
     */
    private void showDatePickerLormetra() {
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {

                StringBuilder builder = new StringBuilder();
                builder
                        .append(year)
                        .append("-")
                        .append(CommonObjects.AddZero(month + 1))
                        .append("-")
                        .append(CommonObjects.AddZero(dayOfMonth));

                final String serverStartTime = builder.toString()
                        + " " + CommonObjects.AddZero(0)
                        + ":" + CommonObjects.AddZero(0)
                        + ":" + CommonObjects.AddZero(0) + ".000";

                isDueDateEntered = true;
                if (isCreationForEPM) {
                    if (isTitleEntered && epmProjectId != null && !epmProjectId.isEmpty() && isBoardSelected) {
                        changeButtonStatus(true);
                    }
                    dueDateToBeSent = serverStartTime;
                    // Parsing with the server pattern fills dueDate and moves the calendar, so
                    // reopening the picker starts on this day.
                    try {
                        dueDate = getApiFormatDate().parse(dueDateToBeSent);
                        dueDatesCalendar.setTime(dueDate);
                    } catch (
                            ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
                    if (df.format(Calendar.getInstance().getTime()).equals(df.format(dueDatesCalendar.getTime()))) {
                        indicatorDueDate.setText(R.string.today);
                    } else {
                        final SpannableString text = new SpannableString(
                                String.format(
                                        "%s",
                                        getTextViewFormatDate()
                                                .format(dueDate)
                                )
                        );
                        indicatorDueDate.setText(text);
                    }
                    return;
                } else {
                    if (isSharedSelected) {
                        checkShareDataValidated();
                        disableFocusedStateParticipantView();
                    }
                    // An ESP activity with no board keeps the button disabled, while the date is
                    // still stored and shown below.
                    if (isCreationForESP && boardId == -1) {
                        changeButtonStatus(false);
                    } else if (isCreationForOppPro) {
                        if (!isForEdit)
                            changeButtonStatus(isNoteSelected && isTitleEntered && isOpportunityOrCustomerSelected
                                    && logEffortAddActivityButton.getVisibility() != View.VISIBLE && isPurposeSelected);

                    } else {
                        // User container needs a title, plus a board in engagement mode;
                        // assigned-to also needs an owner; the remaining modes need a title, plus
                        // a board in engagement mode.
                        if (isFromUserContainer) {
                            if (isTitleEntered) {
                                if (isCreationForEngPro) {
                                    if (boardId != -1)
                                        changeButtonStatus(true);

                                } else
                                    changeButtonStatus(true);
                            }
                        } else if (isForAssignedTo) {
                            if (isAssignedToUserSelected && isTitleEntered) {
                                if (isCreationForEngPro) {
                                    if (boardId != -1)
                                        changeButtonStatus(true);

                                } else {
                                    changeButtonStatus(true);
                                }
                            }
                        } else {
                            if (isTitleEntered) {
                                if (isCreationForEngPro) {
                                    if (boardId != -1)
                                        changeButtonStatus(true);
                                } else
                                    changeButtonStatus(true);
                            }
                        }

                        // Reassign overrides the result above with title and date alone.
                        if (isForReAssign)
                            changeButtonStatus(isDueDateEntered && isTitleEntered);
                    }
                }

                allowEditUpdate();
                dueDateToBeSent = serverStartTime;
                try {
                    dueDate = getApiFormatDate().parse(dueDateToBeSent);
                    dueDatesCalendar.setTime(dueDate);
                } catch (
                        ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
                if (df.format(Calendar.getInstance().getTime()).equals(df.format(dueDatesCalendar.getTime()))) {
                    indicatorDueDate.setText(R.string.today);
                } else {
                    final SpannableString text = new SpannableString(
                            String.format(
                                    "%s",
                                    getTextViewFormatDate()
                                            .format(dueDate)
                            )
                    );
                    indicatorDueDate.setText(text);
                }
            }
        }, dueDatesCalendar.get(Calendar.YEAR), dueDatesCalendar.get(Calendar.MONTH), dueDatesCalendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    /**
     * Start date picker: stores the chosen day at midnight and shows today or the formatted date;
     * unlike the due date it changes no button state.
     */
    private void showStartDatePickerLormetra() {
        DatePickerDialog.OnDateSetListener onDateSetListener = (datePicker, year, month, day) -> {
            String date = "" + (year) +
                    "-" + (CommonObjects.AddZero(1 + month)) +
                    "-" + (CommonObjects.AddZero(day));

            String time = CommonObjects.AddZero(0) +
                    ":" + CommonObjects.AddZero(0) +
                    ":" + CommonObjects.AddZero(0) +
                    ".000";

            final String nowDateTime = date + " " +time;
            isStartDateEntered = true;
            startDateToBeSent = nowDateTime;
            try {
                starDate = getApiFormatDate().parse(nowDateTime);
                startDatesCalendar.setTime(starDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String currentDateOnly = sdf.format(Calendar.getInstance().getTime());
            String selectedDateOnly = sdf.format(startDatesCalendar.getTime());
            if (currentDateOnly.equals(selectedDateOnly)) {
                start_date_edit_text.setText(getString(R.string.today));
            } else {
                SpannableString spannableDate = new SpannableString(
                        String.format("%s", getTextViewFormatDate().format(starDate)));
                start_date_edit_text.setText(spannableDate);
            }
        };
        new DatePickerDialog(this, onDateSetListener, startDatesCalendar.get(Calendar.YEAR),
                startDatesCalendar.get(Calendar.MONTH), startDatesCalendar.get(Calendar.DATE)).show();
    }


    /**
     * Handles every picker screen. The camera result is passed on first, even with null data;
     * after that, null data ends the handling. RESULT_OK gates only the edit enable and the entity
     * result; the other request codes are handled for any result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera capture result
        if (requestCode == 4222) {
            // A recreated activity has no picker, so a new one is reinitialized from pickerPath.
            if (cameraPicker == null) {
                cameraPicker = new CameraImagePicker(this);
                cameraPicker.setImagePickerCallback(this);
                cameraPicker.reinitialize(pickerPath);
            }
            cameraPicker.submit(data);
        }

        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {


            allowEditUpdate();
            // Opportunity / customer selection
            if (requestCode == 1220) {
                associatedEntityId = data.getIntExtra("entityId", -1);
                associatedEntityCustomerId = data.getIntExtra("entityCustomerId", -1);
                opportunityCustomerName = data.getStringExtra("entityName");
                associatedEntityType = data.getIntExtra("entityType", -1);
                if (associatedEntityId == -1) {
                    changeButtonStatus(false);
                    isOpportunityOrCustomerSelected = false;
                    opportunityCustomerEditText.setText("");
                    return;
                }
                opportunityCustomerEditText.setText(opportunityCustomerName);
                if (associatedEntityType == 0) {
                    associatedEntityName = "opportunity";
                } else if (associatedEntityType == 1) {
                    associatedEntityName = "Account";
                } else {
                    associatedEntityName = "Sales Job";
                }
                isOpportunityOrCustomerSelected = true;
                changeButtonStatus(isTitleEntered && isNoteSelected && isDueDateEntered && logEffortAddActivityButton.getVisibility() != View.VISIBLE && isPurposeSelected);
            }
        }


        if (requestCode == 1205) { // attached file
            updateAttachment((File) data.getSerializableExtra("file"));
        } else if (requestCode == 7555) { // file picker
            getFilePicker().submit(data);
        } else if (requestCode == 1221) { // call to action (purpose) selection
            if (data == null) {
                return;
            }
            // Purpose chosen: -1 clears it and disables; otherwise it is shown and, in opportunity
            // mode, the buttons follow title, notes, date, entity and logged effort or editing.
            callToActionId = data.getIntExtra("callToActionId", -1);
            callToActionName = data.getStringExtra("callToActionName");
            if (callToActionId == -1) {
                changeButtonStatus(false);
                isPurposeSelected = false;
                purposeEditText.setText("");
                return;
            }
            purposeEditText.setText(callToActionName);
            isPurposeSelected = true;
            if (isCreationForOppPro)
                changeButtonStatus(isTitleEntered && isNoteSelected && isDueDateEntered && (logEffortAddActivityButton.getVisibility() != View.VISIBLE || isForEdit) && isOpportunityOrCustomerSelected ? true : false);
        } else if (requestCode == 1199) { //Calling class is LogActualActivity
            // Effort result: no hours and no minutes shows the log button again; otherwise every
            // value is stored, the summary shown and the edit icon rewired to reopen the screen
            // with these values.
            if (data.getSerializableExtra("hour") == null && data.getSerializableExtra("minute") == null) {
                loggedActualsContainer.setVisibility(View.GONE);
                logEffortAddActivityButton.setVisibility(View.VISIBLE);
            } else {
                hour = (Integer) data.getSerializableExtra("hour");
                minute = (Integer) data.getSerializableExtra("minute");
                startHour = (Integer) data.getSerializableExtra("startHour");
                startMinute = (Integer) data.getSerializableExtra("startMinute");
                startTimeText = (String) data.getSerializableExtra("startTimeText");
                endHour = (Integer) data.getSerializableExtra("endHour");
                endMinute = (Integer) data.getSerializableExtra("endMinute");
                endTimeText = (String) data.getSerializableExtra("endTimeText");
                commentText = (String) data.getSerializableExtra("commentText");
                completionDate = (String) data.getSerializableExtra("completionDate");
                compDate = (Date) data.getSerializableExtra("compDate");
                startDate = (String) data.getSerializableExtra("startDate");
                endDate = (String) data.getSerializableExtra("endDate");
                isEffortUpdated = true;

                loggedActualsContainer.setVisibility(View.VISIBLE);
                loggedEffortsTextView.setText(FormatsUtil.getInstance().effortsFormatCreatActivity(this, (Integer) data.getSerializableExtra("hour"), (Integer) data.getSerializableExtra("minute")));
                logEffortAddActivityButton.setVisibility(View.GONE);
                editLoggedEfforts.setOnClickListener(view -> {

                    Intent intent = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
                    if (isFromOppPro || isCreationForOppPro)
                        intent.putExtra("isForOppPro", true);
                    intent.putExtra("isFromAddActivity", true);
                    intent.putExtra("isComplete", false);
                    intent.putExtra("isCancel", false);
                    intent.putExtra("hour", hour);
                    intent.putExtra("minute", minute);
                    intent.putExtra("startHour", startHour);
                    intent.putExtra("startTimeText", startTimeText);
                    intent.putExtra("startMinute", startMinute);
                    intent.putExtra("endHour", endHour);
                    intent.putExtra("endMinute", endMinute);
                    intent.putExtra("endTimeText", endTimeText);
                    intent.putExtra("commentText", commentText);
                    intent.putExtra("completionDate", completionDate);
                    intent.putExtra("compDate", compDate);
                    intent.putExtra("startDate", startDate);
                    intent.putExtra("endDate", endDate);
                    startActivityForResult(intent, 1199);
                });
                // Requests mode without a board keeps the buttons off and skips the close handling
                // below.
                if (isCreationForESP) {
                    if (boardId == -1) {
                        changeButtonStatus(false);
                        return;
                    }
                }
                if (isCreationForOppPro)
                    changeButtonStatus(isNoteSelected && isDueDateEntered && isOpportunityOrCustomerSelected && isTitleEntered && isPurposeSelected);
            }

            // Close requested from the effort screen: its actual, target and unit replace the
            // form's values when present and non-empty, then the activity is created with the
            // close step through the engagement or the common call.
            closeActivity = data.getBooleanExtra("closeActivity", false);
            if (closeActivity) {
                if (data.hasExtra("actualValue") && !data.getStringExtra("actualValue").isEmpty())
                    actualValueBigDecimal = new BigDecimal((String) data.getSerializableExtra("actualValue"));
                if (data.hasExtra("closeTarget") && !data.getStringExtra("closeTarget").isEmpty())
                    targetValueBigDecimal = new BigDecimal((String) data.getSerializableExtra("closeTarget"));
                if (data.hasExtra("closeTargetUnit") && !data.getStringExtra("closeTargetUnit").isEmpty())
                    targetUnitEditText.setText((String) data.getSerializableExtra("closeTargetUnit"));

                setUpCreationFormData(true);

                if (isCreationForEngPro)
                    createIndicatorStemexEngPro(true);
                else
                    createIndicatorStemex(true);
                return;
            }
        } else if (requestCode == 1200) { // assigned user selection

            // Owner chosen. Outside reassign, planning clears on -1 and shows Me when the id
            // equals the logged-in user, or -11 when appType is 1; boards reload for the owner
            // outside requests mode, and title plus due date enable the buttons, with a board
            // needed in engagement mode.
            isAssignedToUserSelected = true;
            if (!isForReAssign) {

                if (isForPlan) {
                    if (data.getIntExtra("userId", -1) == -1) {
                        userId = -1;
                        assignedToEditText.setText("");
                    } else if ((appType == 1 ? -11 : preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID").intValue()) == data.getIntExtra("userId", -1)) {
                        userId = data.getIntExtra("userId", -1);
                        userName = data.getStringExtra("userName");
                        assignedToEditText.setText("Me");
                    } else {
                        userId = data.getIntExtra("userId", -1);
                        userName = data.getStringExtra("userName");
                        assignedToEditText.setText(userName);
                    }
                } else {
                    userId = data.getIntExtra("userId", -1);
                    userName = data.getStringExtra("userName");
                    assignedToEditText.setText(userName);
                }
                if (!isCreationForEngPro) {
                    if (!isCreationForESP && IndicatorConfig.Companion.isFromMainActivities()) {

                        doWeHaveBoards(userId, false, isForPlan, isCreationForEPM);
                    }
                } else {
                    doWeHaveBoardsEngPro();
                }
                if (isDueDateEntered && isTitleEntered) {
                    if (isCreationForEngPro) {
                        if (boardId != -1)
                            changeButtonStatus(true);
                    } else
                        changeButtonStatus(true);
                }
            } else {
                // Reassign: the last changeButtonStatus call decides, enabling only with title and
                // due date.
                if (userId != data.getIntExtra("userId", -1)) {
                    if (isCreationForEngPro)

                        changeButtonStatus(true);
                    else
                        changeButtonStatus(true);

                }
                userId = data.getIntExtra("userId", -1);
                userName = data.getStringExtra("userName");
                assignedToEditText.setText(userName);
                changeButtonStatus(isForReAssign && isTitleEntered && isDueDateEntered);
            }
        } else if (requestCode == 1202) { // tactic selection
            // Tactic chosen; setUpTacticProperties applies or clears its locks.
            tacticId = data.getIntExtra("tacticId", -1);
            tacticName = data.getStringExtra("tacticName");
            setUpTacticProperties(data);
        } else if (requestCode == 1201) { // board selection
            if (data == null) {
                return;
            }
            // Board chosen: it is shown, counted as selected and its tactics loaded, or in
            // requests mode the field is labelled as a request. Backlog and engagement modes
            // enable with a title, and a due date where required.
            boardId = data.getIntExtra("boardId", -1);
            boardName = data.getStringExtra("boardName");
            if (boardId != -1) {

                projectEditText.setText(boardName);
                isBoardSelected = true;
                if (isSharedSelected)
                    checkShareDataValidated();
                if (isCreationForEngPro) {

                    if (!isForBacklog) {
                        if (isTitleEntered && isDueDateEntered)
                            changeButtonStatus(true);
                    } else if (isForPlan) {
                        if (isTitleEntered && isDueDateEntered)
                            changeButtonStatus(true);
                    } else if (isTitleEntered)
                        changeButtonStatus(true);
                    jobEditText.setText("");
                    doWeHaveJobsEngPro(boardId);
                } else {
                    if (isForBacklog) {
                        if (isForPlan) {
                            if (isTitleEntered && isDueDateEntered)
                                changeButtonStatus(true);
                        } else if (isTitleEntered)
                            changeButtonStatus(true);
                    }
                    if (!isCreationForESP) {
                        jobEditText.setText("");
                        doWeHaveJobs(boardId, false);
                    } else {
                        projectTextInputLayout.setHint(R.string.req_request);
                        projectEditText.setText(boardName);
                        if (!isForSharedContainer)
                            boardEditTextContainer.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // No board id: EPM returns a project id instead and needs it non-empty; otherwise
                // board and tactic are cleared and the hint shows whether a board is required.
                if (isCreationForEPM) {
                    if (data.getStringExtra("projectId") == null || data.getStringExtra("projectId").isEmpty()) {
                        epmProjectId = null;
                        changeButtonStatus(false);
                        return;
                    }
                    epmProjectId = data.getStringExtra("projectId");
                    projectEditText.setText(data.getStringExtra("boardName"));
                    isBoardSelected = true;
                    if (isDueDateEntered && isTitleEntered) {
                        changeButtonStatus(true);
                    }
                    return;
                }
                isBoardSelected = false;
                updateTacticPropertiesWithNoTactic();
                jobEditText.setText("");
                jobEditTextContainer.setVisibility(View.GONE);
                if (isCreationForEngPro) {
                    changeButtonStatus(false);
                    projectTextInputLayout.setHint(getString(R.string.req_board));
                } else if (!isCreationForESP)
                    projectTextInputLayout.setHint(getString(R.string.board));
                else {
                    changeButtonStatus(false);
                    projectTextInputLayout.setHint(R.string.req_request);
                }


                projectEditText.setText("");

            }
        } else if (requestCode == 1204) { // weight selection
            // Weight chosen; a missing extra gives -1.
            weight = data.getIntExtra("weight", -1);
            weightAddActivityEditText.setText(weight + "");
        } else if (requestCode == 1228) { // recurrence settings
            // Recurrence result: type 1 with a non-zero interval shows text such as Every 2 weeks,
            // type 2 text such as Every 1 month, and anything else shows none.
            recurrenceType = data.getIntExtra("recurrenceType", 0);
            recurrenceInterval = data.getIntExtra("recurrenceInterval", 0);
            recurrenceDays = data.getIntegerArrayListExtra("recurrenceDays");
            recurrenceEndsOnDate = data.getStringExtra("recurrenceEndsOnDate");
            recurrenceEndsOn = data.getStringExtra("recurrenceEndsOn");
            reccurenceStartsOnDate = data.getStringExtra("recurrenceStartsOnDate");
            recurrenceStartsOn = data.getStringExtra("recurrenceStartsOn");
            recurrenceOnMonthDate = (RecurrenceOnMonthDate) data.getSerializableExtra("recurrenceOnMonthDate");
            recurrenceOnMonthDay = (RecurrenceOnMonthDay) data.getSerializableExtra("recurrenceOnMonthDay");
            isMonth = data.getBooleanExtra("isMonth", false);
            recurrenceEndsAfterTimes = data.getIntExtra("recurrenceEndsAfterTimes", 0);
            recurrenceDistribution = data.getIntExtra("recurrenceDistribution", 0);
            if (recurrenceType != null && recurrenceType == 1) {
                if (recurrenceInterval != null && recurrenceInterval != 0) {
                    recurrenceRepeatTextView.setText("Every " + recurrenceInterval + (recurrenceInterval > 1 ? " weeks" : " week"));
                    return;
                }
            }
            if (recurrenceType != null && recurrenceType == 2) {
                if (recurrenceInterval != null && recurrenceInterval != 0) {
                    recurrenceRepeatTextView.setText("Every " + recurrenceInterval + (recurrenceInterval > 1 ? " months" : " month"));
                    return;
                }
            }

            recurrenceRepeatTextView.setText(R.string.none);
        }
    }


    /**
     * Sends the activity. Editing posts an update with the record id; reassign posts to the
     * reassign call; otherwise the create call, or the recurring create when the recurrence type
     * is 1 or 2. With isSuccess true, a created activity's new id is read and its actual value and
     * effort posted through updatedActualValue before finishing.
     */
    private void createIndicatorStemex(boolean isSuccess) {
        IndicatorKTXKt.showProgress(this);

        // A new owner outside assigned-to falls back to the logged-in user.
        if (userId == -1 && !isForAssignedTo) {
            userId = preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID");
        }
        if (isForEdit) {
            setUpCreationFormData(false);
            String url = "";
            if (!isCreationForEngPro) {
                //Common Indicator
                url = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/" + "Update");
            } else {
                //Eng Pro Indicator Update
                url = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/" + "EngPro/Update");

            }

            // The update sends the stored important flag, not the chosen one; the response handler
            // toggles it when they differ. Times and effort go out only if an effort was logged in
            // this session, and the claim limit only when shared and filled in.
            APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().updateStemexeIndicator(url,
                    idRequestBody,
                    preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                    "*",
                    requestBodyMap,
                    descriptionRequestBody,
                    dueDateRequestBody,
                    indicatorStemexDetails.getIsImportant(), isFollowedSelected, unitRequestBody,
                    noteRequestBody, isCreationForESP ? null : parentBoardRequestBody, tacticRequestBody,
                    ownerRequestBody, null,
                    weightRequestBody, conditionRequestBody,
                    actualValueRequestBody, targetValueRequestBody, null, isEffortUpdated ? startTimeRequestBody : null, isEffortUpdated ? endTimeRequestBody : null, completedDateRequestBody, commentTextRequestBody, isEffortUpdated ? hourRequestBody : null, isEffortUpdated ? minutesRequestBody : null, isForPlan, null, null, mapSharesWith, isSharedSelected, isSharedSelected && maxNumberOfPeopleWhoCanClaimEditText.getText() != null && !maxNumberOfPeopleWhoCanClaimEditText.getText().toString().isEmpty() ? Integer.parseInt(maxNumberOfPeopleWhoCanClaimEditText.getText().toString()) : null, startDateRequestBody, null, null, 0, null, null, null, null, null
            ), new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.isSuccessful()) {
                        // A changed important flag needs the separate toggle request, which also
                        // finishes the screen.
                        if (isImportantSelected != indicatorStemexDetails.getIsImportant()) {
                            updateImportent(isImportantSelected);
                        } else {
                            IndicatorKTXKt.hideProgress();

                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        IndicatorKTXKt.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    IndicatorKTXKt.hideProgress();
                }
            });
        } else {
            setUpCreationFormData(true);
            Call<BaseResponse> call = null;
            String url = "";
            if (isForReAssign) {
                idRequestBody = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getId() + "");
                ownerRequestBody = RequestBody.create(MediaType.parse("text/plain"), userId + "");
                assignReasonRequestBody = RequestBody.create(MediaType.parse("text/plain"), "ReAssigned");

                call = RestClient.Companion.getDefaultClient().reAssignStemexIndicator(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                        "*",
                        idRequestBody,
                        requestBodyMap,
                        descriptionRequestBody,
                        dueDateRequestBody,
                        isImportantSelected,
                        isFollowedSelected,
                        unitRequestBody,
                        assignReasonRequestBody,
                        noteRequestBody,
                        parentBoardRequestBody,
                        tacticRequestBody,
                        ownerRequestBody,
                        weightRequestBody,
                        conditionRequestBody,
                        actualValueRequestBody,
                        targetValueRequestBody,
                        startTimeRequestBody,
                        endTimeRequestBody,
                        completedDateRequestBody,
                        commentTextRequestBody,
                        hourRequestBody,
                        minutesRequestBody, 0);


            } else {

                // Recurrence types 1 and 2 use the recurring create endpoint; any other value, or
                // none, uses the plain one.
                if (recurrenceType != null && (recurrenceType == 1 || recurrenceType == 2)) {
                    //Common Indicator Recurring Create
                    url = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/" + "CreateRecurring");
                } else {
                    //Common Indicator Create
                    url = String.format("%s%s", "https://web.example/WebApi/", "api/IndicatorStemeXe/" + "Create");

                }
                call = RestClient.Companion.getDefaultClient().createStemexeIndicator(url,
                        preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                        "*",
                        requestBodyMap,
                        descriptionRequestBody,
                        dueDateRequestBody,
                        isImportantSelected, isFollowedSelected, unitRequestBody,
                        noteRequestBody, isCreationForESP ? null : parentBoardRequestBody, tacticRequestBody,
                        ownerRequestBody, new HashMap<>(),
                        weightRequestBody, conditionRequestBody,
                        actualValueRequestBody, targetValueRequestBody, null, startTimeRequestBody, endTimeRequestBody, completedDateRequestBody, commentTextRequestBody, hourRequestBody, minutesRequestBody, recurrenceTypeRequestBody, recurrenceIntervalRequestBody, isMonth ? new HashMap<>() : mapRecurrenceDays, recurrenceOnMonthDateDate, recurrenceOnMonthDateDateType, recurrenceOnMonthDayWeekDay, recurrenceOnMonthDayWeekDaOccurence, RecurrenceEndsOnDateRequestBody, RecurrenceStartsOnDateRequestBody, RecurrenceEndsAfterTimesRequestBody, RecurrenceDistributionRequestBody, null, null, isSharedSelected, isSharedSelected && maxNumberOfPeopleWhoCanClaimEditText.getText() != null && !maxNumberOfPeopleWhoCanClaimEditText.getText().toString().isEmpty() ? Integer.parseInt(maxNumberOfPeopleWhoCanClaimEditText.getText().toString()) : null, mapSharesWith, startDateRequestBody, new HashMap<>(), new HashMap<>(), 0, null, null, null, null, new HashMap<>());
            }

            APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.isSuccessful()) {
                        if (isSuccess) {
                            try {
                                // The created activity's id is read from the result and its actual
                                // value posted with status 2; a parsing failure is logged.
                                Integer indicatorId = new Gson().fromJson(response.body().getResponseResult().toString(), new TypeToken<Integer>() {
                                }.getType());
                                updatedActualValue(new MeasureUpdateActualValueModel(startDate, endDate, indicatorId, actualValueBigDecimal, hour, minute, dueDateToBeSent, 2, commentText != null && !commentText.isEmpty() ? commentText : null));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.d("AddActivityMine", "onResponse:getMessage " + e.getMessage());
                            }
                        } else {
                            IndicatorKTXKt.hideProgress();
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        IndicatorKTXKt.hideProgress();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    t.printStackTrace();
                    IndicatorKTXKt.hideProgress();
                }
            });
        }
    }

    /**
     * Posts the actual value, effort, comment and status of a created activity, using the
     * engagement variant for appType 1, then shows the server message and finishes on success.
     */
    private void updatedActualValue(MeasureUpdateActualValueModel indicatorActualValueRequestItems) {
        IndicatorKTXKt.showProgress(this);
        Call<BaseResponse> call;
        if (appType == 1) {
            call = RestClient.Companion.getDefaultClient().updateEngProActualValueStemexIndicator(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                    "*",
                    indicatorActualValueRequestItems.getIndicatorId(),
                    indicatorActualValueRequestItems.getActualValue(),
                    indicatorActualValueRequestItems.getDueDate(),
                    indicatorActualValueRequestItems.getEffortInHour(),
                    indicatorActualValueRequestItems.getEffortInMinutes(),
                    indicatorActualValueRequestItems.getCommentText(),
                    indicatorActualValueRequestItems.getStatus(),
                    indicatorActualValueRequestItems.getStartTime(),
                    indicatorActualValueRequestItems.getEndTime());
        } else {
            call = RestClient.Companion.getDefaultClient().updateActualValueStemexIndicator(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                    "*",
                    indicatorActualValueRequestItems.getIndicatorId(),
                    indicatorActualValueRequestItems.getActualValue(),
                    indicatorActualValueRequestItems.getDueDate(),
                    indicatorActualValueRequestItems.getEffortInHour(),
                    indicatorActualValueRequestItems.getEffortInMinutes(),
                    indicatorActualValueRequestItems.getCommentText(),
                    indicatorActualValueRequestItems.getStatus(),
                    indicatorActualValueRequestItems.getStartTime(),
                    indicatorActualValueRequestItems.getEndTime());
        }
        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                blocked = false;

                if (response.isSuccessful()) {
                    Toast.makeText(AddActivityMineActivity.this, response.body().responseMessage, Toast.LENGTH_SHORT).show();
                    Log.d("AddActivityMine", "onResponse: " + response);
                    IndicatorKTXKt.hideProgress();
                    setResult(RESULT_OK);
                    finish();

                } else {
                    IndicatorKTXKt.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                blocked = false;
                IndicatorKTXKt.hideProgress();
            }
        });
    }


    /**
     * Loads the owner's boards, or EPM projects, unless the screen or record is shared. One board
     * is chosen automatically and locked after 200 ms; several go to checkIfInsideScoreBoard; none
     * hide the board row and clear board and tactic. Progress shows only for the engagement and
     * EPM lookups.
     */
    private void doWeHaveBoards(int userId, boolean isCreationForEng, boolean isPlan, boolean isCreationForEPM) {
        if (!isForSharedContainer && (indicatorStemexDetails == null || !indicatorStemexDetails.isShared())) {
            if (isCreationForEng || isCreationForEPM) {
                IndicatorKTXKt.showProgress(this);
            }
            // EPM searches projects on the default client; other modes search the owner's space on
            // the client variant created with false.
            APIHelper.enqueueWithRetry(isCreationForEPM ?
                            RestClient.Companion.getDefaultClient().SearchProjects(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "") : RestClient.Companion.getDefaultClient(false).searchForMySpace(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "", userId),
                    new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if (response.isSuccessful()) {
                                if (isCreationForEng || isCreationForEPM) {
                                    IndicatorKTXKt.hideProgress();
                                }
                                if (response.body() != null) {
                                    // on success
                                    if (response.body().responseCode == 2000 && response.body().responseResult != null) {
                                        Type type = new TypeToken<ArrayList<AddActivityUserUnitBoardModel>>() {
                                        }.getType();
                                        ArrayList<AddActivityUserUnitBoardModel> getAllTacticsModel = new Gson().fromJson(response.body().responseResult.toString(), type);
                                        if (getAllTacticsModel != null && getAllTacticsModel.size() > 0) {
                                            if (getAllTacticsModel.size() == 1) {
                                                isBoardSelected = true;
                                                if (isSharedSelected) {
                                                    checkShareDataValidated();
                                                }

                                                // The delayed selection runs after the reset below,
                                                // so a single board stays chosen even when that
                                                // reset applies.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        isSingleBoardForUser = true;
                                                        boardId = getAllTacticsModel.get(0).getId();
                                                        projectEditText.setText(getAllTacticsModel.get(0).getName());
                                                        projectEditText.requestLayout();
                                                        projectEditText.setOnClickListener(null);
                                                        boardImageView.setVisibility(View.GONE);
                                                        boardDimmedLinearLayout.setVisibility(View.VISIBLE);
                                                        if (isForBacklog && isTitleEntered) {
                                                            changeButtonStatus(true);
                                                        }
                                                        if (!isCreationForEPM) {
                                                            doWeHaveJobs(boardId, false);
                                                        }
                                                    }
                                                }, 200);

                                            } else {
                                                checkIfInsideScoreBoard(getAllTacticsModel);
                                            }

                                            // Engagement and planning lookups clear the board so
                                            // one must be picked; EPM marks the project as
                                            // required.
                                            if (isCreationForEng || isPlan) {
                                                boardId = -1;
                                                projectTextInputLayout.setHint(getString(R.string.board));
                                                projectEditText.setText("");
                                                updateTacticPropertiesWithNoTactic();
                                            } else if (isCreationForEPM) {
                                                projectTextInputLayout.setHint(R.string.req_board);
                                                boardId = -1;
                                            }
                                            // Editing an EPM record keeps the board row hidden;
                                            // this lookup does not show it for shared containers.
                                            if (appType == 3 && isForEdit) {
                                                boardEditTextContainer.setVisibility(View.GONE);
                                            } else if (!isForSharedContainer) {
                                                boardEditTextContainer.setVisibility(View.VISIBLE);
                                            }

                                        } else {
                                            boardId = -1;
                                            projectTextInputLayout.setHint(getString(R.string.board));
                                            projectEditText.setText("");
                                            boardEditTextContainer.setVisibility(View.GONE);
                                            updateTacticPropertiesWithNoTactic();
                                            jobEditTextContainer.setVisibility(View.GONE);
                                        }
                                    } else {
                                        boardId = -1;
                                        projectTextInputLayout.setHint(R.string.board);
                                        projectEditText.setText("");
                                        boardEditTextContainer.setVisibility(View.GONE);
                                        updateTacticPropertiesWithNoTactic();
                                        jobEditTextContainer.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                if (isCreationForEng || isCreationForEPM) {
                                    IndicatorKTXKt.hideProgress();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            IndicatorKTXKt.hideProgress();
                        }
                    });
        }
    }

    /**
     * When a team id is stored and the owner is not chosen elsewhere, the board is fixed to that
     * team, its name looked up in the loaded boards and its tactics loaded; otherwise the board
     * picker is enabled.
     */
    private void checkIfInsideScoreBoard(ArrayList<AddActivityUserUnitBoardModel> mData) {

        boolean isInBoard = false;
        if (IndicatorPreference.Companion.getInstance().getTeamId() != -1 && !isForAssignedTo && !isFromUserContainer) {

            boardId = IndicatorPreference.Companion.getInstance().getTeamId();
            isBoardSelected = true;
            isSingleBoardForUser = true;
            projectEditText.setOnClickListener(null);
            isInBoard = true;
            boardImageView.setVisibility(View.GONE);
            boardDimmedLinearLayout.setVisibility(View.VISIBLE);
            for (AddActivityUserUnitBoardModel addActivityUserUnitBoardModel : mData) {
                if (addActivityUserUnitBoardModel.getId() == boardId.intValue()) {
                    projectEditText.setText(addActivityUserUnitBoardModel.getName());
                    break;
                }
            }
            doWeHaveJobs(boardId, false);
        }
        if (!isInBoard) {
            boardImageView.setVisibility(View.VISIBLE);
            boardDimmedLinearLayout.setVisibility(View.GONE);
            setupProjectListener();
        }

    }

    /**
     * Loads the tactics of a board; EPM mode skips it. Tactics present show the tactic field with
     * the board's own label; none clear the tactic locks and hide the field. Failures are ignored.
     */
    private void doWeHaveJobs(int parent, boolean isForBacklog) {
        if (isCreationForEPM)
            return;


        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().getTacticsByParent(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", parent, 1, 2000, ""), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().responseCode == 2000 && response.body().responseResult != null) {
                        GetAllTacticsModel getAllTasks = new Gson().fromJson(response.body().responseResult.toString(), GetAllTacticsModel.class);
                        if (getAllTasks.getTactics() != null && getAllTasks.getTactics().size() > 0) {
                            tacticLabel = getAllTasks.getTacticLabelText();
                            tacticsLabel = getAllTasks.getTacticsLabelText();
                            jobTextInputLayout.setHint(getAllTasks.getTacticLabelText());
                            jobEditTextContainer.setVisibility(View.VISIBLE);
                        } else {
                            updateTacticPropertiesWithNoTactic();
                            jobEditTextContainer.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

            }
        });


    }

    /**
     * Engagement tactic lookup for a team: a TacticList with entries shows the resource field; a
     * response without lookup lists clears the tactic and hides it.
     */
    private void doWeHaveJobsEngPro(int teamId) {
        IndicatorKTXKt.showProgress(this);
        EngProResponseModel engProResponseModel = (EngProResponseModel) argsReceived.getSerializableExtra("engProModel");
        EngProLookUpListRequestModel model = new EngProLookUpListRequestModel();
        model.setAuthToken(engProResponseModel.getResult().getAuthToken());
        model.setModule("EngagementPro");
        model.setOrganizationToken(engProResponseModel.getResult().getOrganizationList().get(0));
        model.setTeamId(teamId);
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().getEngProTacticAndUtilizationList("https://engpro.host.example/api/Stemexe/GetTacticAndUtilizationListByTeam", model), new Callback<EngProLookUpListResponseModel>() {
            @Override
            public void onResponse(Call<EngProLookUpListResponseModel> call, Response<EngProLookUpListResponseModel> response) {
                if (response.isSuccessful()) {
                    IndicatorKTXKt.hideProgress();
                    EngProLookUpListResponseModel responseModel = response.body();
                    if (responseModel != null && responseModel.getResult() != null && responseModel.getResult().getLookupLists() != null) {
                        for (EngProLookUpList lookUpList : responseModel.getResult().getLookupLists()) {
                            if (lookUpList.getCategory().equals("TacticList") && lookUpList.getListing() != null && lookUpList.getListing().size() > 0) {
                                jobEditTextContainer.setVisibility(View.VISIBLE);
                                jobTextInputLayout.setHint(R.string.resource);
                            }
                        }
                    } else {
                        updateTacticPropertiesWithNoTactic();
                        jobEditTextContainer.setVisibility(View.GONE);
                    }
                } else
                    IndicatorKTXKt.hideProgress();
            }

            @Override
            public void onFailure(Call<EngProLookUpListResponseModel> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });


    }

    /**
     * Reassigns an activity to another employee by id, using the engagement endpoint for appType
     * 1, and finishes on success.
     */
    private void reAssignActivity(int employeindicatorId, int employeeId) {
        IndicatorKTXKt.showProgress(this);
        String completeReqUrl;
        if (appType != 1) {
            completeReqUrl = String.format("%s%s", "https://api.host.example/WebApi/", "api/IndicatorStemeXe/Reassign");
        } else {
            completeReqUrl = String.format("%s%s", "https://api.host.example/WebApi/", "api/IndicatorStemeXe/EngPro/Reassign");
        }
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().reAssignStemexIndicator(completeReqUrl, preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", employeindicatorId, employeeId), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                IndicatorKTXKt.hideProgress();
                if (response.isSuccessful()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });

    }


    /**
     * Creates an engagement activity from freshly built parts; with closeActivity true the new id
     * is read and its actual value posted before finishing.
     */
    private void createIndicatorStemexEngPro(boolean closeActivity) {
        setUpCreationFormData(true);
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().createEngProStemexIndicator(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", this.requestBodyMap, descriptionRequestBody, dueDateRequestBody, isImportantSelected, isFollowedSelected, unitRequestBody, noteRequestBody, parentBoardRequestBody, tacticRequestBody, ownerRequestBody, weightRequestBody, conditionRequestBody, actualValueRequestBody, targetValueRequestBody, startTimeRequestBody, endTimeRequestBody,
                completedDateRequestBody, commentTextRequestBody, hourRequestBody, minutesRequestBody), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (closeActivity) {
                        try {
                            Integer indicatorId = new Gson().fromJson(response.body().getResponseResult().toString(), Integer.class);
                            MeasureUpdateActualValueModel measureUpdateActualValueModelNew = new MeasureUpdateActualValueModel(startDate, endDate, indicatorId, actualValueBigDecimal, hour, minute, dueDateToBeSent, 2, commentText != null && !commentText.isEmpty() ? commentText : null);
                            updatedActualValue(measureUpdateActualValueModelNew);
                        } catch (Exception e) {
                            Log.d("AddActivityMine", "onResponse:getMessage " + e.getMessage());
                        }

                    } else {
                        IndicatorKTXKt.hideProgress();
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    IndicatorKTXKt.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();

            }
        });
    }


    /**
     * EPM task: an update sends title, due date, notes, the stored task and project ids, the
     * stored target and the actual field, 0 when empty or not numeric; a create sends title, due
     * date, notes and project.
     */
    private void createUpdateEPM(boolean isDirectUpdate) {
        IndicatorKTXKt.showProgress(this);
        Call call;
        if (isDirectUpdate) {
            if (actualEPMEditText.getText().length() != 0) {
                try {
                    actualValueBigDecimal = new BigDecimal(actualEPMEditText.getText().toString());
                } catch (NumberFormatException numberFormatException) {
                    actualValueBigDecimal = new BigDecimal(0);
                }
            } else {
                actualValueBigDecimal = new BigDecimal(0);
            }
            // The target comes with a trailing unit character that is cut off before parsing
            call = RestClient.Companion.getDefaultClient().updateEPMProject(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), indicatorDescription.getText().toString(), dueDateToBeSent, notesEditText.getText().toString(), indicatorStemexDetails.getEpmInfo().getTaskId(), epmProjectId, indicatorStemexDetails.getEpmInfo().getTarget() == null ? new BigDecimal(0) : new BigDecimal(indicatorStemexDetails.getEpmInfo().getTarget().substring(0, indicatorStemexDetails.getEpmInfo().getTarget().length() - 1)), actualValueBigDecimal);

        } else {
            call = RestClient.Companion.getDefaultClient().createEPMProject(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), indicatorDescription.getText().toString(), dueDateToBeSent, notesEditText.getText().toString(), epmProjectId);
        }
        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    IndicatorKTXKt.hideProgress();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    IndicatorKTXKt.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    /**
     * List adapter for share candidates. It shows a filtered list holding the same model objects
     * as the candidate list, so ticking here changes the candidates used for the request, and it
     * keeps the All entry and the chips consistent.
     */
    public class ShareWithRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Entries of type 0 use the header layout; initSharedData gives every entry type 1.
         */
        private static final int TYPE_HEADER = 0;
        /**
         * Current filter text, used to highlight matches.
         */
        private String search_text = "";
        public List<MeetingParticipantModel> shareWithModels;

        public List<MeetingParticipantModel> getShareWithModels() {
            return shareWithModels;
        }

        public void setShareWithModels(List<MeetingParticipantModel> forumModels) {
            this.shareWithModels = forumModels;
        }

        /**
         * Starts with every candidate.
         */
        public ShareWithRecyclerAdapter() {
            shareWithModels = new ArrayList<>();
            shareWithModels.addAll(meetingParticipantModels);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_HEADER: {
                    View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.row_filter_simple_strata_participants_header, parent, false);
                    return new HeaderViewHolder(view);
                }
                default:
                    View view = LayoutInflater.from(AddActivityMineActivity.this)
                            .inflate(R.layout.row_custom_filter_shared_spinner, parent, false);
                    return new ContentViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Names are drawn in the accent colour when ticked, with matches of the filter
            // highlighted.
            final MeetingParticipantModel meetingParticipantModel = shareWithModels.get(position);
            switch (meetingParticipantModel.getType()) {
                case TYPE_HEADER:
                    ((HeaderViewHolder) holder).name.setText(meetingParticipantModel.getName());
                    break;
                case 1:
                    if (meetingParticipantModel.isChecked()) {
                        ((ContentViewHolder) holder).name.setText(meetingParticipantModel.getName());
                        ((ContentViewHolder) holder).name.setTextColor(IndicatorKTXKt.getResourceColorByAttr(AddActivityMineActivity.this,R.attr.colorPrimaryDark));
                    } else {
                        ((ContentViewHolder) holder).name.setText(meetingParticipantModel.getName());
                        ((ContentViewHolder) holder).name.setTextColor(ContextCompat.getColor(AddActivityMineActivity.this, R.color.C303030));
                    }
                    if (!search_text.isEmpty()) {
                        SpannableStringBuilder highlighter = new SpannableStringBuilder(IndicatorKTXKt.highlightEveryOccurrence(search_text, meetingParticipantModel.getName(), ContextCompat.getColor(AddActivityMineActivity.this, R.color.colorSearchHighlight)));
                        ((ContentViewHolder) holder).name.setText(highlighter);
                    } else {
                        ((ContentViewHolder) holder).name.setText(meetingParticipantModel.getName());
                    }

                    // Without a position the second line is hidden and the name loses its top
                    // padding.
                    if (meetingParticipantModel.getPosition() == null || meetingParticipantModel.getPosition().isEmpty()) {
                        ((ContentViewHolder) holder).positionName.setVisibility(View.GONE);
                        ((ContentViewHolder) holder).name.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen._10sdp), 0);

                        ((ContentViewHolder) holder).positionName.setText("Position Title");
                    } else {
                        ((ContentViewHolder) holder).positionName.setVisibility(View.VISIBLE);
                        ((ContentViewHolder) holder).positionName.setText(meetingParticipantModel.getPosition());
                        ((ContentViewHolder) holder).name.setPadding(0, getResources().getDimensionPixelSize(R.dimen._3sdp), getResources().getDimensionPixelSize(R.dimen._10sdp), 0);

                    }

                    // id -1 marks the "All" entry
                    if (meetingParticipantModel.getId() == -1) {
                        ((ContentViewHolder) holder).positionName.setVisibility(View.GONE);
                        ((ContentViewHolder) holder).name.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen._10sdp), 0);
                    }

                    // Sets the checkbox image 10 ms later.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            {
                                if (meetingParticipantModel.isChecked()) {
                                    ((ContentViewHolder) holder).selection.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.ic_icons_checkbox_checked));
                                } else {
                                    ((ContentViewHolder) holder).selection.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.ic_icons_checkbox_unchecked));
                                }
                            }
                        }
                    }, 10);

                    ((ContentViewHolder) holder).selection.setOnClickListener(v -> {
                        // Checkbox rules: unticking All unticks everyone and removes all chips;
                        // ticking All replaces every chip with one All chip and ticks everyone;
                        // unticking a person while All is ticked unticks All and shows a chip per
                        // remaining person; ticking the last unticked person collapses the chips
                        // into All, so with users A, B and C ticking A, B, then C leaves one All
                        // chip.
                        Contact chipPersonModel = new Contact(meetingParticipantModel.getId() + "", null, null, meetingParticipantModel.getName(), null);

                        if (meetingParticipantModel.isChecked()) {
                            if (meetingParticipantModel.getId() == -1) {
                                for (MeetingParticipantModel participantModel : meetingParticipantModels) {
                                    Contact personModel = new Contact(participantModel.getId() + "", null, null, participantModel.getName(), null);
                                    participantModel.setChecked(false);
                                    ((ContentViewHolder) holder).selection.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.ic_icons_checkbox_unchecked));
                                    shareWithChipsView.removeChipBy(personModel);
                                }
                                notifyDataSetChanged();

                                return;
                            }
                        } else {
                            // Typed text is cleared whenever something is ticked.
                            shareWithChipsView.getEditText().setText("");
                            if (meetingParticipantModel.getId() == -1) {

                                for (MeetingParticipantModel participantModel : meetingParticipantModels) {
                                    Contact personModel = new Contact(participantModel.getId() + "", null, null, participantModel.getName(), null);
                                    shareWithChipsView.removeChipBy(personModel);
                                }


                                for (MeetingParticipantModel participantModel : meetingParticipantModels) {
                                    Contact personModel = new Contact(participantModel.getId() + "", null, null, participantModel.getName(), null);

                                    if (participantModel.getId() == -1) {
                                        shareWithChipsView.addChip(getString(R.string.all), null, personModel, false, true, null);
                                    }
                                    participantModel.setChecked(true);
                                }
                                notifyDataSetChanged();

                                return;
                            }
                        }
                        if (meetingParticipantModel.isChecked()) {
                            meetingParticipantModel.setChecked(false);
                            ((ContentViewHolder) holder).selection.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.ic_icons_checkbox_unchecked));
                            shareWithChipsView.removeChipBy(chipPersonModel);

                            if (meetingParticipantModels.get(0).isChecked()) {
                                Contact getFirst = new Contact(meetingParticipantModels.get(0).getId() + "", null, null, meetingParticipantModels.get(0).getName(), null);

                                shareWithChipsView.removeChipBy(getFirst);
                                meetingParticipantModels.get(0).setChecked(false);

                                for (MeetingParticipantModel participantModel : meetingParticipantModels) {
                                    Contact personModel = new Contact(participantModel.getId() + "", null, null, participantModel.getName(), null);

                                    if (participantModel.isChecked() && participantModel.getId() != -1)
                                        shareWithChipsView.addChip(participantModel.getName(), null, personModel, false, true, null);
                                }
                                notifyDataSetChanged();
                            }
                        } else {

                            shareWithChipsView.addChip(meetingParticipantModel.getName(), null, chipPersonModel, false, true, null);
                            meetingParticipantModel.setChecked(true);
                            ((ContentViewHolder) holder).selection.setBackground(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.ic_icons_checkbox_checked));

                            // All counts as ticked only when every entry except the All entry
                            // itself is ticked.
                            boolean allChecked = true;
                            for (MeetingParticipantModel participantModel : meetingParticipantModels) {
                                if (!participantModel.isChecked() && participantModel.getId() != -1)
                                    allChecked = false;
                            }
                            if (allChecked) {
                                meetingParticipantModels.get(0).setChecked(true);

                                for (MeetingParticipantModel participantModel : meetingParticipantModels) {
                                    Contact personModel = new Contact(participantModel.getId() + "", null, null, participantModel.getName(), null);
                                    shareWithChipsView.removeChipBy(personModel);
                                }

                                for (MeetingParticipantModel participantModel : meetingParticipantModels) {
                                    Contact personModel = new Contact(participantModel.getId() + "", null, null, participantModel.getName(), null);
                                    if (participantModel.getId() == -1) {
                                        shareWithChipsView.addChip(getString(R.string.all), null, personModel, false, true, null);
                                    }
                                    participantModel.setChecked(true);
                                }

                            }
                            notifyDataSetChanged();
                            ChipsView shareWithChipsView = AddActivityMineActivity.this.shareWithChipsView;

                        }
                    });

                    break;
            }
        }

        /**
         * Counts the filtered entries.
         */
        @Override
        public int getItemCount() {
            return shareWithModels.size();
        }

        /**
         * Refilters from the full list: an empty query restores everything; otherwise All is kept
         * and people whose names contain the query, ignoring case, are added.
         */
        public void filterItems(CharSequence query) {
            search_text = query.toString();
            shareWithModels.clear();
            if (TextUtils.isEmpty(query)) {

                shareWithModels.addAll(meetingParticipantModels);
            } else {

                for (MeetingParticipantModel shareWithModel : meetingParticipantModels) {
                    if (shareWithModel.getId() == -1)
                        shareWithModels.add(shareWithModel);

                    if (shareWithModel.getName().toLowerCase().
                            contains(query.toString().toLowerCase())
                            && shareWithModel.getType() != TYPE_HEADER && shareWithModel.getId() != -1) {
                        shareWithModels.add(shareWithModel);
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Header layout for type 0, content layout for everything else.
         */
        @Override
        public int getItemViewType(int position) {
            return shareWithModels.get(position).getType() == TYPE_HEADER ? TYPE_HEADER : 1;
        }

    }

    /**
     * Holder for header rows.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public HeaderViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvText);
        }
    }

    /**
     * Holder for candidate rows; tapping anywhere on the row clears the typed text and acts as a
     * tap on the checkbox.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView selection;
        public final TextView positionName;


        public ContentViewHolder(View contentView) {
            super(contentView);
            name = (TextView) contentView.findViewById(R.id.tvText);
            selection = contentView.findViewById(R.id.filter_app_compat_check_box);
            positionName = contentView.findViewById(R.id.tvTextPositionTitle);


            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareWithChipsView.getEditText().setText("");
                    selection.performClick();
                }
            });
        }

    }
}
