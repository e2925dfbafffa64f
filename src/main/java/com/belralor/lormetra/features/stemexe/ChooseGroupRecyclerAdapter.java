/*
 * Backs a RecyclerView list of groups that can be filtered by name, used either for the user's own
 * groups, where rows carry a radio selection, or for other groups, where rows carry join options.
 * Callers supply data with setRefreshList or loadMoreList; the full list is kept in arrayList and
 * the displayed rows in filteredList, which the Filter and sortGroupsByName replace or reorder.
 * When a row is bound for a group whose details are not loaded, a worker thread fetches them, and
 * updatedGroupData puts the fresh group into the list on the UI thread. Row clicks update
 * selectedGroup and are passed to one of two listener interfaces.
 */
package com.belralor.lormetra.features.stemexe;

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

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.MembersBean;
import com.belralor.lormetra.core.managers.MembersManager;

import java.util.ArrayList;
import java.util.Collections;

import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperation;

public class ChooseGroupRecyclerAdapter extends RecyclerView.Adapter<ChooseGroupRecyclerAdapter.RecyclerItemViewHolder> implements Filterable {

    private CommonActions ca;
    /**
     * Every group supplied so far, and the list the filter always starts from. After
     * setRefreshList, or after filtering with an empty query, this is the same object as
     * filteredList.
     */
    private ArrayList<Member> arrayList = new ArrayList<>();
    /**
     * Rows that are actually displayed; adapter positions index into this list.
     */
    private ArrayList<Member> filteredList = new ArrayList<>();

    private AdapterListener adapterListener;
    private SearchGroupAdapterListener searchGroupAdapterListener;

