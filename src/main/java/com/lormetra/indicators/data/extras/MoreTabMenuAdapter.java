/*
 * Binds rows of the "more" tab popup menu. Each row gets start and end padding from the hide-icon
 * flag, extra bottom padding on the last row, the item's icon and title, and the primary-dark
 * color on the selected row or cool gray on any other.
 */
package com.lormetra.indicators.data.extras;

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

public class MoreTabMenuAdapter extends MenuBaseAdapter<MoreTabMenuItem> {
    boolean hideIcon = false;

    @Override
    public View getView(int index, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();

        // A recycled row view is reused and inflated only when none is given.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            view = layoutInflater.inflate(R.layout.row_more_tab_menu_new, viewGroup, false);
        }

        MoreTabMenuItem item = (MoreTabMenuItem) getItem(index);

        LinearLayout llParent = view.findViewById(R.id.llParent);
        int px15 = IndicatorKTXKt.dpToPx(15);

        int px;
        // Hiding the icon narrows the side padding from 25dp to 8dp, since no icon needs room.
        if (isHideIcon()) {
            px = IndicatorKTXKt.dpToPx(8);
        } else {
            px = IndicatorKTXKt.dpToPx(25);
        }
        llParent.setPaddingRelative(px, px15, px, 0);
        // last item also gets bottom padding
        if (index == getItemList().size() - 1) {
            // With 4 items, only index 3 matches size minus 1 and gets the 15dp bottom padding.
            llParent.setPaddingRelative(px, px15, px, px15);
        }

        ImageView menuIcon = view.findViewById(R.id.ivMenu);
        menuIcon.setImageDrawable(item.getMenuDrawable());


        TextView titleTextView = view.findViewById(R.id.tvTitle);


        titleTextView.setText(item.getTitle());


        int inActiveColor = ContextCompat.getColor(view.getContext(), R.color.colorCoolGray);
        // Starts as the inactive gray, so a recycled row that was selected before is set back to
        // gray when it is rebound.
        int activeColor = inActiveColor;

        Drawable drawable = item.getMenuDrawable();

        //if selected
        if (index == getSelectedPosition()) {
            activeColor = IndicatorKTXKt.getResourceColorByAttr(context, R.attr.colorPrimaryDark);

        }

        titleTextView.setTextColor(activeColor);

        try {
            if (drawable != null) {
                // The drawable is tinted again on every bind, so its color follows the current
                // selection.
                drawable.setTint(activeColor);
                menuIcon.setImageDrawable(drawable);
            }
        } catch (Exception e) {
        }


        if (isHideIcon()) menuIcon.setVisibility(View.GONE);

        return super.getView(index, view, viewGroup);
    }

    public boolean isHideIcon() {
        return hideIcon;
    }

    public void setHideIcon(boolean hideIcon) {
        this.hideIcon = hideIcon;
    }
}
