/*
 * Answer wrapping a list of accounts under result, null when absent.
 */
package com.lormetra.allappproviders.data.opppro

import kotlinx.serialization.Serializable

@Serializable
class ResponseAccountDAO {
    var result: List<AccountsDAO>? = null
}
