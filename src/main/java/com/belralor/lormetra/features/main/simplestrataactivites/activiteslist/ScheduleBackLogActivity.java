/*
 * Lets the user choose a due date and optional start and end times for one activity, then sends
 * them to the backend; when both times came back from the calendar screen, it also creates a
 * Microsoft Graph calendar event. onCreate reads the launching extras and wires the listeners.
 * Each date change runs setDueDate, which refreshes the date text and then runs checkFields and
 * checkDueDate to update the buttons. Time picks fill startHour/startMinutes/endHour/endMinutes
 * and the startDate/endDate strings that doToday sends. A successful doToday either finishes with
 * RESULT_OK or chains into createMicrosoftCalendarEvents; a 401 there triggers a silent token
 * refresh, and its onSuccess callback retries the event.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.MicrosoftCreateEventResponse;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.Attendee;
import com.lormetra.indicators.activities.CalendarViewActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.Body;
import com.belralor.lormetra.features.main.simplestrataactivites.End;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.Location;
import com.belralor.lormetra.features.main.simplestrataactivites.MicrosoftEventRequestModel;
import com.belralor.lormetra.features.main.simplestrataactivites.Start;
import com.belralor.lormetra.features.main.simplestrataactivites.externalcalendar.AuthenticationManager;
import com.belralor.lormetra.features.main.simplestrataactivites.externalcalendar.MSALAuthenticationCallback;
import com.belralor.lormetra.features.main.simplestrataactivites.externalcalendar.util.SharedPrefsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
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
 * Keeps the picked date and times in fields between dialogs, screen results and network callbacks;
 * it is also the MSALAuthenticationCallback that the silent token refresh reports back to.
 */
public class ScheduleBackLogActivity extends BaseActivity implements MSALAuthenticationCallback {
    /**
     * Holds the same value, 123, that the calendar button passes to startActivityForResult, so
     * onActivityResult handles that screen's result under this case.
     */
    public static final int KEY_REQUEST_SELECT_TIME = 123;
    public static Integer amPm = -1;

    /**
     * Static, so the values are shared by every instance. The time picker sets them to end minus
     * start once both sides exist, with a minute borrow: start 9:30 and end 11:15 give 2 and -15,
     * which become 1 and 45.
     */
    public static Integer hour;
    public static Integer minutes;

