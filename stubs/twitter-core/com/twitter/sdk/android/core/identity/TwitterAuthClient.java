/*
 * Stand-in for com.twitter.sdk.android.core.identity.TwitterAuthClient of the Twitter Kit SDK
 * (discontinued, not served by the registry): Twitter sign-in. Only its type is used by the app;
 * sign-in can't be had here.
 */
package com.twitter.sdk.android.core.identity;

public class TwitterAuthClient {
}
