/*
 * Serializable holder for an optional access token and its persona list.
 */
package com.valrelia.models.token

import java.io.Serializable

class ESP_LIB_IdendiTokenDAO : Serializable {
    data class Token(val accessToken: String, val personas: List<ESP_LIB_PersonaDAO>) : Serializable

    var token: Token? = null

    companion object {
        /**
         * Key string used when passing this object through a bundle.
         */
        var BUNDLE_KEY = "TokenIdendiDAO"
    }
}
