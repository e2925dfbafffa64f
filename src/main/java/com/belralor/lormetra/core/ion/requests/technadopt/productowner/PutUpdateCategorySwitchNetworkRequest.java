/*
 * Builds a PUT request that sets a slide's active status within a topic. The topic id, slide id
 * and flag are all carried in the URL, and the whole slide model is serialized as the body.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
import com.google.gson.Gson;

public class PutUpdateCategorySwitchNetworkRequest extends BaseTechnadoptNetworkRequest {

    private TechnadoptTopicSlideModel technadoptTopicSlideModel;
    private Boolean isChecked;

    public PutUpdateCategorySwitchNetworkRequest(int requestType, TechnadoptTopicSlideModel technadoptTopicSlideModel, Boolean isChecked) {
        super(requestType);
        this.technadoptTopicSlideModel = technadoptTopicSlideModel;
        this.isChecked = isChecked;
    }

    @Override
    public String getRequestUrl() {
        // Double quotes are stripped from the slide id, so a value such as "\"s1\"" becomes s1
        // before it goes into the path. The topic id is used as returned.
        String slideId = technadoptTopicSlideModel.getSlideId().replaceAll("\"", "");

        return super.getRequestUrl() + "api/category/" + technadoptTopicSlideModel.getTopicId() + "/slide/" + slideId + "/ActiveStatus" + "?isActive=" + this.isChecked;
    }

    @Override
    public String getPutData() {
        return getPayloadData();
    }

    @Override
    public String getPostData() {
        return getPayloadData();
    }

    /**
     * getPutData and getPostData both return this same Gson output. isPostRequest returns false
     * and isPutRequest returns true, so the request goes as a PUT.
     */
    private String getPayloadData() {

        return new Gson().toJson(technadoptTopicSlideModel);
    }

    @Override
    public boolean isPostRequest() {
        return false;
    }

    @Override
    public boolean isPutRequest() {
        return true;
    }
}
