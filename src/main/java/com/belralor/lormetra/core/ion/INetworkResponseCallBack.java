package com.belralor.lormetra.core.ion;

/**
 * What NetworkManager calls back for a request: its id, the failure (null on success) and the parsed response.
 */
public interface INetworkResponseCallBack {
    void onNetworkResponse(int requestId, Exception exception, BaseNetworkResponseBean response);
}
