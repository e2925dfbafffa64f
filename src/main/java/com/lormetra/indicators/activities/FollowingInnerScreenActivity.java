/*
 * Shows a searchable, filterable and groupable list of activities for the user id passed in the
 * launch intent, or the activities shared with that user when isSharedContainer is set. It also
 * offers a week-by-week graphical view. Filter, group and search choices are stored in the
 * selected* fields, groupType and viewType; getFollowingData turns them into a
 * GetAllByGroupForMineRequestModel, merges the paged server reply into responseResultSuccess, and
 * hands that to IndicatorsStemexListRecyclerAdapter through initializeDueDateAdapter. Reloads
 * usually reset pageIndex to 1, call resetView and set isFetchGroupsCall when grouped, in that
 * order, before calling getFollowingData. Results from the filter screen and from the action
 * screens come back through onActivityResult, and swipes on rows start the approve, reject, remind
 * and complete actions.
 */
package com.lormetra.indicators.activities;

import android.content.Intent;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.adapters.IndicatorsStemexListRecyclerAdapter;
import com.lormetra.indicators.adapters.SelectedFiltersChipsAdapter;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.data.models.AllDefinitionsBean;
import com.lormetra.indicators.data.models.CommitmentByWeek.CommitmentByWeekModel;
import com.lormetra.indicators.data.models.CommitmentByWeek.Week;
import com.lormetra.indicators.data.models.FilterModel;
import com.lormetra.indicators.data.models.Group;
import com.lormetra.indicators.data.models.GroupList;
import com.lormetra.indicators.data.models.Item;
import com.lormetra.indicators.data.models.MainViewModel;
import com.lormetra.indicators.data.models.ResponseResultSuccess;
import com.lormetra.indicators.data.models.UnGrouped;
import com.lormetra.indicators.data.models.WeekDays;
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel;
import com.lormetra.indicators.data.models.requests.GetAllByGroupForMineRequestModel;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.fragments.ConfirmationSSDialogFragment;
import com.lormetra.indicators.interfaces.ActivityModuleListener;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.lormetra.indicators.utils.java.DynamicLinkMedium;
import com.lormetra.indicators.views.CircleTransform;
import com.lormetra.indicators.views.EndlessRecyclerViewScrollListener;
import com.lormetra.indicators.views.RecyclerItemTouchHelper;
import com.lormetra.indicators.views.RecyclerPopupWindow;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives two kinds of callback: chip removal from SelectedFiltersChipsAdapter
 * (onFilterItemRemove) and row swipes from RecyclerItemTouchHelper (onSwiped, onMove).
 */
