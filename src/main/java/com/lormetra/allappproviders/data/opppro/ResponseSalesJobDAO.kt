/*
 * Answer wrapping sales jobs, read as OpportunityDAO items, under result.
 */
package com.lormetra.allappproviders.data.opppro

import kotlinx.serialization.Serializable

@Serializable
class ResponseSalesJobDAO {
    var result: List<OpportunityDAO>? = null
}
