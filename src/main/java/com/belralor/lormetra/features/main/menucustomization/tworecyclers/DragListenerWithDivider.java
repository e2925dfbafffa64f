/*
 * Handles drops for the divider variant of the menu editor, moving a dragged item within or
 * between the utilities and navigation lists backed by ListAdapterWithDivider. On ACTION_DROP it
 * finds the target list and row index from the receiving view. It then runs a chain of refusal
 * rules keyed on the isUtilities flags, tab types and icon-only utility flags. After that it moves
 * the item from the owner adapter to the target adapter and reports to ListenerWithDivider. Only
 * drops onto a row can complete. isDropped is cleared when a drag starts and set after a move, and
 * the visibility step at the end reads it.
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

public class DragListenerWithDivider implements View.OnDragListener
{
    /**
     * While false, the step at the end of onDrag makes the dragged row visible again on each
     * event.
     */
    private boolean isDropped = false;
    private ListenerWithDivider listener;
    /**
     * Handed to CommonObjects.isAddAsSubTab and used through getCustomTabType for the sub-tab
     * rule.
     */
    CommonActions ca;

    DragListenerWithDivider(ListenerWithDivider listener, CommonActions ca)
    {
        this.listener = listener;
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
            // Any exception here refuses the drop, such as a bad cast, an index out of range or a
            // missing tag. isDropped is only set once the move completes.
            try {
                View draggedView = (View) event.getLocalState();
                RecyclerView owner, c;
                ListAdapterWithDivider hListAdapter, ownerAdapter;
                ArrayList<MainTabMenu> hList, source;

                switch (v.getId()) {
                    case R.id.llparentlayut:
                    case R.id.rvutilities:
                    case R.id.tvEmptyListUtilities:
                    case R.id.rvnavigation:
                    case R.id.tvEmptyListNavigation:

                        int position = -1;
                        // A row gives its parent list and its Integer tag as the drop index; a
                        // list or its empty label gives that list with position left at -1.
                        switch (v.getId()) {
                            case R.id.rvutilities:
                            case R.id.tvEmptyListUtilities:
                                c = v.getRootView().findViewById(R.id.rvutilities);
                                break;
                            case R.id.rvnavigation:
                            case R.id.tvEmptyListNavigation:
                                c = v.getRootView().findViewById(R.id.rvnavigation);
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
                        hListAdapter = (ListAdapterWithDivider) c.getAdapter();
                        ownerAdapter = (ListAdapterWithDivider) owner.getAdapter();
                        // Index of the dragged row in its owner list, read from its Integer tag.
                        int draggedPosition = (int) draggedView.getTag();
                        int ownerId = owner.getId();

                        // When neither adapter is utilities, the drop is refused in two cases: the
                        // owner list's entry at the drop index is CHAT, PROFILE or SOCIALMEDIA, or
                        // the target list's entry at the dragged index is PROFILE, CHAT or
                        // SOCIALMEDIA. With position -1 the lookup throws and the catch refuses
                        // the drop.
                        if (hListAdapter != null && ownerAdapter != null
                                && !hListAdapter.isUtilities
                                && !ownerAdapter.isUtilities) {
                            if (ownerAdapter.getList().get(position).getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT
                                    || ownerAdapter.getList().get(position).getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE
                                    || ownerAdapter.getList().get(position).getMainTabType() == MainTabsViewPagerItem.MainTabType.SOCIALMEDIA
                                    || hListAdapter.getList().get(draggedPosition).getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE
                                    || hListAdapter.getList().get(draggedPosition).getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT) {
                                return false;
                            } else if (hListAdapter.getList().get(draggedPosition).getMainTabType() == MainTabsViewPagerItem.MainTabType.SOCIALMEDIA) {
                                return false;
                            }
                        }
                        for (int i = 0; i < hListAdapter.getList().size(); i++) {
                            hListAdapter.getList().get(i).getGroupTabOrderMenuData().getIsSubTab();
                        }
                        // Drops on a list or on an empty-list label leave position at -1 and are
                        // refused here, so only drops onto a row go further.
                        if (position == -1) {
                            return false;
                        }

                        // A move from the navigation side to the utilities side, or back, is
                        // refused. So is adding an item of custom tab type 6 as a sub-tab.
                        if (hListAdapter != null && ownerAdapter != null
                                && hListAdapter.isUtilities && !ownerAdapter.isUtilities) {
                            return false;
                        } else if (hListAdapter != null && ownerAdapter != null
                                && !hListAdapter.isUtilities && ownerAdapter.isUtilities) {
                            return false;
                        } else if ((hListAdapter != null && ownerAdapter != null
                                && CommonObjects.isAddAsSubTab(position, hListAdapter.getList(), ca, false))
                                && (ca.getCustomTabType(ownerAdapter.getList().get(draggedPosition)) == 6)) {
                            return false;
                        }
                        hList = hListAdapter.getList();
                        MainTabMenu draggedItem = ownerAdapter.getList().get(draggedPosition);

                        // The tab-type rules form one else-if chain where the first match decides.
                        // The two empty branches let SOCIALMEDIA or PROFILE through when the
                        // target row is not an icon-only utility but the target list's entry at
                        // the dragged index is. Example: SOCIALMEDIA dragged from index 0 onto row
                        // 3 passes the first test. If the icon-only branch doesn't match, the CHAT
                        // rule is skipped because it needs draggedPosition != 0, and the move goes
                        // ahead. The same drop onto row 2 is refused.
                        if (draggedPosition == 0 && draggedItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.SOCIALMEDIA && position != 3) {
                            return false;
                        } else if (draggedItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.SOCIALMEDIA
                                && !hList.get(position).getGroupTabOrderMenuData().isIconOnlyUtility()
                                && hList.get(draggedPosition).getGroupTabOrderMenuData().isIconOnlyUtility()) {
                            // allowed without the remaining checks
                        } else if (draggedItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE
                                && !hList.get(position).getGroupTabOrderMenuData().isIconOnlyUtility()
                                && hList.get(draggedPosition).getGroupTabOrderMenuData().isIconOnlyUtility()) {
                            // allowed without the remaining checks
                        } else if (draggedItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE
                                && hList.get(position).getMainTabType() != MainTabsViewPagerItem.MainTabType.LANGUAGE) {
                            // PROFILE not let through above may only be dropped onto a LANGUAGE
                            // row.
                            return false;
                        } else if (draggedPosition != 0 && draggedItem.getMainTabType() == MainTabsViewPagerItem.MainTabType.SOCIALMEDIA
                                && hList.get(position).getMainTabType() != MainTabsViewPagerItem.MainTabType.CHAT) {
                            // SOCIALMEDIA dragged from any index other than 0 may only land on a
                            // CHAT row.
                            return false;
                        } else if (hList.get(position).getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT
                                && hList.get(position).getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE) {
                            return false;
                        }
                        // The item leaves the owner list before it is inserted, and
                        // draggedPosition passed to onDrop is still its index from before the
                        // removal.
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

                        listener.onDrop(draggedPosition, position, hListAdapter, ownerAdapter);
                        // Set only after the move, so every refusal or caught exception leaves the
                        // dragged row to be shown again.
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
