/*
 * Screen for sharing one application with other users: it shows a copyable anonymous link, lists
 * the group members who already have access, and lets the user pick more members and grant them a
 * permission. Setup checks Wi-Fi, then loads the link and the group members. The member load
 * rebuilds `users` and then calls fetchUsers, which marks the members found in the server's share
 * list as checked, and setData shows only those. The picker's choice comes back as an EventBus
 * SelectedUsersEvent, which opens a permission dialog whose confirm posts the share and reloads
 * through fetchUsers.
 */
package com.valrelia.activities

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.ESP_LIB_ApplicationModule
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.ESP_LIB_IdendiUserDAO
import com.valrelia.models.ESP_LIB_SharePost
import com.valrelia.models.ESP_LIB_ShareUserDAO
import com.valrelia.models.ESP_LIB_UsersListDAO
import com.valrelia.singlecontroller.CompRoot
import com.valrelia.viewholders.ESP_LIB_ShareUserViewModel
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every request reads the application id from the "applicationId" intent extra, which is 0 when
 * the extra is absent.
 */
class ESP_LIB_ShareRequest : ESP_LIB_BaseActivity() {
    var apiService: ESP_LIB_APIs? = null

    /**
     * Full member list built by getIdendiUsers; fetchUsers sets isChecked in place on these same
     * objects, so both the picker filter and setData read the server's share state from here.
     */
    var users: ArrayList<ESP_LIB_UsersListDAO> = arrayListOf()

    // Objects
    var pref: ESP_LIB_SharedPreference? = null

