/*
 * Shows a paged list of followed activities for the user passed in the launch intent, or the
 * shared activities when the intent sets isSharedContainer. Filter choices live in static lists on
 * ActivitesFollowingListFragment.Companion: onCreate seeds defaults, checkAndUpdateFilterView
 * rebuilds them from the filter screen's result, and getFollowingData copies them into each
 * request along with the search keyword, grouping mode and page. Responses accumulate in
 * responseResultSuccess, which resetView empties before each fresh load, and
 * initializeDueDateAdapter hands the result to the recycler. Search edits, pull-to-refresh, the
 * grouping menu and results from child screens restart at page 1, while an endless scroll listener
 * fetches later pages one at a time, guarded by isLoadMore. Swiping a row approves, rejects,
 * completes or shares a reminder link, and the weekly graphical mode (viewType 1) uses its own
 * endpoint and ignores the filter button.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lormetra.indicators.adapters.IndicatorsStemexListRecyclerAdapter;
import com.lormetra.indicators.data.models.AllDefinitionsBean;
import com.lormetra.indicators.fragments.ActivitesFollowingListFragment;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.features.main.simplestrataactivites.uicomponents.RecyclerItemTouchHelper;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.BaseResponse;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.Group;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.GroupList;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.ResponseResultSuccess;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.UnGrouped;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.WeekDays;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.FireBaseManager;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.CircleTransform;
import com.belralor.lormetra.features.main.simplestrataactivites.CommitmentByWeek.CommitmentByWeekModel;
import com.belralor.lormetra.features.main.simplestrataactivites.CommitmentByWeek.Week;
import com.belralor.lormetra.features.main.simplestrataactivites.ConfirmationSSDialogFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.GetAllByGroupForMineRequestModel;
import com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter.DynamicFilterActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter.FilterModel;
import com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter.MainViewModel;
import com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter.SelectedFiltersChipsAdapter;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.uicomponents.Item;
import com.belralor.lormetra.features.main.simplestrataactivites.uicomponents.RecyclerPopupWindow;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.gson.Gson;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowingInnerScreenActivity extends BaseActivity implements SelectedFiltersChipsAdapter.AdapterListener,
        RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    /**
     * Log tag used when a swipe action throws.
     */
    private static final String TAG = "FollowingInnerScreenAct";
    @BindView(R.id.text_view_avatar)
    TextView textViewAvatar;
    @BindView(R.id.avatar_image_view)
    ImageView userImageView;
    @BindView(R.id.user_profile_card_view)
    CardView userProfileCardView;
    @BindView(R.id.user_text_view)
    TextView UserNameTextView;
    @BindView(R.id.user_role_text_view)
    TextView UserTitleTextView;
    /**
     * Bound to the results counter. setupHeaderData writes the assigned count here, and the weekly
     * view writes the summed indicator count.
     */
    @BindView(R.id.results_value_text_view)
    TextView assignedTextView;
    /**
     * Bound to the efforts counter but receives the overdue count, either from the header data or
     * summed over the weeks.
     */
    @BindView(R.id.efforts_value_text_view)
    TextView overdueTextView;
    /**
     * Bound to the overdue counter but receives the closed count, either from the header data or
     * summed over the weeks.
     */
    @BindView(R.id.overdue_value_text_view)
    TextView closedTextView;
    /**
     * Made visible only outside shared mode; it holds the add-activity button.
     */
    @BindView(R.id.add_activity_frame_layout)
    FrameLayout addActivityFrameLayout;
    @BindView(R.id.add_activity_following_button)
    Button addActivityMineButton;
    @BindView(R.id.assigned_not_started_overdue_linear_layout)
    LinearLayout assignedNotStartedOverDueLinearLayout;
    @BindView(R.id.graphical_view_button)
    Button graphicalViewButton;
    @BindView(R.id.list_view_button)
    TextView listViewButton;
    @BindView(R.id.recycler_view_following)
    RecyclerView recyclerView;
    @BindView(R.id.line_divider_view)
    View lineDividerView;
    @BindView(R.id.line_empty_view)
    View lineEmptyView;
    /**
     * Dimmed backdrop behind the add options. Tapping it hides both the backdrop and the options
     * panel.
     */
    @BindView(R.id.add_activity_dimmed_linear_layout)
    LinearLayout addActivityDimmedLinearLayout;
    @BindView(R.id.add_activity_options_linear_layout)
    LinearLayout addActivityOptionsLinearLayout;
    @BindView(R.id.add_activity_linear_layout)
    LinearLayout addActivityLinearLayout;
    @BindView(R.id.flFilterView)
    FrameLayout filterFrameLayout;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    /**
     * Marker on the filter button. It is shown from the start in shared mode, and afterwards
     * whenever checkAndUpdateFilterView finds an active selection.
     */
    @BindView(2131364685)
    ImageView ivFilterActiveIndicator;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    /**
     * Footer spinner, shown only while a later page is loading in list mode.
     */
    @BindView(R.id.pbLoadMore)
    ProgressBar pbLoadMore;
    @BindView(R.id.ibGroup)
    AppCompatImageButton ibGroup;
    @BindView(R.id.rootLayout)
    public FrameLayout rootLayout;
    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView emptyDesc;
    /**
     * Chips row for the selected filters. checkAndUpdateFilterView sets it to gone in both of its
     * branches.
     */
    @BindView(R.id.rvSelectedFilters)
    RecyclerView rvSelectedFilters;
    @BindView(R.id.ibFilter)
    AppCompatImageButton ibFilter;
    /**
     * Container shown by showEmptyView and hidden whenever a response brings rows.
     */
    @BindView(2131365303)
    LinearLayout emptyView;
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.ibClear)
    ImageButton ibClear;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    /**
     * Grouping mode picked in showMenu by item position: 0 none, 1 by due dates, 2 by boards, 3 by
     * weeks as a list. It is sent as the request's groupType.
     */
    int groupType;
    /**
     * The most recent list request, kept so cancelApiCall can cancel it before a new load starts.
     */
    Call<BaseResponse> callGetAllByGroupIndicatorStemex;
    /**
     * Current search text, copied into every list request. It is set to an empty string once the
     * search listener is attached.
     */
    String keyword;
    /**
     * Launch intent, kept so the add-activity buttons can forward its engProModel extra.
     */
    Intent argsReceived;
    /**
     * Layout manager shared by the list and the endless scroll listener, which reads scroll
     * positions from it.
     */
    LinearLayoutManager llm;
    private EndlessRecyclerViewScrollListener loadMoreScrollListener;
    /**
     * When true, the next request goes to a groups endpoint. A successful group response clears
     * it, and each reload in a grouped mode sets it again.
     */
    private Boolean isFetchGroupsCall = false;
    /**
     * Group whose rows were last requested. It drops to null when a fresh group list no longer
     * contains its subType.
     */
    private Group selectedGroup = null;
    /**
     * True while a later page is in flight. It blocks further load-more calls and decides whether
     * a response appends rows or rebuilds the adapter.
     */
    public Boolean isLoadMore = false;
    public boolean isSharedContainer = false;
    private final int top = 20;
    /**
     * One-based page number. Every fresh load resets it to 1, and load-more moves it forward or
     * back.
     */
    public int pageIndex = 1;
    /**
     * Rows per page sent with paged requests; with 20, page 3 asks for rows 41 to 60.
     */
    private final int pageSize = 20;
    /**
     * Set once anything changes here, so back navigation reports RESULT_OK to the caller.
     */
    private boolean isThisScreenUpdated = false;
    /**
     * Running id counter for filter entries. populateFiltersForFollowingTab restarts it at 1, and
     * the next free value is sent to the filter screen.
     */
    private int FILTER_CURRENT_INDEX = 1;
    int userId;
    int apptype;
    String userName;
    private SelectedFiltersChipsAdapter selectedFiltersChipsAdapter;
    private ArrayList<FilterModel> filterModelList;
    private IndicatorsStemexListRecyclerAdapter indicatorsStemexListRecyclerAdapter;
    private RecyclerView.ViewHolder mViewHolder;
    /**
     * Display mode: 0 for the list, 1 for the weekly graphical view.
     */
    private Integer viewType = 0;
    /**
     * Weekly data from the graphical endpoint. initializeDueDateAdapter rewrites its week list so
     * that each week is preceded by a header entry.
     */
    private CommitmentByWeekModel commitmentByWeekModel;

    /**
     * Accumulated result behind the list. resetView replaces it with empty containers, and each
     * response is merged into it.
     */
    ResponseResultSuccess responseResultSuccess;

    /**
     * Builds the board section with an empty option list; it is added only outside shared mode.
     */
    private FilterModel populateBoardSection() {
        MainViewModel section = new MainViewModel(3, getString(R.string.board), 5, 5, false);
        ArrayList<MainViewModel> subSections = new ArrayList<>();
        return new FilterModel(section, subSections);
    }

    /**
     * Builds the job section the same way, also with no options and only outside shared mode.
     */
    private FilterModel populateJobSection() {
        MainViewModel section = new MainViewModel(4, getString(R.string.job), 6, 6, false);
        ArrayList<MainViewModel> subSections = new ArrayList<>();
        return new FilterModel(section, subSections);
    }

    /**
     * Reads the launch extras, adapts the layout to shared or user mode, wires the views, seeds
     * the default filters and starts the first load. The bound views are used straight after
     * super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        changeStatusBarColor(true);
        // Makes the root layout's foreground drawable fully transparent at startup.
        rootLayout.getForeground().setAlpha(0);
        // Pans rather than resizes when the keyboard opens, so the layout keeps its size while the
        // user types a search.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        argsReceived = getIntent();
        // Missing extras fall back to 0 for userId and appType, and to user mode for
        // isSharedContainer.
        userId = argsReceived.getIntExtra("userId", 0);
        apptype = argsReceived.getIntExtra("appType", 0);
        isSharedContainer = argsReceived.getBooleanExtra("isSharedContainer", false);
        progressBar.setVisibility(View.GONE);
        // Shared mode hides everything tied to a single user: the profile card, the dividers, the
        // counters and the add button. It also retitles the toolbar.
        if (isSharedContainer) {
            userProfileCardView.setVisibility(View.GONE);
            lineDividerView.setVisibility(View.GONE);
            lineEmptyView.setVisibility(View.GONE);
            assignedNotStartedOverDueLinearLayout.setVisibility(View.GONE);
            addActivityFrameLayout.setVisibility(View.GONE);
            tvToolbarTitle.setText(R.string.shared_activities);
            ivFilterActiveIndicator.setVisibility(View.VISIBLE);
        } else {
            addActivityFrameLayout.setVisibility(View.VISIBLE);
        }
        // Order matters here. setUpToolbar leaves the title alone in shared mode, and initViews
        // must finish before the first load because it sets the keyword and builds the filter
        // list.
        setUpToolbar();
        setupMenu();
        initViews();
        llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        // Enables left and right swipes on rows; each swipe ends up in onSwiped.
        RecyclerItemTouchHelper itemTouchHelperCallback = new RecyclerItemTouchHelper(0,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);
        // Clears any due date left in the filter screen's static field, so it does not filter this
        // screen.
        try {
            DynamicFilterActivity.dueDateFollowing = null;
        } catch (Exception ex) {
        }
        // Seeds the static filter lists. Shared mode selects statuses 5 and 6, which are in
        // progress and not started in checkAndUpdateFilterView's mapping. User mode selects
        // assignor status 0, which is assigned. Both modes set the followed flag to 1. These match
        // the options pre-checked in the status, feedback and following sections.
        if (isSharedContainer) {
            ActivitesFollowingListFragment.Companion.getSelectedStatuses().add(5);
            ActivitesFollowingListFragment.Companion.getSelectedStatuses().add(6);
            ActivitesFollowingListFragment.Companion.setSelectedFollowed(1);
        } else {
            ActivitesFollowingListFragment.Companion.getSelectedAssignorStatusIds().add(0);
            ActivitesFollowingListFragment.Companion.setSelectedFollowed(1);
            ActivitesFollowingListFragment.Companion.setSelectedPriority(null);
        }
        // First load, with the blocking progress, ungrouped and with no group.
        initializeData(true, false, null, false, isSharedContainer);
        setupRefreshLayout();
    }

    /**
     * Installs a fresh endless scroll listener for the list view. The old listener is removed
     * first, so only one listener fires and its own page count starts over.
     */
    private void setupLoadMore() {
        // No new listener is installed in the weekly graphical view.
        if (viewType == 1) {
            return;
        }
        if (loadMoreScrollListener != null)
            recyclerView.removeOnScrollListener(loadMoreScrollListener);
        loadMoreScrollListener = new EndlessRecyclerViewScrollListener(llm) {
            @Override
            public void onLoadMore(int currentPage, int totalItemsCount) {
                // Loads one page at a time and only while online. For example, from page 2 this
                // requests page 3 of the current group, and a failure steps pageIndex back to 2.
                if (isNetworkConnected && !isLoadMore) {
                    isLoadMore = true;
                    pageIndex = pageIndex + 1;
                    getFollowingData(true, false, selectedGroup, false, isSharedContainer);
                }
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                return defaultNoFooterViewType;
            }
        };
        recyclerView.addOnScrollListener(loadMoreScrollListener);
    }

    /**
     * Loads the weekly summary for userId from the graphical endpoint. When weeks come back, it
     * builds the week list through initializeDueDateAdapter.
     */
    private void fetchGraphicalIndicatorsStemex(Boolean shouldShowProgress) {
        // Does nothing while offline.
        if (!isNetworkConnected)
            return;
        // The progress is shown and then hidden when not requested, so the blocking dialog stays
        // up only for callers that ask for it.
        showProgress();
        if (!shouldShowProgress)
            hideProgress();
        // appType 1 selects the EngPro weekly endpoint. Both endpoints send the stored access
        // token as a Bearer header.
        Call<BaseResponse> call = apptype == 1 ? RestClient.getClient().getAllByWeeksForFollowingEngPro("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), userId)
                : RestClient.getClient().getAllByWeeksForFollowing("Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), userId);
        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> callGetAll, Response<BaseResponse> response) {
                hideProgress();
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    BaseResponse baseResponse = response.body();
                    // 2000 is the body's success code. A successful HTTP response carrying any
                    // other code only hides the spinners.
                    if (baseResponse != null && baseResponse.responseCode == 2000 && baseResponse.responseResult != null) {
                        Gson gson = new Gson();
                        // Parses the raw result with Gson into the weekly model, replacing any
                        // previous model.
                        commitmentByWeekModel = gson.fromJson(baseResponse.responseResult, CommitmentByWeekModel.class);
                        if (commitmentByWeekModel == null || commitmentByWeekModel.getWeeks() == null || commitmentByWeekModel.getWeeks().size() <= 0) {
                            showEmptyView();
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            // Passing isRefresh as false lets initializeDueDateAdapter insert the
                            // week headers and sum the counters.
                            initializeDueDateAdapter(responseResultSuccess, false, null, false);
                        }
                    }
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> callGetAll, Throwable t) {
                // Records the failed request's method, headers, body and URL together with the
                // throwable, then shows the empty state.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(callGetAll.request().method(), callGetAll.request().headers().toString(), callGetAll.request().body() == null ? "" : callGetAll.request().body().toString(), callGetAll.request().url().toString(), t);
                showEmptyView();
                hideProgress();
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Rebuilds the filter definitions offered by the filter screen, restarting the id counter so
     * that every rebuild yields the same ids. User mode adds status, feedback, priority,
     * following, board and job sections; shared mode keeps only status, priority and following.
     * Traced through the builders, the counter ends at 23 in user mode (status 12 steps, feedback
     * 8, priority 1, following 1) and at 11 in shared mode.
     */
    private void populateFiltersForFollowingTab() {
        FILTER_CURRENT_INDEX = 1;
        filterModelList = new ArrayList<>();
        filterModelList.add(populateStatusSection());
        if (!isSharedContainer)
            filterModelList.add(populateFeedbackSection());
        filterModelList.add(populatePrioritySection());
        filterModelList.add(populateFollowingSection());
        if (!isSharedContainer) {
            filterModelList.add(populateBoardSection());
            filterModelList.add(populateJobSection());
        }
    }

    /**
     * Sets up the horizontal chips list. This activity is its listener, so removing a chip calls
     * onFilterItemRemove.
     */
    private void setupSelectedFiltersAdapter() {
        selectedFiltersChipsAdapter = new SelectedFiltersChipsAdapter();
        rvSelectedFilters.setLayoutManager(new LinearLayoutManager(FollowingInnerScreenActivity.this, RecyclerView.HORIZONTAL, false));
        selectedFiltersChipsAdapter.setAdapterListener(FollowingInnerScreenActivity.this);
        rvSelectedFilters.setAdapter(selectedFiltersChipsAdapter);
    }

    /**
     * Wires the add-activity panel, the search box, and the clear and filter buttons, then builds
     * the filter definitions. onCreate calls it before the first load.
     */
    private void initViews() {
        addActivityDimmedLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addActivityDimmedLinearLayout.setVisibility(View.GONE);
                addActivityOptionsLinearLayout.setVisibility(View.GONE);
            }
        });

        // Both add paths open AddActivityMineActivity under request 1203, which onActivityResult
        // treats as a change and answers with a reload.
        addActivityLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addActivityDimmedLinearLayout.setVisibility(View.GONE);
                addActivityOptionsLinearLayout.setVisibility(View.GONE);
                pageIndex = 1;
                Intent addActivityMineIntent = new Intent(FollowingInnerScreenActivity.this, AddActivityMineActivity.class);
                addActivityMineIntent.putExtra("isForAssignedTo", true);
                addActivityMineIntent.putExtra("isFromUserContainer", true);
                addActivityMineIntent.putExtra("userId", userId);
                addActivityMineIntent.putExtra("userName", userName);
                // Forwards the caller's engProModel extra unchanged, together with userId,
                // userName and appType.
                addActivityMineIntent.putExtra("engProModel", argsReceived.getSerializableExtra("engProModel"));
                addActivityMineIntent.putExtra("appType", apptype);
                startActivityForResult(addActivityMineIntent, 1203);
            }
        });
        // Starts in list mode with no adapter. emptyDesc shows the default empty message until
        // data arrives.
        indicatorsStemexListRecyclerAdapter = null;
        viewType = 0;
        emptyDesc.setText(R.string.label_empty_here);
        emptyDesc.setVisibility(View.VISIBLE);
        // Clearing the text fires onTextChanged with an empty value, which reloads the unfiltered
        // data.
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });
        setupSelectedFiltersAdapter();
        ibFilter.setVisibility(View.VISIBLE);
        ibFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter screen is not available in the weekly graphical view.
                if (viewType == 1)
                    return;
                Intent intent = new Intent(FollowingInnerScreenActivity.this, DynamicFilterActivity.class);
                // Sends the current selection, the section definitions and the next free id. The
                // result comes back under request 1212.
                intent.putExtra("followingSelectedList", ActivitesFollowingListFragment.Companion.getSelectedFilters());
                intent.putExtra("followingSelectedFilter", filterModelList);
                intent.putExtra("followingIsSingleSelection", false);
                intent.putExtra("isFromBacklog", false);
                intent.putExtra("isFromMine", false);
                intent.putExtra("isShared", isSharedContainer);
                intent.putExtra("isFromFollowing", true);
                intent.putExtra("userId", userId);
                intent.putExtra(IdenediEnums.KEY_CURRENT_INDEX, FILTER_CURRENT_INDEX);
                startActivityForResult(intent, 1212);
            }
        });
        filterFrameLayout.setVisibility(View.VISIBLE);
        // An empty click listener makes the filter area clickable, so taps on it are consumed
        // instead of reaching the views beneath.
        filterFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        etSearch.setHint(R.string.search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit cancels the pending request tagged 194 and restarts from page 1.
                keyword = charSequence.toString();
                if (CommonObjects.testEmpty(keyword)) {
                    ibClear.setVisibility(View.GONE);
                    NetworkManager.getInstance().cancelRequestByTag(194);
                    pageIndex = 1;
                    // With an empty box, the graphical view refetches the weekly data, while the
                    // list re-arms load-more and reloads with the current group.
                    if (viewType == 1) {
                        fetchGraphicalIndicatorsStemex(true);
                    } else {
                        isLoadMore = false;
                        setupLoadMore();
                        initializeData(false, false, selectedGroup, true, isSharedContainer);
                    }
                } else {
                    pageIndex = 1;
                    ibClear.setVisibility(View.VISIBLE);
                    NetworkManager.getInstance().cancelRequestByTag(194);
                    // A non-empty search drops the adapter and reloads. Passing viewType == 1 as
                    // isRefresh makes getFollowingData reset groupType to 0, so a search from the
                    // graphical view runs as an ungrouped query.
                    indicatorsStemexListRecyclerAdapter = null;
                    isLoadMore = false;
                    setupLoadMore();
                    initializeData(false, viewType == 1, selectedGroup, true, isSharedContainer);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Set directly once the listener is attached. Only edits to the text box trigger reloads,
        // not changes to this field.
        keyword = "";

        // Starts ungrouped.
        groupType = 0;

        addActivityMineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addActivityOptionsLinearLayout.setVisibility(View.GONE);
                pageIndex = 1;
                Intent addActivityMineIntent = new Intent(FollowingInnerScreenActivity.this, AddActivityMineActivity.class);
                addActivityMineIntent.putExtra("isForAssignedTo", true);
                addActivityMineIntent.putExtra("isFromUserContainer", true);
                addActivityMineIntent.putExtra("userId", userId);
                addActivityMineIntent.putExtra("userName", userName);
                addActivityMineIntent.putExtra("engProModel", argsReceived.getSerializableExtra("engProModel"));
                addActivityMineIntent.putExtra("appType", apptype);
                startActivityForResult(addActivityMineIntent, 1203);
            }

        });
        // Runs last, after onCreate has read isSharedContainer, because the sections depend on
        // that flag.
        populateFiltersForFollowingTab();
    }

    /**
     * Translates the options checked in the filter screen into the shared id lists, refreshes the
     * filter indicator and reloads from scratch. Status options are matched by their localized
     * labels, so a checked option whose label matches none of those strings adds nothing.
     */
    private void checkAndUpdateFilterView() {
        isThisScreenUpdated = true;
        rvSelectedFilters.setVisibility(View.GONE);
        ibFilter.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_out_lined_filter));
        ibFilter.setVisibility(View.VISIBLE);
        ActivitesFollowingListFragment.Companion.clearFilter();
        // Each checked option is routed by its type: 1 due date, 2 status label, 3 priority, 7
        // followed, 4 creators, 5 boards, 6 tactics. For types 4 to 6, options whose server id is
        // -11 are not added.
        if (ActivitesFollowingListFragment.Companion.getSelectedFilters() != null && ActivitesFollowingListFragment.Companion.getSelectedFilters().size() > 0) {
            for (com.lormetra.indicators.data.models.MainViewModel model : ActivitesFollowingListFragment.Companion.getSelectedFilters()) {
                if (model.getChildMainViewModels() != null) {
                    for (int i = 0; i < model.getChildMainViewModels().size(); i++) {
                        if (model.getChildMainViewModels().get(i).isChecked()) {
                            if (model.getChildMainViewModels().get(i).getType() == 1) {
                                ActivitesFollowingListFragment.Companion.setSelectedDate(FormatsUtil.getInstance().getApiFormatDate().format(DynamicFilterActivity.dueDateFollowing));
                            } else if (model.getChildMainViewModels().get(i).getType() == 2) {
                                // Status labels feed three lists. Pending, accepted and declined
                                // become assignee ids 0 to 2. Assigned, approved, rejected and
                                // reassigned become assignor ids 0 to 3. Not started, in progress,
                                // done and cancelled become statuses 6, 5, 2 and 4. For example,
                                // checking Done adds 2 to the status list.
                                if (getString(R.string.pending).equals(model.getChildMainViewModels().get(i).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedAssigneeStatusIds().add(0);
                                } else if (getString(R.string.accepted).equals(model.getChildMainViewModels().get(i).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedAssigneeStatusIds().add(1);
                                } else if (getString(R.string.declined).equals(model.getChildMainViewModels().get(i).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedAssigneeStatusIds().add(2);
                                } else if (getString(R.string.assigned_).equals(model.getChildMainViewModels().get(i).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedAssignorStatusIds().add(0);
                                } else if (getString(R.string.approved).equals(model.getChildMainViewModels().get(i).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedAssignorStatusIds().add(1);
                                } else if (getString(R.string.rejected).equals(model.getChildMainViewModels().get(i).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedAssignorStatusIds().add(2);
                                } else if (getString(R.string.reassigned).equals(model.getChildMainViewModels().get(i).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedAssignorStatusIds().add(3);
                                } else if (getString(R.string.not_started).equals(model.getChildMainViewModels().get(i).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedStatuses().add(6);
                                } else if (getString(R.string.in_progress).equals(model.getChildMainViewModels().get(i).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedStatuses().add(5);
                                } else if (getString(R.string.done).equals(model.getChildMainViewModels().get(i).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedStatuses().add(2);
                                } else if (getString(R.string.cancelled).equals(model.getChildMainViewModels().get(i).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedStatuses().add(4);
                                }
                            } else if (model.getChildMainViewModels().get(i).getType() == 3) {
                                ActivitesFollowingListFragment.Companion.setSelectedPriority(1);
                            } else if (model.getChildMainViewModels().get(i).getType() == 7) {
                                ActivitesFollowingListFragment.Companion.setSelectedFollowed(1);
                            } else if (model.getChildMainViewModels().get(i).getType() == 4) {
                                if (model.getChildMainViewModels().get(i).getServerId() != -11)
                                    ActivitesFollowingListFragment.Companion.getSelectedUsers().add(model.getChildMainViewModels().get(i).getServerId());
                            } else if (model.getChildMainViewModels().get(i).getType() == 5) {
                                if (model.getChildMainViewModels().get(i).getServerId() != -11)
                                    ActivitesFollowingListFragment.Companion.getSelectedBoards().add(model.getChildMainViewModels().get(i).getServerId());
                            } else if (model.getChildMainViewModels().get(i).getType() == 6) {
                                if (model.getChildMainViewModels().get(i).getServerId() != -11)
                                    ActivitesFollowingListFragment.Companion.getSelectedTactics().add(model.getChildMainViewModels().get(i).getServerId());
                            }
                        }
                    }
                }
            }
        }
        // A due date kept by the filter screen is applied even when no type-1 option is checked,
        // formatted in the API date format.
        if (DynamicFilterActivity.dueDateFollowing != null) {
            ActivitesFollowingListFragment.Companion.setSelectedDate(FormatsUtil.getInstance().getApiFormatDate().format(DynamicFilterActivity.dueDateFollowing));
            ibFilter.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_out_lined_filter));
        }
        ibFilter.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_out_lined_filter));
        // The indicator hides only when statuses, boards, tactics and creators are all empty,
        // priority and followed are null and no due date is set. Any one of them being set shows
        // it.
        if ((ActivitesFollowingListFragment.Companion.getSelectedStatuses().size() == 0 && ActivitesFollowingListFragment.Companion.getSelectedBoards().size() == 0 && ActivitesFollowingListFragment.Companion.getSelectedTactics().size() == 0 && ActivitesFollowingListFragment.Companion.getSelectedUsers().size() == 0
                && ActivitesFollowingListFragment.Companion.getSelectedPriority() == null && ActivitesFollowingListFragment.Companion.getSelectedFollowed() == null) && DynamicFilterActivity.dueDateFollowing == null) {
            ivFilterActiveIndicator.setVisibility(View.GONE);
            rvSelectedFilters.setVisibility(View.GONE);
        } else {
            rvSelectedFilters.setVisibility(View.GONE);
            ivFilterActiveIndicator.setVisibility(View.VISIBLE);
        }
        // A grouped view reloads its group headers as well.
        if (groupType != 0) {
            isFetchGroupsCall = true;
        }
        // Clears the load-more flag and empties the accumulator before requesting data with the
        // current group.
        isLoadMore = false;
        resetView();
        getFollowingData(true, false, selectedGroup, true, isSharedContainer);

    }

    /**
     * Builds the status section. User mode adds pending and declined and leaves every option
     * unchecked. Shared mode has no title and pre-checks not started and in progress, matching the
     * statuses seeded in onCreate. Each option uses two counter values, one for its definition and
     * one for itself, so six user-mode options advance the counter by 12.
     */
    private FilterModel populateStatusSection() {
        MainViewModel section = new MainViewModel(0, !isSharedContainer ? getString(R.string.status) : "", 2, 2, false);
        ArrayList<MainViewModel> subSections = new ArrayList<>();

        ArrayList<AllDefinitionsBean> statusModels = new ArrayList<>();
        if (!isSharedContainer)
            statusModels.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.pending), "Color", "6"));
        statusModels.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.not_started), "Color", "6"));
        statusModels.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.in_progress), "Color", "5"));
        statusModels.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.done), "Color", "2"));
        statusModels.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.cancelled), "Color", "4"));
        if (!isSharedContainer)
            statusModels.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.declined), "Color", "10"));
        for (AllDefinitionsBean statusModel : statusModels) {
            subSections.add(new MainViewModel(FILTER_CURRENT_INDEX++, statusModel.getName(), 2, statusModel.getId(), isSharedContainer && (statusModel.getName().equals(getString(R.string.not_started)) || statusModel.getName().equals(getString(R.string.in_progress)))));
        }
        return new FilterModel(section, subSections);
    }

    /**
     * Builds the followed section, which is checked when the followed flag equals 1. Its single
     * option is always pre-checked.
     */
    private FilterModel populateFollowingSection() {
        MainViewModel section = new MainViewModel(1, getString(R.string.followed), 7, 7, ActivitesFollowingListFragment.Companion.getSelectedFollowed() != null && ActivitesFollowingListFragment.Companion.getSelectedFollowed() == 1);
        ArrayList<MainViewModel> subSections = new ArrayList<>();

        ArrayList<AllDefinitionsBean> statusModels = new ArrayList<>();
        // The definition takes the fixed id 4 rather than a counter value; only the option itself
        // takes one.
        statusModels.add(0, new AllDefinitionsBean(4, getString(R.string.followed), "Color", null));
        for (AllDefinitionsBean statusModel : statusModels) {
            subSections.add(new MainViewModel(FILTER_CURRENT_INDEX++, statusModel.getName(), 7, statusModel.getId(), true));
        }
        return new FilterModel(section, subSections);
    }

    /**
     * Grouping is not offered in shared mode, so the group button gets no listener there.
     */
    private void setupMenu() {
        if (isSharedContainer)
            return;
        ibGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
    }

    /**
     * Shows the five-entry grouping popup with the current mode checked. While the graphical view
     * is active, only the last entry is checked.
     */
    private void showMenu() {
        ArrayList<Item> itemsList = new ArrayList<>();
        itemsList.add(0, new Item(getString(R.string.none), groupType == 0 && viewType != 1));
        itemsList.add(1, new Item(getString(R.string.by_due_dates), groupType == 1 && viewType != 1));
        itemsList.add(2, new Item(getString(R.string.by_boards), groupType == 2 && viewType != 1));
        itemsList.add(3, new Item(getString(R.string.by_weeks_list_view), groupType == 3 && viewType != 1));
        itemsList.add(4, new Item(getString(R.string.by_weeks_graphical_view), viewType == 1));
        RecyclerPopupWindow recyclerPopupWindow = new RecyclerPopupWindow(itemsList);
        // The popup's width and height come from dimension resources and are cast to whole pixels.
        recyclerPopupWindow.showPopupWindow(FollowingInnerScreenActivity.this, ibGroup, (int) getResources().getDimension(R.dimen._220sdp), (int) getResources().getDimension(R.dimen._230sdp), false);
        recyclerPopupWindow.setCallBack(new RecyclerPopupWindow.CallBack() {
            @Override
            public void callback(int i) {
                // The choice is handled 350 ms later through a Handler on this thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Nothing happens when nothing was picked (-1), or when the current
                        // grouping is picked again in list mode. For example, with groupType 2 and
                        // viewType 0, picking 2 returns; picking 2 from the graphical view reloads
                        // the board grouping.
                        if ((i == -1 || groupType == i) && (i == -1 || viewType != 1))
                            return;

                        pageIndex = 1;
                        // Entry 4 switches to the weekly graphical view and leaves groupType
                        // unchanged.
                        if (i == 4) {
                            viewType = 1;
                            fetchGraphicalIndicatorsStemex(true);
                        } else {
                            // Entries 0 to 3 return to list mode with that grouping. A non-zero
                            // choice fetches group headers first, and the request carries no
                            // group.
                            if (i != 0) {
                                isFetchGroupsCall = true;
                            }
                            resetView();
                            viewType = 0;
                            groupType = i;
                            System.out.println("getFollowingData");
                            getFollowingData(true, false, null, true, isSharedContainer);
                        }

                    }
                }, 350);
            }
        });
    }

    /**
     * Replaces the accumulator with empty lists and empty week data, so later merges can add to
     * them without null checks.
     */
    public void resetView() {
        responseResultSuccess = new ResponseResultSuccess();
        responseResultSuccess.setUngrouped(new ArrayList<>());
        responseResultSuccess.setNewAssigned(new ArrayList<>());
        responseResultSuccess.setWeekDays(new WeekDays());
        responseResultSuccess.setGroups(new ArrayList<>());
    }

    /**
     * Builds the priority section, which is checked when the priority filter equals 1. It has a
     * single unchecked important option.
     */
    private FilterModel populatePrioritySection() {
        MainViewModel section = new MainViewModel(1, getString(R.string.priority), 3, 3, ActivitesFollowingListFragment.Companion.getSelectedPriority() != null && ActivitesFollowingListFragment.Companion.getSelectedPriority() == 1);
        ArrayList<MainViewModel> subSections = new ArrayList<>();

        ArrayList<AllDefinitionsBean> statusModels = new ArrayList<>();
        statusModels.add(0, new AllDefinitionsBean(4, getString(R.string.important), "Color", null));
        for (AllDefinitionsBean statusModel : statusModels) {
            subSections.add(new MainViewModel(FILTER_CURRENT_INDEX++, statusModel.getName(), 3, statusModel.getId(), false));
        }
        return new FilterModel(section, subSections);
    }

    /**
     * In graphical mode, unless called as a refresh, turns the weekly model into alternating
     * header and week entries and fills the counters with totals; it then attaches the current
     * list adapter. Example: weeks A (closed 2, overdue 1, indicators 5) and B (closed 3, overdue
     * 0, indicators 4) become [header A, A, header B, B], with closed 5, overdue 1 and indicators
     * 9.
     */
    private void initializeDueDateAdapter(ResponseResultSuccess dueDateResponse, boolean isRefresh, Group groupObject, boolean isNotifyAdapter) {
        try {
            if (viewType == 1 && !isRefresh) {
                if (commitmentByWeekModel != null) {
                    ArrayList<Week> weeks = new ArrayList<>();
                    int closedCount = 0;
                    int indicatorsCount = 0;
                    int overDueCount = 0;
                    for (Week week : commitmentByWeekModel.getWeeks()) {
                        Week weekHeader = new Week();
                        weekHeader.setHeader(true);
                        weekHeader.setExpanded(true);
                        week.setExpanded(true);
                        // A week without a name is labelled "Week " plus its number, for example
                        // "Week 7".
                        if (week.getWeekName() != null) {
                            weekHeader.setWeekName(week.getWeekName());
                        } else {
                            weekHeader.setWeekName("Week " + week.getWeekNumber());
                        }
                        closedCount += week.getClosedCount();
                        overDueCount += week.getOverdueCount();
                        indicatorsCount += week.getIndicatorCount();
                        weeks.add(weekHeader);
                        weeks.add(week);
                    }
                    closedTextView.setText(closedCount + "");
                    assignedTextView.setText(indicatorsCount + "");
                    overdueTextView.setText(overDueCount + "");
                    commitmentByWeekModel.setWeeks(weeks);
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        if (viewType == 1 && !isRefresh) {
            recyclerView.setAdapter(indicatorsStemexListRecyclerAdapter);
        } else {
            recyclerView.setAdapter(indicatorsStemexListRecyclerAdapter);
        }
        // With no adapter there is nothing to observe, so the method ends here.
        if (indicatorsStemexListRecyclerAdapter == null) return;
        indicatorsStemexListRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onChanged() {
                super.onChanged();
            }
        });
    }

    /**
     * Builds the feedback section of four assignor options. It pre-checks assigned, matching the
     * assignor status 0 seeded in onCreate, and advances the counter by 8.
     */
    private FilterModel populateFeedbackSection() {
        MainViewModel section = new MainViewModel(0, getString(R.string.feedback), 8, 2, false);
        ArrayList<MainViewModel> subSections = new ArrayList<>();

        ArrayList<AllDefinitionsBean> statusModels = new ArrayList<>();
        statusModels.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.assigned_), "Color", null));
        statusModels.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.approved), "Color", null));
        statusModels.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.rejected), "Color", null));
        statusModels.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.reassigned), "Color", null));

        for (AllDefinitionsBean statusModel : statusModels) {
            subSections.add(new MainViewModel(FILTER_CURRENT_INDEX++, statusModel.getName(), 2, statusModel.getId(), statusModel.getName().equals(getString(R.string.assigned_))));
        }
        return new FilterModel(section, subSections);

    }

    /**
     * Returns the first character of the first whitespace-separated word, or the char value 0 when
     * that fails. Example: "Mary Ann" gives 'M'. " Mary" splits into an empty first word, so
     * charAt throws and 0 is returned. A null name also returns 0.
     */
    public char getInitialsSingular(String fullName) {
        char initials;
        try {
            StringBuilder sb = new StringBuilder(2);
            String[] names = fullName.split("\\s+");
            for (int i = 0; i < names.length; i++) {
                // Appends only while the builder is empty, so at most one character is taken.
                if (sb.length() < 1)
                    sb.append(names[i].charAt(0));
            }
            initials = sb.toString().charAt(0);
            return initials;
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Shows the initials placeholder only when both names exist, joined by a space; for example,
     * "Sara" and "Lee" give "S L".
     */
    private void showAvatarBackground(ResponseResultSuccess responseResultSuccess) {
        if (responseResultSuccess.getUserFirstName() != null && responseResultSuccess.getUserLastName() != null) {
            textViewAvatar.setVisibility(View.VISIBLE);
            textViewAvatar.setText(String.format("%s %s", getInitialsSingular(responseResultSuccess.getUserFirstName()), getInitialsSingular(responseResultSuccess.getUserLastName())));
        }
    }

    /**
     * Fills the header counters, name, position and avatar from a response; getFollowingData calls
     * it for page 1 only. The displayed name is also kept in userName for the add-activity screen.
     */
    public void setupHeaderData(ResponseResultSuccess responseResultSuccess) {
        closedTextView.setText(responseResultSuccess.getClosedCount() + "");
        int assignedCount = responseResultSuccess.getAssignedCount();
        assignedTextView.setText(assignedCount + "");
        overdueTextView.setText(responseResultSuccess.getOverdueCount() + "");
        // With both names the label reads "first last", and with only a first name it is that
        // name. Otherwise the label and userName keep their earlier values.
        if (responseResultSuccess.getUserFirstName() != null && responseResultSuccess.getUserLastName() != null) {
            UserNameTextView.setText(responseResultSuccess.getUserFirstName() + " " + responseResultSuccess.getUserLastName());
            userName = UserNameTextView.getText().toString();
        } else if (responseResultSuccess.getUserFirstName() != null) {
            UserNameTextView.setText(responseResultSuccess.getUserFirstName());
            userName = UserNameTextView.getText().toString();
        }
        UserTitleTextView.setText(responseResultSuccess.getUserPosition());
        if (responseResultSuccess.getUserPicutre() != null) {
            if (!responseResultSuccess.getUserPicutre().isEmpty()) {
                textViewAvatar.setVisibility(View.GONE);
                // Tries Picasso's offline cache first, at 45sdp square and cropped to a circle. If
                // that fails, it loads from the network, and if that also fails, it shows the
                // initials.
                Picasso.get()
                        .load(responseResultSuccess.getUserPicutre())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .resize((int) userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._45sdp), (int) userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._45sdp))
                        .transform(new CircleTransform())
                        .into(userImageView, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get()
                                        .load(responseResultSuccess.getUserPicutre())
                                        .resize((int) userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._45sdp), (int) userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._45sdp))
                                        .transform(new CircleTransform())
                                        .into(userImageView, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError(Exception e) {
                                                showAvatarBackground(responseResultSuccess);
                                            }
                                        });
                            }
                        });
            } else {
                // An empty or null picture goes straight to the initials.
                showAvatarBackground(responseResultSuccess);
            }
        } else {
            showAvatarBackground(responseResultSuccess);
        }
    }

    /**
     * Hides the list and shows the empty state. With an empty search box it uses the default
     * message and drops focus; otherwise it says no result was found.
     */
    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        if (etSearch.getText().toString().isEmpty()) {
            emptyDesc.setText(R.string.label_empty_here);
            etSearch.clearFocus();
        } else {
            emptyDesc.setText(getString(R.string.no_result_found));
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Pull-to-refresh reloads the current view: the weekly data in graphical mode, otherwise page
     * 1 of the list, with group headers again when grouped. A pull while offline stops the spinner
     * at once.
     */
    private void setupRefreshLayout() {
        swipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (!isNetworkConnected) {
                swipeRefreshLayout.setRefreshing(false);
                return;
            }
            swipeRefreshLayout.setRefreshing(true);
            if (viewType == 1) {
                fetchGraphicalIndicatorsStemex(false);
            } else {
                pageIndex = 1;
                if (groupType != 0) {
                    isFetchGroupsCall = true;
                }
                resetView();
                // Passing shouldShowProgress as false keeps the blocking dialog away, since the
                // pull spinner already shows progress.
                getFollowingData(false, false, selectedGroup, true, isSharedContainer);
            }

        });
    }

    /**
     * Reports RESULT_OK with no data only when something changed here; otherwise the default
     * result is left as it is.
     */
    @Override
    public void onBackPressedSupport() {
        if (isThisScreenUpdated)
            setResult(RESULT_OK, null);
        finish();
    }

    /**
     * Shows a back button that behaves like the system back, and keeps the right-hand button
     * invisible.
     */
    private void setUpToolbar() {
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_white_left_24dp));
        ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isThisScreenUpdated)
                    setResult(RESULT_OK, null);
                finish();
            }
        });
        ibToolbarRight.setVisibility(View.INVISIBLE);
        ibToolbarRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav_more_white));
        // Shared mode keeps the title set in onCreate.
        if (!isSharedContainer)
            tvToolbarTitle.setText(R.string.activities_);
    }

    /**
     * Starts a fresh load: cancels the pending request, schedules a group-header fetch when
     * grouped, empties the accumulator, then sends the request.
     */
    private void initializeData(boolean shouldShowProgress, boolean isRefresh, Group groupObject, boolean isNotifyAdapter, boolean isShared) {
        cancelApiCall();
        if (groupType != 0) {
            isFetchGroupsCall = true;
        }
        resetView();
        getFollowingData(shouldShowProgress, isRefresh, groupObject, isNotifyAdapter, isShared);
    }

    /**
     * Cancels the last list request if one was made, and hides the blocking progress in that case.
     */
    private void cancelApiCall() {
        if (callGetAllByGroupIndicatorStemex != null) {
            callGetAllByGroupIndicatorStemex.cancel();
            hideProgress();
        }
    }

    /**
     * Builds a request from the static filters, keyword, grouping and page, sends it with retry,
     * and merges the response into responseResultSuccess before rebuilding or notifying the
     * adapter. isRefresh resets grouping to none. groupObject becomes selectedGroup and, in a
     * grouped mode, limits the request to that group.
     */
    public void getFollowingData(boolean shouldShowProgress, boolean isRefresh, Group groupObject, boolean isNotifyAdapter, boolean isShared) {
        this.selectedGroup = groupObject;
        if (isRefresh) {
            groupType = 0;
        }
        // Chooses the progress display: the blocking dialog for loads that ask for it, and the
        // inline bar for silent loads not started by pull-to-refresh. Load-more uses neither, only
        // the footer spinner in list mode.
        if (shouldShowProgress) {
            if (!isLoadMore)
                showProgress();
        } else if (!swipeRefreshLayout.isRefreshing() && !isLoadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (isLoadMore && viewType != 1)
            pbLoadMore.setVisibility(View.VISIBLE);
        GetAllByGroupForMineRequestModel requestModel = new GetAllByGroupForMineRequestModel();
        requestModel.setKeyword(keyword);
        requestModel.setGroupType(groupType);
        requestModel.setStatusIds(ActivitesFollowingListFragment.Companion.getSelectedStatuses());
        requestModel.setAssigneeStatusIds(ActivitesFollowingListFragment.Companion.getSelectedAssigneeStatusIds());
        requestModel.setAssignorStatusIds(ActivitesFollowingListFragment.Companion.getSelectedAssignorStatusIds());
        requestModel.setTeamIds(ActivitesFollowingListFragment.Companion.getSelectedBoards());
        requestModel.setTacticIds(ActivitesFollowingListFragment.Companion.getSelectedTactics());
        requestModel.setCreatorIds(ActivitesFollowingListFragment.Companion.getSelectedUsers());
        // Priority and followed flags are sent as three states: null sends no filter, 1 sends
        // true, and any other value sends false.
        requestModel.setImportant(ActivitesFollowingListFragment.Companion.getSelectedPriority() == null ? null : ActivitesFollowingListFragment.Companion.getSelectedPriority() == 1);
        requestModel.setFollowed(ActivitesFollowingListFragment.Companion.getSelectedFollowed() == null ? null : ActivitesFollowingListFragment.Companion.getSelectedFollowed() == 1);
        requestModel.setDueDate(ActivitesFollowingListFragment.Companion.getSelectedDate());
        // Shared requests omit the user id.
        requestModel.setUserId(isShared ? null : userId);
        // Paging fields are sent for list calls and for shared calls; a group-header call in user
        // mode is sent without them.
        if (!isFetchGroupsCall) {
            requestModel.setPageIndex(pageIndex);
            requestModel.setPageSize(pageSize);
        } else if (isShared) {
            requestModel.setPageIndex(pageIndex);
            requestModel.setPageSize(pageSize);
        }
        // Picks the endpoint. appType 1 picks the EngPro group or list endpoint even in shared
        // mode. Otherwise, shared mode uses the shared endpoint for both kinds of call, and user
        // mode picks the group or list endpoint by isFetchGroupsCall.
        String url = isFetchGroupsCall ? (apptype == 1 ? String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/EngPro/GetAllGroupsForUser")
                : isShared ? String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/GetAllShared")
                : String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/GetAllGroupsForUser"))
                : (apptype == 1 ? String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/EngPro/GetAllForUser")
                : isShared ? String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/GetAllShared")
                : String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/GetAllForUser"));
        // Only the group's id, dates and subType are copied into the request, and only when the
        // view is grouped.
        Group locatGroup = null;
        if (groupType != 0 && groupObject != null) {
            locatGroup = new Group();
            locatGroup.setId(groupObject.getId());
            locatGroup.setStartDate(groupObject.StartDate);
            locatGroup.setEndDate(groupObject.EndDate);
            locatGroup.setSubType(groupObject.getSubType());
            requestModel.setGroupInfo(locatGroup);
        }
        // Kept in the field so that a later fresh load can cancel it.
        callGetAllByGroupIndicatorStemex = RestClient.getClient().getAllByGroupIndicatorStemex(url, "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), requestModel);
        APIHelper.enqueueWithRetry(callGetAllByGroupIndicatorStemex, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    // Any HTTP success clears every spinner before the body is inspected.
                    if (!shouldShowProgress)
                        progressBar.setVisibility(View.GONE);
                    hideProgress();
                    pbLoadMore.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                    if (response.body() != null) {
                        BaseResponse baseResponse = response.body();
                        if (baseResponse.responseCode == 2000 && baseResponse.responseResult != null) {
                            Gson gson = new Gson();
                            // Parses the result from its string form into the same model type as
                            // the accumulator.
                            ResponseResultSuccess dueDateResponse = gson.fromJson(baseResponse.responseResult.toString(), ResponseResultSuccess.class);
                            // The header counters and profile are taken from page 1 only.
                            if (pageIndex == 1) {
                                setupHeaderData(dueDateResponse);
                            }
                            // When no rows come back, page 1 of a list call shows the empty state.
                            // A list call stops here, while a group-header call goes on to read
                            // its groups.
                            if (dueDateResponse.getUngrouped() == null
                                    || (dueDateResponse.getUngrouped() != null && dueDateResponse.getUngrouped().size() == 0)) {
                                if (pageIndex <= 1 && isFetchGroupsCall != true)
                                    showEmptyView();
                                if (!isFetchGroupsCall)
                                    return;
                            }
                            if (!isFetchGroupsCall) {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                                // Merging ungrouped rows: without search text, page 1 replaces the
                                // rows and later pages append, so two pages of 20 give 40 rows.
                                // With search text, each response replaces the rows. Grouped rows
                                // are always appended.
                                if (groupType == 0) {
                                    if (etSearch.getText().toString().isEmpty() || etSearch.length() == 0) {
                                        if (pageIndex == 1) {
                                            System.out.println("pageIndex == 1");
                                            responseResultSuccess.setUngrouped(new ArrayList<>());
                                        }
                                        System.out.println("AddAll");
                                        responseResultSuccess.getUngrouped().addAll(dueDateResponse.getUngrouped());
                                    } else {
                                        responseResultSuccess.setUngrouped(new ArrayList<>());
                                        responseResultSuccess.getUngrouped().addAll(dueDateResponse.getUngrouped());
                                    }
                                } else {
                                    responseResultSuccess.getUngrouped().addAll(dueDateResponse.getUngrouped());
                                }
                                // Rows for a requested group are tagged with its name and copied
                                // into the group of that name. They are appended on load-more and
                                // replace the group's rows otherwise.
                                if (groupObject != null) {
                                    for (UnGrouped gList : dueDateResponse.getUngrouped()) {
                                        gList.setGroupName(groupObject.getGroupName());
                                    }
                                    for (Group group : responseResultSuccess.getGroups()) {
                                        if (groupObject.getGroupName().equals(group.getGroupName())) {
                                            if (isLoadMore) {
                                                group.getGroupList().addAll(dueDateResponse.getUngrouped());
                                            } else {
                                                group.setGroupList(new ArrayList<>());
                                                group.getGroupList().addAll(dueDateResponse.getUngrouped());
                                            }
                                        }
                                    }
                                }
                            }
                            // A group-header response clears the flag and replaces the group list
                            // with emptied groups. If no groups come back, it shows the empty
                            // state and skips the adapter update.
                            if (isFetchGroupsCall) {
                                isFetchGroupsCall = false;
                                if (dueDateResponse.getGroups() == null
                                        || (dueDateResponse.getGroups() != null && dueDateResponse.getGroups().size() == 0)) {
                                    showEmptyView();
                                    return;
                                } else {
                                    responseResultSuccess.setGroups(dueDateResponse.getGroups());
                                    Boolean containsGroup = false;
                                    // The previously selected group survives only if a returned
                                    // group has the same subType.
                                    for (Group group : responseResultSuccess.getGroups()) {
                                        if (groupObject != null
                                                && groupObject.getSubType().equals(group.getSubType()))
                                            containsGroup = true;
                                        group.setGroupList(new ArrayList<>());
                                    }
                                    if (!containsGroup)
                                        selectedGroup = null;
                                }
                            }
                        }
                        // Load-more in ungrouped mode only notifies the adapter, while grouped
                        // mode rebuilds it. A fresh load rebuilds the adapter and installs a new
                        // scroll listener, so paging starts over.
                        if (isLoadMore) {
                            isLoadMore = false;
                            if (groupType == 0) {
                                indicatorsStemexListRecyclerAdapter.notifyDataSetChanged();
                            } else {
                                initializeDueDateAdapter(responseResultSuccess, isRefresh, selectedGroup, isNotifyAdapter);
                            }
                        } else {
                            initializeDueDateAdapter(responseResultSuccess, isRefresh, selectedGroup, isNotifyAdapter);
                            setupLoadMore();
                        }
                    }
                } else {
                    if (!shouldShowProgress)
                        progressBar.setVisibility(View.GONE);
                    hideProgress();
                    pbLoadMore.setVisibility(View.GONE);
                    // A failed later page steps pageIndex back, for example from 3 to 2, and
                    // re-arms the listener so that scrolling retries the same page.
                    if (isLoadMore) {
                        isLoadMore = false;
                        pageIndex = pageIndex - 1;
                        setupLoadMore();
                    }
                    if (swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Failure details are recorded first. A failed fresh load shows the empty state; a
                // failed later page rolls back as in the HTTP-error branch.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : call.request().body().toString(), call.request().url().toString(), t);
                if (!shouldShowProgress)
                    progressBar.setVisibility(View.GONE);
                hideProgress();
                pbLoadMore.setVisibility(View.GONE);
                if (isLoadMore) {
                    isLoadMore = false;
                    pageIndex = pageIndex - 1;
                    setupLoadMore();
                } else {
                    showEmptyView();
                }
                if (swipeRefreshLayout.isRefreshing())
                    swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("onActivityResult isThisScreenUpdated");
        // Filter results (1212) need non-null data. The returned list of selected options replaces
        // the stored one before rebuilding. The other listed codes mark the screen as changed and
        // reload the current view from page 1.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1212) {
                if (data != null) {
                    // The returned selection replaces the static one, which
                    // checkAndUpdateFilterView reads next.
                    ActivitesFollowingListFragment.Companion.setSelectedFilters((ArrayList<com.lormetra.indicators.data.models.MainViewModel>) data.getSerializableExtra("followingSelectedList"));
                    pageIndex = 1;

                    checkAndUpdateFilterView();
                }
            } else if (requestCode == 1196 ||
                    requestCode == 1217 ||
                    requestCode == 1210 ||
                    requestCode == 1203 ||
                    requestCode == 1197) {
                isThisScreenUpdated = true;
                pageIndex = 1;
                // Request codes 1196, 1210 and 1203 come back from the completion, rejection and
                // add screens opened here. The graphical view refetches its weeks, and the list
                // reloads with the current group.
                if (viewType == 1) {
                    fetchGraphicalIndicatorsStemex(true);
                } else {
                    if (groupType != 0) {
                        isFetchGroupsCall = true;
                    }
                    resetView();
                    getFollowingData(true, false, selectedGroup, true, isSharedContainer);
                }
            }

        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_following_inner;
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {

    }

    /**
     * Called when a filter chip is removed. A due-date chip clears the stored date. In each
     * section, the first option with the chip's id is unchecked, then the lists are rebuilt and
     * the data reloaded.
     */
    @Override
    public void onFilterItemRemove(MainViewModel pState) {
        if (pState.isDueDate()) {
            DynamicFilterActivity.dueDateFollowing = null;
        }
        for (com.lormetra.indicators.data.models.MainViewModel model : ActivitesFollowingListFragment.Companion.getSelectedFilters()) {
            if (model.getChildMainViewModels() != null) {
                for (int i = 0; i < model.getChildMainViewModels().size(); i++) {
                    if (model.getChildMainViewModels().get(i).getId().equals(pState.getId())) {
                        model.getChildMainViewModels().get(i).setChecked(false);
                        break;
                    }
                }
            }
        }
        checkAndUpdateFilterView();
    }

    /**
     * Approves a reported activity by id, using the standard or EngPro endpoint according to
     * appType. On success it marks the screen as changed and reloads with the current group;
     * otherwise it only hides the progress.
     */
    private void approveReported(int reportId, int appType) {
        showProgress();
        String url;
        if (appType != 1) {
            url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/ApproveReported");
        } else {
            url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata), "api/IndicatorStemeXe/EngPro/ApproveReported");
            preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID());
        }
        Call<BaseResponse> call = RestClient.getClient().aprroveReportedIndicatorStemex(url, "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), reportId);
        APIHelper.enqueueWithRetry(call, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    isThisScreenUpdated = true;
                    hideProgress();
                    resetView();
                    getFollowingData(true, false, selectedGroup, true, isSharedContainer);
                } else {
                    hideProgress();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(), call.request().headers().toString(), call.request().body() == null ? "" : call.request().body().toString(), call.request().url().toString(), t);
                hideProgress();
            }
        });
    }

    /**
     * Shows a one-button dialog saying the action cannot be performed; OK dismisses it.
     */
    public void showActionCantBePerformedDialog() {
        ConfirmationSSDialogFragment confirmationDialogFragment = ConfirmationSSDialogFragment.newInstance(FollowingInnerScreenActivity.this, "", getString(R.string.action_can_be_performed), getResources().getString(R.string.dialog_btn_positive_ok), "");
        confirmationDialogFragment.setConfirmationDialogButtonsListener(new ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener() {
            @Override
            public void onPositiveClicked() {
                confirmationDialogFragment.dismiss();
            }

            @Override
            public void onNegativeClicked() {
            }
        });
        confirmationDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Turns a swipe into an action on the ungrouped row at that position. Swipes are ignored while
     * the inline progress bar is visible, and any exception is logged rather than thrown.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        try {
            // The holder is stored before any other check runs.
            this.mViewHolder = viewHolder;
            if (progressBar.getVisibility() == View.VISIBLE) {
                return;
            }
            // Rebinding the row brings it back into place, since a swipe here triggers an action
            // instead of removing the item.
            indicatorsStemexListRecyclerAdapter.notifyItemChanged(position);
            GroupList groupListItem;
            if (groupType != 0 || (viewType == 1 && CommonObjects.testEmpty(keyword))) {
                // Swipe actions are only resolved for ungrouped items
                groupListItem = null;
            } else {
                groupListItem = responseResultSuccess.getUngrouped().get(position);
            }
            UnGrouped grouped = (UnGrouped) groupListItem;
            // Rows of appType 2 or 3, or whose assignee status is not 1, get the
            // cannot-be-performed dialog instead of an action.
            if (grouped.getAppType() == 2 || grouped.getAppType() == 3) {
                Log.e("TYPE", "Called");
                showActionCantBePerformedDialog();
                return;
            } else if (grouped.getAssigneeStatus() != 1) {
                Log.e("ASSIGNEE", "Called");
                showActionCantBePerformedDialog();
                return;
            }
            // Status 2 or 4 (done or cancelled) means approve on a right swipe and reject on the
            // other side. Any other status sends a reminder or opens completion.
            if (direction == ItemTouchHelper.RIGHT) {
                if (grouped.getStatus() == 2 || grouped.getStatus() == 4) {
                    // approveReported receives the row's own appType, which picks the endpoint.
                    approveReported(grouped.getId(), grouped.getAppType());
                } else {
                    sendReminder(0, null, grouped);
                }
            } else {
                if (grouped.getStatus() == 2 || grouped.getStatus() == 4) {
                    Intent rejectActivitiesIntent = new Intent(FollowingInnerScreenActivity.this, RejectAcitivtiesActivity.class);
                    rejectActivitiesIntent.putExtra("indicatorId", grouped.getId().toString());
                    rejectActivitiesIntent.putExtra("indicatorTitle", grouped.getDescription());
                    rejectActivitiesIntent.putExtra("appType", grouped.getAppType());
                    // The rejection screen returns under 1210, which reloads the list.
                    startActivityForResult(rejectActivitiesIntent, 1210);
                } else {
                    // The completion screen returns under 1196, which reloads the list.
                    completeActivity(0, null, grouped);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "onSwiped: " + e.getMessage());
        }
    }

    /**
     * Forwards to completeOrCancelActivity; onSwiped passes groupType 0, so the fields come from
     * the swiped ungrouped row.
     */
    private void completeActivity(int groupType, GroupList groupList, UnGrouped ungrouped) {
        completeOrCancelActivity(groupType, groupList, ungrouped);
    }

    /**
     * Forwards to the sharing sheet; onSwiped passes groupType 0, so the ungrouped row is what
     * gets shared.
     */
    private void sendReminder(int groupType, GroupList groupList, UnGrouped ungrouped) {
        showSocialShareActionSheet(groupType, ungrouped, groupList);
    }

    /**
     * Copies the row's fields into a new model and opens LogActualActivity in complete mode under
     * request 1196. groupType 0 reads from ungrouped, and any other value reads from groupList.
     * The important flag is always sent as false.
     */
    private void completeOrCancelActivity(int groupType, GroupList groupList, UnGrouped ungrouped) {
        UnGrouped model = new UnGrouped();
        model.setId(groupType == 0 ? ungrouped.getId() : groupList.getId());
        model.setEffortInHour(groupType == 0 ? ungrouped.getEffortInHour() : groupList.getEffortInHour());
        model.setEffortInMinutes(groupType == 0 ? ungrouped.getEffortInMinutes() : groupList.getEffortInMinutes());
        model.setEffortSum(groupType == 0 ? ungrouped.getEffortSum() : groupList.getEffortSum());
        model.setEffortInHour(groupType == 0 ? ungrouped.getEffortInHour() : groupList.getEffortInHour());
        model.setTargetValue(groupType == 0 ? ungrouped.getTargetValue() : groupList.getTargetValue());
        model.setActualValue(groupType == 0 ? ungrouped.getActualValue() : groupList.getActualValue());
        model.setDueDate(groupType == 0 ? ungrouped.dueDate : groupList.dueDate);
        model.setCreatedBy(groupType == 0 ? ungrouped.getCreatedBy() : groupList.getCreatedBy());
        model.setDescription(groupType == 0 ? ungrouped.getDescription() : groupList.getDescription());
        model.setParentBoardId(groupType == 0 ? ungrouped.getParentBoardId() : groupList.getParentBoardId());
        model.setParentBoardName(groupType == 0 ? ungrouped.getParentBoardName() : groupList.getParentBoardName());
        model.setScore(groupType == 0 ? ungrouped.getScore() : groupList.getScore());
        model.setStatus(groupType == 0 ? ungrouped.getStatus() : groupList.getStatus());
        model.setAppType(groupType == 0 ? ungrouped.getAppType() : groupList.getAppType());
        model.setUserOwner(groupType == 0 ? ungrouped.getUserOwner() : groupList.getUserOwner());
        model.setImportant(false);
        model.setCreatedByUserId(groupType == 0 ? ungrouped.getCreatedByUserId() : groupList.getCreatedByUserId());

        Intent logActiviesIntent = new Intent(FollowingInnerScreenActivity.this, LogActualActivity.class);
        logActiviesIntent.putExtra("StemexObject", model);
        logActiviesIntent.putExtra("logActual", false);
        logActiviesIntent.putExtra("groupType", 0);
        logActiviesIntent.putExtra("isComplete", true);
        startActivityForResult(logActiviesIntent, 1196);
    }

    private void showSocialShareActionSheet(int groupType, UnGrouped ungrouped, GroupList groupList) {
        // Shows the sharing sheet with only the in-app chat, More and Cancel buttons visible; the
        // other social buttons are hidden.
        BottomSheetDialog socialShareDialog = new BottomSheetDialog(this);
        View socialShareSheetView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_social_share, null);
        socialShareDialog.setContentView(socialShareSheetView);
        // Makes the sheet container transparent, so the inflated layout's own background shows
        // through.
        Objects.requireNonNull(socialShareDialog.getWindow()).findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);

        socialShareSheetView.findViewById(R.id.layout_linkedIn).setVisibility(View.GONE);
        socialShareSheetView.findViewById(R.id.btnLinkedIn).setVisibility(View.GONE);
        socialShareSheetView.findViewById(R.id.btnTwitter).setVisibility(View.GONE);
        socialShareSheetView.findViewById(R.id.btnFb).setVisibility(View.GONE);
        socialShareSheetView.findViewById(R.id.layout_twitter).setVisibility(View.GONE);
        socialShareSheetView.findViewById(R.id.layout_fb).setVisibility(View.GONE);
        socialShareSheetView.findViewById(R.id.btnShareInStemeXe).setVisibility(View.VISIBLE);
        socialShareSheetView.findViewById(R.id.layout_share_in_stemexe).setVisibility(View.VISIBLE);


        socialShareSheetView.findViewById(R.id.btnShareInStemeXe).setOnClickListener(v -> {
            // In-app sharing uses the CHAT medium and More uses OTHER. groupList is shared when
            // groupType is non-zero; otherwise the ungrouped row is shared.
            createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium.CHAT, groupType != 0 ? groupList : ungrouped);
            socialShareDialog.dismiss();
        });

        socialShareSheetView.findViewById(R.id.btnMore).setOnClickListener(v -> {
            createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium.OTHER, groupType != 0 ? groupList : ungrouped);
            socialShareDialog.dismiss();
        });

        socialShareSheetView.findViewById(R.id.btnCancel).setOnClickListener(v -> {
            socialShareDialog.dismiss();
        });
        socialShareDialog.show();
    }

    /**
     * Builds a deep link that carries the current user's identity, the activity id and its
     * URL-encoded description. It asks FireBaseManager for a short link, then shares a text
     * summary either in chat or through the system share sheet.
     */
    private void createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium what, GroupList productObject) {
        String dynamicLink = "https://" + ca.getResourceString(R.string.dynamic_link_share_product);
        String description = "";
        try {
            // If encoding fails, the description stays empty and the link carries an empty
            // activityname.
            description = URLEncoder.encode(productObject.getDescription(), "UTF-8");


        } catch (Exception e) {
            e.printStackTrace();
        }
        dynamicLink += "?referuseridenedi=" +
                UserConfig.getInstance().getIdentity() +
                "&activityid=" +
                productObject.getId() + "&activityname=" + description;

        showProgress();

        // The preview subtitle is "Due On " followed by the due date in the details format.
        String dateFormated = "Due On " + FormatsUtil.getInstance().getDetailsFormat(this).format(productObject.getDueDate());
        String subTitle = dateFormated;
        System.out.println(dateFormated + "description");
        DynamicLink.SocialMetaTagParameters socialMetaTagParameters =
                new DynamicLink.SocialMetaTagParameters.Builder()
                        .setTitle(productObject.getDescription())
                        .setDescription(subTitle)
                        .setImageUrl(Uri.parse("https://assets.example/sharing-logo/staging.png"))
                        .build();

        FireBaseManager.getInstance().generateDynamicShortLinkBySource(dynamicLink, socialMetaTagParameters, FireBaseManager.DynamicLinkSource.ACTIVITY, what, new FireBaseManager.DynamicLinkGenerationListener() {
            @Override
            public void onShortLinkSuccess(String shortLink) {
                hideProgress();
                // Both media build the same text: the description, a blank line, the status from
                // getStatus, the progress when the score is non-zero (for example "Progress: 40%
                // "), the owner or else the creator, then "Explore more about it: " and the short
                // link.
                switch (what) {
                    case CHAT:
                        hideProgress();
                        StringBuilder builder1 = new StringBuilder();
                        if (productObject.getDescription() != null && !productObject.getDescription().isEmpty()) {
                            builder1.append(productObject.getDescription());
                        }
                        builder1.append(System.getProperty("line.separator"));
                        builder1.append(System.getProperty("line.separator"));
                        builder1.append("Status: " + getStatus(productObject));
                        builder1.append(System.getProperty("line.separator"));
                        if (productObject.getScore() != null && productObject.getScore() != 0) {
                            builder1.append("Progress: " + productObject.getScore() + "% ");
                            builder1.append(System.getProperty("line.separator"));
                        }
                        if (productObject.getUserOwner() != null) {
                            builder1.append("Owner: " + productObject.getUserOwner().getUserFirstName() + " " + productObject.getUserOwner().getUserLastName());
                            builder1.append(System.getProperty("line.separator"));
                            builder1.append(System.getProperty("line.separator"));
                        } else {
                            builder1.append("Owner: " + productObject.getCreatedBy().getUserFirstName() + " " + productObject.getCreatedBy().getUserLastName());
                            builder1.append(System.getProperty("line.separator"));
                            builder1.append(System.getProperty("line.separator"));
                        }
                        ChatManager.getInstance().openConversationListForSharing(FollowingInnerScreenActivity.this, String.format("%s %s%s", builder1, "Explore more about it: ", shortLink), "activity");
                        break;
                    case OTHER:
                        hideProgress();
                        StringBuilder builder2 = new StringBuilder();
                        if (productObject.getDescription() != null && !productObject.getDescription().isEmpty()) {
                            builder2.append(productObject.getDescription());
                        }
                        builder2.append(System.getProperty("line.separator"));
                        builder2.append(System.getProperty("line.separator"));
                        builder2.append("Status: " + getStatus(productObject));
                        builder2.append(System.getProperty("line.separator"));
                        if (productObject.getScore() != null && productObject.getScore() != 0) {
                            builder2.append("Progress: " + productObject.getScore() + "% ");
                            builder2.append(System.getProperty("line.separator"));
                        }
                        if (productObject.getUserOwner() != null) {
                            builder2.append("Owner: " + productObject.getUserOwner().getUserFirstName() + " " + productObject.getUserOwner().getUserLastName());
                            builder2.append(System.getProperty("line.separator"));
                            builder2.append(System.getProperty("line.separator"));
                        } else {
                            builder2.append("Owner: " + productObject.getCreatedBy().getUserFirstName() + " " + productObject.getCreatedBy().getUserLastName());
                            builder2.append(System.getProperty("line.separator"));
                            builder2.append(System.getProperty("line.separator"));
                        }
                        startActivity(IntentUtils.shareText(productObject.getDescription(), String.format("%s %s%s", builder2, "Explore more about it: ", shortLink)));
                        break;
                }
            }

            @Override
            public void onFailed() {
                hideProgress();
                // A failure to create the link only shows a toast.
                ToastUtils.showToast(getApplicationContext(), "Error occurred while creating Invite URL. ");
            }
        });


    }

    /**
     * Derives a status label for sharing, checking cases in order. An open item (status neither 2
     * nor 4) with a logged actual value reads in progress. Next come reassigned, then rejected. An
     * open item with no score is not started, and one with a score is in progress. Status 2 is
     * done, 4 is cancelled, and anything else is not started. Example: status 5 with score 40 and
     * no actual value gives in progress.
     */
    private String getStatus(GroupList productObject) {
        Integer statusPercentage = productObject.getScore();
        Integer currentStatus = productObject.getStatus();
        BigDecimal actualValue = productObject.getActualValue();
        Integer appType = productObject.getAppType();
        Integer totalClaims = productObject.getTotalClaims();
        boolean isRejected = productObject.isRejected();
        boolean isAssignedReassigned = productObject.isReassigned();
        boolean isShared = productObject.isShared();

        if (actualValue != null && currentStatus != null && currentStatus != 2 && currentStatus != 4) {
            return getResources().getString(R.string.in_progress);
        } else if (isAssignedReassigned) {
            return getString(R.string.reassigned);
        } else if (isRejected) {
            return getString(R.string.rejected);
        } else if (statusPercentage == null && currentStatus != null && currentStatus != 2 && currentStatus != 4) {
            return getResources().getString(R.string.not_started);
        } else if (statusPercentage != null && currentStatus != 2 && currentStatus != 4) {
            return getResources().getString(R.string.in_progress);
        } else if (currentStatus != null && currentStatus == 2) {
            return getResources().getString(R.string.done_);
        } else if (currentStatus != null && currentStatus == 4) {
            return getResources().getString(R.string.cancelled);
        } else {
            return getResources().getString(R.string.not_started);
        }
    }
}
