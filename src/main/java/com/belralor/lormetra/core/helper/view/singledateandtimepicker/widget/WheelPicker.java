package com.belralor.lormetra.core.helper.view.singledateandtimepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * One wheel of the date and time picker: a number wheel over a range of values, each shown as the label that
 * the wheel gives it.
 */
public abstract class WheelPicker extends NumberPicker {
    private int min;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setRange(minValue(), maxValue());
    }

    protected abstract int minValue();

    protected abstract int maxValue();

    /** The label of one value of the wheel. */
    protected String label(int value) {
        return String.valueOf(value);
    }

    /**
     * Sets the values the wheel turns through, keeping the current value inside them. The number wheel itself
     * counts from 0 (it takes no negative value), so a value is kept as its distance from min.
     */
    public void setRange(int min, int max) {
        int current = getCurrentValue();
        this.min = min;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(max - min);
        String[] labels = new String[max - min + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = label(min + i);
        }
        setDisplayedValues(labels);
        setCurrentValue(current);
    }

    public int getCurrentValue() {
        return getValue() + min;
    }

    public void setCurrentValue(int value) {
        setValue(Math.max(0, Math.min(getMaxValue(), value - min)));
    }
}
