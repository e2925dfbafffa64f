/*
 * Handles drops while menu rows are dragged between the utilities and navigation lists. It moves
 * the dropped item out of the list that holds it and into the list or row it lands on. On
 * ACTION_DROP it works out the target RecyclerView and insert index from the view that got the
 * event, and applies a few refusal rules. It then removes the item from the owner adapter, inserts
 * it into the target adapter, reports both adapters and indices to the Listener, and toggles the
 * empty-state labels. isDropped ties together the events of one drag and feeds the visibility step
 * at the end.
 */
package com.belralor.lormetra.features.main.menucustomization.tworecyclers;

import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem.MainTabMenu;

import java.util.ArrayList;

public class DragListener implements View.OnDragListener
{
    /**
     * Set once this instance completes a drop and cleared when the next drag starts. Until then,
     * this instance makes the dragged view visible again at the end of onDrag.
     */
    private boolean isDropped = false;
    /**
     * Called after every completed move, so it must be non-null whenever a drop can arrive.
     */
    private Listener listener;
    /**
     * Handed to CommonObjects.isAddAsSubTab and used through getCustomTabType when checking the
     * sub-tab rule.
     */
    CommonActions ca;

    DragListener(Listener listener, CommonActions ca)
    {
        this.listener = listener;
        this.ca = ca;
    }

    @Override
    public boolean onDrag(View v, DragEvent event)
    {
        if (event.getAction() == DragEvent.ACTION_DRAG_STARTED) {
            isDropped = false;
        }
        if (event.getAction() == DragEvent.ACTION_DROP) {
            View draggedView = (View) event.getLocalState();

            // Only a drop on a row (llparentlayut), on either list, or on either empty-list label
            // is handled; any other view ignores the drop and still returns true.
            switch (v.getId()) {
                case R.id.llparentlayut:
                case R.id.rvutilities:
                case R.id.tvEmptyListUtilities:
                case R.id.rvnavigation:
                case R.id.tvEmptyListNavigation:
                    RecyclerView containerv = null;
                    int position = -1;

                    // A row gives its parent list, and its Integer tag becomes the insert index; a
                    // list or its empty label gives that list found from the root view, with
                    // position -1 meaning append.
                    switch (v.getId()) {
                        case R.id.rvutilities:
                        case R.id.tvEmptyListUtilities:
                            containerv = v.getRootView().findViewById(R.id.rvutilities);
                            break;
                        case R.id.rvnavigation:
                        case R.id.tvEmptyListNavigation:
                            containerv = v.getRootView().findViewById(R.id.rvnavigation);
                            break;
                        default:
                            containerv = (RecyclerView) v.getParent();
                            position = (int) v.getTag();
                            break;
                    }

                    // With no local state there is nothing to move, so the drop is accepted
                    // without change.
                    if (draggedView == null) {
                        return true;
                    }

                    RecyclerView owner = (RecyclerView) draggedView.getParent();

                    ListAdapter containerAdapter = (ListAdapter) containerv.getAdapter();
                    ListAdapter ownerAdapter = (ListAdapter) owner.getAdapter();

                    int draggedPosition = (int) draggedView.getTag();
                    int ownerId = owner.getId();

                    // Counts only top-level entries of the target list, those whose getIsSubTab()
                    // is not 1, so sub-tabs don't count toward the cap below.
                    int count = 0;
                    for (int i = 0; i < containerAdapter.getList().size(); i++) {
                        if (containerAdapter.getList().get(i).getGroupTabOrderMenuData().getIsSubTab() != 1) {
                            count++;
                        }
                    }
                    // Both branches put the same cap on any drop into the utilities list. With 6
                    // or more top-level entries, the drop goes on only if isAddAsSubTab accepts
                    // it. For example, 6 top-level items and a drop that isAddAsSubTab rejects
                    // returns false, which refuses the drop and skips the visibility step below
                    // for this event.
                    if (containerAdapter != null && ownerAdapter != null && containerAdapter.isUtilities && ownerAdapter.isUtilities) {
                        if (count >= 6 && !CommonObjects.isAddAsSubTab(position, containerAdapter.getList(), ca, false)) {
                            return false;
                        }
                    } else if (containerAdapter != null && containerAdapter.isUtilities) {
                        if (count >= 6 && !CommonObjects.isAddAsSubTab(position, containerAdapter.getList(), ca, false)) {
                            return false;
                        }
                    }


                    // An item whose custom tab type is 6 may not be added as a sub-tab.
                    if ((containerAdapter != null && ownerAdapter != null
                            && CommonObjects.isAddAsSubTab(position, containerAdapter.getList(), ca, false))
                            && ca.getCustomTabType(ownerAdapter.getList().get(draggedPosition)) == 6) {
                        return false;
                    }

                    ArrayList<MainTabMenu> hList = containerAdapter.getList();
                    MainTabMenu draggedItem = ownerAdapter.getList().get(draggedPosition);

                    // Rows holding CHAT, LANGUAGE or PROFILE never take a drop; appends with
                    // position -1 skip this check.
                    if (position != -1 && (hList.get(position).getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT
                            || hList.get(position).getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE
                            || hList.get(position).getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE)) {
                        return false;
                    }


                    // The item leaves the owner list before it is inserted, and draggedPosition
                    // passed to onDrop is still its index from before the removal.
                    ArrayList<MainTabMenu> source = ownerAdapter.getList();
                    source.remove(draggedPosition);
                    ownerAdapter.updateList(source);
                    ownerAdapter.notifyDataSetChanged();

                    if (position >= 0) {
                        hList.add(position, draggedItem);
                    } else {
                        hList.add(draggedItem);
                    }
                    containerAdapter.updateList(hList);
                    containerAdapter.notifyDataSetChanged();

                    listener.onDrop(draggedPosition, position, containerAdapter, ownerAdapter);
                    // Set only after the move, so every refusal above leaves it false and the
                    // dragged row is shown again by the step below.
                    isDropped = true;

                    // The owner list may have just become empty, and a drop on an empty label
                    // means that list now holds an item.
                    if (ownerId == R.id.rvnavigation && ownerAdapter.getItemCount() < 1) {
                        listener.setEmptyListNavigation(true);
                    }
                    if (v.getId() == R.id.tvEmptyListNavigation) {
                        listener.setEmptyListNavigation(false);
                    }
                    if (ownerId == R.id.rvutilities && ownerAdapter.getItemCount() < 1) {
                        listener.setEmptyListUtilities(true);
                    }
                    if (v.getId() == R.id.tvEmptyListUtilities) {
                        listener.setEmptyListUtilities(false);
                    }

                    break;

                default:
                    break;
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
