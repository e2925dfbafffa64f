/*
 * Builds and runs the app's main tabbed screen: a ViewPager2 of feature fragments driven by an
 * AHBottomNavigation bar. Startup fetches add-ons, then initObjects starts the sub-group fetch,
 * and its result calls setupViewPagerAndBottomNavigationTabs. That method filters the group's menu
 * entries by visibility, moves sub-tabs behind their parent tab, adds one fragment per entry to
 * the adapter, and fills the bar with at most five items, the fifth being More when there are more
 * than five pages. Tab switches come from the bar listener and from Otto bus events, and they
 * share currentMoreSelectedTab, isMoreTabEnabled and selectedTabIndex. An AppConfigChangeEvent
 * reruns the whole startup chain.
 */
package com.belralor.lormetra.features.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.projectutility.EventProjectESPDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventAppDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ESPKeyValueDAO;
import com.lormetra.extlib.extlib_fragments.ExtLibMainStemeXeScreenFragment;
import com.lormetra.extlib.extlib_fragments.ExtLibSourceScreenFragment;
import com.lormetra.extlib.extlib_utility.extlib_data.extlib_auth_post.ExtLibAuthenticationPostDAO;
import com.lormetra.extlib.extlib_utility.extlib_data.extlib_board_post.ExtLibBoardPostDAO;
import com.lormetra.extlib.extlib_utility.extlibadapters.ExtLibListMainAdapter;
import com.lormetra.indicators.activities.ActivityDetailsActivity;
import com.lormetra.indicators.requestmodule.fragments.ActivitiesStatsFragment;
import com.lormetra.indicators.utils.IndicatorConfig;
import com.valrelia.ESP_LIB_ESPApplication;
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Tabs_Fragment;
import com.valrelia.activities.ui.profile.ESP_LIB_ProfileDetails;
import com.valrelia.models.ESP_LIB_ContextModel;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.bus.ActivityResultBus;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.powermenuextention.CustomPowerMenu;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DisplayUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.helper.view.CountAnimationTextView;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.chat.ConversationsBean;
import com.belralor.lormetra.core.ion.responsebeans.esp.EspAccessTokenResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.events.EventDataModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonsResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptMaterialWebinarsResponseBean;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.AuthenticationManager;
import com.belralor.lormetra.core.managers.BalloonManager;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.DeepLikingManager;
import com.belralor.lormetra.core.managers.EventsManager;
import com.belralor.lormetra.core.managers.FireBaseManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.core.managers.ProfileManager;
import com.belralor.lormetra.core.managers.PushNotificationsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.RequestsManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.chat.chatroom.ChatMessageEvent;
import com.belralor.lormetra.features.chat.conversation.ChatConversationListFragment;
import com.belralor.lormetra.features.chat.conversation.ConversationData;
import com.belralor.lormetra.features.main.blog.BlogsTabFragment;
import com.belralor.lormetra.features.main.bottomsheet.BottomMenuControls;
import com.belralor.lormetra.features.main.bottomsheet.BottomTabMenu;
import com.belralor.lormetra.features.main.businesscard.MyBusinessCardFragment;
import com.belralor.lormetra.features.main.engpro.EngProMainFragment;
import com.belralor.lormetra.features.main.events.EventsDetailsActivity;
import com.belralor.lormetra.features.main.events.EventsListFragment;
import com.belralor.lormetra.features.main.events.pwc.fragments.EventWidgetFragment;
import com.belralor.lormetra.features.main.grouplanguageselection.GroupLanguageSelectionFragment;
import com.belralor.lormetra.features.main.iFrame.IFrameFragment;
import com.belralor.lormetra.features.main.intajy.IntajyTabFragment;
import com.belralor.lormetra.features.main.members.MembersTabFragment;
import com.belralor.lormetra.features.main.news.AnnouncementFragment;
import com.belralor.lormetra.features.main.powerbi.CustomPowerBiDashboardFragment;
import com.belralor.lormetra.features.main.powerbi.PowerBiDashboardsFragment;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.ProductDetailScreenFragment;
import com.belralor.lormetra.features.main.products.productowner.ProductsTabsFragment;
import com.belralor.lormetra.features.main.profile.ProfileFragment;
import com.belralor.lormetra.features.main.profile.groups.AppAppearanceActivity;
import com.belralor.lormetra.features.main.profile.groups.GroupSettingsAndCreationActivity;
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddOnJsonData;
import com.belralor.lormetra.features.main.profile.groups.connectapps.TabOrderAndMenuData;
import com.belralor.lormetra.features.main.profile.groups.languages.GroupLanguageDAO;
import com.belralor.lormetra.features.main.pwc.MyDayTabFragment;
import com.belralor.lormetra.features.main.requests.CustomTabRequestsTabFragment;
import com.belralor.lormetra.features.main.requests.RecordTabFragment;
import com.belralor.lormetra.features.main.requests.RequestsTabFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ActivitiesListTabsFragment;
import com.belralor.lormetra.features.main.simplestrataactivites.scorecard.ScoreCardTabFragment;
import com.belralor.lormetra.features.main.vacancies.VacanciesFragment;
import com.belralor.lormetra.features.main.vvip.VVIPMyPageTabFragment;
import com.belralor.lormetra.features.others.ShowOrHideUnReadChatMessageCountEvent;
import com.belralor.lormetra.features.others.busevents.AnchorSizeEvent;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.belralor.lormetra.features.others.busevents.BalloonSocialScoreEarningEvent;
import com.belralor.lormetra.features.others.busevents.BoardsFragmentSwitchEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsBadgeCountUpdateEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsChangeEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsChangeEventSubGroup;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;
import com.belralor.lormetra.features.others.busevents.MyDayTabsIterationEvent;
import com.belralor.lormetra.features.others.busevents.OpenFragmentEvent;
import com.belralor.lormetra.features.others.busevents.ProfileDataFetchedEvent;
import com.belralor.lormetra.features.others.busevents.RefreshFragmentEvent;
import com.belralor.lormetra.features.syncphonebook.PhoneBookSyncOperations;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.skydoves.balloon.Balloon;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Also implements three callbacks from the ExtLib fragments. Each callback turns its arguments
 * into a BoardsFragmentSwitchEvent on the bus instead of changing fragments here.
 */
public class MainTabsActivity extends BaseActivity implements ExtLibSourceScreenFragment.OnSelection, ExtLibListMainAdapter.OnClickLinstener, ExtLibMainStemeXeScreenFragment.OnMenuSelection {

    /**
     * Request code for the ESP profile-details screen opened by checkForAccessToken.
     * onActivityResult hides the waiting layout on RESULT_OK and closes the app on any other
     * result.
     */
    private static final int REQUEST_EDIT_PROFILE = 1001;
    /**
     * User swiping is turned off in setup, so the page changes only through setCurrentItem calls
     * from the bar listener, the bus handlers and the landing logic.
     */
    @BindView(R.id.vpMain)
    public ViewPager2 viewPager;
    @BindView(R.id.bottomNavigation)
    AHBottomNavigation bottomNavigation;
    /**
     * Every path through checkForAccessToken, and a successful profile edit, ends with this layout
     * set to GONE.
     */
    @BindView(R.id.layoutWaiting)
    RelativeLayout layoutWaiting;
    private MainTabsPagerAdapter mainTabsPagerAdapter;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. A second press less
     * than 2000 ms later closes the app.
     */
    private long TOUCH_TIME = 0;
    /**
     * Set true in onResume and false in onPause. The bar listener opens a type-6 tab's sub-tab
     * sheet only while this is true.
     */
    boolean isMainTabsActivityVisible = false;
    /**
     * True when the adapter holds more than five pages, so bar slot 4 is the More button. The
     * landing and deep-link code also sets it when it jumps to a page past index 4.
     */
    private boolean isMoreTabEnabled;
    /**
     * Snapshot of the adapter's More entries, taken when the bar is filled. It is passed to the
     * sheet each time the More slot is tapped.
     */
    private List<MoreTabMenuItem> moreTabs;
    /**
     * Menu entry last opened through More or through a sub-tab sheet, or null after a direct bar
     * tab. CUSTOM_TAB entries share one type, so this exact object is what
     * getTabIndexByMainTabMenuObject uses to resolve the page.
     */
    private MainTabsViewPagerItem.MainTabMenu currentMoreSelectedTab;
    /**
     * Popup built only in setAnchorHeight and reset to null on every tab setup. onAnchorSizeEvent
     * does nothing while this is null.
     */
    private CustomPowerMenu powerMenu;
    private Balloon balloon;
    /**
     * Filled by fetchSubGroups with the parent group id followed by each returned sub-group id.
     * The visibility filter in setupViewPagerAndBottomNavigationTabs matches tab rules against
     * this list.
     */
    ArrayList<String> subgroupsIdsList = new ArrayList<>();
    Handler mSellexeHandler = null;
    /**
     * Index of currentMoreSelectedTab within the list last shown in a sheet, or -1 when no entry
     * matches. loadGroupTabAtIndex0 compares it with the page position.
     */
    private int selectedTabIndex = -1;
    /**
     * When false, the next call to showMoreTabsOptionsMenu or setAnchorHeight shows nothing and
     * sets this back to true.
     */
    boolean menuShouldShow = true;
    /**
     * Main-looper handler given to ProjectApplication so that embedded modules can post results
     * back to this screen. onDestroy clears the registration only if this instance still owns it.
     */
    Handler mEngProHandler = null;

    /**
     * The flags ask Android to clear the existing task, so this screen starts fresh with no
     * earlier screens under it.
     */
    public static Intent callingIntent(Context context) {
        Intent intent = new Intent(context, MainTabsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        // Starts the add-on fetch. The pager and bar are filled later, from the sub-group
        // callback.
        callAllData();
    }

    /**
     * Shows progress and fetches the add-ons. On success it stores the tab-order add-on in
     * preferences and hands the raw response to BottomMenuControls. initAllData runs on both
     * success and failure, so the screen is built even when the add-on request fails.
     * onAppConfigChangeEvent calls this method again.
     */
    private void callAllData() {
        showProgress();
        GroupsManager.getInstance().fetchAddOnsAndSetupConfigs((request, error, response) -> {
            hideProgress();
            if (error == null) {
                AddonsResponseBean addonsResponseBean = (AddonsResponseBean) response;

                ArrayList<AddonModel> addonList = addonsResponseBean.getAllAddonsList();
                // Every add-on of the tab-order type is written under the same preference key.
                for (int i = 0; i < addonList.size(); i++) {
                    AddonModel addonModel = addonList.get(i);
                    if (addonModel.getType().equalsIgnoreCase(IdenediEnums.ADD_ON_TYPE_TAB_ORDER)) {
                        preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_ADDON_TAB_ORDER(), addonModel);
                    }
                }

                // The unparsed response is passed here, not the cast bean, together with ca.
                BottomMenuControls bottomMenuControls = new BottomMenuControls(this);
                bottomMenuControls.fetchConfigurationsForMenu(response, ca);

                initAllData();
            } else {
                // The error itself is not shown. Setup continues with whatever configuration is
                // already stored.
                initAllData();
            }

        }, true);
    }

    /**
     * Order matters. initObjects starts the sub-group fetch that later builds the tabs. The token
     * check comes next, then the module handler is created and published. initAllData runs again
     * on every config change, so the handler is replaced and myDayHandler is registered again; any
     * exception from that registration is swallowed.
     */
    private void initAllData() {

        initObjects();

        // The token flow starts only when the ESP add-on is configured and no access token is
        // stored yet.
        if (RequestsManager.getInstance().isEspAddOnConfigured() && CommonObjects.testEmpty(RequestsManager.getInstance().getAccessToken())) {
            checkForAccessToken();
        }

        // Receives messages that modules post through ProjectApplication. Each message object is
        // tried first as an EventAppDAO and then as an EventProjectESPDAO. A failed cast in either
        // block is caught and ignored, so an object of the other type passes on to the second
        // block. A null object reaches the else branch below and stores null as the app DAO.
        mEngProHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    EventAppDAO mEventAppDAO = (EventAppDAO) msg.obj;
                    // A DAO that carries its own reply handler gets the activities module. Any
                    // other DAO, including null, is stored on ProjectApplication instead.
                    if (mEventAppDAO != null && mEventAppDAO.getmHandler() != null) {
                        loadActivitiesModule(mEventAppDAO);
                    } else {
                        ProjectApplication.getInstance().setAppDAO(mEventAppDAO);
                        loadProviderInformation(mEventAppDAO);
                    }
                } catch (Exception e) {
                }


