/*
 * Shows FilterItem rows as selectable chips in a RecyclerView, styling each row as checked or
 * unchecked from the item's own flag. The caller hands over the list through setRefreshList and
 * may preselect entries with setSelectedFiltersForSection, which matches items by getId. A tap
 * reads the item back from the row's tag, updates the checked flags in place in the shared list,
 * redraws, and reports the item to the AdapterListener.
 */
package com.belralor.lormetra.features.others.dynamicfilter;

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

import java.util.ArrayList;
import java.util.List;

public class MultiSelectionHVFilterAdapter extends RecyclerView.Adapter<MultiSelectionHVFilterAdapter.RecyclerItemViewHolder>{

    /**
     * Captured in onCreateViewHolder together with commonActions; onBindViewHolder uses both,
     * relying on RecyclerView creating a holder before it binds one.
     */
    private Context context;
    private AdapterListener adapterListener;
    private CommonActions commonActions;
    private List<FilterItem> arrayList = new ArrayList<>();
    /**
     * Off by default; even when on, it only changes the handling of taps on rows that are not yet
     * checked.
     */
    private boolean isSingleSelectionEnabled;

    public void enableSingleSelection(boolean isSingleSelectionEnabled) {
        this.isSingleSelectionEnabled = isSingleSelectionEnabled;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        commonActions = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.row_filter_multi_selection_app, parent, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        FilterItem obj = arrayList.get(position);
        // The tag is how the holder's onClick finds its item, so it must be set on every bind,
        // including for recycled rows.
        holder.itemView.setTag(obj);
        if (obj != null) {
            holder.tvMultiSelectionFilter.setText(obj.getFilterName());
            if(obj.isChecked()) {
                holder.ivChecked.setVisibility(View.VISIBLE);
                holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_selected_background));
                holder.tvMultiSelectionFilter.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.ivChecked.setVisibility(View.GONE);
                holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_un_selected_background));
                // Unchecked text takes the theme's colorPrimaryDark, resolved through
                // CommonActions, while checked text is fixed white.
                holder.tvMultiSelectionFilter.setTextColor(commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark));
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Stores the caller's list itself and does not notify the view; a later call such as
     * setSelectedFiltersForSection or resetFilter triggers the redraw.
     */
    public void setRefreshList(List<FilterItem> arrayList) {
        this.arrayList = arrayList == null ? new ArrayList<>() : arrayList;
    }

    public void resetFilter() {
        for (FilterItem obj : arrayList) {
            obj.setChecked(false);
        }
        notifyDataSetChanged();
    }

    private void updateObject(FilterItem eachObj) {
        for (FilterItem obj : arrayList) {
            if (obj.getId().equals(eachObj.getId())) {
                obj.setChecked(!eachObj.isChecked());
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Every item whose id equals the tapped one becomes checked and all others unchecked, e.g.
     * tapping id 3 among ids 1, 3, 5 leaves only 3 checked.
     */
    private void updateObjectForSingleSelection(FilterItem eachObj) {
        for (FilterItem obj : arrayList) {
            if (obj.getId().equals(eachObj.getId())) {
                obj.setChecked(true);
            } else {
                obj.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding the same item objects in display order; it is empty when nothing
     * is checked.
     */
    public List<FilterItem> getSelectedFilters() {
        List<FilterItem> selectedObjs = new ArrayList<>();
        for (FilterItem obj : arrayList) {
            if (obj.isChecked()) {
                selectedObjs.add(obj);
            }
        }
        return selectedObjs;
    }

    /**
     * Only ever sets flags to true, so earlier selections stay; a null or empty argument changes
     * nothing but still redraws.
     */
    public void setSelectedFiltersForSection(List<FilterItem> selectedFilters) {
        if (selectedFilters != null && selectedFilters.size() > 0) {
            for (FilterItem obj : arrayList) {
                for (FilterItem eachObj : selectedFilters) {
                    if (obj.getId().equals(eachObj.getId())) {
                        obj.setChecked(true);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvMultiSelectionFilter)
        TextView tvMultiSelectionFilter;
        @BindView(R.id.ivChecked)
        ImageView ivChecked;
        @BindView(R.id.llFilterCont)
        LinearLayoutCompat llFilterCont;

        public RecyclerItemViewHolder(View parent) {
            super(parent);
            ButterKnife.bind(this, parent);
            parent.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final FilterItem obj = (FilterItem) itemView.getTag();
            // Single-selection path: the tapped item is checked and every other id cleared in one
            // pass.
            if (isSingleSelectionEnabled && !obj.isChecked()) {
                obj.setChecked(true);
                updateObjectForSingleSelection(obj);
            } else {
                obj.setChecked(!obj.isChecked());
                updateObject(obj);
            }
            // The listener, if set, receives the tapped item after the flags have been updated.
            if (adapterListener != null) {
                adapterListener.onFilterUpdate(obj);
            }
        }
    }

    public interface AdapterListener {
        void onFilterUpdate(FilterItem selectedObj);
    }
}
