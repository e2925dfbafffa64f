/*
 * Builds the form-encoded POST that exchanges a refresh token for new tokens at the provider's
 * oauth/token endpoint.
 */
package com.belralor.lormetra.core.ion.requests.authentication;

public class LoginWithAuthToRefreshAccessTokenNetworkRequest extends BaseIdenediProviderNetworkRequest {

    private final String refreshToken;

    public LoginWithAuthToRefreshAccessTokenNetworkRequest(int requestId, String refreshToken ) {
        super(requestId);
        this.refreshToken = refreshToken;

    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "oauth/" + "token";
    }

    @Override
    public String getPostData() {
        // The refresh token is inserted as given, without URL encoding. It must not contain
        // characters such as & or =, which would split the form body into extra fields.
        return String.format("grant_type=refresh_token&client_id=%s&client_secret=%s&refresh_token=%s",
                "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET",
                refreshToken);
    }

    @Override
    public String getPostContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
