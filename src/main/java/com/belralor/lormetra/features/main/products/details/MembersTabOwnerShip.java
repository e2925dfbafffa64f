/*
 * An activity that shows a group's members and subgroups in two tabs, with a toolbar chat button
 * and, for full-control admins who have child accounts, an options sheet for adding a child.
 * onCreate reads the product and slide models from the intent and takes the admin state and group
 * object from GroupsManager. If no group is loaded yet, it asks for a fetch and stops. Views and
 * tabs are then set up later by the SELECTED_GROUP_DATA_REFRESHED bus event. The tabs are built by
 * a delayed task, and only while no pager adapter exists. Both tabs use the same fragment class,
 * told apart by their memType argument.
 */
package com.belralor.lormetra.features.main.products.details;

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

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DisplayUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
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
import com.belralor.lormetra.features.main.profile.groups.members.GroupMembersSelectionListActivity;
import com.belralor.lormetra.features.others.ShowOrHideUnReadChatMessageCountEvent;
import com.belralor.lormetra.features.others.busevents.AnonymousTypeEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class MembersTabOwnerShip extends BaseActivity {

    //##### ---------- Bind Views ---------- START ---------- #############################################################################################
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
    //#####---------- Bind Views ---------- END  ----------#############################################################################################

    //##### ---------- Variables ---------- START ---------- #########################################################################################
    private boolean isCameAsAdmin;
    /**
     * The currently selected group as held by GroupsManager; it is null until that group has been
     * fetched.
     */
    private Member groupObject;
    /**
     * Stays null until setupCustomTabs runs; once set, initObjects no longer schedules a tab
     * rebuild.
     */
    private GroupMembersAdminsTabsPagerAdapter tabsPagerAdapter;
    private TechnadoptTopicModel productObject;
    /**
     * Read from the intent and passed on unchanged to both tab fragments.
     */
    TechnadoptTopicSlideModel technadoptTopicSlideModel;
    //#####  ---------- Variables ---------- END  --------- ###########################################################################################


    //##### ---------- Create ---------- START ---------- ####################################################################################

    @Override
    public int layoutId() {
        return R.layout.fragment_tabs;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        productObject = getIntent().getParcelableExtra(IdenediEnums.KEY_PRODUCT_OBJECT);
        technadoptTopicSlideModel = (TechnadoptTopicSlideModel) getIntent().getSerializableExtra("technadoptTopicSlideModel");
        // Admin state and group object are read here and read again on each group refresh event.
        isCameAsAdmin = GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin();
        groupObject = GroupsManager.getInstance().getLormetraGroupObject();
        // With no group loaded, views and tabs are not initialised at all here; that work waits
        // for the refresh event handled below.
        if (groupObject == null)
        {
            GroupsManager.getInstance().fetchSelectedGroupData(this, false, null);
            return;
        }
        initViews();
        initObjects();

    }

    //##### --------------- INIT ----------------- START ----->

    /**
     * This Function is to Init Views
     */
    private void initViews() {

        // This default title is kept unless remote config supplies a non-empty members menu name.
        String titleString = getString(R.string.title_select_contact);

        if (RemoteConfigManager.getInstance().getAppMenuTitles() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getMembersMenuName())) {
            titleString = RemoteConfigManager.getInstance().getAppMenuTitles().getMembersMenuName();
        }

        tvToolbarTitle.setText(titleString);
        // The back button is hidden by default and, further down, is reused as a more-options
        // button. INVISIBLE keeps its space in the toolbar.
        ibToolbarBack.setVisibility(View.INVISIBLE);
        ibToolbarRight.setVisibility(View.VISIBLE);

        // Opens the options sheet rather than navigating back.
        ibToolbarBack.setOnClickListener(v -> showOptionsSheet());


        ibToolbarRight.setOnClickListener(v -> {
            // Guest users get the login prompt instead of chat.
            if(UserConfig.getInstance().isGuestLogIn()){

                onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                return;
            }
            ChatManager.getInstance().checkAndOpenViewByUser(MembersTabOwnerShip.this);
        });


        // Only full-control admins with at least one child account see the more-options button.
        if (isCameAsAdmin && UserConfig.getInstance().getChildAccountIds().size() > 0) {
            ibToolbarBack.setVisibility(View.VISIBLE);
            ibToolbarBack.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_nav_more_white));
        }

        // Runs after the right button was made visible above, so child accounts still end up with
        // it hidden.
        handleViewsForBuildFlavor();
    }

    private void handleViewsForBuildFlavor() {

        if(UserConfig.getInstance().isChildAccount()){
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * This function is to init Objects
     */
    private void initObjects() {

        // Tabs are built only while the adapter is still null. setupCustomTabs runs on the UI
        // thread about 100 ms later.
        if (tabsPagerAdapter == null) {
            try {
                tabs.postDelayed(this::setupCustomTabs, 100);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reassigned on every call, replacing any earlier listener.
        btnInviteMembers.setOnClickListener(view -> GroupsManager.getInstance().inviteMemberToApp(MembersTabOwnerShip.this, null));
    }





    /**
     * Builds the members and subgroup fragments, may drop the members tab, then attaches the pager
     * and styles the tabs. Any exception is caught and printed, so a failure can leave the tabs
     * only partly set up.
     */
    private void setupCustomTabs() {

        try {
            tabs.setVisibility(View.VISIBLE);


            /*--- Whether the member list is visible to admins only ---*/
            boolean memberListVisibilityStatus = GroupsManager.getInstance().getLormetraGroupObject() != null &&
                    GroupsManager.getInstance().getLormetraGroupObject().GroupSettings != null ?
                    GroupsManager.getInstance().getLormetraGroupObject().GroupSettings.MemberListVisibility.equals("AdminOnly") :
                    false;

            tabsPagerAdapter = new GroupMembersAdminsTabsPagerAdapter(getSupportFragmentManager());

            ArrayList<BaseMainFragment> listFragments = new ArrayList<>();

            /*--- Fragment For Members Tab---*/
            GroupMembersAndAdminsFragment memberListFragment = new GroupMembersAndAdminsFragment();
            // The two bundles differ only in memType ("Member" or "Subgroup"). Both pass the same
            // group, product and slide models, with the sub-group flag set to false.
            Bundle memberBundle = new Bundle();
            memberBundle.putString("memType", "Member");
            memberBundle.putParcelable(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
            memberBundle.putParcelable(IdenediEnums.KEY_PRODUCT_OBJECT, productObject);
            memberBundle.putSerializable("technadoptTopicSlideModel", technadoptTopicSlideModel);
            memberBundle.putBoolean(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_SUB_GROUP, false);
            memberListFragment.setArguments(memberBundle);
            listFragments.add(memberListFragment);  // 0


            /*--- Fragment For SubGroups Tab---*/
            GroupMembersAndAdminsFragment subGroupsFragment = new GroupMembersAndAdminsFragment();
            Bundle subGroupBundle = new Bundle();
            subGroupBundle.putString("memType", "Subgroup");
            subGroupBundle.putParcelable(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
            subGroupBundle.putParcelable(IdenediEnums.KEY_PRODUCT_OBJECT, productObject);
            subGroupBundle.putSerializable("technadoptTopicSlideModel", technadoptTopicSlideModel);
            subGroupBundle.putBoolean(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_SUB_GROUP, false);
            subGroupsFragment.setArguments(subGroupBundle);
            listFragments.add(subGroupsFragment);  // 1



            /*--- If Not CameAs Admin and the member list is hidden, Remove Members Fragment From List ---*/
            if (!isCameAsAdmin && groupObject != null && groupObject.GroupSettings != null && groupObject.GroupSettings.MemberListVisibility.equals("AdminOnly") && groupObject.GroupSettings.isHideNumberOfMembers())
            {
                listFragments.remove(0);   // Remove Members List For Members
            }


            tabsPagerAdapter.setListFragments(listFragments);

            pager.setAdapter(tabsPagerAdapter);



            /*--- Handle Everything If CameAs Non Admin ---*/
            if (!isCameAsAdmin && memberListVisibilityStatus) {
                boolean isTrueAdminsHidden = GroupsManager.getInstance().getLormetraGroupObject().GroupSettings.isHideNumberOfMembers();

                if (isTrueAdminsHidden) {
                    tvToolbarTitle.setText(ca.getResourceString(R.string.title_group_admins));
                    tabs.setVisibility(View.GONE);
                    return;
                } else {
                    if (pager != null)
                        pager.setCurrentItem(1, true);   // Go to second tab
                }
            }

            /*--- Finally Setup Your Viewpager with TabLayout ---*/
            tabs.setupWithViewPager(pager);
            // Keeps every page alive off screen; with both fragments present the limit is 2.
            pager.setOffscreenPageLimit(tabsPagerAdapter.getCount());


            //Members Tab
            TextView memberTab = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            memberTab.setText(ca.getResourceString(R.string.label_group_tab_members));
            // getTabAt(1) expects two tabs. The removal and the early return above test the same
            // settings, though one reads the field and the other reads GroupsManager, so a
            // single-page pager normally returns before reaching this point.
            tabs.getTabAt(0).setCustomView(memberTab);

            //Sub Groups Tab
            TextView subGroupsTab = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            subGroupsTab.setText(ca.getResourceString(R.string.label_subgroups));
            tabs.getTabAt(1).setCustomView(subGroupsTab);


            /*--- Putting Horizontal Margins(Space) between Each Tab  ---*/
            int marginDps = 25;
            // The 25 dp margin is converted for the screen's density; for example, at density 2.0
            // it becomes 50 px.
            int marginPixels = DisplayUtils.dpToPx(this, marginDps);
            // The TabLayout's first child is the strip holding one view per tab. Start and end
            // margins are set as well as left and right so the spacing also applies in
            // right-to-left layouts.
            ViewGroup slidingTabStrip = (ViewGroup) tabs.getChildAt(0);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                View tab = slidingTabStrip.getChildAt(i);
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
                mlp.setMargins(marginPixels, 0, marginPixels, 0);
                mlp.setMarginStart(marginPixels);
                mlp.setMarginEnd(marginPixels);
                tab.requestLayout();
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showOptionsSheet() {
        // The sheet offers a single item tagged "addChild".
        ArrayList<AppManager.DynamicBottomSheetMenuItem> options = new ArrayList<>();
        options.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.bottom_sheet_btn_add_child), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "addChild"));

        AppManager.getInstance().showDynamicBottomSheetOptionMenu(this, options, bottomSheetMenuOption -> {

            // Choosing the item opens the member selection screen in add-child mode, and its
            // result comes back under the add-child request code. Any other tag does nothing.
            switch (bottomSheetMenuOption.getTag()) {
                case "addChild": {

                    Intent intent = new Intent(this, GroupMembersSelectionListActivity.class);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_ADD_CHILD_ACCOUNT, true);
                    startActivityForResult(intent, IdenediEnums.REQ_ADD_CHILD_TO_GROUP_REQUEST_CODE);

                }
                break;
            }
        });
    }


    /**
     * Called through the Otto bus. When the members main tab is selected it reruns initObjects,
     * which rebuilds tabs only if none exist yet and resets the invite listener.
     */
    @Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent mainTabsSelectEvent) {
        if (mainTabsSelectEvent.getTabType() == MainTabsViewPagerItem.MainTabType.MEMBERS)
            initObjects();
    }

    @Subscribe
    public void onAnonymousTypeEventEvent(AnonymousTypeEvent anonymousTypeEvent) {
        // Other anonymous event types are ignored.
        if (anonymousTypeEvent.getAnonymousEventType() == AnonymousTypeEvent.AnonymousEventType.SELECTED_GROUP_DATA_REFRESHED) {
            isCameAsAdmin = GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin();
            groupObject = GroupsManager.getInstance().getLormetraGroupObject();

            // The member count is held as a string and checked for emptiness before it is parsed.
            // "1" shows the invite button, while "3" leaves the button as it is; nothing here
            // hides it.
            if (groupObject.GroupSummary != null && !CommonObjects.testEmpty(groupObject.GroupSummary.getNumberOfMembers())) {
                if (Integer.parseInt(groupObject.GroupSummary.getNumberOfMembers()) == 1) {
                    btnInviteMembers.setVisibility(View.VISIBLE);

                }
            }
            // This is the path that finishes setup when onCreate returned early because no group
            // was loaded.
            initViews();
            initObjects();
        }
        }

    @Subscribe
    public void showOrHideChatMessageUnReadCountIndicatorEvent(ShowOrHideUnReadChatMessageCountEvent event) {
        // Hides the unread indicator whatever the event carries.
        AppLogger.INSTANCE.d( "showOrHideChatMessageUnReadCountIndicatorEvent", "CALLED From Boards Tab");
        ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.GONE);
    }





}
