/*
 * Wraps a nullable list of AccountsDAO under the key result.
 */
package com.lormetra.allappproviders.data.opppro

import kotlinx.serialization.Serializable

@Serializable
class ResponseCustomerDAO {
    var result: List<AccountsDAO>? = null
}
