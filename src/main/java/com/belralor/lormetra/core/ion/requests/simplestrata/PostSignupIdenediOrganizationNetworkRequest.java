/*
 * Builds a POST request that signs an organization up through the SimpleStrata organization API.
 * The constructor stores four values, getRequestUrl appends the signup path to the base URL, and
 * getPostData serialises the values as one JSON object.
 */
package com.belralor.lormetra.core.ion.requests.simplestrata;

import com.belralor.lormetra.core.ion.BaseSimpleStrataNetworkRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PostSignupIdenediOrganizationNetworkRequest extends BaseSimpleStrataNetworkRequest {

    private final String IdenediCode;
    private final String OrganizationName;
    private final String IdenediGroupId;
    private final String IdenediGroupPassword;

    public PostSignupIdenediOrganizationNetworkRequest(int requestType, String idenediCode, String organizationName, String idenediGroupId, String idenediGroupPassword) {
        super(requestType);

        this.IdenediCode = idenediCode;
        this.OrganizationName = organizationName;
        this.IdenediGroupId = idenediGroupId;
        this.IdenediGroupPassword = idenediGroupPassword;
    }


    @Override
    public String getRequestUrl() {
        // The appended path starts with "api/" and has no leading slash, so the joined URL depends
        // on how the base URL ends.
        String baseURLWithExtension = super.getRequestUrl() + "api/OrganizationApi/IdenediSignup";
        return baseURLWithExtension;
    }

    @Override
    public String getPostData() {
        return getPayloadData();
    }

    private String getPayloadData() {

        // Keys must match the server's field names exactly, and HashMap keeps no order, so key
        // order in the JSON can vary; for example, code "c" yields the member "IdenediCode":"c".
        Map<String,String> data = new HashMap();
        data.put("IdenediCode",IdenediCode);
        data.put("OrganizationName",OrganizationName);
        data.put("IdenediGroupId",IdenediGroupId);
        data.put("IdenediGroupPassword",IdenediGroupPassword);
        Gson gson = new Gson();
        String post = gson.toJson(data);
        return post;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }

}
