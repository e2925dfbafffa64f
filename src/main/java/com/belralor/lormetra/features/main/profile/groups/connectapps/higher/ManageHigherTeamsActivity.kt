/*
 * Shows the teams linked to one add-on and lets the user remove a team or open the add-on editor.
 * The add-on comes from the launching intent. Its home topic ids and team names, stored as
 * comma-joined strings, are paired by index into adapter rows. Removing a team rebuilds both
 * strings from the adapter's lists without that index and posts them. Both removing and returning
 * from the editor with RESULT_OK re-fetch the add-on by instanceId, rebuild the adapter and set
 * RESULT_OK for the caller.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps.higher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belralor.lormetra.R
import com.belralor.lormetra.core.extension.gone
import com.belralor.lormetra.core.extension.invisible
import com.belralor.lormetra.core.extension.visible
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel
import com.belralor.lormetra.core.managers.AddonsManager
import com.belralor.lormetra.core.managers.AppManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.profile.groups.connectapps.AddEditAddOnsActivity

class ManageHigherTeamsActivity : BaseActivity() {

    /**
     * Replaced on every setupAdapter call. callUpdateAddOnApi reads its teamsIdsList and
     * teamsNamesList and removes an entry from each.
     */
    private var adapter: ManageHigherTeamsRecyclerAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Set from the intent in onCreate and replaced by a lookup on its instanceId after each save.
     * setupAdapter and callUpdateAddOnApi dereference it with !!, so a launch without
     * KEY_ADDON_OBJECT fails in setupAdapter.
     */
    private var higherAddOnObject: AddonModel? = null
    /**
     * Starts empty and is sent to the editor, which may return a new value in its result extras.
     */
    private var currentSessionToken = ""
    private var linkedAccountEmail: String? = null

    override fun layoutId(): Int = R.layout.activity_manage_higher_teams

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        // Must run before initObjects, because setupEmail and setupAdapter both read this object.
        higherAddOnObject = intent.getParcelableExtra(IdenediEnums.KEY_ADDON_OBJECT)
        initViews()
        initObjects()
    }

    private fun initViews() {
        val ibToolbarRight = findViewById<ImageButton>(R.id.ibToolbarRight)
        ibToolbarRight.invisible()

        val title = ca.getResourceString(R.string.title_manage_teams)
        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = title

        val ibToolbarBack = findViewById<ImageButton>(R.id.ibToolbarBack)
        ibToolbarBack.visible()

        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener {
            onBackPressed()
        }

        // Pull-to-refresh is off; the list only reloads after a removal or an editor result.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshView).isEnabled = false
    }

    private fun initObjects() {
        setupEmail()
        setupAdapter()

        findViewById<AppCompatButton>(R.id.btnManage).setOnClickListener {
            val manageTeams = Intent(this, AddEditAddOnsActivity::class.java)
            manageTeams.putExtra(IdenediEnums.KEY_ADDON_OBJECT, higherAddOnObject)
            manageTeams.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_TO_MANAGE_HIGHER_TEAMS, true)
            manageTeams.putExtra(IdenediEnums.KEY_EXTRA_CURRENT_SESSION_TOKEN, currentSessionToken)
            // Request code ADD_EDIT_ADD_ONS_REQUEST_CODE is the one handled in onActivityResult.
            startActivityForResult(manageTeams, IdenediEnums.ADD_EDIT_ADD_ONS_REQUEST_CODE)
        }
    }

    private fun setupAdapter() {
        this.linearLayoutManager = LinearLayoutManager(this)
        this.findViewById<RecyclerView>(R.id.recyclerView)?.layoutManager = linearLayoutManager

        this@ManageHigherTeamsActivity.adapter = ManageHigherTeamsRecyclerAdapter()
        // On a full data change the empty view is hidden first, then rebuilt and shown only when
        // the adapter has no items.
        this@ManageHigherTeamsActivity.adapter!!.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                findViewById<LinearLayout>(R.id.llEmptyView).gone()
                if (this@ManageHigherTeamsActivity.adapter!!.itemCount == 0) {
                    findViewById<AppCompatImageView>(R.id.ivEmpty).visible()
                    findViewById<AppCompatTextView>(R.id.tvEmptyDesc).gone()
                    findViewById<AppCompatTextView>(R.id.tvEmptyMsg).visible()
                    findViewById<AppCompatImageView>(R.id.ivEmpty).setImageDrawable(
                        ca.getResourceDrawable(R.drawable.ic_empty_state)
                    )
                    findViewById<AppCompatTextView>(R.id.tvEmptyMsg).text = ca.getResourceString(
                        R.string.banner_msg_it_looks_empty_in_here
                    )
                    findViewById<LinearLayout>(R.id.llEmptyView).visible()
                }
            }
        })

        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = adapter
        // Ids and names are held as single strings; a row exists only if both are present and
        // split into the same number of parts.
        val homeTopicId =
            higherAddOnObject!!.publicProperties[IdenediEnums.KEY_HOME_TOPIC_ID] as String?
        val organizationName =
            higherAddOnObject!!.publicProperties[IdenediEnums.KEY_TEAM_NAMES] as String?
        if (CommonObjects.testEmpty(homeTopicId) || CommonObjects.testEmpty(organizationName)) {
            // A missing or empty value for either key gives the adapter an empty list.
            adapter!!.setRefreshList(ArrayList<HashMap<String, String>>())
        } else {
            val splitHomeTopicIds = homeTopicId?.split(",")?.map { it.trim() }
            // Ids split on "," and names on ", ", matching the separators callUpdateAddOnApi joins
            // with. For example, ids "t1,t2" and names "Alpha, Beta" give rows {t1=Alpha} and
            // {t2=Beta}.
            val splitOrganizationName = organizationName?.split(", ")?.map { it.trim() }
            // When the counts differ, setRefreshList is not called here.
            if (splitHomeTopicIds?.size == splitOrganizationName?.size) {
                val list = ArrayList<HashMap<String, String>>()
                for (i in 0 until splitHomeTopicIds!!.size) {
                    val map = HashMap<String, String>()
                    // Each row is a one-entry map from team id to team name.
                    splitOrganizationName?.get(i)?.let { map[splitHomeTopicIds[i]] = it }
                    list.add(map)
                }
                adapter!!.setRefreshList(list)
            }
        }
        adapter!!.setAdapterListener(object :
            ManageHigherTeamsRecyclerAdapter.AdapterListener {
            override fun onOptionsClicked(pos: Int) {
                showOptionsSheet(pos)
            }
        })
    }

    /**
     * The sheet has a single remove item, and its callback removes the row at removeObjectIndex
     * without checking which item was chosen.
     */
    private fun showOptionsSheet(removeObjectIndex: Int) {
        val menuList = ArrayList<AppManager.DynamicBottomSheetMenuItem?>()
        menuList.add(
            AppManager.DynamicBottomSheetMenuItem(
                ca.getResourceString(R.string.bottom_sheet_btn_remove),
                AppManager.DynamicBottomSheetMenuItem.BottomSheetButtonType.NEGATIVE,
                "remove"
            )
        )
        AppManager.getInstance()
            .showDynamicBottomSheetOptionMenu(this@ManageHigherTeamsActivity, menuList) {
                callUpdateAddOnApi(removeObjectIndex)
            }
    }

    private fun setupEmail() {
        findViewById<AppCompatTextView>(R.id.tvEmailUsed).gone()

        // The value under KEY_USER_ID in the configuration is shown as the linked email. It is
        // also sent back as the user id when teams are updated.
        linkedAccountEmail = higherAddOnObject?.configuration?.get(IdenediEnums.KEY_USER_ID)
        if (!CommonObjects.testEmpty(linkedAccountEmail)) {
            findViewById<AppCompatTextView>(R.id.tvEmailUsed).visible()
            findViewById<AppCompatTextView>(R.id.tvEmailUsed).text = String.format(
                ca.getResourceString(R.string.label_email_used),
                linkedAccountEmail
            )
        }
    }

    private fun callUpdateAddOnApi(deleteIndex: Int) {
        val listTeamIds = adapter?.teamsIdsList!!
        val listTeamNames = adapter?.teamsNamesList!!
        // The same index is removed from both lists so the ids and names stay paired by position.
        listTeamIds.removeAt(deleteIndex)
        listTeamNames.removeAt(deleteIndex)

        // The separators match the ones setupAdapter splits on. For example, ids [t1,t2,t3] with
        // index 1 removed become "t1,t3", and names become "Alpha, Gamma".
        val homeTopicIDs = TextUtils.join(",", listTeamIds)
        val organizationNames = TextUtils.join(", ", listTeamNames)

        // Only the base URL, domain and organization id are taken from the add-on; the other
        // constructor fields are empty strings.
        val config =
            PostAddOnData(
                higherAddOnObject?.baseUrl,
                "",
                "",
                higherAddOnObject!!.publicProperties[IdenediEnums.KEY_DOMAIN] as String?,
                "",
                higherAddOnObject!!.publicProperties[IdenediEnums.KEY_ORGANIZATION_ID] as String?
            )
        config.setUserId(higherAddOnObject!!.configuration[IdenediEnums.KEY_USER_ID])
        config.teamNames = organizationNames
        config.homeTopicId = homeTopicIDs

        showProgress()
        // Updates the add-on under the current group's Idenedi. On error the error is shown and no
        // further refresh runs.
        AddonsManager.getInstance().postPutAddOns(
            GroupsManager.getInstance().lormetraGroupObject.Idenedi,
            higherAddOnObject!!,
            config
        ) { _, error, _ ->
            hideProgress()
            if (error != null) {
                showError(error)
            } else {
                // On success the row is removed from the adapter. appConfigHasChanged then runs,
                // and if it succeeds the add-on is re-read by instanceId and the whole list is
                // rebuilt from its updated properties.
                adapter?.onRemoveObjectByPosition(deleteIndex)
                showProgress()
                AddonsManager.getInstance().appConfigHasChanged { _, error, _ ->
                    hideProgress()
                    if (error == null) {
                        higherAddOnObject =
                            AddonsManager.getInstance().getHigherAddOnByInstanceId(higherAddOnObject?.instanceId)
                        setupAdapter()
                        // Tells the launching screen that the add-on's teams changed.
                        setResult(Activity.RESULT_OK)
                    }
                }
            }
        }
    }

    /**
     * Only RESULT_OK for ADD_EDIT_ADD_ONS_REQUEST_CODE is handled. The session token is kept if
     * the editor returned one, then the add-on is re-read and the list is rebuilt, as after a
     * removal.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                IdenediEnums.ADD_EDIT_ADD_ONS_REQUEST_CODE -> {
                    if (data != null && data.hasExtra(IdenediEnums.KEY_EXTRA_CURRENT_SESSION_TOKEN)) {
                        currentSessionToken =
                            data.getStringExtra(IdenediEnums.KEY_EXTRA_CURRENT_SESSION_TOKEN)!!
                    }
                    higherAddOnObject =
                        AddonsManager.getInstance().getHigherAddOnByInstanceId(higherAddOnObject?.instanceId)
                    setupAdapter()
                    setResult(Activity.RESULT_OK)
                }
            }
        }
    }
}
