/*
 * Shows counts of open, overdue, planned and backlog activities plus total effort, and opens
 * ActivitiesListActivity when the stats row is tapped. On each onResume it checks a preference
 * flag and the source system to choose between the empty state and the stats. For source system 1
 * it also reads request identifiers from the arguments. getActivityStats builds a StatBody from
 * preferences and DynamicFilterActivity's static dates and enqueues the request. The asynchronous
 * callback parses the result with Gson and fills the text views through initViews, but only while
 * the fragment is still added.
 */
package com.lormetra.indicators.requestmodule.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormetra.indicators.R;
import com.lormetra.indicators.R2;
import com.lormetra.indicators.activities.DynamicFilterActivity;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.models.responses.StatBody;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.requestmodule.activities.ActivitiesListActivity;
import com.lormetra.indicators.requestmodule.models.ESP_LIB_DynamicResponseDAO;
import com.lormetra.indicators.requestmodule.models.IndicatorStemeXeGetStatsForESPRequestViewModel;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.utils.IndicatorConfig;
import com.google.gson.Gson;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitiesStatsFragment extends Fragment {

    @BindView(R2.id.open_activities_count_value_text_view)
    TextView openActivitiesCountValueTextView;

    @BindView(R2.id.over_due_activities_count_value_text_view)
    TextView overDueActivitiesCountValueTextView;

    @BindView(R2.id.planned_activities_count_value_text_view)
    TextView plannedActivitiesCountValueTextView;

    @BindView(R2.id.back_log_activities_count_value_text_view)
    TextView backlogActivitiesCountValueTextView;

    @BindView(R2.id.total_efforts_count_value_text_view)
    TextView effortsValueTextView;

    @BindView(R2.id.activities_stats_linear_layout)
    LinearLayout activitiesStatsLinearLayout;
    @BindView(R2.id.stat_container)
    View statContainer;
    @BindView(R2.id.no_activities)
    View noActivities;
    @BindView(R2.id.arrow)
    View arrow;

    /**
     * Filled in onResume for source system 1; mRequestId is later parsed in initObjects into the
     * configured source object id.
     */
    private String mRequestId;
    private String mRequestName;
    private String mRequestNumber;

    private String mAccessToken;

    public ActivitiesStatsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activities_lib_fragment_activities_stats, container, false);
        // Fills every @BindView field from the inflated view; onResume and the callbacks rely on
        // these being set.
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onResume() {
        // Because this runs on every resume, the stats are requested again each time the user
        // returns, for example from the activity list.
        super.onResume();

        // When HIDE_INDICATOR_MODULE is true, only the no-activities view shows and no request is
        // made.
        if (IndicatorPreference.Companion.getInstance().getBooleanPreference("HIDE_INDICATOR_MODULE")) {
            noActivities.setVisibility(View.VISIBLE);
            statContainer.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
        } else {
            noActivities.setVisibility(View.GONE);
            statContainer.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);

            if (IndicatorPreference.Companion.getInstance().getSourceSystem() == 1) { // For Requests
                if (getArguments() != null) {
                    // Prefers the serialized response stored under actualResponseJson. Without it,
                    // the code uses applicationId, which Bundle.getInt returns as 0 when absent,
                    // making the id "0", along with the name and applicationNumber strings.
                    ESP_LIB_DynamicResponseDAO requestDetailResponseVM = (ESP_LIB_DynamicResponseDAO) getArguments().getSerializable("actualResponseJson");
                    if (requestDetailResponseVM != null) {
                        mRequestId = String.valueOf(requestDetailResponseVM.getApplicationId());
                        mRequestName = String.valueOf(requestDetailResponseVM.getName());
                        mRequestNumber = String.valueOf(requestDetailResponseVM.getApplicationNumber());
                    } else {
                        mRequestId = String.valueOf(getArguments().getInt("applicationId"));
                        mRequestName = getArguments().getString("name");
                        mRequestNumber = getArguments().getString("applicationNumber");
                    }


                    initObjects();

                    // The click listener is set only after the identifiers are loaded.
                    activitiesStatsLinearLayout.setOnClickListener(view -> openActivitiesListActivity());
                } else {
                    // With no arguments, the code jumps straight to the list and finishes the host
                    // activity, so the list replaces this screen.
                    openActivitiesListActivity();
                    requireActivity().finish();
                }

            } else if (IndicatorPreference.Companion.getInstance().getSourceSystem() == 5 || IndicatorPreference.Companion.getInstance().getSourceSystem() == 3) {
                // Systems 5 and 3 skip identifier loading; any other source system sets no
                // listener and makes no request.
                activitiesStatsLinearLayout.setOnClickListener(view -> openActivitiesListActivity());
                getActivityStats();
            }
        }


    }

    private void initObjects() {
        try {
            // A non-numeric id, such as "null" from a null application id, shows a toast. The
            // stats are still requested with whatever source object id was set before.
            IndicatorConfig.Companion.setSourceObjectId(Integer.parseInt(mRequestId));
        } catch (Exception e) {
            Toast.makeText(requireContext(), "Invalid Request Id!", Toast.LENGTH_SHORT).show();
        }

        getActivityStats();
    }

    private void initViews(IndicatorStemeXeGetStatsForESPRequestViewModel statsVModel) {
        openActivitiesCountValueTextView.setText(String.format("%d", statsVModel.getStats().getOpenCount()));
        overDueActivitiesCountValueTextView.setText(String.format("%d", statsVModel.getStats().getOverdueCount()));
        plannedActivitiesCountValueTextView.setText(String.format("%d", statsVModel.getStats().getPlannedCount()));
        backlogActivitiesCountValueTextView.setText(String.format("%d", statsVModel.getStats().getBacklogCount()));
        // The effort sum is truncated to an int and split into quotient and remainder by 60; e.g.
        // 135 passes 2 and 15 to effortsFormat.
        effortsValueTextView.setText(String.format("%s", FormatsUtil.getInstance().effortsFormat(requireContext(), statsVModel.getStats().getEffortSum().intValue() / 60, statsVModel.getStats().getEffortSum().intValue() % 60)));
    }

    private void getActivityStats() {

        StatBody body = new StatBody();


        // Both dates stay null unless the screen comes from a sprint. Filter dates replace the
        // sprint dates when either one is set; e.g. a filter start with no filter end sends that
        // start and a null end.
        String startDate = null;
        String endDate = null;

        if (IndicatorPreference.Companion.getInstance().isFromPlanneXeSprint()) {
            if (DynamicFilterActivity.startDateToBeSent == null && DynamicFilterActivity.endDateToBeSent == null) {
                startDate = IndicatorPreference.Companion.getInstance().getStringPreference("SPRINT_START_DATE");
                endDate = IndicatorPreference.Companion.getInstance().getStringPreference("SPRINT_END_DATE");

            } else {
                startDate = DynamicFilterActivity.startDateToBeSent;
                endDate = DynamicFilterActivity.endDateToBeSent;

            }
        }


        body.setStartDate(startDate);
        body.setEndDate(endDate);

        body.setSourceSystems(IndicatorConfig.Companion.getConnectedSourceSystems());
        // A team id of -1 sends no team filter; any other value sends a one-element list.
        body.setTeamIds(IndicatorPreference.Companion.getInstance().getTeamId() != -1 ? Collections.singletonList(IndicatorPreference.Companion.getInstance().getTeamId()) : null);

        Call<BaseResponse> call = RestClient.Companion.getDefaultClient().getActivitiesStats(IndicatorPreference.Companion.getInstance().getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), body);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();

                // Retrofit gives a null body for unsuccessful HTTP responses. That case, any code
                // other than 2000, or a null result leaves the views unchanged.
                if (baseResponse != null) {
                    // Success
                    if (baseResponse.responseCode == 2000 && baseResponse.responseResult != null) {

                        // The callback arrives asynchronously, so the views and requireContext are
                        // touched only while the fragment is attached.
                        if (isAdded()) {
                            // The result is turned into a string and parsed by Gson into the stats
                            // view model.
                            IndicatorStemeXeGetStatsForESPRequestViewModel requestViewModel = new Gson().fromJson(baseResponse.responseResult.toString(), IndicatorStemeXeGetStatsForESPRequestViewModel.class);
                            initViews(requestViewModel);

                            activitiesStatsLinearLayout.setVisibility(View.VISIBLE);

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (isAdded()) {
                    // A network failure hides the stats row, and a later successful response makes
                    // it visible again.
                    activitiesStatsLinearLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void openActivitiesListActivity() {
        // No extras are passed; the list activity reads its context from IndicatorPreference
        // instead.
        Intent intent = new Intent(getActivity(), ActivitiesListActivity.class);
        startActivity(intent);
    }

}
