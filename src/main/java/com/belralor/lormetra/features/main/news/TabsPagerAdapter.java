/*
 * Backs a tabbed pager with two parallel lists, one of fragments and one of tab titles, which
 * addFragment and removeFragment grow and shrink together. getCount reads the titles list and
 * getItem reads the fragments list, so position i pairs the i-th title with the i-th fragment.
 */
package com.belralor.lormetra.features.main.news;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belralor.lormetra.core.platform.BaseMainFragment;

import java.util.ArrayList;

public class TabsPagerAdapter extends FragmentStatePagerAdapter {


    private ArrayList<BaseMainFragment> listFragments;

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
        listFragments = new ArrayList<>();
        TITLES = new ArrayList();
    }

    public ArrayList<String> getTITLES() {
        return TITLES;
    }

    private ArrayList<String> TITLES;

    /**
     * Unlike removeFragment, this does not call notifyDataSetChanged, so a tab added after the
     * pager has its adapter shows only once the caller notifies it.
     */
    public void addFragment(String tabName, BaseMainFragment baseMainFragment) {

        listFragments.add(baseMainFragment);
        TITLES.add(tabName);
    }

    /**
     * Removes only the first tab and does nothing on an empty adapter; for example, tabs [A, B, C]
     * become [B, C] and the pager is told to refresh.
     */
    public void removeFragment() {
        if (listFragments.size() > 0) {
            listFragments.remove(0);
            TITLES.remove(0);
            notifyDataSetChanged();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES.get(position);
    }

    @Override
    public int getCount() {
        return TITLES.size();
    }

    @Override
    public BaseMainFragment getItem(int position) {
        return listFragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and recreate every page on each
        // notifyDataSetChanged, which lets the remaining tabs shift into place after the first one
        // is removed.
        return POSITION_NONE;
    }
}
