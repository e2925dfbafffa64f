/*
 * Drives a searchable list of choices that works in single- or multi-select mode. arrayList keeps
 * the full data, filteredList is what rows show, and selectedIds records chosen items by their
 * selected id rather than by position, so choices survive filtering and reloading. setRefreshList
 * swaps the data and reapplies the stored search, the Filter narrows rows by display name, and a
 * row tap toggles its id, redraws and informs the listener. getSelectedCustomTabData turns the ids
 * back into items from the visible list.
 */
package com.belralor.lormetra.features.main.menucustomization.classes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;

import java.util.ArrayList;
import java.util.List;

public class CustomTabDataSelectionRecyclerAdapter extends RecyclerView.Adapter<CustomTabDataSelectionRecyclerAdapter.RecyclerItemViewHolder> implements Filterable {

    private CommonActions commonActions;
    private AdapterListener adapterListener;
    /**
     * Full unfiltered data; getFilter searches a copy of this list and falls back to it on an
     * empty query.
     */
    private ArrayList<CustomTabSelectionData> arrayList = new ArrayList<>();
    private ArrayList<CustomTabSelectionData> filteredList = new ArrayList<>();
    private String searchValue;
    private boolean isAllowMultipleSelection;
    /**
     * setSelectedIds stores the given list itself, so later taps change that same list for the
     * caller.
     */
    private List<String> selectedIds = new ArrayList<>();

    public interface AdapterListener {
        void onRowSelected(int pos, CustomTabSelectionData customTabSelectionData);
    }

    public boolean getAllowMultipleSelection() {
        return isAllowMultipleSelection;
    }

    public void setAllowMultipleSelection(boolean allowMultipleSelection) {
        isAllowMultipleSelection = allowMultipleSelection;
    }

    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context mContext = parent.getContext();
        // commonActions is recreated from the parent's context here and later used both to load
        // row drawables and to match search words.
        commonActions = new CommonActions(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_esp_personas, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        CustomTabSelectionData communityUserData = filteredList.get(position);
        holder.itemView.setTag(communityUserData);
        if (communityUserData != null) {
            holder.tvOrgName.setText(communityUserData.getDisplayName());
            // The unchecked image is set first because recycled holders still show the previous
            // row's state; it is then swapped for the checked one only when the id is selected.
            holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            if(selectedIds.contains(communityUserData.getSelectedId())) {
                holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icon_control_radio_checked));
            }
        }
    }

    @Override
    public int getItemCount() {
        return filteredList == null ? 0 : filteredList.size();
    }

    public ArrayList<CustomTabSelectionData> getArrayList() {
        return filteredList;
    }

    /**
     * Null is treated as an empty list. Since filteredList then is the same list object as
     * arrayList, later loadMoreList additions also enter the full data until a filter replaces
     * filteredList.
     */
    public void setRefreshList(ArrayList<CustomTabSelectionData> arrayList) {
        if (arrayList == null) arrayList = new ArrayList<>();
        this.arrayList = arrayList;
        this.filteredList = this.arrayList;
        // Filtering finishes later on the UI thread, so the unfiltered list is drawn first and
        // then replaced by publishResults.
        if (!CommonObjects.testEmpty(searchValue)) getFilter().filter(searchValue);
        notifyDataSetChanged();
    }

    /**
     * Appends to the shown list only; e.g. 20 visible rows plus a page of 10 gives 30, while null
     * or empty input changes nothing.
     */
    public void loadMoreList(ArrayList<CustomTabSelectionData> arrayList) {
        if (arrayList == null || arrayList.size() == 0) return;
        filteredList.addAll(arrayList);
        notifyDataSetChanged();
    }

    public ArrayList<CustomTabSelectionData> getSelectedCustomTabData() {
        ArrayList<CustomTabSelectionData> selectedCustomTabData = new ArrayList<>();
        // Only visible rows are checked, so a selected item hidden by the current search is left
        // out of the result.
        for(CustomTabSelectionData tabSelectionData : filteredList) {
            if(selectedIds.contains(tabSelectionData.getSelectedId())) selectedCustomTabData.add(tabSelectionData);
        }
        return selectedCustomTabData;
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvOrgName) TextView tvOrgName;
        @BindView(R.id.ivSelected) ImageView ivSelected;

        public RecyclerItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            CustomTabSelectionData item = (CustomTabSelectionData) itemView.getTag();
            // Tapping a selected row deselects it; otherwise single mode clears first. E.g. ids
            // [a], tap b gives [b]; tap b again gives [].
            if(selectedIds.contains(item.getSelectedId())) selectedIds.remove(item.getSelectedId());
            else {
                if(!isAllowMultipleSelection) selectedIds.clear();
                selectedIds.add(item.getSelectedId());
            }
            notifyDataSetChanged();
            if (adapterListener != null) adapterListener.onRowSelected(getAdapterPosition(), item);
        }
    }

    @Override
    public Filter getFilter() {
        // The full list is captured now and copied, so the background search walks a snapshot
        // unaffected by later list changes.
        final ArrayList<CustomTabSelectionData> fullList = arrayList;
        final ArrayList<CustomTabSelectionData> source = new ArrayList<>(arrayList);
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<CustomTabSelectionData> result;
                // An empty query restores the full list and clears the stored search so
                // setRefreshList stops reapplying it.
                if (CommonObjects.testEmpty(charString)) {
                    result = fullList;
                    searchValue = "";
                } else {
                    ArrayList<CustomTabSelectionData> filteredList1 = new ArrayList<>();
                    for (CustomTabSelectionData item : source) {
                        // The lowercased query is saved as searchValue so a later setRefreshList
                        // filters the new data the same way.
                        searchValue = charString.toLowerCase();
                        if (!CommonObjects.testEmpty(item.getDisplayName()) && commonActions.searchByWord(searchValue, item.getDisplayName()))
                            filteredList1.add(item);
                    }
                    result = filteredList1;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread and replaces the shown list with the result of
                // performFiltering.
                filteredList = (ArrayList<CustomTabSelectionData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
