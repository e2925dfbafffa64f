package com.belralor.lormetra.features.main.simplestrataactivites.uicomponents;

/**
 * One choice of a grouping pop-up: its title and whether it is the current one.
 */
public class Item {

    private final String title;
    private final boolean isActive;

    public Item(String title, boolean isActive) {
        this.title = title;
        this.isActive = isActive;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return isActive;
    }
}
