/*
 * Shows a filter screen for one of three lists, chosen by the isFromMine, isFromFollowing and
 * isFromBacklog intent flags, and returns the chosen filters to the caller. onCreate reads the
 * flags and snapshots the static due-date fields. initViews then sets up the toolbar and due-date
 * field, and initObjects reads the filter sections from the intent and calls getFiltersData, which
 * may add creator, team and tactic entries from the server before setupAdapters builds the
 * RecyclerView. Adapter callbacks and the date picker feed updateApplyFilterButtonState, which
 * decides whether Apply is enabled. Apply or Reset writes the selected list into the result intent
 * and closes the screen, while the due date is carried through static fields that outlive the
 * activity.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.FilterValueModel;
import com.belralor.lormetra.features.main.simplestrataactivites.FiltersModel;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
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
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both adapter listener interfaces so either adapter can report selection changes back
 * through onUpdate or onFilterUpdate.
 */
public class DynamicFilterActivity extends BaseActivity implements MultiSelectionHVFilterAdapter.AdapterListener, DynamicMultiSectionFilterWithHVFilterAdapter.AdapterListener {

    @BindView(R.id.ablHeader)
    AppBarLayout appBarLayout;
    @BindView(R.id.rvFilter)
    RecyclerView rvFilter;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnApplyFilter)
    Button btnApplyFilter;
    @BindView(R.id.indicatorDueDateContainer)
    TextInputLayout indicatorDueDateContainer;
    @BindView(R.id.indicatorDueDate)
    TextInputEditText indicatorDueDate;
    protected DynamicMultiSectionFilterWithHVFilterAdapter dynamicMultiSectionFilterWithHVFilterAdapter;
    /**
     * Sections passed in through the intent; getFiltersData appends server entries to some of them
     * by position before they are turned into adapter rows.
     */
    private ArrayList<FilterModel> listOfFilters;
    private ArrayList<MainViewModel> originalListItems;
    /**
     * Selection state handed to the adapter, replaced by each adapter callback and put into the
     * result intent on Apply or Reset.
     */
    private ArrayList<MainViewModel> selectedFilteredItems;
    private boolean isSingleSelection;
    private boolean isFromMine;
    private boolean isFromFollowing;
    private boolean isFromBacklog;
    private boolean isShared;
    private int userId;
    /**
     * Running id for rows added from the server response; each added row takes the current value
     * and then increments it, so ids continue on from the value the caller passed in.
     */
    private int currentIndex;
    /**
     * The four static due-date fields keep their values across instances of this activity, so a
     * date picked here is still shown the next time the screen opens; Mine uses dueDate and
     * dueDateTextValue, Following the two Following fields.
     */
    public static String dueDateFollowingTextValue;
    public static Date dueDate;
    public static String dueDateTextValue;
    public static Date dueDateFollowing;
    SpannableString dueDateText;
    Calendar dueDatesCalendar;
    /**
     * Set by the picker's clear button and reset when a new date is picked; Apply reads it to null
     * the static date of the current mode.
     */
    private boolean isDueDateCleared = false;
    String dueDateToBeSent = null;
    /**
     * Snapshots of the static due-date values taken in onCreate, used by the back button to undo
     * any date change made while the screen was open.
     */
    private String localDueDate = null;
    private String localFollowingDueDate = null;
    private Date localDueDateValue = null;
    private Date localFollowingDueDateValue = null;
    /**
     * True once a date has been picked during this visit, until the clear button resets it.
     */
    private boolean isDueDateUpdated = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_simple_strata_activity_dynamic_filter;
    }

    /**
     * Order matters here: the flags are read first because initViews and initObjects both branch
     * on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // These casts unbox the extras, so each of the three flags has to be sent as a Boolean
        // extra; a missing one yields null and unboxing it throws.
        isFromMine = (Boolean) getIntent().getSerializableExtra("isFromMine");
        isFromFollowing = (Boolean) getIntent().getSerializableExtra("isFromFollowing");
        isFromBacklog = (Boolean) getIntent().getSerializableExtra("isFromBacklog");
        isShared = getIntent().getBooleanExtra("isShared", false);
        // The user id is only read for Following, because only that mode's filter request takes
        // it.
        if (isFromFollowing) {
            userId = getIntent().getIntExtra("userId", -1);
        }

        // Snapshot taken before initViews and the picker can change the statics, so leaving
        // through the back button can restore them.
        if (dueDate != null) {
            localDueDate = dueDateTextValue;
            localDueDateValue = dueDate;
        }
        if (dueDateFollowing != null) {
            localFollowingDueDate = dueDateFollowingTextValue;
            localFollowingDueDateValue = dueDateFollowing;
        }

        initViews();
        initObjects();

    }

    /**
     * Sets the toolbar, wires the back button and the due-date field, and for Mine or Following
     * shows the stored due date and points dueDatesCalendar at it so the picker opens on that day.
     */
    private void initViews() {
        String screenTitle = getIntent().getStringExtra(IdenediEnums.KEY_DYNAMIC_FILTERS_SCREEN_TITLE);
        if (CommonObjects.testEmpty(screenTitle)) {
            screenTitle = ca.getResourceString(R.string.title_filter);
        }
        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(screenTitle);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back discards date edits: each static pair is put back to the snapshot from
                // onCreate, or to null if there was none.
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
                DynamicFilterActivity.this.onBackPressed();
            }
        });

        // Apply starts disabled at 0.2 alpha and is only enabled by updateApplyFilterButtonState
        // after a selection or date change.
        btnApplyFilter.setEnabled(false);
        btnApplyFilter.setAlpha(0.2f);
        indicatorDueDate.setText(null);

        if (isFromMine) {
            if (dueDate != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                Calendar calendar = Calendar.getInstance();
                try {
                    if (simpleDateFormat.format(calendar.getTime()).equals(dueDate)) {
                        indicatorDueDate.setText(dueDateTextValue);
                        dueDateTextValue = indicatorDueDate.getText().toString();
                    } else {
                        dueDateText = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDate)));
                        indicatorDueDate.setText(dueDateTextValue);
                        dueDateTextValue = indicatorDueDate.getText().toString();
                    }

                    // Places the picker's starting day on the stored due date.
                    dueDatesCalendar = Calendar.getInstance();
                    dueDatesCalendar.setTime(dueDate);

                    dueDateToBeSent = getApiFormatDate().format(simpleDateFormat.format(dueDate));
                } catch (Exception e) {
                    // formatting failures are ignored
                }
            } else {
                // With no stored date the picker opens on the current day.
                dueDatesCalendar = Calendar.getInstance();
            }
        } else if (isFromFollowing) {
            if (dueDateFollowing != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                Calendar calendar = Calendar.getInstance();
                try {
                    if (simpleDateFormat.format(calendar.getTime()).equals(dueDateFollowing)) {
                        indicatorDueDate.setText(dueDateFollowingTextValue);
                        dueDateFollowingTextValue = indicatorDueDate.getText().toString();
                    } else {
                        dueDateText = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDateFollowing)));
                        indicatorDueDate.setText(dueDateFollowingTextValue);
                        dueDateFollowingTextValue = indicatorDueDate.getText().toString();
                    }

                    dueDatesCalendar = Calendar.getInstance();
                    dueDatesCalendar.setTime(dueDateFollowing);
                    dueDateToBeSent = getApiFormatDate().format(simpleDateFormat.format(dueDateFollowing));
                } catch (Exception e) {
                    // formatting failures are ignored
                }
            } else {
                dueDatesCalendar = Calendar.getInstance();
            }
        }
        // Tapping the field resets its text colour and opens the date picker.
        indicatorDueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indicatorDueDate.setTextColor(getResources().getColor(R.color.C303030));
                showDatePickerLormetra();
            }
        });

        // Backlog has no due-date filter, so the field and its container are hidden, along with
        // the app bar.
        if (isFromBacklog) {
            appBarLayout.setVisibility(View.GONE);
            indicatorDueDateContainer.setVisibility(View.GONE);
            indicatorDueDate.setVisibility(View.GONE);
        }
    }

    /**
     * A new formatter per call; this is the pattern the picker builds its date text in, so the
     * parse in onDateSet can read that text back.
     */
    public SimpleDateFormat getApiFormatDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }

    /**
     * Display format using the device's configured locale: day, short month name and four-digit
     * year.
     */
    public SimpleDateFormat getTextViewFormatDate() {
        return new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale);
    }

    /**
     * Opens a DatePickerDialog starting on dueDatesCalendar; picking a date stores it in the
     * mode's static fields and refreshes the field text, while the negative button, labelled
     * clear, empties the field and marks the date cleared.
     */
    private void showDatePickerLormetra() {
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so one is added before the month goes into the
                // date text.
                String formattedMonth = CommonObjects.AddZero(month + 1);
                String formattedDay = CommonObjects.AddZero(dayOfMonth);
                String dateText = year + "-" + formattedMonth + "-" + formattedDay;
                String formattedHour = CommonObjects.AddZero(0);
                String formattedMinute = CommonObjects.AddZero(0);
                String formattedSecond = CommonObjects.AddZero(0);
                // The time is fixed at midnight so the text matches getApiFormatDate's pattern,
                // which the parse below needs.
                dateText = dateText + " " + formattedHour + ":" + formattedMinute + ":" + formattedSecond + ".000";
                isDueDateUpdated = true;
                isDueDateCleared = false;
                dueDateToBeSent = dateText;
                // The parsed date also moves dueDatesCalendar, so reopening the picker starts on
                // the chosen day.
                if (isFromMine) {
                    try {
                        dueDate = getApiFormatDate().parse(dateText);
                        dueDatesCalendar.setTime(dueDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat spfTod = new SimpleDateFormat("yyyyMMdd");
                    Calendar nowCal = Calendar.getInstance();
                    String now = spfTod.format(nowCal.getTime());
                    String selectedDate = spfTod.format(dueDatesCalendar.getTime());
                    // Both dates are compared as yyyyMMdd strings so only the day counts: a pick
                    // equal to the current day shows the today string, any other day the dd MMM
                    // yyyy text, and either text is copied into the static text field.
                    if (now.equals(selectedDate)) {
                        indicatorDueDate.setText(R.string.today);
                        dueDateTextValue = indicatorDueDate.getText().toString();
                    } else {
                        dueDateText = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDate)));
                        indicatorDueDate.setText(dueDateText);
                        dueDateTextValue = indicatorDueDate.getText().toString();
                    }
                } else if (isFromFollowing) {
                    try {
                        dueDateFollowing = getApiFormatDate().parse(dateText);
                        dueDatesCalendar.setTime(dueDateFollowing);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat spfTod = new SimpleDateFormat("yyyyMMdd");
                    Calendar nowCal = Calendar.getInstance();
                    String now = spfTod.format(nowCal.getTime());
                    String selectedDate = spfTod.format(dueDatesCalendar.getTime());
                    if (now.equals(selectedDate)) {
                        indicatorDueDate.setText(R.string.today);
                        dueDateFollowingTextValue = indicatorDueDate.getText().toString();
                    } else {
                        dueDateText = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDateFollowing)));
                        indicatorDueDate.setText(dueDateText);
                        dueDateFollowingTextValue = indicatorDueDate.getText().toString();
                    }
                }
                // Called with all three arguments false, so Apply ends enabled.
                updateApplyFilterButtonState(false, false, false);
            }
        }, dueDatesCalendar.get(Calendar.YEAR), dueDatesCalendar.get(Calendar.MONTH), dueDatesCalendar.get(Calendar.DAY_OF_MONTH));

        // Which argument is set depends on whether a date was picked during this visit; in
        // updateApplyFilterButtonState the first argument keeps Apply enabled, while the second
        // disables it when no filter is checked.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.clear), (dialog1, which) -> {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                if (!isDueDateUpdated) {
                    if (isFromMine) {
                        updateApplyFilterButtonState(localDueDate != null, false, false);
                    } else if (isFromFollowing) {
                        updateApplyFilterButtonState(localFollowingDueDate == null, false, false);
                    }
                } else {
                    if (isFromMine) {
                        updateApplyFilterButtonState(false, localDueDate == null, false);
                    } else if (isFromFollowing) {
                        updateApplyFilterButtonState(false, localFollowingDueDate == null, false);
                    }
                }

                // The field is emptied but the static date is left as it is; it is only nulled
                // when Apply runs with isDueDateCleared set, and Back restores the snapshot.
                indicatorDueDate.setText(null);
                dialog.dismiss();
                // Resetting the calendar makes the next picker open on the current day.
                dueDatesCalendar = Calendar.getInstance();
                isDueDateUpdated = false;
                isDueDateCleared = true;
            }
        });
        dialog.show();
    }

    /**
     * Wraps each intent section that has at least one item in a MainViewModel row carrying the
     * section's id, name and type, with its items as children; sections with a null or empty item
     * list are left out, so adapter positions can differ from listOfFilters positions.
     */
    private void setupAdapters() {
        rvFilter.setLayoutManager(new LinearLayoutManager(this));
        rvFilter.setNestedScrollingEnabled(true);
        ArrayList<MainViewModel> listOfFilters = new ArrayList<>();
        for (FilterModel filterModel : this.listOfFilters) {
            if (filterModel.getFilterItemList() != null && filterModel.getFilterItemList().size() > 0) {
                MainViewModel item = new MainViewModel(filterModel.getFilterSection().getId(), filterModel.getFilterSection().getName(), filterModel.getFilterSection().getType(), filterModel.getFilterSection().getType(), false);
                item.setChildMainViewModels(filterModel.getFilterItemList());
                listOfFilters.add(item);
            }
        }
        dynamicMultiSectionFilterWithHVFilterAdapter = new DynamicMultiSectionFilterWithHVFilterAdapter(listOfFilters, selectedFilteredItems, this);
        dynamicMultiSectionFilterWithHVFilterAdapter.setSingleSelectionEnabled(isSingleSelection);
        rvFilter.setAdapter(dynamicMultiSectionFilterWithHVFilterAdapter);
    }

    /**
     * Loads extra filter values for the current mode and then builds the list; offline it builds
     * straight from the intent sections.
     */
    private void getFiltersData(Boolean isUpdatedStatus) {
        // When offline this returns before any call, so the list is built from the intent
        // sections only.
        if (!isNetworkConnected) {
            hideProgress();
            setupAdapters();
            return;
        }
        showProgress();
        // Every caller passes true, which keeps the progress indicator up until a callback hides
        // it.
        if (!isUpdatedStatus) {
            hideProgress();
        }
        // Only called from initObjects inside one of its three mode branches, so one of these
        // requests is always chosen.
        Call<BaseResponse> call = null;
        if (isFromMine) {
            call = RestClient.getClient().getFiltersForMineIndicatorStemex("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata());
        } else if (isFromFollowing) {
            call = RestClient.getClient().getFiltersForUserIndicatorStemex("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), userId);
        } else if (isFromBacklog) {
            call = RestClient.getClient().getFiltersForBacklogIndicatorStemex("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata());
        }

        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                hideProgress();
                if (response.isSuccessful()) {
                    BaseResponse data = response.body();
                    // Only a successful HTTP response whose body has responseCode 2000 and a
                    // non-null result adds entries; any other successful response still builds the
                    // list from the intent sections alone.
                    if (data.responseCode == 2000) {
                        if (data.responseResult != null) {
                            FiltersModel filtersModel = new Gson().fromJson(data.responseResult, FiltersModel.class);
                            // Position in listOfFilters where server entries start: 3 for Mine, 4
                            // for Following, 0 for Backlog.
                            int index = 3;
                            if (isFromMine) {
                                index = 3;
                            } else if (isFromFollowing) {
                                index = 4;
                            } else if (isFromBacklog) {
                                index = 0;
                            }
                            // Only Mine gets creator entries, put into the section at index.
                            if (isFromMine) {
                                ArrayList<MainViewModel> filterItemList = listOfFilters.get(index).getFilterItemList();
                                if (filtersModel != null) {
                                    if (filtersModel.getCreatorIds() != null && filtersModel.getCreatorIds().size() > 0) {
                                        // Each added group begins with an All row carrying -11 as
                                        // its last constructor value, followed by one row per
                                        // server value carrying that value's id; the third
                                        // argument is fixed per group, 4 here, 5 for teams and 6
                                        // for tactics.
                                        filterItemList.add(new MainViewModel(currentIndex++, getString(R.string.all), 4, -11, false));
                                        for (FilterValueModel obj : filtersModel.getCreatorIds()) {
                                            filterItemList.add(new MainViewModel(currentIndex++, obj.getValue(), 4, obj.getId(), false));
                                        }
                                    }
                                }
                            }
                            // Shared lists get no team or tactic entries.
                            if (!isShared) {
                                // Teams go one section after the start index for Mine and Backlog,
                                // and at the index itself for Following: Mine fills sections 3, 4
                                // and 5, Following 4 and 5, Backlog 1 and 2. The intent list must
                                // therefore hold sections at these positions.
                                ArrayList<MainViewModel> filterItemList = listOfFilters.get(isFromMine || isFromBacklog ? index + 1 : index).getFilterItemList();
                                if (filtersModel != null) {
                                    if (filtersModel.getTeams() != null && filtersModel.getTeams().size() > 0) {
                                        filterItemList.add(new MainViewModel(currentIndex++, getString(R.string.all), 5, -11, false));
                                        for (FilterValueModel obj : filtersModel.getTeams()) {
                                            filterItemList.add(new MainViewModel(currentIndex++, obj.getValue(), 5, obj.getId(), false));
                                        }
                                    }
                                }

                                filterItemList = listOfFilters.get(isFromMine || isFromBacklog ? index + 2 : index + 1).getFilterItemList();
                                if (filtersModel != null) {
                                    if (filtersModel.getTactics() != null && filtersModel.getTactics().size() > 0) {
                                        filterItemList.add(new MainViewModel(currentIndex++, getString(R.string.all), 6, -11, false));
                                        for (FilterValueModel obj : filtersModel.getTactics()) {
                                            filterItemList.add(new MainViewModel(currentIndex++, obj.getValue(), 6, obj.getId(), false));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Both branches build the list whether or not server entries were added.
                    setupAdapters();
                } else {
                    setupAdapters();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(),
                        call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(),
                        call.request().url().toString(), t);
                hideProgress();
            }
        });
    }

    /**
     * Reads the intent sections, the current selection and the single-selection flag under the key
     * names of the active mode, then starts getFiltersData; Apply is disabled again afterwards.
     */
    private void initObjects() {
        showProgress();
        if (isFromMine) {
            listOfFilters = (ArrayList<FilterModel>) getIntent().getSerializableExtra(IdenediEnums.KEY_FILTERS_LIST);
            selectedFilteredItems = (ArrayList<MainViewModel>) getIntent().getSerializableExtra(IdenediEnums.KEY_SELECTED_FILTERED_ITEM_LIST);
            isSingleSelection = getIntent().getBooleanExtra(IdenediEnums.KEY_IS_SINGLE_SELECTION_FILTER, false);
            currentIndex = getIntent().getIntExtra(IdenediEnums.KEY_CURRENT_INDEX, -1);
            getFiltersData(true);
        } else if (isFromFollowing) {
            listOfFilters = (ArrayList<FilterModel>) getIntent().getSerializableExtra("followingSelectedFilter");
            selectedFilteredItems = (ArrayList<MainViewModel>) getIntent().getSerializableExtra("followingSelectedList");
            isSingleSelection = getIntent().getBooleanExtra("followingIsSingleSelection", false);
            currentIndex = getIntent().getIntExtra(IdenediEnums.KEY_CURRENT_INDEX, -1);
            getFiltersData(true);
        } else if (isFromBacklog) {
            listOfFilters = (ArrayList<FilterModel>) getIntent().getSerializableExtra("backlogSelectedFilter");
            selectedFilteredItems = (ArrayList<MainViewModel>) getIntent().getSerializableExtra("backlogSelectedList");
            isSingleSelection = getIntent().getBooleanExtra("backlogIsSingleSelection", false);
            // Backlog takes no starting id from the intent, so its added rows are numbered from 1.
            currentIndex = 1;
            getFiltersData(true);
        }
        btnApplyFilter.setEnabled(false);
        btnApplyFilter.setAlpha(0.2f);
    }

    /**
     * Always enables Apply first; the only case that disables it is isDueDateHasValue set while no
     * child in selectedFilteredItems is checked, and the later blocks only re-enable. For example,
     * a clear after picking a date, with no snapshot from onCreate, passes true as the second
     * argument, so with no checked filters Apply turns grey.
     */
    private void updateApplyFilterButtonState(boolean isDueDateCleared, boolean isDueDateHasValue, boolean isSingleSelection) {
        btnApplyFilter.setEnabled(true);
        btnApplyFilter.setAlpha(1.0f);
        boolean isAllFilterRemoved = true;
        // The scan is skipped when single selection is reported, leaving isAllFilterRemoved true;
        // the break only ends the scan of the current parent's children.
        if (!isSingleSelection) {
            for (MainViewModel model : selectedFilteredItems) {
                if (model.getChildMainViewModels() != null) {
                    for (int index = 0; index < model.getChildMainViewModels().size(); index++) {
                        if (model.getChildMainViewModels().get(index).isChecked()) {
                            btnApplyFilter.setEnabled(true);
                            btnApplyFilter.setAlpha(1.0f);
                            isAllFilterRemoved = false;
                            break;
                        }
                    }
                }
            }
        }
        if (isFromMine) {
            if (dueDate != null && isDueDateUpdated) {
                btnApplyFilter.setEnabled(true);
                btnApplyFilter.setAlpha(1.0f);
            }
        } else if (isFromFollowing) {
            if (dueDateFollowing != null && isDueDateUpdated) {
                btnApplyFilter.setEnabled(true);
                btnApplyFilter.setAlpha(1.0f);
            }
        }
        if (isDueDateCleared) {
            btnApplyFilter.setEnabled(true);
            btnApplyFilter.setAlpha(1.0f);
        }
        if (isDueDateHasValue) {
            if (isAllFilterRemoved) {
                btnApplyFilter.setEnabled(false);
                btnApplyFilter.setAlpha(0.2f);
            }
        }
    }

    /**
     * Reset and Apply both close the screen through setActivityResultData.
     */
    @OnClick({R.id.tvReset, R.id.btnApplyFilter})
    protected void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.tvReset:
                // Reset nulls only the static date of the current mode and leaves its text value
                // in place.
                if (isFromMine) {
                    dueDate = null;
                } else if (isFromFollowing) {
                    dueDateFollowing = null;
                }

                setActivityResultData(false);
                break;
            case R.id.btnApplyFilter:
                // The clear button only emptied the field, so the static date and its text are
                // dropped here, before the result is sent.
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
                break;
        }
    }

    /**
     * Puts selectedFilteredItems into the result intent under the mode's key and closes the
     * screen; Apply and Reset both return RESULT_OK. On Reset the children are first rewritten in
     * place to each mode's default selection.
     */
    protected void setActivityResultData(boolean isApply) {
        if (isFromMine) {
            if (isApply) {
                Intent intent = new Intent();
                intent.putExtra(IdenediEnums.KEY_SELECTED_FILTERED_ITEM_LIST, selectedFilteredItems);
                setResult(RESULT_OK, intent);
            } else {
                // Mine default: children whose name matches the in_progress or not_started string,
                // or is exactly "Followed", are checked, and all others are unchecked.
                for (MainViewModel filterModel : selectedFilteredItems) {
                    if (filterModel.getChildMainViewModels() != null) {
                        for (MainViewModel subFilterModel : filterModel.getChildMainViewModels()) {
                            if (!subFilterModel.getName().equals(getString(R.string.in_progress)) && !subFilterModel.getName().equals(getString(R.string.not_started)) && !subFilterModel.getName().equals("Followed")) {
                                if (subFilterModel.isChecked()) {
                                    subFilterModel.setChecked(false);
                                }
                            } else {
                                subFilterModel.setChecked(true);
                            }
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra(IdenediEnums.KEY_SELECTED_FILTERED_ITEM_LIST, selectedFilteredItems);
                setResult(RESULT_OK, intent);
            }
        } else if (isFromFollowing) {
            if (isApply) {
                Intent intent = new Intent();
                intent.putExtra("followingSelectedList", selectedFilteredItems);
                setResult(RESULT_OK, intent);
            } else {
                // Following default adds the cancelled and done strings to Mine's checked set.
                for (MainViewModel filterModel : selectedFilteredItems) {
                    if (filterModel.getChildMainViewModels() != null) {
                        for (MainViewModel subFilterModel : filterModel.getChildMainViewModels()) {
                            if (!subFilterModel.getName().equals(getString(R.string.cancelled)) && !subFilterModel.getName().equals(getString(R.string.done)) && !subFilterModel.getName().equals(getString(R.string.in_progress)) && !subFilterModel.getName().equals(getString(R.string.not_started)) && !subFilterModel.getName().equals("Followed")) {
                                if (subFilterModel.isChecked()) {
                                    subFilterModel.setChecked(false);
                                }
                            } else {
                                subFilterModel.setChecked(true);
                            }
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("followingSelectedList", selectedFilteredItems);
                setResult(RESULT_OK, intent);
            }
        } else if (isFromBacklog) {
            if (isApply) {
                Intent intent = new Intent();
                intent.putExtra("backlogSelectedList", selectedFilteredItems);
                setResult(RESULT_OK, intent);
            } else {
                // Backlog default has every child unchecked.
                for (MainViewModel filterModel : selectedFilteredItems) {
                    if (filterModel.getChildMainViewModels() != null) {
                        for (MainViewModel subFilterModel : filterModel.getChildMainViewModels()) {
                            if (subFilterModel.isChecked()) {
                                subFilterModel.setChecked(false);
                            }
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("backlogSelectedList", selectedFilteredItems);
                setResult(RESULT_OK, intent);
            }
        }
        // Runs after setResult so the caller receives the result when the screen finishes.
        onBackPressed();
    }

    /**
     * Called by an adapter with its new selection; keeps the adapter's list and passes on its
     * single-selection flag, which skips the checked-filter scan.
     */
    @Override
    public void onUpdate(ArrayList<MainViewModel> selectedFilteredItems, boolean isSingleSelection) {
        this.selectedFilteredItems = selectedFilteredItems;
        updateApplyFilterButtonState(false, false, isSingleSelection);
    }

    /**
     * Same as onUpdate but without single selection, so the scan of checked children always runs.
     */
    @Override
    public void onFilterUpdate(ArrayList<MainViewModel> selectedFilteredItems) {
        this.selectedFilteredItems = selectedFilteredItems;
        updateApplyFilterButtonState(false, false, false);
    }
}
