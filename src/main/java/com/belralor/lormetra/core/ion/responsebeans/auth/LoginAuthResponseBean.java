/*
 * Read-only view of the four token fields of an auth answer; the class has no constructor or
 * setter that fills them.
 */
package com.belralor.lormetra.core.ion.responsebeans.auth;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

/**
 * The token answer of a sign-in or a token refresh.
 */
public class LoginAuthResponseBean extends BaseNetworkResponseBean {
    private String access_token;
    private String refresh_token;
    private String token_type;
    /**
     * Primitive long, so it reads 0, not null, when never filled.
     */
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
