/*
 * Serializable list of applicants allowed to submit for an application, plus a shared key string
 * under BUNDLE_KEY.
 */
package com.valrelia.models.form

import com.valrelia.models.childapplicants.ESP_LIB_ChildApplicantsDAO
import java.io.Serializable

class ESP_LIB_SubmissionApplicantsDAO : Serializable {
    var allowedSubmitters: List<ESP_LIB_ChildApplicantsDAO>? = null
    var applicationId: String? = null

    companion object {
        var BUNDLE_KEY = "ESP_LIB_SubmittonApplicantsDAO"
    }

}
