package com.belralor.lormetra.core.ion;

/**
 * What a manager calls back when its request is done: the request's id, the error (null on success) and the response.
 * Given to NetworkManager directly, it receives the request's failure as an Error.
 */
public interface INetworkResponseCompetitionCallBack extends INetworkResponseCallBack {
    void onCompetition(int what, Error error, BaseNetworkResponseBean response);

    @Override
    default void onNetworkResponse(int requestId, Exception exception, BaseNetworkResponseBean response) {
        onCompetition(requestId, Error.from(exception), response);
    }
}
