/*
 * Shows announcement tags as rows sorted alphabetically and reports row taps to an optional
 * listener. setRefreshList replaces the contents, sorts them and redraws the whole list.
 * onBindViewHolder fills each row's label from the tag name and wires a click that hands that
 * row's tag to the listener.
 */
package com.belralor.lormetra.features.main.news.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag;

import java.util.ArrayList;
import java.util.Collections;

public class AnnouncementsTagsHRVAdapter extends RecyclerView.Adapter<AnnouncementsTagsHRVAdapter.RecyclerItemViewHolder> {
    /**
     * The adapter owns this list and never replaces it, so getArrayList hands out the live list;
     * edits made through it are not shown until a notify call.
     */
    private final ArrayList<AnnouncementTag> arrayList = new ArrayList<>();
    private AdapterListener listener;

    public void setListener(AdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public AnnouncementsTagsHRVAdapter.RecyclerItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        CommonActions ca = new CommonActions(context);
        View viewItem = LayoutInflater.from(context).inflate(R.layout.row_tag, parent, false);
        return new RecyclerItemViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(AnnouncementsTagsHRVAdapter.RecyclerItemViewHolder holder, int position) {
        final AnnouncementTag asset = arrayList.get(position);
        holder.itemView.setTag(asset);
        if (asset != null) {
            holder.tvTag.setText(asset.getName());
        }
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so it can be set or swapped after rows are bound,
            // and a tap with no listener does nothing.
            if (listener != null) {
                listener.onRowClicked(asset);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public ArrayList<AnnouncementTag> getArrayList() {
        return arrayList;
    }

    public void setRefreshList(ArrayList<AnnouncementTag> arrayList) {
        this.arrayList.clear();
        // Copies the element references, so later changes to the caller's list don't reach the
        // adapter.
        this.arrayList.addAll(arrayList);
        performSortAndRefreshList();
    }

    private void performSortAndRefreshList() {
        if (this.arrayList.size() > 0) {
            // Names are compared ignoring case: tags "beta", "Alpha", "Gamma" end up ordered
            // "Alpha", "beta", "Gamma".
            Collections.sort(this.arrayList, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));
        }
        AnnouncementsTagsHRVAdapter.this.notifyDataSetChanged();
    }

    public interface AdapterListener {
        void onRowClicked(AnnouncementTag data);
    }

    protected static class RecyclerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTag)
        TextView tvTag;

        public RecyclerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
