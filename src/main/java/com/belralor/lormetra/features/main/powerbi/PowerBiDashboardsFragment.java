/*
 * Shows the group's selected Power BI dashboards and reports as one list, opens an item in an
 * embedded web screen, and lets the user remove items or relink the account that supplies them.
 * onActivityCreated reads the launch arguments and sets up the toolbar. onResume rebuilds the list
 * from GroupsManager's Power BI add-on each time. A row tap fetches an embed token and builds the
 * viewer URL, while Remove edits the add-on's lists, posts them and refreshes the app config. The
 * manage button either starts management directly or runs a sign-in whose code returns through
 * onActivityResult, gets exchanged for a linked account, and then opens the add-on editor.
 */
package com.belralor.lormetra.features.main.powerbi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.indicators.utils.java.SharedPrefsUtil;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.responsebeans.accounts.AccountProviderResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.accounts.LinkedAccountData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiBoardsData;
import com.belralor.lormetra.core.managers.AccountManager;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.AppManager;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddEditAddOnsActivity;
import com.belralor.lormetra.features.others.ConfirmationDialogFragment;
import com.belralor.lormetra.features.others.ShowOrHideUnReadChatMessageCountEvent;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.belralor.lormetra.features.others.microsoftLogin.MicrosoftAuth2WebActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PowerBiDashboardsFragment extends BaseMainFragment {

    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.btnManageDashboards)
    Button btnManageDashboards;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    private LinearLayoutManager linearLayoutManager;

    /**
     * Reloaded from GroupsManager on every resume. It supplies the listed items and the access
     * token, which callPostPutLinkedAccountApi replaces with the new linked account id.
     */
    private AddonModel powerBiAddOn;
    /**
     * Read from the arguments. It switches the toolbar to back-button mode, shows the manage
     * button and is passed to the adapter.
     */
    private boolean isCameManageDashboards;
    /**
     * Starts from the arguments, defaulting to an empty string. applyLinkedAccount replaces it,
     * and it is handed to the add-on editor.
     */
    private String linkedAccountAccessToken;
    /**
     * Compared with the email of a newly linked account. When it is empty, the manage button skips
     * the sign-in flow.
     */
    private String linkedAccountEmail;
    /**
     * Reset to false by initObjects on every resume and set to true by applyLinkedAccount. While
     * true, the manage button goes straight to the management process.
     */
    private boolean isConfiguredOnce;
    private CommonActions commonActions;
    private PowerBiDashboardsRecyclerAdapter adapter;
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;

    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.tvEmailUsed)
    TextView tvEmailUsed;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.ivToolbarChatUnReadCountActiveIndicator)
    ImageView ivToolbarChatUnReadCountActiveIndicator;

    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Set only by the one-argument constructor and not stored in the arguments. An instance made
     * with the no-argument constructor takes its title from remote config or the string resource
     * instead.
     */
    MainTabsViewPagerItem.MainTabMenu mainTabMenu;

    public PowerBiDashboardsFragment() {
    }

    public PowerBiDashboardsFragment(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are set before the base class's
        // onCreate code runs.
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Requires the host to be a BaseActivity. This must come before initViews, because
        // initViews and the adapter callbacks load drawables and strings through commonActions.
        commonActions = ((BaseActivity) this.mBaseActivity).ca;
        // Without arguments the flag stays false and both strings stay null.
        if (getArguments() != null) {
            isCameManageDashboards = getArguments().getBoolean(IdenediEnums.KEY_EXTRA_IS_CAME_MANAGE_DASHBOARDS);
            linkedAccountAccessToken = getArguments().getString(IdenediEnums.KEY_EXTRA_DASHBOARD_MS_LINKED_ACCOUNT_TOKEN, "");
            linkedAccountEmail = getArguments().getString(IdenediEnums.KEY_EXTRA_DASHBOARD_MS_LINKED_ACCOUNT_EMAIL, "");
        }

        initViews();
    }

    private void handleViewsForBuildFlavor() {
        setChatIconEnable();
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the toolbar, so the title does not
     * shift when chat is turned off.
     */
    private void setChatIconEnable() {
        if (SharedPrefsUtil.getIsChatEnablePreference()) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart pairs with unregistration in onStop, so config events arrive
        // only while the fragment is started. EventBus rejects registering the same subscriber
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAppConfigChangeEvent(AppConfigChangeEvent event) {
        setChatIconEnable();
    }

    private void initViews() {
        String title = getString(R.string.title_dashboards);
        // The title is chosen in a fixed order: the tab menu name if it is non-empty, then the
        // remote-config Power BI name, then the string resource. For example, an empty remote name
        // and a tab name "Sales" gives "Sales".
        String menuName = (RemoteConfigManager.getInstance().getAppMenuTitles() == null || CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getPowerBiMenuName())) ? title : RemoteConfigManager.getInstance().getAppMenuTitles().getPowerBiMenuName();
        menuName = (mainTabMenu == null || mainTabMenu.getGroupTabOrderMenuData() == null || CommonObjects.testEmpty(mainTabMenu.getGroupTabOrderMenuData().getName())) ? menuName : mainTabMenu.getGroupTabOrderMenuData().getName();
        menuName = MainTabsManager.getInstance().getMenuDisplayNameByArabic(menuName);
        tvToolbarTitle.setText(menuName);
        // These are the defaults for the tab: the chat icon is shown, and the manage button and
        // email label are hidden.
        ibToolbarRight.setVisibility(View.VISIBLE);
        btnManageDashboards.setVisibility(View.GONE);
        tvEmailUsed.setVisibility(View.GONE);
        // Manage mode swaps the chat icon for a back arrow that finishes the host activity, and
        // shows the manage button and the linked email.
        if (isCameManageDashboards) {
            ibToolbarRight.setVisibility(View.INVISIBLE);
            ibToolbarBack.setVisibility(View.VISIBLE);
            ibToolbarBack.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_arrow_back_white_left_24dp));
            ibToolbarBack.setOnClickListener(view -> mBaseActivity.finish());
            btnManageDashboards.setVisibility(View.VISIBLE);
            setupEmail();
        }

        // Runs last, so the chat-preference check overrides the INVISIBLE set for manage mode
        // above.
        handleViewsForBuildFlavor();
    }

    /**
     * Called from onResume, so the adapter and list are rebuilt from the add-on's current state
     * whenever the screen returns. The linked-account flag is cleared at the same time.
     */
    private void initObjects() {
        isConfiguredOnce = false;
        powerBiAddOn = GroupsManager.getInstance().getPowerBiAddOn();
        mSwipeRefreshLayout.setEnabled(false);
        setupAdapter();
    }

    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(mBaseActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PowerBiDashboardsRecyclerAdapter();
        adapter.setCameManageDashboards(isCameManageDashboards);
        // Dashboards come first, then reports, and adapter positions index straight into this
        // list. With two dashboards and one report, positions 0 and 1 are dashboards and position
        // 2 is the report.
        ArrayList<PowerBiBoardsData> refreshList = new ArrayList<>();
        refreshList.addAll(powerBiAddOn.getSelectedPowerBiBoardsDataListFromPublicProperties());
        refreshList.addAll(powerBiAddOn.getSelectedPowerBiReportsDataListFromPublicProperties());

        // Full-set notifications and the notifyItemRemoved call in onOptionsClicked both refresh
        // the empty view.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Hides the empty view first, then shows it with the no-dashboards image and message
            // only when the adapter has no items. The description line stays hidden.
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                if (adapter.getItemCount() == 0) {
                    ivEmpty.setVisibility(View.VISIBLE);
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    ivEmpty.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_empty_dashboard));
                    tvEmptyMsg.setText(commonActions.getResourceString(R.string.banner_msg_no_dashboards_found));
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
        adapter.setAdapterListener(new PowerBiDashboardsRecyclerAdapter.AdapterListener() {
            @Override
            public void onRowClicked(int adapterPosition, PowerBiBoardsData dashboardsData) {
                showProgress();
                // An item with an empty name is treated as a dashboard, and any other item as a
                // report. The same test chooses the embed type, the URL type and the screen title.
                boolean isDashboard = CommonObjects.testEmpty(dashboardsData.getName());
                // The token request uses the group's instance id, the add-on's access token, and
                // the item's group id and id. Progress is hidden before either outcome is handled.
                AddonsManager.getInstance().getPowerBiDashboardEmbadedToken(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, GroupsManager.getInstance().getPowerBiAddOn().getAccessToken(), dashboardsData.getGroupId(), dashboardsData.getId(), isDashboard, (responseCode, error, response) -> {
                    hideProgress();
                    if (error != null) {
                        showError(error);
                    } else {
                        String codeColor = CommonObjects.getThemeColorCode(GroupsManager.getInstance().getGroupAppAppearanceAddOnThemeId(), commonActions);
                        String type = isDashboard ? "dashboard" : "report";
                        // Joins the static-content base, "powerbi/dashboard.html#", and five
                        // pipe-separated values: item id, embed URL, token response string, theme
                        // colour code and type. An id "a1" for a dashboard yields
                        // "...#a1|<embedUrl>|<token>|<colour>|dashboard".
                        String dashboardUrl = String.format(commonActions.getResourceString(R.string.url_base_idenedi_static_content) + "powerbi/dashboard.html#%s|%s|%s|%s|%s", dashboardsData.getId(), dashboardsData.getEmbedUrl(), response.responseString, codeColor, type);
                        Intent intent = new Intent(mBaseActivity, ShowDashboardInWebActivity.class);
                        // Dashboards carry their label in displayName and reports carry it in
                        // name, matching the empty-name test above.
                        intent.putExtra(IdenediEnums.KEY_EXTRA_SCREEN_TITLE, isDashboard ? dashboardsData.getDisplayName() : dashboardsData.getName());
                        intent.putExtra(IdenediEnums.KEY_EXTRA_DASHBOARD_EMBEDDED_URL, dashboardUrl);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onOptionsClicked(int adapterPosition, PowerBiBoardsData dashboardsData) {
                //show popup
                ArrayList<AppManager.DynamicBottomSheetMenuItem> menuItems = new ArrayList<>();
                menuItems.add(new AppManager.DynamicBottomSheetMenuItem(commonActions.getResourceString(R.string.bottom_sheet_btn_remove), AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE,"remove"));
                AppManager.getInstance().showDynamicBottomSheetOptionMenu(mBaseActivity, menuItems, item -> {
                    ArrayList<PowerBiBoardsData> dashboardsList = powerBiAddOn.getSelectedPowerBiBoardsDataListFromPublicProperties();
                    ArrayList<PowerBiBoardsData> reportsList = powerBiAddOn.getSelectedPowerBiReportsDataListFromPublicProperties();
                    // Reads the item from refreshList at adapterPosition, not from the
                    // dashboardsData argument. The matching list is then searched for the first id
                    // equal to it, ignoring case, and only that entry is removed.
                    if (CommonObjects.testEmpty(refreshList.get(adapterPosition).getName())) {
                        //is Dashboard

                        for (int i = 0; i < dashboardsList.size(); i++) {
                            if (dashboardsList.get(i).getId().equalsIgnoreCase(refreshList.get(adapterPosition).getId())) {
                                dashboardsList.remove(i);
                                break;
                            }
                        }
                    } else {
                        //is Report
                        for (int i = 0; i < reportsList.size(); i++) {
                            if (reportsList.get(i).getId().equalsIgnoreCase(refreshList.get(adapterPosition).getId())) {
                                reportsList.remove(i);
                                break;
                            }
                        }
                    }
                    // The entry is removed from refreshList before notifyItemRemoved, so the
                    // observer sees the reduced item count when it decides whether to show the
                    // empty view.
                    refreshList.remove(adapterPosition);
                    adapter.notifyItemRemoved(adapterPosition);

                    AddonModel addonObject = GroupsManager.getInstance().getPowerBiAddOn();
                    // Only the add-on's access token is filled in here. The remaining dashboards
                    // and reports travel in the two lists set below.
                    PostAddOnData postAddOnData = new PostAddOnData("", addonObject.getAccessToken(), "", "", "", "");
                    postAddOnData.setPowerBiData(dashboardsList);
                    postAddOnData.setPowerBiReportData(reportsList);

                    //Collection and set Organization name
                    ArrayList<String> organizationName = new ArrayList<>();
                    // For each remaining item, displayName is added when name is empty, and name
                    // is added when displayName is empty. An item with both set, or both empty,
                    // adds nothing. For example, a dashboard "Ops" and a report "Q1" give "Ops,
                    // Q1".
                    for (PowerBiBoardsData boardsData : refreshList) {
                        if (!CommonObjects.testEmpty(boardsData.getDisplayName()) || !CommonObjects.testEmpty(boardsData.getName())) {
                            if (CommonObjects.testEmpty(boardsData.getName()))
                                organizationName.add(boardsData.getDisplayName());
                            if (CommonObjects.testEmpty(boardsData.getDisplayName()))
                                organizationName.add(boardsData.getName());
                        }
                    }
                    postAddOnData.setOrganizationName(TextUtils.join(", ", organizationName));
                    callUpdateAddOnApi(postAddOnData, addonObject);
                });
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setRefreshList(refreshList);
    }

    /**
     * The label is hidden unless an email is known. When shown, the email is formatted into the
     * label_email_used string.
     */
    private void setupEmail() {
        tvEmailUsed.setVisibility(View.GONE);
        if (!CommonObjects.testEmpty(linkedAccountEmail)) {
            tvEmailUsed.setVisibility(View.VISIBLE);
            tvEmailUsed.setText(String.format(commonActions.getResourceString(R.string.label_email_used), linkedAccountEmail));
        }
    }

    /**
     * The provider lookup reports errors through the callback, which hides progress in every case.
     * The result arrives through LiveData observed with the fragment's lifecycle. A non-null
     * provider starts the sign-in web screen with request code 129, which onActivityResult
     * handles.
     */
    private void fetchMsCodeByClientId() {
        showProgress();
        MutableLiveData<AccountProviderResponseBean> mutableLiveData = new MutableLiveData<>();
        AccountManager.getInstance().getAccountProvider("microsoft", mutableLiveData, (responseCode, error, response) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            }
        });
        mutableLiveData.observe(this, accountProviderResponseBean -> {
            if (accountProviderResponseBean != null) {
                Intent intent = new Intent(mBaseActivity, MicrosoftAuth2WebActivity.class);
                intent.putExtra("clientId", accountProviderResponseBean.getClientId());
                intent.putExtra("redirectUri", AccountManager.MS_REDIRECT_URI);
                // The scopes are passed already URL-encoded. callPostPutLinkedAccountApi sends the
                // same string, so the two must stay identical.
                intent.putExtra("scopes","https%3A%2F%2Fanalysis.windows.net%2Fpowerbi%2Fapi%2FGroup.Read.All%20https%3A%2F%2Fanalysis.windows.net%2Fpowerbi%2Fapi%2FReport.Read.All%20https%3A%2F%2Fanalysis.windows.net%2Fpowerbi%2Fapi%2FDataset.Read.All%20https%3A%2F%2Fanalysis.windows.net%2Fpowerbi%2Fapi%2FDashboard.Read.All%20offline_access%20openid%20email");
                intent.putExtra(IdenediEnums.KEY_EXTRA_SCREEN_TITLE,powerBiAddOn.getType());
                startActivityForResult(intent,129);
            }
        });
    }

    /**
     * Exchanges the sign-in code, together with the redirect URI, the scopes, the add-on's current
     * token and the group id, for a linked account. The response string is that account's id. It
     * is then used to fetch the account's email and token.
     */
    private void callPostPutLinkedAccountApi(String authorisationCode) {
        showProgress();
        AccountManager.getInstance().addUpdateLinkedAccount("microsoft", authorisationCode, AccountManager.MS_REDIRECT_URI, "https%3A%2F%2Fanalysis.windows.net%2Fpowerbi%2Fapi%2FGroup.Read.All%20https%3A%2F%2Fanalysis.windows.net%2Fpowerbi%2Fapi%2FReport.Read.All%20https%3A%2F%2Fanalysis.windows.net%2Fpowerbi%2Fapi%2FDataset.Read.All%20https%3A%2F%2Fanalysis.windows.net%2Fpowerbi%2Fapi%2FDashboard.Read.All%20offline_access%20openid%20email", powerBiAddOn.getAccessToken(), GroupsManager.getInstance().getLormetraGroupObject().Idenedi, (responseCode, error, response) -> {
            if (error != null) {
                showError(error);
                hideProgress();
            } else {
                String linkedAccountId = response.responseString;
                // The add-on's access token is replaced here, before the account details load and
                // before the user confirms any account change.
                powerBiAddOn.setAccessToken(linkedAccountId);
                mBaseActivity.showProgress();
                MutableLiveData<LinkedAccountData> linkedAccountDataMutableLiveData = new MutableLiveData<>();
                AccountManager.getInstance().getLinkedAccountByInstanceId(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, linkedAccountId, linkedAccountDataMutableLiveData, (responseCode1, error1, response1) -> {
                    mBaseActivity.hideProgress();
                    if (error1 != null) {
                        mBaseActivity.showError(error1);
                    }
                });
                // Observed with the host activity's lifecycle rather than the fragment's.
                linkedAccountDataMutableLiveData.observe(mBaseActivity, linkedAccountData -> {
                    if (linkedAccountData != null) {
                        String newEmail = linkedAccountData.getEmail();
                        // A different email asks for confirmation before opening the editor. The
                        // new account is applied only when the emails match or the user continues.
                        if (linkedAccountEmail.equals(newEmail)) {
                            applyLinkedAccount(linkedAccountData.getAccessToken(), newEmail);
                            openEditPowerBiAddOnActivity();
                        } else {
                            // Cancelling leaves the stored email, token and flag unchanged and
                            // does not open the editor.
                            mBaseActivity.showAppThemeConfirmationDialog("Account Changed", "You logged into different account from the existing one. If you continue, previously configured dashboards will be removed.", commonActions.getResourceString(R.string.btn_continue), commonActions.getResourceString(R.string.btn_cancel), new ConfirmationDialogFragment.ConfirmationDialogButtonsListener() {
                                @Override
                                public void onPositiveClicked() {
                                    applyLinkedAccount(linkedAccountData.getAccessToken(), newEmail);
                                    openEditPowerBiAddOnActivity();
                                }

                                @Override
                                public void onNegativeClicked() {

                                }
                            });
                        }

                    }
                });
            }
        });
    }

    /**
     * Stores the new token and email, refreshes the email label, and marks the account as
     * configured. The next manage click then skips sign-in until a resume clears the flag.
     */
    private void applyLinkedAccount(String accessToken, String email) {
        linkedAccountAccessToken = accessToken;
        isConfiguredOnce = true;
        linkedAccountEmail = email;
        setupEmail();
    }

    /**
     * The add-on's access token is passed as the linked account id, because
     * callPostPutLinkedAccountApi stored that id there. The editor is started from the host
     * activity with request code 1179, the same code onActivityResult checks.
     */
    private void openEditPowerBiAddOnActivity() {
        Intent intent = new Intent(mBaseActivity, AddEditAddOnsActivity.class);
        intent.putExtra(IdenediEnums.KEY_ADDON_OBJECT, powerBiAddOn);
        intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_MANAGE_POWER_BI_ACCOUNT, true);
        intent.putExtra(IdenediEnums.KEY_MS_LINKED_ACCOUNT_ACCESS_TOKEN, linkedAccountAccessToken);
        intent.putExtra(IdenediEnums.KEY_MS_LINKED_ACCOUNT_ID, powerBiAddOn.getAccessToken());
        mBaseActivity.startActivityForResult(intent, 1179);
    }

    /**
     * The chat button sends guests to the login prompt and opens chat for signed-in users. The
     * manage button starts management directly when no email is linked or the account was just
     * configured, and otherwise runs sign-in first.
     */
    @OnClick({R.id.ibToolbarRight, R.id.btnManageDashboards})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibToolbarRight:
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                } else {
                    ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity);
                }
                break;

            case R.id.btnManageDashboards:
                if (CommonObjects.testEmpty(linkedAccountEmail) || isConfiguredOnce)
                    AddonsManager.getInstance().startProcessToManagePowerBIDashboards(mBaseActivity, powerBiAddOn, true, "");
                else
                    fetchMsCodeByClientId();
                break;
        }
    }

    /**
     * On success for a Power BI add-on, it refreshes the app config and, only if that refresh
     * succeeds, marks the host result OK. It then deletes saved custom-tab add-ons and, after that
     * deletion succeeds, refreshes the config once more without a callback.
     */
    private void callUpdateAddOnApi(PostAddOnData postAddOnData, AddonModel addonObject) {
        showProgress();
        String instanceId = GroupsManager.getInstance().getLormetraGroupObject().Idenedi;
        AddonsManager.getInstance().postPutAddOns(instanceId, addonObject, postAddOnData, (responseCode, error, response) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                if (addonObject.getType().equals(IdenediEnums.ADD_ON_TYPE_POWER_BI)) {
                    showProgress();
                    AddonsManager.getInstance().appConfigHasChanged((responseCode1, error1, response1) -> {
                        hideProgress();
                        if (error1 == null) {
                            mBaseActivity.setResult(Activity.RESULT_OK);
                            AddonsManager.getInstance().startProcessToDeleteSavedCustomTabAddons(mBaseActivity, false, instanceId, addonObject, (responseCode2, error2, response2) -> {
                                hideProgress();
                                if (error2 == null) {
                                    AddonsManager.getInstance().appConfigHasChanged(null);
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * Delivered through the Otto annotation, not the EventBus registration used for config events.
     * The unread indicator shows only when the event asks for it and the chat preference is on. A
     * null event changes nothing.
     */
    @com.squareup.otto.Subscribe
    public void showOrHideChatMessageUnReadCountIndicatorEvent(ShowOrHideUnReadChatMessageCountEvent event) {
        AppLogger.INSTANCE.d("showOrHideChatMessageUnReadCountIndicatorEvent", "CALLED From PowerBiReports Tab");
        if (event != null) {
            if (event.isShow() && SharedPrefsUtil.getIsChatEnablePreference()) {
                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.VISIBLE);
            } else {
                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only OK results are handled. Code 1179 forwards the editor's data as the host's result, and
     * code 129 reads the "code" extra and exchanges it for a linked account.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 1179){
                mBaseActivity.setResult(Activity.RESULT_OK,data);
            }else if(requestCode == 129){
                String code = data.getStringExtra("code");
                callPostPutLinkedAccountApi(code);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding here instead of once at creation means removals or edits made elsewhere
        // appear whenever the screen becomes visible again.
        initObjects();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_power_bi_reports;
    }
}
