/*
 * Feeds a RecyclerView of group members and filters it by typed text. setRefreshList installs the
 * shown list (arrayList) and keeps a copy (itemsCopy) as the full set, which loadMoreList,
 * removeMemberById and the Filter work from; each filter pass rebuilds arrayList from that copy.
 * Each row shows the member's image or initials, the name and a title that depends on the admin
 * tab, with search matches highlighted. Taps go to an AdapterListener through the view tags set
 * during binding. A separate selected-members list is toggled by member id against a participant
 * limit.
 */
package com.belralor.lormetra.features.main.profile.groups.members;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.ChatManager;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;

import java.util.ArrayList;

public class GroupMembersListRecyclerAdapter extends RecyclerView.Adapter<GroupMembersListRecyclerAdapter.RecyclerItemViewHolder> implements Filterable {
    boolean isCameFromOwnerScreen;
    /**
     * Rows currently displayed. It is replaced by setRefreshList, by filter results and by
     * checkAndRemoveLoggedInUserAndGroupParticipants, so other code should read it through
     * getArrayList rather than keep a reference to it.
     */
    private ArrayList<Member> arrayList = new ArrayList<Member>();
    /**
     * Working copy of itemsCopy that the filter rebuilds on each pass.
     */
    private ArrayList<Member> Items;
    private ArrayList<Member> selectedMembersList = new ArrayList<>();
    /**
     * Full unfiltered list and the source of every filter pass. It must be created by
     * setRefreshList before loadMoreList or filtering runs.
     */
    private ArrayList<Member>itemsCopy;
    /**
     * Ids of members already in the group. It is compared against Member.Idenedi and counted
     * toward the participant limit.
     */
    private ArrayList<String> groupParticipantsList;
    private AdapterListener adapterListener;
    /**
     * Text to highlight in names and titles while binding. Null or empty turns highlighting off.
     */
    private String searchValue;
    private Context context;
    private CommonActions ca;
    /**
     * Total shown in the count label, which can differ from the number of loaded rows.
     */
    private int totalRecordsCount;
    private boolean isCameFromIssueContract;
    /**
     * Switches row titles to admin role labels and the count label to the word Admin.
     */
    private boolean isAdminTab;


    public void setCameFromIssueContract(boolean cameFromIssueContract) {
        this.isCameFromIssueContract = cameFromIssueContract;
    }

    public void setCameFromOwnerScreen(boolean cameFromOwnerScreen) {
        this.isCameFromOwnerScreen = cameFromOwnerScreen;
    }

    public void setAdminTab(boolean adminTab) {
        this.isAdminTab = adminTab;
    }

    public void setTotalRecordsCount(int totalRecordsCount) {
        this.totalRecordsCount = totalRecordsCount;
    }

    /**
     * Builds the count label and adds a plural s only above one. For example, 3 on the admin tab
     * gives "3 Admins", 1 gives "1 Member", and 0 gives "0 Member".
     */
    private String getFormattedRecordsCount() {
        String extra = isAdminTab ? " Admin" : " Member";
        String recordText = totalRecordsCount + extra;
        if (totalRecordsCount > 1) {
            recordText += "s";
        }
        return recordText;
    }

