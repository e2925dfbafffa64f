/*
 * Shows one client's vacancies as a paged list that can be searched and filtered. onCreateView
 * binds the views, and onActivityCreated injects the managers, reads the arguments and wires the
 * listeners. Every path that changes what is shown (first load, pull-to-refresh, debounced typing,
 * clearing the search, a filter result, EventBus events) sets mPageNumber to 1, or the scroll
 * listener raises it, and then calls getAllVacancies. That method builds the request from
 * mPageNumber, clientId, the keyword and vacancyPublicFilter, and its callback replaces or appends
 * the adapter's items and hides the loaders. mIsLoading and mMaxPageSize gate requests for further
 * pages.
 */
package ui.Fragments.client;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.App;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

import eventbus.ReloadData;

import interfaces.FragmentListener;

import java.util.HashMap;

import javax.inject.Inject;

import managers.SharedPreferanceManager;

import models.VacanciesModels.Vacancies;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.VacancyAdapters.HigherVacanciesAdapter;
import ui.CustomViews.CustomRecycleView;
import ui.CustomViews.CustomSearchBar;
import ui.CustomViews.CustomTextview;
import ui.Fragments.Home.BaseFragment;
import ui.Fragments.Vacancies.VacancyFilterData;
import ui.Fragments.Vacancies.filters.AppliedCandidateFilterFragment;
import ui.Fragments.Vacancies.filters.VacancyPublicFilter;
import ui.activities.VacancyMainActivity;

import utils.MarginItemDecoration;
import utils.PublicData;
import utils.Util;

public class ClientPublicVacancies extends BaseFragment {

    public String entityType;
    HigherVacanciesAdapter vacanciesAdapter;
    CustomRecycleView vacanciesRecycle;
    SwipeRefreshLayout swipeVacancies;
    ProgressBar vacanciesLoader;
    FragmentListener listener;
    ProgressBar loadingMoreProgress;
    LinearLayout resultCountLayout;
    TextView noRecords;
    LinearLayout countLayout;
    CustomTextview vacancyCount;
    FloatingActionButton fabAdd;
    ImageView clearSearchText;
    CustomSearchBar searchBar;
    public String idendiKey;
    public String organizationId;
    private String[] teamIds;
    @Inject
    SharedPreferanceManager sharedPreferanceManager;
    private VacancyPublicFilter vacancyPublicFilter;
    public static final String MY_VACANCIES = "MyList";
    public static final String ALL_VACANCIES = "All";
    public static final String SHARED_VACANCIES = "SharedVacancies";
    /**
     * Current search text, updated on every keystroke and reused by refresh, load-more and the
     * filter-result reload; it starts empty.
     */
    private String mKeyWord = "";

    @Inject
    VacanciesManager vacanciesManager;
    private boolean isPublic = false;
    /**
     * Guards against starting a second load-more. It is set on reaching the bottom and cleared
     * in a response that arrives while the fragment is added, or when a request fails.
     */
    private boolean mIsLoading = false;
    /**
     * Page to request, counted from 1. Fresh loads set it to 1, only the scroll listener
     * increments it, and a failed load-more decrements it again.
     */
    private int mPageNumber = 1;
    private int currentFragIndex = 0;
    /**
     * Created in onActivityCreated on that thread's looper, and used only to delay and cancel
     * search loads.
     */
    private Handler mHandler;
    /**
     * Page count from the latest successful response. It is 0 until then, so with mPageNumber at 1
     * the check 1 < 0 fails and no extra page is requested before the first response.
     */
    private int mMaxPageSize;
    /**
     * Read from the "client_id" argument and sent as the "teamId" request parameter.
     */
    private int clientId;
    AppCompatButton addProfile;
    LinearLayout addProfileHeader;

    public ClientPublicVacancies() {
    }

