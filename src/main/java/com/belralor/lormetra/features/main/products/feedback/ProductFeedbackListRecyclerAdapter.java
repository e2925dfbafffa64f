/*
 * Shows product feedback ratings in a RecyclerView, newest first. setRefreshList replaces the data
 * and creates the loading-ids list that binding reads, so it must run before rows bind.
 * loadMoreList appends, and both calls re-sort and redraw every row. Binding takes member details
 * from a cache; on a miss it shows a placeholder and starts one background profile fetch per user
 * id, which fills the cache and redraws. Row clicks toggle comment expansion through
 * updateObjectByData, and the more button, shown only on the current user's own ratings, is passed
 * on to AdapterListener.
 */
package com.belralor.lormetra.features.main.products.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.DisplayUtils;
import com.belralor.lormetra.core.helper.view.RatingBarSvg;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.UserBean;
import com.belralor.lormetra.core.ion.responsebeans.members.UsersBasicProfileResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingModel;
import com.belralor.lormetra.core.managers.MembersManager;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class ProductFeedbackListRecyclerAdapter extends RecyclerView.Adapter<ProductFeedbackListRecyclerAdapter.RecyclerItemViewHolder> {

    private ArrayList<TopicRatingModel> arrayList = new ArrayList<>();
    //ids of members whose profiles are currently being fetched
    private ArrayList<String> loadingMembersIds;
    /**
     * This is read in the view holder constructor, so it must be set before rows are created; a
     * later change affects only new holders.
     */
    private boolean isFromProductDetails;

    public void setFromProductDetails(boolean fromProductDetails) {
        isFromProductDetails = fromProductDetails;
    }

    public void setRefreshList(ArrayList<TopicRatingModel> data) {
        this.loadingMembersIds = new ArrayList<>();
        // The caller's list is kept by reference, not copied, so the later sort and loadMoreList
        // appends change that same list.
        this.arrayList = (data == null) ? new ArrayList<>() : data;
        sortDataByLastDate();
    }

    public void loadMoreList(ArrayList<TopicRatingModel> data) {
        // A null or empty page is ignored and triggers no redraw.
        if (data == null || data.size() == 0) {
            return;
        }
        this.arrayList.addAll(data);
        sortDataByLastDate();
    }

    private void sortDataByLastDate() {
        if (this.arrayList != null) {
            // Each side uses its update date if one is present, otherwise its create date. The
            // comparison runs with the arguments swapped, giving a descending order: a rating
            // updated two days ago sorts after one only created yesterday.
            Collections.sort(this.arrayList, (object1, object2) -> {
                        Date date1, date2;
                        if (object1.getUpdateDate() != null && !CommonObjects.testEmpty(object1.getUpdateDate())) {
                            date1 = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(object1.getUpdateDate()));
                        } else {
                            date1 = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(object1.getCreateDate()));
                        }
                        if (object2.getUpdateDate() != null && !CommonObjects.testEmpty(object2.getUpdateDate())) {
                            date2 = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(object2.getUpdateDate()));
                        } else {
                            date2 = DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(object2.getCreateDate()));
                        }
                        if (date1 != null && date2 != null) {
                            return date2.compareTo(date1);
                        }
                        if (date1 == null && date2 == null) {
                            return 0;
                        }
                        // When exactly one date is missing, that entry sorts after the dated one,
                        // so undated ratings gather at the end.
                        return date1 == null ? 1 : -1;
                    }
            );
        }
        notifyDataSetChanged();
    }

    /**
     * The match is by rating id, and only the first match is replaced; if no row matches, nothing
     * changes and no redraw happens.
     */
    public void updateObjectByData(TopicRatingModel topicRatingModel) {
        int position = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getRatingId().equals(topicRatingModel.getRatingId())) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            arrayList.set(position, topicRatingModel);
            this.notifyItemChanged(position);
        }
    }

    public interface AdapterListener {
        void onMoreButtonClicked(int pos, TopicRatingModel data);
    }

    private AdapterListener adapterListener;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    private Context context;
    private CommonActions ca;

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context and ca are set before the holder is built because the holder constructor and
        // onBindViewHolder both read these fields.
        context = parent.getContext();
        ca = new CommonActions(context);
        View holderView = LayoutInflater.from(context).
                inflate(R.layout.row_topic_feedback, parent, false);
        RecyclerItemViewHolder mHolder = new RecyclerItemViewHolder(holderView);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {

        TopicRatingModel item = arrayList.get(position);
        // The tag is set even for a null item, because onClick reads the row's model back from
        // this tag.
        holder.itemView.setTag(item);

        if (item == null) {
            return;
        }

        Member lastCreatedMember = MembersManager.getInstance().getMemberFromCacheById(item.getUserId());
        if (lastCreatedMember != null) {
            holder.tvMemberName.setText(lastCreatedMember.getProfile().getFullName());
            TextDrawable drawable = ca.getTextDrawable(lastCreatedMember.getProfile().getNameInitials());
            GlideApp.with(context)
                    .load(lastCreatedMember.getProfile().ProfileImageUrl)
                    .error(drawable)
                    .placeholder(drawable)
                    .into(holder.ivMemberImage);
        } else {
            // For a member missing from the cache, the row shows a generic label and an "M"
            // initial. The Glide clear cancels any load still running for a recycled view, so an
            // earlier member's photo cannot replace the placeholder.
            holder.tvMemberName.setText(ca.getResourceString(R.string.label_member));
            TextDrawable drawable = ca.getTextDrawable("M");
            GlideApp.with(context).clear(holder.ivMemberImage);
            holder.ivMemberImage.setImageDrawable(drawable);

            // The id check allows only one fetch per user at a time, even when several rows for
            // that user bind.
            if (!loadingMembersIds.contains(item.getUserId())) {
                fetchMemberProfileFromServer(item.getUserId());
            }
        }

        // Holders are recycled, so the button is reset to hidden on each bind and shown only when
        // the rating's user id equals the signed-in identity.
        holder.ibMore.setVisibility(View.GONE);
        if (!CommonObjects.testEmpty(item.getUserId()) && item.getUserId().equals(UserConfig.getInstance().getIdentity())) {
            holder.ibMore.setVisibility(View.VISIBLE);
        }

        holder.rbRating.setRating((float) item.getRating());

        holder.tvComment.setVisibility(View.GONE);
        if (!CommonObjects.testEmpty(item.getComment())) {
            // In multiline mode this removes lines that are empty or hold only spaces and tabs, so
            // "Good\n\n  \nprice" becomes "Good\nprice".
            String formattedStrs = item.getComment().replaceAll("(?m)^[ \t]*\r?\n", "");
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(formattedStrs);
            // The limit passed to applyCustomEllipsizeSpanning is 8 while collapsed and 1000 once
            // a row click has expanded the item.
            int textMaxLength = 8;
            if (item.isTextExpanded()) {
                textMaxLength = 1000;
            }
            ca.applyCustomEllipsizeSpanning(textMaxLength, holder.tvComment, false, "", 1);
        }

        String createdDateString = CommonObjects.formatDate(9, DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(item.getCreateDate())));
        // The resulting text is the created label and date, followed by the updated label and date
        // when an update date exists.
        String dateString = String.format("%s: %s", ca.getResourceString(R.string.label_created), createdDateString);

        if (!CommonObjects.testEmpty(item.getUpdateDate())) {
            String updatedDateString = CommonObjects.formatDate(9, DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(item.getUpdateDate())));
            dateString += String.format(", %s: %s", ca.getResourceString(R.string.label_updated), updatedDateString);
        }
        holder.tvCreatedUpdateDate.setText(dateString);
    }


    /**
     * Empty ids are ignored without being recorded. Otherwise the id is recorded before the thread
     * starts, so binds that run during the request do not start a second fetch.
     */
    private void fetchMemberProfileFromServer(String id) {

        if (CommonObjects.testEmpty(id)) {
            return;
        }
        loadingMembersIds.add(id);

        new Thread(() -> {
            MembersManager.getInstance().getUsersBasicProfileByIds(id, null, ((responseCode, throwable, response) -> {
                // The id is removed before the error check, so a failed request lets the next bind
                // of that row try again.
                loadingMembersIds.remove(id);
                if (throwable != null) {
                    return;
                }

                try {
                    UsersBasicProfileResponseBean responseBean = (UsersBasicProfileResponseBean) response;
                    if (responseBean.getUserBeanArrayList() != null && responseBean.getUserBeanArrayList().size() > 0) {
                        UserBean userBean = responseBean.getUserBeanArrayList().get(0);
                        // Only the first returned user is used, and the requested id is written
                        // into UserIdenedi before the Member is built and cached.
                        userBean.UserIdenedi = id;
                        MembersManager.getInstance().insertOrUpdateCacheMembersList(new Member(userBean));

                        // Every row is redrawn so that all rows for this member pick up the newly
                        // cached profile.
                        notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }));
        }).start();
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * This returns the live list, so changes made by the caller affect the adapter without any
     * notify call.
     */
    public ArrayList<TopicRatingModel> getArrayList() {
        return arrayList;
    }


    /**
     * This is an inner, non-static class because it reads the adapter's isFromProductDetails,
     * context and adapterListener.
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.cvFeedback)
        CardView cvFeedback;
        @BindView(R.id.ivMemberImage)
        ImageView ivMemberImage;
        @BindView(R.id.tvMemberName)
        TextView tvMemberName;
        @BindView(R.id.ibMore)
        ImageButton ibMore;
        @BindView(R.id.rbRating)
        RatingBarSvg rbRating;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.tvCreatedUpdateDate)
        TextView tvCreatedUpdateDate;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
            ibMore.setOnClickListener(this);

            // In product details the 15dp gap is padding inside the card. Elsewhere it is a bottom
            // margin outside the card, and requestLayout applies the changed layout params.
            if (isFromProductDetails) {
                cvFeedback.setPadding(0, 0, 0,
                        DisplayUtils.dpToPx(context, 15));
            } else {
                ((ViewGroup.MarginLayoutParams) cvFeedback.getLayoutParams()).setMargins(0, 0, 0,
                        DisplayUtils.dpToPx(context, 15));
                cvFeedback.requestLayout();
            }
        }

        @Override
        public void onClick(View view) {
            TopicRatingModel topicRatingModel = (TopicRatingModel) itemView.getTag();
            switch (view.getId()) {
                case R.id.ibMore:
                    // A click on the more button does nothing when no listener is set.
                    if (adapterListener == null) {
                        return;
                    }
                    adapterListener.onMoreButtonClicked(getAdapterPosition(), topicRatingModel);
                    break;
                default:
                    // The flag is flipped on the shared model object. updateObjectByData then
                    // finds the object by rating id and rebinds only that row, which applies the
                    // new comment limit.
                    topicRatingModel.setTextExpanded(!topicRatingModel.isTextExpanded());
                    updateObjectByData(topicRatingModel);
                    break;
            }
        }
    }
}
