/*
 * Serializable holder for a login response, role and profile status, all nullable.
 */
package com.valrelia.models.token

import java.io.Serializable

class ESP_LIB_UserDAO : Serializable {

    var loginResponse: ESP_LIB_TokenDAO? = null
    var role: String? = null
    var profileStatus: String? = null

    companion object {
        var BUNDLE_KEY = "UserDAO"
    }
}
