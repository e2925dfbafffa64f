/*
 * Lets the user build a repeat rule for an activity: weekly on chosen weekdays, or monthly on a
 * day number or an nth weekday, with a start date, an end condition (a date or a count) and a
 * distribution choice. onCreate reads any existing rule from the launching Intent. init() wires
 * every control and resets the month pickers to today, and initPreviousState() then overwrites
 * those defaults when the Intent carried a weekly or monthly type. Click handlers and text
 * watchers change shared boolean flags and counters, and most call updateFrequencyText,
 * updateRepeatEndsText or canSave to refresh the two summary lines and show or hide the save area.
 * The save button packs the flags into extras for a details screen, and a RESULT_OK from that
 * screen is copied onto the launching Intent and returned as this screen's result.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialSpinnerxxx;
import com.belralor.lormetra.features.main.simplestrataactivites.RecurrenceOnMonthDate;
import com.belralor.lormetra.features.main.simplestrataactivites.RecurrenceOnMonthDay;
import com.belralor.lormetra.features.main.simplestrataactivites.uicomponents.CustomSpinnerAdapter;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AddActivityRecurrenceActivity extends BaseActivity {

    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.no_of_times_linear_layout)
    LinearLayout noOfTimesLinearLayout;
    @BindView(R.id.after_no_image_view)
    ImageView afterNoImageView;
    @BindView(R.id.no_of_time_edit_text)
    EditText noOfTimeEditText;
    @BindView(2131363387)
    TextInputLayout dateTextInputLayout;
    /**
     * Despite its name, this field shows the recurrence start date: init() writes today into it
     * and its click listener opens showDatePickerLormetraStartDate.
     */
    @BindView(R.id.due_date_edit_text)
    EditText indicatorDueDate;
    @BindView(R.id.start_date_value_text_view)
    TextView startDateValueTextView;
    /**
     * Summary line written by updateFrequencyText, for example "Every 2 weeks on Mon,Thu"; its
     * text is also sent as the "everyText" extra when months are selected.
     */
    @BindView(R.id.requerrence_frequency_text_view)
    TextView requerrenceFrequencyTextView;
    /**
     * Summary line written by updateRepeatEndsText, either "On <date>" or "After N times".
     */
    @BindView(R.id.repeats_date_text_view)
    TextView repeatsDateTextView;
    @BindView(R.id.due_date_container)
    FrameLayout dueDateFrameLayout;
    /**
     * Save button inside recurringSelectedLinearLayout; it is reachable only while canSave (or
     * onResetRepeat) makes that layout visible instead of recurringUnSelectedLinearLayout.
     */
    @BindView(R.id.recurring_selected_button)
    Button recurringSelectedButton;
    @BindView(R.id.recurring_selected_linear_layout)
    LinearLayout recurringSelectedLinearLayout;
    @BindView(R.id.recurring_un_selected_linear_layout)
    LinearLayout recurringUnSelectedLinearLayout;
    @BindView(R.id.distribution_even_image_view)
    ImageView distributionEvenImageView;
    @BindView(R.id.distribution_fixed_value_image_view)
    ImageView distributionFixedValueImageView;
    @BindView(R.id.tuesday_image_view)
    ImageView tuesdayImageView;
    @BindView(R.id.sunday_image_view)
    ImageView sundayImageView;
    @BindView(R.id.target_value_text_view)
    TextView targetValueTextView;
    @BindView(R.id.saturday_image_view)
    ImageView saturdayImageView;
    @BindView(R.id.distribution_accumulative_value_image_view)
    ImageView distributionAccumulativeImageView;
    @BindView(R.id.thursday_image_view)
    ImageView thursdayImageView;
    @BindView(R.id.wednesday_image_view)
    ImageView wednesdayImageView;
    @BindView(R.id.friday_image_view)
    ImageView fridayImageView;
    @BindView(R.id.monday_image_view)
    ImageView mondayImageView;
    @BindView(R.id.repeat_image_view)
    ImageView repeatImageView;
    @BindView(R.id.on_image_view)
    ImageView onImageView;
    @BindView(R.id.every_no_of_times_edit_text)
    EditText everyNoOfTimesEditText;
    /**
     * End-date field; its text is set by showDatePickerLormetraRepeatEndsOnDate or restored from
     * the "recurrenceEndsOn" extra.
     */
    @BindView(2131363376)
    EditText repeatEndsOnDateEditText;
    @BindView(2131368182)
    TextView tvToolbarTitle;
    @BindView(R.id.weeks_container_linear_layout)
    LinearLayout weeksContainerLinearLayout;
    @BindView(R.id.months_container_linear_layout)
    LinearLayout monthsContainerLayout;
    @BindView(R.id.on_nth_day_of_month_image_view)
    ImageView onNthDayOfMonthImageView;
    @BindView(R.id.on_st_day_of_month_image_view)
    ImageView onStDayOfMonthImageView;
    @BindView(R.id.weeks_text_view)
    TextView weeksTextView;
    @BindView(R.id.months_text_view)
    TextView monthsTextView;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    /**
     * Day-number spinner for the monthly "nth day" mode; position p maps to monthDate p + 1.
     */
    @BindView(R.id.nth_day_spinner)
    MaterialSpinnerxxx nthDaySpinner;
    /**
     * Weekday-name spinner for the monthly weekday mode; position maps straight to monthDay,
     * Sunday being 0.
     */
    @BindView(R.id.week_day_spinner)
    MaterialSpinnerxxx weekdayNameSpinner;
    /**
     * Occurrence spinner (1st to 5th) for the monthly weekday mode; position p maps to
     * monthDayOccurence p + 1.
     */
    @BindView(R.id.st_day_spinner)
    MaterialSpinnerxxx stWeekDaySpinner;
    /**
     * Spinner choosing whether the day number counts from the start or from the end of the month;
     * its position is stored as monthDateType.
     */
    @BindView(R.id.after_end_month_spinner)
    MaterialSpinnerxxx afterEndMonthSpinner;
    @BindView(R.id.weeks_selected_un_selected_linear_layout)
    LinearLayout weeksLinearLayout;
    @BindView(R.id.months_selected_un_selected_linear_layout)
    LinearLayout monthsLinearLayout;


    /**
     * Start date in the API text format that is sent as "recurrenceStartsOnDate"; set in init(),
     * by the start-date picker and when a stored end date is restored.
     */
    String startDateToBeSent = null;
    /**
     * End date in the API text format, sent as "recurrenceEndsOnDate" only while isOnSelected is
     * true and dueDate is non-null.
     */
    String dueDateToBeSent = null;
    /**
     * Parsed end date; it stays null until the end-date picker or a restored rule parses one, and
     * the save handler skips the end-date extras while it is null.
     */
    Date dueDate = null;
    Date startDate = null;
    Intent argsReceived;
    /**
     * Both calendars start at the current time and supply the year, month and day that each
     * DatePickerDialog opens on.
     */
    Calendar dueDatesCalendar, startsDateCalendar;

    // flags
    boolean isRepeatSelected = false, isWeeksSelected = false, isMonthsSelected = false;
    /**
     * One flag per weekday checkbox; on save each true flag adds its index (0 Sunday to 6
     * Saturday) to the "recurrenceDays" list.
     */
    boolean isSundaySelected = false, isThursdaySelected = false, isMondaySelected = false, isFridaySelected = false, isTuesdaySelected = false,
            isSaturdaySelected = false, isWednesdaySelected = false;
    /**
     * True while the end condition is "on a date"; updateRepeatEndsText then shows "On <date>" and
     * the save handler sends the end date.
     */
    boolean isOnSelected = false;
    /**
     * True while the end condition is "after N times"; the save handler then sends the count
     * parsed from noOfTimeEditText.
     */
    boolean isRepeatAfterNoOfTimesSelected = false;
    /**
     * Distribution choice; the save handler sends 0, 1 or 2 for the first true flag, checked in
     * the order even, fixed, accumulative.
     */
    boolean isDistributionEvenSelected = false, isDistributionFixedValueSelected = false, isDistributionAccumulativeSelected = false;
    /**
     * Month mode pair: the radio handlers set one of these true and the other false, and the save
     * handler builds a month date when the first is true and a month weekday otherwise.
     */
    boolean isNthDayOfMonthSelected = false, isSthDayOfMonthSelected = false;
    /**
     * Beyond the two listed values, -1 is the start value, meaning neither segment chosen;
     * updateFrequencyText returns early for it in weekly mode and canSave treats it as no
     * frequency.
     */
    int everyNoOfTimes = 0, noOfTimes = 0, monthOrWeek = -1;// 0 represents Week, 1 represents Month
    SpannableString dueDateText;


    //Calendar
    int dayOfMonth;
    /**
     * Today's weekday as 0 (Sunday) to 6 (Saturday), the same coding the weekday spinner uses.
     */
    int dayOfWeek;
    private boolean isStartedDateSelected;
    private boolean isDueDateSelected = false;
    private boolean isFirstTime = false;


    //for recurrence
    // for month spinner
    private String nthDay;
    /**
     * Label text of the chosen before/after option, inserted into the monthly summary; nthDay
     * holds the chosen day label the same way.
     */
    private String afterEndMonth;
    int monthDayOccurence; //1 - 5 (occurrence of the week day in the month)
    int monthDay;//where 0: Sun, 1: Mon, 2: Tue, ......6: Sat
    int monthDate;//1 - 31 (1: 1st day, ......)
    int monthDateType; // 0: After, 1: Before ; default - 0
    /**
     * Read from the Intent and passed unchanged to the details screen.
     */
    int appType;
    int Id;
    private String description;
    String targetValue;
    String targetUnit;
    private int recurrenceType = 0;//0: None//1: Weekly//2: Monthly
    /**
     * Stored interval read from the Intent; zero means none was stored and the interval field is
     * left empty.
     */
    private int recurrenceInterval;
    //for month spinner
    private String weekDayIndex;
    /**
     * Weekday name label used in the monthly weekday summary, alongside weekDayIndex for the
     * occurrence label.
     */
    private String weekDayName;
    private ArrayList<Integer> recurrenceDays;//ArrayList of type integers with values 0-6 (0: Sun, 1: Mon, 2: Tue, ......6: Sat)
    private String recurrenceEndsOnDate;//yyyy-MM-dd HH:mm:ss.SSS (1999-12-31 00:00:00.000)
    private String recurrenceStartsOnDate;//yyyy-MM-dd HH:mm:ss.SSS (1999-12-31 00:00:00.000)
    /**
     * Display form of the stored end date, put straight into the end-date field, while
     * recurrenceEndsOnDate is the API form that gets parsed; recurrenceStartsOn pairs with
     * recurrenceStartsOnDate the same way.
     */
    private String recurrenceEndsOn;
    private String recurrenceStartsOn;
    private int recurrenceEndsAfterTimes;//1: One time, 2: Two times.....//default - 0
    private int recurrenceDistribution;//0: Even, 1: Fixed Value, 2: Accumulative (default - 0)
    private RecurrenceOnMonthDay recurrenceOnMonthDay;
    private RecurrenceOnMonthDate recurrenceOnMonthDate;
    /**
     * Labels for the day-number spinner; index i is the label for day i + 1.
     */
    private ArrayList<String> days;
    private ArrayList<String> afterEndMonthArrayList;
    private ArrayList<String> weekDaysNameArrayList;
    private ArrayList<String> weekDaysIndexArrayList;
    private CustomSpinnerAdapter nthDaySpinnerAdapter;
    private CustomSpinnerAdapter afterEndMonthSpinnerAdapter;
    private CustomSpinnerAdapter weekDayIndexSpinnerAdapter;
    private CustomSpinnerAdapter weekNameSpinnerAdapter;


    /**
     * Supplies the layout resource id for this screen through the BaseActivity override.
     */
    @Override
    public int layoutId() {
        return R.layout.activity_recurring_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // ADJUST_PAN pans the window so the focused field stays visible when the keyboard opens,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        // The same Intent object is reused in onActivityResult: the details screen's results are
        // written onto it and it becomes this screen's result.
        argsReceived = getIntent();

        dueDatesCalendar = Calendar.getInstance();
        startsDateCalendar = Calendar.getInstance();


        // Integer extras fall back to 0 when missing, so a missing recurrenceType behaves as "no
        // rule" and leaves init()'s defaults in place.
        appType = argsReceived.getIntExtra("appType", 0);
        Id = argsReceived.getIntExtra("activityId", 0);
        description = argsReceived.getStringExtra("description");
        targetUnit = argsReceived.getStringExtra("targetValueUnit");
        targetValue = argsReceived.getStringExtra("targetValue");


        recurrenceType = argsReceived.getIntExtra("recurrenceType", 0);
        recurrenceInterval = argsReceived.getIntExtra("recurrenceInterval", 0);
        // Null when the extra is missing; initPreviousState checks for null and for an empty list
        // before reading it.
        recurrenceDays = argsReceived.getIntegerArrayListExtra("recurrenceDays");
        recurrenceEndsOnDate = argsReceived.getStringExtra("recurrenceEndsOnDate");
        recurrenceStartsOnDate = argsReceived.getStringExtra("recurrenceStartsOnDate");
        recurrenceEndsOn = argsReceived.getStringExtra("recurrenceEndsOn");
        recurrenceStartsOn = argsReceived.getStringExtra("recurrenceStartsOn");
        recurrenceEndsAfterTimes = argsReceived.getIntExtra("recurrenceEndsAfterTimes", 0);
        recurrenceDistribution = argsReceived.getIntExtra("recurrenceDistribution", 0);
        // Serializable extras are cast to the month rule types; each may be null, and
        // initPreviousState checks both the objects and their fields before use.
        recurrenceOnMonthDay = (RecurrenceOnMonthDay) argsReceived.getSerializableExtra("recurrenceOnMonthDay");
        recurrenceOnMonthDate = (RecurrenceOnMonthDate) argsReceived.getSerializableExtra("recurrenceOnMonthDate");
        // init() must run before initPreviousState(): it attaches the listeners, fills the
        // spinners and selects today's defaults, which the restore step then overwrites with the
        // stored rule.
        init();
        System.out.println("Recurrence Type" + recurrenceType);

        // Only weekly (1) or monthly (2) rules are restored; any other type keeps the repeat
        // switch off and today's defaults.
        if (recurrenceType == 1 || recurrenceType == 2) {
            initPreviousState();
        }

    }

    /**
     * Restores every control from the rule read in onCreate: the repeat switch, the week or month
     * segment, the month mode and its spinner positions, the interval, the weekdays, the end
     * condition and the distribution. It sets flags and images directly rather than going through
     * the click handlers, so anything the stored rule leaves out keeps the value init() gave it.
     */
    private void initPreviousState() {
        repeatImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_toggle_control_on));
        isRepeatSelected = true;

        // The weekly branch only styles the segments and sets monthOrWeek to 0; the weeks
        // container is already visible from initFirstTimeRecurrence.
        if (recurrenceType == 1) {
            //Weekly
            isWeeksSelected = true;
            isMonthsSelected = false;
            weeksTextView.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
            monthsTextView.setTextColor(getResources().getColor(R.color.C303030));
            monthOrWeek = 0;
            weeksLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_left_khaki));
            monthsLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_right));
        } else if (recurrenceType == 2) {
            //Monthly
            monthsTextView.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
            weeksTextView.setTextColor(getResources().getColor(R.color.C303030));
            monthOrWeek = 1;
            isMonthsSelected = true;
            monthsLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_right_khaki));
            weeksLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
            // A month date whose date type is non-null selects the day-number mode; otherwise,
            // including when no month date was passed at all, the weekday-occurrence mode is
            // chosen.
            if (recurrenceOnMonthDate != null) {
                if (recurrenceOnMonthDate.getDateType() != null) {
                    //N th Day of Next N Month(s)

                    isNthDayOfMonthSelected = true;
                    // Stored dates are 1-based and spinner positions 0-based: a stored date of 10
                    // selects position 9, the "10(th) day" label.
                    nthDaySpinner.setSelection(recurrenceOnMonthDate.getDate() - 1);
                    // The stored date type is used directly as the spinner position: 0 selects
                    // "after start of the month", 1 selects "before end of the month".
                    afterEndMonthSpinner.setSelection(recurrenceOnMonthDate.getDateType());


                    // Turns off the weekday-occurrence controls and enables the day-number
                    // controls, the same view changes the nth-day radio handler makes when it is
                    // switched on.
                    isSthDayOfMonthSelected = false;
                    onStDayOfMonthImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
                    stWeekDaySpinner.setEnabled(false);
                    stWeekDaySpinner.setDrawable(null, false);
                    weekdayNameSpinner.setEnabled(false);
                    weekdayNameSpinner.setDrawable(null, false);

                    onNthDayOfMonthImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
                    nthDaySpinner.setEnabled(true);
                    nthDaySpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);
                    afterEndMonthSpinner.setEnabled(true);
                    afterEndMonthSpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);

                } else {

                    if (recurrenceOnMonthDay != null) {
                        // Both fields must be non-null; otherwise the spinners keep today's
                        // weekday and the 1st occurrence from initFirstTimeRecurrence. An
                        // occurrence of 3 selects position 2, the "3(rd)" label, and the weekday
                        // needs no shift because both use 0 for Sunday.
                        if (recurrenceOnMonthDay.getWeekDay() != null && recurrenceOnMonthDay.getWeekDayOccurrence() != null) {
                            stWeekDaySpinner.setSelection(recurrenceOnMonthDay.getWeekDayOccurrence() - 1);
                            weekdayNameSpinner.setSelection(recurrenceOnMonthDay.getWeekDay());
                        }
                    }

                    isSthDayOfMonthSelected = true;
                    onStDayOfMonthImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
                    nthDaySpinner.setEnabled(false);
                    nthDaySpinner.setDrawable(null, false);
                    afterEndMonthSpinner.setEnabled(false);
                    afterEndMonthSpinner.setDrawable(null, false);
                    stWeekDaySpinner.setEnabled(true);
                    stWeekDaySpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);
                    weekdayNameSpinner.setEnabled(true);
                    weekdayNameSpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);


                    isNthDayOfMonthSelected = false;
                    onNthDayOfMonthImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
                }
            } else {

                // No month date object was passed, so the weekday mode is restored from
                // recurrenceOnMonthDay when it is present and complete.
                if (recurrenceOnMonthDay != null) {
                    if (recurrenceOnMonthDay.getWeekDay() != null && recurrenceOnMonthDay.getWeekDayOccurrence() != null) {
                        stWeekDaySpinner.setSelection(recurrenceOnMonthDay.getWeekDayOccurrence() - 1);
                        weekdayNameSpinner.setSelection(recurrenceOnMonthDay.getWeekDay());
                    }
                }
                isSthDayOfMonthSelected = true;
                onStDayOfMonthImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
                nthDaySpinner.setEnabled(false);
                nthDaySpinner.setDrawable(null, false);
                afterEndMonthSpinner.setEnabled(false);
                afterEndMonthSpinner.setDrawable(null, false);
                stWeekDaySpinner.setEnabled(true);
                stWeekDaySpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);
                weekdayNameSpinner.setEnabled(true);
                weekdayNameSpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);


                isNthDayOfMonthSelected = false;
                onNthDayOfMonthImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            }

            // Only the monthly branch swaps containers, showing the month controls and hiding the
            // weekday checkboxes.
            monthsContainerLayout.setVisibility(View.VISIBLE);
            weeksContainerLinearLayout.setVisibility(View.GONE);

        }

        indicatorDueDate.setEnabled(true);
        // Setting the text also fires the interval TextWatcher, which parses it and calls
        // updateFrequencyText; everyNoOfTimes is assigned here as well so it holds the value
        // before the summary refresh below.
        if (recurrenceInterval != 0) {
            everyNoOfTimesEditText.setFocusable(true);
            everyNoOfTimesEditText.setFocusableInTouchMode(true);
            everyNoOfTimesEditText.setEnabled(true);
            everyNoOfTimesEditText.setClickable(true);
            everyNoOfTimesEditText.setText("" + recurrenceInterval);
            everyNoOfTimes = recurrenceInterval;

        }

        // Each stored index from 0 to 6 ticks the matching checkbox; values outside that range are
        // ignored and a repeated index just sets the same flag twice.
        if (recurrenceDays != null) {
            if (recurrenceDays.size() != 0) {
                for (int day : recurrenceDays) {
                    if (day == 0) {
                        isSundaySelected = true;
                        sundayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                    }
                    if (day == 1) {
                        isMondaySelected = true;
                        mondayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                    }
                    if (day == 2) {
                        isTuesdaySelected = true;
                        tuesdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                    }

                    if (day == 3) {
                        isWednesdaySelected = true;
                        wednesdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                    }

                    if (day == 4) {
                        isThursdaySelected = true;
                        thursdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                    }
                    if (day == 5) {
                        isFridaySelected = true;
                        fridayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));

                    }
                    if (day == 6) {
                        isSaturdaySelected = true;
                        saturdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));


                    }
                }
            }
        }

        // The day flags were set without their click handlers, so the summary is refreshed once
        // here; for a weekly rule with no days or a zero interval it returns without writing text.
        updateFrequencyText(everyNoOfTimes, monthOrWeek);


        // A non-zero stored count takes precedence, and the stored end date is not restored in
        // that case.
        if (recurrenceEndsAfterTimes != 0) {
            isRepeatAfterNoOfTimesSelected = true;
            onImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            afterNoImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
            dueDateFrameLayout.setVisibility(View.GONE);
            noOfTimesLinearLayout.setVisibility(View.VISIBLE);
            noOfTimesLinearLayout.setVisibility(View.VISIBLE);
            noOfTimeEditText.setFocusable(true);
            noOfTimeEditText.setFocusableInTouchMode(true);
            noOfTimeEditText.setEnabled(true);
            noOfTimeEditText.setClickable(true);
            // Setting the text fires the count TextWatcher, which marks after-N mode, clears
            // isOnSelected, sets noOfTimes and shows the line; a stored count of 4 gives "After 4
            // times".
            noOfTimeEditText.setText("" + recurrenceEndsAfterTimes);
            noOfTimes = recurrenceEndsAfterTimes;

        } else {
            // The end-date branch needs a non-null, non-empty API date string; otherwise neither
            // end mode is restored and canSave counts the end condition as unmet.
            if (recurrenceEndsOnDate != null) {
                if (!recurrenceEndsOnDate.isEmpty()) {
                    noOfTimeEditText.setFocusable(true);
                    noOfTimeEditText.setFocusableInTouchMode(true);
                    noOfTimeEditText.setEnabled(true);
                    noOfTimeEditText.setClickable(true);

                    isOnSelected = true;
                    onImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
                    dueDateFrameLayout.setVisibility(View.VISIBLE);
                    noOfTimesLinearLayout.setVisibility(View.GONE);
                    afterNoImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));

                    System.out.println("" + recurrenceEndsOn);
                    // isDueDateSelected alone lets canSave count the end condition as met, without
                    // a repeat count.
                    isDueDateSelected = true;
                    dueDateToBeSent = recurrenceEndsOnDate;
                    try {
                        // The field shows the stored display string, while dueDate comes from
                        // parsing the API string; if either step throws, the rest of the block is
                        // skipped and dueDate stays null, so the save handler sends no end date.
                        SpannableString dueDateText = new SpannableString(recurrenceEndsOn);
                        dueDate = FormatsUtil.getInstance().getApiFormatDate().parse(recurrenceEndsOnDate);
                        dueDatesCalendar.setTime(dueDate);
                        repeatEndsOnDateEditText.setText(dueDateText);


                        // noOfTimes is 0 here, but isOnSelected is already true, so the line reads
                        // "On " followed by the month-format date.
                        updateRepeatEndsText(noOfTimes, FormatsUtil.getInstance().getMonthFormat().format(dueDate));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The stored start date is restored only inside this end-date branch;
                    // otherwise, or if parsing fails, the start date stays at today from init().
                    startDateToBeSent = recurrenceStartsOnDate;
                    try {
                        SpannableString dueDateText = new SpannableString(recurrenceStartsOn);
                        startDate = FormatsUtil.getInstance().getApiFormatDate().parse(recurrenceStartsOnDate);
                        startsDateCalendar.setTime(startDate);
                        indicatorDueDate.setText(dueDateText);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        // for distribution
        if (recurrenceDistribution == 0) {
            // Distribution values 0, 1 and 2 select even, fixed and accumulative; any other value
            // leaves all three flags false, and canSave then treats the rule as incomplete.
            isDistributionEvenSelected = true;
            distributionEvenImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
            distributionFixedValueImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            distributionAccumulativeImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
        } else if (recurrenceDistribution == 1) {
            isDistributionFixedValueSelected = true;
            distributionFixedValueImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
            distributionEvenImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            distributionAccumulativeImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));

        } else if (recurrenceDistribution == 2) {
            isDistributionAccumulativeSelected = true;
            distributionAccumulativeImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
            distributionFixedValueImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            distributionEvenImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));


        }


    }

    /**
     * Sets today as the start date, attaches a listener to every control, fills the four spinners
     * and finally selects today's month defaults. Called once from onCreate, before any stored
     * rule is restored.
     */
    private void init() {
        startsDateCalendar = Calendar.getInstance();


        // The start field shows today in the getRecurrenceStartDate format, while startDate and
        // startDateToBeSent get the same instant, so the save handler has a start date even when
        // the picker is never opened.
        SpannableString dueDateText = new SpannableString(String.format("%s", FormatsUtil.getInstance().getRecurrenceStartDate().format(startsDateCalendar.getTime())));
        indicatorDueDate.setText(dueDateText);
        startDate = startsDateCalendar.getTime();
        startDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(startsDateCalendar.getTime());

        // Tapping the start field resets its text colour and opens the start-date picker at
        // startsDateCalendar.
        indicatorDueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indicatorDueDate.setTextColor(getResources().getColor(R.color.C303030));
                showDatePickerLormetraStartDate();
            }
        });

        // A view keeps only one click listener, so the end-date listener set further down, which
        // first checks isRepeatSelected, is the one that runs.
        repeatEndsOnDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                repeatEndsOnDateEditText.setTextColor(getResources().getColor(R.color.C303030));
                showDatePickerLormetraRepeatEndsOnDate();
            }
        });

        tvToolbarTitle.setText(R.string.recurring);
        ibToolbarBack.setVisibility(View.VISIBLE);
        // The toolbar back arrow behaves like the system back button, leaving without setting a
        // result here.
        ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Packs the current flags and values into extras for the details screen and starts it for
        // a result; nothing is written back to this screen's own result until that screen answers.
        recurringSelectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AddActivityRecurrenceActivity.this, AddActivityRecurenceDetailsActivity.class);
                i.putExtra("activityId", 1);
                i.putExtra("appType", appType);
                i.putExtra("recurrenceInterval", everyNoOfTimes);
                // monthOrWeek 0 is sent as recurrenceType 1 (weekly); any other value, 1 or the
                // unset -1, is sent as 2 (monthly).
                i.putExtra("recurrenceType", monthOrWeek == 0 ? 1 : 2);
                i.putExtra("description", description);
                i.putExtra("targetValue", targetValue);
                // Indices are added in Saturday-first order, so Saturday and Monday ticked give
                // the list [6, 1].
                ArrayList<Integer> days = new ArrayList<>();
                if (isSaturdaySelected) {
                    days.add(6);
                }
                if (isSundaySelected) {
                    days.add(0);
                }
                if (isMondaySelected) {
                    days.add(1);
                }
                if (isTuesdaySelected) {
                    days.add(2);
                }
                if (isWednesdaySelected) {
                    days.add(3);
                }
                if (isThursdaySelected) {
                    days.add(4);
                }
                if (isFridaySelected) {
                    days.add(5);
                }

                i.putIntegerArrayListExtra("recurrenceDays", days);

                // In month mode the summary text goes along; nth-day mode sends a
                // RecurrenceOnMonthDate with monthDate 1 to 31 and monthDateType 0 or 1, and
                // weekday mode sends a RecurrenceOnMonthDay with monthDay 0 to 6 and occurrence 1
                // to 5.
                if (isMonthsSelected) {
                    i.putExtra("isMonth", true);
                    i.putExtra("everyText", requerrenceFrequencyTextView.getText().toString());
                    if (isNthDayOfMonthSelected) {
                        RecurrenceOnMonthDate recurrenceOnMonthDate = new RecurrenceOnMonthDate();
                        recurrenceOnMonthDate.setDate(monthDate);
                        recurrenceOnMonthDate.setDateType(monthDateType);
                        i.putExtra("recurrenceOnMonthDate", recurrenceOnMonthDate);
                    } else {
                        RecurrenceOnMonthDay recurrenceOnMonthDay = new RecurrenceOnMonthDay();
                        recurrenceOnMonthDay.setWeekDay(monthDay);
                        recurrenceOnMonthDay.setWeekDayOccurrence(monthDayOccurence);
                        i.putExtra("recurrenceOnMonthDay", recurrenceOnMonthDay);
                    }
                } else {
                    i.putExtra("isMonth", false);
                }

                // The end date is sent twice: as the API string and as a "dd MMM yyyy" display
                // string in the device locale.
                if (isOnSelected && dueDate != null) {

                    i.putExtra("recurrenceEndsOnDate", dueDateToBeSent);
                    // dueDate is set by the end-date picker or by restored state. Without it no
                    // end date is sent.
                    String repeatDate = (new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale)).format(dueDate);
                    i.putExtra("recurrenceEndsOn", repeatDate);

                } else if (isRepeatAfterNoOfTimesSelected) {
                    // The count is read again from the field text here, not taken from noOfTimes.
                    i.putExtra("recurrenceEndsAfterTimes", Integer.parseInt(noOfTimeEditText.getText().toString()));

                }

                // Only the first true flag is sent, checked in the order even, fixed,
                // accumulative; when none is true no distribution extra is added.
                if (isDistributionEvenSelected) {
                    i.putExtra("recurrenceDistribution", 0);
                } else if (isDistributionFixedValueSelected) {
                    i.putExtra("recurrenceDistribution", 1);

                } else if (isDistributionAccumulativeSelected) {
                    i.putExtra("recurrenceDistribution", 2);

                }

                i.putExtra("recurrenceStartsOnDate", startDateToBeSent);
                // The local string startDate shadows the Date field of the same name, so the field
                // is reached through AddActivityRecurrenceActivity.this.
                String startDate = (new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale)).format(AddActivityRecurrenceActivity.this.startDate);
                i.putExtra("recurrenceStartsOn", startDate);
                // Request code 1229 is the one onActivityResult checks before copying the results
                // back.
                startActivityForResult(i, 1229);
            }
        });

        // Shows value and unit separated by a space: a target "10" with unit "hours" reads "10
        // hours".
        targetValueTextView.setText(String.format("%s %s", targetValue, targetUnit));

        // Taps on the end-date field do nothing while the repeat switch is off; otherwise they
        // reset its colour and open the end-date picker.
        repeatEndsOnDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRepeatSelected)
                    return;
                repeatEndsOnDateEditText.setTextColor(getResources().getColor(R.color.C303030));
                showDatePickerLormetraRepeatEndsOnDate();
            }
        });

        // Master repeat switch: turning it on enables the inputs and loads the defaults, and
        // turning it off clears everything through onResetRepeat.
        repeatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                isRepeatSelected = !isRepeatSelected;
                if (isRepeatSelected) {

                    // The start field stays enabled but not focusable, so it takes no keyboard
                    // input and taps reach its click listener, which opens the date picker.
                    indicatorDueDate.setEnabled(true);
                    indicatorDueDate.setFocusable(false);
                    noOfTimeEditText.setFocusable(true);
                    noOfTimeEditText.setEnabled(true);
                    noOfTimeEditText.setClickable(true);
                    noOfTimeEditText.setFocusableInTouchMode(true);
                    everyNoOfTimesEditText.setEnabled(true);
                    everyNoOfTimesEditText.setFocusable(true);
                    everyNoOfTimesEditText.setClickable(true);
                    everyNoOfTimesEditText.setFocusableInTouchMode(true);

                    // Loads the defaults: weekly, fixed distribution, "on date" end, and today's
                    // weekday ticked.
                    setRepeatDefaultValues();
                    isFirstTime = false;

                    repeatImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_toggle_control_on));

                } else {

                    repeatImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icon_control_toggle_off));
                    onResetRepeat();
                }
            }
        });


        // Keeps everyNoOfTimes in step with the interval field and refreshes the summary after
        // each edit.
        everyNoOfTimesEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, non-empty text is parsed; a non-numeric entry is caught and leaves
                // everyNoOfTimes and the summary unchanged.
                if (s.toString().trim().length() > 0) {
                    try {
                        everyNoOfTimes = Integer.parseInt(s.toString().trim());
                        updateFrequencyText(everyNoOfTimes, monthOrWeek);

                    } catch (Exception e) {

                    }
                } else {
                    // Empty text passes -11, which makes updateFrequencyText hide the summary
                    // line.
                    updateFrequencyText(-11, monthOrWeek);

                }
            }
        });

        // Week segment: ignored while the repeat switch is off; the views change only when the tap
        // leaves weeks selected.
        weeksLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRepeatSelected)
                    return;
                isWeeksSelected = !isWeeksSelected;
                isMonthsSelected = false;
                if (isWeeksSelected) {
                    monthsContainerLayout.setVisibility(View.GONE);
                    weeksContainerLinearLayout.setVisibility(View.VISIBLE);

                    weeksTextView.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
                    monthsTextView.setTextColor(getResources().getColor(R.color.C303030));
                    // monthOrWeek 0 chooses the "week"/"weeks" wording in the summary and
                    // recurrenceType 1 on save.
                    monthOrWeek = 0;
                    updateFrequencyText(everyNoOfTimes, monthOrWeek);
                    weeksLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_left_khaki));
                    monthsLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_right));

                }


            }
        });

        // Month segment: ignored while repeat is off; selecting it shows the month container, sets
        // monthOrWeek to 1 for "month"/"months" wording and recurrenceType 2.
        monthsLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRepeatSelected)
                    return;

                isMonthsSelected = !isMonthsSelected;
                isWeeksSelected = false;
                if (isMonthsSelected) {
                    monthsContainerLayout.setVisibility(View.VISIBLE);
                    weeksContainerLinearLayout.setVisibility(View.GONE);

                    monthOrWeek = 1;
                    updateFrequencyText(everyNoOfTimes, monthOrWeek);

                    weeksTextView.setTextColor(getResources().getColor(R.color.C303030));
                    monthsTextView.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
                    weeksLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
                    monthsLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_right_khaki));

                }

            }
        });


        // "On date" end radio, ignored while repeat is off.
        onImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isRepeatSelected)
                    return;


                isOnSelected = !isOnSelected;


                // Switching it on clears after-N mode and the summary line and shows the date
                // field; switching it off only hides the date field and leaves
                // isRepeatAfterNoOfTimesSelected as it was.
                if (isOnSelected) {
                    isRepeatAfterNoOfTimesSelected = false;
                    repeatsDateTextView.setText("");
                    onImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
                    dueDateFrameLayout.setVisibility(View.VISIBLE);
                    noOfTimesLinearLayout.setVisibility(View.GONE);
                    afterNoImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));


                } else {
                    onImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
                    dueDateFrameLayout.setVisibility(View.GONE);


                }


            }
        });

        // Nth-day radio: each tap flips it and sets the weekday-occurrence flag to the opposite
        // value, enabling the chosen mode's spinners and disabling the other pair, with the arrow
        // drawable shown only on enabled spinners.
        onNthDayOfMonthImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isRepeatSelected)
                    return;
                isNthDayOfMonthSelected = !isNthDayOfMonthSelected;

                if (isNthDayOfMonthSelected) {
                    isSthDayOfMonthSelected = false;


                    onStDayOfMonthImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
                    stWeekDaySpinner.setEnabled(false);
                    stWeekDaySpinner.setDrawable(null, false);
                    weekdayNameSpinner.setEnabled(false);
                    weekdayNameSpinner.setDrawable(null, false);


                    onNthDayOfMonthImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
                    nthDaySpinner.setEnabled(true);
                    nthDaySpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);
                    afterEndMonthSpinner.setEnabled(true);
                    afterEndMonthSpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);


                } else {


                    onNthDayOfMonthImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
                    nthDaySpinner.setEnabled(false);
                    nthDaySpinner.setDrawable(null, false);
                    afterEndMonthSpinner.setEnabled(false);
                    afterEndMonthSpinner.setDrawable(null, false);
                    stWeekDaySpinner.setEnabled(true);
                    stWeekDaySpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);
                    weekdayNameSpinner.setEnabled(true);
                    weekdayNameSpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);
                    isSthDayOfMonthSelected = true;
                    onStDayOfMonthImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));


                }

                // Refreshed after the switch so the monthly summary uses the labels of the mode
                // now selected.
                updateFrequencyText(everyNoOfTimes, monthOrWeek);


            }
        });

        // Weekday-occurrence radio, the mirror of the nth-day handler: each tap flips it and sets
        // the nth-day flag to the opposite value.
        onStDayOfMonthImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isSthDayOfMonthSelected = !isSthDayOfMonthSelected;
                if (isSthDayOfMonthSelected) {


                    onStDayOfMonthImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
                    nthDaySpinner.setEnabled(false);
                    nthDaySpinner.setDrawable(null, false);
                    afterEndMonthSpinner.setEnabled(false);
                    afterEndMonthSpinner.setDrawable(null, false);
                    stWeekDaySpinner.setEnabled(true);
                    stWeekDaySpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);
                    weekdayNameSpinner.setEnabled(true);
                    weekdayNameSpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);

                    isNthDayOfMonthSelected = false;
                    onNthDayOfMonthImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));


                } else {


                    onStDayOfMonthImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
                    stWeekDaySpinner.setEnabled(false);
                    stWeekDaySpinner.setDrawable(null, false);
                    weekdayNameSpinner.setEnabled(false);
                    weekdayNameSpinner.setDrawable(null, false);


                    nthDaySpinner.setEnabled(true);
                    nthDaySpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);
                    afterEndMonthSpinner.setEnabled(true);
                    afterEndMonthSpinner.setDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down_black), false);
                    isNthDayOfMonthSelected = true;
                    onNthDayOfMonthImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));


                }

                updateFrequencyText(everyNoOfTimes, monthOrWeek);


            }
        });

        // "After N times" end radio, ignored while repeat is off; switching it on clears the
        // summary line, unticks the date radio and swaps the date field for the count field.
        afterNoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isRepeatSelected)
                    return;
                isRepeatAfterNoOfTimesSelected = !isRepeatAfterNoOfTimesSelected;


                if (isRepeatAfterNoOfTimesSelected) {
                    repeatsDateTextView.setText("");
                    onImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
                    afterNoImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
                    dueDateFrameLayout.setVisibility(View.GONE);
                    noOfTimesLinearLayout.setVisibility(View.VISIBLE);
                } else {
                    afterNoImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
                    noOfTimesLinearLayout.setVisibility(View.GONE);

                }

            }
        });


        // Each of the seven weekday checkboxes works the same way: ignored while repeat is off,
        // then it flips its flag, refreshes the summary and swaps the checkbox image.
        sundayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isRepeatSelected)
                    return;
                isSundaySelected = !isSundaySelected;
                // The flag is flipped before the refresh, so the summary already includes or drops
                // this day.
                updateFrequencyText(everyNoOfTimes, monthOrWeek);
                if (isSundaySelected) {
                    sundayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                } else {
                    sundayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));

                }

            }
        });
        mondayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isRepeatSelected)
                    return;
                isMondaySelected = !isMondaySelected;
                updateFrequencyText(everyNoOfTimes, monthOrWeek);
                if (isMondaySelected) {
                    mondayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                } else {
                    mondayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
                }

            }
        });
        tuesdayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isRepeatSelected)
                    return;
                isTuesdaySelected = !isTuesdaySelected;
                updateFrequencyText(everyNoOfTimes, monthOrWeek);

                if (isTuesdaySelected) {
                    tuesdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                } else {
                    tuesdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));

                }
            }
        });

        wednesdayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isRepeatSelected)
                    return;
                isWednesdaySelected = !isWednesdaySelected;
                updateFrequencyText(everyNoOfTimes, monthOrWeek);
                if (isWednesdaySelected) {
                    wednesdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                } else {
                    wednesdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));

                }
            }
        });

        thursdayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isRepeatSelected)
                    return;
                isThursdaySelected = !isThursdaySelected;
                updateFrequencyText(everyNoOfTimes, monthOrWeek);
                if (isThursdaySelected) {
                    thursdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                } else {
                    thursdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));

                }
            }
        });

        fridayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isRepeatSelected)
                    return;
                isFridaySelected = !isFridaySelected;
                updateFrequencyText(everyNoOfTimes, monthOrWeek);
                if (isFridaySelected) {
                    fridayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                } else {
                    fridayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));

                }
            }
        });

        saturdayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isRepeatSelected)
                    return;
                isSaturdaySelected = !isSaturdaySelected;
                updateFrequencyText(everyNoOfTimes, monthOrWeek);
                if (isSaturdaySelected) {
                    saturdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                } else {
                    saturdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));

                }
            }
        });

        // Even-distribution radio; canSave runs before the flag is flipped.
        distributionEvenImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRepeatSelected)
                    return;
                canSave();
                isDistributionEvenSelected = !isDistributionEvenSelected;

                if (isDistributionEvenSelected) {
                    distributionEvenImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
                    distributionFixedValueImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
                    distributionAccumulativeImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));

                } else {
                    distributionEvenImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
                }


            }
        });


        distributionAccumulativeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRepeatSelected)
                    return;
                canSave();

                // Choosing accumulative clears the other two flags; the save handler checks even
                // and fixed first, so without this it would send one of those instead of 2.
                isDistributionAccumulativeSelected = !isDistributionAccumulativeSelected;
                if (isDistributionAccumulativeSelected) {
                    isDistributionFixedValueSelected = false;
                    isDistributionEvenSelected = false;
                    distributionAccumulativeImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
                    distributionFixedValueImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
                    distributionEvenImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));

                } else {
                    distributionAccumulativeImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));

                }


            }
        });

        distributionFixedValueImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRepeatSelected)
                    return;
                canSave();

                isDistributionFixedValueSelected = !isDistributionFixedValueSelected;

                // Choosing fixed clears accumulative and even, so the save handler sends 1.
                if (isDistributionFixedValueSelected) {
                    isDistributionAccumulativeSelected = false;
                    isDistributionEvenSelected = false;
                    distributionFixedValueImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
                    distributionAccumulativeImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
                    distributionEvenImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));

                } else {
                    distributionFixedValueImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));

                }
            }
        });


        // Keeps noOfTimes and the end-condition line in step with the count field.
        noOfTimeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().trim().length() > 0) {
                    try {

                        // Any non-empty entry switches to after-N mode and clears isOnSelected;
                        // this happens before parsing, so even a non-numeric entry switches modes.
                        isRepeatAfterNoOfTimesSelected = true;

                        isOnSelected = false;
                        noOfTimes = (Integer.parseInt(s.toString().trim()));
                        // With an end date known, its month format goes along, but
                        // updateRepeatEndsText uses it only when isOnSelected is true, which this
                        // watcher has just cleared.
                        if (dueDate != null) {
                            updateRepeatEndsText(noOfTimes,
                                    FormatsUtil.getInstance().getMonthFormat().format(dueDate)
                            );
                        } else {
                            updateRepeatEndsText(noOfTimes, null);
                        }

                    } catch (Exception e) {

                    }
                } else {

                    // Empty text passes -11, which hides the end line unless "on date" mode is
                    // active.
                    if (dueDate != null) {

                        updateRepeatEndsText(-11, FormatsUtil.getInstance().getMonthFormat().format(dueDate)
                        );
                    } else {
                        updateRepeatEndsText(-11, null);
                    }

                }
            }


        });


        // The adapters are set before initFirstTimeRecurrence, so the positions it selects refer
        // to filled spinner lists.
        setUpAfterEndMonthSpinner();
        setUpNthDaysSpinner();
        setUpWeekDaySpinner();
        setUpSTDaysSpinner();
        initFirstTimeRecurrence();


    }

    /**
     * Resets the month controls and the start label to today: nth-day mode with today's day number
     * and "after start of the month", and the weekday spinners set to the 1st occurrence of
     * today's weekday but disabled. Called from init() and onResetRepeat().
     */
    private void initFirstTimeRecurrence() {
        onNthDayOfMonthImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
        isNthDayOfMonthSelected = true;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives the
        // spinner's 0-based order; Wednesday, 4, becomes position 3, "Wednesday".
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;//0 to 6 (sunday to saturday)
        // DAY_OF_MONTH is 1-based: the 15th becomes position 14, the "15(th) day" label, and
        // monthDate is set back to 15 below.
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        // The start label reads as the getRecurrenceStartDate format of today followed by the
        // getDayFormat text in brackets.
        String startDate = FormatsUtil.getInstance().getRecurrenceStartDate().format(new Date()) + " (" + FormatsUtil.getInstance().getDayFormat().format(new Date()) + ")";

        startDateValueTextView.setText(startDate);


        nthDaySpinner.setSelection(dayOfMonth);
        afterEndMonthSpinner.setSelection(0);
        // monthDateType and monthDate are assigned here directly, not left to the spinner
        // listeners, so the save handler has today's values from the start.
        monthDateType = 0;
        monthDate = (dayOfMonth + 1);


        // Only the weeks container is made visible here; the month container's visibility is left
        // unchanged.
        weeksContainerLinearLayout.setVisibility(View.VISIBLE);
        stWeekDaySpinner.setSelection(0);
        weekdayNameSpinner.setSelection(dayOfWeek);

        stWeekDaySpinner.setEnabled(false);
        stWeekDaySpinner.setDrawable(null, false);
        weekdayNameSpinner.setEnabled(false);
        weekdayNameSpinner.setDrawable(null, false);
    }

    /**
     * Writes the end-condition line: "On <endDate>" while isOnSelected is true, otherwise "After N
     * times", or hides the line when repeatTimes is -11. canSave runs in every case.
     */
    private void updateRepeatEndsText(int repeatTimes, String endDate) {

        if (isOnSelected) {
            repeatsDateTextView.setVisibility(View.VISIBLE);
            // endDate may be null when no end date is known, and it is concatenated as given.
            repeatsDateTextView.setText("On " + endDate);

        } else {
            if (repeatTimes == -11) {
                repeatsDateTextView.setVisibility(View.GONE);


            } else {
                repeatsDateTextView.setVisibility(View.VISIBLE);
                // Singular for exactly one: 1 gives "After 1 time", 3 gives "After 3 times".
                repeatsDateTextView.setText("After " + repeatTimes + " " + (repeatTimes == 1 ? "time" : "times"));

            }

        }

        canSave();
    }

    /**
     * Fills the day-number spinner with 31 labels and records the chosen day; a selection at
     * position p sets monthDate to p + 1 and keeps its label for the summary.
     */
    private void setUpNthDaysSpinner() {
        days = new ArrayList<>();

        days.add("1(st) day");
        days.add("2(nd) day");
        days.add("3(rd) day");
        days.add("4(th) day");
        days.add("5(th) day");
        days.add("6(th) day");
        days.add("7(th) day");
        days.add("8(th) day");
        days.add("9(th) day");
        days.add("10(th) day");
        days.add("11(th) day");
        days.add("12(th) day");
        days.add("13(th) day");
        days.add("14(th) day");
        days.add("15(th) day");
        days.add("16(th) day");
        days.add("17(th) day");
        days.add("18(th) day");
        days.add("19(th) day");
        days.add("20(th) day");
        days.add("21(st) day");
        days.add("22(nd) day");
        days.add("23(rd) day");
        days.add("24(th) day");
        days.add("25(th) day");
        days.add("26(th) day");
        days.add("27(th) day");
        days.add("28(th) day");
        days.add("29(th) day");
        days.add("30(th) day");
        days.add("31(st) day");


        nthDaySpinnerAdapter = new CustomSpinnerAdapter(this, R.layout.row_custom_spinner, days, null);
        nthDaySpinner.setAdapter(nthDaySpinnerAdapter);

        nthDaySpinner.setOnItemSelectedListener(new MaterialSpinnerxxx.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinnerxxx view, View v, int position, long id) {
                String groupTypeIdText = days.get(position);
                nthDay = groupTypeIdText;
                monthDate = position + 1;

                // The summary is refreshed with the new day label, and the position is passed to
                // the adapter.
                updateFrequencyText(everyNoOfTimes, monthOrWeek);

                nthDaySpinnerAdapter.setSelectedIndex(position);
            }

            @Override
            public void onNothingSelected(MaterialSpinnerxxx adapterView) {

            }
        });
    }

    /**
     * Fills the two-item spinner whose position is stored as monthDateType: 0 for after the start
     * of the month, 1 for before its end.
     */
    private void setUpAfterEndMonthSpinner() {
        afterEndMonthArrayList = new ArrayList<>();

        afterEndMonthArrayList.add("after start of the month");
        afterEndMonthArrayList.add("before end of the month");


        afterEndMonthSpinnerAdapter = new CustomSpinnerAdapter(this, R.layout.row_custom_spinner, afterEndMonthArrayList, null);
        afterEndMonthSpinner.setAdapter(afterEndMonthSpinnerAdapter);

        afterEndMonthSpinner.setOnItemSelectedListener(new MaterialSpinnerxxx.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinnerxxx view, View v, int position, long id) {
                //0: After, 1: Before
                String groupTypeIdText = afterEndMonthArrayList.get(position);
                afterEndMonth = groupTypeIdText;
                monthDateType = position;

                updateFrequencyText(everyNoOfTimes, monthOrWeek);
                afterEndMonthSpinnerAdapter.setSelectedIndex(position);
            }

            @Override
            public void onNothingSelected(MaterialSpinnerxxx adapterView) {

            }
        });
    }

    /**
     * Fills the occurrence spinner with five labels; position p sets monthDayOccurence to p + 1,
     * so "3(rd)" at position 2 stores 3.
     */
    private void setUpSTDaysSpinner() {
        weekDaysIndexArrayList = new ArrayList<>();

        weekDaysIndexArrayList.add("1(st)");
        weekDaysIndexArrayList.add("2(nd)");
        weekDaysIndexArrayList.add("3(rd)");
        weekDaysIndexArrayList.add("4(th)");
        weekDaysIndexArrayList.add("5(th)");


        weekDayIndexSpinnerAdapter = new CustomSpinnerAdapter(this, R.layout.row_custom_spinner, weekDaysIndexArrayList, null);
        stWeekDaySpinner.setAdapter(weekDayIndexSpinnerAdapter);

        stWeekDaySpinner.setOnItemSelectedListener(new MaterialSpinnerxxx.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinnerxxx view, View v, int position, long id) {
                String groupTypeIdText = weekDaysIndexArrayList.get(position);
                weekDayIndex = groupTypeIdText;
                monthDayOccurence = position + 1;


                updateFrequencyText(everyNoOfTimes, monthOrWeek);

                weekDayIndexSpinnerAdapter.setSelectedIndex(position);
            }

            @Override
            public void onNothingSelected(MaterialSpinnerxxx adapterView) {

            }
        });
    }

    /**
     * Fills the weekday spinner Sunday first, so the position equals the 0 to 6 coding stored in
     * monthDay.
     */
    private void setUpWeekDaySpinner() {
        weekDaysNameArrayList = new ArrayList<>();

        weekDaysNameArrayList.add("Sunday");
        weekDaysNameArrayList.add("Monday");
        weekDaysNameArrayList.add("Tuesday");
        weekDaysNameArrayList.add("Wednesday");
        weekDaysNameArrayList.add("Thursday");
        weekDaysNameArrayList.add("Friday");
        weekDaysNameArrayList.add("Saturday");

        weekNameSpinnerAdapter = new CustomSpinnerAdapter(this, R.layout.row_custom_spinner, weekDaysNameArrayList, null);
        weekdayNameSpinner.setAdapter(weekNameSpinnerAdapter);

        weekdayNameSpinner.setOnItemSelectedListener(new MaterialSpinnerxxx.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinnerxxx view, View v, int position, long id) {
                //0: Sunday, 1: Monday, 2: Tuesday, 3: Wednesday, 4: Thursday, 5: Friday, 6: Saturday
                String weekNameText = weekDaysNameArrayList.get(position);
                weekDayName = weekNameText;
                monthDay = position;


                updateFrequencyText(everyNoOfTimes, monthOrWeek);

                weekNameSpinnerAdapter.setSelectedIndex(position);
            }

            @Override
            public void onNothingSelected(MaterialSpinnerxxx adapterView) {

            }
        });
    }


    /**
     * Rebuilds the "Every ..." summary from everyTimes, monthOrWeek and the day or month flags,
     * running canSave whenever the inputs pass the early checks. For example, everyTimes 2 with
     * weeks and Monday and Thursday ticked gives "Every 2 weeks on Mon,Thu"; 1 with months in
     * nth-day mode gives "Every 1 month on 5(th) day after start of the month".
     */
    private void updateFrequencyText(int everyTimes, int monthOrWeek) {


        // A zero interval returns at once, leaving the previous summary text and visibility as
        // they were.
        if (everyTimes == 0) {
            return;
        }

        // Outside month mode, the summary needs a chosen segment and at least one ticked weekday;
        // otherwise the method returns before canSave.
        if (!isMonthsSelected) {
            if (monthOrWeek == -1) {
                return;
            } else {

                if (!isSundaySelected && !isMondaySelected && !isTuesdaySelected && !isWednesdaySelected && !isThursdaySelected && !isFridaySelected && !isSaturdaySelected) {
                    return;
                }
            }

        }


        canSave();

        // Builds a list such as "Sun,Mon," and then drops the last character, leaving "Sun,Mon".
        String days = "";
        if (!isMonthsSelected) {
            if (isSundaySelected) {
                days += ("Sun") + ",";
            }
            if (isMondaySelected) {
                days += ("Mon") + ",";
            }
            if (isTuesdaySelected) {
                days += ("Tue") + ",";
            }
            if (isWednesdaySelected) {
                days += ("Wed") + ",";
            }
            if (isThursdaySelected) {
                days += ("Thu") + ",";
            }
            if (isFridaySelected) {
                days += ("Fri") + ",";
            }
            if (isSaturdaySelected) {
                days += ("Sat") + ",";
            }
            try {
                days = days.substring(0, days.length() - 1);
            } catch (Exception e) {

            }
        }


        // -11 comes from an emptied interval field and hides the summary instead of writing text.
        if (everyTimes == -11) {

            requerrenceFrequencyTextView.setVisibility(View.GONE);
        } else {

            requerrenceFrequencyTextView.setVisibility(View.VISIBLE);
            // Month mode always gets month wording, since monthOrWeek is 1 there; the week branch
            // of the ternary serves the weekly sentence below.
            if (isMonthsSelected) {

                if (isNthDayOfMonthSelected) {

                    requerrenceFrequencyTextView.setText("Every " + (everyTimes == 0 ? "" : everyTimes + " ") + (
                            monthOrWeek == -1 ? "" : (monthOrWeek == 0 ? (everyTimes > 1 ? "weeks" : "week") : (everyTimes > 1 ? "months" : "month"))
                    ) + " on " + nthDay + " " + afterEndMonth);
                } else {
                    requerrenceFrequencyTextView.setText("Every " + (everyTimes == 0 ? "" : everyTimes + " ") + (
                            monthOrWeek == -1 ? "" : (monthOrWeek == 0 ? (everyTimes > 1 ? "weeks" : "week") : (everyTimes > 1 ? "months" : "month"))
                    ) + " on " + weekDayIndex + " " + weekDayName);

                }
            } else {
                requerrenceFrequencyTextView.setText("Every " + (everyTimes == 0 ? "" : everyTimes + " ") + (
                        monthOrWeek == -1 ? "" : (monthOrWeek == 0 ? (everyTimes > 1 ? "weeks" : "week") : (everyTimes > 1 ? "months" : "month"))
                ) + " on " + days);

            }
        }


    }

    /**
     * Shows the save area and hides the placeholder without checking any of the conditions canSave
     * checks.
     */
    private void allowedToUpdate() {

        recurringSelectedLinearLayout.setVisibility(View.VISIBLE);
        recurringUnSelectedLinearLayout.setVisibility(View.GONE);

    }

    /**
     * Opens a date picker at startsDateCalendar and stores the chosen day as the start date, both
     * as an API-format string and as a parsed Date, then shows it as "dd MMM yyyy".
     */
    private void showDatePickerLormetraStartDate() {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // yyyy-MM-dd HH:mm:ss.SSS
                String date = year + "-" + CommonObjects.AddZero(month + 1) + "-" + CommonObjects.AddZero(dayOfMonth);
                // DatePickerDialog months are 0-based, hence month + 1 above; a zero time with
                // ".000" milliseconds is appended so the string fits the API pattern noted on the
                // fields.
                date = date + " " + (CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ".000");
                startDateToBeSent = date;
                try {
                    // If parsing fails, startDate and the calendar keep their old values, while
                    // startDateToBeSent already holds the new string.
                    startDate = FormatsUtil.getInstance().getApiFormatDate().parse(date);
                    startsDateCalendar.setTime(startDate);
                    isStartedDateSelected = true;
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The local string named dueDate is the start date's display text in the device
                // locale.
                String dueDate = (new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale)).format(startDate);
                SpannableString dueDateText = new SpannableString(String.format("%s", dueDate));

                indicatorDueDate.setText(dueDateText);
            }
        }, startsDateCalendar.get(Calendar.YEAR), startsDateCalendar.get(Calendar.MONTH), startsDateCalendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    /**
     * Opens a date picker at dueDatesCalendar and stores the chosen day as the end date: it marks
     * "on date" mode, updates the end line and shows either the "today" string or the date as "dd
     * MMM yyyy".
     */
    private void showDatePickerLormetraRepeatEndsOnDate() {


        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // yyyy-MM-dd HH:mm:ss.SSS
                String date = year + "-" + CommonObjects.AddZero(month + 1) + "-" + CommonObjects.AddZero(dayOfMonth);
                date = date + " " + (CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ".000");
                // The flags are set and canSave runs before parsing; canSave reads
                // isDueDateSelected, not dueDate, so the order does not change its result.
                isDueDateSelected = true;
                dueDateToBeSent = date;

                isOnSelected = true;

                canSave();


                try {
                    dueDate = FormatsUtil.getInstance().getApiFormatDate().parse(date);
                    dueDatesCalendar.setTime(dueDate);

                    // isOnSelected was just set, so the line reads "On " plus the month-format
                    // date.
                    updateRepeatEndsText(noOfTimes, FormatsUtil.getInstance().getMonthFormat().format(dueDate));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Comparing "yyyyMMdd" strings checks the calendar day and ignores the time, so a
                // pick of the current day shows the "today" string.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

                if (simpleDateFormat.format(Calendar.getInstance().getTime()).equals(simpleDateFormat.format(dueDatesCalendar.getTime()))) {

                    repeatEndsOnDateEditText.setText(R.string.today);

                } else {


                    String repeatDate = (new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale)).format(dueDate);
                    SpannableString dueDateText = new SpannableString(String.format("%s", repeatDate));

                    repeatEndsOnDateEditText.setText(dueDateText);

                }


            }
        }, dueDatesCalendar.get(Calendar.YEAR), dueDatesCalendar.get(Calendar.MONTH), dueDatesCalendar.get(Calendar.DAY_OF_MONTH)).show();


    }

    /**
     * Shows the save area only when a distribution is chosen, a frequency is set and an end
     * condition is met; otherwise it shows the placeholder. Every updateFrequencyText that passes
     * its early checks, every updateRepeatEndsText and the distribution taps end here.
     */
    private void canSave() {


        boolean isFrequencySelected = false;
        if (isWeeksSelected) {
            if (isSaturdaySelected || isSundaySelected || isMondaySelected || isTuesdaySelected || isWednesdaySelected || isThursdaySelected || isFridaySelected) {
                // With weeks selected at least one weekday must be ticked; in every case the
                // segment must be chosen and the interval must be neither 0 nor -11.
                isFrequencySelected = monthOrWeek != -1 && (everyNoOfTimes != 0 && everyNoOfTimes != -11);
            }
        } else {
            isFrequencySelected = monthOrWeek != -1 && (everyNoOfTimes != 0 && everyNoOfTimes != -11);
        }
        // This local isRepeatSelected shadows the field and means only "an end condition is set":
        // a picked end date or a count other than 0 and -11.
        boolean isRepeatSelected = isDueDateSelected || (noOfTimes != 0 && noOfTimes != -11);

        boolean isDistributionSelected = isDistributionAccumulativeSelected || isDistributionEvenSelected || isDistributionFixedValueSelected;


        if (isDistributionSelected && isFrequencySelected && isRepeatSelected) {
            recurringSelectedLinearLayout.setVisibility(View.VISIBLE);
            recurringUnSelectedLinearLayout.setVisibility(View.GONE);
        } else {
            recurringSelectedLinearLayout.setVisibility(View.GONE);
            recurringUnSelectedLinearLayout.setVisibility(View.VISIBLE);

        }

        // Prints the three checks to standard output for debugging.
        System.out.println("isDistributionSelected" + isDistributionSelected + "isFrequencySelected" + isFrequencySelected + "isRepeatAfter" + isRepeatSelected);
    }


    /**
     * Clears the repeat rule when the switch is turned off: disables the inputs, unticks every
     * weekday, resets the month pickers, clears both end radios and the distribution images, and
     * empties both number fields and summaries.
     */
    private void onResetRepeat() {

        System.out.println("recurrenceType" + recurrenceType);

        noOfTimeEditText.setFocusable(false);
        noOfTimeEditText.setEnabled(false);

        indicatorDueDate.setFocusable(false);
        indicatorDueDate.setEnabled(false);

        everyNoOfTimesEditText.setFocusable(false);
        everyNoOfTimesEditText.setEnabled(false);


        isSundaySelected = false;
        isMondaySelected = false;
        isTuesdaySelected = false;
        isWednesdaySelected = false;
        isThursdaySelected = false;
        isFridaySelected = false;
        isSaturdaySelected = false;
        sundayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
        mondayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
        tuesdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
        wednesdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
        thursdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
        fridayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
        saturdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
        dueDateFrameLayout.setVisibility(View.GONE);
        // Puts the month spinners and the start label back to today's values.
        initFirstTimeRecurrence();


        onImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
        isOnSelected = false;
        afterNoImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
        isRepeatAfterNoOfTimesSelected = false;


        distributionFixedValueImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
        distributionEvenImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
        distributionAccumulativeImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));


        distributionFixedValueImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
        distributionEvenImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
        distributionAccumulativeImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));


        // Emptying the fields fires their TextWatchers, which call updateRepeatEndsText or
        // updateFrequencyText with -11 and may run canSave; the visibility block below runs
        // afterwards, so its choice is the final one.
        noOfTimeEditText.setText("");
        noOfTimes = 0;

        everyNoOfTimesEditText.setText("");

        everyNoOfTimes = 0;


        weeksTextView.setTextColor(getResources().getColor(R.color.C303030));
        monthsTextView.setTextColor(getResources().getColor(R.color.C303030));
        weeksLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_left));
        monthsLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_right));


        // When the screen opened with a stored rule, the save area stays visible after repeat is
        // turned off; recurrenceType is then set to 0, so a later reset shows the placeholder
        // instead.
        if (recurrenceType != 0) {
            // already set
            recurringSelectedLinearLayout.setVisibility(View.VISIBLE);
            recurringUnSelectedLinearLayout.setVisibility(View.GONE);


        } else {
            recurringSelectedLinearLayout.setVisibility(View.GONE);
            recurringUnSelectedLinearLayout.setVisibility(View.VISIBLE);
        }
        recurrenceType = 0;
        requerrenceFrequencyTextView.setText("");
        repeatsDateTextView.setText("");


    }

    /**
     * Default rule used when the repeat switch is turned on: fixed distribution, weekly segment,
     * "on date" end with the date field shown and empty, and only today's weekday ticked.
     */
    private void setRepeatDefaultValues() {

        isDistributionFixedValueSelected = true;
        distributionFixedValueImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));

        isWeeksSelected = true;
        isMonthsSelected = false;
        weeksLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_left_khaki));

        isOnSelected = true;
        onImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
        dueDateFrameLayout.setVisibility(View.VISIBLE);


        isSundaySelected = false;
        isMondaySelected = false;
        isTuesdaySelected = false;
        isWednesdaySelected = false;
        isThursdaySelected = false;
        isFridaySelected = false;
        isSaturdaySelected = false;
        sundayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
        mondayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
        tuesdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
        wednesdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
        thursdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
        fridayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));
        saturdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_unchecked));


        repeatEndsOnDateEditText.setText("");

        afterNoImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
        isRepeatAfterNoOfTimesSelected = false;


        monthOrWeek = 0;
        weeksTextView.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
        monthsTextView.setTextColor(getResources().getColor(R.color.C303030));


        weeksLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_left_khaki));
        monthsLinearLayout.setBackground(ca.getResourceDrawable(R.drawable.round_rect_shape_customer_opp_pro_add_activity_right));

        distributionAccumulativeImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
        isDistributionAccumulativeSelected = false;

        distributionEvenImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
        isDistributionEvenSelected = false;


        // Runs after all seven day flags were cleared above, so exactly one weekday ends up
        // ticked.
        setDayDefaultValue();

    }

    /**
     * Ticks the checkbox for the current weekday from Calendar.DAY_OF_WEEK; it never unticks,
     * relying on the caller to clear the other days first.
     */
    private void setDayDefaultValue() {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        switch (day) {
            case Calendar.SUNDAY:
                isSundaySelected = true;
                sundayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                // Current day is Sunday
                break;
            case Calendar.MONDAY:
                isMondaySelected = true;
                mondayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                // Current day is Monday
                break;
            case Calendar.TUESDAY:
                isTuesdaySelected = true;
                tuesdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                break;
            case Calendar.WEDNESDAY:
                isWednesdaySelected = true;
                wednesdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                break;
            case Calendar.THURSDAY:
                isThursdaySelected = true;
                thursdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                break;
            case Calendar.FRIDAY:
                isFridaySelected = true;
                fridayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                break;
            case Calendar.SATURDAY:
                isSaturdaySelected = true;
                saturdayImageView.setBackground(ca.getResourceDrawable(R.drawable.ic_icons_checkbox_checked));
                break;
        }
    }

    /**
     * When the details screen returns RESULT_OK for request 1229, copies its rule extras onto the
     * launching Intent, returns that Intent as this screen's result and closes; any other result
     * leaves this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 1229) {

            // Writing onto argsReceived keeps extras this screen did not change, such as
            // description and targetValue, in the returned Intent; most values are copied with
            // getSerializableExtra, so they pass on with whatever type the details screen gave
            // them.
            argsReceived.putExtra("recurrenceType", data.getIntExtra("recurrenceType", 0));
            argsReceived.putExtra("recurrenceInterval", data.getIntExtra("recurrenceInterval", 0));
            argsReceived.putExtra("recurrenceDays", data.getIntegerArrayListExtra("recurrenceDays"));
            argsReceived.putExtra("recurrenceEndsOnDate", data.getSerializableExtra("recurrenceEndsOnDate"));
            argsReceived.putExtra("recurrenceStartsOnDate", data.getSerializableExtra("recurrenceStartsOnDate"));
            argsReceived.putExtra("recurrenceEndsOn", data.getSerializableExtra("recurrenceEndsOn"));
            argsReceived.putExtra("recurrenceStartsOn", data.getSerializableExtra("recurrenceStartsOn"));
            argsReceived.putExtra("recurrenceEndsAfterTimes", data.getSerializableExtra("recurrenceEndsAfterTimes"));
            argsReceived.putExtra("recurrenceDistribution", data.getSerializableExtra("recurrenceDistribution"));
            argsReceived.putExtra("recurrenceOnMonthDate", data.getSerializableExtra("recurrenceOnMonthDate"));
            argsReceived.putExtra("recurrenceOnMonthDay", data.getSerializableExtra("recurrenceOnMonthDay"));

            // finish() closes this screen, so the caller receives argsReceived with the updated
            // rule.
            setResult(RESULT_OK, argsReceived);
            finish();
        }
    }
}
