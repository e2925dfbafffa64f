/*
 * Serves a caller-built list of fragments to a ViewPager, one page per list entry, in list order.
 */
package com.belralor.lormetra.features.main.profile.groups.members;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belralor.lormetra.core.platform.BaseMainFragment;

import java.util.ArrayList;

public class GroupMembersAdminsTabsPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<BaseMainFragment> listFragments = new ArrayList<>();

    public void setListFragments(ArrayList<BaseMainFragment> listFragments) {
        // Keeps the caller's list itself rather than a copy; call this before the adapter is
        // attached, because getCount and getItem read the list directly.
        this.listFragments = listFragments;
    }

    public GroupMembersAdminsTabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return listFragments.size();
    }

    @Override
    public BaseMainFragment getItem(int position) {
        // Returns the stored instance for that position, so the pages show the same fragment
        // objects the activity configured.
        return listFragments.get(position);
    }
}
