// Stands in for haibin CalendarView's WeekView: draws one week as a row of seven cells; subclasses
// draw each cell.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        ensurePreviewHook();
        updateSize(1);
        for (int i = 0; i < mItems.size() && i < 7; i++) {
            Calendar calendar = mItems.get(i);
            int x = i * mItemWidth;
            boolean hasScheme = hasScheme(calendar), selected = isSelected(calendar);
            if (selected) {
                boolean drawScheme = onDrawSelected(canvas, calendar, x, hasScheme);
                if (drawScheme && hasScheme) onDrawScheme(canvas, calendar, x);
            } else if (hasScheme) {
                onDrawScheme(canvas, calendar, x);
            }
            onDrawText(canvas, calendar, x, hasScheme, selected);
        }
    }
}
