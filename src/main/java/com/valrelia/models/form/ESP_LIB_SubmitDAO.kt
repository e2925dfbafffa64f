/*
 * Submission payload with an application, child applicants, an on-behalf-of id and a notify flag;
 * unlike the other classes here, it is not Serializable.
 */
package com.valrelia.models.form

import com.valrelia.models.childapplicants.ESP_LIB_ChildApplicantsDAO

class ESP_LIB_SubmitDAO {
    var childApplicants: List<ESP_LIB_ChildApplicantsDAO>? = null
    var application: ESP_LIB_DynamicResponseDAO? = null
    var onBehalfOf: Int = 0
    var notifySubmitter: Boolean = false
    var isSubmit: Boolean? = null

}
