package com.belralor.lormetra.features.others.socialshare.facebookSignIn;

/**
 * The signed-in Facebook user's profile fields (the Graph API's "me").
 */
public class FacebookUser {
    public String facebookID;
    public String name;
    public String email;
}
