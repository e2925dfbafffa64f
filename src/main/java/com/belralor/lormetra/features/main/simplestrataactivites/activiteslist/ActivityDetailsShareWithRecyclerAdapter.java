/*
 * Shows shared-with users in a RecyclerView, split into a claimed group and a non-claimed group,
 * each led by a header row. setRefreshList rebuilds the backing list with header entries inserted,
 * and onBindViewHolder draws each entry either as a header or as a member card. For a member's
 * picture it tries Picasso's offline cache first, then the network. If both fail, or there is no
 * URL, the image is replaced by text initials.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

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

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.features.main.simplestrataactivites.CircleTransform;
import com.belralor.lormetra.features.main.simplestrataactivites.ShareWithUsersModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ActivityDetailsShareWithRecyclerAdapter extends RecyclerView.Adapter<ActivityDetailsShareWithRecyclerAdapter.RecyclerItemViewHolder> {
    /**
     * Flat display list holding headers and members in display order. It is null until
     * setRefreshList runs, and getItemCount reports zero in that state.
     */
    private ArrayList<ShareWithUsersModel> arrayList;
    private CommonActions ca;
    private Context context;

    @NonNull
    @Override
    public ActivityDetailsShareWithRecyclerAdapter.RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // context is taken again from the parent each time a holder is created, so it always
        // reflects the most recent parent.
        context = viewGroup.getContext();
        ca = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.all_activity_details_share_single_row, viewGroup, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityDetailsShareWithRecyclerAdapter.RecyclerItemViewHolder feedViewHolder, int position) {

        // Rows are recycled, so each branch sets the visibility of both cards. That way a row
        // reused from the other kind never shows both a header and a member card.
        ShareWithUsersModel member = arrayList.get(position);
        // Header entries are the synthetic models built in setRefreshList, and their name holds
        // the label, for example "Claimed (3)".
        if (member.isHeader()) {
            feedViewHolder.headerContainerView.setVisibility(View.VISIBLE);
            feedViewHolder.contentCardView.setVisibility(View.GONE);
            feedViewHolder.headerTextView.setText(member.getName());
        } else {
            feedViewHolder.headerContainerView.setVisibility(View.GONE);
            feedViewHolder.contentCardView.setVisibility(View.VISIBLE);
            if (member != null) {
                feedViewHolder.tvName.setText(member.getName());

                if (member.getPosition() != null) {
                    feedViewHolder.tvPosition.setVisibility(View.VISIBLE);
                    feedViewHolder.tvPosition.setText(member.getPosition());
                } else {
                    feedViewHolder.tvPosition.setVisibility(View.GONE);
                }

                // A null URL, an empty URL, and a URL that fails to load both ways all end in
                // showAvatarBackground.
                if (member.getProfilePictureUrl() != null) {
                    if (!member.getProfilePictureUrl().isEmpty()) {
                        feedViewHolder.tvAvatar.setVisibility(View.GONE);
                        // NetworkPolicy.OFFLINE means this first attempt can succeed only from
                        // Picasso's cache. The image is resized to a square of the _24sdp
                        // dimension before being cropped to a circle.
                        Picasso.get()
                                .load(member.getProfilePictureUrl())
                                .networkPolicy(NetworkPolicy.OFFLINE)
                                .resize(feedViewHolder.ivMemberImage.getContext().getResources().getDimensionPixelSize(R.dimen._24sdp), feedViewHolder.ivMemberImage.getContext().getResources().getDimensionPixelSize(R.dimen._24sdp))
                                .transform(new CircleTransform())
                                .into(feedViewHolder.ivMemberImage, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        // Second attempt without the offline policy, so it may
                                        // fetch from the network, resized to the _30sdp dimension.
                                        // The row falls back to initials only if this attempt also
                                        // fails.
                                        Picasso.get()
                                                .load(member.getProfilePictureUrl())
                                                .resize(feedViewHolder.ivMemberImage.getContext().getResources().getDimensionPixelSize(R.dimen._30sdp), feedViewHolder.ivMemberImage.getContext().getResources().getDimensionPixelSize(R.dimen._30sdp))
                                                .transform(new CircleTransform())
                                                .into(feedViewHolder.ivMemberImage, new Callback() {
                                                    @Override
                                                    public void onSuccess() {

                                                    }

                                                    @Override
                                                    public void onError(Exception e) {
                                                        showAvatarBackground(member, feedViewHolder);
                                                    }
                                                });
                                    }
                                });
                    } else {
                        showAvatarBackground(member, feedViewHolder);
                    }
                } else {
                    showAvatarBackground(member, feedViewHolder);
                }
            }
        }
    }

    /**
     * Takes the first character of the first word and of the last space-separated word of the
     * trimmed name: "Ada Byron King" gives "AK", "Ada" gives "A", and null gives an empty string.
     * Repeated spaces create empty middle tokens, but only the first and last tokens are read, so
     * "Ada  King" still gives "AK".
     */
    private String getInitials(String fullName) {
        if (fullName != null) {
            if (fullName.trim().contains(" ")) {
                String[] strArray = fullName.trim().split(" ");
                return String.format("%s%s",
                        String.valueOf(strArray[0].charAt(0)),
                        String.valueOf(strArray[strArray.length - 1].charAt(0)));
            } else {
                return String.valueOf(fullName.charAt(0));
            }
        } else {
            return "";
        }
    }

    /**
     * Does nothing when the member has no name, which leaves the image and the avatar visibility
     * as they were. Otherwise it clears the drawable so a recycled row's old picture does not
     * remain behind the initials.
     */
    private void showAvatarBackground(ShareWithUsersModel member, RecyclerItemViewHolder feedViewHolder) {
        if (member.getName() != null) {
            feedViewHolder.ivMemberImage.setImageDrawable(null);
            feedViewHolder.tvAvatar.setVisibility(View.VISIBLE);
            feedViewHolder.tvAvatar.setText(String.format("%s", getInitials(member.getName())));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public ArrayList<ShareWithUsersModel> getArrayList() {
        return this.arrayList;
    }

    /**
     * Splits the input into claimed and non-claimed members, keeping their relative order. It then
     * lays out the claimed header, the claimed members, the non-claimed header and the non-claimed
     * members. A header is added only when its group is non-empty: 2 claimed and 0 non-claimed
     * gives three rows, "Claimed (2)" and the two members. Previous contents are replaced, not
     * merged, and null input yields an empty list.
     */
    public void setRefreshList(ArrayList<ShareWithUsersModel> refreshList) {
        if (refreshList == null) {
            refreshList = new ArrayList();
        }
        int claimedCount = 0;
        int nonClaimedCount = 0;
        ArrayList<ShareWithUsersModel> claimedArray = new ArrayList<>();
        ArrayList<ShareWithUsersModel> nonClaimedArray = new ArrayList<>();
        for (int i = 0; i < refreshList.size(); i++) {
            if (refreshList.get(i).isHasClaimed()) {
                claimedCount++;
                claimedArray.add(refreshList.get(i));
            } else {
                nonClaimedCount++;
                nonClaimedArray.add(refreshList.get(i));
            }
        }
        ShareWithUsersModel claimedHeader = new ShareWithUsersModel();
        claimedHeader.setHeader(true);
        claimedHeader.setName("Claimed (" + claimedCount + ")");
        this.arrayList = new ArrayList<>();
        if (claimedCount > 0) {
            this.arrayList.add(claimedHeader);
        }
        this.arrayList.addAll(claimedArray);

        ShareWithUsersModel nonClaimedHeader = new ShareWithUsersModel();
        nonClaimedHeader.setHeader(true);
        nonClaimedHeader.setName("Non Claimed (" + nonClaimedCount + ")");
        if (nonClaimedCount > 0) {
            this.arrayList.add(nonClaimedHeader);
        }
        this.arrayList.addAll(nonClaimedArray);

        // Header positions can shift on every rebuild, so the whole data set is reported as
        // changed rather than individual ranges.
        notifyDataSetChanged();
    }

    /**
     * Null or empty input is ignored. Other items are appended after everything already present,
     * outside the claimed and non-claimed grouping, with no notify call, so the caller must
     * trigger a redraw. It relies on setRefreshList having created the list first.
     */
    public void loadMoreList(ArrayList<ShareWithUsersModel> arrayList) {
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        this.arrayList.addAll(arrayList);
    }

    /**
     * Holds one row's views, bound by ButterKnife in the constructor. Every row carries both a
     * header card and a content card, and bind toggles which one is visible.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivMemberImage)
        ImageView ivMemberImage;

        @BindView(R.id.tvAvatar)
        TextView tvAvatar;

        @BindView(R.id.tvName)
        TextView tvName;

        @BindView(R.id.tvPosition)
        TextView tvPosition;

        @BindView(R.id.header_text_view)
        TextView headerTextView;

        @BindView(R.id.header_container_view)
        CardView headerContainerView;

        @BindView(R.id.productCard)
        CardView contentCardView;

        public RecyclerItemViewHolder(View layout) {
            super(layout);
            ButterKnife.bind(this, layout);
        }
    }
}
