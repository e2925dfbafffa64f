/*
 * Serializable holder linking one definition to applicant IDs, profile group IDs, their applicant
 * and sub-group lists, an assign flag and a submission option.
 */
package com.valrelia.models.childapplicants

import java.io.Serializable

class ESP_LIB_ChildApplicantsDAO : Serializable {
    var definitionId = 0
    var definitionName: String? = null
    /**
     * ID lists start null here, so callers must check for null before reading them.
     */
    var applicantIds: List<Int>? = null
    var profileGroupIds: List<Int>? = null
    var applicants: List<ESP_LIB_Applicants>? = null
    var subUserGroupLists: List<ESP_LIB_SubGroupUser>? = null
    var isAssign = false
    var submissionOption: String? = null
}
