/*
 * Composes a button from an inflated icon and title, styled from the CustomButton XML attributes:
 * font, icon size and margins, background, icon resource, text color and text. Every constructor
 * ends in init, which reads the attributes once and recycles them, and the public setters change
 * title, icon and colors afterwards. Taps on the icon are forwarded to a listener registered
 * through setonIconClick.
 */
package ui.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.App;

import com.landalin.vacancies.R;

import managers.FontManager;

import utils.Util;

public  class CustomButton extends LinearLayout {
	private CustomTextview mTitle;
	private ImageView mIcon;
	/**
	 * Icon side length in dp when no ic_width or ic_height attribute is given; init multiplies it
	 * by screen density.
	 */
	private float DEFAULT_WIDTH =20;
	private float DEFAULT_HIEGHT=20;
	private float width,hieght;
    private OnClickListener iconClickListener;
	public CustomButton(Context context) {
		super(context);
		init(context, null, 0);
	}
	public CustomButton(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
	}
	public CustomButton(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context, attrs, defStyleAttr);
	}
	public CustomButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Initialize the new view
		View view = mInflater.inflate(R.layout.inc_rate_comment_layout, null);
		mIcon = (ImageView) view.findViewById(R.id.iv_button_icon);
		mTitle = (CustomTextview) view.findViewById(R.id.tv_button_title);
		LayoutParams layoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(layoutParam);
		addView(view);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomButton, defStyle, 0);

		FontManager.setRubikFont(mTitle,
				a.getString(R.styleable.CustomButton_txtFont));


		// Density converts dp to pixels: with density 2.0 the 20dp default becomes a 40px icon
		// side.
		float d = getContext().getResources().getDisplayMetrics().density;

		float defaultWidth = DEFAULT_WIDTH * d;
		float defaultHieght = DEFAULT_HIEGHT * d;
		width = a.getDimension(R.styleable.CustomButton_ic_width, defaultWidth);
		hieght = a.getDimension(R.styleable.CustomButton_ic_height, defaultHieght);
		// Margins default to 10dp converted through Util.pxFromDp, and the dimension is truncated
		// to whole pixels.
		final int iconLeftMargin = (int) a.getDimension(R.styleable.CustomButton_ic_icon_margin_left, Util.pxFromDp(10));
		final int iconRightMargin = (int) a.getDimension(R.styleable.CustomButton_ic_icon_margin_right, Util.pxFromDp(10));
		Drawable buttonBackground = a.getDrawable(R.styleable.CustomButton_ic_background);
		// Without an ic_background attribute the button is painted plain white.
		if (buttonBackground != null) {
			this.setBackground(buttonBackground);
		}else{
			//default value -1
			this.setBackgroundColor(Color.WHITE);
		}
		LayoutParams iconparams = new LayoutParams((int)width, (int)hieght);
		iconparams.setMargins(iconLeftMargin, 0, iconRightMargin, 0);
		mIcon.setLayoutParams(iconparams);
		int icon = a.getResourceId(R.styleable.CustomButton_btn_icon, 0);
		// The icon starts hidden and is shown only when btn_icon names a resource; a result of 0
		// means the attribute is absent.
		mIcon.setVisibility(View.GONE);
		if (icon > 0) {
			mIcon.setImageResource(icon);
			mIcon.setVisibility(View.VISIBLE);
			// This padding is 14 raw pixels, not dp.
			mTitle.setPadding(14, 0, 0, 0);


            // The lambda reads iconClickListener at tap time, so setonIconClick may be called
            // after inflation; without a btn_icon attribute no forwarding is installed, even if
            // setIcon is called later.
            mIcon.setOnClickListener(v -> {
            	if (iconClickListener != null){
            		iconClickListener.onClick(v);

				}
            });
		}

		this.setGravity(Gravity.CENTER);
		mTitle.setTextColor(a.getColor(R.styleable.CustomButton_textColor,
				ContextCompat.getColor(context, R.color.button_default)));
		mTitle.setText(a.getString(R.styleable.CustomButton_text));
		a.recycle();
		this.requestLayout();
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return mTitle.getText().toString();
	}
	public void setTitle(String title) {
		this.mTitle.setText(title);
	}
	public void setIconTint(int color){
	    mIcon.setColorFilter(color);
    }
    public void iconVisibility(int visible){
		mIcon.setVisibility(visible);
    }

	/**
	 * Takes a color resource id, unlike setIconTint which takes a resolved color value; the id is
	 * resolved against the application context.
	 */
	public void setTextColor(int colorId){
		mTitle.setLableColor(ContextCompat.getColor(App.getContext(),colorId));
	}
	public void setIcon(int icon) {
	    mIcon.setImageResource(icon);
	    this.requestLayout();
	}
	public void setonIconClick(OnClickListener  clickListener){
		this.iconClickListener = clickListener;
	}
}
