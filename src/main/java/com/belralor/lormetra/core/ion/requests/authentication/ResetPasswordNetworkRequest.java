/*
 * Builds the JSON POST to api/account/ResetPassword, sending region, identity, the new password
 * and a verification code together in one body.
 */
package com.belralor.lormetra.core.ion.requests.authentication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ResetPasswordNetworkRequest extends BaseAccountNetworkRequest {

    private String Region;
    private String Identity;
    private String NewPassword;
    private String VerificationCode;


    public ResetPasswordNetworkRequest(int requestId, String region,
                                       String identity, String newPassword, String verificationCode) {
        super(requestId);
        this.Region = region;
        this.Identity = identity;
        this.NewPassword = newPassword;
        this.VerificationCode = verificationCode;
    }

    @Override
    public String getRequestUrl() {

        // Yields the provider base plus api/account/ResetPassword.
        return super.getRequestUrl() + "ResetPassword";
    }

    @Override
    public String getPostData() {
        // Keys are written with capitals exactly as shown, so renaming any of them changes the
        // field name sent in the body. HashMap order means field order is unspecified.
        Map<String, String> payload = new HashMap<>();
        payload.put("Region", Region);
        payload.put("Identity", Identity);
        payload.put("NewPassword", NewPassword);
        payload.put("VerificationCode",VerificationCode);
        JSONObject postparams = new JSONObject(payload);
        return postparams.toString();
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
