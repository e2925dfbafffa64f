/*
 * Holds the display state of one entry in a menu list: the MainTabMenu it stands for, a title, a
 * drawable, a selected flag, a text colour value and a divider flag. Only the MainTabMenu is given
 * at construction; everything else is set through setters.
 */
package com.lormetra.indicators.data.models;

import android.graphics.drawable.Drawable;

import com.lormetra.indicators.data.extras.MainTabsViewPagerItem;

public class MoreTabMenuItem {

    public MainTabsViewPagerItem.MainTabMenu getMainTabMenu() {
        return mainTabMenu;
    }

    public void setMainTabMenu(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }

    private MainTabsViewPagerItem.MainTabMenu mainTabMenu;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;

    public Drawable getMenuDrawable() {
        return menuDrawable;
    }

    public void setMenuDrawable(Drawable menuDrawable) {
        this.menuDrawable = menuDrawable;
    }

    private Drawable menuDrawable;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    private boolean isSelected;

    /**
     * The other fields keep their defaults until set: title and drawable are null, selected and
     * hasDivider are false, and textColor is 0.
     */
    public MoreTabMenuItem(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    private int textColor;

    public boolean isHasDivider() {
        return hasDivider;
    }

    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }

    private boolean hasDivider;
}
