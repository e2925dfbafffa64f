/*
 * Creates or updates an external id provider on a group. The choice rests on whether the options
 * object already has an instance id. An empty id means a POST to the provider type, and a present
 * id means a PUT to that instance. Both send the same JSON body. The "group/" segment from the
 * base class is removed so the path starts at the group id.
 */
package com.belralor.lormetra.core.ion.requests.groups;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.features.main.profile.groups.GroupMemberShipOptionsDAO;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddMembershipOptionsNetworkRequest extends BaseGroupNetworkRequest {

    private final String groupIdenedi;
    private final String type;

    GroupMemberShipOptionsDAO groupMemberShipOptionsDAO;

    public AddMembershipOptionsNetworkRequest(int requestId, String groupId, String type, GroupMemberShipOptionsDAO groupMemberShipOptionsDAO) {
        super(requestId);

        this.groupIdenedi = groupId;
        this.type = type;
        this.groupMemberShipOptionsDAO = groupMemberShipOptionsDAO;
    }
    @Override
    public String getRequestUrl() {
        String defaultUrl = super.getRequestUrl();
        // The options object must not be null. Its instance id decides the path here and the verb
        // in isPostRequest and isPutRequest, so exactly one verb is true.
        if(CommonObjects.testEmpty(groupMemberShipOptionsDAO.getInstanceId())){
             // replaceAll removes every "group/" in the URL, not only the trailing one:
             // ".../api/group/" becomes ".../api/".
             defaultUrl = defaultUrl.replaceAll("group/", "");
            // For group "g1" and type "t", the URL is ".../api/g1/externalIdProvider/t". With
            // instance id "i9" it is ".../api/g1/externalIdProvider/i9".
            defaultUrl = String.format("%s%s/externalIdProvider/%s", defaultUrl, groupIdenedi, type);

        }else {

            defaultUrl = defaultUrl.replaceAll("group/", "");
            defaultUrl = String.format("%s%s/externalIdProvider/%s", defaultUrl, groupIdenedi, groupMemberShipOptionsDAO.getInstanceId());
        }
        return defaultUrl;
    }

    @Override
    public boolean isPostRequest() {
        return CommonObjects.testEmpty(groupMemberShipOptionsDAO.getInstanceId());
    }

    @Override
    public boolean isPutRequest() {
        return !CommonObjects.testEmpty(groupMemberShipOptionsDAO.getInstanceId());

    }
    @Override
    public String getPostData() {
        return getPayLoad();
    }

    /**
     * The body is the same for POST and PUT. The key "publicConfiguration" is lower camel case
     * while the others are capitalized. HashMap gives no fixed key order in the JSON.
     */
    private String getPayLoad(){
        Map<String, Object> dataLine = new HashMap<>();
        dataLine.put("Name", groupMemberShipOptionsDAO.getName());
        dataLine.put("ProviderId", groupMemberShipOptionsDAO.getProviderId());
        dataLine.put("publicConfiguration", groupMemberShipOptionsDAO.getPublicConfig());
        Gson gson = new Gson();
        return gson.toJson(dataLine);
    }

    @Override
    public String getPutData() {
        return getPayLoad();
    }
}
