/*
 * Fetches members and user profiles for the UI and keeps the application-wide cached member list
 * up to date. Each fetch builds a request and sends it through the shared NetworkManager. Its
 * callback puts the decoded bean into a caller-supplied MutableLiveData and hands an Error, or
 * null, to an optional completion callback. A server failure becomes a dialog-type Error with the
 * server-failure message and is recorded to Crashlytics. A response that cannot be cast or handled
 * becomes a toast-type Error carrying the exception message. The open-details methods chain a
 * fetch to a LiveData observer that starts MemberDetailsActivity, and the group fetch splits its
 * ids into batches of 25 that run in order on one background thread.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.members.GetMembersByIdenedisNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.GetUsersBasicProfileByIdenedisNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.UserNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.child.GetUserChildAccountsNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.MembersBean;
import com.belralor.lormetra.core.ion.responsebeans.members.UserBean;
import com.belralor.lormetra.core.ion.responsebeans.members.UserChildAccountsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.UsersBasicProfileResponseBean;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.profile.groups.members.MemberDetailsActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MembersManager {

    /**
     * Created by the first getInstance call and then reused; getInstance is synchronized, so
     * concurrent first calls still build only one.
     */
    private static MembersManager instance;

    private final String TAG = getClass().getName();

    /**
     * The application context, not an activity, so holding it in this long-lived instance keeps no
     * screen alive.
     */
    private Context context;
    private AppPreferencesHelper preferencesHelper;
    /**
     * Used here only to resolve the server-failure message for dialog errors.
     */
    private CommonActions commonActions;


    /**
     * Builds its helpers from the application context, so the instance can be created without an
     * activity.
     */
    public MembersManager() {
        context = AndroidApplication.Companion.applicationContext();
        commonActions = new CommonActions(context);
        preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    //region Singleton..
    public static synchronized MembersManager getInstance() {
        if (instance == null) {
            instance = new MembersManager();
        }
        return instance;
    }
    //endregion

    public Member getMemberFromCacheById(String Idenedi) {

        // Linear scan of the shared cache that returns the first entry whose Idenedi equals the
        // argument. It returns null when the cache is empty or nothing matches. Cached members
        // must have a non-null Idenedi, because equals is called on it.
        if (AndroidApplication.Companion.getCachedMembersList().size() > 0) {

            for (Member member : AndroidApplication.Companion.getCachedMembersList()) {
                if (member.Idenedi.equals(Idenedi)) {
                    return member;
                }
            }
        }

        return null;
    }

    /**
     * Adds the member to the cached members list, or replaces the cached
     * entry that has the same Idenedi.
     */
    public void insertOrUpdateCacheMembersList(Member member) {

        // A match is replaced in place so it keeps its list position, and both the empty-cache
        // branch and the not-found branch append. Only the first match is replaced, so a duplicate
        // already in the list stays as it is.
        if (AndroidApplication.Companion.getCachedMembersList().size() != 0) {
            int foundIndex = -1;
            for (int i = 0; i < AndroidApplication.Companion.getCachedMembersList().size(); i++) {
                if (AndroidApplication.Companion.getCachedMembersList().get(i).Idenedi.equals(member.Idenedi)) {
                    foundIndex = i;
                    break;
                }
            }

            if (foundIndex == -1) {
                AndroidApplication.Companion.getCachedMembersList().add(member);
            } else {
                AndroidApplication.Companion.getCachedMembersList().set(foundIndex, member);
            }

        } else {
            AndroidApplication.Companion.getCachedMembersList().add(member);
        }
    }

    // Fetches the member from the server and opens its details screen..
    public void openMemberDetails(BaseActivity activity, String memberIdenedi) {

        // The progress indicator is hidden in the completion callback, which getMemberByIdenedi
        // invokes on success and on failure alike.
        activity.showProgress();

        // A new LiveData for each call, so the observer below sees only this fetch. Observing it
        // with the activity as lifecycle owner stops delivery once the activity is destroyed.
        MutableLiveData<Member> data = new MutableLiveData<>();
        getMemberByIdenedi(memberIdenedi, data, (requestId, error, response) -> {
            activity.hideProgress();
            if (error != null) {
                activity.showError(error);
            }
        });
        // The observer is registered after the request starts. LiveData delivers its latest value
        // to a newly added observer once the owner is started, so a value set earlier is not lost.
        data.observe(activity, member -> {
            if (member != null) {
                Intent intent = new Intent(activity, MemberDetailsActivity.class);
                intent.putExtra(IdenediEnums.KEY_IS_CAME_TO_VIEW_DETAILS_ONLY, true);
                intent.putExtra(IdenediEnums.KEY_EXTRA_MEMBER_OBJECT, member);
                activity.startActivity(intent);
            }
        });
    }

    //region to show the found member by search..
    public void openGroupMemberDetails(BaseActivity activity, Member searchResultMember, String groupId, boolean isFromSubGroup, boolean isNavigateToStatsUpdatePage) {

        // Same fetch-then-open flow as openMemberDetails, but the screen also gets the group
        // context.
        activity.showProgress();

        MutableLiveData<Member> data = new MutableLiveData<>();
        getMemberByIdenedi(searchResultMember.Idenedi, data, (requestId, error, response) -> {
            activity.hideProgress();
            if (error != null) {
                activity.showError(error);
            }
        });
        data.observe(activity, member -> {
            if (member != null) {
                // The group-specific fields come from the search result and overwrite whatever the
                // fetched profile holds, so the details screen shows the member's standing in this
                // group.
                member.GroupMembershipStatus = searchResultMember.GroupMembershipStatus;
                member.TitleInGroup = searchResultMember.TitleInGroup;
                member.setGroupAdminRoles(searchResultMember.getGroupAdminRoles());
                Intent intent = new Intent(activity, MemberDetailsActivity.class);
                intent.putExtra(IdenediEnums.KEY_EXTRA_MEMBER_OBJECT, member);
                // The admin roles are sent both inside the member and as a separate extra.
                // isNavigateToStatsUpdatePage travels under the key isComingFromJoinRequest.
                intent.putExtra("groupAdminRole", member.getGroupAdminRoles());
                intent.putExtra("isComingFromJoinRequest", isNavigateToStatsUpdatePage);
                intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_SUB_GROUP, isFromSubGroup);
                intent.putExtra(IdenediEnums.KEY_EXTRA_GROUP_ID, groupId);
                activity.startActivity(intent);
            }
        });
    }


    //endregion

    public void getMemberByIdenedi(String Idenedi, MutableLiveData<Member> mutableLiveData, INetworkResponseCompetitionCallBack competitionCallBackonCompetition) {

        // The first argument is the request code. ProfileManager cancels requests by this same
        // kind of number used as a tag.
        UserNetworkRequest apiRequest = new UserNetworkRequest(24, Idenedi);

        NetworkManager.getInstance().execute(apiRequest, (requestId, error, response) -> {

            Error error1;

            // On a transport failure the raw exception is logged and recorded, and the caller
            // receives only a generic dialog Error. The LiveData is left untouched.
            if (error != null) {
                error.printStackTrace();
                error1 = new Error();
                error1.setErrorType(ErrorType.DIALOG);
                error1.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    // A response of another type throws ClassCastException. A null mutableLiveData
                    // throws NullPointerException here. Both are caught below and reported as a
                    // toast Error.
                    Member memberBean = (Member) response;
                    mutableLiveData.setValue(memberBean);

                    error1 = null;
                } catch (Exception e) {
                    error1 = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            // The callback is optional, and it receives the original response even when an Error
            // is reported.
            if (competitionCallBackonCompetition != null) {
                competitionCallBackonCompetition.onCompetition(requestId, error1, response);
            }
        });
    }

    /**
     * Same flow as getMemberByIdenedi, but for basic profiles. The Idenedi argument is sent as one
     * string, and a null LiveData is allowed.
     */
    public void getUsersBasicProfileByIds(String Idenedi, MutableLiveData<UsersBasicProfileResponseBean> mutableLiveData, INetworkResponseCompetitionCallBack competitionCallBackonCompetition) {

        GetUsersBasicProfileByIdenedisNetworkRequest apiRequest = new GetUsersBasicProfileByIdenedisNetworkRequest(175, Idenedi);
        NetworkManager.getInstance().execute(apiRequest, (requestId, error, response) -> {

            Error error1;
            if (error != null) {
                error.printStackTrace();
                error1 = new Error();
                error1.setErrorType(ErrorType.DIALOG);
                error1.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue((UsersBasicProfileResponseBean) response);
                    }

                    error1 = null;
                } catch (Exception e) {
                    error1 = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (competitionCallBackonCompetition != null) {
                competitionCallBackonCompetition.onCompetition(requestId, error1, response);
            }
        });
    }

    /**
     * Goes through executeSynchronizeCall and publishes with postValue, which LiveData accepts
     * from any thread. When called from fetchGroupWithItsSubGroupsSync, keywords is a comma-joined
     * batch of ids.
     */
    public void fetchMembersByIdSynchronize(String keywords, MutableLiveData<MembersBean> mutableLiveData, INetworkResponseCompetitionCallBack competitionCallBackonCompetition) {
        GetMembersByIdenedisNetworkRequest apiRequest = new GetMembersByIdenedisNetworkRequest(18, keywords);
        NetworkManager networkManager = NetworkManager.getInstance();
        networkManager.executeSynchronizeCall(apiRequest, (requestId, error, response) -> {
            Error error1;
            if (error != null) {
                error.printStackTrace();
                error1 = new Error();
                error1.setErrorType(ErrorType.DIALOG);
                error1.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    if (mutableLiveData != null) {
                        mutableLiveData.postValue((MembersBean) response);
                    }

                    error1 = null;
                } catch (Exception e) {
                    error1 = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (competitionCallBackonCompetition != null) {
                competitionCallBackonCompetition.onCompetition(requestId, error1, response);
            }
        });
    }

    /**
     * Synchronous counterpart of getUsersBasicProfileByIds, built with the same request code 175;
     * the result is published with postValue.
     */
    public void fetchMembersBasicInfoByIdSynchronize(String keywords, MutableLiveData<UsersBasicProfileResponseBean> mutableLiveData, INetworkResponseCompetitionCallBack competitionCallBackonCompetition) {
        GetUsersBasicProfileByIdenedisNetworkRequest apiRequest = new GetUsersBasicProfileByIdenedisNetworkRequest(175, keywords);
        NetworkManager networkManager = NetworkManager.getInstance();
        networkManager.executeSynchronizeCall(apiRequest, (requestId, error, response) -> {
            Error error1;
            if (error != null) {
                error.printStackTrace();
                error1 = new Error();
                error1.setErrorType(ErrorType.DIALOG);
                error1.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    UsersBasicProfileResponseBean membersBasicInfoBean = (UsersBasicProfileResponseBean) response;
                    if (mutableLiveData != null) {
                        mutableLiveData.postValue(membersBasicInfoBean);
                    }

                    error1 = null;
                } catch (Exception e) {
                    error1 = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (competitionCallBackonCompetition != null) {
                competitionCallBackonCompetition.onCompetition(requestId, error1, response);
            }
        });
    }

    /**
     * Gathers the group's own record and the records of all its sub-groups into one list. Success
     * is reported once, after the last batch. Each failing batch reports its own error through the
     * callback, which must be non-null.
     */
    public void fetchGroupWithItsSubGroupsSync(Member groupDetailsBean, MutableLiveData<ArrayList<Member>> mutableLiveData, INetworkResponseCompetitionCallBack competitionCallBackonCompetition) {

        ArrayList<String> keywordsList = new ArrayList<>();
        // The group's own id goes first, so it always lands in the first batch.
        keywordsList.add(groupDetailsBean.Idenedi);

        // When GroupSummary is null or there are no sub-groups, only the group itself is fetched.
        if ((groupDetailsBean.GroupSummary != null) && groupDetailsBean.GroupSummary.getSubGroupsCount() > 0) {

            for (String subGroupId : groupDetailsBean.GroupSummary.getSubGroupIds()) {
                // Ids without an underscore are prefixed with the parent id: parent G1 with
                // sub-group S2 becomes G1_S2, while G1_S2 is kept as it is.
                if (!subGroupId.contains("_")) {
                    subGroupId = String.format("%s_%s", groupDetailsBean.Idenedi, subGroupId);
                }
                keywordsList.add(subGroupId);
            }
        }

        // Accumulator shared by every batch callback. It is handed to the LiveData and the
        // callback only after the last batch.
        ArrayList<Member> allMembersList = new ArrayList<>();

        // keywordsList holds at least the group id, so this check passes.
        if (keywordsList.size() > 0) {

            // For example, a group with 60 sub-groups gives 61 ids, which become batches of 25, 25
            // and 11.
            List<List<String>> parts = chopped(Collections.unmodifiableList(keywordsList), 25);

            int keywordsListSize = keywordsList.size();
            // The batches are issued in list order from one new thread, so this method returns
            // before any result arrives.
            Thread thread = new Thread(() -> {
                for (int index = 0; index < parts.size(); index++) {

                    List<String> keywordsListLocal = parts.get(index);
                    // Computed for each batch and captured by that batch's callback, so only the
                    // final batch's callback publishes the merged list.
                    boolean isLastBatch = index == parts.size() - 1;

                    AppLogger.INSTANCE.e("fetchGroupWithItsSubGroupsSync", "BatchCount: " + keywordsListLocal.size());

                    // No LiveData is passed, so a batch's members are merged here rather than
                    // posted one batch at a time.
                    fetchMembersByIdSynchronize(TextUtils.join(",", keywordsListLocal), null, (requestId, error, response) -> {
                        if (error != null) {
                            // A failed batch reports its error immediately, and the loop still
                            // goes on to the later batches.
                            competitionCallBackonCompetition.onCompetition(requestId, error, response);
                        } else {
                            try {
                                MembersBean membersBean = (MembersBean) response;

                                // A null or empty memberList adds nothing, and the batch still
                                // counts toward reaching the last one.
                                if ((membersBean.memberList != null) && (membersBean.memberList.size() > 0)) {

                                    allMembersList.addAll(membersBean.memberList);
                                }

                                // Success is reported once the last batch has been processed,
                                // even if the server returned fewer members than requested ids.
                                if (isLastBatch) {

                                    // The last batch's bean is made to carry the merged list, so
                                    // the response handed to the callback holds every batch's
                                    // members.
                                    membersBean.memberList = allMembersList;

                                    if (mutableLiveData != null) {
                                        mutableLiveData.postValue(allMembersList);
                                    }

                                    competitionCallBackonCompetition.onCompetition(requestId, error, response);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // A cast or handling failure in any batch is reported as a toast
                                // Error with the exception message.
                                competitionCallBackonCompetition.onCompetition(requestId, new Error(ErrorType.TOAST, e.getMessage()), response);
                            }
                        }
                    });
                }
            });
            thread.start();
        }
    }

    /**
     * Splits the list into ordered copies of at most groupCount elements, with the remainder in
     * the last part. For example, 7 items with groupCount 3 give sizes 3, 3 and 1. An empty list
     * gives no parts. groupCount must be positive, because the loop steps by it.
     */
    public <T> List<List<T>> chopped(List<T> list, int groupCount) {
        final int L = list.size();
        List<List<T>> parts = new ArrayList<List<T>>();

        for (int i = 0; i < L; i += groupCount) {
            parts.add(new ArrayList<T>(
                    list.subList(i, Math.min(L, i + groupCount)))
            );
        }
        return parts;
    }

    /**
     * Fetches the signed-in user's child accounts and turns each one into a Member flagged as a
     * child account.
     */
    public void getChildAccountsAsMembers(MutableLiveData<ArrayList<Member>> mutableLiveData, INetworkResponseCompetitionCallBack competitionCallBackonCompetition) {

        GetUserChildAccountsNetworkRequest apiRequest = new GetUserChildAccountsNetworkRequest(147);

        NetworkManager.getInstance().execute(apiRequest, (requestId, error, response) -> {
            Error error1;

            if (error != null) {
                error.printStackTrace();
                error1 = new Error();
                error1.setErrorType(ErrorType.DIALOG);
                error1.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {

                try {
                    UserChildAccountsResponseBean userChildAccountsResponseBean = (UserChildAccountsResponseBean) response;

                    // With a null bean or an empty map, the LiveData is never set, yet the
                    // callback still reports success with a null Error.
                    if ((userChildAccountsResponseBean != null) && (userChildAccountsResponseBean.getChildAccounts() != null) && (userChildAccountsResponseBean.getChildAccounts().size() > 0)) {

                        ArrayList<Member> childAccountMembersList = new ArrayList<>();

                        Set<Map.Entry<String, UserBean>> set = userChildAccountsResponseBean.getChildAccounts().entrySet();

                        for (Map.Entry<String, UserBean> entry : set) {
                            System.out.println(entry.getKey() + "/" + entry.getValue());

                            // Each map key is copied into its UserBean before the Member is built
                            // from that bean, so the id is present on it.
                            entry.getValue().UserIdenedi = entry.getKey();
                            Member childMember = new Member(entry.getValue());
                            childMember.Profile.IsChildAccount = true;

                            childAccountMembersList.add(childMember);
                        }

                        if (mutableLiveData != null) {
                            // setValue is the main-thread LiveData call, unlike postValue in the
                            // synchronous fetches above.
                            mutableLiveData.setValue(childAccountMembersList);
                        }
                    }

                    error1 = null;
                } catch (Exception e) {
                    error1 = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            if (competitionCallBackonCompetition != null) {
                competitionCallBackonCompetition.onCompetition(requestId, error1, response);
            }
        });
    }


}
