package com.belralor.lormetra.core.helper;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Makes the links of a TextView clickable and hands each tapped URL to a listener first; when the
 * listener does not consume it, the link opens as a plain LinkMovementMethod would open it.
 */
public class BetterLinkMovementMethod extends LinkMovementMethod {

    /** Called with the tapped link's URL; returns true when it has handled the link. */
    public interface OnLinkClickListener {
        boolean onClick(TextView textView, String url);
    }

    private OnLinkClickListener onLinkClickListener;

    public static BetterLinkMovementMethod newInstance() {
        return new BetterLinkMovementMethod();
    }

    /**
     * Finds the links of the given kinds (Linkify masks) in the text already set on the view and
     * makes them clickable through a new instance, which it returns for the listener to be set.
     */
    public static BetterLinkMovementMethod linkify(int linkifyMask, TextView textView) {
        BetterLinkMovementMethod movementMethod = newInstance();
        Linkify.addLinks(textView, linkifyMask);
        textView.setMovementMethod(movementMethod);
        return movementMethod;
    }

    public BetterLinkMovementMethod setOnLinkClickListener(OnLinkClickListener onLinkClickListener) {
        this.onLinkClickListener = onLinkClickListener;
        return this;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onLinkClickListener != null) {
            ClickableSpan span = findSpan(widget, buffer, event);
            if (span instanceof URLSpan
                    && onLinkClickListener.onClick(widget, ((URLSpan) span).getURL())) {
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private static ClickableSpan findSpan(TextView widget, Spannable buffer, MotionEvent event) {
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
