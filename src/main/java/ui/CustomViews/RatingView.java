/*
 * Shows a pill-shaped toggle holding a row of star icons, with the star count taken from the
 * starNum attribute. A tap on the pill flips it between unchecked, with a white background and
 * blue stars, and checked, with a primary-color background and ic_star stars. The checked state is
 * kept only as the pill's tag, and getCheckedStarsCount reads that tag, so it reports the star
 * count only while the pill is checked.
 */
package ui.CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.landalin.vacancies.R;

import utils.Util;

public class RatingView  extends LinearLayout {

    /**
     * Inner pill that holds the stars and whose tag records the checked state.
     */
    LinearLayout mainLayout;
    int startNumber=1;
    boolean enableClick=false;

    private OnClickListener clickListener;

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        mainLayout = new LinearLayout(context);
        // The pill is 32dp tall, and each star below is given this same lp, so the stars share
        // that height and wrap their width.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, Util.pxFromDp(32));
        mainLayout.setLayoutParams(lp);
        mainLayout.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.rating_filter_bg));
        mainLayout.setMinimumWidth(Util.pxFromDp(32));
        // Padding is raw pixels, not dp.
        mainLayout.setPadding(10,0,10,0);
        mainLayout.setGravity(Gravity.CENTER_HORIZONTAL);





        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RatingStar, defStyleAttr,0);
        startNumber = a.getInt(R.styleable.RatingStar_starNum, 1);
        enableClick = a.getBoolean(R.styleable.RatingStar_enableClick, false);
        a.recycle();
        // The tap toggle is attached only when enableClick is set.
        if(enableClick)
            setUpClickListner(mainLayout);
        // A starNum of 0 or less leaves the pill empty, and getCheckedStarsCount then returns 0
        // even when the pill is checked.
        if(startNumber>0){


            for (int i = 0; i < startNumber; i++) {

                ImageView star = new ImageView(getContext());
                star.setImageResource(R.drawable.ic_blue_star);
                LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                star.setLayoutParams(lp);
                mainLayout.addView(star);
            }
        }

        if(enableClick)
            setOnRatingClicked((View view) -> {

                setViewChecked((LinearLayout) view);

        });



        this.addView(mainLayout);
        this.requestLayout();

    }


    private void setUpClickListner(LinearLayout mainLayout) {

        // The listener is set on the pill itself, so the view passed in is always that
        // LinearLayout and the cast succeeds.
        mainLayout.setOnClickListener((View view) -> {

            setViewChecked((LinearLayout) view);

        });

    }

    // A non-null tag on the star group marks it as checked
    public int getCheckedStarsCount(){

        // With starNum 3, a checked pill returns 3 and an unchecked one returns 0; no partial
        // count is possible.
        if(mainLayout.getTag()!=null){

            return mainLayout.getChildCount();
        }
        else{
            return 0;
        }
    }

    // Toggles between the checked (filled) and unchecked look
    private void setViewChecked(LinearLayout view){
        // The cast requires rating_filter_bg to load as a GradientDrawable, and a null background
        // makes the toggle do nothing.
        GradientDrawable drawable = (GradientDrawable) view.getBackground();
        if(drawable!=null){
            // mutate gives this view its own drawable state, so the recoloring does not change
            // other views loaded from the same resource.
            drawable.mutate();
            if(view.getTag()==null){

                drawable.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                for (int i = 0; i < view.getChildCount();i++ ) {
                    ((ImageView)view.getChildAt(i)).setImageResource(R.drawable.ic_star);
                }
                // Only a non-null tag matters; resetting it to null below is what marks the pill
                // unchecked.
                view.setTag("checked");
            }else{

                drawable.setColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
                for (int i = 0; i < view.getChildCount();i++ ) {
                    ((ImageView)view.getChildAt(i)).setImageResource(R.drawable.ic_blue_star);
                }
                view.setTag(null);
            }
        }
    }

    public void setOnRatingClicked(OnClickListener onClickListener) {
        clickListener=onClickListener;
    }

    /**
     * Code-only setup: one star, wrap-content size, and no padding, minimum width, gravity or tap
     * toggle, so nothing on this path sets the tag and getCheckedStarsCount returns 0.
     */
    private void init(Context context) {
        mainLayout = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mainLayout.setLayoutParams(lp);
        mainLayout.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.rating_filter_bg));
        startNumber=1;
        for (int i = 0; i < startNumber; i++) {

            ImageView star = new ImageView(getContext());
            star.setImageResource(R.drawable.ic_blue_star);
            LayoutParams p = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            star.setLayoutParams(lp);
            mainLayout.addView(star);
        }

        this.addView(mainLayout);
        this.requestLayout();

    }



    public RatingView(Context context) {
        super(context);
        init(context);
    }

    public RatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML inflation path, where the star count and the tap toggle come from the RatingStar
     * attributes.
     */
    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }
}
