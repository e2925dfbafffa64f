/*
 * Serializable holder of a count, a definition id and a list path; both numbers start at 0.
 */
package com.valrelia.models.pwc

import java.io.Serializable

class ESP_LIB_PWCCounterModel : Serializable {
    var count: Int = 0
    var definitionId: Int = 0
    var listPath: String? = null
}
