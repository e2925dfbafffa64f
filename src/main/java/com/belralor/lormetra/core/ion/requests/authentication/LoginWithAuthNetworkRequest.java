/*
 * Builds the form-encoded OAuth token POST for three login modes, chosen by the identity value.
 * The constructor stores the arguments and URL-encodes identity and password unless identity is
 * ad_agent or email_otp. getPostData then picks the grant type and fields by comparing against
 * those same two identities.
 */
package com.belralor.lormetra.core.ion.requests.authentication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class LoginWithAuthNetworkRequest extends BaseIdenediProviderNetworkRequest {
    private String Identity;
    private final String Region;
    private String Password;

    public LoginWithAuthNetworkRequest(int requestId, String region, String identity, String password) {
        super(requestId);
        this.Region = region;
        Identity = identity;
        Password = password;
        // The special identities stay raw because getPostData compares Identity against them.
        // Ordinary credentials are encoded, and an encoding exception is only printed, leaving the
        // values as given.
        if (!identity.equals("ad_agent") && !Identity.equals("email_otp")){
        try {
            Identity = URLEncoder.encode(Identity, "utf-8");
            Password = URLEncoder.encode(Password, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        }

    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "oauth/" + "token";
    }

    @Override
    public String getPostData() {
        String strgrantType="password";
        // For email_otp, Password carries the one-time code and Region carries the email address,
        // both unencoded.
        if(Identity.equals("email_otp")){
            strgrantType="email_otp";
       return String.format("grant_type=%s&client_id=%s&client_secret=%s&code=%s&email=%s", strgrantType,
                "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET",
                Password,
                Region);
       }
        else if (Identity.equals("ad_agent")){
            // For ad_agent, Password is sent as the code and Region as the agent id.
            strgrantType="ad_agent";
            return String.format("grant_type=%s&client_id=%s&client_secret=%s&code=%s&agent_id=%s", strgrantType,
                    "YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET",
                    Password,
                    Region);
        }
        else
        {
            // Otherwise the grant stays password, and the encoded identity and password go out as
            // username and password along with the region.
            return String.format("grant_type=%s&client_id=%s&client_secret=%s&username=%s&password=%s&region=%s", strgrantType,
                    "YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET",
                    Identity,
                    Password,
                    Region);
        }
    }

    @Override
    public String getPostContentType() {
        // This must match the key=value&key=value layout that every branch above produces.
        return "application/x-www-form-urlencoded";
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
