package com.lormetra.indicators.data.models.responses;

/**
 * The answer handed to an INetworkResponseCompetitionCallBack.
 */
public class BaseNetworkResponseBean {
}
