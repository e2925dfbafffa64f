/*
 * Filter choices for an account search: list types, territory and customer lists, and a status.
 */
package com.lormetra.allappproviders.data.opppro

import kotlinx.serialization.Serializable

@Serializable
class AccountFilterOptionsDAO {
    var territoryListType: String? = null
    var accountOwnerListType: String? = null
    var territoryFilter: List<String>? = null
    var customerFilter: List<String>? = null
    var statusFilter: Int? = null
}
