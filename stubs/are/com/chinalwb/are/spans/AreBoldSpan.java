// Stands in for the rich-text editor library's AreBoldSpan: bold text.
package com.chinalwb.are.spans;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

public class AreBoldSpan extends StyleSpan {
    public AreBoldSpan() {
        super(Typeface.BOLD);
    }
}
