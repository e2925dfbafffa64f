/*
 * Builds the GET URL that searches a group's announcements, paged by skip. The constructor
 * URL-encodes the search text and feed stream once. getRequestUrl then appends optional parameters
 * for blogs, stream, tags, language and public-only posts in a fixed order, each only when its
 * field is set.
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class GetGroupAnnouncementsBySearchNetworkRequest extends BaseGroupNetworkRequest {
    private final String groupId;
    private final int skip;
    private final ArrayList<String> tagIds;
    private final String language;
    private final boolean isPublic;
    private final boolean getBlogs;
    private String searchText;
    private String feedStream;

    public GetGroupAnnouncementsBySearchNetworkRequest(int mRequestType, String groupId, String searchText, int skip, ArrayList<String> tagIds,
                                                       String language, boolean isPublic, boolean getBlogs, String stream, String streamQuery) {
        super(mRequestType);

        this.groupId = groupId;
        this.skip = skip;
        this.tagIds = tagIds;
        this.language = language;
        this.isPublic = isPublic;
        this.getBlogs = getBlogs;
        this.feedStream = stream;

        // searchText and feedStream are both fully URL-encoded. Spaces in feedStream become %20.
        try {
            // A null searchText makes URLEncoder throw NullPointerException, which is not caught
            // here.
            this.searchText = URLEncoder.encode(searchText, "utf-8");
            if (stream != null)
                this.feedStream = URLEncoder.encode(stream, "utf-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getRequestUrl() {
        String requestUrl = super.getRequestUrl() + groupId
                + "/announcement?searchText=" + searchText + "&skip=" + skip;
        // Both branches start from the same path with searchText and skip; only getBlogs adds
        // "&getBlogs=true".
        if (getBlogs)
            requestUrl = requestUrl + "&getBlogs=true";
        else
            requestUrl = super.getRequestUrl() + groupId
                    + "/announcement?searchText=" + searchText + "&skip=" + skip;

        // The stream was URL-encoded in the constructor, so "My Feed" becomes "My%20Feed" and
        // reserved characters are escaped too.
        if (this.feedStream != null)
            requestUrl = requestUrl + "&stream=" + feedStream.replace(" ", "%20");

        StringBuilder tagsBuilder = new StringBuilder();
        if (this.tagIds != null && this.tagIds.size() > 0) {
            for (String tagId : this.tagIds) {
                tagsBuilder.append(tagId);
                tagsBuilder.append(",");
            }
            // The loop leaves a trailing comma that substring removes, so tags ["t1","t2"] become
            // "&tagIds=t1,t2". The size guard keeps an empty list from calling substring on an
            // empty builder.
            requestUrl = requestUrl + "&tagIds="
                    + new StringBuilder(tagsBuilder.substring(0, tagsBuilder.length() - 1));
        }

        // Language is appended as given, without encoding.
        if (this.language != null)
            requestUrl = requestUrl + "&language=" + this.language;

        // publicOnly is added only when true, so when present the parameter always reads
        // publicOnly=true.
        if (this.isPublic)
            requestUrl = requestUrl + "&publicOnly=" + this.isPublic;
        return requestUrl;
    }


    @Override
    public boolean isGetRequest() {
        return true;
    }

}
