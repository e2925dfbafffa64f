package com.belralor.lormetra.features.main.menucustomization.classes;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.features.main.MainTabsViewPagerItem;

/**
 * An {@link ItemTouchHelper} whose drags start from a handle: the screen passes, with the dragged
 * holder, where the drag started (section and row, or start and end position) and the tab it
 * carries, which the callback reads back while the drag runs.
 */
public class ItemTouchHelperForDragging extends ItemTouchHelper {

    private int dragStartSection = RecyclerView.NO_POSITION;
    private int dragStartRow = RecyclerView.NO_POSITION;
    private MainTabsViewPagerItem.MainTabMenu dragItem;

    public ItemTouchHelperForDragging(@NonNull Callback callback) {
        super(callback);
    }

    public void startDrag(@NonNull RecyclerView.ViewHolder viewHolder, int section, int row, MainTabsViewPagerItem.MainTabMenu item) {
        dragStartSection = section;
        dragStartRow = row;
        dragItem = item;
        startDrag(viewHolder);
    }

    public int getDragStartSection() {
        return dragStartSection;
    }

    public int getDragStartRow() {
        return dragStartRow;
    }

    public MainTabsViewPagerItem.MainTabMenu getDragItem() {
        return dragItem;
    }
}
