/*
 * A RecyclerView adapter that shows a list of MainViewModel filters as tappable rows. It chooses
 * one of two row layouts, and rows are highlighted by their checked state only in the outer
 * layout. A tap flips the tapped item's checked state, or makes it the only checked item when
 * single selection is on. It then copies the checked state of every visible item onto children
 * with the same id in the full list. Finally it passes that full list to the listener and redraws
 * all rows.
 */
package com.lormetra.indicators.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lormetra.indicators.R;
import com.lormetra.indicators.data.models.MainViewModel;
import com.lormetra.indicators.utils.IndicatorKTXKt;

import java.util.ArrayList;

public class MultiSelectionHVFilterAdapter extends RecyclerView.Adapter<MultiSelectionHVFilterAdapter.RecyclerItemViewHolder> {

    private ArrayList<MainViewModel> mainViewModels;
    private Context context;

    /**
     * The full parent list whose children are kept in step with the visible items on each click.
     * It is the list handed to the listener.
     */
    private final ArrayList<MainViewModel> totalItemsList;
    private boolean isSingleSelectionEnabled;
    private MultiSelectionHVFilterAdapter.AdapterListener adapterListener;
    /**
     * When true, a different row layout is used and binding sets only the text, with no background
     * or colour.
     */
    private final boolean isInnnerView;


    /**
     * This only affects later clicks. Items that are already checked stay checked when the mode is
     * turned on.
     */
    public void enableSingleSelection(boolean isSingleSelectionEnabled) {
        this.isSingleSelectionEnabled = isSingleSelectionEnabled;
    }

    public MultiSelectionHVFilterAdapter(boolean isInnnerView, ArrayList<MainViewModel> mainViewModels, ArrayList<MainViewModel> totalItemsList) {
        this.mainViewModels = mainViewModels;
        this.totalItemsList = totalItemsList;
        this.isInnnerView = isInnnerView;
    }


    public void setAdapterListener(MultiSelectionHVFilterAdapter.AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    public interface AdapterListener {
        void onFilterUpdate(ArrayList<MainViewModel> mainViewModels);
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which needs it to resolve drawables and colours. Binding
        // relies on a holder having been created first.
        context = parent.getContext();
        View view = null;
        if (!isInnnerView) {
            view = LayoutInflater.from(context).inflate(R.layout.row_filter_simple_strata_multi_selection, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.row__inner_filter_simple_strata_multi_selection, parent, false);
        }
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiSelectionHVFilterAdapter.RecyclerItemViewHolder holder, final int position) {
        final MainViewModel mainViewModel = mainViewModels.get(position);
        // The tag is how onClick gets this row's model back, without looking it up by position.
        holder.itemView.setTag(mainViewModel);
        if (mainViewModel != null) {
            holder.tvMultiSelectionFilter.setText(mainViewModel.getName());
            if (!isInnnerView) {
                if (mainViewModel.isChecked()) {
                    // A checked item gets the selected background and white text. Otherwise it
                    // gets the unselected background and the theme's colorPrimaryDark text colour.
                    holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_selected_background));
                    holder.tvMultiSelectionFilter.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_un_selected_background));
                    holder.tvMultiSelectionFilter.setTextColor(IndicatorKTXKt.getResourceColorByAttr(context, R.attr.colorPrimaryDark));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mainViewModels == null ? 0 : mainViewModels.size();
    }

    /**
     * A null list becomes an empty one, so getItemCount and the loops in onClick never see null.
     */
    public void setRefreshList(ArrayList<MainViewModel> mainViewModels) {
        if (null == mainViewModels)
            this.mainViewModels = new ArrayList<>();
        else this.mainViewModels = mainViewModels;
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
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            MainViewModel mainViewModel = (MainViewModel) itemView.getTag();
            // Every tap clears this static flag on the other adapter class.
            DynamicMultiSectionFilterWithHVFilterAdapter.isFirstTime = false;
            // In both modes an unchecked item becomes checked and a checked one becomes unchecked.
            // In single-selection mode checking an item unchecks every other visible item.
            if (isSingleSelectionEnabled && !mainViewModel.isChecked()) {
                // For example, with A checked and B unchecked in single mode, tapping B unchecks A
                // and checks B. Tapping B again takes the else branch and unchecks it, leaving
                // nothing checked.
                for (MainViewModel other : mainViewModels)
                    other.setChecked(false);
                mainViewModel.setChecked(true);
            } else
                mainViewModel.setChecked(!mainViewModel.isChecked());

            // Copy each visible item's checked state onto matching children in the full list
            for (int k = 0; k < totalItemsList.size(); k++) {
                // Parents with no child list are skipped. Only children are updated, never the
                // parents themselves.
                if (totalItemsList.get(k).getChildMainViewModels()!=null) {
                    for (int j = 0; j <  totalItemsList.get(k).getChildMainViewModels().size(); j++) {
                        // Work grows as parents × children × visible items. An item with a null
                        // id is skipped, since equals is called on it.
                        for(int i=0;i<mainViewModels.size();i++){
                            if(mainViewModels.get(i).getId() != null)
                                if(mainViewModels.get(i).getId().equals( totalItemsList.get(k).getChildMainViewModels().get(j).getId()))
                                totalItemsList.get(k).getChildMainViewModels().get(j).setChecked(mainViewModels.get(i).isChecked());
                        }
                    }
                }
            }

            // The listener receives the full list with the synced children, not the visible list.
            if (null != adapterListener)
                adapterListener.onFilterUpdate(totalItemsList);
            // Every row is redrawn, because in single-selection mode other rows may have changed
            // as well as the tapped one.
            MultiSelectionHVFilterAdapter.this.notifyDataSetChanged();
        }
    }
}
