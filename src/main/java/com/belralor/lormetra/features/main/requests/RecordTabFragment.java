/*
 * A fragment for the records tab that sets its toolbar title and chat button, makes sure an access
 * token for the ESP library exists, and then places the library's record tabs fragment in its
 * container. After the activity is created, initViews sets the title and button visibility, and
 * initObjects resets state and calls checkForAccessToken. A missing token is fetched in two
 * chained network calls, first an authorization code and then the token, before launchEspModule
 * runs. If the token is present, the module launches at once. The shared field tokenRequestForType
 * records which toolbar click to replay once the token arrives.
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

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RecordTabFragment extends BaseMainFragment {

    /**
     * Optional tab menu data. It is null when the no-argument constructor is used, and then
     * initViews takes the title from remote config or the string resource.
     */
    MainTabsViewPagerItem.MainTabMenu mainTabMenu;

    /**
     * No-argument constructor that leaves mainTabMenu null, so the title comes from the fallbacks
     * in initViews.
     */
    public RecordTabFragment() {
    }

    public RecordTabFragment(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }

    @Inject
    PreferencesHelper preferencesHelper;

    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(R.id.tvToolbarTitle)
    AppCompatTextView tvToolbarTitle;

    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(R.id.ivToolbarChatUnReadCountActiveIndicator)
    ImageView ivToolbarChatUnReadCountActiveIndicator;

    @BindView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    private ESP_LIB_Tabs_Fragment applicationActivityTabs;

    /**
     * Which button's action to replay after a token fetch succeeds: -1 means none and 0 means the
     * back button. onEspTokenSuccessEvent also handles 1 for the right button, then resets the
     * value to -1.
     */
    private int tokenRequestForType;
    private CommonActions commonActions;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // class's onCreate runs.
        getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_requests_tab;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the host activity's CommonActions. The cast throws ClassCastException if the host
        // is not a BaseActivity.
        commonActions = ((BaseActivity) mBaseActivity).ca;
        // Views are set up before initObjects because checkForAccessToken may put the ESP module
        // into fragmentContainer straight away.
        initViews();
        initObjects();
    }

    private void initViews() {
        String defaultMenuTitle = getString(R.string.records);

        // Title priority: the remote-config records name if the titles object exists and the name
        // is not empty, otherwise the string resource. A non-empty tab menu name below overrides
        // both. Example: remote name "Files" and tab name "Docs" gives "Docs". An empty remote
        // name and no tab data gives the R.string.records text.
        String menuTitle = RemoteConfigManager.getInstance().getAppMenuTitles() != null
                && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getRecordsMenuName())
                ? RemoteConfigManager.getInstance().getAppMenuTitles().getRecordsMenuName()
                : defaultMenuTitle;


        if (mainTabMenu != null
                && mainTabMenu.getGroupTabOrderMenuData() != null
                && !CommonObjects.testEmpty(mainTabMenu.getGroupTabOrderMenuData().getName()))
            menuTitle = mainTabMenu.getGroupTabOrderMenuData().getName();

        /// Get Menu Title name of rearranged order ///
        String finalMenuTitle = MainTabsManager.getInstance().getMenuDisplayNameByArabic(menuTitle);

        tvToolbarTitle.setText(finalMenuTitle);
        // INVISIBLE keeps the back button's space in the layout. performClick in
        // onEspTokenSuccessEvent can still trigger it.
        ibToolbarBack.setVisibility(View.INVISIBLE);
        // This visibility is provisional, because handleViewsForBuildFlavor sets the final state
        // right after.
        ibToolbarRight.setVisibility(View.VISIBLE);

        handleViewsForBuildFlavor();
    }

    /**
     * Hides the chat button for child accounts, then applies the chat setting.
     */
    private void handleViewsForBuildFlavor() {
        if (UserConfig.getInstance().isChildAccount())
            ibToolbarRight.setVisibility(View.INVISIBLE);

        // This keeps the button hidden for child accounts; otherwise the final state follows the
        // chat preference.
        setChatIconEnable();
    }

    /**
     * The button is visible only when the chat preference is on and the user is not a child
     * account; every other combination hides it. It is called during setup and again on each
     * AppConfigChangeEvent.
     */
    private void setChatIconEnable() {
        if (SharedPrefsUtil.getIsChatEnablePreference() && !UserConfig.getInstance().isChildAccount())
            ibToolbarRight.setVisibility(View.VISIBLE);
        else
            ibToolbarRight.setVisibility(View.INVISIBLE);
    }

    /**
     * Register event bus
     */
    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so this fragment gets EventBus events only between
        // onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subscribe event to update chat icon enable and disable
     */
    @Subscribe
    public void onAppConfigChangeEvent(AppConfigChangeEvent appConfigChangeEvent) {
        setChatIconEnable();

    }

    private void initObjects() {

        // Each time the activity is created, this clears any pending button replay and drops the
        // reference to a previously placed tabs fragment.
        tokenRequestForType = -1;
        applicationActivityTabs = null;

        // Passing true shows the progress indicator while a missing token is fetched.
        checkForAccessToken(true);
    }


    private void launchEspModule() {
        // Configures the ESP library before the tabs fragment is created. The selected-definition
        // list set below is empty.
        RequestsManager.getInstance().setupConfigESPLib(mBaseActivity, true);
        ESP_LIB_ESPApplication.Companion.getInstance().setOpenSingleDefinitionFilter(false);
        ArrayList<Integer> selectedDefinitionCodeList = new ArrayList<>();
        new ArrayList<>();
        ESP_LIB_ESPApplication.Companion.getInstance().setSelectedDefinition(selectedDefinitionCodeList);
        // The callback given to the record instance ignores its argument and returns null.
        applicationActivityTabs = ESP_LIB_Tabs_Fragment.Companion.newRecordInstance(value -> {
            return null;
        });
        AddFragmentWithBundle(applicationActivityTabs, null);
    }

    /**
     * Replaces whatever is in fragmentContainer and adds the transaction to the child back stack
     * under the name " ". Arguments are set only when a bundle is given, so a null bundle keeps
     * any arguments the fragment already has. Each call adds one more back stack entry.
     */
    public void AddFragmentWithBundle(Fragment fragment, Bundle bundle) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        getChildFragmentManager().beginTransaction().replace(R.id.fragmentContainer,
                fragment).addToBackStack(" ").commit();
    }

    @OnClick({R.id.ibToolbarRight, R.id.ibToolbarBack})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.ibToolbarBack: {
                // Guests are sent to the login flow and nothing else runs.
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                    return;
                }

                // Without a token, the click is recorded as type 0 and a fetch starts.
                // onEspTokenSuccessEvent later replays the click with performClick; the token is
                // then present, so the listing screen opens.
                if (CommonObjects.testEmpty(RequestsManager.getInstance().getAccessToken())) {
                    tokenRequestForType = 0;
                    checkForAccessToken(true);
                } else {
                    Intent listingIntent = new Intent(mBaseActivity, ESP_LIB_AddApplicationListing.class);
                    startActivity(listingIntent);
                }
            }
            break;
            case R.id.ibToolbarRight: {
                if (UserConfig.getInstance().isGuestLogIn()) {
                    mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                    return;
                }
                // Chat opens without the token check that the back button uses.
                ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity);
            }
            break;
        }
    }

    /**
     * If a token exists, the module launches at once. Otherwise the method requests an
     * authorization code with the remote-config client id, then exchanges the bean's str value for
     * an ESP token. On success it calls onEspTokenSuccessEvent directly with null. Every error
     * path hides progress and shows the error.
     */
    private void checkForAccessToken(final boolean isSilent) {
        // if access token is empty fetch a new Access Token
        if (CommonObjects.testEmpty(RequestsManager.getInstance().getAccessToken())) {
            if (isSilent)
                showProgress();

            AuthenticationManager.getInstance()
                    .getAuthorizationCodeByClientIdApi(RemoteConfigManager.getInstance().getEspSettings().getClientId(), null, (requestCode, error, bean) -> {
                        if (error != null) {
                            // Progress is hidden on every exit (here, in the inner callback and in
                            // the catch), so the indicator never stays up after a failure.
                            hideProgress();
                            mBaseActivity.showError(error);
                        } else {
                            try {
                                // The cast expects the first call to return a
                                // DefaultStringResponseBean. Any other type, or a null bean when
                                // str is read, throws and ends in the catch below as a toast
                                // error.
                                DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) bean;
                                AuthenticationManager.getInstance().getESPAccessTokenApi(defaultStringResponseBean.str, false, (requestCode1, error1, bean1) -> {
                                    hideProgress();
                                    if (error1 != null)
                                        mBaseActivity.showError(error1);
                                    else
                                        onEspTokenSuccessEvent(null);
                                });
                            } catch (Exception e) {
                                hideProgress();
                                mBaseActivity.showError(new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, e.getMessage()));
                            }
                        }
                    });
        } else {
            // With a token already present, every call launches the module again, replacing the
            // tabs fragment in the container.
            launchEspModule();
        }
    }

    /**
     * Callback method received when EspTokenFetchedEvent is broadcasted
     *
     * @param o Posted / Received event
     */
    @com.squareup.otto.Subscribe
    public void onEspTokenSuccessEvent(EspTokenFetchedEvent o) {
        launchEspModule();
        // The replay runs after launching, so the tabs fragment is in place first. A value of 0
        // replays the back button, 1 the right button, and any other value does nothing.
        switch (tokenRequestForType) {
            case 0:
                ibToolbarBack.performClick();
                break;

            case 1:
                ibToolbarRight.performClick();
                break;

        }
        // Reset so a later token fetch does not replay the same click again.
        tokenRequestForType = -1;
    }

    /**
     * Main Tabs Selected Event !!!.
     *
     * @param mainTabsSelectEvent Tab Selected Event.
     */
    @com.squareup.otto.Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent mainTabsSelectEvent) {
        // Only selecting the records tab triggers the check. When a token exists, this relaunches
        // the module.
        if (mainTabsSelectEvent.getTabType() == MainTabsViewPagerItem.MainTabType.RECORDS) {
            checkForAccessToken(true);
        }
    }

    /**
     * Show Or Hide ChatMessage UnRead Count Indicator Event
     */
    @com.squareup.otto.Subscribe
    public void showOrHideChatMessageUnReadCountIndicatorEvent(ShowOrHideUnReadChatMessageCountEvent showOrHideUnReadChatMessageCountEvent) {
        AppLogger.INSTANCE.d("showOrHideChatMessageUnReadCountIndicatorEvent", "CALLED From Boards Tab");
        // The indicator is hidden whatever the event carries.
        ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.GONE);
    }
}
