package com.belralor.lormetra.core.helper.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that counts its number up (or down) from a start value to an end value, as the social score
 * balloons show the points earned; the listener hears the start and the end of the count.
 */
public class CountAnimationTextView extends AppCompatTextView {

    public interface CountAnimationListener {
        void onAnimationStart(Object animatedValue);

        void onAnimationEnd(Object animatedValue);
    }

    private static final long DEFAULT_DURATION = 1000;

    private final ValueAnimator animator = new ValueAnimator();
    private CountAnimationListener countAnimationListener;

    public CountAnimationTextView(Context context) {
        this(context, null);
    }

    public CountAnimationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        animator.setDuration(DEFAULT_DURATION);
        animator.addUpdateListener(animation -> setText(String.valueOf(animation.getAnimatedValue())));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (countAnimationListener != null) {
                    countAnimationListener.onAnimationStart(animator.getAnimatedValue());
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (countAnimationListener != null) {
                    countAnimationListener.onAnimationEnd(animator.getAnimatedValue());
                }
            }
        });
    }

    public CountAnimationTextView setCountAnimationListener(CountAnimationListener listener) {
        countAnimationListener = listener;
        return this;
    }

    public CountAnimationTextView setAnimationDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    /** Counts from startValue to endValue, showing each whole number on the way. */
    public void countAnimation(int startValue, int endValue) {
        if (animator.isRunning()) {
            animator.cancel();
        }
        animator.setIntValues(startValue, endValue);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
