/*
 * Shows the closed interviews in a RecyclerView and keeps that list current. Once the activity
 * exists, onActivityCreated injects the managers, sets up the list and starts the first request
 * through getUpcomingInterviews with status "Closed". Pull-to-refresh and ReloadData events from
 * the EventBus repeat that same request. Each callback clears the progress bar and refresh
 * spinner, and on HTTP 200 hands the interview list to the adapter and shows or hides the
 * no-records text. The latest call is kept so onDestroyView can cancel it, and the failure
 * callback returns early for canceled calls so it does not touch views that are being torn down.
 */
package ui.Fragments.Interviews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.App;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalin.vacancies.R;

import eventbus.ReloadData;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import managers.SharedPreferanceManager;

import models.Interview;
import models.InterviewsResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rest.InterviewManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.InterviewsAdapter;
import ui.Fragments.Home.BaseFragment;

import utils.ConnectionDetector;
import utils.MarginItemDecoration;
import utils.Util;

public class CompletedInterviewsFragment extends BaseFragment {

    //region Controls
    @BindView(R.id.rc_interview_upcoming)
    RecyclerView mUpcomingRecycleview;

    @BindView(R.id.pb_interviews_loading)
    ProgressBar mInterviewLoading;

    @BindView(R.id.swipe_interview)
    SwipeRefreshLayout mSwipeInterviewRefreshLayout;

    @BindView(R.id.tv_no_records)
    TextView noRecordsFound;
    //endregion

    //region Members
    private InterviewsAdapter mInterviewsAdapter;
    /**
     * Holds the most recent request. Each fetch overwrites it, so onDestroyView cancels only the
     * latest call.
     */
    private Call<InterviewsResponse> mInterviewCall;

    /**
     * Stays null until onActivityCreated runs the network component, so no request may start
     * before that injection.
     */
    @Inject
    InterviewManager mInterviewManager;

    @Inject
    SharedPreferanceManager mSharedPreferanceManager;


    //endregion

    //region Lifecycle Method
    public static CompletedInterviewsFragment newInstance()
    {
        return new CompletedInterviewsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Injection has to come before getUpcomingInterviews below, which calls mInterviewManager.
        // It also has to come before the adapter is handed the same manager.
        App.getNetworkComponent().inject(this);

        // SOFT_INPUT_ADJUST_NOTHING keeps the window from resizing or panning when a soft keyboard
        // opens over this screen.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mUpcomingRecycleview.setLayoutManager(layoutManager);
        // Adds three 12dp margins and one 10dp margin around each item. Util.pxFromDp converts
        // each value from dp to pixels.
        mUpcomingRecycleview.addItemDecoration(new MarginItemDecoration(Util.pxFromDp(12),
                Util.pxFromDp(12),
                Util.pxFromDp(12),
                Util.pxFromDp(10)));
        // The COMPLETED mode tells the adapter it is showing finished interviews. The adapter also
        // receives the interview manager directly two lines below.
        mInterviewsAdapter = new InterviewsAdapter(getActivity(), InterviewsAdapter.COMPLETED);
        mUpcomingRecycleview.setAdapter(mInterviewsAdapter);
        mInterviewsAdapter.interviewManager = mInterviewManager;

        getUpcomingInterviews("Closed");

        mSwipeInterviewRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getUpcomingInterviews("Closed");
                // getUpcomingInterviews shows the progress bar whenever it starts an online
                // request. Hiding the bar straight afterwards leaves only the swipe spinner
                // visible during a pull.
                if (mInterviewLoading.getVisibility() == View.VISIBLE) {
                    mInterviewLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_complete_interviews, container, false);

        // ButterKnife fills the @BindView fields here, and the findViewById calls below assign the
        // same four fields again from the same ids.
        ButterKnife.bind(this, view);

        mUpcomingRecycleview = (RecyclerView)view.findViewById(R.id.rc_interview_upcoming);
        mInterviewLoading = (ProgressBar)view.findViewById(R.id.pb_interviews_loading);
        mSwipeInterviewRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_interview);
        noRecordsFound=view.findViewById(R.id.tv_no_records);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Canceling makes Retrofit report the call through onFailure as canceled, and that
        // callback then returns without touching the destroyed views.
        if (mInterviewCall != null) {
            mInterviewCall.cancel();
        }
        super.onDestroyView();
    }
    //endregion

    //region Helper Methods

    private void getUpcomingInterviews(String status)
    {
        // When offline, no request is made. The list is hidden and the refresh spinner stopped,
        // while the progress bar and the no-records text keep whatever state they had.
        if (ConnectionDetector.haveNetworkConnection()) {
            mUpcomingRecycleview.setVisibility(View.VISIBLE);
            HashMap<String, String> queryParams = new HashMap<>();
            // The status string is the only query parameter, and every caller in this class passes
            // "Closed".
            queryParams.put("status",status);
            mInterviewLoading.setVisibility(View.VISIBLE);
            mInterviewCall = mInterviewManager.getUpComingInterviews(queryParams, new Callback<InterviewsResponse>() {
                @Override
                public void onResponse(Call<InterviewsResponse> call, Response<InterviewsResponse> response) {
                    mInterviewLoading.setVisibility(View.GONE);
                    // The spinner is only running when the request came from a pull, so it is
                    // stopped only in that case.
                    if (mSwipeInterviewRefreshLayout.isRefreshing()) {
                        mSwipeInterviewRefreshLayout.setRefreshing(false);
                    }
                    // Only HTTP 200 updates the list; any other code just clears the loading indicators.
                    if (response.code() == 200) {
                        InterviewsResponse interviewsResponse = response.body();
                        ArrayList<Interview> interviews = interviewsResponse.getInterviews();
                        // A null list leaves the adapter's items and the no-records text as they
                        // were. An empty list still replaces the items and shows the text: 0
                        // interviews makes the text visible, while 3 interviews hide it.
                        if (interviews != null) {
                            mInterviewsAdapter.setmInterviews(interviews);
                            if(interviews.size() == 0){
                                noRecordsFound.setVisibility(View.VISIBLE);
                            }else{
                                noRecordsFound.setVisibility(View.GONE);
                            }
                }
                    }
                }

                @Override
                public void onFailure(Call<InterviewsResponse> call, Throwable t) {
                    // In this class, canceled calls come from onDestroyView, so the views may
                    // already be gone. Returning here avoids touching them.
                    if (call.isCanceled()) {
                        return;
                    }
                    mSwipeInterviewRefreshLayout.setRefreshing(false);
                    mInterviewLoading.setVisibility(View.GONE);
                    call.cancel();
                }
            });
        }else {
            mUpcomingRecycleview.setVisibility(View.GONE);
            mSwipeInterviewRefreshLayout.setRefreshing(false);

        }
    }


    //endregion

    //region Event Bus Callback

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadInterviews(ReloadData reloadDate)
    {
        // Any ReloadData event reloads with the same "Closed" filter, and the event's contents are
        // not read. ThreadMode.MAIN matters because the fetch updates views.
        getUpcomingInterviews("Closed");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means reload events reach this
        // fragment only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
    //endregion


}
