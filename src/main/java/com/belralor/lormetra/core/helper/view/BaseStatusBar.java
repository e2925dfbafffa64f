package com.belralor.lormetra.core.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The strip at the top of the sign-in and message screens that stands under the system status bar: as high
 * as the status bar (when its height is wrap_content), so that the screen's content starts below it.
 */
public class BaseStatusBar extends View {

    public BaseStatusBar(Context context) {
        this(context, null);
    }

    public BaseStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int statusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : statusBarHeight();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }
}
