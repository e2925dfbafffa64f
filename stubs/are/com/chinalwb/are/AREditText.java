// Stands in for the rich-text editor library's AREditText: an EditText tied to a toolbar of tool
// items. Typed text takes the styles that are switched on, selection changes go to the tool items,
// and getHtml gives the content as HTML (through android.text.Html).
package com.chinalwb.are;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.chinalwb.are.styles.ARE_ABS_Dynamic_Style;
import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolbar.IARE_Toolbar;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem;

public class AREditText extends AppCompatEditText {
    private IARE_Toolbar toolbar;
    private boolean applying;
    private int insertStart;
    private int insertCount;

    public AREditText(Context context) {
        this(context, null);
    }

    public AREditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                insertStart = start;
                insertCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (applying || toolbar == null || insertCount <= 0) return;
                applying = true;
                int end = Math.min(s.length(), insertStart + insertCount);
                for (IARE_ToolItem item : toolbar.getToolItems()) {
                    IARE_Style style = item.getStyle();
                    if (style != null) style.applyStyle(s, insertStart, end);
                }
                applying = false;
            }
        });
    }

    public void setToolbar(IARE_Toolbar toolbar) {
        this.toolbar = toolbar;
        toolbar.setEditText(this);
        for (IARE_ToolItem item : toolbar.getToolItems()) item.getStyle();
    }

    public IARE_Toolbar getToolbar() {
        return toolbar;
    }

    /** The content as HTML; bullet lists become ul/li. */
    public String getHtml() {
        Editable text = getEditableText();
        return android.text.Html.toHtml(text, android.text.Html.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (toolbar == null) return;
        for (IARE_ToolItem item : toolbar.getToolItems()) {
            item.onSelectionChanged(selStart, selEnd);
            IARE_Style style = item.getStyle();
            if (style instanceof ARE_ABS_Dynamic_Style) {
                ((ARE_ABS_Dynamic_Style<?>) style).onSelectionChanged(getEditableText(), selStart, selEnd);
            }
        }
    }
}
