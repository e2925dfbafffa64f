/*
 * Answer of an opportunity search, with the found opportunities under result.
 */
package com.lormetra.allappproviders.data.opppro

import kotlinx.serialization.Serializable

@Serializable
class ResponseOpportunitySearchDAO {
    var result: List<OpportunityDAO>? = null
}
