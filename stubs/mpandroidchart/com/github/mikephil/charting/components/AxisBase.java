// Stands in for MPAndroidChart's axes (XAxis, YAxis): here only whether an axis is drawn.
package com.github.mikephil.charting.components;

public class AxisBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
