/*
 * Hosts a main-screen tab whose content comes from an addon passed in the fragment arguments. The
 * toolbar shows the addon or menu name and a chat button whose visibility follows the chat
 * preference and the account type. Below it sits a child container that holds either a listing
 * screen or a tabbed screen. When the tab is selected, or the add button is tapped, the code first
 * makes sure an access token exists, fetching an authorization code and then a token if needed,
 * before configuring the library and placing the child fragment. The tokenRequestForType field
 * remembers which toolbar button started a token fetch so that click can be replayed once the
 * token arrives.
 */
package com.belralor.lormetra.features.main.requests;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormetra.indicators.utils.java.SharedPrefsUtil;
import com.valrelia.ESP_LIB_ESPApplication;
import com.valrelia.activities.ESP_LIB_AddApplicationListing;
import com.valrelia.activities.ESP_LIB_AddApplicationListingFragment;
import com.valrelia.activities.ui.mainscreenlisting.ESP_LIB_Tabs_Fragment;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.managers.AuthenticationManager;
import com.belralor.lormetra.core.managers.ChatManager;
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
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomTabRequestsTabFragment extends BaseMainFragment {

    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.ivToolbarChatUnReadCountActiveIndicator)
    ImageView ivToolbarChatUnReadCountActiveIndicator;
    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    private CommonActions commonActions;
    /**
     * Must be present in the arguments before initViews runs, because its name property fills the
     * toolbar title; its product id and sub type properties drive launchEspModule.
     */
    private AddonModel customTabAddon;
    private ESP_LIB_Tabs_Fragment applicationActivityTabs;
    private ESP_LIB_AddApplicationListingFragment addApplicationListingFragment;
    /**
     * -1 means no click is waiting for a token; 0 means the add button's click is replayed after
     * the token fetch succeeds. onEspTokenSuccessEvent resets it to -1.
     */
    private int tokenRequestForType;
     /**
      * Set only by the one-argument constructor; when it carries a non-empty menu name, that name
      * overrides the addon name as the toolbar title.
      */
     MainTabsViewPagerItem.MainTabMenu mainTabMenu;

    /**
     * Leaves mainTabMenu null, so the title always falls back to the addon name.
     */
    public CustomTabRequestsTabFragment()
    {
    }

    public CustomTabRequestsTabFragment(MainTabsViewPagerItem.MainTabMenu mainTabMenu)
    {
        this.mainTabMenu=mainTabMenu;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_requests_tab;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must be a BaseActivity; its CommonActions is needed by initViews to
        // load the add icon.
        commonActions = ((BaseActivity) mBaseActivity).ca;

        // Without arguments customTabAddon stays null.
        if (getArguments() != null) {
            customTabAddon = getArguments().getParcelable(IdenediEnums.KEY_ADDON_OBJECT);
        }

        // initViews needs commonActions and customTabAddon set above; initObjects then clears any
        // pending token state and child fragment references.
        initViews();
        initObjects();
    }

    private void initViews() {

        tvToolbarTitle.setText(customTabAddon.getPublicProperties().get(IdenediEnums.KEY_NAME));


        // Example: addon name "Forms" with menu name "My Forms" shows "My Forms"; an empty menu
        // name keeps "Forms".
        if(mainTabMenu!=null && mainTabMenu.getGroupTabOrderMenuData()!=null && !CommonObjects.testEmpty(mainTabMenu.getGroupTabOrderMenuData().getName()))
            tvToolbarTitle.setText(mainTabMenu.getGroupTabOrderMenuData().getName());

        // The back slot is given the add icon but is left invisible here and again in
        // launchEspModule.
        ibToolbarBack.setVisibility(View.INVISIBLE);
        ibToolbarBack.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_navbar_add_white));
        // This is only a starting state; handleViewsForBuildFlavor below decides the final
        // visibility.
        ibToolbarRight.setVisibility(View.VISIBLE);

        handleViewsForBuildFlavor();
    }

    private void handleViewsForBuildFlavor() {
        // setChatIconEnable runs right after and keeps the button hidden for child accounts; for
        // other accounts the chat preference decides the final state.
        if (UserConfig.getInstance().isChildAccount()) {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }


        setChatIconEnable();
    }

    private void setChatIconEnable() {
        // Also called on every AppConfigChangeEvent, so a change to the chat preference is
        // reflected without recreating the fragment.
        if (SharedPrefsUtil.getIsChatEnablePreference() && !UserConfig.getInstance().isChildAccount())
            ibToolbarRight.setVisibility(View.VISIBLE);
        else
            ibToolbarRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so config change events are only applied
        // while the fragment is started.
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

    private void initObjects() {
        // Clearing the child references means each launch creates a fresh child fragment.
        tokenRequestForType = -1;
        applicationActivityTabs = null;
        addApplicationListingFragment = null;
    }

    /**
     * Configures the library, derives a definition filter from the addon's product id property,
     * then replaces the child container with a listing fragment or a tabs fragment.
     */
    private void launchEspModule() {
        RequestsManager.getInstance().setupConfigESPLib(mBaseActivity, true);

       // Stays null when the addon has no product id, which later decides whether a tabs fragment
       // is added.
       String selectedDefinitionName=null;
        // Both flags are reset on every launch so a previous addon's settings do not carry over.
        ESP_LIB_ESPApplication.Companion.getInstance().setShowSwipeCards(false);
        ESP_LIB_ESPApplication.Companion.getInstance().setOpenSingleDefinitionFilter(false);

        ArrayList<Integer> definationList=new ArrayList<>();

        // The product id is a comma-separated list of integer ids; for example "12,40" yields
        // definationList [12, 40] and turns the single-definition filter on.
        if (customTabAddon.getPublicProperties().containsKey(IdenediEnums.KEY_PRODUCT_ID) && customTabAddon.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_ID)!=null){
         selectedDefinitionName = customTabAddon.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_ID);
            ESP_LIB_ESPApplication.Companion.getInstance().setOpenSingleDefinitionFilter(true);
            try {
                List<String> definitionList = null;
                if (selectedDefinitionName != null){
                    definitionList = new ArrayList<>(Arrays.asList(selectedDefinitionName.split(",")));

                    for (int i=0;i<definitionList.size();i++){
                        // Integer.valueOf throws on a non-numeric or space-padded entry such as "
                        // 40"; the catch then skips setSelectedDefinition and keeps the ids parsed
                        // before it, so "12, 40" leaves [12].
                        definationList.add(Integer.valueOf(definitionList.get(i)));
                    }
                }


                ArrayList<Object> selectedOtherData = new ArrayList<>();
                ESP_LIB_ESPApplication.Companion.getInstance().setSelectedDefinition(definationList);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }


        // An empty list, from a missing property or a first entry that failed to parse, switches
        // the filter back off.
        if (definationList.size() == 0){
            ESP_LIB_ESPApplication.Companion.getInstance().setOpenSingleDefinitionFilter(false);
        }

        // Sub type "3", compared as a string, selects the listing fragment; any other or missing
        // sub type takes the tabs path.
        if (customTabAddon!=null &&  "3".equalsIgnoreCase(customTabAddon.getPublicProperties().get(IdenediEnums.KEY_CUSTOM_TAB_SUB_TYPE))){
            addApplicationListingFragment = ESP_LIB_AddApplicationListingFragment.Companion.newInstance();
            AddFragmentWithBundle(addApplicationListingFragment, null);
        }
        else {
            ibToolbarBack.setVisibility(View.INVISIBLE);
            // Without a product id, nothing is added to the container in this branch. With several
            // ids, the tabs open on the first.
            if(selectedDefinitionName!=null)
            {
                applicationActivityTabs = ESP_LIB_Tabs_Fragment.Companion.newInstance(definationList.get(0),null,false, integer -> null);
                AddFragmentWithBundle(applicationActivityTabs, null);
            }
        }

    }

    /**
     * Replaces the container's content through the child fragment manager and adds the swap to the
     * back stack. Arguments are set only for a non-null bundle, so null keeps any the fragment
     * already has; exceptions from the transaction are caught and ignored.
     */
    public void AddFragmentWithBundle(Fragment fragment, Bundle bundle) {
        try {
            if (bundle != null) {

                fragment.setArguments(bundle);
            }
            getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).addToBackStack(" ").commit();
        } catch (Exception mException) {
        }
    }

    @OnClick({com.lormetra.exceedersattachments.R.id.ibToolbarBack, com.lormetra.exceedersattachments.R.id.ibToolbarRight})
    public void onClick(View v) {
        // Guests are sent to login from both buttons. For the add button with no token, type 0 is
        // recorded before the fetch so onEspTokenSuccessEvent can replay this click.
        int i = v.getId();
        if (i == com.lormetra.exceedersattachments.R.id.ibToolbarBack) {

            if (UserConfig.getInstance().isGuestLogIn()) {
                mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);


            } else {

                if (CommonObjects.testEmpty(RequestsManager.getInstance().getAccessToken())) {
                    tokenRequestForType = 0;
                    checkForAccessToken(true);
                } else {
                    startActivity(new Intent(mBaseActivity, ESP_LIB_AddApplicationListing.class));
                }
            }
        } else if (i == com.lormetra.exceedersattachments.R.id.ibToolbarRight) {

            if (UserConfig.getInstance().isGuestLogIn()) {
                mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);


            } else {

                ChatManager.getInstance()
                        .checkAndOpenViewByUser(mBaseActivity);
            }
        }

    }

    /**
     * Chains two calls: the remote client id is exchanged for an authorization code, whose string
     * is then exchanged for an access token. With a token already present, the library launches
     * directly with no replay.
     */
    private void checkForAccessToken(boolean showProgress) {
        if (CommonObjects.testEmpty(RequestsManager.getInstance().getAccessToken())) {
            if (showProgress)
                showProgress();
            AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi(RemoteConfigManager.getInstance().getEspSettings().getClientId(), null, (requestCode, error, response) -> {
                if (error != null) {
                    // Every failure path hides the progress shown above before reporting the
                    // error.
                    hideProgress();
                    mBaseActivity.showError(error);
                } else {
                    try {
                        // A response of another type throws here and is reported as a toast error
                        // by the catch.
                        DefaultStringResponseBean responseBean = ((DefaultStringResponseBean) response);
                        AuthenticationManager.getInstance().getESPAccessTokenApi(responseBean.str, false, (requestCode1, error1, response1) -> {

                            hideProgress();
                            if (error1 != null) {
                                mBaseActivity.showError(error1);
                            } else {
                                // Called directly with a null event, so the handler must not read
                                // its argument.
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
    public void onEspTokenSuccessEvent(EspTokenFetchedEvent espTokenFetchedEvent) {
        // The child content is placed before any replay so the replayed click runs with the
        // library configured.
        launchEspModule();

        switch (tokenRequestForType) {
            case 0:
                // performClick re-enters onClick, which now checks the token again before opening
                // the add screen.
                ibToolbarBack.performClick();
                break;
            case 1:
                ibToolbarRight.performClick();
                break;
        }

        // Reset so a later token event does not replay the same click again.
        tokenRequestForType = -1;
    }

    @com.squareup.otto.Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent mainTabsSelectEvent) {

        // Reacts only when the selected custom tab's menu key contains this addon's instance id,
        // so sibling custom tabs ignore each other's selections; selecting the tab is what loads
        // its content.
        if (mainTabsSelectEvent.getTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB
                && customTabAddon!=null && mainTabsSelectEvent.getMainTabMenuObject()!=null && mainTabsSelectEvent.getMainTabMenuObject().getGroupTabOrderMenuData().getKey().contains(customTabAddon.getInstanceId())) {
            checkForAccessToken(true);
        }
    }

    @com.squareup.otto.Subscribe
    public void showOrHideChatMessageUnReadCountIndicatorEvent(
            ShowOrHideUnReadChatMessageCountEvent showOrHideUnReadChatMessageCountEvent) {

        AppLogger.INSTANCE.d("showOrHideChatMessageUnReadCountIndicatorEvent","CALLED From Boards Tab");
            // The indicator is always hidden; the event's contents are not read.
            ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.GONE);
    }
}
