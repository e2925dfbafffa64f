/*
 * Builds a row view by inflating a layout and attaching it as the single full-width child of this
 * LinearLayout, keeping references to its icon, label, value and content views. Every constructor
 * goes through init, so the inflated content exists however the view is created.
 */
package ui.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.landalin.vacancies.R;

public class CustomArrowItem extends LinearLayout {
	/**
	 * References into the inflated layout, filled once by init.
	 */
	private LinearLayout mItemLayout;
	private CustomTextview mItemLable, mItemValue;
	private ImageView mIcon;
	public CustomArrowItem(Context context) {
		super(context);
		init(context, null, 0);
	}

	public CustomArrowItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public CustomArrowItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
	}

	public CustomArrowItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs, defStyleAttr);

	}
	private void init(final Context context, AttributeSet attrs,int defStyle){
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Initialize the new view
		View view = mInflater.inflate(R.layout.include_arrow_item, null);
		mIcon=(ImageView)view.findViewById(R.id.iv_button_icon);

		mItemLable=(CustomTextview)view.findViewById(R.id.tv_item_lable);
		mItemValue=(CustomTextview)view.findViewById(R.id.tv_item_data);
		mItemLayout = (LinearLayout)view.findViewById(R.id.ln_arrow_content);

		// The inflated root was created without a parent, so it has no layout params of its own;
		// these make it match this view's width and wrap its content height.
		LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(layoutParam);
		addView(view);

		context.obtainStyledAttributes(attrs, R.styleable.CustomButton, defStyle,
				0).recycle();

		requestLayout();
	}
}
