package ui.Fragments.Settings.actions

import models.Recruiter

/**
 * Priority and Days start at 0 rather than null; the other fields start null.
 */
class AddTaskModel {

    var Priority: Int? = 0
    var Description: String? = null
    var Owner: Recruiter? = null
    var Days: Int? = 0
}
