/*
 * Shows one vacancy's candidates for a single status tab as a paged, searchable, filterable list,
 * and lets the user move candidates between stages by swiping rows or using row menu actions.
 * onActivityCreated reads the vacancy id, status and flags from the arguments, configures the
 * adapter and starts the first page load and the count load. getVacancyCandidates builds every
 * list request from shared state: the page number, the keyword and the filter data. It then either
 * replaces or appends the adapter's rows. Each stage change goes through a vacanciesManager call;
 * after a successful call the list and counts are reloaded and EventBus events are posted so other
 * screens refresh too.
 */
package ui.Fragments.Vacancies;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.App;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

import constants.RestConstants;

import eventbus.ReloadCandidate;
import eventbus.ReloadVacancyDetails;

import interfaces.adaptersListeners.CandidateCellOptionMenuClicked;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import managers.FontManager;
import managers.SharedPreferanceManager;

import models.CandidateCounts;
import models.Tag;
import models.VacanciesModels.VacancyCandidate;
import models.VacanciesModels.VacancyCandidates;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.VacancyAdapters.VacancyCandidatesAdapter;
import ui.CustomDialogs.HandShakeDialogFragment;
import ui.CustomDialogs.HandshakeListner;
import ui.CustomDialogs.ProgressDailog;
import ui.CustomViews.CustomSearchBar;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.Vac_NoInternetLayout;
import ui.Fragments.Comments.AddCommentFragment;
import ui.Fragments.Home.BaseFragment;
import ui.Fragments.Vacancies.filters.AppliedCandidateFilterFragment;
import ui.Fragments.Vacancies.filters.CandidateFilterData;
import ui.Fragments.Vacancies.filters.CandidateFilterListner;
import ui.activities.VacancyMainActivity;

import utils.CollectionHelper;
import utils.FragmentUtils;
import utils.PublicData;
import utils.RecyclerViewHorezantalSwipeDecorator;

/**
 * Implements the row-menu callbacks itself. The adapter only learns about this listener in
 * getVacancyCandidates, when a response with a body arrives, because that is where
 * menuClickListener is set.
 */
public class HigherVacancyCandidatesFragment extends BaseFragment implements CandidateCellOptionMenuClicked {

    /**
     * Sent as pageSize on every list request. It is also the threshold for the end-of-list footer:
     * a page after the first with fewer than 10 rows is treated as the last page.
     */
    private static final Integer PAGE_SIZE = 10;
    /**
     * Replaced by the candidate list of each response, including load-more pages, so it holds only
     * the rows of the most recent page.
     */
    private ArrayList<VacancyCandidate> mVacancyCandidates;
    private VacancyCandidatesAdapter mVacancyCandidatesAdapter;
    ItemTouchHelper itemTouchHelper;
    /**
     * Keeps the row that a shortlist takes out of the adapter, so it can be put back at the same
     * index when the server answers 400 or the call fails.
     */
    private VacancyCandidate mSwipedVacancy;
    /**
     * mSwipedPosition is the adapter position of the row last swiped or disqualified from the
     * menu. openReasonForClose and the disqualify callback read it later, and it is reset to -1
     * after a rejected shortlist or a 400 on disqualify.
     */
    private int mVacancyId, mSwipedPosition;
    RecyclerView vacancyCandidatesRecycle;
    SwipeRefreshLayout swipVacancies;
    @Inject
    VacanciesManager vacanciesManager;
    private String mVacancyName;
    /**
     * Holds the server's page count from getMaxPages. It starts at 0, so the scroll listener
     * requests no extra page until a first response has set it.
     */
    private int mMaxPageSize;
    /**
     * mIsLoading blocks further bottom-of-list loads until the request ends. onResponse and
     * onFailure clear it.
     */
    private boolean mIsLoading, isFilterApplied, canMove, userNotLink;
    ProgressBar candidateLoader, loadMoreProgress;
    LinearLayout noRecords, potintailLayout, closedLayout, suggestedLayout;
    EditText searchField;
    @Inject
    SharedPreferanceManager sharedPreferanceManager;
    Vac_NoInternetLayout vacNoInternetLayout;

    CustomSearchBar searchBar;
    ImageView clearSearchText, filterButton;
    CustomTextview vacancyCandidateCount,vacancyCandidateLable,candidateCountLable,potintailCountTv,closedTv,suggestedTv;
    View potintialIndicator,hiredIndicator,suggestIndicator;
    FloatingActionButton fabSuggestCandidate;

