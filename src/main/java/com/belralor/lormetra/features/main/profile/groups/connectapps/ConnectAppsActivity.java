/*
 * Shows a group's add-ons ("connected apps") in a pull-to-refresh list and routes each tap to the
 * right connect, edit or disconnect flow. onCreate reads the intent flags and the current group,
 * builds the views, then fetches the group's add-ons through AddonsManager into a LiveData whose
 * observer fills AddonsRecyclerAdapter. Taps on the list lead to an options sheet, the add/edit
 * screen, a default-connection flow (ESP runs a chain of grant, organization lookup, token and
 * create calls), or a Microsoft sign-in round trip. That round trip keeps its state in fields and
 * finishes in onActivityResult. Child screens report back through onActivityResult, which reloads
 * the list.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.accounts.AccountProviderResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.accounts.LinkedAccountData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings;
import com.belralor.lormetra.core.managers.AccountManager;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.AuthenticationManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.RequestsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.apis.ApiURLs;
import com.belralor.lormetra.features.apis.StemAPIs;
import com.belralor.lormetra.features.main.menucustomization.tworecyclers.TabCustomizationActivityWithDivider;
import com.belralor.lormetra.features.main.powerbi.ShowManageDashboardsActivity;
import com.belralor.lormetra.features.main.profile.groups.connectapps.esp.SelectOwnershipProcessActivity;
import com.belralor.lormetra.features.main.profile.groups.connectapps.higher.ManageHigherTeamsActivity;
import com.belralor.lormetra.features.others.DialogFragmentWithStackedOptionButtons;
import com.belralor.lormetra.features.others.microsoftLogin.MicrosoftAuth2WebActivity;
import com.belralor.lormetra.features.singlecontroller.StemCompRoot;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs in one of two modes chosen by an intent extra: the normal mode lists the group's configured
 * add-ons plus a Core Services entry, and the connect mode lists add-on types the group has not
 * configured yet. A third extra marks the group-creation flow and changes navigation.
 */
public class ConnectAppsActivity extends BaseActivity {

