/*
 * Shows a list of members, each with a radio mark, and keeps which of them are chosen. Rows arrive
 * through setRefreshList or loadMoreList, and setupAlreadySelect then marks the rows whose ids
 * match the list given to the constructor. A row click goes through the holder's onClick, which
 * either toggles the member with updatedMemberSelection or makes it the only choice, then tells
 * the listener and redraws every row. onBindViewHolder draws each row from arrayList and
 * selectedMembersList. The id -1 entry means "all members", and the selection code takes the first
 * row to be that entry.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.features.main.simplestrataactivites.AddActivityUserUnitBoardModel;
import com.belralor.lormetra.features.main.simplestrataactivites.CircleTransform;
import com.belralor.lormetra.features.main.simplestrataactivites.ShareWithUsersModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ShareActivityWithRecyclerAdapter extends RecyclerView.Adapter<ShareActivityWithRecyclerAdapter.RecyclerItemViewHolder> {

    /**
     * Rows in display order; setRefreshList replaces it and loadMoreList appends to it, and
     * neither calls a notify method itself.
     */
    private ArrayList<AddActivityUserUnitBoardModel> arrayList = new ArrayList<>();
    /**
     * Both context and ca are set only in onCreateViewHolder, which runs before any bind of its
     * holder.
     */
    private Context context;
    private AdapterListener adapterListener;
    private String searchValue;
    private boolean isMultiSelectionEnabled;
    /**
     * Chosen members, matched to rows by id rather than by object; it may hold the "all" entry
     * next to single members.
     */
    private ArrayList<AddActivityUserUnitBoardModel> selectedMembersList = new ArrayList<>();
    private CommonActions ca;
    /**
     * Member ids as strings; when set, matching rows show the disabled tick.
     */
    private ArrayList<String> groupParticipantsList;
    /**
     * Earlier choices; only their ids are read, by setupAlreadySelect.
     */
    private final ArrayList<ShareWithUsersModel> alreadySelected;


    public void setMultiSelectionEnabled(boolean multiSelectionEnabled) {
        isMultiSelectionEnabled = multiSelectionEnabled;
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

    public ShareActivityWithRecyclerAdapter(ArrayList<ShareWithUsersModel> alreadySelected) {
        this.alreadySelected = alreadySelected;
    }

    /**
     * Run after rows are loaded; it appends to the selection without clearing it. When
     * alreadySelected is exactly one shorter than the rows, the first row is added too: 5 rows and
     * 4 earlier choices add the first row, then each row whose id matches.
     */
    public void setupAlreadySelect() {
        if (alreadySelected != null && arrayList != null && alreadySelected.size() == arrayList.size() - 1) {
            selectedMembersList.add(arrayList.get(0));
        }
        for (int i = 0; i < arrayList.size(); i++) {
            if (alreadySelected != null && alreadySelected.size() > 0) {
                for (int j = 0; j < alreadySelected.size(); j++) {
                    if (arrayList.get(i).getId() == alreadySelected.get(j).getId()) {
                        selectedMembersList.add(arrayList.get(i));
                    }
                }
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Returns the adapter's own list, so a caller's changes alter which rows show a tick.
     */
    public ArrayList<AddActivityUserUnitBoardModel> getSelectedMembersList() {
        if (selectedMembersList == null) selectedMembersList = new ArrayList<>();
        return selectedMembersList;
    }

    // The entry with id -1 stands for "all members".
    private void updatedMemberSelection(AddActivityUserUnitBoardModel member) {
        // A null selection, or an empty one with a single member clicked, just starts a new
        // selection holding that member; an empty selection with "all" clicked goes on to the
        // select branch below.
        if (selectedMembersList == null || (selectedMembersList.size() == 0 && member.getId() != -1)) {
            selectedMembersList = new ArrayList<>();
            selectedMembersList.add(member);
        } else {
            // mainIndex is where the clicked member sits in the selection, indexOfAll where the
            // "all" entry sits.
            int mainIndex = -1;
            boolean notContainFlag = true;
            boolean isAllSelected = false;
            int indexOfAll = 0;
            for (int i = 0; i < selectedMembersList.size(); i++) {
                if (selectedMembersList.get(i).getId() == member.getId()) {
                    mainIndex = i;
                    notContainFlag = false;
                    break;
                }
            }
            for (int i = 0; i < selectedMembersList.size(); i++) {
                if (selectedMembersList.get(i).getId() == (-1)) {
                    isAllSelected = true;
                    indexOfAll = i;
                    break;
                }
            }
            // Deselect: removing any other member also drops "all" first, moving mainIndex left
            // when "all" sat before it. For [all, A, B], deselecting B: indexOfAll 0, mainIndex 2
            // becomes 1, giving [A]. Deselecting "all" itself empties the selection.
            if (!notContainFlag) {
                if (isAllSelected && indexOfAll != mainIndex) {
                    selectedMembersList.remove(indexOfAll);
                    if (indexOfAll < mainIndex) mainIndex--;
                }
                selectedMembersList.remove(mainIndex);
                if (member.getId() == (-1)) {
                    selectedMembersList.clear();
                }
            } else {
                // Select: if this addition leaves exactly one row unchosen, the first row is added
                // as "all". With rows all, A, B, C and selection [A, B], choosing C gives size 3 =
                // 4 - 1, so "all" is added. Choosing "all" replaces the selection with every row.
                selectedMembersList.add(member);
                if (selectedMembersList.size() == arrayList.size() - 1 && member.getId() != (-1))
                    selectedMembersList.add(arrayList.get(0));
                if (member.getId() == (-1)) {
                    selectedMembersList.clear();
                    selectedMembersList.addAll(arrayList);
                }
            }
        }
    }


    /**
     * Linear search by id; a null or empty selection gives false.
     */
    private boolean isSelected(AddActivityUserUnitBoardModel member) {

        if (selectedMembersList != null && selectedMembersList.size() > 0) {
            for (int i = 0; i < selectedMembersList.size(); i++) {
                if (selectedMembersList.get(i).getId() == member.getId()) {
                    return true;
                }
            }
        }
        return false;
    }


    private boolean isGroupAlreadyParticipant(AddActivityUserUnitBoardModel member) {
        // Compares String.valueOf of the id with the stored strings; the list must be non-null, as
        // onBindViewHolder checks before calling.
        return groupParticipantsList.contains(String.valueOf(member.getId()));
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Refreshed on each holder creation; ca supplies the radio drawables in onBindViewHolder.
        context = parent.getContext();
        ca = new CommonActions(context);
        View itemView = LayoutInflater.from(context).inflate(R.layout.all_share_activity_single_row, parent, false);
        return new RecyclerItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        AddActivityUserUnitBoardModel member = arrayList.get(position);
        // The tag is how onClick finds this row's member.
        holder.itemView.setTag(member);
        if (member != null) {
            // The "all" row hides its picture container.
            if (member.getId() == -1) {
                holder.container.setVisibility(View.GONE);
            } else {
                holder.container.setVisibility(View.VISIBLE);
            }
            holder.tvName.setText(member.getName());
            // The mark is reset on every bind because holders are reused; the later checks
            // override in turn, so a group participant shows the disabled tick even when selected.
            holder.radioBtn.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            if (isSelected(member)) {
                holder.radioBtn.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
            }
            if (groupParticipantsList != null && isGroupAlreadyParticipant(member)) {
                holder.radioBtn.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_disabled));
            }
            if (member.getUserPicutre() != null) {
                if (!member.getUserPicutre().isEmpty()) {
                    // Initials are hidden while a picture load is running; showAvatarBackground
                    // reads this to know a request may need cancelling.
                    holder.tvAvatar.setVisibility(View.GONE);
                    // First load uses only the local cache (OFFLINE); if that fails, the nested
                    // load tries again with the default network policy, and only a second failure
                    // shows initials. Both loads resize to the same square dimension and apply
                    // CircleTransform.
                    Picasso.get()
                            .load(member.getUserPicutre())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .resize(
                                    holder.ivMemberImage.getContext().getResources().getDimensionPixelSize(R.dimen._30sdp),
                                    holder.ivMemberImage.getContext().getResources().getDimensionPixelSize(R.dimen._30sdp)
                            )
                            .transform(new CircleTransform())
                            .into(holder.ivMemberImage, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(Exception e) {
                                    Picasso.get()
                                            .load(member.getUserPicutre())
                                            .resize(
                                                    holder.ivMemberImage.getContext().getResources().getDimensionPixelSize(R.dimen._30sdp),
                                                    holder.ivMemberImage.getContext().getResources().getDimensionPixelSize(R.dimen._30sdp)
                                            )
                                            .transform(new CircleTransform())
                                            .into(holder.ivMemberImage, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError(Exception e) {
                                                    showAvatarBackground(member, holder);
                                                }
                                            });
                                }
                            });
                } else {
                    // An empty picture string and a null one both fall back to initials.
                    showAvatarBackground(member, holder);
                }
            } else {
                showAvatarBackground(member, holder);
            }
        }
    }

    /**
     * Uses the first letters of the first and last words: "Ann Marie Lee" gives "AL". A blank
     * name gives "".
     */
    private String getInitials(String name) {
        String initialsStr;
        if (name != null && !name.trim().isEmpty()) {
            if (name.trim().contains(" ")) {
                String[] names = name.trim().split(" ");
                initialsStr = String.format("%s%s", String.valueOf(names[0].charAt(0)), String.valueOf(names[names.length - 1].charAt(0)));
            } else {
                initialsStr = String.valueOf(name.charAt(0));
            }
            return initialsStr;
        }
        return "";
    }

    /**
     * Falls back to initials: cancels any pending picture load, clears the image and shows the
     * initials; with a null name only the cancel happens.
     */
    private void showAvatarBackground(AddActivityUserUnitBoardModel member, RecyclerItemViewHolder holder) {
        // The initials are hidden only while this row has a picture load of its own.
        if (holder.tvAvatar.getVisibility() == View.GONE) {
            Picasso.get().cancelRequest(holder.ivMemberImage);
        }
        if (member.getName() != null) {
            holder.ivMemberImage.setImageDrawable(null);
            holder.tvAvatar.setVisibility(View.VISIBLE);
            holder.tvAvatar.setText(String.format("%s", getInitials(member.getName())));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Returns the live row list, not a copy.
     */
    public ArrayList<AddActivityUserUnitBoardModel> getArrayList() {
        return arrayList;
    }

    /**
     * Holds one row's views, filled by ButterKnife in the constructor; the whole row is clickable.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivMemberImage)
        ImageView ivMemberImage;
        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvAvatar)
        TextView tvAvatar;
        @BindView(R.id.radioBtn)
        ImageView radioBtn;

        @BindView(R.id.team_image_view_container)
        FrameLayout container;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener a click changes nothing, not even the selection.
            if (adapterListener == null) return;
            AddActivityUserUnitBoardModel member = (AddActivityUserUnitBoardModel) itemView.getTag();

            // Multi mode toggles the member; single mode makes it the only choice.
            if (isMultiSelectionEnabled) {
                updatedMemberSelection(member);
            } else {
                if (selectedMembersList == null) selectedMembersList = new ArrayList<>();
                selectedMembersList.clear();
                selectedMembersList.add(member);
            }
            // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being removed.
            // Every row is then redrawn, because a single-mode click also unticks the previous
            // row.
            adapterListener.onRowClicked(getAdapterPosition(), member);
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the caller's list itself and leaves the selection as it was; null becomes an empty
     * list.
     */
    public void setRefreshList(ArrayList<AddActivityUserUnitBoardModel> arrayList) {
        if (arrayList == null) arrayList = new ArrayList<>();
        this.arrayList = arrayList;
    }

    public void loadMoreList(ArrayList<AddActivityUserUnitBoardModel> arrayList) {
        // Null or empty input is ignored; rows are appended in place.
        if (arrayList == null || arrayList.size() == 0) return;
        this.arrayList.addAll(arrayList);
    }

    /**
     * Called after the selection has been updated, with the clicked row's adapter position and
     * member.
     */
    public interface AdapterListener {
        void onRowClicked(int position, AddActivityUserUnitBoardModel member);
    }
}
