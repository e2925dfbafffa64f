/*
 * Shows a searchable, filterable list of followed activities and loads it from a web API in two
 * stages. While isFetchGroupsCall is set, a request goes to the groups endpoint and carries the
 * filter selection held in ActivitesFollowingListFragment's companion. The groups response stores
 * the groups, clears the flag and arms paging, so later requests go to the list endpoint with
 * pageIndex. Search edits, tab visibility, filter results and approvals all reset this state and
 * call getFollowingData. Its callback merges pages into responseResultSuccess and hands that to a
 * recycler adapter, and swipes on rows lead to approval, rejection, completion or a reminder
 * share.
 */
package com.lormetra.indicators.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.activities.DynamicFilterActivity;
import com.lormetra.indicators.activities.LogActualActivity;
import com.lormetra.indicators.activities.RejectAcitivtiesActivity;
import com.lormetra.indicators.adapters.IndicatorsStemexFollowingListRecyclerAdapter;
import com.lormetra.indicators.adapters.IndicatorsStemexListRecyclerAdapter;
import com.lormetra.indicators.base.BaseMainFragment;
import com.lormetra.indicators.data.models.AllDefinitionsBean;
import com.lormetra.indicators.data.models.FilterModel;
import com.lormetra.indicators.data.models.Group;
import com.lormetra.indicators.data.models.GroupList;
import com.lormetra.indicators.data.models.MainViewModel;
import com.lormetra.indicators.data.models.ResponseResultSuccess;
import com.lormetra.indicators.data.models.UnGrouped;
import com.lormetra.indicators.data.models.WeekDays;
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel;
import com.lormetra.indicators.data.models.requests.GetAllByGroupForMineRequestModel;
import com.lormetra.indicators.data.models.responses.BaseResponse;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.data.remote.client.RestClient;
import com.lormetra.indicators.interfaces.ActivityModuleListener;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.utils.IndicatorConfig;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.APIHelper;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.lormetra.indicators.utils.java.DynamicLinkMedium;
import com.lormetra.indicators.views.EndlessRecyclerViewScrollListener;
import com.lormetra.indicators.views.RecyclerItemTouchHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the swipe listener so rows can be acted on. groupType selects the behaviour: 4 uses
 * the following adapter and never pages, 1 adds swipe support and per-group paging, and 0 pages a
 * flat ungrouped list.
 */
public class ActivitesFollowingFragment extends BaseMainFragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, ActivitesFollowingListFragment.LifecycleParentFragment {
    private static final String TAG = "ActivitesFollowingFragm";
    @BindView(R.id.emptyImage)
    ImageView emptyImage;
    @BindView(R.id.emptyText)
    TextView emptyText;
    @BindView(R.id.emptyView)
    View emptyView;
    @BindView(R.id.editTexSearch)
    AppCompatEditText etSearch;
    @BindView(R.id.flFilter)
    FrameLayout filterFrameLayout;
    /**
     * Filter sections handed to the filter screen. populateFiltersForFollowingTab rebuilds them
     * each time initViews runs for groupType 4.
     */
    private ArrayList<FilterModel> filterList;
    LinearLayoutManager llm;
    @BindView(R.id.ivClearSearch)
    ImageButton ibClear;
    @BindView(R.id.ivFilter)
    AppCompatImageButton ibFilter;
    @BindView(R.id.pbLoadMore)
    ProgressBar pbLoadMore;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Accumulated result shared by the callback, the adapters and onSwiped: the groups from a
     * groups request plus ungrouped rows appended page by page. resetView replaces it with empty
     * lists, and onSwiped indexes its ungrouped list by position for groupType 0.
     */
    private ResponseResultSuccess responseResultSuccess;
    private RecyclerView.ViewHolder mViewHolder;
    private EndlessRecyclerViewScrollListener loadMoreScrollListener;
    /**
     * When true, the next request goes to the groups endpoint with the filter selection instead of
     * paging fields. The groups response clears it, so later requests page through the list
     * endpoint. Search edits, visibility and filter results set it back to true.
     */
    public Boolean isFetchGroupsCall;
    /**
     * Set by the scroll listener before a page request and cleared when the response arrives, so
     * only one page request runs at a time.
     */
    public Boolean isLoadMore;
    /**
     * One-based page number, sent only on list requests. It is set to 1 on every reset and raised
     * by the scroll listener before each further page is requested.
     */
    public int pageIndex;
    IndicatorsStemexFollowingListRecyclerAdapter indicatorsStemexFollowingListRecyclerAdapter;
    /**
     * Last request issued, kept so cancellApiCall can cancel it when the search text changes.
     */
    Call<BaseResponse> callGetAllByGroupIndicatorStemex;
    /**
     * Arguments from newInstance. initializeDueDateAdapter reads engProModel from here, so
     * onActivityCreated has to set this field before the adapter is built.
     */
    Bundle args;
    /**
     * Static, so a single listener set through setActivityModuleListener serves every instance.
     * When it is null, the share sheet buttons only dismiss the sheet.
     */
    private static ActivityModuleListener activityModuleListener;
    @BindView(R.id.ivSummaryFilterIndicator)
    ImageView ivFilterActiveIndicator;
    @BindView(R.id.flSummaryFilter)
    FrameLayout layoutFilter;


    /**
     * Adapter for group types other than 4. renderRequestList, the groupType 0 load-more path and
     * onSwiped all use this instance, so initializeDueDateAdapter has to create it before the
     * first such response arrives.
     */
    IndicatorsStemexListRecyclerAdapter indicatorsStemexListRecyclerAdapter;
    /**
     * Defaults to 4 and is overwritten from the arguments. Value 4 shows the filter button and the
     * following adapter, 1 enables swiping and per-group paging, and 0 works on the ungrouped
     * list.
     */
    int groupType;
    /**
     * Current search text, sent with every request. The text watcher keeps it equal to the box,
     * and it is reset to empty when the tab is shown, hidden or told its parent became visible.
     */
    String keyword;
    /**
     * Group whose rows are paged for groupType 1. getFollowingData stores each group passed to it
     * here, and a groups response sets it to null when no returned group has the same subtype.
     */
    private Group selectedGroup;
    private final int top;
    private final int pageSize;
    boolean isSharedContainer;
    /**
     * Running id counter for filter entries. populateFiltersForFollowingTab restarts it at 1, each
     * definition and each child takes the next value, and its final value goes to the filter
     * screen as KEY_CURRENT_INDEX.
     */
    private int FILTER_CURRENT_INDEX;
    private boolean isViewShown;
    public IndicatorPreference preferencesHelper;

    @Override
    public int layoutId() {
        return R.layout.fragment_activities_following;
    }


