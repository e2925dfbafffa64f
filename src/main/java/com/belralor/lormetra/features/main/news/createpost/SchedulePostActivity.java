/*
 * Lets the user pick a date and a time for a post and returns them to the calling activity as a
 * Date result. The starting value comes from the launching intent. The two text fields open one
 * shared bottom-sheet picker in either date mode or time mode, and each pick is merged into
 * scheduleDateTime, so the date part and the time part are set separately. The schedule button is
 * enabled only when both fields hold text and the network flag is set. A value already in the past
 * is refused with an error dialog instead of being returned.
 */
package com.belralor.lormetra.features.main.news.createpost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Calendar;
import java.util.Date;

public class SchedulePostActivity extends BaseActivity {
    /**
     * Holds the chosen moment. It is null until the intent supplies one or the first pick creates
     * it, and later picks change it in place.
     */
    private Date scheduleDateTime;
    /**
     * Records which mode the shared picker was last opened in, so the selection callback knows
     * whether to merge the date part or the time part.
     */
    private boolean isDatePicking;

    @BindView(R.id.btnSchedule)
    Button btnSchedule;
    @BindView(R.id.etDate)
    TextInputEditText etDate;
    @BindView(R.id.etTime)
    TextInputEditText etTime;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    private SingleDateAndTimePickerDialog singleDateAndTimePickerDialog;

    @Override
    public int layoutId() {
        return R.layout.activity_schedule_post;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        // May be null when the caller passes no extra; the fields then start empty and the first
        // pick supplies the value.
        scheduleDateTime = (Date) getIntent().getSerializableExtra(IdenediEnums.KEY_SCHEDULE_POST_DATE_TIME);
        initViews();
        initObjects();
    }

