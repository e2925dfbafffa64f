/*
 * Builds an authenticated PUT request that saves a Tilda page's public and secret keys. The URL is
 * the base request URL followed by "pages/tilda/" and the page id. The body is a JSON object that
 * holds both keys.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons;

import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;
import com.google.gson.JsonObject;

public class PutTildaPageTabRequest extends BaseIdenediNetworkRequest {

    private final String secreteKey, publicKey, pageId;

    public PutTildaPageTabRequest(int id, String secreteKey, String publicKey, String pageId) {
        super(id);
        this.secreteKey = secreteKey;
        this.publicKey = publicKey;
        this.pageId = pageId;
    }

    @Override
    public String getRequestUrl() {
        // No separator is added, so with a page id of "42" the suffix is "pages/tilda/42" joined
        // straight onto the base URL.
        return super.getRequestUrl() + "pages/tilda/"+ pageId;
    }

    @Override
    public String getPutData() {
        JsonObject data = new JsonObject();
        data.addProperty("PublicKey", publicKey);
        data.addProperty("SecretKey", secreteKey);
        return data.toString();
    }

    @Override
    public boolean isPutRequest() {
        return true;
    }
}
