// Stands in for the rich-text editor library's bulleted list style: puts a bullet before each
// selected paragraph, or takes the bullets away when they are all bulleted already.
package com.chinalwb.are.styles.toolitems.styles;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.widget.ImageView;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.ARE_ABS_Style;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem_Updater;

public class ARE_Style_ListBullet extends ARE_ABS_Style {
    private final IARE_ToolItem_Updater updater;

    public ARE_Style_ListBullet(AREditText editText, ImageView imageView, IARE_ToolItem_Updater updater) {
        super(editText, imageView);
        this.updater = updater;
    }

    @Override
    protected void onClick() {
        Editable text = mEditText.getEditableText();
        int[] range = Paragraphs.of(text, mEditText.getSelectionStart(), mEditText.getSelectionEnd());
        BulletSpan[] bullets = text.getSpans(range[0], range[1], BulletSpan.class);
        boolean on = bullets.length == 0;
        for (BulletSpan span : bullets) text.removeSpan(span);
        if (on) {
            Paragraphs.forEach(text, range, (s, e) -> text.setSpan(new BulletSpan(20), s, e, Spanned.SPAN_INCLUSIVE_EXCLUSIVE));
        }
        setChecked(on);
        if (updater != null) updater.onCheckStatusUpdate(on);
    }
}
