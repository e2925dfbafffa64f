package com.belralor.lormetra.features.others.socialshare.linkedInSiginIn;

/** Hears how a LinkedIn sign-in ended. */
public interface AuthListener {

    void onAuthSuccess();

    void onAuthError(LIAuthError error);
}
