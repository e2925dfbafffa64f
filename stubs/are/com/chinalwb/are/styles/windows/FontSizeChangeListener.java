// Stands in for the rich-text editor library's FontSizeChangeListener: told the size picked in a
// font size picker.
package com.chinalwb.are.styles.windows;

public interface FontSizeChangeListener {
    void onFontSizeChange(int size);
}
