package com.lormetra.indicators.activities;

import android.app.DatePickerDialog;
import android.text.SpannableString;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.EffortModel;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.MeetingParticipantModel;
import com.lormetra.indicators.data.models.RecurrenceOnMonthDate;
import com.lormetra.indicators.data.models.RecurrenceOnMonthDay;
import com.lormetra.indicators.utils.IndicatorConfig;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * Form for creating or editing an activity. Its fields are sent as separate text/plain request
 * parts, and it receives picked files and images through the picker callbacks.
 */
public class AddActivityMineActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {
    RequestBody dueDateRequestBody;
    RequestBody descriptionRequestBody;
    RequestBody targetValueRequestBody;
    RequestBody actualValueRequestBody;
    RequestBody conditionRequestBody;
    RequestBody isImportantRequestBody;
    RequestBody isFollowedRequestBody;
    RequestBody unitRequestBody;
    RequestBody ownerRequestBody;
    RequestBody parentBoardRequestBody;
    RequestBody assignReasonRequestBody;
    RequestBody tacticRequestBody;
    RequestBody weightRequestBody;
    RequestBody requestNumberRequestBody;
    RequestBody requestNameRequestBody;
    RequestBody idRequestBody;
    RequestBody noteRequestBody;

    RequestBody endTimeRequestBody;
    RequestBody startTimeRequestBody;
    RequestBody completedDateRequestBody;
    RequestBody minutesRequestBody;
    RequestBody hourRequestBody;
    RequestBody commentTextRequestBody;

    ArrayList<MeetingParticipantModel> meetingParticipantModels = new ArrayList<>();
    String dueDateToBeSent = null;
    String startDateToBeSent = null;
    Date dueDate = null;
    boolean isForPlan = false;
    boolean isCreationForESP = false, isCreationForEPM = false, isCreationForEngPro = false;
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
    BigDecimal targetValueBigDecimal, actualValueBigDecimal;
    Integer userId, tacticId, boardId;
    String boardName, recurrenceEndsOnDate, reccurenceStartsOnDate;
    RequestBody RecurrenceEndsOnDateRequestBody, RecurrenceEndsAfterTimesRequestBody, RecurrenceDistributionRequestBody, startDateRequestBody, recurrenceIntervalRequestBody, recurrenceTypeRequestBody, recurrenceOnMonthDateDate, recurrenceOnMonthDateDateType, recurrenceOnMonthDayWeekDay, recurrenceOnMonthDayWeekDaOccurence;
    private RequestBody RecurrenceStartsOnDateRequestBody;

    Calendar dueDatesCalendar;
    private IndicatorStemexDetails indicatorStemexDetails;

    private Integer recurrenceType;
    private Integer recurrenceInterval;
    private ArrayList <Integer> recurrenceDays;
    private String currentCondition;
    EffortModel effortModel;
    private String epmProjectId;
    RecurrenceOnMonthDate recurrenceOnMonthDate;
    RecurrenceOnMonthDay recurrenceOnMonthDay;
    private Integer recurrenceDistribution;
    HashMap <String, String> mapRecurrenceDays;
    private Integer recurrenceEndsAfterTimes;
    HashMap <String, String> mapSharesWith;
    private boolean isBoardSelected, isNoteSelected;
    private boolean isOpportunityOrCustomerSelected;
    private Integer weight;
    @BindView(5611)
    EditText indicatorDescription;
    @BindView(4491)
    EditText indicatorDueDate;
    @BindView(5565)
    AutoCompleteTextView targetUnitEditText;
    @BindView(5066)
    EditText notesEditText;
    @BindView(4914)
    Button logEffortAddActivityButton;

    private boolean isCreationForOppPro, isPurposeSelected;

    private boolean isSharedSelected;

