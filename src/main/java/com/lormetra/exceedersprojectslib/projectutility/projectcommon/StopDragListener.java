package com.lormetra.exceedersprojectslib.projectutility.projectcommon;

/**
 * Told where a dragged row was dropped.
 */
public interface StopDragListener {
    void requestDrop(int fromPosition, int toPosition);
}
