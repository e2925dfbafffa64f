/*
 * A RecyclerView adapter that lists tutorial titles, each with a radio-style icon that marks
 * whether the row is selected. It holds the full list in arrayList and the shown rows in
 * filteredList, and the two are the same object while no search is active. The Filter builds
 * filteredList again from arrayList. Selection is kept as string ids in selectedIds and toggled by
 * row clicks; single selection clears other ids first. After each click the listener is told.
 */
package com.belralor.lormetra.features.main.products.details.educationmaterials;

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

public class TutorialDataSelectionRecyclerAdapter extends RecyclerView.Adapter<TutorialDataSelectionRecyclerAdapter.RecyclerItemViewHolder> implements Filterable {


    /**
     * Full list as last set or extended; filtering always reads from this list, never from
     * filteredList.
     */
    private ArrayList<TutorialListDataObject> arrayList = new ArrayList<>();

    private CommonActions commonActions;

    /**
     * Ids are stored as String.valueOf(getid()), so every lookup converts the same way;
     * setSelectedIds keeps the caller's list itself, so later clicks change that list too.
     */
    private List<String> selectedIds = new ArrayList<>();

    public boolean getAllowMultipleSelection() {
        return isAllowMultipleSelection;
    }

    public void setAllowMultipleSelection(boolean allowMultipleSelection) {
        isAllowMultipleSelection = allowMultipleSelection;
    }

    private boolean isAllowMultipleSelection;

    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public interface AdapterListener {
        void onRowSelected(int position, TutorialListDataObject dataObject);
    }

    private AdapterListener adapterListener;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * Query to apply again when the list is replaced or extended; performFiltering overwrites it
     * with the lower-cased query, or clears it when the query is empty.
     */
    private String searchValue;

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    /**
     * Rows actually shown; getItemCount, onBindViewHolder and getSelectedCustomTabData all read
     * this list.
     */
    private ArrayList<TutorialListDataObject> filteredList = new ArrayList<>();

    public TutorialDataSelectionRecyclerAdapter() {
    }

    @Override
    public TutorialDataSelectionRecyclerAdapter.RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The adapter gets no Context in its constructor, so the helper used by onBindViewHolder
        // is built here from the parent.
        commonActions = new CommonActions(context);
        View rowView = LayoutInflater.from(context).inflate(R.layout.row_esp_personas, parent, false);
        return new TutorialDataSelectionRecyclerAdapter.RecyclerItemViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(TutorialDataSelectionRecyclerAdapter.RecyclerItemViewHolder holder, int position) {
        TutorialListDataObject dataObject = filteredList.get(position);

        // Holders are reused, so the tag holds the item this holder shows now, and the click
        // handler reads it from there.
        holder.itemView.setTag(dataObject);

        if (dataObject != null) {
            holder.tvOrgName.setText(dataObject.getTitle());

            // The unchecked icon is set first and then replaced only for selected ids, so a reused
            // holder never keeps another row's checked icon.
            holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));
            if (selectedIds.contains(String.valueOf(dataObject.getid()))) {
                holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icon_control_radio_checked));
            }
        }
    }

    @Override
    public int getItemCount() {
        return filteredList == null ? 0 : filteredList.size();
    }

    public ArrayList<TutorialListDataObject> getArrayList() {
        return filteredList;
    }

    /**
     * A null list becomes empty, and both fields point at it. A stored query is applied again, but
     * Filter.filter works asynchronously, so this notifyDataSetChanged shows the unfiltered list
     * until publishResults replaces it.
     */
    public void setRefreshList(ArrayList<TutorialListDataObject> alArrayList) {
        if (alArrayList == null) {
            alArrayList = new ArrayList<>();
        }
        arrayList = alArrayList;
        filteredList = alArrayList;
        if (!CommonObjects.testEmpty(searchValue)) {
            getFilter().filter(searchValue);
        }
        notifyDataSetChanged();
    }

    public void loadMoreList(ArrayList<TutorialListDataObject> alAddonsList) {
        if (alAddonsList == null || alAddonsList.size() == 0) {
            return;
        }
        // With no active search, filteredList is the same object as arrayList, so these items
        // show at once; otherwise the active query is applied again to the full list.
        arrayList.addAll(alAddonsList);
        if (filteredList != arrayList) {
            if (CommonObjects.testEmpty(searchValue)) {
                filteredList = arrayList;
            } else {
                getFilter().filter(searchValue);
            }
        }
        notifyDataSetChanged();
    }

    public ArrayList<TutorialListDataObject> getSelectedCustomTabData() {
        ArrayList<TutorialListDataObject> tutorialListDataObjectArrayList = new ArrayList<>();

        // Only rows in the current filtered list are checked: with ids "3" and "7" selected and a
        // search that hides item 7, only item 3 is returned.
        for (TutorialListDataObject dataObject : filteredList) {
            if (selectedIds.contains(String.valueOf(dataObject.getid()))) {
                tutorialListDataObjectArrayList.add(dataObject);
            }
        }

        return tutorialListDataObjectArrayList;
    }


    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvOrgName)
        TextView tvOrgName;


        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            TutorialListDataObject dataObject = (TutorialListDataObject) itemView.getTag();
            // Clicking a selected row deselects it. Otherwise, in single selection, the list is
            // cleared first: ["4"] and a tap on row 9 gives ["9"], and a second tap on row 9 gives
            // [].
            if (selectedIds.contains(String.valueOf(dataObject.getid()))) {
                selectedIds.remove(String.valueOf(dataObject.getid()));
            } else {
                if (!isAllowMultipleSelection) {
                    selectedIds.clear();
                }
                selectedIds.add(String.valueOf(dataObject.getid()));
            }
            // The whole list is refreshed because in single selection the row checked before also
            // changes.
            notifyDataSetChanged();

            if(adapterListener != null) {
                adapterListener.onRowSelected(getAdapterPosition(), dataObject);
            }
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String searchLabel = charSequence.toString();
                ArrayList<TutorialListDataObject> resultList;

                // With an empty query the result is arrayList itself, which brings back the
                // shared-object state that loadMoreList tests.
                if (CommonObjects.testEmpty(searchLabel)) {
                    resultList = arrayList;
                    searchValue = "";
                } else {

                    ArrayList<TutorialListDataObject> filteredList = new ArrayList<>();

                    for (TutorialListDataObject dataObject : TutorialDataSelectionRecyclerAdapter.this.arrayList) {

                        // The lower-cased query is stored, and searchByWord decides the match
                        // against each non-empty title.
                        searchValue = searchLabel.toLowerCase();
                        // match the search text against the title
                        if (!CommonObjects.testEmpty(dataObject.getTitle()) && commonActions.searchByWord(searchValue, dataObject.getTitle())) {
                            filteredList.add(dataObject);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // The adapter field is assigned later, in publishResults on the main thread.
                filterResults.values = resultList;
                return filterResults;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread and replaces the shown list with the filter's result.
                filteredList = (ArrayList<TutorialListDataObject>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
