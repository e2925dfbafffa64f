// Stands in for haibin CalendarView's BaseView: what month and week views share: the paints, the
// cell size and text baseline, and the CalendarView's range and intercept rules. Subclasses draw
// the cells; a tap on a cell selects its day through the CalendarView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    /** The days shown, row by row. */
    protected List<Calendar> mItems = new ArrayList<>();
    CalendarView mDelegate;
    private boolean hooked;

    public BaseView(Context context) {
        super(context);
        float text = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        int accent = accent(context);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(text);
        }
        // Colors and text size are fixed in code here; the library takes them from the
        // CalendarView's XML attributes.
        mCurMonthTextPaint.setColor(Color.rgb(51, 51, 51));
        mOtherMonthTextPaint.setColor(Color.rgb(190, 190, 190));
        mSchemeTextPaint.setColor(Color.rgb(51, 51, 51));
        mSelectTextPaint.setColor(Color.WHITE);
        mCurDayTextPaint.setColor(accent);
        mCurDayTextPaint.setFakeBoldText(true);
        mSchemePaint.setColor(accent);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mSelectedPaint.setColor(accent);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    private static int accent(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.rgb(33, 150, 243);
    }

    /** Called once before the first drawing, to set up paints. */
    protected void onPreviewHook() {
    }

    protected void ensurePreviewHook() {
        if (!hooked) {
            hooked = true;
            onPreviewHook();
        }
    }

    protected final boolean isInRange(Calendar calendar) {
        return mDelegate == null || mDelegate.isInRange(calendar);
    }

    protected final boolean onCalendarIntercept(Calendar calendar) {
        return mDelegate != null && mDelegate.isIntercepted(calendar);
    }

    protected boolean isSelected(Calendar calendar) {
        return mDelegate != null && calendar.equals(mDelegate.getSelectedCalendar());
    }

    /**
     * This always gives false here, so no day is drawn as having a scheme; in the library, days
     * can carry schemes set through the CalendarView.
     */
    protected boolean hasScheme(Calendar calendar) {
        return false;
    }

    protected void updateSize(int rows) {
        mItemWidth = getWidth() / 7;
        mItemHeight = rows == 0 ? 0 : getHeight() / rows;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mItemWidth > 0 && mItemHeight > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            if (index >= 0 && index < mItems.size() && mDelegate != null) mDelegate.onDayClicked(mItems.get(index));
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
