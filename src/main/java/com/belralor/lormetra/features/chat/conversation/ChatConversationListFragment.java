/*
 * Shows the signed-in user's chat conversations for the current group as a searchable,
 * pull-to-refresh list. Tapping a conversation opens a chat room; in share mode, tapping selects
 * it instead, and the selection appears as removable chips. onActivityCreated resolves the group
 * and support-user ids, then wires the search box, refresh layout and adapter before the first
 * fetch. Each fetch asks ChatManager to fill a MutableLiveData whose observer filters, sorts and
 * hands conversations to ConversationsRecyclerAdapter. An adapter data observer turns each
 * whole-list change into either the empty state or the list layout, and returning screens and chat
 * message bus events trigger a re-fetch.
 */
package com.belralor.lormetra.features.chat.conversation;

import android.app.Activity;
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
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.helper.view.FlexibleFlexboxLayoutManager;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.chat.ConversationsBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.UsersBasicProfileResponseBean;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.chat.GroupMembersListToSelectForConversationActivity;
import com.belralor.lormetra.features.chat.chatroom.ChatMessageEvent;
import com.belralor.lormetra.features.chat.chatroom.ChatRoomActivity;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.others.dynamicfilter.FilterItem;
import com.belralor.lormetra.features.others.dynamicfilter.SelectedFiltersChipsAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.JustifyContent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment hosted by a BaseMainFragment parent; it reaches the hosting activity, its CommonActions
 * helper and the keyboard listener through mBaseActivity, so those are only used from
 * onActivityCreated onward.
 */
