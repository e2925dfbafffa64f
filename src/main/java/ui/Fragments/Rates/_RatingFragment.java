/*
 * Shows one candidate's ratings and interview sets in two lists, and opens a screen for adding a
 * rating. onCreateView binds the views. onActivityCreated then injects the managers, reads "rates"
 * and "candidateId" from the arguments, builds the rating adapter and always fetches the sets. It
 * asks the server for the candidate's details only when no rates were passed in. The candidate id
 * and the rates list are shared by the network callbacks, the adapter and the add-rating screen.
 * Between onStart and onStop the fragment is subscribed to the default EventBus, so a ReloadSets
 * event fetches the sets again.
 */
package ui.Fragments.Rates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.App;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

import eventbus.ReloadSets;
import eventbus.ResumeReloadEvent;

import interfaces.RatesListener;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import javax.inject.Inject;

import models.CandidateSetGroup;
import models.SetGroup;
import models.Tag;
import models.candidateModels.CandidateDetails;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rest.InterviewManager;
import rest.RatingManager;
import rest.ResumeManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.Interviews.InterviewSetsAdapter;
import ui.Adapters.RateAdapter;
import ui.Fragments.Home.BaseFragment;

import utils.MarginItemDecoration;
import utils.Util;

/**
 * Serves as the RatesListener given both to the add-rating screen and to the RateAdapter, so
 * either one can ask it to reload the ratings.
 */
public class _RatingFragment extends BaseFragment implements RatesListener {

    RecyclerView ratingRecycle;
    FloatingActionButton addRating;
    ProgressBar loadingRates;
    RecyclerView setsRecycleview;
    ProgressBar loadingSets;
    private RateAdapter mRatingAdapter;
    /**
     * Read from the "candidateId" argument only when the rates list is empty at activity creation,
     * and zero before that; it is passed to both server calls, the adapter and AddRatingFragment.
     */
    private int mCandidateId;
    /**
     * Starts empty so the first onActivityCreated reads the arguments; once it holds items, later
     * calls reuse it and skip the arguments.
     */
    private ArrayList<Tag> mRates=new ArrayList<>();

    public static _RatingFragment newInstance() {
        return new _RatingFragment();
    }

    /**
     * Passes the current candidate id under "candidateId" and registers this fragment as the
     * listener, so the new screen can call back into reloadRates().
     */
    public void showAddRatingView() {
        Bundle mData = new Bundle();
        mData.putInt("candidateId", mCandidateId);
        AddRatingFragment addRatingFragment = new AddRatingFragment();
        addRatingFragment.ratesListener = this;
        addFragment(addRatingFragment, true, getString(R.string.rating), mData);
    }

    @Inject
    RatingManager ratingManager;

    @Inject
    InterviewManager mInterviewManager;

    @Inject
    ResumeManager resumeManager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before the adapter and the network calls below, because they read
        // ratingManager, mInterviewManager and resumeManager.
        App.getNetworkComponent().inject(this);
        changeToolBarCorner(getColor(R.color.bg));
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        ratingRecycle.setLayoutManager(llm);

        ratingRecycle.addItemDecoration(new MarginItemDecoration(
                Util.pxFromDp(10), Util.pxFromDp(10), Util.pxFromDp(10),
                Util.pxFromDp(10)));

        // Example: arguments carrying three tags are shown directly with no request. An empty or
        // missing list starts reloadRates, which fills the adapter when the response arrives.
        if (mRates.size() == 0) {
            // Bundle returns null when the key is absent, hence the fallback to an empty list.
            mRates = getArguments().getParcelableArrayList("rates");
            if (mRates == null)
                mRates = new ArrayList<>();
            mCandidateId = getArguments().getInt("candidateId");

            if (mRates.size() == 0) {
                reloadRates(mCandidateId);
            }
        }

        // The adapter is rebuilt on every onActivityCreated and gets the candidate id and this
        // fragment as its listener.
        mRatingAdapter = new RateAdapter(
                ratingManager,
                getActivity().getSupportFragmentManager(),
                getActivity(), mCandidateId, this);


        ratingRecycle.setAdapter(mRatingAdapter);
        ratingRecycle.setNestedScrollingEnabled(false);
        if (mRates != null)
            mRatingAdapter.setRates(mRates);

