// Stands in for MPAndroidChart 3.0's Easing: the named easing curves a chart animation can follow.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {
    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad, EaseInCubic, EaseOutCubic, EaseInOutCubic,
        EaseInQuart, EaseOutQuart, EaseInOutQuart
    }

    /** The curve of option as an interpolator from time 0..1 to progress 0..1. */
    public static TimeInterpolator getEasingFunctionFromOption(EasingOption option) {
        return t -> {
            switch (option) {
                case EaseInQuad: return t * t;
                case EaseOutQuad: return 1 - (1 - t) * (1 - t);
                case EaseInOutQuad: return t < 0.5f ? 2 * t * t : 1 - (float) Math.pow(-2 * t + 2, 2) / 2;
                case EaseInCubic: return t * t * t;
                case EaseOutCubic: return 1 - (float) Math.pow(1 - t, 3);
                case EaseInOutCubic: return t < 0.5f ? 4 * t * t * t : 1 - (float) Math.pow(-2 * t + 2, 3) / 2;
                case EaseInQuart: return t * t * t * t;
                case EaseOutQuart: return 1 - (float) Math.pow(1 - t, 4);
                case EaseInOutQuart: return t < 0.5f ? 8 * t * t * t * t : 1 - (float) Math.pow(-2 * t + 2, 4) / 2;
                default: return t;
            }
        };
    }
}
