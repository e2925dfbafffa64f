/*
 * Shows the enabled group languages in a searchable list with the current app language marked, and
 * applies the user's pick when they leave. onActivityCreated sets up the toolbar and list, fills
 * the list, then attaches the search box, whose text either filters the adapter or rebuilds it
 * over the full list. The adapter listener writes the pick to the shared selectedLanguage. The
 * back button or a refresh event runs finishFragment, which may switch the locale and restart
 * MainTabsActivity. onResume clears the pick and onPause clears isShowingFragment.
 */
package com.belralor.lormetra.features.main.grouplanguageselection

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.R
import com.belralor.lormetra.core.bus.BusProvider
import com.belralor.lormetra.core.helper.LocaleManager
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.ion.model.UserConfig
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel
import com.belralor.lormetra.core.managers.ChatManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.core.platform.BaseMainFragment
import com.belralor.lormetra.features.auth.RequiresLoginAction
import com.belralor.lormetra.features.main.MainTabsActivity
import com.belralor.lormetra.features.main.MainTabsViewPagerItem
import com.belralor.lormetra.features.main.profile.groups.languages.GroupLanguageDAO
import com.belralor.lormetra.features.others.busevents.FinishActivityEvent
import com.belralor.lormetra.features.others.busevents.OpenFragmentEvent
import com.belralor.lormetra.features.others.busevents.RefreshFragmentEvent
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import kotlinx.android.synthetic.main.fragment_group_language_selection.*

class GroupLanguageSelectionFragment(mainTabmenu: MainTabsViewPagerItem.MainTabMenu = MainTabsViewPagerItem.MainTabMenu()) : BaseMainFragment() {

    // Swapped for a new instance each time the search text becomes empty, so code holding an older
    // reference may point at a detached adapter.
    var adapter: GroupLanguagesSelectionAdapter? = null
    private var commonActions: CommonActions? = null
    // Holds only the languages whose isEnable was true when initObjects ran. After that, isEnable
    // is reused to mark the language of the current locale.
    var groupLanguagesList = ArrayList<GroupLanguageDAO>()
    private var appAppearanceAddOn: AddonModel? = null
    var preferencesHelper: PreferencesHelper? = null
    var mainTabMenu: MainTabsViewPagerItem.MainTabMenu = mainTabmenu

    override fun layoutId(): Int = R.layout.fragment_group_language_selection

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // initViews installs the layout manager and divider, and initObjects sets the adapter. The
        // text watcher is attached last, so typing always finds an adapter in place.
        initViews()
        initObjects()

        etSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the text builds a fresh unfiltered adapter rather than resetting the
                // filter. The listener is attached again because the new adapter starts without
                // one.
                if (CommonObjects.testEmpty(s.toString())) {
                    ibClear?.visibility = View.GONE
                    adapter = GroupLanguagesSelectionAdapter(requireContext(), groupLanguagesList, "")
                    adapter!!.setAdapterListener(languageListener)
                    rvgrouplanguagelist.adapter = adapter
                } else {
                    // Any non-empty text narrows the current adapter through its filter. Nothing
                    // happens if no adapter exists yet.
                    adapter?.filter?.filter(s.toString())
                    ibClear?.visibility = View.VISIBLE
                }
            }
        })
        ibClear?.setOnClickListener {
            etSearch?.setText("")
        }
    }

    private fun initViews() {
        commonActions = (mBaseActivity as BaseActivity).ca
        appAppearanceAddOn = GroupsManager.getInstance().appAppearanceAddOn
        preferencesHelper = AppPreferencesHelper(AndroidApplication.applicationContext(), AppPreferencesHelper.PREF_NAME, Gson())
        tvToolbarTitle?.text = commonActions?.getResourceString(R.string.select_language)

        // A non-empty name from the tab menu data replaces the default "select language" title.
        if (!CommonObjects.testEmpty(mainTabMenu.groupTabOrderMenuData?.name)) {
            tvToolbarTitle?.text = mainTabMenu.groupTabOrderMenuData?.name
        }


        ibToolbarBack.visibility = View.VISIBLE
        ibToolbarBack.setOnClickListener { finishFragment() }

        val layoutManager = LinearLayoutManager(requireContext())
        rvgrouplanguagelist.layoutManager = layoutManager


        val verticalDecoration = DividerItemDecoration(rvgrouplanguagelist.context,
            DividerItemDecoration.VERTICAL)

        rvgrouplanguagelist.addItemDecoration(verticalDecoration)

        // Guests get the login prompt with the DEFAULT action. Signed-in users are passed to
        // ChatManager with the hosting activity.
        ibToolbarRight.setOnClickListener {
            if (UserConfig.getInstance().isGuestLogIn) {
                mBaseActivity.onLoginRequiredActionPerformed(RequiresLoginAction.DEFAULT)
            } else {
                ChatManager.getInstance().checkAndOpenViewByUser(mBaseActivity)
            }
        }
    }


    private fun initObjects() {
        groupLanguagesList.clear()
        var languageList = GroupsManager.getInstance().groupLanguages
        // Keeps the source order and skips disabled entries, so a disabled language cannot be
        // picked here.
        for (i in languageList.indices){
            if(languageList[i].isEnable){
                groupLanguagesList.add(languageList[i])
            }
        }

        // Only Arabic and French locales map to their own keys, and every other locale falls back
        // to "en". For example, a German locale marks the "en" row.
        val localeLanguage = if (LocaleManager.isArabic()) "ar" else if (LocaleManager.isFrench()) "fr" else "en";

        // Only the current app language stays marked as selected
        for (i in 0 until groupLanguagesList.size){
            // The match is case-sensitive: a key of "EN" would leave every row unmarked while the
            // locale is English.
            groupLanguagesList[i].isEnable = groupLanguagesList[i].languageKey.equals(localeLanguage, false);
        }

        adapter = GroupLanguagesSelectionAdapter(requireContext(), groupLanguagesList, "")
        rvgrouplanguagelist.adapter = adapter

        adapter!!.setAdapterListener(languageListener)
    }

    // The pick of the list's adapter, also of the one rebuilt when the search is cleared.
    private val languageListener = object : GroupLanguagesSelectionAdapter.GroupLanguagesSelectionAdapterListener {
        override fun onUpdate(languageLlistDAO: GroupLanguageDAO) {
            // A key other than "en", "ar" or "fr" is stored, but finishFragment takes no action on
            // it.
            selectedLanguage = languageLlistDAO.languageKey.toString()
        }
    }

    // If the picked language is already the locale's, only OpenFragmentEvent(true) is posted and
    // nothing restarts. Otherwise the language is applied and saved before MainTabsActivity
    // starts, so the new screen is built in that locale. FinishActivityEvent then asks the old
    // activity to close.
    private fun onLanguageChanged(updatedLanguage: String) {
        if (LocaleManager.getLocale(mBaseActivity.resources).language == updatedLanguage) {
            BusProvider.bus().post(OpenFragmentEvent(true))
            return
        }
        AndroidApplication.setAppLanguage(updatedLanguage, mBaseActivity)
        LocaleManager.setNewUserPreferredLang(mBaseActivity, updatedLanguage)
        startActivity(MainTabsActivity.callingIntent(mBaseActivity))
        BusProvider.bus().post(FinishActivityEvent())
    }

    private fun finishFragment() {
        // An empty value means nothing was tapped since onResume. For example, tapping Arabic
        // while the app is in English gives "ar" and a restart in Arabic. Any other value leaves
        // the fragment open.
        when (selectedLanguage) {
            "" -> BusProvider.bus().post(OpenFragmentEvent(true))
            "en" -> onLanguageChanged("en")
            "ar" -> onLanguageChanged("ar")
            "fr" -> onLanguageChanged("fr")
            else -> {
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Static flag that is true only between onResume and onPause of the latest instance.
        isShowingFragment = false
    }

    override fun onResume() {
        super.onResume()
        isShowingFragment = true
        // Clears the pick from any earlier visit, so going back without tapping takes the ""
        // branch.
        selectedLanguage = ""
        // Posted with false on each resume, the opposite of the true posted when leaving without a
        // change.
        BusProvider.bus().post(OpenFragmentEvent(false))
    }


    companion object {

        /**
         * Both fields live in the companion, so every instance shares them and other classes can
         * read or write them.
         */
        var isShowingFragment = false
        var selectedLanguage: String = ""
    }

    @Subscribe
    fun onRefreshFragmentEvent(refreshFragmentEvent: RefreshFragmentEvent) {
        // A refresh event flagged true acts like the toolbar back button and applies the current
        // pick.
        if (refreshFragmentEvent.isIsrefresh) {
            finishFragment()
        }
    }
}
