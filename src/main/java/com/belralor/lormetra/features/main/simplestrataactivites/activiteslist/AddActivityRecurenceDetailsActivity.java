/*
 * Shows a summary of a recurring activity's schedule and a server-computed preview of the results
 * it would produce. onCreate reads the recurrence settings from the launching intent into fields,
 * builds the frequency, distribution and end-condition text from them, and calls
 * getRecurrenceResults, which sends the same fields to the server. A non-empty response fills the
 * list through initalizeAdapter and enables the schedule button; any other outcome goes to
 * setEmptyView, which disables it. Pressing the button returns the launching intent unchanged as
 * the result, so the caller gets back the settings it passed in.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.GetRecurrenceResponse;
import com.belralor.lormetra.features.main.simplestrataactivites.GetRecurrenceResultsRequestModel;
import com.belralor.lormetra.features.main.simplestrataactivites.RecurrenceOnMonthDate;
import com.belralor.lormetra.features.main.simplestrataactivites.RecurrenceOnMonthDay;
import com.belralor.lormetra.features.main.simplestrataactivites.RecurrenceResponseModel;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddActivityRecurenceDetailsActivity extends BaseActivity {

    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.every_weeks_text_view)
    TextView everyWeekTextView;

    @BindView(R.id.till_text_view)
    TextView tillTextView;

    @BindView(R.id.distribution_text_view)
    TextView distrubutionTextView;

    @BindView(R.id.recurring_button)
    Button scheduleButton;

    @BindView(R.id.recurrence_results_recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;

    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;

    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;

    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;

    @Override
    public int layoutId() {
        return R.layout.activity_recurring_activity_details;
    }


    /**
     * everyText is shown as-is only in month mode; description and targetValue are only forwarded
     * to the server request.
     */
    private String everyText,description,targetValue ;
    private boolean isMonth ;
    private boolean isDueDateSelected = false;
    /**
     * recurrenceType selects the frequency wording (1 weekly, 2 monthly, per the branches below);
     * recurrenceDistribution selects the distribution label (0 even, 1 fixed value, 2
     * accumulative).
     */
    private  int recurrenceType,recurrenceInterval,recurrenceDistribution ;
    /**
     * Weekday codes 0 to 6, mapped Sunday to Saturday when the summary text is built; it is read
     * unconditionally in non-month mode.
     */
    private ArrayList<Integer> recurrenceDays;
    RecurrenceOnMonthDay recurrenceOnMonthDay ;
    RecurrenceOnMonthDate recurrenceOnMonthDate ;
    /**
     * Both dates stay as strings and go into the request untouched; an empty or missing end date
     * shows no "till" text.
     */
    String recurrenceDate ,recurrenceStartDate ;
    AllRecurrenceResultsAdapter allRecurrenceResultsAdapter ;
    /**
     * Number of occurrences after which the recurrence ends; 0 means no count was given.
     */
    int recurrenceTime ;
    /**
     * Kept so the schedule button can hand the same intent back as the result.
     */
    Intent argsReceived ;
    int appType, Id ;
    LinearLayoutManager linearLayoutManager ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // Pans the window instead of resizing it when the soft keyboard opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        argsReceived = getIntent();
        scheduleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result carries exactly the extras this screen was started with; nothing
                // edited here is added.
                setResult(RESULT_OK, argsReceived);
                AddActivityRecurenceDetailsActivity.this.finish();
            }
        });


        tvToolbarTitle.setText(R.string.recurring_details);

        // Missing int extras default to 0 and missing string extras to null, which the later
        // checks treat as "not set".
        appType = argsReceived.getIntExtra("appType", 0);
        Id = argsReceived.getIntExtra("activityId", 0);

        recurrenceType = argsReceived.getIntExtra("recurrenceType", 0);
        recurrenceInterval = argsReceived.getIntExtra("recurrenceInterval",0);
        recurrenceDistribution = argsReceived.getIntExtra("recurrenceDistribution",0);
        recurrenceDays = argsReceived.getIntegerArrayListExtra("recurrenceDays");
        recurrenceDate = argsReceived.getStringExtra("recurrenceEndsOn");
        recurrenceStartDate = argsReceived.getStringExtra("recurrenceStartsOn");

        recurrenceTime = argsReceived.getIntExtra("recurrenceEndsAfterTimes",0);
        recurrenceOnMonthDay = (RecurrenceOnMonthDay) argsReceived.getSerializableExtra("recurrenceOnMonthDay");
        recurrenceOnMonthDate = (RecurrenceOnMonthDate) argsReceived.getSerializableExtra("recurrenceOnMonthDate");
        isMonth = argsReceived.getBooleanExtra("isMonth",false);

        everyText = argsReceived.getStringExtra("everyText");
        description = argsReceived.getStringExtra("description");
        targetValue= argsReceived.getStringExtra("targetValue");

        // Both the list and the empty view stay hidden until the response decides which one to
        // show.
        llEmptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        // The request is sent before the summary text below is built; its callbacks change only
        // the list, empty view and button.
        getRecurrenceResults();

        System.out.println("recurrenceTime"+recurrenceTime);
        System.out.println("recurrenceDate"+recurrenceDate);
        String dateString = "";
        // Each day code adds a leading space plus its name, and " and" goes between entries, e.g.
        // [1, 3] gives " Monday and Wednesday". A code outside 0 to 6 adds no name but still gets
        // a separator.
        if(!isMonth){
            for(int i=0;i<recurrenceDays.size() ;i++){
                if(recurrenceDays.get(i) == 0){
                    dateString = dateString + " Sunday";
                }
                if(recurrenceDays.get(i) == 1){
                    dateString = dateString + " Monday";
                }
                if(recurrenceDays.get(i) == 2){
                    dateString = dateString + " Tuesday";
                }
                if(recurrenceDays.get(i) == 3){
                    dateString = dateString + " Wednesday";
                }
                if(recurrenceDays.get(i) == 4){
                    dateString = dateString + " Thursday";
                }
                if(recurrenceDays.get(i) == 5){
                    dateString = dateString + " Friday";
                }
                if(recurrenceDays.get(i) == 6){
                    dateString = dateString + " Saturday";
                }
                if(i != recurrenceDays.size()-1){
                    dateString = dateString + " and";
                }
            }
        }
        else{
            everyWeekTextView.setText(everyText);
        }

        // Builds every, interval, singular or plural unit, and on, joined by spaces, with
        // dateString supplying its own leading space. Weekly with interval 2 and days [1, 3] gives
        // every, "2", weeks, on, then " Monday and Wednesday". Types other than 1 and 2 leave the
        // text unset.
        if(!isMonth){

            if(recurrenceType ==1){
                //weekly
                if(recurrenceInterval==1){

                    everyWeekTextView.setText(getString(R.string.every) + " " + recurrenceInterval+" "+getString(R.string.week)+" "+getString(R.string.on)+dateString);
                }
                else {
                    everyWeekTextView.setText("Every "+recurrenceInterval + " weeks on" + dateString);
                    everyWeekTextView.setText(getString(R.string.every) + " " + recurrenceInterval+" "+getString(R.string.weeks)+" "+getString(R.string.on)+dateString);

                }

            }
            else if(recurrenceType ==2){
                //monthly
                if(recurrenceInterval==1){

                    everyWeekTextView.setText(getString(R.string.every) + " " + recurrenceInterval+" "+getString(R.string.month)+" "+getString(R.string.on)+dateString);
                }
                else {

                    everyWeekTextView.setText(getString(R.string.every) + " " + recurrenceInterval+" "+getString(R.string.months)+" "+getString(R.string.on)+dateString);

                }

            }
        }

        // Values other than 0, 1 or 2 match no case and leave the label as the layout defines it.
        if(recurrenceDistribution != 0){

            switch(recurrenceDistribution){
                case 1:
                    distrubutionTextView.setText(R.string.fixed_value_distribution);
                    break;
                case 2:
                    distrubutionTextView.setText(R.string.accumulative_distribution);
                    break;
            }
        }else{

            distrubutionTextView.setText(R.string.even_distribution);
        }
        // The date is shown exactly as it arrived, after the "till" word.
        if((recurrenceDate != null) && (!recurrenceDate.isEmpty())){
            String until = recurrenceDate;
            SpannableString ss = new SpannableString(until);
            tillTextView.setText(getString(R.string.till) + " " + ss);
        }
        // Runs after the date check, so when both an end date and a count are given, the count
        // text replaces the date text.
        if(recurrenceTime!=0){
            tillTextView.setText(getString(R.string.after)  + " " + recurrenceTime + " "+getString(R.string.times));
        }

    }

    /**
     * Copies every recurrence field from onCreate into the request body, so this must run after
     * the extras are read.
     */
    private  void getRecurrenceResults(){
        showProgress();
        GetRecurrenceResultsRequestModel requestModel = new GetRecurrenceResultsRequestModel();
        requestModel.setRecurrenceDistribution(recurrenceDistribution);
        requestModel.setRecurrenceEndsAfterTimes(recurrenceTime);
        requestModel.setRecurrenceEndsOnDate(recurrenceDate);
        requestModel.setRecurrenceStartsOnDate(recurrenceStartDate);
        requestModel.setRecurrenceInterval(recurrenceInterval);
        requestModel.setRecurrenceOnMonthDate(recurrenceOnMonthDate);
        requestModel.setRecurrenceOnMonthDay(recurrenceOnMonthDay);
        requestModel.setRecurrenceOnWeekDays(recurrenceDays);
        requestModel.setRecurrenceType(recurrenceType);
        requestModel.setDescription(description);
        try{
            // targetValue must be a decimal string such as "12.5". If it is null or not numeric,
            // the exception is caught, the progress is hidden, and the request still goes out
            // without a target value.
            BigDecimal decimal = new BigDecimal(targetValue);
            requestModel.setTargetValue(decimal);
        }catch (Exception e){
            hideProgress();
            System.out.println("exception"+e.getMessage());
        }

        // Shows the progress again, since the catch above may have hidden it.
        showProgress();
        // The URL is the base URL string resource followed by the fixed path, and the token is
        // sent as a Bearer authorization header.
        APIHelper.enqueueWithRetry(
                RestClient.getClient().getRecurrenceResults(
                        String.format("%s%s",
                                getResources().getString(R.string.url_base_simplestrata),
                                "api/IndicatorStemeXe/GetRecurringResults"),
                        "Bearer "
                                + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), requestModel),
                new Callback<GetRecurrenceResponse>() {
                    @Override
                    public void onResponse(Call<GetRecurrenceResponse> call, Response<GetRecurrenceResponse> response) {
                        hideProgress();
                        // Only a successful response with a non-null body, result and results list
                        // reaches the list check; every other path ends in setEmptyView.
                        if (response.isSuccessful() && response.body() != null) {
                            if(response.body().getResponseResult()!=null && response.body().getResponseResult().getResults()!=null) {
                                ArrayList<RecurrenceResponseModel> results = (ArrayList<RecurrenceResponseModel>) response.body().getResponseResult().getResults();
                                // An empty list is treated the same as a failed call: the empty
                                // view shows and scheduling is disabled.
                                if(results !=null && results.size() >0){
                                    initalizeAdapter(results);
                                }
                                else{
                                    setEmptyView();
                                }

                            }
                            else{
                                setEmptyView();
                            }

                        } else {
                            setEmptyView();

                        }
                    }

                    @Override
                    public void onFailure(Call<GetRecurrenceResponse> call, Throwable t) {
                        // Records the failed request's method, header names, body and URL before
                        // showing the empty view.
                        Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().names().toString(),
                                call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString(),
                                call.request().url().toString(), t);
                        // setEmptyView already hides the progress, so the call after it has no
                        // further effect on the state it leaves.
                        setEmptyView();
                        hideProgress();

                    }
                });

    }

    /**
     * Disables and greys out the schedule button, so nothing can be returned to the caller without
     * preview results.
     */
    private void setEmptyView(){
        hideProgress();
        scheduleButton.setEnabled(false);
        scheduleButton.setBackgroundResource(R.drawable.button_primary_gray_background);
        tvEmptyMsg.setVisibility(View.VISIBLE);
        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_data_found));
        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state));
        tvEmptyDesc.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        llEmptyView.setVisibility(View.VISIBLE);
    }



    /**
     * Builds a new adapter and layout manager on each call and swaps the empty view for the list;
     * the button is enabled and styled green only here.
     */
    private  void initalizeAdapter(ArrayList<RecurrenceResponseModel> results) {
        scheduleButton.setEnabled(true);
        scheduleButton.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        allRecurrenceResultsAdapter = new AllRecurrenceResultsAdapter(results);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setVisibility(View.VISIBLE);
        llEmptyView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(allRecurrenceResultsAdapter);


    }
}
