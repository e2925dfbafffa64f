/*
 * Builds the request that creates a tag group or, when the caller passes isEdit, updates the group
 * with the given id. Create is a POST to "api/taggroup" and edit a PUT to "api/taggroup/{id}".
 * getPostData and getPutData build the same JSON: name, language, a fixed Type of 0 and one access
 * list id taken from the remote config's technadopt settings each time a body is built.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddUpdateGroupTagNetworkRequest extends BaseTechnadoptNetworkRequest{

    private final String id;
    private final String language;
    private final boolean isEdit;
    private final String tagName;

    public AddUpdateGroupTagNetworkRequest(int requestTag, String id, String tagName, String locale, boolean isEdit) {
        super(requestTag);
        this.id = id;
        this.tagName = tagName;
        this.language = locale;
        this.isEdit = isEdit;
    }

    @Override
    public String getRequestUrl() {
        String requestUrl = "";
        if(isEdit){
            requestUrl = super.getRequestUrl() + "api/taggroup/"+id;
        }else{
            requestUrl= super.getRequestUrl() + "api/taggroup";
        }
        return requestUrl;
    }

    @Override
    public boolean isPostRequest() {
        return !isEdit;
    }

    @Override
    public boolean isPutRequest() {
        return isEdit;
    }

    @Override
    public String getPostData() {

        Map<String,Object> postData = new HashMap<>();
        postData.put("Name",tagName);
        postData.put("Language",language);
        postData.put("Type",0);

        // The setting is a comma-separated list; the first entry not equal to "public" (ignoring
        // case) is sent. Example: "public,abc,def" sends "abc". If every entry is "public",
        // listIds keeps the whole original string. Entries are not trimmed, so " public" counts as
        // an id.
        String listIds = RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds();
        String [] ids = listIds.split(",");
        // Inside this loop id is the split entry, which hides the id field; the field is not read
        // here.
        for(String id:ids){
            if(!id.equalsIgnoreCase("public")) {
                listIds= id;
                break;
            }
        }
        postData.put("AccessListId",listIds);

        Gson gson = new Gson();
        String payloadData = gson.toJson(postData);

        return payloadData;
    }

    @Override
    public String getPutData() {

        Map<String,Object> postData = new HashMap<>();
        postData.put("Name",tagName);
        postData.put("Language",language);
        postData.put("Type",0);

        String listIds = RemoteConfigManager.getInstance().getTechnadoptSettings().getAccessListIds();
        String [] ids = listIds.split(",");
        for(String id:ids){
            if(!id.equalsIgnoreCase("public")) {
                listIds= id;
                break;
            }
        }
        postData.put("AccessListId",listIds);

        Gson gson = new Gson();
        String payloadData = gson.toJson(postData);

        return payloadData;
    }
}
