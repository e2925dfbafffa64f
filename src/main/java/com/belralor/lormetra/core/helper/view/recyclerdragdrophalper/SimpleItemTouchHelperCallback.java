package com.belralor.lormetra.core.helper.view.recyclerdragdrophalper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Drags rows up and down (no swiping; a drag starts from the row's handle, not a long press) and hands each
 * move to the adapter of the list the row is in: the one given first, or one added with addTargetAdapter.
 * The row is told when it is picked up and let go. Rows at an index given to addTargetIndexNotToMove
 * are neither dragged nor dropped onto.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter adapter;
    private final List<ItemTouchHelperAdapter> targetAdapters = new ArrayList<>();
    private final Set<Integer> indexesNotToMove = new HashSet<>();

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    /** Another list's adapter whose rows this callback moves too. */
    public void addTargetAdapter(ItemTouchHelperAdapter targetAdapter) {
        if (!targetAdapters.contains(targetAdapter)) targetAdapters.add(targetAdapter);
    }

    /** A row index that stays in place: it can't be dragged, and no row is dropped on it. */
    public void addTargetIndexNotToMove(int index) {
        indexesNotToMove.add(index);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (indexesNotToMove.contains(viewHolder.getAdapterPosition())) return makeMovementFlags(0, 0);
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        if (source.getItemViewType() != target.getItemViewType()) return false;
        if (indexesNotToMove.contains(target.getAdapterPosition())) return false;
        return adapterOf(recyclerView).onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
    }

    private ItemTouchHelperAdapter adapterOf(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> shown = recyclerView.getAdapter();
        for (ItemTouchHelperAdapter target : targetAdapters) if (target == shown) return target;
        return adapter;
    }
}
