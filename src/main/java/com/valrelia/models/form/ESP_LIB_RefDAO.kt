/*
 * Serializable summary of one referenced definition and its submit settings; applicationCount
 * defaults to zero while every other field starts null.
 */
package com.valrelia.models.form

import java.io.Serializable

class ESP_LIB_RefDAO : Serializable {
    var applicationCount: Int = 0
    var applicationId: Int? = null
    var canISubmit: Boolean? = null
    var definitionId: Int? = null
    var definitionName: String? = null
    var mainDefinitionVisibilityType: String? = null
    var refernceSCFId: Int? = null
    var submitFrom3Dots: Boolean? = null
    var submitLabel: String? = null
}
