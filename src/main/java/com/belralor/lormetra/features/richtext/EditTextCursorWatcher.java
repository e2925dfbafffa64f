/*
 * Sends every cursor or selection change in this text field to the shared RichTextMethods
 * instance. The rich-text code can then apply formatting to the range the user has selected.
 */
package com.belralor.lormetra.features.richtext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextCursorWatcher extends AppCompatEditText {

    public EditTextCursorWatcher(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditTextCursorWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextCursorWatcher(Context context) {
        super(context);
    }

    /**
     * Collapsed cursors arrive with selStart equal to selEnd, for example 5 and 5, and they are
     * forwarded just like ranges.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        RichTextMethods.Companion.getInstance().setStartEndIndex(selStart, selEnd);
    }
}
