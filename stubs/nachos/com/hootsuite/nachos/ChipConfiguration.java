// Stands in for Nachos' ChipConfiguration: how a NachoTextView wants its chips drawn.
package com.hootsuite.nachos;

public class ChipConfiguration {
    private final int chipCornerRadius;
    private final int chipBackground;
    private final int chipTextColor;
    private final int chipTextSize;

    public ChipConfiguration(int chipCornerRadius, int chipBackground, int chipTextColor, int chipTextSize) {
        this.chipCornerRadius = chipCornerRadius;
        this.chipBackground = chipBackground;
        this.chipTextColor = chipTextColor;
        this.chipTextSize = chipTextSize;
    }

    /** Corner radius in pixels, or -1 for the chip's own. */
    public int getChipCornerRadius() {
        return chipCornerRadius;
    }

    public int getChipBackground() {
        return chipBackground;
    }

    public int getChipTextColor() {
        return chipTextColor;
    }

    /** Text size in pixels, or -1 for the text view's own. */
    public int getChipTextSize() {
        return chipTextSize;
    }
}
