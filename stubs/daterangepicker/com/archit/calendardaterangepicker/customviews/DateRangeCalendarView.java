// Stands in for awesome-calendar's DateRangeCalendarView: a month grid with arrows to the previous
// and next month. The first tap picks the start day, the second the end day (a day before the start
// starts again); days outside the selectable range can't be picked. The picks go to the listener.
package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shows a single month as a fixed grid of six rows by seven columns, 240 dp high, redrawn whenever
 * the month, offset, range or selection changes. leading() counts the blank cells before day 1:
 * for a month starting on Wednesday (DAY_OF_WEEK 4) with week offset 1, (4 - 1 - 1) mod 7 gives 2,
 * so cell 2 holds day 1. A touch acts on release, mapping x and y to a cell and so to a day. Days
 * outside the min to max range are grey and ignore taps. The start and end days are drawn as
 * accent circles with a faint band between them. The listener receives copies of the days, but the
 * getters return the stored objects.
 */
public class DateRangeCalendarView extends LinearLayout {
    private final TextView title;
    private final LinearLayout weekdays;
    private final Grid grid;
    private Calendar month;
    private Calendar start;
    private Calendar end;
    private Calendar minDate;
    private Calendar maxDate;
    private int weekOffset;
    private CalendarListener listener;

    public DateRangeCalendarView(Context context) {
        this(context, null);
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = arrow(context, "\u2039", -1);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(16);
        TextView next = arrow(context, "\u203A", 1);
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header);
        weekdays = new LinearLayout(context);
        addView(weekdays);
        grid = new Grid(context);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(6 * 40 * context.getResources().getDisplayMetrics().density)));
        month = startOfMonth(Calendar.getInstance());
        refresh();
    }

    private TextView arrow(Context context, String text, int step) {
        TextView arrow = new TextView(context);
        arrow.setText(text);
        arrow.setTextSize(24);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        arrow.setPadding(pad, 0, pad, 0);
        arrow.setOnClickListener(v -> {
            month.add(Calendar.MONTH, step);
            refresh();
        });
        return arrow;
    }

    private static Calendar startOfMonth(Calendar c) {
        Calendar m = Calendar.getInstance();
        m.clear();
        m.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1);
        return m;
    }

    private static Calendar day(Calendar c) {
        Calendar d = Calendar.getInstance();
        d.clear();
        d.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        return d;
    }

    private void refresh() {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        weekdays.removeAllViews();
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(getContext());
            name.setText(names[(i + weekOffset) % 7 + 1]);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(Color.GRAY);
            weekdays.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        grid.invalidate();
    }

    /** 0 starts weeks on Sunday, 1 on Monday, and so on. */
    public void setWeekOffset(int offset) {
        weekOffset = ((offset % 7) + 7) % 7;
        refresh();
    }

    public void setCurrentMonth(Calendar calendar) {
        month = startOfMonth(calendar);
        refresh();
    }

    public void setSelectableDateRange(Calendar min, Calendar max) {
        minDate = day(min);
        maxDate = day(max);
        grid.invalidate();
    }

    public void setSelectedDateRange(Calendar startDate, Calendar endDate) {
        start = startDate == null ? null : day(startDate);
        end = endDate == null ? null : day(endDate);
        grid.invalidate();
    }

    public Calendar getStartDate() {
        return start;
    }

    public Calendar getEndDate() {
        return end;
    }

    public void resetAllSelectedViews() {
        start = null;
        end = null;
        grid.invalidate();
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    private boolean selectable(Calendar d) {
        return (minDate == null || !d.before(minDate)) && (maxDate == null || !d.after(maxDate));
    }

    private void onDayTapped(Calendar d) {
        if (!selectable(d)) return;
        if (start == null || end != null || d.before(start)) {
            start = d;
            end = null;
            grid.invalidate();
            if (listener != null) listener.onFirstDateSelected((Calendar) d.clone());
        } else {
            end = d;
            grid.invalidate();
            if (listener != null) listener.onDateRangeSelected((Calendar) start.clone(), (Calendar) end.clone());
        }
    }

    /** The days of the month shown, weeks starting at the week offset. */
    private class Grid extends View {
        private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint band = new Paint(Paint.ANTI_ALIAS_FLAG);

        Grid(Context context) {
            super(context);
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
            TypedValue value = new TypedValue();
            int accent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                    && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                    ? value.data : Color.rgb(33, 150, 243);
            mark.setColor(accent);
            band.setColor(accent);
            band.setAlpha(60);
        }

        private int leading() {
            return ((month.get(Calendar.DAY_OF_WEEK) - 1 - weekOffset) % 7 + 7) % 7;
        }

        private Calendar dayAt(int cell) {
            int d = cell - leading() + 1;
            if (d < 1 || d > month.getActualMaximum(Calendar.DAY_OF_MONTH)) return null;
            Calendar c = (Calendar) month.clone();
            c.set(Calendar.DAY_OF_MONTH, d);
            return c;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth() / 7f, h = getHeight() / 6f;
            for (int cell = 0; cell < 42; cell++) {
                Calendar d = dayAt(cell);
                if (d == null) continue;
                float cx = (cell % 7) * w + w / 2, cy = (cell / 7) * h + h / 2;
                boolean isEdge = d.equals(start) || d.equals(end);
                boolean inside = start != null && end != null && d.after(start) && d.before(end);
                if (inside) canvas.drawRect(cx - w / 2, cy - h * 0.4f, cx + w / 2, cy + h * 0.4f, band);
                if (isEdge) canvas.drawCircle(cx, cy, Math.min(w, h) * 0.4f, mark);
                text.setColor(isEdge ? Color.WHITE : selectable(d) ? Color.rgb(51, 51, 51) : Color.LTGRAY);
                canvas.drawText(String.valueOf(d.get(Calendar.DAY_OF_MONTH)), cx, cy - (text.ascent() + text.descent()) / 2, text);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                int cell = (int) (event.getY() / (getHeight() / 6f)) * 7 + (int) (event.getX() / (getWidth() / 7f));
                Calendar d = dayAt(cell);
                if (d != null) onDayTapped(d);
                performClick();
            }
            return true;
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