public class FollowingInnerScreenActivity extends BaseActivity implements SelectedFiltersChipsAdapter.AdapterListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private static final String TAG = "FollowingInnerScreenAct";

    @BindView(R.id.addActivityDimmedLinearLayout)
    LinearLayout addActivityDimmedLinearLayout;
    @BindView(R.id.addActivityFrameLayout)
    FrameLayout addActivityFrameLayout;
    @BindView(R.id.addActivityLinearLayout)
    LinearLayout addActivityLinearLayout;
    @BindView(R.id.addActivityMineButton)
    Button addActivityMineButton;
    @BindView(R.id.addActivityOptionsLinearLayout)
    LinearLayout addActivityOptionsLinearLayout;
    @BindView(R.id.assignedNotStartedOverDueLinearLayout)
    LinearLayout assignedNotStartedOverDueLinearLayout;

    @BindView(R.id.closedTextView)
    TextView closedTextView;

    @BindView(R.id.emptyImage)
    ImageView emptyImage;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.etSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.filterFrameLayout)
    FrameLayout filterFrameLayout;

    @BindView(R.id.graphicalViewButton)
    Button graphicalViewButton;

    @BindView(R.id.ibClear)
    ImageButton ibClear;
    @BindView(R.id.ibFilter)
    AppCompatImageButton ibFilter;
    @BindView(R.id.ibGroup)
    AppCompatImageButton ibGroup;
    @BindView(R.id.ibToolbarBack)
    ImageView ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageView ibToolbarRight;

    @BindView(R.id.ivFilterActiveIndicator)
    ImageView ivFilterActiveIndicator;
    @BindView(R.id.lineDividerView)
    View lineDividerView;
    @BindView(R.id.lineEmptyView)
    View lineEmptyView;

    @BindView(R.id.listViewButton)
    TextView listViewButton;

    @BindView(R.id.overdueTextView)
    TextView overdueTextView;

    /**
     * Small footer spinner, made visible only while a further page loads in list view and hidden
     * again when a successful response arrives.
     */
    @BindView(R.id.pbLoadMore)
    ProgressBar pbLoadMore;

    private IndicatorPreference preference;

    /**
     * Inline spinner used when getFollowingData is called with isShowProgress false and no
     * pull-to-refresh or paging is running. While it is visible, onSwiped ignores swipes.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.rootLayout)
    public FrameLayout rootLayout;

    @BindView(R.id.rvSelectedFilters)
    RecyclerView rvSelectedFilters;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.textViewAvatar)
    TextView textViewAvatar;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.userImageView)
    ImageView userImageView;
    @BindView(R.id.userProfileCardView)
    CardView userProfileCardView;

    /**
     * The selected* lists are sent as they are in every list request. checkAndUpdateFilterView
     * clears and refills all of them from the checked filter children, so an unchecked item drops
     * out on the next reload.
     */
    private final ArrayList<Integer> selectedBoards = new ArrayList<>();
    private final ArrayList<Integer> selectedTactics = new ArrayList<>();
    private final ArrayList<Integer> selectedTypes = new ArrayList<>();
    private final ArrayList<Integer> selectedUsers = new ArrayList<>();
    private final ArrayList<Integer> selectedStatuses = new ArrayList<>();
    /**
     * Non-shared mode seeds this list with 0 in onCreate. That matches the Assigned entry that
     * populateFeedbackSection pre-checks and that checkAndUpdateFilterView maps to 0.
     */
    private final ArrayList<Integer> selectedAssignorStatusIds = new ArrayList<>();
    private final ArrayList<Integer> selectedAssigneeStatusIds = new ArrayList<>();
    private final ArrayList<String> selectedTags = new ArrayList<>();

    /**
     * Null sends no importance filter. The value 1 becomes important=true in the request, and
     * checkAndUpdateFilterView sets it when a type-3 child is checked.
     */
    private Integer selectedPriority = null;

    /**
     * Starts at 1, so the first request asks for followed=true and populateFollowingSection builds
     * its header as checked. checkAndUpdateFilterView resets it to null and sets 1 again only for
     * a checked type-7 child.
     */
    private Integer selectedFollowed = 1;

    /**
     * Due date in API format, taken from the static DynamicFilterActivity.dueDateFollowing; null
     * sends no date filter.
     */
    private String selectedDate = null;

    @BindView(R.id.UserTitleTextView)
    TextView UserTitleTextView;
    /**
     * Shared by the main list and by each EndlessRecyclerViewScrollListener created in
     * setupLoadMore, which reads scroll position from it.
     */
    LinearLayoutManager llm;
    private SelectedFiltersChipsAdapter selectedFiltersChipsAdapter;
    @BindView(R.id.assignedTextView)
    TextView assignedTextView;
    Intent argsReceived;
    /**
     * The most recent list request, kept so cancelApiCall can cancel it before a new search or
     * initial load starts.
     */
    Call<BaseResponse> callGetAllByGroupIndicatorStemex;
    /**
     * Filter tree returned by DynamicFilterActivity under request code 1212. It is sent back on
     * the next open so earlier choices stay checked.
     */
    private ArrayList<MainViewModel> selectedFilters = new ArrayList<>();
    /**
     * Filter sections built once by populateFiltersForFollowingTab and passed to the filter
     * screen.
     */
    private ArrayList<FilterModel> filterModelList;

    /**
     * When true, the next getFollowingData call requests group headers instead of items, using a
     * different endpoint. The response handler clears it once the group reply has been processed.
     */
    private Boolean isFetchGroupsCall = false;
    /**
     * Group whose items are being requested. It is set by every getFollowingData call and cleared
     * when a fresh group list no longer has a group with the same subType.
     */
    private Group selectedGroup = null;
    /**
     * Paging guard: set in onLoadMore before the next page is requested and cleared when a
     * response is handled, so at most one page load runs from the scroll listener at a time.
     */
    public Boolean isLoadMore = false;
    public boolean isSharedContainer = false;
    @BindView(R.id.UserNameTextView)
    TextView UserNameTextView;
    private final int top = 20;
    /**
     * One-based page number sent to the server; header data is applied only for page 1.
     */
    public int pageIndex = 1;
    private final int pageSize = 20;
    /**
     * Set once anything on this screen has changed data or filters; onBackPressed then returns
     * RESULT_OK.
     */
    private boolean isThisScreenUpdated = false;
    /**
     * Grouping chosen from showMenu: the popup index 0 to 3 is stored directly, so 0 means none, 1
     * due dates, 2 boards and 3 weeks as a list.
     */
    int groupType = 0;
    String keyword = "";
    /**
     * Running id counter for filter models. populateFiltersForFollowingTab resets it to 1, each
     * populate method advances it, and the final value goes to the filter screen as
     * KEY_CURRENT_INDEX.
     */
    private int FILTER_CURRENT_INDEX = 1;
    /**
     * 0 for the list view, 1 for the week-by-week graphical view chosen as popup item 4. Paging,
     * the filter button and setupLoadMore are skipped while it is 1.
     */
    private Integer viewType = 0;

    private IndicatorsStemexListRecyclerAdapter indicatorsStemexListRecyclerAdapter;
    private RecyclerView.ViewHolder mViewHolder;
    private EndlessRecyclerViewScrollListener loadMoreScrollListener;

    private CommitmentByWeekModel commitmentByWeekModel;

    /**
     * Static, so it is shared by every instance and must be set through setActivityModuleListener
     * beforehand. When it is null, the share sheet buttons only dismiss the sheet.
     */
    private static ActivityModuleListener activityModuleListener;

    /**
     * Accumulated data the list adapter renders. resetView replaces it with empty lists, and
     * getFollowingData appends to or replaces its parts page by page.
     */
    ResponseResultSuccess responseResultSuccess;
    String userName;
    /**
     * User whose activities are listed, from the userId extra (0 when the extra is absent). It is
     * sent as the request userId only outside shared mode.
     */
    int userId;
    /**
     * From the appType extra. The value 1 switches every request to the EngPro endpoints; any
     * other value uses the standard ones.
     */
    int apptype;

    @Override
    public int layoutId() {
        return R.layout.activity_following_inner;
    }

    /**
     * Builds the Category section header with an empty child list. Its third argument, 10, matches
     * the child type that checkAndUpdateFilterView copies into selectedTypes.
     */
    private FilterModel populateTypeSection() {
        MainViewModel mainViewModel = new MainViewModel(6, getString(R.string.category), 10, 10, false);
        ArrayList<MainViewModel> childMainViewModels = new ArrayList<>();
        return new FilterModel(mainViewModel, childMainViewModels);
    }

    /**
     * Board section header with no children. Type 5 children are copied into selectedBoards by
     * checkAndUpdateFilterView.
     */
    private FilterModel populateBoardSection() {
        MainViewModel mainViewModel = new MainViewModel(3, getString(R.string.board), 5, 5, false);
        ArrayList<MainViewModel> childMainViewModels = new ArrayList<>();
        return new FilterModel(mainViewModel, childMainViewModels);
    }

    /**
     * Job section header with no children. Type 6 children are copied into selectedTactics by
     * checkAndUpdateFilterView.
     */
    private FilterModel populateJobSection() {
        MainViewModel mainViewModel = new MainViewModel(4, getString(R.string.job), 6, 6, false);
        ArrayList<MainViewModel> childMainViewModels = new ArrayList<>();
        return new FilterModel(mainViewModel, childMainViewModels);
    }

    /**
     * Stored in a static field, so the listener outlives any one activity instance and applies to
     * all of them.
     */
    public static void setActivityModuleListener(ActivityModuleListener activityModuleListener) {
        FollowingInnerScreenActivity.activityModuleListener = activityModuleListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Supplies the access token read before every request on this screen.
        this.preference = IndicatorPreference.Companion.getInstance();
        changeStatusBarColor(true);
        // A foreground alpha of 0 makes the root layout's foreground drawable fully transparent.
        rootLayout.getForeground().setAlpha(0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        argsReceived = getIntent();

        // The extras must be read before setUpToolbar, setupMenu and initViews, because all three
        // read isSharedContainer, and the filter sections built in initViews depend on it.
        userId = argsReceived.getIntExtra("userId", 0);
        apptype = argsReceived.getIntExtra("appType", 0);
        isSharedContainer = argsReceived.getBooleanExtra("isSharedContainer", false);
        progressBar.setVisibility(View.GONE);

        // Shared mode hides the profile header, the counters and the add button. It shows the
        // filter-active dot because shared mode starts with status filters already selected.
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

        // Toolbar and group menu setup come before initViews; the recycler's layout manager is
        // attached afterwards and before the first load.
        this.setUpToolbar();
        setupMenu();
        initViews();
        llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // Swipe is enabled left and right, and drag is disabled (0 drag flags). Swipes arrive in
        // onSwiped.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);

        try {
            // Clears a due date left in the static field by an earlier visit, so
            // checkAndUpdateFilterView does not apply a stale date.
            DynamicFilterActivity.dueDateFollowing = null;
        } catch (Exception e) {
        }

        // Seeds the request to match the pre-checked filter chips: in shared mode statuses 6 and
        // 5, which the filter mapping uses for Planned and In progress; otherwise assignor status
        // 0, for Assigned.
        if (isSharedContainer) {
            selectedStatuses.add(5);
            selectedStatuses.add(6);
        } else {
            selectedAssignorStatusIds.add(0);
        }
        // First load, with the blocking progress overlay and no group selected.
        initializeData(true, false, null, false, isSharedContainer);
        setupRefreshLayout();
    }

    /**
     * Graphical view has no paging, so no listener is attached there. An older listener is removed
     * first so only one ever triggers page loads.
     */
    private void setupLoadMore() {
        if (viewType == 1) return;

        if (loadMoreScrollListener != null) {
            recyclerView.removeOnScrollListener(loadMoreScrollListener);
        }
        loadMoreScrollListener = new EndlessRecyclerViewScrollListener(llm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Requests the next page only when online and no page load is already running. The
                // page number comes from pageIndex, not from the listener's page argument.
                if (isNetworkConnected() && !isLoadMore) {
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
     * Loads per-week totals for the graphical view from one of two endpoints chosen by apptype.
     * Offline it returns without changing anything.
     */
    private void fetchGraphicalIndicatorsStemex(Boolean isFirstTime) {
        if (!isNetworkConnected()) {
            return;
        }

        IndicatorKTXKt.showProgress(this);
        if (!isFirstTime) {
            IndicatorKTXKt.hideProgress();
        }

        APIHelper.enqueueWithRetry(apptype == 1 ? RestClient.Companion.getDefaultClient().getAllByWeeksForFollowingEngPro(preference.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), userId) : RestClient.Companion.getDefaultClient().getAllByWeeksForFollowing(preference.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), userId), new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                showEmptyView();
                IndicatorKTXKt.hideProgress();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(Call<BaseResponse> call,
                                   Response<BaseResponse> response) {
                IndicatorKTXKt.hideProgress();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // A successful reply whose responseCode is not 2000, or whose result is null,
                // leaves the current list and views as they were.
                if (response.isSuccessful()) {
                    BaseResponse myResponse = response.body();
                    if (myResponse != null) {
                        if (myResponse.responseCode == 2000 && myResponse.responseResult != null) {
                            // Parses into a new model each time, which matters because
                            // initializeDueDateAdapter rewrites its week list in place.
                            commitmentByWeekModel = new Gson().fromJson(myResponse.responseResult, CommitmentByWeekModel.class);
                            if (commitmentByWeekModel != null && commitmentByWeekModel.getWeeks() != null && commitmentByWeekModel.getWeeks().size() > 0) {

                                recyclerView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);

                                // viewType is already 1 on this path, and isCompletedLoad is
                                // false, so initializeDueDateAdapter builds the week rows and the
                                // graphical adapter.
                                initializeDueDateAdapter(responseResultSuccess, false, null, false);
                            } else {
                                showEmptyView();
                            }
                        }
                    }
                } else {
                    showEmptyView();
                }
            }
        });
    }

    /**
     * Section order here is the order the filter screen shows. Shared mode leaves out Feedback,
     * Category, Board and Job. Worked example for non-shared mode: status uses ids 1 to 12,
     * feedback 13 to 20, priority's child 21 and followed's child 22, leaving the counter at 23.
     */
    private void populateFiltersForFollowingTab() {
        FILTER_CURRENT_INDEX = 1;
        filterModelList = new ArrayList<>();
        filterModelList.add(populateStatusSection());
        if (!isSharedContainer) {
            filterModelList.add(populateFeedbackSection());
        }
        filterModelList.add(populateTagSection());
        filterModelList.add(populatePrioritySection());
        filterModelList.add(populateFollowingSection());
        if (!isSharedContainer) {
            filterModelList.add(populateTypeSection());
            filterModelList.add(populateBoardSection());
            filterModelList.add(populateJobSection());
        }
    }

    /**
     * Horizontal chip strip for active filters. Removing a chip calls onFilterItemRemove on this
     * activity.
     */
    private void setupSelectedFiltersAdapter() {
        selectedFiltersChipsAdapter = new SelectedFiltersChipsAdapter();
        rvSelectedFilters.setLayoutManager(new LinearLayoutManager(FollowingInnerScreenActivity.this, LinearLayoutManager.HORIZONTAL, false));
        selectedFiltersChipsAdapter.setAdapterListener(FollowingInnerScreenActivity.this);
        rvSelectedFilters.setAdapter(selectedFiltersChipsAdapter);
    }

    private void initViews() {
        // Tapping the dimmed backdrop closes the add-activity options without doing anything else.
        addActivityDimmedLinearLayout.setOnClickListener(view -> {
            addActivityDimmedLinearLayout.setVisibility(View.GONE);
            addActivityOptionsLinearLayout.setVisibility(View.GONE);
        });

        // Resets to the list view with no adapter, so the first load builds a fresh one.
        indicatorsStemexListRecyclerAdapter = null;
        viewType = 0;
        emptyText.setText(R.string.empty_activity_msg);
        emptyImage.setImageResource(R.drawable.ic_activity_empty);

        // Emptying the text fires the TextWatcher's empty branch, which reloads the list without a
        // keyword.
        ibClear.setOnClickListener(view -> etSearch.setText(""));

        setupSelectedFiltersAdapter();

        ibFilter.setVisibility(View.VISIBLE);
        // The filter screen is unavailable in graphical view. Its result returns under request
        // code 1212 and is handled in onActivityResult.
        ibFilter.setOnClickListener(view -> {
            if (viewType == 1) {
                return;
            }
            Intent intent = new Intent(FollowingInnerScreenActivity.this, DynamicFilterActivity.class);
            intent.putExtra("followingSelectedList", selectedFilters);
            intent.putExtra("followingSelectedFilter", filterModelList);
            intent.putExtra("followingIsSingleSelection", false);
            intent.putExtra("isFromBacklog", false);
            intent.putExtra("isFromMine", false);

            intent.putExtra("isShared", isSharedContainer);
            intent.putExtra("isFromFollowing", true);
            intent.putExtra("userId", userId);
            intent.putExtra("KEY_CURRENT_INDEX", FILTER_CURRENT_INDEX);
            startActivityForResult(intent, 1212);
        });

        filterFrameLayout.setVisibility(View.VISIBLE);

        etSearch.setHint(R.string.search);
        // Every text change reloads page 1 with the new keyword. initializeData cancels the
        // previous request first, so only the latest keyword's reply normally reaches the list.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                if (CommonObjects.testEmpty(keyword)) {
                    ibClear.setVisibility(View.GONE);
                    pageIndex = 1;
                    if (viewType == 1) {
                        // With an empty keyword in graphical view, the weeks summary is reloaded
                        // instead of the list.
                        fetchGraphicalIndicatorsStemex(true);
                    } else {
                        isLoadMore = false;
                        setupLoadMore();
                        initializeData(false, false, selectedGroup, true, isSharedContainer);
                    }

                } else {
                    pageIndex = 1;
                    ibClear.setVisibility(View.VISIBLE);
                    indicatorsStemexListRecyclerAdapter = null;
                    isLoadMore = false;
                    setupLoadMore();
                    // A non-empty keyword in graphical view passes true as isCompletedLoad.
                    // getFollowingData then forces groupType to 0, and initializeDueDateAdapter
                    // builds the plain list adapter, while setupLoadMore still skips paging
                    // because viewType stays 1.
                    initializeData(false, viewType == 1, selectedGroup, true, isSharedContainer);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        keyword = "";
        groupType = 0;

        // Opens the add screen for the listed user under request code 1203, which onActivityResult
        // treats as a signal to reload.
        addActivityMineButton.setOnClickListener(view -> {
            addActivityOptionsLinearLayout.setVisibility(View.GONE);
            pageIndex = 1;
            Bundle extras = new Bundle();
            extras.putBoolean("IS_ASSIGNED", true);
            extras.putBoolean("IS_FROM_INSIDE_FOLLOWING", true);
            extras.putInt("ASSIGNED_USER_ID", userId);
            startActivityForResult(AddActivityFollowing.Companion.getStarterIntent(FollowingInnerScreenActivity.this, extras), 1203);
        });

        // Runs last so that the filter sections reflect isSharedContainer and the starting
        // selectedFollowed and selectedPriority values.
        populateFiltersForFollowingTab();
    }

    /**
     * Turns selectedFilters into the request lists and reloads from the page the caller set. A
     * checked child's type picks its target: 1 due date, 9 tag name, 2 status label, 3 priority, 7
     * followed, and 4, 5, 6 and 10 server ids for creators, boards, jobs and categories.
     */
    private void checkAndUpdateFilterView() {
        this.isThisScreenUpdated = true;
        rvSelectedFilters.setVisibility(View.GONE);
        ibFilter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_out_lined_filter));
        ibFilter.setVisibility(View.VISIBLE);

        selectedBoards.clear();
        selectedTactics.clear();
        selectedTypes.clear();
        selectedUsers.clear();
        selectedPriority = null;
        selectedFollowed = null;
        selectedDate = null;
        selectedStatuses.clear();
        selectedTags.clear();
        selectedAssigneeStatusIds.clear();
        selectedAssignorStatusIds.clear();

        if (selectedFilters.size() > 0) {
            for (MainViewModel selectedFilter : selectedFilters) {
                if (selectedFilter.getChildMainViewModels() != null) {
                    for (int i = 0; i < selectedFilter.getChildMainViewModels().size(); i++) {
                        if (selectedFilter.getChildMainViewModels().get(i).isChecked()) {
                            if (selectedFilter.getChildMainViewModels().get(i).getType() == 1) {
                                // Type 1 formats the static dueDateFollowing, so that field must
                                // be set whenever a type-1 child is checked.
                                selectedDate = FormatsUtil.getInstance().getApiFormatDate().format(DynamicFilterActivity.dueDateFollowing);
                            } else if (selectedFilter.getChildMainViewModels().get(i).getType() == 9) {
                                if (selectedFilter.getChildMainViewModels().get(i).isChecked()) {
                                    selectedTags.add(selectedFilter.getChildMainViewModels().get(i).getName());
                                }
                            } else if (selectedFilter.getChildMainViewModels().get(i).getType() == 2) {
                                // Status and feedback children are recognised by their localized
                                // labels. Example: a checked type-2 child named in_progress adds 5
                                // to selectedStatuses; one named assigned adds 0 to
                                // selectedAssignorStatusIds.
                                if (getString(R.string.pending).equals(selectedFilter.getChildMainViewModels().get(i).getName())) {
                                    selectedAssigneeStatusIds.add(0);
                                } else if (getString(R.string.accepted).equals(selectedFilter.getChildMainViewModels().get(i).getName())) {
                                    selectedAssigneeStatusIds.add(1);
                                } else if (getString(R.string.declined).equals(selectedFilter.getChildMainViewModels().get(i).getName())) {
                                    selectedAssigneeStatusIds.add(2);
                                } else if (getString(R.string.assigned).equals(selectedFilter.getChildMainViewModels().get(i).getName())) {
                                    selectedAssignorStatusIds.add(0);
                                } else if (getString(R.string.approved).equals(selectedFilter.getChildMainViewModels().get(i).getName())) {
                                    selectedAssignorStatusIds.add(1);
                                } else if (getString(R.string.rejected).equals(selectedFilter.getChildMainViewModels().get(i).getName())) {
                                    selectedAssignorStatusIds.add(2);
                                } else if (getString(R.string.reassigned).equals(selectedFilter.getChildMainViewModels().get(i).getName())) {
                                    selectedAssignorStatusIds.add(3);
                                } else if (getString(R.string.planned).equals(selectedFilter.getChildMainViewModels().get(i).getName())) {
                                    selectedStatuses.add(6);
                                } else if (getString(R.string.in_progress).equals(selectedFilter.getChildMainViewModels().get(i).getName())) {
                                    selectedStatuses.add(5);
                                } else if (getString(R.string.completed_).equals(selectedFilter.getChildMainViewModels().get(i).getName())) {
                                    selectedStatuses.add(2);
                                } else if (getString(R.string.cancelled).equals(selectedFilter.getChildMainViewModels().get(i).getName())) {
                                    selectedStatuses.add(4);
                                }
                            } else if (selectedFilter.getChildMainViewModels().get(i).getType() == 3) {
                                selectedPriority = 1;
                            } else if (selectedFilter.getChildMainViewModels().get(i).getType() == 7) {
                                selectedFollowed = 1;
                            } else if (selectedFilter.getChildMainViewModels().get(i).getType() == 4) {
                                // Children whose server id is -11 are not added to the id lists
                                // for types 4, 5, 6 and 10.
                                if (selectedFilter.getChildMainViewModels().get(i).getServerId() != -11)
                                    selectedUsers.add(selectedFilter.getChildMainViewModels().get(i).getServerId());
                            } else if (selectedFilter.getChildMainViewModels().get(i).getType() == 5) {
                                if (selectedFilter.getChildMainViewModels().get(i).getServerId() != -11)
                                    selectedBoards.add(selectedFilter.getChildMainViewModels().get(i).getServerId());
                            } else if (selectedFilter.getChildMainViewModels().get(i).getType() == 6) {
                                if (selectedFilter.getChildMainViewModels().get(i).getServerId() != -11)
                                    selectedTactics.add(selectedFilter.getChildMainViewModels().get(i).getServerId());
                            } else if (selectedFilter.getChildMainViewModels().get(i).getType() == 10) {
                                if (selectedFilter.getChildMainViewModels().get(i).getServerId() != -11)
                                    selectedTypes.add(selectedFilter.getChildMainViewModels().get(i).getServerId());
                            }
                        }
                    }
                }
            }
        }

        // The static date is applied even when no type-1 child is checked, as long as it is set.
        if (DynamicFilterActivity.dueDateFollowing != null) {
            selectedDate = FormatsUtil.getInstance().getApiFormatDate().format(DynamicFilterActivity.dueDateFollowing);
            ibFilter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_out_lined_filter));
        }
        ibFilter.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_out_lined_filter));
        // The dot shows when any status, tag, board, job, category, creator, priority, followed or
        // date filter is set. The chip strip stays hidden in both branches.
        if (selectedStatuses.size() == 0 && selectedTags.size() == 0 && selectedBoards.size() == 0 && selectedTactics.size() == 0 && selectedTypes.size() == 0 && selectedUsers.size() == 0 && selectedPriority == null && selectedFollowed == null && DynamicFilterActivity.dueDateFollowing == null) {
            ivFilterActiveIndicator.setVisibility(View.GONE);
            rvSelectedFilters.setVisibility(View.GONE);
        } else {
            rvSelectedFilters.setVisibility(View.GONE);
            ivFilterActiveIndicator.setVisibility(View.VISIBLE);
        }

        // The chip adapter is refreshed even while its strip is hidden, so chip removal still
        // works from its data.
        selectedFiltersChipsAdapter.setRefreshList(selectedFilters, true);

        // In grouped mode the group headers are refetched before any items.
        if (groupType != 0) {
            isFetchGroupsCall = true;
        }
        isLoadMore = false;
        resetView();
        getFollowingData(true, false, selectedGroup, true, isSharedContainer);
    }

    /**
     * Builds the status section. Each entry uses the counter twice, once for its bean and once for
     * its child model. Pending and Declined appear only outside shared mode.
     */
    private FilterModel populateStatusSection() {
        MainViewModel mainViewModel = new MainViewModel(0, getString(R.string.status), 2, 2, false);
        ArrayList<MainViewModel> childMainViewModels = new ArrayList<>();
        ArrayList<AllDefinitionsBean> filters = new ArrayList<>();

        if (!isSharedContainer) {
            filters.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.pending), "Color", "6"));
        }
        filters.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.planned), "Color", "6"));
        filters.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.in_progress), "Color", "5"));
        filters.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.completed_), "Color", "2"));
        filters.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.cancelled), "Color", "4"));
        if (!isSharedContainer) {
            filters.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.declined), "Color", "10"));
        }

        for (AllDefinitionsBean value : filters) {
            boolean isChecked = false;

            // Planned and In progress start checked, but only in shared mode (see the
            // isSharedContainer && isChecked argument below), matching the statuses 6 and 5 seeded
            // in onCreate.
            if (value.getName().equals(getString(R.string.planned)) || value.getName().equals(getString(R.string.in_progress))) {
                isChecked = true;
            }

            MainViewModel newMainViewModel = new MainViewModel(FILTER_CURRENT_INDEX++, value.getName(), 2, value.getId(), isSharedContainer && isChecked);
            childMainViewModels.add(newMainViewModel);
        }
        return new FilterModel(mainViewModel, childMainViewModels);
    }

    private FilterModel populateTagSection() {
        MainViewModel mainViewModel = new MainViewModel(5, getString(R.string.tags), 9, 9, false);
        ArrayList<MainViewModel> childMainViewModels = new ArrayList<>();
        return new FilterModel(mainViewModel, childMainViewModels);
    }

    /**
     * The header is checked while selectedFollowed is 1, which is true at start. Its single child
     * is always created checked, with id 4 from its bean.
     */
    private FilterModel populateFollowingSection() {
        MainViewModel mainViewModel = new MainViewModel(1, getString(R.string.followed), 7, 7, selectedFollowed != null && selectedFollowed == 1);
        ArrayList<MainViewModel> childMainViewModels = new ArrayList<>();
        ArrayList<AllDefinitionsBean> filters = new ArrayList<>();
        filters.add(0, new AllDefinitionsBean(4, getString(R.string.followed), "Color", null));
        for (AllDefinitionsBean value : filters) {
            MainViewModel newMainViewModel = new MainViewModel(FILTER_CURRENT_INDEX++, value.getName(), 7, value.getId(), true);
            childMainViewModels.add(newMainViewModel);
        }
        return new FilterModel(mainViewModel, childMainViewModels);
    }

    /**
     * Grouping is offered only for the user's own list; in shared mode the group button gets no
     * click handler.
     */
    private void setupMenu() {
        if (!isSharedContainer) {
            ibGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenu();
                }
            });
        }
    }

    /**
     * Popup positions 0 to 3 are stored as groupType, and 4 selects the graphical view. In
     * graphical view only item 4 shows as checked.
     */
    private void showMenu() {
        ArrayList<Item> items = new ArrayList<>();
        items.add(0, new Item(getString(R.string.none), groupType == 0 && viewType != 1));
        items.add(1, new Item(getString(R.string.by_due_dates), groupType == 1 && viewType != 1));
        items.add(2, new Item(getString(R.string.by_boards), groupType == 2 && viewType != 1));
        items.add(3, new Item(getString(R.string.by_weeks_list_view), groupType == 3 && viewType != 1));
        items.add(4, new Item(getString(R.string.by_weeks_graphical_view), viewType == 1));

        RecyclerPopupWindow recyclerPopupWindow = new RecyclerPopupWindow(items);
        recyclerPopupWindow.showPopupWindow(FollowingInnerScreenActivity.this, ibGroup, (int) getResources().getDimension(R.dimen._180sdp), (int) getResources().getDimension(R.dimen._230sdp), false, true, false, null);
        recyclerPopupWindow.setCallBack(new RecyclerPopupWindow.CallBack() {
            @Override
            public void callback(int value) {
                Handler handler = new Handler();
                // The choice is applied 350 ms after the tap.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // && binds tighter than ||, so a choice other than -1 is applied when it
                        // differs from groupType or when the graphical view is open. Example: with
                        // groupType 2 in graphical view, choosing 2 still reloads the list.
                        if (value != -1 && groupType != value || value != -1 && viewType == 1) {
                            pageIndex = 1;

                            // Choosing item 4 keeps groupType unchanged and only switches
                            // viewType, so leaving the graphical view later restores the list with
                            // whatever grouping is then chosen.
                            if (value == 4) {
                                viewType = 1;
                                fetchGraphicalIndicatorsStemex(true);
                            } else {
                                // A grouped choice loads its headers first. The selected group is
                                // cleared by passing null to getFollowingData.
                                if (value != 0) {
                                    isFetchGroupsCall = true;
                                }
                                resetView();
                                viewType = 0;
                                groupType = value;
                                System.out.println("getFollowingData");
                                getFollowingData(true, false, null, true, isSharedContainer);
                            }
                        }
                    }
                }, 350);
            }
        });
    }


    /**
     * Starts from an empty result, so the next response is not merged with rows from earlier
     * filters or groupings.
     */
    public void resetView() {
        this.responseResultSuccess = new ResponseResultSuccess();
        this.responseResultSuccess.setUngrouped(new ArrayList<>());
        this.responseResultSuccess.setNewAssigned(new ArrayList<>());
        this.responseResultSuccess.setWeekDays(new WeekDays());
        this.responseResultSuccess.setGroups(new ArrayList<>());
    }

    /**
     * The header is checked while selectedPriority is 1. Its single child, with id 4 from its
     * bean, starts unchecked.
     */
    private FilterModel populatePrioritySection() {
        MainViewModel mainViewModel = new MainViewModel(1, getString(R.string.priority), 3, 3, selectedPriority != null && selectedPriority == 1);
        ArrayList<MainViewModel> childMainViewModels = new ArrayList<>();
        ArrayList<AllDefinitionsBean> filters = new ArrayList<>();
        filters.add(0, new AllDefinitionsBean(4, getString(R.string.important), "Color", null));
        for (AllDefinitionsBean value : filters) {
            MainViewModel newMainViewModel = new MainViewModel(FILTER_CURRENT_INDEX++, value.getName(), 3, value.getId(), false);
            childMainViewModels.add(newMainViewModel);
        }
        return new FilterModel(mainViewModel, childMainViewModels);
    }

    /**
     * Builds a new adapter for the current mode. In graphical mode (viewType 1 and not a completed
     * load) each week gets a header row followed by the week row, and the three counters are
     * summed. Example: two weeks with closed counts 3 and 1 give the text "4" and a list of four
     * rows.
     */
    private void initializeDueDateAdapter(ResponseResultSuccess responseResultSuccess, boolean isCompletedLoad, Group selectedGroup, boolean isFirstTime) {
        if (viewType == 1 && !isCompletedLoad) {
            try {
                if (commitmentByWeekModel != null) {
                    ArrayList<Week> mergedArrList = new ArrayList<>();
                    int closed = 0, overDue = 0, indicatorCount = 0;
                    for (Week weekDay : commitmentByWeekModel.getWeeks()) {
                        Week item = new Week();
                        item.setHeader(true);
                        item.setExpanded(true);
                        weekDay.setExpanded(true);
                        if (weekDay.getWeekName() != null) {
                            item.setWeekName(weekDay.getWeekName());
                        } else {
                            // Weeks without a name are labelled "Week " plus their number, for
                            // example "Week 7".
                            item.setWeekName("Week " + weekDay.getWeekNumber());
                        }
                        closed = closed + weekDay.getClosedCount();
                        overDue = overDue + weekDay.getOverdueCount();
                        indicatorCount = indicatorCount + weekDay.getIndicatorCount();
                        mergedArrList.add(item);
                        mergedArrList.add(weekDay);
                    }
                    closedTextView.setText("" + closed);
                    assignedTextView.setText("" + indicatorCount);
                    overdueTextView.setText("" + overDue);
                    // Replaces the model's week list with the header-interleaved list, which the
                    // mode-1 adapter then reads.
                    commitmentByWeekModel.setWeeks(mergedArrList);
                }
            } catch (Exception ex) {
                System.out.println(ex.getMessage());
            }
        }

        if (viewType == 1 && !isCompletedLoad) {
            // Mode 1 adapter: no grouping and no selected group.
            indicatorsStemexListRecyclerAdapter = new IndicatorsStemexListRecyclerAdapter(apptype, userId, (EngProResponseModel) argsReceived.getSerializableExtra("engProModel"), FollowingInnerScreenActivity.this, 1, responseResultSuccess, commitmentByWeekModel, 0, recyclerView, preference, null, false, isSharedContainer);
            recyclerView.setAdapter(indicatorsStemexListRecyclerAdapter);
        } else {
            // Mode 0 list adapter with the current groupType and selectedGroup. The engProModel
            // extra is passed through to the adapter whether or not it is present.
            indicatorsStemexListRecyclerAdapter = new IndicatorsStemexListRecyclerAdapter(apptype, userId, (EngProResponseModel) argsReceived.getSerializableExtra("engProModel"), FollowingInnerScreenActivity.this, 0, responseResultSuccess, commitmentByWeekModel, groupType, recyclerView, preference, selectedGroup, isFirstTime, isSharedContainer);
            recyclerView.setAdapter(indicatorsStemexListRecyclerAdapter);
        }
        indicatorsStemexListRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);

            }

        });
    }

    /**
     * Feedback children use type 2, the same as status children, so checkAndUpdateFilterView maps
     * their labels into selectedAssignorStatusIds: Assigned 0, Approved 1, Rejected 2, Reassigned
     * 3. Only Assigned starts checked.
     */
    private FilterModel populateFeedbackSection() {
        MainViewModel mainViewModel = new MainViewModel(0, getString(R.string.feedback), 8, 2, false);
        ArrayList<MainViewModel> childMainViewModels = new ArrayList<>();
        ArrayList<AllDefinitionsBean> filters = new ArrayList<>();
        filters.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.assigned), "Color", null));
        filters.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.approved), "Color", null));
        filters.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.rejected), "Color", null));
        filters.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++, getString(R.string.reassigned), "Color", null));
        for (AllDefinitionsBean value : filters) {
            boolean isChecked = false;
            if (value.getName().equals(getString(R.string.assigned)))
                isChecked = true;
            MainViewModel newMainViewModel = new MainViewModel(FILTER_CURRENT_INDEX++, value.getName(), 2, value.getId(), isChecked);
            childMainViewModels.add(newMainViewModel);
        }
        return new FilterModel(mainViewModel, childMainViewModels);
    }

    /**
     * Returns the first character of the first whitespace-separated word; later words are skipped
     * because the builder stops at one character. Example: "Mary Ann" gives 'M'. A null, empty or
     * leading-space name throws inside the try and yields '\0'.
     */
    public char getInitialsSingular(String userName) {
        char result = '\0';
        try {
            StringBuilder initials = new StringBuilder(2);
            for (String word : userName.split("\\s+")) {
                if (initials.length() < 1) {
                    initials.append(word.charAt(0));
                }
            }
            result = initials.toString().charAt(0);
            return result;
        } catch (Exception ex) {
            return result;
        }
    }

    /**
     * Shows initials only when both names are present. Example: first "Jane", last "Doe" gives "J
     * D".
     */
    private void showAvatarBackground(ResponseResultSuccess responseResultSuccess) {
        if (responseResultSuccess.getUserFirstName() != null && responseResultSuccess.getUserLastName() != null) {
            textViewAvatar.setVisibility(View.VISIBLE);
            textViewAvatar.setText(String.format("%s %s", getInitialsSingular(responseResultSuccess.getUserFirstName()), getInitialsSingular(responseResultSuccess.getUserLastName())));
        }
    }

    /**
     * Fills the header from a page-1 reply: counters, full or first-only name, position and
     * picture.
     */
    public void setupHeaderData(ResponseResultSuccess responseResultSuccess) {
        closedTextView.setText("" + responseResultSuccess.getClosedCount());
        int assignedCount = responseResultSuccess.getAssignedCount();
        assignedTextView.setText("" + assignedCount);
        overdueTextView.setText("" + responseResultSuccess.getOverdueCount());

        if (responseResultSuccess.getUserFirstName() != null && responseResultSuccess.getUserLastName() != null) {
            UserNameTextView.setText(responseResultSuccess.getUserFirstName() + " " + responseResultSuccess.getUserLastName());
            // userName is read back from the view so it matches the displayed text.
            userName = UserNameTextView.getText().toString();
        } else if (responseResultSuccess.getUserFirstName() != null) {
            UserNameTextView.setText(responseResultSuccess.getUserFirstName());
            userName = UserNameTextView.getText().toString();
        }
        UserTitleTextView.setText(responseResultSuccess.getUserPosition());

        if (responseResultSuccess.getUserPicutre() != null) {
            if (!responseResultSuccess.getUserPicutre().isEmpty()) {
                textViewAvatar.setVisibility(View.GONE);
                // Tries the cached copy only (OFFLINE policy), then a normal network load, and
                // falls back to initials if both fail.
                Picasso.get()
                        .load(responseResultSuccess.getUserPicutre())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .resize(userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._45sdp), userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._45sdp))
                        .transform(new CircleTransform())
                        .into(userImageView, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception e) {
                                Picasso.get()
                                        .load(responseResultSuccess.getUserPicutre())
                                        .resize(userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._45sdp), userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._45sdp))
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
                showAvatarBackground(responseResultSuccess);
            }
        } else {
            showAvatarBackground(responseResultSuccess);
        }
    }

    /**
     * The message depends on whether a search is active; with no search text, the field also loses
     * focus.
     */
    private void showEmptyView() {
        if (etSearch.getText().toString().isEmpty()) {
            emptyText.setText(R.string.empty_activity_msg);
            etSearch.clearFocus();
        } else {
            emptyText.setText(getString(R.string.no_result_found));
        }
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Pull to refresh reloads the graphical summary or page 1 of the list. Offline it just stops
     * the spinner.
     */
    private void setupRefreshLayout() {
        swipeRefreshLayout.setColorSchemeColors(IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimary));
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (isNetworkConnected()) {
                swipeRefreshLayout.setRefreshing(true);
                if (viewType == 1) {
                    fetchGraphicalIndicatorsStemex(false);
                } else {
                    pageIndex = 1;
                    if (groupType != 0) {
                        isFetchGroupsCall = true;
                    }
                    resetView();
                    // isShowProgress false uses the inline spinner, but getFollowingData skips it
                    // while the refresh spinner is showing.
                    getFollowingData(false, false, selectedGroup, true, isSharedContainer);
                }
            } else {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Returns RESULT_OK only after a change on this screen, so the caller can decide whether to
     * refresh.
     */
    @Override
    public void onBackPressed() {
        if (isThisScreenUpdated) {
            setResult(RESULT_OK, null);
        }
        super.onBackPressed();
    }

    /**
     * The right toolbar icon is set but kept invisible. The shared-mode title is set in onCreate
     * instead of here.
     */
    private void setUpToolbar() {
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
        ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ibToolbarRight.setVisibility(View.INVISIBLE);
        ibToolbarRight.setImageDrawable(getResources().getDrawable(R.drawable.ic_nav_more_white));

        if (!isSharedContainer) {
            tvToolbarTitle.setText(R.string.menu_title_activities);
        }
    }

    /**
     * Full reload: cancel any running request, refetch headers when grouped, clear old data, then
     * load. isViewChangeData is passed on as isCompletedLoad.
     */
    private void initializeData(boolean isShowProgress, boolean isViewChangeData, Group selectedGroup, boolean isReset, boolean isShared) {
        cancelApiCall();
        if (groupType != 0) {
            isFetchGroupsCall = true;
        }
        resetView();
        getFollowingData(isShowProgress, isViewChangeData, selectedGroup, isReset, isShared);
    }

    /**
     * Hides the blocking overlay because the cancelled call's callback is not relied on to do it.
     */
    private void cancelApiCall() {
        if (callGetAllByGroupIndicatorStemex != null) {
            callGetAllByGroupIndicatorStemex.cancel();
            IndicatorKTXKt.hideProgress();
        }
    }

    /**
     * Central loader used by every list path. isCompletedLoad forces groupType to 0, mGroup scopes
     * the request to one group and replaces selectedGroup, and isFirst is passed on to the
     * adapter. Progress: the blocking overlay when isShowProgress is set, otherwise the inline
     * spinner, and neither while paging.
     */
    public void getFollowingData(boolean isShowProgress, boolean isCompletedLoad, Group mGroup, boolean isFirst, boolean isShared) {
        this.selectedGroup = mGroup;
        if (isCompletedLoad) {
            groupType = 0;
        }

        if (isShowProgress) {
            if (!isLoadMore) {
                IndicatorKTXKt.showProgress(this);
            }
        } else {
            if (!swipeRefreshLayout.isRefreshing() && !isLoadMore) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        // The footer spinner appears only when paging in list view.
        if (isLoadMore && viewType != 1) {
            pbLoadMore.setVisibility(View.VISIBLE);
        }

        GetAllByGroupForMineRequestModel myRequest = new GetAllByGroupForMineRequestModel();
        myRequest.setKeyword(keyword);
        myRequest.setGroupType(groupType);
        myRequest.setStatusIds(selectedStatuses);
        myRequest.setTags(selectedTags);
        myRequest.setAssigneeStatusIds(selectedAssigneeStatusIds);
        myRequest.setAssignorStatusIds(selectedAssignorStatusIds);
        myRequest.setTeamIds(selectedBoards);
        myRequest.setTacticIds(selectedTactics);
        myRequest.setTypeIds(selectedTypes);
        myRequest.setCreatorIds(selectedUsers);
        // Integer flags map to three states: null sends no filter, 1 sends true and any other
        // value sends false.
        myRequest.setImportant(selectedPriority == null ? null : selectedPriority == 1);
        myRequest.setFollowed(selectedFollowed == null ? null : selectedFollowed == 1);
        myRequest.setDueDate(selectedDate);
        myRequest.setUserId(!isShared ? userId : null);
        // Item requests are paged. Group-header requests carry paging only in shared mode, which
        // uses the same endpoint for both kinds.
        if (!isFetchGroupsCall) {
            myRequest.setPageIndex(pageIndex);
            myRequest.setPageSize(pageSize);
        } else {
            if (isShared) {
                myRequest.setPageIndex(pageIndex);
                myRequest.setPageSize(pageSize);
            }
        }

        // The endpoint is chosen by three flags in this order: headers or items
        // (isFetchGroupsCall), then EngPro (apptype 1), then shared.
        String url = isFetchGroupsCall ? (apptype == 1 ? String.format("%s%s", "https://app.example/WebApi/", "api/IndicatorStemeXe/EngPro/GetAllGroupsForUser") : (isShared ? String.format("%s%s", "https://app.example/WebApi/", "api/IndicatorStemeXe/GetAllShared") : String.format("%s%s", "https://app.example/WebApi/", "api/IndicatorStemeXe/GetAllGroupsForUser"))) : (apptype == 1 ? String.format("%s%s", "https://app.example/WebApi/", "api/IndicatorStemeXe/EngPro/GetAllForUser") : (isShared ? String.format("%s%s", "https://app.example/WebApi/", "api/IndicatorStemeXe/GetAllShared") : String.format("%s%s", "https://app.example/WebApi/", "api/IndicatorStemeXe/GetAllForUser")));
        // A fresh Group carrying only id, dates and subType is sent to scope items to the tapped
        // group.
        if (groupType != 0 && mGroup != null) {
            Group newGroup = new Group();
            newGroup.setId(mGroup.getId());
            newGroup.setStartDate(mGroup.StartDate);
            newGroup.setEndDate(mGroup.EndDate);
            newGroup.setSubType(mGroup.getSubType());
            myRequest.setGroupInfo(newGroup);
        }

        // Stored before enqueueing so cancelApiCall can cancel it if a new search starts.
        callGetAllByGroupIndicatorStemex = RestClient.Companion.getDefaultClient().getAllByGroupIndicatorStemex(url, preference.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), myRequest);
        APIHelper.enqueueWithRetry(callGetAllByGroupIndicatorStemex, new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (!isShowProgress) {
                    progressBar.setVisibility(View.GONE);
                }
                IndicatorKTXKt.hideProgress();
                showEmptyView();
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    if (!isShowProgress) {
                        progressBar.setVisibility(View.GONE);
                    }
                    IndicatorKTXKt.hideProgress();
                    pbLoadMore.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    if (response.body() != null) {
                        BaseResponse myResponse = response.body();
                        if (myResponse.responseCode == 2000 && myResponse.responseResult != null) {
                            // Result fields are read from this page only. The accumulated data
                            // stays in responseResultSuccess.
                            ResponseResultSuccess pageResult = new Gson().fromJson(myResponse.responseResult.toString(), ResponseResultSuccess.class);
                            if (pageIndex == 1) {
                                setupHeaderData(pageResult);
                            }
                            // An empty item page stops here in item mode: on page 1 the empty view
                            // shows, and on later pages the list simply stops growing.
                            // Group-header replies carry no items and continue.
                            if (pageResult.getUngrouped() == null || pageResult.getUngrouped() != null && pageResult.getUngrouped().size() == 0) {
                                if (pageIndex <= 1) {
                                    if (!isFetchGroupsCall) {
                                        showEmptyView();
                                    }
                                }
                                if (!isFetchGroupsCall) {
                                    isLoadMore = false;
                                    return;
                                }
                            }

                            if (!isFetchGroupsCall) {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);

                                // Ungrouped list: page 1 replaces the list and later pages
                                // append. In grouped views pages always append.
                                if (groupType == 0) {
                                    // With search text on page 1 the list is replaced; otherwise
                                    // page 1 also replaces it and later pages append. In grouped
                                    // mode the items are always appended.
                                    if (!etSearch.getText().toString().isEmpty() && etSearch.length() != 0 && pageIndex == 1) {
                                        responseResultSuccess.setUngrouped(new ArrayList<>());
                                        responseResultSuccess.getUngrouped().addAll(pageResult.getUngrouped());
                                    } else {
                                        if (pageIndex == 1) {
                                            System.out.println("pageIndex == 1");
                                            responseResultSuccess.setUngrouped(new ArrayList<>());
                                        }
                                        System.out.println("AddAll");
                                        responseResultSuccess.getUngrouped().addAll(pageResult.getUngrouped());
                                    }
                                } else {
                                    responseResultSuccess.getUngrouped().addAll(pageResult.getUngrouped());
                                }

                                // Rows are tagged with the group name and put into the group of
                                // the same name: appended while paging, replaced otherwise.
                                if (mGroup != null) {
                                    for (UnGrouped ungrouped : pageResult.getUngrouped()) {
                                        ungrouped.setGroupName(mGroup.getGroupName());
                                    }
                                    for (Group myGroup : responseResultSuccess.getGroups()) {
                                        if (mGroup.getGroupName().equals(myGroup.getGroupName())) {
                                            if (isLoadMore) {
                                                myGroup.getGroupList().addAll(pageResult.getUngrouped());
                                            } else {
                                                myGroup.setGroupList(new ArrayList<>());
                                                myGroup.getGroupList().addAll(pageResult.getUngrouped());
                                            }
                                        }
                                    }
                                }
                            }


                            // Header reply: every group starts with an empty item list, and the
                            // flag is cleared so the next request fetches items.
                            if (isFetchGroupsCall) {

                                isFetchGroupsCall = false;
                                if (pageResult.getGroups() == null || pageResult.getGroups() != null && pageResult.getGroups().size() == 0) {
                                    showEmptyView();
                                    return;
                                }

                                responseResultSuccess.setGroups(pageResult.getGroups());
                                boolean sameFound = false;
                                for (Group grp : responseResultSuccess.getGroups()) {
                                    if (mGroup != null && mGroup.getSubType().equals(grp.getSubType())) {
                                        sameFound = true;
                                    }
                                    grp.setGroupList(new ArrayList<>());

                                }

                                // The previously selected group is kept only if a group with the
                                // same subType still exists.
                                if (!sameFound) {
                                    selectedGroup = null;
                                }
                            }
                        }

                        // An ungrouped next page only notifies the adapter. A grouped page, or any
                        // full load, rebuilds the adapter, and full loads also reattach the scroll
                        // listener.
                        if (isLoadMore) {
                            isLoadMore = false;
                            if (groupType == 0) {
                                indicatorsStemexListRecyclerAdapter.notifyDataSetChanged();
                            } else {
                                initializeDueDateAdapter(responseResultSuccess, isCompletedLoad, selectedGroup, isFirst);
                            }
                        } else {
                            initializeDueDateAdapter(responseResultSuccess, isCompletedLoad, selectedGroup, isFirst);
                            setupLoadMore();
                        }
                    }
                } else {
                    // A non-success HTTP status only clears the progress indicators. The list and
                    // the empty view are left as they were.
                    if (!isShowProgress) {
                        progressBar.setVisibility(View.GONE);
                    }
                    IndicatorKTXKt.hideProgress();
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. Code 1212 is the filter screen; the others are
        // action screens whose success means the data changed.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1212) {
                if (data != null) {
                    // The filter tree comes back through Serializable, replacing the previous
                    // selectedFilters.
                    selectedFilters = (ArrayList<MainViewModel>) data.getSerializableExtra("followingSelectedList");
                    pageIndex = 1;
                    checkAndUpdateFilterView();
                }
            } else if (requestCode == 1196 || requestCode == 1217 || requestCode == 1210 || requestCode == 1203 || requestCode == 1197) {
                isThisScreenUpdated = true;
                pageIndex = 1;
                // Reloads whichever view is open, refetching headers first when grouped.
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
    public void onFilterItemRemove(MainViewModel currentViewModel) {
        // A due-date chip also clears the static date, which checkAndUpdateFilterView would
        // otherwise reapply.
        if (currentViewModel.isDueDate()) {
            DynamicFilterActivity.dueDateFollowing = null;
        }
        // In each section, the first child with the chip's id is unchecked; the filters are then
        // recomputed and the list reloaded.
        for (MainViewModel mViewModel : selectedFilters) {
            if (mViewModel.getChildMainViewModels() != null) {
                for (int i = 0; i < mViewModel.getChildMainViewModels().size(); i++) {
                    if (mViewModel.getChildMainViewModels().get(i).getId().equals(currentViewModel.getId())) {
                        mViewModel.getChildMainViewModels().get(i).setChecked(false);
                        break;
                    }
                }
            }
        }
        checkAndUpdateFilterView();
    }

    /**
     * Approves a reported activity. appType 1 selects the EngPro endpoint, and a successful reply
     * marks the screen changed and reloads the current view.
     */
    private void approveReported(int id, int appType) {
        IndicatorKTXKt.showProgress(this);
        String url = appType != 1 ? String.format("%s%s", "https://app.example/WebApi/", "api/IndicatorStemeXe/ApproveReported") : String.format("%s%s", "https://app.example/WebApi/", "api/IndicatorStemeXe/EngPro/ApproveReported");
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().aprroveReportedIndicatorStemex(url, preference.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"), id), new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }

            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    isThisScreenUpdated = true;
                    IndicatorKTXKt.hideProgress();
                    if (groupType != 0) {
                        isFetchGroupsCall = true;
                    }
                    resetView();
                    getFollowingData(true, false, selectedGroup, true, isSharedContainer);
                } else {
                    IndicatorKTXKt.hideProgress();
                }
            }
        });
    }

    /**
     * Single OK button that only dismisses the dialog.
     */
    public void showActionCantBePerformedDialog() {
        ConfirmationSSDialogFragment confirmationDialogFragment = ConfirmationSSDialogFragment.newInstance("", getString(R.string.action_can_be_performed), getResources().getString(R.string.dialog_btn_positive_ok), "");
        ConfirmationSSDialogFragment finalConfirmationDialogFragment = confirmationDialogFragment;
        confirmationDialogFragment.setConfirmationDialogButtonsListener(new ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener() {
            @Override
            public void onPositiveClicked() {
                finalConfirmationDialogFragment.dismiss();
            }

            @Override
            public void onNegativeClicked() {

            }
        });
        confirmationDialogFragment.show(getSupportFragmentManager(), "");
    }


    /**
     * Swipe actions. The row is redrawn in place first, and swipes are ignored while the inline
     * spinner shows. Rows not accepted by the assignee (status other than 1) only show a dialog.
     * Status 2 or 4, which the filters label Completed and Cancelled, approves on a right swipe or
     * opens the reject screen on a left swipe; other statuses send a reminder on the right and
     * complete the activity on the left.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        try {
            mViewHolder = viewHolder;
            indicatorsStemexListRecyclerAdapter.notifyItemChanged(position);
            if (progressBar.getVisibility() == View.VISIBLE) return;

            UnGrouped unGrouped;
            GroupList assignedActivity;
            if (groupType == 0) {
                // Ungrouped rows are looked up by adapter position in responseResultSuccess, and
                // grouped rows in the adapter's refurbishedList.
                unGrouped = responseResultSuccess.getUngrouped().get(position);
                if (unGrouped.getAssigneeStatus() != 1) {
                    Log.e("ASSIGNEE", "Called");
                    showActionCantBePerformedDialog();
                } else if (direction == ItemTouchHelper.RIGHT) {
                    if (unGrouped.getStatus() == 2 || unGrouped.getStatus() == 4) {
                        approveReported(unGrouped.getId(), unGrouped.getAppType());
                    } else {
                        sendReminder(0, null, unGrouped);
                    }
                } else {
                    if (unGrouped.getStatus() == 2 || unGrouped.getStatus() == 4) {
                        Intent intent = new Intent(this, RejectAcitivtiesActivity.class);
                        intent.putExtra("indicatorId", unGrouped.getId().toString());
                        intent.putExtra("indicatorTitle", unGrouped.getDescription());
                        intent.putExtra("appType", unGrouped.getAppType());
                        // The reject screen returns under code 1210, which onActivityResult treats
                        // as a reload signal.
                        startActivityForResult(intent, 1210);
                    } else {
                        completeActivity(0, null, unGrouped);
                    }
                }
            } else {
                assignedActivity = indicatorsStemexListRecyclerAdapter.refurbishedList.get(position);
                if (assignedActivity.getAssigneeStatus() != 1) {
                    showActionCantBePerformedDialog();
                } else if (direction == ItemTouchHelper.RIGHT) {
                    if (assignedActivity.getStatus() == 2 || assignedActivity.getStatus() == 4) {
                        approveReported(assignedActivity.getId(), assignedActivity.getAppType());
                    } else {
                        sendReminder(1, assignedActivity, null);
                    }
                } else {
                    if (assignedActivity.getStatus() == 2 || assignedActivity.getStatus() == 4) {
                        Intent intent = new Intent(this, RejectAcitivtiesActivity.class);
                        intent.putExtra("indicatorId", assignedActivity.getId().toString());
                        intent.putExtra("indicatorTitle", assignedActivity.getDescription());
                        intent.putExtra("appType", assignedActivity.getAppType());
                        startActivityForResult(intent, 1210);
                    } else {
                        completeActivity(1, assignedActivity, null);
                    }
                }
            }
        } catch (Exception ex) {
            Log.d(TAG, "onSwiped: " + ex.getMessage());
        }
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {

    }

    /**
     * The groupType parameter here shadows the field: 0 means the UnGrouped argument is used, 1
     * means the GroupList item is used.
     */
    private void completeActivity(int groupType, GroupList item, UnGrouped pUngrouped) {
        completeOrCancelActivity(groupType, item, pUngrouped);
    }

    private void sendReminder(int groupType, GroupList item, UnGrouped pUngrouped) {
        showSocialShareActionSheet(groupType, pUngrouped, item);
    }

    /**
     * Copies the fields needed for completion from whichever source is given into a new UnGrouped
     * with important set to false. It then opens LogActualActivity in completion mode under code
     * 1196, which reloads the list on success.
     */
    private void completeOrCancelActivity(int groupType, GroupList item, UnGrouped ungrouped) {
        UnGrouped assignedActivity = new UnGrouped();
        assignedActivity.setId((groupType == 0) ? ungrouped.getId() : item.getId());
        assignedActivity.setEffortInHour((groupType == 0) ? ungrouped.getEffortInHour() : item.getEffortInHour());
        assignedActivity.setEffortInMinutes((groupType == 0) ? ungrouped.getEffortInMinutes() : item.getEffortInMinutes());
        assignedActivity.setEffortSum((groupType == 0) ? ungrouped.getEffortSum() : item.getEffortSum());
        assignedActivity.setEffortInHour((groupType == 0) ? ungrouped.getEffortInHour() : item.getEffortInHour());
        assignedActivity.setTargetValue((groupType == 0) ? ungrouped.getTargetValue() : item.getTargetValue());
        assignedActivity.setActualValue((groupType == 0) ? ungrouped.getActualValue() : item.getActualValue());
        assignedActivity.setDueDate((groupType == 0) ? ungrouped.dueDate : item.dueDate);
        assignedActivity.setCreatedBy((groupType == 0) ? ungrouped.getCreatedBy() : item.getCreatedBy());
        assignedActivity.setDescription((groupType == 0) ? ungrouped.getDescription() : item.getDescription());
        assignedActivity.setParentBoardId((groupType == 0) ? ungrouped.getParentBoardId() : item.getParentBoardId());
        assignedActivity.setParentBoardName((groupType == 0) ? ungrouped.getParentBoardName() : item.getParentBoardName());
        assignedActivity.setScore((groupType == 0) ? ungrouped.getScore() : item.getScore());
        assignedActivity.setStatus((groupType == 0) ? ungrouped.getStatus() : item.getStatus());
        assignedActivity.setAppType((groupType == 0) ? ungrouped.getAppType() : item.getAppType());
        assignedActivity.setUserOwner((groupType == 0) ? ungrouped.getUserOwner() : item.getUserOwner());
        assignedActivity.setImportant(false);
        assignedActivity.setCreatedByUserId((groupType == 0) ? ungrouped.getCreatedByUserId() : item.getCreatedByUserId());

        Intent logActualintent = new Intent(FollowingInnerScreenActivity.this, LogActualActivity.class);
        logActualintent.putExtra("StemexObject", assignedActivity);
        logActualintent.putExtra("logActual", false);
        logActualintent.putExtra("groupType", 0);
        logActualintent.putExtra("isComplete", true);
        FollowingInnerScreenActivity.this.startActivityForResult(logActualintent, 1196);
    }

    /**
     * Share sheet with only the in-app chat and More buttons visible. Each passes the swiped row
     * to the static listener with its medium, then closes the sheet.
     */
    private void showSocialShareActionSheet(int groupType, UnGrouped ungrouped, GroupList item) {
        final BottomSheetDialog alertDialog = new BottomSheetDialog(FollowingInnerScreenActivity.this);
        View view = getLayoutInflater().inflate(R.layout.layout_bottomsheet_social_share_indicator, null);
        alertDialog.setContentView(view);
        // Makes the sheet container's background transparent. requireNonNull throws if the dialog
        // has no window.
        Objects.requireNonNull(alertDialog.getWindow()).findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

        view.findViewById(R.id.btnLinkedIn).setVisibility(View.GONE);
        view.findViewById(R.id.btnTwitter).setVisibility(View.GONE);
        view.findViewById(R.id.btnFb).setVisibility(View.GONE);
        view.findViewById(R.id.btnShareInStemeXe).setVisibility(View.VISIBLE);

        view.findViewById(R.id.btnShareInStemeXe).setOnClickListener(view1 -> {
            if (activityModuleListener != null) activityModuleListener.handleDynamicLinkByMedium(DynamicLinkMedium.CHAT, groupType == 0 ? ungrouped : item);
            alertDialog.dismiss();
        });

        view.findViewById(R.id.btnMore).setOnClickListener(view12 -> {
            if (activityModuleListener != null) activityModuleListener.handleDynamicLinkByMedium(DynamicLinkMedium.OTHER, groupType == 0 ? ungrouped : item);
            alertDialog.dismiss();
        });

        view.findViewById(R.id.btnCancel).setOnClickListener(view13 -> alertDialog.dismiss());

        alertDialog.show();
    }

    /**
     * Derives a status label from one grouped row, checking conditions in a fixed order.
     */
    private String getStatus(GroupList startInetivity) {
        Integer score = startInetivity.getScore();
        Integer status = startInetivity.getStatus();
        BigDecimal actual = startInetivity.getActualValue();
        Integer appType = startInetivity.getAppType();
        Integer totalClaims = startInetivity.getTotalClaims();
        boolean isRejected = startInetivity.isRejected();
        boolean isReassigned = startInetivity.isReassigned();
        boolean isShared = startInetivity.isShared();

        // Checked in order: an actual value on an open status (not 2 or 4) means In progress; then
        // Reassigned; then Rejected; then no score on an open status means Not started. Example:
        // actual 5 with status 5 gives In progress, and status 2 without flags gives Done.
        if (actual != null && status != null && status != 2 && status != 4)
            return getResources().getString(R.string.in_progress);

        else if (isReassigned)
            return getString(R.string.reassigned);

        else if (isRejected)
            return getString(R.string.rejected);

        else if (score == null && status != null && status != 2 && status != 4)
            return getResources().getString(R.string.not_started);
        else if (score != null && status != 2 && status != 4)
            return getResources().getString(R.string.in_progress);
        else if (status != null && status == 2)
            return getResources().getString(R.string.done_);
        else if (status != null && status == 4)
            return getResources().getString(R.string.cancelled);
        else
            return getResources().getString(R.string.not_started);
    }
}
