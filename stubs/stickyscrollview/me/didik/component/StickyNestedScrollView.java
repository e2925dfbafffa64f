// Stands in for the StickyNestedScrollView widget: a NestedScrollView whose children tagged
// "sticky" stay pinned to the top while the content under them scrolls on.
package me.didik.component;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

public class StickyNestedScrollView extends NestedScrollView {
    public static final String STICKY_TAG = "sticky";

    public StickyNestedScrollView(Context context) {
        super(context);
    }

    public StickyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View sticky = findSticky();
        if (sticky == null) return;
        // The last sticky view that has scrolled past the top is drawn again at the top edge.
        canvas.save();
        canvas.translate(getPaddingLeft() + sticky.getLeft(), getScrollY());
        sticky.draw(canvas);
        canvas.restore();
    }

    private View findSticky() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) return null;
        ViewGroup content = (ViewGroup) getChildAt(0);
        View found = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child.getVisibility() == VISIBLE && STICKY_TAG.equals(child.getTag()) && child.getTop() < getScrollY()) {
                found = child;
            }
        }
        return found;
    }
}