    private static final String TAG = "ScheduleBackLogActivity";
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.valrelia.R.id.cancel_button)
    Button cancelButton;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.activity_title_text_view)
    TextView activityTitle;
    @BindView(R.id.indicatorDueDate)
    EditText indicatorDueDate;
    @BindView(R.id.dateTextInputLayout)
    TextInputLayout dateTextInputLayout;
    @BindView(R.id.due_date_image_linear_layout)
    LinearLayout dueDateImageLinearLayout;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.btnSelectFromCalender)
    AppCompatButton btnSelectFromCalender;

    @BindView(R.id.schedule_button)
    Button scheduleButton;
    @BindView(R.id.start_time_edit_text)
    EditText startTime;
    @BindView(R.id.end_time_edit_text)
    EditText endTime;

    Intent argsReceived;
    int appType;
    int Id;
    Calendar dueDatesCalendar;
    /**
     * Set by the date picker to the picked day at midnight, in the form "yyyy-MM-dd 00:00:00.000".
     */
    String dueDateToBeSent = null;
    /**
     * Both strings use the "yyyy-MM-dd HH:mm:ss.SSS" format. They stay null until that side's time
     * is picked or returned, and doToday sends them exactly as they are.
     */
    private String startDate;
    private String endDate;
    SpannableString dueDateText;
    Date dueDate = null;
    /**
     * Gates the schedule button's click. checkDueDate sets it whenever the date field has text,
     * and onCreate reaches checkDueDate through setDueDate.
     */
    private boolean isDueDateSelected = false;
    String title = "", description = "", note = "";
    /**
     * -1 means that side has not been chosen yet; the picker then opens at 12:00 for that side.
     */
    private int startHour = -1;
    private int startMinutes = -1;
    private int endHour = -1;
    private int endMinutes = -1;
    /**
     * Becomes false when a start time after the end time is painted red in the time picker
     * handler.
     */
    private boolean isStartDateBeforeDueDate = true;
    /**
     * Set true only after onActivityResult parses both returned times; it decides whether a
     * successful doToday goes on to create the calendar event.
     */
    boolean addToCalnder=false;
    /**
     * The account matched to the current group's saved calendar email. It is handed to the silent
     * token refresh after a 401.
     */
    private IAccount mUser;


    /**
     * The extra keys written here must match the ones onCreate reads back. The id and appType end
     * up in the due-date request.
     */
    public static Intent getIntent(Context context, int ID, int appType, String activitTitle, String description, String notes) {
        return new Intent(context, ScheduleBackLogActivity.class)
                .putExtra("activityId", ID)
                .putExtra("appType", appType)
                .putExtra("activityTitle", activitTitle)
                .putExtra("activityDescription", description)
                .putExtra("activityNote", notes);
    }

    /**
     * The click listeners read appType and Id only when they fire, so these fields are loaded from
     * the extras below before anyone can tap. setDueDate runs last so the date field and both
     * buttons reflect the starting date.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        changeStatusBarColor(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageResource(R.drawable.ic_back_arrow);
        ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(true);
            }
        });
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(false);
            }
        });

        cancelButton.setOnClickListener(view -> onBackPressed());

        // Taps do nothing until a due date has been marked as selected.
        scheduleButton.setOnClickListener(view -> {
            if(isDueDateSelected){
                doToday(appType, Id);
            }

        });
        argsReceived = getIntent();

        tvToolbarTitle.setText(R.string.plan);
        // The calendar and dueDate both start at the current moment. The field therefore shows the
        // "today" string, and today is what gets sent unless another day is picked.
        dueDatesCalendar = Calendar.getInstance();
        dueDate = dueDatesCalendar.getTime();
        title = argsReceived.getStringExtra("activityTitle");
        description = argsReceived.getStringExtra("activityDescription");
        note = argsReceived.getStringExtra("activityNote");

        // Falls back to the description when the title extra is null or empty. The result is also
        // used as the calendar event's subject.
        title = title != null && !title.isEmpty() ? title : description;
        activityTitle.setText(title);
        appType = argsReceived.getIntExtra("appType", 0);
        Id = argsReceived.getIntExtra("activityId", 0);
        indicatorDueDate.setTextColor(getResources().getColor(R.color.C303030));
        indicatorDueDate.setOnClickListener(view1 -> showDatePickerLormetra());

        // Passes the current due date, in the API day format, along with the texts. The chosen
        // times come back in onActivityResult under request code 123.
        btnSelectFromCalender.setOnClickListener(view -> {

            Intent intent=new Intent(this,CalendarViewActivity.class);
            intent.putExtra("dayDate",FormatsUtil.getInstance().getApiFormatDayDate().format(dueDate));
            intent.putExtra("title",title);
            intent.putExtra("note",note);
            intent.putExtra("description",description);
            startActivityForResult(intent,123);
        });

        setDueDate();
    }


    /**
     * Picks the endpoint by appType: 0 uses UpdateDueDate, any other value uses the EngPro
     * variant. It sends the id, dueDate in FormatsUtil's API date format, and startDate/endDate,
     * which may still be null. A non-successful response only hides the progress, so the screen
     * stays open for another try.
     */
    public void doToday(int appType, int id) {

        String url = appType == 0 ? String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/UpdateDueDate") : String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/EngPro/UpdateDueDate");


        // The bearer token comes from SimpleStrataManager at call time, not when the screen was
        // created.
        Call<BaseResponse> baseResponseCall = RestClient.getClient().updateDueDate(url, "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), id, FormatsUtil.getInstance().getApiFormatDate().format(dueDate),startDate,endDate);

        showProgress();
        APIHelper.enqueueWithRetry(baseResponseCall, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    // When calendar times were returned, the screen stays open.
                    // createMicrosoftCalendarEvents then owns finishing it.
                    if (addToCalnder)
                        createMicrosoftCalendarEvents();
                    else {
                        setResult(RESULT_OK);
                        finish();
                    }

                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // On a transport failure, the request's method, headers, body (or "" when it has
                // none) and URL are recorded through Utility before the progress is hidden.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);

                hideProgress();
            }
        });

    }

    /**
     * Disables the schedule button first and enables it again only when the date field holds text.
     * The button's state therefore always follows the current field content.
     */
    private void checkFields() {

        scheduleButton.setEnabled(false);
        if(indicatorDueDate.getText().toString().isEmpty())
            return;
        scheduleButton.setEnabled(true);
    }

    /**
     * Enables the calendar button only when an MSAL account's username equals the email saved for
     * the current group's Idenedi key. Any exception from the account lookup is printed and leaves
     * the button disabled. Whether or not an account matches, a non-empty date field marks the due
     * date as selected.
     */
    private void checkDueDate() {

        btnSelectFromCalender.setEnabled(false);
        if(indicatorDueDate.getText().toString().isEmpty())
            return;

        try {
            List<IAccount> accounts = AuthenticationManager.getInstance().getPublicClient().getAccounts();
            for (IAccount account : accounts) {

                if (account != null) {
                    HashMap<String, String> stringStringHashMap = SharedPrefsUtil.getPersistentEmailSavedCalendars();

                    for (String s : stringStringHashMap.keySet()) {
                        if (s.equals(GroupsManager.getInstance().getLormetraGroupObject().Idenedi) && account.getUsername().equals(SharedPrefsUtil.getPersistentEmailSavedCalendars().get(s))) {
                            btnSelectFromCalender.setEnabled(true);

                        }
                    }
                }

            }
        } catch (Exception e) {
            System.out.println("mUser" + e.getMessage());
        }

        isDueDateSelected = true;
    }

    /**
     * Compares the two days by their "yyyyMMdd" text, so the time of day is ignored. The current
     * day shows the "today" string; any other day shows day, short month and year in the
     * configuration locale. The check reads dueDatesCalendar but formats dueDate, so both must be
     * kept in step, as the date picker does.
     */
    private void setDueDate() {
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyyMMdd");

        if (outputFormat.format(Calendar.getInstance().getTime()).equals(outputFormat.format(dueDatesCalendar.getTime()))) {
            indicatorDueDate.setText(R.string.today);
        } else {
            SimpleDateFormat outputFormatString = new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale);
            SpannableString dueDateString = new SpannableString(String.format("%s", outputFormatString.format(dueDate)));
            indicatorDueDate.setText(dueDateString);
        }
        checkFields();
        checkDueDate();
    }

    /**
     * The dialog opens on the current dueDatesCalendar day. DatePicker months start at zero, so 1
     * is added: month index 2, day 7 describes March 7th. The midnight string is parsed back with
     * the API date format into dueDate and the calendar. If parsing fails, the previous date stays
     * in place.
     */
    private void showDatePickerLormetra() {
        DatePickerDialog datePickerDialog = new android.app.DatePickerDialog(this, new android.app.DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String selectedDate = year + "-" + CommonObjects.AddZero((month + 1)) + "-" + CommonObjects.AddZero(dayOfMonth);
                String selectedTime = CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ".000";
                String dateTime = selectedDate + " " + selectedTime;
                isDueDateSelected = true;
                dueDateToBeSent = dateTime;
                try {
                    dueDate = FormatsUtil.getInstance().getApiFormatDate().parse(dateTime);
                    dueDatesCalendar.setTime(dueDate);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                setDueDate();
                checkFields();
                checkDueDate();

            }
        }, dueDatesCalendar.get(Calendar.YEAR), dueDatesCalendar.get(Calendar.MONTH), dueDatesCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();


    }

    /**
     * Opens a 12-hour, keyboard-mode picker preset to the side's last chosen hour and minute, or
     * to 12:00 when that side is still -1. The isStart flag decides which set of fields the OK
     * handler writes.
     */
    public void showTimePicker(boolean isStart) {
        MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(isStart ? startHour != -1 ? startHour : 12 : endHour != -1 ? endHour : 12)
                .setMinute(isStart ? startMinutes != -1 ? startMinutes : 0 : endMinutes != -1 ? endMinutes : 0)
                .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                .build();

        timePicker.addOnNegativeButtonClickListener(view -> {

            if (startTime.getText()==null)
                startHour=-1;
            if (endTime.getText()==null)
                endHour=-1;
        });

        timePicker.addOnPositiveButtonClickListener(view -> {

            System.out.println("Minute Value" + timePicker.getMinute());
            System.out.println("Hour Value" + timePicker.getHour());

            // The picked time is applied to a copy of dueDate's day, so startDate and endDate
            // carry the due date with the new hour and minute. Seconds and milliseconds come from
            // dueDate.
            if (isStart) {
                Calendar calstart = Calendar.getInstance();
                calstart.setTime(dueDate);
                startHour = timePicker.getHour();
                startMinutes = timePicker.getMinute();
                calstart.set(Calendar.MINUTE, startMinutes);
                calstart.set(Calendar.HOUR_OF_DAY, startHour);
                startDate= getApiFormatDate().format(calstart.getTime());
                // While no end time exists, hour and minutes hold the start time itself. Once both
                // sides exist they hold end minus start.
                hour=endHour!=-1?endHour-startHour:startHour;
                minutes=endMinutes!=-1?endMinutes-startMinutes:startMinutes;
            } else {
                Calendar calEnd = Calendar.getInstance();
                calEnd.setTime(dueDate);
                endHour = timePicker.getHour();
                endMinutes = timePicker.getMinute();
                calEnd.set(Calendar.MINUTE, endMinutes);
                calEnd.set(Calendar.HOUR_OF_DAY, endHour);
                endDate= getApiFormatDate().format(calEnd.getTime());
                hour=endHour- startHour;
                minutes =endMinutes- startMinutes;
            }
            // The pair counts as valid when the hour difference is not negative and the end minute
            // is not earlier within the same hour. Start 10:40 with end 10:20 gives hour 0 but
            // fails the second check; start 10:20 with end 11:10 passes. With no end set yet, hour
            // equals the start hour, so this branch is taken.
            if (hour>=0 && !(startHour==endHour && endMinutes<startMinutes)){
                isStartDateBeforeDueDate=true;
                // Converts 24-hour values for display: 0 shows as 12 AM, 12 as 12 PM, and 13 as 1
                // PM. Minutes below 10 get a leading zero.
                if (timePicker.getHour() < 12) {
                    if (isStart)
                        startTime.setText(String.format("%d:%s %s", timePicker.getHour() != 0 ? timePicker.getHour() : 12, timePicker.getMinute() < 10 ? ("0" + timePicker.getMinute()) : (timePicker.getMinute() + ""), getResources().getString(R.string.mdtp_am)));
                    else
                        endTime.setText(String.format("%d:%s %s", timePicker.getHour() != 0 ? timePicker.getHour() : 12, timePicker.getMinute() < 10 ? ("0" + timePicker.getMinute()) : (timePicker.getMinute() + ""), getResources().getString(R.string.mdtp_am)));
                } else if (isStart)
                    startTime.setText(String.format("%d:%s %s", (timePicker.getHour() - 12) != 0 ? timePicker.getHour() - 12 : 12, timePicker.getMinute() < 10 ? ("0" + timePicker.getMinute()) : (timePicker.getMinute() + ""), getResources().getString(R.string.mdtp_pm)));
                else
                    endTime.setText(String.format("%d:%s %s", (timePicker.getHour() - 12) != 0 ? timePicker.getHour() - 12 : 12, timePicker.getMinute() < 10 ? ("0" + timePicker.getMinute()) : (timePicker.getMinute() + ""), getResources().getString(R.string.mdtp_pm)));

                // Repaints the start text black, which clears any red left by an earlier conflict.
                if (startHour!=-1){
                String startTimeString = startTime.getText().toString();
                SpannableString startTimeSpannable = new SpannableString(startTimeString);
                int color = Color.BLACK;
                startTimeSpannable.setSpan(new ForegroundColorSpan(color), 0, startTimeSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                startTime.setText(startTimeSpannable);}
            }
            else {

                // start time after end time: mark the start time in red
                if (startHour!=-1) {
                    // A freshly picked start is rebuilt from the picker using hour % 12, with 0
                    // shown as 12. When the end was the one picked, the existing start text is
                    // simply recolored.
                    if (isStart) {
                        String StartTimeString = String.format("%d:%s %s", timePicker.getHour() % 12 == 0 ? 12 : timePicker.getHour() % 12, timePicker.getMinute() < 10 ? ("0" + timePicker.getMinute()) : (timePicker.getMinute() + ""), timePicker.getHour() < 12 ? getResources().getString(R.string.mdtp_am) : getResources().getString(R.string.mdtp_pm));
                        SpannableString startTimeSpannable = new SpannableString(StartTimeString);
                        int color = Color.RED;
                        startTimeSpannable.setSpan(new ForegroundColorSpan(color), 0, startTimeSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startTime.setText(startTimeSpannable);
                    }
                    else
                    {
                        String startTimeString = startTime.getText().toString();
                        SpannableString startTimeSpannable = new SpannableString(startTimeString);
                        int color = Color.RED;
                        startTimeSpannable.setSpan(new ForegroundColorSpan(color), 0, startTimeSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        startTime.setText(startTimeSpannable);}

                    isStartDateBeforeDueDate = false;
                }
                // The end field is always written, even when it conflicts, so it shows the chosen
                // value while the start text is red.
                if (!isStart){
                    if (timePicker.getHour() < 12) {
                        endTime.setText(String.format("%d:%s %s", timePicker.getHour() != 0 ? timePicker.getHour() : 12, timePicker.getMinute() < 10 ? ("0" + timePicker.getMinute()) : (timePicker.getMinute() + ""), getResources().getString(R.string.mdtp_am)));
                    } else
                        endTime.setText(String.format("%d:%s %s", (timePicker.getHour() - 12) != 0 ? timePicker.getHour() - 12 : 12, timePicker.getMinute() < 10 ? ("0" + timePicker.getMinute()) : (timePicker.getMinute() + ""), getResources().getString(R.string.mdtp_pm)));
                }else if (isStartDateBeforeDueDate){
                    String startTimeString = startTime.getText().toString();
                    SpannableString startTimeSpannable = new SpannableString(startTimeString);
                    int color = Color.BLACK;
                    startTimeSpannable.setSpan(new ForegroundColorSpan(color), 0, startTimeSpannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startTime.setText(startTimeSpannable);
                }

            } if(minutes<0){
                hour= hour-1;
                minutes =minutes+60;
            }


            // Only the date field drives the schedule button, so time changes never disable it.
            checkFields();
        });
        timePicker.show(getSupportFragmentManager(), "fragment_tag");
    }
    /**
     * Builds a new formatter on every call, so no formatter instance is shared. Locale.US keeps
     * the digits ASCII whatever the device locale. The same pattern both builds and parses
     * startDate and endDate.
     */
    public SimpleDateFormat getApiFormatDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }

    /**
     * On RESULT_OK, both "startTime" and "endTime" extras must be present in the "h:mm a" form.
     * They are parsed with the default locale, so the AM/PM marker must match the device locale.
     * For example, "2:30 PM" gives startHour 14 and startMinutes 30.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&& data!=null){
            switch (requestCode){
                case KEY_REQUEST_SELECT_TIME:

                    String startTimes = data.getStringExtra("startTime").trim();
                    String endTimes = data.getStringExtra("endTime").trim();
                    // sCal holds dueDate's day for both sides. The start fields are written before
                    // the end is parsed, so a bad end value leaves the new start in place while
                    // the calendar flag stays false.
                    Calendar sCal =Calendar.getInstance();
                    sCal.setTime(dueDate);
                    SimpleDateFormat inputDateFormat = new SimpleDateFormat("h:mm a");
                    Calendar sgmt3Cal = Calendar.getInstance();
                    try {
                        sgmt3Cal.setTime(inputDateFormat.parse(startTimes));
                        startHour =sgmt3Cal.get(Calendar.HOUR_OF_DAY);
                        startMinutes =sgmt3Cal.get(Calendar.MINUTE);
                        sCal.set(Calendar.MINUTE,startMinutes);
                        sCal.set(Calendar.HOUR_OF_DAY, startHour);
                        startDate= getApiFormatDate().format(sCal.getTime());
                        startTime.setText(startTimes);


                    } catch (ParseException e) {
                        e.printStackTrace();
                        addToCalnder=false;
                        return;
                    }
                    // A parse failure on either side clears the calendar flag and returns before
                    // it is set below.
                    try {
                        sgmt3Cal.setTime(inputDateFormat.parse(endTimes));
                        endHour =sgmt3Cal.get(Calendar.HOUR_OF_DAY);
                        endMinutes =sgmt3Cal.get(Calendar.MINUTE);
                        sCal.set(Calendar.MINUTE, endMinutes);
                        sCal.set(Calendar.HOUR_OF_DAY, endHour);
                        endDate= getApiFormatDate().format(sCal.getTime());

                        endTime.setText(endTimes);

                    } catch (ParseException e) {
                        e.printStackTrace();
                        addToCalnder=false;
                        return;
                    }
                    // Reached only when both times parsed. From then on, a successful schedule
                    // request chains into creating the calendar event.
                    addToCalnder=true;
                    checkFields();
            }
        }
    }


    /**
     * Returns without doing anything while isNetworkConnected is false. Otherwise it builds the
     * event: the title as subject, the note as an HTML body, an empty attendee list and location,
     * and start and end converted from startDate/endDate to ISO 8601 with the device's default
     * time zone id.
     */
    private void createMicrosoftCalendarEvents() {
        if (!isNetworkConnected)
            return;

        Calendar myCalendar = Calendar.getInstance();
        myCalendar.setTime(this.dueDate);

        StringBuilder stringBuilder = new StringBuilder();
        String subject = title;
        // This is a numeric sum before conversion: Id 7 at 1000 milliseconds gives "1007".
        String id = String.valueOf(Id + System.currentTimeMillis());
        LinkedList<Attendee> categories = new LinkedList<>();
        Boolean allowNewTimeProposals = true;
        Body body = new Body();
        body.setContent(note);
        body.setContentType("HTML");

        End end = new End();
        // If endDate cannot be parsed, the error is only logged and the end stays unset; the
        // request is still sent. The start block below behaves the same way.
        try {

            end.setDateTime(DateTimeUtils.javaDateToIso8601(getApiFormatDate().parse(endDate)));
            end.setTimeZone(TimeZone.getDefault().getID());
        } catch (ParseException e) {
            Log.d(TAG, "createMicrosoftCalendarEvents:End  "+e.getMessage());
            e.printStackTrace();
        }

        Start start = new Start();
        try {
            start.setDateTime(DateTimeUtils.javaDateToIso8601(getApiFormatDate().parse(startDate)));
            start.setTimeZone(TimeZone.getDefault().getID());
        } catch (ParseException e) {
            Log.d(TAG, "createMicrosoftCalendarEvents:Start  "+e.getMessage());

            e.printStackTrace();
        }

        Location microLocation = new Location();
        MicrosoftEventRequestModel microsoftEventRequestModel = new MicrosoftEventRequestModel(allowNewTimeProposals, categories, body, end, microLocation, start, subject, id);
        stringBuilder.append("https://graph.microsoft.com/v1.0/me/events");
        // Takes the access token saved under the current group's Idenedi key. Token stays null if
        // no key matches.
        String Token = null;
        HashMap<String, String> stringStringHashMap = SharedPrefsUtil.getPersistentSavedCalendars();
        for (String s : stringStringHashMap.keySet()) {
            if (s.equals(GroupsManager.getInstance().getLormetraGroupObject().Idenedi)) {
                Token = Objects.requireNonNull(SharedPrefsUtil.getPersistentSavedCalendars().get(s));

            }
        }
        showProgress();

        Call<MicrosoftCreateEventResponse> microsoftCreateEventResponseCall = RestClient.getClient().createCalendarEvents(stringBuilder.toString(), "Bearer " + Token, microsoftEventRequestModel);

        APIHelper.enqueueWithRetry(microsoftCreateEventResponseCall, new Callback<MicrosoftCreateEventResponse>() {
            @Override
            public void onResponse(Call<MicrosoftCreateEventResponse> call, Response<MicrosoftCreateEventResponse> response) {
                if (response.isSuccessful()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    hideProgress();

                    // A 400 reply is shown as already scheduled and the screen stays open. A 401
                    // starts the token refresh below.
                    if (response.code() == 400) {
                        Toast.makeText(ScheduleBackLogActivity.this, "This Activity Already Scheduled", Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 401) {
                        // token expired: find the linked account and refresh the token silently
                        showProgress();
                        AuthenticationManager authenticationManager = AuthenticationManager.getInstance();
                        try {
                            List<IAccount> accounts = authenticationManager.getPublicClient().getAccounts();
                            // Keeps the last account whose username equals the email saved for
                            // this group. If none matches, mUser keeps its earlier value, which is
                            // null on first use. The refresh reports to this activity's onSuccess
                            // or onError.
                            for (IAccount account : accounts) {

                                HashMap<String, String> stringStringHashMap = SharedPrefsUtil.getPersistentEmailSavedCalendars();
                                for (String s : stringStringHashMap.keySet()) {
                                    if (s.equals(GroupsManager.getInstance().getLormetraGroupObject().Idenedi) && account.getUsername().equals(SharedPrefsUtil.getPersistentEmailSavedCalendars().get(s))) {
                                        mUser = account;
                                    }
                                }
                            }
                            authenticationManager.callAcquireTokenSilent(mUser, true, ScheduleBackLogActivity.this);

                        } catch (Exception e) {
                            hideProgress();
                            Toast.makeText(ScheduleBackLogActivity.this, "Please connect your account ", Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MicrosoftCreateEventResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);

                hideProgress();
            }
        });


    }

    @Override
    public int layoutId() {
        return R.layout.activity_schedule_back_log;
    }

    @Override
    public void onSuccess(AuthenticationResult authenticationResult) {
        hideProgress();
        SharedPrefsUtil.persistAuthToken(authenticationResult);
        HashMap<String, String> calendarsIDsSaved = SharedPrefsUtil.getPersistentSavedCalendars();
        calendarsIDsSaved.put(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, authenticationResult.getAccessToken());
        SharedPrefsUtil.persistSavedCalendars(new Gson().toJson(calendarsIDsSaved));
        HashMap<String, String> calendarEmailsIDsSaved = SharedPrefsUtil.getPersistentEmailSavedCalendars();
        calendarEmailsIDsSaved.put(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, authenticationResult.getAccount().getUsername());
        SharedPrefsUtil.persistSavedCalendarsEmails(new Gson().toJson(calendarEmailsIDsSaved));
        String LoginEmail = authenticationResult.getAccount().getUsername();
        int indexOfAt = LoginEmail.indexOf("@");
        String LoginTenant = LoginEmail.substring(indexOfAt + 1);
        SharedPrefsUtil.persistUserEmail(authenticationResult.getAccount().getUsername());
        SharedPrefsUtil.persistUserTenant(LoginTenant);
        SharedPrefsUtil.persistUserID(authenticationResult);

        createMicrosoftCalendarEvents();
    }

    @Override
    public void onError(MsalException exception) {
        hideProgress();
    }

    @Override
    public void onError(Exception exception) {
        hideProgress();
    }

    @Override
    public void onCancel() {
        hideProgress();

    }

}
