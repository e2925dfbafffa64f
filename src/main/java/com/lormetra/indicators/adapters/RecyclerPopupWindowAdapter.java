/*
 * Shows Item titles as single-choice radio rows and reports taps by position. Each Item's active
 * flag sets its row's check when the row is bound. The adapter remembers the radio button of an
 * active row so that a tap can uncheck it before checking the tapped row. Taps do nothing until a
 * listener is set with setOnItemClickListener.
 */
package com.lormetra.indicators.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.data.models.Item;

import java.util.List;

public class RecyclerPopupWindowAdapter extends RecyclerView.Adapter<RecyclerPopupWindowAdapter.MyViewHolder> {
    private static final int TYPE_ACTIVE = 1;
    private static final int TYPE_INACTIVE = 0;
    private final List<Item> items;
    /**
     * Radio button of the most recently bound active row. A tap unchecks it before it checks the
     * tapped row.
     */
    private RadioButton selectedButton;

    public RecyclerPopupWindowAdapter(List<Item> items) {
        this.items = items;
    }

    /**
     * Both view types inflate the same layout, so this split only keeps active and inactive rows
     * in separate recycling pools.
     */
    @Override
    public int getItemViewType(int position) {
        Item item = items.get(position);
        return item.isActive() ? TYPE_ACTIVE : TYPE_INACTIVE;
    }

    private OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public RecyclerPopupWindowAdapter.MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        int viewId;
        viewId = R.layout.layout_activities_single_item_grouping;
        View view = LayoutInflater.from(parent.getContext()).inflate(viewId, parent, false);
        return new RecyclerPopupWindowAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerPopupWindowAdapter.MyViewHolder holder,
                                 final int position) {
        Item item = items.get(position);
        Log.e("<><><>", item.getTitle() + " " + item.isActive());
        if (item.isActive()) {
            holder.rbGroupingMenu.setChecked(true);
            selectedButton = holder.rbGroupingMenu;
        } else {
            holder.rbGroupingMenu.setChecked(false);
        }
        // A tap on the radio button is forwarded to the row, so both kinds of tap run the same
        // handler below.
        holder.rbGroupingMenu.setOnClickListener(v -> holder.itemView.performClick());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                if (selectedButton != null) {
                    selectedButton.setChecked(false);
                }
                // A RadioButton checks itself when it is clicked, so after a forwarded click it
                // may already be checked. This guard skips setting it again.
                if (!holder.rbGroupingMenu.isChecked()) {
                    holder.rbGroupingMenu.setChecked(true);
                }
                // The chosen position is not written back into the Item list. The listener gets
                // the position and decides what to do with it.
                onItemClickListener.onItemClick(position);
            }
        });
        holder.tvGroupingMenu.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Caches the row's radio button and title so onBindViewHolder does not look them up on every
     * bind.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton rbGroupingMenu;
        private final TextView tvGroupingMenu;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);
            tvGroupingMenu = itemView.findViewById(R.id.tvGroupingMenu);
            rbGroupingMenu = itemView.findViewById(R.id.rbGroupingMenu);
        }
    }
}
