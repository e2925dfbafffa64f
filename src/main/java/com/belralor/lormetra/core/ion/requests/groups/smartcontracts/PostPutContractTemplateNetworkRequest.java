/*
 * Builds the request that creates or edits a contract template, choosing the HTTP method by
 * whether a template is supplied. A null template means create: a POST to the group's template
 * collection. A template means edit: a PUT to that template's instance id. The name and default
 * dates travel as query parameters in both cases.
 */
package com.belralor.lormetra.core.ion.requests.groups.smartcontracts;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * This class send the http request base data add or edit the template
 */


public class PostPutContractTemplateNetworkRequest extends BaseGroupNetworkRequest {

    private String groupIdenedi;
    private ContractTemplate contractTemplate;
    private String templateName;


    public PostPutContractTemplateNetworkRequest(int methodType, String groupIdenedi, ContractTemplate contractTemplate, String templateName) {
        super(methodType);
        this.groupIdenedi = groupIdenedi;
        this.contractTemplate = contractTemplate;
        // The name is URL-encoded once here, so "My Template" is stored as "My+Template". UTF-8 is
        // always supported, so the catch only satisfies the checked exception.
        try {
            this.templateName = URLEncoder.encode(templateName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getRequestUrl() {
        String requestURL = super.getRequestUrl() + groupIdenedi + "/contracttemplate";
        // Dates fall back to empty strings both when no template is given and when the template
        // has no default date.
        String startDate = contractTemplate == null ? "" : contractTemplate.getDefaultStartDate() == null ? "" : contractTemplate.getDefaultStartDate();
        String endDate = contractTemplate == null ? "" : contractTemplate.getDefaultEndDate() == null ? "" : contractTemplate.getDefaultEndDate();
        if (contractTemplate != null) {
            requestURL = requestURL + "/" + contractTemplate.getInstanceId();
        }
        // For a create with name n and no dates, the URL ends
        // "contracttemplate?templateName=n&defaultStartDate=&defaultEndDate=".
        requestURL = requestURL + "?templateName=" + templateName + "&defaultStartDate=" + startDate + "&defaultEndDate=" + endDate;
        return requestURL;
    }


    @Override
    public boolean isPostRequest() {
        // The same null check decides both isPostRequest and isPutRequest, so exactly one of them
        // is true for any instance.
        return contractTemplate == null ? true : false;
    }

    @Override
    public boolean isPutRequest() {
        return contractTemplate != null ? true : false;
    }
}
