/*
 * Plain mutable holder for a Twitter account's profile details, with public fields and no
 * behaviour.
 */
package com.belralor.lormetra.features.others.socialshare.twitterSignIn;

public class TwitterUser {
    public long id;
    public String name;
    public String screenName;
    public String language;
    public String description;
    public String pictureUrl;
    public String bannerUrl;
    public String email;
}
