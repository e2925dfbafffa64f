/*
 * Lists pending group join requests, each with the requester's photo, full name and time since it
 * was received. Clicks go through JoinRequestHolder.onClick to AdapterListener. The more button
 * opens per-row actions. A row tap either toggles the row's selection or reports the tap as a
 * plain item choice. The choice depends on isSelectionMode. Selection is tracked by InstanceId in
 * selectedInstanceIds and not by position, so removals and refreshes do not shift which requests
 * are marked. The owner removes handled requests with deleteObject or
 * deleteSelectedItemsObjectList after acting on them.
 */
package com.belralor.lormetra.features.main.profile.groups.joinrequests;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.TimeAgo;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupJoinRequestData;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;

import java.util.ArrayList;

public class GroupJoinRequestRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<GroupJoinRequestData> objectList = new ArrayList<>();
    private GroupJoinRequestRecyclerAdapter.AdapterListener adapterListener;
    private Context context;
    private CommonActions commonActions;

    private boolean isSelectionMode = false;
    /**
     * Holds InstanceId strings, one per selected request, in the order they were chosen.
     */
    private ArrayList<String> selectedInstanceIds = new ArrayList<>();


    /**
     * Returns the live list. When the list is empty, a toggle replaces it with a new one, so a
     * reference taken earlier stops seeing later changes.
     */
    public ArrayList<String> getSelectedInstanceIds() {
        return selectedInstanceIds;
    }


    public void setAdapterListener(GroupJoinRequestRecyclerAdapter.AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public void setSelectionMode(boolean isSelectionMode) {
        this.isSelectionMode = isSelectionMode;
        // Switching the mode either way drops any earlier selection and redraws rows with or
        // without the radio icons.
        selectedInstanceIds.clear();
        notifyDataSetChanged();
    }

    public void setRefreshList(ArrayList<GroupJoinRequestData> groupDetailsUserList) {
        if(groupDetailsUserList == null) {
            groupDetailsUserList = new ArrayList<>();
        }

        this.objectList= groupDetailsUserList;
        notifyDataSetChanged();
    }


    private void deleteItemByPosition(int position) {
        objectList.remove(position);
        notifyDataSetChanged();
    }

    public void deleteObject(GroupJoinRequestData object) {
        if (object != null && objectList != null && objectList.size() > 0) {
            for (int i = 0; i < objectList.size(); i++) {
                GroupJoinRequestData obj = objectList.get(i);
                // Rows are matched by InstanceId, not by object identity; only the first match is
                // removed.
                if (obj.InstanceId.equals(object.InstanceId)) {
                    deleteItemByPosition(i);
                    break;
                }
            }
        }
    }

    public void deleteSelectedItemsObjectList(ArrayList<String> ids) {
        // Matches are gathered first and removed in a second loop, because removing from
        // objectList inside its own for-each loop would throw ConcurrentModificationException. ids
        // must not be null.
        ArrayList<GroupJoinRequestData> removelist = new ArrayList<>();
        for (GroupJoinRequestData objs : objectList) {
            if (ids.contains(objs.InstanceId)) {
                removelist.add(objs);
            }
        }

        for (GroupJoinRequestData objs : removelist) {
            objectList.remove(objs);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        commonActions=new CommonActions(context);
        LayoutInflater inflater = LayoutInflater.from(context);
            View rowView = inflater.inflate(R.layout.row_group_join_request, viewGroup, false);
            return new JoinRequestHolder(rowView);
    }

    public GroupJoinRequestData getData(int idx) {
        return objectList.get(idx);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rowHolder, int position) {
        // The row's data is read by the holder's current adapter position rather than the position
        // argument.
        GroupJoinRequestData object = getData(rowHolder.getAdapterPosition());

        JoinRequestHolder myItemViewHolder = (JoinRequestHolder) rowHolder;
        // The bound object is kept in the row's tag, so onClick can hand the same object to the
        // listener.
        myItemViewHolder.itemView.setTag(object);

        // Visibility is reset on every bind because rows are recycled. In selection mode the radio
        // icon replaces the more button; otherwise the radio icon is hidden.
        myItemViewHolder.ivSelected.setVisibility(View.GONE);
        myItemViewHolder.ibMore.setVisibility(View.VISIBLE);
        if (isSelectionMode) {
            myItemViewHolder.ivSelected.setVisibility(View.VISIBLE);
            myItemViewHolder.ibMore.setVisibility(View.GONE);
            myItemViewHolder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            if (selectedInstanceIds.contains(object.InstanceId)) {
                myItemViewHolder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
            }
        }

        JoinRequestHolder holder= myItemViewHolder;
        String imgUrl= object.RequesterInformation.Profile.ProfileImageUrl;
        TextDrawable errorDrawable = commonActions.getTextDrawable(object.RequesterInformation.getProfile().getNameInitials());
        // The name initials drawable is used both while loading and when the image fails or the
        // URL is empty, so a row always shows something.
        GlideApp.with(context)
                .load(imgUrl)
                .placeholder(errorDrawable)
                .error(errorDrawable)
                .into(holder.ivImage);

        holder.tvFullName.setText(object.RequesterInformation.Profile.getFullName());
        // RecievedOn is parsed as ISO 8601, shifted from UTC to local time, then formatted as a
        // relative time.
        String dateAgo = new TimeAgo().getTimeAgoForConversation(context, DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(object.RecievedOn)), commonActions,false);
        holder.tvAgo.setText(dateAgo);
    }

    private void updatedMemberSelection(String id) {
        // Toggles membership of id: an absent id is appended and a present one is removed at its
        // index. For example, ["a","b"] toggled with "a" gives ["b"], and toggled again gives
        // ["b","a"].
        if (selectedInstanceIds == null || selectedInstanceIds.size() == 0) {
            selectedInstanceIds = new ArrayList<>();
            selectedInstanceIds.add(id);
        } else {
            boolean isNew = true;
            int pos = -1;
            for (int idx = 0; idx < selectedInstanceIds.size(); idx++) {
                if (selectedInstanceIds.get(idx).equals(id)) {
                    isNew = false;
                    pos = idx;
                    break;
                }
            }
            if (!isNew) {
                selectedInstanceIds.remove(pos);
            } else {
                selectedInstanceIds.add(id);
            }
        }
    }

    @Override
    public int getItemCount() {
        if(objectList==null) {
            return 0;
        }
        return objectList.size();
    }

    public interface AdapterListener {
        void onRowSelected(int position, GroupJoinRequestData object);

        void onItemSelected(int position, GroupJoinRequestData object);

        void onMoreClicked(int position, GroupJoinRequestData object);
    }

    class JoinRequestHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.ivSelected)
        ImageView ivSelected;
        @BindView(R.id.ivImage)
        ImageView ivImage;
        @BindView(R.id.tv_full_name)
        TextView tvFullName;
        @BindView(R.id.tv_ago)
        TextView tvAgo;
        @BindView(R.id.ibMore)
        ImageButton ibMore;


        JoinRequestHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ibMore.setOnClickListener(this);
            // The row and the more button share one handler, which uses the clicked view's id to
            // tell them apart.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.ibMore) {
                if (adapterListener != null) {
                    adapterListener.onMoreClicked(getAdapterPosition(), (GroupJoinRequestData) itemView.getTag());
                }
            }else  {
                // In selection mode the toggle, callback and redraw all happen only when a
                // listener is set; without one the tap changes nothing.
                if (isSelectionMode) {
                    if (adapterListener != null) {
                        GroupJoinRequestData data = (GroupJoinRequestData) itemView.getTag();
                        updatedMemberSelection(data.InstanceId);
                        adapterListener.onRowSelected(getAdapterPosition(), data);
                        notifyDataSetChanged();
                    }
                } else {
                    if (adapterListener != null) {
                        GroupJoinRequestData data = (GroupJoinRequestData) itemView.getTag();
                        adapterListener.onItemSelected(getAdapterPosition(), data);
                    }
                }
            }
        }
    }
}
