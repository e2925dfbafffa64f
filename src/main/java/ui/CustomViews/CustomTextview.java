/*
 * A TextView that fixes its layout and text direction at construction to match the layout
 * direction of the resources' configuration, and adds a color setter used by the other custom
 * views.
 */
package ui.CustomViews;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class CustomTextview extends TextView{
	
	public CustomTextview(Context context) {
		super(context);
		init(context);
	}

	public CustomTextview(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CustomTextview(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public CustomTextview(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	private void init(Context context ){
		// Layout direction APIs exist from API 17; on older devices the view keeps the TextView
		// defaults.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
				setLayoutDirection(LAYOUT_DIRECTION_RTL);
				setTextDirection(TEXT_DIRECTION_RTL);
			} else {
				setLayoutDirection(LAYOUT_DIRECTION_LTR);
				setTextDirection(TEXT_DIRECTION_LTR);
			}
		}
	}

	/**
	 * Takes a resolved color value, not a resource id.
	 */
	public void setLableColor(int color){
		this.setTextColor(color);this.requestLayout();
	}
}
