/*
 * Shows a vacancy's details as a tab strip over a non-swiping pager, with one details tab and four
 * candidate tabs whose titles carry candidate counts. When the activity is created and no tabs
 * exist yet for the current view, it fetches counts from either the public or the regular
 * endpoint. The first response with code 200 builds the adapter, tabs and custom tab views. Each
 * later one only rewrites the four count titles. The isTabsSetup flag is the state that picks
 * between building and retitling. A ReloadVacancyDetails event, received only between onStart and
 * onStop, starts a fresh count fetch.
 */
package ui.Fragments.Vacancies;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.App;

import com.google.android.material.tabs.TabLayout;
import com.landalin.vacancies.R;

import eventbus.ReloadVacancyDetails;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import models.CandidateCounts;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.HigherHomePagerAdapter;
import ui.CustomViews.NoSwipePager;

import utils.PublicData;

public class VacancyDetailsHomeFragment extends Fragment {


    TabLayout mTabHost;
    NoSwipePager mPager;


    private HigherHomePagerAdapter mHigherHomePagerAdapter;

    /**
     * Set by setupTabLayout; the count callbacks read it to choose between building the pages and
     * only retitling the existing tabs.
     */
    boolean isTabsSetup = false;

    /**
     * Made visible when a count request starts, and hidden on a 200 response or on a failure while
     * the fragment is attached.
     */
    ProgressBar loadingCounts;

    /**
     * Root of the tab area; shown once counts arrive, or at once in onActivityCreated when tabs
     * already exist.
     */
    LinearLayout containerLayout;


    @Inject
    VacanciesManager vacanciesManager;


    public static VacancyDetailsHolder newInstance() {

        VacancyDetailsHolder fragment = new VacancyDetailsHolder();

        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection has to come before loadCounts, because both count requests go through
        // vacanciesManager.
        App.getNetworkComponent().inject(this);
        // onCreateView resets isTabsSetup for each new view, so the counts are fetched and the
        // tabs built for it.
        if(!isTabsSetup){
            loadCounts();
        }else{
            containerLayout.setVisibility(View.VISIBLE);
        }
    }


