/*
 * Builds the request that adds or updates a topic slide from a TechnadoptTopicSlideModel. A slide
 * id that testEmpty does not flag selects an update: the URL ends in "Slide/Update" and the call
 * is a PUT; otherwise it ends in "Slide/Add" and is a POST. Both body getters return the same JSON
 * from getPayloadData, whose keys depend on that same choice.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddEditTopicSlideNetworkRequest extends BaseTechnadoptNetworkRequest{

    /**
     * Set once in the constructor from the slide id and final, so the URL, the verb and the body
     * all follow the same choice.
     */
    private final boolean isPutRequest;
    private final TechnadoptTopicSlideModel slidePayloadData;

    public AddEditTopicSlideNetworkRequest(int requestTag, TechnadoptTopicSlideModel topicSlideModel) {
        super(requestTag);
        this.slidePayloadData = topicSlideModel;
        // Example: slide id "s1" gives a PUT to base + "api/Category/Slide/Update" with
        // "SlideId":"s1" in the body.
        isPutRequest = !CommonObjects.testEmpty(topicSlideModel.getSlideId());
    }

    @Override
    public String getRequestUrl() {
        String requestUrl = super.getRequestUrl() + "api/Category/Slide/";

        if(isPutRequest){
            requestUrl = requestUrl + "Update";
        }else{
            requestUrl += "Add";
        }
        return requestUrl;
    }

    @Override
    public boolean isPostRequest() {
        return !isPutRequest;
    }

    @Override
    public boolean isPutRequest() {
        return isPutRequest;
    }

    @Override
    public String getPostData() {
        return getPayloadData();
    }

    @Override
    public String getPutData() {
        return getPayloadData();
    }

    private String getPayloadData(){
        Map<String,Object> postData = new HashMap<>();

        // Only an update names the slide it changes; ShowOnTop below is sent only on add, and
        // ParentSectionId only when testEmpty does not flag it.
        if(isPutRequest){
            postData.put("SlideId",slidePayloadData.getSlideId());
        }
        postData.put("SlideShowIn", slidePayloadData.getSlideShowIn());
        postData.put("CategoryId", slidePayloadData.getTopicId());
        if(!CommonObjects.testEmpty(slidePayloadData.getParentSectionId())){
            postData.put("ParentSectionId", slidePayloadData.getParentSectionId());
        }
        postData.put("SlideContent", slidePayloadData.getSlideContentJson());
        postData.put("SlideName", slidePayloadData.getSlideName());
        postData.put("SlideType", slidePayloadData.getSlideType());
        if(!isPutRequest){
            postData.put("ShowOnTop", slidePayloadData.getShowOnTop());
        }

        Gson gson = new Gson();
        String payloadData = gson.toJson(postData);

        return payloadData;
    }
}
