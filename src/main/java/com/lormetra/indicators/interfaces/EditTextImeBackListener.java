package com.lormetra.indicators.interfaces;

import com.lormetra.indicators.views.EditTextBackEvent;

/**
 * Told when the keyboard is closed with the back key while an EditTextBackEvent has focus, with its text.
 */
public interface EditTextImeBackListener {
    void onImeBack(EditTextBackEvent ctrl, String text);
}
