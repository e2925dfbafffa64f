/*
 * Shows topic categories as selectable chips in a RecyclerView; a checked item gets the selected
 * background, white text and a visible tick. Tapping a chip flips the model's checked flag in
 * place, redraws, and reports the row position to the listener, which reads the new state from its
 * own reference to the list. setRefreshList keeps the given list by reference, so the owner and
 * this adapter work on the same model objects. Owners can also preselect by id, collect checked
 * ids and clear every check.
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
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicCategoryModel;

import java.util.ArrayList;

public class ProductsCategoriesFilterAdapter extends RecyclerView.Adapter<ProductsCategoriesFilterAdapter.RecyclerItemViewHolder> {

    /**
     * Never null after setRefreshList, which swaps a null argument for an empty list.
     */
    private ArrayList<TechnadoptTopicCategoryModel> arrayList = new ArrayList<>();
    private Context context;
    private AdapterListener adapterListener;
    private CommonActions commonActions;

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public RecyclerItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // context and commonActions are set on each holder creation and read by onBindViewHolder,
        // so binding relies on a holder having been created first.
        context = viewGroup.getContext();
        commonActions = new CommonActions(context);
        View view = LayoutInflater.from(context).inflate(R.layout.row_filter_multi_selection_app, viewGroup, false);
        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerItemViewHolder holder, final int position) {
        final TechnadoptTopicCategoryModel th = arrayList.get(position);
        holder.itemView.setTag(th);

        if (th != null)
        {
            holder.tvMultiSelectionFilter.setText(th.getTopicCategoryName());

            if (th.isChecked()) {
                holder.ivChecked.setVisibility(View.VISIBLE);
                holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_selected_background));
                holder.tvMultiSelectionFilter.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else {
                holder.ivChecked.setVisibility(View.GONE);
                holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_un_selected_background));
                // Unchecked text takes its color from the theme's colorPrimaryDark attribute, not
                // a fixed color resource.
                holder.tvMultiSelectionFilter.setTextColor(commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark));
            }

            // This listener replaces the one the holder set on itemView in its constructor, so for
            // non-null models the holder's own onClick is not reached.
            holder.itemView.setOnClickListener(v -> {
                th.setChecked(!th.isChecked());
                updateObject(th);

                if (adapterListener != null)
                {
                    // Reports the position captured at bind time; the listener reads the toggled
                    // flag from the shared list at that index.
                    adapterListener.onFilterUpdate(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return (arrayList == null) ? 0 : arrayList.size();
    }

    public void setRefreshList(ArrayList<TechnadoptTopicCategoryModel> values) {
        this.arrayList = (values == null) ? new ArrayList<>() : values;
    }

    /**
     * Only sets matches to checked; models whose id is absent keep their flag. For ids [a, c] over
     * models a, b, c, a and c become checked and b is left as it was. A null list changes nothing
     * and skips the redraw.
     */
    public void setSelectedTags(ArrayList<String> selectedTagList) {
        if (selectedTagList != null) {
            for (TechnadoptTopicCategoryModel model : arrayList) {
                if (selectedTagList.contains(model.getTopicCategoryId())) {
                    model.setChecked(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Puts tag into the slot of the first model with the same id and redraws the whole list; when
     * no id matches, nothing changes or redraws.
     */
    public void updateObject(TechnadoptTopicCategoryModel tag) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i).getTopicCategoryId().equals(tag.getTopicCategoryId())) {
                arrayList.set(i, tag);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Ids of checked models in list order, or an empty list when none are checked.
     */
    public ArrayList<String> getSelectedIds() {
        ArrayList<String> list = new ArrayList<>();
        for (TechnadoptTopicCategoryModel tag : arrayList) {
            if (tag.isChecked()) {
                list.add(tag.getTopicCategoryId());
            }
        }
        return list;
    }

    public void resetFilter() {
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setChecked(false);
        }
        notifyDataSetChanged();
    }

    protected static class RecyclerItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.ivChecked) ImageView ivChecked;
        @BindView(R.id.tvMultiSelectionFilter) TextView tvMultiSelectionFilter;
        @BindView(R.id.llFilterCont) LinearLayoutCompat llFilterCont;

        public RecyclerItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public interface AdapterListener
    {
        void onFilterUpdate(int position);
    }
}
