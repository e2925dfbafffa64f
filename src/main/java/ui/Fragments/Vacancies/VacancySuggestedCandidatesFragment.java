/*
 * Shows the candidates of one vacancy, either suggested or already actioned depending on the
 * "CandidateType" argument, and lets the user shortlist, disqualify or hire them. onCreateView
 * binds the views, then onActivityCreated injects vacanciesManager, starts the first fetch, builds
 * the adapter and wires pull-to-refresh, swipe actions and the search and tag-filter buttons.
 * Every fetch stores the unfiltered server list in mCandidatesList and, while a tag filter is
 * active, shows only the filtered subset. Shortlist and disqualify remove the row after a short
 * delay, send the request, and put the row back if the server answers 400. EventBus events,
 * received only between onStart and onStop, trigger reloads and tag filtering.
 */
package ui.Fragments.Vacancies;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.App;

import com.github.clans.fab.FloatingActionButton;
import com.landalin.vacancies.R;

import eventbus.FilterByTagEvent;
import eventbus.ReloadCandidate;

import interfaces.adaptersListeners.CandidateCellOptionMenuClicked;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import managers.FontManager;

import models.Tag;
import models.VacanciesModels.VacancyCandidate;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.VacancyAdapters.VacancySuggestedCandidatesAdapter;
import ui.CustomDialogs.ProgressDailog;
import ui.CustomViews.CustomTextview;
import ui.CustomViews.Vac_NoInternetLayout;
import ui.Fragments.Comments.AddCommentFragment;
import ui.Fragments.Home.BaseFragment;
import ui.Fragments.Tags.SelectTagFragment;

import utils.FiltersUtils;
import utils.FragmentUtils;
import utils.RecyclerViewSwipeDecorator;

public class VacancySuggestedCandidatesFragment extends BaseFragment implements CandidateCellOptionMenuClicked {

    /**
     * Values compared with the "CandidateType" argument: only OPENED_CANDIDATE attaches swipe
     * actions, and only ACTIONED_CANDIDATE fetches through getActionedCandidates, so any other
     * value loads suggested candidates.
     */
    public static int OPENED_CANDIDATE = 1;
    public static int ACTIONED_CANDIDATE = 2;

