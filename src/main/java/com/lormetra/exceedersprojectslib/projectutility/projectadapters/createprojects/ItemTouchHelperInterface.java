package com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects;

/**
 * Told that a row of the list named by position ("stage", "platform") moved, or was swiped.
 */
public interface ItemTouchHelperInterface {
    void onItemMove(int fromPosition, int toPosition, String position);

    void onItemSwiped(int position);
}
