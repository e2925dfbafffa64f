/*
 * Builds the request that saves a topic's details, choosing between create and update by whether
 * the given bean already has a category id. The constructor fixes that choice once, and
 * getRequestUrl, isPutRequest and isPostRequest all read the same flag. An existing topic
 * therefore goes by PUT to Category/Update, and a new one goes by POST to Category/Add. The
 * payload is built from the bean each time it is requested, so later changes to the bean show up
 * in the body but not in the choice of method.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTopicDetailModelResponseBean;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PutUpdateTopicInfoNetworkRequest extends BaseTechnadoptNetworkRequest {

    private boolean isPutRequest;
    private GetTopicDetailModelResponseBean topicFullInfo;

    public PutUpdateTopicInfoNetworkRequest(int requestType, GetTopicDetailModelResponseBean topicFullInfo) {
        super(requestType);

        this.topicFullInfo = topicFullInfo;
        // topicFullInfo must not be null here. When testEmpty does not report the id as empty, the
        // flag becomes true; otherwise it keeps its default of false.
        if (!CommonObjects.testEmpty(this.topicFullInfo.getCategoryID())) {
            this.isPutRequest = true;
        }
    }

    @Override
    public String getRequestUrl() {

        if (isPutRequest) {
            return super.getRequestUrl() + "api/Category/Update";
        } else {
            return super.getRequestUrl() + "api/Category/Add";
        }
    }

    @Override
    public boolean isPutRequest() {
        return isPutRequest;
    }

    @Override
    public boolean isPostRequest() {
        return !isPutRequest;
    }

    @Override
    public String getPutData() {
        return getPayloadData();
    }

    @Override
    public String getPostData() {
        return getPayloadData();
    }

    private String getPayloadData() {

        Map<String, Object> postData = new HashMap<>();
        postData.put("CategoryID", this.topicFullInfo.getCategoryID());
        postData.put("CategoryName", this.topicFullInfo.getCategoryName());
        postData.put("Description", this.topicFullInfo.getDescription());
        postData.put("VideoURL", this.topicFullInfo.getVideoURL());
        postData.put("Image", this.topicFullInfo.getImageData());
        postData.put("YoutubeChannelID", this.topicFullInfo.getYoutubeChannelID());
        postData.put("Website", this.topicFullInfo.getWebsite());
        postData.put("OwnerDesignation", this.topicFullInfo.getOwnerDesignation());
        postData.put("CoverImageURL", this.topicFullInfo.getCoverImageURL());
        postData.put("TopicTypeID", this.topicFullInfo.getTopicTypeId());
        postData.put("OpenForOwnership", this.topicFullInfo.isOpenForOwnership());
        postData.put("AccessListId", this.topicFullInfo.getAccessListId());
        postData.put("Languages", this.topicFullInfo.getLanguages());
        postData.put("OwnerIdenedi", this.topicFullInfo.getOwnerIdenedi());
        postData.put("MetaDescription", this.topicFullInfo.getMetaDescription());

        // Updates always put MetaTopicTags, even when it is null, while creates put TopicTags only
        // when that value is non-null. Both share every field above.
        if (this.isPutRequest) {
            postData.put("MetaTopicTags", this.topicFullInfo.getMetaTopicTags());
        } else {
            if (this.topicFullInfo.gettopicTags() != null) {
                postData.put("TopicTags", this.topicFullInfo.gettopicTags());
            }
        }
        return new Gson().toJson(postData);
    }
}
