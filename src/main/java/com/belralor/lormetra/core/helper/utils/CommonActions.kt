/*
 * Bundles UI and data helpers that many screens share. It turns Markdown or HTML into styled text,
 * finds tab, menu, addon and contact entries in lists, checks media permissions, and requests a
 * verification code. It also builds share links and base URLs, picks icons for menu items, shows
 * progress and alert dialogs, and highlights or shortens text in a TextView. Strings, colors,
 * drawables and dialogs all come from the Context given to the constructor. Methods that cast that
 * context to Activity or BaseActivity need an Activity there. showProgress and hideProgress share
 * one progress dialog field, so a caller that shows progress must hide it on every outcome, as the
 * network callbacks here do. Several helpers read or write process-wide singletons such as
 * UserConfig, GroupsManager and RemoteConfigManager, so their results depend on what those hold at
 * call time.
 */
package com.belralor.lormetra.core.helper.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.PhoneNumberUtils
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.amulyakhare.textdrawable.TextDrawable
import com.chinalwb.are.android.inner.Html
import com.chinalwb.are.render.AreImageGetter
import com.chinalwb.are.render.AreTagHandler
import com.commonsware.cwac.anddown.AndDown
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.BetterLinkMovementMethod
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper
import com.belralor.lormetra.core.helper.utils.CommonObjects.testEmpty
import com.belralor.lormetra.core.helper.view.MyProgressDialog
import com.belralor.lormetra.core.ion.Error
import com.belralor.lormetra.core.ion.ErrorType
import com.belralor.lormetra.core.ion.IdenediApiException
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonsResponseBean
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData
import com.belralor.lormetra.core.ion.responsebeans.members.Member
import com.belralor.lormetra.core.ion.responsebeans.members.UserProfileBeanItem
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicTypesModel
import com.belralor.lormetra.core.managers.AddonsManager
import com.belralor.lormetra.core.managers.AppManager
import com.belralor.lormetra.core.managers.AuthenticationManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.ProfileManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.managers.RequestsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.auth.ebuildDomains.DomainsDAOItem
import com.belralor.lormetra.features.auth.login.SendSMSDAO
import com.belralor.lormetra.features.auth.signup.CodeVerificationFragment
import com.belralor.lormetra.features.main.MainTabsActivity
import com.belralor.lormetra.features.main.MainTabsViewPagerItem
import com.belralor.lormetra.features.main.MoreTabMenuItem
import com.belralor.lormetra.features.main.bottomsheet.BottomMenuControls
import com.belralor.lormetra.features.main.profile.groups.connectapps.TabOrderAndMenuData
import com.belralor.lormetra.features.others.countrypicker.Country
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.facebook.CallbackManager
import com.facebook.share.widget.ShareDialog
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYouListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse

import java.text.Normalizer
import java.util.Locale

import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

import net.nightwhistler.htmlspanner.HtmlSpanner

import org.apache.commons.lang3.StringUtils
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The context is a var, so a caller can swap it. Every later resource lookup and dialog then uses
 * the new one. sendCodeApiCall and the progress helpers cast it to BaseActivity or Activity, so
 * they throw ClassCastException when it holds an application context.
 */
class CommonActions(internal var context: Context) {

    /**
     * Null until the first showProgress call. It is replaced only when the held dialog is not
     * showing, so at most one dialog created here is visible at a time.
     */
    private var mProgressDialog: MyProgressDialog? = null
    /**
     * Written only by setUserConfigObject and read only by getUserConfigObject; the other methods
     * here read UserConfig.getInstance() instead.
     */
    var userConfig: UserConfig? = null

    /**
     * CommonObjects.isHtml decides the path: HTML input goes straight to HtmlSpanner, and anything
     * else is first rendered from Markdown to HTML by AndDown. For example, a Markdown bold word
     * becomes a strong tag and then a bold span.
     */
    fun convertTextSimple(text: String): Spanned {
        // translate to HTML
        val convertedText: String = if (CommonObjects.isHtml(text))
            text
        else
            AndDown().markdownToHtml(text)
        return HtmlSpanner().fromHtml(convertedText) as Spanned
    }

    /**
     * Uses the same HTML-or-Markdown decision as convertTextSimple, but parses through fromHtml.
     * That parser resolves embedded images through AreImageGetter bound to tvContent, so the
     * result is meant for that same view.
     */
    fun convertTextCompleteFormating(text: String, context: Context, tvContent: AppCompatTextView): Spanned {
        // translate to HTML
        val convertedText: String = if (CommonObjects.isHtml(text))
            text
        else
            AndDown().markdownToHtml(text)
        return fromHtml(convertedText, context, tvContent)
    }

    fun fromHtml(html: String?, mContext: Context, textview: AppCompatTextView): Spanned {
        // sContext is a static field of the parser class, so it is shared by every caller. It is
        // set just before parsing so the image getter and tag handler see this call's context, and
        // the last caller's context stays there afterwards.
        Html.sContext = mContext
        return Html.fromHtml(html, 1, AreImageGetter(mContext, textview), AreTagHandler())
    }

    /**
     * '&' must be replaced first. If it ran later, the '&' of the entities added by the other
     * replacements would be escaped again: "<" would become "&amp;lt;" instead of "&lt;". Spaces
     * become "&nbsp;". None of these characters has a special meaning in a regex.
     */
    fun escapeHtmlTagsFromString(htmlString: String): String {
        // Worked example: Tom & "Jerry" <b> becomes
        // Tom&nbsp;&amp;&nbsp;&quot;Jerry&quot;&nbsp;&lt;b&gt;. Each replace scans the whole
        // string once, so the cost grows with six passes over the input.
        var htmlString = htmlString
        htmlString = htmlString.replace("&".toRegex(), "&amp;")
        htmlString = htmlString.replace("\"".toRegex(), "&quot;")
        htmlString = htmlString.replace("'".toRegex(), "&apos;")
        htmlString = htmlString.replace(" ".toRegex(), "&nbsp;")
        htmlString = htmlString.replace("<".toRegex(), "&lt;")
        htmlString = htmlString.replace(">".toRegex(), "&gt;")
        return htmlString
    }

    /**
     * "&amp;" is decoded first, so text escaped twice is fully decoded in one pass. For example,
     * "&amp;lt;" becomes "<".
     */
    fun addHtmlTagsFromSpacialCharString(htmlString: String): String {
        // This is the reverse mapping of escapeHtmlTagsFromString. Because of the decoding order,
        // escaping and then decoding gives back plain text unchanged, but input that already held
        // an entity does not survive: the literal text &lt; comes back as <.
        var htmlString = htmlString
        htmlString = htmlString.replace("&amp;".toRegex(), "&")
        htmlString = htmlString.replace("&quot;".toRegex(), "\"")
        htmlString = htmlString.replace("&apos;".toRegex(), "'")
        htmlString = htmlString.replace("&nbsp;".toRegex(), " ")
        htmlString = htmlString.replace("&lt;".toRegex(), "<")
        htmlString = htmlString.replace("&gt;".toRegex(), ">")
        return htmlString
    }

