package com.belralor.lormetra.features.main.products.details.schedulemeeting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.belralor.lormetra.core.helper.utils.DisplayUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class ScheduleMeetingMonthView extends MonthView {

  private int mRadius;

  private int mPadding;

  public ScheduleMeetingMonthView(Context context) {
    super(context);
  }

  /**
   * 自定义画笔在此初始化
   */
  @Override
  protected void onPreviewHook() {
    // Rounded-corner radius and inset for the selected and scheme backgrounds.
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
   * @param y        日历Card y起点坐标
   * @return false
   */
  @Override
  protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
    // The cell is inset by mPadding on every side. For example, a 100x60 px cell at (0,0) with 20
    // px padding gives a rect from (20,20) to (80,40). A cell no larger than twice the padding
    // yields an inverted rect.
    RectF rect = new RectF(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding);
    canvas.drawRoundRect(rect, mRadius, mRadius, mSelectedPaint);
    return false;
  }

  /**
   * 绘制标记的日子
   *
   * @param canvas   canvas
   * @param calendar 日历日历calendar
   * @param x        日历Card x起点坐标
   * @param y        日历Card y起点坐标
   */
  @Override
  protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    // Scheme days draw the same rounded rect with mSelectedPaint, so they match selected days in
    // shape and colour.
    RectF rect = new RectF(x + mPadding, y + mPadding, x + mItemWidth - mPadding, y + mItemHeight - mPadding);
    canvas.drawRoundRect(rect, mRadius, mRadius, mSelectedPaint);
  }

  /**
   * 绘制文本
   *
   * @param canvas     canvas
   * @param calendar   日历calendar
   * @param x          日历item x坐标
   * @param y          日历item y坐标
   * @param hasScheme  是否有标记
   * @param isSelected 是否被选择
   */
  @Override
  protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
    // mTextBaseLine is relative to the cell, so the row's y is added.
    float cy = mTextBaseLine + y;
    int cx = x + mItemWidth / 2;
    boolean isInRange = isInRange(calendar);
    boolean isEnable = !onCalendarIntercept(calendar);
    // Selected wins over scheme, and the current day wins over the remaining rules. Out-of-month,
    // out-of-range or intercepted days fall back to mOtherMonthTextPaint.
    if (isSelected) {
      canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, mSelectTextPaint);
    } else if (hasScheme) {
      canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);

    } else {
      canvas.drawText(String.valueOf(calendar.getDay()), cx, cy, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
    }
  }

  @Override
  protected void onLoopStart(int x, int y) {

  }
}
