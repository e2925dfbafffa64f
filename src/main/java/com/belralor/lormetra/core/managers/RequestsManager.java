/*
 * Reads the ESP sign-in token and add-on settings stored in app preferences, configures the ESP
 * library from them, and opens ESP request forms. In openRequestFromByDefinitionId, an empty
 * stored access token triggers fetchESPAccessToken, after which the method calls itself again.
 * Otherwise it loads all categories through getAllCategories into a LiveData, finds the requested
 * definition, runs setupConfigESPLib and starts the library's detail screen, falling back to an
 * external link or an error dialog. The network wrappers share one pattern: a transport error
 * becomes a server-failure dialog error and is recorded to Crashlytics, the response is cast, and
 * a failed cast becomes a toast error.
 */
package com.belralor.lormetra.core.managers;

import static com.belralor.lormetra.core.helper.utils.CommonObjects.testEmpty;
import static java.lang.Integer.parseInt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.valrelia.ESP_LIB_ApplicationModule;
import com.valrelia.ESP_LIB_ESPApplication;
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Main_Detail;
import com.valrelia.common.ESP_LIB_SharedPreference;
import com.valrelia.models.add_application.ESP_LIB_DefinationsDAO;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.IntentUtils;
import com.belralor.lormetra.core.ion.Error;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.requests.esp.GetESPAllCategoriesNetworkRequest;
import com.belralor.lormetra.core.ion.requests.esp.GetESPApplicationDetailsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.esp.GetESPDefinitionByKeyNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.esp.AllDefinationsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.esp.AllDefinitionsBean;
import com.belralor.lormetra.core.ion.responsebeans.esp.CategoryAndDefinationsDAO;
import com.belralor.lormetra.core.ion.responsebeans.esp.DynamicResponseDAO;
import com.belralor.lormetra.core.ion.responsebeans.esp.EspAccessTokenResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.esp.PersonasData;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.apis.ApiURLs;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import utilities.model.ESP_LIB_Labels;

/**
 * Lazily created shared instance; the getters re-read preferences through the helper on every call
 * instead of keeping copies in fields.
 */
