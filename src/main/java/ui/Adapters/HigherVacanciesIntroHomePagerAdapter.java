/*
 * Feeds the intro pager's fragments to the pager and builds matching tab headers. Each addFragment
 * call appends one fragment and its title at the same index, which fixes page order and lets
 * getPageTitle and getTabView look the title up by position. After getTabView's header is
 * installed on a tab, setTabSelected, changeTabTitle and setTabsUnselected look it up by position
 * through tv_higher_tab_title to restyle or relabel it.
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

public class HigherVacanciesIntroHomePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Its size is the page count; the title list is read by the same index, so the two lists must
     * grow together.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final ArrayList<String> mFragmentTitleList = new ArrayList<>();
    private Context mContext;


    public HigherVacanciesIntroHomePagerAdapter(FragmentManager manager, Context context) {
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
        // Inflated detached (null parent); attaching it to a tab is left to the caller.
        View view = LayoutInflater.from(mContext).inflate(R.layout.higher_custom_tab, null);
        TextView textViewTitle = view.findViewById(R.id.tv_higher_tab_title);
        // The font is applied before the text, on the view this method has just created.
        FontManager.setRubikFont(textViewTitle, view.getContext().getString(R.string.sf_bold));
        textViewTitle.setText(mFragmentTitleList.get(position));
        return view;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    /**
     * The 13sp size set here is not undone by setTabsUnselected, which only sets the colour.
     */
    public void setTabSelected(int position, TabLayout tabLayout) {
        TextView tab=tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_higher_tab_title);
        tab.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
    }

    /**
     * Relabels the on-screen header only; the stored title list is unchanged.
     */
    public void changeTabTitle(int position, String title, TabLayout tabLayout) {
        TextView tabText = tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_higher_tab_title);
        tabText.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        tabText.setText(title);
    }

    public void setTabsUnselected(int position, TabLayout tabLayout) {
        TextView tab=tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_higher_tab_title);
        tab.setTextColor(ContextCompat.getColor(mContext,R.color.black));
    }

}
