/*
 * Shows a list of tags as toggleable filter chips in a RecyclerView. Each row shows the item's
 * selected flag through a check icon, a background drawable and a text colour. Tapping a row flips
 * the flag on the item object itself, redraws the list and reports the position to the listener.
 * Callers can swap the list, preselect tags by id, read back the selected ids or clear every
 * selection. All selection state lives in the TagsItem objects, so the list handed in is changed
 * in place.
 */
package com.belralor.lormetra.features.main.products.adapter;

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

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.TagsItem;

import java.util.ArrayList;
import java.util.List;

public class FilterTagAdapter extends RecyclerView.Adapter<FilterTagAdapter.RecyclerItemViewHolder> {
    private final AdapterListener adapterListener;
    private List<TagsItem> arrayList;
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder for drawables and colours.
     */
    private Context context;
    private CommonActions commonActions;


    public FilterTagAdapter(List<TagsItem> arrayList, AdapterListener adapterListener) {
        this.arrayList = arrayList;
        this.adapterListener = adapterListener;
    }

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context and CommonActions are taken from the parent each time a row view is created, and
        // binding relies on them already being set.
        context = parent.getContext();
        commonActions = new CommonActions(context);

        View view = LayoutInflater.from(context).inflate(R.layout.row_filter_multi_selection_app, parent, false);

        return new RecyclerItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerItemViewHolder holder, int position) {
        TagsItem tagsItem = arrayList.get(position);

        // The row view carries its item as its tag.
        holder.itemView.setTag(tagsItem);

        // Null entries get no text, styling or click listener.
        if (tagsItem != null) {

            holder.tvMultiSelectionFilter.setText(tagsItem.getName());
            if (tagsItem.isTagSelected())
            {
                holder.ivChecked.setVisibility(View.VISIBLE);
                holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_selected_background));
                holder.tvMultiSelectionFilter.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            else
            {
                holder.ivChecked.setVisibility(View.GONE);
                holder.llFilterCont.setBackground(ContextCompat.getDrawable(context, R.drawable.filter_un_selected_background));
                holder.tvMultiSelectionFilter.setTextColor(commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark));
            }

            // A tap toggles the flag, so an unselected tag becomes selected and a selected one
            // unselected. updateObject then writes the same object back by id and redraws every
            // row. Finally the listener gets the position captured when this row was bound.
            holder.itemView.setOnClickListener(view -> {
                tagsItem.setTagSelected(!tagsItem.isTagSelected());
                updateObject(tagsItem);
                if(adapterListener!=null)
                {
                    adapterListener.onFilterUpdate(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return arrayList == null ? 0 : arrayList.size();
    }

    public void setRefreshList(ArrayList<TagsItem> activityWiseLogModelArrayList) {
        // A null argument is replaced by an empty list so that getItemCount and the loops below
        // can still iterate.
        this.arrayList = activityWiseLogModelArrayList == null ? new ArrayList<TagsItem>() : activityWiseLogModelArrayList;
    }

    /**
     * Only sets flags to true, so tags whose ids are not in selectedItems keep their current flag.
     * A null argument changes nothing and triggers no redraw.
     */
    public void setSelectedTags(ArrayList<String> selectedItems) {
        if(selectedItems!=null) {
            for (TagsItem tag : arrayList) {
                // Matches tag ids by equals through the list's contains check.
                if (selectedItems.contains(tag.getId())) {
                    tag.setTagSelected(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the first item whose id equals the given item's id and redraws the list. If no id
     * matches, the list and the screen stay as they are.
     */
    public void updateObject(TagsItem tagsItem) {
        for(int i=0 ; i < arrayList.size() ; i++)
        {
            if(arrayList.get(i).getId().equals(tagsItem.getId()))
            {
                arrayList.set(i,tagsItem);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Builds a new list on each call, in list order, and returns it empty when nothing is
     * selected.
     */
    public ArrayList<String> getSelectedIds() {
        ArrayList<String> ids = new ArrayList<>();
        for(TagsItem tag : arrayList)
        {
            if(tag.isTagSelected())
            {
                ids.add(tag.getId());
            }
        }
        return ids;

    }

    /**
     * Clears every flag, then redraws once after the loop.
     */
    public void resetFilter() {
        for(int i=0; i< arrayList.size(); i++)
        {
            arrayList.get(i).setTagSelected(false);
        }
        notifyDataSetChanged();
    }


    protected static class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llFilterCont)
        LinearLayoutCompat llFilterCont;

        @BindView(R.id.ivChecked)
        ImageView ivChecked;

        @BindView(R.id.tvMultiSelectionFilter)
        TextView tvMultiSelectionFilter;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Receives the adapter position of the tapped row after its selection flag has already
     * changed.
     */
    public interface AdapterListener{
        void onFilterUpdate(int position);
    }

}
