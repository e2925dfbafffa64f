// Stands in for the rich-text editor library's Util: unit conversion for its tool views.
package com.chinalwb.are;

import android.content.Context;

public class Util {
    private Util() {
    }

    public static int getPixelByDp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
