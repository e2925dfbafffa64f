/*
 * Feeds a RecyclerView list of people rows from a response object, each row showing a full name,
 * an avatar and three counts. When the response's shared group has a non-zero activity count, one
 * shared-activities row comes first. The constructor and setRefreshList copy the people list and
 * shared group out of the response. getItemCount, onBindViewHolder and the row click handler apply
 * the same offset: list position p maps to people index p-1 when the shared row exists, and to p
 * otherwise. onCreateViewHolder stores the parent's context, which binding and clicks use later,
 * and a click opens FollowingInnerScreenActivity through the fragment's parent fragment.
 */
package com.lormetra.indicators.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormetra.indicators.R;
import com.lormetra.indicators.activities.FollowingInnerScreenActivity;
import com.lormetra.indicators.data.models.GroupByperson;
import com.lormetra.indicators.data.models.ResponseResultSuccess;
import com.lormetra.indicators.data.models.SharedGroup;
import com.lormetra.indicators.data.models.UnGrouped;
import com.lormetra.indicators.data.models.engagementpro.EngProResponseModel;
import com.lormetra.indicators.fragments.ActivitesFollowingFragment;
import com.lormetra.indicators.views.CircleTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import java.util.List;

public class IndicatorsStemexFollowingListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the response in the constructor and replaced by setRefreshList; bound rows index
     * into this list.
     */
    public List<GroupByperson> groupBypersonList = null;
    public SharedGroup sharedGroups = null;
    int lastPosition = -1;
    private AdapterListener adapterListener;
    private ActivitiesCardStackAdapter activitiesCardStackAdapter;
    private CardStackLayoutManager cardStackLayoutManager;
    private boolean isCameForRequestToScreen;
    private int requestsCount;
    private int RequestsToScreenCount;
    private boolean isCameForSubApplications;
    private boolean showHeader;
    private int requestsType;
    /**
     * View type codes; getItemViewType reports TYPE_ITEM for every position, and onBindViewHolder
     * casts each holder to the row holder type.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private SwipeCardsHelperListener swipeCardsHelperListener;

    private final RecyclerView recyclerView;

    private ResponseResultSuccess responseResultSuccess;
    private ActivitesFollowingFragment fragment;
    private EngProResponseModel engProModel;

    private int groupType;
    public void setRequestsType(int type) {
        this.requestsType = type;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public void setRequestsToScreenCount(int requestsToScreenCount) {
        RequestsToScreenCount = requestsToScreenCount;
    }

    /**
     * Builds the see-all label from the to-screen count, e.g. 5 gives "See All (5)".
     */
    private String getFormattedScreenToRequestCount() {
        return "See All (" + RequestsToScreenCount + ")";
    }

    public void setRequestsCount(int requestsCount) {
        this.requestsCount = requestsCount;
    }

    /**
     * Type 2 selects the closed wording and any other type the open wording. The plural s is added
     * only above one, so 3 with type 2 gives "3 Closed Requests", while 0 and 1 stay singular, as
     * in "1 Open Request".
     */
    private String getFormattedRequestCount() {
        String requestType = "";
        if (this.requestsType == 2) {
            requestType = " Closed ";
        } else {
            requestType = " Open ";
        }
        String success = this.requestsCount + requestType + "Request";
        if (this.requestsCount > 1) {
            success = success + "s";
        }
        return success;
    }

    /**
     * Same pluralising rule as the request label: 2 gives "2 Submissions", while 1 or 0 keeps
     * "Submission".
     */
    private String getFormattedSubmissionsCount() {
        String submission = this.requestsCount + " Submission";
        if (this.requestsCount > 1) {
            submission = submission + "s";
        }
        return submission;
    }

    public void setCameForSubApplications(boolean isCameForSubApplications) {
        this.isCameForSubApplications = isCameForSubApplications;
    }

    /**
     * Unlike the request label, this one always uses the plural wording, e.g. 1 gives "1 Requests
     * to Screen".
     */
    private String getFormattedRequestsToScreenCount() {
        return RequestsToScreenCount + " Requests to Screen";
    }

    public boolean isCameForSubApplications() {
        return isCameForSubApplications;
    }

    public void setCameForRequestToScreen(boolean cameForRequestToScreen) {
        isCameForRequestToScreen = cameForRequestToScreen;
    }



    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * The response must be non-null because its people list and shared group are read at once. The
     * fragment is kept for starting the detail screen, and engProModel is forwarded with each
     * click.
     */
    public IndicatorsStemexFollowingListRecyclerAdapter(ActivitesFollowingFragment activesFragment ,ResponseResultSuccess responseResultSuccess,  int groupType, RecyclerView recyclerView,EngProResponseModel engProModel) {
        this.recyclerView = recyclerView;
        this.responseResultSuccess = responseResultSuccess;
        this.groupBypersonList = this.responseResultSuccess.getGroupByPeople();
        this.sharedGroups = this.responseResultSuccess.getSharedGroup();
        this.groupType = groupType;
        this.engProModel = engProModel;
        this.fragment = activesFragment;
    }
    private Context context;
    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of the list item
        context = parent.getContext();
        // The header layout holds the swipe card deck; the row layout is used for every other view
        // type.
        if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_requests_cards_deck, parent, false);
            return new IndicatorsStemexFollowingListRecyclerAdapter.RecyclerItemSwipeCardsViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.all_indicator_stemex_following_row, parent, false);
            return new IndicatorsStemexFollowingListRecyclerAdapter.RecyclerItemViewHolder(itemView);
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 becomes the shared-activities row only when a shared group exists with a
        // positive activity count. That row shows not-claimed, overdue and activity totals, with a
        // share icon instead of a person's avatar.
        if (position == 0 && sharedGroups != null && sharedGroups.getActivityCount() > 0) {
            RecyclerItemViewHolder cell0ViewHolder = (RecyclerItemViewHolder) holder;
            cell0ViewHolder.groupByNameTextView.setText(R.string.shared_activities);
            cell0ViewHolder.closedCountTextView.setText("" + sharedGroups.getNotClaimedCount());
            cell0ViewHolder.overdueCountTextView.setText("" + sharedGroups.getOverdueCount());
            cell0ViewHolder.resultCountTextView.setText("" + sharedGroups.getActivityCount());
            cell0ViewHolder.userAvatarInitials.setVisibility(View.GONE);
            // The shared icon gets a uniform _5sdp padding. Person rows restore the padding
            // captured when the holder was built, because a recycled holder may have shown this
            // row before.
            cell0ViewHolder.userImageView.setPadding(cell0ViewHolder.userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._5sdp), cell0ViewHolder.userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._5sdp), cell0ViewHolder.userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._5sdp), cell0ViewHolder.userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._5sdp));
            cell0ViewHolder.userImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_icon_action_share_filled));
            cell0ViewHolder.overdueCountLabelTextView.setText(R.string.overdue__);
            cell0ViewHolder.notclaimedCountLabelTextView.setText(R.string.not_claimed);
            cell0ViewHolder.activitiesCountLabelTextView.setText(R.string.activities_);
        }

        else {
            // Skips the shared row when it is present: with a shared count of 3 and two people,
            // positions 1 and 2 map to people indexes 0 and 1.
            int index;
            if(sharedGroups.getActivityCount() != 0) {
                index = position - 1;
            } else {
                index = position;
            }
            GroupByperson groupByperson = this.groupBypersonList.get(index);
            RecyclerItemViewHolder cell0ViewHolder = (RecyclerItemViewHolder) holder;
            // Labels and padding are reset on every bind because the same holder may earlier have
            // shown the shared row with different labels.
            cell0ViewHolder.overdueCountLabelTextView.setText(R.string.overdue__);
            cell0ViewHolder.notclaimedCountLabelTextView.setText(R.string.review);
            cell0ViewHolder.userImageView.setPadding(cell0ViewHolder.avatarPadding[0], cell0ViewHolder.avatarPadding[1], cell0ViewHolder.avatarPadding[2], cell0ViewHolder.avatarPadding[3]);
            cell0ViewHolder.activitiesCountLabelTextView.setText(R.string.open_);
            cell0ViewHolder.groupByNameTextView.setText(groupByperson.getUserFirstName() + " " + groupByperson.getUserLastName());
            cell0ViewHolder.closedCountTextView.setText("" + groupByperson.getClosedCount());
            cell0ViewHolder.overdueCountTextView.setText("" + groupByperson.getOverdueCount());
            int assignedCount = groupByperson.getAssignedCount();
            cell0ViewHolder.resultCountTextView.setText("" + assignedCount);

            // A null or empty picture URL goes straight to initials; otherwise the initials view
            // is hidden and the image is loaded.
            if (groupByperson.getUserProfilePictureUrl() != null) {
                if (!groupByperson.getUserProfilePictureUrl().isEmpty()) {
                    cell0ViewHolder.userAvatarInitials.setVisibility(View.GONE);
                    // Try the cached image first, then fall back to the network, then to initials
                    Picasso.get()
                            .load(groupByperson.getUserProfilePictureUrl())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .resize(cell0ViewHolder.userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._22sdp),
                                    cell0ViewHolder.userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._22sdp))
                            .transform(new CircleTransform())
                            .into(cell0ViewHolder.userImageView, new Callback() {
                                // Nothing more is needed on success, since Picasso has already put
                                // the circular _22sdp square image into the view.
                                @Override
                                public void onSuccess() {
                                }
                                @Override
                                public void onError(Exception e) {
                                    // This second attempt drops the offline-only policy so Picasso
                                    // may fetch over the network, using the same size and circle
                                    // transform. Only if this attempt also fails does the row
                                    // switch to initials.
                                    Picasso.get()
                                            .load(groupByperson.getUserProfilePictureUrl())
                                            .resize(cell0ViewHolder.userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._22sdp),
                                                    cell0ViewHolder.userImageView.getContext().getResources().getDimensionPixelSize(R.dimen._22sdp))
                                            .transform(new CircleTransform())
                                            .into(cell0ViewHolder.userImageView, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onError(Exception e) {
                                                    showAvatarBackground(groupByperson, cell0ViewHolder);
                                                }
                                            });
                                }
                            });
                } else {
                    showAvatarBackground(groupByperson, cell0ViewHolder);
                }
            } else {
                showAvatarBackground(groupByperson, cell0ViewHolder);
            }
        }
    }

    /**
     * Every position is reported as a plain row, so onCreateViewHolder never takes the card deck
     * branch.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Counts the people in the response, allowing for a null list, and adds one for the shared
        // row when the shared activity count is non-zero. For example, 4 people with 2 shared
        // activities give 5.
        int groupByPeopleCount = 0;
        List<GroupByperson> groupByPeople = responseResultSuccess.getGroupByPeople();
        if (groupByPeople != null) {
            groupByPeopleCount += responseResultSuccess.getGroupByPeople().size();
        }
            if (responseResultSuccess.getSharedGroup().getActivityCount() != 0) {
                groupByPeopleCount += 1;
            }


        return groupByPeopleCount;
    }

    /**
     * Holds the views of a person or shared row and opens the detail screen when the row is
     * tapped.
     */
    public class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView groupByAvatarTextView;
        TextView groupByNameTextView;
        TextView resultCountTextView;
        TextView overdueCountTextView;
        TextView closedCountTextView;
        TextView userAvatarInitials;

        TextView notclaimedCountLabelTextView;
        TextView overdueCountLabelTextView;
        TextView activitiesCountLabelTextView;
        ImageView pinnedUser;
        ImageView userImageView;
        int[] avatarPadding;
        CardView cardView;
        RecyclerItemViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.item_layout);
            groupByNameTextView = (TextView) itemView.findViewById(R.id.group_by_name_text_view);
            resultCountTextView = (TextView) itemView.findViewById(R.id.results_value_text_view);
            overdueCountTextView = (TextView) itemView.findViewById(R.id.efforts_value_text_view);
            closedCountTextView = (TextView) itemView.findViewById(R.id.overdue_value_text_view);
            userAvatarInitials = itemView.findViewById(R.id.text_view_avatar);
            notclaimedCountLabelTextView = (TextView) itemView.findViewById(R.id.overdue_label_text_view);
            overdueCountLabelTextView = (TextView) itemView.findViewById(R.id.efforts_label_text_view);
            activitiesCountLabelTextView = (TextView) itemView.findViewById(R.id.results_label_text_view);
            pinnedUser = itemView.findViewById(R.id.pinned_user);
            userImageView = itemView.findViewById(R.id.avatar_image_view);
            // Remembers the layout's original avatar padding in left, top, right, bottom order, so
            // binding can undo the shared row's padding.
            avatarPadding = new int[]{userImageView.getPaddingLeft(), userImageView.getPaddingTop(), userImageView.getPaddingRight(), userImageView.getPaddingBottom()};
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, FollowingInnerScreenActivity.class);
            // The shared row is sent with user id -1 and app type 0 in place of a person's values.
            if(sharedGroups.getActivityCount() != 0 && getLayoutPosition() == 0){

                intent.putExtra("isSharedContainer",true);
                intent.putExtra("userId", -1);
                intent.putExtra("appType",0);
            }
            else {
                intent.putExtra("isSharedContainer",false);
                // Applies the same position-to-index offset as onBindViewHolder to the holder's
                // layout position.
                int index;
                if(sharedGroups.getActivityCount() == 0){
                    index = getLayoutPosition();
                } else {
                index = getLayoutPosition() - 1;
                }
                intent.putExtra("userId",responseResultSuccess.getGroupByPeople().get(index).getUserId());
                intent.putExtra("appType", responseResultSuccess.getGroupByPeople().get(index).getAppType());
            }
            intent.putExtra("engProModel",engProModel);
            // Started from the parent fragment with request code 1197, so that fragment's
            // onActivityResult receives the outcome.
            fragment.getParentFragment().startActivityForResult(intent, 1197);
        }
    }

    /**
     * Holder for the card deck layout; ButterKnife.bind fills in its two views, and a tap anywhere
     * on it is reported as see-all.
     */
    protected class RecyclerItemSwipeCardsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvRequestsCardsRemainingCount)
        TextView tvRequestsCardsRemainingCount;

        @BindView(R.id.cardStackView)
        CardStackView cardStackView;

        public RecyclerItemSwipeCardsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional; without one the tap is ignored.
            if (swipeCardsHelperListener == null) {
                return;
            }
            swipeCardsHelperListener.onSeeAllClicked();
        }
    }

    /**
     * A non-null response replaces the people list and shared group. The response reference and
     * group type are stored either way, and notifyDataSetChanged makes the RecyclerView recount
     * and rebind every row.
     */
    public void setRefreshList(ResponseResultSuccess newResponseResultSuccess, int groupType) {
        this.groupType = groupType;
        this.responseResultSuccess = newResponseResultSuccess;
        if (newResponseResultSuccess != null) {
            this.groupBypersonList = newResponseResultSuccess.getGroupByPeople();
            this.sharedGroups = newResponseResultSuccess.getSharedGroup();
        }
        notifyDataSetChanged();
    }

    /**
     * Row-click callback carrying a type code and an ungrouped item; it is stored through
     * setAdapterListener.
     */
    public static interface AdapterListener {
        void onRowClicked(int type, UnGrouped unGrouped);
    }


    /**
     * Shows initials only when both first and last name are non-null, clearing the image so the
     * text shows in its place. With a missing name the row is left as it was.
     */
    private void showAvatarBackground(GroupByperson groupByperson, RecyclerItemViewHolder cell0ViewHolder) {
        if (groupByperson.getUserFirstName() != null && groupByperson.getUserLastName() != null) {
            cell0ViewHolder.userImageView.setImageDrawable(null);
            cell0ViewHolder.userAvatarInitials.setVisibility(View.VISIBLE);
            // Joins the two first letters, e.g. "Mary Ann" and "Smith" give "MS".
            cell0ViewHolder.userAvatarInitials.setText(String.format("%s%s",getInitialsSingular(groupByperson.getUserFirstName()),getInitialsSingular(groupByperson.getUserLastName())));
        }
    }

    // First letter of the first word, or '\0' when none can be taken
    public char getInitialsSingular(String name) {
        try {
            StringBuilder initials = new StringBuilder(2);
            // Splits on runs of whitespace and keeps the first letter of the first piece only. A
            // name with leading whitespace yields an empty first piece, so substring throws and
            // the catch returns 0, as it does for an empty or null name.
            String[] nameSplit = name.split("\\s+");
            for (int i = 0; i < nameSplit.length; i++)
                if (initials.length() < 1)
                    initials.append(nameSplit[i].substring(0, 1));
            name = initials.toString();
            return name.charAt(0);
        }catch (Exception e){
            return 0;
        }
    }

    /**
     * Receives taps on the card deck holder.
     */
    public interface SwipeCardsHelperListener {
        void onSeeAllClicked();
    }
}
