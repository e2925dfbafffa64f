/*
 * Shows a filter screen for one of three activity lists (mine, following or backlog, chosen by
 * intent flags) and returns the user's selection as an activity result. onCreate reads the flags
 * and dates, initViews sets up the toolbar and due-date field, and initObjects takes the section
 * list and current selection from the intent. getFiltersData then appends server values to
 * sections at fixed positions, and setupAdapters shows them. Adapter callbacks replace the
 * selection and re-evaluate the Apply button. Due and sprint dates sit in static fields, so they
 * outlive one opening of the screen.
 */
package com.lormetra.indicators.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.indicators.R;
import com.lormetra.indicators.adapters.DynamicMultiSectionFilterWithHVFilterAdapter;
import com.lormetra.indicators.adapters.MultiSelectionHVFilterAdapter;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.ActivityTag;
import com.lormetra.indicators.data.models.FilterBody;
import com.lormetra.indicators.data.models.FilterModel;
import com.lormetra.indicators.data.models.FilterValueModel;
import com.lormetra.indicators.data.models.FiltersModel;
import com.lormetra.indicators.data.models.MainViewModel;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.utils.IndicatorConfig;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.lormetra.indicators.utils.java.ErrorType;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for both filter adapters: each selection change arrives through onUpdate or
 * onFilterUpdate, which store the new list and recompute whether Apply is enabled.
 */
