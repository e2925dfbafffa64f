/*
 * Shows a bottom dialog listing "more" tabs in an ExpandableListView. Tabs that carry sub-tab keys
 * become expandable groups holding those sub-tabs, and every other tab becomes a one-row group.
 * setData, isClickFromMore and setMainMenuData must run before the view is created, because
 * initialize reads the map and flag once at inflation. A row click posts a tab change event on the
 * bus and dismisses, and the picked positions are kept statically for the next sheet. From More,
 * the sheet also offers profile, language and contact entries chosen by preferences, loading
 * contacts from the current group's records through LiveData.
 */
package com.belralor.lormetra.features.main.bottomsheet

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.airbnb.lottie.LottieAnimationView
import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.bus.BusProvider
import com.belralor.lormetra.core.helper.LocaleManager
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper
import com.belralor.lormetra.core.helper.utils.AppLogger
import com.belralor.lormetra.core.helper.utils.CommonActions
import com.belralor.lormetra.core.helper.utils.IntentUtils
import com.belralor.lormetra.core.helper.utils.ToastUtils
import com.belralor.lormetra.core.ion.Error
import com.belralor.lormetra.core.ion.ErrorType
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserContactsBean
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord
import com.belralor.lormetra.core.ion.responsebeans.members.Member
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.CustomMoreTabMenuItem
import com.belralor.lormetra.features.main.MainTabsViewPagerItem
import com.belralor.lormetra.features.main.MoreTabMenuItem
import com.belralor.lormetra.features.main.profile.contacts.ContactsActivity
import com.belralor.lormetra.features.main.profile.groups.languages.GroupLanguageDAO
import com.belralor.lormetra.features.others.busevents.MainTabsChangeEvent
import com.belralor.lormetra.features.others.busevents.MainTabsChangeEventSubGroup
import com.belralor.lormetra.features.viewholders.StemBaseViewHolder
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Collections
import java.util.Comparator

class BottomTabMenu : DialogFragment(), View.OnClickListener {

  /**
   * Created in initialize, so every `!!` use of it holds only after the view has been created.
   */
  private var commonActions: CommonActions? = null
  /**
   * Holds a CustomExpandableRecycler once initialize runs; the listeners cast it back to that
   * type.
   */
  var expandableListAdapter: ExpandableListAdapter? = null
  /**
   * Scratch bucket that setData fills for one group and then replaces with a fresh
   * CustomMoreTabMenuItem, so after setData it is always empty.
   */
  var expandableListItems = CustomMoreTabMenuItem()
  /**
   * Maps a tab key to its bucket; the adapter and the child-click listener look buckets up by the
   * key at a group position.
   */
  var expandableListHashMap = HashMap<String, CustomMoreTabMenuItem>()
  /**
   * Group position N corresponds to the Nth key here; filled from the map's keys in initialize.
   */
  private val expandableListKeys = ArrayList<String>()
  private var moreTabs = ArrayList<MoreTabMenuItem>()
  private var originalMoreTabs = ArrayList<MoreTabMenuItem>()
  /**
   * Current group from GroupsManager; its Idenedi is needed to fetch contact records.
   */
  var groupObject: Member? = null
  var isClickFromMore = false
  /**
   * Used only to show the error toast when fetching records fails; nothing in this class assigns
   * it, so that toast appears only if the caller sets it.
   */
  var baseActivity: BaseActivity? = null
  var parentMainTabMenu: MainTabsViewPagerItem.MainTabMenu? = null
  var preferencesHelper: AppPreferencesHelper? = null


  /**
   * Must be set before onCreateView: it decides which listeners are wired, whether language and
   * contact views appear, and whether records are fetched.
   */
  fun isClickFromMore(isClickFromMore: Boolean) {
    this.isClickFromMore = isClickFromMore
  }

