/*
 * Fills each power-menu row with the item's icon and title from the row_power_menu layout, then
 * lets MenuBaseAdapter finish the row.
 */
package com.belralor.lormetra.features.others;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.powermenuextention.IconPowerMenuItem;
import com.skydoves.powermenu.MenuBaseAdapter;

public class LongPressIconPowerMenuAdapter extends MenuBaseAdapter<IconPowerMenuItem> {

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // Recycled rows are reused, and a new row is inflated only when none is supplied.
        // Inflating with attachToRoot false lets the list attach the row itself.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_power_menu, viewGroup, false);
        }

        IconPowerMenuItem item = (IconPowerMenuItem) getItem(index);
        ((ImageView) view.findViewById(R.id.ivPowerMenuItemIcon)).setImageDrawable(item.getIcon());
        ((TextView) view.findViewById(R.id.tvPowerMenuItemTitle)).setText(item.getTitle());
        // The populated row is passed up so the base adapter can apply its own handling before it
        // is returned.
        return super.getView(index, view, viewGroup);
    }
}
