/*
 * A RecyclerView that changes only how it is measured: an unspecified height carrying a nonzero
 * size hint is replaced by an unspecified spec of size 0 before the normal measurement runs, so
 * the hint cannot affect the measured height. Other height modes and the width spec pass through
 * unchanged.
 */
package ui.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class FixRecyclerView extends RecyclerView {

    public FixRecyclerView(Context context) {
        super(context);
    }

    public FixRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(final int widthSpec, final int heightSpec) {
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        // An unspecified height with a size hint is measured as a plain unspecified height
        if (heightMode == View.MeasureSpec.UNSPECIFIED && heightSize != 0) {
            super.onMeasure(widthSpec,
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }
}
