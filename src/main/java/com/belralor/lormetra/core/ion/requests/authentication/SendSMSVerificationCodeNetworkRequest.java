/*
 * Builds the JSON POST that asks the account API to send an SMS verification code to a target
 * named either by phone number or by identity. The setters let a caller change the target after
 * construction. Only the values present when getPostData runs end up in the body.
 */
package com.belralor.lormetra.core.ion.requests.authentication;

import com.belralor.lormetra.core.helper.utils.CommonObjects;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SendSMSVerificationCodeNetworkRequest extends BaseAccountNetworkRequest {

    private String Region;
    private String PhoneNumber;
    private String Identity;

    public SendSMSVerificationCodeNetworkRequest(String region, String phoneNumber,String identity, int requestId)
    {
        super(requestId);
        this.Region = region;
        this.PhoneNumber = phoneNumber;
        this.Identity = identity;

    }

    /**
     * Setting a non-empty phone number causes any identity to be left out of the body.
     */
    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setIdentity(String identity) {
        Identity = identity;
    }

    @Override
    public String getRequestUrl() {

        return super.getRequestUrl() + "SendSMSVerificationCode";
    }

    @Override
    public String getPostData() {
        Map<String, String> payload = new HashMap<>();
        payload.put("Region", Region);
        // The phone number wins. Identity is sent only when testEmpty reports the phone number
        // empty, so the body never carries both, and Region is always included.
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