    private void initViews() {
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_news_schedule_post));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
    }

    private void initObjects() {
        setUpDateTimePicker();

        // Filling both fields fires onTextChanged, so the schedule button state matches the
        // incoming value straight away.
        if(scheduleDateTime!=null) {
            etDate.setText(CommonObjects.formatDate(9, scheduleDateTime));
            etTime.setText(CommonObjects.formatDate(5, scheduleDateTime));
        }
    }

    private void setUpDateTimePicker() {
        // Built once and reused; showDateTimePicker resets its visible columns, minimum and
        // default before every display.
        if (singleDateAndTimePickerDialog == null) {
            singleDateAndTimePickerDialog = new SingleDateAndTimePickerDialog.Builder(this)
                    .bottomSheet()
                    .mainColor(ca.getResourceColor(R.color.black))
                    .titleTextColor(ca.getResourceColor(R.color.colorCoolGreyTwo))
                    .displayListener(picker -> {
                    })
                    .title("Schedule Post")
                    .dialogPositiveBtnText(ca.getResourceString(R.string.dialog_btn_positive_done))
                    .dialogNegativeBtnText(ca.getResourceString(R.string.dialog_btn_negative_cancel))
                    .listener(new SingleDateAndTimePickerDialog.Listener() {
                        // For example, a pick at 14:37:52.310 is stored as 14:37:00.000.
                        public void onDateSelected(Date date) {
                            // drop seconds and milliseconds from the picked value
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            setScheduledDateTimeButton(calendar.getTime());
                        }

                        @Override
                        public void onDialogClosed() {

                        }

                        @Override
                        public void onCanceled() {

                        }
                    }).build();

        }
    }

    /**
     * Merges a picked value into scheduleDateTime. Date mode copies only year, month and day and
     * keeps the stored hour and minute. Time mode copies only hour and minute and keeps the stored
     * date. On the very first pick the picked Date itself becomes scheduleDateTime, so both
     * branches then write into that same object.
     */
    private void setScheduledDateTimeButton(Date date) {
        if(scheduleDateTime==null)
            scheduleDateTime = date;
        if (isDatePicking) {
            // take year, month and day together so a date in another month is kept whole
            Calendar pickedCalendar = Calendar.getInstance();
            pickedCalendar.setTime(date);
            Calendar scheduleCalendar = Calendar.getInstance();
            scheduleCalendar.setTime(scheduleDateTime);
            // Example: a stored 3 Mar 10:15 with a picked 28 Apr gives 28 Apr 10:15.
            scheduleCalendar.set(pickedCalendar.get(Calendar.YEAR), pickedCalendar.get(Calendar.MONTH),
                    pickedCalendar.get(Calendar.DAY_OF_MONTH));
            // Writes the merged millis back into the existing Date object instead of replacing the
            // field reference.
            scheduleDateTime.setTime(scheduleCalendar.getTimeInMillis());
            etDate.setText(CommonObjects.formatDate(9, date));
        } else {
            // Seconds and milliseconds of the stored value are left as they are; only hour and
            // minute change, in the default time zone.
            scheduleDateTime.setHours(date.getHours());
            scheduleDateTime.setMinutes(date.getMinutes());
            etTime.setText(CommonObjects.formatDate(5, date));
            etTime.setTag(scheduleDateTime);
        }
    }

    /**
     * Configures and shows the shared picker. Date mode shows the day-of-month, month and year
     * columns, and time mode shows hours and minutes. The default is the current schedule or, when
     * none exists, now plus five minutes.
     */
    private void showDateTimePicker(boolean isDateChecking) {
        isDatePicking = isDateChecking;
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, 5);
        Date pickerDate = cal.getTime();

        if (scheduleDateTime != null)
            pickerDate = scheduleDateTime;

        // times earlier than five minutes from now are blocked only for today's date
        if (isDateChecking || DateTimeUtils.isToday(pickerDate))
            singleDateAndTimePickerDialog.setMinDateRange(cal.getTime());
        else
            singleDateAndTimePickerDialog.setMinDateRange(null);

        singleDateAndTimePickerDialog.setDefaultDate(pickerDate);

        if (isDateChecking) {
            singleDateAndTimePickerDialog.setDisplayHours(false);
            singleDateAndTimePickerDialog.setDisplayMinutes(false);
            singleDateAndTimePickerDialog.setDisplayDays(false);
            singleDateAndTimePickerDialog.setDisplayMonth(true);
            singleDateAndTimePickerDialog.setDisplayYears(true);
            singleDateAndTimePickerDialog.setDisplayDaysOfMonth(true);
            singleDateAndTimePickerDialog.setTitle(ca.getResourceString(R.string.label_schedule_date));
        } else {
            singleDateAndTimePickerDialog.setDisplayDays(false);
            singleDateAndTimePickerDialog.setDisplayMonth(false);
            singleDateAndTimePickerDialog.setDisplayYears(false);
            singleDateAndTimePickerDialog.setDisplayDaysOfMonth(false);
            singleDateAndTimePickerDialog.setDisplayHours(true);
            singleDateAndTimePickerDialog.setDisplayMinutes(true);
            singleDateAndTimePickerDialog.setTitle(ca.getResourceString(R.string.label_schedule_time));

        }
        singleDateAndTimePickerDialog.display();
    }


    @OnTextChanged(value = {R.id.etDate, R.id.etTime})
    void onTextChanged(CharSequence charSequence) {
        // The network flag is read at each edit, so the button state is re-evaluated only when
        // either field's text changes.
        toggleViewsEnable(isNetworkConnected);
    }

    private void toggleViewsEnable(boolean enable) {
        // Resets to the disabled grey style first, so only a passing check switches the button to
        // the enabled green style.
        btnSchedule.setEnabled(false);
        btnSchedule.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (enable && performFormValidation()) {
            btnSchedule.setEnabled(true);
            btnSchedule.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    private boolean performFormValidation() {
        String date = CommonObjects.getEditTextValue(etDate);
        String time = CommonObjects.getEditTextValue(etTime);

        // Checks only that both fields are non-empty; whether the moment is in the future is
        // checked when the button is clicked.
        return !CommonObjects.testEmpty(date)
                && !CommonObjects.testEmpty(time);
    }

    @OnClick({R.id.etDate, R.id.etTime, R.id.btnSchedule, R.id.btnCancel})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.etDate:
                showDateTimePicker(true);
                break;
            case R.id.etTime:
                showDateTimePicker(false);
                break;

            case R.id.btnSchedule:
                // Compared against the clock at click time, because a value that was valid when
                // picked can pass while the screen stays open.
                if(scheduleDateTime.before(Calendar.getInstance().getTime())){
                    showScheduledAnnouncementTimePassedDialog();
                    break;
                }
                Intent returnIntent = new Intent();
                // Returned under the same key that carried the incoming value.
                returnIntent.putExtra(IdenediEnums.KEY_SCHEDULE_POST_DATE_TIME,scheduleDateTime);
                setResult(Activity.RESULT_OK,returnIntent);
                finish();
                break;

            case R.id.btnCancel:
                // Finishes without setResult, so the caller gets the default cancelled result.
                finish();
                break;
        }
    }

    private void showScheduledAnnouncementTimePassedDialog() {
        // The positive button only dismisses the dialog, and scheduleDateTime is left unchanged so
        // the user can pick again.
        ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_post_scheduled_in_past),
                ca.getResourceString(R.string.dialog_message_schedule_time_has_passed),
                ca.getResourceString(R.string.dialog_btn_positive_ok),
                "",
                (dialog, which) -> {
                    dialog.dismiss();
                });
    }

    // clears focus and hides the keyboard when touching outside the focused field
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only the start of a press is checked, and the event always goes on to super so normal
        // touch handling still runs.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Compares the touch's raw position with the field's global visible bounds; a
                // touch inside the field keeps focus and the keyboard.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
