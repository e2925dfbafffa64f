/*
 * Supplies the rows of a PowerMenu popup built from MoreTabMenuItem entries. getView reuses or
 * inflates an option_tab_menu row, fills its icon and title from the item at the index, and sets
 * the divider's visibility. It then tints the icon cool gray, or colorPrimaryDark for the menu's
 * selected position, before passing the row to the base adapter's getView.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard.CreateMeasures;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.DisplayUtils;
import com.belralor.lormetra.features.main.MoreTabMenuItem;
import com.skydoves.powermenu.MenuBaseAdapter;

public class OptionMenuAdapter extends MenuBaseAdapter<MoreTabMenuItem> {

    @Override public View getView(int index, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        CommonActions ca = new CommonActions(context);
        if (view == null) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.option_tab_menu, viewGroup, false);
        }
        MoreTabMenuItem powerMenuItem = (MoreTabMenuItem) getItem(index);
        LinearLayout llParent =(LinearLayout) view.findViewById(com.lormetra.exceedersattachments.R.id.llParent);
        View divider = view.findViewById(R.id.tvDivider);

        // padding value is computed but not applied to any item
        DisplayUtils.dpToPx(context, 15);
        getItemList().size();

        ImageView imageViewIcon =(ImageView) view.findViewById(R.id.imageViewIcon);
        imageViewIcon.setImageDrawable(powerMenuItem.getMenuDrawable());

        TextView textViewTitle=(TextView) view.findViewById(R.id.textViewTitle);
        textViewTitle.setText(powerMenuItem.getTitle());
        int defaultBtnColor = ca.getResourceColor(R.color.colorCoolGray);
        // Both states are set on each call because a recycled row may still show the previous
        // item's divider; INVISIBLE keeps the divider's space, so rows keep one height.
        if (powerMenuItem.isHasDivider()){
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.INVISIBLE);
        }
        Drawable graphic = powerMenuItem.getMenuDrawable();
        Drawable drawable = graphic;

        // The color is reset to cool gray on every call, so a recycled row that was once selected
        // loses its highlight; with selected position 2, row 2 gets colorPrimaryDark and rows 0, 1
        // and 3 get cool gray.
        if (index == getSelectedPosition()) { // selected item text/icon color
            defaultBtnColor = ca.getResourceColorByAttr(R.attr.colorPrimaryDark);
        }
        try {
            // The tint is set on the same Drawable object the item returned, since drawable and
            // graphic are one reference.
            drawable.setTint(defaultBtnColor);
            imageViewIcon.setImageDrawable(drawable);
        }catch (Exception e){
        }
        return super.getView(index, view, viewGroup);
    }
}