    // Users coming in through a link use the public endpoint
    public void loadCounts(){
        // The arguments must hold "vacancyId"; Bundle.getInt returns 0 when the key is missing,
        // and that 0 would be sent as the id.
        if(PublicData.INSTANCE.getUserInNotLink()){
            getCandidatesDashInfoPublic(getArguments().getInt("vacancyId"));
        }else{
            getCandidatesDashInfo(getArguments().getInt("vacancyId"));
        }

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vacancy_details_tabs_holder, container, false);
        // Cleared because the fields below now point at freshly inflated views that hold no
        // adapter and no tabs.
        isTabsSetup = false;
        mTabHost = (TabLayout) view.findViewById(R.id.tab_vacancy_details);
        mPager = (NoSwipePager) view.findViewById(R.id.pager_vacancy_details);
        loadingCounts = (ProgressBar) view.findViewById(R.id.pb_load_counts);
        containerLayout = (LinearLayout) view.findViewById(R.id.tab_home_layout);
        return view;
    }


    /**
     * Adds five pages in a fixed order: details at position 0, then candidate lists with
     * filterById 1, 2, 3 and 4 at positions 1 to 4. updateTabsCounts depends on these positions.
     * Each candidate page gets its own copy of the arguments plus its filter id, so changing one
     * page's Bundle does not touch the others.
     */
    private void setupViewPager(ViewPager pager, CandidateCounts counts, Context context) {
        mHigherHomePagerAdapter = new HigherHomePagerAdapter(getChildFragmentManager(), context);
        HigherVacancyDetailsFragment vacanciesFragment = new HigherVacancyDetailsFragment();
        HigherVacancyCandidatesFragment vacancyCandidatesFragment = new HigherVacancyCandidatesFragment();
        Bundle vacDetailsBund = getArguments();
        // The details page is given the fragment's own arguments Bundle object, not a copy.
        vacanciesFragment.setArguments(vacDetailsBund);
        mHigherHomePagerAdapter.addFragment(vacanciesFragment, getString(R.string.details));

        HigherVacancyCandidatesFragment sourcedCandidatesFragment = new HigherVacancyCandidatesFragment();
        Bundle sourcedArgs = new Bundle();
        sourcedArgs.putAll(getArguments());
        sourcedArgs.putInt("filterById",1);
        sourcedCandidatesFragment.setArguments(sourcedArgs);
        // The title is the label followed by the count in brackets. For example, with an applied
        // count of 12 the sourced tab reads "<sourced label> (12)". The sourced tab shows
        // getAppliedCandidatesCount.
        mHigherHomePagerAdapter.addFragment(sourcedCandidatesFragment, String.format(Locale.getDefault() ,"%s (%d)",getString(R.string.sourced), counts.getAppliedCandidatesCount()));

        Bundle suggestedArgs = new Bundle();
        suggestedArgs.putAll(getArguments());
        suggestedArgs.putInt("filterById",2);
        vacancyCandidatesFragment.setArguments(suggestedArgs);
        mHigherHomePagerAdapter.addFragment(vacancyCandidatesFragment, String.format(Locale.getDefault() ,"%s (%d)",getString(R.string.suggested),counts.getSuggestedCandidatesCount()));

        HigherVacancyCandidatesFragment potintialCandidatesFragment = new HigherVacancyCandidatesFragment();
        Bundle potintailArgs = new Bundle();
        potintailArgs.putAll(getArguments());
        potintailArgs.putInt("filterById",3);
        potintialCandidatesFragment.setArguments(potintailArgs);
        mHigherHomePagerAdapter.addFragment(potintialCandidatesFragment, String.format(Locale.getDefault() ,"%s (%d)",getString(R.string.potintail),counts.getPotentialCandidatesCount()));

        HigherVacancyCandidatesFragment allCandidatesFragment = new HigherVacancyCandidatesFragment();
        Bundle all = new Bundle();
        all.putAll(getArguments());
        all.putInt("filterById",4);
        allCandidatesFragment.setArguments(all);
        mHigherHomePagerAdapter.addFragment(allCandidatesFragment, String.format(Locale.getDefault() ,"%s (%d)",getString(R.string.all),counts.getAllCandidatesCount()));
        pager.setAdapter(mHigherHomePagerAdapter);
        // Creates one tab per adapter page. It has to follow setAdapter so the tab count is five
        // when setupTabLayout loops over the tabs.
        mTabHost.setupWithViewPager(mPager);


    }

    /**
     * Marks the tabs as built, builds the pages, swaps each tab for the adapter's custom view,
     * styles the current selection, and then keeps selection styling in step through a listener.
     */
    private void setupTabLayout(CandidateCounts counts) {
        isTabsSetup = true;
        setupViewPager(mPager, counts, getActivity());
        for (int i = 0; i < mTabHost.getTabCount(); i++) {
            TabLayout.Tab tab = mTabHost.getTabAt(i);
            View v = mHigherHomePagerAdapter.getTabView(i);
            tab.setCustomView(v);
        }

        // The listener is added below, after the first selection has already happened, so that
        // selection is styled here by hand.
        int i = mTabHost.getSelectedTabPosition();
        mHigherHomePagerAdapter.setTabSelected(i, mTabHost);

        mTabHost.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mHigherHomePagerAdapter.setTabSelected(tab.getPosition(), mTabHost);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                mHigherHomePagerAdapter.setTabsUnselected(tab.getPosition(), mTabHost);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Runs on the main thread because loadCounts touches views. Once tabs exist, the response only
     * retitles them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequireReload(ReloadVacancyDetails event) {
        loadCounts();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means reload events reach this fragment
        // only while it is started.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Indices 1 to 4 match the order in which setupViewPager added the candidate pages; position
     * 0, the details tab, keeps its title. Only reached once isTabsSetup is true, so the adapter
     * exists.
     */
    private void updateTabsCounts(CandidateCounts counts){
        mHigherHomePagerAdapter.changeTabTitle(1, String.format(Locale.getDefault() ,"%s (%d)",getString(R.string.sourced), counts.getAppliedCandidatesCount()), mTabHost);
        mHigherHomePagerAdapter.changeTabTitle(2,String.format(Locale.getDefault() ,"%s (%d)",getString(R.string.suggested),counts.getSuggestedCandidatesCount()), mTabHost);
        mHigherHomePagerAdapter.changeTabTitle(3,String.format(Locale.getDefault() ,"%s (%d)",getString(R.string.potintail),counts.getPotentialCandidatesCount()), mTabHost);
        mHigherHomePagerAdapter.changeTabTitle(4,String.format(Locale.getDefault() ,"%s (%d)",getString(R.string.all),counts.getAllCandidatesCount()), mTabHost);


    }


    /**
     * All values are sent as strings: vacancyId, a status fixed at "1", and the key held in
     * PublicData.
     */
    private void getCandidatesDashInfoPublic(int vacancyId){
        HashMap<String, String> cDDashInfoParam = new HashMap<>();
        cDDashInfoParam.put("vacancyId", String.valueOf(vacancyId));
        cDDashInfoParam.put("status", String.valueOf(1));
        cDDashInfoParam.put("idenediKey", PublicData.INSTANCE.getIdenediKey());
        loadingCounts.setVisibility(View.VISIBLE);
        vacanciesManager.getCandidateDashInfoPublic(cDDashInfoParam, new Callback<CandidateCounts>() {
            @Override
            public void onResponse(Call<CandidateCounts> call, Response<CandidateCounts> response) {
                // Only a 200 that arrives while the fragment is attached changes the views. Any
                // other code leaves the spinner and the container as they are.
                if (response.code() == 200 && isAdded()) {

                    loadingCounts.setVisibility(View.GONE);
                    containerLayout.setVisibility(View.VISIBLE);
                    // Branching on the flag means repeat responses, for example from reload
                    // events, never add a second set of pages.
                    if(!isTabsSetup){
                        setupTabLayout(response.body());
                    }else{
                        updateTabsCounts(response.body());
                    }


                }
            }

            @Override
            public void onFailure(Call<CandidateCounts> call, Throwable t) {
                // isAdded keeps view updates from running after the fragment has been detached.
                if(isAdded()){
                    loadingCounts.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same flow as the public variant, but the map is Object-valued, holds only the integer
     * vacancyId, and goes to getCandidateCounts.
     */
    private void getCandidatesDashInfo(int vacancyId) {
        loadingCounts.setVisibility(View.VISIBLE);
        HashMap<String, Object> cDDashInfoParam = new HashMap<>();
        cDDashInfoParam.put("vacancyId", vacancyId);
        vacanciesManager.getCandidateCounts(cDDashInfoParam, new Callback<CandidateCounts>() {
            @Override
            public void onResponse(Call<CandidateCounts> call, Response<CandidateCounts> response) {
                if (response.code() == 200 && isAdded()) {

                    loadingCounts.setVisibility(View.GONE);
                    containerLayout.setVisibility(View.VISIBLE);
                    if(!isTabsSetup){
                        setupTabLayout(response.body());
                    }else{
                        updateTabsCounts(response.body());
                    }


                }
            }

            @Override
            public void onFailure(Call<CandidateCounts> call, Throwable t) {
                if(isAdded()){
                    loadingCounts.setVisibility(View.GONE);
                }
            }
        });
    }

}
