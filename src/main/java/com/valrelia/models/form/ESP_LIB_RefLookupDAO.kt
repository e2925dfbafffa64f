/*
 * Serializable lookup parameters for reference types, whose nullable ids start at zero instead of
 * null.
 */
package com.valrelia.models.form

import java.io.Serializable

/**
 * For Reference Types
 */

class ESP_LIB_RefLookupDAO : Serializable {
    var definitionId: Int? = 0
    var forApplicationId: Int? = 0
    var fieldSCFId: Int? = 0
    var definitionName = ""

}
