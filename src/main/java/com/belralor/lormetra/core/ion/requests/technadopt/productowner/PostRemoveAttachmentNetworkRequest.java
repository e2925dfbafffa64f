/*
 * Builds a POST request that removes an attachment, carrying the attachment id as the last path
 * segment after api/Attachment/r/.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;

public class PostRemoveAttachmentNetworkRequest extends BaseTechnadoptNetworkRequest {

    private String attachmentId;

    public PostRemoveAttachmentNetworkRequest(int requestType, String attachmentId) {
        super(requestType);
        this.attachmentId = attachmentId;
    }

    @Override
    public String getRequestUrl() {
        // This class overrides no post data, so the id in the path is the only value it adds.
        return super.getRequestUrl() + "api/Attachment/r/" + this.attachmentId;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