    /**
     * Starts in groups mode on page 1 with an empty keyword, so the first request fetches groups
     * rather than a list page.
     */
    public ActivitesFollowingFragment() {
        this.isFetchGroupsCall = true;
        this.isLoadMore = false;
        this.pageIndex = 1;
        this.groupType = 4;
        this.keyword = "";
        this.selectedGroup = null;
        this.top = 20;
        this.pageSize = 20;
        this.isSharedContainer = false;
        this.FILTER_CURRENT_INDEX = 1;
        this.isViewShown = false;
        this.preferencesHelper = IndicatorPreference.Companion.getInstance();
    }

    /**
     * The arguments carry the group type and the serialized model that both adapters need;
     * onActivityCreated reads them back.
     */
    public static ActivitesFollowingFragment newInstance(int groupType, EngProResponseModel engProModel) {
        ActivitesFollowingFragment fragment = new ActivitesFollowingFragment();
        Bundle args = new Bundle();
        args.putInt("groupType", groupType);
        args.putSerializable("engProModel", engProModel);
        fragment.isFetchGroupsCall = true;
        fragment.setArguments(args);
        return fragment;
    }



    /**
     * Sets up the views only while the fragment is attached and has a view. It then installs the
     * list adapter over whatever responseResultSuccess holds at that moment, which is null unless
     * resetView or a response has already filled it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            this.args = getArguments();
            this.groupType = this.args.getInt("groupType");
            this.isFetchGroupsCall = true;
        }
        if (getView() == null || !isAdded()) {
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        this.emptyImage.setImageResource(R.drawable.ic_activity_empty);
        initViews();
        if (isAdded()) {
            this.llm = new LinearLayoutManager(getActivity());
            this.recyclerView.setLayoutManager(this.llm);
        }
        if (this.groupType == 1) {
            // Passes left and right as the swipe directions with this fragment as the listener, so
            // swipes on groupType 1 rows reach onSwiped with the row position.
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback1 = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, this);
            ItemTouchHelper itemTouchHelper1 = new ItemTouchHelper(itemTouchHelperCallback1);
            itemTouchHelper1.attachToRecyclerView(this.recyclerView);
        }
        initializeDueDateAdapter(this.responseResultSuccess, this.selectedGroup, false);
    }

    /**
     * Clears the search on every hide or show. Setting the text to null fires the text watcher, so
     * a non-empty keyword first triggers a fresh request in groups mode with an empty keyword; an
     * already empty keyword triggers nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.etSearch.setText(null);
        this.etSearch.clearFocus();
        this.keyword = "";
        Log.d(TAG, "onSupportInvisible: keyword");
    }


    /**
     * Wires the search and filter controls. It runs from onActivityCreated and again each time the
     * tab becomes visible, and every run rebuilds the filter sections for groupType 4.
     */
    private void initViews() {
        this.progressBar.setVisibility(View.GONE);
        // Clearing the box goes through the text watcher, which reloads with an empty keyword.
        this.ibClear.setOnClickListener((v) -> etSearch.setText(""));
        if (this.groupType == 4) {

            populateFiltersForFollowingTab();
            this.ibFilter.setVisibility(View.VISIBLE);
            // Opens the filter screen with request code 1212, which onActivityResult handles. It
            // sends the current selection, the section list, the counter, multi-selection, flags
            // marking the following tab and a userId of -1.
            this.ibFilter.setOnClickListener(v -> {
                Intent filterIntent = new Intent(requireContext(), DynamicFilterActivity.class);
                filterIntent.putExtra("followingSelectedList", ActivitesFollowingListFragment.Companion.getSelectedFilters());
                filterIntent.putExtra("followingSelectedFilter",filterList);
                filterIntent.putExtra("followingIsSingleSelection",false);
                filterIntent.putExtra("isFromBacklog",false);
                filterIntent.putExtra("isFromMine",false);
                filterIntent.putExtra("isShared",false);
                filterIntent.putExtra("isFromFollowing",true);
                filterIntent.putExtra("userId",-1);
                filterIntent.putExtra("KEY_CURRENT_INDEX",this.FILTER_CURRENT_INDEX);

                startActivityForResult(filterIntent,1212);
            });

        } else {
            this.layoutFilter.setVisibility(View.GONE);
        }
        this.filterFrameLayout.setVisibility(View.GONE);
        this.etSearch.setHint(getString(R.string.hint_search));
        this.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Skips the case where the keyword was empty and stays empty, so clearing an empty
                // box sends no request. Any other edit restarts from groups mode on page 1 with
                // load-more cleared.
                if (!(keyword.isEmpty() && s.toString().isEmpty())) {
                    System.out.println("onTextChanged");
                    keyword = s.toString();
                    // Cancels the in-flight request before the new one is built. cancellApiCall
                    // acts only when the box now has text, so emptying the box does not cancel
                    // anything.
                    cancellApiCall();
                    isFetchGroupsCall = true;
                    if (CommonObjects.testEmpty(keyword)) {
                        ibClear.setVisibility(View.GONE);
                        // For groupType 1 the scroll listener is replaced and the selected group
                        // is kept; other group types reload with no group.
                        if (groupType == 1) {
                            pageIndex = 1;
                            isLoadMore = false;
                            setupLoadMore();
                            initializeData(false, selectedGroup, true);
                            return;
                        }
                        pageIndex = 1;
                        isLoadMore = false;
                        initializeData(false, null, true);
                        return;
                    }

                    // Same reset as the empty-text branch, but with the clear button shown because
                    // the box has text.
                    ibClear.setVisibility(View.VISIBLE);
                    System.out.println("onTextChanged2");
                    if (groupType == 1) {
                        pageIndex = 1;
                        isLoadMore = false;
                        setupLoadMore();
                        initializeData(false, selectedGroup, true);
                        return;
                    }
                    pageIndex = 1;
                    isLoadMore = false;
                    initializeData(false, null, true);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * With isSharedContainer false this builds eight sections in order: status, feedback, tags,
     * priority, followed, category, board and job. A shared container drops feedback and the last
     * three. Because the counter restarts at 1, every rebuild produces the same ids.
     */
    private void populateFiltersForFollowingTab() {
        this.FILTER_CURRENT_INDEX = 1;
        this.filterList = new ArrayList<>();
        filterList.add(populateStatusSection());
        if (!isSharedContainer) {
            filterList.add(populateFeedbackSection());
        }

        filterList.add(populateTagSection());
        filterList.add(populatePrioritySection());
        filterList.add(populateFollowingSection());
        if (!isSharedContainer) {
            filterList.add(populateTypeSection());
            filterList.add(populateBoardSection());
            filterList.add(populateJobSection());
        }
    }
    /**
     * Builds the definitions first and then one child per definition, each drawing a fresh index.
     * With the counter at 1 and no shared container, the six definitions get ids 1 to 6 and their
     * children 7 to 12, and each child also takes its definition's id. Children are prechecked
     * only in a shared container, and only for planned and in progress.
     */
    private FilterModel populateStatusSection() {
        MainViewModel mainViewModel = new MainViewModel(0, getString(R.string.status), 2, 2, false);
        ArrayList<MainViewModel> childList = new ArrayList<>();
        ArrayList<AllDefinitionsBean> definitions = new ArrayList<>();
        if (!isSharedContainer) {
            definitions.add(new AllDefinitionsBean(this.FILTER_CURRENT_INDEX++, getString(R.string.pending), "Color", "6"));
        }
        definitions.add(new AllDefinitionsBean(this.FILTER_CURRENT_INDEX++, getString(R.string.planned), "Color", "6"));
        definitions.add(new AllDefinitionsBean(this.FILTER_CURRENT_INDEX++, getString(R.string.in_progress), "Color", "5"));
        definitions.add(new AllDefinitionsBean(this.FILTER_CURRENT_INDEX++, getString(R.string.completed_), "Color", "2"));
        definitions.add(new AllDefinitionsBean(this.FILTER_CURRENT_INDEX++, getString(R.string.cancelled), "Color", "4"));
        if (!isSharedContainer) {
            definitions.add(new AllDefinitionsBean(this.FILTER_CURRENT_INDEX++, getString(R.string.declined), "Color", "10"));
        }
        for (AllDefinitionsBean definition : definitions) {
            // The child names are what checkAndUpdateFilterView compares against string resources
            // to pick status ids, so these names and the names tested there must match.
            boolean checked = (definition.getName().equals(getString(R.string.planned)) || definition.getName().equals(getString(R.string.in_progress)));
            MainViewModel model = new MainViewModel(this.FILTER_CURRENT_INDEX++, definition.getName(), 2, definition.getId(), this.isSharedContainer && checked);
            childList.add(model);
        }
        return new FilterModel(mainViewModel, childList);
    }

    /**
     * The tag, category, board and job sections start with no children; only their headers are
     * built here.
     */
    private FilterModel populateTagSection() {
        MainViewModel mainViewModel = new MainViewModel(5, getString(R.string.tags), 9, 9, false);
        ArrayList<MainViewModel> childList = new ArrayList<>();

        return new FilterModel(mainViewModel, childList);
    }

    /**
     * Continues the counter from the status section, so with no shared container its four
     * definitions get 13 to 16 and its children 17 to 20. Only the assigned child starts checked.
     */
    private FilterModel populateFeedbackSection() {
        MainViewModel mainViewModel = new MainViewModel(0, getString(R.string.feedback), 8, 2, false);
        ArrayList<MainViewModel> childList = new ArrayList<>();
        ArrayList<AllDefinitionsBean> definitions = new ArrayList<>();
        definitions.add(new AllDefinitionsBean(this.FILTER_CURRENT_INDEX++, getString(R.string.assigned), "Color", null));
        definitions.add(new AllDefinitionsBean(this.FILTER_CURRENT_INDEX++, getString(R.string.approved), "Color", null));
        definitions.add(new AllDefinitionsBean(this.FILTER_CURRENT_INDEX++, getString(R.string.rejected), "Color", null));
        definitions.add(new AllDefinitionsBean(this.FILTER_CURRENT_INDEX++, getString(R.string.reassigned), "Color", null));
        for (AllDefinitionsBean definition : definitions) {
            boolean checked = definition.getName().equals(getString(R.string.assigned));
            MainViewModel model = new MainViewModel(this.FILTER_CURRENT_INDEX++, definition.getName(), 2, definition.getId(), checked);
            childList.add(model);
        }
        return new FilterModel(mainViewModel, childList);
    }

    /**
     * The header is prechecked when the stored priority is 1. The single definition uses the fixed
     * id 4 rather than the counter, while its child still takes the next counter value, which is
     * 21 after a full status and feedback build.
     */
    private FilterModel populatePrioritySection() {
        MainViewModel mainViewModel = new MainViewModel(1, getString(R.string.priority), 3, 3,
                (ActivitesFollowingListFragment.Companion.getSelectedPriority()!=null && ActivitesFollowingListFragment.Companion.getSelectedPriority()==1));
        ArrayList<MainViewModel> childList = new ArrayList<>();
        ArrayList<AllDefinitionsBean> definitions = new ArrayList<>();
        definitions.add(0, new AllDefinitionsBean(4, getString(R.string.important), "Color", null));
        for (AllDefinitionsBean definition : definitions) {
            MainViewModel model = new MainViewModel(this.FILTER_CURRENT_INDEX++, definition.getName(), 3, definition.getId(), false);
            childList.add(model);
        }
        return new FilterModel(mainViewModel, childList);
    }

    /**
     * Works like the priority section but is keyed on the stored followed value, and its only
     * child always starts checked. After a full build the counter ends at 23.
     */
    private FilterModel populateFollowingSection() {
        MainViewModel mainViewModel = new MainViewModel(1, getString(R.string.followed), 7, 7,
                (ActivitesFollowingListFragment.Companion.getSelectedFollowed() !=null && ActivitesFollowingListFragment.Companion.getSelectedFollowed()==1));
        ArrayList<MainViewModel> childList = new ArrayList<>();
        ArrayList<AllDefinitionsBean> definitions = new ArrayList<>();
        definitions.add(0, new AllDefinitionsBean(4, getString(R.string.followed), "Color", null));
        for (AllDefinitionsBean definition : definitions) {
            MainViewModel model = new MainViewModel(this.FILTER_CURRENT_INDEX++, definition.getName(), 7, definition.getId(), true);
            childList.add(model);
        }
        return new FilterModel(mainViewModel, childList);
    }

    private FilterModel populateTypeSection() {
        MainViewModel mainViewModel = new MainViewModel(6, getString(R.string.category), 10, 10, false);
        ArrayList<MainViewModel> childList = new ArrayList<>();
        return new FilterModel(mainViewModel, childList);
    }

    private FilterModel populateBoardSection() {
        MainViewModel mainViewModel = new MainViewModel(3, getString(R.string.board), 5, 5, false);
        ArrayList<MainViewModel> childList = new ArrayList<>();
        return new FilterModel(mainViewModel, childList);
    }

    private FilterModel populateJobSection() {
        MainViewModel mainViewModel = new MainViewModel(4, getString(R.string.job), 6, 6, false);
        ArrayList<MainViewModel> childList = new ArrayList<>();
        return new FilterModel(mainViewModel, childList);
    }


    /**
     * Does nothing for groupType 4. Otherwise it removes any earlier scroll listener so only one
     * is attached, and the new listener asks for the next page only while isLoadMore is false.
     * Example: at pageIndex 1, scrolling to the end sets isLoadMore, raises pageIndex to 2 and
     * requests that page; further scroll events are ignored until the callback clears the flag.
     */
    public void setupLoadMore() {
        if (this.groupType == 4) {
            return;
        }
        if (this.loadMoreScrollListener != null) {
            this.recyclerView.removeOnScrollListener(this.loadMoreScrollListener);
        }
        this.loadMoreScrollListener = new EndlessRecyclerViewScrollListener(this.llm) {
            public void onLoadMore(int page, int totalItemsCount) {
                if (!isLoadMore) {
                    isLoadMore = true;
                    pageIndex = pageIndex + 1;
                    // Uses the progress path, but getFollowingData skips the overlay while
                    // isLoadMore is set and shows the footer spinner instead.
                    getFollowingData(true, selectedGroup, false);
                }
            }

            public int getFooterViewType(int defaultNoFooterViewType) {
                return defaultNoFooterViewType;
            }
        };
        this.recyclerView.addOnScrollListener(this.loadMoreScrollListener);
    }

    /**
     * Replaces the accumulated result with empty ungrouped, newly assigned and group lists and a
     * blank WeekDays, so list responses have lists to append to. The visibility and filter reloads
     * call it before requesting.
     */
    public void resetView() {
        this.responseResultSuccess = new ResponseResultSuccess();
        this.responseResultSuccess.setUngrouped(new ArrayList<>());
        this.responseResultSuccess.setNewAssigned(new ArrayList<>());
        this.responseResultSuccess.setWeekDays(new WeekDays());
        this.responseResultSuccess.setGroups(new ArrayList<>());
    }

    public void initializeData(boolean showProgress, Group selectedGroup, boolean isFirstTime) {
        getFollowingData(showProgress, selectedGroup, isFirstTime);
    }

    /**
     * Creates the list adapter over the given result, group type and group, reading engProModel
     * from args. The adapter is kept in a field because later responses refresh it through
     * setRefreshList instead of building a new one.
     */
    private void initializeDueDateAdapter(ResponseResultSuccess responseResultSuccess, Group selectedGroup, boolean isFirstTime) {
        this.indicatorsStemexListRecyclerAdapter = new IndicatorsStemexListRecyclerAdapter((EngProResponseModel) this.args.getSerializable("engProModel"),
                this, responseResultSuccess, this.groupType, this.recyclerView, IndicatorPreference.Companion.getInstance(), selectedGroup, isFirstTime);
        this.recyclerView.setAdapter(this.indicatorsStemexListRecyclerAdapter);
    }

    /**
     * Called only for groupType 4. Each qualifying response builds a new following adapter with
     * the group type fixed at 4 and swaps it in.
     */
    private void initializeAdapter(ResponseResultSuccess responseResultSuccess) {
        this.indicatorsStemexFollowingListRecyclerAdapter = new IndicatorsStemexFollowingListRecyclerAdapter(this, responseResultSuccess, 4, this.recyclerView,
                (EngProResponseModel) getArguments().getSerializable("engProModel"));
        this.recyclerView.setAdapter(this.indicatorsStemexFollowingListRecyclerAdapter);
    }

    /**
     * Cancels only when the search box exists and holds text and a request has been issued, and
     * hides the progress overlay along with it.
     */
    private void cancellApiCall() {
        if (!(this.etSearch == null || this.etSearch.getText() == null || CommonObjects.testEmpty(this.etSearch.getText().toString()))
                && this.callGetAllByGroupIndicatorStemex != null) {
            this.callGetAllByGroupIndicatorStemex.cancel();

            IndicatorKTXKt.hideProgress();
        }
    }




    /**
     * Builds and sends one request and handles its answer in place. isProgress chooses the overlay
     * over the inline bar; neither shows during load-more, when the footer spinner shows instead
     * except for groupType 4. The callback then either swaps in the following adapter for
     * groupType 4, stores groups and leaves groups mode, or merges a page of rows, before
     * refreshing the list adapter.
     */
    public void getFollowingData(boolean isProgress, Group pGroup, boolean isFirstTime) {
        // Stored first, so the callback and later load-more calls work on the group passed here.
        this.selectedGroup = pGroup;
        if (isProgress) {
            if (!isLoadMore && isAdded()) {
                IndicatorKTXKt.showProgress(this);
            }
        } else if (!this.isLoadMore) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
        if (this.isLoadMore && this.groupType != 4) {

            this.pbLoadMore.setVisibility(View.VISIBLE);
        }
        GetAllByGroupForMineRequestModel requestMode = new GetAllByGroupForMineRequestModel();

        requestMode.setKeyword(this.keyword);
        requestMode.setGroupType(this.groupType);
        requestMode.setSourceSystems(IndicatorConfig.Companion.getConnectedSourceSystems());
        // List requests carry only paging, with a literal page size of 20; the filter selection is
        // sent only on groups requests.
        if (!this.isFetchGroupsCall) {
            requestMode.setPageIndex(this.pageIndex);
            requestMode.setPageSize(20);
        } else {
            requestMode.setStatusIds(ActivitesFollowingListFragment.Companion.getSelectedStatuses());
            requestMode.setTags(ActivitesFollowingListFragment.Companion.getSelectedTags());
            requestMode.setTypeIds(ActivitesFollowingListFragment.Companion.getSelectedTypes());
            requestMode.setAssignorStatusIds(ActivitesFollowingListFragment.Companion.getSelectedAssignorStatusIds());
            requestMode.setAssigneeStatusIds(ActivitesFollowingListFragment.Companion.getSelectedAssigneeStatusIds());
            requestMode.setTeamIds(ActivitesFollowingListFragment.Companion.getSelectedBoards());
            requestMode.setTacticIds(ActivitesFollowingListFragment.Companion.getSelectedTactics());
            requestMode.setCreatorIds(ActivitesFollowingListFragment.Companion.getSelectedUsers());
            // Three-way mapping: a stored null sends null, 1 sends true and any other value sends
            // false. The followed value below is mapped the same way.
            requestMode.setImportant(ActivitesFollowingListFragment.Companion.getSelectedPriority() == null ? null : ActivitesFollowingListFragment.Companion.getSelectedPriority() == 1);
            requestMode.setFollowed(ActivitesFollowingListFragment.Companion.getSelectedFollowed() != null ? ActivitesFollowingListFragment.Companion.getSelectedFollowed() == 1 : null);
            requestMode.setDueDate(ActivitesFollowingListFragment.Companion.getSelectedDate());
        }
        String urlGet;
        try {
            // Groups mode uses the groups endpoint and list mode the paged list endpoint; both
            // take the same request body.
            if (this.isFetchGroupsCall) {
                urlGet = String.format("%s%s", "https://web.indicators.example/WebApi/", "api/IndicatorStemeXe/GetAllGroupsForFollowing");
            } else {
                urlGet = String.format("%s%s", "https://web.indicators.example/WebApi/", "api/IndicatorStemeXe/GetAllForFollowing");
            }
        } catch (Exception e) {
            if (isAdded()) {
                IndicatorKTXKt.hideProgress();
            }
            return;
        }
        // For groupType 1, a new Group holding only the chosen group's id, start and end dates and
        // subtype is attached so the request names that group.
        if (this.groupType == 1 && pGroup != null) {
            Group g = new Group();
            g.setId(pGroup.getId());
            g.setStartDate(pGroup.StartDate);
            g.setEndDate(pGroup.EndDate);
            g.setSubType(pGroup.getSubType());
            requestMode.setGroupInfo(g);
        }
        Log.d(TAG, "getFollowingData: " + requestMode);
        // The access token is read from preferences, and the call is kept in a field so a search
        // edit can cancel it.
        this.callGetAllByGroupIndicatorStemex = RestClient.Companion.getDefaultClient().getAllByGroupIndicatorStemex(urlGet,
                preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                requestMode);
        APIHelper.enqueueWithRetry(this.callGetAllByGroupIndicatorStemex, new Callback<BaseResponse>() {
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (call.isExecuted()) {
                    if (response.isSuccessful()) {
                        // All progress indicators are hidden before any data handling, so none of
                        // the early returns below leave a spinner showing.
                        if (callGetAllByGroupIndicatorStemex.isExecuted() && pbLoadMore != null) {

                            pbLoadMore.setVisibility(View.GONE);
                        }
                        if (isAdded()) {
                            IndicatorKTXKt.hideProgress();
                        }
                        if (!isProgress) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (response.body() != null) {
                            BaseResponse baseResponse = response.body();
                            // Only response code 2000 with a non-null result is processed; any
                            // other code leaves the list unchanged once the spinners are hidden.
                            // The result is turned into ResponseResultSuccess through its string
                            // form.
                            if (baseResponse.responseCode == 2000 && baseResponse.responseResult != null) {
                                ResponseResultSuccess successResponse = new Gson().fromJson(baseResponse.responseResult.toString(), ResponseResultSuccess.class);
                                if (groupType == 4) {
                                    // The following list shows when people groups exist, or, only
                                    // when there is no keyword, when the shared group has a
                                    // positive activity, overdue or not-claimed count. Example:
                                    // keyword "abc", no people groups and a shared group with 3
                                    // activities gives the empty view.
                                    if ((successResponse.getGroupByPeople() != null && !successResponse.getGroupByPeople().isEmpty()) || (CommonObjects.testEmpty(keyword) && successResponse.getSharedGroup() != null && (successResponse.getSharedGroup().getActivityCount() > 0 || successResponse.getSharedGroup().getOverdueCount() > 0 || successResponse.getSharedGroup().getNotClaimedCount() > 0))) {
                                        emptyView.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        initializeAdapter(successResponse);
                                        return;
                                    }
                                    showEmptyView();
                                } else {
                                    // Handles an empty or missing page. On the first page in list
                                    // mode the empty view shows. In list mode the load-more flag
                                    // is then cleared so another page can be requested, and
                                    // nothing more is done; in groups mode the groups are still
                                    // processed below.
                                    if (successResponse.getUngrouped() == null || (successResponse.getUngrouped() != null && successResponse.getUngrouped().size() == 0)) {
                                        if (pageIndex <= 1 && !isFetchGroupsCall) {
                                            showEmptyView();
                                        }
                                        if (!isFetchGroupsCall) {
                                            isLoadMore = false;
                                            return;
                                        }
                                    }
                                    if (!isFetchGroupsCall) {
                                        recyclerView.setVisibility(View.VISIBLE);
                                        emptyView.setVisibility(View.GONE);
                                        // Rows are appended to the accumulated ungrouped list only
                                        // when that list and the new page both exist. With a group
                                        // passed, each new row gets that group's name and is added
                                        // to the group with an equal name: appended during
                                        // load-more, replacing the group's rows otherwise.
                                        if (!(responseResultSuccess == null || responseResultSuccess.getUngrouped() == null || successResponse.getUngrouped() == null)) {
                                            responseResultSuccess.getUngrouped().addAll(successResponse.getUngrouped());
                                            if (pGroup != null) {
                                                for (UnGrouped unGrouped : successResponse.getUngrouped()) {
                                                    unGrouped.setGroupName(pGroup.getGroupName());
                                                }
                                                for (Group group : responseResultSuccess.getGroups()) {
                                                    if (pGroup.getGroupName().equals(group.getGroupName())) {
                                                        if (isLoadMore) {
                                                            group.getGroupList().addAll(successResponse.getUngrouped());
                                                        } else {
                                                            group.setGroupList(new ArrayList());
                                                            group.getGroupList().addAll(successResponse.getUngrouped());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // For a groups response, leaving groups mode here makes the
                                    // next request a list request. No groups gives the empty view.
                                    // Every stored group starts with an empty row list.
                                    if (isFetchGroupsCall) {
                                        isFetchGroupsCall = false;
                                        if (successResponse.getGroups() == null || (successResponse.getGroups() != null && successResponse.getGroups().size() == 0)) {
                                            showEmptyView();
                                            return;
                                        }
                                        // Created when a groups response arrives before any reset,
                                        // so the groups have somewhere to be stored.
                                        if (responseResultSuccess == null) {
                                            responseResultSuccess = new ResponseResultSuccess();
                                        }
                                        responseResultSuccess.setGroups(successResponse.getGroups());
                                        boolean selectedGroupExist = false;
                                        for (Group group2 : responseResultSuccess.getGroups()) {
                                            Log.d(TAG, "onResponse:group " + group2);
                                            // Matched by subtype rather than id, and only when a
                                            // group was passed; without a match the selection is
                                            // dropped below.
                                            if (pGroup != null && pGroup.getSubType().equals(group2.getSubType())) {
                                                selectedGroupExist = true;
                                            }
                                            group2.setGroupList(new ArrayList());
                                        }
                                        if (!selectedGroupExist) {
                                            selectedGroup = null;
                                        }
                                    }
                                    // Load-more ends by clearing the flag. For groupType 0 the
                                    // adapter is only notified, while other types are refreshed
                                    // with the group. A response that is not load-more renders and
                                    // then re-arms the scroll listener.
                                    if (isLoadMore) {
                                        isLoadMore = false;
                                        if (groupType == 0) {
                                            indicatorsStemexListRecyclerAdapter.notifyDataSetChanged();
                                        } else {
                                            renderRequestList(responseResultSuccess, selectedGroup, isFirstTime);
                                        }
                                    } else {
                                        renderRequestList(responseResultSuccess, selectedGroup, isFirstTime);
                                        setupLoadMore();
                                    }
                                }
                            }
                        }
                    } else {
                        // An unsuccessful status only clears progress and the load-more flag; the
                        // list stays as it was.
                        isLoadMore = false;
                        pbLoadMore.setVisibility(View.GONE);
                        if (isAdded()) {
                            IndicatorKTXKt.hideProgress();
                        }
                        if (!isProgress) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // A failed call clears the load-more flag and hides the spinners, leaving the data as
            // it was.
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                isLoadMore = false;
                pbLoadMore.setVisibility(View.GONE);
                if (isAdded()) {
                    IndicatorKTXKt.hideProgress();
                }
                if (!isProgress) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Hides the empty view and footer spinner and pushes the accumulated result into the existing
     * list adapter.
     */
    private void renderRequestList(ResponseResultSuccess responseResultSuccess, Group selectedGroup, Boolean isFirstTime) {
        this.emptyView.setVisibility(View.GONE);
        this.pbLoadMore.setVisibility(View.GONE);
        this.indicatorsStemexListRecyclerAdapter.setRefreshList(responseResultSuccess, this.groupType, selectedGroup, isFirstTime);
    }

    /**
     * Skipped while the fragment is detached. The message depends on the search box: empty text
     * gives the general empty message and drops focus, and any text gives the no-result message.
     */
    private void showEmptyView() {
        if (isAdded()) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            if (this.etSearch.getText().toString().isEmpty()) {
                this.emptyText.setText(R.string.empty_activity_msg);
                this.etSearch.clearFocus();
            } else {
                this.emptyText.setText(getString(R.string.no_result_found));
            }
        }
    }

    /**
     * Whenever a view exists the search is cleared, whether the tab is becoming visible or not. On
     * becoming visible it forces groups mode, empties the accumulated result, rebuilds the views
     * and layout manager and requests with isFirstTime true. isResumed picks the overlay when
     * resumed and the inline bar otherwise. With no view it only records that the view is not
     * shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            this.isViewShown = true;
            if (isAdded()) {
                if (this.etSearch != null) {
                    // Setting null goes through the text watcher, which reloads on its own when a
                    // keyword was present.
                    this.etSearch.setText(null);
                    this.etSearch.clearFocus();
                }
                this.keyword = "";
            }
            if (isVisibleToUser) {
                this.isFetchGroupsCall = true;
                resetView();
                if (isAdded()) {
                    initViews();
                    if (isAdded()) {
                        this.llm = new LinearLayoutManager(getActivity());
                        this.recyclerView.setLayoutManager(this.llm);
                    }
                    this.progressBar.setVisibility(View.GONE);
                    initializeData(isResumed(), this.selectedGroup, true);
                    return;
                }
                return;
            }
            return;
        }
        this.isViewShown = false;
    }

    /**
     * Single-button dialog shown for rows whose appType allows no swipe action. OK dismisses it,
     * and the negative callback does nothing.
     */
    public void showActionCantBePerformedDialog() {
        final ConfirmationSSDialogFragment confirmationDialogFragment = ConfirmationSSDialogFragment.newInstance("", getString(R.string.action_can_be_performed), getString(R.string.dialog_btn_positive_ok), "");
        confirmationDialogFragment.setConfirmationDialogButtonsListener(new ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener() {
            public void onPositiveClicked() {
                confirmationDialogFragment.dismiss();
            }

            public void onNegativeClicked() {
            }
        });
        confirmationDialogFragment.show(requireActivity().getSupportFragmentManager(), "");
    }


    /**
     * Ignored while the inline progress bar shows. groupType 0 reads the row from the ungrouped
     * list and other types from the adapter's refurbishedList, both by position. Rows with appType
     * 2 or 3 only get a dialog. A right swipe approves a row in status 2 or 4, the ids the filter
     * maps to completed and cancelled, and offers a reminder share otherwise. Any other direction
     * opens rejection for those statuses and completion otherwise. Exceptions here are discarded.
     */
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        this.mViewHolder = viewHolder;

        try {
            if (this.progressBar.getVisibility() == View.VISIBLE) {
                return;
            }


            if (this.groupType == 0) {
                UnGrouped unGrouped = this.responseResultSuccess.getUngrouped().get(position);
                if (unGrouped.getAppType() == 2 || unGrouped.getAppType() == 3) {
                    showActionCantBePerformedDialog();
                } else if (direction == ItemTouchHelper.RIGHT) {
                    if (unGrouped.getStatus() == 2 || unGrouped.getStatus() == 4) {
                        approveReported(unGrouped.getId(), unGrouped.getAppType());
                    } else {
                        // Selector 0 tells the share sheet to pass the ungrouped row.
                        sendReminder(0, null, unGrouped);
                    }
                } else if (unGrouped.getStatus() == 2 || unGrouped.getStatus() == 4) {
                    Intent intent = new Intent(getActivity(), RejectAcitivtiesActivity.class);
                    // The id is sent as a string. onActivityResult acts only on request code 1212,
                    // so the result of this 1210 screen triggers no reload here.
                    intent.putExtra("indicatorId", unGrouped.getId().toString());
                    intent.putExtra("indicatorTitle", unGrouped.getDescription());
                    intent.putExtra("appType", unGrouped.getAppType());
                    startActivityForResult(intent, 1210);
                } else {
                    completeActivity(0, null, unGrouped);
                }
            } else {
                GroupList group = this.indicatorsStemexListRecyclerAdapter.refurbishedList.get(position);
                if (group.getAppType() == 2 || group.getAppType() == 3) {
                    showActionCantBePerformedDialog();
                } else if (direction == ItemTouchHelper.RIGHT) {
                    if (group.getStatus() == 2 || group.getStatus() == 4) {
                        approveReported(group.getId(), group.getAppType());
                    } else {
                        sendReminder(1, group, null);
                    }
                } else if (group.getStatus() == 2 || group.getStatus() == 4) {
                    Intent intent2 = new Intent(getActivity(), RejectAcitivtiesActivity.class);
                    intent2.putExtra("indicatorId", group.getId().toString());
                    intent2.putExtra("indicatorTitle", group.getDescription());
                    intent2.putExtra("appType", group.getAppType());
                    startActivityForResult(intent2, 1210);
                } else {
                    completeActivity(1, group, null);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * appType 1 goes to the alternate approval endpoint and every other value to the standard one.
     * On success in list mode, pageIndex resets to 1 and the accumulated rows are cleared so the
     * refetch does not append them again; getFollowingData then reloads with the overlay. A
     * non-success status or a failure only hides the overlay.
     */
    private void approveReported(int id, int appType) {
        IndicatorKTXKt.showProgress(this);
        String urlPost = appType != 1 ? String.format("%s%s", "https://web.indicators.example/WebApi/", "api/IndicatorStemeXe/ApproveReported") : String.format("%s%s", "https://web.indicators.example/WebApi/", "api/IndicatorStemeXe/EngPro/ApproveReported");
        APIHelper.enqueueWithRetry(RestClient.Companion.getDefaultClient().aprroveReportedIndicatorStemex(urlPost,
                preferencesHelper.getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                id), new Callback<BaseResponse>() {
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    IndicatorKTXKt.hideProgress();
                    if (!isFetchGroupsCall) {
                        pageIndex = 1;
                        if (responseResultSuccess != null && responseResultSuccess.getUngrouped() != null) {
                            responseResultSuccess.getUngrouped().clear();
                        }
                    }
                    getFollowingData(true, selectedGroup, false);
                    return;
                }
                IndicatorKTXKt.hideProgress();
            }

            public void onFailure(Call<BaseResponse> call, Throwable t) {
                IndicatorKTXKt.hideProgress();
            }
        });
    }





    /**
     * groupType here is the caller's source selector, 0 for an ungrouped row and 1 for a grouped
     * row, and shadows the fragment's field.
     */
    private void completeActivity(int groupType, GroupList item, UnGrouped u) {
        completeOrCancelActivity(groupType, item, u);
    }


    /**
     * Reminders go through the share sheet with the row in whichever slot the selector names.
     */
    private void sendReminder(int groupType, GroupList item, UnGrouped u) {
        showSocialShareActionSheet(groupType, u, item);
    }


    /**
     * Copies the row's fields from u when the selector is 0 and from item otherwise into a new
     * UnGrouped with important cleared, so the object the selector names must be non-null. It then
     * opens the log screen with request code 1196 in completion mode with a group type of 0.
     */
    private void completeOrCancelActivity(int groupType, GroupList item, UnGrouped u) {
        UnGrouped unGrouped = new UnGrouped();
        unGrouped.setId(groupType == 0 ? u.getId() : item.getId());
        unGrouped.setEffortInHour(groupType == 0 ? u.getEffortInHour() : item.getEffortInHour());
        unGrouped.setEffortInMinutes(groupType == 0 ? u.getEffortInMinutes() : item.getEffortInMinutes());
        unGrouped.setEffortSum(groupType == 0 ? u.getEffortSum() : item.getEffortSum());
        unGrouped.setEffortInHour(groupType == 0 ? u.getEffortInHour() : item.getEffortInHour());
        unGrouped.setTargetValue(groupType == 0 ? u.getTargetValue() : item.getTargetValue());
        unGrouped.setActualValue(groupType == 0 ? u.getActualValue() : item.getActualValue());
        unGrouped.setDueDate(groupType == 0 ? u.dueDate : item.dueDate);
        unGrouped.setCreatedBy(groupType == 0 ? u.getCreatedBy() : item.getCreatedBy());
        unGrouped.setDescription(groupType == 0 ? u.getDescription() : item.getDescription());
        unGrouped.setParentBoardId(groupType == 0 ? u.getParentBoardId() : item.getParentBoardId());
        unGrouped.setParentBoardName(groupType == 0 ? u.getParentBoardName() : item.getParentBoardName());
        unGrouped.setScore(groupType == 0 ? u.getScore() : item.getScore());
        unGrouped.setStatus(groupType == 0 ? u.getStatus() : item.getStatus());
        unGrouped.setAppType(groupType == 0 ? u.getAppType() : item.getAppType());
        unGrouped.setUserOwner(groupType == 0 ? u.getUserOwner() : item.getUserOwner());
        unGrouped.setImportant(false);
        unGrouped.setCreatedByUserId(groupType == 0 ? u.getCreatedByUserId() : item.getCreatedByUserId());
        Intent intent = new Intent(getActivity(), LogActualActivity.class);
        intent.putExtra("StemexObject", unGrouped);
        intent.putExtra("logActual", false);
        intent.putExtra("groupType", 0);
        intent.putExtra("isComplete", true);
        startActivityForResult(intent, 1196);
    }

    /**
     * Stored statically, so the listener outlives any single fragment instance.
     */
    public static void setActivityModuleListener(ActivityModuleListener modularListener) {
        activityModuleListener = modularListener;
    }

    /**
     * Bottom sheet with three social buttons hidden and the in-app share button shown. Both share
     * buttons hand the row to the listener with a medium and then dismiss the sheet; the row is g1
     * for selector 0 and g2 otherwise.
     */
    private void showSocialShareActionSheet(int groupType, UnGrouped g1, GroupList g2) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
        View sheetView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_social_share_indicator, null);
        bottomSheetDialog.setContentView(sheetView);
        // requireNonNull throws if the dialog has no window when its sheet container is given a
        // transparent background.
        Objects.requireNonNull(bottomSheetDialog.getWindow()).findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);
        sheetView.findViewById(R.id.btnLinkedIn).setVisibility(View.GONE);
        sheetView.findViewById(R.id.btnTwitter).setVisibility(View.GONE);
        sheetView.findViewById(R.id.btnFb).setVisibility(View.GONE);
        sheetView.findViewById(R.id.btnShareInStemeXe).setVisibility(View.VISIBLE);
        sheetView.findViewById(R.id.btnShareInStemeXe).setOnClickListener(v -> {
            if (activityModuleListener != null) {
                activityModuleListener.handleDynamicLinkByMedium(DynamicLinkMedium.CHAT, groupType == 0 ? g1 : g2);
            }
            bottomSheetDialog.dismiss();
        });
        sheetView.findViewById(R.id.btnMore).setOnClickListener((v) -> {
            if (activityModuleListener != null) {
                activityModuleListener.handleDynamicLinkByMedium(DynamicLinkMedium.OTHER, groupType == 0 ? g1 : g2);
            }
            bottomSheetDialog.dismiss();
        });
        sheetView.findViewById(R.id.btnCancel).setOnClickListener((v) -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
    }

    private String getStatus(GroupList item) {
        Integer currentScore = item.getScore();
        Integer currentStatus = item.getStatus();
        BigDecimal currentActualValue = item.getActualValue();
        item.getAppType();
        Integer mytotalClaims = item.getTotalClaims();
        boolean isRejected = item.isRejected();
        boolean isReassigned = item.isReassigned();
        boolean isShared = item.isShared();
        if (currentActualValue != null && currentStatus != null && currentStatus != 2 && currentStatus != 4) {
            return getResources().getString(R.string.in_progress);
        }
        if (isReassigned) {
            return getResources().getString(R.string.reassigned);
        }
        if (isRejected) {
            return getResources().getString(R.string.rejected);
        }
        if (currentScore == null && currentStatus != null && currentStatus != 2 && currentStatus != 4) {
            return getResources().getString(R.string.not_started);
        }
        if (currentScore != null && currentStatus != 2 && currentStatus != 4) {
            return getResources().getString(R.string.in_progress);
        }
        if (currentStatus != null && currentStatus == 2) {
            return getResources().getString(R.string.done_);
        }
        if (currentStatus != null && currentStatus == 4) {
            return getResources().getString(R.string.cancelled);
        }
        return getResources().getString(R.string.not_started);
    }


    /**
     * Clears the search when attached, which fires the text watcher the same way onHiddenChanged
     * does. Any exception is logged and discarded.
     */
    public void onSupportVisibleParent() {
        try {
            if (isAdded()) {
                this.etSearch.setText(null);
                this.etSearch.clearFocus();
                this.keyword = "";
            }
        } catch (Exception e) {
            Log.d(TAG, "onSupportVisibleParent: " + e.getMessage());
        }
    }

    /**
     * Acts only on RESULT_OK from the filter screen (1212) with data. The returned selection
     * replaces the stored one, paging restarts at 1, and the filter view and data are rebuilt.
     * Other request codes, 1210 and 1196 included, cause nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("onActivityResult isThisScreenUpdated");
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1212 && data != null) {

                ActivitesFollowingListFragment.Companion.setSelectedFilters((ArrayList<MainViewModel>) data.getSerializableExtra("followingSelectedList"));
                pageIndex = 1;
                checkAndUpdateFilterView();
            }
        }

    }

    /**
     * Turns the stored selection into the companion's request fields. After clearFilter, each
     * checked child is mapped by type: 1 to the due date, 9 to a tag name, 2 to a status by name,
     * 3 to priority 1 and 7 to followed 1. Types 4, 5, 6 and 10 add server ids to users, boards,
     * tactics and types, skipping -11. It then sets the active-filter dot, resets the result and
     * sends a first-time request.
     */
    private void checkAndUpdateFilterView(){
        ibFilter.setImageResource(R.drawable.ic_out_lined_filter);
        ibFilter.setVisibility(View.VISIBLE);
        ActivitesFollowingListFragment.Companion.clearFilter();
        if (ActivitesFollowingListFragment.Companion.getSelectedFilters().size() > 0) {
            for (MainViewModel model : ActivitesFollowingListFragment.Companion.getSelectedFilters()) {
                if (model.getChildMainViewModels() != null) {
                    for (int index = 0; index < model.getChildMainViewModels().size(); index++) {
                        if (model.getChildMainViewModels().get(index).isChecked()) {
                            if (model.getChildMainViewModels().get(index).getType() == 1) {
                                ActivitesFollowingListFragment.Companion.setSelectedDate(FormatsUtil.getInstance().getApiFormatDate().format(DynamicFilterActivity.dueDateFollowing));
                            } else if (model.getChildMainViewModels().get(index).getType() == 9 && model.getChildMainViewModels().get(index).isChecked()) {
                                ActivitesFollowingListFragment.Companion.getSelectedTags().add(model.getChildMainViewModels().get(index).getName());
                            } else if (model.getChildMainViewModels().get(index).getType() == 2) {
                                // Names decide the bucket. Pending, accepted and declined go to
                                // assignee ids 0 to 2; assigned, approved, rejected and reassigned
                                // to assignor ids 0 to 3; planned, in progress, completed and
                                // cancelled to status ids 6, 5, 2 and 4. Example: checking
                                // completed adds 2 to the statuses.
                                if (getString(R.string.pending).equals(model.getChildMainViewModels().get(index).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedAssigneeStatusIds().add(0);
                                } else if (getString(R.string.accepted).equals(model.getChildMainViewModels().get(index).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedAssigneeStatusIds().add(1);
                                } else if (getString(R.string.declined).equals(model.getChildMainViewModels().get(index).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedAssigneeStatusIds().add(2);
                                } else if (getString(R.string.assigned).equals(model.getChildMainViewModels().get(index).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedAssignorStatusIds().add(0);
                                } else if (getString(R.string.approved).equals(model.getChildMainViewModels().get(index).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedAssignorStatusIds().add(1);
                                } else if (getString(R.string.rejected).equals(model.getChildMainViewModels().get(index).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedAssignorStatusIds().add(2);
                                } else if (getString(R.string.reassigned).equals(model.getChildMainViewModels().get(index).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedAssignorStatusIds().add(3);
                                } else if (getString(R.string.planned).equals(model.getChildMainViewModels().get(index).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedStatuses().add(6);
                                } else if (getString(R.string.in_progress).equals(model.getChildMainViewModels().get(index).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedStatuses().add(5);
                                } else if (getString(R.string.completed_).equals(model.getChildMainViewModels().get(index).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedStatuses().add(2);
                                } else if (getString(R.string.cancelled).equals(model.getChildMainViewModels().get(index).getName())) {
                                    ActivitesFollowingListFragment.Companion.getSelectedStatuses().add(4);
                                }

                            } else if (model.getChildMainViewModels().get(index).getType() == 3) {
                                ActivitesFollowingListFragment.Companion.setSelectedPriority(1);
                            } else if (model.getChildMainViewModels().get(index).getType() == 7) {

                                ActivitesFollowingListFragment.Companion.setSelectedFollowed(1);
                            } else if (model.getChildMainViewModels().get(index).getType() == 4) {
                                if (model.getChildMainViewModels().get(index).getServerId() != -11) {
                                    ActivitesFollowingListFragment.Companion.getSelectedUsers().add(model.getChildMainViewModels().get(index).getServerId());
                                }
                            } else if (model.getChildMainViewModels().get(index).getType() == 5) {
                                if (model.getChildMainViewModels().get(index).getServerId() != -11) {
                                    ActivitesFollowingListFragment.Companion.getSelectedBoards().add(model.getChildMainViewModels().get(index).getServerId());
                                }
                            } else if (model.getChildMainViewModels().get(index).getType() == 6) {
                                if (model.getChildMainViewModels().get(index).getServerId() != -11) {
                                    ActivitesFollowingListFragment.Companion.getSelectedTactics().add(model.getChildMainViewModels().get(index).getServerId());
                                }
                            } else if (model.getChildMainViewModels().get(index).getType() == 10) {
                                if (model.getChildMainViewModels().get(index).getServerId() != -11) {
                                    ActivitesFollowingListFragment.Companion.getSelectedTypes().add(model.getChildMainViewModels().get(index).getServerId());
                                }
                            }
                        }
                    }
                }
            }
        }
        // The due date is taken whenever the filter screen holds one, whether or not a date child
        // was checked.
        if (DynamicFilterActivity.dueDateFollowing != null) {
            ActivitesFollowingListFragment.Companion.setSelectedDate(FormatsUtil.getInstance().getApiFormatDate().format(DynamicFilterActivity.dueDateFollowing));
            ibFilter.setImageResource(R.drawable.ic_out_lined_filter);
        }

        ibFilter.setImageResource(R.drawable.ic_out_lined_filter);

        // The dot shows when any listed collection is non-empty or when priority, followed or the
        // due date is set.
        if (ActivitesFollowingListFragment.Companion.getSelectedStatuses().size() == 0
                && ActivitesFollowingListFragment.Companion.getSelectedTags().size() == 0
                && ActivitesFollowingListFragment.Companion.getSelectedTypes().size() == 0
                && ActivitesFollowingListFragment.Companion.getSelectedBoards().size() == 0
                && ActivitesFollowingListFragment.Companion.getSelectedTactics().size() == 0
                && ActivitesFollowingListFragment.Companion.getSelectedUsers().size() == 0
                && ActivitesFollowingListFragment.Companion.getSelectedPriority() == null
                && ActivitesFollowingListFragment.Companion.getSelectedFollowed() == null
                && DynamicFilterActivity.dueDateFollowing == null) {
            this.ivFilterActiveIndicator.setVisibility(View.GONE);
        } else {
            this.ivFilterActiveIndicator.setVisibility(View.VISIBLE);


        }
        // For groupType 0 the current mode is kept; in list mode that means page 1 is fetched,
        // since onActivityResult reset pageIndex.
        if (groupType != 0) {
            this.isFetchGroupsCall = true;
        }
        this.isLoadMore = false;
        resetView();
        getFollowingData(true, this.selectedGroup, true);

    }



    @Override
    public void onMove(int sourcePosition, int targetPosition) {


    }
}
