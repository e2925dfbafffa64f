// Stands in for the ShowMoreLess helper: cuts a TextView's text to a number of lines or characters
// and appends a "show more" label that expands it, with a "show less" label to collapse it again.
package com.noowenz.showmoreless;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class ShowMoreLess {
    /** Length type: the text length counts lines. */
    public static final int TYPE_LINE = 1;
    /** Length type: the text length counts characters. */
    public static final int TYPE_CHARACTER = 2;

    public interface OnShowMoreLessClickedListener {
        void onShowMoreClicked();

        void onShowLessClicked();
    }

    private final Builder b;
    private OnShowMoreLessClickedListener listener;

    private ShowMoreLess(Builder builder) {
        this.b = builder;
    }

    public void setListener(OnShowMoreLessClickedListener listener) {
        this.listener = listener;
    }

    private void toggle(TextView textView, CharSequence text, boolean expand) {
        show(textView, text, expand);
        if (listener != null) {
            if (expand) listener.onShowMoreClicked(); else listener.onShowLessClicked();
        }
    }

    /** Shows text in textView, collapsed unless isContentExpanded. */
    public void addShowMoreLess(final TextView textView, final CharSequence text, final boolean isContentExpanded) {
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setText(text);
        textView.post(() -> show(textView, text, isContentExpanded));
    }

    private void show(TextView textView, CharSequence text, boolean expanded) {
        int cut = cutIndex(textView, text);
        if (cut < 0) {
            textView.setText(text);
            return;
        }
        SpannableStringBuilder shown = new SpannableStringBuilder();
        String label;
        int color;
        if (expanded) {
            shown.append(text).append(" ");
            label = b.showLessLabel;
            color = b.showLessLabelColor;
        } else {
            shown.append(text.subSequence(0, cut)).append("... ");
            label = b.showMoreLabel;
            color = b.showMoreLabelColor;
        }
        int start = shown.length();
        shown.append(label);
        shown.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle(textView, text, !expanded);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(b.underline);
            }
        }, start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (b.bold) shown.setSpan(new StyleSpan(Typeface.BOLD), start, shown.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (b.linkify) Linkify.addLinks(shown, Linkify.ALL);
        textView.setText(shown);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (b.textClickable) textView.setOnClickListener(v -> toggle(textView, text, !expanded));
    }

    /** Where the collapsed text ends, or -1 when the whole text fits. */
    private int cutIndex(TextView textView, CharSequence text) {
        if (b.lengthType == TYPE_LINE) {
            Layout layout = textView.getLayout();
            if (layout == null || layout.getLineCount() <= b.textLength) return -1;
            int end = layout.getLineEnd(b.textLength - 1);
            // Room for the dots and the label on the last shown line.
            return Math.max(0, end - b.showMoreLabel.length() - 4);
        }
        return text.length() > b.textLength ? b.textLength : -1;
    }

    public static class Builder {
        private int textLength = 3;
        private int lengthType = TYPE_LINE;
        private String showMoreLabel = "Show more";
        private String showLessLabel = "Show less";
        private int showMoreLabelColor = 0xFF0000FF;
        private int showLessLabelColor = 0xFF0000FF;
        private boolean underline;
        private boolean bold;
        private boolean animate;
        private boolean linkify;
        private boolean textClickable;

        public Builder(Context context) {
        }

        public Builder textLengthAndLengthType(int length, int type) {
            textLength = Math.max(1, length);
            lengthType = type;
            return this;
        }

        public Builder showMoreLabel(String label) {
            showMoreLabel = label;
            return this;
        }

        public Builder showLessLabel(String label) {
            showLessLabel = label;
            return this;
        }

        public Builder showMoreLabelColor(int color) {
            showMoreLabelColor = color;
            return this;
        }

        public Builder showLessLabelColor(int color) {
            showLessLabelColor = color;
            return this;
        }

        public Builder labelUnderLine(boolean underline) {
            this.underline = underline;
            return this;
        }

        public Builder labelBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public Builder expandAnimation(boolean animate) {
            this.animate = animate;
            return this;
        }

        public Builder enableLinkify(boolean linkify) {
            this.linkify = linkify;
            return this;
        }

        /** Whether a tap on the text itself (not only on the label) toggles it. */
        public Builder textClickable(boolean clickableOnCollapsed, boolean clickableOnExpanded) {
            textClickable = clickableOnCollapsed || clickableOnExpanded;
            return this;
        }

        public ShowMoreLess build() {
            return new ShowMoreLess(this);
        }
    }
}
