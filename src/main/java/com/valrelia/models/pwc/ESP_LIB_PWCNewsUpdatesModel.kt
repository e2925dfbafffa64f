/*
 * Serializable container of a definition id, list and details paths, and a nullable list of news
 * items.
 */
package com.valrelia.models.pwc

import java.io.Serializable

class ESP_LIB_PWCNewsUpdatesModel : Serializable {
    var definitionId: Int = 0
    var listPath: String? = null
    var detailsPath: String? = null
    var list: List<ESP_LIB_PWCNewsUpdatesItemModel>? = null
}
