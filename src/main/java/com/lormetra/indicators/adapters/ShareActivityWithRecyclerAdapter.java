/*
 * Lists members to share an activity with. Each row shows a picture or initials, a name and a
 * tick. The selection lives in selectedMembersList and is compared by id. The code treats index 0
 * as an "all" row with id -1, and multi-selection keeps that row in step with the others. Rows
 * come from setRefreshList and loadMoreList, and setupAlreadySelect seeds the selection from
 * alreadySelected. A row tap updates the selection, calls the listener and redraws every row.
 */
package com.lormetra.indicators.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormetra.indicators.R;
import com.lormetra.indicators.data.models.AddActivityUserUnitBoardModel;
import com.lormetra.indicators.data.models.ShareWithUsersModel;
import com.lormetra.indicators.views.CircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ShareActivityWithRecyclerAdapter extends RecyclerView.Adapter<ShareActivityWithRecyclerAdapter.RecyclerItemViewHolder> {

    private Context context;
    /**
     * Holds the selected model objects. isSelected checks membership by id, not by reference.
     */
    private final ArrayList<AddActivityUserUnitBoardModel> selectedMembersList = new ArrayList<>();
    /**
     * Members the activity is already shared with. setupAlreadySelect matches their ids against
     * arrayList.
     */
    private final ArrayList<ShareWithUsersModel> alreadySelected;
    private boolean isMultiSelectionEnabled;
    private String searchValue;
    private AdapterListener adapterListener;
    /**
     * setRefreshList keeps this from being null, because it replaces a null list with an empty
     * one.
     */
    private ArrayList<AddActivityUserUnitBoardModel> arrayList = new ArrayList<>();

    public ShareActivityWithRecyclerAdapter(ArrayList<ShareWithUsersModel> alreadySelected) {
        this.alreadySelected = alreadySelected;
    }

    public void setMultiSelectionEnabled(boolean multiSelectionEnabled) {
        isMultiSelectionEnabled = multiSelectionEnabled;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Reads arrayList, so it must run after setRefreshList. Index 0 is skipped in the id loop. It
     * is added only when alreadySelected has exactly one entry fewer than arrayList. For example,
     * with the all row plus four members and four already shared, all five rows end up selected.
     */
    public void setupAlreadySelect() {
        if (alreadySelected != null && arrayList != null) {
            if (alreadySelected.size() == arrayList.size() - 1) {
                selectedMembersList.add(arrayList.get(0));
            }
            for (int i = 1; i < arrayList.size(); i++) {
                for (int j = 0; j < alreadySelected.size(); j++) {
                    if (arrayList.get(i).getId() == alreadySelected.get(j).getId()) {
                        selectedMembersList.add(arrayList.get(i));
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    public interface AdapterListener {
        void onRowClicked(int pos, AddActivityUserUnitBoardModel mainViewModel);
    }

    /**
     * Returns the live selection list itself, so callers see later taps.
     */
    public ArrayList<AddActivityUserUnitBoardModel> getSelectedMembersList() {
        return selectedMembersList;
    }


    /**
     * isFound is true while the model's id is absent from the selection. With an empty selection
     * and an id other than -1, the model is simply added. For example, with rows [all(-1), A, B,
     * C], selecting A and then B gives two entries. Selecting C brings the count to 3, which
     * equals 4 − 1, so the all row is added as well.
     */
    private void updatedMemberSelection(AddActivityUserUnitBoardModel model) {
        if (selectedMembersList.size() != 0 || model.getId() == -1) {
            boolean isFound = true;
            int index = -1;
            for (int m = 0; m < selectedMembersList.size(); m++) {
                if (selectedMembersList.get(m).getId() == model.getId()) {
                    isFound = false;
                    index = m;
                    break;
                }
            }
            // Tapping a selected row deselects it. For the all row this clears everything. For any
            // other row it also drops the all row, because not everyone is selected anymore. For
            // example, tapping B in [A, B, C, all] leaves [A, C].
            if (!isFound) {
                if (model.getId() == -1) {
                    selectedMembersList.clear();
                } else {
                    selectedMembersList.remove(index);
                    int index1 = -1;
                    for (int m = 0; m < selectedMembersList.size(); m++) {
                        if (selectedMembersList.get(m).getId() == -1) {
                            index1 = m;
                            break;
                        }
                    }
                    if (index1 != -1)
                        selectedMembersList.remove(index1);
                }
            } else {
                selectedMembersList.add(model);
                // When the selection reaches one fewer than the row count, every member row is
                // selected, so the all row at index 0 is added too.
                if (selectedMembersList.size() == arrayList.size() - 1 && model.getId() != -1) {
                    selectedMembersList.add(arrayList.get(0));
                }
                // Selecting the all row replaces the selection with every loaded row.
                if (model.getId() == -1) {
                    selectedMembersList.clear();
                    selectedMembersList.addAll(arrayList);
                }
            }
        } else {
            selectedMembersList.add(model);
        }
    }

    /**
     * Scans the selection linearly by id. An empty selection returns false.
     */
    private boolean isSelected(AddActivityUserUnitBoardModel model) {
        boolean isFound = false;
        if ((selectedMembersList.size()) > 0) {
            for (int m = 0; m < selectedMembersList.size(); m++) {
                if (selectedMembersList.get(m).getId() == model.getId()) {
                    isFound = true;
                    break;
                }
            }
        }
        return isFound;
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Keeps the context for the drawable lookups in onBindViewHolder.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.all_share_activity_single_row, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        AddActivityUserUnitBoardModel member = arrayList.get(position);
        holder.itemView.setTag(member);
        if (member != null) {
            // The all row has no picture, so its image container is hidden.
            if (member.getId() == -1)
                holder.container.setVisibility(View.GONE);
            else {
                holder.container.setVisibility(View.VISIBLE);
            }
            holder.tvName.setText(member.getName());
            // The tick is reset to unchecked first, because a recycled holder may still show the
            // tick from another row.
            holder.radioBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_icons_controls_radio_unchecked));
            if (isSelected(member)) {
                holder.radioBtn.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_icons_controls_radio_checked_tick));
            }
            // Picasso first tries its cache only, using NetworkPolicy.OFFLINE, and loads a 30sdp
            // square image cropped to a circle. If that fails, it loads again without the policy.
            // If both fail, or there is no URL, the initials are shown instead.
            if (member.getUserPicutre() != null) {
                if (!member.getUserPicutre().isEmpty()) {
                    holder.tvAvatar.setVisibility(View.GONE);
                    Picasso.get().load(member.getUserPicutre()).
                            networkPolicy(NetworkPolicy.OFFLINE)
                            .resize(holder.ivMemberImage.getContext().getResources().getDimensionPixelSize(R.dimen._30sdp),
                                    holder.ivMemberImage.getContext().getResources().getDimensionPixelSize(R.dimen._30sdp))
                            .transform(new CircleTransform())
                            .into(holder.ivMemberImage, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(Exception e) {
                                    //Try again online if cache failed
                                    Picasso.get().load(member.getUserPicutre())
                                            .resize(holder.ivMemberImage.getContext().getResources().getDimensionPixelSize(R.dimen._30sdp),
                                                    holder.ivMemberImage.getContext().getResources().getDimensionPixelSize(R.dimen._30sdp))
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
                } else
                    showAvatarBackground(member, holder);
            } else {
                showAvatarBackground(member, holder);
            }
        }
    }

    /**
     * Builds initials from the first character of the first and last space-separated words. For
     * example, "Ann Lee Marsh" gives "AM", "Ann" gives "A", and null or blank gives "".
     */
    private String getInitials(String fullName) {
        if (fullName != null && !fullName.trim().isEmpty()) {
            //if name contains space
            if (fullName.trim().contains(" ")) {
                String[] strings = fullName.trim().split(" ");
                char[] ch = new char[2];
                ch[0] = strings[0].charAt(0);
                ch[1] = strings[strings.length - 1].charAt(0);

                return String.format("%s%s", String.valueOf(ch[0]), String.valueOf(ch[1]));
            } else {
                return String.valueOf(fullName.charAt(0));
            }
        } else {
            return "";
        }
    }


    private void showAvatarBackground(AddActivityUserUnitBoardModel member, RecyclerItemViewHolder viewHolder) {
        // The initials are hidden only while this row has a picture load of its own.
        if (viewHolder.tvAvatar.getVisibility() == View.GONE) {
            // Cancels this row's pending load so a late success cannot cover the initials.
            Picasso.get().cancelRequest(viewHolder.ivMemberImage);
        }
        if (member.getName() != null) {
            // Clears the image so a recycled row does not keep another member's picture beside
            // these initials. When the name is null, the row is left as it is.
            viewHolder.ivMemberImage.setImageDrawable(null);
            viewHolder.tvAvatar.setVisibility(View.VISIBLE);
            viewHolder.tvAvatar.setText(String.format("%s", getInitials(member.getName())));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<AddActivityUserUnitBoardModel> getArrayList() {
        return arrayList;
    }

    /**
     * Keeps the caller's list object instead of copying it and does not notify the RecyclerView.
     * loadMoreList later appends into this same object.
     */
    public void setRefreshList(ArrayList<AddActivityUserUnitBoardModel> arrayList) {
        this.arrayList = (arrayList == null ? new ArrayList<>() : arrayList);
    }

    /**
     * Appends without notifying the RecyclerView. A null or empty list is ignored.
     */
    public void loadMoreList(ArrayList<AddActivityUserUnitBoardModel> arrayList) {
        if (arrayList != null && arrayList.size() != 0)
            this.arrayList.addAll(arrayList);
    }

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

        /**
         * Without a listener the tap is ignored and the selection stays unchanged. In
         * single-selection mode the tapped member replaces the whole selection. Every row is
         * redrawn because a tap can change ticks on other rows, such as the all row or the
         * previous pick.
         */
        @Override
        public void onClick(View v) {
            if (adapterListener == null)
                return;
            AddActivityUserUnitBoardModel item = (AddActivityUserUnitBoardModel) itemView.getTag();
            if (isMultiSelectionEnabled) {
                updatedMemberSelection(item);
            } else {
                selectedMembersList.clear();
                selectedMembersList.add(item);
            }
            adapterListener.onRowClicked(getAdapterPosition(), item);
            notifyDataSetChanged();
        }
    }
}
