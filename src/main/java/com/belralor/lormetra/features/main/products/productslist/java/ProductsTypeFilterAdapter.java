/*
 * Shows topic types as rows of which at most one is checked after a tap, and reports taps by
 * position to its owner. The owner passes the list with setRefreshList, may pre-check types by id
 * with setSelectedTags, and reads the result with getSelectedIds. Each bind installs a click
 * handler that flips the tapped item. updateObject then unchecks every other item and redraws, and
 * only after that is the listener's onFilterTypeUpdate called. The checked flags live on the model
 * objects, so the caller's list reflects the selection.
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
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicTypesModel;

import java.util.ArrayList;

/**
 * Single-selection adapter for the topic type filter
 */
public class ProductsTypeFilterAdapter extends RecyclerView.Adapter<ProductsTypeFilterAdapter.RecyclerItemViewHolder> {

    // Variable Declaration
    private Context context;
    /**
     * Holds the caller's list by reference. setRefreshList replaces null with an empty list, so it
     * is never null.
     */
    private ArrayList<TopicTypesModel> arrayList = new ArrayList<>();
    private AdapterListener adapterListener;
    /**
     * Set together with context in onCreateViewHolder and used when binding, which the
     * RecyclerView always does after creating the row.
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
        // Uses the same row layout as the tag filter, so the same three view ids must exist in it.
        View view = LayoutInflater.from(context).inflate(R.layout.row_filter_multi_selection_app, viewGroup, false);
        return new RecyclerItemViewHolder(view);
    }

    // Initiate Value to Item View Holder Objects
    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        TopicTypesModel item = arrayList.get(position);
        holder.itemView.setTag(item);
        if (item != null) {
            holder.tvMultiSelectionFilter.setText(item.getTopicTypeName());
            if (item.isChecked()) {
                holder.ivChecked.setVisibility(View.VISIBLE);
                holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_selected_background));
                holder.tvMultiSelectionFilter.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.ivChecked.setVisibility(View.GONE);
                holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_un_selected_background));
                holder.tvMultiSelectionFilter.setTextColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
            }
            // Installed on every bind, this listener replaces the one the holder set on itself. It
            // captures the item and the position given for this bind.
            holder.itemView.setOnClickListener(v -> {
                // Tapping the checked item unchecks it, so the filter can end with no type
                // selected.
                item.setChecked(!item.isChecked());
                updateObject(item);
                if (adapterListener != null) {
                    // Reports the position the row was bound at; read the chosen ids with
                    // getSelectedIds.
                    adapterListener.onFilterTypeUpdate(position);
                }
            });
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
    public void setRefreshList(ArrayList<TopicTypesModel> arrayList) {
        // Does not notify the RecyclerView; the caller must refresh the view for the new list to
        // appear.
        this.arrayList = (arrayList == null ? new ArrayList<>() : arrayList);
    }

    /**
     * Checks every item whose id is listed and leaves the others unchanged. Passing several ids
     * can therefore leave more than one type checked until the next tap. A null list does nothing.
     */
    public void setSelectedTags(ArrayList<String> tags) {
        if (tags != null) {
            for (TopicTypesModel item : arrayList) {
                if (tags.contains(item.getTopicTypeId())) {
                    item.setChecked(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Used for Updating One object in Array list and unchecking all others
     *
     * @param item Update One Object in List
     */
    public void updateObject(TopicTypesModel item) {
        // Single selection: the item with the matching id is stored and every other item is
        // unchecked. With A checked and B unchecked, tapping B checks B, and this loop then keeps
        // B checked and sets A to false.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getTopicTypeId().equals(item.getTopicTypeId())) {
                arrayList.set(i, item);
            } else {
                arrayList.get(i).setChecked(false);
            }
        }
        // One full redraw after the loop refreshes every row's highlight at once.
        notifyDataSetChanged();
    }

    /**
     * @return String list of the checked topic type Ids
     */

    public ArrayList<String> getSelectedIds() {
        // Returns at most one id after any tap, but may return more after setSelectedTags; the
        // result is empty when nothing is checked.
        ArrayList<String> selectedTags = new ArrayList<>();
        for (TopicTypesModel item : arrayList) {
            if (item.isChecked()) {
                selectedTags.add(item.getTopicTypeId());
            }
        }
        return selectedTags;
    }

    /**
     * Unchecks all items and redraws without calling the listener.
     */
    public void resetFilter() {
        for (int i = 0; i < arrayList.size(); i++) {
            TopicTypesModel item = arrayList.get(i);
            item.setChecked(false);
        }
        notifyDataSetChanged();
    }

    /**
     * RecyclerView Item View Class
     */
    protected static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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

        // Replaced by the listener set in onBindViewHolder
        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Filter type selection callback
     */
    public interface AdapterListener {
        /**
         * Called after each tap, once the single-selection state has been applied and the list
         * redrawn.
         */
        void onFilterTypeUpdate(int position);
    }
}
