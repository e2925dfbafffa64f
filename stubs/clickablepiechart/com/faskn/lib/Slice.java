// Stands in for ClickablePieChart's Slice: one share of a pie, its value, colour resource and name.
package com.faskn.lib;

import androidx.annotation.ColorRes;

public class Slice {
    private final float dataPoint;
    private final int color;
    private final String name;

    public Slice(float dataPoint, @ColorRes int color, String name) {
        this.dataPoint = dataPoint;
        this.color = color;
        this.name = name;
    }

    public float getDataPoint() {
        return dataPoint;
    }

    /** A color resource id. */
    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }
}
