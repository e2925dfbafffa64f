package com.belralor.lormetra.features.others.socialshare.linkedInSiginIn;

/** A LinkedIn access token and the time (epoch millis) it runs out. */
public class AccessToken {

    private final String value;
    private final long expiresOn;

    public AccessToken(String value, long expiresOn) {
        this.value = value;
        this.expiresOn = expiresOn;
    }

    public String getValue() {
        return value;
    }

    public long getExpiresOn() {
        return expiresOn;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > expiresOn;
    }

    @Override
    public String toString() {
        return value;
    }
}
