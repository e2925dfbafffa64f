/*
 * Lets the user pick a due date and an optional start and end time for one activity, saves them to
 * the web API, and can then add the slot as an event to the signed-in user's Outlook calendar
 * through Microsoft Graph. The date picker, the time picker and onActivityResult all write to
 * shared state: dueDate, dueDatesCalendar, the start and end hour and minute fields, and the
 * startDate and endDate strings. doToday reads that state. On success it either finishes or, when
 * addToCalnder is set, goes on to createMicrosoftCalendarEvents. A 401 from the calendar call
 * starts a silent MSAL token request with this activity as the callback. onSuccess stores the new
 * token and sends the event again.
 */
package com.lormetra.indicators.activities;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.R2;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.core.AuthenticationManager;
import com.lormetra.indicators.data.models.Body;
import com.lormetra.indicators.data.models.End;
import com.lormetra.indicators.data.models.Location;
import com.lormetra.indicators.data.models.Start;
import com.lormetra.indicators.data.models.requests.MicrosoftEventRequestModel;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.models.responses.MicrosoftCreateEventResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.interfaces.MSALAuthenticationCallback;
import com.lormetra.indicators.utils.DateTimeUtils;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.lormetra.indicators.utils.java.SharedPrefsUtil;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.google.gson.Gson;
import com.microsoft.identity.client.AuthenticationResult;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.exception.MsalException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The MSALAuthenticationCallback methods receive the result of the silent token refresh that a 401
 * from the calendar call starts.
 */
public class ScheduleBackLogActivity extends BaseActivity implements MSALAuthenticationCallback {

    @BindView(R2.id.activityTitle)
    TextView activityTitle;
    @BindView(R2.id.indicatorDueDate)
    EditText indicatorDueDate;
    @BindView(R2.id.btnSelectFromCalender)
    AppCompatButton btnSelectFromCalender;
    @BindView(R2.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R2.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R2.id.ib_toolbar_left)
    ImageView ibToolbarBack;
    @BindView(R2.id.ib_toolbar_right)
    ImageView ibToolbarRight;

    @BindView(R2.id.dateTextInputLayout)
    TextInputLayout dateTextInputLayout;
    @BindView(R2.id.dueDateImageLinearLayout)
    LinearLayout dueDateImageLinearLayout;
    @BindView(R2.id.scheduleButton)
    Button scheduleButton;
    @BindView(R2.id.cancelButton)
    Button cancelButton;

    /**
     * Log tag used when the start or end time cannot be parsed while the calendar event is built.
     */
    private static final String TAG = "ScheduleBackLogActivity";
    /**
     * Holds the same day as dueDate. The date picker opens on its year, month and day, and
     * setDueDate compares it with today.
     */
    Calendar dueDatesCalendar;
    SpannableString dueDateText;
    /**
     * Starts as the current moment in onCreate and becomes local midnight of the picked day once
     * the date picker is used. Every start and end timestamp takes its year, month and day from
     * this value.
     */
    Date dueDate;
    /**
     * Midnight string for the picked day in yyyy-MM-dd HH:mm:ss.SSS form. It is only parsed back
     * into dueDate.
     */
    String dueDateToBeSent = null;
    /**
     * onActivityResult only reads start and end times from a result that carries this request
     * code.
     */
    public static final int KEY_REQUEST_SELECT_TIME = 123;


    private IAccount mUser;

    /**
     * Gates the schedule button. checkDueDate sets it, so it is already true once onCreate has
     * run.
     */
    private boolean isDueDateSelected;
    /**
     * appType chooses which update endpoint doToday calls (0 or other). Id is the activity id sent
     * to that endpoint.
     */
    int appType, Id;
    String title = "", description = "", note = "";
    Intent argsReceived;
    /**
     * Only onActivityResult sets this to true, so only times returned from that result lead to a
     * calendar event after the save.
     */
    boolean addToCalnder = false;
    /**
     * startDate and endDate hold timestamps in the getApiFormatDate pattern and stay null until a
     * time is chosen. They are sent as they are to the update call.
     */
    private String startDate;
    private String endDate;

