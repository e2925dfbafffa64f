package com.belralor.lormetra.core.ion.responsebeans.leadline;

/**
 * A LeadLine tenant: the address of its API and the header value its calls carry.
 */
public class LeadLineTenantData {
    private String tennantMapUrl;
    private String customHeader;

    public String getTennantMapUrl() {
        return tennantMapUrl;
    }

    public String getCustomHeader() {
        return customHeader;
    }
}
