/*
 * Hosts one custom tab of the main screen, with a toolbar titled from the addon passed in the
 * arguments and a container into which an ESP module screen is loaded. The addon is read in
 * onActivityCreated, but nothing is loaded until a MainTabsSelectEvent whose menu key contains
 * this addon's instance id runs checkForAccessToken. That method launches the module at once when
 * an access token exists. Otherwise it fetches an authorization code and then an ESP token, and on
 * success calls onEspTokenSuccessEvent. That handler loads the module and, through
 * tokenRequestForType, replays the toolbar click that was waiting for the token.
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
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.others.ShowOrHideUnReadChatMessageCountEvent;
import com.belralor.lormetra.features.others.busevents.EspTokenFetchedEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CustomTabRecordTabFragment extends BaseMainFragment {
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
     * Child screens loaded into fragmentContainer by launchEspModule; each launch sets one of the
     * two, chosen by the addon's sub type, and initObjects clears both.
     */
    private ESP_LIB_Tabs_Fragment applicationActivityTabs;
    private ESP_LIB_AddApplicationListingFragment addApplicationListingFragment;
    private CommonActions commonActions;
    /**
     * Addon describing this tab; its public properties supply the title, product id and sub type.
     * It stays null when the fragment has no arguments.
     */
    private AddonModel customTabAddon;


    /**
     * Toolbar click to replay once a token arrives: 0 for the back (add) button, 1 for the right
     * button, -1 for none.
     */
    private int tokenRequestForType;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before initViews, which uses commonActions to load the add icon.
        commonActions = mBaseActivity.ca;
        if (getArguments() != null) {
            customTabAddon = getArguments().getParcelable(IdenediEnums.KEY_ADDON_OBJECT);
        }
        initViews();
        initObjects();
    }

    private void initViews() {

        if (customTabAddon != null) {
            tvToolbarTitle.setText(customTabAddon.getPublicProperties().get(IdenediEnums.KEY_NAME));
        }
        // The back button carries the add icon but starts invisible, and no code in this class
        // makes it visible again.
        ibToolbarBack.setVisibility(View.INVISIBLE);
        ibToolbarBack.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_navbar_add_white));
        ibToolbarRight.setVisibility(View.VISIBLE);
        handleViewsForBuildFlavor();

    }

    private void handleViewsForBuildFlavor() {
        // Child accounts lose the right-hand chat button.
        if (UserConfig.getInstance().isChildAccount()) {
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }
    }

    private void initObjects() {
        // -1 means no click is waiting for a token, so a token event that arrives now only
        // launches the module.
        tokenRequestForType = -1;
        applicationActivityTabs = null;
        addApplicationListingFragment = null;
    }

    private void launchEspModule() {

        // Configure the ESP library on each launch; the single-definition filter starts off and is
        // only turned on when a product id is present.
        RequestsManager.getInstance().setupConfigESPLib(mBaseActivity, true);
        ESP_LIB_ESPApplication.Companion.getInstance().setShowSwipeCards(false);
        ESP_LIB_ESPApplication.Companion.getInstance().setOpenSingleDefinitionFilter(false);
        ArrayList<Integer> espDefsIds = new ArrayList<>();

        // For a product id of "42", espDefsIds becomes [42] and that definition is selected with
        // the filter on.
        if (customTabAddon.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_ID) != null) {
            ESP_LIB_ESPApplication.Companion.getInstance().setOpenSingleDefinitionFilter(true);
            try {
                espDefsIds.clear();
                espDefsIds.add(Integer.parseInt(customTabAddon.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_ID)));
                ArrayList<HashMap<String, Object>> espDefinitionList = new ArrayList<>();


                ESP_LIB_ESPApplication.Companion.getInstance().setSelectedDefinition(espDefsIds);
            } catch (Exception excp) {
                excp.printStackTrace();
            }
        }

        if (espDefsIds.size() == 0) {
            ESP_LIB_ESPApplication.Companion.getInstance().setOpenSingleDefinitionFilter(false);
        }

        // Sub type "3" opens the add-application listing; any other sub type opens the tabbed
        // listing.
        if (customTabAddon != null && customTabAddon.getPublicProperties().get(IdenediEnums.KEY_CUSTOM_TAB_SUB_TYPE).equalsIgnoreCase("3")) {

            addApplicationListingFragment = ESP_LIB_AddApplicationListingFragment.Companion.newInstance();
            AddFragmentWithBundle(addApplicationListingFragment, null);
        } else {
            ibToolbarBack.setVisibility(View.INVISIBLE);
            String productId = null;
            if (customTabAddon.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_ID) != null) {
                productId = customTabAddon.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_ID);
            }
            ibToolbarBack.setVisibility(View.INVISIBLE);
            // With no product id, or one that failed to parse, 0 is passed as the default product.
            int defaultProductID = productId != null && espDefsIds.size() > 0 ? espDefsIds.get(0) : 0;
            // The callback ignores the integer it receives and returns null.
            applicationActivityTabs = ESP_LIB_Tabs_Fragment.Companion.newInstance(defaultProductID, null, false, new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer integer) {
                    return null;
                }
            });

            AddFragmentWithBundle(applicationActivityTabs, null);
        }
    }

    /**
     * Replaces whatever is in fragmentContainer within the child fragment manager. Arguments are
     * set only for a non-null bundle, and both callers here pass null.
     */
    public void AddFragmentWithBundle(Fragment c, Bundle bundle) {
        if (bundle != null) {
            c.setArguments(bundle);
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fragmentContainer, c);
        // Each call pushes a back-stack entry, so repeated launches stack up and back steps
        // through earlier screens.
        ft.addToBackStack(" ");
        ft.commit();
    }

    @OnClick({R.id.ibToolbarBack, R.id.ibToolbarRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibToolbarBack:
                // Guests are sent to the login flow instead of adding a request.
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                } else {
                    if (CommonObjects.testEmpty(RequestsManager.getInstance().getAccessToken())) {
                        // Remember the add click so onEspTokenSuccessEvent can replay it once the
                        // token exists.
                        tokenRequestForType = 0;
                        checkForAccessToken(true);
                    } else {
                        // With a token present, the add button opens the add-application activity
                        // directly.
                        Intent addRequestIntent = new Intent(mBaseActivity, ESP_LIB_AddApplicationListing.class);
                        startActivity(addRequestIntent);
                    }
                }
                break;
            case R.id.ibToolbarRight:
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                } else {
                    // Logged-in users open chat; this path needs no ESP token.
                    ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity);
                }
                break;
        }
    }

    /**
     * With an empty token, two requests run in sequence: an authorization code for the client id
     * from remote config, then an ESP access token from that code.
     */
    private void checkForAccessToken(boolean isShowProgressIndicator) {
        if (CommonObjects.testEmpty(RequestsManager.getInstance().getAccessToken())) {
            if (isShowProgressIndicator) {
                // Every failure path below calls hideProgress, so the indicator does not stay up
                // after an error.
                showProgress();
            }
            AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi(RemoteConfigManager.getInstance().getEspSettings().getClientId(), null, (statusCode, error, mResponse) -> {
                if (error != null) {
                    hideProgress();
                    mBaseActivity.showError(error);
                } else {
                    try {
                        // The code response is cast to DefaultStringResponseBean; a failed cast
                        // lands in the catch below and is shown as a toast.
                        DefaultStringResponseBean defaultResponse = (DefaultStringResponseBean) mResponse;
                        AuthenticationManager.getInstance().getESPAccessTokenApi(defaultResponse.str, false, (statusCodes, error1, response) -> {
                            hideProgress();
                            if (error1 != null) {
                                mBaseActivity.showError(error1);
                            } else {
                                // Called directly with a null event, which the handler never
                                // reads.
                                this.onEspTokenSuccessEvent(null);
                            }
                        });
                    } catch (Exception e) {
                        hideProgress();
                        mBaseActivity.showError(new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, e.getMessage()));
                    }
                }
            });
        } else {
            // A token already exists, so the module loads without any request.
            launchEspModule();
        }
    }

    /**
     * Runs on an EspTokenFetchedEvent from the bus and on the direct call after a token fetch;
     * after the replayed click, the token now exists, so the add click opens the activity instead
     * of fetching again.
     */
    @Subscribe
    public void onEspTokenSuccessEvent(EspTokenFetchedEvent espTokenFetchedEvent) {
        launchEspModule();
        if (tokenRequestForType == 0) {
            ibToolbarBack.performClick();
        } else if (tokenRequestForType == 1) {
            ibToolbarRight.performClick();
        }
        // Reset so a later token event does not replay the same click.
        tokenRequestForType = -1;
    }

    @Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent mainTabsSelectEvent) {
        // Only custom-tab selections whose menu key contains this addon's instance id start the
        // token check and module launch.
        if (mainTabsSelectEvent.getTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
            if (customTabAddon != null
                    && mainTabsSelectEvent.getMainTabMenuObject() != null
                    && mainTabsSelectEvent.getMainTabMenuObject().getGroupTabOrderMenuData().getKey().contains(customTabAddon.getInstanceId())) {
                this.checkForAccessToken(true);
            }
        }
    }

    @Subscribe
    public void showOrHideChatMessageUnReadCountIndicatorEvent(ShowOrHideUnReadChatMessageCountEvent showOrHideUnReadChatMessageCountEvent) {
        AppLogger.INSTANCE.d("showOrHideChatMessageUnReadCountIndicatorEvent", "CALLED From Boards Tab");
        // The indicator is hidden on every event, whatever the event carries.
        ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.GONE);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_requests_tab;
    }
}
