/*
 * Shows a paged list of a vacancy's referred candidates, fetched with
 * vacanciesManager.getVacancyCandidatesV4, and lets the user search, filter, swipe and use row
 * menus to change a candidate's status. onCreateView inflates the layout and binds views through
 * findIds. onActivityCreated then reads the vacancy id, filter type and move flag from the
 * arguments, wires the adapter and listeners, and requests page 1. PAGE_NUMBER, mMaxPageSize,
 * mIsLoading, mKeyWord, candidateFilterData and filterType are shared between the scroll, search,
 * filter and refresh paths, and every path funnels into getVacancyCandidates. Status-changing
 * actions call the server, reload page 1 and post EventBus events, which this fragment also
 * receives between onStart and onStop.
 */
package ui.Fragments.Vacancies;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.App;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

import eventbus.FilterByTagEvent;
import eventbus.ReloadCandidate;
import eventbus.ReloadVacancyDetails;

import interfaces.adaptersListeners.CandidateCellOptionMenuClicked;

import java.util.ArrayList;
import java.util.HashMap;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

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
import ui.Fragments.Comments.AddCommentFragment;
import ui.Fragments.Home.BaseFragment;
import ui.Fragments.Tags.SelectTagFragment;
import ui.Fragments.Vacancies.filters.AppliedCandidateFilterFragment;
import ui.Fragments.Vacancies.filters.CandidateFilterData;
import ui.activities.VacancyMainActivity;

import utils.CollectionHelper;
import utils.FiltersUtils;
import utils.FragmentUtils;
import utils.PublicData;
import utils.RecyclerViewHorezantalSwipeDecorator;

/**
 * Implements the adapter's row-menu callback interface; the adapter reaches these methods because
 * menuClickListener is set to this fragment in every successful list response.
 */
public class HigherReferredbyCandidatesFragment extends BaseFragment implements CandidateCellOptionMenuClicked {
    View hiredIndicator;
    View potintialIndicator;
    View suggestIndicator;
    CustomSearchBar searchBar;
    CustomTextview candidateCountLable;
    /**
     * Sent as pageSize with each request, and compared against the size of a returned page to
     * detect the last page.
     */
    private static final Integer PAGE_SIZE = 10;
    @Inject
    SharedPreferanceManager sharedPreferanceManager;
    /**
     * Stops the scroll listener from starting a second load-more while one is in flight; both
     * request callbacks clear it.
     */
    private boolean mIsLoading;
    private VacancyCandidatesAdapter mVacancyCandidatesAdapter;
    /**
     * One-based page index. A full load resets it to 1, load-more raises it before requesting, and
     * a failed load-more lowers it again so the next scroll retries the same page.
     */
    private Integer PAGE_NUMBER = 1;
    /**
     * Rebuilt from each matching tag event in onFilterByTags; it is cleared at the start of every
     * tag event.
     */
    ArrayList<Integer> filterByTagsIds = new ArrayList<>();
    /**
     * An empty keyword means no keyword parameter is sent, so the server returns the unsearched
     * list.
     */
    private String mKeyWord = "";
    LinearLayout potintailLayout;
    LinearLayout suggestedLayout;
    LinearLayout closedLayout;
    /**
     * These three values are compared with filterType, with candidateFilterData.getCandidateType()
     * and with tag event filter types to decide which list this fragment shows.
     */
    public static final int FILTER_BY_SUGGESTED = 1;
    public static final int FILTER_BY_POTINTAIL = 2;
    public static final int FILTER_BY_CLOSED = 3;
    private CandidateCounts candidateCounts;
    SearchView searchView = null;
    CustomTextview potintailCountTv;
    CustomTextview suggestedTv, closedTv;
    private int mVacancyId;
    ItemTouchHelper itemTouchHelper;
    private String mVacancyName;
    /**
     * Together with isFilterApplied, these tags drive the optional tag pre-filter in
     * filterCandidates; isFilterApplied is only set to true, never back to false, in this class.
     */
    private ArrayList<Tag> filterTags;
    private boolean isFilterApplied;
    /**
     * Page count reported by the server. For example, with 3 pages, scrolling to the bottom on
     * page 1 requests page 2, then page 3, and on page 3 no request is made.
     */
    private int mMaxPageSize;
    ProgressBar loadMoreProgress;
    /**
     * Holds only the candidates from the most recent response page; a load-more replaces it with
     * just the new page while the adapter keeps the accumulated rows.
     */
    private ArrayList<VacancyCandidate> mVacancyCandidates;
    /**
     * Main-thread handler used to debounce search typing; removeCallbacksAndMessages(null) drops
     * every pending search before a new one is scheduled.
     */
    private Handler mHandler = new Handler();
    CustomTextview vacancyCandidateCount;
    LinearLayout noRecords;
    SwipeRefreshLayout swipVacancies;
    RecyclerView vacancyCandidatesRecycle;
    private boolean canMove;
    ProgressBar candidateLoader;
    boolean isSearchApplied = false;
    /**
     * Result of the filter screen, read in onActivityResult; its criteria are added to a request
     * only when its candidate type equals this fragment's filterType.
     */
    CandidateFilterData candidateFilterData;
    //FAB
    private FloatingActionButton fabSuggestCandidate;

