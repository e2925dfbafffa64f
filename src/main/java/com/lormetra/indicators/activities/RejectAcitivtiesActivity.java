/*
 * Lets the user either reject an indicator with a typed reason or move its due date, with the mode
 * picked by the "isForExtendDueDate" intent extra. onCreate reads the extras and then calls
 * initViews, which shows either the reason field or the date container and wires the green submit
 * button to one of three network calls. Two buttons, one greyed and one green, are swapped by the
 * text watcher and the date picker, so the green one appears once input exists. Each call shows
 * progress, is enqueued through APIHelper with retry, and hides progress in every callback branch.
 * A successful rejection opens a confirmation dialog; a successful due-date update finishes at
 * once with RESULT_OK.
 */
package com.lormetra.indicators.activities;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.fragments.ConfirmationSSDialogFragment;
import com.lormetra.indicators.utils.CalendarUtil;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RejectAcitivtiesActivity extends BaseActivity {
    /**
     * Parsed in onCreate from a string extra and sent as the target of whichever call the submit
     * button makes.
     */
    private int indicatorId;
    @BindView(R.id.due_date_container)
    FrameLayout dueDateContainer;
    @BindView(R.id.title_text_input_layout)
    TextInputLayout rejectReasonTextInputLayout;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.top_linear_layout)
    LinearLayout topLinearLayout;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageView ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageView ibToolbarRight;
    @BindView(R.id.add_activity_button_greyed)
    Button addActivityButtonGreyed;
    @BindView(R.id.add_activity_button_greened)
    Button addActivityButtonGreened;
    @BindView(R.id.title_add_activity_edit_text)
    EditText indicatorDescription;
    @BindView(R.id.date_edit_text)
    EditText indicatorDueDateEditText;
    /**
     * Shared by initViews and the date picker: null until one of them sets it, then moved to each
     * chosen date so the picker reopens on it.
     */
    Calendar dueDatesCalendar;
    Intent argsReceived;
    Integer ownerId;
    Integer parentTeamId = null;
    /**
     * Chooses the screen mode for the whole lifetime of the activity: true means due-date editing,
     * false means rejection.
     */
    private boolean isForExtendDueDate;
    /**
     * A value of 1 selects the EngPro endpoints; any other value, including the -1 default for a
     * missing extra, selects the plain ones.
     */
    private int appType;
    private Date dueDate;
    /**
     * Body value for the due-date update, filled either by the picker or, in initViews, from the
     * passed-in due date.
     */
    private String dueDateToBeSent;
    private boolean isTitleEntered = false;
    private boolean isDueDateEntered = false;
    /**
     * Current due date handed in by the caller; read only in due-date mode.
     */
    private Date indicatorDueDate;
    private String indicatorTitle;
    /**
     * Picks which reject endpoint the submit button calls: assigned when true, reported otherwise.
     */
    private boolean isForAssigned;

    @Override
    public int layoutId() {
        return R.layout.reject_activities_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // ADJUST_PAN shifts the window so the focused field stays visible when the keyboard opens,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
        argsReceived = getIntent();
        appType = argsReceived.getIntExtra("appType", -1);
        // The extra must be a numeric string; a missing or non-numeric value makes parseInt throw
        // a NumberFormatException, and onCreate fails.
        indicatorId = Integer.parseInt(argsReceived.getStringExtra("indicatorId"));
        System.out.println("IndicatorId" + indicatorId);
        indicatorTitle = argsReceived.getStringExtra("indicatorTitle");
        isForAssigned =  argsReceived.getBooleanExtra("isForAssigned",false);
        isForExtendDueDate = argsReceived.getBooleanExtra("isForExtendDueDate", false);
        if (isForExtendDueDate) {
            // The extra must hold a Date, or the cast throws; it is only read when the screen is
            // in due-date mode.
            indicatorDueDate = (Date) argsReceived.getSerializableExtra("indicatorDueDate");
        }
        // Runs only after every extra has been read, because initViews branches on
        // isForExtendDueDate and indicatorDueDate.
        initViews();
    }

    /**
     * Sends the reason for rejecting an assigned indicator, using the access token stored in
     * IndicatorPreference.
     */
    private void rejectAssigned(final int id, final String description) {
        IndicatorKTXKt.showProgress(RejectAcitivtiesActivity.this);
        String url;
        // Same mapping as the other two calls, just written the other way round: appType 1 gets
        // the EngPro path.
        if (appType != 1) {
            url = String.format("%s%s", "https://web.sample-host.example/WebApi/", "api/IndicatorStemeXe/RejectAssigned");
        } else {
            url = String.format("%s%s", "https://web.sample-host.example/WebApi/", "api/IndicatorStemeXe/EngPro/RejectAssigned");
        }
        Call<BaseResponse> rejectReportedCall = RestClient.Companion.getDefaultClient().rejectAssignedIndicatorStemex(
                url,
                IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                id,
                description
        );
        APIHelper.enqueueWithRetry(rejectReportedCall, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Only a successful response moves on to the confirmation dialog. Error responses
                // and failures just hide progress and leave the screen open, so the user can
                // submit again.
                if (response.isSuccessful()) {
                    IndicatorKTXKt.hideProgress();
                    postRejectionAction();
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
     * Sends dueDateToBeSent for indicatorId; it relies on initViews or the picker having set that
     * string first.
     */
    private void updateDueDate() {
        IndicatorKTXKt.showProgress(RejectAcitivtiesActivity.this);
        String url;
        if (appType == 1) {
            url = String.format("%s%s", "https://web.sample-host.example/WebApi/", "api/IndicatorStemeXe/EngPro/UpdateDueDate");
        } else {
            url = String.format("%s%s", "https://web.sample-host.example/WebApi/", "api/IndicatorStemeXe/UpdateDueDate");
        }
        // This endpoint takes the id as a string, so it is concatenated with an empty string.
        Call<BaseResponse> updateDueDateCall = RestClient.Companion.getDefaultClient().updateDueDate(
                url,
                IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                indicatorId + "",
                dueDateToBeSent
        );
        APIHelper.enqueueWithRetry(updateDueDateCall, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    IndicatorKTXKt.hideProgress();
                    // RESULT_OK tells the launching screen that the due date changed, and the
                    // activity closes without a dialog.
                    setResult(RESULT_OK);
                    finish();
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
     * Works like rejectAssigned but uses the reported-reject client method and endpoint.
     */
    private void rejectReported(final int id, final String description) {
        IndicatorKTXKt.showProgress(RejectAcitivtiesActivity.this);
        String url;
        if (appType != 1) {
            url = String.format("%s%s", "https://web.sample-host.example/WebApi/", "api/IndicatorStemeXe/RejectReported");
        } else {
            url = String.format("%s%s", "https://web.sample-host.example/WebApi/", "api/IndicatorStemeXe/EngPro/RejectReported");
        }
        Call<BaseResponse> rejectReportedCall = RestClient.Companion.getDefaultClient().rejectReportedIndicatorStemex(
                url,
                IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                id,
                description
        );
        APIHelper.enqueueWithRetry(rejectReportedCall, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    IndicatorKTXKt.hideProgress();
                    postRejectionAction();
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
     * Shows a dialog naming the rejected indicator. The activity closes with RESULT_OK only when
     * its positive button is tapped.
     */
    private void postRejectionAction() {
        ConfirmationSSDialogFragment dialogFragment = ConfirmationSSDialogFragment.newInstance("You have rejected "+indicatorTitle+ " activity.", "", getString(R.string.dialog_btn_positive_ok), "");
        dialogFragment.setConfirmationDialogButtonsListener(new ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener() {
            @Override
            public void onPositiveClicked() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onNegativeClicked() {

            }
        });
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * The dialog opens on dueDatesCalendar, which initViews sets from a current due date passed in;
     * without one it starts on the default due date.
     */
    private void showDatePickerLormetra() {
        // Reached when no current due date was passed in, so initViews left the calendar null.
        if (dueDatesCalendar == null) {
            dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        String selectedDate;
                        // DatePicker months start at zero, so 1 is added; for example, January
                        // arrives as 0 and is formatted from 1.
                        selectedDate = String.format("%s-%s-%s",
                                year,
                                CommonObjects.AddZero(month + 1),
                                CommonObjects.AddZero(dayOfMonth));
                        // Due date is sent as midnight of the picked day
                        selectedDate = String.format("%s %s:%s:%s.000", selectedDate,
                                CommonObjects.AddZero(0),
                                CommonObjects.AddZero(0),
                                CommonObjects.AddZero(0));
                        // A chosen date reveals the green submit button in place of the greyed
                        // one.
                        isDueDateEntered = true;
                        addActivityButtonGreened.setVisibility(View.VISIBLE);
                        addActivityButtonGreyed.setVisibility(View.GONE);
                        dueDateToBeSent = selectedDate;

                        try {
                            // The API format has no milliseconds, so parse reads up to the seconds
                            // and ignores the trailing ".000".
                            dueDate = getApiFormatDate().parse(selectedDate);
                            // Moving the shared calendar makes the next opening of the picker
                            // start on this day.
                            dueDatesCalendar.setTime(dueDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The comparison uses yyyyMMdd so time of day is ignored; a date on the
                        // current calendar day is shown as the "today" string.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
                        String selectedDateString = sdf.format(dueDatesCalendar.getTime());

                        if (currentDateandTime.equals(selectedDateString)) {
                            indicatorDueDateEditText.setText(R.string.today);
                        } else {
                            // Any other day is shown as "dd MMM yyyy" in the device locale.
                            SpannableString s = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDate)));
                            indicatorDueDateEditText.setText(s);
                        }
                    }
                },
                dueDatesCalendar.get(Calendar.YEAR),
                dueDatesCalendar.get(Calendar.MONTH),
                dueDatesCalendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void initViews() {
        // The handler reads the reason text at click time. Due-date mode is checked first, then
        // assigned versus reported.
        addActivityButtonGreened.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isForExtendDueDate) {
                    updateDueDate();
                } else {
                    if (isForAssigned) {
                        rejectAssigned(indicatorId, indicatorDescription.getText().toString());
                    } else {
                        rejectReported(indicatorId, indicatorDescription.getText().toString());
                    }
                }
            }
        });
        if (isForExtendDueDate) {
            // In due-date mode the green button stays hidden until a date is picked, even when a
            // current due date was passed in.
            addActivityButtonGreened.setVisibility(View.GONE);
            addActivityButtonGreyed.setVisibility(View.VISIBLE);
            indicatorDueDateEditText.setOnClickListener(view -> {
                indicatorDueDateEditText.setTextColor(getResources().getColor(R.color.C303030));
                showDatePickerLormetra();
            });
            // With a current due date, the field shows it and the update body gets a value before
            // any date is picked.
            if (indicatorDueDate != null) {
                isDueDateEntered = true;
                dueDate = indicatorDueDate;
                // The calendar comes from CalendarUtil and is then moved to the current due date.
                dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
                dueDatesCalendar.setTime(dueDate);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    String currentDateandTime = sdf.format(Calendar.getInstance().getTime());
                    String selectedDateString = sdf.format(dueDatesCalendar.getTime());

                    // Same day test as in the picker: today's date shows the "today" string,
                    // others use the locale date format.
                    if (currentDateandTime.equals(selectedDateString)) {
                        indicatorDueDateEditText.setText(R.string.today);
                    } else {
                        SpannableString s = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDate)));
                        indicatorDueDateEditText.setText(s);
                    }
                    // The guard keeps a value the picker has already set; otherwise the passed
                    // date is formatted through FormatsUtil's API format.
                    if (dueDateToBeSent == null) {
                        dueDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(indicatorDueDate);
                    }
                } catch (Exception e) {

                }
            }
            tvToolbarTitle.setText(R.string.extend_due_date);
            addActivityButtonGreyed.setText(R.string.extend_due_date);
            addActivityButtonGreened.setText(R.string.extend_due_date);
            dueDateContainer.setVisibility(View.VISIBLE);
            // Each mode hides the other mode's input: due-date mode hides the reason field, and
            // reject mode hides the date container.
            rejectReasonTextInputLayout.setVisibility(View.GONE);
        } else {
            tvToolbarTitle.setText(R.string.reject_activity);
            addActivityButtonGreyed.setText(R.string.submit_the_reason);
            addActivityButtonGreened.setText(R.string.submit_the_reason);
            dueDateContainer.setVisibility(View.GONE);
            rejectReasonTextInputLayout.setVisibility(View.VISIBLE);
        }
        // Tapping the background layout closes the soft keyboard.
        topLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IndicatorKTXKt.hideSoftInput(RejectAcitivtiesActivity.this);
            }
        });
        // Only matters in reject mode, where the reason field is visible.
        indicatorDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed first, so a reason of only spaces (for example "   ",
                // trimmed length 0) keeps the greyed button.
                if (editable.toString().trim().length() > 0) {
                    isTitleEntered = true;
                    addActivityButtonGreened.setVisibility(View.VISIBLE);
                    addActivityButtonGreyed.setVisibility(View.GONE);
                } else {
                    addActivityButtonGreened.setVisibility(View.GONE);
                    addActivityButtonGreyed.setVisibility(View.VISIBLE);
                    isTitleEntered = false;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each call returns a new formatter, so no SimpleDateFormat instance is shared. Locale.US
     * keeps digits and separators fixed for the API.
     */
    public SimpleDateFormat getApiFormatDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }

    /**
     * Uses the device locale, so the month abbreviation follows the user's language.
     */
    public SimpleDateFormat getTextViewFormatDate() {
        return new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale);
    }
}