    /**
     * A 1-based page number shared by every list request. A fresh load resets it to 1, the scroll
     * listener increments it before a load-more, and a failed load-more decrements it again.
     */
    private int PAGE_NUMBER = 1;
    CandidateFilterData candidateFilterData;
    ArrayList<Integer> filterByTagsIds = new ArrayList<>();
    private ArrayList<Tag> filterTags;
    /**
     * An empty keyword means no keyword parameter is sent; the text watcher and the clear button
     * keep this field in step with the search box.
     */
    private String mKeyWord = "";
    SearchView searchView = null;
    /**
     * Used only for the search debounce, so removeCallbacksAndMessages(null) cancels nothing but a
     * pending search.
     */
    private Handler mHandler = new Handler();

    /**
     * Sent to the server as the Status parameter. The current value also decides whether swiping
     * is attached and which candidateType the adapter gets.
     */
    public static final int FILTER_BY_APPLIED = 1;
    public static final int FILTER_BY_SUGGESTED = 2;
    public static final int FILTER_BY_POTINTAIL = 3;
    public static final int FILTER_BY_ALL=4;
    boolean isSearchApplied = false;
    /**
     * Overwritten from the arguments in onActivityCreated whenever arguments exist; Bundle.getInt
     * gives 0 if filterById is missing.
     */
    private int filterType = FILTER_BY_SUGGESTED;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to happen first: the requests started just below and the adapter setup
        // both use vacanciesManager and sharedPreferanceManager.
        App.getNetworkComponent().inject(this);
        if (getArguments()!= null) {
            mVacancyId = getArguments().getInt("vacancyId");
            mVacancyName =getArguments().getString("vacancyName");
            filterType = getArguments().getInt("filterById");
            canMove = getArguments().getBoolean("canMove");
            userNotLink= PublicData.INSTANCE.getUserInNotLink();
            setSelectedIndicator();
            // Bundle.getInt returns 0 when vacancyId is absent, so an id of 0 skips both initial
            // requests and leaves the list empty until a refresh.
            if (mVacancyId!= 0) {
                getVacancyCandidates(mVacancyId,false);
                getCandidatesDashInfo(mVacancyId);
            }
        }
        // Asks the host activity to rebuild its options menu for this screen.
        getActivity().invalidateOptionsMenu();
        vacancyCandidatesRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives its collaborators and flags through plain fields rather than a
        // constructor. candidateType mirrors filterType so the rows match the tab shown.
        mVacancyCandidatesAdapter = new VacancyCandidatesAdapter(getActivity().getSupportFragmentManager());
        mVacancyCandidatesAdapter.vacanciesManager = vacanciesManager;
        mVacancyCandidatesAdapter.candidateType = filterType;
        mVacancyCandidatesAdapter.canMove = canMove;
        mVacancyCandidatesAdapter.sharedPreferanceManager = sharedPreferanceManager;
        mVacancyCandidatesAdapter.userNotLinked = PublicData.INSTANCE.getUserInNotLink();
        mVacancyCandidatesAdapter.orgId = PublicData.INSTANCE.getOrgId();
        mVacancyCandidatesAdapter.idenediKey = PublicData.INSTANCE.getIdenediKey();
        vacancyCandidatesRecycle.setAdapter(mVacancyCandidatesAdapter);
        mVacancyCandidatesAdapter.vacancyId = mVacancyId;
        mVacancyCandidatesAdapter.vacancyName = mVacancyName;
        // Pull-to-refresh reloads page 1 and the counts. Because the swipe spinner is active,
        // getVacancyCandidates does not also show the centre loader.
        swipVacancies.setOnRefreshListener(() -> {
            getVacancyCandidates(mVacancyId,false);
            getCandidatesDashInfo(mVacancyId);
        });
        // The suggest-candidate button starts hidden; its click handler, set in onCreateView,
        // opens the candidate search.
        fabSuggestCandidate.hide();
        setupRecycleSwipe();

