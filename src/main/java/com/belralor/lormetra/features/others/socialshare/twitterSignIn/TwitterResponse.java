/*
 * Callbacks that report a Twitter sign-in, its profile data or a failure to the host.
 */
package com.belralor.lormetra.features.others.socialshare.twitterSignIn;

public interface TwitterResponse {
    void onTwitterError();

    void onTwitterSignIn(String userName, String userId);

    void onTwitterProfileReceived(TwitterUser twitterUser);
}
