/*
 * Answer wrapping an account's opportunities as a list under result.
 */
package com.lormetra.allappproviders.data.opppro

import kotlinx.serialization.Serializable

@Serializable
class ResponseAccountOpportuntiesDAO {
    var result: List<OpportunityDAO>? = null
}
