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

/**
 * Activity screen that also receives picked files and camera images through the multipicker
 * callbacks.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {
    //Variables
    private static final String TAG = "AddActivityMine";
    IndicatorPreference preferencesHelper;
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
    boolean isForEdit = false;
    boolean isHidden = false;
    boolean isFirstTime = true;
    boolean isAssignedToUserSelected = false;
    boolean isTitleEntered = false;
    boolean isDueDateEntered = false;
    boolean isStartDateEntered = false;
    boolean isAdvancedModeOn = false;
    boolean isForAssignedTo = false;
    boolean isFollowedSelected = false;
    boolean isImportantSelected = false;
    private IndicatorStemexDetails indicatorStemexDetails;
    private Result userObject;
    boolean isWasTwoButtons = false;
    boolean blocked = false;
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

    @BindView(R.id.utilityView)
    View advancedModeEmptyView;
    @BindView(R.id.fl_share_recipients)
    FrameLayout shareWithContainer;
    @BindView(R.id.llShareWithChips)
    ChipsView shareWithChipsView;
    @BindView(R.id.rvShareWithRecyclerView)
    RecyclerView shareWithRecyclerView;
    @BindView(R.id.llProgressContainer)
    LinearLayout progressContainer;
    @BindView(R.id.llShareWithOutlineText)
    LinearLayout shareWithOutLinearLayout;
    @BindView(R.id.llSettings)
    LinearLayout settingsLinearLayout;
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

    CustomSpinnerAdapter forAdapter;
    CustomSpinnerAdapter applicationAdapter;
    CustomSpinnerAdapter conditionAdapter;
    private ShareWithRecyclerAdapter shareWithRecyclerAdapter;
    Calendar dueDatesCalendar;
    Calendar startDatesCalendar;
    /**
     * -1 marks an id that has not been chosen yet.
     */
    Integer userId = -1;
    Integer tacticId = -1;
    Integer boardId = -1;
    /**
     * -1 means no application type was passed, and it is shown as SimpleStrata. This boxed Integer
     * unboxes in comparisons such as appType == 1, so setting it to null would throw
     * NullPointerException there.
     */
    Integer appType = -1;
    String userName = null;
    String tacticName = null;
    String boardName = null;
    String commentText;
    String completionDate = null;
    private String recurrenceEndsOn;
    String endDate;
    String startDate;
    String reccurenceStartsOnDate;
    String recurrenceEndsOnDate;
    String dueDateToBeSent = null;
    String startDateToBeSent = null;
    Date dueDate = null;
    Date starDate = null;
    Date compDate = null;
    SpannableString dueDateText;
    /**
     * BigDecimal keeps the entered actual and target values exact as decimals, with no binary
     * floating-point rounding.
     */
    BigDecimal actualValueBigDecimal;
    BigDecimal targetValueBigDecimal;
    Integer hour;
    Integer minute;

    Integer startHour;
    Integer startMinute;
    /**
     * Weight starts at 100 until another value is set.
     */
    private Integer weight = 100;
    private Integer recurrenceInterval;
    private Integer recurrenceDistribution;
    private Integer recurrenceEndsAfterTimes;
    private ArrayList<Integer> recurrenceDays = new ArrayList<>();
    Integer associatedEntityId;
    int associatedEntityCustomerId;
    private Integer recurrenceType;
    String startTimeText;
    String endTimeText;
    Integer endHour;
    Integer endMinute;
    private String associatedEntityName;
    /**
     * Initial selections for the for and condition choices until the user picks another.
     */
    private String currentOppProForValue = "Opportunity";
    private String currentCondition = "More Than";
    private String tacticsLabel;
    private String tacticLabel;
    private String epmProjectId;
    RecurrenceOnMonthDate recurrenceOnMonthDate;
    RecurrenceOnMonthDay recurrenceOnMonthDay;
    ArrayList<String> units = new ArrayList<>();
    ArrayList<String> conditions = new ArrayList<>();
    ArrayList<String> forOppProValues = new ArrayList<>();
    ArrayList<String> applications = new ArrayList<>();
    private OppProDetailsResultModel oppProDetailsResultModel;
    private EngProResponseModel engProResponseModel;
    int associatedEntityType = 0;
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
    Map<String, RequestBody> requestBodyMap = new HashMap<>();
    EffortModel effortModel = new EffortModel();
    //Adapters
    ArrayAdapter<String> unitAdapter;
    //HashMaps
    HashMap<String, String> mapRecurrenceDays = new HashMap<>();
    HashMap<String, String> mapSharesWith = new HashMap<>();
    boolean isMonth;
    private boolean isNoteSelected;
    private boolean isCreationForOppPro = false;
    private boolean isPurposeSelected = false;
    @BindView(R.id.purposeEditText)
    EditText purposeEditText;
    OppProLogin oppProLogin = null;
    private boolean isFromOppPro = false;
    private boolean isSalesJobViewSelected = false;


    @Override
    public int layoutId() {
        // The choice comes straight from the launching intent under the key isForBackLog. A
        // missing extra defaults to false and gives the regular layout. Both layouts must provide
        // every non-optional @BindView id below, or ButterKnife fails when binding.
        if (getIntent().getBooleanExtra("isForBackLog", false))
            return R.layout.activity_add_mine_activity_for_back_log;

        else
            return R.layout.activity_add_mine_activity;
    }

    private boolean isEffortUpdated = false;

    /**
     * Shows the application selector and decides whether it is fixed or editable.
     */
    private void setUpApplicationView() {
        // The application choice is offered only when the EngagementPro response carries at least
        // one organization. A null response, null result, null list or empty list all take the
        // else branch.
        if (engProResponseModel != null && engProResponseModel.getResult() != null
                && engProResponseModel.getResult().getOrganizationList() != null
                && engProResponseModel.getResult().getOrganizationList().size() > 0) {
            applicationContainer.setVisibility(View.VISIBLE);
            // Opening from a user container or a plan fixes the application to appType. The arrow
            // drawable is removed, the dimmed overlay is shown and the spinner is disabled, so the
            // user cannot change it.
            if (isFromUserContainer || isForPlan) {
                applicationSpinner.setDrawable(null, false);
                applicationDimmedLinearLayout.setVisibility(View.VISIBLE);
                applicationAdapter.setSelectedIndex((appType == 1) ? 1 : 0);
                // appType 1 reads as EngagementPro, and both 0 and the unset value -1 read as
                // SimpleStrata. Any other value reads as Requests in this locked branch. The
                // adapter index is 1 only for appType 1 and 0 otherwise.
                applicationSpinner.getEditText().setText((appType == 1) ? "EngagementPro" : ((appType == 0 || appType == -1) ? "SimpleStrata" : "Requests"));
                applicationSpinner.setEnabled(false);
                // With the spinner disabled, no selection can set the EngagementPro flag, so it is
                // raised here when appType is 1. It is never cleared here, so an earlier true
                // value stays.
                if (appType == 1)
                    isCreationForEngPro = true;
            } else {
                // The first argument is true because this branch runs only with a non-empty
                // organization list.
                setUpApplicationSpinner(true, preferencesHelper.isEPMLinked());
                applicationSpinner.setDrawable(ContextCompat.getDrawable(AddActivityMineActivity.this, R.drawable.ic_arrow_down_black), false);
                applicationDimmedLinearLayout.setVisibility(View.GONE);
                // Same mapping as the locked branch, except that any appType other than -1, 0 or 1
                // reads as Opportunity Pro here.
                applicationSpinner.getEditText().setText((appType == 1) ? "EngagementPro" : ((appType == 0 || appType == -1) ? "SimpleStrata" : "Opportunity Pro"));
                applicationSpinner.setEnabled(true);
            }
        } else {
            // Same locked setup as above for a user container or a plan, even without
            // organizations.
            if (isFromUserContainer || isForPlan) {
                applicationSpinner.setDrawable(null, false);
                applicationDimmedLinearLayout.setVisibility(View.VISIBLE);
                applicationAdapter.setSelectedIndex((appType == 1) ? 1 : 0);
                applicationSpinner.getEditText().setText((appType == 1) ? "EngagementPro" : ((appType == 0 || appType == -1) ? "SimpleStrata" : "Requests"));
                applicationSpinner.setEnabled(false);
                if (appType == 1)
                    isCreationForEngPro = true;
            } else {
                // Without organizations, whether the selector stays editable depends on the stored
                // team.
                checkIfInsideScoreBoardAndDisableApplicationView();
            }
        }
    }

    /**
     * Called from the no-organization branch of setUpApplicationView.
     */
    private void checkIfInsideScoreBoardAndDisableApplicationView() {
        // A team id of -1 means no team is stored. Any other id locks the application to
        // SimpleStrata at index 0 and disables the spinner.
        if (IndicatorPreference.Companion.getInstance().getTeamId() != -1) {
            applicationSpinner.setDrawable(null, false);
            applicationDimmedLinearLayout.setVisibility(View.VISIBLE);
            applicationAdapter.setSelectedIndex(0);
            applicationSpinner.getEditText().setText("SimpleStrata");
            applicationSpinner.setEnabled(false);
        } else {
            // On the no-organization path, false tells setUpApplicationSpinner that no
            // organizations exist, and the selector stays editable.
            setUpApplicationSpinner(false, preferencesHelper.isEPMLinked());
        }
    }

    private ArrayList<ShareWithUsersModel> alreadySelectedIds;
    private boolean isOpportunityOrCustomerSelected;
    private Integer callToActionId;
    private Integer callFromId;
    private String callToActionName;
    private String callFromName;
    private String opportunityCustomerName;
    private String recurrenceStartsOn;
    private boolean isScrolledAlready = false;
    /**
     * Assigned is the starting mode and shared is off.
     */
    private boolean isAssignedSelected=true;
    private boolean isSharedSelected=false;

    /**
     * The reference is final, so the list can only be cleared or refilled in place, never
     * replaced.
     */
    private final ArrayList<LookUpDAO> customersPartnersData = new ArrayList<>();

    private boolean isBoardSelected=false;
    private boolean isShareWithSelected =false;
    private boolean isFirstTimeViewLoaded =true;
}
