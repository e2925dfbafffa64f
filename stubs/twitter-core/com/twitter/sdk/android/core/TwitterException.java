/*
 * Stand-in for com.twitter.sdk.android.core.TwitterException of the Twitter Kit SDK (discontinued, not
 * served by the registry): why a Twitter call failed.
 */
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String message) {
        super(message);
    }
}
