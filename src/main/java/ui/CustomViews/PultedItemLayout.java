/*
 * Builds a row made of an optional icon followed by a text label, set up either from XML
 * attributes or from fixed code defaults, depending on the constructor. The attribute path reads
 * the PultedItemLayout styleable for the icon image, size and tint, for the label's text, color,
 * size, font, boldness, gravity and margins, and for the row's orientation. The one-argument path
 * uses a small 4dp tinted dot icon and preset margins instead. Both paths create the two children
 * and add the icon, then the label, so the public setters that adjust text, font, margins and
 * ellipsizing rely on a constructor having run first.
 */
package ui.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.landalin.vacancies.R;

import constants.Fonts;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import managers.FontManager;

import utils.Util;

public class PultedItemLayout extends LinearLayout {

    private CustomTextview lableText;
    private ImageView icon;
    /**
     * Icon size fallback in dp; init multiplies it by the screen density, so on a density of 3 it
     * becomes 12px.
     */
    float DEFAULT_WIDTH = 4f, DEFAULT_HIEGHT = 4f;
    float width, height;
    private String mFontPath;

    /**
     * Used by the attribute-taking constructors. Every styled value is read from the TypedArray
     * before it is recycled, and the children are added only at the end, once their parameters are
     * set.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        lableText = new CustomTextview(context);
        icon = new ImageView(context);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.PultedItemLayout, defStyleAttr, 0);
        float defaultWidth = (DEFAULT_WIDTH * getContext().getResources().getDisplayMetrics().density);
        float defaultHeight = (DEFAULT_HIEGHT * getContext().getResources().getDisplayMetrics().density);
        // getDimension returns pixels, and when the attribute is absent the density-scaled default
        // comes back unchanged for the check below to compare against. An explicit value equal to
        // 4dp therefore also counts as not given.
        width = a.getDimension(R.styleable.PultedItemLayout_icon_width, defaultWidth);
        height = a.getDimension(R.styleable.PultedItemLayout_icon_height, defaultHeight);
        LayoutParams imageParams;
        // Fixed icon size only when both dimensions were given explicitly
        if (width != defaultWidth && height != defaultHeight) {


            imageParams = new LayoutParams((int) width, (int) height);
        } else {
            imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        imageParams.gravity = Gravity.TOP;
        // Sentinel for a missing iconThumb; without one the icon is set to GONE, so it takes no
        // space and the label starts at the row edge.
        int defaultImageResourceId =-1;
        icon.setLayoutParams(imageParams);
        int ImageResourceId = a.getResourceId(R.styleable.PultedItemLayout_iconThumb, defaultImageResourceId);
        // The fallback 6 is raw pixels, not dp, whereas an XML value is converted to pixels by
        // getDimension; the int cast drops any fraction, so 7.5px becomes 7.
        int labelLeftMargin = (int) a.getDimension(R.styleable.PultedItemLayout_lableLeftMargin, 6);
        int labelRightMargin = (int) a.getDimension(R.styleable.PultedItemLayout_lableRightMargin, 6);

        if (ImageResourceId != defaultImageResourceId) {
            icon.setVisibility(VISIBLE);
            icon.setImageResource(a.getResourceId(R.styleable.PultedItemLayout_iconThumb, ImageResourceId));
        } else {
            icon.setVisibility(GONE);
        }
        lableText.setTextColor(
                a.getColor(
                        R.styleable.PultedItemLayout_lableColor, Color.BLACK));

        // Read as a plain integer and applied as sp, so 12 gives 12sp on any screen density.
        int labelTextSize = a.getInteger(R.styleable.PultedItemLayout_lableTextSize, 12);
        lableText.setTextSize(TypedValue.COMPLEX_UNIT_SP, labelTextSize);

        String text = a.getString(
                R.styleable.PultedItemLayout_lableText);
        lableText.setText(text);

        String fontPath = a.getString(R.styleable.PultedItemLayout_lableFont);
        // An explicit lableFont path is applied through Calligraphy with the application context;
        // otherwise FontManager sets the Rubik regular face.
        if (fontPath != null) {

            CalligraphyUtils.applyFontToTextView(app.App.getContext(), lableText, fontPath);

        }else{
            FontManager.setRubikFont(lableText, Fonts.RUBIK_REGULAR);

        }

        // Bold swaps in the default bold typeface, so it replaces the font chosen just above.
        if (a.getBoolean(R.styleable.PultedItemLayout_isBold, false)) {
            lableText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // android:gravity aligns the text inside the label's own bounds, while the row itself is
        // centered vertically further down.
        int gravity = a.getInt(R.styleable.PultedItemLayout_android_gravity, Gravity.START);
        lableText.setGravity(gravity);
        // 0 is LinearLayout.HORIZONTAL, so the icon and label sit side by side unless
        // android:orientation says vertical.
        int orientation = a.getInt(R.styleable.PultedItemLayout_android_orientation, 0);
        this.setOrientation(orientation);
        int layoutGravity = a.getInt(R.styleable.PultedItemLayout_android_layout_gravity, Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = layoutGravity;

        // The label fills the row's width, so its text gravity and the five-line cap with end
        // ellipsis apply across the whole row.
        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.setMargins(labelLeftMargin, 0, labelRightMargin, 0);
        lableText.setLayoutParams(textParams);
        lableText.setMaxLines(5);
        lableText.setEllipsize(TextUtils.TruncateAt.END);
        this.setGravity(Gravity.CENTER_VERTICAL);

        // A tint of 0, fully transparent, cannot be told apart from a missing attribute, so it
        // leaves the icon's own colors.
        int iconColor = a.getColor(R.styleable.PultedItemLayout_iconTint, 0);

        if (iconColor != 0) {
            icon.setColorFilter(iconColor);
        }
        a.recycle();


        // Adding the icon first places it before the label in either orientation.
        this.addView(icon);
        this.addView(lableText);
        this.requestLayout();

    }

    public void setIcon(int resourceId) {

        icon.setImageResource(resourceId);
    }

    /**
     * Code-only setup: a fixed 4dp-by-4dp image_green_circel icon tinted with card_sub_title, a
     * 20dp left and 6dp right label margin, 12sp text, and no line cap or ellipsis.
     */
    private void init(Context context) {

        lableText = new CustomTextview(context);
        icon = new ImageView(context);


        float defaultWidth = (DEFAULT_WIDTH * getContext().getResources().getDisplayMetrics().density);
        float defaultHeight = (DEFAULT_HIEGHT * getContext().getResources().getDisplayMetrics().density);
        LayoutParams imageParams = new LayoutParams((int) defaultWidth, (int) defaultHeight);
        // The icon's top margin is 10dp for Arabic and 4dp otherwise, which with gravity TOP
        // pushes the dot down from the row's top.
        if (Util.isArabicLanguage()) {
            imageParams.setMargins(0, Util.pxFromDp(10), 0, 0);

        } else {

            imageParams.setMargins(0, Util.pxFromDp(4), 0, 0);
        }
        imageParams.gravity = Gravity.TOP;
        int defaultImageResourceId = R.drawable.image_green_circel;
        icon.setLayoutParams(imageParams);
        int labelLeftMargin = Util.pxFromDp(20);
        int labelRightMargin = Util.pxFromDp(6);

        icon.setImageResource(defaultImageResourceId);
        lableText.setTextColor(ContextCompat.getColor(context, R.color.cardview_dark_background));

        int labelTextSize = 12;
        // setTextSize without a unit interprets the value as sp.
        lableText.setTextSize(labelTextSize);

        if (mFontPath != null) {
            CalligraphyUtils.applyFontToTextView(app.App.getContext(), lableText, mFontPath);
        } else {
            FontManager.setRubikFont(lableText, Fonts.RUBIK_REGULAR);

        }

        LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textParams.setMargins(labelLeftMargin, 0, labelRightMargin, 0);
        lableText.setLayoutParams(textParams);
        this.setGravity(Gravity.CENTER_VERTICAL);

        icon.setColorFilter(ContextCompat.getColor(context, R.color.card_sub_title));
        // This later call sets the label font again, so the rubik_regular string resource is the
        // font left in place.
        CalligraphyUtils.applyFontToTextView(app.App.getContext(), lableText, context.getString(R.string.rubik_regular));

        this.addView(icon);
        this.addView(lableText);
        this.requestLayout();

    }

