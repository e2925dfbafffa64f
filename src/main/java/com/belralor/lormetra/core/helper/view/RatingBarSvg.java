package com.belralor.lormetra.core.helper.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The star rating bar of the product screens (topic header, feedback rows, related products); it draws and
 * reports its rating as the recruitment module's rating bar does.
 */
public class RatingBarSvg extends ui.CustomViews.RatingBarSvg {

    public RatingBarSvg(Context context) {
        super(context);
    }

    public RatingBarSvg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
