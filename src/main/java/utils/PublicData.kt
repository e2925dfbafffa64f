/*
 * Holds process-wide mutable session state in one singleton: token and public flags, connection
 * strings, role ids, theme, team ids and the selected profile. Other code reads and writes the
 * fields directly, and nothing here saves the values or guards them against concurrent access.
 */
package utils

import ui.Fragments.Agency.models.ProfileTypes

object PublicData {
    var isNotHaveToken = false

    var isPublic = false

    var idenediUrl = ""
    var idenediAccessToken = ""
    var orgId = ""
    var origin = ""
    var groupId = ""

    var jobSeekerId: Int? = null
    var agencyId: Int? = null
    var clientId: Int? = null
    var recruiterId: Int? = null

    var themeId = 0

    var idenediKey = ""

    // Only exposes the key while no token is available
    var idenediKeyForUnregistered: String? = null
        get() = if (isNotHaveToken) idenediKey else ""

    var higherId: Int? = null
    var userInNotLink = false

    var teamIds: Array<String> = arrayOf()

    var selectedProfile: ProfileTypes? = null


    /**
     * Maps the selected profile to its display label; it is null otherwise, including when no
     * profile is selected.
     */
    val profileName: String?
        get() = when (selectedProfile) {
            ProfileTypes.AGENCY -> "Agency"
            ProfileTypes.RECRUITER -> "Recruiter"
            ProfileTypes.JOB_SEEKER -> "JobSeeker"
            ProfileTypes.CLIENT -> "Client"
            else -> null
        }

    /**
     * True when at least one of the four role ids is set; it is false only when all four are null.
     */
    fun isUserProfileActivated() = !(agencyId == null && clientId == null && jobSeekerId == null && recruiterId == null)


}
