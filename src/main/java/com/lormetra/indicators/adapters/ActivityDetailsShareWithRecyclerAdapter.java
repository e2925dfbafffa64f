/*
 * Lists the users an item is shared with, split into a claimed section and a non-claimed section,
 * each led by a header row. setRefreshList builds the row list: it groups the input, puts a header
 * with a count before each non-empty group, then redraws. onBindViewHolder turns each row into
 * either a header card or a member card. A member card shows the profile picture, loaded from
 * Picasso's cache first and then from the network, and falls back to the name's initials.
 * loadMoreList appends rows to the list that setRefreshList built, so setRefreshList must run
 * first.
 */
package com.lormetra.indicators.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormetra.indicators.R;
import com.lormetra.indicators.data.models.ShareWithUsersModel;
import com.lormetra.indicators.views.CircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ActivityDetailsShareWithRecyclerAdapter extends RecyclerView.Adapter<ActivityDetailsShareWithRecyclerAdapter.RecyclerItemViewHolder> {
    /**
     * Taken from the parent in each onCreateViewHolder call, so it is null until the first row
     * view is created.
     */
    private Context context;

    /**
     * Display rows, headers included. Null until setRefreshList runs; getItemCount then reports 0.
     */
    private ArrayList<ShareWithUsersModel> arrayList;

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.all_activity_details_share_single_row, parent, false);
        return new RecyclerItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        ShareWithUsersModel member = arrayList.get(position);
        // Header and member rows share one layout, and holders are recycled between the two kinds.
        // Both branches therefore set the visibility of both cards.
        if (member.isHeader()) {
            holder.headerContainerView.setVisibility(View.VISIBLE);
            holder.contentCardView.setVisibility(View.GONE);
            holder.headerTextView.setText(member.getName());
        } else {
            holder.headerContainerView.setVisibility(View.GONE);
            holder.contentCardView.setVisibility(View.VISIBLE);
            if (member != null) {
                holder.tvName.setText(member.getName());
                // A null position hides the line. An empty string still shows it, with no text.
                if (member.getPosition() != null) {
                    holder.tvPosition.setVisibility(View.VISIBLE);
                    holder.tvPosition.setText(member.getPosition());
                } else {
                    holder.tvPosition.setVisibility(View.GONE);
                }
                // A null URL and an empty URL both go straight to initials.
                if (member.getProfilePictureUrl() != null) {
                    if (!member.getProfilePictureUrl().isEmpty()) {
                        // Initials are hidden before loading, so a recycled row does not keep
                        // another member's initials over the photo.
                        holder.tvAvatar.setVisibility(View.GONE);
                        // First attempt: NetworkPolicy.OFFLINE limits Picasso to a cached copy.
                        // The image is resized to a 24sdp square and cropped to a circle.
                        Picasso.get().load(member.getProfilePictureUrl())
                                .networkPolicy(NetworkPolicy.OFFLINE)
                                .resize(holder.ivMemberImage.getContext().getResources().getDimensionPixelSize(R.dimen._24sdp),
                                        holder.ivMemberImage.getContext().getResources().getDimensionPixelSize(R.dimen._24sdp))
                                .transform(new CircleTransform())
                                .into(holder.ivMemberImage, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // On a cache miss, the load is retried with network
                                        // allowed, this time sized to 30sdp.
                                        Picasso.get().load(member.getProfilePictureUrl())
                                                .resize(holder.ivMemberImage.getContext().getResources().getDimensionPixelSize(R.dimen._30sdp),
                                                        holder.ivMemberImage.getContext().getResources().getDimensionPixelSize(R.dimen._30sdp))
                                                .transform(new CircleTransform())
                                                .into(holder.ivMemberImage, new Callback() {
                                                    @Override
                                                    public void onSuccess() {

                                                    }

                                                    @Override
                                                    public void onError(Exception e) {
                                                        // Both attempts failed, so the row falls back to
                                                        // initials.
                                                        showAvatarBackground(member, holder);
                                                    }
                                                });
                                    }
                                });
                    } else {
                        showAvatarBackground(member, holder);
                    }
                } else {
                    showAvatarBackground(member, holder);
                }
            }
        }
    }

    /**
     * Takes the first letter of the first and last words of the trimmed name, e.g. "Ana Maria
     * Lopez" gives "AL". A single word gives its first character, e.g. "Ana" gives "A". Null or
     * empty gives "".
     */
    private String getInitials(String nameText) {
        String initials = "";
        if (nameText != null && !nameText.isEmpty()) {
            if (nameText.trim().contains(" ")) {
                String[] nameParts = nameText.trim().split(" ");
                initials = String.format("%s%s", String.valueOf(nameParts[0].charAt(0)), String.valueOf(nameParts[nameParts.length - 1].charAt(0)));
            } else {
                initials = String.valueOf(nameText.charAt(0));
            }
        }
        return initials;
    }

    /**
     * Clears the image so a recycled row's earlier photo does not show behind the initials. With a
     * null name nothing is changed.
     */
    private void showAvatarBackground(ShareWithUsersModel member, RecyclerItemViewHolder holder) {
        if (member.getName() != null) {
            holder.ivMemberImage.setImageDrawable(null);
            holder.tvAvatar.setVisibility(View.VISIBLE);
            holder.tvAvatar.setText(String.format("%s", getInitials(member.getName())));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<ShareWithUsersModel> getArrayList() {
        return arrayList;
    }

    /**
     * Rebuilds the rows from scratch. Example: three claimed and two unclaimed users give "Claimed
     * (3)", c1, c2, c3, "Non Claimed (2)", n1, n2, which is seven rows. A group with no users gets
     * no header.
     */
    public void setRefreshList(ArrayList<ShareWithUsersModel> arrayList) {
        this.arrayList = arrayList == null ? new ArrayList<ShareWithUsersModel>() : arrayList;

        ArrayList<ShareWithUsersModel> list1 = new ArrayList<>();
        ArrayList<ShareWithUsersModel> list2 = new ArrayList<>();

        int trueCount = 0;
        int falseCount = 0;
        //Separate the list into claimed and non-claimed members
        for (int i = 0; i < this.arrayList.size(); i++) {
            if (this.arrayList.get(i).isHasClaimed()) {
                trueCount++;
                list1.add(this.arrayList.get(i));
            } else {
                falseCount++;
                list2.add(this.arrayList.get(i));
            }
        }


        ShareWithUsersModel trueHeader = new ShareWithUsersModel();
        trueHeader.setHeader(true);
        trueHeader.setName("Claimed (" + trueCount + ")");

        // A fresh list receives the headers, so the caller's list is not changed.
        this.arrayList = new ArrayList<>();

        if (trueCount > 0) {
            this.arrayList.add(trueHeader);
        }

        this.arrayList.addAll(list1);

        ShareWithUsersModel falseHeader = new ShareWithUsersModel();
        falseHeader.setHeader(true);
        falseHeader.setName("Non Claimed (" + falseCount + ")");

        if (falseCount > 0) {
            this.arrayList.add(falseHeader);
        }

        this.arrayList.addAll(list2);
        // Every position may move, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    /**
     * Appends rows at the end with no grouping or headers. New users land after the non-claimed
     * section whatever their claim state. Empty or null input is ignored.
     */
    public void loadMoreList(ArrayList<ShareWithUsersModel> arrayList) {
        if (arrayList != null && arrayList.size() != 0) {
            this.arrayList.addAll(arrayList);
            // The start index is the new size minus the added count. Example: seven rows plus
            // three added gives an insert at 7 with count 3.
            notifyItemRangeInserted(this.arrayList.size() - arrayList.size(), arrayList.size());
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, through the matching binding
     * class.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivMemberImage)
        ImageView ivMemberImage;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvPosition)
        TextView tvPosition;

        @BindView(R.id.tvAvatar)
        TextView tvAvatar;

        @BindView(R.id.header_text_view)
        TextView headerTextView;
        // card view
        @BindView(R.id.header_container_view)
        CardView headerContainerView;

        @BindView(R.id.productCard)
        CardView contentCardView;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
