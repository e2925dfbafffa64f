// Stand-in for com.arthurivanets.bottomsheets.config.Config (BottomSheets library): the default settings,
// made by its Builder.
package com.arthurivanets.bottomsheets.config;

import android.content.Context;

public final class Config implements BaseConfig {

    private final float mDimAmount;
    private final long mSheetAnimationDuration;

    private Config(Builder builder) {
        mDimAmount = builder.dimAmount;
        mSheetAnimationDuration = builder.sheetAnimationDuration;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public long getSheetAnimationDuration() {
        return mSheetAnimationDuration;
    }

    /**
     * Unlike the library's Builder, this one has no setters for the dim amount or duration.
     */
    public static final class Builder {
        float dimAmount = 0.5f;
        long sheetAnimationDuration;

        public Builder(Context context) {
            sheetAnimationDuration = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
        }

        public Config build() {
            return new Config(this);
        }
    }
}
