package com.lormetra.allappproviders.data.idenedi.opportunity

import kotlinx.serialization.Serializable

/**
 * A tenant the Idenedi code gives access to, or (as a sign-in result) the user's tokens there.
 */
@Serializable
class IdenediDAO {
    var baseUrl: String? = null
    var customHeader: String? = null
    var tennantName: String? = null
    var idenedi: String? = null
    var access_token: String? = null
    var refresh_token: String? = null
}
