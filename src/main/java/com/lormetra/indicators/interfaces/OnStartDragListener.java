package com.lormetra.indicators.interfaces;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told by a list row's drag handle that the user started dragging that row.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
