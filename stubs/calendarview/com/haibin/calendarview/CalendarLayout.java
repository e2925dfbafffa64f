// Stands in for haibin CalendarView's CalendarLayout: a vertical layout holding a CalendarView and
// the content under it; shrink() folds the calendar to the selected day's week, expand() unfolds it.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {
    private boolean expanded = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expanded;
    }

    public boolean shrink() {
        return setExpanded(false);
    }

    public boolean expand() {
        return setExpanded(true);
    }

    private boolean setExpanded(boolean expand) {
        CalendarView calendar = find(this);
        if (calendar == null || expanded == expand) return false;
        expanded = expand;
        calendar.setWeekMode(!expand);
        return true;
    }

    private static CalendarView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) return (CalendarView) child;
            if (child instanceof ViewGroup) {
                CalendarView found = find((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
