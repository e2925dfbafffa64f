/*
 * Hosts the vacancies tab. It sets the toolbar title and chat button, gets an access token from
 * VacanciesManager (cached, or fetched with a progress loader), and uses it to start the external
 * module through HigherModuleInitailizer. The fragment that module returns is placed in
 * fragmentContainer as a child fragment; if initialisation fails, a public HigherVacanciesFragment
 * is shown instead. Injection must run before super.onCreate, and onActivityCreated binds the
 * views before the token check starts. While started, the fragment is registered on the greenrobot
 * EventBus for config changes and sticky requests to swap the child fragment; Otto-annotated
 * handlers cover tab selection and the unread-chat indicator.
 */
package com.belralor.lormetra.features.main.vacancies;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import app.App;
import app.SDKFilePorvider;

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
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.managers.VacanciesManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.apis.ApiURLs;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.others.ShowOrHideUnReadChatMessageCountEvent;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;

import constants.RestConstants;

import eventbus.FragmentToLoadEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.Fragments.Agency.RecruitmentHomeFragment;
import ui.Fragments.Vacancies.HigherVacanciesFragment;

import utils.HigherModuleInitailizer;
import utils.PublicData;

public class VacanciesFragment extends BaseMainFragment {
   /**
    * Set only by the one-argument constructor; it stays null when the no-argument constructor is
    * used, and initViews then falls back to the configured or resource title.
    */
   MainTabsViewPagerItem.MainTabMenu mainTabMenu;
    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.ivToolbarChatUnReadCountActiveIndicator)
    ImageView ivToolbarChatUnReadCountActiveIndicator;
    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    private CommonActions commonActions;

    /**
     * These five fields are filled in launchHigherModule and then passed to initHigherModule; when
     * the addon is null they keep their earlier values, which start as null.
     */
    private String teamIds;
    private String origin;
    private String orgId;
    private String idendiKey;
    private String groupId;

    public VacanciesFragment() {
    }

    public VacanciesFragment(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_vacancies;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so preferencesHelper and the base class's
        // view-model factory are already set when the base onCreate runs.
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initialised here, before checkForAccessToken can launch the module.
        SDKFilePorvider.INSTANCE.init(getContext());
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException here.
        commonActions = ((BaseActivity) mBaseActivity).ca;
        initViews();
        initObjects();
        // Runs last, so the toolbar views are bound and set up before the module's fragment
        // arrives.
        checkForAccessToken(true);

    }

    private void initViews() {

        String defaultTitle = getString(R.string.title_requests_vacancies);
        // Title precedence is tab menu name, then the remote-config vacancies menu name, then the
        // string resource. For example, an empty tab name with config name "Jobs" gives "Jobs";
        // the result then goes through getMenuDisplayNameByArabic.
        String titleFromConfig = (RemoteConfigManager.getInstance().getAppMenuTitles() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getVacanciesMenuName())) ? RemoteConfigManager.getInstance().getAppMenuTitles().getVacanciesMenuName() : defaultTitle;
        String title = mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData() != null && !CommonObjects.testEmpty(mainTabMenu.getGroupTabOrderMenuData().getName()) ? mainTabMenu.getGroupTabOrderMenuData().getName() : titleFromConfig;
        title = MainTabsManager.getInstance().getMenuDisplayNameByArabic(title);
        tvToolbarTitle.setText(title);

        // setChatIconEnable runs after handleViewsForBuildFlavor and keeps this button hidden for
        // child accounts; for other accounts the chat preference decides its visibility.
        ibToolbarRight.setVisibility(View.VISIBLE);
        handleViewsForBuildFlavor();
        setChatIconEnable();
    }

    private void handleViewsForBuildFlavor() {
        if (UserConfig.getInstance().isChildAccount())
            ibToolbarRight.setVisibility(View.INVISIBLE);

    }
    /**
     * Setting chat icon visibility
     *
     */
    private void setChatIconEnable() {
        // The button is shown only when the chat preference is on and the user is not a child
        // account; this is also the last word on its visibility in initViews.
        if (SharedPrefsUtil.getIsChatEnablePreference() && !UserConfig.getInstance().isChildAccount()) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only between onStart and onStop; a sticky FragmentToLoadEvent posted
        // while stopped is delivered when registration happens here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAppConfigChangeEvent(AppConfigChangeEvent appConfigChangeEvent) {
        setChatIconEnable();
    }



    private void launchHigherModule(String accessToken){

        // Only the first entry of the higher addons list is used.
        AddonModel data = GroupsManager.getInstance().getHigherAddons().get(0);
        if (data!=null) {
            // These are shared static values; overwriting them changes the base URLs for every
            // later caller. WEB_URL is the domain property plus "/v2/", so a domain "host" gives
            // "host/v2/".
            RestConstants.BASE_URL = data.getBaseUrl();
            RestConstants.WEB_URL = data.getPublicProperties().get(IdenediEnums.KEY_DOMAIN) + "/v2/";
            App.setBaseUrl(RestConstants.BASE_URL, RestConstants.WEB_URL);
            orgId = data.getPublicProperties().get(IdenediEnums.KEY_ORGANIZATION_ID);
            teamIds = data.getPublicProperties().get(IdenediEnums.KEY_HOME_TOPIC_ID);
            groupId = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
            idendiKey = UserConfig.getInstance().getIdentity();
            origin = "https://origin-staging.example";
        }
        // A second token, separate from the accessToken argument; both go to initHigherModule.
        String momentAuthToken = ApiURLs.Companion.getIdenediAccessToken();

        HigherModuleInitailizer builder = new HigherModuleInitailizer();
        builder.setThemeId(mBaseActivity.getCurrentThemeResId());
        // Arabic is checked first, so it wins if both language checks are true; English is the
        // fallback.
        if (GroupsManager.getInstance().isLanguageAr()) {
            builder.setLanguage("ar" , requireContext());
        } else if (GroupsManager.getInstance().isLanguageFr()) {
            builder.setLanguage("fr" , requireContext());
        } else {
            builder.setLanguage("en" , requireContext());
        }

        // One of the two callbacks below receives the outcome and places a child fragment in
        // fragmentContainer.
        builder.initHigherModule(accessToken,momentAuthToken,getString(R.string.url_base_idenedi),idendiKey,orgId,groupId,teamIds,origin,new App.onCompleteInializing() {
            @Override
            public void onCompleteInit(@NonNull Fragment fragment) {

                // Closes the loader that checkForAccessToken may have shown; the failure callback
                // does the same.
                hideProgress();
                try {
                    // The module's fragment goes onto the back stack, while the fallback in
                    // onFailInit does not, so back navigation differs between the two paths.
                    getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).addToBackStack(" ").commit();

                } catch (Exception e) {

                }

            }

            @Override
            public void onFailInit() {
                hideProgress();
                try {
                    // Marks the user as not linked before the public vacancies list is shown.
                    PublicData.INSTANCE.setUserInNotLink(true);
                    HigherVacanciesFragment fragment = new HigherVacanciesFragment();
                    Bundle bundle = new Bundle();
                    // Arguments for the public list: public mode, the add-profile option hidden,
                    // and entity type "All"; onReceivedEvent builds the same set.
                    bundle.putBoolean("isPublic", true);
                    bundle.putBoolean("hideAddProfile", true);
                    bundle.putString("EntityType", "All");
                    fragment.setArguments(bundle);

                   getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, fragment)
                            .commit();

                } catch (Exception e) {

                }

            }
        });

    }

    @OnClick({R.id.ibToolbarRight})
    public void onClick(@NonNull final View view) {
        switch (view.getId()) {
            case R.id.ibToolbarRight:
                // Guests get the login prompt instead of the chat view.
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                    return;
                }
                ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity);
                break;
        }
    }



    private void checkForAccessToken(boolean showLoader){
        // A fetch happens only when no token is cached. With a cached token, the module is
        // launched with it at once and no progress is shown.
        if (CommonObjects.testEmpty(VacanciesManager.getInstance().getAccessToken())){
            // showLoader only controls the progress display; the fetch itself happens either way.
            if (showLoader)
               showProgress();
            VacanciesManager.getInstance().fetchHigherAccessToken(false, (responseCode, errorBean, responseBean) -> {
                if (errorBean != null)
                    showError(errorBean);
                else {
                    // Assumes a success response is a DefaultStringResponseBean whose str field
                    // holds the token.
                    DefaultStringResponseBean response = (DefaultStringResponseBean) responseBean;
                    Log.v("TokenForIdenedi", "Access token received");
                    launchHigherModule(response.str);
                }
            });
        } else {
            launchHigherModule(VacanciesManager.getInstance().getAccessToken());
        }
    }

    private void initObjects(){


    }


    @com.squareup.otto.Subscribe
    public void onMainTabsSelectedEvent(@NonNull final MainTabsSelectEvent tabsSelectEvent) {


        // Each selection of the vacancies tab runs the token check again, which launches the
        // module once more and replaces the current child fragment.
        if (tabsSelectEvent.getTabType() == MainTabsViewPagerItem.MainTabType.VACANCIES) {

            checkForAccessToken(true);



            // This reads the menu data straight from the event, with none of the null checks and
            // fallbacks used in initViews.
            tvToolbarTitle.setText(tabsSelectEvent.getMainTabMenuObject().getGroupTabOrderMenuData().getName());
        }


    }
    @com.squareup.otto.Subscribe
    public void showOrHideChatMessageUnReadCountIndicatorEvent(final ShowOrHideUnReadChatMessageCountEvent event) {

        AppLogger.INSTANCE.d("showOrHideChatMessageUnReadCountIndicatorEvent", "CALLED From Vacancies Tab");
        // A null event is ignored.
        if (event != null) {
            // The indicator shows only when the event asks for it and chat is enabled; otherwise
            // it is GONE and takes no layout space, unlike the INVISIBLE chat button.
            if (event.isShow() && SharedPrefsUtil.getIsChatEnablePreference()) {

                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.VISIBLE);
            } else {
                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.GONE);

            }
        }
    }
    /**
     * Delivered on the main thread, so the fragment transactions below run on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceivedEvent(FragmentToLoadEvent event) {



        if (event != null) {
            // Removing the sticky event means it is handled once and not delivered again at the
            // next registration in onStart.
            EventBus.getDefault().removeStickyEvent(event);
            try {

                // Names other than these two are ignored; both branches add the new fragment to
                // the back stack.
                if (event.getFragmentName().equals("HigherVacanciesFragment")){

                    HigherVacanciesFragment fragment = new HigherVacanciesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isPublic", true);
                    bundle.putBoolean("hideAddProfile", true);
                    bundle.putString("EntityType", "All");
                    fragment.setArguments(bundle);

                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, fragment).addToBackStack(" ")
                            .commit();


                } else if (event.getFragmentName().equals("RecruitmentHomeFragment")){

                    RecruitmentHomeFragment fragment = new RecruitmentHomeFragment();
                    Bundle bundle = new Bundle();
                    // RecruitmentHomeFragment gets an empty argument bundle.
                    fragment.setArguments(bundle);
                    getChildFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragmentContainer, fragment).addToBackStack(" ")
                            .commit();

                }


            } catch (Exception e) {
            }
        }
    }
}
