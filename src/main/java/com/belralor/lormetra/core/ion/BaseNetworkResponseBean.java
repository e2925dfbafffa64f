package com.belralor.lormetra.core.ion;

/**
 * This is our base class for when we connect to any network API.
 */
public class BaseNetworkResponseBean {
    /**
     * The service type that we have connected to and are returning the data from.
     */
    public int serviceType = -1;

    /**
     * serviceType stays -1 until the response is tied to a request's service type.
     */
    public String responseString;

    public boolean aBooleanRespone;
}
