/*
 * Lets a user log an actual value, efforts and an optional comment against an indicator or
 * measure, or close or cancel an activity. onCreate reads the intent extras and picks one of three
 * paths: a scorecard path that may fetch formula fields with getMeasureDetail, an add-activity
 * path whose button only returns the entered values to the caller through setUpDataToBeSent, and a
 * direct path whose button posts to the server through performCloseAction and updatedActualValue.
 * The screen keeps shared state in fields: the static hour and minutes hold the effort to send,
 * start and end times use -1 for "not picked", isStartDateBeforeDueDate blocks submission while
 * the range is invalid, and dueDateToBeSent holds the completion date. The time pickers derive
 * hour and minutes from the chosen range. Typing in the hours or minutes fields clears that range,
 * and picking a time clears those fields, so only one effort source is in use at a time.
 */
package com.lormetra.indicators.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.GroupList;
import com.lormetra.indicators.data.models.MeasureUpdateActualValueModel;
import com.lormetra.indicators.data.models.UnGrouped;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.models.responses.FormulaValue;
import com.lormetra.indicators.data.models.responses.LogActualFormulaBody;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.fragments.ConfirmationSSDialogFragment;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.utils.IndicatorAPIHelper;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogActualActivity extends BaseActivity {

    /**
     * Tag for the debug log written in setUpDataToBeSent.
     */
    private static final String TAG = "LogActualActivity";

    /**
     * Calendar of the chosen completion date. onCreate sets it, and showDatePickerLormetra reads
     * it to seed the dialog, so it must be set before the date field is clicked.
     */
    Calendar dueDatesCalendar;
    /**
     * Formatted date text for the date field, built from getTextViewFormatDate; it is only
     * displayed when the date is not today.
     */
    SpannableString dueDateText;

    /**
     * Completion date string in the getApiFormatDate pattern "yyyy-MM-dd HH:mm:ss.SSS", sent to
     * the server or returned to the caller as "completionDate".
     */
    String dueDateToBeSent = null;
    /**
     * Only the date picker sets this, so it stays null (and "compDate" is returned as null) until
     * the user picks a date.
     */
    Date dueDate = null;

    @BindView(R.id.et_indicator_due_date)
    EditText indicatorDueDate;
    private final String indicatorLabel = null;
    @BindView(R.id.tv_actuals)
    TextView actualsTextView;
    @BindView(R.id.add_comment_edit_text)
    EditText addCommentsEditText;
    @BindView(R.id.country_drop_down_input_layout)
    TextInputLayout dateTextInputLayout;
    @BindView(R.id.cancelled_radio_button)
    AppCompatRadioButton cancelledRadioButton;
    @BindView(R.id.done_radio_button)
    AppCompatRadioButton doneRadioButton;
    @BindView(4548)
    LinearLayout doneCancelledLinearLayout;
    @BindView(R.id.tv_efforts)
    TextView effortsTextView;
    @BindView(R.id.hours_time)
    EditText hoursTime;
    @BindView(R.id.minutes_time)
    EditText minutesTime;
    @BindView(R.id.target_value_text_view)
    TextView targetValueTextView;
    @BindView(R.id.logged_actual_value_text_view)
    TextView loggedActualTextView;
    @BindView(R.id.logged_effort_text_view)
    TextView loggedEffortTextView;
    @BindView(R.id.image_view_left_icon)
    ImageView ibToolbarBack;
    @BindView(R.id.image_view_right_icon)
    ImageView ibToolbarRight;
    @BindView(R.id.text_view_title)
    TextView tvToolbarTitle;
    @BindView(R.id.number_of_actual_value)
    EditText actualValueEditText;
    @BindView(5084)
    TextInputLayout numberofActualValueInputLayout;
    @BindView(R.id.add_comment_text_input_layout)
    TextInputLayout addCommentTextInputLayout;
    @BindView(R.id.cancelled_state_upper_linear_layout)
    LinearLayout cancelledStateUpperLinearLayout;
    @BindView(R.id.cancelled_state_lower_linear_layout)
    LinearLayout cancelledStateLowerLinearLayout;
    @BindView(R.id.close_task_button)
    Button closeTaskButton;
    @BindView(R.id.logged_efforts_linear_layout)
    LinearLayout loggedEffortsLinearLayout;
    @BindView(R.id.hours_minutes_linear_layout)
    LinearLayout hoursMinutesLinearLayout;
    @BindView(R.id.efforts_frame_layout)
    FrameLayout effortsFrameLayout;
    @BindView(R.id.logged_actual_place_holder)
    TextView loggedActualPlaceHolder;
    @BindView(R.id.efforts_and_actuals_emptycontainer)
    LinearLayout emptyContainerLinearLayout;
    @BindView(R.id.start_time)
    EditText startTime;
    @BindView(R.id.endTime)
    EditText endTime;
    @BindView(R.id.start_time_end_time_linear_layout)
    LinearLayout startTimeEndTimeLinearLayout;
    @BindView(R.id.start_time_end_time_middle_view_linear_layout)
    LinearLayout startTimeEndTimeMiddleViewLinearLayout;
    @BindView(R.id.switcher_linear_layout)
    LinearLayout switcherLinearLayout;
    @BindView(R.id.target_linear_layout)
    LinearLayout layoutTarget;
    @BindView(R.id.ll_actuals)
    LinearLayout actualsLinearLayout;
    @BindView(R.id.rl_header)
    RelativeLayout toolbar;
    @BindView(R.id.tacticUnitValueTextView)
    TextView tacticUnitValueTextView;
    @BindView(R.id.tacticUnitValueLinearLayout)
    LinearLayout tacticUnitValueLinearLayout;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    @BindView(R.id.fl_formulae_List_container)
    LinearLayout formulaeContainer;

    /**
     * Intent that launched the screen; every mode flag and value comes from its extras in
     * onCreate.
     */
    Intent argsReceived;
    /**
     * Result intent built in setUpDataToBeSent. Its keys match the ones onCreate reads in the
     * add-activity path, so a caller can pass the same extras back on the next launch to restore
     * the form.
     */
    Intent argsToBeSent;

    /**
     * The model being edited. In the direct path groupType selects it: 0 loads unGrouped, anything
     * else loads group. The many "unGrouped == null ? group : unGrouped" expressions rely on one
     * of the two being set.
     */
    GroupList group;
    UnGrouped unGrouped;
    /**
     * Actual value parsed from actualValueEditText by isValidData; null when the field is empty,
     * and passed into MeasureUpdateActualValueModel.
     */
    BigDecimal indicatorActualValueBigDecimal;
    /**
     * Static, so these values persist across instances of the screen in the same process; onCreate
     * resets hour and minutes to null before reading new values.
     */
    public static Integer amPm = -1;
    public static Integer hour;
    public static Integer minutes;
    private final int startTimeModeAm = 0;
    private final int endTimeModeAm = 0;
    private final boolean isFromDetails = false;
    private int appType = -1;
    /**
     * Picked start and end times in 24-hour form, with -1 meaning no time has been picked; the
     * validators compare these sentinels to detect half-filled ranges.
     */
    private int startHour = -1;
    private int startMinutes = -1;
    private int endHour = -1;
    private int endMinutes = -1;
    private int groupType = 0;
    /**
     * Set from the intent; when true, onCreate switches to the cancel or complete layout after all
     * other setup.
     */
    private boolean isCancel = false;
    private boolean isComplete = false;
    /**
     * Becomes false when the picked end time is before the start time. setUpDataToBeSent and
     * isValidData refuse to continue while it is false.
     */
    private boolean isStartDateBeforeDueDate = true;
    private boolean isForOppPro = false;
    private boolean isFromScoreCard = false;
    /**
     * Kept by the actual-value text watcher and the initial load in setUpLoggedEfforts;
     * isValidData rejects submission while it is false.
     */
    private boolean actualValueEntered = false;
    /**
     * Chooses the close variant in performCloseAction: true sends status 2 after validation, false
     * sends status 4 without validation. The cancelled radio button and updateCancelView clear it.
     */
    private boolean isDoneState = true;
    private boolean isLogActual = false;
    private boolean isFromAddActivity = false;
    private boolean closeActivity = false;
    /**
     * These defaults are replaced in onCreate by the "closeTarget" and "closeTargetUnit" extras,
     * which become null when absent.
     */
    private String closeTarget = "100", targetUnit = "%";
    private String startDate, endDate;
    private String actualValue = "";
    private TextView orTextView;
    /**
     * Formula field values collected by verifyFormulaFields and sent in LogActualFormulaBody by
     * updatedActualValue.
     */
    private final List<FormulaValue> actualList = new ArrayList<>();
    @Override
    public int layoutId() {
        return R.layout.activity_log_actual;
    }

    /**
     * Reads the extras, chooses the screen mode and its title, button text, click handler and
     * visibility, and fills the due date and effort fields. The cancel and complete views are
     * applied near the end so they override the titles set earlier.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IndicatorKTXKt.setupKeyboardHideListener(this, ll_parent);
        changeStatusBarColor(true);

        /* Initial declarations*/
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Clears effort values left in the static fields by a previous instance before this
        // launch's extras fill them.
        hour = null;
        minutes = null;
        /* Setting visibility of back*/
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());

        /* Getting data from intent */
        argsReceived = getIntent();
        // getStringExtra returns null for missing keys, so closeTarget, actualValue and targetUnit
        // may be null from here on.
        isFromAddActivity = argsReceived.getBooleanExtra("isFromAddActivity", false);
        closeActivity = argsReceived.getBooleanExtra("closeActivity", false);
        closeTarget = argsReceived.getStringExtra("closeTarget");
        actualValue = argsReceived.getStringExtra("actualValue");
        actualValueEditText.setText(actualValue);
        targetUnit = argsReceived.getStringExtra("closeTargetUnit");
        isComplete = argsReceived.getBooleanExtra("isComplete", false);
        isCancel = argsReceived.getBooleanExtra("isCancel", false);
        isForOppPro = argsReceived.getBooleanExtra("isForOppPro", false);
        isFromScoreCard = argsReceived.getBooleanExtra("isFromScoreCard", false);

        // Scorecard mode hides every effort and comment view first, then shows either direct value
        // entry or formula fields depending on the key result's actual value type.
        if (isFromScoreCard) {
            tvToolbarTitle.setText(R.string.log_actuals);
            effortsFrameLayout.setVisibility(View.GONE);
            effortsTextView.setVisibility(View.GONE);
            loggedEffortsLinearLayout.setVisibility(View.GONE);
            addCommentTextInputLayout.setVisibility(View.GONE);
            actualsLinearLayout.setVisibility(View.GONE);
            UnGrouped unGrouped1 = (UnGrouped) argsReceived.getSerializableExtra("StemexObject");
            if (unGrouped1 != null) {
                // Type 0 means the actual is typed directly; any other type loads the formula
                // fields from the measure detail request.
                if (unGrouped1.keyResult.getActualValueType() == 0) {
                    addCommentTextInputLayout.setVisibility(View.VISIBLE);
                    actualsLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    formulaeContainer.setVisibility(View.VISIBLE);
                    loggedActualPlaceHolder.setText(R.string.calculate_actual);
                    IndicatorKTXKt.showProgress(this);
                    IndicatorAPIHelper apiHelper = new IndicatorAPIHelper();
                    // The callback hides the progress indicator and builds the fields only when a
                    // model arrives; it returns null to satisfy the callback's return type.
                    apiHelper.getMeasureDetail(unGrouped1.getId().toString(),
                            model -> {
                                IndicatorKTXKt.hideProgress();
                                if (model != null)
                                    setupFormulaContainer(model.getKeyResult() != null ? model.getKeyResult().getType() : null, model.getFormulaValueList());
                                return null;
                            });
                }
            }
        }
        // Restores values the caller passed back from an earlier setUpDataToBeSent result, using
        // the same keys.
        if (isFromAddActivity) {
            // A non-empty start time text means the effort came from a picked range, so both range
            // texts, the range date strings and the picked hours and minutes are restored
            // together.
            if (argsReceived.getSerializableExtra("startTimeText") != null && !((String) argsReceived.getSerializableExtra("startTimeText")).isEmpty()) {
                startTime.setText((String) argsReceived.getSerializableExtra("startTimeText"));
                endTime.setText((String) argsReceived.getSerializableExtra("endTimeText"));
                startDate = (String) argsReceived.getSerializableExtra("startDate");
                endDate = (String) argsReceived.getSerializableExtra("endDate");
                startHour = (Integer) argsReceived.getSerializableExtra("startHour");
                startMinutes = (Integer) argsReceived.getSerializableExtra("startMinute");
                endHour = (Integer) argsReceived.getSerializableExtra("endHour");
                endMinutes = (Integer) argsReceived.getSerializableExtra("endMinute");
                hour = (Integer) argsReceived.getSerializableExtra("hour");
                minutes = (Integer) argsReceived.getSerializableExtra("minute");
            } else if (argsReceived.getSerializableExtra("hour") != null || argsReceived.getSerializableExtra("minute") != null) {
                hour = (Integer) argsReceived.getSerializableExtra("hour");
                minutes = (Integer) argsReceived.getSerializableExtra("minute");
                if (hour != null)
                    hoursTime.setText(String.format("%s", hour + ""));
                if (minutes != null)
                    minutesTime.setText(String.format("%s", minutes + ""));
            }
            // Compares the passed completion date with today as yyyyMMdd strings, so equal strings
            // mean the same calendar day whatever the time of day. Note that compDate holds today
            // here and currentDate holds the passed date.
            if (argsReceived.getSerializableExtra("compDate") != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                try {
                    String compDate = simpleDateFormat.format(Calendar.getInstance().getTime());
                    String currentDate = simpleDateFormat.format((Date) argsReceived.getSerializableExtra("compDate"));
                    if (compDate.equals(currentDate)) {
                        indicatorDueDate.setText(R.string.today);
                    } else {
                        dueDateText = new SpannableString(String.format("%s", getTextViewFormatDate().format((Date) argsReceived.getSerializableExtra("compDate")))
                                + (indicatorLabel != null && !indicatorLabel.isEmpty() ? String.format(" (%s)", indicatorLabel) : ""));
                        indicatorDueDate.setText(dueDateText);
                    }
                    // Any exception in this block is swallowed, leaving the date field and
                    // dueDatesCalendar as they were before.
                    dueDatesCalendar = Calendar.getInstance();
                    dueDatesCalendar.setTime((Date) argsReceived.getSerializableExtra("compDate"));
                    dueDateToBeSent = getApiFormatDate().format((Date) argsReceived.getSerializableExtra("compDate"));
                } catch (Exception e) {
                }
            }
            if (argsReceived.getSerializableExtra("commentText") != null) {
                addCommentsEditText.setText((String) argsReceived.getSerializableExtra("commentText"));
            }

        }
        isLogActual = argsReceived.getBooleanExtra("logActual", false);
        groupType = argsReceived.getIntExtra("groupType", 0);

        // Direct path: loads the model chosen by groupType, takes its stored effort as the
        // starting hour and minutes, and wires the button to performCloseAction, which posts to
        // the server.
        if (!isFromAddActivity) {
            if (groupType == 0) {
                unGrouped = ((UnGrouped) argsReceived.getSerializableExtra("StemexObject"));
                appType = unGrouped.getAppType();
            } else {
                group = (GroupList) argsReceived.getSerializableExtra("StemexObject");
                appType = group.getAppType();
            }

            // Only non-null stored efforts overwrite hour and minutes, so a missing value stays
            // null after the reset at the top of onCreate.
            if (unGrouped != null) {
                if (unGrouped.getEffortInHour() != null)
                    hour = unGrouped.getEffortInHour();
                if (unGrouped.getEffortInMinutes() != null)
                    minutes = unGrouped.getEffortInMinutes();
            } else {
                if (group.getEffortInHour() != null)
                    hour = group.getEffortInHour();
                if (group.getEffortInMinutes() != null)
                    minutes = group.getEffortInMinutes();
            }


            // Log mode shows a log title and button. Otherwise the screen offers to close the
            // activity.
            if (isLogActual) {
                if (isFromScoreCard)
                    tvToolbarTitle.setText(R.string.log_actuals);
                else
                    tvToolbarTitle.setText(R.string.label_log);
                closeTaskButton.setText(R.string.label_log);
            } else {
                tvToolbarTitle.setText(R.string.close_activity_as);
                closeTaskButton.setText(R.string.close_activity);
            }

            closeTaskButton.setOnClickListener(view -> {
                performCloseAction();
            });
        } else {
            /* If isFromAddActivity flag comes as true*/
            if (closeActivity) {
                tvToolbarTitle.setText(R.string.close_activity_as);
                closeTaskButton.setText(R.string.close_activity);
                targetValueTextView.setText(closeTarget + " " + targetUnit);
                // With no actual value passed, the logged actual shows the "none" text.
                if (actualValue != null && !actualValue.isEmpty()) {
                    loggedActualTextView.setText(actualValue + " " + targetUnit);
                } else {
                    loggedActualTextView.setText(R.string.none);
                }

                /* Setting other key visible status*/
                switcherLinearLayout.setVisibility(View.VISIBLE);
                doneCancelledLinearLayout.setVisibility(View.GONE);
                layoutTarget.setVisibility(View.VISIBLE);
                actualValueEditText.setVisibility(View.VISIBLE);
            } else {
                /* setting screen title to log efforts*/
                tvToolbarTitle.setText(R.string.log_efforts);
                /* setting close button text to log efforts*/
                closeTaskButton.setText(R.string.log_efforts);

                /* Setting other key visible status*/
                switcherLinearLayout.setVisibility(View.GONE);

            }
            addCommentTextInputLayout.setHint(R.string.add_your_comment_here_optional);
            // In this path the button never calls the server; it only hands the entered values
            // back to the caller.
            closeTaskButton.setOnClickListener(view -> {
                setUpDataToBeSent();
            });
        }

        // Resets the date text colour before opening the picker.
        indicatorDueDate.setOnClickListener(v -> {
            indicatorDueDate.setTextColor(getResources().getColor(R.color.C303030));
            showDatePickerLormetra();
        });


        // Focusing the minutes field discards the picked start/end range and the effort derived
        // from it, so typed hours and minutes replace the range instead of mixing with it.
        minutesTime.setOnFocusChangeListener((v, focus) -> {
            if (focus) {
                startHour = -1;
                endHour = -1;
                startMinutes = -1;
                endMinutes = -1;
                isStartDateBeforeDueDate = true;
                startDate = null;
                endDate = null;
                startTime.setText(null);
                endTime.setText(null);
                hour = null;
                minutes = null;
            }

        });
        // Same reset as for the minutes field.
        hoursTime.setOnFocusChangeListener((v, focus) -> {
            if (focus) {
                startHour = -1;
                endHour = -1;
                startMinutes = -1;
                endMinutes = -1;
                isStartDateBeforeDueDate = true;
                startDate = null;
                endDate = null;
                startTime.setText(null);
                endTime.setText(null);
                hour = null;
                minutes = null;
            }
        });
        // Picking a time clears the typed hours and minutes, the reverse of the focus reset above.
        startTime.setOnClickListener(v -> {
            hoursTime.setText(null);
            hoursTime.clearFocus();
            minutesTime.setText(null);
            minutesTime.clearFocus();
            showTimePicker(true);

        });
        endTime.setOnClickListener(v -> {
            hoursTime.setText(null);
            hoursTime.clearFocus();
            minutesTime.setText(null);
            minutesTime.clearFocus();
            showTimePicker(false);
        });

        // setUpLoggedEfforts needs unGrouped or group, which are only loaded in the direct path;
        // the add-activity path only enables the button while the actual value field is non-blank.
        if (!isFromAddActivity) {
            setUpLoggedEfforts();
        } else {
            actualValueEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    closeTaskButton.setEnabled(!s.toString().trim().isEmpty());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // Equivalent to having no "compDate" extra or not coming from the add-activity path:
        // defaults the completion date to today and shows the "today" label.
        if (!isFromAddActivity || (isFromAddActivity && argsReceived.getSerializableExtra("compDate") == null)) {
            dueDatesCalendar = Calendar.getInstance();
            dueDateText = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDatesCalendar.getTime()))
                    + (indicatorLabel != null && !indicatorLabel.isEmpty() ? String.format(" (%s)", indicatorLabel) : ""));
            indicatorDueDate.setText(R.string.today);
            dueDateToBeSent = getApiFormatDate().format(dueDatesCalendar.getTime());
        }

        // Applied after the titles and button texts set above so these views override them.
        if (isComplete) {
            updateCompleteView();
        }
        if (isCancel) {
            updateCancelView();
        }
        // When closing, the button starts enabled only if an actual value was passed in. Otherwise
        // the actuals section is shown so one can be typed, and the text watcher enables the
        // button.
        if (closeActivity) {
            if (actualValue != null && !actualValue.isEmpty()) {
                closeTaskButton.setEnabled(true);
            } else {
                closeTaskButton.setEnabled(false);
                actualsLinearLayout.setVisibility(View.VISIBLE);
            }
            tacticUnitValueLinearLayout.setVisibility(View.GONE);
            addMargin(false);
        }
        hideTitles();
    }
    /**
     * Inflates one input per formula value, tagged with its field id so verifyFormulaFields can
     * read the id back. A null or empty list leaves the container as it is, without clearing it.
     */
    private void setupFormulaContainer(Integer keyResultType, List<FormulaValue> formulaValueList) {
        if (formulaValueList != null && formulaValueList.size() != 0) {
            formulaeContainer.removeAllViews();
            for (int i = 0; i < formulaValueList.size(); i++) {
                FormulaValue formulaValue = formulaValueList.get(i);
                TextInputLayout textInputLayout
                        = (TextInputLayout) getLayoutInflater().inflate(R.layout.formulae_log_actual_field, formulaeContainer, false);

                TextInputEditText textInputEditText = textInputLayout.findViewById(R.id.field_edit_text);
                textInputEditText.setTag(formulaValue.getFieldId());
                // Key result type 1 makes every formula field read-only.
                if (keyResultType != null && keyResultType == 1) {
                    textInputEditText.setEnabled(false);
                }
                if (formulaValue.getFieldValue() != null) {
                    // Numeric values are shown truncated to an integer, so "12.7" displays as
                    // "12"; text that does not parse as a double is shown unchanged.
                    try {
                        double value2 = Double.parseDouble(formulaValue.getFieldValue());
                        textInputEditText.setText(String.format("%s", (int) value2 + ""));
                    } catch (Exception e) {
                        textInputEditText.setText(String.format("%s", formulaValue.getFieldValue()+""));
                    }
                }
                textInputLayout.setHint(formulaValue.getFieldName());
                formulaeContainer.addView(textInputLayout);
            }
        }

    }
    /**
     * Returns false when there are no fields, or at the first blank field, which gets a "required"
     * error. actualList is cleared first so entries from an earlier attempt do not pile up. On
     * failure it holds the entries read before the blank field.
     */
    private boolean verifyFormulaFields() {
        if (formulaeContainer.getChildCount() == 0) return false;
        actualList.clear();
        for (int i = 0; i < formulaeContainer.getChildCount(); i++) {
            TextInputEditText textInputEditText = formulaeContainer.getChildAt(i).findViewById(R.id.field_edit_text);
            if (textInputEditText.getText() == null || textInputEditText.getText().toString().trim().isEmpty()) {
                textInputEditText.setError(getString(R.string.required));
                return false;
            }
            // The tag is the field id set in setupFormulaContainer. The two trailing nulls leave
            // the other FormulaValue members unset.
            actualList.add(new FormulaValue((Integer) textInputEditText.getTag(), textInputEditText.getText().toString(), null, null));
        }
        return true;
    }

    /**
     * A unit label sits next to the actual value input when true; the negative right margin of
     * 10dp pulls the input toward that label.
     */
    private void addMargin(boolean addMargin) {
        if (addMargin) {
            ((LinearLayout.LayoutParams) numberofActualValueInputLayout.getLayoutParams()).setMargins(0, 0, IndicatorKTXKt.dpToPx(-10), 0);
        } else {
            ((LinearLayout.LayoutParams) numberofActualValueInputLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Add-activity submit: validates the time range, reads the typed effort, and returns every
     * field to the caller as RESULT_OK extras. For example, startHour -1 with endHour 9 stops with
     * the "start time cannot be empty" message, and nothing is returned.
     */
    private void setUpDataToBeSent() {
        Log.d(TAG, "setUpDataToBeSent: " + actualValueEditText.getText().toString());
        if (!isStartDateBeforeDueDate) {
            Toast.makeText(this, R.string.start_time_cannot_be_before_end_time, Toast.LENGTH_SHORT).show();
            return;
        } else if (startHour == -1 && endHour != -1) {
            Toast.makeText(this, R.string.start_time_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        } else if (endHour == -1 && startHour != -1) {
            Toast.makeText(this, R.string.end_time_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        argsToBeSent = new Intent();
        // In the isForOppPro mode an effort is required, either typed hours or minutes or a picked
        // range.
        if (isForOppPro && (hoursTime.getText() == null || hoursTime.getText().toString().isEmpty())
                && (minutesTime.getText() == null || minutesTime.getText().toString().isEmpty()) && startHour == -1 && endHour == -1) {
            Toast.makeText(this, "Efforts cannot be empty", Toast.LENGTH_SHORT).show();
            return;
        }
        // Typed hours and minutes take precedence over the values derived from the time picker.
        if (hoursTime.getText() != null && !hoursTime.getText().toString().isEmpty()) {
            hour = Integer.parseInt(hoursTime.getText().toString());
        } else if ((startHour == -1 || endHour == -1) && hoursTime.getText() == null) {
            hour = null;
        }
        if (minutesTime.getText() != null && !minutesTime.getText().toString().isEmpty()) {
            minutes = Integer.parseInt(minutesTime.getText().toString());
        } else if ((startMinutes == -1 || endMinutes == -1) && minutesTime.getText() == null) {
            minutes = null;
        }
        // Keys mirror those read in onCreate's add-activity path, so passing these extras back
        // restores the form.
        argsToBeSent.putExtra("closeActivity", closeActivity);
        argsToBeSent.putExtra("completionDate", dueDateToBeSent);
        argsToBeSent.putExtra("actualValue", actualValueEditText.getText().toString());
        argsToBeSent.putExtra("closeTarget", closeTarget);
        argsToBeSent.putExtra("closeTargetUnit", targetUnit);
        argsToBeSent.putExtra("compDate", dueDate);
        argsToBeSent.putExtra("startTimeText", startTime.getText().toString());
        argsToBeSent.putExtra("startHour", startHour);
        argsToBeSent.putExtra("startMinute", startMinutes);
        argsToBeSent.putExtra("endHour", endHour);
        argsToBeSent.putExtra("endMinute", endMinutes);
        argsToBeSent.putExtra("endTimeText", endTime.getText().toString());
        argsToBeSent.putExtra("hour", hour);
        argsToBeSent.putExtra("minute", minutes);
        argsToBeSent.putExtra("startDate", startDate);
        argsToBeSent.putExtra("endDate", endDate);
        argsToBeSent.putExtra("commentText", addCommentsEditText.getText().toString());
        setResult(Activity.RESULT_OK, argsToBeSent);
        finish();
    }

    /**
     * Chooses among three submissions. Scorecard formula fields go through verifyFormulaFields
     * with a null model. Log mode validates and may first ask for confirmation. Close mode sends
     * status 2 (done, validated) or status 4 (cancelled).
     */
    private void performCloseAction() {
        if (isFromScoreCard && formulaeContainer.getVisibility() == View.VISIBLE) {
            if (verifyFormulaFields()) {
                // A null model makes updatedActualValue use the formula endpoint.
                updatedActualValue(null);
            }
        } else if (isLogActual && !closeActivity) {
            if (!isValidData())
                return;
            // Scorecard log mode shows a confirmation dialog, and the update is only sent from its
            // positive button.
            if (isFromScoreCard) {
                String message = getString(R.string.you_have_successfully_logged_efforts_and_actuals_of) + (unGrouped == null ? "" + group.keyResult.getTitle() : unGrouped.keyResult.getTitle()) + "\u201d " + getString(R.string.measure) + ".";
                String targetValue;
                try {
                    // Uses the first space-separated token of the shown target, so "1,000 %"
                    // becomes "1,000"; the catch falls back to the whole text.
                    targetValue = targetValueTextView.getText().toString().split(" ")[0];
                } catch (Exception e) {
                    targetValue = targetValueTextView.getText().toString();
                }
                ConfirmationSSDialogFragment confirmationDialogFragment = ConfirmationSSDialogFragment.newInstance(message, "", getString(R.string.confirm),
                        getString(R.string.cancel), true,
                        targetValue, actualValueEditText.getText().toString(), addCommentsEditText.getText().toString());
                confirmationDialogFragment.setConfirmationDialogButtonsListener(new ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener() {
                    @Override
                    public void onPositiveClicked() {

                        // Built when confirm is pressed, so it reads the comment as it is then; a
                        // blank comment is sent as null.
                        MeasureUpdateActualValueModel measureUpdateActualValueModel = new MeasureUpdateActualValueModel(startDate, endDate, unGrouped == null ? group.getId() : unGrouped.getId(),
                                indicatorActualValueBigDecimal, hour, minutes, dueDateToBeSent, addCommentsEditText.getText() != null && !addCommentsEditText.getText().toString().isEmpty() ?
                                addCommentsEditText.getText().toString() : null);
                        updatedActualValue(measureUpdateActualValueModel);
                    }

                    @Override
                    public void onNegativeClicked() {
                        confirmationDialogFragment.dismiss();
                    }
                });
                confirmationDialogFragment.show(getSupportFragmentManager(), "");
                return;
            }
            MeasureUpdateActualValueModel measureUpdateActualValueModel = new MeasureUpdateActualValueModel(startDate, endDate, unGrouped == null ? group.getId() : unGrouped.getId(),
                    indicatorActualValueBigDecimal, hour, minutes, dueDateToBeSent, addCommentsEditText.getText() != null && !addCommentsEditText.getText().toString().isEmpty() ?
                    addCommentsEditText.getText().toString() : null);
            updatedActualValue(measureUpdateActualValueModel);
        } else {
            // Only the done variant is validated; the cancel variant is sent without checking the
            // actual value or efforts.
            if (isDoneState && !isValidData())
                return;
            MeasureUpdateActualValueModel measureUpdateActualValueModel;

            if (isDoneState) {
                measureUpdateActualValueModel = new MeasureUpdateActualValueModel(startDate, endDate, unGrouped == null ? group.getId() : unGrouped.getId(),
                        indicatorActualValueBigDecimal, hour, minutes, dueDateToBeSent, 2, addCommentsEditText.getText() != null && !addCommentsEditText.getText().toString().isEmpty() ?
                        addCommentsEditText.getText().toString() : null);
                updatedActualValue(measureUpdateActualValueModel);
            } else {
                // The cancel variant carries the model id and its target value with status 4, and
                // no effort, dates or comment.
                measureUpdateActualValueModel = new MeasureUpdateActualValueModel(unGrouped == null ? group.getId() : unGrouped.getId(),
                        unGrouped == null ? group.getTargetValue() : unGrouped.getTargetValue(),
                        unGrouped == null ? group.getId() : unGrouped.getId(), 4);
                updatedActualValue(measureUpdateActualValueModel);
            }
        }
    }

    /**
     * Validates in order: actual value flag, time range, actual value parse, hours limit, minutes
     * limit, combined limit. It also stores the parsed actual and the typed effort in
     * indicatorActualValueBigDecimal, hour and minutes. The first failure shows a toast and
     * returns false.
     */
    private boolean isValidData() {
        if (!actualValueEntered) {
            Toast.makeText(this, "Please Enter Actual Value", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!isStartDateBeforeDueDate) {
            Toast.makeText(this, "Start Time cannot be before End Time", Toast.LENGTH_SHORT).show();
            return false;
        } else if (startHour == -1 && endHour != -1) {
            Toast.makeText(this, "Start Time cannot be empty", Toast.LENGTH_SHORT).show();
            return false;
        } else if (endHour == -1 && startHour != -1) {
            Toast.makeText(this, "End Time cannot be empty", Toast.LENGTH_SHORT).show();
            return false;
        }
        // An empty field is allowed here and yields a null actual. The text watcher sets
        // actualValueEntered for empty text, so the first check does not catch it.
        if (actualValueEditText.getText() == null || actualValueEditText.getText().length() == 0) {
            indicatorActualValueBigDecimal = null;
        } else {
            try {

                // BigDecimal rejects grouping separators, which is why the field is filled with
                // valuesFormatWithOutComma.
                indicatorActualValueBigDecimal = new BigDecimal(actualValueEditText.getText().toString());
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Please Enter Actual Value", Toast.LENGTH_SHORT).show();
                return false;
            }

        }
        boolean areHoursEmpty = false;
        // Empty hours text makes parseInt throw, and that exception is what marks the hours as
        // empty. More than 200 hours is rejected.
        try {
            if (hoursTime.getText() != null && Integer.parseInt(hoursTime.getText().toString()) > 200) {
                Toast.makeText(this, "Hours must be less than or equal to 200", Toast.LENGTH_SHORT).show();
                return false;
            }
            hour = Integer.parseInt(hoursTime.getText().toString());
        } catch (Exception e) {
            areHoursEmpty = true;
        }
        // Minutes above 60 are rejected. Any minutes on top of exactly 200 hours are also
        // rejected: 200h 0m passes and 200h 5m fails.
        try {
            if (minutesTime.getText() != null && Integer.parseInt(minutesTime.getText().toString()) > 60) {
                Toast.makeText(this, "Minutes must be less than or equal to 60", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (minutesTime.getText() != null && Integer.parseInt(minutesTime.getText().toString()) > 0) {
                if (hoursTime.getText() != null && Integer.parseInt(hoursTime.getText().toString()) == 200) {
                    Toast.makeText(this, "Total Efforts must be less than or equal to 200", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            minutes = Integer.parseInt(minutesTime.getText().toString());
        } catch (Exception e) {
            if (areHoursEmpty && minutesTime.getText() != null && !minutesTime.getText().toString().isEmpty()) {
                minutes = Integer.parseInt(minutesTime.getText().toString());
            } else {
                if (areHoursEmpty) {
                    hour = null;
                }
                minutes = null;
            }
        }
        return true;
    }

    /**
     * Prepares the direct path: tints and wires the done/cancelled radios, watches the actual
     * value input, shows the target and the logged actual with the unit, and shows the logged
     * effort. It reads group or unGrouped, so onCreate must load one of them first.
     */
    private void setUpLoggedEfforts() {
        // Unchecked radios use the grey colour resource and checked ones use the theme's primary
        // colour.
        ColorStateList radioButtonColorStateList = new ColorStateList(
                new int[][]{
                        new int[]{-android.R.attr.state_checked},
                        new int[]{android.R.attr.state_checked},
                },
                new int[]{
                        getResources().getColor(R.color.C37474F),
                        IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimary)
                }
        );
        doneRadioButton.setSupportButtonTintList(radioButtonColorStateList);
        cancelledRadioButton.setSupportButtonTintList(radioButtonColorStateList);
        doneRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setUpDoneState();
            }
        });
        cancelledRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setUpCancelledState();
            }
        });

        // Number input with a decimal point only, which keeps the text parseable by BigDecimal and
        // BigInteger below.
        actualValueEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        actualValueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                closeTaskButton.setEnabled(!s.toString().trim().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {
                String qty = s.toString();
                String[] separate = qty.split("\\.");
                // Text made only of dots splits into an empty array, and then the flag keeps its
                // previous value.
                if (separate.length == 0)
                    return;
                // Integer parts of 10 or more digits are compared with 2,000,000,000. For example,
                // "2000000001.5" clears the flag, while "1999999999" sets it. Shorter
                // integer parts, including empty text, set it.
                if (separate[0].length() >= 10) {
                    BigInteger num;
                    BigInteger num1 = BigInteger.ZERO;
                    // If the integer part does not parse, num1 stays zero, so the comparison below
                    // cannot clear the flag, and the flag keeps whatever value it had.
                    try {
                        num = new BigInteger(separate[0].trim());
                        num1 = num;
                        actualValueEntered = true;
                    } catch (Exception e) {
                        System.out.println(e.toString());
                    }
                    if (num1.compareTo(new BigInteger("2000000000")) == 1) {
                        actualValueEntered = false;
                    }

                } else {
                    actualValueEntered = true;
                }
            }
        });
        // Log mode has no done/cancelled choice.
        if (isLogActual) {
            doneCancelledLinearLayout.setVisibility(View.GONE);
        }
        // The target is rebuilt from its plain string, so formatting never sees exponent notation.
        BigDecimal targetBigDecimal = new BigDecimal((unGrouped == null ? this.group.getTargetValue() : unGrouped.getTargetValue()).toPlainString());
        BigDecimal actualBigDecimal = (unGrouped == null ? this.group.getActualValue() : unGrouped.getActualValue()) != null ?
                new BigDecimal((unGrouped == null ? this.group.getActualValue() : unGrouped.getActualValue()).toPlainString()) : null;
        // The logged actual uses the ungrouped US format, e.g. 1234567.891 becomes "1234567.89"
        // with DecimalFormat's default half-even rounding, so the same text can be placed in the
        // input and parsed back by isValidData.
        String actualText = actualBigDecimal == null ? getString(R.string.none) : valuesFormatWithOutComma().format(actualBigDecimal);
        // An existing actual counts as entered, so the screen can be submitted without retyping
        // it.
        if (actualBigDecimal == null) {
            actualValueEntered = false;
        } else {
            actualValueEntered = true;
        }
        // With a unit, the target, the logged actual and the input's side label all show it. The
        // input text itself stays a bare number so it can be parsed.
        if ((unGrouped == null ? (group.getUnit() != null && !group.getUnit().isEmpty()) : (unGrouped.getUnit() != null && !unGrouped.getUnit().isEmpty()))) {
            targetValueTextView.setText(String.format("%s %s", valuesFormat().format(targetBigDecimal), unGrouped == null ? group.getUnit() : unGrouped.getUnit()));
            if (actualBigDecimal == null)
                loggedActualTextView.setText(actualText);
            else {
                loggedActualTextView.setText(String.format("%s %s", actualText, unGrouped == null ? group.getUnit() : unGrouped.getUnit()));
                actualValueEditText.setText(String.format("%s", valuesFormatWithOutComma().format(actualBigDecimal)));
                actualValueEditText.setSelection(actualValueEditText.getText().length());
            }
            String unitValue = unGrouped == null ? group.getUnit() : unGrouped.getUnit();
            tacticUnitValueTextView.setText(unitValue);
            if (unitValue != null && !unitValue.trim().isEmpty()) {
                addMargin(true);
                tacticUnitValueLinearLayout.setVisibility(View.VISIBLE);
            } else {
                addMargin(false);
                tacticUnitValueLinearLayout.setVisibility(View.GONE);
            }
        } else {

            targetValueTextView.setText(String.format("%s", valuesFormat().format(targetBigDecimal)));
            loggedActualTextView.setText(actualText);

            if (actualBigDecimal != null) {
                actualValueEditText.setText(String.format("%s", valuesFormatWithOutComma().format(actualBigDecimal)));
                actualValueEditText.setSelection(actualValueEditText.getText().length());
            }
            addMargin(false);
            tacticUnitValueLinearLayout.setVisibility(View.GONE);
        }

        // The stored effort sum is in minutes and is split into hours and minutes, e.g. 135
        // becomes 2 and 15. A sum of 0 still formats to non-empty text, and the check below then
        // shows "none".
        if (unGrouped == null ? group.getEffortSum() != null :
                unGrouped.getEffortSum() != null) {
            // setting logged efforts sum
            if (effortsFormat(this, (unGrouped == null ? group.getEffortSum() : unGrouped.getEffortSum()) / 60, (unGrouped == null ? group.getEffortSum() : unGrouped.getEffortSum()) % 60) != null &&
                    !effortsFormat(this, (unGrouped == null ? group.getEffortSum() : unGrouped.getEffortSum()) / 60, (unGrouped == null ? group.getEffortSum() : unGrouped.getEffortSum()) % 60).isEmpty()) {
                if (unGrouped != null) {
                    if (unGrouped.getEffortSum() == null || unGrouped.getEffortSum() == 0) {
                        loggedEffortTextView.setText(String.format("%s", getString(R.string.none)));
                    } else {
                        loggedEffortTextView.setText(String.format("%s", effortsFormat(this, (unGrouped == null ? group.getEffortSum() : unGrouped.getEffortSum()) / 60, (unGrouped == null ? group.getEffortSum() : unGrouped.getEffortSum()) % 60)));
                    }
                } else if (group != null) {
                    if (group.getEffortSum() == null || group.getEffortSum() == 0) {
                        loggedEffortTextView.setText(String.format("%s", getString(R.string.none)));
                    } else {
                        loggedEffortTextView.setText(String.format("%s", effortsFormat(this, (unGrouped == null ? group.getEffortSum() : unGrouped.getEffortSum()) / 60, (unGrouped == null ? group.getEffortSum() : unGrouped.getEffortSum()) % 60)));

                    }
                }
            } else {
                // Without a usable sum, the separately stored hours and minutes are shown instead.
                setUpEfforts();
            }
        } else {
            setUpEfforts();
        }
        // Removes the leading space that the %2d padding in effortsFormat adds to single-digit
        // hours.
        loggedEffortTextView.setText(loggedEffortTextView.getText().toString().trim());
    }

    /**
     * Shows the stored effort hours and minutes, or "none" when effortsFormat returns empty text,
     * which happens when both are null.
     */
    private void setUpEfforts() {
        if (effortsFormat(this, unGrouped == null ? group.getEffortInHour() : unGrouped.getEffortInHour(), unGrouped == null ? group.getEffortInMinutes() : unGrouped.getEffortInMinutes()) != null &&
                !effortsFormat(this, unGrouped == null ? group.getEffortInHour() : unGrouped.getEffortInHour(), unGrouped == null ? group.getEffortInMinutes() : unGrouped.getEffortInMinutes()).isEmpty()) {

            loggedEffortTextView.setText(String.format("%s",
                    effortsFormat(this, unGrouped == null ? group.getEffortInHour() : unGrouped.getEffortInHour(), unGrouped == null ? group.getEffortInMinutes() : unGrouped.getEffortInMinutes())));
        } else {
            loggedEffortTextView.setText(R.string.none);
        }
    }

    /**
     * Shows every effort input and hides the done/cancelled switch. hideTitles then hides the
     * section titles, after the actuals title text has already been set. The unit label shows only
     * when the model has a non-blank unit.
     */
    private void updateCompleteView() {
        emptyContainerLinearLayout.setVisibility(View.VISIBLE);
        doneCancelledLinearLayout.setVisibility(View.GONE);
        tvToolbarTitle.setText(R.string.complete_activity);
        closeTaskButton.setText(R.string.complete);
        actualsTextView.setText(R.string.actuals);
        dateTextInputLayout.setHint(R.string.date);
        effortsTextView.setVisibility(View.VISIBLE);
        startTimeEndTimeLinearLayout.setVisibility(View.VISIBLE);
        startTimeEndTimeMiddleViewLinearLayout.setVisibility(View.VISIBLE);
        hoursMinutesLinearLayout.setVisibility(View.VISIBLE);
        loggedEffortsLinearLayout.setVisibility(View.VISIBLE);
        addCommentTextInputLayout.setHint(R.string.add_your_comment_here_optional);
        hideTitles();
        String unitValue = unGrouped == null ? group.getUnit() : unGrouped.getUnit();
        tacticUnitValueTextView.setText(unitValue);
        if (unitValue != null && !unitValue.trim().isEmpty()) {
            addMargin(true);
            tacticUnitValueLinearLayout.setVisibility(View.VISIBLE);
        } else {
            addMargin(false);
            tacticUnitValueLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Cancel layout: hides the actual, effort and date inputs, asks for a cancellation reason in
     * the comment field, and clears isDoneState so performCloseAction sends the cancel variant.
     */
    private void updateCancelView() {
        isDoneState = false;
        emptyContainerLinearLayout.setVisibility(View.VISIBLE);
        doneCancelledLinearLayout.setVisibility(View.GONE);
        tvToolbarTitle.setText(R.string.cancel_activity);
        closeTaskButton.setText(R.string.cancel_activity);
        actualsLinearLayout.setVisibility(View.GONE);
        effortsFrameLayout.setVisibility(View.VISIBLE);
        actualsTextView.setVisibility(View.GONE);
        actualValueEditText.setVisibility(View.GONE);
        effortsTextView.setVisibility(View.GONE);
        startTimeEndTimeLinearLayout.setVisibility(View.GONE);
        hoursMinutesLinearLayout.setVisibility(View.GONE);
        loggedEffortsLinearLayout.setVisibility(View.GONE);
        dateTextInputLayout.setVisibility(View.GONE);
        addCommentTextInputLayout.setHint(R.string.req_reason_for_cancellation);
        startTimeEndTimeMiddleViewLinearLayout.setVisibility(View.GONE);
        tacticUnitValueLinearLayout.setVisibility(View.GONE);
        addMargin(false);
    }

    private void hideTitles() {
        actualsTextView.setVisibility(View.GONE);
        effortsTextView.setVisibility(View.GONE);
    }

    /**
     * Opens a 12-hour keyboard-mode picker, seeded with the earlier pick or 12:00 (noon, since
     * setHour takes a 24-hour value). It stores the pick as the start or end and derives hour and
     * minutes as end minus start. It also updates isStartDateBeforeDueDate and colours the start
     * text red when the range is invalid.
     */
    public void showTimePicker(boolean isFromStartEdit) {
        MaterialTimePicker picker;

        picker = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(isFromStartEdit ? (startHour != -1 ? startHour : 12) : (endHour != -1 ? endHour : 12))
                .setMinute(isFromStartEdit ? (startMinutes != -1 ? startMinutes : 0) : (endMinutes != -1 ? endMinutes : 0))
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .build();
        picker.addOnNegativeButtonClickListener(v -> {
            if (startTime.getText() == null) {
                startHour = -1;
            }
            if (endTime.getText() == null) {
                endHour = -1;
            }
        });
        picker.addOnPositiveButtonClickListener(v -> {
            System.out.println("Minute Value" + picker.getMinute());
            System.out.println("Hour Value" + picker.getHour());
            if (isFromStartEdit) {
                // Builds today's date at the picked time and formats it for the API as the range
                // start; the end branch does the same for the range end.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.add(Calendar.MINUTE, picker.getMinute());
                calendar.add(Calendar.HOUR_OF_DAY, picker.getHour());
                startDate = getApiFormatDate().format(calendar.getTime());
                startHour = picker.getHour();
                startMinutes = picker.getMinute();
                // With no end picked yet, hour and minutes take the start time's own values;
                // otherwise they are the difference from the end.
                hour = endHour != -1 ? endHour - startHour : startHour;
                minutes = endMinutes != -1 ? endMinutes - startMinutes : startMinutes;
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.add(Calendar.MINUTE, picker.getMinute());
                calendar.add(Calendar.HOUR_OF_DAY, picker.getHour());
                endDate = getApiFormatDate().format(calendar.getTime());
                endHour = picker.getHour();
                endMinutes = picker.getMinute();
                // For example, start 9:30 and end 11:15 give hour 2 and minutes -15, which the
                // borrow at the end turns into 1 and 45.
                hour = endHour - startHour;
                minutes = endMinutes - startMinutes;
            }
            // Valid when the hour difference is not negative and the minutes do not go backward
            // within the same hour: start 10:40 and end 10:20 give hour 0 with 20 < 40, so the
            // range is invalid.
            if (hour >= 0 && (startHour != endHour || endMinutes >= startMinutes)) {
                isStartDateBeforeDueDate = true;

                // Converts the 24-hour pick to 12-hour text with zero-padded minutes: hour 0 shows
                // as 12 with the AM string, and 13:07 shows as "1:07" with the PM string.
                if (picker.getHour() < 12) {
                    if (isFromStartEdit) {
                        startTime.setText(String.format("%d:%s %s", picker.getHour() != 0 ? picker.getHour() : 12,
                                picker.getMinute() < 10 ? "0" + picker.getMinute() : "" + picker.getMinute(), getResources().getString(R.string.mdtp_am)));
                    } else {
                        endTime.setText(String.format("%d:%s %s", picker.getHour() != 0 ? picker.getHour() : 12,
                                picker.getMinute() < 10 ? "0" + picker.getMinute() : "" + picker.getMinute(), getResources().getString(R.string.mdtp_am)));
                    }
                } else {
                    if (isFromStartEdit) {
                        startTime.setText(String.format("%d:%s %s", (picker.getHour() - 12) != 0 ? (picker.getHour() - 12) : 12,
                                picker.getMinute() < 10 ? "0" + picker.getMinute() : "" + picker.getMinute(),
                                getResources().getString(R.string.mdtp_pm)));
                    } else {
                        endTime.setText(String.format("%d:%s %s", (picker.getHour() - 12) != 0 ? (picker.getHour() - 12) : 12,
                                picker.getMinute() < 10 ? "0" + picker.getMinute() : "" + picker.getMinute(),
                                getResources().getString(R.string.mdtp_pm)));
                    }
                }

                // Resets the start text to black in case an earlier invalid range had coloured it
                // red.
                if (startHour != -1) {
                    SpannableString startDate = new SpannableString(startTime.getText().toString());
                    startDate.setSpan(new ForegroundColorSpan(Color.BLACK), 0, startDate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startTime.setText(startDate);
                }
            } else {
                // An invalid range marks the start time red and sets the flag that blocks
                // submission.
                if (startHour != -1) {
                    if (isFromStartEdit) {
                        SpannableString startDate = new SpannableString(
                                String.format("%d:%s %s", picker.getHour() == 0 ? 12 : picker.getHour(),
                                        picker.getMinute() < 10 ? "0" + picker.getMinute() : "" + picker.getMinute(),
                                        picker.getHour() < 12 ? getResources().getString(R.string.mdtp_am)
                                                : getResources().getString(R.string.mdtp_pm)));
                        startDate.setSpan(new ForegroundColorSpan(Color.RED), 0, startDate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startTime.setText(startDate);
                    } else {
                        SpannableString startDate = new SpannableString(startTime.getText().toString());
                        startDate.setSpan(new ForegroundColorSpan(Color.RED), 0, startDate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startTime.setText(startDate);
                    }
                    isStartDateBeforeDueDate = false;
                }
                // The end text is still written for an invalid range, so the user can see which
                // end time caused the error.
                if (!isFromStartEdit) {
                    if (picker.getHour() < 12) {
                        endTime.setText(String.format("%d:%s %s", picker.getHour() != 0 ? picker.getHour() : 12,
                                picker.getMinute() < 10 ? "0" + picker.getMinute() : "" + picker.getMinute(), getResources().getString(R.string.mdtp_am)));
                    } else {
                        endTime.setText(String.format("%d:%s %s", (picker.getHour() - 12) != 0 ? (picker.getHour() - 12) : 12,
                                picker.getMinute() < 10 ? "0" + picker.getMinute() : "" + picker.getMinute(),
                                getResources().getString(R.string.mdtp_pm)));
                    }
                } else if (isStartDateBeforeDueDate) {
                    SpannableString startDate = new SpannableString(startTime.getText().toString());
                    startDate.setSpan(new ForegroundColorSpan(Color.BLACK), 0, startDate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startTime.setText(startDate);
                }
            }
            // Borrows an hour when the minute difference is negative so minutes stay within 0 to
            // 59.
            if (minutes < 0) {
                hour = hour - 1;
                minutes = minutes + 60;
            }
        });
        picker.show(getSupportFragmentManager(), "fragment_tag");
    }

    /**
     * Opens a date dialog seeded from dueDatesCalendar. The chosen day becomes a midnight
     * timestamp string in the API pattern and is kept in dueDateToBeSent, dueDate and
     * dueDatesCalendar. The field shows "today" or the formatted date.
     */
    private void showDatePickerLormetra() {
        /*
         * Date Picker dialog
         * */
        DatePickerDialog datePickerDialog = new DatePickerDialog(LogActualActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so 1 is added before building the month part.
                String selectedDate = year + "-" + CommonObjects.AddZero((monthOfYear + 1)) + "-" +
                        CommonObjects.AddZero(dayOfMonth);

                String selectedTime = CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ":" +
                        CommonObjects.AddZero(0);

                String theDate = selectedDate + " " + selectedTime + ".000";
                dueDateToBeSent = theDate;

                // If parsing fails, dueDate and the calendar keep their old values, while
                // dueDateToBeSent already holds the new string.
                try {
                    dueDate = getApiFormatDate().parse(theDate);
                    dueDatesCalendar.setTime(dueDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                String compDate = simpleDateFormat.format(Calendar.getInstance().getTime());
                String currentDate = simpleDateFormat.format(dueDatesCalendar.getTime());
                if (compDate.equals(currentDate)) {
                    indicatorDueDate.setText(R.string.today);
                } else {
                    dueDateText = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDate))
                            + (indicatorLabel != null && !indicatorLabel.isEmpty() ? String.format(" (%s)", indicatorLabel) : ""));
                    indicatorDueDate.setText(dueDateText);
                }
            }
        }, dueDatesCalendar.get(Calendar.YEAR), dueDatesCalendar.get(Calendar.MONTH), dueDatesCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Highlights the done radio and hides both cancellation sections.
     */
    private void setUpDoneState() {
        doneRadioButton.setTextColor(IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimary));
        cancelledRadioButton.setTextColor(getResources().getColor(R.color.C37474F));
        isDoneState = true;
        cancelledStateLowerLinearLayout.setVisibility(View.GONE);
        cancelledStateUpperLinearLayout.setVisibility(View.GONE);
    }

    /**
     * Highlights the cancelled radio, moves focus to the comment field for the reason, and shows
     * the cancellation sections.
     */
    private void setUpCancelledState() {
        doneRadioButton.setTextColor(getResources().getColor(R.color.C37474F));
        cancelledRadioButton.setTextColor(IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimary));
        addCommentsEditText.requestFocus();
        isDoneState = false;
        cancelledStateLowerLinearLayout.setVisibility(View.VISIBLE);
        cancelledStateUpperLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the update with the stored token read from IndicatorPreference. Scorecard mode with a
     * null model and an unGrouped item uses the formula endpoint, with the current actual
     * truncated to an int and actualList. Other scorecard cases send only the id and actual value.
     * Every other case uses the indicator endpoint with every model field.
     */
    private void updatedActualValue(MeasureUpdateActualValueModel measureUpdateActualValueModel) {
        IndicatorKTXKt.showProgress(this);
        APIHelper.enqueueWithRetry(isFromScoreCard ? (measureUpdateActualValueModel == null && unGrouped != null ? RestClient.Companion.getDefaultClient(false).logActualFormulaBased(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), new LogActualFormulaBody(unGrouped.getId(), unGrouped.getActualValue() == null ? null : unGrouped.getActualValue().intValue(), actualList)):RestClient.Companion.getDefaultClient(false).updateActualValueMeasure(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), measureUpdateActualValueModel.getIndicatorId(), measureUpdateActualValueModel.getActualValue())) : RestClient.Companion.getDefaultClient(false).updateActualValueStemexIndicator(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                "*",
                measureUpdateActualValueModel.getIndicatorId(),
                measureUpdateActualValueModel.getActualValue(),
                isCancel && measureUpdateActualValueModel.getDueDate() == null ? FormatsUtil.getInstance().getApiFormatDate().format(new Date()) : measureUpdateActualValueModel.getDueDate(),
                measureUpdateActualValueModel.getEffortInHour(),
                measureUpdateActualValueModel.getEffortInMinutes(),
                measureUpdateActualValueModel.getCommentText(),
                measureUpdateActualValueModel.getStatus(),
                measureUpdateActualValueModel.getStartTime(),
                measureUpdateActualValueModel.getEndTime()), new Callback<BaseResponse>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                IndicatorKTXKt.hideProgress();
                // Only a successful response closes the screen with RESULT_OK. An unsuccessful
                // response or a failure just hides the progress indicator, so the user can retry.
                if (response.isSuccessful()) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    /**
     * Builds effort text from hours and minutes. For example, 2 and 15 give " 2" followed by the
     * hr string, then ", 15" and the mins string. Hours alone use the hrs string above 9 and the
     * hr string otherwise. When both values are present, the hr string is used whatever the hour
     * count. Minutes alone give the minutes and the mins string. Both null give empty text.
     */
    public String effortsFormat(Context context, Integer hours, Integer minutes) {
        Integer hoursInt = hours;
        if (hours != null) {

            // For 0, stripping the zeros leaves empty text, so hoursInt keeps 0; other values
            // parse back to the same number.
            String hoursAdjusted = StringUtils.stripStart(hours + "", "0");
            if (!hoursAdjusted.isEmpty()) {
                hoursInt = Integer.parseInt(hoursAdjusted);
            }
        }

        String efforts = "";
        if (hoursInt == null && minutes == null) {

            efforts = "";
        } else if (hoursInt == null) {

            efforts = String.format("%d%s", minutes, context.getString(R.string.mins));
        } else if (minutes == null) {

            if (hoursInt > 9) {

                efforts = String.format("%2d%s", hoursInt, context.getString(R.string.hrs));
            } else {
                efforts = String.format("%2d%s", hoursInt, context.getString(R.string.hr));
            }
        } else {

            if (hoursInt > 9) {
                efforts = String.format("%2d%s, %d%s",
                        hoursInt,
                        context.getString(R.string.hr),
                        minutes
                        , context.getString(R.string.mins));
            } else {
                efforts = String.format("%2d%s, %d%s",
                        hoursInt,
                        context.getString(R.string.hr),
                        minutes
                        , context.getString(R.string.mins));
            }
        }
        return efforts;
    }

    /**
     * Returns the current day at midnight, with seconds and milliseconds cleared.
     */
    public Date getDefaultDate() {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date()); // Now use today date.
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        return c.getTime();
    }

    /**
     * A new formatter on each call, so no SimpleDateFormat instance, which is not thread-safe, is
     * shared. The US locale keeps the digits and separators fixed for the API.
     */
    public SimpleDateFormat getApiFormatDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }

    /**
     * Day, abbreviated month name and year in the device's configured locale, for display only.
     */
    public SimpleDateFormat getTextViewFormatDate() {
        Configuration configuration = getResources().getConfiguration();
        return
                new SimpleDateFormat("dd MMM yyyy", configuration.locale);
    }

    /**
     * Display format with the locale's grouping separators and at most two fraction digits; in a
     * US locale 1234567.891 becomes "1,234,567.89".
     */
    public DecimalFormat valuesFormat() {
        DecimalFormat formatBigDecimalValue = new DecimalFormat("#,###,###,###", DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale));
        formatBigDecimalValue.setMaximumFractionDigits(2);
        formatBigDecimalValue.setMinimumIntegerDigits(1);
        return formatBigDecimalValue;
    }

    /**
     * Plain format with no grouping, US symbols and at most two fraction digits, so the text can
     * be parsed back by BigDecimal.
     */
    public DecimalFormat valuesFormatWithOutComma() {
        DecimalFormat formatBigDecimalValue = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
        formatBigDecimalValue.setMaximumFractionDigits(2);
        formatBigDecimalValue.setMinimumIntegerDigits(1);
        return formatBigDecimalValue;
    }

    /**
     * A result for request 1206 carries the hour as a string and one for 1207 carries the minute.
     * Each is parsed into the effort field and shown in its input.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1206) {
                hour = Integer.parseInt(data.getStringExtra("hour"));
                hoursTime.setText(String.format("%s", data.getStringExtra("hour") + ""));
            } else if (requestCode == 1207) {
                minutes = Integer.parseInt(data.getStringExtra("minute"));
                minutesTime.setText(String.format("%s", data.getStringExtra("minute") + ""));
            }
        }

    }
}
