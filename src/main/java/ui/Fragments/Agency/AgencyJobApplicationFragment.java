/*
 * Shows a paged, searchable and filterable list of job applications for one agency or group, and
 * sends shortlist, disqualify, hire, reopen and handshake actions on a candidate to the server.
 * Loading goes through loadCandidates, which picks the endpoint by the selected profile and
 * rebuilds the request from shared fields: page number, keyword, status tab and filter data.
 * Search typing, the filter screen, pull to refresh, the status spinner, scroll paging and
 * EventBus reload events all feed that one entry point. Row actions arrive through the
 * CandidateCellOptionMenuClicked callbacks. Successful server actions reload the list and post
 * ReloadCandidate and ReloadVacancyDetails events. Those events also reach this fragment while it
 * is registered between onStart and onStop.
 */
package ui.Fragments.Agency;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.App;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

import eventbus.ReloadCandidate;
import eventbus.ReloadVacancyDetails;

import interfaces.adaptersListeners.CandidateCellOptionMenuClicked;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.inject.Inject;

import managers.FontManager;
import managers.SharedPreferanceManager;

import models.CandidateCounts;
import models.Profiles.JobSeekerApplicationsCountResponse;
import models.Tag;
import models.VacanciesModels.VacancyCandidate;
import models.VacanciesModels.VacancyCandidates;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import rest.ProfilesManager;
import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.CustomDialogs.HandShakeDialogFragment;
import ui.CustomDialogs.HandshakeListner;
import ui.CustomDialogs.ProgressDailog;
import ui.CustomViews.CustomSearchBar;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.Vac_NoInternetLayout;
import ui.Fragments.Agency.adapters.AgencyJobApplicationsAdapter;
import ui.Fragments.Agency.models.ProfileTypes;
import ui.Fragments.Comments.AddCommentFragment;
import ui.Fragments.Home.BaseFragment;
import ui.Fragments.Tags.SelectTagFragment;
import ui.Fragments.Vacancies.CloseReasonFragment;
import ui.Fragments.Vacancies.filters.AppliedCandidateFilterFragment;
import ui.Fragments.Vacancies.filters.CandidateFilterData;
import ui.Fragments.Vacancies.filters.CandidateFilterListner;
import ui.Fragments.Vacancies.filters.CandidateType;
import ui.activities.VacancyMainActivity;

import utils.CollectionHelper;
import utils.FragmentUtils;
import utils.PublicData;
import utils.RecyclerViewHorezantalSwipeDecorator;

/**
 * Registers itself as the adapter's menuClickListener after each successful response, so row
 * option clicks come back to the callback methods further down.
 */
public class AgencyJobApplicationFragment extends BaseFragment implements CandidateCellOptionMenuClicked {

    /**
     * Page size sent as pageSize and used to detect a short last page; a page with fewer than 10
     * rows after page 1 ends the list.
     */
    private final static Integer PAGE_SIZE = 10;
    RecyclerView vacancyCandidatesRecycle;
    /**
     * One-based page index shared by all loaders. A fresh load resets it to 1, scroll paging
     * raises it, and a failed load-more lowers it again.
     */
    private Integer PAGE_NUMBER = 1;
    private int agencyId;
    /**
     * Sent as TagId with agency requests. Nothing shown here adds to it, so it goes out as an
     * empty list unless changed elsewhere.
     */
    ArrayList<Integer> filterByTagsIds = new ArrayList<>() ;
    /**
     * Holds only the rows from the most recent response, not the whole list; the adapter keeps the
     * accumulated rows.
     */
    private ArrayList<VacancyCandidate> mVacancyCandidates;
    private AgencyJobApplicationsAdapter mVacancyCandidatesAdapter;
    /**
     * Set when the list hits its bottom edge and cleared by the response handlers, so a second
     * bottom-edge event cannot start another page request while one is running.
     */
    private boolean mIsLoading;
    /**
     * Page count reported by the last response; paging stops once PAGE_NUMBER reaches it. With 3
     * pages, scrolling from page 2 asks for page 3 and then stops.
     */
    private int mMaxPageSize;
    /**
     * Current search text. Every loader reads it when building params and adds a keyword entry
     * only when it is non-empty.
     */
    private String mKeyWord = "";
    /**
     * Vacancy from the arguments. The disqualify and shortlist callbacks overwrite it with the
     * tapped candidate's vacancy, so later requests in this fragment use that value.
     */
    private int mVacancyId;
    /**
     * Row kept so a failed shortlist or disqualify can put it back at its old index.
     */
    private VacancyCandidate mSwipedVacancy;
    private String mVacancyName;
    SearchView searchView = null;
    /**
     * Adapter index of the row being acted on. It is set by a swipe or by a row menu callback
     * before a reason screen opens, and the reason screen builders read it.
     */
    private int mSwipedPosition;
    /**
     * Main-thread handler used only to debounce search typing; clearing all its callbacks cancels
     * any search still waiting.
     */
    private Handler mHandler = new Handler();
    boolean isSearchApplied = false;
    private boolean isFilterApplied;
    /**
     * Filter chosen on the filter screen; null means no filter fields are sent.
     */
    private CandidateFilterData candidateFilterData;
    private boolean isRefresh = false;
    private boolean canMove;
    private ArrayList<Tag> filterTags;
    private CandidateCounts candidateCounts;

    @Inject
    VacanciesManager vacanciesManager;
    @Inject
    SharedPreferanceManager sharedPreferanceManager;
    @Inject
    ProfilesManager profilesManager;
    TextView noRecords;
    SwipeRefreshLayout swipVacancies;
    ProgressBar candidateLoader;
    Vac_NoInternetLayout noInternetLayout;
    CustomTextview potintailCountTv, suggestedTv, closedTv, vacancyCandidateCount;
    LinearLayout potintailLayout, suggestedLayout, closedLayout;
    View potintialIndicator, hiredIndicator, suggestIndicator;
    FloatingActionButton fabSuggestCandidate;
    ProgressBar loadMoreProgress;
    CustomSearchBar searchBar;
    CustomTextview candidateCountLable;
    ItemTouchHelper itemTouchHelper;
    CardView noDataLayout;
    LinearLayout headerInfo;
    LinearLayout totalCountLayout, applicationTypeLayout;

