/*
 * A ViewAnimator that, when its window state changes, makes accessibility services announce only a
 * date, formatted with weekday and year from the millisecond value last passed to setDateMillis.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.uicomponents;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ViewAnimator;

public class AccessibleDateAnimator extends ViewAnimator {
    /**
     * Epoch milliseconds; stays 0 until setDateMillis is called, so the epoch instant is formatted
     * if it never is.
     */
    private long mDateMillis;

    public AccessibleDateAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDateMillis(long millis) {
        mDateMillis = millis;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Clear the event's current text so that only the current date will be spoken.
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            event.getText().clear();

            final String dateString = DateUtils.formatDateTime(getContext(), mDateMillis,
                    DateUtils.FORMAT_SHOW_DATE |
                            DateUtils.FORMAT_SHOW_WEEKDAY |
                            DateUtils.FORMAT_SHOW_YEAR);
            event.getText().add(dateString);

            // Because super is not called, children add no text of their own; returning true marks
            // the event as populated.
            return true;
        }
        return super.dispatchPopulateAccessibilityEvent(event);
    }
}
