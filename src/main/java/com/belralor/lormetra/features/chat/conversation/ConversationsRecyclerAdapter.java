/*
 * Supplies a RecyclerView with chat conversation rows, filters them by search text and tracks a
 * selection of rows when sharing. setRefreshList stores the full list. With no search it pins the
 * support and chatbot rows on top; with a search it runs the Filter, which rebuilds filteredList
 * from arrayList. onBindViewHolder reads only filteredList and picks the row layout by
 * conversation kind. A one-to-one row whose participant is not cached starts a server fetch,
 * followed by a full redraw. setCameToShare must be called before rows are created, because each
 * holder reads the flag in its constructor.
 */
package com.belralor.lormetra.features.chat.conversation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.TimeAgo;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.UserBean;
import com.belralor.lormetra.core.ion.responsebeans.members.UsersBasicProfileResponseBean;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MembersManager;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;

import java.util.ArrayList;

public class ConversationsRecyclerAdapter extends RecyclerView.Adapter<ConversationsRecyclerAdapter.RecyclerItemViewHolder> implements Filterable {

    /**
     * Shared UI helper used for drawables, colours, strings and search highlighting in every row.
     */
    private final CommonActions ca;
    private final Context context;
    private AdapterListener adapterListener;
    /**
     * Full, unfiltered list from the last setRefreshList call; the Filter searches only this list.
     */
    private ArrayList<ConversationData> arrayList;
    /**
     * Rows actually shown, read by getItemCount and onBindViewHolder; it can be the very same
     * object as arrayList until the chatbot step or the Filter replaces it.
     */
    private ArrayList<ConversationData> filteredList;
    /**
     * Conversations picked in share mode; entries match by conversation id, or by subgroup id when
     * the stored entry's conversation id is empty.
     */
    private ArrayList<ConversationData> selectedMembersList;
    /**
     * Current search text; when non-empty it turns on highlighting in rows and turns off pinning
     * of the support and chatbot rows.
     */
    private String searchValue;
    private boolean isLoggedInUserIsSupportUser;
    /**
     * Share mode: rows show a radio image and no date or message, and taps toggle the selection.
     */
    private boolean isCameToShare;
    public ConversationsRecyclerAdapter(Context context) {
        this.context = context;
        ca = new CommonActions(context);
        // Hands this adapter's helper to the ChatManager singleton.
        ChatManager.getInstance().setCa(ca);
        arrayList = new ArrayList<>();
        filteredList = new ArrayList<>();
        selectedMembersList = new ArrayList<>();
    }

    public ArrayList<ConversationData> getArrayList() {
        return arrayList;
    }

    public void setCameToShare(boolean cameToShare) {
        isCameToShare = cameToShare;
    }

    /**
     * Recreates the list on demand, so callers never receive null.
     */
    public ArrayList<ConversationData> getSelectedConversationsList() {
        if(selectedMembersList == null) {
            selectedMembersList = new ArrayList<>();
        }
        return selectedMembersList;
    }

    /**
     * Finds the selected entry with this conversation id and passes it to the toggle; because that
     * entry is already selected, the toggle removes it.
     */
    public void removeSelectedMemberByMemberId(String conversationId) {
        ConversationData selectedMember = null;
        for (ConversationData cd : getSelectedConversationsList()) {
            if(cd.getDetails().getConversationId().equals(conversationId)) {
                selectedMember = cd;
                break;
            }
        }
        updatedMemberSelection(selectedMember);
    }

