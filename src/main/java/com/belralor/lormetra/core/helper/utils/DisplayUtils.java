/*
 * Pixel conversions and screen width, both read from the context's current display metrics.
 */
package com.belralor.lormetra.core.helper.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen sizes and unit conversions.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, int dp) {
        // Rounds to nearest: 3 dp at density 1.5 is 4.5, giving 5 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int getDisplayPixelWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
