/*
 * Builds the request that creates or updates one price offer of a topic from a
 * TechnadoptTopicPriceModel. The constructor fixes the verb once: a model whose offer id testEmpty
 * does not flag makes a PUT to that offer, and any other model makes a POST to the topic's offer
 * path. getRequestUrl and the verb flags read that choice, and getPostData and getPutData both
 * return the same JSON built by getPayloadData.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicPriceModel;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AddEditTopicPriceNetworkRequest extends BaseTechnadoptNetworkRequest{

    private TechnadoptTopicPriceModel pricePayloadData;
    private boolean isPutRequest;

    public AddEditTopicPriceNetworkRequest(int requestTag, TechnadoptTopicPriceModel priceModel) {
        super(requestTag);
        this.pricePayloadData = priceModel;
        isPutRequest = false;
        if(!CommonObjects.testEmpty(priceModel.getOfferId())){
            isPutRequest = true;
        }
    }

    @Override
    public String getRequestUrl() {
        // With topicId "t1" and offerId "o1" an edit yields base + "api/Category/t1/offer/o1";
        // with no offer id, a create yields base + "api/Category/t1/offer?categorydId=t1".
        String requestUrl = super.getRequestUrl() + "api/Category/" + pricePayloadData.getTopicId() + "/offer";

        if(isPutRequest){
            requestUrl = requestUrl + "/" + pricePayloadData.getOfferId();
        }else{
            requestUrl = requestUrl +"?categorydId="+pricePayloadData.getTopicId();
        }
        return requestUrl;
    }

    @Override
    public boolean isPostRequest() {
        // Always the opposite of isPutRequest, so exactly one of the two verbs is reported.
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
        postData.put("Title", pricePayloadData.getTitle());
        postData.put("Description", pricePayloadData.getDescription());
        postData.put("Amount", pricePayloadData.getAmount());
        postData.put("Currency", pricePayloadData.getCurrency());
        postData.put("Unit", pricePayloadData.getUnit());
        postData.put("Features", pricePayloadData.getFeatures());
        postData.put("IsRecommended", pricePayloadData.isRecommended());

        // The action label and URL fall back to "" when testEmpty flags them, so these two keys
        // are always written, while Gson by default leaves out keys whose value is null.
        String labelValue = "";
        if(!CommonObjects.testEmpty(pricePayloadData.getActionLabel())){
            labelValue = pricePayloadData.getActionLabel();
        }
        postData.put("ActionLabel", labelValue);

        String labelUrl = "";
        if(!CommonObjects.testEmpty(pricePayloadData.getActionUrl())){
            labelUrl = pricePayloadData.getActionUrl();
        }
        postData.put("ActionUrl", labelUrl);

        Gson gson = new Gson();
        String payloadData = gson.toJson(postData);

        return payloadData;
    }
}
