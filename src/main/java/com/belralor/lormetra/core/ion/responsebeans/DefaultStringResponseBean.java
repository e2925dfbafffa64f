package com.belralor.lormetra.core.ion.responsebeans;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

/**
 * A response whose body is one plain string.
 */
public class DefaultStringResponseBean extends BaseNetworkResponseBean {
    public String str;
}