public class DynamicFilterActivity extends BaseActivity implements
        MultiSelectionHVFilterAdapter.AdapterListener,
        DynamicMultiSectionFilterWithHVFilterAdapter.AdapterListener {

    @BindView(R.id.btnApplyFilter)
    Button btnApplyFilter;

    @BindView(R.id.rvFilter)
    RecyclerView rvFilter;

    @BindView(R.id.indicatorDueDate)
    TextInputEditText indicatorDueDate;

    @BindView(R.id.indicatorDueDateContainer)
    TextInputLayout indicatorDueDateContainer;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.ibToolbarBack)
    ImageView ibToolbarBack;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarRight)
    ImageView ibToolbarRight;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * Filter sections passed in by the caller. getFiltersData finds sections by list position (for
     * example index 5 for creators in the mine mode), so the caller's order must match those
     * indexes.
     */
    private ArrayList<FilterModel> listOfFilters;
    /**
     * Current selection. The adapters replace it through the listener callbacks, and it is
     * returned unchanged on Apply or after Reset rewrites its check marks.
     */
    private ArrayList<MainViewModel> selectedFilteredItems;
    private boolean isSingleSelection, isShared;
    /**
     * currentIndex is the next id handed to a generated filter value and grows by one per item
     * added; userId is read only in the following mode and is sent with that filter request.
     */
    private int currentIndex, userId;
    private boolean isFromMine, isFromFollowing, isFromBacklog;
    /**
     * Set when the due date is cleared in the picker and reset when a new date is picked; on Apply
     * it makes the stored due date for the current mode null.
     */
    private boolean isDueDateCleared = false;

    protected DynamicMultiSectionFilterWithHVFilterAdapter dynamicMultiSectionFilterWithHVFilterAdapter;

    /**
     * Due date in the API string format, filled from the stored date at startup or from the
     * picker.
     */
    String dueDateToBeSent = null;
    /**
     * Date the due-date picker opens on: the stored date if there is one, otherwise the current
     * date when it is created.
     */
    Calendar dueDatesCalendar;

    /**
     * Static, so the chosen due date for the mine list is still there the next time this screen
     * opens; dueDateTextValue holds the label shown for it, such as the localized word for today
     * or a formatted date.
     */
    public static Date dueDate;
    public static String dueDateTextValue;

    /**
     * Same pair as dueDate and dueDateTextValue, kept separately for the following list.
     */
    public static Date dueDateFollowing;
    public static String dueDateFollowingTextValue;

    /* Start-End-Sprint filter */
    @BindView(R.id.datesContainer)
    LinearLayout datesContainer;

    @BindView(R.id.indicatorStartDate)
    TextInputEditText indicatorStartDate;
    @BindView(R.id.indicatorEndDate)
    TextInputEditText indicatorEndDate;

    @BindView(R.id.indicatorStartDateContainer)
    TextInputLayout indicatorStartDateContainer;
    @BindView(R.id.indicatorEndDateContainer)
    TextInputLayout indicatorEndDateContainer;

    /**
     * Sprint range in the API format. Static, so it is reused across openings; it is read from
     * preferences only while both values are null, and Reset or a parse failure makes both null
     * again.
     */
    public static String startDateToBeSent;
    public static String endDateToBeSent;

    /**
     * Parsed sprint dates. The two calendars seed the sprint pickers and record the last chosen
     * day, so picking the same day again is not counted as a change.
     */
    private Date startDate, endDate;
    private final Calendar startDateCalendar = Calendar.getInstance();
    private final Calendar endDateCalendar = Calendar.getInstance();

    /**
     * Snapshot of the static due dates taken in onCreate, before anything on this screen changes
     * them. Back restores them, and the Clear handler uses them to tell whether clearing differs
     * from the opening state.
     */
    private String localDueDate = null, localFollowingDueDate = null;
    private Date localDueDateValue = null, localFollowingDueDateValue = null;

    /**
     * True once a due date has been picked in this opening and not cleared since.
     */
    private boolean isDueDateUpdated = false;

    @Override
    public int layoutId() {
        return R.layout.activity_simple_strata_activity_dynamic_filter;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // super.onCreate is expected to inflate layoutId and bind the views, which every statement
        // below uses.
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        // All three mode flags are read as Boolean extras and unboxed, so the caller must put each
        // of them in the intent; a missing one gives null, and unboxing it throws.
        isFromMine = (Boolean) getIntent().getSerializableExtra("isFromMine");
        isFromFollowing = (Boolean) getIntent().getSerializableExtra("isFromFollowing");
        isFromBacklog = (Boolean) getIntent().getSerializableExtra("isFromBacklog");
        isShared = getIntent().getBooleanExtra("isShared", false);
        if (isFromFollowing)
            userId = getIntent().getIntExtra("userId", -1);

        // These snapshots must be taken before initViews, which rewrites the static text values.
        if (dueDate != null) {
            localDueDate = dueDateTextValue;
            localDueDateValue = dueDate;
        }
        if (dueDateFollowing != null) {
            localFollowingDueDate = dueDateFollowingTextValue;
            localFollowingDueDateValue = dueDateFollowing;
        }

        // In sprint mode the start and end fields replace the due-date field.
        if (IndicatorPreference.Companion.getInstance().isFromPlanneXeSprint()) {
            datesContainer.setVisibility(View.VISIBLE);
            indicatorDueDateContainer.setVisibility(View.GONE);

            try {
                // Preferences are read only when neither static value is set. The values from an
                // earlier opening therefore win, while Reset or a failed parse clears them so the
                // next opening reloads the sprint dates from preferences.
                if (startDateToBeSent == null && endDateToBeSent == null) {
                    startDateToBeSent = IndicatorPreference.Companion.getInstance().getStringPreference("SPRINT_START_DATE");
                    endDateToBeSent = IndicatorPreference.Companion.getInstance().getStringPreference("SPRINT_END_DATE");
                }
                // Both strings must match the pattern of getApiFormatDate, for example "2024-03-01
                // 00:00:00.000". If either one is null or malformed, parse throws and the catch
                // below runs.
                startDate = getApiFormatDate().parse(startDateToBeSent);
                endDate = getApiFormatDate().parse(endDateToBeSent);
                if (startDate != null) {
                    indicatorStartDate.setText(String.format("%s", getTextViewFormatDate().format(startDate)));
                    startDateCalendar.setTime(startDate);
                }
                if (endDate != null) {
                    indicatorEndDate.setText(String.format("%s", getTextViewFormatDate().format(endDate)));
                    endDateCalendar.setTime(endDate);
                }
                // The click listeners are attached only after both dates have parsed, so after a
                // format error the sprint fields cannot be edited.
                indicatorStartDate.setOnClickListener(v -> showDatePicker(true));
                indicatorEndDate.setOnClickListener(v -> showDatePicker(false));
            } catch (Exception exception) {
                IndicatorKTXKt.showError(this,
                        new com.lormetra.indicators.utils.java.Error(
                                ErrorType.TOAST,
                                "",
                                "Dates format is incorrect!"
                        )
                );
                // Clears both values so that the next opening rereads them from preferences
                // instead of reusing the bad strings.
                startDateToBeSent = endDateToBeSent = null;
            }
        }

        initViews();

        initObjects();
    }

    private void initViews() {
        // An empty or missing title from the caller falls back to the generic filter title.
        String screenTitle = getIntent().getStringExtra("KEY_DYNAMIC_FILTERS_SCREEN_TITLE");
        if (CommonObjects.testEmpty(screenTitle))
            screenTitle = getString(R.string.title_filter);

        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(screenTitle);

        ibToolbarBack.setVisibility(View.VISIBLE);
        // Back undoes a due date picked on this screen, restoring the one set at opening.
        ibToolbarBack.setOnClickListener(v -> {
            if (localDueDate == null) {
                dueDate = null;
                dueDateTextValue = null;
            } else {
                dueDate = localDueDateValue;
                dueDateTextValue = localDueDate;
            }

            if (localFollowingDueDate == null) {
                dueDateFollowing = null;
                dueDateFollowingTextValue = null;
            } else {
                dueDateFollowing = localFollowingDueDateValue;
                dueDateFollowingTextValue = localFollowingDueDate;
            }
            onBackPressed();
        });

        // Apply starts disabled and dimmed until a selection or date change enables it.
        btnApplyFilter.setEnabled(false);
        btnApplyFilter.setAlpha(0.2f);

        // The field starts empty and is filled below only when the current mode has a stored due
        // date.
        indicatorDueDate.setText(null);
        if (isFromMine) {
            if (dueDate != null) {
                SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyyMMdd");
                try {
                    if (simpleFormatter.format(Calendar.getInstance().getTime()).equals(dueDate)) {  // Today
                        indicatorDueDate.setText(dueDateTextValue);
                        dueDateTextValue = indicatorDueDate.getText().toString();
                    } else {
                        indicatorDueDate.setText(dueDateTextValue);
                        dueDateTextValue = indicatorDueDate.getText().toString();
                    }
                    // Seeding the calendar from the stored date makes the picker open on that day.
                    // dueDateToBeSent is rebuilt in the API format, so Apply without any change
                    // keeps the same date.
                    dueDatesCalendar = Calendar.getInstance();
                    dueDatesCalendar.setTime(dueDate);
                    dueDateToBeSent = getApiFormatDate().format(dueDate);
                } catch (Exception e) {
                    // keep what was set so far
                }
            } else
                dueDatesCalendar = Calendar.getInstance();
        } else if (isFromFollowing) {
            if (dueDateFollowing != null) {
                SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyyMMdd");
                try {
                    if (simpleFormatter.format(Calendar.getInstance().getTime()).equals(dueDateFollowing)) {  // Today
                        indicatorDueDate.setText(dueDateFollowingTextValue);
                        dueDateFollowingTextValue = indicatorDueDate.getText().toString();
                    } else {
                        SpannableString formattedDueDate = new SpannableString(String.format("%s",
                                getTextViewFormatDate().format(dueDateFollowing)));
                        indicatorDueDate.setText(dueDateFollowingTextValue);
                        dueDateFollowingTextValue = indicatorDueDate.getText().toString();
                    }
                    dueDatesCalendar = Calendar.getInstance();
                    dueDatesCalendar.setTime(dueDateFollowing);
                    dueDateToBeSent = getApiFormatDate().format(dueDateFollowing);
                } catch (Exception e) {
                    // keep what was set so far
                }
            } else
                dueDatesCalendar = Calendar.getInstance();
        }
        // Tapping the field resets the text color before opening the picker.
        indicatorDueDate.setOnClickListener(v -> {
            indicatorDueDate.setTextColor(getResources().getColor(R.color.C303030));
            showDatePickerLormetra();
        });

        // The backlog list has no due-date filter and no app bar on this screen.
        if (isFromBacklog) {
            appBarLayout.setVisibility(View.GONE);
            indicatorDueDateContainer.setVisibility(View.GONE);
            indicatorDueDate.setVisibility(View.GONE);
        }
    }

    /**
     * Pattern shared by every date string sent to or read from the API. A new formatter is made on
     * each call, so no formatter state is shared between callers.
     */
    public static SimpleDateFormat getApiFormatDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }

    /**
     * Display pattern in the device locale; in an English locale, 5 March 2024 shows as "05 Mar
     * 2024".
     */
    public SimpleDateFormat getTextViewFormatDate() {
        return new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale);
    }

    /**
     * Opens the due-date picker on dueDatesCalendar. Picking a date stores it for the current mode
     * and refreshes Apply; the negative button is relabelled Clear and empties the field instead
     * of only closing the dialog.
     */
    private void showDatePickerLormetra() {
        final DatePickerDialog dialog = new DatePickerDialog(this, new
                DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(final DatePicker datePicker,
                                          final int year,
                                          final int monthOfYear,
                                          final int dayOfMonth) {
                        // DatePicker months are zero-based, hence the plus one. The day is given a
                        // fixed midnight time so that the string has the shape getApiFormatDate
                        // parses, for example year 2024, month index 2 and day 5 become a date of
                        // 2024, month 03, day 05 at 00:00:00.000.
                        String dateToBeSent = year + "-" + CommonObjects.AddZero(monthOfYear + 1) + "-" + CommonObjects.AddZero(dayOfMonth);
                        String time24 = CommonObjects.AddZero(0) + ":"
                                + CommonObjects.AddZero(0) + ":"
                                + CommonObjects.AddZero(0) + ".000";
                        String result = dateToBeSent + " " + time24;

                        // Marks a fresh pick and undoes any earlier Clear, so that Apply keeps
                        // this date instead of nulling it.
                        isDueDateUpdated = true;
                        isDueDateCleared = false;
                        dueDateToBeSent = result;
                        if (isFromMine) {
                            try {
                                // The new string is parsed back into the static date so that the
                                // list screen sees it; a parse error is only printed, leaving the
                                // previous dueDate and calendar in place.
                                dueDate = getApiFormatDate().parse(dueDateToBeSent);
                                dueDatesCalendar.setTime(dueDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyyMMdd");
                            // Both dates are reduced to yyyyMMdd, so the time of day is ignored; a
                            // date equal to today is labelled with the localized word for today,
                            // any other date with the display format.
                            if (simpleFormatter.format(Calendar.getInstance().getTime()).equals(simpleFormatter.format(dueDatesCalendar.getTime()))) {  // Today
                                indicatorDueDate.setText(R.string.today);
                                dueDateTextValue = indicatorDueDate.getText().toString();
                            } else {
                                SpannableString indicatorDueDateUpdated = new SpannableString(String.format("%s",
                                        getTextViewFormatDate().format(dueDate)));
                                indicatorDueDate.setText(indicatorDueDateUpdated);
                                dueDateTextValue = indicatorDueDate.getText().toString();
                            }
                        } else if (isFromFollowing) {
                            try {
                                dueDateFollowing = getApiFormatDate().parse(dueDateToBeSent);
                                dueDatesCalendar.setTime(dueDateFollowing);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SimpleDateFormat simpleFormatter = new SimpleDateFormat("yyyyMMdd");
                            if (simpleFormatter.format(Calendar.getInstance().getTime()).equals(simpleFormatter.format(dueDatesCalendar.getTime()))) {  // Today
                                indicatorDueDate.setText(R.string.today);
                                dueDateFollowingTextValue = indicatorDueDate.getText().toString();
                            } else {
                                SpannableString indicatorDueFollowingDateUpdated = new SpannableString(String.format("%s",
                                        getTextViewFormatDate().format(dueDateFollowing)));
                                indicatorDueDate.setText(indicatorDueFollowingDateUpdated);
                                dueDateFollowingTextValue = indicatorDueDate.getText().toString();
                            }
                        }
                        // A pick is neither a Clear nor a single-selection event, so the selection
                        // scan in updateApplyFilterButtonState runs.
                        updateApplyFilterButtonState(false, false, false);
                    }
                }, dueDatesCalendar.get(Calendar.YEAR), dueDatesCalendar.get(Calendar.MONTH),
                dueDatesCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.clear), (dialogInterface, i) -> {
            if (i == DialogInterface.BUTTON_NEGATIVE) {
                // If no date was picked in this opening, the first argument is derived from the
                // snapshot taken in onCreate, and a true value forces Apply on. After a pick,
                // fromClear is true when no date existed at opening, so Apply is dimmed again
                // unless some filter item is checked.
                if (!isDueDateUpdated) {
                    if (isFromMine)
                        updateApplyFilterButtonState(localDueDate != null, false, false);
                    else if (isFromFollowing)
                        updateApplyFilterButtonState(localFollowingDueDate == null, false, false);
                } else {
                    if (isFromMine)
                        updateApplyFilterButtonState(false, localDueDate == null, false);
                    else if (isFromFollowing)
                        updateApplyFilterButtonState(false, localFollowingDueDate == null, false);
                }
                // Only the field and the flags change here; the static date stays until Apply sees
                // isDueDateCleared, or until Back restores the snapshot.
                indicatorDueDate.setText(null);
                dialog.dismiss();
                dueDatesCalendar = Calendar.getInstance();
                isDueDateUpdated = false;
                isDueDateCleared = true;
            }
        });

        dialog.show();
    }

    /**
     * One picker serves both sprint fields; isStartDate selects which string, date, calendar and
     * text field are updated and which calendar gives the day the dialog opens on.
     */
    private void showDatePicker(final boolean isStartDate) {
        final DatePickerDialog dialog = new DatePickerDialog(this,
                (datePicker, year, monthOfYear, dayOfMonth) -> {
                    // Builds the same midnight API string as the due-date picker, so
                    // getApiFormatDate can parse it back.
                    String dateToBeSent = year + "-" + CommonObjects.AddZero(monthOfYear + 1) + "-" + CommonObjects.AddZero(dayOfMonth);
                    String time24 = CommonObjects.AddZero(0) + ":"
                            + CommonObjects.AddZero(0) + ":"
                            + CommonObjects.AddZero(0) + ".000";
                    String result = dateToBeSent + " " + time24;

                    boolean changedStart, changedEnd;
                    try {
                        if (isStartDate) {
                            startDateToBeSent = result;
                            startDate = getApiFormatDate().parse(startDateToBeSent);
                            // The calendar still holds the previous day at this point, because
                            // setTime runs afterwards; this comparison is what tells a real change
                            // from re-picking the same day.
                            changedStart = startDateCalendar.get(Calendar.YEAR) != year || startDateCalendar.get(Calendar.MONTH) != monthOfYear || startDateCalendar.get(Calendar.DAY_OF_MONTH) != dayOfMonth;
                            changedEnd = false;
                            if (startDate != null)
                                startDateCalendar.setTime(startDate);
                            indicatorStartDate.setText(String.format("%s", getTextViewFormatDate().format(startDate)));
                        } else {
                            endDateToBeSent = result;
                            endDate = getApiFormatDate().parse(endDateToBeSent);
                            changedStart = false;
                            changedEnd = endDateCalendar.get(Calendar.YEAR) != year || endDateCalendar.get(Calendar.MONTH) != monthOfYear || endDateCalendar.get(Calendar.DAY_OF_MONTH) != dayOfMonth;
                            if (endDate != null)
                                endDateCalendar.setTime(endDate);
                            indicatorEndDate.setText(String.format("%s", getTextViewFormatDate().format(endDate)));
                        }
                    } catch (ParseException e) {
                        // On a parse failure neither date counts as changed, so Apply is left as
                        // it was.
                        changedStart = false;
                        changedEnd = false;
                    }

                    // Only a changed sprint date enables Apply; this path never disables it.
                    if (changedStart || changedEnd) {
                        btnApplyFilter.setEnabled(true);
                        btnApplyFilter.setAlpha(1f);
                    }
                },
                isStartDate ? startDateCalendar.get(Calendar.YEAR) : endDateCalendar.get(Calendar.YEAR),
                isStartDate ? startDateCalendar.get(Calendar.MONTH) : endDateCalendar.get(Calendar.MONTH),
                isStartDate ? startDateCalendar.get(Calendar.DAY_OF_MONTH) : endDateCalendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Turns listOfFilters into one row per section for the adapter, skipping sections whose type
     * does not belong in the current context and sections with no items.
     */
    private void setupAdapters() {
        rvFilter.setLayoutManager(new LinearLayoutManager(this));
        rvFilter.setNestedScrollingEnabled(true);
        ArrayList<MainViewModel> mainViewModelList = new ArrayList<>();
        MainViewModel mainViewModel;
        // Section types 5 and 6 are dropped outside the main activities and 11 and 12 inside them.
        // Types 13 to 15 are dropped outside the main activities, and also inside them when the
        // connected system list is present but has no entry with system id 3; when that list is
        // null they are kept.
        for (FilterModel currentFilter : listOfFilters) {
            // Team/tactic only inside main activities, assign to/followed by only outside them,
            // sales filters only inside main activities with a connected sales system (id 3)
            if (!IndicatorConfig.Companion.isFromMainActivities() && (currentFilter.getFilterSection().getType() == 5 ||          // Team
                    currentFilter.getFilterSection().getType() == 6) ||       // Tactic
                    IndicatorConfig.Companion.isFromMainActivities() && (currentFilter.getFilterSection().getType() == 11 ||     // Assign to
                            currentFilter.getFilterSection().getType() == 12) ||      // Followed by
                    (!IndicatorConfig.Companion.isFromMainActivities() || (IndicatorConfig.Companion.getConnectedSourceSystems() != null &&
                            IndicatorConfig.Companion.getConnectedSourceSystems().stream().filter(systemData -> systemData.getSystemId() == 3).findAny().orElse(null) == null)) &&
                            (currentFilter.getFilterSection().getType() == 13 ||      // Opportunities
                                    currentFilter.getFilterSection().getType() == 14 ||       // Customer
                                    currentFilter.getFilterSection().getType() == 15)      // Sales-Job
                    ) continue;
            // A null or empty item list means the section had nothing to offer, so it gets no row.
            if (currentFilter.getFilterItemList() != null && currentFilter.getFilterItemList().size() > 0) {
                // The section type is passed twice, and the section's items become the row's
                // children, so a check on a child shows up in the selection the adapter reports.
                mainViewModel = new MainViewModel(currentFilter.getFilterSection().getId(),
                        currentFilter.getFilterSection().getName(),
                        currentFilter.getFilterSection().getType(),
                        currentFilter.getFilterSection().getType(),
                        false);
                mainViewModel.setChildMainViewModels(currentFilter.getFilterItemList());

                mainViewModelList.add(mainViewModel);
            }
        }
        // The adapter receives the current selection so that earlier choices are shown as checked.
        dynamicMultiSectionFilterWithHVFilterAdapter =
                new DynamicMultiSectionFilterWithHVFilterAdapter(mainViewModelList, selectedFilteredItems, this);
        dynamicMultiSectionFilterWithHVFilterAdapter.setSingleSelectionEnabled(isSingleSelection);
        rvFilter.setAdapter(dynamicMultiSectionFilterWithHVFilterAdapter);
    }

    /**
     * Requests extra filter values for the current mode. Team id and source systems are added only
     * when set (team id other than -1, non-empty system list); the server values are then appended
     * to the matching sections before the list is built.
     */
    private void getFiltersData() {
        IndicatorKTXKt.showProgress(DynamicFilterActivity.this);
        FilterBody filterBody = new FilterBody();
        if (IndicatorPreference.Companion.getInstance().getTeamId() != -1) {
            filterBody.setTeamId(IndicatorPreference.Companion.getInstance().getTeamId());
        }
        if (IndicatorConfig.Companion.getConnectedSourceSystems() != null && !IndicatorConfig.Companion.getConnectedSourceSystems().isEmpty()) {
            filterBody.setSourceSystems(IndicatorConfig.Companion.getConnectedSourceSystems());
        }
        Call getFilters = null;

        // The mine flag goes in the body only when this screen was opened from the main
        // activities.
        if (isFromMine) {
            if (IndicatorConfig.Companion.isFromMainActivities())
                filterBody.setMine(true);

            getFilters = RestClient.Companion.getDefaultClient(true).getFiltersForMineIndicatorStemex(
                    IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), filterBody);
        } else if (isFromFollowing)
            getFilters = RestClient.Companion.getDefaultClient(true).getFiltersForUserIndicatorStemex(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), userId, filterBody.getTeamId(), filterBody.getSourceSystems());
        else if (isFromBacklog)
            getFilters = RestClient.Companion.getDefaultClient(true).getFiltersForBacklogIndicatorStemex(
                    IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), filterBody);
        APIHelper.enqueueWithRetry(getFilters, new Callback<BaseResponse>() {

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                IndicatorKTXKt.hideProgress();
                // Values are read only when the HTTP call succeeded, the body and its result are
                // present and the body's own code is 2000; anything else falls through to
                // setupAdapters with the sections as passed in.
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse != null
                            && baseResponse.responseResult != null
                            && baseResponse.responseCode == 2000) {

                        FiltersModel filtersModel = new Gson().fromJson(baseResponse.responseResult, FiltersModel.class);
                        // Base position of the creator section: 5 for mine, 6 for following and 3
                        // for backlog. The indexes for Types, Team and Tactic below are offsets
                        // from it.
                        int typeIndex = 3;

                        if (isFromMine)
                            typeIndex = 5;
                        else if (isFromFollowing)
                            typeIndex = 6;

                        ArrayList<MainViewModel> mainViewModelList;

                        // In the mine mode, creators go to index 5, assign-to to 6 and followed-by
                        // to 7, with typeIndex ending at 7; opportunities, customers and sales
                        // jobs then use 10, 11 and 12.
                        if (isFromMine) {
                            // Creators
                            mainViewModelList = listOfFilters.get(typeIndex).getFilterItemList();
                            if (filtersModel != null
                                    && filtersModel.getCreatorIds() != null
                                    && filtersModel.getCreatorIds().size() > 0) {
                                // Each filled section opens with an All entry carrying -11 as its
                                // fourth argument, followed by one entry per server value; each
                                // entry takes the next currentIndex as its id.
                                mainViewModelList.add(new MainViewModel(currentIndex++, getString(R.string.all), 4, -11, false));
                                for (FilterValueModel filterValueModel : filtersModel.getCreatorIds()) {
                                    mainViewModelList.add(new MainViewModel(currentIndex++, filterValueModel.getValue(), 4, filterValueModel.getId(), false));
                                }
                            }

                            // Assign to
                            mainViewModelList = listOfFilters.get(++typeIndex).getFilterItemList();
                            if (filtersModel != null
                                    && filtersModel.getAssignToIds() != null
                                    && filtersModel.getAssignToIds().size() > 0) {
                                mainViewModelList.add(new MainViewModel(currentIndex++, getString(R.string.all), 11, -11, false));
                                for (FilterValueModel filterValueModel : filtersModel.getAssignToIds()) {
                                    mainViewModelList.add(new MainViewModel(currentIndex++, filterValueModel.getValue(), 11, filterValueModel.getId(), false));
                                }
                            }

                            // Followed by
                            mainViewModelList = listOfFilters.get(++typeIndex).getFilterItemList();
                            if (filtersModel != null
                                    && filtersModel.getFollowedByIds() != null
                                    && filtersModel.getFollowedByIds().size() > 0) {
                                mainViewModelList.add(new MainViewModel(currentIndex++, getString(R.string.all), 12, -11, false));
                                for (FilterValueModel filterValueModel : filtersModel.getFollowedByIds()) {
                                    mainViewModelList.add(new MainViewModel(currentIndex++, filterValueModel.getValue(), 12, filterValueModel.getId(), false));
                                }
                            }

                            // Opportunities
                            mainViewModelList = listOfFilters.get(typeIndex + 3).getFilterItemList();
                            if (filtersModel != null
                                    && filtersModel.getOpportunities() != null
                                    && filtersModel.getOpportunities().size() > 0) {
                                mainViewModelList.add(new MainViewModel(currentIndex++, getString(R.string.all), 13, -11, false));
                                for (FilterValueModel filterValueModel : filtersModel.getOpportunities()) {
                                    mainViewModelList.add(new MainViewModel(currentIndex++, filterValueModel.getValue(), 13, filterValueModel.getId(), false));
                                }
                            }

                            // Customers
                            mainViewModelList = listOfFilters.get(typeIndex + 4).getFilterItemList();
                            if (filtersModel != null
                                    && filtersModel.getCustomers() != null
                                    && filtersModel.getCustomers().size() > 0) {
                                mainViewModelList.add(new MainViewModel(currentIndex++, getString(R.string.all), 14, -11, false));
                                for (FilterValueModel filterValueModel : filtersModel.getCustomers()) {
                                    mainViewModelList.add(new MainViewModel(currentIndex++, filterValueModel.getValue(), 14, filterValueModel.getId(), false));
                                }
                            }

                            // Sales Job
                            mainViewModelList = listOfFilters.get(typeIndex + 5).getFilterItemList();
                            if (filtersModel != null
                                    && filtersModel.getSalesJob() != null
                                    && filtersModel.getSalesJob().size() > 0) {
                                mainViewModelList.add(new MainViewModel(currentIndex++, getString(R.string.all), 15, -11, false));
                                for (FilterValueModel filterValueModel : filtersModel.getSalesJob()) {
                                    mainViewModelList.add(new MainViewModel(currentIndex++, filterValueModel.getValue(), 15, filterValueModel.getId(), false));
                                }
                            }
                        }

                        // Types, Team and Tactic are filled only for lists that are not shared.
                        // Mine uses indexes 4, 8 and 9; following uses 5, 6 and 7; backlog uses 2,
                        // 3 and 4.
                        if (!isShared) {
                            // Types
                            mainViewModelList = listOfFilters.get(isFromMine ? typeIndex - 3 : typeIndex - 1).getFilterItemList();
                            // The type choices are fixed here rather than taken from the server:
                            // All, activity (0) and deliverable (1).
                            mainViewModelList.add(new MainViewModel(currentIndex++, getString(R.string.all), 10, -11, false));
                            mainViewModelList.add(new MainViewModel(currentIndex++, getString(R.string.activity_), 10, 0, false));
                            mainViewModelList.add(new MainViewModel(currentIndex++, getString(R.string.deliverable), 10, 1, false));

                            // Team
                            mainViewModelList = listOfFilters.get(isFromMine ? typeIndex + 1 : typeIndex).getFilterItemList();
                            // Team values are added only when no team is set in preferences; with
                            // a team set, the section stays empty and setupAdapters skips it.
                            if (IndicatorPreference.Companion.getInstance().getTeamId() == -1 &&
                                    filtersModel != null && filtersModel.getTeams() != null && filtersModel.getTeams().size() > 0) {
                                mainViewModelList.add(new MainViewModel(currentIndex++, getString(R.string.all), 5, -11, false));
                                for (FilterValueModel filterValueModel : filtersModel.getTeams()) {
                                    mainViewModelList.add(new MainViewModel(currentIndex++, filterValueModel.getValue(), 5, filterValueModel.getId(), false));
                                }
                            }

                            // Tactic
                            mainViewModelList = listOfFilters.get(isFromMine ? typeIndex + 2 : typeIndex + 1).getFilterItemList();
                            if (filtersModel != null
                                    && filtersModel.getTactics() != null
                                    && filtersModel.getTactics().size() > 0) {
                                mainViewModelList.add(new MainViewModel(currentIndex++, getString(R.string.all), 6, -11, false));
                                for (FilterValueModel filterValueModel : filtersModel.getTactics()) {
                                    mainViewModelList.add(new MainViewModel(currentIndex++, filterValueModel.getValue(), 6, filterValueModel.getId(), false));
                                }
                            }
                        }

                        // Tags
                        int tagsSectionIndex;
                        // Tags sit at index 1 for mine, 0 for backlog, and 2 for following, or 1
                        // when it is shared.
                        if (isFromMine) {
                            tagsSectionIndex = 1;
                        } else if (isFromBacklog) {
                            tagsSectionIndex = 0;
                        } else {
                            if (isShared)
                                tagsSectionIndex = 1;
                            else
                                tagsSectionIndex = 2;
                        }
                        // This runs after every other section is filled, because the removal below
                        // shifts later indexes by one and would make the fixed positions used
                        // above point at the wrong sections.
                        mainViewModelList = listOfFilters.get(tagsSectionIndex).getFilterItemList();
                        if (filtersModel != null
                                && filtersModel.getTagList() != null
                                && filtersModel.getTagList().size() > 0) {
                            for (ActivityTag activityTag : filtersModel.getTagList()) {
                                // Tags keep their own ids instead of taking currentIndex, and use
                                // 9 for both type arguments.
                                mainViewModelList.add(new MainViewModel(activityTag.getId(), activityTag.getTag(), 9, 9, false));
                            }
                        } else
                            listOfFilters.remove(tagsSectionIndex); // Remove Tags section before building the adapter
                    }
                }
                // Called after any response, successful or not, so the sections passed in are
                // shown even without server values. onFailure builds the list the same way.
                setupAdapters();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // With no response the list is still built from the sections passed in.
                IndicatorKTXKt.hideProgress();
                setupAdapters();
            }
        });
    }

    /**
     * Each mode reads the section list, current selection and selection mode from its own intent
     * keys. Backlog starts its generated ids at 1, while the others continue from the caller's
     * KEY_CURRENT_INDEX (default -1). The request starts only after these fields are set, because
     * its callback uses them.
     */
    private void initObjects() {
        if (isFromMine) {
            listOfFilters = (ArrayList<FilterModel>) getIntent().getSerializableExtra("KEY_FILTERS_LIST");
            selectedFilteredItems = (ArrayList<MainViewModel>) getIntent().getSerializableExtra("KEY_SELECTED_FILTERED_ITEM_LIST");
            isSingleSelection = getIntent().getBooleanExtra("KEY_IS_SINGLE_SELECTION_FILTER", false);
            currentIndex = getIntent().getIntExtra("KEY_CURRENT_INDEX", -1);
            getFiltersData();
        } else if (isFromFollowing) {
            listOfFilters = (ArrayList<FilterModel>) getIntent().getSerializableExtra("followingSelectedFilter");
            selectedFilteredItems = (ArrayList<MainViewModel>) getIntent().getSerializableExtra("followingSelectedList");
            isSingleSelection = getIntent().getBooleanExtra("followingIsSingleSelection", false);
            currentIndex = getIntent().getIntExtra("KEY_CURRENT_INDEX", -1);
            getFiltersData();
        } else if (isFromBacklog) {
            listOfFilters = (ArrayList<FilterModel>) getIntent().getSerializableExtra("backlogSelectedFilter");
            selectedFilteredItems = (ArrayList<MainViewModel>) getIntent().getSerializableExtra("backlogSelectedList");
            isSingleSelection = getIntent().getBooleanExtra("backlogIsSingleSelection", false);
            currentIndex = 1;
            getFiltersData();
        }

        // Apply is dimmed again here in case an earlier step enabled it.
        btnApplyFilter.setEnabled(false);
        btnApplyFilter.setAlpha(0.2f);

    }

    /**
     * Enables Apply first, and disables it only when fromClear is true and no child of any
     * selected section is checked. onClear forces it on, and so does a due date picked in this
     * opening for the current mode.
     */
    private void updateApplyFilterButtonState(boolean onClear, boolean fromClear, boolean fromSingleSelection) {
        btnApplyFilter.setEnabled(true);
        btnApplyFilter.setAlpha(1f);
        boolean noneChecked = true;
        // With fromSingleSelection the scan is skipped, so noneChecked stays true.
        if (!fromSingleSelection) {
            for (MainViewModel mainParent : selectedFilteredItems) {
                if (mainParent.getChildMainViewModels() != null) {
                    // The break leaves only the inner loop, so the remaining parents are still
                    // scanned.
                    for (int j = 0; j < mainParent.getChildMainViewModels().size(); j++) {
                        if (mainParent.getChildMainViewModels().get(j).isChecked()) {
                            noneChecked = false;
                            btnApplyFilter.setEnabled(true);
                            btnApplyFilter.setAlpha(1f);
                            break;
                        }
                    }
                }
            }
        }
        if (isFromMine) {
            if (dueDate != null && isDueDateUpdated) {
                btnApplyFilter.setEnabled(true);
                btnApplyFilter.setAlpha(1f);
            }
        } else if (isFromFollowing) {
            if (dueDateFollowing != null && isDueDateUpdated) {
                btnApplyFilter.setEnabled(true);
                btnApplyFilter.setAlpha(1f);
            }
        }
        if (onClear) {
            btnApplyFilter.setEnabled(true);
            btnApplyFilter.setAlpha(1f);
        }

        if (fromClear && noneChecked) {
            btnApplyFilter.setEnabled(false);
            btnApplyFilter.setAlpha(0.2f);
        }
    }

    /**
     * Apply and Reset both end in setActivityResultData, which sets the result and leaves the
     * screen.
     */
    @OnClick({R.id.btnReset, R.id.btnApplyFilter})
    protected void onClickListener(@NonNull final View view) {
        int id = view.getId();
        if (id == R.id.btnApplyFilter) {
            // The Clear in the picker only empties the field; the static date for the current mode
            // is nulled here, when the user confirms.
            if (isDueDateCleared) {
                if (isFromMine) {
                    dueDate = null;
                    dueDateTextValue = null;
                } else if (isFromFollowing) {
                    dueDateFollowing = null;
                    dueDateFollowingTextValue = null;
                }
            }
            setActivityResultData(true);
        } else if (id == R.id.btnReset) {
            // Reset drops the due date for the current mode and the sprint range, so the next
            // opening reloads the sprint dates from preferences.
            if (isFromMine)
                dueDate = null;
            else if (isFromFollowing)
                dueDateFollowing = null;

            startDateToBeSent = endDateToBeSent = null;

            setActivityResultData(false);
        }
    }

    /**
     * Writes the selection back under the key the current mode reads it from in initObjects. With
     * shouldApply false the check marks are first set back to the mode's defaults in the same list
     * objects.
     */
    protected void setActivityResultData(boolean shouldApply) {
        if (isFromMine) {
            if (shouldApply) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("KEY_SELECTED_FILTERED_ITEM_LIST", selectedFilteredItems);
                setResult(RESULT_OK, resultIntent);
            } else {
                // Reset for the mine list leaves only the children named in progress, planned or
                // "Followed" checked and unchecks every other child.
                for (MainViewModel mainParent : selectedFilteredItems) {
                    if (mainParent.getChildMainViewModels() != null) {
                        for (MainViewModel mainChild : mainParent.getChildMainViewModels()) {
                            if (mainChild.getName().equals(getString(R.string.in_progress)) ||
                                    mainChild.getName().equals(getString(R.string.planned)) ||
                                    mainChild.getName().equals("Followed")) {
                                mainChild.setChecked(true);
                            } else if (mainChild.isChecked())
                                mainChild.setChecked(false);
                        }
                    }
                }
                Intent resultIntent = new Intent();
                resultIntent.putExtra("KEY_SELECTED_FILTERED_ITEM_LIST", selectedFilteredItems);
                setResult(RESULT_OK, resultIntent);
            }
        } else if (isFromFollowing) {
            if (shouldApply) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("followingSelectedList", selectedFilteredItems);
                setResult(RESULT_OK, resultIntent);
            } else {
                // Reset for the following list also keeps cancelled and completed checked, along
                // with in progress, planned and "Followed".
                for (MainViewModel mainParent : selectedFilteredItems) {
                    if (mainParent.getChildMainViewModels() != null) {
                        for (MainViewModel mainChild : mainParent.getChildMainViewModels()) {
                            if (mainChild.getName().equals(getString(R.string.cancelled)) ||
                                    mainChild.getName().equals(getString(R.string.completed_)) ||
                                    mainChild.getName().equals(getString(R.string.in_progress)) ||
                                    mainChild.getName().equals(getString(R.string.planned)) ||
                                    mainChild.getName().equals("Followed")) {
                                mainChild.setChecked(true);
                            } else if (mainChild.isChecked())
                                mainChild.setChecked(false);
                        }
                    }
                }
                Intent resultIntent = new Intent();
                resultIntent.putExtra("followingSelectedList", selectedFilteredItems);
                setResult(RESULT_OK, resultIntent);
            }
        } else if (isFromBacklog) {
            if (shouldApply) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("backlogSelectedList", selectedFilteredItems);
                setResult(RESULT_OK, resultIntent);
            } else {
                // Reset for the backlog list unchecks every child.
                for (MainViewModel mainParent : selectedFilteredItems) {
                    if (mainParent.getChildMainViewModels() != null) {
                        for (MainViewModel mainChild : mainParent.getChildMainViewModels()) {
                            if (mainChild.isChecked())
                                mainChild.setChecked(false);
                        }
                    }
                }

                Intent resultIntent = new Intent();
                resultIntent.putExtra("backlogSelectedList", selectedFilteredItems);
                setResult(RESULT_OK, resultIntent);
            }
        }
        // Leaves the screen after the result has been set.
        onBackPressed();
    }

    /**
     * Callback from the adapter: the list it reports becomes the selection; fromSingleSelection
     * tells the button check to skip its scan.
     */
    @Override
    public void onUpdate(ArrayList<MainViewModel> mainViewModels, boolean fromSingleSelection) {
        selectedFilteredItems = mainViewModels;
        updateApplyFilterButtonState(false, false, fromSingleSelection);
    }

    /**
     * Callback from the adapter that always runs the full check-mark scan.
     */
    @Override
    public void onFilterUpdate(ArrayList<MainViewModel> mainViewModels) {
        selectedFilteredItems = mainViewModels;
        updateApplyFilterButtonState(false, false, false);
    }
}
