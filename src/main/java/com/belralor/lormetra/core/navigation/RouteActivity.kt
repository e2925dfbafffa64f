/*
 * Routes a launch intent to the right screen and can drive Play in-app updates. onCreate injects
 * dependencies, then handelIntent reads the intent. Push-notification extras are handled at once:
 * announcement and chat types are stored in PushNotificationsManager, and the destination depends
 * on whether GroupsManager holds a group object. Any other intent is resolved as a Firebase
 * dynamic link, and FireBaseManager's action picks splash, main tabs, blog details or closing. The
 * AppUpdateManager created in onCreate is used by checkUpdate and by onResume, which resumes an
 * interrupted immediate update.
 */
package com.belralor.lormetra.core.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.core.helper.utils.AppLogger
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.managers.ChatManager
import com.belralor.lormetra.core.managers.DeepLikingManager
import com.belralor.lormetra.core.managers.FireBaseManager
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.PushNotificationsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.main.blog.BlogDetails
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import javax.inject.Inject

class RouteActivity : BaseActivity() {

    @Inject
    internal lateinit var navigator: Navigator
    /**
     * Built on first access from onCreate; NONE skips locking, so it relies on being read only
     * from the main thread.
     */
    private val appComponent by lazy(LazyThreadSafetyMode.NONE) { (application as AndroidApplication).appComponent }
    private val TAG = javaClass.simpleName
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Passed to every startUpdateFlowForResult call, so the update result comes back to the
     * activity under this code.
     */
    private val UPDATE_REQUEST_CODE = 1000

    override fun layoutId(): Int {
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before handelIntent, which uses the lateinit navigator; reversing them would
        // throw UninitializedPropertyAccessException.
        appComponent.inject(this)
        handelIntent()

        // Assigned in onCreate, so it is ready when onResume runs.
        appUpdateManager = AppUpdateManagerFactory.create(this)
    }


    private fun handelIntent() {
        val intent = intent
        val data = intent.data
        // Only records the deep-link data and does not return, so the same intent still goes
        // through the push or dynamic-link branch below.
        if (intent != null && data != null) {
            DeepLikingManager.getInstance().setIntentExtraData(intent)
        }
        // A notification type extra takes the push path, which returns early and skips the
        // dynamic-link lookup.
        if (getIntent().hasExtra(IdenediEnums.KEY_PUSH_NOTIFICATION_TYPE)) {
            // getStringExtra can return null; Kotlin's nullable equals then yields false instead
            // of throwing.
            if (getIntent().getStringExtra(IdenediEnums.KEY_PUSH_NOTIFICATION_TYPE)
                    .equals(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT)
                || getIntent().getStringExtra(IdenediEnums.KEY_PUSH_NOTIFICATION_TYPE)
                    .equals(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT_COMMENT)
                || getIntent().getStringExtra(IdenediEnums.KEY_PUSH_NOTIFICATION_TYPE)
                    .equals(IdenediEnums.KEY_MESSAGE_TYPE_CHAT_CONV_NEW_MESSAGE)
            ) {
                // Only the announcement-comment type also gets the open-details flag, added before
                // the intent is stored so the flag is stored with it.
                if (getIntent().getStringExtra(IdenediEnums.KEY_PUSH_NOTIFICATION_TYPE)
                        .equals(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT_COMMENT)
                ) {
                    getIntent().putExtra(IdenediEnums.KEY_OPEN_ANNOUNCEMENT_DETAILS, true)
                }
                PushNotificationsManager.getInstance().setIntentExtraData(getIntent())
            }
            // With a group object loaded, a chat-message push opens the room directly from the
            // group and conversation extras; without one, every push type goes to splash.
            if (GroupsManager.getInstance().getLormetraGroupObject() != null) {
                if (getIntent().getStringExtra(IdenediEnums.KEY_PUSH_NOTIFICATION_TYPE)
                        .equals(IdenediEnums.KEY_MESSAGE_TYPE_CHAT_CONV_NEW_MESSAGE)
                ) {
                    ChatManager.getInstance().openChatRoomByConversationId(
                        this,
                        getIntent().getStringExtra(IdenediEnums.KEY_GROUP_IDENEDI),
                        getIntent().getStringExtra(IdenediEnums.KEY_CONVERSATION_ID)
                    )
                    // Clears the intent stored just above, now that the chat room was opened from
                    // it.
                    PushNotificationsManager.getInstance().setIntentExtraData(null)
                } else {
                    navigator.showMainTabs(this)
                }
            } else {
                navigator.showSplash(this)
            }
            return
        }
        // The activity-bound listeners are dropped when the activity stops; onCreate returns
        // before either callback runs.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
            .addOnSuccessListener(this) { data: PendingDynamicLinkData? ->
                handleDynamicLink(data)
            }
            .addOnFailureListener(this) { e ->
                Log.w(TAG, "getDynamicLink:onFailure", e)
                // A failed lookup falls back to splash, like a missing link.
                navigator.showSplash(this)
            }
    }

