package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.app.DatePickerDialog;
import android.text.SpannableString;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.requests.simplestrata.EffortModel;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.IndicatorStemexDetails;
import com.belralor.lormetra.features.main.simplestrataactivites.MeetingParticipantModel;
import com.belralor.lormetra.features.main.simplestrataactivites.RecurrenceOnMonthDate;
import com.belralor.lormetra.features.main.simplestrataactivites.RecurrenceOnMonthDay;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {
    ArrayList<MeetingParticipantModel> meetingParticipantModels = new ArrayList<>();
    EffortModel effortModel;
    private String currentCondition;
    Date dueDate = null;
    String dueDateToBeSent = null;
    String startDateToBeSent = null;
    private boolean isCreationForOppPro;
    boolean isForPlan = false;
    boolean isCreationForESP = false;
    boolean isCreationForEPM = false;
    boolean isCreationForEngPro = false;
    boolean isForReAssign = false;
    boolean isFromUserContainer = false;
    boolean isForBacklog = false;
    boolean isForEdit = false;
    boolean isAssignedToUserSelected = false;
    boolean isTitleEntered = false;
    boolean isDueDateEntered = false;
    boolean isForAssignedTo = false;
    boolean isFollowedSelected = false;
    boolean isImportantSelected = false;
    private boolean isPurposeSelected;
    private boolean isOpportunityOrCustomerSelected;
    private boolean isNoteSelected;
    private boolean isSharedSelected;
    private boolean isBoardSelected;
    private String epmProjectId;

    RequestBody requestNameRequestBody;
    RequestBody requestNumberRequestBody;
    RequestBody recurrenceTypeRequestBody;
    RequestBody recurrenceIntervalRequestBody;
    RequestBody idRequestBody;
    RequestBody descriptionRequestBody;
    RequestBody dueDateRequestBody;
    RequestBody startDateRequestBody;
    RequestBody isImportantRequestBody;
    RequestBody isFollowedRequestBody;
    RequestBody unitRequestBody;
    RequestBody noteRequestBody;
    RequestBody assignReasonRequestBody;
    RequestBody parentBoardRequestBody;
    RequestBody tacticRequestBody;
    RequestBody ownerRequestBody;
    RequestBody weightRequestBody;
    RequestBody conditionRequestBody;
    RequestBody actualValueRequestBody;
    RequestBody targetValueRequestBody;
    RequestBody startTimeRequestBody;
    RequestBody endTimeRequestBody;
    RequestBody completedDateRequestBody;
    RequestBody commentTextRequestBody;
    RequestBody hourRequestBody;
    RequestBody minutesRequestBody;

    RequestBody RecurrenceEndsOnDateRequestBody;
    RequestBody RecurrenceEndsAfterTimesRequestBody;
    RequestBody RecurrenceDistributionRequestBody;

    Integer boardId;
    private Integer recurrenceType;
    private Integer recurrenceInterval;
    private ArrayList<Integer> recurrenceDays;
    private Integer recurrenceEndsAfterTimes;
    String recurrenceEndsOnDate;
    String reccurenceStartsOnDate;
    private Integer recurrenceDistribution;

    Integer tacticId;
    Integer userId;
    RecurrenceOnMonthDate recurrenceOnMonthDate;
    RecurrenceOnMonthDay recurrenceOnMonthDay;
    RequestBody recurrenceOnMonthDateDate;
    RequestBody recurrenceOnMonthDateDateType;
    RequestBody recurrenceOnMonthDayWeekDay;
    RequestBody recurrenceOnMonthDayWeekDaOccurence;
    String boardName;
    Calendar dueDatesCalendar;
    private Integer weight;
    BigDecimal targetValueBigDecimal;
    BigDecimal actualValueBigDecimal;

    HashMap<String, String> mapRecurrenceDays;

    HashMap<String, String> mapSharesWith;
    private RequestBody RecurrenceStartsOnDateRequestBody;

    private IndicatorStemexDetails indicatorStemexDetails;

    @BindView(R.id.log_efforts_notes_edit_text)
    EditText notesEditText;
    @BindView(R.id.target_unit_edit_text)
    AutoCompleteTextView targetUnitEditText;
    @BindView(R.id.indicator_description)
    EditText indicatorDescription;
    @BindView(R.id.indicator_due_date)
    EditText indicatorDueDate;
    @BindView(R.id.log_efforts_add_activity_button)
    Button logEffortAddActivityButton;

    // Builds the plain-text request bodies sent for a new or edited activity.
    private void setUpCreationFormData(boolean isNewActivity) {
        if(!isNewActivity){
            // Only an edit sends the id of the existing indicator. A new activity leaves
            // idRequestBody as it is.
            idRequestBody = RequestBody.create(MediaType.parse("text/plain"), indicatorStemexDetails.getId() + "");
        }
        descriptionRequestBody = RequestBody.create(MediaType.parse("text/plain"), indicatorDescription.getText().toString());
        if (dueDateToBeSent != null) {
            dueDateRequestBody = RequestBody.create(MediaType.parse("text/plain"), dueDateToBeSent);
        }
        if (startDateToBeSent != null) {
            startDateRequestBody = RequestBody.create(MediaType.parse("text/plain"), startDateToBeSent);
        }
        isImportantRequestBody = RequestBody.create(MediaType.parse("text/plain"), isImportantSelected + "");
        isFollowedRequestBody = RequestBody.create(MediaType.parse("text/plain"), isFollowedSelected + "");

        // Each optional body is reset to null before it is rebuilt. A value from an earlier call
        // is then not sent again when its condition no longer holds.
        unitRequestBody = null;
        // Backlog items carry no unit unless they are also for a plan or a reassignment. An empty
        // unit field is never sent.
        if ((!isForBacklog || isForPlan || isForReAssign) && !targetUnitEditText.getText().toString().isEmpty()) {
            unitRequestBody = RequestBody.create(MediaType.parse("text/plain"), targetUnitEditText.getText().toString());
        }
        noteRequestBody = null;
        if (!notesEditText.getText().toString().isEmpty()) {
            noteRequestBody = RequestBody.create(MediaType.parse("text/plain"), notesEditText.getText().toString());
        }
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
                    // The pattern " {2}" matches exactly two spaces, so "Request  42" gives
                    // "Request" here and "42" below. A name made only of the separator splits to
                    // an empty array, so index 0 also throws and the fallback "Request" is used.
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
                    // Index 1 exists only when boardName holds the two-space separator. Otherwise
                    // ArrayIndexOutOfBoundsException is caught and " Number", with its leading
                    // space, is sent instead.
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
        // An owner goes only with assigned-to, plan or reassign flows, and never when the activity
        // is shared.
        if ((isForAssignedTo || isForPlan || isForReAssign) && !isSharedSelected) {
            ownerRequestBody = RequestBody.create(MediaType.parse("text/plain"), userId + "");
        }

        weightRequestBody = null;
        weightRequestBody = RequestBody.create(MediaType.parse("text/plain"), weight + "");
        conditionRequestBody = null;
        // Condition, actual value and target value follow the same backlog rule as the unit, but
        // are sent even when empty.
        if (!isForBacklog || isForPlan || isForReAssign) {
            // The label maps to a numeric code: "More Than" gives "2", "Equal" gives "3", and any
            // other label gives "1".
            conditionRequestBody = RequestBody.create(MediaType.parse("text/plain"), (currentCondition.equals("More Than") ? "2" : (currentCondition.equals("Equal") ? "3" : "1")));
        }
        actualValueRequestBody = null;
        if (!isForBacklog || isForPlan || isForReAssign) {
            actualValueRequestBody = RequestBody.create(MediaType.parse("text/plain"), actualValueBigDecimal + "");
        }
        targetValueRequestBody = null;
        if (!isForBacklog || isForPlan || isForReAssign) {
            targetValueRequestBody = RequestBody.create(MediaType.parse("text/plain"), targetValueBigDecimal + "");
        }
        startTimeRequestBody = null;
        // Effort fields are sent only outside backlog and only when an effort model exists. Null
        // or blank strings leave the body null, so the field is omitted.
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
        recurrenceTypeRequestBody = null;
        if (recurrenceType != null) {
            recurrenceTypeRequestBody = RequestBody.create(MediaType.parse("text/plain"), recurrenceType + "");
        }


        recurrenceIntervalRequestBody = null;
        if (recurrenceInterval != null) {
            recurrenceIntervalRequestBody = RequestBody.create(MediaType.parse("text/plain"), recurrenceInterval + "");
        }
        if (recurrenceDays != null) {
            if (recurrenceDays.size() != 0) {
                for (int i = 0; i < recurrenceDays.size(); i++) {
                    // Each chosen weekday becomes its own indexed form field, starting at
                    // RecurrenceOnWeekDays[0].
                    mapRecurrenceDays.put("RecurrenceOnWeekDays[" + i + "]", recurrenceDays.get(i).toString());
                }
            }
        }
        if (meetingParticipantModels != null && meetingParticipantModels.size() > 0) {
            for (int i = 0; i < meetingParticipantModels.size(); i++) {
                if (meetingParticipantModels.get(i).isChecked() && meetingParticipantModels.get(i).getId() != -1) {
                    // Keys use the participant's position in the full list, so unchecked or id -1
                    // entries leave gaps. Checking the first and third gives ShareWithIds[0] and
                    // ShareWithIds[2].
                    mapSharesWith.put("ShareWithIds[" + i + "]", meetingParticipantModels.get(i).getId().toString());
                }

            }
        }
        RecurrenceEndsAfterTimesRequestBody = null;
        if (recurrenceEndsAfterTimes != null) {
            // Zero repetitions is treated the same as not set, so no end-after count is sent.
            if (recurrenceEndsAfterTimes != 0) {
                RecurrenceEndsAfterTimesRequestBody = RequestBody.create(MediaType.parse("text/plain"), recurrenceEndsAfterTimes + "");
            }

        }
        RecurrenceEndsOnDateRequestBody = null;
        if (recurrenceEndsOnDate != null) {
            RecurrenceEndsOnDateRequestBody = RequestBody.create(MediaType.parse("text/plain"), recurrenceEndsOnDate + "");
        }
        RecurrenceStartsOnDateRequestBody = null;
        if (reccurenceStartsOnDate != null) {
            RecurrenceStartsOnDateRequestBody = RequestBody.create(MediaType.parse("text/plain"), reccurenceStartsOnDate + "");
        }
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
        RecurrenceDistributionRequestBody = null;
        if (recurrenceDistribution != null) {
            RecurrenceDistributionRequestBody = RequestBody.create(MediaType.parse("text/plain"), recurrenceDistribution + "");
        }
    }

    // Lets the user pick the due date and updates the form state accordingly.
    private void showDatePickerLormetra() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (DatePickerDialog.OnDateSetListener) (view, year, monthOfYear, dayOfMonth) -> {
                    // DatePickerDialog reports months from 0, so March arrives as 2 and is stored
                    // as 3.
                    int mMonth = monthOfYear + 1;
                    String dueDateImplementation;
                    dueDateImplementation = year + "-" + CommonObjects.AddZero(mMonth) + "-" + CommonObjects.AddZero(dayOfMonth);

                    String hour = CommonObjects.AddZero(0);
                    String minute = CommonObjects.AddZero(0);
                    String second = CommonObjects.AddZero(0);

                    // The time is fixed to midnight with milliseconds. The string is parsed back
                    // with getApiFormatDate(), so this layout must match that format. A mismatch
                    // only logs a ParseException and leaves dueDate and the calendar unchanged.
                    String actualDueDate = dueDateImplementation + " " + hour + ":" + minute + ":" + second + ".000";

                    // This flag is set before the ESP board check below. An ESP activity with no
                    // board therefore counts as having a due date while dueDateToBeSent keeps its
                    // earlier value.
                    isDueDateEntered = true;
                    // EPM creation handles its own button rule and display, then returns. Share
                    // validation and allowEditUpdate() never run for it.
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
                        // Formatting both dates as yyyyMMdd compares calendar days only, ignoring
                        // the time of day. Picking the current day shows the "today" label instead
                        // of a date.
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

                    // When the activity is shared, the share fields are re-checked on every date
                    // pick before the button rules below run.
                    if (isSharedSelected) {
                        checkShareDataValidated();
                        disableFocusedStateParticipantView();
                    }
                    // With no board chosen, an ESP activity keeps the button disabled and returns
                    // before the picked date is stored or shown.
                    if (isCreationForESP && boardId == -1) {
                        changeButtonStatus(false);
                        return;
                    }
                    if (isCreationForOppPro) {
                        if (!isForEdit) {
                            // When editing in this mode, the button is left as it was. For a new
                            // activity it is enabled only when every required field is chosen and
                            // the log-effort add button is not showing.
                            changeButtonStatus(isNoteSelected && isTitleEntered && isOpportunityOrCustomerSelected && (logEffortAddActivityButton.getVisibility() != View.VISIBLE) && isPurposeSelected);

                        }
                    } else {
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
                        // This runs after the branches above, so for a reassignment it decides the
                        // final button state. A true set earlier can be turned back to false.
                        if (isForReAssign)
                            changeButtonStatus(isDueDateEntered && isTitleEntered);
                    }
                    allowEditUpdate();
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
}
