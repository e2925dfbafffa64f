/*
 * Serializable holder with the same fields as the child-applicants model, for invitations.
 */
package com.valrelia.models.childapplicants

import java.io.Serializable

class ESP_LIB_InvitationDAO : Serializable {
    var definitionId = 0
    var definitionName: String? = null
    /**
     * ID lists start as empty ArrayLists, so callers can add to them without a null check.
     */
    var applicantIds = ArrayList<Int>()
    var profileGroupIds = ArrayList<Int>()
    var applicants: List<ESP_LIB_Applicants>? = null
    var subUserGroupLists: List<ESP_LIB_SubGroupUser>? = null
    var isAssign = false
    var submissionOption: String? = null
}
