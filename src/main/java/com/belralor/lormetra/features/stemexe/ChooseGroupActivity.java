/*
 * Shows the groups the logged-in user belongs to and lets them filter the list, pick one, search
 * for another group or create a new one. At startup the non-empty GroupsManager cache is shown
 * directly; otherwise group ids are fetched for the app id. Sub-group ids are dropped, and the
 * remaining ids are resolved to profiles in batches of 25 on a background thread. The results are
 * turned into Member objects carrying their sub-group ids and are cached once every id has
 * arrived. An adapter data observer chooses between the list, a search-empty view and a
 * choose-group empty view. The inherited isNetworkConnected flag gates searching, refreshing and
 * fetching.
 */
package com.belralor.lormetra.features.stemexe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupSummary;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.UserBean;
import com.belralor.lormetra.core.ion.responsebeans.members.UsersBasicProfileResponseBean;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MembersManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.profile.groups.GroupSettingsAndCreationActivity;
import com.belralor.lormetra.features.others.busevents.FinishActivityEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperation;

public class ChooseGroupActivity extends BaseActivity {

    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.llParent)
    LinearLayout llParent;

    @BindView(R.id.etSearch)
    EditText etSearch;

    @BindView(R.id.ibClear)
    ImageButton ibClear;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.rvGroupsList)
    RecyclerView rvGroupsList;

    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;

    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;

    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;

    @BindView(R.id.btnEmptyAction)
    Button btnEmptyAction;

    @BindView(R.id.btnEmptyAction2)
    Button btnEmptyAction2;

    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;

    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;

    @BindView(R.id.llChooseGroupEmptyView)
    View llChooseGroupEmptyView;

    @BindView(R.id.llContentView)
    View llContentView;

    @BindView(R.id.btnSearchExistingGroup)
    Button btnEmptySearchExistingGroup;

    @BindView(R.id.btnCreateGroup)
    Button btnEmptyCreateGroup;

    @BindView(R.id.btnCreateAGroup)
    Button btnCreateAGroup;

    @BindView(R.id.btnJoinAnotherGroup)
    Button btnJoinAnotherGroup;

    @BindView(R.id.llJoinAnotherGroup)
    LinearLayout llJoinAnotherGroup;

    @BindView(R.id.searchView)
    View searchView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private LinearLayoutManager linearLayoutManager;
    private int skip = 0;
    private int top = 20;
    /**
     * The current filter text. An empty value means no filter, and the data observer uses this to
     * choose which empty view to show.
     */
    private String searchValue = "";
    private boolean shouldLoadMore;
    private ChooseGroupRecyclerAdapter adapter;
    /**
     * Id of the group already selected, read from preferences. Tapping that group in the list does
     * nothing.
     */
    String prefsStemeXeGroupId;
    private boolean isCameFromLoginScreen;
    private boolean isCameFromRegistrationScreen;
    private boolean isLoadingMore;

    /**
     * Holds the ids from the latest fetch. extractSubGroupIdsOfParentGroupFromAllGroupIds reads it
     * again later, so it must still hold that fetch's ids while profiles are processed.
     */
    MutableLiveData<ArrayList<String>> loggedInUserGroupsIdsMutableLiveData;

    /**
     * Only the login flag is set here, so the registration flag read in onCreate stays false for
     * intents built by this method.
     */
    public static Intent callingIntent(Context context, boolean isCameFromLoginScreen) {
        Intent intent = new Intent(context, ChooseGroupActivity.class);
        intent.putExtra(IdenediEnums.KEY_CHOOSE_GROUP_IS_CAME_FROM_LOGIN, isCameFromLoginScreen);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The preference and both extras are read before initViews and initObjects, because the
        // title, the back button and the adapter settings all depend on them.
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        prefsStemeXeGroupId = preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_STEMEXE_SELECTED_GROUP_ID());
        isCameFromLoginScreen = getIntent().getBooleanExtra(IdenediEnums.KEY_CHOOSE_GROUP_IS_CAME_FROM_LOGIN, false);
        isCameFromRegistrationScreen = getIntent().getBooleanExtra(IdenediEnums.KEY_CHOOSE_GROUP_IS_CAME_FROM_REGISTRATION, false);
        initViews();
        initObjects();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_choose_a_group;
    }

    /**
     * The filter area, search bar and join row start hidden, and the data observer reveals them
     * once the list has items.
     */
    private void initViews() {

        ibToolbarRight.setVisibility(View.INVISIBLE);
        String title = ca.getResourceString(R.string.title_group);
        if (isCameFromLoginScreen) {
            title = ca.getResourceString(R.string.title_choose_a_group);
        }

        tvToolbarTitle.setText(title);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());

        // Coming from registration hides back here, and onBackPressedSupport also ignores back
        // presses.
        if (isCameFromRegistrationScreen)
            ibToolbarBack.setVisibility(View.INVISIBLE);

        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_desc_stemexe_groups_are_loading));
        setupKeyboardHideListener(llParent);

        flFilterView.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        llJoinAnotherGroup.setVisibility(View.GONE);
    }

    private void initObjects() {
        setupSearchView();
        setupRefreshLayout();
        setupAdapter();
    }

    private void setupSearchView() {
        etSearch.setHint(ca.getResourceString(R.string.hint_search_groups));
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // While offline, typing neither filters the list nor toggles the clear button.
                if (!isNetworkConnected) return;

                if (CommonObjects.testEmpty(charSequence.toString()))
                    ibClear.setVisibility(View.GONE);
                else
                    ibClear.setVisibility(View.VISIBLE);

                // searchValue is stored before filtering so that the data observer, which runs
                // after the filter updates the adapter, sees the new text.
                searchValue = charSequence.toString();
                adapter.setSearchValue(searchValue);
                adapter.getFilter().filter(searchValue);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {

            // A pull is cancelled at once when offline or while isLoadingMore is set; otherwise it
            // reloads the full list from the server.
            if (!isNetworkConnected || isLoadingMore) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            fetchGroupsFromServer(true);
        });
    }

    private void setupAdapter() {

        linearLayoutManager = new LinearLayoutManager(this);
        rvGroupsList.setLayoutManager(linearLayoutManager);

        adapter = new ChooseGroupRecyclerAdapter();
        adapter.setForMyGroups(true);
        adapter.setPrefsStemeXeGroupId(prefsStemeXeGroupId);
        adapter.setCameFromLoginScreen(isCameFromLoginScreen);

        // Every data change first resets the three containers, then picks one. With no items and
        // no filter, the choose-group view on white is shown. With no items under a filter, the
        // no-result banner is shown. With items, the list, search bar and join row are shown.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                llContentView.setVisibility(View.VISIBLE);
                llEmptyView.setVisibility(View.GONE);
                llChooseGroupEmptyView.setVisibility(View.GONE);

                if (adapter.getItemCount() == 0) {

                    if (CommonObjects.testEmpty(searchValue)) {

                        llContentView.setVisibility(View.GONE);
                        llChooseGroupEmptyView.setVisibility(View.VISIBLE);
                        llParent.setBackgroundColor(ca.getResourceColor(R.color.white));

                        // Group creation is offered only in the StemeXe flavor and only to
                        // non-child accounts, and the same test is repeated in the other branches.
                        if (!AndroidApplication.Companion.isStemeXeAppFlavor() || UserConfig.getInstance().isChildAccount()) {
                            btnEmptyCreateGroup.setVisibility(View.GONE);
                        }

                        // The empty-view buttons delegate to the main buttons, so all join and
                        // create logic stays in onClickListener.
                        btnEmptySearchExistingGroup.setOnClickListener(view -> btnJoinAnotherGroup.performClick());
                        btnEmptyCreateGroup.setOnClickListener(view -> btnCreateAGroup.performClick());

                        return;
                    }

                    btnEmptyAction.setVisibility(View.GONE);
                    btnEmptyAction2.setVisibility(View.GONE);
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    ivEmpty.setVisibility(View.VISIBLE);

                    if (!CommonObjects.testEmpty(searchValue)) {
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));

                    } else {
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_stemexe_empty_groups_not_joined));
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state_group));
                        searchView.setVisibility(View.GONE);
                        llJoinAnotherGroup.setVisibility(View.GONE);
                        btnEmptyAction.setVisibility(View.VISIBLE);
                        btnEmptyAction2.setVisibility(View.VISIBLE);

                        btnEmptyAction.setText(ca.getResourceString(R.string.btn_join_a_group));
                        btnEmptyAction2.setText(ca.getResourceString(R.string.btn_create_a_group));

                        if (!AndroidApplication.Companion.isStemeXeAppFlavor() || UserConfig.getInstance().isChildAccount()) {
                            btnEmptyAction2.setVisibility(View.GONE);
                        }

                        btnEmptyAction.setOnClickListener(view -> btnJoinAnotherGroup.performClick());
                        btnEmptyAction2.setOnClickListener(view -> btnCreateAGroup.performClick());
                    }
                    llEmptyView.setVisibility(View.VISIBLE);

                } else {

                    llChooseGroupEmptyView.setVisibility(View.GONE);

                    llParent.setBackgroundColor(ca.getResourceColor(R.color.colorScreensBackground));

                    searchView.setVisibility(View.VISIBLE);
                    llJoinAnotherGroup.setVisibility(View.VISIBLE);

                    if (!AndroidApplication.Companion.isStemeXeAppFlavor() || UserConfig.getInstance().isChildAccount()) {
                        btnCreateAGroup.setVisibility(View.GONE);
                    } else {
                        btnCreateAGroup.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

        // The keyboard is hidden on every tap, but choosing the group that is already selected is
        // ignored. Any other group is handed to GroupsManager.
        adapter.setAdapterListener((position, member) -> {

            ca.hideKeyboard(this);
            if (member.Idenedi.equals(prefsStemeXeGroupId)) {
                return;
            }

            GroupsManager.getInstance().onChooseAGroup(member, this);
        });

        rvGroupsList.setAdapter(adapter);

        // A non-empty cache is shown without a network call. A missing or empty cache triggers a
        // fetch with the refresh spinner.
        if (GroupsManager.getInstance().getLoggedInUserCacheGroupsList() != null
                && GroupsManager.getInstance().getLoggedInUserCacheGroupsList().size() > 0) {
            adapter.setRefreshList(getCacheGroupsList());
        }else {
            fetchGroupsFromServer(true);
        }
    }

    private ArrayList<Member> getCacheGroupsList() {
        // The cache is copied into a new list, so changes the adapter makes to its list do not
        // alter the cached list itself.
        return new ArrayList<>(GroupsManager.getInstance().getLoggedInUserCacheGroupsList());
    }

    private void fetchGroupsFromServer(boolean isRefreshingFromTop) {

        // Offline, nothing is requested, but notifyDataSetChanged still runs the data observer so
        // the right empty or content view appears for the current items.
        if(!isNetworkConnected)  {
            adapter.notifyDataSetChanged();
            return;
        }

        mSwipeRefreshLayout.setRefreshing(isRefreshingFromTop);

        // A fresh LiveData per call means the observer below reacts only to this request's ids.
        loggedInUserGroupsIdsMutableLiveData = new MutableLiveData<>();

        // This callback only handles errors by stopping the spinner and showing the message, while
        // the ids themselves arrive through the LiveData.
        GroupsManager.getInstance().fetchGroupsByAppId(AndroidApplication.Companion.getFlavorAppId(),  loggedInUserGroupsIdsMutableLiveData, (status, errorMessage, data) -> {

            if (errorMessage != null) {
                mSwipeRefreshLayout.setRefreshing(false);
                ca.showError(errorMessage);
            }
        });

        loggedInUserGroupsIdsMutableLiveData.observe(ChooseGroupActivity.this, groupsIdsList -> {

            // Example: the ids A, A_1, A_2 and B keep only A and B here, and A_1 and A_2 are
            // attached to A later as its sub-groups.
            if (groupsIdsList != null && groupsIdsList.size() > 0) {

                ArrayList<String> allGroupsIDs = new ArrayList<>();

                // Sub-group ids contain "_"; only parent groups are fetched here
                for (String id : groupsIdsList) {

                    if (!id.contains("_")) {
                        allGroupsIDs.add(id);
                    }
                }

                fetchMembersFullDataFromServer(allGroupsIDs);

            } else {

                mSwipeRefreshLayout.setRefreshing(false);
                // No ids at all stops the spinner and hands the adapter a null list.
                adapter.setRefreshList(null);
            }

        });

    }

    // Splits the list into consecutive sublists of at most L elements
    private <T> List<List<T>> chopped(List<T> list, final int L) {
        // Example: 60 ids with L equal to 25 give parts of 25, 25 and 10. Each part is copied out
        // of subList so it does not depend on the source list. An empty list gives no parts, and L
        // must be positive for the loop to advance.
        List<List<T>> parts = new ArrayList<List<T>>();
        final int N = list.size();
        for (int i = 0; i < N; i += L) {
            parts.add(new ArrayList<T>(
                    list.subList(i, Math.min(N, i + L)))
            );
        }
        return parts;
    }

    private void fetchMembersFullDataFromServer(List<String> allGroups) {

        // This list is shared by every batch's observer. All of them run on the main thread, so
        // additions happen one at a time.
        ArrayList<Member> finalMemberList = new ArrayList<>();

        if (allGroups.size() > 0) {

            List<List<String>> chunkList = chopped(Collections.unmodifiableList(allGroups), 25);

            // The total number of parent ids is the target the shared list must reach before the
            // cache and adapter are updated.
            int netListSize = allGroups.size();

            // Batches are requested one after another on this thread, because each request is
            // synchronous.
            new Thread(() -> {

                for (int index = 0; index < chunkList.size(); index++) {

                    List<String> finalChunkList = chunkList.get(index);

                    AppLogger.INSTANCE.e("fetchMembersFullDataFromServer", "BatchCount: " + finalChunkList.size());

                    // A batch such as A, B and C is sent as the single string "A,B,C".
                    String ids = TextUtils.join(",", finalChunkList);


                    MutableLiveData<UsersBasicProfileResponseBean> basicProfileMutableLiveData = new MutableLiveData<>();
                    // Errors from the synchronous request are posted to the main thread before any
                    // view is touched.
                    MembersManager.getInstance().fetchMembersBasicInfoByIdSynchronize(ids, basicProfileMutableLiveData, (status, errorMessage, data) -> {

                        if (errorMessage != null) {
                            AndroidOperation.runOnUiThread(() -> {
                                mSwipeRefreshLayout.setRefreshing(false);
                                ca.showError(errorMessage);
                            });

                        }
                    });

                    // LiveData.observe must be called on the main thread. An observer added after
                    // the value was set still receives that latest value.
                    AndroidOperation.runOnUiThread(() -> {

                        basicProfileMutableLiveData.observe(ChooseGroupActivity.this, usersBasicProfileResponse -> {

                            if (usersBasicProfileResponse != null && usersBasicProfileResponse.getUserBeanArrayList() != null) {

                                ArrayList<UserBean> usersBasicProfileArrayList = usersBasicProfileResponse.getUserBeanArrayList();

                                // Profiles are matched to ids by position, so entry i is taken to
                                // belong to finalChunkList.get(i).
                                for (int netId = 0; netId < usersBasicProfileArrayList.size(); netId++) {

                                    UserBean n = usersBasicProfileArrayList.get(netId);

                                    // A null entry for the public group is kept, as it gets its fixed name below.
                                    if (n == null && !finalChunkList.get(netId).equals(IdenediEnums.PUBLIC_GROUP_ID)) {
                                        // Returning here leaves the observer, skipping the rest of
                                        // this batch and the completion check below.
                                        return;
                                    }

                                    String currNetId = finalChunkList.get(netId);

                                    if (currNetId.equals(IdenediEnums.PUBLIC_GROUP_ID)) {
                                        n = new UserBean();
                                        n.FirstName = "All ACMENET Members";
                                    }

                                    // Every member takes its id from the requested id list, not
                                    // from the response.
                                    n.UserIdenedi = currNetId;

                                    Member m = new Member(n);

                                    // A GroupSummary is created only when the parent has
                                    // sub-groups.
                                    ArrayList<String> subGroupIds = extractSubGroupIdsOfParentGroupFromAllGroupIds(currNetId);
                                    if (subGroupIds.size() > 0) {
                                        m.GroupSummary = new GroupSummary();
                                        m.GroupSummary.setSubGroupIds(subGroupIds);
                                    }

                                    finalMemberList.add(m);
                                }

                                // Example: 60 ids in batches of 25, 25 and 10 reach sizes 25, 50
                                // and then 60. Only the last batch stops the spinner, caches the
                                // list and refreshes the adapter from a copy.
                                if (finalMemberList.size() == netListSize) {

                                    mSwipeRefreshLayout.setRefreshing(false);

                                    GroupsManager.getInstance().setLoggedInUserCacheGroupsList(finalMemberList);
                                    adapter.setRefreshList(getCacheGroupsList());

                                }

                            }
                        });
                    });

                }
            }).start();

        }
    }

    /**
     * Collects every id from the latest fetch that contains the parent id followed by an
     * underscore, for example A_1 and A_2 for A. It returns an empty list when no fetch result is
     * held.
     */
    private ArrayList<String> extractSubGroupIdsOfParentGroupFromAllGroupIds(String parentGroupId) {

        ArrayList<String> subGroupIds = new ArrayList<>();
        if(loggedInUserGroupsIdsMutableLiveData != null && loggedInUserGroupsIdsMutableLiveData.getValue() != null) {
            for (String id : loggedInUserGroupsIdsMutableLiveData.getValue()) {

                if (id.contains(parentGroupId + "_")) {
                    subGroupIds.add(id);
                }
            }
        }

        return subGroupIds;
    }

    @OnClick({R.id.ibClear, R.id.btnCreateAGroup, R.id.btnJoinAnotherGroup})
    protected void onClickListener(View view) {

        switch (view.getId()) {

            case R.id.btnJoinAnotherGroup:
                Intent intent = new Intent(getApplicationContext(), SearchGroupsActivity.class);
                // The ids already in the adapter go to the search screen. A successful result is
                // handled in onActivityResult by reloading from the cache.
                intent.putStringArrayListExtra(IdenediEnums.KEY_EXTRA_JOINED_GROUP_IDS,adapter.getAllGroupIds());
                startActivityForResult(intent, IdenediEnums.REQ_SEARCH_GROUPS);
                break;

            case R.id.ibClear:

                // Clearing fires onTextChanged with empty text, which hides the clear button and
                // resets the filter, but only while online.
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                    etSearch.setText("");
                }
                break;

            case R.id.btnCreateAGroup:

                // A non-enterprise user who has already created a group is blocked and told how
                // many members remain. The count starts at 1 and takes the member count of the
                // first cached group created by this user, skipping the public and private
                // entries.
                if (!UserConfig.getInstance().isEnterpriseUser() && UserConfig.getInstance().getNumberOfGroupsCreated() > 0) {

                    ArrayList<Member> groupList = getCacheGroupsList();
                    if (groupList.size() > 0) {

                        Long currentGroupCount = 1L;
                        for (Member m : groupList) {

                            if (m.Idenedi.equals(IdenediEnums.PUBLIC_GROUP_ID)
                                    || m.Idenedi.equals(IdenediEnums.PRIVATE_GROUP_AND_CARD_ID)) continue;

                            if (m.GroupSummary != null
                                    && m.GroupSummary.getCreatedBy().equals(UserConfig.getInstance().getIdentity())) {
                                currentGroupCount = Long.valueOf(m.GroupSummary.getNumberOfMembers());
                                break;
                            }
                        }

                        // Example: an own group with 3 members gives 2 and the plural message, and
                        // 4 members gives 1 and the singular message. When no own group is found
                        // the count stays 1, giving 4.
                        long allowedMembers = 5 - currentGroupCount;
                        String message = String.format(ca.getResourceString(R.string.dialog_msg_not_allowed_to_create_group_list), allowedMembers);

                        if (allowedMembers == 1) {
                            message = String.format(ca.getResourceString(R.string.dialog_msg_not_allowed_to_create_group_list_single), allowedMembers);
                        }

                        ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_upgrade_to_premium), message, ca.getResourceString(R.string.dialog_btn_positive_ok), "");
                        return;
                    }

                    // With an empty cache the user gets the general not-allowed message instead of
                    // a member count.
                    ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_upgrade_to_premium), ca.getResourceString(R.string.dialog_msg_not_allowed_to_create_group_profile), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
                    return;
                }

                // The intent variable declared in the first case is in scope for the whole switch,
                // so it is assigned here.
                intent = new Intent(getApplicationContext(), GroupSettingsAndCreationActivity.class);
                intent.putExtra(IdenediEnums.KEY_IS_CAME_TO_CREATE_GROUP, true);
                startActivityForResult(intent, IdenediEnums.REQ_CREATE_GROUP_ACTIVITY);
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful search result reloads the list from the cache, and other requests
        // leave it unchanged.
        if(resultCode == RESULT_OK) {
            if(requestCode == IdenediEnums.REQ_SEARCH_GROUPS) {
                adapter.setRefreshList(getCacheGroupsList());
            }
        }
    }

    @Subscribe
    public void onFinishActivityEvent(FinishActivityEvent finishActivityEvent) {
        // Delivery of a FinishActivityEvent closes this screen whatever path opened it.
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        // When opened from registration, back presses are swallowed, matching the back button
        // hidden in initViews.
        if (!isCameFromRegistrationScreen)
            super.onBackPressedSupport();
    }
}
