/*
 * Collects an actual value, logged effort, completion date and comment for one item, and either
 * sends them to the server or hands them back to the calling screen. onCreate reads the launching
 * intent's extras, sets up one of two flows, and picks the button's action. In the direct flow,
 * performCloseAction validates through isValidData and then calls updatedActualValue. In the
 * add-activity flow, setUpDataToBeSent packs the form into a result intent whose keys onCreate
 * reads back on a later visit. The time picker, the hours/minutes fields and both submit paths
 * share the static hour and minutes fields, and the start/end fields where -1 means "not chosen".
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.GroupList;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.UnGrouped;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.ConfirmationSSDialogFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.MeasureUpdateActualValueModel;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views bound by the annotations below are first touched right after super.onCreate in onCreate.
 */
public class LogActualActivity extends BaseActivity {

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.close_task_button)
    Button closeTaskButton;
    @BindView(R.id.efforts_text_view)
    TextView effortsTextView;
    @BindView(R.id.number_of_actual_value_text_input_layout)
    TextInputLayout numberofActualValueInputLayout;
    @BindView(R.id.actuals_text_view)
    TextView actualsTextView;
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.actuals_linear_layout)
    LinearLayout actualsLinearLayout;
    @BindView(R.id.start_time_end_time_linear_layout)
    LinearLayout startTimeEndTimeLinearLayout;
    @BindView(R.id.hours_minutes_linear_layout)
    LinearLayout hoursMinutesLinearLayout;
    @BindView(R.id.logged_effort_linear_layout)
    LinearLayout loggedEffortsLinearLayout;
    @BindView(R.id.switcher_linear_layout)
    LinearLayout switcherLinearLayout;
    @BindView(R.id.logged_efforts_text_view)
    TextView loggedEffortTextView;
    @BindView(R.id.logged_actual_text_view)
    TextView loggedActualTextView;
    @BindView(R.id.target_value_text_view)
    TextView targetValueTextView;
    @BindView(R.id.tactic_unit_value_text_view)
    TextView tacticUnitValueTextView;
    @BindView(R.id.start_time_edit_text)
    EditText startTime;
    @BindView(R.id.end_time_edit_text)
    EditText endTime;
    @BindView(R.id.hours_edit_text)
    EditText hoursTime;
    @BindView(R.id.minutes_edit_text)
    EditText minutesTime;
    @BindView(R.id.done_cancelled_linear_layout)
    LinearLayout doneCancelledLinearLayout;
    @BindView(R.id.cancelled_state_linear_layout_lower)
    LinearLayout cancelledStateLowerLinearLayout;
    @BindView(R.id.cancelled_state_linear_layout_upper)
    LinearLayout cancelledStateUpperLinearLayout;
    @BindView(R.id.tactic_unit_value_linear_layout)
    LinearLayout tacticUnitValueLinearLayout;
    @BindView(R.id.done_radio_button)
    AppCompatRadioButton doneRadioButton;
    @BindView(R.id.cancelled_radio_button)
    AppCompatRadioButton cancelledRadioButton;
    @BindView(R.id.number_of_actual_value)
    EditText actualValueEditText;
    @BindView(R.id.add_your_comments_here)
    EditText addCommentsEditText;
    @BindView(R.id.add_your_comments_here_text_input_layout)
    TextInputLayout addCommentTextInputLayout;
    @BindView(R.id.start_time_end_time_middle_view_linear_layout)
    LinearLayout startTimeEndTimeMiddleViewLinearLayout;
    @BindView(R.id.layoutTarget)
    LinearLayout layoutTarget;
    @BindView(R.id.empty_container_linear_layout)
    LinearLayout emptyContainerLinearLayout;
    @BindView(R.id.efforts_frame_layout)
    FrameLayout effortsFrameLayout;
    /**
     * Holds the date field; updateCompleteView changes its hint and updateCancelView hides it.
     */
    @BindView(2131363387)
    TextInputLayout dateTextInputLayout;


    private final static String TAG = LogActualActivity.class.getSimpleName();
    /**
     * The launching intent, kept so that later steps in onCreate can read more extras from it.
     */
    Intent argsReceived;
    /**
     * Built fresh on each successful setUpDataToBeSent and handed to setResult.
     */
    Intent argsToBeSent;
    SpannableString dueDateText;
    /**
     * Backs the date field: onCreate sets it from the compDate extra or from the current time, and
     * showDatePickerLormetra both seeds the picker from it and updates it, so it must be non-null
     * before the date field is clicked.
     */
    Calendar dueDatesCalendar;
    @BindView(R.id.ll_parent)
    LinearLayout ll_parent;
    private TextView orTextView;
    @BindView(R.id.due_date_image_linear_layout)
    LinearLayout dueDateImageLinearLayout;
    /**
     * Outside the add-activity flow, exactly one of group and unGrouped is filled, chosen by
     * groupType. The many "unGrouped == null ? group : unGrouped" checks rely on that. In the
     * add-activity flow both stay null.
     */
    GroupList group;
    /**
     * Completion date string in the getApiFormatDate pattern "yyyy-MM-dd HH:mm:ss.SSS", sent as
     * the due date to the server or as "completionDate" to the caller.
     */
    String dueDateToBeSent = null;
    /**
     * Set only when a date is chosen in the picker, so it stays null if the user keeps the default
     * date.
     */
    Date dueDate = null;
    private final String indicatorLabel = null;
    /**
     * Filled by isValidData from the actual-value field; null when that field is empty.
     */
    BigDecimal indicatorActualValueBigDecimal;
    private final int startTimeModeAm = 0;
    private final int endTimeModeAm = 0;
    private final boolean isFromDetails = false;
    /**
     * Copied from the item; the value 1 selects the first endpoint in updatedActualValue.
     */
    private int appType = -1;
    /**
     * Hour of day (0 to 23) as returned by the time picker, or -1 until a start time is chosen;
     * the same convention holds for the three fields below.
     */
    private int startHour = -1;
    private int startMinutes = -1;
    private int endHour = -1;
    private int endMinutes = -1;
    /**
     * Zero means the intent's item is read as UnGrouped; any other value means GroupList.
     */
    private int groupType = 0;
    /**
     * Effort hours and minutes, shared statically across instances. onCreate resets both to null
     * so values from an earlier screen do not carry over. They are then filled from extras, the
     * stored item, the time picker or the typed fields.
     */
    public static Integer hour = null;
    public static Integer minutes = null;
    public static Integer amPm = -1;
    /**
     * Today's date combined with the picked start or end time, formatted with getApiFormatDate;
     * null after the hours/minutes fields take focus.
     */
    private String startDate;
    private String endDate;
    private boolean isCancel = false;
    private boolean isComplete = false;
    /**
     * Cleared by showTimePicker when the end time falls before the start time; both submit paths
     * refuse to continue while it is false.
     */
    private boolean isStartDateBeforeDueDate = true;
    private boolean isForOppPro = false;
    private boolean isFromScoreCard = false;
    /**
     * Set by setUpLoggedEfforts from the stored actual value and updated by the actual-value text
     * watcher; isValidData rejects the form while it is false.
     */
    private boolean actualValueEntered = false;
    /**
     * Chooses the done or the cancelled request in performCloseAction; the radio buttons and
     * updateCancelView change it.
     */
    private boolean isDoneState = true;
    private boolean isLogActual = false;
    private boolean isFromAddActivity = false;
    private boolean closeActivity = false;
    /**
     * Defaults that onCreate replaces with intent extras; getStringExtra yields null when an extra
     * is absent, so these can end up null.
     */
    private String closeTarget = "100";
    private String targetUnit = "%";
    private String actualValue = "";
    UnGrouped unGrouped;


    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.actualsEditText)
    EditText indicatorDueDate;


    @Override
    public int layoutId() {
        return R.layout.activity_log_actual;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupUI(ll_parent);
        changeStatusBarColor(true);
        // Pans the window rather than resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Clears the static effort values left by any earlier instance before the extras are
        // applied.
        hour = null;
        minutes = null;
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             if(isFromAddActivity){
                 onBackPressed();
             }else {
                 onBackPressed();
             }
            }
        });

        argsReceived = getIntent();

        isFromAddActivity = argsReceived.getBooleanExtra("isFromAddActivity", false);
        closeActivity = argsReceived.getBooleanExtra("closeActivity", false);
        // The close target and unit are only shown in the add-activity close mode further below.
        closeTarget = argsReceived.getStringExtra("closeTarget");
        actualValue = argsReceived.getStringExtra("actualValue");
        // Pre-fills the actual value; setUpLoggedEfforts may later overwrite it with the item's
        // stored actual.
        actualValueEditText.setText(actualValue);
        targetUnit = argsReceived.getStringExtra("closeTargetUnit");
        isComplete = argsReceived.getBooleanExtra("isComplete", false);
        isCancel = argsReceived.getBooleanExtra("isCancel", false);
        isForOppPro = argsReceived.getBooleanExtra("isForOppPro", false);
        isFromScoreCard = argsReceived.getBooleanExtra("isFromScoreCard", false);
        // Score-card launches hide the whole effort section, leaving only actuals.
        if (isFromScoreCard) {
            tvToolbarTitle.setText(R.string.log_actuals);
            effortsFrameLayout.setVisibility(View.GONE);
            effortsTextView.setVisibility(View.GONE);
            loggedEffortsLinearLayout.setVisibility(View.GONE);
        }

        // These extras use the same keys that setUpDataToBeSent writes, so reopening the screen
        // with a previous result restores the form.
        if (isFromAddActivity) {
            // A non-empty start-time text means a time range was used; otherwise the typed hours
            // and minutes are restored instead.
            if (argsReceived.getSerializableExtra("startTimeText") != null && !((String) argsReceived.getSerializableExtra("startTimeText")).isEmpty()) {
                startTime.setText((String) argsReceived.getSerializableExtra("startTimeText"));
                endTime.setText((String) argsReceived.getSerializableExtra("endTimeText"));
                startDate = (String) argsReceived.getSerializableExtra("startDate");
                endDate = (String) argsReceived.getSerializableExtra("endDate");
                // setUpDataToBeSent stores these as int extras, so they arrive boxed as Integer; a
                // missing key would give null and fail on unboxing into the int fields.
                startHour = (Integer) argsReceived.getSerializableExtra("startHour");
                startMinutes = (Integer) argsReceived.getSerializableExtra("startMinute");
                endHour = (Integer) argsReceived.getSerializableExtra("endHour");
                endMinutes = (Integer) argsReceived.getSerializableExtra("endMinute");
                hour = (Integer) argsReceived.getSerializableExtra("hour");
                minutes = (Integer) argsReceived.getSerializableExtra("minute");
            } else if (argsReceived.getSerializableExtra("hour") != null || argsReceived.getSerializableExtra("minute") != null) {
                hour = (Integer) argsReceived.getSerializableExtra("hour");
                minutes = (Integer) argsReceived.getSerializableExtra("minute");
                if (hour != null) {
                    // Hours and minutes are restored independently, so either field may stay
                    // blank.
                    hoursTime.setText(String.format("%s", (hour) + ""));
                }
                if (minutes != null) {
                    minutesTime.setText(String.format("%s", minutes + ""));
                }
            }
            // Comparing yyyyMMdd strings finds whether compDate is today. For example, a compDate
            // on the current day shows the "today" label rather than a "dd MMM yyyy" date.
            if (argsReceived.getSerializableExtra("compDate") != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                try {
                    if (sdf.format(Calendar.getInstance().getTime()).equals(sdf.format(((Date) argsReceived.getSerializableExtra("compDate"))))) {
                        indicatorDueDate.setText(R.string.today);
                    } else {
                        SpannableString compDateText = new SpannableString(
                                String.format("%s", getTextViewFormatDate().format(((Date) argsReceived.getSerializableExtra("compDate")))));
                        indicatorDueDate.setText(compDateText);
                    }
                    dueDatesCalendar = Calendar.getInstance();
                    dueDatesCalendar.setTime(((Date) argsReceived.getSerializableExtra("compDate")));
                    // Keeps the server-format string in step with the restored date; any exception
                    // in this block leaves the defaults in place.
                    dueDateToBeSent = getApiFormatDate().format(((Date) argsReceived.getSerializableExtra("compDate")));


                } catch (Exception e) {
                }
            }
            if (argsReceived.getSerializableExtra("commentText") != null) {
                addCommentsEditText.setText((String) argsReceived.getSerializableExtra("commentText"));
            }
        }
        isLogActual = argsReceived.getBooleanExtra("logActual", false);
        groupType = argsReceived.getIntExtra("groupType", 0);

        // A wrong groupType would make the cast of StemexObject fail, since the extra holds only
        // one of the two types.
        if (!isFromAddActivity) {
            if (groupType == 0) {
                unGrouped = (UnGrouped) argsReceived.getSerializableExtra("StemexObject");
                appType = unGrouped.getAppType();
            } else {
                group = (GroupList) argsReceived.getSerializableExtra("StemexObject");
                appType = group.getAppType();
            }
            // Stored effort values seed hour and minutes, so they are sent again unless the user
            // changes them.
            if (unGrouped != null) {
                if (unGrouped.getEffortInHour() != null) {
                    hour = unGrouped.getEffortInHour();
                }
                if (unGrouped.getEffortInMinutes() != null) {
                    minutes = unGrouped.getEffortInMinutes();
                }
            } else {
                if (group.getEffortInHour() != null) {
                    hour = group.getEffortInHour();
                }
                if (group.getEffortInMinutes() != null) {
                    minutes = group.getEffortInMinutes();
                }
            }

            // Log mode and close mode share one layout and differ in title, button label and the
            // request performCloseAction builds.
            if (isLogActual) {
                if (isFromScoreCard) {
                    tvToolbarTitle.setText(R.string.log_actuals);
                } else {
                    tvToolbarTitle.setText(R.string.label_log);
                }
                closeTaskButton.setText(R.string.label_log);
            } else {
                tvToolbarTitle.setText(R.string.close_activity_as);
                closeTaskButton.setText(R.string.close_activity);
            }

            // In this flow the button sends data to the server through performCloseAction.
            closeTaskButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    performCloseAction();
                }
            });
        } else {
            // In the add-activity close mode, the target and any actual already logged are shown
            // from extras, because no item object is available.
            if (closeActivity) {
                tvToolbarTitle.setText(R.string.close_activity_as);
                closeTaskButton.setText(R.string.close_activity);
                targetValueTextView.setText(closeTarget + " " + targetUnit);
                if (actualValue != null && !actualValue.isEmpty()) {
                    loggedActualTextView.setText(actualValue + " " + targetUnit);
                } else {
                    loggedActualTextView.setText(R.string.none);
                }
                switcherLinearLayout.setVisibility(View.VISIBLE);
                doneCancelledLinearLayout.setVisibility(View.GONE);
                layoutTarget.setVisibility(View.VISIBLE);
                actualValueEditText.setVisibility(View.VISIBLE);
            } else {
                tvToolbarTitle.setText(R.string.log_efforts);
                closeTaskButton.setText(R.string.log_efforts);
                switcherLinearLayout.setVisibility(View.GONE);
            }
            addCommentTextInputLayout.setHint(R.string.add_your_comment_here_optional);
            setUpAddActivity();
            // In the add-activity flow the button returns the form to the caller instead of
            // sending it.
            closeTaskButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setUpDataToBeSent();
                }
            });
        }
        indicatorDueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the text color before the picker opens; the picker then rewrites the
                // field.
                indicatorDueDate.setTextColor(getResources().getColor(R.color.C303030));
                showDatePickerLormetra();
            }
        });

        // Typed hours/minutes and a start/end range are alternative ways to enter effort, so
        // focusing a typed field discards any range and the duration it produced.
        minutesTime.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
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

        // Same reset as for the minutes field, so either typed field cancels a chosen range.
        hoursTime.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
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
        // Choosing a start time clears the typed hours and minutes for the same reason; the picker
        // then computes the duration itself.
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hoursTime.setText(null);
                hoursTime.clearFocus();
                minutesTime.setText(null);
                minutesTime.clearFocus();
                showTimePicker(true);

            }
        });
        // Choosing an end time clears the typed fields as the start-time handler does.
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hoursTime.setText(null);
                hoursTime.clearFocus();
                minutesTime.setText(null);
                minutesTime.clearFocus();
                showTimePicker(false);
            }
        });
        // setUpLoggedEfforts reads the item object, which exists only outside the add-activity
        // flow.
        if (!isFromAddActivity) {
            setUpLoggedEfforts();
        }
        // Defaults the date to today unless the add-activity flow already restored one from
        // compDate.
        if (!isFromAddActivity || argsReceived.getSerializableExtra("compDate") == null) {
            dueDatesCalendar = Calendar.getInstance();
            dueDateText = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDatesCalendar.getTime())));
            indicatorDueDate.setText(R.string.today);
            dueDateToBeSent = getApiFormatDate().format(dueDatesCalendar.getTime());
        }
        // Both state views only change visibility and labels; if both flags are set,
        // updateCancelView runs last and its settings win.
        if (isComplete) {
            updateCompleteView();
        }
        if (isCancel) {
            updateCancelView();
        }
        // The actuals input is shown only when no actual value was passed in.
        if (closeActivity) {
            if (actualValue == null || actualValue.isEmpty()) {
                actualsLinearLayout.setVisibility(View.VISIBLE);
            }
            tacticUnitValueLinearLayout.setVisibility(View.GONE);
        }
        hideTitles();

    }

    /**
     * Used only in the add-activity flow. Time-range problems are checked first: for example, a
     * start time with no end time gives startHour 9 and endHour -1, which shows the "end time
     * cannot be empty" message. Nothing is returned until all checks pass.
     */
    private void setUpDataToBeSent() {
        Log.d(TAG, "setUpDataToBeSent: " + actualValueEditText.getText().toString());

        if (!isStartDateBeforeDueDate) {
            Toast.makeText(this, R.string.start_time_cannot_be_before_end_time, Toast.LENGTH_SHORT).show();

        } else if (startHour == -1 && endHour != -1) {
            Toast.makeText(this, R.string.start_time_cannot_be_empty, Toast.LENGTH_SHORT).show();

        } else if (endHour == -1 && startHour != -1) {
            Toast.makeText(this, R.string.end_time_cannot_be_empty, Toast.LENGTH_SHORT).show();

        } else {
            argsToBeSent = new Intent();
            // In this mode some effort must be entered, either a typed field or a time range.
            if (isForOppPro && (hoursTime.getText() == null || hoursTime.getText().toString().isEmpty()) && (minutesTime.getText() == null || minutesTime.getText().toString().isEmpty()) && startHour == -1 && endHour == -1) {
                Toast.makeText(this, "Efforts cannot be empty", Toast.LENGTH_SHORT).show();

            } else {
                // Typed values replace the shared hour and minutes; when the fields are blank,
                // values from the time picker are kept.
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

                // The result keys match those onCreate reads when the add-activity flow reopens
                // this screen.
                argsToBeSent.putExtra("closeActivity", closeActivity);
                argsToBeSent.putExtra("completionDate", dueDateToBeSent);
                argsToBeSent.putExtra("actualValue", actualValueEditText.getText().toString());
                argsToBeSent.putExtra("closeTarget", closeTarget);
                argsToBeSent.putExtra("closeTargetUnit", targetUnit);
                // compDate carries dueDate, which is null unless the date picker was used in this
                // visit.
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
                setResult(RESULT_OK, argsToBeSent);
                finish();
            }
        }
    }

    /**
     * Close mode (not logging, or closeActivity set) sends a done request with status 2 after
     * validation, or a cancelled request with status 4 built from the item's id and target value
     * without validation. Log mode validates first. A score-card launch asks for confirmation
     * before sending; other launches send at once.
     */
    private void performCloseAction() {
        if (!isLogActual || closeActivity) {
            if (isDoneState) {
                if (isValidData()) {
                    // A blank comment is sent as null rather than an empty string.
                    updatedActualValue(new MeasureUpdateActualValueModel(startDate, endDate, unGrouped == null ? group.getId() : unGrouped.getId(), indicatorActualValueBigDecimal, hour, minutes, dueDateToBeSent, 2, addCommentsEditText.getText() != null && !addCommentsEditText.getText().toString().isEmpty() ? addCommentsEditText.getText().toString() : null));
                }
            } else {
                updatedActualValue(new MeasureUpdateActualValueModel(unGrouped == null ? group.getId() : unGrouped.getId(), unGrouped == null ? group.getTargetValue() : unGrouped.getTargetValue(), unGrouped == null ? group.getId() : unGrouped.getId(), 4));
            }
        } else {
            if (isValidData()) {
                if (isFromScoreCard) {
                    // Confirmation text is built from resource strings around the item title.
                    String strActivityName = getString(R.string.you_have_successfully_logged_efforts_and_actuals_of) + ((unGrouped == null) ? group.getTitle() : unGrouped.getTitle() )+ "\u201d "+getString(R.string.activity_s)+".";

                    String targetValue = "";
                    // Takes the number before the unit; for example, a target text of "1,500 kg"
                    // yields "1,500". When the text has no space, the whole text is used.
                    try {
                        targetValue = (targetValueTextView.getText().toString()).split(" ")[0];
                    }catch (Exception ex){
                    targetValue = (targetValueTextView.getText().toString());
                    }
                    ConfirmationSSDialogFragment confirmationDialogFragment = ConfirmationSSDialogFragment.newInstance(this, strActivityName, "", getString(R.string.confirm), getString(R.string.cancel), true, targetValue, actualValueEditText.getText().toString(), addCommentsEditText.getText().toString());
                    confirmationDialogFragment.setConfirmationDialogButtonsListener(new ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener() {
                        @Override
                        public void onPositiveClicked() {
                            // Only the positive button sends the request; the result then finishes
                            // the screen through updatedActualValue.
                            updatedActualValue(new MeasureUpdateActualValueModel(startDate, endDate, unGrouped == null ? group.getId() : unGrouped.getId(), indicatorActualValueBigDecimal, hour, minutes, dueDateToBeSent, addCommentsEditText.getText() != null && !addCommentsEditText.getText().toString().isEmpty() ? addCommentsEditText.getText().toString() : null));
                        }

                        @Override
                        public void onNegativeClicked() {
                            confirmationDialogFragment.dismiss();
                        }
                    });
                    confirmationDialogFragment.show(getSupportFragmentManager(), "");

                } else {
                    updatedActualValue(new MeasureUpdateActualValueModel(startDate, endDate, unGrouped == null ? group.getId() : unGrouped.getId(), indicatorActualValueBigDecimal, hour, minutes, dueDateToBeSent, addCommentsEditText.getText() != null && !addCommentsEditText.getText().toString().isEmpty() ? addCommentsEditText.getText().toString() : null));
                }

            }
        }
    }

    /**
     * Returns true only when every check passes, and also fills indicatorActualValueBigDecimal,
     * hour and minutes. When no actual value was entered, it shows a message and falls through to
     * the final return false. A non-numeric actual value returns false with no message.
     */
    private boolean isValidData() {
        if (!actualValueEntered)
            Toast.makeText(this, "Please Enter Actual Value", Toast.LENGTH_SHORT).show();
        else if (!isStartDateBeforeDueDate) {
            Toast.makeText(this, "Start Time cannot be before End Time", Toast.LENGTH_SHORT).show();
            return false;
        } else if (startHour == -1 && endHour != -1) {
            Toast.makeText(this, "Start Time cannot be empty", Toast.LENGTH_SHORT).show();
            return false;
        } else if (endHour == -1 && startHour != -1) {
            Toast.makeText(this, "End Time cannot be empty", Toast.LENGTH_SHORT).show();
            return false;
        } else {

            // An empty actual field sends a null actual rather than zero.
            if (actualValueEditText.getText() == null || actualValueEditText.getText().length()==0) {
                indicatorActualValueBigDecimal = null;
            } else {
                try {
                    indicatorActualValueBigDecimal = new BigDecimal(actualValueEditText.getText().toString());
                } catch (NumberFormatException e) {
                    return false;
                }
            }
            // Set when the hours text cannot be parsed, for example when it is empty; hour then
            // keeps its earlier value.
            boolean isEfforts = false;
            try {
                // Hours above 200 are rejected; for example "250" shows the hours message and
                // returns false.
                if (hoursTime.getText() == null || (hoursTime.getText() != null && Integer.parseInt(hoursTime.getText().toString()) <= 200)) {
                    hour = Integer.parseInt(hoursTime.getText().toString());
                } else {
                    Toast.makeText(this, "Hours must be less than or equal to 200", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } catch (Exception e) {
                isEfforts = true;
            }
            try {

                if (minutesTime.getText() == null || (minutesTime.getText() != null && Integer.parseInt(minutesTime.getText().toString()) <= 60)) {
                    // Exactly 200 hours allows no extra minutes: "200" and "15" are rejected,
                    // while "199" and "60" pass. With empty hours, parsing the hours here throws,
                    // so control passes to the catch below.
                    if (!(minutesTime.getText() != null && Integer.parseInt(minutesTime.getText().toString()) > 0 && hoursTime.getText() != null && Integer.parseInt(hoursTime.getText().toString()) == 200)) {
                        minutes = Integer.parseInt(minutesTime.getText().toString());
                    } else {
                        Toast.makeText(this, "Total Efforts must be less than or equal to 200", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }else {
                    Toast.makeText(this, "Minutes must be less than or equal to 60", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } catch (Exception e) {
                // Traces: hours "" and minutes "30" sets minutes to 30 and leaves hour as it was.
                // Hours "5" and minutes "" sets hour to 5 and minutes to null. Both empty sets
                // hour and minutes to null.
                if (isEfforts && minutesTime.getText()!=null && !minutesTime.getText().toString().isEmpty()) {
                    minutes = Integer.parseInt(minutesTime.getText().toString());
                } else {
                    if (isEfforts)
                        hour = null;
                    minutes = null;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Requires group or unGrouped to be set. It styles the done/cancel radio buttons and wires
     * them up, adds the actual-value watcher, and fills the target, logged-actual and
     * logged-effort text from the item.
     */
    private void setUpLoggedEfforts() {
        // A negative attribute matches the unchecked state; the list's first matching state picks
        // the color.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // unchecked
                new int[]{android.R.attr.state_checked},  // checked
        };
        int[] colors = new int[]{
                getResources().getColor(R.color.C37474F),
                ca.getResourceColorByAttr(R.attr.colorPrimary)

        };
        ColorStateList myColorStateList = new ColorStateList(states, colors);
        doneRadioButton.setSupportButtonTintList(myColorStateList);
        cancelledRadioButton.setSupportButtonTintList(myColorStateList);
        doneRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                if (isChecked) {
                    setUpDoneState();
                }
            }
        });
        cancelledRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                if (isChecked) {
                    setUpCancelledState();
                }
            }
        });

        // Number input with a decimal point, so values such as "12.5" can be typed.
        this.actualValueEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        this.actualValueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Checks only the integer part. For example, "." splits into no parts and returns
                // early. "12.5" has a two-digit integer part and marks the value as entered.
                // Clearing the field gives one empty part, which also marks it entered.
                String ss = s.toString();
                String[] splitString = ss.split("\\.");
                if (splitString.length == 0) {
                    return;
                }

                int length = splitString[0].length();
                // Integer parts of ten or more digits are compared with the limit: "3000000000"
                // marks the value as not entered, while "1500000000" leaves the flag as it was.
                if (length >= 10) {
                    BigInteger num = BigInteger.ZERO;

                    try {
                        // An integer part that cannot be parsed keeps num at zero, which is below
                        // the limit.
                        num = new BigInteger(splitString[0].trim());

                    } catch (Exception e) {
                        System.out.println(e.toString());
                    }

                    BigInteger compareBaid = new BigInteger("2000000000");

                    int compare = num.compareTo(compareBaid);

                    // values above the limit mark the entry as invalid; others leave the flag unchanged
                    if (compare == 1) {
                        actualValueEntered = false;
                    }

                } else {
                    actualValueEntered = true;
                }
            }
        });


        // Log mode offers no done/cancel choice.
        if (isLogActual) {
            doneCancelledLinearLayout.setVisibility(View.GONE);
        }
        // The item's target passes through toPlainString before being rebuilt as a BigDecimal,
        // which keeps the value out of exponent notation.
        BigDecimal targetFormat = new BigDecimal((unGrouped == null ? group.getTargetValue() : unGrouped.getTargetValue()).toPlainString());
        BigDecimal actualFormat = null;
        if ((unGrouped == null ? group.getActualValue() : unGrouped.getActualValue()) != null) {
            actualFormat = (new BigDecimal((unGrouped == null ? group.getActualValue() : unGrouped.getActualValue()).toPlainString()));
        }
        String logActualFormat = null;
        // With no stored actual, the "none" label shows and the form stays invalid until a value
        // is typed.
        if (actualFormat == null) {
            actualValueEntered = false;
            logActualFormat = getString(R.string.none);
        } else {
            // For example, a stored 1234.567 shows as "1234.57": US symbols, no grouping, at most
            // two decimals.
            logActualFormat = valuesFormatWithOutComma().format(actualFormat);
            actualValueEntered = true;
        }
        if (unGrouped == null ? (group.getUnit() != null && !group.getUnit().isEmpty()) : (unGrouped.getUnit() != null && !unGrouped.getUnit().isEmpty())) {

            // valuesFormat groups digits in the device locale; in a US locale 1234567.5 shows as
            // "1,234,567.5".
            targetValueTextView.setText(String.format("%s %s", valuesFormat().format(targetFormat), unGrouped == null ? group.getUnit() : unGrouped.getUnit()));
            if (actualFormat == null) {
                loggedActualTextView.setText(logActualFormat);
            } else {
                loggedActualTextView.setText(String.format("%s %s", logActualFormat, unGrouped == null ? group.getUnit() : unGrouped.getUnit()));
                this.actualValueEditText.setText(String.format("%s", valuesFormatWithOutComma().format(actualFormat)));
                this.actualValueEditText.setSelection(actualValueEditText.getText().length());
            }
            tacticUnitValueLinearLayout.setVisibility(View.VISIBLE);
            tacticUnitValueTextView.setText(unGrouped == null ? group.getUnit() : unGrouped.getUnit());
            // This check trims the unit, so a unit of only spaces passes the outer check but still
            // hides the unit row.
            if (unGrouped == null ? (group.getUnit() == null || group.getUnit().trim().isEmpty()) : (unGrouped.getUnit() == null || unGrouped.getUnit().trim().isEmpty())) {
                tacticUnitValueLinearLayout.setVisibility(View.GONE);
            } else {
                tacticUnitValueLinearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            targetValueTextView.setText(String.format("%s", valuesFormat().format(targetFormat)));
            loggedActualTextView.setText(logActualFormat);
            if (actualFormat != null) {
                this.actualValueEditText.setText(String.format("%s", valuesFormatWithOutComma().format(actualFormat)));
                this.actualValueEditText.setSelection(actualValueEditText.getText().length());
            }
            tacticUnitValueLinearLayout.setVisibility(View.GONE);
        }
        // The effort sum is counted in minutes: 135 becomes 135 / 60 = 2 hours and 135 % 60 = 15
        // minutes, formatted by effortsFormat.
        if (unGrouped == null ? group.getEffortSum() != null : unGrouped.getEffortSum() != null) {
            if (effortsFormat(this, (unGrouped == null ? group.getEffortSum() : unGrouped.getEffortSum()).intValue() / 60, (unGrouped == null ? group.getEffortSum() : unGrouped.getEffortSum()).intValue() % 60) != null && !effortsFormat(this, (unGrouped == null ? group.getEffortSum() : unGrouped.getEffortSum()).intValue() / 60, (unGrouped == null ? group.getEffortSum() : unGrouped.getEffortSum()).intValue() % 60).isEmpty()) {
                if (unGrouped == null) {
                    if (group != null) {
                        // A zero sum shows "none" rather than a zero duration.
                        if (group.getEffortSum() == null || group.getEffortSum().intValue() == 0) {
                            this.loggedEffortTextView.setText(String.format("%s", getString(R.string.none)));
                        } else {
                            this.loggedEffortTextView.setText(String.format("%s", effortsFormat(this, (unGrouped == null ? group.getEffortSum() : unGrouped.getEffortSum()).intValue() / 60, (unGrouped == null ? group.getEffortSum() : unGrouped.getEffortSum()).intValue() % 60)));
                        }
                    }
                } else {
                    if (unGrouped.getEffortSum() == null || unGrouped.getEffortSum().intValue() == 0) {
                        this.loggedEffortTextView.setText(String.format("%s", getString(R.string.none)));
                    } else {
                        this.loggedEffortTextView.setText(String.format("%s", effortsFormat(this, (unGrouped == null ? group.getEffortSum() : unGrouped.getEffortSum()).intValue() / 60, (unGrouped == null ? group.getEffortSum() : unGrouped.getEffortSum()).intValue() % 60)));
                    }
                }

            } else {
                // With no usable sum, the stored hour and minute fields are shown instead.
                setUpEfforts();
            }
        } else {
            setUpEfforts();
        }

        // Removes the leading space that the "%2d" pattern in effortsFormat adds to single-digit
        // hours.
        loggedEffortTextView.setText(loggedEffortTextView.getText().toString().trim());
    }

    /**
     * Copies the item's stored effort into the shared hour/minutes and the typed fields,
     * preferring unGrouped over group; each field is filled only when its value is non-null.
     */
    private void setUpHoursNewFormat() {
        Integer hoursLocal = null;
        Integer minutesLocal = null;

        if (unGrouped != null) {
            if (unGrouped.getEffortInMinutes() != null) {
                minutesLocal = unGrouped.getEffortInMinutes();
            }
            if (unGrouped.getEffortInHour() != null) {
                hoursLocal = unGrouped.getEffortInHour();
            }
        } else if (group != null) {
            if (group.getEffortInMinutes() != null) {
                minutesLocal = group.getEffortInMinutes();
            }
            if (group.getEffortInHour() != null) {
                hoursLocal = group.getEffortInHour();
            }
        }
        hour = hoursLocal;
        minutes = minutesLocal;

        if (hoursLocal != null) {
            hoursTime.setText(String.format("%d", hoursLocal));
        }
        if (minutes != null) {
            minutesTime.setText(String.format("%d", minutes));
        }

    }

    /**
     * Shows the stored hour and minute effort, or "none" when effortsFormat returns an empty
     * string because both are null.
     */
    private void setUpEfforts() {
        if (effortsFormat(this,
                (unGrouped == null ? group.getEffortInHour() : unGrouped.getEffortInHour()),
                (unGrouped == null ? group.getEffortInMinutes() : unGrouped.getEffortInMinutes()))
                != null && !effortsFormat(this,
                (unGrouped == null ? group.getEffortInHour() : unGrouped.getEffortInHour()),
                (unGrouped == null ? group.getEffortInMinutes() : unGrouped.getEffortInMinutes())).isEmpty()) {
            this.loggedEffortTextView.setText(String.format("%s", effortsFormat(this,
                    (unGrouped == null ? group.getEffortInHour() : unGrouped.getEffortInHour()),
                    (unGrouped == null ? group.getEffortInMinutes() : unGrouped.getEffortInMinutes()))));
        } else {
            this.loggedEffortTextView.setText(R.string.none);
        }
    }

    /**
     * Switches the layout to the complete form: effort inputs, date, and the unit row only when
     * the unit is non-blank after trimming.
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
        dueDateImageLinearLayout.setVisibility(View.VISIBLE);
        tacticUnitValueLinearLayout.setVisibility(View.VISIBLE);
        addCommentTextInputLayout.setHint(R.string.add_your_comment_here_optional);
        hideTitles();
        tacticUnitValueTextView.setText(unGrouped == null ? group.getUnit() : unGrouped.getUnit());
        if (unGrouped == null ? (group.getUnit() == null || group.getUnit().trim().isEmpty()) : (unGrouped.getUnit() == null || unGrouped.getUnit().trim().isEmpty())) {
            tacticUnitValueLinearLayout.setVisibility(View.GONE);
        } else {
            tacticUnitValueLinearLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Switches to the cancel form. Clearing isDoneState sends performCloseAction down the status-4
     * path, and the comment hint asks for a cancellation reason.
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
        dueDateImageLinearLayout.setVisibility(View.GONE);
        tacticUnitValueLinearLayout.setVisibility(View.GONE);

    }

    /**
     * Called after layout changes so that the two section titles stay hidden.
     */
    private void hideTitles() {
        actualsTextView.setVisibility(View.GONE);
        effortsTextView.setVisibility(View.GONE);
    }

    /**
     * Opens a 12-hour picker in keyboard mode, starting at the chosen time or at 12:00 when unset.
     * On confirm it stores the time, recomputes the duration in hour and minutes, and marks the
     * start field red when the range runs backwards. For example, 9:30 to 11:15 gives 2 hours and
     * -15 minutes, which the borrow at the end turns into 1 hour and 45 minutes.
     */
    public void showTimePicker(boolean isStartTime) {
        MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(isStartTime ? this.startHour == -1 ? 12 : this.startHour : this.endHour == -1 ? 12 : this.endHour)
                .setMinute(isStartTime ? this.startMinutes == -1 ? 0 : this.startMinutes : this.endMinutes == -1 ? 0 : this.endMinutes)
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .build();

        materialTimePicker.addOnNegativeButtonClickListener(view -> {
            if (startTime.getText() == null) {
                this.startHour = -1;
            }
            if (endTime.getText() == null) {
                this.endHour = -1;
            }
        });

        materialTimePicker.addOnPositiveButtonClickListener(view -> {
            System.out.println("Minute Value" + materialTimePicker.getMinute());
            System.out.println("Hour Value" + materialTimePicker.getHour());
            if (isStartTime) {
                Calendar calendarStart = Calendar.getInstance();
                // The calendar is set to today's midnight and the picked time is added; seconds
                // and milliseconds keep the current clock's values.
                calendarStart.set(Calendar.HOUR_OF_DAY, 0);
                calendarStart.set(Calendar.MINUTE, 0);
                calendarStart.add(Calendar.MINUTE, materialTimePicker.getMinute());
                calendarStart.add(Calendar.HOUR_OF_DAY, materialTimePicker.getHour());
                startDate = getApiFormatDate().format(calendarStart.getTime());
                startHour = materialTimePicker.getHour();
                startMinutes = materialTimePicker.getMinute();
                // Until the end time exists, the duration holds the start clock time itself;
                // picking the end time recomputes it.
                if (endHour != -1)
                    hour = endHour - startHour;
                else {
                    hour = startHour;
                }
                if (endMinutes != -1)
                    minutes = endMinutes - startMinutes;
                else {
                    minutes = startMinutes;
                }
            } else {
                Calendar calendarEnd = Calendar.getInstance();
                calendarEnd.set(Calendar.HOUR_OF_DAY, 0);
                calendarEnd.set(Calendar.MINUTE, 0);
                calendarEnd.add(Calendar.MINUTE, materialTimePicker.getMinute());
                calendarEnd.add(Calendar.HOUR_OF_DAY, materialTimePicker.getHour());
                endDate = getApiFormatDate().format(calendarEnd.getTime());
                endHour = materialTimePicker.getHour();
                endMinutes = materialTimePicker.getMinute();

                // The end time is always measured against startHour and startMinutes, which are
                // still -1 if no start was chosen.
                hour = (endHour - startHour);
                minutes = (endMinutes - startMinutes);
            }


            // A backwards range: for example, start 9:00 and end 8:30 gives hour -1; start 9:40
            // and end 9:10 is caught by the same-hour test.
            if (hour < 0 || (startHour == endHour && endMinutes < startMinutes)) {

                // The start text turns red only when a start time exists.
                if (startHour != -1) {
                    if (isStartTime) {
                        // Converts to 12-hour text: hour 13, minute 5 gives "1:05" plus the PM
                        // string, and hour 0 shows as 12.
                        String timeText = String.format("%d:%s %s", (materialTimePicker.getHour() % 12 == 0) ? 12 : materialTimePicker.getHour() % 12, (materialTimePicker.getMinute() < 10 ? "0" + materialTimePicker.getMinute() : materialTimePicker.getMinute() + ""), (materialTimePicker.getHour() < 12) ? getResources().getString(R.string.mdtp_am) : getResources().getString(R.string.mdtp_pm));
                        SpannableString str = new SpannableString(timeText);
                        str.setSpan(new ForegroundColorSpan(Color.RED), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startTime.setText(str);
                    } else {
                        String timeText = startTime.getText().toString();
                        SpannableString str = new SpannableString(timeText);
                        str.setSpan(new ForegroundColorSpan(Color.RED), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startTime.setText(str);
                    }
                    isStartDateBeforeDueDate = false;
                }
                // The end time text is written even when the range is invalid.
                if (!isStartTime) {
                    if (materialTimePicker.getHour() < 12) {
                        endTime.setText(String.format("%d:%s %s", ((materialTimePicker.getHour() == 0) ? 12 : materialTimePicker.getHour()), (materialTimePicker.getMinute() < 10 ? "0" + materialTimePicker.getMinute() : materialTimePicker.getMinute() + ""), getResources().getString(R.string.mdtp_am)));
                    } else {
                        endTime.setText(String.format("%d:%s %s", ((materialTimePicker.getHour() - 12) == 0) ? 12 : (materialTimePicker.getHour() - 12), (materialTimePicker.getMinute() < 10 ? "0" + materialTimePicker.getMinute() : materialTimePicker.getMinute() + ""), getResources().getString(R.string.mdtp_pm)));
                    }
                } else {
                    if (isStartDateBeforeDueDate) {
                        String timeText = startTime.getText().toString();
                        SpannableString str = new SpannableString(timeText);
                        str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startTime.setText(str);
                    }

                }

            } else {
                // A valid range clears the flag and repaints the start text black, removing any
                // earlier red.
                isStartDateBeforeDueDate = true;
                if (materialTimePicker.getHour() < 12) {
                    if (isStartTime)
                        startTime.setText(String.format("%d:%s %s", ((materialTimePicker.getHour() == 0) ? 12 : materialTimePicker.getHour()), (materialTimePicker.getMinute() < 10 ? "0" + materialTimePicker.getMinute() : materialTimePicker.getMinute() + ""), getResources().getString(R.string.mdtp_am)));
                    else endTime.setText(String.format("%d:%s %s", ((materialTimePicker.getHour() == 0) ? 12 : materialTimePicker.getHour()), (materialTimePicker.getMinute() < 10 ? "0" + materialTimePicker.getMinute() : materialTimePicker.getMinute() + ""), getResources().getString(R.string.mdtp_am)));

                } else {
                    if (isStartTime)
                        startTime.setText(String.format("%d:%s %s", ((materialTimePicker.getHour() - 12) == 0) ? 12 : (materialTimePicker.getHour() - 12), (materialTimePicker.getMinute() < 10 ? "0" + materialTimePicker.getMinute() : materialTimePicker.getMinute() + ""), getResources().getString(R.string.mdtp_pm)));
                    else
                        endTime.setText(String.format("%d:%s %s", ((materialTimePicker.getHour() - 12) == 0) ? 12 : (materialTimePicker.getHour() - 12), (materialTimePicker.getMinute() < 10 ? "0" + materialTimePicker.getMinute() : materialTimePicker.getMinute() + ""), getResources().getString(R.string.mdtp_pm)));
                }
                if (startHour != -1) {
                    String timeText = startTime.getText().toString();
                    SpannableString str = new SpannableString(timeText);
                    str.setSpan(new ForegroundColorSpan(Color.BLACK), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startTime.setText(str);
                }
            }
            // Borrows one hour when minutes are negative, for example -1 hours and -20 minutes
            // become -2 and 40.
            if (minutes < 0) {
                hour = hour - 1;
                minutes = minutes + 60;
            }
        });


        materialTimePicker.show(getSupportFragmentManager(), "fragment_tag");

    }

    /**
     * Opens the date picker at dueDatesCalendar's date. On pick, it builds a midnight time string
     * for the chosen day and parses it with getApiFormatDate into dueDate and the calendar. The
     * field then shows "today" or the "dd MMM yyyy" text. The month from the picker is zero-based,
     * hence the +1.
     */
    private void showDatePickerLormetra() {
        DatePickerDialog picker = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        String localDateString = "" + year + "-" + CommonObjects.AddZero(monthOfYear + 1) + "-"
                                + CommonObjects.AddZero(dayOfMonth);
                        localDateString += " " + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + "." + "000";
                        // The string is kept as the server date even when parsing it fails and
                        // dueDate keeps its old value.
                        dueDateToBeSent = localDateString;
                        try {
                            dueDate = getApiFormatDate().parse(localDateString);
                            dueDatesCalendar.setTime(dueDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                        if (sdf.format(Calendar.getInstance().getTime()).equals(sdf.format(dueDatesCalendar.getTime()))) {
                            indicatorDueDate.setText(R.string.today);
                        } else {
                            SpannableString pickedDateText = new SpannableString(
                                    String.format("%s", getTextViewFormatDate().format(dueDate)));
                            indicatorDueDate.setText(pickedDateText);
                        }
                    }
                }, dueDatesCalendar.get(Calendar.YEAR), dueDatesCalendar.get(Calendar.MONTH), dueDatesCalendar.get(Calendar.DAY_OF_MONTH));

        picker.show();
    }

    private void setUpDoneState() {
        // Highlights the done option and hides the extra views for cancelling.
        doneRadioButton.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimary));
        cancelledRadioButton.setTextColor(getResources().getColor(R.color.C37474F));
        isDoneState = true;
        cancelledStateLowerLinearLayout.setVisibility(View.GONE);
        cancelledStateUpperLinearLayout.setVisibility(View.GONE);
    }

    private void setUpCancelledState() {
        doneRadioButton.setTextColor(getResources().getColor(R.color.C37474F));
        cancelledRadioButton.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimary));
        // Focusing the comment field prompts for a cancellation reason.
        addCommentsEditText.requestFocus();
        isDoneState = false;
        cancelledStateLowerLinearLayout.setVisibility(View.VISIBLE);
        cancelledStateUpperLinearLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Picks the endpoint: appType 1 uses the first indicator call, a score-card launch sends only
     * id and actual to the measure call, and all other cases use the second indicator call. Each
     * call carries the access token as a Bearer header. A successful response returns RESULT_OK
     * and closes the screen, while an unsuccessful one only hides progress so the user stays on
     * the form.
     */
    private void updatedActualValue(MeasureUpdateActualValueModel actualValue) {
        showProgress();
        Call<BaseResponse> baseResponseCall = null;
        if (appType == 1) {
            // The indicator id is narrowed with intValue before it is passed to the call.
            baseResponseCall = RestClient.getClient().updateEngProActualValueStemexIndicator("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*", actualValue.getIndicatorId().intValue(), actualValue.getActualValue(), actualValue.getDueDate(), actualValue.getEffortInHour(), actualValue.getEffortInMinutes(), actualValue.getCommentText(), actualValue.getStatus(), actualValue.getStartTime(), actualValue.getEndTime());
        } else {
            if (isFromScoreCard) {
                baseResponseCall = RestClient.getClient().updateActualValueMeasure("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), actualValue.getIndicatorId().intValue(), actualValue.getActualValue());
            } else {
                baseResponseCall = RestClient.getClient().updateActualValueStemexIndicator("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), "*", actualValue.getIndicatorId().intValue(), actualValue.getActualValue(), actualValue.getDueDate(), actualValue.getEffortInHour(), actualValue.getEffortInMinutes(), actualValue.getCommentText(), actualValue.getStatus(), actualValue.getStartTime(), actualValue.getEndTime());
            }
        }

        APIHelper.enqueueWithRetry(baseResponseCall, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    hideProgress();
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    hideProgress();

                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Failures are recorded with the request method, header names, body and URL
                // through Utility.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(
                        call.request().method(), call.request().headers().names().toString(),
                        call.request().body() != null ? Objects.requireNonNull(call.request().body()).toString() : "", call.request().url().toString(), t);
                // After recording the failure, only progress is hidden; the form stays as it was.
                hideProgress();

            }

        });


    }


    /**
     * Builds effort text from nullable parts. Both null gives "". Only minutes, such as 45, gives
     * "45" plus the mins string. Only hours gives a two-wide number, so 3 becomes " 3", plus the
     * hr string, or plus hrs above 9. Both, such as 2 and 15, gives " 2", the hr string, ", 15",
     * and the mins string.
     */
    public String effortsFormat(Context context, Integer effortsHours, Integer effortsMinutes) {
        if (effortsHours != null) {
            // An Integer's decimal text has no leading zeros, so only "0" strips to empty, and
            // that leaves the value at 0.
            String strippedHour = StringUtils.stripStart("" + effortsHours, "0");
            if (strippedHour != null && !strippedHour.isEmpty()) {
                effortsHours = Integer.parseInt(strippedHour);
            }
        }

        String formatedString = "";
        if (effortsHours == null && effortsMinutes == null) {
            formatedString = "";
        } else if (effortsHours == null) {
            formatedString = String.format("%d%s", effortsMinutes, context.getString(R.string.mins));
        } else if (effortsMinutes == null) {
            if (effortsHours > 9) {
                formatedString = String.format("%2d%s", effortsHours, context.getString(R.string.hrs));
            } else {
                formatedString = String.format("%2d%s", effortsHours, context.getString(R.string.hr));
            }
        } else {
            if (effortsHours > 9) {
                formatedString = String.format("%2d%s, %d%s", effortsHours, context.getString(R.string.hr), effortsMinutes, context.getString(R.string.mins));
            } else {
                formatedString = String.format("%2d%s, %d%s", effortsHours, context.getString(R.string.hr), effortsMinutes, context.getString(R.string.mins));
            }
        }

        return formatedString;
    }


    /**
     * Today's date at local midnight, with seconds and milliseconds cleared.
     */
    public Date getDefaultDate() {
        Calendar calendar = Calendar.getInstance();
        Date dd = new Date();
        calendar.setTime(dd);
        calendar.set(Calendar.MILLISECOND, 00);
        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MINUTE, 00);
        calendar.set(Calendar.HOUR_OF_DAY, 00);
        return calendar.getTime();
    }

    /**
     * Same pattern as getApiFormatDate, but it reads and writes UTC instead of the device zone.
     */
    public SimpleDateFormat getApiFormatDateUTC() {
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        local.setTimeZone(TimeZone.getTimeZone("UTC"));
        return local;
    }

    /**
     * Locale.US keeps ASCII digits in server strings. Each call creates a new formatter, so no
     * SimpleDateFormat instance is shared.
     */
    public SimpleDateFormat getApiFormatDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }

    /**
     * Display format in the device's configured locale, so month names follow the user's language.
     */
    public SimpleDateFormat getTextViewFormatDate() {
        return new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale);
    }


    /**
     * At least one integer digit and at most two decimals, so 0.5 shows as "0.5" and 2.345 as
     * "2.34" in a US locale, since rounding is half-even.
     */
    public DecimalFormat valuesFormat() {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(getResources().getConfiguration().locale);
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###,###", symbols);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumIntegerDigits(1);
        return decimalFormat;
    }

    /**
     * US symbols keep '.' as the decimal separator, which the BigDecimal parse in isValidData
     * accepts when this text is put back into the field.
     */
    public DecimalFormat valuesFormatWithOutComma() {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        DecimalFormat decimalFormat = new DecimalFormat("#", symbols);
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setMinimumIntegerDigits(1);

        return decimalFormat;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1206 and 1207 return "hour" and "minute" as string extras; each one
        // updates the shared value and its field.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1206) {
                hour = Integer.parseInt(data.getStringExtra("hour"));
                hoursTime.setText(
                        String.format("%s", (data.getStringExtra("hour") + "")));
            } else if (requestCode == 1207) {
                minutes = Integer.parseInt(data.getStringExtra("minute"));

                minutesTime.setText(
                        String.format("%s", (data.getStringExtra("minute") + "")));
            }
        }
    }

    private void setUpAddActivity() {

    }


}
