package com.belralor.lormetra.core.managers;

import androidx.lifecycle.MutableLiveData;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCallBack;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.IdenediApiException;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.groups.AddMembershipOptionsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.ChangeGroupNameNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.DeleteMembershipOptionsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.GetGroupSummeryNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.GetMembershipOptionsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.GetPutNotificationEmailNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostGroupAnnouncersNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostGroupMembersNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostGroupNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostJoinGroupNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostNotificationEmailNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostPushRegisterNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutGroupAppCustomDomainNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutGroupTypeNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutMembershipOptionsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutMembershipOptionsStatusNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.UnRegisterGroupPushNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.UpdateGroupVisibilityNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.score.GetScoreByMemberNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.UserNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupSummary;
import com.belralor.lormetra.core.ion.responsebeans.groups.score.ScoreByMemberResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.features.main.profile.groups.GroupMemberShipOptionsDAO;
import com.google.gson.Gson;
import java.util.ArrayList;

/**
 * Each public method builds one group request, runs it through NetworkManager and maps the outcome
 * to an Error. A null Error means success. The raw response bean is always forwarded to the
 * callback, even when an error is reported.
 */
public class GroupsManager {

    //region Variables
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Used only to resolve string resources for error messages inside the response listeners.
     */
    private CommonActions ca = new CommonActions(context);

    private static GroupsManager INSTANCE;

