package com.belralor.lormetra.core.managers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.linkpreview.SearchUrls;
import com.belralor.lormetra.core.helper.linkpreview.SourceContent;
import com.belralor.lormetra.core.helper.linkpreview.TextCrawler;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.model.Attachment;
import com.belralor.lormetra.core.ion.model.linkpreview.LinkMetaDataModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicFileModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.news.PostCopiedDialogFragment;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperationQueue;

/**
 * Builds share metadata, resolves technadopt attachments and routes tapped links for group posts.
 */
public class GroupsManager {

    private final String TAG = this.getClass().getSimpleName();

    public interface ShareFileOnInstagramCallBack {
        void onInstagramShare();
    }
    public interface FetchMetaDataCallBack {
        void onSuccess(LinkMetaDataModel linkMetaDataModel, boolean isFromCache);
    }

    private CommonActions ca = new CommonActions(context);
    private final AppPreferencesHelper preferencesHelper;
    {
        preferencesHelper = new AppPreferencesHelper(context,AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    private void sharePostToInstagram(BaseActivity activity, String shareMessage, File postImageFile, ShareFileOnInstagramCallBack shareFileOnInstagramCallBack){
        // Unless the user opted out, the dialog handles the copy and share. The callback then
        // fires from the dialog instead of right away.
        if (!preferencesHelper.getBooleanPreference(AppPreferencesHelper.Companion.getPREF_KEY_INSTAGRAM_DONT_SHOW_COPY_CLIP_BOARD_DIALOG())){
            PostCopiedDialogFragment copiedDialogFragment = new PostCopiedDialogFragment(activity);
            copiedDialogFragment.setSharedData(shareMessage, postImageFile.getAbsolutePath());
            copiedDialogFragment.show(activity.getSupportFragmentManager(), "");
            copiedDialogFragment.setShareFileOnInstagramCallBack(() -> {
                shareFileOnInstagramCallBack.onInstagramShare();
            });
        }else {
            // Only the image Uri is passed to the Instagram share, so the message text travels
            // through the clipboard.
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("shareData", shareMessage);
            clipboard.setPrimaryClip(clip);
            ToastUtils.showToast(activity, "Post Copied");
            CommonObjects.shareFileToInstagram(activity, Uri.fromFile(postImageFile), false);
            shareFileOnInstagramCallBack.onInstagramShare();
        }
    }

    public String getProfileThumbnailUrl(String profileUrl){
        String thumbnailUrl = profileUrl;
        if (!CommonObjects.testEmpty(profileUrl)){
            // Example: ".../profileimages/a.jpg" becomes ".../profileimages-small/a.jpg". Empty
            // input is returned as given.
            thumbnailUrl = profileUrl.replace("/profileimages/","/profileimages-small/");
        }
        return thumbnailUrl;
    }

    public interface AnnouncementPostMetaDataCallBack {
        void onSuccess(HashMap<String, String> result);
    }
    /**
     * The callback fires exactly once on every path. When a link must be crawled, it fires only
     * after the queued crawl, not before this method returns.
     */
    public void getMetaDataForAnnouncementPost(AnnouncementData announcementData , AnnouncementPostMetaDataCallBack announcementPostMetaDataCallBack){
        HashMap<String, String> result = new HashMap<>();
        String baseUrl = RemoteConfigManager.getInstance().getIdendiApiSettings().getBaseWebSiteURLString();
        String fullName = getLormetraGroupObject().getProfile().getFullName();
        // All three defaults currently resolve to the same image. The switch below still chooses
        // by media type.
        String postDefaultImageUrl = baseUrl + "/assets/img/ic_share_default520.png";
        String audioDefaultImageUrl = baseUrl + "/assets/img/ic_share_default520.png";
        String videoDefaultImageUrl = baseUrl + "/assets/img/ic_share_default520.png";
        String imageUrl = postDefaultImageUrl;
        // Title falls back to the group's full name, and description falls back to the message as
        // plain text.
        String title = !CommonObjects.testEmpty(announcementData.getSocialMetaData().getTitle()) ? announcementData.getSocialMetaData().getTitle() : fullName;
        String unescapedMessage = !CommonObjects.testEmpty(announcementData.getMessage()) ? getInstance().getProperSpannableStringFromAnnouncementMessage(announcementData.getMessage()).toString() : "";
        String description = !CommonObjects.testEmpty(announcementData.getSocialMetaData().getDescription()) ? announcementData.getSocialMetaData().getDescription() : unescapedMessage;
        result.put("title", title);
        result.put("description", description);
        // The group's profile thumbnail is only a starting value. Every branch below replaces it
        // except the one without attachments or technadopt data, where it stays unless a link in
        // the message yields an image.
        result.put("imageUrl", CommonObjects.testEmpty(getLormetraGroupObject().getProfile().ProfileImageUrl) ? baseUrl + "/assets/img/ic_share_default520.png" :  getProfileThumbnailUrl(getLormetraGroupObject().getProfile().ProfileImageUrl));
        if (!CommonObjects.testEmpty(announcementData.getSocialMetaData().getImageUrl())){
            result.put("imageUrl", announcementData.getSocialMetaData().getImageUrl());
            announcementPostMetaDataCallBack.onSuccess(result);
        }else {
            if (announcementData.getAttachedFiles() != null && announcementData.getAttachedFiles().size() > 0){
                Attachment attachment = announcementData.getAttachedFiles().get(0);
                // Only a JPEG attachment supplies its own image. Other images and unknown types
                // use the post default.
                switch (attachment.getContentType()){
                    case "image/jpeg":
                        imageUrl = attachment.getDownloadUrl();
                        break;
                    case "video/mp4":
                        imageUrl = videoDefaultImageUrl;
                        break;
                    case "audio/mpeg":
                        imageUrl = audioDefaultImageUrl;
                        break;
                    case "audio/wav":
                        imageUrl = audioDefaultImageUrl;
                        break;
                    default:
                        imageUrl = postDefaultImageUrl;
                        break;
                }
                result.put("imageUrl", imageUrl);
                announcementPostMetaDataCallBack.onSuccess(result);
            }else {
                TechnadoptTopicFileModel technadoptTopicFileModel = getTechnadoptDataFromAnnouncementData(announcementData);
                // getTechnadoptDataFromAnnouncementData returns a non-null model whenever a
                // technadopt entry exists, even an empty one. So a post carrying such an entry
                // never reaches the message-link lookup below.
                if (technadoptTopicFileModel != null){
                    if (!CommonObjects.testEmpty(technadoptTopicFileModel.getVideoURL())){
                        String videoLink = technadoptTopicFileModel.getVideoURL();
                        // The video thumbnail is stored before the crawl so it survives when the
                        // crawled page gives no image.
                        imageUrl = !CommonObjects.testEmpty(technadoptTopicFileModel.getDefaultThumbnail()) ? technadoptTopicFileModel.getDefaultThumbnail() : videoDefaultImageUrl;
                        result.put("imageUrl", imageUrl);
                        fetchMetaDataFromLink(videoLink, new FetchMetaDataCallBack() {
                            @Override
                            public void onSuccess(LinkMetaDataModel linkMetaDataModel, boolean isFromCache) {
                                if (linkMetaDataModel != null && !CommonObjects.testEmpty(linkMetaDataModel.getImageUrl())){
                                    result.put("imageUrl", linkMetaDataModel.getImageUrl());
                                }
                                announcementPostMetaDataCallBack.onSuccess(result);
                            }
                        });
                    }else {
                        imageUrl = postDefaultImageUrl;
                        result.put("imageUrl", imageUrl);
                        announcementPostMetaDataCallBack.onSuccess(result);
                    }
                }else {
                    if (!CommonObjects.testEmpty(announcementData.getMessage())){
                        ArrayList<String> urls = SearchUrls.matches(announcementData.getMessage());
                        if (urls.size() > 0){
                            String url = urls.get(0);

                            fetchMetaDataFromLink(url, new FetchMetaDataCallBack() {
                                @Override
                                public void onSuccess(LinkMetaDataModel linkMetaDataModel, boolean isFromCache) {
                                    if (linkMetaDataModel != null && !CommonObjects.testEmpty(linkMetaDataModel.getImageUrl())){
                                        result.put("imageUrl", linkMetaDataModel.getImageUrl());
                                    }
                                    announcementPostMetaDataCallBack.onSuccess(result);
                                }
                            });
                        }else {
                            announcementPostMetaDataCallBack.onSuccess(result);
                        }
                    }else {
                        announcementPostMetaDataCallBack.onSuccess(result);
                    }
                }
            }
        }
    }

    public void fetchMetaDataFromLink(String mUrl, FetchMetaDataCallBack fetchMetaDataCallBack){
        // The cache is written under the crawled final URL, not the requested one. A URL that
        // differs from its final URL misses here and is crawled again each time.
        if (LinkPreviewManager.sharedInstance().getmLinkPreviewCache().hasURLInMemoryCache(mUrl)) {
            fetchMetaDataCallBack.onSuccess(LinkPreviewManager.sharedInstance().getmLinkPreviewCache().getLinkMetaDataModelFromMemoryCache(mUrl), true);
        }else {
            AndroidOperationQueue imageDownloadOperationQueue = new AndroidOperationQueue("DownloadQueue");
            // A new queue per call. It is held stopped while the operation is added and started
            // only afterwards.
            imageDownloadOperationQueue.stop();
            imageDownloadOperationQueue.addOperation((androidOperation, bundle) -> {
                SourceContent sourceContent =  new TextCrawler().getLinkPreviewWithoutAsync(mUrl);
                LinkMetaDataModel linkMetaDataModel = null;
                if (sourceContent.isSuccess()){
                    // An empty string stands in for the image when the page has none.
                    linkMetaDataModel = new LinkMetaDataModel(sourceContent.getTitle(), sourceContent.getDescription(), sourceContent.getUrl(), sourceContent.getFinalUrl(), sourceContent.getImages().size() == 0 ? "" : sourceContent.getImages().get(0), sourceContent.getMediaType());
                    LinkPreviewManager.sharedInstance().getmLinkPreviewCache().putLinkMetaDataModelInMemoryCache(linkMetaDataModel.getFinalUrl(), linkMetaDataModel);
                }
                // The model is null when the crawl fails, so callers must null-check it; both
                // callers here do.
                fetchMetaDataCallBack.onSuccess(linkMetaDataModel, false);
            });
            imageDownloadOperationQueue.start();
        }
    }

    public TechnadoptTopicFileModel getTechnadoptDataFromAnnouncementData(AnnouncementData announcementData){
        TechnadoptTopicFileModel technadoptTopicFileModel = null;
        //Technadopt Handling.
        if (announcementData.getExtraData() != null && announcementData.getExtraData().size() > 0){
            for (AnnouncementData.ExtraData extraData1 : announcementData.getExtraData()){
                if (extraData1.getType().equals(IdenediEnums.TYPE_TECHNADOPT_MATERIAL)){
                    technadoptTopicFileModel = new Gson().fromJson(extraData1.getData() , TechnadoptTopicFileModel.class);
                    // A parsed model with neither name nor video title counts as unusable and
                    // falls through to reading the raw JSON.
                    if (technadoptTopicFileModel == null || (CommonObjects.testEmpty(technadoptTopicFileModel.getName()) && CommonObjects.testEmpty(technadoptTopicFileModel.getVideoTitle()))){
                        technadoptTopicFileModel = null;
                    }
                    if (technadoptTopicFileModel == null) {
                        technadoptTopicFileModel = new TechnadoptTopicFileModel();
                        JsonObject jsonObject = new Gson().fromJson(extraData1.getData(), JsonObject.class);
                        if (jsonObject != null) {
                            String name = "";
                            String fileSize = "";
                            // Blog shape: Title plus Url. FileSize ends up holding the URL.
                            if (jsonObject.has("Title")
                                    && jsonObject.has("Url")) {
                                name = jsonObject.get("Title").getAsString();
                                fileSize = jsonObject.get("Url").getAsString();
                                technadoptTopicFileModel.setDownloadURL(fileSize);
                                technadoptTopicFileModel.setFileType("blog");
                            } else if (jsonObject.has("Title")
                                    && jsonObject.has("WebinarId")) {
                                name = jsonObject.get("Title").getAsString();
                                String description = jsonObject.get("Description").getAsString();
                                fileSize = getInstance().getProperSpannableStringFromAnnouncementMessage(description).toString();
                                technadoptTopicFileModel.setFileType("webinar");
                                if (jsonObject.has("RegistrationUrl")) {
                                    technadoptTopicFileModel.setDownloadURL(jsonObject.get("RegistrationUrl").getAsString());
                                }
                            }
                            // If neither shape matches, name and file size are stored as empty
                            // strings and an empty model is still returned.
                            technadoptTopicFileModel.setName(name);
                            technadoptTopicFileModel.setFileSize(fileSize);
                        }
                    }
                    // Only the first technadopt entry is considered.
                    break;
                }
            }
        }
        return technadoptTopicFileModel;
    }

    public TechnadoptTopicModel getTechnadoptTopicDataFromAnnouncementData(AnnouncementData announcementData){
        TechnadoptTopicModel technadoptTopicModel = null;
        //Technadopt Handling.
        if (announcementData.getExtraData() != null && announcementData.getExtraData().size() > 0){
            for (AnnouncementData.ExtraData extraData1 : announcementData.getExtraData()){
                if (extraData1.getType().equals(IdenediEnums.TYPE_TECHNADOPT_MATERIAL)){
                    technadoptTopicModel = new Gson().fromJson(extraData1.getData() , TechnadoptTopicModel.class);
                    // Without a TopicId the entry is not treated as a topic.
                    if (technadoptTopicModel == null || CommonObjects.testEmpty(technadoptTopicModel.getTopicId())){
                        technadoptTopicModel = null;
                    }
                    break;
                }
            }
        }
        return technadoptTopicModel;
    }

    public void onLinkClicked(String url, final BaseActivity baseActivity) {
        // Empty URLs return before any progress indicator is shown.
        if (CommonObjects.testEmpty(url)) {
            return;
        }
        baseActivity.showProgress();
        // Only URLs under the dynamic link base are resolved through Firebase. Every other URL is
        // handled directly.
        if (url.contains(ca.getResourceString(R.string.dynamic_link_base))) {
            FirebaseDynamicLinks.getInstance().getDynamicLink(Uri.parse(url)).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    PendingDynamicLinkData dynamicLinkData = task.getResult();
                    if (dynamicLinkData != null && dynamicLinkData.getLink() != null) {
                        extractAndHandleDataFromLink(baseActivity, dynamicLinkData.getLink().toString());
                    }
                }
            }).addOnFailureListener(e -> {
                baseActivity.hideProgress();
                AppLogger.INSTANCE.e(TAG, e.getMessage());
                baseActivity.startActivity(IntentUtils.openLink(url));
            });
        } else {
            extractAndHandleDataFromLink(baseActivity, url);
        }
    }

}
