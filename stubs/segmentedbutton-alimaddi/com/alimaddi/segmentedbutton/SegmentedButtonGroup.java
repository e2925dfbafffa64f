// Stands in for alimaddi's SegmentedButtonGroup: a row of SegmentedButtons of equal width, one of them
// selected (drawn filled); tapping another selects it and reports its position to the listener.
package com.alimaddi.segmentedbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private OnPositionChangedListener listener;
    private int position;
    private final int selectedColor;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        android.util.TypedValue value = new android.util.TypedValue();
        selectedColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true) && value.type >= android.util.TypedValue.TYPE_FIRST_COLOR_INT
                ? value.data : Color.DKGRAY;
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke(Math.round(context.getResources().getDisplayMetrics().density), selectedColor);
        setBackground(frame);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof SegmentedButton) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            lp.width = 0;
            lp.weight = 1;
            child.setOnClickListener(v -> setPosition(segments().indexOf(v), true));
            refresh();
        }
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    public int getPosition() {
        return position;
    }

    /**
     * This stub ignores the animated argument and changes the selection at once, whereas the
     * library's group animates the selection moving to the new segment when animated is true.
     */
    public void setPosition(int position, boolean animated) {
        java.util.List<View> segments = segments();
        if (position < 0 || position >= segments.size()) return;
        boolean changed = position != this.position;
        this.position = position;
        refresh();
        if (changed && listener != null) listener.onPositionChanged(position);
    }

    private java.util.List<View> segments() {
        java.util.List<View> list = new java.util.ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof SegmentedButton) list.add(getChildAt(i));
        }
        return list;
    }

    private void refresh() {
        java.util.List<View> segments = segments();
        for (int i = 0; i < segments.size(); i++) {
            SegmentedButton b = (SegmentedButton) segments.get(i);
            boolean selected = i == position;
            b.setBackgroundColor(selected ? selectedColor : Color.TRANSPARENT);
            b.setTextColor(selected ? Color.WHITE : selectedColor);
        }
    }
}
