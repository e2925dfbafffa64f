/*
 * ViewPager that ignores all touch input, so its page changes only through calls such as
 * setCurrentItem.
 */
package ui.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages change only from code (tabs), never by swiping.
 */
public class NoSwipePager extends ViewPager {

    public NoSwipePager(Context context) {
        super(context);
    }

    public NoSwipePager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every touch with the page's own children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming touches means a drag never starts a page scroll.
        return false;
    }
}
