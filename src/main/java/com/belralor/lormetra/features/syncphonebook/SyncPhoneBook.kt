/*
 * Lets the user turn phone book sync on or off with a switch, backed by a server call and a
 * locally stored "isPhoneBookSync" flag. A switch change enters onCheckedChanged, which checks the
 * contacts permissions. It then either shows a confirmation dialog, or for a switch-off without
 * permission goes straight to the server. A confirmed change goes to enableDisablePhoneBookSync
 * only while Wi-Fi is connected; on success it stores the flag and sets up the phone book. Cancel
 * and failure paths call switchOperations to put the switch back. Whenever the switch is set from
 * code, its listener is detached first so the change does not loop back into onCheckedChanged.
 */
package com.belralor.lormetra.features.syncphonebook

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ActivityCompat
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.others.ConfirmationDialogFragment
import com.belralor.lormetra.features.others.ConfirmationDialogFragment.ConfirmationDialogButtonsListener
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SyncPhoneBook : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    /**
     * Recomputed on every switch change from the current permission state and read only within
     * that same onCheckedChanged call.
     */
    var hasPermission: Boolean = false
    /**
     * Set in initialize during onCreate, before the switch listener exists, so
     * enableDisablePhoneBookSync always finds it ready.
     */
    lateinit var apiService: StemAPIs

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)

        initialize()

        // Permissions are asked for on entry if either one is missing, but the switch does not
        // rely on this: onCheckedChanged checks both again on every change.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PhoneBookSyncOperations.requestPermission(this)
        }

        // Attached only after initialize has set the switch from the stored flag, so restoring the
        // saved state does not fire onCheckedChanged or show the dialog.
        findViewById<SwitchCompat>(R.id.switchsyncphonebook).setOnCheckedChangeListener(this)
    }

    /**
     * Initializes views and objects.
     */
    private fun initialize() {
        apiService = StemCompRoot().getService(this, ApiURLs.getBaseUrl(false), ApiURLs.idenediAccessToken)
        val isPhoneBookSync = preferencesHelper.getBooleanPreference("isPhoneBookSync")
        // Runs while no listener is attached yet, so this only shows the stored state.
        findViewById<SwitchCompat>(R.id.switchsyncphonebook).isChecked = isPhoneBookSync

        val tvToolbarTitle = findViewById<AppCompatTextView?>(R.id.tvToolbarTitle)
        tvToolbarTitle?.text = ca?.getResourceString(R.string.settings)

        val ibToolbarBack = findViewById<ImageButton?>(R.id.ibToolbarBack)
        ibToolbarBack?.visibility = View.VISIBLE
        val ibToolbarRight = findViewById<ImageButton?>(R.id.ibToolbarRight)
        ibToolbarRight?.visibility = View.INVISIBLE

        // Handles onClick on back button.
        ibToolbarBack?.setOnClickListener { onBackPressed() }
    }

    /**
     * Enables or disables phone book sync
     */
    private fun enableDisablePhoneBookSync(isChecked: Boolean) {
        showProgress()
        val idenedi = RemoteConfigManager.getInstance().groupSettings.idenedi
        // The same new switch state is passed for both boolean arguments of the call.
        val call = apiService.putPhoneBookSyncCall(idenedi, isChecked, isChecked)
        call.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                hideProgress()
                // Retrofit calls onResponse for any HTTP answer, including error statuses. The
                // stored flag follows the switch only on a successful reply.
                if (response.isSuccessful) {
                    preferencesHelper.setBooleanPreference("isPhoneBookSync", isChecked)
                    // The ca!! throws if ca is null when the reply arrives.
                    PhoneBookSyncOperations.initializeSyncPhoneBook(this@SyncPhoneBook, preferencesHelper, ca!!, isChecked)
                } else {
                    // Puts the switch back to its previous state and also writes that previous
                    // state into the stored flag.
                    switchOperations(isChecked)
                    ca?.showAlertMessage(ca?.getResourceString(R.string.error),ca?.getResourceString(R.string.error_message_failure_server),this@SyncPhoneBook)
                }
            }

            // On a transport failure the switch is put back, and the stored flag and the phone
            // book setup keep the state they had.
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(t)
                hideProgress()
                switchOperations(isChecked)
                ca?.showAlertMessage(ca?.getResourceString(R.string.error),ca?.getResourceString(R.string.error_message_failure_server),this@SyncPhoneBook)
            }
        })
    }

    /**
     * Shows the confirmation dialog.
     *
     * @param isChecked the state of switch
     */
    private fun showConfirmationDialog(isChecked: Boolean, context: Context) {
        // Worked example: an empty count becomes "0" and gives "member", "1" gives "member" and
        // "5" gives "members". A count that is not empty and not numeric makes parseInt throw
        // NumberFormatException.
        var groupMembersCount = GroupsManager.getInstance().lormetraGroupObject.GroupSummary.numberOfMembers
        groupMembersCount = if (CommonObjects.testEmpty(groupMembersCount)) "0"
                            else groupMembersCount
        val members = if (Integer.parseInt(groupMembersCount) > 1) "members" else "member"
        var message = String.format(ca!!.getResourceString(R.string.dialog_message_group_members),groupMembersCount,members)
        // Turning sync off replaces the member count text with the removal message.
        if (!isChecked) {
            message = ca!!.getResourceString(R.string.dialog_message_group_members_remove)
        }

        val dialog = ConfirmationDialogFragment.newInstance(
            ca!!.getResourceString(R.string.dialog_title_information),
            message,
            ca!!.getResourceString(R.string.btn_continue),
            ca!!.getResourceString(R.string.dialog_btn_chat_negative_cancel)
        )

        dialog.setShouldShowCloseButton(false)
        dialog.setConfirmationDialogButtonsListener(object : ConfirmationDialogButtonsListener {
            override fun onPositiveClicked() {
                val isWifiConnected = ca?.isWifiConnected(context)
                // The !! throws if ca is null. Without Wi-Fi only an alert is shown, and the
                // switch and the stored flag are not changed here.
                if (isWifiConnected!!) {
                    enableDisablePhoneBookSync(isChecked)
                } else {
                    ca?.showAlertMessage(ca?.getResourceString(R.string.error),ca?.getResourceString(R.string.error_message_failure_network_connection),context)
                }
            }

            override fun onNegativeClicked() {
                // Cancelling undoes the user's toggle. For example, turning sync on and then
                // cancelling leaves the switch off and the flag false.
                switchOperations(isChecked)
            }
        })
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Performs operations on cancel.
     *
     * @param isChecked the state of switch
     */
    private fun switchOperations(isChecked: Boolean) {
        // The listener is removed around the programmatic change. Without this, setting isChecked
        // would re-enter onCheckedChanged with the reverted state and open a second dialog or
        // server call.
        findViewById<SwitchCompat>(R.id.switchsyncphonebook).setOnCheckedChangeListener(null)
        findViewById<SwitchCompat>(R.id.switchsyncphonebook).isChecked = !isChecked
        preferencesHelper.setBooleanPreference("isPhoneBookSync", !isChecked)
        findViewById<SwitchCompat>(R.id.switchsyncphonebook).setOnCheckedChangeListener(this)
    }

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val context: Context = this
        // Both READ_CONTACTS and WRITE_CONTACTS must be granted; missing either one counts as no
        // permission.
        if (ActivityCompat.checkSelfPermission(context,Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            hasPermission = true
        } else {
            // Forces the switch off without firing this listener again, stores false and asks for
            // the permissions again.
            findViewById<SwitchCompat>(R.id.switchsyncphonebook).setOnCheckedChangeListener(null)
            findViewById<SwitchCompat>(R.id.switchsyncphonebook).isChecked = false
            findViewById<SwitchCompat>(R.id.switchsyncphonebook).setOnCheckedChangeListener(this)
            preferencesHelper.setBooleanPreference("isPhoneBookSync", false)
            hasPermission = false
            PhoneBookSyncOperations.requestPermission(this)
        }
        // The confirmation dialog is shown only when permission is held. Otherwise only a switch-off
        // goes to the server, without a dialog, gated only on Wi-Fi.
        if (hasPermission) {
            showConfirmationDialog(isChecked, context)
        } else if (!isChecked) {
            val isWifiConnected = ca?.isWifiConnected(context)
            if (isWifiConnected!!) {
                enableDisablePhoneBookSync(isChecked)
            } else {
                ca?.showAlertMessage(ca?.getResourceString(R.string.error),ca?.getResourceString(R.string.error_message_failure_network_connection),context)
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_members_settings
}
