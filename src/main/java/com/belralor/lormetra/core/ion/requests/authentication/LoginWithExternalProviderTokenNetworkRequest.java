/*
 * Builds the oauth/token form POST for a login whose grant type the caller chooses. It sends a
 * code plus either an email or an agent URL.
 */
package com.belralor.lormetra.core.ion.requests.authentication;

public class LoginWithExternalProviderTokenNetworkRequest extends BaseIdenediProviderNetworkRequest {

    private final String grantType;
    private final String code;
    private final String email;
    private final String agentUrl;

    public LoginWithExternalProviderTokenNetworkRequest(int requestId, String grantType, String code, String email,
                                                        String agentUrl) {
        super(requestId);
        this.grantType = grantType;
        this.code = code;
        this.email=email;
        this.agentUrl = agentUrl;
    }

    @Override
    public String getRequestUrl() {

        return super.getRequestUrl() + "oauth/token";
    }

    @Override
    public String getPostData() {
        // Only email_otp uses the email. Every other grant type, including unknown ones, falls
        // through to the agentUrl form, and a null grantType throws here.
        if (grantType.equals("email_otp")){
            return String.format("grant_type=%s&client_id=%s&client_secret=%s&code=%s&email=%s",
                    grantType,
                    "YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET",
                    code,email);
        }

        // Values are inserted without encoding, so an agent URL containing & or = would split into
        // extra form fields.
        return String.format("grant_type=%s&client_id=%s&client_secret=%s&code=%s&agentUrl=%s", grantType,
                "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET",
                code,agentUrl);
    }




    @Override
    public String getPostContentType() {
        // This must match the key=value&key=value layout that both branches produce.
        return "application/x-www-form-urlencoded";
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
