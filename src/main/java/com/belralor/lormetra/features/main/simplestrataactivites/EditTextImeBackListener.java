package com.belralor.lormetra.features.main.simplestrataactivites;

/**
 * Hears the back key that closes the soft keyboard of an EditTextBackEvent, with the text typed so far.
 */
public interface EditTextImeBackListener {
    void onImeBack(EditTextBackEvent ctrl, String text);
}
