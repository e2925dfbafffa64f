/*
 * Forwards ItemTouchHelper drag and swipe events to an ItemTouchHelperInterface, tagging each move
 * with the list type given at construction so one listener can tell lists apart.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drags the rows of a create-project list ("stage", "platform") and tells the listener of each move.
 */
public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    private final ItemTouchHelperInterface listener;
    private final String type;

    public RecyclerItemTouchHelper(ItemTouchHelperInterface listener, int dragDirs, int swipeDirs, String type) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
        this.type = type;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        listener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition(), type);
        // Returning true accepts every move; the data changes only if the listener reorders it.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Swipes only arrive when swipeDirs is non-zero; the direction is not passed on.
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }
}