    /**
     * Set to this activity in initViews; the alert calls inside network callbacks pass it as their
     * context.
     */
    Context context;
    /**
     * Built in initViews against the default base URL and used by grantESPRequest;
     * setESPDefaultConnection builds its own service for the ESP base URL instead.
     */
    StemAPIs apiService;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.rvConnectAppsList)
    RecyclerView recyclerView;

    @BindView(R.id.btnNext)
    Button btnNext;

    @BindView(R.id.btnConnectApps)
    Button btnConnectApps;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.llNextBtnCont)
    LinearLayout llNextBtnCont;
    @BindView(R.id.flConnectApps)
    FrameLayout flConnectApps;

    /**
     * Created in setupAdapter, which runs after initViews, so code that may run earlier checks it
     * for null.
     */
    private AddonsRecyclerAdapter adapter;
    /**
     * Both flags come from intent extras, default to false, and are read before initViews, which
     * branches on them. isCameToConnectApps selects the list of unconfigured types and hides the
     * connect-apps button frame. isCameFromGroupCreationProcess shows the Next button, hides back
     * and leaves Simple Strata out of the list.
     */
    private boolean isCameToConnectApps, isCameFromGroupCreationProcess;
    /**
     * The group comes from GroupsManager, and every group-scoped API call here uses the groupId
     * read from it.
     */
    private Member groupData;
    private String groupId;
    /**
     * Reset to "" each time a sign-in intent is built, and set only from a linked-account lookup.
     * It is then handed to the Power BI dashboard flow and screen.
     */
    private String currentPowerBiConfiguredEmail;
    /**
     * currentMsTypeAddOn and currentMsScope carry state across the Microsoft sign-in round trip.
     * Both must be set before fetchMsCodeByClientId runs, and both are read again when the code
     * returns with request REQ_MS_SDK_AUTH_REQUEST_CODE.
     */
    private AddonModel parentGroupTechnadoptAddonModel, currentMsTypeAddOn;
    private String currentMsScope;
    
    /**
     * Reads the extras and the group first because initViews depends on both; initObjects comes
     * last because its fetch feeds the adapter that setupAdapter creates. groupData is
     * dereferenced at once, so a group must already be held by GroupsManager.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);

        isCameFromGroupCreationProcess = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_CREATE_GROUP_PROCESS, false);
        isCameToConnectApps = getIntent().getBooleanExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_CONNECT_APPS, false);
        groupData = GroupsManager.getInstance().getLormetraGroupObject();
        groupId = groupData.Idenedi;

        initViews();
        initObjects();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_connect_apps;
    }

    /**
     * Chooses the title (connected apps by default, connect apps in connect mode), sets the back
     * button and the loading message, and wires the Next and connect-apps buttons.
     */
    private void initViews() {
        ibToolbarRight.setVisibility(View.INVISIBLE);
        context = this;
        String title = ca.getResourceString(R.string.title_group_connected_apps);
        // The false argument picks which base URL variant this service uses; the access token is
        // attached when the service is built.
        apiService = new StemCompRoot().getService(this, ApiURLs.Companion.getBaseUrl(false), ApiURLs.Companion.getIdenediAccessToken());

        if (isCameToConnectApps) {
            title = ca.getResourceString(R.string.title_group_connect_apps);
            flConnectApps.setVisibility(View.GONE);
        }
        tvToolbarTitle.setText(title);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());
        // The loading banner is formatted with the chosen title, so it names whichever mode is
        // showing.
        tvEmptyMsg.setText(String.format(ca.getResourceString(R.string.banner_desc_group_are_loading), title));

        // During group creation the only way forward is Next, which opens tab customization with
        // both creation flags. The adapter is still null here, so toggleNextButtonEnable leaves
        // Next disabled until the first fetch completes.
        if (isCameFromGroupCreationProcess) {
            ibToolbarBack.setVisibility(View.INVISIBLE);
            llNextBtnCont.setVisibility(View.VISIBLE);
            toggleNextButtonEnable(isNetworkConnected);

            btnNext.setOnClickListener(view -> {
                Intent intent = new Intent(this, TabCustomizationActivityWithDivider.class);
                intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_CUSTOMIZE_GROUP_TAB_ORDER, true);
                intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_CREATE_GROUP_PROCESS, true);
                startActivity(intent);
            });
        }

        // Opens a second instance of this screen in connect mode for a result. When it returns
        // RESULT_OK, the REQ_CONNECT_APPS_ACTIVITY branch of onActivityResult fetches this list
        // again.
        btnConnectApps.setOnClickListener(view -> {
            Intent intent = new Intent(ConnectAppsActivity.this, ConnectAppsActivity.class);
            intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_CONNECT_APPS, true);
            startActivityForResult(intent, IdenediEnums.REQ_CONNECT_APPS_ACTIVITY);
        });
    }
    /**
     * The order matters: the adapter must exist before callGetAddonsApiByGroup, because the fetch
     * observer calls adapter.setRefreshList.
     */
    private void initObjects() {
        setupRefreshLayout();
        setupAdapter();
        callGetAddonsApiByGroup();
    }
    /**
     * Builds the connect-mode list: for each known type that AddonsManager reports as unconfigured
     * in the fetched list, it adds a blank AddonModel carrying only that type, in this fixed
     * order. Example: if ESP and Power BI are configured, the list starts Higher, Simple Strata,
     * custom meeting scheduler, Intajy, and continues from there.
     */
    private void setupConnectAppsList(ArrayList<AddonModel> list) {
        ArrayList<AddonModel> newList = new ArrayList<>();
        if (!AddonsManager.getInstance().isAddOnConfigured(IdenediEnums.ADD_ON_TYPE_ESP, list)) {
            AddonModel addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_ESP);
            newList.add(addonModel);
        }

        if (!AddonsManager.getInstance().isAddOnConfigured(IdenediEnums.ADD_ON_TYPE_HIGHER, list)) {
            AddonModel addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_HIGHER);
            newList.add(addonModel);
        }

        if (!AddonsManager.getInstance().isAddOnConfigured(IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA, list)) {
            // Simple Strata is left out during group creation even when it is not configured.
            if (!isCameFromGroupCreationProcess) {
                AddonModel addonModel = new AddonModel();
                addonModel.setType(IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA);
                newList.add(addonModel);
            }

        }
        if (!AddonsManager.getInstance().isAddOnConfigured(IdenediEnums.ADD_ON_TYPE_CUSTOM_MEETING_SCHEDULER, list)) {
            AddonModel addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_CUSTOM_MEETING_SCHEDULER);
            newList.add(addonModel);
        }
        if (!AddonsManager.getInstance().isAddOnConfigured(IdenediEnums.ADD_ON_TYPE_POWER_BI, list)) {
            AddonModel addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_POWER_BI);
            newList.add(addonModel);
        }
        if (!AddonsManager.getInstance().isAddOnConfigured(IdenediEnums.ADD_ON_TYPE_INTAJY, list)) {
            AddonModel addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_INTAJY);
            newList.add(addonModel);
        }
        if (!AddonsManager.getInstance().isAddOnConfigured(IdenediEnums.ADD_ON_TYPE_TILDA, list)) {
            AddonModel addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_TILDA);
            newList.add(addonModel);
        }

        if (!AddonsManager.getInstance().isAddOnConfigured(IdenediEnums.ADD_ON_TYPE_ENG_PRO, list)) {
            AddonModel addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_ENG_PRO);
            newList.add(addonModel);
        }

        if (!AddonsManager.getInstance().isAddOnConfigured(IdenediEnums.ADD_ON_TYPE_OPPORTUNITY_PRO, list)) {
            AddonModel addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_OPPORTUNITY_PRO);
            newList.add(addonModel);
        }

        if (!AddonsManager.getInstance().isAddOnConfigured(IdenediEnums.ADD_ON_TYPE_GOOGLE_ANALYTICS, list)) {
            AddonModel addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_GOOGLE_ANALYTICS);
            newList.add(addonModel);
        }
        if (!AddonsManager.getInstance().isAddOnConfigured(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE, list)) {
            AddonModel addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE);
            newList.add(addonModel);
        }
        if (!AddonsManager.getInstance().isAddOnConfigured(IdenediEnums.ADD_ON_TYPE_LEAD_LINE, list)) {
            AddonModel addonModel = new AddonModel();
            addonModel.setType(IdenediEnums.ADD_ON_TYPE_LEAD_LINE);
            newList.add(addonModel);
        }
        // Technadopt and the chat bot are appended on every call, whether configured or not, and
        // each is tagged with its own entity type string.
        AddonModel addonModel = new AddonModel();
        addonModel.setType(IdenediEnums.ADD_ON_TYPE_TECHNADOPT);
        addonModel.setEntityType("AddTechnadopt");
        newList.add(addonModel);

        AddonModel chatBotAddonModel = new AddonModel();
        chatBotAddonModel.setType(IdenediEnums.ADD_ON_TYPE_CHAT_BOT);
        chatBotAddonModel.setEntityType("AddBot");
        newList.add(chatBotAddonModel);

        // This replaces the adapter contents with the built list. Because the last two entries are
        // always added, the list has at least two items.
        adapter.setRefreshList(newList);
    }
    
    /**
     * Only delegates to callGetAllAddonsApi; callers use either name for the same reload.
     */
    private void callGetAddonsApiByGroup() {
        callGetAllAddonsApi();
    }

    /**
     * The spinner is cleared by callGetAllAddonsApi's callback. Without a connection no fetch
     * starts, so the listener turns the spinner off itself; otherwise it would keep spinning.
     */
    private void setupRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(ca.getResourceColorByAttr(R.attr.colorPrimary));
        mSwipeRefreshLayout.setRefreshing(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (isNetworkConnected) {
                callGetAddonsApiByGroup();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
    /**
     * Sets up the list, its empty state and the tap routing that decides which connect or edit
     * flow each add-on gets.
     */
    private void setupAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new AddonsRecyclerAdapter();
        adapter.setIsCameToConnectApps(isCameToConnectApps);

        // On every full data change the observer first hides the empty view, then shows it again
        // with the empty-state image and a no-data message only when the adapter holds zero items.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                if (adapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state));
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_no_data_found));
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });

        // An add-on counts as configured only when its configuration map is non-null and
        // non-empty; it then gets the options sheet. The isEdit argument is false for Virtual
        // Office, Lead Line, Simple Strata, ESP, Tilda and Technadopt, so those types get no
        // "login with another account" entry. Unconfigured Microsoft-backed types start sign-in;
        // other types go to the connect dialog in connect mode or straight to the add/edit screen.
        adapter.setAdapterListener((position, msAddOn) -> {
            HashMap<String, String> msPublicPropertiesExists = msAddOn.getConfiguration();
            if (msPublicPropertiesExists != null && (msAddOn.getConfiguration().size() > 0)) {
                showOptionsSheet(msAddOn, (!msAddOn.getType().equals(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE) && !msAddOn.getType().equals(IdenediEnums.ADD_ON_TYPE_LEAD_LINE) && !msAddOn.getType().equals(IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA) && !msAddOn.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP) && !msAddOn.getType().equals(IdenediEnums.ADD_ON_TYPE_TILDA)) && !msAddOn.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT));
            } else {
                if (msAddOn.getType().equals(IdenediEnums.ADD_ON_TYPE_CUSTOM_MEETING_SCHEDULER) || msAddOn.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)) {
                    // Must be set before startProcessToAddMsTypeAddOn, which reads its type to
                    // pick the scope, and before the sign-in result returns.
                    this.currentMsTypeAddOn = msAddOn;
                    startProcessToAddMsTypeAddOn();
                } else {
                    if (isCameToConnectApps) {
                        handleActionForConnectNewApp(msAddOn);
                    } else {
                        openAddEditAddOnScreen(msAddOn, false);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Technadopt, Simple Strata and ESP get a two-choice dialog (default or manual connection)
     * titled with the type name. Every other type opens the add/edit screen directly.
     */
    private void handleActionForConnectNewApp(AddonModel addonModel) {
        if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT) ||
                addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_SIMPLE_STRATA) ||
                addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP)
        ) {

            String title = String.format(ca.getResourceString(R.string.dialog_title_connect_new_app), addonModel.getType());
            String message = ca.getResourceString(R.string.dialog_message_connect_new_app);

            String positiveBtnText = ca.getResourceString(R.string.dialog_btn_positive_default_connection);
            String negativeBtnText = ca.getResourceString(R.string.dialog_btn_negative_manual_connection);

            DialogFragmentWithStackedOptionButtons dialog = DialogFragmentWithStackedOptionButtons.newInstance(this, title, message, positiveBtnText, negativeBtnText);

            dialog.setDialogButtonsListener(new DialogFragmentWithStackedOptionButtons.DialogButtonsListener() {
                @Override
                public void onPositiveClicked() {
                    //Default action.
                    if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP)) {
                        // ESP's default connection first grants the request, then looks up the
                        // organization and token, and ends in defaultConnectionProcess. The other
                        // two types call defaultConnectionProcess directly.
                        grantESPRequest(addonModel);
                    } else {
                        if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE)){
                            openAddEditAddOnScreen(addonModel,false);
                        } else {
                            defaultConnectionProcess(addonModel);
                        }
                    }
                }

                @Override
                public void onNegativeClicked() {
                    //Manual connection.
                    openAddEditAddOnScreen(addonModel, true);
                }
            });

            dialog.show(getSupportFragmentManager(), "");
        } else {
            openAddEditAddOnScreen(addonModel, false);
        }
    }

    /**
     * Asks AddonsManager to create the add-on for this group. On success it stores the returned
     * response string as the instance id and sets RESULT_OK, so the screen that launched connect
     * mode reloads. It then shows the congratulations dialog and removes the connected item from
     * the list, except Technadopt, which stays listed. Finally it reports the config change and
     * hides progress when that call answers. On failure it hides progress and shows the error.
     */
    private void defaultConnectionProcess(AddonModel addonModel) {
        // For ESP , Simple Strata and TechNadopt
        AddonsManager.getInstance().startProcessToCreateAddOnByDefaultConnection(this, addonModel.getType(), groupData, (index, exception, responseBean) -> {
            if (exception != null) {
                hideProgress();
                showError(exception);
            } else {
                addonModel.setInstanceId(responseBean.responseString);
                setResult(RESULT_OK);
                showCongratulationsDialog(addonModel);

                if (adapter != null && !addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) {
                    adapter.deleteObject(addonModel);
                }
                AddonsManager.getInstance().appConfigHasChanged((index1, exception1, responseBean1) -> hideProgress());
            }
        });
    }

    /**
     * This fetches an authorization code with the ESP client id, exchanges it for an access token,
     * configures the ESP library, and then copies the token into the remote app settings and the
     * application before creating the add-on. The token steps happen only when RequestsManager
     * holds no access token; otherwise the add-on is created directly.
     */
    private void checkForAccessToken(AddonModel addonModel) {
        if (CommonObjects.testEmpty(RequestsManager.getInstance().getAccessToken())) {
            ca.showProgress(this);

            AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi(RemoteConfigManager.getInstance().getEspSettings().getClientId(), null, (index, exception, responseBean) -> {

                if (exception != null) {
                    ca.hideProgress();
                    ca.showAlertMessage(ca.getResourceString(R.string.error), ca.getResourceString(R.string.error_message_failure_server), context);
                } else {
                    try {
                        // If the response is not a DefaultStringResponseBean, the cast throws and
                        // the outer catch shows the generic server error.
                        DefaultStringResponseBean stringResponseBean = (DefaultStringResponseBean) responseBean;
                        // The returned string is the authorization code that is exchanged for the
                        // ESP access token.
                        AuthenticationManager.getInstance().getESPAccessTokenApi(stringResponseBean.str, false, (index2, exception2, responseBean2) -> {
                            ca.hideProgress();
                            if (exception2 != null) {
                                ca.hideProgress();
                                ca.showAlertMessage(ca.getResourceString(R.string.error), ca.getResourceString(R.string.error_message_failure_server), context);
                            } else {
                                try {
                                    // Runs after the exchange, and the token copies below are read
                                    // from RequestsManager afterwards. The remote settings and the
                                    // application receive the same value before the add-on is
                                    // created.
                                    RequestsManager.getInstance().setupConfigESPLib(ConnectAppsActivity.this, true);
                                    // The settings object is read, changed and then passed back to
                                    // setRemoteAppSettings, so the new token goes through the
                                    // manager's setter.
                                    RemoteAppSettings remoteAppSettingsTemp = RemoteConfigManager.getInstance().getRemoteAppSettings();
                                    remoteAppSettingsTemp.getEspSettings().setEspAccessToken(RequestsManager.getInstance().getAccessToken());
                                    RemoteConfigManager.getInstance().setRemoteAppSettings(remoteAppSettingsTemp);
                                    AndroidApplication.Companion.setEspAddonToken(RequestsManager.getInstance().getAccessToken());

                                    defaultConnectionProcess(addonModel);
                                } catch (Exception e2) {
                                    ca.hideProgress();
                                    e2.printStackTrace();
                                    ca.showAlertMessage(ca.getResourceString(R.string.error), ca.getResourceString(R.string.error_message_failure_server), context);
                                }
                            }
                        });
                    } catch (Exception e2) {
                        ca.hideProgress();
                        ca.showAlertMessage(ca.getResourceString(R.string.error), ca.getResourceString(R.string.error_message_failure_server), context);
                    }
                }
            });
        } else {
            ca.hideProgress();
            defaultConnectionProcess(addonModel);
        }
    }

    /**
     * First step of the ESP default connection for this group. Progress started here stays visible
     * through the later steps. A non-success status or a transport failure ends the chain with the
     * generic server error.
     */
    private void grantESPRequest(AddonModel addonModel){
        ca.showProgress(this);
        apiService.grantESPRequest(groupId).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    setESPDefaultConnection(addonModel);
                } else {
                    ca.hideProgress();
                    ca.showAlertMessage(ca.getResourceString(R.string.error), ca.getResourceString(R.string.error_message_failure_server), context);
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                ca.hideProgress();
                ca.showAlertMessage(ca.getResourceString(R.string.error), ca.getResourceString(R.string.error_message_failure_server), context);
            }
        });
    }
    /**
     * Uses a separate service built for the ESP base URL. A success with an empty body is handled
     * like an error. The body is deserialized as a plain Object, so a JSON number arrives as a
     * Double; it is cut to an int and stored as a string, so 1234.0 becomes "1234". The
     * organization id is saved in the remote settings before checkForAccessToken continues.
     */
    private void setESPDefaultConnection(AddonModel addonModel) {
        StemAPIs apiESPService = new StemCompRoot().getService(this, ApiURLs.Companion.getESPBaseUrl(), ApiURLs.Companion.getIdenediAccessToken());
        apiESPService.setESPDefaultConnection(groupId).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful() && response.body() != null) {
                    RemoteAppSettings remoteAppSettingsTemp = RemoteConfigManager.getInstance().getRemoteAppSettings();
                    remoteAppSettingsTemp.getEspSettings().setOrganizationId(String.valueOf(((Double) response.body()).intValue()));
                    RemoteConfigManager.getInstance().setRemoteAppSettings(remoteAppSettingsTemp);
                    checkForAccessToken(addonModel);
                } else {
                    ca.hideProgress();
                    ca.showAlertMessage(ca.getResourceString(R.string.error), ca.getResourceString(R.string.error_message_failure_server), context);
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                ca.hideProgress();
                ca.showAlertMessage(ca.getResourceString(R.string.error), ca.getResourceString(R.string.error_message_failure_server), context);
            }
        });
    }

    /**
     * Passes the add-on as an extra. For a Higher add-on it also passes only the Higher entries
     * filtered from the adapter's current list.
     */
    private void openAddEditAddOnScreen(AddonModel addonModel, boolean shouldOpenDialog) {

        Intent intent = new Intent(getApplicationContext(), AddEditAddOnsActivity.class);
        intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, addonModel);

        if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_HIGHER)) {
            intent.putExtra(IdenediEnums.KEY_EXTRA_HIGHER_ADDONS_LIST, AddonsManager.getInstance().getHigherAddonsOnly(adapter.getArrayList()));
        }

        // ADD_EDIT_ADD_ONS_REQUEST_CODE must match the branch in onActivityResult that reloads the
        // list and may show the congratulations dialog.
        startActivityForResult(intent, IdenediEnums.ADD_EDIT_ADD_ONS_REQUEST_CODE);
    }

    /**
     * Builds the sheet in a fixed order: optional re-login, dashboards for Power BI, teams for
     * Higher, and disconnect last as a negative button. Each tag must match a case in the switch
     * below. Example: a configured Higher add-on with isEdit true shows re-login, manage teams and
     * disconnect.
     */
    private void showOptionsSheet(AddonModel addonModel, boolean isEdit) {
        ArrayList<AppManager.DynamicBottomSheetMenuItem> optionsList = new ArrayList<>();

        if (isEdit) {
            optionsList.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.bottom_sheet_btn_login_with_another_account), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "edit"));
        }
        if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)) {
            optionsList.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.bottom_sheet_btn_manage_dashboard), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "selectDashboard"));
        }

        if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_HIGHER)) {
            optionsList.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.bottom_sheet_btn_manage_teams), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL, "manageHigherTeams"));
        }
        optionsList.add(new AppManager.DynamicBottomSheetMenuItem(ca.getResourceString(R.string.bottom_sheet_btn_disconnect_source), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE, "remove"));

        AppManager.getInstance().showDynamicBottomSheetOptionMenu(this, optionsList, menuItem -> {
            switch (menuItem.getTag()) {
                // The teams screen reports back with REQ_MANAGE_HIGHER_TEAMS_ACTIVITY, and
                // RESULT_OK there reloads the list.
                case "manageHigherTeams":

                    Intent intent = new Intent(getApplicationContext(), ManageHigherTeamsActivity.class);
                    intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, addonModel);
                    startActivityForResult(intent, IdenediEnums.REQ_MANAGE_HIGHER_TEAMS_ACTIVITY);
                    break;
                // The linked-account lookup reads the access token from currentMsTypeAddOn, so the
                // field is set first.
                case "selectDashboard":
                    currentMsTypeAddOn = addonModel;
                    startProcessToFetchPowerBiEmailAndOpenManageDashboardScreen();
                    break;
                case "remove":
                    callDeleteAddonApi(addonModel);
                    break;
                // Re-login for Microsoft-backed types repeats the sign-in round trip; other types
                // reopen the add/edit screen.
                case "edit":
                    if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_CUSTOM_MEETING_SCHEDULER) || addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)) {
                        currentMsTypeAddOn = addonModel;
                        startProcessToAddMsTypeAddOn();
                    } else {
                        openAddEditAddOnScreen(addonModel, false);
                    }
                    break;
                case "setOwnershipProcess":
                    String espAccessToken = RequestsManager.getInstance().getAccessToken();
                    if (CommonObjects.testEmpty(espAccessToken)) {
                        espAccessToken = RemoteConfigManager.getInstance().getEspSettings().getEspAccessToken();
                        if (RequestsManager.getInstance().getTokenBean() != null && RequestsManager.getInstance().getTokenBean().getToken() != null) {
                            RequestsManager.getInstance().getTokenBean().getToken().setAccessToken(espAccessToken);
                        }
                    }
                    if (!CommonObjects.testEmpty(espAccessToken)) {
                        Intent selectOwnershipActivityIntent = new Intent(getApplicationContext(), SelectOwnershipProcessActivity.class);
                        selectOwnershipActivityIntent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, RequestsManager.getInstance().getESPAddOn());
                        startActivityForResult(selectOwnershipActivityIntent, IdenediEnums.REQ_SELECT_OWNERSHIP_PROCESS_ACTIVITY);
                    } else {
                        Intent espAddEditAddOnActivityIntent = new Intent(getApplicationContext(), AddEditAddOnsActivity.class);
                        espAddEditAddOnActivityIntent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, RequestsManager.getInstance().getESPAddOn());
                        espAddEditAddOnActivityIntent.putExtra(IdenediEnums.KEY_IS_CAME_FOR_ESP_LOGIN, true);
                        startActivityForResult(espAddEditAddOnActivityIntent, IdenediEnums.REQ_ADD_EDIT_ADD_ONS_ACTIVITY_FOR_ESP_LOGIN);
                    }
                    break;
            }
        });
    }

    /**
     * Deletes a second add-on by the given instance id, then updates the list for the add-on that
     * was already deleted. It removes that add-on from the adapter, reports the config change and
     * refreshes the adapter once that call answers. Errors hide progress and show the exception.
     */
    private void callDeleteTabAddonApi(String instanceId, AddonModel addonModel) {
        showProgress();
        AddonsManager.getInstance().deleteAddOns(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, instanceId, (index, exception, responseBean) -> {
            if (exception != null) {
                hideProgress();
                showError(exception);
            } else {
                adapter.deleteObject(addonModel);
                AddonsManager.getInstance().appConfigHasChanged((index1, exception1, responseBean1) -> {
                    hideProgress();
                    if (adapter != null) {
                        adapter.refreshData();
                    }
                });
            }
        });
    }

    /**
     * The custom meeting scheduler gets one fixed scope string; every other type gets the second.
     * Both are already percent-encoded and are used as-is, in the sign-in intent and again in
     * callPostPutLinkedAccountApi. Passing false means this path never runs the Power BI email
     * lookup before sign-in.
     */
    private void startProcessToAddMsTypeAddOn() {
        if (currentMsTypeAddOn.getType().equals(IdenediEnums.ADD_ON_TYPE_CUSTOM_MEETING_SCHEDULER)) {
            currentMsScope = "offline_access%20Calendars.Read%20openid%20email%20Calendars.ReadWrite";
        } else {
            currentMsScope = "https%3A%2F%2Fanalysis.windows.net%2Fpowerbi%2Fapi%2FGroup.Read.All%20https%3A%2F%2Fanalysis.windows.net%2Fpowerbi%2Fapi%2FReport.Read.All%20https%3A%2F%2Fanalysis.windows.net%2Fpowerbi%2Fapi%2FDataset.Read.All%20https%3A%2F%2Fanalysis.windows.net%2Fpowerbi%2Fapi%2FDashboard.Read.All%20offline_access%20openid%20email";
        }
        fetchMsCodeByClientId(false);
    }

    /**
     * Always resets to disabled and gray first, then turns enabled and green only when asked and
     * the adapter exists. Example: the call in initViews runs before setupAdapter, so Next starts
     * disabled; the call after each fetch can then enable it. Alpha is raised to 1 on enable and
     * never lowered here.
     */
    private void toggleNextButtonEnable(boolean shouldEnable) {
        btnNext.setEnabled(false);
        btnNext.setBackgroundResource(R.drawable.button_primary_gray_background);
        if (shouldEnable && adapter != null) {
            btnNext.setAlpha(1f);
            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(R.drawable.button_primary_green_gradient_background);
        }
    }

    /**
     * During group creation back presses are swallowed, so Next is the only way on; otherwise
     * default back handling runs.
     */
    @Override
    public void onBackPressedSupport() {
        if (isCameFromGroupCreationProcess) {
            //Nothing to do for now...
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Fetches the Microsoft account provider into a new LiveData. The callback hides progress and
     * shows any error, and the observer opens the sign-in web screen with the client id, redirect
     * URI, current scope and the add-on type as title. A null provider opens nothing.
     */
    private void fetchMsCodeByClientId(boolean startProcessToFetchPowerBIEmail) {
        showProgress();
        MutableLiveData<AccountProviderResponseBean> accountProviderLiveData = new MutableLiveData<>();
        AccountManager.getInstance().getAccountProvider("microsoft", accountProviderLiveData, (index, exception, responseBean) -> {
            hideProgress();
            if (exception != null) {
                showError(exception);
            }
        });

        accountProviderLiveData.observe(this, accountProviderResponseBean -> {
            if (accountProviderResponseBean != null) {
                //openWebView
                Intent intent = new Intent(getApplicationContext(), MicrosoftAuth2WebActivity.class);
                intent.putExtra("clientId", accountProviderResponseBean.getClientId());
                intent.putExtra("redirectUri", AccountManager.MS_REDIRECT_URI);
                intent.putExtra("scopes", currentMsScope);
                intent.putExtra(IdenediEnums.KEY_EXTRA_SCREEN_TITLE, currentMsTypeAddOn.getType());

                // Cleared so an email from an earlier Power BI lookup cannot reach
                // callPostPutLinkedAccountApi; only the email branch below sets it again.
                currentPowerBiConfiguredEmail = "";

                // The email lookup runs first only for Power BI when the caller asks for it.
                // Otherwise sign-in starts at once.
                if (currentMsTypeAddOn.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI) && startProcessToFetchPowerBIEmail) {
                    startProcessToFetchPowerBiEmailAndOpenMsAuthScreen(intent);
                } else {
                    // REQ_MS_SDK_AUTH_REQUEST_CODE must match onActivityResult, which reads the
                    // "code" extra from the result.
                    startActivityForResult(intent, IdenediEnums.REQ_MS_SDK_AUTH_REQUEST_CODE);
                }
            }
        });
    }

    /**
     * Looks up the linked account by group id and the add-on's access token. When the account's
     * token is non-empty, it keeps the email and only then starts sign-in; an empty token starts
     * nothing.
     */
    private void startProcessToFetchPowerBiEmailAndOpenMsAuthScreen(Intent msAuthActivityIntent) {
        showProgress();
        MutableLiveData<LinkedAccountData> linkedAccountLiveData = new MutableLiveData<>();
        AccountManager.getInstance().getLinkedAccountByInstanceId(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, currentMsTypeAddOn.getAccessToken(), linkedAccountLiveData, (index, exception, responseBean) -> {
            if (exception != null) {
                hideProgress();
                showError(exception);
            }
        });
        linkedAccountLiveData.observe(this, linkedAccountData -> {
            if (linkedAccountData != null) {
                String linkedAccountAccessToken = linkedAccountData.getAccessToken();
                // The log records only whether a token arrived, as a boolean, never the token
                // itself.
                AppLogger.INSTANCE.d("startProcessToSelectPowerBIBoards", "linkedAccountAccessToken received=> " + !CommonObjects.testEmpty(linkedAccountAccessToken));

                if (!CommonObjects.testEmpty(linkedAccountAccessToken)) {
                    currentPowerBiConfiguredEmail = linkedAccountData.getEmail();
                    startActivityForResult(msAuthActivityIntent, IdenediEnums.REQ_MS_SDK_AUTH_REQUEST_CODE);
                }
            }
        });
    }

    /**
     * Same lookup as above, but a non-empty linked token opens the dashboard management screen
     * with that token and email. When that screen returns RESULT_OK, the list is fetched again.
     */
    private void startProcessToFetchPowerBiEmailAndOpenManageDashboardScreen() {
        showProgress();
        MutableLiveData<LinkedAccountData> linkedAccountLiveData = new MutableLiveData<>();
        AccountManager.getInstance().getLinkedAccountByInstanceId(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, currentMsTypeAddOn.getAccessToken(), linkedAccountLiveData, (index, exception, responseBean) -> {
            hideProgress();
            if (exception != null) {
                showError(exception);
            }
        });
        linkedAccountLiveData.observe(this, linkedAccountData -> {
            if (linkedAccountData != null) {
                String linkedAccountAccessToken = linkedAccountData.getAccessToken();
                AppLogger.INSTANCE.d("startProcessToMangePowerBIBoards", "linkedAccountAccessToken received=> " + !CommonObjects.testEmpty(linkedAccountAccessToken));

                if (!CommonObjects.testEmpty(linkedAccountAccessToken)) {

                    currentPowerBiConfiguredEmail = linkedAccountData.getEmail();
                    Intent intent = new Intent(getApplicationContext(), ShowManageDashboardsActivity.class);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_DASHBOARD_MS_LINKED_ACCOUNT_TOKEN, linkedAccountAccessToken);
                    intent.putExtra(IdenediEnums.KEY_EXTRA_DASHBOARD_MS_LINKED_ACCOUNT_EMAIL, currentPowerBiConfiguredEmail);
                    startActivityForResult(intent, IdenediEnums.REQ_MANAGE_DASHBOARD_ACTIVITY);
                }
            }
        });
    }

    /**
     * Sends the sign-in code together with the same redirect URI and scope used for sign-in, so
     * currentMsScope must still hold that request's value. The response string is the
     * linked-account token. The meeting scheduler stores it in add-on data and reloads; Power BI
     * puts it on the add-on, clears its public properties and hands over to AddonsManager's
     * dashboard flow with the stored email.
     */
    private void callPostPutLinkedAccountApi(String code) {
        showProgress();
        AccountManager.getInstance().addUpdateLinkedAccount("microsoft", code, AccountManager.MS_REDIRECT_URI, currentMsScope, currentMsTypeAddOn.getAccessToken(), groupId, (index, exception, responseBean) -> {
            if (exception != null) {
                showError(exception);
                hideProgress();
            } else {
                String linkedAccAccessToken = responseBean.responseString;
                if (currentMsTypeAddOn.getType().equals(IdenediEnums.ADD_ON_TYPE_CUSTOM_MEETING_SCHEDULER)) {
                    PostAddOnData postAddOnData = new PostAddOnData("", linkedAccAccessToken, "", "", "", "");
                    AddonsManager.getInstance().postPutAddOns(groupId, currentMsTypeAddOn, postAddOnData, (index2, exception2, responseBean2) -> {
                        hideProgress();
                        callGetAddonsApiByGroup();
                    });
                } else {
                    currentMsTypeAddOn.setAccessToken(linkedAccAccessToken);
                    currentMsTypeAddOn.setPublicProperties(null);
                    AddonsManager.getInstance().startProcessToManagePowerBIDashboards(this, currentMsTypeAddOn, false, currentPowerBiConfiguredEmail);
                }
            }
        });
    }

    /**
     * The add-on's access token is the key used to delete its linked account in this group.
     */
    private void callDeleteLinkedAccount(AddonModel addonModel) {
        String linkedAccountToken = addonModel.getAccessToken();
        AccountManager.getInstance().deleteLinkedAccount(groupId, linkedAccountToken, (index, exception, responseBean) -> {

        });
    }

    private void fetchParentGroupAddOns() {
        showProgress();
        MutableLiveData<AddonsResponseBean> addonsResponseBeanLiveData = new MutableLiveData<>();

        AddonsManager.getInstance().fetchAddOns(ca.getParentGroupId(groupId), addonsResponseBeanLiveData, (index, exception, responseBean) -> {
            hideProgress();
            callGetAllAddonsApi();
        });

        addonsResponseBeanLiveData.observe(this, addonsResponseBean -> {
            if (addonsResponseBean != null) {
                AddonModel addonModel = null;
                for (AddonModel addonsResponseBeanModel : addonsResponseBean.getAllAddonsList()) {
                    if (addonsResponseBeanModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_TECHNADOPT)) {
                        addonModel = addonsResponseBeanModel;
                        break;
                    }
                }
                if (addonModel != null) {
                    parentGroupTechnadoptAddonModel = addonModel;
                    adapter.setParentGroupAddonModel(addonModel);
                }
            }
        });
    }

    /**
     * Each call makes a new LiveData and observer for its own response. A null or empty response
     * leaves an empty list; otherwise only system-defined add-ons are kept. Normal mode appends a
     * Core Services entry, so the result [ESP, Tilda] shows as ESP, Tilda, Core Services. Connect
     * mode instead builds the list of unconfigured types.
     */
    private void callGetAllAddonsApi() {
        mSwipeRefreshLayout.setRefreshing(true);
        MutableLiveData<AddonsResponseBean> addonsResponseBeanLiveData = new MutableLiveData<>();

        AddonsManager.getInstance().fetchAddOns(groupId, addonsResponseBeanLiveData, (index, exception, responseBean) -> {
            mSwipeRefreshLayout.setRefreshing(false);
            if (exception != null) {
                showError(exception);
            }
        });

        addonsResponseBeanLiveData.observe(this, addonsResponseBean -> {
            ArrayList<AddonModel> addonModels = new ArrayList<>();
            if (addonsResponseBean != null) {
                if (addonsResponseBean.getAllAddonsList().size() > 0) {
                    addonModels = AddonsManager.getInstance().getCurrentSystemDefinedAddonsOnly(addonsResponseBean.getAllAddonsList());
                }
            }
            if (isCameToConnectApps) {
                setupConnectAppsList(addonModels);
            } else {
                AddonModel groupServiceAddonModel = new AddonModel();
                groupServiceAddonModel.setType(IdenediEnums.DEFAULT_ADD_ON_TYPE_Core_Services);
                addonModels.add(groupServiceAddonModel);
                adapter.setRefreshList(addonModels);
            }

            // Next is re-evaluated here because the adapter now exists and the network state may
            // have changed.
            if (isCameFromGroupCreationProcess) {
                toggleNextButtonEnable(isNetworkConnected);
            }
        });

    }

    /**
     * Deletes the add-on by instance id, then cleans up by type. For Virtual Office it searches
     * the custom tab add-ons for one whose productId equals either fixed value, deletes that tab
     * as well, and returns early, since callDeleteTabAddonApi finishes the list update. Any
     * exception during that search skips the tab step. Power BI matches both later checks, so it
     * clears saved custom tabs and its linked account.
     */
    private void callDeleteAddonApi(AddonModel addonModel) {
        showProgress();
        AddonsManager.getInstance().deleteAddOns(groupId, addonModel.getInstanceId(), (index, exception, responseBean) -> {
            if (exception != null) {
                hideProgress();
                showError(exception);
            } else {
                if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_VIRTUAL_OFFICE)) {
                    try {
                        AddonModel virtualOfficeTabModel = null;
                        for (AddonModel model : AddonsManager.getInstance().getCustomTabsAddons()) {
                            if (model.getPublicProperties().containsKey("productId")
                                    && (((String) model.getPublicProperties().get("productId")).equalsIgnoreCase("5f740294-9afb-43de-bfac-939590d57380") || ((String) model.getPublicProperties().get("productId")).equalsIgnoreCase("76930cea-7781-486f-9c19-fb13c5e0e08b"))) {
                                virtualOfficeTabModel = model;
                                break;
                            }
                        }
                        if (virtualOfficeTabModel != null) {
                            callDeleteTabAddonApi(virtualOfficeTabModel.getInstanceId(), addonModel);
                            return;
                        }
                    } catch (Exception ignore) {
                        //Ignored....
                    }
                }

                if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TECHNADOPT) || addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_ESP) || addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_TILDA) || addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)) {
                    AddonsManager.getInstance().startProcessToDeleteSavedCustomTabAddons(this, true, groupId, addonModel, null);
                }

                if (addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_CUSTOM_MEETING_SCHEDULER) || addonModel.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)) {
                    callDeleteLinkedAccount(addonModel);
                }

                // Removes the item right away, then refreshes the adapter again once the config
                // change call answers.
                adapter.deleteObject(addonModel);
                AddonsManager.getInstance().appConfigHasChanged((index1, exception1, responseBean1) -> {
                    hideProgress();
                    if (adapter != null) {
                        adapter.refreshData();
                    }
                });
            }
        });
    }

    /**
     * Uses the add-on type as the app name in the message and hides the close button, so a choice
     * is required. "Connect more apps" keeps this screen open; "done" finishes it and returns
     * whatever result was set before.
     */
    private void showCongratulationsDialog(AddonModel connectedAddon) {
        String title = ca.getResourceString(R.string.dialog_title_congratulations);

        String message = String.format(ca.getResourceString(R.string.dialog_message_congrats_connect_new_app), connectedAddon.getType());

        String positiveBtnText = ca.getResourceString(R.string.dialog_btn_positive_connect_more_apps);
        String negativeBtnText = ca.getResourceString(R.string.dialog_btn_positive_done);

        DialogFragmentWithStackedOptionButtons dialog = DialogFragmentWithStackedOptionButtons.newInstance(ConnectAppsActivity.this, title, message, positiveBtnText, negativeBtnText);

        dialog.setDialogButtonsListener(new DialogFragmentWithStackedOptionButtons.DialogButtonsListener() {
            @Override
            public void onPositiveClicked() {
                //Nothing to do for now.

            }

            @Override
            public void onNegativeClicked() {
                finish();
            }
        });
        dialog.setShouldShowCloseButton(false);
        dialog.setTitleColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
        dialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Only RESULT_OK is handled. The ownership, dashboard and teams screens just reload. The
     * add/edit branch sets RESULT_OK for whoever launched this screen, reloads, and refreshes the
     * adapter after the config change. In connect mode it also congratulates when an add-on comes
     * back. The sign-in branch reads the "code" extra and links the account. The ESP-login branch
     * continues to ownership selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == IdenediEnums.REQ_SELECT_OWNERSHIP_PROCESS_ACTIVITY || requestCode == IdenediEnums.REQ_MANAGE_DASHBOARD_ACTIVITY || requestCode == IdenediEnums.REQ_MANAGE_HIGHER_TEAMS_ACTIVITY) {
                callGetAddonsApiByGroup();
            } else if (requestCode == IdenediEnums.ADD_EDIT_ADD_ONS_REQUEST_CODE) {
                setResult(RESULT_OK);
                callGetAddonsApiByGroup();
                AddonsManager.getInstance().appConfigHasChanged((index, exception, responseBean) -> {
                    if (adapter != null) {
                        adapter.refreshData();
                    }
                });
                if (isCameToConnectApps && data != null && data.hasExtra(IdenediEnums.KEY_ADDON_OBJECT)) {
                    AddonModel connectedAddon = data.getParcelableExtra(IdenediEnums.KEY_ADDON_OBJECT);
                    if (connectedAddon == null) return;

                    showCongratulationsDialog(connectedAddon);
                }
            } else if (requestCode == IdenediEnums.REQ_CONNECT_APPS_ACTIVITY) {
                callGetAllAddonsApi();
            } else if (requestCode == IdenediEnums.REQ_MS_SDK_AUTH_REQUEST_CODE) {
                // Microsoft sign-in returned an authorization code
                String authorizationCode = data.getStringExtra("code");
                callPostPutLinkedAccountApi(authorizationCode);
            } else if (requestCode == IdenediEnums.REQ_ADD_EDIT_ADD_ONS_ACTIVITY_FOR_ESP_LOGIN) {
                // ESP login finished
                Intent selectOwnershipActivityIntent = new Intent(getApplicationContext(), SelectOwnershipProcessActivity.class);
                selectOwnershipActivityIntent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, RequestsManager.getInstance().getESPAddOn());
                startActivityForResult(selectOwnershipActivityIntent, IdenediEnums.REQ_SELECT_OWNERSHIP_PROCESS_ACTIVITY);
            }
        }
    }

}