    public void setGroupParticipantsList(ArrayList<String> groupParticipantsList) {
        this.groupParticipantsList = groupParticipantsList;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public void setMultiSelectionEnabled(boolean status) {
    }


    public void setCameAsAdmin(boolean cameAsAdmin) {
    }


    public void setCameFromSubGroup(boolean cameFromSubGroup) {
    }

    /**
     * Recreates the list if it is null, and returns the live list rather than a copy.
     */
    public ArrayList<Member> getSelectedMembersList() {
        if (selectedMembersList == null) {
            selectedMembersList = new ArrayList<>();
        }
        return selectedMembersList;
    }

    /**
     * Requires setGroupParticipantsList to have been called with a non-null list.
     */
    private boolean isGroupAlreadyParticipant(Member member) {
        return groupParticipantsList.contains(member.Idenedi);
    }

    /**
     * Null becomes an empty list. The caller's list is kept as arrayList itself, while itemsCopy
     * gets its own copy, so later filtering does not change the caller's full set.
     */
    public void setRefreshList(ArrayList<Member> list) {
        if (list == null) list = new ArrayList<>();
        itemsCopy = new ArrayList<>(list);
        arrayList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to both the full copy and the shown list, so a page loaded during a search is shown
     * even if it does not match the search text.
     */
    public void loadMoreList(ArrayList<Member> list) {
        if (list == null || list.size() == 0) return;
        itemsCopy.addAll(list);
        arrayList.addAll(list);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and CommonActions are stored here because onBindViewHolder needs them and has no
        // parent view to take them from.
        context = parent.getContext();
        ca = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.row_group_member, parent, false);
        RecyclerItemViewHolder recyclerItemViewHolder = new RecyclerItemViewHolder(view);
        return recyclerItemViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        Member member = arrayList.get(position);
        // The row keeps its Member in the tag so that onClick can find which member was tapped.
        holder.itemView.setTag(member);
        if (member != null) {
            holder.tvRecordsCount.setVisibility(View.GONE);
            TextDrawable initialsDrawable = ca.getTextDrawable(member.getProfile().getNameInitials());
            GlideApp.with(context).load(member.getProfile().ProfileImageUrl).error(initialsDrawable).placeholder(initialsDrawable).into(holder.ivMemberImage);
            holder.tvName.setText(member.getProfile().getFullName());
            // On the admin tab, a member with any admin roles is titled Content Creator and one
            // without is titled Full Control. Elsewhere the member's own title in the group is
            // used.
            String title = isAdminTab ? member.getGroupAdminRoles() != null && !member.getGroupAdminRoles().isEmpty() ? "Content Creator" : "Full Control" : member.getTitleInGroup();
            holder.tvTitle.setText(title);

            // Overwrites the plain texts set above with highlighted copies. The title highlight is
            // gated on the member's own title being non-empty, but it is applied to the computed
            // title.
            if (!CommonObjects.testEmpty(searchValue)) {
                if (!CommonObjects.testEmpty(member.getProfile().getFullName())) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    ca.PopulateName_Search(searchValue, member.getProfile().getFullName(), builder, ca.getResourceColor(R.color.colorSearchHighlight));
                    CharSequence seq = new SpannableString(builder);
                    holder.tvName.setText(seq);
                }
                if (!CommonObjects.testEmpty(member.getTitleInGroup())) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    ca.PopulateName_Search(searchValue, title, builder, ca.getResourceColor(R.color.colorSearchHighlight));
                    CharSequence seq = new SpannableString(builder);
                    holder.tvTitle.setText(seq);
                }
            }

            // The icon and tag are reset on every bind because holders are recycled. Without the
            // reset, a row whose member has no records would keep the previous member's record.
            holder.ivRecordIcon.setImageResource(R.drawable.ic_row_action_chat_grey);
            holder.ivRecordIcon.setTag(null);

            // Only the first record is attached. It is passed to onRowActionClicked, and that call
            // gets null when the member has no records.
            if (member.Records != null && member.Records.size() > 0) {
                UserRecord record = member.Records.get(0);
                holder.ivRecordIcon.setTag(record);
            }
            holder.ivRecordIcon.setVisibility(View.VISIBLE);
            // The chat icon is hidden on the logged-in user's own row. The identity comparison
            // ignores case.
            if (member.Idenedi.equalsIgnoreCase(UserConfig.getInstance().getIdentity())) {
                holder.ivRecordIcon.setVisibility(View.GONE);
            }
            if (isCameFromIssueContract) {
                holder.ivMore.setVisibility(View.GONE);
                holder.ivRecordIcon.setVisibility(View.GONE);
            }
            if (isCameFromOwnerScreen) {
                holder.ivRecordIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<Member> getArrayList() {
        return arrayList;
    }

    /**
     * Chooses an icon by record type, and unknown types leave the icon unchanged. Social records
     * default to a network icon, which is replaced when the value contains one of the two known
     * contact URL markers.
     */
    private void setContactActionIcon(RecyclerItemViewHolder holder, UserRecord record) {
        switch (record.Type) {
            case "Phone":
                holder.ivRecordIcon.setImageResource(R.drawable.ic_record_phone);
                break;
            case "Sms":
                holder.ivRecordIcon.setImageResource(R.drawable.ic_record_sms);
                break;
            case "Email":
                holder.ivRecordIcon.setImageResource(R.drawable.ic_record_email);
                break;
            case "Website":
                holder.ivRecordIcon.setImageResource(R.drawable.ic_record_website);
                break;
            case "Calendar":
                holder.ivRecordIcon.setImageResource(R.drawable.ic_record_calendar);
                break;
            case "Social":
                holder.ivRecordIcon.setImageResource(R.drawable.ic_record_socials_network);
                if (record.Value.contains(IdenediEnums.URL_WHATS_APP_CONTACT)) {
                    holder.ivRecordIcon.setImageResource(R.drawable.ic_record_whatsapp);
                } else if (record.Value.contains(IdenediEnums.URL_VEGA_CONTACT)) {
                    holder.ivRecordIcon.setImageResource(R.drawable.ic_record_vega);
                }
                break;
            case "PostalAddress":
                holder.ivRecordIcon.setImageResource(R.drawable.ic_record_location);
                break;
        }
    }

    /**
     * Matches by Idenedi. An existing entry is replaced in place and only that row is redrawn. A
     * new member is appended to arrayList only, so itemsCopy and future filter passes do not
     * include it.
     */
    public void addOrUpdateObjectByData(Member member) {
        int position = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).Idenedi.equals(member.Idenedi)) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            arrayList.set(position, member);
            notifyItemChanged(position);
        } else {
            arrayList.add(member);
            notifyDataSetChanged();
        }
    }

    /**
     * Same lookup as addOrUpdateObjectByData, but an unknown member is ignored. Only arrayList
     * changes.
     */
    public void updateObjectByData(Member member) {
        int position = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).Idenedi.equals(member.Idenedi)) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            arrayList.set(position, member);
            notifyItemChanged(position);
        }
    }

    /**
     * Removes the first match from both the shown list and the full copy, so the member does not
     * return on the next filter pass.
     */
    public void removeMemberById(String contactId) {
        if (arrayList == null || arrayList.size() <= 0) return;
        int position = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).Idenedi.equals(contactId)) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            arrayList.remove(position);
            if (itemsCopy != null) {
                for (int i = 0; i < itemsCopy.size(); i++) {
                    if (itemsCopy.get(i).Idenedi.equals(contactId)) {
                        itemsCopy.remove(i);
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Builds a new list without the logged-in user and swaps it in. The list passed to
     * setRefreshList and itemsCopy keep that user.
     */
    private void checkAndRemoveLoggedInUserAndGroupParticipants() {
        ArrayList<Member> updatedList = new ArrayList<>();
        for (Member member : arrayList) {
            if (!member.Idenedi.equals(UserConfig.getInstance().getIdentity())) {
                updatedList.add(member);
            }
        }
        arrayList = updatedList;
        notifyDataSetChanged();
    }

    /**
     * Finds the selected member with this id and passes it to the toggle below. Because that
     * member is already in the list, the toggle removes it.
     */
    public void removeSelectedMemberByMemberId(String id) {
        Member member = null;
        for (Member currentMember : getSelectedMembersList()) {
            if (currentMember.Idenedi.equals(id)) {
                member = currentMember;
                break;
            }
        }
        updatedMemberSelection(member);
        notifyDataSetChanged();
    }

    // Toggles the member: removes it when already selected, otherwise adds it unless the participant limit is reached.
    private void updatedMemberSelection(Member member) {
        // When the selection is empty, the member is added without checking the limit.
        if (selectedMembersList == null || selectedMembersList.size() == 0) {
            selectedMembersList = new ArrayList<>();
            selectedMembersList.add(member);
        } else {
            boolean isAdded = false;
            int index = -1;
            for (int i = 0; i < selectedMembersList.size(); i++) {
                if (selectedMembersList.get(i).Idenedi.equals(member.Idenedi)) {
                    index = i;
                    isAdded = true;
                    break;
                }
            }
            if (isAdded) {
                selectedMembersList.remove(index);
            } else {
                int totalParticipants = selectedMembersList.size();
                if (groupParticipantsList != null) {
                    totalParticipants += groupParticipantsList.size();
                }
                // The limit check is an exact equality. For example, with 3 selected, 7 existing
                // participants and a limit of 10, the total of 10 blocks the add.
                if (totalParticipants != ChatManager.getInstance().GROUP_PARTICIPANTS_LIMIT) {
                    selectedMembersList.add(member);
                }
            }
        }
    }

    /**
     * Selection is decided by matching Idenedi, so a different Member object with the same id
     * counts as selected.
     */
    private boolean isSelected(Member member) {
        boolean isSelected = false;
        if (selectedMembersList != null && selectedMembersList.size() > 0) {
            for (int i = 0; i < selectedMembersList.size(); i++) {
                if (selectedMembersList.get(i).Idenedi.equals(member.Idenedi)) {
                    isSelected = true;
                    break;
                }
            }
        }
        return isSelected;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    // The shown list becomes the filter result list. An empty constraint gives
                    // back a fresh copy of the full list.
                    arrayList = (ArrayList<Member>) results.values;
                    notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                ArrayList<Member> FilteredArrayNames = new ArrayList<Member>();

                // Items is copied from itemsCopy on every filtering so it reflects the current
                // list.
                Items = new ArrayList<>(itemsCopy);
                if (constraint == null || constraint.length() == 0) {
                    results.count = Items.size();
                    results.values = Items;
                } else {
                    // Lower-cases the constraint once, then keeps members whose full name or title
                    // in the group starts with it. For example, "an" matches "Anna" but not
                    // "Joan".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < Items.size(); i++) {
                        Member member = Items.get(i);
                        if (member.getProfile().getFullName().toLowerCase().startsWith(constraint.toString())
                                || member.getTitleInGroup().toLowerCase().startsWith(constraint.toString())) {
                            FilteredArrayNames.add(member);
                        }
                    }
                    results.count = FilteredArrayNames.size();
                    results.values = FilteredArrayNames;
                }
                return results;
            }
        };
    }

    /**
     * Holds one row's views, which ButterKnife binds from their ids. The constructor routes taps
     * on the row, the record icon and the more button to onClick.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvRecordsCount)
        TextView tvRecordsCount;

        @BindView(R.id.ivMemberImage)
        ImageView ivMemberImage;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.ivRecordIcon)
        ImageView ivRecordIcon;

        @BindView(R.id.ivMore)
        ImageView ivMore;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            ivRecordIcon.setOnClickListener(this);
            ivMore.setOnClickListener(this);
            // The more button starts hidden, and binding only ever hides it again.
            ivMore.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            if (adapterListener == null) return;
            Member member = (Member) itemView.getTag();
            // The clicked view's id picks the callback. Any view other than the record icon and
            // the more button counts as a row tap and reports the holder's current adapter
            // position.
            switch (v.getId()) {
                case R.id.ivRecordIcon:
                    UserRecord record = (UserRecord) v.getTag();
                    adapterListener.onRowActionClicked(member, record);
                    break;
                case R.id.ivMore:
                    adapterListener.onMoreOptionsClicked(member);
                    break;
                default:
                    adapterListener.onRowClicked(getAdapterPosition(), member);
                    break;
            }
        }
    }

    /**
     * Callbacks for row taps, the more-options button and the record icon. The record argument
     * comes from the icon's tag and can be null.
     */
    public interface AdapterListener {
        void onRowClicked(int position, Member member);

        void onMoreOptionsClicked(Member member);

        void onRowActionClicked(Member member, UserRecord record);
    }
}
