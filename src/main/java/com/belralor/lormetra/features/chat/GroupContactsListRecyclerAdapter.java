/*
 * Lists members in a RecyclerView so they can be picked for a group conversation, in single or
 * multi selection. Each row shows a profile image or initials, a name and a group title, with
 * search matches highlighted, and a radio icon drawn from two pieces of shared state:
 * selectedMembersList for picked members and groupParticipantsList for Idenedi values already in
 * the group, which cannot be picked. A row tap goes through RecyclerItemViewHolder.onClick, which
 * updates the selection, calls the AdapterListener and redraws every row. setRefreshList and
 * loadMoreList replace or extend the data and then drop the logged-in user.
 */
package com.belralor.lormetra.features.chat;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.ChatManager;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;

import java.util.ArrayList;

public class GroupContactsListRecyclerAdapter extends RecyclerView.Adapter<GroupContactsListRecyclerAdapter.RecyclerItemViewHolder> {
    /**
     * Set in onCreateViewHolder and reused by onBindViewHolder for Glide, so binding relies on a
     * holder having been created first.
     */
    private Context context;

    private boolean isMultiSelectionEnabled;
    /**
     * Members picked so far, matched by Idenedi rather than by instance.
     */
    private ArrayList<Member> selectedMembersList = new ArrayList<>();
    /**
     * Idenedi values of members already in the group; when null, no row is treated as an existing
     * participant and only the count limit applies.
     */
    private ArrayList<String> groupParticipantsList;

    public void setMultiSelectionEnabled(boolean multiSelectionEnabled) {
        isMultiSelectionEnabled = multiSelectionEnabled;
    }

    public void setGroupParticipantsList(ArrayList<String> participantsList) {
        groupParticipantsList = participantsList;
    }

    /**
     * Called after each accepted row tap, once the selection has been updated, with the tapped
     * position and member.
     */
    public interface AdapterListener {
        void onRowClicked(int position, Member member);
    }


