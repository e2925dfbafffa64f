/*
 * Feeds an expandable list where each group is a string key and its children are the menu list of
 * the CustomMoreTabMenuItem stored under that key in the map given to the constructor.
 * setCommonActionObj must be called before setOriginalArrayList. setOriginalArrayList keeps one
 * menu item per key, sorts them through CommonActions and rewrites the key list to match.
 * getGroupView reads that sorted list by position, so it needs setOriginalArrayList to have run
 * first, while the child methods look up the map by key. Group and child rows inflate the same
 * layout and reuse it through a view holder kept in the view's tag.
 */
package com.belralor.lormetra.features.main.bottomsheet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.features.main.CustomMoreTabMenuItem;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.MoreTabMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CustomExpandableRecycler extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Holds the caller's own list object, so when setOriginalArrayList clears and refills it in
     * place, the caller sees the new order too.
     */
    private final List<String> expandableListKeys;
    private final HashMap<String, CustomMoreTabMenuItem> expandableListDetail;
    CommonActions ca;
    /**
     * Sorted group items, lined up by index with expandableListKeys after setOriginalArrayList;
     * null until that call.
     */
    private ArrayList<MoreTabMenuItem> moreTabs;

    public CustomExpandableRecycler(Context context, ArrayList<String> expandableListKeys, HashMap<String, CustomMoreTabMenuItem> expandableListDetail) {
        this.context = context;
        this.expandableListKeys = expandableListKeys;
        this.expandableListDetail = expandableListDetail;
    }

    /**
     * For each key in its current order, takes the first item whose group key equals it ignoring
     * case, so keys with no item are dropped and extra items are ignored. For keys [Home, news]
     * and items keyed home, News, Extra, the list becomes [home, News] before sorting, and
     * afterwards the keys read home and News.
     */
    public void setOriginalArrayList(ArrayList<MoreTabMenuItem> moreTabMenuItems){
            ArrayList<MoreTabMenuItem> tempArrayList = new ArrayList<>();
            for(int i =0;i<expandableListKeys.size();i++){
                String getKey = (String) getGroup(i);
                for(int j=0;j<moreTabMenuItems.size();j++){
                    if(moreTabMenuItems.get(j).getMainTabMenu().getGroupTabOrderMenuData().getKey().equalsIgnoreCase(getKey)){
                        tempArrayList.add(moreTabMenuItems.get(j));
                        break;
                    }
                }
            }

            // Needs ca from setCommonActionObj; the final order comes from CommonActions, not from
            // the key list.
            moreTabs = ca.sortMoreTabMenuItemArrayListOrder(tempArrayList);
            ArrayList<String> sortKeys = new ArrayList<>();
            for(int i=0;i<moreTabs.size();i++){
                sortKeys.add(moreTabs.get(i).getMainTabMenu().getGroupTabOrderMenuData().getKey());
            }
            // The keys are replaced even when nothing matched, so they stay the same length as
            // moreTabs. They take the item's own spelling. The map lookups in getChild and
            // getChildrenCount are case-sensitive, so the map must use that same spelling.
            expandableListKeys.clear();
            expandableListKeys.addAll(sortKeys);
    }
    public void setCommonActionObj(CommonActions commonActionObj){
        this.ca = commonActionObj;
    }

    public void setParentMainTabMenu(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        // Looks up the group's map entry by exact key; a key with no entry makes requireNonNull
        // throw a NullPointerException rather than return null.
        return Objects.requireNonNull(this.expandableListDetail.get(this.expandableListKeys.get(listPosition)))
                .getMoreTabMenuList().get(expandedListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Child ids are only positions within the group; hasStableIds returns false, so the list
        // does not rely on them staying tied to an item.
        return expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, final int expandedListPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final MoreTabMenuItem mainTabMenu = (MoreTabMenuItem) getChild(listPosition, expandedListPosition);

        MoreTabMenuViewHolder holder;
        // A newly inflated row stores its holder in the tag, so a recycled convertView skips the
        // findViewById lookups.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.row_more_tab_menu, null);
            holder = new MoreTabMenuViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MoreTabMenuViewHolder) convertView.getTag();
        }

        // Child rows hide the arrow and title and show only the subtitle; the icon is INVISIBLE
        // rather than GONE, so its space in the row is kept.
        holder.ivarrow.setVisibility(View.GONE);
        holder.ivMenu.setImageDrawable(mainTabMenu.getMenuDrawable());
        holder.ivMenu.setVisibility(View.INVISIBLE);

        holder.tvTitle.setText(mainTabMenu.getMainTabMenu().getGroupTabOrderMenuData().getName());
        holder.tvTitle.setVisibility(View.GONE);

        holder.tvSubTitle.setVisibility(View.VISIBLE);
        holder.tvSubTitle.setText(mainTabMenu.getMainTabMenu().getGroupTabOrderMenuData().getName());

        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        // Same exact-key lookup as getChild, with the same NullPointerException when the key has
        // no map entry.
        return Objects.requireNonNull(this.expandableListDetail.get(this.expandableListKeys.get(listPosition)))
                .getMoreTabMenuList().size();
    }

    @Override
    public Object getGroup(int listPosition) {
        return this.expandableListKeys.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return this.expandableListKeys.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reads moreTabs by position, which holds one item per key, so this index matches
        // getGroupCount only after setOriginalArrayList has run.
        MoreTabMenuItem mainTabMenu = moreTabs.get(listPosition);
        MoreTabMenuViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.row_more_tab_menu, null);
            holder = new MoreTabMenuViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MoreTabMenuViewHolder) convertView.getTag();
        }

        if(mainTabMenu !=null) {
            holder.ivMenu.setImageDrawable(mainTabMenu.getMenuDrawable());
            holder.tvTitle.setText(mainTabMenu.getMainTabMenu().getGroupTabOrderMenuData().getName());
            holder.tvSubTitle.setText(mainTabMenu.getMainTabMenu().getGroupTabOrderMenuData().getName());
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvSubTitle.setVisibility(View.GONE);
            // The arrow image is set once per view and marked with a tag, so later binds of the
            // same recycled view only toggle its visibility. The arrow shows only when the group
            // has sub tabs.
            if (mainTabMenu.getMainTabMenu().getGroupTabOrderMenuData().getSubTabs().size() >0) {
                if(holder.ivarrow.getTag()==null) {
                    holder.ivarrow.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_arrow_down));
                    holder.ivarrow.setTag(true);
                }
                holder.ivarrow.setVisibility(View.VISIBLE);
            }else {
                holder.ivarrow.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Resets both texts and the icon to gray first, so a reused holder drops any earlier
     * highlight. A selectedPosition of -1 means nothing is selected. Otherwise only the row whose
     * itemPosition equals selectedPosition (for example 2 and 2) takes colorPrimaryDark.
     */
    private void setSelectedTintColor(CustomExpandableRecycler.MoreTabMenuViewHolder holder, int itemPosition, int selectedPosition) {
        int defaultTint = ca.getResourceColor(R.color.basicgray);

        holder.tvTitle.setTextColor(defaultTint);
        holder.tvSubTitle.setTextColor(defaultTint);
        ImageViewCompat.setImageTintList(holder.ivMenu, ColorStateList.valueOf(defaultTint));

        if (selectedPosition == -1)
            return;
        if (selectedPosition == itemPosition) {
            int selectedTint = ca.getResourceColorByAttr(R.attr.colorPrimaryDark);

            holder.tvTitle.setTextColor(selectedTint);
            holder.tvSubTitle.setTextColor(selectedTint);
            ImageViewCompat.setImageTintList(holder.ivMenu, ColorStateList.valueOf(selectedTint));
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    public void setSelectedGroupPosition(int parentPosition) {
    }

    public void setSelectedChildPosition(int childPosition) {
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        // Returning true lets the list deliver clicks on every child row.
        return true;
    }

    /**
     * Holds the row_more_tab_menu views shared by group and child rows. It extends
     * RecyclerView.ViewHolder even though an expandable list adapter uses it, reading it back from
     * the view tag.
     */
    public static class MoreTabMenuViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMenu;
        TextView tvTitle;
        TextView tvSubTitle;
        ImageView ivarrow;
        RelativeLayout llParent;

        MoreTabMenuViewHolder(View itemView) {
            super(itemView);
            ivMenu = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSubTitle = itemView.findViewById(R.id.tvSubTitle);
            ivarrow = itemView.findViewById(R.id.ivarrow);
            llParent = itemView.findViewById(com.lormetra.exceedersattachments.R.id.llParent);
        }
    }
}
