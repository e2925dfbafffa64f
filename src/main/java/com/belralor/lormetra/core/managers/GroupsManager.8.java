package com.belralor.lormetra.core.managers;

import androidx.lifecycle.MutableLiveData;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCallBack;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.IdenediApiException;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.linkpreview.LinkMetaDataModel;
import com.belralor.lormetra.core.ion.requests.files.PostFileNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.GetGroupRequestsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.GetSubGroupRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostGroupAcceptIgnoreNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutGroupScoreVisibilityNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.requests.groups.announcements.DeleteScheduledAnnouncementRequest;
import com.belralor.lormetra.core.ion.requests.groups.announcements.GetAnnouncementsDetail;
import com.belralor.lormetra.core.ion.requests.groups.announcements.GetGroupScheduledAnnouncementsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.announcements.PostAnnouncementOrScheduledNewNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.announcements.PostAnnouncementTagsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.announcements.PostNowScheduledAnnouncementNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.announcements.PutScheduledAnnouncementRequest;
import com.belralor.lormetra.core.ion.requests.groups.contacts.GetGroupContactsNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringArrayResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserContactsBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupJoinRequestsBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.MembersBean;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperation;

/**
 * Wraps the group and announcement network calls. A network exception becomes a dialog Error with
 * a server-failure message. A response of the wrong type becomes a toast Error carrying the
 * exception message. In both cases the raw response bean is still handed to the callback.
 */
public class GroupsManager {

    public interface GroupsManagerBottomSheetButtonsCallBack {
        /**
         * @param selectedButtonType Type of Button
         */
        void onClick(GroupsManagerBottomSheetButtonType selectedButtonType);
    }

    public interface FetchMetaDataCallBack {

        void onSuccess(LinkMetaDataModel linkMetaDataModel, boolean isFirstLink);
    }

    public interface ShareFileOnInstagramCallBack {
        void onInstagramShare();
    }

    public interface AnnouncementPostMetaDataCallBack {
        void onSuccess(HashMap<String, String> stringStringHashMap);
    }

    /**
     * Identifies which bottom-sheet button was pressed; it is passed to
     * GroupsManagerBottomSheetButtonsCallBack.onClick.
     */
    public enum GroupsManagerBottomSheetButtonType {
        POST_NOW,
        POST_SETTINGS,
        EDIT,
        DELETE,
        NEGATIVE_ACTION,
        SINGLE_ACTION,
        MAKE_REMOVE_ADMIN,
        EDIT_TITLE,
        REMOVE_MEMBER,
        CANCEL
    }

    private CommonActions ca = new CommonActions(context);

    public enum SocialScoreAction {
        LIKE, COMMENT, FACEBOOK_SHARE, LINKED_IN_SHARE, TWITTER_SHARE
    }

