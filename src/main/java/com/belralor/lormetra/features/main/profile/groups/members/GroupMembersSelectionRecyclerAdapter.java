/*
 * Shows members as tappable rows and tracks which ones the user picks for a group, with name
 * search and match highlighting. It keeps three lists: arrayList is the full loaded set,
 * filteredList is what the RecyclerView shows, and selectedMembersList is the current pick,
 * matched to rows by Idenedi. Setters choose the mode. Multi-selection toggles members up to
 * ChatManager's participant limit, single selection keeps exactly one member, and the
 * add-to-group-contact mode only reports the tap. Each tap goes through the view holder, updates
 * the selection, calls AdapterListener.onRowClicked and rebinds all rows. MembersFilter narrows a
 * snapshot of arrayList by name and writes the result into filteredList.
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
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.managers.ChatManager;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class GroupMembersSelectionRecyclerAdapter extends RecyclerView.Adapter<GroupMembersSelectionRecyclerAdapter.RecyclerItemViewHolder> implements Filterable {

    private Context context;
    private CommonActions commonActions;
    /**
     * Full list as set by setRefreshList and extended by loadMoreList; every MembersFilter works
     * from its own copy of it.
     */
    private ArrayList<com.belralor.lormetra.core.ion.responsebeans.members.Member> arrayList = new ArrayList<>();
    /**
     * Rows actually displayed. getItemCount and onBindViewHolder read only this list, so adapter
     * positions refer to it, not to arrayList.
     */
    private ArrayList<com.belralor.lormetra.core.ion.responsebeans.members.Member> filteredList = new ArrayList<>();
    /**
     * Members picked so far. Membership is decided by equal Idenedi, not object identity, so a
     * reloaded Member object still shows as selected.
     */
    private ArrayList<com.belralor.lormetra.core.ion.responsebeans.members.Member> selectedMembersList = new ArrayList<>();
    /**
     * Query used to highlight matches while binding. MembersFilter stores it lowercased and
     * trimmed when it publishes, and setRefreshList runs it again as a filter.
     */
    private String searchValue;
    private boolean isCameToAddMemberForGroupContact;
    private boolean isMultiSelectionEnabled;
    /**
     * Ids of people already in the group. When this is null, no row counts as an existing
     * participant and the limit counts only the selection.
     */
    private ArrayList<String> alreadyGroupMembersIdenedisList;
    private AdapterListener adapterListener;

    public void setCameToAddMemberForGroupContact(boolean cameToAddMemberForGroupContact) {
        isCameToAddMemberForGroupContact = cameToAddMemberForGroupContact;
    }

    public void setMultiSelectionEnabled(boolean multiSelectionEnabled) {
        isMultiSelectionEnabled = multiSelectionEnabled;
    }

    public void setAlreadyGroupMembersIdenedisList(ArrayList<String> alreadyGroupMembersIdenedisList) {
        this.alreadyGroupMembersIdenedisList = alreadyGroupMembersIdenedisList;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Returns the live field, not a copy, so a caller that changes the list changes the adapter's
     * selection.
     */
    public ArrayList<com.belralor.lormetra.core.ion.responsebeans.members.Member> getSelectedMembersList() {
        if (selectedMembersList == null) selectedMembersList = new ArrayList<>();
        return selectedMembersList;
    }

    /**
     * Collects Idenedi values in selection order, and returns an empty list rather than null when
     * nothing is picked.
     */
    public ArrayList<String> getSelectedMembersIds() {
        ArrayList<String> membersIds = new ArrayList<>();
        if (selectedMembersList != null && selectedMembersList.size() != 0) {
            for (com.belralor.lormetra.core.ion.responsebeans.members.Member member : selectedMembersList) {
                membersIds.add(member.Idenedi);
            }
        }
        return membersIds;
    }

    /**
     * Finds the selected member with this id and passes it to updatedMemberSelection, which
     * removes it because it is already present; then every row is rebound.
     */
    public void removeSelectedMemberByMemberId(String memberId) {
        com.belralor.lormetra.core.ion.responsebeans.members.Member memberObj = null;
        List<com.belralor.lormetra.core.ion.responsebeans.members.Member> list = getSelectedMembersList();
        for (com.belralor.lormetra.core.ion.responsebeans.members.Member member : list) {
            if (member.Idenedi.equals(memberId)) {
                memberObj = member;
                break;
            }
        }
        updatedMemberSelection(memberObj);
        notifyDataSetChanged();
    }

    /**
     * Toggles a member by Idenedi. A known id is removed. A new one is added only while the
     * selection plus existing group members is below GROUP_PARTICIPANTS_LIMIT. An empty
     * selection is held to the same check.
     */
    private void updatedMemberSelection(com.belralor.lormetra.core.ion.responsebeans.members.Member member) {
        // Non-empty selection: an Idenedi search decides between removing the member and a capped
        // addition.
        if (selectedMembersList != null && selectedMembersList.size() != 0) {

            boolean isNewMember = true;
            int position = -1;

            for (int i = 0; i < selectedMembersList.size(); i++) {
                if (selectedMembersList.get(i).Idenedi.equals(member.Idenedi)) {
                    position = i;
                    isNewMember = false;
                    break;
                }
            }

            if (isNewMember == false) {
                // Removes by the index found above, so a member that is a different object with
                // the same Idenedi is still removed.
                selectedMembersList.remove(position);
            } else {
                // Example with a limit of 5 and 3 existing members: the first pick checks 3 < 5
                // and is added; a second new pick checks 1 + 3 = 4 < 5 and is added; a third
                // checks 2 + 3 = 5 and is skipped without any signal.
                int totalAllowedParticipantSize = selectedMembersList.size();
                if(alreadyGroupMembersIdenedisList != null)
                totalAllowedParticipantSize += alreadyGroupMembersIdenedisList.size();
                if (totalAllowedParticipantSize < ChatManager.getInstance().GROUP_PARTICIPANTS_LIMIT) {
                    selectedMembersList.add(member);
                }
            }
        }
        else {
            // Also replaces a non-null empty list, so this branch handles both the null and the
            // empty case.
            selectedMembersList = new ArrayList<>();
            int totalAllowedParticipantSize = alreadyGroupMembersIdenedisList != null ? alreadyGroupMembersIdenedisList.size() : 0;
            if (totalAllowedParticipantSize < ChatManager.getInstance().GROUP_PARTICIPANTS_LIMIT) {
                selectedMembersList.add(member);
            }
        }
    }


    private boolean isSelected(com.belralor.lormetra.core.ion.responsebeans.members.Member member) {

        boolean isSelected = false;

        if (selectedMembersList == null || selectedMembersList.size() <= 0)
            return isSelected;

        for (int i = 0; i < selectedMembersList.size(); i++) {
            if (selectedMembersList.get(i).Idenedi.equals(member.Idenedi)) {
                isSelected = true;
                break;
            }
        }

        return isSelected;
    }

    /**
     * Callers check that alreadyGroupMembersIdenedisList is non-null before calling this.
     */
    private boolean isGroupAlreadyParticipant(com.belralor.lormetra.core.ion.responsebeans.members.Member member) {
        boolean isSelected = alreadyGroupMembersIdenedisList.contains(member.Idenedi);
        return isSelected;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Context and CommonActions are set again each time a holder is created. onBindViewHolder
        // and MembersFilter both read them from these fields.
        this.context = viewGroup.getContext();
        commonActions = new CommonActions(this.context);
        View view = LayoutInflater.from(this.context).inflate(R.layout.row_group_member_to_select_for_conversation,
                viewGroup, false);
        RecyclerItemViewHolder recyclerItemViewHolder = new RecyclerItemViewHolder(view);
        return recyclerItemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int i) {
        com.belralor.lormetra.core.ion.responsebeans.members.Member member = filteredList.get(i);
        // Tagging the row with its member lets the holder's onClick read the member without
        // looking it up in filteredList by position.
        holder.itemView.setTag(member);

        if (member != null) {
            String nameInitials = member.getProfile().getNameInitials();
            TextDrawable textDrawable = commonActions.getTextDrawable(nameInitials);

            GlideApp.with(context)
                    .load(member.getProfile().ProfileImageUrl)
                    .error(textDrawable)
                    .placeholder(textDrawable)
                    .into(holder.ivMemberImage);

            holder.tvName.setText(member.getProfile().getFullName());
            holder.tvTitle.setText(member.getTitleInGroup());

            // Resetting to unchecked first matters because holders are recycled. The drawables are
            // applied in the order unchecked, checked, disabled, so the last matching state wins:
            // an existing participant shows as disabled even if it is also in the selection.
            holder.radioBtn.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            if (isSelected(member)) {
                holder.radioBtn.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
            }

            // disable those selection who are already member of this group
            if(alreadyGroupMembersIdenedisList != null) {
                if (isGroupAlreadyParticipant(member)) {
                    holder.radioBtn.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_disabled));
                }
            }

            // search
            if (!CommonObjects.testEmpty(searchValue)) {
                // test for full name
                if (!CommonObjects.testEmpty(member.getProfile().getFullName())) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    int searchHighlightedColor = commonActions.getResourceColor(R.color.colorSearchHighlight);
                    commonActions.PopulateName_Search(searchValue, member.getProfile().getFullName(), builder, searchHighlightedColor);
                    holder.tvName.setText(new SpannableString(builder));
                }
                // test for title of group member
                if (!CommonObjects.testEmpty(member.getTitleInGroup())) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    int searchHighlightedColor = commonActions.getResourceColor(R.color.colorSearchHighlight);
                    commonActions.PopulateName_Search(searchValue, member.getTitleInGroup(), builder, searchHighlightedColor);
                    holder.tvTitle.setText(new SpannableString(builder));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (filteredList == null) return 0;
        return filteredList.size();
    }

    public ArrayList<com.belralor.lormetra.core.ion.responsebeans.members.Member> getArrayList() {
        return filteredList;
    }

    /**
     * A null list counts as empty. With an active query the full copy is shown first, and the
     * filtered result replaces filteredList later, when publishResults runs.
     */
    public void setRefreshList(ArrayList<com.belralor.lormetra.core.ion.responsebeans.members.Member> list) {
        if (list == null) list = new ArrayList<>();
        arrayList = list;
        // separate copy, so filtering and paging don't change the full list
        this.filteredList = new ArrayList<>(arrayList);
        if (!CommonObjects.testEmpty(searchValue))
            getFilter().filter(searchValue);
        notifyDataSetChanged();
    }

    /**
     * Null or empty pages are ignored. The new items go into both the full list and the shown
     * list, so they appear at the end of the current rows without a new filter pass.
     */
    public void loadMoreList(ArrayList<com.belralor.lormetra.core.ion.responsebeans.members.Member> moreList) {
        if (moreList == null || moreList.size() == 0) return;
        arrayList.addAll(moreList);
        filteredList.addAll(moreList);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds filteredList without any member whose Idenedi equals the logged-in user's identity.
     * Existing group participants are kept and show the disabled mark.
     */
    private void checkAndRemoveLoggedInUserAndGroupParticipants() {
        ArrayList<com.belralor.lormetra.core.ion.responsebeans.members.Member> list = new ArrayList<>();
        for (com.belralor.lormetra.core.ion.responsebeans.members.Member member : filteredList) {
            boolean add = true;
            if (member.Idenedi.equals(UserConfig.getInstance().getIdentity()))
                add = false;
            if (add) list.add(member);
        }
        filteredList = list;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new filter over a snapshot of arrayList, so members loaded afterwards
        // are not searched by that filter.
        return new MembersFilter(this, arrayList);
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread. Only
     * publishResults changes the adapter's lists.
     */
    private static class MembersFilter extends Filter {
        private final GroupMembersSelectionRecyclerAdapter adapter;
        private final List<com.belralor.lormetra.core.ion.responsebeans.members.Member> originalList;
        private final List<com.belralor.lormetra.core.ion.responsebeans.members.Member> filteredList;

        private MembersFilter(GroupMembersSelectionRecyclerAdapter adapter, List<com.belralor.lormetra.core.ion.responsebeans.members.Member> originalList) {
            super();
            this.adapter = adapter;
            // Copied at construction so that changes to arrayList on the main thread cannot
            // disturb the worker's loop.
            this.originalList = new LinkedList<>(originalList);
            this.filteredList = new ArrayList<>();
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence charSequence) {
            // The same list object is reused by every run, so it is cleared first; publishResults
            // copies it before handing it to the adapter.
            filteredList.clear();
            final Filter.FilterResults results = new Filter.FilterResults();

            // An empty query restores every member of the snapshot.
            if (charSequence.length() == 0) {
                filteredList.addAll(originalList);
            } else {
                // Lowercased and trimmed, so a query of "  Ann " searches for "ann".
                final String filterPattern = charSequence.toString().toLowerCase().trim();
                // A member matches only when its full name is non-empty and
                // CommonActions.searchByWord accepts the pattern; titles are not searched.
                for (final com.belralor.lormetra.core.ion.responsebeans.members.Member member : originalList) {
                    boolean isFound = false;
                    // test for full name
                    if (!CommonObjects.testEmpty(member.Profile.getFullName()) && adapter.commonActions.searchByWord(filterPattern, member.Profile.getFullName()))
                        isFound = true;
                    if (isFound) {
                        filteredList.add(member);
                    }
                }
            }
            results.values = filteredList;
            results.count = filteredList.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
            try {
                final String filterPattern = charSequence.toString().toLowerCase().trim();
                // Copies the worker's list so that a later run, which clears that list, cannot
                // change what the adapter shows.
                ArrayList<com.belralor.lormetra.core.ion.responsebeans.members.Member> values = new ArrayList<>((ArrayList<com.belralor.lormetra.core.ion.responsebeans.members.Member>) filterResults.values);
                // Storing the query here makes onBindViewHolder highlight the same text that was
                // filtered.
                adapter.setSearchValue(filterPattern);
                adapter.filteredList.clear();
                adapter.filteredList.addAll(values);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Non-static, so it reads the adapter's mode flags, selection and listener directly.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ivMemberImage)
        ImageView ivMemberImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.radioBtn)
        ImageView radioBtn;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // The flag is read only when the holder is created, so setting it later leaves the
            // marks visible in holders that already exist.
            if(isCameToAddMemberForGroupContact)
                radioBtn.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {

            // Without a listener a tap does nothing, not even a change to the selection.
            if (adapterListener == null)
                return;
            com.belralor.lormetra.core.ion.responsebeans.members.Member member = (com.belralor.lormetra.core.ion.responsebeans.members.Member) itemView.getTag();

            // In add-to-group-contact mode the selection is left unchanged and only the tap is
            // reported.
            if(isCameToAddMemberForGroupContact) {
                adapterListener.onRowClicked(getAdapterPosition(), member);
                return;
            }
            // Taps on existing participants are ignored in both modes, so they never enter the
            // selection and no listener call is made.
            if(isMultiSelectionEnabled){
                if(alreadyGroupMembersIdenedisList != null) {
                    if(isGroupAlreadyParticipant(member))
                        return;
                }
                updatedMemberSelection(member);
            }else{
                if(alreadyGroupMembersIdenedisList != null) {
                    if(isGroupAlreadyParticipant(member))
                        return;
                }
                // Single selection: the list is emptied and refilled with the tapped member, so
                // tapping the same row again keeps it selected.
                if(selectedMembersList == null) {
                    selectedMembersList = new ArrayList<>();
                }
                selectedMembersList.clear();
                selectedMembersList.add(member);
            }
            // Called even when the participant limit refused an addition, so the listener cannot
            // assume the member was added; getSelectedMembersList gives the actual state.
            adapterListener.onRowClicked(getAdapterPosition(), member);
            // Every row is rebound because a single-selection change can uncheck a different row.
            notifyDataSetChanged();
        }
    }

    /**
     * Receives row taps; in the selection modes it is called after the selection has been updated.
     */
    public interface AdapterListener {

        void onRowClicked(int position, com.belralor.lormetra.core.ion.responsebeans.members.Member object);
    }

}
