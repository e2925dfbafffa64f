/*
 * Backs a resume pager whose tabs use a custom header with a bold title. addFragment keeps the
 * fragment and title lists in step, so index i in each refers to one page and the pages follow the
 * order of the calls. getTabView builds each header from the stored title. The styling methods
 * find a tab's header by position, so every tab needs a custom view with tv_higher_tab_title
 * before they run.
 */
package ui.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.landalin.vacancies.R;

import java.util.ArrayList;
import java.util.List;

import managers.FontManager;

public class HigherResumePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * getItem and getCount read only this list; titles are read by the same index, so both lists
     * must stay the same length.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final ArrayList<String> mFragmentTitleList = new ArrayList<>();
    /**
     * Needed for the inflater and for ContextCompat colour lookups.
     */
    private Context mContext;


    public HigherResumePagerAdapter(FragmentManager manager, Context context) {
        super(manager);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        return this.mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return this.mFragmentList.size();
    }

    public void addFragment(Fragment fragment, String title) {
        this.mFragmentList.add(fragment);
        this.mFragmentTitleList.add(title);
    }

    public View getTabView(int position) {
        // The parent is null, so the view is not attached here and the caller places it in the
        // tab.
        View view = LayoutInflater.from(mContext).inflate(com.landalin.vacancies.R.layout.higher_custom_tab, null);
        TextView textView = view.findViewById(com.landalin.vacancies.R.id.tv_higher_tab_title);
        FontManager.setRubikFont(textView, view.getContext().getString(R.string.sf_bold));
        textView.setText(mFragmentTitleList.get(position));
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
    /**
     * Sets colour only; unlike some sibling adapters, it leaves the text size as inflated.
     */
    public void setTabSelected(int position, TabLayout tabLayout) {
        TextView tab=tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_higher_tab_title);
        tab.setTextColor(ContextCompat.getColor(mContext,R.color.black));
    }

    /**
     * The new text lives only in the view; getPageTitle and getTabView keep returning the original
     * title.
     */
    public void changeTabTitle(int position, String title, TabLayout tabLayout) {
        TextView tabText = tabLayout.getTabAt(position).getCustomView().findViewById(com.landalin.vacancies.R.id.tv_higher_tab_title);
        tabText.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        tabText.setText(title);
    }
    public void setTabsUnselected(int position, TabLayout tabLayout) {
        TextView tab=tabLayout.getTabAt(position).getCustomView().findViewById(com.landalin.vacancies.R.id.tv_higher_tab_title);
        tab.setTextColor(ContextCompat.getColor(mContext,R.color.black));
    }
}
