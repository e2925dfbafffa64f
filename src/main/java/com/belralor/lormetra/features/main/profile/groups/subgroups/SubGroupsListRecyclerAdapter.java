/*
 * Shows a list of Member entries as sub-group or business-unit rows, in one of two modes chosen by
 * isCameFromProfileScreen. setRefreshList takes a new list and sorts it by full name. In profile
 * mode it also drops invitation-only groups the user has not joined and moves joined groups to the
 * front, then notifies the view. onBindViewHolder fills each row: outside profile mode the first
 * row carries a count header, while in profile mode joined groups show visibility and the user's
 * role and other groups show how they can be joined. Taps on a row, its more icon or its join
 * action go to an AdapterListener, and the mode must be set before holders are created and before
 * the list is given.
 */
package com.belralor.lormetra.features.main.profile.groups.subgroups;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.GroupsManager;

import java.util.ArrayList;
import java.util.Collections;

public class SubGroupsListRecyclerAdapter extends RecyclerView.Adapter<SubGroupsListRecyclerAdapter.RecyclerItemViewHolder> {

    /**
     * Created from the parent's context in onCreateViewHolder; binding and the header text use it,
     * so they rely on a holder having been created first.
     */
    private CommonActions commonActions;
    /**
     * Backing rows, held by reference; setRefreshList stores the caller's list and getArrayList
     * returns this same object.
     */
    private ArrayList<Member> arrayList = new ArrayList<>();
    private AdapterListener adapterListener;
    /**
     * Rewritten from getItemCount whenever the header text is built, so the header shows the
     * number of rows currently held.
     */
    private int totalRecordsCount;
    /**
     * Selects profile mode; read by the holder constructor, by each bind and by the sort in
     * performSortAndRefreshList.
     */
    private boolean isCameFromProfileScreen;
    /**
     * Chooses business-unit wording instead of sub-group wording in the count header.
     */
    boolean isBusinessUnit;

    public SubGroupsListRecyclerAdapter(boolean isBusinessUnit) {
        this.isBusinessUnit = isBusinessUnit;
    }

    public void setCameFromProfileScreen(boolean isCameFromProfileScreen) {
        this.isCameFromProfileScreen = isCameFromProfileScreen;
    }

    public void setTotalRecordsCount(int totalRecordsCount) {
        this.totalRecordsCount = totalRecordsCount;
    }