    /**
     * Current search text. A non-empty value makes onBindViewHolder highlight matches in names,
     * and setRefreshList applies it again to new data.
     */
    private String searchValue;
    private boolean isForMyGroups;
    /**
     * Group whose row shows the checked radio icon; it is set from the stored preference id or by
     * a row click.
     */
    private Member selectedGroup = null;
    private String prefsStemeXeGroupId;
    private boolean isCameFromLoginScreen;
    /**
     * Ids of groups whose details are being fetched, so repeated binds of the same row start only
     * one request. It is locked on itself because the worker thread removes ids from it.
     */
    private final ArrayList<String> loadingGroupIds = new ArrayList<>();

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setSearchGroupAdapterListener(SearchGroupAdapterListener listener) {
        this.searchGroupAdapterListener = listener;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public void setCameFromLoginScreen(boolean cameFromLoginScreen) {
        this.isCameFromLoginScreen = cameFromLoginScreen;
    }

    public void setForMyGroups(boolean forMyGroups) {
        isForMyGroups = forMyGroups;
    }

    public void setPrefsStemeXeGroupId(String prefsStemeXeGroupId) {
        this.prefsStemeXeGroupId = prefsStemeXeGroupId;
    }

    /**
     * Replaces all data. A null list becomes empty, and both lists then point to the same object,
     * so sorting reorders the caller's list too. In my-groups mode the stored selection is
     * restored first, then the current search is applied again or the rows are sorted by name. In
     * the other mode the rows are shown in the order given.
     */
    public void setRefreshList(ArrayList<Member> list) {

        if (list == null)
            list = new ArrayList<>();
        arrayList = list;
        filteredList = list;
        if (isForMyGroups) {
            setUpPrefsStemeXeGroupId();
            if (!CommonObjects.testEmpty(searchValue)) {
                getFilter().filter(searchValue);
            } else {
                sortGroupsByName();
            }
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a page of groups; a null or empty page is ignored and does not trigger a redraw.
     */
    public void loadMoreList(ArrayList<Member> list) {
        if (list == null || list.size() == 0)
            return;
        arrayList.addAll(list);
        // When the two lists are the same object, the first addAll has already added the page, so
        // adding it again would show every item twice.
        if (filteredList != arrayList)
            filteredList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Applies a freshly fetched group to the displayed list by matching Idenedi, searching from
     * the start. If no row matches, the list is left alone but still redrawn.
     */
    public void updatedGroupData(Member group) {
        if (group == null)
            return;
        int groupPosition = -1;
        for (int position = 0; position < filteredList.size(); position++) {
            if (filteredList.get(position).Idenedi.equals(group.Idenedi)) {
                groupPosition = position;
                break;
            }
        }

        // replace the old one with up to date data
        if (groupPosition != -1) {
            // A group that is RequestPending and has the AnyoneCanJoin option is dropped from the
            // displayed rows instead of being updated.
            if (group.GroupMembershipStatus.equals("RequestPending") && group.GroupSettings != null && "AnyoneCanJoin".equals(group.GroupSettings.GroupMembershipOption)) {
                filteredList.remove(groupPosition);
            } else {
                filteredList.set(groupPosition, group);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sorts the displayed rows by full name, ignoring case, and then moves the first group whose
     * upper-cased id equals PUBLIC_GROUP_ID to index 0. For example, "beta", PUBLIC, "Alpha" sorts
     * by name and then becomes PUBLIC, "Alpha", "beta".
     */
    private void sortGroupsByName() {
        if (filteredList != null) {
            // sort them by group name
            Collections.sort(filteredList, (g1, g2) -> {
                return g1.Profile.getFullName().compareToIgnoreCase(g2.Profile.getFullName());
            });
            // make a group with PUBLIC_GROUP_ID on top on the list.
            for (int position = 0; position < filteredList.size(); position++) {
                Member group = filteredList.get(position);
                if (group.Idenedi.toUpperCase().equals(IdenediEnums.PUBLIC_GROUP_ID)) {
                    filteredList.remove(position);
                    filteredList.add(0, group);
                    // Only one public group is moved; removing it and inserting it at 0 leaves the
                    // other rows in name order.
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Selects the group in the full list whose id equals the stored preference id. If none
     * matches, or the id is empty, the previous selection is kept.
     */
    public void setUpPrefsStemeXeGroupId() {
        if (!CommonObjects.testEmpty(prefsStemeXeGroupId)) {
            for (Member group : arrayList) {
                if (group.Idenedi.equals(prefsStemeXeGroupId)) {
                    selectedGroup = group;
                    break;
                }
            }
        }
    }

    public Member getSelectedGroup() {
        return selectedGroup;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The helper is rebuilt from the parent's context for each new holder, and binding relies
        // on it, so a holder is always created before any row is bound.
        ca = new CommonActions(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.row_choose_a_group, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerItemViewHolder holder, final int position) {

        try {
            final Member group = filteredList.get(position);
            // The group is stored on the row view so that onClick can read it back without a
            // position lookup.
            holder.itemView.setTag(group);
            if (group == null)
                return;

            // Every visibility is reset first because recycled holders keep the state of the row
            // they showed before. Only the first row gets the section title.
            holder.tvSectionName.setVisibility(View.GONE);
            if (position == 0) {
                holder.tvSectionName.setVisibility(View.VISIBLE);
                if (isForMyGroups)
                    holder.tvSectionName.setText(ca.getResourceString(R.string.label_stemexe_my_groups));
                else
                    holder.tvSectionName.setText(ca.getResourceString(R.string.label_stemexe_other_groups));
            }

            // The public group's first name is overwritten on the model itself, so its full name
            // stays changed for sorting and searching as well.
            if (group.Idenedi.equals(IdenediEnums.PUBLIC_GROUP_ID))
                group.getProfile().FirstName = "All IDENEDI Members";
            holder.tvName.setText(group.getProfile().getFullName());

            //// highlighting the keywords ////
            if (!CommonObjects.testEmpty(searchValue) && !CommonObjects.testEmpty(group.Profile.getFullName())) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder();
                ca.PopulateName_Search(searchValue, group.getProfile().getFullName(), spannableString,
                        ca.getResourceColor(R.color.colorSearchHighlight));
                holder.tvName.setText(new SpannableString(spannableString));
            }
            //// END ////

            holder.radioBtn.setVisibility(View.GONE);
            if (isForMyGroups) {
                holder.radioBtn.setVisibility(View.VISIBLE);
                Drawable icon = ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked);
                if (selectedGroup != null && selectedGroup.Idenedi.equals(group.Idenedi))
                    icon = ca.getResourceDrawable(R.drawable.ic_icon_control_radio_checked);
                // Coming from the login screen, the arrow icon replaces the radio icon, whether or
                // not the row is selected.
                if (isCameFromLoginScreen)
                    icon = ca.getResourceDrawable(R.drawable.icon_arrow_right_gray);
                holder.radioBtn.setImageDrawable(icon);
            }

            holder.tvId.setVisibility(View.GONE);
            if (isForMyGroups) {
                // In my-groups mode the counts area is INVISIBLE rather than GONE, so rows keep
                // the same height while details load.
                holder.llCountsView.setVisibility(View.INVISIBLE);
            } else {
                holder.llCountsView.setVisibility(View.GONE);
            }
            holder.llGroupJoiningType.setVisibility(View.GONE);
            holder.itemView.setClickable(true);
            holder.itemView.setEnabled(true);
            // The tag is cleared on every bind, because onClick treats a "doClick" tag as a join
            // tap and a recycled row could otherwise keep it.
            holder.tvJoinAction.setTag("");
            if (isGroupDetailsFetched(group)) {
                // show id
                if (!isForMyGroups) {
                    holder.tvId.setVisibility(View.VISIBLE);
                    holder.tvId.setText(CommonObjects.getFormatedIdenedi(group.Idenedi));
                }
                setupViewsForMemberShipStatusCheck(holder, group);
            } else {
                // fetch the group details once
                synchronized (loadingGroupIds) {
                    if (!loadingGroupIds.contains(group.Idenedi)) {
                        fetchGroupFullInfoFromServer(group);
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Details count as loaded when the summary has a creator or the settings object is present;
     * either one is enough.
     */
    boolean isGroupDetailsFetched(Member group) {
        return (group.GroupSummary != null && !CommonObjects.testEmpty(group.GroupSummary.getCreatedBy())) || group.GroupSettings != null;
    }

    /**
     * Configures the membership part of a row after the resets in onBindViewHolder. Statuses not
     * listed in the switch leave the row as it was reset.
     */
    private void setupViewsForMemberShipStatusCheck(RecyclerItemViewHolder holder, Member group) {
        //// Setting up the views
        switch (group.GroupMembershipStatus) {
            case "Member":
            case "InActive":
            case "Admin":
                if (isForMyGroups) {
                    // do nothing
                } else {
                    holder.radioBtn.setVisibility(View.VISIBLE);
                    holder.radioBtn.setImageDrawable(ca.getResourceDrawable(R.drawable.icon_arrow_right_gray));
                }
                // unread counts
                holder.llCountsView.setVisibility(View.VISIBLE);
                holder.ivAnnouncementUnreadIndicator.setVisibility(View.GONE);
                // Counts example: 3 unseen and 5 seen show "3  " and "/ 8" with the unread dot.
                // With 0 unseen the row shows a blank unread text and "8".
                int announcementUnreadCount = group.UnseenAnnouncements;
                String announcementTotalCount = String.valueOf(announcementUnreadCount + group.SeenAnnouncements);
                String announcementCountString = " ";
                if (announcementUnreadCount > 0) {
                    holder.ivAnnouncementUnreadIndicator.setVisibility(View.VISIBLE);
                    announcementCountString = announcementUnreadCount + "  ";
                    announcementTotalCount = "/ " + announcementTotalCount;
                }
                holder.tvAnnouncementUnreadCount.setText(announcementCountString);
                holder.tvAnnouncementsTotalCount.setText(announcementTotalCount);
                // if you are already a member but in same cases admin may make you inactive
                if (group.GroupMembershipStatus.equalsIgnoreCase("Inactive")) {
                    holder.itemView.setClickable(false);
                    holder.itemView.setEnabled(false);
                    holder.radioBtn.setVisibility(View.GONE);
                    holder.llCountsView.setVisibility(View.GONE);
                    holder.llGroupJoiningType.setVisibility(View.VISIBLE);
                    if (group.GroupSettings == null || CommonObjects.testEmpty(group.GroupSettings.GroupMembershipOption))
                        return;
                    holder.tvGroupJoiningType.setText(group.GroupSettings.getGroupMembershipOptionMessage());
                    holder.tvJoinAction.setText("Inactive");
                }
                break;
            case "None":
            case "RequestPending":
                // Non-member rows start disabled. They become clickable again below only when a
                // join action is offered.
                holder.itemView.setClickable(false);
                holder.itemView.setEnabled(false);
                holder.tvJoinAction.setTag("");
                holder.llCountsView.setVisibility(View.GONE);
                holder.radioBtn.setVisibility(View.GONE);
                holder.tvJoinAction.setVisibility(View.VISIBLE);
                holder.llGroupJoiningType.setVisibility(View.VISIBLE);
                // The default is the admin-approval text with a lock icon. AnyoneCanJoin removes
                // the icon, and an email domain option swaps it for an email icon.
                String groupJoiningType = ca.getResourceString(R.string.label_stemexe_requires_admin_approval);
                Drawable groupJoiningIcon = ca.getResourceDrawable(R.drawable.ic_group_join_other_lock);
                if (group.GroupSettings != null) {
                    switch (group.GroupSettings.GroupMembershipOption) {
                        case "AnyoneCanJoin":
                            groupJoiningIcon = null;
                            groupJoiningType = ca.getResourceString(R.string.label_stemexe_anyone_can_join);
                            break;
                        case "JoinByEmailAddressDomain":
                            groupJoiningIcon = ca.getResourceDrawable(R.drawable.ic_group_join_other_email);
                            groupJoiningType = ca.getResourceString(R.string.label_stemexe_requires_email_approval);
                            break;
                        case "OnlyAdminCanAdd":
                            holder.tvJoinAction.setVisibility(View.GONE);
                            groupJoiningType = ca.getResourceString(R.string.label_stemexe_only_admin_can_add);
                            break;
                    }
                    // Outside my-groups mode, invitation-only overrides the text chosen by the
                    // switch and hides the join action.
                    if (!isForMyGroups && group.GroupSettings.isGroupJoinByInvitationOnly()) {
                        holder.tvJoinAction.setVisibility(View.GONE);
                        groupJoiningType = ca.getResourceString(R.string.label_stemexe_requires_an_invitation);
                    }
                }
                holder.tvGroupJoiningType.setText(groupJoiningType);
                String joinActionText;
                // Only status "None" outside my-groups mode offers Join. The "doClick" tag sends
                // taps on the whole row to onJoinActionClicked. Every other case shows a grey
                // "pending" label with no icon.
                if (!isForMyGroups && group.GroupMembershipStatus.equals("None")) {
                    holder.tvJoinAction.setTag("doClick");
                    holder.itemView.setClickable(true);
                    holder.itemView.setEnabled(true);
                    joinActionText = ca.getResourceString(R.string.label_join);
                    holder.tvJoinAction.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
                    holder.tvJoinAction.setCompoundDrawablesWithIntrinsicBounds(groupJoiningIcon, null, null, null);
                } else {
                    joinActionText = ca.getResourceString(R.string.label_pending);
                    holder.tvJoinAction.setTextColor(ca.getResourceColor(R.color.gray));
                    holder.tvJoinAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                holder.tvJoinAction.setText(joinActionText);
                break;
        }
    }

    private void fetchGroupFullInfoFromServer(Member member) {

        String gId = member.Idenedi;

        // Groups with an empty id are never fetched, so their rows keep trying this path on each
        // bind and return here.
        if (CommonObjects.testEmpty(gId))
            return;

        // The id is recorded before the thread starts, so a rebind that happens while the request
        // runs finds it and does not start a second request.
        synchronized (loadingGroupIds) {
            loadingGroupIds.add(gId);
        }

        // fetchGroupWithItsSubGroupsSync runs on a new thread so the bind path is not blocked; its
        // callback also runs off the UI thread.
        new Thread(() -> MembersManager.getInstance().fetchGroupWithItsSubGroupsSync(member, null, (operationCode, error, response) -> {
            // The id is removed whether or not the request failed, so a failed fetch is tried
            // again on the next bind of that row.
            synchronized (loadingGroupIds) {
                loadingGroupIds.remove(gId);
            }

            if (error == null) {
                try {
                    Member groupFetched = null;
                    MembersBean bean = (MembersBean) response;
                    if (bean.memberList != null && bean.memberList.size() > 0) {

                        // A single result is taken as the group itself. With several results, the
                        // item whose id matches is chosen; if none matches, groupFetched stays
                        // null and updatedGroupData ignores it.
                        if (bean.memberList.size() == 1)
                            groupFetched = bean.memberList.get(0);
                        else {
                            for (Member item : bean.memberList) {
                                if (gId.equals(item.Idenedi)) {
                                    groupFetched = item;
                                    break;
                                }
                            }
                            if (groupFetched != null) {
                                // merge the unseen/seen counts of the sub groups
                                int unseenAnnouncements = groupFetched.UnseenAnnouncements;
                                int unseenPublicAnnouncements = groupFetched.UnseenPublicAnnouncements;
                                int seenAnnouncements = groupFetched.SeenAnnouncements;
                                for (Member item : bean.memberList) {
                                    // Items whose id contains "_" count as subgroups, and their
                                    // counts are added to the parent's. For example, a parent with
                                    // 2 unseen and subgroups with 1 and 4 ends with 7 unseen.
                                    if (item.Idenedi.contains("_")) {
                                        unseenAnnouncements += item.UnseenAnnouncements;
                                        unseenPublicAnnouncements += item.UnseenPublicAnnouncements;
                                        seenAnnouncements += item.SeenAnnouncements;
                                    }
                                }
                                groupFetched.UnseenAnnouncements = unseenAnnouncements;
                                groupFetched.UnseenPublicAnnouncements = unseenPublicAnnouncements;
                                groupFetched.SeenAnnouncements = seenAnnouncements;
                            }
                        }

                        Member finalGroupFetched = groupFetched;
                        // The list and the adapter are only changed on the UI thread; the value is
                        // copied into a final local because the lambda needs an effectively final
                        // variable.
                        AndroidOperation.runOnUiThread(() -> updatedGroupData(finalGroupFetched));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        })).start();
    }

    @Override
    public int getItemCount() {
        return filteredList == null ? 0 : filteredList.size();
    }

    public ArrayList<Member> getActualList() {
        return arrayList;
    }

    /**
     * Ids come from the full list, so groups hidden by the current search are included.
     */
    public ArrayList<String> getAllGroupIds() {
        ArrayList<String> groupIds = new ArrayList<>();
        for (Member group : getActualList()) {
            groupIds.add(group.Idenedi);
        }
        return groupIds;
    }

    /**
     * Each call builds a new Filter. performFiltering runs on a background thread and
     * publishResults on the UI thread, as android.widget.Filter does.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<Member> resultList;
                // An empty query shows the full list itself and clears searchValue, which turns
                // off highlighting.
                if (CommonObjects.testEmpty(charString)) {
                    resultList = arrayList;
                    searchValue = "";
                } else {
                    ArrayList<Member> tmpList = new ArrayList<Member>();
                    for (Member group : arrayList) {
                        // The lower-cased query is saved so that binding highlights the same text.
                        // Groups without a profile or name are skipped, and ca.searchByWord
                        // decides whether a group matches.
                        searchValue = charString.toLowerCase();
                        if (group.getProfile() == null) continue;
                        if (CommonObjects.testEmpty(group.getProfile().getFullName())) continue;
                        if (ca.searchByWord(searchValue, group.getProfile().getFullName()))
                            tmpList.add(group);
                    }
                    resultList = tmpList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The new rows are always sorted afterwards, which also puts the public group
                // first and redraws the list.
                filteredList = (ArrayList<Member>) filterResults.values;
                sortGroupsByName();
            }
        };
    }

    // VIEW - HOLDER
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvSectionName)
        TextView tvSectionName;
        @BindView(R.id.ivMemberImage)
        ImageView ivMemberImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.llCountsView)
        LinearLayout llCountsView;
        @BindView(R.id.tvJoinAction)
        TextView tvJoinAction;
        @BindView(R.id.tvId)
        TextView tvId;
        @BindView(R.id.ivAnnouncementUnreadIndicator)
        ImageView ivAnnouncementUnreadIndicator;
        @BindView(R.id.tvAnnouncementUnreadCount)
        TextView tvAnnouncementUnreadCount;
        @BindView(R.id.tvAnnouncementsTotalCount)
        TextView tvAnnouncementsTotalCount;
        @BindView(R.id.llGroupJoiningType)
        LinearLayout llGroupJoiningType;
        @BindView(R.id.tvGroupJoiningType)
        TextView tvGroupJoiningType;
        @BindView(R.id.radioBtn)
        ImageView radioBtn;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * A row tagged "doClick" reports a join. Otherwise, in my-groups mode the click is ignored
         * until the group's details are loaded; then the group becomes selected, every row is
         * redrawn to move the radio mark, and the click goes to adapterListener if set, else to
         * searchGroupAdapterListener.
         */
        @Override
        public void onClick(View v) {
            Member group = (Member) itemView.getTag();
            if (tvJoinAction.getTag().equals("doClick")) {
                if (searchGroupAdapterListener != null)
                    searchGroupAdapterListener.onJoinActionClicked(getAdapterPosition(), group);
            } else {

                if (isForMyGroups && !isGroupDetailsFetched(group))
                    return;

                int position = getAdapterPosition();
                selectedGroup = group;
                notifyDataSetChanged();
                if (adapterListener != null) {
                    adapterListener.onRowClicked(position, group);
                } else if (searchGroupAdapterListener != null)
                    searchGroupAdapterListener.onRowClicked(position, group);
            }
        }
    }

    /**
     * Receives row clicks; when set it takes priority over SearchGroupAdapterListener for row
     * clicks.
     */
    public interface AdapterListener {
        void onRowClicked(int position, Member group);
    }

    /**
     * Receives row clicks when no AdapterListener is set, and it is the only receiver of join
     * taps.
     */
    public interface SearchGroupAdapterListener {
        void onRowClicked(int position, Member group);

        void onJoinActionClicked(int position, Member group);
    }
}