    Spinner applicationTypeSpinner;
    /**
     * The order matters: the spinner labels are built in this order and the selected index is
     * mapped back through this list to get the plain tab name.
     */
    ArrayList<String> applicationStatus = new ArrayList<>(Arrays.asList("All", "Potential", "Offers", "Archived"));
    /**
     * Sent as tabName with agency requests. It holds the plain name, such as Potential, never the
     * label with its count.
     */
    String selectedStatus = "All";


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to run before any loader below, because they all call the injected
        // managers.
        App.getNetworkComponent().inject(this);
        searchBar.setPadding(0, 0, 30, 0);
        fabSuggestCandidate.setVisibility(View.GONE);
        changeToolBarCorner(getColor(R.color.colorWhite));

        // Without arguments no load starts from here and the subtitle is not set; the list then
        // fills only from later refresh, search, spinner or event triggers.
        if (getArguments() != null) {
            mVacancyId = getArguments().getInt("vacancyId");
            agencyId = getArguments().getInt("agencyId");
            mVacancyName = getArguments().getString("vacancyName");
            canMove = getArguments().getBoolean("canMove");
            // A fresh first-page load starts here. It picks the endpoint through loadCandidates
            // using the profile in PublicData.
            loadCandidates(false);
            ((VacancyMainActivity) getActivity()).setSubTitle(mVacancyName);
        }
        // Asks the activity to rebuild its options menu so the menu setup in onCreateOptionsMenu
        // can be applied again.
        getActivity().invalidateOptionsMenu();
        searchBar.getFilterImage().setVisibility(View.VISIBLE);

