/*
 * Lets the user pick a meeting date, a duration and a time slot for the user and record ids passed
 * in the intent, then hands these to ScheduleMeetingDetailsActivity. onCreate reads the ids, and
 * initViews and initObjects then set up the toolbar, the calendar and the slot list. Each date
 * selection or duration change calls callGetCalendarDataApi, which requests that day's calendar
 * data and, when it arrives, either moves the selection or fills the adapter with time slots.
 * personWorkingDays and specificDatesToDisable are shared with the calendar's intercept listener,
 * which uses them to decide which days are blocked. Next stays disabled until a slot is tapped,
 * and an OK result from the details screen finishes this screen.
 */
package com.belralor.lormetra.features.main.products.details.schedulemeeting;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.calendar.CalendarDataResponseBean;
import com.belralor.lormetra.core.managers.CalanderManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

public class ScheduleMeetingActivity extends BaseActivity {
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.btnDuration15)
    TextView btnDuration15;
    @BindView(R.id.btnDuration30)
    TextView btnDuration30;
    @BindView(R.id.btnDuration60)
    TextView btnDuration60;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Holds "15", "30" or "60". It is sent with every data request and parsed to an int when slots
     * are built.
     */
    private String selectedDuration;
    /**
     * Compared with calendar.toString() in the intercept listener, so its entries must use that
     * string form.
     */
    private ArrayList<String> specificDatesToDisable;
    /**
     * Stays null until the first usable calendar response, and while it is null no day is
     * intercepted.
     */
    private ArrayList<String> personWorkingDays;
    private ScheduleMeetingTimeSlotsAdapter adapter;
    /**
     * Both come from the launching intent and are passed on to the API call and to the details
     * screen.
     */
    private String userIdenedi, recordId;

    @Override
    public int layoutId() {
        return R.layout.activity_schedule_meeting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        // Read before initObjects, so the ids are already set whenever a calendar selection
        // triggers the API call.
        userIdenedi = getIntent().getStringExtra(IdenediEnums.KEY_IDENEDI);
        recordId = getIntent().getStringExtra(IdenediEnums.KEY_RECORD_ID);
        initViews();
        initObjects();
    }

    private void initViews() {
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_product_schedule_a_meeting));

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());

        // Next starts disabled; only the adapter listener turns it on, when a slot is tapped.
        toggleAddButtonEnable(false);
    }

    private void initObjects() {
        // Set before the calendar is wired, so any request carries a duration. A first tap on the
        // 15 button is then ignored by onSlotSelected.
        selectedDuration = "15";
        specificDatesToDisable = new ArrayList<>();
        setupCalendarView();
        setupAdapter();
    }

    private void setupCalendarView() {
        // Calendar months are 1-based, so month 3 reads index 2 of the month-name array.
        String month = getResources().getStringArray(R.array.schedule_meeting_month_string_array)[calendarView.getCurMonth() - 1];
        tvMonth.setText(month);
        calendarView.setOnMonthChangeListener((year, month1) -> {
            String strMonth = getResources().getStringArray(R.array.schedule_meeting_month_string_array)[month1 - 1];
            // The year is appended only when the shown month is not in the current year.
            if (calendarView.getCurYear() != year) strMonth += " " + year;
            tvMonth.setText(strMonth);
        });

        // The range starts today, so earlier days are out of range. It ends on January 1 of the
        // current year multiplied by two.
        calendarView.setRange(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay(), calendarView.getCurYear() * 2, 1, 1);
        calendarView.setSelectStartCalendar(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
        // Posted so the scroll runs after the view has been laid out.
        calendarView.post(() -> calendarView.scrollToCurrent());

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Every selection fetches slots for that day, whatever the value of isClick.
                callGetCalendarDataApi(calendar);
            }
        });

        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // Returning true intercepts the day, so taps on it go to the empty
                // onCalendarInterceptClick and do not select it. A day is intercepted when its day
                // number is in the disabled list built from personWorkingDays, or when its string
                // form is in specificDatesToDisable.
                if (null == personWorkingDays)
                    return false;
                else
                    return CalanderManager.getInstance().getWeekendDaysToShowDisableOfCurrentMonth(personWorkingDays, calendar).contains(calendar.getDay()) || specificDatesToDisable.contains(calendar.toString());
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
            }
        });
    }

    private void setupAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new ScheduleMeetingTimeSlotsAdapter();
        llEmptyView.setBackgroundColor(ca.getResourceColor(R.color.white));
        recyclerView.setAdapter(adapter);

        // Any slot tap enables Next; the tapped view and its data are not used here.
        adapter.setAdapterListener((view, data) -> {
            toggleAddButtonEnable(true);
        });
        // Starts the list with null, the same value the list gets later when building the slot set
        // fails.
        adapter.setRefreshList(null);
        // Only onChanged is overridden, so only full data-set changes update the empty view. On
        // each change the empty view is hidden, then shown with just the no-results message if the
        // adapter is empty.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                if (adapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.GONE);
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_results_found));
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void toggleAddButtonEnable(boolean isEnabled) {
        // Always resets Next to disabled and gray first, then re-enables it with the green
        // background only when isEnabled is true. Alpha is set only on the enabled path.
        btnNext.setEnabled(false);
        btnNext.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (isEnabled) {
            btnNext.setEnabled(true);
            btnNext.setAlpha(1f);
            btnNext.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    private void onSlotSelected(String duration) {
        // Tapping the duration that is already selected does nothing, so no new request is made.
        if (selectedDuration.equals(duration)) return;
        selectedDuration = duration;
        Drawable drLeftRound = ca.getResourceDrawable(R.drawable.draw_rect_solid_green_left_rounded);
        Drawable drRightRound = ca.getResourceDrawable(R.drawable.draw_rect_solid_green_right_rounded);
        int cBlack = ca.getResourceColor(R.color.black);
        int cWhite = ca.getResourceColor(R.color.white);
        int cBgWhite = ca.getResourceColor(R.color.white);
        int cGreen = ca.getResourceColorByAttr(R.attr.colorPrimaryDark);
        // 15 and 60 get left- and right-rounded drawables because they sit at the two ends, while
        // 30 gets a plain colour. The other two buttons go back to a white background with black
        // text.
        switch (selectedDuration) {
            case "15":
                btnDuration15.setBackground(drLeftRound);
                btnDuration15.setTextColor(cWhite);
                btnDuration30.setBackgroundColor(cBgWhite);
                btnDuration30.setTextColor(cBlack);
                btnDuration60.setBackgroundColor(cBgWhite);
                btnDuration60.setTextColor(cBlack);
                break;
            case "30":
                btnDuration30.setBackgroundColor(cGreen);
                btnDuration30.setTextColor(cWhite);
                btnDuration15.setBackgroundColor(cBgWhite);
                btnDuration15.setTextColor(cBlack);
                btnDuration60.setBackgroundColor(cBgWhite);
                btnDuration60.setTextColor(cBlack);
                break;
            case "60":
                btnDuration60.setBackground(drRightRound);
                btnDuration60.setTextColor(cWhite);
                btnDuration30.setBackgroundColor(cBgWhite);
                btnDuration30.setTextColor(cBlack);
                btnDuration15.setBackgroundColor(cBgWhite);
                btnDuration15.setTextColor(cBlack);
                break;
        }
        // Slots depend on the duration, so they are fetched again for the date that is already
        // selected.
        callGetCalendarDataApi(calendarView.getSelectedCalendar());
    }

    @OnClick({R.id.btnDuration15, R.id.btnDuration30, R.id.btnDuration60, R.id.btnNext, R.id.btnCancel})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnDuration15:
            case R.id.btnDuration30:
            case R.id.btnDuration60:
                // This local shadows the field. The field must stay unchanged until
                // onSlotSelected, which compares old and new values to skip repeats.
                String selectedDuration = this.selectedDuration;
                switch (view.getId()) {
                    case R.id.btnDuration15:
                        selectedDuration = "15";
                        break;
                    case R.id.btnDuration30:
                        selectedDuration = "30";
                        break;
                    case R.id.btnDuration60:
                        selectedDuration = "60";
                        break;
                }
                onSlotSelected(selectedDuration);
                break;
            case R.id.btnCancel:
                onBackPressedSupport();
                break;
            case R.id.btnNext:
                // The member and product names are passed straight through from this screen's own
                // intent.
                Intent intent = new Intent(this, ScheduleMeetingDetailsActivity.class);
                intent.putExtra(IdenediEnums.KEY_IDENEDI, userIdenedi);
                intent.putExtra(IdenediEnums.KEY_RECORD_ID, recordId);
                intent.putExtra(IdenediEnums.KEY_EXTRA_MEMBER_NAME, getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_MEMBER_NAME));
                intent.putExtra(IdenediEnums.KEY_EXTRA_PRODUCT_NAME, getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_PRODUCT_NAME));
                intent.putExtra(IdenediEnums.KEY_EXTRA_SELECTED_SLOT, adapter.getSelectedSlot());
                intent.putExtra(IdenediEnums.KEY_EXTRA_SELECTED_DURATION, this.selectedDuration);
                // The calendar library's month is 1-based and GregorianCalendar's is 0-based, so
                // month 3 becomes 2.
                Date selectedDate = new GregorianCalendar(calendarView.getSelectedCalendar().getYear(), calendarView.getSelectedCalendar().getMonth() - 1, calendarView.getSelectedCalendar().getDay()).getTime();
                intent.putExtra(IdenediEnums.KEY_EXTRA_SELECTED_MEETING_DATE, selectedDate);
                // The result comes back through onActivityResult under the same request code.
                startActivityForResult(intent, IdenediEnums.REQ_SCHEDULE_A_MEETING_ACTIVITY);
                break;
        }
    }

    private void callGetCalendarDataApi(Calendar calendar) {
        // The selected day is widened to DateTimeUtils.getStart and getEnd of that date. Each
        // bound is then converted to UTC and formatted as ISO-8601 with a Z suffix.
        Date selectedDate = new GregorianCalendar(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay()).getTime();
        Date startDate = DateTimeUtils.getStart(selectedDate), endDate = DateTimeUtils.getEnd(selectedDate);
        String startDateString = DateTimeUtils.javaDateToIso8601WithZ(DateTimeUtils.localDateToUTC(startDate));
        String endDateString = DateTimeUtils.javaDateToIso8601WithZ(DateTimeUtils.localDateToUTC(endDate));

        // The callback hides progress and shows err when one is present. The response bean itself
        // is read only through liveData.
        showProgress();
        // A new LiveData is created and observed with this activity as owner on every call, so
        // each request gets its own observer.
        MutableLiveData<CalendarDataResponseBean> liveData = new MediatorLiveData<>();
        CalanderManager.getInstance().getCalendarDataByUserRecordIdApi(userIdenedi, recordId, startDateString, endDateString, selectedDuration, liveData, (code, err, bean) -> {
            hideProgress();
            if (err != null) showError(err);
        });
        liveData.observe(this, calendarDataResponseBean -> {
            // Unless the bean, its working hours and their days of week are all present, nothing
            // is updated.
            if (null != calendarDataResponseBean && calendarDataResponseBean.getWorkingHours() != null && calendarDataResponseBean.getWorkingHours().getDaysOfWeek() != null) {
                // Stored for the intercept listener, so blocked days follow this person's working
                // days.
                personWorkingDays = calendarDataResponseBean.getWorkingHours().getDaysOfWeek();
                calendarLayout.shrink();
                ArrayList<Integer> disableDays = CalanderManager.getInstance().getWeekendDaysToShowDisableOfCurrentMonth(personWorkingDays, calendar);
                // If the chosen day is blocked, the day of the selected Calendar is replaced in
                // place with the result of getNextWorkingDay and the view scrolls there. No slots
                // are loaded in this branch.
                if (disableDays.contains(calendar.getDay())) {
                    int day = CalanderManager.getInstance().getNextWorkingDay(disableDays, calendar.getDay());
                    calendarView.getSelectedCalendar().setDay(day);
                    calendarView.scrollToSelectCalendar();
                } else if (!CommonObjects.testEmpty(calendarDataResponseBean.getAvailaiblityView())) {
                    ArrayList<String> sourceArray = new ArrayList<>();
                    // The availability string is split into one-character entries, so "0110"
                    // becomes four entries, "0", "1", "1", "0", which go to getTimeSet.
                    for (char c : calendarDataResponseBean.getAvailaiblityView().toCharArray()) {
                        sourceArray.add(String.valueOf(c));
                    }
                    ArrayList<String> timeSet = null;
                    // On a ParseException, timeSet stays null and the list is refreshed with null.
                    try {
                        String timeZone = CalanderManager.getInstance().getTimeZoneIdByTimeZoneName(calendarDataResponseBean.getWorkingHours().getTimeZone().getName());
                        timeSet = CalanderManager.getInstance().getTimeSet(calendar.isCurrentDay(), selectedDate, timeZone, calendarDataResponseBean.getWorkingHours().getStartTime(), calendarDataResponseBean.getWorkingHours().getEndTime(), Integer.parseInt(selectedDuration), sourceArray);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    adapter.setRefreshList(timeSet);
                    // Next is disabled again, because only a tap on a slot in the new list
                    // re-enables it.
                    toggleAddButtonEnable(false);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the details screen closes this screen; any other result leaves it
        // open.
        if (resultCode == RESULT_OK) {
            if (requestCode == IdenediEnums.REQ_SCHEDULE_A_MEETING_ACTIVITY) {
                finish();
            }
        }
    }
}
