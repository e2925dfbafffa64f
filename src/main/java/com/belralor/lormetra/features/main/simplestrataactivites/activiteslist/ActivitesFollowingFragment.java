/*
 * Shows a searchable, filterable list of activities from a remote service, with paging, swipe
 * actions and sharing. onActivityCreated and setUserVisibleHint wire up the views and call
 * initializeData, which delegates to getFollowingData. getFollowingData builds a request from the
 * keyword, groupType, paging fields and the filter selections held in
 * ActivitesFollowingListFragment.Companion, posts it with a bearer token and merges the reply into
 * responseResultSuccess. isFetchGroupsCall chooses between the groups endpoint and the paged items
 * endpoint, and a successful groups reply turns it off. Filter choices return from
 * DynamicFilterActivity through onActivityResult, which rebuilds the shared selection lists and
 * fetches again. Swipes on ungrouped rows lead to the approve, reject, complete or share flows.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.indicators.adapters.IndicatorsStemexFollowingListRecyclerAdapter;
import com.lormetra.indicators.data.models.AllDefinitionsBean;
import com.lormetra.indicators.adapters.IndicatorsStemexListRecyclerAdapter;
import com.lormetra.indicators.fragments.ActivitesFollowingListFragment;
import com.belralor.lormetra.AndroidApplication;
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
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.EngProResponseModel;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.Group;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.GroupList;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.ResponseResultSuccess;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.UnGrouped;
import com.belralor.lormetra.core.ion.responsebeans.simplestrata.WeekDays;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.FireBaseManager;
import com.belralor.lormetra.core.managers.SimpleStrataManager;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.main.MainTabsActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.ConfirmationSSDialogFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.FormatsUtil;
import com.belralor.lormetra.features.main.simplestrataactivites.GetAllByGroupForMineRequestModel;
import com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter.DynamicFilterActivity;
import com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter.FilterModel;
import com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter.MainViewModel;
import com.belralor.lormetra.features.main.simplestrataactivites.rest.RestClient;
import com.belralor.lormetra.features.main.simplestrataactivites.utils.APIHelper;
import com.belralor.lormetra.features.utils.Utility;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the swipe callbacks of RecyclerItemTouchHelper (onSwiped, onMove) and the
 * parent-visibility callback onSupportVisibleParent. It shares filter selections with other
 * screens through the static state of ActivitesFollowingListFragment.Companion, so filters applied
 * here also change what those holders return elsewhere.
 */
public class ActivitesFollowingFragment extends BaseMainFragment implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, ActivitesFollowingListFragment.LifecycleParentFragment {


    /**
     * Kept to 23 characters, the tag length limit that Log enforces on older Android versions.
     */
    private static final String TAG = "ActivitesFollowingFragm";
    @BindView(R.id.add_activity_following_button)
    Button addActivityButton;

    Bundle args;
    /**
     * The most recent list request. Each getFollowingData call replaces it, cancellApiCall cancels
     * it while a search is typed, and the response handler checks isExecuted on it before hiding
     * the load-more footer.
     */
    Call<BaseResponse> callGetAllByGroupIndicatorStemex;
    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView emptyDesc;

    @BindView(R.id.llEmptyMsg)
    LinearLayout emptyView;


    @BindView(R.id.et_search)
    AppCompatEditText etSearch;

    @BindView(R.id.flFilterView)
    FrameLayout filterFrameLayout;

    @BindView(R.id.ib_clear)
    ImageButton ibClear;
    @BindView(R.id.ib_filter)
    AppCompatImageButton ibFilter;



    /**
     * The following-list adapter that initializeAdapter puts on the RecyclerView when groupType is
     * 4 and the reply has content.
     */
    IndicatorsStemexFollowingListRecyclerAdapter indicatorsStemexFollowingListRecyclerAdapter;

    /**
     * The adapter that initializeDueDateAdapter installs. A completed page load with groupType 0
     * refreshes it through notifyDataSetChanged.
     */
    IndicatorsStemexListRecyclerAdapter indicatorsStemexListRecyclerAdapter;



    @BindView(R.id.iv_filter_active_indicator)
    ImageView ivFilterActiveIndicator;
    /**
     * Created again in onActivityCreated and in setUserVisibleHint. setupLoadMore passes it to
     * EndlessRecyclerViewScrollListener, so it must exist before setupLoadMore runs.
     */
    LinearLayoutManager llm;

    /**
     * The holder from the latest swipe, stored at the start of onSwiped.
     */
    private RecyclerView.ViewHolder mViewHolder;

    /**
     * Kept so that initViews can remove the earlier watcher before adding a new one. initViews
     * runs on creation and again each time the fragment becomes visible, so without the removal
     * the watchers would pile up and one keystroke would start several requests.
     */
    private TextWatcher searchWatcher;

    /**
     * Kept for the same reason as searchWatcher: setupLoadMore removes the previous scroll
     * listener, so only one listener requests pages at a time.
     */
    private RecyclerView.OnScrollListener loadMoreListener;


    /**
     * Footer progress for paging. getFollowingData shows it only when isLoadMore is set and
     * groupType is not 4.
     */
    @BindView(R.id.pbLoadMore)
    ProgressBar pbLoadMore;

