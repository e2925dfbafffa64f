/*
 * Lists tag names in a RecyclerView, one row_tag row per tag model. setRefreshList copies the
 * given tags into the adapter's own list, sorts them by name ignoring case and redraws. Each bind
 * writes the tag name into the row's TextView and stores the model as the row view's tag. subList
 * trims the held list but leaves redrawing to the caller.
 */
package com.belralor.lormetra.features.main.products.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicTagModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ProductsTagsHRVAdapter extends RecyclerView.Adapter<ProductsTagsHRVAdapter.RecyclerItemViewHolder> {

    private Context context;
    private ArrayList<TechnadoptTopicTagModel> arrayList = new ArrayList<>();

    private CommonActions ca;

    @NonNull
    @Override
    public RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context and CommonActions are refreshed from each new parent, so they stay null until
        // the first row is created.
        context = parent.getContext();
        ca = new CommonActions(context);
        View row = LayoutInflater.from(context).inflate(R.layout.row_tag, parent, false);
        return new RecyclerItemViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductsTagsHRVAdapter.RecyclerItemViewHolder holder, int position) {
        TechnadoptTopicTagModel entity = arrayList.get(position);
        // The model is kept on the row view so that it can be read back from the view later.
        holder.itemView.setTag(entity);

        if (entity != null) {
            holder.tvTag.setText(entity.getTagName());
        }
    }

    @Override
    public int getItemCount() {
        return (arrayList == null) ? 0 : arrayList.size();
    }

    /**
     * Returns the live list, so changes made through it skip both sorting and change notification.
     */
    public ArrayList<TechnadoptTopicTagModel> getArrayList() {
        return arrayList;
    }

    /**
     * Keeps items 0 through pos inclusive in a new list, so five items with pos 2 leave three. A
     * pos past the end, or a negative one, keeps every item. No change is notified.
     */
    public void subList(int pos) {
        ArrayList<TechnadoptTopicTagModel> arrayList1 = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            arrayList1.add(arrayList.get(i));
            if (i == pos) {
                break;
            }
        }
        arrayList = arrayList1;
    }

    /**
     * The input is copied, so later edits to the caller's list do not reach the adapter; the input
     * must be non-null.
     */
    public void setRefreshList(ArrayList<TechnadoptTopicTagModel> arrayList) {
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        performSortAndRefreshList();
    }

    private void performSortAndRefreshList() {
        if (arrayList != null && arrayList.size() > 0) {
            // Sorts by tag name ignoring case, so beta, Alpha, gamma becomes Alpha, beta, gamma.
            // Every tag name must be non-null, or compare throws.
            Collections.sort(arrayList, new Comparator<TechnadoptTopicTagModel>() {
                @Override
                public int compare(TechnadoptTopicTagModel courseOrLessonItem, TechnadoptTopicTagModel courseOrLessonItem2) {
                    return courseOrLessonItem.getTagName().compareToIgnoreCase(courseOrLessonItem2.getTagName());
                }
            });
        }
        // Notification runs even for an empty list, so a cleared list is redrawn too.
        notifyDataSetChanged();
    }

    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTag)
        TextView tvTag;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
