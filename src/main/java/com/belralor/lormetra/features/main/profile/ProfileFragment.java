/*
 * Shows the user's profile card and the selected group's details in a main tab, including role,
 * member or admin count, join requests, contacts, smart contracts and sub-groups. For guest logins
 * on the EBuild, NSCP and Lormetra flavors it swaps in a guest layout instead. Views are filled
 * from the UserConfig and GroupsManager singletons in onActivityCreated, then refreshed from
 * onResume, Otto bus subscriptions and activity results. Network results come back either through
 * LiveData fields observed against the host activity (image URL, sub-groups, social score) or
 * through onCompetition. commonActions and the LiveData fields are set up in onActivityCreated, so
 * every later handler relies on that having run first.
 */
package com.belralor.lormetra.features.main.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.indicators.utils.java.SharedPrefsUtil;
import com.valrelia.activities.ui.profile.ESP_LIB_ProfileDetails;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupSummary;
import com.belralor.lormetra.core.ion.responsebeans.groups.score.ScoreByMemberResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.ProfileManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.RequestsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.auth.AuthenticatorActivity;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.auth.ebuildDomains.EbuildDomainsActivity;
import com.belralor.lormetra.features.main.MainTabsActivity;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.menucustomization.tworecyclers.TabCustomizationActivityWithDivider;
import com.belralor.lormetra.features.main.profile.contacts.ContactsActivity;
import com.belralor.lormetra.features.main.profile.groups.GroupSettingsAndCreationActivity;
import com.belralor.lormetra.features.main.profile.groups.joinrequests.GroupJoinRequestsActivity;
import com.belralor.lormetra.features.main.profile.groups.members.GroupMembersAdminsTabsActivity;
import com.belralor.lormetra.features.main.profile.groups.smartcontracts.SmartContractsActivity;
import com.belralor.lormetra.features.main.profile.groups.subgroups.SubGroupsActivity;
import com.belralor.lormetra.features.others.ImagePicker;
import com.belralor.lormetra.features.others.ShowOrHideUnReadChatMessageCountEvent;
import com.belralor.lormetra.features.others.busevents.AnonymousTypeEvent;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.belralor.lormetra.features.others.busevents.FinishActivityEvent;
import com.belralor.lormetra.features.others.busevents.GroupSummeryFetchedEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsChangeEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;
import com.belralor.lormetra.features.others.busevents.ProfileDataFetchedEvent;
import com.belralor.lormetra.features.others.busevents.UserLoggedInFromGuestEvent;
import com.belralor.lormetra.features.stemexe.ChooseGroupActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import com.squareup.otto.Subscribe;

/**
 * Implements the competition callback so that ProfileManager's upload and removal calls can report
 * back to this fragment through onCompetition.
 */
public class ProfileFragment extends BaseMainFragment implements INetworkResponseCompetitionCallBack {

    /**
     * Created anew on each tap of the image container and kept in a field so that onActivityResult
     * can hand camera and gallery results back to it. It stays null until the first tap.
     */
    private ImagePicker imagePicker;
    private CommonActions commonActions;
    /**
     * Passed to uploadProfilePicApi, which fills it with the new image URL. observerImageUpload
     * then saves the URL and redraws the profile.
     */
    private MutableLiveData<String> profileImageLiveData;
    /**
     * Replaced by a fresh instance on every setupViewsForSubGroup run once a group is selected,
     * after the old observers are removed. It is null until that first run.
     */
    private MutableLiveData<ArrayList<Member>> subGroupsMutableLiveDataObserver;
    /**
     * Filled by getGroupMemberScoreApi when the profile tab is selected. A null value means no
     * score has arrived yet, which decides whether the shimmer is shown.
     */
    private MutableLiveData<ScoreByMemberResponseBean> scoreByMemberResponseBeanMutableLiveData;

    /**
     * Optional tab configuration. When it carries group tab menu data with a non-empty name, that
     * name becomes the toolbar title.
     */
    MainTabsViewPagerItem.MainTabMenu mainTabMenu;

    /**
     * With this constructor mainTabMenu stays null, so the title falls back to remote config or
     * the default string. The framework also uses this constructor when it re-creates a fragment.
     */
    public ProfileFragment() {
    }

    /**
     * Used when the tab is built from a menu entry, so initViews can take the title from it.
     */
    public ProfileFragment(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }

