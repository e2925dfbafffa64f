/*
 * Sends an AddLead POST whose JSON body is the Gson serialization of the supplied AddLeadPostData,
 * to the AddLead path under the API URL taken from LeadLineManager.
 */
package com.belralor.lormetra.core.ion.requests.leadline;

import com.belralor.lormetra.core.ion.BaseLeadLineNetworkRequest;
import com.belralor.lormetra.core.managers.LeadLineManager;
import com.google.gson.Gson;

public class LeadLineAddLeadNetworkRequest extends BaseLeadLineNetworkRequest {

    private AddLeadPostData addLeadPostData;

    public LeadLineAddLeadNetworkRequest(int id,AddLeadPostData addLeadPostData) {
        super(id);
        this.addLeadPostData = addLeadPostData;
    }

    @Override
    public String getRequestUrl() {
        return LeadLineManager.getInstance().getLeadLineApiUrl()+"/AddLead";
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }

    @Override
    public String getPostData() {
        // The body is built on every call from the stored reference, so changes made to the data
        // object after construction appear in what is sent.
        return new Gson().toJson(addLeadPostData);
    }
}
