/*
 * Carries the ids, comments and new job role for a reassignment; every field starts null.
 */
package com.valrelia.models

class ESP_LIB_ReassignDAO {
    var applicationId: Int? = null
    var assessmentId: Int? = null
    var criterionId: Int? = null
    var newOwnerId: Int? = null
    var comments: String? = null
    var newJobRole:Int?=null
}
