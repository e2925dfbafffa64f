package com.lormetra.indicators.views;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The text field of the part's forms that the screens read both as a TextInputEditText (by id) and
 * through their Kotlin view properties as an EditText whose text is never null: an EditText's text
 * is an empty Editable, never null.
 */
public class FormEditText extends TextInputEditText {

    public FormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    public Editable getText() {
        return super.getText();
    }
}
