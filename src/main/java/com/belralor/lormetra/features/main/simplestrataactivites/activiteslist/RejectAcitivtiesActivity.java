/*
 * Screen that either rejects an indicator activity with a typed reason or extends its due date,
 * chosen by intent extras read in onCreate. onCreate stores those extras in fields, then initViews
 * sets the toolbar title, the button labels and which input is visible, and wires the submit
 * button to rejectAssigned, rejectReported or updateDueDate. Each of those builds an endpoint URL,
 * with an EngPro variant when appType is 1, sends the bearer token, and shows progress until its
 * callback runs. A rejection ends with a confirmation dialog whose OK returns RESULT_OK; a
 * due-date update returns RESULT_OK and finishes directly.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.ConfirmationSSDialogFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.CalendarUtil;
import com.belralor.lormetra.features.utils.Utility;
import com.google.android.material.textfield.TextInputLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RejectAcitivtiesActivity extends BaseActivity {

    @BindView(R.id.due_date_container)
    FrameLayout dueDateContainer;
    @BindView(R.id.title_text_input_layout)
    TextInputLayout rejectReasonTextInputLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_linear_layout)
    LinearLayout topLinearLayout;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.add_activity_button_greyed)
    Button addActivityButtonGreyed;
    @BindView(R.id.add_activity_button_greened)
    Button addActivityButtonGreened;
    @BindView(R.id.inputIndicatorDescription)
    EditText indicatorDescription;
    @BindView(R.id.indicatorDueDate)
    EditText indicatorDueDateEditText;

    /**
     * Set in initViews when an incoming due date exists, otherwise to the default due date when
     * the picker first opens; the date picker reads it for its initial year, month and day.
     */
    Calendar dueDatesCalendar;
    Integer ownerId;
    Integer parentTeamId = null;
    /**
     * Date shown in the due-date field: the incoming due date in extend mode, replaced by the date
     * parsed in onDateSet when the user picks one.
     */
    private Date dueDate;
    /**
     * Payload for UpdateDueDate, seeded in initViews from the incoming date and overwritten by
     * each picker selection; picking 5 March 2024 joins year 2024, month 2+1=3 and day 5 with
     * dashes through CommonObjects.AddZero, then appends the time part.
     */
    private String dueDateToBeSent;
    private boolean isTitleEntered = false;
    private boolean isDueDateEntered = false;
    /**
     * Parsed from the string extra indicatorId; the extra must be a decimal integer string,
     * otherwise (including when it is absent) Integer.parseInt throws NumberFormatException and
     * the screen fails to open.
     */
    private int indicatorId;
    private Date indicatorDueDate;
    private String indicatorTitle;
    /**
     * Picks RejectAssigned over RejectReported, but only matters when isForExtendDueDate is false,
     * because the submit handler checks extend mode first.
     */
    private boolean isForAssigned;
    private boolean isForExtendDueDate;
    Intent argsReceived;
    /**
     * A value of 1 selects the EngPro endpoint variants; any other value, including -1 when the
     * extra is missing, selects the standard endpoints.
     */
    private int appType;

    @Override
    public int layoutId() {
        return R.layout.reject_activities_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // ADJUST_PAN pans the window instead of resizing it, so the focused input stays visible
        // when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The bound views are used right after super.onCreate, so they must already be populated
        // at this point.
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_white_left_24dp));
        // Back leaves without calling setResult, so the caller receives the default
        // RESULT_CANCELED.
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        argsReceived = getIntent();
        appType= argsReceived.getIntExtra("appType", -1);

        indicatorId = Integer.parseInt(argsReceived.getStringExtra("indicatorId"));
        System.out.println("IndicatorId" + indicatorId);
        indicatorTitle = argsReceived.getStringExtra("indicatorTitle");
        isForAssigned = argsReceived.getBooleanExtra("isForAssigned", false);
        isForExtendDueDate = argsReceived.getBooleanExtra("isForExtendDueDate", false);
        if (isForExtendDueDate) {
            // Read only in extend mode; the extra must be a serialized Date or the cast throws
            // ClassCastException, and a missing extra leaves the field null.
            indicatorDueDate = (Date) argsReceived.getSerializableExtra("indicatorDueDate");
        }
        // Must come after the extras are read, because initViews branches on isForExtendDueDate
        // and uses indicatorDueDate.
        initViews();
    }

    /**
     * Posts a rejection of an assigned indicator; the description is sent exactly as typed,
     * surrounding whitespace included.
     */
    private void rejectAssigned(int id, String description) {
        showProgress();
        String url="";
         // Chooses the endpoint path by appType; both paths share the same base URL resource.
         if(appType!=1) {
             url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/RejectAssigned");

         }else{
              url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/EngPro/RejectAssigned");
              preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID());
        }
        // The access token is fetched from SimpleStrataManager at call time and sent as a Bearer
        // header; the call is handed to APIHelper.enqueueWithRetry with this callback.
        APIHelper.enqueueWithRetry(RestClient.getClient().rejectAssignedIndicatorStemex(url, "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), id, description), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Only a 2xx response leads to the confirmation dialog; any other status just
                // removes the progress indicator and leaves the screen open for another attempt.
                if (response.isSuccessful()) {
                    hideProgress();
                    postRejectionAction();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Records method, headers with Authorization removed, the body text or an empty
                // string when there is no body, and the URL, so the bearer token is left out of
                // the logged headers.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().newBuilder().removeAll("Authorization").build().toString(),
                        call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                hideProgress();
            }
        });

    }

    /**
     * Sends the newly selected due date of the indicator.
     */
    private void updateDueDate() {
        // Sends dueDateToBeSent for indicatorId, with the id turned into a string by
        // concatenation, unlike the reject calls that pass the int.
        showProgress();
        String url;
        // The branches are ordered the other way round from the reject methods, but the rule is
        // the same: appType 1 gets the EngPro path.
        if(appType==1){
            url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/EngPro/UpdateDueDate");
            preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID());
        }
        else {
            url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/UpdateDueDate");
        }

        Call<BaseResponse> call = RestClient.getClient().updateDueDate(url, "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), indicatorId + "", dueDateToBeSent);
        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    hideProgress();
                    // On success the result is returned and the screen closes at once, with no
                    // confirmation dialog as rejections show.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> failedCall, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().newBuilder().removeAll("Authorization").build().toString(),
                        call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                hideProgress();
            }
        });
    }

    /**
     * Same flow as rejectAssigned but against the RejectReported endpoint, reached when the screen
     * opens with isForAssigned false.
     */
    private void rejectReported(int id, String description) {
        showProgress();
        String url="";
        if(appType!=1) {
            url  = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/RejectReported");
        }else{
            url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/EngPro/RejectReported");
            preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID());
        }
        APIHelper.enqueueWithRetry(RestClient.getClient().rejectReportedIndicatorStemex(url, "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), id, description), new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    hideProgress();
                    postRejectionAction();
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().newBuilder().removeAll("Authorization").build().toString(),
                        call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(), call.request().url().toString(), t);
                hideProgress();
            }
        });

    }

    /**
     * Shows a confirmation naming the indicator, e.g. a title of Weekly check gives "You have
     * rejected Weekly check activity."; RESULT_OK and finish run only from the positive-button
     * listener.
     */
    private void postRejectionAction() {
        ConfirmationSSDialogFragment fragment = ConfirmationSSDialogFragment.newInstance(this, "You have rejected " + indicatorTitle + " activity.", "", ca.getResourceString(R.string.dialog_btn_positive_ok), "");
        fragment.setConfirmationDialogButtonsListener(new ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener() {
            @Override
            public void onPositiveClicked() {
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onNegativeClicked() {

            }
        });
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * <h1>showDatePickerLormetra</h1>
     * Shows the date picker dialog for choosing the due date.
     */
    private void showDatePickerLormetra() {

        // Makes sure the calendar is non-null before its YEAR, MONTH and DAY_OF_MONTH are read for
        // the dialog and before onDateSet writes into it.
        if (dueDatesCalendar == null) {
            dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
        }
        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String myFormat;

                // DatePicker months are zero-based, so +1 is needed: choosing March gives
                // monthOfYear 2 and puts 3 in the string.
                myFormat = year + "-" + CommonObjects.AddZero(monthOfYear + 1) + "-" + CommonObjects.AddZero(dayOfMonth);
                // Appends a time part built from zeros plus a .000 fraction; the API pattern has
                // no fraction field, and SimpleDateFormat.parse(String) stops after the seconds
                // and ignores the trailing text.
                myFormat = myFormat + " " + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + ":" + CommonObjects.AddZero(0) + "." + "000";
                // Any pick enables submission by showing the green button in place of the greyed
                // one.
                isDueDateEntered = true;
                addActivityButtonGreened.setVisibility(View.VISIBLE);
                addActivityButtonGreyed.setVisibility(View.GONE);
                dueDateToBeSent = myFormat;
                try {
                    // Parsing the string back gives the Date used for display and moves
                    // dueDatesCalendar, so reopening the picker starts on the chosen day; a
                    // ParseException is only printed, leaving dueDate and the calendar at their
                    // earlier values while dueDateToBeSent already holds the new string.
                    dueDate = getApiFormatDate().parse(myFormat);
                    dueDatesCalendar.setTime(dueDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Comparing yyyyMMdd strings compares calendar days in the default time zone and
                // ignores the time of day, so a midnight pick still matches the current moment on
                // the same day.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

                String todayStr = sdf.format(Calendar.getInstance().getTime()); //Gets the current date and formats it to be compared
                String valueStr = sdf.format(dueDatesCalendar.getTime()); //Gets the selected date and formats it to be compared

                // In the non-today branch the date goes through getTextViewFormatDate, whose dd
                // MMM yyyy pattern shows 5 March 2024 as 05 Mar 2024 in English.
                if (todayStr.equals(valueStr)) {
                    //If today is selected it shows the text TODAY

                    indicatorDueDateEditText.setText(R.string.today);
                } else {
                    //Otherwise it shows the formatted date

                    SpannableString spannableString = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDate))); // holds the spannableString

                    // Finally set the text
                    indicatorDueDateEditText.setText(spannableString);

                }
            }
        }, dueDatesCalendar.get(Calendar.YEAR), dueDatesCalendar.get(Calendar.MONTH), dueDatesCalendar.get(Calendar.DAY_OF_MONTH));

        datePicker.show();
    }
    /**
     * Sets up the screen for one of the two modes and attaches the listeners; the submit listener
     * reads the mode flags at click time.
     */
    private void initViews() {
        addActivityButtonGreened.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extend mode takes precedence; isForAssigned is consulted only when
                // isForExtendDueDate is false.
                if (isForExtendDueDate) {
                    updateDueDate();
                } else {
                    if (isForAssigned) {
                        // The reason is passed untrimmed; only the enable check in
                        // afterTextChanged trims it.
                        rejectAssigned(indicatorId, indicatorDescription.getText().toString());
                    } else {
                        rejectReported(indicatorId, indicatorDescription.getText().toString());
                    }
                }
            }
        });

        if (isForExtendDueDate) {
            // Extend mode starts with the greyed button even when an incoming due date exists;
            // only a pick in onDateSet brings in the green one.
            addActivityButtonGreened.setVisibility(View.GONE);
            addActivityButtonGreyed.setVisibility(View.VISIBLE);
            // Each tap resets the text colour to C303030 before opening the picker.
            indicatorDueDateEditText.setOnClickListener(v -> {
                indicatorDueDateEditText.setTextColor(getResources().getColor(R.color.C303030));
                showDatePickerLormetra();
            });
            // A null incoming date leaves the field empty and the calendar unset, so the picker
            // falls back to CalendarUtil's default due date.
            if (indicatorDueDate != null) {
                isDueDateEntered = true;
                dueDate = indicatorDueDate;
                // dueDatesCalendar is created here from the incoming date, which is what the
                // picker later reads.
                dueDatesCalendar = CalendarUtil.getInstance().getDueDateDefaultDate();
                dueDatesCalendar.setTime(dueDate);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

                    String todayStr = sdf.format(Calendar.getInstance().getTime()); //Gets the current date and formats it to be compared
                    String valueStr = sdf.format(dueDatesCalendar.getTime()); //Gets the selected date and formats it to be compared

                    if (todayStr.equals(valueStr)) {
                        //If the due date is today it shows the text TODAY

                        indicatorDueDateEditText.setText(R.string.today);
                    } else {
                        //Otherwise it shows the formatted date

                        SpannableString spannableString = new SpannableString(String.format("%s", getTextViewFormatDate().format(dueDate))); // holds the spannableString

                        // Finally set the text
                        indicatorDueDateEditText.setText(spannableString);

                    }
                    // Seeds the payload from the incoming date through FormatsUtil's API format,
                    // so a string exists before any pick.
                    if (dueDateToBeSent == null) {
                        dueDateToBeSent = FormatsUtil.getInstance().getApiFormatDate().format(indicatorDueDate);
                    }
                } catch (Exception e) {

                }

            }
            // Extend mode shows only the due-date container and hides the reason input; the reject
            // branch below does the opposite and uses the submit-reason labels.
            tvToolbarTitle.setText(R.string.extend_due_date);
            addActivityButtonGreyed.setText(R.string.extend_due_date);
            addActivityButtonGreened.setText(R.string.extend_due_date);
            dueDateContainer.setVisibility(View.VISIBLE);
            rejectReasonTextInputLayout.setVisibility(View.GONE);
        } else {
            tvToolbarTitle.setText(R.string.reject_activity);
            addActivityButtonGreyed.setText(R.string.submit_the_reason);
            addActivityButtonGreened.setText(R.string.submit_the_reason);
            dueDateContainer.setVisibility(View.GONE);
            rejectReasonTextInputLayout.setVisibility(View.VISIBLE);

        }
        // Tapping the background layout dismisses the soft keyboard through ca.hideKeyboard.
        topLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ca.hideKeyboard(RejectAcitivtiesActivity.this);
            }
        });

        indicatorDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Whitespace-only text counts as empty: "  " trims to length 0 and keeps the
                // greyed button, while " a " shows the green one; clearing the text hides it
                // again.
                if (s.toString().trim().length() > 0) {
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
     * A new formatter per call means no SimpleDateFormat instance, which is not thread-safe, is
     * shared; Locale.US keeps digits and separators fixed whatever the device locale.
     */
    public SimpleDateFormat getApiFormatDate() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    }

    /**
     * Uses the configuration locale, so month abbreviations follow the device language.
     */
    public SimpleDateFormat getTextViewFormatDate() {
        return new SimpleDateFormat("dd MMM yyyy", getResources().getConfiguration().locale);
    }
}
