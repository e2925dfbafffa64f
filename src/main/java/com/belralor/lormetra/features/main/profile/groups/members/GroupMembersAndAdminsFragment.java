/*
 * Shows a group's members, admins or subgroups in a searchable RecyclerView and lets the user act
 * on members through a bottom sheet: make or remove admin, edit title, or remove. Settings come
 * from setters or from fragment arguments read in onActivityCreated. initObjects then either shows
 * a members-hidden notice or builds the live list. Member pages load through GroupsManager into a
 * one-shot MutableLiveData; a fresh load starts at skip 0 and replaces the list, while a
 * scroll-triggered page load adds 20 to skip and appends. After an action, each tab posts an event
 * that the opposite tab's subscriber applies, so both lists stay in step. Subscribers are
 * registered with EventBus.getDefault() from onStart to onStop.
 */
package com.belralor.lormetra.features.main.profile.groups.members;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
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

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.MembersBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MembersManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.eventbus.StemEventTriggers;
import com.belralor.lormetra.features.main.profile.groups.smartcontracts.IssueContractActivity;
import com.belralor.lormetra.features.others.EditSingleFieldDialogFragment;
import com.belralor.lormetra.features.others.busevents.AnonymousTypeEvent;
import com.belralor.lormetra.features.others.busevents.GroupMembersActionsFromAdminsTabEvent;
import com.belralor.lormetra.features.others.busevents.GroupMembersActionsFromMembersTabEvent;
import com.belralor.lormetra.features.others.dynamicfilter.FilterItem;
import com.belralor.lormetra.features.others.dynamicfilter.SelectedFiltersChipsAdapter;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupMembersAndAdminsFragment extends BaseMainFragment {

    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;
    @BindView(R.id.searchView)
    View searchView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ib_clear)
    ImageButton ibClear;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.flAddMemberBtnCont)
    FrameLayout flAddMemberBtnCont;
    @BindView(R.id.rvMembersList)
    RecyclerView rvMembersList;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;
    @BindView(R.id.rvSelectedFilters)
    RecyclerView rvSelectedFilters;

    @BindView(R.id.btnNewConversation)
    Button btnNewConversation;

    /**
     * Holds the rows, the selected members and the search value, and does the local filtering used
     * for subgroup lists. It is created only in setupAdapter, so it stays null when the member
     * list is hidden.
     */
    private GroupMembersListRecyclerAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * "admin" (any case) selects the admins tab. "Subgroup" switches to the subgroups API with
     * local filtering. Any other value is passed unchanged as the type to getGroupMembersByType.
     */
    private String memType;
    /**
     * True from the moment onLoadMore starts a page request until setupLoadMore clears it. A new
     * search also clears it. While it is true, pull-to-refresh is ignored.
     */
    private boolean isLoadingMore;
    /**
     * Gates paging. It is re-armed to true by every fresh load and set to false when a page comes
     * back empty.
     */
    private boolean shouldLoadMore;
    private CommonActions commonActions;
    /**
     * Its Idenedi is the group id sent with every server call here, so it must be set before
     * initObjects starts a fetch.
     */
    private Member groupObject;
    private TechnadoptTopicModel productObject;
    /**
     * In subgroup mode the admin option is labelled as contributor, title editing is dropped and
     * the add button is shown on the members tab. It also decides whether bus events coming from
     * subgroups are accepted.
     */
    private boolean isForSubGroups;
    private boolean isAdminsTab;
    /**
     * Starts empty. A fresh load with no text replaces it with the "*all*" marker sent to the
     * server, and the result observer and the empty-state check both treat that marker as "no
     * search".
     */
    private String searchValue = "";
    /**
     * Offset of the next page. Each fresh load resets it to 0 and each page load adds top, giving
     * 0, 20, 40 and so on.
     */
    private int skip = 0;
    private final int top = 20;
    private SelectedFiltersChipsAdapter selectedFiltersChipsAdapter;
    /**
     * Non-null only in the issue-contract flow. There a row tap opens IssueContractActivity
     * instead of member details.
     */
    private ContractTemplate contractTemplate;
    /**
     * Kept so the previous listener can be removed before a new one is attached. Without that,
     * stacked listeners would each trigger a page load.
     */
    private EndlessRecyclerViewScrollListener loadMoreListener;

    /**
     * Non-null only in the owner-screen flow. There a row tap saves the chosen member into this
     * slide and closes the screen.
     */
    TechnadoptTopicSlideModel technadoptTopicSlideModel;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     * Configuration therefore comes through the setters or the arguments bundle.
     */
    public GroupMembersAndAdminsFragment() {
    }

    /**
     * Sets group member type such as (admin, memeber, etc.)
     *
     * @param memType
     */
    public void setMemType(final String memType) {
        this.memType = memType;
    }

    /**
     * When an arguments bundle exists, onActivityCreated overwrites this value with the bundle's
     * boolean, which is false if the key is absent.
     */
    public void setForSubGroups(boolean forSubGroups) {
        isForSubGroups = forSubGroups;
    }

    /**
     * Like memType, this is replaced from the arguments bundle when one exists, and becomes null
     * there if the key is missing.
     */
    public void setGroupObject(Member groupObject) {
        this.groupObject = groupObject;
    }

    /**
     * Sets ContractTemplate object when we open GroupMembersAndAdminsFragment from SmartContract Flow
     * IssueContractFlow
     *
     * @param contractTemplate
     */
    public void setContractTemplate(ContractTemplate contractTemplate) {
        this.contractTemplate = contractTemplate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a BaseActivity. Its shared CommonActions supplies the resources,
        // colours and error dialogs used throughout this screen.
        commonActions = ((BaseActivity) mBaseActivity).ca;

        // Values read from arguments replace anything set through the setters. Bundle getters
        // return null or false for missing keys, so a bundle without these keys clears setter
        // values.
        if (getArguments() != null) {
            memType = getArguments().getString("memType");
            groupObject = getArguments().getParcelable(IdenediEnums.KEY_GROUP_OBJECT);
            productObject = getArguments().getParcelable(IdenediEnums.KEY_PRODUCT_OBJECT);
            technadoptTopicSlideModel = (TechnadoptTopicSlideModel) getArguments().getSerializable("technadoptTopicSlideModel");
            isForSubGroups = getArguments().getBoolean(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_SUB_GROUP);
        }
        // Views are prepared first because initObjects reads and fills them and may start a fetch
        // straight away.
        initViews();
        initObjects();
    }

    private void initViews() {
        // Initialize views
        flFilterView.setVisibility(View.GONE);
        mBaseActivity.setupKeyboardHideListener(llParent);
        // The new-conversation button stays disabled until checkAndUpdateActionButtonEnablity
        // finds at least one selected member.
        btnNewConversation.setEnabled(false);
    }

    /**
     * Initializing Data-Members
     */
    @SuppressLint("SetTextI18n")
    private void initObjects() {

        // A null or empty memType, or any value other than "admin", leaves this as the members
        // tab.
        if (!CommonObjects.testEmpty(memType)) {
            if (memType.equalsIgnoreCase("admin")) {
                isAdminsTab = true;
            }
        }

        // Hide the list when the group settings allow only admins to see members
        // and the current user is not a full-control admin.
        if (!isAdminsTab && !GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin() &&
                GroupsManager.getInstance().getLormetraGroupObject() != null &&
                GroupsManager.getInstance().getLormetraGroupObject().GroupSettings != null &&
                GroupsManager.getInstance().getLormetraGroupObject().GroupSettings.MemberListVisibility != null &&
                GroupsManager.getInstance().getLormetraGroupObject().GroupSettings.MemberListVisibility.equals("AdminOnly")) {

            // In this branch no adapter, search watcher or refresh listener is set up. The adapter
            // stays null, which is why the bus handlers check it before use.
            searchView.setVisibility(View.GONE);
            llEmptyView.setVisibility(View.VISIBLE);
            tvEmptyMsg.setTextColor(commonActions.getResourceColor(R.color.black));
            tvEmptyMsg.setTextSize(18);
            tvEmptyDesc.setVisibility(View.VISIBLE);
            tvEmptyMsg.setVisibility(View.VISIBLE);
            tvEmptyDesc.setTextColor(commonActions.getResourceColor(R.color.gray));
            tvEmptyDesc.setTextSize(14);
            String groupMembersTitle = "Group Members";
            // The member count is inserted as text. For example, a summary count of "12" gives
            // "This Group has 12 members". GroupSummary must be present on the group object.
            String emptyDesc = String.format("This Group has %s members", GroupsManager.getInstance().getLormetraGroupObject().GroupSummary.getNumberOfMembers());

            tvEmptyMsg.setText(groupMembersTitle);
            tvEmptyDesc.setText(emptyDesc);
            ivEmpty.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_empty_state_group));

        } else {
            // setupAdapter must run before setupSelectedFiltersAdapter, whose chip listener and
            // initial sync use the adapter. Both must run before any fetch delivers rows.
            setupSearchView();
            setupRefreshLayout();
            setupAdapter();
            setupSelectedFiltersAdapter();

            // Sets the add button's starting state. The search watcher hides it while text is
            // entered and calls this again when the field is cleared.
            checkFabPlusButtonVisibility();

            // Subgroups arrive as one full list with no paging. Every other type loads the first
            // page of members.
            if (memType != null && memType.equalsIgnoreCase("Subgroup")) {
                callGetSubGroupsApi();

            } else {
                fetchGroupMembersFromServer(true);
            }
        }
    }

    /**
     * Shows the refresh spinner, asks GroupsManager for the child groups of groupObject and
     * replaces the adapter rows when the LiveData emits. The callback only stops the spinner and
     * reports errors. Each call creates a new LiveData, so observers from earlier calls never see
     * later results.
     */
    private void callGetSubGroupsApi() {

        mSwipeRefreshLayout.setRefreshing(true);

        MutableLiveData<ArrayList<Member>> liveData = new MutableLiveData<>();

        GroupsManager.getInstance().getSubGroupsByParentGroupId(groupObject.Idenedi, "UserType", true,
                false,
                liveData, (requestId, error, response) -> {
                    mSwipeRefreshLayout.setRefreshing(false);

                    if (error != null) {
                        commonActions.showError(error);
                    }
                });

        // The observer is tied to the host activity's lifecycle, not the fragment's, so it lasts
        // as long as the activity.
        liveData.observe(mBaseActivity, groups -> {
            adapter.setRefreshList(groups);
        });
    }

    /**
     * Hides the button first so that only subgroup screens on the members tab show it.
     */
    private void checkFabPlusButtonVisibility() {
        flAddMemberBtnCont.setVisibility(View.GONE);

        if (isForSubGroups && !isAdminsTab) {
            flAddMemberBtnCont.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the search field and reloads or filters the list as the text changes
     */
    private void setupSearchView() {
        // The watcher below reacts to every edit. Member tabs query the server again, while
        // subgroup lists are filtered locally by the adapter.
        etSearch.setHint(commonActions.getResourceString(R.string.hint_search));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence text, int start, int before, int count) {
                // While offline, edits are ignored entirely. searchValue keeps its old value and
                // nothing is reloaded.
                if (!isNetworkConnected()) {
                    return;
                }
                searchValue = text.toString();
                // Hide clear icon if search text is empty
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                    rvMembersList.setVisibility(View.VISIBLE);
                    checkFabPlusButtonVisibility();

                    if ("Subgroup".equalsIgnoreCase(memType)) {
                        adapter.setSearchValue(searchValue);
                        adapter.getFilter().filter(searchValue);

                    } else {
                        // Reload the full list
                        fetchGroupMembersFromServer(true);
                    }
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                    // The add button stays hidden for as long as a search term is present.
                    flAddMemberBtnCont.setVisibility(View.GONE);

                    // Cancel any pend network request while searching
                    NetworkManager.getInstance().cancelRequestByTag(50);
                    isLoadingMore = false;

                    // Example: typing "an" on a members tab fetches from skip 0 with searchValue
                    // "an". On a subgroup list the adapter filters its existing rows instead.
                    if ("Subgroup".equalsIgnoreCase(memType)) {
                        adapter.setSearchValue(searchValue);
                        adapter.getFilter().filter(searchValue);

                    } else {
                        fetchGroupMembersFromServer(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Initializes SwipeRefreshLayout needed for Pull-to-refresh
     */
    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(commonActions
                .getResourceColorByAttr(R.attr.colorPrimary));

        // No spinner at start. Loads turn it on themselves.
        mSwipeRefreshLayout.setRefreshing(false);

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull is refused while offline or while a page load runs, and the spinner is
            // stopped at once so it does not hang.
            if (!isNetworkConnected() || isLoadingMore) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }

            // Uses the same dispatch as initObjects: subgroups reload their full list and member
            // tabs fetch from skip 0.
            if ("Subgroup".equalsIgnoreCase(memType)) {
                callGetSubGroupsApi();

            } else {
                fetchGroupMembersFromServer(true);
            }
        });
    }

    /**
     * Runs after every member result is applied. It clears isLoadingMore and replaces the scroll
     * listener with a new one on the current layout manager. Subgroup lists never reach this, so
     * they do not page.
     */
    private void setupLoadMore() {
        isLoadingMore = false;
        rvMembersList.removeOnScrollListener(loadMoreListener);
        loadMoreListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // All four conditions must hold. Example: after a fresh load skip is 0, and
                // scrolling to the end sets skip to 20 and requests items 20 to 39. Once an empty
                // page sets shouldLoadMore to false, further scrolls do nothing until a fresh load
                // re-arms paging.
                if (isNetworkConnected() && !mSwipeRefreshLayout.isRefreshing() && !isLoadingMore && shouldLoadMore) {
                    isLoadingMore = true;
                    skip = skip + top;

                    if (!"Subgroup".equalsIgnoreCase(memType)) {
                        fetchGroupMembersFromServer(false);
                    }
                }
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                // No footer row is added. The separate pbLoadMore spinner shows page loading
                // instead.
                return defaultNoFooterViewType;
            }
        };
        rvMembersList.addOnScrollListener(loadMoreListener);
    }

    /**
     * Initializes adapter needed for member list
     */
    private void setupAdapter() {
        // The layout manager is kept in a field because setupLoadMore builds its scroll listener
        // on it.
        linearLayoutManager = new LinearLayoutManager(mBaseActivity);
        rvMembersList.setLayoutManager(linearLayoutManager);
        adapter = new GroupMembersListRecyclerAdapter();
        // The member count arrives as a string and is parsed, so it must hold a plain integer or
        // NumberFormatException is thrown. The admin count is already numeric. The admins tab uses
        // the admin count as its total; the other tabs use the member count.
        int totalMembersInGroup = Integer.parseInt(GroupsManager.getInstance().getLormetraGroupObject().GroupSummary.getNumberOfMembers());
        int totalRecords = isAdminsTab ? GroupsManager.getInstance().getLormetraGroupObject().GroupSummary.getNumberOfAdmins() : totalMembersInGroup;
        adapter.setTotalRecordsCount(totalRecords);
        // These flags tell the adapter which role and flow it serves. They are set before
        // setAdapter so the first bind already sees them.
        adapter.setCameAsAdmin(GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin());
        adapter.setCameFromSubGroup(isForSubGroups);
        adapter.setAdminTab(isAdminsTab);
        adapter.setCameFromIssueContract(contractTemplate != null ? true : false);
        if (technadoptTopicSlideModel != null) {
            adapter.setCameFromOwnerScreen(true);
        }

        // RecyclerView calls onChanged for whole-list notifications such as notifyDataSetChanged,
        // not for item-range updates. The empty state is recomputed only then, which is why the
        // offline and error paths call notifyDataSetChanged.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);

                if (adapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.GONE);
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);

                    tvEmptyMsg.setText(commonActions.getResourceString(R.string.banner_msg_no_data_found));

                    // A real search term gets the search image and the "no result" text. An empty
                    // value or the "*all*" marker gets the plain "no data" text with no image.
                    if (!CommonObjects.testEmpty(searchValue) && !searchValue.equals("*all*")) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_empty_search));

                        tvEmptyMsg.setText(commonActions.getResourceString(R.string.banner_msg_no_result_found));
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        adapter.setAdapterListener(new GroupMembersListRecyclerAdapter.AdapterListener() {

            @Override
            public void onRowClicked(int rowId, Member memberObject) {
                // Subgroup taps are handled only in the owner-screen flow. Otherwise a tap on a
                // subgroup row does nothing.
                if ("Subgroup".equalsIgnoreCase(memType) || technadoptTopicSlideModel != null) {
                    if (technadoptTopicSlideModel != null) {

                        // The slide content becomes a one-key JSON object mapping "Idenedi" to the
                        // tapped member's id.
                        Map<String, String> selectedMember = new HashMap<>();
                        selectedMember.put("Idenedi", memberObject.getIdenedi());

                        String putSlideContent = new Gson().toJson(selectedMember);

                        technadoptTopicSlideModel.setSlideContentJson(putSlideContent);

                        // Double quotes are stripped from the slide id before saving. For example,
                        // "\"abc\"" becomes "abc".
                        String slideId = technadoptTopicSlideModel.getSlideId().replace("\"", "");
                        technadoptTopicSlideModel.setSlideId(slideId);

                        showProgress();
                        ProductsManager.getInstance().addEditTopicSlide(technadoptTopicSlideModel,
                                (requestId, error, response) -> {
                                    hideProgress();
                                    if (error != null) {
                                        showError(error);
                                    } else {

                                        // On success the slide takes the id returned by the
                                        // server. A refresh event goes to the default EventBus and
                                        // the host activity closes.
                                        technadoptTopicSlideModel.setSlideId(response.responseString);
                                        EventBus.getDefault().post(new StemEventTriggers.CustomEvent(null,
                                                -1,  "refreshEvent"));
                                        mBaseActivity.finish();
                                    }
                                });
                    }
                } else {
                    // When the field held text, clearing it runs the search watcher, which reloads
                    // the unfiltered list.
                    etSearch.setText("");
                    if (contractTemplate != null) {
                        Intent intent = new Intent(mBaseActivity.getApplicationContext(), IssueContractActivity.class);
                        intent.putExtra(IdenediEnums.KEY_EXTRA_MEMBER_DATA, memberObject);
                        intent.putExtra(IdenediEnums.KEY_EXTRA_CONTRACT_TEMPLATE, contractTemplate);
                        // ISSUE_CONTRACT_REQUEST_CODE must match the request code checked in
                        // onActivityResult, which closes this screen with RESULT_OK.
                        mBaseActivity.startActivityForResult(intent, IdenediEnums.ISSUE_CONTRACT_REQUEST_CODE);
                    } else {
                        // Opens the member details for this group, passing whether the screen
                        // serves a subgroup.
                        MembersManager.getInstance().openGroupMemberDetails(mBaseActivity, memberObject, groupObject.Idenedi, isForSubGroups, false);
                    }
                }
            }

            @Override
            public void onRowActionClicked(Member data, UserRecord preferredContact) {
                // The chat is tied to the id of GroupsManager's current group, not groupObject.
                ChatManager.getInstance().initiateChatWithIdenediUser(mBaseActivity, data, GroupsManager.getInstance().getLormetraGroupObject().Idenedi);
            }

            @Override
            public void onMoreOptionsClicked(Member data) {
                showOptionsSheet(data);
            }
        });

        rvMembersList.setAdapter(adapter);
    }

    /**
     * Builds up to three bottom-sheet items in a fixed order: make/remove admin, edit title,
     * remove member. Each item can be dropped by setting it to null. The tag on the chosen item
     * decides which API call runs, and makeRemoveAdmin uses the admin status captured here.
     */
    private void showOptionsSheet(final Member preparedMemberModelData) {

        ArrayList<AppManager.DynamicBottomSheetMenuItem> bottomSheetMenuItemArrayList = new ArrayList<>();

        String menuSheetTitleString = "";
        boolean isPreparedMemberInAdmins = false;

        // Starts with an empty label, which is replaced once the make or remove wording is known.
        AppManager.DynamicBottomSheetMenuItem mMakeRemoveAdminMenuItem = new AppManager.DynamicBottomSheetMenuItem(
                menuSheetTitleString, AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL,
                "makeRemoveAdmin");

        AppManager.DynamicBottomSheetMenuItem mEditMemberTitleMenuItem = new AppManager.DynamicBottomSheetMenuItem(
                commonActions.getResourceString(R.string.bottom_sheet_btn_edit_title), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL,
                "editTitle");

        AppManager.DynamicBottomSheetMenuItem mRemoveMemberMenuItem = new AppManager.DynamicBottomSheetMenuItem(
                commonActions.getResourceString(R.string.bottom_sheet_btn_remove_member), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE,
                "removeMember");


        String makeRemoveBtnTitle = commonActions.getResourceString(R.string.bottom_sheet_btn_make);
        // The status is compared without case and must not be null. An "admin" status switches the
        // item to its remove form.
        if (preparedMemberModelData.GroupMembershipStatus.equalsIgnoreCase("admin")) {
            makeRemoveBtnTitle = commonActions.getResourceString(R.string.bottom_sheet_btn_remove);
            isPreparedMemberInAdmins = true;
        }

        // Sets make/remove admin title
        String makeRemoveAdminTitle = commonActions.getResourceString(R.string.bottom_sheet_btn_make_remove_admin);
        // Subgroups use contributor wording for this item and never offer title editing.
        if (isForSubGroups) {
            makeRemoveAdminTitle = commonActions.getResourceString(R.string.bottom_sheet_btn_make_remove_contributor);
            mEditMemberTitleMenuItem = null;
        }

        // Sets make/remove admin button title
        String menuBtnTitleString = makeRemoveAdminTitle;
        // The make or remove word fills the placeholder in the chosen title resource.
        mMakeRemoveAdminMenuItem.setOptionName(String.format(menuBtnTitleString, makeRemoveBtnTitle));


        // Hides Make/Remove Admin and Remove Member options if the specified admin is the current user
        if (isPreparedMemberInAdmins && preparedMemberModelData.Idenedi.equalsIgnoreCase(UserConfig.getInstance().getIdentity()) &&
                !isForSubGroups) {
            mMakeRemoveAdminMenuItem = null;
            mRemoveMemberMenuItem = null;
        }

        // Child accounts never get the admin option, whatever their current status.
        if (preparedMemberModelData.getProfile().IsChildAccount) {
            mMakeRemoveAdminMenuItem = null; // Don't show Make/Remove Admin for child.
        }

        if (mMakeRemoveAdminMenuItem != null) {
            bottomSheetMenuItemArrayList.add(mMakeRemoveAdminMenuItem);
        }
        if (mEditMemberTitleMenuItem != null) {
            bottomSheetMenuItemArrayList.add(mEditMemberTitleMenuItem);
        }
        if (mRemoveMemberMenuItem != null) {
            bottomSheetMenuItemArrayList.add(mRemoveMemberMenuItem);
        }

        // The lambda below needs an effectively final copy of the flag.
        final boolean finalIsPreparedMemberInAdmins = isPreparedMemberInAdmins;
        AppManager.getInstance().showDynamicBottomSheetOptionMenu(mBaseActivity, bottomSheetMenuItemArrayList, menuItem -> {
            String tagString = menuItem.getTag();
            switch (tagString) {
                case "makeRemoveAdmin":
                    // Removing an admin has no status check. Making an admin is refused with an
                    // error dialog when the member's status is "InActive".
                    if (finalIsPreparedMemberInAdmins) { // Case Remove From Admins
                        callMakeRemoveAdminApi(true, preparedMemberModelData);
                    } else {    // Case Make As An Admin
                        if (preparedMemberModelData.GroupMembershipStatus.equalsIgnoreCase("InActive")) {
                            commonActions.showMaterialErrorDialog(
                                    commonActions.getResourceString(R.string.dialog_title_make_admin_unsuccessful),
                                    commonActions.getResourceString(R.string.dialog_msg_cant_make_admin_active_member),
                                    commonActions.getResourceString(R.string.dialog_btn_positive_ok),
                                    "");
                        } else {
                            callMakeRemoveAdminApi(false, preparedMemberModelData);
                        }
                    }
                    break;
                case "editTitle":
                    // The dialog is prefilled with the current title and limited to
                    // GROUP_MEMBER_TITLE_LIMIT characters. It is handed to the API call so it
                    // closes only after a successful save.
                    EditSingleFieldDialogFragment editSingleFieldDialogFragment = EditSingleFieldDialogFragment.newInstance(mBaseActivity,
                            preparedMemberModelData.getTitleInGroup(), "Edit Title", "", "Title", commonActions.getResourceString(R.string.dialog_btn_positive_save)
                            , 0, GroupsManager.GROUP_MEMBER_TITLE_LIMIT);

                    editSingleFieldDialogFragment.setEditFieldListener((EditedTextValue, fragmentDialog) -> {
                        callEditMemberTitleApi(preparedMemberModelData, EditedTextValue, fragmentDialog);
                    });
                    editSingleFieldDialogFragment.show(getChildFragmentManager(), "");

                    break;
                case "removeMember":
                    // The request is sent straight away, with no confirmation step.
                    callRemoveMemberApi(preparedMemberModelData);
                    break;

            }
        });
    }

    /**
     * Configures the selected Filters Recycler
     */
    private void setupSelectedFiltersAdapter() {
        selectedFiltersChipsAdapter = new SelectedFiltersChipsAdapter();
        rvSelectedFilters.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.HORIZONTAL, false));

        // Listen to any remove actions on FilterItem
        selectedFiltersChipsAdapter.setAdapterListener(selectedFilter -> {
            adapter.removeSelectedMemberByMemberId(selectedFilter.getId());
            checkAndUpdateActionButtonEnablity();
        });
        rvSelectedFilters.setAdapter(selectedFiltersChipsAdapter);

        // Syncs the chips with any selection the adapter already holds.
        updateSelectedMembersTagsList();
    }

    /**
     * Updates the Selected Filters List according to users selection
     */
    private void updateSelectedMembersTagsList() {
        // The chip row is hidden and then shown whenever the adapter returns a selection list,
        // even an empty one. Each chip carries the member's id and full name under the
        // "MembersTags" type.
        rvSelectedFilters.setVisibility(View.GONE);
        if (adapter != null && adapter.getSelectedMembersList() != null) {
            List<FilterItem> selectedFilters = new ArrayList<>();
            for (Member selectedMemberObject : adapter.getSelectedMembersList()) {
                selectedFilters.add(new FilterItem("MembersTags", selectedMemberObject.Idenedi, selectedMemberObject.getProfile().getFullName()));
            }
            rvSelectedFilters.setVisibility(View.VISIBLE);
            selectedFiltersChipsAdapter.setRefreshList(selectedFilters);
        }
    }

    private void checkAndUpdateActionButtonEnablity() {
        // Resets to a disabled grey button first. The green enabled state and full alpha are
        // applied only when at least one member is selected.
        btnNewConversation.setEnabled(false);
        btnNewConversation.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (adapter.getSelectedMembersList() != null && adapter.getSelectedMembersList().size() > 0) {
            btnNewConversation.setAlpha(1);
            btnNewConversation.setEnabled(true);
            btnNewConversation.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    /**
     * On success, updates the member's local status to "Member" or "Admin" and changes this tab's
     * list. It then posts a tab event so the opposite tab can mirror the change. Failures show an
     * error and leave the list untouched.
     */
    private void callMakeRemoveAdminApi(final boolean isRemovedFromAdmins, final Member preparedMemberModelData) {
        showProgress();

        GroupsManager.getInstance().makeAndRemoveAdminFromGroup(groupObject.Idenedi, preparedMemberModelData.Idenedi,
                isRemovedFromAdmins, (requestId, error, response) -> {
                    hideProgress();
                    if (error != null) {
                        mBaseActivity.showError(error);
                    } else {

                        if (isRemovedFromAdmins) {
                            // These capitalised values are read elsewhere with case-insensitive
                            // checks, so "Admin" still counts as "admin".
                            preparedMemberModelData.GroupMembershipStatus = "Member";
                        } else {
                            preparedMemberModelData.GroupMembershipStatus = "Admin";
                        }

                        // Remove from admin tab, if it's an member tab update data
                        if(isAdminsTab) {
                            adapter.removeMemberById(preparedMemberModelData.Idenedi);
                        } else {
                            adapter.addOrUpdateObjectByData(preparedMemberModelData);
                        }

                        if (isAdminsTab) {
                            BusProvider.bus().post(new GroupMembersActionsFromAdminsTabEvent(preparedMemberModelData,
                                    isRemovedFromAdmins? GroupMembersActionsFromAdminsTabEvent.ActionType.REMOVE_ADMIN :
                                    GroupMembersActionsFromAdminsTabEvent.ActionType.ADD_AS_ADMIN, isForSubGroups));
                        } else {
                            BusProvider.bus().post(new GroupMembersActionsFromMembersTabEvent(preparedMemberModelData,
                                    isRemovedFromAdmins? GroupMembersActionsFromAdminsTabEvent.ActionType.REMOVE_ADMIN :
                                    GroupMembersActionsFromAdminsTabEvent.ActionType.ADD_AS_ADMIN, isForSubGroups));
                        }
                    }
                });
    }

    /**
     * On success, removes the row here and posts REMOVE_FROM_GROUP so the other tab drops the
     * member as well.
     */
    private void callRemoveMemberApi(final Member preparedMemberModelData) {
        showProgress();
        GroupsManager.getInstance().removeMemberFromGroup(groupObject.Idenedi, preparedMemberModelData.Idenedi, true,
                (requestId, error, response) -> {
                    hideProgress();
                    if (error != null) {
                        mBaseActivity.showError(error);
                    } else {
                        adapter.removeMemberById(preparedMemberModelData.Idenedi);
                        if (isAdminsTab) {
                            BusProvider.bus().post(new GroupMembersActionsFromAdminsTabEvent(preparedMemberModelData,
                                    GroupMembersActionsFromAdminsTabEvent.ActionType.REMOVE_FROM_GROUP, isForSubGroups));
                        } else {
                            BusProvider.bus().post(new GroupMembersActionsFromMembersTabEvent(preparedMemberModelData,
                                    GroupMembersActionsFromAdminsTabEvent.ActionType.REMOVE_FROM_GROUP, isForSubGroups));
                        }
                    }
                });
    }

    /**
     * Updates member title in group, then updates the Group's Members Recycler
     * and posts the change to the other tab
     */
    private void callEditMemberTitleApi(final Member preparedMemberModelData, final String editedTextValue,
                                        final Dialog dialog) {
        // On failure only an error is shown and the dialog stays open, so the user can retry.
        showProgress();

        GroupsManager.getInstance().updateMemberTitleInGroup(groupObject.Idenedi, preparedMemberModelData.Idenedi,
                editedTextValue,
                (requestId, error, response) -> {

                    hideProgress();
                    if (error != null) {
                        mBaseActivity.showError(error);
                    } else {
                        dialog.dismiss();
                        // The local title is set before the row is refreshed and the event is
                        // posted, so both tabs show the new value.
                        preparedMemberModelData.TitleInGroup = editedTextValue;

                        adapter.updateObjectByData(preparedMemberModelData);
                        if (isAdminsTab) {
                            BusProvider.bus().post(new GroupMembersActionsFromAdminsTabEvent(preparedMemberModelData,
                                    GroupMembersActionsFromAdminsTabEvent.ActionType.EDIT_TITLE, isForSubGroups));
                        } else {
                            BusProvider.bus().post(new GroupMembersActionsFromMembersTabEvent(preparedMemberModelData,
                                    GroupMembersActionsFromAdminsTabEvent.ActionType.EDIT_TITLE, isForSubGroups));
                        }
                    }
                });
    }


    /**
     * Calls api which returns a list of {@link Member} based on (isRefresh, current skip, search value).
     */
    private void fetchGroupMembersFromServer(final boolean isRefresh) {
        // While offline, no request is sent. The full-list notification still runs the empty-state
        // check, so an empty list shows its message.
        if (!isNetworkConnected()) {
            adapter.notifyDataSetChanged();
            return;
        }

        // isLoadingMore is cleared in setupLoadMore, which the result observer below calls after
        // the page is handled, and when a search cancels a page load. A fresh load re-arms paging
        // here; a page load instead shows the footer spinner.
        if (!isLoadingMore)
            shouldLoadMore = true;
        else
            pbLoadMore.setVisibility(View.VISIBLE);

        // A fresh load restarts at offset 0 and clears the adapter's search value. The observer
        // restores that value only for a real search term.
        if (isRefresh) {
            mSwipeRefreshLayout.setRefreshing(true);
            skip = 0;
            if (CommonObjects.testEmpty(searchValue))
                searchValue = "*all*";
            adapter.setSearchValue("");
        } else {
            // During a page load, pull-to-refresh is disabled until the request's callback runs,
            // so a refresh cannot start at the same time.
            mSwipeRefreshLayout.setEnabled(false);
        }

        final MutableLiveData<MembersBean> groupsMutableLiveData = new MutableLiveData<>();
        // Captured when the request is sent, because isLoadingMore can change before the answer
        // arrives.
        final boolean isPageLoad = isLoadingMore;
        try {
            // Example: the third page sends skip 40 and top 20 with the current search value and
            // memType.
            GroupsManager.getInstance().getGroupMembersByType(groupObject.Idenedi, searchValue, memType, skip, top, groupsMutableLiveData,
                    (requestId, error, response) -> {
                        // Re-enable the refresh view after the request is done
                        mSwipeRefreshLayout.setEnabled(true);
                        pbLoadMore.setVisibility(View.GONE);
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (error != null) {
                            adapter.notifyDataSetChanged();
                        }
                    });
        } catch (Exception e) {
        }

        // Send the resultant list of members to the adapter
        groupsMutableLiveData.observe(mBaseActivity, productsModelBean -> {

            // A missing bean or list is treated as empty. On a fresh load that shows the empty
            // state; on a page load it stops further paging.
            ArrayList<Member> membersList = new ArrayList<>();
            if (productsModelBean != null && productsModelBean.memberList != null) {
                membersList = productsModelBean.memberList;
            }

            // Only a real search term is passed to the adapter. The "*all*" marker never reaches
            // it.
            if (!searchValue.equals("*all*")) {
                adapter.setSearchValue(searchValue);
            }

            // Whether this answer is a page is read as it was when its request was sent: another
            // load's setupLoadMore may have reset isLoadingMore, or a page load set it, meanwhile.
            if (isPageLoad) {
                adapter.loadMoreList(membersList);
                // Stop loading more once a page comes back empty.
                if(membersList.size() == 0) {
                    shouldLoadMore = false;
                }
            } else {
                // A fresh load replaces all rows. The adapter's full-list notification then runs
                // the empty-state check.
                adapter.setRefreshList(membersList);
            }
            setupLoadMore();
            // Removing the observer after the first value makes this LiveData deliver exactly one
            // result.
            groupsMutableLiveData.removeObservers(mBaseActivity);
        });
    }

    @OnClick({R.id.ib_clear, R.id.btnAddSubGroup})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.ib_clear:
                // Clearing runs only when there is text, so tapping the clear button on an empty
                // field causes no reload.
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                    etSearch.setText("");
                }
                break;

            case R.id.btnAddSubGroup:
                // Opens member selection for this subgroup. The REQ_ADD_MEMBERS_TO_SUB_GROUP
                // result is handled in onActivityResult.
                Intent intent = new Intent(mBaseActivity, GroupMembersSelectionListActivity.class);
                intent.putExtra(IdenediEnums.KEY_EXTRA_SUB_GROUP_ID, groupObject.Idenedi);
                intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_SUB_GROUP, true);
                startActivityForResult(intent, IdenediEnums.REQ_ADD_MEMBERS_TO_SUB_GROUP);
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_group_members_admins;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IdenediEnums.ISSUE_CONTRACT_REQUEST_CODE) {
                // Contract issued, close the screen with a success result
                mBaseActivity.setResult(Activity.RESULT_OK);
                mBaseActivity.finish();
            }
            else if(requestCode == IdenediEnums.REQ_ADD_MEMBERS_TO_SUB_GROUP) {
                // After members are added to a subgroup, the list reloads from skip 0.
                fetchGroupMembersFromServer(true);
            }
        }
    }

    public void onMemberPreferredClicked(UserRecord contact) {

        // A null action URI means the contact gives nothing to open, so nothing happens.
        Uri action = IntentUtils.getActionUri(contact);
        if (action == null) return;
        AppLogger.INSTANCE.d("ActionUri", action.toString());
        Intent intent = new Intent();

        // A tel URI is dialled directly with ACTION_CALL, which needs the CALL_PHONE permission
        // checked below. Any other scheme is opened with ACTION_VIEW.
        if (action.getScheme().equals("tel")) {
            intent.setAction(Intent.ACTION_CALL);
        } else {
            intent.setAction(Intent.ACTION_VIEW);
        }

        intent.setData(action);
        if (action.getScheme().equals("tel")) {
            Dexter.withContext(mBaseActivity)
                    .withPermission(Manifest.permission.CALL_PHONE)
                    .withListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            startActivity(intent);
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            // Only a permanent denial shows a dialog, which offers this app's
                            // settings page. An ordinary denial does nothing.
                            if (response.isPermanentlyDenied()) {
                                new MaterialDialog.Builder(mBaseActivity)
                                        .title(commonActions.getResourceString(R.string.permission_on_never_asked_checked_settings_dialog_title))
                                        .content(commonActions.getResourceString(R.string.call_permission_denied_feedback))
                                        .autoDismiss(true)
                                        .positiveText(commonActions.getResourceString(R.string.dialog_btn_positive_ok))
                                        .callback(new MaterialDialog.ButtonCallback() {
                                            @Override
                                            public void onPositive(MaterialDialog dialog) {
                                                super.onPositive(dialog);
                                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                                intent.setData(Uri.fromParts("package",
                                                        mBaseActivity.getPackageName(), null));
                                                startActivity(intent);
                                            }
                                        }).show();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                            // The request continues without showing any rationale to the user.
                            token.continuePermissionRequest();
                        }
                    }).check();
        } else {
            try {
                startActivity(intent);
            } catch (Exception e) {
                // Any failure to start a viewer, such as no app handling the URI, is reported with
                // a toast.
                ToastUtils.showToast(mBaseActivity, commonActions.getResourceString(R.string.error_intent_not_available));
            }
        }
    }


    /**
     * Runs on members tabs and mirrors changes made on the admins tab. A main-group screen ignores
     * events from subgroups, while a subgroup screen accepts both.
     */
    @Subscribe
    public void onGroupMemberActionsFromAdminsTabEvent(GroupMembersActionsFromAdminsTabEvent event) {

        if (event != null) {

            if (!isForSubGroups && event.isFromSubGroup()) {
                // Not entered from groups profile screen, but the event is belong to sub-groups
                return;
            }


            if (!isAdminsTab) {
                switch (event.getActionType()) {
                    case ADD_AS_ADMIN:
                    case REMOVE_ADMIN:

                        if(adapter != null) {
                            // A promotion or demotion changes only the member's status, so the row
                            // is added or updated rather than removed.
                            adapter.addOrUpdateObjectByData(event.getMemberObject());
                        }

                        if(isForSubGroups) {
                            // Marks the host's result as OK so the screen that opened the subgroup
                            // knows its membership changed.
                            mBaseActivity.setResult(Activity.RESULT_OK);
                        }
                        break;
                    case EDIT_TITLE:

                        if(adapter != null) {
                            adapter.updateObjectByData(event.getMemberObject());
                        }
                        break;
                    case REMOVE_FROM_GROUP:
                        if(adapter != null) {
                            adapter.removeMemberById(event.getMemberObject().Idenedi);
                        }

                        if(isForSubGroups) {
                            mBaseActivity.setResult(Activity.RESULT_OK);
                        }
                        break;
                }
            }

        }

    }

    /**
     * Runs on the admins tab and mirrors members-tab events. Demoted or removed members leave the
     * list, new admins are added and edited titles are updated.
     */
    @Subscribe
    public void onGroupMemberActionsFromMembersTabEvent(GroupMembersActionsFromMembersTabEvent event) {
        if (event != null) {

            if (!isForSubGroups && event.isFromSubGroup()) {
                // Not entered from groups profile screen, but the event is belong to sub-groups
                return;
            }

            if (isAdminsTab) {

                switch (event.getActionType()) {
                    case REMOVE_ADMIN:
                    case REMOVE_FROM_GROUP:
                        if(adapter != null) {
                            adapter.removeMemberById(event.getMemberObject().Idenedi);
                        }

                        if(isForSubGroups) {
                            mBaseActivity.setResult(Activity.RESULT_OK);
                        }
                        break;
                    case ADD_AS_ADMIN:

                        if(adapter != null) {
                            adapter.addOrUpdateObjectByData(event.getMemberObject());
                        }

                        if(isForSubGroups) {
                            mBaseActivity.setResult(Activity.RESULT_OK);
                        }
                        break;
                    case EDIT_TITLE:

                        if(adapter != null) {
                            adapter.updateObjectByData(event.getMemberObject());
                        }
                        break;
                }
            }
        }
    }

    /**
     * For a member-added event whose data carries the new members, the members tab appends them at
     * the end, and main-group screens skip events from subgroups. Without that data, the search
     * field is cleared, which reloads through the watcher if it held text. Unless the event was
     * skipped, the host result is set to OK.
     */
    @Subscribe
    public void onAnonymousTypeEventEvent(AnonymousTypeEvent event) {
        if (event.getAnonymousEventType() == AnonymousTypeEvent.AnonymousEventType.MEMBER_ADDED_TO_GROUP) {

            if(event.getEventData() != null && event.getEventData().containsKey(IdenediEnums.KEY_EXTRA_ADDED_MEMBERS)) {
                if(!isForSubGroups && event.getEventData().getBoolean(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_SUB_GROUP, false)) {
                    return;
                }
                if(!isAdminsTab) {

                    if(adapter != null) {
                        adapter.loadMoreList(event.getEventData().getParcelableArrayList(IdenediEnums.KEY_EXTRA_ADDED_MEMBERS));
                    }
                }
            } else {
                etSearch.setText("");
            }

            mBaseActivity.setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void onStart() {
        // Registers before super.onStart. Registering with EventBus delivers any stored sticky
        // event for the sticky subscriber straight away, and the list has already been set up in
        // onActivityCreated.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    /**
     * Any GroupMembersActionsFromMembersTabEvent, including a sticky one posted earlier, triggers
     * a full reload on the main thread. The same event type also reaches
     * onGroupMemberActionsFromMembersTabEvent, which uses EventBus's default posting thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGroupMemberActionEvent(final GroupMembersActionsFromMembersTabEvent event) {
        fetchGroupMembersFromServer(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // After unregistering, no bus events reach this fragment while it is stopped.
        EventBus.getDefault().unregister(this);
    }
}
