// Stands in for the rich-text editor library's AreFontSizeSpan: text of a size in dp.
package com.chinalwb.are.spans;

import android.text.style.AbsoluteSizeSpan;

public class AreFontSizeSpan extends AbsoluteSizeSpan {
    public AreFontSizeSpan(int size) {
        super(size, true);
    }
}
