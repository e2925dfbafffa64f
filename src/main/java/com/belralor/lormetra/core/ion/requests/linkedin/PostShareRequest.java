/*
 * Publishes a share as a POST to the LinkedIn ugcPosts endpoint, with the caller's access token
 * and a Rest.li protocol version header. The JSON body is assembled on each getPostData call from
 * the constructor values: the user id becomes the author URN, the text becomes the share
 * commentary, and the content string becomes the original URL of a single ARTICLE medium. The post
 * is marked PUBLISHED with PUBLIC visibility.
 */
package com.belralor.lormetra.core.ion.requests.linkedin;

import android.content.ContentValues;

import com.belralor.lormetra.core.ion.BaseNetworkRequest;
import com.belralor.lormetra.core.ion.requests.linkedin.postDataClasses.ComLinkedinUgcShareContent;
import com.belralor.lormetra.core.ion.requests.linkedin.postDataClasses.LinkedInPostData;
import com.belralor.lormetra.core.ion.requests.linkedin.postDataClasses.Medium;
import com.belralor.lormetra.core.ion.requests.linkedin.postDataClasses.ShareCommentary;
import com.belralor.lormetra.core.ion.requests.linkedin.postDataClasses.SpecificContent;
import com.belralor.lormetra.core.ion.requests.linkedin.postDataClasses.Visibility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PostShareRequest extends BaseNetworkRequest {
    /**
     * Placed as the originalUrl of the one medium entry in the body.
     */
    private final String shareContent;
    private final String shareText;
    /**
     * Prefixed with urn:li:person: to form the author field; for example abc becomes
     * urn:li:person:abc.
     */
    private final String userId;
    private final String accessToken;

    public PostShareRequest(int id, String shareContent,
                            String shareText,
                            String userId,
                            String accessToken) {
        super(id);
        this.shareContent = shareContent;
        this.shareText = shareText;
        this.userId = userId;
        this.accessToken = accessToken;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public boolean isPostRequest() {
        return true;
    }

    @Override
    public String getPostData() {
        // Nesting built here: LinkedInPostData holds SpecificContent, which holds the share
        // content with its commentary, media category and media list; Gson then serializes the
        // whole tree in one pass.
        LinkedInPostData linkedInPostData = new LinkedInPostData();
        linkedInPostData.setAuthor("urn:li:person:" + userId);
        linkedInPostData.setLifecycleState("PUBLISHED");
        SpecificContent specificContent = new SpecificContent();
        ComLinkedinUgcShareContent comLinkedinUgcShareContent = new ComLinkedinUgcShareContent();
        ShareCommentary shareCommentary = new ShareCommentary();
        shareCommentary.setText(shareText);
        comLinkedinUgcShareContent.setShareCommentary(shareCommentary);
        comLinkedinUgcShareContent.setShareMediaCategory("ARTICLE");
        Medium medium = new Medium();
        medium.setStatus("READY");
        medium.setOriginalUrl(shareContent);
        // The media list always has exactly one entry, built from shareContent.
        List<Medium> media = new ArrayList<>();
        media.add(medium);
        comLinkedinUgcShareContent.setMedia(media);
        specificContent.setComLinkedinUgcShareContent(comLinkedinUgcShareContent);
        linkedInPostData.setSpecificContent(specificContent);
        linkedInPostData.setVisibility(new Visibility("PUBLIC"));
        Gson gson = new Gson();
        return gson.toJson(linkedInPostData);
    }

    @Override
    public ContentValues getExtraHeaders() {
        ContentValues contentValues=new ContentValues();
        // Extra header added to the request, naming Rest.li protocol version 2.0.0.
        contentValues.put("X-Restli-Protocol-Version","2.0.0");
        return contentValues;
    }

    @Override
    public String getRequestUrl() {
        return "https://api.linkedin.com/v2/ugcPosts";
    }
}
