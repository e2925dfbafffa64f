/*
 * Shows a web add-on inside a tab's WebView and sets up a toolbar with a title, a back button and
 * a chat button. onActivityCreated builds the toolbar first, then asks for an authorization code.
 * The asynchronous callback passes that code to initObjects, which builds the page URL from the
 * add-on, the group language and theme, and the group id, then hands it to loadIntajyOnWebView.
 * Between onStart and onStop the fragment is registered on EventBus so config changes can toggle
 * the chat button. Two Otto-annotated handlers react to tab selection and to unread-chat events.
 */
package com.belralor.lormetra.features.main.intajy;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.valrelia.R;
import com.lormetra.indicators.utils.java.SharedPrefsUtil;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.core.managers.AuthenticationManager;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseMainFragment;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.main.MainTabsViewPagerItem;
import com.belralor.lormetra.features.others.ShowOrHideUnReadChatMessageCountEvent;
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent;
import com.belralor.lormetra.features.others.busevents.MainTabsSelectEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class IntajyTabFragment extends BaseMainFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.ivToolbarChatUnReadCountActiveIndicator)
    ImageView ivToolbarChatUnReadCountActiveIndicator;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Copied from the host activity in onActivityCreated and used later to resolve the theme
     * colour, so it must be set before the code request completes.
     */
    private CommonActions commonActions;
    /**
     * Stays null until the authorization-code callback reaches initObjects.
     */
    GroupsManager groupsManager;
    /**
     * Null when the no-arg constructor is used, in which case initViews falls back to other title
     * sources.
     */
    MainTabsViewPagerItem.MainTabMenu mainTabMenu;

    public IntajyTabFragment(MainTabsViewPagerItem.MainTabMenu mainTabMenu) {
        this.mainTabMenu = mainTabMenu;
    }

    /**
     * Android needs a public no-arg constructor to recreate fragments; with it the group-specific
     * title is skipped.
     */
    public IntajyTabFragment() {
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
        // Assigned before getCodeRequest so that initObjects can rely on it when the callback
        // fires.
        commonActions = mBaseActivity.ca;

        initViews();

        getCodeRequest();
    }

    private void initViews() {
        String defaultMenuTitle = getString(com.belralor.lormetra.R.string.menu_title_intajy);
        // Uses the remote-config menu name unless the titles object is null or the name is empty.
        // For example, a missing Intajy name gives the string resource.
        String menuTitleRemoteConfig = RemoteConfigManager.getInstance().getAppMenuTitles() != null && !CommonObjects.testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getIntajyMenuName()) ? RemoteConfigManager.getInstance().getAppMenuTitles().getIntajyMenuName() : defaultMenuTitle;
        // A non-empty group tab name overrides both earlier choices, so the order is group
        // setting, then remote config, then resource.
        String menuTitleGroupSetting = mainTabMenu != null && mainTabMenu.getGroupTabOrderMenuData() != null && !CommonObjects.testEmpty(mainTabMenu.getGroupTabOrderMenuData().getName()) ? mainTabMenu.getGroupTabOrderMenuData().getName() : menuTitleRemoteConfig;
        tvToolbarTitle.setText(MainTabsManager.getInstance().getMenuDisplayNameByArabic(menuTitleGroupSetting));
        // Made visible here but immediately re-evaluated by setChatIconEnable below.
        ibToolbarRight.setVisibility(View.VISIBLE);
        ibToolbarBack.setVisibility(View.VISIBLE);

        ibToolbarRight.setOnClickListener(view -> {
            // Guest users get the login prompt instead of the chat screen.
            if (UserConfig.getInstance().isGuestLogIn()) {
                this.mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT);
                return;
            }

            ChatManager.getInstance().checkAndOpenViewByUser(this.mBaseActivity);
        });
        ibToolbarBack.setOnClickListener(view -> {
            // Steps back only through the WebView's own history; with no history the click does
            // nothing.
            if (webView != null && webView.canGoBack())
                webView.goBack();
        });

        setChatIconEnable();
    }

    private void setChatIconEnable() {
        if (SharedPrefsUtil.getIsChatEnablePreference()) {
            ibToolbarRight.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the toolbar layout does not
            // shift.
            ibToolbarRight.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the fragment is started, so config changes during the
        // stopped state are not delivered here.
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


    private void initObjects(String authCode) {
        groupsManager = GroupsManager.getInstance();

        AddonModel addonModel = AddonsManager.getInstance().getIntajyAddOn();

        // Only two languages are sent: "ar" when the group language is Arabic, otherwise "en".
        String preferredLanguage = groupsManager.isLanguageAr() ? "ar" : "en";
        // Strips every "#ff" from the colour code, e.g. "#ff336699" becomes "336699". The match is
        // case-sensitive, so "#FF336699" stays unchanged.
        String preferredTheme = CommonObjects.getThemeColorCode(groupsManager.getGroupAppAppearanceAddOnThemeId(), commonActions).replaceAll("#ff", "");

        // An empty instance id means no page is loaded at all.
        if (!CommonObjects.testEmpty(addonModel.getInstanceId())) {
            // The domain is read from the add-on's public properties map under the "domain" key.
            String domain = addonModel.getPublicProperties().get("domain");
            // Query order is instanceId, lang, theme, code, domain, then the group's id.
            loadIntajyOnWebView("https://stemexe.intajy.com/instanceId=" + addonModel.getInstanceId() +
                    "&lang=" + preferredLanguage +
                    "&theme=" + preferredTheme +
                    "&code=" + authCode +
                    "&domain=" + domain +
                    "&groupIdenedi=" + groupsManager.getLormetraGroupObject().getIdenedi());
        }
    }


    private void getCodeRequest() {
        // Uses the client id from remote config. The callback runs once, either with an error or
        // with a response bean.
        AuthenticationManager.getInstance().getAuthorizationCodeByClientIdApi(RemoteConfigManager.getInstance().getSimpleStrataSettings().getClientId(), null, new INetworkResponseCompetitionCallBack() {
            @Override
            public void onCompetition(int statusCode, com.belralor.lormetra.core.ion.Error error, BaseNetworkResponseBean responseBean) {
                // On error the page is still loaded, with an empty authorization code
                String code = error == null ? ((DefaultStringResponseBean) responseBean).str : "";
                initObjects(code);
            }
        });
    }

    private void loadIntajyOnWebView(String url) {
        // The client is installed before loadUrl so its callbacks also cover the first page.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                AppLogger.INSTANCE.i("onReceivedError", "onReceivedError: " + error.toString());

            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppLogger.INSTANCE.i("Authorize", "Redirecting to: " + url);

                // Every navigation, including redirects, is reloaded inside this same WebView
                // instead of opening another app.
                view.loadUrl(url);
                // Returning true tells the WebView the navigation has been handled by the loadUrl
                // above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, including each step of a redirect chain.
                hideProgress();
            }
        });

        webView.requestFocus(View.FOCUS_DOWN);
        // JavaScript must be on for page scripts to reach the interface added below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts reach the interface as the global "getAddOn", e.g.
        // getAddOn.postMessage("text").
        webView.addJavascriptInterface(new JSInterface(), "getAddOn");
        // Passing true also clears disk-cached files, so each load fetches the page fresh.
        webView.clearCache(true);
        AppLogger.INSTANCE.i("Authorize", "Loading Auth Url: " + url);
        webView.loadUrl(url);
    }


    @com.squareup.otto.Subscribe
    public void onMainTabsSelectedEvent(MainTabsSelectEvent mainTabsSelectEvent) {
        if (mainTabsSelectEvent.getTabType() == MainTabsViewPagerItem.MainTabType.INTAJY) {
        }

    }

    @com.squareup.otto.Subscribe
    public void showOrHideChatMessageUnReadCountIndicatorEvent(ShowOrHideUnReadChatMessageCountEvent showOrHideUnReadChatMessageCountEvent) {
        AppLogger.INSTANCE.d("showOrHideChatMessageUnReadCountIndicatorEvent", "CALLED From Products Tab");
        if (showOrHideUnReadChatMessageCountEvent != null) {
            if (showOrHideUnReadChatMessageCountEvent.isShow() && SharedPrefsUtil.getIsChatEnablePreference()) {
                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.VISIBLE);
            } else {
                ivToolbarChatUnReadCountActiveIndicator.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Inner class, so each instance holds a reference to the fragment. Its methods are called from
     * the WebView's JavaScript bridge thread, not the UI thread.
     */
    public class JSInterface {
        @JavascriptInterface
        public void postMessage(String s) {
            // Messages from the page are only logged.
            AppLogger.INSTANCE.i("TEST", s);

        }
    }
}
