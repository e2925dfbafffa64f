/*
 * Creates a record by POSTing a JSON map of Label, DynamicValue and VisibleTo to a URL ending in
 * /record/ plus the type, optionally scoped to a group. setGroupId and setDynamicValues only take
 * effect if called before the URL or body is read.
 */
package com.belralor.lormetra.core.ion.requests.records;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseIdenediNetworkRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CreateUserRecordNetworkRequest extends BaseIdenediNetworkRequest {

    private String type;
    private String label;
    /**
     * Held as Object so that any value Gson can serialize, such as a map or a list, can be nested
     * under DynamicValue.
     */
    private Object dynamicValues;
    private ArrayList<String> visibleToList;
    private String groupId;

    public CreateUserRecordNetworkRequest(int id, String type,
                                          String label,
                                          Object dynamicValues,
                                          ArrayList<String> visibleToList) {
        super(id);
        this.type=type;
        this.label=label;
        this.dynamicValues=dynamicValues;
        this.visibleToList=visibleToList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setDynamicValues(Object dynamicValues) {
        this.dynamicValues = dynamicValues;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }

    @Override
    public String getRequestUrl() {
        String requestUrl=super.getRequestUrl();
        // A non-empty groupId inserts group/<groupId> before /record; for example base X, group g1
        // and type note give Xgroup/g1/record/note, and without a group X/record/note.
        if (!CommonObjects.testEmpty(groupId))
            requestUrl+="group/"+groupId;
        return requestUrl+"/record/"+type;
    }

    @Override
    public String getPostData() {
        Map<String,Object> objectMap=new HashMap<>();
        objectMap.put("Label",label);
        objectMap.put("DynamicValue",dynamicValues);
        objectMap.put("VisibleTo",visibleToList);
        return new Gson().toJson(objectMap);
    }
}
