/*
 * Converts an existing event, passed in the launching Intent as "eventDetails", into a new
 * indicator activity. The form is prefilled from the event, and the user can change the title,
 * date, start and end times, owner and followers. The date picker, the time picker and the setup
 * code all write to the same fields: dueDatesCalendar, the start and end hour and minute values,
 * the formatted startDate and endDate strings, and the static hour and minutes duration. Create
 * reads those fields, builds multipart parts from them, posts the create request and then saves
 * any additional fields before finishing with RESULT_OK. Two buttons stand in for one create
 * button; the flags decide which of them is visible.
 */
package com.lormetra.indicators.activities;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.R2;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.ActivityTag;
import com.lormetra.indicators.data.models.DynamicFormSectionFieldDAO;
import com.lormetra.indicators.data.models.MeasureUpdateActualValueModel;
import com.lormetra.indicators.data.models.OppProDetailsResultModel;
import com.lormetra.indicators.data.models.SelectionModel;
import com.lormetra.indicators.data.models.SourceSystem;
import com.lormetra.indicators.data.models.base.MainResponse;
import com.lormetra.indicators.data.models.responses.AdditionalFieldCreationBody;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.models.responses.FieldValue;
import com.lormetra.indicators.data.models.responses.SharedCalendarCredential;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.fragments.AdditionFieldFragment;
import com.lormetra.indicators.fragments.PlatformFragment;
import com.lormetra.indicators.utils.AdditionalFieldAPIHelper;
import com.lormetra.indicators.utils.CalendarUtil;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nex3z.flowlayout.FlowLayout;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the whole form state in instance fields, plus the static hour and minutes. Callbacks from
 * pickers, selection screens and network calls update that state in any order, and each of them
 * re-evaluates which of the two create buttons is visible.
 */
public class ConvertEventToActivityActivity extends BaseActivity {

    /**
     * Supplies the logged-in user id and the access token sent with every request here. It is set
     * first in onCreate because onCreate reads the user id a few lines later.
     */
    private IndicatorPreference preferencesHelper;

    @BindView(R2.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R2.id.ibToolbarBack)
    ImageView ibToolbarBack;

    @BindView(R2.id.parentScrollView)
    ScrollView parentScrollView;

    @BindView(R2.id.topLinearLayout)
    LinearLayout topLinearLayout;

    @BindView(R2.id.callTitleEditText)
    EditText callTitleEditText;

    @BindView(R2.id.startTimeEditText)
    EditText startTimeEditText;

    @BindView(R2.id.dateEditText)
    EditText dateEditText;

    @BindView(R2.id.startTimeInputTextLayout)
    TextInputLayout startTimeInputTextLayout;

    @BindView(R2.id.endTimeInputTextLayout)
    TextInputLayout endTimeInputTextLayout;

    @BindView(R2.id.endTimeEditText)
    EditText endTimeEditText;

    @BindView(R2.id.callNoteEditText)
    EditText callNoteEditText;

    @BindView(R2.id.createDisabledButton)
    Button createDisabledButton;

    @BindView(R2.id.createEnabledButton)
    Button createEnabledButton;

    @BindView(R2.id.ownerEditText)
    EditText ownerEditText;

    /**
     * An included layout. Its chip container and two labels are looked up by id in onCreate, and
     * the followed-by picker works through those views.
     */
    @BindView(R2.id.multi_selector)
    View multiSelector;

    private RelativeLayout rootMultipleSelection;
    private TextView multiTopLabel;
    private TextView multiMiddleLabel;
    private FlowLayout multiChipContainer;



    /**
     * Trims the title first, so a title made only of spaces counts as not added.
     */
    public Boolean isTitleAdded() {
        return !callTitleEditText.getText().toString().trim().isEmpty();
    }

    /**
     * Static, so the values are shared by every instance of this screen. Only amPm starts at -1;
     * hour and minutes stay null until setUpEdit or a time pick sets them. When both times are
     * known they hold the duration, end minus start, after the minute borrow in showTimePicker.
     */
    public static Integer hour, minutes, amPm = -1;
    /**
     * startTime and endTimeCalendar are given the dueDatesCalendar object itself, not a copy. A
     * time pick therefore also changes the time of day held by dueDatesCalendar.
     */
    private Calendar startTime, endTimeCalendar, dueDatesCalendar;
    private Date dueDate;
    private final boolean isForEdit = true;
    /**
     * The due date in API string form. setUpEdit fills it from the event end date only while it is
     * still null, and every date pick overwrites it. It is also sent as the completed date.
     */
    private String dueDateToBeSent = null;
    /**
     * These flags feed the create-button decision. isStartDateBeforeDueDate is false while the
     * start time is later than the end time.
     */
    private boolean isStartDateBeforeDueDate = true, isTitleSelected = true, isDueDateSelected = true, isHourSelected = false;
    /**
     * -1 means no time is known yet. showTimePicker uses this to choose the picker's initial value
     * and to tell a duration apart from a single time.
     */
    private int startHour = -1, startMinutes = -1, endHour = -1, endMinutes = -1;
    /**
     * API-formatted start and end timestamps. They are recomputed only when a time is picked or in
     * setUpEdit, so a later date pick does not change them.
     */
    private String startDate = null, endDate = null;
    /**
     * userId is the owner sent on create, with -1 meaning none. sharedUserId remembers the owner
     * returned for a shared calendar, so owner changes can be compared with it.
     */
    public Integer userId = -1, sharedUserId = -1;
    private OppProDetailsResultModel oppProDetailsResultModel;
    private Intent argsReceived;
    private boolean isConvertClose = false;
    private List<String> categories;
    private List<SelectionModel> userSelectionList = null;
    /**
     * The same list object is handed to AdditionFieldFragment and to the create-or-update call in
     * actionPerformForAdditionalField. It is never reassigned.
     */
    private final ArrayList<FieldValue> fieldValues = new ArrayList<>();
    /**
     * Built at field initialisation, so it exists before onCreate adds it to fragment_container.
     */
    private final AdditionFieldFragment additionalFieldFragment = AdditionFieldFragment.newInstance(fieldValues, null);
    //platform Fragment
    private PlatformFragment platformFragment;
    /**
     * Passed to PlatformFragment's constructor. checkUserIdAndPerformAction checks its size and
     * the "SS" key to choose between setting the platforms up and re-initialising the board.
     */
    private final HashMap<String, SourceSystem> sourceMap = new HashMap<>();
    /**
     * Holds the event's getIsCancelled value. Both setupOwnerData and checkUserIdAndPerformAction
     * treat it as the shared-event flag, and only Boolean.TRUE counts as true.
     */
    private Boolean isSharedEvent;

