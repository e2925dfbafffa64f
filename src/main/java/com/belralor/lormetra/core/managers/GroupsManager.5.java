package com.belralor.lormetra.core.managers;

import androidx.lifecycle.MutableLiveData;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.IdenediApiException;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.groups.DeleteGroupMembersNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.GetGroupMembersNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.GetGroupsByAppIdNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.GetLoggedInUserGroupsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PostGroupAnnouncementSendToTopRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutAdminRoleNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutMakeGroupAdminNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutPrivatePublickNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.PutTitleInGroupNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupsByAppIdResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.MembersBean;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.main.profile.groups.languages.GroupLanguageDAO;
import com.belralor.lormetra.features.main.profile.groups.languages.GroupLanguageSettingsDAO;
import com.belralor.lormetra.features.main.profile.groups.languages.Settings;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Runs group network requests. Each failure is recorded in Crashlytics and turned into a DIALOG
 * Error with the generic server message, then handed to the caller's callback together with the
 * raw responseBean.
 */
public class GroupsManager
{

    private CommonActions ca              = new CommonActions(context);

    // get groups
    public void fetchGroupsByAppId(
            final String appId,
            MutableLiveData<ArrayList<String>> groupsIdsData,
            INetworkResponseCompetitionCallBack callBack) {
        GetGroupsByAppIdNetworkRequest request = new GetGroupsByAppIdNetworkRequest(
                185,
                appId
        );

        // A network failure always gives a DIALOG error. A successful response that cannot be
        // handled gives a TOAST error instead.
        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
            else {
                try {
                    // A response of the wrong type becomes a TOAST error. The callback still
                    // receives the original responseBean.
                    GroupsByAppIdResponseBean responseBean1 = (GroupsByAppIdResponseBean) responseBean;
                    if (groupsIdsData != null) {
                        // setValue must run on the main thread, so this relies on the execute
                        // callback arriving there.
                        groupsIdsData.setValue(responseBean1.getGroupIds());
                    }
                }
                catch (Exception ex) {
                    error = new Error(ErrorType.TOAST, ex.getMessage());
                }
            }

            // The callback is optional here, unlike in the update and delete calls below.
            if (callBack != null) {
                callBack.onCompetition(
                        requestCode,
                        error,
                        responseBean
                );
            }
        });
    }

    public void fetchLoggedInUserGroups(
            final boolean isFull,
            MutableLiveData<MembersBean> membersBeanMutableLiveData,
            INetworkResponseCompetitionCallBack callBack)
    {
        GetLoggedInUserGroupsNetworkRequest request = new GetLoggedInUserGroupsNetworkRequest(
                isFull,
                177
        );

        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
            else {
                try {

                    MembersBean responseBean1 = (MembersBean) responseBean;
                    // No null check here: a null LiveData throws inside the try and reaches the
                    // callback as a TOAST error.
                    membersBeanMutableLiveData.setValue(responseBean1);
                }
                catch (Exception ex) {
                    error = new Error(ErrorType.TOAST, ex.getMessage());
                }
            }

            if (callBack != null) {
                callBack.onCompetition(
                        requestCode,
                        error,
                        responseBean
                );
            }
        });
    }

    /**
     * Loads the support user named in the remote group settings and stores it once it arrives.
     */
    public void fetchLormetraSupportMemberData(
            BaseActivity activity)
    {
        MutableLiveData<Member> lormetraSupportMember = new MutableLiveData<>();
        // No callback is passed, so a failed lookup only leaves the LiveData unset.
        MembersManager.getInstance().getMemberByIdenedi(
                RemoteConfigManager.getInstance().getGroupSettings().getSupportUserIdenedi(),
                lormetraSupportMember,
                null);
        // The observer is bound to the activity's lifecycle and receives values only while it is
        // active. A null member is ignored, so a previously stored support member is not cleared.
        lormetraSupportMember.observe(
                activity,
                member -> {
                    if (member != null) {
                        setLormetraSupportMemberObject(member);
                    }
                }
        );
    }

    /**
     * Grants or revokes admin rights for one member, depending on isMakeAdmin.
     */
    public void makeAndRemoveAdminFromGroup(
            final String groupIdenedi,
            final String memberIdenedi,
            final boolean isMakeAdmin,
            final INetworkResponseCompetitionCallBack callBack)
    {
        PutMakeGroupAdminNetworkRequest request =
                new PutMakeGroupAdminNetworkRequest(72,
                        groupIdenedi,
                        memberIdenedi,
                        isMakeAdmin);
        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(exception);
                // Only this exact server text gets a friendlier message; any other failure keeps
                // the generic server error. A group id containing "_" gets the contributor
                // wording, any other id gets the admin wording.
                if (!CommonObjects.testEmpty(exception.getMessage()) && exception.getMessage().contains("Cannot remove only admin of the group.")) {
                    String groupContributorErrorMessage = "You can't remove the only contributor of this group.";
                    String groupAdminErrorMessage = "You can't remove the only admin of this group.";

                    if (groupIdenedi.contains("_")) {
                        error.setErrorMessage(groupContributorErrorMessage);
                    } else {
                        error.setErrorMessage(groupAdminErrorMessage);
                    }
                }
            }
            // The callback is invoked without a null check, so callers must pass one.
            callBack.onCompetition(
                    requestCode,
                    error,
                    responseBean
            );
        });
    }

    /**
     * isLogout is passed through to the delete request unchanged.
     */
    public void removeMemberFromGroup(
            String groupIdenedi,
            String memberIdenedi,
            boolean isLogout,
            final INetworkResponseCompetitionCallBack callBack)
    {
        // Sends a single-element indexed array, e.g. memberIdenedi "abc" gives "idenedi[0]=abc".
        String queryParam = "idenedi[0]=" + memberIdenedi;
        DeleteGroupMembersNetworkRequest request = new DeleteGroupMembersNetworkRequest
                (
                        57,
                        isLogout,
                        queryParam,
                        groupIdenedi
                );
        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(exception);
                try {
                    // This compares exact classes, so a subclass of IdenediApiException skips this
                    // branch and falls to the message-text check below.
                    if (exception.getClass().equals(IdenediApiException.class)) {
                        IdenediApiException exp = (IdenediApiException) exception;

                        // If this comparison throws, the catch below keeps the generic server
                        // message set above.
                        if (exp.IdenediExceptionType.equals(IdenediApiException.MEMBER_HAS_ACTIVE_CONTRACT)) {
                            error.setErrorMessage(ca.getResourceString(R.string.dialog_message_can_not_remove_with_active_contracts));
                        }
                    }
                    else if (!CommonObjects.testEmpty(exception.getMessage())
                            && exception.getMessage().contains("A group must have at-least one admin.")) {
                        // Replaces the raw server text with the app's own message for the same
                        // rule.
                        error.setErrorMessage(IdenediApiException.messageForGroupMustHaveOneAdmin);
                    }
                } catch (Exception exp) {
                    // keep the generic server error message
                }
            }
            callBack.onCompetition(
                    requestCode,
                    error,
                    responseBean
            );
        });
    }

    public void postAnnouncementSendToTop(String groupIdenedi,
                                          String announcementIdenedi,
                                          final INetworkResponseCompetitionCallBack callBack
    ) {
        PostGroupAnnouncementSendToTopRequest request = new PostGroupAnnouncementSendToTopRequest(
                290,
                groupIdenedi,
                announcementIdenedi
        );

        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                FirebaseCrashlytics.getInstance().recordException(exception);
                // No server message is examined here; every failure shows the generic text.
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            }
            callBack.onCompetition(
                    requestCode,
                    error,
                    responseBean
            );
        });
    }

    public void updatePrivatePublicVisibility(
            final String isPublic,
            final String groupIdenedi,
            final boolean groupVisibility,
            final INetworkResponseCompetitionCallBack callBack)
    {
        // isPublic is sent as a String and groupVisibility as a boolean, both unchanged.
        PutPrivatePublickNetworkRequest request =
                new PutPrivatePublickNetworkRequest(
                        285,
                        isPublic,
                        groupIdenedi,
                        groupVisibility
                );
        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                FirebaseCrashlytics.getInstance().recordException(exception);
                error = new Error(ErrorType.DIALOG, ca.getResourceString(R.string.error_message_failure_server));
            }
            callBack.onCompetition(
                    requestCode,
                    error,
                    responseBean
            );
        });
    }

    public void updateMemberTitleInGroup(
            final String memberIdenedi,
            final String groupIdenedi,
            final String updatedMemberTitle,
            final INetworkResponseCompetitionCallBack callBack)
    {
        PutTitleInGroupNetworkRequest request =
                new PutTitleInGroupNetworkRequest(68,
                        memberIdenedi,
                        groupIdenedi,
                        updatedMemberTitle);

        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
            callBack.onCompetition(
                    requestCode,
                    error,
                    responseBean
            );
        });
    }

    public void putAdminRole(
            final String memberIdenedi,
            final String groupIdenedi,
            final boolean isAdmin,
            final INetworkResponseCompetitionCallBack callBack)
    {
        PutAdminRoleNetworkRequest request =
                new PutAdminRoleNetworkRequest(68,
                        memberIdenedi,
                        groupIdenedi,
                        isAdmin);

        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
            callBack.onCompetition(
                    requestCode,
                    error,
                    responseBean
            );
        });
    }

    // get group members
    public void getGroupMembersByType(String groupIdenedi,
                                      String memberTypeFilter,
                                      String termFilter,
                                      int page,
                                      int pageSize,
                                      MutableLiveData<MembersBean> liveData,
                                      final INetworkResponseCompetitionCallBack callBack)
    {
        // page and pageSize go to the request as given, with no range check here.
        GetGroupMembersNetworkRequest request = new GetGroupMembersNetworkRequest
                (50,
                        groupIdenedi,
                        memberTypeFilter,
                        termFilter,
                        page,
                        pageSize);


        NetworkManager.getInstance().execute(request, (requestCode, exception, responseBean) ->
        {
            Error error = null;
            if (exception != null) {
                error = new Error();
                error.setErrorType(ErrorType.DIALOG);
                error.setErrorMessage(ca.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
            else {
                try {
                    MembersBean membersBean = (MembersBean) responseBean;
                    // A null liveData throws here and is reported as a TOAST error instead of a
                    // response.
                    liveData.setValue(membersBean);
                }
                catch (Exception ex) {
                    error = new Error(ErrorType.TOAST, ex.getMessage());
                }
            }

            if (callBack != null) {
                callBack.onCompetition(
                        requestCode,
                        error,
                        responseBean
                );
            }
        });
    }

    /**
     * Returns every language in the add-on's stored JSON, enabled or not, each with its flags and
     * raw data. Returns an empty list when there is no language add-on.
     */
    public ArrayList<GroupLanguageDAO> getGroupLanguages() {
        ArrayList<GroupLanguageDAO> languages = new ArrayList<GroupLanguageDAO>();

        if (getGroupLanguagesAddOn() != null) {
            // The language list must be stored as a String under KEY_JSON_DATA. This cast runs
            // outside the try below.
            String jsonString = (String) getGroupLanguagesAddOn().getPublicProperties().get(IdenediEnums.KEY_JSON_DATA);

            try {
                // Gson returns null for null input. In that case English is written into the
                // add-on and this call still returns an empty list; English shows up only on the
                // next read.
                Map<String, Object> outputMap = new Gson().fromJson(jsonString, new TypeToken<HashMap<String, Object>>() {}.getType());

                if (outputMap == null) {
                    setDefaultEnglish();
                    return languages;
                }
                for (Map.Entry<String, Object> entry : outputMap.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Each language is parsed on its own, so one malformed entry is skipped and
                    // the others are still returned.
                    try {
                        final Gson gson = new Gson();
                        String valueJson = gson.toJson(value);
                        // valueMap keeps the whole raw entry for GroupLanguageDAO, while
                        // languageSettingsDAO reads only the typed settings from the same JSON.
                        HashMap<String, String> valueMap = gson.fromJson(valueJson, HashMap.class);
                        GroupLanguageSettingsDAO languageSettingsDAO = gson.fromJson(valueJson, GroupLanguageSettingsDAO.class);
                        Settings settings = languageSettingsDAO.getSettings();
                        boolean isActive = false;
                        boolean isEnabled = false;
                        boolean isDefault = false;
                        // Entries without a settings object are dropped from the result.
                        if (settings != null) {

                            String name = settings.getName();

                            // The flags arrive as strings. Only "1", in any case, counts as true;
                            // a missing flag or any other value counts as false.
                            isActive = settings.isActive() != null && Objects.requireNonNull(settings.isActive()).equalsIgnoreCase("1");
                            isEnabled = settings.isEnable() != null && settings.isEnable().equalsIgnoreCase("1");
                            isDefault = settings.isDefault() != null && settings.isDefault().equalsIgnoreCase("1");

                            // Arabic and French get their native-script names whatever name the
                            // settings carry; other codes keep the name from the settings.
                            if(settings.getCode()!=null && settings.getCode().equalsIgnoreCase("ar")){
                                name="العربية";
                            }

                            if(settings.getCode()!=null && settings.getCode().equalsIgnoreCase("fr")){
                                name="Français";
                            }
                            languages.add(new GroupLanguageDAO(name, settings.getCode(), isActive, isEnabled, isDefault, valueMap));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } catch (Exception e) {
                // unreadable language data: return the languages collected so far
            }

        }

        // Languages parsed before an unreadable section are still returned.
        return languages;
    }

    /**
     * Parses the given jsonString rather than the add-on's stored JSON, but still returns an empty
     * list when there is no language add-on. Names are not replaced with native-script names here,
     * and only entries whose enable flag is "1" are kept, always marked enabled.
     */
    public ArrayList<GroupLanguageDAO> getGroupEnabledLanguages(String jsonString){
        ArrayList<GroupLanguageDAO> languages = new ArrayList<>();

        if (getGroupLanguagesAddOn() != null) {

            try {
                Map<String, Object> outputMap = new Gson().fromJson(jsonString, new TypeToken<HashMap<String, Object>>() {}.getType());

                if (outputMap == null) {
                    // The English default goes into the add-on's stored data, even though this
                    // method parsed the jsonString argument.
                    setDefaultEnglish();
                    return languages;
                }
                for (Map.Entry<String, Object> entry : outputMap.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    try {
                        final Gson gson = new Gson();
                        String valueJson = gson.toJson(value);
                        HashMap<String, String> languageData = gson.fromJson(valueJson, HashMap.class);
                        GroupLanguageSettingsDAO languageSettingsDAO = gson.fromJson(valueJson, GroupLanguageSettingsDAO.class);
                        Settings settings = languageSettingsDAO.getSettings();
                        boolean isActive = false;
                        boolean isDefault = false;
                        if (settings != null) {

                            isActive = settings.isActive() != null && Objects.requireNonNull(settings.isActive()).equalsIgnoreCase("1");
                            isDefault = settings.isDefault() != null && Objects.requireNonNull(settings.isDefault()).equalsIgnoreCase("1");

                            if(settings.isEnable() != null && Objects.requireNonNull(settings.isEnable()).equalsIgnoreCase("1")){
                                languages.add(new GroupLanguageDAO(settings.getName(), settings.getCode(), isActive, true, isDefault, languageData));
                            }



                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


            } catch (Exception e) {
                // unreadable language data: return the languages collected so far
            }

        }

        return languages;
    }


    /**
     * Replaces the add-on's whole public-properties map with one holding only English, with every
     * flag set to "1", so any other property keys are dropped. The add-on must be non-null; both
     * callers reach this only after checking that.
     */
    private void setDefaultEnglish() {
        HashMap<String, Settings> outputMap = new HashMap<String, Settings>();
        Settings englishSettings = new Settings();
        englishSettings.setCode("en");
        englishSettings.setName("English");
        englishSettings.setEnable("1");
        englishSettings.setActive("1");
        englishSettings.setDefault("1");

        outputMap.put("en", englishSettings);

        AddonModel addOn = getGroupLanguagesAddOn();
        HashMap<String, String> addOnPublicProperties = new HashMap<>();
        addOnPublicProperties.put(IdenediEnums.KEY_JSON_DATA, new Gson().toJson(outputMap));
        addOn.setPublicProperties(addOnPublicProperties);
    }

}
