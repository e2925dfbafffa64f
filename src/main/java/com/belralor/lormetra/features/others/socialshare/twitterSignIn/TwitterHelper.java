package com.belralor.lormetra.features.others.socialshare.twitterSignIn;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.TwitterException;

/**
 * Twitter sign-in and tweeting for the share sheets and the social contact editor. Twitter Kit (discontinued,
 * only its types stand here) opens no session, so the helper is always signed out: a sign-in reports an error
 * to the listener and a tweet fails as not signed in.
 */
public class TwitterHelper {

    private final TwitterResponse listener;

    public TwitterHelper(Activity activity, TwitterResponse listener) {
        this.listener = listener;
    }

    public boolean isSessionActive() {
        return false;
    }

    public void performSignIn() {
        listener.onTwitterError();
    }

    /** No session is kept, so there is nothing to end. */
    public void logout() {
    }

    /** Sign-in opens no screen, so no result comes back for the helper. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void postNewTweet(String text, PostTweetsResponseListener responseListener) {
        responseListener.onTweetError(new TwitterException("Not signed in to Twitter."));
    }
}