    /**
     * Builds the header as count, space, noun: with 1 row it gives "1 " plus the singular label,
     * with 3 rows "3 " plus the plural; 0 also takes the singular, since only counts above 1 are
     * plural.
     */
    private String getFormattedRecordsCount() {
        totalRecordsCount = getItemCount();
        String commonStr = isBusinessUnit ? commonActions.getResourceString(R.string.business_unit) : commonActions.getResourceString(R.string.label_subgroup);
        return totalRecordsCount + " " + (totalRecordsCount > 1 ? (isBusinessUnit ? commonActions.getResourceString(R.string.business_units) : commonActions.getResourceString(R.string.label_subgroups)) : commonStr);
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // A fresh CommonActions is made for each created holder; later binds use whichever was
        // made last.
        this.commonActions = new CommonActions(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View listItem = inflater.inflate(R.layout.row_sub_group, parent, false);
        return new RecyclerItemViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int i) {

        Member item = arrayList.get(i);
        // The row's Member is stored as the item view's tag so onClick can recover it without
        // looking up a position.
        holder.itemView.setTag(item);

        if (item != null) {
            // Hidden first because holders are recycled; a row reused from position 0 would
            // otherwise keep its header.
            holder.tvRecordsCount.setVisibility(View.GONE);

            // Records count header only on the first row
            if (!isCameFromProfileScreen) {
                // The header appears only on position 0 and never in profile mode.
                if (i == 0) {
                    holder.tvRecordsCount.setVisibility(View.VISIBLE);
                    holder.tvRecordsCount.setText(getFormattedRecordsCount());
                }
            }

            holder.tvName.setText(item.getProfile().getFullName());

            // Member-count text, for example "12 " plus the members label; in profile mode it is
            // replaced below by the formatted sub-group id.
            String memberCount = item.GroupSummary.getNumberOfMembers() + " " + commonActions.getResourceString(R.string.label_members);
            holder.tvSubGroupIdAndMemberCount.setText(memberCount);

            // Both optional sections are reset to hidden for the same recycling reason; only
            // profile mode turns one of them back on, so outside it rows show name and count only.
            holder.llGroupJoiningType.setVisibility(View.GONE);
            holder.llSubGroupMemberStatusAndCountView.setVisibility(View.GONE);

            if (isCameFromProfileScreen) {
                holder.itemView.setClickable(false);

                // Sub Group Id
                holder.tvSubGroupIdAndMemberCount.setText(CommonObjects.getFormattedSubGroupWithSub(item.Idenedi));

                // Requires a non-null GroupMembershipStatus; only the exact strings "Admin" and
                // "Member" count as joined.
                if (item.GroupMembershipStatus.equals("Admin") || item.GroupMembershipStatus.equals("Member")) {
                    // User already Joined the group so show status view and member count view
                    holder.tvRecordsCount.setVisibility(View.GONE);
                    holder.llSubGroupMemberStatusAndCountView.setVisibility(View.VISIBLE);
                    // Show members icon and count, or the incognito icon for incognito groups
                    int visibilityIcon = R.drawable.ic_icon_group_members_24_px;
                    String visibilityMessage = item.GroupSummary.getNumberOfMembers();
                    // Incognito visibility, compared case-insensitively, swaps the member icon for
                    // the incognito one and blanks the count.
                    if (item.GroupSettings.getPresentableGroupVisibility().equalsIgnoreCase("incognito")) {
                        visibilityIcon = R.drawable.ic_incognito;
                        visibilityMessage = ""; // Should show empty
                    }
                    holder.tvVisibilityAndCount.setText(visibilityMessage);
                    holder.tvVisibilityAndCount.setCompoundDrawablesRelativeWithIntrinsicBounds(visibilityIcon, 0, 0, 0);
                    // Member Role
                    String membershipStatus = "";
                    // The role comes from GroupsManager's logged-in user role, not from the row's
                    // Member, so every joined row shows the same label; any role other than the
                    // two named constants shows the plain member label.
                    int membershipRole = GroupsManager.getInstance().getLoggedInUserRole();
                    if (membershipRole == GroupsManager.FULL_CONTROL) {
                        membershipStatus = commonActions.getResourceString(R.string.full_control);
                    } else if (membershipRole == GroupsManager.CONTENT_CREATOR) {
                        membershipStatus = commonActions.getResourceString(R.string.content_creator);
                    } else {
                        membershipStatus = commonActions.getResourceString(R.string.label_member);
                    }
                    holder.tvMembershipStatus.setText(membershipStatus);
                } else {
                    // Every other status (None, RequestPending, InActive or an unlisted value) is
                    // handled by the join-section setup.
                    setupViewsForMemberShipStatusCheck(holder, item);
                }
            }
        }
    }

    /**
     * Fills the join section for a row the user has not joined. Status values outside the listed
     * cases leave the row as bind left it, with both sections hidden.
     */
    private void setupViewsForMemberShipStatusCheck(RecyclerItemViewHolder holder, Member item) {

        Drawable resourceDrawable = null;
        String resourceString = "";

        switch (item.GroupMembershipStatus) {
            // Member and Admin do nothing here; only the InActive status acts, and it is matched
            // again case-insensitively.
            case "Member":
            case "Admin":
            case "InActive":
                if (item.GroupMembershipStatus.equalsIgnoreCase("Inactive")) {
                    holder.itemView.setClickable(false);
                    holder.itemView.setEnabled(false);

                    // An inactive row is disabled and shows the group's membership-option message
                    // with the literal text "Inactive"; if the option is empty or the settings are
                    // null, the section shows whatever text the recycled row last held.
                    holder.llGroupJoiningType.setVisibility(View.VISIBLE); // Showing join action Text
                    if (item.GroupSettings != null && !CommonObjects.testEmpty(item.GroupSettings.GroupMembershipOption)) {
                        String groupMembershipOptionMessage = item.GroupSettings.getGroupMembershipOptionMessage();
                        holder.tvGroupJoiningType.setText(groupMembershipOptionMessage);
                        holder.tvJoinAction.setText("Inactive");
                    }
                }

                break;

            case "None":
            case "RequestPending":
                // Disabled by default; only the None status re-enables the row further down.
                holder.itemView.setClickable(false);
                holder.itemView.setEnabled(false);

                // The tag is cleared first so a recycled row that once held "doClick" cannot start
                // a join for a pending request.
                holder.tvJoinAction.setTag("");
                holder.tvJoinAction.setVisibility(View.VISIBLE);

                holder.llGroupJoiningType.setVisibility(View.VISIBLE); // Showing join action Text
                resourceString = commonActions.getResourceString(R.string.label_stemexe_requires_admin_approval);
                // Defaults are the admin-approval text with a lock icon; options not named in the
                // switch keep them.
                resourceDrawable = commonActions.getResourceDrawable(R.drawable.ic_group_join_other_lock); // Initializing with default lock

                if (item.GroupSettings != null) {
                    switch (item.GroupSettings.GroupMembershipOption) {
                        case "OnlyAdminCanAdd": // Only admins can add scenario!
                            holder.tvJoinAction.setVisibility(View.GONE); // Hiding join action Text
                            resourceString = commonActions.getResourceString(R.string.label_stemexe_only_admin_can_add);

                            break;

                        case "AnyoneCanJoin":
                            resourceString = commonActions.getResourceString(R.string.label_stemexe_anyone_can_join);
                            // Open groups get no icon on the join action.
                            resourceDrawable = null;

                            break;

                        case "JoinByEmailAddressDomain":
                            resourceDrawable = commonActions.getResourceDrawable(R.drawable.ic_group_join_other_email);
                            resourceString = commonActions.getResourceString(R.string.label_stemexe_requires_email_approval);

                            break;
                    }

                    // Invitation-only overrides whatever text the switch chose and hides the join
                    // action, but keeps the chosen drawable.
                    if (item.GroupSettings.isGroupJoinByInvitationOnly()) {
                        holder.tvJoinAction.setVisibility(View.GONE); // Hiding join action Text
                        resourceString = commonActions.getResourceString(R.string.label_stemexe_requires_an_invitation);
                    }
                }

                holder.tvGroupJoiningType.setText(resourceString);

                // Setting join text based on Membership Status
                String memberJoiningString = "";
                // For None, the "doClick" tag makes the join action live and the row is
                // re-enabled. For RequestPending, a grey pending label with no icon is shown.
                if (item.GroupMembershipStatus.equals("None")) {
                    holder.tvJoinAction.setTag("doClick");
                    holder.itemView.setClickable(true);
                    holder.itemView.setEnabled(true);

                    memberJoiningString = commonActions.getResourceString(R.string.label_join);
                    holder.tvJoinAction.setTextColor(commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark));

                    holder.tvJoinAction.setCompoundDrawablesWithIntrinsicBounds(resourceDrawable, null, null, null);
                } else {
                    memberJoiningString = commonActions.getResourceString(R.string.label_pending);
                    holder.tvJoinAction.setTextColor(commonActions.getResourceColor(R.color.gray));

                    holder.tvJoinAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                holder.tvJoinAction.setText(memberJoiningString);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Returns the adapter's own list, not a copy, and changes made through it are shown only after
     * a notify call.
     */
    public ArrayList<Member> getArrayList() {
        return arrayList;
    }

    /**
     * A null list becomes empty, so counting and binding always have a list; a non-null list is
     * kept by reference and sorted in place.
     */
    public void setRefreshList(ArrayList<Member> arrayList) {
        if (arrayList == null) {
            this.arrayList = new ArrayList<>();
        } else {
            this.arrayList = arrayList;
        }
        performSortAndRefreshList();
    }

    private void performSortAndRefreshList() {
        if (arrayList != null && arrayList.size() > 0) {
            // Case-insensitive name order; every Member needs a non-null Profile and full name
            // here.
            Collections.sort(arrayList, (lhs, rhs) -> lhs.Profile.getFullName()
                    .compareToIgnoreCase(rhs.Profile.getFullName()));
        }

        if (isCameFromProfileScreen) { // Members List
            if (arrayList != null) {
                // The first pass collects the Idenedi of each invitation-only group whose status
                // is neither Member nor Admin.
                ArrayList<String> disabledJoinGroups = new ArrayList<>();
                for (Member member : arrayList) {
                    String groupMembershipStatus = member.GroupMembershipStatus;
                    boolean isCompletedMembershipStatus = groupMembershipStatus.equals("Member") || groupMembershipStatus.equals("Admin");
                    if (member.GroupSettings != null && member.GroupSettings.isGroupJoinByInvitationOnly() && !isCompletedMembershipStatus) {
                        disabledJoinGroups.add(member.Idenedi);
                    }
                }

                // The second pass keeps rows whose Idenedi was not collected, so a row sharing an
                // Idenedi with a dropped group goes too; arrayList then becomes a new list, and
                // one obtained earlier from getArrayList no longer matches it.
                if (disabledJoinGroups.size() > 0) { // Updating array by not adding invitation only groups
                    ArrayList<Member> tempMembersArrayList = new ArrayList<>();
                    for (Member member : arrayList) {
                        if (!disabledJoinGroups.contains(member.Idenedi)) {
                            tempMembersArrayList.add(member);
                        }
                    }
                    arrayList = tempMembersArrayList;
                }

                // Sorting Completed member status to front
                Collections.sort(arrayList, (lhs, rhs) -> {
                    boolean lhsCompletionStatus = (lhs.GroupMembershipStatus.equals("Member") || lhs.GroupMembershipStatus.equals("Admin"));
                    boolean rhsCompletionStatus = (rhs.GroupMembershipStatus.equals("Member") || rhs.GroupMembershipStatus.equals("Admin"));
                    // Collections.sort is stable, so joined rows move ahead while each part keeps
                    // its name order; for example [A None, B Member, C Admin] becomes [B, C, A].
                    return Boolean.compare(rhsCompletionStatus, lhsCompletionStatus);
                });
            }
        }
        // One full refresh covers both the sort and any filtering.
        notifyDataSetChanged();
    }

    /**
     * Replaces the first row whose Idenedi matches, at the same index, and refreshes; with no
     * match nothing changes. The row is not re-sorted or re-filtered, so it keeps its place even
     * if its status changed.
     */
    public void updateObjectByData(Member groupsList) {
        boolean isUpdated = false;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).Idenedi.equals(groupsList.Idenedi)) {
                arrayList.remove(i);
                arrayList.add(i, groupsList);
                isUpdated = true;
                break;
            }
        }
        if (isUpdated) {
            notifyDataSetChanged();
        }
    }

