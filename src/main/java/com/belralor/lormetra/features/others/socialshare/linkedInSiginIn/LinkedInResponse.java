/*
 * Callbacks that LinkedInHelper uses to report sign-in, profile and share outcomes to its host.
 */
package com.belralor.lormetra.features.others.socialshare.linkedInSiginIn;

import com.belralor.lormetra.core.ion.responsebeans.linkedin.ShareResponseBean;

public interface LinkedInResponse {
    /**
     * Receives the token's string form, sent before the profile request starts.
     */
    void onLinkedInSignInSuccess(String accessToken);

    void onLinkedInSignInFail();

    void onLinkedInProfileReceived(LinkedInUser linkedInUser);

    void onLinkedInShareResponse(ShareResponseBean responseBean);

    void onLinkedInShareFailed(String s);
}
