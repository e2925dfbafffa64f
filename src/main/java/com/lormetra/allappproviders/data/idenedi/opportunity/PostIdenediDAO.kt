package com.lormetra.allappproviders.data.idenedi.opportunity

import kotlinx.serialization.Serializable

/**
 * One OpportunityPro tenant's sign-in: its base URL and header, and the tokens it answered with.
 */
@Serializable
class PostIdenediDAO {
    var baseUrl: String? = null
    var customHeader: String? = null
    var tennantName: String? = null
    var idenedi: String? = null
    var accessToken: String? = null
    var refreshToken: String? = null
    var mode: String? = null
}
