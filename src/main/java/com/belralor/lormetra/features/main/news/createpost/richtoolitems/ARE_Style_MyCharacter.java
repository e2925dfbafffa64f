/*
 * Adds and removes one kind of character span on the editor's text, chosen by kind. onClick flips
 * the checked state and restyles any selection. applyStyle keeps text typed afterwards in line
 * with that state, and isApplied tells whether the style is present at a position. spans and
 * matches pick out only this kind's spans, and newSpan makes a fresh span whenever one is added or
 * split.
 */
package com.belralor.lormetra.features.main.news.createpost.richtoolitems;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.ARE_ABS_Style;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem_Updater;

/**
 * Bold, italic, underline or strike-through for the post editor's tool buttons: a tap switches the
 * style on the selected text (or, with no selection, for the text typed next).
 */
class ARE_Style_MyCharacter extends ARE_ABS_Style {

    enum Kind { BOLD, ITALIC, UNDERLINE, STRIKE_THROUGH }

    private final Kind kind;
    private final IARE_ToolItem_Updater updater;

    ARE_Style_MyCharacter(AREditText editText, ImageView imageView, IARE_ToolItem_Updater updater, Kind kind) {
        super(editText, imageView);
        this.updater = updater;
        this.kind = kind;
    }

    @Override
    protected void onClick() {
        boolean checked = !getIsChecked();
        if (updater != null) updater.onCheckStatusUpdate(checked);
        else setChecked(checked);
        Editable editable = mEditText.getEditableText();
        int start = mEditText.getSelectionStart();
        int end = mEditText.getSelectionEnd();
        // With no selection only the state changes; applyStyle then styles or unstyles what is
        // typed.
        if (end > start) {
            // EXCLUSIVE_INCLUSIVE lets the span grow as text is typed at its end, but not at its
            // start.
            if (checked) editable.setSpan(newSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            else removeStyle(editable, start, end, false);
        }
    }

    /** Text typed while the style is on takes it. */
    @Override
    public void applyStyle(Editable editable, int start, int end) {
        // Nothing is added when a matching span already covers the typed text, for example when
        // typing inside bold text that has already stretched over it.
        if (getIsChecked() && end > start && spans(editable, start, end).isEmpty()) {
            editable.setSpan(newSpan(), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (!getIsChecked() && end > start) {
            removeStyle(editable, start, end, true);
        }
    }

    /** With onlyStretched, spans that begin inside the range (styled text set or pasted) stay. */
    private void removeStyle(Editable editable, int start, int end, boolean onlyStretched) {
        for (CharacterStyle span : spans(editable, start, end)) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            // Skipped spans start inside the range, so only a span that grew over the new text
            // from before the range is cut.
            if (onlyStretched && spanStart >= start) continue;
            editable.removeSpan(span);
            // The span is split around the range: a span over 0 to 10 with 3 to 6 removed leaves 0
            // to 3 and 6 to 10, and the left part does not grow at its end.
            if (spanStart < start) editable.setSpan(newSpan(), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (spanEnd > end) editable.setSpan(newSpan(), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /** Whether the text from start to end carries this style. */
    boolean isApplied(Editable editable, int start, int end) {
        // With a cursor and no selection, the character before the cursor decides: a cursor at 5
        // checks 4 to 5. Math.max keeps a cursor at 0 from going below 0.
        return !spans(editable, Math.max(0, start == end ? start - 1 : start), end).isEmpty();
    }

    private java.util.List<CharacterStyle> spans(Editable editable, int start, int end) {
        java.util.List<CharacterStyle> found = new java.util.ArrayList<>();
        for (CharacterStyle span : editable.getSpans(start, end, CharacterStyle.class)) {
            if (matches(span)) found.add(span);
        }
        return found;
    }

    private boolean matches(CharacterStyle span) {
        switch (kind) {
            case BOLD:
                // Only a plain BOLD or ITALIC StyleSpan matches; a combined BOLD_ITALIC span
                // matches neither kind.
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.BOLD;
            case ITALIC:
                return span instanceof StyleSpan && ((StyleSpan) span).getStyle() == Typeface.ITALIC;
            case UNDERLINE:
                return span instanceof UnderlineSpan;
            default:
                return span instanceof StrikethroughSpan;
        }
    }

    private CharacterStyle newSpan() {
        switch (kind) {
            case BOLD:
                return new StyleSpan(Typeface.BOLD);
            case ITALIC:
                return new StyleSpan(Typeface.ITALIC);
            case UNDERLINE:
                return new UnderlineSpan();
            default:
                return new StrikethroughSpan();
        }
    }
}
