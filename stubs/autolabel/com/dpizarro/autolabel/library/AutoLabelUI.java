// Stands in for AutoLabelUI: a wrapping row of removable labels. Each label is a text with a close
// mark; tapping it removes the label and tells the listener which one (its tag holds the text).
package com.dpizarro.autolabel.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoLabelUI extends ViewGroup {

    public interface OnRemoveLabelListener {
        void onRemoveLabel(View view, int position);
    }

    private OnRemoveLabelListener removeListener;
    private final int gap;

    public AutoLabelUI(Context context) {
        this(context, null);
    }

    public AutoLabelUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRemoveLabelListener(OnRemoveLabelListener listener) {
        removeListener = listener;
    }

    /** Adds a label showing text; returns false when one with that text is there already. */
    public boolean addLabel(String text) {
        for (int i = 0; i < getChildCount(); i++) {
            if (String.valueOf(text).equals(getChildAt(i).getTag())) return false;
        }
        TextView label = new TextView(getContext());
        label.setText(text + "  \u2715");
        label.setTag(text);
        label.setTextColor(Color.WHITE);
        label.setPadding(gap * 3, gap, gap * 3, gap);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.GRAY);
        background.setCornerRadius(gap * 4);
        label.setBackground(background);
        label.setOnClickListener(this::onLabelTapped);
        addView(label);
        return true;
    }

    public int getLabelsCounter() {
        return getChildCount();
    }

    public void clear() {
        removeAllViews();
    }

    /** Removes the label showing text, without telling the listener; false when there is none. */
    public boolean removeLabel(String text) {
        for (int i = 0; i < getChildCount(); i++) {
            if (String.valueOf(text).equals(getChildAt(i).getTag())) {
                removeViewAt(i);
                return true;
            }
        }
        return false;
    }

    private void onLabelTapped(View label) {
        int position = indexOfChild(label);
        removeView(label);
        if (removeListener != null) removeListener.onRemoveLabel(label, position);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
