/*
 * Shows a list of filter options as rows that can be tapped to check or uncheck them, in
 * single-selection or toggle mode. Each tap mutates the tapped MainViewModel in place. It then
 * copies the checked state of every visible item onto the children with matching ids in the
 * grouped totalItemsList, and hands that full list to the listener. Context and CommonActions are
 * captured when a holder is created, so binding relies on onCreateViewHolder having run first. The
 * isInnnerView flag picks the row layout and turns off the selected or unselected styling.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.dynamicfilter;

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
import java.util.Objects;

public class MultiSelectionHVFilterAdapter extends RecyclerView.Adapter<MultiSelectionHVFilterAdapter.RecyclerItemViewHolder> {

    /**
     * The visible options, whose elements have their checked state changed directly by taps. They
     * can be replaced through setRefreshList.
     */
    private ArrayList<MainViewModel> mainViewModels;
    private Context context;
    /**
     * The grouped list whose children receive copied checked states; the same list object is what
     * the listener receives.
     */
    private final ArrayList<MainViewModel> totalItemsList;

    private AdapterListener adapterListener;
    /**
     * Defaults to false, so taps toggle items until enableSingleSelection(true) is called.
     */
    private boolean isSingleSelectionEnabled;
    private boolean isInnnerView;
    private CommonActions commonActions;

    public MultiSelectionHVFilterAdapter(boolean isInnerView , ArrayList<MainViewModel> mainViewModels, final ArrayList<MainViewModel> totalItemsList) {
        this.mainViewModels = mainViewModels;
        this.totalItemsList = totalItemsList;
        this.isInnnerView = isInnerView;
    }

    public void enableSingleSelection(boolean enableSingleSelection) {
        isSingleSelectionEnabled = enableSingleSelection;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwritten on every holder creation; onBindViewHolder reads it for drawables and
        // colors.
        context = parent.getContext();
        commonActions = new CommonActions(context);
        View view = null;
       if(!isInnnerView) {
         view = LayoutInflater.from(context).inflate(R.layout.row_filter_simple_strata_multi_selection, parent, false);

        }else{
           view = LayoutInflater.from(context).inflate(R.layout.row__inner_filter_simple_strata_multi_selection, parent, false);

        }
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerItemViewHolder holder, int position) {
        final MainViewModel mainViewModel = mainViewModels.get(position);
        // The tag is how onClick finds the bound item, because the holder stores no position or
        // item of its own.
        holder.itemView.setTag(mainViewModel);
        // A null item leaves the row's text and styling as they were from its previous binding.
        if (mainViewModel != null) {
            holder.tvMultiSelectionFilter.setText(mainViewModel.getName());
            // Inner rows get only their text, and ivChecked is never changed here, so an inner row
            // shows no checked state.
            if(!isInnnerView) {
                if (mainViewModel.isChecked()) {
                    holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_selected_background));
                    holder.tvMultiSelectionFilter.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_un_selected_background));
                    // The unselected text color comes from the theme's colorPrimaryDark attribute,
                    // so it follows the active theme.
                    holder.tvMultiSelectionFilter.setTextColor(commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark));

                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return (mainViewModels == null) ? 0 : mainViewModels.size();
    }

    public void setRefreshList(ArrayList<MainViewModel> mMainViewModels) {
        // A null list becomes empty, so getItemCount and the loops in onClick never see null.
        this.mainViewModels = (mMainViewModels == null) ? new ArrayList<>() : mMainViewModels;
        notifyDataSetChanged();
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.llFilterCont)
        LinearLayoutCompat llFilterCont;
        @BindView(R.id.ivChecked)
        ImageView ivChecked;
        @BindView(R.id.tvMultiSelectionFilter)
        TextView tvMultiSelectionFilter;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, not only the check icon.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            MainViewModel item = (MainViewModel) itemView.getTag();
            // Every tap clears this static flag on the other adapter class, whatever the tap does.
            DynamicMultiSectionFilterWithHVFilterAdapter.isFirstTime = false;
            // With single selection on, a click on an unchecked item checks it and unchecks every
            // other visible item. Otherwise a click flips the item.
            if (isSingleSelectionEnabled && !item.isChecked()) {
                for (MainViewModel other : mainViewModels)
                    other.setChecked(false);
                item.setChecked(true);
            } else {
                // With single selection on, tapping an already checked item also reaches this
                // branch and unchecks it, so single mode can end with nothing checked.
                item.setChecked(!item.isChecked());
            }

            // Mirror the checked state of the visible items onto the matching children of the full list
            for (int position = 0; position < totalItemsList.size(); position++) {

                // Groups with no child list are skipped. For example, a visible item with id 7
                // that is now checked marks the child with id 7 in every group as checked, and
                // children whose ids are not visible are left alone.
                if (totalItemsList.get(position).getChildMainViewModels() != null) {
                    for (int posi = 0; posi < totalItemsList.get(position).getChildMainViewModels().size(); posi++) {

                        for (int len = 0; len < mainViewModels.size(); len++) {
                            // Both checking and unchecking are copied. The cost is groups ×
                            // children × visible items. Objects.equals tolerates null ids, and two
                            // null ids count as a match.
                            if(Objects.equals(mainViewModels.get(len).getId(), totalItemsList.get(position).getChildMainViewModels().get(posi).getId())) {
                                totalItemsList.get(position).getChildMainViewModels().get(posi).setChecked(mainViewModels.get(len).isChecked());
                            }
                        }
                    }
                }

            }

            if (adapterListener != null) {
                // The full grouped list is reported, not only the visible items, so the listener
                // sees checked states for all groups.
                adapterListener.onFilterUpdate(totalItemsList);
            }
            // A full refresh is needed because single selection may have unchecked rows other than
            // the tapped one.
            notifyDataSetChanged();
        }
    }

    public interface AdapterListener {
        void onFilterUpdate(ArrayList<MainViewModel> mainViewModels);
    }
}
