// Part of the haibin CalendarView stand-in: the month and week views a CalendarView draws with: a
// filled circle behind the selected day, the day numbers, today in the accent colour.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

final class DefaultViews {
    private DefaultViews() {
    }

    static Paint textPaint(BaseView v, Calendar c, boolean isSelected) {
        if (isSelected) return v.mSelectTextPaint;
        if (c.isCurrentDay()) return v.mCurDayTextPaint;
        return c.isCurrentMonth() && v.isInRange(c) && !v.onCalendarIntercept(c) ? v.mCurMonthTextPaint : v.mOtherMonthTextPaint;
    }

    static final class Month extends MonthView {
        Month(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, textPaint(this, calendar, isSelected));
        }
    }

    static final class Week extends WeekView {
        Week(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine, textPaint(this, calendar, isSelected));
        }
    }
}
