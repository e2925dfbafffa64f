/*
 * Supplies a ViewPager with fragments and tab titles held in two parallel lists, where one index
 * in both describes one page. addFragment appends to both without notifying the pager, while
 * removeFragment removes from both and then notifies. getCount follows the title list and getItem
 * reads the fragment list, so the two lists must keep equal length or getItem can fail.
 */
package com.belralor.lormetra.features.main.products.productowner;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belralor.lormetra.core.platform.BaseMainFragment;

import java.util.ArrayList;

public class ProductOwnerTabsPagerAdapter  extends FragmentStatePagerAdapter {

    // fragment list to hold fragments
    private ArrayList<BaseMainFragment> listFragments = new ArrayList<>();
    private ArrayList<String> TITLES = new ArrayList<>();

    public ArrayList<String> getTITLES() {
        return TITLES;
    }

    public ProductOwnerTabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    //  add fragment to list
    public void addFragment( String title,  BaseMainFragment fragment) {
        listFragments.add(fragment);
        TITLES.add(title);
    }

    //  remove fragment from list
    public void removeFragment( String title,  BaseMainFragment fragment) {
        listFragments.remove(fragment);
        TITLES.remove(title);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES.get(position);
    }

    @Override
    public int getCount() {
        return  TITLES.size();
    }

    @Override
    public BaseMainFragment getItem(int position) {
        return listFragments.get(position);
    }

}
