package com.lormetra.indicators.interfaces;

import com.lormetra.indicators.data.models.responses.BaseNetworkResponseBean;

/**
 * What a screen hears when a request it started is done: the request's code, the error (null on success) and
 * the response.
 */
public interface INetworkResponseCompetitionCallBack {
    void onCompetition(int requestCode, Error error, BaseNetworkResponseBean successResponseBean);
}
