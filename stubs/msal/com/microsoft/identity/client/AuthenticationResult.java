// Stands in for MSAL's AuthenticationResult (Microsoft sign-in): the account and tokens of a sign-in.
package com.microsoft.identity.client;

public class AuthenticationResult {

    private final IAccount account;
    private final String accessToken;
    private final String refreshToken;

    public AuthenticationResult(IAccount account, String accessToken, String refreshToken) {
        this.account = account;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public IAccount getAccount() {
        return account;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
