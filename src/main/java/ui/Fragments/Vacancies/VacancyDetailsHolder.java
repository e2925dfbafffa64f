/*
 * Hosts two tabs for one vacancy, details and candidates, which both receive this fragment's own
 * arguments Bundle. onCreateView turns on the options menu and binds the views. onActivityCreated
 * builds the pager and then calls setupTabLayout, which itself calls setupViewPager again. The
 * second adapter is therefore the one the tab views and the selection listener use.
 * onCreateOptionsMenu hides the search action while this fragment shows.
 */
package ui.Fragments.Vacancies;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landalin.vacancies.R;

import ui.Adapters.HigherHomePagerAdapter;

public class VacancyDetailsHolder extends Fragment {

    TabLayout mTabHost;

    ViewPager mPager;
    private HigherHomePagerAdapter mHigherHomePagerAdapter;

    public static VacancyDetailsHolder newInstance() {
        return new VacancyDetailsHolder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public VacancyDetailsHolder() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViewPager(mPager, getActivity());
        setupTabLayout();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // findItem returns null when the menu holds no search action, hence the check.
        MenuItem item = menu.findItem(R.id.action_search);
        if (item != null)
            item.setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_vacancy_details_holder, container, false);
        mTabHost = rootView.findViewById(R.id.tab_vacancies);
        mPager = rootView.findViewById(R.id.pager_vacancies);
        return rootView;
    }

    private void setupViewPager(ViewPager pager, Context context) {
        mHigherHomePagerAdapter = new HigherHomePagerAdapter(getChildFragmentManager(), context);
        HigherVacancyDetailsFragment vacancyDetailsFragment = new HigherVacancyDetailsFragment();
        HigherVacancyCandidatesFragment higherVacancyCandidatesFragment = new HigherVacancyCandidatesFragment();
        // Both children are given the same Bundle instance rather than copies, so they read
        // identical vacancy arguments.
        higherVacancyCandidatesFragment.setArguments(getArguments());
        vacancyDetailsFragment.setArguments(getArguments());
        mHigherHomePagerAdapter.addFragment(vacancyDetailsFragment, getString(R.string.details));
        mHigherHomePagerAdapter.addFragment(higherVacancyCandidatesFragment, getString(R.string.candidates));

        pager.setAdapter(mHigherHomePagerAdapter);
        mTabHost.setupWithViewPager(mPager);
    }

    private void setupTabLayout() {
        setupViewPager(mPager, getActivity());
        // Each tab created by setupWithViewPager gets the custom view the adapter builds for that
        // position.
        for (int i = 0; i < mTabHost.getTabCount(); i++) {
            TabLayout.Tab tab = mTabHost.getTabAt(i);
            tab.setCustomView(mHigherHomePagerAdapter.getTabView(i));
        }

        // The adapter styles whichever tab TabLayout currently reports as selected, so the first
        // rendering matches the pager.
        int tabIndex = mTabHost.getSelectedTabPosition();
        mHigherHomePagerAdapter.setTabSelected(tabIndex, mTabHost);

        // Selection and unselection restyle tabs through the adapter, and reselecting a tab does
        // nothing.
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
}
