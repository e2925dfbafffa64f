/*
 * Runs one form screen that creates, edits, reassigns, plans or closes an activity against one of
 * several back ends, chosen by appType and the application spinner. onCreate reads the launch
 * Intent flags, wires every view in initViews, builds the application spinner, then applies the
 * edit, backlog, reassign, user-container or assigned-to setup. Pickers, text watchers and
 * onActivityResult write shared fields such as boardId, tacticId, userId, the is...Entered flags
 * and the isCreationFor... flags, and each change recomputes whether the submit buttons are
 * enabled. Submitting turns those fields into text RequestBody parts in setUpCreationFormData and
 * posts them through Retrofit, finishing with RESULT_OK on success.
 */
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
import android.os.Bundle;
import android.os.Handler;
import com.belralor.lormetra.AndroidApplication;
import com.google.gson.Gson;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.ViewGroup;
import androidx.core.content.ContextCompat;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.CalendarUtil;
import java.text.SimpleDateFormat;
import com.lormetra.indicators.activities.ActivityItemSelectionActivity;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.features.main.simplestrataactivites.AddActivityUserUnitBoardModel;
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO;
import com.lormetra.indicators.data.models.Contact;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.Objects;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.Manifest;
import android.content.pm.PackageManager;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProLookUpList;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProLookUpListRequestModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProLookUpListResponseModel;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import java.util.List;
import android.net.Uri;
import android.util.Log;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.MimeUtils;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.features.chat.SelectProductsActivity;
import com.belralor.lormetra.features.chat.chatroom.DeviceRecentImagesRecyclerAdapter;
import com.belralor.lormetra.features.main.products.productslist.java.TechnadoptProductsListFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.io.File;
import android.widget.Toast;
import com.lormetra.indicators.fragments.AllAttachmentsFragment;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.OppProAddCallToActionModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.OppProAddModel;
import com.belralor.lormetra.features.main.simplestrataactivites.AttachmentViewModel;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.PermissionListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import okhttp3.MediaType;
import android.graphics.Bitmap;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.features.main.simplestrataactivites.SelectedListItem;
import com.yalantis.ucrop.UCrop;
import java.util.Arrays;
import android.app.DatePickerDialog;
import java.text.ParseException;
import android.annotation.SuppressLint;
import android.widget.DatePicker;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.features.main.simplestrataactivites.MeasureUpdateActualValueModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.OrganizationList;
import com.belralor.lormetra.core.managers.RequestsManager;
import com.belralor.lormetra.features.main.simplestrataactivites.Application;
import com.belralor.lormetra.features.main.simplestrataactivites.ESPResponseModel;
import com.belralor.lormetra.features.main.simplestrataactivites.EspRequestModel;
import com.belralor.lormetra.features.main.simplestrataactivites.GetAllTacticsModel;
import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;

