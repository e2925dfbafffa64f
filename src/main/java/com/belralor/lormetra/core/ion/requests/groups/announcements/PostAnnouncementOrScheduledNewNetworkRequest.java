/*
 * Creates or edits a group announcement, either posting it now or scheduling it as a draft, and
 * sends it as a JSON body. The constructor fixes the content, and the setters and addExtraData
 * adjust it; all of them must be called before the URL and body are read. getRequestUrl and the
 * method flags depend on postOn and isEditPost, and getPostData and getPutData both return the
 * same JSON from getBodyData.
 */
package com.belralor.lormetra.core.ion.requests.groups.announcements;

import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.requests.groups.BaseGroupNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class PostAnnouncementOrScheduledNewNetworkRequest extends BaseGroupNetworkRequest {
    private final String groupIdenedi;
    private final String message;
    private final boolean isPublic;
    private final boolean isCommentingBlocked;
    private final ArrayList<String> tagIds;
    private final ArrayList<String> attachedFilesUrls;
    private final ArrayList<AnnouncementData.ExtraData> extraDataArrayList;
    private boolean isBlog = false;
    private boolean isEditPost;
    private String announcementInstanceId;
    private String feedStream;
    private Date postOn;
    private String shareMessage;
    private AnnouncementData.SocialMetaData socialMetaData;
    private String language;

    public PostAnnouncementOrScheduledNewNetworkRequest(int mRequestType,
                                                        String groupIdenedi, String message,
                                                        String feedStream, boolean isPublic,
                                                        boolean isCommentingBlocked,
                                                        ArrayList<String> tagIds,
                                                        ArrayList<String> attachedFilesUrls,
                                                        boolean isBlogPost) {
        super(mRequestType);

        this.groupIdenedi = groupIdenedi;
        this.message = message;
        this.feedStream = feedStream;
        this.isPublic = isPublic;
        this.isCommentingBlocked = isCommentingBlocked;
        this.tagIds = tagIds;
        this.attachedFilesUrls = attachedFilesUrls;
        // The extra-data list starts empty here and grows only through addExtraData, which ignores
        // null entries.
        extraDataArrayList = new ArrayList<>();
        isEditPost = false;
        // A new request is a create by default. Editing needs setEditPost(true) and the instance
        // id; without the id, the edit URL ends with a bare slash.
        announcementInstanceId = "";
        this.isBlog = isBlogPost;
    }

    public void setPostOn(Date postOn) {
        this.postOn = postOn;
    }

    public void setEditPost(boolean editPost) {
        isEditPost = editPost;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setAnnouncementInstanceId(String instanceId) {
        this.announcementInstanceId = instanceId;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public void setSocialMetaData(AnnouncementData.SocialMetaData socialMetaData) {
        this.socialMetaData = socialMetaData;
    }

    @Override
    public String getRequestUrl() {
        String requestUrl = super.getRequestUrl() + groupIdenedi + "/announcement";
        // A set postOn turns /announcement into /announcementdraft. A new scheduled post therefore
        // goes to .../announcementdraft, while an edit of a published one goes to
        // .../announcement/{id}.
        if (postOn != null)
            requestUrl += "draft";
        if (isEditPost)
            requestUrl = requestUrl + "/" + announcementInstanceId;
        return requestUrl;
    }


    /**
     * POST and PUT are complements: a create posts and an edit puts, to the URL chosen above.
     */
    @Override
    public boolean isPostRequest() {
        return !isEditPost;
    }

    @Override
    public boolean isPutRequest() {
        return isEditPost;
    }

    public void addExtraData(AnnouncementData.ExtraData extraData) {
        if (extraData != null)
            extraDataArrayList.add(extraData);
    }

    @Override
    public String getPostData() {
        return getBodyData();
    }

    @Override
    public String getPutData() {
        return getBodyData();
    }

    private String getBodyData() {
        // Keys are the JSON field names sent to the server; the HashMap gives no fixed key order
        // in the output.
        Map<String, Object> data = new HashMap<>();
        data.put("Message", this.message);
        if (this.feedStream != null)
            data.put("Stream", this.feedStream);
        data.put("IsPublic", this.isPublic);
        data.put("CommentingBlocked", this.isCommentingBlocked);
        // Tag ids, attachment URLs and extra data are always put, even when a list is empty.
        data.put("TagIds", this.tagIds);
        data.put("AttachmentUrls", this.attachedFilesUrls);
        data.put("ExtraData", this.extraDataArrayList);

        if (postOn != null) {
            // SimpleDateFormat holds only milliseconds, so SSS is followed by three literal zeros.
            // For example, 123 ms is written as ".123000".
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'", Locale.US);
            // Formatting in UTC is what makes the literal Z in the pattern correct; a time of
            // 09:05:07.123 UTC is written as T09:05:07.123000Z.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            data.put("PostOn", dateFormat.format(this.postOn));
        }

        // ShareMessage is added only when CommonObjects.testEmpty is false for it, and Language
        // only when it is non-null and non-empty.
        if (!CommonObjects.testEmpty(shareMessage))
            data.put("ShareMessage", this.shareMessage);

        if (socialMetaData != null)
            data.put("SocialMetaData", this.socialMetaData);

        if (language != null && !language.isEmpty())
            data.put("Language", this.language);

        // IsBlog is sent only when true, so a normal post omits the key rather than sending false.
        if (isBlog)
            data.put("IsBlog", true);

        // Gson serialises the map, including the SocialMetaData and ExtraData objects, into the
        // JSON body.
        Gson gson = new Gson();

        return gson.toJson(data);
    }

}
