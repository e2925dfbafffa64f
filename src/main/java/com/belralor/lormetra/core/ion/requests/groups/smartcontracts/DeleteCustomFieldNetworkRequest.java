/*
 * Builds a DELETE request that removes one custom field from a contract template. Only the field's
 * id is taken from the stored CustomFields object, and it is placed after the group and template
 * ids in the URL. No body is sent.
 */
package com.belralor.lormetra.core.ion.requests.groups.smartcontracts;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;

/**
 * This class send the http request base data to delete the custom field by field id
 */


public class DeleteCustomFieldNetworkRequest extends BaseGroupNetworkRequest {

    private String groupIdenedi;
    private String templateId;
    private ContractTemplate.CustomFields customField;


    public DeleteCustomFieldNetworkRequest(int methodType, String groupId, String templateId,ContractTemplate.CustomFields customField) {
        super(methodType);
        this.groupIdenedi = groupId;
        this.templateId = templateId;
        this.customField = customField;
    }

    @Override
    public String getRequestUrl() {
        // customField must be non-null, since its getId is called here. Group g1, template t3 and
        // field id f9 give base + "g1/contracttemplate/t3/field/f9".
        return super.getRequestUrl() + groupIdenedi + "/contracttemplate/" + templateId + "/field/" + customField.getId();
    }

    @Override
    public boolean isDeleteRequest() {
        return true;
    }
}
