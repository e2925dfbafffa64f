package com.lormetra.indicators.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.RecurrenceOnMonthDate;
import com.lormetra.indicators.data.models.RecurrenceOnMonthDay;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.utils.IndicatorConfig;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.google.android.material.textfield.TextInputLayout;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Screen for creating or editing an activity. Results from its pickers come back through
 * onActivityResult, keyed by request code, and each result updates both the form fields and the
 * enabled state of the submit button through changeButtonStatus.
 */
public class AddActivityMineActivity extends BaseActivity implements
        FilePickerCallback, ImagePickerCallback {

    IndicatorPreference preferencesHelper;
    private CameraImagePicker cameraPicker;
    private String pickerPath;
    String startDateToBeSent = null;
    Date starDate = null;
    boolean isForPlan = false;
    boolean isCreationForESP = false;
    boolean isCreationForEPM = false;
    boolean isForSharedContainer = false;
    boolean isCreationForEngPro = false;
    boolean isForReAssign = false;
    boolean isForBacklog = false;
    boolean isForEdit = false;
    boolean isAssignedToUserSelected = false;
    Integer userId = null, tacticId = null,
            boardId, appType;
    String userName, tacticName, boardName, completionDate;
    Date compDate;
    @BindView(R.id.weight_add_activity_edit_text)
    EditText weightAddActivityEditText;
    @BindView(R.id.start_date_edit_text)
    EditText start_date_edit_text;
    @BindView(R.id.assigned_to_edit_text)
    EditText assignedToEditText;
    BigDecimal actualValueBigDecimal;
    BigDecimal targetValueBigDecimal;
    boolean closeActivity;
    @BindView(R.id.project_text_input_layout)
    TextInputLayout projectTextInputLayout;

    // Start Variables use in lormetra
    Integer endHour;
    Integer endMinute;
    Integer startHour;
    Integer startMinute;
    Integer hour;
    Integer minute;
    String startTimeText;
    String endTimeText;
    String commentText;
    String startDate;
    String endDate;
    boolean isMonth;
    RecurrenceOnMonthDate recurrenceOnMonthDate;
    RecurrenceOnMonthDay recurrenceOnMonthDay;
    String reccurenceStartsOnDate;
    private String recurrenceStartsOn;
    Calendar startDatesCalendar;
    // End Variables use in lormetra
    @BindView(R.id.log_effort_add_activity_button)
    Button logEffortAddActivityButton;
    @BindView(R.id.logged_efforts_text_view)
    TextView loggedEffortsTextView;
    @BindView(R.id.logged_actuals_container)
    LinearLayout loggedActualsContainer;
    @BindView(R.id.edit_logged_efforts)
    ImageView editLoggedEfforts;
    @BindView(R.id.opportunity_customer_edit_text)
    EditText opportunityCustomerEditText;
    @BindView(R.id.recurrence_repeats_text_view)
    TextView recurrenceRepeatTextView;
    private Integer callToActionId;
    private String callToActionName;
    @BindView(R.id.targetUnit_edit_text)
    AutoCompleteTextView targetUnitEditText;
    @BindView(R.id.purposeEditText)
    EditText purposeEditText;
    @BindView(R.id.project_edit_text)
    EditText projectEditText;
    @BindView(R.id.job_edit_text)
    EditText jobEditText;
    @BindView(R.id.job_edit_text_container)
    FrameLayout jobEditTextContainer;
    @BindView(R.id.board_edit_text_container)
    FrameLayout boardEditTextContainer;
    private Integer weight;
    private Integer recurrenceType, recurrenceInterval, recurrenceEndsAfterTimes, recurrenceDistribution;
    private ArrayList<Integer> recurrenceDays;
    private String recurrenceEndsOn;
    String recurrenceEndsOnDate;
    private String opportunityCustomerName;
    private String associatedEntityName;
    Integer associatedEntityId;
    private String epmProjectId;
    int associatedEntityType;
    int associatedEntityCustomerId;
    private boolean isNoteSelected;
    private boolean isCreationForOppPro;
    private boolean isOpportunityOrCustomerSelected;
    private boolean isPurposeSelected;
    private boolean isFromOppPro;
    private boolean isEffortUpdated;
    private boolean isSharedSelected;
    private boolean isBoardSelected;

    /**
     * These flags, together with the selection flags above, decide when changeButtonStatus(true)
     * is allowed.
     */
    boolean isTitleEntered = false;
    boolean isDueDateEntered = false;
    boolean isStartDateEntered = false;

    /**
     * Sets the start date at midnight. startDatesCalendar must already be set, because the dialog
     * opens on its date and the listener writes the chosen date back into it.
     */
    private void showStartDatePickerLormetra() {
        DatePickerDialog.OnDateSetListener onDateSetListener = (datePicker, year, month, day) -> {
            // DatePicker months are zero-based, so month index 2 with day 5 becomes "-03-05". The
            // full value has the form "yyyy-MM-dd 00:00:00.000".
            String date = "" + (year) +
                    "-" + (CommonObjects.AddZero(1 + month)) +
                    "-" + (CommonObjects.AddZero(day));

            String time = CommonObjects.AddZero(0) +
                    ":" + CommonObjects.AddZero(0) +
                    ":" + CommonObjects.AddZero(0) +
                    ".000";

            final String nowDateTime = date + " " +time;
            isStartDateEntered = true;
            // Assigned before parsing, so the string is kept even if parsing throws.
            startDateToBeSent = nowDateTime;
            try {
                starDate = getApiFormatDate().parse(nowDateTime);
                startDatesCalendar.setTime(starDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Compares only year, month and day, so the time of day is ignored. A date equal to
            // the current date is labelled "today" instead of being formatted.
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera capture result
        if (requestCode == 4222) {
            // If no picker instance exists, one is rebuilt with the saved pickerPath before
            // submitting.
            if (cameraPicker == null) {
                cameraPicker = new CameraImagePicker(this);
                cameraPicker.setImagePickerCallback(this);
                cameraPicker.reinitialize(pickerPath);
            }
            cameraPicker.submit(data);
        }

        // Every branch below reads extras, so a result without an intent is ignored.
        if (data == null) {
            return;
        }
        // Only the opportunity/customer branch depends on RESULT_OK. The request-code branches
        // after this block run for any result code that carries data.
        if (resultCode == Activity.RESULT_OK) {


            allowEditUpdate();
            // Opportunity / customer selection
            if (requestCode == 1220) {
                associatedEntityId = data.getIntExtra("entityId", -1);
                associatedEntityCustomerId = data.getIntExtra("entityCustomerId", -1);
                opportunityCustomerName = data.getStringExtra("entityName");
                associatedEntityType = data.getIntExtra("entityType", -1);
                // -1 is the default when "entityId" is absent. It clears the selection and
                // disables the button.
                if (associatedEntityId == -1) {
                    changeButtonStatus(false);
                    isOpportunityOrCustomerSelected = false;
                    opportunityCustomerEditText.setText("");
                    return;
                }
                opportunityCustomerEditText.setText(opportunityCustomerName);
                // Type 0 maps to "opportunity", 1 to "Account", and any other value to "Sales
                // Job".
                if (associatedEntityType == 0) {
                    associatedEntityName = "opportunity";
                } else if (associatedEntityType == 1) {
                    associatedEntityName = "Account";
                } else {
                    associatedEntityName = "Sales Job";
                }
                isOpportunityOrCustomerSelected = true;
                // Enabling also requires the log-effort button to be hidden, which happens once
                // effort has been logged.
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
            // Only OppPro creation re-evaluates the button here. In OppPro, an effort button that
            // is still visible is accepted when editing.
            if (isCreationForOppPro)
                changeButtonStatus(isTitleEntered && isNoteSelected && isDueDateEntered && (logEffortAddActivityButton.getVisibility() != View.VISIBLE || isForEdit) && isOpportunityOrCustomerSelected ? true : false);
        } else if (requestCode == 1199) { //Calling class is LogActualActivity
            // With both hour and minute absent, the logged effort is treated as removed and the
            // log button is shown again.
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
                // Reopens LogActualActivity with the current values under request code 1199, so
                // its result comes back into this branch. Each result replaces the listener.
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
                // In ESP creation with no board (-1), the button stays disabled. Returning here
                // skips the closeActivity handling below.
                if (isCreationForESP) {
                    if (boardId == -1) {
                        changeButtonStatus(false);
                        return;
                    }
                }
                if (isCreationForOppPro)
                    changeButtonStatus(isNoteSelected && isDueDateEntered && isOpportunityOrCustomerSelected && isTitleEntered && isPurposeSelected);
            }

            // This runs whether or not effort values came back, unless the ESP check above
            // returned first.
            closeActivity = data.getBooleanExtra("closeActivity", false);
            if (closeActivity) {
                // Empty strings are skipped. A non-numeric string makes the BigDecimal constructor
                // throw.
                if (data.hasExtra("actualValue") && !data.getStringExtra("actualValue").isEmpty())
                    actualValueBigDecimal = new BigDecimal((String) data.getSerializableExtra("actualValue"));
                if (data.hasExtra("closeTarget") && !data.getStringExtra("closeTarget").isEmpty())
                    targetValueBigDecimal = new BigDecimal((String) data.getSerializableExtra("closeTarget"));
                if (data.hasExtra("closeTargetUnit") && !data.getStringExtra("closeTargetUnit").isEmpty())
                    targetUnitEditText.setText((String) data.getSerializableExtra("closeTargetUnit"));

                // Form data is prepared from the values just read, before the create call.
                // Returning afterwards ends result handling.
                setUpCreationFormData(true);

                if (isCreationForEngPro)
                    createIndicatorStemexEngPro(true);
                else
                    createIndicatorStemex(true);
                return;
            }
        } else if (requestCode == 1200) { // assigned user selection

            // Set even when the picker returns -1, which clears the assignee in plan mode.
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
                // Boards are reloaded for the newly chosen user. In EngPro this always happens;
                // otherwise only outside ESP and when coming from the main activities.
                if (!isCreationForEngPro) {
                    if (!isCreationForESP && IndicatorConfig.Companion.isFromMainActivities()) {

                        doWeHaveBoards(userId, false, isForPlan, isCreationForEPM);
                    }
                } else {
                    doWeHaveBoardsEngPro();
                }
                // In EngPro, enabling also needs a board other than -1.
                if (isDueDateEntered && isTitleEntered) {
                    if (isCreationForEngPro) {
                        if (boardId != -1)
                            changeButtonStatus(true);
                    } else
                        changeButtonStatus(true);
                }
            } else {
                if (userId != data.getIntExtra("userId", -1)) {
                    if (isCreationForEngPro)

                        changeButtonStatus(true);
                    else
                        changeButtonStatus(true);

                }
                userId = data.getIntExtra("userId", -1);
                userName = data.getStringExtra("userName");
                assignedToEditText.setText(userName);
                // In reassign mode this decides the final button state, based only on title and
                // due date.
                changeButtonStatus(isForReAssign && isTitleEntered && isDueDateEntered);
            }
        } else if (requestCode == 1202) { // tactic selection
            tacticId = data.getIntExtra("tacticId", -1);
            tacticName = data.getStringExtra("tacticName");
            setUpTacticProperties(data);
        } else if (requestCode == 1201) { // board selection
            if (data == null) {
                return;
            }
            // -1 means no board was chosen. In EPM the project arrives separately as a string id.
            boardId = data.getIntExtra("boardId", -1);
            boardName = data.getStringExtra("boardName");
            if (boardId != -1) {

                projectEditText.setText(boardName);
                isBoardSelected = true;
                // Shared settings are checked again whenever a board is picked while sharing is
                // on.
                if (isSharedSelected)
                    checkShareDataValidated();
                if (isCreationForEngPro) {

                    // Outside backlog, both title and due date are needed. In backlog, title alone
                    // is enough unless the activity is also for a plan.
                    if (!isForBacklog) {
                        if (isTitleEntered && isDueDateEntered)
                            changeButtonStatus(true);
                    } else if (isForPlan) {
                        if (isTitleEntered && isDueDateEntered)
                            changeButtonStatus(true);
                    } else if (isTitleEntered)
                        changeButtonStatus(true);
                    // The previous job belonged to the old board, so it is cleared before loading
                    // jobs for the new one.
                    jobEditText.setText("");
                    doWeHaveJobsEngPro(boardId);
                } else {
                    // Outside EngPro, only backlog mode enables the button at this point.
                    if (isForBacklog) {
                        if (isForPlan) {
                            if (isTitleEntered && isDueDateEntered)
                                changeButtonStatus(true);
                        } else if (isTitleEntered)
                            changeButtonStatus(true);
                    }
                    // In ESP the board field holds a request, so no jobs are loaded. The board
                    // container stays hidden inside a shared container.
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
                // An EPM project is chosen by string id. A missing or empty id clears the project
                // and disables the button.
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
                // Clearing the board also resets tactic properties and the job, and hides the job
                // field. The hint is marked required in EngPro and ESP, which also disable the
                // button.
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
            // A missing weight becomes -1 and is shown as "-1".
            weight = data.getIntExtra("weight", -1);
            weightAddActivityEditText.setText(weight + "");
        } else if (requestCode == 1228) { // recurrence settings
            // Absent numeric extras default to 0. Absent object extras leave the previous
            // selection replaced by null.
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
            // Type 1 is weekly and type 2 is monthly, for example interval 3 gives "Every 3 weeks"
            // and 1 gives "Every 1 week". Any other type, or interval 0, shows the "none" text.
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
}
