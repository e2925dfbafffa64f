/*
 * Shows four tabs of candidate lists for one vacancy. Each tab is a
 * HigherVacancyCandidatesFragment that gets this fragment's arguments plus a filterById of 1 to 4,
 * and each tab is labelled with a candidate count. onActivityCreated injects the VacanciesManager,
 * reads the starting tab and starts a count request. It then builds the tabs at once from an empty
 * CandidateCounts. A 200 response rebuilds the tabs if isTabsSetup is still false and otherwise
 * rewrites the four count titles. A ReloadVacancyDetails event received between onStart and onStop
 * repeats the request, using the public or signed-in endpoint as PublicData.getUserInNotLink()
 * decides.
 */
package ui.Fragments.Vacancies;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

import javax.inject.Inject;

import models.CandidateCounts;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rest.VacanciesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.Adapters.HigherVacancyCandidateHomePagerAdapter;
import ui.CustomViews.NoSwipePager;

import utils.PublicData;

public class VacancyCandidatesHomeFragment extends Fragment {

    TabLayout mTabHost;
    NoSwipePager mPager;
    ProgressBar loadingCounts;
    @Inject
    VacanciesManager vacanciesManager;
    /**
     * Set at the start of setupTabLayout and never cleared, so a count response handled after the
     * tabs exist only updates titles.
     */
    boolean isTabsSetup = false;
    /**
     * Pager position to open on; it stays 0 unless the arguments carry "SelectTabPosition".
     */
    int selectedTab = 0;
    LinearLayout containerLayout;
    private HigherVacancyCandidateHomePagerAdapter mHigherHomePagerAdapter;

    public static VacancyDetailsHolder newInstance() {
        return new VacancyDetailsHolder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public VacancyCandidatesHomeFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before loadCounts, which calls the injected vacanciesManager.
        App.getNetworkComponent().inject(this);
        if(getArguments() != null){
            selectedTab = getArguments().getInt("SelectTabPosition");
        }
        // On first creation this is false, so a count request starts before the placeholder tabs
        // are built below.
        if(!isTabsSetup){
            loadCounts();
        }
        containerLayout.setVisibility(View.VISIBLE);
        // Shows the tabs right away with a fresh CandidateCounts, and the request above replaces
        // these counts when it succeeds.
        setupTabLayout(new CandidateCounts());
    }

    /**
     * Reads "vacancyId" from the arguments (0 when the key is absent), so this needs non-null
     * arguments, and it is also reached from the reload event.
     */
    public void loadCounts() {
        if(PublicData.INSTANCE.getUserInNotLink()){
            getCandidatesDashInfoPublic(getArguments().getInt("vacancyId"));
        }else {
            getCandidatesDashInfo(getArguments().getInt("vacancyId"));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.vacancy_details_tabs_holder, container, false);
        mTabHost = rootView.findViewById(R.id.tab_vacancy_details);
        mPager = rootView.findViewById(R.id.pager_vacancy_details);
        loadingCounts = rootView.findViewById(R.id.pb_load_counts);
        containerLayout = rootView.findViewById(R.id.tab_home_layout);
        return rootView;
    }

    /**
     * Adds pages in a fixed order: filterById 1 (sourced label, applied count), 2 (suggested), 3
     * (potential), 4 (all), so tab index i always carries filterById i+1. updateTabsCounts
     * addresses the tabs by these same positions 0 to 3.
     */
    private void setupViewPager(ViewPager pager, CandidateCounts counts, Context context) {
        mHigherHomePagerAdapter = new HigherVacancyCandidateHomePagerAdapter(getChildFragmentManager(), context);
        HigherVacancyCandidatesFragment sourcedCandidatesFragment = new HigherVacancyCandidatesFragment();
        HigherVacancyCandidatesFragment higherVacancySourcedCandidatesFragment = new HigherVacancyCandidatesFragment();
        Bundle bundle1 = new Bundle();
        // Each child gets its own Bundle copied from this fragment's arguments, so changing
        // filterById for one tab does not affect the others.
        bundle1.putAll(getArguments());
        bundle1.putInt("filterById", 1);
        higherVacancySourcedCandidatesFragment.setArguments(bundle1);
        mHigherHomePagerAdapter.addFragment(higherVacancySourcedCandidatesFragment,
                getString(R.string.sourced), counts.getAppliedCandidatesCount());

        Bundle bundle = new Bundle();
        bundle.putAll(getArguments());
        bundle.putInt("filterById", 2);
        sourcedCandidatesFragment.setArguments(bundle);
        mHigherHomePagerAdapter.addFragment(sourcedCandidatesFragment,
                getString(R.string.suggested), counts.getSuggestedCandidatesCount());

        HigherVacancyCandidatesFragment potentialCandidatesFragment = new HigherVacancyCandidatesFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putAll(getArguments());
        bundle2.putInt("filterById", 3);
        potentialCandidatesFragment.setArguments(bundle2);
        mHigherHomePagerAdapter.addFragment(potentialCandidatesFragment,
                getString(R.string.potintail), counts.getPotentialCandidatesCount());

        HigherVacancyCandidatesFragment allCandidatesFragment = new HigherVacancyCandidatesFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putAll(getArguments());
        bundle3.putInt("filterById", 4);
        allCandidatesFragment.setArguments(bundle3);
        mHigherHomePagerAdapter.addFragment(allCandidatesFragment,
                getString(R.string.all), counts.getAllCandidatesCount());
        pager.setAdapter(mHigherHomePagerAdapter);
        // Creates one tab per adapter page; their custom views are attached afterwards in
        // setupTabLayout.
        mTabHost.setupWithViewPager(mPager);
    }