    @SuppressWarnings("FieldCanBeLocal")
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvRecordsCount)
        TextView tvRecordsCount;
        @BindView(R.id.ivMemberImage)
        ImageView ivMemberImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvSubGroupIdAndMemberCount)
        TextView tvSubGroupIdAndMemberCount;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        @BindView(R.id.llSubGroupMemberStatusAndCountView)
        LinearLayout llSubGroupMemberStatusAndCountView;
        @BindView(R.id.tvVisibilityAndCount)
        TextView tvVisibilityAndCount;
        @BindView(R.id.tvMembershipStatus)
        TextView tvMembershipStatus;

        // Non Members View
        @BindView(R.id.llGroupJoiningType)
        LinearLayout llGroupJoiningType;
        @BindView(R.id.tvGroupJoiningType)
        TextView tvGroupJoiningType;
        @BindView(R.id.tvJoinAction)
        TextView tvJoinAction;

        /**
         * Binds the annotated fields, then sends both whole-row and more-icon taps to onClick.
         * Profile mode is read when the holder is created, so holders built before
         * setCameFromProfileScreen keep the more icon and stay clickable.
         */
        public RecyclerItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            view.setOnClickListener(this);
            ivMore.setOnClickListener(this);

            if (isCameFromProfileScreen) {
                ivMore.setVisibility(View.GONE);
                view.setClickable(false);
            }
        }

        @Override
        public void onClick(View v) {

            // Without a listener, taps are ignored.
            if (adapterListener == null) return;

            // The Member is read from the tag set during bind. A "doClick" tag on the join text,
            // set only for status None, turns any tap on the row or the more icon into a join
            // request, ahead of the other actions.
            Member subGroupObj = (Member) itemView.getTag();
            // If the join action is enabled for this row
            if (tvJoinAction.getTag() != null && tvJoinAction.getTag().equals("doClick")) {
                if (adapterListener != null) {
                    adapterListener.onJoinActionClicked(subGroupObj);
                }
                return;
            }

            // Else if the more action view is clicked
            if (v.getId() == R.id.ivMore) {
                adapterListener.onMoreOptionsClicked(subGroupObj);
                return;
            }

            // A plain row tap; getAdapterPosition can return RecyclerView.NO_POSITION while the
            // list is being updated.
            adapterListener.onRowClicked(getAdapterPosition(), subGroupObj);
        }
    }


    /**
     * Callbacks to the hosting screen; each gets the row's Member, and onRowClicked also gets the
     * adapter position.
     */
    public interface AdapterListener {
        void onRowClicked(int position, Member groupsList);

        void onMoreOptionsClicked(Member groupsList);

        void onJoinActionClicked(Member groupsList);
    }
}