    /**
     * Toggles one conversation: adds it when no selected entry matches, removes the matching entry
     * otherwise, then redraws every row so all radio images reflect the new selection.
     */
    private void updatedMemberSelection(ConversationData selectedMember) {
        if(selectedMembersList == null || selectedMembersList.size() == 0) {
            selectedMembersList = new ArrayList<>();
            selectedMembersList.add(selectedMember);
        } else {
            boolean isAvailable = false;
            int index = -1;
            for(int i = 0; i < selectedMembersList.size(); i++) {
                ConversationData cd = selectedMembersList.get(i);
                // Match rule, shared with isSelected: when the stored entry's conversation id is
                // empty, compare subgroup ids; otherwise compare conversation ids.
                boolean b1 = CommonObjects.testEmpty(cd.getDetails().getConversationId())
                        ? cd.getSubGroupId().equals(selectedMember.getSubGroupId())
                        : cd.getDetails().getConversationId().equals(selectedMember.getDetails().getConversationId());
                if(b1) {
                    isAvailable = true;
                    index = i;
                    break;
                }
            }
            // we need to add to list
            if(!isAvailable) {
                // When the selection already holds SHARE_LIMIT entries, a new entry is dropped
                // without notice; removing an entry still works at the limit.
                if(selectedMembersList.size() != ChatManager.getInstance().SHARE_LIMIT) {
                    selectedMembersList.add(selectedMember);
                }
            } else {
                // we need to remove
                selectedMembersList.remove(index);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * True when any selected entry matches under the same rule the toggle uses; false for a null
     * or empty selection.
     */
    private boolean isSelected(ConversationData selectedMember) {
        if(selectedMembersList != null && selectedMembersList.size() > 0) {
            for (int i = 0; i < selectedMembersList.size(); i++) {
                ConversationData cd = selectedMembersList.get(i);
                boolean b1 = CommonObjects.testEmpty(cd.getDetails().getConversationId())
                        ? cd.getSubGroupId().equals(selectedMember.getSubGroupId())
                        : cd.getDetails().getConversationId().equals(selectedMember.getDetails().getConversationId());
                if (b1) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setLoggedInUserIsSupportUser(boolean loggedInUserIsSupportUser) {
        isLoggedInUserIsSupportUser = loggedInUserIsSupportUser;
    }

    /**
     * A null list becomes empty. Both fields then point to one list object, so in-place changes
     * made while pinning also appear in arrayList until filteredList is replaced.
     */
    public void setRefreshList(ArrayList<ConversationData> arrayList) {
        if (arrayList == null)
            arrayList = new ArrayList<>();

        this.arrayList = arrayList;
        this.filteredList = arrayList;
        // With a search active, the Filter rebuilds filteredList on a worker thread and publishes
        // it on the UI thread, with no pinning; with no search, pinning runs and the list is
        // redrawn at once.
        if (!CommonObjects.testEmpty(searchValue))
            getFilter().filter(searchValue);
        else
            sortConversationsByLastMassageDate();
    }

    /**
     * Appends to filteredList only and does not notify the RecyclerView, so the caller must
     * trigger the redraw.
     */
    public void addSearchedMembersListAsConversationData(ArrayList<ConversationData> searchedMembersList) {
        filteredList.addAll(searchedMembersList);
    }

    /**
     * Does no sorting itself: with no search it pins the support row, then the chatbot rows, then
     * redraws. Chatbots are inserted at index 0 after the support row, so with addons A and B the
     * top rows end up as B, A, support, and then the rest.
     */
    private void sortConversationsByLastMassageDate() {
        // without a search, pin the support and chatbot conversations at the top
        if (CommonObjects.testEmpty(searchValue)) {
            checkAndAddSupportUserAtTop();
            checkAndAddChatBotAtTop();
        }
        notifyDataSetChanged();
    }

    /**
     * Skipped while sharing and when no chatbot addons exist; a row counts as a chatbot when its
     * conversation id contains "chatbot".
     */
    private void checkAndAddChatBotAtTop() {
        if(GroupsManager.getInstance().getChatBotAddons() != null && !isCameToShare) {
            // drop chatbot conversations already in the list

            // then add one chatbot conversation per addon at the top.
            ArrayList<ConversationData> list = filteredList;
            ConversationData chatBotCD = null;
            if(list != null) {
                // Old chatbot rows are dropped first, so repeated refreshes do not stack duplicate
                // chatbot rows.
                ArrayList<ConversationData> temp = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ConversationData cd = list.get(i);
                    boolean isChatBotAvailable = cd.getDetails().getConversationId().contains("chatbot");
                    if(!isChatBotAvailable) {
                        temp.add(cd);
                    }
                }
                // filteredList becomes a new list without the chatbot rows, no longer shared with
                // arrayList.
                list = new ArrayList<>(temp);
                filteredList = list;
            }
            // Each addon's row is inserted at index 0, so the last addon ends up first.
            for(AddonModel controlBean: GroupsManager.getInstance().getChatBotAddons()) {
                chatBotCD = ChatManager.getInstance().getChatBotConversationObject(controlBean);
                list.add(0, chatBotCD);
            }
        }
    }

    /**
     * Moves the user's own support conversation to the top, or inserts the agent's template row
     * there when the user has none. Skipped for the app flavor checked below and for support users
     * themselves.
     */
    private void checkAndAddSupportUserAtTop() {
        // if logged in user have conversation with support agent, move that conversation at top
        // else add the support agent conversation at top

        if(AndroidApplication.Companion.isStemeXeAppFlavor()) {
            return;
        }

        if(isLoggedInUserIsSupportUser) {
            return;
        }

        // check already available in list or not

        ConversationData supportCD = ChatManager.getInstance().getSupportAgentConversationObject();

        // The user's support conversation is the first row that is flagged as support and whose
        // conversation id contains the logged-in identity.
        int index = -1;
        ConversationData supportConversationCD = null;
        for (int i = 0; i < filteredList.size(); i++) {
            ConversationData cd = filteredList.get(i);
            if(cd.isSupportConversation() && cd.getDetails().getConversationId().contains(UserConfig.getInstance().getIdentity())) {
                supportConversationCD = cd;
                index = i;
                break;
            }
        }

        // support conversation available, move to top.
        if(supportConversationCD != null) {
            // Removing the row and then adding it at index 0 moves it to the top; its profile and
            // participant id are overwritten from the agent template, so the row shows the agent.
            filteredList.remove(index);
            supportConversationCD.setParticipantProfile(supportCD.getParticipantProfile());
            supportConversationCD.setParticipantId(supportCD.getParticipantProfile().Idenedi);
        } else {
            // support conversation not available, add.
            supportConversationCD = supportCD;
        }
        // The found row, or the template row, always goes to index 0 of filteredList.
        filteredList.add(0, supportConversationCD);
    }

    /**
     * Checks only the local member cache and returns null when the member is not cached;
     * onBindViewHolder reacts to that null by fetching the profile.
     */
    private Member getParticipantInfoByIdFromServerList(String participantId) {
        // look up the member in the cached members list
        return MembersManager.getInstance().getMemberFromCacheById(participantId);
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView attaches item views itself.
        View itemView = layoutInflater.inflate(R.layout.row_conversation, parent, false);
        RecyclerItemViewHolder holder = new RecyclerItemViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        ConversationData cd = filteredList.get(position);

        // The tag lets the click handler recover this row's conversation without a position
        // lookup.
        holder.itemView.setTag(cd);

        if (cd != null) {
            // A member found by search, shown as a candidate conversation: name and
            // title-in-group, with no time, unread count or agent image. Returns early.
            if(cd.isSearchMemberConversationType()) {
                holder.llRowCont.setBackground(null);
                holder.tvAgo.setVisibility(View.GONE);
                holder.tvUnReadMessagesCount.setVisibility(View.GONE);
                holder.ivAgent.setVisibility(View.GONE);

                holder.ivMemberImage.setVisibility(View.VISIBLE);
                // The initials drawable is both the placeholder and the error image, so the avatar
                // shows initials when the image URL is missing or fails to load.
                TextDrawable td = ca.getTextDrawable(cd.getParticipantProfile().getProfile().getNameInitials());
                GlideApp.with(context)
                        .load(cd.getParticipantProfile().getProfile().ProfileImageUrl)
                        .error(td)
                        .placeholder(td)
                        .into(holder.ivMemberImage);

                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvName.setText(cd.getParticipantProfile().getProfile().getFullName());
                holder.tvMessage.setVisibility(View.VISIBLE);
                holder.tvMessage.setText(cd.getParticipantProfile().getTitleInGroup());

                // The highlighting works on the text read back from the views, so it covers
                // exactly what the row shows.
                String nameM = holder.tvName.getText().toString();
                String lastMessage = holder.tvMessage.getText().toString();

                if (!CommonObjects.testEmpty(searchValue)) {
                        if (!CommonObjects.testEmpty(nameM)) {
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            ca.PopulateName_Search(searchValue, nameM, builder, ca.getResourceColor(R.color.colorSearchHighlight));
                            holder.tvName.setText(new SpannableString(builder));
                        }
                        if (!CommonObjects.testEmpty(lastMessage)) {
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            ca.PopulateName_Search(searchValue, lastMessage, builder, ca.getResourceColor(R.color.colorSearchHighlight));
                            holder.tvMessage.setText(new SpannableString(builder));
                        }
                    }

                // hide message text while sharing
                if(isCameToShare) {
                    holder.tvMessage.setVisibility(View.GONE);
                    // Holders are reused, so the radio image is reset to unchecked before being
                    // set to checked for a selected row.
                    holder.radioBtn.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
                    // show selected items;
                    if (isSelected(cd))
                        holder.radioBtn.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
                }
                return;
            }

            // Recycled holders keep the visibility set for their previous row, so the views are
            // hidden here and each case below shows what it needs.
            holder.llRowCont.setBackground(null);
            holder.tvAgo.setVisibility(View.GONE);
            holder.tvMessage.setVisibility(View.GONE);
            if(cd.getLastMessage() != null) {
                holder.tvAgo.setVisibility(View.VISIBLE);
                TimeAgo objTimeAgo = new TimeAgo();
                // The posted time is parsed as ISO 8601 UTC, converted to local time, then turned
                // into relative text.
                String date = objTimeAgo.getTimeAgoForConversation(context, DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(cd.getLastMessage().getPostedOn())), ca, false);
                holder.tvAgo.setText(date);
                holder.tvMessage.setVisibility(View.VISIBLE);
                // The preview text depends on the message type, and the same text is used in the
                // Filter's search.
                String lastMessage = ChatManager.getInstance().getLastMessageAccordingToType(cd.getLastMessage());
                holder.tvMessage.setText(lastMessage);

                if(!CommonObjects.testEmpty(searchValue) && !CommonObjects.testEmpty(lastMessage)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    ca.PopulateName_Search(searchValue, lastMessage, builder, ca.getResourceColor(R.color.colorSearchHighlight));
                    holder.tvMessage.setText(new SpannableString(builder));
                }
            }
            // hide unread message
            holder.tvUnReadMessagesCount.setVisibility(View.GONE);
            // The badge stays hidden for a count of zero or less.
            int count = cd.getUnreadMessagesCount();
            if(count > 0) {
                holder.tvUnReadMessagesCount.setVisibility(View.VISIBLE);
                holder.tvUnReadMessagesCount.setText(String.valueOf(cd.getUnreadMessagesCount()));
            }
            // Share mode hides the message preview even when one was set above.
            if(isCameToShare) {
                holder.tvMessage.setVisibility(View.GONE);
                holder.radioBtn.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
                // show selected items;
                if (isSelected(cd))
                    holder.radioBtn.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
            }
            // Both image views start hidden; each branch below shows only the one it uses.
            holder.ivMemberImage.setVisibility(View.GONE);
            holder.ivAgent.setVisibility(View.GONE);
            // A non-empty subgroup id takes precedence over the group, chatbot and support checks.
            // The name is the participant's first name or a fixed fallback, and the initials come
            // from the text shown.
            if(!CommonObjects.testEmpty(cd.getSubGroupId())) {
                String name = null;
                Member memberModel = cd.getParticipantProfile();
                if(memberModel != null && memberModel.getProfile() != null) {
                    name = memberModel.getProfile().getFirstName();
                    holder.tvName.setText(name);
                } else
                    holder.tvName.setText("SubGroup Chat");
                String nameM = holder.tvName.getText().toString();
                if(!CommonObjects.testEmpty(searchValue) && !CommonObjects.testEmpty(nameM)) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    ca.PopulateName_Search(searchValue, nameM, builder, ca.getResourceColor(R.color.colorSearchHighlight));
                    holder.tvName.setText(new SpannableString(builder));
                }

                // logo image for the subgroup
                holder.ivMemberImage.setVisibility(View.VISIBLE);
                TextDrawable td = ca.getTextDrawable(CommonObjects.getNameInitials(nameM));
                GlideApp.with(context)
                        .load(memberModel != null && memberModel.getProfile() != null
                                ? memberModel.getProfile().ProfileImageUrl : null)
                        .error(td)
                        .placeholder(td)
                        .into(holder.ivMemberImage);
            } else {
                // Group row: its title or a fixed fallback, and its image from the conversation
                // details.
                if(cd.isGroupConversation()) {
                    String name = null;
                    if(!CommonObjects.testEmpty(cd.getDetails().getTitle())) {
                        name = cd.getDetails().getTitle();
                        holder.tvName.setText(name);
                    } else
                        holder.tvName.setText("Group Chat");
                    String nameM = holder.tvName.getText().toString();
                    if(!CommonObjects.testEmpty(searchValue) && !CommonObjects.testEmpty(nameM)) {
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        ca.PopulateName_Search(searchValue, nameM, builder, ca.getResourceColor(R.color.colorSearchHighlight));
                        holder.tvName.setText(new SpannableString(builder));
                    }

                    holder.ivMemberImage.setVisibility(View.VISIBLE);
                    TextDrawable td = ca.getTextDrawable(CommonObjects.getNameInitials(nameM));
                    GlideApp.with(context)
                            .load(cd.getDetails().getImageUrl())
                            .error(td)
                            .placeholder(td)
                            .into(holder.ivMemberImage);
                } else {
                    // chatbot conversation

                    boolean chatBotCD = cd.getDetails().getConversationId().contains("chatbot");
                    // Chatbot row: first name as the title, and the last name or the personal
                    // agent label as the subtitle, with a fixed agent image. Returns, so the code
                    // below is not reached.
                    if(chatBotCD) {
                        Member memberModel = cd.getParticipantProfile();
                        holder.tvName.setText(memberModel.getProfile().getFirstName());

                        holder.tvMessage.setVisibility(View.VISIBLE);
                        if(!CommonObjects.testEmpty(memberModel.getProfile().getLastName()))
                            holder.tvMessage.setText(memberModel.getProfile().getLastName());
                        else
                            holder.tvMessage.setText(ca.getResourceString(R.string.label_personal_agent));

                        holder.ivMemberImage.setVisibility(View.GONE);
                        holder.ivAgent.setVisibility(View.VISIBLE);
                        // The initials drawable stays in use if loading the resource drawable
                        // throws.
                        Drawable dr = ca.getTextDrawable(memberModel.getProfile().getNameInitials());
                        try {
                            dr = ca.getResourceDrawable(R.drawable.img_personal_agent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        holder.ivAgent.setImageDrawable(dr);

                        if(!CommonObjects.testEmpty(searchValue) && !CommonObjects.testEmpty(memberModel.getProfile().getFullName())) {
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            ca.PopulateName_Search(searchValue, memberModel.getProfile().getFullName(), builder, ca.getResourceColor(R.color.colorSearchHighlight));
                            holder.tvName.setText(new SpannableString(builder));
                        }

                        return;
                    }
                    // logged in user's conversation with the support agent
                    if(!AndroidApplication.Companion.isStemeXeAppFlavor() && !isLoggedInUserIsSupportUser && cd.isSupportConversation() && cd.getDetails().getConversationId().contains(UserConfig.getInstance().getIdentity())) {
                        Member memberModel = cd.getParticipantProfile();
                        holder.tvName.setText(memberModel.getProfile().getFullName());
                        holder.tvMessage.setVisibility(View.VISIBLE);
                        holder.tvMessage.setText(ca.getResourceString(R.string.label_personal_agent));
                        holder.ivMemberImage.setVisibility(View.GONE);
                        holder.ivAgent.setVisibility(View.VISIBLE);
                        Drawable dr = ca.getTextDrawable(memberModel.getProfile().getNameInitials());
                        try {
                            dr = ca.getResourceDrawable(R.drawable.ic_personal_agent_image_holder);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        holder.ivAgent.setImageDrawable(dr);
                        if(!CommonObjects.testEmpty(searchValue) && !CommonObjects.testEmpty(memberModel.getProfile().getFullName())) {
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            ca.PopulateName_Search(searchValue, memberModel.getProfile().getFullName(), builder, ca.getResourceColor(R.color.colorSearchHighlight));
                            holder.tvName.setText(new SpannableString(builder));
                        }
                    } else {
                        // One-to-one row: the participant id is worked out again on every bind,
                        // and the profile comes from the cache. A cache miss shows "--" and starts
                        // a fetch.
                        cd.setParticipantId(getParticipantIdFromConversationData(cd));
                        Member participantMemberModel = getParticipantInfoByIdFromServerList(cd.getParticipantId());
                        if(participantMemberModel != null) {
                            cd.setParticipantProfile(participantMemberModel);
                            holder.ivMemberImage.setVisibility(View.VISIBLE);
                            TextDrawable td = ca.getTextDrawable(participantMemberModel.getProfile().getNameInitials());
                            GlideApp.with(context)
                                    .load(participantMemberModel.getProfile().ProfileImageUrl)
                                    .error(td)
                                    .placeholder(td)
                                    .into(holder.ivMemberImage);

                            holder.tvName.setText(participantMemberModel.getProfile().getFullName());
                            if(!CommonObjects.testEmpty(searchValue) && !CommonObjects.testEmpty(participantMemberModel.getProfile().getFullName())) {
                                SpannableStringBuilder builder = new SpannableStringBuilder();
                                ca.PopulateName_Search(searchValue, participantMemberModel.getProfile().getFullName(), builder, ca.getResourceColor(R.color.colorSearchHighlight));
                                holder.tvName.setText(new SpannableString(builder));
                            }
                        } else {
                            holder.tvName.setText("--");
                            holder.ivMemberImage.setImageDrawable(ca.getResourceDrawable(R.color.white2));
                            fetchParticipantProfileFromServer(holder, cd);
                        }
                    }
                }
            }

        }
    }

    /**
     * Returns the other participant's id, or an empty string when fewer than two participants are
     * listed. For a support conversation, the first participant whose id appears inside the
     * conversation id wins. Otherwise the first id differing from the logged-in identity wins; for
     * example, participants [me, X] give X.
     */
    public String getParticipantIdFromConversationData(ConversationData cd) {
        String participantId = "";
        if(cd.getDetails().getParticipants() != null && cd.getDetails().getParticipants().size() >= 2) {
            // For STAEMxE, we are not using support account.
            // A support conversation id contains the other participant's id.

            if(!AndroidApplication.Companion.isStemeXeAppFlavor() && cd.isSupportConversation()) {
                for(String id : cd.getDetails().getParticipants()) {
                    if(cd.getDetails().getConversationId().contains(id)){
                        participantId = id;
                        return participantId;
                    }
                }
            }
            for(String id : cd.getDetails().getParticipants()) {
                if(!id.equals(UserConfig.getInstance().getIdentity())) {
                    participantId = id;
                    break;
                }
            }
        }
        return participantId;
    }

    /**
     * Asks the server for one basic profile, caches it as a Member and redraws every row. The
     * rebind then finds the profile in the cache and shows it; the result does not reach the row
     * through the holder.
     */
    private void fetchParticipantProfileFromServer(RecyclerItemViewHolder holder, ConversationData cd) {
        String participantId = cd.getParticipantId();
        // An empty id, meaning no other participant was found, sends no request.
        if(CommonObjects.testEmpty(participantId))
            return;
        MembersManager.getInstance().getUsersBasicProfileByIds(participantId,  null, (statusCode, errorModel, responseBean) -> {
            if (errorModel == null) {
                try {
                    UsersBasicProfileResponseBean usersBasicProfileResponseBean = (UsersBasicProfileResponseBean) responseBean;
                    if (usersBasicProfileResponseBean.getUserBeanArrayList() != null && usersBasicProfileResponseBean.getUserBeanArrayList().size() > 0) {
                        UserBean userBean = usersBasicProfileResponseBean.getUserBeanArrayList().get(0);
                        // The cached member gets the requested id, so the cache lookup by that id
                        // succeeds on the next bind.
                        userBean.UserIdenedi = participantId;
                        Member member = new Member(userBean);
                        MembersManager.getInstance().insertOrUpdateCacheMembersList(member);
                        notifyDataSetChanged();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // Returns zero when filteredList is null.
        return filteredList == null ? 0 : filteredList.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on every call. Empty text returns arrayList itself and clears
        // searchValue; any other text sets searchValue to its lowercase form.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<ConversationData> result;
                if (CommonObjects.testEmpty(charString)) {
                    result = arrayList;
                    searchValue = "";
                } else {
                    ArrayList<ConversationData> filtered = new ArrayList<>();
                    // Checks are made in order: participant name, then group title, then
                    // last-message text. The first match adds the row, so each row is added at
                    // most once.
                    for (ConversationData conversationData : arrayList) {
                        searchValue = charString.toLowerCase();
                        Member mData = conversationData.getParticipantProfile();
                        // Falls back to the cache when the conversation carries no profile.
                        if(mData == null)
                            mData = getParticipantInfoByIdFromServerList(getParticipantIdFromConversationData(conversationData));
                        if(mData != null && !CommonObjects.testEmpty(mData.getProfile().getFullName()) && ca.searchByWord(searchValue, mData.getProfile().getFullName())) {
                            filtered.add(conversationData);
                        } else if(conversationData.isGroupConversation() && !CommonObjects.testEmpty(conversationData.getDetails().getTitle()) && ca.searchByWord(searchValue, conversationData.getDetails().getTitle())) {
                            filtered.add(conversationData);
                        } else{
                            if(conversationData.getLastMessage() != null) {
                                String lastMessage = ChatManager.getInstance().getLastMessageAccordingToType(conversationData.getLastMessage());
                                if (!CommonObjects.testEmpty(lastMessage) && ca.searchByWord(searchValue, lastMessage)) {
                                    filtered.add(conversationData);
                                }
                            }
                        }
                    }
                    // No support or chatbot row is pinned in search results.
                    result = filtered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // For empty search text this makes filteredList the same object as arrayList.
                filteredList = (ArrayList<ConversationData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Receives row taps with the adapter position and the row's conversation.
     */
    public interface AdapterListener {
        void onRowClicked(int position, ConversationData cd);
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.llRowCont)
        LinearLayout llRowCont;
        @BindView(R.id.ivAgent)
        ImageView ivAgent;
        @BindView(R.id.ivMemberImage)
        ImageView ivMemberImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvAgo)
        TextView tvAgo;
        @BindView(R.id.tvMessage)
        TextView tvMessage;
        @BindView(R.id.tvUnReadMessagesCount)
        TextView tvUnReadMessagesCount;
        @BindView(R.id.llDateTime)
        LinearLayout llDateTime;
        @BindView(R.id.radioBtn)
        ImageView radioBtn;


        /**
         * isCameToShare is read only here, so already created holders keep their radio and date
         * visibility when the flag changes.
         */
        public RecyclerItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);

            radioBtn.setVisibility(View.GONE);
            if(isCameToShare) {
                llDateTime.setVisibility(View.GONE);
                radioBtn.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Does nothing without a listener. In share mode, only group conversations or rows with a
         * loaded profile toggle the selection; any other row ignores the tap and the listener is
         * not called.
         */
        @Override
        public void onClick(View view) {
            if (adapterListener == null)
                return;
            ConversationData member = (ConversationData) itemView.getTag();
            if(isCameToShare) {
                if (member.isGroupConversation() || member.getParticipantProfile() != null)
                    updatedMemberSelection(member);
                else
                    return;
            }
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is no longer
            // in the adapter's data.
            adapterListener.onRowClicked(getAdapterPosition(), member);
        }
    }


}
