/*
 * Hands an OkHttp response body from the network layer to its caller through the setter and
 * getter.
 */
package com.belralor.lormetra.core.ion.responsebeans.simplestrata;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import okhttp3.ResponseBody;

/**
 * A downloaded file's body.
 */
public class DownloadResponse extends BaseNetworkResponseBean {
    /**
     * OkHttp bodies are one-shot streams: read them once, then close them.
     */
    private ResponseBody responseBody;

    public ResponseBody getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }
}