    @BindView(R.id.ivProfile)
    ImageView ivProfile;
    @BindView(R.id.ivGuestProfile)
    ImageView ivGuestProfile;
    @BindView(R.id.ivCamera)
    ImageView ivCamera;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvSelectedGroupName)
    TextView tvSelectedGroupName;
    @BindView(R.id.tvSocialPoints)
    TextView tvSocialPoints;
    @BindView(R.id.shimmerProgressSocialScore)
    ShimmerFrameLayout shimmerProgressSocialScore;
    @BindView(R.id.tvGroupMemberShipStatus)
    TextView tvGroupMemberShipStatus;
    @BindView(R.id.tvGroupJoinRequestsCount)
    TextView tvGroupJoinRequestsCount;
    @BindView(R.id.tvGroupMembersCount)
    TextView tvGroupMembersCount;
    @BindView(R.id.tvGroupContactsCount)
    TextView tvGroupContactsCount;
    @BindView(R.id.tvSmartContractsCount)
    TextView tvSmartContractsCount;
    @BindView(R.id.ivSmartContractPending)
    ImageView ivSmartContractPending;
    @BindView(R.id.tvSubGroupsCount)
    TextView tvSubGroupsCount;
    @BindView(R.id.ivarrowRightGroupRow)
    ImageView ivarrowRightGroupRow;
    @BindView(R.id.rowGroupSettings)
    View rowGroupSettings;
    @BindView(R.id.rowGroups)
    LinearLayout rowGroups;
    @BindView(R.id.rowSubGroups)
    LinearLayout rowSubGroups;
    @BindView(R.id.rowMembers)
    LinearLayout rowMembers;
    @BindView(R.id.tvMembersAdminLabel)
    TextView tvMembersAdminLabel;
    @BindView(R.id.rowJoinRequests)
    LinearLayout rowJoinRequests;
    @BindView(R.id.rowGroupProfile)
    LinearLayout rowGroupProfile;
    @BindView(R.id.rowSmartContracts)
    LinearLayout rowSmartContracts;
    @BindView(R.id.inguestlayout)
    View inguestlayout;
    @BindView(R.id.btnGuestSignIn)
    AppCompatButton btnGuestSignIn;
    @BindView(R.id.txtGuestSignup)
    AppCompatTextView txtGuestSignup;
    @BindView(R.id.nsparentdata)
    NestedScrollView nsparentdata;
    @BindView(R.id.llprofiledata)
    LinearLayoutCompat llprofiledata;
    @BindView(R.id.llguestgroupname)
    CardView llguestgroupname;
    @BindView(R.id.tvGuestSelectedGroupName)
    AppCompatTextView tvGuestSelectedGroupName;
    @BindView(R.id.llSignUpButtonCont)
    LinearLayout llSignUpButtonCont;
    @BindView(R.id.rowMemberProfile)
    CardView rowMemberProfile;
    @BindView(R.id.rowUserLanguage)
    View rowUserLanguage;
    @BindView(R.id.tvBusinessUnit)
    TextView tvBusinessUnit;
    @BindView(R.id.rowBusinessUnit)
    LinearLayout rowBusinessUnit;
    /**
     * This id comes from another module's R class, so the onClick switch has to match the same
     * qualified id.
     */
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.ivToolbarChatUnReadCountActiveIndicator)
    ImageView ivToolbarChatUnReadCountActiveIndicator;
    @BindView(R.id.rowLogout)
    CardView rowLogout;
    @BindView(R.id.llsocialscore)
    LinearLayoutCompat llsocialscore;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.tvGuestGroupMemberShipStatus)
    AppCompatTextView tvGuestGroupMemberShipStatus;

    /**
     * Injected in onCreate. It is used to persist UserConfig after the profile image changes.
     */
    @Inject
    PreferencesHelper preferencesHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferencesHelper is already set by the time
        // any later callback writes through it.
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity is cast to BaseActivity to reach its shared CommonActions. A host of
        // any other type would throw ClassCastException here.
        commonActions = ((BaseActivity) mBaseActivity).ca;

        // Both LiveData objects must exist before initObjects, because observerImageUpload and
        // observerSocialScore call observe on them.
        profileImageLiveData = new MutableLiveData<>();
        scoreByMemberResponseBeanMutableLiveData = new MutableLiveData<>();

        // Order matters. setupProfileViews, inside initObjects, makes the profile views visible
        // for non-guests, and the guest block below then overrides visibility for guests.
        initViews();
        initObjects();
        // Guests on the EBuild, NSCP or Lormetra flavors see only the guest layout. Only EBuild
        // also shows the selected-group card. Guests on any other flavor keep the normal profile
        // layout.
        if (UserConfig.getInstance().isGuestLogIn()) {
            if (AndroidApplication.Companion.isStemeXeEBuildFlavor() ||
                    AndroidApplication.Companion.isStemeXeNSCPFlavor() || AndroidApplication.Companion.isLormetraFlavor()
            ) {
                llprofiledata.setVisibility(View.GONE);
                nsparentdata.setVisibility(View.GONE);
                inguestlayout.setVisibility(View.VISIBLE);
                if (AndroidApplication.Companion.isStemeXeEBuildFlavor()) {
                    llguestgroupname.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    /**
     * Picks the toolbar title in this order: the tab menu name first, then the remote-config
     * profile menu name, then the default string. For example, a remote name "Me" combined with a
     * tab name "Account" gives "Account" before the Arabic display mapping is applied. It also
     * sets the chat button, score and ESP-row visibility.
     */
    private void initViews() {
        String defaultTitle = getString(R.string.title_profile);
        String profileMenuName = defaultTitle;
        if (RemoteConfigManager.getInstance().getAppMenuTitles() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getProfileMenuName())) {
            profileMenuName = RemoteConfigManager.getInstance().getAppMenuTitles().getProfileMenuName();
        }
        profileMenuName = (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData() != null && !CommonObjects.testEmpty(mainTabMenu.getGroupTabOrderMenuData().getName()) ? mainTabMenu.getGroupTabOrderMenuData().getName() : profileMenuName);
        profileMenuName = MainTabsManager.getInstance().getMenuDisplayNameByArabic(profileMenuName);
        tvToolbarTitle.setText(profileMenuName);
        // The chat button starts visible. handleViewsForBuildFlavor may then hide it again for
        // child accounts or when chat is disabled.
        ibToolbarRight.setVisibility(View.VISIBLE);
        // The points text stays hidden until a score is known, either from the cached group in
        // setupProfileViews or from the score observer.
        tvSocialPoints.setVisibility(View.GONE);
        rowUserLanguage.setVisibility(View.GONE);

        GroupsManager.getInstance().getAppAppearanceAddOn();
        // The member profile row depends on whether the ESP add-on is configured. onResume checks
        // this again each time the tab resumes.
        if (RequestsManager.getInstance().isEspAddOnConfigured()) {
            rowMemberProfile.setVisibility(View.VISIBLE);

        } else {
            rowMemberProfile.setVisibility(View.GONE);
        }
        handleViewsForBuildFlavor();
    }

    private void handleViewsForBuildFlavor() {
        AndroidApplication.Companion.isStemeXeAppFlavor();

        // Child accounts never get the chat button, whatever the chat preference says. INVISIBLE
        // keeps its space in the toolbar.
        if (UserConfig.getInstance().isChildAccount()) {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        } else {
            setChatIconEnable();
        }
    }

    /**
     * Chat button visibility follows the stored chat-enabled preference. INVISIBLE is used rather
     * than GONE, so the toolbar layout does not shift.
     */
    private void setChatIconEnable() {
        if (SharedPrefsUtil.getIsChatEnablePreference()) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Re-runs the child-account and chat-preference checks whenever app configuration changes, so
     * the chat button follows the new settings without reopening the tab.
     */
    @Subscribe
    public void onAppConfigChangeEvent(AppConfigChangeEvent event) {
        handleViewsForBuildFlavor();
    }

    /**
     * Draws the profile, group and sub-group views, then attaches the image and score observers.
     */
    private void initObjects() {
        setupProfileViews();
        setupViewsForGroup();
        setupViewsForSubGroup();
        observerImageUpload();
        observerSocialScore();

        // The StemeXe and Lormetra flavors hide the members row here, and nothing in this class
        // shows it again.
        if (AndroidApplication.Companion.isStemeXeFlavor() || AndroidApplication.Companion.isLormetraFlavor()) {
            rowMembers.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the name, formatted identity, avatar and social score from UserConfig and the selected
     * group. It is re-run after a name edit, an image upload or removal, a profile fetch and a
     * login from guest, so each step has to give the same result when repeated.
     */
    private void setupProfileViews() {
        // A guest who has signed up since the guest layout was shown gets the profile views back.
        if (!UserConfig.getInstance().isGuestLogIn()) {
            inguestlayout.setVisibility(View.GONE);
            nsparentdata.setVisibility(View.VISIBLE);
            llprofiledata.setVisibility(View.VISIBLE);
        }
        tvName.setText(UserConfig.getInstance().getFullName());
        // The identity is passed through getFormatedIdenedi first, and the result is then placed
        // into the profile-id format string.
        String id = String.format(commonActions.getResourceString(R.string.format_profile_id), CommonObjects.getFormatedIdenedi(UserConfig.getInstance().getIdentity()));
        tvId.setText(id);

        // The camera hint is reset first, so after an upload it does not stay visible next to the
        // new image. It is shown again only when a non-guest has no image.
        ivCamera.setVisibility(View.GONE);
        // Guests on these three flavors get their image in the guest avatar view, with a guest
        // placeholder. Everyone else gets it in the main avatar.
        if (UserConfig.getInstance().isGuestLogIn() && (AndroidApplication.Companion.isStemeXeEBuildFlavor() || AndroidApplication.Companion.isStemeXeNSCPFlavor() || AndroidApplication.Companion.isLormetraFlavor())) {
            GlideApp.with(this).load(UserConfig.getInstance().getImageProfile()).placeholder(R.drawable.guest_default_profile).into(ivGuestProfile);
        } else if (!CommonObjects.testEmpty(UserConfig.getInstance().getImageProfile())) {
            GlideApp.with(this).load(UserConfig.getInstance().getImageProfile()).into(ivProfile);
        } else {
            ivCamera.setVisibility(View.VISIBLE);
        }

        Member selectedGroup = GroupsManager.getInstance().getLormetraGroupObject();
        // Only a positive cached score is shown straight away. A score of zero leaves the points
        // text hidden until the score API fills scoreByMemberResponseBeanMutableLiveData.
        if (selectedGroup != null && selectedGroup.getSocialScore() > 0.00) {
            shimmerProgressSocialScore.setVisibility(View.GONE);
            tvSocialPoints.setVisibility(View.VISIBLE);

            // The cast drops the fraction before formatting. For example, a cached score of 12.7
            // is displayed as 12.
            ScoreByMemberResponseBean scoreByMemberResponseBean = new ScoreByMemberResponseBean((int) selectedGroup.getSocialScore());
            tvSocialPoints.setText(String.format
                    (commonActions.getResourceString(R.string.format_profile_social_points_count), scoreByMemberResponseBean.getFormattedMemberScore()));
        }
    }

    /**
     * Draws the selected group's name, role, counts and admin-only rows. If there is no group, or
     * its membership status is empty, the whole first block is skipped and the previous values
     * stay on screen. The flavor check at the end always runs.
     */
    private void setupViewsForGroup() {
        Member selectedGroup = GroupsManager.getInstance().getLormetraGroupObject();
        if (selectedGroup != null && !CommonObjects.testEmpty(selectedGroup.GroupMembershipStatus)) {
            // isAdmin compares the membership status against "admin" without regard to case. It
            // only controls the admin-only member count further down. The role label and the admin
            // rows come from getLoggedInUserRole instead.
            boolean isAdmin = selectedGroup.GroupMembershipStatus.equalsIgnoreCase("admin");

            tvSelectedGroupName.setText(selectedGroup.getProfile().getFirstName());

            if (UserConfig.getInstance().isGuestLogIn() && AndroidApplication.Companion.isStemeXeEBuildFlavor()) {
                tvGuestSelectedGroupName.setText(selectedGroup.getProfile().getFirstName());
            }
            //set group membership status
            rowGroupSettings.setVisibility(View.VISIBLE);
            // Both admin rows are shown first and then hidden unless the role is FULL_CONTROL.
            // That way a re-run after a role change restores them for full-control users.
            rowJoinRequests.setVisibility(View.VISIBLE);
            int role = GroupsManager.getInstance().getLoggedInUserRole();

            if (role == GroupsManager.FULL_CONTROL) {
                tvGroupMemberShipStatus.setText(commonActions.getResourceString(R.string.label_admin));
            } else if (role == GroupsManager.CONTENT_CREATOR) {
                tvGroupMemberShipStatus.setText(commonActions.getResourceString(R.string.content_creator));
                rowJoinRequests.setVisibility(View.GONE);
                rowGroupSettings.setVisibility(View.GONE);
            } else {
                tvGroupMemberShipStatus.setText(commonActions.getResourceString(R.string.label_member));
                rowJoinRequests.setVisibility(View.GONE);
                rowGroupSettings.setVisibility(View.GONE);
            }

            // The count is cleared first, so a group whose Records is null shows blank text rather
            // than the count left from a previously drawn group.
            tvGroupContactsCount.setText("");
            if (selectedGroup.Records != null) {
                tvGroupContactsCount.setText(String.valueOf(selectedGroup.Records.size()));
            }

            tvMembersAdminLabel.setText(commonActions.getResourceString(R.string.label_profile_members));
            if (selectedGroup.GroupSummary != null) {
                tvGroupMembersCount.setText(selectedGroup.GroupSummary.getNumberOfMembers());
            }
            // A non-admin in a group whose member list is AdminOnly and whose member count is
            // hidden sees the label "admins" and the admin count instead.
            // onGroupSummeryFetchedEvent applies the same rule when a new summary arrives.
            if (!isAdmin && selectedGroup.GroupSettings != null && selectedGroup.GroupSettings.MemberListVisibility.equals("AdminOnly") && selectedGroup.GroupSettings.isHideNumberOfMembers()) {
                tvMembersAdminLabel.setText(commonActions.getResourceString(R.string.label_profile_admins));
                if (selectedGroup.GroupSummary != null) {
                    tvGroupMembersCount.setText(String.valueOf(selectedGroup.GroupSummary.getNumberOfAdmins()));
                }
            }
            if (selectedGroup.GroupSummary != null) {
                tvGroupJoinRequestsCount.setText(String.valueOf(selectedGroup.GroupSummary.getNumberOfRequests()));
            }
            // The smart contracts row is shown only when contractIds is non-empty, and then shows
            // the number of contract ids. The pending icon is always hidden here.
            rowSmartContracts.setVisibility(View.GONE);
            ivSmartContractPending.setVisibility(View.GONE);
            if (selectedGroup.contractIds != null && selectedGroup.contractIds.size() > 0) {
                rowSmartContracts.setVisibility(View.VISIBLE);
                tvSmartContractsCount.setText(String.valueOf(selectedGroup.contractIds.size()));
            }
        }

        // The group row loses its arrow and is disabled on every flavor that is not the StemeXe
        // app, and on the listed StemeXe sub-flavors. Nothing in this class enables it again.
        if (!AndroidApplication.Companion.isStemeXeAppFlavor() || AndroidApplication.Companion.isStemeXeAlberwazFlavor() ||
                AndroidApplication.Companion.isStemeXevvipbahrainFlavor() || AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor() ||
                AndroidApplication.Companion.isMyDayFlavor() || AndroidApplication.Companion.isStemeXeNSCPFlavor() || AndroidApplication.Companion.isStemeXeAMSFlavor()
        ) {
            ivarrowRightGroupRow.setVisibility(View.GONE);
            rowGroups.setEnabled(false);
        }
    }

    /**
     * Asks GroupsManager for the selected group's sub-groups and shows the row with a count of the
     * active ones. It also wires the sub-group and business-unit rows to open the sub-groups
     * screen.
     */
    private void setupViewsForSubGroup() {

        // On a re-run this check reads the previous LiveData. A row that was already showing
        // therefore stays visible while the new request is in flight.
        if (subGroupsMutableLiveDataObserver == null || subGroupsMutableLiveDataObserver.getValue() == null) {
            rowSubGroups.setVisibility(View.GONE);
        }

        if (GroupsManager.getInstance().getLormetraGroupObject() != null) {
            // Observers tied to the activity are removed before the field is replaced. Without
            // this, repeated calls (tab selection, returning from the sub-groups screen) would
            // leave old observers attached to the discarded LiveData.
            if (subGroupsMutableLiveDataObserver != null) {
                subGroupsMutableLiveDataObserver.removeObservers(mBaseActivity);
            }
            subGroupsMutableLiveDataObserver = new MutableLiveData<>();
            // The completion callback is empty, so results reach this screen only through the
            // LiveData observer below. On a failure the row keeps its previous state.
            GroupsManager.getInstance().
                    getSubGroupsByParentGroupId(GroupsManager.getInstance()
                                    .getLormetraGroupObject().Idenedi,
                            "UserType", true,
                            false, subGroupsMutableLiveDataObserver, (requestType, error, responseBean) -> {
                            });

            subGroupsMutableLiveDataObserver.observe(mBaseActivity,
                    members -> {
                        if (members != null && members.size() > 0) {
                            rowSubGroups.setVisibility(View.VISIBLE);
                            int activeSubGroupCount = 0;
                            // Only the exact statuses "Admin" and "Member" count, and the match is
                            // case-sensitive, unlike isAdmin. For example, statuses [Admin,
                            // Pending, Member] give 2, and the count text is hidden when the
                            // result is 0.
                            for (Member member : members) {
                                if (!CommonObjects.testEmpty(member.GroupMembershipStatus)
                                        && (member.GroupMembershipStatus.equals("Admin")
                                        || member.GroupMembershipStatus.equals("Member"))) {
                                    activeSubGroupCount++;
                                }
                            }
                            if (activeSubGroupCount > 0) {
                                tvSubGroupsCount.setVisibility(View.VISIBLE);
                                tvSubGroupsCount.setText(String.valueOf(activeSubGroupCount));
                            } else {
                                tvSubGroupsCount.setVisibility(View.GONE);
                            }
                            // The same active count also drives the business-unit label, so both
                            // rows always show the same number.
                            if (activeSubGroupCount > 0) {
                                tvBusinessUnit.setVisibility(View.VISIBLE);
                                tvBusinessUnit.setText(String.valueOf(activeSubGroupCount));
                            } else {
                                tvBusinessUnit.setVisibility(View.GONE);
                            }
                        }
                    });

            // The list is read from the LiveData at tap time, so the latest result is passed on.
            // It is null if no result has arrived yet.
            rowSubGroups.setOnClickListener(v -> {
                Intent intent = new Intent(mBaseActivity, SubGroupsActivity.class);
                intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FORM_USER_PROFILE, true);
                intent.putParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_SUB_GROUPS_LIST, subGroupsMutableLiveDataObserver.getValue());
                startActivityForResult(intent, IdenediEnums.REQ_SUB_GROUPS_ACTIVITY);
            });

            rowBusinessUnit.setOnClickListener(v -> {
                Intent intent = new Intent(mBaseActivity, SubGroupsActivity.class);
                intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FORM_USER_PROFILE, true);
                intent.putExtra(IdenediEnums.KEY_EXTRA_IS_BUSINESS_UNIT, true);
                intent.putParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_SUB_GROUPS_LIST, subGroupsMutableLiveDataObserver.getValue());
                startActivityForResult(intent, IdenediEnums.REQ_SUB_GROUPS_ACTIVITY);
            });
        }
    }

    /**
     * A non-empty uploaded URL is stored in UserConfig, persisted through preferencesHelper, and
     * the profile is then redrawn. An empty or null URL is ignored.
     */
    private void observerImageUpload() {
        profileImageLiveData.observe(mBaseActivity, responseUrl -> {
            if (!CommonObjects.testEmpty(responseUrl)) {
                UserConfig.getInstance().setImageProfile(responseUrl);
                preferencesHelper.setUserConfigObject(UserConfig.getInstance());
                setupProfileViews();
            }
        });
    }

    /**
     * The observer uses responseBean without a null check. It replaces the shimmer with the
     * formatted score.
     */
    private void observerSocialScore() {
        scoreByMemberResponseBeanMutableLiveData.observe(mBaseActivity, responseBean -> {
            shimmerProgressSocialScore.setVisibility(View.GONE);
            tvSocialPoints.setVisibility(View.VISIBLE);
            tvSocialPoints.setText(String.format
                    (commonActions.getResourceString(R.string.format_profile_social_points_count), responseBean.getFormattedMemberScore()));
        });
    }

    /**
     * When offline it returns without showing progress. Otherwise the server's answer arrives in
     * onCompetition, which hides the progress and clears the image.
     */
    private void removeProfilePicFromServer() {
        if (!isNetworkConnected()) {
            return;
        }
        showProgress();
        ProfileManager.getInstance().removeProfilePicApi(null, this);
    }

    /**
     * Progress is hidden in onCompetition. The new URL itself is delivered through
     * profileImageLiveData.
     */
    private void setProfilePicToServer(File imageFile) {
        showProgress();
        ProfileManager.getInstance().uploadProfilePicApi(null, imageFile, profileImageLiveData, this);
    }

    /**
     * The result goes to the image picker first, so camera and gallery picks are processed before
     * anything else. A successful group-settings result redraws the group views. A non-OK result
     * from the sub-groups screen reloads the sub-groups.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imagePicker != null) {
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IdenediEnums.REQ_GROUP_SETTINGS_ACTIVITY) {
                setupViewsForGroup();
            }
        } else {
            if (requestCode == IdenediEnums.REQ_SUB_GROUPS_ACTIVITY) {
                setupViewsForSubGroup();
            }
        }
    }

    /**
     * Does nothing when the current locale's language already equals the chosen code ("en" or
     * "ar"). Otherwise it saves the preference, marks that the app should land on the profile tab,
     * starts a new main tabs screen and posts FinishActivityEvent on the bus.
     */
    private void onLanguageChanged(String languageSelected) {
        if (LocaleManager.getLocale(mBaseActivity.getResources()).getLanguage().equals(languageSelected)) {
            return;
        }
        LocaleManager.setNewUserPreferredLang(mBaseActivity, languageSelected);
        AndroidApplication.Companion.setShouldLandToProfile(true);
        startActivity(MainTabsActivity.callingIntent(mBaseActivity));
        BusProvider.bus().post(new FinishActivityEvent());
    }

    /**
     * true opens sign-in and false opens sign-up. Tagging the request with
     * RequiresLoginAction.PROFILE is what lets onUserLoggedInFromGuestEvent react when the user
     * comes back.
     */
    private void startActivity(boolean isCameForSignIn) {
        Intent intent = new Intent(getContext(), AuthenticatorActivity.class);
        intent.putExtra(IdenediEnums.KEY_IS_CAME_FOR_SIGN_IN, isCameForSignIn);
        intent.putExtra(IdenediEnums.KEY_ACTION_WHICH_REQUIRES_LOGIN, RequiresLoginAction.PROFILE);
        startActivity(intent);
    }


    /**
     * A single ButterKnife handler for every listed id. An id with no matching case falls to
     * default and does nothing.
     */
    @OnClick({R.id.rowGroupProfile, R.id.rowGroupSettings, R.id.rowGroups,
            R.id.rowJoinRequests, R.id.rowMembers, R.id.rowSmartContracts,
            R.id.rowInviteFriends, R.id.rowMenuCustomization, R.id.rowAccountSettings,
            R.id.rowLogout, R.id.flImageCont, com.lormetra.exceedersattachments.R.id.ibToolbarRight, R.id.rowContacts,
            R.id.tvName, R.id.btnGuestSignIn, R.id.txtGuestSignup, R.id.llguestgroupname, R.id.rowUserLanguage, R.id.rowMemberProfile
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGuestSignIn:
                startActivity(true);
                break;
            case R.id.rowMemberProfile:
                // The ESP library is configured for this activity before its profile details
                // screen is opened.
                RequestsManager.getInstance().setupConfigESPLib(mBaseActivity, true);
                startActivity(new Intent(requireContext(), ESP_LIB_ProfileDetails.class));
                break;
            case R.id.txtGuestSignup:
                startActivity(false);
                break;
            case R.id.llguestgroupname:
                mBaseActivity.startActivity(new Intent(mBaseActivity, EbuildDomainsActivity.class).putExtra("isComingFromProfile", true));
                break;
            case R.id.flImageCont:
                // Each tap replaces the picker, so onActivityResult always forwards to the latest
                // one. The callback either removes the image on the server or uploads the picked
                // file.
                imagePicker = new ImagePicker(mBaseActivity, this, commonActions.getResourceString(R.string.dialog_title_profile_profile_photo), (imageFile, isRemove, errMsg) -> {
                    if (isRemove) {
                        removeProfilePicFromServer();
                    } else {
                        setProfilePicToServer(imageFile);
                    }
                });
                // The remove option is offered only when the user already has a profile image URL.
                imagePicker.showImagePickerDialog(!CommonObjects.testEmpty(UserConfig.getInstance().getImageProfile()));
                break;
            case R.id.tvName:
                EditProfileNameDialogFragment editProfileNameDialogFragment = EditProfileNameDialogFragment.newInstance(mBaseActivity);
                // Once the name is edited, setupProfileViews runs again so the new name shows
                // straight away.
                editProfileNameDialogFragment.setEditProfileListener(this::setupProfileViews);
                editProfileNameDialogFragment.show(mBaseActivity.getSupportFragmentManager(), "");
                break;
            // EBuild opens the domain picker and other flavors open the group chooser. On flavors
            // where setupViewsForGroup disabled this row, a tap never gets here.
            case R.id.rowGroups: {
                if (AndroidApplication.Companion.isStemeXeEBuildFlavor()) {
                    mBaseActivity.startActivity(new Intent(mBaseActivity, EbuildDomainsActivity.class).putExtra("isComingFromProfile", true));

                } else {
                    mBaseActivity.startActivity(ChooseGroupActivity.callingIntent(mBaseActivity, false));
                }

            }
            break;
            case R.id.rowGroupSettings:
                // Started from the host activity with REQ_GROUP_SETTINGS_ACTIVITY. That request
                // code is the one onActivityResult checks before redrawing the group.
                mBaseActivity.startActivityForResult(new Intent(mBaseActivity, GroupSettingsAndCreationActivity.class), IdenediEnums.REQ_GROUP_SETTINGS_ACTIVITY);
                break;
            case R.id.rowMembers:
                startActivity(new Intent(mBaseActivity, GroupMembersAdminsTabsActivity.class));
                break;
            case R.id.rowLogout:
                mBaseActivity.logout();
                break;
            case R.id.rowAccountSettings:
                startActivity(new Intent(mBaseActivity, AccountSettingsActivity.class));
                break;
            case R.id.rowMenuCustomization:
                startActivity(new Intent(mBaseActivity, TabCustomizationActivityWithDivider.class));
                break;
            case R.id.rowJoinRequests:
                startActivity(new Intent(mBaseActivity, GroupJoinRequestsActivity.class));
                break;
            case R.id.rowSmartContracts:
                startActivity(new Intent(mBaseActivity, SmartContractsActivity.class));
                break;
            case R.id.rowInviteFriends:
                GroupsManager.getInstance().inviteMemberToApp(mBaseActivity, null);
                break;
            case R.id.rowGroupProfile:
                showProgress();
                break;
            case com.lormetra.exceedersattachments.R.id.ibToolbarRight:
                // Guests are sent to the login-required flow instead of chat, and the method
                // returns right away.
                if(UserConfig.getInstance().isGuestLogIn()){
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                    return;
                }
                ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity);
                break;
            case R.id.rowContacts:
                startActivity(new Intent(mBaseActivity, ContactsActivity.class));
                break;
            case R.id.rowUserLanguage:
                // Each menu item carries a tag that the listener maps to a language code,
                // "english" to "en" and "arabic" to "ar". Any other tag leaves the language
                // unchanged.
                ArrayList<AppManager.DynamicBottomSheetMenuItem> menuItems = new ArrayList<>();
                menuItems.add(new AppManager.DynamicBottomSheetMenuItem
                        (commonActions.getResourceString(R.string.label_english), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "english"));
                menuItems.add(new AppManager.DynamicBottomSheetMenuItem
                        (commonActions.getResourceString(R.string.label_arabic_landing), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "arabic"));
                AppManager.getInstance().showDynamicBottomSheetOptionMenu(mBaseActivity, menuItems, bottomSheetActionTapListener -> {
                    String languageSelected = "";
                    switch (bottomSheetActionTapListener.getTag()) {
                        case "english":
                            languageSelected = "en";
                            onLanguageChanged(languageSelected);
                            break;
                        case "arabic":
                            languageSelected = "ar";
                            onLanguageChanged(languageSelected);
                            break;
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Sets the score section's visibility from the group's show-members-score setting, using
     * INVISIBLE so the space is kept. It then asks for fresh group data, rechecks the ESP add-on
     * and redraws the group from the cached object.
     */
    @Override
    public void onResume() {
        super.onResume();
        Member selectedGroup = GroupsManager.getInstance().getLormetraGroupObject();
        if (selectedGroup != null && selectedGroup.GroupSettings != null && selectedGroup.GroupSettings.isShowMembersScore()) {
            llsocialscore.setVisibility(View.VISIBLE);
        } else {
            llsocialscore.setVisibility(View.INVISIBLE);
        }
        // The fetch is not awaited. setupViewsForGroup below draws from the cached group, and
        // newer data is applied when the bus handlers in this class run.
        GroupsManager.getInstance().fetchSelectedGroupData(mBaseActivity, false, null);
        if (RequestsManager.getInstance().isEspAddOnConfigured()) {
            RequestsManager.getInstance().setupConfigESPLib((BaseActivity) requireActivity(), true);
            rowMemberProfile.setVisibility(View.VISIBLE);
        } else {
            rowMemberProfile.setVisibility(View.GONE);
        }

        setupViewsForGroup();
    }

    /**
     * Redraws the name, image and score whenever a profile fetch is announced on the bus.
     */
    @Subscribe
    public void onProfileDataUpdateEvent(ProfileDataFetchedEvent profileDataFetchedEvent) {
        setupProfileViews();
    }

    /**
     * Only the selected-group refresh event redraws the group rows. Other anonymous event types
     * are ignored.
     */
    @Subscribe
    public void onAnonymousTypeEventEvent(AnonymousTypeEvent anonymousTypeEvent) {
        if (anonymousTypeEvent.getAnonymousEventType() == AnonymousTypeEvent.AnonymousEventType.SELECTED_GROUP_DATA_REFRESHED) {
            setupViewsForGroup();
        }
    }

    /**
     * Runs only when the profile tab is selected. It refreshes the group and sub-group views,
     * requests the member score and fetches the user profile.
     */
    @Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent event) {
        if (event.getTabType() == MainTabsViewPagerItem.MainTabType.PROFILE) {
            GroupsManager.getInstance().fetchSelectedGroupData(mBaseActivity, false, null);
            if (GroupsManager.getInstance().getLormetraGroupObject() != null) {
                setupViewsForGroup();
                setupViewsForSubGroup();

                // The shimmer replaces the points text only when no API score has arrived yet and
                // the cached group score is exactly zero.
                if (scoreByMemberResponseBeanMutableLiveData.getValue() == null
                        && GroupsManager.getInstance().getLormetraGroupObject().getSocialScore() == 0.00) {
                    tvSocialPoints.setVisibility(View.GONE);
                    shimmerProgressSocialScore.setVisibility(View.VISIBLE);
                }
                // Requests the score for the remote-config group id and the user's identity. The
                // callback hides the shimmer on success and on error alike, while the value itself
                // comes through the LiveData observer.
                GroupsManager.getInstance().getGroupMemberScoreApi
                        (RemoteConfigManager.getInstance().getGroupSettings().getIdenedi(), UserConfig.getInstance().getIdentity(),
                                scoreByMemberResponseBeanMutableLiveData, (requestType, error, responseBean1) -> {
                                    shimmerProgressSocialScore.setVisibility(View.GONE);
                                    tvSocialPoints.setVisibility(View.VISIBLE);
                                });
            }
            ProfileManager.getInstance().getUserProfileApi();
        }
    }

    /**
     * Only a login started from this tab (action PROFILE) redraws the profile and posts a tab
     * change back to the profile tab.
     */
    @Subscribe
    public void onUserLoggedInFromGuestEvent(UserLoggedInFromGuestEvent event) {
        if (event.getActionWasPerformed() == RequiresLoginAction.PROFILE) {
            setupProfileViews();
            BusProvider.bus().post(new MainTabsChangeEvent
                    (null, MainTabsViewPagerItem.MainTabType.PROFILE, false, 0));
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_profile;
    }

    /**
     * Receives the results of both the upload and the removal calls, because this fragment was
     * passed as the callback to both. Progress is hidden for every result and errors are shown.
     * Successful uploads are handled through profileImageLiveData instead.
     */
    @Override
    public void onCompetition(int requestType, com.belralor.lormetra.core.ion.Error error, BaseNetworkResponseBean responseBean) {
        hideProgress();
        if (error != null) {
            commonActions.showError(error);
        } else {
            // 25: response to the profile picture removal request
            if (requestType == 25) {
                // The image is cleared explicitly because, with an empty URL, setupProfileViews
                // takes the camera branch, which never touches ivProfile. Without this the old
                // picture would stay visible.
                ivProfile.setImageDrawable(null);
                UserConfig.getInstance().setImageProfile("");
                preferencesHelper.setUserConfigObject(UserConfig.getInstance());
                setupProfileViews();
            }
        }
    }

    /**
     * The unread indicator is shown only when the event asks for it and chat is enabled in
     * preferences. A null event changes nothing.
     */
    @Subscribe()
    public void showOrHideChatMessageUnReadCountIndicatorEvent(ShowOrHideUnReadChatMessageCountEvent event) {
        AppLogger.INSTANCE.d("showOrHideChatMessageUnReadCountIndicatorEvent", "CALLED From Profile Tab");
        if (event != null) {
            if (event.isShow() && SharedPrefsUtil.getIsChatEnablePreference()) {
                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.VISIBLE);
            } else {
                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Applies a newly fetched group summary to the member and join-request counts. It uses
     * isLoggedInUserIsFulControlAdmin, not the membership status, for the admin-only rule, and it
     * leaves the members or admins label text as setupViewsForGroup set it.
     */
    @Subscribe
    public void onGroupSummeryFetchedEvent(GroupSummeryFetchedEvent event) {
        if (event != null && event.getGroupSummary() != null) {
            GroupSummary groupSummary = event.getGroupSummary();
            tvGroupMembersCount.setText(groupSummary.getNumberOfMembers());
            if (!GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin() && GroupsManager.getInstance().getLormetraGroupObject() != null && GroupsManager.getInstance().getLormetraGroupObject().GroupSettings != null && GroupsManager.getInstance().getLormetraGroupObject().GroupSettings.MemberListVisibility.equals("AdminOnly") && GroupsManager.getInstance().getLormetraGroupObject().GroupSettings.isHideNumberOfMembers()) {
                tvGroupMembersCount.setText(String.valueOf(groupSummary.getNumberOfAdmins()));
            }
            tvGroupJoinRequestsCount.setText(String.valueOf(groupSummary.getNumberOfRequests()));
        }
    }
}
