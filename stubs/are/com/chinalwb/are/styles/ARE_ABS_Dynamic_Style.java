// Stands in for the rich-text editor library's ARE_ABS_Dynamic_Style: a style with a value (such as
// a font size). While it is on, typed text gets a span with the current value; applyNewStyle gives
// a range a new value, splitting the spans already there.
package com.chinalwb.are.styles;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

public abstract class ARE_ABS_Dynamic_Style<E> implements IARE_Style {
    protected Context mContext;

    public ARE_ABS_Dynamic_Style(Context context) {
        mContext = context;
    }

    public abstract E newSpan();

    protected abstract E newSpan(int feature);

    /** Called for typed text inside a span of this style that may have another value. */
    protected abstract void changeSpanInsideStyle(Editable editable, int start, int end, E span);

    /** Called with the value of the span at the cursor when the selection moves. */
    protected abstract void featureChangedHook(int feature);

    @SuppressWarnings("unchecked")
    private Class<E> spanClass() {
        return (Class<E>) newSpan().getClass();
    }

    @Override
    public void applyStyle(Editable editable, int start, int end) {
        if (!getIsChecked() || end <= start) return;
        E[] spans = editable.getSpans(start, end, spanClass());
        if (spans.length > 0) {
            changeSpanInsideStyle(editable, start, end, spans[spans.length - 1]);
        } else {
            editable.setSpan(newSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /** Gives start..end the value feature; spans of this style reaching outside keep their value there. */
    protected void applyNewStyle(Editable editable, int start, int end, int feature) {
        for (E span : editable.getSpans(start, end, spanClass())) {
            int spanStart = editable.getSpanStart(span), spanEnd = editable.getSpanEnd(span);
            int old = featureOf(span);
            editable.removeSpan(span);
            if (spanStart < start) editable.setSpan(newSpan(old), spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            if (spanEnd > end) editable.setSpan(newSpan(old), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        editable.setSpan(newSpan(feature), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /** Tells featureChangedHook the value at the cursor, if a span of this style is there. */
    public void onSelectionChanged(Editable editable, int selStart, int selEnd) {
        E[] spans = editable.getSpans(selStart, selEnd, spanClass());
        if (spans.length > 0) featureChangedHook(featureOf(spans[spans.length - 1]));
    }

    private int featureOf(E span) {
        if (span instanceof AbsoluteSizeSpan) return ((AbsoluteSizeSpan) span).getSize();
        if (span instanceof ForegroundColorSpan) return ((ForegroundColorSpan) span).getForegroundColor();
        if (span instanceof BackgroundColorSpan) return ((BackgroundColorSpan) span).getBackgroundColor();
        return 0;
    }
}