                try {
                    EventProjectESPDAO mEventProjectESPDAO = (EventProjectESPDAO) msg.obj;
                    // Definitions whose type is "system" are not launched. A null definition type
                    // throws inside the try and is ignored.
                    if (mEventProjectESPDAO != null && !mEventProjectESPDAO.getDefinationType().equals("system")) {
                        mEventProjectESPDAO.getDefinationType();
                        launchEspModule(mEventProjectESPDAO);
                    }
                } catch (Exception e) {
                }

            }
        };

        // Published only after the handler is fully built, so modules never receive a partly
        // set-up handler.
        ProjectApplication.getInstance().setmHandler(mEngProHandler);

        try {
            ActivityResultBus.getInstance().register(myDayHandler);
        } catch (Exception e) {
        }
    }

    /**
     * Two chained calls: an authorization code is requested with the configured client id, then
     * exchanged for the ESP access token. After the exchange the ESP library is configured, and a
     * user whose profile is incomplete is sent to the editable profile screen.
     */
    private void checkForAccessToken() {

        if (CommonObjects.testEmpty(RequestsManager.getInstance().getAccessToken())) {


            layoutWaiting.setVisibility(View.GONE);

            AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi(

                    RemoteConfigManager.getInstance().getEspSettings().getClientId(),
                    null,

                    (apiRequest, error, response) -> {

                        // A failed first call shows the error and ends the flow, with no retry.
                        if (error != null) {
                            layoutWaiting.setVisibility(View.GONE);
                            showError(error);
                            return;
                        }

                        try {

                            // A response of another type, or a failure inside the nested call
                            // setup, lands in the outer catch and is shown as a toast error.
                            DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) response;

                            AuthenticationManager.getInstance().getESPAccessTokenApi(defaultStringResponseBean.str, false, (apiRequest1, error1, response1) -> {

                                // A failed token exchange ends the flow without showing any
                                // message.
                                if (error1 != null) {

                                    layoutWaiting.setVisibility(View.GONE);


                                    return;

                                }

                                try {
                                    layoutWaiting.setVisibility(View.GONE);

                                    // The library is set up before the profile check, so the
                                    // profile screen opened below already has a configured ESP
                                    // library.
                                    RequestsManager.getInstance().setupConfigESPLib(this, true);

                                    EspAccessTokenResponseBean espAccessTokenResponseBean = (EspAccessTokenResponseBean) response1;
                                    // The profile check is skipped when the response, or the user
                                    // inside it, is null.
                                    if (espAccessTokenResponseBean != null && espAccessTokenResponseBean.getUser() != null && !espAccessTokenResponseBean.getUser().isIsProfileComplete()) {


                                        Intent i = new Intent(this, ESP_LIB_ProfileDetails.class);
                                        i.putExtra("isEditable", true);

                                        try {
                                            // Opened for a result. A cancelled edit closes the app
                                            // through finish().
                                            startActivityForResult(i, REQUEST_EDIT_PROFILE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtils.showToast(this, e.getMessage());
                                        }
                                    }
                                } catch (Exception e) {
                                    layoutWaiting.setVisibility(View.GONE);
                                    e.printStackTrace();
                                }

                            });

                        } catch (Exception e) {
                            layoutWaiting.setVisibility(View.GONE);
                            showError(new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, e.getMessage()));
                        }

                    });

        }
    }

    /**
     * For REQUEST_EDIT_PROFILE, any result other than RESULT_OK calls finish(). That runs
     * finishAffinity, so leaving the profile unfinished closes the task rather than only this
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_PROFILE) {
            if (resultCode == RESULT_OK) {

                layoutWaiting.setVisibility(View.GONE);

            } else {
                finish();
            }
        }
    }

    /**
     * Configures the ESP library for one request context and starts it with the DAO's base URL,
     * the identity endpoint string, the access token and the org id. When the start callback
     * reports true, a new ESP_LIB_Tabs_Fragment is sent back as msg.obj to the DAO's own handler.
     * A false result, or a DAO without a handler, produces nothing.
     */
    private void launchEspModule(EventProjectESPDAO mEventProjectESPDAO) {

        RequestsManager.getInstance().setupConfigESPLib(this, false);


        ArrayList<ESP_LIB_ContextModel.EspSearchableValue> espSearchableValues = new ArrayList<>();
        // Each key/value field becomes one searchable value with a third argument of 0. Null or
        // empty fields give an empty list.
        if (mEventProjectESPDAO.getFields() != null && mEventProjectESPDAO.getFields().size() > 0) {
            List<ESPKeyValueDAO> mESPKeyValueDAOList = mEventProjectESPDAO.getFields();
            for (int i = 0; i < mESPKeyValueDAOList.size(); i++) {
                ESPKeyValueDAO model = mESPKeyValueDAOList.get(i);
                espSearchableValues.add(new ESP_LIB_ContextModel.EspSearchableValue(model.getKey(), model.getValue(), 0));
            }
        }


        String identityEndPoint = getString(R.string.url_base_idenedi_auth);

        ESP_LIB_ESPApplication.Companion.getInstance().setContextModel(new ESP_LIB_ContextModel(mEventProjectESPDAO.getESPContext(), mEventProjectESPDAO.getDefinationIds(), espSearchableValues));
        ESP_LIB_ESPApplication.Companion.getInstance().initInstance(this, mEventProjectESPDAO.getBaseUrl(),
                identityEndPoint, mEventProjectESPDAO.getIdenedi_AccessToken(), mEventProjectESPDAO.getOrgId(), null, null,
                new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean) {
                        if (aBoolean) {

                            ESP_LIB_Tabs_Fragment mTabsFragment = new ESP_LIB_Tabs_Fragment();
                            if (mEventProjectESPDAO.getmHandler() != null) {
                                Message msg = new Message();
                                msg.obj = mTabsFragment;
                                mEventProjectESPDAO.getmHandler().sendMessage(msg);
                            }
                        }
                        // The Kotlin callback expects Unit, and Java returns null here.
                        return null;
                    }
                });
    }

    /**
     * fetchSubGroups runs first because its callback builds the tabs. While an authorization email
     * is set but not confirmed, the profile is fetched by a repeating timer; otherwise it is
     * fetched once. onProfileDataUpdateEvent later decides whether that timer keeps running.
     */
    private void initObjects() {

        fetchSubGroups();

        if (!CommonObjects.testEmpty(UserConfig.getInstance().getAuthorizationEmail()) && !UserConfig.getInstance().isAuthorizationEmailConfirmed()) {
            ProfileManager.getInstance().startTimerToFetchUserProfile();
        } else {
            ProfileManager.getInstance().getUserProfileApi();
        }

        GroupsManager.getInstance().checkAndRegisterDeviceTokenForGroupNotifications(false);

        GroupsManager.getInstance().fetchLormetraSupportMemberData(this);

        // The sub-group result arrives through callbacks, so on first launch mainTabsPagerAdapter
        // may still be null here. Some branches of handleIntent create an adapter in that case.
        handleIntent();

        // Phone-book sync starts only when the stored flag is true, and the same flag value is
        // passed through to the sync.
        if (preferencesHelper.getBooleanPreference("isPhoneBookSync")) {
            PhoneBookSyncOperations.Companion.initializeSyncPhoneBook(MainTabsActivity.this, preferencesHelper, ca, preferencesHelper.getBooleanPreference("isPhoneBookSync"));
        }

    }

    /**
     * Runs at the end of each tab setup and uses one-shot flags kept on AndroidApplication. The
     * resource landing opens the adapter's default custom tab through the More slot. Its flag is
     * cleared only when that tab's name equals "resources", ignoring case; otherwise the flag
     * stays set and the next setup tries again. The profile landing clears its flag every time it
     * runs.
     */
    private void handleTabLandingAfterConfigChange() {
        if (AndroidApplication.Companion.getShouldLandToResourceTab()) {
            int tabPosition = mainTabsPagerAdapter.getCustomTabIndexByIsDefaultTab();
            currentMoreSelectedTab = mainTabsPagerAdapter.getTabItemByPosition(tabPosition).getMainTabMenu();
            isMoreTabEnabled = true;
            // The second argument false selects the More slot without running the bar listener,
            // which would otherwise open the More sheet instead of showing the page.
            bottomNavigation.setCurrentItem(4, false);
            viewPager.setCurrentItem(tabPosition, false);
            BusProvider.bus().post(new MainTabsSelectEvent(MainTabsViewPagerItem.MainTabType.CUSTOM_TAB));

            if (currentMoreSelectedTab != null && currentMoreSelectedTab.getGroupTabOrderMenuData().getName().equalsIgnoreCase("resources")) {
                AndroidApplication.Companion.setShouldLandToResourceTab(false);
            }
        } else if (AndroidApplication.Companion.getShouldLandToProfile()) {

            int tabPostion = mainTabsPagerAdapter.getTabIndexByType(MainTabsViewPagerItem.MainTabType.PROFILE, null);

            // Pages past index 4 are reached through the More slot. The bar marks More selected
            // without running its listener, and the pager jumps straight to the page.
            if (tabPostion > 4) {
                currentMoreSelectedTab = mainTabsPagerAdapter.getTabItemByPosition(tabPostion).getMainTabMenu();
                isMoreTabEnabled = true;
                bottomNavigation.setCurrentItem(4, false);
                viewPager.setCurrentItem(tabPostion, false);

                BusProvider.bus().post(new MainTabsSelectEvent(MainTabsViewPagerItem.MainTabType.PROFILE));
            } else {
                // This call runs the bar listener, which applies the guest checks and switches the
                // pager.
                bottomNavigation.setCurrentItem(mainTabsPagerAdapter.getTabIndexByType(MainTabsViewPagerItem.MainTabType.PROFILE, null));
            }

            // Opens group settings with appearance stacked on top and no transition animation, so
            // going back from appearance returns to group settings. The flag is cleared so this
            // happens once.
            if (AndroidApplication.Companion.getShouldOpenAppAppAppearanceActivity()) {

                Intent i1 = new Intent(this, GroupSettingsAndCreationActivity.class);
                Intent i2 = new Intent(this, AppAppearanceActivity.class);
                startActivities(new Intent[]{i1, i2});
                overridePendingTransition(0, 0);


                AndroidApplication.Companion.setShouldOpenAppAppAppearanceActivity(false);

            }

            AndroidApplication.Companion.setShouldLandToProfile(false);

        }
    }

    /**
     * Rebuilds everything from the selected group's menu. Steps: filter entries by visibility,
     * fall back to the unfiltered list, order sub-tabs with dataHandlingArray, overlay names and
     * icons from the tab-order add-on, localize for Arabic and French, create fragments, fill the
     * bar, attach the listener, set the adapter, then apply the pending landing.
     */
    private void setupViewPagerAndBottomNavigationTabs() {


        AppLogger.INSTANCE.d("setupViewPagerAndBottomNavigationTabs", "CALLED");

        // Clears More state left by an earlier run, because a config change calls this method
        // again.
        moreTabs = null;
        isMoreTabEnabled = false;
        powerMenu = null;
        currentMoreSelectedTab = null;

        mainTabsPagerAdapter = new MainTabsPagerAdapter(this);
        mainTabsPagerAdapter.setContext(getApplicationContext());
        // Paging is driven only by code, so the page always matches the tab logic in the listener
        // and the event handlers.
        viewPager.setUserInputEnabled(false);

        bottomNavigation.removeAllItems();
        int accentColor = ca.getResourceColorByAttr(R.attr.colorPrimaryDark);
        bottomNavigation.setAccentColor(accentColor);
        bottomNavigation.setTranslucentNavigationEnabled(true);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setSelectedBackgroundVisible(false);

        MainTabsManager.getInstance().setCa(ca);
        ArrayList<MainTabsViewPagerItem.MainTabMenu> appMenuMainTabMenuList = MainTabsManager.getInstance().getAppMenuForSelectedGroup(false);


        // Kept unfiltered and used only when the filter below keeps no entries.
        ArrayList<MainTabsViewPagerItem.MainTabMenu> leftArray = appMenuMainTabMenuList;
        ArrayList<MainTabsViewPagerItem.MainTabMenu> rightArray = new ArrayList<>();

        for (int i = 0; i < appMenuMainTabMenuList.size(); i++) {
            try {

                Set<String> groupsVisibleBy = new HashSet<>();

                MainTabsViewPagerItem.MainTabMenu mainMenu = appMenuMainTabMenuList.get(i);
                TabOrderAndMenuData groupTabOrderMenuData = mainMenu.getGroupTabOrderMenuData();
                List<HashMap<String, String>> visibleByList = groupTabOrderMenuData.getVisibleBy();
                // When an entry has no visibility rule of its own, the rule is looked up by key in
                // the tab-order add-on's JSON. If it is still missing, the entry counts as visible
                // to everyone.
                if (visibleByList == null) {
                    AddonModel mAddonModel = GroupsManager.getInstance().getTabOrderAddOn();
                    AddOnJsonData addOnJsonData = AddonsManager.getInstance().getAddOnJsonDataFromAddOn(mAddonModel);
                    if (addOnJsonData != null) {
                        Type type = new TypeToken<ArrayList<TabOrderAndMenuData>>() {
                        }.getType();
                        ArrayList<TabOrderAndMenuData> mTabOrderAndMenuDataList = new Gson().fromJson(addOnJsonData.getData(), type);
                        TabOrderAndMenuData mTabOrderAndMenuData = ca.ifkeyExists(mTabOrderAndMenuDataList, groupTabOrderMenuData.getKey());
                        if (mTabOrderAndMenuData != null)
                            visibleByList = mTabOrderAndMenuData.getVisibleBy();
                    }
                }

                // PROFILE is kept once whatever its rule. Other entries with a rule are kept only
                // when getGroupsVisibleByListCommaSeparatedIds returns at least one id for the
                // user's group ids.
                if (visibleByList != null) {
                    if (mainMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.PROFILE && ca.checkIfAlreadyExistsInArray(rightArray, mainMenu.getMainTabType()) == null) {
                        rightArray.add(mainMenu);
                    } else {

                        String mGroupIdsCommaSeparated = AddonsManager.getInstance().getGroupsVisibleByListCommaSeparatedIds(subgroupsIdsList, visibleByList);
                        if (!CommonObjects.testEmpty(mGroupIdsCommaSeparated)) {
                            // The ids are split on commas and deduplicated through the set, then
                            // joined back. A non-empty join means at least one visible group
                            // matched.
                            List<String> separatedGroupIDs = Arrays.asList(mGroupIdsCommaSeparated.split(","));
                            groupsVisibleBy.addAll(separatedGroupIDs);
                        }

                        String joinedVisibleByGroupIds = "";

                        if (groupsVisibleBy.size() > 0) {
                            joinedVisibleByGroupIds = TextUtils.join(",", groupsVisibleBy);
                        }

                        if (!CommonObjects.testEmpty(joinedVisibleByGroupIds)) {
                            rightArray.add(mainMenu);
                        }

                    }
                } else {
                    rightArray.add(mainMenu);
                }

            } catch (Exception e) {
            }
        }


        ArrayList<MainTabsViewPagerItem.MainTabMenu> dataArray;

        // If filtering removed every entry, the whole menu is shown rather than an empty bar.
        if (rightArray.size() > 0) {
            dataArray = new ArrayList<>(dataHandlingArray(rightArray));
        } else {
            dataArray = new ArrayList<>(dataHandlingArray(leftArray));
        }


        // Names and icons from the tab-order add-on replace the defaults on non-custom entries
        // whose key matches. Any exception, for example missing add-on JSON, leaves all entries
        // unchanged.
        try {

            AddonModel mAddonModel = GroupsManager.getInstance().getTabOrderAddOn();
            AddOnJsonData mAddOnJsonData = AddonsManager.getInstance().getAddOnJsonDataFromAddOn(mAddonModel);
            Type listType = new TypeToken<ArrayList<TabOrderAndMenuData>>() {
            }.getType();
            ArrayList<TabOrderAndMenuData> mTabOrderAndMenuDataList = new Gson().fromJson(mAddOnJsonData.getData(), listType);


            for (int i = 0; i < dataArray.size(); i++) {
                MainTabsViewPagerItem.MainTabMenu mainMenu = dataArray.get(i);
                TabOrderAndMenuData mTabOrderAndMenuData = ca.getObjectForDynamicData(mTabOrderAndMenuDataList, mainMenu.getGroupTabOrderMenuData().getKey());
                if (mTabOrderAndMenuData != null) {
                    if (mainMenu.getGroupTabOrderMenuData() != null && mainMenu.getMainTabType() != MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
                        mainMenu.getGroupTabOrderMenuData().setName(mTabOrderAndMenuData.getName());
                        mainMenu.getGroupTabOrderMenuData().setIcon(mTabOrderAndMenuData.getIcon());
                    }
                }
            }


        } catch (Exception e) {
        }


        for (int index = 0; index < dataArray.size(); index++) {
            MainTabsViewPagerItem.MainTabMenu mainMenu = null;

            MainTabsViewPagerItem.MainTabMenu mainMenuOld = dataArray.get(index);

            // Only for Arabic or French is a localized copy requested. Its name and visibility are
            // copied onto the real entry, which is the one used from here on.
            if (GroupsManager.getInstance().isLanguageAr() || GroupsManager.getInstance().isLanguageFr()) {
                mainMenu = CommonObjects.getNameFromGroupLanguageAddOn(mainMenuOld, preferencesHelper);
            }

            if (mainMenu != null) {
                mainMenuOld.getGroupTabOrderMenuData().setName(mainMenu.getGroupTabOrderMenuData().getName());
                mainMenuOld.getGroupTabOrderMenuData().setIsvisible(mainMenu.getGroupTabOrderMenuData().isIsvisible());
            }

            // Sub-tab entries get no page while the adapter holds fewer than five pages. For
            // example, with three pages loaded a sub-tab is skipped, but after the fifth page has
            // been added sub-tabs are loaded too.
            if (mainTabsPagerAdapter.getItemCount() < 5 && mainMenuOld.getGroupTabOrderMenuData().getIsSubTab() == 1) {
                continue;
            }

            // Past index 4, an entry for which ca.getCustomTabType returns 6 is loaded only when
            // getCustomMoreTabs finds at least one sub-tab for it.
            if (ca.getCustomTabType(mainMenuOld) == 6 && index > 4) {
                if (CommonObjects.getCustomMoreTabs(mainMenuOld, dataArray, preferencesHelper, ca).size() > 0) {
                    loadFragments(mainMenuOld, index);
                }
            } else {
                loadFragments(mainMenuOld, index);
            }
        }


        // With more than five pages, bar items are added for non-sub-tab pages in page order until
        // the bar holds four, and More becomes the fifth. For example, seven pages give four
        // direct items plus More, and the rest are reached through moreTabs. With five or fewer
        // pages every page gets its own item.
        if (mainTabsPagerAdapter.getItemCount() > 5) {
            for (int i = 0; i < mainTabsPagerAdapter.getItemCount(); i++) {

                if (mainTabsPagerAdapter.getTabItemByPosition(i).getMainTabMenu().getGroupTabOrderMenuData().getIsSubTab() != 1) {
                    bottomNavigation.addItem(getBottomNavigationItemByMenuType(mainTabsPagerAdapter.getTabItemByPosition(i).getMainTabMenu()));
                }

                if (bottomNavigation.getItemsCount() == 4) {
                    break;
                }

            }

            isMoreTabEnabled = true;
            moreTabs = mainTabsPagerAdapter.getMoreTabs();

            bottomNavigation.addItem(new AHBottomNavigationItem(ca.getResourceString(R.string.morebottommenu), ca.getResourceDrawable(R.drawable.ic_bottom_menu_more_active)));

        } else {
            for (int i = 0; i < mainTabsPagerAdapter.getItemCount(); i++) {
                bottomNavigation.addItem(getBottomNavigationItemByMenuType(mainTabsPagerAdapter.getTabItemByPosition(i).getMainTabMenu()));
            }
        }

        // Done before the listener below is attached.
        bottomNavigation.setCurrentItem(0);


        ArrayList<MainTabsViewPagerItem.MainTabMenu> finalDataArray = dataArray;
        // Returning false keeps the bar's previous selection, and returning true lets the tapped
        // item become selected.
        bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {


            // The More slot only opens the sheet. It is never selected through this path.
            if (isMoreTabEnabled && position == 4) {

                showMoreTabsOptionsMenu(moreTabs, 0, null, true);

                return false;
            }

            // A direct tap leaves More mode, so the next page lookup uses the type alone.
            if (isMoreTabEnabled) {
                currentMoreSelectedTab = null;
            }


            ArrayList<MainTabsViewPagerItem.MainTabMenu> visbleTabMenu = new ArrayList<>();

            for (int i = 0; i < finalDataArray.size(); i++) {
                boolean isMobileSupported = false;
                if (finalDataArray.get(i).getGroupTabOrderMenuData().getViewOn() == null && finalDataArray.get(i).getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
                    isMobileSupported = AddonsManager.getInstance().isCustomMenuForMobile(finalDataArray.get(i));
                } else {
                    if (finalDataArray.get(i).getGroupTabOrderMenuData().getViewOn() != null) {
                        isMobileSupported = finalDataArray.get(i).getGroupTabOrderMenuData().getViewOn().toLowerCase().contains("mobile");
                    } else {
                        isMobileSupported = true;
                    }
                }
                if ((finalDataArray.get(i).getGroupTabOrderMenuData().getIsSubTab() != 1) && isMobileSupported) {
                    if (finalDataArray.get(i) != null) {
                        visbleTabMenu.add(finalDataArray.get(i));
                    }

                }
                if (visbleTabMenu.size() == 4) {
                    break;
                }
            }


            // The bar position is used directly as the adapter page index.
            MainTabsViewPagerItem.MainTabMenu tabMenu = mainTabsPagerAdapter.getTabItemByPosition(position).getMainTabMenu();

            MainTabsViewPagerItem.MainTabType type = tabMenu.getMainTabType();

            // Guests may open PROFILE only in the three flavors listed. BUSINESS_CARD, REQUESTS
            // and RECORDS always require login. Each blocked tap runs the login flow and keeps the
            // old selection.
            if ((type == MainTabsViewPagerItem.MainTabType.PROFILE) && UserConfig.getInstance().isGuestLogIn()) {
                if (!AndroidApplication.Companion.isStemeXeEBuildFlavor() && !AndroidApplication.Companion.isStemeXeNSCPFlavor() && !AndroidApplication.Companion.isLormetraFlavor()) {
                    onLoginRequiredActionPerformed(RequiresLoginAction.PROFILE);
                    return false;
                }
            }

            if ((type == MainTabsViewPagerItem.MainTabType.BUSINESS_CARD) && UserConfig.getInstance().isGuestLogIn()) {
                onLoginRequiredActionPerformed(RequiresLoginAction.BUSINESS_CARD);
                return false;
            }

            if ((type == MainTabsViewPagerItem.MainTabType.REQUESTS || type == MainTabsViewPagerItem.MainTabType.RECORDS) && UserConfig.getInstance().isGuestLogIn()) {
                onLoginRequiredActionPerformed(RequiresLoginAction.REQUESTS);
                return false;
            }


            // A type-6 tab never becomes the page on a tap; it opens its sub-tab sheet instead.
            // When the popup's selected position is above 4, every sub-tab's selected mark is
            // cleared first.
            if (type == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB && ca.getCustomTabType(tabMenu) == 6) {
                List<MoreTabMenuItem> mCustomMoreTabs;
                mCustomMoreTabs = CommonObjects.getCustomMoreTabs(tabMenu, finalDataArray, preferencesHelper, ca);

                if (powerMenu != null) {
                    int selectedPostition = powerMenu.getSelectedPosition();
                    if (selectedPostition > 4) {
                        resetSelected(mCustomMoreTabs);
                    }
                }


                if (isMainTabsActivityVisible)
                    showMoreTabsOptionsMenu(mCustomMoreTabs, 0, tabMenu, false);
                return false;
            }

            if ((type == MainTabsViewPagerItem.MainTabType.MYDAY && AndroidApplication.Companion.isMyDayFlavor()
            ) || (type == MainTabsViewPagerItem.MainTabType.MY_ITINERARY && AndroidApplication.Companion.isStemeXevvipbahrainFlavor())
                    || type == MainTabsViewPagerItem.MainTabType.ENG_PRO ||
                    type == MainTabsViewPagerItem.MainTabType.INTAJY ||
                    type == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB ||
                    type == MainTabsViewPagerItem.MainTabType.OPPORTUNITY_PRO || type == MainTabsViewPagerItem.MainTabType.NEWS ||
                    type == MainTabsViewPagerItem.MainTabType.REQUESTS ||
                    type == MainTabsViewPagerItem.MainTabType.RECORDS ||
                    type == MainTabsViewPagerItem.MainTabType.VACANCIES ||
                    type == MainTabsViewPagerItem.MainTabType.PRODUCTS ||
                    type == MainTabsViewPagerItem.MainTabType.MEMBERS ||
                    type == MainTabsViewPagerItem.MainTabType.PROFILE ||
                    type == MainTabsViewPagerItem.MainTabType.EVENTS ||
                    type == MainTabsViewPagerItem.MainTabType.ACTIVITIES ||
                    type == MainTabsViewPagerItem.MainTabType.SCORE_CARD ||
                    type == MainTabsViewPagerItem.MainTabType.BOARDS ||
                    type == MainTabsViewPagerItem.MainTabType.BUSINESS_CARD ||
                    type == MainTabsViewPagerItem.MainTabType.LANGUAGE
            ) {

                // The first tap on one of these types posts MainTabsSelectEvent with the exact
                // menu object and clears the NEWS badge. A repeated NEWS tap posts again only
                // while unseen announcements are above zero.
                if (!wasSelected) {

                    if (type == MainTabsViewPagerItem.MainTabType.NEWS)
                        bottomNavigation.setNotification("", position);

                    MainTabsSelectEvent mainTabsSelectEvent = new MainTabsSelectEvent(type);
                    mainTabsSelectEvent.setMainTabMenuObject(tabMenu);
                    BusProvider.bus().post(mainTabsSelectEvent);

                } else {
                    if (type == MainTabsViewPagerItem.MainTabType.NEWS) {
                        if (GroupsManager.getInstance().getLormetraGroupObject() != null && GroupsManager.getInstance().getLormetraGroupObject().UnseenAnnouncements > 0) {
                            bottomNavigation.setNotification("", position);
                            BusProvider.bus().post(new MainTabsSelectEvent(type));
                        }
                    }
                }
            }

            // When the stored ACTIVITIES main object is null or empty, the page switch waits 1000
            // ms. Otherwise it happens at once.
            if (type == MainTabsViewPagerItem.MainTabType.ACTIVITIES) {

                if (preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_MAIN_OBJECT()) == null || (preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_MAIN_OBJECT()) != null && preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_MAIN_OBJECT()).isEmpty())) {

                    System.out.println("Delay in all tabs");
                    new Handler().postDelayed(() -> viewPager.setCurrentItem(position, false), 1000);
                } else {
                    viewPager.setCurrentItem(position, false);
                }
            } else {
                viewPager.setCurrentItem(position, false);
            }

            // Restores the theme accent, which onTabChangeByEvent sets to gray for sub-tab
            // selections.
            if (!wasSelected) {
                int accent = ca.getResourceColorByAttr(R.attr.colorPrimaryDark);
                bottomNavigation.setAccentColor(accent);
            }

            return true;
        });


        // The limit equals the page count, so every fragment stays created once loaded. An empty
        // adapter falls back to 1, because ViewPager2 does not accept 0.
        int offscreenPageLimit = 1;
        if (mainTabsPagerAdapter != null && mainTabsPagerAdapter.getItemCount() > 0) {
            offscreenPageLimit = mainTabsPagerAdapter.getItemCount();
        }
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        viewPager.setAdapter(mainTabsPagerAdapter);
        mainTabsPagerAdapter.notifyDataSetChanged();

        AppLogger.INSTANCE.d("setupViewPagerAndBottomNavigationTabs", "VIEWPAGER_COUNT: " + mainTabsPagerAdapter.getItemCount());

        // Runs after the adapter is attached, so the landing's setCurrentItem calls have pages to
        // move to.
        handleTabLandingAfterConfigChange();

    }

    /**
     * Sets the selected mark of every entry in the list to 0.
     */
    private void resetSelected(List<MoreTabMenuItem> mCustomMoreTabs) {
        for (int i = 0; i < mCustomMoreTabs.size(); i++) {
            mCustomMoreTabs.get(i).getMainTabMenu().getGroupTabOrderMenuData().setIsSelected(0);
        }
    }

    /**
     * Maps one menu entry to one fragment and appends it to the adapter. Entries that match no
     * case, or fail a case's condition, add no page, so later page indices move down by one. The
     * position is used only by type-6 tabs. CUSTOM_TAB entries are loaded only when marked for
     * mobile, and their add-on type picks the fragment.
     */
    private void loadFragments(MainTabsViewPagerItem.MainTabMenu tabMenu, int position) {
        switch (tabMenu.getMainTabType()) {
            case CUSTOM_TAB:

                if (AddonsManager.getInstance().isCustomMenuForMobile(tabMenu)) {
                    String addOnID = AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(tabMenu.getGroupTabOrderMenuData().getKey());
                    AddonModel mAddonModel = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(addOnID);
                    if (GroupsManager.getInstance().isLanguageAr() || GroupsManager.getInstance().isLanguageFr()) {

                        // The localized tab name is written into the add-on's public properties
                        // before any fragment reads them.
                        mAddonModel.getPublicProperties().put(IdenediEnums.KEY_NAME, tabMenu.getGroupTabOrderMenuData().getName());
                    }
                    int customTabType = AddonsManager.getInstance().getCustomTabTypeByAddOn(mAddonModel);

                    if (customTabType == 0) {
                        ProductDetailScreenFragment mProductDetailScreenFragment = new ProductDetailScreenFragment(tabMenu);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(IdenediEnums.KEY_ADDON_OBJECT, mAddonModel);
                        mProductDetailScreenFragment.setArguments(bundle);
                        mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mProductDetailScreenFragment, tabMenu));
                    } else if ((customTabType == 1 || customTabType == 3) && RequestsManager.getInstance().isEspAddOnConfigured()) {
                        CustomTabRequestsTabFragment mCustomTabRequestsTabFragment = new CustomTabRequestsTabFragment(tabMenu);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(IdenediEnums.KEY_ADDON_OBJECT, mAddonModel);
                        mCustomTabRequestsTabFragment.setArguments(bundle);
                        mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mCustomTabRequestsTabFragment, tabMenu));
                    } else if (customTabType == 4 || customTabType == 5 || customTabType == 8) {
                        IFrameFragment mIFrameFragment = new IFrameFragment(tabMenu);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(IdenediEnums.KEY_ADDON_OBJECT, mAddonModel);
                        mIFrameFragment.setArguments(bundle);
                        mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mIFrameFragment, tabMenu));
                    } else if (customTabType == 6) {
                        // A type-6 tab gets an IFrameFragment page only when its data lists
                        // sub-tabs. It then schedules loadGroupTabAtIndex0.
                        if (tabMenu.getGroupTabOrderMenuData().getData() != null && tabMenu.getGroupTabOrderMenuData().getData().getSubTabs().size() > 0) {
                            IFrameFragment mIFrameFragment = new IFrameFragment(tabMenu);
                            mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mIFrameFragment, tabMenu));
                            loadGroupTabAtIndex0(position, tabMenu);
                        }
                    }

                    // Type 2 is checked after the chain above and adds a dashboard page only when
                    // the Power BI add-on is configured.
                    if (customTabType == 2) {
                        if (AddonsManager.getInstance().isPowerBiAddonConfigured()) {
                            CustomPowerBiDashboardFragment mCustomPowerBiDashboardFragment = new CustomPowerBiDashboardFragment(tabMenu);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable(IdenediEnums.KEY_ADDON_OBJECT, mAddonModel);
                            mCustomPowerBiDashboardFragment.setArguments(bundle);
                            mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mCustomPowerBiDashboardFragment, tabMenu));
                        }
                    }


                    if (customTabType == 9) {
                        // A feed stream of "blog", ignoring case, gives a blog page, and any other
                        // value gives an announcement page. In both cases the design key is passed
                        // only when it is present.
                        if (mAddonModel.getPublicProperties().get(IdenediEnums.KEY_FEED_STREAM) != null && Objects.requireNonNull(mAddonModel.getPublicProperties().get(IdenediEnums.KEY_FEED_STREAM)).equalsIgnoreCase("blog")) {
                            BlogsTabFragment mBlogsTabFragment = new BlogsTabFragment(tabMenu);
                            Bundle bundle = new Bundle();
                            bundle.putString(IdenediEnums.KEY_FEED_STREAM, mAddonModel.getPublicProperties().get(IdenediEnums.KEY_FEED_STREAM));
                            if (mAddonModel.getPublicProperties().containsKey(IdenediEnums.KEY_FEED_STREAM_DESIGN)) {
                                bundle.putString(IdenediEnums.KEY_FEED_STREAM_DESIGN, mAddonModel.getPublicProperties().get(IdenediEnums.KEY_FEED_STREAM_DESIGN));
                            }
                            mBlogsTabFragment.setArguments(bundle);
                            mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mBlogsTabFragment, tabMenu));
                        } else {
                            AnnouncementFragment mAnnouncementFragment = new AnnouncementFragment(tabMenu);
                            Bundle bundle = new Bundle();
                            bundle.putString(IdenediEnums.KEY_FEED_STREAM, mAddonModel.getPublicProperties().get(IdenediEnums.KEY_FEED_STREAM));
                            if (mAddonModel.getPublicProperties().containsKey(IdenediEnums.KEY_FEED_STREAM_DESIGN)) {
                                bundle.putString(IdenediEnums.KEY_FEED_STREAM_DESIGN, mAddonModel.getPublicProperties().get(IdenediEnums.KEY_FEED_STREAM_DESIGN));
                            }
                            mAnnouncementFragment.setArguments(bundle);
                            mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mAnnouncementFragment, tabMenu));
                        }


                    }
                }
                break;
            case MYDAY:
                MyDayTabFragment mMyDayTabFragment = new MyDayTabFragment();
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mMyDayTabFragment, tabMenu));
                break;
            case MY_ITINERARY:
                VVIPMyPageTabFragment mMyitneraryVIPMyPageTabFragment = new VVIPMyPageTabFragment();
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mMyitneraryVIPMyPageTabFragment, tabMenu));
                break;
            case NEWS:
                AnnouncementFragment mAnnouncementFragment = new AnnouncementFragment(tabMenu);
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mAnnouncementFragment, tabMenu));
                break;
            case PRODUCTS:
                ProductsTabsFragment mProductsTabsFragment = new ProductsTabsFragment(tabMenu);
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mProductsTabsFragment, tabMenu));
                break;
            case REQUESTS:
                RequestsTabFragment mRequestsTabFragment = new RequestsTabFragment(tabMenu);
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mRequestsTabFragment, tabMenu));
                break;
            case RECORDS:
                RecordTabFragment mRecordTabFragment = new RecordTabFragment(tabMenu);
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mRecordTabFragment, tabMenu));
                break;
            case VACANCIES:
                VacanciesFragment mVacanciesFragment = new VacanciesFragment(tabMenu);
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mVacanciesFragment, tabMenu));
                break;
            case EVENTS:
                EventsListFragment mEventsListFragment = new EventsListFragment(tabMenu);
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mEventsListFragment, tabMenu));
                break;
            case PROFILE:
                ProfileFragment mProfileFragment = new ProfileFragment(tabMenu);
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mProfileFragment, tabMenu));
                break;
            case ACTIVITIES:
                ActivitiesListTabsFragment mActivitiesListTabsFragment = new ActivitiesListTabsFragment(tabMenu);
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mActivitiesListTabsFragment, tabMenu));
                break;
            case SCORE_CARD:
                ScoreCardTabFragment mScoreCardTabFragment = new ScoreCardTabFragment(tabMenu);
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mScoreCardTabFragment, tabMenu));
                break;
            case ENG_PRO:
                EngProMainFragment mEngProMainFragment = new EngProMainFragment(tabMenu);
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mEngProMainFragment, tabMenu));
                break;
            case MEMBERS:
                MembersTabFragment mMembersTabFragment = new MembersTabFragment(tabMenu);
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mMembersTabFragment, tabMenu));
                break;
            case BUSINESS_CARD:
                MyBusinessCardFragment mMyBusinessCardFragment = new MyBusinessCardFragment(tabMenu);
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mMyBusinessCardFragment, tabMenu));
                break;
            case POWER_BI:
                PowerBiDashboardsFragment mPowerBiDashboardsFragment = new PowerBiDashboardsFragment(tabMenu);
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mPowerBiDashboardsFragment, tabMenu));
                break;
            case BLOGS:
                BlogsTabFragment mBlogsTabFragment = new BlogsTabFragment(tabMenu);
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mBlogsTabFragment, tabMenu));
                break;
            case INTAJY:
                IntajyTabFragment mIntajyTab = new IntajyTabFragment(tabMenu);
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mIntajyTab, tabMenu));
                break;
            case CHAT:
                ChatConversationListFragment mChatConversationListFragment = new ChatConversationListFragment(tabMenu);
                mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(mChatConversationListFragment, tabMenu));
                break;
            case LANGUAGE:
                // A language page is added only when at least one group language is enabled.
                ArrayList<GroupLanguageDAO> mLanguageList = GroupsManager.getInstance().getGroupLanguages();
                if (mLanguageList.size() > 0) {
                    ArrayList<GroupLanguageDAO> mEnableLanguageList = new ArrayList<>();
                    for (int i = 0; i < mLanguageList.size(); i++) {
                        if (mLanguageList.get(i).isEnable()) {
                            mEnableLanguageList.add(mLanguageList.get(i));
                        }
                    }
                    if (mEnableLanguageList.size() > 0) {
                        mainTabsPagerAdapter.addFragment(new MainTabsViewPagerItem(new GroupLanguageSelectionFragment(tabMenu), tabMenu));
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Runs 2000 ms later on the main looper. It acts only for a type-6 tab at page 0 with
     * sub-tabs, and only when position differs from selectedTabIndex. It rebuilds the ordered
     * menu, takes the first sub-tab, and adds a page for it if no page of that type exists yet. It
     * then stores that sub-tab as the field currentMoreSelectedTab and switches to it.
     */
    private void loadGroupTabAtIndex0(int position, MainTabsViewPagerItem.MainTabMenu tabMenu) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (position == 0) {
                    int customTabType = ca.getCustomTabType(tabMenu);
                    if (customTabType == 6) {
                        ArrayList<MainTabsViewPagerItem.MainTabMenu> appMenuMainTabMenuList = MainTabsManager.getInstance().getAppMenuForSelectedGroup(false);
                        ArrayList<MainTabsViewPagerItem.MainTabMenu> finalDataArray = new ArrayList<>();
                        finalDataArray.addAll(dataHandlingArray(appMenuMainTabMenuList));
                        List<MoreTabMenuItem> mCustomMoreTabs = CommonObjects.getCustomMoreTabs(tabMenu, finalDataArray, preferencesHelper, ca);
                        int moreTabsSize = mCustomMoreTabs.size();

                        if (moreTabsSize > 0 && position != selectedTabIndex) {
                            // This local variable hides the field of the same name, and it is
                            // copied into the field below.
                            MainTabsViewPagerItem.MainTabMenu currentMoreSelectedTab = mCustomMoreTabs.get(0).getMainTabMenu();

                            boolean isFragmentAvailable = false;
                            for (int in = 0; in < mainTabsPagerAdapter.getListFragments().size(); in++) {
                                // Pages are matched by type only. Two different CUSTOM_TAB entries
                                // count as the same here.
                                if (currentMoreSelectedTab.getMainTabType().equals(mainTabsPagerAdapter.getListFragments().get(in).getMainTabMenu().getMainTabType())) {
                                    isFragmentAvailable = true;
                                    break;
                                }
                            }
                            if (!isFragmentAvailable) {
                                loadFragments(currentMoreSelectedTab, -1);
                            }


                            MainTabsActivity.this.currentMoreSelectedTab = currentMoreSelectedTab;
                            onTabChangeByEvent(new MainTabsChangeEvent(null, currentMoreSelectedTab.getMainTabType(), false, position));
                        }
                    }
                }
            }
        }, 2000);

    }

    /**
     * Orders entries so that each type-6 tab is followed by its sub-tabs, marking tabs with
     * isSubTab 0 and sub-tabs with 1. The argument list is replaced in place by the result.
     * Example: [B, G with sub-tab B, C] gives [G, B, C]. The first pass moves B behind G once both
     * are present. The second pass appends B after G and skips it when B comes up again.
     */
    private ArrayList<MainTabsViewPagerItem.MainTabMenu> dataHandlingArray(ArrayList<MainTabsViewPagerItem.MainTabMenu> rightArray) {

        ArrayList<MainTabsViewPagerItem.MainTabMenu> dataArray = new ArrayList<>();

        for (int i = 0; i < rightArray.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu obj = rightArray.get(i);

            TabOrderAndMenuData.Data data = obj.getGroupTabOrderMenuData().getData();

            // Copies the sub-tab key list from the entry's data onto the entry itself, because
            // getSubTabs below reads it from there.
            if (data != null) {
                if (data.getSubTabs() != null) {
                    obj.getGroupTabOrderMenuData().setSubTabs(data.getSubTabs());
                }
            }

            //Add Tabs Subtabs
            if (checkIfObjectExistInArray(obj, dataArray) == -1) {
                obj.getGroupTabOrderMenuData().setIsSubTab(0);
                dataArray.add(obj);
            }

            if (ca.getCustomTabType(obj) == 6) {
                if (obj.getGroupTabOrderMenuData().getData() != null && obj.getGroupTabOrderMenuData().getData().getSubTabs().size() > 0) {
                    ArrayList<String> ids = obj.getGroupTabOrderMenuData().getSubTabs();
                    for (int in = 0; in < ids.size(); in++) {
                        MainTabsViewPagerItem.MainTabMenu objSubTab = returnSubTypeTab(ids.get(in), rightArray);
                        if (objSubTab != null) {
                            // Only a sub-tab already placed in the result is moved to the end. A
                            // sub-tab listed later in the input is placed on its own and reordered
                            // by the second pass.
                            if (checkIfObjectExistInArray(objSubTab, dataArray) != -1) {
                                objSubTab.getGroupTabOrderMenuData().setIsSubTab(1);
                                dataArray.remove(checkIfObjectExistInArray(objSubTab, dataArray));
                                dataArray.add(objSubTab);
                            }
                        }
                    }
                }
            }

        }

        rightArray.clear();
        rightArray.addAll(dataArray);
        dataArray.clear();

        // The second pass appends each type-6 tab's sub-tabs right after it. When a sub-tab's own
        // turn comes, the key check finds it already present and skips it.
        for (int i = 0; i < rightArray.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu obj = rightArray.get(i);

            if (checkIfObjectExistInArray(obj, dataArray) == -1) {
                obj.getGroupTabOrderMenuData().setIsSubTab(0);
                dataArray.add(obj);
            }

            if (ca.getCustomTabType(obj) == 6) {
                if (obj.getGroupTabOrderMenuData().getData() != null && obj.getGroupTabOrderMenuData().getData().getSubTabs().size() > 0) {
                    TabOrderAndMenuData.Data data = obj.getGroupTabOrderMenuData().getData();
                    obj.getGroupTabOrderMenuData().setSubTabs(data.getSubTabs());
                    ArrayList<String> ids = obj.getGroupTabOrderMenuData().getSubTabs();
                    for (int in = 0; in < ids.size(); in++) {
                        MainTabsViewPagerItem.MainTabMenu objSubTab = returnSubTypeTab(ids.get(in), rightArray);
                        if (objSubTab != null) {
                            objSubTab.getGroupTabOrderMenuData().setIsSubTab(1);
                            dataArray.add(objSubTab);
                        }
                    }
                }
            }

        }

        rightArray.clear();
        rightArray.addAll(dataArray);

        return dataArray;

    }

    /**
     * Returns the index of the first entry whose key equals obj's key exactly, with case
     * significant, or -1 when there is none.
     */
    private int checkIfObjectExistInArray(MainTabsViewPagerItem.MainTabMenu obj, ArrayList<MainTabsViewPagerItem.MainTabMenu> list) {
        for (int i = 0; i < list.size(); i++) {
            if (obj.getGroupTabOrderMenuData().getKey().equals(list.get(i).getGroupTabOrderMenuData().getKey())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first entry whose key matches, ignoring case, or null when there is none.
     */
    private MainTabsViewPagerItem.MainTabMenu returnSubTypeTab(String key, ArrayList<MainTabsViewPagerItem.MainTabMenu> list) {
        for (int i = 0; i < list.size(); i++) {
            if (key.equalsIgnoreCase(list.get(i).getGroupTabOrderMenuData().getKey())) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Picks a default icon and title per type, letting a non-empty remote title override the
     * default. CUSTOM_TAB uses its own icon and name. The final title always comes from
     * getMenuDisplayNameByMainMenu, and a non-null custom icon replaces the chosen icon.
     */
    private AHBottomNavigationItem getBottomNavigationItemByMenuType(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        String menuTitle = null;
        Drawable menuIcon = null;
        RemoteAppSettings.AppMenuTitles menuTitleSettings = RemoteConfigManager.getInstance().getAppMenuTitles();
        switch (mainTabMenu.getMainTabType()) {
            case MYDAY:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_news_active);
                menuTitle = getString(R.string.menu_title_myday);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getMyDayMenuName())) {
                    menuTitle = menuTitleSettings.getMyDayMenuName();
                }
                break;
            case MY_ITINERARY:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_news_active);
                menuTitle = getString(R.string.menu_title_my_itinerary);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getMyItinerary())) {
                    menuTitle = menuTitleSettings.getMyItinerary();
                }
                break;
            case NEWS:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_news_active);
                menuTitle = getString(R.string.menu_title_news);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getNewsMenuName())) {
                    menuTitle = menuTitleSettings.getNewsMenuName();
                }
                break;
            case REQUESTS:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_requests_active);
                menuTitle = getString(R.string.menu_title_requests);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getRequestsMenuName())) {
                    menuTitle = menuTitleSettings.getRequestsMenuName();
                }
                break;
            case RECORDS:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_records_active);
                menuTitle = getString(R.string.menu_title_records);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getRecordsMenuName()))
                    menuTitle = menuTitleSettings.getRecordsMenuName();
                break;
            case VACANCIES:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_vacancies_active);
                menuTitle = getString(R.string.menu_title_vacancies);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getVacanciesMenuName()))
                    menuTitle = menuTitleSettings.getVacanciesMenuName();
                break;
            case PRODUCTS:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_products_active);
                menuTitle = getString(R.string.menu_title_products);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getProductsMenuName()))
                    menuTitle = menuTitleSettings.getProductsMenuName();
                break;
            case MEMBERS:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_members_active);
                menuTitle = getString(R.string.menu_title_members);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getMembersMenuName()))
                    menuTitle = menuTitleSettings.getMembersMenuName();
                break;
            case PROFILE:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_profile_active);
                menuTitle = getString(R.string.menu_title_profile);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getProfileMenuName()))
                    menuTitle = menuTitleSettings.getProfileMenuName();
                break;
            case EVENTS:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_events_active);
                menuTitle = getString(R.string.menu_title_events);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getEventsMenuName()))
                    menuTitle = menuTitleSettings.getEventsMenuName();
                break;
            case ACTIVITIES:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_activities_active);
                menuTitle = getString(R.string.menu_title_activities);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getActivitiesMenuName()))
                    menuTitle = menuTitleSettings.getActivitiesMenuName();
                break;
            case SCORE_CARD:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_measures_active);
                menuTitle = getString(R.string.menu_title_social_card);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getSocialCardMenuName()))
                    menuTitle = menuTitleSettings.getSocialCardMenuName();
                break;
            case ENG_PRO:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_eng_pro_projects_active);
                menuTitle = getString(R.string.menu_title_eng_pro);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getEngProMenuName()))
                    menuTitle = menuTitleSettings.getEngProMenuName();
                break;
            case BUSINESS_CARD:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_business_card_active);
                menuTitle = getString(R.string.menu_title_contact_card);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getBusinessCardMenuName()))
                    menuTitle = menuTitleSettings.getBusinessCardMenuName();
                break;
            case POWER_BI:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_dashboards_active);
                menuTitle = getString(R.string.menu_title_dashboards);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getPowerBiMenuName()))
                    menuTitle = menuTitleSettings.getPowerBiMenuName();
                break;
            case BLOGS:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_business_card_active);
                menuTitle = getString(R.string.menu_title_blogs);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getBlogMenuName()))
                    menuTitle = menuTitleSettings.getBlogMenuName();
                break;
            case INTAJY:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_intajy_active);
                menuTitle = getString(R.string.menu_title_intajy);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getIntajyMenuName()))
                    menuTitle = menuTitleSettings.getIntajyMenuName();
                break;
            case CHAT:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_chat_active);
                menuTitle = getString(R.string.menu_title_chat);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getChatMenuName()))
                    menuTitle = menuTitleSettings.getChatMenuName();
                break;
            case LANGUAGE:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_iconlanguage);
                menuTitle = getString(R.string.language);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getIntajyMenuName()))
                    menuTitle = menuTitleSettings.getIntajyMenuName();
                break;
            case BOARDS:
                menuIcon = ca.getResourceDrawable(R.drawable.ic_bottom_menu_boards_active);
                menuTitle = getString(R.string.menu_title_boards);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getBoardsMenuName()))
                    menuTitle = menuTitleSettings.getBoardsMenuName();
                break;
            case NOTIFICATIONCENTER:
                menuIcon = ca.getResourceDrawable(R.drawable.notification_center_icon);
                menuTitle = getString(R.string.menu_title_notification_center);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getNotificationCenter()))
                    menuTitle = menuTitleSettings.getNotificationCenter();
                break;
            case OPPORTUNITY_PRO:
                menuIcon = ca.getResourceDrawable(R.drawable.sellexe_icon);
                menuTitle = getString(R.string.menu_title_sellex);
                if (menuTitleSettings != null && !CommonObjects.testEmpty(menuTitleSettings.getSellex()))
                    menuTitle = menuTitleSettings.getSellex();
                break;
        }
        if ((mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB)) {
            // The entry's icon number is 1-based, so it is decreased by 1 before the drawable
            // lookup.
            int drawableID = ca.getCustomMenuIconDrawable(mainTabMenu.getCustomTabIcon() - 1, mainTabMenu);
            menuIcon = ca.getResourceDrawable(drawableID);
            menuTitle = mainTabMenu.getGroupTabOrderMenuData().getName();
        }

        menuTitle = MainTabsManager.getInstance().getMenuDisplayNameByMainMenu(mainTabMenu, true);
        // The PRODUCTS title shown on the bar is written back into the shared remote title
        // settings.
        if (mainTabMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.PRODUCTS && menuTitleSettings != null) {
            menuTitleSettings.setProductsMenuName(menuTitle);
        }

        Drawable customIcon = MainTabsManager.getInstance().getMenuIconByMainMenu(mainTabMenu);
        if (customIcon != null) {
            menuIcon = customIcon;
        }

        AHBottomNavigationItem bottomNavigationItem = new AHBottomNavigationItem(menuTitle, menuIcon);
        return bottomNavigationItem;
    }

    /**
     * When fromOnCreate is 1, the given list is replaced by the adapter's current More entries.
     * selectedTabIndex becomes the index of the entry matching currentMoreSelectedTab: the type
     * must match, and for CUSTOM_TAB the key must match too. The sheet then lists every entry
     * except PROFILE and LANGUAGE.
     */
    private void showMoreTabsOptionsMenu(List<MoreTabMenuItem> moreTabMenuItemList, int fromOnCreate, MainTabsViewPagerItem.MainTabMenu tabMenu, boolean isClickFromMore) {

        if (fromOnCreate == 1) {
            moreTabMenuItemList = mainTabsPagerAdapter.getMoreTabs();
        }

        selectedTabIndex = -1;

        for (int i = 0; i < moreTabMenuItemList.size(); i++) {
            MainTabsViewPagerItem.MainTabMenu mainMenu = moreTabMenuItemList.get(i).getMainTabMenu();
            if (currentMoreSelectedTab != null) {
                if (mainMenu.getMainTabType() == currentMoreSelectedTab.getMainTabType()) {
                    if (mainMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
                        if (mainMenu.getGroupTabOrderMenuData().getKey().equals(currentMoreSelectedTab.getGroupTabOrderMenuData().getKey())) {
                            selectedTabIndex = i;
                            break;
                        }
                    } else {
                        selectedTabIndex = i;
                        break;
                    }
                }
            }

        }


        // A one-shot skip: when menuShouldShow is false, nothing is shown and the flag is set
        // back.
        if (menuShouldShow) {
            List<MoreTabMenuItem> moreItem = new ArrayList<>();
            for (int i = 0; i < moreTabMenuItemList.size(); i++) {
                if (moreTabMenuItemList.get(i).getMainTabMenu().getMainTabType() != MainTabsViewPagerItem.MainTabType.PROFILE && moreTabMenuItemList.get(i).getMainTabMenu().getMainTabType() != MainTabsViewPagerItem.MainTabType.LANGUAGE) {
                    moreItem.add(moreTabMenuItemList.get(i));
                }
            }
            FragmentManager fm = getSupportFragmentManager();

            BottomTabMenu mBottomTabMenu = BottomTabMenu.Companion.newInstance();
            mBottomTabMenu.setData(moreItem);
            mBottomTabMenu.isClickFromMore(isClickFromMore);
            mBottomTabMenu.setMainMenuData(tabMenu);
            mBottomTabMenu.show(fm, "fragment_edit_name");
        } else {
            menuShouldShow = true;
        }

    }

    /**
     * Builds the popup list. Tapping any entry except a type-6 tab stores it as
     * currentMoreSelectedTab, switches to it and closes the popup. Tapping a type-6 tab only moves
     * the selected mark.
     */
    private void setAnchorHeight(List<MoreTabMenuItem> moreTabMenuItemList) {

        MoreTabMenuAdapter mMoreTabMenuAdapter = new MoreTabMenuAdapter();

        (powerMenu = new CustomPowerMenu.Builder<>(this, mMoreTabMenuAdapter)
                .addItemList(moreTabMenuItemList)
                .setAnimation(MenuAnimation.SHOWUP_TOP_LEFT) // Animation start point (TOP | LEFT).
                .setMenuRadius(10f) // sets the corner radius.
                .setMenuShadow(10f) // sets the shadow.
                .setBackgroundSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility())
                .setOnMenuItemClickListener((OnMenuItemClickListener<MoreTabMenuItem>) (position, item) -> {

                    powerMenu.setSelectedPosition(position); // change selected item

                    MainTabsViewPagerItem.MainTabMenu tabMenu = item.getMainTabMenu();

                    if (ca.getCustomTabType(tabMenu) != 6) {
                        currentMoreSelectedTab = tabMenu;
                        onTabChangeByEvent(new MainTabsChangeEvent(null, currentMoreSelectedTab.getMainTabType(), false, 0));
                        powerMenu.dismiss();
                    }


                })
                .build()).setSelectedPosition(selectedTabIndex);


        if (menuShouldShow) {
            setAnchor(moreTabMenuItemList);
        } else {
            menuShouldShow = true;
        }

    }

    /**
     * Anchors the popup to bar slot 4 with a width of 230 dp. With 15 or more entries it becomes a
     * 600 dp drop-down; otherwise it is centered on the anchor and lifted. The offset is (count ×
     * 20 − 20) dp, so 10 entries give 180 dp. For Arabic the popup also shifts left by the anchor
     * height plus that offset.
     */
    private void setAnchor(List<MoreTabMenuItem> moreTabMenuItemList) {
        View icMoreMenu = bottomNavigation.getViewAtPosition(4);
        if (icMoreMenu != null) {

            int w = DisplayUtils.dpToPx(getApplicationContext(), 230);
            powerMenu.setWidth(w);

            if (moreTabMenuItemList.size() >= 15) {
                int h = DisplayUtils.dpToPx(getApplicationContext(), (600));
                powerMenu.setHeight(h);
                int xOffset = DisplayUtils.dpToPx(getApplicationContext(), (moreTabMenuItemList.size() * 20) - 20);
                if (GroupsManager.getInstance().isLanguageAr()) {
                    int xOffsetNew = xOffset;
                    powerMenu.showAsDropDown(icMoreMenu, -(icMoreMenu.getHeight() + xOffsetNew), 0);
                } else {
                    powerMenu.showAsDropDown(icMoreMenu);
                }

            } else {
                int xOffset = DisplayUtils.dpToPx(getApplicationContext(), (moreTabMenuItemList.size() * 20) - 20);
                if (GroupsManager.getInstance().isLanguageAr()) {
                    int xOffsetNew = xOffset;
                    powerMenu.showAsAnchorCenter(icMoreMenu, -(icMoreMenu.getHeight() + xOffsetNew), -(icMoreMenu.getHeight() + xOffsetNew));

                } else {
                    powerMenu.showAsAnchorCenter(icMoreMenu, 0, -(icMoreMenu.getHeight() + xOffset));

                }
            }
        }
    }

    /**
     * Pending launch data is handled in priority order: a product or announcement dynamic link in
     * the first block, then a deep link, then a push notification, then the remaining dynamic-link
     * kinds. Each handled source is cleared afterwards, so the same link is not handled again on
     * the next call.
     */
    private void handleIntent() {
        Intent mIntent = FireBaseManager.getInstance().getIntentExtraData();

        if (mIntent != null) {
            if (mIntent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_PRODUCT_DATA)) {
                String productId = mIntent.getStringExtra(IdenediEnums.KEY_EXTRA_PRODUCT_ID);
                String productName = mIntent.getStringExtra(IdenediEnums.KEY_EXTRA_PRODUCT_NAME);
                String referUserId = mIntent.getStringExtra(IdenediEnums.KEY_EXTRA_REFER_USER_ID);
                ProductsManager.getInstance().openProductDetailsScreenByFetchingFromServer(this, productId, null);
                // The tab setup may not have run yet, so an empty adapter is created to answer the
                // tab lookup.
                if (mainTabsPagerAdapter == null) {
                    mainTabsPagerAdapter = new MainTabsPagerAdapter(this);
                    mainTabsPagerAdapter.setContext(getApplicationContext());
                }
                int tab = mainTabsPagerAdapter.getTabIndexByType(MainTabsViewPagerItem.MainTabType.PRODUCTS, null);
                if (tab > 4) {
                    currentMoreSelectedTab = mainTabsPagerAdapter.getTabItemByPosition(tab).getMainTabMenu();
                    isMoreTabEnabled = true;
                    bottomNavigation.setCurrentItem(4, false);
                    viewPager.setCurrentItem(tab, false);

                    BusProvider.bus().post(new MainTabsSelectEvent(MainTabsViewPagerItem.MainTabType.PRODUCTS));
                } else {
                    bottomNavigation.setCurrentItem(mainTabsPagerAdapter.getTabIndexByType(MainTabsViewPagerItem.MainTabType.PRODUCTS, null));
                }
                FireBaseManager.getInstance().setIntentExtraData(null);
                DeepLikingManager.getInstance().setIntentExtraData(null);
                return;
            } else if (mIntent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_ANNOUNCEMENT_DATA)) {
                String groupIdenedi = mIntent.getStringExtra(IdenediEnums.KEY_EXTRA_GROUP_ID);
                String announcementId = mIntent.getStringExtra(IdenediEnums.KEY_EXTRA_ANNOUNCEMENT_ID);
                // Only an announcement from the currently configured group is opened. The link
                // data is cleared either way.
                if (!CommonObjects.testEmpty(groupIdenedi) && groupIdenedi.equals(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi())) {
                    GroupsManager.getInstance().openAnnouncementDetails(MainTabsActivity.this, groupIdenedi, announcementId, false);
                }
                FireBaseManager.getInstance().setIntentExtraData(null);
                DeepLikingManager.getInstance().setIntentExtraData(null);
                return;
            }
        }

        // A pending deep link is handled by its manager, and nothing after it runs.
        if (DeepLikingManager.getInstance().getIntentExtraData() != null) {

            DeepLikingManager.getInstance().handleDeepLink(this);

            return;
        }

        Intent intent = PushNotificationsManager.getInstance().getIntentExtraData();
        if (intent != null) {
            if (intent.hasExtra(IdenediEnums.KEY_PUSH_NOTIFICATION_TYPE)) {
                String pushType = intent.getStringExtra(IdenediEnums.KEY_PUSH_NOTIFICATION_TYPE);
                if (pushType.equals(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT) || pushType.equals(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT_COMMENT)) {
                    // Details open only when the push carries the open flag. The comment-type push
                    // passes true so the details screen knows it came from a comment.
                    if (intent.getBooleanExtra(IdenediEnums.KEY_OPEN_ANNOUNCEMENT_DETAILS, false)) {
                        if (mainTabsPagerAdapter != null)
                            bottomNavigation.setCurrentItem(mainTabsPagerAdapter.getTabIndexByType(MainTabsViewPagerItem.MainTabType.NEWS, null));
                        String groupIdenedi = intent.getStringExtra(IdenediEnums.KEY_PUSH_PAY_LOAD_GROUP_ID);
                        String announcementId = intent.getStringExtra(IdenediEnums.KEY_ANNOUNCEMENT_ID);
                        GroupsManager.getInstance().openAnnouncementDetails(MainTabsActivity.this, groupIdenedi, announcementId, pushType.equals(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT_COMMENT));
                    }
                } else if (pushType.equals(IdenediEnums.KEY_MESSAGE_TYPE_CHAT_CONV_NEW_MESSAGE)) {
                    String groupId = intent.getStringExtra(IdenediEnums.KEY_GROUP_IDENEDI);
                    String conversationId = intent.getStringExtra(IdenediEnums.KEY_CONVERSATION_ID);
                    ChatManager.getInstance().openChatRoomByConversationId(MainTabsActivity.this, groupId, conversationId);
                }

                // Push data is cleared only when it carried a type extra.
                PushNotificationsManager.getInstance().setIntentExtraData(null);
            }
        }

        if (mIntent != null) {
            if (mIntent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_PRODUCT_DATA)) {
                String productId = mIntent.getStringExtra(IdenediEnums.KEY_EXTRA_PRODUCT_ID);
                String productName = mIntent.getStringExtra(IdenediEnums.KEY_EXTRA_PRODUCT_NAME);
                String referUserId = mIntent.getStringExtra(IdenediEnums.KEY_EXTRA_REFER_USER_ID);
                ProductsManager.getInstance().openProductDetailsScreenByFetchingFromServer(this, productId, null);
                int tab = mainTabsPagerAdapter.getTabIndexByType(MainTabsViewPagerItem.MainTabType.PRODUCTS, null);
                if (tab > 4) {
                    currentMoreSelectedTab = mainTabsPagerAdapter.getTabItemByPosition(tab).getMainTabMenu();
                    isMoreTabEnabled = true;
                    bottomNavigation.setCurrentItem(4, false);
                    viewPager.setCurrentItem(tab, false);

                    BusProvider.bus().post(new MainTabsSelectEvent(MainTabsViewPagerItem.MainTabType.PRODUCTS));
                } else {
                    bottomNavigation.setCurrentItem(mainTabsPagerAdapter.getTabIndexByType(MainTabsViewPagerItem.MainTabType.PRODUCTS, null));
                }
                FireBaseManager.getInstance().setIntentExtraData(null);
                return;
            } else if (mIntent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_ACTIVITY_DATA)) {
                String activityId = mIntent.getStringExtra(IdenediEnums.KEY_EXTRA_ACTIVITY_ID);
                openActivityDetailsActivity(activityId);

                if (mainTabsPagerAdapter == null) {
                    mainTabsPagerAdapter = new MainTabsPagerAdapter(this);
                    mainTabsPagerAdapter.setContext(getApplicationContext());
                }
                int tab = mainTabsPagerAdapter.getTabIndexByType(MainTabsViewPagerItem.MainTabType.ACTIVITIES, null);
                if (tab > 4) {
                    currentMoreSelectedTab = mainTabsPagerAdapter.getTabItemByPosition(tab).getMainTabMenu();
                    isMoreTabEnabled = true;
                    bottomNavigation.setCurrentItem(4, false);
                    viewPager.setCurrentItem(tab, false);

                    BusProvider.bus().post(new MainTabsSelectEvent(MainTabsViewPagerItem.MainTabType.ACTIVITIES));
                } else {
                    bottomNavigation.setCurrentItem(mainTabsPagerAdapter.getTabIndexByType(MainTabsViewPagerItem.MainTabType.ACTIVITIES, null));
                }
                FireBaseManager.getInstance().setIntentExtraData(null);
                return;
            } else if (mIntent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_WEBINAR_DATA)) {
                String mWebinarTitle = mIntent.getStringExtra(IdenediEnums.KEY_EXTRA_WEBINAR_TITLE);
                String mWebinarId = mIntent.getStringExtra(IdenediEnums.KEY_EXTRA_WEBINAR_ID);

                String mEventType = mIntent.getStringExtra(IdenediEnums.KEY_EXTRA_EVENT_TYPE);

                // A meeting link is fetched by event id and converted to a webinar model. Any
                // other type is requested by title, and the returned list is searched for the
                // matching webinar id. In both cases a failed request shows the error and clears
                // the link data.
                if (!CommonObjects.testEmpty(mEventType) && mEventType.equals(IdenediEnums.KEY_EVENT_TYPE_MEETING)) {
                    showProgress();
                    MutableLiveData<EventDataModel> eventApiResponse = new MutableLiveData<>();
                    EventsManager.getInstance().getEventByIdApi(mWebinarId, eventApiResponse, (request, error, response) -> {
                        hideProgress();
                        FireBaseManager.getInstance().setIntentExtraData(null);
                        if (error != null) {
                            AppLogger.INSTANCE.d("EVENT_DYNAMIC_LINK_ERROR", error.getErrorMessage());
                            ca.showError(error);
                            return;
                        }
                    });

                    // The observer is bound to this activity's lifecycle and opens the details
                    // only for a non-null model, then selects EVENTS.
                    eventApiResponse.observe(this, eventDataModel -> {
                        if (eventDataModel != null) {
                            TechnadoptMaterialWebinarModel webinarModel = EventsManager.getInstance().getTechnadoptWebinarObjectFromEventObject(eventDataModel);
                            Intent detailsIntent = new Intent(MainTabsActivity.this, EventsDetailsActivity.class);
                            detailsIntent.putExtra(IdenediEnums.KEY_EVENTS_WEBINAR_OBJECT, webinarModel);
                            startActivity(detailsIntent);
                            bottomNavigation.setCurrentItem(mainTabsPagerAdapter.getTabIndexByType(MainTabsViewPagerItem.MainTabType.EVENTS, null));
                        }
                    });

                } else {
                    MutableLiveData<TechnadoptMaterialWebinarsResponseBean> webinarResponseBeanMutableLiveData = new MutableLiveData<>();

                    showProgress();
                    ProductsManager.getInstance().getEducationMaterialsWebinars(mWebinarTitle, 0, 50, null, webinarResponseBeanMutableLiveData, null, (request, error, response) -> {
                        hideProgress();
                        FireBaseManager.getInstance().setIntentExtraData(null);
                        if (error != null) {
                            AppLogger.INSTANCE.d("EVENT_DYNAMIC_LINK_ERROR", error.getErrorMessage());
                            ca.showError(error);
                            return;
                        }

                    });

                    webinarResponseBeanMutableLiveData.observe(this, returnResponse -> {
                        if (returnResponse != null) {
                            if (returnResponse.getWebinarsList() != null && returnResponse.getWebinarsList().size() > 0) {
                                for (TechnadoptMaterialWebinarModel model : returnResponse.getWebinarsList()) {
                                    // The first webinar whose id matches is opened, and the search
                                    // stops there.
                                    if (model.getWebinarId().equals(mWebinarId)) {
                                        Intent detailsIntent = new Intent(MainTabsActivity.this, EventsDetailsActivity.class);
                                        detailsIntent.putExtra(IdenediEnums.KEY_EVENTS_WEBINAR_OBJECT, model);
                                        startActivity(detailsIntent);
                                        bottomNavigation.setCurrentItem(mainTabsPagerAdapter.getTabIndexByType(MainTabsViewPagerItem.MainTabType.EVENTS, null));
                                        break;
                                    }
                                }

                            }
                        }
                    });
                }


            }


            // Checked independently of the if-else chain above, so announcement data is still
            // handled here after a webinar branch has run.
            if (mIntent.hasExtra(IdenediEnums.KEY_EXTRA_DYNAMIC_LINK_ANNOUNCEMENT_DATA)) {
                String groupIdenedi = mIntent.getStringExtra(IdenediEnums.KEY_EXTRA_GROUP_ID);
                String announcementId = mIntent.getStringExtra(IdenediEnums.KEY_EXTRA_ANNOUNCEMENT_ID);
                if (!CommonObjects.testEmpty(groupIdenedi) && groupIdenedi.equals(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi())) {
                    GroupsManager.getInstance().openAnnouncementDetails(MainTabsActivity.this, groupIdenedi, announcementId, false);
                }
            }
            FireBaseManager.getInstance().setIntentExtraData(null);
        }
    }

    /**
     * Opens the activity details screen for one activity id, using fixed values for the other
     * extras.
     */
    private void openActivityDetailsActivity(String mActivityId) {
        Intent intent = new Intent(this, ActivityDetailsActivity.class);
        intent.putExtra("indicatorId", mActivityId);

        intent.putExtra("appType", 0);
        intent.putExtra("isFromMine", false);
        intent.putExtra("isFromFollowing", true);

        startActivity(intent);
    }

    /**
     * Replaces any balloon that is showing with a new one anchored above the last bar item, which
     * is More when More is enabled. The counter animates over 2000 ms and the balloon is dismissed
     * when the animation ends. For an event from 10 to 15, countAnimation receives 10 and 16. Any
     * exception is printed and no balloon is shown.
     */
    private void showProfileTabSocialScoreEarningBalloon(BalloonSocialScoreEarningEvent event) {
        try {
            if (balloon != null && balloon.isShowing()) {
                balloon.dismiss();
            }
            balloon = BalloonManager.getInstance().getSocialShareEarningProfileTabBalloon(this);
            balloon.showAlignTop(bottomNavigation.getViewAtPosition(bottomNavigation.getItemsCount() - 1), 130, 0);

            CountAnimationTextView counterTextView = balloon.getContentView().findViewById(R.id.tvSocialPoints);
            int startValue = event.getScoreStartValue();
            int endValue = event.getScoreEndValue();

            counterTextView.setCountAnimationListener(new CountAnimationTextView.CountAnimationListener() {
                @Override
                public void onAnimationEnd(Object o) {
                    balloon.dismiss();
                }

                @Override
                public void onAnimationStart(Object o) {

                }
            });

            counterTextView.setAnimationDuration(2000).countAnimation(startValue, endValue + 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only SOCIAL_POINT_EARNING balloons are shown, and none while the activity is finishing.
     */
    @Subscribe
    public void onShowBalloonEvent(BalloonSocialScoreEarningEvent event) {
        if (event != null && event.getBalloonType() != null) {

            if (!isFinishing()) {
                if (event.getBalloonType() == BalloonManager.BalloonType.SOCIAL_POINT_EARNING) {
                    showProfileTabSocialScoreEarningBalloon(event);
                }
            }
        }
    }

    /**
     * A page past index 4 has no bar item of its own, so its badge goes on slot 4. For example,
     * CHAT at page 6 shows its count on More.
     */
    @Subscribe
    public void onBadgeCountUpdateEvent(MainTabsBadgeCountUpdateEvent event) {
        if (event != null && mainTabsPagerAdapter != null) {
            int tabPostion = mainTabsPagerAdapter.getTabIndexByType(event.getTabType(), null);
            if (tabPostion > 4) {
                tabPostion = 4;
            }
            bottomNavigation.setNotification(event.getBadgeCount(), tabPostion);
        }
    }

    /**
     * Each profile fetch decides whether polling continues: it keeps running while an
     * authorization email is set but not confirmed, and stops otherwise.
     */
    @Subscribe
    public void onProfileDataUpdateEvent(ProfileDataFetchedEvent event) {
        if (!CommonObjects.testEmpty(UserConfig.getInstance().getAuthorizationEmail()) && !UserConfig.getInstance().isAuthorizationEmailConfirmed()) {
            ProfileManager.getInstance().startTimerToFetchUserProfile();
        }else{
            ProfileManager.getInstance().stopTimer();
        }
    }


    /**
     * Opens a sub-tab picked in a sheet. A page is loaded if none with the same key exists,
     * ignoring case. selectedTabIndex becomes the sub-tab's index in the event's list, or -1. The
     * switch is then delegated with the group flag set, which turns the bar accent gray.
     */
    @Subscribe
    public void onTabChangeByEventSubGroup(MainTabsChangeEventSubGroup event) {
        if (event != null) {

            selectedTabIndex = -1;

            boolean isFragmentAvailable = false;
            for (int in = 0; in < mainTabsPagerAdapter.getListFragments().size(); in++) {
                if (event.getCurrentMoreSelectedTab().getGroupTabOrderMenuData().getKey().equalsIgnoreCase(mainTabsPagerAdapter.getListFragments().get(in).getMainTabMenu().getGroupTabOrderMenuData().getKey())) {
                    isFragmentAvailable = true;
                    break;
                }
            }

            if (!isFragmentAvailable) {
                loadFragments(event.getCurrentMoreSelectedTab(), -1);
            }

            currentMoreSelectedTab = event.getCurrentMoreSelectedTab();

            for (int i = 0; i < event.getMoreTabs().size(); i++) {
                MoreTabMenuItem moreTabMenuItem = event.getMoreTabs().get(i);
                MainTabsViewPagerItem.MainTabMenu mainMenu = moreTabMenuItem.getMainTabMenu();
                if (currentMoreSelectedTab != null) {
                    if (mainMenu.getMainTabType() == currentMoreSelectedTab.getMainTabType()) {

                        if (mainMenu.getMainTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
                            if (mainMenu.getGroupTabOrderMenuData().getKey().equals(currentMoreSelectedTab.getGroupTabOrderMenuData().getKey())) {
                                selectedTabIndex = i;
                                break;
                            }
                        } else {
                            selectedTabIndex = i;
                            break;
                        }
                    }
                }
            }

            onTabChangeByEvent(new MainTabsChangeEvent(event.getCurrentMoreSelectedTab(), event.getCurrentMoreSelectedTab().getMainTabType(), true, event.getPosition()));
        }
    }

    /**
     * The central switch for events and for internal calls. It updates currentMoreSelectedTab,
     * keeping the old value when a sub-tab event carries no menu object. It sets the accent and
     * resolves the page from the type and menu object. It then selects the bar through one of
     * three routes, and finally moves the pager, applying the ACTIVITIES delay rule.
     */
    @Subscribe
    public void onTabChangeByEvent(MainTabsChangeEvent event) {

        if (event != null) {

            if (event.getCurrentMoreSelectedTab() != null) {
                currentMoreSelectedTab = event.getCurrentMoreSelectedTab();
            } else {
                if (!event.isGroupTab())
                    currentMoreSelectedTab = null;
            }


            if (viewPager != null) {

                int accent = 0;
                if (event.isGroupTab()) {
                    accent = ca.getResourceColor(R.color.basicgray7);
                } else {
                    accent = ca.getResourceColorByAttr(R.attr.colorPrimaryDark);
                }

                bottomNavigation.setAccentColor(accent);

                MainTabsViewPagerItem.MainTabType type = event.getTabType();
                int tabPosition = mainTabsPagerAdapter.getTabIndexByType(type, event.getCurrentMoreSelectedTab());
                MainTabsViewPagerItem.MainTabMenu mainTabMenu = mainTabsPagerAdapter.getTabItemByPosition(tabPosition).getMainTabMenu();
                TabOrderAndMenuData tabOrderAndMenuData = mainTabMenu.getGroupTabOrderMenuData();

                // At page 0, a tab with sub-tabs stands for its sub-tab, so the index is taken
                // from currentMoreSelectedTab. If the lookup throws, the original index is
                // selected.
                if (tabPosition == 0 && (tabOrderAndMenuData.getSubTabs() != null && tabOrderAndMenuData.getSubTabs().size() > 0)) {

                    try {
                        TabOrderAndMenuData mainTabMenuOld = mainTabsPagerAdapter.getListFragments().get(tabPosition).getMainTabMenu().getGroupTabOrderMenuData();
                        if (mainTabMenuOld.getSubTabs() != null && mainTabMenuOld.getSubTabs().size() > 0) {
                            tabPosition = mainTabsPagerAdapter.getTabIndexByMainTabMenuObject(currentMoreSelectedTab);
                        }
                        bottomNavigation.setCurrentItem(tabPosition);
                    } catch (Exception e) {
                        bottomNavigation.setCurrentItem(tabPosition);

                    }

                } else {

                    // In More mode the same guest checks as the bar listener apply. Because the
                    // target may be past the bar, the More slot is selected without running the
                    // listener.
                    if (isMoreTabEnabled) {

                        if ((type == MainTabsViewPagerItem.MainTabType.PROFILE) && UserConfig.getInstance().isGuestLogIn()) {
                            if (!AndroidApplication.Companion.isStemeXeEBuildFlavor() && !AndroidApplication.Companion.isStemeXeNSCPFlavor() && !AndroidApplication.Companion.isLormetraFlavor()) {
                                onLoginRequiredActionPerformed(RequiresLoginAction.PROFILE);
                                return;
                            }
                        }

                        if ((type == MainTabsViewPagerItem.MainTabType.BUSINESS_CARD) && UserConfig.getInstance().isGuestLogIn()) {
                            onLoginRequiredActionPerformed(RequiresLoginAction.BUSINESS_CARD);
                            return;
                        }


                        if ((type == MainTabsViewPagerItem.MainTabType.REQUESTS || type == MainTabsViewPagerItem.MainTabType.RECORDS) && UserConfig.getInstance().isGuestLogIn()) {
                            onLoginRequiredActionPerformed(RequiresLoginAction.REQUESTS);
                            return;
                        }

                        // With no stored selection, the page found by type becomes the More
                        // selection, so the exact-object lookup below has an entry to use.
                        if (currentMoreSelectedTab == null) {
                            currentMoreSelectedTab = mainTabsPagerAdapter.getTabItemByPosition(tabPosition).getMainTabMenu();
                        }

                        tabPosition = mainTabsPagerAdapter.getTabIndexByMainTabMenuObject(currentMoreSelectedTab);
                        bottomNavigation.setCurrentItem(bottomNavigation.getItemsCount() - 1, false);

                        MainTabsSelectEvent mainTabsSelectEvent = new MainTabsSelectEvent(type);
                        mainTabsSelectEvent.setMainTabMenuObject(currentMoreSelectedTab);
                        // The select event is posted 100 ms after this call instead of at once.
                        viewPager.postDelayed(() -> BusProvider.bus().post(mainTabsSelectEvent), 100);

                    } else {

                        try {
                            TabOrderAndMenuData mainTabMenuOld = mainTabsPagerAdapter.getListFragments().get(tabPosition).getMainTabMenu().getGroupTabOrderMenuData();
                            if (mainTabMenuOld.getSubTabs() != null && mainTabMenuOld.getSubTabs().size() > 0) {
                                tabPosition = mainTabsPagerAdapter.getTabIndexByMainTabMenuObject(currentMoreSelectedTab);
                            }
                            // This call runs the bar listener, which also sets the pager, before
                            // the pager is set again below.
                            bottomNavigation.setCurrentItem(tabPosition);
                        } catch (Exception e) {
                            bottomNavigation.setCurrentItem(tabPosition);
                        }
                    }


                }


                if (type == MainTabsViewPagerItem.MainTabType.ACTIVITIES) {
                    if (preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_MAIN_OBJECT()) == null || (preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_MAIN_OBJECT()) != null && preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_SIMPLE_STRATA_ENG_PRO_MAIN_OBJECT()).isEmpty())) {

                        System.out.println("Delay in all tabs");

                        int finalTabPosition = tabPosition;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewPager.setCurrentItem(finalTabPosition, false);
                            }
                        }, 1000);

                    } else {
                        viewPager.setCurrentItem(tabPosition, false);
                    }
                } else {
                    viewPager.setCurrentItem(tabPosition, false);
                }
            }
        }
    }

    /**
     * First clears the chat badge, which is the final state for guests. Otherwise all
     * conversations of the configured group are fetched and their positive unread counts are added
     * up, and the badge is shown only when the total is above zero. For example, counts 2, 0 and 3
     * give 5. A failed fetch leaves the badge cleared.
     */
    private void checkUnReadChatMessagesCountAndUpdateBadgeCount() {
        try {
            triggerToShowOrHideChatMessageUnReadCountBadgeView(0);
            if (UserConfig.getInstance().isGuestLogIn()) {
                return;
            }
            ChatManager.getInstance().getAllConversations(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi(), null, (request, error, response) -> {
                if (error == null) {
                    ConversationsBean conversationsBean = (ConversationsBean) response;
                    if (conversationsBean != null && conversationsBean.getChatMessageDataArrayList() != null && conversationsBean.getChatMessageDataArrayList().size() > 0) {
                        int unReadMessagesCount = 0;
                        for (ConversationData data : conversationsBean.getChatMessageDataArrayList()) {
                            if (data.getUnreadMessagesCount() > 0) {
                                unReadMessagesCount += data.getUnreadMessagesCount();
                            }
                        }
                        if (unReadMessagesCount > 0) {
                            triggerToShowOrHideChatMessageUnReadCountBadgeView(unReadMessagesCount);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A child account gets a numeric badge on the CHAT tab, where an empty string clears it. Other
     * accounts only get a show-or-hide event.
     */
    private void triggerToShowOrHideChatMessageUnReadCountBadgeView(int unReadMessagesCount) {
        if (UserConfig.getInstance().isChildAccount()) {
            String message = "";
            if (unReadMessagesCount > 0) {
                message = String.valueOf(unReadMessagesCount);
            }
            BusProvider.bus().post(new MainTabsBadgeCountUpdateEvent(message, MainTabsViewPagerItem.MainTabType.CHAT));
        } else {
            BusProvider.bus().post(new ShowOrHideUnReadChatMessageCountEvent(unReadMessagesCount > 0));
        }
    }

    /**
     * Every incoming chat message triggers a full recount from the server.
     */
    @Subscribe
    public void onNewChatMessageReceivedEvent(ChatMessageEvent event) {
        checkUnReadChatMessagesCountAndUpdateBadgeCount();
    }


    /**
     * Rebuilds from the add-on fetch onward unless the activity is finishing.
     */
    @Subscribe
    public void onAppConfigChangeEvent(AppConfigChangeEvent event) {
        if (!isFinishing()) {
            callAllData();
        }
    }

    /**
     * The tabs are built once the sub-groups are known. A failed request builds them with whatever
     * ids the list already holds. A success caches the list, appends the parent id and each
     * sub-group id, then builds the tabs. The observer is bound to this activity's lifecycle.
     */
    private void fetchSubGroups() {
        MutableLiveData<ArrayList<Member>> response = new MutableLiveData<>();
        String lormetraId = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
        GroupsManager.getInstance().getSubGroupsByParentGroupId(lormetraId, "UserType", true, true, response, (request, error, data) -> {
            if (error != null) {
                setupViewPagerAndBottomNavigationTabs();
            }
        });

        response.observe(this, returnValue -> {
            AndroidApplication.Companion.setCachedSubGroupsList(returnValue);
            subgroupsIdsList.add(lormetraId);
            for (int i = 0; i < returnValue.size(); i++) {
                subgroupsIdsList.add(returnValue.get(i).getIdenedi());
            }
            setupViewPagerAndBottomNavigationTabs();
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_main_tabs;
    }

    /**
     * The flag is set and the unread count refreshed on every return to this screen.
     */
    @Override
    public void onResume() {
        isMainTabsActivityVisible = true;
        checkUnReadChatMessagesCountAndUpdateBadgeCount();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        isMainTabsActivityVisible = false;
    }

    /**
     * While the language selection fragment is showing, back goes to it: with no language chosen
     * it posts OpenFragmentEvent, otherwise RefreshFragmentEvent. Otherwise a double press exits.
     * A press at 0 ms shows the toast, a press at 1500 ms exits, but one at 2500 ms shows the
     * toast again and restarts the window.
     */
    @Override
    public void onBackPressedSupport() {
        if (GroupLanguageSelectionFragment.Companion.isShowingFragment()) {
            if (GroupLanguageSelectionFragment.Companion.getSelectedLanguage().isEmpty()) {
                BusProvider.bus().post(new OpenFragmentEvent(true));
            } else {
                BusProvider.bus().post(new RefreshFragmentEvent(true));
            }
            return;
        }
        if (System.currentTimeMillis() - TOUCH_TIME < 2000) {
            clearObjects();
            finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            ToastUtils.showToast(this, ca.getResourceString(R.string.toast_press_again_exit));
        }
    }

    /**
     * Stops the profile timer, then closes this activity together with every activity below it
     * that shares its affinity. Exceptions are ignored.
     */
    @Override
    public void finish() {
        try {
            ProfileManager.getInstance().stopTimer();
            super.finishAffinity();
        } catch (Exception e) {

        }

    }

    @Override
    public void Selection(ExtLibAuthenticationPostDAO extLibAuthenticationPostDAO) {
        // The DAO is marked as directly loaded before it is put in the bundle that the boards tab
        // receives.
        Bundle bundle = new Bundle();
        extLibAuthenticationPostDAO.setDirectFragmentLoaded(true);
        bundle.putSerializable(ExtLibAuthenticationPostDAO.BUNDLE_KEY, extLibAuthenticationPostDAO);
        ExtLibMainStemeXeScreenFragment mainStemexeFragment = new ExtLibMainStemeXeScreenFragment();
        BusProvider.bus().post(new BoardsFragmentSwitchEvent(mainStemexeFragment, bundle, null));
    }

    /**
     * Board post clicks are accepted and ignored.
     */
    @Override
    public void mOnClick(ExtLibBoardPostDAO mExtLibBoardPostDAO) {

    }

    @Override
    public void MenuSelected(Bundle bundle) {

        // A null bundle is ignored. Otherwise the source screen is opened in the boards tab with
        // the tag "source_screen".
        if (bundle != null) {
            ExtLibSourceScreenFragment sourceFragment = new ExtLibSourceScreenFragment();

            BusProvider.bus().post(new BoardsFragmentSwitchEvent(sourceFragment, bundle, "source_screen"));

        }

    }

    @Override
    public void UserCancelled(String message, boolean isExceptionHandled) {
        // Reopens the source screen only when the cancel was handled, passing the theme, the
        // stored token, the identity and isSelection false.
        if (isExceptionHandled) {

            Bundle bundle1 = new Bundle();
            bundle1.putInt("themeId", getCurrentThemeResId());
            bundle1.putString("token", preferencesHelper.getIdenediAccessToken());
            bundle1.putString("idenedi", UserConfig.getInstance().getIdentity());
            bundle1.putBoolean("isSelection", false);
            ExtLibSourceScreenFragment sourceFragment = new ExtLibSourceScreenFragment();
            BusProvider.bus().post(new BoardsFragmentSwitchEvent(sourceFragment, bundle1, "source_screen"));
        }
    }

    /**
     * Starts the indicators module for one entity, then sends its stats fragment back to the DAO's
     * handler. If no module host exists the module is initialized, and in that case the
     * organization id is not added to the map. Type "sprints" adds a title and sprint dates. Types
     * "project", "requirement" and "deliverable" add no title. Level 2 and 3 ids are added only
     * when non-empty.
     */
    private void loadActivitiesModule(EventAppDAO mEventAppDAO) {

        IndicatorConfig.Companion.resetSourceSystemValues();

        HashMap<String, String> datat = new HashMap<>();

        if (IndicatorConfig.Companion.getIndicatorModuleHost() == null) {
            IndicatorConfig.Companion.getIStemexeModule().initialize(IStemexeHostImplementer.Companion.getIStemexeHost(preferencesHelper));
        } else {
            datat.put("SIMPLE_STRATA_ORGANIZATION_ID", RemoteConfigManager.getInstance().getSimpleStrataSettings().getOrganizationId());
        }

        datat.put("IDENEDI_GROUP_ID", mEventAppDAO.getLinkedGroupId());
        datat.put("SOURCE_SYSTEM_ID", String.valueOf(5));
        datat.put("SOURCE_TENANT_ID", "" + mEventAppDAO.getOrgId());
        datat.put("SOURCE_OBJECT_ID", "" + mEventAppDAO.getEntityId());

        if (mEventAppDAO.getEntityType() != null && mEventAppDAO.getEntityType().length() > 0) {

            if (mEventAppDAO.getEntityType().equals("sprints")) {
                datat.put("SOURCE_OBJECT_TYPE_ID", String.valueOf(1));
                datat.put("SOURCE_OBJECT_TITLE", mEventAppDAO.getEntityName());
                IndicatorConfig.Companion.setPlanneXeSprintStartDate(mEventAppDAO.getStartDate());
                IndicatorConfig.Companion.setPlanneXeSprintEndDate(mEventAppDAO.getDueDate());

            } else if (mEventAppDAO.getEntityType().equals("roadblock")) {
                datat.put("SOURCE_OBJECT_TYPE_ID", String.valueOf(3));
                datat.put("SOURCE_OBJECT_TITLE", mEventAppDAO.getEntityName());
            } else if (mEventAppDAO.getEntityType().equals("bugs")) {
                datat.put("SOURCE_OBJECT_TYPE_ID", String.valueOf(2));
                datat.put("SOURCE_OBJECT_TITLE", mEventAppDAO.getEntityName());
            } else if (mEventAppDAO.getEntityType().equals("project") || mEventAppDAO.getEntityType().equals("requirement") || mEventAppDAO.getEntityType().equals("deliverable")) {
                datat.put("SOURCE_OBJECT_TYPE_ID", String.valueOf(1));
            }
        }

        if (mEventAppDAO.getRequirementId() != null && mEventAppDAO.getRequirementId().length() > 0) {
            datat.put("SOURCE_OBJECT_ID_LEVEL_2", mEventAppDAO.getRequirementId());
        }

        if (mEventAppDAO.getDeliverableId() != null && mEventAppDAO.getDeliverableId().length() > 0) {
            datat.put("SOURCE_OBJECT_ID_LEVEL_3", mEventAppDAO.getDeliverableId());
        }

        // The fragment callback returns null. The stats fragment is delivered by the delayed
        // message below instead.
        IndicatorConfig.Companion.getIStemexeModule().activate(datat, fragment1 -> null);

        loadActivitiesRequestDashBoard(mEventAppDAO);


    }

    /**
     * The fragment is sent 1000 ms after activation, and only when the DAO still has a handler at
     * that time.
     */
    private void loadActivitiesRequestDashBoard(EventAppDAO mEventAppDAO) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (mEventAppDAO.getmHandler() != null) {
                Fragment mCurrentFragment = new ActivitiesStatsFragment();
                Message msg = new Message();
                msg.obj = mCurrentFragment;
                mEventAppDAO.getmHandler().sendMessage(msg);
            }
        }, 1000);
    }

    /**
     * Showing the bar also resets both the pager and the bar to the first item.
     */
    @Subscribe
    public void onOpenFragmentEvent(OpenFragmentEvent data) {
        if (data.isShowBottomBar()) {
            bottomNavigation.setVisibility(View.VISIBLE);
            viewPager.setCurrentItem(0, false);
            bottomNavigation.setCurrentItem(0);
        } else {
            bottomNavigation.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when a popup exists. It reopens the sheet with getIsHide passed as fromOnCreate,
     * so a value of 1 uses the adapter's current More entries.
     */
    @Subscribe
    public void onAnchorSizeEvent(AnchorSizeEvent data) {
        if (powerMenu != null) {
            powerMenu.dismiss();
            showMoreTabsOptionsMenu(data.getMoreTabMenuItemAnchorList(), data.getIsHide(), null, false);
        }
    }

    /**
     * A separate subscriber object, registered on ActivityResultBus in initAllData and
     * unregistered in onDestroy, so these events do not depend on this activity's main-bus
     * registration.
     */
    private final Object myDayHandler = new Object() {
        @Subscribe
        public void launchCalendarTab(EventWidgetFragment.TabHandler data) {

            int tabPostion = mainTabsPagerAdapter.getTabIndexByType(MainTabsViewPagerItem.MainTabType.EVENTS, null);


            // Only bar positions 0 to 3 are selected directly. Any other index is looked up
            // among the More tabs, and nothing happens when EVENTS is not there.
            if (tabPostion < 4 && tabPostion < mainTabsPagerAdapter.getListFragments().size()
                    && mainTabsPagerAdapter.getTabItemByPosition(tabPostion).getMainTabMenu().getMainTabType() == MainTabsViewPagerItem.MainTabType.EVENTS) {
                bottomNavigation.setCurrentItem(tabPostion);
            } else {

                MoreTabMenuItem calendarMoreTabMenuItem = null;


                // The first EVENTS entry in the More list is opened through onTabChangeByEvent,
                // which also records it as currentMoreSelectedTab.
                for (MoreTabMenuItem obj : mainTabsPagerAdapter.getMoreTabs()) {
                    if (obj.getMainTabMenu().getMainTabType() == MainTabsViewPagerItem.MainTabType.EVENTS) {
                        calendarMoreTabMenuItem = obj;
                        break;
                    }
                }

                if (calendarMoreTabMenuItem != null) {
                    onTabChangeByEvent(new MainTabsChangeEvent(calendarMoreTabMenuItem.getMainTabMenu(), calendarMoreTabMenuItem.getMainTabMenu().getMainTabType(), false, 0));
                }

            }

        }
    };

    /**
     * Switches to the first page whose data product id equals the event's definition id as text,
     * ignoring case. For example, 42 matches "42". Any exception, such as a page without a product
     * id, stops the search silently.
     */
    @Subscribe
    public void onDayTabsIterationEvent(MyDayTabsIterationEvent data) {
        try {
            int productIdForPassingTabType = data.getResponse().getDefinitionId();

            for (int i = 0; i < mainTabsPagerAdapter.getListFragments().size(); i++) {
                MainTabsViewPagerItem mainTabsViewPagerItemNew = mainTabsPagerAdapter.getListFragments().get(i);
                MainTabsViewPagerItem.MainTabMenu mainTabMenu = mainTabsViewPagerItemNew.getMainTabMenu();
                TabOrderAndMenuData groupTabOrderMenuData = mainTabMenu.getGroupTabOrderMenuData();

                if (groupTabOrderMenuData.getData() != null && groupTabOrderMenuData.getData().getProductId().equalsIgnoreCase(String.valueOf(productIdForPassingTabType))) {


                    MainTabsChangeEvent event = new MainTabsChangeEvent(mainTabMenu, mainTabMenu.getMainTabType(), false,0);

                    onTabChangeByEvent(event);
                    break;
                }


            }
        } catch (Exception e) {

        }
    }

    /**
     * The handler is cleared only if this instance still owns it, which leaves a handler
     * registered by another instance in place. The profile timer is stopped as well.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            ActivityResultBus.getInstance().unregister(myDayHandler);
        } catch (Exception e) {
        }

        if (ProjectApplication.getInstance().getmHandler() == mEngProHandler) {
            ProjectApplication.getInstance().setmHandler(null);
        }
        ProfileManager.getInstance().stopTimer();
    }

    private void loadProviderInformation(EventAppDAO mEventAppDAO) {
    }
}
