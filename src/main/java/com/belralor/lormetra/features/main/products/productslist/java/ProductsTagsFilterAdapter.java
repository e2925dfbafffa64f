/*
 * Shows a list of topic tags as toggleable rows, any number of which can be checked at once, and
 * reports the checked tag ids to its owner. The owner passes the list in with setRefreshList, may
 * pre-check tags by id with setSelectedTags, and later reads the result with getSelectedTagIds or
 * clears it with resetFilter. A tap on a row flips the checked flag on the model stored in the
 * row's tag. The handler then writes the model back through updateObject and calls the listener's
 * onFilterUpdate. The checked state lives on the model objects themselves, so the caller's list
 * sees every change.
 */
package com.belralor.lormetra.features.main.products.productslist.java;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicTagModel;

import java.util.ArrayList;

/**
 * Multi-selection adapter for the topic tag filter
 */
public class ProductsTagsFilterAdapter extends RecyclerView.Adapter<ProductsTagsFilterAdapter.RecyclerItemViewHolder> {

    // Variable Declaration
    private Context context;
    /**
     * Holds the list passed in, by reference. It is never null, because setRefreshList swaps null
     * for an empty list.
     */
    private ArrayList<TechnadoptTopicTagModel> arrayList = new ArrayList<>();
    private AdapterListener adapterListener;
    /**
     * Created together with context in onCreateViewHolder. onBindViewHolder reads both, which
     * works because a row is always created before it is bound.
     */
    private CommonActions ca;


    /**
     * Used for Implement Adapter Listener to Activity or Fragment
     *
     * @param adapterListener Object of Implemented activity or Fragment
     */
    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    // Create RecyclerView View holder for Adapter
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        ca = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.row_filter_multi_selection_app, viewGroup, false);
        return new RecyclerItemViewHolder(view);
    }

    // Initiate Value to Item View Holder Objects
    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        TechnadoptTopicTagModel item = arrayList.get(position);
        // The model is stored on the row so the click handler can find which item was tapped
        // without relying on a position.
        holder.itemView.setTag(item);
        if (item != null) {
            holder.tvMultiSelectionFilter.setText(item.getTagName());
            if (item.isChecked()) {
                holder.ivChecked.setVisibility(View.VISIBLE);
                holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_selected_background));
                holder.tvMultiSelectionFilter.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.ivChecked.setVisibility(View.GONE);
                holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_un_selected_background));
                // Unchecked text takes its color from a theme attribute, while checked text uses a
                // fixed white to contrast with the selected background.
                holder.tvMultiSelectionFilter.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
            }
        }
    }

    @Override
    public int getItemCount() {
        return (arrayList == null ? 0 : arrayList.size());
    }

    /**
     * Used for ArrayList object refresh
     *
     * @param arrayList set arraylist with adapter
     */
    public void setRefreshList(ArrayList<TechnadoptTopicTagModel> arrayList) {
        // The new list is not announced to the RecyclerView here; the caller has to trigger a
        // refresh for the new rows to show.
        this.arrayList = (arrayList == null ? new ArrayList<>() : arrayList);
    }

    /**
     * Only turns items on: each item whose id is in tags is checked, and unlisted items keep their
     * current state. For tags ["a","c"] over items a, b and c, with b already checked, all three
     * end up checked. A null list does nothing and skips the refresh.
     */
    public void setSelectedTags(ArrayList<String> tags) {
        if (tags != null) {
            for (TechnadoptTopicTagModel item : arrayList) {
                if (tags.contains(item.getTopicTagId())) {
                    item.setChecked(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Used for Updating One object in Array list
     *
     * @param item Update One Object in List
     */
    public void updateObject(TechnadoptTopicTagModel item) {
        for (int i = 0; i < arrayList.size(); i++) {
            // Matches by id rather than by reference, so an item with the same id but a different
            // object replaces the stored one.
            if (arrayList.get(i).getTopicTagId().equals(item.getTopicTagId())) {
                arrayList.set(i, item);
                // Only the first item with a matching id is replaced, and then the whole list is
                // redrawn.
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * @return String list of the checked topic tag Ids
     */

    public ArrayList<String> getSelectedTagIds() {
        // Ids come out in list order, not in the order they were checked; an empty result means
        // nothing is checked.
        ArrayList<String> selectedTags = new ArrayList<>();
        for (TechnadoptTopicTagModel item : arrayList) {
            if (item.isChecked()) {
                selectedTags.add(item.getTopicTagId());
            }
        }
        return selectedTags;
    }

    /**
     * Unchecks every item and redraws without notifying the listener.
     */
    public void resetFilter() {
        for (int i = 0; i < arrayList.size(); i++) {
            TechnadoptTopicTagModel item = arrayList.get(i);
            item.setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * RecyclerView Item View Class
     */
    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // Variable Declaration
        @BindView(R.id.tvMultiSelectionFilter)
        TextView tvMultiSelectionFilter;
        @BindView(R.id.ivChecked)
        ImageView ivChecked;
        @BindView(R.id.llFilterCont)
        LinearLayoutCompat llFilterCont;

        /**
         * Filter item RecyclerView cell view holder
         *
         * @param itemView cell view objects
         */
        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            TechnadoptTopicTagModel topicTagModel = (TechnadoptTopicTagModel) this.itemView.getTag();
            // The tagged model is the object taken from the list when the row was bound. The flip
            // therefore already changes the list before updateObject writes it back and redraws.
            topicTagModel.setChecked(!topicTagModel.isChecked());
            updateObject(topicTagModel);
            if (adapterListener != null) {
                adapterListener.onFilterUpdate();
            }
        }
    }

    /**
     * Multi Selection Filter
     */
    public interface AdapterListener {
        /**
         * Called after every tap, once the row's new state has been stored; read the selection
         * with getSelectedTagIds.
         */
        void onFilterUpdate();
    }
}
