/*
 * Opportunity search request: a page, a phrase, and organization and user ids.
 */
package com.lormetra.allappproviders.data.opppro

import kotlinx.serialization.Serializable

@Serializable
class OpportunitySearchPOST {
    var pageNo: Int? = null
    var pageSize: Int? = null
    var searchPhrase: String? = null
    var organizationId: String? = null
    var applicationUserId: String? = null
}
