/*
 * Sign-in runs in three steps. performSignIn opens the SDK's login, and the host activity must
 * forward its onActivityResult here so the CallbackManager can deliver the result. A success then
 * starts an asynchronous Graph "me" request, whose answer becomes a FacebookUser. Each helper
 * registers its own callback on the shared LoginManager when it is built.
 */
package com.belralor.lormetra.features.others.socialshare.facebookSignIn;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

/**
 * Signs in to Facebook through the SDK's login manager and reads the user's profile (id, name, e-mail) from
 * the Graph API, reporting each step to the FacebookResponse.
 */
public class FacebookHelper {

    private final FacebookResponse listener;
    /**
     * Ties the login result to this helper; unless onActivityResult reaches it, none of the
     * callbacks below run.
     */
    private final CallbackManager callbackManager = CallbackManager.Factory.create();

    public FacebookHelper(Activity activity, FacebookResponse listener) {
        this.listener = listener;
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // Success is reported before the profile is fetched, so the listener can hear
                // success and then a failure if the profile request returns nothing.
                listener.onFbSignInSuccess();
                fetchProfile(result.getAccessToken());
            }

            @Override
            public void onCancel() {
                // Cancel and error are reported as the same failure.
                listener.onFbSignInFail();
            }

            @Override
            public void onError(FacebookException error) {
                listener.onFbSignInFail();
            }
        });
    }

    public void performSignIn(Activity activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
    }

    public void performSignOut() {
        LoginManager.getInstance().logOut();
        // The listener hears of the sign-out at once; no network answer is awaited.
        listener.onFBSignOut();
    }

    /** Hands the sign-in screen's result to the SDK, which calls back the login callback above. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void fetchProfile(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
            if (object == null) {
                listener.onFbSignInFail();
                return;
            }
            FacebookUser user = new FacebookUser();
            // optString gives an empty string for a missing key, so absent fields become "" rather
            // than null.
            user.facebookID = object.optString("id");
            user.name = object.optString("name");
            user.email = object.optString("email");
            listener.onFbProfileReceived(user);
        });
        request.executeAsync();
    }
}
