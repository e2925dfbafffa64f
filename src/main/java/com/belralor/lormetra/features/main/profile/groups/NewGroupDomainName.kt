/*
 * Runs one step of group creation in which the user sets a direct-URL subdomain, an access option
 * and a navigation-menu entry, and each change is sent to the server. onCreate calls initViews
 * first because it sets context and reads the shared group from GroupsManager, and the later setup
 * steps use both. A subdomain save goes through GroupsManager and, on success, is written back
 * into the shared group object. An access-option change calls a Retrofit service directly, and a
 * menu choice posts the app-appearance add-on through AddonsManager and then caches it in
 * preferences. The Next button only opens ConnectAppsNewActivity, flagged as part of the
 * create-group flow.
 */
package com.belralor.lormetra.features.main.profile.groups

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean
import com.belralor.lormetra.core.ion.Error
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel
import com.belralor.lormetra.core.ion.responsebeans.members.Member
import com.belralor.lormetra.core.managers.AddonsManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.main.profile.groups.connectapps.ConnectAppsNewActivity
import com.belralor.lormetra.features.main.profile.groups.groupsettings.CustomTabTypeDropDownSelectionAdapter
import com.belralor.lormetra.features.others.DefaultDropDownSelectionAdapter
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.google.android.material.textfield.TextInputEditText
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewGroupDomainName : BaseActivity() {
    /**
     * Cached app-appearance add-on. If it is null, callAddUpdateAddOnApi fills it from
     * GroupsManager, and after each successful post its public properties are updated in place.
     */
    var appAppearanceAddOn: AddonModel? = null
    private var groupObject: Member? = null
    /**
     * Set only after the server accepts an access-option change. It holds the login-required flag
     * sent with that call, so the log-in-optional and public-only choices leave it false.
     */
    var isLoginRequired = false

    /**
     * Menu labels in a fixed order. A selection's position in this list, plus one, is what the
     * add-on API receives, so reordering the list changes the stored value.
     */
    var navigationMenuList: ArrayList<String> = arrayListOf()
    private var navigationSelectionDropDownAdapter: DefaultDropDownSelectionAdapter? = null
    override fun layoutId(): Int {
        return R.layout.activity_layout_domain_name
    }

    /**
     * Set to this activity in initViews. Service creation and the Retrofit callbacks unwrap it
     * with !!, so they depend on initViews having run.
     */
    var context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        initViews()
        setupAccessOptionDropDown()
        setupDirectUrlEditText()
        setupNavigationmenu()

        findViewById<AppCompatButton>(R.id.btnnext).setOnClickListener {
            val intent = Intent(this, ConnectAppsNewActivity::class.java)
            intent.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FROM_CREATE_GROUP_PROCESS, true)
            startActivity(intent)
        }
    }

    private fun initViews() {
        context = this
        // Snapshot of the shared group, which may be null. When it is null the subdomain field
        // starts empty and no domain save is sent.
        groupObject = GroupsManager.getInstance().lormetraGroupObject

        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = ca.getResourceString(R.string.label_domainname)
        // View.INVISIBLE keeps the button's space in the toolbar, unlike GONE.
        findViewById<ImageButton>(R.id.ibToolbarBack).visibility = View.INVISIBLE

    }

    private fun setupAccessOptionDropDown() {
        val sts: ArrayList<String> = arrayListOf()
        sts.add(ca.getResourceString(R.string.login_in_required))
        sts.add(ca.getResourceString(R.string.log_in_optional))
        sts.add(ca.getResourceString(R.string.public_only))
        val statusDropDownListAdapter = CustomTabTypeDropDownSelectionAdapter(
            this,
            sts
        )
        findViewById<AppCompatAutoCompleteTextView>(R.id.actAccessOptions).setAdapter(statusDropDownListAdapter)
        findViewById<AppCompatAutoCompleteTextView>(R.id.actAccessOptions).setOnClickListener {
            findViewById<AppCompatAutoCompleteTextView>(R.id.actAccessOptions).showDropDown()
        }
        findViewById<AppCompatAutoCompleteTextView>(R.id.actAccessOptions).onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, resId: Int, id: Long ->

                when (resId) {
                    0 -> {
                        enableDisableLoginRequired(true, false)
                    }
                    1 -> {
                        enableDisableLoginRequired(false, false)
                    }
                    2 -> {
                        enableDisableLoginRequired(false, true)
                    }
                }
            }

    }

    private fun setupDirectUrlEditText() {
        // The domain is saved both when the field loses focus and on the keyboard's Done action.
        // Once a save has succeeded, callSetGroupAppCustomDomain returns early for the same value,
        // which avoids a repeat request.
        findViewById<TextInputEditText>(R.id.etDirectUrl).onFocusChangeListener =
            View.OnFocusChangeListener { view12: View?, b: Boolean ->
                if (!b) {
                    callSetGroupAppCustomDomain()
                }
            }
        findViewById<TextInputEditText>(R.id.etDirectUrl).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideSoftKeyboard()
                callSetGroupAppCustomDomain()
                // Returning true consumes the Done action. Other actions return false so the
                // default handling still runs.
                true
            } else {
                false
            }
        }
        val directURLName = "." + AndroidApplication.getFlavorAppId()
        var domainName = ""
        if (groupObject != null) {
            // Only the part of the saved custom domain before the first dot is editable
            val customDomain = groupObject?.GroupSettings?.groupApp?.customDomain
            if (!CommonObjects.testEmpty(customDomain) && customDomain != null && customDomain.contains(".")) {
                // Example: a stored domain of team1.demo.com leaves team1 in the field, and the
                // rest is shown as the fixed suffix.
                domainName = customDomain.substring(0, customDomain.indexOf("."))
            }
        }

        // For a flavor app id of demo, the suffix shown is .demo.com. Both save paths append this
        // same label text to the typed name.
        val domainURL = "$directURLName.com"
        findViewById<AppCompatTextView>(R.id.tvDirectUrlPostFix).text = domainURL

        findViewById<TextInputEditText>(R.id.etDirectUrl).setText("")
        // Spaces are removed from the prefilled name before it is put into the field.
        if (!CommonObjects.testEmpty(domainName)) domainName = domainName.replace(" ", "")
        findViewById<TextInputEditText>(R.id.etDirectUrl).append(domainName)
    }

    private fun callSetGroupAppCustomDomain() {
        var domainName = CommonObjects.getEditTextValue(findViewById<TextInputEditText>(R.id.etDirectUrl))
        // A blank field sends nothing, so the stored subdomain cannot be cleared from this screen.
        if (CommonObjects.testEmpty(domainName)) return
        // Example: typing team1 with the suffix .demo.com gives team1.demo.com. That full value is
        // both compared with the stored domain and sent.
        domainName += findViewById<AppCompatTextView>(R.id.tvDirectUrlPostFix).text
        if (groupObject != null && !CommonObjects.testEmpty(
                groupObject?.GroupSettings?.groupApp?.customDomain
            )
        ) if (groupObject?.GroupSettings?.groupApp?.customDomain!! == domainName) return

        if (groupObject != null) {
            showProgress()
            val groupIdenedi = groupObject?.Idenedi
            if (groupIdenedi != null) {
                // In the callback, progress is hidden, and only when there is no error is the new
                // domain written into groupObject and stored back in GroupsManager, so the next
                // comparison sees it.
                GroupsManager.getInstance().putGroupCustomDomainByGroupId(
                    groupIdenedi,
                    AndroidApplication.getFlavorAppId(),
                    domainName
                ) { operationId: Int, error: Error?, response: BaseNetworkResponseBean? ->
                    hideProgress()
                    if (error != null) {
                        showError(error)
                    } else {
                        groupObject?.GroupSettings?.groupApp?.customDomain = domainName
                        GroupsManager.getInstance().lormetraGroupObject = groupObject
                    }
                }
            }
        }
    }

    private fun setupNavigationmenu() {
        // Clearing first keeps the labels from doubling if this setup runs again.
        navigationMenuList.clear()
        navigationMenuList.add("Sign in")
        navigationMenuList.add("Sign up")
        navigationMenuList.add("Sign in & Sign up")
        navigationMenuList.add("Profile")
        navigationSelectionDropDownAdapter = DefaultDropDownSelectionAdapter(
            this@NewGroupDomainName,
            navigationMenuList
        )
        navigationSelectionDropDownAdapter!!.setMultiSelectionEnabled(false);
        findViewById<AppCompatAutoCompleteTextView>(R.id.actshownavigationmenu).setAdapter(navigationSelectionDropDownAdapter)
        // Fills the field with the adapter's current selection text before the user picks
        // anything.
        findViewById<AppCompatAutoCompleteTextView>(R.id.actshownavigationmenu).setText(navigationSelectionDropDownAdapter?.getSelectedValuesCommaSeparated())

        findViewById<AppCompatAutoCompleteTextView>(R.id.actshownavigationmenu).setOnClickListener {
            findViewById<AppCompatAutoCompleteTextView>(R.id.actshownavigationmenu).showDropDown()
        }
        findViewById<AppCompatAutoCompleteTextView>(R.id.actshownavigationmenu).setOnItemClickListener { parent, view, position, id ->
            navigationSelectionDropDownAdapter?.clearSelectionValue();
            navigationSelectionDropDownAdapter?.setSelectedIndex(position)
            navigationSelectionDropDownAdapter?.addDeleteMultiSelectionValue(navigationMenuList[position])
            findViewById<AppCompatAutoCompleteTextView>(R.id.actshownavigationmenu).setText(navigationSelectionDropDownAdapter?.getSelectedValuesCommaSeparated())
            // Each pick is posted at once, and every tap sends a separate request.
            callAddUpdateAddOnApi()
        }

    }

    private fun enableDisableLoginRequired(_isLoginReq: Boolean, _isPublic: Boolean) {
        showProgress()
        var domainName = CommonObjects.getEditTextValue(findViewById<TextInputEditText>(R.id.etDirectUrl))
        // The domain sent is the typed name plus the suffix, or an empty string when the field is
        // blank, so an access change can be sent before any subdomain exists.
        if (!CommonObjects.testEmpty(domainName)) domainName = domainName + findViewById<AppCompatTextView>(R.id.tvDirectUrlPostFix).text else domainName =
            ""
        // Fixed literal sent as the organisation system name.
        val orgSysName = "stemexe"
        // This value comes from the remote-config group settings, not from groupObject, unlike the
        // custom-domain call.
        val idenedi = RemoteConfigManager.getInstance().groupSettings.idenedi;
        // A new service is built for each call from the base URL and the access token.
        val mService = StemCompRoot().getService(
            context!!,
            ApiURLs.getBaseUrl(false), ApiURLs.idenediAccessToken
        )
        mService.putloginRequiredCall(
            idenedi, orgSysName, domainName,
            _isLoginReq, _isPublic
        )
            .enqueue(object : Callback<Any?> {
                override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                    hideProgress()
                    // Retrofit calls onResponse for any HTTP reply, error statuses included, so
                    // the flag is recorded only for a successful status.
                    if (response.isSuccessful) {
                        isLoginRequired = _isLoginReq
                    } else {
                        ca.showAlertMessage(
                            ca.getResourceString(R.string.error),
                            ca.getResourceString(R.string.error_message_failure_server),
                            context!!
                        )
                    }
                }

                override fun onFailure(
                    call: Call<Any?>,
                    t: Throwable
                ) {
                    hideProgress()
                    // Network errors and request failures land here, and isLoginRequired keeps its
                    // previous value.
                    ca.showAlertMessage(
                        ca.getResourceString(R.string.error),
                        ca.getResourceString(R.string.error_message_failure_server),
                        context!!
                    )
                }
            })
    }

    private fun callAddUpdateAddOnApi() {
        showProgress()
        // Starts from empty values, then sets the menu index, the group and the appearance fields
        // one by one.
        val inputData = PostAddOnData("", "", "", "", "", "")
        // The API expects a 1-based menu index
        inputData.setDirectURLNavigationMenu(
            (navigationSelectionDropDownAdapter?.getSelectedIndex()?.plus(1)).toString()
        )
        // The group id is read from GroupsManager on each call, not from the groupObject snapshot.
        val groupIdenedi = GroupsManager.getInstance().lormetraGroupObject.Idenedi
        inputData.setGroupIdenedi(groupIdenedi);
        if (appAppearanceAddOn == null) appAppearanceAddOn =GroupsManager.getInstance().appAppearanceAddOn

        inputData.setGroupIdenedi(groupIdenedi);
        // Appearance values are copied from the cached add-on, so the post resends them unchanged
        // and only the menu value differs.
        inputData.setOrganizationId(appAppearanceAddOn?.publicProperties?.get(IdenediEnums.KEY_ORGANIZATION_ID));
        inputData.setLanguage(appAppearanceAddOn?.publicProperties?.get(IdenediEnums.KEY_LANGUAGE));
        inputData.setLogoUrl(appAppearanceAddOn?.publicProperties?.get(IdenediEnums.KEY_LOGO_URL));
        inputData.setFooterTitle(appAppearanceAddOn?.publicProperties?.get(IdenediEnums.KEY_FOOTER_TITLE));
        inputData.setFooterDescription(appAppearanceAddOn?.publicProperties?.get(IdenediEnums.KEY_FOOTER_DESC));
        inputData.setInvitationText(appAppearanceAddOn?.publicProperties?.get(IdenediEnums.KEY_INVITATION_TEXT));

        // On error nothing local changes. On success the sent values are written into the add-on's
        // public properties, and the whole add-on is saved to preferences.
        AddonsManager.getInstance().postPutAddOns(
            groupIdenedi, appAppearanceAddOn!!, inputData
        ) { opId: Int, error: Error?, response: BaseNetworkResponseBean? ->
            hideProgress()
            if (error != null) showError(error) else {

                appAppearanceAddOn?.publicProperties?.put(IdenediEnums.KEY_GROUP_IDENEDI, groupIdenedi);
                appAppearanceAddOn?.publicProperties?.put(IdenediEnums.KEY_DIRECTURLNAVIAGTIONMENU,inputData.getDirectURLNavigationMenu());
                appAppearanceAddOn?.publicProperties?.put(IdenediEnums.KEY_ORGANIZATION_ID, inputData.getOrganizationId());
                appAppearanceAddOn?.publicProperties?.put(IdenediEnums.KEY_LANGUAGE, inputData.getLanguage());
                appAppearanceAddOn?.publicProperties?.put(IdenediEnums.KEY_LOGO_URL, inputData.getLogoUrl());
                appAppearanceAddOn?.publicProperties?.put(IdenediEnums.KEY_FOOTER_TITLE, inputData.getFooterTitle());
                appAppearanceAddOn?.publicProperties?.put(IdenediEnums.KEY_FOOTER_DESC, inputData.getFooterDescription())
                appAppearanceAddOn?.publicProperties?.put(IdenediEnums.KEY_INVITATION_TEXT, inputData.getInvitationText());

                // Saving the updated add-on under PREF_KEY_ADDON_APP_APPEARANCE keeps the stored
                // copy in step with what the server accepted.
                preferencesHelper.saveObject(
                    AppPreferencesHelper.PREF_KEY_ADDON_APP_APPEARANCE,
                    appAppearanceAddOn!!
                )

            }
        }
    }

}
