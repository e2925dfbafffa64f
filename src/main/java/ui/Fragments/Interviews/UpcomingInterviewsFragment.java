/*
 * Shows interviews in one of two modes: a paged list filtered as Upcoming or Closed, or a single
 * unpaged list of one candidate's interviews for a job application. The mode comes from
 * newInstance and is kept across recreation through the saved-state bundle. onCreateView registers
 * with EventBus and looks up the views. onActivityCreated then injects the managers, reads the
 * arguments and builds the adapter, and either loads the candidate's interviews or wires
 * swipe-to-refresh and scroll-to-end paging. In list mode, the spinner callback, refresh,
 * scrolling and reload events share mPageNumber, mMaxPageSize, mIsLoading and entityType, and the
 * request callbacks update them.
 */
package ui.Fragments.Interviews;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.App;

import butterknife.ButterKnife;

import com.landalin.vacancies.R;

import eventbus.ActivityReloadEvent;

import interfaces.ActivityCountListener;
import interfaces.FragmentListener;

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
import ui.CustomViews.CustomRecycleView;
import ui.Fragments.Agency.models.ProfileTypes;
import ui.Fragments.Home.BaseFragment;

import utils.MarginItemDecoration;
import utils.PublicData;
import utils.Util;

public class UpcomingInterviewsFragment extends BaseFragment {

    /**
     * Milliseconds between runs of mHandlerTask: 60000 ms is one minute.
     */
    private static final int INTERVAL = 60000; // 60 seconds
    /**
     * Read with getInt in onActivityCreated, so a missing argument yields 0 rather than null
     * before toString is called on it.
     */
    private Integer candidateId;
    private Integer jobApplicationId;

    CustomRecycleView mUpcomingRecycleview;

    @Inject
    InterviewManager mInterviewManager;
    @Inject
    SharedPreferanceManager mSharedPreferanceManager;
    /**
     * Holds only the most recently received page, because each response overwrites it instead of
     * adding to it.
     */
    private ArrayList<Interview> mInterviews;
    private Call<InterviewsResponse> mInterviewCall;
    /**
     * Page count reported by the last response; it starts at 0, so the scroll listener cannot
     * request another page until a response has set it.
     */
    private int mMaxPageSize;
    ProgressBar mInterviewLoading;
    ProgressBar loadingMoreProgress;
    SwipeRefreshLayout mSwipeInterviewRefreshLayout;
    TextView noRecordsFound;
    Spinner interviewSpinner;
    LinearLayout spinnerLayout;
    /**
     * Sent as the "status" request value and compared with entityType to decide which filter to
     * reload.
     */
    private String UPCOMING = "Upcoming";
    private String CLOSED = "Closed";
    /**
     * Stops the scroll listener from requesting another page while one is pending. The response or
     * failure of that request clears it.
     */
    private boolean mIsLoading = false;

    private InterviewsAdapter mInterviewsAdapter;

    /**
     * One-based page sent as "PageNumber"; it is reset to 1 before every full reload and moves up
     * one for each load-more request.
     */
    private int mPageNumber = 1;

    ActivityCountListener countListener;
    FragmentListener listener;
    /**
     * Copied from PublicData, then handed to the adapter and sent with the candidate request.
     */
    String idenediKey = "";
    /**
     * Bound to the looper of the thread that constructs the fragment; used only to schedule
     * mHandlerTask.
     */
    Handler mHandler = new Handler();
    private String entityType = "";
    /**
     * Set by newInstance and restored in onCreate, because the framework rebuilds a fragment
     * through its no-argument constructor and loses plain field values.
     */
    private Boolean isCandidateInterview = false;
    /*
     * Re-applies the current interviews to the adapter and reschedules itself
     */
    Runnable mHandlerTask = new Runnable() {
        @Override
        public void run() {
            // Skips the refresh until the adapter exists and a response has filled mInterviews.
            if (mInterviewsAdapter != null && mInterviews != null) {
                mInterviewsAdapter.setmInterviews(mInterviews);
            }
            mHandler.postDelayed(mHandlerTask, INTERVAL);
        }
    };

