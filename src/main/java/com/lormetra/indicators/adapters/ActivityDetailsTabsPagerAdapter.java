/*
 * Builds the tabs of an activity-details pager once, in the constructor, as two parallel lists:
 * fragments and their titles, indexed by tab position. The tab set depends on whether the data
 * comes as a JSON string (isFromService) or as a details object. It also depends on type and on
 * the read-only flag. getCount uses the title list, so both lists must stay the same length and
 * order. getItemPosition returns POSITION_NONE, so a data-set change makes the pager rebuild its
 * pages.
 */
package com.lormetra.indicators.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lormetra.indicators.R;
import com.lormetra.indicators.base.BaseMainFragment;
import com.lormetra.indicators.data.extras.Board;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.MeasureViewModel;
import com.lormetra.indicators.fragments.ActivitesDetailsFragment;
import com.lormetra.indicators.fragments.ActivitesEffortsFragment;
import com.lormetra.indicators.fragments.ActivitesNotesFragment;
import com.lormetra.indicators.fragments.ActivitiesFragment;
import com.lormetra.indicators.fragments.LinkedKRFragment;
import com.lormetra.indicators.fragments.MeasuresFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ActivityDetailsTabsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Every fragment added is followed by its title, keeping index i of both lists on the same
     * tab.
     */
    private final ArrayList<BaseMainFragment> listFragments = new ArrayList<>();
    private final ArrayList<String> TITLES = new ArrayList<>();

    public ActivityDetailsTabsPagerAdapter(Context context, FragmentManager supportFragmentManager, int organizationId,
                                           IndicatorStemexDetails details, boolean isReadOnly, boolean isNew,
                                           String strJson, boolean isFromService, int type, Board board) {
        super(supportFragmentManager);
        // JSON path. Type 1 starts with a measures tab; any other type starts with an activities
        // tab. Notes and details follow, and type 3 adds a correlation tab. So type 3 gives four
        // tabs and every other type gives three.
        if (isFromService) {
            if (type == 1) {
                // The JSON is parsed only to read the tab label. The fragment receives the raw
                // string.
                MeasureViewModel mVM = new Gson().fromJson(strJson, MeasureViewModel.class);
                String title = mVM.getLabelName();
                listFragments.add(new MeasuresFragment(strJson, title, board));
                TITLES.add(title);
            } else {
                listFragments.add(new ActivitiesFragment(strJson, organizationId));
                TITLES.add(context.getString(R.string.menu_title_activities));
            }
            listFragments.add(new ActivitesNotesFragment(strJson, organizationId, true, type));
            TITLES.add(context.getString(R.string.notes));

            listFragments.add(new ActivitesDetailsFragment(organizationId, strJson, true));
            TITLES.add(context.getString(R.string.details));

            if (type == 3) {
                listFragments.add(LinkedKRFragment.newInstance(strJson));
                TITLES.add(context.getString(R.string.correlation));
            }

        } else {
            // Object path: notes and details tabs. An efforts tab is added only when the screen is
            // editable and the detail type is not 2. Example: read-only gives two tabs.
            listFragments.add(new ActivitesNotesFragment(details, organizationId, false, false));
            TITLES.add(context.getString(R.string.notes));

            listFragments.add(new ActivitesDetailsFragment(organizationId, details, isReadOnly, isNew));
            TITLES.add(context.getString(R.string.details));

            if (!isReadOnly) {
                // The Integer type is unboxed here, so details and its type must be non-null on
                // this path.
                if (details.getType().intValue() != 2) {
                    listFragments.add(new ActivitesEffortsFragment(details, organizationId));
                    TITLES.add(context.getString(R.string.efforts));
                }
            }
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
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as changed, so notifyDataSetChanged makes the pager destroy and
        // recreate pages rather than keep old ones.
        return POSITION_NONE;
    }
}
