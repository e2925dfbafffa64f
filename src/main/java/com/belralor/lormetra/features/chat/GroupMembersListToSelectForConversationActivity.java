/*
 * Lets the user pick members of a group, filtered by a search box and loaded page by page, to
 * start a direct chat, start a group conversation or add people to an existing conversation. Each
 * fetch goes through GroupsManager, which posts a MembersBean into a MutableLiveData; one observer
 * either replaces or appends the adapter's rows and then re-arms the endless-scroll listener.
 * Paging state is shared by the fetch method, the observer and the scroll listener: skip, top,
 * isLoadingMore and shouldLoadMore. Selection changes drive the chip strip and the action button,
 * and a success result from a launched screen is passed back to this screen's caller.
 */
package com.belralor.lormetra.features.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.view.EndlessRecyclerViewScrollListener;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.MembersBean;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.chat.chatroom.ChatRoomActivity;
import com.belralor.lormetra.features.chat.conversation.ConversationData;
import com.belralor.lormetra.features.chat.conversation.NewGroupConversationActivity;
import com.belralor.lormetra.features.others.dynamicfilter.FilterItem;
import com.belralor.lormetra.features.others.dynamicfilter.SelectedFiltersChipsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupMembersListToSelectForConversationActivity extends BaseActivity {
    /**
     * Class UI Variables
     */
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.valrelia.R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(com.valrelia.R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibClear)
    ImageButton ibClear;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(com.lormetra.exceedersattachments.R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.rvSelectedFilters)
    RecyclerView rvSelectedFilters;
    @BindView(R.id.rvMembersList)
    RecyclerView rvMembersList;
    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;
    @BindView(R.id.btnNewConversation)
    Button btnNewConversation;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;

    /**
     * Class Variables
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Holds the fetched rows and the current selection; the chips, the action button and the click
     * handler all read its selected members list.
     */
    private GroupContactsListRecyclerAdapter adapter;
    /**
     * Kept so that setupLoadMore can detach the old scroll listener before adding a new one, so
     * only one listener is attached at a time.
     */
    private RecyclerView.OnScrollListener loadMoreScrollListener;
    /**
     * Live data vars
     */
    private MutableLiveData<MembersBean> membersBeanMutableLiveData;
    /**
     * Pagination vars
     */
    private int skip = 0;
    /**
     * Page size. Each load-more advances skip by this amount, e.g. 0, then 20, then 40; a refresh
     * sets skip back to 0.
     */
    private int top = 20;
    /**
     * An empty value is sent to the server as "*all*" on a refresh, and the observer does not pass
     * that marker to the adapter.
     */
    private String searchValue = "";
    /**
     * True only while a next-page request is in flight; the observer reads it to choose between
     * appending and replacing rows.
     */
    private boolean isLoadingMore;
    /**
     * Set to true whenever a fetch starts while no load-more is running; set to false when a next
     * page comes back empty, which stops further paging.
     */
    private boolean shouldLoadMore;
    private SelectedFiltersChipsAdapter selectedFiltersChipsAdapter;
    private ArrayList<ConversationData> directConversations;
    /**
     * Add mode: the button adds the selection to conversationData instead of opening a chat.
     */
    private boolean isCameToAddMembersInConversation;
    private ConversationData conversationData;

    /**
     * May come from the intent extra or, in add mode, from the conversation's details.
     */
    String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        membersBeanMutableLiveData = new MutableLiveData<>();

        // In add mode the conversationData extra must be present, because its group id replaces
        // the groupId extra and its participants are used later for the capacity check.
        groupId = getIntent().getStringExtra("groupId");
        directConversations = getIntent().getParcelableArrayListExtra("directConversations");
        isCameToAddMembersInConversation = getIntent().getBooleanExtra("isCameToAddMembersInConversation", false);
        if (isCameToAddMembersInConversation) {
            conversationData = getIntent().getParcelableExtra("conversationData");
            groupId = conversationData.getDetails().getGroupIdenedi();
        }
        // Views come first so the button text and the disabled state are set before the adapter
        // and the first fetch run.
        initViews();
        initObjects();
    }

    private void initViews() {
        ibToolbarRight.setVisibility(View.INVISIBLE);
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_chat_contacts));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
        flFilterView.setVisibility(View.GONE);
        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_desc_contacts_are_loading));

        btnNewConversation.setEnabled(false);

        if (isCameToAddMembersInConversation) {
            btnNewConversation.setText(ca.getResourceString(R.string.btn_add_member));
        }
    }

    private void initObjects() {
        setupSearchView();
        setupRefreshLayout();
        setupAdapter();
        setupSelectedFiltersAdapter();
        // The observer has to be registered before the first fetch so the first result posted to
        // the LiveData is handled.
        observerGroupMembersList();
        fetchGroupMembersFromServer(true);
    }

    private void setupSearchView() {
        etSearch.setHint(ca.getResourceString(R.string.hint_search_members));
        // Whenever the search field loses focus, it asks for focus again, hides the keyboard and
        // then toggles it with SHOW_FORCED.
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    etSearch.requestFocus();
                    InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imgr.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While offline, typing does not change searchValue and starts no fetch.
                if (!isNetworkConnected) return;
                searchValue = s.toString();
                // Both branches start a refresh from the first page; a non-empty query first
                // cancels the request tagged 50 and shows the clear button.
                if (CommonObjects.testEmpty(searchValue)) {
                    ibClear.setVisibility(View.GONE);
                    fetchGroupMembersFromServer(true);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                    NetworkManager.getInstance().cancelRequestByTag(50);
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
        // A pull is turned down while offline or while a next page is loading, and the spinner is
        // stopped at once so it does not keep spinning.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (!isNetworkConnected || isLoadingMore) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            fetchGroupMembersFromServer(true);
        });
    }

    /**
     * Called after every LiveData result. It resets isLoadingMore and swaps in a new listener, so
     * the listener's page count starts over with the current list.
     */
    private void setupLoadMore() {
        isLoadingMore = false;
        if (loadMoreScrollListener != null) {
            rvMembersList.removeOnScrollListener(loadMoreScrollListener);
        }
        loadMoreScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Skipped during a refresh, during another page load, while offline, or after an
                // empty page has turned shouldLoadMore off.
                if (!isNetworkConnected || mSwipeRefreshLayout.isRefreshing()
                        || isLoadingMore || !shouldLoadMore) {
                    return;
                }

                isLoadingMore = true;
                // Advances the offset before the call, so the request fetches the rows right after
                // those already shown.
                skip += top;
                fetchGroupMembersFromServer(false);
            }

            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                return defaultNoFooterViewType;
            }
        };
        rvMembersList.addOnScrollListener(loadMoreScrollListener);
    }

    private void setupSelectedFiltersAdapter() {
        selectedFiltersChipsAdapter = new SelectedFiltersChipsAdapter();
        rvSelectedFilters.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Removing a chip clears the search text, which starts a refresh through the text watcher
        // when online, and then deselects that member by id.
        selectedFiltersChipsAdapter.setAdapterListener(item -> {
            etSearch.setText("");
            adapter.removeSelectedMemberByMemberId(item.getId());
            checkAndUpdateActionButtonEnablity();
        });
        rvSelectedFilters.setAdapter(selectedFiltersChipsAdapter);
        updateSelectedMembersTagsList();
    }

    private void updateSelectedMembersTagsList() {
        // Hidden first; it stays hidden only when the adapter or its selection list is null, and
        // otherwise one chip per selected member is shown.
        rvSelectedFilters.setVisibility(View.GONE);
        if (adapter == null || adapter.getSelectedMembersList() == null) return;

        List<FilterItem> fList = new ArrayList<>();
        for (Member model : adapter.getSelectedMembersList()) {
            fList.add(new FilterItem("MembersTags", model.Idenedi, model.getProfile().getFullName()));
        }

        rvSelectedFilters.setVisibility(View.VISIBLE);
        selectedFiltersChipsAdapter.setRefreshList(fList);
    }

    private void checkAndUpdateActionButtonEnablity() {
        // The button is reset to the disabled gray state first, then enabled with the green
        // background only when at least one member is selected.
        btnNewConversation.setEnabled(false);
        btnNewConversation.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (adapter.getSelectedMembersList() != null && adapter.getSelectedMembersList().size() > 0) {
            btnNewConversation.setAlpha(1f);
            btnNewConversation.setEnabled(true);
            btnNewConversation.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(this);
        rvMembersList.setLayoutManager(linearLayoutManager);
        adapter = new GroupContactsListRecyclerAdapter();
        // Multi-selection is turned on for the StemeXe flavor or in add mode; otherwise the
        // adapter keeps its default.
        if (AndroidApplication.Companion.isStemeXeAppFlavor() || isCameToAddMembersInConversation) {
            adapter.setMultiSelectionEnabled(true);
        }
        if (isCameToAddMembersInConversation) {
            adapter.setGroupParticipantsList(conversationData.getDetails().getParticipants());
        }
        // Only onChanged is handled, so the empty state is refreshed by notifyDataSetChanged
        // calls, such as the ones made offline or on a fetch error.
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

                    // A non-empty search box swaps the generic empty image and message for the
                    // no-result ones.
                    if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                        ivEmpty.setVisibility(View.VISIBLE);
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_search));
                        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_result_found));
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setAdapterListener((view, model) -> {
            if (adapter.getSelectedMembersList() != null && adapter.getSelectedMembersList().size() > 0) {
                etSearch.setText("");
                // Capacity is the selection count plus, in add mode, the current participants. For
                // example, 3 participants and 2 selected gives 5, which is compared with
                // GROUP_PARTICIPANTS_LIMIT. Reaching the limit only shows the dialog.
                int members = adapter.getSelectedMembersList().size();
                if (isCameToAddMembersInConversation) {
                    members += conversationData.getDetails().getParticipants().size();
                }
                if (members >= ChatManager.getInstance().GROUP_PARTICIPANTS_LIMIT) {
                    ca.showMaterialErrorDialog("", String.format("Maximum group capacity of %s participants reached.",
                            ChatManager.getInstance().GROUP_PARTICIPANTS_LIMIT), ca.getResourceString(R.string.btn_ok), "");
                }
            }
            // Runs after every tap, including deselection, so the button and the chips always
            // follow the adapter's selection.
            checkAndUpdateActionButtonEnablity();
            updateSelectedMembersTagsList();
        });
        rvMembersList.setAdapter(adapter);
    }

    /**
     * isRefresh true restarts from skip 0 with the swipe spinner showing; false keeps the current
     * skip and shows the footer progress bar instead.
     */
    private void fetchGroupMembersFromServer(boolean isRefresh) {
        if (!isNetworkConnected) {
            // Offline, the adapter is only notified, so the empty-state observer can update the
            // screen.
            adapter.notifyDataSetChanged();
            return;
        }

        if (!isLoadingMore) {
            shouldLoadMore = true;
        } else pbLoadMore.setVisibility(View.VISIBLE);

        if (isRefresh) {
            mSwipeRefreshLayout.setRefreshing(true);
            skip = 0;
            if (CommonObjects.testEmpty(searchValue)) {
                searchValue = "*all*";
            }
            // The adapter's search value is cleared on every refresh; the observer sets it again
            // when results arrive, unless the query is "*all*".
            adapter.setSearchValue("");
        } else mSwipeRefreshLayout.setEnabled(false);

        // Rows are not returned here; they arrive through membersBeanMutableLiveData. The callback
        // only resets the loading indicators and, on error, notifies the adapter so the empty
        // state shows.
        GroupsManager.getInstance().getGroupMembersByType(groupId, searchValue, "Member", skip, top,
                membersBeanMutableLiveData, (code, error, httpResponseObject) -> {
                    mSwipeRefreshLayout.setEnabled(true);
                    pbLoadMore.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (error != null) {
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void observerGroupMembersList() {
        pbLoadMore.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        // A null bean or a null member list is treated as an empty page.
        membersBeanMutableLiveData.observe(this, membersBean -> {
            ArrayList<Member> membersList = new ArrayList<>();
            if (membersBean != null && membersBean.memberList != null) {
                membersList = membersBean.memberList;
            }

            if (!searchValue.equals("*all*")) {
                adapter.setSearchValue(searchValue);
            }

            // A load-more result is appended, and an empty page ends paging; any other result
            // replaces the whole list.
            if (isLoadingMore) {
                adapter.loadMoreList(membersList);
                if (membersList.size() == 0) {
                    shouldLoadMore = false;
                }
            } else {
                adapter.setRefreshList(membersList);
            }
            // Re-arming here also clears isLoadingMore, so the next scroll to the end can request
            // another page.
            setupLoadMore();
        });
    }

    /**
     * Sends the selected ids for this conversation, with the flag false. On success it returns
     * both the selected members and their ids to the caller and closes; on error it shows the
     * error and stays open.
     */
    private void addMembersToConversation() {

        ArrayList<String> participantIds = new ArrayList<>();
        for (Member member : adapter.getSelectedMembersList()) {
            participantIds.add(member.Idenedi);
        }

        // The progress indicator is shown before the request and hidden in the callback on both
        // success and error.
        showProgress();
        ChatManager.getInstance().addOrRemoveConversationParticipants(groupId,
                conversationData.getDetails().getConversationId(), participantIds, false,
                (code, error, response) -> {
                    hideProgress();
                    if (error != null) {
                        ca.showError(error);
                    } else {
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra("addedParticipantsList", adapter.getSelectedMembersList());
                        intent.putExtra("participantIds", participantIds);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
    }

    @OnClick({R.id.ibClear, R.id.btnNewConversation})
    protected void onClickListener(View v) {
        // The button can only be tapped once at least one member is selected, since
        // checkAndUpdateActionButtonEnablity disables it otherwise; the code relies on that for
        // get(0).
        switch (v.getId()) {
            case R.id.ibClear:
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                    etSearch.setText("");
                }
                break;
            case R.id.btnNewConversation: {
                if (isCameToAddMembersInConversation) {
                    addMembersToConversation();
                    return;
                }
                // More than one selected member opens group creation with a copy of the selection;
                // exactly one opens a direct chat room.
                if (adapter.getSelectedMembersList().size() > 1) {
                    ArrayList<Member> participants = new ArrayList<>();
                    participants.addAll(adapter.getSelectedMembersList());
                    Intent intent = new Intent(this, NewGroupConversationActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putParcelableArrayListExtra("groupParticipantsList", participants);
                    startActivityForResult(intent, IdenediEnums.REQ_CREATE_NEW_GROUP_CONVERSATION_ACTIVITY);
                } else {
                    Member member = adapter.getSelectedMembersList().get(0);

                    ConversationData conversationData = null;
                    Intent intent = new Intent(this, ChatRoomActivity.class);
                    if (directConversations != null) {
                        // An existing conversation is looked up so the chat room can open it. The
                        // StemeXe flavor matches on the participant list; other flavors match a
                        // support conversation whose id contains the member id and also pass on
                        // the support user id extra.
                        if (AndroidApplication.Companion.isStemeXeAppFlavor()) {
                            for (ConversationData data : directConversations) {
                                if (data.getDetails().getParticipants().contains(member.Idenedi)) {
                                    conversationData = data;
                                    break;
                                }
                            }
                        } else {
                            intent.putExtra(IdenediEnums.KEY_EXTRA_SUPPORT_USER_ID, getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_SUPPORT_USER_ID));
                            for (ConversationData data : directConversations) {
                                if (data.isSupportConversation() && data.getDetails().getConversationId().contains(member.Idenedi)) {
                                    conversationData = data;
                                    break;
                                }
                            }
                        }
                    }

                    // With no match, no conversationData extra is sent, and the chat room is
                    // started with only the two users' details.
                    if (conversationData != null)
                        intent.putExtra("conversationData", conversationData);

                    intent.putExtra("groupId", groupId);
                    HashMap<String, String> loggedInUserDetails = new HashMap<>();
                    loggedInUserDetails.put("idenedi", UserConfig.getInstance().getIdentity());
                    loggedInUserDetails.put("name", UserConfig.getInstance().getFullName());
                    intent.putExtra("loggedInUserDetails", loggedInUserDetails);

                    HashMap<String, String> receiverDetails = new HashMap<>();
                    receiverDetails.put("idenedi", member.Idenedi);
                    receiverDetails.put("name", member.getProfile().getFullName());
                    // The image URL is added only when the profile has a non-empty one.
                    if (!CommonObjects.testEmpty(member.getProfile().ProfileImageUrl)) {
                        receiverDetails.put("imageUrl", member.getProfile().ProfileImageUrl);
                    }
                    intent.putExtra("receiverDetails", receiverDetails);

                    startActivityForResult(intent, IdenediEnums.REQ_CHAT_ROOM_ACTIVITY);
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A success from either launched screen is passed back to this screen's caller and this
        // screen closes; any other result leaves it open.
        if (resultCode == RESULT_OK
                && (requestCode == IdenediEnums.REQ_CHAT_ROOM_ACTIVITY
                || requestCode == IdenediEnums.REQ_CREATE_NEW_GROUP_CONVERSATION_ACTIVITY)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_group_members_list_to_select_for_conversation;
    }
}