    /**
     * Each call builds a new adapter, gives every tab the adapter's custom view and styles
     * selectedTab as chosen. It then attaches a listener so later selection changes restyle the
     * tabs through the adapter.
     */
    private void setupTabLayout(CandidateCounts counts) {
        isTabsSetup = true;
        setupViewPager(mPager, counts, getActivity());
        for (int i = 0; i < mTabHost.getTabCount(); i++) {
            TabLayout.Tab tab = mTabHost.getTabAt(i);
            tab.setCustomView(mHigherHomePagerAdapter.getTabView(i));
        }
        mHigherHomePagerAdapter.setTabSelected(selectedTab, mTabHost);

        // The pager is moved to selectedTab 100 ms later through a Handler on the calling thread's
        // looper, not synchronously.
        new Handler().postDelayed(() -> mPager.setCurrentItem(selectedTab),100);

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
     * Delivered on the main thread, which loadCounts needs because it changes the progress bar's
     * visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequireReload(ReloadVacancyDetails event) {
            loadCounts();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only while started, so reloads requested while the fragment is
        // stopped are not seen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The isRegistered check keeps the unregister call from running for a subscriber that is
        // not registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Index 0 shows the applied count, then suggested, potential and all, each turned into a
     * decimal string such as 12 → "12".
     */
    private void updateTabsCounts(CandidateCounts counts) {
        mHigherHomePagerAdapter.changeTabTitle(0, String.valueOf(counts.getAppliedCandidatesCount()), mTabHost);
        mHigherHomePagerAdapter.changeTabTitle(1, String.valueOf(counts.getSuggestedCandidatesCount()), mTabHost);
        mHigherHomePagerAdapter.changeTabTitle(2, String.valueOf(counts.getPotentialCandidatesCount()), mTabHost);
        mHigherHomePagerAdapter.changeTabTitle(3, String.valueOf(counts.getAllCandidatesCount()), mTabHost);
    }

    /**
     * Public endpoint: every parameter is a string, with vacancyId as text, status fixed at "1"
     * and the key taken from PublicData.
     */
    private void getCandidatesDashInfoPublic(int vancacy_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("vacancyId", String.valueOf(vancacy_id));
        params.put("status", String.valueOf(1));
        params.put("idenediKey", PublicData.INSTANCE.getIdenediKey());

        // The spinner stays visible until either callback runs while the fragment is still added.
        loadingCounts.setVisibility(View.VISIBLE);
        vacanciesManager.getCandidateDashInfoPublic(params, new Callback<CandidateCounts>() {
            @Override
            public void onResponse(Call<CandidateCounts> call, Response<CandidateCounts> response) {
                // The response can arrive after the fragment has been detached, and then its views
                // and string resources must not be touched.
                if(isAdded()){
                loadingCounts.setVisibility(View.GONE);
                // A code other than 200 only hides the spinner, and the tabs keep the counts they
                // already show.
                if (response.code() == 200) {
                    CandidateCounts candidateCounts = response.body();
                    if (!isTabsSetup) {
                        setupTabLayout(candidateCounts);
                    } else {
                        updateTabsCounts(candidateCounts);
                    }
                }}
            }

            @Override
            public void onFailure(Call<CandidateCounts> call, Throwable t) {
                if(isAdded()) {
                    loadingCounts.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Signed-in endpoint: vacancyId goes in as an Integer, and profileName is sent only when
     * PublicData has one.
     */
    private void getCandidatesDashInfo(int vacancy_id) {
        loadingCounts.setVisibility(View.VISIBLE);
        HashMap<String, Object> params = new HashMap<>();
        params.put("vacancyId", vacancy_id);
        if(PublicData.INSTANCE.getProfileName()!=null){
            params.put("profileName", PublicData.INSTANCE.getProfileName());
        }

        vacanciesManager.getCandidateCounts(params, new Callback<CandidateCounts>() {
            @Override
            public void onResponse(Call<CandidateCounts> call, Response<CandidateCounts> response) {
                if(isAdded()){
                loadingCounts.setVisibility(View.GONE);
                if (response.code() == 200) {
                    if(isAdded()) {
                        loadingCounts.setVisibility(View.GONE);
                        CandidateCounts candidateCounts = response.body();
                        if (!isTabsSetup) {
                            setupTabLayout(candidateCounts);
                        } else {
                            updateTabsCounts(candidateCounts);
                        }
                    }
                }}
            }

            @Override
            public void onFailure(Call<CandidateCounts> call, Throwable t) {
                // A failure only hides the spinner, and no retry is made until the next reload
                // event.
                if(isAdded()) {
                    loadingCounts.setVisibility(View.GONE);
                }
            }
        });
    }
}
