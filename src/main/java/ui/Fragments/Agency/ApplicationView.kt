package ui.Fragments.Agency

import java.io.Serializable

/**
 * Passed as "applicationView" to open the job applications list of an agency.
 */
class ApplicationView : Serializable
