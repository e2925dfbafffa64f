/*
 * Serializable milestone entry in which every field, including the numeric status id, is nullable
 * and starts as null.
 */
package com.valrelia.models.pwc

import java.io.Serializable

class ESP_LIB_PWCSpecialProjectsMilestonesItemModel : Serializable {
    var milestoneName: String? = null
    var endDate: String? = null
    var statusId: Int? = null
    var milestoneColor: String? = null
}
