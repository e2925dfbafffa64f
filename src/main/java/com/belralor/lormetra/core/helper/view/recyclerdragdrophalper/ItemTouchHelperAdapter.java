package com.belralor.lormetra.core.helper.view.recyclerdragdrophalper;

/**
 * An adapter whose rows are reordered by dragging: told of each step of a move and of a swiped-away row.
 */
public interface ItemTouchHelperAdapter {

    /** A dragged row passed over another; true when the adapter moved it. */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