  fun setData(moretabs: List<MoreTabMenuItem>) {
    // The assignment shares one list object, so originalMoreTabs also receives the added tabs and
    // loses any tab later removed from moreTabs. Each call appends to the existing list rather
    // than replacing it.
    originalMoreTabs = moreTabs
    moreTabs.addAll(moretabs)


    // filter returns a new list, so removing child tabs from moreTabs inside this loop does not
    // disturb the iteration. Example: A with subTabs [B, C] and order 1, plus B, C, and D with
    // order 4, gives map {A: [B, C]} here and leaves moreTabs as [A, D].
    moreTabs.filter { it.mainTabMenu.groupTabOrderMenuData.subTabs.size > 0 }.forEachIndexed { j, moreTabMenuItem ->
      val key = moreTabMenuItem.mainTabMenu.groupTabOrderMenuData.key
      // Each sub-tab key resolves to the first tab with that key; a key with no matching tab adds
      // nothing, so a group can hold fewer rows than it has keys.
      moreTabMenuItem.mainTabMenu.groupTabOrderMenuData.subTabs.forEachIndexed { i, it ->
        this@BottomTabMenu.moreTabs.firstOrNull { it ->
          it.mainTabMenu.groupTabOrderMenuData.key == moreTabMenuItem.mainTabMenu.groupTabOrderMenuData.subTabs[i]
        }?.apply {
          expandableListItems.moreTabMenuList.add(this)
        }
      }
      // The group takes the parent's order, while the parent tab itself is not added as a row of
      // its own bucket.
      expandableListItems.order = moreTabMenuItem.mainTabMenu.groupTabOrderMenuData.order
      // A later tab with the same key overwrites the earlier bucket.
      expandableListHashMap[key] = expandableListItems
      // Removing the children keeps them from also becoming standalone one-row groups in the next
      // loop.
      this.moreTabs.removeAll(expandableListItems.moreTabMenuList.toSet())
      expandableListItems = CustomMoreTabMenuItem()
    }


    (0 until this.moreTabs.size).forEach {
      // Parents are skipped because their bucket was stored above; continuing the example, only D
      // becomes {D: [D]} with order 4.
      if (this.moreTabs[it].mainTabMenu.groupTabOrderMenuData.subTabs.size == 0) {
        expandableListItems.moreTabMenuList.add(this.moreTabs[it])
        expandableListItems.order = this.moreTabs[it].mainTabMenu.groupTabOrderMenuData.order
        val key = this.moreTabs[it].mainTabMenu.groupTabOrderMenuData.key
        expandableListHashMap[key] = expandableListItems
        expandableListItems = CustomMoreTabMenuItem()

      }
    }
    expandableListHashMap = sortHashMap()
  }

  /**
   * Collects the buckets, sorts them by ascending order, then copies each into a new map under
   * every key whose value equals it.
   */
  private fun sortHashMap(): HashMap<String, CustomMoreTabMenuItem> {
    val list = ArrayList<CustomMoreTabMenuItem>()

    for ((_, value) in expandableListHashMap) {
      list.add(value)
    }
    Collections.sort(list, Comparator.comparingInt { v: CustomMoreTabMenuItem -> v.order })

    val aMap = HashMap<String, CustomMoreTabMenuItem>()
    for (a in list) {
      // Each sorted bucket is matched back to its key by equality, costing one full pass over the
      // map per bucket.
      for ((key, value) in expandableListHashMap) {
        if (value == a) {
          aMap[key] = a
        }
      }
    }
    return aMap
  }

  fun setMainMenuData(parentMainTabMenu: MainTabsViewPagerItem.MainTabMenu?) {
    this.parentMainTabMenu = parentMainTabMenu
  }

