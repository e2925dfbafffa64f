// Stands in for the rich-text editor library's link style: asks for a URL and links the selected
// text to it (or inserts the URL as a link when nothing is selected).
package com.chinalwb.are.styles.toolitems.styles;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.ARE_ABS_Style;

public class ARE_Style_Link extends ARE_ABS_Style {

    public ARE_Style_Link(AREditText editText, ImageView imageView) {
        super(editText, imageView);
    }

    @Override
    protected void onClick() {
        final EditText input = new EditText(mEditText.getContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        input.setHint("https://");
        new AlertDialog.Builder(mEditText.getContext())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (d, w) -> insertLink(input.getText().toString().trim()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Links the selection to url; an empty selection gets the url itself as its text. */
    public void insertLink(String url) {
        if (url.isEmpty()) return;
        if (!url.contains("://")) url = "http://" + url;
        Editable text = mEditText.getEditableText();
        int start = Math.max(0, mEditText.getSelectionStart()), end = Math.max(0, mEditText.getSelectionEnd());
        if (start > end) {
            int t = start;
            start = end;
            end = t;
        }
        if (start == end) {
            text.insert(start, url);
            end = start + url.length();
        }
        for (URLSpan old : text.getSpans(start, end, URLSpan.class)) text.removeSpan(old);
        text.setSpan(new URLSpan(url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