    public static ClientPublicVacancies newInstance() {
        ClientPublicVacancies fragment = new ClientPublicVacancies();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here, so vacanciesManager and sharedPreferanceManager are null until
        // this line; the adapter setup and the first load below depend on it.
        App.getNetworkComponent().inject(this);
        // ADJUST_NOTHING keeps the window from resizing or panning when the keyboard opens over
        // the list.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        idendiKey = PublicData.INSTANCE.getIdenediKey();
        organizationId = PublicData.INSTANCE.getOrgId();
        teamIds = PublicData.INSTANCE.getTeamIds();
        // getArguments() must be non-null here. A missing "client_id" reads as 0 and a missing
        // "isPublic" as false.
        entityType = getArguments().getString("EntityType");
        isPublic = getArguments().getBoolean("isPublic");
        clientId = getArguments().getInt("client_id");
        mHandler = new Handler();

        vacanciesRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        vacanciesRecycle.addItemDecoration(new MarginItemDecoration(Util.pxFromDp(11),
                Util.pxFromDp(8), Util.pxFromDp(8), Util.pxFromDp(11)));
        // The adapter fields are all set before setAdapter so the first bind already sees the
        // public flag, the managers and the key.
        vacanciesAdapter = new HigherVacanciesAdapter();
        vacanciesAdapter.isPublic = isPublic;
        vacanciesAdapter.isClientVacancies = true;
        vacanciesAdapter.sharedPreferanceManager = sharedPreferanceManager;
        vacanciesAdapter.idendiKey = idendiKey;
        vacanciesAdapter.userNotLink = PublicData.INSTANCE.getUserInNotLink();
        vacanciesAdapter.vacanciesManager = vacanciesManager;
        vacanciesRecycle.setAdapter(vacanciesAdapter);
        disableRV();
        // Page 1 with the current keyword, which is still empty on first creation.
        mPageNumber = 1;
        getAllVacancies(mKeyWord, false);
        searchBar.getFilterImage().setVisibility(View.VISIBLE);
        // vacancyFilterData is set only by onFilterApplied; while it is null the icon is left for
        // handleFilterState to decide.
        if (vacancyFilterData != null) {
            if (vacancyFilterData.isApplied())
                searchBar.getFilterImage().setImageResource(R.drawable.ic_filter);
            else
                searchBar.getFilterImage().setImageResource(R.drawable.ic_outline_filter);
        }

        handleFilterState();

        searchBar.getFilterImage().setOnClickListener(v -> {
            // The fragment's own arguments bundle is reused and changed in place, so the filter
            // screen also receives EntityType, isPublic and client_id; its result returns with
            // request code 2.
            Bundle bundle = getArguments();
            bundle.putSerializable("FilterData", vacancyFilterData);
            bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.VACANCY_PUBLIC_FILTER.getName());
            Intent intent = new Intent(App.getContext(), VacancyMainActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2);
        });

