/*
 * Loads a paged list of vacancies into a recycler, and supports search, pull-to-refresh,
 * scroll-to-load-more and two kinds of filter. Every reload path (first load, refresh, debounced
 * typing, clearing the search, a filter activity result, a ReloadData event, a sticky
 * VacancyFilterData event) resets mPageNumber to 1 and calls getAllVacancies with isLoadMore
 * false, which replaces the adapter contents. Only the scroll listener advances the page and
 * appends. getAllVacancies builds its request map from PublicData ids, the fragment arguments and
 * whichever filters are set, then picks an endpoint by entityType. Its callback updates the
 * loaders, the count, the empty-state text and mMaxPageSize, which gates further paging.
 * onCreateView must bind the views before onActivityCreated wires them up.
 */
package ui.Fragments.Vacancies;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.App;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

import constants.RestConstants;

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
import ui.Fragments.Vacancies.filters.AppliedCandidateFilterFragment;
import ui.Fragments.Vacancies.filters.VacancyPublicFilter;
import ui.activities.VacancyMainActivity;

import utils.MarginItemDecoration;
import utils.PublicData;
import utils.Util;

/**
 * Shows one vacancy list, picked by the "EntityType" argument. It loads 40 items per page, waits
 * for a pause in typing before searching, and applies the public filter or the shared filter. It
 * is registered on the EventBus once its views are set up in onActivityCreated, and unregistered in
 * onDestroy.
 */
public class HigherVacanciesFragment extends BaseFragment {

    public static final String MY_VACANCIES = "MyVacancies";
    public static final String VACANCIES = "Vacancies";
    public static final String AGENCY_VACANCIES = "agencyVacancies";
    public static final String RECRUITER_VACANCIES = "recruiterVacancies";
    public static final String ALL_VACANCIES = "All";
    public final static String MY_LIST = "MyList";
    /**
     * Copied from PublicData and the arguments in onActivityCreated. entityType decides both the
     * endpoint and the request parameters, and is compared with equals throughout, so it must be
     * non-null.
     */
    public String idendiKey, organizationId, groupId, entityType;
    @Inject
    VacanciesManager vacanciesManager;
    @Inject
    SharedPreferanceManager sharedPreferanceManager;
    CustomRecycleView vacanciesRecycle;
    SwipeRefreshLayout swipeVacancies;
    LinearLayout resultCountLayout, countLayout, addProfileHeader;
    ProgressBar vacanciesLoader, loadingMoreProgress;
    HigherVacanciesAdapter vacanciesAdapter;
    CustomTextview vacancyCount;
    TextView noRecords, tvCountLable;
    CustomSearchBar searchBar;
    ImageView clearSearchText;
    AppCompatButton addProfile;
    FloatingActionButton fabAdd;
    FragmentListener listener;
    boolean isAlreadyChecked = false;
    /**
     * Holds the shared filter only while onFilterApplied has received an applied filter whose
     * entity type matches this fragment's EntityType argument; otherwise it is null.
     */
    public VacancyFilterData vacancyFilterData;
    MenuItem searchItem;
    /**
     * Updated on every keystroke, so refresh, scroll, reload and filter paths all repeat the
     * latest search text.
     */
    private String mKeyWord = "";
    SearchView searchView = null;
    private boolean isPublic = false;
    int numberOfRecords = 0;
    private int agencyId;
    private VacancyPublicFilter vacancyPublicFilter;
    /**
     * Blocks further scroll-triggered loads until a callback clears it, so reaching the bottom
     * repeatedly does not stack page requests.
     */
    private boolean mIsLoading = false;
    private String[] teamIds;
    private Handler mHandler;
    /**
     * Taken from getMaxPages in each successful response; while it is 0 before the first response,
     * the check mPageNumber < mMaxPageSize fails and no extra page is requested.
     */
    private int mMaxPageSize;

    /**
     * Page numbers are 1-based and sent as a string in the request map.
     */
    private int mPageNumber = 1;

    private int currentFragIndex = 0;

