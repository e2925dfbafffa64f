package com.belralor.lormetra.core.helper.view.recyclerdragdrophalper;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.features.main.MainTabsViewPagerItem;

/**
 * Asked to start dragging a row (its handle was touched), with the row's positions and the menu item it shows,
 * if any.
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder, int fromPosition, int toPosition, MainTabsViewPagerItem.MainTabMenu item);
}
