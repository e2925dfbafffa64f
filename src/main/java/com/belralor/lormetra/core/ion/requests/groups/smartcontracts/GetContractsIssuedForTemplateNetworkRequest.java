/*
 * Builds a GET request that pages through the contracts issued from one template. getRequestUrl
 * always sets max. It then adds an after cursor and a comma-joined status filter only when those
 * hold values.
 */
package com.belralor.lormetra.core.ion.requests.groups.smartcontracts;

import android.text.TextUtils;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

import java.util.ArrayList;

/**
 * This class send the http request base data to get the list of contracts issued based on the template id
 */


public class GetContractsIssuedForTemplateNetworkRequest extends BaseGroupNetworkRequest {

    private String groupIdenedi;
    private String templateId;
    private int max;
    private String after;
    private ArrayList<String> filterToStatuses;

    public GetContractsIssuedForTemplateNetworkRequest(int methodType, String groupIdenedi, String templateId, int max, String after, ArrayList<String> filterToStatuses) {
        super(methodType);
        this.groupIdenedi = groupIdenedi;
        this.templateId = templateId;
        this.max = max;
        this.after = after;
        this.filterToStatuses = filterToStatuses;
    }


    @Override
    public String getRequestUrl() {
        // max is written as given, with no range check, so 0 or a negative number reaches the
        // server unchanged.
        String requestURL = super.getRequestUrl() + groupIdenedi + "/contracttemplate/" + templateId + "/contract?max=" + max;
        // The after cursor is appended only when CommonObjects.testEmpty reports it as non-empty.
        if(!CommonObjects.testEmpty(after))
            requestURL = requestURL + "&after=" + after;
        // A null or empty list adds nothing. Statuses s1 and s2 with max 20 and no cursor give
        // "...contract?max=20&filterToStatuses=s1,s2".
        if(filterToStatuses != null && filterToStatuses.size() > 0)
            requestURL = requestURL + "&filterToStatuses=" + TextUtils.join(",", filterToStatuses);

        return requestURL;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
