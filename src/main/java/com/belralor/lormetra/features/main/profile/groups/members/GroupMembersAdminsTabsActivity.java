/*
 * Shows a group's members and admins in two swipeable tabs and lets a full-control admin start
 * adding a child account. onCreate reads the admin flag, the optional contract template, and
 * either the sub-group passed in the intent or the manager's current group. initViews then sets up
 * the toolbar, and setupCustomTabs builds one list fragment per tab from that same state. For
 * non-admins, the group's member-list visibility settings can drop the members tab or open on the
 * admins tab. The child-account flow runs from showOptionsSheet to a selection screen, and
 * onActivityResult closes this screen with RESULT_OK when that flow succeeds.
 */
package com.belralor.lormetra.features.main.profile.groups.members;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.core.helper.utils.DisplayUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class GroupMembersAdminsTabsActivity extends BaseActivity {

    @BindView(R.id.llParent)
    LinearLayout llParent;

    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.pager)
    ViewPager pager;

    private GroupMembersAdminsTabsPagerAdapter tabsPagerAdapter;

    /**
     * Set once in onCreate before any view setup; initViews and setupCustomTabs both read these,
     * so they must be assigned before those calls.
     */
    private boolean isCameAsAdmin;
    private boolean isFromSubGroups;
    /**
     * Holds the sub-group from the intent when isFromSubGroups is true, otherwise the manager's
     * group, and is passed unchanged to both tab fragments.
     */
    private Member groupObject;
    private ContractTemplate contractTemplate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        isCameAsAdmin = GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin();
        // getParcelableExtra yields null when the extra is absent, and a null template leaves the
        // right button's visibility to the admin check in initViews.
        contractTemplate = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE);
        // The presence of this extra decides the mode: a passed sub-group changes the title and
        // the second tab label, and keeps the options button hidden.
        if (getIntent().hasExtra(IdenediEnums.KEY_EXTRA_SUB_GROUP_OBJECT)) {
            groupObject = getIntent().getParcelableExtra(IdenediEnums.KEY_EXTRA_SUB_GROUP_OBJECT);
            isFromSubGroups = true;
        } else {
            groupObject = GroupsManager.getInstance().getLormetraGroupObject();
        }
        // Order matters here: initViews relies on groupObject and the flags set above, and
        // initObjects builds the tabs from them.
        initViews();
        initObjects();
    }

    @Override
    public int layoutId() {
        return com.belralor.lormetra.R.layout.activity_group_members_admins_tabs;
    }

    private void initViews() {
        tvToolbarTitle.setText(ca.getResourceString(com.belralor.lormetra.R.string.title_group_members));
        // A sub-group screen replaces the generic title with the sub-group's full name, so
        // groupObject must then be non-null and have a profile.
        if(isFromSubGroups) {
            tvToolbarTitle.setText(groupObject.getProfile().getFullName());
        }
        ibToolbarBack.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the button's space in the toolbar while it is hidden.
        ibToolbarRight.setVisibility(View.INVISIBLE);
        // Back button listener
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        // More button listener
        ibToolbarRight.setOnClickListener(v -> showOptionsSheet());
        // Show more options - in case of admin
        if(isCameAsAdmin && !isFromSubGroups && UserConfig.getInstance().getChildAccountIds().size() > 0) {
            // Reached only for a full-control admin on the main group who has at least one child
            // account id.
            ibToolbarRight.setVisibility(View.VISIBLE);
            ibToolbarRight.setImageDrawable(ca.getResourceDrawable(com.belralor.lormetra.R.drawable.ic_nav_more_gray));
        }

        // Hide for contract
        if (this.contractTemplate != null) {
            // This check runs after the admin branch, so a contract template hides the button even
            // when that branch has just shown it.
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }
    }

    private void initObjects() {
        setupCustomTabs();
    }

    private void setupCustomTabs() {
        // True when the manager's current group limits the member list to admins. It is read from
        // the manager's group rather than groupObject, so it does not change with a sub-group
        // passed in the intent.
        boolean isMembersOnly = GroupsManager.getInstance().getLormetraGroupObject().GroupSettings.MemberListVisibility.equals("AdminOnly");
        // Setup the adapter
        tabsPagerAdapter = new GroupMembersAdminsTabsPagerAdapter(getSupportFragmentManager());

        // Index 0 is the members fragment and index 1 the admins fragment; the tab labels and
        // setCurrentItem(1) below depend on this order.
        ArrayList<BaseMainFragment> arrFrags = new ArrayList<>();

        GroupMembersAndAdminsFragment fragGroupMembers = new GroupMembersAndAdminsFragment();
        fragGroupMembers.setMemType("Member");
        fragGroupMembers.setGroupObject(groupObject);
        fragGroupMembers.setForSubGroups(isFromSubGroups);
        fragGroupMembers.setContractTemplate(contractTemplate);
        arrFrags.add(fragGroupMembers);

        GroupMembersAndAdminsFragment fragGroupAdmins = new GroupMembersAndAdminsFragment();
        fragGroupAdmins.setMemType("Admin");
        fragGroupAdmins.setGroupObject(groupObject);
        fragGroupAdmins.setForSubGroups(isFromSubGroups);
        fragGroupAdmins.setContractTemplate(contractTemplate);
        arrFrags.add(fragGroupAdmins);

        // For a non-admin viewing a group whose list is admin-only and whose member count is
        // hidden, this drops the members fragment at index 0 and leaves only admins.
        if(!isCameAsAdmin && groupObject!= null && groupObject.GroupSettings.MemberListVisibility.equals("AdminOnly") && groupObject.GroupSettings.isHideNumberOfMembers()) {
            arrFrags.remove(0);
        }

        // The list must reach the adapter before setAdapter, because the pager reads getCount as
        // soon as the adapter is attached.
        tabsPagerAdapter.setListFragments(arrFrags);
        pager.setAdapter(tabsPagerAdapter);

        // Non-admins of an admin-only group land on the admins tab
        if(!isCameAsAdmin && (isMembersOnly || arrFrags.size() < 2)) {
            boolean isHideNumber = GroupsManager.getInstance().getLormetraGroupObject().GroupSettings.isHideNumberOfMembers();
            // Example: a non-admin on an admin-only list with the member count hidden ends up with
            // one fragment. The title then becomes the admins title, the tab strip is hidden, and
            // the method returns before any tab views are built. With the count shown there are
            // two fragments, and the pager simply opens on index 1.
            if(isHideNumber || arrFrags.size() < 2) {
                tvToolbarTitle.setText(ca.getResourceString(com.belralor.lormetra.R.string.title_group_admins));
                tabs.setVisibility(View.GONE);
                return;
            }
            if(pager != null)
                pager.setCurrentItem(1, true);
        }

        // Creates one tab per adapter page. Any path that gets this far has exactly two fragments,
        // so the getTabAt(0) and getTabAt(1) calls below both find a tab.
        tabs.setupWithViewPager(pager);

        // With two pages, a limit of 2 keeps both in memory, so switching tabs does not recreate
        // either fragment's view.
        pager.setOffscreenPageLimit(2);

        // Each tab gets a custom view inflated from custom_tab; the cast assumes that layout's
        // root is a TextView.
        TextView tvTabMemWithCount = (TextView) LayoutInflater.from(getApplicationContext()).inflate(com.belralor.lormetra.R.layout.custom_tab, null);
            tvTabMemWithCount.setText(ca.getResourceString(com.belralor.lormetra.R.string.label_group_tab_members));
        tabs.getTabAt(0).setCustomView(tvTabMemWithCount);


        TextView tvTabAdminWithCount = (TextView) LayoutInflater.from(getApplicationContext()).inflate(com.belralor.lormetra.R.layout.custom_tab, null);
            tvTabAdminWithCount.setText(ca.getResourceString(com.belralor.lormetra.R.string.label_group_tab_admins));
        // In sub-group mode the second tab's label switches to the contributor text.
        if(isFromSubGroups)
            tvTabAdminWithCount.setText(ca.getResourceString(com.belralor.lormetra.R.string.label_group_tab_contributor));
        tabs.getTabAt(1).setCustomView(tvTabAdminWithCount);

        // Converts 25dp to pixels for the current screen density, e.g. 75px at 3x density.
        int margin = DisplayUtils.dpToPx(getApplicationContext(), 25);
        // The TabLayout's first child holds the tab views, one per tab, in tab order.
        ViewGroup vg = (ViewGroup) tabs.getChildAt(0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = vg.getChildAt(i);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            // Setting both the left/right and the start/end margins gives the same spacing in
            // left-to-right and right-to-left layouts; requestLayout applies the change.
            mlp.setMargins(margin, 0, margin, 0);
            mlp.setMarginStart(margin);
            mlp.setMarginEnd(margin);
            tab.requestLayout();
        }
    }

    private void showOptionsSheet() {
        ArrayList<AppManager.DynamicBottomSheetMenuItem> options = new ArrayList<>();
        options.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(com.belralor.lormetra.R.string.bottom_sheet_btn_add_child), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "addChild"));

        AppManager.getInstance().showDynamicBottomSheetOptionMenu(this, options, selectedItem -> {
            switch (selectedItem.getTag()) {
                case "addChild":
                    Intent intent = new Intent(getApplicationContext(), GroupMembersSelectionListActivity.class);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_ADD_CHILD_ACCOUNT, true);
                    // Request code 1169 ties the result back to onActivityResult below.
                    startActivityForResult(intent, 1169);
                    break;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1169 ends this screen and passes RESULT_OK up to
        // the caller; any other result leaves it open.
        if(resultCode == Activity.RESULT_OK && requestCode == 1169) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