    /**
     * Fragment-level progress for requests made without the activity-wide indicator. onSwiped also
     * reads its visibility and ignores swipes while it is showing.
     */
    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.recycler_view_following)
    RecyclerView recyclerView;

    /**
     * The accumulated result. resetView replaces it with empty lists, a groups reply sets its
     * groups, each page reply appends to its ungrouped list, and onSwiped looks up the swiped row
     * in that list by position.
     */
    private ResponseResultSuccess responseResultSuccess;
    /**
     * When true, the next request goes to the groups endpoint and carries the filter selections.
     * When false, it goes to the items endpoint and carries pageIndex and pageSize. Search, filter
     * changes and becoming visible set it to true. The first successful groups reply for a
     * groupType other than 4 sets it to false.
     */
    public Boolean isFetchGroupsCall = true;
    /**
     * Set when a scroll-triggered page is requested, so that further scroll events are ignored
     * until a reply clears it. While it is set, the full-screen progress indicators are not shown.
     */
    public Boolean isLoadMore = false;
    /**
     * The 1-based page number sent on item requests. Search and filter changes reset it to 1, and
     * each load-more adds 1.
     */
    public int pageIndex = 1;
    /**
     * Defaults to 4 and is replaced by the "groupType" argument. Value 4 enables the filter button
     * and the GroupByPeople reply branch, 1 adds group info to requests and keeps the selected
     * group while searching, and 0 is the only value for which swipes act.
     */
    int groupType = 4;
    /**
     * The search text sent with every request. It is cleared whenever the fragment is hidden or
     * shown again.
     */
    String keyword = "";


    /**
     * The group whose items are being requested. Each getFollowingData call sets it, and it is
     * cleared when a groups reply contains no group with its subtype.
     */
    private Group selectedGroup = null;

    private final int top = 20;
    /**
     * Items per page, sent only with item requests and not with group requests.
     */
    private final int pageSize = 20;
    /**
     * When true, the filter sections leave out the feedback, board and job sections and the
     * pending and declined statuses, blank the status title and pre-mark not-started and
     * in-progress.
     */
    boolean isSharedContainer=false;

    /**
     * A running id counter that each populate step post-increments, so every definition bean and
     * child row gets a distinct id. With isSharedContainer false, the status section uses 1 to 6
     * for its beans and 7 to 12 for its rows. Feedback uses 13 to 16 and then 17 to 20. Priority's
     * row takes 21 and followed's row takes 22. The value passed to DynamicFilterActivity is
     * therefore 23.
     */
    private int FILTER_CURRENT_INDEX = 1;
    /**
     * The filter sections built by populateFiltersForFollowingTab and handed to
     * DynamicFilterActivity as the "followingSelectedFilter" extra.
     */
    private ArrayList<FilterModel> filterModelList;

    /**
     * Built from the application context when the field is initialised, so creating it does not
     * need the fragment to be attached.
     */
    public AppPreferencesHelper preferencesHelper = new AppPreferencesHelper(AndroidApplication.Companion.applicationContext(),
            AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());

    @Override
    public int layoutId() {
        return R.layout.fragment_activities_following;
    }

    /**
     * Stores groupType and the serialised model in the arguments. The add button later forwards
     * the "engProModel" entry to the add screen, and onActivityCreated reads groupType back.
     */
    public static ActivitesFollowingFragment
    newInstance(int groupType, EngProResponseModel model) {
        ActivitesFollowingFragment activitiesFragment = new ActivitesFollowingFragment();
        Bundle args = new Bundle();
        args.putInt("groupType", groupType);
        args.putSerializable("engProModel", model);
        activitiesFragment.isFetchGroupsCall = true;
        activitiesFragment.setArguments(args);
        return activitiesFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Reads the arguments before setup so that initViews sees the real groupType. This decides
        // whether the filter button and filter sections are created.
        if (getArguments() != null) {
            args = getArguments();
            groupType = args.getInt("groupType");
            isFetchGroupsCall = true;
        }
        // Any exception from the base implementation is caught and ignored. Setup then continues
        // only if the view exists and the fragment is still attached.
        try {
            super.onActivityCreated(savedInstanceState);
        }catch (Exception e){
        }
        if (getView() == null || !isAdded()) return;
        // Stays hidden until a reply decides between the list and the empty message.
        emptyView.setVisibility(View.GONE);
        initViews();
        if(isAdded() ) {

            llm = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(llm);
        }

        // Registers this fragment as the swipe listener, with LEFT and RIGHT as the directions
        // given. Swipes arrive in onSwiped.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);

        // Passes the current result and group, which may still be null at this point. The method
        // sets the list adapter and stops early when that adapter is null.
        initializeDueDateAdapter(responseResultSuccess,selectedGroup,false);
    }

    /**
     * Clearing the box fires the search watcher while keyword still holds the old text. If a
     * search was active, the watcher therefore resets paging and fetches the unfiltered list
     * before keyword is cleared here.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        etSearch.setText(null);
        etSearch.clearFocus();
        keyword = "";
        Log.d(TAG, "onSupportInvisible: keyword");
    }

    /**
     * Wires the add, clear, filter and search controls. It can run more than once because the
     * previous search watcher is removed before a new one is added.
     */
    private void initViews() {
        addActivityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen with request code 1203. onActivityResult here acts only on
                // 1212, so returning from this screen does not reload the list in this fragment.
                Intent intent = new Intent(getActivity(), AddActivityMineActivity.class);
                intent.putExtra("isForAssignedTo",true);
                intent.putExtra("engProModel",getArguments()
                        .getSerializable("engProModel"));
                startActivityForResult(intent,1203);
            }
        });


        // Sets the default empty-state text. The empty view itself stays hidden until
        // showEmptyView runs.
        progressBar.setVisibility(View.GONE);
        emptyDesc.setVisibility(View.VISIBLE);
        emptyDesc.setText(getString(R.string.no_result_found));
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
            }
        });
        // Only groupType 4 builds filter sections and shows the filter button. The filter screen's
        // answer comes back under request code 1212.
        if(groupType == 4){
            populateFiltersForFollowingTab();
            ibFilter.setVisibility(View.VISIBLE);
            ibFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the shared current selections, the section definitions, flags that
                    // mark the following tab, a userId of -1 and the next free id from
                    // FILTER_CURRENT_INDEX.
                    Intent intent=new Intent(requireContext(),  DynamicFilterActivity.class);
                    intent.putExtra("followingSelectedList",ActivitesFollowingListFragment.Companion.getSelectedFilters());
                    intent.putExtra("followingSelectedFilter",filterModelList);
                    intent.putExtra("followingIsSingleSelection",false);
                    intent.putExtra("isFromBacklog",false);
                    intent.putExtra("isFromMine",false);
                    intent.putExtra("isShared",false);
                    intent.putExtra("isFromFollowing",true);
                    intent.putExtra("userId",-1);
                    intent.putExtra(IdenediEnums.KEY_CURRENT_INDEX, FILTER_CURRENT_INDEX);
                    startActivityForResult(intent, 1212);

                }
            });
        }

        filterFrameLayout.setVisibility(View.GONE);
        etSearch.setHint(getString(R.string.hint_search));



        // Removes the watcher from an earlier initViews call before adding the new one.
        if (searchWatcher != null) etSearch.removeTextChangedListener(searchWatcher);
        etSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ignores events where the old keyword and the new text are both empty, such as
                // setText(null) on an empty box. Clearing an empty box therefore does not refetch.
                if (keyword.isEmpty() && s.toString().isEmpty()) {
                    return;
                }
                System.out.println("onTextChanged");
                keyword = s.toString();
                // onTextChanged runs after the text has changed, so cancellApiCall sees the new
                // text. It cancels the previous request only when that text is non-empty.
                cancellApiCall();
                isFetchGroupsCall = true;
                // Clearing the search hides the clear button, resets to page 1 and refetches.
                // groupType 1 keeps selectedGroup and reinstalls the scroll listener, while other
                // types send a null group.
                if (CommonObjects.testEmpty(keyword)) {
                    ibClear.setVisibility(View.GONE);
                    if(groupType == 1) {
                        pageIndex = 1;
                        isLoadMore = false;
                        setupLoadMore();
                        initializeData(false, selectedGroup,true);
                    }
                    else{
                        pageIndex = 1;
                        isLoadMore = false;
                        initializeData(false, null,true);
                    }
                    return;
                }
                ibClear.setVisibility(View.VISIBLE);
                // Also cancels any NetworkManager request registered under tag 193 before the
                // keyword request is sent.
                NetworkManager.getInstance().cancelRequestByTag(193);
                System.out.println("onTextChanged2");


                // Same paging reset and refetch as the cleared-search branch, with the clear
                // button left visible.
                if(groupType == 1) {
                    pageIndex = 1;
                    isLoadMore = false;
                    setupLoadMore();
                    initializeData(false, selectedGroup,true);
                }
                else{
                    pageIndex = 1;
                    isLoadMore = false;

                    initializeData(false, null,true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Builds the sections in a fixed order: status, feedback, priority, followed, board, job. Ids
     * start again from 1 on every call.
     */
    private void populateFiltersForFollowingTab(){
        FILTER_CURRENT_INDEX=1;
        filterModelList=new ArrayList<>();
        filterModelList.add(populateStatusSection());
        if(!isSharedContainer)
        filterModelList.add(populateFeedbackSection());
        filterModelList.add(populatePrioritySection());
        filterModelList.add(populateFollowingSection());

        if(!isSharedContainer) {
            filterModelList.add(populateBoardSection());
            filterModelList.add(populateJobSection());
        }
    }

    /**
     * The header has id 0 and type 2. Each row receives a fresh id from FILTER_CURRENT_INDEX and
     * carries its bean's id as the fourth argument. The last argument is true only for not-started
     * and in-progress rows when isSharedContainer is true.
     */
    private FilterModel populateStatusSection(){

        MainViewModel mainViewModel=new MainViewModel(0,!isSharedContainer?getString(R.string.status):"",2,2,false);

        ArrayList<MainViewModel> status=new ArrayList<>();
        ArrayList<AllDefinitionsBean> definitionsBeans=new ArrayList<>();
        if(!isSharedContainer)//DOESN'T HAVE PENDING
        definitionsBeans.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++,getString(R.string.pending),"Color","6"));
        definitionsBeans.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++,getString(R.string.not_started),"Color","6"));
        definitionsBeans.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++,getString(R.string.in_progress),"Color","5"));
        definitionsBeans.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++,getString(R.string.done),"Color","2"));
        definitionsBeans.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++,getString(R.string.cancelled),"Color","4"));
        if(!isSharedContainer)
            definitionsBeans.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++,getString(R.string.declined),"Color","10"));

        for (AllDefinitionsBean item:definitionsBeans){
            boolean isInitialized=
                    item.getName().equals(getString(R.string.not_started))
                            ||item.getName().equals(getString(R.string.in_progress));

            // Row names are the localised strings, and checkAndUpdateFilterView later matches
            // checked rows by those same strings.
            status.add(new MainViewModel(FILTER_CURRENT_INDEX++,item.getName(),2,item.getId(),isSharedContainer && isInitialized));
        }
        return new FilterModel(mainViewModel,status);

    }


    /**
     * Its rows also use type 2, so checkAndUpdateFilterView tells them apart from status rows only
     * by name. The "assigned" row is the only one built with a true last argument.
     */
    private FilterModel populateFeedbackSection(){
        MainViewModel mainViewModel=new MainViewModel(0,
                getString( R.string.feedback),8,2,false);

        ArrayList<MainViewModel> assignee=new ArrayList<>();
        ArrayList<AllDefinitionsBean> definitionsBeans=new ArrayList<>();
        definitionsBeans.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++,getString(R.string.assigned_),"Color",null));
        definitionsBeans.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++,getString(R.string.approved),"Color",null));
        definitionsBeans.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++,getString(R.string.rejected),"Color",null));
        definitionsBeans.add(new AllDefinitionsBean(FILTER_CURRENT_INDEX++,getString(R.string.reassigned),"Color",null));
        for (AllDefinitionsBean item:definitionsBeans){
            // Only the "assigned" row gets true as its last argument.
            boolean isInitialized=item.getName().equals(getString(R.string.assigned_));
            assignee.add(new MainViewModel(FILTER_CURRENT_INDEX++,item.getName(),2,item.getId(),isInitialized));
        }
        return new FilterModel(mainViewModel,assignee);

    }


    /**
     * A single row for "important". Its bean id is fixed at 4 rather than taken from the counter.
     * The header's last argument is true when the shared selected priority equals 1.
     */
    private FilterModel populatePrioritySection(){
        MainViewModel mainViewModel=new MainViewModel(1,getString( R.string.priority),3,3,ActivitesFollowingListFragment.Companion.getSelectedPriority() != null && ActivitesFollowingListFragment.Companion.getSelectedPriority().intValue() == 1);
        ArrayList<MainViewModel> priority=new ArrayList<>();
        ArrayList<AllDefinitionsBean> definitionsBeans=new ArrayList<>();
        definitionsBeans.add(0,new AllDefinitionsBean(4,getString(R.string.important),"Color",null));

        for (AllDefinitionsBean item:definitionsBeans){
            priority.add(new MainViewModel(FILTER_CURRENT_INDEX++,item.getName(),3,item.getId(),false));
        }
        return new FilterModel(mainViewModel,priority);

    }

    /**
     * Mirrors the priority section with type 7. Its one row always gets true as its last argument,
     * and the header gets true when the shared selected followed value is 1.
     */
    private FilterModel populateFollowingSection(){
        MainViewModel mainViewModel=new MainViewModel(1,getString( R.string.followed),7,7,ActivitesFollowingListFragment.Companion.getSelectedFollowed() != null && ActivitesFollowingListFragment.Companion.getSelectedFollowed().intValue() == 1);
        ArrayList<MainViewModel> priority=new ArrayList<>();
        ArrayList<AllDefinitionsBean> definitionsBeans=new ArrayList<>();
        definitionsBeans.add(0,new AllDefinitionsBean(4,getString(R.string.followed),"Color",null));
        for (AllDefinitionsBean item:definitionsBeans){
            priority.add(new MainViewModel(FILTER_CURRENT_INDEX++,item.getName(),7,item.getId(),true));
        }
        return new FilterModel(mainViewModel,priority);

    }

    /**
     * Board and job sections start with empty row lists. The board rows are typed 5 and the job
     * rows 6, matching the branches in checkAndUpdateFilterView.
     */
    private FilterModel populateBoardSection(){

        MainViewModel mainViewModel=new MainViewModel(3,getString(R.string.board),5,5,false);
        ArrayList<MainViewModel> board=new ArrayList<>();
        return new FilterModel(mainViewModel,board);
    }

    private FilterModel populateJobSection(){

        MainViewModel mainViewModel=new MainViewModel(4,getString(R.string.job),6,6,false);
        ArrayList<MainViewModel> job=new ArrayList<>();
        return new FilterModel(mainViewModel,job);
    }


    /**
     * Does nothing for groupType 4. The page number from the listener is ignored because pageIndex
     * is tracked here, and the isLoadMore check drops scroll events while a page is still loading.
     */
    public void setupLoadMore() {

        if(groupType == 4) return;

        if (loadMoreListener != null) recyclerView.removeOnScrollListener(loadMoreListener);
        recyclerView.addOnScrollListener(loadMoreListener = new EndlessRecyclerViewScrollListener(llm) {

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!isLoadMore) {
                    isLoadMore = true;
                    pageIndex = pageIndex + 1;
                    getFollowingData(true, selectedGroup,false);
                }
            }

            @Override
            public int getFooterViewType(int viewType) {
                return viewType;
            }

        });
    }

    /**
     * Replaces the result with empty lists so that later page replies append to a clean list and
     * not to stale items. It is called before each full refetch.
     */
    public void resetView() {
        responseResultSuccess = new ResponseResultSuccess();
        responseResultSuccess.setUngrouped(new ArrayList<>());
        responseResultSuccess.setNewAssigned(new ArrayList<>());
        responseResultSuccess.setWeekDays(new WeekDays());
        responseResultSuccess.setGroups(new ArrayList<>());
    }



    /**
     * Delegates directly to getFollowingData.
     */
    public void initializeData(boolean showProgress , Group group, boolean isFirstTime) {
        getFollowingData(showProgress, group,isFirstTime);
    }

    /**
     * Sets the adapter on the RecyclerView even when it is null, which leaves the list without an
     * adapter, and registers its observer only when it is not null.
     */
    private void initializeDueDateAdapter(ResponseResultSuccess response, Group group, boolean isFirstTime) {
        recyclerView.setAdapter(indicatorsStemexListRecyclerAdapter);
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
     * Called on each groupType 4 reply that has content. Each call sets the following adapter and
     * registers another observer on it.
     */
    private void initializeAdapter(ResponseResultSuccess response) {


        recyclerView.setAdapter(indicatorsStemexFollowingListRecyclerAdapter);
        indicatorsStemexFollowingListRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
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
     * Acts only while the search box holds text and a request exists. Clearing the box therefore
     * lets the running request finish, and the refetch that follows replaces it.
     */
    private void cancellApiCall() {
        if (etSearch != null && etSearch.getText() != null && !CommonObjects.testEmpty(etSearch.getText().toString()) && callGetAllByGroupIndicatorStemex != null) {
            callGetAllByGroupIndicatorStemex.cancel();
            hideProgress();
        }
    }


    /**
     * Sends one request and merges its reply. The endpoint and payload depend on
     * isFetchGroupsCall, the merge depends on groupType, and showProgress chooses between the
     * activity-wide indicator and the fragment's own bar.
     */
    public void getFollowingData(boolean showProgress, Group pGroup , boolean isFirstTime) {

         // Recorded so that load-more pages and the groups reply can use the group chosen by the
         // latest caller.
         selectedGroup = pGroup;
        // With showProgress, the host MainTabsActivity shows its progress. Otherwise the fragment
        // bar is shown. Neither is shown during a load-more, which uses the footer instead.
        if(showProgress)
        {
            if(!isLoadMore)
            if(isAdded())
                ((MainTabsActivity)getActivity()).showProgress();
        }
        else
        {
            if(!isLoadMore)
                progressBar.setVisibility(View.VISIBLE);

        }
        if (isLoadMore && groupType != 4)
            pbLoadMore.setVisibility(View.VISIBLE);

        GetAllByGroupForMineRequestModel getAllByGroupForMineRequestModel = new GetAllByGroupForMineRequestModel();
        getAllByGroupForMineRequestModel.setKeyword(keyword);
        getAllByGroupForMineRequestModel.setGroupType(groupType);

        // Item requests carry only paging. Group requests carry the shared filter selections.
        // Priority and followed map 1 to true, any other number to false and null to null, so for
        // example an unset priority sends no important flag.
        if (!isFetchGroupsCall) {
            getAllByGroupForMineRequestModel.setPageIndex(pageIndex);
            getAllByGroupForMineRequestModel.setPageSize(pageSize);
        }
        else{

            getAllByGroupForMineRequestModel.setStatusIds(ActivitesFollowingListFragment.Companion.getSelectedStatuses());
            getAllByGroupForMineRequestModel.setAssignorStatusIds(ActivitesFollowingListFragment.Companion.getSelectedAssignorStatusIds());
            getAllByGroupForMineRequestModel.setAssigneeStatusIds(ActivitesFollowingListFragment.Companion.getSelectedAssigneeStatusIds());
            getAllByGroupForMineRequestModel.setTeamIds(ActivitesFollowingListFragment.Companion.getSelectedBoards());
            getAllByGroupForMineRequestModel.setTacticIds(ActivitesFollowingListFragment.Companion.getSelectedTactics());
            getAllByGroupForMineRequestModel.setCreatorIds(ActivitesFollowingListFragment.Companion.getSelectedUsers());
            getAllByGroupForMineRequestModel.setImportant(ActivitesFollowingListFragment.Companion.getSelectedPriority() == null ? null :
                    ActivitesFollowingListFragment.Companion.getSelectedPriority().intValue() == 1);
            getAllByGroupForMineRequestModel.setFollowed(ActivitesFollowingListFragment.Companion.getSelectedFollowed() != null ? ActivitesFollowingListFragment.Companion.getSelectedFollowed().intValue() == 1 : null);
            getAllByGroupForMineRequestModel.setDueDate(ActivitesFollowingListFragment.Companion.getSelectedDate());



        }



        String url;

        // If resolving the base URL throws, the activity progress is hidden and no request is
        // sent.
        try {
            if (isFetchGroupsCall) {


                    url = String.format("%s%s", getMBaseActivity().getResources().getString(R.string.url_base_simplestrata),
                            "api/IndicatorStemeXe/GetAllGroupsForFollowing");



            }
            else {

                        url = String.format("%s%s", getMBaseActivity().getResources().getString(R.string.url_base_simplestrata),
                                "api/IndicatorStemeXe/GetAllForFollowing");

            }
        } catch (Exception e) {
            if(isAdded())
                ((MainTabsActivity)getActivity()).hideProgress();
            return;
        }
        // For groupType 1, only the id, start and end dates and subtype of the chosen group are
        // copied into a new Group for the request.
        if(groupType == 1 && pGroup != null)
        {
            Group objectToSend = new Group();
            objectToSend.setId(pGroup.getId());

            objectToSend.setStartDate(pGroup.StartDate);
            objectToSend.setEndDate(pGroup.EndDate);
            objectToSend.setSubType(pGroup.getSubType());
            getAllByGroupForMineRequestModel.setGroupInfo(objectToSend);
        }
        Log.d(TAG, "getFollowingData: "+getAllByGroupForMineRequestModel);
        // The token comes from SimpleStrataManager on each call. The call is stored in the field
        // so that later searches can cancel it.
        callGetAllByGroupIndicatorStemex = RestClient.getClient().getAllByGroupIndicatorStemex(url, "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), getAllByGroupForMineRequestModel);

        APIHelper.enqueueWithRetry(callGetAllByGroupIndicatorStemex, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Replies for calls that were never executed are dropped before any view is
                // touched.
                if(!call.isExecuted())
                    return;
                if (response.isSuccessful()) {
                    if (callGetAllByGroupIndicatorStemex.isExecuted()) {
                        pbLoadMore.setVisibility(View.GONE);
                    }
                    if (isAdded())
                        ((MainTabsActivity) requireActivity()).hideProgress();
                    if(!showProgress) {
                        progressBar.setVisibility(View.GONE);
                    }
                    if (response.body() != null) {
                        BaseResponse resObj = response.body();
                        // Only response code 2000 with a non-null result is processed. The result
                        // is parsed with Gson from its string form into ResponseResultSuccess.
                        if (resObj.responseCode == 2000 && resObj.responseResult != null) {
                            Gson gson = new Gson();
                            ResponseResultSuccess response2 = gson.fromJson(resObj.responseResult.toString(), ResponseResultSuccess.class);

                            if (groupType == 4 ) {

                                // Because && binds before ||, this reads as "people groups
                                // non-empty" or "no keyword and a shared group present". For
                                // example, a search that returns no people groups shows the empty
                                // view even if a shared group exists.
                                if ((response2.getGroupByPeople() != null && !response2.getGroupByPeople().isEmpty()) || CommonObjects.testEmpty(keyword) && response2.getSharedGroup() != null ) {
                                    emptyView.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);

                                    initializeAdapter(response2);
                                } else {
                                    showEmptyView();
                                }
                            } else {

                                // An empty item page returns early. On page 1 it shows the empty
                                // view first. The return skips the reset of isLoadMore, so after
                                // an empty page the scroll listener requests no further pages.
                                // Empty groups replies fall through.
                                if (response2.getUngrouped() == null || (response2.getUngrouped() != null && response2.getUngrouped().size() == 0)) {
                                    if (pageIndex <= 1 && isFetchGroupsCall == false) {
                                        showEmptyView();
                                    }
                                    if(isFetchGroupsCall == false) return;
                                }
                                // Item replies append to the accumulated list. With a group, the
                                // new items are tagged with the group's name. Because they are the
                                // same objects just appended, the accumulated copies carry the
                                // name too. They are then added to the matching group's list,
                                // appended during load-more and replacing it on page 1.
                                if(isFetchGroupsCall == false){
                                    recyclerView.setVisibility(View.VISIBLE);
                                    emptyView.setVisibility(View.GONE);


                                    if (responseResultSuccess != null && responseResultSuccess.getUngrouped() != null && response2.getUngrouped() != null) {
                                        responseResultSuccess.getUngrouped().addAll(response2.getUngrouped());
                                        if(pGroup != null) {
                                            for (int i = 0; i < response2.getUngrouped().size(); i++) {
                                                response2.getUngrouped().get(i).setGroupName(pGroup.getGroupName());
                                            }
                                            for (int i = 0; i < responseResultSuccess.getGroups().size(); i++) {
                                                if (pGroup.getGroupName().equals(responseResultSuccess.getGroups().get(i).getGroupName())) {
                                                    if(isLoadMore){
                                                        responseResultSuccess.getGroups().get(i).getGroupList().addAll(response2.getUngrouped());
                                                    }else {
                                                        responseResultSuccess.getGroups().get(i).setGroupList(new ArrayList<>());
                                                        responseResultSuccess.getGroups().get(i).getGroupList().addAll(response2.getUngrouped());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // The first groups reply switches later requests to the items
                                // endpoint, stores the groups with empty item lists and keeps
                                // selectedGroup only if some group shares its subtype. For
                                // example, a null pGroup leaves matchSubtype false and clears
                                // selectedGroup.
                                if(isFetchGroupsCall)
                                {
                                    isFetchGroupsCall = false;
                                    if (response2.getGroups() == null || (response2.getGroups() != null && response2.getGroups().size() == 0)) {
                                        // isFetchGroupsCall has already been cleared, so the next
                                        // search or filter change must set it again to reload the
                                        // groups.
                                        showEmptyView();

                                        return;
                                    }
                                    else{

                                        if(responseResultSuccess == null)
                                            responseResultSuccess = new ResponseResultSuccess();
                                        responseResultSuccess.setGroups(response2.getGroups());
                                        boolean matchSubtype = false;
                                        for (int i = 0; i < responseResultSuccess.getGroups().size(); i++) {
                                            Log.d(TAG, "onResponse:group " + responseResultSuccess.getGroups().get(i));
                                            if (pGroup  != null && pGroup.getSubType().equals(responseResultSuccess.getGroups().get(i).getSubType()))
                                                matchSubtype = true;
                                            responseResultSuccess.getGroups().get(i).setGroupList(new ArrayList<>());
                                        }
                                        if(!matchSubtype) selectedGroup = null;
                                    }
                                }


                                // A finished load-more clears the flag so that scrolling can
                                // request the next page. groupType 0 refreshes its adapter in
                                // place. Otherwise the list is rendered, and the first page also
                                // installs the scroll listener.
                                if(isLoadMore)
                                {
                                    isLoadMore = false;
                                    if (groupType == 0) {
                                        indicatorsStemexListRecyclerAdapter.notifyDataSetChanged();
                                    } else {
                                        renderRequestList(responseResultSuccess, selectedGroup,isFirstTime);
                                    }
                                }
                                else{
                                    renderRequestList(responseResultSuccess, selectedGroup,isFirstTime);
                                    setupLoadMore();
                                }
                            }
                        }
                    }
                } else {
                    // An unsuccessful HTTP status hides all three indicators without changing the
                    // stored result.
                    pbLoadMore.setVisibility(View.GONE);
                    if (isAdded())
                        ((MainTabsActivity) requireActivity()).hideProgress();
                    if(!showProgress) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // The failed request's method, headers, body and URL are recorded together with
                // the error, and then every indicator is hidden.
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(),call.request().headers().toString(),(call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString()),call.request().url().toString(),t);

                pbLoadMore.setVisibility(View.GONE);
                if (isAdded())
                    ((MainTabsActivity) getActivity()).hideProgress();
                if(!showProgress) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Hides the empty view and the load-more footer once a reply has been merged.
     */
    private void renderRequestList(ResponseResultSuccess response2, Group gp,Boolean isFirstTime) {
        emptyView.setVisibility(View.GONE);
        pbLoadMore.setVisibility(View.GONE);

    }

    /**
     * Runs only while the fragment is attached. An empty search box shows the "empty here" label
     * and drops focus, and a non-empty box shows "no result found".
     */
    private void showEmptyView() {
        if (isAdded()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if(etSearch.getText().toString().isEmpty()){
                emptyDesc.setText(R.string.label_empty_here);
                etSearch.clearFocus();
            }
            else
                emptyDesc.setText(getString(R.string.no_result_found));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * True when setUserVisibleHint ran while the view existed, false otherwise.
     */
    private boolean isViewShown;


    /**
     * Whenever the view exists, the search is cleared, whether the fragment is being shown or
     * hidden. Becoming visible also resets the data and flags, rewires the views, recreates the
     * layout manager and fetches the groups again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        View view = getView();

        if (view != null) {

            isViewShown = true;
            if(isAdded()) {
                // As in onSupportInvisible, clearing the box can fire the search watcher and start
                // its own fetch before keyword is reset here.
                if(etSearch != null) {
                    etSearch.setText(null);
                    etSearch.clearFocus();
                }
                keyword = "";
            }

            if(isVisibleToUser) {
                isFetchGroupsCall = true;
                resetView();
                if(isAdded()) {
                    initViews();
                    if(isAdded() ) {
                        llm = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(llm);
                    }
                    progressBar.setVisibility(View.GONE);
                    // Uses the activity-wide progress only when the fragment is already resumed,
                    // and the fragment's own bar otherwise.
                    initializeData(isResumed(),selectedGroup,true);
                }
            }
        } else {
            isViewShown = false;
        }
    }



    /**
     * Shows a single-button notice and dismisses it when OK is tapped. The negative handler does
     * nothing.
     */
    public void showActionCantBePerformedDialog(){
        ConfirmationSSDialogFragment confirmationDialogFragment=ConfirmationSSDialogFragment.newInstance(mBaseActivity,"",getString(R.string.action_can_be_performed), getActivity().getResources().getString(R.string.dialog_btn_positive_ok),"");
        confirmationDialogFragment.setConfirmationDialogButtonsListener(new ConfirmationSSDialogFragment.ConfirmationDialogButtonsListener() {
            @Override
            public void onPositiveClicked() {
                confirmationDialogFragment.dismiss();
            }

            @Override
            public void onNegativeClicked() {

            }
        });
        confirmationDialogFragment.show(mBaseActivity.getSupportFragmentManager(),"");

    }
    /**
     * Swipes are ignored while the fragment progress bar is showing and for any groupType other
     * than 0. Any exception, such as a position outside the accumulated list, is caught and the
     * swipe is ignored.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        try {
            mViewHolder = viewHolder;
            if (progressBar.getVisibility() == View.VISIBLE) {
                return;
            }
            if (groupType != 0) {
                // Swipe actions are only handled for the ungrouped list
                return;
            }

            // The swipe position is used as an index into the accumulated ungrouped list, which
            // assumes the adapter rows follow that list's order.
            UnGrouped eachItem = responseResultSuccess.getUngrouped().get(position);

            // Rows with app type 2 or 3 accept no swipe action and show the notice instead.
            if(eachItem.getAppType() == 2 || eachItem.getAppType() == 3){
                showActionCantBePerformedDialog();
                return;
            }
            // A right swipe on status 2 or 4 approves the item; on any other status it opens the
            // share sheet. Other swipes reject a status 2 or 4 item in its own screen, or else open
            // the completion screen.
            if (direction == ItemTouchHelper.RIGHT) {
                if (eachItem.getStatus() == 2 || eachItem.getStatus() == 4) {
                    approveReported(eachItem.getId(),eachItem.getAppType());
                } else {
                    sendReminder(0, null,eachItem);
                }

            } else {
                if (eachItem.getStatus() == 2 || eachItem.getStatus() == 4) {
                    Intent intent = new Intent(getActivity(), RejectAcitivtiesActivity.class);
                    intent.putExtra("indicatorId", eachItem.getId().toString());
                    intent.putExtra("indicatorTitle", eachItem.getDescription());
                    intent.putExtra("appType", eachItem.getAppType());
                    // onActivityResult here handles only request code 1212, so finishing the
                    // reject screen (1210) or the completion screen (1196) does not reload this
                    // list.
                    startActivityForResult(intent, 1210);
                } else {
                    completeActivity(0, null,eachItem);
                }
            }
        } catch (Exception e) {

        }
    }



    /**
     * App type 1 uses the EngPro approve path, and any other type uses the general one. On success
     * the current view is refetched with the activity progress, using whatever isFetchGroupsCall
     * and pageIndex hold at that moment.
     */
    private void approveReported(int indicatorId, int apptype) {
        showProgress();

        String url;
        if(apptype == 1) {
            url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata),
                    "api/IndicatorStemeXe/EngPro/ApproveReported");
            preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_LOGGED_IN_USER_ID());
        }
        else {
            url = String.format("%s%s", getResources().getString(R.string.url_base_simplestrata),
                    "api/IndicatorStemeXe/ApproveReported");
        }

        Call<BaseResponse> callService= RestClient.getClient().aprroveReportedIndicatorStemex(url, "Bearer " + SimpleStrataManager.getInstance().getAccessTokenSimpleStrata(), indicatorId);

        APIHelper.enqueueWithRetry(callService, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

                if (response.isSuccessful()) {
                    hideProgress();

                    getFollowingData(true,selectedGroup,false);

                } else {
                    hideProgress();
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.INSTANCE.recordRetrofitFailureOnFirebase(call.request().method(),call.request().headers().toString(),(call.request().body() == null ? "" : Objects.requireNonNull(call.request().body()).toString()),call.request().url().toString(),t);

                hideProgress();
            }
        });
    }

    /**
     * Passing 0 makes completeOrCancelActivity read its fields from the UnGrouped row.
     */
    private void completeActivity(int groupType, GroupList item,UnGrouped unGrouped) {
        completeOrCancelActivity(groupType,item,unGrouped);
    }

    /**
     * Passing 0 makes the share sheet use the UnGrouped row and not the GroupList.
     */
    private void sendReminder(int groupType, GroupList item, UnGrouped unGrouped) {
        showSocialShareActionSheet(groupType,unGrouped,item);
    }

    /**
     * Copies the fields the completion screen needs from the UnGrouped row when parentGroupType is
     * 0 and from the GroupList otherwise, always clearing the important flag. It then opens
     * LogActualActivity in completion mode with groupType 0 and request code 1196.
     */
    private void completeOrCancelActivity(int parentGroupType, GroupList groupList, UnGrouped grouped) {
        UnGrouped unGrouped1=new UnGrouped();
        unGrouped1.setId(parentGroupType==0?grouped.getId():groupList.getId());
        unGrouped1.setEffortInHour(parentGroupType==0?grouped.getEffortInHour():groupList.getEffortInHour());
        unGrouped1.setEffortInMinutes(parentGroupType==0?grouped.getEffortInMinutes():groupList.getEffortInMinutes());
        unGrouped1.setEffortSum(parentGroupType==0?grouped.getEffortSum():groupList.getEffortSum());
        unGrouped1.setEffortInHour(parentGroupType==0?grouped.getEffortInHour():groupList.getEffortInHour());
        unGrouped1.setTargetValue(parentGroupType==0?grouped.getTargetValue():groupList.getTargetValue());
        unGrouped1.setActualValue(parentGroupType==0?grouped.getActualValue():groupList.getActualValue());
        unGrouped1.setDueDate(parentGroupType==0?grouped.dueDate:groupList.dueDate);
        unGrouped1.setCreatedBy(parentGroupType==0?grouped.getCreatedBy():groupList.getCreatedBy());
        unGrouped1.setDescription(parentGroupType==0?grouped.getDescription():groupList.getDescription());
        unGrouped1.setParentBoardId(parentGroupType==0?grouped.getParentBoardId():groupList.getParentBoardId());
        unGrouped1.setParentBoardName(parentGroupType==0?grouped.getParentBoardName():groupList.getParentBoardName());
        unGrouped1.setScore(parentGroupType==0?grouped.getScore():groupList.getScore());
        unGrouped1.setStatus(parentGroupType==0?grouped.getStatus():groupList.getStatus());
        unGrouped1.setAppType(parentGroupType==0?grouped.getAppType():groupList.getAppType());
        unGrouped1.setUserOwner(parentGroupType==0?grouped.getUserOwner():groupList.getUserOwner());
        unGrouped1.setImportant(false);
        unGrouped1.setCreatedByUserId(parentGroupType==0?grouped.getCreatedByUserId():groupList.getCreatedByUserId());

        Intent intent = new Intent(getActivity(), LogActualActivity.class);
        intent.putExtra("StemexObject", unGrouped1);
        intent.putExtra("logActual", false);
        intent.putExtra("groupType", 0);
        intent.putExtra("isComplete", true);
        startActivityForResult(intent, 1196);
    }
    /**
     * Hides the LinkedIn, Twitter and Facebook options and leaves in-app sharing and "more". The
     * UnGrouped row is passed where a GroupList is expected, which compiles only because UnGrouped
     * can be used as a GroupList.
     */
    private void showSocialShareActionSheet(int parentLevel, UnGrouped grouped, GroupList groupList) {
        final BottomSheetDialog bottomSheetSocialShareDialog = new BottomSheetDialog(getActivity());
        View bottomSheetView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_social_share, null);
        bottomSheetSocialShareDialog.setContentView(bottomSheetView);

        Objects.requireNonNull(bottomSheetSocialShareDialog.getWindow()).findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);

        bottomSheetView.findViewById(R.id.layout_linkedIn).setVisibility(View.GONE);
        bottomSheetView.findViewById(R.id.btnLinkedIn).setVisibility(View.GONE);
        bottomSheetView.findViewById(R.id.btnTwitter).setVisibility(View.GONE);
        bottomSheetView.findViewById(R.id.btnFb).setVisibility(View.GONE);
        bottomSheetView.findViewById(R.id.layout_twitter).setVisibility(View.GONE);
        bottomSheetView.findViewById(R.id.layout_fb).setVisibility(View.GONE);

        bottomSheetView.findViewById(R.id.btnShareInStemeXe).setVisibility(View.VISIBLE);
        bottomSheetView.findViewById(R.id.layout_share_in_stemexe).setVisibility(View.VISIBLE);

        // In-app sharing builds the link for the CHAT medium. Each button dismisses the sheet
        // right after link creation starts.
        bottomSheetView.findViewById(R.id.btnShareInStemeXe).setOnClickListener(view -> {

            createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium.CHAT, parentLevel == 0 ? grouped : groupList);
            bottomSheetSocialShareDialog.dismiss();
        });
        bottomSheetView.findViewById(R.id.btnMore).setOnClickListener(view -> {
            createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium.OTHER, parentLevel == 0 ? grouped : groupList);
            bottomSheetSocialShareDialog.dismiss();
        });

        bottomSheetView.findViewById(R.id.btnCancel).setOnClickListener(v -> bottomSheetSocialShareDialog.dismiss());

        bottomSheetSocialShareDialog.show();
    }
    /**
     * Builds a deep link whose query holds the sharer's identity, the activity id and the
     * URL-encoded description. If encoding throws, which a null description does, the name stays
     * empty and the link is still built.
     */
    private void createDynamicLinkByMedium(FireBaseManager.DynamicLinkMedium medium, GroupList productObject) {
        String link = "https://" + getActivity().getResources().getString(R.string.dynamic_link_share_product);
        String productName = "";

        try {
            productName = URLEncoder.encode(productObject.getDescription(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        link = link + "?referuseridenedi=" + UserConfig.getInstance().getIdentity() + "&activityid=" + productObject.getId()+ "&activityname=" + productName;
        showProgress();
        getResources();

        // The preview text is "Due On " followed by the due date in the details format from
        // FormatsUtil.
        String productDescription = "Due On " + FormatsUtil.getInstance().getDetailsFormat(getActivity()).format(productObject.getDueDate());

        System.out.println(productDescription + "description");
        DynamicLink.SocialMetaTagParameters socialMetaTagParameters = new DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(productObject.getDescription())
                .setDescription(productDescription)
                .setImageUrl(Uri.parse("https://assets.example/sharing-logo/staging.png"))
                .build();

        // When the short link arrives, the message is assembled as: description, a blank line,
        // "Status: " plus getStatus, "Progress: N% " when the score is non-zero, and the owner (or
        // the creator when there is no owner). A space, "Explore more about it: " and the link are
        // then appended.
        FireBaseManager.getInstance().generateDynamicShortLinkBySource(link, socialMetaTagParameters, FireBaseManager.DynamicLinkSource.ACTIVITY, medium, new FireBaseManager.DynamicLinkGenerationListener() {
            @Override
            public void onShortLinkSuccess(String shortLink) {
                hideProgress();
                switch (medium) {
                    case CHAT:
                        hideProgress();
                        StringBuilder sb1 = new StringBuilder();

                        if (productObject.getDescription() != null && !productObject.getDescription().isEmpty()) {
                            sb1.append(productObject.getDescription());
                        }

                        sb1.append(System.getProperty("line.separator"));
                        sb1.append(System.getProperty("line.separator"));

                        sb1.append("Status: ");
                        sb1.append(getStatus(productObject));
                        sb1.append(System.getProperty("line.separator"));

                        if (productObject.getScore() != null && productObject.getScore() != 0) {
                            sb1.append("Progress: ");

                            sb1.append(productObject.getScore());
                            sb1.append("% ");

                            sb1.append(System.getProperty("line.separator"));
                        }

                        if (productObject.getUserOwner() != null) {
                            sb1.append("Owner: ");
                            sb1.append(productObject.getUserOwner().getUserFirstName());
                            sb1.append(" ");
                            sb1.append(productObject.getUserOwner().getUserLastName());

                            sb1.append(System.getProperty("line.separator"));
                            sb1.append(System.getProperty("line.separator"));
                        } else {
                            sb1.append("Owner: ");
                            sb1.append(productObject.getCreatedBy().getUserFirstName());
                            sb1.append(" ");
                            sb1.append(productObject.getCreatedBy().getUserLastName());

                            sb1.append(System.getProperty("line.separator"));
                            sb1.append(System.getProperty("line.separator"));
                        }

                        // CHAT sends the assembled text to the conversation picker with the
                        // "activity" type.
                        ChatManager.getInstance().openConversationListForSharing(null, String.format("%s %s%s", sb1, "Explore more about it: ", shortLink), "activity");
                        break;

                    case OTHER:
                        hideProgress();

                        StringBuilder sb2 = new StringBuilder();

                        if (productObject.getDescription() != null && !productObject.getDescription().isEmpty()) {
                            sb2.append(productObject.getDescription());
                        }

                        sb2.append(System.getProperty("line.separator"));
                        sb2.append(System.getProperty("line.separator"));

                        sb2.append("Status: ");
                        sb2.append(getStatus(productObject));
                        sb2.append(System.getProperty("line.separator"));

                        if (productObject.getScore() != null && productObject.getScore() != 0) {
                            sb2.append("Progress: ");

                            sb2.append(productObject.getScore());
                            sb2.append("% ");

                            sb2.append(System.getProperty("line.separator"));
                        }

                        if (productObject.getUserOwner() != null) {
                            sb2.append("Owner: ");
                            sb2.append(productObject.getUserOwner().getUserFirstName());
                            sb2.append(" ");
                            sb2.append(productObject.getUserOwner().getUserLastName());

                            sb2.append(System.getProperty("line.separator"));
                            sb2.append(System.getProperty("line.separator"));
                        } else {
                            sb2.append("Owner: ");
                            sb2.append(productObject.getCreatedBy().getUserFirstName());
                            sb2.append(" ");
                            sb2.append(productObject.getCreatedBy().getUserLastName());

                            sb2.append(System.getProperty("line.separator"));
                            sb2.append(System.getProperty("line.separator"));
                        }
                        // OTHER builds the same text and opens a share intent, using the
                        // description as the subject argument of IntentUtils.shareText.
                        startActivity(IntentUtils.shareText(productObject.getDescription(), String.format("%s %s%s", sb2, "Explore more about it: ", shortLink)));
                        break;
                }
            }

            @Override
            public void onFailed() {
                // On failure the progress is hidden and an error toast is shown.
                hideProgress();
                ToastUtils.showToast(getActivity(), "Error occurred while creating Invite URL. ");
            }

 
        });
    }
    /**
     * The order of the checks matters. Statuses 2 and 4 count as finished. Reassigned and rejected
     * outrank the score, but not an actual value on an unfinished item. For example, status 5 with
     * score 40 and no flags gives in_progress, status 2 with reassigned set gives reassigned, and
     * null score with null status falls through to not_started.
     */
    private String getStatus(GroupList engProModel) {
        Integer score = engProModel.getScore();
        Integer status = engProModel.getStatus();
        BigDecimal actualValue = engProModel.getActualValue();

        engProModel.getAppType();
        engProModel.getTotalClaims();
        boolean isRejected = engProModel.isRejected();
        boolean isReassigned = engProModel.isReassigned();
        engProModel.isShared();

        // An actual value on an unfinished item reports in progress before the reassigned and
        // rejected flags are checked.
        if (actualValue != null && status != null && status != 2 && status != 4) {
            return getResources().getString(R.string.in_progress);

        } else if (isReassigned) {
            return getResources().getString(R.string.reassigned);
        } else if (isRejected) {
            return getResources().getString(R.string.rejected);
        } else if (score == null && status != null && (status != 2 && status != 4)) {
            return getResources().getString(R.string.not_started);
        } else if (score != null && (status != 2 && status != 4)) {
            return getResources().getString(R.string.in_progress);

        } else if (status != null && status == 2) {
            return getResources().getString(R.string.done_);
        } else if (status != null && status == 4) {
            return getResources().getString(R.string.cancelled);
        } else {
            return getResources().getString(R.string.not_started);
        }
    }

    /**
     * Clears the search when the parent screen becomes visible. Any exception is logged and
     * ignored.
     */
    @Override
    public void onSupportVisibleParent() {
        try {
            if (isAdded()) {
                etSearch.setText(null);
                etSearch.clearFocus();
                keyword = "";
            }
        }
        catch (Exception e){
            Log.d(TAG, "onSupportVisibleParent: "+e.getMessage());
        }
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {

    }

    /**
     * Only an OK result for request code 1212 with data is handled. The chosen filters are stored
     * in the shared holder, paging goes back to page 1, and checkAndUpdateFilterView rebuilds the
     * filter state and refetches.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("onActivityResult isThisScreenUpdated");
        if (resultCode == Activity.RESULT_OK&&requestCode==1212&&data!=null) {
            ActivitesFollowingListFragment.Companion.setSelectedFilters((ArrayList<com.lormetra.indicators.data.models.MainViewModel>) data.getSerializableExtra("followingSelectedList"));
            pageIndex=1;
            checkAndUpdateFilterView();

        }
    }

    /**
     * Clears the shared selections and date, then rebuilds them from every checked row. Type 1
     * sets the due date, type 2 maps the row name to an id list, types 3 and 7 set priority or
     * followed to 1, and types 4, 5 and 6 add server ids to users, boards and tactics. For
     * example, checked in-progress and approved rows give statuses [5] and assignor ids [1].
     */
    private void checkAndUpdateFilterView() {
        ibFilter.setImageResource(R.drawable.ic_out_lined_filter);
        ibFilter.setVisibility(View.VISIBLE);
        ActivitesFollowingListFragment.Companion.clearFilter();
        ActivitesFollowingListFragment.Companion.setSelectedDate(null);
        if(ActivitesFollowingListFragment.Companion.getSelectedFilters()!=null&&ActivitesFollowingListFragment.Companion.getSelectedFilters().size()>0){
            for (com.lormetra.indicators.data.models.MainViewModel responseItem:ActivitesFollowingListFragment.Companion.getSelectedFilters()){
                if(responseItem.getChildMainViewModels()!=null)
                    for (int i=0;i<responseItem.getChildMainViewModels().size();i++){

                        if(responseItem.getChildMainViewModels().get(i).isChecked()){

                            if(responseItem.getChildMainViewModels().get(i).getType()==1){
                                ActivitesFollowingListFragment.Companion.setSelectedDate(FormatsUtil.getInstance().getApiFormatDate().format( DynamicFilterActivity.dueDateFollowing));

                            }
                            else
                                if(responseItem.getChildMainViewModels().get(i).getType()==2)
                            {
                                // Type 2 rows from both the status and feedback sections arrive
                                // here and are told apart only by their localised names. Pending,
                                // accepted and declined go to the assignee list, assigned to
                                // reassigned go to the assignor list, and the rest go to the
                                // status list.
                                if(getString(R.string.pending).equals(responseItem.getChildMainViewModels().get(i).getName())){
                                ActivitesFollowingListFragment.Companion.getSelectedAssigneeStatusIds().add(0);
                            }
                            else if(getString(R.string.accepted).equals(responseItem.getChildMainViewModels().get(i).getName())){
                                ActivitesFollowingListFragment.Companion.getSelectedAssigneeStatusIds().add(1);
                            }
                            else if(getString(R.string.declined).equals(responseItem.getChildMainViewModels().get(i).getName())){
                                ActivitesFollowingListFragment.Companion.getSelectedAssigneeStatusIds().add(2);

                            }
                            else if(getString(R.string.assigned_).equals(responseItem.getChildMainViewModels().get(i).getName())){
                                ActivitesFollowingListFragment.Companion.getSelectedAssignorStatusIds().add(0);
                            }
                            else if(getString(R.string.approved).equals(responseItem.getChildMainViewModels().get(i).getName())){
                                ActivitesFollowingListFragment.Companion.getSelectedAssignorStatusIds().add(1);
                            }
                            else if(getString(R.string.rejected).equals(responseItem.getChildMainViewModels().get(i).getName())){
                                ActivitesFollowingListFragment.Companion.getSelectedAssignorStatusIds().add(2);
                            }
                            else if(getString(R.string.reassigned).equals(responseItem.getChildMainViewModels().get(i).getName())){
                                ActivitesFollowingListFragment.Companion.getSelectedAssignorStatusIds().add(3);
                            }
                            else if(getString(R.string.not_started).equals(responseItem.getChildMainViewModels().get(i).getName())){
                                ActivitesFollowingListFragment.Companion.getSelectedStatuses().add(6);
                            }
                            else if(getString(R.string.in_progress).equals(responseItem.getChildMainViewModels().get(i).getName())){
                                ActivitesFollowingListFragment.Companion.getSelectedStatuses().add(5);
                            }
                            else if(getString(R.string.done).equals(responseItem.getChildMainViewModels().get(i).getName())){
                                ActivitesFollowingListFragment.Companion.getSelectedStatuses().add(2);
                            }
                            else if(getString(R.string.cancelled).equals(responseItem.getChildMainViewModels().get(i).getName())){
                                ActivitesFollowingListFragment.Companion.getSelectedStatuses().add(4);
                            }

                        }
                        else if(responseItem.getChildMainViewModels().get(i).getType()==3){

                            ActivitesFollowingListFragment.Companion.setSelectedPriority(1);//Only One Is Here

                        }
                            else if(responseItem.getChildMainViewModels().get(i).getType()==7){
                                ActivitesFollowingListFragment.Companion.setSelectedFollowed(1);//Only One Is Here

                            }
                        else if(responseItem.getChildMainViewModels().get(i).getType()==4){

                                // Rows whose server id is -11 are left out of the user, board and
                                // tactic lists.
                                if(responseItem.getChildMainViewModels().get(i).getServerId()!=-11)
                                    ActivitesFollowingListFragment.Companion.getSelectedUsers().add(responseItem.getChildMainViewModels().get(i).getServerId());
                            }
                            else if(responseItem.getChildMainViewModels().get(i).getType()==5){
                            if(responseItem.getChildMainViewModels().get(i).getServerId()!=-11)
                                ActivitesFollowingListFragment.Companion.getSelectedBoards().add(responseItem.getChildMainViewModels().get(i).getServerId());

                        }
                        else if(responseItem.getChildMainViewModels().get(i).getType()==6){
                            if(responseItem.getChildMainViewModels().get(i).getServerId()!=-11)
                                ActivitesFollowingListFragment.Companion.getSelectedTactics().add(responseItem.getChildMainViewModels().get(i).getServerId());

                        }

                        }

                    }


            }
        }

        // The static due date from DynamicFilterActivity wins over any date set from a checked
        // type 1 row.
        if(DynamicFilterActivity.dueDateFollowing!=null){
            ActivitesFollowingListFragment.Companion.setSelectedDate(FormatsUtil.getInstance().getApiFormatDate().format( DynamicFilterActivity.dueDateFollowing));
            ibFilter.setImageResource(R.drawable.ic_out_lined_filter);
        }

        // Show whether any filter is applied
        ibFilter.setImageResource(R.drawable.ic_out_lined_filter);

        // The active-filter dot shows when any status, board, tactic, user, priority, followed or
        // due-date selection exists. Assignor and assignee ids are not part of this check.
        if (ActivitesFollowingListFragment.Companion.getSelectedStatuses().size() == 0
                && ActivitesFollowingListFragment.Companion.getSelectedBoards().size() == 0
                && ActivitesFollowingListFragment.Companion.getSelectedTactics().size() == 0
                && ActivitesFollowingListFragment.Companion.getSelectedUsers().size() == 0
                && ActivitesFollowingListFragment.Companion.getSelectedPriority() == null &&
        ActivitesFollowingListFragment.Companion.getSelectedFollowed() == null
                && DynamicFilterActivity.dueDateFollowing ==null

        ) {
            ivFilterActiveIndicator.setVisibility(View.GONE);
        } else {
            ivFilterActiveIndicator.setVisibility(View.VISIBLE);
        }
        // For groupType other than 0, the groups are reloaded. For groupType 0, the current mode
        // is kept. The view is then reset and refetched with the activity progress.
        if (groupType != 0) {
            isFetchGroupsCall = true;
        }
        isLoadMore=false;
        resetView();
        getFollowingData(true,selectedGroup,true);
    }




}
