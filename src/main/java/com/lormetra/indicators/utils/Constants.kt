package com.lormetra.indicators.utils

/**
 * Fixed values of the indicators module.
 */
object Constants {

    /** Microsoft Graph scopes asked for at sign-in: the user's profile and calendars. */
    @JvmField
    val SCOPES = arrayOf("https://graph.microsoft.com/User.Read", "https://graph.microsoft.com/Calendars.Read")
}
