/*
 * Shows a custom-tab addon's web page in a WebView inside a main tab, with a chat button in the
 * toolbar. On each resume it reads the addon from the fragment arguments and picks a URL, either a
 * per-language override from the group's default language settings or the address in the addon's
 * own properties. It then loads that URL with JavaScript and DOM storage enabled, and hides the
 * progress indicator when the page finishes or an error is reported. The chat button's visibility
 * follows a shared preference, refreshed by AppConfigChangeEvent while the fragment is registered
 * on the default EventBus between onStart and onStop.
 */
package com.belralor.lormetra.features.main.iFrame

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import com.lormetra.indicators.utils.java.SharedPrefsUtil
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.LocaleManager
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel
import com.belralor.lormetra.core.managers.AddonsManager
import com.belralor.lormetra.core.managers.ChatManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.core.platform.BaseMainFragment
import com.belralor.lormetra.features.auth.RequiresLoginAction
import com.belralor.lormetra.features.main.MainTabsViewPagerItem
import com.belralor.lormetra.features.main.profile.groups.languages.GroupLanguageDAO
import com.belralor.lormetra.features.main.profile.groups.languages.Settings
import com.belralor.lormetra.features.others.busevents.AppConfigChangeEvent
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

class IFrameFragment(mainTabmenu: MainTabsViewPagerItem.MainTabMenu? = null) : BaseMainFragment() {
    private lateinit var commonActions: CommonActions
    /**
     * When its groupTabOrderMenuData name is not empty, this name replaces the addon name as the
     * toolbar title in onResume.
     */
    private var mainTabMenu: MainTabsViewPagerItem.MainTabMenu? = null
    /**
     * Re-read from the arguments on every onResume; it stays null when no addon object was passed,
     * and getUrl then starts from an empty URL.
     */
    private var customTabAddon: AddonModel? = null

