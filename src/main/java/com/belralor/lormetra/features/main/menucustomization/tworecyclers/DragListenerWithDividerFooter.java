/*
 * Handles drops that move items within the footer list backed by ListAdapterWithDividerFooter. On
 * ACTION_DROP it takes the insert index from the receiving row's tag. It refuses drops that don't
 * land on a row and drops that would add a footer tab of type 6 as a sub-tab. It then moves the
 * item from the owner adapter to the target adapter and reports it through onDropFooter. isDropped
 * is cleared when a drag starts and set after a move, and the visibility step at the end reads it.
 */
package com.belralor.lormetra.features.main.menucustomization.tworecyclers;

import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem.MainTabMenu;

import java.util.ArrayList;

public class DragListenerWithDividerFooter implements View.OnDragListener
{
    private boolean isDropped = false;
    /**
     * Called after every completed move, so it must be non-null whenever a drop can arrive.
     */
    private ListenerWithDividerFooter listenerFooter;
    CommonActions ca;

    DragListenerWithDividerFooter(ListenerWithDividerFooter listenerFooter, CommonActions ca)
    {
        this.listenerFooter = listenerFooter;
        this.ca = ca;
    }

    @Override
    public boolean onDrag(View v, DragEvent event)
    {
        if (event.getAction() == DragEvent.ACTION_DRAG_STARTED)
        {
            isDropped = false;
        }

        if (event.getAction() == DragEvent.ACTION_DROP)
        {
            // Any exception here refuses the drop. isDropped is only set once the move completes.
            try {
                View draggedView = (View) event.getLocalState();
                RecyclerView owner, c;
                ListAdapterWithDividerFooter hListAdapter, ownerAdapter;
                ArrayList<MainTabMenu> hList, source;

                // Only a footer row (llparentlayut) or the footer list itself is handled; any
                // other view ignores the drop and returns true.
                switch (v.getId()) {
                    case R.id.llparentlayut:
                    case R.id.rvfooter:

                        int position = -1;
                        // A row gives its parent list and its Integer tag as the insert index; the
                        // footer list itself leaves position at -1.
                        switch (v.getId()) {
                            case R.id.rvfooter:
                                c = v.getRootView().findViewById(R.id.rvfooter);
                                break;
                            default:
                                c = (RecyclerView) v.getParent();
                                position = (int) v.getTag();
                                break;
                        }

                        // With no local state there is nothing to move, so the drop is accepted
                        // without change.
                        if (draggedView == null) {
                            return true;
                        }

                        owner = (RecyclerView) draggedView.getParent();
                        hListAdapter = (ListAdapterWithDividerFooter) c.getAdapter();
                        ownerAdapter = (ListAdapterWithDividerFooter) owner.getAdapter();
                        // Index of the dragged row in its owner list, read from its Integer tag.
                        int draggedPosition = (int) draggedView.getTag();

                        // Drops on the footer list itself are refused, so only a drop onto a row
                        // can move anything.
                        if (position == -1) {
                            return false;
                        }

                        // Uses getFooterTabType and passes true to isAddAsSubTab, where the two
                        // other listeners pass false; a footer item of type 6 may not become a
                        // sub-tab.
                        if (hListAdapter != null && ownerAdapter != null
                                && (CommonObjects.isAddAsSubTab(position, hListAdapter.getList(), ca, true))
                                && (ca.getFooterTabType(ownerAdapter.getList().get(draggedPosition)) == 6)) {
                            return false;
                        }
                        hList = hListAdapter.getList();
                        MainTabMenu draggedItem = ownerAdapter.getList().get(draggedPosition);

                        // The item leaves the owner list before it is inserted, and
                        // draggedPosition passed to onDropFooter is still its index from before
                        // the removal.
                        source = ownerAdapter.getList();
                        source.remove(draggedPosition);

                        ownerAdapter.updateList(source);
                        ownerAdapter.notifyDataSetChanged();

                        if (position >= 0) {
                            hList.add(position, draggedItem);
                        } else {
                            hList.add(draggedItem);
                        }
                        hListAdapter.updateList(hList);
                        hListAdapter.notifyDataSetChanged();
                        listenerFooter.onDropFooter(draggedPosition, position, hListAdapter, ownerAdapter);
                        // Set only after the move, so a refused drop or a caught exception leaves
                        // the dragged row to be shown again.
                        isDropped = true;

                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                return false;
            }
        }

        // Until this instance has handled a drop in the current drag, every drag event makes the
        // dragged row visible again.
        if (!isDropped && event.getLocalState() != null )
        {
            ((View) (event.getLocalState())).setVisibility(View.VISIBLE);
        }

        return true;
    }
}
