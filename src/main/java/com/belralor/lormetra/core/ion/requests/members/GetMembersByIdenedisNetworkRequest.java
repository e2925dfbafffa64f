/*
 * GETs members matching an idenedis value passed as a query parameter on the Member path, and
 * reports API version 4 through getmApiVersion in place of the inherited value.
 */
package com.belralor.lormetra.core.ion.requests.members;

public class GetMembersByIdenedisNetworkRequest extends BaseMemberNetworkRequest {

    private String idenedis;

    public GetMembersByIdenedisNetworkRequest(int id,String idenedis) {
        super(id);
        this.idenedis = idenedis;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl()+"?idenedis="+idenedis;
    }

    @Override
    public String getmApiVersion() {
        return "4";
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