  companion object {
    fun newInstance() = BottomTabMenu()
    /**
     * Static, so both values survive dismissal and apply to the next sheet; -1 means nothing has
     * been picked yet.
     */
    private var selectedGroupPosition = -1
    private var selectedChildPosition = -1
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // A transparent window background lets the inflated layout's own shape show instead of the
    // default dialog background.
    dialog?.apply { window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
    val rootView = inflater.inflate(R.layout.activity_bottom_tab_sheet, container, false)
    // initialize must run before the branch below, which looks up views in the inflated layout.
    initialize(rootView)

    // From More, profile, contact, language and the outer layout get click handling through
    // onClick; otherwise only the header is filled with the parent menu name.
    if (isClickFromMore) {
      rootView.findViewById<AppCompatButton>(R.id.btprofileBottomMenu).setOnClickListener(this)
      rootView.findViewById<RelativeLayout>(R.id.rlcontactus).setOnClickListener(this)

      rootView.findViewById<AppCompatTextView>(R.id.txtlanguage).setOnClickListener(this)

      rootView.findViewById<RoundedImageView>(R.id.ivtopprofile).setOnClickListener(this)
      rootView.findViewById<RelativeLayout>(R.id.relativeLayout).setOnClickListener(this)

      rootView.findViewById<RoundedImageView>(R.id.rv_default_contact).setOnClickListener(this)
    } else {
      rootView.findViewById<AppCompatTextView>(R.id.txtmorebottommenu).text = parentMainTabMenu?.groupTabOrderMenuData?.name
    }

    return rootView
  }

  // initialize variables
  private fun initialize(view: View) {
    // requireContext throws when the fragment is not attached, so initialize must only run from
    // view creation.
    commonActions = CommonActions(requireContext())
    groupObject = GroupsManager.getInstance().lormetraGroupObject
    preferencesHelper = AppPreferencesHelper(requireContext(), AppPreferencesHelper.PREF_NAME, Gson())
    // null removes the default group indicator; group rows carry their own ivarrow image.
    view.findViewById<ExpandableListView>(R.id.expandableListView).setGroupIndicator(null)
    // The key list is filled from the map as it stands now, so setData must have run before the
    // view is created.
    expandableListKeys.addAll(expandableListHashMap.keys)


    expandableListAdapter = CustomExpandableRecycler(requireContext(), expandableListKeys, expandableListHashMap)
    (expandableListAdapter as CustomExpandableRecycler).setCommonActionObj(commonActions)
    (expandableListAdapter as CustomExpandableRecycler).setOriginalArrayList(originalMoreTabs)
    view.findViewById<ExpandableListView?>(R.id.expandableListView)?.setAdapter(expandableListAdapter)
    view.findViewById<ExpandableListView>(R.id.expandableListView).animate()

    // Positions stored by an earlier sheet are passed to the adapter only when one was recorded.
    if (selectedGroupPosition != -1) {
      (expandableListAdapter as CustomExpandableRecycler).setSelectedGroupPosition(selectedGroupPosition)
    }

    if (selectedChildPosition != -1) {
      (expandableListAdapter as CustomExpandableRecycler).setSelectedChildPosition(selectedChildPosition)
    }

    // Returning true marks the click handled, so ExpandableListView does not expand or collapse on
    // its own; the code toggles groups itself, only for tabs with sub-tabs.
    view.findViewById<ExpandableListView>(R.id.expandableListView).setOnGroupClickListener { _, _, groupPosition, _ ->
      // The pressed row is the tab the adapter shows there: its keys follow its rows, sorted by order.
      val shownTab = originalMoreTabs.first { it.mainTabMenu.groupTabOrderMenuData.key.equals(expandableListKeys[groupPosition], true) }
      val subTabs = shownTab.mainTabMenu?.groupTabOrderMenuData?.subTabs
      // subTabs is forced non-null; a tab with sub-tabs only toggles its group and never posts an
      // event.
      if (subTabs!!.size > 0) {
        if (view.findViewById<ExpandableListView>(R.id.expandableListView).isGroupExpanded(groupPosition))
          view.findViewById<ExpandableListView>(R.id.expandableListView).collapseGroup(groupPosition)
        else view.findViewById<ExpandableListView>(R.id.expandableListView).expandGroup(groupPosition)
      } else {
        shownTab.mainTabMenu?.let {
          val mainTabType = it.let { main -> commonActions!!.getCustomTabType(main) }
          // Tabs whose custom type is 6 do nothing on click: no event, no stored position, no
          // dismissal.
          if (mainTabType != 6) {
            try {
              // A group pick clears the child pick, so the next sheet receives only the group
              // position.
              selectedChildPosition = -1
              selectedGroupPosition = groupPosition
              // The event carries moreTabs, which by now holds only the standalone and parent tabs
              // left after setData; an exception here is swallowed and the sheet stays open.
              BusProvider.bus().post(MainTabsChangeEventSubGroup(it, it.mainTabType, selectedGroupPosition, moreTabs))
              dismiss()
            } catch (e: Exception) {
            }
          }
        }

      }
      true
    }

    // Finds the tapped tab through the key at the group position and the child index in that
    // bucket; get throws if the index is past the bucket's end.
    view.findViewById<ExpandableListView>(R.id.expandableListView).setOnChildClickListener(ExpandableListView.OnChildClickListener { parent, _, groupPosition, childPosition, _ ->
      expandableListHashMap[expandableListKeys[groupPosition]]?.moreTabMenuList?.get(childPosition)?.mainTabMenu?.let {
        val mainTabType = it.let { main -> commonActions!!.getCustomTabType(main) }
        if (mainTabType != 6) {
          // Both positions are stored so the next sheet can pass them to the adapter.
          selectedGroupPosition = groupPosition
          selectedChildPosition = childPosition
          val text2Color = commonActions?.getResourceColorByAttr(R.attr.colorPrimaryDark)
          BusProvider.bus().post(MainTabsChangeEvent(it, it.mainTabType, false, 0))
          val convertView = parent?.getChildAt(childPosition)
          val tvTitle = convertView?.findViewById<AppCompatTextView>(R.id.tvTitle)
          tvTitle?.setTextColor(text2Color!!)
          dismiss()
        }
      }
      true
    })
    // Both steps depend on isClickFromMore and on preferencesHelper, created earlier in this
    // method.
    setupLanguage(view)
    populateButtons(view)
  }


  /**
   * Restyles the group view returned by the adapter's getGroupView: expanded rows get a bold
   * title, the primary dark color and an up arrow; collapsed rows get normal weight, basicgray and
   * a down arrow. The same color tints the title, the menu icon and the arrow.
   */
  private fun setTintColor(expanded: Boolean, v: View, parent: ExpandableListView, groupPosition: Int, expandableListAdapter: CustomExpandableRecycler, commonActions: CommonActions?) {
    var text2Color = commonActions!!.getResourceColor(R.color.basicgray)

    val convertView: View = expandableListAdapter.getGroupView(groupPosition, expanded, v, parent)

    if (expanded) {
      convertView.findViewById<AppCompatTextView>(R.id.tvTitle).setTypeface(null, Typeface.BOLD)
      text2Color = commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark)
      convertView.findViewById<ImageView>(R.id.ivarrow).setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_arrow_up))
    } else {
      convertView.findViewById<AppCompatTextView>(R.id.tvTitle).setTypeface(null, Typeface.NORMAL)
      convertView.findViewById<ImageView>(R.id.ivarrow).setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_arrow_down))
    }
    convertView.findViewById<AppCompatTextView>(R.id.tvTitle).setTextColor(text2Color)

    ImageViewCompat.setImageTintList(convertView.findViewById<ImageView>(R.id.ivMenu), ColorStateList.valueOf(text2Color))

    ImageViewCompat.setImageTintList(convertView.findViewById<ImageView>(R.id.ivarrow), ColorStateList.valueOf(text2Color))

  }


  // fetching records of groups and set to recycler view
  private fun fetchGroupRecords(groups: Member?, view: View) {

    // Any exception, including a null group or Idenedi hitting `!!`, is swallowed and leaves the
    // loading animation as it was.
    try {
      val groupRecordsLiveData = MutableLiveData<UserContactsBean>()
      // The callback handles only failures, hiding the animation and reporting an error; results
      // arrive through groupRecordsLiveData observed below.
      GroupsManager.getInstance().getGroupRecords(groups?.Idenedi!!, groupRecordsLiveData) { _, error, _ ->
        error?.let {
          view.findViewById<LottieAnimationView>(R.id.animation_view).setVisible(false)
          baseActivity?.showError(Error(ErrorType.TOAST, commonActions!!.getResourceString(R.string.error_message_something_went_wrong)))
        }
      }

      // The observer is bound to the activity's lifecycle, not to the fragment's view.
      groupRecordsLiveData.observe(requireActivity()) {
        if (it.userContacts != null) {

          // Only records whose Type is exactly "Social" are shown.
          val socialRecords = it.userContacts.filter { userRecord ->
            userRecord.Type == "Social"
          }
          val userContacts = ArrayList<UserRecord>()
          // Top or bottom placement is read from the visibility populateButtons sets before
          // calling this method, so that order is required.
          val isTop = view.findViewById<RecyclerView>(R.id.rv_contactsTop).visibility == View.VISIBLE

          socialRecords?.let {
            // Top takes at most four records, indices 0 to 3, and flags each as a top record;
            // bottom takes at most three, indices 0 to 2. With six social records, top shows four
            // and bottom three.
            for ((index, value) in it.withIndex()) {
              if (isTop) {
                socialRecords[index].isTopRecords = true
              }
              userContacts.add(value)

              if (isTop) {
                if (index == 3)
                  break
              } else {
                if (index == 2)
                  break
              }
            }
          }

          if (isTop) {
            // An empty top list falls back to the single default contact image, whose click opens
            // the contacts screen.
            if (userContacts.size == 0) {
              view.findViewById<RoundedImageView>(R.id.rv_default_contact).setVisible(true)
              view.findViewById<RecyclerView>(R.id.rv_contactsTop).setVisible(false)
            } else {
              view.findViewById<RoundedImageView>(R.id.rv_default_contact).setVisible(false)
              view.findViewById<RecyclerView>(R.id.rv_contactsTop).setVisible(true)
              setRecordsTopData(userContacts, view)
            }
          } else setRecordsData(userContacts, view)
        }
        // The animation is hidden whether or not userContacts was null.
        view.findViewById<LottieAnimationView>(R.id.animation_view).setVisible(false)


      }

    } catch (e: Exception) {

    }

  }

  /**
   * Builds a horizontal list with nested scrolling off; tapping a record performs its action and
   * closes the sheet.
   */
  private fun setRecordsData(results: ArrayList<UserRecord>, view: View) {
    val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    view.findViewById<RecyclerView?>(R.id.rv_contacts)?.setLayoutManager(layoutManager)
    view.findViewById<RecyclerView>(R.id.rv_contacts)?.setNestedScrollingEnabled(false)

    val mAdapter = RecyclerAdapter(results, ContactUsViewHolderStem::class, object : StemBaseViewHolder.ItemListener {
      override fun onClick(itemView: View, position: Int) {
        callActionOnSelectedContacts(results[position])
        dismiss()
      }
    })
    view.findViewById<RecyclerView>(R.id.rv_contacts)?.setAdapter(mAdapter)
  }

  private fun setRecordsTopData(results: ArrayList<UserRecord>, view: View) {
    val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    view.findViewById<RecyclerView>(R.id.rv_contactsTop)?.setLayoutManager(layoutManager)
    view.findViewById<RecyclerView>(R.id.rv_contactsTop)?.setNestedScrollingEnabled(false)

    val mAdapter = RecyclerAdapter(results, ContactUsViewHolderStem::class, object : StemBaseViewHolder.ItemListener {
      override fun onClick(itemView: View, position: Int) {

        // The fourth top item opens the full contacts screen instead of acting on its record; the
        // first three act directly.
        if (position == 3) {
          startActivity(Intent(requireContext(), ContactsActivity::class.java))
        } else {
          callActionOnSelectedContacts(results[position])
        }
        dismiss()
      }
    })
    view.findViewById<RecyclerView>(R.id.rv_contactsTop)?.setAdapter(mAdapter)
  }

  /**
   * Turns a record into an intent through IntentUtils.getActionUri and returns silently when that
   * yields null.
   */
  private fun callActionOnSelectedContacts(viewModel: UserRecord) {
    val actionUri = IntentUtils.getActionUri(viewModel) ?: return
    AppLogger.d("ActionUri", actionUri.toString())
    val callIntent = Intent()
    // tel URIs become ACTION_CALL, which needs CALL_PHONE; every other scheme opens with
    // ACTION_VIEW.
    if (actionUri.scheme == "tel") {
      callIntent.action = Intent.ACTION_CALL
    } else {
      callIntent.action = Intent.ACTION_VIEW
    }
    callIntent.data = actionUri
    if (actionUri.scheme == "tel") {
      // Dexter requests CALL_PHONE and the call starts only once it is granted; a denial that can
      // still be asked again does nothing.
      Dexter.withContext(requireActivity())
          .withPermission(Manifest.permission.CALL_PHONE)
          .withListener(object : PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
              requireActivity().startActivity(callIntent)
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse) {
              // A permanent denial shows a dialog whose OK button opens this app's details page in
              // system settings.
              if (response.isPermanentlyDenied) {
                // User selected Never ask again, open settings dialog
                MaterialDialog.Builder(requireActivity())
                        .title(commonActions!!.getResourceString(R.string.permission_on_never_asked_checked_settings_dialog_title))
                        .content(commonActions!!.getResourceString(R.string.call_permission_denied_feedback))
                        .autoDismiss(true)
                        .positiveText(commonActions!!.getResourceString(R.string.dialog_btn_positive_ok))
                        .callback(object : MaterialDialog.ButtonCallback() {
                          override fun onPositive(dialog: MaterialDialog) {
                            super.onPositive(dialog)
                            // open the app's settings screen so the permission can be granted
                            val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            settingsIntent.data = Uri.fromParts("package", this@BottomTabMenu.requireActivity().packageName, null)
                            this@BottomTabMenu.startActivity(settingsIntent)
                          }
                        })
                        .show()
              }
            }

            override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
              // Continuing the request shows the system prompt again without a custom rationale.
              token.continuePermissionRequest()
            }
          }).check()
    } else {
      // When no app handles the view intent, the exception becomes a toast instead of a crash.
      try {
        requireActivity().startActivity(callIntent)
      } catch (e: Exception) {
        ToastUtils.showToast(requireActivity(), commonActions?.getResourceString(R.string.error_intent_not_available))
      }

    }

  }

  // setup language for more menu
  private fun setupLanguage(view: View) {

    // Hidden first, so it stays hidden outside More and whenever fewer than two languages are
    // enabled.
    view.findViewById<AppCompatTextView>(R.id.txtlanguage)?.setVisible(false)

    if (isClickFromMore) {
      val languages = GroupsManager.getInstance().groupLanguages
      // A quick check on the full list; the enabled count below decides visibility.
      if (languages.size > 1) {

        val enabledLanguage = ArrayList<GroupLanguageDAO>()
        for (i in 0 until languages.size) {
          if (languages[i].isEnable) {
            enabledLanguage.add(languages[i])
          }
        }

        if (enabledLanguage.size > 1) {
          view.findViewById<AppCompatTextView>(R.id.txtlanguage)?.setVisible(true)

          // Shows R.string.ar when the current locale is Arabic and R.string.en otherwise.
          if (LocaleManager.isArabic()) {
            view.findViewById<AppCompatTextView>(R.id.txtlanguage)?.text = commonActions?.getResourceString(R.string.ar)
          } else {
            view.findViewById<AppCompatTextView>(R.id.txtlanguage)?.text = commonActions?.getResourceString(R.string.en)
          }
        }
      }
    }
  }


  // populate all buttons
  private fun populateButtons(view: View) {
    // Everything starts hidden, so outside More none of these views appear.
    view.findViewById<RelativeLayout>(R.id.rlcontactus).setVisible(false)
    view.findViewById<RecyclerView>(R.id.rv_contacts).setVisible(false)
    view.findViewById<RecyclerView>(R.id.rv_contactsTop).setVisible(false)
    view.findViewById<RoundedImageView>(R.id.rv_default_contact).setVisible(false)
    view.findViewById<AppCompatButton>(R.id.btprofileBottomMenu).setVisible(false)
    view.findViewById<RoundedImageView>(R.id.ivtopprofile).setVisible(false)

    if (isClickFromMore) {
      // showContactOnTop wins over showContactOnBottom, and with neither no contact view shows.
      // The `!!` relies on initialize having created preferencesHelper. On top, the default image
      // shows first and fetchGroupRecords swaps it for the list when records exist.
      if (preferencesHelper?.showContactOnTop!!) {
        view.findViewById<RelativeLayout>(R.id.rlcontactus).setVisible(false)
        view.findViewById<RecyclerView>(R.id.rv_contacts).setVisible(false)
        view.findViewById<RecyclerView>(R.id.rv_contactsTop).setVisible(true)
        view.findViewById<RoundedImageView>(R.id.rv_default_contact).setVisible(true)
      } else if (preferencesHelper?.showContactOnBottom!!) {
        view.findViewById<RelativeLayout>(R.id.rlcontactus).setVisible(true)
        view.findViewById<RecyclerView>(R.id.rv_contacts).setVisible(true)
        view.findViewById<RecyclerView>(R.id.rv_contactsTop).setVisible(false)
        view.findViewById<RoundedImageView>(R.id.rv_default_contact).setVisible(false)
      } else {
        view.findViewById<RelativeLayout>(R.id.rlcontactus).setVisible(false)
        view.findViewById<RecyclerView>(R.id.rv_contacts).setVisible(false)
        view.findViewById<RecyclerView>(R.id.rv_contactsTop).setVisible(false)
        view.findViewById<RoundedImageView>(R.id.rv_default_contact).setVisible(false)
      }


      // Profile appears either as the top image or as the bottom button, never both.
      if (preferencesHelper?.showProfileOnTop!!) {
        view.findViewById<AppCompatButton>(R.id.btprofileBottomMenu).setVisible(false)
        view.findViewById<RoundedImageView>(R.id.ivtopprofile).setVisible(true)
      } else {
        view.findViewById<AppCompatButton>(R.id.btprofileBottomMenu).setVisible(true)
        view.findViewById<RoundedImageView>(R.id.ivtopprofile).setVisible(false)
      }

      // Records are fetched only when some contact area is visible.
      if (preferencesHelper?.showContactOnTop!! || preferencesHelper?.showContactOnBottom!!) {
        fetchGroupRecords(groupObject, view)
      }

    }
  }

  /**
   * Every handled view closes the sheet; profile and language post a tab change event for the host
   * to act on.
   */
  override fun onClick(view: View?) {

    when (view?.id) {
      R.id.ivtopprofile, R.id.btprofileBottomMenu -> {
        try {
          BusProvider.bus().post(MainTabsChangeEvent(null, MainTabsViewPagerItem.MainTabType.PROFILE, false, 0))
          dismiss()
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

      R.id.rlcontactus, R.id.rv_default_contact -> {
        startActivity(Intent(requireContext(), ContactsActivity::class.java))
        dismiss()
      }

      R.id.txtlanguage -> {
        try {
          BusProvider.bus().post(MainTabsChangeEvent(null, MainTabsViewPagerItem.MainTabType.LANGUAGE, false, 0))
          dismiss()
        } catch (e: Exception) {
          // The language entry dismisses even when posting fails, while a failed profile post
          // leaves the sheet open.
          dismiss()
          e.printStackTrace()
        }
      }
      R.id.relativeLayout -> dismiss()
    }
  }

  override fun onStart() {
    super.onStart()
    // onStart runs after the dialog exists, which the `!!` here relies on.
    val window = dialog!!.window
    // Pins the sheet to the bottom center of the screen.
    window!!.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
    // With bottom gravity, y is an offset in pixels up from the bottom edge.
    dialog?.window?.attributes?.y = 200
    // Reassigning the attributes makes the window apply the width and offset changes made to that
    // same object above.
    dialog?.window?.attributes = dialog?.window?.attributes
  }
}
