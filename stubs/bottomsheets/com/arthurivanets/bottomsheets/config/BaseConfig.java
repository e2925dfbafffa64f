// Stand-in for com.arthurivanets.bottomsheets.config.BaseConfig (BottomSheets library): the settings a
// BaseBottomSheet is shown with.
package com.arthurivanets.bottomsheets.config;

public interface BaseConfig {

    /** How dark the screen behind the sheet gets, from 0 (clear) to 1 (black). */
    float getDimAmount();

    /** How long the sheet takes to slide in or out, in milliseconds. */
    long getSheetAnimationDuration();
}