    @BindView(R2.id.start_time)
    EditText startTime;
    @BindView(R2.id.end_time)
    EditText endTime;
    /**
     * -1 in any of these four fields means that time has not been chosen yet.
     */
    private int startHour = -1;
    private int startMinutes = -1;
    private int endHour = -1;
    private int endMinutes = -1;
    /**
     * Despite its name, this is false when the chosen end time is earlier than the start time.
     * While it is false, the schedule button sends nothing.
     */
    private boolean isStartDateBeforeDueDate = true;
    /**
     * Static duration between start and end, so it is shared by every instance of this screen.
     * After the time picker's normalisation, minutes is 0 to 59 and a borrow is moved into hour.
     */
    public static Integer hour;
    public static Integer minutes;
    public static Integer amPm = -1;

    /**
     * Builds the launch intent. These extra keys must match the keys that onCreate reads back.
     */
    public static Intent getIntent(Context context, int activityId, int appType, String activityTitle, String activityDescription, String activityNote) {
        Intent intent = new Intent(context, ScheduleBackLogActivity.class);
        intent
                .putExtra("activityId", activityId)
                .putExtra("appType", appType)
                .putExtra("activityTitle", activityTitle)
                .putExtra("activityDescription", activityDescription)
                .putExtra("activityNote", activityNote);
        return intent;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_schedule_back_log;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> ScheduleBackLogActivity.this.onBackPressed());
        startTime.setOnClickListener(view -> showTimePicker(true));
        endTime.setOnClickListener(view -> showTimePicker(false));


        cancelButton.setOnClickListener(view -> onBackPressed());
        // Both flags must hold before the save runs. The button is also disabled while the due
        // date field is empty.
        scheduleButton.setOnClickListener(view -> {
            // isDueDateSelected is already true after onCreate, because setDueDate fills in
            // "Today" and checkDueDate then sets the flag. A rejected time range is not sent.
            if (isDueDateSelected && isStartDateBeforeDueDate) {
                doToday(appType, Id);
            }
        });
        argsReceived = getIntent();
        tvToolbarTitle.setText(R.string.plan);
        dueDatesCalendar = Calendar.getInstance();
        dueDate = dueDatesCalendar.getTime();
        title = argsReceived.getStringExtra("activityTitle");
        description = argsReceived.getStringExtra("activityDescription");
        note = argsReceived.getStringExtra("activityNote");
        // When the title is empty, the description is used for display and as the calendar event
        // subject.
        String myTitle = TextUtils.isEmpty(title) ? description : title;

        title = myTitle;
        activityTitle.setText(myTitle);

