/*
 * Builds a PUT for the records of a card instance, sending the contact identifiers as a JSON
 * array. The isAdd flag chooses between the records/add path and the plain records path, while the
 * body is the same either way.
 */
package com.belralor.lormetra.core.ion.requests.cards;

import java.util.ArrayList;

import org.json.JSONArray;

public class PutCardContactsNetworkRequest extends BaseCardNetworkRequest {

    private String instanceId;
    private ArrayList<String> contactsIds;
    private boolean isAdd;

    public PutCardContactsNetworkRequest(int requestId, String instanceId, ArrayList<String> contactsIds, boolean isAdd) {
        super(requestId);
        this.instanceId = instanceId;
        this.contactsIds = contactsIds;
        this.isAdd = isAdd;
    }

    @Override
    public String getRequestUrl() {
       if(isAdd){
           return super.getRequestUrl()+instanceId+"/records/add";
       }else {
           return super.getRequestUrl() + instanceId + "/records";
       }
    }

    @Override
    public String getPutData() {
        // org.json's collection constructor turns each string into one array element, so the list
        // c1, c2 becomes the body ["c1","c2"].
        JSONArray jsonArray = new JSONArray(contactsIds);
        return jsonArray.toString();
    }

    @Override
    public boolean isPutRequest() {
        return true;
    }
}
