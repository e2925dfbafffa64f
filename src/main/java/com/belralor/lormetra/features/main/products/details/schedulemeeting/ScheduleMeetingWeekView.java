/*
 * Draws the days of a one-week calendar row. Selected days and marked days both get a rounded
 * rectangle inset 10dp from the cell, with 4dp corners. Day numbers are drawn with a paint chosen
 * from the day's state. mRadius and mPadding start at zero and get their values only in
 * onPreviewHook, and the drawing methods read them.
 */
package com.belralor.lormetra.features.main.products.details.schedulemeeting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.belralor.lormetra.core.helper.utils.DisplayUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class ScheduleMeetingWeekView extends WeekView {
  private int mRadius;

  private int mPadding;

  public ScheduleMeetingWeekView(Context context) {
    super(context);
  }

  /**
   * 自定义画笔在此初始化
   */
  @Override
  protected void onPreviewHook() {
    // dp values are converted to pixels for the screen; at a density of 3, the radius is 12px and
    // the padding is 30px.
    mRadius = DisplayUtils.dpToPx(getContext(), 4);
    mPadding = DisplayUtils.dpToPx(getContext(), 10);

    mSchemePaint.setStyle(Paint.Style.STROKE);
  }

  /**
   * 绘制选中的日子
   *
   * @param canvas   canvas
   * @param calendar 日历日历calendar
   * @param x        日历Card x起点坐标
   * @return false
   */
  @Override
  protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
    // Unlike the month view, no y offset is added, because the row is a single line of cells. With
    // x=200, mItemWidth=120, mItemHeight=100 and a padding of 30, the rectangle runs from (230,30)
    // to (290,70).
    RectF rect = new RectF(x + mPadding, mPadding, x + mItemWidth - mPadding, mItemHeight - mPadding);
    canvas.drawRoundRect(rect, mRadius, mRadius, mSelectedPaint);
    return false;
  }

  /**
   * 绘制标记的日子
   *
   * @param canvas   canvas
   * @param calendar 日历日历calendar
   * @param x        日历Card x起点坐标
   */
  @Override
  protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    RectF rect = new RectF(x + mPadding, mPadding, x + mItemWidth - mPadding, mItemHeight - mPadding);
    // Uses mSelectedPaint as well, so marked days get the same background as the selected day.
    canvas.drawRoundRect(rect, mRadius, mRadius, mSelectedPaint);
  }

  /**
   * 绘制文本
   *
   * @param canvas     canvas
   * @param calendar   日历calendar
   * @param x          日历item x坐标
   * @param hasScheme  是否有标记
   * @param isSelected 是否被选择
   */
  @Override
  protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
    // The baseline has no row offset, for the same reason as the rectangles.
    float top = mTextBaseLine;
    int cx = x + mItemWidth / 2;
    boolean isInRange = isInRange(calendar);
    boolean isEnable = !onCalendarIntercept(calendar);
    // Paint order: selected first, then today's paint, then the scheme or current-month paint for
    // enabled in-range days of the current month, otherwise the other-month paint. For example, a
    // marked day outside the range uses mOtherMonthTextPaint.
    if (isSelected) {
      canvas.drawText(String.valueOf(calendar.getDay()), cx, top, mSelectTextPaint);
    } else if (hasScheme) {
      canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);

    } else {
      canvas.drawText(String.valueOf(calendar.getDay()), cx, top, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }
  }
}
