/*
 * Updates a record with a PUT whose JSON body carries Label, DynamicValue and VisibleTo, sent to
 * /record/ plus the instance id, optionally under group/<groupId>. It mirrors the create request
 * but targets an instance in place of a type and uses the PUT hooks isPutRequest and getPutData.
 */
package com.belralor.lormetra.core.ion.requests.records;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UpdateUserRecordNetworkRequest extends BaseIdenediNetworkRequest {

    private String instanceId;
    private String label;
    private Object dynamicValues;
    private ArrayList<String> visibleToList;
    private String groupId;

    public UpdateUserRecordNetworkRequest(int id, String instanceId,
                                          String label,
                                          Object dynamicValues,
                                          ArrayList<String> visibleToList) {
        super(id);
        this.instanceId=instanceId;
        this.label=label;
        this.dynamicValues=dynamicValues;
        this.visibleToList=visibleToList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }


    @Override
    public boolean isPutRequest() {
        return true;
    }

    @Override
    public String getRequestUrl() {
        String requestUrl=super.getRequestUrl();
        if (!CommonObjects.testEmpty(groupId))
            requestUrl+="group/"+groupId;
        // For example, no group and id 42 give the base URL plus /record/42, while group g1 gives
        // the base plus group/g1/record/42.
        return requestUrl+"/record/"+instanceId;
    }

    @Override
    public String getPutData() {
        // Under Gson's default settings, map entries whose value is null are left out of the JSON
        // rather than sent as null.
        Map<String,Object> objectMap=new HashMap<>();
        objectMap.put("Label",label);
        objectMap.put("DynamicValue",dynamicValues);
        objectMap.put("VisibleTo",visibleToList);
        return new Gson().toJson(objectMap);
    }
}
