/*
 * Pairs candidate pages with tab headers that show a title and a number. addFragment appends a
 * fragment, title and starting count at the same index, and getTabView reads the title and count
 * for that index into the tv_tab_title and tv_count views of the inflated header. After the
 * headers are installed on the tabs, changeCountValue and changeTabTitle find a tab's header by
 * position and write new text into its tv_count view. The stored counts are read only by
 * getTabView, so updates made through the tab views are not kept in the list.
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

public class HigherVacancyCandidateHomePagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    /**
     * Public and read by position in getTabView; changeCountValue does not write here, so a header
     * rebuilt later shows the count passed to addFragment.
     */
    public final List<Integer> mFragmentCountList = new ArrayList<>();
    private Context mContext;


    public HigherVacancyCandidateHomePagerAdapter(FragmentManager manager, Context context) {
        super(manager);
        mContext = context;
    }

    /**
     * Writes the given text into tv_count, the count view, and sets it black.
     */
    public void changeTabTitle(int position, String title, TabLayout tabLayout) {
        TextView tabText = tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_count);
        tabText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        tabText.setText(title);
    }

    /**
     * Passing a null TabLayout makes this a no-op; otherwise tab position must already have a
     * custom header with tv_count.
     */
    public void changeCountValue(int position, int value, TabLayout tabLayout) {
        if (tabLayout != null) {
            TextView tabText = tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_count);
            // The number is converted with String.valueOf, so 12 is shown as "12"; a bare int here
            // would be read as a resource id.
            tabText.setText(String.valueOf(value));
        }
    }

    @Override
    public Fragment getItem(int position) {
        return this.mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return this.mFragmentList.size();
    }

    public void addFragment(Fragment fragment, String title, int count) {
        this.mFragmentList.add(fragment);
        this.mFragmentTitleList.add(title);
        this.mFragmentCountList.add(count);
    }

    public View getTabView(int position) {
        // Inflated with no parent; the caller attaches the returned header to its tab.
        View view = LayoutInflater.from(mContext).inflate(R.layout.vacancy_canidadate_custom_tab, null);
        TextView textViewTitle = view.findViewById(R.id.tv_tab_title);
        TextView textViewCount = view.findViewById(R.id.tv_count);
        textViewTitle.setText(mFragmentTitleList.get(position));
        // The Integer from the list is converted to text, so a count of 0 appears as "0".
        textViewCount.setText(String.valueOf(mFragmentCountList.get(position)));
        return view;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }

    public void setTabSelected(int position, TabLayout tabLayout) {
    }

    public void setTabsUnselected(int position, TabLayout tabLayout) {
        TextView tabTitle = tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_tab_title);
    }

}
