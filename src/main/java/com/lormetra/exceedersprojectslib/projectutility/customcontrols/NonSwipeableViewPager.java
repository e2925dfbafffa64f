/*
 * Neither intercepts nor handles touch: both overrides return false, so touches go to the pages'
 * children and the parent instead of moving the pager.
 */
package com.lormetra.exceedersprojectslib.projectutility.customcontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager whose pages change only through setCurrentItem, never by swiping.
 */
public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves taps and scrolls to the child views inside the pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
