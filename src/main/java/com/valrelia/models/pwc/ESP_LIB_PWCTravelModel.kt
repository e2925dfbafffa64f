/*
 * Serializable container of a definition id, two nullable paths and a nullable list of the travel
 * entries defined alongside it.
 */
package com.valrelia.models.pwc

import java.io.Serializable

class ESP_LIB_PWCTravelModel : Serializable {
    var definitionId: Int = 0
    var listPath: String? = null
    var detailsPath: String? = null
    var list: List<ESP_LIB_PWCTravelItemModel>? = null
}
