/*
 * Shows the selected group's member and admin lists as two pages of a view pager under a toolbar
 * whose title, back button and chat button depend on remote config, the tab menu, the build flavor
 * and the account type. Once the activity exists, the fragment reads the selected group from
 * GroupsManager. If none is cached it asks the manager to fetch it and does nothing further until
 * a SELECTED_GROUP_DATA_REFRESHED event re-runs the view and tab setup. Tabs are built after a 100
 * ms post, and a non-admin can end up with only the admins list. EventBus delivers config changes
 * between onStart and onStop, and the Otto handlers react to tab selection, group refresh and
 * unread-chat events.
 */
package com.belralor.lormetra.features.main.members;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lormetra.indicators.utils.java.SharedPrefsUtil;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DisplayUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.profile.groups.members.GroupMembersAdminsTabsPagerAdapter;
import com.belralor.lormetra.features.main.profile.groups.members.GroupMembersAndAdminsFragment;
import com.belralor.lormetra.features.others.ShowOrHideUnReadChatMessageCountEvent;
import com.belralor.lormetra.features.others.busevents.AnonymousTypeEvent;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;
import com.belralor.lormetra.features.syncphonebook.SyncPhoneBook;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MembersTabFragment extends BaseMainFragment {

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.ivToolbarChatUnReadCountActiveIndicator)
    ImageView ivToolbarChatUnReadCountActiveIndicator;

    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.btnInviteMembers)
    Button btnInviteMembers;


    /**
     * Cached selected group. It stays null until the manager has data, and it is passed to both
     * child list fragments.
     */
    private Member groupObject;
    /**
     * True when the logged-in user is a full-control admin. Only non-admins are subject to the
     * member-list restrictions in setupCustomTabs.
     */
    private boolean isCameAsAdmin;
    /**
     * Stays null until setupCustomTabs runs. initObjects schedules tab building only while it is
     * null, so later calls reuse the existing pages.
     */
    private GroupMembersAdminsTabsPagerAdapter tabsPagerAdapter;
    private CommonActions commonActions;
    /**
     * Set only through the second constructor. When the fragment is recreated with the no-argument
     * constructor it is null, and the title falls back to remote config or the string resource.
     */
    MainTabsViewPagerItem.MainTabMenu mainTabMenu;

    public MembersTabFragment() {
    }

    public MembersTabFragment(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        AppLogger.INSTANCE.d("MembersTabFragment", "onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLogger.INSTANCE.d("MembersTabFragment", "onActivityCreated");
        // Assumes the host activity is a BaseActivity. commonActions is later used to resolve the
        // tab and title strings.
        commonActions = ((BaseActivity) mBaseActivity).ca;
        isCameAsAdmin = GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin();
        groupObject = GroupsManager.getInstance().getLormetraGroupObject();
        // Without a cached group, views stay unconfigured here. Setup resumes in
        // onAnonymousTypeEventEvent once the fetch reports a refresh.
        if (groupObject == null) {
            GroupsManager.getInstance().fetchSelectedGroupData(mBaseActivity, false, null);
        } else {
            initViews();
            initObjects();
            setChatIconEnable();
        }
    }

    private void setChatIconEnable() {
        // The chat button shows only when the chat preference is on and the account is not a child
        // account. INVISIBLE keeps its space in the toolbar layout.
        if (SharedPrefsUtil.getIsChatEnablePreference() && !UserConfig.getInstance().isChildAccount()) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_tabs;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so config changes made while the fragment is
        // stopped reach it only on the next config event.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAppConfigChangeEvent(AppConfigChangeEvent e) {
        setChatIconEnable();
    }

    private void initViews() {
        String defaultMembers = getString(R.string.title_group_members);
        // Title precedence is the tab menu name, then the remote-config members name, then the
        // string resource. For example, remote config "Team" with tab name "Players" gives
        // "Players", and an empty tab name gives "Team".
        String boardName = !(RemoteConfigManager.getInstance().getAppMenuTitles() == null || CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getMembersMenuName())) ? RemoteConfigManager.getInstance().getAppMenuTitles().getMembersMenuName() : defaultMembers;
        boardName = (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData() != null && !CommonObjects.testEmpty(mainTabMenu.getGroupTabOrderMenuData().getName())) ? mainTabMenu.getGroupTabOrderMenuData().getName() : boardName;
        tvToolbarTitle.setText(boardName);
        // The back button is hidden, and its listener pops back only for the four listed flavors.
        ibToolbarBack.setVisibility(View.INVISIBLE);
        ibToolbarBack.setOnClickListener(view -> {
            if (AndroidApplication.Companion.isStemeXeEBuildFlavor() ||
                    AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor() ||
                    AndroidApplication.Companion.isStemeXevvipbahrainFlavor() ||
                    AndroidApplication.Companion.isMyDayFlavor()
            ) {
                onBackPressedSupport();
            }
        });
        ibToolbarRight.setOnClickListener(view -> {
            // Guests get the login prompt instead of chat.
            if (UserConfig.getInstance().isGuestLogIn()) {
                mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
            } else {
                ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity);
            }
        });

        // This repeats the child-account rule from setChatIconEnable, so the chat button is hidden
        // even if only initViews runs.
        if (UserConfig.getInstance().isChildAccount()){
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }
    }

    private void initObjects() {
        // The isAdded check avoids touching the child fragment manager when detached. The
        // null-adapter check keeps an existing pager in place on repeated calls.
        if (isAdded() && tabsPagerAdapter == null) {


            //  Build the tabs after a short delay
            try {
                // Tab construction is posted 100 ms later on the TabLayout. Exceptions from
                // scheduling are only printed.
                tabs.postDelayed(this::setupCustomTabs, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The listener is reinstalled on each call, replacing the previous one.
        btnInviteMembers.setOnClickListener(view -> {
            GroupsManager.getInstance().inviteMemberToApp(mBaseActivity, null);
        });

    }

    private void setupCustomTabs() {

        try {
            tabs.setVisibility(View.VISIBLE);
            // This is true only when the manager's current group has settings with visibility
            // exactly "AdminOnly".
            boolean isMemberListAdminOnly = GroupsManager.getInstance().getLormetraGroupObject() != null && GroupsManager.getInstance().getLormetraGroupObject().GroupSettings != null ? GroupsManager.getInstance().getLormetraGroupObject().GroupSettings.MemberListVisibility.equals("AdminOnly") : false;
            GroupMembersAndAdminsFragment admins;
            GroupMembersAndAdminsFragment members;
            tabsPagerAdapter = new GroupMembersAdminsTabsPagerAdapter(getChildFragmentManager());
            ArrayList<BaseMainFragment> listFragments = new ArrayList<>();
            // The members page is added first (index 0) and the admins page second (index 1). Each
            // child gets the same group and tells its list type through "memType".
            members = new GroupMembersAndAdminsFragment();
            Bundle args = new Bundle();
            args.putString("memType", "Member");
            args.putParcelable(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
            args.putBoolean(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_SUB_GROUP, false);
            members.setArguments(args);
            listFragments.add(members);

            admins = new GroupMembersAndAdminsFragment();
            args = new Bundle();
            args.putString("memType", "Admin");
            args.putParcelable(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
            args.putBoolean(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_SUB_GROUP, false);
            admins.setArguments(args);
            listFragments.add(admins);

            // For a non-admin in an admin-only group that also hides the member count, the members
            // page is dropped, leaving only the admins page at index 0.
            if (!isCameAsAdmin) {
                if (groupObject != null && groupObject.GroupSettings != null && groupObject.GroupSettings.MemberListVisibility.equals("AdminOnly") && groupObject.GroupSettings.isHideNumberOfMembers()) {
                    listFragments.remove(0);
                }
            }
            tabsPagerAdapter.setListFragments(listFragments);
            pager.setAdapter(tabsPagerAdapter);

            if (!isCameAsAdmin
                    && isMemberListAdminOnly
            ) {
                // In the single-page case the toolbar shows the admins title and the tabs are
                // hidden. Returning here skips tab customization, which expects two tabs.
                if (GroupsManager.getInstance().getLormetraGroupObject().GroupSettings.isHideNumberOfMembers()) {
                    tvToolbarTitle.setText(commonActions.getResourceString(R.string.title_group_admins));
                    tabs.setVisibility(View.GONE);
                    return;

                } else {
                    if (pager != null) {
                        // If the member list is admin-only but the count is visible, the pager
                        // opens on the admins page (index 1).
                        pager.setCurrentItem(1, true);
                    }
                }

            }


            // The tabs are created from the adapter's pages. Setting the offscreen limit to the
            // page count keeps every page alive when switching.
            tabs.setupWithViewPager(pager);
            pager.setOffscreenPageLimit(tabsPagerAdapter.getCount());

            // Custom text views replace the default tab titles: tab 0 is members and tab 1 is
            // admins.
            TextView tab1 = (TextView) LayoutInflater.from(mBaseActivity).inflate(R.layout.custom_tab, null);
            tab1.setText(commonActions.getResourceString(R.string.label_group_tab_members));
            tabs.getTabAt(0).setCustomView(tab1);

            TextView tab2 = (TextView) LayoutInflater.from(mBaseActivity).inflate(R.layout.custom_tab, null);
            tab2.setText(commonActions.getResourceString(R.string.label_group_tab_admins));
            tabs.getTabAt(1).setCustomView(tab2);

            // Add horizontal spacing around each tab
            int dp25 = DisplayUtils.dpToPx(mBaseActivity, 25);

            // This treats the TabLayout's first child as the strip holding the tab views and gives
            // each tab 25 dp margins on both sides, for example 50 px per side at density 2.0.
            // Start and end margins are also set so right-to-left layouts get the same spacing.
            ViewGroup slidingTabStrip = (ViewGroup) tabs.getChildAt(0);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                View tab = slidingTabStrip.getChildAt(i);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
                layoutParams.setMargins(dp25, 0, dp25, 0);
                layoutParams.setMarginStart(dp25);
                layoutParams.setMarginEnd(dp25);
                tab.requestLayout();
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Builds a one-item bottom sheet whose "settings" entry opens the phone-book sync screen.
     */
    private void showOptionsSheet() {
        ArrayList<AppManager.DynamicBottomSheetMenuItem> items = new ArrayList<>();
        items.add(new AppManager.DynamicBottomSheetMenuItem(commonActions.getResourceString(R.string.settings)
                , AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL
                , "settings"));

        AppManager.getInstance().showDynamicBottomSheetOptionMenu(mBaseActivity, items, item -> {
            String selectedTag = item.getTag();
            switch (selectedTag) {
                case "settings":
                    startActivity(new Intent(mBaseActivity, SyncPhoneBook.class));
                    break;
            }

        });

    }

    @com.squareup.otto.Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent event) {
        // Selecting the members tab retries setup, but initObjects rebuilds the tabs only while no
        // adapter exists.
        if (event.getTabType() == MainTabsViewPagerItem.MainTabType.MEMBERS) {
            initObjects();
        }
    }

    @com.squareup.otto.Subscribe
    public void onAnonymousTypeEventEvent(AnonymousTypeEvent event) {
        // This path handles a completed group fetch, including the one requested in
        // onActivityCreated. It reloads the admin flag and the group before redoing setup.
        if (event.getAnonymousEventType() == AnonymousTypeEvent.AnonymousEventType.SELECTED_GROUP_DATA_REFRESHED && isAdded()) {
            isCameAsAdmin = GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin();
            groupObject = GroupsManager.getInstance().getLormetraGroupObject();
            // The invite button appears when the member count string parses to exactly 1, for
            // example "1" but not "3". Nothing here hides it again.
            if (groupObject.GroupSummary != null && !CommonObjects.testEmpty(groupObject.GroupSummary.getNumberOfMembers()) && Integer.parseInt(groupObject.GroupSummary.getNumberOfMembers()) == 1) {
                btnInviteMembers.setVisibility(View.VISIBLE);

            }
            initViews();
            initObjects();
        }
    }

    @com.squareup.otto.Subscribe
    public void showOrHideChatMessageUnReadCountIndicatorEvent(ShowOrHideUnReadChatMessageCountEvent event) {
        AppLogger.INSTANCE.d("showOrHideChatMessageUnReadCountIndicatorEvent", "CALLED From Boards Tab");
        // The indicator is hidden for every such event, whatever the event carries.
        ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.GONE);
    }

}
