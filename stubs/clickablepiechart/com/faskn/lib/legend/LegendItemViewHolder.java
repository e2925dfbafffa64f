// Stands in for ClickablePieChart's LegendItemViewHolder: one legend row, bound to a slice.
package com.faskn.lib.legend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.faskn.lib.Slice;

public class LegendItemViewHolder extends RecyclerView.ViewHolder {
    private Slice boundItem;

    public LegendItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Shows slice in the row; the default row is a text in the slice's colour. */
    public void bind(Slice slice) {
        setBoundItem(slice);
        if (itemView instanceof TextView) {
            ((TextView) itemView).setText(slice.getName());
            ((TextView) itemView).setTextColor(ContextCompat.getColor(itemView.getContext(), slice.getColor()));
        }
    }

    public void setBoundItem(Slice slice) {
        boundItem = slice;
    }

    public Slice getBoundItem() {
        return boundItem;
    }
}