    TextView noRecords;
    RecyclerView vacancyCandidatesRecycle;
    SwipeRefreshLayout swipCandidates;
    FloatingActionButton suggestCandidate;
    ProgressBar candidateLoader;
    LinearLayout candidateCountLayout;
    ImageView filterButton;
    CustomTextview candidateCount, vacancyNametv;
    /**
     * Tags of the current filter; replaced in onFilterByTags and reapplied to each new fetch while
     * isFilterApplied is true.
     */
    ArrayList<Tag> filterTags = new ArrayList<>();
    private Menu menu;
    private int candidateType;
    private int mVacancyId;
    /**
     * Last list the server returned, kept unfiltered so a filter can be changed or cleared without
     * another request; null until the first fetch with a non-null body.
     */
    ArrayList<VacancyCandidate> mCandidatesList;
    private VacancySuggestedCandidatesAdapter mVacancySuggestedCandidatesAdapter;
    /**
     * Candidate taken out of the list by a swipe or menu action, held so a 400 reply can put it
     * back and a successful disqualify can open the comment screen for it.
     */
    private VacancyCandidate mSwipedVacancy;
    private int mSwipedPosition;
    private boolean isFilterApplied;
    Vac_NoInternetLayout vacNoInternetLayout;
    @Inject
    VacanciesManager vacanciesManager;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection has to come before the fetch below, which calls vacanciesManager.
        App.getNetworkComponent().inject(this);
        // Without arguments no fetch starts here and mVacancyId stays 0; the refresh listener and
        // reloadData read getArguments() without a null check.
        if (getArguments() != null) {
            mVacancyId = getArguments().getInt("vacancyId");
            candidateType = getArguments().getInt("CandidateType");
            if (candidateType == ACTIONED_CANDIDATE)
                getActionedCandidates(getArguments().getString("vacancyName"));
            else
                getSuggestedCandidates(getArguments().getString("vacancyName"));
        }
        // The adapter is built right after the request is issued; the response handler fills it
        // through setCandidates.
        mVacancySuggestedCandidatesAdapter = new VacancySuggestedCandidatesAdapter(getActivity().getSupportFragmentManager(), getActivity(), vacanciesManager, mVacancyId);
        mVacancySuggestedCandidatesAdapter.setCandidateType(candidateType);
        // Routes the row option menu back to this fragment's CandidateCellOptionMenuClicked
        // methods.
        mVacancySuggestedCandidatesAdapter.optionMenuListener = this;
        mVacancySuggestedCandidatesAdapter.vacanciesManager = vacanciesManager;
        vacancyCandidatesRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        vacancyCandidatesRecycle.setAdapter(mVacancySuggestedCandidatesAdapter);
        // Pull-to-refresh repeats the fetch chosen by candidateType, and the response or failure
        // handler stops the spinner.
        swipCandidates.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (candidateType == ACTIONED_CANDIDATE)
                    getActionedCandidates(getArguments().getString("vacancyName"));
                else
                    getSuggestedCandidates(getArguments().getString("vacancyName"));
            }
        });

        // Zero drag directions and LEFT|RIGHT swipe directions: rows can be swiped sideways but
        // not reordered.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback =
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
                    @Override
                    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                        // Returning false refuses any move, matching the disabled drag directions.
                        return false;
                    }

                    @Override
                    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                        // The swiped row's adapter index is used to read the candidate, remove the
                        // row and, on a 400 reply, reinsert it at the same place.
                        mSwipedPosition = viewHolder.getAdapterPosition();
                        // ItemTouchHelper.RIGHT has the value 8, so a right swipe shortlists and
                        // any other direction, here only LEFT, disqualifies.
                        if (direction == 8)
                            shortlistCandidateToVacancy(mSwipedPosition, mVacancyId);
                        else
                            disqualifyCandidate(mSwipedPosition, mVacancyId);
                    }

                    @Override
                    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                        // Paints the icon and label for the current swipe direction on the canvas
                        // behind the row before super translates the row by dX.
                        new RecyclerViewSwipeDecorator.Builder(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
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

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);

        // Swipe actions are attached only for opened candidates; an actioned list gets no swipe
        // handling.
        if (candidateType == OPENED_CANDIDATE)
            itemTouchHelper.attachToRecyclerView(vacancyCandidatesRecycle);

        // Opens SearchCandidateFragment with this vacancy's id and list type.
        suggestCandidate.setOnClickListener(view -> {
            Bundle b = new Bundle();
            b.putInt("vacancyId", mVacancyId);
            b.putInt("CandidateType", candidateType);
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), new SearchCandidateFragment(), true, "Search Candidate", b);
        });


        // The chosen tags come back as a FilterByTagEvent, handled in onFilterByTags.
        filterButton.setOnClickListener(view -> {
            Bundle b = new Bundle();
            b.putInt("vacancyId", mVacancyId);
            FragmentUtils.addFragment(getActivity().getSupportFragmentManager(), new SelectTagFragment(), true, "Filter By Tags", b);
        });
    }


    /**
     * Fetches suggested candidates, sending the vacancy name as MainKeyword, SearchMode "2" and
     * the vacancy id, all as strings.
     */
    private void getSuggestedCandidates(final String vacancy) {
        HashMap<String, String> params = new HashMap<>();
        params.put("MainKeyword", vacancy);
        params.put("SearchMode", "2");
        params.put("VacancyId", String.valueOf(mVacancyId));

        vacanciesManager.getVacancySuggestedCandidates(params, new Callback<ArrayList<VacancyCandidate>>() {
            @Override
            public void onResponse(Call<ArrayList<VacancyCandidate>> call, Response<ArrayList<VacancyCandidate>> response) {
                // Only a non-null body updates the screen.
                if (response.body() != null) {
                    // Kept whole before filtering so onFilterByTags can filter or restore from it
                    // later.
                    mCandidatesList = response.body();
                    // With a filter active the adapter gets the filtered subset and candidateCount
                    // is handed to FiltersUtils; otherwise the count is the full list size, so 12
                    // candidates shows "12".
                    if (isFilterApplied)
                        mVacancySuggestedCandidatesAdapter.setCandidates(FiltersUtils.filterCandidatesByTag(mCandidatesList, filterTags, candidateCount));
                    else {
                        mVacancySuggestedCandidatesAdapter.setCandidates(response.body());
                        candidateCount.setText(String.valueOf(response.body().size()));
                    }
                    vacancyNametv.setText(vacancy);
                    candidateCountLayout.setVisibility(View.VISIBLE);
                    if (candidateLoader.getVisibility() == View.VISIBLE)
                        candidateLoader.setVisibility(View.GONE);

                    if (swipCandidates.isRefreshing())
                        swipCandidates.setRefreshing(false);

                    // Checked on the adapter after setCandidates, so a filter that matches nobody
                    // also shows the no-records text.
                    if (mVacancySuggestedCandidatesAdapter.getItemCount() == 0)
                        noRecords.setVisibility(View.VISIBLE);
                    else
                        noRecords.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<VacancyCandidate>> call, Throwable t) {
                // Only the loader and refresh spinner are reset; the list keeps its previous
                // contents.
                t.printStackTrace();
                candidateLoader.setVisibility(View.GONE);
                swipCandidates.setRefreshing(false);
            }
        });
    }


    /**
     * Same parameters and response handling as getSuggestedCandidates, but through
     * getActionedCandidates for the actioned list.
     */
    private void getActionedCandidates(final String vacancy) {
        HashMap<String, String> params = new HashMap<>();
        params.put("MainKeyword", vacancy);
        params.put("SearchMode", "2");
        params.put("VacancyId", String.valueOf(mVacancyId));

        vacanciesManager.getActionedCandidates(params, new Callback<ArrayList<VacancyCandidate>>() {
            @Override
            public void onResponse(Call<ArrayList<VacancyCandidate>> call, Response<ArrayList<VacancyCandidate>> response) {
                if (response.body() != null) {
                    mCandidatesList = response.body();
                    if (isFilterApplied)
                        mVacancySuggestedCandidatesAdapter.setCandidates(FiltersUtils.filterCandidatesByTag(mCandidatesList, filterTags, candidateCount));
                    else {
                        mVacancySuggestedCandidatesAdapter.setCandidates(response.body());
                        candidateCount.setText(String.valueOf(response.body().size()));
                    }
                    vacancyNametv.setText(vacancy);
                    candidateCountLayout.setVisibility(View.VISIBLE);
                    if (candidateLoader.getVisibility() == View.VISIBLE)
                        candidateLoader.setVisibility(View.GONE);

                    if (swipCandidates.isRefreshing())
                        swipCandidates.setRefreshing(false);

                    if (mVacancySuggestedCandidatesAdapter.getItemCount() == 0)
                        noRecords.setVisibility(View.VISIBLE);
                    else
                        noRecords.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<VacancyCandidate>> call, Throwable t) {
                t.printStackTrace();
                candidateLoader.setVisibility(View.GONE);
                swipCandidates.setRefreshing(false);
            }
        });
    }


    /**
     * Shortlists the candidate at position by sending its id, the vacancy id and Status 2.
     */
    public void shortlistCandidateToVacancy(int position, int vacancyId) {
        // The removal is posted 200 ms ahead, so the two get(position) reads below, which run at
        // once, still see the swiped candidate at that index.
        new Handler().postDelayed(() -> {
            mVacancySuggestedCandidatesAdapter.removeItemAt(position);
            mVacancySuggestedCandidatesAdapter.notifyDataSetChanged();
        }, 200);

        mSwipedVacancy = mVacancySuggestedCandidatesAdapter.getCandidates().get(position);

        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Object> params = new HashMap<>();
        params.put("PotentialCandidateId", mVacancySuggestedCandidatesAdapter.getCandidates().get(position).getId());
        params.put("VacancyId", vacancyId);
        params.put("Status", 2);

        vacanciesManager.addCandidateToVacancy(params, new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ProgressDailog.dismiss();
                // A 400 reply reinserts the kept candidate at its old index and clears the swipe
                // state; any other reply reloads the list.
                if (response.code() == 400) {
                    // Put the candidate back where it was swiped from
                    mVacancySuggestedCandidatesAdapter.getCandidates().add(position,
                            mSwipedVacancy);
                    mVacancySuggestedCandidatesAdapter.notifyDataSetChanged();
                    mSwipedPosition = -1;
                    mSwipedVacancy = null;
                } else {
                    reloadData(candidateType);
                    // Set from the adapter's list now; the reload's response sets it again when it
                    // arrives.
                    candidateCount.setText(String.valueOf(mVacancySuggestedCandidatesAdapter.getCandidates().size()));
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                t.printStackTrace();
                ProgressDailog.dismiss();
            }
        });
    }


    /**
     * Disqualifies the candidate at position with the same delayed removal, read order and 400
     * reinsertion as shortlistCandidateToVacancy, but sends no Status value.
     */
    public void disqualifyCandidate(int position, int vacancyId) {
        new Handler().postDelayed(() -> {
            mVacancySuggestedCandidatesAdapter.removeItemAt(position);
            mVacancySuggestedCandidatesAdapter.notifyDataSetChanged();
        }, 200);

        mSwipedVacancy = mVacancySuggestedCandidatesAdapter.getCandidates().get(position);

        ProgressDailog.showProgressDailog(getActivity(), null, getString(R.string.please_wait));
        HashMap<String, Integer> params = new HashMap<>();
        params.put("PotentialCandidateId", mVacancySuggestedCandidatesAdapter.getCandidates().get(position).getId());
        params.put("VacancyId", vacancyId);

        vacanciesManager.disqualifyCandidate(params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ProgressDailog.dismiss();
                // Only 400 and 200 are handled; any other code leaves the list as the delayed
                // removal left it.
                if (response.code() == 400) {
                    // Put the candidate back where it was swiped from
                    mVacancySuggestedCandidatesAdapter.getCandidates().add(position,
                            mSwipedVacancy);
                    mVacancySuggestedCandidatesAdapter.notifyDataSetChanged();
                    mSwipedPosition = -1;
                    mSwipedVacancy = null;
                } else if (response.code() == 200) {

                    candidateCount.setText(String.valueOf(mVacancySuggestedCandidatesAdapter.getItemCount()));
                    reloadData(candidateType);
                    // mSwipedVacancy still holds the candidate here because only the 400 branch
                    // clears it; the comment screen needs its id.
                    openCommentOnDisqualify(mSwipedVacancy);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });
    }


    /**
     * Opens AddCommentFragment for the disqualified candidate.
     */
    private void openCommentOnDisqualify(VacancyCandidate candidate) {
        // Only the candidate id is passed on; candidate must be non-null since getId() is read
        // without a check.
        Bundle b = new Bundle();
        b.putInt("candidateId", candidate.getId());
        addFragment(new AddCommentFragment(), true, getString(R.string.commenting), b);
    }


    /**
     * Sends hireType as the Status for the candidate and this vacancy, for example 5 from
     * onHiredClicked, and reloads the list only on a 200 reply.
     */
    private void hireCandidateToVacancy(final VacancyCandidate vacancyCandidate, int hireType, int candidatePosition) {
        ProgressDailog.showProgressDailog(getActivity(), getString(R.string.update), getString(R.string.please_wait));
        HashMap<String, Object> params = new HashMap<>();
        params.put("PotentialCandidateId", vacancyCandidate.getId());
        params.put("VacancyId", mVacancyId);
        params.put("Status", hireType);

        vacanciesManager.addCandidateToVacancy(params, new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                ProgressDailog.dismiss();
                if (response.code() == 200)
                    reloadData(candidateType);
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                ProgressDailog.dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Required for the fragment to take part in options-menu callbacks.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_vacancy_suggested_candidates, container, false);
        // These views are used in onActivityCreated and in the network handlers, which the
        // fragment lifecycle runs after onCreateView.
        noRecords = view.findViewById(R.id.tv_no_records);
        suggestCandidate = view.findViewById(R.id.fab_suggest_candidate);
        candidateLoader = view.findViewById(R.id.pb_candiates_loading);
        swipCandidates = view.findViewById(R.id.swipe_candidates);
        vacNoInternetLayout = view.findViewById(R.id.no_internet_layout);
        vacancyCandidatesRecycle = view.findViewById(R.id.rc_vacancies);
        candidateCountLayout = view.findViewById(R.id.ln_result_layout);
        candidateCount = view.findViewById(R.id.tv_vacancy_result_count);
        vacancyNametv = view.findViewById(R.id.tv_vacancy_name);
        filterButton = view.findViewById(R.id.iv_tag_filter);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are delivered only while registered, between onStart and onStop; filter or reload
        // events posted while stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Reloads this fragment's own type, whatever type the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadCandidate(final ReloadCandidate reloadCandidate) {
        if (reloadCandidate != null)
            reloadData(candidateType);
    }


    /**
     * Both paths read "vacancyName" from the arguments, so they must be present; type picks which
     * endpoint is called.
     */
    public void reloadData(int type) {
        if (type == ACTIONED_CANDIDATE)
            getActionedCandidates(getArguments().getString("vacancyName"));
        else
            getSuggestedCandidates(getArguments().getString("vacancyName"));
    }

    /**
     * Applies the tags chosen in SelectTagFragment to the cached list without a new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterByTags(final FilterByTagEvent filterByTagEvent) {
        if (filterByTagEvent != null) {

            if (filterByTagEvent.getTags().size() > 0) {
                isFilterApplied = true;
                // The cast requires the event's tag list to be an ArrayList at run time; any other
                // List type would throw ClassCastException.
                filterTags = (ArrayList<Tag>) filterByTagEvent.getTags();
                mVacancySuggestedCandidatesAdapter.setCandidates(FiltersUtils.filterCandidatesByTag(mCandidatesList, filterByTagEvent.getTags(), candidateCount));
            } else {
                // An empty selection clears the filter and restores the full list and count,
                // provided a fetch has already filled mCandidatesList.
                isFilterApplied = false;
                if (mCandidatesList != null) {
                    mVacancySuggestedCandidatesAdapter.setCandidates(mCandidatesList);
                    candidateCount.setText(String.valueOf(mCandidatesList.size()));
                }
            }

            // The icon tint follows SelectTagFragment's shared selection rather than the event's
            // tags: colorPrimaryDark while any tag is selected, vacancy_title otherwise.
            if (SelectTagFragment.Companion.getSelectedTags().size() > 0)
                filterButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.SRC_IN);
            else
                filterButton.setColorFilter(ContextCompat.getColor(getActivity(), R.color.vacancy_title), android.graphics.PorterDuff.Mode.SRC_IN);


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the options menu only if a reference is held in menu.
        if (menu != null)
            menu.clear();
    }

    @Override
    public void onCommentClicked(VacancyCandidate vacancyCandidate, int candidatePosition) {

    }

    @Override
    public void onHiredClicked(VacancyCandidate vacancyCandidate, int candidatePosition) {
        // Hiring goes through hireCandidateToVacancy with 5 as the status value.
        hireCandidateToVacancy(vacancyCandidate, 5, candidatePosition);
    }

    @Override
    public void onRateClicked(VacancyCandidate vacancyCandidate, int candidatePosition) {

    }

    @Override
    public void onDisengage(VacancyCandidate vacancyCandidate, int candidatePosition) {

    }

    @Override
    public void onBackToSuggestedClicked(VacancyCandidate vacancyCandidate, int candidatePosition) {

    }

    @Override
    public void onReopenClicked(VacancyCandidate vacancyCandidate, int candidatePosition) {

    }

    @Override
    public void onCandidateDisengage(VacancyCandidate vacancyCandidate, int candidatePosition) {

    }

    @Override
    public void onDisqualifyClicked(VacancyCandidate vacancyCandidate, int candidatePosition) {
        // Menu-driven disqualify shares the swipe path, keyed by the row position rather than the
        // passed candidate.
        disqualifyCandidate(candidatePosition, mVacancyId);
    }

    @Override
    public void onShortListClicked(VacancyCandidate vacancyCandidate, int candidatePosition) {
        shortlistCandidateToVacancy(candidatePosition, mVacancyId);
    }

    @Override
    public void onHandShakeClicked(VacancyCandidate vacancyCandidate, int candidatePosition) {

    }

    @Override
    public void onRevokeHandShakeClicked(VacancyCandidate vacancyCandidate, int candidatePosition) {

    }

    /**
     * Posts a ReloadCandidate carrying this fragment's type; this fragment's own handler reloads
     * its own type whatever the event carries.
     */
    private void pushReloadEvent() {
        ReloadCandidate reloadCandidate = new ReloadCandidate();
        reloadCandidate.setType(candidateType);
        EventBus.getDefault().post(reloadCandidate);
    }

}
