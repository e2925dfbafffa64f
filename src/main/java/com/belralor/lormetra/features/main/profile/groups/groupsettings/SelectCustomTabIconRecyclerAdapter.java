/*
 * Shows a grid or list of icon drawables as tinted circles and lets the user pick one. The owner
 * supplies the drawables, the tab menu, and the page and footer flags, and can read or preset the
 * selection. Selection is kept as selectedId, a 1-based row number. Each row's holder constructor
 * decides once whether the row is dimmed or clickable. onBindViewHolder reads selectedId to colour
 * the chosen row, and a click writes it and redraws every row.
 */
package com.belralor.lormetra.features.main.profile.groups.groupsettings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;

import java.util.ArrayList;

public class SelectCustomTabIconRecyclerAdapter extends RecyclerView.Adapter<SelectCustomTabIconRecyclerAdapter.RecyclerItemViewHolder> {

    private ArrayList<Drawable> customIconsList;
    private CommonActions ca;
    private SelectCustomTabIconRecyclerAdapter.AdapterListener adapterListener;
    private MainTabsViewPagerItem.MainTabMenu mainTabMenu;
    private boolean isHomePage;
    /**
     * Zero matches no row, because the highlight test compares the 0-based row with selectedId -
     * 1, which would be -1, so nothing starts highlighted.
     */
    private int selectedId = 0;
    private boolean isfooterUtilities;

    /**
     * A null list is swapped for an empty one, so getItemCount and onBindViewHolder still have a
     * list to read.
     */
    public void setCustomIconsList(ArrayList<Drawable> customIconsList) {
        if(customIconsList == null) {
            customIconsList = new ArrayList<>();
        }
        this.customIconsList= customIconsList;
        notifyDataSetChanged();
    }

    public void setMainTabMenu(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }

    public void setIsHomePage(boolean isHomePage) {
        this.isHomePage = isHomePage;
    }


    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }
    public void setFooterUtilities(boolean isfooterUtilities){
        this.isfooterUtilities = isfooterUtilities;
    }

    @NonNull
    @Override
    public SelectCustomTabIconRecyclerAdapter.RecyclerItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final Context context = viewGroup.getContext();
        // ca is created here because onBindViewHolder needs a Context to resolve colours, and the
        // adapter only gets one from the parent view.
        ca = new CommonActions(context);
        View rowView = LayoutInflater.from(context).inflate(R.layout.row_custom_tab_selection, viewGroup, false);
        return new SelectCustomTabIconRecyclerAdapter.RecyclerItemViewHolder(rowView);
    }

    public void setAdapterListener(SelectCustomTabIconRecyclerAdapter.AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }


    @Override
    public void onBindViewHolder(@NonNull SelectCustomTabIconRecyclerAdapter.RecyclerItemViewHolder recyclerItemViewHolder, int i) {
        // These are the unselected colours: gray tints the icon and the divider colour tints the
        // outline circle.
        int colorPrimary = ca.getResourceColor(R.color.gray);
        int colorWhite = ca.getResourceColor(R.color.colorSecondaryDivider);
        Drawable iconDrawable = customIconsList.get(i);
        // selectedId is stored 1-based
        if (selectedId != -1) {
            // Both colours become colorPrimaryDark only on the chosen row; for example, selectedId
            // 3 highlights row index 2.
            if (i == selectedId - 1) {
                colorPrimary = ca.getResourceColorByAttr(R.attr.colorPrimaryDark);
                colorWhite = ca.getResourceColorByAttr(R.attr.colorPrimaryDark);
            }
        }
        // The icon is wrapped before tinting so the tint applies through DrawableCompat on every
        // API level. A null entry leaves whatever image the recycled view already showed.
        if (iconDrawable != null) {
            iconDrawable = DrawableCompat.wrap(iconDrawable);
            DrawableCompat.setTint(iconDrawable, colorPrimary);
            recyclerItemViewHolder.ivChecked.setImageDrawable(iconDrawable);
        }
        // The outline is tinted on every bind, so a recycled row never keeps a previous
        // selection's colour.
        recyclerItemViewHolder.llOutlinedCircle.setBackgroundTintList(ColorStateList.valueOf(colorWhite));
    }

    @Override
    public int getItemCount() {
        return customIconsList.size();
    }

    public interface AdapterListener {
        void onSelectionChange(int position);
    }


    protected class RecyclerItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @BindView(R.id.llOutlinedCircle)
        LinearLayout llOutlinedCircle;
        @BindView(R.id.flFilledCircle)
        FrameLayout flFilledCircle;
        @BindView(R.id.ivChecked)
        ImageView ivChecked;
        public RecyclerItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These flags are read when the holder is built, not when it is bound, so
            // setFooterUtilities, setMainTabMenu and setIsHomePage must be called before rows are
            // created. A dimmed row returns early and gets no click listener. Home page rows are
            // not dimmed but stay not clickable.
            if(isfooterUtilities){
                itemView.setAlpha(0.6f);
                return;
            }
            if(mainTabMenu!=null) {
                if (mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE
                        || mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CHAT
                        || mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT
                        || mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.LANGUAGE  //not clickable
                        || mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.SOCIALMEDIA //not clickable
                        || mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CONNECTEXE //not clickable
                ) {
                    itemView.setAlpha(0.6f);
                    return;
                }
            }

            if (!isHomePage) {
                itemView.setOnClickListener(this);
            }
        }


        @Override
        public void onClick(View v) {
            // The stored id is the tapped position plus one; tapping the first row gives
            // selectedId 1. The id changes even with no listener, but rows only redraw when a
            // listener is set.
            selectedId = getAdapterPosition() + 1;
            if (adapterListener != null) {
                adapterListener.onSelectionChange(getAdapterPosition());
                notifyDataSetChanged();
            }
        }
    }
}
