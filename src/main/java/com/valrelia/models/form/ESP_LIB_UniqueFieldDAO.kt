/*
 * Carries a string value with a field id and an application id; each property stays mutable after
 * construction.
 */
package com.valrelia.models.form

import java.io.Serializable

class ESP_LIB_UniqueFieldDAO(fieldSCFId: Int,
                             value: String,
                             applicationId: Int) : Serializable {
    var fieldSCFId = fieldSCFId
    var value = value
    var applicationId = applicationId
}
