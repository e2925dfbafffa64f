/*
 * Serializable pairing of an application with its referenced definitions; both start null.
 */
package com.valrelia.models.form

import java.io.Serializable

class ESP_LIB_RequestDetailDAO : Serializable {
    var application: ESP_LIB_DynamicResponseDAO? = null
    var refencedDefinitions: List<ESP_LIB_RefDAO>? = null


}
