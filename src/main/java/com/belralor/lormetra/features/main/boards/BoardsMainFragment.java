/*
 * Hosts a single child container whose content is swapped through Otto bus events. When a tab
 * select event for BOARDS arrives, it builds a bundle from the current theme, stored access token
 * and user identity, and puts an ExtLibSourceScreenFragment in the container. A boards switch
 * event swaps in the fragment it carries: a plain replace when its tag is empty, otherwise a
 * tagged replace that goes on the back stack. The injected PreferencesHelper must be present
 * before setupBoards reads the token.
 */
package com.belralor.lormetra.features.main.boards;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.lormetra.extlib.extlib_fragments.ExtLibSourceScreenFragment;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.others.busevents.BoardsFragmentSwitchEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class BoardsMainFragment extends BaseMainFragment {

    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    @Override
    public int layoutId() {
        return R.layout.fragment_main_board;
    }

    /**
     * Injection runs before super.onCreate so the fields are filled before the base class's
     * onCreate runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initViews();
        initObjects();
    }

    private void initViews() {
        handleViewsForBuildFlavor();
    }

    private void initObjects() {
    }

    private void handleViewsForBuildFlavor() {
    }

    /**
     * isSelection is always false from here, and the replace adds no back stack entry, so back
     * does not return to an earlier container fragment.
     */
    private void setupBoards() {

        Bundle bundle = new Bundle();
        bundle.putInt("themeId", mBaseActivity.getCurrentThemeResId());
        bundle.putString("token", preferencesHelper.getIdenediAccessToken());
        bundle.putString("idenedi", UserConfig.getInstance().getIdentity());
        bundle.putBoolean("isSelection", false);
        ExtLibSourceScreenFragment fragment = new ExtLibSourceScreenFragment();
        AddFragmentWithBundle(fragment, bundle);

    }

    /**
     * The arguments must be set before the transaction commits; commit itself runs asynchronously.
     */
    public void AddFragmentWithBundle(Fragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment)
                .commit();
    }

    /**
     * The unnamed back stack entry lets back restore the previous fragment, and the try block
     * absorbs any failure, such as a commit after the state has been saved.
     */
    public void AddFragmentWithBundleOnBackStackWithTag(Fragment fragment, Bundle bundle, String tag) {
        try {
            fragment.setArguments(bundle);
            getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment, tag)
                    .addToBackStack(null).commit();
        } catch (Exception e) {

        }
    }

    /**
     * A null event is ignored; an empty tag as judged by testEmpty picks the plain replace.
     */
    @Subscribe
    public void onLoadBoardsFragment(BoardsFragmentSwitchEvent boardsFragmentSwitchEvent) {
        if (boardsFragmentSwitchEvent != null) {
            if (CommonObjects.testEmpty(boardsFragmentSwitchEvent.getTag()))
                AddFragmentWithBundle(boardsFragmentSwitchEvent.getFragmentName(), boardsFragmentSwitchEvent.getBundle());
            else
                AddFragmentWithBundleOnBackStackWithTag(boardsFragmentSwitchEvent.getFragmentName(), boardsFragmentSwitchEvent.getBundle(), boardsFragmentSwitchEvent.getTag());
        }
    }

    /**
     * Any other tab type leaves the container untouched.
     */
    @Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent event) {
        MainTabsViewPagerItem.MainTabType tabType = event.getTabType();
        if (tabType == MainTabsViewPagerItem.MainTabType.BOARDS) {
            setupBoards();
        }
    }

}