        swipeVacancies.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPageNumber = 1;
                getAllVacancies(mKeyWord, false);
            }
        });

        vacanciesRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // canScrollVertically(1) is false once the list cannot move further down. Example:
                // with mMaxPageSize 3 and page 1 shown, reaching the bottom requests page 2, the
                // next time page 3, and at page 3 the check 3 < 3 stops further requests.
                if (!recyclerView.canScrollVertically(1) && !mIsLoading) {
                    mIsLoading = true;
                    /* We’ll check if the maximum page is already reached. If not, we load the next page by adding 1 to the page number */
                    if (mPageNumber < mMaxPageSize) {
                        loadingMoreProgress.setVisibility(View.VISIBLE);
                        mPageNumber++;
                        getAllVacancies(mKeyWord, true);
                    }
                }
            }
        });

        searchBar.getSearchBox().addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

                // mKeyWord changes at once, so a refresh before the delay runs already uses the
                // new text.
                mKeyWord = s.toString();
                clearSearchText.setVisibility(mKeyWord.length() > 0 ? View.VISIBLE : View.GONE);

                // debounce: search only after typing pauses
                mHandler.removeCallbacksAndMessages(null);
                // Only the runnable from the last keystroke survives the
                // removeCallbacksAndMessages call. Typing "abc" quickly therefore loads once, for
                // "abc", 500 ms after the final key. It uses the text captured with this call.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPageNumber = 1;
                        getAllVacancies(s.toString(), false);
                    }
                }, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The search action only hides the keyboard; loading is driven by the text watcher.
        searchBar.getSearchBox().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard();
                return true;
            }
            return false;
        });

        //set max 20 characters
        searchBar.getSearchBox().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // exclude the search box from autofill
            searchBar.getSearchBox().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }

        // setText(null) also fires the TextWatcher, which schedules its own delayed load, in
        // addition to the immediate load at the end of this listener.
        clearSearchText.setOnClickListener(v -> {
            mKeyWord = "";
            searchBar.getSearchBox().setText(null);
            countLayout.setVisibility(View.GONE);
            clearSearchText.setVisibility(View.GONE);
            mPageNumber = 1;
            getAllVacancies("", false);
        });
        // Reuses the arguments bundle in the same way as the filter icon, under request code 1100,
        // which onActivityResult ignores.
        addProfile.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Bundle bundle = getArguments();
                bundle.putSerializable("FilterData", vacancyFilterData);
                bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.ADD_AGENCY_PORFILE.getName());
                Intent intent = new Intent(App.getContext(), VacancyMainActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1100);
            }
        });
    }

    /**
     * Turns off enabled state, clicking, focus and nested scrolling for the list; enableRV sets
     * the same five properties back to true.
     */
    public void disableRV() {
        vacanciesRecycle.setEnabled(false);
        vacanciesRecycle.setClickable(false);
        vacanciesRecycle.setFocusable(false);
        vacanciesRecycle.setFocusableInTouchMode(false);
        vacanciesRecycle.setNestedScrollingEnabled(false);
    }

    public void enableRV() {
        vacanciesRecycle.setEnabled(true);
        vacanciesRecycle.setClickable(true);
        vacanciesRecycle.setFocusable(true);
        vacanciesRecycle.setFocusableInTouchMode(true);
        vacanciesRecycle.setNestedScrollingEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for 1100 are ignored. For any other code, a returned intent replaces
        // vacancyPublicFilter and the icon is refreshed, and a null intent keeps the previous
        // filter.
        if (requestCode != 1100) {
            if (data != null) {
                // getExtras() must be non-null. A result without "FilterData" sets the filter to
                // null, which getAllVacancies treats as no filter.
                vacancyPublicFilter = (VacancyPublicFilter)
                        (data.getExtras().getSerializable("FilterData"));
            }
            handleFilterState();
            // Only request code 2 reloads. The reload uses the current keyword, mKeyWord.
            if (requestCode == 2 && data != null) {
                vacancyPublicFilter = (VacancyPublicFilter)
                        (data.getExtras().getSerializable("FilterData"));
                mPageNumber = 1;
                getAllVacancies(mKeyWord, false);
            }
        }
    }

    /**
     * When vacancyPublicFilter exists, an applied count above 0 shows the filled icon and the
     * count badge, and 0 shows the outline icon with no badge. Without it, the shared filter data
     * from AppliedCandidateFilterFragment can only reset the icon to outline; if that data is
     * applied, the icon is left as it is.
     */
    private void handleFilterState() {
        if (vacancyPublicFilter != null) {
            if (vacancyPublicFilter.getAppliedCount() > 0) {
                searchBar.getFilterImage().setImageResource(R.drawable.ic_filter);
                searchBar.setAppliedFilterCount(vacancyPublicFilter.getAppliedCount());
            } else {
                searchBar.getFilterImage().setImageResource(R.drawable.ic_outline_filter);
                searchBar.clearBadgeCount();
            }
        } else {
            VacancyFilterData filterData = AppliedCandidateFilterFragment.Companion.getFilterData();
            if (!filterData.isApplied()) {
                searchBar.getFilterImage().setImageResource(R.drawable.ic_outline_filter);
                searchBar.clearBadgeCount();
            }
        }
    }

    public VacancyFilterData vacancyFilterData;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadVacancies(ReloadData reloadData) {
        // Reloads page 1 with an empty keyword; mKeyWord itself is not changed, so a later refresh
        // or load-more sends the old text again.
        if (reloadData != null) {
            mPageNumber = 1;
            getAllVacancies("", false);
        }
    }

    public void setCurrentIndex(int i) {
        currentFragIndex = i;
    }

    /**
     * Because the subscription is sticky, the last posted VacancyFilterData is also delivered when
     * onStart registers. Events for another entity type are ignored, and equals is called on the
     * event's type, so that must be non-null. The request parameters in getAllVacancies come from
     * vacancyPublicFilter, not from the field set here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFilterApplied(VacancyFilterData vacancyFilterData) {
        if (vacancyFilterData.getEntityType().equals(getArguments().getString("EntityType"))) {
            this.vacancyFilterData = vacancyFilterData;

            if (vacancyFilterData.isApplied()) {
                countLayout.setVisibility(View.VISIBLE);
                searchBar.getFilterImage().setImageResource(R.drawable.ic_filter);
                this.vacancyFilterData = vacancyFilterData;
            } else {
                countLayout.setVisibility(View.GONE);
                searchBar.getFilterImage().setImageResource(R.drawable.ic_outline_filter);
                // Clearing the field means the icon check in onActivityCreated is skipped on a
                // later call.
                this.vacancyFilterData = null;
            }
            // The full-screen loader shown here is hidden by the response or failure callback.
            vacanciesLoader.setVisibility(View.VISIBLE);
            mPageNumber = 1;
            getAllVacancies("", false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events arrive only between onStart and onStop; a sticky filter event posted while
        // stopped is delivered on the next start.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(false);
        // The views bound here are used without null checks in onActivityCreated, which runs after
        // this method.
        View v = inflater.inflate(R.layout.fragment_higher_vacancies, container, false);
        vacanciesRecycle = v.findViewById(R.id.rc_vacancies);
        vacanciesRecycle.setHasFixedSize(true);
        swipeVacancies = v.findViewById(R.id.swipe_vacancies);
        vacanciesLoader = v.findViewById(R.id.pb_vacancies_loading);
        loadingMoreProgress = v.findViewById(R.id.pb_loading_more);
        resultCountLayout = v.findViewById(R.id.ln_result_layout);
        countLayout = v.findViewById(R.id.linear_count);
        vacancyCount = v.findViewById(R.id.tv_vacancy_result_count);
        noRecords = v.findViewById(R.id.tv_no_records);
        tvCountLable = v.findViewById(R.id.tvCountLable);
        fabAdd = v.findViewById(R.id.fab_vacancies_add_vacancy);
        clearSearchText = v.findViewById(R.id.iv_clear_text);
        searchBar = v.findViewById(R.id.searchBar);
        addProfile = v.findViewById(R.id.btAddProfile);
        addProfileHeader = v.findViewById(R.id.addProfileHeader);
        // Opens the add-vacancy screen with a new bundle and no request code, so no result comes
        // back to this fragment.
        fabAdd.setOnClickListener(view -> {
            openAddVacancyView();
        });
        return v;
    }

    public void openAddVacancyView() {
        Intent intent = new Intent(App.getContext(), VacancyMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.ADD_VACANCY.getName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    TextView tvCountLable;

    /**
     * Loads a page of the client's vacancies matching the keyword and the applied filter
     */
    private void getAllVacancies(final String searchKeyword, boolean isLoadMore) {
        // PageNumber is sent as a string, teamId as the int clientId, and keyword as given; the
        // map's values are passed unchanged to VacanciesManager.
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("PageNumber", String.valueOf(mPageNumber));
        requestParams.put("teamId", clientId);
        requestParams.put("keyword", searchKeyword);

        // Filter parameters are added only when a filter result has been received; otherwise they
        // are absent from the map.
        if (vacancyPublicFilter != null) {
            requestParams.put("vacancyType", vacancyPublicFilter.getVacancyType());
            requestParams.put("contractIds", vacancyPublicFilter.getContractIds());
            requestParams.put("workTimeIds", vacancyPublicFilter.getWorkTimeIds());
            requestParams.put("presenceIds", vacancyPublicFilter.getPresenceIds());
            //add published on parameters
            requestParams.put("publishedExpression", vacancyPublicFilter.getPublishedExpression());
            requestParams.put("publishedOn", vacancyPublicFilter.getPublishedOn());
            requestParams.put("Experience", vacancyPublicFilter.getExperinceIds());
            requestParams.put("displayId", vacancyPublicFilter.getDisplayId());
            requestParams.put("minimumSalary", vacancyPublicFilter.getMinimumSalary());
            requestParams.put("maximumSalary", vacancyPublicFilter.getMaximumSalary());
            requestParams.put("countryIds", vacancyPublicFilter.getCountriesIds());
        }
        vacanciesManager.getClientVacancies(requestParams, new Callback<Vacancies>() {
            @Override
            public void onResponse(Call<Vacancies> call, Response<Vacancies> response) {
                // After the fragment is detached, the whole response is skipped, including the
                // reset of mIsLoading.
                if (isAdded()) {
                    if (response.body() != null) {
                        // Each response updates the page limit that the scroll listener checks.
                        mMaxPageSize = response.body().getMaxPages();
                        // A fresh load replaces the list; load-more appends page N after pages 1
                        // to N-1.
                        if (!isLoadMore)
                            vacanciesAdapter.setVacancies(response.body().getVacancies());
                        else
                            vacanciesAdapter.addVacancies(response.body().getVacancies());
                    }
                    // This block hides whichever loader started the request: the full-screen
                    // loader, the refresh spinner or the bottom progress.
                    if (vacanciesLoader != null) {
                        if (vacanciesLoader.getVisibility() == View.VISIBLE)
                            vacanciesLoader.setVisibility(View.GONE);
                        if (swipeVacancies.isRefreshing())
                            swipeVacancies.setRefreshing(false);
                        if (loadingMoreProgress.getVisibility() == View.VISIBLE)
                            loadingMoreProgress.setVisibility(View.GONE);
                        // The result-count row is shown after the first response and is not hidden
                        // again here.
                        if (resultCountLayout.getVisibility() == View.GONE)
                            resultCountLayout.setVisibility(View.VISIBLE);

                        // The check counts the adapter after the replace or append, so an empty
                        // first page shows the no-records text, while an empty extra page leaves
                        // the earlier items and hides it.
                        if (vacanciesAdapter.getItemCount() == 0)
                            noRecords.setVisibility(View.VISIBLE);
                        else
                            noRecords.setVisibility(View.GONE);

                    }
                    mIsLoading = false;
                }
            }

            @Override
            public void onFailure(Call<Vacancies> call, Throwable t) {
                // All loaders are hidden, mIsLoading is cleared and a failed extra page is undone.
                if (vacanciesLoader.getVisibility() == View.VISIBLE)
                    vacanciesLoader.setVisibility(View.GONE);
                swipeVacancies.setRefreshing(false);
                loadingMoreProgress.setVisibility(View.GONE);
                // Example: when a request for page 3 fails while page 2 is shown, mPageNumber goes
                // back to 2, so the next time the list reaches the bottom it asks for 3 again.
                if (isLoadMore)
                    mPageNumber--;
                mIsLoading = false;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setHostFragmentListener(FragmentListener fragmentHostListener) {
        listener = fragmentHostListener;
    }
}
