package com.belralor.lormetra.core.ion.requests.technadopt;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class GetTechnadoptMaterialTagsNetworkRequest extends BaseTechnadoptNetworkRequest {
    private String topicId;

    public GetTechnadoptMaterialTagsNetworkRequest(int requestType, String productId) {
        super(requestType);
        this.topicId = productId;
    }

    @Override
    public String getRequestUrl() {
        // The constructor's productId is stored as topicId and placed in the path. For example, 42
        // gives "api/lormetra/topic-contentchanneltags/42".
        String baseURLWithExtension = super.getRequestUrl() + "api/lormetra/topic-contentchanneltags/" + topicId;
        return baseURLWithExtension;
    }

    @Override
    public boolean isGetRequest() {
        return true;
    }
}
