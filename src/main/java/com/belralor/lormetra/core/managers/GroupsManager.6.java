package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.text.TextUtils;
import com.lormetra.indicators.utils.java.SharedPrefsUtil;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.groups.addons.GetAllAddOnsNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.esp.EspAccessTokenResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.GroupsByAppIdResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.MembersBean;
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptAccessTokenBean;
import com.belralor.lormetra.features.main.IStemexeHostImplementer;
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddOnJsonData;
import com.belralor.lormetra.features.main.profile.groups.connectapps.TabOrderAndMenuData;
import com.belralor.lormetra.features.main.profile.groups.languages.GroupLanguageDAO;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads the current group's add-ons and turns them into stored preferences and remote settings.
 * Each result goes to one fixed preference key, so a key that is not written on a given run keeps
 * whatever an earlier run left there.
 */
public class GroupsManager {

    private final String TAG = getClass().getSimpleName();
    /**
     * When true, the group-languages step still saves the add-on but never changes the app
     * language.
     */
    boolean isFromChooseAGroup = false;

    private final Context context = AndroidApplication.Companion.applicationContext();
    private CommonActions ca = new CommonActions(context);

    private final AppPreferencesHelper preferencesHelper = new AppPreferencesHelper(this.context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());

    // Collects the user's group ids, loads the group's add-ons and stores their settings in preferences and remote settings.
    public void fetchAddOnsAndSetupConfigs(INetworkResponseCompetitionCallBack callBack, boolean isAllowFreshFromServer) {
        // Three requests run in sequence: the group ids for the app, then the UserType sub-groups,
        // then the add-ons. The first two only fill idenediListAll, which the add-on step uses to
        // narrow the sub-group access lists, so the order must stay.
        fetchGroupsByAppId(AndroidApplication.Companion.getFlavorAppId(), null, (commandId, error, response) -> {
            try {
                // Shared by the nested callbacks and filled before the add-on request is sent.
                ArrayList<String> idenediListAll = new ArrayList<>();

                // Declared final so the nested lambdas can capture it.
                final String groupIdeniti = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
                try {
                    GroupsByAppIdResponseBean responseBeanAllGroups = (GroupsByAppIdResponseBean) response;
                    if (responseBeanAllGroups != null && responseBeanAllGroups.getGroupIds() != null) {
                        for (String homeGroup : responseBeanAllGroups.getGroupIds()) {
                            // Only ids that contain an underscore and also contain the current
                            // group's idenedi are kept.
                            if (homeGroup.contains("_") && homeGroup.contains(groupIdeniti)) {
                                idenediListAll.add(homeGroup);
                            }
                        }
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                getSubGroupsByParentGroupId(groupIdeniti, "UserType", true, isAllowFreshFromServer, null, (commandId1, error1, response1) -> {
                    try {
                        MembersBean responseBean = (MembersBean) response1;
                        if (responseBean != null && responseBean.memberList != null) {
                            for (Member member : responseBean.memberList) {
                                // Only members whose status is exactly "Admin" or "Member" count.
                                // Any other status, including a different letter case, is left
                                // out.
                                if (member.GroupMembershipStatus.equals("Admin") || member.GroupMembershipStatus.equals("Member")) {
                                    idenediListAll.add(member.Idenedi);
                                }
                            }
                        }
                    } catch (Exception exception) {
                    }

                    GetAllAddOnsNetworkRequest networkRequest = new GetAllAddOnsNetworkRequest(118, RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());
                    NetworkManager.getInstance().execute(networkRequest, (commandId2, error2, response2) -> {
                        // Written with the full package name so it is not confused with
                        // java.lang.Error. It stays null on success, and callBack receives null as
                        // the error.
                        com.belralor.lormetra.core.ion.Error err = null;
                        if (error2 != null) {
                            FirebaseCrashlytics.getInstance().recordException(error2);
                            err = new com.belralor.lormetra.core.ion.Error();
                            err.setErrorType(ErrorType.DIALOG);
                            String message = ca.getResourceString(R.string.error_message_failure_server);
                            // Only an authorization rejection gets its own message; every other
                            // failure shows the generic server-failure string.
                            if (!CommonObjects.testEmpty(error2.getMessage()) && error2.getMessage().contains("Authorization has been denied for this request")) {
                                message = "Authorization failed";
                            }
                            err.setErrorMessage(message);
                        } else if (response2 != null) {
                            try {
                                AddonsResponseBean addonsResponseBean = (AddonsResponseBean) response2;
                                // A null or empty add-on list goes to the else branch, which
                                // clears only some of the stored keys.
                                if (addonsResponseBean.getAllAddonsList() != null && addonsResponseBean.getAllAddonsList().size() > 0) {

                                    ArrayList<AddonModel> highersAddons = new ArrayList<>();
                                    ArrayList<AddonModel> customTabs = new ArrayList<>();
                                    ArrayList<AddonModel> footerTabs = new ArrayList<>();
                                    ArrayList<AddonModel> chatBots = new ArrayList<>();

                                    // The Stemexe providers receive the full, unfiltered list
                                    // before it is sorted by type.
                                    IStemexeHostImplementer.Companion
                                            .getIStemexeHost(preferencesHelper)
                                            .configStemexeProviders(addonsResponseBean.getAllAddonsList());

                                    AddonModel technadocAddon = null;
                                    AddonModel espAddon = null;
                                    AddonModel simpleStrataAddon = null;
                                    AddonModel powerBiAddon = null;
                                    AddonModel localizationAddon = null;
                                    AddonModel virtualOfficeAddon = null;
                                    AddonModel leadLineAddon = null;
                                    AddonModel appAppearanceAddon = null;
                                    AddonModel tabOrderAddon = null;
                                    AddonModel groupLanguagesAddon = null;
                                    AddonModel intajyAddon = null;
                                    AddonModel tildaAddon = null;
                                    AddonModel addOnOpportunityPro = null;
                                    AddonModel addOnEngPro = null;
                                    // Single add-ons keep the first match of their type and ignore
                                    // later duplicates. Custom tabs, footer tabs, highers and chat
                                    // bots keep every match, in server order.
                                    for (AddonModel addonModel : addonsResponseBean.getAllAddonsList()) {
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_TECHNADOPT) && technadocAddon == null) {
                                            technadocAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_ESP) && espAddon == null) {
                                            espAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_CUSTOM_TAB)) {
                                            customTabs.add(addonModel);
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_FOOTER_TAB)) {
                                            footerTabs.add(addonModel);
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_HIGHER)) {
                                            highersAddons.add(addonModel);
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA) && simpleStrataAddon == null) {
                                            simpleStrataAddon = addonModel;
                                        }

                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_CHAT_BOT)) {
                                            chatBots.add(addonModel);
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_POWER_BI) && powerBiAddon == null) {
                                            powerBiAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_GOOGLE_ANALYTICS) && localizationAddon == null) {
                                            localizationAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE) && virtualOfficeAddon == null) {
                                            virtualOfficeAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_LEAD_LINE) && leadLineAddon == null) {
                                            leadLineAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_APP_APPEARANCE) && appAppearanceAddon == null) {
                                            appAppearanceAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_GROUP_LANGUAGES) && groupLanguagesAddon == null) {
                                            groupLanguagesAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_TAB_ORDER) && tabOrderAddon == null) {
                                            tabOrderAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_INTAJY) && intajyAddon == null) {
                                            intajyAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_TILDA) && tildaAddon == null) {
                                            tildaAddon = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_ENG_PRO) && addOnEngPro == null) {
                                            addOnEngPro = addonModel;
                                        }
                                        if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_OPPORTUNITY_PRO) && addOnOpportunityPro == null) {
                                            addOnOpportunityPro = addonModel;
                                        }
                                    }
                                    preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_CUSTOM_TABS(), customTabs);
                                    preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_FOOTER_TABS(), footerTabs);

                                    // The same rule applies to each single add-on below. If it is
                                    // present and has its required key, it is saved. If it is
                                    // present without that key, the previously stored value is
                                    // kept. If it is absent, an empty AddonModel replaces the
                                    // stored value.
                                    if (tabOrderAddon != null) {
                                        if (tabOrderAddon.getPublicProperties() != null && tabOrderAddon.getPublicProperties().containsKey(IdenediEnums.KEY_JSON_DATA)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_TAB_ORDER(), tabOrderAddon);

                                            // This runs after the tab-order add-on is saved, so
                                            // the read-back sees this response.
                                            AddonModel addOnHolder = getInstance().getTabOrderAddOn();
                                            AddOnJsonData addOnJsonData = AddonsManager.getInstance().getAddOnJsonDataFromAddOn(
                                                    addOnHolder
                                            );
                                            // The TypeToken keeps the element type through
                                            // erasure, so Gson builds TabOrderAndMenuData objects
                                            // rather than generic maps.
                                            Type type = new TypeToken<ArrayList<TabOrderAndMenuData>>() {}.getType();
                                            ArrayList<TabOrderAndMenuData> addOnDataList = new Gson().fromJson(addOnJsonData.getData(), type);

                                            TabOrderAndMenuData chatObject = ca.ifChatExists(addOnDataList);
                                            // Chat stays enabled unless a chat entry exists whose
                                            // viewOn is non-empty and names no mobile target. For
                                            // example, "web" disables chat, while "web,Mobile" or
                                            // an empty value enables it.
                                            boolean isMessagesEnable = (chatObject == null || CommonObjects.testEmpty(chatObject.getViewOn()) || chatObject.getViewOn().contains("mobile") || chatObject.getViewOn().contains("Mobile"));

                                            SharedPrefsUtil.setIsChatEnablePreference(isMessagesEnable);
                                        }
                                    } else {
                                        // When there is no tab-order add-on, the chat-enable
                                        // preference is left as it was.
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_TAB_ORDER(), new AddonModel());
                                    }

                                    if (addOnEngPro != null) {
                                        if (addOnEngPro.getPublicProperties() != null && addOnEngPro.getPublicProperties().containsKey(IdenediEnums.KEY_DOMAIN)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_END_PRO(), addOnEngPro);

                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_END_PRO(), new AddonModel());
                                    }

                                    if (leadLineAddon != null) {
                                        if (leadLineAddon.getPublicProperties() != null && leadLineAddon.getPublicProperties().containsKey(IdenediEnums.KEY_DOMAIN)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_LEAD_LINE(), leadLineAddon);

                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_LEAD_LINE(), new AddonModel());
                                    }

                                    if (addOnOpportunityPro != null) {
                                        if (addOnOpportunityPro.getPublicProperties() != null && addOnOpportunityPro.getPublicProperties().containsKey(IdenediEnums.KEY_DOMAIN)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_OPPORTUNITY_PRO(), addOnOpportunityPro);
                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_OPPORTUNITY_PRO(), new AddonModel());
                                    }

                                    if (intajyAddon != null) {
                                        if (intajyAddon.getPublicProperties() != null && intajyAddon.getPublicProperties().containsKey(IdenediEnums.KEY_CLIENT_ID)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_INTAJY(), intajyAddon);
                                        }
                                        // The add-on is saved if the client id appears in either
                                        // the public properties or the configuration. It may be
                                        // saved twice when both have the key.
                                        if (intajyAddon.getConfiguration() != null && intajyAddon.getConfiguration().containsKey(IdenediEnums.KEY_CLIENT_ID)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_INTAJY(), intajyAddon);
                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_INTAJY(), new AddonModel());
                                    }

                                    if (tildaAddon != null) {
                                        // Tilda is saved only when both the public key and the
                                        // secret key are present.
                                        if (tildaAddon.getPublicProperties() != null && tildaAddon.getPublicProperties().containsKey(IdenediEnums.KEY_PUBLIC_KEY) && tildaAddon.getPublicProperties().containsKey(IdenediEnums.KEY_SECRET_KEY)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_TILDA(), tildaAddon);
                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_TILDA(), new AddonModel());
                                    }

                                    if (appAppearanceAddon != null) {
                                        if (appAppearanceAddon.getPublicProperties() != null && appAppearanceAddon.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_ID)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_APP_APPEARANCE(), appAppearanceAddon);

                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_APP_APPEARANCE(), new AddonModel());
                                    }
                                    if (groupLanguagesAddon != null) {
                                        if (groupLanguagesAddon.getPublicProperties() != null && groupLanguagesAddon.getPublicProperties().containsKey(IdenediEnums.KEY_JSON_DATA)) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_GROUP_LANGUAGES(), groupLanguagesAddon);

                                            if (!isFromChooseAGroup) {
                                                ArrayList<GroupLanguageDAO> groupLanguages = getGroupEnabledLanguages(groupLanguagesAddon.getPublicProperties().get(IdenediEnums.KEY_JSON_DATA));
                                                ArrayList<String> langsEnabled = new ArrayList<>();
                                                // The fallback is English only. For example, a null
                                                // or empty language list leaves enabled = ["en"]
                                                // with a default of "en".
                                                String defaultLanguage = "en";
                                                langsEnabled.add("en");

                                                if (groupLanguages != null && groupLanguages.size() > 0) {
                                                    langsEnabled.clear();
                                                    // The first entry is the default unless a later
                                                    // entry has isDefault set. Because the loop keeps
                                                    // overwriting, the last flagged entry wins. For
                                                    // example, [ar, en*, fr] gives enabled [ar, en, fr]
                                                    // with a default of en.
                                                    defaultLanguage = groupLanguages.get(0).getLanguageKey();
                                                }

                                                if (groupLanguages != null) {
                                                    for (int i = 0; i < groupLanguages.size(); i++) {
                                                        langsEnabled.add(groupLanguages.get(i).getLanguageKey());
                                                        if (groupLanguages.get(i).isDefault()) {
                                                            defaultLanguage = groupLanguages.get(i).getLanguageKey();
                                                        }
                                                    }
                                                }
                                                // The app language changes only when the language
                                                // currently taken from the add-on is not among the
                                                // enabled keys, compared without regard to case. A
                                                // language that is already allowed is left alone.
                                                if (defaultLanguage != null && langsEnabled.stream().noneMatch(LocaleManager.getLanguageFromAddon()::equalsIgnoreCase)) {
                                                    AndroidApplication.Companion.setAppLanguage(defaultLanguage, context);
                                                    LocaleManager.setNewUserPreferredLang(context, defaultLanguage);
                                                }
                                            }
                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_GROUP_LANGUAGES(), new AddonModel());
                                    }
                                    // The key is a string literal, so the reader must use the same
                                    // text.
                                    preferencesHelper.saveObject("PREF_KEY_ADDONS_HIGHER", highersAddons);

                                    if (powerBiAddon != null) {
                                        // Power BI is saved only with a non-empty access token. If
                                        // it is present without one, the previous value is kept.
                                        if (powerBiAddon.getPublicProperties() != null && !CommonObjects.testEmpty(powerBiAddon.getAccessToken())) {
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_POWER_BI(), powerBiAddon);
                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_POWER_BI(), new AddonModel());
                                    }


                                    if (technadocAddon != null) {
                                        TechnadoptAccessTokenBean technadoptAccessTokenBean = new TechnadoptAccessTokenBean();
                                        technadoptAccessTokenBean.setAccessToken(ProductsManager.getInstance().getAccessToken());
                                        // The token bean's domain comes from the add-on's base
                                        // URL, while its API base URL comes from the "domain"
                                        // public property.
                                        technadoptAccessTokenBean.setDomain(technadocAddon.getBaseUrl());

                                        RemoteAppSettings remoteAppSettings = RemoteConfigManager.getInstance().getRemoteAppSettings();
                                        // This is the union of the organization ids and the user's
                                        // matching sub-group ids. The HashSet removes duplicates
                                        // but does not keep order. For example, "A,B" plus "B,C"
                                        // gives {A, B, C}, joined in hash order.
                                        Set<String> accessList = new HashSet<>();

                                        if (technadocAddon.getPublicProperties() != null) {
                                            technadoptAccessTokenBean.setApiBaseUrl(technadocAddon.getPublicProperties().get("domain"));
                                            if (technadocAddon.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_ID) &&
                                                    !CommonObjects.testEmpty(technadocAddon.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID))) {
                                                accessList.addAll(Arrays.asList(technadocAddon.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID).split(",")));
                                            }
                                            if (technadocAddon.getPublicProperties().containsKey(IdenediEnums.KEY_SUB_GROUP_ACCESS_LIST)) {
                                                String mySubGroupsIds = technadocAddon.getActualSubGroupsAccessListCommaSeparatedIds(idenediListAll);
                                                if (!CommonObjects.testEmpty(mySubGroupsIds)) {
                                                    accessList.addAll(Arrays.asList(mySubGroupsIds.split(",")));
                                                }
                                            }
                                        }

                                        String organizationId = "";
                                        // An empty access list is stored as "", not null.
                                        if (accessList.size() > 0) {
                                            organizationId = TextUtils.join(",", accessList);
                                        }

                                        remoteAppSettings.getTechnadoptSettings().setAccessListIds(organizationId);
                                        remoteAppSettings.getTechnadoptSettings().setDomain(technadoptAccessTokenBean.getDomain());
                                        remoteAppSettings.getTechnadoptSettings().setTechnadoptAddOn(technadocAddon);
                                        RemoteConfigManager.getInstance().setRemoteAppSettings(remoteAppSettings);

                                        AppLogger.INSTANCE.e("TechnaDoptToken", technadoptAccessTokenBean.getDomain());

                                        preferencesHelper.saveObject("PREF_TECHNADOPT_TOKEN_OBJECT", technadoptAccessTokenBean);
                                    } else {
                                        preferencesHelper.saveObject("PREF_TECHNADOPT_TOKEN_OBJECT", new TechnadoptAccessTokenBean());
                                        // Without a Technadopt add-on, the home topic name is also
                                        // cleared.
                                        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_HOME_TOPIC_NAME(), "");
                                    }

                                    if (espAddon != null) {

                                        RemoteAppSettings remoteAppSettings = RemoteConfigManager.getInstance().getRemoteAppSettings();
                                        if (espAddon.getPublicProperties() != null) {
                                            // A trailing slash is always appended to baseURL.
                                            String domain = espAddon.getPublicProperties().get("baseURL") + "/";
                                            String preOrgIDs = preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_ESP_ADD_ON_ORGANIZATION_ID());
                                            String finalOrganizationId = "";

                                            Set<String> accessList = new HashSet<>();
                                            if (espAddon.getPublicProperties().containsKey(IdenediEnums.KEY_ORGANIZATION_ID) &&
                                                    !CommonObjects.testEmpty(espAddon.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID))) {
                                                accessList.addAll(Arrays.asList(espAddon.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID).split(",")));
                                            }
                                            if (espAddon.getPublicProperties().containsKey(IdenediEnums.KEY_SUB_GROUP_ACCESS_LIST)) {
                                                String mySubGroupsIds = espAddon.getActualSubGroupsAccessListCommaSeparatedIds(idenediListAll);
                                                if (!CommonObjects.testEmpty(mySubGroupsIds)) {
                                                    accessList.addAll(Arrays.asList(mySubGroupsIds.split(",")));
                                                }
                                            }
                                            if (accessList.size() > 0) {
                                                finalOrganizationId = TextUtils.join(",", accessList);

                                            }
                                            // The ESP token bean is dropped whenever the stored
                                            // organization ids are empty or differ from the new
                                            // joined value. If the new value is itself "", it is
                                            // stored as empty, so the token is dropped again on
                                            // every run.
                                            if (CommonObjects.testEmpty(preOrgIDs) || !preOrgIDs.equals(finalOrganizationId)) {
                                                AppLogger.INSTANCE.e(TAG, "ESP Organization Changed");
                                                preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ESP_ACCESS_TOKEN_BEAN(), new EspAccessTokenResponseBean());
                                            }


                                            remoteAppSettings.getEspSettings().setDomain(domain);
                                            remoteAppSettings.getEspSettings().setOrganizationId(finalOrganizationId);
                                            // The new ids are stored so the next run can compare
                                            // against them.
                                            preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_ESP_ADD_ON_ORGANIZATION_ID(), remoteAppSettings.getEspSettings().getOrganizationId());
                                            RemoteConfigManager.getInstance().setRemoteAppSettings(remoteAppSettings);

                                            AppLogger.INSTANCE.e("ESP PublicProperties", espAddon.getPublicProperties().toString());
                                            // The ESP add-on is saved only when it has public
                                            // properties. Without them, the ESP token, ids and
                                            // stored add-on are left untouched.
                                            preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_ESP(), espAddon);
                                        }
                                    } else {
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ESP_ACCESS_TOKEN_BEAN(), new EspAccessTokenResponseBean());
                                        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_ESP_ADD_ON_ORGANIZATION_ID(), "");
                                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_ESP(), new AddonModel());
                                    }
                                    if (simpleStrataAddon != null) {
                                        // Failures here are contained so the chat-bot list is
                                        // still saved and callBack still runs.
                                        try {
                                            RemoteAppSettings remoteAppSettings = RemoteConfigManager.getInstance().getRemoteAppSettings();
                                            if (simpleStrataAddon.getPublicProperties() != null) {
                                                String domain = simpleStrataAddon.getPublicProperties().get("baseURL") + "/";
                                                String preOrgIDs = preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ADD_ON_ORGANIZATION_ID());
                                                String organizationId = simpleStrataAddon.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID);
                                                String secondaryIds = simpleStrataAddon.getPublicProperties().get(IdenediEnums.KEY_SECONDARY_IDS);


                                                // This compares the raw organization-id property,
                                                // not a merged set. The sub-group list does not
                                                // affect Simple Strata.
                                                if (CommonObjects.testEmpty(preOrgIDs) || !preOrgIDs.equals(organizationId)) {
                                                    AppLogger.INSTANCE.e(TAG, "SIMPLE STRATA Organization Changed");
                                                    // The Simple Strata token is held as a string
                                                    // preference, so it is cleared with "" rather than
                                                    // an empty bean.
                                                    preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ACCESS_TOKEN_BEAN(), "");
                                                }
                                                remoteAppSettings.getSimpleStrataSettings().setDomain(domain);
                                                remoteAppSettings.getSimpleStrataSettings().setOrganizationId(organizationId);
                                                remoteAppSettings.getSimpleStrataSettings().setSimpleStrataAddOn(simpleStrataAddon);
                                                remoteAppSettings.getSimpleStrataSettings().setSecondaryIds(secondaryIds);
                                                remoteAppSettings.getSimpleStrataSettings().setJsonData(simpleStrataAddon.getPublicProperties().get(IdenediEnums.KEY_JSON_DATA));
                                                preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ADD_ON_ORGANIZATION_ID(), remoteAppSettings.getSimpleStrataSettings().getOrganizationId());
                                                RemoteConfigManager.getInstance().setRemoteAppSettings(remoteAppSettings);

                                                // Runs only after the Simple Strata settings above
                                                // are stored in RemoteConfigManager.
                                                smartAuthenticateActivitiesTab(null);

                                                AppLogger.INSTANCE.e("SIMPLE STRATA PublicProperties", simpleStrataAddon.getPublicProperties().toString());
                                            }

                                        } catch (Exception e) {
                                            FirebaseCrashlytics.getInstance().recordException(e);

                                        }
                                    } else {
                                        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ACCESS_TOKEN_BEAN(), "");
                                        preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ADD_ON_ORGANIZATION_ID(), "");
                                    }
                                    preferencesHelper.saveObject("PREF_KEY_ADDON_CHAT_BOT", chatBots);
                                } else {
                                    // Only these keys are cleared when the list is empty. Footer
                                    // tabs, tab order and the other single add-ons keep their
                                    // earlier stored values.
                                    preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_CUSTOM_TABS(), new ArrayList<AddonModel>());
                                    preferencesHelper.saveObject("PREF_KEY_ADDONS_HIGHER", new ArrayList<AddonModel>());
                                    preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_POWER_BI(), new AddonModel());

                                    preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ESP_ACCESS_TOKEN_BEAN(), new EspAccessTokenResponseBean());
                                    preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_ESP_ADD_ON_ORGANIZATION_ID(), "");

                                    preferencesHelper.saveObject("PREF_TECHNADOPT_TOKEN_OBJECT", new TechnadoptAccessTokenBean());
                                    preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ACCESS_TOKEN_BEAN(), "");
                                    preferencesHelper.setStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ADD_ON_ORGANIZATION_ID(), "");
                                    preferencesHelper.saveObject("PREF_KEY_ADDON_CHAT_BOT", new ArrayList<AddonModel>());
                                }
                            } catch (Exception exception) {
                                FirebaseCrashlytics.getInstance().recordException(exception);
                                err = new com.belralor.lormetra.core.ion.Error();
                                err.setErrorType(ErrorType.TOAST);
                                err.setErrorMessage(exception.getMessage());
                                callBack.onCompetition(commandId2, err, response2);
                                return;
                            }
                        }
                        // This is reached on success and on network error. On a network error, err
                        // carries the dialog message and response2 is passed through unchanged.
                        callBack.onCompetition(commandId2, err, response2);
                    });
                });
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        });
    }

}