        // A missing appType defaults to 0, which selects the first update endpoint in doToday.
        appType = argsReceived.getIntExtra("appType", 0);
        Id = argsReceived.getIntExtra("activityId", 0);
        indicatorDueDate.setTextColor(getResources().getColor(R.color.C303030));
        indicatorDueDate.setOnClickListener(view -> showDatePickerLormetra());
        // This must run after dueDatesCalendar and dueDate are set, because setDueDate reads both.
        // It fills the date field, which in turn enables the buttons.
        setDueDate();

    }

    /**
     * Saves the due date and the optional start and end timestamps for this activity. After a
     * successful save it either adds the calendar event or closes the screen with RESULT_OK. A
     * failed or unsuccessful response only hides the progress indicator, so the user stays on the
     * screen and can try again.
     */
    public void doToday(int appType, int Id) {
        Call<BaseResponse> call;
        // appType 0 uses the first path. Any other value uses the EngPro path.
        String actionPaths = appType == 0 ? "api/IndicatorStemeXe/UpdateDueDate" : "api/IndicatorStemeXe/EngPro/UpdateDueDate";
        String url = String.format("%s%s", "https://web.service.example/WebApi/", actionPaths);
        IndicatorPreference preferenceHelper = IndicatorPreference.Companion.getInstance();

        // The due date is formatted with the shared API date format. startDate and endDate are
        // null when no time was chosen.
        call = RestClient.Companion.getDefaultClient().updateDueDate(url, preferenceHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), Id, FormatsUtil.getInstance().getApiFormatDate().format(dueDate), startDate, endDate);

        IndicatorKTXKt.showProgress(this);
        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                IndicatorKTXKt.hideProgress();
                if (response.isSuccessful()) {
                    // The screen stays open until the calendar call answers.
                    // createMicrosoftCalendarEvents then finishes it or shows the error.
                    if (addToCalnder) {
                        createMicrosoftCalendarEvents();
                    } else {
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
     * The schedule button is enabled only while the due date field has text, and is disabled first
     * on every check.
     */
    private void checkFields() {
        scheduleButton.setEnabled(false);
        if (indicatorDueDate.getText().toString().isEmpty()) {
            return;
        }
        scheduleButton.setEnabled(true);
    }

    /**
     * The calendar button is enabled only when an MSAL account on the device has a username equal
     * to the email saved for the current group id in the saved-calendar emails map. Any exception
     * while the accounts are read leaves the button disabled. The due date still counts as
     * selected.
     */
    private void checkDueDate() {
        btnSelectFromCalender.setEnabled(false);
        if (indicatorDueDate.getText().toString().isEmpty()) {
            return;
        }
        try {
            List<IAccount> list = AuthenticationManager.getInstance().getPublicClient().getAccounts();
            for (IAccount user : list) {
                if (user != null) {
                    for (String group_id : SharedPrefsUtil.getPersistentEmailSavedCalendars().keySet()) {
                        if (group_id.equals(IndicatorPreference.Companion.getInstance().getIdenediGroupId())) {
                            if (user.getUsername().equals(SharedPrefsUtil.getPersistentEmailSavedCalendars().get(group_id))) {
                                btnSelectFromCalender.setEnabled(true);
                            }
                        }

                    }

                }
            }
        } catch (Exception e) {
            System.out.println("mUser" + e.getMessage());

        }
        // This is reached even after an exception, but not when the field is empty.
        isDueDateSelected = true;
    }

    /**
     * Shows the Today string when the due date falls on the current day. Both days are compared as
     * yyyyMMdd strings, so the time of day is ignored. Any other day is shown as dd MMM yyyy in
     * the device locale.
     */
    private void setDueDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat datesame = new SimpleDateFormat("yyyyMMdd");
        String currentDate = datesame.format(calendar.getTime());
        String selectDate = datesame.format(dueDatesCalendar.getTime());
        if (currentDate.equals(selectDate)) {
            indicatorDueDate.setText(R.string.today);
        } else {
            // This local dueDateText hides the field of the same name, so the field is never
            // written here.
            SpannableString dueDateText = new SpannableString(String.format("%s", new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale).format(dueDate)));
            indicatorDueDate.setText(dueDateText);
        }
        checkFields();
        checkDueDate();
    }

    /**
     * Opens a date dialog on the current due date. The chosen day becomes the new due date at
     * local midnight, and times that were already set are moved onto that day.
     */
    private void showDatePickerLormetra() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(this
                , (view, year, monthOfYear, dayOfMonth) -> {

            // DatePickerDialog months run from 0, so 1 is added. For example, month index 2 and
            // day 7 give 03 and 07.
            String date = year + "-" + CommonObjects.AddZero(monthOfYear + 1) + "-" + CommonObjects.AddZero(dayOfMonth);// yyyy-MM-dd

            String time = "" + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0);//HH:mm:ss

            String dueDate = date + " " + time + ".000";//yyyy-MM-dd HH:mm:ss.SSS

            isDueDateSelected = true;
            dueDateToBeSent = dueDate;
            try {
                this.dueDate = FormatsUtil.getInstance().getApiFormatDate().parse(dueDateToBeSent);
                dueDatesCalendar.setTime(this.dueDate);
                // Only times that were already set are moved to the new day. The hour and minute
                // fields keep the chosen time of day.
                if (startDate != null) {
                    startDate = timeOnDueDate(startHour, startMinutes);
                }
                if (endDate != null) {
                    endDate = timeOnDueDate(endHour, endMinutes);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            setDueDate();
            checkFields();
            checkDueDate();
        }
                , dueDatesCalendar.get(Calendar.YEAR), dueDatesCalendar.get(Calendar.MONTH), dueDatesCalendar.get(Calendar.DATE));
        datePickerDialog.show();
    }

    /**
     * Opens a 12-hour time picker with keyboard input, starting at the chosen time or at 12:00
     * when none is set. Confirming stores the hour and minute, rebuilds startDate or endDate on
     * the due date, recomputes the static duration, and checks that the end is not before the
     * start.
     */
    public void showTimePicker(boolean isStartTime) {

        MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(isStartTime ?
                        (startHour != -1 ? startHour : 12) : (endHour != -1 ? endHour : 12))
                .setMinute(isStartTime ?
                        (startMinutes != -1 ? startMinutes : 0) :
                        (endMinutes != -1 ? endMinutes : 0));

        MaterialTimePicker picker = builder.setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD).build();

        // Cancelling keeps any earlier choice. The hour fields are reset only if a text field
        // returns null.
        picker.addOnNegativeButtonClickListener(view -> {
            if (startTime.getText() == null) {
                startHour = -1;
            }
            if (endTime.getText() == null) {
                endHour = -1;
            }
        });
        picker.addOnPositiveButtonClickListener(view -> {
            System.out.println("Minute Value" + picker.getMinute());
            System.out.println("Hour Value" + picker.getHour());

            if (isStartTime) {
                Calendar cal = Calendar.getInstance();
                // The start and end timestamps take their day from dueDate at the moment the time
                // is confirmed. They are rebuilt here, in onActivityResult, and again on the new
                // day when a different due date is chosen.
                cal.setTime(this.dueDate);
                startHour = picker.getHour();
                startMinutes = picker.getMinute();
                cal.set(Calendar.MINUTE, startMinutes);
                cal.set(Calendar.HOUR_OF_DAY, startHour);
                startDate = getApiFormatDate().format(cal.getTime());
                // If no end time is set yet, the "duration" is just the start time itself. This
                // keeps hour non-negative, so the range check below passes.
                if (endHour != -1) {
                    hour = endHour - startHour;
                } else {
                    hour = startHour;
                }
                if (endMinutes != -1) {
                    minutes = endMinutes - startMinutes;
                } else {
                    minutes = startMinutes;

                }

            } else {
                Calendar cal = Calendar.getInstance();
                cal.setTime(this.dueDate);
                endHour = picker.getHour();
                endMinutes = picker.getMinute();
                cal.set(Calendar.MINUTE, endMinutes);
                cal.set(Calendar.HOUR_OF_DAY, endHour);
                endDate = getApiFormatDate().format(cal.getTime());
                // When no start is set, startHour is -1, so hour becomes endHour + 1 and the range
                // check passes.
                hour = endHour - startHour;
                minutes = endMinutes - startMinutes;
            }

            // The range is valid when the end hour is not earlier, and when the hours are equal
            // the end minute is not earlier. For example, 9:30 to 10:15 gives hour 1 and minutes
            // -15, which is valid. 10:15 to 9:30 gives hour -1, which is rejected.
            if (hour >= 0 && (startHour != endHour || endMinutes >= startMinutes)) {
                isStartDateBeforeDueDate = true;
                // Converts the 24-hour value to 12-hour text. Hour 0 shows as 12 AM, hour 12 as 12
                // PM, and hour 13 as 1 PM, with minutes padded to two digits.
                if (picker.getHour() < 12) {
                    if (isStartTime) {
                        startTime.setText(String.format("%d:%s %s", (picker.getHour() == 0 ? 12 : picker.getHour()), (picker.getMinute() < 10 ? "0" + picker.getMinute() : picker.getMinute() + ""), getResources().getString(R.string.mdtp_am)));

                    } else {
                        endTime.setText(String.format("%d:%s %s", (picker.getHour() == 0 ? 12 : picker.getHour()), (picker.getMinute() < 10 ? "0" + picker.getMinute() : picker.getMinute() + ""), getResources().getString(R.string.mdtp_am)));
                    }
                } else {
                    if (isStartTime) {
                        startTime.setText(String.format("%d:%s %s", ((picker.getHour() - 12 == 0 ? 12 : picker.getHour() - 12)), (picker.getMinute() < 10 ? "0" + picker.getMinute() : picker.getMinute() + ""), getResources().getString(R.string.mdtp_pm)));

                    } else {
                        endTime.setText(String.format("%d:%s %s", ((picker.getHour() - 12 == 0 ? 12 : picker.getHour() - 12)), (picker.getMinute() < 10 ? "0" + picker.getMinute() : picker.getMinute() + ""), getResources().getString(R.string.mdtp_pm)));
                    }
                }
                // Recolours the start time black, which clears any red left by an earlier invalid
                // range.
                if (startHour != -1) {
                    String text = startTime.getText().toString();
                    SpannableString ss1 = new SpannableString(text);
                    ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startTime.setText(ss1);
                }
            } else {
                // The start time turns red to mark the invalid range, and scheduling is blocked
                // until a valid range is picked.
                if (startHour != -1) {
                    if (isStartTime) {
                        String text1 = String.format("%d:%s %s", (picker.getHour() % 12 == 0 ? 12 : picker.getHour() % 12), (picker.getMinute() < 10 ? "0" + picker.getMinute() : picker.getMinute() + ""), (picker.getHour() < 12 ? getResources().getString(R.string.mdtp_am) : getResources().getString(R.string.mdtp_pm)));
                        SpannableString ss1 = new SpannableString(text1);
                        ss1.setSpan(new ForegroundColorSpan(Color.RED), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startTime.setText(ss1);
                    } else {
                        String text = startTime.getText().toString();
                        SpannableString ss1 = new SpannableString(text);
                        ss1.setSpan(new ForegroundColorSpan(Color.RED), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startTime.setText(ss1);
                    }
                    isStartDateBeforeDueDate = false;
                }

                // The chosen end time is still shown in normal colour. Only the start time turns
                // red.
                if (!isStartTime) {
                    if (picker.getHour() < 12) {
                        endTime.setText(String.format("%d:%s %s", (picker.getHour() == 0 ? 12 : picker.getHour()), (picker.getMinute() < 10 ? "0" + picker.getMinute() : picker.getMinute() + ""), getResources().getString(R.string.mdtp_am)));

                    } else {
                        endTime.setText(String.format("%d:%s %s", (picker.getHour() - 12 == 0 ? 12 : picker.getHour() - 12), (picker.getMinute() < 10 ? "0" + picker.getMinute() : picker.getMinute() + ""), getResources().getString(R.string.mdtp_pm)));

                    }
                } else {
                    if (isStartDateBeforeDueDate) {
                        String text = startTime.getText().toString();
                        SpannableString ss1 = new SpannableString(text);
                        ss1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, ss1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startTime.setText(ss1);
                    }
                }
            }
            // Borrows an hour when the minute difference is negative. For example, hour 1 and
            // minutes -15 become 0 hours and 45 minutes.
            if (minutes < 0) {
                hour = hour - 1;
                minutes = minutes + 60;
            }
            checkFields();
        });
        picker.show(getSupportFragmentManager(), "fragment_tag");
    }

    /**
     * A new formatter is made on each call, so no formatter state is shared between callers.
     * Locale.US keeps the digits and pattern fixed whatever the device language.
     */
    public SimpleDateFormat getApiFormatDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }

    /**
     * Keeps dueDate's year, month and day and replaces the hour and minute. Seconds and
     * milliseconds come from dueDate, which holds zeros once a day has been picked in the dialog.
     */
    private String timeOnDueDate(int hourOfDay, int minute) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(this.dueDate);
        cal.set(Calendar.MINUTE, minute);
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        return getApiFormatDate().format(cal.getTime());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Expects startTime and endTime extras in h:mm a form. For example, "9:30 PM" parses to
        // hour 21 and minute 30. Both are placed on the due date's day.
        if (resultCode == RESULT_OK && data != null && requestCode == KEY_REQUEST_SELECT_TIME) {
            String startTime = data.getStringExtra("startTime").trim();
            String endTime = data.getStringExtra("endTime").trim();
            Calendar cal = Calendar.getInstance();
            cal.setTime(this.dueDate);
            // The parse uses the default locale, so the AM/PM marker must match the device
            // language.
            SimpleDateFormat sdf = new SimpleDateFormat("h:mm a");
            Calendar calendar1 = Calendar.getInstance();
            try {
                calendar1.setTime(sdf.parse(startTime));
                startHour = calendar1.get(Calendar.HOUR_OF_DAY);
                startMinutes = calendar1.get(Calendar.MINUTE);
                cal.set(Calendar.MINUTE, startMinutes);
                cal.set(Calendar.HOUR_OF_DAY, startHour);
                startDate = getApiFormatDate().format(cal.getTime());
                this.startTime.setText(startTime);

            } catch (ParseException e) {
                e.printStackTrace();
                addToCalnder = false;
                return;
            }
            try {
                calendar1.setTime(sdf.parse(endTime));
                endHour = calendar1.get(Calendar.HOUR_OF_DAY);
                endMinutes = calendar1.get(Calendar.MINUTE);
                cal.set(Calendar.MINUTE, endMinutes);
                cal.set(Calendar.HOUR_OF_DAY, endHour);
                endDate = getApiFormatDate().format(cal.getTime());
                this.endTime.setText(endTime);
            } catch (ParseException e) {
                e.printStackTrace();
                addToCalnder = false;
                return;
            }
            // This is the only place that turns on creation of the calendar event after the save.
            addToCalnder = true;
            checkFields();

        }
    }

    /**
     * Builds an event from the title, note and start and end timestamps, and posts it to the
     * signed-in user's Graph calendar. The bearer token is the one saved for the current group id.
     * Without a network connection it returns with no message and leaves the screen open.
     */
    private void createMicrosoftCalendarEvents() {
        if (!isNetworkConnected()) {
            return;
        }

        Calendar.getInstance().setTime(dueDate);

        StringBuilder urlString = new StringBuilder();
        String object = title;
        // Adds the current epoch milliseconds to Id as numbers before converting the sum to text.
        String tempId = String.valueOf(Id + System.currentTimeMillis());
        LinkedList attendees = new LinkedList<>();

        Body temp = new Body();
        // The activity note becomes the event body and is sent as HTML content.
        temp.setContent(note);
        temp.setContentType("HTML");

        End end = new End();
        try {
            // Converts the stored timestamp to ISO 8601 and tags it with the device's time zone
            // id. If parsing fails, only a log line is written and the end has no time set.
            end.setDateTime(DateTimeUtils.javaDateToIso8601(getApiFormatDate().parse(endDate)));
            end.setTimeZone(String.valueOf(TimeZone.getDefault().getID()));
        } catch (ParseException e) {
            Log.d(TAG, "createMicrosoftCalendarEvents:End" + "  " + e.getMessage());
            e.printStackTrace();
        }


        Start start = new Start();
        try {
            start.setDateTime(DateTimeUtils.javaDateToIso8601(getApiFormatDate().parse(startDate)));
            start.setTimeZone(String.valueOf(TimeZone.getDefault().getID()));
        } catch (ParseException e) {
            Log.d(TAG, "createMicrosoftCalendarEvents:Start" + "  " + e.getMessage());
            e.printStackTrace();
        }

        Location location = new Location();

        MicrosoftEventRequestModel eventRequestModel = new MicrosoftEventRequestModel(true, attendees, temp, end, location, start, object, tempId);

        urlString.append("https://graph.microsoft.com/v1.0/me/events");
        String accessToken = null;

        // Looks up the saved access token for the current group id. If none is saved, the header
        // carries "Bearer null".
        for (String groupID : SharedPrefsUtil.getPersistentSavedCalendars().keySet()) {
            if (groupID.equals(IndicatorPreference.Companion.getInstance().getIdenediGroupId())) {
                accessToken = Objects.requireNonNull(SharedPrefsUtil.getPersistentSavedCalendars().get(groupID));
            }
        }
        IndicatorKTXKt.showProgress(this);
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient(false).createCalendarEvents(urlString.toString(), "Bearer " + accessToken, eventRequestModel), new Callback<MicrosoftCreateEventResponse>() {
            @Override
            public void onResponse(Call<MicrosoftCreateEventResponse> call, Response<MicrosoftCreateEventResponse> response) {
                if (response.isSuccessful()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    IndicatorKTXKt.hideProgress();
                    // 400 is reported as an activity that is already scheduled. Other codes, apart
                    // from 401, only hide the progress indicator.
                    if (response.code() == 400) {
                        Toast.makeText(ScheduleBackLogActivity.this, "This Activity Already Scheduled", Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 401) {
                        IndicatorKTXKt.showProgress(ScheduleBackLogActivity.this);
                        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
                        try {
                            List<IAccount> list = authenticationManager.getPublicClient().getAccounts();
                            for (IAccount user : list) {
                                for (String group_id : SharedPrefsUtil.getPersistentEmailSavedCalendars().keySet()) {
                                    if (group_id.equals(IndicatorPreference.Companion.getInstance().getIdenediGroupId())) {
                                        if (user.getUsername().equals(SharedPrefsUtil.getPersistentEmailSavedCalendars().get(group_id))) {
                                            mUser = user;
                                        }
                                    }
                                }

                            }
                            authenticationManager.callAcquireTokenSilent(mUser, true, ScheduleBackLogActivity.this);
                        } catch (Exception e) {
                            IndicatorKTXKt.hideProgress();
                            Toast.makeText(ScheduleBackLogActivity.this, "Please connect your account ", Toast.LENGTH_SHORT).show();

                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<MicrosoftCreateEventResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();

            }
        });
    }

    @Override
    public void onSuccess(AuthenticationResult authenticationResult) {
        IndicatorKTXKt.hideProgress();
        SharedPrefsUtil.persistAuthToken(authenticationResult);

        HashMap<String, String> tokenSaved;
        // Merges the new token into the existing map and writes the whole map back as JSON, so
        // entries for other groups are kept.
        tokenSaved = SharedPrefsUtil.getPersistentSavedCalendars();
        tokenSaved.put(IndicatorPreference.Companion.getInstance().getIdenediGroupId(), authenticationResult.getAccessToken());
        String tokenJson = new Gson().toJson(tokenSaved);
        SharedPrefsUtil.persistSavedCalendars(tokenJson);
        HashMap<String, String> tokenSavedEmails;
        tokenSavedEmails = SharedPrefsUtil.getPersistentEmailSavedCalendars();
        tokenSavedEmails.put(IndicatorPreference.Companion.getInstance().getIdenediGroupId(), authenticationResult.getAccount().getUsername());
        String tokenJsonEmails = new Gson().toJson(tokenSavedEmails);
        SharedPrefsUtil.persistSavedCalendarsEmails(tokenJsonEmails);
        String email = authenticationResult.getAccount().getUsername();
        int indexAt = email.indexOf("@");
        SharedPrefsUtil.persistUserEmail(authenticationResult.getAccount().getUsername());
        SharedPrefsUtil.persistUserTenant(email.substring(indexAt + 1));
        SharedPrefsUtil.persistUserID(authenticationResult);
        createMicrosoftCalendarEvents();

    }

    @Override
    public void onError(MsalException exception) {
        IndicatorKTXKt.hideProgress();
    }

    @Override
    public void onError(Exception e) {
        IndicatorKTXKt.hideProgress();
    }

    @Override
    public void onCancel() {
        IndicatorKTXKt.hideProgress();
    }
}