public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {
    private static final String TAG = "AddActivityMine";
    /**
     * Both managers are built in onCreate, one from this Activity and one from the application
     * context. isEPMLinked() is read from the Activity-scoped one. It decides whether the EPM
     * spinner entry can be added and whether the EPM branch of edit setup applies when appType is
     * 3.
     */
    ServingModelSharedPreferencesManager servingModelSharedPreferencesManager;
    ServingModelSharedPreferencesManager servingModelSharedPreferencesManagerBaseActivity;

    /**
     * Text parts for the multipart create, update and reassign calls. setUpCreationFormData
     * rebuilds them before each submit. Most are set to null at the start of their block, so a
     * value from an earlier submit does not carry over. idRequestBody, the due and start date
     * parts and the request name and number parts are only overwritten, never cleared, so they
     * keep their last value when their condition is false.
     */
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
     * Parsed by validateCreationData, by the recurrence click handler and by the close result in
     * onActivityResult. An empty or unparsable target becomes 100. An unparsable actual becomes
     * zero and an empty actual becomes null. The create-and-close paths pass the actual into
     * MeasureUpdateActualValueModel.
     */
    BigDecimal targetValueBigDecimal, actualValueBigDecimal;

    /**
     * Effort fields filled either by a LogActualActivity result (request 1199) or from the first
     * stored effort when editing. hour and minute can be null independently of each other. For
     * that reason the OppPro submit computes the total minutes case by case, and
     * validateCreationData sends an empty string for a missing part.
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
     * Set when a user is picked (request 1200) or when edit or plan setup restores the owner. In
     * assigned-to and reassign modes the title watcher and the due date picker require it before
     * they enable submit.
     */
    boolean isAssignedToUserSelected = false;

    /**
     * Completeness flags shared by every enable rule. The title watcher, the due date picker, the
     * pickers in onActivityResult and the edit setup methods set them. isStartDateEntered is set
     * the same way but no enable rule in this class reads it.
     */
    boolean isTitleEntered = false;
    boolean isDueDateEntered = false;
    boolean isStartDateEntered = false;

    @BindView(R.id.shared_activity_message_linear_layout)
    LinearLayout sharedActivityMessageLinearLayout;
    @BindView(R.id.share_with_chip_view)
    ChipsView shareWithChipsView;

    /**
     * OppPro caller identity. AddActivityWebApi sends it as caller, owner, creator and updater.
     * For new activities it comes from the user-info call. When editing it comes from the loaded
     * activity's owner or caller fields.
     */
    private Integer callFromId;
    private String callFromName;

    /**
     * Labels sent back with the tactic list by doWeHaveJobs. tacticsLabel becomes the title of the
     * selection screen opened from the job field. tacticLabel is stored next to it.
     */
    private String tacticsLabel;
    /**
     * The chosen purpose, set by request 1221 and by OppPro edit setup. An id of -1 with an empty
     * name means none is chosen. The selectors reset it to that state and clear isPurposeSelected,
     * which every OppPro enable rule requires.
     */
    private Integer callToActionId;
    private String callToActionName;
    /**
     * Project id used in EPM mode. It is set from the selection result (request 1201 returning
     * boardId -1 and a projectId) or from the edited indicator. The title watcher needs it
     * non-empty before its EPM rule enables submit, and createUpdateEPM sends it.
     */
    private String epmProjectId;
    private String tacticLabel;


    /**
     * Effort time window as returned by LogActualActivity. The edit icon passes these back when it
     * reopens that screen. validateCreationData copies startDate and endDate into effortModel as
     * start and end time, and the create-and-close call passes them into the actual-value update.
     */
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

    SpannableString dueDateText;
    
    /**
     * Seed the year, month and day shown when the date pickers open, and hold the parsed pick
     * afterwards. initViews sets both before any picker can open. Edit, reassign and OppPro setup
     * then replace them with calendars set to the stored dates.
     */
    Calendar dueDatesCalendar;
    Calendar startDatesCalendar;

    /**
     * The launch Intent, kept so later calls can read its extras again. doWeHaveBoardsEngPro and
     * doWeHaveJobsEngPro read engProModel from it, setUpUserContainerView reads userId and
     * userName, and initViews reads indicatorStemex.
     */
    Intent argsReceived;

    /**
     * Launch mode flags, read from Intent extras in onCreate. Several can be true together: edit
     * plus backlog plus plan, for example. The setup methods and enable rules test them in a fixed
     * order, so the first matching branch decides. isSingleBoardForUser is set only when
     * doWeHaveBoards finds exactly one board.
     */
    boolean isForPlan = false;
    boolean isSingleBoardForUser = false;
    /**
     * Name the back end the form targets: requests (ESP), EPM, EngPro or OppPro. The application
     * spinner branches set them, edit setup restores them, and submit dispatches on them. The
     * default spinner branch clears ESP, EngPro and OppPro but leaves isCreationForEPM unchanged.
     */
    boolean isCreationForESP = false;
    boolean isCreationForEPM = false;

    boolean isForSharedContainer = false;
    boolean isCreationForEngPro = false;
    boolean isForReAssign = false;
    boolean isReAssignToChange = false;
    boolean isFromUserContainer = false;
    boolean isForBacklog = false;
    /**
     * Participant rows for the share-with picker. initSharedData appends the synthetic "Share with
     * all" row with id -1 first, then one row per loaded user. The adapter's click handler and
     * getUsers read index 0 as that row. setUpCreationFormData skips id -1 when it builds
     * ShareWithIds.
     */
    ArrayList<MeetingParticipantModel> meetingParticipantModels = new ArrayList<>();

    boolean isForEdit = false;
    //endregion
    //region instance variables
    boolean isHidden = false;

    boolean isFirstTime = true;

    @BindView(R.id.parent_scroll_view)
    ScrollView parentScrollView;

    @BindView(R.id.advanced_mode_empty_view)
    View advancedModeEmptyView;
    /**
     * Expanded state of the advanced section, flipped by a click on the advanced container. Every
     * spinner branch except EPM sets it to false and collapses the section. The OppPro branch then
     * clicks the container in code, which flips it back to true.
     */
    boolean isAdvancedModeOn = false;
    boolean isForAssignedTo = false;
    /**
     * Sent with every create, update and reassign. Outside assigned-to mode initViews and
     * setupEditIndicator force it to true. In assigned-to mode it starts true and the follow chip
     * pair toggles it.
     */
    boolean isFollowedSelected = false;
    boolean isImportantSelected = false;

    @BindView(R.id.share_with_recycler_view)
    RecyclerView shareWithRecyclerView;
    /**
     * Created by initSharedData only after getUsers succeeds, so it is null until then. Every
     * caller outside initSharedData checks it for null before use, except the chips text listener,
     * whose call sits inside a try block.
     */
    private ShareWithRecyclerAdapter shareWithRecyclerAdapter;

    @BindView(R.id.add_activity_button)
    Button addActivityButtonGreyed;
    /**
     * -1 means nothing is chosen for userId, tacticId and boardId. setUpCreationFormData leaves
     * out the board and tactic parts at -1. A -1 userId is replaced with the logged-in user's id
     * by validateCreationData outside assigned-to and plan modes, and by createIndicatorStemex
     * outside assigned-to mode.
     */
    Integer userId = -1;
    Integer tacticId = -1;
    Integer boardId = -1;
    /**
     * -1 when the launch extra is missing. A value of 1 switches several URLs to their EngPro
     * variants, and edit setup treats 3 as the EPM case. The spinner branches overwrite it with 0,
     * 1 or 2; the EPM branch also assigns 1.
     */
    Integer appType = -1;
    String userName = null;
    String tacticName = null;
    /**
     * Display name of the chosen board. In request mode it holds the request name and number
     * separated by two spaces, which setUpCreationFormData splits into separate parts.
     */
    String boardName = null;
    String completionDate = null;

    Date compDate = null;
    /**
     * This stays null unless a due date is chosen, and is sent as is in that case.
     */
    // Local Params to send
    String dueDateToBeSent = null;
    /**
     * Like the due date above, this stays null until a start date is picked or loaded, then holds
     * the text sent for it. Edit setup fills it only while it is still null, so a value set
     * earlier is kept.
     */
    String startDateToBeSent = null;
    /**
     * Parsed Date forms of the chosen dates, used to decide whether to show "today" and to set the
     * picker calendars. dueDate is also written by every due date pick.
     */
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

    /**
     * Recurrence settings returned by AddActivityRecurrenceActivity as request 1228. They are sent
     * back when that screen reopens so it can show the current choice. In createIndicatorStemex a
     * recurrenceType of 1 or 2 switches creation to the recurring endpoint.
     */
    private Integer recurrenceDistribution;
    private Integer recurrenceType;
    private Integer recurrenceInterval;
    private String recurrenceStartsOn;

    /**
     * Ends-after-count and ends-on label from the recurrence screen. A count of 0, the default
     * when the extra is missing, means no count part is sent.
     */
    private Integer recurrenceEndsAfterTimes;
    private String recurrenceEndsOn;

    /**
     * Weight sent with each create or update. It is formatted with + "", so the weight part is
     * always present. A tactic selection sets it to null and disables the field, a tactic reset
     * restores 100, and request 1204 sets the picked number.
     */
    private Integer weight = 100;

    /**
     * Week-day numbers chosen in the recurrence screen. setUpCreationFormData sends them as
     * indexed RecurrenceOnWeekDays[i] entries. When isMonth is set, createIndicatorStemex sends an
     * empty map in their place.
     */
    private ArrayList<Integer> recurrenceDays = new ArrayList<>();
    private String currentOppProForValue = "Opportunity";
    /**
     * Label of the chosen condition. onCreate replaces the English default with the localized
     * less-than string. setUpCreationFormData maps the label, localized or English, to a numeric
     * code.
     */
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
    /**
     * Auto-complete unit field whose adapter updateUnits installs. Choosing a tactic removes its
     * key listener and sets the drop-down height to 0, so the tactic's unit cannot be edited.
     * Resetting the tactic restores both.
     */
    @BindView(2131367551)
    AutoCompleteTextView targetUnitEditText;
    @BindView(R.id.actual_edit_text)
    EditText actualEditText;
    //region Views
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
     * An OppPro activity needs an opportunity, customer or sales job. Choosing sales job sets this
     * flag without any entity id. The for spinner and the opportunity and customer selectors clear
     * it until a new entity is picked.
     */
    private boolean isOpportunityOrCustomerSelected;
    /**
     * OppPro user profile loaded by getUserInfoForStemeXe. The entity and purpose pickers open
     * only once it is non-null, so a tap before the call returns does nothing. AddActivityWebApi's
     * success path reads its id and name for the created-by and updated-by fields.
     */
    private Result userObject;

    /**
     * Built by updateUnits only when a non-empty unit list arrives, so it is null until then.
     * setUpTacticProperties calls notifyDataSetChanged inside a try block and sets the unit text
     * in either case.
     */
    ArrayAdapter<String> unitAdapter;
    //to fetch the list of the units
    ArrayList<String> units = new ArrayList<>();

    /**
     * Localized condition labels in spinner order: more than, less than, equal. indexOf on this
     * list gives the spinner index for a label: the less-than label is at 1, for example.
     */
    ArrayList<String> conditions = new ArrayList<>();

    /**
     * Entries of the for spinner. The selected position maps to associatedEntityType 0, 1 or 2 in
     * the same order.
     */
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
    /**
     * True when the recurrence screen chose a monthly pattern. Creation then sends an empty
     * week-day map and uses the month date or month day parts instead.
     */
    boolean isMonth;
    /**
     * Monthly recurrence choices returned by the recurrence screen. Each non-null one yields two
     * parts in setUpCreationFormData: date and date type, or week day and occurrence.
     */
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

    /**
     * Users the edited activity is already shared with. prePopulateSharedWithIds compares them by
     * id with the loaded users to pre-check rows. When their count equals the number of loaded
     * users, the "all" row is checked and a single All chip is shown.
     */
    private ArrayList<ShareWithUsersModel> alreadySelectedIds;

    /**
     * The one pending attachment. Each pick, crop, camera shot or voice note replaces it, and
     * disableAttachmentView clears it. validateCreationData turns it into the only entry of
     * requestBodyMap.
     */
    ChosenFile file = null;
    /**
     * Cleared by validateCreationData each time, then holds at most the file part. It is passed as
     * the attachment map to the create, update and reassign calls.
     */
    Map<String, RequestBody> requestBodyMap = new HashMap<>();

    /**
     * Text copy of the logged effort that validateCreationData refills. An empty string stands for
     * a missing value and makes setUpCreationFormData leave out the matching part.
     */
    EffortModel effortModel = new EffortModel();

    /**
     * Set from the LogActualActivity result. When true, the activity is created right away and
     * then given its actual value through updatedActualValue.
     */
    boolean closeActivity;
    String commentText;
    @BindView(R.id.notes_edit_text)
    EditText notesEditText;

    /**
     * Field maps built from scratch by each setUpCreationFormData call: week days under
     * RecurrenceOnWeekDays[i] and share targets under ShareWithIds[i].
     */
    HashMap<String, String> mapRecurrenceDays = new HashMap<String, String>();

    /**
     * The indicator being edited, reassigned or planned, read from the indicatorStemex extra. The
     * edit, reassign, backlog-plan and updateImportent paths dereference it without a null check,
     * so those modes need the extra present.
     */
    private IndicatorStemexDetails indicatorStemexDetails;

    @BindView(R.id.indicator_description)
    EditText indicatorDescription;
    @BindView(R.id.indicator_due_date)
    EditText indicatorDueDate;

    HashMap<String, String> mapSharesWith = new HashMap<String, String>();

    /**
     * OppPro requires notes. The notes watcher sets this flag for non-empty text and OppPro edit
     * setup sets it for a stored description. The OppPro spinner branch clears it when the notes
     * field is empty.
     */
    private boolean isNoteSelected = false;

    private boolean isCreationForOppPro;

    /**
     * The OppPro activity being edited, from the callDetails extra. It supplies subject, dates,
     * priority, owner, caller, associated entity, duration, purpose and the activity id the edit
     * call sends.
     */
    private OppProDetailsResultModel oppProDetailsResultModel;
    private boolean isPurposeSelected = false;

    /**
     * EngPro login result from the engProModel extra. When it is non-null, the EngPro spinner
     * entry is offered and the model is passed to the selection screens. The EngPro lookups read
     * their model from the launch extras instead, using its first organization.
     */
    private EngProResponseModel engProResponseModel;
    //opp pro stuff
    private boolean isFromOppPro;
    /**
     * Built in onCreate by turning the oppProModel extra into text with toString and parsing that
     * with Gson, so the extra must print as JSON. A non-null auth token adds the OppPro spinner
     * entry and starts the user-info call.
     */
    OppProLogin oppProLogin = null;
    private CameraImagePicker cameraPicker;
    private FilePicker filePicker;
    private ChosenImage chosenImageForEditor;
    /**
     * Output path the camera picker returned. If the picker is gone when the result arrives,
     * onActivityResult reinitializes a new picker with this path.
     */
    private String pickerPath;
    /**
     * Toggle state of the sales-job selector. Its click handler resets the OppPro fields only when
     * this is false, then flips it. The other two selectors set it back to false.
     */
    private boolean isSalesJobViewSelected = false;
    /**
     * Becomes true once LogActualActivity returns an effort. Edit submits send the start time, end
     * time, hour and minute parts only when it is true. The close button also branches on it.
     */
    private boolean isEffortUpdated = false;
    /**
     * Keeps the chips area from nudging the scroll view more than once per focus cycle.
     * disableFocusedStateParticipantView resets it.
     */
    private boolean isScrolledAlready = false;

    /**
     * The assign form's Assigned/Shared mode. switchAssignedSharedView flips both flags. While
     * shared, setUpCreationFormData sends no owner part, and the shared validation rule gates
     * submit in the date picker and the title watcher.
     */
    private boolean isAssignedSelected = true;
    private boolean isSharedSelected;


    /**
     * 0 means opportunity, 1 customer (account), 2 sales job. The selectors, the for spinner and
     * OppPro edit setup all use this mapping.
     */
    int associatedEntityType = 0;
    private String associatedEntityName;

    /**
     * A null or 0 id makes AddActivityWebApi send the entity name salesjob. -1 after a selector or
     * spinner reset means nothing is chosen.
     */
    Integer associatedEntityId;
    int associatedEntityCustomerId;
    /**
     * Users from getUsers stored as LookUpDAO rows. The field is final and only appended to, and
     * initSharedData and the share-all size checks read it.
     */
    private final ArrayList<LookUpDAO> customersPartnersData = new ArrayList<>();
    private boolean isBoardSelected = false;
    private boolean isShareWithSelected = false;
    /**
     * While true, disableFocusedStateParticipantView returns at once. The first focus of the chips
     * input sets it false. Each tap on the Assigned or Shared selector sets it true again.
     */
    private boolean isFirstTimeViewLoaded = true;
    /**
     * Records that both buttons were visible at least once. When the form returns to one button,
     * updateButtonsStyles changes its label only if this is true.
     */
    boolean isWasTwoButtons = false;
    boolean blocked = false;

    /**
     * Chooses the layout before views are bound: the backlog layout when the isForBackLog extra is
     * true, the standard form otherwise. onCreate reads the same extra into isForBacklog, so the
     * bound views match the mode.
     */
    @Override
    public int layoutId() {
        if (getIntent().getBooleanExtra("isForBackLog", false))
            return R.layout.activity_add_mine_activity_for_back_log;
        return R.layout.activity_add_mine_activity_xxx;
    }

    /**
     * Second submit button that creates the activity and closes it at once. showCloseActivity
     * hides it in reassign, assigned-to and backlog modes and whenever it is called with false.
     */
    @BindView(R.id.add_close_activity_button)
    Button addCloseActivityButton;
    @BindView(R.id.add_activity_opp_pro_container)
    LinearLayout addActivityOppProContainer;

    /**
     * Sets up the application selector from the EngPro login and the launch mode. With no
     * organizations in engProResponseModel, user-container and plan modes lock the spinner on the
     * entry for appType, and other modes rebuild it without the EngPro entry. With organizations
     * the same locked case applies, and otherwise the spinner is rebuilt with EngPro and left
     * enabled.
     */
    private void setUpApplicationView() {
        String title = "SimpleStrata";
        if (this.engProResponseModel == null || this.engProResponseModel.getResult() == null ||
                this.engProResponseModel.getResult().getOrganizationList() == null ||
                this.engProResponseModel.getResult().getOrganizationList().size() <= 0) {
            // The caller fixes the application here. The arrow is removed, the dimmed overlay
            // shown and the spinner disabled. appType 1 also sets isCreationForEngPro, so later
            // lookups and submit use the EngPro calls.
            if (this.isFromUserContainer || this.isForPlan) {
                this.applicationSpinner.setDrawable(null, false);
                this.applicationDimmedLinearLayout.setVisibility(View.VISIBLE);
                this.applicationAdapter.setSelectedIndex(this.appType == 1 ? 1 : 0);
                this.applicationSpinner.getEditText().setText(this.appType == 1 ? "EngagementPro"
                        : (this.appType == 0 || this.appType == -1) ? "SimpleStrata" : "Requests");
                this.applicationSpinner.setEnabled(false);
                if (this.appType == 1) {
                    this.isCreationForEngPro = true;
                    return;
                }
                return;
            }
            // No organizations: the EngPro entry is left out. isEPMLinked() still decides whether
            // the EPM entry can be added.
            setUpApplicationSpinner(false, this.servingModelSharedPreferencesManagerBaseActivity.isEPMLinked());
            return;
        }
        // At least one organization exists, so the application container is shown for every path
        // below.
        this.applicationContainer.setVisibility(View.VISIBLE);
        if (this.isFromUserContainer || this.isForPlan) {
            this.applicationSpinner.setDrawable(null, false);
            this.applicationDimmedLinearLayout.setVisibility(View.VISIBLE);
            this.applicationAdapter.setSelectedIndex(this.appType == 1 ? 1 : 0);
            EditText editText = this.applicationSpinner.getEditText();
            if (this.appType == 1) {
                title = "EngagementPro";
            } else if (this.appType == 0 || this.appType == -1) {
                title = "SimpleStrata";
            } else {
                title = "Requests";
            }
            editText.setText(title);
            this.applicationSpinner.setEnabled(false);
            if (this.appType == 1) {
                this.isCreationForEngPro = true;
                return;
            }
            return;
        }
        // Free choice: the spinner is rebuilt with the EngPro entry and shows its arrow. The
        // overlay is hidden so taps reach the spinner.
        setUpApplicationSpinner(true, this.servingModelSharedPreferencesManagerBaseActivity.isEPMLinked());
        this.applicationSpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);
        this.applicationDimmedLinearLayout.setVisibility(View.GONE);
        EditText editText = this.applicationSpinner.getEditText();
        if (this.appType == 1) {
            title = "EngagementPro";
        } else if (this.appType == 0 || this.appType == -1) {
            title = "SimpleStrata";
        } else {
            title = "Opportunity Pro";
        }
        editText.setText(title);
        this.applicationSpinner.setEnabled(true);
    }

    /**
     * Reads every mode flag before initViews, because initViews, the spinner setup and the
     * per-mode setup all branch on them. The steps then run in order: spinner, title and button
     * text per mode, backlog, user-container and reassign overrides, the recurrence row, a delayed
     * share check, then button styling. Later blocks overwrite text set by earlier ones, so
     * changing their order changes which label wins.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.servingModelSharedPreferencesManagerBaseActivity = new ServingModelSharedPreferencesManager(this);
        this.servingModelSharedPreferencesManager = new ServingModelSharedPreferencesManager(AndroidApplication.Companion.applicationContext());
        // The chips' focus handling stays inactive until the chips input gains focus for the first
        // time.
        this.isFirstTimeViewLoaded = true;

        changeStatusBarColor(true);
        getWindow().setSoftInputMode(32);

        this.ibToolbarBack.setVisibility(View.VISIBLE);
        this.ibToolbarBack.setImageDrawable(this.ca.getResourceDrawable(R.drawable.ic_arrow_back_white_left_24dp));
        this.ibToolbarBack.setOnClickListener(view -> onBackPressed());
        this.argsReceived = getIntent();
        // Replaces the English field default with the localized less-than label, so the value
        // matches the entries in the conditions list built by initViews.
        this.currentCondition = getString(R.string.cond_less_than);

        // -1 when the extra is missing, which the spinner and edit setup handle the same as 0.
        appType = this.argsReceived.getIntExtra("appType", -1);
        this.engProResponseModel = (EngProResponseModel) this.argsReceived.getSerializableExtra("engProModel");
        this.isForEdit = this.argsReceived.getBooleanExtra("isForEdit", false);
        this.isFromOppPro = this.argsReceived.getBooleanExtra("isFromOppPro", false);
        this.isForAssignedTo = this.argsReceived.getBooleanExtra("isForAssignedTo", false);
        this.isForBacklog = this.argsReceived.getBooleanExtra("isForBackLog", false);
        this.isFromUserContainer = this.argsReceived.getBooleanExtra("isFromUserContainer", false);
        this.isForReAssign = this.argsReceived.getBooleanExtra("isForReAssign", false);
        this.isForPlan = this.argsReceived.getBooleanExtra("isForPlan", false);
        this.isForSharedContainer = this.argsReceived.getBooleanExtra("isSharedContainer", false);
        this.oppProDetailsResultModel = (OppProDetailsResultModel) this.argsReceived.getSerializableExtra("callDetails");
        // The OppPro login arrives as a Serializable. It is turned back into OppProLogin by
        // passing its toString output through Gson.
        if (this.argsReceived.getSerializableExtra("oppProModel") != null) {
            this.oppProLogin = (OppProLogin) new Gson().fromJson(this.argsReceived.getSerializableExtra("oppProModel").toString(), OppProLogin.class);
        }

        // Edit labels are set here and again below; the backlog, reassign and assigned-to blocks
        // can still replace them.
        if (this.isForEdit) {
            this.addActivityButtonGreyed.setText("Update Activity");
            this.tvToolbarTitle.setText("Edit Activity");
        }
        // Must run before the edit setup, because it creates conditionAdapter and the field
        // listeners the setup methods rely on. It also starts the first board lookup.
        initViews();
        // Builds applicationAdapter, which setUpApplicationView and setupEditIndicator use next.
        // The EngPro entry is offered only when an EngPro model was passed. Building it marks the
        // first entry and shows its label.
        setUpApplicationSpinner(this.engProResponseModel != null, this.servingModelSharedPreferencesManagerBaseActivity.isEPMLinked());
        // The application choice is shown for new activities that are not backlog or reassign, or
        // whenever planning. Otherwise the container is hidden and the launch appType stays in
        // effect.
        if (!this.isForReAssign && !this.isForEdit && !this.isForBacklog || this.isForPlan) {
            setUpApplicationView();
        } else {
            this.applicationContainer.setVisibility(View.GONE);
        }

        // Editing fills the form from the launch extras. OppPro activities use the OppPro model;
        // all others use the indicator, whose share list is kept for pre-checking participants.
        if (this.isForEdit) {
            if (this.isFromOppPro) {
                setupEditIndicatorOppPro(this.oppProDetailsResultModel);
            } else {
                this.indicatorStemexDetails = (IndicatorStemexDetails) this.argsReceived.getSerializableExtra("indicatorStemex");
                this.alreadySelectedIds = this.indicatorStemexDetails.getShareWithUsersModels();
                setupEditIndicator(this.indicatorStemexDetails);
            }
        }

        // Reassign mode needs the indicator too, because setupReAssignView reads it further down.
        if (this.isForReAssign) {
            this.indicatorStemexDetails = (IndicatorStemexDetails) this.argsReceived.getSerializableExtra("indicatorStemex");
        }

        // In assigned-to mode the user list is fetched, the Assigned/Shared switch is wired and
        // the close button is hidden. Other modes set the create or edit labels and decide about
        // the close button.
        if (!this.isForAssignedTo) {
            if (this.isForEdit) {
                this.addActivityButtonGreyed.setText("Update Activity");
                this.tvToolbarTitle.setText("Edit Activity");
            } else {
                this.addActivityButtonGreyed.setText(R.string.create);
                showCloseActivity(true);
                this.tvToolbarTitle.setText(R.string.add_activity);
            }
        } else {
            showCloseActivity(false);
            getUsers();
            setUpSharedView();
            // A shared indicator being edited starts in Shared mode. getUsers later switches the
            // view to match.
            if (this.indicatorStemexDetails != null && this.indicatorStemexDetails.isShared()) {
                this.isSharedSelected = true;
            }
        }
        // Backlog titles depend on edit and plan mode. setupBackLogView then hides the fields
        // backlog items do not use; in plan mode it shows them again.
        if (this.isForBacklog) {
            if (this.isForEdit) {
                if (this.isForPlan) {
                    this.addActivityButtonGreyed.setText(R.string.plan_activity);
                    this.tvToolbarTitle.setText(R.string.plan_activity);
                } else {
                    this.addActivityButtonGreyed.setText(R.string.update_activity);
                    this.tvToolbarTitle.setText(R.string.edit_backlog_activity);
                }
            } else {
                this.addActivityButtonGreyed.setText(R.string.add_backlog_activity);
                this.tvToolbarTitle.setText(R.string.add_backlog_activity);
            }
            setupBackLogView();
        }
        // Activities created from a user container take the owner from the extras and have no
        // close button.
        if (this.isFromUserContainer) {
            setUpUserContainerView();
            showCloseActivity(false);
        }
        // Reassign sets its own labels after the blocks above, so they win over the assigned-to
        // and edit labels.
        if (this.isForReAssign) {
            this.addActivityButtonGreyed.setText(R.string.reassign_activity);
            this.tvToolbarTitle.setText(R.string.reassign_activity);
            setupReAssignView();
            showCloseActivity(false);
        }
        // The recurrence settings row appears only when creating an activity that is not backlog
        // and whose appType is neither 1 nor 2.
        if (!this.isForBacklog && !this.isForEdit && this.appType != 1 && this.appType != 2) {
            this.settingsLinearLayout.setVisibility(View.VISIBLE);
            // Opens the recurrence editor with the current recurrence values so it can show them.
            // Results return as request code 1228.
            this.settingsInnerLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                    Intent intent = new Intent(AddActivityMineActivity.this, AddActivityRecurrenceActivity.class);
                    intent.putExtra("activityId", 1);
                    intent.putExtra("appType", AddActivityMineActivity.this.appType);
                    // The description extra always holds text: the literal Empty is sent when the
                    // title field is blank.
                    intent.putExtra("description", (AddActivityMineActivity.this.indicatorDescription.getText() == null || AddActivityMineActivity.this.indicatorDescription.getText().toString().isEmpty()) ? "Empty" : AddActivityMineActivity.this.indicatorDescription.getText().toString());
                    intent.putExtra("recurrenceType", AddActivityMineActivity.this.recurrenceType);
                    intent.putExtra("recurrenceInterval", AddActivityMineActivity.this.recurrenceInterval);
                    intent.putExtra("recurrenceDays", AddActivityMineActivity.this.recurrenceDays);
                    intent.putExtra("recurrenceStartsOn", AddActivityMineActivity.this.recurrenceStartsOn);
                    intent.putExtra("recurrenceStartsOnDate", AddActivityMineActivity.this.reccurenceStartsOnDate);
                    intent.putExtra("recurrenceEndsOnDate", AddActivityMineActivity.this.recurrenceEndsOnDate);
                    intent.putExtra("recurrenceEndsOn", AddActivityMineActivity.this.recurrenceEndsOn);
                    intent.putExtra("recurrenceOnMonthDay", AddActivityMineActivity.this.recurrenceOnMonthDay);
                    intent.putExtra("recurrenceOnMonthDate", AddActivityMineActivity.this.recurrenceOnMonthDate);
                    intent.putExtra("isMonth", AddActivityMineActivity.this.isMonth);
                    intent.putExtra("recurrenceEndsAfterTimes", AddActivityMineActivity.this.recurrenceEndsAfterTimes);
                    intent.putExtra("recurrenceDistribution", AddActivityMineActivity.this.recurrenceDistribution);
                    // Sends the target as plain text, so the recurrence screen receives "12.5" for
                    // 12.5, and "100" for empty or unparsable input such as "abc".
                    if (AddActivityMineActivity.this.targetEditText.getText().length() != 0) {
                        try {
                            AddActivityMineActivity.this.targetValueBigDecimal = new BigDecimal(AddActivityMineActivity.this.targetEditText.getText().toString());
                        } catch (NumberFormatException e) {
                            AddActivityMineActivity.this.targetValueBigDecimal = new BigDecimal(100);
                        }
                    } else {
                        AddActivityMineActivity.this.targetValueBigDecimal = new BigDecimal(100);
                    }
                    intent.putExtra("targetValue", AddActivityMineActivity.this.targetValueBigDecimal.toPlainString());
                    if (AddActivityMineActivity.this.targetEditText.getText() != null) {
                        intent.putExtra("targetValueUnit", AddActivityMineActivity.this.targetUnitEditText.getText().toString());
                    }

                    intent.putExtra("recurrenceOnMonthDay", AddActivityMineActivity.this.recurrenceOnMonthDay);
                    intent.putExtra("recurrenceOnMonthDate", AddActivityMineActivity.this.recurrenceOnMonthDate);
                    intent.putExtra("recurrenceDistribution", AddActivityMineActivity.this.recurrenceDistribution);
                    startActivityForResult(intent, 1228);
                }
            });
        }
        // Only a shared activity being edited needs this check.
        if (this.isForEdit && this.indicatorStemexDetails != null && this.indicatorStemexDetails.isShared()) {
            // Re-validate the shared data once the views have settled.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The flag is forced to false first, so this pass disables the buttons. The
                    // adapter observer sets it back to true when it finds a checked participant.
                    isShareWithSelected = false;
                    checkShareDataValidated();
                }
            }, 1000);
        }
        // Runs once all visibility changes above are done, because the button style depends on
        // whether one or both buttons are showing.
        updateButtonsStyles();
    }

    // Fills the form from an existing indicator's details.
    private void setupEditIndicator(IndicatorStemexDetails indicatorStemexObject) {
        // Disables both buttons 100 ms later, after the setText calls below have run their
        // watchers. An unchanged edit form therefore starts disabled, and allowEditUpdate enables
        // it on the first change.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changeButtonStatus(false);
            }
        }, 100);
        // appType selects the spinner entry and writes its label directly. Only the default
        // application shows the start date field.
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
        // A non-zero ESP id links the activity to a request, and request mode overrides the app
        // type. boardId becomes the request id, and boardName joins name and number with two
        // spaces, the format setUpCreationFormData splits later.
        if ((indicatorStemexObject.getEspId() != null) && (indicatorStemexObject.getEspId() != 0)) {
            isCreationForEngPro = false;
            isCreationForESP = true;
            applicationAdapter.setSelectedIndex(3);
            applicationSpinner.getEditText().setText("Requests");
            boardId = indicatorStemexObject.getEspId();
            boardName = indicatorStemexObject.getEspRequestName() + "  " + indicatorStemexObject.getEspRequestNumber();
            start_date_container.setVisibility(View.GONE);
            doWeHaveRequests();

        }
        // EPM edit applies when the account is EPM-linked and appType is 3. It marks title, due
        // date and board as present, so the watchers below only need the target and actual fields
        // filled to enable submit.
        if (servingModelSharedPreferencesManagerBaseActivity.isEPMLinked() && appType == 3) {
            isCreationForEngPro = false;
            isCreationForESP = false;
            isCreationForEPM = true;
            isBoardSelected = true;
            isDueDateEntered = true;
            isTitleEntered = true;
            applicationAdapter.setSelectedIndex(4);
            applicationSpinner.getEditText().setText("MS Project Online");
            epmProjectId = indicatorStemexObject.getProjectId();
            boardName = getString(R.string.board);
            loggedEffortFrameLayout.setVisibility(View.GONE);
            advancedModeAddActivityContainer.setVisibility(View.GONE);
            start_date_container.setVisibility(View.GONE);
            if (isForEdit) {
                notesTextInputLayout.setVisibility(View.GONE);
                boardEditTextContainer.setVisibility(View.GONE);
                targetEPMInputLayout.setVisibility(View.GONE);
                // The target field is hidden in EPM edit, but its watcher still fires when the
                // stored value is set below. A non-empty target with a title enables submit.
                targetEPMEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        if (s.toString().trim().length() > 0) {
                            if (isTitleEntered)
                                changeButtonStatus(true);
                        } else {
                            changeButtonStatus(false);
                        }
                    }
                });
                // An actual value enables submit only when a title and a non-empty target are both
                // present. Clearing it disables submit.
                actualEPMEditText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        if (s.toString().trim().length() > 0) {
                            if (isTitleEntered) {
                                if (targetEPMEditText.getText() != null && targetEPMEditText.getText().toString().length() > 0) {
                                    changeButtonStatus(true);
                                }
                            }
                        } else {
                            changeButtonStatus(false);
                        }
                    }
                });
                // The stored target and actual strings lose their last character before display,
                // and a null value shows "0". A stored "80%" shows as "80".
                targetEPMEditText.setText(indicatorStemexObject.getEpmInfo().getTarget() == null ? "0" : indicatorStemexObject.getEpmInfo().getTarget().substring(0, indicatorStemexObject.getEpmInfo().getTarget().length() - 1) + "");
                actualEPMEditText.setText(indicatorStemexObject.getEpmInfo().getActual() != null ? indicatorStemexObject.getEpmInfo().getActual().substring(0, indicatorStemexObject.getEpmInfo().getActual().length() - 1) + "" : "0");
                actualEPMInputLayout.setVisibility(View.VISIBLE);

            }

        }
        // A stored description counts as an entered title. The cursor is placed at its end.
        if (indicatorStemexObject.getDescription() != null) {
            isTitleEntered = true;
            indicatorDescription.setText(indicatorStemexObject.getDescription());
            indicatorDescription.setSelection(indicatorStemexObject.getDescription().length());
        }
        // The due date shows as the localized today string when its yyyyMMdd form equals today's,
        // otherwise as dd MMM yyyy. dueDateToBeSent is filled only while it is null. Exceptions in
        // this block are caught.
        if (indicatorStemexObject.getDueDate() != null) {
            isDueDateEntered = true;
            dueDate = indicatorStemexObject.getDueDate();
            dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
            dueDatesCalendar.setTime(dueDate);
            SimpleDateFormat simpleDateFormat;
            try {
                simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                if (simpleDateFormat.format(Calendar.getInstance().getTime()).equals(simpleDateFormat.format(dueDatesCalendar.getTime())))
                    indicatorDueDate.setText(R.string.today);
                else {
                    String value = String.format("%s", getTextViewFormatDate().format(dueDate));
                    SpannableString spanString = new SpannableString(value);
                    indicatorDueDate.setText(spanString);
                }
                // FormatsUtil gives the text form the API receives for the stored date.
                if (dueDateToBeSent == null)
                    dueDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(indicatorStemexObject.getDueDate());

            } catch (Exception ignored) {
            }
        }
        // Same pattern for the start date. Here the calendar comes from the plain calendar
        // instance rather than the due-date default.
        if (indicatorStemexObject.getParsedStartDate() != null) {
            isStartDateEntered = true;
            starDate = indicatorStemexObject.getParsedStartDate();
            startDatesCalendar = CalendarUtil.getInstance().getCalendarInstance();
            startDatesCalendar.setTime(starDate);
            SimpleDateFormat simpleDateFormat;
            try {
                simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                if (simpleDateFormat.format(Calendar.getInstance().getTime()).equals(simpleDateFormat.format(startDatesCalendar.getTime())))
                    start_date_edit_text.setText(getString(R.string.today));
                else {
                    String value = String.format("%s", getTextViewFormatDate().format(starDate));
                    SpannableString spanString = new SpannableString(value);
                    start_date_edit_text.setText(spanString);
                }
                if (startDateToBeSent == null)
                    startDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(indicatorStemexObject.getParsedStartDate());

            } catch (Exception ignored) {
            }
        }
        // In assigned-to mode the owner is restored and a matching lookup is started: EngPro
        // boards only for new items, requests for request-linked items, otherwise that owner's
        // boards.
        if (isForAssignedTo) {
            isAssignedToUserSelected = true;
            userId = indicatorStemexObject.getUserOwner().getUserId();
            userName = String.format("%s %s", indicatorStemexObject.getUserOwner().getUserFirstName(), indicatorStemexObject.getUserOwner().getUserLastName());

            if (appType == 1) {
                if (!isForEdit) {
                    doWeHaveBoardsEngPro();
                }
            } else if ((indicatorStemexObject.getEspId() != null) && (indicatorStemexObject.getEspId() != 0)) {
                doWeHaveRequests();
            } else {
                doWeHaveBoards(userId, false, false, isCreationForEPM);
            }
            assignedToEditText.setText(userName);
        }
        // The owner picker is visible only in assigned-to or plan mode.
        if (!isForAssignedTo && !isForPlan)
            assignedToFrameLayout.setVisibility(View.GONE);
        else
            assignedToFrameLayout.setVisibility(View.VISIBLE);

        // The important toggle lives in one of three chip pairs depending on the mode. The
        // matching half is shown, and isImportantSelected copies the stored flag.
        if (indicatorStemexObject.getIsImportant()) {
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
        // Only assigned-to mode restores the follow flag from the indicator.
        if (isForAssignedTo) {
            if (indicatorStemexObject.getIsFollowed()) {
                isFollowedSelected = true;
                assignedToFollowSelectedLinearLayout.setVisibility(View.VISIBLE);
                assignedToFollowUnSelectedLinearLayout.setVisibility(View.GONE);
            } else {
                isFollowedSelected = false;
                assignedToFollowSelectedLinearLayout.setVisibility(View.GONE);
                assignedToFollowUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Outside assigned-to mode, follow is forced to true.
            isFollowedSelected = true;
        }

        // A stored note is restored only when it is non-empty.
        if (indicatorStemexObject.getNote() != null && !indicatorStemexObject.getNote().isEmpty()) {
            notesEditText.setText(indicatorStemexObject.getNote());
        }
        // The value is copied through toPlainString into a new BigDecimal and formatted without
        // grouping and with at most two decimals. A stored 1500.25 shows as "1500.25".
        if (indicatorStemexObject.getTargetValue() != null) {
            BigDecimal exactValue = new BigDecimal(indicatorStemexObject.getTargetValue().toPlainString());
            String actual = FormatsUtil.getInstance().valuesFormatWithOutComma().format(exactValue);
            targetEditText.setText(actual);
        }
        if (indicatorStemexObject.getActualValue() != null) {
            BigDecimal exactValue = new BigDecimal(indicatorStemexObject.getActualValue().toPlainString());
            String actual = FormatsUtil.getInstance().valuesFormatWithOutComma().format(exactValue);
            actualEditText.setText(actual);
        } else {
            actualEditText.setText("");
        }
        // A parent board shows the board field, except for shared indicators, whose board stays
        // hidden.
        if (indicatorStemexObject.getParentBoardId() != null) {
            boardId = indicatorStemexObject.getParentBoardId();
            if (!indicatorStemexObject.isShared()) {
                boardEditTextContainer.setVisibility(View.VISIBLE);
            }
        } else {
            boardEditTextContainer.setVisibility(View.GONE);
        }
        // A named board also loads its jobs, through the EngPro lookup when appType is 1. For
        // shared indicators the board counts as selected, which checkShareDataValidated needs.
        if (indicatorStemexObject.getParentBoardName() != null) {
            boardName = String.format("%s", indicatorStemexObject.getParentBoardName());
            if (appType != 1)
                doWeHaveJobs(boardId, false);
            else
                doWeHaveJobsEngPro(boardId);
            if (indicatorStemexObject.isShared()) {
                isBoardSelected = true;
            }
            projectEditText.setText(boardName);
        }

        // A stored tactic shows the job field and keeps its id, which setUpCreationFormData sends
        // as the tactic part.
        if (indicatorStemexObject.getTacticTacticId() != null) {
            jobEditTextContainer.setVisibility(View.VISIBLE);
            tacticId = indicatorStemexObject.getTacticTacticId();
        } else {
            jobEditTextContainer.setVisibility(View.GONE);
        }
        if (indicatorStemexObject.getTactic() != null && indicatorStemexObject.getTactic().getTacticTitle() != null) {
            tacticName = String.format("%s", indicatorStemexObject.getTactic().getTacticTitle());
            jobEditText.setText(tacticName);
        }
        // A tactic's unit takes priority over the indicator's own and is locked: no drop-down, no
        // key listener, greyed hint and text, and the dimmed overlay shown.
        if (indicatorStemexObject.getTactic() != null && indicatorStemexObject.getTactic().getUnit() != null) {
            targetUnitEditText.setText(String.format("%s", indicatorStemexObject.getTactic().getUnit()));
            actualUnitEditText.setText(String.format("%s", indicatorStemexObject.getTactic().getUnit()));
            targetUnitEditText.setDropDownHeight(0);
            targetUnitEditText.clearFocus();
            targetUnitEditText.setKeyListener(null);
            int hintColor = ContextCompat.getColor(this, R.color.CDFDEE2);

            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_enabled}
            };
            int[] colors = new int[]{
                    hintColor
            };

            ColorStateList colorStateList = new ColorStateList(states, colors);

            targetUnitInputLayout.setDefaultHintTextColor(colorStateList);
            actualUnitInputLayout.setDefaultHintTextColor(colorStateList);
            targetUnitEditText.setTextColor(Color.parseColor("#BFBDC1"));
            actualUnitEditText.setTextColor(Color.parseColor("#BFBDC1"));
            targetUnitImageView.setVisibility(View.GONE);
            targetUnitDimmedLinearLayout.setVisibility(View.VISIBLE);
        } else if (indicatorStemexObject.getUnit() != null) {
            targetUnitEditText.setText(String.format("%s", indicatorStemexObject.getUnit()));
            actualUnitEditText.setText(String.format("%s", indicatorStemexObject.getUnit()));
            targetUnitEditText.setKeyListener(TextKeyListener.getInstance());
            targetUnitEditText.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            int hintColor = ContextCompat.getColor(this, R.color.CA5A3A3);
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_enabled}
            };
            int[] colors = new int[]{
                    hintColor
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            targetUnitInputLayout.setDefaultHintTextColor(colorStateList);
            targetUnitEditText.setTextColor(Color.parseColor("#303030"));
            actualUnitInputLayout.setDefaultHintTextColor(colorStateList);
            actualUnitEditText.setTextColor(Color.parseColor("#303030"));
            targetUnitImageView.setVisibility(View.VISIBLE);
            targetUnitDimmedLinearLayout.setVisibility(View.GONE);
        }
        // Weight follows the same rule. A tactic clears and disables it; otherwise the stored
        // weight, or null when none was stored, stays editable.
        if (indicatorStemexObject.getTacticTacticId() != null) {
            weightDimmedLinearLayout.setVisibility(View.VISIBLE);
            weight = null;
            weightAddActivityEditText.setText("");
            weightAddActivityEditText.setEnabled(false);
            weightImageView.setVisibility(View.GONE);
        } else if (indicatorStemexObject.getWeight() != null) {
            weightDimmedLinearLayout.setVisibility(View.GONE);
            weight = indicatorStemexObject.getWeight();
            weightAddActivityEditText.setText(String.format("%s", indicatorStemexObject.getWeight()));
            weightAddActivityEditText.setEnabled(true);
            weightImageView.setVisibility(View.VISIBLE);
        } else {
            weightDimmedLinearLayout.setVisibility(View.GONE);
            weight = null;
            weightAddActivityEditText.setText("");
            weightAddActivityEditText.setEnabled(true);
            weightImageView.setVisibility(View.VISIBLE);
        }
        // A job (tactic) fixes the condition; otherwise the indicator's own condition stays editable
        if (indicatorStemexObject.getTacticTacticId() != null) {
            conditionSpinner.setDrawable(null, false);
            // Condition code 2 maps to more than, 3 to equal, and any other code to less than.
            if (indicatorStemexObject.getTactic().getCondition() == 2)
                currentCondition = getString(R.string.cond_more_than);
            else if (indicatorStemexObject.getTactic().getCondition() == 3)
                currentCondition = getString(R.string.cond_equal);
            else
                currentCondition = getString(R.string.cond_less_than);
            conditionDimmedLinearLayout.setVisibility(View.VISIBLE);
            // indexOf finds the label's position in conditions (0 more than, 1 less than, 2 equal)
            // for the adapter's selection.
            conditionAdapter.setSelectedIndex(conditions.indexOf(currentCondition));
            conditionSpinner.getEditText().setText(getConditionValue(indicatorStemexObject.getTactic().getCondition()));
            conditionSpinner.setEnabled(false);
        } else if (indicatorStemexObject.getCondition() != null) {
            // Fetches the unit list again, then shows the stored condition with the arrow and
            // leaves the spinner enabled.
            setUpUnitSpinner();
            if (indicatorStemexObject.getCondition() == 2)
                currentCondition = getString(R.string.cond_more_than);
            else if (indicatorStemexObject.getCondition() == 3)
                currentCondition = getString(R.string.cond_equal);
            else
                currentCondition = getString(R.string.cond_less_than);
            conditionSpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);
            conditionDimmedLinearLayout.setVisibility(View.GONE);
            conditionSpinner.getEditText().setText(currentCondition);
            conditionSpinner.setEnabled(true);
        }
        // Only the first stored effort is restored, and only when it has hours or minutes. Its
        // note and completion values go into the fields that LogActualActivity is reopened with.
        if (!isForAssignedTo) {
            if (indicatorStemexObject.getEfforts() != null && indicatorStemexObject.getEfforts().size() > 0
                    && (indicatorStemexObject.getEfforts().get(0).getHours() != null ||
                    indicatorStemexObject.getEfforts().get(0).getMinutes() != null)) {
                if (!isCreationForEPM) // efforts are not shown for EPM
                    loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                hour = indicatorStemexObject.getEfforts().get(0).getHours();
                minute = indicatorStemexObject.getEfforts().get(0).getMinutes();
                commentText = indicatorStemexObject.getEfforts().get(0).getNote();
                completionDate = indicatorStemexObject.getEfforts().get(0).getCompletedDate();
                compDate = indicatorStemexObject.getEfforts().get(0).getCompletionDate();
                loggedActualsContainer.setVisibility(View.VISIBLE);
                loggedEffortsTextView.setText(FormatsUtil.getInstance().effortsFormatCreatActivity(this, indicatorStemexObject.getEfforts().get(0).getHours(), indicatorStemexObject.getEfforts().get(0).getMinutes()));
                logEffortAddActivityButton.setVisibility(View.GONE);
                // Reopens LogActualActivity with the current effort values. The result arrives as
                // request 1199 and replaces them.
                this.editLoggedEfforts.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent newIntent = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
                        if (isFromOppPro || isCreationForOppPro) {
                            newIntent.putExtra("isForOppPro", true);
                        }
                        newIntent.putExtra("isFromAddActivity", true);
                        newIntent.putExtra("hour", hour);
                        newIntent.putExtra("minute", minute);
                        newIntent.putExtra("startHour", startHour);
                        newIntent.putExtra("startTimeText", startTimeText);
                        newIntent.putExtra("startMinute", startMinute);
                        newIntent.putExtra("endHour", endHour);
                        newIntent.putExtra("endMinute", endMinute);
                        newIntent.putExtra("endTimeText", endTimeText);
                        newIntent.putExtra("commentText", commentText);
                        newIntent.putExtra("completionDate", completionDate);
                        newIntent.putExtra("compDate", compDate);
                        newIntent.putExtra("startDate", startDate);
                        newIntent.putExtra("endDate", endDate);
                        startActivityForResult(newIntent, 1199);
                    }
                });
            } else {
                if (!isCreationForEPM)
                    loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                loggedActualsContainer.setVisibility(View.GONE);
                logEffortAddActivityButton.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Fills the form from an OppPro activity. The associated entity name picks the highlighted
     * selector: Account or account means customer (type 1), salesjob hides the entity field (type
     * 2), anything else means opportunity (type 0). initViews has already attached the entity
     * picker listener, and this method removes it, so the entity cannot be changed.
     */
    private void setupEditIndicatorOppPro(OppProDetailsResultModel model) {

        // Reads both the parameter and the field. onCreate passes the field itself, so both refer
        // to the same object. The name comparison is exact and case sensitive.
        if (oppProDetailsResultModel.getAssociatedEntityName().equals("salesjob"))
        {
            opportunityContainer.setVisibility(View.GONE);
            isOpportunityOrCustomerSelected = true;
        }

        //notes
        notesTextInputLayout.setHint(R.string.req_notes);

        // From here the form runs in OppPro mode: the important chip and the lower section are
        // hidden, and the advanced container is shown.
        isCreationForOppPro = true;
        purposeEditText.setText(model.getCallToActionTitle());
        isPurposeSelected = true;
        importantContainer.setVisibility(View.GONE);
        belowLinearLayout.setVisibility(View.GONE);
        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
        arrowUpDownImageView.setRotation(0);
        addActivityOppProContainer.setVisibility(View.GONE);
        // Disables submit 100 ms later, after the setText watchers below have run. The first real
        // change enables it again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addActivityButtonGreyed.setEnabled(false);
            }
        }, 100);


        // The for spinner is hidden and the entity field dimmed. Only the selectors below show the
        // entity type.
        forContainer.setVisibility(View.GONE);
        OpportunityCustomerDimmedLayout.setVisibility(View.VISIBLE);
        opportunityCustomerEditText.setText(model.getAssociatedEntityTitle());
        if (model.getSubject() != null) {
            isTitleEntered = true;
            indicatorDescription.setText(model.getSubject());
            indicatorDescription.setSelection(model.getSubject().length());
        }

        // The schedule end date is the due date, shown as today or as dd MMM yyyy and kept for
        // sending only while dueDateToBeSent is null.
        if (model.getObtainedOppProScheduleEndDate() != null) {
            isDueDateEntered = true;
            dueDate = model.getObtainedOppProScheduleEndDate();
            dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
            dueDatesCalendar.setTime(dueDate);
            try {
                SimpleDateFormat myFormat = new SimpleDateFormat("yyyyMMdd");

                String date = myFormat.format(Calendar.getInstance().getTime());
                String dateSelected = myFormat.format(dueDatesCalendar.getTime());

                if (date.equals(dateSelected)) {
                    indicatorDueDate.setText(R.string.today);
                } else {
                    SpannableString selectedDate = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDate)));
                    indicatorDueDate.setText(selectedDate);
                }
                if (dueDateToBeSent == null) {
                    dueDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(model.getObtainedOppProScheduleEndDate());
                }


            } catch (Exception ignored) {

            }
        }

        // The schedule start date fills the start date field the same way.
        if (model.getObtainedOppProScheduleStartDate() != null) {
            isStartDateEntered = true;
            starDate = model.getObtainedOppProScheduleStartDate();
            startDatesCalendar = CalendarUtil.getInstance().getCalendarInstance();
            startDatesCalendar.setTime(starDate);
            try {

                SimpleDateFormat myFormat = new SimpleDateFormat("yyyyMMdd");

                // Obtain the current date
                String date = myFormat.format(Calendar.getInstance().getTime());

                // Format the selected date
                String dateSelected = myFormat.format(startDatesCalendar.getTime());
                if (date.equals(dateSelected)) {
                    start_date_edit_text.setText(getString(R.string.today));
                } else {
                    SpannableString selectedDate = new SpannableString(String.format("%s", getTextViewFormatDate().format(starDate)));
                    start_date_edit_text.setText(selectedDate);
                }
                if (startDateToBeSent == null) {
                    startDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(model.getObtainedOppProScheduleStartDate());
                }
            } catch (Exception ignored) {

            }
        }


        // Priority code 2 is shown as important. AddActivityWebApi writes 2 or 0 back.
        if (model.getPriorityCode() == 2) {
            isImportantSelected = true;
            importantUnSelectedLinearLayout.setVisibility(View.GONE);
            importantSelectedLinearLayout.setVisibility(View.VISIBLE);
        } else {
            isImportantSelected = false;
            importantSelectedLinearLayout.setVisibility(View.GONE);
            importantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
        }


        // Effort is hidden first and shown again below when a duration is stored.
        loggedEffortFrameLayout.setVisibility(View.GONE);



        //for notes
        if (model.getDescription() != null && !model.getDescription().isEmpty()) {
            isNoteSelected = true;
            notesEditText.setText(model.getDescription());
        }

        // The test reads associatedEntityId before the assignment below, so it sees whatever the
        // field already holds, null when nothing set it. In that case the caller fields come from
        // callFromId and callFromName.
        if (associatedEntityId != null && associatedEntityId != 0) {
            callFromId = oppProDetailsResultModel.getOwnerId();
            callFromName = oppProDetailsResultModel.getOwnerName() != null ? oppProDetailsResultModel.getOwnerName() : "";
        } else {
            callFromId = oppProDetailsResultModel.getCallFromId();
            callFromName = oppProDetailsResultModel.getCallFromName() != null ? oppProDetailsResultModel.getCallFromName() : "";

        }
        associatedEntityId = oppProDetailsResultModel.getAssociatedEntityId();
        // Provisional name derived from associatedEntityType. It is replaced a few lines down with
        // the model's own entity name.
        associatedEntityName = associatedEntityType == 0 ? "opportunity" : "Account";
        isOpportunityOrCustomerSelected = true;
        // The duration is text holding minutes. "95" gives hour 1 and minute 35. A non-numeric
        // value is caught and the log-effort button is shown instead.
        if (oppProDetailsResultModel.getDurationMinutes() != null && !oppProDetailsResultModel.getDurationMinutes().isEmpty()) {
            loggedEffortFrameLayout.setVisibility(View.VISIBLE);

            try {
                hour = Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) / 60;
                minute = Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) % 60;

                loggedActualsContainer.setVisibility(View.VISIBLE);
                loggedEffortsTextView.setText(FormatsUtil.getInstance().effortsFormatCreatActivity(this, Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) / 60, Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) % 60));
                logEffortAddActivityButton.setVisibility(View.GONE);

            } catch (Exception ignored) {
                logEffortAddActivityButton.setVisibility(View.VISIBLE);
            }


            // The edit icon reopens LogActualActivity flagged for OppPro, with the parsed hour and
            // minute.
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
            if (!isCreationForEPM)
                loggedEffortFrameLayout.setVisibility(View.VISIBLE);
            loggedActualsContainer.setVisibility(View.GONE);
            logEffortAddActivityButton.setVisibility(View.VISIBLE);
        }
        //set the values from previous screen
        associatedEntityId = oppProDetailsResultModel.getAssociatedEntityId();
        associatedEntityName = oppProDetailsResultModel.getAssociatedEntityName();
        if (oppProDetailsResultModel.getAssociatedEntityName().equals("Account") || oppProDetailsResultModel.getAssociatedEntityName().equals("account")) {//'Account','opportunity','salesjob'
            associatedEntityType = 1;
            customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_center));
            customerTextView.setTextColor(getResources().getColor(R.color.white));
            salesJobSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_sales_job_opp_pro_add_activity));
            salesJobTextView.setTextColor(getResources().getColor(R.color.C303030));
            isSalesJobViewSelected = false;
            opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));

            opportunityContainer.setVisibility(View.VISIBLE);
            opportunityCustomerTextInputLayout.setHint(getString(R.string.req_customer));
        } else if (oppProDetailsResultModel.getAssociatedEntityName().equals("salesjob") ) {
            associatedEntityType = 2;
            salesJobSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_right));
            salesJobTextView.setTextColor(getResources().getColor(R.color.white));
            isSalesJobViewSelected = true;
            isOpportunityOrCustomerSelected = true;
            opportunityContainer.setVisibility(View.GONE);
            customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            customerTextView.setTextColor(getResources().getColor(R.color.C303030));
            opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
            opportunityCustomerTextInputLayout.setHint(getString(R.string.req_customer));
        } else {
            opportunityContainer.setVisibility(View.VISIBLE);
            associatedEntityType = 0;
            opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color));
            opportunityTextView.setTextColor(getResources().getColor(R.color.white));
            salesJobSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_sales_job_opp_pro_add_activity));
            salesJobTextView.setTextColor(getResources().getColor(R.color.C303030));
            isSalesJobViewSelected = false;
            customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity));
            customerTextView.setTextColor(getResources().getColor(R.color.C303030));
            opportunityCustomerTextInputLayout.setHint(getString(R.string.req_opportunity));
        }
        // The entity title is shown read-only: the arrow is hidden and the click listener removed.
        opportunityCustomerEditText.setText(oppProDetailsResultModel.getAssociatedEntityTitle());
        imageView.setVisibility(View.GONE);
        opportunityCustomerEditText.setOnClickListener(null);


        // The stored purpose is kept, so AddCallToAction sends the same id and title unless the
        // user picks another.
        callToActionId = oppProDetailsResultModel.getCallToActionId();
        callToActionName = oppProDetailsResultModel.getCallToActionTitle();
    }

    /**
     * Enables or disables both submit buttons together, then restyles them, because the primary
     * button's colours depend on its enabled state.
     */
    void changeButtonStatus(boolean isVisibleState) {
        addActivityButtonGreyed.setEnabled(isVisibleState);
        addCloseActivityButton.setEnabled(isVisibleState);
        updateButtonsStyles();
    }


    /**
     * The owner comes from the launch extras, 0 when the id is missing, and the owner picker is
     * hidden.
     */
    private void setUpUserContainerView() {
        assignedToFrameLayout.setVisibility(View.GONE);
        userId = argsReceived.getIntExtra("userId", 0);
        userName = argsReceived.getStringExtra("userName");
    }


    /**
     * With both buttons visible, the primary one becomes an outlined button whose text colour
     * follows its enabled state; in the plain create flow its label is reset to create. With one
     * button it is filled with white text. If two buttons were shown before and the OppPro entry
     * is selected, its label becomes add activity.
     */
    void updateButtonsStyles() {
        if (addCloseActivityButton.getVisibility() == View.VISIBLE && addActivityButtonGreyed.getVisibility() == View.VISIBLE) {

            addActivityButtonGreyed.setTextColor((addActivityButtonGreyed.isEnabled()) ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.CA5A3A3));
            addActivityButtonGreyed.setBackgroundResource(R.drawable.bg_main_button_strok);


            if (!isForReAssign && !isForAssignedTo && !isForBacklog) {
                addActivityButtonGreyed.setText(R.string.create);
            }

            isWasTwoButtons = true;

        } else {
            // The label change applies only outside reassign, assigned-to and backlog modes, which
            // set their own labels.
            if (!isForReAssign && !isForAssignedTo && !isForBacklog) {
                if (applicationSpinner != null && applicationSpinner.getSelectedItem() != null && isWasTwoButtons) {
                    if (applicationSpinner.getSelectedItem().toString().equals("OpportunityPro")) {
                        addActivityButtonGreyed.setText(R.string.add_activity);
                    }
                }

            }
            addActivityButtonGreyed.setTextColor(getResources().getColor(R.color.white));
            addActivityButtonGreyed.setBackgroundResource(R.drawable.bg_main_button);
        }
    }

    /**
     * Backlog items hide effort, owner, due and start dates and the main important chip, and show
     * the backlog important chip instead. Plan mode shows the full form again and takes the owner
     * from indicatorStemexDetails, so that extra must be present when planning.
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

        // Planning a backlog item hides the start date for request-linked items, clears the target
        // and marks the owner as chosen, so only title and due date remain to enable submit.
        if (isForPlan) {
            importantContainer.setVisibility(View.VISIBLE);
            progressContainer.setVisibility(View.VISIBLE);
            advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
            advancedModeEmptyView.setVisibility(View.VISIBLE);
            assignedToFrameLayout.setVisibility(View.VISIBLE);
            dueDateContainer.setVisibility(View.VISIBLE);
            start_date_container.setVisibility(indicatorStemexDetails.getEspId() != null && indicatorStemexDetails.getEspId() != 0 ? View.GONE : View.VISIBLE);
            attachmentFrameLayout.setVisibility(View.VISIBLE);


            belowLinearLayout.setVisibility(View.GONE);
            targetEditText.setText("");

            // The owner is the indicator's owner. Its boards are loaded, or its EngPro teams for
            // new EngPro items.
            isAssignedToUserSelected = true;
            userId = indicatorStemexDetails.getUserOwner().getUserId();
            userName = String.format("%s %s", indicatorStemexDetails.getUserOwner().getUserFirstName(), indicatorStemexDetails.getUserOwner().getUserLastName());
            if (appType == 1) {
                if (!isForEdit)
                    doWeHaveBoardsEngPro();
            }
            else {
                doWeHaveBoards(userId, false, false, isCreationForEPM);
            }

            assignedToEditText.setText(R.string.me);

        }
    }


    /**
     * Shows the unit field, and a chosen unit is copied into the actual-unit field. updateUnits is
     * then called with an empty search string.
     */
    private void setUpUnitSpinner() {
        targetUnitEditText.setVisibility(View.VISIBLE);
        targetUnitImageView.setVisibility(View.VISIBLE);
        targetUnitEditText.setOnItemClickListener((parent, view, position, id) -> {
            actualUnitEditText.setText(targetUnitEditText.getText().toString());
            ca.hideKeyboard(AddActivityMineActivity.this);
        });
        // Any exception from starting the unit request is caught and ignored.
        try {
            String unitList = "";
            updateUnits(unitList);
        } catch (Exception ignored) {

        }
    }

    /**
     * Prefills a reassign form from the indicator: important and follow chips, title with the
     * cursor at its end, due and start dates, and the actual value. The owner field is cleared, so
     * a new user has to be picked.
     */
    private void setupReAssignView() {
        showCloseActivity(false);
        loggedEffortFrameLayout.setVisibility(View.GONE);
        assignedToFrameLayout.setVisibility(View.VISIBLE);
        dueDateContainer.setVisibility(View.VISIBLE);
        // The start date appears only for the default application (appType 0 or -1) and only
        // outside shared mode.
        if ((appType.intValue() == 0 || appType.intValue() == -1) && !isSharedSelected)
            start_date_container.setVisibility(View.VISIBLE);
        else
            start_date_container.setVisibility(View.GONE);

        // Reassign uses the assigned chip pairs, so only their halves are shown.
        if (indicatorStemexDetails.getIsImportant()) {
            assignedToImportantSelectedLinearLayout.setVisibility(View.VISIBLE);
            isImportantSelected = true;
        } else {
            assignedToImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            isImportantSelected = false;
        }

        if (indicatorStemexDetails.getIsFollowed()) {
            isFollowedSelected = true;
            assignedToFollowSelectedLinearLayout.setVisibility(View.VISIBLE);
        } else {
            isFollowedSelected = false;
            assignedToFollowUnSelectedLinearLayout.setVisibility(View.VISIBLE);
        }

        importantUnSelectedLinearLayout.setVisibility(View.GONE);
        progressContainer.setVisibility(View.VISIBLE);
        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
        advancedModeEmptyView.setVisibility(View.VISIBLE);
        isAdvancedModeOn = false;
        belowLinearLayout.setVisibility(View.GONE);
        importantContainer.setVisibility(View.GONE);
        isCreationForEngPro = appType.intValue() == 1;

        // The owner text is cleared. Picking a user sets isAssignedToUserSelected, which the title
        // watcher requires for reassign.
        isReAssignToChange = false;
        assignedToEditText.setText("");
        assignedToFrameLayout.setVisibility(View.VISIBLE);
        notesTextInputLayout.setVisibility(View.VISIBLE);
        titleTextInputLayout.setVisibility(View.VISIBLE);
        indicatorDescription.setText(indicatorStemexDetails.getDescription() == null ? ""
                : indicatorStemexDetails.getDescription());
        indicatorDescription.setSelection(indicatorDescription.getText().length());
        dueDateContainer.setVisibility(View.VISIBLE);

        // Due and start dates are restored the same way as in edit setup, each filled only while
        // its send value is null.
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

        // A missing note disables submit. A stored note clears the notes field, so the reassign
        // note starts empty.
        if (indicatorStemexDetails.getNote() == null || indicatorStemexDetails.getNote().isEmpty()) {
            changeButtonStatus(false);
        } else {
            notesEditText.setText("");
        }

        // The actual value is shown with at most two decimals and no grouping. No actual value
        // leaves the field empty.
        if (indicatorStemexDetails.getActualValue() != null) {
            BigDecimal bigDecimal = new BigDecimal(indicatorStemexDetails.getActualValue().toPlainString());
            actualEditText.setText(FormatsUtil.getInstance().valuesFormatWithOutComma().format(bigDecimal));
        } else {
            actualEditText.setText("");
        }
    }

    /**
     * Replaces the board field's click listener with one that opens ActivityItemSelectionActivity
     * (request 1201) for the current mode. Unlike the initViews listener, it also passes the EPM
     * flag and, in EPM mode, sends epmProjectId as the current value. It also shows the arrow that
     * the single-board path hides.
     */
    private void setupProjectListener() {
        boardImageView.setVisibility(View.VISIBLE);
        boardDimmedLinearLayout.setVisibility(View.GONE);

        projectEditText.setOnClickListener(view -> {
            DynamicFormSectionFieldDAO lookupObject = new DynamicFormSectionFieldDAO();
            if (isCreationForESP)
                lookupObject.setLabel(getString(R.string.requests));
            else
                lookupObject.setLabel(getString(R.string.boards));

            // The current board id goes as the starting value; EPM mode replaces it with the
            // project id below.
            lookupObject.setValue("" + boardId);
            lookupObject.setType(2);

            // Boards belong to the chosen owner in assigned-to, plan and reassign modes, and to
            // the logged-in user otherwise.
            if (isForAssignedTo || isForPlan || isForReAssign)
                lookupObject.setObjectId(userId);
            else
                lookupObject.setObjectId(preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID()));

            Bundle bundle = new Bundle();
            bundle.putSerializable("lookupObject", lookupObject);
            bundle.putBoolean("isCreationForEngPro", isCreationForEngPro);
            bundle.putBoolean("isCreationForEPM", isCreationForEPM);
            bundle.putBoolean("isCreationForRequests", isCreationForESP);
            bundle.putBoolean("isSingleBoardForUser", isSingleBoardForUser);
            if (isCreationForEngPro)
                bundle.putSerializable("engProModel", engProResponseModel);
            // The value is changed after lookupObject is added to the bundle; the bundle holds the
            // same object, so it carries the project id.
            if (isCreationForEPM)
                lookupObject.setValue(epmProjectId);

            Intent intent = new Intent(this, ActivityItemSelectionActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1201);
        });
    }

    /**
     * Flips between Assigned and Shared. Shared hides owner, application and start date, shows
     * share-with and max claims, makes the logged-in user the owner and counts the board as
     * selected. Assigned reverses the visibility. Both directions collapse the list and, for new
     * items, clear participant selections and their chips.
     */
    private void switchAssignedSharedView() {
        if (isAssignedSelected) {
            isAssignedSelected = false;
            isSharedSelected = true;

            assignedSelectorLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            sharedSelectorLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_right_khaki));
            assignedSelectorTextView.setTextColor(getResources().getColor(R.color.C303030));
            sharedSelectorTextView.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
            maxNumberOfPeopleWhoCanClaimInputTextLayout.setVisibility(View.VISIBLE);
            sharedActivityMessageLinearLayout.setVisibility(View.VISIBLE);
            assignedToFrameLayout.setVisibility(View.GONE);
            applicationContainer.setVisibility(View.GONE);
            start_date_container.setVisibility(View.GONE);
            shareWithContainer.setVisibility(View.VISIBLE);
            // In Shared mode the logged-in user becomes the owner and the board check is
            // satisfied, so the share rule needs only title, due date and a participant.
            userId = preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID());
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
            assignedSelectorLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_left_khaki));
            sharedSelectorLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_right));
            sharedSelectorTextView.setTextColor(getResources().getColor(R.color.C303030));
            assignedSelectorTextView.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
        }

        shareWithRecyclerView.setVisibility(View.GONE);

        // Selections are kept when editing, so the stored share list survives the switch that
        // getUsers performs.
        if (!isForEdit) {
            if (meetingParticipantModels != null && meetingParticipantModels.size() != 0) {
                for (MeetingParticipantModel m : meetingParticipantModels) {
                    m.setChecked(false);
                    Contact contact = new Contact("" + m.getId(), null, null, m.getName(), null);
                    shareWithChipsView.removeChipBy(contact);
                }
            }
        }

        // The adapter holds the same participant objects, so redrawing shows the cleared checks
        // and triggers the share observer.
        if (shareWithRecyclerAdapter != null)
            shareWithRecyclerAdapter.notifyDataSetChanged();

        shareWithChipsView.getEditText().setText("");

        disableFocusedStateParticipantView();

        // New items show the placeholder label in the middle; edits show the upper label.
        if (!isForEdit) {
            middleTextView.setVisibility(View.VISIBLE);
            upperTextView.setVisibility(View.GONE);
        } else {
            middleTextView.setVisibility(View.GONE);
            upperTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The close button stays hidden in reassign, assigned-to and backlog modes whatever show says.
     * Restyling follows, because the primary button's look depends on how many buttons are
     * visible.
     */
    private void showCloseActivity(boolean show) {
        if (isForReAssign || isForAssignedTo || isForBacklog || !show)
            addCloseActivityButton.setVisibility(View.GONE);
        else
            addCloseActivityButton.setVisibility(View.VISIBLE);

        updateButtonsStyles();
    }

    /**
     * Loads all users for the share list. Each becomes a LookUpDAO of type 1 with the position in
     * the email slot. Then the shared view is set up, existing selections are pre-checked for
     * shared edits, participants are built, and chips are created: one All chip when every user
     * was selected, one chip per checked user otherwise.
     */
    private void getUsers() {
        showProgress();

        Call<BaseResponse> call = RestClient.getClient().searchUsers("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "", false);

        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        final Gson gson = new Gson();
                        Type listType = new TypeToken<ArrayList<AddActivityUserUnitBoardModel>>() {
                        }.getType();

                        // The result is read back through its toString output, so it must print as
                        // a JSON array of user rows.
                        ArrayList<AddActivityUserUnitBoardModel> clientsList = gson.fromJson(response.body().getResponseResult().toString(), listType);

                        for (AddActivityUserUnitBoardModel unit : clientsList) {
                            LookUpDAO lookUpDAO = new LookUpDAO();
                            lookUpDAO.setId(unit.getId());
                            lookUpDAO.setName(unit.getName());
                            lookUpDAO.setType(1);
                            lookUpDAO.setEmail(unit.getPosition());
                            customersPartnersData.add(lookUpDAO);
                        }

                        // IllegalStateException from the view setup is caught, and participants
                        // are still built below.
                        try {
                            setUpSharedView();
                            if (isForEdit && indicatorStemexDetails.isShared()) {
                                prePopulateSharedWithIds();
                                if (indicatorStemexDetails.getMaxClaims() != null)
                                    maxNumberOfPeopleWhoCanClaimEditText.setText(String.format("%d", indicatorStemexDetails.getMaxClaims()));
                                // isAssignedSelected is forced true, so the switch below lands on
                                // Shared.
                                isAssignedSelected = true;

                                switchAssignedSharedView();
                            }
                        } catch (IllegalStateException e) {

                        }

                        // Participant rows are built after prePopulateSharedWithIds, so the rows
                        // copy the pre-checked state.
                        initSharedData();
                        if (isForEdit) {
                            if (customersPartnersData != null && alreadySelectedIds != null) {
                                // Equal counts mean every user is selected: 5 loaded users and 5
                                // saved ids show the single All chip instead of five chips.
                                if (customersPartnersData.size() == alreadySelectedIds.size()) {
                                    for (MeetingParticipantModel m : meetingParticipantModels) {
                                        Contact contact = new Contact("" + m.getId(), null, null, m.getName(), null);
                                        if (m.getId() != -1) {
                                            if (m.isChecked())
                                                shareWithChipsView.removeChipBy(contact);
                                        }
                                    }
                                    Contact contact = new Contact("" + -1, null, null, "Share with all", null);

                                    shareWithChipsView.addChip("All", null,
                                            contact, false, true, shareWithRecyclerAdapter);
                                } else {
                                    // Otherwise each checked user except the "all" row gets its
                                    // own chip.
                                    for (MeetingParticipantModel m : meetingParticipantModels) {
                                        Contact contact = new Contact("" + m.getId(), null, null, m.getName(), null);
                                        if (m.getId() != -1) {
                                            if (m.isChecked())
                                                shareWithChipsView.addChip(m.getName(), null, contact,
                                                        false, true, shareWithRecyclerAdapter);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Failures are recorded through Utility and the progress is hidden. The share list
            // stays empty, so the chips input is not enabled.
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(),
                        call.request().headers().toString(), call.request().body() == null
                                ? "" : Objects.requireNonNull(call.request().body()).toString(),
                        call.request().url().toString(), t);
                hideProgress();
            }
        });
    }

    /**
     * Marks each loaded user whose id appears in alreadySelectedIds. initSharedData then copies
     * these flags into the participant rows. With n users and m ids this makes n × m comparisons.
     */
    private void prePopulateSharedWithIds() {
        for (LookUpDAO data : customersPartnersData) {
            if (alreadySelectedIds != null) {
                for (ShareWithUsersModel selectedId : alreadySelectedIds) {
                    if (data.getId() == selectedId.getId()) {
                        System.out.println("alreadySelectedIds");
                        data.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the application list and adapter. The default entry comes first, the EngPro entry
     * follows when the first argument is true, the OppPro entry when an OppPro token exists, then
     * requests, and the EPM entry last only for plain creation with EPM linked. With only an
     * OppPro token, for example, the list is default, OppPro, requests.
     */
    private void setUpApplicationSpinner(boolean oppProLoginId, boolean isForCreationEpm) {
        applications = new ArrayList<String>();
        applications.add("SimpleStrata");
        // onCreate and setUpApplicationView pass whether an EngPro model or organization is
        // present here.
        if (oppProLoginId) {
            applications.add("EngagementPro");
        }
        if (oppProLogin != null && oppProLogin.getAuthToken() != null) {
            applications.add("OpportunityPro");
        }
        applications.add("Requests");
        // EPM is offered only outside backlog, assigned-to, plan, reassign, shared-container and
        // user-container modes.
        if (isForCreationEpm && !isForBacklog && !isForAssignedTo && !isForPlan && !isForReAssign && !isForSharedContainer && !isFromUserContainer) {
            applications.add("MS Project Online");
        }
        applicationAdapter = new CustomSpinnerAdapter(this, R.layout.row_custom_spinner, applications, null);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ca.hideKeyboard(AddActivityMineActivity.this);
            }
        }, 500);
        applicationSpinner.setAdapter(applicationAdapter);

        // Each choice first hides the start date, the activity-type label and the Assigned/Shared
        // switch, then sets up the form for that back end: mode flags, appType, hints, visible
        // sections and button state. It also starts the matching board or request lookup.
        applicationSpinner.setOnItemSelectedListener(new MaterialSpinnerxxx.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinnerxxx view, View spinner, int position, long id) {
                activityTypeTextView.setVisibility(View.GONE);
                start_date_container.setVisibility(View.GONE);
                assignedSharedFrameLayout.setVisibility(View.GONE);
                // Branches compare the entry text, so they work whichever optional entries were
                // added.
                String strTest = applications.get(position);
                applicationAdapter.setSelectedIndex(position);
                // EngPro: the switch appears for new assigned-to items, the project listener is
                // installed, submit is disabled until a team and title are set, and EngPro teams
                // are loaded.
                if (strTest.equals("EngagementPro")) {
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
                    // In assigned-to mode a picked owner is cleared, so a user must be picked
                    // again for the new back end.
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
                } else if (strTest.equals("MS Project Online")) {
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
                    // Editing keeps the stored project, so no search is made.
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
                } else if (strTest.equals("Requests")) {
                    if (!isForEdit && isForAssignedTo && !isFromUserContainer) {
                        assignedSharedFrameLayout.setVisibility(View.VISIBLE);
                    }
                    settingsLinearLayout.setVisibility(View.GONE);
                    setupProjectListener();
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
                    // In assigned-to mode the owner is cleared and submit disabled until a new
                    // user is picked.
                    if (!isFromUserContainer && isForAssignedTo) {
                        userId = -1;
                        assignedToEditText.setText("");
                        changeButtonStatus(false);
                    } else if (isForBacklog && isTitleEntered) {
                        changeButtonStatus(true);
                    }
                    showCloseActivity(true);
                    doWeHaveRequests();
                } else if (strTest.equals("OpportunityPro")) {
                    if (!isForBacklog) {
                        loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    }
                    isCreationForESP = false;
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
                    // isAdvancedModeOn was just set to false, so this click flips it to true and
                    // shows the important chip and the OppPro section.
                    advancedModeAddActivityContainer.callOnClick();
                    showCloseActivity(false);
                } else {
                    start_date_container.setVisibility(View.VISIBLE);
                    showCloseActivity(true);
                    if (!isForBacklog) {
                        loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                        advancedModeAddActivityContainer.setVisibility(View.VISIBLE);
                    }
                    // Settings are shown for a new, non-backlog SimpleStrata activity, whatever
                    // application was chosen before.
                    if (!isForBacklog && !isForEdit) {
                        settingsLinearLayout.setVisibility(View.VISIBLE);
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
                    // Assigned-to clears the owner. Backlog enables submit on the title alone, or
                    // on title and due date when planning.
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
                    // The board search uses the logged-in user, or the chosen owner in assigned-to
                    // mode. The second argument is true, so the board field is cleared after the
                    // search.
                    if (!isForAssignedTo) {
                        doWeHaveBoards(preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID()), true, false, isCreationForEPM);
                    } else {
                        doWeHaveBoards(userId, true, false, isCreationForEPM);
                    }
                }
                // In assigned-to mode the effort section is hidden one second after any choice,
                // after the branches above have shown it.
                if (isForAssignedTo) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loggedEffortFrameLayout.setVisibility(View.GONE);
                        }
                    }, 1000);
                }
            }

            @Override
            public void onNothingSelected(MaterialSpinnerxxx parent) {
            }
        });
        // A new adapter starts on the first entry, whose label is written directly.
        applicationAdapter.setSelectedIndex(0);
        applicationSpinner.getEditText().setText("SimpleStrata");
    }

    /**
     * Shared-mode rule: title, board, due date and at least one participant are all required.
     */
    private void checkShareDataValidated() {
        changeButtonStatus(isTitleEntered && isBoardSelected && isDueDateEntered && isShareWithSelected);
    }

    /**
     * Collapses the share-with picker. While isFirstTimeViewLoaded is true it does nothing. With
     * participants loaded it hides the list, unfocuses the chips input and shows the upper label
     * in grey if anyone is checked. Otherwise the label position depends on whether search text
     * remains.
     */
    private void disableFocusedStateParticipantView() {
        if (isFirstTimeViewLoaded) {
            return;
        }
        System.out.println("disableFocusedStateParticipantView");
        isScrolledAlready = false;
        // With participants loaded, the box loses its highlight and the list closes before the
        // labels are placed.
        if (this.shareWithRecyclerAdapter != null && this.shareWithRecyclerAdapter.getItemCount() > 0) {
            shareWithOutLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_inner_mim_un_selected));
            shareWithChipsView.getEditText().clearFocus();
            shareWithRecyclerView.setVisibility(View.GONE);
            for (MeetingParticipantModel meetingParticipantModel : this.meetingParticipantModels) {
                if (meetingParticipantModel.isChecked()) {
                    upperTextView.setVisibility(View.VISIBLE);
                    middleTextView.setVisibility(View.GONE);
                    upperTextView.setTextColor(getResources().getColor(R.color.gray));
                    return;
                }
            }
            // Nothing checked: empty search text brings back the middle placeholder, and leftover
            // text keeps the upper label.
            if (shareWithChipsView != null && shareWithChipsView.getEditText().getText().toString().trim().length() <= 0) {

                upperTextView.setVisibility(View.GONE);
                middleTextView.setVisibility(View.VISIBLE);
            } else {
                upperTextView.setVisibility(View.VISIBLE);
                shareWithOutLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_inner_mim_un_selected));
                shareWithChipsView.getEditText().clearFocus();
            }
        } else if (shareWithChipsView != null && shareWithChipsView.getEditText().getText().toString().trim().length() <= 0) {
            upperTextView.setVisibility(View.GONE);
            middleTextView.setVisibility(View.VISIBLE);
        } else {
            upperTextView.setVisibility(View.VISIBLE);

            shareWithOutLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_inner_mim_un_selected));
            shareWithChipsView.getEditText().clearFocus();
        }
    }

    /**
     * Highlights the share-with box on focus. With participants loaded the upper label is raised
     * in the primary colour. Without participants, an empty input keeps the middle placeholder and
     * leftover text removes the highlight.
     */
    private void enableFocusedStateParticipantView() {
        shareWithOutLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_inner_mim_selected));
        if (this.shareWithRecyclerAdapter != null && this.shareWithRecyclerAdapter.getItemCount() > 0) {
            upperTextView.setVisibility(View.VISIBLE);
            middleTextView.setVisibility(View.GONE);
            upperTextView.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
        } else if (shareWithChipsView != null && shareWithChipsView.getEditText().getText().toString().trim().length() <= 0) {
            upperTextView.setVisibility(View.GONE);
            middleTextView.setVisibility(View.VISIBLE);
        } else {
            upperTextView.setVisibility(View.VISIBLE);
            shareWithOutLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_inner_mim_un_selected));
        }
    }

    /**
     * Asks the EngPro lookup service for its lists, using the launch model's token and first
     * organization. A non-empty TeamList shows the board field; otherwise it is hidden. Either way
     * boardId becomes -1, the board text and tactic properties are cleared and the job field is
     * hidden. The engProModel extra with at least one organization is required.
     */
    private void doWeHaveBoardsEngPro() {
        showProgress();
        EngProResponseModel engProModel = (EngProResponseModel) argsReceived.getSerializableExtra("engProModel");

        EngProLookUpListRequestModel item = new EngProLookUpListRequestModel();

        // The request carries the login token, the client code resource and the first organization
        // from the launch model.
        item.setAuthToken(engProModel.getResult().getAuthToken());
        item.setClientCode(getResources().getString(R.string.eng_pro_dev_type));
        item.setModule("EngagementPro");
        item.setOrganizationToken(engProModel.getResult().getOrganizationList().get(0));
        APIHelper.enqueueWithRetry(RestClient.getClient().getEngProLookUpListNetworkRequest("https://api.example/api/engpro/GetLookUpList", item), new Callback<EngProLookUpListResponseModel>() {
            @Override
            public void onResponse(Call<EngProLookUpListResponseModel> call, final Response<EngProLookUpListResponseModel> response) {
                if (response.isSuccessful()) {
                    hideProgress();
                    EngProLookUpListResponseModel item2 = response.body();

                    if (item2 != null && item2.getResult() != null && item2.getResult().getLookupLists() != null) {
                        for (EngProLookUpList engProLookUpList : item2.getResult().getLookupLists()) {
                            // The first non-empty TeamList decides, and the return skips the hide
                            // path below.
                            if (engProLookUpList.getCategory().equals("TeamList") &&
                                    engProLookUpList.getListing() != null && engProLookUpList.getListing().size() > 0) {
                                boardEditTextContainer.setVisibility(View.VISIBLE);

                                boardId = -1;

                                projectTextInputLayout.setHint(getString(R.string.req_board));
                                projectEditText.setText("");
                                updateTacticPropertiesWithNoTactic();
                                jobEditTextContainer.setVisibility(View.GONE);
                                return;
                            }
                        }
                        // No TeamList with entries: the board is cleared and hidden, so EngPro
                        // items go without a team.
                        boardId = -1;

                        projectTextInputLayout.setHint(getString(R.string.req_board));
                        projectEditText.setText("");
                        boardEditTextContainer.setVisibility(View.GONE);
                        updateTacticPropertiesWithNoTactic();
                        jobEditTextContainer.setVisibility(View.GONE);
                    } else {
                        boardId = -1;

                        projectTextInputLayout.setHint(getString(R.string.req_board));
                        projectEditText.setText("");
                        boardEditTextContainer.setVisibility(View.GONE);
                        updateTacticPropertiesWithNoTactic();
                        jobEditTextContainer.setVisibility(View.GONE);
                    }

                } else {
                    hideProgress();
                }

            }

            @Override
            public void onFailure(Call<EngProLookUpListResponseModel> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                hideProgress();
            }
        });
    }

    /**
     * Sets up three for entries that map to associatedEntityType 0, 1 and 2. Every choice clears
     * the entity text, sets associatedEntityId to -1 and marks the entity unselected, so a new
     * entity must be picked. New items start on the first entry.
     */
    private void setUpForSpinner() {


        forOppProValues = new ArrayList<>();
        forOppProValues.add("Opportunity");
        forOppProValues.add("Customer");
        forOppProValues.add("Sales Job");


        forAdapter = new CustomSpinnerAdapter(this, R.layout.row_custom_spinner, forOppProValues, null);
        forSpinner.setAdapter(forAdapter);

        // The hint shown for the choice is the same text the entity field's click handler compares
        // to pick its label.
        forSpinner.setOnItemSelectedListener(new MaterialSpinnerxxx.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinnerxxx view, View mView, int position, long id) {
                allowEditUpdate();
                String value = forOppProValues.get(position);
                currentOppProForValue = value;
                forAdapter.setSelectedIndex(position);

                opportunityCustomerEditText.setText("");

                // -1 marks no entity, and the sales-job path of AddActivityWebApi does not apply
                // to it.
                associatedEntityId = -1;

                isOpportunityOrCustomerSelected = false;

                switch (currentOppProForValue) {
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
            public void onNothingSelected(MaterialSpinnerxxx parent) {
                // Do nothing.
            }
        });

        // Edits keep whatever entry setup marked, so the stored entity is not reset.
        if (!isForEdit) {
            forSpinner.setSelection(0);
        }
    }

    /**
     * Replaces the free-text condition field with a spinner of three localized labels. A choice
     * stores its label in currentCondition and, when editing, enables update.
     */
    private void setUpConditionSpinner() {
        conditionAddActivityEditText.setVisibility(View.GONE);
        conditionImageView.setVisibility(View.GONE);

        // Order matters: setupEditIndicator and setUpTacticProperties look up spinner indexes with
        // indexOf on this list.
        conditions = new ArrayList<>();
        conditions.add(getString(R.string.cond_more_than));
        conditions.add(getString(R.string.cond_less_than));
        conditions.add(getString(R.string.cond_equal));

        conditionAdapter = new CustomSpinnerAdapter(this, R.layout.row_custom_spinner, conditions, null);
        conditionSpinner.setAdapter(conditionAdapter);

        // The stored label is what setUpCreationFormData maps to code 2, 3 or 1.
        conditionSpinner.setOnItemSelectedListener(new MaterialSpinnerxxx.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinnerxxx view, View mView, int position, long id) {
                allowEditUpdate();

                String value = conditions.get(position);
                currentCondition = value;
                conditionAdapter.setSelectedIndex(position);
            }

            @Override
            public void onNothingSelected(MaterialSpinnerxxx parent) {
                // Do nothing.
            }
        });

    }


    /**
     * Shows the attachment sheet directly when storage, camera and audio permissions are all held.
     * Otherwise Dexter requests them; the sheet appears only if all are granted, and a permanent
     * denial opens the settings prompt. A partial grant does nothing.
     */
    public void setupAttachments() {
        boolean WRITE_EXTERNAL_STORAGE_PERMITTED = (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        boolean CAMERA_PERMITTED = (checkCallingOrSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
        boolean RECORD_AUDIO_PERMITTED = (checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
        if (WRITE_EXTERNAL_STORAGE_PERMITTED && CAMERA_PERMITTED && RECORD_AUDIO_PERMITTED) {
            showAttachmentOptionsSheet();
        } else {
            Dexter.withContext(this).withPermissions(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // Any permanent denial shows the settings prompt; other denials just return.
                    if (report.areAllPermissionsGranted()) {
                        showAttachmentOptionsSheet();
                    } else if (report.isAnyPermissionPermanentlyDenied()) {
                        ca.showSettingsDialogToAllowPermissions(ca.getResourceString(R.string.attachments_permission_denied_feedback));
                    }

                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    // Continues without showing a custom rationale, so the system dialog appears.
                    token.continuePermissionRequest();
                }
            }).check();
        }
    }

    /**
     * Drops the pending file, so the next submit sends no file part, and shows the upload button
     * again.
     */
    public void disableAttachmentView() {
        file = null;
        attachedFileLinearLayout.setVisibility(View.GONE);
        uploadAttachmentLinearLayout.setVisibility(View.VISIBLE);
    }
    /**
     * This will shown attachment bottom sheet
     */
    private void showAttachmentOptionsSheet() {
        // The sheet offers recent images, camera, documents, photos or videos, voice notes and,
        // when configured, product material.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.layout_bottomsheet_add_activity_attachments, null);
        bottomSheetDialog.setContentView(view);
        // The sheet container is made transparent so the layout's own background shows.
        Objects.requireNonNull(bottomSheetDialog.getWindow())
                .findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);

        // Recent device images appear in a horizontal strip when any exist. The take-photo button
        // is visible in both cases.
        ArrayList<String> lst = ChatManager.getInstance().getRecentImagesFromDevice();
        if (lst != null && lst.size() > 0) {
            view.findViewById(R.id.btnTakePhoto).setVisibility(View.VISIBLE);
            DeviceRecentImagesRecyclerAdapter rvAdapter;
            RecyclerView rvRecentImages = (RecyclerView) view.findViewById(R.id.rvRecentImages);
            rvRecentImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvAdapter = new DeviceRecentImagesRecyclerAdapter();

            rvAdapter.setAdapterListener(new DeviceRecentImagesRecyclerAdapter.AdapterListener() {
                @Override
                public void onImageClicked(int position, String path) {
                    ChosenImage image = new ChosenImage();
                    File origFile = new File(path);
                    image.setOriginalPath(origFile.getAbsolutePath());
                    image.setDisplayName(origFile.getName());

                    // The MIME type comes from the file URI, with a fallback to the file name. An
                    // image with neither is rejected with an alert and the sheet stays open.
                    String mimeType = MimeUtils.getMimeType(Uri.fromFile(origFile));
                    mimeType = CommonObjects.testEmpty(mimeType) ? MimeUtils.guessMimeTypeFromFileName(image.getDisplayName()) : mimeType;
                    image.setMimeType(mimeType);

                    if (CommonObjects.testEmpty(image.getMimeType())) {
                        ca.showMaterialErrorDialog(
                                ca.getResourceString(R.string.dialog_title_alert),
                                ca.getResourceString(R.string.dialog_message_file_not_supported),
                                ca.getResourceString(R.string.dialog_btn_positive_ok),
                                ""
                        );
                        return;
                    }

                    launchPhotoEditor(image);
                    bottomSheetDialog.dismiss();
                }

                @Override
                public void onCameraClicked() {
                    // The strip's camera tile reuses the take-photo button's click handler.
                    view.findViewById(R.id.btnTakePhoto).performClick();
                }
            });

            rvAdapter.setRefreshList(lst);
            rvRecentImages.setAdapter(rvAdapter);
        } else {
            view.findViewById(R.id.btnTakePhoto).setVisibility(View.VISIBLE);
        }

        // This button opens the voice note screen with request 1205 (REQUEST_CODE_PICK_MEDIA). The
        // file it returns becomes the attachment through updateAttachment.
        view.findViewById(R.id.btnShareProduct).setOnClickListener(v -> {
            Intent intent = new Intent(AddActivityMineActivity.this, VoiceNoteActivityxxx.class);
            startActivityForResult(intent, 1205);

            bottomSheetDialog.dismiss();
        });

        // Product options depend on remote config holding a technadopt domain. With one, the voice
        // note button is shown, the materials button hidden, and a product picker wired to it.
        if (RemoteConfigManager.getInstance().getTechnadoptSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getDomain())) {
            view.findViewById(R.id.btnShareProduct).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btnShareProductMaterials).setVisibility(View.GONE);

            // The product label falls back to the menu string unless remote config names it.
            String productsName = getString(R.string.menu_title_products);
            if (RemoteConfigManager.getInstance().getAppMenuTitles() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getProductsMenuName())) {
                productsName = RemoteConfigManager.getInstance().getAppMenuTitles().getProductsMenuName();
            }

            view.findViewById(R.id.btnShareProductMaterials).setOnClickListener(v2 -> {
                Intent intent = new Intent(getApplicationContext(), SelectProductsActivity.class);
                intent.putExtra(TechnadoptProductsListFragment.KEY_EXTRA_FOR_PRODUCTS_MATERIAL_ATTACHMENT, true);
                startActivityForResult(intent, IdenediEnums.REQ_PICK_PRODUCT_TO_SHARE_ON_CHAT_ACTIVITY);

                bottomSheetDialog.dismiss();
            });
        } else {
            view.findViewById(R.id.btnShareProduct).setVisibility(View.GONE);
            view.findViewById(R.id.btnShareProductMaterials).setVisibility(View.GONE);
        }

        // The camera path runs through takePicture, which asks for camera permission itself.
        view.findViewById(R.id.btnTakePhoto).setOnClickListener(v -> {
            takePicture();
            bottomSheetDialog.dismiss();
        });

        view.findViewById(R.id.btnUploadDocument).setOnClickListener(v -> {
            // Documents accept any type. The photo button passes image and video as extra MIME
            // types.
            pickFiles(null, "*/*");
            bottomSheetDialog.dismiss();
        });

        view.findViewById(R.id.btnUploadPhoto).setOnClickListener(v -> {
            pickFiles(new String[]{"image/*", "video/*"}, "*/*");
            bottomSheetDialog.dismiss();
        });


        view.findViewById(R.id.btnCancel).setOnClickListener(v -> bottomSheetDialog.dismiss());

        bottomSheetDialog.show();
    }



    /**
     * Builds the participant rows. The "Share with all" row comes first (id -1, checked when
     * editing and the saved list covers every user), then one row per user with its checked state
     * and email. It then creates the adapter and registers an observer that recomputes
     * isShareWithSelected on each notifyDataSetChanged. The chips input is disabled when the
     * adapter has no rows.
     */
    private void initSharedData() {
        MeetingParticipantModel meetingParticipantModel = new MeetingParticipantModel();
        meetingParticipantModel.setGroupType(1);
        meetingParticipantModel.setType(1);
        meetingParticipantModel.setId(-1);
        meetingParticipantModel.setPosition("");
        meetingParticipantModel.setName("Share with all");

        // check for edit of any already selected data.
        if (isForEdit) {
            // Same count rule as in getUsers: the row is checked when the number of saved ids
            // equals the number of users.
            if (customersPartnersData != null && alreadySelectedIds != null && customersPartnersData.size() == alreadySelectedIds.size()) {
                meetingParticipantModel.setChecked(true);
            }
        }
        // Added first, so it sits at index 0, where the adapter's click handler looks for it.
        meetingParticipantModels.add(meetingParticipantModel);

        // Every loaded user becomes a row in the same order as customersPartnersData.
        for (LookUpDAO d1 : customersPartnersData) {
            MeetingParticipantModel meetingParticipantModel2 = new MeetingParticipantModel();
            // getUsers sets every LookUpDAO to type 1 and puts the position in its email slot, so
            // loaded users take the single-email branch below.
            meetingParticipantModel2.setGroupType(d1.getType());
            meetingParticipantModel2.setType(1);
            meetingParticipantModel2.setId(d1.getId());
            meetingParticipantModel2.setPosition(d1.getEmail());
            meetingParticipantModel2.setChecked(d1.isChecked());
            meetingParticipantModel2.setName(d1.getName());
            // for group type emails copy from emails list
            if (d1.getType() == 0 && d1.getEmails() != null) {
                meetingParticipantModel2.setEmails(d1.getEmails());
            } else if (d1.getType() == 1 && d1.getEmail() != null) {
                // for attendee pick E-mail address and copy it into array list for to take advantage of same object
                ArrayList<String> items = new ArrayList<>();
                items.add(d1.getEmail());
                meetingParticipantModel2.setEmails(items);
            }
            meetingParticipantModels.add(meetingParticipantModel2);
        }
        shareWithRecyclerView = findViewById(R.id.share_with_recycler_view);
        // use a linear layout manager
        shareWithRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // specify an adapter
        shareWithRecyclerAdapter = new ShareWithRecyclerAdapter();
        // The adapter copies the rows present now. Rows added to meetingParticipantModels later do
        // not appear until filterItems rebuilds its list.
        shareWithRecyclerView.setAdapter(shareWithRecyclerAdapter);

        // Fires on every notifyDataSetChanged, including those from row clicks, chip changes and
        // filtering.
        shareWithRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Starts from false and sets true at the first checked row, so
                // checkShareDataValidated can run twice; the second call decides the button state.
                isShareWithSelected = false;
                checkShareDataValidated();
                if (shareWithRecyclerAdapter.getShareWithModels() != null && shareWithRecyclerAdapter.getShareWithModels().size() > 0) {

                    for (MeetingParticipantModel data : shareWithRecyclerAdapter.getShareWithModels()) {
                        if (data.isChecked()) {
                            isShareWithSelected = true;
                            checkShareDataValidated();
                            break;
                        }
                    }
                }
            }
        });
        // With no rows the list is hidden and the chips input disabled. Otherwise the chips scroll
        // to the top after 500 ms.
        if (shareWithRecyclerAdapter.getItemCount() == 0) {
            shareWithRecyclerView.setVisibility(View.GONE);
            shareWithChipsView.getEditText().setEnabled(false);
        } else {
            new Handler().postDelayed(() -> shareWithChipsView.scrollTo(0, 0), 500);
            shareWithChipsView.getEditText().setEnabled(true);
        }

    }

    /**
     * Wires the Assigned/Shared selectors, the assign labels and the share-with chips input.
     * Typing opens the list, focus highlights the box, chip text filters the adapter, and touch
     * listeners stop the outer ScrollView from taking gestures from the chips. onCreate calls it
     * in assigned-to mode and getUsers calls it again once users arrive.
     */
    private void setUpSharedView() {
        boardEditTextContainer.setVisibility(View.GONE);
        if (!isForEdit && !isFromUserContainer) {
            activityTypeTextView.setVisibility(View.VISIBLE);
            assignedSharedFrameLayout.setVisibility(View.VISIBLE);
        }
        // Both selectors call the same flip, so tapping the active one switches the mode too. The
        // focus guard is set again first.
        assignedSelectorLinearLayout.setOnClickListener(v -> {
            isFirstTimeViewLoaded = true;
            switchAssignedSharedView();
        });
        sharedSelectorLinearLayout.setOnClickListener(v -> {
            isFirstTimeViewLoaded = true;
            switchAssignedSharedView();
        });




        // Edit labels keep the update wording; new items use the assign wording for both title and
        // button.
        if (isForEdit) {
            addActivityButtonGreyed.setText("Update Activity");
            tvToolbarTitle.setText("Edit Activity");
        } else {
            addActivityButtonGreyed.setText(R.string.assign_activity);
            tvToolbarTitle.setText(R.string.assign_activity);
        }


        // Any typed text opens the list when the adapter has rows and raises the upper label.
        shareWithChipsView.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    if (shareWithRecyclerAdapter != null && shareWithRecyclerAdapter.getItemCount() > 0) {
                        shareWithRecyclerView.setVisibility(View.VISIBLE);
                    }
                    middleTextView.setVisibility(View.GONE);
                    upperTextView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The first focus clears isFirstTimeViewLoaded, which lets
        // disableFocusedStateParticipantView act from then on.
        shareWithChipsView.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                System.out.println("Has focus" + isFirstTimeViewLoaded);
                enableFocusedStateParticipantView();

                if (isFirstTimeViewLoaded) {
                    isFirstTimeViewLoaded = false;
                }

            }
        });
        // Chip text changes go to filterItems. Before the adapter exists, the call throws and the
        // try block catches it.
        shareWithChipsView.setChipsListener(new ChipsView.ChipsListener() {
            @Override
            public void onChipAdded(ChipsView.Chip chip) {
                for (ChipsView.Chip chip2 : shareWithChipsView.getChips()) {
                    Log.d("ChipList", "chip: " + chip2.toString());
                    // Each chip asks the ScrollView not to intercept, so touches reach the chip.
                    chip2.getView().setOnTouchListener((v, event) -> {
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

            // Filtering runs on every text change in the chips input.
            @Override
            public void onTextChanged(CharSequence text) {
                try {
                    shareWithRecyclerAdapter.filterItems(text);
                } catch (
                        Exception e) {
                }
            }

            @Override
            public boolean onInputNotRecognized(String text) {
                return false;
            }
        });
        // The same no-intercept request is set on the chips view, its parent and the container.
        shareWithChipsView.setOnTouchListener((v, event) -> {
            System.out.println("On Touch Called");
            parentScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });
        // The first touch on the chip rows scrolls the page by 15% of the display height 10 ms
        // later: 300 px on a 2000 px display. isScrolledAlready stops repeats until the picker
        // collapses.
        shareWithChipsView.getChipsVerticalLinearLayout().setOnTouchListener((v, event) -> {
            if (isScrolledAlready == false) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        parentScrollView.scrollBy(0, Math.round(getWindowManager().getDefaultDisplay().getHeight() * 0.15f));
                    }
                }, 10);


            }
            isScrolledAlready = true;
            System.out.println("getChipsVerticalLinearLayout On Touch Called");
            parentScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });
        shareWithChipsView.getParentView().setOnTouchListener((v, event) -> {
            System.out.println("getParentView On Touch Called");
            parentScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });
        shareWithContainer.setOnTouchListener((v, event) -> {
            System.out.println("Inner On Touch Called");
            parentScrollView.requestDisallowInterceptTouchEvent(true);
            return false;
        });

        // When editing, focus moves to the title after 500 ms, so the chips input does not start
        // focused.
        if (isForEdit) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    indicatorDescription.requestFocus();
                    shareWithChipsView.clearFocus();
                    shareWithChipsView.getEditText().clearFocus();

                }
            }, 500);

        }
    }




    /**
     * Any change while editing enables submit, except in plan mode, which keeps its title and date
     * rule. Outside edit mode it does nothing.
     */
    private void allowEditUpdate() {
        if (isForEdit) {
            if (!isForPlan) {
                changeButtonStatus(true);
            }
        }
    }

    /**
     * To initialize views.All data or views related actions will be executed in this method.
     */
    private void initViews() {
        {
            // The start-date picker starts from the calendar utility's instance. The due date
            // calendar is set near the end of this block.
            startDatesCalendar = CalendarUtil.getInstance().getCalendarInstance();
            // An OppPro token starts the user-info fetch that fills userObject, which the entity
            // and purpose pickers need.
            if (oppProLogin != null && oppProLogin.getAuthToken() != null) {
                getUserInfoForStemeXe();
            }
            jobEditTextContainer.setVisibility(View.GONE);
            // First board lookup: none in assigned-to mode, EngPro teams for new EngPro items, the
            // logged-in user's boards normally, or the container user's boards unless the
            // indicator is linked to a request.
            if (isForAssignedTo && !isFromUserContainer) {
                boardEditTextContainer.setVisibility(View.GONE);
            } else {
                if (appType == 1) {
                    if (!isForEdit) {
                        doWeHaveBoardsEngPro();
                    }
                } else if (!isFromUserContainer) {
                    doWeHaveBoards(preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID()), false, false, isCreationForEPM);
                } else if (isFromUserContainer) {
                    userId = argsReceived.getIntExtra("userId", 0);

                    // an indicator already linked to a request skips the rest of the setup
                    if (argsReceived.getSerializableExtra("indicatorStemex") != null && ((IndicatorStemexDetails) argsReceived.getSerializableExtra("indicatorStemex")).getEspId() != null && ((IndicatorStemexDetails) argsReceived.getSerializableExtra("indicatorStemex")).getEspId() != 0) {
                        return;
                    } else {
                        doWeHaveBoards(userId, false, false, isCreationForEPM);
                    }
                }
            }

            // Taps on empty areas of the top, advanced and lower sections hide the keyboard.
            topLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ca.hideKeyboard(AddActivityMineActivity.this);
                }
            });
            advancedModeEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ca.hideKeyboard(AddActivityMineActivity.this);
                }
            });
            belowLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ca.hideKeyboard(AddActivityMineActivity.this);
                }
            });
            // In shared mode the share picker collapses before the attachment permission check
            // starts.
            uploadAttachmentLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                    setupAttachments();
                }
            });

            // Dimmed overlays start hidden. Tactic selection and edit setup show them again.
            conditionDimmedLinearLayout.setVisibility(View.GONE);
            weightDimmedLinearLayout.setVisibility(View.GONE);
            targetUnitDimmedLinearLayout.setVisibility(View.GONE);
            setUpConditionSpinner();
            setUpUnitSpinner();

            // Opens the user picker, request 1200, with the current userId as its value. In
            // reassign mode the current owner's id also goes as the object id.
            assignedToEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DynamicFormSectionFieldDAO dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAO();
                    if (isForReAssign) {
                        dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.users));
                        if (indicatorStemexDetails.getUserOwner() != null && indicatorStemexDetails.getUserOwner().getUserId() != null) {
                            dynamicFormSectionFieldDAOxxx.setObjectId(indicatorStemexDetails.getUserOwner().getUserId());
                        }
                    } else
                        dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.users));
                    dynamicFormSectionFieldDAOxxx.setValue("" + userId);
                    dynamicFormSectionFieldDAOxxx.setType(1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);
                    bundle.putBoolean("isForReAssign", isForReAssign);
                    bundle.putBoolean("isForPlan", isForPlan);
                    bundle.putBoolean("isCreationForEngPro", isCreationForEngPro);
                    if (isCreationForEngPro) {
                        bundle.putSerializable("engProModel", engProResponseModel);
                    }
                    Intent tacticListIntent = new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
                    tacticListIntent.putExtras(bundle);
                    startActivityForResult(tacticListIntent, 1200);
                }
            });
            // Opens the board or request picker, request 1201. setupProjectListener or the
            // single-board path can replace or remove this listener later.
            projectEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                    DynamicFormSectionFieldDAO dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAO();
                    if(isCreationForESP) {
                        dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.requests));
                    } else {
                        dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.boards));
                    }
                    dynamicFormSectionFieldDAOxxx.setValue("" + boardId);
                    dynamicFormSectionFieldDAOxxx.setType(2);
                    // Boards are listed for the chosen owner in assigned-to, plan and reassign
                    // modes, and for the logged-in user otherwise.
                    if (isForAssignedTo || isForPlan || isForReAssign) {
                        dynamicFormSectionFieldDAOxxx.setObjectId(userId);
                    } else {
                        dynamicFormSectionFieldDAOxxx.setObjectId(preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID()));
                    }

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);
                    bundle.putBoolean("isCreationForEngPro", isCreationForEngPro);
                    bundle.putBoolean("isCreationForRequests", isCreationForESP);
                    bundle.putBoolean("isSingleBoardForUser", isSingleBoardForUser);

                    if (isCreationForEngPro) {
                        bundle.putSerializable("engProModel", engProResponseModel);
                    }

                    Intent tacticListIntent = new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
                    tacticListIntent.putExtras(bundle);
                    startActivityForResult(tacticListIntent, 1201);
                }
            });

            // Opens the job picker, request 1202. The current board goes as the look-up id, so
            // only that board's jobs are listed.
            jobEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                    DynamicFormSectionFieldDAO dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAO();

                    if (isCreationForEngPro) {
                        dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.resources));
                    } else {
                        dynamicFormSectionFieldDAOxxx.setLabel(tacticsLabel);
                    }

                    dynamicFormSectionFieldDAOxxx.setValue("" + tacticId);
                    // A boardId of -1 is passed unchanged when no board is chosen.
                    dynamicFormSectionFieldDAOxxx.setLookUpId(boardId);// tactics boardid
                    dynamicFormSectionFieldDAOxxx.setType(3);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);
                    bundle.putBoolean("isCreationForEngPro", isCreationForEngPro);
                    if (isCreationForEngPro) {
                        bundle.putSerializable("engProModel", engProResponseModel);
                    }
                    Intent tacticListIntent = new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
                    tacticListIntent.putExtras(bundle);
                    startActivityForResult(tacticListIntent, 1202);
                }
            });
            // Opens the weight picker, request 1204, with the current weight. A null weight is
            // sent as the text null.
            weightAddActivityEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                    DynamicFormSectionFieldDAO dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAO();
                    dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.weights));
                    dynamicFormSectionFieldDAOxxx.setValue("" + weight);
                    dynamicFormSectionFieldDAOxxx.setType(4);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);
                    Intent tacticListIntent = new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
                    tacticListIntent.putExtras(bundle);
                    startActivityForResult(tacticListIntent, 1204);
                }
            });

            // Opens the purpose picker, request 1221, with the OppPro login, user and entity type.
            // It starts only once userObject has loaded.
            purposeEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    DynamicFormSectionFieldDAO dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAO();
                    dynamicFormSectionFieldDAOxxx.setLabel(getString(R.string.purpose));
                    dynamicFormSectionFieldDAOxxx.setValue("" + callToActionId);
                    dynamicFormSectionFieldDAOxxx.setType(24);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);
                    bundle.putSerializable("userObject", userObject);
                    bundle.putSerializable("oppProLogin", oppProLogin);
                    bundle.putInt("associatedEntityType", associatedEntityType);
                    Intent addEffortsIntent = new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
                    addEffortsIntent.putExtras(bundle);
                    // A tap before userObject loads does nothing.
                    if (userObject != null)
                        startActivityForResult(addEffortsIntent, 1221);

                }
            });

            // In edit mode any non-empty weight counts as a change.
            weightAddActivityEditText.addTextChangedListener(new TextWatcher() {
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
            // In shared mode, focusing any other field collapses the share-with picker. The
            // max-claims field does so in either mode.
            notesEditText.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                }
            });
            conditionAddActivityEditText.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                }
            });
            maxNumberOfPeopleWhoCanClaimEditText.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    disableFocusedStateParticipantView();
                }
            });
            indicatorDescription.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                }
            });
            targetEditText.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                }
            });
            actualEditText.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                }
            });
            targetUnitEditText.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                }
            });
            weightAddActivityEditText.setOnFocusChangeListener((v, hasFocus) -> {

                if (hasFocus) {
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                }
            });
            // Notes matter for OppPro, where they are required, and for ESP, which stays disabled
            // without a request. Non-empty text sets isNoteSelected. In OppPro mode the button
            // follows the full rule, and edits skip the logged-effort requirement.
            notesEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().trim().length() > 0) {
                        isNoteSelected = true;

                        // In ESP mode with no request chosen, typing notes keeps submit disabled.
                        if (isCreationForESP && boardId == -1) {
                            changeButtonStatus(false);
                        } else if (isCreationForOppPro) {
                            changeButtonStatus(isTitleEntered && isDueDateEntered && isOpportunityOrCustomerSelected && (logEffortAddActivityButton.getVisibility() != View.VISIBLE || isForEdit) && isPurposeSelected);
                        } else {
                            if (isForEdit) {
                                allowEditUpdate();
                            }
                        }
                    } else {
                        if (isCreationForOppPro) {
                            changeButtonStatus(false);
                        }
                    }
                }
            });

            // In edit mode a non-empty target, start date or actual value counts as a change.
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

            actualEditText.addTextChangedListener(new TextWatcher() {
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

            // Main enable rule, tested in order. EPM with project, due date and board enables and
            // returns; if that test fails, the rules below still apply. ESP without a request
            // disables. New OppPro needs notes, date, entity, purpose and a logged effort.
            // Reassign needs owner and date. User container and assigned-to need the date (and an
            // owner). Backlog needs only the title, plus the date when planning. Any other mode
            // needs the date. Each EngPro case also needs a board.
            indicatorDescription.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Typing a title collapses the share picker in shared mode.
                    if (isSharedSelected) {
                        disableFocusedStateParticipantView();
                    }
                    if (editable.toString().trim().length() > 0) {
                        isTitleEntered = true;
                        if (isSharedSelected) {
                            checkShareDataValidated();
                        }
                        // The EPM and ESP branches return, so allowEditUpdate below does not run
                        // for them.
                        if (isCreationForEPM && epmProjectId != null && !epmProjectId.isEmpty() && isDueDateEntered && isBoardSelected) {
                            changeButtonStatus(true);
                            return;
                        } else if (isCreationForESP && boardId == -1) {
                            changeButtonStatus(false);
                            return;
                        } else if (isCreationForOppPro) {
                            if (!isForEdit) {
                                changeButtonStatus(isNoteSelected && isDueDateEntered && isOpportunityOrCustomerSelected && logEffortAddActivityButton.getVisibility() != View.VISIBLE && isPurposeSelected || isForEdit);
                            }
                        } else if (isForReAssign) {
                            // Reassign enables exactly when an owner was picked and a due date
                            // exists, and disables otherwise.
                            changeButtonStatus(isAssignedToUserSelected && isDueDateEntered);
                        } else if (isFromUserContainer) {
                            if (isDueDateEntered) {
                                if(isCreationForEngPro)
                                {
                                    if(boardId != -1) {
                                        changeButtonStatus(true);
                                    }
                                } else {
                                    changeButtonStatus(true);
                                }
                            }
                        } else if (isForAssignedTo) {
                            if (isAssignedToUserSelected && isDueDateEntered) {
                                if(isCreationForEngPro)
                                {
                                    if(boardId != -1) {
                                        changeButtonStatus(true);
                                    }
                                } else {
                                    changeButtonStatus(true);
                                }
                            }
                        } else if(isForBacklog) {
                            // Backlog: EngPro needs a board unless planning; the default
                            // application needs nothing beyond the title; planning needs the due
                            // date in either case.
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
                                if(isForPlan) {
                                    if (isDueDateEntered) {
                                        changeButtonStatus(true);
                                    }
                                } else {
                                    changeButtonStatus(true);
                                }
                            }
                        } else {
                            if (isDueDateEntered) {
                                if(isCreationForEngPro)
                                {
                                   if(boardId != -1) {
                                       changeButtonStatus(true);
                                   }
                                } else {
                                    changeButtonStatus(true);
                                }
                            }
                        }
                        // While editing outside plan mode, this enables submit even when the rules
                        // above did not.
                        allowEditUpdate();
                    } else {
                        // An empty title disables submit in EPM, backlog and reassign modes.
                        // User-container and the final branch disable it only once a due date
                        // exists.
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
                            // Only this final branch clears isTitleEntered. The other branches
                            // leave it true after the title is emptied.
                            isTitleEntered = false;
                        }

                    }
                }
            });


            // Opening a picker resets the field's text colour to the normal dark colour.
            indicatorDueDate.setOnClickListener(view -> {
                indicatorDueDate.setTextColor(getResources().getColor(R.color.C303030));
                showDatePickerLormetra();
            });

            start_date_edit_text.setOnClickListener(view -> {
                start_date_edit_text.setTextColor(getResources().getColor(R.color.C303030));
                showStartDatePickerLormetra();
            });


            // New items open the due date picker on the current date. Edit setup runs later and
            // replaces this calendar.
            dueDatesCalendar = Calendar.getInstance();
            // Logs an effort through LogActualActivity, request 1199, flagged for OppPro when
            // needed.
            logEffortAddActivityButton.setOnClickListener(view -> {
                Intent logEfforts = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
                logEfforts.putExtra("isFromAddActivity", true);
                logEfforts.putExtra("isComplete", false);
                logEfforts.putExtra("isCancel", false);
                if(isFromOppPro || isCreationForOppPro) {
                    logEfforts.putExtra("isForOppPro", true);
                }
                startActivityForResult(logEfforts, 1199);
            });
            // Create-and-close branches on whether an effort was logged and on which of actual and
            // target are filled. The first branch creates and closes directly; the others open
            // LogActualActivity in close mode, with defaults of "100" and "%" for a missing target
            // or unit.
            addCloseActivityButton.setOnClickListener(view -> {
                // Effort logged with both actual and target empty: both become 100 with unit %,
                // and the activity is created and closed without another screen.
                if (isEffortUpdated && actualEditText.getText().toString().isEmpty() && targetEditText.getText().toString().isEmpty()) {
                    actualValueBigDecimal = new BigDecimal(100);
                    targetValueBigDecimal = new BigDecimal(100);
                    targetEditText.setText("100");
                    actualEditText.setText("100");
                    targetUnitEditText.setText("%");
                    validateCreationData();
                    setUpCreationFormData(true);
                    createIndicatorStemex(true);
                } else if (!isEffortUpdated && actualEditText.getText().toString().isEmpty()) {
                    // No effort and no actual value: the close screen opens with the typed target
                    // or "100" and the typed unit or "%".
                    String targetValueToSend;
                    String unitValueToSend;
                    if (!targetEditText.getText().toString().isEmpty()) {
                        targetValueToSend = targetEditText.getText().toString();
                    } else {
                        targetValueToSend = "100";
                    }
                    if (!targetUnitEditText.getText().toString().isEmpty()) {
                        unitValueToSend = targetUnitEditText.getText().toString();
                    } else {
                        unitValueToSend = "%";
                    }
                    Intent logEfforts = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
                    logEfforts.putExtra("isFromAddActivity", true);
                    logEfforts.putExtra("closeActivity", true);
                    logEfforts.putExtra("isComplete", false);
                    logEfforts.putExtra("isCancel", false);
                    logEfforts.putExtra("closeTarget", targetValueToSend);
                    logEfforts.putExtra("closeTargetUnit", unitValueToSend);
                    logEfforts.putExtra("isLogActual", false);
                    if(isFromOppPro || isCreationForOppPro) {
                        logEfforts.putExtra("isForOppPro", true);
                    }
                    startActivityForResult(logEfforts, 1199);
                } else if (isEffortUpdated && !actualEditText.getText().toString().isEmpty() && !targetEditText.getText().toString().isEmpty()) {
                    validateCreationData();
                    createIndicatorStemex(true);
                } else if (!isEffortUpdated && !actualEditText.getText().toString().isEmpty() && !targetEditText.getText().toString().isEmpty()) {
                    Intent logEfforts = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
                    logEfforts.putExtra("isFromAddActivity", true);
                    logEfforts.putExtra("closeActivity", true);
                    logEfforts.putExtra("isComplete", false);
                    logEfforts.putExtra("isCancel", false);
                    logEfforts.putExtra("closeTarget", targetEditText.getText().toString());
                    logEfforts.putExtra("closeTargetUnit", targetUnitEditText.getText().toString());
                    logEfforts.putExtra("actualValue", actualEditText.getText().toString());
                    logEfforts.putExtra("isLogActual", true);
                    if(isFromOppPro || isCreationForOppPro) {
                        logEfforts.putExtra("isForOppPro", true);
                    }
                    startActivityForResult(logEfforts, 1199);
                } else {
                    String unitValueToSend;
                    String targetValueToSend;
                    if (!targetEditText.getText().toString().isEmpty()) {
                        targetValueToSend = targetEditText.getText().toString();
                    } else {
                        targetValueToSend = "100";
                    }
                    if (!targetUnitEditText.getText().toString().isEmpty()) {
                        unitValueToSend = targetUnitEditText.getText().toString();
                    } else {
                        unitValueToSend = "%";
                    }
                    Intent logEfforts = new Intent(AddActivityMineActivity.this, LogActualActivity.class);
                    logEfforts.putExtra("isFromAddActivity", true);
                    logEfforts.putExtra("closeActivity", true);
                    logEfforts.putExtra("isComplete", false);
                    logEfforts.putExtra("isCancel", false);
                    logEfforts.putExtra("closeTarget", targetValueToSend);
                    logEfforts.putExtra("closeTargetUnit", unitValueToSend);
                    logEfforts.putExtra("isLogActual", false);

                    if(isFromOppPro || isCreationForOppPro) {
                        logEfforts.putExtra("isForOppPro", true);
                    }
                    startActivityForResult(logEfforts, 1199);
                }


            });
            // EPM goes to createUpdateEPM. Otherwise the values are parsed first, then a new
            // EngPro item, an OppPro activity or the general create, update or reassign path is
            // chosen.
            addActivityButtonGreyed.setOnClickListener(view -> {
                if (isCreationForEPM) {
                    createUpdateEPM(isForEdit);
                } else {
                    validateCreationData();
                    // EngPro edits take the general path, which picks the EngPro update URL.
                    if (isCreationForEngPro && !isForEdit) {
                        createIndicatorStemexEngPro(false);
                    } else if (isCreationForOppPro) {
                        // logged effort in minutes
                        Integer loggedHours;
                        // hour 2 with minute null gives 120; both null give 0; hour 1 with minute
                        // 30 gives 90.
                        if (minute == null && hour != null) {
                            loggedHours = hour * 60;
                        } else if (minute == null) {
                            loggedHours = 0;
                        } else if (hour == null) {
                            loggedHours = minute;
                        } else {
                            loggedHours = (hour * 60) + minute;
                        }
                        // The caller is passed twice, once as caller and once as creator and
                        // owner.
                        AddActivityWebApi(callFromId, callFromName, callFromId, callFromName, loggedHours, associatedEntityId, associatedEntityName);
                    } else {
                        createIndicatorStemex(false);
                    }
                }
            });
            // Toggles the advanced section. OppPro shows its own section; other modes show the
            // lower section. The important chip and the arrow follow.
            advancedModeAddActivityContainer.setOnClickListener(view -> {
                ca.hideKeyboard(AddActivityMineActivity.this);
                if (isSharedSelected) {
                    disableFocusedStateParticipantView();
                }
                // Programmatic clicks, such as the one from the OppPro spinner branch, go through
                // this same flip.
                isAdvancedModeOn = !isAdvancedModeOn;
                if (isAdvancedModeOn) {


                    importantContainer.setVisibility(View.VISIBLE);
                    if (isCreationForOppPro) {
                        addActivityOppProContainer.setVisibility(View.VISIBLE);
                    } else {
                        belowLinearLayout.setVisibility(View.VISIBLE);
                    }
                    arrowUpDownImageView.setRotation(180);
                    advancedModeAddActivityContainer.setBackgroundColor(getResources().getColor(R.color.CF6F7F9));
                } else {
                    arrowUpDownImageView.setRotation(0);
                    importantContainer.setVisibility(View.GONE);
                    if (isCreationForOppPro) {
                        addActivityOppProContainer.setVisibility(View.GONE);
                    } else {
                        belowLinearLayout.setVisibility(View.GONE);
                    }
                    advancedModeAddActivityContainer.setBackgroundColor(Color.TRANSPARENT);
                }
            });
            // Assigned-to and plan modes start with important off and follow on, using the
            // assigned chip pairs. Other modes use the standalone important chip and show effort
            // unless in EPM mode.
            if (isForAssignedTo || isForPlan) {
                loggedEffortFrameLayout.setVisibility(View.GONE);
                assignedToFrameLayout.setVisibility(View.VISIBLE);
                assignedToImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
                isImportantSelected = false;
                isFollowedSelected = true;
                assignedToFollowSelectedLinearLayout.setVisibility(View.VISIBLE);
                importantUnSelectedLinearLayout.setVisibility(View.GONE);

            } else {
                if(!isCreationForEPM) {
                    loggedEffortFrameLayout.setVisibility(View.VISIBLE);
                }
                assignedToFrameLayout.setVisibility(View.GONE);
                assignedToImportantSelectedLinearLayout.setVisibility(View.GONE);
                assignedToFollowUnSelectedLinearLayout.setVisibility(View.GONE);
                importantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            }
            // Each chip pair flips the shared isImportantSelected and swaps its visible half. All
            // three important pairs write the same flag.
            assignedToImportantSelectedLinearLayout.setOnClickListener(view -> {
                allowEditUpdate();
                isImportantSelected = !isImportantSelected;
                assignedToImportantSelectedLinearLayout.setVisibility(View.GONE);
                assignedToImportantUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            });
            assignedToImportantUnSelectedLinearLayout.setOnClickListener(view -> {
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
            backLogImportantUnSelectedLinearLayout.setOnClickListener(view -> {
                allowEditUpdate();
                isImportantSelected = !isImportantSelected;
                backLogImportantUnSelectedLinearLayout.setVisibility(View.GONE);
                backLogImportantSelectedLinearLayout.setVisibility(View.VISIBLE);
            });
            // The follow pair works the same way on isFollowedSelected.
            assignedToFollowSelectedLinearLayout.setOnClickListener(view -> {
                allowEditUpdate();
                isFollowedSelected = !isFollowedSelected;
                assignedToFollowSelectedLinearLayout.setVisibility(View.GONE);
                assignedToFollowUnSelectedLinearLayout.setVisibility(View.VISIBLE);
            });
            assignedToFollowUnSelectedLinearLayout.setOnClickListener(view -> {
                allowEditUpdate();
                isFollowedSelected = !isFollowedSelected;
                assignedToFollowUnSelectedLinearLayout.setVisibility(View.GONE);
                assignedToFollowSelectedLinearLayout.setVisibility(View.VISIBLE);
            });

            // Opens the entity picker, request 1220. The list label is chosen by comparing the
            // current hint with the localized required-field strings.
            opportunityCustomerEditText.setOnClickListener(view -> {
                DynamicFormSectionFieldDAO dynamicFormSectionFieldDAOxxx = new DynamicFormSectionFieldDAO();
                // Any hint other than the opportunity and customer strings selects the sales-job
                // list.
                if (opportunityCustomerTextInputLayout.getHint().toString().equals(getString(R.string.req_opportunity))) {
                    dynamicFormSectionFieldDAOxxx.setLabel("Opportunities");
                } else if (opportunityCustomerTextInputLayout.getHint().toString().equals(getString(R.string.req_customer))) {
                    dynamicFormSectionFieldDAOxxx.setLabel("Customers");
                } else {
                    dynamicFormSectionFieldDAOxxx.setLabel("Sales Jobs");
                }
                dynamicFormSectionFieldDAOxxx.setValue("" + associatedEntityId);
                dynamicFormSectionFieldDAOxxx.setType(21);
                dynamicFormSectionFieldDAOxxx.setLookUpId(associatedEntityType);
                Bundle bundle = new Bundle();
                bundle.putSerializable("lookupObject", dynamicFormSectionFieldDAOxxx);
                bundle.putSerializable("userObject", userObject);
                bundle.putSerializable("oppProLogin", oppProLogin);
                bundle.putInt("associatedEntityType", associatedEntityType);
                Intent tacticListIntent = new Intent(AddActivityMineActivity.this, ActivityItemSelectionActivity.class);
                tacticListIntent.putExtras(bundle);
                // The picker opens only after userObject has loaded.
                if (userObject != null)
                    startActivityForResult(tacticListIntent, 1220);
            });
            // Choosing sales job clears the purpose, disables submit and marks the entity chosen
            // with a null id, which AddActivityWebApi turns into salesjob.
            salesJobSelector.setOnClickListener(view -> {
                if (!isSalesJobViewSelected) {
                    isOpportunityOrCustomerSelected = true;
                    purposeEditText.setText("");
                    callToActionId = -1;
                    callToActionName = "";
                    isPurposeSelected = false;
                    changeButtonStatus(false);
                    // A null id, not -1, is what sends the salesjob name.
                    associatedEntityId = null;
                    associatedEntityName = "salesjob";
                    associatedEntityType = 2;
                    salesJobSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_right));
                    salesJobTextView.setTextColor(getResources().getColor(R.color.white));
                    opportunityContainer.setVisibility(View.GONE);
                    customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity));
                    customerTextView.setTextColor(getResources().getColor(R.color.C303030));
                    opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
                    opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
                }
                // A second tap only flips the toggle back, without resetting or changing the
                // highlight.
                isSalesJobViewSelected = !isSalesJobViewSelected;

            });
            // Resets purpose and entity, sets type 0 and shows the opportunity hint. The customer
            // selector does the same with type 1 and the customer hint.
            opportunitySelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                    opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color));
                    opportunityTextView.setTextColor(getResources().getColor(R.color.white));
                    opportunityContainer.setVisibility(View.VISIBLE);
                    customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity));
                    customerTextView.setTextColor(getResources().getColor(R.color.C303030));
                    salesJobSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_sales_job_opp_pro_add_activity));
                    salesJobTextView.setTextColor(getResources().getColor(R.color.C303030));
                    isSalesJobViewSelected = false;
                    opportunityCustomerTextInputLayout.setHint(getString(R.string.req_opportunity));
                }
            });

            customerSelector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                    customerSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_mim_selected_opp_pro_add_activity_primary_color_center));
                    customerTextView.setTextColor(getResources().getColor(R.color.white));
                    opportunityContainer.setVisibility(View.VISIBLE);
                    opportunitySelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
                    opportunityTextView.setTextColor(getResources().getColor(R.color.C303030));
                    salesJobSelector.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_sales_job_opp_pro_add_activity));
                    salesJobTextView.setTextColor(getResources().getColor(R.color.C303030));
                    isSalesJobViewSelected = false;
                    opportunityCustomerTextInputLayout.setHint(getString(R.string.req_customer));
                }
            });
        }
    }

    /**
     * Toggles the important flag of the edited indicator on the server, using the EngPro URL when
     * appType is 1. The argument is not sent. A response code of 2000 with a result finishes the
     * screen with RESULT_OK; any other outcome only hides the progress and keeps the screen open.
     */
    private void updateImportent(boolean isImportant) {
        String baseUrl;
        if(appType != 1) {
            baseUrl =String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/ToggleImportant");

        }else{
            baseUrl =String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/EngPro/ToggleImportant");
            preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID());

        }

        // The indicator id is passed as an argument.
        APIHelper.enqueueWithRetry(RestClient.getClient().updateIsImpoertentIndicator(baseUrl,
                indicatorStemexDetails.getId(),
                "Bearer " +   SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*"
        ), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if(response.isSuccessful()){
                    BaseResponse baseResponse = response.body();

                    // Finishing depends on both the code and a non-null result.
                    if(baseResponse.responseCode == 2000){
                        if(baseResponse.responseResult != null){
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                    hideProgress();

                }else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(),call.request().body() == null ? "" :  Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                hideProgress();
            }
        });


    }

    /**
     * Fetches the OppPro user's profile from the tenant map URL followed by GetUserInfoForStemexe.
     * Code "001" with a result stores userObject and, for new activities, makes that user the
     * caller.
     */
    private void getUserInfoForStemeXe() {
        showProgress();
        APIHelper.enqueueWithRetry(RestClient.getClient().oppProGetCallSingularObjectResponseCall(
                oppProLogin.getOrganizationToken().getTennantMapUrl()+ "/"+"GetUserInfoForStemexe",
                "Bearer " + oppProLogin.getAuthToken(),
                oppProLogin.getOrganizationToken().getCustomHeader()
        ), new Callback<EngProResponseModel>() {
            @Override
            public void onResponse(Call<EngProResponseModel> call, Response<EngProResponseModel> response) {
                hideProgress();
                if(response.isSuccessful() && response.body() != null){
                    // A success status with another code leaves userObject null, so the entity and
                    // purpose pickers stay closed.
                    if(response.body().getCode().equals("001")){
                        if(response.body().getResult() != null){
                            userObject = response.body().getResult();
                            // Edits keep the caller from the loaded activity.
                            if(!isForEdit){
                                callFromName = userObject.getFirstName() +" "+ userObject.getLastName();
                                callFromId = userObject.getApplicationUserId();

                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EngProResponseModel> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(),call.request().body() == null ? "" :  Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                hideProgress();
            }
        });
    }

    /**
     * Parses the due and start date strings. DateFormat.parse(String) ignores text after the
     * pattern's match, so the trailing ".000" those strings carry is accepted.
     */
    public SimpleDateFormat getApiFormatDate()
    {

        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }
    /**
     * Display format with day, abbreviated month and year in the configuration locale, used
     * whenever a date is not today.
     */
    public SimpleDateFormat getTextViewFormatDate()
    {

        return new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale);
    }
    /**
     * Creates or edits an OppPro task. OppProAddModel gets the title, notes, caller, due date,
     * duration in minutes, priority (2 important, 0 not), a reminder set to never, and the entity.
     * On code "001" with a result, the purpose is posted through AddCallToAction with the returned
     * id, then RESULT_OK is set and the screen finishes.
     */
    private void AddActivityWebApi(Integer callFromId,
                                   String callFromName,
                                   Integer createdById,
                                   String createdByName,
                                   Integer duration,
                                   Integer associatedEntityId,
                                   String associatedEntityName) {


        OppProAddModel oppProAddModel= new OppProAddModel();

        // A null or 0 id forces the name salesjob, whatever name was passed.
        if(associatedEntityId == null || associatedEntityId == 0) {
            associatedEntityName = "salesjob";
        }
        oppProAddModel.setActivityType("task");
        oppProAddModel.setHasAttachment(false)   ;

        oppProAddModel.setSubject(indicatorDescription.getText().toString());


        oppProAddModel.setDescription(notesEditText.getText().toString());
        if(callFromId != null) {
            oppProAddModel.setCallFromId(callFromId);
        }
        if(callFromName != null) {
            oppProAddModel.setCallFromName(callFromName);
        }

        // Created, reminder-selected and reminder-added times all use the current time in
        // FormatsUtil's API format.
        oppProAddModel.setCreatedDate(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));

        oppProAddModel.setOwnerId(createdById);
        oppProAddModel.setOwnerName(createdByName);

        // The schedule end is left unset when no due date was chosen.
        if( dueDateToBeSent != null) {
            oppProAddModel.setScheduleEnd(dueDateToBeSent);

        }

        oppProAddModel.setDurationMinutes(duration);
        oppProAddModel.setPriorityCode( isImportantSelected? 2 : 0);

        oppProAddModel.setIsReminderUpdated(true);
        oppProAddModel.setReminderSelectedOption("never")   ;
        oppProAddModel.setAssociatedEntityId(associatedEntityId);
        oppProAddModel.setAssociatedEntityName(associatedEntityName);

        oppProAddModel.setReminderSelectedDate( FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
        oppProAddModel.setReminderAddedDate( FormatsUtil.getInstance().getApiFormatDate().format(new Date()));


        oppProAddModel.setCreatedById(createdById);
        oppProAddModel.setCreatedByName(createdByName);
        oppProAddModel.setUpdatedById(createdById);
        oppProAddModel.setUpdatedByName(createdByName);

        String  baseServiceUrl = "";
        // Edits send the existing activity id to the edit endpoint; new items go to the add
        // endpoint.
        if(isForEdit){
            oppProAddModel.setActivityId(oppProDetailsResultModel.getActivityId());
            baseServiceUrl = "https://activities-api.example/api/Edit_Activity_SS";

        }else {
            baseServiceUrl = "https://activities-api.example/api/Add_Activity_SS";

        }


        showProgress();
        APIHelper.enqueueWithRetry(RestClient.getClient().oppProAddCall(
                baseServiceUrl,
                "Bearer " + oppProLogin.getAuthToken(),
                oppProLogin.getOrganizationToken().getCustomHeader(),
                oppProAddModel

        ), new Callback<EngProResponseModel>() {
            @Override
            public void onResponse(Call<EngProResponseModel> call, Response<EngProResponseModel> response) {

                hideProgress();

                if(response.isSuccessful()&& response.body() != null){
                    // Only code "001" with a result links the purpose. Other codes leave the
                    // screen open.
                    if(response.body().getCode().equals("001")){
                        if(response.body().getResult() != null) {


                            // The purpose link uses the activity id the server returned as its
                            // entity id, typed as Activities.
                            OppProAddCallToActionModel oppProAddCallToActionModel = new OppProAddCallToActionModel();
                            oppProAddCallToActionModel.setCallToActionId(callToActionId);
                            oppProAddCallToActionModel.setCallToActionTitle(callToActionName);

                            // userObject must already be loaded here. Its id and name mark who
                            // created or updated the link.
                            if(isForEdit) {
                                oppProAddCallToActionModel.setUpdatedById(userObject.getApplicationUserId());
                                oppProAddCallToActionModel.setUpdatedByName(userObject.getFirstName()+" " +userObject.getLastName());
                                oppProAddCallToActionModel.setUpdatedOn(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));

                            }else{
                                oppProAddCallToActionModel.setCreatedById(userObject.getApplicationUserId());
                                oppProAddCallToActionModel.setCreatedByName(userObject.getFirstName()+" " +userObject.getLastName());
                                oppProAddCallToActionModel.setCreatedOn(FormatsUtil.getInstance().getApiFormatDate().format(new Date()));
                            }

                            oppProAddCallToActionModel.setEntityId(response.body().getResult().getOpportunityId());
                            oppProAddCallToActionModel.setEntityType("Activities");
                            AddCallToAction(oppProAddCallToActionModel);



                            // Finishing happens right after the link call is enqueued, before its
                            // response arrives.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<EngProResponseModel> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(),call.request().body() == null ? "" :  Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                hideProgress();
            }
        });

    }

    /**
     * Links the purpose to the activity, using the update or add endpoint by mode. Code "001"
     * finishes with RESULT_OK; other codes show the server message as a toast.
     */
    private void AddCallToAction(OppProAddCallToActionModel oppProAddCallToActionModel) {
        String callToActionUrl = "";
        if (isForEdit){
        callToActionUrl =   "https://activities-api.example/api/UpdateCallToActionInActivity";
        }else{
            callToActionUrl =   "https://activities-api.example/api/AddCallToActionToActivity";


        }

        showProgress();
        APIHelper.enqueueWithRetry(RestClient.getClient().oppProAddCallToActionCall(
                callToActionUrl,
                "Bearer " + oppProLogin.getAuthToken(),
                oppProLogin.getOrganizationToken().getCustomHeader(),
                oppProAddCallToActionModel

        ), new Callback<EngProResponseModel>() {
            @Override
            public void onResponse(Call<EngProResponseModel> call, Response<EngProResponseModel> response) {
                // IllegalArgumentException from hideProgress is caught. AddActivityWebApi may
                // already have finished the screen when this response arrives.
                try {
                    hideProgress();
                }
                catch (IllegalArgumentException e) {
                }
                if(response.isSuccessful()&& response.body() != null){
                    if(response.body().getCode().equals("001")){
                            setResult(RESULT_OK);
                            finish();
                    }else{
                        Toast.makeText(AddActivityMineActivity.this , response.body().getMessage(),Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<EngProResponseModel> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(),call.request().body() == null ? "" :  Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);

                try {
                    hideProgress();
                }
                catch (IllegalArgumentException e) {
                }

            }
        });

    }


    /**
     * Formats with at most two decimals, US symbols, at least one integer digit and no grouping.
     * 1234.567 gives "1234.57" and 0.5 gives "0.5".
     */
    public DecimalFormat valuesFormatWithOutComma(){
        DecimalFormat formatter = new DecimalFormat("#",
                DecimalFormatSymbols.getInstance(Locale.US));
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumIntegerDigits(1);
        return formatter;
    }

    /**
     * Prepares values before any submit. The target comes from the text (100 if empty or
     * unparsable), the actual from the text (zero if unparsable, null if empty), effort fields
     * become strings with "" for missing parts, and the attachment becomes the single map entry.
     * It also shows progress, which the submit callbacks hide.
     */
    private void validateCreationData() {

        showProgress();
        // Target "abc" gives 100, an empty field 100, and "7.5" gives 7.5.
        if(targetEditText.getText().length()!=0){
            //has text
            try{
                targetValueBigDecimal = new BigDecimal(targetEditText.getText().toString());

            }
            catch (NumberFormatException ex){
                targetValueBigDecimal = new BigDecimal(100);

            }
        }
        else {
            //empty
            targetValueBigDecimal = new BigDecimal(100);
        }
        // The actual value: "abc" gives 0 and an empty field gives null.
        if(! actualEditText.getText().toString().isEmpty()) {
            // Not empty
            try {
                actualValueBigDecimal = new BigDecimal(actualEditText.getText().toString());
            } catch (NumberFormatException ex) {
                // Value is not a number
                actualValueBigDecimal = BigDecimal.ZERO;
            }
        } else {
            actualValueBigDecimal = null;
        }

        // Missing effort parts become empty strings, which setUpCreationFormData treats as absent.
        effortModel.setCommentText(commentText == null ? "": commentText);
        effortModel.setCompletedDate(completionDate == null ? "": completionDate);
        effortModel.setEndTime(endDate == null? "": endDate);
        effortModel.setStartTime( startDate == null  ? "" :  startDate);
        effortModel.setHours(hour == null ? "": hour.toString());
        effortModel.setMinutes(minute == null ? "": minute.toString());

        // Cleared first, so only the current attachment is sent.
        requestBodyMap.clear();
        if ( file != null ) {
            // For a display name a.pdf the map key is file"; filename="a.pdf". Retrofit places the
            // key inside the part's Content-Disposition name, which adds a filename to the file
            // part.
            RequestBody requestFile =
                    RequestBody.create(
                            MediaType.parse(file.getMimeType()),
                            new File(file.getOriginalPath())
                    );
            // Multipart part name that also carries the file name
            String mKey =  "file\"; filename=\""+file.getDisplayName()+"\"";
            requestBodyMap.put(mKey, requestFile);
        }

        // An unset owner becomes the logged-in user, except in assigned-to and plan modes, where a
        // user must be picked.
        if( (userId == -1 ) && ( isForAssignedTo == false ) && !isForPlan) {
            userId = preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID());

        }

    }





    /**
     * Asks for camera permission, then starts the camera picker and keeps its output path. The
     * result comes back through onActivityResult under code 4222 and reaches onImagesChosen.
     */
    public void takePicture() {
        Dexter.withContext(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(new PermissionListener() {

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // permission is granted
                        cameraPicker = new CameraImagePicker(AddActivityMineActivity.this);
                        cameraPicker.setDebugglable(true);
                        cameraPicker.setCacheLocation(300);
                        cameraPicker.setImagePickerCallback(AddActivityMineActivity.this);
                        cameraPicker.shouldGenerateMetadata(true);
                        cameraPicker.shouldGenerateThumbnails(false);
                        // pickerPath lets a new picker be reinitialized if this one is lost before
                        // the result returns.
                        pickerPath = cameraPicker.pickImage();

                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // check for permanent denial of permission
                        if (response.isPermanentlyDenied()) {
                            ca.showSettingsDialogToAllowPermissions(ca.getResourceString(R.string.image_pick_permission_denied_feedback));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }
    /**
     * Wraps the recorded voice file as a ChosenFile typed audio/wav and shows it. Its size in KB
     * uses integer division, so 1500 bytes show as 1.
     */
    private void updateAttachment(File file) {
        com.kbeanie.multipicker.api.entity.ChosenFile chosenFile =
                new com.kbeanie.multipicker.api.entity.ChosenFile();
        chosenFile.setMimeType("audio/wav");
        chosenFile.setOriginalPath(file.getAbsolutePath());
        chosenFile.setDisplayName(file.getName());
        chosenFile.setSize(file.length());

        AttachmentViewModel attachmentViewModel = new AttachmentViewModel();
        attachmentViewModel.setName(file.getName());
        attachmentViewModel.setSizeInKB(file.length()/1024);
        attachmentViewModel.setFileType(getMiMType("audio/wav"));

        this.file = chosenFile;
        AddAttachmentsFragment(attachmentViewModel);
    }

    /**
     * Only the first image is used. It becomes the pending file and is shown in the attachments
     * fragment.
     */
    @Override
    public void onImagesChosen(List<ChosenImage> list) {

        AttachmentViewModel attachmentViewModel = new AttachmentViewModel();
        // Size in KB rounds down: 2047 bytes give 1.
        attachmentViewModel.setName(list.get(0).getDisplayName());
        attachmentViewModel.setSizeInKB(list.get(0).getSize()/ 1024);
        attachmentViewModel.setFileType(getMiMType(list.get(0).getMimeType()));
        file = list.get(0);
        AddAttachmentsFragment(attachmentViewModel);


    }


    /**
     * Maps an exact, case-sensitive MIME string to the attachments fragment's file type code.
     * image/png gives 2, both audio/mpeg and video/mp3 give 9, and any unlisted type gives 100.
     */
    private int getMiMType(String mimeType) {
        if (mimeType.equals("application/vnd.ms-powerpoint")) {
            return 13;
        } else  if (mimeType.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
            //"pptx"
            return 14;
        }
        else if (mimeType.equals( "image/jpg"))
        {
            return 0;
        }
        else if (mimeType.equals( "image/jpeg"))
        {
            return 1;
        }
        else if (mimeType.equals( "image/png"))
        {
            return 2;
        }
        else if (mimeType.equals( "image/gif"))
        {
            return 3;
        }
        else if (mimeType.equals( "audio/wav"))
        {
            return 10;
        }
        else if (mimeType.equals( "audio/x-wav"))
        {
            return 12;
        }
        else if (mimeType.equals( "audio/mpeg"))
        {
            return 9;
        }
        else if (mimeType.equals( "video/mp3"))
        {
            return 9;
        }
        else if (mimeType.equals( "video/mp4"))
        {
            return 11;
        }
        else if (mimeType.equals( "application/pdf"))//pdf
        {
            return 8;
        }
        else if (mimeType.equals( "application/msword"))//doc
        {
            return 4;
        }
        else if (mimeType.equals( "application/vnd.openxmlformats-officedocument.wordprocessingml.document"))//docx
        {
            return 5;
        }
        else if (mimeType.equals( "application/vnd.ms-excel"))//xls
        {
            return 6;
        }
        else if (mimeType.equals( "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"))//xlsx
        {
            return 7;
        }
        else {
            return 100;
        }
    }
    /**
     * Replaces the upload button with the attached-file area, and the attachments container with a
     * new AllAttachmentsFragment for this one file, so a second pick replaces the first.
     */
    private void AddAttachmentsFragment(AttachmentViewModel attachmentViewModel) {
        uploadAttachmentLinearLayout.setVisibility(View.GONE);
        attachedFileLinearLayout.setVisibility(View.VISIBLE);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromAddActivity", true);
        bundle.putBoolean("isComplete", false);
        bundle.putBoolean("isCancel", false);
        // The fragment always receives appType 0, whatever the form's app type is.
        bundle.putInt("appType", 0);
        bundle.putSerializable("attachmentViewModel", attachmentViewModel);

        AllAttachmentsFragment allAttachmentsFragment = new AllAttachmentsFragment();
        allAttachmentsFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_attachments_notes_activities_container, allAttachmentsFragment)
                .commit();
    }


    // endregion

    private void pickFiles(final String[] FILE_EXTRA_MIME_TYPES, final String mimeType){

        // Needs storage write permission, then opens a new picker with the main MIME type and the
        // optional extra types. A permanent denial opens the settings prompt.
        Dexter.withContext(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // getFilePicker builds a new picker each call, with this activity as
                        // callback.
                        filePicker = getFilePicker();
                        filePicker.setMimeType(mimeType);
                        filePicker.setMimeTypes(FILE_EXTRA_MIME_TYPES);
                        filePicker.pickFile();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        if(response.isPermanentlyDenied()) {
                            ca.showSettingsDialogToAllowPermissions(
                                    ca.getResourceString(R.string.runtime_message_chat_documents_permission_denied_feedback));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Builds a new picker each time. onActivityResult also uses it for code 7555, so the result is
     * handled after activity recreation.
     */
    private FilePicker getFilePicker() {
        filePicker = new FilePicker(this);
        filePicker.setFilePickerCallback(this);
        filePicker.setCacheLocation(300);
        return filePicker;
    }

    /**
     * Takes the first file. Files over the 40 MB check and files with no resolvable MIME type are
     * rejected with an alert; others are shown and stored as the pending file.
     */
    @Override
    public void onFilesChosen(List<ChosenFile> list) {
        //only one file
        ChosenFile singleFile = list.get(0);

        if (CommonObjects.isFileExceedingLimit40MB(singleFile.getSize())) {
            ca.showMaterialErrorDialog(
                    ca.getResourceString(R.string.dialog_title_alert),
                    ca.getResourceString(R.string.dialog_message_file_exceeding_limit_40mb),
                    ca.getResourceString(R.string.dialog_btn_positive_ok), "");
            return;
        } else {
            // The MIME type comes from the query URI, with the display name as fallback.
            String mimeType = MimeUtils.getMimeType(Uri.parse(singleFile.getQueryUri()));
            singleFile.setMimeType(CommonObjects.testEmpty (mimeType) ? MimeUtils.guessMimeTypeFromFileName(singleFile.getDisplayName()) : mimeType);
            if (CommonObjects.testEmpty(singleFile.getMimeType())) {
                ca.showMaterialErrorDialog(
                        ca.getResourceString(R.string.dialog_title_alert),
                        ca.getResourceString(R.string.dialog_message_file_not_supported),
                        ca.getResourceString(R.string.dialog_btn_positive_ok),"");
                return;
            }
            // images are wrapped as a ChosenImage, but not cropped here
            if(singleFile.getMimeType().contains("image/")) {
                ChosenImage chosenImage = new ChosenImage();
                chosenImage.setMimeType(singleFile.getMimeType());
                chosenImage.setOriginalPath(singleFile.getOriginalPath());
            }

            // The view model gets name, size in KB and type code for the fragment.
            AttachmentViewModel model = new AttachmentViewModel();
            model.setName(singleFile.getDisplayName());
            model.setSizeInKB(singleFile.getSize()/1024);
            model.setFileType(getMiMType(singleFile.getMimeType()));
            this.file = singleFile;
            AddAttachmentsFragment(model);
        }
    }

    /**
     * Crops the image with UCrop into a cache file named cropImage plus the current milliseconds
     * with a .jpeg extension. Output is at most 1024 × 1024 pixels, JPEG at quality 100, with
     * free-style crop. The result returns as request 8495, where onActivityResult also re-applies
     * the locale.
     */
    private void launchPhotoEditor(ChosenImage chosenImage) {
        chosenImageForEditor = chosenImage;
        AppLogger.INSTANCE.d("startCropActivity", "CALLED");
        String destinationFileName = "cropImage";
        destinationFileName += System.currentTimeMillis() + ".jpeg";
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(chosenImageForEditor.getOriginalPath())), destinationUri);
        uCrop.withMaxResultSize(1024, 1024);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setToolbarTitle(ca.getResourceString(R.string.label_crop_photo));
        options.setToolbarColor(ca.getResourceColorByAttr(R.attr.colorPrimary));
        options.setStatusBarColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
        options.setToolbarWidgetColor(ca.getResourceColor(R.color.white));
        options.setToolbarCropDrawable(R.drawable.ic_send);
        options.setFreeStyleCropEnabled(true);
        options.setHideBottomControls(true);
        uCrop.withOptions(options);
        uCrop.start(this, 8495);
    }

    /**
     * Picker errors are shown as a toast with the picker's message.
     */
    @Override
    public void onError(String s) {
        ToastUtils.showToast(AddActivityMineActivity.this, s);
    }

    // to get the condition value
    public String getConditionValue(int condition)
    {
        // Code 1 gives less than, 2 more than, 3 equal. Any other code, such as the -1 default
        // when no tactic condition is passed, gives more than.
        if(condition == 1) {
            return getString(R.string.cond_less_than);
        }
        else if(condition == 2) {
            return getString(R.string.cond_more_than);
        }
        else if(condition==3){
            return getString(R.string.cond_equal);
        }
        return getString(R.string.cond_more_than);
    }
    /**
     * Fetches unit names matching the text. When any arrive, it replaces the unit list, drops
     * empty and null names, and installs a new adapter on the unit field. The progress is hidden
     * on every path.
     */
    public void updateUnits(String text) {
        this.showProgress();

        Call<BaseResponse> searchTerms = RestClient.getClient().searchUnits("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(),text);
        APIHelper.enqueueWithRetry(searchTerms, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if(response.isSuccessful()) {

                    if (response.body() == null) {// Simple way to check if the response body is null
                        hideProgress();
                    }
                    else {
                        // The old list is cleared before the code check, so a non-2000 response
                        // leaves it empty while the old adapter stays installed.
                        units.clear();
                        BaseResponse standardResponse = response.body();

                        ArrayList<SelectedListItem> unitsList = null;
                        if (standardResponse.responseCode.intValue() == 2000 && standardResponse.responseResult != null) {
                            Type listType = new TypeToken<ArrayList<SelectedListItem>>(){}.getType();
                            unitsList = new Gson().fromJson(standardResponse.getResponseResult().toString(), listType);
                        }
                        if(unitsList!=null && unitsList.size()>0) {
                            for(SelectedListItem unit : unitsList)
                            {
                                units.add(unit.getName());
                            }
                            // Removes every empty and null entry: [kg, "", null, m] becomes [kg,
                            // m].
                            units.removeAll(Arrays.asList("", null));
                            unitAdapter = new ArrayAdapter<String>(AddActivityMineActivity.this, R.layout.row_custom_unit_spinner, units);
                            targetUnitEditText.setAdapter(unitAdapter);
                            isHidden=false;
                        }
                        hideProgress();
                    }
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // the access token is left out of the recorded headers
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(),
                        call.request().headers().newBuilder().removeAll("Authorization").build().toString(),
                        (call.request().body() == null) ? "" : Objects.requireNonNull(call.request().body()).toString(),
                        call.request().url().toString(),
                        t);
                hideProgress();
            }
        });

    }

    //to set the tactic properties if a tactic is selected
    private void setUpTacticProperties(Intent intentFromActivity)
    {
        if(tacticId!= -1) { //a tactic is selected, so fill in and lock its properties
            jobEditText.setText(tacticName);
            // The unit comes from the tacticUnit extra and is locked as in edit setup: no
            // drop-down, no key listener, greyed colours and the dimmed overlay.
            targetUnitEditText.setText(intentFromActivity.getStringExtra("tacticUnit"));
            actualUnitEditText.setText(intentFromActivity.getStringExtra("tacticUnit"));
            targetUnitEditText.setDropDownHeight(0);
            targetUnitEditText.clearFocus();
            targetUnitEditText.setKeyListener(null);

            int borderColor=ContextCompat.getColor(this, R.color.CDFDEE2);
            int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}};
            targetUnitInputLayout.setDefaultHintTextColor(new ColorStateList(states, new int[]{borderColor}));
            actualUnitInputLayout.setDefaultHintTextColor(new ColorStateList(states, new int[]{borderColor}));
            targetUnitEditText.setTextColor(Color.parseColor("#BFBDC1"));
            actualUnitEditText.setTextColor(Color.parseColor("#BFBDC1"));
            targetUnitImageView.setVisibility(View.GONE);
            targetUnitDimmedLinearLayout.setVisibility(View.VISIBLE);

            // A tactic also clears and disables the weight. weight becomes null and is sent as
            // such.
            weight=null;
            weightAddActivityEditText.setText("");
            weightAddActivityEditText.setEnabled(false);
            weightImageView.setVisibility(View.GONE);
            weightDimmedLinearLayout.setVisibility(View.VISIBLE);

            // unitAdapter may still be null before the first unit list loads. The catch block then
            // only sets the text.
            if(!intentFromActivity.getStringExtra("tacticUnit").isEmpty()) {
                try{
                    unitAdapter.notifyDataSetChanged();
                    targetUnitEditText.setText(intentFromActivity.getStringExtra("tacticUnit"));
                }
                catch (Exception e){
                    targetUnitEditText.setText(intentFromActivity.getStringExtra("tacticUnit"));
                }
            }

            // The tacticCondition extra defaults to -1, which getConditionValue turns into more
            // than. The spinner is then locked on that label.
            currentCondition = getConditionValue(intentFromActivity.getIntExtra("tacticCondition",-1));
            conditionSpinner.setDrawable(null,false);
            conditionDimmedLinearLayout.setVisibility(View.VISIBLE);
            conditionAdapter.setSelectedIndex(conditions.indexOf(currentCondition));
            conditionSpinner.getEditText().setText(getConditionValue(intentFromActivity.getIntExtra("tacticCondition",-1)));
            conditionSpinner.setEnabled(false);
        }
        else{
            updateTacticPropertiesWithNoTactic();
        }
    }

    //resets the form to editable defaults when no tactic is selected
    private void updateTacticPropertiesWithNoTactic()
    {
        // Clears the tactic and unlocks unit, weight and condition again. weight returns to 100,
        // the unit list is fetched again, and the condition becomes the English More Than label,
        // which setUpCreationFormData also maps to code 2.
        tacticId = -1;
        jobEditText.setText("");
        targetUnitEditText.setText(null);
        actualUnitEditText.setText(null);
        targetUnitEditText.setKeyListener(TextKeyListener.getInstance());
        targetUnitEditText.setDropDownHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        int borderColor=ContextCompat.getColor(this, R.color.CA5A3A3);
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}
        };
        targetUnitInputLayout.setDefaultHintTextColor(new ColorStateList(states, new int[]{borderColor}));
        targetUnitEditText.setTextColor(Color.parseColor("#303030"));
        actualUnitInputLayout.setDefaultHintTextColor(new ColorStateList(states, new int[]{borderColor}));
        actualUnitEditText.setTextColor(Color.parseColor("#303030"));
        targetUnitImageView.setVisibility(View.VISIBLE);
        targetUnitDimmedLinearLayout.setVisibility(View.GONE);

        // The field shows empty text while the weight sent is 100.
        weight=100;
        weightAddActivityEditText.setText("");
        weightAddActivityEditText.setEnabled(true);
        weightImageView.setVisibility(View.GONE);
        weightDimmedLinearLayout.setVisibility(View.GONE);

        targetUnitEditText.setText(""); //set default text of the unit
        setUpUnitSpinner(); //set the default units drop down

        // An English label is stored here. conditions holds localized labels, but
        // setUpCreationFormData matches the English text as well.
        currentCondition = "More Than"; //set the default condition text
        conditionSpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);
        conditionDimmedLinearLayout.setVisibility(View.GONE);
        conditionSpinner.getEditText().setText(currentCondition);
        conditionSpinner.setEnabled(true);


    }

    // Builds the plain-text request bodies sent for a new or edited activity.
    private void setUpCreationFormData(boolean isNewActivity) {
        // Must run after validateCreationData, because it reads the parsed target, actual and
        // effort values. Backlog items that are not planned or reassigned leave out unit,
        // condition, actual and target. All backlog items leave out the effort parts.
        if(!isNewActivity){
            idRequestBody = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getId() + "");
        }
        // The title always produces a part; an empty field sends an empty string.
        descriptionRequestBody = RequestBody.create(MediaType.parse("text/plain"), indicatorDescription.getText().toString());
        if (dueDateToBeSent != null) {
            dueDateRequestBody = RequestBody.create(MediaType.parse("text/plain"), dueDateToBeSent);
        }
        if (startDateToBeSent != null) {
            startDateRequestBody = RequestBody.create(MediaType.parse("text/plain"), startDateToBeSent);
        }
        // Both flags go as the text true or false.
        isImportantRequestBody = RequestBody.create(MediaType.parse("text/plain"), isImportantSelected + "");
        isFollowedRequestBody = RequestBody.create(MediaType.parse("text/plain"), isFollowedSelected + "");

        // The unit is sent only when typed and outside plain backlog.
        unitRequestBody = null;
        if ((!isForBacklog || isForPlan || isForReAssign) && !targetUnitEditText.getText().toString().isEmpty()) {
            unitRequestBody = RequestBody.create(MediaType.parse("text/plain"), targetUnitEditText.getText().toString());
        }
        // Empty notes send no note part.
        noteRequestBody = null;
        if (!notesEditText.getText().toString().isEmpty()) {
            noteRequestBody = RequestBody.create(MediaType.parse("text/plain"), notesEditText.getText().toString());
        }
        // The reason text is always built, though only the reassign call takes it.
        assignReasonRequestBody = RequestBody.create(MediaType.parse("text/plain"), "ReAssigned");
        parentBoardRequestBody = null;
        if (boardId != -1) {
            parentBoardRequestBody = RequestBody.create(MediaType.parse("text/plain"), boardId + "");
        }
        // The board name holds the request name and number separated by two spaces.
        if (isCreationForESP) {
            requestNameRequestBody = null;
            if (boardName != null && !boardName.isEmpty()) {
                try {
                    // For "Audit  7" index 0 gives the name "Audit". A name without a two-space
                    // gap has no index 1 below; that exception is caught and " Number" is sent
                    // instead.
                    requestNameRequestBody = RequestBody.create(MediaType.parse("text/plain"), boardName.split(" {2}")[0] + "");
                } catch (Exception e) {
                    requestNameRequestBody = RequestBody.create(MediaType.parse("text/plain"), "Request");
                }
            }
        }
        if (isCreationForESP) {
            requestNumberRequestBody = null;
            if (boardName != null && !boardName.isEmpty()) {
                try {
                    requestNumberRequestBody = RequestBody.create(MediaType.parse("text/plain"), boardName.split(" {2}")[1] + "");
                } catch (Exception e) {
                    requestNumberRequestBody = RequestBody.create(MediaType.parse("text/plain"), " Number");
                }
            }
        }
        tacticRequestBody = null;
        if (tacticId != -1) {
            tacticRequestBody = RequestBody.create(MediaType.parse("text/plain"), tacticId + "");
        }
        ownerRequestBody = null;
        // The owner part exists only in assigned-to, plan and reassign modes, and not while
        // shared.
        if ((isForAssignedTo || isForPlan || isForReAssign) && !isSharedSelected) {
            ownerRequestBody = RequestBody.create(MediaType.parse("text/plain"), userId + "");
        }

        // weight + "" always yields text, so this part is present on every submit.
        weightRequestBody = null;
        weightRequestBody = RequestBody.create(MediaType.parse("text/plain"), weight + "");
        conditionRequestBody = null;
        if (!isForBacklog || isForPlan || isForReAssign) {
            // The label, localized or English, maps to a numeric code: "More Than" gives "2",
            // "Equal" gives "3", and any other label gives "1".
            conditionRequestBody = RequestBody.create(MediaType.parse("text/plain"), ((currentCondition.equals(getString(R.string.cond_more_than)) || currentCondition.equals("More Than")) ? "2" : ((currentCondition.equals(getString(R.string.cond_equal)) || currentCondition.equals("Equal")) ? "3" : "1")));
        }
        // In plain backlog mode the actual and target parts are left out.
        actualValueRequestBody = null;
        if (!isForBacklog || isForPlan || isForReAssign) {
            actualValueRequestBody = RequestBody.create(MediaType.parse("text/plain"), actualValueBigDecimal + "");
        }
        targetValueRequestBody = null;
        if (!isForBacklog || isForPlan || isForReAssign) {
            targetValueRequestBody = RequestBody.create(MediaType.parse("text/plain"), targetValueBigDecimal + "");
        }
        startTimeRequestBody = null;
        // Effort parts are sent only outside backlog and only when non-empty.
        if (!isForBacklog && effortModel != null) {
            if (effortModel.getStartTime() != null && !effortModel.getStartTime().isEmpty())
                startTimeRequestBody = RequestBody.create(MediaType.parse("text/plain"), effortModel.getStartTime() + "");

        }
        endTimeRequestBody = null;
        if (!isForBacklog && effortModel != null) {
            if (effortModel.getEndTime() != null && !effortModel.getEndTime().isEmpty())
                endTimeRequestBody = RequestBody.create(MediaType.parse("text/plain"), effortModel.getEndTime() + "");

        }
        completedDateRequestBody = null;
        if (!isForBacklog && effortModel != null) {

            if (effortModel.getCompletedDate() != null && !effortModel.getCompletedDate().isEmpty())
                completedDateRequestBody = RequestBody.create(MediaType.parse("text/plain"), effortModel.getCompletedDate() + "");

        }
        commentTextRequestBody = null;
        if (!isForBacklog && effortModel != null) {

            if (effortModel.getCommentText() != null && !effortModel.getCommentText().isEmpty())
                commentTextRequestBody = RequestBody.create(MediaType.parse("text/plain"), effortModel.getCommentText() + "");

        }
        hourRequestBody = null;
        if (!isForBacklog && effortModel != null) {

            if (effortModel.getHours() != null && !effortModel.getHours().isEmpty())
                hourRequestBody = RequestBody.create(MediaType.parse("text/plain"), effortModel.getHours() + "");

        }
        minutesRequestBody = null;
        if (!isForBacklog && effortModel != null) {

            if (effortModel.getMinutes() != null && !effortModel.getMinutes().isEmpty())
                minutesRequestBody = RequestBody.create(MediaType.parse("text/plain"), effortModel.getMinutes() + "");

        }
        // Recurrence parts exist only when the recurrence screen returned values.
        recurrenceTypeRequestBody = null;
        if (recurrenceType != null) {
            recurrenceTypeRequestBody = RequestBody.create(MediaType.parse("text/plain"), recurrenceType + "");
        }


        recurrenceIntervalRequestBody = null;
        if (recurrenceInterval != null) {
            recurrenceIntervalRequestBody = RequestBody.create(MediaType.parse("text/plain"), recurrenceInterval + "");
        }
        // Days [1, 3] give RecurrenceOnWeekDays[0]=1 and RecurrenceOnWeekDays[1]=3.
        mapRecurrenceDays.clear();
        if (recurrenceDays != null) {
            if (recurrenceDays.size() != 0) {
                for (int i = 0; i < recurrenceDays.size(); i++) {
                    mapRecurrenceDays.put("RecurrenceOnWeekDays[" + i + "]", recurrenceDays.get(i).toString());
                }
            }
        }
        // The index is the row's position in the full participant list. With the "all" row at 0,
        // the first user is ShareWithIds[1], and unchecked users leave gaps in the numbering.
        mapSharesWith.clear();
        if (meetingParticipantModels != null && meetingParticipantModels.size() > 0) {
            for (int i = 0; i < meetingParticipantModels.size(); i++) {
                if (meetingParticipantModels.get(i).isChecked() && meetingParticipantModels.get(i).getId() != -1) {
                    mapSharesWith.put("ShareWithIds[" + i + "]", meetingParticipantModels.get(i).getId().toString());
                }

            }
        }
        // A count of 0 means no end count, so no part is sent.
        RecurrenceEndsAfterTimesRequestBody = null;
        if (recurrenceEndsAfterTimes != null) {
            if (recurrenceEndsAfterTimes != 0) {
                RecurrenceEndsAfterTimesRequestBody = RequestBody.create(MediaType.parse("text/plain"), recurrenceEndsAfterTimes + "");
            }

        }
        // Date strings from the recurrence screen are passed on unchanged.
        RecurrenceEndsOnDateRequestBody = null;
        if (recurrenceEndsOnDate != null) {
            RecurrenceEndsOnDateRequestBody = RequestBody.create(MediaType.parse("text/plain"), recurrenceEndsOnDate + "");
        }
        RecurrenceStartsOnDateRequestBody = null;
        if (reccurenceStartsOnDate != null) {
            RecurrenceStartsOnDateRequestBody = RequestBody.create(MediaType.parse("text/plain"), reccurenceStartsOnDate + "");
        }
        // The two month-date parts and the two month-day parts each come from their own object.
        recurrenceOnMonthDateDate = null;
        if (recurrenceOnMonthDate != null) {
            recurrenceOnMonthDateDate = RequestBody.create(MediaType.parse("text/plain"), recurrenceOnMonthDate.getDate() + "");
        }
        recurrenceOnMonthDateDateType = null;
        if (recurrenceOnMonthDate != null) {
            recurrenceOnMonthDateDateType = RequestBody.create(MediaType.parse("text/plain"), recurrenceOnMonthDate.getDateType() + "");
        }
        recurrenceOnMonthDayWeekDay = null;
        if (recurrenceOnMonthDay != null) {
            recurrenceOnMonthDayWeekDay = RequestBody.create(MediaType.parse("text/plain"), recurrenceOnMonthDay.getWeekDay() + "");
        }
        recurrenceOnMonthDayWeekDaOccurence = null;
        if (recurrenceOnMonthDay != null) {
            recurrenceOnMonthDayWeekDaOccurence = RequestBody.create(MediaType.parse("text/plain"), recurrenceOnMonthDay.getWeekDayOccurrence() + "");
        }
        // Distribution is sent whenever the recurrence screen returned a value, including 0.
        RecurrenceDistributionRequestBody = null;
        if (recurrenceDistribution != null) {
            RecurrenceDistributionRequestBody = RequestBody.create(MediaType.parse("text/plain"), recurrenceDistribution + "");
        }
    }

    // Lets the user pick the due date and updates the form state accordingly.
    private void showDatePickerLormetra() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (DatePickerDialog.OnDateSetListener) (view, year, monthOfYear, dayOfMonth) -> {
                    // DatePickerDialog months count from zero, so 1 is added before formatting.
                    // The time is always midnight, written as 00:00:00.000.
                    int mMonth = monthOfYear + 1;
                    String dueDateImplementation;
                    dueDateImplementation = year + "-" + CommonObjects.AddZero(mMonth) + "-" + CommonObjects.AddZero(dayOfMonth);

                    String hour = CommonObjects.AddZero(0);
                    String minute = CommonObjects.AddZero(0);
                    String second = CommonObjects.AddZero(0);

                    String actualDueDate = dueDateImplementation + " " + hour + ":" + minute + ":" + second + ".000";

                    // This flag is set before the ESP board check below, so the checks count the
                    // date as entered.
                    isDueDateEntered = true;
                    // EPM mode stores and shows the date and returns early, so none of the shared
                    // or mode rules below apply.
                    if (isCreationForEPM) {
                        if (isTitleEntered && (epmProjectId != null && !epmProjectId.isEmpty()) && isBoardSelected) {
                            changeButtonStatus(true);
                        }
                        dueDateToBeSent = actualDueDate;
                        try {
                            dueDate = getApiFormatDate().parse(actualDueDate);
                            dueDatesCalendar.setTime(dueDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat currentFormat = new SimpleDateFormat("yyyyMMdd");
                        String currentString = currentFormat.format(Calendar.getInstance().getTime());
                        String inputString = currentFormat.format(dueDatesCalendar.getTime());
                        if (currentString.equals(inputString)) {
                            indicatorDueDate.setText(R.string.today);
                        } else {
                            SpannableString spannableString = new SpannableString(
                                    String.format("%s", getTextViewFormatDate().format(dueDate)));

                            indicatorDueDate.setText(spannableString);
                        }
                        return;
                    }

                    // In shared mode the share rule runs first and the picker collapses; the mode
                    // rules below can still change the button.
                    if (isSharedSelected) {
                        checkShareDataValidated();
                        disableFocusedStateParticipantView();
                    }
                    // With no board chosen, an ESP activity keeps the button disabled, while the
                    // picked date is still stored and shown below.
                    if (isCreationForESP && boardId == -1) {
                        changeButtonStatus(false);
                    } else if (isCreationForOppPro) {
                        if (!isForEdit) {
                            changeButtonStatus(isNoteSelected && isTitleEntered && isOpportunityOrCustomerSelected && (logEffortAddActivityButton.getVisibility() != View.VISIBLE) && isPurposeSelected);

                        }
                    } else {
                        // Non-OppPro rules: user container and the default path need a title,
                        // assigned-to also needs an owner, and EngPro needs a board in each case.
                        if (isFromUserContainer) {
                            if (isTitleEntered) {
                                if (isCreationForEngPro) {
                                    if (boardId != -1) {
                                        changeButtonStatus(true);
                                    }
                                } else {
                                    changeButtonStatus(true);
                                }
                            }
                        } else if (isForAssignedTo) {
                            if (isAssignedToUserSelected && isTitleEntered) {
                                if (isCreationForEngPro) {
                                    if (boardId != -1) {
                                        changeButtonStatus(true);
                                    }
                                } else {
                                    changeButtonStatus(true);
                                }
                            }
                        } else {
                            if (isTitleEntered) {
                                if (isCreationForEngPro) {
                                    if (boardId != -1) {
                                        changeButtonStatus(true);
                                    }
                                } else {
                                    changeButtonStatus(true);
                                }
                            }
                        }
                        // Reassign overrides the results above with the date and title rule.
                        if (isForReAssign)
                            changeButtonStatus(isDueDateEntered && isTitleEntered);
                    }
                    // allowEditUpdate runs after the mode rules, so any edit enables submit, even
                    // in ESP mode without a request.
                    allowEditUpdate();
                    // The date is stored and shown in every non-EPM case, whatever the button
                    // state.
                    dueDateToBeSent = actualDueDate;
                    try {
                        dueDate = getApiFormatDate().parse(actualDueDate);
                        dueDatesCalendar.setTime(dueDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat currentFormat = new SimpleDateFormat("yyyyMMdd");
                    String currentString = currentFormat.format(Calendar.getInstance().getTime());
                    String inputString = currentFormat.format(dueDatesCalendar.getTime());
                    if (currentString.equals(inputString)) {
                        indicatorDueDate.setText(R.string.today);
                    } else {
                        SpannableString spannableString = new SpannableString(
                                String.format("%s", getTextViewFormatDate().format(dueDate)));

                        indicatorDueDate.setText(spannableString);
                    }
                }, dueDatesCalendar.get(Calendar.YEAR), dueDatesCalendar.get(Calendar.MONTH), dueDatesCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    /**
     * Request code for the voice note screen. The launcher in showAttachmentOptionsSheet uses the
     * same number as a literal.
     */
    private static final int REQUEST_CODE_PICK_MEDIA = 1205;



    /**
     * Dispatches picker results by request code: 1220 entity, 1205 voice note, 8495 crop, 4222
     * camera, 7555 file, 1221 purpose, 1199 effort, 1200 owner, 1202 tactic, 1201 board or
     * request, 1204 weight and 1228 recurrence. Only 1220 and the crop result check resultCode;
     * the others act whenever data is present.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The locale is re-applied after the crop screen, before the null-data check can return.
        if (requestCode == 8495)
            LocaleManager.setLocale(this);
        // A cancelled picker that returns no Intent changes nothing.
        if (data == null)
            return;
        // In edit mode any successful picker result counts as a change.
        if (resultCode == RESULT_OK) {
            allowEditUpdate();
            if (requestCode == 1220) {
                associatedEntityId = data.getIntExtra("entityId", -1);
                associatedEntityCustomerId = data.getIntExtra("entityCustomerId", -1);
                opportunityCustomerName = data.getStringExtra("entityName");
                associatedEntityType = data.getIntExtra("entityType", -1);
                // An entity id of -1 clears the choice and disables submit.
                if (associatedEntityId == -1) {
                    changeButtonStatus(false);
                    isOpportunityOrCustomerSelected = false;
                    opportunityCustomerEditText.setText("");
                } else {
                    opportunityCustomerEditText.setText(opportunityCustomerName);
                    // Type 0 is named opportunity, 1 Account, and any other type Sales Job.
                    if (associatedEntityType == 0) {
                        associatedEntityName = "opportunity";
                    } else  if (associatedEntityType == 1) {
                        associatedEntityName = "Account";
                    } else {
                        associatedEntityName = "Sales Job";
                    }
                    isOpportunityOrCustomerSelected = true;
                    boolean isEnabled = isTitleEntered && isNoteSelected && isDueDateEntered && logEffortAddActivityButton.getVisibility() != View.VISIBLE && isPurposeSelected;
                    changeButtonStatus(isEnabled);

                }
            }
        }

        if (requestCode == REQUEST_CODE_PICK_MEDIA) {
            updateAttachment((File) data.getSerializableExtra("file"));
        } else if (requestCode == 8495) {
            if (resultCode == RESULT_OK) {
                // The cropped JPEG is wrapped as a ChosenImage and handled like a normal image
                // pick.
                Uri croppedUri = UCrop.getOutput(data);
                if (croppedUri != null && croppedUri.getPath() != null) {
                    File croppedFile = new File(croppedUri.getPath());
                    ChosenImage croppedImage = new ChosenImage();
                    croppedImage.setOriginalPath(croppedFile.getAbsolutePath());
                    croppedImage.setDisplayName(croppedFile.getName());
                    croppedImage.setMimeType("image/jpeg");
                    croppedImage.setSize(croppedFile.length());
                    List<ChosenImage> croppedList = new ArrayList<>();
                    croppedList.add(croppedImage);
                    onImagesChosen(croppedList);
                }
            }
        } else if (requestCode == 4222) {
            // If the picker is gone when the camera returns, it is rebuilt from pickerPath before
            // the data is submitted.
            if (cameraPicker == null) {
                cameraPicker = new CameraImagePicker(this);
                cameraPicker.setImagePickerCallback(this);
                cameraPicker.reinitialize(pickerPath);
            }
            cameraPicker.submit(data);
        } else if (requestCode == 7555) {
            // A new file picker receives the file result.
            getFilePicker().submit(data);
        }
        else if (requestCode == 1221) {
            if (data != null) {
                // A purpose id of -1 clears the purpose and disables submit.
                callToActionId = data.getIntExtra("callToActionId", -1);
                callToActionName = data.getStringExtra("callToActionName");
                if (callToActionId == -1) {
                    changeButtonStatus(false);
                    isPurposeSelected = false;
                    purposeEditText.setText("");
                } else {
                    purposeEditText.setText(callToActionName);
                    isPurposeSelected = true;
                    // In OppPro mode, picking a purpose applies the full rule, with edits skipping
                    // the logged-effort requirement.
                    if (isCreationForOppPro){
                        boolean isEnabled = isTitleEntered
                                && isNoteSelected
                                && isDueDateEntered
                                && (logEffortAddActivityButton.getVisibility() != View.VISIBLE || isForEdit)
                                && isOpportunityOrCustomerSelected;
                        changeButtonStatus(isEnabled);
                    }
                }
            }
        }
        else if (requestCode == 1199) {
            // An hour or minute present means an effort was logged. All effort fields are copied,
            // the summary is shown, the log button is hidden and the edit icon reopens the screen
            // with these values.
            if (((data.getSerializableExtra("hour") != null || data.getSerializableExtra("minute") != null))) {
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
                // From here on, edit submits include the time and hour/minute parts.
                isEffortUpdated = true;
                loggedActualsContainer.setVisibility(View.VISIBLE);
                loggedEffortsTextView.setText(FormatsUtil.getInstance().effortsFormatCreatActivity(this, (Integer) data.getSerializableExtra("hour"), (Integer) data.getSerializableExtra("minute")));
                logEffortAddActivityButton.setVisibility(View.GONE);
                // The edit icon is rewired each time, so it reopens the screen with the latest
                // values.
                editLoggedEfforts.setOnClickListener(view -> {
                    Intent i = new Intent(this, LogActualActivity.class);
                    if (isFromOppPro || isCreationForOppPro) {
                        i.putExtra("isForOppPro", true);
                    }
                    i.putExtra("isFromAddActivity", true);
                    i.putExtra("isComplete", false);
                    i.putExtra("isCancel", false);
                    i.putExtra("hour", hour);
                    i.putExtra("minute", minute);
                    i.putExtra("startHour", startHour);
                    i.putExtra("startTimeText", startTimeText);
                    i.putExtra("startMinute", startMinute);
                    i.putExtra("endHour", endHour);
                    i.putExtra("endMinute", endMinute);
                    i.putExtra("endTimeText", endTimeText);
                    i.putExtra("commentText", commentText);
                    i.putExtra("completionDate", completionDate);
                    i.putExtra("compDate", compDate);
                    i.putExtra("startDate", startDate);
                    i.putExtra("endDate", endDate);
                    startActivityForResult(i, 1199);
                });

                // ESP without a request keeps submit disabled and returns, which also skips the
                // close handling below.
                if (isCreationForESP && boardId == -1) {
                    changeButtonStatus(false);
                    return;
                } else {
                    if (isCreationForOppPro){
                        boolean isEnabled = isNoteSelected
                                && isDueDateEntered
                                && isOpportunityOrCustomerSelected
                                && isTitleEntered
                                && isPurposeSelected;
                        changeButtonStatus(isEnabled);
                    }
                }


            } else {
                // No effort returned: the summary is hidden and the log button shown again.
                loggedActualsContainer.setVisibility(View.GONE);
                logEffortAddActivityButton.setVisibility(View.VISIBLE);
            }

            // A close result can carry actual, target and unit overrides. The activity is then
            // created, EngPro or general, and closed in one go.
            closeActivity = data.getBooleanExtra("closeActivity", false);
            if (closeActivity) {
                // Only non-empty overrides replace the values parsed earlier.
                if (data.hasExtra("actualValue") && !data.getStringExtra("actualValue").isEmpty()) {
                    actualValueBigDecimal = new BigDecimal((String) data.getSerializableExtra("actualValue"));
                }
                if (data.hasExtra("closeTarget") && !data.getStringExtra("closeTarget").isEmpty()) {
                    targetValueBigDecimal = new BigDecimal((String) data.getSerializableExtra("closeTarget"));
                }
                if (data.hasExtra("closeTargetUnit") && !data.getStringExtra("closeTargetUnit").isEmpty()) {
                    targetUnitEditText.setText((String) data.getSerializableExtra("closeTargetUnit"));
                }
                if (isCreationForEngPro) {
                    setUpCreationFormData(true);
                    createIndicatorStemexEngPro(true);
                } else {
                    setUpCreationFormData(true);
                    createIndicatorStemex(true);
                }
            }
        } else if (requestCode == 1200) {
            // Owner result. In plan mode a choice of -1 clears the owner; the logged-in user shows
            // as Me.
            isAssignedToUserSelected = true;
            if (!isForReAssign) {
                if (isForPlan) {
                    if (data.getIntExtra("userId", -1) == -1) {
                        userId = -1;
                        assignedToEditText.setText("");
                    } else {
                        int loggedInUsredId;
                        if (appType != 1) {
                            loggedInUsredId = preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID());
                        } else {
                            // The EngPro id is stored as text. If it does not parse, -11 stays, no
                            // user id matches it, and the user's name is shown instead of Me.
                            loggedInUsredId = -11;
                            try {
                                loggedInUsredId = Integer.parseInt(preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID()));
                            } catch (Exception ignored) {
                            }

                        }
                        if (loggedInUsredId == data.getIntExtra("userId", -1)) {
                            userId = data.getIntExtra("userId", -1);
                            userName = data.getStringExtra("userName");
                            assignedToEditText.setText("Me");
                        } else {
                            userId = data.getIntExtra("userId", -1);
                            userName = data.getStringExtra("userName");
                            assignedToEditText.setText(userName);
                        }
                    }
                } else {
                    userId = data.getIntExtra("userId", -1);
                    userName = data.getStringExtra("userName");
                    assignedToEditText.setText(userName);
                }

                // A new owner reloads boards, requests or EngPro teams for that owner.
                if (!isCreationForEngPro) {
                    if (!isCreationForESP) {
                        doWeHaveBoards(userId, false, isForPlan, isCreationForEPM);
                    } else {
                        doWeHaveRequests();
                    }

                } else {
                    doWeHaveBoardsEngPro();
                }
                // Title and due date enable submit; EngPro also needs a board.
                if (isDueDateEntered && isTitleEntered) {
                    if (isCreationForEngPro) {
                        if (boardId != -1) {
                            changeButtonStatus(true);
                        }
                    } else {
                        changeButtonStatus(true);
                    }
                }
            } else {
                // Changing the assignee enables submit.
                if (userId != data.getIntExtra("userId", -1)) {
                    if (isCreationForEngPro) {
                        changeButtonStatus(true);
                    } else {
                        changeButtonStatus(true);
                    }

                }
                userId = data.getIntExtra("userId", -1);
                userName = data.getStringExtra("userName");
                assignedToEditText.setText(userName);
                // Reassign then applies the title and date rule, which overrides the enable above.
                boolean isEnabled = isForReAssign && isTitleEntered && isDueDateEntered;
                changeButtonStatus(isEnabled);
            }
        } else if (requestCode == 1202) {
            // The tactic picker returns id and name; setUpTacticProperties locks or resets the
            // dependent fields.
            tacticId = data.getIntExtra("tacticId", -1);
            tacticName = data.getStringExtra("tacticName");
            setUpTacticProperties(data);
        } else if (requestCode == 1201) {
            if (data != null) {
                // A boardId of -1 means the choice was cleared or, in EPM mode, that a project
                // came back in projectId instead.
                boardId = data.getIntExtra("boardId", -1);
                boardName = data.getStringExtra("boardName");
                if (boardId != -1) {
                   projectEditText.setText(boardName);
                    isBoardSelected = true;
                    if(isSharedSelected){
                        checkShareDataValidated();
                    }

                    // EngPro: non-backlog and planning need title and due date, plain backlog only
                    // the title. The job text is cleared and the team's tactics loaded.
                    if (isCreationForEngPro) {
                        if (!isForBacklog) {
                            if (isTitleEntered && isDueDateEntered) {
                                changeButtonStatus(true);
                            }
                        }
                        else {
                            if (isForPlan) {
                                if (isTitleEntered && isDueDateEntered) {
                                    changeButtonStatus(true);
                                }
                            }
                            else {
                                if (isTitleEntered) {
                                    changeButtonStatus(true);
                                }
                            }
                        }
                        jobEditText.setText("");
                        doWeHaveJobsEngPro(boardId);
                    } else {
                        if (isForBacklog) {
                            if (isForPlan) {
                                if (isTitleEntered && isDueDateEntered) {
                                    changeButtonStatus(true);
                                }

                            }
                            else {
                                if (isTitleEntered) {
                                    changeButtonStatus(true);
                                }
                            }
                        }
                        // Outside request mode the board's jobs are loaded. Request mode shows the
                        // request name, with the field visible unless in a shared container.
                        if (!isCreationForESP) {
                            jobEditText.setText("");
                            doWeHaveJobs(boardId, false);
                        } else {
                            projectTextInputLayout.setHint(R.string.req_request);
                            projectEditText.setText(boardName);
                            if (!isForSharedContainer) {
                                boardEditTextContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    // EPM reads the project from projectId. A missing project clears it and
                    // disables submit.
                    if (isCreationForEPM) {
                        if (data.getStringExtra("projectId") != null && !data.getStringExtra("projectId").isEmpty()) {
                            epmProjectId = data.getStringExtra("projectId");
                            projectEditText.setText(data.getStringExtra("boardName"));
                            isBoardSelected = true;
                            if (isDueDateEntered && isTitleEntered) {
                                changeButtonStatus(true);
                            }
                        }
                        else {
                            epmProjectId = null;
                            changeButtonStatus(false);
                        }
                     return;
                    }
                    // A cleared board unselects the board, resets the tactic, hides the job field
                    // and sets the hint for the mode.
                    isBoardSelected = false;
                    updateTacticPropertiesWithNoTactic();
                    jobEditText.setText("");
                    jobEditTextContainer.setVisibility(View.GONE);
                    if (isCreationForEngPro) {
                        changeButtonStatus(false);
                        projectTextInputLayout.setHint(getString(R.string.req_board));
                    } else {
                        if (!isCreationForESP) {
                            projectTextInputLayout.setHint(getString(R.string.board));
                        } else {
                            changeButtonStatus(false);
                            projectTextInputLayout.setHint(R.string.req_request);
                        }
                    }

                    projectEditText.setText("");
                }
            }
        } else if (requestCode == 1204) {
            // A weight result without the extra gives -1.
            weight = data.getIntExtra("weight", -1);
            weightAddActivityEditText.setText("" + weight);
        } else if (requestCode == 1228) {

            // Missing extras default to 0. Type 1 with interval 2 shows Every 2 weeks, type 2 with
            // interval 1 shows Every 1 month, and anything else shows the none string.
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

            // An interval of 0 also shows none, even for types 1 and 2.
            if (recurrenceType != null && recurrenceType == 1 && recurrenceInterval != null && recurrenceInterval != 0) {
                recurrenceRepeatTextView.setText("Every " + recurrenceInterval + (recurrenceInterval > 1 ? " weeks" : " week"));
            } else if (recurrenceType != null && recurrenceType == 2 && recurrenceInterval != null && recurrenceInterval != 0) {
                recurrenceRepeatTextView.setText("Every " + recurrenceInterval + (recurrenceInterval > 1 ? " months" : " month"));
            } else {
                recurrenceRepeatTextView.setText(R.string.none);
            }

        }
    }

    /**
     * Start date picker with the same text format and display rule as the due date. It stores
     * startDateToBeSent and shows today or the date, and leaves the button state unchanged.
     */
    private void showStartDatePickerLormetra() {
        DatePickerDialog datePickerStart = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // ++monthOfYear turns the zero-based month into the calendar month before
                        // it is formatted.
                        String apiDate = year + "-"
                                + CommonObjects.AddZero(++monthOfYear) + "-" + CommonObjects.AddZero(dayOfMonth);
                        String apiYear = apiDate + " " + CommonObjects.AddZero(0) + ":"
                                + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ".000";

                        isStartDateEntered = true;
                        // The string is parsed back so the picker reopens on the chosen day.
                        startDateToBeSent = apiYear;
                        try {
                            starDate = getApiFormatDate().parse(startDateToBeSent);
                            startDatesCalendar.setTime(starDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                        // yyyyMMdd strings compare calendar days, ignoring the time of day.
                        if (sdf.format(Calendar.getInstance().getTime()).equals(sdf.format(startDatesCalendar.getTime()))) {
                            start_date_edit_text.setText(getString(R.string.today));
                        } else {
                            SpannableString discoveryDateSpan = new SpannableString(String.format("%s",
                                    getTextViewFormatDate().format(starDate)));
                            start_date_edit_text.setText(discoveryDateSpan);
                        }

                    }


                }, startDatesCalendar.get(Calendar.YEAR),
                startDatesCalendar.get(Calendar.MONTH),
                startDatesCalendar.get(Calendar.DATE));
        datePickerStart.show();
    }

    /**
     * General submit. Editing rebuilds the parts with the id and calls the update endpoint, the
     * EngPro variant when isCreationForEngPro is set. Otherwise reassign posts to the reassign
     * call, and new items go to the recurring endpoint for recurrence types 1 and 2, or to the
     * plain create endpoint. In request mode the request id travels in the request slot instead of
     * the parent-board slot.
     */
    private void createIndicatorStemex(final boolean closeActivity) {

        showProgress();

        // Outside assigned-to mode an unset owner becomes the logged-in user.
        if (userId == -1 && !isForAssignedTo) {
            userId = preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID());
        }

        // Edits send effort start and end times and hours and minutes only when a new effort was
        // logged.
        if (isForEdit) {
            setUpCreationFormData(false);
            String url;
            // The EngPro update URL is used for EngPro items.
            if (!isCreationForEngPro) {
                url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/Update");
            } else {
                url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/EngPro/Update");
                preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID());
            }
            // Max claims is parsed from the field only in shared mode with a non-empty value;
            // otherwise null is passed.
            APIHelper.enqueueWithRetry(RestClient.getClient().updateStemexIndicator(url,
                    idRequestBody, "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*",
                    requestBodyMap,
                    descriptionRequestBody,
                    dueDateRequestBody, indicatorStemexDetails.getIsImportant(),
                    isFollowedSelected,
                    unitRequestBody,
                    noteRequestBody,
                    isCreationForESP ? null : parentBoardRequestBody,
                    tacticRequestBody,
                    ownerRequestBody,
                    weightRequestBody,
                    conditionRequestBody,
                    actualValueRequestBody,
                    targetValueRequestBody,
                    isEffortUpdated ? startTimeRequestBody : null,
                    isEffortUpdated ? endTimeRequestBody : null,
                    completedDateRequestBody,
                    commentTextRequestBody,
                    isEffortUpdated ? hourRequestBody : null,
                    isEffortUpdated ? minutesRequestBody : null,
                    isForPlan, null, null, isCreationForESP ? parentBoardRequestBody : null, isCreationForESP ? requestNumberRequestBody : null, isCreationForESP ? requestNameRequestBody : null, mapSharesWith, isSharedSelected, isSharedSelected && maxNumberOfPeopleWhoCanClaimEditText.getText() != null && !maxNumberOfPeopleWhoCanClaimEditText.getText().toString().isEmpty() ? Integer.parseInt(maxNumberOfPeopleWhoCanClaimEditText.getText().toString()) : null, startDateRequestBody)
                    , new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if (response.isSuccessful()) {
                                // The update passes the stored important flag. A change the user
                                // made is applied by the separate toggle call, which then finishes
                                // the screen.
                                if (isImportantSelected != indicatorStemexDetails.getIsImportant()) {
                                    updateImportent(isImportantSelected);

                                } else {

                                    hideProgress();
                                    setResult(RESULT_OK);
                                    finish();

                                }


                            } else {
                                hideProgress();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                            hideProgress();
                        }
                    });
        } else {
            // New and reassigned items have no id part, so idRequestBody is built below only for
            // reassign.
            setUpCreationFormData(true);
            Call<BaseResponse> call;
            // Reassign rebuilds id, owner and reason parts and posts the full form to the reassign
            // call.
            if (isForReAssign) {
                idRequestBody = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getId() + "");
                ownerRequestBody = RequestBody.create(MediaType.parse("text/plain"), userId + "");
                assignReasonRequestBody = RequestBody.create(MediaType.parse("text/plain"), "ReAssigned");
                call = RestClient.getClient().reAssignStemexIndicator("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*", idRequestBody, requestBodyMap,
                        descriptionRequestBody,
                        dueDateRequestBody, isImportantSelected,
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
                        minutesRequestBody);
            } else {
                String url;
                // Recurrence types 1 and 2 use the recurring endpoint; other values, including
                // null, use the plain create endpoint.
                if (recurrenceType != null && (recurrenceType == 1 || recurrenceType == 2)) {

                    url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/CreateRecurring");

                } else {
                    url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/Create");
                }


                // isMonth replaces the week-day map with an empty map, so monthly rules use the
                // month parts only.
                call = RestClient.getClient().createStemexIndicator(
                        url
                        , "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*", requestBodyMap,
                        descriptionRequestBody,
                        dueDateRequestBody, isImportantSelected,
                        isFollowedSelected,
                        unitRequestBody,
                        noteRequestBody,
                        isCreationForESP ? null : parentBoardRequestBody,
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
                        minutesRequestBody,
                        recurrenceTypeRequestBody,
                        recurrenceIntervalRequestBody,
                        isMonth ? new HashMap<>() : mapRecurrenceDays,
                        recurrenceOnMonthDateDate,
                        recurrenceOnMonthDateDateType,
                        recurrenceOnMonthDayWeekDay,
                        recurrenceOnMonthDayWeekDaOccurence, RecurrenceEndsOnDateRequestBody, RecurrenceStartsOnDateRequestBody, RecurrenceEndsAfterTimesRequestBody, RecurrenceDistributionRequestBody, null, null, isCreationForESP ? parentBoardRequestBody : null, isSharedSelected, isSharedSelected && maxNumberOfPeopleWhoCanClaimEditText.getText() != null && !maxNumberOfPeopleWhoCanClaimEditText.getText().toString().isEmpty() ? Integer.parseInt(maxNumberOfPeopleWhoCanClaimEditText.getText().toString()) : null, mapSharesWith, isCreationForESP ? requestNumberRequestBody : null, isCreationForESP ? requestNameRequestBody : null, startDateRequestBody);
            }
            APIHelper.enqueueWithRetry(call
                    , new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if (response.isSuccessful()) {
                                // Create-and-close: the new id is read from the result and an
                                // actual-value update with status 2 follows. The screen finishes
                                // when that call succeeds.
                                if (closeActivity) {
                                    try {

                                        // The result is read as an integer id through its text
                                        // form.
                                        Integer id = new Gson().fromJson(response.body().getResponseResult().toString(), Integer.class);

                                        // The comment is passed only when non-empty, otherwise
                                        // null.
                                        MeasureUpdateActualValueModel measureUpdateActualValueModel = new MeasureUpdateActualValueModel(startDate, endDate, id, actualValueBigDecimal, hour, minute, dueDateToBeSent, 2, commentText != null && !commentText.isEmpty() ? commentText : null);
                                        updatedActualValue(measureUpdateActualValueModel);
                                    } catch (Exception e) {
                                        Log.d("AddActivityMine", "onResponse:getMessage " + e.getMessage());
                                    }
                                } else {
                                    hideProgress();
                                    setResult(RESULT_OK);
                                    finish();
                                }


                            } else {
                                hideProgress();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                            hideProgress();
                        }
                    });
        }
    }


    /**
     * Posts the actual value, due date, effort hours and minutes, comment, status and times for
     * the new indicator, to the EngPro variant when appType is 1. Success shows the server message
     * and finishes with RESULT_OK.
     */
    private void updatedActualValue(MeasureUpdateActualValueModel measureUpdateActualValueModel) {
        showProgress();
        APIHelper.enqueueWithRetry(appType == 1 ? RestClient.getClient().updateEngProActualValueStemexIndicator("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*",
                        measureUpdateActualValueModel.getIndicatorId(),
                        measureUpdateActualValueModel.getActualValue(),
                        measureUpdateActualValueModel.getDueDate(),
                        measureUpdateActualValueModel.getEffortInHour(),
                        measureUpdateActualValueModel.getEffortInMinutes(),
                        measureUpdateActualValueModel.getCommentText(),
                        measureUpdateActualValueModel.getStatus(),
                        measureUpdateActualValueModel.getStartTime(),
                        measureUpdateActualValueModel.getEndTime())
                : RestClient.getClient().updateActualValueStemexIndicator("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*",
                        measureUpdateActualValueModel.getIndicatorId(),
                        measureUpdateActualValueModel.getActualValue(),
                        measureUpdateActualValueModel.getDueDate(),
                        measureUpdateActualValueModel.getEffortInHour(),
                        measureUpdateActualValueModel.getEffortInMinutes(),
                        measureUpdateActualValueModel.getCommentText(),
                        measureUpdateActualValueModel.getStatus(),
                        measureUpdateActualValueModel.getStartTime(),
                        measureUpdateActualValueModel.getEndTime())
                , new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // blocked is cleared on both response and failure.
                        blocked = false;

                        if (response.isSuccessful()) {
                            ToastUtils.showToast(AddActivityMineActivity.this, response.body().responseMessage);
                            Log.d("AddActivityMine", "onResponse: " + response);
                            hideProgress();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            hideProgress();
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                        blocked = false;
                        hideProgress();
                    }
                });
    }

    /**
     * check for available user tactic forms if available tactics list else tactic is not required
     */
    private void doWeHaveJobsEngPro(int teamId) {
        // Asks for the tactic and utilization lists of a team. A non-empty TacticList shows the
        // job field with the resource hint. A body without lists clears the tactic properties and
        // hides the field. A body with lists but no tactic list leaves the field as it was.
        showProgress();
        EngProResponseModel engProResponseModel = (EngProResponseModel) argsReceived.getSerializableExtra("engProModel");
        EngProLookUpListRequestModel engProLookUpListRequestModel = new EngProLookUpListRequestModel();
        engProLookUpListRequestModel.setAuthToken(engProResponseModel.getResult().getAuthToken());
        engProLookUpListRequestModel.setClientCode(getResources().getString(R.string.eng_pro_dev_type));
        engProLookUpListRequestModel.setModule("EngagementPro");
        // The first organization of the launch model identifies the tenant, as in
        // doWeHaveBoardsEngPro.
        engProLookUpListRequestModel.setOrganizationToken((OrganizationList) engProResponseModel.getResult().getOrganizationList().get(0));
        engProLookUpListRequestModel.setTeamId(teamId);
        Call<EngProLookUpListResponseModel> getTacticsByParentCall = RestClient.getClient().getEngProTacticAndUtilizationList(
                "https://tactics-service.example/api/Stemexe/GetTacticAndUtilizationListByTeam",
                engProLookUpListRequestModel);
        APIHelper.enqueueWithRetry(getTacticsByParentCall, new Callback<EngProLookUpListResponseModel>() {
            @Override
            public void onResponse(Call<EngProLookUpListResponseModel> call, Response<EngProLookUpListResponseModel> response) {
                if (response.isSuccessful()) {
                    AddActivityMineActivity.this.hideProgress();
                    final EngProLookUpListResponseModel getAllTacticsModel = response.body();
                    if (getAllTacticsModel != null
                            && getAllTacticsModel.getResult() != null && getAllTacticsModel.getResult().getLookupLists() != null){
                        // Every non-empty TacticList shows the field. No return is needed, since
                        // repeated matches set the same state.
                        for (EngProLookUpList engProLookUpList : getAllTacticsModel.getResult().getLookupLists()) {
                            if (engProLookUpList.getCategory().equals("TacticList") &&
                                    engProLookUpList.getListing() != null && engProLookUpList.getListing().size() > 0) {
                                jobEditTextContainer.setVisibility(View.VISIBLE);
                                if (isForBacklog) {
                                }
                                jobTextInputLayout.setHint(R.string.resource);
                            }
                        }
                    } else {
                        // Reached only when the body or its lists are missing.
                        updateTacticPropertiesWithNoTactic();
                        jobEditTextContainer.setVisibility(View.GONE);
                    }
                } else {
                    AddActivityMineActivity.this.hideProgress();
                }
            }

            @Override
            public void onFailure(Call<EngProLookUpListResponseModel> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                        call.request().method(),
                        call.request().headers().toString(),
                        (call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString()),
                        call.request().url().toString(),
                        t
                );
                AddActivityMineActivity.this.hideProgress();
            }
        });
    }

    /**
     * Skipped in EPM mode. Loads the board's tactics. Any tactics show the job field titled with
     * the server's label and store both labels; none clears the tactic properties and hides the
     * field. Non-2000 codes and failures change nothing.
     */
    private void doWeHaveJobs(final int teamId, final boolean shouldCallForJobEngPro) {
        if (isCreationForEPM){
            return;
        }
        // The board id and the numbers 1 and 2000 go as arguments, with an empty search.
        Call<BaseResponse> getTacticsByParentCall = RestClient.getClient().getTacticsByParent("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*", teamId, 1, 2000, "");
        APIHelper.enqueueWithRetry(getTacticsByParentCall, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, final Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().responseCode == 2000 && response.body().responseResult != null) {
                            GetAllTacticsModel getAllTacticsModel = new Gson().fromJson(response.body().responseResult.toString(), GetAllTacticsModel.class);
                            // At least one tactic makes the job field available; the user still
                            // has to pick one.
                            if (getAllTacticsModel.getTactics() != null && getAllTacticsModel.getTactics().size() > 0) {
                                tacticLabel = getAllTacticsModel.getTacticLabelText();
                                tacticsLabel = getAllTacticsModel.getTacticsLabelText();
                                jobTextInputLayout.setHint(getAllTacticsModel.getTacticLabelText());
                                jobEditTextContainer.setVisibility(View.VISIBLE);
                                if (isForBacklog) {
                                }
                            } else {
                                updateTacticPropertiesWithNoTactic();
                                jobEditTextContainer.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                        call.request().method(),
                        call.request().headers().toString(),
                        (call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString()),
                        call.request().url().toString(),
                        t
                );
            }
        });
    }

    /**
     * Loads the user's requests with statuses 1 through 5 on page 0. Any body resets the request
     * field to required and empty, hides the job field after 250 ms, and shows the request field.
     * When editing, the stored request is restored, with the server's current name and number when
     * its id matches.
     */
    private void doWeHaveRequests() {
        showProgress();
        final EspRequestModel espRequestModel = new EspRequestModel();
        // Fixed filter: the user's own applications, no filter, not the my-space view, sort 1,
        // type 1, and an empty search.
        espRequestModel.setMyApplications(true);
        espRequestModel.setIsFilterApplied(false);
        espRequestModel.setIsMySpace(false);
        espRequestModel.setPageNo(0);
        espRequestModel.setSortBy(1);
        espRequestModel.setType(1);
        espRequestModel.setSearch("");
        final ArrayList<String> requestTypeFilterListModels = new ArrayList<String>();
        requestTypeFilterListModels.add("1");
        requestTypeFilterListModels.add("2");
        requestTypeFilterListModels.add("3");
        requestTypeFilterListModels.add("4");
        requestTypeFilterListModels.add("5");
        espRequestModel.setStatuses(requestTypeFilterListModels);
        Call<ESPResponseModel> getApplicationsCall = RestClient.getClient().getApplications(getResources().getString(R.string.url_base_esp) + "application/listV4", "Bearer " + RequestsManager.getInstance().getAccessToken(), espRequestModel);
        APIHelper.enqueueWithRetry(getApplicationsCall, new Callback<ESPResponseModel>() {
            @Override
            public void onResponse(Call<ESPResponseModel> call, Response<ESPResponseModel> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The current choice is cleared every time the list arrives, so a request
                        // must be picked again.
                        boardId = -1;
                        projectTextInputLayout.setHint(R.string.req_request);
                        projectEditText.setText("");

                        final Handler handler = new Handler();
                        // The job field is hidden 250 ms later, after any job lookup that may have
                        // shown it.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                jobEditTextContainer.setVisibility(View.GONE);
                            }
                        }, 250);
                        boardEditTextContainer.setVisibility(View.VISIBLE);
                        // indicatorStemexDetails must be present in edit mode, because its request
                        // name, number and id are read here.
                        if (isForEdit) {
                            if (response.body().getApplications() != null){
                                // The label starts from the name and number stored on
                                // indicatorStemexDetails, joined by two spaces. For example
                                // "Leave" and "R-12" give "Leave  R-12".
                                // indicatorStemexDetails must be set whenever isForEdit is
                                // true.
                                boardName = indicatorStemexDetails.getEspRequestName() + "  " + indicatorStemexDetails.getEspRequestNumber();
                                boardId = indicatorStemexDetails.getEspId();
                                // A matching id in the returned list replaces the stored label
                                // with the server's definition name and application number.
                                for (Application application : response.body().getApplications()){
                                    if (application.getId().equals(indicatorStemexDetails.getEspId())){
                                        boardName = application.getDefinitionName() + "  " + application.getApplicationNumber();
                                        boardId = application.getId();
                                    }
                                }
                                projectEditText.setText(boardName);
                            }
                        }
                    } else {
                        // No body: the request field is hidden and submit disabled.
                        boardId = -1;
                        projectTextInputLayout.setHint(R.string.req_request);
                        changeButtonStatus(false);
                        projectEditText.setText("");
                        boardEditTextContainer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ESPResponseModel> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                        call.request().method(),
                        call.request().headers().toString(),
                        (call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString()),
                        call.request().url().toString(),
                        t
                );
                hideProgress();
            }
        });
    }

    /**
     * Reassigns an activity by id to a new assignee through the reassign URL, the EngPro variant
     * for appType 1. Success finishes with RESULT_OK.
     */
    private void reAssignActivity(final int activityID, final int assigneeId) {
        showProgress();

        String updateUrl;
        // The EngPro id read in the EngPro branch is stored in a local variable and not passed on.
        if (appType != 1) {
            updateUrl = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/Reassign");
        } else {
            updateUrl = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/EngPro/Reassign");
            String userId = preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID());
        }

        Call<BaseResponse> getUsersSearchCall = RestClient.getClient().reAssignStemexIndicator(updateUrl, "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*", activityID, assigneeId);
        APIHelper.enqueueWithRetry(getUsersSearchCall, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, final Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    hideProgress();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                        call.request().method(),
                        call.request().headers().toString(),
                        (call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString()),
                        call.request().url().toString(),
                        t
                );
                hideProgress();
            }
        });
    }

    /**
     * Loads boards for spaceId, or projects when the last flag is true. Shared containers and
     * shared indicators skip the call. One result locks the board; several enable the picker. The
     * second and third flags then clear the choice, and an empty or failed response hides the
     * board and job fields.
     */
    private void doWeHaveBoards(final int spaceId, final boolean shouldCallForJobSimplestrata, final boolean shouldCallForJobMyRequest, final boolean shouldDoBoardCallForEngPro) {
        // No call is made for shared containers or shared indicators, so their board state stays
        // as set by the caller.
        if (isForSharedContainer) {

        } else if (indicatorStemexDetails != null && indicatorStemexDetails.isShared()) {

        } else {
            // The spinner is shown only when the second or fourth flag is set, and hidden on
            // response under the same condition. Failures hide it in every case.
            if (shouldCallForJobSimplestrata || shouldDoBoardCallForEngPro) {
                showProgress();
            }

            Call<BaseResponse> getTacticsByParentCall;

            // The last flag chooses the project search instead of the space's boards.
            if (shouldDoBoardCallForEngPro){
                getTacticsByParentCall = RestClient.getClient().SearchProjects("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "");
            } else {
                getTacticsByParentCall = RestClient.getClient().SearchForMySpace("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "", spaceId);
            }
            APIHelper.enqueueWithRetry(getTacticsByParentCall, new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, final Response<BaseResponse> response) {
                    if (response.isSuccessful()) {
                        if (shouldCallForJobSimplestrata || shouldDoBoardCallForEngPro){
                            hideProgress();
                        }
                        if (response.body() != null) {
                            if (response.body().responseCode == 2000 && response.body().responseResult != null) {
                                Type listType = new TypeToken<ArrayList<AddActivityUserUnitBoardModel>>() {
                                }.getType();
                                final ArrayList<AddActivityUserUnitBoardModel> getAllTacticsModel = new Gson().fromJson(response.body().responseResult.toString(), listType);

                                if (getAllTacticsModel != null && getAllTacticsModel.size() > 0) {
                                    // With exactly one board, isBoardSelected is set at once, but
                                    // boardId only after 200 ms. That delayed fill runs after the
                                    // clearing block below, so a single board still ends up
                                    // selected and locked.
                                    if (getAllTacticsModel.size() == 1) {
                                        isBoardSelected = true;
                                        if (isSharedSelected) {
                                            checkShareDataValidated();
                                        }
                                        // After the delay the single board is written in, its
                                        // picker removed, and its jobs loaded unless this was a
                                        // project search.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                isSingleBoardForUser = true;
                                                boardId = getAllTacticsModel.get(0).getId();
                                                projectEditText.setText(getAllTacticsModel.get(0).getName());
                                                projectEditText.requestLayout();
                                                // The single board cannot be changed, since the
                                                // click listener is removed.
                                                projectEditText.setOnClickListener(null);
                                                boardImageView.setVisibility(View.GONE);
                                                boardDimmedLinearLayout.setVisibility(View.VISIBLE);
                                                if (isForBacklog) {
                                                    if (isTitleEntered) {
                                                        changeButtonStatus(true);
                                                    }
                                                }
                                                // Projects have no jobs, so the job lookup runs only
                                                // for boards.
                                                if (!shouldDoBoardCallForEngPro) {
                                                    doWeHaveJobs(boardId, false);
                                                }
                                            }
                                        }, 200);
                                    } else {
                                        // Several boards: the arrow returns and
                                        // setupProjectListener installs the mode-aware picker.
                                        boardImageView.setVisibility(View.VISIBLE);
                                        boardDimmedLinearLayout.setVisibility(View.GONE);

                                        setupProjectListener();
                                    }
                                    // The second and third flags clear the board and reset the
                                    // tactic properties. The fourth flag only marks the board
                                    // required.
                                    if (shouldCallForJobSimplestrata || shouldCallForJobMyRequest) {
                                        boardId = -1;
                                        projectTextInputLayout.setHint(getString(R.string.board));
                                        projectEditText.setText("");
                                        updateTacticPropertiesWithNoTactic();
                                    } else if (shouldDoBoardCallForEngPro) {
                                        projectTextInputLayout.setHint(R.string.req_board);
                                        boardId = -1;
                                    }

                                    // appType 3 in edit mode keeps the board hidden. Otherwise it
                                    // is shown unless in a shared container.
                                    if (appType == 3 && isForEdit) {
                                        boardEditTextContainer.setVisibility(View.GONE);
                                    } else if (!isForSharedContainer) {
                                        boardEditTextContainer.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // An empty list hides the board and job fields and resets the
                                    // tactic properties.
                                    boardId = -1;
                                    projectTextInputLayout.setHint(getString(R.string.board));
                                    projectEditText.setText("");
                                    boardEditTextContainer.setVisibility(View.GONE);
                                    updateTacticPropertiesWithNoTactic();
                                    jobEditTextContainer.setVisibility(View.GONE);
                                }

                            } else {
                                // A non-2000 code or null result is handled the same as an empty
                                // list.
                                boardId = -1;
                                projectTextInputLayout.setHint(getString(R.string.board));
                                projectEditText.setText("");
                                boardEditTextContainer.setVisibility(View.GONE);
                                updateTacticPropertiesWithNoTactic();
                                jobEditTextContainer.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // An unsuccessful status only hides the spinner, under the same condition
                        // it was shown.
                        if (shouldCallForJobSimplestrata || shouldDoBoardCallForEngPro) {
                            hideProgress();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                            call.request().method(),
                            call.request().headers().toString(),
                            (call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString()),
                            call.request().url().toString(),
                            t
                    );
                    hideProgress();
                }
            });
        }
    }

    /**
     * Creates an EngPro indicator with the same parts as the general path, without recurrence or
     * sharing. With isDirectUpdate the returned id gets an actual-value update and the screen
     * closes after it; otherwise it finishes at once. Callers must run validateCreationData first,
     * because this rebuilds the parts from its results.
     */
    private void createIndicatorStemexEngPro(boolean isDirectUpdate) {
        setUpCreationFormData(true);

        APIHelper.enqueueWithRetry(RestClient.getClient().createEngProStemexIndicator("Bearer " +
                SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*", requestBodyMap,
                descriptionRequestBody, dueDateRequestBody, isImportantSelected, isFollowedSelected,
                unitRequestBody, noteRequestBody, parentBoardRequestBody, tacticRequestBody, ownerRequestBody,
                weightRequestBody, conditionRequestBody, actualValueRequestBody, targetValueRequestBody,
                startTimeRequestBody, endTimeRequestBody, completedDateRequestBody, commentTextRequestBody,
                hourRequestBody, minutesRequestBody), new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    // Create-and-close reads the new id and posts the actual value with status 2.
                    // A parse error is only logged.
                    if (isDirectUpdate) {
                        try {
                            Gson gson = new Gson();
                            Integer val = gson.fromJson(response.body().getResponseResult().toString(), Integer.class);
                            MeasureUpdateActualValueModel measure = new MeasureUpdateActualValueModel(startDate,
                                    endDate, val, actualValueBigDecimal, hour, minute, dueDateToBeSent, 2, commentText != null && !commentText.isEmpty() ? commentText : null);
                            updatedActualValue(measure);
                        } catch (Exception e) {
                            Log.d("AddActivityMine", "onResponse:getMessage " + e.getMessage());
                        }
                    } else {
                        hideProgress();
                        setResult(Activity.RESULT_OK);
                        AddActivityMineActivity.this.finish();
                    }
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(),
                        call.request().headers().toString(),
                        call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(),
                        call.request().url().toString(), t);
                hideProgress();
            }
        });
    }

    /**
     * Participant list for sharing. It keeps its own list holding the same model objects as
     * meetingParticipantModels, so checking a row changes both; filterItems narrows only its own
     * list. Type 0 rows are headers; others are selectable rows whose checkbox also adds or
     * removes chips and keeps the "Share with all" row consistent.
     */
    public class ShareWithRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Type code for header rows; all other rows use view type 1.
         */
        private static final int TYPE_HEADER = 0;
        public List<MeetingParticipantModel> shareWithModels;
        /**
         * Current search text. When it is non-empty, matching parts of names are highlighted.
         */
        private String search_text = "";

        /**
         * Starts with every participant row present when initSharedData creates the adapter.
         */
        public ShareWithRecyclerAdapter() {
            shareWithModels = new ArrayList<>();
            shareWithModels.addAll(meetingParticipantModels);
        }

        public List<MeetingParticipantModel> getShareWithModels() {
            return shareWithModels;
        }

        public void setShareWithModels(List<MeetingParticipantModel> shareWithModels) {
            this.shareWithModels = shareWithModels;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Header rows inflate the header layout; all others inflate the checkbox row.
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_simple_strata_participants_header, parent, false);
                return new HeaderViewHolder(view);
            } else {
                View view = LayoutInflater.from(AddActivityMineActivity.this).inflate(R.layout.row_custom_filter_shared_spinner, parent, false);
                return new ContentViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Binding switches on the model type. Type 0 fills a header; type 1 fills a checkbox
            // row.
            MeetingParticipantModel meetingParticipantModel = shareWithModels.get(position);
            switch (meetingParticipantModel.getType()) {
                case 0:
                    ((HeaderViewHolder) holder).name.setText(meetingParticipantModel.getName());
                    break;
                case 1:
                    // Checked rows use the primary dark colour, unchecked rows the dark grey.
                    if (meetingParticipantModel.isChecked()) {
                        ((ContentViewHolder) holder).name.setText(meetingParticipantModel.getName());
                        ((ContentViewHolder) holder).name.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
                    } else {
                        ((ContentViewHolder) holder).name.setText(meetingParticipantModel.getName());
                        ((ContentViewHolder) holder).name.setTextColor(ca.getResourceColor(R.color.C303030));
                    }
                    // With a search active, every occurrence of the text in the name is
                    // highlighted.
                    if (!search_text.isEmpty()) {
                        CharSequence sequence = ca.highlightEveryOccurrence(this.search_text, meetingParticipantModel.getName(), ca.getResourceColor(R.color.colorSearchHighlight));
                        SpannableStringBuilder spannable = new SpannableStringBuilder(sequence);
                        ((ContentViewHolder) holder).name.setText(spannable);
                    } else {
                        ((ContentViewHolder) holder).name.setText(meetingParticipantModel.getName());
                    }
                    // A non-empty position shows under the name, with the name's padding adjusted
                    // to fit.
                    if (meetingParticipantModel.getPosition() != null && !meetingParticipantModel.getPosition().isEmpty()) {
                        ((ContentViewHolder) holder).positionName.setVisibility(View.VISIBLE);
                        ((ContentViewHolder) holder).positionName.setText(meetingParticipantModel.getPosition());
                        ((ContentViewHolder) holder).name.setPadding(0, getResources().getDimensionPixelSize(R.dimen._3sdp), getResources().getDimensionPixelSize(R.dimen._10sdp), 0);
                    } else {
                        ((ContentViewHolder) holder).positionName.setVisibility(View.GONE);
                        ((ContentViewHolder) holder).name.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen._10sdp), 0);
                        ((ContentViewHolder) holder).positionName.setText("Position Title");
                    }

                    // The "all" row shows no position.
                    if (meetingParticipantModel.getId() == -1) {
                        ((ContentViewHolder) holder).positionName.setVisibility(View.GONE);
                        ((ContentViewHolder) holder).name.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen._10sdp), 0);
                    }
                    // The checkbox image is set 10 ms later; the click handler below also sets it
                    // directly.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (meetingParticipantModel.isChecked()) {
                                ((ContentViewHolder) holder).selection.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                            } else {
                                ((ContentViewHolder) holder).selection.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
                            }
                        }
                    }, 10);
                    ((ContentViewHolder) holder).selection.setOnClickListener(view -> {
                        // The chip contact is keyed by the participant id as text, which
                        // removeChipBy uses to find the chip.
                        Contact contact = new Contact("" + meetingParticipantModel.getId(), null, null, meetingParticipantModel.getName(), null);
                        if (meetingParticipantModel.isChecked()) {
                            // Unchecking "all" unchecks everyone, removes all chips and redraws.
                            if (meetingParticipantModel.getId() == -1) {
                                for (MeetingParticipantModel meetingParticipantModel1 : meetingParticipantModels) {
                                    Contact contact1 = new Contact("" + meetingParticipantModel1.getId(), null, null, meetingParticipantModel1.getName(), null);
                                    meetingParticipantModel1.setChecked(false);
                                    ((ContentViewHolder) holder).selection.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
                                    shareWithChipsView.removeChipBy(contact1);
                                }
                                notifyDataSetChanged();
                                return;
                            }
                        } else {
                            shareWithChipsView.getEditText().setText("");
                            // Checking "all" clears the search, removes every chip, adds a single
                            // All chip and checks everyone.
                            if (meetingParticipantModel.getId() == -1) {
                                for (MeetingParticipantModel meetingParticipantModel1 : meetingParticipantModels) {
                                    Contact contact1 = new Contact("" + meetingParticipantModel1.getId(), null, null, meetingParticipantModel1.getName(), null);
                                    shareWithChipsView.removeChipBy(contact1);
                                }
                                for (MeetingParticipantModel meetingParticipantModel1 : meetingParticipantModels) {
                                    Contact contact1 = new Contact("" + meetingParticipantModel1.getId(), null, null, meetingParticipantModel1.getName(), null);
                                    if (meetingParticipantModel1.getId() == -1) {
                                        shareWithChipsView.addChip(getString(R.string.all), null, contact1, false, true, shareWithRecyclerAdapter);
                                    }
                                    meetingParticipantModel1.setChecked(true);
                                }
                                notifyDataSetChanged();
                                return;
                            }
                        }
                        // Unchecking one user while "all" is checked drops the All chip and adds
                        // one chip per user still checked.
                        if (meetingParticipantModel.isChecked()) {
                            meetingParticipantModel.setChecked(false);
                            ((ContentViewHolder) holder).selection.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
                            shareWithChipsView.removeChipBy(contact);
                            // Index 0 is the "all" row, placed there first by initSharedData.
                            if (meetingParticipantModels.get(0).isChecked()) {
                                Contact contact1 = new Contact("" + meetingParticipantModels.get(0).getId(), null, null, meetingParticipantModels.get(0).getName(), null);
                                shareWithChipsView.removeChipBy(contact1);
                                meetingParticipantModels.get(0).setChecked(false);
                                for (MeetingParticipantModel meetingParticipantModel1 : meetingParticipantModels) {
                                    Contact contact2 = new Contact("" + meetingParticipantModel1.getId(), null, null, meetingParticipantModel1.getName(), null);
                                    if (meetingParticipantModel1.isChecked() && meetingParticipantModel1.getId() != -1) {
                                        shareWithChipsView.addChip(meetingParticipantModel1.getName(), null, contact2, false, true, shareWithRecyclerAdapter);
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        } else {
                            shareWithChipsView.addChip(meetingParticipantModel.getName(), null, contact, false, true, shareWithRecyclerAdapter);
                            meetingParticipantModel.setChecked(true);
                            ((ContentViewHolder) holder).selection.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                            // true while every participant other than "all" is checked
                            boolean b = true;
                            for (MeetingParticipantModel meetingParticipantModel1 : meetingParticipantModels) {
                                if (!meetingParticipantModel1.isChecked() && meetingParticipantModel1.getId() != -1) {
                                    b = false;
                                }
                            }
                            // Checking the last unchecked user, such as the third of three,
                            // becomes "all": the individual chips are replaced by one All chip.
                            if (b) {
                                meetingParticipantModels.get(0).setChecked(true);
                                for (MeetingParticipantModel meetingParticipantModel1 : meetingParticipantModels) {
                                    Contact contact1 = new Contact("" + meetingParticipantModel1.getId(), null, null, meetingParticipantModel1.getName(), null);
                                    shareWithChipsView.removeChipBy(contact1);
                                }
                                for (MeetingParticipantModel meetingParticipantModel1 : meetingParticipantModels) {
                                    Contact contact1 = new Contact("" + meetingParticipantModel1.getId(), null, null, meetingParticipantModel1.getName(), null);
                                    if (meetingParticipantModel1.getId() == -1) {
                                        shareWithChipsView.addChip(getString(R.string.all), null, contact1, false, true, shareWithRecyclerAdapter);
                                    }
                                    meetingParticipantModel1.setChecked(true);
                                }
                            }
                            // Each redraw also triggers the observer that recomputes
                            // isShareWithSelected.
                            notifyDataSetChanged();
                        }
                    });
                    break;
            }
        }

        /**
         * Counts the filtered list, not every participant.
         */
        @Override
        public int getItemCount() {
            return shareWithModels.size();
        }

        /**
         * Rebuilds the visible list from meetingParticipantModels. Empty text shows every row.
         * Otherwise the list is the "all" row plus non-header rows whose name contains the text,
         * ignoring case, so an matches Dan and Ann.
         */
        public void filterItems(CharSequence charSequence) {
            this.search_text = charSequence.toString();
            shareWithModels.clear();
            if (TextUtils.isEmpty(charSequence)) {
                shareWithModels.addAll(meetingParticipantModels);
            } else {
                for (MeetingParticipantModel meetingParticipantModel : meetingParticipantModels) {

                    // The "all" row is always kept, so the user can share with everyone while
                    // searching.
                    if (meetingParticipantModel.getId() == -1) {
                        shareWithModels.add(meetingParticipantModel);
                    }

                    // The "all" row is excluded here, so it is not listed twice.
                    if (meetingParticipantModel.getName().toLowerCase()
                            .contains(charSequence.toString().toLowerCase())) {
                        if (meetingParticipantModel.getType() != TYPE_HEADER && meetingParticipantModel.getId() != -1) {
                            shareWithModels.add(meetingParticipantModel);
                        }
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Type 0 rows become headers; any other type is a checkbox row.
         */
        @Override
        public int getItemViewType(int position) {
            return (shareWithModels.get(position).getType() == 0) ? TYPE_HEADER : 1;
        }

    }

    /**
     * Holds the title text of a header row.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public final TextView name;

        public HeaderViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tvText);
        }

    }

    /**
     * Holds the name, position and checkbox image of a participant row.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        public final TextView name;
        public final ImageView selection;
        public final TextView positionName;

        public ContentViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tvText);
            selection = (ImageView) view.findViewById(R.id.filter_app_compat_check_box);
            positionName = view.findViewById(R.id.tvTextPositionTitle);
            // A tap anywhere on the row clears the search text and runs the checkbox's click
            // handler.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareWithChipsView.getEditText().setText("");
                    selection.performClick();
                }
            });
        }
    }

    /**
     * EPM submit. Updating sends title, due date, notes, task and project ids, the stored target
     * and the actual value. Creating sends title, due date, notes and project. Success finishes
     * with RESULT_OK.
     */
    private void createUpdateEPM(boolean isUpdateEPM) {
        showProgress();
        Call<BaseResponse> baseResponseCall;
        if (isUpdateEPM) {
            // Empty or non-numeric actual text becomes 0.
            if (actualEPMEditText.getText().length() != 0) {
                try {
                    actualValueBigDecimal = new BigDecimal(actualEPMEditText.getText().toString());
                } catch (NumberFormatException e) {
                    actualValueBigDecimal = new BigDecimal(0);
                }
            } else {
                actualValueBigDecimal = new BigDecimal(0);
            }

            // The stored target loses its last character before conversion, and a missing target
            // is sent as 0. A stored "50%" is sent as 50.
            baseResponseCall = RestClient.getClient().updateEPMProject("Bearer " +
                            SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), indicatorDescription.getText().toString(),
                    dueDateToBeSent, notesEditText.getText().toString(),
                    indicatorStemexDetails.getEpmInfo().getTaskId(), epmProjectId,
                    indicatorStemexDetails.getEpmInfo().getTarget() == null ? new BigDecimal(0) : new BigDecimal(indicatorStemexDetails.getEpmInfo().getTarget().substring(0, indicatorStemexDetails.getEpmInfo().getTarget().length() - 1)),
                    actualValueBigDecimal);
        } else {
            // A new EPM task carries no target or actual value.
            baseResponseCall = RestClient.getClient().createEPMProject("Bearer " +
                            SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), indicatorDescription.getText().toString(),
                    dueDateToBeSent, notesEditText.getText().toString(), epmProjectId);
        }
        APIHelper.enqueueWithRetry(baseResponseCall, new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Success finishes with RESULT_OK; an error status only hides the progress.
                if (response.isSuccessful()) {
                    hideProgress();
                    setResult(Activity.RESULT_OK);
                    AddActivityMineActivity.this.finish();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(),
                        call.request().headers().toString(),
                        call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(),
                        call.request().url().toString(), t);
                hideProgress();
            }
        });
    }
}
