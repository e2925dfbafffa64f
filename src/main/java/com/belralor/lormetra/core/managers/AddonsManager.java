/*
 * Manages the add-ons connected to a group. It turns stored add-on models and external account
 * lists into ConnectAppAccessDataForGroups rows, and turns those rows back into the comma-joined
 * id maps the server stores. It also reads cached add-ons and custom or footer tabs from
 * preferences, and wraps each add-on network call. Most network methods hand a request to
 * NetworkManager, convert any failure into an Error of dialog or toast type, push a typed response
 * into the caller's MutableLiveData, then call the caller's callback. Creation flows chain these
 * callbacks step by step and end in postPutAddOns.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.IntajyApiException;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.TechnadoptApiException;
import com.belralor.lormetra.core.ion.requests.esp.GetDefinitionsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.esp.GetESPAllCategoriesNetworkRequest;
import com.belralor.lormetra.core.ion.requests.esp.GetFormFieldsByDefinitionNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.AddUpdatedAddOnNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.DeleteAddOnNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.GetAllAddOnsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.requests.groups.addons.esp.GetEspLinkMainIdenedi;
import com.belralor.lormetra.core.ion.requests.groups.addons.esp.GetEspPersonas;
import com.belralor.lormetra.core.ion.requests.groups.addons.esp.LoginWithEspNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.higher.GetHigherOrganizationTeamsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.higher.GetOrganizationsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.higher.LoginWithHigherNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.intajy.LoginWithIntajyNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.powerbi.GetPowerBiDashBoardsByGroupIdNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.powerbi.GetPowerBiDashBoardsEmbadedTokenNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.powerbi.GetPowerBiWorkplacesNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.simplestrata.GetSimpleStrataAllOrganizations;
import com.belralor.lormetra.core.ion.requests.groups.addons.simplestrata.LoginWithSimpleStrataNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.technadopt.GetTopicsByAccessListNetworkRequest;
import com.belralor.lormetra.core.ion.requests.groups.addons.tilda.LoginWithTildaNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.GetTechnadopAccessListNetworkRequest;
import com.belralor.lormetra.core.ion.requests.technadopt.PutTechnadoptAccessListNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.accounts.LinkedAccountData;
import com.belralor.lormetra.core.ion.responsebeans.esp.AllDefinationsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.esp.DefinitionsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.esp.FormFieldsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddOnsAccessTokenResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.esp.PersonasData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.esp.PersonasResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher.HigherOrganizationData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher.HigherOrganizationsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.higher.HigherTeamsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.intajy.IntajyLoginResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiBoardsData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiBoardsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiWorkplaceResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.simplestrata.GetAllOrganizationsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.simplestrata.OrganizationData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.tilda.TildaLoginResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.AccessListModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.AccessListResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicsResponseBean;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.apis.ApiURLs;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.bottomsheet.BottomMenuControls;
import com.belralor.lormetra.features.main.powerbi.ShowManageDashboardsActivity;
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddEditAddOnsActivity;
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddOnJsonData;
import com.belralor.lormetra.features.main.profile.groups.connectapps.ConnectAppAccessDataForGroups;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class AddonsManager {

    /**
     * Single shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    private static AddonsManager INSTANCE;


    /**
     * Add-on type strings as they appear in AddonModel.getType(). The switch statements below
     * match these exact, case-sensitive values, so a type spelled any other way falls through to
     * the default path of each switch.
     */
    private final String ADD_ON_TYPE_TECHNADOPT = "Technadopt", ADD_ON_TYPE_ESP = "ESP",ADD_ON_TYPE_SIMPLE_STRATA="Simple Strata",
            ADD_ON_TYPE_CUSTOM_MEETING_SCHEDULER="Custom Meeting Scheduler",ADD_ON_TYPE_POWER_BI="Power BI",ADD_ON_TYPE_HIGHER="Higher",
            ADD_ON_TYPE_GOOGLE_ANALYTICS = "GoogleAnalytics",ADD_ON_TYPE_VIRTUAL_ROOM="Virtual Office", ADD_ON_TYPE_LEAD_LINE="Lead Line",
            ADD_ON_TYPE_INTAJY="Intajy",ADD_ON_TYPE_TIlDA="Tilda";

    /**
     * Type strings for the two add-ons whose models are cached one by one in preferences; see
     * getEngProAddOn and getOpportunityProAddOn.
     */
    private final String ADD_ON_TYPE_ENG_PRO = "Engpro", ADD_ON_TYPE_OPPORTUNITY_PRO = "OpportunityPro";

    /**
     * The application context rather than an activity, so the singleton holds no reference to any
     * screen.
     */
    Context context;
    /**
     * Supplies resource strings for display labels, base URLs and the localized error messages
     * built in the network callbacks.
     */
    private final CommonActions commonActions;
    /**
     * Backs every cached read below: the Engpro, OpportunityPro and Intajy models, and the custom
     * and footer tab lists.
     */
    private final AppPreferencesHelper preferencesHelper;

    /**
     * Private, so getInstance is the only way to get the manager. Both helpers are built from the
     * application context, and preferences are read from the app's main preference file with a
     * Gson serializer.
     */
    private AddonsManager() {
        context = AndroidApplication.Companion.applicationContext();
        commonActions = new CommonActions(context);
        preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    /**
     * Synchronized so that two threads calling at once cannot each build their own instance.
     */
    public static synchronized AddonsManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AddonsManager();
        }
        return INSTANCE;
    }

    /**
     * Maps an add-on type to a localized label through the given CommonActions. Any type not
     * listed is returned unchanged; "Lead Line" and "Chat Bot" are among these. For example,
     * "Power BI" becomes the analytics label while "Lead Line" stays "Lead Line".
     */
    public String getAddonDisplayNameByType(CommonActions commonActions, String addonType) {
        String addonName = addonType;
        switch (addonType) {
            case ADD_ON_TYPE_TECHNADOPT:
                addonName = commonActions.getResourceString(R.string.label_addon_technadopt_display_name_library);
                break;
            case ADD_ON_TYPE_ESP:
                addonName = commonActions.getResourceString(R.string.label_addon_esp_display_name);
                break;
            case ADD_ON_TYPE_SIMPLE_STRATA:
                addonName = commonActions.getResourceString(R.string.label_addon_simple_strata_display_name_kpi_activities);
                break;
            case ADD_ON_TYPE_CUSTOM_MEETING_SCHEDULER:
                addonName = commonActions.getResourceString(R.string.label_addon_custom_meeting_schedular_display_name_meeting_scheduler);
                break;
            case ADD_ON_TYPE_POWER_BI:
                addonName = commonActions.getResourceString(R.string.label_addon_power_bi_display_name_analytics);
                break;
            case ADD_ON_TYPE_HIGHER:
                addonName = commonActions.getResourceString(R.string.label_addon_vacancies_display_name_vacancies);
                break;
            case ADD_ON_TYPE_GOOGLE_ANALYTICS:
                addonName = commonActions.getResourceString(R.string.label_addon_google_display_name_analytics);
                break;
            case ADD_ON_TYPE_VIRTUAL_ROOM:
                addonName = commonActions.getResourceString(R.string.label_addon_virual_office_display);
                break;

            case ADD_ON_TYPE_INTAJY:
                addonName = commonActions.getResourceString(R.string.label_addon_intajy_display_name_tutorials);
                break;
            case ADD_ON_TYPE_TIlDA:
                addonName = commonActions.getResourceString(R.string.label_addon_by_tilda_design_lib);
                break;

            case "Chat":
                addonName = commonActions.getResourceString(R.string.title_chat);
                break;
            case "Announcement":
                addonName = commonActions.getResourceString(R.string.label_connect_apps_announcement_name);
                break;

            case ADD_ON_TYPE_ENG_PRO:
                addonName = commonActions.getResourceString(R.string.label_addon_by_eng_pro);
                break;

            case ADD_ON_TYPE_OPPORTUNITY_PRO:
                addonName = commonActions.getResourceString(R.string.opportunities);
                break;
        }
        return addonName;
    }

    /**
     * Builds one row per Technadopt access list and marks which groups already hold that list
     * through the add-on. The stored organization id and each sub-group value are tested with
     * String.contains, so a comma-joined value such as "12,34" matches access list "34". Rows that
     * match nothing get the main group as their only member, with isAccessTokenOwner left false.
     */
    public ArrayList<ConnectAppAccessDataForGroups> getConnectAppAccessDataListMappedFromAddonObjectForTechnadopt(AddonModel addonModel, ArrayList<AccessListModel> allAccessList) {
        List<HashMap<String, String>> subGroupIds = addonModel.getActualSubGroupsAccessList();
        String organizationId = "";
        // The organization id is read only when the property exists and is non-empty. Otherwise it
        // stays "", and the main-group match below is skipped.
        if (addonModel.getPublicProperties() != null && addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_ID) && !CommonObjects.testEmpty(addonModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID))) {
            organizationId = addonModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID);
        }
        ArrayList<ConnectAppAccessDataForGroups> connectAppAccessDataForGroups = new ArrayList<>();

        // Checked after the organization id is read, so a null access list returns an empty list
        // without touching GroupsManager.
        if (allAccessList == null)
            return connectAppAccessDataForGroups;

        // The output keeps the order of allAccessList, one row per access list.
        for (AccessListModel listModel : allAccessList) {
            boolean isAccessTokenOwner = false;
            ArrayList<Member> members = new ArrayList<>();
            if (!CommonObjects.testEmpty(organizationId)) {
                // A match adds the main group and marks the row as owned. The main group's own
                // access lists are kept under the organization id property, not in the sub-group
                // maps.
                if (organizationId.contains(listModel.getAccessListId())) {
                    members.add(GroupsManager.getInstance().getLormetraGroupObject());
                    isAccessTokenOwner = true;
                }
            }
            // Each sub-group entry is a single-key map from a group id to its comma-joined access
            // list ids. values().toString() wraps the value in brackets, for example "[12,34]",
            // before the contains test.
            if (subGroupIds.size() > 0) {
                for (HashMap<String, String> subGroupsIdsModel : subGroupIds) {
                    if (subGroupsIdsModel.values().toString().contains(listModel.getAccessListId())) {
                        // Only the first key is read, which relies on each map holding exactly one
                        // sub-group.
                        String key = subGroupsIdsModel.keySet().iterator().next();
                        // Key "0" becomes a placeholder Member with Idenedi "0" instead of a
                        // lookup in the group cache.
                        if (key.equals("0")) {
                            Member anonymousMember = new Member();
                            anonymousMember.Idenedi = "0";
                            members.add(anonymousMember);
                        } else {
                            // The anonymous group has its own object in GroupsManager. Any other
                            // key is resolved from the sub-group cache.
                            if (key.equals(GroupsManager.ANONYMOUS_GROUP_IDENEDI))
                                members.add(GroupsManager.getInstance().getAnonymousGroupObject());
                            else
                                members.add(GroupsManager.getInstance().getSubGroupObjectBybGroupIdFromCache(subGroupsIdsModel.keySet().iterator().next()));
                        }
                        isAccessTokenOwner = true;
                    }
                }

            }
            // Members are only added together with isAccessTokenOwner = true, so members is always
            // empty here. The main group is then added as the default member.
            if (!isAccessTokenOwner) {
                if (members.size() == 0)
                    members.add(GroupsManager.getInstance().getLormetraGroupObject());
            }
            // Row id and name come from the access list, so ids later joined from selected rows
            // are access list ids.
            ConnectAppAccessDataForGroups connectApp = new ConnectAppAccessDataForGroups(isAccessTokenOwner, listModel.getAccessListId(), listModel.getName(), members);
            connectAppAccessDataForGroups.add(connectApp);
        }
        return connectAppAccessDataForGroups;
    }


    /**
     * Returns the distinct access ids granted to the groups still present in
     * customTabGroupsIdsList, joined with commas. Entries are visited in the order of
     * customTabGroupsIdsList, and duplicates are removed by whole value. Example: ids ["A","C"]
     * with entries {A:"1,2"}, {B:"3"}, {C:"1,2"} keeps A and C and yields "1,2". An empty or null
     * selection, and any exception, give "".
     */
    public String getGroupsVisibleByListCommaSeparatedIds(ArrayList<String> customTabGroupsIdsList, List<HashMap<String, String>> existingGroupsSelectedItems) {
        String output = "";
        try {
            if (existingGroupsSelectedItems != null && existingGroupsSelectedItems.size() > 0) {
                List<HashMap<String, String>> afterRemovingDeleted = new ArrayList<>();
                for (String groupId : customTabGroupsIdsList) {
                    for (HashMap<String, String> existingGroup : existingGroupsSelectedItems) {
                        // Each stored map is keyed by a single group id. The inner break keeps
                        // only the first entry found for each group.
                        if (existingGroup.keySet().iterator().next().equals(groupId)) {
                            afterRemovingDeleted.add(existingGroup);
                            break;
                        }
                    }
                }
                ArrayList<String> stringArrayList = new ArrayList<>();
                for (HashMap<String, String> hashMap : afterRemovingDeleted) {
                    for (String value : hashMap.values()) {
                        if (!stringArrayList.contains(value))
                            stringArrayList.add(value);
                    }
                }
                output = TextUtils.join(",", stringArrayList);
            }
        } catch (Exception e) {

        }
        return output;
    }

    /**
     * ESP counterpart of the Technadopt mapping, with one row per persona keyed by its
     * organization id. Unlike the Technadopt version, matching uses exact string equality on the
     * first value of each sub-group map, so "12,34" does not match organization 34. Each row also
     * carries the persona id as its ESP token id.
     */
    public ArrayList<ConnectAppAccessDataForGroups> getConnectAppAccessDataListMappedFromAddonObjectForESP(AddonModel addonModel, ArrayList<PersonasData> personasDataList) {
        List<HashMap<String, String>> subGroupIds = addonModel.getActualSubGroupsAccessList();
        String organizationId = "";
        if (addonModel.getPublicProperties() != null && addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_ID) && !CommonObjects.testEmpty(addonModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID))) {
            organizationId = addonModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID);
        }
        ArrayList<ConnectAppAccessDataForGroups> connectAppAccessDataForGroups = new ArrayList<>();

        if (personasDataList == null)
            return connectAppAccessDataForGroups;

        for (PersonasData personasData : personasDataList) {
            boolean isAccessTokenOwner = false;
            ArrayList<Member> members = new ArrayList<>();
            if (!CommonObjects.testEmpty(organizationId)) {
                // The persona's numeric organization id is compared as text, so a stored "57"
                // matches organization 57.
                if (organizationId.equals(String.valueOf(personasData.getOrganizationId()))) {
                    members.add(GroupsManager.getInstance().getLormetraGroupObject());
                    isAccessTokenOwner = true;
                }
            }
            if (subGroupIds.size() > 0) {
                for (HashMap<String, String> subGroupsIdsModel : subGroupIds) {
                    // Only the first value is compared, which relies on each sub-group map holding
                    // a single entry.
                    if (subGroupsIdsModel.values().iterator().next().equals(String.valueOf(personasData.getOrganizationId()))) {
                        String key = subGroupsIdsModel.keySet().iterator().next();
                        if (key.equals("0")) {
                            Member anonymousMember = new Member();
                            anonymousMember.Idenedi = "0";
                            members.add(anonymousMember);
                        } else {
                            // There is no anonymous-group case here. Every key other than "0" is
                            // looked up in the sub-group cache.
                            members.add(GroupsManager.getInstance().getSubGroupObjectBybGroupIdFromCache((subGroupsIdsModel.keySet().iterator().next())));
                        }
                        isAccessTokenOwner = true;
                    }
                }

            }
            if (!isAccessTokenOwner) {
                if (members.size() == 0)
                    members.add(GroupsManager.getInstance().getLormetraGroupObject());
            }
            // The row id is the persona's organization id as a string, so ids saved from these
            // rows are organization ids, not persona ids.
            ConnectAppAccessDataForGroups connectApp = new ConnectAppAccessDataForGroups(isAccessTokenOwner, String.valueOf(personasData.getOrganizationId()), personasData.getOrganizationName(), members);
            // The persona id is kept on the row so the selected ESP token can be identified apart
            // from its organization.
            connectApp.setEspTokenId(personasData.getId());
            connectAppAccessDataForGroups.add(connectApp);
        }
        return connectAppAccessDataForGroups;
    }

    /**
     * Same matching rules as the ESP mapping, applied to OpportunityPro personas. The row carries
     * the persona's JSON data instead of an ESP token id.
     */
    public ArrayList<ConnectAppAccessDataForGroups> getConnectAppAccessDataListMappedFromAddonObjectForOppPro(AddonModel addonModel, ArrayList<PersonasData> personasDataList) {
        List<HashMap<String, String>> subGroupIds = addonModel.getActualSubGroupsAccessList();
        String organizationId = "";
        if (addonModel.getPublicProperties() != null && addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_ID) && !CommonObjects.testEmpty(addonModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID))) {
            organizationId = addonModel.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID);
        }
        ArrayList<ConnectAppAccessDataForGroups> connectAppAccessDataForGroups = new ArrayList<>();

        if (personasDataList == null)
            return connectAppAccessDataForGroups;

        for (PersonasData personasData : personasDataList) {
            boolean isAccessTokenOwner = false;
            ArrayList<Member> members = new ArrayList<>();
            if (!CommonObjects.testEmpty(organizationId)) {
                if (organizationId.equals(String.valueOf(personasData.getOrganizationId()))) {
                    members.add(GroupsManager.getInstance().getLormetraGroupObject());
                    isAccessTokenOwner = true;
                }
            }
            if (subGroupIds.size() > 0) {
                for (HashMap<String, String> subGroupsIdsModel : subGroupIds) {
                    if (subGroupsIdsModel.values().iterator().next().equals(String.valueOf(personasData.getOrganizationId()))) {
                        String key = subGroupsIdsModel.keySet().iterator().next();
                        if (key.equals("0")) {
                            Member anonymousMember = new Member();
                            anonymousMember.Idenedi = "0";
                            members.add(anonymousMember);
                        } else {
                            members.add(GroupsManager.getInstance().getSubGroupObjectBybGroupIdFromCache((subGroupsIdsModel.keySet().iterator().next())));
                        }
                        isAccessTokenOwner = true;
                    }
                }

            }
            if (!isAccessTokenOwner) {
                if (members.size() == 0)
                    members.add(GroupsManager.getInstance().getLormetraGroupObject());
            }
            ConnectAppAccessDataForGroups connectApp = new ConnectAppAccessDataForGroups(isAccessTokenOwner, String.valueOf(personasData.getOrganizationId()), personasData.getOrganizationName(), members);
            connectApp.setJsonData(personasData.getJsonData());
            connectAppAccessDataForGroups.add(connectApp);
        }
        return connectAppAccessDataForGroups;
    }

    /**
     * Collects the ids of selected rows whose groups include the main group and joins them with
     * commas. For example, rows A and C held by the main group give "A,C"; an empty selection
     * gives "". This is the form read back by the mappings above as the organization id property.
     */
    public String getParentGroupAccessDataCommaSeparated(ArrayList<ConnectAppAccessDataForGroups> selectedAccessList) {
        String str;

        ArrayList<String> strings = new ArrayList<>();
        for (ConnectAppAccessDataForGroups connectAppAccessData : selectedAccessList) {
            // Membership is judged only by each row's group ids, as set when the rows were built
            // or later edited.
            if (connectAppAccessData.getGroupIds().contains(GroupsManager.getInstance().getLormetraGroupObject().Idenedi)) {
                strings.add(connectAppAccessData.getId());
            }
        }
        str = TextUtils.join(",", strings);

        return str;
    }


    /**
     * Inverts the selection into one single-key map per sub-group, mapping the sub-group id to the
     * comma-joined ids of rows that include it. Example: row X with sub-groups g1 and g2, and row
     * Y with g2, yields {g1:"X"} and {g2:"X,Y"}. The order of the maps follows HashSet iteration
     * and is not fixed.
     */
    public List<HashMap<String, String>> getSubGroupAccessData(ArrayList<ConnectAppAccessDataForGroups> selectedAccessList) {

        List<HashMap<String, String>> resultHashList = new ArrayList<>();

        // The set removes duplicate sub-group ids, so each sub-group produces exactly one map.
        Set<String> uniqueSubGroups = new HashSet<>();
        for (ConnectAppAccessDataForGroups connectAppAccessDataForGroups : selectedAccessList) {
            uniqueSubGroups.addAll(connectAppAccessDataForGroups.getSubGroupIds());
        }

        for (String key : uniqueSubGroups) {
            HashMap<String, String> hashMap = new HashMap<>();
            ArrayList<String> value = new ArrayList<>();

            // Within each joined value, row ids keep the order of selectedAccessList.
            for (ConnectAppAccessDataForGroups connectAppAccessDataForGroups : selectedAccessList) {
                if (connectAppAccessDataForGroups.getSubGroupIds().contains(key)) {
                    value.add(connectAppAccessDataForGroups.getId());
                }
            }
            hashMap.put(key, TextUtils.join(",", value));
            resultHashList.add(hashMap);
        }
        return resultHashList;
    }

    /**
     * Same inversion as getSubGroupAccessData, but over every group id on each row, the main group
     * included. It produces the visible-by list of single-key maps.
     */
    public List<HashMap<String, String>> getSelectGroupsVisibleByList(ArrayList<ConnectAppAccessDataForGroups> selectedAccessList) {
        List<HashMap<String, String>> resultHashList = new ArrayList<>();

        Set<String> uniqueGroups = new HashSet<>();
        for (ConnectAppAccessDataForGroups connectAppAccessDataForGroups : selectedAccessList) {
            uniqueGroups.addAll(connectAppAccessDataForGroups.getGroupIds());
        }

        for (String key : uniqueGroups) {
            HashMap<String, String> hashMap = new HashMap<>();
            ArrayList<String> value = new ArrayList<>();

            for (ConnectAppAccessDataForGroups connectAppAccessDataForGroups : selectedAccessList) {
                if (connectAppAccessDataForGroups.getGroupIds().contains(key)) {
                    value.add(connectAppAccessDataForGroups.getId());
                }
            }
            hashMap.put(key, TextUtils.join(",", value));
            resultHashList.add(hashMap);
        }
        return resultHashList;
    }


    /**
     * A known custom tab type gets a localized label only when the app language is Arabic. In any
     * other language, and for unknown types, the input string is returned unchanged.
     */
    public String getCustomTabTypeDisplayNameByType(String customTabType, CommonActions commonActions) {
        String tabName = customTabType;
        if (GroupsManager.getInstance().isLanguageAr()) {
            switch (customTabType) {
                case "Dashboard":
                    tabName = commonActions.getResourceString(R.string.label_dashboard);
                    break;
                case "Request Catalogue":
                    tabName = commonActions.getResourceString(R.string.label_request_catalouge);
                    break;
                case "Request":
                    tabName = commonActions.getResourceString(R.string.label_request);
                    break;
                case "Topic":
                    tabName = commonActions.getResourceString(R.string.label_topic);
                    break;
            }
        }
        return tabName;
    }

    /**
     * Parses the add-on's JSON data property into AddOnJsonData. "data" is required: getString
     * throws when it is absent, the exception is caught, and null is returned. A missing or empty
     * property also gives null.
     */
    public AddOnJsonData getAddOnJsonDataFromAddOn(AddonModel addOnObject) {
        AddOnJsonData addOnJsonData = null;
        // The checks run left to right and stop at the first failure, so a null add-on or property
        // map never reaches the get call.
        if (addOnObject != null && addOnObject.getPublicProperties() != null && addOnObject.getPublicProperties().containsKey(IdenediEnums.KEY_JSON_DATA) && !CommonObjects.testEmpty(addOnObject.getPublicProperties().get(IdenediEnums.KEY_JSON_DATA))) {
            try {
                String jsonData = addOnObject.getPublicProperties().get(IdenediEnums.KEY_JSON_DATA);
                JSONObject jsonObject = new JSONObject(jsonData);
                AddOnJsonData parsedJsonData = new AddOnJsonData();

                // The has() checks stop absent optional keys from throwing, and leave those fields
                // at their AddOnJsonData defaults.
                if (jsonObject.has("type"))
                    parsedJsonData.setType(jsonObject.getString("type"));

                parsedJsonData.setData(jsonObject.getString("data"));

                if (jsonObject.has("utilities"))
                    parsedJsonData.setUtilities(jsonObject.getString("utilities"));

                if (jsonObject.has("utilitiesText"))
                    parsedJsonData.setUtilitiesText(jsonObject.getString("utilitiesText"));

                if (jsonObject.has("footer"))
                    parsedJsonData.setFooter(jsonObject.getString("footer"));

                if (jsonObject.has("footerUtilities"))
                    parsedJsonData.setFooterUtilities(jsonObject.getString("footerUtilities"));

                if (jsonObject.has("floatingtab"))
                    parsedJsonData.setFloatingtab(jsonObject.getString("floatingtab"));

                // The result is assigned only after every field is read, so a parse failure part
                // way through returns null rather than a half-filled object.
                addOnJsonData = parsedJsonData;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return addOnJsonData;
    }

    /**
     * Keeps only add-ons whose type is in the listed set, in their original order. "Chat" and
     * "Announcement" have display names above but are not in this set, so they are dropped. A null
     * list gives an empty result.
     */
    public ArrayList<AddonModel> getCurrentSystemDefinedAddonsOnly(ArrayList<AddonModel> allAddons) {
        ArrayList<AddonModel> currentSystemAddons = new ArrayList<>();
        if (allAddons != null) {
            for (AddonModel addonModel : allAddons) {
                switch (addonModel.getType()) {
                    case ADD_ON_TYPE_TECHNADOPT:
                    case ADD_ON_TYPE_ESP:
                    case ADD_ON_TYPE_SIMPLE_STRATA:
                    case ADD_ON_TYPE_CUSTOM_MEETING_SCHEDULER:
                    case ADD_ON_TYPE_POWER_BI:
                    case ADD_ON_TYPE_HIGHER:
                    case ADD_ON_TYPE_GOOGLE_ANALYTICS:
                    case "Chat Bot":
                    case ADD_ON_TYPE_VIRTUAL_ROOM:
                    case ADD_ON_TYPE_LEAD_LINE:
                    case ADD_ON_TYPE_INTAJY:
                    case ADD_ON_TYPE_TIlDA:
                    case ADD_ON_TYPE_ENG_PRO:
                    case ADD_ON_TYPE_OPPORTUNITY_PRO:
                        currentSystemAddons.add(addonModel);
                        break;
                }
            }
        }
        return currentSystemAddons;
    }

    /**
     * Clears cached add-on settings and fetches add-ons again. On success it rebuilds the bottom
     * menu from the response, posts AppConfigChangeEvent on the bus, then calls the optional
     * callback. On a failed fetch nothing is rebuilt or posted, and the callback is not called.
     */
    public void appConfigHasChanged(final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        // Clearing first means anything reading the cached settings during the fetch sees no stale
        // add-on data.
        GroupsManager.getInstance().clearAddOnsSettingsWhenAppConfigChanges();
        GroupsManager.getInstance().fetchAddOnsAndSetupConfigs((StatusCode, error, responseObject) -> {
            if (error == null) {
                // The menu is rebuilt before the event is posted, so subscribers to
                // AppConfigChangeEvent read the new configuration.
                BottomMenuControls bottomMenuControls = new BottomMenuControls(context);
                bottomMenuControls.fetchConfigurationsForMenu(responseObject, commonActions);
                BusProvider.bus().post(new AppConfigChangeEvent());
                if (iNetworkResponseCallBack != null) {
                    iNetworkResponseCallBack.onCompetition(StatusCode, null, responseObject);
                }

            }
        }, false);

    }


    /**
     * True only when GroupsManager holds at least one Higher add-on.
     */
    public boolean isHigherAddOnConfigured() {
        return GroupsManager.getInstance().getHigherAddons() != null && GroupsManager.getInstance().getHigherAddons().size() > 0;
    }

    /**
     * Filters on the exact type "Higher". The constant is on the left, so an add-on with a null
     * type is skipped rather than throwing.
     */
    public ArrayList<AddonModel> getHigherAddonsOnly(ArrayList<AddonModel> allAddOns) {
        ArrayList<AddonModel> higherAddonsList = new ArrayList<>();
        if (allAddOns != null) {
            for (AddonModel addonModel : allAddOns) {
                if (ADD_ON_TYPE_HIGHER.equals(addonModel.getType())) {
                    higherAddonsList.add(addonModel);
                }
            }
        }
        return higherAddonsList;
    }

    /**
     * Compares each add-on's stored organization id, as a string, with the selected numeric id.
     * For example, 57 matches "57" but not "057". Add-ons without the property are skipped.
     */
    public boolean isHigherOrganizationAlreadyConfigured(ArrayList<AddonModel> higherConfiguredAddOns, int selectedOrganizationId) {

        if (higherConfiguredAddOns != null) {
            for (AddonModel model : higherConfiguredAddOns) {
                if (model.getPublicProperties() != null && model.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_ID)) {
                    if (model.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID).equals(String.valueOf(selectedOrganizationId))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Finds a cached Higher add-on by exact instance id. Returns null when there are no Higher
     * add-ons or none matches.
     */
    public AddonModel getHigherAddOnByInstanceId(String addonInstanceId) {
        ArrayList<AddonModel> higherAddons = GroupsManager.getInstance().getHigherAddons();
        if (higherAddons != null) {
            for (AddonModel addOnModel : higherAddons) {
                if (addOnModel.getInstanceId().equals(addonInstanceId)) {
                    return addOnModel;
                }
            }
        }
        return null;
    }


    /**
     * Reads the cached OpportunityPro model from preferences. When a model is stored but has no
     * instance id, a fresh model typed OpportunityPro is returned in its place. When nothing is
     * stored, the result is null.
     */
    public AddonModel getOpportunityProAddOn() {
        AddonModel addonModel = preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_OPPORTUNITY_PRO(), AddonModel.class);
        if (addonModel != null && CommonObjects.testEmpty(addonModel.getInstanceId())) {
            addonModel = new AddonModel();
            addonModel.setType(ADD_ON_TYPE_OPPORTUNITY_PRO);
        }
        return addonModel;
    }

    /**
     * Same rules as getOpportunityProAddOn, for the Engpro model.
     */
    public AddonModel getEngProAddOn() {
        AddonModel addonModel = preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_END_PRO(), AddonModel.class);
        if (addonModel != null && CommonObjects.testEmpty(addonModel.getInstanceId())) {
            addonModel = new AddonModel();
            addonModel.setType(ADD_ON_TYPE_ENG_PRO);
        }
        return addonModel;
    }

    /**
     * Configured means a stored model with a non-empty instance id. The replacement model from
     * getEngProAddOn has no instance id, so it counts as not configured.
     */
    public boolean isEngProAddOnConfigured() {
        AddonModel addonModel = getEngProAddOn();
        return addonModel != null && !CommonObjects.testEmpty(addonModel.getInstanceId());
    }

    public boolean isOpportunityProAddOnConfigured() {
        AddonModel addonModel = getOpportunityProAddOn();
        return addonModel != null && !CommonObjects.testEmpty(addonModel.getInstanceId());
    }

    /**
     * Same rules as getOpportunityProAddOn, for the Intajy model.
     */
    public AddonModel getIntajyAddOn() {
        AddonModel addonModel = preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_INTAJY(), AddonModel.class);
        if (addonModel != null && CommonObjects.testEmpty(addonModel.getInstanceId())) {
            addonModel = new AddonModel();
            addonModel.setType(ADD_ON_TYPE_INTAJY);
        }
        return addonModel;
    }

    public boolean isIntajyAddOnConfigured() {
        AddonModel addonModel = getIntajyAddOn();
        return addonModel != null && !CommonObjects.testEmpty(addonModel.getInstanceId());
    }


    /**
     * Tilda, Power BI and Google Analytics add-ons come from GroupsManager rather than
     * preferences. Configured means the add-on exists and has a non-empty instance id.
     */
    public boolean isTildaAddOnConfigured() {
        AddonModel tildaAddOn = GroupsManager.getInstance().getTildaAddOn();
        return tildaAddOn != null && !CommonObjects.testEmpty(tildaAddOn.getInstanceId());
    }

    /**
     * Simple Strata counts as configured when remote config supplies settings with a non-empty
     * domain, whether or not an add-on model is stored.
     */
    public boolean isSimpleStrataAddOnConfigured() {
        return RemoteConfigManager.getInstance().getSimpleStrataSettings() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getSimpleStrataSettings().getDomain());
    }

    /**
     * Decides whether a custom bottom tab is shown on mobile. The tab key is stripped to an
     * instance id, and the cached custom tab add-on is looked up. With no view-on property the
     * answer is true. With one, it must contain "mobile" in any letter case: "Web,Mobile" passes
     * and "Web" does not. Any exception, such as no matching add-on, returns false.
     */
    public boolean isCustomMenuForMobile(MainTabsViewPagerItem.MainTabMenu bottomTabMenuItemData) {
        boolean isCustomMenuOnlyForMobile = false;

        try {
            AddonModel addonModel = getCustomTabAdminFromAddOnId(getAddOnInstanceIdFromCustomTabKey(bottomTabMenuItemData.getGroupTabOrderMenuData().getKey()));
            // Without a view-on setting the tab is shown on mobile
            if (addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_VIEW_ON)) {
                String viewOnKey = addonModel.getPublicProperties().get(IdenediEnums.KEY_VIEW_ON);
                // A null view-on value counts as not containing "mobile", so the tab is treated as
                // not shown on mobile.
                if (viewOnKey == null || !viewOnKey.toLowerCase().contains("mobile"))
                    return isCustomMenuOnlyForMobile;
            }
            // Reached only when the view-on check did not return early.
            isCustomMenuOnlyForMobile = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isCustomMenuOnlyForMobile;
    }


    /**
     * Reads the custom tab sub type as an integer, with 0 when the property is absent. The delete
     * flow below treats 0, 1, 2 and 3 as Technadopt, ESP, Power BI and Tilda. A non-numeric value
     * throws NumberFormatException to the caller.
     */
    public int getCustomTabTypeByAddOn(AddonModel addonModel) {
        int customTabType = 0;
        if (addonModel.getPublicProperties() != null && addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_CUSTOM_TAB_SUB_TYPE)) {
            customTabType = Integer.parseInt(addonModel.getPublicProperties().get(IdenediEnums.KEY_CUSTOM_TAB_SUB_TYPE));
        }
        return customTabType;
    }

    /**
     * Removes every occurrence of "custom tab" from a tab key; for example, "custom tababc" gives
     * "abc".
     */
    public String getAddOnInstanceIdFromCustomTabKey(String key) {
        return key.replace("custom tab", "");
    }
    public String getAddOnInstanceIdFromFooterTabKey(String key) {
        return key.replace("footer tab", "");
    }

    public AddonModel getAddOnFromCustomTabKey(String key) {
        // Strips the key the same way as getAddOnInstanceIdFromCustomTabKey, then looks up the
        // stored custom tab with that instance id.
        return getCustomTabAdminFromAddOnId(key.replace("custom tab", ""));
    }

    public AddonModel getAddOnFromFooterTabKey(String key) {
        return getFooterTabAdminFromAddOnId(key.replace("footer tab", ""));
    }

    /**
     * Matches the instance id against the stored custom tabs, ignoring case. Returns null when no
     * tab matches.
     */
    public AddonModel getCustomTabAdminFromAddOnId(String addOnID) {
        ArrayList<AddonModel> currentCustomTabs = getCustomTabsAddons();
        for (AddonModel addonModel : currentCustomTabs) {
            if (addonModel.getInstanceId().equalsIgnoreCase(addOnID)) {
                return addonModel;
            }
        }
        return null;
    }

    /**
     * Strips "footer tab" again before comparing, so it accepts either a full footer tab key or a
     * bare instance id. Matching ignores case.
     */
    public AddonModel getFooterTabAdminFromAddOnId(String footerTabKey) {
        ArrayList<AddonModel> currentFooterTabs = getFooterTabsAddons();
        for (AddonModel addonModel : currentFooterTabs) {
            if (addonModel.getInstanceId().equalsIgnoreCase(footerTabKey.replace("footer tab", ""))) {
                return addonModel;
            }
        }
        return null;
    }

    /**
     * Unlike getCustomTabAdminFromAddOnId, this lookup is case-sensitive. The icon property is
     * parsed as an integer. If there is no match, no icon property, or the value cannot be parsed,
     * the default icon index 1 is returned.
     */
    public int getCustomTabIconFromAddOnId(String addonInstanceId) {
        ArrayList<AddonModel> addonModelArrayList = getCustomTabsAddons();
        AddonModel addonModel = null;
        for (AddonModel model : addonModelArrayList) {
            if (model.getInstanceId().equals(addonInstanceId)) {
                addonModel = model;
                break;
            }
        }
        if (addonModel != null && addonModel.getPublicProperties() != null && addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_ICON)) {
            try {
                return Integer.parseInt(addonModel.getPublicProperties().get(IdenediEnums.KEY_ICON));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    /**
     * Returns the stored name property, or "" when the add-on, its properties or the key is
     * missing.
     */
    public String getCustomTabNameFromAddOn(AddonModel addonModel) {

        if (addonModel != null && addonModel.getPublicProperties() != null && addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_NAME)) {
            try {
                return addonModel.getPublicProperties().get(IdenediEnums.KEY_NAME);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }



    /**
     * Same parse rule and default of 1 as getCustomTabIconFromAddOnId, for an add-on already in
     * hand.
     */
    public int getCustomTabIconFromAddOn(AddonModel addonModel) {

        if (addonModel != null && addonModel.getPublicProperties() != null && addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_ICON)) {
            try {
                return Integer.parseInt(addonModel.getPublicProperties().get(IdenediEnums.KEY_ICON));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 1;
    }

    /**
     * Deletes saved custom tabs that belong to one add-on type. With isDeleteAll, every
     * non-default tab of that type is removed. Otherwise the current add-on is reloaded, and for
     * Power BI only tabs whose product id is no longer a selected dashboard are removed. Deletes
     * run in parallel, and the callback fires once, after the last response. A null callback means
     * no progress dialog and no completion report.
     */
    public void startProcessToDeleteSavedCustomTabAddons(final BaseActivity activityContext, boolean isDeleteAll, final String groupId, AddonModel currentAddOnObject, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        if (iNetworkResponseCallBack != null)
            activityContext.showProgress();

        ArrayList<AddonModel> savedCustomTabs = AddonsManager.getInstance().getCustomTabsAddons();
        if (savedCustomTabs == null)
            savedCustomTabs = new ArrayList<>();

        // Derives the sub type id that getCustomTabTypeByAddOn returns for tabs of this add-on:
        // ESP 1, Power BI 2, Tilda 3, and anything else 0. The type is read with equals, so the
        // passed add-on and its type must be present.
        int typeId = 0;
        if (currentAddOnObject.getType().equals(ADD_ON_TYPE_ESP))
            typeId = 1;
        else if (currentAddOnObject.getType().equals(ADD_ON_TYPE_POWER_BI))
            typeId = 2;
        else if (currentAddOnObject.getType().equals(ADD_ON_TYPE_TIlDA))
            typeId = 3;

        // Reloads the current add-on from its owning manager, so the comparison below uses the
        // latest saved selection rather than the object passed in.
        if (!isDeleteAll) {
            switch (typeId) {
                case 0:
                    currentAddOnObject = RemoteConfigManager.getInstance().getTechnadoptSettings().getTechnadoptAddOn();
                    break;
                case 1:
                    currentAddOnObject = RequestsManager.getInstance().getESPAddOn();
                    break;
                case 2:
                    currentAddOnObject = GroupsManager.getInstance().getPowerBiAddOn();
                    break;
                case 3:
                    currentAddOnObject = GroupsManager.getInstance().getTildaAddOn();
                    break;
            }
        }

        // Deletes are collected first and sent afterwards, so the total is known before any
        // response arrives.
        final ArrayList<AddonModel> operationsList = new ArrayList<>();
        for (final AddonModel addonModel : savedCustomTabs) {
            // Tabs flagged as default, with value 1, are never deleted by this flow.
            if (addonModel.getPublicProperties().containsKey(IdenediEnums.KEY_IS_DEFAULT_TAB) && Integer.parseInt(Objects.requireNonNull(addonModel.getPublicProperties().get(IdenediEnums.KEY_IS_DEFAULT_TAB))) == 1) {
                continue;
            }
            int customTabTypeAddon = AddonsManager.getInstance().getCustomTabTypeByAddOn(addonModel);
            if (customTabTypeAddon != typeId) {
                // delete only for the provided type
                continue;
            }
            if (isDeleteAll) {
                operationsList.add(addonModel);
            } else {
                // For Power BI tabs the product id is a dashboard id. A tab is queued when the
                // selection is empty or no longer contains that id. For other types in this mode
                // nothing is queued.
                final String tabProductId = addonModel.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_ID);
                if (currentAddOnObject.getType().equals(ADD_ON_TYPE_POWER_BI)) {
                    ArrayList<String> createdDashBoardIds = currentAddOnObject.getSelectedPowerBiDashboardsIds();
                    if (createdDashBoardIds == null || createdDashBoardIds.size() == 0 || !createdDashBoardIds.contains(tabProductId)) {
                        operationsList.add(addonModel);
                    }
                }
            }
        }


        // Counts finished delete responses, whether they failed or not. Completion is reported
        // when the count reaches the number queued, for example on the third of three. The status
        // and error passed on are those of that last response.
        final AtomicInteger successfullyRemovedItemCount = new AtomicInteger();
        if (operationsList.size() > 0) {

            for (final AddonModel addonModel : operationsList) {
                // Each delete uses the saved tab's own instance id under the given group.
                AddonsManager.getInstance().deleteAddOns(groupId, addonModel.getInstanceId(), (statusCode, error, responseObject) -> {
                    try {
                        AppLogger.INSTANCE.d("onDeleteAddOns", "CustomAddon Deleted -> " + addonModel.getPublicProperties().get(IdenediEnums.KEY_TITLE));
                    } catch (Exception ignored) {

                    }
                    if (iNetworkResponseCallBack != null) {
                        // Counting happens only when a callback exists, because the count is used
                        // only to spot the last response.
                        successfullyRemovedItemCount.set(successfullyRemovedItemCount.get() + 1);
                        if (successfullyRemovedItemCount.get() == operationsList.size())
                            iNetworkResponseCallBack.onCompetition(statusCode, error, responseObject);
                    }
                });
            }
        } else {
            if (iNetworkResponseCallBack != null) {
                // With nothing to delete, the callback still fires, with no error and status 119,
                // the same code the delete request is built with.
                iNetworkResponseCallBack.onCompetition(119, null, null);
            }
        }

    }

    /**
     * Reads the saved custom tab add-ons from preferences as a list. Returns null when nothing is
     * stored or the read fails.
     */
    public ArrayList<AddonModel> getCustomTabsAddons() {
        ArrayList<AddonModel> createdCustomTabsListStored = null;
        try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // AddonModel objects rather than untyped maps.
            Type type = new TypeToken<List<AddonModel>>() {
            }.getType();
            createdCustomTabsListStored = preferencesHelper.getObjectByType(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_CUSTOM_TABS(), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createdCustomTabsListStored;
    }

    /**
     * Same as getCustomTabsAddons, for the footer tabs list.
     */
    public ArrayList<AddonModel> getFooterTabsAddons() {
        ArrayList<AddonModel> createdFooterTabsListStored = null;
        try {
            Type type = new TypeToken<List<AddonModel>>() {
            }.getType();
            createdFooterTabsListStored = preferencesHelper.getObjectByType(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_FOOTER_TABS(), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return createdFooterTabsListStored;
    }

    /**
     * Configured means GroupsManager holds a Power BI add-on with a non-empty instance id.
     */
    public boolean isPowerBiAddonConfigured() {
        AddonModel powerBiAddon = GroupsManager.getInstance().getPowerBiAddOn();
        return powerBiAddon != null && !CommonObjects.testEmpty(powerBiAddon.getInstanceId());
    }

    public boolean isGoogleAnalyticsAddonConfigured() {
        AddonModel googleAddon = GroupsManager.getInstance().getGoogleAnalyticsAddOn();
        return googleAddon != null && !CommonObjects.testEmpty(googleAddon.getInstanceId());
    }

    // start power bi dash boards process

    public void startProcessToManagePowerBIDashboards(BaseActivity baseActivity, final AddonModel addOnsModel, final boolean isCameToManage, String productId) {
        // Looks up the linked account for this add-on's stored access token, used here as the
        // linked account id, and routes once the account arrives. If the account email equals
        // productId, the manage-dashboards screen opens. Otherwise, when the linked account has an
        // access token, the add/edit screen opens with it. The request callback hides the progress
        // dialog and shows any error.
        baseActivity.showProgress();
        MutableLiveData<LinkedAccountData> linkedAccountsObservable = new MutableLiveData<>();
        // The main group's id identifies whose linked accounts are searched.
        AccountManager.getInstance().getLinkedAccountByInstanceId(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, addOnsModel.getAccessToken(), linkedAccountsObservable, (StatusCode, error, responseObject) -> {
            baseActivity.hideProgress();
            if (error != null)
                baseActivity.showError(error);
        });
        // A new LiveData is made for each call and observed with the activity as owner, so the
        // observer ends with the activity. A value set before observe is still delivered once the
        // activity is active.
        linkedAccountsObservable.observe(baseActivity, linkedAccountData -> {
            if (linkedAccountData != null) {
                String linkedAccountAccessToken = linkedAccountData.getAccessToken();
                AppLogger.INSTANCE.d("startProcessToSelectPowerBIBoards", "linkedAccountAccessToken=> " + linkedAccountAccessToken);

                // When productId equals the linked account's email, the user goes to managing
                // dashboards, and the return skips the add/edit branch.
                if (!CommonObjects.testEmpty(productId) && linkedAccountData.getEmail().equals(productId)) {
                    Intent intent = new Intent(baseActivity, ShowManageDashboardsActivity.class);
                    intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, addOnsModel);
                    // The manage screen returns its result to the activity under
                    // REQ_MANAGE_DASHBOARD_ACTIVITY.
                    baseActivity.startActivityForResult(intent, IdenediEnums.REQ_MANAGE_DASHBOARD_ACTIVITY);
                    return;
                }


                // An empty linked-account token opens nothing, and the user stays on the current
                // screen.
                if (!CommonObjects.testEmpty(linkedAccountAccessToken)) {
                    Intent intent = new Intent(baseActivity, AddEditAddOnsActivity.class);
                    intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, addOnsModel);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_MANAGE_POWER_BI_ACCOUNT, isCameToManage);
                    intent.putExtra(IdenediEnums.KEY_MS_LINKED_ACCOUNT_ACCESS_TOKEN, linkedAccountAccessToken);
                    intent.putExtra(IdenediEnums.KEY_MS_LINKED_ACCOUNT_ID, addOnsModel.getAccessToken());
                    // The add/edit screen reports back to the activity under request code 1179.
                    baseActivity.startActivityForResult(intent, 1179);
                }
            }
        });
    }


    /**
     * Replaces the current group's dashboards with the new selection and keeps the dashboards of
     * other groups. Example: all = [d1 of g1, d2 of g2], selected = [d3], current g1 gives [d2,
     * d3].
     */
    public ArrayList<PowerBiBoardsData> getFinalDashboardsAfterSelection(ArrayList<PowerBiBoardsData> allDashboards, ArrayList<PowerBiBoardsData> selectedDashBoards, String currentGroupId) {
        ArrayList<PowerBiBoardsData> finalDashboards = new ArrayList<>();
        for (PowerBiBoardsData model : allDashboards) {
            if (!model.getGroupId().equals(currentGroupId))
                finalDashboards.add(model);
        }
        // Selected dashboards are appended after the kept ones, so the other groups' dashboards
        // come first.
        finalDashboards.addAll(selectedDashBoards);
        return finalDashboards;
    }

    // end manage power bi dash boards process

    public List<HashMap<String, String>> combineSubGroupsAccessListBySelectedSubGroupAccessList(List<HashMap<String, String>> existingSubGroupValues, String selectedSubGroupId, ArrayList<String> newSubGroupAccessList) {
        // Updates one sub-group's access list inside the stored list of single-key maps, and
        // returns the same list after changing it. An empty new list removes that sub-group's
        // entry; otherwise the entry is replaced in place, or appended if absent. Example:
        // [{g1:"1"}] with g1 and ["2","3"] becomes [{g1:"2,3"}]. With g2 and [], nothing is found
        // and {g2:""} is appended.
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put(selectedSubGroupId, TextUtils.join(",", newSubGroupAccessList));
        boolean isNeedToRemove = newSubGroupAccessList.size() == 0;

        int indexToRmove = -1;
        // Only the first map holding the sub-group is affected.
        for (int i = 0; i < existingSubGroupValues.size(); i++) {
            if (existingSubGroupValues.get(i).containsKey(selectedSubGroupId)) {
                indexToRmove = i;
                break;
            }
        }
        if (indexToRmove != -1) {
            if (isNeedToRemove)
                existingSubGroupValues.remove(indexToRmove);
            else
                existingSubGroupValues.set(indexToRmove, stringHashMap);

        } else {
            existingSubGroupValues.add(stringHashMap);
        }
        return existingSubGroupValues;
    }


    /**
     * Checks whether any add-on in the list has the given type, ignoring case. An empty list gives
     * false.
     */
    public boolean isAddOnConfigured(String addOnType, ArrayList<AddonModel> addonModels) {
        boolean isConfigured = false;
        for (AddonModel addonModel : addonModels) {
            if (addonModel.getType().equalsIgnoreCase(addOnType)) {
                isConfigured = true;
                break;
            }
        }
        return isConfigured;
    }

    /**
     * Chooses the default add-on creation flow by type. Only Simple Strata, Technadopt and ESP are
     * handled; any other type does nothing, and the callback is not called.
     */
    public void startProcessToCreateAddOnByDefaultConnection(BaseActivity activity, String selectedATItem, Member lormetraGroup, INetworkResponseCompetitionCallBack defaultNetworkCallBack) {
        switch (selectedATItem) {
            case ADD_ON_TYPE_SIMPLE_STRATA:
                startProcessToCreateNewSimpleStrataAddOnByGroupId(activity, lormetraGroup, defaultNetworkCallBack);
                break;
            case ADD_ON_TYPE_TECHNADOPT:
                startProcessToCreateNewTechnadoptAddOnByGroupId(activity, lormetraGroup, defaultNetworkCallBack);
                break;
            case ADD_ON_TYPE_ESP:
                startProcessToCreateESPAddOn(activity, lormetraGroup, defaultNetworkCallBack);
                break;
        }
    }

    /**
     * Creates an ESP add-on for the group from remote config and the ESP base URL, with no login
     * step. The domain is the base URL with "webapi/" removed when it contains "/webapi/", so a
     * base ending in that segment loses it. The new model has no instance id, so postPutAddOns
     * creates the add-on rather than updating one.
     */
    public void startProcessToCreateESPAddOn(BaseActivity activity, Member groupObject, INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        PostAddOnData postAddOnData = new PostAddOnData();
        postAddOnData.setOrganizationId(RemoteConfigManager.getInstance().getEspSettings().getOrganizationId());
        postAddOnData.setGroupIdenedi(groupObject.Idenedi);
        String espBaseUrl = ApiURLs.Companion.getESPBaseUrl();
        postAddOnData.setDomain(espBaseUrl.contains("/webapi/") ? espBaseUrl.replace("webapi/", "") : espBaseUrl);
        postAddOnData.setBaseUrl(espBaseUrl);
        AddonModel espAddOnObject = new AddonModel();
        espAddOnObject.setType(ADD_ON_TYPE_ESP);

        postPutAddOns(groupObject.Idenedi, espAddOnObject, postAddOnData, iNetworkResponseCallBack);
    }

    /**
     * Runs three steps, each started only after the previous one succeeds. It fetches the product
     * owner's access token, registers an access list for the group, then posts a Technadopt add-on
     * whose organization id is the string returned by the second step. Any failure shows the error
     * and passes it to the callback, which must therefore not be null.
     */
    public void startProcessToCreateNewTechnadoptAddOnByGroupId(final BaseActivity activity, final Member groupObject, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {

        activity.showProgress();
        ProductsManager.getInstance().fetchAccessTokenForProductOwner((StatusCode, error, responseObject) -> {
            if (error != null) {
                activity.showError(error);
                iNetworkResponseCallBack.onCompetition(StatusCode, error, responseObject);
            } else {
                putTechnadoptAccessList(groupObject.Idenedi, (StatusCode1, error1, responseObject1) -> {
                    if (error1 != null) {
                        activity.showError(error1);
                        iNetworkResponseCallBack.onCompetition(StatusCode1, error1, responseObject1);
                    } else {
                        // putTechnadoptAccessList has already removed the quotes from this
                        // response string.
                        String organizationId = responseObject1.responseString;

                        PostAddOnData postAddOnData = new PostAddOnData();
                        postAddOnData.setOrganizationId(organizationId);
                        postAddOnData.setOrganizationName(groupObject.getProfile().getFirstName());
                        postAddOnData.setGroupIdenedi(groupObject.Idenedi);

                        // Both values come from the same resource. The domain is made by dropping
                        // "webapi/" when the URL contains "/webapi/", while the base URL is kept
                        // whole.
                        String secondBaseUrl = commonActions.getResourceString(R.string.url_base_technadopt);
                        String firstBaseUrl = commonActions.getResourceString(R.string.url_base_technadopt);

                        postAddOnData.setDomain(firstBaseUrl.contains("/webapi/") ? firstBaseUrl.replace("webapi/", "") : firstBaseUrl);
                        postAddOnData.setBaseUrl(secondBaseUrl);

                        AddonModel technadoptAddOn = new AddonModel();
                        technadoptAddOn.setType(ADD_ON_TYPE_TECHNADOPT);

                        AddonsManager.getInstance().postPutAddOns(groupObject.Idenedi, technadoptAddOn, postAddOnData, iNetworkResponseCallBack);
                    }
                });
            }
        });
    }

    /**
     * Runs four steps, each on the success of the one before. It gets the group's app key, gets an
     * authorization code for the Simple Strata client id, creates an organization for the group
     * with that code, name and key, then posts the add-on with the new organization id. Each
     * failure shows the error and ends the chain through the callback.
     */
    public void startProcessToCreateNewSimpleStrataAddOnByGroupId(final BaseActivity activity, final Member groupObject, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {

        activity.showProgress();
        GroupsManager.getInstance().getAppKeyByGroupId(groupObject.Idenedi, (statusCode, error, responseObject) -> {
            if (error != null) {
                activity.showError(error);
                iNetworkResponseCallBack.onCompetition(statusCode, error, responseObject);
            } else {
                final String appKey = responseObject.responseString;

                AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi(RemoteConfigManager.getInstance().getSimpleStrataSettings().getClientId(), null, (statusCode1, error1, responseObject1) -> {
                    if (error1 != null) {
                        // Error reporting here is wrapped, so an exception thrown while showing
                        // the error or calling back is ignored and does not escape the callback.
                        try {
                            activity.showError(error1);
                            iNetworkResponseCallBack.onCompetition(statusCode1, error1, responseObject1);
                        } catch (Exception ignored) {

                        }
                    } else {

                        // The authorization code arrives as a DefaultStringResponseBean. Its str
                        // field is passed on as is.
                        String simpleStrataAuthorizationCode = ((DefaultStringResponseBean) responseObject1).str;
                        SimpleStrataManager.getInstance().createNewOrganizationApiForGroup(simpleStrataAuthorizationCode, groupObject.getProfile().getFirstName(), groupObject.Idenedi, appKey, (statusCode2, error2, responseObject2) -> {
                            if (error2 != null) {
                                activity.showError(error2);
                                iNetworkResponseCallBack.onCompetition(statusCode2, error2, responseObject2);
                            } else {
                                // The organization id string returned by
                                // createNewOrganizationApiForGroup becomes the add-on's
                                // organization id.
                                String organizationId = responseObject2.responseString;

                                PostAddOnData postAddOnData = new PostAddOnData();
                                postAddOnData.setOrganizationId(organizationId);
                                postAddOnData.setOrganizationName(groupObject.getProfile().getFirstName());
                                postAddOnData.setGroupIdenedi(groupObject.Idenedi);


                                String secondBaseUrl = commonActions.getResourceString(R.string.url_base_simplestrata);
                                String firstBaseUrl = commonActions.getResourceString(R.string.url_base_simplestrata);

                                postAddOnData.setDomain(firstBaseUrl.contains("/webapi/") ? firstBaseUrl.replace("webapi/", "") : firstBaseUrl);
                                postAddOnData.setBaseUrl(secondBaseUrl);


                                AddonModel simpleStrataAddOn = new AddonModel();
                                simpleStrataAddOn.setType(ADD_ON_TYPE_SIMPLE_STRATA);

                                postPutAddOns(groupObject.Idenedi, simpleStrataAddOn, postAddOnData, iNetworkResponseCallBack);
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * Fetches all add-ons of a group. On failure the Error is a dialog with a generic server
     * message, or "Authorization failed" when the server text says authorization was denied, and
     * the original exception goes to Crashlytics. On success the typed bean goes to the LiveData,
     * if one is given. The callback always receives the mapped Error, never the original
     * exception, and it is required.
     */
    public void fetchAddOns(final String groupIdenedi, final MutableLiveData<AddonsResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {

        GetAllAddOnsNetworkRequest networkRequest = new GetAllAddOnsNetworkRequest(118, groupIdenedi);
        NetworkManager.getInstance().execute(networkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error();
                errorRes.setErrorType(ErrorType.DIALOG);
                String message = commonActions.getResourceString(R.string.error_message_failure_server);
                if (!CommonObjects.testEmpty(error.getMessage())) {
                    // Only this exact server phrase switches to the short authorization message.
                    // Every other failure keeps the localized generic text.
                    if (error.getMessage().contains("Authorization has been denied for this request")) {
                        message = "Authorization failed";
                    }
                }
                errorRes.setErrorMessage(message);
                FirebaseCrashlytics.getInstance().recordException(error);
            } else if (responseObject != null) {
                try {
                    // A response of another type fails the cast. That is caught and reported as a
                    // toast error carrying the exception's message.
                    if (mutableLiveData != null)
                        mutableLiveData.setValue((AddonsResponseBean) responseObject);
                } catch (Exception e) {
                    errorRes = new Error();
                    errorRes.setErrorType(ErrorType.TOAST);
                    errorRes.setErrorMessage(e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            // Called on every path, with the original response object passed through unchanged.
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }


    /**
     * Creates or updates an add-on. A non-empty instance id on the model is set as the add-on id
     * on the request; without one, a new add-on is posted. On success the returned string, with
     * every double quote removed, is placed in responseObject.responseString; for example,
     * "\"abc\"" becomes abc. Errors are mapped as in fetchAddOns.
     */
    public void postPutAddOns(final String groupIdenedi, final AddonModel addOnsModel, final PostAddOnData postAddOnData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        AddUpdatedAddOnNetworkRequest addUpdatedAddOnNetworkRequest = new AddUpdatedAddOnNetworkRequest(246, groupIdenedi, postAddOnData, addOnsModel);
        // Carries the model's group-language flag over to the request.
        addUpdatedAddOnNetworkRequest.setIsGroupLanguageAddOn(addOnsModel.isGroupLanguageAddOn());
        if (!CommonObjects.testEmpty(addOnsModel.getInstanceId())) {
            addUpdatedAddOnNetworkRequest.setAddOnId(addOnsModel.getInstanceId());
        }
        NetworkManager.getInstance().execute(addUpdatedAddOnNetworkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error();
                errorRes.setErrorType(ErrorType.DIALOG);
                String message = commonActions.getResourceString(R.string.error_message_failure_server);
                FirebaseCrashlytics.getInstance().recordException(error);
                if (!CommonObjects.testEmpty(error.getMessage())) {
                    if (error.getMessage().contains("Authorization has been denied for this request")) {
                        message = "Authorization failed";
                    }
                }
                errorRes.setErrorMessage(message);
            } else {
                if (responseObject != null) {
                    try {
                        // The cast and quote stripping are best-effort. A non-string response or
                        // an empty body leaves responseString unchanged, and the callback still
                        // runs.
                        String coreData = ((DefaultStringResponseBean) responseObject).str;
                        if (!CommonObjects.testEmpty(coreData)) {
                            responseObject.responseString = coreData.replace("\"", "");
                        }
                    } catch (Exception ignored) {

                    }
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }

    /**
     * Deletes one add-on by instance id. Any failure becomes a dialog error with the generic
     * server message and is recorded in Crashlytics.
     */
    public void deleteAddOns(final String groupIdenedi, final String addOnId, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {

        DeleteAddOnNetworkRequest deleteAddOnNetworkRequest = new DeleteAddOnNetworkRequest(119, groupIdenedi, addOnId);
        NetworkManager.getInstance().execute(deleteAddOnNetworkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error();
                errorRes.setErrorType(ErrorType.DIALOG);
                String message = commonActions.getResourceString(R.string.error_message_failure_server);
                FirebaseCrashlytics.getInstance().recordException(error);
                errorRes.setErrorMessage(message);
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }

    /**
     * Registers a Technadopt access list for the group against the Technadopt base URL. On success
     * the body, with quotes removed, is placed in responseString; the creation flow uses it as the
     * organization id.
     */
    public void putTechnadoptAccessList(String groupId, INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        String baseUrl = commonActions.getResourceString(R.string.url_base_technadopt);
        PutTechnadoptAccessListNetworkRequest putTechnadoptAccessListNetworkRequest = new PutTechnadoptAccessListNetworkRequest(276, baseUrl, groupId);
        NetworkManager.getInstance().execute(putTechnadoptAccessListNetworkRequest, (statusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error();
                errorRes.setErrorType(ErrorType.DIALOG);
                String message = commonActions.getResourceString(R.string.error_message_failure_server);
                FirebaseCrashlytics.getInstance().recordException(error);
                if (!CommonObjects.testEmpty(error.getMessage())) {
                    if (error.getMessage().contains("Authorization has been denied for this request")) {
                        message = "Authorization failed";
                    }
                }
                errorRes.setErrorMessage(message);
            } else {
                if (responseObject != null) {
                    try {
                        String coreData = ((DefaultStringResponseBean) responseObject).str;
                        if (!CommonObjects.testEmpty(coreData)) {
                            responseObject.responseString = coreData.replace("\"", "");
                        }
                    } catch (Exception ignored) {

                    }
                }
            }
            iNetworkResponseCallBack.onCompetition(statusCode, errorRes, responseObject);
        });
    }

    /**
     * Requests an embed token for a Power BI dashboard. On success the token string, with quotes
     * removed, is placed in responseString. Any failure is reported with the generic server
     * message only.
     */
    public void getPowerBiDashboardEmbadedToken(String appToken, String groupId, String verificationId, String baseUrl, boolean isFromGroup, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {

        GetPowerBiDashBoardsEmbadedTokenNetworkRequest networkRequest = new GetPowerBiDashBoardsEmbadedTokenNetworkRequest(263, appToken, groupId, verificationId, baseUrl, isFromGroup);
        NetworkManager.getInstance().execute(networkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                if (responseObject != null) {
                    try {
                        String coreData = ((DefaultStringResponseBean) responseObject).str;
                        if (!CommonObjects.testEmpty(coreData)) {
                            responseObject.responseString = coreData.replace("\"", "");
                        }
                    } catch (Exception ignored) {

                    }
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }


    /**
     * Loads a group's Power BI dashboards into the LiveData. Any exception while casting or
     * setting the value is caught and reported as a toast error.
     */
    public void getPowerBiBoardsByGroupId(String verificationId, String groupId, boolean isFromGroup, final MutableLiveData<PowerBiBoardsResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        GetPowerBiDashBoardsByGroupIdNetworkRequest networkRequest = new GetPowerBiDashBoardsByGroupIdNetworkRequest(259, verificationId, groupId, isFromGroup);
        NetworkManager.getInstance().execute(networkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    mutableLiveData.setValue((PowerBiBoardsResponseBean) responseObject);
                } catch (Exception e) {
                    errorRes = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }

    /**
     * Loads Power BI workspaces, with the same error and LiveData rules as
     * getPowerBiBoardsByGroupId.
     */
    public void getPowerBiWorkplaces(String verificationId, final MutableLiveData<PowerBiWorkplaceResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        GetPowerBiWorkplacesNetworkRequest networkRequest = new GetPowerBiWorkplacesNetworkRequest(260, verificationId);
        NetworkManager.getInstance().execute(networkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    mutableLiveData.setValue((PowerBiWorkplaceResponseBean) responseObject);
                } catch (Exception e) {
                    errorRes = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }


    /**
     * Logs in to Tilda with the given organization id. Every failure shows the generic server
     * message as a dialog and is recorded in Crashlytics.
     */
    public void loginWithTilda(String userName, String password, int orgId, final MutableLiveData<TildaLoginResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {

        LoginWithTildaNetworkRequest loginNetworkRequest = new LoginWithTildaNetworkRequest(297, userName, password, orgId);
        NetworkManager.getInstance().execute(loginNetworkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_failure_server));

                FirebaseCrashlytics.getInstance().recordException(error);
                if (!CommonObjects.testEmpty(error.getMessage())) {

                }
            } else {
                try {
                    mutableLiveData.setValue((TildaLoginResponseBean) responseObject);
                } catch (Exception e) {
                    errorRes = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }


    /**
     * Logs in to Intajy and maps known server texts to specific dialog messages. A wrong-URL
     * marker gives the invalid-URL text with "Intajy" filled in. "Wrong Username and password"
     * gives the invalid-user text, and "Deployment not found!!" gives the invalid-domain text. Any
     * other failure keeps the generic message.
     */
    public void loginWithIntajy(String userName, String password, String domain, final MutableLiveData<IntajyLoginResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {

        LoginWithIntajyNetworkRequest loginNetworkRequest = new LoginWithIntajyNetworkRequest(273, userName, password, domain);
        NetworkManager.getInstance().execute(loginNetworkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_failure_server));

                FirebaseCrashlytics.getInstance().recordException(error);
                if (!CommonObjects.testEmpty(error.getMessage())) {
                    if (error.getMessage().contains(TechnadoptApiException.EXCEPTION_TYPE_WRONG_API_URL)) {
                        errorRes.setErrorType(ErrorType.DIALOG);
                        errorRes.setErrorMessage(String.format(TechnadoptApiException.messageForINVALID_URL, "Intajy"));
                    } else if (error.getMessage().contains("Wrong Username and password")) {
                        errorRes.setErrorType(ErrorType.DIALOG);
                        errorRes.setErrorMessage(TechnadoptApiException.messageForInvalidUser);
                    } else if (error.getMessage().contains("Deployment not found!!")) {
                        errorRes.setErrorType(ErrorType.DIALOG);
                        errorRes.setErrorMessage(IntajyApiException.messageForInvalidDomain);
                    }

                }
            } else {
                try {
                    mutableLiveData.setValue((IntajyLoginResponseBean) responseObject);
                } catch (Exception e) {
                    errorRes = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }


    /**
     * Logs in to Higher. A failure whose class is exactly TechnadoptApiException is mapped by its
     * error field: the general error marker and the invalid-credential markers, with or without a
     * space, give the invalid-user message, and the locked marker gives the locked message. Other
     * exceptions get the invalid-URL message when their text contains the wrong-URL marker.
     */
    public void loginWithHigher(String userName, String password, String domain, final MutableLiveData<AddOnsAccessTokenResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {

        LoginWithHigherNetworkRequest loginNetworkRequest = new LoginWithHigherNetworkRequest(248, userName, password, domain);
        NetworkManager.getInstance().execute(loginNetworkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_failure_server));

                FirebaseCrashlytics.getInstance().recordException(error);
                // getClass().equals matches only this exact class, so an instance of a subclass
                // takes the else branch.
                if (error.getClass().equals(TechnadoptApiException.class)) {
                    TechnadoptApiException apiException = (TechnadoptApiException) error;
                    if (apiException.getError().contains(TechnadoptApiException.EXCEPTION_TYPE_ERROR) || apiException.getError().contains(TechnadoptApiException.EXCEPTION_TYPE_INVALID_CREDENTIALS) || apiException.getError().contains(TechnadoptApiException.EXCEPTION_TYPE_INVALID_CREDENTIALS_WITH_SPACE)) {
                        errorRes.setErrorType(ErrorType.DIALOG);
                        errorRes.setErrorMessage(TechnadoptApiException.messageForInvalidUser);
                    } else if (apiException.getError().contains(TechnadoptApiException.EXCEPTION_TYPE_LOCKED)) {
                        errorRes.setErrorType(ErrorType.DIALOG);
                        errorRes.setErrorMessage(TechnadoptApiException.messageForLOCKED);
                    }
                } else {
                    if (!CommonObjects.testEmpty(error.getMessage())) {
                        if (error.getMessage().contains(TechnadoptApiException.EXCEPTION_TYPE_WRONG_API_URL)) {
                            errorRes.setErrorType(ErrorType.DIALOG);
                            errorRes.setErrorMessage(String.format(TechnadoptApiException.messageForINVALID_URL, "Higher"));
                        }
                    }
                }
            } else {
                try {
                    mutableLiveData.setValue((AddOnsAccessTokenResponseBean) responseObject);
                } catch (Exception e) {
                    errorRes = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }


    public void getHigherOrganizations(String verificationId, String domain, final MutableLiveData<HigherOrganizationsResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        GetOrganizationsNetworkRequest networkRequest = new GetOrganizationsNetworkRequest(265, verificationId, domain);
        NetworkManager.getInstance().execute(networkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    mutableLiveData.setValue((HigherOrganizationsResponseBean) responseObject);
                } catch (Exception e) {
                    errorRes = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }


    public void getHigherOrganizationTeams(String verificationId, String domain, HigherOrganizationData higherOrganizationObject, final MutableLiveData<HigherTeamsResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        GetHigherOrganizationTeamsNetworkRequest networkRequest = new GetHigherOrganizationTeamsNetworkRequest(268, verificationId, domain, higherOrganizationObject);
        NetworkManager.getInstance().execute(networkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else {
                try {
                    mutableLiveData.setValue((HigherTeamsResponseBean) responseObject);
                } catch (Exception e) {
                    errorRes = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }


    /**
     * Logs in to ESP, with the refresh token and token id set on the request. Error mapping
     * follows loginWithHigher, except that the general error marker is not checked and nothing is
     * sent to Crashlytics.
     */
    public void loginWithESP(String clientId, String redirectUrl, String url, String refreshToken, String tokenId, final MutableLiveData<AddOnsAccessTokenResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {

        LoginWithEspNetworkRequest loginNetworkRequest = new LoginWithEspNetworkRequest(248, clientId, redirectUrl, url);
        loginNetworkRequest.setRefreshToken(refreshToken);
        loginNetworkRequest.setTokenId(tokenId);
        NetworkManager.getInstance().execute(loginNetworkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_failure_server));
                if (error.getClass().equals(TechnadoptApiException.class)) {
                    TechnadoptApiException apiException = (TechnadoptApiException) error;
                    if (apiException.getError().contains(TechnadoptApiException.EXCEPTION_TYPE_INVALID_CREDENTIALS) || apiException.getError().contains(TechnadoptApiException.EXCEPTION_TYPE_INVALID_CREDENTIALS_WITH_SPACE)) {
                        errorRes.setErrorType(ErrorType.DIALOG);
                        errorRes.setErrorMessage(TechnadoptApiException.messageForInvalidUser);
                    } else if (apiException.getError().contains(TechnadoptApiException.EXCEPTION_TYPE_LOCKED)) {
                        errorRes.setErrorType(ErrorType.DIALOG);
                        errorRes.setErrorMessage(TechnadoptApiException.messageForLOCKED);
                    }
                } else {
                    if (!CommonObjects.testEmpty(error.getMessage())) {
                        if (error.getMessage().contains(TechnadoptApiException.EXCEPTION_TYPE_WRONG_API_URL)) {
                            errorRes.setErrorType(ErrorType.DIALOG);
                            errorRes.setErrorMessage(String.format(TechnadoptApiException.messageForINVALID_URL, "ESP"));
                        }
                    }
                }
            } else {
                try {
                    mutableLiveData.setValue((AddOnsAccessTokenResponseBean) responseObject);
                } catch (Exception e) {
                    errorRes = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }


    /**
     * Loads ESP personas into the LiveData. Failures give the generic dialog message and are not
     * recorded in Crashlytics.
     */
    public void getEspPersonas(String verificationId, String domain, final MutableLiveData<PersonasResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        GetEspPersonas networkRequest = new GetEspPersonas(249, verificationId, domain);
        NetworkManager.getInstance().execute(networkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_failure_server));
            } else {
                try {
                    mutableLiveData.setValue((PersonasResponseBean) responseObject);
                } catch (Exception e) {
                    errorRes = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }


    /**
     * Fetches the main linked ESP identity. The response goes straight to the callback with no
     * LiveData, and the request is built with code -1.
     */
    public void getEsplinkMainIdenedi(String clientId, String redirectUrl, String tokenId, String refreshToken, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        GetEspLinkMainIdenedi networkRequest = new GetEspLinkMainIdenedi(-1, clientId, redirectUrl, tokenId, refreshToken);
        NetworkManager.getInstance().execute(networkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_failure_server));
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }

    // ESP Modules End

    //Start ESP Models Section

    public void getAllCategories(String baseDomain, String verificationId, final MutableLiveData<AllDefinationsResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        // Loads all ESP categories from the given base domain, using the verification id as the
        // access token. A null response leaves the LiveData untouched but still calls the
        // callback.
        GetESPAllCategoriesNetworkRequest getESPAllCategoriesNetworkRequest = new GetESPAllCategoriesNetworkRequest(158);
        getESPAllCategoriesNetworkRequest.setUrl(baseDomain);
        getESPAllCategoriesNetworkRequest.setAccessToken(verificationId);
        NetworkManager.getInstance().execute(getESPAllCategoriesNetworkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error();
                errorRes.setErrorType(ErrorType.DIALOG);
                String message = commonActions.getResourceString(R.string.error_message_failure_server);
                errorRes.setErrorMessage(message);
            } else {
                if (responseObject != null) {
                    try {
                        AllDefinationsResponseBean response = (AllDefinationsResponseBean) responseObject;
                        mutableLiveData.setValue(response);
                    } catch (Exception e) {
                        errorRes = new Error();
                        errorRes.setErrorType(ErrorType.TOAST);
                        errorRes.setErrorMessage(e.getMessage());
                    }
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }

    /**
     * Loads the form fields of one ESP definition, with the same null-response and error rules as
     * getAllCategories.
     */
    public void getFormFieldsByDefinitionId(String baseDomain, String verificationId, int definationId, final MutableLiveData<FormFieldsResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        GetFormFieldsByDefinitionNetworkRequest networkRequest = new GetFormFieldsByDefinitionNetworkRequest(264);
        networkRequest.setUrl(baseDomain);
        networkRequest.setAccessToken(verificationId);
        networkRequest.setDefinitionId(definationId);
        NetworkManager.getInstance().execute(networkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error();
                errorRes.setErrorType(ErrorType.DIALOG);
                String message = commonActions.getResourceString(R.string.error_message_failure_server);
                errorRes.setErrorMessage(message);
            } else {
                if (responseObject != null) {
                    try {
                        FormFieldsResponseBean response = (FormFieldsResponseBean) responseObject;
                        mutableLiveData.setValue(response);
                    } catch (Exception e) {
                        errorRes = new Error();
                        errorRes.setErrorType(ErrorType.TOAST);
                        errorRes.setErrorMessage(e.getMessage());
                    }
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }

    /**
     * Loads ESP definitions, with the same null-response and error rules as getAllCategories.
     */
    public void getEspDefinitions(String baseUrl, String verificationId, final MutableLiveData<DefinitionsResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        GetDefinitionsNetworkRequest networkRequest = new GetDefinitionsNetworkRequest(274);
        networkRequest.setUrl(baseUrl);
        networkRequest.setAccessToken(verificationId);
        NetworkManager.getInstance().execute(networkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error();
                errorRes.setErrorType(ErrorType.DIALOG);
                String message = commonActions.getResourceString(R.string.error_message_failure_server);
                errorRes.setErrorMessage(message);
            } else {
                if (responseObject != null) {
                    try {
                        DefinitionsResponseBean response = (DefinitionsResponseBean) responseObject;
                        mutableLiveData.setValue(response);
                    } catch (Exception e) {
                        errorRes = new Error();
                        errorRes.setErrorType(ErrorType.TOAST);
                        errorRes.setErrorMessage(e.getMessage());
                    }
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }


    // End ESP Models Section


    // Start Simple Strata Section

    public ArrayList<OrganizationData> getNonHiddenOrganizations(ArrayList<OrganizationData> allOrganizations) {
        // Keeps the organizations not flagged hidden, in their original order.
        ArrayList<OrganizationData> finalOrganizations = new ArrayList<>();
        for (OrganizationData data : allOrganizations) {
            if (!data.isHidden()) {
                finalOrganizations.add(data);
            }
        }
        return finalOrganizations;
    }

    /**
     * Logs in to Simple Strata. A TechnadoptApiException whose error code is in ERROR_CODES is
     * mapped: 1041 and 1003 give the invalid-user message, 1040 gives the locked message, and any
     * other listed code gives the exception's own message. Unlisted codes keep the generic
     * message. Other exceptions whose text contains the wrong-URL marker get the invalid-URL text.
     */
    public void loginWithSimpleStrata(String userName, String password, String domain, final MutableLiveData<AddOnsAccessTokenResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {

        LoginWithSimpleStrataNetworkRequest loginNetworkRequest = new LoginWithSimpleStrataNetworkRequest(248, userName, password, domain);
        NetworkManager.getInstance().execute(loginNetworkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {

                errorRes = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_failure_server));

                if (error.getClass().equals(TechnadoptApiException.class)) {
                    TechnadoptApiException apiException = (TechnadoptApiException) error;
                    // ERROR_CODES is wrapped as a list only so that contains can be used on it.
                    List<String> errorCodes = Arrays.asList(TechnadoptApiException.ERROR_CODES);
                    if (errorCodes.contains(apiException.getError())) {
                        errorRes.setErrorType(ErrorType.DIALOG);
                        if (apiException.getError().equals("1041") || apiException.getError().equals("1003")) {
                            errorRes.setErrorMessage(TechnadoptApiException.messageForInvalidUser);
                        } else if (apiException.getError().equals("1040")) {
                            errorRes.setErrorMessage(TechnadoptApiException.messageForLOCKED);
                        } else {
                            errorRes.setErrorMessage(apiException.getMessage());
                        }
                    }
                } else if (!CommonObjects.testEmpty(error.getMessage()) && error.getMessage().contains(TechnadoptApiException.EXCEPTION_TYPE_WRONG_API_URL)) {
                    errorRes.setErrorType(ErrorType.DIALOG);
                    errorRes.setErrorMessage(String.format(TechnadoptApiException.messageForINVALID_URL, "Simple Strata"));
                }

            } else {
                try {
                    mutableLiveData.setValue((AddOnsAccessTokenResponseBean) responseObject);
                } catch (Exception e) {
                    errorRes = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }

    /**
     * Same request and error mapping as loginWithSimpleStrata, with key passed in the slot where
     * the Simple Strata login takes its domain.
     */
    public void loginWithLeadLine(String userName, String password, String key, String region, final MutableLiveData<AddOnsAccessTokenResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {

        LoginWithSimpleStrataNetworkRequest loginNetworkRequest = new LoginWithSimpleStrataNetworkRequest(248, userName, password, key);
        NetworkManager.getInstance().execute(loginNetworkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {

                errorRes = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_failure_server));

                if (error.getClass().equals(TechnadoptApiException.class)) {
                    TechnadoptApiException apiException = (TechnadoptApiException) error;
                    List<String> errorCodes = Arrays.asList(TechnadoptApiException.ERROR_CODES);
                    if (errorCodes.contains(apiException.getError())) {
                        errorRes.setErrorType(ErrorType.DIALOG);
                        if (apiException.getError().equals("1041") || apiException.getError().equals("1003")) {
                            errorRes.setErrorMessage(TechnadoptApiException.messageForInvalidUser);
                        } else if (apiException.getError().equals("1040")) {
                            errorRes.setErrorMessage(TechnadoptApiException.messageForLOCKED);
                        } else {
                            errorRes.setErrorMessage(apiException.getMessage());
                        }
                    }
                } else if (!CommonObjects.testEmpty(error.getMessage()) && error.getMessage().contains(TechnadoptApiException.EXCEPTION_TYPE_WRONG_API_URL)) {
                    errorRes.setErrorType(ErrorType.DIALOG);
                    errorRes.setErrorMessage(String.format(TechnadoptApiException.messageForINVALID_URL, "Simple Strata"));
                }

            } else {
                try {
                    mutableLiveData.setValue((AddOnsAccessTokenResponseBean) responseObject);
                } catch (Exception e) {
                    errorRes = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }


    /**
     * Lists Simple Strata organizations using the given credentials and refresh token. Failures
     * give the generic dialog message.
     */
    public void getAllOrganization(String userName, String password, String refreshToken, final MutableLiveData<GetAllOrganizationsResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        GetSimpleStrataAllOrganizations networkRequest = new GetSimpleStrataAllOrganizations(250, userName, password, refreshToken);
        NetworkManager.getInstance().execute(networkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_message_failure_server));
            } else {
                try {
                    mutableLiveData.setValue((GetAllOrganizationsResponseBean) responseObject);
                } catch (Exception e) {
                    errorRes = new Error(ErrorType.TOAST, e.getMessage());
                }
            }
            iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }


    // End Simple Strata Section


    // Technadopt Module


    public void getAuthorizedAccessList(String domain, String apiKey, String verificationId, final MutableLiveData<AccessListResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        // Loads Technadopt access lists. An API exception replaces the generic text with its own
        // message. An authorization-denied text gives an error of type NONE with "Auth Failed.".
        GetTechnadopAccessListNetworkRequest networkRequest = new GetTechnadopAccessListNetworkRequest(247, domain, apiKey, verificationId);
        NetworkManager.getInstance().execute(networkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error();
                errorRes.setErrorType(ErrorType.DIALOG);
                String message = commonActions.getResourceString(R.string.error_message_failure_server);
                errorRes.setErrorMessage(message);
                if (error.getClass().equals(TechnadoptApiException.class)) {
                    TechnadoptApiException apiException = (TechnadoptApiException) error;
                    errorRes.setErrorMessage(apiException.getMessage());
                } else if (!CommonObjects.testEmpty(error.getMessage()) && error.getMessage().contains("Authorization has been denied for this request")) {
                    // The NONE type sets this authorization case apart from the dialog errors
                    // built for other failures.
                    errorRes.setErrorType(ErrorType.NONE);
                    errorRes.setErrorMessage("Auth Failed.");
                }

            } else {
                try {
                    AccessListResponseBean response = (AccessListResponseBean) responseObject;
                    mutableLiveData.setValue(response);
                } catch (Exception e) {
                    errorRes = new Error();
                    errorRes.setErrorType(ErrorType.TOAST);
                    errorRes.setErrorMessage(e.getMessage());
                }
            }
            // The callback is optional here and in getTopicsByAccessList, unlike most other
            // network methods in this class.
            if (iNetworkResponseCallBack != null)
                iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }


    public void getTopicsByAccessList(String accessToken, String baseUrl, String accessListIds, String verificationId, int pageSize, int pageNo, final MutableLiveData<TechnadoptTopicsResponseBean> mutableLiveData, final INetworkResponseCompetitionCallBack iNetworkResponseCallBack) {
        // Loads one page of active Technadopt topics for the comma-joined access list ids, using
        // the given page size and number. Errors are mapped as in getAuthorizedAccessList.
        GetTopicsByAccessListNetworkRequest networkRequest = new GetTopicsByAccessListNetworkRequest(121, verificationId, pageSize, pageNo);
        networkRequest.setBaseUrl(baseUrl);
        networkRequest.setAccessToken(accessToken);
        networkRequest.setActiveOnly(true);
        networkRequest.setAccessListIds(accessListIds);
        NetworkManager.getInstance().execute(networkRequest, (StatusCode, error, responseObject) -> {
            Error errorRes = null;
            if (error != null) {
                errorRes = new Error();
                errorRes.setErrorType(ErrorType.DIALOG);
                String message = commonActions.getResourceString(R.string.error_message_failure_server);
                errorRes.setErrorMessage(message);
                if (error.getClass().equals(TechnadoptApiException.class)) {
                    TechnadoptApiException apiException = (TechnadoptApiException) error;
                    errorRes.setErrorMessage(apiException.getMessage());
                } else if (!CommonObjects.testEmpty(error.getMessage()) && error.getMessage().contains("Authorization has been denied for this request")) {
                    errorRes.setErrorType(ErrorType.NONE);
                    errorRes.setErrorMessage("Auth Failed.");
                }
            } else {
                try {
                    TechnadoptTopicsResponseBean response = (TechnadoptTopicsResponseBean) responseObject;
                    mutableLiveData.setValue(response);
                } catch (Exception e) {
                    errorRes = new Error();
                    errorRes.setErrorType(ErrorType.TOAST);
                    errorRes.setErrorMessage(e.getMessage());
                }
            }
            if (iNetworkResponseCallBack != null)
                iNetworkResponseCallBack.onCompetition(StatusCode, errorRes, responseObject);
        });
    }


    // Technadopt Module

}
