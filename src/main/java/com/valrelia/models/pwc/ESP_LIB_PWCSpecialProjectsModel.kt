/*
 * Serializable container of a definition id, list and details paths, and a nullable list of
 * special project items.
 */
package com.valrelia.models.pwc

import java.io.Serializable

class ESP_LIB_PWCSpecialProjectsModel : Serializable {
    var definitionId: Int = 0
    var listPath: String? = null
    var detailsPath: String? = null
    var list: List<ESP_LIB_PWCSpecialProjectsItemModel>? = null
}
