package com.belralor.lormetra.core.ion.responsebeans.auth;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

/**
 * The answer of a sign-up: the new user's token, refresh token and id.
 */
public class LoginRegisterBean extends BaseNetworkResponseBean {
    public String Token;
    public String RefreshToken;
    public String UserIdenedi;
}
