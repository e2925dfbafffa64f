/*
 * Builds the JSON POST to the account API's Register endpoint, carrying the new user's name,
 * country, region, phone, country code, password and verification code. The constructor only
 * stores the arguments. getPostData packs all eight into one object each time it is called, so the
 * body always reflects the stored fields.
 */
package com.belralor.lormetra.core.ion.requests.authentication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterNetworkRequest extends BaseAccountNetworkRequest {

    private String FirstName;
    private String LastName;
    private String Country;
    private String Region;
    private String PhoneNo;
    private String CountryCode;
    private String Password;
    private String VerificationCode;

    /**
     * Arguments are stored as given, with no checks, and are first looked at when the body is
     * built.
     */
    public RegisterNetworkRequest(int requestId, String firstName,String lastName,
                                  String country, String region,String phoneNo,String countryCode,
                                  String password, String verificationCode) {
        super(requestId);
        this.FirstName = firstName;
        this.LastName = lastName;
        this.Country = country;
        this.Region = region;
        this.PhoneNo = phoneNo;
        this.CountryCode = countryCode;
        this.Password = password;
        this.VerificationCode = verificationCode;
    }

    @Override
    public String getRequestUrl() {

        // Resolves to the provider base followed by api/account/Register.
        return super.getRequestUrl() + "Register";
    }

    @Override
    public String getPostData() {
        // A HashMap keeps no key order, so the JSON field order is unspecified and fields are
        // matched by name only. The capitalized keys are the exact field names sent.
        Map<String, String> payload = new HashMap<>();
        payload.put("FirstName", FirstName);
        payload.put("LastName", LastName);
        payload.put("Country", Country);
        payload.put("Region", Region);
        payload.put("PhoneNo", PhoneNo);
        payload.put("CountryCode", CountryCode);
        payload.put("Password", Password);
        payload.put("VerificationCode",VerificationCode);
        JSONObject postparams = new JSONObject(payload);
        return postparams.toString();
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
