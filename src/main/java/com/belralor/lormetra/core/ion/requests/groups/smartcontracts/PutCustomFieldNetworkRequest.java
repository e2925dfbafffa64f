/*
 * Builds a PUT request that updates one custom field of a contract template. The field's id picks
 * the URL, the same path the delete request uses. The updated CustomFields object is sent as the
 * JSON body.
 */
package com.belralor.lormetra.core.ion.requests.groups.smartcontracts;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;
import com.google.gson.Gson;

/**
 * This class send the http request base data to update the custom field
 */


public class PutCustomFieldNetworkRequest extends BaseGroupNetworkRequest {

    private String groupIdenedi;
    private String templateId;
    private ContractTemplate.CustomFields customField;


    public PutCustomFieldNetworkRequest(int methodType, String groupId, String templateId, ContractTemplate.CustomFields customField) {
        super(methodType);
        this.groupIdenedi = groupId;
        this.templateId = templateId;
        this.customField = customField;
    }

    @Override
    public String getRequestUrl() {
        // customField must be non-null, because both the URL and the body read it.
        return super.getRequestUrl() + groupIdenedi + "/contracttemplate/" + templateId + "/field/" + customField.getId();
    }

    @Override
    public String getPutData() {
        // getPutData, not getPostData, carries the body for this PUT. Gson writes the field with
        // its Java field names.
        return new Gson().toJson(customField);
    }

    @Override
    public boolean isPutRequest() {
        return true;
    }
}
