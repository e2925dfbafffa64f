/*
 * Builds each menu row in code as a horizontal layout with an icon view and a title view, creating
 * it only when no row is given for reuse, then fills both from the item at that index.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.menu;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormetra.exceedersprojectslib.projectutility.projectdata.menu.IconPowerMenuItem;
import com.skydoves.powermenu.MenuBaseAdapter;

/**
 * Rows of a pop-up menu, each an icon beside its title.
 */
public class IconMenuAdapter extends MenuBaseAdapter<IconPowerMenuItem> {

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        final Context context = viewGroup.getContext();
        // Padding unit of 12dp in pixels; on a screen of density 2.0 it is 24, giving a 48-pixel
        // square icon and 48 pixels of right padding.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        if (view == null) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad * 2, pad);
            ImageView icon = new ImageView(context);
            row.addView(icon, new LinearLayout.LayoutParams(pad * 2, pad * 2));
            TextView title = new TextView(context);
            title.setPadding(pad, 0, 0, 0);
            row.addView(title);
            view = row;
        }
        IconPowerMenuItem item = (IconPowerMenuItem) getItem(index);
        // Reads children by position, so a reused view must be a row built above, icon first and
        // title second.
        LinearLayout row = (LinearLayout) view;
        ((ImageView) row.getChildAt(0)).setImageDrawable(item.getIcon());
        ((TextView) row.getChildAt(1)).setText(item.getTitle());
        return super.getView(index, view, viewGroup);
    }
}
