package com.belralor.lormetra.core.ion.responsebeans.auth.country;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

/**
 * The country the server places the device in, by its ISO code.
 */
public class DiscoverCountryBean extends BaseNetworkResponseBean {
    public String ISOCode;
    public String CountryName;
}
