package com.belralor.lormetra.features.others.socialshare.facebookSignIn;

/**
 * The outcome of a Facebook sign-in: failure, success, then the user's profile; and the sign-out.
 */
public interface FacebookResponse {
    void onFbSignInFail();

    void onFbSignInSuccess();

    void onFbProfileReceived(FacebookUser facebookUser);

    void onFBSignOut();
}
