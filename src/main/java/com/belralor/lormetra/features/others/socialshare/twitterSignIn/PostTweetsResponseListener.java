/*
 * Callback pair that reports a posted tweet's Result or the TwitterException from a failed post.
 */
package com.belralor.lormetra.features.others.socialshare.twitterSignIn;

import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

public interface PostTweetsResponseListener {
    void onTweetSuccess(Result<Tweet> result);

    void onTweetError(TwitterException e);
}