    /**
     * Null link data or a link with a null Uri both go to splash; only a real link is passed to
     * FireBaseManager.
     */
    private fun handleDynamicLink(data: PendingDynamicLinkData?) {
        val deepLink: Uri?
        if (data != null) {
            deepLink = data.link
            if (deepLink != null) {
                val deepLinkStr = deepLink.toString()
                AppLogger.d(TAG, deepLinkStr)
                val deepLinkIdenediAction =
                    FireBaseManager.getInstance().handelDeepLinking(deepLinkStr)

                // The else branch does nothing, so for any other action the activity stays open
                // with no navigation.
                when (deepLinkIdenediAction) {
                    DynamicLinkRouteAction.SHOW_SPLASH -> {
                        navigator.showSplash(this@RouteActivity)
                    }
                    DynamicLinkRouteAction.SHOW_MAIN_TABS -> {
                        navigator.showMainTabs(this@RouteActivity)
                    }
                    DynamicLinkRouteAction.BLOGSDETAIL -> {
                        val openBlogDetailsActivity =
                            Intent(this@RouteActivity, BlogDetails::class.java)
                        // BlogDetails gets a flag and the raw link string so it can load the post
                        // itself; this activity is not finished here.
                        openBlogDetailsActivity.putExtra("isDynamicLinkView", true)
                        openBlogDetailsActivity.putExtra("dynamicLink", deepLinkStr)
                        openBlogDetailsActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(openBlogDetailsActivity)
                    }
                    DynamicLinkRouteAction.CLOSE_SCREEN -> {
                        // CLOSE_SCREEN finishes without opening another screen.
                        finish()
                    }
                    else -> {
                    }
                }
            } else {
                navigator.showSplash(this@RouteActivity)
            }
        } else {
            navigator.showSplash(this@RouteActivity)
        }
    }

    /**
     * Asks Play for update info, then prefers an IMMEDIATE flow and falls back to FLEXIBLE when
     * immediate is not allowed.
     */
    private fun checkUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        Log.d(TAG, "Checking for updates")
        appUpdateInfoTask.addOnCompleteListener { task: Task<AppUpdateInfo> ->
            if (task.isSuccessful) {
                val result = task.result
                // Every other availability, including an update already in progress, shows the
                // no-update toast.
                if (result != null && result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    Toast.makeText(this, "Update available", Toast.LENGTH_LONG).show()

                    // Check if IMMEDIATE update is allowed
                    if (result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        appUpdateManager.startUpdateFlowForResult(
                            result,
                            AppUpdateType.IMMEDIATE,
                            this,
                            UPDATE_REQUEST_CODE
                        )
                    } else {
                        // Fall back to a FLEXIBLE update
                        appUpdateManager.startUpdateFlowForResult(
                            result,
                            AppUpdateType.FLEXIBLE,
                            this,
                            UPDATE_REQUEST_CODE
                        )
                    }
                } else {
                    Toast.makeText(this, "No Update available", Toast.LENGTH_LONG).show()
                }
            } else {
                // On failure only a non-null exception message is shown; otherwise the failure is
                // silent.
                val exception = task.exception
                if (exception != null) {
                    val message = exception.message
                    if (message != null) {
                        Toast.makeText(
                            this,
                            message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS means an immediate update started earlier is still
     * running, so the immediate flow is restarted; lookup failures are ignored because only a
     * success listener is attached.
     */
    override fun onResume() {
        super.onResume()

        // Ensure immediate update resumes if interrupted
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    UPDATE_REQUEST_CODE
                )
            }
        }
    }
}
