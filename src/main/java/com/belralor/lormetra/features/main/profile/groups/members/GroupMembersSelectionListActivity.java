/*
 * Shows the members of the current group in a searchable, paged list and lets the user pick from
 * it, with the behavior chosen by boolean intent extras read in onCreate. In the default and sub
 * group modes, taps build a multi-selection that appears as removable chips. The bottom button
 * then sends the selected ids to the group or sub group, posts a bus event and returns the same
 * bundle as the result. Group contact mode creates a member record for the tapped member, and the
 * product owner and product chat modes return the tapped member directly. Each fetch creates its
 * own LiveData for its response observer, while skip, top, searchValue, isLoadingMore and
 * shouldLoadMore carry paging and search state between the search watcher, the scroll listener and
 * those observers.
 */
package com.belralor.lormetra.features.main.profile.groups.members;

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

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.MembersBean;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MembersManager;
import com.belralor.lormetra.core.managers.UserRecordsAndCardsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.others.busevents.AnonymousTypeEvent;
import com.belralor.lormetra.features.others.dynamicfilter.FilterItem;
import com.belralor.lormetra.features.others.dynamicfilter.SelectedFiltersChipsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for choosing group members; which mode applies is fixed once in onCreate from the intent
 * and is not changed afterwards.
 */
public class GroupMembersSelectionListActivity extends BaseActivity {
    private final int membersAddingLimit = 10;
    private final int membersAddingForGroupContactLimit = 1;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.rvMembersList)
    RecyclerView rvMembersList;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;

    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;

    @BindView(R.id.rvSelectedFilters)
    RecyclerView rvSelectedFilters;
    private SelectedFiltersChipsAdapter selectedFiltersChipsAdapter;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ibClear)
    ImageButton ibClear;
    @BindView(R.id.llBottomBtnCont)
    LinearLayout llBottomBtnCont;
    @BindView(R.id.btnNewConversation)
    Button btnAddMember;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;
    /**
     * Mode flags read once from the intent in onCreate. They are checked in a set order in several
     * places, so if more than one is set, child account mode wins in initObjects and the response
     * observer, and group contact mode wins in the tap handler.
     */
    private boolean isCameToAddChildAccount, isCameToAddMemberForGroupContact,
            isCameToPickMemberForProductOwner, isCameToPickMemberForProductChat;
    private GroupMembersSelectionRecyclerAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private boolean isLoadingMore;
    private boolean shouldLoadMore;
    /**
     * Paging window: skip is the offset of the next request and top is the page size. A fresh load
     * resets skip to 0 and each load-more adds top, so with top at 20 the pages start at 0, 20 and
     * 40. Child account mode raises top to 1000.
     */
    private int skip = 0;
    private int top = 20;
    /**
     * Query sent to the server. An empty value is replaced with "*all*" when a fetch starts from
     * the top, and in child account mode it holds the space-joined child ids.
     */
    private String searchValue = "";
    /**
     * groupId is the current group's id. sub_groupId stays null unless the sub group mode supplies
     * one, and addSelectedMemberToGroup falls back to groupId when it is empty.
     */
    private String groupId, sub_groupId;
    /**
     * Child accounts delivered by MembersManager; set before the child mode fetch so that the
     * response observer can merge group titles into them.
     */
    private ArrayList<Member> childMembersList;
    private boolean isCameFromSubGroup;
    /**
     * Ids the adapter is told are already in the target group. The list starts empty and is
     * replaced with the sub group's members after each non-empty sub group response.
     */
    private ArrayList<String> alreadyAddedMembersIdenedis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        // Read before anything else so that every fetch and add call has the group id;
        // GroupsManager must already hold a group object at this point.
        groupId = GroupsManager.getInstance().getLormetraGroupObject().Idenedi;
        isCameToAddChildAccount = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_ADD_CHILD_ACCOUNT, false);
        isCameFromSubGroup = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_SUB_GROUP, false);
        isCameToAddMemberForGroupContact = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_TO_ADD_MEMBER_FOR_GROUP_CONTACT, false);
        isCameToPickMemberForProductOwner = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_TO_PICK_MEMBER_FOR_PRODUCT_OWNER, false);
        isCameToPickMemberForProductChat = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_TO_PICK_MEMBER_FOR_PRODUCT_CHAT, false);
        // When the group object extra is present, its id replaces sub_groupId.
        // That overrides the sub group id string extra.
        if (isCameFromSubGroup) {
            if (getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_SUB_GROUP_ID) != null) {
                sub_groupId = getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_SUB_GROUP_ID);
            }
            if (getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT) != null) {
                Member struct = getIntent().getParcelableExtra(IdenediEnums.KEY_GROUP_OBJECT);
                if (struct != null) {
                    sub_groupId = struct.getIdenedi();
                }
            }
        }
        // Created before initObjects, because setupAdapter hands this same list to the adapter.
        alreadyAddedMembersIdenedis = new ArrayList<>();
        // initViews runs first so that labels and button state are set before initObjects can
        // start a fetch.
        initViews();
        initObjects();
    }

    private void initViews() {
        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_group_add_members));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(v -> onBackPressed());
        flFilterView.setVisibility(View.GONE);
        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_desc_group_members_are_loading));
        setupKeyboardHideListener(llParent);
        // Starts disabled until a selection exists; checkAndUpdateActionButtonEnablity turns it
        // back on.
        btnAddMember.setEnabled(false);
        if (isCameToAddChildAccount) {
            btnAddMember.setText(ca.getResourceString(R.string.btn_group_add_members));
        } else if (isCameFromSubGroup) {
            btnAddMember.setText(ca.getResourceString(R.string.btn_group_add_members));
        }
        // The single pick modes finish on the first tap, so only the title changes and the bottom
        // button is hidden.
        if (isCameToAddMemberForGroupContact || isCameToPickMemberForProductChat) {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_group_select_member));
            llBottomBtnCont.setVisibility(View.GONE);
        }
        if (isCameToPickMemberForProductOwner) {
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_group_select_owner));
            llBottomBtnCont.setVisibility(View.GONE);
        }
    }

    private void initObjects() {
        setupSearchView();
        setupRefreshLayout();
        // setupAdapter must run before setupSelectedFiltersAdapter, because the chip listener and
        // the initial chip update both call the adapter.
        setupAdapter();
        setupSelectedFiltersAdapter();
        // Child account mode first loads the child list and then queries the group with their ids;
        // every other mode queries the group directly.
        if (isCameToAddChildAccount) {
            startProcessToFetchChildAccount();
        } else {
            fetchGroupMembersFromServer(true);
        }
    }

    private void setupSearchView() {
        etSearch.setHint(ca.getResourceString(R.string.hint_search_members));
        if (isCameToPickMemberForProductOwner || isCameToPickMemberForProductChat || isCameToAddChildAccount) {
            etSearch.setHint(ca.getResourceString(R.string.hint_search));
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Edits made while offline are ignored entirely, so searchValue keeps its old
                // value and nothing is refetched.
                if (!isNetworkConnected) {
                    return;
                }
                searchValue = s.toString();
                ibClear.setVisibility(View.VISIBLE);
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                }
                // Child account mode already holds its full list, so typing filters it inside the
                // adapter instead of asking the server.
                if (isCameToAddChildAccount) {
                    adapter.setSearchValue(searchValue);
                    adapter.getFilter().filter(searchValue);
                } else {
                    // Cancels requests tagged 50 and clears isLoadingMore so that the new response
                    // replaces the list instead of being appended, then refetches from offset 0.
                    NetworkManager.getInstance().cancelRequestByTag(50);
                    isLoadingMore = false;
                    fetchGroupMembersFromServer(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A pull while offline or during a load-more only stops the spinner, so it cannot
            // reset skip under a page that is still in flight.
            if (isNetworkConnected && !isLoadingMore) {
                if (isCameToAddChildAccount) {
                    startProcessToFetchChildAccount();
                } else {
                    fetchGroupMembersFromServer(true);
                }
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }

        });
    }

    /**
     * Runs after every response. Clearing isLoadingMore here marks a load-more finished; a new
     * search also clears it when it cancels a pending page.
     */
    private void setupLoadMore() {
        isLoadingMore = false;
        rvMembersList.clearOnScrollListeners();
        // Replaces any earlier listener, since setupLoadMore runs after every server response in
        // the non-child modes.
        rvMembersList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // A page is requested only when online, no full refresh is running, no page is
                // pending and the last page was not empty. Example: after the first 20 rows,
                // scrolling sets skip to 20 and requests rows 20 to 39.
                if (isNetworkConnected && !mSwipeRefreshLayout.isRefreshing() && !isLoadingMore
                        && shouldLoadMore) {
                    isLoadingMore = true;
                    skip = skip + top;
                    fetchGroupMembersFromServer(false);
                }
            }

            @Override
            public int getFooterViewType(int position) {
                return position;
            }
        });
    }

    private void setupSelectedFiltersAdapter() {
        selectedFiltersChipsAdapter = new SelectedFiltersChipsAdapter();
        rvSelectedFilters.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Removing a chip deselects that member in the list adapter and rechecks the button state.
        selectedFiltersChipsAdapter.setAdapterListener(filterItem -> {
            adapter.removeSelectedMemberByMemberId(filterItem.getId());
            checkAndUpdateActionButtonEnablity();
        });
        rvSelectedFilters.setAdapter(selectedFiltersChipsAdapter);
        updateSelectedMembersTagsList();
    }

    private void updateSelectedMembersTagsList() {
        // Chips stay hidden unless the adapter reports a selection list; a non-null but empty list
        // still shows the chip row.
        rvSelectedFilters.setVisibility(View.GONE);
        if (adapter != null) {
            if (adapter.getSelectedMembersList() != null) {
                List<FilterItem> filtersList = new ArrayList<>();
                for (Member member : adapter.getSelectedMembersList()) {
                    // Each chip carries the member id, which the chip listener passes back to
                    // removeSelectedMemberByMemberId.
                    filtersList.add(new FilterItem("MembersTags", member.Idenedi, member.getProfile().getFullName()));
                }
                rvSelectedFilters.setVisibility(View.VISIBLE);
                selectedFiltersChipsAdapter.setRefreshList(filtersList);
            }
        }
    }

    private void checkAndUpdateActionButtonEnablity() {
        // Resets to disabled gray first, then switches to enabled green when at least one member
        // is selected, so both states come from one place.
        btnAddMember.setEnabled(false);
        btnAddMember.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (adapter.getSelectedMembersList() != null && adapter.getSelectedMembersList().size() > 0) {
            btnAddMember.setAlpha(1.0f);
            btnAddMember.setEnabled(true);
            btnAddMember.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvMembersList.setLayoutManager(linearLayoutManager);
        adapter = new GroupMembersSelectionRecyclerAdapter();
        // Multi selection is turned on in every mode. The product and group contact modes also set
        // setCameToAddMemberForGroupContact, and in those modes a tap finishes the screen.
        adapter.setMultiSelectionEnabled(true);
        adapter.setAlreadyGroupMembersIdenedisList(alreadyAddedMembersIdenedis);
        if (isCameToAddMemberForGroupContact) {
            adapter.setCameToAddMemberForGroupContact(true);
        } else if (isCameToPickMemberForProductOwner || isCameToPickMemberForProductChat) {
            adapter.setCameToAddMemberForGroupContact(true);
        }
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                if (adapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state));
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_data_found));
                    if (!CommonObjects.testEmpty(searchValue)) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        // The mode flags decide whether a tap creates a record, returns the member, or updates the
        // multi-selection.
        adapter.setAdapterListener((position, member) -> {
            if (isCameToAddMemberForGroupContact) {
                callCreateMemberRecordApi(member);
            } else if (isCameToPickMemberForProductOwner || isCameToPickMemberForProductChat) {
                Intent intent = new Intent();
                intent.putExtra(IdenediEnums.KEY_EXTRA_MEMBER_OBJECT, member);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                if (adapter.getSelectedMembersList() != null) {
                    if (adapter.getSelectedMembersList().size() > 0) {
                        // Only warns once the selection count reaches ChatManager's participant
                        // limit; the selection itself is left as the adapter set it.
                        if (adapter.getSelectedMembersList().size() >= ChatManager.getInstance().GROUP_PARTICIPANTS_LIMIT) {
                            ca.showMaterialErrorDialog("", String.format("Maximum group capacity of %s participants reached.", ChatManager.getInstance().GROUP_PARTICIPANTS_LIMIT), ca.getResourceString(R.string.btn_ok), "");
                        }
                    }
                }
                // Button and chips are refreshed after every tap, whether it selected or
                // deselected a member.
                checkAndUpdateActionButtonEnablity();
                updateSelectedMembersTagsList();
            }
        });
        rvMembersList.setAdapter(adapter);
    }

    private void callCreateMemberRecordApi(Member member) {
        // Progress stays up until the record call answers. On success the result only flags that a
        // record was added, and then the screen closes.
        showProgress();
        UserRecordsAndCardsManager.getInstance().createUserRecordApi(IdenediEnums.CONTACT_TYPE_MEMBER, IdenediEnums.CONTACT_TYPE_MEMBER, member.Idenedi, new ArrayList<>(), groupId
                , (tag, error, obj) -> {
                    hideProgress();
                    if (error != null) {
                        showError(error);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(IdenediEnums.KEY_EXTRA_IS_NEW_RECORD_ADDED, true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    private void startProcessToFetchChildAccount() {
        // The callback below only handles failure, by stopping the spinner, clearing the list and
        // showing the error; success arrives through the LiveData observed after it.
        mSwipeRefreshLayout.setRefreshing(true);
        final MutableLiveData<ArrayList<Member>> data = new MutableLiveData<>();
        MembersManager.getInstance().getChildAccountsAsMembers(data, (tag, error, obj) -> {
            if (error != null) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setRefreshList(null);
                showError(error);
            }
        });
        data.observe(this, childMembersList -> {
            if (childMembersList != null) {
                this.childMembersList = childMembersList;
                List<String> list = new ArrayList<>();
                for (Member member : this.childMembersList) {
                    list.add(member.Idenedi);
                }
                // Ids are joined with spaces into one query. For example, ids a and b become "a
                // b", so a single group request returns whichever children are already members.
                String childAccountIdenedis = TextUtils.join(" ", list);
                childAccountIdenedis = CommonObjects.testEmpty(childAccountIdenedis) ? "" : childAccountIdenedis;
                // Raises the page size so that the id query is answered in one request; the value
                // also stays for later refreshes in this mode.
                top = 1000;
                searchValue = childAccountIdenedis;
                fetchGroupMembersFromServer(true);
            }
        });
    }

    private void fetchGroupMembersFromServer(boolean isLoadingFromStart) {
        // When offline no request is made; notifying the adapter lets its observer show the empty
        // view.
        if (!isNetworkConnected) {
            adapter.notifyDataSetChanged();
            return;
        }
        // A fresh or search load re-enables paging, while a page load shows the footer progress
        // bar instead.
        if (!isLoadingMore) {
            shouldLoadMore = true;
        } else {
            pbLoadMore.setVisibility(View.VISIBLE);
        }
        if (isLoadingFromStart) {
            mSwipeRefreshLayout.setRefreshing(true);
            skip = 0;
            // An empty query is sent as "*all*". The adapter's search value is cleared here and
            // set again, for real queries only, once the response arrives.
            if (CommonObjects.testEmpty(searchValue)) {
                searchValue = "*all*";
            }
            adapter.setSearchValue("");
        } else {
            // Swipe refresh is blocked during a page load so that a pull cannot reset skip; the
            // request callback enables it again.
            mSwipeRefreshLayout.setEnabled(false);
        }
        final MutableLiveData<MembersBean> data = new MutableLiveData<>();
        GroupsManager.getInstance().getGroupMembersByType(groupId, searchValue, "Member", skip, top, data, (tag, error, obj) -> {
            // Runs for success and failure alike, so the spinners and swipe are always reset; on
            // error the adapter is notified so it shows the empty state.
            mSwipeRefreshLayout.setEnabled(true);
            pbLoadMore.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            if (error != null) {
                adapter.notifyDataSetChanged();
            }
        });
        data.observe(this, struct -> {
            ArrayList<Member> responseMembersList = new ArrayList<>();
            if (struct != null) {
                if (struct.memberList != null) {
                    responseMembersList = struct.memberList;
                }
            }
            // The response lists which children already belong to the group. Their ids go to the
            // adapter as already added, and each child takes the group title from the response
            // member with the same id.
            if (isCameToAddChildAccount) {
                ArrayList<String> fetchedIdenedisList = new ArrayList<>();
                for (Member fetchedMember : responseMembersList) {
                    fetchedIdenedisList.add(fetchedMember.Idenedi);
                }
                adapter.setAlreadyGroupMembersIdenedisList(fetchedIdenedisList);
                for (Member respMemberObj : responseMembersList) {
                    for (Member member : childMembersList) {
                        if (respMemberObj.Idenedi.equals(member.Idenedi)) {
                            member.TitleInGroup = respMemberObj.TitleInGroup;
                            break;
                        }
                    }
                }
                // The shown list is the child list, not the response; this branch does not call
                // setupLoadMore.
                responseMembersList = childMembersList;
                adapter.setRefreshList(responseMembersList);
            } else if (isCameFromSubGroup) {
                startProcessToFetchSubGroupMembers(responseMembersList);
            } else {
                ArrayList<Member> filterdList = new ArrayList<>();
                if (isCameToAddMemberForGroupContact) {
                    // Drops members whose ids the caller passed as already having records; without
                    // that extra, the page is shown unfiltered.
                    ArrayList<String> alreadyAddedIds = getIntent().getStringArrayListExtra(IdenediEnums.KEY_EXTRAT_SELECTED_MEMBERS_LIST_FOR_GROUP_CONTACT);
                    if (alreadyAddedIds != null) {
                        for (Member member : responseMembersList) {
                            if (!alreadyAddedIds.contains(member.Idenedi)) {
                                filterdList.add(member);
                            }
                        }
                        responseMembersList = filterdList;
                    }
                }
                if (!searchValue.equals("*all*")) {
                    adapter.setSearchValue(searchValue);
                }
                // A page load appends, and an empty page stops further paging; any other load
                // replaces the list.
                if (isLoadingMore) {
                    adapter.loadMoreList(responseMembersList);
                    if (responseMembersList.size() == 0) {
                        shouldLoadMore = false;
                    }
                } else {
                    adapter.setRefreshList(responseMembersList);
                }
                // Re-registers the scroll listener and clears isLoadingMore, which ends the
                // current page load.
                setupLoadMore();
            }
        });

    }

    /**
     * Queries the sub group with the same query, skip and top as the parent page just fetched. It
     * then shows dataList, the parent page, with sub group members marked through the
     * already-added list.
     */
    private void startProcessToFetchSubGroupMembers(ArrayList<Member> dataList) {
        mSwipeRefreshLayout.setRefreshing(true);
        final MutableLiveData<MembersBean> data = new MutableLiveData<>();
        GroupsManager.getInstance().getGroupMembersByType(sub_groupId, searchValue, "Member", skip, top, data, (tag, error, obj) -> {
            mSwipeRefreshLayout.setEnabled(true);
            pbLoadMore.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            if (error != null) {
                adapter.notifyDataSetChanged();
            }
        });
        data.observe(this, struct -> {
            ArrayList<Member> responseMembersList = new ArrayList<>();
            if (struct != null) {
                if (struct.memberList != null) {
                    responseMembersList = struct.memberList;
                }
            }
            // An empty sub group response leaves the previous already-added list in place.
            if (responseMembersList.size() > 0) {
                alreadyAddedMembersIdenedis = new ArrayList<>();
                for (Member member : responseMembersList) {
                    alreadyAddedMembersIdenedis.add(member.Idenedi);
                }
                adapter.setAlreadyGroupMembersIdenedisList(alreadyAddedMembersIdenedis);
            }
            if (!searchValue.equals("*all*")) {
                adapter.setSearchValue(searchValue);
            }
            // Same append-or-replace rule as the parent fetch, applied to the parent page passed
            // in.
            if (isLoadingMore) {
                adapter.loadMoreList(dataList);
                if (dataList.size() == 0) {
                    shouldLoadMore = false;
                }
            } else {
                adapter.setRefreshList(dataList);
            }
            setupLoadMore();
        });
    }

    @OnClick({R.id.ibClear, R.id.btnNewConversation})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.ibClear:
                // Clearing the text triggers the search watcher, which hides this button and
                // reloads the list from the start.
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                    etSearch.setText("");
                }
                break;
            case R.id.btnNewConversation:
                addSelectedMemberToGroup();
                break;
        }
    }

    private void addSelectedMemberToGroup() {
        showProgress();
        // Targets the sub group when its id is set and the main group otherwise, sending the ids
        // the adapter reports as selected.
        GroupsManager.getInstance().addGroupMembersToGroup(CommonObjects.testEmpty(sub_groupId) ? groupId : sub_groupId
                , adapter.getSelectedMembersIds(),
                (tag, error, obj) -> {
                    hideProgress();
                    if (error != null) {
                        showError(error);
                    } else {
                        Bundle bundle = new Bundle();
                        ArrayList<Member> memberArrayList = adapter.getSelectedMembersList();
                        // For sub group additions, each selected member's status is set to Member
                        // before the list is packed.
                        if (isCameFromSubGroup) {
                            for (Member m : memberArrayList) {
                                m.GroupMembershipStatus = "Member";
                            }
                        }
                        bundle.putParcelableArrayList(IdenediEnums.KEY_EXTRA_ADDED_MEMBERS, memberArrayList);
                        bundle.putBoolean(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_SUB_GROUP, isCameFromSubGroup);
                        // The same bundle is posted on the bus and returned as the activity
                        // result, so listeners and the caller see the same added members.
                        AnonymousTypeEvent busEvent = new AnonymousTypeEvent(AnonymousTypeEvent.AnonymousEventType.MEMBER_ADDED_TO_GROUP);
                        busEvent.setEventData(bundle);
                        BusProvider.bus().post(busEvent);
                        setResult(RESULT_OK, new Intent().putExtras(bundle));
                        finish();
                    }
                }
        );
    }

    @Override
    public int layoutId() {
        return R.layout.activity_group_members_list_to_select_for_conversation;
    }
}