    /**
     * Written only by registerDeviceTokenForGroupPush after a successful registration.
     */
    private final AppPreferencesHelper preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());

    /**
     * When this is non-null, getGroupMemberScoreApi copies the fetched score onto it as the social
     * score.
     */
    private Member lormetraGroupObject;
    //endregion

    public void postJoinGroupApi(String groupId, String inviteLinkKey, String emailAddress, INetworkResponseCompetitionCallBack callback) {
        PostJoinGroupNetworkRequest networkRequest = new PostJoinGroupNetworkRequest(63, groupId);
        networkRequest.setEmailAddress(emailAddress);
        networkRequest.setInviteLinkKey(inviteLinkKey);

        INetworkResponseCallBack ionlistener = (id, error, responseBean) -> {
            Error notificationError = null;
            if (error != null) {
                notificationError = new Error();
                // If the error is not an IdenediApiException, or its exception type is null, the
                // cast or the comparison throws. The catch then leaves this Error as DIALOG with
                // no message set.
                try {
                    notificationError.setErrorType(ErrorType.DIALOG);
                    String errorMsg = ca.getResourceString(R.string.error_message_failure_server);
                    String idenediExceptionType = ((IdenediApiException) error).IdenediExceptionType;
                    // Matching is case-insensitive. Unknown exception types keep the generic
                    // server-failure message.
                    if (idenediExceptionType.equalsIgnoreCase("INVALID_LINK_KEY"))
                        errorMsg = ca.getResourceString(R.string.error_message_enter_valid_code);
                    else if (idenediExceptionType.equalsIgnoreCase("NOT_ALLOWED_COUNTRY"))
                        errorMsg = ca.getResourceString(R.string.error_message_country_not_available);
                    // Reached only if the lookups above did not throw.
                    notificationError.setErrorMessage(errorMsg);
                } catch (Exception ex) {
                    //Exception Ignored.
                }
            } else if (responseBean != null) {
                // The success path expects a DefaultStringResponseBean and only logs it. Any other
                // bean type makes the cast throw, which turns a successful call into a TOAST error
                // carrying the exception message.
                try {
                    DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) responseBean;
                    AppLogger.INSTANCE.d(TAG, defaultStringResponseBean.str);
                } catch (Exception ex) {
                    notificationError = new Error();
                    notificationError.setErrorType(ErrorType.TOAST);
                    notificationError.setErrorMessage(ex.getMessage());
                }
            }

            // The callback is optional here. A null responseBean with no error still produces a
            // callback with a null Error.
            if (callback != null) callback.onCompetition(id, notificationError, responseBean);
        };

        NetworkManager.getInstance().execute(networkRequest, ionlistener);
    }

    public void getGroupSummeryApi(final String groupID, final MutableLiveData<GroupSummary> groupSummary, INetworkResponseCompetitionCallBack callback) {
        GetGroupSummeryNetworkRequest networkRequest = new GetGroupSummeryNetworkRequest(64, groupID);

        INetworkResponseCallBack ionlistener = (id, error, responseBean) -> {
            Error notificationError = null;
            if (error != null) {
                notificationError = new Error();
                // Failures in the summary and score calls use NONE rather than the DIALOG type
                // used by most other methods.
                notificationError.setErrorType(ErrorType.NONE);
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError.setErrorMessage(errorMessage);
            } else if (responseBean != null) {
                try {
                    GroupSummary group = (GroupSummary) responseBean;
                    // LiveData.setValue must run on the main thread, so this listener must be
                    // invoked there for the update to succeed.
                    if (groupSummary != null)
                        groupSummary.setValue(group);
                } catch (Exception ex) {
                    notificationError = new Error();
                    notificationError.setErrorType(ErrorType.NONE);
                    notificationError.setErrorMessage(ex.getMessage());
                }
            }
            if (callback != null) callback.onCompetition(id, notificationError, responseBean);
        };
        NetworkManager.getInstance().execute(networkRequest, ionlistener);
    }

    public void getGroupMemberScoreApi(final String groupID, String userId, final MutableLiveData<ScoreByMemberResponseBean> scoreByMember, INetworkResponseCompetitionCallBack callback) {
        GetScoreByMemberNetworkRequest networkRequest = new GetScoreByMemberNetworkRequest(144, groupID, userId);

        INetworkResponseCallBack ionlistener = (id, error, responseBean) -> {
            Error notificationError = null;
            if (error != null) {
                notificationError = new Error();
                notificationError.setErrorType(ErrorType.NONE);
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError.setErrorMessage(errorMessage);
            } else {
                // A null responseBean with no error still reaches here. The LiveData is set to
                // null first, then getScore() throws if lormetraGroupObject is set. The LiveData
                // update is therefore not rolled back when the second step fails.
                try {
                    ScoreByMemberResponseBean scoreByMember1 = (ScoreByMemberResponseBean) responseBean;
                    if (scoreByMember != null)
                        scoreByMember.setValue(scoreByMember1);
                    // The score is copied onto the cached member only when one is held.
                    if (lormetraGroupObject != null)
                        lormetraGroupObject.setSocialScore(scoreByMember1.getScore());
                } catch (Exception e) {
                    // A bean of the wrong type, or a null bean when a member is cached, ends up
                    // here as a TOAST error.
                    notificationError = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (callback != null) callback.onCompetition(id, notificationError, responseBean);
        };
        NetworkManager.getInstance().execute(networkRequest, ionlistener);
    }

    public void getGroupObjectById(String groupID, final MutableLiveData<Member> groupObject, INetworkResponseCompetitionCallBack callback) {
        UserNetworkRequest networkRequest = new UserNetworkRequest(24, groupID);

        INetworkResponseCallBack ionlistener = (id, error, responseBean) -> {
            Error notificationError = null;
            if (error != null) {
                notificationError = new Error();
                notificationError.setErrorType(ErrorType.DIALOG);
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError.setErrorMessage(errorMessage);
            } else {
                try {
                    // The group is fetched through a user request and read back as a Member.
                    Member group = (Member) responseBean;
                    if (groupObject != null)
                        groupObject.setValue(group);
                } catch (Exception ex) {
                    notificationError = new Error(ErrorType.TOAST, ex.getMessage());
                }
            }
            // Unlike the summary and score calls, the callback must not be null here.
            callback.onCompetition(id, notificationError, responseBean);
        };
        NetworkManager.getInstance().execute(networkRequest, ionlistener);
    }

    private void registerDeviceTokenForGroupPush(String token) {
        // The group id comes from the remote config group settings, not from a parameter.
        PostPushRegisterNetworkRequest pushRegisterNetworkRequest = new PostPushRegisterNetworkRequest(167, RemoteConfigManager.getInstance().getGroupSettings().getIdenedi(), token);
        NetworkManager.getInstance().execute(pushRegisterNetworkRequest, (id, exception, baseNetworkResponseBean) -> {
            if (exception == null) {
                AppLogger.INSTANCE.d(TAG, "Device Token Registered To Server.");
                // The token is stored only after the server accepts it. A failed registration
                // leaves the stored preference unchanged.
                preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_REGISTERED_DEVICE_TOKEN_TO_SERVER(), token);
            }
        });
    }

    public void unRegisterDeviceTokenForGroupPush(String token) {
        // The result is ignored, and the stored registered-token preference is not cleared here.
        UnRegisterGroupPushNetworkRequest pushRegisterNetworkRequest = new UnRegisterGroupPushNetworkRequest(167, RemoteConfigManager.getInstance().getGroupSettings().getIdenedi(), token);
        NetworkManager.getInstance().execute(pushRegisterNetworkRequest, (id, exception, baseNetworkResponseBean) -> {
        });
    }

    public void postNotificationEmailRequest(String email, INetworkResponseCompetitionCallBack callback) {
        PostNotificationEmailNetworkRequest networkRequest = new PostNotificationEmailNetworkRequest(288, email);

        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            try {
                if (error != null) {
                    notificationError = new Error();
                    notificationError.setErrorType(ErrorType.DIALOG);
                    String errorMsg = ca.getResourceString(R.string.error_message_failure_server);
                    // Only INVALID_LINK_KEY has a specific message. Every other type keeps the
                    // generic failure text.
                    String idenediExceptionType = ((IdenediApiException) error).IdenediExceptionType;
                    if (idenediExceptionType.equalsIgnoreCase("INVALID_LINK_KEY"))
                        errorMsg = ca.getResourceString(R.string.error_message_enter_valid_code);
                    notificationError.setErrorMessage(errorMsg);
                }
            } catch (Exception Ex) {
                //Exception Ignored.
            }

            // The callback is required here. A null Error means the email was accepted.
            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void getPutNotificationEmailRequest(final String groupID, boolean enabled, String email, String keyCode, INetworkResponseCompetitionCallBack callback) {
        GetPutNotificationEmailNetworkRequest networkRequest = new GetPutNotificationEmailNetworkRequest(287, groupID, enabled);
        // Email and keyCode are sent only when enabling. When disabling, the passed values are
        // ignored.
        if (enabled) {
            networkRequest.setEmail(email);
            networkRequest.setKeyCode(keyCode);
        }

        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            try {
                if (error != null) {
                    notificationError = new Error();
                    notificationError.setErrorType(ErrorType.DIALOG);
                    String errorMsg = ca.getResourceString(R.string.error_message_failure_server);
                    String idenediExceptionType = ((IdenediApiException) error).IdenediExceptionType;
                    if (idenediExceptionType.equalsIgnoreCase("INVALID_LINK_KEY"))
                        errorMsg = ca.getResourceString(R.string.error_message_enter_valid_code);
                    notificationError.setErrorMessage(errorMsg);
                }
            } catch (Exception Ex) {
                //Exception Ignored.
            }

            // The callback is required here.
            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void putGroupTypeByGroupId(String groupID, String groupTypeId, INetworkResponseCompetitionCallBack callback) {
        PutGroupTypeNetworkRequest networkRequest = new PutGroupTypeNetworkRequest(245, groupID, groupTypeId);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            // Any failure gets the same generic DIALOG message, and the error details are not
            // inspected.
            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void putGroupCustomDomainByGroupId(String groupId, String appId, String groupDomain, INetworkResponseCompetitionCallBack callback) {
        PutGroupAppCustomDomainNetworkRequest networkRequest = new PutGroupAppCustomDomainNetworkRequest(277, groupId, appId, groupDomain);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                notificationError = new Error();
                notificationError.setErrorType(ErrorType.DIALOG);
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                // This is an exact class match, so subclasses of IdenediApiException fall through
                // to the generic message. The type check below is case-sensitive, unlike the
                // equalsIgnoreCase checks elsewhere in this class.
                if (error.getClass().equals(IdenediApiException.class)) {
                    String idenediExceptionType = ((IdenediApiException) error).IdenediExceptionType;
                    if (idenediExceptionType.equals(IdenediApiException.EXCEPTION_TYPE_NOT_AVAILABLE)) {
                        errorMessage = ca.getResourceString(R.string.dialog_message_not_available);
                        // A title is set only for the not-available case. Every other error
                        // carries just a message.
                        notificationError.setErrorTitle(ca.getResourceString(R.string.dialog_title_information));
                    }
                }
                // This is always set, either to the generic text or to the not-available text.
                notificationError.setErrorMessage(errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void addUpdateGroupMembershipOptions(String groupID, String emailAddress, GroupMemberShipOptionsDAO dao, INetworkResponseCompetitionCallBack callback) {
        AddMembershipOptionsNetworkRequest networkRequest = new AddMembershipOptionsNetworkRequest(283, groupID, emailAddress, dao);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                // Any failure produces the generic DIALOG error. The response bean is forwarded
                // unchanged.
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void deleteGroupMembershipOptions(String groupID, String emailAddress, INetworkResponseCompetitionCallBack callback) {
        DeleteMembershipOptionsNetworkRequest networkRequest = new DeleteMembershipOptionsNetworkRequest(282, groupID, emailAddress);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void getGroupMembershipOptions(String groupID, INetworkResponseCompetitionCallBack callback) {
        GetMembershipOptionsNetworkRequest networkRequest = new GetMembershipOptionsNetworkRequest(281, groupID);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            // A successful call whose responseString is null counts as a failure. The responseBean
            // must be non-null whenever error is null, because it is dereferenced before the
            // callback runs.
            if (error != null || responseBean.responseString == null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void putGroupMembershipStatusOptions(String groupID, String emailAddress, boolean blockedEnabled, INetworkResponseCompetitionCallBack callback) {
        PutMembershipOptionsStatusNetworkRequest networkRequest = new PutMembershipOptionsStatusNetworkRequest(286, groupID, emailAddress, blockedEnabled);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void putGroupMembershipOptions(String groupID, String emailId, ArrayList<String> userScope, boolean employeesOnly, INetworkResponseCompetitionCallBack callback) {
        PutMembershipOptionsNetworkRequest networkRequest = new PutMembershipOptionsNetworkRequest(75, groupID, emailId, userScope);
        // The employeesOnly flag is sent as the invitation-only join setting.
        networkRequest.setGroupJoinByInvitationOnly(employeesOnly);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void addGroupMembersToGroup(String groupID, ArrayList<String> members, INetworkResponseCompetitionCallBack callback) {
        PostGroupMembersNetworkRequest networkRequest = new PostGroupMembersNetworkRequest(52, groupID, members);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void createGroup(String groupName, String groupId, String groupType, INetworkResponseCompetitionCallBack callback) {
        // An empty groupId selects request code 51 and anything else selects 266. The groupId is
        // set on the request in both cases.
        PostGroupNetworkRequest networkRequest = new PostGroupNetworkRequest(CommonObjects.testEmpty(groupId) ? 51 : 266, groupName, groupType, new ArrayList<>());
        // This runs after construction whether the groupId is empty or not.
        networkRequest.setGroupId(groupId);
        NetworkManager.getInstance().execute(networkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                notificationError = new Error();
                notificationError.setErrorType(ErrorType.DIALOG);
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                // The server text is matched by substring. On a match the message is replaced with
                // fixed English text rather than a string resource, so it is not localized.
                if (!CommonObjects.testEmpty(error.getMessage()))
                    errorMessage = error.getMessage().contains("User doesn't has rights to create group.") ? "User doesn't has rights to create a group." : errorMessage;
                notificationError.setErrorMessage(errorMessage);
            } else {
                try {
                    DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) responseBean;
                    // The returned string has every double quote removed and is stored in
                    // responseString for the caller. For example, "g42" wrapped in quotes becomes
                    // g42. An empty string becomes a DIALOG error even though the server reported
                    // no failure.
                    if (!CommonObjects.testEmpty(defaultStringResponseBean.str)) {
                        responseBean.responseString = defaultStringResponseBean.str.replace("\"", "");
                    } else {
                        // This is a blank-id case distinct from a transport failure, so it uses a
                        // different message resource.
                        notificationError = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_something_went_wrong));
                    }
                } catch (Exception e) {
                    // A response that is not a DefaultStringResponseBean ends up here.
                    notificationError = new Error(ErrorType.TOAST, e.getMessage());
                }
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void changeGroupName(String groupId, String newName, INetworkResponseCompetitionCallBack callback) {
        ChangeGroupNameNetworkRequest groupNetworkRequest = new ChangeGroupNameNetworkRequest(47, groupId, newName);
        NetworkManager.getInstance().execute(groupNetworkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void updateGroupVisibility(String groupId, String memberId, String group_visibility, boolean hideNumberOfMembers, INetworkResponseCompetitionCallBack callback) {
        UpdateGroupVisibilityNetworkRequest groupNetworkRequest = new UpdateGroupVisibilityNetworkRequest(62, groupId, memberId, group_visibility);
        // This must be set before execute, because the request is sent as built.
        groupNetworkRequest.setHideNumberOfMembers(hideNumberOfMembers);
        NetworkManager.getInstance().execute(groupNetworkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            // A failure produces the generic DIALOG error. The server's error text is not shown.
            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }

    public void updateGroupAnnouncer(String groupId, String memberId, INetworkResponseCompetitionCallBack callback) {
        PostGroupAnnouncersNetworkRequest groupNetworkRequest = new PostGroupAnnouncersNetworkRequest(88, groupId, memberId);
        NetworkManager.getInstance().execute(groupNetworkRequest, (id, error, responseBean) -> {
            Error notificationError = null;

            // A failure produces the generic DIALOG error. The response bean is forwarded
            // unchanged.
            if (error != null) {
                String errorMessage = ca.getResourceString(R.string.error_message_failure_server);
                notificationError = new Error(ErrorType.DIALOG, errorMessage);
            }

            callback.onCompetition(id, notificationError, responseBean);
        });
    }


}
