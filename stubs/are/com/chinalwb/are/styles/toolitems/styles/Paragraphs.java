// Part of the rich-text editor stand-in: finds the paragraphs a selection touches.
package com.chinalwb.are.styles.toolitems.styles;

import android.text.Editable;

final class Paragraphs {
    interface Each {
        void paragraph(int start, int end);
    }

    private Paragraphs() {
    }

    /** Start of the first and end of the last paragraph touched by selStart..selEnd; an empty text is extended by nothing. */
    static int[] of(Editable text, int selStart, int selEnd) {
        int a = Math.max(0, Math.min(selStart, selEnd)), b = Math.max(0, Math.max(selStart, selEnd));
        while (a > 0 && text.charAt(a - 1) != '\n') a--;
        while (b < text.length() && text.charAt(b) != '\n') b++;
        return new int[]{a, b};
    }

    static void forEach(Editable text, int[] range, Each each) {
        int start = range[0];
        while (start <= range[1]) {
            int end = start;
            while (end < range[1] && text.charAt(end) != '\n') end++;
            each.paragraph(start, end);
            start = end + 1;
        }
    }
}