    /**
     * Replaced with a new adapter on every setData call.
     */
    var userAdapterESPLIB: RecyclerAdapter<ESP_LIB_UsersListDAO>? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        changeStatusBarColor(true)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.esp_lib_activity_share_request)


        // Must run after setContentView, because it looks up toolbar and button views from that
        // layout.
        initailize()
        findViewById<AppCompatButton>(R.id.btcopy).setOnClickListener {

            val clipboard =
                getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever tvcopy shows at click time; before fetchShortLink succeeds, that is
            // the layout's own text.
            val clip = ClipData.newPlainText(getString(R.string.esp_lib_text_clipboard), findViewById<AppCompatTextView>(R.id.tvcopy).text)
            clipboard.setPrimaryClip(clip)
            ESP_LIB_CommonMethods().messageBox( getString(R.string.esp_lib_text_clipboard), this)
        }

        findViewById<AppCompatButton>(R.id.btnselect).setOnClickListener {
            // Only members without access are offered. putExtra needs a Serializable value, so the
            // filtered List is copied into an ArrayList.
            val filteredUsers = users.filter { !it.isChecked }
            val intent = Intent(this, ESP_LIB_OnBehalfUsersList::class.java)
            intent.putExtra("users", ArrayList(filteredUsers))
            intent.putExtra("allowMultiple", true)
            startActivity(intent)

        }

    }


    private fun initailize() {
        // When bContext is null, apiService and pref stay null, and every later apiService?. call
        // quietly skips its request.
        apiService = bContext?.let { CompRoot().getService(it) }
        pref = bContext?.let { ESP_LIB_SharedPreference(it) }
        setSupportActionBar(findViewById(R.id.gradienttoolbar))
        supportActionBar?.setTitle("")
        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener {
            onBackPressed()
        }
        findViewById<AppCompatTextView>(R.id.toolbarheading).setText(R.string.esp_lib_text_share_with_users)

        // The select button starts grey and disabled; getIdendiUsers enables it only after at
        // least one member has loaded.
        findViewById<AppCompatButton>(R.id.btnselect).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_grey_disable_button)
        findViewById<AppCompatButton>(R.id.btnselect).alpha = 0.5f
        findViewById<AppCompatButton>(R.id.btnselect).isEnabled = false

        // Without Wi-Fi nothing loads, so the link, the list and the select button stay in their
        // initial state.
        if (ESP_LIB_CommonMethods().isWifiConnected(bContext!!)) {
            fetchShortLink()
            getIdendiUsers()
        } else {
            ESP_LIB_CommonMethods().showAlertMessage(getString(R.string.esp_lib_text_internet_error_heading), getString(R.string.esp_lib_text_internet_connection_error), bContext!!)
        }

    }

    /**
     * Builds a non-cancelable dialog, then widens its window to MATCH_PARENT by copying the
     * current attributes and replacing only the width. Confirming dismisses it and shares the
     * application with userIds using the chosen permission.
     */
    private fun showShareAccessPopupDialogue(v: View, userIds: List<String>) {
        val builder = AlertDialog.Builder(bContext)
        val parent: ViewGroup? = v.findViewById(android.R.id.content)
        val view: View = LayoutInflater.from(v.context).inflate(R.layout.esp_lib_activity_share_request_popup, parent, false)
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()
        val params = WindowManager.LayoutParams()
        val window  = dialog.window
        params.copyFrom(dialog.window!!.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.attributes = params
        view.findViewById<ImageView>(R.id.ivcross)?.setOnClickListener(CloseDialogClickListener(dialog))
        // The click handler reads this captured local when it runs, so the last option the radio
        // group reported wins; if the group is never touched, "Read" is sent.
        var permission = "Read"

        view.findViewById<RadioGroup>(R.id.share_type_layout).setOnCheckedChangeListener(ShareTypeCheckedListener { permission = it })
        view.findViewById<AppCompatButton>(R.id.btaction)?.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    dialog.dismiss()
                    shareRequestAccess(userIds, permission)

                }

            })
    }

    /**
     * Returns without loading when stemexGroupId is null. On success, `users` is rebuilt from
     * scratch and fetchUsers is chained, so share flags are always applied to the fresh list. On
     * failure or a null body, the spinner is hidden and fetchUsers is not called.
     */
    fun getIdendiUsers() {
        val app = ESP_LIB_ApplicationModule.getCurrentInstance()
        val gid = app.stemexGroupId ?: return  // Early return if `gid` is null

        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE

        val idendiService = app.getIdendiService(this)

        idendiService.getMembers(gid).enqueue(object : Callback<List<ESP_LIB_IdendiUserDAO>> {
            override fun onResponse(
                call: Call<List<ESP_LIB_IdendiUserDAO>>,
                response: Response<List<ESP_LIB_IdendiUserDAO>>
            ) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE

                response.body()?.let { users ->
                    this@ESP_LIB_ShareRequest.users = arrayListOf()

                    users.forEach { user ->
                        val userListDAO = ESP_LIB_UsersListDAO().apply {
                            isChecked = false
                            allowMultipleSelect = true
                            idendiId = user.Idenedi
                            pictureUrl = user.Profile?.ProfileImageUrl ?: ""
                            fullName = "${user.Profile?.FirstName} ${user.Profile?.LastName}"
                        }

                        this@ESP_LIB_ShareRequest.users.add(userListDAO)
                    }

                    // With an empty member list the select button stays disabled.
                    if (this@ESP_LIB_ShareRequest.users.size > 0) {
                        findViewById<AppCompatButton>(R.id.btnselect).setBackgroundResource(R.drawable.esp_lib_drawable_draw_bg_green)
                        findViewById<AppCompatButton>(R.id.btnselect).alpha = 1.0f
                        findViewById<AppCompatButton>(R.id.btnselect).isEnabled = true
                    }

                    fetchUsers()
                }
            }

            override fun onFailure(call: Call<List<ESP_LIB_IdendiUserDAO>>, t: Throwable) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
            }
        })
    }

    /**
     * Marks each member that has an entry in the server's share list. Flags are only set to true
     * here: a member who is already checked stays checked even if absent from this response.
     */
    fun fetchUsers() {
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        val appId = intent.getIntExtra("applicationId", 0)
        apiService?.getRequestShareV2(appId)?.enqueue(object : Callback<List<ESP_LIB_ShareUserDAO>> {

            override fun onResponse(call: Call<List<ESP_LIB_ShareUserDAO>>, response: Response<List<ESP_LIB_ShareUserDAO>>) {
                response.body()?.let { responseBody ->
                    users.forEach { user ->
                        val matchedUser = responseBody.firstOrNull { it.idenedi == user.idendiId }
                        if (matchedUser != null) {
                            user.isChecked = true
                            user.permission = matchedUser.permission
                        }
                    }
                }
                // This runs even when the body is null. "No records" shows when no member is
                // checked, and the RecyclerView takes the opposite visibility.
                findViewById<AppCompatTextView>(R.id.txtnorecords).visibility = if (users.any { it.isChecked }) View.GONE else View.VISIBLE
                findViewById<RecyclerView>(R.id.recyclerView).visibility = if (findViewById<AppCompatTextView>(R.id.txtnorecords).visibility == View.VISIBLE) View.GONE else View.VISIBLE
                setData()
                findViewById<View>(R.id.loadingView).visibility = View.GONE
            }

            override fun onFailure(call: Call<List<ESP_LIB_ShareUserDAO>>, t: Throwable) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
            }
        })
    }

    /**
     * On success the link is the base URL, then "/pages/applications/anon/", then the returned
     * key. A null body leaves tvcopy unchanged, and a network failure disables the copy button.
     */
    fun fetchShortLink() {
        val appId = intent.getIntExtra("applicationId", 0)
        apiService?.getRequestKey(appId)?.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                response.body()?.let { responseBody ->
                    val applicationLink = "${ESP_LIB_ApplicationModule.getCurrentInstance().stemexBaseUrl}/pages/applications/anon/$responseBody"
                    findViewById<AppCompatTextView>(R.id.tvcopy).text = applicationLink
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                findViewById<AppCompatButton>(R.id.btcopy).isEnabled = false
                ESP_LIB_CommonMethods().showAlertMessage(getString(R.string.esp_lib_text_internet_error_heading), getString(R.string.esp_lib_text_internet_connection_error), this@ESP_LIB_ShareRequest)
            }
        })
    }

    /**
     * Shows no loading view; the completion is handed to DeleteUserCallback.
     */
    fun deleteUser(id: String, completion: () -> Unit) {
        val appId = intent.getIntExtra("applicationId", 0)
        apiService?.deleteRequestShare(id, appId)?.enqueue(DeleteUserCallback(completion))
    }

    /**
     * Retrofit calls onResponse for any HTTP status, so completion runs on error codes as well. On
     * a network failure only the spinner is hidden, and completion is never called.
     */
    fun updatePermission(idenedi: String, permission: String, completion: () -> Unit) {
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        val appId = intent.getIntExtra("applicationId", 0)
        apiService?.updatePermission(idenedi, appId, permission)?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                completion()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
            }
        })
    }


    /**
     * Any response, successful or not, triggers fetchUsers, which marks the newly shared members
     * as checked.
     */
    private fun shareRequestAccess(userIds: List<String>, permission: String) {
        val appId = intent.getIntExtra("applicationId", 0)
        val sharePost = ESP_LIB_SharePost(appId, userIds, permission)
        findViewById<View>(R.id.loadingView).visibility = View.VISIBLE
        apiService?.updateRequestShare(sharePost)?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
                fetchUsers()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                findViewById<View>(R.id.loadingView).visibility = View.GONE
            }
        })
    }

    /**
     * Rows removed from userList leave `users` unchanged. The element objects are shared, though,
     * so changing a row's fields also changes the matching entry in `users`.
     */
    fun setData() {
        // The adapter and the listener share the same list instance
        val userList = ArrayList(users.filter { it.isChecked })
        userAdapterESPLIB = RecyclerAdapter(userList, ESP_LIB_ShareUserViewModel::class, ShareRequestUserListener(this, userList))
        findViewById<RecyclerView>(R.id.recyclerView)?.adapter = userAdapterESPLIB
    }


    /**
     * Registration lasts until onDestroy rather than onStop, so the picker's SelectedUsersEvent
     * still reaches this screen while the picker covers it. The isRegistered guard stops a
     * repeated onStart from registering twice, which EventBus rejects.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because it builds and shows a dialog. An empty selection is
     * ignored, and a missing idendiId is sent as an empty string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectedUsersEvent(eventclick: EventTriggers.SelectedUsersEvent) {
        if (eventclick.dao.isEmpty()) return

        val userIds = eventclick.dao.map { it.idendiId ?: "" }

        // The dialog looks up android.R.id.content from this root view to use as its inflation
        // parent.
        showShareAccessPopupDialogue(window.decorView.rootView, userIds)
    }

}
