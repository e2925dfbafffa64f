/*
 * Builds a POST request that issues a contract from a template to a member. The template's
 * instance id selects the URL. getPostData assembles the JSON body from the recipient, the
 * template's default dates, its custom fields and the attachment URLs. The custom fields are
 * serialized by a separate Gson instance that renames one field, and the result is embedded as a
 * JSON tree in the outer map.
 */
package com.belralor.lormetra.core.ion.requests.groups.smartcontracts;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.smartcontracts.ContractTemplate;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * This class send the http request base data to issue a contract from a template
 */


public class PostContractNetworkRequest extends BaseGroupNetworkRequest {

    private String groupIdenedi;
    private String memberId;
    private ContractTemplate contractTemplate;
    private ArrayList<String> attachedFilesUrls;
    private String memberName;
    private String memberTitle;

    public PostContractNetworkRequest(int methodType, String groupIdenedi, String memberId, ContractTemplate contractTemplate, ArrayList<String> attachedFilesUrls, String memberName, String memberTitle) {
        super(methodType);
        this.groupIdenedi = groupIdenedi;
        this.memberId = memberId;
        this.contractTemplate = contractTemplate;
        this.attachedFilesUrls = attachedFilesUrls;
        this.memberName = memberName;
        this.memberTitle = memberTitle;
    }

    @Override
    public String getRequestUrl() {
        // contractTemplate must be non-null here and in getPostData, since both read from it.
        return super.getRequestUrl() + groupIdenedi + "/contracttemplate/" + contractTemplate.getInstanceId() + "/contract";
    }

    @Override
    public String getPostData() {
        // Any Java field named DefaultValue is written under the JSON key "Value"; every other
        // field keeps its Java name.
        Gson gson = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
            @Override
            public String translateName(Field f) {
                String name = f.getName();
                if (name.equals("DefaultValue")) {
                    return "Value";
                }
                return name;
            }
        }).create();
        // Null default dates are sent as empty strings rather than left out.
        String startDate = contractTemplate.getDefaultStartDate() == null ? "" : contractTemplate.getDefaultStartDate();
        String endDate = contractTemplate.getDefaultEndDate() == null ? "" : contractTemplate.getDefaultEndDate();
        Map<String, Object> paramsMap = new HashMap<>();
        // A non-empty memberId sends only MemberIdenedi. Otherwise the recipient is described by
        // MemberName and MemberTitle, and the id key is absent.
        if (!CommonObjects.testEmpty(memberId)) {
            paramsMap.put("MemberIdenedi", memberId);
        } else {
            paramsMap.put("MemberName", memberName);
            paramsMap.put("MemberTitle", memberTitle);
        }
        paramsMap.put("StartDate", startDate);
        paramsMap.put("EndDate", endDate);
        // toJsonTree produces a JsonElement, which the outer plain Gson writes out as it stands,
        // so the renamed keys survive the second serialization.
        paramsMap.put("CustomFields", gson.toJsonTree(contractTemplate.getCustomFields()));
        paramsMap.put("AttachmentUrls", attachedFilesUrls);
        String paramsJson = new Gson().toJson(paramsMap);
        return paramsJson;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
