/*
 * Hosts the requests tab. It sets the toolbar title and button visibility, then makes sure
 * RequestsManager holds an access token before it embeds an ESP_LIB_Tabs_Fragment list in
 * fragmentContainer. When no token is held, checkForAccessToken chains an authorization-code call
 * and a token call. On success it routes to onEspTokenSuccessEvent, which launches the module and
 * replays any pending button click recorded in tokenRequestForType. The left toolbar button opens
 * ESP_LIB_AddApplicationListing and the right one opens chat, and both send guest users to login
 * first. The same token check reruns when a MainTabsSelectEvent selects the REQUESTS tab.
 */
package com.belralor.lormetra.features.main.requests;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.indicators.requestmodule.fragments.ActivitiesStatsFragment;
import com.lormetra.indicators.utils.IndicatorConfig;
import com.lormetra.indicators.utils.java.SharedPrefsUtil;
import com.valrelia.ESP_LIB_ApplicationModule;
import com.valrelia.ESP_LIB_ESPApplication;
import com.valrelia.activities.ESP_LIB_AddApplicationListing;
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Tabs_Fragment;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.managers.AuthenticationManager;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.RequestsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.others.ShowOrHideUnReadChatMessageCountEvent;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.belralor.lormetra.features.others.busevents.EspTokenFetchedEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RequestsTabFragment extends BaseMainFragment {

    /**
     * Set through RequestsTabFragment_MembersInjector when onCreate calls inject, which assigns
     * the field directly, so it cannot be private.
     */
    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * Taken from the host BaseActivity in onViewCreated and null before that, so initViews, which
     * loads a drawable through it, must run after the assignment.
     */
    private CommonActions commonActions;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.ivToolbarChatUnReadCountActiveIndicator)
    ImageView ivToolbarChatUnReadCountActiveIndicator;

    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    /**
     * Reset to null in initObjects and replaced by a new instance on every launchEspModule call.
     */
    private ESP_LIB_Tabs_Fragment applicationActivityTabs;
    /**
     * Click to replay once a token arrives: -1 means none, 0 re-clicks ibToolbarBack (add
     * request), and 1 re-clicks ibToolbarRight.
     */
    private int tokenRequestForType;
    /**
     * Null when the empty constructor is used; when it carries a non-empty group tab name, that
     * name becomes the toolbar title.
     */
    private MainTabsViewPagerItem.MainTabMenu mainTabMenu;

    public RequestsTabFragment() {

    }

    /**
     * The menu is kept only in a field, not in the arguments, so a fragment that the system
     * recreates through the empty constructor has no menu and falls back to the other title
     * sources.
     */
    public RequestsTabFragment(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_requests_tab;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so injected fields, including the base class
        // view-model factory, are set before any base-class onCreate logic runs.
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commonActions = ((BaseActivity) mBaseActivity).ca;
        initViews();
        // Runs after initViews because the token check may immediately launch the module into the
        // already prepared layout.
        initObjects();
    }

    private void initViews() {
        // Title precedence from lowest to highest is the string resource, then the remote-config
        // requests menu name, then the group tab name. For example, with a remote name set and a
        // group name present, the group name wins. The winner still passes through
        // getMenuDisplayNameByArabic before it is shown.
        String tabTitle = getString(R.string.title_requests_list_screen);
        if (RemoteConfigManager.getInstance().getAppMenuTitles() != null &&
                !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getRequestsMenuName())) {
            tabTitle = RemoteConfigManager.getInstance().getAppMenuTitles().getRequestsMenuName();
        }
        //Override with the group tab name if present
        if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData() != null && !CommonObjects.testEmpty(mainTabMenu.getGroupTabOrderMenuData().getName())) {
            tabTitle = mainTabMenu.getGroupTabOrderMenuData().getName();
        }
        String updatedTabTitle = MainTabsManager.getInstance().getMenuDisplayNameByArabic(tabTitle);
        tvToolbarTitle.setText(updatedTabTitle);
        // INVISIBLE rather than GONE, so the button keeps its layout space; it is given the add
        // icon.
        ibToolbarBack.setVisibility(View.INVISIBLE);
        ibToolbarBack.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_navbar_add_white));

        // Shown here, then possibly hidden again by handleViewsForBuildFlavor.
        ibToolbarRight.setVisibility(View.VISIBLE);

        handleViewsForBuildFlavor();
    }

    private void handleViewsForBuildFlavor() {
        // setChatIconEnable runs afterwards and keeps the right button hidden for child accounts,
        // so the chat preference decides its visibility only for other accounts.
        if (UserConfig.getInstance().isChildAccount()) {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }
        setChatIconEnable();
    }

    /**
     * The chat button is visible only when the chat preference is on and the user is not a child
     * account. For example, preference on with a child account gives INVISIBLE. The check reruns
     * on every AppConfigChangeEvent.
     */
    private void setChatIconEnable() {
        if (SharedPrefsUtil.getIsChatEnablePreference() && !UserConfig.getInstance().isChildAccount()) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop. greenrobot EventBus delivers only to
        // methods carrying its own @Subscribe, which here is onAppConfigChangeEvent alone.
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

    private void initObjects() {
        // Each time the view is created, this clears any pending replay and the old tabs fragment
        // reference, then starts the token check with progress shown.
        tokenRequestForType = -1;
        this.applicationActivityTabs = null;
        checkForAccessToken(true);
    }

    /**
     * Configures the ESP library with the single-definition filter off and an empty
     * selected-definition list, then shows a fresh tabs fragment. Each successful token check
     * calls this, so each call replaces the previous child fragment.
     */
    private void launchEspModule() {

        RequestsManager.getInstance().setupConfigESPLib(mBaseActivity, true);
        ESP_LIB_ESPApplication.Companion.getInstance().setOpenSingleDefinitionFilter(false);
        ArrayList<Integer> defIds = new ArrayList<>();
        ESP_LIB_ESPApplication.Companion.getInstance().setSelectedDefinition(defIds);
        this.applicationActivityTabs = ESP_LIB_Tabs_Fragment.Companion.newInstance(null, null, false, i -> null);
        AddFragmentWithBundle(applicationActivityTabs, null);

        // The activities stats module is set up only if the fragment is visible at this moment.
        if (isVisible())
            setupActivitiesModuleForESP();
    }

    /**
     * Replaces fragmentContainer's content with frag and pushes the transaction onto the child
     * back stack. The bundle becomes frag's arguments only when it is not null. commit throws once
     * state is saved, and that exception is caught and dropped, so nothing changes in that case.
     */
    public void AddFragmentWithBundle(Fragment frag, Bundle bundle) {
        if (!(bundle == null)) frag.setArguments(bundle);
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragmentContainer, frag).addToBackStack(" ").commit();
        } catch (Exception e) {
            // ignored: the transaction may fail once the state is saved
        }
    }

    @OnClick({R.id.ibToolbarBack, R.id.ibToolbarRight})
    public void onClick(View view) {
        // Both buttons first send guest users to the login flow and stop there.
        switch (view.getId()) {
            case R.id.ibToolbarRight:
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                    return;
                }
                // open chat
                ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity);
                break;

            case R.id.ibToolbarBack:
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                    return;
                }
                //Add new Request
                if (CommonObjects.testEmpty(RequestsManager.getInstance().getAccessToken())) {
                    tokenRequestForType = 0;
                    checkForAccessToken(true);
                    return;
                }
                startActivity(new Intent(mBaseActivity, ESP_LIB_AddApplicationListing.class));
                break;
        }
    }

    /**
     * With a token already held, this launches the module directly. Otherwise it requests an
     * authorization code for the remote-config client id, exchanges that code for an ESP token,
     * and then calls onEspTokenSuccessEvent. The progress indicator is hidden on the error,
     * success and exception paths.
     */
    private void checkForAccessToken(boolean withProgress) {
        if (CommonObjects.testEmpty(RequestsManager.getInstance().getAccessToken())) {
            if (withProgress)
                showProgress();
            AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi(RemoteConfigManager.getInstance().getEspSettings().getClientId(), null, (statusCode, error, response) -> {
                if (error != null) {
                    hideProgress();
                    mBaseActivity.showError(error);
                } else {
                    try {
                        // The response is cast to DefaultStringResponseBean, whose str is passed
                        // on as the authorization code. A failed cast, or any exception while
                        // starting the second call, is shown as a toast error carrying the
                        // exception message.
                        DefaultStringResponseBean beanForAuthorizationResponse = (DefaultStringResponseBean) response;
                        AuthenticationManager.getInstance().getESPAccessTokenApi(beanForAuthorizationResponse.str, false, (statusCode1, error1, response1) -> {
                            hideProgress();
                            if (error1 != null) {
                                mBaseActivity.showError(error1);
                            } else {
                                // Passes null because the handler never reads its event.
                                onEspTokenSuccessEvent(null);
                            }
                        });
                    } catch (Exception e) {
                        hideProgress();
                        mBaseActivity.showError(new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, e.getMessage()));
                    }
                }
            });
        } else {
            launchEspModule();
        }
    }

    @com.squareup.otto.Subscribe
    public void onEspTokenSuccessEvent(EspTokenFetchedEvent event) {
        launchEspModule();
        switch (tokenRequestForType) {
            case 0:
                ibToolbarBack.performClick();
                break;
            case 1:
                ibToolbarRight.performClick();
                break;
        }
        tokenRequestForType = -1;
    }

    @com.squareup.otto.Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent event) {
        if (event.getTabType() == MainTabsViewPagerItem.MainTabType.REQUESTS)
            checkForAccessToken(true);
    }


    @com.squareup.otto.Subscribe
    public void showOrHideChatMessageUnReadCountIndicatorEvent(ShowOrHideUnReadChatMessageCountEvent event) {
        AppLogger.INSTANCE.d("showOrHideChatMessageUnReadCountIndicatorEvent", "CALLED From Boards Tab");
        ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.GONE);
    }

    /**
     * Resets the indicator source values, then activates the indicator module with ids from remote
     * config, fixed source system and object type ids of 1, and null object ids. Finally it sets
     * the current ESP application module to inject an ActivitiesStatsFragment view with a detail
     * bundle.
     */
    private void setupActivitiesModuleForESP() {
        IndicatorConfig.Companion.resetSourceSystemValues();
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("SIMPLE_STRATA_ORGANIZATION_ID", RemoteConfigManager.getInstance().getSimpleStrataSettings().getOrganizationId());
        mMap.put("IDENEDI_GROUP_ID", RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());
        //Extra Fields
        mMap.put("SOURCE_SYSTEM_ID", String.valueOf(1));
        mMap.put("SOURCE_TENANT_ID", RemoteConfigManager.getInstance().getEspSettings().getOrganizationId());
        mMap.put("SOURCE_OBJECT_TYPE_ID", String.valueOf(1));
        // HashMap accepts null values, so these keys are present but empty.
        mMap.put("SOURCE_OBJECT_ID", null);
        mMap.put("SOURCE_OBJECT_ID_LEVEL_2", null);
        mMap.put("SOURCE_OBJECT_ID_LEVEL_3", null);
        IndicatorConfig.Companion.getIStemexeModule().activate(mMap, mHashMap -> null);
        ESP_LIB_ApplicationModule currentInstance = ESP_LIB_ApplicationModule.Companion.getCurrentInstance();
        currentInstance.setInjectView(true);
        currentInstance.setSetDetailBundle(true);
        currentInstance.setFragment(new ActivitiesStatsFragment());
    }

}
