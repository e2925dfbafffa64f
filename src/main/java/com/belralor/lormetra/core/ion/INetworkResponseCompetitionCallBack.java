package com.belralor.lormetra.core.ion;

/**
 * What a manager calls back when its request is done: the request's id, the error (null on success) and the response.
 */
public interface INetworkResponseCompetitionCallBack {
    void onCompetition(int what, Error error, BaseNetworkResponseBean response);
}
