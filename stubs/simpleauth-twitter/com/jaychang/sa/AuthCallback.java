/*
 * Stand-in for com.jaychang.sa.AuthCallback of the SimpleAuth library (not served by the registry):
 * the outcome of a social sign-in.
 */
package com.jaychang.sa;

public interface AuthCallback {

    void onSuccess(SocialUser socialUser);

    void onError(Throwable error);

    void onCancel();
}
