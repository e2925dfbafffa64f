/*
 * Shows a group's chat conversations and lets the user open one, start a new one, or, in share
 * mode, pick several conversations and send a shared message to them. onCreate reads the intent
 * extras into fields, initViews hides the search, filter and action containers, and initObjects
 * wires the search box, refresh layout and adapter before calling fetchConversationsFromServer.
 * That fetch loads conversations, then the group's sub-groups, merges sub-group entries into
 * finalConversationList, sorts it and hands it to the adapter; when a search is active it also
 * runs fetchGroupMembersFromServer, which pages through matching members. searchValue, skip,
 * shouldLoadMore, isLoadingMore, subGroupsList and finalConversationList are shared between these
 * callbacks, the scroll listener and the adapter observer. A RESULT_OK return from the chat room
 * or participant picker, and each ChatMessageEvent delivered to this activity, trigger a refetch
 * without the refresh spinner.
 */
package com.belralor.lormetra.features.chat.conversation;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.helper.view.FlexibleFlexboxLayoutManager;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.chat.ConversationsBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.MembersBean;
import com.belralor.lormetra.core.ion.responsebeans.members.UsersBasicProfileResponseBean;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.chat.GroupMembersListToSelectForConversationActivity;
import com.belralor.lormetra.features.chat.chatroom.ChatMessageEvent;
import com.belralor.lormetra.features.chat.chatroom.ChatRoomActivity;
import com.belralor.lormetra.features.others.dynamicfilter.FilterItem;
import com.belralor.lormetra.features.others.dynamicfilter.SelectedFiltersChipsAdapter;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ConversationsListActivity extends BaseActivity {

    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(com.lormetra.exceedersattachments.R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.rvConversationsList)
    RecyclerView rvConversationsList;
    @BindView(R.id.btnNewConversation)
    Button btnNewConversation;
    @BindView(R.id.llNewConversationBtnCont)
    LinearLayout llNewConversationBtnCont;
    /**
     * Holds the displayed conversation list, the local search filter and, in share mode, the set
     * of selected conversations that the button, chips and click handler read.
     */
    ConversationsRecyclerAdapter adapter;
    @BindView(R.id.searchView)
    View searchView;
    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;
    @BindView(R.id.rvSelectedFilters)
    RecyclerView rvSelectedFilters;
    private String groupId;
    private String supportUserId;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.ibClear)
    ImageButton ibClear;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;

    /**
     * Set to true only in onCreate, when the support user id extra is non-empty and equals the
     * logged-in identity; it decides whether the support-agent fallback conversation and the
     * new-conversation button are shown.
     */
    private boolean isLoggedInUserIsSupportUser;
    /**
     * Filled only by the LiveData observer registered in fetchConversationsFromServer; while it is
     * null the sub-group merge and removal steps are skipped.
     */
    private ArrayList<Member> subGroupsList;
    /**
     * Server conversations after group and message-count filtering, plus sub-group placeholders;
     * it is restored into the adapter when the search box is cleared.
     */
    ArrayList<ConversationData> finalConversationList;
    private MutableLiveData<UsersBasicProfileResponseBean> usersBasicProfileResponseBeanMutableLiveData;
    /**
     * Paging state for the member search: shouldLoadMore turns false once a load-more page comes
     * back empty, and isLoadingMore blocks overlapping page requests until setupLoadMore clears
     * it.
     */
    private boolean shouldLoadMore;
    private boolean isLoadingMore;
    /**
     * Offset for the member search, advanced by top per page: 0, then 20, then 40; a refresh
     * resets it to 0.
     */
    private int skip = 0;
    private final int top = 20;
    /**
     * Empty means no search is active; it gates the member search, the load-more trigger and which
     * empty-state message is shown.
     */
    private String searchValue = "";
    private SelectedFiltersChipsAdapter selectedFiltersChipsAdapter;
    /**
     * Share mode comes from the intent; in it the list is used for multi-selection and sharingType
     * is inserted into the empty-state text and the limit dialog.
     */
    private boolean isCameToShareInConversation;
    private String sharingType;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        groupId = getIntent().getStringExtra("groupId");
        supportUserId = getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_SUPPORT_USER_ID);
        isCameToShareInConversation = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FOR_SHARING, false);
        sharingType = getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_CHAT_SHARING_TYPE);
        // testEmpty is checked first so equals is never called on a null supportUserId.
        if (!CommonObjects.testEmpty(supportUserId) && supportUserId.equals(UserConfig.getInstance().getIdentity())) {
            isLoggedInUserIsSupportUser = true;
        }
        // initViews runs first so the hidden containers are in their initial state before
        // initObjects starts the fetch whose adapter updates reveal them.
        initViews();
        initObjects();
    }

    private void initViews() {
        // INVISIBLE rather than GONE keeps the button's layout space in the toolbar.
        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_chat));
        if (isCameToShareInConversation)
            tvToolbarTitle.setText(ca.getResourceString(R.string.title_share_with));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_desc_chats_are_loading));
        // These three containers stay hidden until the adapter observer sees at least one item.
        llNewConversationBtnCont.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        flFilterView.setVisibility(View.GONE);
        setupKeyboardHideListener(llParent);
    }

    private void initObjects() {
        setupSearchView();
        setupRefreshLayout();
        setupAdapter();
        // In share mode the action button becomes the share button and starts disabled until a
        // conversation is selected.
        if (isCameToShareInConversation) {
            btnNewConversation.setText(ca.getResourceString(R.string.btn_share));
            setupSelectedFiltersAdapter();
            checkAndUpdateActionButtonEnablity();
        }
        // The first load shows the swipe-refresh spinner.
        fetchConversationsFromServer(true);
    }

    private void setupSearchView() {
        etSearch.setHint(ca.getResourceString(R.string.hint_search));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // While offline, typing neither filters the list nor toggles the clear button, and
                // searchValue keeps its old value.
                if (!isNetworkConnected) {
                    return;
                }
                if (CommonObjects.testEmpty(editable.toString())) {
                    ibClear.setVisibility(View.GONE);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                }
                // The adapter's Filter filters the current list locally; an empty query also puts
                // finalConversationList back into the adapter so placeholder members from an
                // earlier search are dropped.
                searchValue = editable.toString();
                adapter.setSearchValue(searchValue);
                adapter.getFilter().filter(searchValue);
                if (CommonObjects.testEmpty(searchValue) && adapter != null) {
                    adapter.setRefreshList(finalConversationList);
                }
            }
        });
    }

    /**
     * Runs only in the StemeXe flavor: requests group members of type "Member" matching
     * searchValue, page by page, and appends those without a direct conversation as placeholder
     * entries. A refresh starts again at offset 0; a load-more call keeps the offset already
     * advanced by the scroll listener.
     */
    private void fetchGroupMembersFromServer(boolean isRefresh) {
        if (!AndroidApplication.Companion.isStemeXeAppFlavor()) {
            return;
        }
        if (!isNetworkConnected) {
            // Offline, the notify call still runs the adapter observer so the empty view matches
            // the current list.
            adapter.notifyDataSetChanged();
            return;
        }
        // A fresh search re-enables paging; a load-more call instead shows the footer progress
        // bar.
        if (!isLoadingMore) {
            shouldLoadMore = true;
        } else {
            pbLoadMore.setVisibility(View.VISIBLE);
        }
        if (isRefresh) {
            mSwipeRefreshLayout.setRefreshing(true);
            skip = 0;
        } else {
            // During a load-more request pull-to-refresh is disabled; the request callback
            // re-enables it and hides both the spinner and the footer bar.
            mSwipeRefreshLayout.setEnabled(false);
        }
        MutableLiveData<MembersBean> membersBeanMutableLiveData = new MutableLiveData<>();
        GroupsManager
                .getInstance()
                .getGroupMembersByType(groupId, searchValue, "Member", skip, top, membersBeanMutableLiveData, (requestId, requestName, response) -> {
                    mSwipeRefreshLayout.setEnabled(true);
                    pbLoadMore.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                });

        membersBeanMutableLiveData.observe(this, membersBean -> {
            // Results that arrive after the search box has been cleared are dropped.
            if (CommonObjects.testEmpty(searchValue)) {
                return;
            }
            ArrayList<Member> list = new ArrayList<>();
            if (membersBean != null && membersBean.memberList != null) {
                list = membersBean.memberList;
            }
            // The literal "*all*" query is sent to the server but not passed to the adapter as a
            // search value.
            if (!searchValue.equals("*all*")) {
                adapter.setSearchValue(searchValue);
            }
            if (isLoadingMore) {
                // An empty page during load-more ends paging for this search.
                if (list.size() == 0) {
                    shouldLoadMore = false;
                }
            }
            ArrayList<ConversationData> filterData, supportConversationList = new ArrayList<>();
            ArrayList<ConversationData> membersListAsPersonalConversationsList = null;
            // Existing direct conversations are used to skip members who already have one; with no
            // adapter list filterData stays null and no placeholders are added.
            if (adapter.getArrayList() != null) {
                membersListAsPersonalConversationsList = ChatManager.getInstance().getDirectConversations(adapter.getArrayList());
            }
            filterData = membersListAsPersonalConversationsList;
            if (filterData != null) {
                for (Member member : list) {
                    // The logged-in user is left out only when their conversation write access is
                    // not "AllMembers"; every other member goes on to the duplicate check.
                    if (member.Idenedi.equals(UserConfig.getInstance().getIdentity()) &&
                            !member.GroupSettings.getConversationAccess().getWrite().equals("AllMembers")) {
                    } else {
                        boolean isAlreadyAvailableInFilteredData = false;
                        for (ConversationData filterConversationData : filterData) {
                            // Members are matched to direct conversations by participant id, so a
                            // member with an existing conversation gets no second entry.
                            if (member.Idenedi.equals(adapter.getParticipantIdFromConversationData(filterConversationData))) {
                                isAlreadyAvailableInFilteredData = true;
                                break;
                            }
                        }
                        if (!isAlreadyAvailableInFilteredData) {
                            ConversationData conversationData = new ConversationData();
                            // Placeholder entries are flagged so a click starts a new chat instead
                            // of opening a chat room.
                            conversationData.setSearchMemberConversationType(true);
                            conversationData.setParticipantProfile(member);
                            ConversationData.ConversationHead conversationHead = new ConversationData.ConversationHead();
                            // The id joins the two identities with a hyphen, e.g. own identity
                            // "u1" and member "m7" give "u1-m7".
                            conversationHead.setConversationId(UserConfig.getInstance().getIdentity() + "-" + member.Idenedi);
                            conversationData.setDetails(conversationHead);
                            supportConversationList.add(conversationData);
                        }
                    }
                }
            }
            adapter.addSearchedMembersListAsConversationData(supportConversationList);
            // Clears isLoadingMore and attaches a scroll listener so the next page can be
            // requested.
            setupLoadMore();
        });
    }

    private void setupLoadMore() {
        isLoadingMore = false;
        rvConversationsList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // A page is requested only when online, a search is active, no refresh is running,
                // no page is in flight and the last page was not empty; the offset then moves
                // forward by top, e.g. 20 to 40.
                if (isNetworkConnected && !CommonObjects.testEmpty(searchValue) && !mSwipeRefreshLayout.isRefreshing() && !isLoadingMore && shouldLoadMore) {
                    isLoadingMore = true;
                    skip += top;
                    fetchGroupMembersFromServer(false);
                }
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                // Returning the default type means the endless listener uses no footer view type.
                return defaultNoFooterViewType;
            }
        });
    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Offline, a pull only stops the spinner and the list is left unchanged.
            if (isNetworkConnected) {
                fetchConversationsFromServer(true);
            }
            mSwipeRefreshLayout.setRefreshing(false);
        });
    }

    private void setupSelectedFiltersAdapter() {
        selectedFiltersChipsAdapter = new SelectedFiltersChipsAdapter();
        final FlexibleFlexboxLayoutManager layoutManager = new FlexibleFlexboxLayoutManager(this);
        layoutManager.setFlexDirection(0);
        layoutManager.setJustifyContent(0);
        rvSelectedFilters.setLayoutManager(layoutManager);
        // Removing a chip passes its id to the adapter's removal call and then re-checks whether
        // the share button should stay enabled.
        selectedFiltersChipsAdapter.setAdapterListener(selectedItem -> {
            adapter.removeSelectedMemberByMemberId(selectedItem.getId());
            checkAndUpdateActionButtonEnablity();
        });
        rvSelectedFilters.setAdapter(selectedFiltersChipsAdapter);
    }

    /**
     * Rebuilds the chips from the adapter's selection: group conversations are labelled by title,
     * direct ones by the participant's full name, and entries without a label get no chip.
     */
    private void updateSelectedMembersTagsList() {
        rvSelectedFilters.setVisibility(View.GONE);
        if (adapter != null && adapter.getSelectedConversationsList() != null) {
            List<FilterItem> selectedFiltersList = new ArrayList<>();
            for (ConversationData conv : adapter.getSelectedConversationsList()) {
                String filterValue = null;
                if (conv.isGroupConversation()) {
                    filterValue = conv.getDetails().getTitle();
                } else {
                    Member participant = conv.getParticipantProfile();
                    if (participant != null) {
                        filterValue = participant.getProfile().getFullName();
                    }
                }
                if (!CommonObjects.testEmpty(filterValue))
                    selectedFiltersList.add(new FilterItem("MembersTags", conv.getDetails().getConversationId(), filterValue));
            }
            // The chip row is shown whenever the selection list exists, even if it is empty.
            rvSelectedFilters.setVisibility(View.VISIBLE);
            selectedFiltersChipsAdapter.setRefreshList(selectedFiltersList);
        }
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvConversationsList.setLayoutManager(linearLayoutManager);
        adapter = new ConversationsRecyclerAdapter(this);
        // Both flags are passed before the adapter gets any data so it can render with them.
        adapter.setLoggedInUserIsSupportUser(isLoggedInUserIsSupportUser);
        adapter.setCameToShare(isCameToShareInConversation);
        // The observer overrides only onChanged, so it reacts to full data-set notifications and
        // switches between the empty view and the list.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                if (adapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    // With a search active the empty view shows the no-results message; otherwise
                    // it shows either the share prompt, with sharingType formatted into the
                    // description, or a start-new-conversation prompt.
                    if (!CommonObjects.testEmpty(searchValue)) {
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                    } else {
                        tvEmptyDesc.setVisibility(View.VISIBLE);
                        if (isCameToShareInConversation) {
                            ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                            tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_seems_dont_have_conversations));
                            tvEmptyDesc.setText(String.format(ca.getResourceString(R.string.banner_desc_share), sharingType));
                            tvEmptyDesc.setTextColor(ca.getResourceColor(R.color.colorCoolGreyTwo));
                            tvEmptyDesc.setTextSize(14);
                        } else {
                            ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state_chat_2));
                            tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_time_to_star_new_conversations));
                            tvEmptyDesc.setTextSize(14);
                            tvEmptyDesc.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/lato_semibold.ttf"));
                            tvEmptyDesc.setText(ca.getResourceString(R.string.banner_desc_start_a_new_conversation));
                            // Tapping the description acts like the new-conversation button.
                            tvEmptyDesc.setOnClickListener(v -> {
                                btnNewConversation.performClick();
                            });
                        }
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                } else {
                    searchView.setVisibility(View.VISIBLE);
                    llNewConversationBtnCont.setVisibility(View.VISIBLE);
                    // Outside the StemeXe flavor the new-conversation button stays visible only
                    // for the support user or in share mode.
                    if (!AndroidApplication.Companion.isStemeXeAppFlavor()) {
                        if (!isLoggedInUserIsSupportUser && !isCameToShareInConversation) {
                            llNewConversationBtnCont.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // In share mode a click only refreshes the selection UI, and the limit dialog appears once
        // the selection count has reached SHARE_LIMIT; otherwise the click starts a chat for a
        // search placeholder or opens the chat room.
        adapter.setAdapterListener((position, object) -> {
            if (isCameToShareInConversation) {
                if (adapter.getSelectedConversationsList() != null && adapter.getSelectedConversationsList().size() > 0 && adapter.getSelectedConversationsList().size() >= ChatManager.getInstance().SHARE_LIMIT) {
                    ca.showMaterialErrorDialog("", String.format("You can share this %s maximum in %s conversations", sharingType, ChatManager.getInstance().SHARE_LIMIT), ca.getResourceString(R.string.btn_ok), "");
                }
                checkAndUpdateActionButtonEnablity();
                updateSelectedMembersTagsList();
            } else {
                if (object.isSearchMemberConversationType()) {
                    ChatManager.getInstance().initiateChatWithIdenediUser(this, object.getParticipantProfile(), groupId);
                } else {
                    Member participant = object.getParticipantProfile();
                    // A direct conversation cannot be opened without its participant profile;
                    // group conversations do not need one.
                    if (!object.isGroupConversation() && participant == null) {
                        ToastUtils.showToast(this, "Participants no found.");
                        return;
                    }
                    Intent i = new Intent(this, ChatRoomActivity.class);
                    i.putExtra("conversationData", object);
                    i.putExtra("groupId", groupId);
                    // The support user id is forwarded only outside the StemeXe flavor and only
                    // for the support conversation.
                    if (!AndroidApplication.Companion.isStemeXeAppFlavor() && object.isSupportConversation()) {
                        i.putExtra(IdenediEnums.KEY_EXTRA_SUPPORT_USER_ID, supportUserId);
                    }
                    HashMap<String, String> loggedInUserDetails = new HashMap<>();
                    HashMap<String, String> receiverDetails = new HashMap<>();
                    loggedInUserDetails.put("idenedi", UserConfig.getInstance().getIdentity());
                    loggedInUserDetails.put("name", UserConfig.getInstance().getFullName());
                    i.putExtra("loggedInUserDetails", loggedInUserDetails);
                    // Receiver details are sent only for direct conversations, and imageUrl is
                    // added only when the profile has a non-empty image URL.
                    if (!object.isGroupConversation()) {
                        receiverDetails.put("idenedi", participant.Idenedi);
                        receiverDetails.put("name", participant.getProfile().getFullName());
                        if (!CommonObjects.testEmpty(participant.getProfile().ProfileImageUrl)) {
                            receiverDetails.put("imageUrl", participant.getProfile().ProfileImageUrl);
                        }
                        i.putExtra("receiverDetails", receiverDetails);
                    }
                    // A RESULT_OK return from the chat room triggers a refetch in
                    // onActivityResult.
                    startActivityForResult(i, IdenediEnums.REQ_CHAT_ROOM_ACTIVITY);
                    // Clearing a non-empty search fires the text watcher, which restores the full
                    // list.
                    if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch)))
                        etSearch.setText("");
                }
            }
        });
        rvConversationsList.setAdapter(adapter);
    }

    /**
     * The button starts disabled with the gray background and becomes enabled with the green
     * background as soon as at least one conversation is selected.
     */
    private void checkAndUpdateActionButtonEnablity() {
        btnNewConversation.setEnabled(false);
        btnNewConversation.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (adapter.getSelectedConversationsList() != null && adapter.getSelectedConversationsList().size() > 0) {
            btnNewConversation.setAlpha(1f);
            btnNewConversation.setEnabled(true);
            btnNewConversation.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    /**
     * showProgress chooses between the swipe spinner (initial load, pull-to-refresh) and a quiet
     * reload that only disables pull-to-refresh while the request runs; the activity progress is
     * shown in both cases.
     */
    private void fetchConversationsFromServer(boolean showProgress) {
        if (!isNetworkConnected) {
            // Offline, the notify call still runs the adapter observer so the empty view is shown.
            adapter.notifyDataSetChanged();
            return;
        }
        showProgress();
        if (showProgress) {
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
        MutableLiveData<ConversationsBean> conversationsBeanMutableLiveData = new MutableLiveData<>();
        ChatManager
                .getInstance()
                .getAllConversations(groupId, conversationsBeanMutableLiveData, (requestId, error, response) -> {
                    if (error != null) {
                        mSwipeRefreshLayout.setEnabled(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                        hideProgress();
                        ca.showError(error);
                    }
                });

        conversationsBeanMutableLiveData.observe(this, conversationsBean -> {
            if (conversationsBean != null) {

                if (conversationsBean.getChatMessageDataArrayList() != null) {
                    // The filtered list becomes the base that sub-group entries are merged into
                    // and that the search box restores.
                    finalConversationList = ChatManager.getInstance().filterConversationsByGroupAndMessageCount(conversationsBean.getChatMessageDataArrayList());
                    MutableLiveData<ArrayList<Member>> subGroupMembersListResponseBeanMutableLiveData = new MutableLiveData<>();
                    // The sub-group callback finishes the load: it resets the progress UI, re-runs
                    // an active member search from the first page, merges sub-group entries and
                    // publishes the sorted list.
                    GroupsManager.getInstance().getSubGroupsByParentGroupId(groupId, "UserType", true, false, subGroupMembersListResponseBeanMutableLiveData, (requestId, requestName, response) -> {
                        mSwipeRefreshLayout.setEnabled(true);
                        mSwipeRefreshLayout.setRefreshing(false);
                        hideProgress();
                        if (!CommonObjects.testEmpty(searchValue)) {
                            fetchGroupMembersFromServer(true);
                        }

                        // subGroupsList is read here but assigned only by the observer registered
                        // after this request; while it is still null no sub-group entries are
                        // added or removed.
                        if (subGroupsList != null) {
                            ArrayList<ConversationData> subGroupConversationsList = new ArrayList<>();
                            ArrayList<ConversationData> conversationsList = ChatManager.getInstance().getGroupConversations(conversationsBean.getChatMessageDataArrayList());
                            if (conversationsList != null) {
                                for (Member subGroupMember : subGroupsList) {
                                    // Sub-groups whose write access is "None" get no placeholder
                                    // entry.
                                    if (subGroupMember.GroupSettings.getConversationAccess().getWrite().equals("None")) {
                                        continue;
                                    }
                                    String subGroupId = ca.getSubGroupId(subGroupMember.Idenedi);
                                    boolean isAlreadyAvailableInConversationData = false;
                                    for (ConversationData conversationData : conversationsList) {
                                        // A matching group conversation gets the sub-group's
                                        // profile and id attached in place instead of a second
                                        // entry.
                                        if (conversationData.getDetails() != null && conversationData.getDetails().getConversationId().equals(subGroupId)) {
                                            isAlreadyAvailableInConversationData = true;
                                            conversationData.setParticipantProfile(subGroupMember);
                                            conversationData.setSubGroupId(subGroupId);
                                            break;
                                        }
                                    }
                                    // A sub-group without a conversation gets a placeholder typed
                                    // as an Idenedi sub-group, with an empty conversation id and
                                    // the current groupId.
                                    if (!isAlreadyAvailableInConversationData) {
                                        ConversationData conversationData = new ConversationData();
                                        conversationData.setSubGroupId(subGroupId);
                                        conversationData.setParticipantProfile(subGroupMember);
                                        ConversationData.ConversationHead conversationHead = new ConversationData.ConversationHead();
                                        conversationHead.setGroupIdenedi(groupId);
                                        conversationHead.setType(ChatManager.CONVERSATION_TYPE_IDENEDI_SUB_GROUP);
                                        conversationHead.setConversationId("");
                                        conversationData.setDetails(conversationHead);
                                        subGroupConversationsList.add(conversationData);
                                    }
                                }
                            }
                            finalConversationList.addAll(subGroupConversationsList);
                        }

                        // Collects conversation ids of entries whose sub-group has write access
                        // "None", so they can be removed once the list is complete.
                        ArrayList<String> subGroupRemovesIds = new ArrayList<String>();
                        if (subGroupsList != null && subGroupsList.size() > 0) {
                            for (int i = 0; i < finalConversationList.size(); i++) {
                                for (Member subGroupMember : subGroupsList) {
                                    String subGroupId = ca.getSubGroupId(subGroupMember.Idenedi);
                                    if (finalConversationList.get(i).getDetails() != null && finalConversationList.get(i).getDetails().getConversationId().equals(subGroupId)) {
                                        if (subGroupMember.GroupSettings.getConversationAccess().getWrite().equals("None")) {
                                            subGroupRemovesIds.add(finalConversationList.get(i).getDetails().getConversationId());
                                        }
                                    }
                                }
                            }
                        }

                        // Each collected id removes the first matching entry; if the same id was
                        // collected twice, two matching entries are removed.
                        for (String subGroupId : subGroupRemovesIds) {
                            for (int i = 0; i < finalConversationList.size(); i++) {
                                if (finalConversationList.get(i).getDetails().getConversationId().equals(subGroupId)) {
                                    finalConversationList.remove(i);
                                    break;
                                }
                            }
                        }

                        adapter.setRefreshList(sortConversationsByLastMassageDate(finalConversationList));
                        if (!AndroidApplication.Companion.isStemeXeAppFlavor()) {
                            // Outside the StemeXe flavor, a non-support user with no conversations
                            // sees only the support-agent conversation.
                            if (!isLoggedInUserIsSupportUser && adapter.getItemCount() == 0) {
                                ConversationData supportConversation = ChatManager.getInstance().getSupportAgentConversationObject();
                                ArrayList<ConversationData> supportConversationList = new ArrayList<>();
                                supportConversationList.add(supportConversation);
                                adapter.setRefreshList(sortConversationsByLastMassageDate(supportConversationList));
                            }
                        }
                    });

                    // Stores the sub-group list for the callback above to read.
                    subGroupMembersListResponseBeanMutableLiveData.observe(this, arrayListMutableLiveData -> subGroupsList = arrayListMutableLiveData);
                }
            }
        });
    }

    /**
     * Splits the list into conversations with and without a last message, sorts each part, then
     * rewrites the same list in place with the dated part first. The returned list is the argument
     * itself, and a null argument returns null.
     */
    private ArrayList<ConversationData> sortConversationsByLastMassageDate(ArrayList<ConversationData> list) {
        ArrayList<ConversationData> conversationsWithLastMessageList = new ArrayList<>();
        ArrayList<ConversationData> conversationsWithoutLastMessageList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                ConversationData conversationData = list.get(i);
                if (conversationData.getLastMessage() != null) {
                    conversationsWithLastMessageList.add(conversationData);
                } else {
                    conversationsWithoutLastMessageList.add(conversationData);
                }
            }
        }
        // Conversations without a last message are ordered by title ascending, e.g. "Beta" and
        // "Alpha" give "Alpha" first; a null title compares equal to any other.
        Collections.sort(conversationsWithoutLastMessageList, (data1, data2) -> {
            String s1 = data1.getDetails().getTitle();
            String s2 = data2.getDetails().getTitle();
            if (s1 != null && s2 != null) {
                return s1.compareTo(s2);
            } else
                return 0;
        });
        // The fallback is 3650 days before the current time.
        Calendar fallbackCalendar = Calendar.getInstance();
        fallbackCalendar.setTime(new Date());
        fallbackCalendar.add(Calendar.DATE, -3650);
        final Date fallbackDate = fallbackCalendar.getTime();
        try {
            // Newest first; conversations without any date are treated as ten years old
            Collections.sort(conversationsWithLastMessageList, (data1, data2) -> {
                Date ldt1 = null, ldt2 = null;
                // The sort date is the last message's postedOn when present, otherwise the
                // conversation's createdOn; both are ISO 8601 strings converted from UTC to local
                // time.
                if (data1.getLastMessage() != null && !CommonObjects.testEmpty(data1.getLastMessage().getPostedOn())) {
                    ldt1 = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(data1.getLastMessage().getPostedOn()));
                } else if (data1.getDetails().getCreatedOn() != null) {
                    ldt1 = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(data1.getDetails().getCreatedOn()));
                }
                if (data2.getLastMessage() != null && !CommonObjects.testEmpty(data2.getLastMessage().getPostedOn())) {
                    ldt2 = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(data2.getLastMessage().getPostedOn()));
                } else if (data2.getDetails().getCreatedOn() != null) {
                    ldt2 = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(data2.getDetails().getCreatedOn()));
                }
                // The fallback date is computed once before sorting, so undated items always
                // compare as equal to each other.
                if (ldt1 == null) {
                    ldt1 = fallbackDate;
                }
                if (ldt2 == null) {
                    ldt2 = fallbackDate;
                }
                if (ldt1 != null && ldt2 != null) {
                    // The reversed comparison sorts newest first: a message from one hour ago
                    // comes before one from a day ago.
                    return ldt2.compareTo(ldt1);
                } else {
                    return 0;
                }
            });
        } catch (Exception e) {

        }
        // The input list is cleared and refilled, so callers that hold it see the new order.
        if (list != null) {
            list.clear();
            list.addAll(conversationsWithLastMessageList);
            list.addAll(conversationsWithoutLastMessageList);
        }
        return list;
    }

    @OnClick({R.id.ibClear, R.id.btnNewConversation})
    protected void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.ibClear:
                // Clearing only a non-empty box avoids a needless text-watcher pass.
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch)))
                    etSearch.setText("");
                break;
            case R.id.btnNewConversation:
                if (isCameToShareInConversation) {
                    // In share mode the button sends the intent's sharing message to every
                    // selected conversation.
                    ChatManager.getInstance().sendChatMessagesInSelectedConversations(this, groupId, adapter.getSelectedConversationsList(), getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_CHAT_SHARING_MESSAGE));
                } else {
                    Intent intent = new Intent(this, GroupMembersListToSelectForConversationActivity.class);
                    if (adapter != null && adapter.getArrayList() != null) {
                        // The picker receives the existing direct conversations.
                        intent.putParcelableArrayListExtra("directConversations", ChatManager.getInstance().getDirectConversations(adapter.getArrayList()));
                    }

                    intent.putExtra("groupId", groupId);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_SUPPORT_USER_ID, supportUserId);
                    startActivityForResult(intent, IdenediEnums.REQ_PICK_PARTICIPANT_FOR_CHAT_ACTIVITY);
                }
                break;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_conversations_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns from the chat room or the participant picker trigger a refetch,
        // and it runs without the swipe spinner.
        if (resultCode == RESULT_OK && (requestCode == IdenediEnums.REQ_CHAT_ROOM_ACTIVITY
                || requestCode == IdenediEnums.REQ_PICK_PARTICIPANT_FOR_CHAT_ACTIVITY)) {
            fetchConversationsFromServer(false);
        }
    }

    @Subscribe
    public void onNewChatMessageReceivedEvent(ChatMessageEvent event) {
        fetchConversationsFromServer(false);
    }
}