    public void setTextColor(int color) {

        lableText.setTextColor(color);
    }

    /**
     * Takes pixels, unlike setLableLeftMargin, which converts from dp; the other three icon
     * margins are kept. The cast holds because init gave the icon LinearLayout.LayoutParams.
     */
    public void setIconLeftMargin(int pos) {

        LayoutParams iconParams = (LayoutParams) icon.getLayoutParams();
        iconParams.setMargins(pos, iconParams.topMargin, iconParams.rightMargin, iconParams.bottomMargin);
        icon.setLayoutParams(iconParams);

        this.requestLayout();
    }

    /**
     * Pixels as well; left, top and bottom icon margins are kept.
     */
    public void setIconRightMargin(int pos) {


        LayoutParams iconParams = (LayoutParams) icon.getLayoutParams();
        iconParams.setMargins(iconParams.leftMargin, iconParams.topMargin, pos, iconParams.bottomMargin);
        icon.setLayoutParams(iconParams);

        this.requestLayout();

    }

    public void setTitle(String text) {
        lableText.setText(text);
    }

    /**
     * Replaces this view's own layout params with a new match-width, wrap-height set, so any
     * width, height or weight given earlier is lost; the four arguments are dp.
     */
    public void setMargins(int leftMargin, int topMargin, int rightMargin, int bottomMargin){

        LayoutParams  p = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.setMargins(Util.pxFromDp(leftMargin), Util.pxFromDp(topMargin), Util.pxFromDp(rightMargin), Util.pxFromDp(bottomMargin));
        this.setLayoutParams(p);
    }

