/*
 * Plain holder for LinkedIn profile fields, filled in part by LinkedInHelper.
 */
package com.belralor.lormetra.features.others.socialshare.linkedInSiginIn;

public class LinkedInUser {

    public String email;
    public String name;
    public String pictureUrl;
    public String publicProfileUrl;
    public String phone;

}
