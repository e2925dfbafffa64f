package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.annotation.SuppressLint;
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
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.RecurrenceOnMonthDate;
import com.belralor.lormetra.features.main.simplestrataactivites.RecurrenceOnMonthDay;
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
 * Screen for creating or editing an activity. Each picker screen's result comes back through
 * onActivityResult, keyed by request code, and updates the form fields and whether the submit
 * button is enabled.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {

    /**
     * The result for this request code carries the chosen attachment as a File in the "file"
     * extra.
     */
    private static final int REQUEST_CODE_PICK_MEDIA = 1205;

    Calendar startDatesCalendar;
    BigDecimal actualValueBigDecimal, targetValueBigDecimal;
    Integer startHour, startMinute;
    String startTimeText;
    Integer endHour, endMinute;
    String endTimeText;
    Integer hour, minute;
    Date compDate;
    String startDate, endDate;
    String commentText;
    String completionDate;
    boolean closeActivity;
    private String pickerPath;

    Integer associatedEntityId;
    int associatedEntityCustomerId;
    int associatedEntityType;
    private CameraImagePicker cameraPicker;

    private String callToActionName;
    private Integer callToActionId;
    private String associatedEntityName;
    private String opportunityCustomerName;


    @BindView(2131362373)
    EditText assignedToEditText;
    @BindView(2131367346)
    EditText start_date_edit_text;
    @BindView(2131367551)
    AutoCompleteTextView targetUnitEditText;
    @BindView(R.id.board_container)
    FrameLayout boardEditTextContainer;
    @BindView(R.id.job_edit_text_container)
    FrameLayout jobEditTextContainer;
    @BindView(R.id.edit_logged_efforts)
    ImageView editLoggedEfforts;
    @BindView(R.id.log_efforts_add_activity_button)
    Button logEffortAddActivityButton;
    @BindView(R.id.logged_actuals_container_add_activity)
    LinearLayout loggedActualsContainer;
    boolean isMonth;
    String reccurenceStartsOnDate;
    String recurrenceEndsOnDate;
    RecurrenceOnMonthDate recurrenceOnMonthDate;
    RecurrenceOnMonthDay recurrenceOnMonthDay;
    @BindView(R.id.job_edit_text)
    EditText jobEditText;
    @BindView(R.id.project_edit_text)
    EditText projectEditText;
    @BindView(R.id.project_text_input_layout)
    TextInputLayout projectTextInputLayout;
    @BindView(R.id.logged_efforts_text_view)
    TextView loggedEffortsTextView;
    @BindView(R.id.opportunity_edit_text)
    EditText opportunityCustomerEditText;
    @BindView(R.id.purpose_edit_text)
    EditText purposeEditText;
    Integer userId;
    Integer tacticId;
    Integer boardId;
    Integer appType;
    String userName;
    String tacticName;
    String boardName;

    /**
     * This stays null until the user picks a start date.
     */
    String startDateToBeSent = null;
    Date starDate = null;
    @BindView(R.id.weight_add_activity_edit_text)
    EditText weightAddActivityEditText;
    private String recurrenceStartsOn;
    boolean isForPlan = false;
    boolean isCreationForESP = false;
    boolean isCreationForEPM = false;
    boolean isForSharedContainer = false;
    boolean isCreationForEngPro = false;
    boolean isForReAssign = false;
    boolean isForBacklog = false;
    boolean isForEdit = false;
    private boolean isPurposeSelected;
    boolean isAssignedToUserSelected = false;
    private boolean isBoardSelected;
    private boolean isSharedSelected;
    boolean isTitleEntered = false;
    boolean isDueDateEntered = false;
    boolean isStartDateEntered = false;
    @BindView(R.id.recurrence_repeat_text_view)
    TextView recurrenceRepeatTextView;
    private ArrayList<Integer> recurrenceDays;
    private Integer recurrenceType;
    private Integer recurrenceInterval;
    private Integer weight;
    private String recurrenceEndsOn;
    private Integer recurrenceEndsAfterTimes;
    private boolean isOpportunityOrCustomerSelected;
    private boolean isCreationForOppPro;
    private boolean isNoteSelected;
    private boolean isFromOppPro;
    private Integer recurrenceDistribution;
    private String epmProjectId;
    private boolean isEffortUpdated;



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The locale is reapplied for this request code before the null-data check, so it happens
        // even when the launched screen returns no data.
        if (requestCode == 8495)
            LocaleManager.setLocale(this);
        // A result without data is ignored entirely, apart from the locale step above.
        if (data == null)
            return;
        // Only allowEditUpdate and the entity branch need RESULT_OK. The request-code branches
        // after this block run for any result code, as long as data is present.
        if (resultCode == RESULT_OK) {
            allowEditUpdate();
            if (requestCode == 1220) {
                associatedEntityId = data.getIntExtra("entityId", -1);
                associatedEntityCustomerId = data.getIntExtra("entityCustomerId", -1);
                opportunityCustomerName = data.getStringExtra("entityName");
                associatedEntityType = data.getIntExtra("entityType", -1);
                // An id of -1 means the picker returned no entity. The selection is cleared and
                // submit is disabled.
                if (associatedEntityId == -1) {
                    changeButtonStatus(false);
                    isOpportunityOrCustomerSelected = false;
                    opportunityCustomerEditText.setText("");
                } else {
                    opportunityCustomerEditText.setText(opportunityCustomerName);
                    // Type 0 maps to opportunity and 1 to Account. Any other type, including the
                    // -1 default, maps to Sales Job.
                    if (associatedEntityType == 0) {
                        associatedEntityName = "opportunity";
                    } else  if (associatedEntityType == 1) {
                        associatedEntityName = "Account";
                    } else {
                        associatedEntityName = "Sales Job";
                    }
                    isOpportunityOrCustomerSelected = true;
                    // Submit is enabled only if efforts have not yet been logged, which means the
                    // log button is not visible. Title, note, due date and purpose must also be
                    // set.
                    boolean isEnabled = isTitleEntered && isNoteSelected && isDueDateEntered && logEffortAddActivityButton.getVisibility() != View.VISIBLE && isPurposeSelected;
                    changeButtonStatus(isEnabled);

                }
            }
        }

        if (requestCode == REQUEST_CODE_PICK_MEDIA) {
            updateAttachment((File) data.getSerializableExtra("file"));
        } else if (requestCode == 4222) {
            // If the activity was recreated while the camera was open, the picker is rebuilt and
            // given pickerPath, so it can find the captured image before the result is submitted.
            if (cameraPicker == null) {
                cameraPicker = new CameraImagePicker(this);
                cameraPicker.setImagePickerCallback(this);
                cameraPicker.reinitialize(pickerPath);
            }
            cameraPicker.submit(data);
        } else if (requestCode == 7555) {
            getFilePicker().submit(data);
        }
        else if (requestCode == 1221) {
            if (data != null) {
                callToActionId = data.getIntExtra("callToActionId", -1);
                callToActionName = data.getStringExtra("callToActionName");
                if (callToActionId == -1) {
                    changeButtonStatus(false);
                    isPurposeSelected = false;
                    purposeEditText.setText("");
                } else {
                    purposeEditText.setText(callToActionName);
                    isPurposeSelected = true;
                    // Only OppPro creation re-evaluates submit after a purpose is chosen. In other
                    // modes the button keeps its current state.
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
            // Effort data is accepted when either hour or minute is present. Otherwise the
            // logged-effort section is hidden and the log button is shown again.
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
                isEffortUpdated = true;
                loggedActualsContainer.setVisibility(View.VISIBLE);
                // The hour and minute are read again from the intent here. They are the same
                // values already stored in the fields above.
                loggedEffortsTextView.setText(FormatsUtil.getInstance().effortsFormatCreatActivity(this, (Integer) data.getSerializableExtra("hour"), (Integer) data.getSerializableExtra("minute")));
                logEffortAddActivityButton.setVisibility(View.GONE);
                // The listener sends the stored effort values back to LogActualActivity under the
                // same request code 1199, so an edited effort comes back through this branch and
                // overwrites these fields.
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

                // Returning here also skips the closeActivity handling below, so an ESP activity
                // with no board selected (-1) is never created from this result.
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
                loggedActualsContainer.setVisibility(View.GONE);
                logEffortAddActivityButton.setVisibility(View.VISIBLE);
            }

            // The close flag is read whether or not effort values were returned. When it is set,
            // the activity is created immediately with the closing values.
            closeActivity = data.getBooleanExtra("closeActivity", false);
            if (closeActivity) {
                // The string is parsed with new BigDecimal, so a non-numeric value throws
                // NumberFormatException. Empty or absent values leave the previous BigDecimal in
                // place.
                if (data.hasExtra("actualValue") && !data.getStringExtra("actualValue").isEmpty()) {
                    actualValueBigDecimal = new BigDecimal((String) data.getSerializableExtra("actualValue"));
                }
                if (data.hasExtra("closeTarget") && !data.getStringExtra("closeTarget").isEmpty()) {
                    targetValueBigDecimal = new BigDecimal((String) data.getSerializableExtra("closeTarget"));
                }
                if (data.hasExtra("closeTargetUnit") && !data.getStringExtra("closeTargetUnit").isEmpty()) {
                    targetUnitEditText.setText((String) data.getSerializableExtra("closeTargetUnit"));
                }
                // Both modes first set up the form data with the same argument. Only the creation
                // call differs between EngPro and the other modes.
                if (isCreationForEngPro) {
                    setUpCreationFormData(true);
                    createIndicatorStemexEngPro(true);
                } else {
                    setUpCreationFormData(true);
                    createIndicatorStemex(true);
                }
            }
        } else if (requestCode == 1200) {
            // This is marked as selected even when the picker returns -1 and the field is cleared.
            isAssignedToUserSelected = true;
            if (!isForReAssign) {
                if (isForPlan) {
                    if (data.getIntExtra("userId", -1) == -1) {
                        userId = -1;
                        assignedToEditText.setText("");
                    } else {
                        int loggedInUsredId;
                        // When appType is 1, the logged-in user id is stored as a string. If that
                        // string is missing or not an integer, -11 stays and is used as is in the
                        // comparison below.
                        if (appType != 1) {
                            loggedInUsredId = preferencesHelper.getIntPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID());
                        } else {
                            loggedInUsredId = -11;
                            try {
                                loggedInUsredId = Integer.parseInt(preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID()));
                            } catch (Exception ignored) {
                            }

                        }
                        // Selecting the logged-in user shows "Me". The real userId and userName
                        // are still stored.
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

                // After an assignee change, the boards or requests are loaded again for the chosen
                // user, using the lookup that fits the current mode.
                if (!isCreationForEngPro) {
                    if (!isCreationForESP) {
                        doWeHaveBoards(userId, false, isForPlan, isCreationForEPM);
                    } else {
                        doWeHaveRequests();
                    }

                } else {
                    doWeHaveBoardsEngPro();
                }
                // EngPro creation also needs a board (boardId other than -1) before submit is
                // enabled.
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
                // In reassign mode, the button's final state depends only on title and due date.
                // It replaces whatever was set just above.
                boolean isEnabled = isForReAssign && isTitleEntered && isDueDateEntered;
                changeButtonStatus(isEnabled);
            }
        } else if (requestCode == 1202) {
            tacticId = data.getIntExtra("tacticId", -1);
            tacticName = data.getStringExtra("tacticName");
            setUpTacticProperties(data);
        } else if (requestCode == 1201) {
            if (data != null) {
                boardId = data.getIntExtra("boardId", -1);
                boardName = data.getStringExtra("boardName");
                // A boardId of -1 means the board selection was cleared.
                if (boardId != -1) {
                   projectEditText.setText(boardName);
                    isBoardSelected = true;
                    if(isSharedSelected){
                        checkShareDataValidated();
                    }

                    // EngPro rules: outside the backlog, title and due date are required. In the
                    // backlog, plan mode needs both, and other cases need only the title.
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
                        // The job depends on the board, so it is cleared and the jobs are reloaded
                        // for the new board.
                        jobEditText.setText("");
                        doWeHaveJobsEngPro(boardId);
                    } else {
                        // Outside EngPro, only backlog creation re-evaluates submit here, using
                        // the same title and due date rules.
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
                        if (!isCreationForESP) {
                            jobEditText.setText("");
                            doWeHaveJobs(boardId, false);
                        } else {
                            // In ESP mode this field holds a request, not a board, so no jobs are
                            // loaded.
                            projectTextInputLayout.setHint(R.string.req_request);
                            projectEditText.setText(boardName);
                            if (!isForSharedContainer) {
                                boardEditTextContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    // EPM identifies the project by the string projectId rather than boardId. It
                    // returns early, so the tactic and job reset below does not run.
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
                    // Clearing the board also clears the tactic properties and the job, and hides
                    // the job field.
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
            // A missing weight is stored and displayed as -1.
            weight = data.getIntExtra("weight", -1);
            weightAddActivityEditText.setText("" + weight);
        } else if (requestCode == 1228) {

            // A missing int extra defaults to 0, which the label below shows as none.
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

            // Type 1 is weekly and type 2 is monthly. For example, type 1 with interval 2 shows
            // "Every 2 weeks", and interval 1 shows "Every 1 week". A zero interval or any other
            // type shows none.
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
     * The picker opens on the date in startDatesCalendar, so that calendar must be set before this
     * is called.
     */
    private void showStartDatePickerLormetra() {
        DatePickerDialog datePickerStart = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so the month is incremented before
                        // formatting. For example, monthOfYear 0 becomes 1 for January.
                        String apiDate = year + "-"
                                + CommonObjects.AddZero(++monthOfYear) + "-" + CommonObjects.AddZero(dayOfMonth);
                        // Appends a midnight time with milliseconds. The string is both kept for
                        // sending and parsed back into starDate.
                        String apiYear = apiDate + " " + CommonObjects.AddZero(0) + ":"
                                + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ".000";

                        isStartDateEntered = true;
                        startDateToBeSent = apiYear;
                        // If parsing fails, startDateToBeSent already holds the new string, but
                        // starDate and startDatesCalendar keep their previous values.
                        try {
                            starDate = getApiFormatDate().parse(startDateToBeSent);
                            startDatesCalendar.setTime(starDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Comparing yyyyMMdd strings ignores the time of day. Any moment on the
                        // current date is shown as "today".
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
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
}
