// Stands in for ClickablePieChart's LegendAdapter: the list of a pie's slices shown as a legend.
package com.faskn.lib.legend;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.faskn.lib.Slice;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the slices passed to setup into its own list and redraws the whole list; each row is a
 * bare TextView that the row holder fills in.
 */
public class LegendAdapter extends RecyclerView.Adapter<LegendItemViewHolder> {
    private final List<Slice> slices = new ArrayList<>();

    public void setup(List<Slice> slices) {
        this.slices.clear();
        this.slices.addAll(slices);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LegendItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LegendItemViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull LegendItemViewHolder holder, int position) {
        holder.bind(slices.get(position));
    }

    @Override
    public int getItemCount() {
        return slices.size();
    }
}
