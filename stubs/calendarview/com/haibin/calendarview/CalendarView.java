// Stands in for haibin CalendarView's CalendarView: a month calendar (or, shrunk by its
// CalendarLayout, the selected day's week) under a row of weekday names. A horizontal swipe moves
// to the next or previous month (week) within the range; a tap selects a day unless it is out of
// range or intercepted. Selections, interceptions and month changes go to the listeners.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final Calendar today;
    private Calendar selected;
    private Calendar minDate = new Calendar(1971, 1, 1);
    private Calendar maxDate = new Calendar(2055, 12, 31);
    /** First day of the month shown, or of the week shown in week mode. */
    private java.util.Calendar shown;
    private boolean weekMode;
    private final MonthView monthView;
    private final WeekView weekView;
    private final GestureDetector swipe;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = copy(today);
        LinearLayout header = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        for (int d = java.util.Calendar.SUNDAY; d <= java.util.Calendar.SATURDAY; d++) {
            TextView name = new TextView(context);
            name.setText(names[d]);
            name.setGravity(Gravity.CENTER);
            name.setTextColor(Color.GRAY);
            header.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(header);
        int cell = Math.round(44 * context.getResources().getDisplayMetrics().density);
        monthView = new DefaultViews.Month(context);
        monthView.mDelegate = this;
        weekView = new DefaultViews.Week(context);
        weekView.mDelegate = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, cell * 6));
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, cell));
        // Paging here is a fling that redraws at once with no animation; the library pages months
        // in a ViewPager.
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (Math.abs(vx) < 2 * Math.abs(vy) || Math.abs(vx) < 300) return false;
                move(vx < 0 ? 1 : -1);
                return true;
            }
        });
        showDate(selected);
    }

    private static Calendar copy(Calendar c) {
        return new Calendar(c.getYear(), c.getMonth(), c.getDay());
    }

    private static java.util.Calendar toJava(Calendar c) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(c.getYear(), c.getMonth() - 1, c.getDay());
        return j;
    }

    private Calendar fromJava(java.util.Calendar j, int shownMonth) {
        Calendar c = new Calendar(j.get(java.util.Calendar.YEAR), j.get(java.util.Calendar.MONTH) + 1, j.get(java.util.Calendar.DAY_OF_MONTH));
        c.setCurrentDay(c.equals(today));
        c.setCurrentMonth(shownMonth < 0 || c.getMonth() == shownMonth);
        return c;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        swipe.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /** Shows the month (or in week mode the week) holding date. */
    private void showDate(Calendar date) {
        java.util.Calendar start = toJava(date);
        if (!weekMode) start.set(java.util.Calendar.DAY_OF_MONTH, 1);
        // Weeks always start on Sunday here; the library can also start them on Monday or
        // Saturday.
        start.add(java.util.Calendar.DAY_OF_MONTH, -(start.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        boolean monthChanged = shown == null || shownMonth(shown) != shownMonth(start) || weekMode;
        int oldYear = shown == null ? -1 : displayYear(), oldMonth = shown == null ? -1 : displayMonth();
        shown = start;
        refresh();
        if (monthChanged && monthChangeListener != null && (oldYear != displayYear() || oldMonth != displayMonth())) {
            monthChangeListener.onMonthChange(displayYear(), displayMonth());
        }
    }

    /** year*12+month of the month that the grid starting at start shows. */
    private static int shownMonth(java.util.Calendar start) {
        java.util.Calendar mid = (java.util.Calendar) start.clone();
        mid.add(java.util.Calendar.DAY_OF_MONTH, 6);
        return mid.get(java.util.Calendar.YEAR) * 12 + mid.get(java.util.Calendar.MONTH);
    }

    private int displayYear() {
        return shownMonth(shown) / 12;
    }

    private int displayMonth() {
        return shownMonth(shown) % 12 + 1;
    }

    private void refresh() {
        monthView.mItems.clear();
        weekView.mItems.clear();
        java.util.Calendar day = (java.util.Calendar) shown.clone();
        if (weekMode) {
            for (int i = 0; i < 7; i++, day.add(java.util.Calendar.DAY_OF_MONTH, 1)) weekView.mItems.add(fromJava(day, -1));
        } else {
            int month = displayMonth();
            do {
                for (int i = 0; i < 7; i++, day.add(java.util.Calendar.DAY_OF_MONTH, 1)) monthView.mItems.add(fromJava(day, month));
            } while (day.get(java.util.Calendar.MONTH) + 1 == month);
        }
        monthView.setVisibility(weekMode ? GONE : VISIBLE);
        weekView.setVisibility(weekMode ? VISIBLE : GONE);
        monthView.invalidate();
        weekView.invalidate();
    }

    private void move(int step) {
        java.util.Calendar next = (java.util.Calendar) shown.clone();
        if (weekMode) {
            next.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
        } else {
            next.add(java.util.Calendar.DAY_OF_MONTH, 6);
            next.set(java.util.Calendar.DAY_OF_MONTH, 1);
            next.add(java.util.Calendar.MONTH, step);
        }
        Calendar target = fromJava(next, -1);
        java.util.Calendar last = (java.util.Calendar) next.clone();
        last.add(java.util.Calendar.DAY_OF_MONTH, weekMode ? 6 : next.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) - 1);
        if (fromJava(last, -1).compareTo(minDate) < 0 || target.compareTo(maxDate) > 0) return;
        showDate(target);
    }

    void onDayClicked(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(calendar);
            return;
        }
        if (isIntercepted(calendar)) {
            if (interceptListener != null) interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        selected = copy(calendar);
        selected.setCurrentDay(calendar.isCurrentDay());
        selected.setCurrentMonth(true);
        showDate(selected);
        if (selectListener != null) selectListener.onCalendarSelect(selected, true);
    }

    boolean isInRange(Calendar calendar) {
        return calendar.compareTo(minDate) >= 0 && calendar.compareTo(maxDate) <= 0;
    }

    boolean isIntercepted(Calendar calendar) {
        return interceptListener != null && interceptListener.onCalendarIntercept(calendar);
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        showDate(selected);
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        refresh();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Days outside minYear-minMonth-minDay .. maxYear-maxMonth-maxDay cannot be selected. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = new Calendar(minYear, minMonth, minDay);
        maxDate = new Calendar(maxYear, maxMonth, maxDay);
        refresh();
    }

    /** Selects the given day (month 1-12) without telling the listener. */
    public void setSelectStartCalendar(int year, int month, int day) {
        // Here this only selects one day; in the library it sets the start of a range for range
        // selection mode.
        Calendar c = new Calendar(year, month, day);
        c.setCurrentDay(c.equals(today));
        c.setCurrentMonth(true);
        selected = c;
        showDate(selected);
    }

    /** Shows the selected day's month and reports the selection (not as a click). */
    public void scrollToSelectCalendar() {
        selected.setCurrentDay(selected.equals(today));
        showDate(selected);
        if (selectListener != null) selectListener.onCalendarSelect(selected, false);
    }

    /** Selects today, when it may be selected, shows its month and reports the selection. */
    public void scrollToCurrent() {
        Calendar now = copy(today);
        now.setCurrentDay(true);
        now.setCurrentMonth(true);
        if (isInRange(now) && !isIntercepted(now)) {
            selected = now;
            if (selectListener != null) selectListener.onCalendarSelect(selected, false);
        }
        showDate(now);
    }
}
