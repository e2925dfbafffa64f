/*
 * Renders the rows of a PowerMenu tab list and lets group rows fold and unfold their sub tabs in
 * place. Each getView call first marks every item whose key appears in the row's sub tab list as a
 * sub tab, then sets the row's arrow, background, text color and icon tint from the item's group
 * data. Tapping a group row's arrow closes any other open group, then toggles this one through
 * upDownArrow and showHideRow. Collapsing removes the sub tab items from the live item list and
 * parks them in groupsHasshMap under the group key. Expanding rebuilds the list with those items
 * put back right after the group row.
 */
package com.belralor.lormetra.features.main;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.skydoves.powermenu.MenuBaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreTabMenuAdapter extends MenuBaseAdapter<MoreTabMenuItem> {

    /**
     * When true, getView hides each row's icon.
     */
    boolean hideIcon = false;
    /**
     * Starts at -1, is set to 1 when a group arrow is tapped, and goes back to 0 at the end of
     * showHideRow.
     */
    int isGroupArrowClick = -1;
    /**
     * Sub tab items taken out by each group's last collapse, keyed by the group's key; expanding
     * reads the entry but keeps it.
     */
    HashMap<String, ArrayList<MoreTabMenuItem>> groupsHasshMap = new HashMap<>();

    public MoreTabMenuAdapter(){

    }

    public boolean isHideIcon() {
        return hideIcon;
    }

    public void setHideIcon(boolean hideIcon) {
        this.hideIcon = hideIcon;
    }

    public void setOriginalList(List<MoreTabMenuItem> mPowerMenuItems){
    }

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        final Context mContext = viewGroup.getContext();
        CommonActions mCommonActions = new CommonActions(mContext);

        MoreTabMenuViewHolder mv;
        final MoreTabMenuItem menuItem;

        // A freshly inflated row stores its holder in the view tag, so a recycled row gets its
        // views back without another findViewById.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.row_more_tab_menu, null, false);

            mv = new MoreTabMenuViewHolder(view);
            view.setTag(mv);
        } else {
            mv = (MoreTabMenuViewHolder) view.getTag();
        }

        menuItem = (MoreTabMenuItem) getItem(index);

        mv.ivMenu.setImageDrawable(menuItem.getMenuDrawable());

        // This scans the whole item list on every bind, so the sub tab flags are set before the
        // background check below reads them.
        setSubTabBit(menuItem);

        mv.ivarrow.setVisibility(View.VISIBLE);
        // The arrow shows only on rows whose custom tab type is 6, and it points up or down to
        // match the stored expanded flag.
        if (mCommonActions.getCustomTabType(menuItem.getMainTabMenu()) != 6) {
            mv.ivarrow.setVisibility(View.GONE);
        }

        if(menuItem.getMainTabMenu().getGroupTabOrderMenuData().getIsExpanded() == 1) {
            mv.ivarrow.setImageDrawable(mCommonActions.getResourceDrawable(R.drawable.ic_arrow_up));
        } else {
            mv.ivarrow.setImageDrawable(mCommonActions.getResourceDrawable(R.drawable.ic_arrow_down));
        }
        mv.llParent.setBackgroundColor(mCommonActions.getResourceColor(R.color.white));
        // Sub tab rows get the subgroup background unless addRow is 1; the white set just before
        // resets a recycled row.
        if (menuItem.getMainTabMenu().getGroupTabOrderMenuData().getIsSubTab() == 1 && menuItem.getMainTabMenu().getGroupTabOrderMenuData().getAddRow() != 1) {
            mv.llParent.setBackgroundColor(mCommonActions.getResourceColor(R.color.subgroupbg));
        }

        final MoreTabMenuViewHolder arrowHolder = mv;
        // Only group rows react; when opening, the loop below first closes each other open group,
        // using this row's holder for the arrow.
        mv.ivarrow.setOnClickListener((View v) -> {
            if (mCommonActions.getCustomTabType(menuItem.getMainTabMenu()) == 6) {
                isGroupArrowClick = 1;
                // Collapse any expanded group before toggling this one
                if (menuItem.getMainTabMenu().getGroupTabOrderMenuData().getIsExpanded() == 0) {
                    for (int i = 0; i< getItemList().size(); i++) {
                        if(getItemList().get(i).getMainTabMenu().getGroupTabOrderMenuData().getIsExpanded() == 1){
                            upDownArrow(mCommonActions, getItemList().get(i), arrowHolder);
                        }
                    }
                }
                upDownArrow(mCommonActions, menuItem, arrowHolder);
            }
        });

        mv.tvTitle.setText(menuItem.getTitle());
        int mColor = mCommonActions.getResourceColor(R.color.colorCoolGray);
        Drawable wrappedDrawable = menuItem.getMenuDrawable();

        // The group data's selected flag wins, then the base adapter's selected position, and
        // every other row stays cool gray; e.g. index 3 with getSelectedPosition() 3 and
        // isSelected 0 still gets colorPrimaryDark.
        if (menuItem.getMainTabMenu().getGroupTabOrderMenuData().getIsSelected() == 1) {
            mColor = mCommonActions.getResourceColorByAttr(R.attr.colorPrimaryDark);
        } else if (index == getSelectedPosition()) {
            mColor = mCommonActions.getResourceColorByAttr(R.attr.colorPrimaryDark);
        }

        mv.tvTitle.setTextColor(mColor);

        // If tinting throws, the untinted icon set earlier in this method stays on the row.
        try {
            wrappedDrawable.setTint(mColor);
            mv.ivMenu.setImageDrawable(wrappedDrawable);
        } catch (Exception e) {

        }

        if (isHideIcon()) {
            mv.ivMenu.setVisibility(View.GONE);
        }

        // The row is fully filled before the base adapter's getView runs, and that call's result
        // is the view shown.
        return super.getView(index, view, viewGroup);
    }

    /**
     * Decides by the item's current isExpanded: 1 collapses (arrow down, tag notopen), anything
     * else expands (arrow up, tag open).
     */
    private void upDownArrow(CommonActions mCommonActions, MoreTabMenuItem menuItem, MoreTabMenuViewHolder mv) {
        if(menuItem.getMainTabMenu().getGroupTabOrderMenuData().getIsExpanded() == 1) {
            mv.ivarrow.setImageDrawable(mCommonActions.getResourceDrawable(R.drawable.ic_arrow_down));
            mv.ivarrow.setTag("notopen");
            showHideRow(menuItem, 0, mv.ivarrow);
        } else {
            mv.ivarrow.setImageDrawable(mCommonActions.getResourceDrawable(R.drawable.ic_arrow_up));
            mv.ivarrow.setTag("open");
            showHideRow(menuItem, 1, mv.ivarrow);
        }
    }

    /**
     * Only ever sets isSubTab to 1, never back to 0, then asks the list to redraw.
     */
    private void setSubTabBit(MoreTabMenuItem menuItem) {
        ArrayList<String> subTabList = menuItem.getMainTabMenu().getGroupTabOrderMenuData().getSubTabs();
        for (int i = 0; i < getItemList().size(); i++) {
            MoreTabMenuItem item = getItemList().get(i);
            MainTabsViewPagerItem.MainTabMenu mainTabMenu = item.getMainTabMenu();
            if (subTabList.contains(getItemList().get(i).getMainTabMenu().getGroupTabOrderMenuData().getKey())) {
                mainTabMenu.getGroupTabOrderMenuData().setIsSubTab(1);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * i is the target state: 0 collapses, 1 expands, and any other value only touches
     * isGroupArrowClick. For example, with items [G, s1, s2, X] and G's sub tabs s1 and s2,
     * collapsing gives [G, X] and stores [s1, s2] under G's key, and expanding again gives [G, s1,
     * s2, X].
     */
    private void showHideRow(MoreTabMenuItem menuItem, int i, ImageView ivarrow) {
        String id = menuItem.getMainTabMenu().getGroupTabOrderMenuData().getKey();
        ArrayList<MoreTabMenuItem> addedList = new ArrayList<>();
        if (i == 0) {
            // Collapse: remove the group's sub tabs and remember them by group key
            addedList.clear();
            menuItem.getMainTabMenu().getGroupTabOrderMenuData().setIsExpanded(0);
            ArrayList<MoreTabMenuItem> tempItemList = new ArrayList<>();
            ArrayList<MoreTabMenuItem> delItemList = new ArrayList<>();
            ArrayList<String> subTabList = menuItem.getMainTabMenu().getGroupTabOrderMenuData().getSubTabs();
            // The loop walks a copy because removeItem shrinks the live list while it runs.
            tempItemList.addAll(getItemList());
            for (int j = 0; j < tempItemList.size(); j++) {
                MoreTabMenuItem itemSubTab = tempItemList.get(j);
                MainTabsViewPagerItem.MainTabMenu mainTabMenu = itemSubTab.getMainTabMenu();
                if (subTabList.contains(itemSubTab.getMainTabMenu().getGroupTabOrderMenuData().getKey())) {
                    mainTabMenu.getGroupTabOrderMenuData().setIsSubTab(1);
                    delItemList.add(itemSubTab);
                    removeItem(itemSubTab);
                } else {
                    addedList.add(itemSubTab);
                }
            }
            // Only a collapse that removed something replaces the stored list, so collapsing an
            // already folded group keeps the items stored earlier.
            if (delItemList.size() > 0) {
                if (groupsHasshMap.get(id) != null) {
                    groupsHasshMap.put(id, null);
                }
                groupsHasshMap.put(id, delItemList);
            }
            notifyDataSetChanged();
        } else if (i == 1) {
            // Expand: reinsert the stored sub tabs right after the group row
            addedList.clear();
            menuItem.getMainTabMenu().getGroupTabOrderMenuData().setIsExpanded(1);
            ArrayList<MoreTabMenuItem> tempItemList = new ArrayList<>();
            for (int j = 0; j < getItemList().size(); j++) {
                MoreTabMenuItem itemSubTab = getItemList().get(j);
                tempItemList.add(itemSubTab);

                String groupKey = itemSubTab.getMainTabMenu().getGroupTabOrderMenuData().getKey();
                // Group keys are matched here without regard to case, while the collapse step
                // matches sub tab keys exactly.
                if (id.equalsIgnoreCase(groupKey)) {
                    ArrayList<MoreTabMenuItem> groupItems = groupsHasshMap.get(groupKey);
                    if (groupItems != null) {
                        tempItemList.addAll(groupItems);
                    }
                }
            }
            // The whole list is swapped at once instead of inserting items one by one.
            clearItems();
            addItemList(tempItemList);
            addedList.addAll(tempItemList);
        }
        if (isGroupArrowClick == 1) {
            isGroupArrowClick = 0;
        }
    }

    /**
     * Holds a row's views, looked up once per inflate; llParent's id comes from a separate
     * library's R class.
     */
    public static class MoreTabMenuViewHolder extends RecyclerView.ViewHolder {

        ImageView ivMenu;
        TextView tvTitle;
        ImageView ivarrow;
        RelativeLayout llParent;

        MoreTabMenuViewHolder(View view) {
            super(view);
            ivMenu = view.findViewById(R.id.ivMenu);
            tvTitle = view.findViewById(R.id.tvTitle);
            ivarrow = view.findViewById(R.id.ivarrow);
            llParent = view.findViewById(com.lormetra.exceedersattachments.R.id.llParent);
        }
    }
}
