/*
 * Supplies the pages and tab headers for a fragment pager paired with a TabLayout. addFragment
 * fills two parallel lists, so index i in each always describes the same page, and the page order
 * is the order of the calls. getTabView inflates a custom tab header holding the stored title in a
 * bold font. The three styling methods later find that header again by position, so each tab must
 * first have been given a custom view that contains tv_higher_tab_title.
 */
package ui.Adapters;

import android.content.Context;
import android.util.TypedValue;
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

public class HigherHomePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Only this list sets getCount, so a title with no fragment is never shown; positions past the
     * last added page throw from both lists.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final ArrayList<String> mFragmentTitleList = new ArrayList<>();
    /**
     * Used for inflating tab views and for resolving colours.
     */
    private Context mContext;


    public HigherHomePagerAdapter(FragmentManager manager, Context context) {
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
        // Inflated without a parent, so the view comes back detached and the caller attaches it to
        // the tab.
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
     * Only this method changes the text size; setTabsUnselected sets the colour alone, so a tab
     * keeps 13sp once selected.
     */
    public void setTabSelected(int position, TabLayout tabLayout) {
        TextView tab=tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_higher_tab_title);
        tab.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
    }

    /**
     * Changes only the visible label; getPageTitle still returns the title given to addFragment.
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