public class ChatConversationListFragment extends BaseMainFragment {

    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.llNewConversationBtnCont)
    LinearLayout llNewConversationBtnCont;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ibClear)
    ImageButton ibClear;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.searchView)
    View searchView;
    @BindView(R.id.rvConversationsList)
    RecyclerView rvConversationsList;
    @BindView(R.id.btnNewConversation) Button btnNewConversation;

    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;

    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.flFilterView)
    FrameLayout flFilterView;
    @BindView(R.id.rvSelectedFilters)
    RecyclerView rvSelectedFilters;

    /**
     * Holds the conversations and the share-mode selection; most UI decisions below, such as the
     * empty state, button enablement and chips, read from it.
     */
    ConversationsRecyclerAdapter adapter;
    /**
     * Current search text, kept here because the adapter observer needs it to choose the "no
     * result" empty message over the "start a conversation" one.
     */
    private String searchValue = "";
    private CommonActions commonActions;
    /**
     * Receives the latest conversation list from ChatManager; besides feeding the list, its last
     * value supplies the direct conversations passed to the new-conversation picker.
     */
    private MutableLiveData<ConversationsBean> conversationsBeanMutableLiveData;
    private MutableLiveData<UsersBasicProfileResponseBean> usersBasicProfileResponseBeanMutableLiveData;
    private String groupId;
    private String supportUserId;
    /**
     * True only when the signed-in identity equals the configured support user id; it changes
     * adapter behaviour, button visibility and whether the support fallback conversation is added.
     */
    private boolean isLoggedInUserIsSupportUser;
    private boolean isCameToShareInConversation;
    private String sharingType;
    private LinearLayoutManager linearLayoutManager;
    private SelectedFiltersChipsAdapter selectedFiltersChipsAdapter;
    MainTabsViewPagerItem.MainTabMenu mainTabMenu;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    String cardId = "";

    /**
     * No-argument constructor for framework re-creation; in that case mainTabMenu stays null and
     * the default toolbar title is kept.
     */
    public ChatConversationListFragment() {
    }

    /**
     * Keeps the tab menu entry so its configured name can replace the toolbar title in initViews.
     */
    public ChatConversationListFragment(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Taken from the host activity here rather than in onCreate, since the rest of setup
        // depends on it.
        commonActions = mBaseActivity.ca;

        conversationsBeanMutableLiveData = new MutableLiveData<>();
        groupId = GroupsManager.getInstance().getLormetraGroupObject().Idenedi;
        supportUserId = RemoteConfigManager.getInstance().getGroupSettings().getSupportUserIdenedi();
        // The emptiness check runs first, so a missing support id never marks the user as the
        // support user; otherwise the ids must match exactly.
        if (!CommonObjects.testEmpty(supportUserId) && supportUserId.equals(UserConfig.getInstance().getIdentity())) {
            isLoggedInUserIsSupportUser = true;
        }
        // Views are set up before objects because initObjects starts the first fetch, whose
        // results drive the views configured here.
        initViews();
        initObjects();
    }

    private void initViews() {
        ibToolbarRight.setVisibility(View.INVISIBLE);
        // Titles are applied in rising precedence: the chat title, then the share title in share
        // mode, then a non-empty tab menu name, which wins over both.
        tvToolbarTitle.setText(commonActions.getResourceString(R.string.title_chat));
        // if came to share type content in conversation
        if (isCameToShareInConversation) {
            tvToolbarTitle.setText(commonActions.getResourceString(R.string.title_share_with));
        }

        if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData() != null && !CommonObjects.testEmpty(mainTabMenu.getGroupTabOrderMenuData().getName())) {
            tvToolbarTitle.setText(mainTabMenu.getGroupTabOrderMenuData().getName());
        }

        tvEmptyMsg.setText(commonActions.getResourceString(R.string.banner_desc_chats_are_loading));
        // The new-conversation button and the search box start hidden and only appear once the
        // adapter observer sees a non-empty list.
        llNewConversationBtnCont.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);

        flFilterView.setVisibility(View.GONE);

        mBaseActivity.setupKeyboardHideListener(llParent);
    }

    private void initObjects() {
        // setupAdapter must run before the share-mode calls below, because both the chips listener
        // and the button check read the adapter, and the fetch comes last since its offline branch
        // notifies the adapter.
        setupSearchView();
        setupRefreshLayout();
        setupAdapter();
        if (isCameToShareInConversation) {
            btnNewConversation.setText(commonActions.getResourceString(R.string.btn_share));
            setupSelectedFiltersAdapter();
            checkAndUpdateActionButtonEnablity();
        }
        // First load shows the refresh spinner rather than disabling the swipe gesture.
        fetchConversationsFromServer(true);
    }

    private void setupSearchView() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While offline, typing neither filters the list nor toggles the clear button, so
                // the list keeps its last filter until text changes again online.
                if (!isNetworkConnected())
                    return;

                if (CommonObjects.testEmpty(s.toString()))
                    ibClear.setVisibility(View.GONE);
                else
                    ibClear.setVisibility(View.VISIBLE);

                // The adapter gets the search value before filtering, then runs its Filter with
                // the same text; an empty string filters with no search term.
                searchValue = s.toString();
                adapter.setSearchValue(searchValue);
                adapter.getFilter().filter(searchValue);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etSearch.setHint(R.string.search);
        etSearch.addTextChangedListener(watcher);
    }

    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(commonActions.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (isNetworkConnected()) {
                // The spinner is cleared first and then set again by
                // fetchConversationsFromServer(true); offline, the pull just ends with no fetch.
                mSwipeRefreshLayout.setRefreshing(false);
                fetchConversationsFromServer(true);
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setupSelectedFiltersAdapter() {
        selectedFiltersChipsAdapter = new SelectedFiltersChipsAdapter();
        // Chips flow left to right and wrap onto new rows, using the flexbox layout manager.
        FlexibleFlexboxLayoutManager flexboxLayoutManager = new FlexibleFlexboxLayoutManager(mBaseActivity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvSelectedFilters.setLayoutManager(flexboxLayoutManager);
        // Removing a chip deselects the matching entry in the conversation adapter by the chip's
        // id, then rechecks whether the share button may stay enabled.
        selectedFiltersChipsAdapter.setAdapterListener(adapterItem -> {
            adapter.removeSelectedMemberByMemberId(adapterItem.getId());
            checkAndUpdateActionButtonEnablity();
        });
        rvSelectedFilters.setAdapter(selectedFiltersChipsAdapter);
    }

    private void updateSelectedMembersTagsList() {
        // The chip row stays hidden when there is no adapter or no selection list, but is shown
        // for an empty selection list.
        rvSelectedFilters.setVisibility(View.GONE);
        if (adapter == null || adapter.getSelectedConversationsList() == null) return;

        List<FilterItem> filterItemList = new ArrayList<>();
        for (ConversationData d : adapter.getSelectedConversationsList()) {

            // Group conversations are labelled by their title and direct ones by the participant's
            // full name; a direct conversation without a participant profile gets no name and
            // therefore no chip.
            String fullName = null;
            if (d.isGroupConversation()) {
                fullName = d.getDetails().getTitle();
            } else {
                Member selectedMemberData = d.getParticipantProfile();
                if (selectedMemberData != null) {
                    fullName = selectedMemberData.getProfile().getFullName();
                }
            }


            if (!CommonObjects.testEmpty(fullName)) {
                // The chip is built from the conversation's id and display name, under a fixed
                // "MembersTags" label.
                FilterItem filterItem = new FilterItem("MembersTags", d.getDetails().getConversationId(), fullName);
                filterItemList.add(filterItem);
            }
        }

        rvSelectedFilters.setVisibility(View.VISIBLE);
        selectedFiltersChipsAdapter.setRefreshList(filterItemList);
    }

    private void checkAndUpdateActionButtonEnablity() {
        // Always resets to the disabled gray look first, so the button ends up disabled unless at
        // least one conversation is selected.
        btnNewConversation.setEnabled(false);
        btnNewConversation.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (adapter.getSelectedConversationsList() != null && adapter.getSelectedConversationsList().size() > 0) {
            // Alpha is only raised on enable; the disabled branch leaves any existing alpha
            // untouched.
            btnNewConversation.setAlpha(1f);
            btnNewConversation.setEnabled(true);
            btnNewConversation.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(mBaseActivity);
        rvConversationsList.setLayoutManager(linearLayoutManager);
        adapter = new ConversationsRecyclerAdapter(mBaseActivity);
        adapter.setLoggedInUserIsSupportUser(isLoggedInUserIsSupportUser);
        adapter.setCameToShare(isCameToShareInConversation);
        // Only onChanged is overridden, so only whole-list change notifications update the empty
        // view; item-range notifications leave it as it was.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // The empty view is hidden first and shown again at the end of the empty branch,
                // so its texts and image are rewritten before it reappears.
                llEmptyView.setVisibility(View.GONE);
                if (adapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    // Three empty cases are distinguished: an active search shows "no result
                    // found", share mode shows the share hint with sharingType filled into the
                    // description, and otherwise a prompt to start a conversation is shown.
                    if (!CommonObjects.testEmpty(searchValue)) {
                        tvEmptyMsg.setText(commonActions.getResourceString(R.string.banner_msg_no_result_found));
                        ivEmpty.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_empty_search));
                    } else {
                        tvEmptyDesc.setVisibility(View.VISIBLE);
                        if (isCameToShareInConversation) {
                            ivEmpty.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_empty_search));
                            tvEmptyMsg.setText(commonActions.getResourceString(R.string.banner_msg_seems_dont_have_conversations));
                            tvEmptyDesc.setText(String.format(commonActions.getResourceString(R.string.banner_desc_share), sharingType));
                            tvEmptyDesc.setTextColor(commonActions.getResourceColor(R.color.colorCoolGreyTwo));
                            tvEmptyDesc.setTextSize(14);
                        } else {
                            ivEmpty.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_empty_state_chat_2));
                            tvEmptyMsg.setText(commonActions.getResourceString(R.string.banner_msg_time_to_star_new_conversations));
                            tvEmptyDesc.setTextSize(14);
                            tvEmptyDesc.setTypeface(Typeface.createFromAsset(mBaseActivity.getAssets(), "fonts/lato_semibold.ttf"));
                            tvEmptyDesc.setText(commonActions.getResourceString(R.string.banner_desc_start_a_new_conversation));
                            // Tapping the empty-state description acts as a tap on the
                            // new-conversation button, even though its container may be hidden.
                            tvEmptyDesc.setOnClickListener(v -> {
                                btnNewConversation.performClick();
                            });
                        }
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                } else {
                    // Once shown, the search box is not hidden again by a later empty list; only
                    // the empty view covers that case.
                    searchView.setVisibility(View.VISIBLE);
                    llNewConversationBtnCont.setVisibility(View.VISIBLE);
                    // Outside the StemeXe flavor, regular users in normal mode cannot start
                    // conversations from here, so the button container is hidden again; support
                    // users and share mode keep it.
                    if (!AndroidApplication.Companion.isStemeXeAppFlavor() && !isLoggedInUserIsSupportUser && !isCameToShareInConversation) {
                        llNewConversationBtnCont.setVisibility(View.GONE);
                    }
                }
            }
        });
        // In share mode a tap only updates the selection UI; in normal mode it opens the chat room
        // for that conversation.
        adapter.setAdapterListener((position, d) -> {
            if (isCameToShareInConversation) {
                if (adapter.getSelectedConversationsList() != null && adapter.getSelectedConversationsList().size() > 0) {
                    // The dialog is shown when the selection already holds at least SHARE_LIMIT
                    // conversations; for example, with a limit of 5 and five selected, the next
                    // tap shows it. The selection itself is still managed by the adapter.
                    if (adapter.getSelectedConversationsList().size() >= ChatManager.getInstance().SHARE_LIMIT) {
                        commonActions.showMaterialErrorDialog("", String.format("You can share this %s maximum in %s conversations"
                                , sharingType, ChatManager.getInstance().SHARE_LIMIT),
                                commonActions.getResourceString(R.string.btn_ok), "");

                    }
                }
                checkAndUpdateActionButtonEnablity();
                updateSelectedMembersTagsList();
                // Returning here keeps share-mode taps from opening a chat room.
                return;
            }

            Member participantProfile = d.getParticipantProfile();
            // A chat room can be opened for any group conversation, but a direct one needs a
            // participant profile, since its receiver details come from that profile.
            if (d.isGroupConversation()
                    || participantProfile != null) {
                Intent intent = new Intent(mBaseActivity, ChatRoomActivity.class);
                intent.putExtra("conversationData", d);
                intent.putExtra("groupId", groupId);

                // The support user id is passed only for support conversations and only outside
                // the StemeXe flavor.
                if (!AndroidApplication.Companion.isStemeXeAppFlavor() && d.isSupportConversation()) {
                    intent.putExtra(IdenediEnums.KEY_EXTRA_SUPPORT_USER_ID, supportUserId);
                }
                // The chat room receives the signed-in user's identity and name as a map under
                // "loggedInUserDetails".
                HashMap<String, Object> loggedInUserMap = new HashMap<>();
                loggedInUserMap.put("idenedi", UserConfig.getInstance().getIdentity());
                loggedInUserMap.put("name", UserConfig.getInstance().getFullName());
                intent.putExtra("loggedInUserDetails", loggedInUserMap);

                // Receiver details are added only for direct conversations; the image URL key is
                // included only when the profile has a non-empty image URL.
                if (!d.isGroupConversation()) {
                    HashMap<String, Object> receiverMap = new HashMap<>();
                    receiverMap.put("idenedi", participantProfile.Idenedi
                    );
                    receiverMap.put("name", participantProfile.getProfile().getFullName());
                    if (!CommonObjects.testEmpty(participantProfile.getProfile().ProfileImageUrl)) {
                        receiverMap.put("imageUrl", participantProfile.getProfile().ProfileImageUrl);
                    }
                    intent.putExtra("receiverDetails", receiverMap);
                }

                // Started for a result so an OK return triggers a background re-fetch in
                // onActivityResult.
                startActivityForResult(intent, IdenediEnums.REQ_CHAT_ROOM_ACTIVITY);
                // Clearing the search fires the text watcher, which resets the adapter filter when
                // online.
                etSearch.setText("");
                return;
            }
            // Reached only for a direct conversation without a participant profile.
            ToastUtils.showToast(mBaseActivity, "Participants no found.");
        });
        rvConversationsList.setAdapter(adapter);
    }

    private void fetchConversationsFromServer(boolean isFirstTimeFetching) {
        // Offline, the adapter is notified anyway so the observer still updates the empty view,
        // and no request is made.
        if (!isNetworkConnected()) {
            adapter.notifyDataSetChanged();
            return;
        }
        // A first-time fetch shows the spinner; a background re-fetch instead disables the swipe
        // gesture, so the user cannot pull again while it runs.
        if (isFirstTimeFetching) {
            mSwipeRefreshLayout.setRefreshing(true);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }
        // Results arrive through the LiveData passed in, read by the observer below; the callback
        // only restores the refresh layout and shows any error.
        ChatManager.getInstance().getAllConversations(groupId, conversationsBeanMutableLiveData, (responseCode, error, responseObject) -> {
            mSwipeRefreshLayout.setEnabled(true);
            mSwipeRefreshLayout.setRefreshing(false);
            if (error != null) {
                commonActions.showError(error);
            }
        });

        // Old observers are removed before observing again, so repeated fetches do not stack
        // observers that would each refresh the list.
        conversationsBeanMutableLiveData.removeObservers(getViewLifecycleOwner());
        conversationsBeanMutableLiveData.observe(getViewLifecycleOwner(), conversationsBean -> {
            // A null bean or null list leaves the adapter as it is; otherwise conversations are
            // filtered by ChatManager and sorted newest first before replacing the adapter's list.
            if (conversationsBean != null && conversationsBean.getChatMessageDataArrayList() != null) {
                ArrayList<ConversationData> conversationDataArrayList = ChatManager.getInstance().filterConversationsByGroupAndMessageCount(conversationsBean.getChatMessageDataArrayList());
                adapter.setRefreshList(sortConversationsByLastMassageDate(conversationDataArrayList));
            }

            // if conversations are empty add the support conversation to the list
            if (!AndroidApplication.Companion.isStemeXeAppFlavor() && !isLoggedInUserIsSupportUser) {
                // The support conversation is added only when the adapter ends up empty, and only
                // for non-support users outside the StemeXe flavor; sorting a one-item list leaves
                // it unchanged.
                if (adapter.getItemCount() == 0) {
                    ConversationData supportConversation = ChatManager.getInstance().getSupportAgentConversationObject();
                    ArrayList<ConversationData> conversationDataList = new ArrayList<>();
                    conversationDataList.add(supportConversation);
                    adapter.setRefreshList(sortConversationsByLastMassageDate(conversationDataList));
                }
            }
        });
    }

    /**
     * Orders newest activity first, using the last message's post time or else the conversation's
     * creation date. For example, A last posted at 10:00 and B at 12:00 gives B then A. Entries
     * with a sub-group id or of search-member type, or with no usable date, are placed after the
     * others rather than compared by date.
     */
    private ArrayList<ConversationData> sortConversationsByLastMassageDate(ArrayList<ConversationData> conversationsList) {
        if (conversationsList == null) return conversationsList;
        try {
            Collections.sort(conversationsList, (conversationData, otherConversationData) -> {
                // Entries with a sub-group id or of search-member type count as special.
                boolean firstIsSpecial = !CommonObjects.testEmpty(conversationData.getSubGroupId()) || conversationData.isSearchMemberConversationType();
                boolean secondIsSpecial = !CommonObjects.testEmpty(otherConversationData.getSubGroupId()) || otherConversationData.isSearchMemberConversationType();
                if (firstIsSpecial || secondIsSpecial) {
                    // Boolean.compare orders false before true, so a special A against a normal B
                    // gives 1 and A goes after B; two special entries compare as equal and keep
                    // their relative order, since the sort is stable.
                    return Boolean.compare(firstIsSpecial, secondIsSpecial);
                }
                Date firstObjectDate = null;
                Date secondObjectDate = null;
                // A last message with a post time takes priority; only when it is missing or empty
                // does the conversation's creation date apply.
                if (conversationData.getLastMessage() != null && !CommonObjects.testEmpty(conversationData.getLastMessage().getPostedOn())) {
                    firstObjectDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(conversationData.getLastMessage().getPostedOn()));
                } else if (conversationData.getDetails().getCreatedOn() != null) {
                    firstObjectDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(conversationData.getDetails().getCreatedOn()));
                }

                if (otherConversationData.getLastMessage() != null && !CommonObjects.testEmpty(otherConversationData.getLastMessage().getPostedOn())) {
                    secondObjectDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(otherConversationData.getLastMessage().getPostedOn()));
                } else if (otherConversationData.getDetails().getCreatedOn() != null) {
                    secondObjectDate = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(otherConversationData.getDetails().getCreatedOn()));
                }
                if (firstObjectDate != null && secondObjectDate != null) {
                    // Comparing second to first gives descending order: A at 10:00 and B at 12:00
                    // returns a positive value, so B sorts before A.
                    return secondObjectDate.compareTo(firstObjectDate);
                }
                // If only A lacks a date, compare(true, false) gives 1 and A goes last; if both
                // lack one, the result is 0.
                return Boolean.compare(firstObjectDate == null, secondObjectDate == null);
            });
        } catch (Exception e) {
            // keep the list unsorted if sorting fails
        }
        return conversationsList;
    }

    @OnClick({R.id.btnNewConversation, R.id.ibClear})
    protected void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.btnNewConversation:
                Intent intent = new Intent(mBaseActivity, GroupMembersListToSelectForConversationActivity.class);
                // Direct conversations from the last loaded value are passed only when that value
                // and its list exist; the group and support user ids are always passed.
                if (conversationsBeanMutableLiveData != null && conversationsBeanMutableLiveData.getValue() != null && conversationsBeanMutableLiveData.getValue().getChatMessageDataArrayList() != null) {
                    ArrayList<ConversationData> directConversations = ChatManager.getInstance().getDirectConversations(conversationsBeanMutableLiveData.getValue().getChatMessageDataArrayList());
                    intent.putParcelableArrayListExtra("directConversations", directConversations);
                }
                intent.putExtra("groupId", groupId);
                intent.putExtra(IdenediEnums.KEY_EXTRA_SUPPORT_USER_ID, supportUserId);
                // Started for a result so a successful pick triggers a background re-fetch.
                startActivityForResult(intent, IdenediEnums.REQ_PICK_PARTICIPANT_FOR_CHAT_ACTIVITY);
                break;
            case R.id.ibClear:
                // Clearing happens only for non-empty text; setText then fires the watcher, which
                // hides the clear button and resets the filter when online.
                if (!CommonObjects.testEmpty(CommonObjects.getEditTextValue(etSearch))) {
                    etSearch.setText("");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the chat room or the participant picker re-fetches, and it uses
        // the background path that disables the swipe rather than showing the spinner.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == IdenediEnums.REQ_CHAT_ROOM_ACTIVITY || requestCode == IdenediEnums.REQ_PICK_PARTICIPANT_FOR_CHAT_ACTIVITY) {
                fetchConversationsFromServer(false);
            }
        }
    }

    /**
     * Otto bus subscriber; each chat message event triggers a background re-fetch, so list order
     * and last-message info follow new messages.
     */
    @Subscribe
    public void onNewChatMessageReceivedEvent(ChatMessageEvent chatMessageEvent) {
        fetchConversationsFromServer(false);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_conversations_list;
    }
}
