/*
 * Keeps an ordered list of comments and draws each one as a row with the author's picture, name,
 * title in group, linked message text and posting time. Callers replace, append, remove or swap
 * entries through the public methods, and each change redraws the whole list. A per-row "more"
 * button is shown only to admins or to the comment's author. Tapping it hands the row position and
 * its comment to the listener given at construction.
 */
package com.belralor.lormetra.features.main.news.details;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.TimeAgo;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.CommentsData;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;

import java.util.ArrayList;

public class CommentsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final CommonActions ca;
    private final ArrayList<CommentsData> objectList = new ArrayList<>();
    private final Context context;
    private AdapterListener listener;
    /**
     * Read only while binding, so a change through setAdmin affects rows bound afterward, not rows
     * already on screen.
     */
    private boolean isAdmin;

    public CommentsRecyclerAdapter(Context context, AdapterListener listener) {
        this.listener = listener;
        this.context = context;
        ca = new CommonActions(context);
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setObjectList(ArrayList<CommentsData> objectList) {
        this.objectList.clear();
        this.objectList.addAll(objectList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items without clearing them.
     */
    public void loadMoreComments(ArrayList<CommentsData> moreObjectList) {
        this.objectList.addAll(moreObjectList);
        notifyDataSetChanged();
    }

    public void deleteCommentsLocally(int position) {
        // On an empty list this returns with no change; otherwise a position outside 0..size-1
        // throws IndexOutOfBoundsException from ArrayList.remove.
        if (this.objectList.size() > 0) {
            this.objectList.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.layout_item_group_comments,
                parent,
                false);

        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentsData data = getData(position);
        ItemHolder ih = (ItemHolder) holder;
        // The tag carries this row's comment to ItemHolder.onClick, which reads it back from the
        // clicked button.
        ih.ibMore.setTag(data);
        TextDrawable nameInitials = ca.getTextDrawable(data.getPostedByDetails().getNameInitials());
        // The initials image serves both as the placeholder while the picture loads and as the
        // fallback if loading fails.
        GlideApp.with(this.context)
                .load(data.getPostedByDetails().getProfileImageUrl())
                .placeholder(nameInitials)
                .error(nameInitials)
                .into(ih.ivUser);
        ih.tvPostedBy.setText(data.getPostedByDetails().getFullName());
        ih.tvTitleInGroup.setText(data.getPostedByDetails().getTitleInGroup());
        ih.tvMessage.setText(data.getMessage());
        // Runs after setText because Linkify scans the text already in the view and turns web
        // addresses, emails, phone numbers and map addresses into tappable spans.
        Linkify.addLinks(ih.tvMessage, Linkify.ALL);
        TimeAgo timeAgo = new TimeAgo();
        // Both branches set visibility because holders are reused; without the else a recycled row
        // could keep a visible button from an earlier comment.
        if (isAdmin || UserConfig.getInstance().getIdentity().equals(data.getPostedBy())) {
            ih.ibMore.setVisibility(View.VISIBLE);
        } else {
            ih.ibMore.setVisibility(View.GONE);
        }
        // The posting time is parsed from ISO 8601, shifted from UTC to local time, then handed to
        // TimeAgo to build the displayed string.
        String string = timeAgo.getTimeAgoForConversation(this.context,
                DateTimeUtils.UTCDateToLocal(DateTimeUtils.iso8601ToJavaDate(data.getPostedOn())), ca, true);
        ih.tvTime.setText(string);
    }

    public CommentsData getData(int position) {
        return this.objectList.get(position);
    }

    public void updateObjectByPos(CommentsData data, int position) {
        this.objectList.set(position, data);
        notifyDataSetChanged();
    }

    /**
     * Replaces the first entry whose instance id equals data's, at the same index so the order is
     * kept; if none matches, the list stays as is and nothing is redrawn.
     */
    public void updateObjectByData(CommentsData data) {
        for (int i = 0; i < this.objectList.size(); i++) {
            if (this.objectList.get(i).getInstanceId().equals(data.getInstanceId())) {
                this.objectList.remove(i);
                this.objectList.add(i, data);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.objectList == null ? 0 : this.objectList.size();
    }

    public ArrayList<CommentsData> getObjectList() {
        return this.objectList;
    }

    public void setIncognito(boolean incognito) {
    }

    public interface AdapterListener {
        void onMoreClicked(int position, CommentsData provisionData);
    }

    protected class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.llNameCont)
        ConstraintLayout llNameCont;
        @BindView(R.id.ivUser)
        ImageView ivUser;
        @BindView(R.id.tvPostedBy)
        TextView tvPostedBy;
        @BindView(R.id.tvTitleInGroup)
        TextView tvTitleInGroup;
        @BindView(R.id.tvMessage)
        TextView tvMessage;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.ibMore)
        ImageButton ibMore;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ibMore.setOnClickListener(this);
            // Stays hidden until onBindViewHolder decides whether this user may act on the
            // comment.
            ibMore.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION while a list change is
                // still pending layout, so the listener may receive -1.
                listener.onMoreClicked(getAdapterPosition(), (CommentsData) (v.getTag()));
            }
        }
    }
}