    init {
        this.mainTabMenu = mainTabmenu
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViews must run before the listener is set, so commonActions and the button's
        // visibility are ready first.
        initViews()
        view!!.findViewById<ImageButton>(R.id.ibToolbarRight).setOnClickListener {
            // Guests are sent to the login flow instead of opening chat.
            if (UserConfig.getInstance().isGuestLogIn) {
                mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT)
            } else {
                ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity)
            }

        }
    }
    private fun initViews() {
        commonActions = (mBaseActivity as BaseActivity).ca
        view!!.findViewById<ImageButton>(R.id.ibToolbarRight).visibility = View.VISIBLE
        // The preference has the final word, so the VISIBLE set just above can be replaced by
        // INVISIBLE.
        setChatIconEnable()
    }

    private fun setChatIconEnable() {
        if (SharedPrefsUtil.getIsChatEnablePreference()) {
            view!!.findViewById<ImageButton>(R.id.ibToolbarRight).visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the button's space in the toolbar instead of collapsing it.
            view!!.findViewById<ImageButton>(R.id.ibToolbarRight).visibility = View.INVISIBLE
        }
    }

    /**
     * Only delivered between onStart and onStop, because that is when the fragment is registered.
     */
    @Subscribe
    fun onAppConfigChangeEvent(appConfigChangeEvent: AppConfigChangeEvent?) {
        setChatIconEnable();
    }
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering in onStop pairs with the register in onStart, so the pair stays balanced
        // across restarts.
        EventBus.getDefault().unregister(this)
    }
    private fun startWebView(url: String) {
        view!!.findViewById<WebView>(R.id.webView)
            ?.setWebViewClient(object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Hides the spinner shown in onResume so a failed load does not leave it
                    // running.
                    hideProgress()
                }

                @Override
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    // Loading the link in the same WebView and returning true keeps navigation
                    // inside this tab.
                    view.loadUrl(url)
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {

                    hideProgress()
                }

                override fun onLoadResource(view: WebView, url: String) {
                }

            })
        view!!.findViewById<WebView>(R.id.webView)?.settings?.javaScriptEnabled = true
        view!!.findViewById<WebView>(R.id.webView).settings.setAllowContentAccess(true)
        view!!.findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        view!!.findViewById<WebView>(R.id.webView).settings.useWideViewPort = true
        if(!url.contains("http")) {
            val url_new: String = "https://$url"
            view!!.findViewById<WebView>(R.id.webView)?.loadUrl(url_new)
        }  else {
            view!!.findViewById<WebView>(R.id.webView)?.loadUrl(url)
        }
    }
    override fun onResume() {
        super.onResume()
        // Without arguments the addon and URL are left unchanged, and the title falls back to the
        // previous addon or the tab menu name.
        if(arguments != null){
            customTabAddon = arguments?.getParcelable(IdenediEnums.KEY_ADDON_OBJECT)
            showProgress()
            val url = getUrl()
            if (url.isNotEmpty()) {
                startWebView(url)
            } else {
                hideProgress()
            }
        }
        // The addon name is set first, and the tab menu name below overrides it when present.
        view!!.findViewById<AppCompatTextView>(R.id.tvToolbarTitle)?.setText(customTabAddon?.publicProperties?.get(IdenediEnums.KEY_NAME))
        if (!CommonObjects.testEmpty(mainTabMenu?.groupTabOrderMenuData?.name)) {
            view!!.findViewById<AppCompatTextView>(R.id.tvToolbarTitle)?.text =
                mainTabMenu?.groupTabOrderMenuData?.name
        }
    }
    /**
     * Get url Based on language , Group add on instance Id
     */
    private fun getUrl(): String {
        var customTabType =
            AddonsManager.getInstance().getCustomTabTypeByAddOn(customTabAddon)
       // If the property is missing, the URL is empty.
       var  url = customTabAddon?.publicProperties?.get(IdenediEnums.KEY_iFrame)?.toString() ?: ""
        // Web link tabs keep their address under a separate key
        if (customTabType == 5) {
             url = customTabAddon?.publicProperties?.get(IdenediEnums.KEY_weblink)?.toString() ?: ""
        }
        //Get the language
        var groupLanguages: java.util.ArrayList<GroupLanguageDAO> =
            GroupsManager.getInstance().groupLanguages
        // With no group languages, the addon property URL is returned unchanged.
        if (groupLanguages.size > 0) {
            // An empty id turns off the language lookup below, so the base URL is used.
            var addOnInstanceId: String = if (customTabAddon != null
                    && !CommonObjects.testEmpty(customTabAddon?.instanceId)
            ) {
                customTabAddon?.instanceId.toString()
            } else {
                ""
            }
            for (data in groupLanguages) {
                var languageKey = data.languageKey
                // Only an entry that is both the group default and the user's preferred language
                // can supply an override.
                if (data.isDefault && languageKey == LocaleManager.getUserPrefLanguage()) {
                    if(addOnInstanceId.isNotEmpty()){
                        var languageSettings : HashMap<String, Settings>? = data.hashMapTabsList
                        // A matching language with no tab settings map ends the search with the
                        // base URL.
                        if(languageSettings == null) return url
                        try {
                            // The lookup key is the instance id with its first "custom tab"
                            // removed, so "custom tab12" looks up "12".
                            if(languageSettings[addOnInstanceId.replaceFirst("custom tab".toRegex(),"")] !=null){
                                val gson = Gson()
                                // The Settings object is serialized with Gson and parsed again as
                                // JSON only to read its "url" field; a non-empty value wins over
                                // the base URL.
                                val jsonString: String = gson.toJson(languageSettings[addOnInstanceId.replaceFirst("custom tab".toRegex(),"")])
                                val jsonObject = JSONObject(jsonString)
                                if(jsonObject.has("url") && !CommonObjects.testEmpty(jsonObject.getString("url"))){
                                    return jsonObject.getString("url")
                                }
                            }
                            // Ends the search at the first matching language even when it has no
                            // override; only a JSONException lets the loop go on to later entries.
                            return url
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                }
            }
        }
        return url
    }
    override fun layoutId(): Int = R.layout.fragment_iframe
}