        searchBar.getSearchBox().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is stored on every keystroke, so a load-more triggered during the
                // debounce window already uses the partly typed text.
                mKeyWord = s.toString();
                searchBar.getClearTextImage().setVisibility(mKeyWord.length() > 0 ? View.VISIBLE : View.GONE);
                // debounce the search so typing does not fire a request per keystroke
                mHandler.removeCallbacksAndMessages(null);
                // Example: typing "ab" quickly posts a run for "a", the second keystroke cancels
                // it and posts one for "ab", so only one page-1 load happens, 500 ms after the
                // last key.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getVacancyCandidates(mVacancyId,false);
                    }
                }, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // The IME search action only hides the keyboard; the search itself is already driven by
        // the text watcher.
        searchBar.getSearchBox().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                return true;
            }
            return false;
        });

        // setText(null) on the search box also fires onTextChanged, which schedules a debounced
        // load. So clearing runs one load at once and another 500 ms later, both without a
        // keyword.
        clearSearchText.setOnClickListener(v -> {
            mKeyWord = "";
            searchBar.getSearchBox().setText(null);
            getVacancyCandidates(mVacancyId,false);
            searchBar.getClearTextImage().setVisibility(View.GONE);
        });

    }

    /**
     * Swiping left disqualifies the candidate directly and swiping right shortlists it. The helper
     * is attached only on the suggested tab, so rows on other tabs cannot be swiped.
     */
    private void setupRecycleSwipe() {
        // 0 drag flags mean rows can't be dragged; LEFT | RIGHT enables both swipe directions.
        ItemTouchHelper.SimpleCallback callback =
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {


                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                        // Stored before acting, because the disqualify callback later reads
                        // mSwipedPosition to open the comment screen for that row.
                        mSwipedPosition = viewHolder.getAdapterPosition();
                        if(i==ItemTouchHelper.LEFT){

                            // Disqualify leaves the row in the list until the server answers; a
                            // 400 just redraws it, and a 200 reloads the whole list.
                            disqualifyCandidate(mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition),mSwipedPosition);
                        }
                        else{
                            // Shortlist removes the row after 200 ms and puts it back if the
                            // server rejects the move or the call fails.
                            shortlistCandidateToVacancy(mSwipedPosition,mVacancyId);
                        }



                    }

                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                        // Returning false refuses every move; with no drag flags, none is offered
                        // anyway.
                        return false;
                    }

                    @Override
                    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                        // Draws the action icon and label in the space the row leaves behind;
                        // super then applies the default translation of the row itself.
                        new RecyclerViewHorezantalSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                                .addSwipeRightActionIcon(R.mipmap.ic_shortlist)
                                .addSwipeRightLabel("Shortlist")
                                .setSwipeRightLabelTypeface(FontManager.getTypeFaceBy(getActivity(),getString(R.string.sf_bold)))
                                .addSwipeLeftLabel("Disqualify")
                                .setSwipeLeftLabelTypeface(FontManager.getTypeFaceBy(getActivity(),getString(R.string.sf_bold)))
                                .addSwipeLeftActionIcon(R.mipmap.ic_disqualify)
                                .create()
                                .decorate();
                        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    }
                };
        itemTouchHelper = new ItemTouchHelper(callback);
        // Attached only for the suggested tab. filterType is fixed by the time this runs, because
        // onActivityCreated reads it from the arguments first.
        if(filterType==FILTER_BY_SUGGESTED) {
            itemTouchHelper.attachToRecyclerView(vacancyCandidatesRecycle);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ((VacancyMainActivity) getActivity()).setSubTitle(null);
    }

    /**
     * With isLoadMore false it shows a loader, resets to page 1 and replaces the adapter's rows.
     * With true it requests the page the scroll listener already advanced to and appends the rows.
     * Example: after pages 1 and 2, reaching the bottom sets PAGE_NUMBER to 3 and sends
     * pageNumber=3.
     */
    private void getVacancyCandidates(int vacancyId, boolean isLoadMore) {

        if(!isLoadMore){
            // The centre loader is skipped during pull-to-refresh so two spinners never show at
            // once.
            if(!swipVacancies.isRefreshing()){
                candidateLoader.setVisibility(View.VISIBLE);
            }
            PAGE_NUMBER=1;
        }
        else{
            loadMoreProgress.setVisibility(View.VISIBLE);
        }
        // Ids and paging values are sent as strings; filter values below go in as the objects
        // CandidateFilterData returns.
        HashMap<String, Object> perameters = new HashMap<>();
        perameters.put("VacancyId", String.valueOf(vacancyId));
        perameters.put("Status", String.valueOf(filterType));
        perameters.put("pageNumber", String.valueOf(PAGE_NUMBER));
        perameters.put("pageSize", String.valueOf(PAGE_SIZE));
        perameters.put("sortBy", "Moved");
        // profileName is sent only when one is set.
        if (!(PublicData.INSTANCE.getProfileName() == null)) {
            perameters.put("profileName", PublicData.INSTANCE.getProfileName());
        }
        if(mKeyWord != null && !mKeyWord.isEmpty()){
            perameters.put("keyword", mKeyWord);
        }
        String url = RestConstants.BASE_URL;
        // The endpoint is chosen per request from the not-linked flag. The public variant also
        // needs idenediKey, which is why the key is added only in that branch.
        if(PublicData.INSTANCE.getUserInNotLink()){
            perameters.put("idenediKey",PublicData.INSTANCE.getIdenediKey());
            url=url+"api/vacancy/get-public-candidates-v2";
        }
        else {
            url=url+"api/vacancy/get-candidates-v5";
        }

        // A filter is applied only when it was built for the same status as this tab, so filter
        // data made on another tab is ignored here.
        if(candidateFilterData!=null && candidateFilterData.getCandidateType()==filterType)
        {
            perameters.put("createdOn",candidateFilterData.getSourcedDate());
            perameters.put("CreatedOnExpression",candidateFilterData.getSourcedExpression());
            perameters.put("refferBy",candidateFilterData.getRefferdBy());
            perameters.put("lastMovedDate",candidateFilterData.getLastMoveDate());
            perameters.put("expression",candidateFilterData.getLastMoveExpression());
            perameters.put("movedBy",candidateFilterData.getMovedById());
            perameters.put("createdBy",candidateFilterData.getCreatedById());
            // closedAt and stages are sent only when their lists are non-empty; for stages, the
            // ids are sent, not the stage objects.
            if(candidateFilterData.getCloseAt().size()>0){
                perameters.put("closedAt",candidateFilterData.getCloseAt());
            }

            if(candidateFilterData.getVacancyStages().size()>0){
                perameters.put("stages",candidateFilterData.getVacancyStagesIds()!=null?
                        candidateFilterData.getVacancyStagesIds() :null);
            }
        }

        vacanciesManager.getVacancyCandidates(url, perameters, new Callback<VacancyCandidates>() {
            @Override
            public void onResponse(Call<VacancyCandidates> call, Response<VacancyCandidates> response) {
                // Views are touched only while the fragment is attached; mIsLoading is still
                // cleared at the end either way, so load-more is not locked after a late response.
                if(isAdded()) {
                    if (swipVacancies != null && swipVacancies.isRefreshing())
                        swipVacancies.setRefreshing(false);
                    if(candidateLoader.getVisibility()==View.VISIBLE){
                        candidateLoader.setVisibility(View.GONE);
                    }
                    if(loadMoreProgress.getVisibility()==View.VISIBLE){
                        loadMoreProgress.setVisibility(View.GONE);
                    }

                    // A missing body leaves the current rows alone and shows the no-records view
                    // only if the adapter has nothing to show.
                    if (response.body() != null) {
                        mMaxPageSize = response.body().getMaxPages();
                        mVacancyCandidates = response.body().getCandidates();
                        mVacancyCandidatesAdapter.menuClickListener = HigherVacancyCandidatesFragment.this;
                        // Rows on the all-statuses tab are marked with the CLOSED entity type for
                        // the adapter.
                        if(filterType==FILTER_BY_ALL){
                            mVacancyCandidatesAdapter.entityType = "CLOSED";
                        }
                        if(mVacancyCandidates.size()==0){
                            noRecords.setVisibility(View.VISIBLE);
                        }
                        else{
                            noRecords.setVisibility(View.GONE);
                        }
                        if (!isLoadMore) {
                            mVacancyCandidatesAdapter.setCandidates(mVacancyCandidates);
                        } else {
                            mVacancyCandidatesAdapter.addCandidates(mVacancyCandidates);
                        }
                        // The singular label is used for totals of 0 and 1 and the plural one from
                        // 2 upward; the number itself goes into vacancyCandidateCount.
                        if(response.body().getTotalCount()>1){
                            candidateCountLable.setText(getString(R.string.candidates));
                        }
                        else{
                            candidateCountLable.setText(getString(R.string.candidate));
                        }
                        vacancyCandidateCount.setText(String.valueOf(response.body().getTotalCount()));
                        // Example with PAGE_SIZE 10: page 3 returning 4 rows adds the end-of-list
                        // footer. Page 1 never gets the footer, however short it is.
                        if (PAGE_NUMBER > 1 && (response.body().getCandidates().size() == 0 || response.body().getCandidates().size() < PAGE_SIZE)) {
                            if(!CollectionHelper.Companion.checkIfNoMoreDataExist(mVacancyCandidates)){
                                mVacancyCandidatesAdapter.addNoMoreData("No more data");
                            }

                        }


                    } else if (mVacancyCandidatesAdapter.getCandidates() == null || mVacancyCandidatesAdapter.getCandidates().isEmpty()) {
                        noRecords.setVisibility(View.VISIBLE);
                    }
                }
                mIsLoading = false;
            }

            @Override
            public void onFailure(Call<VacancyCandidates> call, Throwable t) {
                // Rolls back the increment from the scroll listener so the next bottom reach asks
                // for the same page again. Example: 3 fails, back to 2, next attempt asks for 3.
                if(isLoadMore){
                    PAGE_NUMBER--;
                }
                // Cleared before the isAdded check so a detached fragment never stays stuck in the
                // loading state.
                mIsLoading = false;

                if(isAdded()) {
                    if (swipVacancies.isRefreshing()) {
                        swipVacancies.setRefreshing(false);
                    }
                    if(candidateLoader.getVisibility()==View.VISIBLE){
                        candidateLoader.setVisibility(View.GONE);
                    }
                    if(loadMoreProgress.getVisibility()==View.VISIBLE){
                        loadMoreProgress.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * Shows the vacancy name as the activity subtitle while visible; onBackPressed clears it.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((VacancyMainActivity) getActivity()).setSubTitle(mVacancyName);
    }

    /**
     * Replaces any menu items with vacancies_menu and, if a search action view exists, binds it to
     * the searchable configuration of the host activity's component.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.vacancies_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);
        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        }

    }

    /**
     * Writes vacancyId and filterById into this fragment's own arguments Bundle and passes that
     * same Bundle on, so getArguments() must be non-null here.
     */
    public void openAppliedCandidateFilter(int filterById) {
        Bundle bundle = getArguments();
        bundle.putInt("vacancyId",mVacancyId);
        bundle.putInt("filterById",filterById);
        AppliedCandidateFilterFragment comments = new AppliedCandidateFilterFragment();
        comments.setCandidateFilterListner(new CandidateFilterListner() {
            @Override
            public void onFilterApplied(CandidateFilterData candidateFilterData) {
                // The chosen filter is stored before reloading, because getVacancyCandidates reads
                // candidateFilterData to build the request. A null filter resets the filter icon
                // and badge.
                HigherVacancyCandidatesFragment.this.candidateFilterData = candidateFilterData;
                getVacancyCandidates(mVacancyId,false);
                if(candidateFilterData!=null){
                    if(candidateFilterData.getAppliedCount()>0){
                        searchBar.getFilterImage().setImageResource(R.drawable.ic_filter);
                    }
                    searchBar.setAppliedFilterCount(candidateFilterData.getAppliedCount());
                }
                else{
                    searchBar.getFilterImage().setImageResource(R.drawable.ic_outline_filter);
                    searchBar.clearBadgeCount();
                }

            }
        });
        addFragment(comments, true, getString(R.string.filters), bundle);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds every view used elsewhere. These fields are read from onActivityCreated onward, so
        // this must run before it, as the fragment lifecycle does.
        setHasOptionsMenu(false);
        View view = inflater.inflate(R.layout.fragment_vacancy_candidates, container, false);
        noRecords = view.findViewById(R.id.ln_no_records);
        searchBar = view.findViewById(R.id.sb_candidates);
        candidateLoader = view.findViewById(R.id.pb_candiates_loading);
        loadMoreProgress = view.findViewById(R.id.pb_load_more);
        candidateCountLable = view.findViewById(R.id.tv_candidate_label);
        clearSearchText = view.findViewById(R.id.iv_clear_text);
        swipVacancies = view.findViewById(R.id.swipe_candidates);
        vacNoInternetLayout = view.findViewById(R.id.no_internet_layout);
        vacancyCandidatesRecycle = view.findViewById(R.id.rc_vacancies);
        potintailCountTv = view.findViewById(R.id.tv_potintail_count);
        suggestedTv = view.findViewById(R.id.tv_close_count);
        closedTv = view.findViewById(R.id.tv_closed_count);
        vacancyCandidateCount = view.findViewById(R.id.tv_vacancy_result_count);
        potintailLayout = view.findViewById(R.id.linear_potintail);
        suggestedLayout = view.findViewById(R.id.linear_suggested);
        closedLayout = view.findViewById(R.id.linear_closed);
        potintialIndicator = view.findViewById(R.id.view_potintail_indicator);
        hiredIndicator = view.findViewById(R.id.view_hired_indicator);
        suggestIndicator = view.findViewById(R.id.view_suggest_indicator);
        fabSuggestCandidate = view.findViewById(R.id.fab_suggest_candidate);
        searchField = view.findViewById(R.id.et_search);
        // The filter button opens the filter screen for the status of the current tab.
        searchBar.getFilterImage().setOnClickListener(v ->{
            openAppliedCandidateFilter(filterType);
        });
        fabSuggestCandidate.setOnClickListener(v -> {
            openSearchCandidate();
        });
        // Load-more is triggered by scroll state changes once the list can no longer scroll
        // downward.
        vacancyCandidatesRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the list reaches its bottom
                if (!recyclerView.canScrollVertically(1) && !mIsLoading) {
                    mIsLoading = true;
                    // Example: with mMaxPageSize 3 and PAGE_NUMBER 3 no request is made, so the
                    // last page is never requested twice.
                    if (PAGE_NUMBER < mMaxPageSize) {
                        PAGE_NUMBER++;
                        // While a keyword is set, the next page is appended the same way as
                        // without one.
                        getVacancyCandidates(mVacancyId,true);
                    }
                }
            }
        });
        return view;
    }

    /**
     * Not-linked users fetch the counts here. Otherwise the parent is cast to
     * VacancyCandidatesHomeFragment and asked to reload its counts, so this fragment must sit
     * inside that parent for counts to refresh.
     */
    private void loadCounts() {
        if(PublicData.INSTANCE.getUserInNotLink()){
            getCandidatesDashInfoPublic(mVacancyId);
        }
        else{
            if(getParentFragment()!=null){
                ((VacancyCandidatesHomeFragment)getParentFragment()).loadCounts();
            }
        }
    }
    /**
     * Fills the three tab counts through the public count call, which is given only the vacancy
     * id; the map built below is not passed to it.
     */
    private void getCandidatesDashInfoPublic(int vacancyId){

        HashMap<String, Object> perameters = new HashMap<>();
        perameters.put("idenediKey", PublicData.INSTANCE.getIdenediKey());
        perameters.put("vacancyId", String.valueOf(vacancyId));
        // A failure leaves the displayed counts as they were.
        vacanciesManager.getCandidateDashCount(vacancyId, new Callback<CandidateCounts>() {
            @Override
            public void onResponse(Call<CandidateCounts> call, Response<CandidateCounts> response) {
                if (response.code() == 200) {
                    potintailCountTv.setText(String.valueOf(response.body().getPotentialCandidatesCount()));
                    closedTv.setText(String.valueOf(response.body().getClosedCandidatesCount()));
                    suggestedTv.setText(String.valueOf(response.body().getSuggestedCandidatesCount()));
                }
            }

            @Override
            public void onFailure(Call<CandidateCounts> call, Throwable t) {

            }
        });

    }
    /**
     * Fetches the counts through the map-based call. onActivityCreated and pull-to-refresh call
     * this directly, whatever the link flag.
     */
    private void getCandidatesDashInfo(int vacancyId) {
        HashMap<String, Object> perameters = new HashMap<>();
        perameters.put("vacancyId", vacancyId);
        vacanciesManager.getCandidateCounts(perameters, new Callback<CandidateCounts>() {
            @Override
            public void onResponse(Call<CandidateCounts> call, Response<CandidateCounts> response) {
                // Only a 200 with a body updates the three count views; any other answer keeps the
                // old numbers.
                if (response.code() == 200) {
                    if(response.body()!=null){
                        potintailCountTv.setText(String.valueOf(response.body().getPotentialCandidatesCount()));
                        closedTv.setText(String.valueOf(response.body().getClosedCandidatesCount()));
                        suggestedTv.setText(String.valueOf(response.body().getSuggestedCandidatesCount()));
                    }

                }
            }

            @Override
            public void onFailure(Call<CandidateCounts> call, Throwable t) {

            }
        });
    }
    /**
     * Opens the candidate search on the activity's fragment manager, passing the vacancy id and
     * name.
     */
    public void openSearchCandidate(){
       Bundle bundle = new Bundle();
       bundle.putInt("vacancyId",mVacancyId);
       bundle.putString("vacancyName",mVacancyName);
       FragmentUtils.addFragment(getActivity().getSupportFragmentManager(),new SearchCandidateFragment(),true,"Search Candidates",bundle);
    }

    /**
     * Most row-menu stage moves go through addCandidateToVacancy with a fixed status code; the
     * list and counts reload only when the server answers 200.
     */
    @Override
    public void onHiredClicked(VacancyCandidate candidate, int position) {
        addCandidateToVacancy(candidate,5,position);
    }

    @Override
    public void onDisqualifyClicked(VacancyCandidate candidate, int position) {
        // A menu disqualify stores the position and opens the close-reason screen. A swipe
        // disqualify, by contrast, calls the server directly.
        mSwipedPosition = position;
        openReasonForClose(false);
    }

    @Override
    public void onShortListClicked(VacancyCandidate candidate, int position) {
        shortlistCandidateToVacancy(position, mVacancyId);
    }

    @Override
    public void onDisengage(VacancyCandidate candidate, int position) {
        addCandidateToVacancy(candidate,4,position);
    }

    @Override
    public void onCandidateDisengage(VacancyCandidate candidate, int position) {
        addCandidateToVacancy(candidate,9,position);
    }

    @Override
    public void onCommentClicked(VacancyCandidate candidate, int position) {

    }

    @Override
    public void onRateClicked(VacancyCandidate candidate, int position) {
    }

    @Override
    public void onBackToSuggestedClicked(VacancyCandidate candidate, int position) {
        addCandidateToVacancy(candidate,8,position);
    }

    /**
     * On success the dialog reports the position, and the row there is marked "Done" locally; no
     * reload is requested.
     */
    @Override
    public void onHandShakeClicked(VacancyCandidate candidate, int position) {
        HandShakeDialogFragment handShakeDialogFragment = HandShakeDialogFragment.newInstance(candidate,position);
        handShakeDialogFragment.setHandshakeListner(new HandshakeListner() {
            @Override
            public void onHandshakeDone(int position) {
                mVacancyCandidatesAdapter.getCandidates().get(position).setHandshakeStatus("Done");
                mVacancyCandidatesAdapter.notifyDataSetChanged();
            }
        });
        handShakeDialogFragment.show(getFragmentManager(),"handshake");
    }

    @Override
    public void onRevokeHandShakeClicked(VacancyCandidate candidate, int position) {
        revokeHandShake(candidate);
    }

    @Override
    public void onReopenClicked(VacancyCandidate candidate, int position) {
        addCandidateToVacancy(candidate,12,position);
    }

    /**
     * Sends isCandidateInterested false for the candidate's job application. The progress dialog
     * is dismissed on every outcome, and only a 200 reloads the list and counts and notifies other
     * screens.
     */
    private void revokeHandShake(VacancyCandidate candidate) {
        ProgressDailog.showProgressDailog(getActivity(),null,getString(R.string.please_wait));
        HashMap<String, Object> perameters = new HashMap<>();
        perameters.put("isCandidateInterested", false);
        perameters.put("jobApplicationId", candidate.getJobapplicationId());
        vacanciesManager.revokeHandShake(perameters, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ProgressDailog.dismiss();
                if(response.code()==200){
                    getVacancyCandidates(mVacancyId,false);
                    loadCounts();
                    pushUpdateEvent();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });
    }


    /**
     * Builds the close-reason arguments from the adapter row at mSwipedPosition, so that field
     * must point at a valid row first. isDisqualify is always the opposite of isShortlist.
     */
    private void openReasonForClose(boolean isShortlist){
        CloseReasonFragment closeReasonFragment = new CloseReasonFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("StageId",mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition).getStageId());
        bundle.putInt("vacancyId",mVacancyId);
        bundle.putBoolean("isShortlist",isShortlist);
        bundle.putBoolean("isMyCandidate_",false);
        bundle.putBoolean("isDisqualify",!isShortlist);
        bundle.putParcelable("Candidate",mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition));
        bundle.putInt("candidateId",mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition).getId());
        bundle.putInt("JobApplicationId",mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition).getJobapplicationId());
        closeReasonFragment.setArguments(bundle);
        addFragment(closeReasonFragment, true, getString(R.string.actions), bundle);
    }

    /**
     * Sends status "8" as a string for this candidate. On a 200 it flags the row at position in
     * the most recent page list as suggested and then reloads everything.
     */
    private void backToSuggested(VacancyCandidate vacancyCandidate,int position){
        ProgressDailog.showProgressDailog((VacancyMainActivity) getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Object> perameters = new HashMap<>();
        perameters.put("potentialCandidateId", vacancyCandidate.getId());
        perameters.put("vacancyId", mVacancyId);
        perameters.put("status", "8");
        vacanciesManager.markAsSuggested(perameters, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDailog.dismiss();
                if(response.code()==200){
                    mVacancyCandidates.get(position).setSuggessted(true);
                    mVacancyCandidatesAdapter.notifyDataSetChanged();
                    reloadData();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });


    }

    /**
     * The parameter named mSwipedVacancy shadows the field of the same name, so this method
     * neither reads nor changes the field. Any code other than 200 leaves the list unchanged.
     */
    private void addCandidateToVacancy(VacancyCandidate mSwipedVacancy, int status, int position) {
        ProgressDailog.showProgressDailog(getActivity(),null,getString(R.string.please_wait));
        HashMap<String, Object> params = new HashMap<>();
        params.put("PotentialCandidateId", mSwipedVacancy.getId());
        params.put("VacancyId", mVacancyId);
        params.put("Status", status);
        // The status is sent as an int here, unlike the string status used in backToSuggested.
        vacanciesManager.addCandidateToVacancy(params,new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ProgressDailog.dismiss();
                if(response.code()==200)
                {
                    getVacancyCandidates(mVacancyId,false);
                    loadCounts();
                    pushUpdateEvent();

                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });
    }


    /**
     * Uses an Integer map because both values are ids. On a 200 it notifies other screens and
     * reloads first, then reads jobApplicationId from the body to open the comment screen.
     */
    private void disqualifyCandidate(VacancyCandidate candidate, int position) {
        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Integer> params = new HashMap<>();
        params.put("PotentialCandidateId", candidate.getId());
        params.put("VacancyId", mVacancyId);
        vacanciesManager.disqualifyCandidate(params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDailog.dismiss();
                // A 400 redraws the swiped row in place and clears the swipe state.
                if (response.code() == 400) {
                    mVacancyCandidatesAdapter.notifyDataSetChanged();
                    mSwipedPosition = -1;
                    mSwipedVacancy = null;
                }  else {
                    if(response.code()==200 && response.body()!=null) {
                        JSONObject responseJson  = null;
                        try {
                            pushUpdateEvent();
                            reloadData();
                            // Any exception while reading or parsing the body is caught and
                            // printed. The reload has already started by then, so only the comment
                            // screen is skipped.
                            responseJson = new JSONObject(response.body().string());
                            int jobApplicationId = responseJson.getInt("jobApplicationId");
                            openCommentOnDisqualify(mSwipedPosition,jobApplicationId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });
    }

    /**
     * ReloadVacancyDetails is posted normally. ReloadCandidate is posted sticky, so EventBus keeps
     * the latest one for subscribers that ask for sticky events. This fragment subscribes to
     * ReloadCandidate as well, so while registered it reloads itself too.
     */
    private void pushUpdateEvent(){
        EventBus.getDefault().post(new ReloadVacancyDetails());
        EventBus.getDefault().postSticky(new ReloadCandidate());
    }
    /**
     * Reloads page 1 and the counts and posts ReloadVacancyDetails. Callers that also call
     * pushUpdateEvent therefore post that event twice.
     */
    private void reloadData(){
        getVacancyCandidates(mVacancyId,false);
        loadCounts();
        EventBus.getDefault().post(new ReloadVacancyDetails());
    }

    /**
     * Shortlisting is optimistic: the row is removed 200 ms later, status 2 is sent, and a 400 or
     * a failure reinserts the saved row at the same index. Example: swiping row 3 saves it,
     * removes it, and on a 400 calls add(3, saved).
     */
    public void shortlistCandidateToVacancy(int position,int vacancyId) {
        new Handler().postDelayed(() -> {
            mVacancyCandidatesAdapter.getCandidates().remove(position);
            mVacancyCandidatesAdapter.notifyDataSetChanged();
        }, 200);
        // Read before the delayed removal runs, so get(position) still returns the swiped row and
        // not its neighbour.
        mSwipedVacancy = mVacancyCandidatesAdapter.getCandidates().get(position);
        ProgressDailog.showProgressDailog(getActivity(),null,getString(R.string.please_wait));
        HashMap<String, Object> params = new HashMap<>();
        params.put("PotentialCandidateId", mVacancyCandidatesAdapter.getCandidates().get(position).getId());
        params.put("VacancyId", vacancyId);
        params.put("Status", 2);
        vacanciesManager.addCandidateToVacancy(params,new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ProgressDailog.dismiss();
                if(response.code()==400)
                {
                    mVacancyCandidatesAdapter.getCandidates().add(position, mSwipedVacancy);
                    mVacancyCandidatesAdapter.notifyDataSetChanged();
                    mSwipedPosition = -1;
                    mSwipedVacancy = null;
                }
                else{
                    pushUpdateEvent();
                    reloadData();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // On a network failure the row is put back, as on a 400.
                t.printStackTrace();
                ProgressDailog.dismiss();
                mVacancyCandidatesAdapter.getCandidates().add(position, mSwipedVacancy);
                mVacancyCandidatesAdapter.notifyDataSetChanged();
                mSwipedPosition = -1;
                mSwipedVacancy = null;
            }
        });
    }

    /**
     * candidateId comes from the adapter row at position, while the job application id comes from
     * the disqualify response.
     */
    private void openCommentOnDisqualify(int position,int jobApplicationId){
        Bundle bundle = new Bundle();
        bundle.putInt("candidateId",mVacancyCandidatesAdapter.getCandidates().get(position).getId());
        bundle.putInt("JobApplicationId",jobApplicationId);
        addFragment(new AddCommentFragment(),true,getString(R.string.commenting),bundle);
    }

    /**
     * Runs on the main thread so it can touch views. Any non-null event reloads page 1 and the
     * counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadCandidate(ReloadCandidate reloadCandidate)
    {
        if(reloadCandidate!=null){
            getVacancyCandidates(mVacancyId, false);
            loadCounts();
        }


    }


    /**
     * Registered from onStart to onStop, so events posted while the fragment is stopped are not
     * delivered to it.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();EventBus.getDefault().unregister(this);
    }

    /**
     * Unregisters again when destroyed, after the unregister already done in onStop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setSelectedIndicator(){

    }
}