public class RequestsManager {
    private final String TAG = this.getClass().getName();
    /**
     * The application context is used, so the long-lived instance holds no reference to an
     * activity.
     */
    private final Context context = AndroidApplication.Companion.applicationContext();
    private final CommonActions commonActions = new CommonActions(context);
    private final AppPreferencesHelper preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    private static RequestsManager INSTANCE;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public synchronized static RequestsManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RequestsManager();
        }
        return INSTANCE;
    }

    /**
     * Returns "" when the bean, its token or the token string is missing or empty;
     * openRequestFromByDefinitionId tests this for emptiness to decide whether to fetch a new
     * token. Each getTokenBean call reads preferences again.
     */
    public String getAccessToken() {
        return getTokenBean() != null && getTokenBean().getToken() != null && !testEmpty(getTokenBean().getToken().getAccessToken()) ? getTokenBean().getToken().getAccessToken() : "";
    }

    /**
     * Same rule as getAccessToken: the stored role, or "" when the bean or role is missing or
     * empty.
     */
    public String getRole() {
        return getTokenBean() != null && !testEmpty(getTokenBean().getRole()) ? getTokenBean().getRole() : "";
    }

    /**
     * Returns the id of the first persona in the stored token bean whose organization id equals
     * organizationId, as a string. It returns "" when there is no bean, no list, an empty id or no
     * match. Example: "42" against personas with organization ids 7 and 42 returns the second
     * persona's id.
     */
    public String getPersonaIdFromConfiguredOrganizationId(String organizationId) {
        EspAccessTokenResponseBean tokenResponseBean = getTokenBean();
        if (tokenResponseBean != null && tokenResponseBean.getPersonasDataArrayList() != null) {
            for (PersonasData personasData : tokenResponseBean.getPersonasDataArrayList()) {
                // testEmpty runs first so parseInt is not reached for an empty id; a non-numeric
                // id makes parseInt throw NumberFormatException.
                if (!testEmpty(organizationId) && personasData.getOrganizationId() == parseInt(organizationId)) {
                    return String.valueOf(personasData.getId());
                }
            }
        }
        return "";
    }

    public EspAccessTokenResponseBean getTokenBean() {
        return preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ESP_ACCESS_TOKEN_BEAN(), EspAccessTokenResponseBean.class);
    }

    /**
     * Returns null when nothing is stored. A stored add-on with an empty instance id is replaced
     * by a new AddonModel carrying only the ESP type, so its other stored fields are not returned.
     */
    public AddonModel getESPAddOn() {
        AddonModel addOnsBean = preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_ESP(), AddonModel.class);
        if (addOnsBean != null) {
            if (testEmpty(addOnsBean.getInstanceId())) {
                addOnsBean = new AddonModel();
                addOnsBean.setType(IdenediEnums.ADD_ON_TYPE_ESP);
            }
        }
        return addOnsBean;
    }
    /**
     * Same rule as getESPAddOn, using the Tilda preference key and type.
     */
    public AddonModel getTildaAddOn() {
        AddonModel addOnsBean = preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_TILDA(), AddonModel.class);
        if (addOnsBean != null) {
            if (testEmpty(addOnsBean.getInstanceId())) {
                addOnsBean = new AddonModel();
                addOnsBean.setType(IdenediEnums.ADD_ON_TYPE_TILDA);
            }
        }
        return addOnsBean;
    }

    /**
     * True only when a stored ESP add-on comes back with a non-empty instance id.
     */
    public boolean isEspAddOnConfigured() {
        AddonModel addOnsBean = getESPAddOn();
        return addOnsBean != null && !testEmpty(addOnsBean.getInstanceId());
    }

    /**
     * True exactly when getLeadLineAddOn returns a model, that is, when the stored add-on has a
     * non-empty "customHeader" public property.
     */
    public boolean isLeadLineAddOnConfigured() {
        return getLeadLineAddOn() != null;
    }

    /**
     * A stored lead-line add-on counts only if its public properties hold a non-empty
     * "customHeader"; otherwise null is returned, as it is when nothing is stored.
     */
    public AddonModel getLeadLineAddOn() {
        AddonModel addOnsBean = preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_ADDONS_LEAD_LINE(), AddonModel.class);
        if (addOnsBean != null) {
            final HashMap<String, String> settings = addOnsBean.getPublicProperties();
            if (settings.containsKey("customHeader") && !testEmpty(settings.get("customHeader"))) {
                return addOnsBean;
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * These ids come from the remote-config ESP settings, not from stored preferences.
     */
    public int getAskAndExpertDefinitionId() {
        return RemoteConfigManager.getInstance().getEspSettings().getAskAnExpertDefinitionId();
    }

    public int getQuoteDefinitionId() {
        return RemoteConfigManager.getInstance().getEspSettings().getQuoteDefinitionId();
    }

    public int getQuoteProductFieldId() {
        return RemoteConfigManager.getInstance().getEspSettings().getQuoteProductFieldId();
    }

    /**
     * Initialises the ESP library singleton with the auth and API base URLs from resources, the
     * identity access token, the organization id, the remote-config domain and the group's idenedi
     * id. It then pushes the ESP access token, base URL, theme and launch flag, and saves
     * localized labels, language and, when resolvable, persona and organization ids into the
     * library's preferences. Any exception is swallowed, so the steps after a throwing one
     * silently do not run.
     */
    public void setupConfigESPLib(BaseActivity activity, boolean isAppLaunched) {
        try {
            String idAccessToken = ApiURLs.Companion.getIdenediAccessToken();
            String idenediAuthUrl = context.getString(R.string.url_base_idenedi_auth);
            String idenediApiUrl = context.getString(R.string.url_base_idenedi_api);
            String idenediId = GroupsManager.getInstance().getLormetraGroupObject() != null ? GroupsManager.getInstance().getLormetraGroupObject().getIdenedi() : null;
            String organizationId = getESPAddOn().getOrganizationId();
            // Falls back to 0 when no organization id is configured; "15" gives 15.
            int orgId = !testEmpty(organizationId) ? parseInt(organizationId) : 0;
            // The completion callback only logs the boolean it receives.
            ESP_LIB_ESPApplication.Companion.getInstance().initInstance(context, idenediApiUrl, idenediAuthUrl, idAccessToken, orgId, RemoteConfigManager.getInstance().getEspSettings().getDomain(), idenediId, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean aBoolean) {
                    Log.i("aBoolean", String.valueOf(aBoolean));
                    return null;
                }
            });
            ESP_LIB_ESPApplication.Companion.getInstance().setAccessToken(getAccessToken(), activity);
            ESP_LIB_ESPApplication.Companion.getInstance().setBaseUrl(RemoteConfigManager.getInstance().getEspSettings().getDomain(), activity);
            ESP_LIB_ESPApplication.Companion.getInstance().setApplicationTheme(activity.getCurrentThemeResId());
            // isAppLaunched drives both the library component flag and the swipe-card flag.
            ESP_LIB_ESPApplication.Companion.getInstance().setLibraryComponent(isAppLaunched);
            ESP_LIB_ESPApplication.Companion.getInstance().setShowSwipeCards(isAppLaunched);
            ESP_LIB_ESPApplication.Companion.getInstance().setrequestOnTabText("Request to Screen", context);
            ESP_LIB_SharedPreference espLibSharedPreference = new ESP_LIB_SharedPreference(activity);
            // Labels come from this app's string resources so the library shows the app's own
            // wording.
            ESP_LIB_Labels labelsModel = new ESP_LIB_Labels();
            labelsModel.setApplication(commonActions.getResourceString(R.string.esp_lib_text_application));
            labelsModel.setApplications(commonActions.getResourceString(R.string.esp_lib_text_applications));
            labelsModel.setApplicant(commonActions.getResourceString(R.string.esp_lib_text_applicant));
            labelsModel.setApplicants(commonActions.getResourceString(R.string.esp_lib_text_applicants));
            labelsModel.setDefinition(commonActions.getResourceString(R.string.esp_lib_text_definition));
            labelsModel.setDefinitions(commonActions.getResourceString(R.string.esp_lib_text_definitions));
            labelsModel.setSubmissionRequests(commonActions.getResourceString(R.string.esp_lib_text_submissionrequest));
            espLibSharedPreference.savelabels(labelsModel);
            espLibSharedPreference.savelanguage(LocaleManager.getLanguageFromAddon());
            // Uses the same configured organization id to find the persona.
            final String personaId = getPersonaIdFromConfiguredOrganizationId(organizationId);
            // Persona and organization ids are saved only when both are non-empty; a non-numeric
            // value throws inside parseInt and ends in the catch below.
            if (!testEmpty(personaId) && !testEmpty(organizationId)) {
                espLibSharedPreference.setOrgznizationPersonaIdForLibrary(parseInt(personaId));
                espLibSharedPreference.savePersonaId(parseInt(personaId));
                espLibSharedPreference.saveOrganizationId(parseInt(organizationId));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the map that openRequestFromByDefinitionId reads as defFilterMappedCustomValues, with
     * exactly the keys "key", "customFieldId" and "customFieldValue".
     */
    public HashMap<String, String> getCustomFieldMapObject(String key, String customFieldId, String customFieldValue) {
        HashMap<String, String> customFieldMap = new HashMap<>();
        customFieldMap.put("key", key);
        customFieldMap.put("customFieldId", customFieldId);
        customFieldMap.put("customFieldValue", customFieldValue);
        return customFieldMap;
    }

    public void openRequestFromByDefinitionId(BaseActivity activity, final int definitionId, final String link, HashMap<String, String> defFilterMappedCustomValues) {
        // Nothing happens unless the authorization email is confirmed.
        if (UserConfig.getInstance().isAuthorizationEmailConfirmed()) {
            // Without a token, one is fetched and on success the same call is repeated with the
            // same arguments, so the token check runs again.
            if (testEmpty(RequestsManager.getInstance().getAccessToken())) {
                activity.showProgress();
                fetchESPAccessToken((code, error, responseObject) -> {
                    activity.hideProgress();
                    if (error != null) {
                        activity.showError(error);
                    } else {
                        openRequestFromByDefinitionId(activity, definitionId, link, defFilterMappedCustomValues);
                    }
                });
            } else {
                // The categories arrive through this LiveData on success; the observer below
                // handles that path, while the getAllCategories callback only handles errors.
                MutableLiveData<AllDefinationsResponseBean> data = new MutableLiveData<>();
                activity.showProgress();
                // On error, a non-empty link is opened in place of the form; otherwise the error
                // is shown. On success the callback only hides progress.
                RequestsManager.getInstance().getAllCategories(data, (code, error, responseObject) -> {
                    activity.hideProgress();
                    if (error != null) {
                        if (!testEmpty(link)) {
                            activity.startActivity(IntentUtils.openLink(link));
                        } else {
                            activity.showError(error);
                        }
                    }
                });
                // Observer is bound to the activity's lifecycle and fires once getAllCategories
                // sets the value.
                data.observe(activity, new Observer<AllDefinationsResponseBean>() {
                    @Override
                    public void onChanged(AllDefinationsResponseBean allDefinationsBean) {
                        if (allDefinationsBean != null) {
                            if (allDefinationsBean.getAllDefinitionsBeans() != null && allDefinationsBean.getAllDefinitionsBeans().size() != 0) {
                                // The flag breaks out of both loops at the first definition whose
                                // id matches; defObj stays null when none matches.
                                boolean isDefinitionAssigned = false;
                                CategoryAndDefinationsDAO defObj = null;
                                for (AllDefinitionsBean category : allDefinationsBean.getAllDefinitionsBeans()) {
                                    for (CategoryAndDefinationsDAO definitions : category.getDefinitions()) {
                                        if (definitions.getId() == definitionId) {
                                            isDefinitionAssigned = true;
                                            defObj = definitions;
                                            break;
                                        }
                                    }
                                    if (isDefinitionAssigned) {
                                        break;
                                    }
                                }
                                if (defObj != null) {
                                    // The library is configured right before the form opens, so it
                                    // uses the current token and organization.
                                    setupConfigESPLib(activity, true);
                                    ESP_LIB_DefinationsDAO definationsDAO = new ESP_LIB_DefinationsDAO();
                                    definationsDAO.setId(definitionId);
                                    definationsDAO.setName(defObj.getName());
                                    definationsDAO.setDescription(defObj.getDescription());
                                    Bundle bundle = new Bundle();
                                    // With filter values, the library receives JSON shaped as
                                    // {"definitions":[{"id":definitionId,"searchableFields":[{"fieldPath":customFieldId,"key":key}]}],"searchableValues":[{"key":key,"value":customFieldValue}]}.
                                    // Example: key "dept", field "12", value "Sales" on definition
                                    // 5 gives definitions id 5 with fieldPath "12" and key "dept",
                                    // and one searchable value dept = Sales.
                                    if (defFilterMappedCustomValues != null) {
                                        List<Map<String, Object>> deffartmentdetails = new ArrayList<>();
                                        Map<String, Object> itemsDef = new HashMap<>();
                                        itemsDef.put("id", definitionId);
                                        Map<String, Object> searchableFields = new HashMap<>();
                                        searchableFields.put("fieldPath", defFilterMappedCustomValues.get("customFieldId"));
                                        searchableFields.put("key", defFilterMappedCustomValues.get("key"));
                                        List<Map<String, Object>> filterObj = new ArrayList<>();
                                        filterObj.add(searchableFields);
                                        itemsDef.put("searchableFields", filterObj);
                                        deffartmentdetails.add(itemsDef);
                                        List<Map<String, Object>> searchableValues = new ArrayList<>();
                                        Map<String, Object> items = new HashMap<>();
                                        items.put("key", defFilterMappedCustomValues.get("key"));
                                        items.put("value", defFilterMappedCustomValues.get("customFieldValue"));
                                        searchableValues.add(items);
                                        Gson gson = new Gson();
                                        // This local map shadows the outer LiveData named data
                                        // inside this block.
                                        Map<String, Object> data = new HashMap<>();
                                        data.put("definitions", deffartmentdetails);
                                        data.put("searchableValues", searchableValues);
                                        String json = gson.toJson(data);
                                        AppLogger.INSTANCE.d(TAG, json);
                                        ESP_LIB_ESPApplication.Companion.getInstance().setfilterDefinitions(json);
                                    }
                                    // The library reads the definition from its own bundle key,
                                    // and the "isAddApplication" extra is set to true.
                                    bundle.putSerializable(ESP_LIB_DefinationsDAO.BUNDLE_KEY, definationsDAO);
                                    Intent intent = new Intent(activity, ESP_LIB_Main_Detail.class);
                                    intent.putExtra("isAddApplication", true);
                                    intent.putExtras(bundle);
                                    activity.startActivity(intent);
                                } else if (!testEmpty(link)) {
                                    activity.startActivity(IntentUtils.openLink(link));
                                } else {
                                    activity.showError(new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_definition_not_found)));
                                }
                            } else if (!testEmpty(link)) {
                                activity.startActivity(IntentUtils.openLink(link));
                            } else {
                                activity.showError(new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_definition_not_found)));
                            }
                        } else if (!testEmpty(link)) {
                            activity.startActivity(IntentUtils.openLink(link));
                        } else {
                            activity.showError(new Error(ErrorType.DIALOG, commonActions.getResourceString(R.string.error_definition_not_found)));
                        }
                    }
                });
            }
        }
    }

    /**
     * definitionLink must be non-null. Links containing "pages/defapplications" go to the library
     * module; any other link opens the detail screen with the link as intent data.
     */
    public void openRequestFormByDefinitionLink(BaseActivity activity, String definitionLink) {
        setupConfigESPLib(activity, true);
        if (definitionLink.contains("pages/defapplications")) {
            ESP_LIB_ApplicationModule.Companion.getCurrentInstance().setDefApplicationsLink(definitionLink, activity);
        } else {
            Intent intent = new Intent(activity, ESP_LIB_Main_Detail.class);
            intent.setData(Uri.parse(definitionLink));
            activity.startActivity(intent);
        }
    }

    /**
     * Two steps: get an authorization code for the remote-config ESP client id, then exchange it
     * through getESPAccessTokenApi, which reports straight to callBack. A first-step error is
     * passed on with a null response, and a failed cast of the code response becomes a toast
     * error.
     */
    public void fetchESPAccessToken(INetworkResponseCompetitionCallBack callBack) {
        AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi(RemoteConfigManager.getInstance().getEspSettings().getClientId(), null, (code, error, responseObject) -> {
            if (error != null) {
                callBack.onCompetition(code, error, null);
            } else {
                try {
                    DefaultStringResponseBean authCodeResponse = (DefaultStringResponseBean) responseObject;
                    AuthenticationManager.getInstance().getESPAccessTokenApi(authCodeResponse.str, false, callBack);
                } catch (Exception e) {
                    Error error1 = new Error();
                    error1.setErrorType(ErrorType.TOAST);
                    error1.setErrorMessage(e.getMessage());
                    callBack.onCompetition(code, error1, null);
                }
            }
        });
    }

    /**
     * On success the definition's id is copied into responseString so callers can read it as a
     * string; callBack may be null.
     */
    public void getDefinitionIdByLinkKeyApi(String definitionKey, INetworkResponseCompetitionCallBack callBack) {
        GetESPDefinitionByKeyNetworkRequest espAllDefinitionByLinkKeyRequest = new GetESPDefinitionByKeyNetworkRequest(239, definitionKey);
        NetworkManager.getInstance().execute(espAllDefinitionByLinkKeyRequest, (code, error, responseObject) -> {
            // replyError stays null when both error and response are null, so the callback then
            // gets no error and no response.
            Error replyError = null;
            if (error != null) {
                replyError = new Error();
                replyError.setErrorType(ErrorType.DIALOG);
                replyError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                // The raw error goes to Crashlytics while the user only sees the generic
                // server-failure message.
                FirebaseCrashlytics.getInstance().recordException(error);
            } else if (responseObject != null) {
                try {
                    AllDefinitionsBean responseBean = (AllDefinitionsBean) responseObject;
                    responseBean.responseString = String.valueOf(responseBean.getId());
                } catch (Exception e) {
                    replyError = new Error();
                    replyError.setErrorType(ErrorType.TOAST);
                    replyError.setErrorMessage(e.getMessage());
                }
            }
            if (callBack != null) {
                callBack.onCompetition(code, replyError, responseObject);
            }
        });
    }

    /**
     * The response is delivered through data.setValue; unlike the sibling methods, callBack is
     * invoked without a null check, so it must not be null.
     */
    public void getAllCategories(MutableLiveData<AllDefinationsResponseBean> data, INetworkResponseCompetitionCallBack callBack) {
        GetESPAllCategoriesNetworkRequest networkRequest = new GetESPAllCategoriesNetworkRequest(158);
        NetworkManager.getInstance().execute(networkRequest, (code, error, responseObject) -> {
            Error replyError = null;
            if (error != null) {
                replyError = new Error();
                replyError.setErrorType(ErrorType.DIALOG);
                replyError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else if (responseObject != null) {
                try {
                    AllDefinationsResponseBean responseBean = (AllDefinationsResponseBean) responseObject;
                    data.setValue(responseBean);
                } catch (Exception e) {
                    replyError = new Error();
                    replyError.setErrorType(ErrorType.TOAST);
                    replyError.setErrorMessage(e.getMessage());
                }
            }
            // Runs after setValue, which dispatches synchronously to active observers, so the
            // observer has the value before this callback hides progress.
            callBack.onCompetition(code, replyError, responseObject);
        });
    }

    /**
     * isAddApp and id go into the request, and apiKey and accessToken override the request's API
     * URL and token. Errors are mapped the same way as in getAllCategories.
     */
    public void getApplicationOrDefinitionsDetailsApi(boolean isAddApp, int id, String apiKey, String accessToken, MutableLiveData<DynamicResponseDAO> data, INetworkResponseCompetitionCallBack callBack) {
        GetESPApplicationDetailsNetworkRequest detailsApiNetworkRequest = new GetESPApplicationDetailsNetworkRequest(160, String.valueOf(id), isAddApp);
        detailsApiNetworkRequest.setApiUrl(apiKey);
        detailsApiNetworkRequest.setAccessToken(accessToken);
        NetworkManager.getInstance().execute(detailsApiNetworkRequest, (code, error, responseObject) -> {
            Error replyError = null;
            if (error != null) {
                replyError = new Error();
                replyError.setErrorType(ErrorType.DIALOG);
                replyError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_server));
                FirebaseCrashlytics.getInstance().recordException(error);
            } else if (responseObject != null) {
                try {
                    DynamicResponseDAO detailsApiResponseList = (DynamicResponseDAO) responseObject;
                    data.setValue(detailsApiResponseList);
                } catch (Exception e) {
                    replyError = new Error();
                    replyError.setErrorType(ErrorType.TOAST);
                    replyError.setErrorMessage(e.getMessage());
                }
            }
            if (callBack != null) {
                callBack.onCompetition(code, replyError, responseObject);
            }
        });
    }
}
