/*
 * A selection screen for the applicants and sub-groups held in a form field's child data, which
 * writes the user's choice back onto that field object and posts it on EventBus under
 * "lookupchild" before closing. onCreate wires the views and, after a one-second delay, reads the
 * field from the "childdata" intent extra. populateData then fills userList and groupList through
 * setDefault, restores checked state from the comma-separated selectedChildIds, and builds one
 * adapter per list. Row taps arrive as SelectedUserEvent while the activity is started, and
 * sendSelectedData turns the checked flags back into ids and lists. When childdata.isAssign is
 * true, groups, the tab switch and the action buttons are hidden, and a tap commits at once as a
 * single choice.
 */
package com.valrelia.chat

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dpizarro.autolabel.library.AutoLabelUI
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.activities.ui.settings.signature.ESP_LIB_SwitchMultiButton
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.chat.adapter.ESP_LIB_ListChildUsersAdapter
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.ESP_LIB_UsersListDAO
import com.valrelia.models.childapplicants.ESP_LIB_Applicants
import com.valrelia.models.childapplicants.ESP_LIB_SubGroupUser
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ESP_LIB_Child_Applicant_Users_List : ESP_LIB_BaseActivity() {

    /**
     * Assigned in initailize from compRoot for this activity's context.
     */
    var apiService: ESP_LIB_APIs? = null
    var pref: ESP_LIB_SharedPreference? = null

    /**
     * The form field being edited. It stays null until the delayed task in onCreate reads the
     * intent extra, so handlers guard on it or use safe calls. Its childdata supplies the entries
     * and the isAssign mode, and selectedChildIds carries the selection both in and out.
     */
    var childApplicantsDAO: ESP_LIB_DynamicFormSectionFieldDAO? = null

    /**
     * Both adapters are rebuilt in populateData and whenever the search text becomes empty. Typed
     * search text reaches them through their filter.
     */
    var userAdapterESPLIB: ESP_LIB_ListChildUsersAdapter? = null
    var groupAdapterESPLIB: ESP_LIB_ListChildUsersAdapter? = null


    /**
     * Backing lists handed to the adapters. The isChecked flag on each entry is the selection
     * state read by sendSelectedData, setSubHeading and the select-all icon logic.
     */
    val userList: ArrayList<ESP_LIB_UsersListDAO> = ArrayList()
    val groupList: ArrayList<ESP_LIB_UsersListDAO> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        setContentView(R.layout.esp_lib_activity_child_applicant_users)

        initailize()
        // The loading view covers the screen for the one-second delay below.
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        // Until this runs, childApplicantsDAO is null and the search watcher returns early, so
        // typing during the delay does nothing.
        Handler().postDelayed({
            findViewById<View>(R.id.loadingView).visibility = View.GONE
            childApplicantsDAO = intent.getSerializableExtra("childdata") as ESP_LIB_DynamicFormSectionFieldDAO
            if (childApplicantsDAO != null) {
                populateData()
            }
        }, 1000)
        // Cancel empties applicants and subUserGroupLists and clears selectedChildIds, then posts
        // the same "lookupchild" event that Done uses. The receiver therefore gets the field with
        // no entries and no stored ids.
        findViewById<AppCompatButton>(R.id.btcancel).setOnClickListener {
            childApplicantsDAO?.childdata?.applicants = ArrayList()
            childApplicantsDAO?.childdata?.subUserGroupLists = ArrayList()
            childApplicantsDAO?.selectedChildIds = null
            EventBus.getDefault()
                .post(EventTriggers.CustomEvent(childApplicantsDAO, -1, "lookupchild"))
            onBackPressed()
        }
        findViewById<AppCompatButton>(R.id.btdone).setOnClickListener {
            sendSelectedData()
        }

        // Empty text rebuilds both adapters over the full lists, which restores the unfiltered
        // view. Any other text is passed to each adapter's filter. isAssign!! throws if childdata
        // or isAssign is null.
        findViewById<AppCompatEditText>(R.id.etxtsearch).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {
                if (childApplicantsDAO == null) return
                if (s.isEmpty()) {
                    userAdapterESPLIB = ESP_LIB_ListChildUsersAdapter(
                        userList,
                        bContext as ESP_LIB_BaseActivity,
                        "",
                        findViewById<RecyclerView>(R.id.rvUsersList),
                        childApplicantsDAO?.childdata?.isAssign!!
                    )
                    findViewById<RecyclerView>(R.id.rvUsersList).adapter = userAdapterESPLIB

                    groupAdapterESPLIB = ESP_LIB_ListChildUsersAdapter(
                        groupList,
                        bContext as ESP_LIB_BaseActivity,
                        "",
                        findViewById<RecyclerView>(R.id.rvgroupList),
                        childApplicantsDAO?.childdata?.isAssign!!
                    )
                    findViewById<RecyclerView>(R.id.rvgroupList).adapter = groupAdapterESPLIB
                } else {
                    userAdapterESPLIB?.filter?.filter(s)
                    groupAdapterESPLIB?.filter?.filter(s)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        // A second watcher on the same field only shows the clear button while there is text.
        findViewById<AppCompatEditText>(R.id.etxtsearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                search_text: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (search_text.isEmpty()) {
                    findViewById<ImageButton>(R.id.ibClear).visibility =
                        View.GONE
                } else {
                    findViewById<ImageButton>(R.id.ibClear).visibility =
                        View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })


        // Only the search key hides the keyboard and consumes the action; every other action
        // returns false so default handling still runs.
        findViewById<AppCompatEditText>(R.id.etxtsearch).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ESP_LIB_CommonMethods().hideKeyboard(bContext as Activity)
                true
            } else false
        }

        // Setting empty text fires the first watcher's empty branch, which rebuilds both adapters
        // unfiltered.
        findViewById<ImageButton>(R.id.ibClear).setOnClickListener {

            findViewById<AppCompatEditText>(R.id.etxtsearch).setText("")
        }


        // The removed label's tag text is compared case-insensitively with each user's fullName,
        // so a tag of "Ann" unchecks the user named "ann". The "all" label instead unchecks every
        // user. Only userList is touched, so group flags are unchanged.
        findViewById<AutoLabelUI>(R.id.label_view)
            .setOnRemoveLabelListener(object : AutoLabelUI.OnRemoveLabelListener {
                override fun onRemoveLabel(view: View, position: Int) {
                    for ((i, dao) in userList.withIndex()) {
                        if (dao.fullName.equals(view.tag.toString(), ignoreCase = true)
                            && !getString(R.string.esp_lib_text_all).equals(
                                view.tag.toString(),
                                ignoreCase = true
                            )
                        ) {
                            userList[i].isChecked = false
                            userAdapterESPLIB?.notifyItemChanged(i)

                        } else if (getString(R.string.esp_lib_text_all).equals(
                                view.tag.toString(),
                                ignoreCase = true
                            )
                        ) {
                            for (user in userList) {
                                user.isChecked = false
                                userAdapterESPLIB?.notifyItemChanged(i)
                            }
                        }
                    }

                }
            })

        // The icon's tag is the toggle state: null means "not all selected". A tap with a null tag
        // adds the All label and checks every entry. Otherwise the tap clears all labels, resets
        // the icon and heading to "none", and unchecks everything.
        findViewById<ImageView>(R.id.ivrighticon).setOnClickListener {
            if (findViewById<ImageView>(R.id.ivrighticon).tag == null) {
                allSelectedText()
                setAll(true)
            } else {
                findViewById<AutoLabelUI>(R.id.label_view).clear()
                findViewById<ImageView>(R.id.ivrighticon).tag = null
                findViewById<ImageView>(R.id.ivrighticon).setImageResource(R.drawable.ic_esp_lib_drawable_unchecked_all)
                findViewById<AppCompatTextView>(R.id.subheadingtext).text =
                    getString(R.string.esp_lib_text_none)
                setAll(false)
            }
        }

        // Tab 0 shows users. Tab 1 shows groups only outside assign mode. On each switch the
        // no-records text appears if the target list is empty, and any search text is cleared
        // through ibClear so the newly shown list is unfiltered.
        findViewById<ESP_LIB_SwitchMultiButton>(R.id.switchmulti)
            .setOnSwitchListener(object : ESP_LIB_SwitchMultiButton.OnSwitchListener {
                override fun onSwitch(position: Int, tabText: String) {
                    if (position == 0) {
                        if (userList.size == 0) {
                            findViewById<AppCompatTextView>(R.id.txtnorecords).visibility =
                                View.VISIBLE
                        } else {
                            findViewById<AppCompatTextView>(R.id.txtnorecords).visibility =
                                View.GONE
                        }
                        if (findViewById<ImageButton>(R.id.ibClear).visibility == View.VISIBLE) {
                            findViewById<ImageButton>(R.id.ibClear).performClick()
                        }
                        findViewById<LinearLayoutCompat>(R.id.llgroup).visibility =
                            View.GONE
                        findViewById<LinearLayoutCompat>(R.id.llusers).visibility =
                            View.VISIBLE
                    } else {
                        if (childApplicantsDAO?.childdata?.isAssign != true && position == 1) {
                            if (groupList.size == 0) {
                                findViewById<AppCompatTextView>(R.id.txtnorecords).visibility =
                                    View.VISIBLE
                            } else {
                                findViewById<AppCompatTextView>(R.id.txtnorecords).visibility =
                                    View.GONE
                            }
                            if (findViewById<ImageButton>(R.id.ibClear).visibility == View.VISIBLE) {
                                findViewById<ImageButton>(R.id.ibClear).performClick()
                            }
                            findViewById<LinearLayoutCompat>(R.id.llgroup).visibility =
                                View.VISIBLE
                            findViewById<LinearLayoutCompat>(R.id.llusers).visibility =
                                View.GONE
                        }
                    }
                }
            })
        // This runs before the delayed populateData sets the switch's visibility, so it acts on
        // the visibility from the layout.
        if (findViewById<ESP_LIB_SwitchMultiButton>(R.id.switchmulti).visibility == View.VISIBLE) {
            findViewById<ESP_LIB_SwitchMultiButton>(R.id.switchmulti).setSelectedTab(0)
        }
    }

    /**************************** Initailize******************************************/
    private fun initailize() {
        // bContext!! throws if the base activity has not set a context.
        pref = ESP_LIB_SharedPreference(bContext!!)
        setSupportActionBar(findViewById(R.id.gradientcurvetoolbar))
        if (supportActionBar != null) supportActionBar!!.title = ""
        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener { onBackPressed() }
        findViewById<AppCompatTextView>(R.id.headingtext).text = getString(R.string.esp_lib_text_users)
        findViewById<AppCompatEditText>(R.id.etxtsearch).setHint(R.string.esp_lib_text_search_)

        apiService = compRoot?.getService(this as Context)

        // Each list keeps a fixed size and scrolls only with its parent, since nested scrolling is
        // off.
        findViewById<RecyclerView>(R.id.rvUsersList).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvUsersList).isNestedScrollingEnabled = false
        var mLayoutManager = LinearLayoutManager(bContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvUsersList).layoutManager = mLayoutManager

        findViewById<RecyclerView>(R.id.rvgroupList).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rvgroupList).isNestedScrollingEnabled = false
        // A new LinearLayoutManager is needed here because RecyclerView refuses a layout manager
        // that is already attached to another RecyclerView.
        mLayoutManager = LinearLayoutManager(bContext, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvgroupList).layoutManager = mLayoutManager


        findViewById<ImageView>(R.id.ivrighticon).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.subheadingtext).visibility = View.VISIBLE
    }

    /**
     * Builds the result from the checked entries and posts it. selectedChildIds ends as one of
     * three things: the checked entries' ids, comma-separated, when some entries are checked and some are not;
     * "-2" when none are checked; "1122" when every entry is checked or both lists are empty. In
     * the last two cases applicants and subUserGroupLists are replaced with empty lists, so only
     * selectedChildIds carries the choice.
     */
    private fun sendSelectedData() {
        // Both lists stay empty in the "-2" and "1122" branches, and are then written onto
        // childdata as they are.
        var subusersLists: MutableList<ESP_LIB_Applicants> = ArrayList()
        var subgroups: MutableList<ESP_LIB_SubGroupUser> = ArrayList()
        // The outer test asks whether at least one entry in either list is unchecked.
        if (userList.firstOrNull { !it.isChecked } != null || groupList.firstOrNull { !it.isChecked } != null) {
            // The inner test asks whether at least one entry is checked. Together with the outer
            // test, this branch runs only for a partial selection.
            if (userList.firstOrNull { it.isChecked } != null || groupList.firstOrNull { it.isChecked } != null) {

                userList.forEach {
                    if (it.isChecked) {
                        ESP_LIB_Applicants().also { applicants ->
                            applicants.id = it.id
                            applicants.name = it.fullName
                            subusersLists.add(applicants)
                        }
                        // This value is recomputed for each checked user and is the same each
                        // time. The group pass below overwrites it whenever any group is checked.
                        childApplicantsDAO?.selectedChildIds = userList.filter { u -> u.isChecked }.joinToString(",") { u -> u.id.toString() }
                    }
                }
                groupList.forEach {
                    if (it.isChecked) {
                        ESP_LIB_SubGroupUser().also { subgroupuser ->
                            subgroupuser.id = it.id
                            subgroupuser.name = it.fullName
                            subgroups.add(subgroupuser)
                        }
                        // Ids come from both lists, users first. For example, user 5 checked, user
                        // 7 unchecked and group 9 checked give "5,9".
                        childApplicantsDAO?.selectedChildIds = (userList + groupList).filter { e -> e.isChecked }.joinToString(",") { e -> e.id.toString() }
                    }
                }
            } else {
                childApplicantsDAO?.selectedChildIds = "-2"
            }
        } else {
            childApplicantsDAO?.selectedChildIds = "1122"
        }
        childApplicantsDAO?.childdata?.applicants = subusersLists
        childApplicantsDAO?.childdata?.subUserGroupLists = subgroups
        EventBus.getDefault()
            .post(EventTriggers.CustomEvent(childApplicantsDAO, -1, "lookupchild"))
        // Posting happens before the screen closes, so the subscriber sees the updated field
        // object.
        onBackPressed()
    }

    /**
     * populateData can be called on a field that already has entries, so both lists and the labels
     * are cleared before being rebuilt.
     */
    private fun populateData() {
        // Assign mode drops groups and hides the tab switch, leaving only the user list.
        if (childApplicantsDAO?.childdata?.isAssign!!) {
            groupList.clear()
            findViewById<LinearLayoutCompat>(R.id.llgroup).visibility =
                View.GONE
            findViewById<ESP_LIB_SwitchMultiButton>(R.id.switchmulti).visibility = View.GONE
        } else {
            findViewById<ESP_LIB_SwitchMultiButton>(R.id.switchmulti).visibility = View.VISIBLE

        }
        // Clearing first stops a repeated call from duplicating entries when setDefault appends.
        userList.clear()
        findViewById<AutoLabelUI>(R.id.label_view).clear()

        // Setting empty text fires the first watcher, which builds adapters over the lists as they
        // stand now. Those adapters are replaced at the end of this method.
        findViewById<AppCompatEditText>(R.id.etxtsearch).setText("")
        setDefault()

        // Outside assign mode, each user whose id appears in selectedChildIds is checked and
        // labelled. For example, "5,9" checks user 5 and, in the group loop, group 9. Every piece
        // must parse as an Int, or toInt throws NumberFormatException.
        userList.forEach {
            if (!childApplicantsDAO?.selectedChildIds.isNullOrEmpty() && !childApplicantsDAO?.childdata?.isAssign!!) {
                childApplicantsDAO?.selectedChildIds?.split(",")!!.forEach { id ->
                    if (id.toInt() == it.id) {
                        it.isChecked = true
                        findViewById<AutoLabelUI>(R.id.label_view).addLabel(it.fullName)
                    }
                }
            }
        }

        // This loop has no isAssign test, but in assign mode setDefault adds no groups, so it has
        // nothing to visit.
        groupList.forEach { usergroup ->
            if (!childApplicantsDAO?.selectedChildIds.isNullOrEmpty()) {
                childApplicantsDAO?.selectedChildIds?.split(",")!!.forEach { id ->
                    if (id.toInt() == usergroup.id) {
                        usergroup.isChecked = true
                        findViewById<AutoLabelUI>(R.id.label_view).addLabel(usergroup.fullName)
                    }
                }
            }
        }


        // Everything counts as selected when no ids are stored or every entry is listed
        if (childApplicantsDAO?.selectedChildIds.isNullOrEmpty() || (childApplicantsDAO?.selectedChildIds?.split(",")?.toList()?.size
                ?: 0) == userList.size + groupList.size
        ) {
            // Only the number of stored ids is compared with the number of entries, not the ids
            // themselves. For example, "5,7,9" with two users and one group counts 3 = 3, so
            // everything is marked selected outside assign mode.
            if (!childApplicantsDAO?.childdata?.isAssign!!) {
                allSelectedText()
                setAll(true)
            } else {
                findViewById<ImageView>(R.id.ivrighticon).tag = null
                findViewById<ImageView>(R.id.ivrighticon).setImageResource(R.drawable.ic_esp_lib_drawable_unchecked_all)
                setSubHeading()
            }
        } else {
            findViewById<ImageView>(R.id.ivrighticon).tag = null
            findViewById<ImageView>(R.id.ivrighticon).setImageResource(R.drawable.ic_esp_lib_drawable_unchecked_all)
            setSubHeading()
        }

        // In assign mode the earlier user loop was skipped, so users are checked from the ids
        // here. The select-all icon, heading and action buttons are hidden because a tap commits
        // directly.
        if (childApplicantsDAO?.childdata?.isAssign!!) {
            if (!(childApplicantsDAO?.selectedChildIds.isNullOrEmpty())) {
                userList.forEach {
                    childApplicantsDAO?.selectedChildIds?.split(",")!!.forEach { id ->
                        if (id.toInt() == it.id) {
                            it.isChecked = true
                        }
                    }
                }
            }

            userAdapterESPLIB = ESP_LIB_ListChildUsersAdapter(
                userList,
                bContext as ESP_LIB_BaseActivity,
                "",
                findViewById<RecyclerView>(R.id.rvUsersList),
                childApplicantsDAO?.childdata?.isAssign!!
            )
            findViewById<RecyclerView>(R.id.rvUsersList).adapter = userAdapterESPLIB
            findViewById<ImageView>(R.id.ivrighticon).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.subheadingtext).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llactionbuttons).visibility = View.GONE
        } else {
            userAdapterESPLIB = ESP_LIB_ListChildUsersAdapter(
                userList,
                bContext as ESP_LIB_BaseActivity,
                "",
                findViewById<RecyclerView>(R.id.rvUsersList),
                childApplicantsDAO?.childdata?.isAssign!!
            )
            findViewById<RecyclerView>(R.id.rvUsersList).adapter = userAdapterESPLIB
        }


        groupAdapterESPLIB = ESP_LIB_ListChildUsersAdapter(
            groupList,
            bContext as ESP_LIB_BaseActivity,
            "",
            findViewById<RecyclerView>(R.id.rvgroupList),
            childApplicantsDAO?.childdata?.isAssign!!
        )
        findViewById<RecyclerView>(R.id.rvgroupList).adapter = groupAdapterESPLIB
    }



    /**
     * Sums the checked entries of both lists, or counts users only in assign mode. A total of 0
     * shows the "none" text. A total of 3 shows "3 " followed by the "selected" string.
     */
    private fun setSubHeading() {
        var size = userList.count { it.isChecked } + groupList.count { it.isChecked }
        if (childApplicantsDAO?.childdata?.isAssign!!) {
            size = userList.count { it.isChecked }
        }
        if (size == 0) {
            findViewById<AppCompatTextView>(R.id.subheadingtext).text = getString(R.string.esp_lib_text_none)
        } else {
            findViewById<AppCompatTextView>(R.id.subheadingtext).text =
                size.toString() + " " + getString(R.string.esp_lib_text_selected)
        }
    }

    /**
     * Turns childdata's applicants and sub-groups into list entries. A new entry starts checked
     * only when no ids are stored, and for users also only outside assign mode. An empty selection
     * therefore means "everything".
     */
    private fun setDefault() {
        childApplicantsDAO?.childdata?.applicants?.forEach {

            ESP_LIB_UsersListDAO().also { user ->
                user.fullName = it.name ?: ""
                user.id = it.id
                // Kotlin's toString on a null secondaryName gives the text "null" rather than
                // throwing.
                user.email = it.secondaryName.toString()

                // isAssign!! throws if isAssign is null, even though the group check below uses a
                // null-tolerant comparison.
                if (childApplicantsDAO?.selectedChildIds.isNullOrEmpty() && !childApplicantsDAO?.childdata?.isAssign!!) {
                    user.isChecked = true

                }
                userList.add(user)
            }
        }

        if (childApplicantsDAO?.childdata?.isAssign != true) childApplicantsDAO?.childdata?.subUserGroupLists?.forEach {
            ESP_LIB_UsersListDAO().also { group ->
                group.fullName = it.name ?: ""
                group.id = it.id
                if (childApplicantsDAO?.selectedChildIds.isNullOrEmpty()) {
                    group.isChecked = true

                }
                groupList.add(group)
            }
        }

        // The count labels reflect the lists just built, before any filtering.
        findViewById<AppCompatTextView>(R.id.txtusers).text =
            userList.size.toString() + " " + getString(R.string.esp_lib_text_users)

        findViewById<AppCompatTextView>(R.id.txtgroups).text =
            groupList.size.toString() + " " + getString(R.string.esp_lib_text_subgroups)


        // When one list is empty, that list's section is hidden, and the All label appears if
        // every entry in the other list is checked. With both lists empty, the first branch runs
        // and 0 checked equals size 0, so All is shown.
        if (groupList.size == 0) {
            if (userList.count { it.isChecked } == userList.size) {
                allSelectedText()
            }
            findViewById<LinearLayoutCompat>(R.id.llgroup).visibility = View.GONE
        } else if (userList.size == 0) {
            if (groupList.count { it.isChecked } == groupList.size) {
                allSelectedText()
            }
            findViewById<AppCompatTextView>(R.id.txtusers).visibility = View.GONE
        }
    }

    /*********************************** Get All tag ********************************************/
    private fun getAllTag(): ESP_LIB_UsersListDAO {
        // Builds a pseudo-entry with id 1122 and the "all" text. It is checked only when no ids
        // are stored.
        return ESP_LIB_UsersListDAO().apply {
            id = 1122
            fullName = getString(R.string.esp_lib_text_all)
            if (childApplicantsDAO?.selectedChildIds.isNullOrEmpty()) {
                isChecked = true
            }
        }
    }

    /*********************************** SELECTED DATA ********************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectedUserEvent(eventclick: EventTriggers.SelectedUserEvent) {
        // The event's dao is cast without a check, so a payload of another type throws
        // ClassCastException.
        val dao = (eventclick.dao) as ESP_LIB_UsersListDAO
        val position = eventclick.position


        // Assign mode is single-select: every other user is unchecked before the tapped state is
        // copied.
        if (childApplicantsDAO?.childdata?.isAssign!!) {
            userList.forEach {
                if (dao.id != it.id) {
                    it.isChecked = false
                }
            }
        }


        // The tapped entry's isChecked is copied onto every entry with the same id in both lists,
        // so a user and a group that share an id change together.
        userList.forEachIndexed { index, it ->
            if (dao.id == it.id) {
                it.isChecked = dao.isChecked
                userAdapterESPLIB?.notifyItemChanged(index)
            }
        }

        groupList.forEachIndexed { index, it ->
            if (dao.id == it.id) {
                it.isChecked = dao.isChecked
                groupAdapterESPLIB?.notifyItemChanged(index)
            }
        }

        // The heading is refreshed before the all-selected check below, which may replace its
        // text.
        setSubHeading()

        // The icon tag becomes null as soon as any entry is unchecked. It takes the "all" text
        // only when every entry in both lists is checked, which also holds when both lists are
        // empty.
        if (userList.firstOrNull { !it.isChecked } != null || groupList.firstOrNull { !it.isChecked } != null) {
            findViewById<ImageView>(R.id.ivrighticon).tag = null
            findViewById<ImageView>(R.id.ivrighticon).setImageResource(R.drawable.ic_esp_lib_drawable_unchecked_all)

        } else {
            findViewById<ImageView>(R.id.ivrighticon).tag = getString( R.string.esp_lib_text_all)
            findViewById<ImageView>(R.id.ivrighticon).setImageResource(R.drawable.ic_esp_lib_drawable_checked_all)
            findViewById<AppCompatTextView>(R.id.subheadingtext).text =
                getString(R.string.esp_lib_text_all_selected)
        }
        // In assign mode each tap commits the choice and closes the screen immediately.
        if (childApplicantsDAO?.childdata?.isAssign!!) {
            sendSelectedData()
        }

    }


    /**
     * Adds the All label and gives the icon a non-null tag, so the next tap on the icon takes the
     * clearing branch.
     */
    private fun allSelectedText() {
        findViewById<AutoLabelUI>(R.id.label_view).addLabel(getString( R.string.esp_lib_text_all))
        findViewById<ImageView>(R.id.ivrighticon).tag = getString(R.string.esp_lib_text_all)
        findViewById<ImageView>(R.id.ivrighticon).setImageResource(R.drawable.ic_esp_lib_drawable_checked_all)
        findViewById<AppCompatTextView>(R.id.subheadingtext).text =
            getString(R.string.esp_lib_text_all_selected)
    }

    /*********************************** SELECT ALL ********************************************/

    private fun setAll(isChecked: Boolean) {
        // Sets every entry in both lists, then refreshes both adapters completely, because every
        // row may have changed.
        userList.forEach {
            it.isChecked = isChecked
        }
        groupList.forEach {
            it.isChecked = isChecked
        }

        userAdapterESPLIB?.notifyDataSetChanged()
        groupAdapterESPLIB?.notifyDataSetChanged()
    }


    /*********************************** Validate Button ********************************************/
    private fun validateButton() {
        // Done is enabled only while at least one entry is checked. Otherwise it is disabled,
        // greyed and drawn at half opacity.
        if (userList.firstOrNull { it.isChecked } != null || groupList.firstOrNull { it.isChecked } != null) {
            findViewById<AppCompatButton>(R.id.btdone).isEnabled = true
            findViewById<AppCompatButton>(R.id.btdone).alpha = 1F
            findViewById<AppCompatButton>(R.id.btdone).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_green)
        } else {
            findViewById<AppCompatButton>(R.id.btdone).isEnabled = false
            findViewById<AppCompatButton>(R.id.btdone).alpha = 0.5F
            findViewById<AppCompatButton>(R.id.btdone).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_grey_disable_button)

        }
    }

    /*********************************** Label Texts ********************************************/

    private fun setLabels(userList: ArrayList<ESP_LIB_UsersListDAO>) {
        // Rebuilds labels from the given list. If its first entry has id 1122 and is checked, each
        // pass leaves only the All label. For an empty list the loop body never runs, so index 0
        // is never read.
        findViewById<AutoLabelUI>(R.id.label_view).clear()
        userList.forEachIndexed { i, dao ->
            if (userList[0].id == 1122 && userList[0].isChecked) {
                findViewById<AutoLabelUI>(R.id.label_view).clear()
                findViewById<AutoLabelUI>(R.id.label_view).addLabel(getString( R.string.esp_lib_text_all))
            } else if (dao.isChecked) {
                findViewById<AutoLabelUI>(R.id.label_view).addLabel(dao.fullName)
            } else {
                findViewById<AutoLabelUI>(R.id.label_view).removeLabel(dao.fullName)
            }
        }
    }
    /********************************** Hide Keyboard ***************************************/

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // A touch-down outside the focused EditText's visible bounds clears its focus and hides
        // the keyboard. The event is still passed on below, so the tap is handled normally.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The registration check avoids the exception EventBus throws on a second register. Events are
     * received only between onStart and onStop, on the main thread.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * Unregistering here means row taps are not delivered while the screen is stopped.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