    @Inject
    VacanciesManager vacanciesManager;
    //refresh whole list by filter
    private int filterType = 1;
    private boolean isRefresh = false;

    /**
     * Binds every view field from the inflated layout; it must run before onActivityCreated, which
     * uses these views without null checks.
     */
    private void findIds(View view) {
        noRecords = view.findViewById(R.id.ln_no_records);
        candidateLoader = view.findViewById(R.id.pb_candiates_loading);
        loadMoreProgress = view.findViewById(R.id.pb_load_more);
        swipVacancies = view.findViewById(R.id.swipe_candidates);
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
        searchBar = view.findViewById(R.id.sb_candidates);
        candidateCountLable = view.findViewById(R.id.tv_candidate_label);
        fabSuggestCandidate = view.findViewById(R.id.fab_suggest_candidate);
        // The suggest-candidate button starts hidden, and nothing in this class shows it.
        fabSuggestCandidate.hide();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection fills vacanciesManager and sharedPreferanceManager, so it has to happen before
        // the first fetch below and before the adapter receives these managers.
        App.getNetworkComponent().inject(this);

        // Without arguments no vacancy id is known, so no indicator is set and no initial fetch is
        // made.
        if (getArguments() != null) {
            mVacancyId = getArguments().getInt("vacancyId");
            mVacancyName = getArguments().getString("vacancyName");
            filterType = getArguments().getInt("filterById");
            canMove = getArguments().getBoolean("canMove");
            // The indicator depends on filterType, so it is set only after the arguments have been
            // read.
            setSelectedIndicator();
            getVacancyCandidates(mVacancyId, false);
        }
        getActivity().invalidateOptionsMenu();
        searchBar.getFilterImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyCandidateFilter();

            }
        });
        // The adapter receives the injected managers, the vacancy id and name, and the move flag
        // from the arguments; isReferredBy is set to true for this list.
        vacancyCandidatesRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        mVacancyCandidatesAdapter = new VacancyCandidatesAdapter(getActivity().getSupportFragmentManager());
        mVacancyCandidatesAdapter.vacanciesManager = vacanciesManager;
        mVacancyCandidatesAdapter.canMove = canMove;
        mVacancyCandidatesAdapter.sharedPreferanceManager = sharedPreferanceManager;
        mVacancyCandidatesAdapter.isReferredBy = true;
        vacancyCandidatesRecycle.setAdapter(mVacancyCandidatesAdapter);
        mVacancyCandidatesAdapter.vacancyId = mVacancyId;
        mVacancyCandidatesAdapter.vacancyName = mVacancyName;
        // Pull-to-refresh reloads from page 1 with the current keyword and filter data; the
        // spinner in getVacancyCandidates is skipped because the refresh layout shows its own.
        swipVacancies.setOnRefreshListener(() -> {
            isRefresh = true;
            getVacancyCandidates(mVacancyId, false);
        });
        vacancyCandidatesRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot scroll further down, that
                // is, the last row is reached.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!mIsLoading) {
                        mIsLoading = true;
                        // Load-more runs only while pages remain; the page number is raised before
                        // the request so that the request sends the new page.
                        if (PAGE_NUMBER < mMaxPageSize) {
                            PAGE_NUMBER++;
                            // When a keyword is set, the next page keeps it, since the fetch
                            // sends mKeyWord.
                            getVacancyCandidates(mVacancyId, true);
                        }

                    }
                }
            }
        });

        // Swipe handling reads filterType, so it is set up after the arguments have been read
        // above.
        setupRecycleSwipe();
        searchBar.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyword is stored at once so that any fetch, including a load-more, sends
                // the latest text.
                mKeyWord = s.toString();
                searchBar.getClearTextImage().setVisibility(mKeyWord.length() > 0 ? View.VISIBLE : View.GONE);
                // Cancelling pending searches restarts the 500 ms window; typing three characters
                // 100 ms apart produces one search, 500 ms after the last key.
                mHandler.removeCallbacksAndMessages(null);
                // debounce the search while typing
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchCandidates(s.toString());
                    }
                }, 500);


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The keyboard search key only closes the keyboard and consumes the action; the search
        // itself runs through the debounced watcher.
        searchBar.getSearchBox().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                return true;
            }
            return false;
        });

        // Clearing resets the keyword, empties the box and hides the clear icon.
        searchBar.getClearTextImage().setOnClickListener(v -> {
            mKeyWord = "";
            searchBar.getSearchBox().setText(null);
            filterCandidates(filterType, mVacancyCandidates);
            searchBar.getClearTextImage().setVisibility(View.GONE);
        });
    }

    /**
     * Adds the filter-screen keys to this fragment's own arguments bundle and starts
     * VacancyMainActivity for request code 1; onActivityResult reads the chosen filter data back.
     */
    public void openAppliedCandidateFilter(int showMyCandidateFilter) {
        Bundle bundle = getArguments();
        bundle.putBoolean("isMyCandidate_", true);
        bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.SHOW_MY_CANDIDATE_FILTER.getName());
        Intent intent = new Intent(getActivity(), VacancyMainActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    /**
     * Same launch as openAppliedCandidateFilter, used by the search bar's filter icon; the result
     * comes back to onActivityResult with request code 1.
     */
    private void openMyCandidateFilter() {
        Bundle bundle = getArguments();
        bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.SHOW_MY_CANDIDATE_FILTER.getName());
        bundle.putBoolean("isMyCandidate_", true);
        Intent intent = new Intent(getActivity(), VacancyMainActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    /**
     * Sets up swipe-only row gestures, with drag disabled: a right swipe leads to shortlisting, a
     * left swipe to disqualifying, and both go through openReasonForClose.
     */
    private void setupRecycleSwipe() {
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The position is stored before opening the reason screen, which reads it.
                // notifyItemChanged redraws the row so it returns into place instead of staying
                // swiped out; the row stays until a later reload removes it.
                mSwipedPosition = viewHolder.getAdapterPosition();
                mVacancyCandidatesAdapter.notifyItemChanged(mSwipedPosition);
                // right swipe shortlists, left swipe disqualifies
                if (direction == ItemTouchHelper.RIGHT) {
                    openReasonForClose(true);
                } else {
                    openReasonForClose(false);
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                new RecyclerViewHorezantalSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                        .addSwipeRightActionIcon(R.mipmap.ic_shortlist)
                        .addSwipeRightLabel("Shortlist")
                        .setSwipeRightLabelTypeface(FontManager.getTypeFaceBy(getActivity(), getString(R.string.sf_bold)))
                        .addSwipeLeftLabel("Disqualify")
                        .setSwipeLeftLabelTypeface(FontManager.getTypeFaceBy(getActivity(), getString(R.string.sf_bold)))
                        .addSwipeLeftActionIcon(R.mipmap.ic_disqualify)
                        .create()
                        .decorate();
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        // Swipes are enabled only on the suggested list; the other lists never attach the helper.
        if (filterType == FILTER_BY_SUGGESTED)
            itemTouchHelper.attachToRecyclerView(vacancyCandidatesRecycle);
    }

    /**
     * Index into the adapter's current rows; a swipe or a disqualify or shortlist menu click sets
     * it before it is used.
     */
    private int mSwipedPosition;

    /**
     * Builds the arguments for the SHORTLIST screen of VacancyMainActivity from the row at
     * mSwipedPosition. isShortlist and isDisqualify are always opposites, so the screen knows
     * which action was chosen.
     */
    private void openReasonForClose(boolean isShortlist) {
        new CloseReasonFragment();
        Bundle bundle = new Bundle();
        int stageId = mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition).getStageId();
        int vacancyId = mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition).getVacancyId();
        bundle.putInt("StageId", stageId);

        bundle.putInt("vacancyId", vacancyId);
        bundle.putBoolean("isShortlist", isShortlist);
        bundle.putBoolean("isMyCandidate_", true);
        bundle.putBoolean("isDisqualify", !isShortlist);

        bundle.putParcelable("Candidate", mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition));
        bundle.putInt("candidateId", mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition).getId());
        bundle.putInt("JobApplicationId", mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition).getJobapplicationId());
        bundle.putParcelable("Candidate", mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition));
        bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.SHORTLIST.getName());

        Intent intent = new Intent(getActivity(), VacancyMainActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Requests one page of candidates. A full load resets to page 1 and replaces the adapter rows,
     * while a load-more appends the rows of page PAGE_NUMBER.
     */
    private void getVacancyCandidates(int vacancyId, boolean loadMore) {
        if (!loadMore) {
            // While a pull-to-refresh is running, its own indicator is used, so the central loader
            // is not shown as well.
            if (!swipVacancies.isRefreshing())
                candidateLoader.setVisibility(View.VISIBLE);
            PAGE_NUMBER = 1;
        } else {
            loadMoreProgress.setVisibility(View.VISIBLE);
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("pageNumber", PAGE_NUMBER);
        params.put("sortBy", "Comment");
        params.put("pageSize", PAGE_SIZE);

        // The keyword is sent only when non-empty, so clearing the search returns the unsearched
        // list.
        if (mKeyWord != null && !mKeyWord.isEmpty())
            params.put("keyword", mKeyWord);
//        below code is use to get candidate as per selected filter data
        if (candidateFilterData != null && candidateFilterData.getCandidateType() == filterType) {
            params.put("createdOn", candidateFilterData.getSourcedDate());
            params.put("CreatedOnExpression", candidateFilterData.getSourcedExpression());
            params.put("refferBy", candidateFilterData.getRefferdBy());
            params.put("lastMovedDate", candidateFilterData.getLastMoveDate());
            params.put("expression", candidateFilterData.getLastMoveExpression());
            params.put("movedBy", candidateFilterData.getMovedById());
            params.put("createdBy", candidateFilterData.getCreatedById());
            params.put("lastContacted", candidateFilterData.getLastContacted());
            params.put("lastContactedExpression", candidateFilterData.getLastContactedExpression());
            // The list criteria are sent only when they hold at least one entry, so empty
            // selections do not narrow the result.
            if (candidateFilterData.getCloseAt().size() > 0)
                params.put("closedAt", candidateFilterData.getCloseAt());
            if (candidateFilterData.getCandidateStatus().size() > 0)
                params.put("vacancyStatus", candidateFilterData.getCandidateStatusIds());
            if (candidateFilterData.getVacancyStages().size() > 0)
                params.put("stages", candidateFilterData.getVacancyStagesIds() != null ? candidateFilterData.getVacancyStagesIds() : null);
        }
        // Team ids are added to every request, whatever the filter state.
        params.put("TeamIds", PublicData.INSTANCE.getTeamIds());
        vacanciesManager.getVacancyCandidatesV4(params, new Callback<VacancyCandidates>() {
            @Override
            public void onResponse(Call<VacancyCandidates> call, Response<VacancyCandidates> response) {
                // A response can arrive after the fragment is detached; isAdded guards the
                // getString calls below, which need an attached context.
                if (response.body() != null && isAdded() && swipVacancies != null) {
                    mMaxPageSize = response.body().getMaxPages();
                    mVacancyCandidates = response.body().getCandidates();
                    // The adapter is switched to its CLOSED entity type only for the closed list;
                    // the other list types leave it unchanged.
                    if (filterType == FILTER_BY_CLOSED)
                        mVacancyCandidatesAdapter.entityType = "CLOSED";
                    if (mVacancyCandidates.size() == 0) {
                        noRecords.setVisibility(View.VISIBLE);
                    } else {
                        noRecords.setVisibility(View.GONE);
                    }
                    mVacancyCandidatesAdapter.menuClickListener = HigherReferredbyCandidatesFragment.this;
                    if (swipVacancies.isRefreshing()) swipVacancies.setRefreshing(false);
                    if (candidateLoader.getVisibility() == View.VISIBLE)
                        candidateLoader.setVisibility(View.GONE);
                    if (loadMoreProgress.getVisibility() == View.VISIBLE)
                        loadMoreProgress.setVisibility(View.GONE);

                    // A full load replaces the rows, which also covers search, refresh and filter
                    // changes. A load-more appends only the new page.
                    if (!loadMore) {
                        mVacancyCandidatesAdapter.setCandidates(mVacancyCandidates);
                    } else {
                        mVacancyCandidatesAdapter.addCandidates(mVacancyCandidates);
                    }
                    // The label is plural only for totals above 1, so a total of 0 or 1 shows the
                    // singular text.
                    if (response.body().getTotalCount() > 1)
                        candidateCountLable.setText(getString(R.string.candidates));
                    else
                        candidateCountLable.setText(getString(R.string.candidate));
                    vacancyCandidateCount.setText(String.valueOf(response.body().getTotalCount()));
                    // The end-of-data check runs only on later pages with fewer rows than
                    // PAGE_SIZE; for example, page 3 returning 4 of 10 rows triggers it.
                    if (PAGE_NUMBER > 1 && (response.body().getCandidates().size() == 0 || response.body().getCandidates().size() < PAGE_SIZE))
                        CollectionHelper.Companion.checkIfNoMoreDataExist(mVacancyCandidates);
                } else {
                    // Reached when the body is null, the fragment is detached, or the views are
                    // gone. The loaders are hidden, and the empty view is shown only if no earlier
                    // rows are displayed.
                    hideLoaders();
                    if (mVacancyCandidatesAdapter.getCandidates() == null || mVacancyCandidatesAdapter.getCandidates().isEmpty())
                        noRecords.setVisibility(View.VISIBLE);
                }
                mIsLoading = false;
            }

            @Override
            public void onFailure(Call<VacancyCandidates> call, Throwable t) {
                // Rolls back the page raised by the scroll listener so the failed page is
                // requested again on the next scroll.
                if (loadMore)
                    PAGE_NUMBER--;
                hideLoaders();
                mIsLoading = false;
            }
        });
    }

    /**
     * Hides all three loading indicators at once; it is used on failure and on an empty or
     * unusable response.
     */
    private void hideLoaders() {
        swipVacancies.setRefreshing(false);
        candidateLoader.setVisibility(View.GONE);
        loadMoreProgress.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
            candidateFilterData = (CandidateFilterData) data.getExtras().getSerializable("FilterData");
        if (candidateFilterData != null) {
            // With filter data present, the badge shows its applied count, and the filled filter
            // icon is used only when that count is above zero.
            if (candidateFilterData.getAppliedCount() > 0)
                searchBar.getFilterImage().setImageResource(R.drawable.ic_filter);
            searchBar.setAppliedFilterCount(candidateFilterData.getAppliedCount());
        } else if (!AppliedCandidateFilterFragment.Companion.getFilterData().isApplied()) {//do not clear badge if filter is applied
            searchBar.getFilterImage().setImageResource(R.drawable.ic_outline_filter);
            searchBar.clearBadgeCount();
        }
        // Reloading from page 1 makes the new filter criteria replace the current rows instead of
        // being mixed with them.
        if (requestCode == 1 && data != null) {
            candidateFilterData = (CandidateFilterData) data.getExtras().getSerializable("FilterData");
            getVacancyCandidates(mVacancyId, false);
        }


    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.vacancies_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager
                    .getSearchableInfo(getActivity().getComponentName()));
        }

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchCandidates(query);
                mKeyWord = query;
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The keyword is stored before the delayed search so that the fetch it triggers
                // sends the new text.
                mKeyWord = newText;
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchCandidates(newText);
                    }
                }, 500);


                return false;
            }
        });
        SearchView finalSearchView = searchView;
        // Closing the search view collapses it, drops its focus and clears the keyword so later
        // fetches are unsearched.
        searchView.setOnCloseListener(() -> {
            View viewFound = getActivity().getCurrentFocus();
            finalSearchView.onActionViewCollapsed();
            finalSearchView.clearFocus();
            mKeyWord = "";
            filterCandidates(filterType, mVacancyCandidates);
            return false;
        });
    }


    /**
     * Passes the query to the adapter's searchedText and reloads page 1; the request itself sends
     * mKeyWord, not the query argument.
     */
    private void searchCandidates(String query) {
        try {
            mVacancyCandidatesAdapter.searchedText = query;
            getVacancyCandidates(mVacancyId, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the tag picker in the same activity with this vacancy and list type; the chosen tags
     * come back through a FilterByTagEvent handled in onFilterByTags.
     */
    public void openTagsFilter() {
        Bundle bundle = new Bundle();
        bundle.putInt("vacancyId", mVacancyId);
        bundle.putInt("filterById", filterType);
        FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), new SelectTagFragment(), true, "Filter By Tags", bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the shared candidates layout and binds its views before onActivityCreated uses
        // them.
        setHasOptionsMenu(false);
        View mView = inflater.inflate(R.layout.fragment_vacancy_candidates, container, false);
        findIds(mView);
        return mView;
    }

    /**
     * Shows exactly one of the three tab indicators for the known filter types; any other value
     * leaves all indicators as they are.
     */
    private void setSelectedIndicator() {
        switch (filterType) {
            case FILTER_BY_SUGGESTED:
                potintialIndicator.setVisibility(View.INVISIBLE);
                suggestIndicator.setVisibility(View.VISIBLE);
                hiredIndicator.setVisibility(View.INVISIBLE);
                break;
            case FILTER_BY_POTINTAIL:
                potintialIndicator.setVisibility(View.VISIBLE);
                suggestIndicator.setVisibility(View.INVISIBLE);
                hiredIndicator.setVisibility(View.INVISIBLE);
                break;
            case FILTER_BY_CLOSED:
                potintialIndicator.setVisibility(View.INVISIBLE);
                suggestIndicator.setVisibility(View.INVISIBLE);
                hiredIndicator.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Opens the candidate search screen in the same activity with this vacancy's id and name.
     */
    public void openSearchCandidate() {
        Bundle vacB = new Bundle();
        vacB.putInt("vacancyId", mVacancyId);
        vacB.putString("vacancyName", mVacancyName);
        FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), new SearchCandidateFragment(), true, getString(R.string.suggested_candidates_title), vacB);

    }

    /**
     * Returns a new list holding only the candidates whose job application status belongs to the
     * given list type: 8 for suggested, 0 to 2 for potential, and 3, 4, 5, 9 or 10 for closed. A
     * tag pre-filter runs first when one is applied. For example, statuses [8, 1, 5] with
     * FILTER_BY_POTINTAIL give the one row with status 1. A null input or an unknown type gives an
     * empty list.
     */
    private ArrayList<VacancyCandidate> filterCandidates(int filterType, ArrayList<VacancyCandidate> filterVacancyCandidates) {
        ArrayList<VacancyCandidate> mCandidates = new ArrayList<>();
        if (filterVacancyCandidates != null) {
            if (isFilterApplied)
                filterVacancyCandidates = FiltersUtils.filterCandidatesByTag(filterVacancyCandidates, filterTags, null);
            switch (filterType) {
                case FILTER_BY_SUGGESTED:
                    mCandidates = StreamSupport.stream(filterVacancyCandidates).filter(candidate -> candidate.getJobApplicationStatusId() == 8).collect(Collectors.toCollection(ArrayList::new));
                    break;
                case FILTER_BY_POTINTAIL:
                    mCandidates = StreamSupport.stream(filterVacancyCandidates).filter(candidate -> candidate.getJobApplicationStatusId() == 0 || candidate.getJobApplicationStatusId() == 1 || candidate.getJobApplicationStatusId() == 2).collect(Collectors.toCollection(ArrayList::new));
                    break;
                case FILTER_BY_CLOSED:
                    mCandidates = StreamSupport.stream(filterVacancyCandidates)
                            .filter(candidate -> candidate.getJobApplicationStatusId() == 5 || candidate.getJobApplicationStatusId() == 3 || candidate.getJobApplicationStatusId() == 4 || candidate.getJobApplicationStatusId() == 9 || candidate.getJobApplicationStatusId() == 10)
                            .collect(Collectors.toCollection(ArrayList::new));

                    break;
            }
        }
        if (mCandidates == null)
            return new ArrayList<>();
        return mCandidates;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterByTags(FilterByTagEvent filterByTagEvent) {
        filterByTagsIds.clear();
        if (filterByTagEvent.getFilterType() == filterType && filterByTagEvent != null) {
            if (filterByTagEvent.getTags().size() > 0) {
                isFilterApplied = true;
                filterTags = (ArrayList<Tag>) filterByTagEvent.getTags();
                for (Tag tag : filterByTagEvent.getTags()) {
                    filterByTagsIds.add(tag.getMyTagId());
                }
            }
            // Reloads page 1 so the server result reflects the new tag state.
            getVacancyCandidates(mVacancyId, false);
            if (filterByTagEvent.getTags().size() > 0)
                searchBar.getFilterImage().setImageResource(R.drawable.ic_filter);
            else
                searchBar.getFilterImage().setImageResource(R.drawable.ic_outline_filter);
        }
    }


    /**
     * Each of these row-menu callbacks forwards the row to addCandidateToVacancy with a fixed
     * status value; the server applies it and the list reloads on success.
     */
    @Override
    public void onDisengage(VacancyCandidate vacancyCandidate, int position) {
        addCandidateToVacancy(vacancyCandidate, 4, position);
    }

    @Override
    public void onHiredClicked(VacancyCandidate vacancyCandidate, int position) {
        addCandidateToVacancy(vacancyCandidate, 5, position);
    }

    @Override
    public void onCommentClicked(VacancyCandidate vacancyCandidate, int position) {

    }

    @Override
    public void onRateClicked(VacancyCandidate vacancyCandidate, int position) {

    }

    /**
     * Disqualify from the menu goes through the same reason screen as a left swipe, so the clicked
     * position is stored first.
     */
    @Override
    public void onDisqualifyClicked(VacancyCandidate vacancyCandidate, int selectedPostion) {
        mSwipedPosition = selectedPostion;
        openReasonForClose(false);
    }

    /**
     * Shortlist from the menu skips the reason screen and calls the server directly, with the
     * row's own vacancy id.
     */
    @Override
    public void onShortListClicked(VacancyCandidate vacancyCandidate, int selectedPostion) {
        mSwipedPosition = selectedPostion;
        shortlistCandidateToVacancy(selectedPostion, vacancyCandidate.getVacancyId());
    }

    @Override
    public void onCandidateDisengage(VacancyCandidate vacancyCandidate, int selectedPostion) {
        addCandidateToVacancy(vacancyCandidate, 9, selectedPostion);
    }

    @Override
    public void onBackToSuggestedClicked(VacancyCandidate vacancyCandidate, int position) {
        addCandidateToVacancy(vacancyCandidate, 8, position);
    }

    @Override
    public void onHandShakeClicked(VacancyCandidate vacancyCandidate, int position) {
        // On a completed handshake, the row is marked "Done" locally and redrawn, with no server
        // reload.
        HandShakeDialogFragment instance = HandShakeDialogFragment.newInstance(vacancyCandidate, position);
        instance.setHandshakeListner(new HandshakeListner() {
            @Override
            public void onHandshakeDone(int position) {
                mVacancyCandidatesAdapter.getCandidates().get(position).setHandshakeStatus("Done");
                mVacancyCandidatesAdapter.notifyDataSetChanged();
            }
        });
        instance.show(getFragmentManager(), "handshake");
    }

    @Override
    public void onRevokeHandShakeClicked(VacancyCandidate vacancyCandidate, int position) {
        revokeHandShake(vacancyCandidate);
    }


    @Override
    public void onReopenClicked(VacancyCandidate vacancyCandidate, int position) {
        addCandidateToVacancy(vacancyCandidate, 12, position);
    }

    /**
     * Sends the job application id with isCandidateInterested set to false. On HTTP 200 it reloads
     * page 1 and notifies other screens; any other code or a failure only closes the progress
     * dialog.
     */
    private void revokeHandShake(VacancyCandidate vacancyCandidate) {
        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("isCandidateInterested", false);
        parms.put("jobApplicationId", vacancyCandidate.getJobapplicationId());
        vacanciesManager.revokeHandShake(parms, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ProgressDailog.dismiss();
                if (response.code() == 200) {
                    getVacancyCandidates(mVacancyId, false);
                    pushUpdateEvent();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ProgressDailog.dismiss();

            }
        });
    }

    private void backToSuggested(VacancyCandidate vacancyCandidate, int position) {
        try {
            // The row is flagged as suggested locally before the request, and any exception here,
            // such as an out-of-range position, is ignored.
            mVacancyCandidates.get(position).setSuggessted(true);
            mVacancyCandidatesAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("potentialCandidateId", vacancyCandidate.getId());
        params.put("vacancyId", vacancyCandidate.getVacancyId());
        params.put("status", 8);
        vacanciesManager.markAsSuggested(params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDailog.dismiss();
                if (response.code() == 200) {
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
     * Sends the candidate's id, vacancy id and the given status. Only HTTP 200 reloads page 1 and
     * posts the update events; every outcome closes the progress dialog.
     */
    private void addCandidateToVacancy(VacancyCandidate vacancyCandidate, int status, int position) {
        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Object> params = new HashMap<>();
        params.put("PotentialCandidateId", vacancyCandidate.getId());
        params.put("VacancyId", vacancyCandidate.getVacancyId());
        params.put("Status", status);
        vacanciesManager.addCandidateToVacancy(params, new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ProgressDailog.dismiss();
                if (response.code() == 200) {
                    getVacancyCandidates(mVacancyId, false);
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
     * Disqualifies the candidate for this fragment's vacancy. On HTTP 200 it removes the row,
     * reloads, and opens the comment screen with the jobApplicationId from the response body.
     */
    private void disqualifyCandidate(VacancyCandidate vacancyCandidate, int position) {
        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Integer> jsontObject = new HashMap<>();
        jsontObject.put("PotentialCandidateId", vacancyCandidate.getId());
        jsontObject.put("VacancyId", mVacancyId);
        vacanciesManager.disqualifyCandidate(jsontObject, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDailog.dismiss();
                if (response.code() == 400) {
                    mVacancyCandidatesAdapter.getCandidates().add(position, mSwipedVacancy);
                    mVacancyCandidatesAdapter.notifyDataSetChanged();
                    mSwipedPosition = -1;
                    mSwipedVacancy = null;
                } else if (response.code() == 200) {
                    // The id is read before the row is removed, since removal shifts the later
                    // rows into this position.
                    int currentId = mVacancyCandidatesAdapter.getCandidates().get(position).getId();
                    mVacancyCandidatesAdapter.getCandidates().remove(position);
                    mVacancyCandidatesAdapter.notifyDataSetChanged();
                    pushUpdateEvent();
                    reloadData();
                    try {
                        if (response.body() != null) {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            int jobApplicationId = jsonObject.getInt("jobApplicationId");
                            openCommentOnDisqualify(currentId, jobApplicationId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * ReloadCandidate is posted sticky, so subscribers that register later still receive it;
     * ReloadVacancyDetails is delivered only to current subscribers.
     */
    private void pushUpdateEvent() {
        EventBus.getDefault().postSticky(new ReloadCandidate());
        EventBus.getDefault().post(new ReloadVacancyDetails());
    }

    /**
     * Reloads this list directly and also posts both reload events to other screens.
     */
    private void reloadData() {
        getVacancyCandidates(mVacancyId, false);
        EventBus.getDefault().post(new ReloadVacancyDetails());
        EventBus.getDefault().postSticky(new ReloadCandidate());
    }

    /**
     * This holds the row taken out by a shortlist, so it can be reinserted if the server replies
     * 400 or the request fails.
     */
    private VacancyCandidate mSwipedVacancy;

    /**
     * Shortlists the row at the given position by sending status 2. The row is removed from the
     * adapter after a 200 ms delay, while the candidate and its id are read at once. On HTTP 400
     * or a failure, the kept row is put back at the same position; any other response posts events
     * and reloads.
     */
    public void shortlistCandidateToVacancy(int position, int vacancyid) {
        new Handler().postDelayed(() -> {
            mVacancyCandidatesAdapter.getCandidates().remove(position);
            mVacancyCandidatesAdapter.notifyDataSetChanged();
        }, 200);
        // Read before the delayed removal runs, so it still holds the tapped row rather than its
        // successor.
        mSwipedVacancy = mVacancyCandidatesAdapter.getCandidates().get(position);
        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("PotentialCandidateId", mVacancyCandidatesAdapter.getCandidates().get(position).getId());
        params.put("VacancyId", vacancyid);
        params.put("Status", 2);
        vacanciesManager.addCandidateToVacancy(params, new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ProgressDailog.dismiss();
                if (response.code() == 400) {
                    mVacancyCandidatesAdapter.getCandidates().add(position, mSwipedVacancy);
                    mVacancyCandidatesAdapter.notifyDataSetChanged();
                    mSwipedPosition = -1;
                    mSwipedVacancy = null;
                } else {
                    pushUpdateEvent();
                    reloadData();
                }

            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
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
     * Opens the comment screen for the disqualified candidate, passing both the candidate id and
     * the job application id.
     */
    private void openCommentOnDisqualify(int id, int jobApplicationId) {
        Bundle bundle = new Bundle();
        bundle.putInt("candidateId", id);
        bundle.putInt("JobApplicationId", jobApplicationId);
        addFragment(new AddCommentFragment(), true, getString(R.string.commenting), bundle);
    }

    /**
     * As a sticky subscriber, this method also receives the last stored ReloadCandidate as soon as
     * it registers, so returning to this screen after such an event reloads page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void reloadCandidate(ReloadCandidate reloadCandidate) {
        getVacancyCandidates(mVacancyId, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event handling, and the
        // reloads it triggers, to when the fragment is started.
        EventBus.getDefault().register(this);
    }

    /**
     * unregister eventbus
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
