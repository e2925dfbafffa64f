package com.belralor.lormetra.features.main.powerbi;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lormetra.indicators.utils.java.SharedPrefsUtil;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiBoardsData;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.others.ShowOrHideUnReadChatMessageCountEvent;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shows one Power BI dashboard or report for a custom tab in a WebView. The board is picked from
 * the group's Power BI add-on by this tab add-on's product id.
 */
public class CustomPowerBiDashboardFragment extends BaseMainFragment {

    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;

    @BindView(com.valrelia.R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;

    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    @BindView(com.valrelia.R.id.ivToolbarChatUnReadCountActiveIndicator)
    ImageView ivToolbarChatUnReadCountActiveIndicator;

    @BindView(com.valrelia.R.id.webView)
    WebView webView;

    MainTabsViewPagerItem.MainTabMenu mainTabMenu;

    private CommonActions commonActions;

    private AddonModel customTabAddon;

    public CustomPowerBiDashboardFragment() {
    }

    public CustomPowerBiDashboardFragment(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }

    @Override
    public int layoutId() {
        return com.belralor.lormetra.R.layout.activity_web_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set before initCustomTab, which needs it for the theme colour and the static content
        // base URL.
        commonActions = mBaseActivity.ca;

        // initViews dereferences customTabAddon unguarded, so the arguments must carry the add-on.
        if (getArguments() != null) {
            customTabAddon = getArguments().getParcelable(IdenediEnums.KEY_ADDON_OBJECT);
        }

        initViews();
        initCustomTab(false);
    }


    private void initViews() {
        // The add-on name is the default title. A non-empty tab menu name below overrides it.
        tvToolbarTitle.setText(customTabAddon.getPublicProperties().get(IdenediEnums.KEY_NAME));
        if (mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData() != null && !CommonObjects.testEmpty(mainTabMenu.getGroupTabOrderMenuData().getName())) {
            tvToolbarTitle.setText(mainTabMenu.getGroupTabOrderMenuData().getName());
        }

        // Shown per the chat preference here. A later AppConfigChangeEvent updates it, through
        // setChatIconEnable.
        setChatIconEnable();

        ibToolbarRight.setOnClickListener(view -> {
            // Guests are sent to login instead of opening chat.
            if (UserConfig.getInstance().isGuestLogIn()) {
                mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                return;
            }
            ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity);
        });
    }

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
        // Registered only between start and stop, so config changes while stopped are not
        // delivered.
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

    /**
     * Dashboards are added before reports, and the first board whose id equals the tab's product
     * id wins. If none matches, no request is made and no progress is shown.
     */
    private void initCustomTab(boolean showProgress) {
        AddonModel powerBiAddOn = GroupsManager.getInstance().getPowerBiAddOn();
        ArrayList<PowerBiBoardsData> powerBiAddOnBoardsList = new ArrayList<>();
        powerBiAddOnBoardsList.addAll(powerBiAddOn.getSelectedPowerBiBoardsDataListFromPublicProperties());
        powerBiAddOnBoardsList.addAll(powerBiAddOn.getSelectedPowerBiReportsDataListFromPublicProperties());

        PowerBiBoardsData selectedBoard = null;

        if (powerBiAddOnBoardsList.size() > 0) {
            for (PowerBiBoardsData board : powerBiAddOnBoardsList) {
                if (board.getId().equals(customTabAddon.getPublicProperties().get(IdenediEnums.KEY_PRODUCT_ID))) {
                    selectedBoard = board;
                    break;
                }
            }
        }

        if (selectedBoard != null) {
            final PowerBiBoardsData boardData = selectedBoard;
            // An empty name marks the board as a dashboard. A named board is loaded as a report,
            // with "report" as the page's fifth parameter.
            final boolean isDashboard = CommonObjects.testEmpty(selectedBoard.getName());

            if (showProgress) {
                showProgress();
            }

            AddonsManager.getInstance().getPowerBiDashboardEmbadedToken(GroupsManager.getInstance().getLormetraGroupObject().Idenedi, powerBiAddOn.getAccessToken(), selectedBoard.getGroupId(), selectedBoard.getId(), isDashboard, (statusCode, error, networkResponse) -> {
                // Progress is hidden on every response. On error, the WebView keeps whatever it
                // showed before.
                hideProgress();
                if (error == null) {
                    String colorCode = CommonObjects.getThemeColorCode(GroupsManager.getInstance().getGroupAppAppearanceAddOnThemeId(), commonActions);
                    String filePath = "dashboard";
                    if (!isDashboard) {
                        filePath = "report";
                    }

                    // The embed parameters are passed to the page in the URL fragment, separated by '|'
                    loadDashboardOnWebView(String.format(commonActions.getResourceString(com.belralor.lormetra.R.string.url_base_idenedi_static_content) + "powerbi/dashboard.html#%s|%s|%s|%s|%s", boardData.getId(), boardData.getEmbedUrl(), networkResponse.responseString, colorCode, filePath));
                }
            });
        }
    }

    private void loadDashboardOnWebView(String url) {
        // JavaScript is needed because the URL fragment is not sent to the server, so only script
        // on the page can read the embed parameters. The cache is cleared so each load fetches the
        // page afresh.
        webView.requestFocus(View.FOCUS_DOWN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideProgress();
            }
        });
        // Only the part before '#' is logged, which keeps the embed token and URL out of the log.
        AppLogger.INSTANCE.i("Authorize", "Loading Auth Url: " + url.split("#", 2)[0]);
        webView.loadUrl(url);
    }

    @com.squareup.otto.Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent event) {
        // Reloads with progress only when the selected custom tab's key contains this add-on's
        // instance id.
        if (event.getTabType() == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB && customTabAddon != null) {
            if (event.getMainTabMenuObject() != null && event.getMainTabMenuObject().getGroupTabOrderMenuData().getKey().contains(customTabAddon.getInstanceId())) {
                initCustomTab(true);
            }
        }
    }

    @com.squareup.otto.Subscribe
    public void showOrHideChatMessageUnReadCountIndicatorEvent(ShowOrHideUnReadChatMessageCountEvent event) {
        AppLogger.INSTANCE.d("showOrHideChatMessageUnReadCountIndicatorEvent", "CALLED From Products Tab");
        if (event != null) {
            // The unread indicator appears only if the event asks for it and chat is enabled.
            if (event.isShow() && SharedPrefsUtil.getIsChatEnablePreference()) {
                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.VISIBLE);
            } else {
                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.GONE);
            }
        }
    }

}
