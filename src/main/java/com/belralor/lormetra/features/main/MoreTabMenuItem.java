/*
 * Holds one entry of the tabs menu: the tab data it wraps plus the title and icon the adapter
 * draws, and extra display flags kept through plain getters and setters.
 */
package com.belralor.lormetra.features.main;

import android.graphics.drawable.Drawable;

public class MoreTabMenuItem {

    private MainTabsViewPagerItem.MainTabMenu mainTabMenu;
    private String title;
    private Drawable menuDrawable;
    private boolean isSelected;
    private int textColor;
    private boolean hasDivider;

    /**
     * Only the tab data is set here, so the title and drawable stay null until their setters run;
     * the adapter's tint call sits in a try block that absorbs a null drawable.
     */
    public MoreTabMenuItem(MainTabsViewPagerItem.MainTabMenu mainTabMenu){
        this.mainTabMenu = mainTabMenu;
    }

    public MainTabsViewPagerItem.MainTabMenu getMainTabMenu() {
        return mainTabMenu;
    }

    public void setMainTabMenu(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getMenuDrawable() {
        return menuDrawable;
    }

    public void setMenuDrawable(Drawable menuDrawable) {
        this.menuDrawable = menuDrawable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isHasDivider() {
        return hasDivider;
    }

    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }
}