    /**
     * Builds one text/plain part per form field. Most fields are reset to null first, so a field
     * that no longer applies is not sent from an earlier call.
     */
    private void setUpCreationFormData(boolean forMultiPart) {
        // The id is added only for the non-multipart request, and indicatorStemexDetails must be
        // non-null then.
        if (!forMultiPart)
            idRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), indicatorStemexDetails.getId() + "");

        descriptionRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), indicatorDescription.getText().toString());

        if (dueDateToBeSent != null)
            dueDateRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), dueDateToBeSent);

        if (startDateToBeSent != null)
            startDateRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), startDateToBeSent);

        // Flags are sent as the text "true" or "false".
        isImportantRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), isImportantSelected + "");
        isFollowedRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), isFollowedSelected + "");
        unitRequestBody = null;
        // The unit is skipped for the backlog unless the form is also for a plan or a
        // reassignment. An empty unit field sends nothing.
        if (!isForBacklog || isForPlan || isForReAssign)
            if (!targetUnitEditText.getText().toString().isEmpty())
                unitRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), targetUnitEditText.getText().toString());
        noteRequestBody = null;
        if (!notesEditText.getText().toString().isEmpty())
            noteRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), notesEditText.getText().toString());

        assignReasonRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), "ReAssigned");

        parentBoardRequestBody = null;
        // -1 means no board was chosen. boardId must be non-null here, or unboxing throws.
        if (boardId != -1)
            parentBoardRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), boardId + "");

        // The board name holds the request name and number separated by two spaces
        if (isCreationForESP) {
            // A null or empty board name leaves both request parts null, so neither is sent.
            requestNameRequestBody = null;
            if (boardName != null && !boardName.isEmpty()) {
                try {
                    // Index 0 is the request name. A name made only of the separator splits into
                    // an empty array, so this throws and "Request" is sent instead.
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
                    // Index 1 is the request number. A board name with no double space splits into
                    // one element, so this throws and the fixed text " Number" (with its leading
                    // space) is sent instead.
                    requestNumberRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), boardName.split("  ")[1] + "");
                } catch (Exception e) {
                    requestNumberRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), " Number");
                }
            }
        }

        tacticRequestBody = null;
        // -1 means no tactic was chosen. tacticId must be non-null here, or unboxing throws.
        if (tacticId != -1)
            tacticRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), tacticId + "");

        ownerRequestBody = null;
        // The owner is sent only in these modes, or when not started from the main activities.
        // With sharing selected no owner is sent; the checked participants go through
        // mapSharesWith.
        if (isForAssignedTo || isForPlan || isForReAssign || !IndicatorConfig.Companion.isFromMainActivities()) {
            if (!isSharedSelected)
                ownerRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), userId + "");
        }
        weightRequestBody = null;
        // Weight is always sent; a null weight becomes the text "null".
        weightRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), weight + "");

        conditionRequestBody = null;
        if (!isForBacklog || isForPlan || isForReAssign) {
            // "More Than" maps to "2", "Equal" maps to "3", and any other condition maps to "1".
            // currentCondition must be non-null on this path.
            conditionRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"),
                    currentCondition.equals("More Than") ? "2" : currentCondition.equals("Equal") ? "3" : "1");
        }
        actualValueRequestBody = null;
        if (!isForBacklog || isForPlan || isForReAssign) {
            // BigDecimal + "" uses toString, which can give exponent notation such as 1E+3 for a
            // negative scale. A null value is sent as the text "null".
            actualValueRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), actualValueBigDecimal + "");
        }
        targetValueRequestBody = null;
        if (!isForBacklog || isForPlan || isForReAssign) {
            targetValueRequestBody = okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), targetValueBigDecimal + "");
        }

        startTimeRequestBody = null;
        // Effort fields are sent only outside the backlog and only when an effort was logged. Each
        // null or empty value is left out.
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


        if (recurrenceDays != null && recurrenceDays.size() != 0) {
            for (int i = 0; i < recurrenceDays.size(); i++) {
                // Keys run from RecurrenceOnWeekDays[0] upward in list order, and entries are only
                // put, never removed, here. mapRecurrenceDays must be non-null whenever days are
                // present.
                mapRecurrenceDays.put("RecurrenceOnWeekDays[" + i + "]", recurrenceDays.get(i).toString());

            }
        }

        if (meetingParticipantModels != null && meetingParticipantModels.size() > 0) {
            for (int i = 0; i < meetingParticipantModels.size(); i++) {
                // The key index is the position in the whole participant list, not a running
                // count, so unchecked entries leave gaps: with only entries 0 and 2 checked, the
                // keys are ShareWithIds[0] and ShareWithIds[2]. Entries whose id is -1 are never
                // sent.
                if (meetingParticipantModels.get(i).isChecked() && (meetingParticipantModels.get(i).getId() != -1))
                    mapSharesWith.put("ShareWithIds[" + i + "]", meetingParticipantModels.get(i).getId().toString());
            }
        }

        RecurrenceEndsAfterTimesRequestBody = null;

        // A count of zero is treated the same as not set.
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
     * Opens on the date currently held in dueDatesCalendar, which must be non-null. The chosen day
     * updates the field, the stored due date and the submit button state.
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

                // The time part is always midnight, so the value reads year-month-day followed by
                // " 00:00:00.000".
                final String serverStartTime = builder.toString()
                        + " " + CommonObjects.AddZero(0)
                        + ":" + CommonObjects.AddZero(0)
                        + ":" + CommonObjects.AddZero(0) + ".000";

                // This is set before the checks below so they count the date as entered.
                isDueDateEntered = true;
                // For EPM the button is only ever enabled here, never disabled, and the branch
                // returns early, so allowEditUpdate is not called for it.
                if (isCreationForEPM) {
                    if (isTitleEntered && epmProjectId != null && !epmProjectId.isEmpty() && isBoardSelected) {
                        changeButtonStatus(true);
                    }
                    dueDateToBeSent = serverStartTime;
                    try {
                        // If parsing fails, the stack trace is printed and dueDate and
                        // dueDatesCalendar keep their earlier values, so the field may show the
                        // previous date.
                        dueDate = getApiFormatDate().parse(dueDateToBeSent);
                        dueDatesCalendar.setTime(dueDate);
                    } catch (
                            ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
                    // Both dates are compared as yyyyMMdd strings, so the time of day is ignored
                    // and any moment of the current day shows the today label.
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
                    // Share validation runs in addition to the mode checks below.
                    if (isSharedSelected) {
                        checkShareDataValidated();
                        disableFocusedStateParticipantView();
                    }
                    // An ESP activity with no board disables the button and returns before the
                    // date is stored or shown, so only isDueDateEntered records this pick.
                    if (isCreationForESP && boardId == -1) {
                        changeButtonStatus(false);
                        return;
                    } else if (isCreationForOppPro) {
                        // While editing, the button state is left as it was.
                        if (!isForEdit)
                            changeButtonStatus(isNoteSelected && isTitleEntered && isOpportunityOrCustomerSelected
                                    && logEffortAddActivityButton.getVisibility() != View.VISIBLE && isPurposeSelected);

                    } else {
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

                        // For reassignment this overrides whatever the branches above decided.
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

}
