/*
 * Serializable staff container with an id, two paths and an item list, plus a filter string that
 * is non-null, unlike the paths.
 */
package com.valrelia.models.pwc

import java.io.Serializable

class ESP_LIB_PWCStaffModel : Serializable {
    var definitionId: Int = 0
    var listPath: String? = null
    var detailsPath: String? = null
    var list: List<ESP_LIB_PWCStaffItemModel>? = null
    var filter: String = ""
}