    /**
     * The flag is stored directly on the instance; onSaveInstanceState copies it into the bundle
     * so that it survives recreation.
     */
    public static UpcomingInterviewsFragment newInstance(Boolean isCandidateInterview) {
        UpcomingInterviewsFragment fragment = new UpcomingInterviewsFragment();
        fragment.isCandidateInterview = isCandidateInterview;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one written in onSaveInstanceState; a missing key falls back to
        // list mode.
        if (savedInstanceState != null) {
            isCandidateInterview = savedInstanceState.getBoolean("isCandidateInterview", false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isCandidateInterview", isCandidateInterview);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroyView, so events arrive only while the views
        // that the subscriber touches exist.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_upcoming_interviews, container, false);
        ButterKnife.bind(this, view);
        mUpcomingRecycleview = view.findViewById(R.id.rc_interview_upcoming);
        mInterviewLoading = view.findViewById(R.id.pb_interviews_loading);
        loadingMoreProgress = view.findViewById(R.id.pb_loading_more);
        mSwipeInterviewRefreshLayout = view.findViewById(R.id.swipe_interview);
        noRecordsFound = view.findViewById(R.id.tv_no_records);
        interviewSpinner = view.findViewById(R.id.spinnerInterviewViewBy);
        spinnerLayout = view.findViewById(R.id.ll_spinner);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before any request, because every loader calls mInterviewManager.
        App.getNetworkComponent().inject(this);
        // Keeps the layout from resizing when the soft keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mUpcomingRecycleview.setLayoutManager(linearLayoutManager);
        mUpcomingRecycleview.addItemDecoration(new MarginItemDecoration(Util.pxFromDp(12), Util.pxFromDp(12), Util.pxFromDp(12), Util.pxFromDp(10)));

        idenediKey = PublicData.INSTANCE.getIdenediKey();

        // getArguments() must be non-null here; any EntityType other than UPCOMING makes refresh
        // and paging use CLOSED.
        entityType = getArguments().getString("EntityType");
        candidateId = getArguments().getInt("candidateId");
        jobApplicationId = getArguments().getInt("JobApplicationId");

        mInterviewsAdapter = new InterviewsAdapter(getActivity(), InterviewsAdapter.UPCOMING);
        mInterviewsAdapter.idendiKey = idenediKey;
        mUpcomingRecycleview.setAdapter(mInterviewsAdapter);
        mInterviewsAdapter.interviewManager = mInterviewManager;
        mPageNumber = 1;
        // In list mode, the first load runs through the spinner's selection callback, because this
        // method does not request pages itself.
        setupSpinners();
        if (isCandidateInterview) {
            getCandidateInterviews();
        } else {
            // A refresh goes back to page 1 with isLoadMore false, so the response replaces the
            // adapter's contents instead of adding to them.
            mSwipeInterviewRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mPageNumber = 1;
                    if (entityType.equals(UPCOMING)) {
                        getUpcomingInterviews(UPCOMING, false);
                    } else {
                        getUpcomingInterviews(CLOSED, false);
                    }
                }
            });
            mUpcomingRecycleview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // canScrollVertically(1) is false only once the list cannot move further down;
                    // mIsLoading blocks a second request while one is pending.
                    if (!recyclerView.canScrollVertically(1) && !mIsLoading) {
                        /*
                         * If the user is close to the bottom, the recycler should load the data
                         */
                        /*
                         * Only load if we have not reached the max pagination size
                         */
                        if (mPageNumber < mMaxPageSize) {
                            // Example: with mMaxPageSize 3 and page 1 shown, two bottom scrolls
                            // fetch pages 2 and 3; at page 3 the check 3 < 3 fails and paging
                            // stops.
                            mIsLoading = true;
                            loadingMoreProgress.setVisibility(View.VISIBLE);
                            // The page number is raised before the request, and the callbacks
                            // lower it again if that page fails.
                            mPageNumber++;
                            if (entityType.equals(UPCOMING)) {
                                getUpcomingInterviews(UPCOMING, true);
                            } else {
                                getUpcomingInterviews(CLOSED, true);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Candidate mode hides the filter row, because its data is not split by status.
     */
    private void setupSpinners() {

        if (isCandidateInterview) {
            spinnerLayout.setVisibility(View.GONE);
        } else {
            spinnerLayout.setVisibility(View.VISIBLE);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_arrow_item, requireContext().getResources().getStringArray(R.array.interview_filter));
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            interviewSpinner.setAdapter(adapter);
            interviewSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Position 0 means Upcoming and every other position means Closed; the order
                    // follows the interview_filter string array.
                    if (position == 0) {
                        entityType = UPCOMING;
                        if (countListener != null) {
                            countListener.onChangedInterviewStatus(UPCOMING);
                        }
                        mPageNumber = 1;
                        // A filter change always starts again from page 1 and replaces the list.
                        getUpcomingInterviews(UPCOMING, false);
                    } else {
                        entityType = CLOSED;
                        if (countListener != null) {
                            countListener.onChangedInterviewStatus(CLOSED);
                        }
                        mPageNumber = 1;
                        getUpcomingInterviews(CLOSED, false);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * isLoadMore decides both which spinner is shown and whether the response replaces the
     * adapter's contents or is added to them.
     */
    private void getUpcomingInterviews(String status, final boolean isLoadMore) {
        HashMap<String, String> params = new HashMap<>();
        params.put("status", status);
        params.put("PageNumber", String.valueOf(mPageNumber));
        // Fixed page size of 10, so mMaxPageSize counts pages of 10 interviews.
        params.put("pageSize", "10");
        if (!isLoadMore) {
            mInterviewLoading.setVisibility(View.VISIBLE);
        }

        // Job-seeker profiles use the V4 endpoint and all other profiles use V3; both branches
        // handle responses the same way.
        if (PublicData.INSTANCE.getSelectedProfile() == ProfileTypes.JOB_SEEKER) {
            mInterviewCall = mInterviewManager.getUpComingInterviewsV4(params, new Callback<InterviewsResponse>() {
                @Override
                public void onResponse(Call<InterviewsResponse> call, Response<InterviewsResponse> response) {
                    // All three loading indicators are cleared on any response, because which one
                    // is showing depends on how the request started.
                    mInterviewLoading.setVisibility(View.GONE);
                    loadingMoreProgress.setVisibility(View.GONE);
                    mSwipeInterviewRefreshLayout.setRefreshing(false);
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            // mInterviews becomes just this page; the adapter, not this field,
                            // holds the accumulated list.
                            mInterviews = response.body().getInterviews();
                            mMaxPageSize = response.body().getMaxPages();
                            if (!isLoadMore) {
                                mInterviewsAdapter.setmInterviews(mInterviews);
                            } else {
                                mInterviewsAdapter.addInterview(mInterviews);
                            }
                            // The count is the adapter's total, so an empty later page still keeps
                            // the empty-state text hidden.
                            if (mInterviewsAdapter.getmInterviewsCount() == 0) {
                                noRecordsFound.setVisibility(View.VISIBLE);
                            } else {
                                noRecordsFound.setVisibility(View.GONE);
                            }
                        }
                        // Any 200 response clears the flag, even one with a null body.
                        mIsLoading = false;
                    } else if (isLoadMore) {
                        // Example: a request for page 2 returns a non-200 code, the number drops
                        // back to 1, and the next bottom scroll asks for page 2 again.
                        mPageNumber--;
                        mIsLoading = false;
                    }
                }

                @Override
                public void onFailure(Call<InterviewsResponse> call, Throwable t) {
                    t.printStackTrace();
                    mInterviewLoading.setVisibility(View.GONE);
                    loadingMoreProgress.setVisibility(View.GONE);
                    mSwipeInterviewRefreshLayout.setRefreshing(false);
                    // A failed full reload leaves the page number at 1; only a load-more request
                    // is rolled back.
                    if (isLoadMore) {
                        mPageNumber--;
                        mIsLoading = false;
                    }

                }
            });
        } else {
            mInterviewCall = mInterviewManager.getUpComingInterviewsV3(params, new Callback<InterviewsResponse>() {
                @Override
                public void onResponse(Call<InterviewsResponse> call, Response<InterviewsResponse> response) {
                    mInterviewLoading.setVisibility(View.GONE);
                    loadingMoreProgress.setVisibility(View.GONE);
                    mSwipeInterviewRefreshLayout.setRefreshing(false);
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            mInterviews = response.body().getInterviews();
                            mMaxPageSize = response.body().getMaxPages();
                            if (!isLoadMore) {
                                mInterviewsAdapter.setmInterviews(mInterviews);
                            } else {
                                mInterviewsAdapter.addInterview(mInterviews);
                            }
                            if (mInterviewsAdapter.getmInterviewsCount() == 0) {
                                noRecordsFound.setVisibility(View.VISIBLE);
                            } else {
                                noRecordsFound.setVisibility(View.GONE);
                            }
                        }
                        mIsLoading = false;
                    } else if (isLoadMore) {
                        mPageNumber--;
                        mIsLoading = false;
                    }
                }

                @Override
                public void onFailure(Call<InterviewsResponse> call, Throwable t) {
                    t.printStackTrace();
                    mInterviewLoading.setVisibility(View.GONE);
                    loadingMoreProgress.setVisibility(View.GONE);
                    mSwipeInterviewRefreshLayout.setRefreshing(false);
                    if (isLoadMore) {
                        mPageNumber--;
                        mIsLoading = false;
                    }
                }
            });
        }
    }
    /**
     * Get All Candidate Interview using JobApplicationId
     */
    private void getCandidateInterviews() {
        // Unpaged request keyed by candidate, job application and idenediKey; the scroll listener
        // is never installed in this mode, so mMaxPageSize has no effect here.
        HashMap<String, String> params = new HashMap<>();
        params.put("candidateId", candidateId.toString());
        params.put("idenediKey", idenediKey);
        params.put("jobApplicationId", jobApplicationId.toString());
        mInterviewLoading.setVisibility(View.VISIBLE);
        mInterviewCall = mInterviewManager.getCandidateInterview(params, new Callback<InterviewsResponse>() {
            @Override
            public void onResponse(Call<InterviewsResponse> call, Response<InterviewsResponse> response) {
                mInterviewLoading.setVisibility(View.GONE);
                // Each successful response replaces the whole list; a non-200 code only hides the
                // loader.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        mInterviews = response.body().getInterviews();
                        mMaxPageSize = response.body().getMaxPages();
                        mInterviewsAdapter.setmInterviews(mInterviews);
                        if (mInterviewsAdapter.getmInterviewsCount() == 0) {
                            noRecordsFound.setVisibility(View.VISIBLE);
                        } else {
                            noRecordsFound.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InterviewsResponse> call, Throwable t) {
                t.printStackTrace();
                mInterviewLoading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels only the request held in mInterviewCall, which is the most recently started one.
        if (mInterviewCall != null) {
            mInterviewCall.cancel();
        }
    }

    public void setHostFragmentListener(FragmentListener listener) {
        this.listener = listener;
    }

    /**
     * Told the status name whenever the spinner changes the filter; it may stay null, and each use
     * checks for that.
     */
    public void setCountListener(ActivityCountListener countListener) {
        this.countListener = countListener;
    }

    /**
     * Delivered on the main thread because it touches views. It reloads the candidate's interviews,
     * or in list mode the current filter from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityReloadEvent(ActivityReloadEvent event) {
        if (isCandidateInterview) {
            getCandidateInterviews();
            return;
        }
        // Starting from page 1 with isLoadMore false makes the reload replace the list instead of
        // adding to it.
        mPageNumber = 1;
        if (entityType.equals(UPCOMING)) {
            getUpcomingInterviews(UPCOMING, false);
        } else {
            getUpcomingInterviews(CLOSED, false);
        }
    }

    public void disableRV() {

    }

    public void enableRV() {

    }
}