    /**
     * Text to highlight in names and titles; when testEmpty reports it empty, rows keep plain
     * text.
     */
    private String searchValue;
    private ArrayList<Member> arrayList = new ArrayList<>();
    private AdapterListener adapterListener;

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }


    /**
     * Creates the list on demand so callers never get null; it returns the adapter's own list, so
     * changes made through it show on the next redraw.
     */
    public ArrayList<Member> getSelectedMembersList() {
        if(selectedMembersList == null)
        {
            selectedMembersList = new ArrayList<>();
        }
        return selectedMembersList;
    }

    /**
     * Finds the first selected member with this Idenedi and toggles it; the toggle can only remove
     * here, because the member is known to be selected. An unknown id changes nothing but still
     * redraws.
     */
    public void removeSelectedMemberByMemberId(String memberId)
    {
        Member selectedMember = null;

        for( Member s: getSelectedMembersList())
        {
            if(s.Idenedi.equals(memberId))
            {
                selectedMember = s;
                break;
            }
        }
        if (selectedMember != null) {
            updatedMemberSelection(selectedMember);
        }
        notifyDataSetChanged();
    }


    /**
     * Toggles by Idenedi: a selected member is removed, and any other member is added. An empty or
     * null list takes the member only while the group participants are below the limit.
     */
    private void updatedMemberSelection(Member selectedMember)
    {
        if (null != selectedMembersList && selectedMembersList.size() != 0) {

            //update the selected member, if already selected then remove it form the selected list. Otherwise add it to the selected members list
            boolean toBeAdded = true;
            int selectedIndex = -1;

            // selectedIndex stays -1 only while toBeAdded stays true, so remove below never
            // receives -1.
            for (int i = 0; i < selectedMembersList.size(); i++) {
                if (selectedMembersList.get(i).Idenedi.equals(selectedMember.Idenedi)) {
                    toBeAdded = false;
                    selectedIndex = i;
                    break;
                }
            }

            if (!toBeAdded) {

                selectedMembersList.remove(selectedIndex);
            } else {
                // Chosen members plus existing group participants. For example, 3 chosen and 5 in
                // the group make 8, and the member is added only while 8 is below
                // GROUP_PARTICIPANTS_LIMIT.
                int userSelectionCountIncludingExistting = selectedMembersList.size();

                if(groupParticipantsList != null)
                {
                    userSelectionCountIncludingExistting += groupParticipantsList.size();
                }
                /*
                * Don't allow user to add more participants if the limit excedes.
                * */
                if( userSelectionCountIncludingExistting < ChatManager.getInstance().GROUP_PARTICIPANTS_LIMIT)
                {
                    selectedMembersList.add(selectedMember);
                }
            }
        } else {
            // With nothing chosen, only the group size counts toward the limit; for example, 5
            // participants against a limit of 8 lets the first pick in.
            selectedMembersList = new ArrayList<Member>();
            if (groupParticipantsList == null || groupParticipantsList.size() < ChatManager.getInstance().GROUP_PARTICIPANTS_LIMIT)
            {
                selectedMembersList.add(selectedMember);
            }
        }
    }

    /**
     * Another Member instance with the same Idenedi counts as selected.
     */
    private boolean isSelected(Member member)
    {
        if (null != selectedMembersList && selectedMembersList.size() > 0) {
            for (int i = 0; i < selectedMembersList.size(); i++) {
                if (selectedMembersList.get(i).Idenedi.equals(member.Idenedi)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Assumes groupParticipantsList is non-null; both callers check that first.
     */
    private boolean isGroupAlreadyParticipant(Member member)
    {
       return groupParticipantsList.contains(member.Idenedi);
    }


    private CommonActions commonActions;

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each new holder refreshes context and commonActions from the parent view.
        context = viewGroup.getContext();
        commonActions = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.row_group_member_to_select_for_conversation, viewGroup, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder itemHolder, int i) {
        Member object = arrayList.get(i);
        // The tag is how the holder's onClick finds this row's member, so it must be set on every
        // bind.
        itemHolder.itemView.setTag(object);

        if (object != null) {

            TextDrawable textDrawable = commonActions.getTextDrawable(object.getProfile().getNameInitials());

            GlideApp.with(context).load(object.getProfile().ProfileImageUrl).error(textDrawable).placeholder(textDrawable).into(itemHolder.ivMemberImage);

            itemHolder.tvName.setText(object.getProfile().getFullName());
            itemHolder.tvTitle.setText(object.getTitleInGroup());

            // The icon is reset first because holders are reused. Selection then sets the tick,
            // and an existing participant overrides it with the disabled icon, so a member who is
            // both selected and in the group shows disabled.
            itemHolder.radioBtn.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));

            if (isSelected(object)) {
                itemHolder.radioBtn.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
            }

            if (groupParticipantsList != null && isGroupAlreadyParticipant(object)) {
                itemHolder.radioBtn.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_disabled));
            }

            // Highlighted text replaces the plain text set above, and only for fields that are not
            // empty.
            if(!CommonObjects.testEmpty(searchValue))
            {
                if (!CommonObjects.testEmpty(object.getProfile().getFullName())) {
                    SpannableStringBuilder string = new SpannableStringBuilder();
                    commonActions.PopulateName_Search(searchValue, object.getProfile().getFullName(), string, commonActions.getResourceColor(R.color.colorSearchHighlight));
                    itemHolder.tvName.setText(new SpannableString(string));
                }

                if (!CommonObjects.testEmpty(object.getTitleInGroup())) {
                    SpannableStringBuilder string = new SpannableStringBuilder();
                    commonActions.PopulateName_Search(searchValue, object.getTitleInGroup(), string, commonActions.getResourceColor(R.color.colorSearchHighlight));
                    itemHolder.tvTitle.setText(new SpannableString(string));
                }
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
     * A null list becomes empty, so neither getItemCount nor the filter sees null; the filter
     * builds a new list, which leaves the caller's list unchanged.
     */
    public void setRefreshList(ArrayList<Member> arrayList) {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        this.arrayList = arrayList;

        checkAndRemoveLoggedInUserAndGroupParticipants();
    }

    /**
     * A null or empty page returns early with no redraw; otherwise rows are appended and the whole
     * list is filtered again.
     */
    public void loadMoreList(ArrayList<Member> arrayList) {
        if (null != arrayList && arrayList.size() != 0) {
            this.arrayList.addAll(arrayList);
        } else {
            return;
        }

        checkAndRemoveLoggedInUserAndGroupParticipants();
    }

    /**
     * Keeps every member except the one whose Idenedi equals the logged-in identity; group
     * participants stay in the list and are shown with the disabled icon instead.
     */
    private void checkAndRemoveLoggedInUserAndGroupParticipants() {

        ArrayList<Member> tempMembersList = new ArrayList<>();
        for (Member member : arrayList) {
            if (!member.Idenedi.equals(UserConfig.getInstance().getIdentity())) {
                tempMembersList.add(member);
            }
        }
        arrayList = tempMembersList;

        // A full redraw, since positions shift when the user's row is dropped.
        notifyDataSetChanged();
    }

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

        }

        @Override
        public void onClick(View view) {
            // Without a listener, taps are ignored entirely, including selection.
            if (adapterListener == null) {
                return;
            }
            Member object = (Member) itemView.getTag();

            // Existing participants can be neither picked nor reported.
            if (groupParticipantsList != null && isGroupAlreadyParticipant(object))
            {
                return;
            }

            // Multi mode toggles the member within the limit; single mode replaces the selection
            // with just this member, so tapping it again keeps it selected.
            if (isMultiSelectionEnabled) {
                updatedMemberSelection(object);
            } else {
                if (selectedMembersList == null) {
                    selectedMembersList = new ArrayList<>();
                }
                selectedMembersList.clear();
                selectedMembersList.add(object);
            }

            adapterListener.onRowClicked(getAdapterPosition(), object);
            // Redraws all rows because a tap can change radio icons on other rows, such as the one
            // unselected in single mode.
            notifyDataSetChanged();
        }

    }
}
