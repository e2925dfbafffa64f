/*
 * Turns an addons network response into menu-layout flags stored through AppPreferencesHelper:
 * whether the profile tab sits on top and whether the contact item shows at the top, the bottom or
 * nowhere. fetchConfigurationsForMenu casts the response and asks CommonActions for the tab-order
 * addon. It then parses the JSON string under KEY_JSON_DATA into two Gson lists, from "utilities"
 * and "utilitiesText", and looks for the "profile" and "socialmedia" keys. hideContactTopBottom
 * runs last and can clear both contact flags. A new AppPreferencesHelper is built on each call
 * with PREF_NAME.
 */
package com.belralor.lormetra.features.main.bottomsheet

import android.content.Context
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonsResponseBean
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddOnJsonData
import com.belralor.lormetra.features.main.profile.groups.connectapps.TabOrderAndMenuData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.lang.reflect.Type

class BottomMenuControls(var context: Context) {

    fun fetchConfigurationsForMenu(bean: BaseNetworkResponseBean, ca: CommonActions?) {
        var prefs: AppPreferencesHelper =
            AppPreferencesHelper(context, AppPreferencesHelper.PREF_NAME, Gson())
        // Callers must pass an AddonsResponseBean, because this cast is outside the try and any
        // other bean type throws here.
        var addons: AddonsResponseBean = bean as AddonsResponseBean
        if (addons.allAddonsList != null && addons.allAddonsList.size > 0) {
            // A null CommonActions yields a null addon, which falls through to the else branch
            // that sets showProfileOnTop to false.
            var addonbean: AddonModel? = ca?.ifTabOrderExists(addons)

            if (addonbean != null) {
                // If publicProperties is null, the KEY_JSON_DATA key is missing or its value is
                // empty, no preference is written and the earlier flags stay as they were.
                if (addonbean!!.publicProperties != null) {
                    val publicProperties: HashMap<String, String> = addonbean!!.publicProperties
                    if (publicProperties.containsKey(IdenediEnums.KEY_JSON_DATA)
                    ) {
                        // Only parse when the KEY_JSON_DATA value holds something
                        if (!CommonObjects.testEmpty(publicProperties[IdenediEnums.KEY_JSON_DATA] as String?)) {
                            try {
                                // Both lists start empty, so a missing "utilities" or
                                // "utilitiesText" key makes the lookups below find nothing rather
                                // than fail.
                                var keyUtilityList: ArrayList<TabOrderAndMenuData?> =
                                    ArrayList<TabOrderAndMenuData?>()
                                var textUtilityList: ArrayList<TabOrderAndMenuData?> =
                                    ArrayList<TabOrderAndMenuData?>()

                                var publicPropertyJsonObj : JSONObject = JSONObject(
                                    publicProperties[IdenediEnums.KEY_JSON_DATA] as String)

                                val listType: Type =
                                    object : TypeToken<java.util.ArrayList<TabOrderAndMenuData?>?>() {}.type

                                var addonJsonData: AddOnJsonData? = AddOnJsonData()
                                if (publicPropertyJsonObj.has("utilitiesText")) {
                                    addonJsonData!!.utilitiesText =
                                        publicPropertyJsonObj.getString("utilitiesText")
                                    // The value of "utilitiesText" is itself a JSON array string
                                    // parsed by Gson, and malformed content throws into the catch
                                    // below.
                                    textUtilityList = Gson().fromJson(addonJsonData?.utilitiesText, listType)
                                }

                                if (publicPropertyJsonObj.has("utilities")) {
                                    addonJsonData!!.utilities =
                                        publicPropertyJsonObj.getString("utilities")
                                    keyUtilityList = Gson().fromJson(addonJsonData?.utilities, listType)

                                }
                                    //Get the profile tab data
                                var profileTabRecord: TabOrderAndMenuData? = null
                                    // The profile tab is searched for only in the "utilities"
                                    // list, never in "utilitiesText".
                                    profileTabRecord =
                                        keyUtilityList?.firstOrNull { item -> (item as TabOrderAndMenuData).key == "profile" }
                                var socialMediaTabRecord: TabOrderAndMenuData? = null
                                    socialMediaTabRecord =
                                        keyUtilityList?.firstOrNull { item -> (item as TabOrderAndMenuData).key == "socialmedia" }


                                if (profileTabRecord != null) {
                                    prefs.showProfileOnTop = true
                                } else {
                                    prefs.showProfileOnTop = false
                                }

                                // A "socialmedia" entry in "utilities" puts contact on top;
                                // otherwise the record is taken from "utilitiesText" and contact
                                // goes to the bottom. For example, utilities
                                // [{"key":"socialmedia"}] gives top true and bottom false.
                                if (socialMediaTabRecord == null) {

                                    socialMediaTabRecord =
                                        textUtilityList?.firstOrNull { item -> (item as TabOrderAndMenuData).key == "socialmedia" }
                                    prefs.showContactOnBottom = true
                                    prefs.showContactOnTop = false
                                } else {
                                    prefs.showContactOnBottom = false
                                    prefs.showContactOnTop = true
                                }


                                // Runs after the top and bottom flags are set, so it can override
                                // them with the record found, which is null when neither list had
                                // "socialmedia".
                                hideContactTopBottom(socialMediaTabRecord, prefs)


                            } catch (e: Exception) {
                                // Only showProfileOnTop is reset here, and contact flags keep
                                // whatever values they held before the exception.
                                e.printStackTrace()
                                prefs.showProfileOnTop = false
                            }
                        }
                    }
                }
            } else {
                prefs.showProfileOnTop = false
            }
        } else {
            prefs.showProfileOnTop = false
        }
    }



    /**
     * Clears both contact flags when CommonObjects.isMenuViewOnForMobile rejects the record, and
     * otherwise leaves the caller's choice untouched.
     */
    private fun hideContactTopBottom(
        socialMediaData: TabOrderAndMenuData?,
        preferencesHelper: AppPreferencesHelper
    ) {
        if (!CommonObjects.isMenuViewOnForMobile(socialMediaData)) {
            preferencesHelper.showContactOnTop = false
            preferencesHelper.showContactOnBottom = false
        }
    }
}
