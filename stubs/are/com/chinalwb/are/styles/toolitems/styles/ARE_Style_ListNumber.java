// Stands in for the rich-text editor library's numbered list style: numbers the selected paragraphs
// 1., 2., ... in the margin, or takes the numbers away when they are all numbered already.
package com.chinalwb.are.styles.toolitems.styles;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.ARE_ABS_Style;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem_Updater;

/**
 * Toggles numbering on the paragraphs the selection touches: if any carry a ListNumberSpan, all
 * those are removed; otherwise each paragraph gets 1, 2, ... drawn 10 px into a 60 px margin on
 * its first line.
 */
public class ARE_Style_ListNumber extends ARE_ABS_Style {
    private final IARE_ToolItem_Updater updater;

    /** Draws its number before the first line of its paragraph. */
    public static class ListNumberSpan implements LeadingMarginSpan {
        private final int number;

        public ListNumberSpan(int number) {
            this.number = number;
        }

        public int getNumber() {
            return number;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            return 60;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                      CharSequence text, int start, int end, boolean first, Layout layout) {
            if (first && text instanceof Spanned && ((Spanned) text).getSpanStart(this) == start) {
                c.drawText(number + ".", x + dir * 10, baseline, p);
            }
        }
    }

    public ARE_Style_ListNumber(AREditText editText, ImageView imageView, IARE_ToolItem_Updater updater) {
        super(editText, imageView);
        this.updater = updater;
    }

    @Override
    protected void onClick() {
        Editable text = mEditText.getEditableText();
        int[] range = Paragraphs.of(text, mEditText.getSelectionStart(), mEditText.getSelectionEnd());
        ListNumberSpan[] numbers = text.getSpans(range[0], range[1], ListNumberSpan.class);
        boolean on = numbers.length == 0;
        for (ListNumberSpan span : numbers) text.removeSpan(span);
        if (on) {
            int[] next = {1};
            Paragraphs.forEach(text, range, (s, e) -> text.setSpan(new ListNumberSpan(next[0]++), s, e, Spanned.SPAN_INCLUSIVE_EXCLUSIVE));
        }
        setChecked(on);
        if (updater != null) updater.onCheckStatusUpdate(on);
    }
}
