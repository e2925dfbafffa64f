/*
 * Renders each row of a PowerMenu popup from a MoreTabMenuItem, showing its icon, its title and an
 * optional divider, and tints the icon to mark the selected position. Each getView call reuses the
 * row view it is given when there is one, fills that view from the item at the index, and returns
 * what the base adapter's getView gives for the filled view.
 */
package com.lormetra.indicators.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lormetra.indicators.R;
import com.lormetra.indicators.data.models.MoreTabMenuItem;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.skydoves.powermenu.MenuBaseAdapter;

public class OptionMenuAdapter extends MenuBaseAdapter<MoreTabMenuItem> {

    @Override
    public View getView(int index, View view, ViewGroup parent) {
        Context context = parent.getContext();
        // A row view is inflated only when no recycled view is passed in, so a reused row is
        // simply refilled.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.option_tab_menu, parent, false);
        }

        final MoreTabMenuItem item = (MoreTabMenuItem) getItem(index);
        LinearLayout llParent = view.findViewById(R.id.llParent);
        View divider = view.findViewById(R.id.tvDivider);

        IndicatorKTXKt.dpToPx(15);
        getItemList().size();

        ImageView iv = view.findViewById(R.id.ivMenu);
        iv.setImageDrawable(item.getMenuDrawable());

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(item.getTitle());

        int defaultColorIcon = ContextCompat.getColor(context, R.color.colorCoolGray);

        // INVISIBLE keeps the divider's space in the layout, so a row has the same height whether
        // or not it shows a divider.
        if (item.isHasDivider())
            divider.setVisibility(View.VISIBLE);
        else
            divider.setVisibility(View.INVISIBLE);

        Drawable drawableIcon = item.getMenuDrawable();

        // The selected row takes the theme's colorPrimaryDark and every other row takes
        // colorCoolGray. For example, with selected position 2, row 2 is tinted primary dark and
        // rows 0, 1 and 3 are gray.
        int finalColor = (index == getSelectedPosition()) ?
                IndicatorKTXKt.getResourceColorByAttr(context, R.attr.colorPrimaryDark)
                : defaultColorIcon;
        try {
            drawableIcon.setTint(finalColor);
            iv.setImageDrawable(drawableIcon);
        } catch (Exception e) {
        }
        return super.getView(index, view, parent);
    }
}
