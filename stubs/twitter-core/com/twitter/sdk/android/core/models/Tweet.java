/*
 * Stand-in for com.twitter.sdk.android.core.models.Tweet of the Twitter Kit SDK (discontinued, not
 * served by the registry): a posted tweet. Only its type is used by the app.
 */
package com.twitter.sdk.android.core.models;

public class Tweet {
}