    /**
     * Full control means an admin whose permission list is null or empty. Any entry marks a
     * restricted admin, and a non-admin never has full control. For example, an admin with
     * ["ContentCreator"] returns false.
     */
    public static boolean isGroupUserIsFulControlAdmin(boolean isAdmin, ArrayList<String> permissionList) {
        if (isAdmin) {
            if (permissionList == null || permissionList.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The match is exact and case-sensitive, and a null list returns false.
     */
    public boolean isContentCreator(ArrayList<String> permissionList) {
        if (permissionList != null && permissionList.contains("ContentCreator")) {
            return true;
        }
        return false;
    }

    /**
     * Requests an authorization code for the Simple Strata client and exchanges it for an access token.
     *
     * @param callBack invoked with true when the access token call succeeds, false when it fails
     */
    public static void smartAuthenticateActivitiesTab(Function1<Boolean, Unit> callBack) {
        // Two steps run in order: fetch an authorization code for the configured client id, then
        // exchange it for an access token. If the first call fails, callBack is never invoked, so
        // callers cannot count on receiving false.
        AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi(RemoteConfigManager.getInstance().getSimpleStrataSettings().getClientId(), null, new INetworkResponseCallBack() {
            @Override
            public void onNetworkResponse(int requestIdentifier, Exception exception, BaseNetworkResponseBean baseNetworkResponseBean) {
                if (exception == null) {
                    // The first response is expected to carry the authorization code in str.
                    DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) baseNetworkResponseBean;
                    AuthenticationManager.getInstance().getSimpleStrataAccessTokenApi(defaultStringResponseBean.str, new INetworkResponseCallBack() {
                        @Override
                        public void onNetworkResponse(int requestIdentifier, Exception exception, BaseNetworkResponseBean baseNetworkResponseBean) {
                            if (exception == null) {
                                // callBack may be null, and both outcomes check for it.
                                if (callBack != null)
                                    callBack.invoke(true);
                            } else {
                                if (callBack != null)
                                    callBack.invoke(false);
                            }
                        }
                    });

                }
            }
        });
    }

    public void updateGroupSocialScoreVisibility(
            String groupId,
            boolean isSocialScoreVisible,
            INetworkResponseCompetitionCallBack callBack
    ) {
        PutGroupScoreVisibilityNetworkRequest request = 
            new PutGroupScoreVisibilityNetworkRequest(
                88, 
                groupId, 
                isSocialScoreVisible
            );
        // Any failure is reported with the generic server message. callBack is invoked without a
        // null check, so it must not be null.
        NetworkManager.getInstance().execute(request, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            }
            callBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    public void getAnnouncementByGroupId(String groupId, String announcementId, MutableLiveData<AnnouncementData> responseBean, INetworkResponseCompetitionCallBack callBack) {
        // The announcement id is upper-cased before the request, so a null id throws here before
        // any network call is made.
        GetAnnouncementsDetail getAnnouncementsDetail = new GetAnnouncementsDetail(103, groupId, announcementId.toUpperCase());
        NetworkManager.getInstance().execute(getAnnouncementsDetail, new INetworkResponseCallBack() {
            @Override
            public void onNetworkResponse(int requestIdentifier, Exception exception, BaseNetworkResponseBean baseNetworkResponseBean) {
                Error error = null;
                if (exception != null) {
                    error = new Error();
                    error.setErrorType(ErrorType.DIALOG);
                    String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                    // Only an exception of exactly this class matches; subclasses fall back to the
                    // generic server message.
                    if (exception.getClass().equals(IdenediApiException.class)) {
                        IdenediApiException idenediApiException = (IdenediApiException) exception;
                        // Both not-found types map to the announcement-not-found message; every
                        // other API error keeps the generic one.
                        if (idenediApiException.IdenediExceptionType.equals(IdenediApiException.EXCEPTION_TYPE_RECORD_NOT_FOUND) ||
                                idenediApiException.IdenediExceptionType.equals(IdenediApiException.EXCEPTION_TYPE_NOT_FOUND)) {
                            errorMessage = ca.getResourceString(R.string.dialog_message_announcement_not_found);
                        }
                    }
                    error.setErrorMessage(errorMessage);
                } else {
                    // Only a successful response of the expected type reaches the live data; a
                    // cast failure leaves it unchanged.
                    try {
                        AnnouncementData responseBean1 = (AnnouncementData) baseNetworkResponseBean;
                        responseBean.setValue(responseBean1);
                    } catch (Exception exp) {
                        error = new Error(ErrorType.TOAST, exp.getMessage());
                    }
                }
                // The callback is optional here and is skipped when null.
                if (callBack != null) {
                    callBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
                }
            }
        });
    }

    /**
     * This method is used to get the Group Records
     *
     * @param groupId  is used to show data based on group
     * @param callBack receives the result of the request
     */
    public void getGroupRecords(String groupId, MutableLiveData<UserContactsBean> userContactsBeanMutableLiveData, INetworkResponseCompetitionCallBack callBack) {
        GetGroupContactsNetworkRequest request = new GetGroupContactsNetworkRequest(155, groupId);
        NetworkManager.getInstance().execute(request, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
            } else {
                try {
                    UserContactsBean userContactsBean = (UserContactsBean) baseNetworkResponseBean;
                    // The live data is updated only on success, so observers keep the previous
                    // value after a failure.
                    userContactsBeanMutableLiveData.setValue(userContactsBean);
                } catch (Exception exp) {
                    error = new Error(ErrorType.TOAST, exp.getMessage());
                }
            }
            if (callBack != null) {
                callBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
            }
        });
    }

    /**
     * This method is used to get the Group Join Requests
     *
     * @param groupId                                is used to show data based on group
     * @param groupJoinRequestsBeanMutableLiveData   receives the join requests
     * @param iNetworkResponseCompetitionCallBack    receives the result of the request
     */
    public void getGroupJoinRequests(String groupId, MutableLiveData<GroupJoinRequestsBean> groupJoinRequestsBeanMutableLiveData, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        GetGroupRequestsNetworkRequest getGroupRequestsNetworkRequest = new GetGroupRequestsNetworkRequest(65, groupId);
        NetworkManager.getInstance().execute(getGroupRequestsNetworkRequest, new INetworkResponseCallBack() {
            @Override
            public void onNetworkResponse(int requestIdentifier, Exception exception, BaseNetworkResponseBean baseNetworkResponseBean) {
                Error error = null;
                if (exception != null) {
                    error = new Error();
                    error.setErrorType(ErrorType.DIALOG);
                    error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                } else {
                    try {
                        GroupJoinRequestsBean groupJoinRequestsBean = (GroupJoinRequestsBean) baseNetworkResponseBean;
                        // The same pattern applies: live data on success only, and an optional
                        // callback afterwards.
                        groupJoinRequestsBeanMutableLiveData.setValue(groupJoinRequestsBean);
                    } catch (Exception exp) {
                        error = new Error(ErrorType.TOAST, exp.getMessage());
                    }
                }
                if (iNetworkResponseCompetitionCallBack != null) {
                    iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
                }
            }
        });
    }

    public void acceptIgnoreGroupJoinRequests(String groupId, int operationType, ArrayList<String> records, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        // operationType and records go to the request unchanged; no check is made on an empty
        // records list.
        PostGroupAcceptIgnoreNetworkRequest postGroupAcceptIgnoreNetworkRequest = new PostGroupAcceptIgnoreNetworkRequest(88, groupId, records, operationType);
        NetworkManager.getInstance().execute(postGroupAcceptIgnoreNetworkRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            }
            // The callback is called without a null check and must not be null.
            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    /**
     * Creates a new announcement, schedules it, or edits an existing one.
     */
    public void createPostOrScheduleApi(String groupId, String title, String message, boolean pinOnTop, boolean isNotify,
                                        ArrayList<String> addOnList, ArrayList<String> tagList,
                                        AnnouncementData.ExtraData metaData,
                                        AnnouncementData.ExtraData documentsData,
                                        Date postOnDate, boolean isEditAnnouncement, String announcementId, String language,
                                        AnnouncementData.SocialMetaData socialMetaData,
                                        boolean isNotifyForPostToGroup,
                                        MutableLiveData<AnnouncementData> announcementDataMutableLiveData,
                                        INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {

        PostAnnouncementOrScheduledNewNetworkRequest postAnnouncementOrSchedulednetworkRequest =
                new PostAnnouncementOrScheduledNewNetworkRequest(
                        79, groupId, title, message, pinOnTop,
                        isNotify, addOnList, tagList, isNotifyForPostToGroup);

        // Both extra-data objects are added in turn, metadata first and documents second.
        postAnnouncementOrSchedulednetworkRequest.addExtraData(metaData);
        postAnnouncementOrSchedulednetworkRequest.addExtraData(documentsData);
        // The post date is passed through as given, and a scheduled post relies on it.
        postAnnouncementOrSchedulednetworkRequest.setPostOn(postOnDate);
        postAnnouncementOrSchedulednetworkRequest.setLanguage(language);

        // Edit mode needs both the flag and a non-empty id. With an empty id the request is sent
        // as a new announcement even when isEditAnnouncement is true.
        if (isEditAnnouncement && !CommonObjects.testEmpty(announcementId)) {
            postAnnouncementOrSchedulednetworkRequest.setEditPost(true);
            postAnnouncementOrSchedulednetworkRequest.setAnnouncementInstanceId(announcementId);
        }

        // Social metadata is attached for new and edited announcements alike.
        postAnnouncementOrSchedulednetworkRequest.setSocialMetaData(socialMetaData);

        NetworkManager.getInstance().execute(postAnnouncementOrSchedulednetworkRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                // The server text is matched as a case-sensitive substring. Any other wording, or
                // an empty message, falls back to the generic failure message.
                if (!CommonObjects.testEmpty(exception.getMessage()) && exception.getMessage().contains("Caller is not admin of the group.")) {
                    errorMessage = ca.getResourceString(R.string.error_message_un_authorize_to_post);
                }
                error.setErrorMessage(errorMessage);
            } else {
                try {
                    AnnouncementData announcementData = (AnnouncementData) baseNetworkResponseBean;
                    announcementDataMutableLiveData.setValue(announcementData);
                } catch (Exception exp) {
                    error = new Error(ErrorType.TOAST, exp.getMessage());
                }
            }
            // The callback is invoked without a null check, so callers must always pass one.
            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    public void postNowScheduledPost(String groupId, String announcementId, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        PostNowScheduledAnnouncementNetworkRequest postNowScheduledAnnouncementNetworkRequest = new PostNowScheduledAnnouncementNetworkRequest(132, groupId, announcementId);
        NetworkManager.getInstance().execute(postNowScheduledAnnouncementNetworkRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            }
            // The callback is called without a null check and must not be null.
            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    public void putScheduledPost(String groupId, String announcementId, Date postOnDate, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        PutScheduledAnnouncementRequest putNewScheduledAnnouncementRequest = new PutScheduledAnnouncementRequest(140, groupId, announcementId, postOnDate);
        NetworkManager.getInstance().execute(putNewScheduledAnnouncementRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            }
            // Only the post date is sent for the rescheduled announcement; the callback must not
            // be null.
            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    public void deleteOrDraftScheduledPost(String groupId, String announcementId, boolean isDraft, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        DeleteScheduledAnnouncementRequest deleteScheduledAnnouncementRequest = new DeleteScheduledAnnouncementRequest(139, groupId, announcementId);
        // The isDraft flag goes to the request unchanged, and the same request is sent either way.
        deleteScheduledAnnouncementRequest.setSetAsDraft(isDraft);
        NetworkManager.getInstance().execute(deleteScheduledAnnouncementRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            }
            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    public void getScheduledPosts(String groupId, String maxCount, String skipCount, MutableLiveData<ArrayList<AnnouncementData>> arrayListMutableLiveData, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        GetGroupScheduledAnnouncementsNetworkRequest getGroupScheduledAnnouncementsNetworkRequest = new GetGroupScheduledAnnouncementsNetworkRequest(135, groupId, maxCount);
        NetworkManager.getInstance().execute(getGroupScheduledAnnouncementsNetworkRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            } else {
                try {
                    AnnouncementResponseBean responseBean = (AnnouncementResponseBean) baseNetworkResponseBean;
                    // The live data receives the announcement list itself, not the response bean.
                    arrayListMutableLiveData.setValue(responseBean.getAnnouncementDataArrayList());
                } catch (Exception exp) {
                    error = new Error(ErrorType.TOAST, exp.getMessage());
                }
            }
            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    public void getSubGroupsByParentGroupId(String groupId, String maxCount, boolean ifMember, boolean forceUpdate, MutableLiveData<ArrayList<Member>> arrayListMutableLiveData, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        GetSubGroupRequest getSubGroupRequest = new GetSubGroupRequest(244, groupId, maxCount);
        boolean onlyIfMember = ifMember;
        Member obj = getLormetraGroupObject();
        // The stored membership status overrides the caller's ifMember. "admin" in any case sends
        // false and "member" sends true. A missing group object, an empty status or any other
        // status keeps the caller's value.
        if (obj != null && !CommonObjects.testEmpty(obj.GroupMembershipStatus)) {
            boolean isAdmin = obj.GroupMembershipStatus.equalsIgnoreCase("admin");
            boolean isMember = obj.GroupMembershipStatus.equalsIgnoreCase("member");
            if (isAdmin) {
                onlyIfMember = false;
            } else if (isMember) {
                onlyIfMember = true;
            }
        }
        // forceUpdate overrides the membership logic and always sends true. For example, an admin
        // with forceUpdate false sends false, while the same admin with forceUpdate true sends
        // true.
        getSubGroupRequest.setOnlyIfMember((forceUpdate) ? forceUpdate : onlyIfMember);
        NetworkManager.getInstance().execute(getSubGroupRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            } else {
                try {
                    MembersBean membersBean = (MembersBean) baseNetworkResponseBean;
                    // Unlike the other methods, the live data is optional here.
                    if (arrayListMutableLiveData != null) {
                        arrayListMutableLiveData.setValue(membersBean.memberList);
                    }
                    // The shared sub-group cache is refreshed even when no live data was passed
                    // in.
                    AndroidApplication.Companion.setCachedSubGroupsList(membersBean.memberList);
                } catch (Exception exp) {
                    error = new Error(ErrorType.TOAST, exp.getMessage());
                }
            }
            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    /**
     * This method is used post announcement tags
     * @param groupId is used to show data based on group
     * @param tagDataList is used to get appropriate tags
     * @param defaultStringArrayResponseBeanMutableLiveData receives the response
     * @param iNetworkResponseCompetitionCallBack           receives the result of the request
     */
    public void postGroupAnnouncementTags(String groupId, ArrayList<PostAnnouncementTagsNetworkRequest.PostTagData> tagDataList,
                                             MutableLiveData<DefaultStringArrayResponseBean> defaultStringArrayResponseBeanMutableLiveData,
                                             INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        PostAnnouncementTagsNetworkRequest postAnnouncementTagsNetworkRequest = new PostAnnouncementTagsNetworkRequest(109, groupId, tagDataList);
        NetworkManager.getInstance().execute(postAnnouncementTagsNetworkRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
            Error error = null;
            if (exception != null) {
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            } else {
                try {
                    DefaultStringArrayResponseBean defaultStringArrayResponseBean = (DefaultStringArrayResponseBean) baseNetworkResponseBean;
                    // The whole response bean is published, and the callback must not be null.
                    defaultStringArrayResponseBeanMutableLiveData.setValue(defaultStringArrayResponseBean);
                } catch (Exception exp) {
                    error = new Error(ErrorType.TOAST, exp.getMessage());
                }
            }
            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
        });
    }

    /**
     * This method is used to upload number of files to storage
     *
     * @param chosenFiles                                   are used to upload files to storage
     * @param defaultStringResponseBeanMutableLiveData      contain files url from server side
     * @param iNetworkResponseCompetitionCallBack           get http response main thread UI
     */
    public void uploadFiles(ArrayList<ChosenFile> chosenFiles, MutableLiveData<ArrayList<String>> defaultStringResponseBeanMutableLiveData, INetworkResponseCompetitionCallBack iNetworkResponseCompetitionCallBack) {
        (new Thread(() -> {
            // Collects URLs in the order they arrive, online files first as the loop reaches them
            // and uploaded ones as each response lands.
            ArrayList<String> uploadedFiles = new ArrayList<String>();

            for (ChosenFile chosenFile : chosenFiles) {
                try {
                    // Files already online are not uploaded again; their URL counts toward the
                    // total, but no callback fires for them. If every chosen file is online,
                    // neither the callback nor the live data is ever reached, because both sit
                    // inside the upload response.
                    if (chosenFile.isOnlineFile()) {
                        uploadedFiles.add(chosenFile.getFileUrl());
                        continue;
                    }
                    File file = new File(chosenFile.getOriginalPath());

                    PostFileNetworkRequest postFileNetworkRequest = new PostFileNetworkRequest(176, file);
                    postFileNetworkRequest.mFileName = chosenFile.getDisplayName();
                    postFileNetworkRequest.mFileContentType = chosenFile.getMimeType();

                    // The upload runs synchronously on this worker thread, so files go up one
                    // after another in list order. Each result is moved to the UI thread before
                    // the live data or callback is touched.
                    NetworkManager.getInstance().executeSynchronizeCall(postFileNetworkRequest, (requestIdentifier, exception, baseNetworkResponseBean) -> {
                        AndroidOperation.runOnUiThread(() -> {
                            Error error = null;
                            if (exception != null) {
                                error = new Error();
                                error.setErrorType(ErrorType.DIALOG);
                                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_to_upload_file));
                            } else if (baseNetworkResponseBean != null) {
                                try {
                                    DefaultStringResponseBean responseBean = (DefaultStringResponseBean) baseNetworkResponseBean;
                                    // Quote characters are stripped from the returned URL before
                                    // it is stored and counted.
                                    responseBean.str = responseBean.str.replace("\"", "");
                                    uploadedFiles.add(responseBean.str);
                                    // The live data is set only once every chosen file has a URL,
                                    // so one failed upload means it is never set. For example,
                                    // with three files where the second fails, the list stops at
                                    // two entries and observers receive nothing.
                                    if (uploadedFiles.size() == chosenFiles.size()) {
                                        defaultStringResponseBeanMutableLiveData.setValue(uploadedFiles);
                                    }
                                } catch (Exception exp) {
                                    error = new Error(ErrorType.TOAST, exp.getMessage());
                                }
                            }
                            // The callback fires once per uploaded file, for success and failure
                            // alike, not once for the whole batch.
                            iNetworkResponseCompetitionCallBack.onCompetition(requestIdentifier, error, baseNetworkResponseBean);
                        });

                    });
                } catch (Exception e) {
                    // A failure while preparing one file is only logged, and the loop carries on
                    // with the next file.
                    e.printStackTrace();
                }
            }
        })).start();
    }

    /**
     *  This method is used call Add or update addOn API
     *
     *     @param commonActions used to show errors and hide progress
     *     @param activity the screen showing progress, closed on success
     *     @param addonModel, is used to get appropriate add ons data
     */
    public void callAddUpdateAddOnApi(CommonActions commonActions, BaseActivity activity, AddonModel addonModel) {
        // Progress is shown before the call and hidden when the response arrives, whether it
        // succeeds or fails.
        activity.showProgress();
        PostAddOnData data = new PostAddOnData("","","","","","");
        // The current group object must be available, because its Idenedi is read without a null
        // check.
        AddonsManager.getInstance().postPutAddOns(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, addonModel, data ,(requestIdentifier, exception, baseNetworkResponseBean) -> {
            activity.hideProgress();
            if (exception != null) {
                // On failure the error is shown and the screen stays open.
                commonActions.showError(exception);
            } else {
                // On success the app config change is signalled before leaving the screen. The
                // screen closes when that call answers, whatever its outcome.
                AddonsManager.getInstance().appConfigHasChanged((requestIdentifier1, exception1, baseNetworkResponseBean1) -> {
                    commonActions.hideProgress();
                    activity.onBackPressed();
                });
            }
        });
    }
}
