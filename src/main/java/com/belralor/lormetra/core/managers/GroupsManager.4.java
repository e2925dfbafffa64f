package com.belralor.lormetra.core.managers;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import com.lormetra.indicators.activities.ActivityDetailsActivity;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.YouTubeHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.groups.PostGroupInvitationNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostToGetAppKeyByGroupIdNetworkRequest;
import com.belralor.lormetra.core.ion.requests.search.SearchGroupsNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.events.EventDataModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.search.SearchBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarsResponseBean;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.events.EventsDetailsActivity;
import com.belralor.lormetra.features.main.news.details.PostDetailsActivity;
import com.belralor.lormetra.features.others.VideoPlayerActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.koushikdutta.ion.Ion;

import java.io.File;
import java.io.IOException;

/**
 * Handles group-related network calls and the screens opened from dynamic links, announcements and
 * group invitations.
 */
public class GroupsManager {

    /**
     * Cached group object. The announcement flows reuse it when it is non-null and store it after
     * fetching it by ID, so later openings skip that request.
     */
    private Member lormetraGroupObject;


    private CommonActions ca = new CommonActions(context);

    /**
     * Routes a dynamic link by the extra that FireBaseManager's stored intent carries. The first
     * match wins, in this order: product, activity, webinar, video, document, announcement. Every
     * matched branch returns. The link is opened as a plain URL only when there is no stored
     * intent or it has none of these extras.
     */
    private void extractAndHandleDataFromLink(final BaseActivity baseActivity, final String link) {

        FireBaseManager.getInstance().handelDeepLinking(link);

        Intent intent = FireBaseManager.getInstance().getIntentExtraData();

        if (intent != null) {

            if (intent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_PRODUCT_DATA)) {

                String productId = intent.getStringExtra(IdenediEnums.KEY_EXTRA_PRODUCT_ID);
                String productName = intent.getStringExtra(IdenediEnums.KEY_EXTRA_PRODUCT_NAME);

                ProductsManager.getInstance().openProductDetailsScreenByFetchingFromServer(baseActivity, productId, null);
                return;

            } else if (intent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_ACTIVITY_DATA)) {

                // Integer.parseInt throws NumberFormatException on a missing or non-numeric
                // activity ID, and nothing here catches it.
                int activityId = Integer.parseInt(intent.getStringExtra(IdenediEnums.KEY_EXTRA_ACTIVITY_ID));
                baseActivity.hideProgress();
                openActivityDetailsActivity(activityId, baseActivity);
                return;

            } else if (intent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_WEBINAR_DATA)) {

                String webinarTitle = intent.getStringExtra(IdenediEnums.KEY_EXTRA_WEBINAR_TITLE);
                String webinarId = intent.getStringExtra(IdenediEnums.KEY_EXTRA_WEBINAR_ID);

                String eventType = intent.getStringExtra(IdenediEnums.KEY_EXTRA_EVENT_TYPE);
                // Only the meeting event type is fetched directly by ID. Any other or missing type
                // is looked up among the webinars by title.
                if (!CommonObjects.testEmpty(eventType) && eventType.equals(IdenediEnums.KEY_EVENT_TYPE_MEETING)) {

                    baseActivity.showProgress();

                    MutableLiveData<EventDataModel> eventListObject = new MutableLiveData<>();

                    EventsManager.getInstance().getEventByIdApi(webinarId,
                            eventListObject, (statusCode, error, response) -> {

                                // This only hides the progress. Navigation happens in the observer
                                // below once the LiveData receives the event.
                                baseActivity.hideProgress();
                                if (error != null) {
                                    AppLogger.INSTANCE.d("EVENT_DYNAMIC_LINK_ERROR", error.getErrorMessage());
                                    ca.showError(error);
                                }
                            });

                    // The observer is bound to the activity's lifecycle. The stored link data is
                    // cleared only after the details screen has been started.
                    eventListObject.observe(baseActivity, webinarEvent -> {

                        if (webinarEvent != null) {

                            TechnadoptMaterialWebinarModel object = EventsManager.
                                    getInstance().getTechnadoptWebinarObjectFromEventObject(webinarEvent);

                            Intent eventsDetailsActivity = new Intent(baseActivity, EventsDetailsActivity.class);
                            eventsDetailsActivity.putExtra(IdenediEnums.KEY_EVENTS_WEBINAR_OBJECT, object);
                            baseActivity.startActivity(eventsDetailsActivity);

                            FireBaseManager.getInstance().setIntentExtraData(null);
                        }
                    });

                } else {
                    MutableLiveData<TechnadoptMaterialWebinarsResponseBean> liveData = new MutableLiveData<>();

                    // Requests page 0 with size 50 for the title, then matches on the exact
                    // webinar ID. A webinar outside those 50 results never opens.
                    ProductsManager.getInstance().getEducationMaterialsWebinars(webinarTitle,
                            0, 50, null, liveData, null, (statusCode, error, response) -> {
                                baseActivity.hideProgress();

                                if (error != null) {
                                    AppLogger.INSTANCE.d("EVENT_DYNAMIC_LINK_ERROR", error.getErrorMessage());
                                    baseActivity.showError(error);
                                }
                            });

                    liveData.observe((BaseActivity) baseActivity, response -> {
                        if (response != null && response.getWebinarsList() != null && response.getWebinarsList().size() > 0) {

                            for (TechnadoptMaterialWebinarModel object : response.getWebinarsList()) {
                                // Requires a non-null ID on each listed webinar. Only the first
                                // matching webinar is opened.
                                if (object.getWebinarId().equals(webinarId)) {
                                    Intent eventsDetailsActivity = new Intent(baseActivity, EventsDetailsActivity.class);
                                    eventsDetailsActivity.putExtra(IdenediEnums.KEY_EVENTS_WEBINAR_OBJECT, object);
                                    baseActivity.startActivity(eventsDetailsActivity);

                                    FireBaseManager.getInstance().setIntentExtraData(null);
                                    break;
                                }
                            }

                        }
                    });
                }
                return;

            } else if (intent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_VIDEO_DATA)) {
                baseActivity.hideProgress();
                // Clears the stored link data before starting the player, so the same link is not
                // handled again.
                FireBaseManager.getInstance().setIntentExtraData(null);

                String videoUrl = intent.getStringExtra(IdenediEnums.KEY_EXTRA_VIDEO_URL);

                Intent intentToVideo = new Intent(baseActivity, VideoPlayerActivity.class);
                intentToVideo.putExtra("videoUrl", videoUrl);
                baseActivity.startActivity(intentToVideo);
                return;

            } else if (intent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_DOCUMENT_DATA)) {
                String documentDownloadUrl = intent.getStringExtra(IdenediEnums.KEY_EXTRA_DOCUMENT_DOWNLOAD_URL);
                String documentExtension = intent.getStringExtra(IdenediEnums.KEY_EXTRA_DOCUMENT_EXTENSION);

                // With an empty URL, this branch returns without opening anything and without
                // clearing the stored link data.
                if (!CommonObjects.testEmpty(documentDownloadUrl)) {
                    // The name is the URL's hash plus the extension. For example, a hash of -48213
                    // with "pdf" gives "-48213.pdf", so the same URL always maps to the same cache
                    // file. A null extension gives a name ending in ".null".
                    String fileNameWithExtension = documentDownloadUrl.hashCode() + "." + documentExtension;
                    File dowloadingFileName = baseActivity.getExternalCacheDir();
                    File file = new File(dowloadingFileName, fileNameWithExtension);
                    // The extension comes from the link and may contain path segments. The
                    // download goes ahead only if the resolved file lies inside the external cache
                    // directory.
                    if (!isInsideFolder(dowloadingFileName, file)) {
                        baseActivity.hideProgress();
                        ToastUtils.showToast(baseActivity, "Failed to download document. Try Again.");
                    } else if (!file.exists()) {
                        Ion.with(baseActivity).load(documentDownloadUrl).write(file).setCallback((e, result) -> {
                            baseActivity.hideProgress();

                            // Ion delivers a null result when the download fails. The stored link
                            // data is cleared only after a successful download, so after a failure
                            // it is still held.
                            if (result != null) {
                                FireBaseManager.getInstance().setIntentExtraData(null);
                                CommonObjects.openFile(baseActivity, file);
                            } else {
                                ToastUtils.showToast(baseActivity, "Failed to download document. Try Again.");
                            }
                        });
                    } else {
                        baseActivity.hideProgress();
                        FireBaseManager.getInstance().setIntentExtraData(null);
                        CommonObjects.openFile(baseActivity, file);
                    }
                }
                return;

            } else if (intent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_ANNOUNCEMENT_DATA)) {

                String groupId = intent.getStringExtra(IdenediEnums.KEY_EXTRA_GROUP_ID);
                String announcementId = intent.getStringExtra(IdenediEnums.KEY_EXTRA_ANNOUNCEMENT_ID);

                MutableLiveData<AnnouncementData> announcementData = new MutableLiveData<>();
                // The announcement is fetched from the group set in the remote config group
                // settings.
                getInstance().getAnnouncementByGroupId(RemoteConfigManager.getInstance().getGroupSettings()
                                .getIdenedi(), announcementId, announcementData,
                        (statusCode, error, bean) -> {
                            // Clears the push-notification data once the request completes,
                            // whether or not it failed.
                            PushNotificationsManager.getInstance().setIntentExtraData(null);

                            if (error != null) {
                                baseActivity.hideProgress();
                                baseActivity.showError(error);
                            }
                        });

                announcementData.observe(baseActivity, announcementDataObject -> {
                    Intent postDetailsIntent = new Intent(baseActivity, PostDetailsActivity.class);
                    postDetailsIntent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementDataObject);

                    // Reuses the cached group if there is one. Otherwise the group is fetched,
                    // cached, and then the details screen opens.
                    Member groupObject = getInstance().getLormetraGroupObject();
                    if (groupObject != null) {
                        baseActivity.hideProgress();
                        postDetailsIntent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                        // Uses the same request code, 1158, as openAnnouncementDetails.
                        baseActivity.startActivityForResult(postDetailsIntent, 1158);
                    } else {

                        MutableLiveData<Member> groupObjectLiveData = new MutableLiveData<>();
                        getInstance().getGroupObjectById(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi(),
                                groupObjectLiveData, (statusCode, error, bean) -> {
                                    if (error != null) {
                                        baseActivity.hideProgress();
                                        baseActivity.showError(error);
                                    }
                                });

                        groupObjectLiveData.observe(baseActivity, object -> {
                            baseActivity.hideProgress();

                            getInstance().setLormetraGroupObject(object);

                            postDetailsIntent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, object);
                            baseActivity.startActivityForResult(postDetailsIntent, 1158);
                        });
                    }
                });
                return;
            }

        }

        // No known dynamic link data: open the link itself
        baseActivity.hideProgress();
        // The fallback clears the stored link data before opening the link.
        FireBaseManager.getInstance().setIntentExtraData(null);

        // If the YouTube or Vimeo check throws, the exception is printed and the link falls
        // through to the handling below.
        try {
            if (YouTubeHelper.getInstance().isYouTubeUrl(link) ||
                    CommonObjects.isVimeoUrl(link)) {

                Intent intentToVideo = new Intent(baseActivity, VideoPlayerActivity.class);
                intentToVideo.putExtra("videoUrl", link);
                baseActivity.startActivity(intentToVideo);

                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Links containing "pages/applications" or "pages/defapplications" open a request form.
        // Every other link goes to IntentUtils.openLinkDirectlyToChrome.
        if (link.contains("pages/applications") || link.contains("pages/defapplications")) {
            RequestsManager.getInstance().openRequestFormByDefinitionLink(baseActivity, link);

        } else
            baseActivity.startActivity(IntentUtils.openLinkDirectlyToChrome(link));
    }

    /**
     * Returns true only if the file's canonical path, with symlinks and ".." segments resolved,
     * starts with the base's canonical path. A null base falls back to new File(""). An
     * IOException counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = (base != null ? base : new File("")).getCanonicalPath();
            // The trailing separator stops a sibling like "/cache2/x" from matching the base
            // "/cache".
            if (!basePath.endsWith(File.separator))
                basePath = basePath + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The ID is passed as a String under "indicatorId", with appType 0, isFromMine false and
     * isFromFollowing true.
     */
    private void openActivityDetailsActivity(int activityIndex, BaseActivity context) {
        System.out.println("activityId" + activityIndex);


        Intent indicatorDetailIntent = new Intent(context, ActivityDetailsActivity.class);
        indicatorDetailIntent.putExtra("indicatorId", activityIndex + "");
        indicatorDetailIntent.putExtra("appType", 0);
        indicatorDetailIntent.putExtra("isFromMine", false);
        indicatorDetailIntent.putExtra("isFromFollowing", true);

        context.startActivity(indicatorDetailIntent);

    }

    /**
     * An empty groupId falls back to the configured group. The group object attached to the screen
     * is always the configured group's, even when groupId differs.
     */
    public void openAnnouncementDetails(BaseActivity baseActivity, String groupId, String announcementId, boolean isFromClickedComment) {

        MutableLiveData<AnnouncementData> announcementData = new MutableLiveData<>();
        baseActivity.showProgress();

        String currentGroup = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
        if (CommonObjects.testEmpty(groupId))
            groupId = currentGroup;

        getInstance().getAnnouncementByGroupId(groupId, announcementId, announcementData,
                (statusCode, error, bean) -> {
                    // Clears both the push-notification data and the dynamic-link data once the
                    // request completes, whether or not it failed.
                    PushNotificationsManager.getInstance().setIntentExtraData(null);
                    FireBaseManager.getInstance().setIntentExtraData(null);

                    if (error != null) {
                        baseActivity.hideProgress();
                        baseActivity.showError(error);
                    }
                });

        announcementData.observe(baseActivity, announcementDataObject -> {
            Intent postDetailsIntent = new Intent(baseActivity, PostDetailsActivity.class);
            postDetailsIntent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_DATA, announcementDataObject);
            // The notification flag is always set. The comment flag is added only when
            // isFromClickedComment is true.
            postDetailsIntent.putExtra("isComingFromNotifiction", true);

            if (isFromClickedComment)
                postDetailsIntent.putExtra("onCommentClicked", true);

            Member groupObject = getInstance().getLormetraGroupObject();
            if (groupObject != null) {
                baseActivity.hideProgress();
                postDetailsIntent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, groupObject);
                baseActivity.startActivityForResult(postDetailsIntent, 1158);
            } else {

                MutableLiveData<Member> groupObjectLiveData = new MutableLiveData<>();
                getInstance().getGroupObjectById(RemoteConfigManager.getInstance().getGroupSettings()
                                .getIdenedi(), groupObjectLiveData, (statusCode, error, bean) -> {
                    if (error != null) {
                        baseActivity.hideProgress();
                        baseActivity.showError(error);
                    }
                });

                groupObjectLiveData.observe(baseActivity, object -> {
                    baseActivity.hideProgress();

                    getInstance().setLormetraGroupObject(object);

                    postDetailsIntent.putExtra(IdenediEnums.KEY_GROUP_OBJECT, object);
                    baseActivity.startActivityForResult(postDetailsIntent, 1158);

                });
            }
        });
    }

    /**
     * Fetches an invitation key, builds the invite link and opens a share sheet. For example,
     * groupId 12 and key abc give "<baseURL>?gid=12&key=abc".
     */
    public void sendGroupInvitation(BaseActivity activity, String groupId, String groupTitle) {
        activity.showProgress();

        getGroupInvitationKeyApi(groupId, (statusCode, error, response) -> {
            activity.hideProgress();

            if (error != null) {
                activity.showError(error);

            } else {

                // Reached only when getGroupInvitationKeyApi reports no error, which means it has
                // already put the unquoted key into responseString.
                String key = response.responseString;
                String baseURL = ca.getResourceString(R.string.url_group_invite);

                //ebuild specific
                if (AndroidApplication.Companion.isStemeXeEBuildFlavor())
                    baseURL = ca.getEbuildSelectedDomain() + "auth/login/";

                String link = baseURL + "?gid=" + groupId + "&key=" + key;
                String preText = "";

                AddonModel addon = getInstance().getAppAppearanceAddOn();

                // True only when the build is none of the listed flavors. In that case the
                // "_lormetra" message variants are used.
                boolean isOminus = !AndroidApplication.Companion.isStemeXeAppFlavor() && !AndroidApplication.Companion.isStemeXeEBuildFlavor() &&
                        !AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor() && !AndroidApplication.Companion.isStemeXevvipbahrainFlavor() &&
                        !AndroidApplication.Companion.isStemeXeAMSFlavor() && !AndroidApplication.Companion.isMyDayFlavor() &&
                        !AndroidApplication.Companion.isStemeXeAlberwazFlavor() && !AndroidApplication.Companion.isStemeXeNSCPFlavor();

                // If the appearance add-on has a non-empty invitation text, that text is prepended
                // to the join message, which is formatted with the link as its only argument.
                // Otherwise the invitation message is formatted with the group title and then the
                // link.
                if (addon != null && addon.getPublicProperties() != null
                        && addon.getPublicProperties().containsKey(IdenediEnums.KEY_INVITATION_TEXT) &&
                        !CommonObjects.testEmpty((String) addon.getPublicProperties().get(IdenediEnums.KEY_INVITATION_TEXT))) {
                    String invitationText = (String)addon.getPublicProperties().get(IdenediEnums.KEY_INVITATION_TEXT);

                    String defaultText = ((BaseActivity) activity).ca.getResourceString(R.string.group_join_message);
                    if (isOminus)
                        defaultText = ((BaseActivity) activity).ca.getResourceString(R.string.group_join_message_lormetra);

                    preText = invitationText + String.format(defaultText, link);

                } else {
                    preText = String.format(((BaseActivity) activity).ca.getResourceString(R.string.group_invitation_message), groupTitle, link);
                    if (isOminus)
                        preText = String.format(((BaseActivity) activity).ca.getResourceString(R.string.group_invitation_message_lormetra), groupTitle, link);
                }

                activity.startActivity(IntentUtils.shareText("Join us", preText));
            }
        });
    }

    /**
     * Error mapping: a network error becomes a DIALOG server-failure error and is recorded in
     * Crashlytics. An empty body becomes a DIALOG error. A failed cast becomes a TOAST error
     * carrying the exception message. The callback always receives the raw response, even when an
     * error is set.
     */
    public void getAppKeyByGroupId(String groupId, INetworkResponseCompetitionCallBack callBack) {
        PostToGetAppKeyByGroupIdNetworkRequest request = new PostToGetAppKeyByGroupIdNetworkRequest(278, groupId);
        NetworkManager.getInstance().execute(request, (statusCode, error, response) -> {

            Error errorObject = null;

            if (error != null) {
                errorObject = new Error();
                errorObject.setErrorType(ErrorType.DIALOG);
                errorObject.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));

                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    DefaultStringResponseBean responseBean = (DefaultStringResponseBean) response;

                    if (!CommonObjects.testEmpty(responseBean.str)) {
                        // Strips every double quote from the body, for example "\"k9x\"" becomes
                        // "k9x". The result goes into responseString, which is where callers read
                        // it.
                        response.responseString = responseBean.str.replace("\"", "");
                    } else {
                        errorObject = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_something_went_wrong));
                    }
                } catch (Exception e) {
                    errorObject = new Error(ErrorType.TOAST, e.getMessage());
                }
            }

            if (callBack != null)
                callBack.onCompetition(statusCode, errorObject, response);
        });
    }

    /**
     * Uses the same error mapping and quote stripping as getAppKeyByGroupId, but with the
     * group-invitation request.
     */
    public void getGroupInvitationKeyApi(String groupId, INetworkResponseCompetitionCallBack callBack) {
        PostGroupInvitationNetworkRequest request = new PostGroupInvitationNetworkRequest(71, groupId);
        NetworkManager.getInstance().execute(request, (statusCode, error, response) -> {

            Error errorObject = null;

            if (error != null) {
                errorObject = new Error();
                errorObject.setErrorType(ErrorType.DIALOG);
                errorObject.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));

                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    DefaultStringResponseBean responseBean = (DefaultStringResponseBean) response;

                    if (!CommonObjects.testEmpty(responseBean.str)) {
                        response.responseString = responseBean.str.replace("\"", "");
                    } else {
                        errorObject = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_something_went_wrong));
                    }
                } catch (Exception e) {
                    errorObject = new Error(ErrorType.TOAST, e.getMessage());
                }
            }

            if (callBack != null)
                callBack.onCompetition(statusCode, errorObject, response);
        });
    }


    /**
     * The result is posted with setValue, which LiveData only permits on the main thread.
     */
    public void searchGroupsApi(String term, int page, int size, String searchType, MutableLiveData<SearchBean> res,
                                INetworkResponseCompetitionCallBack callBack) {
        SearchGroupsNetworkRequest request = new SearchGroupsNetworkRequest(74,
                term, page, size, searchType);
        NetworkManager.getInstance().execute(request, (statusCode, error, response) -> {

            Error errorObject = null;

            if (error != null) {
                errorObject = new Error();
                errorObject.setErrorType(ErrorType.DIALOG);
                errorObject.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));

                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    // If the response is not a SearchBean, the cast fails and a TOAST error is
                    // reported instead. In that case res is left unchanged.
                    res.setValue((SearchBean) response);
                } catch (Exception e) {
                    errorObject = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, e.getMessage());
                }
            }

            if (callBack != null)
                callBack.onCompetition(statusCode, errorObject, response);
        });
    }

}