    /**
     * Returns 0 when rv is null or its layout manager is not a LinearLayoutManager.
     * GridLayoutManager extends LinearLayoutManager, so grids take the first branch. With no
     * visible items, findLastVisibleItemPosition gives RecyclerView.NO_POSITION, which is -1, so
     * callers must handle both 0 and -1.
     */
    fun getLastVisiblePosition(rv: RecyclerView?): Int {
        val lastPosition: Int
        if (rv?.layoutManager is LinearLayoutManager) {
            // The is-check above already proved the layout manager is a non-null
            // LinearLayoutManager, so the cast and !! cannot fail here.
            lastPosition = (rv.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
        } else {
            lastPosition = 0
        }
        return lastPosition
    }

    /**
     * Exact, case-sensitive match on topicTypeName. Returns the first match, or null when the list
     * is empty or nothing matches.
     */
    fun itemExistsInArray(typeList: ArrayList<TopicTypesModel>, selectedFieldType: String): TopicTypesModel? {
        return typeList.firstOrNull {  it.topicTypeName == selectedFieldType }
    }

    /**
     * The type string must equal tabOrder exactly. If several addons share that type, only the
     * first one in list order is returned; findDuplicates can count them.
     */
    fun ifTabOrderExists(bean: AddonsResponseBean): AddonModel? {
        return bean.allAddonsList.firstOrNull {  it.type == "tabOrder" }
    }

    /**
     * Same first-match rule as ifTabOrderExists, but for the GroupLanguages type and taking the
     * addon list directly.
     */
    fun ifGroupLanguagesExists(allAddonsList: ArrayList<AddonModel>): AddonModel? {
        return allAddonsList.firstOrNull {  it.type == "GroupLanguages" }
    }

    /**
     * Matches on groupTabOrderMenuData.key, case-sensitive. Returns the first menu in list order,
     * or null.
     */
    fun isKeyMatches(navigationAdapterList: ArrayList<MainTabsViewPagerItem.MainTabMenu>, key: String): MainTabsViewPagerItem.MainTabMenu? {
        return navigationAdapterList.firstOrNull {  it.groupTabOrderMenuData.key == key }
    }

    /**
     * A menu counts as the landing page only when isLandingPageTab is exactly the string 1. The
     * safe call skips menus whose groupTabOrderMenuData is null, and the first qualifying menu
     * wins.
     */
    fun isLandingPageExists(finalMenuOrder: ArrayList<MainTabsViewPagerItem.MainTabMenu>): MainTabsViewPagerItem.MainTabMenu? {
        return finalMenuOrder.firstOrNull {  it.groupTabOrderMenuData?.isLandingPageTab == "1" }
    }

    /**
     * Performs the same lookup as ifkeyExists: first entry whose key equals the given key, or
     * null.
     */
    fun getObjectForDynamicData(tabOrderAndMenuDataList: ArrayList<TabOrderAndMenuData>, key: String): TabOrderAndMenuData? {
        return tabOrderAndMenuDataList.firstOrNull {  it.key == key }
    }

    /**
     * On API 33 and higher the granular READ_MEDIA_IMAGES permission is checked. On older devices
     * READ_EXTERNAL_STORAGE is checked, and that is the same permission hasAudioPermission and
     * hasVideoPermission check there, so below 33 all three return the same answer.
     */
    fun hasImagePermission(context: Context): Boolean {
        val minAndroid33 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        return if (minAndroid33) {
            val hasImagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
            hasImagePermission == PackageManager.PERMISSION_GRANTED
        } else {
            val hasImagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            hasImagePermission == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * API 33 and higher check READ_MEDIA_AUDIO; older devices fall back to READ_EXTERNAL_STORAGE,
     * as in hasImagePermission.
     */
    fun hasAudioPermission(context: Context): Boolean {
        val minAndroid33 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        return if (minAndroid33) {
            val hasAudioPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO)
            hasAudioPermission == PackageManager.PERMISSION_GRANTED
        } else {
            val hasAudioPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            hasAudioPermission == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * API 33 and higher check READ_MEDIA_VIDEO; older devices fall back to READ_EXTERNAL_STORAGE,
     * as in hasImagePermission.
     */
    fun hasVideoPermission(context: Context): Boolean {
        val minAndroid33 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        return if (minAndroid33) {
            val hasVideoPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO)
            hasVideoPermission == PackageManager.PERMISSION_GRANTED
        } else {
            val hasVideoPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
            hasVideoPermission == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Unlike isKeyMatches, this compares refTab rather than key, so it finds the menu that points
     * at the given key.
     */
    fun ifRefKeyMatches(navigationAdapterList: ArrayList<MainTabsViewPagerItem.MainTabMenu>, key: String): MainTabsViewPagerItem.MainTabMenu? {
        return navigationAdapterList.firstOrNull {  it.groupTabOrderMenuData.refTab == key }
    }

    fun ifFooterTabKeyExists(mainMenuItemsList: ArrayList<MainTabsViewPagerItem.MainTabMenu>, customTabAddon: AddonModel): MainTabsViewPagerItem.MainTabMenu? {
        // Every occurrence of the text footer tab is removed from the key before comparing, with
        // no trimming. For example, the key footer tabX7 matches instanceId X7, while the key
        // footer tab X7 becomes " X7" and does not match.
        return mainMenuItemsList.firstOrNull {  it.groupTabOrderMenuData.key.replace("footer tab", "") == customTabAddon.instanceId }
    }

    /**
     * The first entry whose key is exactly chat, or null.
     */
    fun ifChatExists(tabOrderAndMenuDataList: ArrayList<TabOrderAndMenuData>): TabOrderAndMenuData? {
        return tabOrderAndMenuDataList.firstOrNull {  it.key == "chat"}
    }

    fun ifkeyExists(tabOrderAndMenuDataList: ArrayList<TabOrderAndMenuData>, key: String) : TabOrderAndMenuData? {
        return tabOrderAndMenuDataList.firstOrNull {  it.key == key}
    }

    /**
     * For each more-tab item, this looks for a main fragment whose subTabs list contains that
     * item's key. It then asks getItemPositionByKey for the first more-tab item belonging to that
     * fragment, which can be an earlier item than the one being checked. Trace: items [A, B, C]
     * and a fragment with subTabs [B, C]. Both B and C lead to index 1, distinct keeps [1], and
     * the result is [A, C]. The passed list is changed in place and also returned.
     */
    fun filterMoreTabs(moreTabs: MutableList<MoreTabMenuItem>, listFragmentsFiltered: ArrayList<MainTabsViewPagerItem>): MutableList<MoreTabMenuItem> {
        val indexListOfMoreTabMainMenuItemToRemove: ArrayList<Int> = ArrayList()
        for (i in moreTabs.indices) {
            val isContainMainMenyTab = listFragmentsFiltered.firstOrNull {  (it.mainTabMenu?.groupTabOrderMenuData?.data?.subTabs?.contains(moreTabs[i].mainTabMenu.groupTabOrderMenuData.key) == true) }
            if (isContainMainMenyTab != null) {
                // Returns -1 when no item of moreTabs is listed in the fragment's subTabs, and
                // such positions are not collected.
                val itemPositionToRemove = getItemPositionByKey(moreTabs, isContainMainMenyTab)
                if (itemPositionToRemove != -1)
                    indexListOfMoreTabMainMenuItemToRemove.add(itemPositionToRemove)
            }
        }
        // Removing from the highest index down keeps the indices still waiting valid, because each
        // removal only shifts items after it. distinct stops the same index from being removed
        // twice, which would remove a different item.
        for (i in indexListOfMoreTabMainMenuItemToRemove.distinct().sortedDescending()) {
            moreTabs.removeAt(i)
        }
        return moreTabs
    }

    /**
     * Returns the index of the first item whose key is in the fragment's subTabs, or -1. Unlike
     * the lookup in filterMoreTabs, this uses no safe calls, so a null link in that chain throws.
     */
    fun getItemPositionByKey(moreTabs: MutableList<MoreTabMenuItem>, isContainMainMenyTab: MainTabsViewPagerItem): Int {
        return moreTabs.indexOfFirst { isContainMainMenyTab.mainTabMenu.groupTabOrderMenuData.data.subTabs.contains(it.mainTabMenu.groupTabOrderMenuData.key) }
    }

    /**
     * Leaves the list unchanged. It returns the first menu of the given type, or null, which is
     * the same lookup as checkIfAlreadyExistsInArray.
     */
    fun removeItemsFromArray(mainMenuNavigationItemsList: ArrayList<MainTabsViewPagerItem.MainTabMenu>, tabType: MainTabsViewPagerItem.MainTabType): MainTabsViewPagerItem.MainTabMenu? {
        return mainMenuNavigationItemsList.firstOrNull {  it.mainTabType == tabType }
    }

    /**
     * First menu whose mainTabType equals tabType, or null.
     */
    fun checkIfAlreadyExistsInArray(mainMenuNavigationItemsList: ArrayList<MainTabsViewPagerItem.MainTabMenu>, tabType: MainTabsViewPagerItem.MainTabType): MainTabsViewPagerItem.MainTabMenu? {
        return mainMenuNavigationItemsList.firstOrNull {  it.mainTabType == tabType }
    }

    /**
     * The request runs asynchronously through Retrofit, which on Android delivers callbacks on the
     * main thread. Progress is shown first and hidden at the start of each callback, so the dialog
     * never outlives the call. The context must be a BaseActivity for both the progress dialog and
     * fragment navigation. isComingFromVerificationFrag marks a resend from the verification
     * screen, where only the toast is shown.
     */
    fun sendCodeApiCall(channel: String, mobileNumber: String, isComingFromForgotPassword: Boolean, selectedCountry: Country?, isComingFromVerificationFrag: Boolean) {
        showProgress(context as BaseActivity)
        // Uses the authentication base URL and its access token, so this request goes to a
        // different service than the topic calls below.
        val apiService = StemCompRoot().getService(context, ApiURLs.authBaseUrl, ApiURLs.idenediAccessToken)

        val sendCodeBean = SendSMSDAO()
        sendCodeBean.Channel = channel
        // In the forgot-password flow the number is sent as Identity. In the sign-up flow it is
        // sent as PhoneNumber, and the other field is left unset.
        if (isComingFromForgotPassword)
            sendCodeBean.Identity = mobileNumber
        else
            sendCodeBean.PhoneNumber = mobileNumber
        // Region is sent only when a country is selected and its short name is not empty.
        // Otherwise the field stays unset in the request body.
        if (!CommonObjects.testEmpty(selectedCountry?.countryShortName))
            sendCodeBean.Region = selectedCountry?.countryShortName
        apiService.sendCodeApi(sendCodeBean).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                hideProgress()
                if (response.isSuccessful) {
                    ToastUtils.showToast(context, getResourceString(R.string.toast_message_sign_up_code_sent))
                    // Forgot password and not a resend: the number and country are stored on the
                    // UserConfig singleton, then the verification fragment starts with the
                    // forgot-password flag. Sign-up and not a resend: the fragment starts with no
                    // arguments. Any resend: nothing beyond the toast.
                    if (isComingFromForgotPassword && !isComingFromVerificationFrag) {
                        UserConfig.getInstance().phoneNumber = mobileNumber
                        UserConfig.getInstance().userCountry = selectedCountry

                        val countryFragment = CodeVerificationFragment()
                        val b = Bundle()
                        b.putBoolean(IdenediEnums.KEY_IS_FROM_FORGOT_PASSWORD, isComingFromForgotPassword)
                        countryFragment.arguments = b
                        (context as BaseActivity).start(countryFragment)
                    } else if (!isComingFromVerificationFrag) {
                        val countryFragment = CodeVerificationFragment()
                        (context as BaseActivity).start(countryFragment)
                    }
                } else {
                    // Any exception in this block falls through to the catch, which shows the
                    // generic could-not-send message and reports to Crashlytics. That includes a
                    // null error body, which makes the !! below throw, and a body that Gson cannot
                    // parse.
                    try {
                        val gsonError = Gson()
                        val typeError = object : TypeToken<IdenediApiException>() {

                        }.type
                        val errorResponse = gsonError.fromJson<IdenediApiException>(response.errorBody()!!.charStream(), typeError)
                        var title = getResourceString(R.string.error)
                        var message = ""
                        // Three known exception types each map to their own message under the
                        // error title. Any other type, or a null parsed body, switches the title
                        // to its_not_you and uses otp_cant_sent_right_now.
                        message = if (errorResponse?.IdenediExceptionType == IdenediApiException.INVALID_VERIFICATION_CODE)
                            getResourceString(R.string.error_message_sign_up_invalid_code)
                        else if (errorResponse?.IdenediExceptionType == IdenediApiException.INVALID_USER) {
                            getResourceString(R.string.error_message_sign_up_invalid_user)
                        } else if (errorResponse?.IdenediExceptionType == IdenediApiException.PHONE_ALREADY_EXISTS) {
                            getResourceString(R.string.error_message_sign_up_phone_number_already_exist)
                        } else {
                            title = getResourceString(R.string.its_not_you)
                            getResourceString(R.string.otp_cant_sent_right_now)
                        }
                        showAlertMessage(title, message, context)
                    } catch (e: Exception) {
                        // Same message as the fallback branch above, so the user sees one
                        // consistent text whether or not the error body could be read.
                        showAlertMessage(getResourceString(R.string.its_not_you), getResourceString(R.string.otp_cant_sent_right_now), context)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                }
            }

            // Transport failures, such as no network or a timeout, end up here instead of
            // onResponse. They show the server-failure message and record the throwable.
            override fun onFailure(call: Call<Any>, t: Throwable) {
                hideProgress()
                showAlertMessage(getResourceString(R.string.error), getResourceString(R.string.error_message_failure_server), context)
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        })
    }

    /**
     * distinctBy keeps the first item for each Idenedi value and preserves order, returning a new
     * list. Items with ids [a, b, a] give [a, b], with the first a kept.
     */
    fun removePhoneBookDuplicates(userProfileBeanItems: java.util.ArrayList<UserProfileBeanItem>): List<UserProfileBeanItem> {
        return userProfileBeanItems.distinctBy{it.Idenedi}
    }

    /**
     * Keeps the first menu for each groupTabOrderMenuData.key in list order and returns a new
     * list; the input is not changed.
     */
    fun removeFooterDuplicates(mainMenuNavigationItemsListFinal: ArrayList<MainTabsViewPagerItem.MainTabMenu>): List<MainTabsViewPagerItem.MainTabMenu> {
        return mainMenuNavigationItemsListFinal.distinctBy{it.groupTabOrderMenuData.key}
    }

    /**
     * Keeps a menu from the first list only when no menu in the second list names its key as
     * refTab. Example: keys [home, chat] and refTabs [chat] give [home]. Each menu is compared
     * against the whole second list.
     */
    fun filterTwoList(mainMenuNavigationItemsList: ArrayList<MainTabsViewPagerItem.MainTabMenu>, list: ArrayList<MainTabsViewPagerItem.MainTabMenu>): List<MainTabsViewPagerItem.MainTabMenu> {
        val filteredList = mainMenuNavigationItemsList.filter { menu1 ->
            list.none { menu2 ->
                menu2.groupTabOrderMenuData.refTab == menu1.groupTabOrderMenuData.key
            }
        }
        return filteredList
    }

    /**
     * Index of the first item with the same Idenedi, or -1 when absent.
     */
    fun getIndexOfDuplicates(userProfileBeanItems: ArrayList<UserProfileBeanItem>, userProfileBeanItem: UserProfileBeanItem): Int {
        return userProfileBeanItems.indexOfFirst { it.Idenedi == userProfileBeanItem.Idenedi }
    }

    /**
     * Both lookups use the same predicate, so the Boolean is true exactly when the second value is
     * non-null. The list is scanned twice.
     */
    fun checkIfValueExist(phoneBookObjectList: ArrayList<UserProfileBeanItem>, memberEntity: Member): Pair<Boolean, UserProfileBeanItem?> {
        val phoneBookObject = phoneBookObjectList.firstOrNull { it.Idenedi == memberEntity.idenedi }
        return Pair(phoneBookObjectList.any { it.Idenedi == memberEntity.idenedi }, phoneBookObject)
    }

    /**
     * resolveAttribute follows references, because the third argument is true. data holds the
     * packed ARGB value when the attribute resolves to a plain color. The result is not checked,
     * so an unresolved attribute gives whatever data already held, which is 0 for a new
     * TypedValue.
     */
    fun getthemeColor(context : Context): Int {
        val typedValue = TypedValue()
        context.theme
            .resolveAttribute(com.belralor.lormetra.R.attr.colorPrimaryDark, typedValue, true)
        return typedValue.data
    }

    /**
     * Items are added in a fixed order: send to top, then the visibility items, then manage tags
     * and delete. Example: an admin on the first post, with no filter, not in a subgroup and
     * public, gets edit metadata, make private, manage tags and delete post. A non-admin who did
     * not write a subgroup post gets an empty list.
     */
    fun menuItemForAnnoucementBottomSheet(
        data: AnnouncementData,
        position: Int,
        isFilterApplied: Boolean,
        isAdmin: Boolean,
        isNotSubGroupPost: Boolean,
    ): ArrayList<AppManager.DynamicBottomSheetMenuItem> {
        val menuList: ArrayList<AppManager.DynamicBottomSheetMenuItem> = arrayListOf()

        // Each item carries a label, a button style and a string key. Only deletePostItem uses the
        // NEGATIVE style. All six are built on every call, even when they are not added.
        val sendToTopItem = AppManager.DynamicBottomSheetMenuItem(
            context.getString(R.string.bottom_sheet_btn_send_to_top),

            AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL,
            "sendToTop"
        )

        val makePublicItem = AppManager.DynamicBottomSheetMenuItem(
            context.getString(R.string.bottom_sheet_btn_make_it_public),
            AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL,
            "makePublic"
        )
        val makePrivateItem = AppManager.DynamicBottomSheetMenuItem(
            context.getString(R.string.bottom_sheet_btn_make_it_private),
            AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL,
            "makePrivate"
        )
        val editMetaDataItem = AppManager.DynamicBottomSheetMenuItem(
            context.getString(R.string.bottom_sheet_btn_edit_metadata),
            AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL,
            "editmetadata"
        )
        val manageTagsItem = AppManager.DynamicBottomSheetMenuItem(
            context.getString(R.string.bottom_sheet_btn_product_owner_manage_tags),
            AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NORMAL,
            "manageTags"
        )
        val deletePostItem = AppManager.DynamicBottomSheetMenuItem(
            context.getString(R.string.dialog_title_delete_post),
            AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE,
            "deletepost"
        )

        // Send to top is only offered to admins, and only when the post is not already first:
        // position above 0, or any position while a filter is applied.
        if (position > 0 || isFilterApplied) {
            if (isAdmin)
                menuList.add(sendToTopItem)
        }

        //removing check for public and private when user is inside subgroup
        if (isNotSubGroupPost) {
            // A public post gets edit metadata and make private; a private post gets only make
            // public.
            if (data.isPublic) {
                menuList.add(editMetaDataItem)
                menuList.add(makePrivateItem)
            } else {
                menuList.add(makePublicItem)
            }
        }

        // The author check compares the current identity with postedBy, so authors can manage tags
        // and delete their own posts without being admins.
        if (isAdmin || UserConfig.getInstance().identity == data.postedBy) {
            menuList.add(manageTagsItem)
            menuList.add(deletePostItem)
        }
        return menuList
    }

    //This Function will return menu title from group language addon
    fun getMenuTitleFromGroupLanguageAddOn(
        mainTabMenu: MainTabsViewPagerItem.MainTabMenu,
        preferencesHelper: PreferencesHelper
    ): String? {
        // Returns null when CommonObjects finds no matching translated tab, or when that tab has
        // no menu data.
        val groupTabItem = CommonObjects.getNameFromGroupLanguageAddOn(mainTabMenu, preferencesHelper)
        return groupTabItem?.groupTabOrderMenuData?.name
    }


    /**
     * Fixed type-to-icon mapping. Several types share an icon, such as MYDAY and NEWS, and
     * BUSINESS_CARD and BLOGS. Types without a branch, such as CUSTOM_TAB, return null. Some picks
     * differ from getBottomNavigationItemByMenuType: CHAT uses ic_chat_white, ENG_PRO uses the
     * boards icon and SCORE_CARD uses the products icon. This method also ignores configured
     * icons.
     */
    fun getMainTabDrawableByType(mainTabMenu: MainTabsViewPagerItem.MainTabMenu): Drawable? {

        return when(mainTabMenu.mainTabType) {
            MainTabsViewPagerItem.MainTabType.MYDAY -> getResourceDrawable(R.drawable.ic_bottom_menu_news_active)
            MainTabsViewPagerItem.MainTabType.NEWS -> getResourceDrawable(R.drawable.ic_bottom_menu_news_active)
            MainTabsViewPagerItem.MainTabType.PRODUCTS -> getResourceDrawable(R.drawable.ic_bottom_menu_products_active)
            MainTabsViewPagerItem.MainTabType.SOCIALMEDIA -> getResourceDrawable(R.drawable.ic_share)
            MainTabsViewPagerItem.MainTabType.CHAT -> getResourceDrawable(R.drawable.ic_chat_white)
            MainTabsViewPagerItem.MainTabType.REQUESTS -> getResourceDrawable(R.drawable.ic_bottom_menu_requests_active)
            MainTabsViewPagerItem.MainTabType.RECORDS -> getResourceDrawable(R.drawable.ic_bottom_menu_records_active)
            MainTabsViewPagerItem.MainTabType.EVENTS -> getResourceDrawable(R.drawable.ic_bottom_menu_events_active)
            MainTabsViewPagerItem.MainTabType.POWER_BI -> getResourceDrawable(R.drawable.ic_bottom_menu_dashboards_active)
            MainTabsViewPagerItem.MainTabType.BOARDS -> getResourceDrawable(R.drawable.ic_bottom_menu_boards_active)
            MainTabsViewPagerItem.MainTabType.ENG_PRO ->  getResourceDrawable(R.drawable.ic_bottom_menu_boards_active)
            MainTabsViewPagerItem.MainTabType.OPPORTUNITY_PRO ->   getResourceDrawable(R.drawable.sellexe_icon)
            MainTabsViewPagerItem.MainTabType.ACTIVITIES ->  getResourceDrawable(R.drawable.ic_bottom_menu_activities_active)
            MainTabsViewPagerItem.MainTabType.SCORE_CARD ->   getResourceDrawable(R.drawable.ic_bottom_menu_products_active)
            MainTabsViewPagerItem.MainTabType.VACANCIES ->  getResourceDrawable(R.drawable.ic_bottom_menu_vacancies_active)
            MainTabsViewPagerItem.MainTabType.MEMBERS ->  getResourceDrawable(R.drawable.ic_bottom_menu_members_active)
            MainTabsViewPagerItem.MainTabType.BUSINESS_CARD -> getResourceDrawable(R.drawable.ic_bottom_menu_business_card_active)
            MainTabsViewPagerItem.MainTabType.BLOGS -> getResourceDrawable(R.drawable.ic_bottom_menu_business_card_active)
            MainTabsViewPagerItem.MainTabType.INTAJY -> getResourceDrawable(R.drawable.ic_bottom_menu_intajy_active)
            MainTabsViewPagerItem.MainTabType.PROFILE -> getResourceDrawable(R.drawable.ic_bottom_menu_profile_active)
            MainTabsViewPagerItem.MainTabType.LANGUAGE -> getResourceDrawable(R.drawable.ic_iconlanguage)
            MainTabsViewPagerItem.MainTabType.CLOCK_IN_OUT -> getResourceDrawable(R.drawable.ic_clock)
            MainTabsViewPagerItem.MainTabType.NOTIFICATIONCENTER-> getResourceDrawable(R.drawable.notification_center_icon)
            else -> null
        }
    }

    /**
     * Maps the tab key to an addon instance id, finds the custom-tab addon for it and asks
     * AddonsManager for its type. Returns -1 when no addon is found, when its publicProperties are
     * null, or when any step throws, since the exception is swallowed.
     */
    fun getCustomTabType(mainTabMenu: MainTabsViewPagerItem.MainTabMenu) : Int {
        try {
            val customTabId =
                AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(mainTabMenu.groupTabOrderMenuData.key)
            val addOnObject = AddonsManager.getInstance().getCustomTabAdminFromAddOnId(customTabId)
            if (addOnObject?.publicProperties != null)
                return AddonsManager.getInstance().getCustomTabTypeByAddOn(addOnObject)
        } catch (e : Exception) { }

        // -1 is the only value that signals "not a configured custom tab" to callers.
        return -1
    }

    /**
     * Same chain as getCustomTabType, but the addon is looked up among footer tabs; the type is
     * still computed with getCustomTabTypeByAddOn.
     */
    fun getFooterTabType(mainTabMenu: MainTabsViewPagerItem.MainTabMenu) : Int {
        try {
            val customTabId =
                AddonsManager.getInstance().getAddOnInstanceIdFromCustomTabKey(mainTabMenu.groupTabOrderMenuData.key)
            val addOnObject = AddonsManager.getInstance().getFooterTabAdminFromAddOnId(customTabId)
            if (addOnObject?.publicProperties != null)
                return AddonsManager.getInstance().getCustomTabTypeByAddOn(addOnObject)
        } catch (e : Exception) { }

        return -1
    }

    /**
     * Both objects are created on every call and only one is returned, so the caller must cast the
     * result. A dialog and a callback manager from two separate calls are separate instances. The
     * context must be an Activity because ShareDialog needs one.
     */
    fun getFacebookSocialObject(context: Context, isReturnDialog: Boolean): Any {
        val callbackManager = CallbackManager.Factory.create()
        val shareDialog = ShareDialog(context as Activity)
        return if (isReturnDialog) {
            shareDialog
        } else {
            callbackManager
        }
    }

    /**
     * The Activity's class name is logged on each call, whether or not a new dialog is created.
     */
    fun showProgress(activity: Activity) {
        Log.d("CommonActions", activity.localClassName)
        try {
            // A new dialog is created only when none exists or the held one is not showing, so
            // repeated calls while it is visible do not stack dialogs. setCancelable(false) stops
            // back presses and outside taps from closing it, so hideProgress is the way to close
            // it. If show throws, the exception is swallowed and the field keeps the unshown
            // dialog, which the next call replaces.
            if (mProgressDialog == null || !mProgressDialog!!.isShowing) {
                mProgressDialog = MyProgressDialog(activity)
                mProgressDialog!!.setCancelable(false)
                mProgressDialog!!.show()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Sorts in place by ascending order and returns the same list. Kotlin's sortWith is stable, so
     * slides with equal order keep their relative positions.
     */
    fun sortArrayListOrder(technadoptTopicSlidesTemp: java.util.ArrayList<TechnadoptTopicSlideModel>): java.util.ArrayList<TechnadoptTopicSlideModel> {
        technadoptTopicSlidesTemp.sortWith(Comparator { c1, c2 -> c1.order - c2.order })
        return technadoptTopicSlidesTemp
    }

    /**
     * Null in gives null out. Otherwise the list is sorted in place by the menu data's order and
     * the same list is returned.
     */
    fun sortMoreTabMenuItemArrayListOrder(arrayListMoreTabMenuItem: java.util.ArrayList<MoreTabMenuItem>?): java.util.ArrayList<MoreTabMenuItem>? {
     arrayListMoreTabMenuItem?.sortWith(Comparator { c1, c2 -> c1.mainTabMenu.groupTabOrderMenuData.order - c2.mainTabMenu.groupTabOrderMenuData.order })
        return arrayListMoreTabMenuItem
    }

    /**
     * In-place, stable, ascending sort by groupTabOrderMenuData.order; the returned list is the
     * list passed in.
     */
    fun sortArrayTabListOrder(originalMenuArrayList: java.util.ArrayList<MainTabsViewPagerItem.MainTabMenu>): ArrayList<MainTabsViewPagerItem.MainTabMenu> {
        originalMenuArrayList.sortWith(java.util.Comparator { c1, c2 -> c1.groupTabOrderMenuData.order - c2.groupTabOrderMenuData.order })
        return originalMenuArrayList
    }

    /**
     * Does the same as sortArrayListOrder: an in-place ascending sort by order.
     */
    fun sortTabOrder(technadoptTopicSlidesTemp: java.util.ArrayList<TechnadoptTopicSlideModel>): java.util.ArrayList<TechnadoptTopicSlideModel> {
        technadoptTopicSlidesTemp.sortWith(Comparator { c1, c2 -> c1.order - c2.order })
        return technadoptTopicSlidesTemp
    }

    /**
     * Four outcomes. If the ESP addon is not configured, the not-configured message is returned.
     * If the JSON is valid and its orgid, domain and baseurl match the addon, all compared
     * ignoring case, the slide text is returned. If they do not match, the configuration message
     * is returned. Invalid JSON, or an exception while reading it, leaves the empty string.
     */
    fun checkESPConfiguratiobns(viewModel: TechnadoptTopicSlideModel): String {
        var alternateMessage = ""
        if (RequestsManager.getInstance().isEspAddOnConfigured) {
            if (CommonObjects.isJSONValid(viewModel.slideContentJson)) {
                try {
                    val jsonObj = JSONObject(viewModel.slideContentJson)
                    // getString throws JSONException when a key is missing. The catch below then
                    // leaves alternateMessage empty, so a slide lacking any of the three keys
                    // yields an empty string.
                    val domain = jsonObj.getString("domain")
                    val baseUrl = jsonObj.getString("baseurl")
                    val orgid = jsonObj.getString("orgid")
                    val espAddon = RequestsManager.getInstance().getESPAddOn()
                    // The organization id is compared with the addon's organizationId, while
                    // domain and baseurl are compared with entries in its publicProperties map.
                    if (orgid.equals(espAddon.organizationId, ignoreCase = true)
                            && domain.equals(espAddon.publicProperties.get(IdenediEnums.KEY_DOMAIN), ignoreCase = true)
                            && baseUrl.equals(espAddon.publicProperties.get(IdenediEnums.KEY_BASE_URL), ignoreCase = true)) {
                        alternateMessage = viewModel.slideContentObject?.text.toString()
                    } else {
                        alternateMessage = getResourceString(R.string.espisnotconfiguredconfiguration)
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        } else {
            // Only this branch runs without reading the slide JSON at all.
            alternateMessage = getResourceString(R.string.espisnotconfigured)
        }
        return alternateMessage
    }

    /**
     * The negative text is empty and the callback dismisses on any button. This matters because
     * showMaterialErrorDialog turns auto-dismiss off.
     */
    fun showErrorMessageDialog(message: String) {
        showMaterialErrorDialog(getResourceString(R.string.dialog_title_information), message, getResourceString(R.string.dialog_btn_positive_ok),
                "", MaterialDialog.SingleButtonCallback { dialog: MaterialDialog, which: DialogAction? -> dialog.dismiss() })
    }

    /**
     * Cancels only a showing dialog and keeps the reference, so the next showProgress call sees it
     * not showing and builds a fresh one. Exceptions are swallowed.
     */
    fun hideProgress() {
        try {
            if (mProgressDialog != null && mProgressDialog!!.isShowing) {
                mProgressDialog!!.cancel()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * The SVG choice is a plain substring test, so .svg anywhere in the URL takes the vector path,
     * even before a query string as in icon.svg?v=2. The listener is empty, so load failures are
     * silent. Glide requests use the class context, so they follow that context's lifecycle.
     */
    fun setGlideImage(imageView: ImageView, url: String) {
        if (url.contains(".svg")) {
            val uri = Uri.parse(url)
            GlideToVectorYou.init().with(context).withListener(object : GlideToVectorYouListener {
                override fun onLoadFailed() {}

                override fun onResourceReady() {}
            }).load(uri, imageView)
        } else {
            GlideApp.with(context).load(url).into(imageView)
        }
    }

    /**
     * Same SVG test as setGlideImage. On both paths the loading icon is used as the placeholder
     * and as the error image, so a failed load keeps showing it.
     */
    fun setGlideImageWithPlaceHolder(imageView: ImageView, url: String) {
        if (url.contains(".svg")) {
            val uri = Uri.parse(url)
            GlideToVectorYou.init().with(context).withListener(object : GlideToVectorYouListener {
                override fun onLoadFailed() {}

                override fun onResourceReady() {}
            }).
            setPlaceHolder(R.drawable.ic_icons_image_loading, R.drawable.ic_icons_image_loading).load(uri, imageView)
        } else {
            GlideApp.with(context).load(url).error(R.drawable.ic_icons_image_loading).placeholder(R.drawable.ic_icons_image_loading).into(imageView)
        }
    }

    /**
     * Returns the text before the first underscore: abc_def_ghi gives abc. Input that is empty or
     * has no underscore is returned unchanged.
     */
    fun getParentGroupId(idToExtract : String) : String {
        if (!testEmpty(idToExtract) && idToExtract.contains("_"))
            return idToExtract.split("_").toTypedArray()[0]
        return idToExtract
    }

    /**
     * Each branch picks a default icon for the tab type. The return line then prefers an icon
     * configured on the menu item through getMenuIconByMainMenu, so the default only shows when no
     * configured icon exists. Types without a branch end up with only the configured icon or null.
     */
    fun getBottomNavigationItemByMenuType(context : Context, mainTabMenu: MainTabsViewPagerItem.MainTabMenu) : Drawable? {

        val menuTitles = RemoteConfigManager.getInstance().appMenuTitles
        val menuIcon = when (mainTabMenu.mainTabType) {
            MainTabsViewPagerItem.MainTabType.MYDAY -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_news_active)
                getResourceString(R.string.menu_title_myday)
                if (menuTitles != null && !testEmpty(menuTitles.myDayMenuName))
                    menuTitles.myDayMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.NEWS -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_news_active)
                getResourceString(R.string.menu_title_news)
                if (menuTitles != null && !testEmpty(menuTitles.newsMenuName))
                    menuTitles.newsMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.PRODUCTS -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_products_active)
                getResourceString(R.string.menu_title_products)
                if (menuTitles != null && !testEmpty(menuTitles.productsMenuName))
                    menuTitles.productsMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.SOCIALMEDIA -> {
                val resIcon = getResourceDrawable(R.drawable.ic_share)
                getResourceString(R.string.contacts)
                if (menuTitles != null && !testEmpty(menuTitles.socialCardMenuName))
                    menuTitles.socialCardMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.CHAT -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_chat_active)
                getResourceString(R.string.menu_title_chat)
                if (menuTitles != null && !testEmpty(menuTitles.chatMenuName))
                    menuTitles.chatMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.REQUESTS -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_requests_active)
                getResourceString(R.string.menu_title_requests)
                if (menuTitles != null && !testEmpty(menuTitles.requestsMenuName))
                    menuTitles.requestsMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.RECORDS -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_records_active)
                getResourceString(R.string.menu_title_records)
                if (menuTitles != null && !testEmpty(menuTitles.recordsMenuName))
                    menuTitles.recordsMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.EVENTS -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_events_active)
                getResourceString(R.string.menu_title_events)
                if (menuTitles != null && !testEmpty(menuTitles.eventsMenuName))
                    menuTitles.eventsMenuName
                resIcon

            }
            MainTabsViewPagerItem.MainTabType.POWER_BI -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_dashboards_active)
                getResourceString(R.string.menu_title_dashboards)
                if (menuTitles != null && !testEmpty(menuTitles.powerBiMenuName))
                    menuTitles.powerBiMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.BOARDS -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_boards_active)
                getResourceString(R.string.menu_title_boards)
                if (menuTitles != null && !testEmpty(menuTitles.boardsMenuName))
                    menuTitles.boardsMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.ENG_PRO -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_eng_pro_projects_active)
                getResourceString(R.string.menu_title_eng_pro)
                if (menuTitles != null && !testEmpty(menuTitles.engProMenuName))
                    menuTitles.engProMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.OPPORTUNITY_PRO -> {
                val resIcon = getResourceDrawable(R.drawable.sellexe_icon)
                getResourceString(R.string.menu_title_sellex)
                if (menuTitles != null && !testEmpty(menuTitles.sellex))
                    menuTitles.sellex
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.ACTIVITIES -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_activities_active)
                getResourceString(R.string.menu_title_activities)
                if (menuTitles != null && !testEmpty(menuTitles.activitiesMenuName))
                    menuTitles.activitiesMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.SCORE_CARD -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_measures_active)
                getResourceString(R.string.menu_title_social_card)
                if (menuTitles != null && !testEmpty(menuTitles.socialCardMenuName))
                    menuTitles.socialCardMenuName
                resIcon

            }
            MainTabsViewPagerItem.MainTabType.VACANCIES -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_vacancies_active)
                getResourceString(R.string.menu_title_vacancies)
                if (menuTitles != null && !testEmpty(menuTitles.vacanciesMenuName))
                    menuTitles.vacanciesMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.MEMBERS -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_members_active)
                getResourceString(R.string.menu_title_members)
                if (menuTitles != null && !testEmpty(menuTitles.membersMenuName))
                    menuTitles.membersMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.BUSINESS_CARD -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_business_card_active)
                getResourceString(R.string.menu_title_contact_card)
                if (menuTitles != null && !testEmpty(menuTitles.businessCardMenuName))
                    menuTitles.businessCardMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.BLOGS -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_business_card_active)
                getResourceString(R.string.menu_title_blogs)
                if (menuTitles != null && !testEmpty(menuTitles.businessCardMenuName))
                    menuTitles.businessCardMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.INTAJY -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_intajy_active)
                getResourceString(R.string.menu_title_intajy)
                if (menuTitles != null && !testEmpty(menuTitles.intajyMenuName))
                    menuTitles.intajyMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.PROFILE -> {
                val resIcon = getResourceDrawable(R.drawable.ic_bottom_menu_profile_active)
                getResourceString(R.string.menu_title_profile)
                if (menuTitles != null && !testEmpty(menuTitles.profileMenuName))
                    menuTitles.profileMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.LANGUAGE -> {
                val resIcon = getResourceDrawable(R.drawable.ic_iconlanguage)
                getResourceString(R.string.language)
                if (menuTitles != null && !testEmpty(menuTitles.languageMenuName))
                    menuTitles.languageMenuName
                resIcon
            }
            MainTabsViewPagerItem.MainTabType.NOTIFICATIONCENTER -> {
                val resIcon = getResourceDrawable(R.drawable.notification_center_icon)
                getResourceString(R.string.menu_title_news)
                if (menuTitles != null && !testEmpty(menuTitles.notificationCenter))
                    menuTitles.notificationCenter
                resIcon
            }
            // customTabIcon is 1-based, so 1 is subtracted before getCustomMenuIconDrawable
            // applies its own landing-page shift.
            MainTabsViewPagerItem.MainTabType.CUSTOM_TAB -> {
                val resIcon =
                    getResourceDrawable(getCustomMenuIconDrawable(mainTabMenu.customTabIcon - 1, mainTabMenu))
                mainTabMenu.groupTabOrderMenuData.name
                resIcon
            }
            else -> null
        }

        // a configured menu icon takes precedence over the default one
        return getMenuIconByMainMenu(mainTabMenu) ?: menuIcon
    }

    // icon chosen by index for custom tabs or menu items with a configured icon
    private fun getMenuIconByMainMenu(mainTabMenu: MainTabsViewPagerItem.MainTabMenu): Drawable? {
        // Custom tabs always use customTabIcon minus 1. Other menus use a configured icon only
        // when icon is above 1, offset by 2, so values 0 and 1 mean "use the default". Example: a
        // non-custom menu with icon 3 that is not a landing page and has no sub tabs gives index
        // 1. That is shifted to 2, which is ic_bottom_menu_custom_active_2.
        return if (mainTabMenu.mainTabType == MainTabsViewPagerItem.MainTabType.CUSTOM_TAB) {
            getResourceDrawable(getCustomMenuIconDrawable(mainTabMenu.customTabIcon - 1, mainTabMenu))
        } else if (mainTabMenu.groupTabOrderMenuData != null && mainTabMenu.groupTabOrderMenuData.icon > 1) {
            getResourceDrawable(getCustomMenuIconDrawable( mainTabMenu.groupTabOrderMenuData.icon - 2, mainTabMenu))
        }
        else{
            null
        }
    }


    /**
     * Returns the part between the first and second underscores: abc_def_ghi gives def, and abc_
     * gives an empty string because split keeps the trailing empty part. Input without an
     * underscore is returned unchanged.
     */
    fun getSubGroupId(idToExtract: String): String {
        if (!testEmpty(idToExtract) && idToExtract.contains("_"))
            return idToExtract.split("_").toTypedArray()[1]
        return idToExtract
    }

    /**
     * Empty input is returned as is. Otherwise the result is the trimmed value, unless it is a
     * contact link.
     */
    fun getUserRecordValue(value: String): String {
        if (testEmpty(value)) return value
        var finalString = value.trim { it <= ' ' }
        // The check runs on the untrimmed value. When either contact URL constant appears,
        // PhoneNumberUtils.extractNetworkPortion keeps only the dialable characters, such as
        // digits and a leading plus.
        if (value.contains(IdenediEnums.URL_WHATS_APP_CONTACT) || value.contains(IdenediEnums.URL_VEGA_CONTACT)) {
            val formattedPhoneNumber = PhoneNumberUtils.extractNetworkPortion(value)
            // When the extracted number lacks a leading plus, the result is that number with one
            // prepended. When it already has one, the trimmed original value is returned.
            if (!formattedPhoneNumber.startsWith("+")) finalString = "+$formattedPhoneNumber"
        }
        return finalString
    }

    /**
     * The key is appended right after the base URL resource with no separator, and groupId follows
     * as the groupId query parameter. Null arguments are printed as the text null by
     * String.format. The template text is fixed English and is not taken from resources.
     */
    fun getFormattedDirectShareContractLink(key: String?, groupId: String?, issuedToName: String?, groupName: String?): String {
        val baseShareContractURL = getResourceString(R.string.url_share_smart_contract)
        return "Hello %s,\n\nI would like to extend this contract for you to join %s.\n\nBy accepting the contract, you will be part of %s and will join it's group on %s. To review our offered contract to you, please click here.\n\n%s%s&groupId=%s".format(issuedToName, groupName, groupName, getResourceString(R.string.app_name), baseShareContractURL, key, groupId)
    }

    /**
     * The branch depends on whether the remote setting for the group website base is non-empty. If
     * it is, links take the form base + pages/blog/details or pages/news/details, then /slug-id or
     * /id, then ?rfuid= and the current identity. If not, the general website announcement page is
     * used. Every form ends with rfuid set to the current user's identity.
     */
    fun getFormattedPublicAnnouncementShareLink(groupName: String, groupId: String, announcementId: String?,
                                                announcementData: AnnouncementData, isCameFromBlogs: Boolean) : String {
        if (!testEmpty(RemoteConfigManager.getInstance().idendiApiSettings.baseLormetraWebSiteURLString)) {
            val baseURL: String
            val announcementID = announcementId?.lowercase(Locale.ROOT)
            // Blog links upper-case the announcement id, while news links keep it lower-cased,
            // both in the slug and in the plain form.
            if (isCameFromBlogs) {
                baseURL = "${populateLink()}pages/blog/details"
                if (testEmpty(announcementData.slug)) {
                    return String.format("%s/%s?rfuid=%s", baseURL, announcementID?.uppercase(Locale.ROOT), UserConfig.getInstance().identity)
                } else {
                    return String.format("%s/%s-%s?rfuid=%s", baseURL,  announcementData.slug, announcementID?.uppercase(Locale.ROOT), UserConfig.getInstance().identity)
                }
            } else {
                baseURL = "${populateLink()}pages/news/details"
                if (testEmpty(announcementData.slug)) {
                    return String.format("%s/%s?rfuid=%s", baseURL, announcementID, UserConfig.getInstance().identity)
                } else {
                    return String.format("%s/%s-%s?rfuid=%s", baseURL, announcementData.slug, announcementID, UserConfig.getInstance().identity)
                }
            }
        } else {
            // An empty remote base falls back to the url_base_idenedi_website resource. The base
            // must end with a slash because announcement/? is appended directly.
            val baseWebSiteURLString = RemoteConfigManager.getInstance().idendiApiSettings.baseWebSiteURLString
            val baseURL = "${if (testEmpty(baseWebSiteURLString)) getResourceString(R.string.url_base_idenedi_website) else baseWebSiteURLString}announcement/?"
            if (testEmpty(announcementData.slug)) {
                // Without a slug the ids go into the gid and aid query parameters, and the
                // announcement id keeps its original case.
                return String.format("%sgid=%s&aid=%s&rfuid=%s", baseURL , groupId, announcementId, UserConfig.getInstance().identity)
            } else {
                val announcementID = announcementId?.lowercase(Locale.ROOT)
                // removeSuffix drops the trailing question mark so the slug-id can follow
                // announcement/ as a path. Example: a slug launch and id AB12 give
                // announcement/launch-ab12?rfuid=, then the identity.
                return String.format("%s%s-%s?rfuid=%s", baseURL.removeSuffix("?"), announcementData.slug, announcementID, UserConfig.getInstance().identity)
            }
        }
    }

    /**
     * Picks the web app base by build flavor, and every returned form ends with a slash. The
     * eBuild flavor returns null when no domain has been stored.
     */
    fun populateLink(): String? {
        return if (AndroidApplication.isStemeXeFlavor()) {
            val groupObject = GroupsManager.getInstance().lormetraGroupObject
            var customDomain = groupObject.GroupSettings.groupApp.customDomain

            val prodEnvironment1 = "." + AndroidApplication.getFlavorAppId()
            val prodEnvironment2 = prodEnvironment1 + ".com"

            // With no custom domain, the group settings id from remote config is joined with the
            // flavor suffix: id, then a dot, the flavor app id and .com.
            if (testEmpty(customDomain)) {
                customDomain = RemoteConfigManager.getInstance().groupSettings.idenedi + prodEnvironment2
            }

            // Only a domain equal to the bare suffix, case-insensitive, gets the group's own
            // idenedi put in front as a subdomain. Any other domain is used as written.
            if (customDomain.equals(prodEnvironment2, ignoreCase = true)) {
                "https://" + groupObject.idenedi + customDomain + "/"
            } else {
                "https://$customDomain/"
            }

        } else if (AndroidApplication.isStemeXeEBuildFlavor()) {
            getEbuildSelectedDomain()
        } else {
            getResourceString(R.string.url_base_flavour_webapp)
        }
    }

    fun getUserConfigObject(): UserConfig? {
        return this.userConfig
    }

    fun setUserConfigObject(userConfig: UserConfig) {
        this.userConfig = userConfig
    }

    /**
     * Clears the preference file named by PREF_NAME through AppPreferencesHelper, which also holds
     * the selecteddomain entry read below.
     */
    fun setebuildDomainsPreferenceeToNull() {
        AppPreferencesHelper(context, AppPreferencesHelper.PREF_NAME, Gson()).clearPreference()
    }

    /**
     * A missing entry makes the non-null cast throw. The catch turns that, and any read or parse
     * exception, into null.
     */
    fun getEbuildSelectedDomainDAO(): DomainsDAOItem? {
        try {
            return AppPreferencesHelper(context, AppPreferencesHelper.PREF_NAME, Gson()).
            getObjectByClass("selecteddomain", DomainsDAOItem::class.java) as DomainsDAOItem
        } catch (e : Exception){
            return null
        }
    }

    /**
     * Same read as getEbuildSelectedDomainDAO, returning only RedirectUri. A missing or unreadable
     * entry gives null.
     */
    fun getEbuildSelectedDomain(): String? {
        try {
            return (AppPreferencesHelper(context, AppPreferencesHelper.PREF_NAME, Gson()).
            getObjectByClass("selecteddomain", DomainsDAOItem::class.java) as DomainsDAOItem).RedirectUri
        } catch (e : Exception){
            return null
        }
    }

   /**
    * StringUtils.chop removes the last character, or both characters of a trailing CR LF pair.
    * Empty input returns empty.
    */
   fun deleteLastCharacterFromString(value : String) : String {
       return StringUtils.chop(value)
   }
   fun getEbuildDomainNameOnly(value : String) : String {
     val parts = value.split("https://")
       if (parts[1].substring(parts[1].length - 1).equals("/", ignoreCase = true)) {
           return deleteLastCharacterFromString(parts[1])
       }
       return parts[1]
   }

    /**
     * The base URL comes from remote config unless it is empty, then from the resource. The
     * profile path is /p followed directly by the current identity.
     */
    fun getFormattedPublicShareString(): String {
        val baseWebSiteURLString = RemoteConfigManager.getInstance().idendiApiSettings.baseWebSiteURLString.takeIf { it.isNotEmpty() }
            ?: getResourceString(R.string.url_base_idenedi_website)
        return "Take a look at ${UserConfig.getInstance().fullName}'s profile on IDENEDI - ${baseWebSiteURLString}/p${UserConfig.getInstance().identity}"
    }

    /**
     * The choice depends only on the key's hashCode, so the same key always maps to the same icon
     * across calls. Example: a hash of 7 gives index 2, ic_dashboard3.
     */
    fun getRandomDashboardsDrawable(key: String): Int {
        val randomIcons = intArrayOf(R.drawable.ic_dashboard1, R.drawable.ic_dashboard2, R.drawable.ic_dashboard3,
                R.drawable.ic_dashboard4, R.drawable.ic_dashboard5)
        return randomIcons[abs(key.hashCode()) % 5]
    }

    /**
     * Landing-page tabs and tabs with sub tabs use the index as given, so index 0, the home icon,
     * is reachable only for them. Every other tab is shifted up by one. Example: ind 0 on a plain
     * tab gives ind1 1, ic_bottom_menu_custom_active_1.
     */
    fun getCustomMenuIconDrawable(ind: Int, mainTabMenu: MainTabsViewPagerItem.MainTabMenu): Int {
        val ind1: Int
        if (mainTabMenu.groupTabOrderMenuData.isLandingPageTab == "1" || mainTabMenu.groupTabOrderMenuData.subTabs.size > 0)
            ind1 = ind
        else
            ind1 = ind + 1

        // The table has 11 entries. Entries 1 to 10 follow the same order as
        // getCustomMenuIconDrawableList, including 9 before 7 and 6 after 8. So position p in that
        // list matches index p + 1 here.
        val menuDefaultDrawableListForFgtSetting = intArrayOf(
            R.drawable.ic_iconmenuhome,
            R.drawable.ic_bottom_menu_custom_active_1,
            R.drawable.ic_bottom_menu_custom_active_2,
            R.drawable.ic_bottom_menu_custom_active_3,
            R.drawable.ic_bottom_menu_custom_active_4,
            R.drawable.ic_bottom_menu_custom_active_5,
            R.drawable.ic_bottom_menu_custom_active_9,
            R.drawable.ic_bottom_menu_custom_active_7,
            R.drawable.ic_bottom_menu_custom_active_8,
            R.drawable.ic_bottom_menu_custom_active_6,
            R.drawable.ic_bottom_menu_custom_active_10,
        )

        // A negative or out-of-range index, such as a configured icon of 0 on a custom tab, throws
        // ArrayIndexOutOfBoundsException. The catch turns that into
        // ic_bottom_menu_custom_active_1.
        try {
            return menuDefaultDrawableListForFgtSetting[ind1]
        } catch (e: Exception) {
            return menuDefaultDrawableListForFgtSetting[1]
        }
    }

    /**
     * The ten custom icons in the same order as the table in getCustomMenuIconDrawable, without
     * the home icon, so a picker built from this list matches those indices.
     */
    fun getCustomMenuIconDrawableList(): java.util.ArrayList<Drawable?> {
        return arrayListOf(getResourceDrawable(R.drawable.ic_bottom_menu_custom_active_1),
            getResourceDrawable(R.drawable.ic_bottom_menu_custom_active_2),
            getResourceDrawable(R.drawable.ic_bottom_menu_custom_active_3),
            getResourceDrawable(R.drawable.ic_bottom_menu_custom_active_4),
            getResourceDrawable(R.drawable.ic_bottom_menu_custom_active_5),
            getResourceDrawable(R.drawable.ic_bottom_menu_custom_active_9),
            getResourceDrawable(R.drawable.ic_bottom_menu_custom_active_7),
            getResourceDrawable(R.drawable.ic_bottom_menu_custom_active_8),
            getResourceDrawable(R.drawable.ic_bottom_menu_custom_active_6),
            getResourceDrawable(R.drawable.ic_bottom_menu_custom_active_10))
    }

    //region Device Country Calling code and Shortcode
    // when no entry matches, the last entry of the list is returned
    fun getCountryObjectByCountryCode(countryCode: String): Country? {
        // The whole country list is rebuilt on every call, including the simCountry update in
        // getCountryCodesList. The result is null only when that list is empty.
        var country: Country? = null
        // A plus is added when absent: 44 becomes +44. The test looks for a plus anywhere in the
        // text, not only at the start.
        val code = if (countryCode.contains("+")) countryCode else "+$countryCode"
        val countryList = getCountryCodesList()
        for (countrySubObj in countryList) {
            country = countrySubObj as Country
            if (country.countryCode == code) {
                break
            }
        }
        return country
    }

    // when no entry matches, the last entry of the list is returned
    fun getCountryObject(ISO_ZipCode: String): Country? {
        // Exact, case-sensitive comparison with the ISO short name, such as GB; gb does not match.
        var country: Country? = null
        val countryList = getCountryCodesList()
        for (countrySubObj in countryList) {
            country = countrySubObj as Country
            if (country.countryShortName == ISO_ZipCode) {
                break
            }
        }
        return country
    }

    /**
     * Each array entry is split on commas. Field 0 is the calling code, which gets a plus, and
     * field 1 is the ISO region. Example: 44,GB gives Country(i, the localized name of GB, GB,
     * +44). An entry without a comma makes field 1 throw. The list index becomes the country id.
     */
    fun getCountryCodesList(): java.util.ArrayList<Any> {
        val countryList = ArrayList<Any>()
        // The telephony region read once here is compared with every entry below.
        val countryCodePref = CommonObjects.getDeviceFromTelephonyManagerRegion(context)
        val rawAllCountries = context.resources.getStringArray(R.array.CountryCodes)
        for (i in rawAllCountries.indices) {
            val thisCountry = rawAllCountries[i].split(",".toRegex()).dropLastWhile{ it.isEmpty() }.toTypedArray()
            val countryName = GetCountryZipCode(thisCountry[1]).trim { it <= ' ' }
            val zipCode = thisCountry[1]
            val countryCode = "+" + thisCountry[0]
            val country = Country(i, countryName, zipCode, countryCode)
            countryList.add(country)
            // Side effect: the entry whose region equals the telephony region, after trimming both
            // and comparing case-sensitively, is stored as UserConfig's simCountry. If several
            // match, the last one wins.
            if (thisCountry[1].trim { it <= ' ' } == countryCodePref.trim { it <= ' ' })
                UserConfig.getInstance().simCountry = country
        }
        return countryList
    }

    /**
     * displayCountry is localized to the default locale. For a code Locale does not know, Java
     * returns the code itself. Empty input gives an empty string before any Locale is built.
     */
    private fun GetCountryZipCode(ssid: String): String {
        if (testEmpty(ssid)) return ""
        val loc = Locale("", ssid)
        return loc.displayCountry.trim { it <= ' ' }
    }

    /**
     * Builds a 512 by 512 rectangle with the text upper-cased in bold size 200, grey-purple on the
     * white2 background.
     */
    fun getTextDrawable(text: String): TextDrawable {
        val colorPrimaryLight = getResourceColor(R.color.colorGreyPurple)
        val textDrawableImage = TextDrawable.builder()
                .beginConfig()
                .textColor(colorPrimaryLight)
                .fontSize(200)
                .bold()
                .width(512)
                .height(512)
                .toUpperCase()
                .endConfig()
                .buildRect(text, getResourceColor(R.color.white2))
        return textDrawableImage
    }

    /**
     * Same drawable as the other getTextDrawable, but bgColor must be a resolved color value, not
     * a resource id.
     */
    fun getTextDrawable(text: String, bgColor: Int): TextDrawable {
        val colorPrimaryLight = getResourceColor(R.color.colorGreyPurple)
        val textDrawableImage = TextDrawable.builder()
            .beginConfig()
            .textColor(colorPrimaryLight)
            .fontSize(200)
            .bold()
            .width(512)
            .height(512)
            .toUpperCase()
            .endConfig()
            .buildRect(text, bgColor)
        return textDrawableImage
    }

    /**
     * A member extension, so it is callable only where a CommonActions instance is the dispatch
     * receiver. maxWidth must be above 0: with 0 the ratio is infinite, the width rounds to 0, and
     * createScaledBitmap throws.
     */
    fun Bitmap.resizeByWidthForSlides(maxWidth : Int ): Bitmap {
        // ratio maps the bitmap's width onto maxWidth, and both sides are divided by it, so the
        // aspect ratio holds before clamping.
        val ratio: Float = this.width.toFloat() / maxWidth
        var width = (this.width / ratio).roundToInt()
        var height = (this.height / ratio).roundToInt()

        // Height is clamped to between half and twice the width, which distorts the picture when a
        // clamp applies. Example: 1000 by 3000 with maxWidth 500 scales to 500 by 1500, then
        // clamps to 500 by 1000.
        if (height > width * 2) {
            height = width * 2
            AppLogger.d("resizeByWidthForSlides","setMaxHeight Called")
        }

        // Example: 2000 by 500 with maxWidth 1000 scales to 1000 by 250, which is raised to 500.
        if (height < width / 2) {
            AppLogger.d("resizeByWidthForSlides","setMinHeight Called")
            height = width / 2
        }

        // filter false means nearest-neighbour sampling with no bilinear smoothing.
        return Bitmap.createScaledBitmap(this, width, height, false)
    }

    /**
     * Same scaling and clamping as resizeByWidthForSlides, but taking the bitmap as a parameter.
     * Its log lines use the same tag.
     */
    fun resizeByImageWidthForSlides(maxWidth : Int, bitmap : Bitmap): Bitmap {
        val ratio: Float = bitmap.width.toFloat() / maxWidth
        var width = (bitmap.width / ratio).roundToInt()
        var height = (bitmap.height / ratio).roundToInt()

        if (height > width * 2) {
            height = width * 2
            AppLogger.d("resizeByWidthForSlides","setMaxHeight Called")
        }

        if (height < width / 2) {
            AppLogger.d("resizeByWidthForSlides","setMinHeight Called")
            height = width / 2
        }

        return Bitmap.createScaledBitmap(bitmap, width, height, false)
    }

    /**
     * A null url throws at the !!. Only the three exact prefixes count: pages/products/x is true,
     * while a full site URL ending in /pages/products/x is false.
     */
    fun checkIsTopicAction(url: String?): Boolean {
        return url!!.startsWith("pages/products/") || url.startsWith("/pages/products/") || url.startsWith("https://pages/products/")
    }

    /**
     * The base is the group's custom domain, or CommonObjects.getBaseUrl when that is empty. A URL
     * counts when it contains the base or the remote idenedi domain, ignoring case. When the base
     * is null the result is false without checking the domain.
     */
    fun checkIsProductSlide(url: String) : Boolean {
        var baseURL = GroupsManager.getInstance().lormetraGroupObject.GroupSettings.groupApp.customDomain
        if (testEmpty(baseURL))
            baseURL = CommonObjects.getBaseUrl()
        val idenediDomain  = RemoteConfigManager.getInstance().groupSettings.idenedi
        if (baseURL != null) {
            if (!url.contains(baseURL, true)){
                if (!url.contains(idenediDomain, true))
                    return false
            }
            return true
        }
        return false
    }

    /**
     * Nothing happens for a null slug. Otherwise the activity's own progress indicator is shown,
     * and it is hidden in both callbacks, so it closes on success and on failure alike.
     */
    @Suppress("UNCHECKED_CAST")
    fun openTopicDetail(context: BaseActivity, slug: String?, slideId: String?) {
        if (slug != null) {
            val apiService = StemCompRoot().getService(context, ApiURLs.technaDoptBaseURL, ApiURLs.technaDoptAccessToken)
            context.showProgress()
            (apiService.getTopicFullInfoBySlug(slug) as Call<Any>).enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    context.hideProgress()
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    context.hideProgress()
                }
            })
        }
    }

    fun getSharingUrl(): String {
        val baseLormetraWebSiteURLString = RemoteConfigManager.getInstance().idendiApiSettings.baseLormetraWebSiteURLString
        val groupSettingIdenedi = RemoteConfigManager.getInstance().groupSettings.idenedi
        val groupObject = GroupsManager.getInstance().lormetraGroupObject
        return if (groupObject!= null) {
            var customDomain = groupObject.GroupSettings.groupApp.customDomain
            if (!testEmpty(customDomain)) {
                "https://$customDomain/"
            } else {
                baseLormetraWebSiteURLString.replace("https://","https://$groupSettingIdenedi.")
            }
        } else {
            baseLormetraWebSiteURLString.replace("https://","https://$groupSettingIdenedi.")
        }
    }
    //endregion

    //region Resource Accessors
    fun getResourceString(rId: Int): String = context.resources.getString(rId)

    fun getResourceColor(rId: Int): Int = ContextCompat.getColor(context,rId)

    /**
     * The style id passed is the data of a fresh TypedValue, which is 0. The color is read at
     * index 0 with 0 as the default, so an unresolved attribute gives a transparent color. recycle
     * returns the TypedArray to the pool and must follow the read.
     */
    fun getResourceColorByAttr(attr : Int): Int {
        val typedValue = TypedValue()
        val b = context.obtainStyledAttributes(typedValue.data, intArrayOf(attr))
        val color = b.getColor(0, 0)
        b.recycle()
        return color
    }

    /**
     * AppCompatResources can inflate vector drawables on API levels where the framework loader
     * cannot.
     */
    fun getResourceDrawable(rId: Int): Drawable? = AppCompatResources.getDrawable(context,rId)
    //endregion

    //region keyboard
    fun hideKeyboard(context: Context){
        // The context must be an Activity, because of the cast below.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no window token to pass, so the method returns quietly.
        val focusedView = (context as Activity).currentFocus ?: return
        imm.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Focus is requested before showing the soft keyboard, because showSoftInput acts on the
     * focused view. The clearFocus step only runs on API 10 and below, to force a fresh focus
     * change there.
     */
    fun showKeyboard(view : View, context: Context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1 && view.hasFocus()) {
            view.clearFocus()
        }
        view.requestFocus()
        // With a hardware keyboard attached, focus is still moved, but the soft keyboard is not
        // requested.
        if (!isHardKeyboardAvailable(context)) {
            val imm: InputMethodManager = view.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 0)
        }
    }

    //if hardware keyboard is connected i.e bluetooth keyboard
    private fun isHardKeyboardAvailable(ctx: Context): Boolean {
        // Any keyboard type other than KEYBOARD_NOKEYS, such as QWERTY or 12-key, counts as a
        // hardware keyboard.
        return ctx.resources.configuration.keyboard != Configuration.KEYBOARD_NOKEYS
    }
    //endregion

    fun scrollToView(scrollViewParent: NestedScrollView, view: View) {
        // Get deepChild Offset
        val childOffset = Point()
        // The offset is summed from the view up to the scroll view's direct child. Only y is used,
        // and x is computed but not applied. Example: a view 40 pixels down inside a layout at 200
        // gives a scroll to 240.
        getDeepChildOffset(scrollViewParent, view.parent, view, childOffset)
        // Scroll to child.
        scrollViewParent.smoothScrollTo(0, childOffset.y)
    }

    /**
     * Each level adds the child's left and top within its parent, then recurses with the parent as
     * the new child until the parent is mainParent. The view must be inside mainParent. Otherwise
     * the walk reaches the view root, whose parent is not a ViewGroup, and the cast throws
     * ClassCastException.
     */
    private fun getDeepChildOffset(mainParent: ViewGroup, parent: ViewParent, child: View, accumulatedOffset: Point) {
        val parentGroup = parent as ViewGroup
        accumulatedOffset.x += child.left
        accumulatedOffset.y += child.top
        if (parentGroup === mainParent) {
            return
        }
        getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }

    /**
     * The dialog cannot be closed with back or an outside tap, so one of the two buttons must be
     * pressed. Any exception while building or showing it is swallowed.
     */
    fun showPermissionRationale(token: PermissionToken, content: String) {
        try {
            AlertDialog.Builder(context)
                    .setTitle(getResourceString(R.string.title_we_need_this_permission))
                    .setCancelable(false)
                    .setMessage(content)
                    .setNegativeButton(getResourceString(R.string.dialog_btn_negative_cancel)) { dialog, _ ->
                        dialog.dismiss()
                        token.cancelPermissionRequest()
                    }
                    .setPositiveButton(getResourceString(R.string.dialog_btn_positive_ok)) { dialog, _ ->
                        dialog.dismiss()
                        token.continuePermissionRequest()
                    }
                    .setOnDismissListener {
                        token.cancelPermissionRequest()
                    }
                    .show()
        } catch (e: Exception) {

        }
    }

    /**
     * The OK button opens this app's details page in system settings, addressed by a package URI.
     * autoDismiss closes the dialog after the tap.
     */
    fun showSettingsDialogToShowPermissionsList(content: String) {
        MaterialDialog.Builder(context)
                .title(getResourceString(R.string.permission_on_never_asked_checked_settings_dialog_title))
                .content(content)
                .autoDismiss(true)
                .positiveText(getResourceString(R.string.dialog_btn_positive_ok))
                .onPositive { _, _ -> context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))) }
                .show()
    }
    /**
     * Each name loses the android.permission. prefix and any READ_MEDIA_ part, and RECORD_AUDIO
     * becomes Microphone, then the names are joined with a comma and space. Example:
     * READ_MEDIA_IMAGES and RECORD_AUDIO give IMAGES, Microphone.
     */
    fun getPermissionNames(deniedPermissionResponses: MutableList<PermissionDeniedResponse>): String =
            deniedPermissionResponses.map { it.permissionName.replace("android.permission.", "").replace("READ_MEDIA_", "").replace("RECORD_AUDIO", "Microphone") }.joinToString()

    /**
     * Builds the same settings-shortcut dialog as showSettingsDialogToShowPermissionsList.
     */
    fun showSettingsDialogToAllowPermissions(content: String) {
        MaterialDialog.Builder(context)
                .title(getResourceString(R.string.permission_on_never_asked_checked_settings_dialog_title))
                .content(content)
                .autoDismiss(true)
                .positiveText(getResourceString(R.string.dialog_btn_positive_ok))
                .onPositive { _, _ -> context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))) }
                .show()
    }

    /**
     * Empty title or message parts are left out rather than shown blank. Only an OK button is set.
     */
    fun showMaterialAlertDialog(title: String, msg: String) {
        try {
            val builder = MaterialDialog.Builder(context)
            builder.cancelable(false)
            // Auto-dismiss is off and the dialog is not cancelable, so the onAny handler below is
            // the only way it closes.
            builder.autoDismiss(false)
            // Set Title
            if (!testEmpty(title)) {
                builder.title(title)
                builder.titleColor(getResourceColor(R.color.black))
            }
            // Set Msg
            if (!testEmpty(msg)) {
                builder.content(msg)
                builder.contentColor(getResourceColor(R.color.black))
            }
            // Set Positive
            builder.positiveColor(getResourceColorByAttr(R.attr.colorPrimaryDark))
            builder.positiveText(getResourceString(R.string.dialog_btn_positive_ok))
            builder.onAny { dialog, which -> dialog.dismiss() }

            builder.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Auto-dismiss is off, so the callback decides whether any button closes the dialog;
     * showErrorMessageDialog passes one that dismisses. An empty negativeButtonText is passed
     * through to the builder as is.
     */
    fun showMaterialErrorDialog(title: String, msg: String, positiveButtonText: String, negativeButtonText: String, callback: MaterialDialog.SingleButtonCallback) {
        try {
            val builder = MaterialDialog.Builder(context)
            builder.cancelable(false)
            builder.autoDismiss(false)
            // Set Title
            if (!testEmpty(title)) {
                builder.title(title)
                builder.titleColor(getResourceColor(R.color.black))
            }
            // Set Msg
            if (!testEmpty(msg)) {
                builder.content(msg)
                builder.contentColor(getResourceColor(R.color.black))
            }
            // Set Positive
            builder.positiveColor(getResourceColorByAttr(R.attr.colorPrimaryDark))
            builder.positiveText(positiveButtonText)
            // Set Negative
            builder.negativeColor(getResourceColorByAttr(R.attr.colorPrimaryDark))
            builder.negativeText(negativeButtonText)
            builder.onAny(callback)

            builder.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * An empty msg drops the title as well and shows the generic server-failure text. A null
     * button text throws at the !!, and the catch prints the stack trace, so no dialog appears.
     */
    fun showMaterialErrorDialog(title: String?, msg: String?, positiveButtonText: String?, negativeButtonText: String?) {
        try {
            val builder = MaterialDialog.Builder(context)
            if (!testEmpty(msg)) {
                // Set Title
                if (!testEmpty(title)) {
                    builder.title(title!!)
                    builder.titleColor(getResourceColor(R.color.black))
                }
                builder.content(msg!!)
                builder.contentColor(getResourceColor(R.color.black))
            } else {
                builder.content(getResourceString(R.string.error_message_failure_server))
            }
            // Set Positive
            builder.positiveColor(getResourceColorByAttr(R.attr.colorPrimaryDark))
            builder.positiveText(positiveButtonText!!)
            // Set Negative
            builder.negativeColor(getResourceColorByAttr(R.attr.colorPrimaryDark))
            builder.negativeText(negativeButtonText!!)
            builder.show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Three asynchronous steps run in order, each only after the previous one reports no error:
     * guest login, profile fetch, then addon setup. Progress shows at the start and is hidden on
     * each error path and after the addon step. Each error is shown with showError, and the
     * activity stays open.
     */
    fun onSkipRegistrationClicked(activity: Activity) {
        showProgress(activity)
        AuthenticationManager.getInstance().doLoginWithGuest { _, error, _ ->
            if (error != null) {
                hideProgress()
                showError(error)
            } else {
                ProfileManager.getInstance().getUserProfileApi { _, errorProfileApi, _ ->
                    if (errorProfileApi != null) {
                        hideProgress()
                        showError(errorProfileApi)
                    } else {
                        GroupsManager.getInstance().fetchAddOnsAndSetupConfigs(
                            { _, addOnError, addonsResponseBean ->
                                hideProgress()
                                // On success the bottom-menu configuration is fetched with errors
                                // ignored, MainTabsActivity starts using the class context, and
                                // the current activity finishes so it is not left on the back
                                // stack.
                                if (addOnError != null) {
                                    showError(addOnError)
                                } else {
                                    //region Fetch Bottom Menu Configurations
                                    try {
                                        BottomMenuControls(activity).fetchConfigurationsForMenu(addonsResponseBean, this)

                                    } catch (e: Exception) { }
                                    //endregion
                                    activity.startActivity(MainTabsActivity.callingIntent(context))
                                    activity.finish()
                                }
                            }, false)
                    }
                }

            }

        }
    }

    /**
     * Computed on each access from the current group held by GroupsManager. It is true only when
     * that group exists and its GroupMembershipStatus equals admin, ignoring case.
     */
    val isAdmin: Boolean
        get() {
            val membership = GroupsManager.getInstance().lormetraGroupObject
            return if (membership != null && !testEmpty(membership.GroupMembershipStatus)) {
                membership.GroupMembershipStatus.equals("admin", ignoreCase = true)
            } else
                false
        }

    /**
     * Auto-dismiss is off, so the list callback must dismiss the dialog. A null callback throws at
     * the !! before anything is shown.
     */
    fun showActionDialog(dialogOptions: Array<String>, callback: MaterialDialog.ListCallback?) {
        var builder = MaterialDialog.Builder(context)
                .autoDismiss(false)
        builder = builder.items(*dialogOptions)
        builder.itemsCallback(callback!!)
                .show()
    }

    /**
     * Returns true when either the Wi-Fi or the mobile network reports connected, and false when
     * neither does. Null network info for a type counts as not connected.
     */
    fun isWifiConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val networkInfoMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        return if (networkInfo?.isConnected == true || networkInfoMobile?.isConnected == true) {
            true
        } else {
            false
        }
    }

    fun showAlertMessage(title: String?, message: String?, activity: Context) {
        try {
            // Posting to the main looper lets this be called from any thread, including network
            // callbacks. The try only guards creating the Handler and posting, so the dialog
            // itself is built later, outside the try.
            val mainHandler = Handler(Looper.getMainLooper())
            val myRunnable = Runnable {
                MaterialAlertDialogBuilder(activity)
                    .setTitle(title)
                    .setCancelable(false)
                    .setMessage(message)
                    .setPositiveButton(getResourceString(R.string.lable_ok)) { dialog, which -> dialog.dismiss() }
                    .show()
            }
            // The dialog appears only when the main thread runs the queued runnable, so it can
            // appear after this method returns.
            mainHandler.post(myRunnable)
        } catch (e: Exception) {
        }
    }

    /**
     * The title is the error's own title when that is non-empty, otherwise the default error
     * title.
     */
    fun showError(error: Error) {
        var dialogTitle = getResourceString(R.string.dialog_title_error)
        if (!testEmpty(error.errorTitle))
            dialogTitle = error.errorTitle
        val errorMessage = error.errorMessage
        // Only this one message, matched ignoring case against the country-not-available string,
        // replaces the title with the group-not-available title.
        if (errorMessage.equals(getResourceString(R.string.error_message_country_not_available), ignoreCase = true))
            dialogTitle = getResourceString(R.string.error_message_group_not_available_title)
        // Errors of any type other than DIALOG are only logged and never shown to the user.
        if (error.errorType == ErrorType.DIALOG) {
            showMaterialErrorDialog(dialogTitle, error.errorMessage, getResourceString(R.string.dialog_btn_positive_ok), "")
        } else {
            AppLogger.d("ERROR LOG", error.errorMessage)
        }
    }

    /**
     * Counts how often each addon type appears, including types seen once, so a count above 1
     * marks a duplicate. Example: types [a, b, a] give {a=2, b=1}.
     */
    fun findDuplicates(list: List<AddonModel>): HashMap<String, Int> {
        val duplicates = HashMap<String, Int>()
        for (model in list) {
            duplicates[model.type] = (duplicates[model.type] ?: 0) + 1
        }
        return duplicates
    }

    /**
     * Each word of fullName is appended to the builder followed by a space, so the result ends
     * with a trailing space. The first search word that is a prefix of a name word is highlighted
     * in bold and color. Matching uses lower case in the default locale. Example: searching jo sm
     * in John Smith highlights Jo and Sm and returns true.
     */
    fun PopulateName_Search(_searchString: String, fullName: String,
                            spannableStringBuilderReference: SpannableStringBuilder, highlightedColor: Int): Boolean {
        // Both word lists are split the same way, so index 0 of the lower-cased list always
        // matches index 0 of the original list. The loop below relies on that when it removes them
        // in step.
        val fullNameLower = fullName.lowercase(Locale.getDefault())
        val fullNameListLower = ArrayList<String>(listOf(*fullNameLower.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
        val fullNameListOriginal = ArrayList<String>(listOf(*fullName.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
        val searchStringLower = _searchString.trim { it <= ' ' }.lowercase(Locale.getDefault())
        val searchStringListLower = ArrayList<String>(listOf(*searchStringLower.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
        var start: Int
        var end: Int
        var isExistsOnceInWhole: Boolean

        isExistsOnceInWhole = false
        while (fullNameListOriginal.size > 0) {
            // firstOrNull returns the first search word that is a prefix, in search order. An
            // empty string means no search word matched this name word.
            val firstAvailableCorrespondingIndex = searchStringListLower.firstOrNull { fullNameListLower[0].startsWith(it) } ?: ""
            if (!testEmpty(firstAvailableCorrespondingIndex)) {
                // Equal lengths mean the search word covers the whole word, so the full original
                // word is styled. Otherwise only as many characters as the matched search word are
                // styled.
                if (firstAvailableCorrespondingIndex.length == fullNameListLower[0].length) {
                    start = spannableStringBuilderReference.length
                    end = start + fullNameListOriginal[0].length
                    spannableStringBuilderReference.append(fullNameListOriginal[0]).append(" ")
                    spannableStringBuilderReference.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
                    spannableStringBuilderReference.setSpan(ForegroundColorSpan(highlightedColor), start, end, 0)
                } else {
                    start = spannableStringBuilderReference.length
                    end = start + firstAvailableCorrespondingIndex.length
                    spannableStringBuilderReference.append(fullNameListOriginal[0]).append(" ")
                    spannableStringBuilderReference.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
                    spannableStringBuilderReference.setSpan(ForegroundColorSpan(highlightedColor), start, end, 0)
                }
                isExistsOnceInWhole = true
            } else
                spannableStringBuilderReference.append(fullNameListOriginal[0]).append(" ")

            // Both lists shrink together, so the loop ends after visiting each name word once.
            fullNameListLower.removeAt(0)
            fullNameListOriginal.removeAt(0)
        }
        return isExistsOnceInWhole
    }

    /**
     * Performs the same prefix test as PopulateName_Search but builds no text. It splits on single
     * spaces, so repeated spaces give empty words, which never match. Example: jo matches John
     * Smith, but ohn does not, because only prefixes count.
     */
    fun searchByWord(_searchString: String, fullName: String): Boolean {
        val fullNameLower = fullName.lowercase(Locale.getDefault())
        val fullNameListLower = ArrayList<String>(listOf(*fullNameLower.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
        val fullNameListOriginal = ArrayList<String>(listOf(*fullName.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
        val searchStringLower = _searchString.trim {it <= ' '}.lowercase(Locale.getDefault())
        val searchStringListLower = ArrayList<String>(listOf(*searchStringLower.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()))
        var isExistsOnceInWhole: Boolean

        isExistsOnceInWhole = false
        while (fullNameListOriginal.size > 0) {

            val firstAvailableCorrespondingIndex = searchStringListLower.firstOrNull { fullNameListLower[0].startsWith(it) } ?: ""
            if (!testEmpty(firstAvailableCorrespondingIndex)) {
                isExistsOnceInWhole = true
            }
            fullNameListLower.removeAt(0)
            fullNameListOriginal.removeAt(0)
        }
        return isExistsOnceInWhole
    }

    /**
     * Accents are stripped and the original is lower-cased, but search is used exactly as given.
     * Callers must therefore pass a lower-case, accent-free search, which must not be empty.
     * Example: cafe on Café au lait highlights the first four characters.
     */
    fun highlightEveryOccurrence(search: String, originalText: String, highlightedColor: Int): CharSequence {
        val normalizedOriginal = (Normalizer.normalize(originalText, Normalizer.Form.NFD))
                .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
        val normalizedOriginalLowered = normalizedOriginal.lowercase(Locale.getDefault())
        // The match positions come from the normalized text and are used as offsets into
        // originalText.
        var startIndex = normalizedOriginalLowered.indexOf(search)
        if (startIndex < 0) {
            return originalText
        } else {
            val highlighted = SpannableStringBuilder(originalText)
            while (startIndex >= 0) {
                // Clamping keeps the span inside originalText when the normalized text has
                // different offsets, such as when the original held separate combining marks.
                val spanStartIndex = min(startIndex, originalText.length)
                val spanEndIndex = min(startIndex + search.length, originalText.length)
                highlighted.setSpan(ForegroundColorSpan(highlightedColor), spanStartIndex,
                    spanEndIndex, 0)
                highlighted.setSpan(
                    StyleSpan(Typeface.BOLD), spanStartIndex, spanEndIndex, 0
                )
                // The next search starts after the previous match, so overlapping matches are
                // skipped: aa in aaa highlights only positions 0 to 2.
                startIndex = normalizedOriginalLowered.indexOf(search, spanEndIndex)
            }
            return highlighted
        }
    }

    /**
     * Unlike the String overload, this one also normalizes the search: accents removed,
     * lower-cased and trimmed, and uses it for every lookup and span length.
     */
    fun highlightEveryOccurrence(search: String, originalText: SpannableString, highlightedColor: Int): CharSequence {

        // Normalizer accepts any CharSequence, and the SpannableStringBuilder below copies
        // originalText with its existing spans. Any earlier styling therefore survives under the
        // new highlights.
        val normalizedOriginal = (Normalizer.normalize(originalText, Normalizer.Form.NFD))
            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
        val normalizedOriginalLowered = normalizedOriginal.lowercase(Locale.getDefault())
        // Example: a search of " Café " becomes cafe, and its length of 4 sets every highlight
        // length.
        val normalizedSearch = (Normalizer.normalize(search, Normalizer.Form.NFD))
            .replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
        val normalizedSearchLowered = normalizedSearch.lowercase(Locale.getDefault())
        val normalizedSearchLoweredTrim = normalizedSearchLowered.trim()

        var startIndex = normalizedOriginalLowered.indexOf(normalizedSearchLoweredTrim)
        if (startIndex < 0) {
            return originalText
        } else {
            val highlighted = SpannableStringBuilder(originalText)
            while (startIndex >= 0) {
                val spanStartIndex = min(startIndex, originalText.length)
                val spanEndIndex = min(startIndex + normalizedSearchLoweredTrim.length, originalText.length)
                highlighted.setSpan(ForegroundColorSpan(highlightedColor), spanStartIndex,
                    spanEndIndex, 0)
                highlighted.setSpan(
                    StyleSpan(Typeface.BOLD), spanStartIndex, spanEndIndex, 0
                )
                startIndex = normalizedOriginalLowered.indexOf(normalizedSearchLoweredTrim, spanEndIndex)
            }
            return highlighted
        }
    }


    fun applyCustomEllipsizeSpanningNew(maxLines: Int, textToSpan: TextView, isLinkify: Boolean, searchValue: String?, searchMode: Int) {
        // Posting waits until the TextView has been laid out, so lineCount and layout reflect the
        // current text and width.
        textToSpan.post {
            textToSpan.maxLines = maxLines
            if (textToSpan.lineCount > maxLines) {
                // getLineStart(0) is 0, so the kept text runs from the start through the end of
                // line maxLines minus 1. maxLines must be at least 1 for getLineEnd.
                val lastCharShown = textToSpan.layout.getLineStart(0)
                val lastCharShown2 = textToSpan.layout.getLineEnd(maxLines - 1)

                val originalString = textToSpan.text
                textToSpan.text = originalString.subSequence(lastCharShown, lastCharShown2)
            }
        }
    }


    /**
     * Keeps what fits in maxLines, cuts back to leave room for the 8-character marker [ ... ] with
     * its leading space, trims to a word edge, and styles the marker. Example: Hello brave new
     * world (21 characters) cuts to Hello brave n, then to Hello brave, and shows Hello brave [
     * ... ]. Fewer than 8 visible characters make substring throw.
     */
    fun applyCustomEllipsizeSpanning(maxLines: Int, textToSpan: TextView, isLinkify: Boolean, searchValue: String?, searchMode: Int) {
        textToSpan.post {
            textToSpan.maxLines = maxLines
            if (textToSpan.lineCount > maxLines) {
                // finding viewable text  from starting till number of lines
                val lastCharShown = textToSpan.layout.getLineStart(0)
                val lastCharShown2 = textToSpan.layout.getLineEnd(maxLines - 1)
                var result = textToSpan.text.toString()
                result = result.substring(lastCharShown, lastCharShown2)
                // 8 for read more
                val size = result.length - 8
                // lastCharShown is 0 here, since the first line starts the text, so this keeps the
                // first size characters.
                var textTillAlpha = result.substring(lastCharShown, size)

                // cut the text at its last non-letter character
                textTillAlpha = textTillAlpha.substring(0, findFirstElementWithRegex(textTillAlpha, "[a-zA-Z.?]*", size))
                // ...read more
                textTillAlpha += " [ ... ]"
                val strtToApnd: SpannableStringBuilder
                // searchMode 1 highlights substrings through the String overload, which uses
                // searchValue as given. Any other mode highlights word prefixes through
                // PopulateName_Search.
                if (!searchValue.isNullOrEmpty()) {
                    if (searchMode == 1) {
                        strtToApnd = SpannableStringBuilder(highlightEveryOccurrence(searchValue, textTillAlpha, getResourceColor(R.color.colorSearchHighlight)))
                    } else {
                        strtToApnd = SpannableStringBuilder()
                        PopulateName_Search(searchValue, textTillAlpha, strtToApnd, getResourceColor(R.color.colorSearchHighlight))
                    }
                } else {
                    strtToApnd = SpannableStringBuilder(textTillAlpha)
                }

                // setting color to read more
                strtToApnd.setSpan(
                    ForegroundColorSpan(getResourceColorByAttr(R.attr.colorPrimaryDark)),
                    strtToApnd.length - 8,
                    strtToApnd.length,
                    0
                )
                // setting font style to read more
                strtToApnd.setSpan(StyleSpan(Typeface.BOLD), strtToApnd.length - 8, strtToApnd.length, 0)
                // Linkify runs after the text is replaced, because setting new text drops the link
                // spans added to the old text.
                textToSpan.text = strtToApnd
                // linkification for text
                if (isLinkify) BetterLinkMovementMethod.linkify(Linkify.ALL, textToSpan)
            }
        }
    }

    /**
     * Works like applyCustomEllipsizeSpanning, except readMoreSymbol sets both the room reserved
     * at the end and the length of the styled tail. The visible text must be at least as long as
     * the symbol, or substring throws.
     */
    fun applyCustomEllipsizeSpanningWithExpandCollapse(maxLines: Int, readMoreSymbol: String, textToSpan: TextView, isLinkify: Boolean, searchValue: String?, searchMode: Int) {
        textToSpan.post {
            textToSpan.maxLines = maxLines
            // Nothing changes when the text already fits within maxLines, apart from maxLines
            // being applied.
            if (textToSpan.lineCount > maxLines) {
                // finding viewable text  from starting till number of lines
                val lastCharShown = textToSpan.layout.getLineStart(0)
                val lastCharShown2 = textToSpan.layout.getLineEnd(maxLines - 1)
                var result = textToSpan.text.toString()
                result = result.substring(lastCharShown, lastCharShown2)
                // room for the read more symbol
                val size = result.length - readMoreSymbol.length
                // The start offset is 0, so this keeps the visible text minus room for the symbol.
                var textTillAlpha = result.substring(lastCharShown, size)

                // cut the text at its last non-letter character
                textTillAlpha = textTillAlpha.substring(0, findFirstElementWithRegex(textTillAlpha, "[a-zA-Z.?]*", size))
                // ...read more
                textTillAlpha += readMoreSymbol
                val strtToApnd: SpannableStringBuilder
                if (!searchValue.isNullOrEmpty()) {
                    if (searchMode == 1) {
                        strtToApnd = SpannableStringBuilder(highlightEveryOccurrence(searchValue, textTillAlpha, getResourceColor(R.color.colorSearchHighlight)))
                    } else {
                        strtToApnd = SpannableStringBuilder()
                        PopulateName_Search(searchValue, textTillAlpha, strtToApnd, getResourceColor(R.color.colorSearchHighlight))
                    }
                } else {
                    strtToApnd = SpannableStringBuilder(textTillAlpha)
                }

                // setting color to read more
                strtToApnd.setSpan(
                    ForegroundColorSpan(getResourceColorByAttr(R.attr.colorPrimaryDark)),
                    strtToApnd.length - readMoreSymbol.length,
                    strtToApnd.length,
                    0
                )
                // setting font style to read more
                strtToApnd.setSpan(StyleSpan(Typeface.BOLD), strtToApnd.length - readMoreSymbol.length, strtToApnd.length, 0)
                textToSpan.text = strtToApnd
                // linkification for text
                if (isLinkify) BetterLinkMovementMethod.linkify(Linkify.ALL, textToSpan)
            }
        }
    }


    // index of the last character not matching the regex, or defaultIndex if every character matches
    private fun findFirstElementWithRegex(stringToCheck: String, regex: String, defaultIndex: Int): Int {
        // The class [a-zA-Z.?] treats digits, spaces, commas and non-ASCII letters as cut points.
        // Example: abc d returns 3, the space, so the caller keeps abc. When every character
        // matches, defaultIndex is returned, which callers set to the full length.
        for (i in stringToCheck.length - 1 downTo 0) {
            if (!stringToCheck[i].toString().matches(regex.toRegex())) {
                return i
            }
        }
        return defaultIndex
    }

    /**
     * Unlike the other ellipsize helpers, this does not set maxLines, and it always appends three
     * dots without styling.
     */
    fun applyNormalEllipsizeSpanning(maxLines: Int, textToSpan: TextView, isLinkify: Boolean) {
        textToSpan.post {
            if (textToSpan.lineCount > maxLines) {
                val lastCharShown = textToSpan.layout.getLineStart(0)
                var lastCharShown2 = textToSpan.layout.getLineEnd(maxLines - 1)
                var result = textToSpan.text.toString()
                result = result.substring(lastCharShown, lastCharShown2)
                // When the visible text ends at character 130 or later, five more characters are
                // dropped before the word-edge cut. Example: an end of 140 keeps 135 characters.
                // Below 130 the whole visible text is kept, since the start offset is 0.
                if (lastCharShown2 >= 130)
                    lastCharShown2 = result.length - 5
                result = result.substring(lastCharShown, lastCharShown2)
                // cut the text at its last non-letter character
                val finalIndex = findFirstElementWithRegex(result, "[a-zA-Z.?]*", lastCharShown2)
                // The default index equals the kept length, so text made only of letters, dots and
                // question marks is not shortened further before the three dots are added.
                result = result.substring(0, finalIndex)
                result += "..."
                val strtToApnd = SpannableStringBuilder(result)
                textToSpan.text = strtToApnd
                // linkification for text
                if (isLinkify) BetterLinkMovementMethod.linkify(Linkify.ALL, textToSpan)
            }
        }
    }

    /**
     * Chosen by hash, so a given key always gets the same background. Example: a hash of 6 gives
     * index 2, blog_links_bg.
     */
    fun getRandomSlidesDrawable(key: String): Int {
        val randomIcons = intArrayOf(R.drawable.webinar_bg, R.drawable.documents_bg, R.drawable.blog_links_bg,
                R.drawable.videos_bg)
        val i = abs(key.hashCode()) % 4
        return randomIcons[i]
    }
}