        // The filter icon opens the filter screen, whose listener stores the result and reloads
        // the list.
        searchBar.getFilterImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAppliedCandidateFilter();
            }
        });

        vacancyCandidatesRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter receives the same managers and vacancy fields as this fragment so it can
        // build its own rows and actions; canMove comes from the arguments read above.
        mVacancyCandidatesAdapter = new AgencyJobApplicationsAdapter(getActivity().getSupportFragmentManager());
        mVacancyCandidatesAdapter.vacanciesManager = vacanciesManager;
        mVacancyCandidatesAdapter.canMove = canMove;
        mVacancyCandidatesAdapter.sharedPreferanceManager = sharedPreferanceManager;
        vacancyCandidatesRecycle.setAdapter(mVacancyCandidatesAdapter);

        mVacancyCandidatesAdapter.vacancyId = mVacancyId;
        mVacancyCandidatesAdapter.vacancyName = mVacancyName;

        // A pull to refresh reloads page 1. The loaders check isRefreshing to hide their own
        // spinner and stop the refresh indicator when the response arrives.
        swipVacancies.setOnRefreshListener(() -> {
            isRefresh = true;
            loadCandidates(false);
        });

        // Paging is triggered by scroll state changes, not by each scroll offset, so it is checked
        // once each time a fling or drag settles.
        vacancyCandidatesRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false only when the list cannot move further down, so
                // this block runs at the bottom edge.
                if (!recyclerView.canScrollVertically(1)) {
                    if (!mIsLoading) {
                        mIsLoading = true;
                        // No request is made once PAGE_NUMBER has reached mMaxPageSize; before any
                        // response mMaxPageSize is 0, so no paging happens yet.
                        if (PAGE_NUMBER < mMaxPageSize) {
                            PAGE_NUMBER++;
                            // With an active keyword too, paging appends the next page; the
                            // request reads mKeyWord.
                            loadCandidates(true);
                        }
                    }
                }
            }
        });

        // Builds the swipe helper with its shortlist and disqualify handling; only the helper is
        // stored here.
        setupRecycleSwipe();

        // Fetches per-tab counts separately from the list; the spinner is created only when that
        // response arrives.
        getVacancyCandidatesCount();

        // Debounced live search on the custom search bar. Each change stores the keyword at once
        // and schedules one search 500 ms later.
        searchBar.addTextWatcher(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mKeyWord = s.toString();
                searchBar.getClearTextImage().setVisibility(mKeyWord.length() > 0 ? View.VISIBLE : View.GONE);

                // Cancelling earlier posts makes only the last keystroke in a burst search. Typing
                // a, b, c within 500 ms runs a single search for abc.
                mHandler.removeCallbacksAndMessages(null);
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

        // The keyboard search action only hides the keyboard; the search itself is already
        // scheduled by the text watcher.
        searchBar.getSearchBox().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                return true;
            }
            return false;
        });

        // Clears the keyword and the box. Setting the text to null fires the text watcher with an
        // empty string, which schedules a reload without a keyword.
        searchBar.getClearTextImage().setOnClickListener(v -> {
            mKeyWord = "";
            searchBar.getSearchBox().setText(null);
            searchBar.getClearTextImage().setVisibility(View.GONE);
        });
    }

    private void setupRecycleSwipe() {
        // The callback allows no drag moves, only left and right swipes.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The row position is captured before the reason screen opens, because
                // openReasonForClose reads the candidate through mSwipedPosition.
                mSwipedPosition = viewHolder.getAdapterPosition();
                // Rebinding the row draws it back in place, so the list does not change until the
                // chosen action reloads it.
                mVacancyCandidatesAdapter.notifyItemChanged(mSwipedPosition);

                // A right swipe opens the reason screen in shortlist mode; a left swipe opens it
                // in disqualify mode.
                if (direction == ItemTouchHelper.RIGHT) {
                    openReasonForClose(true);
                } else {
                    openReasonForClose(false);
                }
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {


                // Draws the label and icon behind the row while it is dragged: Shortlist on a
                // right swipe and Disqualify on a left swipe. super then moves the row itself.
                new RecyclerViewHorezantalSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                        .addSwipeRightActionIcon(R.mipmap.ic_shortlist)
                        .addSwipeRightLabel("Shortlist")
                        .setSwipeRightLabelTypeface(FontManager.getTypeFaceBy(getActivity(), getString(R.string.sf_bold)))
                        .addSwipeLeftLabel("Disqualify")
                        .setSwipeLeftLabelTypeface(FontManager.getTypeFaceBy(getActivity(), getString(R.string.sf_bold)))
                        .addSwipeLeftActionIcon(R.mipmap.ic_disqualify).create().decorate();

                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

        };

        // Holds the swipe handling built above in a field.
        itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
    }

    /**
     * Builds the status spinner from the labels with counts. The listener maps the chosen index
     * back to the plain names in applicationStatus, so picking Potential(4) sends tabName
     * Potential and reloads page 1.
     */
    private void setupSpinner(ArrayList<String> items) {


        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                R.layout.spinner_arrow_item, items);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

        applicationTypeSpinner.setAdapter(adapter);

        // Android's Spinner reports its initial selection as well, so installing this listener
        // also triggers a load of the All tab once the adapter is set.
        applicationTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index i lines up with applicationStatus only because getVacancyCandidatesCount
                // builds the labels in that same order.
                selectedStatus = applicationStatus.get(i);
                loadCandidates(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Opens the close reason screen in move-to-suggested mode. Every id comes from the adapter row
     * at mSwipedPosition, so the caller must set that position first.
     */
    private void openMoveToSuggest(boolean moveToSuggess) {
        CloseReasonFragment closeReasonFragment = new CloseReasonFragment();
        Bundle args = new Bundle();
        // The stage, vacancy, candidate and job application ids are read from the same row; a
        // position outside the adapter list throws here.
        args.putInt("StageId", mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition).getStageId());
        args.putInt("vacancyId", mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition).getVacancyId());
        args.putBoolean("ismovetosuggest", moveToSuggess);
        args.putInt("candidateId", mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition).getId());
        args.putInt("JobApplicationId", mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition).getJobapplicationId());
        closeReasonFragment.setArguments(args);
        Log.i("xxTesttt1", String.valueOf(mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition).getVacancyId()));
        addFragment(closeReasonFragment, true, getString(R.string.actions), args);
    }

    /**
     * Opens the close reason screen with the shortlist or disqualify flag set. The two flags are
     * always opposite, and the ids come from the row at mSwipedPosition.
     */
    private void openReasonForClose(boolean isShortList) {
        CloseReasonFragment closeReasonFragment = new CloseReasonFragment();
        Bundle args = new Bundle();
        args.putInt("StageId", mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition).getStageId());
        // The fragment's vacancy wins when it is positive. With no vacancy argument mVacancyId
        // stays 0, so the candidate's own vacancy is sent instead.
        args.putInt("vacancyId", mVacancyId > 0 ? mVacancyId : mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition).getVacancyId());
        args.putBoolean("isShortlist", isShortList);
        args.putBoolean("isDisqualify", !isShortList);
        args.putInt("candidateId", mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition).getId());
        args.putInt("JobApplicationId", mVacancyCandidatesAdapter.getCandidates().get(mSwipedPosition).getJobapplicationId());
        closeReasonFragment.setArguments(args);
        addFragment(closeReasonFragment, true, getString(R.string.actions), args);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ((VacancyMainActivity) getActivity()).setSubTitle(null);

    }

    /**
     * Resetting the shared filter data in the filter screen's companion means the next time the
     * filter screen opens it starts empty instead of showing this list's filter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppliedCandidateFilterFragment.Companion.setFilterData(new CandidateFilterData());
    }

    /**
     * Single entry point for loading. The HIGHER profile uses the group-based job applications
     * endpoint, and every other profile, including none, uses the agency endpoint.
     */
    private void loadCandidates(boolean isLoadMore) {
        if (PublicData.INSTANCE.getSelectedProfile() == ProfileTypes.HIGHER) {
            getJobApplications(isLoadMore);
        } else {
            getVacancyCandidates(isLoadMore);
        }
    }

    /**
     * Loads one page from the agency applications endpoint. A fresh load replaces the adapter rows
     * and a load-more appends them.
     */
    private void getVacancyCandidates(boolean isLoadMore) {

        // A fresh load starts again from page 1 and shows the centre spinner unless the
        // pull-to-refresh indicator is already showing. A load-more shows the footer progress
        // instead.
        if (!isLoadMore) {
            PAGE_NUMBER = 1;
            if (!swipVacancies.isRefreshing())
                candidateLoader.setVisibility(View.VISIBLE);
        } else {
            loadMoreProgress.setVisibility(View.VISIBLE);
        }

        // The map carries paging, the agency, the status tab and a fixed Activity sort. Profile
        // name and keyword are added only when present.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNumber", PAGE_NUMBER);
        params.put("pageSize", PAGE_SIZE);
        // filterByTagsIds goes out as a list object under TagId; its serialisation depends on
        // VacanciesManager.
        params.put("TagId", filterByTagsIds);
        params.put("agencyId", agencyId);
        params.put("idenediKey", PublicData.INSTANCE.getIdenediKey());
        // tabName is the plain status from the spinner, defaulting to All before the spinner
        // exists.
        params.put("tabName", selectedStatus);
        params.put("sortBy", "Activity");

        if (PublicData.INSTANCE.getSelectedProfile() != null)
            params.put("profileName", PublicData.INSTANCE.getProfileName());


        if (mKeyWord != null && !mKeyWord.isEmpty())
            params.put("keyword", mKeyWord);

        // The filter fields are copied as they are whenever a filter object exists, even for
        // criteria the user left empty.
        if (candidateFilterData != null) {
            params.put("createdOn", candidateFilterData.getSourcedDate());
            params.put("CreatedOnExpression", candidateFilterData.getSourcedExpression());
            params.put("refferBy", candidateFilterData.getRefferdBy());
            params.put("lastMovedDate", candidateFilterData.getLastMoveDate());
            params.put("expression", candidateFilterData.getLastMoveExpression());
            params.put("movedBy", candidateFilterData.getMovedById());
            params.put("createdBy", candidateFilterData.getCreatedById());
            params.put("lastContacted", candidateFilterData.getLastContacted());
            params.put("lastContactedExpression", candidateFilterData.getLastContactedExpression());

            // The stages key is written by up to four checks in order, and the last one that
            // matches wins.
            if (candidateFilterData.getVacancyStages().size() > 0) {
                String stagesString = candidateFilterData.getVacancyStagesIds() != null
                        ? candidateFilterData.getVacancyStagesIds()
                        : null;
                params.put("stages", stagesString);
            }
            // Candidate status ids replace any vacancy stage ids written just above.
            if (candidateFilterData.getCandidateStatus().size() > 0) {
                params.put("stages", candidateFilterData.getCandidateStatusIds());
            }

            // The close-at string replaces what the two earlier checks wrote.
            if (candidateFilterData.getCloseAt().size() > 0) {
                params.put("stages", candidateFilterData.getCloseAtString());
            }

            // When vacancy stages and close-at are both set, they are joined with a comma, so
            // stage ids 3,4 and close-at value X give 3,4,X. This overrides the candidate status
            // ids as well.
            if (candidateFilterData.getVacancyStages().size() > 0 && candidateFilterData.getCloseAt().size() > 0) {
                params.put("stages", candidateFilterData.getVacancyStagesIds() + ","
                        + candidateFilterData.getCloseAtString());
            }
        }

        // The response handling below hides the loaders and fills the adapter; mIsLoading is
        // cleared at the end whether or not the fragment is still attached.
        vacanciesManager.getAgencyJobApplication(params, new Callback<VacancyCandidates>() {
            @Override
            public void onResponse(Call<VacancyCandidates> call, Response<VacancyCandidates> response) {
                // Views are touched only while the fragment is attached, so a response that
                // arrives after it is removed only clears mIsLoading.
                if (isAdded()) {
                    candidateLoader.setVisibility(View.GONE);
                    loadMoreProgress.setVisibility(View.GONE);
                    if (response.body() != null && swipVacancies != null) {
                        // If reading the page count throws, mMaxPageSize keeps its previous value
                        // and the rest of the response is still used.
                        try {
                            mMaxPageSize = (response.body().getMaxPages());
                        } catch (Exception e) {

                        }
                        // The rows from this page alone. Their count decides between the no-data
                        // card and the result header.
                        mVacancyCandidates = response.body().getCandidates();
                        // With no rows the no-data card shows, and the result header shows too
                        // only when a search keyword is active, so the count of zero is visible
                        // for searches.
                        if (mVacancyCandidates.size() == 0) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            if (mKeyWord != null && !mKeyWord.isEmpty())
                                headerInfo.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                            headerInfo.setVisibility(View.VISIBLE);
                        }

                        mVacancyCandidatesAdapter.menuClickListener = AgencyJobApplicationFragment.this;
                        if (swipVacancies.isRefreshing()) {
                            swipVacancies.setRefreshing(false);
                        }
                        if (candidateLoader.getVisibility() == View.VISIBLE) {
                            candidateLoader.setVisibility(View.GONE);
                        }
                        if (loadMoreProgress.getVisibility() == View.VISIBLE) {
                            loadMoreProgress.setVisibility(View.GONE);
                        }

                        // A fresh load replaces the adapter contents and a load-more appends, so
                        // the adapter holds every page fetched since the last page-1 load.
                        if (!isLoadMore) {
                            mVacancyCandidatesAdapter.setCandidates(mVacancyCandidates);
                        } else {
                            mVacancyCandidatesAdapter.addCandidates(mVacancyCandidates);
                        }

                        // Plural label only above one; a total of 0 or 1 uses the singular label.
                        if (response.body().getTotalCount() > 1)
                            candidateCountLable.setText(getString(R.string.candidates));
                        else
                            candidateCountLable.setText(getString(R.string.candidate));
                        vacancyCandidateCount.setText(String.valueOf(response.body().getTotalCount()));
                        // After page 1, a page shorter than PAGE_SIZE adds a No more data row.
                        // With 4 rows on page 3, the row is added unless CollectionHelper's check
                        // returns true for this page.
                        if (PAGE_NUMBER > 1 && (response.body().getCandidates().size() == 0 || response.body().getCandidates().size() < PAGE_SIZE) && !CollectionHelper.Companion.checkIfNoMoreDataExist(mVacancyCandidates))
                            mVacancyCandidatesAdapter.addNoMoreData("No more data");
                    } else {
                        // A missing body stops the refresh indicator and shows the no-records text
                        // only if the adapter has nothing to show.
                        swipVacancies.setRefreshing(false);
                        if (mVacancyCandidatesAdapter.getCandidates() == null || mVacancyCandidatesAdapter.getCandidates().isEmpty())
                            noRecords.setVisibility(View.VISIBLE);
                    }
                }
                // Cleared whether the fragment is attached or not, so paging can resume.
                mIsLoading = false;
            }

            @Override
            public void onFailure(Call<VacancyCandidates> call, Throwable t) {
                // Rolling the page back means the next bottom-edge scroll asks for the same page
                // again. A failed page 3 returns PAGE_NUMBER to 2, and the retry requests 3.
                if (isLoadMore)
                    PAGE_NUMBER--;
                candidateLoader.setVisibility(View.GONE);
                loadMoreProgress.setVisibility(View.GONE);
                swipVacancies.setRefreshing(false);
                mIsLoading = false;
            }
        });
    }

    /**
     * Fetches per-tab totals for the agency and builds the spinner from them. On failure or an
     * empty body the spinner gets no adapter and no status tabs are selectable.
     */
    private void getVacancyCandidatesCount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("agencyId", agencyId);
        params.put("idenediKey", PublicData.INSTANCE.getIdenediKey());
        if (PublicData.INSTANCE.getSelectedProfile() != null)
            params.put("profileName", PublicData.INSTANCE.getProfileName());


        vacanciesManager.getAgencyApplicationsCount(params, new Callback<JobSeekerApplicationsCountResponse>() {
            @Override
            public void onResponse(@NotNull Call<JobSeekerApplicationsCountResponse> call,
                                   @NotNull Response<JobSeekerApplicationsCountResponse> response) {
                // Ignored once the fragment is detached so setupSpinner does not call
                // requireContext on a detached fragment.
                if (isAdded() && response.body() != null) {
                    ArrayList<String> items = new ArrayList<>();
                    // Labels follow applicationStatus order. With an all count of 12 the first
                    // label reads All(12); a status with no matching case would add no label and
                    // shift later indexes.
                    for (String status : applicationStatus) {
                        switch (status) {
                            case "All":
                                items.add(status + "(" + response.body().getAllCount() + ")");
                                break;
                            case "Potential":
                                items.add(status + "(" + response.body().getPotentialCount() + ")");
                                break;
                            case "Offers":
                                items.add(status + "(" + response.body().getOffersCount() + ")");
                                break;
                            case "Archived":
                                items.add(status + "(" + response.body().getArchivedCount() + ")");
                                break;
                        }
                    }

                    // Installing the adapter triggers the spinner's initial selection callback,
                    // which reloads page 1 for the All tab.
                    setupSpinner(items);
                }

            }

            @Override
            public void onFailure(@NotNull Call<JobSeekerApplicationsCountResponse> call, @NotNull Throwable t) {

            }
        });




    }

    /**
     * Group-based loader used for the HIGHER profile. It follows the same paging, keyword and
     * filter rules as getVacancyCandidates but sends groupId instead of the agency, tag, tab and
     * sort fields.
     */
    private void getJobApplications(boolean isLoadMore) {

        if (!isLoadMore) {
            PAGE_NUMBER = 1;
            if (!swipVacancies.isRefreshing())
                candidateLoader.setVisibility(View.VISIBLE);
        } else {
            loadMoreProgress.setVisibility(View.VISIBLE);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNumber", PAGE_NUMBER);
        params.put("pageSize", PAGE_SIZE);
        // The group and key come from the shared PublicData singleton, not from this fragment's
        // arguments.
        params.put("groupId", PublicData.INSTANCE.getGroupId());
        params.put("idenediKey", PublicData.INSTANCE.getIdenediKey());
        if (mKeyWord != null && !mKeyWord.isEmpty())
            params.put("keyword", mKeyWord);

        if (candidateFilterData != null) {
            params.put("createdOn", candidateFilterData.getSourcedDate());
            params.put("CreatedOnExpression", candidateFilterData.getSourcedExpression());
            params.put("refferBy", candidateFilterData.getRefferdBy());
            params.put("lastMovedDate", candidateFilterData.getLastMoveDate());
            params.put("expression", candidateFilterData.getLastMoveExpression());
            params.put("movedBy", candidateFilterData.getMovedById());
            params.put("createdBy", candidateFilterData.getCreatedById());
            params.put("lastContacted", candidateFilterData.getLastContacted());
            params.put("lastContactedExpression", candidateFilterData.getLastContactedExpression());

            if (candidateFilterData.getVacancyStages().size() > 0) {
                String stagesString = candidateFilterData.getVacancyStagesIds() != null
                        ? candidateFilterData.getVacancyStagesIds()
                        : null;
                params.put("stages", stagesString);
            }
            if (candidateFilterData.getCandidateStatus().size() > 0) {
                params.put("stages", candidateFilterData.getCandidateStatusIds());
            }

            if (candidateFilterData.getCloseAt().size() > 0) {
                params.put("stages", candidateFilterData.getCloseAtString());
            }

            if (candidateFilterData.getVacancyStages().size() > 0 && candidateFilterData.getCloseAt().size() > 0) {
                params.put("stages", candidateFilterData.getVacancyStagesIds() + ","
                        + candidateFilterData.getCloseAtString());
            }
        }

        vacanciesManager.getJobApplications(params, new Callback<VacancyCandidates>() {
            @Override
            public void onResponse(Call<VacancyCandidates> call, Response<VacancyCandidates> response) {
                if (isAdded()) {
                    candidateLoader.setVisibility(View.GONE);
                    loadMoreProgress.setVisibility(View.GONE);
                    // Unlike the agency loader, the whole handling runs inside one try, so an
                    // exception at any step drops the remaining UI updates for this response.
                    if (response.body() != null && swipVacancies != null) {
                        // Any exception here also skips the adapter update and the count labels
                        // for this page.
                        try {
                            mMaxPageSize = (response.body().getMaxPages());
                            mVacancyCandidates = response.body().getCandidates();
                            if (mVacancyCandidates.size() == 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                                if (mKeyWord != null && !mKeyWord.isEmpty())
                                    headerInfo.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                                headerInfo.setVisibility(View.VISIBLE);
                            }

                            mVacancyCandidatesAdapter.menuClickListener = AgencyJobApplicationFragment.this;
                            if (swipVacancies.isRefreshing()) {
                                swipVacancies.setRefreshing(false);
                            }
                            if (candidateLoader.getVisibility() == View.VISIBLE) {
                                candidateLoader.setVisibility(View.GONE);
                            }
                            if (loadMoreProgress.getVisibility() == View.VISIBLE) {
                                loadMoreProgress.setVisibility(View.GONE);
                            }

                            if (!isLoadMore) {
                                mVacancyCandidatesAdapter.setCandidates(mVacancyCandidates);
                            } else {
                                mVacancyCandidatesAdapter.addCandidates(mVacancyCandidates);
                            }

                            if (response.body().getTotalCount() > 1)
                                candidateCountLable.setText(getString(R.string.candidates));
                            else
                                candidateCountLable.setText(getString(R.string.candidate));
                            vacancyCandidateCount.setText(String.valueOf(response.body().getTotalCount()));
                            if (PAGE_NUMBER > 1 && (response.body().getCandidates().size() == 0 || response.body().getCandidates().size() < PAGE_SIZE) && !CollectionHelper.Companion.checkIfNoMoreDataExist(mVacancyCandidates))
                                mVacancyCandidatesAdapter.addNoMoreData("No more data");
                        } catch (Exception ignored) {
                        }
                    } else {
                        swipVacancies.setRefreshing(false);
                        if (mVacancyCandidatesAdapter.getCandidates() == null || mVacancyCandidatesAdapter.getCandidates().isEmpty())
                            noRecords.setVisibility(View.VISIBLE);
                    }
                }
                mIsLoading = false;
            }

            @Override
            public void onFailure(Call<VacancyCandidates> call, Throwable t) {
                if (isLoadMore)
                    PAGE_NUMBER--;
                candidateLoader.setVisibility(View.GONE);
                loadMoreProgress.setVisibility(View.GONE);
                swipVacancies.setRefreshing(false);
                mIsLoading = false;
            }
        });
    }

    /**
     * Loader against the recruiter endpoint on ProfilesManager, scoped by team ids. It builds the
     * same keyword and filter params but sends no page size, tags, tab or sort.
     */
    private void getRecruiterCandidates(boolean isLoadMore) {

        if (!isLoadMore) {
            PAGE_NUMBER = 1;
            if (!swipVacancies.isRefreshing())
                candidateLoader.setVisibility(View.VISIBLE);
        } else {
            loadMoreProgress.setVisibility(View.VISIBLE);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNumber", PAGE_NUMBER);
        // Team ids come from the shared PublicData singleton.
        params.put("teamIds", PublicData.INSTANCE.getTeamIds());
        params.put("idenediKey", PublicData.INSTANCE.getIdenediKey());
        if (mKeyWord != null && !mKeyWord.isEmpty())
            params.put("keyword", mKeyWord);

        if (candidateFilterData != null) {
            params.put("createdOn", candidateFilterData.getSourcedDate());
            params.put("CreatedOnExpression", candidateFilterData.getSourcedExpression());
            params.put("refferBy", candidateFilterData.getRefferdBy());
            params.put("lastMovedDate", candidateFilterData.getLastMoveDate());
            params.put("expression", candidateFilterData.getLastMoveExpression());
            params.put("movedBy", candidateFilterData.getMovedById());
            params.put("createdBy", candidateFilterData.getCreatedById());
            params.put("lastContacted", candidateFilterData.getLastContacted());
            params.put("lastContactedExpression", candidateFilterData.getLastContactedExpression());

            if (candidateFilterData.getVacancyStages().size() > 0) {
                String stagesString = candidateFilterData.getVacancyStagesIds() != null
                        ? candidateFilterData.getVacancyStagesIds()
                        : null;
                params.put("stages", stagesString);
            }
            if (candidateFilterData.getCandidateStatus().size() > 0) {
                params.put("stages", candidateFilterData.getCandidateStatusIds());
            }
            if (candidateFilterData.getCloseAt().size() > 0) {
                params.put("stages", candidateFilterData.getCloseAtString());
            }

            if (candidateFilterData.getVacancyStages().size() > 0 && candidateFilterData.getCloseAt().size() > 0) {
                params.put("stages", candidateFilterData.getVacancyStagesIds() + ","
                        + candidateFilterData.getCloseAtString());
            }
        }

        // Here the loaders and refresh indicator are hidden before the body is checked, so an
        // empty body still clears them.
        profilesManager.getRecruiterJobApplications(params, new Callback<VacancyCandidates>() {
            @Override
            public void onResponse(Call<VacancyCandidates> call, Response<VacancyCandidates> response) {
                if (isAdded()) {
                    if (candidateLoader.getVisibility() == View.VISIBLE) {
                        candidateLoader.setVisibility(View.GONE);
                    }
                    if (loadMoreProgress.getVisibility() == View.VISIBLE) {
                        loadMoreProgress.setVisibility(View.GONE);
                    }
                    if (swipVacancies.isRefreshing())
                        swipVacancies.setRefreshing(false);


                    // With a body, rows are set or appended as in the other loaders; without one
                    // the no-records text shows even if the adapter already holds rows.
                    if (response.body() != null) {

                        try {
                            mMaxPageSize = response.body().getMaxPages();
                        } catch (Exception ignored) {

                        }
                        mVacancyCandidates = response.body().getCandidates();
                        if (mVacancyCandidates.size() == 0) {
                            noDataLayout.setVisibility(View.VISIBLE);
                            if (mKeyWord != null && !mKeyWord.isEmpty())
                                headerInfo.setVisibility(View.VISIBLE);
                        } else {
                            noDataLayout.setVisibility(View.GONE);
                            headerInfo.setVisibility(View.VISIBLE);
                        }

                        mVacancyCandidatesAdapter.menuClickListener = AgencyJobApplicationFragment.this;


                        if (!isLoadMore) {
                            mVacancyCandidatesAdapter.setCandidates(mVacancyCandidates);
                        } else {
                            mVacancyCandidatesAdapter.addCandidates(mVacancyCandidates);
                        }

                        if (response.body().getTotalCount() > 1)
                            candidateCountLable.setText(getString(R.string.candidates));
                        else
                            candidateCountLable.setText(getString(R.string.candidate));
                        vacancyCandidateCount.setText(String.valueOf(response.body().getTotalCount()));
                        if (PAGE_NUMBER > 1 && (response.body().getCandidates().size() == 0 || response.body().getCandidates().size() < PAGE_SIZE) && !CollectionHelper.Companion.checkIfNoMoreDataExist(mVacancyCandidates))
                            mVacancyCandidatesAdapter.addNoMoreData("No more data");
                    } else {
                        // Shown whenever the body is missing, without checking the adapter's
                        // current rows.
                        noRecords.setVisibility(View.VISIBLE);
                    }
                }
                mIsLoading = false;
            }

            @Override
            public void onFailure(Call<VacancyCandidates> call, Throwable t) {
                candidateLoader.setVisibility(View.GONE);
                loadMoreProgress.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Reapplies the toolbar corner colour and this vacancy's subtitle each time the fragment
     * resumes, including after screens opened with addFragment are closed.
     */
    @Override
    public void onResume() {
        super.onResume();
        changeToolBarCorner(getColor(R.color.colorWhite));
        ((VacancyMainActivity) getActivity()).setSubTitle(mVacancyName);
    }

    /**
     * Replaces the activity menu with the vacancies menu and wires its SearchView to the same
     * debounced search as the custom search bar.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps menu items from earlier screens from staying next to this menu.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.vacancies_menu, menu);
        // Associate searchable configuration with the SearchView
        SearchManager searchManager =
                (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        MenuItem mi = menu.findItem(R.id.action_search);
        if (mi != null)
            searchView = (SearchView) mi.getActionView();
        if (searchView != null)
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Both SearchView callbacks return false, so the SearchView's default handling still runs
        // after them.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchCandidates(s);
                mKeyWord = s;
                return false;
            }

            // Stores the keyword immediately and runs one search 500 ms after the last change,
            // sharing mHandler with the search bar so a change in either cancels pending searches
            // from both.
            @Override
            public boolean onQueryTextChange(final String s) {
                mKeyWord = s;
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchCandidates(s);
                    }
                }, 500);

                return false;
            }
        });
        // Closing the SearchView collapses it and clears the keyword but starts no reload, so the
        // list keeps the results of the last search until the next load.
        searchView.setOnCloseListener(() -> {
            getActivity().getCurrentFocus();
            searchView.onActionViewCollapsed();
            searchView.clearFocus();
            mKeyWord = "";
            return false;
        });
    }

    /**
     * The request reads mKeyWord, not searchedText, so callers set mKeyWord before this runs;
     * searchedText goes only to the adapter.
     */
    private void searchCandidates(String searchedText) {
        try {
            // Any exception from the adapter assignment or the load is printed and swallowed, so a
            // failed search leaves the current list as it is.
            mVacancyCandidatesAdapter.searchedText = searchedText;
            loadCandidates(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the filter screen with this vacancy and the candidate filter type. When a filter is
     * applied, it is stored, page 1 reloads and the filter icon shows how many criteria are
     * active.
     */
    public void openAppliedCandidateFilter() {
        // The extra keys are written into this fragment's own arguments bundle, not into a copy.
        Bundle bundle = getArguments();
        bundle.putInt("vacancyId", mVacancyId);
        bundle.putString("vacancyName", mVacancyName);
        bundle.putInt("filterById", CandidateType.CANDIDATE.getValue());
        bundle.putBoolean("isMyCandidate_", true);


        AppliedCandidateFilterFragment appliedCandidateFilterFragment = new AppliedCandidateFilterFragment();
        // The listener outlives the filter screen's visit only as long as that fragment holds it;
        // candidateFilterData set here is read by every later load.
        appliedCandidateFilterFragment.setCandidateFilterListner(new CandidateFilterListner() {
            @Override
            public void onFilterApplied(CandidateFilterData filterData) {
                candidateFilterData = filterData;
                loadCandidates(false);
                if (filterData != null) {
                    // A positive applied count shows the filled icon with a badge. Zero shows the
                    // outline icon with a zero count, and a null filter clears the badge.
                    if (filterData.getAppliedCount() > 0)
                        searchBar.getFilterImage().setImageResource(R.drawable.ic_filter);
                    else
                        searchBar.getFilterImage().setImageResource(R.drawable.ic_outline_filter);
                    searchBar.setAppliedFilterCount(filterData.getAppliedCount());

                } else {
                    searchBar.getFilterImage().setImageResource(R.drawable.ic_outline_filter);
                    searchBar.clearBadgeCount();
                }
            }
        });
        addFragment(appliedCandidateFilterFragment, true, getString(R.string.filters), bundle);
    }

    /**
     * Opens the tag picker through the activity's fragment manager, passing only the vacancy id.
     */
    public void openTagsFilter() {
        Bundle bundle = new Bundle();
        bundle.putInt("vacancyId", mVacancyId);
        FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), new SelectTagFragment(), true,
                "Filter By Tags", bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Only looks up views here. The profile-dependent visibility is set in onViewCreated and the
     * listeners in onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Turns off this fragment's options menu participation, so its menu callbacks are not
        // requested by the host.
        setHasOptionsMenu(false);
        View view = inflater.inflate(R.layout.fragment_agency_vacancy_candidates, container, false);


        noRecords = view.findViewById(R.id.tv_no_records);
        candidateLoader = view.findViewById(R.id.pb_candiates_loading);
        loadMoreProgress = view.findViewById(R.id.pb_load_more);
        swipVacancies = view.findViewById(R.id.swipe_candidates);
        noInternetLayout = view.findViewById(R.id.no_internet_layout);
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
        searchBar = view.findViewById(R.id.sb_candidates);
        candidateCountLable = view.findViewById(R.id.tv_candidate_label);

        noDataLayout = view.findViewById(R.id.cardNoRecords);
        headerInfo = view.findViewById(R.id.ln_result_layout);
        totalCountLayout = view.findViewById(R.id.total_count_layout);
        applicationTypeLayout = view.findViewById(R.id.application_status_layout);
        applicationTypeSpinner = view.findViewById(R.id.spinner_application_types);

        return view;
    }

    /**
     * Decides which header shows: the HIGHER profile sees the total count layout, and all other
     * profiles see the status spinner layout.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This check uses the same profile test as loadCandidates, so the header matches the
        // endpoint in use.
        if (PublicData.INSTANCE.getSelectedProfile() == ProfileTypes.HIGHER) {
            totalCountLayout.setVisibility(View.VISIBLE);
            applicationTypeLayout.setVisibility(View.GONE);

        } else {
            applicationTypeLayout.setVisibility(View.VISIBLE);
            totalCountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Menu path for disqualify. It records the row and switches mVacancyId to the candidate's
     * vacancy before opening the reason screen in disqualify mode.
     */
    @Override
    public void onDisqualifyClicked(VacancyCandidate vacancyCandidate, int position) {
        mSwipedPosition = position;
        // mVacancyId keeps this value after the screen closes, so later requests that read it use
        // the last tapped candidate's vacancy.
        mVacancyId = vacancyCandidate.getVacancyId();
        openReasonForClose(false);
    }

    @Override
    public void onRateClicked(VacancyCandidate vacancyCandidate, int position) {

    }

    /**
     * Menu path for shortlist. It records the row and the candidate's vacancy the same way, then
     * opens the reason screen in shortlist mode.
     */
    @Override
    public void onShortListClicked(VacancyCandidate vacancyCandidate, int position) {
        mSwipedPosition = position;
        mVacancyId = vacancyCandidate.getVacancyId();
        openReasonForClose(true);
    }

    /**
     * Opens the reason screen in move-to-suggested mode for the tapped row; mVacancyId is left
     * unchanged here.
     */
    @Override
    public void onBackToSuggestedClicked(VacancyCandidate vacancyCandidate, int position) {
        mSwipedPosition = position;
        openMoveToSuggest(true);

    }

    @Override
    public void onCommentClicked(VacancyCandidate vacancyCandidate, int position) {

    }

    @Override
    public void onCandidateDisengage(VacancyCandidate vacancyCandidate, int position) {

    }

    @Override
    public void onDisengage(VacancyCandidate vacancyCandidate, int position) {

    }

    /**
     * Shows the handshake dialog for this row. When it reports completion, the row is marked Done
     * locally and redrawn without reloading from the server.
     */
    @Override
    public void onHandShakeClicked(final VacancyCandidate vacancyCandidate, final int position) {
        HandShakeDialogFragment newFragment = HandShakeDialogFragment.newInstance(vacancyCandidate, position);
        newFragment.setHandshakeListner(new HandshakeListner() {
            @Override
            public void onHandshakeDone(int position) {
                // The dialog passes back the position it was created with; the list must not have
                // changed since, or another row gets the status.
                mVacancyCandidatesAdapter.getCandidates().get(position)
                        .setHandshakeStatus("Done");
                mVacancyCandidatesAdapter.notifyDataSetChanged();
            }
        });
        newFragment.show(getFragmentManager(), "handshake");
    }

    @Override
    public void onRevokeHandShakeClicked(VacancyCandidate vacancyCandidate, int position) {
        revokeHandShake(vacancyCandidate);
    }

    /**
     * Reopen sends status 12 for this candidate through addCandidateToVacancy.
     */
    @Override
    public void onReopenClicked(VacancyCandidate vacancyCandidate, int position) {
        addCandidateToVacancy(vacancyCandidate, 12, position);
    }

    /**
     * Hire sends status 5 through the same request.
     */
    @Override
    public void onHiredClicked(VacancyCandidate vacancyCandidate, int position) {
        addCandidateToVacancy(vacancyCandidate, 5, position);
    }

    /**
     * Posts the candidate and status to the vacancy behind a blocking progress dialog. Only HTTP
     * 200 reloads page 1 and posts the update events; other codes just close the dialog.
     */
    private void addCandidateToVacancy(VacancyCandidate vacancyCandidate, int status, int position) {
        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Object> body = new HashMap<>();
        body.put("PotentialCandidateId", vacancyCandidate.getId());
        // Falls back to the candidate's own vacancy when mVacancyId is 0.
        body.put("VacancyId", mVacancyId == 0 ? vacancyCandidate.getVacancyId() : mVacancyId);
        body.put("Status", status);
        vacanciesManager.addCandidateToVacancy(body, new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ProgressDailog.dismiss();
                // Only HTTP 200 reloads; other success codes such as 201 do not.
                if (response.code() == 200) {
                    loadCandidates(false);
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
     * Withdraws the handshake by sending isCandidateInterested false for the row's job
     * application. On HTTP 200 the list reloads and the update events are posted.
     */
    private void revokeHandShake(VacancyCandidate vacancyCandidate) {
        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Object> params = new HashMap<>();
        // The flag is fixed to false, so this request only withdraws the handshake.
        params.put("isCandidateInterested", false);
        params.put("jobApplicationId", vacancyCandidate.getJobapplicationId());
        vacanciesManager.revokeHandShake(params, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ProgressDailog.dismiss();
                if (response.code() == 200) {
                    loadCandidates(false);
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
     * Marks the row as suggested locally first, then asks the server to mark it. On HTTP 200 it
     * reloads and notifies listeners through reloadData.
     */
    private void backToSuggested(VacancyCandidate vacancyCandidate, int position) {
        try {
            // The index is applied to mVacancyCandidates, the rows of the latest response, and a
            // bad index is ignored so the request still goes out.
            mVacancyCandidates.get(position).setSuggessted(true);
            mVacancyCandidatesAdapter.notifyDataSetChanged();
        } catch (Exception ignored) {

        }
        // Blocking dialog while markAsSuggested runs; it is dismissed on both outcomes.
        ProgressDailog.showProgressDailog((VacancyMainActivity) getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Object> params = new HashMap<>();
        params.put("potentialCandidateId", vacancyCandidate.getId());
        // Sends the current mVacancyId with no fallback to the candidate's vacancy, unlike
        // addCandidateToVacancy.
        params.put("vacancyId", mVacancyId);
        vacanciesManager.markAsSuggested(params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                ProgressDailog.dismiss();
                if (response.code() == 200) {
                    reloadData();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {
                ProgressDailog.dismiss();
            }
        });
    }

    /**
     * Disqualifies a candidate for mVacancyId. A 200 removes the row, reloads and opens a comment
     * screen for the returned job application; a 400 puts mSwipedVacancy back at position.
     */
    private void disqualifyCandidate(VacancyCandidate candidate, int position) {
        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Integer> body = new HashMap<>();
        body.put("PotentialCandidateId", candidate.getId());
        body.put("VacancyId", mVacancyId);
        vacanciesManager.disqualifyCandidate(body, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                ProgressDailog.dismiss();
                // The 400 branch reinserts mSwipedVacancy, so it relies on that field holding the
                // removed row; any code other than 200 or 400 only closes the dialog.
                if (response.code() == 400) {
                    mVacancyCandidatesAdapter.getCandidates().add(position, mSwipedVacancy);
                    mVacancyCandidatesAdapter.notifyDataSetChanged();
                    mSwipedPosition = -1;
                    mSwipedVacancy = null;

                } else if (response.code() == 200) {

                    // The id is read before the row is removed because the removal shifts later
                    // rows into position.
                    int candidateId = mVacancyCandidatesAdapter.getCandidates().get(position).getId();
                    mVacancyCandidatesAdapter.getCandidates().remove(position);
                    mVacancyCandidatesAdapter.notifyDataSetChanged();

                    pushUpdateEvent();
                    reloadData();

                    if (response.body() != null) {
                        try {
                            // The body is read once as text and must contain an integer
                            // jobApplicationId; if it does not, the exception is printed and no
                            // comment screen opens.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            int jobApplicationId = jsonObject.getInt("jobApplicationId");
                            openCommentOnDisqualify(candidateId, jobApplicationId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

            }

            @Override
            public void onFailure(@NotNull Call<ResponseBody> call, @NotNull Throwable t) {

                ProgressDailog.dismiss();
            }
        });

    }

    /**
     * Notifies other screens: ReloadCandidate is sticky so a subscriber that registers later still
     * gets it, and ReloadVacancyDetails goes only to current subscribers.
     */
    private void pushUpdateEvent() {
        EventBus.getDefault().postSticky(new ReloadCandidate());
        EventBus.getDefault().post(new ReloadVacancyDetails());
    }

    /**
     * Reloads this list and posts the same two events as pushUpdateEvent, in the opposite order.
     */
    private void reloadData() {
        loadCandidates(false);
        EventBus.getDefault().post(new ReloadVacancyDetails());
        // This fragment also subscribes to ReloadCandidate while started, so this sticky post
        // reaches reloadCandidate here and starts one more page-1 load.
        EventBus.getDefault().postSticky(new ReloadCandidate());
    }

    /**
     * Shortlists the row at position into vacancyId with status 2. The row is removed from the
     * list 200 ms later, and a 400 or a network failure puts it back.
     */
    public void shortlistCandidateToVacancy(int position, int vacancyId) {
        // The removal is delayed, so the reads of position below still see the original row.
        new Handler().postDelayed(() -> {
            mVacancyCandidatesAdapter.getCandidates().remove(position);
            mVacancyCandidatesAdapter.notifyDataSetChanged();
        }, 200);

        // Kept so the failure paths can reinsert the same row at position.
        mSwipedVacancy = mVacancyCandidatesAdapter.getCandidates().get(position);

        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Object> body = new HashMap<>();
        body.put("PotentialCandidateId", mVacancyCandidatesAdapter.getCandidates().get(position).getId());
        body.put("VacancyId", vacancyId);
        // Status 2 is the value this method sends for a shortlist.
        body.put("Status", 2);

        vacanciesManager.addCandidateToVacancy(body, new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ProgressDailog.dismiss();
                // Only 400 counts as a failure; every other code, including server errors, is
                // handled as success with events and a reload.
                if (response.code() == 400) {
                    mVacancyCandidatesAdapter.getCandidates().add(position, mSwipedVacancy);
                    mVacancyCandidatesAdapter.notifyDataSetChanged();
                    mSwipedPosition = -1;
                    mSwipedVacancy = null;
                } else {
                    // Posting the events and then calling reloadData posts each event twice.
                    pushUpdateEvent();
                    reloadData();
                }

            }

            // On a network failure the row is reinserted at its old index, assuming the delayed
            // removal has already run.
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
     * Opens the comment screen for the candidate and job application just disqualified.
     */
    private void openCommentOnDisqualify(int candidateId, int jobApplicationId) {
        Bundle bundle = new Bundle();
        bundle.putInt("candidateId", candidateId);
        bundle.putInt("JobApplicationId", jobApplicationId);
        addFragment(new AddCommentFragment(), true, getString(R.string.commenting), bundle);
    }

    /**
     * Being sticky, a ReloadCandidate posted while this fragment was stopped is delivered when
     * onStart registers again. Each delivery reloads page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void reloadCandidate(ReloadCandidate event) {
        loadCandidates(false);
        // Removes every sticky event of every type, not only ReloadCandidate, so none of them is
        // delivered again on the next registration.
        EventBus.getDefault().removeAllStickyEvents();

    }

    /**
     * Registration runs from onStart to onStop, so reload events only reach this fragment while it
     * is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters in step with onStart so the bus does not deliver to a stopped fragment.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
