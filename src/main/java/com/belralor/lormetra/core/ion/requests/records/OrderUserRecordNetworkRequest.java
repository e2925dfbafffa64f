/*
 * Reorders records by POSTing a JSON array of strings to the record/order path, optionally scoped
 * to a group through setGroupId.
 */
package com.belralor.lormetra.core.ion.requests.records;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;

import java.util.ArrayList;

import org.json.JSONArray;

public class OrderUserRecordNetworkRequest extends BaseIdenediNetworkRequest {

    /**
     * Despite its name this holds the strings sent as the body; a null list throws
     * NullPointerException when the body is built.
     */
    private ArrayList<String> dynamicValues;
    private String groupId;

    public OrderUserRecordNetworkRequest(int id,
                                         ArrayList<String> dynamicValues) {
        super(id);
        this.dynamicValues=dynamicValues;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }

    @Override
    public String getPostData() {
        JSONArray objectMap=new JSONArray();
        // Copies each string into the JSONArray in list order, so a list of b then a is sent as
        // ["b","a"]; that sequence is the order the server receives.
        for (int index=0;index<dynamicValues.size();index++)
            objectMap.put(dynamicValues.get(index));
        return objectMap.toString();
    }

    @Override
    public String getRequestUrl() {
        String requestUrl=super.getRequestUrl();
        if (!CommonObjects.testEmpty(groupId))
            requestUrl+="group/"+groupId;
        return requestUrl+"/record/order";
    }
}
