/*
 * Holds the participants in one owned list that the adapter both displays and exposes.
 * setRefreshList replaces it, loadMoreList appends a page and announces only the new range, and
 * removeObjectById deletes one entry and notifies its row. getArrayList hands out the live list,
 * which the swipe helper reads by adapter position to decide whether a row may swipe. Each row
 * shows a name, an optional title, and either a Glide-loaded photo or an initials tile.
 */
package com.belralor.lormetra.features.chat.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The participants of a group conversation (being created or already there): photo or initials,
 * name and title in the group.
 */
public class GroupConversationParticipantsListRecyclerAdapter extends RecyclerView.Adapter<GroupConversationParticipantsListRecyclerAdapter.ParticipantViewHolder> {

    private final ArrayList<Member> arrayList = new ArrayList<>();

    /**
     * Returns the live list, not a copy; changes made through it skip the notify calls.
     */
    public ArrayList<Member> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<Member> list) {
        arrayList.clear();
        if (list != null) arrayList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Null or empty pages are ignored. Otherwise only the new range is announced: 20 existing
     * members plus 10 new notifies positions 20 to 29.
     */
    public void loadMoreList(ArrayList<Member> list) {
        if (list == null || list.isEmpty()) return;
        int start = arrayList.size();
        arrayList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /** Drops the participant with this Idenedi. */
    public void removeObjectById(String idenedi) {
        // Stops at the first match, so with duplicate ids only the first entry is removed. A null
        // id or no match leaves the list unchanged.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).Idenedi != null && arrayList.get(i).Idenedi.equals(idenedi)) {
                arrayList.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public ParticipantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ParticipantViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_group_conversation_participant, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ParticipantViewHolder holder, int position) {
        Member member = arrayList.get(position);
        // The radio button is hidden on every row of this list.
        holder.radioBtn.setVisibility(View.GONE);
        // A member with no Profile shows an empty name and empty initials instead of failing.
        String name = member.Profile != null ? member.Profile.getFullName() : "";
        holder.tvName.setText(name);
        String title = member.getTitleInGroup();
        holder.tvTitle.setText(title);
        // An empty or missing title hides its line rather than leaving a blank gap.
        holder.tvTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        String image = member.Profile != null ? member.Profile.ProfileImageUrl : null;
        if (image == null || image.isEmpty()) {
            // Without an image URL, the row falls back to a rectangular tile of the initials on
            // the primary colour.
            holder.ivMemberImage.setImageDrawable(TextDrawable.builder().buildRect(member.Profile != null ? member.Profile.getNameInitials() : "",
                    holder.itemView.getResources().getColor(R.color.colorPrimary)));
        } else {
            // Glide.with(view) ties the load to that view, so a rebind for another member replaces
            // the pending load.
            Glide.with(holder.ivMemberImage).load(image).circleCrop().into(holder.ivMemberImage);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    static class ParticipantViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivMemberImage;
        final ImageView radioBtn;
        final TextView tvName;
        final TextView tvTitle;

        ParticipantViewHolder(@NonNull View itemView) {
            super(itemView);
            ivMemberImage = itemView.findViewById(R.id.ivMemberImage);
            radioBtn = itemView.findViewById(R.id.radioBtn);
            tvName = itemView.findViewById(R.id.tvName);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