    public static HigherVacanciesFragment newInstance() {
        return new HigherVacanciesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before the adapter setup and getAllVacancies below, which both use the injected
        // vacanciesManager and sharedPreferanceManager.
        App.getNetworkComponent().inject(this);
        // The keyboard overlays the list instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        idendiKey = PublicData.INSTANCE.getIdenediKey();
        organizationId = PublicData.INSTANCE.getOrgId();
        groupId = PublicData.INSTANCE.getGroupId();
        teamIds = PublicData.INSTANCE.getTeamIds();
        // The fragment must be created with an arguments Bundle; a missing EntityType leaves
        // entityType null and fails at the first equals call.
        entityType = getArguments().getString("EntityType");
        isPublic = getArguments().getBoolean("isPublic");
        agencyId = getArguments().getInt("agencyId");
        // The no-argument Handler binds to the calling thread's Looper, here the main thread, so
        // the debounced search runs on the UI thread.
        mHandler = new Handler();

        vacanciesRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        vacanciesAdapter = new HigherVacanciesAdapter();
        // The adapter receives these fields before it is attached, so rows bound on the first
        // layout already see them.
        vacanciesAdapter.isPublic = isPublic;
        vacanciesAdapter.sharedPreferanceManager = sharedPreferanceManager;
        vacanciesAdapter.idendiKey = idendiKey;
        vacanciesAdapter.userNotLink = PublicData.INSTANCE.getUserInNotLink();
        vacanciesAdapter.vacanciesManager = vacanciesManager;

        vacanciesRecycle.setAdapter(vacanciesAdapter);
        vacanciesRecycle.addItemDecoration(new MarginItemDecoration(
                Util.pxFromDp(11), Util.pxFromDp(8), Util.pxFromDp(8), Util.pxFromDp(11)));
        // Whichever getAllVacancies callback runs next hides this loader again.
        vacanciesLoader.setVisibility(View.VISIBLE);
        mPageNumber = 1;
        getAllVacancies(mKeyWord, false);
        // Agency and recruiter lists offer no filter entry point.
        if (entityType.equals(AGENCY_VACANCIES) || entityType.equals(RECRUITER_VACANCIES)) {
            searchBar.getFilterImage().setVisibility(View.GONE);
        } else {
            searchBar.getFilterImage().setVisibility(View.VISIBLE);
        }

        // Setting Filter image resource with respect to filter status.
        if (vacancyFilterData != null) {
            if (vacancyFilterData.isApplied()) {
                searchBar.getFilterImage().setImageResource(R.drawable.ic_filter);
            } else {
                searchBar.getFilterImage().setImageResource(R.drawable.ic_outline_filter);
            }
        }

        // On first creation vacancyPublicFilter is still null, so only the shared candidate
        // filter's applied state is checked here.
        handleFilterState();

        searchBar.getFilterImage().setOnClickListener((view) -> {
            // This is the fragment's own arguments Bundle, so FilterData and FragmentToLoad stay
            // in the arguments and later getArguments calls see them.
            Bundle bundle = getArguments();
            bundle.putSerializable("FilterData", vacancyFilterData);
            if (entityType.equals(ALL_VACANCIES)) {
                bundle.putString("FragmentToLoad",
                        VacancyMainActivity.FragmentsToLoad.VACANCY_PUBLIC_FILTER.getName());
                Intent intent = new Intent(App.getContext(), VacancyMainActivity.class);
                intent.putExtras(bundle);
                // Request code 2 is the one onActivityResult reloads on; the public filter comes
                // back through the result Intent.
                startActivityForResult(intent, 2);
            } else {
                bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.VACANCY_FILTER.getName());
                Intent intent = new Intent(App.getContext(), VacancyMainActivity.class);
                intent.putExtras(bundle);
                // No result is awaited here; this filter returns through the sticky
                // VacancyFilterData event handled by onFilterApplied.
                startActivity(intent);
            }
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

                // canScrollVertically(1) is false once the list is at its bottom. For example,
                // with mMaxPageSize 3, pages 2 and 3 are fetched on successive bottom hits, and at
                // page 3 the check 3 < 3 stops further requests.
                if (!recyclerView.canScrollVertically(1) && !mIsLoading) {
                    mIsLoading = true;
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
            public void onTextChanged(final CharSequence charSequence, int start, int before, int count) {

                // The field changes at once, even though the request waits for the delay below.
                mKeyWord = charSequence.toString();
                clearSearchText.setVisibility(mKeyWord.length() > 0 ? View.VISIBLE : View.GONE);

                // Debounce the search so a request is only sent after typing pauses
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPageNumber = 1;
                        getAllVacancies(charSequence.toString(), false);
                    }
                }, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchBar.getSearchBox().setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Consuming the search action only hides the keyboard; the text watcher already
                // drives the request.
                closeKeyboard();
                return true;
            }
            return false;
        });

        // Search text is capped at 20 characters.
        searchBar.getSearchBox().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            searchBar.getSearchBox().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }

        clearSearchText.setOnClickListener(view -> {
            mKeyWord = "";
            // Setting the text to null also fires onTextChanged, which clears mKeyWord and posts
            // its own debounced request.
            searchBar.getSearchBox().setText(null);
            countLayout.setVisibility(View.GONE);
            clearSearchText.setVisibility(View.GONE);
            mPageNumber = 1;
            getAllVacancies(mKeyWord, false);
        });



        // The header is shown when the "hideAddProfile" argument is true, and hidden when it is
        // false or absent.
        if (getArguments().getBoolean("hideAddProfile")) {
            addProfileHeader.setVisibility(View.VISIBLE);
        } else {
            addProfileHeader.setVisibility(View.GONE);
        }

        addProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = getArguments();
                bundle.putString("FragmentToLoad",
                        VacancyMainActivity.FragmentsToLoad.ADD_AGENCY_PORFILE.getName());
                Intent intent = new Intent(App.getContext(), VacancyMainActivity.class);
                intent.putExtras(bundle);
                // Request code 1100 is excluded from the filter handling in onActivityResult.
                startActivityForResult(intent, 1100);
            }
        });

        // Registering here means a sticky VacancyFilterData that was posted earlier is delivered
        // to onFilterApplied straight away, after the views and fields are set.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(false);
        View view = inflater.inflate(R.layout.fragment_higher_vacancies, container, false);

        vacanciesRecycle = (CustomRecycleView) view.findViewById(R.id.rc_vacancies);
        swipeVacancies = (SwipeRefreshLayout) view.findViewById(R.id.swipe_vacancies);
        vacanciesLoader = (ProgressBar) view.findViewById(R.id.pb_vacancies_loading);
        loadingMoreProgress = (ProgressBar) view.findViewById(R.id.pb_loading_more);
        resultCountLayout = (LinearLayout) view.findViewById(R.id.ln_result_layout);
        countLayout = (LinearLayout) view.findViewById(R.id.linear_count);
        vacancyCount = (CustomTextview) view.findViewById(R.id.tv_vacancy_total_count);
        noRecords = (TextView) view.findViewById(R.id.tv_no_records);
        tvCountLable = (TextView) view.findViewById(R.id.tvCountLable);
        fabAdd = (FloatingActionButton) view.findViewById(R.id.fab_vacancies_add_vacancy);
        clearSearchText = (ImageView) view.findViewById(R.id.iv_clear_text);
        searchBar = (CustomSearchBar) view.findViewById(R.id.searchBar);
        addProfile = view.findViewById(R.id.btAddProfile);
        addProfileHeader = view.findViewById(R.id.addProfileHeader);

        // Unlike the filter and add-profile buttons, this click builds a fresh Bundle and does not
        // pass the fragment arguments.
        fabAdd.setOnClickListener((clickedView) -> openAddVacancyView());

        return view;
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
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration at the end of onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result except the add-profile one (1100) may carry a VacancyPublicFilter; when
        // data is present it replaces the stored filter before the icon is refreshed.
        if (requestCode != 1100) {
            if (data != null) {
                vacancyPublicFilter = (VacancyPublicFilter) data.getExtras().getSerializable("FilterData");
            }

            handleFilterState();

            // Only the public filter screen's result (request code 2) with data triggers a reload
            // from page 1.
            if (requestCode == 2 && data != null) {

                vacancyPublicFilter = (VacancyPublicFilter) data.getExtras().getSerializable("FilterData");


                mPageNumber = 1;
                getAllVacancies(mKeyWord, false);
            }
        }

    }

    /**
     * With a public filter, a positive applied count shows the filled icon and a badge, for
     * example 3 filters give a badge of 3; a count of 0 shows the outlined icon and clears the
     * badge. Without one, the icon is reset only when the shared candidate filter is not applied;
     * otherwise it is left as onActivityCreated or onFilterApplied set it.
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
            if (!AppliedCandidateFilterFragment.Companion.getFilterData().isApplied()) {
                searchBar.getFilterImage().setImageResource(R.drawable.ic_outline_filter);
                searchBar.clearBadgeCount();
            }
        }
    }

    public void setCurrentIndex(int index) {
        this.currentFragIndex = index;
    }

    public void openAddVacancyView() {
        Intent intent = new Intent(App.getContext(), VacancyMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("FragmentToLoad", VacancyMainActivity.FragmentsToLoad.ADD_VACANCY.getName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The keyword parameter shadows the field of the same name, so the debounced search sends the
     * text captured at the keystroke. Page 2 sends PageNumber "2" with pageSize "40".
     */
    private void getAllVacancies(String mKeyWord, boolean isLoadMore) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageNumber", String.valueOf(mPageNumber));
        map.put("pageSize", "40");
        map.put("keyword", mKeyWord);
        map.put("idenediKey", idendiKey);
        // Agency lists send only AgencyId, recruiter lists only TeamIds, and MyVacancies sends
        // org, group, status 1 and tab. Every other type also adds TeamIds to those.
        if (entityType.equals(AGENCY_VACANCIES)) {
            map.put("AgencyId", agencyId);
        } else if (entityType.equals(RECRUITER_VACANCIES)) {
            map.put("TeamIds", teamIds);

        } else if (entityType.equals(MY_VACANCIES)) {
            map.put("orgId", organizationId);
            map.put("groupId", groupId);
            map.put("status", 1);
            map.put("tab", entityType);
        } else {
            map.put("orgId", organizationId);
            map.put("groupId", groupId);
            map.put("TeamIds", teamIds);
            map.put("status", 1);
            map.put("tab", entityType);
        }

        // Public filter fields are added whenever a public filter is stored, whatever the entity
        // type.
        if (vacancyPublicFilter != null) {
            map.put("vacancyType",vacancyPublicFilter.getVacancyType());
            map.put("contractIds",vacancyPublicFilter.getContractIds());
            map.put("workTimeIds",vacancyPublicFilter.getWorkTimeIds());
            map.put("presenceIds",vacancyPublicFilter.getPresenceIds());
            map.put("publishedExpression",vacancyPublicFilter.getPublishedExpression());
            map.put("publishedOn",vacancyPublicFilter.getPublishedOn());
            map.put("Experience",vacancyPublicFilter.getExperinceIds());
            map.put("displayId",vacancyPublicFilter.getDisplayId());
            map.put("minimumSalary",vacancyPublicFilter.getMinimumSalary());
            map.put("maximumSalary",vacancyPublicFilter.getMaximumSalary());
            map.put("countryIds",vacancyPublicFilter.getCountriesIds());
        }

        // Shared filter fields are added only when the filter's entity type matches this
        // fragment's argument. OwnerId needs a value above 0, Status a non-empty value and
        // CreatedDate a non-null one, and isImportant is sent only when true.
        if (vacancyFilterData != null) {
            if (getArguments().getString("EntityType").equals(vacancyFilterData.getEntityType())) {
                map.put("Expression", vacancyFilterData.getExpression());
                if (vacancyFilterData.getOwnerId() > 0) {
                    map.put("OwnerId", vacancyFilterData.getOwnerId());
                }
                if (!vacancyFilterData.getStatus().isEmpty()) {
                    map.put("Status", vacancyFilterData.getStatus());
                }
                if (vacancyFilterData.getSelectedDate() != null) {
                    map.put("CreatedDate", vacancyFilterData.getSelectedDate());
                }
                if (vacancyFilterData.isFlagged()) {
                    map.put("isImportant", vacancyFilterData.isFlagged());
                }
            }
            // On a fresh (non-load-more) request with shared filter data present, the full-screen
            // loader is hidden unless a swipe refresh is running.
            if (!isLoadMore) {
                if (vacanciesLoader != null) {
                    if (!swipeVacancies.isRefreshing()) {
                        vacanciesLoader.setVisibility(View.GONE);
                    }
                }
            }
        }

        String getUrl;
        // All uses the public endpoint, agency and recruiter lists have their own, Vacancies uses
        // get-vacancies, and every other type, including MyVacancies and MyList, falls through to
        // get-all-v2.
        if (entityType.equals(ALL_VACANCIES)) {
            getUrl = RestConstants.BASE_URL + "api/vacancy/get-all-public";
        } else if (entityType.equals(AGENCY_VACANCIES)) {
            getUrl = RestConstants.BASE_URL + "api/agency/get-vacancies";
        } else if (entityType.equals(RECRUITER_VACANCIES)) {
            getUrl = RestConstants.BASE_URL + "api/becomerecruiter/get-vacancies";

        } else if (entityType.equals(VACANCIES)) {
            getUrl = RestConstants.BASE_URL + "api/vacancy/get-vacancies";
        } else {
            getUrl = RestConstants.BASE_URL + "api/vacancy/get-all-v2";
        }

        vacanciesManager.getAllVacancies(getUrl, map, new Callback<Vacancies>() {
            @Override
            public void onResponse(Call<Vacancies> call, Response<Vacancies> response) {

                // The response can arrive after the fragment is detached; the UI updates and the
                // mIsLoading reset are skipped in that case.
                if (isAdded()) {
                    vacanciesLoader.setVisibility(View.GONE);
                    if (swipeVacancies.isRefreshing()) {
                        swipeVacancies.setRefreshing(false);
                    }

                    if (loadingMoreProgress.getVisibility() == View.VISIBLE) {
                        loadingMoreProgress.setVisibility(View.GONE);
                    }

                    if (response.body() != null) {
                        mMaxPageSize = response.body().getMaxPages();
                        if (vacancyCount != null) {
                            // A total of 87 is shown as "(87)"; agency and recruiter lists hide
                            // both the count and its label.
                            if (entityType.equals(AGENCY_VACANCIES) || entityType.equals(RECRUITER_VACANCIES)) {
                                vacancyCount.setVisibility(View.GONE);
                                tvCountLable.setVisibility(View.GONE);
                            } else {
                                vacancyCount.setText("(" + response.body().getTotalCount() + ")");
                                vacancyCount.setVisibility(View.VISIBLE);
                            }
                        }

                        // Page 1 loads replace the list and load-more pages append to it, which
                        // keeps the list in server page order.
                        if (!isLoadMore) {
                            vacanciesAdapter.setVacancies(response.body().getVacancies());
                        } else {
                            vacanciesAdapter.addVacancies(response.body().getVacancies());
                        }
                        if (resultCountLayout.getVisibility() == View.GONE) {
                            resultCountLayout.setVisibility(View.VISIBLE);
                        }
                        // The empty-state text follows the adapter's total item count after the
                        // update, not the size of this page.
                        if (vacanciesAdapter.getItemCount() == 0) {
                            noRecords.setVisibility(View.VISIBLE);
                        }else {
                            noRecords.setVisibility(View.GONE);
                        }
                    }
                    // The host is notified whether or not the body was null.
                    if (listener != null) {
                        listener.onLoadComplete();
                    }
                    mIsLoading = false;
                }
            }

            @Override
            public void onFailure(Call<Vacancies> call, Throwable t) {
                vacanciesLoader.setVisibility(View.GONE);
                if (swipeVacancies.isRefreshing()) {
                    swipeVacancies.setRefreshing(false);
                }
                if (loadingMoreProgress.getVisibility() == View.VISIBLE) {
                    loadingMoreProgress.setVisibility(View.GONE);
                }
                // A failed load-more moves the page back, so the next bottom hit asks for the same
                // page again; for example, page 3 failing returns mPageNumber to 2.
                if (isLoadMore) {
                    mPageNumber--;
                }
                mIsLoading = false;
            }
        });

    }

    public void disableRV() {

    }

    public void enableRV() {

    }

    /**
     * The listener set here is called by onLoadComplete after each response handled while the
     * fragment is added.
     */
    public void setHostFragmentListener(FragmentListener listener) {
        this.listener = listener;
    }


    /**
     * Any ReloadData post reloads page 1 on the main thread with the current keyword and filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadVacancies(ReloadData reloadData) {
        if (reloadData != null) {

            mPageNumber = 1;
            getAllVacancies(mKeyWord, false);
        }
    }

    /**
     * Being sticky, the last posted filter is delivered as soon as this fragment registers, and it
     * stays in the bus for later registrations. Events for other entity types are ignored; a
     * matching one is stored when applied and cleared when not, and the list is then reloaded from
     * page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFilterApplied(VacancyFilterData vacancyFilterData) {
        if (vacancyFilterData.getEntityType().equals(getArguments().getString("EntityType"))) {
            if (vacancyFilterData.isApplied()) {
                countLayout.setVisibility(View.VISIBLE);
                searchBar.getFilterImage().setImageResource(R.drawable.ic_filter);
                this.vacancyFilterData = vacancyFilterData;
            } else {
                countLayout.setVisibility(View.GONE);
                searchBar.getFilterImage().setImageResource(R.drawable.ic_outline_filter);
                this.vacancyFilterData = null;
            }
            vacanciesLoader.setVisibility(View.GONE);
            mPageNumber = 1;
            getAllVacancies(mKeyWord, false);
        }

    }
}
