/*
 * Backs a fragment pager and builds custom tab views that show each page's title and a count.
 * addFragment appends to three parallel lists, so index i in every list describes the same page.
 * getItem, getCount, getPageTitle and getTabView all read by that shared index. The count on a tab
 * can later be rewritten on screen through changeCountValue.
 */
package ui.Fragments.Agency.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.landalin.vacancies.R;

import java.util.ArrayList;
import java.util.List;

public class AgenciesHomeAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    /**
     * This is public and parallel to the fragment and title lists. changeCountValue never writes
     * to it, so a later getTabView still shows the count given to addFragment.
     */
    public final List<Integer> mFragmentCountList = new ArrayList<>();
    /**
     * Only used to obtain a LayoutInflater when a tab view is built.
     */
    private Context mContext;


    public AgenciesHomeAdapter(FragmentManager fm, Context mContext) {
        super(fm);
        this.mContext = mContext;
    }

    /**
     * Rewrites the tv_count label of the tab at position, for example 7 shows "7"; a null
     * TabLayout makes this a no-op. The tab must exist and carry a custom view containing
     * tv_count, like the one getTabView builds. Otherwise getTabAt or getCustomView returns null
     * and the chain throws.
     */
    public void changeCountValue(int position, int newCount, TabLayout tabs) {
        if (tabs != null) {
            TextView tv_count = tabs.getTabAt(position).getCustomView().findViewById(R.id.tv_count);
            tv_count.setText(String.valueOf(newCount));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so pages only appear through
        // addFragment.
        return mFragmentList.size();
    }

    /**
     * All three lists grow together, which keeps the index shared across them; adding to just one
     * would misalign titles and counts.
     */
    public void addFragment(Fragment fragment, String title, int count) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
        mFragmentCountList.add(count);
    }

    public View getTabView(int position) {
        // Custom tab view showing the page title and its count
        View v = LayoutInflater.from(mContext).inflate(R.layout.vacancy_canidadate_custom_tab, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_tab_title);
        TextView tv_count = (TextView) v.findViewById(R.id.tv_count);
        tv.setText(mFragmentTitleList.get(position));
        // The stored Integer is rendered with String.valueOf, so a count of 12 shows as "12".
        tv_count.setText(String.valueOf(mFragmentCountList.get(position)));
        return v;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }


    public void setTabsUnselected(int position, TabLayout tabs) {
        View tabView = tabs.getTabAt(position).getCustomView();
        TextView tv = tabView.findViewById(R.id.tv_tab_title);
    }

    public void setTabSelected(int position, TabLayout tabs) {
    }
}
