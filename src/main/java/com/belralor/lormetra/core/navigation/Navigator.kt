/*
 * Routes the user between screens by starting activities from a given Context. showMain picks the
 * destination: logged-out users go to authentication, and logged-in users go to main tabs, except
 * in the StemeXe flavor with an empty idenedi group setting, where they go to group selection
 * instead. The post-login entry point first fetches add-ons and configs behind a progress
 * indicator, and only on success routes through showMain and finishes the caller. openVideo tries
 * the YouTube app through a vnd.youtube URI and falls back to a browser.
 */
package com.belralor.lormetra.core.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View

import com.belralor.lormetra.AndroidApplication
import com.belralor.lormetra.SplashActivity
import com.belralor.lormetra.core.extension.empty
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean
import com.belralor.lormetra.core.ion.Error
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.auth.Authenticator
import com.belralor.lormetra.features.auth.AuthenticatorActivity
import com.belralor.lormetra.features.main.MainTabsActivity
import com.belralor.lormetra.features.stemexe.ChooseGroupActivity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Navigator @Inject constructor(private val authenticator: Authenticator)
{
    /**
     * These are the prefixes stripped from a watch URL, so that only the text after v= goes into
     * the vnd.youtube URI.
     */
    private val VIDEO_URL_HTTP = "http://www.youtube.com/watch?v="
    private val VIDEO_URL_HTTPS = "https://www.youtube.com/watch?v="

    class Extras(val transitionSharedElement: View)

    fun showSplash(context: Context)
    {
        context.startActivity(SplashActivity.callingIntent(context))
    }

    fun showAuthenticatorActivity(context: Context)
    {
        context.startActivity(AuthenticatorActivity.callingIntent(context))
    }

    fun showMainTabsForEBuildAfterLoginOrCreateAccountAnd(baseActivity: BaseActivity)
    {
        baseActivity.showProgress()
        // Progress stays visible until this callback runs, and it is hidden before branching, so
        // both the error path and the success path clear it.
        GroupsManager.getInstance().fetchAddOnsAndSetupConfigs({ from: Int, error: Error?, responseBean: BaseNetworkResponseBean? ->
            baseActivity.hideProgress()
            if (error != null)
            {
                baseActivity.showError(error)
            }
            else
            {
                showMain(baseActivity, false)
                // Finishing after showMain takes the login or account-creation screen off the back
                // stack.
                baseActivity.finish()
            }
        }, false)
    }

    /**
     * isCameFromResetPassword is only forwarded to the group chooser, and it has no effect on the
     * other routes.
     */
    fun showMain(context: Context, isCameFromResetPassword: Boolean)
    {

        var isNotStemeXeFlavor = !AndroidApplication.isStemeXeAppFlavor()
        var userLoggedIn = authenticator.userLoggedIn()

        if (userLoggedIn)
        {
            if (isNotStemeXeFlavor)
            {
                showMainTabs(context)
            }
            else
            {
                // If testEmpty reports the group's idenedi setting as non-empty, main tabs open;
                // otherwise the user is sent to choose a group first.
                if (!CommonObjects.testEmpty(RemoteConfigManager.getInstance().groupSettings.idenedi))
                    showMainTabs(context)
                else
                {
                    showChooseGroups(context, isCameFromResetPassword)
                }
            }
        }
        else if (!userLoggedIn)
        {
            showAuthenticatorActivity(context)
        }


    }

    fun showMainTabs(context: Context)
    {
        context.startActivity(MainTabsActivity.callingIntent(context))
    }

    fun showChooseGroups(context: Context, isCameFromResetPassword: Boolean)
    {
        context.startActivity(ChooseGroupActivity.callingIntent(context, true).apply {
            // The reset-password flag travels under KEY_CHOOSE_GROUP_IS_CAME_FROM_REGISTRATION, so
            // the receiving activity must read it by that key.
            putExtra(IdenediEnums.KEY_CHOOSE_GROUP_IS_CAME_FROM_REGISTRATION, isCameFromResetPassword)
        })
    }

    /**
     * Opens a YouTube video in the YouTube app, falling back to the browser.
     */
    fun openVideo(context: Context, videoUrl: String)
    {
        // Try to play the video using the YouTube app.
        try
        {
            context.startActivity(createYoutubeIntent(videoUrl))

            // If YouTube app is not installed, open the video in a browser.
        } catch (ex: ActivityNotFoundException)
        {
            // The fallback uses the original URL unchanged, so the browser gets the full watch
            // link.
            val browserIntent = Intent(Intent.ACTION_VIEW,
                    Uri.parse(videoUrl))
            context.startActivity(browserIntent)
        }
    }

    private fun createYoutubeIntent(url: String): Intent
    {
        var newUrl = url
        if (newUrl.startsWith(VIDEO_URL_HTTP))
        {
            // replace removes every occurrence of the prefix, not only the leading one.
            newUrl = url.replace(VIDEO_URL_HTTP, String.empty)
        }
        else if (newUrl.startsWith(VIDEO_URL_HTTPS))
        {
            newUrl = url.replace(VIDEO_URL_HTTPS, String.empty)
        }

        val intent = Intent(Intent.ACTION_VIEW,
                Uri.parse("vnd.youtube:$newUrl"))
        intent.putExtra("force_fullscreen", true)

        // FLAG_ACTIVITY_NEW_TASK is added only on API 23 and below; newer versions start the
        // intent without it.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        return intent
    }
}
