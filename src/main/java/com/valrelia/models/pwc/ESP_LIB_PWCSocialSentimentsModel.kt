/*
 * Serializable container whose definition id starts at 0, while both paths and the sentiment item
 * list start as null.
 */
package com.valrelia.models.pwc

import java.io.Serializable

class ESP_LIB_PWCSocialSentimentsModel : Serializable {
    var definitionId: Int = 0
    var listPath: String? = null
    var detailsPath: String? = null
    var list: List<ESP_LIB_PWCSocialSentimentsItemModel>? = null
}