    /**
     * The argument is a Calligraphy font asset path, applied over whatever font init chose.
     */
    public void setLableFont(String s) {

        CalligraphyUtils.applyFontToTextView(app.App.getContext(), lableText,s);

    }

    /**
     * The argument is in dp and converted with Util.pxFromDp; the label's top, right and bottom
     * margins are kept.
     */
    public void setLableLeftMargin(int pos) {

        LayoutParams p = (LayoutParams) lableText.getLayoutParams();
        p.setMargins(Util.pxFromDp(pos), p.topMargin, p.rightMargin, p.bottomMargin);
        lableText.setLayoutParams(p);
        this.requestLayout();

    }

    /**
     * The argument is in dp; the label's left, top and bottom margins are kept.
     */
    public void setLableRightMargin(int pos) {

        LayoutParams p = (LayoutParams) lableText.getLayoutParams();
        p.setMargins(p.leftMargin, p.topMargin, Util.pxFromDp(pos), p.bottomMargin);
        lableText.setLayoutParams(p);
        this.requestLayout();

    }

    /**
     * Removes the line cap and the ellipsis so long labels wrap fully; enableEllipsize restores
     * the five-line END truncation that the attribute path sets.
     */
    public void disableEllipsize(){

        lableText.setMaxLines(Integer.MAX_VALUE);
        lableText.setEllipsize(null);

    }
    public void enableEllipsize(){

        lableText.setMaxLines(5);
        lableText.setEllipsize(TextUtils.TruncateAt.END);

    }


    /**
     * Creating the view in code takes the fixed-default path with no attributes.
     */
    public PultedItemLayout(Context context) {
        super(context);
        init(context);
    }

    public PultedItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PultedItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Needs the API 21 four-argument LinearLayout constructor; attributes are then read as in the
     * three-argument form.
     */
    public PultedItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }
}
