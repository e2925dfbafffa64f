/*
 * Builds a GET URL for the Tilda API that carries the public and secret keys as query parameters.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.tilda;

import com.belralor.lormetra.core.ion.BaseNetworkRequest;

public class LoginWithTildaNetworkRequest extends BaseNetworkRequest {
    private String  secretkey;
    private String publicKey;
    private int projectid;

    public LoginWithTildaNetworkRequest(int mRequestType , String publicKey, String secretkey, int projectid) {
        super(mRequestType);
        this.secretkey = secretkey;
        this.publicKey = publicKey;
        this.projectid = projectid;
    }

    @Override
    public String getRequestUrl() {
        String requestUrl = "https://api.tildacdn.info/v1/getprojectslist/?publickey="+this.publicKey+"&secretkey="+this.secretkey;
        // A project id of -1 keeps the project-list endpoint; any other value switches to the page
        // list of that project and passes projectid along.
        if(this.projectid != -1)
            requestUrl = "https://api.tildacdn.info/v1/getpageslist/?publickey="+this.publicKey+"&secretkey="+this.secretkey+"&projectid="+this.projectid+"";

        return requestUrl;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
