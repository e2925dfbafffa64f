// Stands in for otaliastudios autocomplete's CharPolicy: the popup opens when the word at the cursor
// starts with the trigger character (e.g. '@' at the start of the text or after a space); the query
// is what follows that character, and its range is marked in the text for getQueryRange.
package com.otaliastudios.autocomplete;

import android.text.Spannable;
import android.text.Spanned;

import androidx.annotation.Nullable;

public class CharPolicy implements AutocompletePolicy {

    /** Marks the query's range in the text. */
    private static class QuerySpan {
    }

    private final char character;

    public CharPolicy(char character) {
        this.character = character;
    }

    /** Where the trigger character of the word ending at cursorPos is, or -1. */
    private int triggerIndex(Spannable text, int cursorPos) {
        if (cursorPos < 0 || cursorPos > text.length()) return -1;
        for (int i = cursorPos - 1; i >= 0; i--) {
            char c = text.charAt(i);
            if (c == character) return i == 0 || Character.isWhitespace(text.charAt(i - 1)) ? i : -1;
            if (Character.isWhitespace(c)) return -1;
        }
        return -1;
    }

    private boolean mark(Spannable text, int cursorPos) {
        onDismiss(text);
        int trigger = triggerIndex(text, cursorPos);
        if (trigger < 0) return false;
        text.setSpan(new QuerySpan(), trigger + 1, cursorPos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return true;
    }

    @Override
    public boolean shouldShowPopup(Spannable text, int cursorPos) {
        return mark(text, cursorPos);
    }

    @Override
    public boolean shouldDismissPopup(Spannable text, int cursorPos) {
        return !mark(text, cursorPos);
    }

    @Override
    public CharSequence getQuery(Spannable text) {
        int[] range = getQueryRange(text);
        return range == null ? "" : text.subSequence(range[0], range[1]);
    }

    @Override
    public void onDismiss(Spannable text) {
        for (QuerySpan span : text.getSpans(0, text.length(), QuerySpan.class)) text.removeSpan(span);
    }

    /** Start and end of the current query (the text after the trigger character), or null. */
    @Nullable
    public static int[] getQueryRange(Spannable text) {
        QuerySpan[] spans = text.getSpans(0, text.length(), QuerySpan.class);
        if (spans.length == 0) return null;
        int start = text.getSpanStart(spans[0]), end = text.getSpanEnd(spans[0]);
        return start < 0 || end < start ? null : new int[]{start, end};
    }
}
