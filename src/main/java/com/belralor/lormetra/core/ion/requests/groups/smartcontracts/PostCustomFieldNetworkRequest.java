/*
 * Builds a POST request that adds a custom field to a contract template. The URL targets the
 * template's field collection, and the whole CustomFields object is sent as the JSON body.
 */
package com.belralor.lormetra.core.ion.requests.groups.smartcontracts;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;
import com.google.gson.Gson;

/**
 * This class send the http request base data to add custom field
 */


public class PostCustomFieldNetworkRequest extends BaseGroupNetworkRequest {

    private String groupIdenedi;
    private String templateId;
    private ContractTemplate.CustomFields customField;


    public PostCustomFieldNetworkRequest(int methodType, String groupIdenedi, String templateId, ContractTemplate.CustomFields customField) {
        super(methodType);
        this.groupIdenedi = groupIdenedi;
        this.templateId = templateId;
        this.customField = customField;

    }

    @Override
    public String getRequestUrl() {
        // No field id appears in the path, unlike the update and delete requests for a field.
        return super.getRequestUrl() + groupIdenedi + "/contracttemplate/" + templateId + "/field";
    }


    @Override
    public String getPostData() {

        // Plain Gson keeps the Java field names, so no DefaultValue-to-Value renaming happens
        // here, unlike the contract issuing request.
        return new Gson().toJson(customField);
    }


    @Override
    public boolean isPostRequest() {
        return true;

    }
}
