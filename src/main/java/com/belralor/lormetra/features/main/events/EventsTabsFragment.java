package com.belralor.lormetra.features.main.events;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.indicators.utils.java.SharedPrefsUtil;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.others.ShowOrHideUnReadChatMessageCountEvent;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

/**
 * Events screen: a toolbar with a title and a chat button above a tab pager of event pages.
 */
public class EventsTabsFragment extends BaseMainFragment {

    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.ivToolbarChatUnReadCountActiveIndicator)
    ImageView ivToolbarChatUnReadCountActiveIndicator;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.pager)
    ViewPager pager;

    private EventsTabsPagerAdapter eventsTabsPagerAdapter;
    private CommonActions commonActions;

    @Override
    public int layoutId() {
        return R.layout.fragment_tabs;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Assumes the host activity is a BaseActivity; any other host fails here with a
        // ClassCastException.
        commonActions = ((BaseActivity) mBaseActivity).ca;

        initViews();
        initObjects();
    }


    private void initViews() {


        // The remote-config events name replaces the bundled title only when menu titles exist and
        // the name is non-empty. Either way the result passes through getMenuDisplayNameByArabic.
        String menuName = getString(R.string.events_screen_title);
        if (RemoteConfigManager.getInstance().getAppMenuTitles() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getEventsMenuName())) {
            menuName = RemoteConfigManager.getInstance().getAppMenuTitles().getEventsMenuName();
        }

        menuName = MainTabsManager.getInstance().getMenuDisplayNameByArabic(menuName);

        tvToolbarTitle.setText(menuName);
        ibToolbarRight.setVisibility(View.VISIBLE);
        handleViewsForBuildFlavor();

    }

    private void handleViewsForBuildFlavor() {
        AndroidApplication.Companion.isStemeXeAppFlavor();
    }

    private void initObjects() {
        // The child fragment manager makes the pager's pages belong to this fragment, not to the
        // activity.
        eventsTabsPagerAdapter = new EventsTabsPagerAdapter(getChildFragmentManager());
        pager.setAdapter(eventsTabsPagerAdapter);
    }

    @OnClick({com.lormetra.exceedersattachments.R.id.ibToolbarRight})
    protected void onClickListener(View v) {
        switch (v.getId()) {

            case com.lormetra.exceedersattachments.R.id.ibToolbarRight:
                // Guests get the login prompt instead of chat. The return keeps them from reaching
                // the chat call below.
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                    return;
                }

                ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity);
                break;


            default:
                break;
        }
    }

    /**
     * Otto handler. The indicator shows only when the event asks for it and chat is enabled in
     * preferences; otherwise it is hidden. A null event leaves it unchanged.
     */
    @Subscribe
    public void showOrHideChatMessageUnReadCountIndicatorEvent(ShowOrHideUnReadChatMessageCountEvent event) {

        AppLogger.INSTANCE.d("showOrHideChatMessageUnReadCountIndicatorEvent", "CALLED From Events Tab");

        if (event != null) {
            if (event.isShow() && SharedPrefsUtil.getIsChatEnablePreference()) {
                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.VISIBLE);
            } else {
                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.GONE);
            }
        }
    }
}
