/*
 * Holds an email's recipients, subject and body.
 */
package ui.Fragments.Settings.actions

import models.Recruiter

class EmailData {

    var To: ArrayList<Recruiter>? = null
    var Subject: String? = null
    var Body: String? = null

}
