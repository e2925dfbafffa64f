/*
 * Shows a list of topic channels in a RecyclerView, one row per channel model. Each row gets an
 * icon and link text chosen by channel type, and the name can carry a search-term highlight. The
 * caller fills the list with setRefreshList or loadMoreList and can set a total count, a search
 * value and a listener. Only the first row shows the total count label. Taps on a row or its
 * options button go through the holder, which reads the model back from the row's tag and passes
 * it, with its position, to the AdapterListener.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.TechnadoptTopicChannelModel;

import java.util.ArrayList;

public class ChannelsListRecyclerAdapter extends RecyclerView.Adapter<ChannelsListRecyclerAdapter.RecyclerItemViewHolder> {
    /**
     * The total shown in the first row's header. It is set from outside rather than taken from the
     * list size, and removeObjectByChannelId lowers it by one.
     */
    private int channelsCount;
    private Context context;
    private CommonActions commonActions;
    private ChannelsListRecyclerAdapter.AdapterListener adapterListener;
    private ArrayList<TechnadoptTopicChannelModel> arrayList = new ArrayList<>();
    private String searchValue;

    // region Getters / Setters
    public void setChannelsCount(int channelsCount) {
        this.channelsCount = channelsCount;
    }

    /**
     * Builds the header as the count, a space and a singular or plural label. For example, 1 gives
     * "1 " plus label_channel and 3 gives "3 " plus label_channels. Zero would take the singular
     * form, but onBindViewHolder only calls this when the count is above zero.
     */
    private String getFormattedCount() {
        String label = commonActions.getResourceString(R.string.label_channel);
        String count = channelsCount + " ";
        count += (channelsCount > 1) ? commonActions.getResourceString(R.string.label_channels) : label;
        return count;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setAdapterListener(ChannelsListRecyclerAdapter.AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }
    // endregion

    // region Override Methods
    @Override
    public ChannelsListRecyclerAdapter.RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Context and CommonActions are assigned here for each new holder, so the resource helpers
        // used in onBindViewHolder exist only after a holder has been created.
        context = parent.getContext();
        commonActions = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.row_channels, parent, false);
        return new ChannelsListRecyclerAdapter.RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChannelsListRecyclerAdapter.RecyclerItemViewHolder holder, int position) {
        TechnadoptTopicChannelModel model = arrayList.get(position);
        // The model is stored on the row so the holder's click handler can read it back without
        // going through the adapter's list.
        holder.itemView.setTag(model);

        if (model != null) {
            // Holders are reused, so the header is hidden first and shown again only at position
            // 0. Without this, a recycled first row would carry the count onto other rows.
            holder.tvChannelsCount.setVisibility(View.GONE);
            if (position == 0 && channelsCount > 0) {
                holder.tvChannelsCount.setVisibility(View.VISIBLE);
                holder.tvChannelsCount.setText(getFormattedCount());
            }

            // These are the defaults for any type the switch does not list: the generic icon, a
            // visible options button and the bare handle as link text.
            Drawable draw = commonActions.getResourceDrawable(R.drawable.ic_technadopt);
            holder.ibOptions.setVisibility(View.VISIBLE);
            String url = model.getChannelHandle();
            switch (model.getChannelType()) {
                case YOUTUBE: {
                    draw = commonActions.getResourceDrawable(R.drawable.ic_product_owner_channel_youtube);
                    url = commonActions.getResourceString(R.string.label_product_owner_channel_youtube_link_prefix) + model.getChannelHandle();
                    break;
                }
                case VIMEO: {
                    draw = commonActions.getResourceDrawable(R.drawable.ic_product_owner_channel_vimeo);
                    url = commonActions.getResourceString(R.string.label_product_owner_channel_vimeo_link_prefix) + model.getChannelHandle();
                    break;
                }
                case ONE_DRIVE: {
                    draw = commonActions.getResourceDrawable(R.drawable.ic_product_owner_channel_one_drive);
                    // OneDrive rows have no options button. Their link text is the account email
                    // when one is present, otherwise the handle.
                    holder.ibOptions.setVisibility(View.GONE);
                    if (!CommonObjects.testEmpty(model.getOneDriveEmail())){
                        url = model.getOneDriveEmail();
                    }
                    break;
                }
            }

            holder.ivChannel.setImageDrawable(draw);
            holder.tvTitle.setText(model.getName());
            holder.tvUrl.setText(url);

            // With a non-empty search value, the plain title set above is replaced by one in which
            // each match of the search value in the name is coloured with the highlight colour.
            if (!CommonObjects.testEmpty(searchValue) && !CommonObjects.testEmpty(model.getName())) {
                SpannableStringBuilder spannable = new SpannableStringBuilder(commonActions.highlightEveryOccurrence(searchValue,
                        model.getName(), commonActions.getResourceColor(R.color.colorSearchHighlight)));
                holder.tvTitle.setText(spannable);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (arrayList == null) return 0;
        return arrayList.size();
    }
    // endregion

    // region Class Methods
    public ArrayList<TechnadoptTopicChannelModel> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<TechnadoptTopicChannelModel> arrayList) {
        // A null list becomes an empty one. The given list itself is kept, not copied, so later
        // changes the caller makes to it show up here.
        this.arrayList = (arrayList == null) ? new ArrayList<>() : arrayList;
        notifyDataSetChanged();
    }

    public void loadMoreList(ArrayList<TechnadoptTopicChannelModel> arrayList) {
        // Null or empty pages are ignored, so no refresh runs when a load returns nothing.
        if (arrayList == null || arrayList.size() == 0) return;

        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    public void removeObjectByChannelId(String id) {
        int index = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            TechnadoptTopicChannelModel model = arrayList.get(i);
            if (model.getCategoryChannelId().equals(id)) {
                index = i;
                break;
            }

        }

        // Only the first row with a matching channel ID is removed. When none matches, the list,
        // the count and the view all stay unchanged.
        if (index != -1) {
            arrayList.remove(index);
            setChannelsCount(channelsCount-1);
            notifyDataSetChanged();
        }
    }
    // endregion

    // region Inner Classes
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvChannelsCount)
        TextView tvChannelsCount;
        @BindView(R.id.ivChannel)
        ImageView ivChannel;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvUrl)
        TextView tvUrl;
        @BindView(R.id.ibOptions)
        ImageButton ibOptions;

        public RecyclerItemViewHolder(View rowView) {
            super(rowView);
            ButterKnife.bind(this, rowView);
            rowView.setOnClickListener(this);
            ibOptions.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (adapterListener == null) return;

            TechnadoptTopicChannelModel model = (TechnadoptTopicChannelModel) itemView.getTag();
            // The options button and the whole row share this handler, so the view ID decides
            // which callback runs. The position comes from getAdapterPosition and can be
            // RecyclerView.NO_POSITION while the row is being removed.
            if (view.getId() == R.id.ibOptions) {
                adapterListener.onOptionsClicked(getAdapterPosition(), model);
            } else {
                adapterListener.onRowClicked(getAdapterPosition(), model);
            }
        }
    }
    // endregion

    public interface AdapterListener {
        void onRowClicked(int pos, TechnadoptTopicChannelModel model);

        void onOptionsClicked(int pos, TechnadoptTopicChannelModel model);
    }
}
