/*
 * Shows a preview of the occurrences a recurring activity would produce before the user confirms
 * it. onCreate reads the recurrence settings from the launching Intent into fields, starts
 * getRecurrenceResults, and fills the summary texts for schedule, distribution and end condition
 * while the request is in flight. The request sends those same fields to a web API. A non-empty
 * result list goes to initalizeAdapter, which fills the RecyclerView and enables the schedule
 * button; every other outcome goes to setEmptyView, which disables it. The view fields are used
 * right after super.onCreate, so they must already be bound by then.
 */
package com.lormetra.indicators.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.adapters.AllRecurrenceResultsAdapter;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.RecurrenceOnMonthDate;
import com.lormetra.indicators.data.models.RecurrenceOnMonthDay;
import com.lormetra.indicators.data.models.RecurrenceResponseModel;
import com.lormetra.indicators.data.models.requests.GetRecurrenceResultsRequestModel;
import com.lormetra.indicators.data.models.responses.GetRecurrenceResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;

import java.math.BigDecimal;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddActivityRecurenceDetailsActivity extends BaseActivity {
    @Override
    public
    @LayoutRes
    int layoutId() {
        return R.layout.activity_recurring_activity_details;
    }

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.ibToolbarBack)
    ImageView ibToolbarBack;

    @BindView(R.id.ibToolbarRight)
    ImageView ibToolbarRight;


    /**
     * Summary lines filled only in onCreate: the repeat pattern, the end condition and the
     * distribution mode.
     */
    @BindView(R.id.every_weeks_text_view)
    TextView everyWeekTextView;
    @BindView(R.id.till_text_view)
    TextView tillTextView;
    @BindView(R.id.distribution_text_view)
    TextView distrubutionTextView;
    /**
     * Starts out as laid out and is then toggled by the request outcome: initalizeAdapter enables
     * it and setEmptyView disables it.
     */
    @BindView(R.id.recurring_button)
    Button scheduleButton;
    /**
     * The result list and the empty-state container are shown one at a time, and both stay hidden
     * until the request finishes.
     */
    @BindView(R.id.recurrence_results_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // Pans the window when a keyboard opens rather than resizing the layout.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Kept as a field so the schedule button can hand this same Intent back as the result.
        argsReceived = getIntent();
        scheduleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the incoming extras unchanged, so the caller gets only confirmation from
                // this screen and no new settings.
                setResult(Activity.RESULT_OK, argsReceived);
                finish();
            }
        });

        tvToolbarTitle.setText(R.string.recurring_details);


        // A missing int extra becomes 0. That means no week or month text for the type, even
        // distribution for the distribution mode, and no count-based end for the times value.
        appType = argsReceived.getIntExtra("appType", 0);
        Id = argsReceived.getIntExtra("activityId", 0);
        recurrenceType = argsReceived.getIntExtra("recurrenceType", 0);
        recurrenceInterval = argsReceived.getIntExtra("recurrenceInterval", 0);
        recurrenceDistribution = argsReceived.getIntExtra("recurrenceDistribution", 0);
        // Weekday indices, decoded by the loop below from 0 for Sunday up to 6 for Saturday.
        recurrenceDays = argsReceived.getIntegerArrayListExtra("recurrenceDays");
        recurrenceDate = argsReceived.getStringExtra("recurrenceEndsOn");
        recurrenceStartDate = argsReceived.getStringExtra("recurrenceStartsOn");
        recurrenceTime = argsReceived.getIntExtra("recurrenceEndsAfterTimes", 0);
        // The month rules are not displayed here; they go only into the request body.
        recurrenceOnMonthDay = (RecurrenceOnMonthDay) argsReceived.getSerializableExtra("recurrenceOnMonthDay");
        recurrenceOnMonthDate = (RecurrenceOnMonthDate) argsReceived.getSerializableExtra("recurrenceOnMonthDate");
        isMonth = argsReceived.getBooleanExtra("isMonth", false);
        everyText = argsReceived.getStringExtra("everyText");
        description = argsReceived.getStringExtra("description");
        targetValue = argsReceived.getStringExtra("targetValue");
        // Both areas stay hidden until a callback picks which one to show.
        llEmptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // The request runs asynchronously, so the text below is set before any result arrives.
        getRecurrenceResults();


        System.out.println("recurrenceTime" + recurrenceTime);
        System.out.println("recurrenceDate" + recurrenceDate);

        // Builds the day list with a leading space on each name, so it can follow the "on" text
        // directly. For example, days [1, 3] give " Monday and Wednesday". A value outside 0 to 6
        // adds no name but still adds " and" when it is not the last entry.
        String daysText = "";
        if (!isMonth) {
            for (int i = 0; i < recurrenceDays.size(); i++) {

                if (recurrenceDays.get(i) == 0) {
                    daysText = daysText + " Sunday";
                }
                if (recurrenceDays.get(i) == 1) {
                    daysText = daysText + " Monday";
                }
                if (recurrenceDays.get(i) == 2) {
                    daysText = daysText + " Tuesday";
                }
                if (recurrenceDays.get(i) == 3) {
                    daysText = daysText + " Wednesday";
                }
                if (recurrenceDays.get(i) == 4) {
                    daysText = daysText + " Thursday";
                }
                if (recurrenceDays.get(i) == 5) {
                    daysText = daysText + " Friday";
                }
                if (recurrenceDays.get(i) == 6) {
                    daysText = daysText + " Saturday";
                }
                if (i != recurrenceDays.size() - 1) {
                    daysText = daysText + " and";
                }
            }
        } else {
            // In month mode the caller's ready-made text is shown as is, and the type-based text
            // below is skipped.
            everyWeekTextView.setText(everyText);

        }


        // Type 1 uses the week strings and type 2 the month strings, and an interval of 1 picks
        // the singular form. For example, type 1, interval 2 and days [5] give every, 2, weeks and
        // on, followed by " Friday". Any other type leaves the text as laid out.
        if (!isMonth) {
            if (recurrenceType == 1) {
                if (recurrenceInterval == 1) {
                    everyWeekTextView.setText(getString(R.string.every) + " " + recurrenceInterval + " " + getString(R.string.week) + " " + getString(R.string.on) + daysText);
                } else {
                    everyWeekTextView.setText("Every " + recurrenceInterval + " weeks on" + daysText);
                    everyWeekTextView.setText(getString(R.string.every) + " " + recurrenceInterval + " " + getString(R.string.weeks) + " " + getString(R.string.on) + daysText);
                }
            } else if (recurrenceType == 2) {
                if (recurrenceInterval == 1) {
                    everyWeekTextView.setText(getString(R.string.every) + " " + recurrenceInterval + " " + getString(R.string.month) + " " + getString(R.string.on) + daysText);
                } else {
                    everyWeekTextView.setText(getString(R.string.every) + " " + recurrenceInterval + " " + getString(R.string.months) + " " + getString(R.string.on) + daysText);
                }
            }
        }
        // A distribution value outside 0 to 2 leaves this text as laid out.
        switch (recurrenceDistribution) {
            case 0:
                distrubutionTextView.setText(R.string.even_distribution);
                break;
            case 1:
                distrubutionTextView.setText(R.string.fixed_value_distribution);
                break;
            case 2:
                distrubutionTextView.setText(R.string.accumulative_distribution);
                break;
        }
        // The end date is written first and the count second, so when both are set the "after N
        // times" text replaces the date text.
        if (recurrenceDate != null && !recurrenceDate.isEmpty()) {
            SpannableString content = new SpannableString(recurrenceDate);
            tillTextView.setText(getString(R.string.till) + " " + content);

        }
        if (recurrenceTime != 0) {
            tillTextView.setText(getString(R.string.after) + " " + recurrenceTime + " " + getString(R.string.times));
        }

    }

    /**
     * Sends every recurrence field read in onCreate, so it must run after those fields are filled.
     * The progress indicator shown here is hidden in both callbacks.
     */
    private void getRecurrenceResults() {
        IndicatorKTXKt.showProgress(this);
        GetRecurrenceResultsRequestModel getRecurrenceResultsRequestModel = new GetRecurrenceResultsRequestModel();
        getRecurrenceResultsRequestModel.setRecurrenceDistribution(recurrenceDistribution);

        getRecurrenceResultsRequestModel.setRecurrenceEndsAfterTimes(recurrenceTime);
        getRecurrenceResultsRequestModel.setRecurrenceEndsOnDate(recurrenceDate);

        getRecurrenceResultsRequestModel.setRecurrenceStartsOnDate(recurrenceStartDate);
        getRecurrenceResultsRequestModel.setRecurrenceInterval(recurrenceInterval);
        getRecurrenceResultsRequestModel.setRecurrenceOnMonthDate(recurrenceOnMonthDate);
        getRecurrenceResultsRequestModel.setRecurrenceOnMonthDay(recurrenceOnMonthDay);
        getRecurrenceResultsRequestModel.setRecurrenceOnWeekDays(recurrenceDays);

        getRecurrenceResultsRequestModel.setRecurrenceType(recurrenceType);
        getRecurrenceResultsRequestModel.setDescription(description);

        // A null or non-numeric targetValue makes the BigDecimal constructor throw. The exception
        // is caught, and the request is still sent without a target value set.
        try {
            BigDecimal bigDecValue = new BigDecimal(targetValue);
            getRecurrenceResultsRequestModel.setTargetValue(bigDecValue);
        } catch (Exception e) {
            System.out.println("exception" + e.getMessage());
        }

        // The endpoint address is built from a base and a path, and the stored access token is
        // passed alongside the request body.
        Call<GetRecurrenceResponse> getRecurrenceResponseCall =
                RestClient.Companion.getDefaultClient().
                        getRecurrenceResults(String.format("%s%s", "https://web.service.example/WebApi/", "api/IndicatorStemeXe/GetRecurringResults"),
                                IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), getRecurrenceResultsRequestModel);
        // Each callback hides the progress indicator first and then chooses between the list and
        // the empty state.
        APIHelper.enqueueWithRetry(getRecurrenceResponseCall, new Callback<GetRecurrenceResponse>() {
            @Override
            public void onResponse(Call<GetRecurrenceResponse> call, Response<GetRecurrenceResponse> response) {
                IndicatorKTXKt.hideProgress();

                // A non-successful status, a missing body, a missing result wrapper, a null list
                // or an empty list all end in the same empty state.
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().getResponseResult() != null && response.body().getResponseResult().getResults() != null) {
                        // The cast requires getResults to return an ArrayList at runtime; any
                        // other List type would throw ClassCastException here.
                        ArrayList<RecurrenceResponseModel> responseResult = (ArrayList<RecurrenceResponseModel>) response.body().getResponseResult().getResults();
                        if (responseResult != null &&
                                responseResult.size() > 0) {
                            initalizeAdapter(responseResult);
                        } else {
                            setEmptyView();
                        }

                    } else {
                        setEmptyView();
                    }
                } else {
                    setEmptyView();
                }
            }

            @Override
            public void onFailure(Call<GetRecurrenceResponse> call, Throwable t) {
                // A network or conversion failure is shown the same way as an empty result.
                IndicatorKTXKt.hideProgress();
                setEmptyView();

            }
        });
    }

    /**
     * Stops the user from confirming a schedule that produced no occurrences, and grays the button
     * to show it is inactive.
     */
    private void setEmptyView() {
        scheduleButton.setEnabled(false);
        scheduleButton.setBackgroundResource(R.drawable.button_primary_gray_background);
        // Shows a single "no data" message and hides the secondary description line.
        tvEmptyMsg.setVisibility(View.VISIBLE);
        tvEmptyMsg.setText(getString(R.string.banner_msg_no_data_found));
        ivEmpty.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_empty_state));
        tvEmptyDesc.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        llEmptyView.setVisibility(View.VISIBLE);

    }

    /**
     * Children of the empty-state container, assigned by the same binding class as the fields
     * above.
     */
    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;

    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;

    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;

    /**
     * Does the reverse of setEmptyView. It re-enables scheduling and attaches a new adapter and
     * layout manager on each call.
     */
    private void initalizeAdapter(ArrayList<RecurrenceResponseModel> responseResult) {
        scheduleButton.setEnabled(true);
        scheduleButton.setBackgroundResource(R.drawable.button_primary_green_gradient_background);

        allRecurrenceResultsAdapter = new AllRecurrenceResultsAdapter(responseResult);
        linearLayoutManager = new LinearLayoutManager(AddActivityRecurenceDetailsActivity.this);
        recyclerView.setVisibility(View.VISIBLE);
        llEmptyView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(allRecurrenceResultsAdapter);
    }

    int appType, Id;
    

    private boolean isMonth;
    private String everyText;

    private String targetValue, description;

    private int recurrenceType, recurrenceInterval, recurrenceDistribution;
    /**
     * Zero means no count-based end; otherwise it is shown as "after N times" and sent as the
     * occurrence count.
     */
    int recurrenceTime;
    /**
     * Passed to the request and shown exactly as received from the Intent, with no parsing here.
     */
    String recurrenceDate, recurrenceStartDate;
    private ArrayList<Integer> recurrenceDays;
    private boolean isDueDateSelected = false;

    RecurrenceOnMonthDay recurrenceOnMonthDay;
    RecurrenceOnMonthDate recurrenceOnMonthDate;

    Intent argsReceived;

    AllRecurrenceResultsAdapter allRecurrenceResultsAdapter;
    LinearLayoutManager linearLayoutManager;
}
