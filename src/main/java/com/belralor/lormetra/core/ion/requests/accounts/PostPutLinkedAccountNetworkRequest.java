/*
 * Sends a provider's authorization code as a JSON body to link an account. Without an instanceId
 * the request is a POST; with one it is a PUT to that instance. Both methods share the same body
 * and the same URL rules.
 */
package com.belralor.lormetra.core.ion.requests.accounts;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PostPutLinkedAccountNetworkRequest extends BaseIdenediNetworkRequest {
    private String instanceId;
    private String groupId;

    private String provider, code, redirectUri, scope;

    /**
     * The arguments are stored under different names, and the body sends them as Code, RedirectUri
     * and Scope.
     */
    public PostPutLinkedAccountNetworkRequest(int requestID, String provider, String authorizationCode, String redirectUrl, String loginType) {
        super(requestID);
        this.provider = provider;
        this.code = authorizationCode;
        this.redirectUri = redirectUrl;
        this.scope = loginType;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public String getRequestUrl() {
        // A groupId replaces the default path entirely. For example, group "g1" with instance "i9"
        // gives base plus "group/g1/linkedaccount/i9", while neither gives base plus
        // "LinkedAccount".
        String requestUrl = super.getRequestUrl() + "LinkedAccount";
        if (!CommonObjects.testEmpty(groupId))
            requestUrl = super.getRequestUrl() + "group/" + groupId + "/linkedaccount";

        if (!CommonObjects.testEmpty(instanceId)) {
            requestUrl += "/" + instanceId;
        }

        return requestUrl;
    }

    /**
     * This and isPutRequest test the same condition with opposite results, so exactly one of them
     * is true.
     */
    @Override
    public boolean isPostRequest() {
        return CommonObjects.testEmpty(instanceId);
    }

    @Override
    public boolean isPutRequest() {
        return !CommonObjects.testEmpty(instanceId);
    }

    @Override
    public String getPostData() {
        return getBodyParams();
    }

    @Override
    public String getPutData() {
        return getBodyParams();
    }

    /**
     * A new map is serialized on each call. Because HashMap keeps no fixed order, the order of
     * keys in the JSON is not guaranteed.
     */
    private String getBodyParams() {
        Map<String, String> bodyParams = new HashMap<>();
        bodyParams.put("Provider", provider);
        bodyParams.put("Code", code);
        bodyParams.put("RedirectUri", redirectUri);
        bodyParams.put("Scope", scope);
        return new Gson().toJson(bodyParams);
    }
}