    @Override
    public int layoutId() {
        return R.layout.convert_event_to_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferencesHelper= IndicatorPreference.Companion.getInstance();

        changeStatusBarColor(true);
        // Pans the window to keep the focused field visible instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rootMultipleSelection = multiSelector.findViewById(R.id.root_multiple_selection);
        multiTopLabel = multiSelector.findViewById(R.id.multi_top_label);
        multiMiddleLabel = multiSelector.findViewById(R.id.multi_middle_label);
        multiChipContainer = multiSelector.findViewById(R.id.multi_chip_container);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_arrow_back_white_24dp));
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
        argsReceived = getIntent();
        // Only changes which hint the start and end time fields show.
        isConvertClose = argsReceived.getBooleanExtra("isConvertClose", false);
        // May be null. getTags sends each entry as a tag, and a null or empty list sends no tags.
        categories = argsReceived.getStringArrayListExtra("categories");

        // Defaults to now. setUpEdit replaces it with the event end date when there is one.
        dueDatesCalendar = Calendar.getInstance();
        userId = preferencesHelper.getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID");
        // Must be created before setUpEdit, because setupOwnerData may add it to frag_container
        // right away. The title watcher set up in initViews also queries it.
        platformFragment = new PlatformFragment(sourceMap, null, false);
        // initViews runs before setUpEdit so the title watcher is already attached when setUpEdit
        // sets the title. Setting the text fires the watcher, which then evaluates the create
        // buttons.
        initViews();
        setUpEdit();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, additionalFieldFragment).commit();
    }

    private void initViews() {
        // Loads the user list for the followed-by picker. The picker gets no click listener until
        // this request succeeds.
        getUsers();
        tvToolbarTitle.setText(R.string.convert_event_to_activity);
        // Tapping the empty background of the form hides the soft keyboard.
        parentScrollView.setOnClickListener(v -> {
            UIUtil.hideKeyboard(ConvertEventToActivityActivity.this);
        });
        topLinearLayout.setOnClickListener(v -> {
            UIUtil.hideKeyboard(ConvertEventToActivityActivity.this);
        });
        // Only the hints change here. The time fields are set up the same way in both modes.
        if (isConvertClose) {
            startTimeInputTextLayout.setHint(getString(R.string.req_start_time));
            endTimeInputTextLayout.setHint(getString(R.string.req_end_time));
        } else {
            startTimeInputTextLayout.setHint(getString(R.string.start_time));
            endTimeInputTextLayout.setHint(getString(R.string.end_time));
        }
        callTitleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A title with text enables create only if the due date is set and the platform
                // fragment reports its data added. An empty or space-only title always disables
                // create.
                if (s.toString().trim().length() > 0) {
                    isTitleSelected = true;
                    if (isDueDateSelected && platformFragment.isPlatformEnabledAndDataAdded()) {
                        createDisabledButton.setVisibility(View.GONE);
                        createEnabledButton.setVisibility(View.VISIBLE);
                    } else {
                        createDisabledButton.setVisibility(View.VISIBLE);
                        createEnabledButton.setVisibility(View.GONE);
                    }
                } else {
                    isTitleSelected = false;
                    createDisabledButton.setVisibility(View.VISIBLE);
                    createEnabledButton.setVisibility(View.GONE);
                }
            }
        });

        startTimeEditText.setOnClickListener(view -> {
            showTimePicker(true);

        });

        endTimeEditText.setOnClickListener(view -> {
            showTimePicker(false);
        });

        dateEditText.setOnClickListener(view -> {
            // Resets the date text colour before picking, since the field may be showing another
            // colour.
            dateEditText.setTextColor(getResources().getColor(R.color.C303030));
            showDatePickerLormetra();
        });

        // false sends the start and end times with the create request itself and skips the
        // follow-up actual-value update.
        createEnabledButton.setOnClickListener(view -> {
            createIndicatorStemex(false);
        });

        // Opens the user lookup with the current userId as the preselected value. The result comes
        // back to onActivityResult under request code 1200.
        ownerEditText.setOnClickListener(view -> {
            DynamicFormSectionFieldDAO lookupBy = new DynamicFormSectionFieldDAO();
            lookupBy.setLabel(getString(R.string.users));
            lookupBy.setValue(userId.toString());
            lookupBy.setType(1);
            Bundle args = new Bundle();
            args.putSerializable("lookupObject", lookupBy);
            args.putBoolean("isForReAssign", false);
            args.putBoolean("isForPlan", false);
            Intent i = new Intent(ConvertEventToActivityActivity.this, ActivityItemSelectionActivity.class);
            i.putExtras(args);
            startActivityForResult(i, 1200);
        });
    }

    /**
     * Enables create only when the title flag is set and the caller reports its own data as
     * filled. It does not look at the date or time flags.
     */
    public void changeButtonStatus(boolean isFilled) {
        if (isTitleSelected && isFilled) {
            createDisabledButton.setVisibility(View.GONE);
            createEnabledButton.setVisibility(View.VISIBLE);
        } else {
            createDisabledButton.setVisibility(View.VISIBLE);
            createEnabledButton.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a 12-hour picker that shows the previously chosen value for the selected field, or
     * 12:00 PM when that field has no value. On confirm it stores the time, recomputes the
     * duration, marks an inverted range in red and updates the create buttons.
     */
    public void showTimePicker(boolean isStartDateSelection) {
        MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_12H);
        // The picker takes a 24-hour value, so the default 12 opens at noon.
        MaterialTimePicker materialTimePicker =
                builder.setHour(isStartDateSelection ? (startHour != -1 ? startHour : 12) : (endHour != -1 ? endHour : 12))
                        .setMinute(isStartDateSelection ? (startMinutes != -1 ? startMinutes : 0) : (endMinutes != -1 ? endMinutes : 0))
                        .setInputMode(MaterialTimePicker.INPUT_MODE_KEYBOARD)
                        .build();
        materialTimePicker.addOnNegativeButtonClickListener(view -> {
            if (startTimeEditText.getText()==null){
                startHour=-1;
            }
            if (endTimeEditText.getText()==null){
                endHour=-1;
            }
        });
        materialTimePicker.addOnPositiveButtonClickListener(view -> {
            // Prints the picked minute and hour to standard output on every confirm.
            System.out.println("Minute Value" + materialTimePicker.getMinute());
            System.out.println("Hour Value" + materialTimePicker.getHour());
            if (isStartDateSelection) {
                // Sets the time of day by zeroing the hour and minute and then adding the picked
                // values. Seconds and milliseconds keep whatever dueDatesCalendar already held.
                startTime = dueDatesCalendar;
                startTime.set(Calendar.HOUR_OF_DAY, 0);
                startTime.set(Calendar.MINUTE, 0);
                startTime.add(Calendar.MINUTE, materialTimePicker.getMinute());
                startTime.add(Calendar.HOUR_OF_DAY, materialTimePicker.getHour());
                // The start timestamp combines the currently selected date with the picked time.
                startDate = FormatsUtil.getInstance().getApiFormatDate().format(startTime.getTime());
                startHour = materialTimePicker.getHour();
                startMinutes = materialTimePicker.getMinute();
                // Before an end time exists, hour and minutes hold the start time itself rather
                // than a duration. Example: start 9:30 with no end gives hour 9 and minutes 30.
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
                // Same steps as for the start time, on the same shared calendar object.
                endTimeCalendar = dueDatesCalendar;
                endTimeCalendar.set(Calendar.HOUR_OF_DAY, 0);
                endTimeCalendar.set(Calendar.MINUTE, 0);
                endTimeCalendar.add(Calendar.MINUTE, materialTimePicker.getMinute());
                endTimeCalendar.add(Calendar.HOUR_OF_DAY, materialTimePicker.getHour());
                endDate = FormatsUtil.getInstance().getApiFormatDate().format(endTimeCalendar.getTime());
                endHour = materialTimePicker.getHour();
                endMinutes = materialTimePicker.getMinute();
                // Example: start 9:30, then end 11:15, gives hour 2 and minutes -15 here. The
                // borrow further down turns this into 1 and 45.
                hour = startHour != -1 ? endHour - startHour : endHour;
                minutes = startMinutes != -1 ? endMinutes - startMinutes : endMinutes;

            }
            // The range is inverted when the end hour is earlier than the start hour, or when the
            // hours match and the end minutes are earlier. Example: start 10:40 and end 10:20
            // gives hour 0, but the second test catches it.
            if (hour.intValue() < 0 || (startHour == endHour && endMinutes < startMinutes)) {
                if (startHour != -1) {
                    if (isStartDateSelection) {
                        // The 12-hour label here follows the picked hour. An hour of 12 or later
                        // selects the PM suffix and subtracts 12, and an hour that maps to 0 is
                        // shown as 12.
                        String s = String.format("%d:%s %s", materialTimePicker.getHour() >= 12 ? (materialTimePicker.getHour() - 12 != 0 ?
                                        (materialTimePicker.getHour() - 12) : 12) : (materialTimePicker.getHour() != 0 ?
                                        materialTimePicker.getHour() : 12),
                                materialTimePicker.getMinute() < 10 ? "0" + materialTimePicker.getMinute() :
                                        materialTimePicker.getMinute() + ""
                                , materialTimePicker.getHour() >= 12 ? getResources().getString(R.string.mdtp_pm) :
                                        getResources().getString(R.string.mdtp_am));
                        SpannableString spannableString = new SpannableString(s);
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableString.length(), 33);
                        startTimeEditText.setText(spannableString);
                    } else {
                        // When the end time was just picked, the existing start text is redrawn in
                        // red to show the conflict.
                        String s = startTimeEditText.getText().toString();
                        SpannableString spannableString = new SpannableString(s);
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, spannableString.length(), 33);
                        startTimeEditText.setText(spannableString);
                    }
                    // While this flag is false, the check after the borrow keeps create disabled.
                    isStartDateBeforeDueDate = false;
                }
                // The end field still shows the picked time even when it conflicts with the start.
                if (!isStartDateSelection) {
                    if (materialTimePicker.getHour() < 12) {
                        endTimeEditText.setText(String.format("%d:%s %s", materialTimePicker.getHour() != 0 ? materialTimePicker.getHour() : 12,
                                materialTimePicker.getMinute() < 10 ? "0" + materialTimePicker.getMinute() :
                                        materialTimePicker.getMinute() + ""
                                , getResources().getString(R.string.mdtp_am)));
                    } else {
                        endTimeEditText.setText(String.format("%d:%s %s", materialTimePicker.getHour() - 12 != 0 ?
                                        (materialTimePicker.getHour() - 12) : 12,
                                materialTimePicker.getMinute() < 10 ? "0" + materialTimePicker.getMinute() :
                                        materialTimePicker.getMinute() + ""
                                , getResources().getString(R.string.mdtp_pm)));
                    }
                } else {
                    if (isStartDateBeforeDueDate) {
                        String s = startTimeEditText.getText().toString();
                        SpannableString spannableString = new SpannableString(s);
                        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableString.length(), 33);
                        startTimeEditText.setText(spannableString);
                    }
                }
            } else {
                // A valid range clears the conflict flag, which is what lets create become enabled
                // again.
                isStartDateBeforeDueDate = true;
                if (isStartDateSelection) {
                    if (materialTimePicker.getHour() < 12) {
                        startTimeEditText.setText(String.format("%d:%s %s", materialTimePicker.getHour() != 0 ?
                                        materialTimePicker.getHour() : 12,
                                materialTimePicker.getMinute() < 10 ? "0" + materialTimePicker.getMinute() :
                                        materialTimePicker.getMinute() + ""
                                , getResources().getString(R.string.mdtp_am)));
                    } else {
                        startTimeEditText.setText(String.format("%d:%s %s", materialTimePicker.getHour() - 12 != 0 ?
                                        (materialTimePicker.getHour() - 12) : 12,
                                materialTimePicker.getMinute() < 10 ? "0" + materialTimePicker.getMinute() :
                                        materialTimePicker.getMinute() + ""
                                , getResources().getString(R.string.mdtp_pm)));
                    }
                } else {
                    if (materialTimePicker.getHour() < 12) {
                        endTimeEditText.setText(String.format("%d:%s %s", materialTimePicker.getHour() != 0 ?
                                        materialTimePicker.getHour() : 12,
                                materialTimePicker.getMinute() < 10 ? "0" + materialTimePicker.getMinute() :
                                        materialTimePicker.getMinute() + ""
                                , getResources().getString(R.string.mdtp_am)));
                    } else {
                        endTimeEditText.setText(String.format("%d:%s %s", materialTimePicker.getHour() - 12 != 0 ?
                                        (materialTimePicker.getHour() - 12) : 12,
                                materialTimePicker.getMinute() < 10 ? "0" + materialTimePicker.getMinute() :
                                        materialTimePicker.getMinute() + ""
                                , getResources().getString(R.string.mdtp_pm)));
                    }
                }

                // Redraws the start text in black so any earlier red conflict mark goes away.
                if (startHour != -1) {
                    String s = startTimeEditText.getText().toString();
                    SpannableString spannableString = new SpannableString(s);
                    spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableString.length(), 33);
                    startTimeEditText.setText(spannableString);
                }
            }


            // Borrows an hour when the minute difference is negative. Example: hour 2 and minutes
            // -15 become 1 and 45, so 9:30 to 11:15 lasts 1 h 45 min.
            if (minutes < 0) {
                hour = hour - 1;
                minutes = minutes + 60;
            }

            // Enables create only when the range is valid, both time fields have text, the title
            // is set and the platform data is added.
            if (isStartDateBeforeDueDate && startTimeEditText.getText().length() != 0 && endTimeEditText.getText().length() != 0) {
                isHourSelected = true;
                if (isTitleSelected && platformFragment.isPlatformEnabledAndDataAdded()) {
                    createDisabledButton.setVisibility(View.GONE);
                    createEnabledButton.setVisibility(View.VISIBLE);

                } else {
                    createDisabledButton.setVisibility(View.VISIBLE);
                    createEnabledButton.setVisibility(View.GONE);
                }
            } else {
                isHourSelected = false;
                createDisabledButton.setVisibility(View.VISIBLE);
                createEnabledButton.setVisibility(View.GONE);
            }
        });
        // Uses the support fragment manager so the picker is shown in this activity.
        materialTimePicker.show(getSupportFragmentManager(), "fragment_tag");
    }


    private void showDatePickerLormetra() {
        // Opens on the date held by dueDatesCalendar, which is the event end date or today.
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedyear, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, so one is added before joining the
                        // parts into year-month-day order with AddZero applied.
                        String strSelectedDate = String.valueOf(selectedyear) + "-" +
                                CommonObjects.AddZero(monthOfYear + 1) + "-" +
                                CommonObjects.AddZero(dayOfMonth);
                        // Appends a midnight time so the string can be parsed with the same API
                        // format used for the other timestamps.
                        String selectedDate = strSelectedDate + " " + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ".000";
                        isDueDateSelected = true;
                        if (isTitleSelected && platformFragment.isPlatformEnabledAndDataAdded()) {
                            createDisabledButton.setVisibility(View.GONE);
                            createEnabledButton.setVisibility(View.VISIBLE);
                        } else {
                            createDisabledButton.setVisibility(View.VISIBLE);
                            createEnabledButton.setVisibility(View.GONE);
                        }
                        // Stored before parsing, so a parse failure still updates the date that
                        // will be sent, while dueDate and the calendar keep their old values.
                        dueDateToBeSent = selectedDate;
                        try {
                            dueDate = FormatsUtil.getInstance().getApiFormatDate().parse(selectedDate);
                            dueDatesCalendar.setTime(dueDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Compares only the day parts, so any time on the current day shows the
                        // "today" label.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                        String dateNow = sdf.format(Calendar.getInstance().getTime());
                        String dateTomorrow = sdf.format(dueDatesCalendar.getTime());

                        if (dateNow.equals(dateTomorrow)) {
                            dateEditText.setText(R.string.today);
                        } else {
                            // Any other day is shown in the detail format chosen for this context.
                            SpannableString spannableString = new SpannableString(String.format("%s", FormatsUtil.getInstance().getDetailsFormat(ConvertEventToActivityActivity.this).format(dueDate)));
                            dateEditText.setText(spannableString);
                        }
                    }
                }, dueDatesCalendar.get(Calendar.YEAR), dueDatesCalendar.get(Calendar.MONTH), dueDatesCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    /**
     * Finishes with RESULT_OK and puts the event's activity type under "webinar". If any
     * additional field values exist, they are first saved against the new activity id, and finish
     * waits for that call's callback.
     */
    private void actionPerformForAdditionalField(int activityId) {
        if (fieldValues.size() > 0) {
            IndicatorKTXKt.showProgress(this);
            // The progress indicator stays up until the helper's callback runs.
            new AdditionalFieldAPIHelper().createUpdateAdditionalField(new AdditionalFieldCreationBody(fieldValues, activityId, 7),
                    (s) -> {
                        IndicatorKTXKt.hideProgress();
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("webinar", oppProDetailsResultModel.getActivityType());
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                        return null;
                    });
        } else {
            // With no additional field values the screen finishes at once, without another
            // request.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("webinar", oppProDetailsResultModel.getActivityType());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Prefills the form from the event: owner, duration, times, title, note and due date. Every
     * required flag is marked as met because the event already supplies those values.
     */
    private void setUpEdit() {
        isHourSelected = true;
        oppProDetailsResultModel = (OppProDetailsResultModel) argsReceived.getSerializableExtra("eventDetails");
        // Also selects the owner path. A true value starts the shared-calendar owner lookup
        // instead of defaulting to the current user.
        isSharedEvent = oppProDetailsResultModel.getIsCancelled();
        setupOwnerData(isSharedEvent);
        try {
            // Splits the event duration in minutes into whole hours and leftover minutes. Example:
            // "95" gives hour 1 and minutes 35. A null or non-numeric value falls back to 0 and 0.
            hour = Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) / 60;
            minutes = Integer.parseInt(oppProDetailsResultModel.getDurationMinutes()) % 60;
        } catch (Exception e) {
            hour = 0;
            minutes = 0;
        }
        // Starts at the current time. With no event end date it stays there, so the end field
        // shows the current time while endHour stays -1.
        Calendar cal = Calendar.getInstance();
        if (oppProDetailsResultModel.obtainedOppProScheduleEndDate != null) {
            cal.setTime(oppProDetailsResultModel.obtainedOppProScheduleEndDate);
            endDate = FormatsUtil.getInstance().getApiFormatDate().format(oppProDetailsResultModel.obtainedOppProScheduleEndDate);
            // These are local-time hour and minute values of the end date, kept as ints for the
            // picker defaults and the duration math.
            endHour = cal.getTime().getHours();
            endMinutes = cal.getTime().getMinutes();
        }

        endTimeEditText.setText(new SimpleDateFormat("hh:mm aa", getResources().getConfiguration().locale).format(cal.getTime()));
        // With no start date, the start field and startHour are left unset.
        if (oppProDetailsResultModel.obtainedOppProScheduleStartDate != null) {
            startTimeEditText.setText(new SimpleDateFormat("hh:mm aa", getResources().getConfiguration().locale).format(oppProDetailsResultModel.obtainedOppProScheduleStartDate));
            startHour = oppProDetailsResultModel.obtainedOppProScheduleStartDate.getHours();
            startDate = FormatsUtil.getInstance().getApiFormatDate().format(oppProDetailsResultModel.obtainedOppProScheduleStartDate);
            startMinutes = oppProDetailsResultModel.obtainedOppProScheduleStartDate.getMinutes();
        }
        // Moving the cursor to the end lets the user keep typing after the prefilled subject.
        callTitleEditText.setText(oppProDetailsResultModel.getSubject());
        callTitleEditText.setSelection(callTitleEditText.getText().length());
        isTitleSelected = true;

        if (oppProDetailsResultModel.getDescription() != null && !oppProDetailsResultModel.getDescription().isEmpty()) {
            callNoteEditText.setText(oppProDetailsResultModel.getDescription());
        }

        isDueDateSelected = true;
        if (oppProDetailsResultModel.obtainedOppProScheduleEndDate != null) {
            dueDate = oppProDetailsResultModel.obtainedOppProScheduleEndDate;
            // Replaces the calendar object and then sets it to the event end. This happens before
            // any time pick can link startTime or endTimeCalendar to it.
            dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
            dueDatesCalendar.setTime(dueDate);
        }
        // Any exception while building the date label is swallowed, which leaves the date field as
        // it was.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            String dateNow = sdf.format(Calendar.getInstance().getTime());
            String dateTomorrow = sdf.format(dueDatesCalendar.getTime());
            if (dateNow.equals(dateTomorrow)) {
                dateEditText.setText(R.string.today);
            } else {
                SpannableString spannableString = new SpannableString(String.format("%s", FormatsUtil.getInstance().getDetailsFormat(ConvertEventToActivityActivity.this).format(dueDate)));
                dateEditText.setText(spannableString);
            }
            // Sets the sent due date and endDate from the event end, unless a due date is already
            // chosen.
            if (dueDateToBeSent == null && oppProDetailsResultModel.obtainedOppProScheduleEndDate != null) {
                dueDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(oppProDetailsResultModel.obtainedOppProScheduleEndDate);
                endDate = FormatsUtil.getInstance().getApiFormatDate().format(oppProDetailsResultModel.obtainedOppProScheduleEndDate);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Treats only Boolean.TRUE as shared. The shared path clears userId and waits for the shared
     * owner to arrive before adding the platform fragment. Otherwise the owner shows as the
     * current user and the platform fragment is added at once.
     */
    private void setupOwnerData(Boolean isCancelled) {
        if (isCancelled != null && isCancelled) {
            userId = -1;
            fetchSharedCalendarUser();
        } else {
            ownerEditText.setText(R.string.me);
            getSupportFragmentManager().beginTransaction().add(R.id.frag_container, platformFragment).commit();
        }
    }

    /**
     * Loads the owner of the shared calendar with the stored access token. The progress indicator
     * is hidden on both success and failure.
     */
    private void fetchSharedCalendarUser() {
        IndicatorKTXKt.showProgress(this);
        RestClient.Companion.getDefaultClient(false)
                .getMSSharedCalendarCredentials(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"))
                .enqueue(new Callback<MainResponse<SharedCalendarCredential>>() {
                    @Override
                    public void onResponse(Call<MainResponse<SharedCalendarCredential>> call, Response<MainResponse<SharedCalendarCredential>> response) {
                        IndicatorKTXKt.hideProgress();
                        // Needs a successful response, a body, a result and an owner. If any of
                        // these is missing, userId stays -1 and the platform fragment is never
                        // added.
                        if (response.isSuccessful() && response.body() != null
                                && response.body().getResponseResult() != null
                                && response.body().getResponseResult().getOwner() != null) {
                            ownerEditText.setText(String.format("%s %s", response.body().getResponseResult().getOwner().getUserFirstName(), response.body().getResponseResult().getOwner().getUserLastName()));
                            userId = response.body().getResponseResult().getOwner().getUserId();
                            // Remembering this owner lets later owner changes be compared with it
                            // in checkUserIdAndPerformAction.
                            sharedUserId = userId;
                            getSupportFragmentManager().beginTransaction().add(R.id.frag_container, platformFragment).commit();
                        }

                    }

                    @Override
                    public void onFailure(Call<MainResponse<SharedCalendarCredential>> call, Throwable t) {
                        // A failed request only hides the progress indicator, so no owner is
                        // shown.
                        IndicatorKTXKt.hideProgress();
                    }
                });
    }


    /**
     * Runs after the owner changes. It hides the platform section when the owner does not match
     * the expected user, and otherwise shows it and loads or refreshes the platform data.
     */
    private void checkUserIdAndPerformAction() {
        // && binds tighter than ||. Platform fields are hidden when the chosen owner differs from
        // the logged-in user on a non-shared event, or from the shared owner on a shared event.
        // A null isSharedEvent counts as a non-shared event.
        if (!Boolean.TRUE.equals(isSharedEvent) && !Objects.equals(userId, preferencesHelper.getIntPreference(
                "PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID")) || Boolean.TRUE.equals(isSharedEvent) && !Objects.equals(userId, sharedUserId)) {
            hidePlatformFields();
        } else if (!Boolean.TRUE.equals(isSharedEvent) || Objects.equals(userId, sharedUserId)) {
            platformFragment.showLinkTo();
            // An empty source map means the platforms have not been loaded yet. A map that holds
            // "SS" gets its board re-initialised, and any other non-empty map is left unchanged.
            if (sourceMap.size() == 0) {
                platformFragment.setupPlatforms();
            } else if (sourceMap.containsKey("SS")) {
                platformFragment.reInitializeBoard();
            }
        }
    }

    /**
     * Hiding the platform section also removes its requirement, so create then depends only on the
     * title flag.
     */
    private void hidePlatformFields() {
        if (platformFragment != null) {
            platformFragment.hideLinkTo();
            changeButtonStatus(true);
        }
    }

    /**
     * Sends the actual value, times and effort for an indicator that already exists. Only a 2000
     * response code with a non-null result goes on to save additional fields and finish. Other
     * codes show the result text.
     */
    private void updatedActualValue(MeasureUpdateActualValueModel model) {

        IndicatorKTXKt.showProgress(this);
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().updateActualValueStemexIndicator(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*", model.getIndicatorId(),
                model.getActualValue(), model.getDueDate(), model.getEffortInHour(), model.getEffortInMinutes(), model.getCommentText(), model.getStatus(),model.getStartTime(),model.getEndTime()), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                IndicatorKTXKt.hideProgress();
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null && baseResponse.getResponseCode() == 2000
                            && baseResponse.getResponseResult() != null) {
                        actionPerformForAdditionalField(model.getIndicatorId());
                    } else if (baseResponse != null && baseResponse.getResponseCode() != 2000) {
                        Toast.makeText(ConvertEventToActivityActivity.this, baseResponse.getResponseResult().toString(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });

    }

    /**
     * Only RESULT_OK results are handled. 1250 is the followed-by picker started in
     * setupFollowedBy, and 1200 is the owner lookup started from the owner field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1250) {
                handleFollowedByUserSelection(data);
            } else if (requestCode == 1200) {
                handleOwnerSelection(data);
            }
        }
    }

    /**
     * A null Intent leaves the current followers and chips unchanged.
     */
    private void handleFollowedByUserSelection(Intent data) {
        if (data != null) {
            // The selection replaces the previous list entirely. An empty or null result clears
            // the chips.
            userSelectionList = (List<SelectionModel>) data.getSerializableExtra("SELECTED_ITEMS");
            multiChipContainer.removeAllViews();
            if (userSelectionList != null && !userSelectionList.isEmpty()) {
                multiTopLabel.setVisibility(View.VISIBLE);
                multiMiddleLabel.setVisibility(View.GONE);
                addFollowedByChips();
            } else {
                multiTopLabel.setVisibility(View.GONE);
                multiMiddleLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds one chip per selected user. Tapping a chip removes that user from userSelectionList and
     * removes the chip, and the empty-state label returns when the last chip goes.
     */
    private void addFollowedByChips() {
        for (final SelectionModel model : userSelectionList) {
            final LinearLayout chip = (LinearLayout) getLayoutInflater().inflate(R.layout.platform_chip_view, multiChipContainer, false);
            ((TextView) chip.getChildAt(0)).setText(model.getItemTitle());
            multiChipContainer.addView(chip);
            // Each listener captures its own model and chip. Removing a user changes
            // userSelectionList itself, so the next getFollowedByIds call and the next picker
            // launch both see the change.
            chip.setOnClickListener(view -> {
                userSelectionList.remove(model);
                multiChipContainer.removeView(chip);
                if (userSelectionList.isEmpty()) {
                    multiTopLabel.setVisibility(View.GONE);
                    multiMiddleLabel.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * A result without a "userId" extra sets userId to -1, which getFollowedByIds ignores but
     * setUpCreationFormData then skips for the owner part.
     */
    private void handleOwnerSelection(Intent data) {
        if (data != null) {
            userId = data.getIntExtra("userId", -1);
            ownerEditText.setText(data.getStringExtra("userName"));
            checkUserIdAndPerformAction();
        }
    }

    /**
     * Rebuilds the plain-text parts for the create request from the current form state. Parts left
     * null are passed as null.
     */
    private void setUpCreationFormData() {
        // The owner part is assigned only for a valid userId. It is not cleared here, so an
        // earlier call's value stays if userId is now -1.
        if (userId != null && userId != -1) {
            ownerRequestBody = RequestBody.create(MediaType.parse("text/plain"), userId.toString());
        }
        // The title text is sent as the description part.
        descriptionRequestBody = RequestBody.create(MediaType.parse("text/plain"), callTitleEditText.getText().toString());

        if (dueDateToBeSent != null) {
            dueDateRequestBody = RequestBody.create(MediaType.parse("text/plain"), dueDateToBeSent);
            completedDateRequestBody = RequestBody.create(MediaType.parse("text/plain"), dueDateToBeSent);
        }
        // The target value is always sent as "100".
        targetValueRequestBody = RequestBody.create(MediaType.parse("text/plain"), 100 + "");
        noteRequestBody = null;
        if (!callNoteEditText.getText().toString().isEmpty()) {
            noteRequestBody = RequestBody.create(MediaType.parse("text/plain"), callNoteEditText.getText().toString());
        }

        // The time and duration parts are reset on every call, so a cleared value is not sent from
        // a previous attempt.
        startTimeRequestBody = null;
        if (startDate!=null){
            startTimeRequestBody=RequestBody.create(MediaType.parse("text/plain"),startDate+"");
        }
        endTimeRequestBody = null;
        if (endDate!=null){
            endTimeRequestBody=RequestBody.create(MediaType.parse("text/plain"),endDate+"");
        }
        hourRequestBody = null;
        if (hour!=null){
            hourRequestBody=RequestBody.create(MediaType.parse("text/plain"),hour+"");
        }
        minutesRequestBody = null;
        if (minutes!=null){
            minutesRequestBody=RequestBody.create(MediaType.parse("text/plain"),minutes+"");
        }
    }

    /**
     * Written by setUpCreationFormData just before each create request, and read only by
     * createIndicatorStemex.
     */
    private RequestBody ownerRequestBody, descriptionRequestBody, dueDateRequestBody, targetValueRequestBody,completedDateRequestBody,startTimeRequestBody,endTimeRequestBody,minutesRequestBody,hourRequestBody,
            noteRequestBody;

    /**
     * Posts the create request with the form parts, the followers, the tags and the mapped
     * platform sources. When isForAddMeetingNote is true, the time and effort parts are left out
     * of the create call and sent afterwards through updatedActualValue.
     */
    private void createIndicatorStemex(boolean isForAddMeetingNote) {
        IndicatorKTXKt.showProgress(this);
        setUpCreationFormData();

        // Joins a fixed base address and the endpoint path into the full URL passed to the client.
        String url = String.format("%s%s", "https://web.company.example/WebApi/", "api/IndicatorStemeXe/Create");
        // Many arguments are null, false or empty maps. The form parts sit in fixed positions, so
        // the order must match the client method's parameter list.
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().createStemexeIndicator(url, preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), "*",
                new HashMap<>(),descriptionRequestBody, dueDateRequestBody, false, false, null, noteRequestBody, null,
                null, ownerRequestBody, getFollowedByIds(), null, null, null, targetValueRequestBody,
                null, isForAddMeetingNote ? null : startTimeRequestBody, isForAddMeetingNote ? null : endTimeRequestBody, isForAddMeetingNote ? null : completedDateRequestBody, null, isForAddMeetingNote ? null : hourRequestBody, isForAddMeetingNote ? null : minutesRequestBody, null, null, new HashMap<>(), null, null,
                null, null, null, null, null, null, 1, oppProDetailsResultModel.getActivityType(), false, null, new HashMap<>(),
                null, platformFragment.getMappedSources(), getTags(), 0, null, 0, null, 0, new HashMap<>()
        ), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                IndicatorKTXKt.hideProgress();
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null && baseResponse.getResponseCode() == 2000
                            && baseResponse.getResponseResult() != null) {
                        try {
                            // The result is expected to be the new indicator id. A result that
                            // Gson cannot read as an Integer goes to the catch, which shows the
                            // result text instead.
                            Integer indicatorId = new Gson().fromJson(baseResponse.getResponseResult().toString(), Integer.class);
                            if (indicatorId != null) {
                                // The meeting-note path first records the actual value with the
                                // saved times and duration. The other path goes straight to saving
                                // additional fields.
                                if (isForAddMeetingNote) {
                                    updatedActualValue(new MeasureUpdateActualValueModel(startDate, endDate, indicatorId, new BigDecimal(100), hour, minutes, dueDateToBeSent, 2, null));
                                } else
                                    actionPerformForAdditionalField(indicatorId);
                            }
                        }
                        catch (Exception e){
                            // Also covers a parse failure or an error thrown later in the success
                            // path. In both cases the result text is shown and the screen stays
                            // open.
                            Toast.makeText(ConvertEventToActivityActivity.this, baseResponse.getResponseResult().toString(), Toast.LENGTH_LONG).show();

                        }
                    } else if (baseResponse != null && baseResponse.getResponseCode() != 2000
                            && baseResponse.getResponseResult() != null) {
                        Toast.makeText(ConvertEventToActivityActivity.this, baseResponse.getResponseResult().toString(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }

    /**
     * Produces three form keys per category. Example: categories A and B give Tags[0].Text=A,
     * Tags[0].Color="", Tags[0].TextColor="", then the same three keys for index 1 with B, six
     * entries in total.
     */
    private HashMap<String, String> getTags() {
        HashMap<String, String> params = new HashMap<>();
        if (categories != null && categories.size() > 0) {
            for (int position = 0; position < categories.size(); position++) {
                params.put("Tags[" + position + "].Text", categories.get(position));
                params.put("Tags[" + position + "].Color", "");
                params.put("Tags[" + position + "].TextColor", "");
            }
        }
        return params;
    }

    /**
     * Produces one indexed key per follower. Example: two selected users give FollowedByUserIds[0]
     * and FollowedByUserIds[1], each mapped to that user's item id. With no selection the map is
     * empty.
     */
    private HashMap<String, Integer> getFollowedByIds() {
        HashMap<String, Integer> followedByUserIds = new HashMap<>();
        if (userSelectionList != null && userSelectionList.size() > 0) {
            for (int position = 0; position < userSelectionList.size(); position++) {
                followedByUserIds.put("FollowedByUserIds[" + position + "]", userSelectionList.get(position).getItemId());
            }
        }
        return followedByUserIds;
    }

    /**
     * Requests users with an empty search string and true. Only a 2000 response code with a
     * non-null result is turned into the followed-by list.
     */
    private void getUsers() {
        IndicatorKTXKt.showProgress(this);
        RestClient.Companion.getDefaultClient(false)
                .searchUsers(preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                        "", true)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        IndicatorKTXKt.hideProgress();
                        if (response.isSuccessful()) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null && baseResponse.responseCode == 2000
                                    && baseResponse.responseResult != null) {
                                Type listType = new TypeToken<ArrayList<ActivityTag>>() {
                                }.getType();
                                // The result is read back from its string form as a list of
                                // ActivityTag, each giving a user id and a display name.
                                ArrayList<ActivityTag> tags = new Gson().fromJson(baseResponse.responseResult.toString(), listType);
                                setupFollowedBy(tags);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        IndicatorKTXKt.hideProgress();
                    }
                });
    }

    /**
     * Sets both labels and builds an unselected entry for each user. The click listener sends this
     * list to the multi-selection screen with request code 1250.
     */
    private void setupFollowedBy(final List<ActivityTag> tags) {
        multiMiddleLabel.setText(R.string.followed_by);
        multiTopLabel.setText(R.string.followed_by);
        final List<SelectionModel> usersDataSet = new ArrayList<>();
        for (ActivityTag tag : tags) {
            usersDataSet.add(new SelectionModel(tag.getId(), tag.getTag(), false, null, null, null));
        }
        // The list is rebuilt before every launch, so the picker reflects chips removed since the
        // last selection.
        rootMultipleSelection.setOnClickListener(view -> {
            populateElementAndCheckForExisting(tags, usersDataSet);
            Intent intent = new Intent(ConvertEventToActivityActivity.this, ActivitySelectionActivity.class);
            intent.putExtra("DATA_SET", (Serializable) usersDataSet);
            intent.putExtra("TOOLBAR_LABEL", getString(R.string.users));
            intent.putExtra("MULTI_SELECTION_STATUS", true);
            intent.putExtra("POSITIVE_BUTTON_LABEL_TEXT", "Select");
            intent.putExtra("EMPTY_MSG", "No User Available");
            startActivityForResult(intent, 1250);
        });
    }

    /**
     * Updates usersDataSet in place. Users already in userSelectionList reuse their stored
     * SelectionModel, matched by item id, and all other users get a fresh unselected entry. A null
     * userSelectionList leaves the list as setupFollowedBy built it.
     */
    private void populateElementAndCheckForExisting(List<ActivityTag> tags, List<SelectionModel> usersDataSet) {

        if (userSelectionList != null && !userSelectionList.isEmpty()) {
            usersDataSet.clear();
            for (ActivityTag tag : tags) {
                SelectionModel selectedModel = null;
                for (SelectionModel model : userSelectionList) {
                    // Stops at the first selected model with the same id, so each user appears in
                    // the data set only once.
                    if (model.getItemId() == tag.getId()) {
                        selectedModel = model;
                        break;
                    }
                }
                if (selectedModel != null) {
                    usersDataSet.add(selectedModel);
                } else {
                    usersDataSet.add(new SelectionModel(tag.getId(), tag.getTag(), false, null, null, null));
                }
            }
        } else if (userSelectionList != null && userSelectionList.size() == 0) {
            // An empty selection, such as after every chip is removed, resets every entry to a
            // fresh unselected model.
            usersDataSet.clear();
            for (ActivityTag tag : tags) {
                usersDataSet.add(new SelectionModel(tag.getId(), tag.getTag(), false, null, null, null));
            }
        }
    }

}
