/*
 * Draws the day cells of a calendar month grid: a circle for the selected day, an outlined circle
 * for days that have a scheme, and day numbers whose paint depends on selection, today, scheme and
 * month.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.belralor.lormetra.core.helper.utils.DisplayUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class RecurrenceActivityMonthView extends MonthView {

    private int mRadius;
    private int mPadding;

    public RecurrenceActivityMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // The radius is set in dp before drawing starts; the stroke style makes scheme circles
        // outlines.
        mRadius = DisplayUtils.dpToPx(getContext(), 4);
        mPadding = DisplayUtils.dpToPx(getContext(), 10);
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Draws a filled circle at the centre of the selected day's cell.
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // x and y are the cell's top-left corner, so a cell 120 px wide and 80 px high at x=240,
        // y=80 puts the circle at (300, 120).
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);

        // Returning false tells MonthView not to call onDrawScheme for the selected day, so a
        // selected scheme day shows only the selected circle.
        return false;
    }

    /**
     * Draws an outlined circle at the centre of a day that has a scheme.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;

        final boolean isInRange = isInRange(calendar);
        final boolean isEnable = !onCalendarIntercept(calendar);


        // Paint precedence: selection first, then today, then a current-month day that is in range
        // and not intercepted; for example, a scheme day from the previous month gets the
        // other-month paint.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

    }

    @Override
    protected void onLoopStart(int x, int y) {

    }
}
