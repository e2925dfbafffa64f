/*
 * Builds the JSON POST that checks an SMS verification code with the account API, naming the
 * recipient by phone number or else by identity. The target rule matches the send-code request, so
 * passing both requests the same phone and identity values selects the same recipient field.
 */
package com.belralor.lormetra.core.ion.requests.authentication;

import com.belralor.lormetra.core.helper.utils.CommonObjects;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VerifySMSVerificationCodeNetworkRequest extends BaseAccountNetworkRequest {

    private String VerificationCode;
    private final String Region;
    private String PhoneNumber;
    private String Identity;

    public VerifySMSVerificationCodeNetworkRequest(int requestId, String verificationCode,
                                                   String region,String phoneNumber,String identity) {
        super(requestId);
        this.VerificationCode = verificationCode;
        this.Region=region;
        this.PhoneNumber=phoneNumber;
        this.Identity = identity;
    }

    /**
     * The setters let the target be swapped after construction, and the last values set before
     * getPostData are the ones sent.
     */
    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setIdentity(String identity) {
        Identity = identity;
    }

    @Override
    public String getRequestUrl() {

        return super.getRequestUrl() + "VerifySMSVerificationCode";
    }

    @Override
    public String getPostData() {
        Map<String, String> payload = new HashMap<>();
        // The code and region are always sent, whichever target is chosen.
        payload.put("VerificationCode", VerificationCode);
        payload.put("Region",Region);
        // Identity is included only when testEmpty reports the phone number empty, so a non-empty
        // phone number always takes precedence.
        if (!CommonObjects.testEmpty(PhoneNumber)) {
            payload.put("PhoneNumber", PhoneNumber);
        }
        else
        {
            payload.put("Identity", Identity);
        }
        JSONObject postparams = new JSONObject(payload);
        return postparams.toString();
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
