package com.belralor.lormetra.features.main.events;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belralor.lormetra.core.platform.BaseMainFragment;

import java.util.ArrayList;

/**
 * getCount reads TITLES while getItem reads listFragments, so both lists must grow in step or
 * getItem goes out of bounds.
 */
public class EventsTabsPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<BaseMainFragment> listFragments = new ArrayList<>();
    private ArrayList<String> TITLES = new ArrayList<>();

    public EventsTabsPagerAdapter(FragmentManager fm) {
        super(fm);

        // One tab with a fixed English title. Its fragment is built once here and returned on
        // every getItem call.
        listFragments.add(new EventsListFragment(null));
        TITLES.add("Events");

    }

    // This method return the titles for the Tabs in the Tab Strip
    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES.get(position);
    }

    // This method return the Number of tabs for the tabs Strip
    @Override
    public int getCount() {
        return TITLES.size();
    }

    @Override
    public BaseMainFragment getItem(int position) {
        return listFragments.get(position);
    }
}
