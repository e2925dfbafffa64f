/*
 * Builds a GET request that looks up a definition by a key given at construction, always on the
 * superclass base URL.
 */
package com.belralor.lormetra.core.ion.requests.esp;

import com.belralor.lormetra.core.ion.BaseEspNetworkRequest;

public class GetESPDefinitionByKeyNetworkRequest extends BaseEspNetworkRequest {

    private String key;

    public GetESPDefinitionByKeyNetworkRequest(int requestId, String key) {
        super(requestId);
        this.key = key;
    }

    @Override
    public String getRequestUrl() {
        String uri = super.getRequestUrl();
        // The base must end in a slash: ".../api/" with key "k1" gives
        // ".../api/definition/key/k1". The key is not encoded.
        uri = String.format("%sdefinition/key/%s", uri, key);
        return uri;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
