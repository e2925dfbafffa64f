/*
 * Gson model that wraps a single nested EmailAddress_ object under the "emailAddress" key and
 * carries no other state or logic.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Organizer {

    @SerializedName("emailAddress")
    @Expose
    private EmailAddress_ emailAddress;

    public EmailAddress_ getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(EmailAddress_ emailAddress) {
        this.emailAddress = emailAddress;
    }

}
