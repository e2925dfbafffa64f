/*
 * Builds the POST that sends a sign-in code to the SimpleStrata user API. The code comes from the
 * constructor, while the organization and group ids are read from RemoteConfigManager each time
 * the body is built, so the body reflects whatever the remote settings hold at that moment.
 */
package com.belralor.lormetra.core.ion.requests.simplestrata.token;

import android.content.ContentValues;

import com.belralor.lormetra.core.ion.BaseSimpleStrataNetworkRequest;
import com.belralor.lormetra.core.managers.RemoteConfigManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GetSimpleStrataAccessTokenNetworkRequest extends BaseSimpleStrataNetworkRequest {

    private final String code;

    public GetSimpleStrataAccessTokenNetworkRequest(int requestType, String code) {
        super(requestType);

        this.code = code;
    }


    @Override
    public String getRequestUrl() {
        String baseURLWithExtension = super.getRequestUrl() + "api/UserApi/SignInByIdenedi";
        return baseURLWithExtension;
    }

    @Override
    public String getPostData() {
        return getPayloadData();

    }

    private String getPayloadData() {

        Map<String, String> data = new HashMap<String, String>();
        data.put("IdenediCode", this.code);
        data.put("OrganizationId", RemoteConfigManager.getInstance().getSimpleStrataSettings().getOrganizationId());
        data.put("IdenediGroupId", RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());

        // JSONObject turns the map into JSON text such as
        // {"IdenediCode":"c","OrganizationId":"o","IdenediGroupId":"g"}, with no fixed key order.
        String payload = new JSONObject(data).toString();
        return payload;


    }

    @Override
    public boolean isPostRequest() {
        return true;
    }

    @Override
    public ContentValues getExtraHeaders() {
        // Sends client-id "web" as an extra header on this sign-in call.
        ContentValues headers = new ContentValues();
        headers.put("client-id", "web");
        return headers;
    }
}
