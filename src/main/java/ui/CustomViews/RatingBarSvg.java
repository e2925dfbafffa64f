/*
 * AppCompatRatingBar with only the two constructors needed to create it from code or a layout; all
 * rating and drawing behaviour is inherited.
 */
package ui.CustomViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The rating bar of the candidate rows.
 */
public class RatingBarSvg extends AppCompatRatingBar {

    public RatingBarSvg(Context context) {
        super(context);
    }

    public RatingBarSvg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
