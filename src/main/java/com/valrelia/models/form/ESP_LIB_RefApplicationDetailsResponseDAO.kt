/*
 * Serializable holder for a referenced definition's applications together with its submit
 * settings; every field starts null, so unset values stay distinguishable from defaults.
 */
package com.valrelia.models.form

import java.io.Serializable

class ESP_LIB_RefApplicationDetailsResponseDAO : Serializable {
    var applications: List<ESP_LIB_DynamicResponseDAO>? = null
    var canISubmit: Boolean? = null
    var definitionId: Int? = null
    var definitionName: String? = null
    var mainDefinitionVisibilityType: String? = null
    var refernceSCFId: Int? = null
    var submitFrom3Dots: Boolean? = null
    var submitLabel: String? = null

}