        getCandidateSets();

    }

    /**
     * Shows the sets spinner and requests the candidate's set groups by mCandidateId. A response
     * with a body is flattened by prepareData into a new InterviewSetsAdapter that shares
     * mInterviewManager. The spinner is hidden on both success and failure, but only while the
     * fragment is still added.
     */
    private void getCandidateSets() {
        loadingSets.setVisibility(View.VISIBLE);
        resumeManager.getCandidateSets(mCandidateId, new Callback<ArrayList<CandidateSetGroup>>() {
            @Override
            public void onResponse(Call<ArrayList<CandidateSetGroup>> call, Response<ArrayList<CandidateSetGroup>> response) {
                if (isAdded()) {
                    loadingSets.setVisibility(View.GONE);
                // A null body, for example on an error status, leaves any earlier sets adapter in
                // place.
                if (response.body() == null)
                    return;
                ArrayList<CandidateSetGroup> interviewSetList = response.body();
                InterviewSetsAdapter interviewSetsAdapter = new InterviewSetsAdapter(prepareData(response.body()));
                interviewSetsAdapter.interviewManager = mInterviewManager;
                setsRecycleview.setNestedScrollingEnabled(false);
                setsRecycleview.setAdapter(interviewSetsAdapter);
            }}

            @Override
            public void onFailure(Call<ArrayList<CandidateSetGroup>> call, Throwable t) {
                if (isAdded())
                    loadingSets.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs on the main thread because getCandidateSets touches views, and only while the fragment
     * is registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadVacancies(ReloadSets event) {
        if (event != null) {

            getCandidateSets();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the fragment is registered once per start and
        // gets no events while stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Flattens the groups into one list and stamps each SetGroup with its parent's set type,
     * changing the objects passed in. Example: parents of type A with two sets and type B with one
     * give three items, the first two typed A and the last typed B.
     */
    private ArrayList<SetGroup> prepareData(ArrayList<CandidateSetGroup> setGroups) {

        ArrayList<SetGroup> data = new ArrayList<>();
        for (CandidateSetGroup candidateSetGroup : setGroups
        ) {
            for (SetGroup setGroup : candidateSetGroup.getCandidateSetGroups()
            ) {
                setGroup.setGroupType(candidateSetGroup.getSetType());
                data.add(setGroup);
            }
        }
        return data;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes menu items added elsewhere so this screen shows no options; this is called
        // because setHasOptionsMenu(true) is set in onCreate.
        menu.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rating, container, false);
        ratingRecycle = view.findViewById(R.id.rc_rating_list);
        loadingRates = view.findViewById(R.id.pb_loading_rates);
        loadingSets = view.findViewById(R.id.pb_loading);
        setsRecycleview = view.findViewById(R.id.rc_sets);
        addRating = view.findViewById(R.id.fab_rating_add_rate);
        addRating.setOnClickListener(view1 -> showAddRatingView());
        return view;


    }


    @Override
    public void onResume() {
        super.onResume();

        // Reapplied on every resume, not only at creation, for example when returning from the
        // add-rating screen.
        changeToolBarCorner(getColor(R.color.bg));


    }

    /**
     * Requests the candidate's details, passing the id as a string. On 200 it replaces mRates with
     * the body's tags, posts a sticky ResumeReloadEvent, pushes the tags into the adapter and asks
     * interviewsListener to reload. On 400 nothing visible changes, and any other status calls
     * showUnauthrized. A network failure only hides the spinner and prints the stack trace.
     */
    private void reloadRates(int candidateId) {
        mInterviewManager.getCandidateDetails(candidateId + "", new Callback<CandidateDetails>() {
            @Override
            public void onResponse(Call<CandidateDetails> call, Response<CandidateDetails> response) {
                loadingRates.setVisibility(View.GONE);
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    mRates = response.body().getTags();
                    // Posted as sticky, so a subscriber that registers later still receives the
                    // latest event.
                    EventBus.getDefault().postSticky(new ResumeReloadEvent());

                    mRatingAdapter.setRates(response.body().getTags());
                    if (interviewsListener != null)
                        interviewsListener.reloadViewsData();

                } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    String json = response.errorBody().toString();
                } else {
                    showUnauthrized(getActivity());
                }
            }

            @Override
            public void onFailure(Call<CandidateDetails> call, Throwable t) {
                loadingRates.setVisibility(View.GONE);
                t.printStackTrace();
            }
        });
    }

    /**
     * RatesListener callback. interviewsListener is notified here right away, and again from the
     * response handler once a 200 arrives.
     */
    @Override
    public void reloadRates() {
        reloadRates(mCandidateId);
        if (interviewsListener != null)
            interviewsListener.reloadViewsData();
    }
}
