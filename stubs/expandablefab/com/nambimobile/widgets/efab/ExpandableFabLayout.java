// Stands in for expandable-fab's ExpandableFabLayout: a layout with a main floating button in its
// bottom-end corner; tapping it shows or hides the FabOption buttons the layout holds, stacked above.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Creates its own main button instead of taking one from the app's children. Each FabOption added
 * is hidden unless the layout is expanded, and the main button is brought back to the top. The
 * layout places visible options centred above the main button from the bottom up, with a 16 dp
 * margin between them. Options appear and disappear at once, without animation, and the plus mark
 * turns 45 degrees when expanded. onOptionClicked collapses the layout.
 */
public class ExpandableFabLayout extends FrameLayout {
    private final FloatingActionButton mainFab;
    private final int margin;
    private boolean expanded;

    public ExpandableFabLayout(Context context) {
        this(context, null);
    }

    public ExpandableFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        margin = Math.round(16 * context.getResources().getDisplayMetrics().density);
        mainFab = new FloatingActionButton(context);
        mainFab.setImageDrawable(new PlusDrawable());
        mainFab.setOnClickListener(v -> {
            if (expanded) collapse(); else expand();
        });
        addView(mainFab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof FabOption) child.setVisibility(expanded ? VISIBLE : GONE);
        mainFab.bringToFront();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void expand() {
        setOptionsShown(true);
    }

    public void collapse() {
        setOptionsShown(false);
    }

    private void setOptionsShown(boolean shown) {
        expanded = shown;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FabOption) child.setVisibility(shown ? VISIBLE : GONE);
        }
        mainFab.setRotation(shown ? 45f : 0f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left, height = bottom - top;
        int fabRight = width - getPaddingRight() - margin;
        int y = height - getPaddingBottom() - margin;
        mainFab.layout(fabRight - mainFab.getMeasuredWidth(), y - mainFab.getMeasuredHeight(), fabRight, y);
        int centre = fabRight - mainFab.getMeasuredWidth() / 2;
        y -= mainFab.getMeasuredHeight() + margin;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof FabOption) || child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            child.layout(centre - w / 2, y - h, centre - w / 2 + w, y);
            y -= h + margin;
        }
    }

    void onOptionClicked() {
        collapse();
    }

    /** The main button's "+" mark, drawn in code. */
    private static class PlusDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PlusDrawable() {
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float arm = Math.min(b.width(), b.height()) * 0.35f;
            paint.setStrokeWidth(arm / 3.5f);
            canvas.drawLine(b.exactCenterX() - arm, b.exactCenterY(), b.exactCenterX() + arm, b.exactCenterY(), paint);
            canvas.drawLine(b.exactCenterX(), b.exactCenterY() - arm, b.exactCenterX(), b.exactCenterY() + arm, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return 48;
        }

        @Override
        public int getIntrinsicHeight() {
            return 48;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
