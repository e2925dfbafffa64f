/*
 * Builds a POST request that adds a link to a category's library, serializing the category id, the
 * link address and any optional metadata to JSON with Gson.
 */
package com.belralor.lormetra.core.ion.requests.technadopt.productowner;

import com.belralor.lormetra.core.ion.BaseTechnadoptNetworkRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class PostCreateBlogLinkNetworkRequest extends BaseTechnadoptNetworkRequest {

    private final String categoryId;
    private final String url;
    private final String type;
    private final String title;
    private final String description;
    private final String previewImageUrl;

    public PostCreateBlogLinkNetworkRequest(int requestType, String categoryId, String url, String type, String title, String description, String previewImageUrl) {
        super(requestType);
        this.categoryId = categoryId;
        this.url = url;
        this.type = type;
        this.title = title;
        this.description = description;
        this.previewImageUrl = previewImageUrl;
    }

    @Override
    public String getRequestUrl() {
        return super.getRequestUrl() + "api/Library/CreateLibraryLink";
    }

    @Override
    public String getPostData() {
        Map<String, String> map = new HashMap<>();

        // CategoryId and Url are put unconditionally, while the four fields below are added only
        // when non-null, so a caller can send just a category and a link.
        map.put("CategoryId", this.categoryId);
        map.put("Url", this.url);

        // These optional keys are lower-case while the required ones are capitalised, and changing
        // either spelling changes the JSON keys sent.
        if (this.type != null)
            map.put("type", this.type);

        if (this.title != null)
            map.put("title", this.title);

        if (this.description != null)
            map.put("description", this.description);

        if (this.previewImageUrl != null)
            map.put("previewImageUrl", this.previewImageUrl);

        return new Gson().toJson(map);
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }
}
