package com.lormetra.exceedersprojectslib.projectutility.projectdata.menu;

import android.graphics.drawable.Drawable;

/**
 * One row of a pop-up menu: an icon and its title.
 */
public class IconPowerMenuItem {

    private final Drawable icon;
    private final String title;

    public IconPowerMenuItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
